/*
 * Shows a list of contacts in an alert dialog styled from JfColors and the settings map, and opens
 * the phone dialer for the contact the user taps. The constructor inflates the layout and wires a
 * WhatsCallAdapter to the RecyclerView. It then builds and shows the AlertDialog at once, so
 * creating the object is enough to display it.
 */
package com.evravan.jewelflowpro.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.WhatsCallAdapter;
import com.evravan.jewelflowpro.interfaces.ItemClickedListener;

import java.util.List;
import java.util.Map;

public class CallUsDialog extends Dialog implements android.view.View.OnClickListener {
    private RecyclerView list;
    TextView title;
    View divider;
    WhatsCallAdapter adapter;
    private EditText filterText;
    private AlertDialog alertDialog1;

    /**
     * The watcher stays attached to the filter box from construction until onStop. All three of
     * its methods are empty, so typing changes nothing.
     */
    private TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }
    };

    public CallUsDialog(final Context context, final List<Map<String, String>> contacts, int pageId, int transitionEffect) {
        super(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.companylistlayout, null);
        builder.setView(dialogView);

        // The title is set on this Dialog itself, while the visible content and its title text
        // belong to the AlertDialog built from dialogView.
        setTitle("Select Company");
        filterText = (EditText) dialogView.findViewById(R.id.editBox);
        title = (TextView) dialogView.findViewById(R.id.listtitle);
        divider = (View) dialogView.findViewById(R.id.divider);


        divider.setBackgroundColor(JfColors.get("fsv_hairline_color"));
        title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
        title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
        title.setText(SingletonClass.getinstance().settings.get("callus_section_title_text"));


        filterText.addTextChangedListener(filterTextWatcher);
        // The filter box is hidden, so the list shows every contact passed in.
        filterText.setVisibility(View.GONE);

        list = (RecyclerView) dialogView.findViewById(R.id.List);
        list.setBackgroundColor(JfColors.get("call_whatsapp_cell_bg_color"));
        list.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        Log.d("CallUsDialog", contacts.toString());
        adapter = new WhatsCallAdapter(context, contacts, new ItemClickedListener() {
            @Override
            public void ItemClicked(int position) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contacts.get(position).get("contact")));
                context.startActivity(intent);
                alertDialog1.cancel();

            }
        });
        list.setAdapter(adapter);
        alertDialog1 = builder.create();
        alertDialog1.show();


    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStop() {
        // Detaches the watcher that the constructor attached.
        filterText.removeTextChangedListener(filterTextWatcher);
    }

}
