/*
 * Lets the user build a list of search keywords shown as removable chips that flow across rows.
 * onCreate reads the "mode" extra: "quick_search" selects SingletonClass's
 * quickSearchSelectedKeywords, and any other value selects catSearchSelectedKeywords. The activity
 * and CustomOptionAdapter share that list object, so the IME Done action, chip deletion and Clear
 * each change it and then refresh the adapter. Apply assigns the list back to the matching
 * singleton field and closes the screen; the close icon only finishes.
 */
package com.evravan.jewelflowpro;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SearchByKeywords extends AppCompatActivity {

    private ImageView ivClose;
    private Button btnApply, btnClear;
    private RelativeLayout llToolbar;
    private TextView tvToolbarTitle;
    private int navigationBg, menuTextColor, btnprimarycolor;
    private EditText etKeyword;
    private RecyclerView rvChips;
    private ArrayList<String> quickSearchSelectedKeywords = new ArrayList<>();
    private CustomOptionAdapter recyclerViewAdapter;
    private String mode = "";

    /**
     * Tints an EditText's text cursor by reading TextView's private cursor fields through
     * reflection. Any exception, for example when a field does not exist on the running platform,
     * is swallowed and the cursor keeps its default look.
     */
    public static void setCursorColor(EditText view, int color) {
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int drawableResId = field.getInt(view);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(view);

            // Get the drawable and set a color filter
            Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableResId);
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            // Both entries of the editor's cursor drawable array get the same tinted drawable.
            Drawable[] drawables = new Drawable[]{drawable, drawable};

            // Set the drawables
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            field.set(editor, drawables);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_search_by_keywords);
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The navigation bar color can only be set from API 21 (Lollipop) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(JfColors.get("nav_bar_bg_color"));
        }

        if (getIntent() != null) {
            mode = getIntent().getStringExtra("mode");
        }
        llToolbar = (RelativeLayout) findViewById(R.id.llToolbar);
        llToolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        tvToolbarTitle = (TextView) findViewById(R.id.tvToolbarTitle);
        tvToolbarTitle.setTextColor(JfColors.get("menu_text_color"));


        ivClose = (ImageView) findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("menu_text_color"), PorterDuff.Mode.SRC_IN);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        quickSearchSelectedKeywords.clear();

        rvChips = (RecyclerView) findViewById(R.id.rvChips);
        FlowLayoutManager mFlowLayoutManager = new FlowLayoutManager();
        mFlowLayoutManager.setAutoMeasureEnabled(true);
        rvChips.setLayoutManager(mFlowLayoutManager);

        // After this assignment the field refers to the singleton's own list, so keywords added or
        // removed here change that list at once, before Apply is pressed; if getinstance returns
        // null the field stays the empty list it started with.
        if (mode.equals("quick_search")) {
            if (SingletonClass.getinstance() != null) {
                quickSearchSelectedKeywords = SingletonClass.getinstance().quickSearchSelectedKeywords;
            }
        } else {
            if (SingletonClass.getinstance() != null) {
                quickSearchSelectedKeywords = SingletonClass.getinstance().catSearchSelectedKeywords;
            }

        }
        recyclerViewAdapter = new CustomOptionAdapter(quickSearchSelectedKeywords, this);
        rvChips.setAdapter(recyclerViewAdapter);

        etKeyword = (EditText) findViewById(R.id.etKeyword);
        setCursorColor(etKeyword, JfColors.get("btn_primary_color"));
        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is handled: non-empty text becomes a new chip and the box
                // is cleared, while empty text shows an error on the field. Returning true
                // consumes the action; other actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String temp_key = etKeyword.getText().toString();
                    if (temp_key != null && !temp_key.isEmpty()) {
                        quickSearchSelectedKeywords.add(temp_key);
                        recyclerViewAdapter.notifyDataSetChanged();
                        etKeyword.setText("");
                    } else {
                        etKeyword.setError("This field can not be empty");
                    }
                    return true;
                }
                return false;
            }
        });


        btnApply = (Button) findViewById(R.id.btnApply);
        btnApply.setTextColor(JfColors.get("btn_primary_color"));
        btnApply.setBackgroundColor(JfColors.get("menu_text_color"));
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the edited list into the singleton field chosen by the same mode test
                // used in onCreate.
                if (mode.equals("quick_search")) {
                    SingletonClass.getinstance().quickSearchSelectedKeywords = quickSearchSelectedKeywords;
                } else {
                    SingletonClass.getinstance().catSearchSelectedKeywords = quickSearchSelectedKeywords;
                }
                SearchByKeywords.this.finish();

            }
        });

        btnClear = (Button) findViewById(R.id.btnClear);
        btnClear.setTextColor(JfColors.get("menu_text_color"));
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties both the working list and the singleton list for the current mode, then
                // redraws the now empty chip row.
                quickSearchSelectedKeywords.clear();
                if (mode.equals("quick_search")) {
                    SingletonClass.getinstance().quickSearchSelectedKeywords.clear();
                } else {
                    SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                }
                recyclerViewAdapter.notifyDataSetChanged();

            }
        });

    }

    class CustomOptionAdapter
            extends RecyclerView.Adapter<CustomOptionAdapter.ViewHolder> {

        /**
         * The same list object the activity edits, so changes made on either side are seen by the
         * other.
         */
        private List<String> list;
        private Context context;

        public CustomOptionAdapter(ArrayList<String> list, Context context) {
            this.list = list;
            this.context = context;
        }

        @Override
        public CustomOptionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // create a new view
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.custom_chips_layout, viewGroup, false);
            CustomOptionAdapter.ViewHolder vh = new ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            String chipText = list.get(position);
            viewHolder.tvChip.setText(chipText + "");

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holds the views of one keyword chip.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvChip;
            private ImageView ivDeleteChip;

            public ViewHolder(View v) {
                super(v);
                tvChip = (TextView) v.findViewById(R.id.tvChip);

                ivDeleteChip = (ImageView) v.findViewById(R.id.ivDeleteChip);
                ivDeleteChip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition gives the chip's current position, so the right
                        // keyword is removed even after earlier deletions; notifyDataSetChanged
                        // then rebinds every chip.
                        list.remove(getLayoutPosition());
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }
}
