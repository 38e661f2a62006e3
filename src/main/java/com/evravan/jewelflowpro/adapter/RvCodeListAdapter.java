/*
 * Lists saved codes in reverse numbering, with the newest-numbered label on the first row, and
 * tints each row with colours given by the caller. Tapping a code sends its position and a
 * "code_"-prefixed key to an OnCodeClickListener. removeItem deletes from the caller's list and
 * refreshes the rows. The delete text and icon views are only coloured here; no listener is
 * attached to them.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnCodeClickListener;

import java.util.ArrayList;

public class RvCodeListAdapter extends RecyclerView.Adapter<RvCodeListAdapter.ViewHolder> {
    private OnCodeClickListener listener;
    private ArrayList<String> code_list;
    /**
     * Passed in by the caller and applied on every bind, so they replace the JfColors background
     * set when the holder is created.
     */
    private int navBg, navFg;

    public RvCodeListAdapter(ArrayList<String> code_list, OnCodeClickListener listener, int navBg, int navFg) {

        this.listener = listener;
        this.code_list = code_list;
        this.navBg = navBg;
        this.navFg = navFg;
    }

    @Override
    public int getItemCount() {
        return code_list.size();
    }

    @NonNull

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_code_listing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbers count down from the list size. With 3 codes, positions 0, 1 and 2 show "3.",
        // "2." and "1.".
        int displayNumber = code_list.size() - position;
        holder.tv_code.setText(displayNumber + ". " + code_list.get(position));

        // This overrides the login_register_bg_color background from the holder constructor, so
        // navBg is the background the user sees.
        holder.bg.setBackgroundColor(navBg);

        holder.delete_text.setTextColor(navFg);
        holder.delete_icon.setColorFilter(navFg);
    }

    /**
     * Removes the entry from the list passed to the constructor, since the adapter holds that same
     * reference.
     */
    public void removeItem(int adapterPosition) {
        code_list.remove(adapterPosition);
        notifyItemRemoved(adapterPosition);
        // A full refresh follows the removal because every remaining row's number depends on the
        // list size. Removing one of 3 codes shifts the labels from 3, 2, 1 to 2, 1.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_code;

        private LinearLayout bg;
        private TextView delete_text;
        private ImageButton delete_icon;

        public ViewHolder(View view) {
            super(view);
            tv_code = view.findViewById(R.id.tv_code);

            // The text colour is set only here and never in bind, so all rows share it for the
            // holder's lifetime.
            tv_code.setTextColor(JfColors.get("login_register_fg_color"));

            bg = view.findViewById(R.id.bg);

            bg.setBackgroundColor(JfColors.get("login_register_bg_color"));

            delete_text = view.findViewById(R.id.delete_text);
            delete_icon = view.findViewById(R.id.delete_icon);


            tv_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The key comes from the position and not from the code text, so the row
                        // at position 2 sends "code_2".
                        listener.OnCodeClicked(getBindingAdapterPosition(), "code_" + getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
