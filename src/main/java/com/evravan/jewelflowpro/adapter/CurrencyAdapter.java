/*
 * Shows currency codes as a list with a check mark on one row. Each bind shows or hides the tinted
 * check icon depending on whether the row's position equals the sortPosition given at
 * construction. Taps go to the holder's onClick, which passes the item, its position, rate and
 * locale to the listener. The listener can be set in the constructor or swapped later with
 * setListener.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnCurrencyItemClickListener;
import com.evravan.jewelflowpro.models.Currency;

import java.util.ArrayList;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {
    private Activity mContext;
    private ArrayList<Currency> mItems;
    private OnCurrencyItemClickListener mListener;
    /**
     * Holds only the most recently inflated row view.
     */
    private View itemView;
    /**
     * Index of the row that gets the check mark; nothing in this adapter changes it after
     * construction.
     */
    private int sortPosi;

    public CurrencyAdapter(Activity context, ArrayList<Currency> items, int sortPosition, OnCurrencyItemClickListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
        sortPosi = sortPosition;

    }

    public void setListener(OnCurrencyItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Sets the same tinted icon as highlightCurrentRow and differs only in hiding it, so both bind
     * paths leave the icon in a known state.
     */
    public void unhighlightCurrentRow(View viewHolderView) {
        Drawable d = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
        // SRC_ATOP tints only the icon's opaque pixels with the theme highlight colour.
        d.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
        ImageView icon = viewHolderView.findViewById(R.id.ivCheck);
        icon.setImageDrawable(d);
        icon.setVisibility(View.GONE);
    }

    public void highlightCurrentRow(View viewHolderView) {
        Drawable d = ContextCompat.getDrawable(mContext, R.drawable.ic_checked);
        d.setColorFilter(JfColors.get("highlight_color"), PorterDuff.Mode.SRC_ATOP);
        ImageView icon = viewHolderView.findViewById(R.id.ivCheck);
        icon.setImageDrawable(d);
        icon.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBindViewHolder(CurrencyAdapter.ViewHolder holder, int position) {
        // Every bind picks one of the two states, because reused holders would otherwise keep a
        // check mark from another row.
        if (position == sortPosi) {
            highlightCurrentRow(holder.itemView);
        } else {
            unhighlightCurrentRow(holder.itemView);
        }

        holder.setData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Inner, non-static class so onClick can reach the adapter's mListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public Currency item;
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }

        public void setData(Currency item) {
            this.item = item;
            // Codes are shown upper-case, so "usd" appears as "USD".
            textView.setText(item.currency.toUpperCase());
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Only items with a non-empty rate are reported; for others an error is logged and
                // the tap does nothing. The position is read at tap time with
                // getBindingAdapterPosition.
                if (item.rate != null && !item.rate.isEmpty()) {
                    final String rate = item.rate;
                    final String locale = item.locale;
                    final int position = getBindingAdapterPosition();
                    mListener.onCurrencyItemClicked(item, position, rate,locale);
                } else {
                    Log.e("ERROR", "Sort Position is Empty");
                }
            }
        }
    }
}
