/*
 * Shows product images waiting for upload as thumbnail cards, each with a status badge whose text
 * and tint reflect the image's upload state. The owner supplies the list of upload helpers and an
 * optional listener. When a helper's state changes and its row is rebound, the badge is redrawn.
 * Tapping a card reports its position so the owner can act on that image.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.models.ProductImageUploadHelper;

import java.io.File;
import java.util.ArrayList;

public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ViewHolder> {
    private Activity act;
    private ArrayList<ProductImageUploadHelper> images;
    /**
     * May be null, in which case taps on cards are ignored.
     */
    private onImageCardClickedListener listener;

    public ImageUploadAdapter(Activity act, ArrayList<ProductImageUploadHelper> images, onImageCardClickedListener listener) {
        this.act = act;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_image_upload, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final ProductImageUploadHelper model = images.get(i);

        // An image id of -1 passes the path to Glide as a plain string, which Glide resolves as a
        // URL, URI or path. Any other id treats the path as a local file and wraps it in a File.
        if (model.getImage().getId() == -1) {
            // Both branches decode at 200 by 200 pixels, so thumbnails never load a full-size
            // bitmap into the card.
            GlideApp.with(act).load(model.getImage().getPath()).apply(new RequestOptions().override(200, 200)).into(viewHolder.ivImage);
        } else {
            GlideApp.with(act).load(new File(model.getImage().getPath())).apply(new RequestOptions().override(200, 200)).into(viewHolder.ivImage);
        }
        // Each of the four states sets both the text and the tint. A recycled holder bound to a
        // state that matches none of them keeps the badge from its last binding.
        if (model.getState() == ProductImageUploadHelper.IN_QUEUE) {

            viewHolder.tvStatusBadge.setText("In Queue");
            // SRC_IN keeps the shape of the badge background and replaces its color with the tint.
            // The queued and uploading states share this same dark tint and differ only in their
            // text.
            viewHolder.tvStatusBadge.getBackground().setColorFilter(Color.parseColor("#CC000000"), PorterDuff.Mode.SRC_IN);


        } else if (model.getState() == ProductImageUploadHelper.UPLOADING) {
            viewHolder.tvStatusBadge.setText("Uploading");
            viewHolder.tvStatusBadge.getBackground().setColorFilter(Color.parseColor("#CC000000"), PorterDuff.Mode.SRC_IN);


        } else if (model.getState() == ProductImageUploadHelper.UPLOADED) {
            viewHolder.tvStatusBadge.setText("Success");
            viewHolder.tvStatusBadge.getBackground().setColorFilter(Color.parseColor("#006B3F"), PorterDuff.Mode.SRC_IN);


        } else if (model.getState() == ProductImageUploadHelper.FAILED) {

            viewHolder.tvStatusBadge.setText("Retry");
            // Failed uploads get a red-toned badge reading Retry, which sets them apart from the
            // green success tint.
            viewHolder.tvStatusBadge.getBackground().setColorFilter(Color.parseColor("#E94B3C"), PorterDuff.Mode.SRC_IN);
        }


        viewHolder.cvHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Sends the position from bind time rather than the holder's current adapter
                    // position.
                    listener.onImageCardClicked(i);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cvHolder;
        private ImageView ivImage;
        private TextView tvStatusBadge;

        public ViewHolder(View itemView) {
            super(itemView);
            cvHolder = itemView.findViewById(R.id.cvHolder);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvStatusBadge = itemView.findViewById(R.id.tvStatusBadge);
        }
    }

    /**
     * Implemented by the owner to receive the index of the tapped card in the images list.
     */
    public interface onImageCardClickedListener {
        public void onImageCardClicked(int position);
    }
}
