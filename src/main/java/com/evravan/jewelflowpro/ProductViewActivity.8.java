package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.ClearCacheDir;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.models.SortSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;

public class ProductViewActivity extends AppCompatActivity {

    public JfBottomBar bottomBar;
    private String catId = "", mode = "", matrix_count = "";
    public int isDamaraLandScape = 0;

    private LinearLayout llMultiSelect;
    private LinearLayout lay_header;
    ImageView chk_degine, chk_pricecode, chk_weight, chk_width, chk_keyword, chk_price;

    EditText etDesignNo, etPriceCode, etWeightMin, etWeightMax;
    CheckBox cbDesignNo;


    @Override
    protected void onResume() {
        super.onResume();
        bottomBar = new JfBottomBar(this);
        bottomBar.setupBottomBar("matrix",
                JfColors.get("tab_bar_bg_color"),
                JfColors.get("tab_bar_foreground_color"),
                !SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED
        );

        if (SingletonClass.getinstance() != null) {

            // A matrix count of "0" hides the header here, but the multi-select check below always
            // sets lay_header again, so that check decides the final visibility.
            if (matrix_count.equals("0")) {
                lay_header.setVisibility(View.GONE);
            } else {
                lay_header.setVisibility(View.VISIBLE);
            }

            // While any product is multi-selected, the multi-select bar takes the header's place;
            // with none selected the header comes back.
            if (SingletonClass.getinstance().multiSelectedIds != null && SingletonClass.getinstance().multiSelectedIds.size() > 0) {
                llMultiSelect.setVisibility(View.VISIBLE);
                lay_header.setVisibility(View.GONE);
            } else {
                llMultiSelect.setVisibility(View.GONE);
                lay_header.setVisibility(View.VISIBLE);
            }
            // The login prompt appears only for a user who is not logged in ("0"), when the
            // setting is anything other than "no" (any case), and while login_dialog_status is
            // still set.
            if (SingletonClass.getinstance().loginFlag.equals("0") && !SingletonClass.getinstance().settings.get("login_for_more_design_popup").toLowerCase().equals("no")) {
                if (SingletonClass.getinstance().login_dialog_status) {
                    ShowLoginDialog();
                }
            }

        }

        // restore the landscape search panel from the saved search values
        if (isDamaraLandScape == 1) {
            // Quick-search and category-search keep separate saved values, so the mode picks which
            // set fills the panel.
            if (mode.contains("quick_search")) {

                if (SingletonClass.getinstance() != null) {
                    // Only non-empty saved values are written, so fields the user filled in this
                    // session are not blanked by empty saved ones.
                    if (!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                        etDesignNo.setText("" + SingletonClass.getinstance().quickSearchDesigNo);
                    }

                    if (!SingletonClass.getinstance().quickSearchDesigNoState.isEmpty()) {
                        cbDesignNo.setChecked(SingletonClass.getinstance().quickSearchDesigNoState.equals("1"));
                    }

                    if (!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                        etPriceCode.setText("" + SingletonClass.getinstance().quickSearchPriceCode);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                        etWeightMin.setText("" + SingletonClass.getinstance().quickSearchWeightMin);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                        etWeightMax.setText("" + SingletonClass.getinstance().quickSearchWeightMax);
                    }

                    // indicators for the fields that hold a value
                    if (!SingletonClass.getinstance().quickSearchDesigNo.isEmpty()) {
                        chk_degine.setVisibility(View.VISIBLE);
                    }
                    if (!SingletonClass.getinstance().quickSearchPriceCode.isEmpty()) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                    // Weight has one indicator shared by min and max; either bound alone is enough
                    // to show it.
                    if (!SingletonClass.getinstance().quickSearchWeightMin.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().quickSearchWeightMax.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    // Pieces, width and keywords indicators are set both ways, so they are also
                    // hidden again when their selection was cleared.
                    if (SingletonClass.getinstance().quickSearchSelectedPieces.isEmpty()) {
                        chk_price.setVisibility(View.GONE);
                    } else {
                        chk_price.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().quickSearchSelectedWidth.isEmpty()) {
                        chk_width.setVisibility(View.GONE);
                    } else {
                        chk_width.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().quickSearchSelectedKeywords.isEmpty()) {
                        chk_keyword.setVisibility(View.GONE);
                    } else {
                        chk_keyword.setVisibility(View.VISIBLE);
                    }

                }

            } else {

                if (SingletonClass.getinstance() != null) {
                    if (!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                        etDesignNo.setText("" + SingletonClass.getinstance().catSearchDesigNo);
                    }

                    if (!SingletonClass.getinstance().catSearchDesigNoState.isEmpty()) {
                        cbDesignNo.setChecked(SingletonClass.getinstance().catSearchDesigNoState.equals("1"));
                    }

                    if (!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                        etPriceCode.setText("" + SingletonClass.getinstance().catSearchPriceCode);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                        etWeightMin.setText("" + SingletonClass.getinstance().catSearchWeightMin);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                        etWeightMax.setText("" + SingletonClass.getinstance().catSearchWeightMax);
                    }

                    // indicators for the fields that hold a value
                    if (!SingletonClass.getinstance().catSearchDesigNo.isEmpty()) {
                        chk_degine.setVisibility(View.VISIBLE);
                    }
                    if (!SingletonClass.getinstance().catSearchPriceCode.isEmpty()) {
                        chk_pricecode.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMin.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (!SingletonClass.getinstance().catSearchWeightMax.isEmpty()) {
                        chk_weight.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().catSearchSelectedPieces.isEmpty()) {
                        chk_price.setVisibility(View.GONE);
                    } else {
                        chk_price.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().catSearchSelectedWidth.isEmpty()) {
                        chk_width.setVisibility(View.GONE);
                    } else {
                        chk_width.setVisibility(View.VISIBLE);
                    }

                    if (SingletonClass.getinstance().catSearchSelectedKeywords.isEmpty()) {
                        chk_keyword.setVisibility(View.GONE);
                    } else {
                        chk_keyword.setVisibility(View.VISIBLE);
                    }

                }
            }
        }

        // Each flag is reset before its reload so the reload runs once per change and not on every
        // later resume.
        if (SingletonClass.getinstance().default_pref_updated) {

            SingletonClass.getinstance().default_pref_updated = false;
            loadMatrixFragment();
        }
        if (SingletonClass.getinstance().reload_matrix_new_product) {
            SingletonClass.getinstance().reload_matrix_new_product = false;
            fetchProductMatrixCount(SingletonClass.getinstance().userId, catId, mode);
        }
    }

    @Override
    public void onBackPressed() {
        // While the app guide runs, back only skips the guide and the activity stays open; the
        // filter and catalogue cleanup below still runs in both cases.
        if (AppGuide2.init().isGuidRunning) {
            AppGuide2.init().skipGuide(this);
        } else {
            SingletonClass.getinstance().isfilter = false;
            super.onBackPressed();
        }

        // clear the advance filter state
        if (SingletonClass.getinstance().settings.get("show_advance_filter").equalsIgnoreCase("Yes")) {
            if (SingletonClass.getinstance().advanceFilterParamList != null)
                SingletonClass.getinstance().advanceFilterParamList.clear();
            if (SingletonClass.getinstance().advanceFilterSendMap != null)
                SingletonClass.getinstance().advanceFilterSendMap.clear();
            SingletonClass.getinstance().selectedParamIndex = 0;
            SingletonClass.getinstance().selectedCatIndex = -1;
        }

        // leave the My Catalogue remove mode
        if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED && SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.contains("remove")) {
            SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
            SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
            SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";

        }
    }

    @Override
    protected void onDestroy() {
        // Cart and wishlist flags are cleared on destroy so another screen opened later does not
        // act as if launched from the cart.
        SingletonClass.getinstance().isCart = false;
        SingletonClass.getinstance().isCartWhishlist = false;
        super.onDestroy();
    }

    int cwOptionIndexPosition = 0;
    Uri uri = null;

    /**
     * Single-choice list of strings; the chosen row is the activity field cwOptionIndexPosition,
     * so the choice survives the adapter being rebuilt and starts at the first item.
     */
    class ItemStringAdapter extends RecyclerView.Adapter<ItemStringAdapter.ViewHolder> {
        private Activity mContext;
        private ArrayList<String> mItems;
        private View itemView;


        public ItemStringAdapter(Activity context, ArrayList<String> items) {
            mContext = context;
            mItems = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * Both helpers repaint the check icon in the theme highlight color; they differ only in
         * whether the icon is shown.
         */
        public void unhighlightCurrentRow(View view) {
            Drawable defaultImage = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
            defaultImage.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
            ImageView checkImg = (ImageView) view.findViewById(R.id.ivCheck);
            checkImg.setImageDrawable(defaultImage);
            checkImg.setVisibility(View.GONE);
        }

        public void highlightCurrentRow(View view) {
            Drawable defaultImage = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
            defaultImage.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
            ImageView checkImg = (ImageView) view.findViewById(R.id.ivCheck);
            checkImg.setImageDrawable(defaultImage);
            checkImg.setVisibility(View.VISIBLE);
        }


        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public TextView textView;
            public ImageView check;

            public String item;

            private ItemStringAdapter adapter;

            public ViewHolder(final View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);

                textView = itemView.findViewById(R.id.textView);
                check = itemView.findViewById(R.id.ivCheck);

                Drawable checkImageNew = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
                checkImageNew.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);

                check.setImageDrawable(checkImageNew);
            }


            public void setData(ItemStringAdapter adapter, String i) {
                item = i;
                this.adapter = adapter;
                textView.setText("" + i);
            }

            @Override
            public void onClick(View view) {
                // The whole list is refreshed so the previously checked row loses its check during
                // rebinding.
                cwOptionIndexPosition = getBindingAdapterPosition();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            viewHolder.setData(this, mItems.get(i));
            viewHolder.textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            // The check icon visibility is set on every bind because recycled holders keep the
            // state of the row they showed before.
            if (i == cwOptionIndexPosition) {
                viewHolder.check.setVisibility(View.VISIBLE);
            } else {
                viewHolder.check.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }

    /**
     * Single-choice sort list; SelectedIndex marks the checked radio button and is updated on
     * click before the listener is told.
     */
    static class ItemSortAdapter extends RecyclerView.Adapter<ItemSortAdapter.ViewHolder> {
        private ArrayList<SortSettings> mItems;
        private int SelectedIndex;
        private ItemListener mListener;
        private View itemView;

        public ItemSortAdapter(ArrayList<SortSettings> items, int selectedIndex, ItemListener listener) {
            mItems = items;
            mListener = listener;
            SelectedIndex = selectedIndex;
        }

        public void setListener(ItemListener listener) {
            mListener = listener;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_view, parent, false);
            return new ViewHolder(itemView);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            public RadioButton rbValue;

            public SortSettings item;

            public ViewHolder(View itemView) {
                super(itemView);
                rbValue = itemView.findViewById(R.id.rbValue);
                rbValue.setButtonTintList(ColorStateList.valueOf(JfColors.get("highlight_color")));
                rbValue.setHighlightColor(JfColors.get("highlight_color"));

                rbValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectedIndex = getBindingAdapterPosition();
                        notifyDataSetChanged();
                        if (mListener != null) {

                            // Options with no value only move the check mark; the listener is not
                            // called for them.
                            if (item.value != null && !item.value.isEmpty()) {
                                String sortValue = item.value;
                                // item.sort must hold an integer string; a non-numeric value
                                // throws NumberFormatException from the click handler.
                                int sortBy = Integer.parseInt(item.sort);
                                // The listener receives the position as its position argument and
                                // the parsed sort number as its selectedIndex argument.
                                mListener.onItemClick(item, SelectedIndex, sortBy, sortValue);
                            }
                        }
                    }
                });
            }

