/*
 * Holds typed references to the views of the activity_create_own_design layout, so callers reach
 * each widget through a field instead of repeated id lookups. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up every view by id, then hands them all to the
 * private constructor in a single call. Every field except the two broadness label TextViews must
 * be found, or bind throws a NullPointerException naming the first id it could not find; those two
 * fields may be null. The root must be a RelativeLayout, which getRoot returns.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Implements ViewBinding by returning the RelativeLayout that bind received; instances exist only
 * through bind, since the constructor is private, and keep their view references for as long as
 * the binding object is kept.
 */
public final class ActivityCreateOwnDesignBinding implements ViewBinding {
  /**
   * The layout's top view, cast from the View passed to bind; it is the only private field and is
   * reached through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.Broadness_lable; bind stores whatever that lookup returns without stopping on
   * null, so this field may be null and callers must check it before use.
   */
  @Nullable
  public final TextView BroadnessLable;

  /**
   * Found under R.id.GoldPurityValue; the id has no underscore, so the field name matches it
   * exactly, leading capital included, as with StoreValue below.
   */
  @NonNull
  public final LinearLayout GoldPurityValue;

  @NonNull
  public final LinearLayout StoreValue;

  /**
   * The only FrameLayout the binding holds, found under R.id.bottom_sheet; the underscore in the
   * id is dropped and the letter after it is raised, giving bottomSheet.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Found under R.id.broadness_label, an id separate from R.id.Broadness_lable; like
   * BroadnessLable it is not required by bind, so it may be null, and either of the two may be
   * absent without the other.
   */
  @Nullable
  public final TextView broadnessLabel;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnAddRetailer;

  /**
   * Typed RadioButton rather than Button, found under R.id.btn_pair; the layout must declare a
   * RadioButton or a subclass here, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RadioButton btnPair;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final Button btnShareImages;

  @NonNull
  public final Button btnSubmit;

  /**
   * The other RadioButton, found under R.id.but_pieces; its id prefix is but rather than btn, so a
   * search for btn ids will not find it.
   */
  @NonNull
  public final RadioButton butPieces;

  /**
   * Found under R.id.delivery_date_lable; the id's spelling carries into the field name, so
   * renaming the id in the layout renames this field and every use of it.
   */
  @NonNull
  public final TextView deliveryDateLable;

  @NonNull
  public final EditText etBroadness;

  @NonNull
  public final EditText etDesignNo;

  @NonNull
  public final EditText etEnqName;

  @NonNull
  public final EditText etItemDesc;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etName;

  /**
   * Found under R.id.etOrder_refno; only the underscore is removed and the next letter raised,
   * giving etOrderRefno, so a search of the layout for the field name will not match.
   */
  @NonNull
  public final EditText etOrderRefno;

  @NonNull
  public final EditText etPiece;

  @NonNull
  public final EditText etPurity;

  @NonNull
  public final EditText etQuantity;

  /**
   * Found under R.id.etQuantity_pp, sharing the _pp suffix with R.id.llQuantity_pp and
   * R.id.tvQuantity_pp.
   */
  @NonNull
  public final EditText etQuantityPp;

  @NonNull
  public final EditText etSeal;

  @NonNull
  public final EditText etSize;

  @NonNull
  public final EditText etStamp;

  @NonNull
  public final EditText etStick;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWeightTotal;

  @NonNull
  public final EditText etWeightWithUnit;

  /**
   * Found under R.id.etref_code; the lowercase ref after et stays lowercase because only a letter
   * that follows an underscore is raised, giving etrefCode.
   */
  @NonNull
  public final EditText etrefCode;

  @NonNull
  public final EditText etremark;

  /**
   * Found under R.id.img_dec; with imgInc these are the only two ImageViews the binding holds.
   */
  @NonNull
  public final ImageView imgDec;

  @NonNull
  public final ImageView imgInc;

  @NonNull
  public final TextView itemDescLabel;

  @NonNull
  public final TextView labelRemark;

  @NonNull
  public final TextView lengthLabel;

  @NonNull
  public final LinearLayout llBroadness;

  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llDateSelection;

  @NonNull
  public final LinearLayout llDeliveryDate;

  @NonNull
  public final LinearLayout llDesignNo;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llDistributor;

  @NonNull
  public final LinearLayout llEnamelSelect;

  @NonNull
  public final LinearLayout llEnamelSelectValue;

  @NonNull
  public final LinearLayout llEnquiryName;

  @NonNull
  public final LinearLayout llGoldPurity;

  @NonNull
  public final LinearLayout llItemDesc;

  @NonNull
  public final LinearLayout llItemName;

  @NonNull
  public final LinearLayout llItemNameInput;

