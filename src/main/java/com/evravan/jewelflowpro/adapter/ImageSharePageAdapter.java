/*
 * Shows a list of strings as tappable rows, each with a check mark that appears on every row whose
 * position is at or below a progress index. The owner passes the list and a click listener at
 * construction. It then calls updateDone as work advances, which rebinds all rows, and taps report
 * the row position back to the listener.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;

import java.util.ArrayList;

public class ImageSharePageAdapter extends RecyclerView.Adapter<ImageSharePageAdapter.ViewMaker> {


    Context context;
    ItemClickedListener listener;
    /**
     * A value of -1 means no row is checked, because every position is 0 or greater; updateDone
     * replaces it.
     */
    int totalDone = -1;
    ArrayList<String> list;

    public ImageSharePageAdapter(Context context, ArrayList<String> list, ItemClickedListener listener) {
        this.context = context;
        this.listener = listener;
        this.list = list;
    }


    @Override
    public ViewMaker onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_share_batch, viewGroup, false);
        ViewMaker viewMaker = new ViewMaker(view);
        return viewMaker;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker viewMaker, int i) {


        viewMaker.tv_title.setText(list.get(i));

        // Rows 0 through totalDone inclusive show the check; for example, totalDone 2 marks rows
        // 0, 1 and 2 and hides the check on row 3. Both branches set visibility so a recycled view
        // never keeps a check from its previous row.
        if (totalDone >= i) {
            viewMaker.iv_check.setVisibility(View.VISIBLE);
        } else {
            viewMaker.iv_check.setVisibility(View.GONE);
        }

        viewMaker.main_layout.setTag(i);

        viewMaker.main_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // Reports the position captured when this row was bound, which stays current
                    // because updateDone rebinds every row.
                    listener.ItemClicked(i);
                }

            }
        });
    }

    @Override
    public int getItemCount() {

        return list.size();
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public void updateDone(int totalDone) {
        this.totalDone = totalDone;
        // Every row is refreshed because one new index can change the check state of any position.
        notifyDataSetChanged();
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id follows its index rather than its text.
        return position;
    }

    static class ViewMaker extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout layout_item;
        ImageView iv_check;
        View divider;
        LinearLayout main_layout;

        public ViewMaker(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_check = itemView.findViewById(R.id.iv_check);
            main_layout = itemView.findViewById(R.id.main_layout);
            layout_item = itemView.findViewById(R.id.layout_item);
            divider = itemView.findViewById(R.id.divider);
            // The divider color comes from the shared palette lookup each time a holder is
            // created, not on every bind.
            divider.setBackgroundColor(JfColors.get("menu_separator_color"));
        }
    }

}
