/*
 * Builds and runs a searchable check-box picker. The chained setters store the settings and the
 * item list, and onCreateView reads them once, so they must be called before the dialog is shown.
 * items is the full list, shownItems is the subset matching the search, and selectedIds is the
 * selection, kept apart from filtering so hidden rows stay checked. The adapter draws shownItems,
 * and every row toggle or filter change refreshes the select-all box through updateSelectAll.
 */
package com.evravan.jewelflowpro.widget.MultiSelectDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.databinding.CustomMultiSelectBinding;
import com.evravan.jewelflowpro.databinding.MultiSelectItemBinding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Dialog with a searchable list of check boxes, set up through its chained setters. The positive
 * button reports the checked ids and names in list order, the negative button reports onCancel and
 * the close button onClose; each then closes the dialog.
 */
public class MultiSelectDialog extends DialogFragment {
    private String title = "";
    /**
     * Zero, the default, leaves the layout's text size.
     */
    private float titleSize;
    private String positiveText;
    private String negativeText;
    /**
     * Boxed so that null can mean keep the layout's color.
     */
    private Integer positiveTextColor;
    private Integer negativeTextColor;
    /**
     * Full list in caller order; done walks it, so the reported order follows this list.
     */
    private ArrayList<MultiSelectModel> items = new ArrayList<>();
    private final ArrayList<MultiSelectModel> shownItems = new ArrayList<>();
    /**
     * Selection is kept by id, not by row, so it survives filtering; a duplicate id in items
     * checks both rows together.
     */
    private final Set<Integer> selectedIds = new HashSet<>();
    private SubmitCallbackListener submitCallbackListener;
    private CustomMultiSelectBinding binding;
    private final ItemAdapter adapter = new ItemAdapter();

    public interface SubmitCallbackListener {
        /**
         * dataString holds the selected names joined by ", ".
         */
        void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString);

        void onCancel();

        void onClose();
    }

    public MultiSelectDialog title(String title) {
        this.title = title;
        return this;
    }

    public MultiSelectDialog titleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public MultiSelectDialog positiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public MultiSelectDialog positiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    public MultiSelectDialog negativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public MultiSelectDialog negativeTextColor(int negativeTextColor) {
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    /**
     * Replaces any earlier selection; ids not present in items are kept but never reported, since
     * done only walks items.
     */
    public MultiSelectDialog preSelectIDsList(ArrayList<Integer> preSelectedIds) {
        selectedIds.clear();
        selectedIds.addAll(preSelectedIds);
        return this;
    }

    public MultiSelectDialog multiSelectList(ArrayList<MultiSelectModel> items) {
        // Stores the caller's list itself, not a copy.
        this.items = items;
        return this;
    }

    public MultiSelectDialog onSubmit(SubmitCallbackListener submitCallbackListener) {
        this.submitCallbackListener = submitCallbackListener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the window's own title bar; the layout has its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CustomMultiSelectBinding.inflate(inflater, container, false);
        binding.title.setText(title);
        if (titleSize > 0) {
            binding.title.setTextSize(titleSize);
        }
        if (positiveText != null) {
            binding.done.setText(positiveText);
        }
        if (positiveTextColor != null) {
            binding.done.setTextColor(positiveTextColor);
        }
        if (negativeText != null) {
            binding.cancel.setText(negativeText);
        }
        if (negativeTextColor != null) {
            binding.cancel.setTextColor(negativeTextColor);
        }
        // Through setEmptyView, listEmpty1 stands in for the list whenever the search leaves no
        // rows.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setEmptyView(binding.listEmpty1);
        binding.recyclerView.setAdapter(adapter);
        // An empty query matches every name, so all items start visible and the select-all box
        // starts in the right state.
        filter("");

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Both submit and each keystroke refilter, so the list tracks the query as it is
                // typed.
                filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                filter(newText);
                return true;
            }
        });
        // Select all acts on the rows the search currently shows.
        binding.selectAllCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time this runs the click has already flipped the box, so isChecked gives
                // the new state: checked adds every shown id and unchecked removes them, while
                // hidden rows keep their state.
                for (MultiSelectModel item : shownItems) {
                    if (binding.selectAllCheckbox.isChecked()) {
                        selectedIds.add(item.getId());
                    } else {
                        selectedIds.remove(item.getId());
                    }
                }
                // Rebinds every row so its check box matches selectedIds.
                adapter.notifyDataSetChanged();
            }
        });
        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                // Walks items, not selectedIds, so output follows list order: items 1 Gold, 2
                // Silver, 3 Platinum with selection {3, 1} give ids [1, 3], names [Gold, Platinum]
                // and dataString "Gold, Platinum".
                for (MultiSelectModel item : items) {
                    if (selectedIds.contains(item.getId())) {
                        ids.add(item.getId());
                        names.add(item.getName());
                    }
                }
                if (submitCallbackListener != null) {
                    submitCallbackListener.onSelected(ids, names, TextUtils.join(", ", names));
                }
                // The dialog closes whether or not a listener was set.
                dismiss();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitCallbackListener != null) {
                    submitCallbackListener.onCancel();
                }
                dismiss();
            }
        });
        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitCallbackListener != null) {
                    submitCallbackListener.onClose();
                }
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Runs in onStart after super has shown the dialog, so the window is there to resize;
            // the width fills the screen and the height wraps the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Rebuilds shownItems from items by case-insensitive substring match, so "gol" keeps "Gold"
     * and "Rose Gold"; selectedIds is untouched.
     */
    private void filter(String query) {
        shownItems.clear();
        for (MultiSelectModel item : items) {
            if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                shownItems.add(item);
            }
        }
        adapter.notifyDataSetChanged();
        updateSelectAll();
    }

    private void updateSelectAll() {
        // Starts false for an empty shown list, so no matches leaves select-all unchecked;
        // otherwise it ends true only when every shown id is selected, so shown ids 1 and 2 with
        // selection {1} give false.
        boolean allSelected = !shownItems.isEmpty();
        for (MultiSelectModel item : shownItems) {
            allSelected &= selectedIds.contains(item.getId());
        }
        binding.selectAllCheckbox.setChecked(allSelected);
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(MultiSelectItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ItemHolder holder, int position) {
            // position indexes shownItems, the filtered list, not items.
            final MultiSelectModel item = shownItems.get(position);
            holder.item.dialogItemName.setText(item.getName());
            holder.item.dialogItemCheckbox.setChecked(selectedIds.contains(item.getId()));
            // A new listener is made on each bind, since the holder is reused for other items and
            // must act on the item bound now.
            View.OnClickListener toggle = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // remove returns false when the id was absent, so one call either unchecks the
                    // row or falls through to add.
                    if (!selectedIds.remove(item.getId())) {
                        selectedIds.add(item.getId());
                    }
                    // Set from selectedIds because a container tap does not touch the box while a
                    // box tap has already flipped it; this brings both cases to the same state.
                    holder.item.dialogItemCheckbox.setChecked(selectedIds.contains(item.getId()));
                    // A single toggle can complete or break the all-selected state.
                    updateSelectAll();
                }
            };
            holder.item.mainContainer.setOnClickListener(toggle);
            holder.item.dialogItemCheckbox.setOnClickListener(toggle);
        }

        @Override
        public int getItemCount() {
            return shownItems.size();
        }

        class ItemHolder extends RecyclerView.ViewHolder {
            final MultiSelectItemBinding item;

            ItemHolder(MultiSelectItemBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