  @NonNull
  public final LinearLayout llKarat;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llLengthPreference;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOrderRefno;

  @NonNull
  public final LinearLayout llPiece;

  /**
   * Found under R.id.ll_primary_buttons, one of the ids written in snake case after the ll prefix,
   * like ll_screw_type and ll_worker_buttons.
   */
  @NonNull
  public final LinearLayout llPrimaryButtons;

  @NonNull
  public final LinearLayout llPurity;

  @NonNull
  public final LinearLayout llQuantity;

  @NonNull
  public final LinearLayout llQuantityPp;

  /**
   * Found under R.id.llQuantity_type, while tvQuantityType comes from R.id.tv_Quantity_type; the
   * two id styles still yield the same QuantityType ending.
   */
  @NonNull
  public final LinearLayout llQuantityType;

  @NonNull
  public final LinearLayout llRetailer;

  @NonNull
  public final LinearLayout llRhodiumSelect;

  @NonNull
  public final LinearLayout llRhodiumSelectValue;

  @NonNull
  public final LinearLayout llScrewType;

  @NonNull
  public final LinearLayout llSeal;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSizeSelect;

  @NonNull
  public final LinearLayout llStamp;

  @NonNull
  public final LinearLayout llStick;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final LinearLayout llWeightTotal;

  @NonNull
  public final LinearLayout llWeightWithUnit;

  @NonNull
  public final LinearLayout llWorkerButtons;

  @NonNull
  public final LinearLayout llpcs;

  @NonNull
  public final LinearLayout llrefCode;

  @NonNull
  public final LinearLayout llremark;

  /**
   * Found under R.id.main_content; it cannot be the root, which is a RelativeLayout held
   * separately in rootView.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView orderRefnoLable;

  /**
   * A SegmentedGroup from the info.hoang8f segmented library, found under R.id.pcs_or_pair; the
   * layout must declare this type or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final SegmentedGroup pcsOrPair;

  @NonNull
  public final TextView pieceLable;

  @NonNull
  public final TextView purityLabel;

  /**
   * The RecyclerView found under R.id.rvImages; nothing in this binding sets its adapter or layout
   * manager, so the caller must do so before items can show.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final LinearLayout screwTypeValue;

  @NonNull
  public final TextView sealLabel;

  @NonNull
  public final TextView sizeLabel;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvDateSelection;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDiamond;

  @NonNull
  public final TextView tvDistributor;

  @NonNull
  public final TextView tvDistributorLabel;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvKarat;

  @NonNull
  public final TextView tvLengthPreference;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityPp;

  /**
   * From R.id.tv_Quantity_type; the capital Q already in the id stays capital after the underscore
   * is dropped.
   */
  @NonNull
  public final TextView tvQuantityType;

  @NonNull
  public final TextView tvRetailer;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final TextView tvStampLabel;

  @NonNull
  public final TextView tvStickLabel;

  @NonNull
  public final TextView tvimagetitle;

  @NonNull
  public final TextView tvpcs;

  /**
   * From R.id.tvquantity_name; the q stays lowercase since no underscore precedes it, which keeps
   * it distinct from tvQuantity.
   */
  @NonNull
  public final TextView tvquantityName;

  @NonNull
  public final TextView wtLable;

  /**
   * From R.id.wt_lableTotal, the last view the constructor takes and bind looks up; capitals
   * already in the id, such as the T, are kept in the field name.
   */
  @NonNull
  public final TextView wtLableTotal;