            public void setData(SortSettings i) {
                item = i;
                if (i.type != null && !i.type.equalsIgnoreCase("")) {
                    SingletonClass.getinstance().settings.get("append_asc_desc_in_sort").equalsIgnoreCase("no");
                }
                rbValue.setText(i.label);
            }
        }

        public interface ItemListener {
            void onItemClick(SortSettings item, int position, int selectedIndex, String sortValue);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // Radio state is set on every bind, so recycled rows do not keep an old check and only
            // SelectedIndex is checked.
            if (i == SelectedIndex) {
                viewHolder.rbValue.setChecked(true);
            } else {
                viewHolder.rbValue.setChecked(false);
            }
            viewHolder.rbValue.setTextColor(JfColors.get("sort_fg_color"));
            viewHolder.setData(mItems.get(i));
        }


        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }


    /**
     * Read-only list of order statuses showing each name with its count in the sort foreground
     * color.
     */
    static class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {
        private ArrayList<OrderStatus> mItems;
        private View itemView;

        public OrderStatusAdapter(ArrayList<OrderStatus> items) {
            mItems = items;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custum_order_status_adapter, parent, false);
            return new ViewHolder(itemView);
        }


        public static class ViewHolder extends RecyclerView.ViewHolder {

            public TextView tvOrderStatusName;
            public TextView tvOrderStatusCount;

            public OrderStatus item;

            public ViewHolder(View itemView) {
                super(itemView);
                tvOrderStatusName = itemView.findViewById(R.id.tvOrderStatusName);
                tvOrderStatusCount = itemView.findViewById(R.id.tvOrderStatusCount);
            }


            public void setData(OrderStatus m) {
                item = m;
                tvOrderStatusName.setText(item.name);
                // count is passed straight to setText, so it is shown as stored in the
                // OrderStatus.
                tvOrderStatusCount.setText(item.count);

                tvOrderStatusName.setTextColor(JfColors.get("sort_fg_color"));
                tvOrderStatusCount.setTextColor(JfColors.get("sort_fg_color"));
            }

        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            viewHolder.setData(mItems.get(i));
        }


        @Override
        public int getItemCount() {
            return mItems.size();
        }

    }

    class DownloadAndShareImage extends AsyncTask<ArrayList<String>, Void, ArrayList<Uri>> {
        // Downloading data asynchronously

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            JfLoader.getInstance().showLoader(ProductViewActivity.this);
        }

        @SafeVarargs
        @Override
        protected final ArrayList<Uri> doInBackground(ArrayList<String>... strings) {
            ArrayList<Uri> uriList = new ArrayList<>();
            // fileNameKey starts at 1000 and only advances after a successful download, so saved
            // files are numbered without gaps (.item_1000, .item_1001, ...) even when some URLs
            // fail; i keeps walking every URL.
            for (int i = 0, fileNameKey = 1000; i < strings[0].size(); i++) {
                Uri uri = shareItem(strings[0].get(i), "" + fileNameKey);
                if (uri != null) {
                    uriList.add(uri);
                    fileNameKey++;
                }
            }
            return uriList;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> uriList) {
            JfLoader.getInstance().hideLoader(ProductViewActivity.this);
            // An empty list means every download failed, so the cache dir is wiped and the user
            // told instead of opening an empty chooser.
            if (uriList.size() > 0) {
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                // ACTION_SEND_MULTIPLE expects EXTRA_STREAM as an ArrayList of Uri, which is why
                // doInBackground collects into that type.
                intent.putExtra(Intent.EXTRA_STREAM, uriList);
                startActivity(Intent.createChooser(intent, "Share Image"));
            } else {
                ClearCacheDir.deleteAllDir(getExternalCacheDir(), false);
                JfToast.makeText(ProductViewActivity.this, "Sorry! problem in getting data.", Toast.LENGTH_LONG);
            }
        }

        /**
         * Downloads one image, re-encodes it as JPEG at quality 90 into the external cache dir and
         * returns a FileProvider content URI for it; any exception, including a stream that does
         * not decode to a bitmap, yields null so the caller just skips that URL.
         */
        Uri shareItem(String imageUrl, String fileName) {
            try {
                URL url = new URL(imageUrl);
                Bitmap image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                // The leading dot keeps the cached copies hidden in file browsers, and reusing the
                // same numbered names means a later share overwrites earlier files instead of
                // piling up new ones.
                File imagePath = new File(getExternalCacheDir(), ".item_" + fileName + ".jpeg");
                FileOutputStream fos = new FileOutputStream(imagePath);
                image.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                // The URI is only handed out when the file could be made world-readable; otherwise
                // null is returned and the image is left out of the share.
                if (imagePath.setReadable(true, false)) {
                    // The authority string must match the provider declared in the manifest, or
                    // getUriForFile throws and the item is dropped through the catch.
                    uri = FileProvider.getUriForFile(ProductViewActivity.this, "com.evravan.jewelflowpro.vkjewels.provider", imagePath);
                    return uri;
                } else {
                    return null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

    }
}
