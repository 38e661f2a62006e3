/*
 * Lists the user's invitations fetched from a server endpoint, lets the user filter them by name,
 * and opens a bottom sheet per row to edit or share one. listBk holds the full server result. list
 * is what the adapter shows, and it is rebuilt from listBk on every change to the search text.
 * Creating or editing an invitation opens AddInvitationActivity. On resume the list is fetched
 * again only when the shared reload_invite_list flag is set, and the flag is cleared first.
 */
package com.evravan.jewelflowpro;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.adapter.InviteListAdapter;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.databinding.ActivityInvitationBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.InviteHelper;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnInviteClickListener;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvitationActivity extends AppCompatActivity {

    private ActivityInvitationBinding binding;
    private NetworkCommunication net;
    /**
     * Backing list of the adapter, which is created once; it must be changed in place, not
     * reassigned.
     */
    private ArrayList<InviteHelper> list = new ArrayList<>();
    /**
     * Unfiltered copy of the last parsed server result, used as the source for every filter pass.
     */
    private ArrayList<InviteHelper> listBk = new ArrayList<>();
    /**
     * Null whenever no sheet is showing; the dismiss listener resets it.
     */
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        new JfToolbar().setUp(InvitationActivity.this, null, "Invitation");

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The query is trimmed and matched case-insensitively as a substring of the name.
                // For example, " ab " keeps both "Abc" and "Slab". A query of only spaces has
                // length above zero but trims to "", which matches every name while the close icon
                // stays visible.
                list.clear();
                if (charSequence.length() > 0) {
                    binding.ivSearchClose.setVisibility(View.VISIBLE);
                    String s = charSequence.toString().trim().toLowerCase();
                    for (InviteHelper m : listBk) {
                        if (m.getName().toLowerCase().contains(s.toString().toLowerCase())) {
                            list.add(m);
                        }
                    }
                } else {
                    binding.ivSearchClose.setVisibility(View.GONE);
                    list.addAll(listBk);
                }
                // setAdapter also swaps in the no-data view when nothing matches.
                setAdapter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which restores the full list and hides
                // this icon.
                binding.etSearch.setText("");
            }
        });
        net = new NetworkCommunication(InvitationActivity.this);

        binding.rvInvite.setHasFixedSize(true);

        int spanCounts = 1;
        // Landscape shows two columns of invitations, portrait one.
        if (Common.init().isLandScapeMode(InvitationActivity.this)) {
            spanCounts = 2;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(InvitationActivity.this, spanCounts);
        binding.rvInvite.setLayoutManager(gridLayoutManager);


        //for multiple color in view in same file change fsv_bottom_toolbar various color
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InvitationActivity.this, AddInvitationActivity.class));
            }
        });
        fetchUserInviteList();
    }

    private void fetchUserInviteList() {

        String url = net.Server + net.Folder + "Users_invite/get_users_data";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());

        // onError and onRequestStart are empty, so a failed request leaves the lists and views as
        // they were.
        JfServer.request(InvitationActivity.this, url, params, "InvitationActivity", "get_users_data", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    // An empty array leaves both lists untouched, but setAdapter still runs below.
                    if (jsonArray.length() > 0) {
                        list.clear();
                        listBk.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            InviteHelper inviteHelper = new InviteHelper();
                            inviteHelper.setId(jsonObject.getString("id"));
                            inviteHelper.setName(jsonObject.getString("name"));
                            inviteHelper.setUser_id(jsonObject.getString("user_id"));
                            inviteHelper.setDia_mark_up_per(jsonObject.getString("dia_mark_up_per"));
                            inviteHelper.setLabour_mark_up_per(jsonObject.getString("labour_mark_up_per"));
                            inviteHelper.setMrp_mark_up_per(jsonObject.getString("mrp_mark_up_per"));
                            inviteHelper.setDisplay_type(jsonObject.getString("display_type"));
                            inviteHelper.setInvite_to(jsonObject.getString("invite_to"));
                            inviteHelper.setStatus(jsonObject.getString("status"));
                            inviteHelper.setFull_name(jsonObject.getString("full_name"));
                            inviteHelper.setRef_code(jsonObject.getString("ref_code"));
                            list.add(inviteHelper);
                        }
                        // listBk is filled only after the loop, so both lists hold the same
                        // entries and the full list is shown until the next keystroke.
                        listBk.addAll(list);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setAdapter();
            }
        });

    }

    private void setAdapter() {
        // Only the first call creates the adapter bound to list. Later calls just notify it,
        // whether after a fetch or after a filter pass.
        if (list.size() > 0) {
            binding.rvInvite.setVisibility(View.VISIBLE);
            binding.llNoData.setVisibility(View.GONE);
            if (binding.rvInvite.getAdapter() != null) {
                binding.rvInvite.getAdapter().notifyDataSetChanged();
            } else {
                binding.rvInvite.setAdapter(new InviteListAdapter(list, new OnInviteClickListener() {
                    @Override
                    public void onInviteClicked(InviteHelper m) {
                        showSelectionBottomSheet(m);
                    }
                }));
            }
        } else {
            binding.rvInvite.setVisibility(View.GONE);
            binding.llNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a fresh sheet each time. Position 0 is Edit; any other position shares the
     * invitation.
     */
    private void showSelectionBottomSheet(final InviteHelper invite) {
        View v = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("highlight_color"));
        tvTitle.setText("Select Option");
        RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(InvitationActivity.this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // This local list of option labels hides the field list of the same name inside this
        // method.
        final ArrayList<String> list = new ArrayList<>();
        list.add("Edit");
        list.add("Share");

        recyclerView.setAdapter(new ItemOptionsAdapter(list, -1, new ItemOptionsAdapter.ItemListener() {
            @Override
            public void onItemClick(String s, int adapterPosition) {
                if (adapterPosition == 0) {
                    Intent i = new Intent(InvitationActivity.this, AddInvitationActivity.class);
                    i.putExtra("invite", invite);
                    startActivity(i);
                } else {

                    // The shared text has three lines: the full name followed by the configured
                    // share text, the download link, and the referral code.
                    String str = invite.getFull_name().trim() + " " + SingletonClass.getinstance().settings.get("user_invite_share_text") + "\n";
                    str += "Download Our app:" + " " + SingletonClass.getinstance().settings.get("app_download_tinyurl") + "\n";
                    str += "Use Referral Code:" + " " + invite.getRef_code();
                    Common.init().shareText(InvitationActivity.this, str);
                }
                // Checked for null because dismissing clears this field through the listener set
                // below.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        }));

        ImageView ivClose = v.findViewById(R.id.ivClose);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(v);
        // The behaviour is read from the sheet's parent container, which exists only after
        // setContentView. Making it non-hideable means dragging it down does not hide it.
        mDialogBehavior = BottomSheetBehavior.from((View) v.getParent());
        mDialogBehavior.setHideable(false);
        if (Common.init().isLandScapeMode(InvitationActivity.this)) {
            // Peek height is in pixels. Raising it in landscape shows more of the sheet at once.
            mDialogBehavior.setPeekHeight(600);
        }

        ((View) v.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // The listener is set after show, and it clears the field so later checks see that no
        // sheet is showing.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so each time it is set it causes one refetch. The
        // first load comes from onCreate, not from here.
        if (SingletonClass.getinstance().reload_invite_list) {
            SingletonClass.getinstance().reload_invite_list = false;
            fetchUserInviteList();
        }
    }

}
