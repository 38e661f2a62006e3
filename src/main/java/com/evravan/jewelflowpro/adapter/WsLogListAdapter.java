package com.evravan.jewelflowpro.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.interfaces.OnWsLogListItemClickListener;

import java.util.ArrayList;

public class WsLogListAdapter extends RecyclerView.Adapter<WsLogListAdapter.ViewMaker> {
    private ArrayList<String> list;
    private OnWsLogListItemClickListener listener;
    /**
     * Set in onCreateViewHolder from the parent view. The long-click handler needs it to reach the
     * clipboard service and show the toast.
     */
    private Context ctx;

    public WsLogListAdapter(ArrayList<String> list, OnWsLogListItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @Override
    public ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ws_log_list_item,
                parent, false);
        return new ViewMaker(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewMaker holder, int position) {
        String fillString = "http://";
        SpannableString span = new SpannableString(list.get(position).replace(fillString, "\n" + fillString));
        ColorStateList red = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.BLACK});
        TextAppearanceSpan biggerTextSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, red, null);
        int linkStart = list.get(position).toLowerCase().indexOf(fillString);
        // With no link, the whole text counts as the leading part and is styled bold black.
        if (linkStart < 0) linkStart = span.length();
        // An entry that starts with the link has index 0, so it gets no bold range.
        if (linkStart > 0)
            span.setSpan(biggerTextSpan, 0, linkStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        red = new ColorStateList(new int[][]{new int[0]}, new int[]{Color.BLUE});
        biggerTextSpan = new TextAppearanceSpan(null, Typeface.NORMAL, -1, red, null);
        // When there is no link, the index equals the span length, so no blue range is added.
        if (linkStart < span.length())
            span.setSpan(biggerTextSpan, linkStart, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvLabel.setText(span);
        holder.iv.setColorFilter(Color.BLACK);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {
        TextView tvLabel;
        ImageView iv;

        ViewMaker(View v) {
            super(v);
            tvLabel = v.findViewById(R.id.tvLabel);
            iv = v.findViewById(R.id.iv);
            tvLabel.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // The position is read when the press happens, so it follows the holder's
                    // current binding rather than the position it was created for.
                    String item = list.get(getBindingAdapterPosition());
                    int linkStart = item.toLowerCase().indexOf("http://");
                    // Returning false leaves the long press unconsumed when the entry has no link.
                    if (linkStart < 0) return false;
                    // The copied text is taken from the unmodified entry and runs from the link to
                    // the end of the string, so any text after the URL is copied too.
                    String str = item.substring(linkStart);
                    ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("JewelFlow Url", str);
                    clipboard.setPrimaryClip(clip);
                    JfToast.makeText(ctx, "Linked copied", Toast.LENGTH_SHORT);
                    return true; // True if the callback consumed the long click, false otherwise.
                }
            });
            tvLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String item = list.get(getBindingAdapterPosition());
                    int linkStart = item.toLowerCase().indexOf("http://");
                    // The link text sent here is the same substring the long press copies.
                    if (listener != null && linkStart >= 0)
                        listener.onLinkClicked(item.substring(linkStart));
                }
            });

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The share action gets the raw entry, without the newline added for display.
                    if (listener != null) listener.onShareClicked(list.get(getBindingAdapterPosition()));
                }
            });
        }
    }
}
