/*
 * Lists custom orders as cards showing the first photo, a count of extra photos, the order number,
 * date, a detail line and a status. The holder constructor finds the views, applies JfColors
 * colours and wires two tap targets, the photo and the details area. Each tap passes the item at
 * the holder's current position to the listener. bind fills the card from that same item. It reads
 * shared values from SingletonClass: the bucket name for photo URLs, the "kam_weight_field_type"
 * setting for the weight text, and the user type and karigar role id for choosing which status to
 * show.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCustomOrderListItemClickListener;
import com.evravan.jewelflowpro.models.KamOrderDetail;

import java.util.ArrayList;

public class CustomOrderAdapter extends RecyclerView.Adapter<CustomOrderAdapter.ViewHolder> {
    private ArrayList<KamOrderDetail> orderList;
    private Context ctx;
    private OnCustomOrderListItemClickListener listener;
    /**
     * The stored context is the one Glide uses to load photos in bind.
     */
    public CustomOrderAdapter(Context ctx, ArrayList<KamOrderDetail> orderList, OnCustomOrderListItemClickListener listener) {
        this.listener = listener;
        this.orderList = orderList;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_order_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus, tv_image_count, order_no, tvDate, tv_details;
        ImageView iv_order_images;
        LinearLayout llDetails;
        LinearLayout layout;
        RelativeLayout img_layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvStatus = itemView.findViewById(R.id.tvStatus);
            tv_image_count = itemView.findViewById(R.id.tv_image_count);
            iv_order_images = itemView.findViewById(R.id.iv_order_images);
            img_layout = itemView.findViewById(R.id.img_layout);
            layout = itemView.findViewById(R.id.layout);


            // Both the card and the photo area get the same cell background colour.
            layout.setBackgroundColor(JfColors.get("kam_cell_bg_color"));
            img_layout.setBackgroundColor(JfColors.get("kam_cell_bg_color"));

            // Photo taps and detail taps go to separate listener methods. Each looks up the item
            // at tap time, so the current row is used even after the list moves.
            iv_order_images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null)
                        listener.onCustomOrderListItemPhotoClicked(orderList.get(getBindingAdapterPosition()));
                }
            });

            llDetails = itemView.findViewById(R.id.llDetails);
            llDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCustomOrderListItemClicked(orderList.get(getBindingAdapterPosition()));
                    }
                }
            });

            order_no = itemView.findViewById(R.id.order_no);
            tvDate = itemView.findViewById(R.id.tvDate);
            tv_details = itemView.findViewById(R.id.tv_details);


            tv_image_count.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            tv_details.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            order_no.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            tvStatus.setTextColor(JfColors.get("kam_cell_title_fg_color"));
            tvDate.setTextColor(JfColors.get("kam_cell_subtitle_fg_color"));


        }

        void bind() {
            KamOrderDetail detail = orderList.get(getBindingAdapterPosition());
            // Only the first image is loaded. default_img shows while it loads or if loading
            // fails. With no images the default is set directly, so a recycled card never keeps
            // another order's photo.
            int size = detail.images.size();
            if (size > 0) {
                String cdn = "https://s3-ap-southeast-1.amazonaws.com/";
                // Photo URL is a fixed storage host, then the bucket name and "/", then
                // "uploads/kam_order_images/", then the file name.
                String bucket = SingletonClass.getinstance().BUCKET_NAME +"/";
                String URL_PATH = cdn+ bucket + "uploads/kam_order_images/";
                Logger.d("UPLOADED_IMAGES",  URL_PATH + detail.images.get(0));
                GlideApp.with(ctx).load(URL_PATH + detail.images.get(0))
                        .apply(new RequestOptions().placeholder(R.drawable.default_img).error(R.drawable.default_img))
                        .into(iv_order_images);
            } else {
                iv_order_images.setImageResource(R.drawable.default_img);
            }

            // The badge counts photos beyond the first: 3 images show "+2", and 0 or 1 image hides
            // it.
            int imageExtra = detail.images.size() - 1;
            if (imageExtra > 0) {
                tv_image_count.setText("+" + imageExtra);
                tv_image_count.setVisibility(View.VISIBLE);
            } else {
                tv_image_count.setVisibility(View.GONE);
            }
            // The badge colours are swapped here, overriding the constructor's text colour: the
            // text uses the cell background colour over a background tinted with the title colour.
            tv_image_count.setTextColor(JfColors.get("kam_cell_bg_color"));
            tv_image_count.getBackground().setColorFilter(JfColors.get("kam_cell_title_fg_color"), PorterDuff.Mode.SRC_IN);

            order_no.setText("ORDER NO: " + detail.getOrder_no());

            // Reformats the order date from a numeric month (dd-MM-yyyy) to an abbreviated month
            // name (dd-MMM-yyyy).
            String formattedDate = Common.init().getFormattedDate("dd-MM-yyyy", "dd-MMM-yyyy", detail.getOrder_date());
            tvDate.setText("Date: " + formattedDate);

            String details;
            details = "Quantity: " + detail.getQuantity() + " " + detail.getUnit_of_measurement();
            // If the setting is "range" (any case), the weight shows from and to, else only from.
            // E.g. quantity 2 Pcs, weights 10 and 12 give "Quantity: 2 Pcs | Weight: 10 to 12 Gms
            // | ". The trailing " | " is where the custom fields below are appended. The setting
            // must be present, since equalsIgnoreCase is called on it.
            String isRange = SingletonClass.getinstance().settings.get("kam_weight_field_type");
            if (isRange.equalsIgnoreCase("range")) {
                details = details + " | Weight: " + detail.getFrom_wt() + " to " + detail.getTo_wt() + " Gms | ";
            } else {
                details = details + " | Weight: " + detail.getFrom_wt() + " Gms | ";
            }

            // Fields with an empty value are skipped. The field at index 0 follows the weight's
            // trailing separator directly, and later fields add their own " | ". E.g. Size=7 and
            // Purity=22K give "... Gms | Size : 7 | Purity : 22K".
            for (int j = 0; j < detail.selectedValuesList.size(); j++) {
                KamOrderDetail.selectedValues values = detail.selectedValuesList.get(j);
                if (!values.getField_value().isEmpty()) {
                    if (j > 0) {
                        details += " | " + values.getField_name() + " : " + values.getField_value();
                    } else {
                        details += values.getField_name() + " : " + values.getField_value();
                    }
                }
            }
            tv_details.setText(details);

            // A user whose type matches the karigar role id from settings (ignoring case) sees the
            // karigar status; everyone else sees the order status.
            if (SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))) {
                tvStatus.setText("Status: " + detail.getKarigar_status_name());
            } else {
                tvStatus.setText("Status: " + detail.getOrder_status_name());
            }
        }
    }
}
