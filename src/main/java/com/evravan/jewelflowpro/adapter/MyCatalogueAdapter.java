/*
 * Shows catalogue cards in a RecyclerView in one of two modes picked by the constructor used: a
 * list of DrawerItem catalogues with open, duplicate, send and manage actions passed to a
 * listener, or a list of PdfCatalogueItem entries that open a PDF viewer. The mode string is read
 * in item count, binding and the ViewHolder constructor, so all three must agree on which list is
 * populated. The ViewHolder sets colours, sizing and click handlers once when created.
 * onBindViewHolder fills in only the per-row text and image. Shared app state comes from
 * SingletonClass settings and flags, with JfColors supplying themed colours.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.PdfViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.MyCatalogueListItemClickListener;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.models.PdfCatalogueItem;

import java.util.ArrayList;

public class MyCatalogueAdapter  extends RecyclerView.Adapter<MyCatalogueAdapter.ViewHolder> {


    private Activity context;
    /**
     * Only set by the catalogue constructor; stays null in PDF mode.
     */
    private ArrayList<DrawerItem> catList;
    /**
     * Only set by the PDF constructor; stays null in catalogue mode.
     */
    private ArrayList<PdfCatalogueItem> pdfCatalogueList;
    /**
     * Null in PDF mode; the catalogue click handlers check for null before calling it.
     */
    private MyCatalogueListItemClickListener listener;
    /**
     * Compared case-insensitively against "pdf"; any other value, including this default, selects
     * the catalogue list.
     */
    private String mode="normal";

    public MyCatalogueAdapter(Activity context, ArrayList<DrawerItem> list, MyCatalogueListItemClickListener listener ) {
        this.context = context;
        this.catList = list;
        this.listener=listener;
    }

    /**
     * The mode passed here must be "pdf" (in any case) for the PDF list to be used; otherwise item
     * count and binding read catList, which is null on this path.
     */
    public MyCatalogueAdapter(Activity context, ArrayList<PdfCatalogueItem> list, String mode ) {
        this.context = context;
        this.pdfCatalogueList = list;
        this.mode=mode;
    }

    @Override
    public int getItemCount() {
        // Picks the list by mode, so the count matches the list that onBindViewHolder reads from.
        if (mode.equalsIgnoreCase("pdf")) {
            return pdfCatalogueList.size();
        } else {
            return catList.size();
        }
    }

    @Override
    public MyCatalogueAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.my_catalogue_item, parent, false);
        return new MyCatalogueAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder( MyCatalogueAdapter.ViewHolder viewHolder, final int position) {

        // Binding only fills per-row content; colours, sizing and click handlers come from the
        // ViewHolder constructor, so each recycled holder keeps them.
        if (mode.equalsIgnoreCase("pdf")) {
            PdfCatalogueItem item = pdfCatalogueList.get(position);
            viewHolder.catName.setText(item.getFile_display_name());
            // Larger text because the subtitle is hidden for PDF rows.
            viewHolder.catName.setTextSize(TypedValue.COMPLEX_UNIT_SP,22);
            viewHolder.catName.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
            // INVISIBLE rather than GONE keeps the subtitle's space, so the title's position stays
            // the same as in catalogue rows.
            viewHolder.catCount.setVisibility(View.INVISIBLE);
            viewHolder.catCount.setTextColor(JfColors.get("mycatalogue_cell_subtitle_fg_color"));
            // A null or empty icon path falls back to the bundled default image without a network
            // load.
            if (item.getPdf_icon() == null || item.getPdf_icon().isEmpty()) {
                viewHolder.iv_image.setImageResource(R.drawable.home_default);
            } else {
                viewHolder.iv_image.setVisibility(View.VISIBLE);
                // The icon path is relative and is appended to the "cdn" setting, so that setting
                // must hold the base URL with any needed trailing slash.
                String path = (String) SingletonClass.getinstance().settings.get("cdn") + item.getPdf_icon();
                // The default image is shown while loading and also if the load fails.
                GlideApp.with(context).load(path).placeholder(R.drawable.home_default).error(R.drawable.home_default).into(viewHolder.iv_image);
            }
        } else {
            DrawerItem item = catList.get(position);
            viewHolder.catName.setText(item.catalogueName);
            viewHolder.catName.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
            // Builds the subtitle from the count, e.g. a count of 5 shows "5 Product(s)".
            viewHolder.catCount.setText(item.catalogueProductCount + " Product(s)");
            viewHolder.catCount.setTextColor(JfColors.get("mycatalogue_cell_subtitle_fg_color"));
            viewHolder.iv_image.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Inner class, so it reads the adapter's mode, lists, listener and context directly; all setup
     * happens here, once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView catName,catCount,btnduplicate, send, manage;
        private ImageView iv_image,copy_image;
        private View horizontalline,line_one,line_two;
        private CardView card;
        private LinearLayout ll_admin_option;

        public ViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            copy_image = (ImageView) view.findViewById(R.id.copy_img);
            catName = (TextView) view.findViewById(R.id.cat_name);
            catCount = (TextView) view.findViewById(R.id.cat_count);
            btnduplicate = (TextView) view.findViewById(R.id.btnduplicate);
            manage = (TextView) view.findViewById(R.id.btnmanage);
            send = (TextView) view.findViewById(R.id.btnsend);
            card = (CardView) view.findViewById(R.id.item_card);
            ll_admin_option = view.findViewById(R.id.ll_admin_option);
            horizontalline = (View) view.findViewById(R.id.horizontalline);
            line_one = (View) view.findViewById(R.id.line_one);
            line_two = (View) view.findViewById(R.id.line_two);

            card.setBackgroundColor(JfColors.get("mycatalogue_cell_bg_color"));
            btnduplicate.setTextColor(JfColors.get("mycatalogue_cell_button_fg_color"));
            send.setTextColor(JfColors.get("mycatalogue_cell_button_fg_color"));
            horizontalline.setBackgroundColor(JfColors.get("mycatalogue_cell_hairline_color"));
            line_one.setBackgroundColor(JfColors.get("mycatalogue_cell_hairline_color"));





            // The icon width is changed only when the setting is present and non-empty; a
            // non-numeric value makes Integer.parseInt throw NumberFormatException.
            if (SingletonClass.getinstance().settings.get("mycatalogue_icon_size") !=null &&
                    !SingletonClass.getinstance().settings.get("mycatalogue_icon_size").isEmpty()) {
                int icon_size = Integer.parseInt
                        (SingletonClass.getinstance().settings.get("mycatalogue_icon_size"));
                // The setting is in dp and is converted to pixels for the current screen density.
                iv_image.getLayoutParams().width =Common.init().getPixelsInDP(context,icon_size);
            }
            if (mode.equalsIgnoreCase("pdf")) {

                // PDF cards get a fixed 100dp height with 8dp side and 4dp vertical margins, all
                // converted to pixels.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Common.init().getPixelsInDP(context,100) );
                params.setMargins( Common.init().getPixelsInDP(context,8),
                        Common.init().getPixelsInDP(context,4),
                        Common.init().getPixelsInDP(context,8),
                        Common.init().getPixelsInDP(context,4));
                card.setLayoutParams(params);


                // The admin action row is never shown for PDF catalogues.
                ll_admin_option.setVisibility(View.GONE);


                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset any catalogue search filters before opening the PDF
						if (SingletonClass.getinstance() != null) {
							SingletonClass.getinstance().catSearchDesigNo = "";
							SingletonClass.getinstance().catSearchDesigNoState = "";
							SingletonClass.getinstance().catSearchPriceCode = "";
							SingletonClass.getinstance().catSearchWeightMin = "";
							SingletonClass.getinstance().catSearchWeightMax = "";
							SingletonClass.getinstance().catSearchSelectedCategories = "";
							SingletonClass.getinstance().catSearchSelectedPieces.clear();
							SingletonClass.getinstance().catSearchSelectedWidth.clear();
							SingletonClass.getinstance().catSearchSelectedKeywords.clear();
						}

                        // The position is read at click time, so the row's current adapter
                        // position decides which item opens, not the position it was bound with.
                        PdfCatalogueItem item = pdfCatalogueList.get(getAbsoluteAdapterPosition());
                        Intent intent = new Intent(context, PdfViewActivity.class);
                        intent.putExtra("title", "Pdf catalogue");
                        // The file URL is the "cdn" setting followed by "uploads/pdf_catalogue/"
                        // and the saved file name, e.g. a saved name "a.pdf" gives cdn +
                        // "uploads/pdf_catalogue/a.pdf".
                        intent.putExtra("url", (String) SingletonClass.getinstance().settings.get("cdn") +
                                "uploads/pdf_catalogue/"+item.getFile_name_saved());
                        context.startActivity(intent);
                    }
                });

            } else {
                // The duplicate, send and manage buttons are shown only when the singleton allows
                // catalogue management.
                if (SingletonClass.getinstance().is_allow_mycatalogue) {
                    ll_admin_option.setVisibility(View.VISIBLE);
                } else {
                    ll_admin_option.setVisibility(View.GONE);
                }
                // Each action resolves its DrawerItem from the current adapter position and passes
                // it to the matching listener method; with no listener, taps do nothing.
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null ) {
                            listener.openCatalogue(catList.get(getAbsoluteAdapterPosition()));
                        }
                    }
                });

                btnduplicate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null ) {
                            listener.copyCatalogue(catList.get(getAbsoluteAdapterPosition()));
                        }
                    }
                });

                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null ) {
                            listener.sendCatalogue(catList.get(getAbsoluteAdapterPosition()));
                        }
                    }
                });

                manage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null ) {
                            listener.manageCatalogue(catList.get(getAbsoluteAdapterPosition()));
                        }
                    }
                });
            }
        }
    }
}