  /**
   * Private so that only bind can build a binding, after its checks. Parameters follow the same
   * order as the fields. Adding a view means adding it to the fields, to this list, to the
   * assignments and to the call in bind, each at the matching position.
   */
  private ActivityCreateOwnDesignBinding(@NonNull RelativeLayout rootView,
      @Nullable TextView BroadnessLable, @NonNull LinearLayout GoldPurityValue,
      @NonNull LinearLayout StoreValue, @NonNull FrameLayout bottomSheet,
      @Nullable TextView broadnessLabel, @NonNull Button btnAccept, @NonNull Button btnAddRetailer,
      @NonNull RadioButton btnPair, @NonNull Button btnReject, @NonNull Button btnShareImages,
      @NonNull Button btnSubmit, @NonNull RadioButton butPieces, @NonNull TextView deliveryDateLable,
      @NonNull EditText etBroadness, @NonNull EditText etDesignNo, @NonNull EditText etEnqName,
      @NonNull EditText etItemDesc, @NonNull EditText etItemName, @NonNull EditText etLength,
      @NonNull EditText etName, @NonNull EditText etOrderRefno, @NonNull EditText etPiece,
      @NonNull EditText etPurity, @NonNull EditText etQuantity, @NonNull EditText etQuantityPp,
      @NonNull EditText etSeal, @NonNull EditText etSize, @NonNull EditText etStamp,
      @NonNull EditText etStick, @NonNull EditText etWeight, @NonNull EditText etWeightTotal,
      @NonNull EditText etWeightWithUnit, @NonNull EditText etrefCode, @NonNull EditText etremark,
      @NonNull ImageView imgDec, @NonNull ImageView imgInc, @NonNull TextView itemDescLabel,
      @NonNull TextView labelRemark, @NonNull TextView lengthLabel,
      @NonNull LinearLayout llBroadness, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llDateSelection, @NonNull LinearLayout llDeliveryDate,
      @NonNull LinearLayout llDesignNo, @NonNull LinearLayout llDiamond,
      @NonNull LinearLayout llDistributor, @NonNull LinearLayout llEnamelSelect,
      @NonNull LinearLayout llEnamelSelectValue, @NonNull LinearLayout llEnquiryName,
      @NonNull LinearLayout llGoldPurity, @NonNull LinearLayout llItemDesc,
      @NonNull LinearLayout llItemName, @NonNull LinearLayout llItemNameInput,
      @NonNull LinearLayout llKarat, @NonNull LinearLayout llLength,
      @NonNull LinearLayout llLengthPreference, @NonNull LinearLayout llName,
      @NonNull LinearLayout llOrderRefno, @NonNull LinearLayout llPiece,
      @NonNull LinearLayout llPrimaryButtons, @NonNull LinearLayout llPurity,
      @NonNull LinearLayout llQuantity, @NonNull LinearLayout llQuantityPp,
      @NonNull LinearLayout llQuantityType, @NonNull LinearLayout llRetailer,
      @NonNull LinearLayout llRhodiumSelect, @NonNull LinearLayout llRhodiumSelectValue,
      @NonNull LinearLayout llScrewType, @NonNull LinearLayout llSeal,
      @NonNull LinearLayout llSize, @NonNull LinearLayout llSizeSelect,
      @NonNull LinearLayout llStamp, @NonNull LinearLayout llStick, @NonNull LinearLayout llStore,
      @NonNull LinearLayout llWeight, @NonNull LinearLayout llWeightTotal,
      @NonNull LinearLayout llWeightWithUnit, @NonNull LinearLayout llWorkerButtons,
      @NonNull LinearLayout llpcs, @NonNull LinearLayout llrefCode, @NonNull LinearLayout llremark,
      @NonNull LinearLayout mainContent, @NonNull TextView nameLabel,
      @NonNull TextView orderRefnoLable, @NonNull SegmentedGroup pcsOrPair,
      @NonNull TextView pieceLable, @NonNull TextView purityLabel, @NonNull RecyclerView rvImages,
      @NonNull LinearLayout screwTypeValue, @NonNull TextView sealLabel,
      @NonNull TextView sizeLabel, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryLabel, @NonNull TextView tvDateSelection,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDiamond,
      @NonNull TextView tvDistributor, @NonNull TextView tvDistributorLabel,
      @NonNull TextView tvItemName, @NonNull TextView tvKarat,
      @NonNull TextView tvLengthPreference, @NonNull TextView tvNote,
      @NonNull TextView tvQuantity, @NonNull TextView tvQuantityPp,
      @NonNull TextView tvQuantityType, @NonNull TextView tvRetailer,
      @NonNull TextView tvRetailerLabel, @NonNull TextView tvSelectedSize,
      @NonNull TextView tvStampLabel, @NonNull TextView tvStickLabel, @NonNull TextView tvimagetitle,
      @NonNull TextView tvpcs, @NonNull TextView tvquantityName, @NonNull TextView wtLable,
      @NonNull TextView wtLableTotal) {
    // Each assignment copies only the reference; the views stay part of the inflated hierarchy, so
    // later changes to a view are seen through its field.
    this.rootView = rootView;
    // Stored even when null, since bind passes on the unchecked lookup result; broadnessLabel
    // below is handled the same way.
    this.BroadnessLable = BroadnessLable;
    this.GoldPurityValue = GoldPurityValue;
    this.StoreValue = StoreValue;
    this.bottomSheet = bottomSheet;
    this.broadnessLabel = broadnessLabel;
    this.btnAccept = btnAccept;
    this.btnAddRetailer = btnAddRetailer;
    this.btnPair = btnPair;
    this.btnReject = btnReject;
    this.btnShareImages = btnShareImages;
    this.btnSubmit = btnSubmit;
    this.butPieces = butPieces;
    this.deliveryDateLable = deliveryDateLable;
    this.etBroadness = etBroadness;
    this.etDesignNo = etDesignNo;
    this.etEnqName = etEnqName;
    this.etItemDesc = etItemDesc;
    this.etItemName = etItemName;
    this.etLength = etLength;
    this.etName = etName;
    this.etOrderRefno = etOrderRefno;
    this.etPiece = etPiece;
    this.etPurity = etPurity;
    this.etQuantity = etQuantity;
    this.etQuantityPp = etQuantityPp;
    this.etSeal = etSeal;
    this.etSize = etSize;
    this.etStamp = etStamp;
    this.etStick = etStick;
    this.etWeight = etWeight;
    this.etWeightTotal = etWeightTotal;
    this.etWeightWithUnit = etWeightWithUnit;
    this.etrefCode = etrefCode;
    this.etremark = etremark;
    this.imgDec = imgDec;
    this.imgInc = imgInc;
    this.itemDescLabel = itemDescLabel;
    this.labelRemark = labelRemark;
    this.lengthLabel = lengthLabel;
    this.llBroadness = llBroadness;
    this.llCategory = llCategory;
    this.llDateSelection = llDateSelection;
    this.llDeliveryDate = llDeliveryDate;
    this.llDesignNo = llDesignNo;
    this.llDiamond = llDiamond;
    this.llDistributor = llDistributor;
    this.llEnamelSelect = llEnamelSelect;
    this.llEnamelSelectValue = llEnamelSelectValue;
    this.llEnquiryName = llEnquiryName;
    this.llGoldPurity = llGoldPurity;
    this.llItemDesc = llItemDesc;
    this.llItemName = llItemName;
    this.llItemNameInput = llItemNameInput;
    this.llKarat = llKarat;
    this.llLength = llLength;
    this.llLengthPreference = llLengthPreference;
    this.llName = llName;
    this.llOrderRefno = llOrderRefno;
    this.llPiece = llPiece;
    this.llPrimaryButtons = llPrimaryButtons;
    this.llPurity = llPurity;
    this.llQuantity = llQuantity;
    this.llQuantityPp = llQuantityPp;
    this.llQuantityType = llQuantityType;
    this.llRetailer = llRetailer;
    this.llRhodiumSelect = llRhodiumSelect;
    this.llRhodiumSelectValue = llRhodiumSelectValue;
    this.llScrewType = llScrewType;
    this.llSeal = llSeal;
    this.llSize = llSize;
    this.llSizeSelect = llSizeSelect;
    this.llStamp = llStamp;
    this.llStick = llStick;
    this.llStore = llStore;
    this.llWeight = llWeight;
    this.llWeightTotal = llWeightTotal;
    this.llWeightWithUnit = llWeightWithUnit;
    this.llWorkerButtons = llWorkerButtons;
    this.llpcs = llpcs;
    this.llrefCode = llrefCode;
    this.llremark = llremark;
    this.mainContent = mainContent;
    this.nameLabel = nameLabel;
    this.orderRefnoLable = orderRefnoLable;
    this.pcsOrPair = pcsOrPair;
    this.pieceLable = pieceLable;
    this.purityLabel = purityLabel;
    this.rvImages = rvImages;
    this.screwTypeValue = screwTypeValue;
    this.sealLabel = sealLabel;
    this.sizeLabel = sizeLabel;
    this.tvCategory = tvCategory;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvDateSelection = tvDateSelection;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDiamond = tvDiamond;
    this.tvDistributor = tvDistributor;
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvItemName = tvItemName;
    this.tvKarat = tvKarat;
    this.tvLengthPreference = tvLengthPreference;
    this.tvNote = tvNote;
    this.tvQuantity = tvQuantity;
    this.tvQuantityPp = tvQuantityPp;
    this.tvQuantityType = tvQuantityType;
    this.tvRetailer = tvRetailer;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvSelectedSize = tvSelectedSize;
    this.tvStampLabel = tvStampLabel;
    this.tvStickLabel = tvStickLabel;
    this.tvimagetitle = tvimagetitle;
    this.tvpcs = tvpcs;
    this.tvquantityName = tvquantityName;
    this.wtLable = wtLable;
    this.wtLableTotal = wtLableTotal;
  }

