/*
 * Builds a RecyclerView of toggle buttons from a list of strings. The group is set up through
 * chained setters that start at with(), and the selection state lives in this object's fields,
 * which the adapters both read and write. Callers must use setDataList before createView().
 * createView() picks a layout manager and one of three adapters: single select with an optional
 * free-text field, multi-select keyed by text (AUTO), or multi-select keyed by index with counts
 * (MANUAL). After that, the update and clear methods change the shared fields and call
 * notifyDataSetChanged so every row rebinds from them.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;

import java.util.ArrayList;

public class ToggleButtonGroup2 {
    /**
     * Orientation and layout-manager choices are plain int codes compared with ==. In createView
     * anything other than ORIENTATION_VERTICAL lays out horizontally, and anything other than
     * FLEXBOX_LAYOUT_MANAGER gets a LinearLayoutManager.
     */
    public static int ORIENTATION_HORIZONTAL=36662;
    public static int ORIENTATION_VERTICAL=36663;
    public static int FLEXBOX_LAYOUT_MANAGER=36664;
    public static int LINEAR_LAYOUT_MANAGER=36665;
    /**
     * The height sentinels are negative so they cannot clash with a real dp height. Any other
     * value is treated as dp by createView, so 48 becomes a 48dp-high list.
     */
    public static int RECYCLER_VIEW_HEIGHT_MATCH_PARENT=-100;
    public static int RECYCLER_VIEW_HEIGHT_WRAP_CONTENT=-200;


    private Context ctx;
    /**
     * selectedIndex uses -1 for no selection and -2 for the custom text field being the selection.
     * An itemHeight or itemTextSize of 0 or less keeps the height or size from the item layout.
     */
    private int orientation,selectedIndex,btnBg,btnFg,btnBgSelected,btnFgSelected,btnBorder,btnBorderSelected,borderRadius,borderWidth,layout_manager,gap,RecyclerViewHeight,itemHeight,marginBottom=0;
    private int itemTextSize;
    /**
     * A button click clears change_data_on_focus_lost so the custom field's next focus loss does
     * not override that click, and every focus loss sets it back to true.
     * error_in_set_custom_value is set when committing the custom text throws, and the scroll
     * listener clears it after a full rebind.
     */
    private boolean hasAutoScrolling=true,showCustomField=false,multiSelect=false,disableClick=false,isItemBase=false,
            unSelectable=false,hasVibration=true,hasEffectOfButtonFlowStyle=true,change_data_on_focus_lost=true,error_in_set_custom_value=false;
    /**
     * selectedItem can stay null until something is selected or set, which is why getSelectedItem
     * maps null to "".
     */
    private  String selectedItem,hint="",customTextField="";
    /**
     * Compared ignoring case. createView uses the auto adapter only for "AUTO" and the manual
     * adapter for anything else, while updateItemList resets counts only for "MANUAL".
     */
    private String multiSelectMode="AUTO";

    private ItemListener listener;
    private MultiSelectItemListener multiSelectListener;
    private MultiSelectItemManualListener multiSelectItemManualListener;
    private LinearLayoutManager llm;
    private RecyclerView rv;

    /**
     * Input type applied to the custom EditText on every bind. The default allows numbers only.
     */
    private int customFieldInputType = InputType.TYPE_CLASS_NUMBER;

    /**
     * dataList stays null until setDataList. selectedItemList holds the strings picked in AUTO
     * multi-select mode.
     */
    private ArrayList<String> dataList,selectedItemList=new ArrayList<>();
    private  int defaultIndex=0;
    /**
     * One count per dataList position, shown as a " (n)" suffix in MANUAL mode. createView and, in
     * MANUAL mode, updateItemList rebuild it so its size matches the data.
     */
    private ArrayList<Integer> selectedItemListCount=new ArrayList<>();
    /**
     * Positions picked in MANUAL multi-select mode, stored as boxed Integers.
     */
    private ArrayList<Integer> selectedIndexList=new ArrayList<>();

    /**
     * Single-select callback. The position is the item index, -1 after a deselect, or -2 when the
     * custom text is the value.
     */
    public interface ItemListener {
        void onItemClick(String data, int position);
    }
    /**
     * The list passed is the group's own selectedItemList object, so later clicks keep changing
     * what the receiver holds.
     */
    public interface MultiSelectItemListener {
        void onMultiSelectItemClick(ArrayList<String> data, int position,boolean isAdded);
    }
    /**
     * The list passed is the group's own selectedIndexList object, not a snapshot.
     */
    public interface MultiSelectItemManualListener {
        void onMultiSelectItemClick(ArrayList<Integer> indexList, int position,boolean isAdded);
    }
    /**
     * Starts a group with theme colours looked up from JfColors by key. Other defaults: a 3px
     * stroke, 8px corner radius, a horizontal linear list, an 8-unit gap and a 48dp height.
     * Vibration is on only when the "vibrate_on_button_selection" setting equals "yes", ignoring
     * case.
     */
    public static ToggleButtonGroup2 with(Context ctx){
        ToggleButtonGroup2 obj=new ToggleButtonGroup2();
        obj.ctx=ctx;
        obj.btnBg= JfColors.get("button_unselected_bg_color");
        obj.btnFg= JfColors.get("button_unselected_fg_color");
        obj.btnBorder= JfColors.get("button_unselected_border_color");
        obj.btnBgSelected= JfColors.get("btn_primary_color");
        obj.btnFgSelected= JfColors.get("btn_primary_foreground_color");
        obj.btnBorderSelected= JfColors.get("btn_primary_color");
        obj.borderWidth=3;
        obj.borderRadius=8;
        obj.orientation=ORIENTATION_HORIZONTAL;
        obj.layout_manager=LINEAR_LAYOUT_MANAGER;
        obj.gap=8;
        obj.RecyclerViewHeight=48;
        obj.multiSelect=false;
        obj.showCustomField=false;
        obj.hasVibration = (SingletonClass.getinstance().settings.get("vibrate_on_button_selection").equalsIgnoreCase("yes"));
        return obj;
    }

    /**
     * Takes a dp value or one of the RECYCLER_VIEW_HEIGHT constants. createView replaces it with
     * wrap-content when the buttonflow setting applies.
     */
    public ToggleButtonGroup2 setRecyclerViewHeight(int height) {
        this.RecyclerViewHeight = height;
        return this;
    }

    public ToggleButtonGroup2 setOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }
    /**
     * createView may replace this with the flexbox manager under the buttonflow setting.
     */
    public ToggleButtonGroup2 setLayout_manager(int layout_manager){
        this.layout_manager=layout_manager;
        return this;
    }
    /**
     * The gap is passed unconverted to EqualSpacingItemDecoration. Item margins in the flexbox and
     * manual holders convert it from dp.
     */
    public ToggleButtonGroup2 setGapInItem(int gap) {
        this.gap = gap;
        return this;
    }
    public ToggleButtonGroup2 setMarginBottom(int marginBottom){
        this.marginBottom=marginBottom;
        return this;
    }
    /**
     * Read in the view holder constructors, so it only affects rows created after it is set.
     */
    public ToggleButtonGroup2 setItemHeight(int itemHeight){
        this.itemHeight=itemHeight;
        return this;
    }
    /**
     * Applied in sp in the button holders when greater than 0.
     */
    public ToggleButtonGroup2 setItemTextSize(int itemTextSize){
        this.itemTextSize=itemTextSize;
        return this;
    }

    /**
     * The stroke width in pixels for both background drawables. The drawables are rebuilt on every
     * bind, so a change shows on the next rebind.
     */
    public ToggleButtonGroup2 setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    /**
     * The corner radius in pixels for both background drawables.
     */
    public ToggleButtonGroup2 setBorderRadius(int borderRadius) {
        this.borderRadius = borderRadius;
        return this;
    }

    /**
     * createView hands this listener to the AUTO adapter. The overload below is used for MANUAL
     * mode.
     */
    public ToggleButtonGroup2 setMultiSelectListener(MultiSelectItemListener listener) {
        this.multiSelectListener = listener;
        return this;
    }
    public ToggleButtonGroup2 setMultiSelectListener(MultiSelectItemManualListener listener) {
        this.multiSelectItemManualListener = listener;
        return this;
    }
    public ToggleButtonGroup2 setSelectListener(ItemListener listener) {
        this.listener = listener;
        return this;
    }

    public ToggleButtonGroup2 setHasAutoScrolling(boolean hasAutoScrolling) {
        this.hasAutoScrolling = hasAutoScrolling;
        return this;
    }

    /**
     * The argument order is bg, selected bg, fg, selected fg, border, selected border. This
     * differs from the order of the field declaration.
     */
    public ToggleButtonGroup2 setColors(int btnBg, int btnBgSelected, int btnFg, int btnFgSelected, int btnBorder, int btnBorderSelected) {
        this.btnBg = btnBg;
        this.btnBgSelected = btnBgSelected;
        this.btnFg = btnFg;
        this.btnFgSelected = btnFgSelected;
        this.btnBorder = btnBorder;
        this.btnBorderSelected = btnBorderSelected;
        return this;
    }

    /**
     * Adds one EditText row after the buttons. Only the single-select adapter shows it.
     */
    public ToggleButtonGroup2 setShowCustomField(boolean showCustomField,String hint) {
        this.showCustomField = showCustomField;
        this.hint=hint;
        return this;
    }

    public ToggleButtonGroup2 setShowCustomField(boolean showCustomField,String hint, int inputType) {
        this.showCustomField = showCustomField;
        this.hint=hint;
        this.customFieldInputType = inputType;
        return this;
    }

    /**
     * Only the button click handlers check this flag. The custom field's focus and editor
     * listeners still run.
     */
    public ToggleButtonGroup2 setDisableClick(boolean disableClick) {
        this.disableClick = disableClick;
        return this;
    }

    /**
     * When true, a row counts as checked if its text equals selectedItem, ignoring case, rather
     * than by its position. With ["Gold","gold"] and "Gold" selected, both rows show checked.
     */
    public ToggleButtonGroup2 setIsItemBase(boolean isItemBase) {
        this.isItemBase = isItemBase;
        return this;
    }

    /**
     * Copies the caller's list, so later changes to the caller's list do not reach the group. The
     * adapters share this copy, which updateItemList refills in place.
     */
    public ToggleButtonGroup2 setDataList(ArrayList<String> dataList) {
        this.dataList = new ArrayList<>();
        this.dataList.addAll(dataList);
        return this;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    /**
     * Index restored when the custom field is emptied while no button is selected.
     */
    public ToggleButtonGroup2 setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
        return this;
    }

    /**
     * When true, clicking the selected button again clears the selection to -1 and "".
     */
    public ToggleButtonGroup2 setUnSelectable(boolean unSelectable) {
        this.unSelectable = unSelectable;
        return this;
    }

    public RecyclerView getRvInstance() {
        return rv;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Only stores the value, with no rebind. createView scrolls to it; after the view exists,
     * updateSelectedIndex also refreshes the rows.
     */
    public ToggleButtonGroup2 setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        return this;
    }

    public String getSelectedItem() {
        if(selectedItem==null)
            return "";
        return selectedItem;
    }

    public ToggleButtonGroup2 setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        return this;
    }

    public ArrayList<String> getSelectedItemList() {
        return selectedItemList;
    }

    /**
     * Replaces the list object the AUTO adapter reads at bind and click time. The AUTO listener
     * then receives this list.
     */
    public ToggleButtonGroup2 setSelectedItemList(ArrayList<String> selectedItemList) {
        this.selectedItemList = selectedItemList;
        return this;
    }


    public ToggleButtonGroup2 setMultiSelectMode(String multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
        return this;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public ToggleButtonGroup2 setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public ToggleButtonGroup2 setHasVibration(boolean hasVibration) {
        this.hasVibration = hasVibration;
        return this;
    }

    public ToggleButtonGroup2 setHasEffectOfButtonFlowStyle(boolean hasEffectOfButtonFlowStyle) {
        this.hasEffectOfButtonFlowStyle = hasEffectOfButtonFlowStyle;
        return this;
    }

    /**
     * Clears and refills the shared dataList so the existing adapter sees the new items without
     * being rebuilt. Requires setDataList first. The selection fields are left as they are.
     */
    public void updateItemList(ArrayList<String> list){
        dataList.clear();
        dataList.addAll(list);
        // Resets the per-item counts to zero, one per new item, so the MANUAL adapter's
        // get(position) stays within range.
        if(multiSelect && multiSelectMode.equalsIgnoreCase("MANUAL")){
            selectedItemListCount.clear();
            for(int i=0;i<list.size();i++)
                selectedItemListCount.add(i,0);
        }
        if(rv!=null && rv.getAdapter()!=null) {
            rv.getAdapter().notifyDataSetChanged();
        }
    }
    /**
     * Does nothing when the value is absent or the list is null or empty. For duplicate texts,
     * indexOf picks the first match.
     */
    public void updateSelectedItem(String selected){
        if(dataList!=null && dataList.size()>0 && dataList.contains(selected)) {
            selectedItem = selected;
            selectedIndex = dataList.indexOf(selected);
            if(rv!=null && rv.getAdapter()!=null) {
                rv.getAdapter().notifyDataSetChanged();
                if (hasAutoScrolling)
                    rv.scrollToPosition(selectedIndex);
            }
        }
    }
    /**
     * Falls back to the first item when the value is missing. For example, with ["A","B"] and "C",
     * the result is "A" at index 0. Does nothing when the list is null or empty.
     */
    public void updateSelectedItemWithINFSupport(String selected){
        if(dataList!=null && dataList.size()>0) {
            if (dataList.contains(selected)) {
                selectedItem = selected;
                selectedIndex = dataList.indexOf(selected);
            }else{
                selectedItem = dataList.get(0);
                selectedIndex=0;
            }
            if(rv!=null && rv.getAdapter()!=null) {
                rv.getAdapter().notifyDataSetChanged();
                if (hasAutoScrolling)
                    rv.scrollToPosition(selectedIndex);
            }
        }
    }

    /**
     * An out-of-range index only sets selectedIndex to -1. selectedItem and the rows are left
     * unchanged in that case.
     */
    public void updateSelectedIndex(int index){
        if(dataList!=null && dataList.size()>index && index>=0) {
            selectedItem=dataList.get(index);
            selectedIndex=index;
            if(rv!=null && rv.getAdapter()!=null) {
                rv.getAdapter().notifyDataSetChanged();
                if (hasAutoScrolling)
                    rv.scrollToPosition(selectedIndex);
            }
        }else{
            selectedIndex=-1;
        }
    }

    /**
     * Resets the state of all three modes. The counts are zeroed in place, so their size still
     * matches the data.
     */
    public void clearSelection(){
        selectedIndex=-1;
        selectedItem="";
        selectedItemList.clear();
        selectedIndexList.clear();
        for(int i=0;i<selectedItemListCount.size();i++)
            selectedItemListCount.set(i,0);
        if(rv!=null && rv.getAdapter()!=null)
            rv.getAdapter().notifyDataSetChanged();
    }

    /**
     * selected is a dataList position. A count of 0 drops that position from selectedIndexList, so
     * the MANUAL row shows unchecked again. Has no effect unless multiSelect is set.
     */
    public void updateMultiSelectionCount(int selected,int count){
        if(multiSelect) {
            if (count == 0 && selectedIndexList.size() > 0) {
                // indexOf boxes the int and searches by value, then remove(int) deletes by slot.
                // For [4,7] and selected 7, this finds slot 1 and removes it.
                int index = selectedIndexList.indexOf(selected);
                if (index >= 0)
                    selectedIndexList.remove(index);
            }
            // ArrayList.set throws when selected is outside the counts list, which is sized to
            // dataList.
            selectedItemListCount.set(selected, count);
            if (rv != null && rv.getAdapter() != null) {
                rv.getAdapter().notifyDataSetChanged();
            }
        }
    }

//Check catalogue selection based on for button screen.
    public RecyclerView createView() {
            // Each call builds a new RecyclerView and adapter over the shared fields. dataList
            // must already be set because the count rebuild below iterates it.
            rv = new RecyclerView(ctx);
        // The buttonflow catalogue setting forces a wrapping flexbox layout with wrap-content
        // height and no auto-scroll, unless setHasEffectOfButtonFlowStyle(false) was called. The
        // overrides are written into the fields, so later reads see them.
        if ((SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) &&
                hasEffectOfButtonFlowStyle) {
            RecyclerViewHeight = RECYCLER_VIEW_HEIGHT_WRAP_CONTENT;
            layout_manager = FLEXBOX_LAYOUT_MANAGER;
            hasAutoScrolling = false;
            rv.setNestedScrollingEnabled(false);
        }
        if(RecyclerViewHeight==RECYCLER_VIEW_HEIGHT_MATCH_PARENT){
            rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        }else if(RecyclerViewHeight==RECYCLER_VIEW_HEIGHT_WRAP_CONTENT){
            rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        }else {
            // Any height other than the two sentinels is treated as dp and converted to pixels.
            rv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(ctx, RecyclerViewHeight)));
        }
        rv.setHasFixedSize(true);
        // The flexbox branch wraps buttons into rows from the start. It adds 8dp padding on all
        // sides, and clipToPadding(false) lets items draw into that padding while scrolling.
        if(layout_manager==FLEXBOX_LAYOUT_MANAGER){

            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(ctx);

                flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
                flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                rv.setLayoutManager(flexboxLayoutManager);
                int oneEightPadding = Common.init().getPixelsInDP(ctx, 8);
                rv.setPadding(oneEightPadding, oneEightPadding, oneEightPadding, oneEightPadding);
                rv.setClipToPadding(false);
        }else {
            int gravity = LinearLayoutManager.HORIZONTAL;
            // Only ORIENTATION_VERTICAL gives a vertical list; every other value stays horizontal.
            if(orientation==ORIENTATION_VERTICAL) {
                gravity = LinearLayoutManager.VERTICAL;
                rv.addItemDecoration(new EqualSpacingItemDecoration(gap, EqualSpacingItemDecoration.HORIZONTAL));
            }else{
                rv.addItemDecoration(new EqualSpacingItemDecoration(gap, EqualSpacingItemDecoration.VERTICAL));
            }
            // Returning false stops the list from scrolling a child into view when that child asks
            // for its rectangle to be shown, for example when the custom EditText takes focus.
            llm = new LinearLayoutManager(ctx, gravity, false) {
                @Override
                public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
                    return false;
                }
            };

            rv.setLayoutManager(llm);
         }

        // One zero count per item, so three items give [0,0,0]. The MANUAL adapter reads this list
        // by position on every bind.
        selectedItemListCount.clear();
        for(int i=0;i<dataList.size();i++)
            selectedItemListCount.add(i,0);

        // In multi-select mode, "AUTO" gets the text-keyed adapter and any other mode string gets
        // the index-keyed MANUAL adapter.
        if(multiSelect){
            if(multiSelectMode.equalsIgnoreCase("AUTO"))
                rv.setAdapter(new TBGAdapterMultiSelectAuto(dataList,multiSelectListener));
            else
                rv.setAdapter(new TBGAdapterMultiSelectManual(dataList,multiSelectItemManualListener));
        }else{
            rv.setAdapter(new ToggleButtonGroupAdapter(dataList, listener));
        }
        if(hasAutoScrolling)
            rv.scrollToPosition(selectedIndex);

        // After a failed custom-value commit, the next scroll event rebinds every row and clears
        // the flag.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(error_in_set_custom_value){
                    rv.getAdapter().notifyDataSetChanged();
                    error_in_set_custom_value = false;
                }
            }
        });
        return rv;
    }

    /**
     * Selected style, built fresh on each call from the current colours, radius and stroke width.
     */
    private Drawable makeBackgroundChecked(){
        GradientDrawable btnBgDrawable = new GradientDrawable();
        btnBgDrawable.setShape(GradientDrawable.RECTANGLE);
        btnBgDrawable.setCornerRadius(borderRadius);
        btnBgDrawable.setColor(btnBgSelected);
        btnBgDrawable.setStroke(borderWidth, btnBorderSelected);
        return btnBgDrawable;
    }
    /**
     * Unselected style, built the same way from the unselected colours.
     */
    private Drawable makeBackgroundUnChecked(){
        GradientDrawable btnBgDrawable = new GradientDrawable();
        btnBgDrawable.setShape(GradientDrawable.RECTANGLE);
        btnBgDrawable.setCornerRadius(borderRadius);
        btnBgDrawable.setColor(btnBg);
        btnBgDrawable.setStroke(borderWidth, btnBorder);
        return btnBgDrawable;
    }

    /**
     * Before createView, only the text is stored. Binding the custom row later marks it selected,
     * because non-empty text sets selectedIndex to -2.
     */
    public void setCustomFieldTextValue(String text){
        this.customTextField = text;
        if(rv!=null && rv.getAdapter()!=null) {
            selectedIndex = -2;
            selectedItem = text;

            rv.getAdapter().notifyDataSetChanged();
            if (hasAutoScrolling)
                rv.scrollToPosition(selectedIndex);
        }
    }

    /**
     * Single-select adapter. Rows 0 to n-1 are buttons, and row n is the EditText when the custom
     * field is shown. View type 20 marks the custom row and 10 marks a button.
     */
    public class ToggleButtonGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> list;
        ItemListener listener;
        ToggleButtonGroupAdapter(ArrayList<String> list, ItemListener listener) {
            this.list=list;
            this.listener=listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if(viewType==20){
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.toggle_buttom_group_custom_item, parent, false);
                return new ViewMakerCustomField(v);
            }else{
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.toggle_buttom_group_item, parent, false);
                return new ViewMaker(v);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holderLocal, int position){
            if(holderLocal instanceof ViewMaker){
                ViewMaker holder = (ViewMaker)holderLocal;
                holder.toggleBtn.setText(list.get(position));

                // Item-based mode matches text ignoring case, and the default mode matches by
                // position. A selectedIndex of -1 or -2 leaves every button unchecked in position
                // mode.
                if(isItemBase){
                    if(list.get(position).equalsIgnoreCase(selectedItem)){
                        holder.toggleBtn.setBackground(makeBackgroundChecked());
                        holder.toggleBtn.setTextColor(btnFgSelected);
                    }else{
                        holder.toggleBtn.setBackground(makeBackgroundUnChecked());
                        holder.toggleBtn.setTextColor(btnFg);
                    }
                }else{
                    if (position == selectedIndex) {
                        holder.toggleBtn.setBackground(makeBackgroundChecked());
                        holder.toggleBtn.setTextColor(btnFgSelected);
                    } else {
                        holder.toggleBtn.setBackground(makeBackgroundUnChecked());
                        holder.toggleBtn.setTextColor(btnFg);
                    }
                }

                // The listener is set again on every bind. It reads getBindingAdapterPosition at
                // click time, so it uses the row's current position rather than the one captured
                // at bind.
                holder.toggleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(disableClick)
                            return;

                        if(hasVibration){
                            Common.init().vibrateDevice(ctx, 100);
                        }

                        if(isItemBase){
                            if(unSelectable && dataList.get(holder.getBindingAdapterPosition()).equalsIgnoreCase(selectedItem)){
                                selectedIndex=-1;
                                selectedItem="";
                            }else {
                                // This flag stops the custom field's next focus loss from
                                // replacing the button choice with its text. Clearing
                                // customTextField makes the custom row rebind empty and unchecked.
                                change_data_on_focus_lost = false;
                                customTextField = "";
                                selectedIndex = holder.getBindingAdapterPosition();
                                selectedItem = dataList.get(holder.getBindingAdapterPosition());
                            }
                        }else{
                            if (unSelectable && holder.getBindingAdapterPosition() == selectedIndex) {
                                selectedIndex = -1;
                                selectedItem = "";
                            } else {
                                change_data_on_focus_lost = false;
                                customTextField = "";
                                selectedIndex = holder.getBindingAdapterPosition();
                                selectedItem = dataList.get(holder.getBindingAdapterPosition());
                            }
                        }
                        // Rows are rebound before the callback runs. A valid index reports the
                        // dataList item; otherwise selectedItem is reported, so deselecting gives
                        // ("", -1).
                        notifyDataSetChanged();
                        if(listener!=null){
                            if(selectedIndex>=0 && dataList.size()>selectedIndex)
                                listener.onItemClick(dataList.get(selectedIndex), selectedIndex);
                            else
                                listener.onItemClick(selectedItem, selectedIndex);
                        }
                    }
                });
            }else{
                // Text is restored from customTextField because holders are recycled. Binding
                // non-empty text also sets selectedIndex to -2, which unchecks every button that
                // is bound afterwards.
                ViewMakerCustomField holder = (ViewMakerCustomField)holderLocal;

                holder.CustomField.setHint(hint);
                holder.CustomField.setText(customTextField);
                holder.CustomField.setInputType(customFieldInputType);

                if(customTextField.isEmpty()){
                    holder.CustomField.setBackground(makeBackgroundUnChecked());
                    holder.CustomField.setTextColor(btnFg);
                }

                else{
                    holder.CustomField.setBackground(makeBackgroundChecked());
                    holder.CustomField.setTextColor(btnFgSelected);
                    selectedIndex = -2;
                }
                // While the field has focus it shows the unselected style. Losing focus commits
                // the text only if change_data_on_focus_lost is still true, and then always sets
                // that flag back to true.
                holder.CustomField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus) {
                            holder.CustomField.setBackground(makeBackgroundUnChecked());
                            holder.CustomField.setTextColor(btnFg);
                        }
                        else{

                                if(change_data_on_focus_lost) {
                                    try {
                                        customTextField = holder.CustomField.getText().toString();
                                        holder.CustomField.setBackground(makeBackgroundUnChecked());
                                        holder.CustomField.setTextColor(btnFg);

                                        // Empty text restores defaultIndex only when no button is
                                        // selected, and reports "" with that index. Typing "25"
                                        // and leaving the field reports ("25", -2) and shows the
                                        // field as selected.
                                        if (customTextField.isEmpty()) {
                                            if (selectedIndex < 0) {
                                                selectedIndex = defaultIndex;
                                                listener.onItemClick("", selectedIndex);
                                                notifyDataSetChanged();
                                            }
                                        } else {
                                            selectedIndex = -2;
                                            listener.onItemClick(customTextField, selectedIndex);
                                            holder.CustomField.setBackground(makeBackgroundChecked());
                                            holder.CustomField.setTextColor(btnFgSelected);
                                            notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        error_in_set_custom_value = true;
                                    }
                                }
                            change_data_on_focus_lost = true;
                        }
                    }
                });

                holder.CustomField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Next, Done and Previous hide the keyboard and clear focus. Setting the
                        // flag first makes the focus loss that follows commit the text. Returning
                        // true consumes the action; other actions fall through to default
                        // handling.
                        if(actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_PREVIOUS) {
                            InputMethodManager in = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
                            in.hideSoftInputFromWindow(holder.CustomField.getWindowToken(), 0);
                            change_data_on_focus_lost = true;
                            holder.CustomField.clearFocus();
                            return true;
                        }
                        return false;
                    }
                });

            }
        }

        @Override
        public int getItemViewType(final int position) {
            // Only the extra last row can have a position at or past list.size(), and only when
            // the custom field is shown.
            if(showCustomField && position>=list.size()){
                return 20;
            }
            return 10;
        }
        @Override
        public int getItemCount() {
            // One extra row for the custom field when it is shown.
            if(showCustomField)
                return list.size()+1;
            else
                return list.size();
        }

        /**
         * Sizing is applied once per created holder, not per bind. In flexbox mode the gap becomes
         * bottom and right margins in dp, so a gap of 8 spaces wrapped buttons 8dp apart.
         */
        class ViewMaker extends RecyclerView.ViewHolder {
            TextView toggleBtn;
            ViewMaker(View v) {
                super(v);
                this.toggleBtn = v.findViewById(R.id.toggleBtn);
                if(itemTextSize>0){
                    this.toggleBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,itemTextSize);
                }
                if(layout_manager==FLEXBOX_LAYOUT_MANAGER) {
                    FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) this.toggleBtn.getLayoutParams();
                    lp.bottomMargin = Common.init().getPixelsInDP(ctx, gap);
                    lp.rightMargin = Common.init().getPixelsInDP(ctx, gap);
                    if(itemHeight>0)
                        lp.height =  Common.init().getPixelsInDP(ctx, itemHeight);
                    this.toggleBtn.setLayoutParams(lp);
                }else{
                    if(itemHeight>0) {
                        // The generic parameters are used, so whatever parameter type the item
                        // carries is kept.
                        ViewGroup.LayoutParams itemLayoutParams = this.toggleBtn.getLayoutParams();
                        itemLayoutParams.height = Common.init().getPixelsInDP(ctx, itemHeight);
                        this.toggleBtn.setLayoutParams(itemLayoutParams);
                    }
                }
            }
        }
        /**
         * Holds the EditText for the custom row. No text size or height is applied to it.
         */
        class ViewMakerCustomField extends RecyclerView.ViewHolder {
            EditText CustomField;
            ViewMakerCustomField(View v) {
                super(v);
                this.CustomField = v.findViewById(R.id.CustomField);

            }
        }
    }

    /**
     * AUTO multi-select adapter. Picks are stored as strings in selectedItemList, so rows with
     * equal text toggle together. Each click rebinds all rows after the listener is called.
     */
    public class TBGAdapterMultiSelectAuto extends RecyclerView.Adapter<TBGAdapterMultiSelectAuto.ViewHolderMultiSelect> {
        ArrayList<String> list;
        MultiSelectItemListener listener;
        TBGAdapterMultiSelectAuto(ArrayList<String> list, MultiSelectItemListener listener) {
            this.list=list;
            this.listener=listener;
        }

        @NonNull
        @Override
        public ViewHolderMultiSelect onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.toggle_buttom_group_item, parent, false);
                return new ViewHolderMultiSelect(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderMultiSelect holder, int position){

                holder.toggleBtn.setText(list.get(position));

                // contains uses equals, so this match is case-sensitive, unlike the item-based
                // single-select mode.
                if(selectedItemList.contains(list.get(position))){
                    holder.toggleBtn.setBackground(makeBackgroundChecked());
                    holder.toggleBtn.setTextColor(btnFgSelected);
                }else{
                    holder.toggleBtn.setBackground(makeBackgroundUnChecked());
                    holder.toggleBtn.setTextColor(btnFg);
                }

                holder.toggleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(disableClick)
                            return;

                        if(hasVibration){
                            Common.init().vibrateDevice(ctx, 100);
                        }

                        // The position captured at bind is used here. remove(Object) deletes the
                        // first matching string.
                        if(selectedItemList.contains(list.get(position))){
                            selectedItemList.remove(list.get(position));
                            if (listener != null) {
                                listener.onMultiSelectItemClick(selectedItemList, position,false);
                            }
                        }else{
                            selectedItemList.add(list.get(position));
                            if (listener != null) {
                                listener.onMultiSelectItemClick(selectedItemList, position,true);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Same sizing rules as the single-select button holder, applied once per created holder.
         */
        class ViewHolderMultiSelect extends RecyclerView.ViewHolder {
            TextView toggleBtn;
            ViewHolderMultiSelect(View v) {
                super(v);
                this.toggleBtn = v.findViewById(R.id.toggleBtn);
                 if(itemTextSize>0){
                    this.toggleBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,itemTextSize);
                }
                if(layout_manager==FLEXBOX_LAYOUT_MANAGER) {
                    FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) this.toggleBtn.getLayoutParams();

                    lp.bottomMargin = Common.init().getPixelsInDP(ctx, gap);
                    lp.rightMargin = Common.init().getPixelsInDP(ctx, gap);
                    if(itemHeight>0)
                        lp.height =  Common.init().getPixelsInDP(ctx, itemHeight);
                    this.toggleBtn.setLayoutParams(lp);
                }else{
                    if(itemHeight>0) {
                        ViewGroup.LayoutParams itemLayoutParams = this.toggleBtn.getLayoutParams();
                        itemLayoutParams.height = Common.init().getPixelsInDP(ctx, itemHeight);
                        this.toggleBtn.setLayoutParams(itemLayoutParams);
                    }
                }
            }
        }
    }
    /**
     * MANUAL multi-select adapter. Picks are stored as positions, and each position has a count
     * set by the caller through updateMultiSelectionCount.
     */
    public class TBGAdapterMultiSelectManual extends RecyclerView.Adapter<TBGAdapterMultiSelectManual.ViewHolderMultiSelect> {
        ArrayList<String> list;
        MultiSelectItemManualListener listener;
        TBGAdapterMultiSelectManual(ArrayList<String> list, MultiSelectItemManualListener listener) {
            this.list=list;
            this.listener=listener;
        }

        @NonNull
        @Override
        public ViewHolderMultiSelect onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.toggle_buttom_group_item, parent, false);
                return new ViewHolderMultiSelect(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderMultiSelect holder, int position){

            // A row is checked when its position is picked or its count is above 0, and then it
            // shows a count suffix. "Ring" with count 2 shows "Ring (2)".
            String count_suffix=" (" + selectedItemListCount.get(position) + ")";
            if(selectedIndexList.contains(position) || selectedItemListCount.get(position)>0){
                holder.toggleBtn.setText(list.get(position)+count_suffix);
                holder.toggleBtn.setBackground(makeBackgroundChecked());
                holder.toggleBtn.setTextColor(btnFgSelected);
            }else{
                holder.toggleBtn.setText(list.get(position));
                holder.toggleBtn.setBackground(makeBackgroundUnChecked());
                holder.toggleBtn.setTextColor(btnFg);
            }

                 holder.toggleBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(disableClick)
                            return;

                        if(hasVibration){
                            Common.init().vibrateDevice(ctx, 100);
                        }

                        // The click never rebinds and never removes a pick. A picked row only
                        // reports isAdded=false. The caller clears it with
                        // updateMultiSelectionCount(position, 0), which also redraws the rows.
                        if(selectedIndexList.contains(position)){
                                if (listener != null) {
                                    listener.onMultiSelectItemClick(selectedIndexList, position,false);
                                }
                            }else{
                            // A new pick stores the current binding position, while the callback
                            // and the contains check use the position captured at bind.
                            selectedIndexList.add(holder.getBindingAdapterPosition());
                            if (listener != null) {
                                listener.onMultiSelectItemClick(selectedIndexList, position,true);
                                }
                            }
                    }
                });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The item's params are cast to RecyclerView.LayoutParams. The gap is converted from dp: a
         * vertical list gets a top margin and any other orientation gets a right margin.
         */
        class ViewHolderMultiSelect extends RecyclerView.ViewHolder {
            TextView toggleBtn;
            ViewHolderMultiSelect(View v) {
                super(v);
                this.toggleBtn = v.findViewById(R.id.toggleBtn);
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) this.toggleBtn.getLayoutParams();
                if(orientation==ORIENTATION_VERTICAL)
                    lp.setMargins(0, Common.init().getPixelsInDP(ctx, gap), 0, 0);
                else
                    lp.setMargins(0, 0, Common.init().getPixelsInDP(ctx, gap), 0);
                this.toggleBtn.setLayoutParams(lp);
            }
        }
    }
}
