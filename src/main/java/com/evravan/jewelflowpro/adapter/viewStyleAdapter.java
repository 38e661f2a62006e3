/*
 * Shows view-style thumbnails, each from a ViewStyleHelper that holds an image resource and a
 * comma-separated list of image-type codes. currentImageType holds the selected code, and each row
 * whose list contains it gets a highlight-coloured border, while the others get grey. A tap
 * updates the selection according to orientation, redraws every row so the borders move, then
 * reports the new selection to the listener. Thumbnail size is set by orientation when a holder is
 * created.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.interfaces.OnViewStyleSelectListener;
import com.evravan.jewelflowpro.models.ViewStyleHelper;

import java.util.ArrayList;

public class viewStyleAdapter extends RecyclerView.Adapter<viewStyleAdapter.ViewMaker> {
    private Activity act;
    private int highLightColor;
    private OnViewStyleSelectListener listener;

    private ArrayList<ViewStyleHelper> imgList;
    /**
     * Changed by clicks inside the adapter, so after the first tap it can differ from the value
     * given to the constructor.
     */
    private String currentImageType;

    public viewStyleAdapter(Activity act, String currentImageType, int highLightColor, ArrayList<ViewStyleHelper> imgList, OnViewStyleSelectListener listener) {
        this.act = act;
        this.imgList = imgList;
        this.highLightColor = highLightColor;
        this.listener = listener;
        this.currentImageType=currentImageType;
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.matrix_view_style_item, parent, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {
        ImageView iv_type;
        TextView tv_name;
        LinearLayout ll_holder;

        public ViewMaker(@NonNull View itemView) {
            super(itemView);
            iv_type = itemView.findViewById(R.id.iv_type);
            LinearLayout.LayoutParams param;
            // Landscape thumbnails are 150×75 dp, and portrait ones are 100×100 dp. The size is
            // fixed when the holder is created, so existing rows keep it.
            if (Common.init().isLandScapeMode(act)){
                param = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(act, 150), Common.init().getPixelsInDP(act, 75));
            }else{
                param = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(act, 100), Common.init().getPixelsInDP(act, 100));
            }
            iv_type.setLayoutParams(param);
            ll_holder = itemView.findViewById(R.id.ll_holder);
            ll_holder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Common.init().isLandScapeMode(act)) {
                        // In landscape the whole code string is stored, e.g. "0,1". hasImageType
                        // then wraps it as ",0,1," and matches rows whose list contains that run
                        // of codes.
                        currentImageType = imgList.get(getBindingAdapterPosition()).getImageType();
                    } else {
                        // In portrait, a grouped style selects its first type
                        if (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("0,1"))
                               currentImageType = "0";
                        else if  (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("2,6")){
                                currentImageType = "2";
                        }else if (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("3,4,5"))  {
                                    currentImageType = "3";

                        }else if  (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("8")) {
                                    // A type not listed in these branches leaves currentImageType
                                    // unchanged, but the rows are still redrawn and the listener
                                    // is still called with the previous value.
                                    currentImageType = "8";
                        } else  if  (imgList.get(getBindingAdapterPosition()).getImageType().equalsIgnoreCase("9"))
                                    currentImageType = "9";

                    }
                    // Both the old and new selection change their border, so every row is rebound
                    // rather than just the tapped one.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onViewStyleSelected(currentImageType);
                    }
                }
            });
            tv_name = itemView.findViewById(R.id.tv_name);
        }

        void bind() {
            // bind takes no arguments and finds its item through the holder's binding position.
            iv_type.setBackgroundResource(imgList.get(getBindingAdapterPosition()).getImage());

            boolean hasImgType = hasImageType(imgList.get(getBindingAdapterPosition()), currentImageType);

            if (hasImgType) {
                // The highlight stroke uses the colour passed to the constructor, and unselected
                // rows use the grey_15 colour resource.
                ll_holder.setBackground(make_full_border(highLightColor));
            } else
                ll_holder.setBackground(make_full_border(act.getResources().getColor(R.color.grey_15)));

            // The label gets a 1-based number, e.g. "View Layout 1" for the first row. It is then
            // hidden with GONE, so it takes no layout space.
            tv_name.setText("View Layout " + (getBindingAdapterPosition() + 1));

            tv_name.setVisibility(View.GONE);
        }

        /**
         * A new drawable is built on every bind: a white fill, a 2 dp stroke in the given colour,
         * and 4 dp rounded corners.
         */
        private Drawable make_full_border(int stroke_color) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setStroke(Common.init().getPixelsInDP(act, 2), stroke_color);
            shape.setCornerRadius(Common.init().getPixelsInDP(act, 4));
            return shape;
        }

        private boolean hasImageType(ViewStyleHelper helper, String imgType) {
            // Commas are added on both sides so that only whole codes match. For ",3,4,5,", the
            // code "4" matches as ",4,", while ",0,10," does not match "1" because ",1," is not
            // present.
            String imgList = "," + helper.getImageType() + ",";
            if (imgList.contains("," + imgType + ",")) {
                return true;
            } else
                return false;
        }
    }
}