  /**
   * Returns the same RelativeLayout instance on every call; it is the object bind received, not a
   * new inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and attaches nothing; with no parent, LayoutInflater does not build
   * layout params for the root, so layout size attributes on the root are not applied until
   * something else adds it to a container.
   */
  @NonNull
  public static ActivityCreateOwnDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with false, so the parent.addView branch below is never
    // reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent, attaches the root to it only when asked, then binds; attachToParent
   * true with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityCreateOwnDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent, which is what bind needs; parent, when given, is still used to build the root's
    // layout params from the XML.
    View root = inflater.inflate(R.layout.activity_create_own_design, parent, false);
    // Attaching by hand after inflation gives the same tree as inflating with attachToRoot true
    // while keeping the returned view the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the layout lacks a required id; in the attach case the root has
    // already been added to parent by then and stays there.
    return bind(root);
  }

  /**
   * Accepts any view; rootView must be the root of a layout that carries these ids and is a
   * RelativeLayout, else a lookup breaks to the error path or the final cast fails.
   */
  @NonNull
  public static ActivityCreateOwnDesignBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is declared outside the labeled block so that
    // after a break it still names the view that was not found.
    int id;
    // Labeled block used as a forward jump: any failed required lookup breaks out to the error
    // path below, and only reaching the return inside means every required view was found.
    missingId: {
      // One of only two lookups with no null check: if the layout has no Broadness_lable, the
      // local stays null and bind carries on.
      id = R.id.Broadness_lable;
      TextView BroadnessLable = ViewBindings.findChildViewById(rootView, id);

      // From here each required step sets id, looks the view up and breaks on null, so lookups
      // stop at the first missing view and later ids are never checked.
      // ViewBindings.findChildViewById searches each child subtree of rootView in turn, so the
      // root itself is never matched, and with a duplicate id the match in the earliest child
      // subtree wins.
      id = R.id.GoldPurityValue;
      LinearLayout GoldPurityValue = ViewBindings.findChildViewById(rootView, id);
      if (GoldPurityValue == null) {
        break missingId;
      }

      id = R.id.StoreValue;
      LinearLayout StoreValue = ViewBindings.findChildViewById(rootView, id);
      if (StoreValue == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The second unchecked lookup; id is overwritten with R.id.broadness_label, but since
      // nothing breaks here, that value never reaches the error message.
      id = R.id.broadness_label;
      TextView broadnessLabel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_add_retailer;
      Button btnAddRetailer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRetailer == null) {
        break missingId;
      }

      // Assigning the generic lookup result to a RadioButton local inserts a cast, so a view of
      // another type under this id throws ClassCastException here rather than taking the
      // missing-id path.
      id = R.id.btn_pair;
      RadioButton btnPair = ViewBindings.findChildViewById(rootView, id);
      if (btnPair == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btnShareImages;
      Button btnShareImages = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImages == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.but_pieces;
      RadioButton butPieces = ViewBindings.findChildViewById(rootView, id);
      if (butPieces == null) {
        break missingId;
      }

      id = R.id.delivery_date_lable;
      TextView deliveryDateLable = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateLable == null) {
        break missingId;
      }

      id = R.id.etBroadness;
      EditText etBroadness = ViewBindings.findChildViewById(rootView, id);
      if (etBroadness == null) {
        break missingId;
      }

      id = R.id.etDesignNo;
      EditText etDesignNo = ViewBindings.findChildViewById(rootView, id);
      if (etDesignNo == null) {
        break missingId;
      }

      id = R.id.etEnqName;
      EditText etEnqName = ViewBindings.findChildViewById(rootView, id);
      if (etEnqName == null) {
        break missingId;
      }

      id = R.id.etItemDesc;
      EditText etItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (etItemDesc == null) {
        break missingId;
      }

      id = R.id.etItemName;
      EditText etItemName = ViewBindings.findChildViewById(rootView, id);
      if (etItemName == null) {
        break missingId;
      }

      id = R.id.etLength;
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      // The id here is etOrder_refno while the field is etOrderRefno; if the layout id is renamed,
      // this line and the field name change together.
      id = R.id.etOrder_refno;
      EditText etOrderRefno = ViewBindings.findChildViewById(rootView, id);
      if (etOrderRefno == null) {
        break missingId;
      }

      id = R.id.etPiece;
      EditText etPiece = ViewBindings.findChildViewById(rootView, id);
      if (etPiece == null) {
        break missingId;
      }

      id = R.id.etPurity;
      EditText etPurity = ViewBindings.findChildViewById(rootView, id);
      if (etPurity == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      EditText etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etQuantity_pp;
      EditText etQuantityPp = ViewBindings.findChildViewById(rootView, id);
      if (etQuantityPp == null) {
        break missingId;
      }

      id = R.id.etSeal;
      EditText etSeal = ViewBindings.findChildViewById(rootView, id);
      if (etSeal == null) {
        break missingId;
      }

      id = R.id.etSize;
      EditText etSize = ViewBindings.findChildViewById(rootView, id);
      if (etSize == null) {
        break missingId;
      }

      id = R.id.etStamp;
      EditText etStamp = ViewBindings.findChildViewById(rootView, id);
      if (etStamp == null) {
        break missingId;
      }

      id = R.id.etStick;
      EditText etStick = ViewBindings.findChildViewById(rootView, id);
      if (etStick == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.etWeightTotal;
      EditText etWeightTotal = ViewBindings.findChildViewById(rootView, id);
      if (etWeightTotal == null) {
        break missingId;
      }

      id = R.id.etWeightWithUnit;
      EditText etWeightWithUnit = ViewBindings.findChildViewById(rootView, id);
      if (etWeightWithUnit == null) {
        break missingId;
      }

      id = R.id.etref_code;
      EditText etrefCode = ViewBindings.findChildViewById(rootView, id);
      if (etrefCode == null) {
        break missingId;
      }

      id = R.id.etremark;
      EditText etremark = ViewBindings.findChildViewById(rootView, id);
      if (etremark == null) {
        break missingId;
      }

      // img_dec and img_inc are looked up as ImageView; a layout that declares them as ImageButton
      // still passes, since ImageButton extends ImageView.
      id = R.id.img_dec;
      ImageView imgDec = ViewBindings.findChildViewById(rootView, id);
      if (imgDec == null) {
        break missingId;
      }

      id = R.id.img_inc;
      ImageView imgInc = ViewBindings.findChildViewById(rootView, id);
      if (imgInc == null) {
        break missingId;
      }

      id = R.id.item_desc_label;
      TextView itemDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemDescLabel == null) {
        break missingId;
      }

      id = R.id.label_remark;
      TextView labelRemark = ViewBindings.findChildViewById(rootView, id);
      if (labelRemark == null) {
        break missingId;
      }

      id = R.id.length_label;
      TextView lengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (lengthLabel == null) {
        break missingId;
      }

      id = R.id.llBroadness;
      LinearLayout llBroadness = ViewBindings.findChildViewById(rootView, id);
      if (llBroadness == null) {
        break missingId;
      }

      id = R.id.llCategory;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.llDateSelection;
      LinearLayout llDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (llDateSelection == null) {
        break missingId;
      }

      id = R.id.llDelivery_date;
      LinearLayout llDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDate == null) {
        break missingId;
      }

      id = R.id.llDesignNo;
      LinearLayout llDesignNo = ViewBindings.findChildViewById(rootView, id);
      if (llDesignNo == null) {
        break missingId;
      }

      id = R.id.llDiamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llDistributor;
      LinearLayout llDistributor = ViewBindings.findChildViewById(rootView, id);
      if (llDistributor == null) {
        break missingId;
      }

      id = R.id.llEnamelSelect;
      LinearLayout llEnamelSelect = ViewBindings.findChildViewById(rootView, id);
      if (llEnamelSelect == null) {
        break missingId;
      }

      id = R.id.llEnamelSelectValue;
      LinearLayout llEnamelSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (llEnamelSelectValue == null) {
        break missingId;
      }

      id = R.id.llEnquiryName;
      LinearLayout llEnquiryName = ViewBindings.findChildViewById(rootView, id);
      if (llEnquiryName == null) {
        break missingId;
      }

      id = R.id.llGoldPurity;
      LinearLayout llGoldPurity = ViewBindings.findChildViewById(rootView, id);
      if (llGoldPurity == null) {
        break missingId;
      }

      id = R.id.llItemDesc;
      LinearLayout llItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (llItemDesc == null) {
        break missingId;
      }

      id = R.id.llItemName;
      LinearLayout llItemName = ViewBindings.findChildViewById(rootView, id);
      if (llItemName == null) {
        break missingId;
      }

      id = R.id.llItemNameInput;
      LinearLayout llItemNameInput = ViewBindings.findChildViewById(rootView, id);
      if (llItemNameInput == null) {
        break missingId;
      }

      id = R.id.llKarat;
      LinearLayout llKarat = ViewBindings.findChildViewById(rootView, id);
      if (llKarat == null) {
        break missingId;
      }

      id = R.id.llLength;
      LinearLayout llLength = ViewBindings.findChildViewById(rootView, id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.llLengthPreference;
      LinearLayout llLengthPreference = ViewBindings.findChildViewById(rootView, id);
      if (llLengthPreference == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llOrder_refno;
      LinearLayout llOrderRefno = ViewBindings.findChildViewById(rootView, id);
      if (llOrderRefno == null) {
        break missingId;
      }

      id = R.id.llPiece;
      LinearLayout llPiece = ViewBindings.findChildViewById(rootView, id);
      if (llPiece == null) {
        break missingId;
      }

      id = R.id.ll_primary_buttons;
      LinearLayout llPrimaryButtons = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryButtons == null) {
        break missingId;
      }

      id = R.id.llPurity;
      LinearLayout llPurity = ViewBindings.findChildViewById(rootView, id);
      if (llPurity == null) {
        break missingId;
      }

      id = R.id.llQuantity;
      LinearLayout llQuantity = ViewBindings.findChildViewById(rootView, id);
      if (llQuantity == null) {
        break missingId;
      }

      id = R.id.llQuantity_pp;
      LinearLayout llQuantityPp = ViewBindings.findChildViewById(rootView, id);
      if (llQuantityPp == null) {
        break missingId;
      }

      id = R.id.llQuantity_type;
      LinearLayout llQuantityType = ViewBindings.findChildViewById(rootView, id);
      if (llQuantityType == null) {
        break missingId;
      }

      id = R.id.llRetailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.llRhodiumSelect;
      LinearLayout llRhodiumSelect = ViewBindings.findChildViewById(rootView, id);
      if (llRhodiumSelect == null) {
        break missingId;
      }

      id = R.id.llRhodiumSelectValue;
      LinearLayout llRhodiumSelectValue = ViewBindings.findChildViewById(rootView, id);
      if (llRhodiumSelectValue == null) {
        break missingId;
      }

      id = R.id.ll_screw_type;
      LinearLayout llScrewType = ViewBindings.findChildViewById(rootView, id);
      if (llScrewType == null) {
        break missingId;
      }

      id = R.id.llSeal;
      LinearLayout llSeal = ViewBindings.findChildViewById(rootView, id);
      if (llSeal == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llSizeSelect;
      LinearLayout llSizeSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSizeSelect == null) {
        break missingId;
      }

      id = R.id.llStamp;
      LinearLayout llStamp = ViewBindings.findChildViewById(rootView, id);
      if (llStamp == null) {
        break missingId;
      }

      id = R.id.llStick;
      LinearLayout llStick = ViewBindings.findChildViewById(rootView, id);
      if (llStick == null) {
        break missingId;
      }

      id = R.id.llStore;
      LinearLayout llStore = ViewBindings.findChildViewById(rootView, id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.llWeight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.llWeightTotal;
      LinearLayout llWeightTotal = ViewBindings.findChildViewById(rootView, id);
      if (llWeightTotal == null) {
        break missingId;
      }

      id = R.id.llWeightWithUnit;
      LinearLayout llWeightWithUnit = ViewBindings.findChildViewById(rootView, id);
      if (llWeightWithUnit == null) {
        break missingId;
      }

      id = R.id.ll_worker_buttons;
      LinearLayout llWorkerButtons = ViewBindings.findChildViewById(rootView, id);
      if (llWorkerButtons == null) {
        break missingId;
      }

      id = R.id.llpcs;
      LinearLayout llpcs = ViewBindings.findChildViewById(rootView, id);
      if (llpcs == null) {
        break missingId;
      }

      id = R.id.llref_code;
      LinearLayout llrefCode = ViewBindings.findChildViewById(rootView, id);
      if (llrefCode == null) {
        break missingId;
      }

      id = R.id.llremark;
      LinearLayout llremark = ViewBindings.findChildViewById(rootView, id);
      if (llremark == null) {
        break missingId;
      }

      // main_content is required like the rest; a layout variant that drops this container fails
      // here even if none of its children are used.
      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.order_refno_lable;
      TextView orderRefnoLable = ViewBindings.findChildViewById(rootView, id);
      if (orderRefnoLable == null) {
        break missingId;
      }

      // Besides the type cast, this line needs the segmented library on the classpath, as the
      // local is typed SegmentedGroup.
      id = R.id.pcs_or_pair;
      SegmentedGroup pcsOrPair = ViewBindings.findChildViewById(rootView, id);
      if (pcsOrPair == null) {
        break missingId;
      }

      id = R.id.piece_lable;
      TextView pieceLable = ViewBindings.findChildViewById(rootView, id);
      if (pieceLable == null) {
        break missingId;
      }

      id = R.id.purity_label;
      TextView purityLabel = ViewBindings.findChildViewById(rootView, id);
      if (purityLabel == null) {
        break missingId;
      }

      // The view under rvImages must be the androidx RecyclerView or a subclass; a layout
      // declaring another list view type fails with a ClassCastException here.
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.screw_type_value;
      LinearLayout screwTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (screwTypeValue == null) {
        break missingId;
      }

      id = R.id.seal_label;
      TextView sealLabel = ViewBindings.findChildViewById(rootView, id);
      if (sealLabel == null) {
        break missingId;
      }

      id = R.id.size_label;
      TextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryLabel;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvDateSelection;
      TextView tvDateSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSelection == null) {
        break missingId;
      }

      id = R.id.tvDelivery_date;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      TextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvKarat;
      TextView tvKarat = ViewBindings.findChildViewById(rootView, id);
      if (tvKarat == null) {
        break missingId;
      }

      id = R.id.tvLengthPreference;
      TextView tvLengthPreference = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthPreference == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantity_pp;
      TextView tvQuantityPp = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPp == null) {
        break missingId;
      }

      // The lookup uses tv_Quantity_type with its capital Q; ids are case-sensitive, so
      // tv_quantity_type would be a different id.
      id = R.id.tv_Quantity_type;
      TextView tvQuantityType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityType == null) {
        break missingId;
      }

      id = R.id.tvRetailer;
      TextView tvRetailer = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailer == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      id = R.id.tvSelected_size;
      TextView tvSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_stamp_label;
      TextView tvStampLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStampLabel == null) {
        break missingId;
      }

      id = R.id.tv_stick_label;
      TextView tvStickLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStickLabel == null) {
        break missingId;
      }

      id = R.id.tvimagetitle;
      TextView tvimagetitle = ViewBindings.findChildViewById(rootView, id);
      if (tvimagetitle == null) {
        break missingId;
      }

      id = R.id.tvpcs;
      TextView tvpcs = ViewBindings.findChildViewById(rootView, id);
      if (tvpcs == null) {
        break missingId;
      }

      id = R.id.tvquantity_name;
      TextView tvquantityName = ViewBindings.findChildViewById(rootView, id);
      if (tvquantityName == null) {
        break missingId;
      }

      id = R.id.wt_lable;
      TextView wtLable = ViewBindings.findChildViewById(rootView, id);
      if (wtLable == null) {
        break missingId;
      }

      // Last required lookup; once this check passes, every @NonNull local is known to hold a
      // view.
      id = R.id.wt_lableTotal;
      TextView wtLableTotal = ViewBindings.findChildViewById(rootView, id);
      if (wtLableTotal == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, a failure separate from the missing-id path. Arguments
      // bind by position, so swapping two views of the same type here would compile and give
      // fields the wrong widgets.
      return new ActivityCreateOwnDesignBinding((RelativeLayout) rootView, BroadnessLable,
          GoldPurityValue, StoreValue, bottomSheet, broadnessLabel, btnAccept, btnAddRetailer,
          btnPair, btnReject, btnShareImages, btnSubmit, butPieces, deliveryDateLable, etBroadness,
          etDesignNo, etEnqName, etItemDesc, etItemName, etLength, etName, etOrderRefno, etPiece,
          etPurity, etQuantity, etQuantityPp, etSeal, etSize, etStamp, etStick, etWeight,
          etWeightTotal, etWeightWithUnit, etrefCode, etremark, imgDec, imgInc, itemDescLabel,
          labelRemark, lengthLabel, llBroadness, llCategory, llDateSelection, llDeliveryDate,
          llDesignNo, llDiamond, llDistributor, llEnamelSelect, llEnamelSelectValue, llEnquiryName,
          llGoldPurity, llItemDesc, llItemName, llItemNameInput, llKarat, llLength,
          llLengthPreference, llName, llOrderRefno, llPiece, llPrimaryButtons, llPurity, llQuantity,
          llQuantityPp, llQuantityType, llRetailer, llRhodiumSelect, llRhodiumSelectValue,
          llScrewType, llSeal, llSize, llSizeSelect, llStamp, llStick, llStore, llWeight,
          llWeightTotal, llWeightWithUnit, llWorkerButtons, llpcs, llrefCode, llremark, mainContent,
          nameLabel, orderRefnoLable, pcsOrPair, pieceLable, purityLabel, rvImages,
          screwTypeValue, sealLabel, sizeLabel, tvCategory, tvCategoryLabel, tvDateSelection,
          tvDeliveryDate, tvDiamond, tvDistributor, tvDistributorLabel, tvItemName, tvKarat,
          tvLengthPreference, tvNote, tvQuantity, tvQuantityPp, tvQuantityType, tvRetailer,
          tvRetailerLabel, tvSelectedSize, tvStampLabel, tvStickLabel, tvimagetitle, tvpcs,
          tvquantityName, wtLable, wtLableTotal);
    }
    // Reached only through a break. For example, if the layout lacks btnReject, the break leaves
    // id equal to R.id.btnReject and getResourceName returns a name of the form
    // package:id/btnReject, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so neither inflate nor bind hands back a binding with a
    // required field unset; only the first missing id is reported, so adding it may expose the
    // next one on a later run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
