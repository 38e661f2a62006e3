/*
 * Shows a checkbox list of options from the shared SingletonClass store and lets the user pick
 * several, then writes the picks back. The intent extra "from" chooses the option set ("piece" or
 * "width"). The extra "mode" chooses the quick-search selections when it contains "quick_search",
 * and the category-search selections otherwise. onCreate calls loadOptionData to mark each shared
 * OptionHelper from the stored selections, seeds the activity's own lists from those marks, and
 * hands the same list to CustomOptionAdapter, whose checkbox listener keeps marks and lists in
 * step. Done puts the activity's lists into the store and closes; Clear empties both and reloads
 * the marks.
 */
package com.evravan.jewelflowpro;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.OptionHelper;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectionOptionList extends AppCompatActivity {

    private RelativeLayout llToolbar;
    /**
     * Option set name from the intent, "piece" or "width", also shown as the toolbar title; any
     * other value makes loadOptionData do nothing, so optionData stays null and no adapter is
     * attached.
     */
    private String from = "";
    /**
     * When this contains "quick_search" the quickSearch fields of SingletonClass are read and
     * written, otherwise the catSearch fields.
     */
    private String mode = "";
    private TextView tvToolbarTitle;
    private TextView tvDone;
    private Button btnClear;
    private ImageView ivClose;
    private RecyclerView rvOptions;
    private CustomOptionAdapter recyclerViewAdapter;
    /**
     * Refers to the SingletonClass option list itself, so isSelected changes made here and by the
     * adapter land on the shared OptionHelper objects.
     */
    private ArrayList<OptionHelper> optionData;
    /**
     * Piece ids, with their display values in the next list; both are added and removed together
     * and serve either mode. Width selections are kept by value alone in quickSearchSelectedWidth.
     */
    private ArrayList<String> quickSearchSelectedPieces = new ArrayList<>();
    private ArrayList<String> quickSearchSelectedPiecesValues = new ArrayList<>();
    private ArrayList<String> quickSearchSelectedWidth = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_multi_selection_option_list);

        if(Common.init().isScreenShortBlocked()){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        llToolbar = (RelativeLayout) findViewById(R.id.llToolbar);

        // Dark status bar icons are requested on API 23 and up, and only when the configured style
        // is "light".
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Constants.status_bar_style.equalsIgnoreCase("light"))
            llToolbar.setSystemUiVisibility(llToolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // On API 23 and up the status bar takes the theme colour; older versions get plain black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        }
        else{
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);
        tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        // Either extra may be absent; data loads only for a non-null from, so without it
        // optionData stays null and the adapter block below is skipped.
        if(getIntent() != null){
            from = getIntent().getStringExtra("from");
            mode = getIntent().getStringExtra("mode");

            if(from != null) {
                tvToolbarTitle.setText("" + from);
                loadOptionData();
            }
        }

        // These local lists are cleared here and then seeded from the loaded selections below.
        // After that they change through the checkbox listener.
        quickSearchSelectedPieces.clear();
        quickSearchSelectedPiecesValues.clear();
        quickSearchSelectedWidth.clear();

        rvOptions = (RecyclerView) findViewById(R.id.rvOptions);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvOptions.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        rvOptions.addItemDecoration(dividerItemDecoration);

        // Seeds the local lists from the marks loadOptionData just set: pieces record id and
        // value, widths only value. Example: in quick mode with stored piece ids [3], the option
        // with id 3 is marked, so its id and value are added here.
        if(optionData != null) {
            for(OptionHelper item : optionData){
                if(item.isSelected){
                    if(from.equalsIgnoreCase("piece")){
                        quickSearchSelectedPieces.add(item.id);
                        quickSearchSelectedPiecesValues.add(item.value);
                    }else if(from.equalsIgnoreCase("width")){
                        quickSearchSelectedWidth.add(item.value);
                    }
                }
            }
            // The adapter keeps this same list object, so later changes to its items show after a
            // notify call.
            recyclerViewAdapter = new CustomOptionAdapter(optionData);
            rvOptions.setAdapter(recyclerViewAdapter);
        }



        ivClose = findViewById(R.id.ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvDone = findViewById(R.id.tvDone);

        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Assigns the activity's list objects themselves, not copies, so the store and
                // this screen share them from here on; the mode test matches the one in
                // loadOptionData.
                if(mode.contains("quick_search")){
                    if(from.equalsIgnoreCase("piece")){
                        SingletonClass.getinstance().quickSearchSelectedPieces = quickSearchSelectedPieces;
                        SingletonClass.getinstance().quickSearchSelectedPiecesValues = quickSearchSelectedPiecesValues;
                    }else if(from.equalsIgnoreCase("width")){
                        SingletonClass.getinstance().quickSearchSelectedWidth = quickSearchSelectedWidth;
                    }
                }else{
                    if(from.equalsIgnoreCase("piece")){
                        SingletonClass.getinstance().catSearchSelectedPieces = quickSearchSelectedPieces;
                        SingletonClass.getinstance().catSearchSelectedPiecesValues = quickSearchSelectedPiecesValues;
                    }else if(from.equalsIgnoreCase("width")){
                        SingletonClass.getinstance().catSearchSelectedWidth = quickSearchSelectedWidth;
                    }
                }

                finish();
            }
        });


        btnClear = findViewById(R.id.btnClear);
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empties both the local lists and the matching store lists, so the cleared state
                // stays even if the user then closes without Done.
                if(mode.contains("quick_search")){
                    if(from.equalsIgnoreCase("piece")){
                        quickSearchSelectedPieces.clear();
                        quickSearchSelectedPiecesValues.clear();
                        SingletonClass.getinstance().quickSearchSelectedPieces.clear();
                        SingletonClass.getinstance().quickSearchSelectedPiecesValues.clear();
                    }else if(from.equalsIgnoreCase("width")){
                        quickSearchSelectedWidth.clear();
                        SingletonClass.getinstance().quickSearchSelectedWidth.clear();
                    }
                }else{
                    if(from.equalsIgnoreCase("piece")){
                        quickSearchSelectedPieces.clear();
                        quickSearchSelectedPiecesValues.clear();
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedPiecesValues.clear();
                    }else if(from.equalsIgnoreCase("width")){
                        quickSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                    }
                }



                // Re-marks the shared options against the now-empty store lists, which sets every
                // isSelected to false; rebinding then unchecks each visible row, and the
                // listener's removes find nothing left.
                loadOptionData();
               recyclerViewAdapter.notifyDataSetChanged();
            }
        });
        // Theme colours from JfColors; the Clear button takes the menu text colour as background
        // and the primary button colour as text.
        tvToolbarTitle.setTextColor(JfColors.get("menu_text_color"));
        llToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvDone.setTextColor(JfColors.get("menu_text_color"));
        btnClear.setBackgroundColor(JfColors.get("menu_text_color"));
        btnClear.setTextColor(JfColors.get("btn_primary_color"));
        ivClose.setColorFilter(JfColors.get("menu_text_color"));

    }

    /**
     * Points optionData at the store's list for the current from and sets each isSelected. In
     * quick mode an item is selected exactly when it is in the quick selection; otherwise exactly
     * when it is in the category selection, since the else branch also requires !quick. Pieces
     * match by id, widths by value. Example: mode "quick_search", stored quick ids [5]: id 5 gets
     * true, id 6 falls to the else branch and gets false even if the category list holds 6.
     */
    private void loadOptionData() {
        if(from.equalsIgnoreCase("piece")){
            optionData = SingletonClass.getinstance().quickSearchPieces;
            for(int i = 0; i < optionData.size();i++){
                if(SingletonClass.getinstance().quickSearchSelectedPieces.contains(optionData.get(i).id) && mode.contains("quick_search")){
                    optionData.get(i).isSelected = true;
                }else{
                    optionData.get(i).isSelected = SingletonClass.getinstance().catSearchSelectedPieces.contains(optionData.get(i).id) && !mode.contains("quick_search");
                }
            }
        }else if(from.equalsIgnoreCase("width")){
            optionData = SingletonClass.getinstance().quickSearchWidth;
            for(int i = 0; i < optionData.size();i++){
                if(SingletonClass.getinstance().quickSearchSelectedWidth.contains(optionData.get(i).value) && mode.contains("quick_search")){
                    optionData.get(i).isSelected = true;
                }else{
                    optionData.get(i).isSelected = SingletonClass.getinstance().catSearchSelectedWidth.contains(optionData.get(i).value) && !mode.contains("quick_search");
                }
            }
        }
    }

    /**
     * Inner class, so its rows read from and write to the activity's from field and selection
     * lists directly.
     */
    class CustomOptionAdapter extends RecyclerView.Adapter<CustomOptionAdapter.ViewHolder>{

        /**
         * Starts empty, but the constructor replaces it with the caller's list, which is stored as
         * given.
         */
        private List<OptionHelper> filterList = new ArrayList<>();

        @Override
        public ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_options_layout_with_checkbox,parent,false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // setChecked runs the listener below whenever the state really changes, including on
            // recycled rows. That listener adds to or removes from the selection lists, and skips
            // adding an item that is already in a list.
            OptionHelper optionHelper = filterList.get(position);
            holder.cbOption.setText(optionHelper.value);
            if(optionHelper.isSelected){
                holder.cbOption.setChecked(true);
            }else {
                holder.cbOption.setChecked(false);
            }
        }


        @Override
        public int getItemCount() {
            return filterList.size();
        }
        public CustomOptionAdapter(List<OptionHelper> filterList) {
            this.filterList = filterList;
        }

        public class ViewHolder extends  RecyclerView.ViewHolder{

            public CheckBox cbOption;

            public ViewHolder(View itemView) {
                super(itemView);

                cbOption = (CheckBox) itemView.findViewById(R.id.cbOption);

                // Unchecked tint set at creation; the listener switches between this and the menu
                // text colour as the state changes.
                CompoundButtonCompat.setButtonTintList(cbOption, ColorStateList.valueOf(JfColors.get("btn_primary_color")));

                // Registered once per holder; getLayoutPosition finds the item the row shows now,
                // so the listener follows the row through recycling.
                cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if(isChecked){
                            if(from.equalsIgnoreCase("piece")){
                                filterList.get(getLayoutPosition()).isSelected = true;
                                // The contains check keys on the id, so a piece already listed
                                // adds neither its id nor its value again.
                                if(!quickSearchSelectedPieces.contains(filterList.get(getLayoutPosition()).id)) {
                                    quickSearchSelectedPieces.add(filterList.get(getLayoutPosition()).id);
                                    quickSearchSelectedPiecesValues.add(filterList.get(getLayoutPosition()).value);
                                }
                            }else if(from.equalsIgnoreCase("width")){
                                filterList.get(getLayoutPosition()).isSelected = true;
                                if(!quickSearchSelectedWidth.contains(filterList.get(getLayoutPosition()).value)) {
                                    quickSearchSelectedWidth.add(filterList.get(getLayoutPosition()).value);
                                }
                            }
                            CompoundButtonCompat.setButtonTintList(cbOption, ColorStateList.valueOf(JfColors.get("menu_text_color")));
                        }
                        else{
                            if(from.equalsIgnoreCase("piece")){
                                filterList.get(getLayoutPosition()).isSelected = false;
                                // List.remove(Object) drops the first equal entry, so each
                                // unchecking removes one id and one value.
                                quickSearchSelectedPieces.remove(filterList.get(getLayoutPosition()).id);
                                quickSearchSelectedPiecesValues.remove(filterList.get(getLayoutPosition()).value);
                            }else if(from.equalsIgnoreCase("width")){
                                filterList.get(getLayoutPosition()).isSelected = false;
                                quickSearchSelectedWidth.remove(filterList.get(getLayoutPosition()).value);
                            }
                            CompoundButtonCompat.setButtonTintList(cbOption, ColorStateList.valueOf(JfColors.get("btn_primary_color")));
                        }
                    }
                });
            }
        }
    }
}
