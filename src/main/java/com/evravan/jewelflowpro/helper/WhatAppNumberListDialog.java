/*
 * Shows a list of WhatsApp contacts and opens a WhatsApp chat with the chosen contact, prefilled
 * with a message. The constructor inflates a layout into an AlertDialog and colors the title,
 * divider and list from JfColors. It takes the title text from the SingletonClass settings, binds
 * a WhatsCallAdapter over the contacts and shows the dialog at once, so constructing the object is
 * enough to display it. A click builds a WhatsApp send link from the contact's "contact" entry and
 * the message, starts it, and closes the dialog.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.WhatsCallAdapter;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;

import java.util.List;
import java.util.Map;

public class WhatAppNumberListDialog extends Dialog {

    TextView title;
    View divider;
    WhatsCallAdapter adapter;
    AlertDialog alertDialog1;
    private RecyclerView list;

    public WhatAppNumberListDialog(Context context, List<Map<String, String>> contacts, String msg) {
        super(context);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        View convertView = (View) getLayoutInflater().inflate(R.layout.companylistlayout, null);
        alertDialogBuilder.setView(convertView);
        setTitle("Select Company");

        EditText editText = (EditText) convertView.findViewById(R.id.editBox);
        // The layout's edit box is hidden, leaving only the title, divider and list.
        editText.setVisibility(View.GONE);

        title = (TextView) convertView.findViewById(R.id.listtitle);
        title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
        title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
        // The title text is read from the shared settings map, so SingletonClass must already be
        // initialised when this dialog is built.
        title.setText(SingletonClass.getinstance().settings.get("whatsappus_section_title_text"));
        divider = (View) convertView.findViewById(R.id.divider);
        divider.setBackgroundColor(JfColors.get("menu_separator_color"));

        list = (RecyclerView) convertView.findViewById(R.id.List);
        list.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(context));

        adapter = new WhatsCallAdapter(context, contacts, new ItemClickedListener() {

            @Override
            public void ItemClicked(int pos) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    // Each contact map needs a "contact" entry; msg is appended to the query as
                    // given.
                    sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + contacts.get(pos).get("contact") + "&text=" + msg));
                    context.startActivity(sendIntent);
                    // alertDialog1 is assigned later in the constructor, but clicks can only
                    // arrive after the dialog is shown, and by then it is set.
                    alertDialog1.cancel();
                } catch (Exception e) {
                    // Any failure to start the intent, such as no app handling the link, shows a
                    // toast and still closes the dialog.
                    JfToast.makeText(context, "Your device dosen't have the WhatsApp installed.Please Download WhatsApp to continue", Toast.LENGTH_LONG);
                    alertDialog1.cancel();
                }
            }
        });


        list.setAdapter(adapter);
        // The dialog is created only after the adapter is attached, then shown immediately.
        alertDialog1 = alertDialogBuilder.create();
        alertDialog1.show();
    }
}
