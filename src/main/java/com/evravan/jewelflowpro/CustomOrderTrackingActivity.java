/*
 * Displays one custom order and lets the viewer act on it according to role. The order either
 * arrives as a parcelable extra and is shown at once, or arrives as an id that fetchOrder resolves
 * through parseOrder before showOrder renders it. isKarigar is computed once from the user type
 * and a settings value. It selects which status is named, which action buttons appear and the
 * is_karigar parameter of every request. Every status change, whether sent from here or finished
 * in KamCompleteOrder, ends by fetching the order again, so the screen redraws from the server's
 * copy.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.databinding.ActivityCustomOrderTrackingBinding;
import com.evravan.jewelflowpro.databinding.KamOrderDetailItemBinding;
import com.evravan.jewelflowpro.databinding.KamOrderStatusItemBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.KamOrderDetail;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracks one custom order: its details, photos and status history. The order comes as the
 * "order" extra from the order list, or, with mode "GET_DATA", only its "order_id" comes (from a
 * push) and the order is fetched. A karigar accepts, declines and completes the order here; the
 * client cancels it while it is new, repeats it and shares it.
 */
public class CustomOrderTrackingActivity extends AppCompatActivity {

    /**
     * Request code that onActivityResult matches against the KamCompleteOrder result. Any int
     * unique within this activity would work.
     */
    private static final int REQUEST_COMPLETE_ORDER = 4411;

    private ActivityCustomOrderTrackingBinding binding;
    private NetworkCommunication net;
    /**
     * Stays null until the extra is read or fetchOrder succeeds. The click handlers read it, so
     * they rely on it having been set first.
     */
    private KamOrderDetail order;
    /**
     * fetchOrder sends this id. It is set from the extra, from the pushed id, or again from order
     * before each refetch.
     */
    private String orderId = "";
    /**
     * True when the user type equals, ignoring case, the role id that settings name for karigars.
     */
    private boolean isKarigar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityCustomOrderTrackingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        new JfToolbar().setUp(this, null, SingletonClass.getinstance().settings.get("kam_module_title"));
        net = new NetworkCommunication(this);
        // Computed once here. A change of user type while the screen is open is not picked up.
        isKarigar = SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"));

        binding.nsvOrderTracking.setBackgroundColor(JfColors.get("kam_bg_color"));
        binding.cardStatus.setCardBackgroundColor(JfColors.get("kam_cell_bg_color"));
        binding.layoutDetail.setBackgroundColor(JfColors.get("kam_cell_bg_color"));
        binding.tvStatusTitle.setTextColor(JfColors.get("kam_cell_title_fg_color"));
        // Accept, Complete and Repeat take the primary colours; Decline, Cancel and Share take the
        // secondary ones.
        styleButton(binding.btnAccept, true);
        styleButton(binding.btnComplete, true);
        styleButton(binding.btnRepeatOrder, true);
        styleButton(binding.btnDecline, false);
        styleButton(binding.btnCancel, false);
        styleButton(binding.btnShare, false);
        binding.ibShareImage.setColorFilter(JfColors.get("kam_cell_title_fg_color"), PorterDuff.Mode.SRC_IN);

