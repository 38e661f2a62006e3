/*
 * Lists users or clients as checkbox rows and keeps the picked ids in the shared collection
 * SingletonClass.getinstance().myCatalogueSelectedUserIds. The selection string chosen at
 * construction decides which name is shown as the title. Tapping a row adds or removes that item's
 * id and then rebinds every row. Each bind sets the checkbox from whether the id is in the shared
 * collection, so the checkbox mirrors that collection rather than holding state of its own.
 */
package com.evravan.jewelflowpro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.UsersCatlog;

import java.util.ArrayList;

public class ClientUserAdapter extends RecyclerView.Adapter<ClientUserAdapter.ViewMaker> {
    Context context;
    private ArrayList<UsersCatlog> osLis;
    /**
     * Must be "Selective Users" (title is the full name) or "Selective Clients" (title is the
     * company name); any other value leaves the title unset, so a recycled row keeps its old text.
     */
    String selection;


    public ClientUserAdapter(Context context, ArrayList<UsersCatlog> osLis, String selection) {
        this.context = context;
        this.osLis = osLis;
        this.selection = selection;

    }


    /**
     * Colours come from JfColors once per holder here, since they do not depend on which item is
     * bound.
     */
    static class ViewMaker extends RecyclerView.ViewHolder {

        TextView tv_title;
        View divider;
        CheckBox checkBox;
        LinearLayout layout_item,main_layout;

        public ViewMaker(final View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            main_layout = view.findViewById(R.id.main_layout);
            layout_item = view.findViewById(R.id.layout_item);
            checkBox = view.findViewById(R.id.checkboxuser);
            divider = view.findViewById(R.id.divider);

            layout_item.setBackgroundColor(JfColors.get("mycatalogue_cell_bg_color"));
            tv_title.setTextColor(JfColors.get("mycatalogue_cell_title_fg_color"));
            checkBox.setButtonTintList(ColorStateList.valueOf(JfColors.get("mycatalogue_cell_title_fg_color")));

            divider.setBackgroundColor(JfColors.get("mycatalogue_cell_hairline_color    "));


        }


    }

    @Override
    public int getItemCount() {
        return osLis.size();
    }

    @NonNull
    @Override
    public ClientUserAdapter.ViewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new ClientUserAdapter.ViewMaker(view);


    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Each row id is just its index, so ids follow position rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewMaker holder, @SuppressLint("RecyclerView") final int position) {


        final UsersCatlog dash = osLis.get(position);


        // The match is exact and case-sensitive.
        if (selection.equals("Selective Users")) {
            final String full_name = dash.getFull_name();
            // toCamelCase reformats the name's casing before display.
            holder.tv_title.setText(Common.init().toCamelCase(full_name));
        } else if (selection.equals("Selective Clients")) {
            final String company_name = dash.getCompany_name();
            holder.tv_title.setText(Common.init().toCamelCase(company_name));
        }


        Logger.d("My_client_list", SingletonClass.getinstance().myCatalogueSelectedUserIds.toString());

        // When the collection is null the checkbox is left as the recycled row had it.
        if (SingletonClass.getinstance().myCatalogueSelectedUserIds!=null){
            if (SingletonClass.getinstance().myCatalogueSelectedUserIds.contains(dash.getId())) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);

            }
        }

        holder.main_layout.setTag(position);
        holder.main_layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The checkbox's current state picks the toggle: a checked row removes its id, an
                // unchecked row adds it. The checkbox is not changed here; it flips on the rebind
                // below.
                if (holder.checkBox.isChecked()) {

                    SingletonClass.getinstance().myCatalogueSelectedUserIds.remove(dash.getId());


                } else {

                    SingletonClass.getinstance().myCatalogueSelectedUserIds.add(dash.getId());


                }
                // Rebinding every row re-reads the shared ids, so the tapped row's box flips and
                // any other row with the same id stays in step.
                notifyDataSetChanged();
            }
        });


    }


}
