/*
 * Shows company news items as cards with an optional title, date, message and an image or video
 * thumbnail. The context is stored in onCreateViewHolder before the holder is built, because the
 * holder's constructor uses it to size the media views from the screen width. onBindViewHolder
 * hands off to the holder's bind, which looks its item up by the holder's own binding position.
 * Taps on the play icon pass that item to the listener.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnCompanyUpdateClickListener;
import com.evravan.jewelflowpro.models.CompanyUpdateHelper;

import java.util.ArrayList;

public class CompanyUpdatesAdapter extends RecyclerView.Adapter<CompanyUpdatesAdapter.ViewMaker> {
    private ArrayList<CompanyUpdateHelper> updateList;
    /**
     * Assigned in onCreateViewHolder and then used by every holder constructor and Glide load; it
     * is null until the first holder is created.
     */
    private Context ctx;
    private OnCompanyUpdateClickListener listener;

    public CompanyUpdatesAdapter(ArrayList<CompanyUpdateHelper> updateList, OnCompanyUpdateClickListener listener) {
        this.updateList = updateList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_update_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return updateList.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {
        ImageView iv_img, iv_play;
        TextView tv_title, tv_date, tv_message;

        public ViewMaker(@NonNull View itemView) {
            super(itemView);

            iv_img = itemView.findViewById(R.id.iv_img);
            iv_play = itemView.findViewById(R.id.iv_play);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_message = itemView.findViewById(R.id.tv_message);
            // Media height is the screen width in pixels minus the value getPixelsInDP gives for
            // 16, so images fill roughly a square across the card.
            int width = ctx.getResources().getDisplayMetrics().widthPixels;
            final int newHeight = width - Common.init().getPixelsInDP(ctx, 16);

            // The width is MATCH_PARENT; only the height is fixed from the screen.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, newHeight);

            // One params object serves both views, so the play overlay covers exactly the image
            // area.
            iv_play.setLayoutParams(params);
            iv_img.setLayoutParams(params);

            // Only the play icon takes taps, and bind shows it only for video items.
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item is read at tap time from getBindingAdapterPosition, so the listener
                    // gets the row's current item.
                    if (listener != null)
                    listener.onCompanyUpdateClicked(updateList.get(getBindingAdapterPosition()));
                }
            });
        }

        void bind() {
            CompanyUpdateHelper helper = updateList.get(getBindingAdapterPosition());
            // Each text field is hidden when empty and shown again otherwise; a recycled holder
            // may have hidden it for an earlier item. isEmpty is called on each value, so none may
            // be null.
            if (helper.getTitle().isEmpty()) {
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(helper.getTitle());
            }

            if (helper.getNews_date().isEmpty()) {
                tv_date.setVisibility(View.GONE);
            } else {
                tv_date.setVisibility(View.VISIBLE);
                tv_date.setText(helper.getNews_date());
            }

            if (helper.getDescription().isEmpty()) {
                tv_message.setVisibility(View.GONE);
            } else {
                tv_message.setVisibility(View.VISIBLE);
                tv_message.setText(helper.getDescription());
            }

            // Media type "0" means no media, "1" an image, "2" a video; any other value leaves
            // both views as the recycled row had them.
            if (helper.getMedia_type().equalsIgnoreCase("0")) { //None
                iv_img.setVisibility(View.GONE);
                iv_play.setVisibility(View.GONE);
            } else if (helper.getMedia_type().equalsIgnoreCase("1")) { //Image
                iv_img.setVisibility(View.VISIBLE);
                iv_play.setVisibility(View.GONE);
                // The URL is the "cdn" setting joined directly to the image name, with no
                // separator added in between.
                GlideApp.with(ctx)
                        .load(SingletonClass.getinstance().settings.get("cdn") + helper.getImage_name())
                        .into(iv_img);
            } else if (helper.getMedia_type().equalsIgnoreCase("2")) { //Video
                // Video items show the image name's thumbnail with the play icon on top; the icon
                // is the tap target.
                iv_play.setVisibility(View.VISIBLE);
                iv_img.setVisibility(View.VISIBLE);
                GlideApp.with(ctx)
                        .load(SingletonClass.getinstance().settings.get("cdn") + helper.getImage_name())
                        .into(iv_img);
            }
        }
    }
}
