/*
 * Shows a form for creating a user invitation, or editing one passed in, and sends it to the
 * server. onCreate picks add or edit mode from the launching intent and fills in the name and
 * markup fields when editing. It builds a display-type toggle only when the shared display type is
 * "WITH BREAKUP", and an invite-to toggle only when the logged-in client type is "3". Those
 * toggles stay null otherwise, and the submit handler reads that null to fall back to fixed
 * values. The submit handler checks the fields for one of three client paths and calls addInvite.
 * On an acknowledged reply, addInvite shows the server message, raises the shared
 * reload_invite_list flag and closes the screen.
 */
package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.databinding.ActivityAddInvitationBinding;
import com.evravan.jewelflowpro.helper.InviteHelper;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddInvitationActivity extends AppCompatActivity {

    private ActivityAddInvitationBinding binding;

    private NetworkCommunication net;

    /**
     * Each group is assigned only inside its own setup branch in onCreate. When left null, the
     * submit handler uses "mrp" as the display type and "retailer" as the invite target.
     */
    private ToggleButtonGroup2 tbgInviteTo, tbgDisplayType;
    /**
     * Holds "add" or "edit". It becomes "edit" only when the intent carries an "invite" extra, and
     * every read of ih below is guarded by this check.
     */
    private String mode = "add";
    private InviteHelper ih;
    /**
     * True only when the shared direct_retailer value equals "Yes", ignoring case. It decides
     * whether the markup fields are shown and which submit path is used.
     */
    private boolean directRetailer = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddInvitationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // An "invite" extra switches the screen to edit mode. The parcelable it carries supplies
        // the prefilled values and the invite id sent back on submit.
        if (getIntent() != null && getIntent().hasExtra("invite")) {
            mode = "edit";
            ih = getIntent().getParcelableExtra("invite");
        }
        new JfToolbar().setUp(this, null, "Invite User");

        net = new NetworkCommunication(this);
        directRetailer = SingletonClass.getinstance().direct_retailer.equalsIgnoreCase("Yes") ? true : false;
        if (mode.equalsIgnoreCase("edit")) {
            binding.etName.edittext.setText(ih.getName());
            // Stored markups are prefilled only for direct retailers, because only they see these
            // fields.
            if (directRetailer) {
                binding.etDiamondMake.edittext.setText(ih.getDia_mark_up_per());
                binding.etLabourMake.edittext.setText(ih.getLabour_mark_up_per());
                binding.etMake.edittext.setText(ih.getMrp_mark_up_per());
            }
        }
        // The calculation-type choice exists only under the "WITH BREAKUP" setting. In every other
        // case the label and container are hidden and tbgDisplayType remains null.
        if (SingletonClass.getinstance().display_type.equalsIgnoreCase("WITH BREAKUP")) {
            if (directRetailer) {
                binding.etDiamondMake.setVisibility(View.VISIBLE);
                binding.etLabourMake.setVisibility(View.VISIBLE);
                // Starting visibility matches the default selection, "WITH BREAKUP": diamond and
                // labour markups are shown and the single markup is hidden. Edit mode may override
                // this just below.
                binding.etMake.setVisibility(View.GONE);
            }
            Spannable wordToSpan = new SpannableString("Calculation Type *");
            // "Calculation Type *" is 18 characters long, so index 17 is the asterisk. Only that
            // "*" is coloured red, and only it is made bold on the next line.
            wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), 17, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            wordToSpan.setSpan(new StyleSpan(Typeface.BOLD), 17, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvDisplayTypeLabel.setText(wordToSpan);

            ArrayList<String> strings = new ArrayList<>();
            strings.add("WITH BREAKUP");
            strings.add("MRP");
            // New invites default to the first entry, "WITH BREAKUP".
            String selected_display_type = strings.get(0);
            if (mode.equalsIgnoreCase("edit")) {
                // The stored type is compared in upper case, but it is kept in its stored case.
                // For example, "mrp" is accepted because "MRP" is in the list, and "mrp" becomes
                // the selection.
                if (strings.contains(ih.getDisplay_type().toUpperCase())) {
                    selected_display_type = ih.getDisplay_type();
                }
                if (directRetailer) {
                    // Field visibility is set to match the stored choice: MRP shows one markup
                    // field, and anything else shows the diamond and labour fields.
                    if (selected_display_type.equalsIgnoreCase("mrp")) {
                        binding.etDiamondMake.setVisibility(View.GONE);
                        binding.etLabourMake.setVisibility(View.GONE);
                        binding.etMake.setVisibility(View.VISIBLE);
                    } else {
                        binding.etDiamondMake.setVisibility(View.VISIBLE);
                        binding.etLabourMake.setVisibility(View.VISIBLE);
                        binding.etMake.setVisibility(View.GONE);
                    }
                }
            }
            tbgDisplayType = ToggleButtonGroup2
                    .with(this)
                    .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(strings).setIsItemBase(true)
                    .setSelectedItem(selected_display_type)
                    .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                        @Override
                        public void onItemClick(String item, int position) {
                            // Keeps the markup fields in step with each tap. Choosing MRP shows
                            // the single markup, and any other item shows the diamond and labour
                            // markups.
                            if (directRetailer) {
                                if (item.equalsIgnoreCase("mrp")) {
                                    binding.etDiamondMake.setVisibility(View.GONE);
                                    binding.etLabourMake.setVisibility(View.GONE);
                                    binding.etMake.setVisibility(View.VISIBLE);
                                } else {
                                    binding.etDiamondMake.setVisibility(View.VISIBLE);
                                    binding.etLabourMake.setVisibility(View.VISIBLE);
                                    binding.etMake.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
            // The container is emptied first so it holds only the newly created toggle view.
            binding.llDisplayType.removeAllViews();
            binding.llDisplayType.addView(tbgDisplayType.createView());
        } else {
            binding.tvDisplayTypeLabel.setVisibility(View.GONE);
            binding.llDisplayType.setVisibility(View.GONE);
            // Without a breakup option, a direct retailer can only enter the single MRP markup,
            // which is what the submit path for a null tbgDisplayType checks.
            if (directRetailer) {
                binding.etDiamondMake.setVisibility(View.GONE);
                binding.etLabourMake.setVisibility(View.GONE);
                binding.etMake.setVisibility(View.VISIBLE);
            }
        }

        // Only client type "3" chooses between retailer and consumer. Every other client type
        // always sends "consumer".
        if (PrefManager.getLoginData(this, "client_type").equalsIgnoreCase("3")) {
            Spannable wordToSpan = new SpannableString("Invite To *");
            // "Invite To *" is 11 characters long, so index 10 is the asterisk, and only it is
            // styled red and bold.
            wordToSpan.setSpan(new ForegroundColorSpan(Color.RED), 10, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            wordToSpan.setSpan(new StyleSpan(Typeface.BOLD), 10, wordToSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            binding.tvInviteToLabel.setText(wordToSpan);

            ArrayList<String> strings = new ArrayList<>();
            strings.add("RETAILER");
            strings.add("CONSUMER");
            String default_invite_to = strings.get(0);

            if (mode.equalsIgnoreCase("edit")) {
                // Same matching as for display type: the stored value is checked in upper case and
                // kept in its stored case.
                if (strings.contains(ih.getInvite_to().toUpperCase())) {
                    default_invite_to = ih.getInvite_to();
                }
            }
            tbgInviteTo = ToggleButtonGroup2
                    .with(this)
                    .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                    .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                    .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                    .setDataList(strings).setIsItemBase(true)
                    .setSelectedItem(default_invite_to);
            binding.llInviteTo.removeAllViews();
            binding.llInviteTo.addView(tbgInviteTo.createView());
            // The label and container are made visible only in this branch. No other code here
            // shows them.
            binding.tvInviteToLabel.setVisibility(View.VISIBLE);
            binding.llInviteTo.setVisibility(View.VISIBLE);
        }
        binding.llBtn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        // SRC_IN tints the button's background drawable with the primary colour while keeping the
        // drawable's shape.
        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There are three submit paths. Client type "3" sends the shared markups with a
                // chosen target. Direct retailers send the markups typed into the form. All other
                // clients send the shared markups to "consumer".
                if (PrefManager.getLoginData(AddInvitationActivity.this, "client_type").equalsIgnoreCase("3")) {
                    // The name is not trimmed, so a name made only of spaces passes this check.
                    if (binding.etName.edittext.getText().toString().equalsIgnoreCase("")) {
                        binding.etName.edittext.setError("Please enter name");
                    } else {
                        // "0" is sent as invite_id for a new invite; edit mode sends the existing
                        // invite's id instead.
                        String id = "0";
                        if (mode.equalsIgnoreCase("edit")) {
                            id = ih.getId();
                        }
                        String display_type = "mrp";
                        if (tbgDisplayType != null) {
                            display_type = tbgDisplayType.getSelectedItem().toLowerCase();
                        }
                        String invite_to = "retailer";
                        if (tbgInviteTo != null) {
                            invite_to = tbgInviteTo.getSelectedItem().toLowerCase();
                        }
                        String dia_mark_up_per, labour_mark_up_per, mrp_mark_up_per;
                        // Markups on this path come from the shared singleton, not from the form
                        // fields, which may not be shown for this client.
                        dia_mark_up_per = SingletonClass.getinstance().dia_mark_up_per;
                        labour_mark_up_per = SingletonClass.getinstance().labour_mark_up_per;
                        mrp_mark_up_per = SingletonClass.getinstance().mrp_mark_up_per;
                        addInvite(binding.etName.edittext.getText().toString(), dia_mark_up_per, labour_mark_up_per, mrp_mark_up_per, display_type, invite_to, id);
                    }
                } else {
                    if (directRetailer) {
                        // A null toggle means no breakup option, so only the single markup is
                        // checked and the invite is sent as "mrp" to "consumer".
                        if (tbgDisplayType == null) {
                            if (binding.etName.edittext.getText().toString().equalsIgnoreCase("")) {
                                binding.etName.edittext.setError("Please enter name");
                            } else {
                                if (binding.etMake.edittext.getText().toString().equalsIgnoreCase("")) {
                                    binding.etMake.edittext.setError("Please enter mark up");
                                } else {
                                    String id = "0";
                                    if (mode.equalsIgnoreCase("edit")) {
                                        id = ih.getId();
                                    }
                                    // Diamond and labour markups are passed empty. addInvite
                                    // leaves them out anyway when the display type is "mrp".
                                    addInvite(binding.etName.edittext.getText().toString(), "", "", binding.etMake.edittext.getText().toString(), "mrp", "consumer", id);
                                }
                            }
                        } else {
                            // The selected item is compared ignoring case, so both "MRP" and a
                            // stored "mrp" take the single-markup path.
                            if (tbgDisplayType.getSelectedItem().equalsIgnoreCase("mrp")) {
                                if (binding.etName.edittext.getText().toString().equalsIgnoreCase("")) {
                                    binding.etName.edittext.setError("Please enter name");
                                } else {
                                    if (binding.etMake.edittext.getText().toString().equalsIgnoreCase("")) {
                                        binding.etMake.edittext.setError("Please enter mark up");
                                    } else {
                                        String id = "0";
                                        if (mode.equalsIgnoreCase("edit")) {
                                            id = ih.getId();
                                        }
                                        addInvite(binding.etName.edittext.getText().toString(), "", "", binding.etMake.edittext.getText().toString(), "mrp", "consumer", id);
                                    }
                                }
                            } else {
                                // Checks run in order: name, then diamond markup, then labour
                                // markup. Only the first empty field gets an error, and nothing is
                                // sent.
                                if (binding.etName.edittext.getText().toString().equalsIgnoreCase("")) {
                                    binding.etName.edittext.setError("Please enter name");
                                } else {
                                    if (binding.etDiamondMake.edittext.getText().toString().equalsIgnoreCase("")) {
                                        binding.etDiamondMake.edittext.setError("Please enter Diamond mark up");
                                    } else {
                                        if (binding.etLabourMake.edittext.getText().toString().equalsIgnoreCase("")) {
                                            binding.etLabourMake.edittext.setError("Please enter Labour mark up");
                                        } else {
                                            String id = "0";
                                            if (mode.equalsIgnoreCase("edit")) {
                                                id = ih.getId();
                                            }
                                            // The mrp markup is passed empty because addInvite
                                            // sends only the diamond and labour keys for a non-mrp
                                            // type.
                                            addInvite(binding.etName.edittext.getText().toString(), binding.etDiamondMake.edittext.getText().toString(), binding.etLabourMake.edittext.getText().toString(), "", tbgDisplayType.getSelectedItem().toLowerCase(), "consumer", id);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Non-direct clients other than type "3" always invite a consumer and
                        // never enter markups here.
                        if (binding.etName.edittext.getText().toString().equalsIgnoreCase("")) {
                            binding.etName.edittext.setError("Please enter name");
                        } else {
                            String id = "0";
                            if (mode.equalsIgnoreCase("edit")) {
                                id = ih.getId();
                            }
                            String display_type = "mrp";
                            if (tbgDisplayType != null) {
                                display_type = tbgDisplayType.getSelectedItem().toLowerCase();
                            }
                            String invite_to = "consumer";
                            String dia_mark_up_per, labour_mark_up_per, mrp_mark_up_per;
                            dia_mark_up_per = SingletonClass.getinstance().dia_mark_up_per;
                            labour_mark_up_per = SingletonClass.getinstance().labour_mark_up_per;
                            mrp_mark_up_per = SingletonClass.getinstance().mrp_mark_up_per;
                            addInvite(binding.etName.edittext.getText().toString(), dia_mark_up_per, labour_mark_up_per, mrp_mark_up_per, display_type, invite_to, id);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the parameter map and hands it to JfServer.request. Only one set of markup keys is
     * included. For example, display_type "mrp" adds only mrp_mark_up_per, while "with breakup"
     * adds dia_mark_up_per and labour_mark_up_per with no mrp key.
     */
    private void addInvite(String name, String dia_mark_up_per, String labour_mark_up_per, String mrp_mark_up_per, String display_type, String invite_to, String id) {
        String url = net.Server + net.Folder + "Users_invite/set_users";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        map.put("name", name);
        if (display_type.equalsIgnoreCase("mrp")) {
            map.put("mrp_mark_up_per", mrp_mark_up_per);
        } else {
            map.put("dia_mark_up_per", dia_mark_up_per);
            map.put("labour_mark_up_per", labour_mark_up_per);
        }
        map.put("display_type", display_type);
        map.put("invite_to", invite_to);
        // Every invite sent from this screen is given the status "Pending", in both add and edit
        // mode.
        map.put("status", "Pending");
        map.put("invite_id", id);

        JfServer.request(this, url, map, "InvitationActivity", "set_users", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any reply containing an "ack" key is treated as success, whatever its value.
                    // The flag tells other screens to reload the invite list, and finish closes
                    // this one. A reply with "error" shows that text and keeps the form open. A
                    // reply with neither key does nothing.
                    if (jsonObject.has("ack")) {
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
                        SingletonClass.getinstance().reload_invite_list = true;
                        finish();
                    } else if (jsonObject.has("error")) {
                        String error = jsonObject.getString("error");
                        JfToast.makeText(getApplicationContext(), error, Toast.LENGTH_LONG);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Nothing happens here on a failed request or when a request starts, so the form stays
            // as it was.
            @Override
            public void onError(VolleyError error) {
            }

            @Override
            public void onRequestStart() {
            }
        });
    }
}
