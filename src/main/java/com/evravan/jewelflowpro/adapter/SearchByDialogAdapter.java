/*
 * Shows a list of search options in a dialog and highlights the one currently selected. The
 * selection starts as the first entry when the list is non-empty. A tap stores the tapped string
 * as the selection, reports its position and text to an OnSearchItemClickedListener, and redraws
 * every row. Highlighting compares strings ignoring case, so entries that differ only in case are
 * highlighted together.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.OnSearchItemClickedListener;

import java.util.ArrayList;

public class SearchByDialogAdapter extends RecyclerView.Adapter<SearchByDialogAdapter.ViewMaker> {
    private OnSearchItemClickedListener listener;
    private ArrayList<String> searchList;
    /**
     * An empty string means nothing is selected, for example when the list passed in is null or
     * empty.
     */
    private String selected = "";
    /**
     * Captured when a holder is created. bind needs it to resolve the highlight colour, and a
     * holder is always created before it is bound.
     */
    private Context ctx;

    public SearchByDialogAdapter(ArrayList<String> searchList, OnSearchItemClickedListener listener) {
        this.searchList = searchList;
        this.listener = listener;
        if (searchList != null && searchList.size() > 0) {
            selected = searchList.get(0);
        }
    }

    @NonNull
    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ctx = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.search_list_item, viewGroup, false);
        return new ViewMaker(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker viewMaker, int i) {
        viewMaker.bind();
    }

    @Override
    public int getItemCount() {
        return searchList.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {
        private TextView tv_text;
        private LinearLayout ll_row;

        public ViewMaker(@NonNull View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            ll_row = itemView.findViewById(R.id.ll_row);
            ll_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection is updated only when a listener exists, so with a null
                    // listener taps change nothing.
                    if (listener != null) {
                        selected = searchList.get(getBindingAdapterPosition());
                        listener.onSearchItemClicked(getBindingAdapterPosition(), searchList.get(getBindingAdapterPosition()));
                        // A full refresh lets the old selected row lose its highlight and the new
                        // one gain it.
                        notifyDataSetChanged();
                    }
                }
            });

        }

        void bind() {
            // Matching ignores case, so with "Name" selected, a row reading "NAME" is highlighted
            // too.
            if (selected.equalsIgnoreCase(searchList.get(getBindingAdapterPosition()))) {
                ll_row.setBackgroundColor(ctx.getResources().getColor(R.color.grey_20));
            } else {
                // Unselected rows are set to transparent explicitly, so a recycled holder drops a
                // highlight left from an earlier row.
                ll_row.setBackgroundColor(Color.TRANSPARENT);
            }
            tv_text.setText(searchList.get(getBindingAdapterPosition()));
        }
    }
}
