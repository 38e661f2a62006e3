/*
 * Shows picked images as thumbnails followed by one trailing slot that holds an add button.
 * Tapping the add button opens JfImagePicker capped at the remaining count, and the picked images
 * are appended to the list. Tapping a thumbnail opens a bottom sheet that either views all images
 * in ZoomImage or, after confirmation, removes that one. After each pick or removal,
 * canSelectImageCount is recomputed and the optional OnImageListChangedListener receives the
 * adapter's own list. getImagesList hands out that same list, and setImageList refills it in
 * place.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ZoomImage;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfImagePicker;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;

import java.io.File;
import java.util.ArrayList;

public class JfImagePickerAdapter extends RecyclerView.Adapter<JfImagePickerAdapter.ViewHolder> {

    private Activity act;
    /**
     * The number of images the picker may still return: maxImageLimit minus the current list size,
     * e.g. 5 − 2 = 3.
     */
    private int canSelectImageCount;
    private int maxImageLimit;
    private ArrayList<Image> images;
    /**
     * Assigned only when the add button is tapped, so getImagePicker returns null until then. Each
     * tap builds a new picker.
     */
    private JfImagePicker imagePicker;
    /**
     * When false, the add slot is still counted but its button is hidden.
     */
    private boolean showAddMore = true;
    private OnImageListChangedListener listChangedListener;

    public JfImagePickerAdapter(final Activity act, ArrayList<Image> list, int maxImageLimit, OnImageListChangedListener listChangedListener) {
        this.act = act;
        // Copies the caller's list, so later changes made here do not reach it.
        images = new ArrayList<>(list);
        this.maxImageLimit = maxImageLimit;
        // Starts at what the initial list leaves; it is cut to what is left after each pick or removal.
        this.canSelectImageCount = maxImageLimit - images.size();
        this.listChangedListener = listChangedListener;
    }

    public JfImagePicker getImagePicker() {
        return imagePicker;
    }

    /**
     * Replaces contents in place and recomputes canSelectImageCount from the new list size.
     */
    public void setImageList(ArrayList<Image> list) {
        if (images == null) {
            images = new ArrayList<>();
        }

        images.clear();
        images.addAll(list);
        canSelectImageCount = maxImageLimit - images.size();
        // Rebinds everything, including the add slot, whose visibility depends on the new size.
        notifyDataSetChanged();
    }

    public ArrayList<Image> getImagesList() {
        if (images == null) {
            images = new ArrayList<>();
        }

        // Returns the adapter's own list rather than a copy, so the caller sees every change made
        // here.
        return images;
    }

    public void setShowAddMore(boolean showAddMore) {
        this.showAddMore = showAddMore;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public JfImagePickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_own_desgins, parent, false);
        return new JfImagePickerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull JfImagePickerAdapter.ViewHolder holder, int position) {
        // The position equal to the image count is the trailing add slot. With 2 images, positions
        // 0 and 1 are thumbnails and 2 is the add button.
        if (images.size() == position) {
            // The button is hidden once the list reaches maxImageLimit or when showAddMore is
            // false. The slot itself still exists because getItemCount always adds one.
            if (images.size() != maxImageLimit && showAddMore)
                holder.ivImage.setVisibility(View.VISIBLE);
            else holder.ivImage.setVisibility(View.GONE);
            holder.ivImage.setImageResource(R.drawable.add_img_btn);
            // The delete icon is hidden on every row; only the bottom sheet removes images.
            holder.ivImageDelete.setVisibility(View.GONE);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Camera, gallery and cropping are all enabled, and the picker is capped at
                    // the slots left. For example, a limit of 5 with 3 images allows 2 more.
                    imagePicker = JfImagePicker.with(act)
                            .setCameraEnabled(true)
                            .setGalleryEnabled(true)
                            .setHasImageCropOption(true)
                            .setTotalImages(canSelectImageCount)
                            .setOnImagePickedListener(new OnImagePikedListener() {
                                @Override
                                public void onImagePicked(ArrayList<Image> list) {
                                    if (images == null) {
                                        images = new ArrayList<>();
                                    }
                                    // New images go after the existing ones. The list is rebound
                                    // before the remaining count and the listener are updated.
                                    images.addAll(list);
                                    notifyDataSetChanged();
                                    // With an empty list both branches give maxImageLimit, so the
                                    // count is always the limit minus the size.
                                    if (images.size() > 0)
                                        canSelectImageCount = maxImageLimit - images.size();
                                    else
                                        canSelectImageCount = maxImageLimit;
                                    if (listChangedListener != null)
                                        listChangedListener.onImageListChanged(images);
                                }
                            });
                    imagePicker.show();
                }
            });
        } else {
            // Glide decodes each thumbnail at 200 by 200 pixels instead of at full size.
            RequestOptions options = new RequestOptions().override(200, 200);
            holder.ivImage.setVisibility(View.VISIBLE);
            // An id of -1 passes the path to Glide as a plain string, matching the "url" mode used
            // when viewing. Any other id loads the path as a local File.
            if (images.get(position).getId() == -1) {
                GlideApp.with(act)
                        .load(images.get(position).getPath())
                        .apply(options)
                        .into(holder.ivImage);
            } else {
                GlideApp
                        .with(act)
                        .load(new File(images.get(position).getPath()))
                        .apply(options)
                        .into(holder.ivImage);
            }

            // The position is stored as a string tag so the remove action can parse it back to
            // know which image to drop. It holds the position from the last bind.
            holder.ivImage.setTag("" + position);
            holder.ivImageDelete.setTag("" + position);
            holder.ivImageDelete.setVisibility(View.GONE);
            holder.ivImageDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showImageActionBottomSheet(v);
                }
            });
        }
        // Applied after both branches, so the add button and the thumbnails scale the same way.
        holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * Reuses the image-source chooser layout, relabelling its camera row as View Image and its
     * gallery row as Remove Image. btn is the tapped thumbnail, whose tag gives the index to
     * remove.
     */
    private void showImageActionBottomSheet(final View btn) {
        View view = act.getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText("Select Action");
        TextView camera = view.findViewById(R.id.tvCamera);
        camera.setText("View Image");
        TextView gallery = view.findViewById(R.id.tvGallery);
        gallery.setText("Remove Image");
        TextView cancel = view.findViewById(R.id.tvCancel);

        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(act);

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the confirmation dialog opens, so only one of them is on
                // screen.
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();

                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                builder.setMessage("Are you sure, you want to remove this image?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes by index, so each later image shifts down by one. The rebind
                        // that follows refreshes their tags to match.
                        int tag = Integer.parseInt(btn.getTag().toString());
                        images.remove(tag);
                        notifyDataSetChanged();
                        // The listener is called before canSelectImageCount is recomputed, and it
                        // receives the already shortened list.
                        if (listChangedListener != null)
                            listChangedListener.onImageListChanged(images);
                        if (images.size() > 0)
                            canSelectImageCount = maxImageLimit - images.size();
                        else
                            canSelectImageCount = maxImageLimit;
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog alertDialog = builder.create();
                alertDialog.show();
            }
        });

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();

                // Passes the paths of all images, not just the tapped one, and always opens the
                // viewer at the first page.
                if (images != null && images.size() > 0) {
                    ArrayList<String> list = new ArrayList<>();
                    for (Image i : images) {
                        list.add(i.getPath());
                    }
                    Intent intent = new Intent(act, ZoomImage.class);
                    intent.putExtra("img_names", list);
                    // The mode depends on the first image's id alone: -1 sends "url" and anything
                    // else sends "uri".
                    if (images.get(0).getId() == -1)
                        intent.putExtra("mode", "url");
                    else
                        intent.putExtra("mode", "uri");
                    intent.putExtra("position_vp", 0);
                    intent.putExtra("offScreen_pages", 1);
                    act.startActivity(intent);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        // The content must be set before BottomSheetBehavior.from is called, because that call
        // needs the parent container that setContentView creates.
        mBottomSheetDialog.setContentView(view);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        if (Common.init().isLandScapeMode(act)) {
            // In landscape, the sheet first opens to a peek height of 600 pixels.
            mBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(act.getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
    }

    @Override
    public int getItemCount() {
        // One more than the image count, for the trailing add slot, which exists even when its
        // button is hidden.
        return images.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivImage, ivImageDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.ivImage);
            ivImageDelete = itemView.findViewById(R.id.ivImageDelete);
        }
    }

    /**
     * Receives the adapter's own list, not a copy, after each pick or removal.
     */
    public interface OnImageListChangedListener {
        public void onImageListChanged(ArrayList<Image> imageList);
    }
}