        binding.rvPhotoList.setHasFixedSize(true);
        // Photos scroll sideways in one row.
        binding.rvPhotoList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        binding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting asks for no reason, so an empty reason is sent.
                changeOrderStatus("accept", "");
            }
        });
        binding.btnDecline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askReasonAndChange("decline", "Decline Order");
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askReasonAndChange("cancel", "Cancel Order");
            }
        });
        binding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomOrderTrackingActivity.this, KamCompleteOrder.class);
                intent.putExtra("order", order);
                // The outcome comes back through onActivityResult under REQUEST_COMPLETE_ORDER.
                startActivityForResult(intent, REQUEST_COMPLETE_ORDER);
            }
        });
        binding.btnRepeatOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomOrderTrackingActivity.this, CustomOrder.class);
                intent.putExtra("mode", "REPEAT_ORDER");
                // Only the order id and the category id go to CustomOrder, in REPEAT_ORDER mode,
                // not the whole order.
                intent.putExtra("kam_order_id", order.getId());
                intent.putExtra("kam_cat_id", order.getCat_id());
                startActivity(intent);
            }
        });
        binding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is built partly from values already on screen, so it matches what
                // showOrder displayed.
                Common.init().shareText(CustomOrderTrackingActivity.this, getShareText());
            }
        });
        binding.ibShareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photos are shared as links together with the order text.
                StringBuilder text = new StringBuilder(getShareText());
                // Each image name is turned into a full URL by getImageUrl and added on its own
                // line after the order text.
                for (String image : order.images) {
                    text.append("\n").append(getImageUrl(image));
                }
                Common.init().shareText(CustomOrderTrackingActivity.this, text.toString());
            }
        });

        // The parcelable extra takes precedence over GET_DATA. When neither is present nothing
        // loads and the views stay as inflated.
        if (getIntent() != null && getIntent().hasExtra("order")) {
            order = getIntent().getParcelableExtra("order");
            orderId = order.getId();
            showOrder();
        } else if (getIntent() != null && "GET_DATA".equalsIgnoreCase(getIntent().getStringExtra("mode"))) {
            orderId = getIntent().getStringExtra("order_id");
            // The content stays hidden until showOrder makes it visible. If the fetch fails or
            // returns an error, it remains hidden.
            binding.nsvOrderTracking.setVisibility(View.GONE);
            fetchOrder();
        }
    }

    /**
     * Applies the primary or the secondary colour pair. SRC_IN tints the background drawable but
     * keeps its shape.
     */
    private void styleButton(Button button, boolean primary) {
        if (primary) {
            button.setTextColor(JfColors.get("btn_primary_foreground_color"));
            button.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        } else {
            button.setTextColor(JfColors.get("btn_secondary_foreground_color"));
            button.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Loads the order by id, with the same fields the order list gets for each order.
     */
    private void fetchOrder() {
        // Sends the company code, the order id, the user id and the role flag. The role flag lets
        // the reply carry the statuses that apply to this viewer.
        String url = net.Server + net.Folder + "Kam/kam_order_detail";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("kam_order_id", orderId);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("is_karigar", isKarigar ? "yes" : "no");
        JfServer.request(this, url, params, "Custom order tracking", "Kam/kam_order_detail", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // An "error" key in the reply wins over any order fields. Its text is toasted
                    // and the screen is left as it was.
                    if (object.has("error")) {
                        JfToast.makeText(CustomOrderTrackingActivity.this, object.getString("error"), Toast.LENGTH_LONG);
                        return;
                    }
                    // If "id" or "order_no" is missing, parseOrder throws a JSONException, which
                    // ends in the generic toast.
                    order = parseOrder(object);
                    showOrder();
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(CustomOrderTrackingActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(CustomOrderTrackingActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Builds an order from the reply. Only "id" and "order_no" are required, through getString.
     * Other fields fall back to an empty string, except the two weight variation percentages,
     * which fall back to "0". Missing arrays are skipped.
     */
    private KamOrderDetail parseOrder(JSONObject json) throws JSONException {
        KamOrderDetail detail = new KamOrderDetail();
        detail.setId(json.getString("id"));
        detail.setOrder_no_prefix(json.optString("order_no_prefix"));
        detail.setOrder_no(json.getString("order_no"));
        detail.setOrder_no_suffix(json.optString("order_no_suffix"));
        detail.setCat_id(json.optString("cat_id"));
        detail.setCat_name(json.optString("cat_name"));
        detail.setOrder_date(json.optString("order_date"));
        detail.setClient_due_date(json.optString("client_due_date"));
        detail.setKarigar_due_date(json.optString("karigar_due_date"));
        detail.setClient_master_id(json.optString("client_master_id"));
        detail.setOrder_status_id(json.optString("order_status_id"));
        detail.setKarigar_status_id(json.optString("karigar_status_id"));
        detail.setReference_no(json.optString("reference_no"));
        detail.setQuantity(json.optString("quantity"));
        detail.setUnit_of_measurement(json.optString("unit_of_measurement"));
        detail.setFrom_wt(json.optString("from_wt"));
        detail.setTo_wt(json.optString("to_wt"));
        detail.setDevice_type(json.optString("device_type"));
        detail.setIs_in_Order_Default_status(json.optString("is_in_Order_Default_status"));
        detail.setIs_in_karigar_Default_status(json.optString("is_in_karigar_Default_status"));
        detail.setOrder_status_name(json.optString("order_status_name"));
        detail.setKarigar_status_name(json.optString("karigar_status_name"));
        detail.setShow_share_button(json.optString("show_share_button"));
        detail.setShow_default_order(json.optString("show_default_order"));
        detail.setWt_variation_percent_lower(json.optString("wt_variation_percent_lower", "0"));
        detail.setWt_variation_percent_upper(json.optString("wt_variation_percent_upper", "0"));
        JSONArray images = json.optJSONArray("images");
        // The null check sits in the loop condition, so a missing array skips the loop instead of
        // throwing.
        for (int i = 0; images != null && i < images.length(); i++) {
            detail.images.add(images.getString(i));
        }
        JSONArray values = json.optJSONArray("selected_value");
        for (int i = 0; values != null && i < values.length(); i++) {
            // getJSONObject throws when an entry is not an object, and that fails the whole parse.
            JSONObject value = values.getJSONObject(i);
            KamOrderDetail.selectedValues selectedValue = new KamOrderDetail.selectedValues();
            selectedValue.setField_id(value.optString("field_id"));
            selectedValue.setField_name(value.optString("field_name"));
            selectedValue.setField_value(value.optString("field_value"));
            selectedValue.setShort_code(value.optString("short_code"));
            detail.selectedValuesList.add(selectedValue);
        }
        JSONArray logs = json.optJSONArray("status_log");
        for (int i = 0; logs != null && i < logs.length(); i++) {
            JSONObject log = logs.getJSONObject(i);
            KamOrderDetail.statusLog statusLog = new KamOrderDetail.statusLog();
            statusLog.setCreated_date(log.optString("created_date"));
            statusLog.setOrder_status(log.optString("order_status"));
            statusLog.setStatus_id(log.optString("status_id"));
            statusLog.setType(log.optString("type"));
            detail.logList.add(statusLog);
        }
        return detail;
    }

    /**
     * Renders every part of the order and picks the buttons. It is called again after each
     * refetch, so every dynamic container is cleared before it is refilled.
     */
    private void showOrder() {
        binding.nsvOrderTracking.setVisibility(View.VISIBLE);
        binding.tvOrderLabel.setText("Order No");
        // The parts are joined with no separator; for example "CO", "15" and "/A" give "CO15/A".
        binding.tvOrderValue.setText(order.getOrder_no_prefix() + order.getOrder_no() + order.getOrder_no_suffix());
        binding.tvOrderDateLabel.setText("Order Date");
        // Dates come from the server as dd-MM-yyyy and are shown as dd-MMM-yyyy, with the month as
        // a short name.
        binding.tvOrderDateValue.setText(Common.init().getFormattedDate("dd-MM-yyyy", "dd-MMM-yyyy", order.getOrder_date()));
        showRow(binding.llClientDueDate, binding.tvClientDueDateLabel, "Client Due Date", binding.tvClientDueDateValue,
                Common.init().getFormattedDate("dd-MM-yyyy", "dd-MMM-yyyy", order.getClient_due_date()));
        showRow(binding.llKarigarDueDate, binding.tvKarigarDueDateLabel, "Karigar Due Date", binding.tvKarigarDueDateValue,
                Common.init().getFormattedDate("dd-MM-yyyy", "dd-MMM-yyyy", order.getKarigar_due_date()));
        showRow(binding.llRefNo, binding.tvReferenceNoLabel, "Reference No", binding.tvReferenceNoValue, order.getReference_no());
        // Quantity "2" with unit "pcs" gives "2 pcs". When both are empty the text is a single
        // space, which trims to empty, so the row is hidden.
        showRow(binding.llQty, binding.tvQtyLabel, "Quantity", binding.tvQtyValue, order.getQuantity() + " " + order.getUnit_of_measurement());
        // The weight reads as a range only when the company takes weights as a range, like the
        // order list does.
        String weight = order.getFrom_wt() + " Gms";
        if ("range".equalsIgnoreCase(SingletonClass.getinstance().settings.get("kam_weight_field_type"))) {
            weight = order.getFrom_wt() + " to " + order.getTo_wt() + " Gms";
        }
        showRow(binding.llWeight, binding.tvWeightLabel, "Weight", binding.tvWeightValue, weight);

        // Category and the values of the order's other fields, one row each.
        binding.llOtherDetail.removeAllViews();
        if (order.getCat_name() != null && !order.getCat_name().isEmpty()) {
            addDetailRow("Category", order.getCat_name());
        }
        for (KamOrderDetail.selectedValues value : order.selectedValuesList) {
            // Fields with a null or empty value get no row.
            if (value.getField_value() != null && !value.getField_value().isEmpty()) {
                addDetailRow(value.getField_name(), value.getField_value());
            }
        }

        // The photo row and the share-images button are hidden when the order has no photos.
        binding.rvPhotoList.setVisibility(order.images.size() > 0 ? View.VISIBLE : View.GONE);
        binding.ibShareImage.setVisibility(order.images.size() > 0 ? View.VISIBLE : View.GONE);
        binding.rvPhotoList.setAdapter(new PhotoAdapter(order.images));

        // The status the viewer deals with is named on top, its history below, newest last as
        // the server sends it.
        binding.tvStatusTitle.setText("Status: " + (isKarigar ? order.getKarigar_status_name() : order.getOrder_status_name()));
        // Cleared first for the same reason as the detail rows.
        binding.llOrderStatus.removeAllViews();
        for (KamOrderDetail.statusLog log : order.logList) {
            KamOrderStatusItemBinding item = KamOrderStatusItemBinding.inflate(getLayoutInflater(), binding.llOrderStatus, false);
            item.tvStatusName.setText(log.getOrder_status());
            item.tvStatusName.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            item.tvStatusDate.setText(log.getCreated_date());
            item.tvStatusDate.setTextColor(JfColors.get("kam_cell_subtitle_fg_color"));
            item.ivMark.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_IN);
            binding.llOrderStatus.addView(item.getRoot());
        }
        // The title always starts with "Status: ", so its length is never zero and this shows the
        // card whenever showOrder runs.
        binding.cardStatus.setVisibility(order.logList.size() > 0 || binding.tvStatusTitle.length() > 0 ? View.VISIBLE : View.GONE);

        // A karigar accepts or declines a new order and completes an accepted one; the client
        // cancels an order while it is new, and repeats or shares it at any time.
        boolean karigarNew = "1".equals(order.getIs_in_karigar_Default_status());
        binding.llKarigarActionBtn.setVisibility(isKarigar && karigarNew ? View.VISIBLE : View.GONE);
        binding.btnComplete.setVisibility(isKarigar && !karigarNew ? View.VISIBLE : View.GONE);
        binding.btnCancel.setVisibility(!isKarigar && "1".equals(order.getIs_in_Order_Default_status()) ? View.VISIBLE : View.GONE);
        // Repeat is offered to every viewer who is not a karigar, whatever the status.
        binding.btnRepeatOrder.setVisibility(isKarigar ? View.GONE : View.VISIBLE);
        binding.btnShare.setVisibility("1".equals(order.getShow_share_button()) ? View.VISIBLE : View.GONE);
    }

    /**
     * The label and both colours are always set. When the value is null or blank, the row is
     * hidden and the value view's text is left unchanged.
     */
    private void showRow(View row, TextView label, String labelText, TextView value, String valueText) {
        label.setText(labelText);
        label.setTextColor(JfColors.get("kam_cell_subtitle_fg_color"));
        value.setTextColor(JfColors.get("kam_cell_title_fg_color"));
        if (valueText == null || valueText.trim().isEmpty()) {
            row.setVisibility(View.GONE);
        } else {
            value.setText(valueText);
            row.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates one label/value row into llOtherDetail, which showOrder cleared beforehand.
     */
    private void addDetailRow(String label, String value) {
        KamOrderDetailItemBinding item = KamOrderDetailItemBinding.inflate(getLayoutInflater(), binding.llOtherDetail, false);
        item.tvLabel.setText(label);
        item.tvLabel.setTextColor(JfColors.get("kam_cell_subtitle_fg_color"));
        item.tvValue.setText(value);
        item.tvValue.setTextColor(JfColors.get("kam_cell_title_fg_color"));
        binding.llOtherDetail.addView(item.getRoot());
    }

    /**
     * Order number, date, quantity and weight are read from the TextViews, so showOrder must have
     * run first. Category, field values and status come from order. Each entry is a "Label :
     * value" line, for example "Quantity : 2 pcs".
     */
    private String getShareText() {
        StringBuilder text = new StringBuilder();
        text.append("Order No : ").append(binding.tvOrderValue.getText());
        text.append("\nOrder Date : ").append(binding.tvOrderDateValue.getText());
        if (order.getCat_name() != null && !order.getCat_name().isEmpty()) {
            text.append("\nCategory : ").append(order.getCat_name());
        }
        text.append("\nQuantity : ").append(binding.tvQtyValue.getText());
        text.append("\nWeight : ").append(binding.tvWeightValue.getText());
        for (KamOrderDetail.selectedValues value : order.selectedValuesList) {
            if (value.getField_value() != null && !value.getField_value().isEmpty()) {
                text.append("\n").append(value.getField_name()).append(" : ").append(value.getField_value());
            }
        }
        // The status named is chosen by role, as in the status card's title.
        text.append("\nStatus : ").append(isKarigar ? order.getKarigar_status_name() : order.getOrder_status_name());
        return text.toString();
    }

    /**
     * Order photos sit in the bucket's kam_order_images folder, as in the order list.
     */
    private String getImageUrl(String imageName) {
        // The bucket name comes from SingletonClass, and the image name is appended as given.
        return "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/uploads/kam_order_images/" + imageName;
    }

    /**
     * Asks for a reason, which may not be empty, before a decline or a cancel is sent.
     */
    private void askReasonAndChange(final String action, String title) {
        JfAlerts.with(this)
                .setTitle(true, title)
                .setMessage(true, "Please enter the reason")
                .setEdittext(true, "Reason", "")
                .setPrimaryButton(true, "Submit")
                .setSecondaryButton(true, "Close")
                .setCancelable(false)
                .setAlertType(JfAlerts.INPUT)
                .setOnButtonClickForValueListener(new JfAlerts.OnButtonClickForValueListener() {
                    @Override
                    public void onPrimaryButtonClick(String value) {
                        if (value.trim().isEmpty()) {
                            JfToast.makeText(CustomOrderTrackingActivity.this, "Reason can not be blank", Toast.LENGTH_SHORT);
                        } else {
                            changeOrderStatus(action, value.trim());
                        }
                    }

                    @Override
                    public void onSecondaryButtonClick(String value) {

                    }
                })
                .show();
    }

    /**
     * Sends accept, decline or cancel for this order. On success the order list is asked to
     * reload and the order is loaded again with its new status.
     */
    private void changeOrderStatus(String action, String reason) {
        String url = net.Server + net.Folder + "Kam/change_order_status";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());
        params.put("kam_order_id", order.getId());
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("is_karigar", isKarigar ? "yes" : "no");
        params.put("action", action);
        params.put("reason", reason);
        JfServer.request(this, url, params, "Custom order tracking", "Kam/change_order_status", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("ack").equals("1")) {
                        JfToast.makeText(CustomOrderTrackingActivity.this, object.optString("msg"), Toast.LENGTH_SHORT);
                        // Marks the order list as needing a reload.
                        SingletonClass.getinstance().reload_kam_order_list = true;
                        // fetchOrder sends orderId rather than reading order, so the id is copied
                        // first.
                        orderId = order.getId();
                        fetchOrder();
                    } else {
                        JfToast.makeText(CustomOrderTrackingActivity.this, object.optString("error", "Something went wrong"), Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(CustomOrderTrackingActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(CustomOrderTrackingActivity.this, "Something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed order is shown again with the status the completion gave it.
        if (requestCode == REQUEST_COMPLETE_ORDER && resultCode == RESULT_OK && data != null && data.getBooleanExtra("action", false)) {
            orderId = order.getId();
            fetchOrder();
        }
    }

    /**
     * The order's photos in a row; a tap opens them full screen at that photo.
     */
    class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
        /**
         * This is the order's own image list, held by reference, not a copy.
         */
        private final ArrayList<String> images;

        PhotoAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Reuses the custom_own_desgins layout; ViewHolder hides its delete icon.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_own_desgins, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            // The photo is loaded by URL, with default_img shown while it loads and when loading
            // fails.
            GlideApp.with(CustomOrderTrackingActivity.this).load(getImageUrl(images.get(position)))
                    .apply(new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img))
                    .into(holder.ivImage);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(CustomOrderTrackingActivity.this, ZoomImage.class);
                    // The whole list goes to ZoomImage with the tapped position. The position is
                    // read at click time, so it reflects where the holder is then.
                    intent.putExtra("img_names", images);
                    intent.putExtra("mode", "kam");
                    intent.putExtra("position_vp", holder.getBindingAdapterPosition());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivImage;

            ViewHolder(View view) {
                super(view);
                ivImage = view.findViewById(R.id.ivImage);
                // Photos here are only viewed, so the layout's delete icon is hidden.
                view.findViewById(R.id.ivImageDelete).setVisibility(View.GONE);
            }
        }
    }
}
