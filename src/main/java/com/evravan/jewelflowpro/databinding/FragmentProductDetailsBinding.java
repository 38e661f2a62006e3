/*
 * Binds the views of the fragment_product_details layout to typed fields, so callers can reach
 * each view without doing their own id lookups. Control enters through either inflate overload,
 * which builds the view tree and passes its root to bind, or through bind directly when the tree
 * already exists. bind looks up each required id under the root in a fixed order and wraps the
 * bottomSheet view in its own SelectionBottomsheetBinding. Only after every lookup succeeds does
 * bind hand the results to the private constructor. A single absent id aborts the whole bind with
 * an exception naming that id, so a returned instance never holds a view that a lookup failed to
 * find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

/**
 * Immutable holder. Every view field is public final and is set exactly once in the private
 * constructor, so callers can read views directly but cannot swap them. The root itself stays
 * private and is reached through getRoot.
 */
public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * This is the layout root passed to bind. It is typed CoordinatorLayout because bind casts the
   * root to that type, so a root of any other type fails in bind with a ClassCastException and
   * never reaches this field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is not a View but a nested binding built from the view with id bottomSheet. Views inside
   * that included layout are reached through this object's own fields, not through fields of this
   * class.
   */
  @NonNull
  public final SelectionBottomsheetBinding bottomSheet;

  /**
   * Holds the very same object as rootView. bind assigns it by casting the root instead of looking
   * up a child, so getRoot() and clSubProduct are interchangeable, and any change made through one
   * is visible through the other.
   */
  @NonNull
  public final CoordinatorLayout clSubProduct;

  /**
   * Typed ImageButton, unlike the plain ImageView icon fields below. The cast in bind means the
   * view with id grossWtInfo must be an ImageButton or a subclass of it.
   */
  @NonNull
  public final ImageButton grossWtInfo;

  /**
   * Found by id header_labourdetails. Field names turn each id's underscores into camel case, so
   * search the layout by the id, not by the field name. This TextView is a different view from the
   * LinearLayout held in labourdetails.
   */
  @NonNull
  public final TextView headerLabourdetails;

  @NonNull
  public final TextView headerMaterialdetails;

  @NonNull
  public final TextView headerProductdetails;

  @NonNull
  public final TextView headerTaxdetails;

  @NonNull
  public final ImageView ivBtnCart;

  @NonNull
  public final ImageView ivBtnUpdate;

  @NonNull
  public final ImageView ivBtnWishlist;

  /**
   * Found by R.id.iv_certification. Each iv field below holds its own lookup result; no two of
   * them can alias one view, because each comes from a different id.
   */
  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivClarity;

  @NonNull
  public final ImageView ivDcolor;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGross;

  @NonNull
  public final ImageView ivHallmark;

  @NonNull
  public final ImageView ivKarat;

  @NonNull
  public final ImageView ivMaterialInfo;

  @NonNull
  public final ImageView ivPiece;

  @NonNull
  public final ImageView ivSize;

  @NonNull
  public final ImageView ivTone;

  @NonNull
  public final LinearLayout labourdetails;

  /**
   * Found by R.id.layout_detils. The field keeps the id's spelling, only converted to camel case.
   */
  @NonNull
  public final LinearLayout layoutDetils;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout lineGrandTotal;

  @NonNull
  public final LinearLayout lineTotalWeight;

  @NonNull
  public final LinearLayout llCerti;

  @NonNull
  public final LinearLayout llCertiButton;

  @NonNull
  public final LinearLayout llDiamond;

  @NonNull
  public final LinearLayout llDiamondButtons;

  @NonNull
  public final LinearLayout llDiamondClarity;

  @NonNull
  public final LinearLayout llDiamondClarityButton;

  @NonNull
  public final LinearLayout llDiamondColor;

  @NonNull
  public final LinearLayout llDiamondColorButtons;

  /**
   * Found by R.id.ll_fullSelection, where only the first underscore is dropped in the field name.
   * Searching the layout for "llFullSelection" will not find this view.
   */
  @NonNull
  public final LinearLayout llFullSelection;

  @NonNull
  public final LinearLayout llGrossWt;

  @NonNull
  public final LinearLayout llGrossWtButtons;

  @NonNull
  public final LinearLayout llHallmark;

  @NonNull
  public final LinearLayout llHallmarkButton;

  @NonNull
  public final LinearLayout llKarat;

  @NonNull
  public final LinearLayout llKaratButton;

  @NonNull
  public final LinearLayout llLabour;

  @NonNull
  public final LinearLayout llMaterial;

  @NonNull
  public final LinearLayout llMaterialDetailHeader;

  @NonNull
  public final LinearLayout llPiece;

  @NonNull
  public final LinearLayout llPieceButtons;

  @NonNull
  public final LinearLayout llProductDetailsShadow;

  @NonNull
  public final LinearLayout llSelectionCatalogues;

  @NonNull
  public final LinearLayout llShowVideo;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llSizeButton;

  /**
   * Found by the id llSubProductCheckBox. This is a separate view from subproductCheckbox further
   * down, which is found by the different id subproduct_Checkbox. Both must be present for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout llSubProductCheckBox;

  @NonNull
  public final LinearLayout llTax;

  @NonNull
  public final LinearLayout llTone;

  @NonNull
  public final LinearLayout llToneButton;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * Found by R.id.llTotal_above and separate from llTotal. Each of these views has its own id and
   * its own lookup.
   */
  @NonNull
  public final LinearLayout llTotalAbove;

  @NonNull
  public final LinearLayout llTotalWeight;

  @NonNull
  public final LinearLayout matdetails;

  @NonNull
  public final LinearLayout prodetails;

  @NonNull
  public final LinearLayout quantityRmkView;

  @NonNull
  public final RelativeLayout rlCertiDropDown;

  @NonNull
  public final RelativeLayout rlDiamondColorDropDown;

  @NonNull
  public final RelativeLayout rlDiamondDropDown;

  @NonNull
  public final RelativeLayout rlGrossWtDropdown;

  @NonNull
  public final RelativeLayout rlHallmarkDropDown;

  @NonNull
  public final RelativeLayout rlKaratDropDown;

  @NonNull
  public final RelativeLayout rlPieceDropDown;

  @NonNull
  public final RelativeLayout rlSizeDropDown;

  @NonNull
  public final RelativeLayout rlToneDropDown;

  /**
   * Despite its different prefix, this is a RelativeLayout like the other dropdown containers
   * above. bind requires the view with id rvDiamondClarityDropDown to be of that type.
   */
  @NonNull
  public final RelativeLayout rvDiamondClarityDropDown;

  @NonNull
  public final TextView selectedCerti;

  @NonNull
  public final TextView selectedDiamond;

  @NonNull
  public final TextView selectedDiamondClarity;

  @NonNull
  public final TextView selectedDiamondColor;

  /**
   * A TextView found by id selectedGrossWt. It is a different view from selectedgrosswtedit, which
   * bind requires to be an EditText.
   */
  @NonNull
  public final TextView selectedGrossWt;

  @NonNull
  public final TextView selectedHallmark;

  @NonNull
  public final TextView selectedKarat;

  @NonNull
  public final TextView selectedPiece;

  @NonNull
  public final TextView selectedSize;

  @NonNull
  public final TextView selectedTone;

  /**
   * An EditText, whereas selectedGrossWt is typed only as a TextView. The two come from different
   * ids, so reading or writing one has no effect on the other.
   */
  @NonNull
  public final EditText selectedgrosswtedit;

  @NonNull
  public final LinearLayout subProductBtnCart;

  @NonNull
  public final LinearLayout subProductBtnUpdate;

  @NonNull
  public final LinearLayout subProductBtnWishList;

  @NonNull
  public final LinearLayout subProductBtns;

  /**
   * Typed TextView, unlike subProductEtremark, which is an EditText. Only TextView methods are
   * available through this field without a cast.
   */
  @NonNull
  public final TextView subProductEtQuantity;

  @NonNull
  public final EditText subProductEtremark;

  @NonNull
  public final ImageView subProductImgDec;

  @NonNull
  public final ImageView subProductImgInc;

  @NonNull
  public final LinearLayout subProductQuantity;

  @NonNull
  public final LinearLayout subProductRemark;

  @NonNull
  public final TextView subProductTvBtnCart;

  @NonNull
  public final TextView subProductTvBtnUpdate;

  @NonNull
  public final TextView subProductTvBtnWishlist;

  /**
   * Found by R.id.subproduct_Checkbox. It is distinct from llSubProductCheckBox even though the
   * names differ only in case and prefix.
   */
  @NonNull
  public final LinearLayout subproductCheckbox;

  @NonNull
  public final LinearLayout taxdetails;

  /**
   * Found by id totalAmount. The ids totalAmount, totalAmount_above, tvTotalAmount and
   * tvTotalAmount_above are four separate ids, so the four fields always refer to four different
   * views.
   */
  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountAbove;

  /**
   * Found by id totalWeight. It is distinct from tvTotalweight, llTotalWeight (id llTotal_weight)
   * and lineTotalWeight (id line_total_weight), each of which is looked up separately.
   */
  @NonNull
  public final TextView totalWeight;

  /**
   * Found by R.id.tv_avl_qty. The field name removes the underscores.
   */
  @NonNull
  public final TextView tvAvlQty;

  @NonNull
  public final TextView tvCretiLabel;

  @NonNull
  public final TextView tvDiamondClarityLabel;

  @NonNull
  public final TextView tvDiamondColorLabel;

  @NonNull
  public final TextView tvDiamondLabel;

  @NonNull
  public final TextView tvGrossLabel;

  @NonNull
  public final TextView tvHallmarkLabel;

  @NonNull
  public final TextView tvKaratLabel;

  @NonNull
  public final TextView tvNotesDecs;

  @NonNull
  public final TextView tvNotesLabel;

  @NonNull
  public final TextView tvPieceLabel;

  @NonNull
  public final TextView tvSizeLabel;

  @NonNull
  public final TextView tvToneLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountAbove;

  @NonNull
  public final TextView tvTotalweight;

  /**
   * Found by R.id.tvquantity_name. Only the underscore becomes a capital letter, so the lower-case
   * "quantity" is kept.
   */
  @NonNull
  public final TextView tvquantityName;

  /**
   * The only field typed Button. Its lookup is the last one in bind, so an absent view_details_btn
   * is reported only when every earlier lookup succeeded.
   */
  @NonNull
  public final Button viewDetailsBtn;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null. It performs no checks of its own and stores each argument unchanged. The argument
   * order must match the call in bind exactly: many neighbouring parameters share a type, so
   * swapping two TextViews would still compile and would silently bind the wrong view to a field.
   */
  private FragmentProductDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SelectionBottomsheetBinding bottomSheet,
      @NonNull CoordinatorLayout clSubProduct, @NonNull ImageButton grossWtInfo,
      @NonNull TextView headerLabourdetails, @NonNull TextView headerMaterialdetails,
      @NonNull TextView headerProductdetails, @NonNull TextView headerTaxdetails,
      @NonNull ImageView ivBtnCart, @NonNull ImageView ivBtnUpdate, @NonNull ImageView ivBtnWishlist,
      @NonNull ImageView ivCertification, @NonNull ImageView ivClarity, @NonNull ImageView ivDcolor,
      @NonNull ImageView ivDiamond, @NonNull ImageView ivGross, @NonNull ImageView ivHallmark,
      @NonNull ImageView ivKarat, @NonNull ImageView ivMaterialInfo, @NonNull ImageView ivPiece,
      @NonNull ImageView ivSize, @NonNull ImageView ivTone, @NonNull LinearLayout labourdetails,
      @NonNull LinearLayout layoutDetils, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout lineGrandTotal, @NonNull LinearLayout lineTotalWeight,
      @NonNull LinearLayout llCerti, @NonNull LinearLayout llCertiButton,
      @NonNull LinearLayout llDiamond, @NonNull LinearLayout llDiamondButtons,
      @NonNull LinearLayout llDiamondClarity, @NonNull LinearLayout llDiamondClarityButton,
      @NonNull LinearLayout llDiamondColor, @NonNull LinearLayout llDiamondColorButtons,
      @NonNull LinearLayout llFullSelection, @NonNull LinearLayout llGrossWt,
      @NonNull LinearLayout llGrossWtButtons, @NonNull LinearLayout llHallmark,
      @NonNull LinearLayout llHallmarkButton, @NonNull LinearLayout llKarat,
      @NonNull LinearLayout llKaratButton, @NonNull LinearLayout llLabour,
      @NonNull LinearLayout llMaterial, @NonNull LinearLayout llMaterialDetailHeader,
      @NonNull LinearLayout llPiece, @NonNull LinearLayout llPieceButtons,
      @NonNull LinearLayout llProductDetailsShadow, @NonNull LinearLayout llSelectionCatalogues,
      @NonNull LinearLayout llShowVideo, @NonNull LinearLayout llSize,
      @NonNull LinearLayout llSizeButton, @NonNull LinearLayout llSubProductCheckBox,
      @NonNull LinearLayout llTax, @NonNull LinearLayout llTone,
      @NonNull LinearLayout llToneButton, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llTotalAbove, @NonNull LinearLayout llTotalWeight,
      @NonNull LinearLayout matdetails, @NonNull LinearLayout prodetails,
      @NonNull LinearLayout quantityRmkView, @NonNull RelativeLayout rlCertiDropDown,
      @NonNull RelativeLayout rlDiamondColorDropDown, @NonNull RelativeLayout rlDiamondDropDown,
      @NonNull RelativeLayout rlGrossWtDropdown, @NonNull RelativeLayout rlHallmarkDropDown,
      @NonNull RelativeLayout rlKaratDropDown, @NonNull RelativeLayout rlPieceDropDown,
      @NonNull RelativeLayout rlSizeDropDown, @NonNull RelativeLayout rlToneDropDown,
      @NonNull RelativeLayout rvDiamondClarityDropDown, @NonNull TextView selectedCerti,
      @NonNull TextView selectedDiamond, @NonNull TextView selectedDiamondClarity,
      @NonNull TextView selectedDiamondColor, @NonNull TextView selectedGrossWt,
      @NonNull TextView selectedHallmark, @NonNull TextView selectedKarat,
      @NonNull TextView selectedPiece, @NonNull TextView selectedSize,
      @NonNull TextView selectedTone, @NonNull EditText selectedgrosswtedit,
      @NonNull LinearLayout subProductBtnCart, @NonNull LinearLayout subProductBtnUpdate,
      @NonNull LinearLayout subProductBtnWishList, @NonNull LinearLayout subProductBtns,
      @NonNull TextView subProductEtQuantity, @NonNull EditText subProductEtremark,
      @NonNull ImageView subProductImgDec, @NonNull ImageView subProductImgInc,
      @NonNull LinearLayout subProductQuantity, @NonNull LinearLayout subProductRemark,
      @NonNull TextView subProductTvBtnCart, @NonNull TextView subProductTvBtnUpdate,
      @NonNull TextView subProductTvBtnWishlist, @NonNull LinearLayout subproductCheckbox,
      @NonNull LinearLayout taxdetails, @NonNull TextView totalAmount,
      @NonNull TextView totalAmountAbove, @NonNull TextView totalWeight,
      @NonNull TextView tvAvlQty, @NonNull TextView tvCretiLabel,
      @NonNull TextView tvDiamondClarityLabel, @NonNull TextView tvDiamondColorLabel,
      @NonNull TextView tvDiamondLabel, @NonNull TextView tvGrossLabel,
      @NonNull TextView tvHallmarkLabel, @NonNull TextView tvKaratLabel,
      @NonNull TextView tvNotesDecs, @NonNull TextView tvNotesLabel,
      @NonNull TextView tvPieceLabel, @NonNull TextView tvSizeLabel,
      @NonNull TextView tvToneLabel, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountAbove, @NonNull TextView tvTotalweight,
      @NonNull TextView tvquantityName, @NonNull Button viewDetailsBtn) {
    // bind passes the same object for rootView and clSubProduct, so this assignment and the one
    // for clSubProduct make the two fields alias one view.
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.clSubProduct = clSubProduct;
    this.grossWtInfo = grossWtInfo;
    this.headerLabourdetails = headerLabourdetails;
    this.headerMaterialdetails = headerMaterialdetails;
    this.headerProductdetails = headerProductdetails;
    this.headerTaxdetails = headerTaxdetails;
    this.ivBtnCart = ivBtnCart;
    this.ivBtnUpdate = ivBtnUpdate;
    this.ivBtnWishlist = ivBtnWishlist;
    this.ivCertification = ivCertification;
    this.ivClarity = ivClarity;
    this.ivDcolor = ivDcolor;
    this.ivDiamond = ivDiamond;
    this.ivGross = ivGross;
    this.ivHallmark = ivHallmark;
    this.ivKarat = ivKarat;
    this.ivMaterialInfo = ivMaterialInfo;
    this.ivPiece = ivPiece;
    this.ivSize = ivSize;
    this.ivTone = ivTone;
    this.labourdetails = labourdetails;
    this.layoutDetils = layoutDetils;
    this.layoutMain = layoutMain;
    this.lineGrandTotal = lineGrandTotal;
    this.lineTotalWeight = lineTotalWeight;
    this.llCerti = llCerti;
    this.llCertiButton = llCertiButton;
    this.llDiamond = llDiamond;
    this.llDiamondButtons = llDiamondButtons;
    this.llDiamondClarity = llDiamondClarity;
    this.llDiamondClarityButton = llDiamondClarityButton;
    this.llDiamondColor = llDiamondColor;
    this.llDiamondColorButtons = llDiamondColorButtons;
    this.llFullSelection = llFullSelection;
    this.llGrossWt = llGrossWt;
    this.llGrossWtButtons = llGrossWtButtons;
    this.llHallmark = llHallmark;
    this.llHallmarkButton = llHallmarkButton;
    this.llKarat = llKarat;
    this.llKaratButton = llKaratButton;
    this.llLabour = llLabour;
    this.llMaterial = llMaterial;
    this.llMaterialDetailHeader = llMaterialDetailHeader;
    this.llPiece = llPiece;
    this.llPieceButtons = llPieceButtons;
    this.llProductDetailsShadow = llProductDetailsShadow;
    this.llSelectionCatalogues = llSelectionCatalogues;
    this.llShowVideo = llShowVideo;
    this.llSize = llSize;
    this.llSizeButton = llSizeButton;
    this.llSubProductCheckBox = llSubProductCheckBox;
    this.llTax = llTax;
    this.llTone = llTone;
    this.llToneButton = llToneButton;
    this.llTotal = llTotal;
    this.llTotalAbove = llTotalAbove;
    this.llTotalWeight = llTotalWeight;
    this.matdetails = matdetails;
    this.prodetails = prodetails;
    this.quantityRmkView = quantityRmkView;
    this.rlCertiDropDown = rlCertiDropDown;
    this.rlDiamondColorDropDown = rlDiamondColorDropDown;
    this.rlDiamondDropDown = rlDiamondDropDown;
    this.rlGrossWtDropdown = rlGrossWtDropdown;
    this.rlHallmarkDropDown = rlHallmarkDropDown;
    this.rlKaratDropDown = rlKaratDropDown;
    this.rlPieceDropDown = rlPieceDropDown;
    this.rlSizeDropDown = rlSizeDropDown;
    this.rlToneDropDown = rlToneDropDown;
    this.rvDiamondClarityDropDown = rvDiamondClarityDropDown;
    this.selectedCerti = selectedCerti;
    this.selectedDiamond = selectedDiamond;
    this.selectedDiamondClarity = selectedDiamondClarity;
    this.selectedDiamondColor = selectedDiamondColor;
    this.selectedGrossWt = selectedGrossWt;
    this.selectedHallmark = selectedHallmark;
    this.selectedKarat = selectedKarat;
    this.selectedPiece = selectedPiece;
    this.selectedSize = selectedSize;
    this.selectedTone = selectedTone;
    this.selectedgrosswtedit = selectedgrosswtedit;
    this.subProductBtnCart = subProductBtnCart;
    this.subProductBtnUpdate = subProductBtnUpdate;
    this.subProductBtnWishList = subProductBtnWishList;
    this.subProductBtns = subProductBtns;
    this.subProductEtQuantity = subProductEtQuantity;
    this.subProductEtremark = subProductEtremark;
    this.subProductImgDec = subProductImgDec;
    this.subProductImgInc = subProductImgInc;
    this.subProductQuantity = subProductQuantity;
    this.subProductRemark = subProductRemark;
    this.subProductTvBtnCart = subProductTvBtnCart;
    this.subProductTvBtnUpdate = subProductTvBtnUpdate;
    this.subProductTvBtnWishlist = subProductTvBtnWishlist;
    this.subproductCheckbox = subproductCheckbox;
    this.taxdetails = taxdetails;
    this.totalAmount = totalAmount;
    this.totalAmountAbove = totalAmountAbove;
    this.totalWeight = totalWeight;
    this.tvAvlQty = tvAvlQty;
    this.tvCretiLabel = tvCretiLabel;
    this.tvDiamondClarityLabel = tvDiamondClarityLabel;
    this.tvDiamondColorLabel = tvDiamondColorLabel;
    this.tvDiamondLabel = tvDiamondLabel;
    this.tvGrossLabel = tvGrossLabel;
    this.tvHallmarkLabel = tvHallmarkLabel;
    this.tvKaratLabel = tvKaratLabel;
    this.tvNotesDecs = tvNotesDecs;
    this.tvNotesLabel = tvNotesLabel;
    this.tvPieceLabel = tvPieceLabel;
    this.tvSizeLabel = tvSizeLabel;
    this.tvToneLabel = tvToneLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountAbove = tvTotalAmountAbove;
    this.tvTotalweight = tvTotalweight;
    this.tvquantityName = tvquantityName;
    this.viewDetailsBtn = viewDetailsBtn;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type, so callers get a CoordinatorLayout
   * without casting. It returns the stored root on every call and builds nothing new.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the view tree is built on its own. Without a
   * parent, LayoutInflater cannot build layout params from the root element's layout attributes.
   * The caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls addView on it. When attachToParent is false, parent may be null and is used only during
   * inflation.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always passed as false here, even when the caller wants it. When
    // LayoutInflater.inflate attaches, it returns the parent instead of the layout root, and bind
    // needs the layout root. Passing parent still lets the inflater build layout params for the
    // root that suit the parent's type.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      // Attaching after inflation means bind receives the root view, not the parent. The root is
      // added as the parent's last child, using the layout params set during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching. If bind throws for an absent id, the root has already been
    // added to parent and stays there.
    return bind(root);
  }

  /**
   * Works on any existing view tree whose root is a CoordinatorLayout and which contains every id
   * searched below; it does not modify the tree. Each call returns a new binding, so binding the
   * same root twice yields two objects that share the same views.
   */
  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump with break straight to the error path after
    // the block, skipping the constructor call. The block ends in a return, so the code after it
    // runs only when a break was taken.
    missingId: {
      // Each step stores the id in the shared variable before searching for it. At a break, the
      // variable therefore still holds the id that failed. Reversing those two statements in any
      // step would report the previous step's id instead.
      id = R.id.bottomSheet;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when no view carries it. That null test is the only thing that decides whether a step
      // failed.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so SelectionBottomsheetBinding.bind
      // never receives null from this call. Any exception it throws for the included layout
      // propagates out of this method unchanged, without taking the missing-id path.
      SelectionBottomsheetBinding bottomSheet1 = SelectionBottomsheetBinding.bind(bottomSheet);

      // This step does no lookup and does not update id; the root itself is cast and reused. If
      // the root is not a CoordinatorLayout, a ClassCastException is thrown here. That happens
      // after the bottomSheet step but before any later lookup, so an absent bottomSheet is still
      // reported first.
      CoordinatorLayout clSubProduct = (CoordinatorLayout) rootView;

      id = R.id.grossWtInfo;
      // The generic lookup result is cast to the declared local type on assignment. A view with
      // this id that is not an ImageButton therefore fails with a ClassCastException, not with the
      // missing-id exception.
      ImageButton grossWtInfo = ViewBindings.findChildViewById(rootView, id);
      if (grossWtInfo == null) {
        break missingId;
      }

      // Every lookup is made against rootView, not against the container that holds the view in
      // the layout. Each id only has to appear somewhere under the root, and a container's own id
      // is found the same way as a leaf's.
      id = R.id.header_labourdetails;
      TextView headerLabourdetails = ViewBindings.findChildViewById(rootView, id);
      if (headerLabourdetails == null) {
        break missingId;
      }

      id = R.id.header_materialdetails;
      TextView headerMaterialdetails = ViewBindings.findChildViewById(rootView, id);
      if (headerMaterialdetails == null) {
        break missingId;
      }

      id = R.id.header_productdetails;
      TextView headerProductdetails = ViewBindings.findChildViewById(rootView, id);
      if (headerProductdetails == null) {
        break missingId;
      }

      id = R.id.header_taxdetails;
      TextView headerTaxdetails = ViewBindings.findChildViewById(rootView, id);
      if (headerTaxdetails == null) {
        break missingId;
      }

      // Example of the reporting order: if ivBtnCart and ivBtnWishlist are both absent, the break
      // happens here with id set to R.id.ivBtnCart. ivBtnWishlist is never searched, so only the
      // first name appears in the exception.
      id = R.id.ivBtnCart;
      ImageView ivBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCart == null) {
        break missingId;
      }

      id = R.id.ivBtnUpdate;
      ImageView ivBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnUpdate == null) {
        break missingId;
      }

      id = R.id.ivBtnWishlist;
      ImageView ivBtnWishlist = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnWishlist == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.iv_clarity;
      ImageView ivClarity = ViewBindings.findChildViewById(rootView, id);
      if (ivClarity == null) {
        break missingId;
      }

      id = R.id.iv_dcolor;
      ImageView ivDcolor = ViewBindings.findChildViewById(rootView, id);
      if (ivDcolor == null) {
        break missingId;
      }

      id = R.id.iv_diamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.iv_gross;
      ImageView ivGross = ViewBindings.findChildViewById(rootView, id);
      if (ivGross == null) {
        break missingId;
      }

      id = R.id.iv_hallmark;
      ImageView ivHallmark = ViewBindings.findChildViewById(rootView, id);
      if (ivHallmark == null) {
        break missingId;
      }

      id = R.id.iv_karat;
      ImageView ivKarat = ViewBindings.findChildViewById(rootView, id);
      if (ivKarat == null) {
        break missingId;
      }

      id = R.id.iv_material_info;
      ImageView ivMaterialInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivMaterialInfo == null) {
        break missingId;
      }

      id = R.id.iv_piece;
      ImageView ivPiece = ViewBindings.findChildViewById(rootView, id);
      if (ivPiece == null) {
        break missingId;
      }

      id = R.id.iv_size;
      ImageView ivSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSize == null) {
        break missingId;
      }

      id = R.id.iv_tone;
      ImageView ivTone = ViewBindings.findChildViewById(rootView, id);
      if (ivTone == null) {
        break missingId;
      }

      // Views found by earlier steps are held only in locals. When a later step breaks, they are
      // discarded and no partial binding is returned.
      id = R.id.labourdetails;
      LinearLayout labourdetails = ViewBindings.findChildViewById(rootView, id);
      if (labourdetails == null) {
        break missingId;
      }

      id = R.id.layout_detils;
      LinearLayout layoutDetils = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetils == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.line_grand_total;
      LinearLayout lineGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineGrandTotal == null) {
        break missingId;
      }

      id = R.id.line_total_weight;
      LinearLayout lineTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (lineTotalWeight == null) {
        break missingId;
      }

      // Container and inner row ids, such as llCerti and llCertiButton, are searched
      // independently. One succeeding does not imply the other will; each has its own null test.
      id = R.id.llCerti;
      LinearLayout llCerti = ViewBindings.findChildViewById(rootView, id);
      if (llCerti == null) {
        break missingId;
      }

      id = R.id.llCertiButton;
      LinearLayout llCertiButton = ViewBindings.findChildViewById(rootView, id);
      if (llCertiButton == null) {
        break missingId;
      }

      id = R.id.llDiamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.llDiamondButtons;
      LinearLayout llDiamondButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondButtons == null) {
        break missingId;
      }

      id = R.id.llDiamondClarity;
      LinearLayout llDiamondClarity = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondClarity == null) {
        break missingId;
      }

      id = R.id.llDiamondClarityButton;
      LinearLayout llDiamondClarityButton = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondClarityButton == null) {
        break missingId;
      }

      id = R.id.llDiamondColor;
      LinearLayout llDiamondColor = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondColor == null) {
        break missingId;
      }

      id = R.id.llDiamondColorButtons;
      LinearLayout llDiamondColorButtons = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondColorButtons == null) {
        break missingId;
      }

      id = R.id.ll_fullSelection;
      LinearLayout llFullSelection = ViewBindings.findChildViewById(rootView, id);
      if (llFullSelection == null) {
        break missingId;
      }

      id = R.id.llGrossWt;
      LinearLayout llGrossWt = ViewBindings.findChildViewById(rootView, id);
      if (llGrossWt == null) {
        break missingId;
      }

      id = R.id.llGrossWtButtons;
      LinearLayout llGrossWtButtons = ViewBindings.findChildViewById(rootView, id);
      if (llGrossWtButtons == null) {
        break missingId;
      }

      id = R.id.llHallmark;
      LinearLayout llHallmark = ViewBindings.findChildViewById(rootView, id);
      if (llHallmark == null) {
        break missingId;
      }

      id = R.id.llHallmarkButton;
      LinearLayout llHallmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (llHallmarkButton == null) {
        break missingId;
      }

      id = R.id.llKarat;
      LinearLayout llKarat = ViewBindings.findChildViewById(rootView, id);
      if (llKarat == null) {
        break missingId;
      }

      id = R.id.llKaratButton;
      LinearLayout llKaratButton = ViewBindings.findChildViewById(rootView, id);
      if (llKaratButton == null) {
        break missingId;
      }

      id = R.id.llLabour;
      LinearLayout llLabour = ViewBindings.findChildViewById(rootView, id);
      if (llLabour == null) {
        break missingId;
      }

      id = R.id.llMaterial;
      LinearLayout llMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llMaterial == null) {
        break missingId;
      }

      id = R.id.ll_material_detail_header;
      LinearLayout llMaterialDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialDetailHeader == null) {
        break missingId;
      }

      id = R.id.llPiece;
      LinearLayout llPiece = ViewBindings.findChildViewById(rootView, id);
      if (llPiece == null) {
        break missingId;
      }

      id = R.id.llPieceButtons;
      LinearLayout llPieceButtons = ViewBindings.findChildViewById(rootView, id);
      if (llPieceButtons == null) {
        break missingId;
      }

      id = R.id.ll_product_details_shadow;
      LinearLayout llProductDetailsShadow = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetailsShadow == null) {
        break missingId;
      }

      id = R.id.llSelectionCatalogues;
      LinearLayout llSelectionCatalogues = ViewBindings.findChildViewById(rootView, id);
      if (llSelectionCatalogues == null) {
        break missingId;
      }

      id = R.id.llShowVideo;
      LinearLayout llShowVideo = ViewBindings.findChildViewById(rootView, id);
      if (llShowVideo == null) {
        break missingId;
      }

      id = R.id.llSize;
      LinearLayout llSize = ViewBindings.findChildViewById(rootView, id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.llSizeButton;
      LinearLayout llSizeButton = ViewBindings.findChildViewById(rootView, id);
      if (llSizeButton == null) {
        break missingId;
      }

      id = R.id.llSubProductCheckBox;
      LinearLayout llSubProductCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llSubProductCheckBox == null) {
        break missingId;
      }

      id = R.id.llTax;
      LinearLayout llTax = ViewBindings.findChildViewById(rootView, id);
      if (llTax == null) {
        break missingId;
      }

      id = R.id.llTone;
      LinearLayout llTone = ViewBindings.findChildViewById(rootView, id);
      if (llTone == null) {
        break missingId;
      }

      id = R.id.llToneButton;
      LinearLayout llToneButton = ViewBindings.findChildViewById(rootView, id);
      if (llToneButton == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.llTotal_above;
      LinearLayout llTotalAbove = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAbove == null) {
        break missingId;
      }

      id = R.id.llTotal_weight;
      LinearLayout llTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (llTotalWeight == null) {
        break missingId;
      }

      id = R.id.matdetails;
      LinearLayout matdetails = ViewBindings.findChildViewById(rootView, id);
      if (matdetails == null) {
        break missingId;
      }

      id = R.id.prodetails;
      LinearLayout prodetails = ViewBindings.findChildViewById(rootView, id);
      if (prodetails == null) {
        break missingId;
      }

      id = R.id.quantity_rmk_view;
      LinearLayout quantityRmkView = ViewBindings.findChildViewById(rootView, id);
      if (quantityRmkView == null) {
        break missingId;
      }

      // The RelativeLayout lookups begin here. The view carrying each of these ids must be a
      // RelativeLayout or a subclass, or the assignment throws a ClassCastException before the
      // null test is reached.
      id = R.id.rlCertiDropDown;
      RelativeLayout rlCertiDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlCertiDropDown == null) {
        break missingId;
      }

      id = R.id.rlDiamondColorDropDown;
      RelativeLayout rlDiamondColorDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDiamondColorDropDown == null) {
        break missingId;
      }

      id = R.id.rlDiamondDropDown;
      RelativeLayout rlDiamondDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlDiamondDropDown == null) {
        break missingId;
      }

      id = R.id.rlGrossWtDropdown;
      RelativeLayout rlGrossWtDropdown = ViewBindings.findChildViewById(rootView, id);
      if (rlGrossWtDropdown == null) {
        break missingId;
      }

      id = R.id.rlHallmarkDropDown;
      RelativeLayout rlHallmarkDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlHallmarkDropDown == null) {
        break missingId;
      }

      id = R.id.rlKaratDropDown;
      RelativeLayout rlKaratDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlKaratDropDown == null) {
        break missingId;
      }

      id = R.id.rlPieceDropDown;
      RelativeLayout rlPieceDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlPieceDropDown == null) {
        break missingId;
      }

      id = R.id.rlSizeDropDown;
      RelativeLayout rlSizeDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlSizeDropDown == null) {
        break missingId;
      }

      id = R.id.rlToneDropDown;
      RelativeLayout rlToneDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rlToneDropDown == null) {
        break missingId;
      }

      id = R.id.rvDiamondClarityDropDown;
      RelativeLayout rvDiamondClarityDropDown = ViewBindings.findChildViewById(rootView, id);
      if (rvDiamondClarityDropDown == null) {
        break missingId;
      }

      // The selected TextViews follow the same pattern. Because the declared type is TextView, a
      // subclass such as an EditText with this id would also bind.
      id = R.id.selectedCerti;
      TextView selectedCerti = ViewBindings.findChildViewById(rootView, id);
      if (selectedCerti == null) {
        break missingId;
      }

      id = R.id.selectedDiamond;
      TextView selectedDiamond = ViewBindings.findChildViewById(rootView, id);
      if (selectedDiamond == null) {
        break missingId;
      }

      id = R.id.selectedDiamondClarity;
      TextView selectedDiamondClarity = ViewBindings.findChildViewById(rootView, id);
      if (selectedDiamondClarity == null) {
        break missingId;
      }

      id = R.id.selectedDiamondColor;
      TextView selectedDiamondColor = ViewBindings.findChildViewById(rootView, id);
      if (selectedDiamondColor == null) {
        break missingId;
      }

      id = R.id.selectedGrossWt;
      TextView selectedGrossWt = ViewBindings.findChildViewById(rootView, id);
      if (selectedGrossWt == null) {
        break missingId;
      }

      id = R.id.selectedHallmark;
      TextView selectedHallmark = ViewBindings.findChildViewById(rootView, id);
      if (selectedHallmark == null) {
        break missingId;
      }

      id = R.id.selectedKarat;
      TextView selectedKarat = ViewBindings.findChildViewById(rootView, id);
      if (selectedKarat == null) {
        break missingId;
      }

      id = R.id.selectedPiece;
      TextView selectedPiece = ViewBindings.findChildViewById(rootView, id);
      if (selectedPiece == null) {
        break missingId;
      }

      id = R.id.selectedSize;
      TextView selectedSize = ViewBindings.findChildViewById(rootView, id);
      if (selectedSize == null) {
        break missingId;
      }

      id = R.id.selectedTone;
      TextView selectedTone = ViewBindings.findChildViewById(rootView, id);
      if (selectedTone == null) {
        break missingId;
      }

      // This lookup requires an EditText. A plain TextView with the selectedgrosswtedit id would
      // fail the cast, even though the earlier selectedGrossWt lookup accepts any TextView.
      id = R.id.selectedgrosswtedit;
      EditText selectedgrosswtedit = ViewBindings.findChildViewById(rootView, id);
      if (selectedgrosswtedit == null) {
        break missingId;
      }

      id = R.id.subProduct_btnCart;
      LinearLayout subProductBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (subProductBtnCart == null) {
        break missingId;
      }

      id = R.id.subProduct_btnUpdate;
      LinearLayout subProductBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (subProductBtnUpdate == null) {
        break missingId;
      }

      id = R.id.subProduct_btnWishList;
      LinearLayout subProductBtnWishList = ViewBindings.findChildViewById(rootView, id);
      if (subProductBtnWishList == null) {
        break missingId;
      }

      id = R.id.subProduct_btns;
      LinearLayout subProductBtns = ViewBindings.findChildViewById(rootView, id);
      if (subProductBtns == null) {
        break missingId;
      }

      // Declared TextView, so any TextView with subProduct_etQuantity binds here. The next step,
      // for subProduct_etremark, requires an EditText.
      id = R.id.subProduct_etQuantity;
      TextView subProductEtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (subProductEtQuantity == null) {
        break missingId;
      }

      id = R.id.subProduct_etremark;
      EditText subProductEtremark = ViewBindings.findChildViewById(rootView, id);
      if (subProductEtremark == null) {
        break missingId;
      }

      id = R.id.subProduct_img_dec;
      ImageView subProductImgDec = ViewBindings.findChildViewById(rootView, id);
      if (subProductImgDec == null) {
        break missingId;
      }

      id = R.id.subProduct_img_inc;
      ImageView subProductImgInc = ViewBindings.findChildViewById(rootView, id);
      if (subProductImgInc == null) {
        break missingId;
      }

      id = R.id.subProduct_quantity;
      LinearLayout subProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (subProductQuantity == null) {
        break missingId;
      }

      id = R.id.subProduct_remark;
      LinearLayout subProductRemark = ViewBindings.findChildViewById(rootView, id);
      if (subProductRemark == null) {
        break missingId;
      }

      id = R.id.subProduct_tvBtnCart;
      TextView subProductTvBtnCart = ViewBindings.findChildViewById(rootView, id);
      if (subProductTvBtnCart == null) {
        break missingId;
      }

      id = R.id.subProduct_tvBtnUpdate;
      TextView subProductTvBtnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (subProductTvBtnUpdate == null) {
        break missingId;
      }

      id = R.id.subProduct_tvBtnWishlist;
      TextView subProductTvBtnWishlist = ViewBindings.findChildViewById(rootView, id);
      if (subProductTvBtnWishlist == null) {
        break missingId;
      }

      // subproduct_Checkbox and the earlier llSubProductCheckBox are separate ids with separate
      // lookups. Either one being absent stops the bind at its own step.
      id = R.id.subproduct_Checkbox;
      LinearLayout subproductCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (subproductCheckbox == null) {
        break missingId;
      }

      id = R.id.taxdetails;
      LinearLayout taxdetails = ViewBindings.findChildViewById(rootView, id);
      if (taxdetails == null) {
        break missingId;
      }

      // The four total-amount ids are searched one at a time in this order: totalAmount,
      // totalAmount_above, then, further down, tvTotalAmount and tvTotalAmount_above. If several
      // are absent, the first of these is the one named in the exception.
      id = R.id.totalAmount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.totalAmount_above;
      TextView totalAmountAbove = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountAbove == null) {
        break missingId;
      }

      id = R.id.totalWeight;
      TextView totalWeight = ViewBindings.findChildViewById(rootView, id);
      if (totalWeight == null) {
        break missingId;
      }

      id = R.id.tv_avl_qty;
      TextView tvAvlQty = ViewBindings.findChildViewById(rootView, id);
      if (tvAvlQty == null) {
        break missingId;
      }

      id = R.id.tvCretiLabel;
      TextView tvCretiLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCretiLabel == null) {
        break missingId;
      }

      id = R.id.tvDiamondClarityLabel;
      TextView tvDiamondClarityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondClarityLabel == null) {
        break missingId;
      }

      id = R.id.tvDiamondColorLabel;
      TextView tvDiamondColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondColorLabel == null) {
        break missingId;
      }

      id = R.id.tvDiamondLabel;
      TextView tvDiamondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondLabel == null) {
        break missingId;
      }

      id = R.id.tvGrossLabel;
      TextView tvGrossLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossLabel == null) {
        break missingId;
      }

      id = R.id.tvHallmarkLabel;
      TextView tvHallmarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHallmarkLabel == null) {
        break missingId;
      }

      id = R.id.tvKaratLabel;
      TextView tvKaratLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvKaratLabel == null) {
        break missingId;
      }

      id = R.id.tvNotesDecs;
      TextView tvNotesDecs = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesDecs == null) {
        break missingId;
      }

      id = R.id.tvNotesLabel;
      TextView tvNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvPieceLabel;
      TextView tvPieceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPieceLabel == null) {
        break missingId;
      }

      id = R.id.tvSizeLabel;
      TextView tvSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeLabel == null) {
        break missingId;
      }

      id = R.id.tvToneLabel;
      TextView tvToneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToneLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount_above;
      TextView tvTotalAmountAbove = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountAbove == null) {
        break missingId;
      }

      id = R.id.tvTotalweight;
      TextView tvTotalweight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalweight == null) {
        break missingId;
      }

      id = R.id.tvquantity_name;
      TextView tvquantityName = ViewBindings.findChildViewById(rootView, id);
      if (tvquantityName == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return after it means every earlier step also
      // succeeded, because each failure leaves the block immediately.
      id = R.id.view_details_btn;
      Button viewDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsBtn == null) {
        break missingId;
      }

      // Reached only when no step broke out. The root is cast again for the rootView parameter,
      // and this cast cannot fail because the same cast already succeeded for clSubProduct.
      // Arguments are positional and must follow the constructor's parameter order exactly.
      return new FragmentProductDetailsBinding((CoordinatorLayout) rootView, bottomSheet1,
          clSubProduct, grossWtInfo, headerLabourdetails, headerMaterialdetails,
          headerProductdetails, headerTaxdetails, ivBtnCart, ivBtnUpdate, ivBtnWishlist,
          ivCertification, ivClarity, ivDcolor, ivDiamond, ivGross,
          ivHallmark, ivKarat, ivMaterialInfo, ivPiece, ivSize,
          ivTone, labourdetails, layoutDetils, layoutMain,
          lineGrandTotal, lineTotalWeight, llCerti, llCertiButton,
          llDiamond, llDiamondButtons, llDiamondClarity, llDiamondClarityButton,
          llDiamondColor, llDiamondColorButtons, llFullSelection, llGrossWt,
          llGrossWtButtons, llHallmark, llHallmarkButton, llKarat,
          llKaratButton, llLabour, llMaterial, llMaterialDetailHeader,
          llPiece, llPieceButtons, llProductDetailsShadow, llSelectionCatalogues,
          llShowVideo, llSize, llSizeButton, llSubProductCheckBox,
          llTax, llTone, llToneButton, llTotal,
          llTotalAbove, llTotalWeight, matdetails, prodetails,
          quantityRmkView, rlCertiDropDown, rlDiamondColorDropDown, rlDiamondDropDown,
          rlGrossWtDropdown, rlHallmarkDropDown, rlKaratDropDown, rlPieceDropDown,
          rlSizeDropDown, rlToneDropDown, rvDiamondClarityDropDown, selectedCerti,
          selectedDiamond, selectedDiamondClarity, selectedDiamondColor, selectedGrossWt,
          selectedHallmark, selectedKarat, selectedPiece, selectedSize,
          selectedTone, selectedgrosswtedit, subProductBtnCart, subProductBtnUpdate,
          subProductBtnWishList, subProductBtns, subProductEtQuantity, subProductEtremark,
          subProductImgDec, subProductImgInc, subProductQuantity, subProductRemark,
          subProductTvBtnCart, subProductTvBtnUpdate, subProductTvBtnWishlist,
          subproductCheckbox, taxdetails, totalAmount, totalAmountAbove,
          totalWeight, tvAvlQty, tvCretiLabel, tvDiamondClarityLabel,
          tvDiamondColorLabel, tvDiamondLabel, tvGrossLabel, tvHallmarkLabel,
          tvKaratLabel, tvNotesDecs, tvNotesLabel, tvPieceLabel,
          tvSizeLabel, tvToneLabel, tvTotalAmount, tvTotalAmountAbove,
          tvTotalweight, tvquantityName, viewDetailsBtn);
    }
    // Runs only after a break, so id holds the one lookup that failed. getResourceName turns it
    // into the full resource name in the form package:type/entry, ending for example in
    // id/ivBtnCart when that step broke.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with absent views and need no null check. The message is the fixed prefix joined
    // with the resource name, for example the prefix followed by the package name and
    // id/ivBtnCart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
