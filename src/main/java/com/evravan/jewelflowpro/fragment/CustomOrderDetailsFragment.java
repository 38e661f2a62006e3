/*
 * Builds a custom order form for one category from field definitions sent by the server, lets the
 * user attach up to five reference images, and submits both. fetchFormData parses the field
 * definitions into formFieldlist and, when the reply names earlier images, downloads them in the
 * background before createForm builds one widget per field. createForm registers each widget in a
 * per-type map keyed by the field's short code, and the dependant-field listeners, validate and
 * uploadKamDesign all read those maps. On submit, validate checks the active fields,
 * submitCustomOrder uploads the images through AwsMultiFileUploader, and only after every upload
 * completes does uploadKamDesign post the values and open FeedbackActivity.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.google.android.exoplayer2.util.Log;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FeedbackActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ZoomImage;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfImagePicker;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.FinalizedMinMaxDropDownHolder;
import com.evravan.jewelflowpro.models.FinalizedMinMaxHolder;
import com.evravan.jewelflowpro.models.FinalizedTextFieldWithDropDownHolder;
import com.evravan.jewelflowpro.models.FormFields;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.models.ShareImageModel;
import com.evravan.jewelflowpro.models.kamCategory;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state here is shared between phases. createForm fills the maps below once, and the spinner
 * and button listeners, validate and uploadKamDesign read them later. Each control must therefore
 * be registered under the same shortName that its FormFields entry carries, or it is silently
 * skipped at validation and submission.
 */
public class CustomOrderDetailsFragment extends Fragment {


    /**
     * No-argument constructor so the framework can recreate the fragment. Category, order id and
     * mode travel only through the argument Bundle that newInstance fills.
     */
    public CustomOrderDetailsFragment() {
    }

    /**
     * Bundle key for the parcelable category. Its id drives both the field fetch and the cat_id
     * sent with the order.
     */
    private static final String ARG_SELECTED_CAT = "cat_selected_name";
    private kamCategory selectedCat;

    private View rootView;

    private NetworkCommunication net;

    private LinearLayout llBanner;
    private TextView tvTitle, tvStep, tvimagetitle;
    private RecyclerView rvImages;
    private RecyclerView.LayoutManager layoutManager;
    private TextView tv_font_holder;

    /**
     * Short codes of the fields that are active at submit time. The list is rebuilt on every
     * uploadKamDesign call, so fields hidden by a condition or a parent selection after the form
     * was built are left out.
     */
    private ArrayList<String> keys;

    private final int textSize = 16;
    private final int labelSize = 14;
    private NestedScrollView scrollview_main;
    /**
     * Field definitions in server order: default fields, then category fields, then general
     * fields. The conditional and dependant logic changes the isActive and require flags on these
     * objects, and validate and uploadKamDesign read those flags. After a successful order the
     * list is cleared and refilled with feedback questions.
     */
    private ArrayList<FormFields> formFieldlist = new ArrayList<>();
    /**
     * Scratch list used only while parsing feedback_data. Each feedback entry gets a fresh
     * instance, so entries do not share lists.
     */
    private ArrayList<String> controlValue;
    private CardView btn_cardview;
    /**
     * Each of these maps is keyed by FormFields.shortName and holds the widget createForm built
     * for one control type. uploadKamDesign checks the maps in a fixed if-else order, so a short
     * code present in more than one map is read only from the first map that contains it.
     */
    private HashMap<String, MaterialEditText> textFieldList = new HashMap<>();
    private HashMap<String, FinalizedTextFieldWithDropDownHolder> textFieldWithDropDownList = new HashMap<>();
    private HashMap<String, FinalizedMinMaxHolder> textFieldRangList = new HashMap<>();
    private HashMap<String, FinalizedMinMaxDropDownHolder> dropDownRangList = new HashMap<>();
    private HashMap<String, TextView> dateViewList = new HashMap<>();
    private HashMap<String, Spinner> dropDownList = new HashMap<>();
    private HashMap<String, ToggleButtonGroup2> tbgList = new HashMap<>();
    /**
     * Heading TextViews kept apart from their controls so the dependant-field listeners can hide
     * or show a heading together with its control.
     */
    private HashMap<String, TextView> labelList = new HashMap<>();
    /**
     * Read-only Label controls. Their displayed text is sent as the field's value on submission.
     */
    private HashMap<String, TextView> labelViewList = new HashMap<>();
    private HashMap<String, MaterialEditText> textAreaList = new HashMap<>();
    /**
     * Widgets keyed by control type plus loop index, for example Textfield3. The map is recreated
     * on each createForm call. For TextArea and RangeTextfield entries it stores the view's tag
     * string rather than the view itself.
     */
    private HashMap<String, Object> tags;
    /**
     * Text size passed to every MaterialEditText as its floating label size. onCreateView lowers
     * it to 29 in landscape before createForm reads it.
     */
    private int floatingLabelSize = 37;
    private int marginTopAboveLabelInDp = 6;

    private LinearLayout llFormHolder;
    private Button btn_submit;
    /**
     * Number of picker slots still free, passed to JfImagePicker.setTotalImages. Every change to
     * images recomputes it as maxImageLimit minus images.size(), so with 2 images attached the
     * picker allows 3 more.
     */
    private int selectedImageCount = 5;
    private int maxImageLimit = 5;
    /**
     * HTML suffix rendered through Html.fromHtml to show a red asterisk after the field name on
     * required or conditional fields.
     */
    private String requiredStar = "<font color='#EE0000'>  *</font>";
    private JfImagePicker imagePicker;
    /**
     * Attached images, either picked on the device or downloaded for a repeat order. The same list
     * object is handed to each ImageAdapter, so removals made through this field appear in the
     * grid after notifyDataSetChanged.
     */
    private ArrayList<Image> images = new ArrayList<>();
    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_MODE = "frag_mode";
    /**
     * Defaults used by the single-argument newInstance: order id 0 and normal mode. With these,
     * fetchFormData sends no is_repeat parameter and uploads use the compressing uploader.
     */
    private String order_id = "0";
    private String mode = "normal";

    /**
     * Creates the fragment for a fresh order. Only the category goes into the arguments, so
     * onCreate keeps the default order id and mode.
     */
    public static CustomOrderDetailsFragment newInstance(kamCategory categoryModel) {
        CustomOrderDetailsFragment fragment = new CustomOrderDetailsFragment();
        Bundle args = new Bundle();

        args.putParcelable(ARG_SELECTED_CAT, categoryModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the fragment for repeating an earlier order. The REPEAT_ORDER mode makes
     * fetchFormData send the order id as is_repeat and makes setMultiFileUpload use the
     * non-compressing uploader.
     */
    public static CustomOrderDetailsFragment newInstance(kamCategory categoryModel, String order_id) {
        CustomOrderDetailsFragment fragment = new CustomOrderDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MODE, "REPEAT_ORDER");
        args.putString(ARG_ORDER_ID, order_id);
        args.putParcelable(ARG_SELECTED_CAT, categoryModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads the arguments before onCreateView runs. selectedCat must be non-null by then, because
     * its id is used immediately to fetch the form.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedCat = getArguments().getParcelable(ARG_SELECTED_CAT);
            if (getArguments().containsKey(ARG_ORDER_ID))
                order_id = getArguments().getString(ARG_ORDER_ID);
            if (getArguments().containsKey(ARG_MODE))
                mode = getArguments().getString(ARG_MODE);
        }
    }

    /**
     * Binds and colours the fixed views, starts the asynchronous form fetch and wires the submit
     * button. The dynamic form is built later, when the fetch and any image download complete, and
     * it is added to llFormHolder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_custom_order_details, container, false);
        net = new NetworkCommunication(getActivity());

        llBanner = rootView.findViewById(R.id.llBanner);
        llBanner.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tvTitle = rootView.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tvStep = rootView.findViewById(R.id.tvStep);
        tvimagetitle = rootView.findViewById(R.id.tvimagetitle);
        tvimagetitle.setTextColor(JfColors.get("kam_cell_title_fg_color"));
        scrollview_main = rootView.findViewById(R.id.scrollview_main);
        scrollview_main.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        btn_cardview = rootView.findViewById(R.id.btn_cardview);
        btn_cardview.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        tvStep.setTextColor(JfColors.get("nav_bar_foreground_color"));
        tvStep.getBackground().setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);

        rvImages = rootView.findViewById(R.id.rvImages);
        rvImages.setBackgroundColor(JfColors.get("kam_form_bg_color"));
        rvImages.setHasFixedSize(true);
        rvImages.addItemDecoration(new EqualSpacingItemDecoration(5));
        // The image grid has 5 columns in landscape and 3 in portrait. The adapter always adds one
        // trailing add tile, so 5 images plus the tile make 6 cells, which is two full rows of 3.
        if (Common.init().isLandScapeMode(getActivity()))
            layoutManager = new GridLayoutManager(getContext(), 5);
        else layoutManager = new GridLayoutManager(getContext(), 3);
        rvImages.setLayoutManager(layoutManager);
        rvImages.setVisibility(View.VISIBLE);
        // The adapter starts on the empty images list, so the grid first shows only the add tile.
        ImageAdapter adapter = new ImageAdapter(images);
        rvImages.setAdapter(adapter);
        tv_font_holder = rootView.findViewById(R.id.tv_font_holder);
        llFormHolder = rootView.findViewById(R.id.llFormHolder);

        // Must run before createForm, which copies floatingLabelSize into every MaterialEditText
        // it creates.
        if (Common.init().isLandScapeMode(getActivity()))
            floatingLabelSize = 29;

        // The request is asynchronous. createForm runs from its callbacks, or from the image
        // download that follows them, never from here directly.
        fetchFormData(selectedCat.getId(), order_id);

        btn_submit = rootView.findViewById(R.id.btn_submit);
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled first so a second tap cannot start a second submission.
                // It is enabled again when validation fails here, and in uploadKamDesign when the
                // request fails, the server rejects the order or the reply cannot be parsed.
                Common.init().enableDisableBtn(btn_submit, false);

                if (validate()) {
                    submitCustomOrder();
                } else {
                    Common.init().enableDisableBtn(btn_submit, true);
                }
            }
        });

        return rootView;
    }

    /**
     * Uploads every attached image under a freshly generated name, then submits the order. The
     * names are joined with @@ and handed to uploadKamDesign only after the uploader reports that
     * all files are done.
     */
    private void submitCustomOrder() {
        //---firstly uploading all images to aws---
        ArrayList<String> fileNameLIst = new ArrayList<>();
        ArrayList<File> fileLIst = new ArrayList<>();
        String finalFileNameList = "";
        // Example: two images build the string a.jpeg@@b.jpeg@@. onAllFileUpload strips the
        // trailing two characters, leaving a.jpeg@@b.jpeg.
        for (int i = 0; i < images.size(); i++) {
            String fileName = getFileName();
            finalFileNameList += fileName + "@@";
            fileNameLIst.add(fileName);
            File file = new File(images.get(i).getPath());
            fileLIst.add(file);
        }
        // The loader stays up across all uploads and the order request. It is hidden only in
        // uploadKamDesign's success or error callback.
        JfLoader.getInstance().showLoader(getActivity(), "Please wait while we are submitting your order");
        // Effectively final copy, needed because the anonymous listener below captures it.
        String finalFileNameList1 = finalFileNameList;
        setMultiFileUpload(fileNameLIst, fileLIst, new OnMultiFileUploadListener() {
            @Override
            public void onFileUpload(int completeFileIndex, int totalFileCount) {
                // Per-file progress is only logged; the loader text does not change.
                Logger.d("syod_file_upload", completeFileIndex + " / " + totalFileCount + " Images Uploaded");
            }

            @Override
            public void onAllFileUpload() {
                // With no images attached, the joined string is empty and the literal @@ is sent
                // as image_name instead.
                if (finalFileNameList1 != null && finalFileNameList1.length() > 0) {
                    uploadKamDesign(finalFileNameList1.substring(0, finalFileNameList1.length() - 2));
                } else {
                    uploadKamDesign("@@");
                }
            }
        });
    }

    /**
     * Builds a POST map from the value of every active field plus user, company, client and
     * category identifiers. The control type decides how a value is encoded: a multi-select button
     * group becomes a comma-separated list, a quantity field also sets unit_of_measurement, and a
     * range text field is split into from_ and to_ prefixed keys.
     */
    public void uploadKamDesign(String imageNames) {
        keys = new ArrayList<>();

        // Fields whose isActive flag is false, whether set by a condition or by a parent
        // selection, are left out of the request entirely rather than sent empty.
        for (int i = 0; i < formFieldlist.size(); i++) {

            FormFields model = formFieldlist.get(i);
            if (formFieldlist.get(i).isActive) keys.add(model.shortName);
        }

        String url = net.Server + net.Folder + "Kam/order";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        map.put("cat_id", selectedCat.getId());
        map.put("device_type", "android");
        map.put("image_name", imageNames);
        for (int i = 0; i < keys.size(); i++) {
            if (textFieldList.containsKey(keys.get(i))) {
                map.put(keys.get(i), textFieldList.get(keys.get(i)).getText().toString());
            } else if (textFieldWithDropDownList.containsKey(keys.get(i))) {
                // Every quantity_with_unit field writes the single key unit_of_measurement. With
                // two such fields, the one later in keys overwrites the earlier unit.
                String[] valueArray = textFieldWithDropDownList.get(keys.get(i)).getValueArray();
                map.put(keys.get(i), valueArray[0]);
                map.put("unit_of_measurement", valueArray[1]);
            } else if (dropDownList.containsKey(keys.get(i))) {
                map.put(keys.get(i), dropDownList.get(keys.get(i)).getSelectedItem().toString());
            } else if (tbgList.containsKey(keys.get(i))) {
                if (tbgList.get(keys.get(i)).isMultiSelect()) {

                    ArrayList<String> selectedItems = tbgList.get(keys.get(i)).getSelectedItemList();
                    // When nothing is selected in a multi-select group, its key is left out of the
                    // request altogether.
                    if (selectedItems != null && selectedItems.size() > 0) {
                        String selectedValues = TextUtils.join(",", selectedItems);
                        map.put(keys.get(i), selectedValues);
                    }
                } else {
                    map.put(keys.get(i), tbgList.get(keys.get(i)).getSelectedItem());
                }

            } else if (textAreaList.containsKey(keys.get(i))) {
                map.put(keys.get(i), textAreaList.get(keys.get(i)).getText().toString());
            } else if (labelViewList.containsKey(keys.get(i))) {
                map.put(keys.get(i), labelViewList.get(keys.get(i)).getText().toString());
            } else if (textFieldRangList.containsKey(keys.get(i))) {
                String[] valueArray = textFieldRangList.get(keys.get(i)).getValueArray();
                // Element 0 of the holder's array is sent under from_ and element 1 under to_. For
                // short code weight this gives from_weight and to_weight, and the bare weight key
                // is not sent.
                map.put("from_" + keys.get(i), valueArray[0]);
                map.put("to_" + keys.get(i), valueArray[1]);
            } else if (dropDownRangList.containsKey((keys.get(i)))) {
                map.put(keys.get(i), dropDownRangList.get(keys.get(i)).getValue());
            }else if (dateViewList.containsKey((keys.get(i)))) {
                map.put(keys.get(i), dateViewList.get(keys.get(i)).getText().toString());
            }

        }
        // The client id comes from stored login data, not from the form.
        map.put("client_master_id", PrefManager.getLoginData(getActivity(), "client_id"));
        map.put("company_code", Constants.getCompanyCode());


        // In every outcome the loader is hidden first. An ack of 1 means the order was accepted;
        // any other value keeps the user on the form.
        JfServer.request(getActivity(),url, map, false, "Custom Order", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(getActivity());


                try {
                    JSONObject jObj = new JSONObject(response);
                    String ack = jObj.getString("ack");
                    String order_id = "";

                    if (jObj.has("order_id")) {
                        order_id = jObj.getString("order_id");

                    }

                    // From here formFieldlist no longer describes the on-screen form. It is
                    // cleared and reused to carry feedback question definitions to
                    // FeedbackActivity as an intent extra.
                    if (ack.equals("1")) {
                        formFieldlist.clear();

                        // FeedbackActivity opens with the confirmation title and subtitle from
                        // settings and an empty field list in two cases: when show_kam_feedback is
                        // not Yes, or when feedback_data is present but is an empty string.
                        if (SingletonClass.getinstance().settings.get("show_kam_feedback").equalsIgnoreCase("Yes")) {
                            if (jObj.has("feedback_data")) {
                                if (!jObj.getString("feedback_data").isEmpty()) {
                                    // Feedback entries are parsed like form fields, except that
                                    // control_value must be a JSON array. A scalar value throws
                                    // JSONException, which the catch below handles by re-enabling
                                    // submit without opening the feedback screen.
                                    for (int i = 0; i < jObj.getJSONArray("feedback_data").length(); i++) {
                                        JSONObject tmp = jObj.getJSONArray("feedback_data").getJSONObject(i);
                                        FormFields formFields = new FormFields();
                                        formFields.fieldName = tmp.getString("field_name");
                                        formFields.shortName = tmp.getString("short_code");
                                        formFields.require = tmp.getString("required_field");
                                        formFields.contorType = tmp.getString("control_type");
                                        JSONArray jsonArray = tmp.getJSONArray("control_value");
                                        controlValue = new ArrayList<>();
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            String value = jsonArray.getString(j);
                                            controlValue.add(value);
                                        }

                                        formFields.controlValue = controlValue;
                                        formFields.validationOptions = tmp.getString("validation_options");
                                        formFieldlist.add(formFields);
                                    }

                                    PrefManager.saveFeedBackorderid(getActivity(), "kam_feedback_order", order_id);

                                    Intent i = new Intent(getActivity(), FeedbackActivity.class);
                                    i.putExtra("fromcome", "KamOrder");
                                    i.putExtra("title", jObj.getString("title"));
                                    i.putExtra("subtitle", jObj.getString("subtitle"));
                                    i.putExtra("FeedbackParam", formFieldlist);
                                    startActivity(i);


                                } else {


                                    // reload_kam_order_list is set on the shared singleton only in
                                    // the two branches that open FeedbackActivity without feedback
                                    // questions.
                                    SingletonClass.getinstance().reload_kam_order_list = true;
                                    Intent i = new Intent(getActivity(), FeedbackActivity.class);
                                    i.putExtra("fromcome", "KamOrder");
                                    i.putExtra("title", SingletonClass.getinstance().settings.get("kam_confirmation_alert_title_without_feedback"));
                                    i.putExtra("subtitle", SingletonClass.getinstance().settings.get("kam_confirmation_alert_subtitle_without_feedback"));
                                    i.putExtra("FeedbackParam", formFieldlist);
                                    startActivity(i);
                                }
                            }

                        } else {

                            SingletonClass.getinstance().reload_kam_order_list = true;
                            Intent i = new Intent(getActivity(), FeedbackActivity.class);
                            i.putExtra("fromcome", "KamOrder");
                            i.putExtra("title", SingletonClass.getinstance().settings.get("kam_confirmation_alert_title_without_feedback"));
                            i.putExtra("subtitle", SingletonClass.getinstance().settings.get("kam_confirmation_alert_subtitle_without_feedback"));
                            i.putExtra("FeedbackParam", formFieldlist);
                            startActivity(i);
                        }


                    } else {
                        // A rejected order leaves every entry and image in place and enables
                        // submit again, so the user can retry without refilling the form.
                        JfToast.makeText(getContext(), "Unable to submit your order. Please try again.", Toast.LENGTH_LONG);
                        Common.init().enableDisableBtn(btn_submit, true);
                    }


                } catch (JSONException e) {
                    // Unparseable reply: the loader is already hidden, so only the button needs
                    // restoring.
                    e.printStackTrace();
                    Common.init().enableDisableBtn(btn_submit, true);

                }
            }

            @Override
            public void onError(VolleyError error) {
                // Network failure hides the loader and enables submit again; no message is shown
                // to the user.
                JfLoader.getInstance().hideLoader(getActivity());
                Common.init().enableDisableBtn(btn_submit, true);
            }

            @Override
            public void onRequestStart() {

            }
        });

    }

    /**
     * Names have the form android_<userId>-<random>.jpeg. The same generator names both the
     * uploaded files and the locally cached repeat-order images.
     */
    private String getFileName() {
        return "android_" + SingletonClass.getinstance().userId + "-" + Common.init().genRandom() + ".jpeg";
    }

    /**
     * Pairs each generated name with its file and the path BUCKET_NAME/uploads/kam_order_images.
     * Both lists must have the same length and order, as submitCustomOrder builds them.
     */
    private void setMultiFileUpload(ArrayList<String> fileNameLIst, ArrayList<File> fileLIst, OnMultiFileUploadListener onMultiFileUploadListener) {

        ArrayList<MultiFileUploadHelper> list = new ArrayList<>();
        for (int i = 0; i < fileNameLIst.size(); i++) {
            MultiFileUploadHelper helper = new MultiFileUploadHelper();
            helper.fileName = fileNameLIst.get(i);
            helper.file = fileLIst.get(i);
            String path = SingletonClass.getinstance().BUCKET_NAME + "/";
            String aws = path + "uploads" + "/" + "kam_order_images";
            Logger.d("AWS", aws);
            helper.awsPath = aws;
            list.add(helper);
        }
        // In REPEAT_ORDER mode every attached image, whether downloaded or newly picked, goes
        // through the non-compressing uploader. In normal mode all of them go through the
        // compressing variant.
        if (mode.equalsIgnoreCase("REPEAT_ORDER"))
            AwsMultiFileUploader.setMultiFileToUpload(getActivity(), list, onMultiFileUploadListener);
        else
            AwsMultiFileUploader.setMultiFileToUploadWithCompress(getActivity(), list, onMultiFileUploadListener);
    }

    /**
     * Fetches the field definitions for the category. The loader appears when the request starts
     * and is hidden only after the form is built, or when parsing or the request fails.
     */
    private void fetchFormData(String catId, String orderId) {
        String url = net.Server + net.Folder + "Kam/fetch_fields_list";

        HashMap<String, String> param = new HashMap<>();
        param.put("cat_id", catId);
        // is_repeat is sent only in REPEAT_ORDER mode, carrying the order id passed to
        // newInstance.
        if (mode.equalsIgnoreCase("REPEAT_ORDER"))
            param.put("is_repeat", orderId);

        JfServer.request(getActivity(),url, param, false, "customOrder", "Kam/fetch_fields_list", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // default_fields, category_fields and general_fields are parsed the same way
                    // and appended in that order, which fixes the on-screen order of fields. A
                    // conditional field can react to another field only when that field comes
                    // earlier, because createForm checks conditions against widgets it has already
                    // built.
                    boolean default_fields = jsonObject.has("default_fields");
                    if (default_fields && jsonObject.getJSONArray("default_fields").length() > 0) {
                        for (int i = 0; i < jsonObject.getJSONArray("default_fields").length(); i++) {
                            JSONObject tmp = jsonObject.getJSONArray("default_fields").getJSONObject(i);
                            FormFields formFields = new FormFields();
                            formFields.fieldName = tmp.getString("field_name");
                            formFields.shortName = tmp.getString("short_code");
                            formFields.contorType = tmp.getString("control_type");
                            formFields.validationOptions = tmp.getString("validation_options");
                            // A missing required_field means optional (0). Missing value,
                            // has_child_param, condition_shortcode, condition_option,
                            // default_select and default_unit stay null.
                            if (tmp.has("required_field"))
                                formFields.require = tmp.getString("required_field");
                            else formFields.require = "0";
                            if (tmp.has("value"))
                                formFields.value = tmp.getString("value");
                            if (tmp.has("has_child_param"))
                                formFields.has_child_param = tmp.getString("has_child_param");
                            if (tmp.has("condition_shortcode"))
                                formFields.condition_shortcode = tmp.getString("condition_shortcode");
                            if (tmp.has("condition_option"))
                                formFields.condition_option = tmp.getString("condition_option");
                            if (tmp.has("default_select"))
                                formFields.default_select = tmp.getString("default_select");
                            if (tmp.has("default_unit"))
                                formFields.default_unit = tmp.getString("default_unit");
                            ArrayList<String> controlValue = new ArrayList<>();
                            // control_value may be a JSON array or a single scalar. If
                            // getJSONArray throws, the raw string becomes a one-element list, so
                            // control_value "Gold" yields [Gold].
                            try {
                                JSONArray jsonArray = tmp.getJSONArray("control_value");

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    String value = jsonArray.getString(j);
                                    controlValue.add(value);
                                }
                                formFields.controlValue = controlValue;
                            } catch (Exception e) {
                                controlValue.add(tmp.getString("control_value"));
                                formFields.controlValue = controlValue;
                            }
                            // Always set to a list, possibly empty, so the dependant loops in
                            // createForm can iterate it directly.
                            formFields.dependant_shortcodes = new ArrayList<>();
                            if (tmp.has("dependant_shortcodes")) {
                                JSONArray jsonArray = tmp.getJSONArray("dependant_shortcodes");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    String data = jsonArray.getString(j);
                                    formFields.dependant_shortcodes.add(data);
                                }
                            }
                            formFieldlist.add(formFields);
                        }
                    }
                    if (jsonObject.has("category_fields") && jsonObject.getJSONArray("category_fields").length() > 0) {
                        for (int i = 0; i < jsonObject.getJSONArray("category_fields").length(); i++) {
                            JSONObject tmp = jsonObject.getJSONArray("category_fields").getJSONObject(i);
                            FormFields formFields = new FormFields();
                            formFields.fieldName = tmp.getString("field_name");
                            formFields.shortName = tmp.getString("short_code");
                            formFields.contorType = tmp.getString("control_type");
                            formFields.validationOptions = tmp.getString("validation_options");
                            if (tmp.has("required_field"))
                                formFields.require = tmp.getString("required_field");
                            else formFields.require = "0";
                            if (tmp.has("value"))
                                formFields.value = tmp.getString("value");
                            if (tmp.has("has_child_param"))
                                formFields.has_child_param = tmp.getString("has_child_param");
                            if (tmp.has("condition_shortcode"))
                                formFields.condition_shortcode = tmp.getString("condition_shortcode");
                            if (tmp.has("condition_option"))
                                formFields.condition_option = tmp.getString("condition_option");
                            if (tmp.has("default_select"))
                                formFields.default_select = tmp.getString("default_select");
                            if (tmp.has("default_unit"))
                                formFields.default_unit = tmp.getString("default_unit");
                            ArrayList<String> controlValue = new ArrayList<>();
                            try {
                                JSONArray jsonArray = tmp.getJSONArray("control_value");

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    String value = jsonArray.getString(j);
                                    controlValue.add(value);
                                }
                                formFields.controlValue = controlValue;
                            } catch (Exception e) {
                                controlValue.add(tmp.getString("control_value"));
                                formFields.controlValue = controlValue;
                            }
                            formFields.dependant_shortcodes = new ArrayList<>();
                            if (tmp.has("dependant_shortcodes")) {
                                JSONArray jsonArray = tmp.getJSONArray("dependant_shortcodes");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    String data = jsonArray.getString(j);
                                    formFields.dependant_shortcodes.add(data);
                                }
                            }
                            formFieldlist.add(formFields);
                        }
                    }
                    if (jsonObject.has("general_fields") && jsonObject.getJSONArray("general_fields").length() > 0) {
                        for (int i = 0; i < jsonObject.getJSONArray("general_fields").length(); i++) {
                            JSONObject tmp = jsonObject.getJSONArray("general_fields").getJSONObject(i);
                            FormFields formFields = new FormFields();
                            formFields.fieldName = tmp.getString("field_name");
                            formFields.shortName = tmp.getString("short_code");
                            formFields.contorType = tmp.getString("control_type");
                            formFields.validationOptions = tmp.getString("validation_options");
                            if (tmp.has("required_field"))
                                formFields.require = tmp.getString("required_field");
                            else formFields.require = "0";
                            if (tmp.has("value"))
                                formFields.value = tmp.getString("value");
                            if (tmp.has("has_child_param"))
                                formFields.has_child_param = tmp.getString("has_child_param");
                            if (tmp.has("condition_shortcode"))
                                formFields.condition_shortcode = tmp.getString("condition_shortcode");
                            if (tmp.has("condition_option"))
                                formFields.condition_option = tmp.getString("condition_option");
                            if (tmp.has("default_select"))
                                formFields.default_select = tmp.getString("default_select");
                            if (tmp.has("default_unit"))
                                formFields.default_unit = tmp.getString("default_unit");
                            ArrayList<String> controlValue = new ArrayList<>();
                            try {
                                JSONArray jsonArray = tmp.getJSONArray("control_value");

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    String value = jsonArray.getString(j);
                                    controlValue.add(value);
                                }
                                formFields.controlValue = controlValue;
                            } catch (Exception e) {
                                controlValue.add(tmp.getString("control_value"));
                                formFields.controlValue = controlValue;
                            }
                            formFields.dependant_shortcodes = new ArrayList<>();
                            if (tmp.has("dependant_shortcodes")) {
                                JSONArray jsonArray = tmp.getJSONArray("dependant_shortcodes");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    String data = jsonArray.getString(j);
                                    formFields.dependant_shortcodes.add(data);
                                }
                            }
                            formFieldlist.add(formFields);
                        }
                    }
                    // Image names come only from image_fields. When there are any, they are
                    // downloaded before the form is built, so the form and the prefilled images
                    // appear together.
                    ArrayList<String> imageNames = new ArrayList<>();
                    if (jsonObject.has("image_fields") && jsonObject.getJSONArray("image_fields").length() > 0) {
                        for (int i = 0; i < jsonObject.getJSONArray("image_fields").length(); i++) {
                            String tmp = jsonObject.getJSONArray("image_fields").getString(i);
                            imageNames.add(tmp);
                        }
                    }
                    if (imageNames.size() > 0) {
                        downloadAndSetImage(imageNames);
                    } else {

                        // Nothing to download, so the form is built immediately and the loader
                        // dropped.
                        createForm();
                        JfLoader.getInstance().hideLoader(getActivity());
                    }

                } catch (Exception e) {
                    // On any parse failure createForm is never called. Entries already added to
                    // formFieldlist stay there, but no widgets exist for them, and the loader is
                    // hidden.
                    e.printStackTrace();
                    JfLoader.getInstance().hideLoader(getActivity());
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getActivity());
            }
        });
    }

    /**
     * Maps each server image name to a download URL made from the cdn setting plus
     * uploads/kam_order_images/. Each cached copy gets a newly generated local file name rather
     * than the server name.
     */
    private void downloadAndSetImage(ArrayList<String> imageNames) {
        ArrayList<ShareImageModel> dummyList = new ArrayList<>();
        for (String imageName : imageNames) {
            ShareImageModel model = new ShareImageModel();
            model.setImageName(getFileName());
            model.setImageUrl((String) SingletonClass.getinstance().settings.get("cdn") + "uploads/kam_order_images/" + imageName);
            dummyList.add(model);
        }
        downloadImageBatchAndShare(dummyList);
    }

    /**
     * Downloads all images on an io thread, re-encodes each as JPEG at quality 90 into the
     * external cache folder kam_reorder, and delivers the file URIs on the main thread. The list
     * is emitted once as a whole, never image by image.
     */
    private void downloadImageBatchAndShare(ArrayList<ShareImageModel> imageUrls) {
        Observable.create(new ObservableOnSubscribe<ArrayList<Uri>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ArrayList<Uri>> emitter) throws Throwable {
                if (!emitter.isDisposed()) {
                    File folders = new File(getActivity().getExternalCacheDir() + "/kam_reorder");
                    ArrayList<Uri> resultUris = new ArrayList<>();
                    // The result of mkdir is ignored. If the folder already exists from an earlier
                    // repeat order, new files are written next to the old ones under new names.
                    folders.mkdir();
                    for (ShareImageModel imageUrlObj : imageUrls) {
                        String imageUrl = imageUrlObj.getImageUrl();
                        String fileName = imageUrlObj.getImageName();
                        Bitmap bitmap;
                        try {
                            InputStream fileStream = new URL(imageUrl).openStream();
                            bitmap = BitmapFactory.decodeStream(fileStream);
                            fileStream.close();


                            File img = new File(getActivity().getExternalCacheDir() + "/kam_reorder", fileName);
                            FileOutputStream fOutputStream = new FileOutputStream(img);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOutputStream);
                            fOutputStream.flush();
                            fOutputStream.close();

                            resultUris.add(Uri.fromFile(img));
                        } catch (Exception e) {
                            Logger.d("IMAGE_DOWNLOAD_ERROR", imageUrl);
                            // After onError the remaining downloads are skipped. So if any single
                            // image fails, the observer's onError path runs, and the form is built
                            // without the repeat images.
                            emitter.onError(e);
                            return;
                        }
                    }
                    Logger.d("THREAD_INFO", Thread.currentThread().getName());
                    emitter.onNext(resultUris);
                }

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<Uri>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull ArrayList<Uri> uris) {
                // Downloaded images replace the attached list rather than being appended to it.
                // Index i of uris matches index i of imageUrls, because one URI is added per URL
                // in order and any failure aborts the whole batch.
                if (images == null) {
                    images = new ArrayList<>();
                }
                images.clear();
                for (int i = 0; i < uris.size(); i++) {
                    Uri uri = uris.get(i);
                    // Downloaded images are created with id -2; their name is the generated local
                    // file name and their path the cached file.
                    images.add(new Image(-2, imageUrls.get(i).getImageName(), uri.getPath()));
                }
                ImageAdapter adapter = new ImageAdapter(images);
                rvImages.setAdapter(adapter);
                if (images.size() > 0) {
                    // Example: three downloaded images leave 5 - 3 = 2 picker slots.
                    selectedImageCount = maxImageLimit - images.size();
                } else {
                    selectedImageCount = maxImageLimit;
                }
                createForm();
                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                createForm();
                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a heading and a control for each field in formFieldlist order and registers the
     * control in its type map. A conditional field compares the current selection of its
     * controlling widget with condition_option. When they differ, the control is hidden and the
     * field is marked inactive and optional, so validate and uploadKamDesign skip it.
     */
    private void createForm() {
        tags = new HashMap<>();
        for (int i = 0; i < formFieldlist.size(); i++) {
            FormFields model = formFieldlist.get(i);
            // Control types are matched case-insensitively. A type with no branch here gets no
            // widget and appears in no map, so validation and submission pass over it.
            if (model.contorType.equalsIgnoreCase("Textfield")) {
                TextView tv_fieldLabel = new TextView(getActivity());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                tv_fieldLabel.setLayoutParams(params1);
                // The asterisk appears on required fields and on every field that has a
                // condition_shortcode, even one whose require is 0.
                if (model.require.equalsIgnoreCase("1") || (model.condition_shortcode != null && !model.condition_shortcode.isEmpty())) {
                    tv_fieldLabel.setText(Html.fromHtml(model.fieldName + requiredStar));
                } else {
                    tv_fieldLabel.setText(model.fieldName);
                }
                tv_fieldLabel.setTextSize(labelSize);
                tv_fieldLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tv_fieldLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tv_fieldLabel.setAlpha(0.8f);
                llFormHolder.addView(tv_fieldLabel);
                labelList.put(model.shortName, tv_fieldLabel);
                MaterialEditText met_et = new MaterialEditText(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                met_et.setLayoutParams(params);
                met_et.setTextSize((int) textSize);
                met_et.setFloatingLabelText(model.fieldName);
                met_et.setPaddings(10, 0, 0, 0);
                met_et.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);

                met_et.setPrimaryColor(JfColors.get("kam_cell_title_fg_color"));
                met_et.setBaseColor(JfColors.get("kam_cell_title_fg_color"));
                met_et.setUnderlineColor(JfColors.get("kam_cell_title_fg_color"));

                met_et.setFloatingLabelTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                met_et.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                met_et.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));

                met_et.setFloatingLabelTextSize(floatingLabelSize);
                met_et.setAccentTypeface(tv_font_holder.getTypeface());
                met_et.setTypeface(tv_font_holder.getTypeface());
                met_et.setSingleLine();
                met_et.setImeOptions(EditorInfo.IME_ACTION_DONE);

                // The setText calls run in order and the last one wins, so default_select beats
                // control_value[0], which beats value. Example: value 5, control_value [10] and an
                // empty default_select leave 10 in the box.
                if (model.value != null && !model.value.isEmpty()) {
                    met_et.setText(model.value);
                }
                if (model.validationOptions != null && (model.validationOptions.equalsIgnoreCase("number") || model.validationOptions.equalsIgnoreCase("mobile_number"))) {
                    // A numeric keyboard that accepts a decimal point.
                    met_et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                } else {
                    met_et.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                // The tag joins short code and loop index, for example weight2 for a field named
                // weight at index 2.
                met_et.setTag(model.shortName + i);

                if (model.controlValue != null && model.controlValue.size() > 0) {
                    met_et.setText(model.controlValue.get(0));
                }
                if (model.default_select != null && !model.default_select.isEmpty()) {
                    met_et.setText(model.default_select);
                }
                if (model.condition_shortcode != null && !model.condition_shortcode.isEmpty() && model.condition_option != null && !model.condition_option.isEmpty()) {
                    // Only a button group already built earlier in this loop can control a text
                    // field. If the condition's short code is not yet in tbgList, the field stays
                    // visible and active.
                    if (tbgList.containsKey(model.condition_shortcode) && !tbgList.get(model.condition_shortcode).getSelectedItem().equalsIgnoreCase(model.condition_option)) {
                        met_et.setVisibility(View.GONE);
                        model.isActive = false;
                        model.require = "0";
                    }
                }
                tags.put("Textfield" + i, met_et);
                textFieldList.put(model.shortName, met_et);

                llFormHolder.addView(met_et);
            } else if (model.contorType.equalsIgnoreCase("quantity_with_unit")) {
                TextView tv_fieldLabel = new TextView(getActivity());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                tv_fieldLabel.setLayoutParams(params1);
                if (model.require.equalsIgnoreCase("1") || (model.condition_shortcode != null && !model.condition_shortcode.isEmpty())) {
                    tv_fieldLabel.setText(Html.fromHtml(model.fieldName + requiredStar));
                } else {
                    tv_fieldLabel.setText(model.fieldName);
                }
                tv_fieldLabel.setTextSize(labelSize);
                tv_fieldLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tv_fieldLabel.setAlpha(0.8f);
                tv_fieldLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                llFormHolder.addView(tv_fieldLabel);
                labelList.put(model.shortName, tv_fieldLabel);
                RelativeLayout relativeLayout = new RelativeLayout(getActivity());
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                relativeLayout.setLayoutParams(params2);

                MaterialEditText met_et = new MaterialEditText(getActivity());
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                met_et.setLayoutParams(params);
                met_et.setTextSize((int) textSize);
                met_et.setFloatingLabelText(model.fieldName);
                met_et.setPaddings(10, 0, 0, 0);
                met_et.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);


                met_et.setPrimaryColor(JfColors.get("kam_cell_title_fg_color"));
                met_et.setBaseColor(JfColors.get("kam_cell_title_fg_color"));
                met_et.setUnderlineColor(JfColors.get("kam_cell_title_fg_color"));

                met_et.setFloatingLabelTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                met_et.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                met_et.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                met_et.setFloatingLabelTextSize(floatingLabelSize);
                met_et.setAccentTypeface(tv_font_holder.getTypeface());
                met_et.setTypeface(tv_font_holder.getTypeface());
                met_et.setSingleLine();
                // Integer-only keyboard, unlike the number option of Textfield, which also allows
                // a decimal point.
                met_et.setInputType(InputType.TYPE_CLASS_NUMBER);
                met_et.setImeOptions(EditorInfo.IME_ACTION_DONE);

                met_et.setTag(model.shortName + i);
                // default_select is applied second, so it overrides value when both are set.
                if (model.value != null && !model.value.isEmpty()) {
                    met_et.setText(model.value);
                }
                if (model.default_select != null && !model.default_select.isEmpty()) {
                    met_et.setText(model.default_select);
                }

                relativeLayout.addView(met_et);

                Spinner spnr = new Spinner(getActivity());
                // The spinner is configured and added to the layout only when control_value has
                // entries. Otherwise an unconfigured spinner is still passed into the holder.
                if (model.controlValue != null && model.controlValue.size() > 0) {
                    ArrayAdapter<String> adapterValues = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, model.controlValue) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {

                            View view = super.getView(position, convertView, parent);

                            TextView tv = (TextView) view;

                            tv.setTextColor(JfColors.get("kam_cell_title_fg_color"));

                            return view;
                        }
                    };

                    // The spinner is 80 by 40 dp, moved down 3 dp and aligned to the parent's end,
                    // so it sits over the right edge of the full-width number box.
                    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(Common.init().getPixelsInDP(getContext(), 80), Common.init().getPixelsInDP(getContext(), 40));
                    params3.setMargins(0, Common.init().getPixelsInDP(getContext(), 3), 0, 0);
                    params3.addRule(RelativeLayout.ALIGN_PARENT_END);
                    spnr.setLayoutParams(params3);
                    spnr.setAdapter(adapterValues);

                    spnr.setBackground(Common.init().createDropDownDrawable(getContext(), JfColors.get("kam_form_bg_color"), JfColors.get("kam_form_bg_color"), JfColors.get("kam_cell_title_fg_color")));

                    // The initial unit is default_unit's position when it is one of the options,
                    // otherwise the first option. Example: options [g, ct] with default_unit ct
                    // selects index 1.
                    spnr.setSelection(!model.default_unit.isEmpty() && model.controlValue.contains(model.default_unit) ? model.controlValue.indexOf(model.default_unit) : 0);
                    spnr.setTag(model.shortName + i);
                    relativeLayout.addView(spnr);
                }

                FinalizedTextFieldWithDropDownHolder holder = new FinalizedTextFieldWithDropDownHolder(met_et, spnr, model.controlValue);
                textFieldWithDropDownList.put(model.shortName, holder);
                tags.put("quantity_with_unit" + i, holder);

                llFormHolder.addView(relativeLayout);
            } else if (model.contorType.equalsIgnoreCase("Dropdown")) {
                // Dropdowns become toggle buttons when catalogue_selection_based_on is button or
                // buttonflow, and spinners otherwise. validate applies the same setting test when
                // it checks required dropdowns.
                if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                    //=========================Name======================

                    TextView tv_fieldLabel = new TextView(getActivity());
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                    tv_fieldLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                    tv_fieldLabel.setLayoutParams(params1);
                    if (model.require.equalsIgnoreCase("1") || (model.condition_shortcode != null && !model.condition_shortcode.isEmpty())) {
                        tv_fieldLabel.setText(Html.fromHtml(model.fieldName + requiredStar));
                    } else {
                        tv_fieldLabel.setText(model.fieldName);
                    }
                    tv_fieldLabel.setTextSize(labelSize);
                    tv_fieldLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                    tv_fieldLabel.setAlpha(0.8f);
                    llFormHolder.addView(tv_fieldLabel);
                    labelList.put(model.shortName, tv_fieldLabel);


                    //=========================Value======================
                    int selected_occasion_info = 0;
                    // value takes precedence over default_select for the starting index. An option
                    // that is not in the list gives indexOf -1, which falls back to 0. Example:
                    // options [Gold, Silver] with value Platinum selects Gold.
                    if (model.default_select != null && !model.default_select.isEmpty()) {
                        selected_occasion_info = model.controlValue.indexOf(model.default_select);
                    }
                    if (model.value != null && !model.value.isEmpty()) {
                        selected_occasion_info = model.controlValue.indexOf(model.value);
                    }
                    if (selected_occasion_info < 0) {
                        selected_occasion_info = 0;
                    }


                    Spinner spinner = new Spinner(getActivity());
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, model.controlValue);


                    LinearLayout.LayoutParams spinnerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(getActivity(), 40));
                    spinnerParams.setMargins(0, 10, 0, 0);
                    spinner.setLayoutParams(spinnerParams);
                    spinner.setAdapter(adapter);
                    spinner.setSelection(selected_occasion_info);
                    spinner.setBackground(Common.init().createDropDownDrawable(getContext(), JfColors.get("kam_form_bg_color"), JfColors.get("kam_cell_title_fg_color"), JfColors.get("kam_cell_title_fg_color")));
                    spinner.setTag(model.shortName + i);

                    // When this field has child params, every field whose short code contains a
                    // dependant code is checked. The one equal to that code plus _ plus the chosen
                    // option, ignoring case, is shown and made required; the others are hidden and
                    // made optional. Only spinner children are changed here. Example: dependant
                    // [size] with Ring chosen shows size_ring and hides size_bangle.
                    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            String item_value = model.controlValue.get(i);
                            if (model.has_child_param.equals("1")) {
                                for (FormFields formFields : formFieldlist) {
                                    for (String shortcode : model.dependant_shortcodes) {
                                        if (formFields.shortName.contains(shortcode)) {
                                            if ((shortcode + "_" + item_value).equalsIgnoreCase(formFields.shortName)) {
                                                if (dropDownList.containsKey(formFields.shortName)) {
                                                    if (labelList.containsKey(formFields.shortName))
                                                        labelList.get(formFields.shortName).setVisibility(View.VISIBLE);

                                                    dropDownList.get(formFields.shortName).setVisibility(View.VISIBLE);
                                                    formFields.isActive = true;
                                                    formFields.require = "1";
                                                }
                                            } else {
                                                if (dropDownList.containsKey(formFields.shortName)) {
                                                    if (labelList.containsKey(formFields.shortName))
                                                        labelList.get(formFields.shortName).setVisibility(View.GONE);
                                                    dropDownList.get(formFields.shortName).setVisibility(View.GONE);
                                                    formFields.isActive = false;
                                                    formFields.require = "0";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    };
                    // Android normally calls onItemSelected once for the initial selection after
                    // layout, so child spinners are also brought into line with the preselected
                    // option without any user action.
                    spinner.setOnItemSelectedListener(onItemSelectedListener);
                    tags.put("Dropdown" + i, spinner);
                    if (model.condition_shortcode != null && !model.condition_shortcode.isEmpty() && model.condition_option != null && !model.condition_option.isEmpty()) {
                        // Unlike the button branch, this check uses equals, so condition_option
                        // must match the selected spinner text exactly, including case.
                        if (dropDownList.containsKey(model.condition_shortcode) && !dropDownList.get(model.condition_shortcode).getSelectedItem().equals(model.condition_option)) {
                            tv_fieldLabel.setVisibility(View.GONE);
                            spinner.setVisibility(View.GONE);
                            model.isActive = false;
                            model.require = "0";
                        }
                    }
                    // The spinner is registered only after its own condition check. Later fields
                    // in the loop can then use it as their controlling dropdown.
                    dropDownList.put(model.shortName, spinner);
                    llFormHolder.addView(spinner);

                } else {

                    //=========================Name======================
                    TextView tv_fieldLabel = new TextView(getActivity());
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params1.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                    tv_fieldLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                    tv_fieldLabel.setLayoutParams(params1);
                    if (model.require.equalsIgnoreCase("1") || (model.condition_shortcode != null && !model.condition_shortcode.isEmpty())) {
                        tv_fieldLabel.setText(Html.fromHtml(model.fieldName + requiredStar));
                    } else {
                        tv_fieldLabel.setText(model.fieldName);
                    }
                    tv_fieldLabel.setTextSize(labelSize);
                    tv_fieldLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                    tv_fieldLabel.setAlpha(0.8f);
                    llFormHolder.addView(tv_fieldLabel);
                    labelList.put(model.shortName, tv_fieldLabel);
                    String defaultselectbutton = "";
                    // The preselected button is value over default_select; with neither, no button
                    // is preselected, so a required field is chosen by the user.
                    if (model.default_select != null && !model.default_select.isEmpty()) {
                        defaultselectbutton = model.default_select;

                    }
                    if (model.value != null && !model.value.isEmpty()) {
                        defaultselectbutton = model.value;
                    }

                    // Builds a single horizontal row of buttons from control_value, with
                    // defaultselectbutton preselected. The colours are given as pairs of
                    // unselected and selected values, for background, then text, then border.
                    ToggleButtonGroup2 tbg = ToggleButtonGroup2.with(getActivity())
                            .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(model.controlValue)
                            .setIsItemBase(true)


                            .setSelectedItem(defaultselectbutton)

                            .setColors(
                                    JfColors.get("button_unselected_bg_color"),
                                    JfColors.get("btn_primary_color"),
                                    JfColors.get("button_unselected_fg_color"),
                                    JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"),
                                    JfColors.get("btn_primary_color")
                            )
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String value, int position) {

                                    // Same dependant matching as the spinner branch, but it runs
                                    // only when a button is tapped. It toggles child button
                                    // groups, with their headings, and child text fields.
                                    if (model.has_child_param.equals("1")) {
                                        for (FormFields formFields : formFieldlist) {
                                            for (String shortcode : model.dependant_shortcodes) {
                                                if (formFields.shortName.contains(shortcode)) {
                                                    if ((shortcode + "_" + value).equalsIgnoreCase(formFields.shortName)) {
                                                        if (tbgList.containsKey(formFields.shortName)) {
                                                            if (labelList.containsKey(formFields.shortName))
                                                                labelList.get(formFields.shortName).setVisibility(View.VISIBLE);
                                                            tbgList.get(formFields.shortName).getRvInstance().setVisibility(View.VISIBLE);
                                                            formFields.isActive = true;
                                                            formFields.require = "1";
                                                        } else if (textFieldList.containsKey(formFields.shortName)) {
                                                            textFieldList.get(formFields.shortName).setVisibility(View.VISIBLE);
                                                            formFields.isActive = true;
                                                            formFields.require = "1";
                                                        }
                                                    } else {
                                                        if (tbgList.containsKey(formFields.shortName)) {
                                                            if (labelList.containsKey(formFields.shortName))
                                                                labelList.get(formFields.shortName).setVisibility(View.GONE);
                                                            tbgList.get(formFields.shortName).getRvInstance().setVisibility(View.GONE);
                                                            formFields.isActive = false;
                                                            formFields.require = "0";
                                                        } else if (textFieldList.containsKey(formFields.shortName)) {
                                                            textFieldList.get(formFields.shortName).setVisibility(View.GONE);
                                                            formFields.isActive = false;
                                                            formFields.require = "0";
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                    tbgList.put(model.shortName, tbg);
                    llFormHolder.addView(tbg.createView());
                    tbg.getRvInstance().setPadding(0, 0, 0, Common.init().getPixelsInDP(getContext(), 3));

                    // The condition is checked after the group is registered and its view added. A
                    // hidden group keeps its map entry and is submitted only if a later tap makes
                    // it active again.
                    if (model.condition_shortcode != null && !model.condition_shortcode.isEmpty() && model.condition_option != null && !model.condition_option.isEmpty()) {
                        if (tbgList.containsKey(model.condition_shortcode) && !tbgList.get(model.condition_shortcode).getSelectedItem().equalsIgnoreCase(model.condition_option)) {
                            tv_fieldLabel.setVisibility(View.GONE);
                            tbg.getRvInstance().setVisibility(View.GONE);
                            model.isActive = false;
                            model.require = "0";
                        }
                    }

                    tags.put("Buttons" + i, tbg);
                }
            } else if (model.contorType.equalsIgnoreCase("TextArea")) {
                // Text area: at least 90 dp high, with a full border instead of an underline. Only
                // default_select prefills it, and no condition can hide it.
                TextView tv_fieldLabel = new TextView(getActivity());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                tv_fieldLabel.setLayoutParams(params1);
                if (model.require.equalsIgnoreCase("1") || (model.condition_shortcode != null && !model.condition_shortcode.isEmpty())) {
                    tv_fieldLabel.setText(Html.fromHtml(model.fieldName + requiredStar));
                } else {
                    tv_fieldLabel.setText(model.fieldName);
                }
                tv_fieldLabel.setTextSize(labelSize);
                tv_fieldLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tv_fieldLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tv_fieldLabel.setAlpha(0.8f);
                llFormHolder.addView(tv_fieldLabel);
                labelList.put(model.shortName, tv_fieldLabel);


                MaterialEditText et_textarea = new MaterialEditText(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                et_textarea.setLayoutParams(params);
                et_textarea.setMinHeight(Common.init().getPixelsInDP(getContext(), 90));
                et_textarea.setTextSize((int) textSize);
                et_textarea.setFloatingLabelText(model.fieldName);
                et_textarea.setTag(model.shortName + i);
                et_textarea.setFloatingLabel(MaterialEditText.FLOATING_LABEL_NONE);
                et_textarea.setFloatingLabelTextSize(floatingLabelSize);

                et_textarea.setPaddings(10, 0, 0, 0);
                et_textarea.setAccentTypeface(tv_font_holder.getTypeface());
                et_textarea.setTypeface(tv_font_holder.getTypeface());

                et_textarea.setGravity(Gravity.START);
                et_textarea.setImeOptions(EditorInfo.IME_ACTION_DONE);

                et_textarea.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                et_textarea.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                et_textarea.setHideUnderline(true);
                et_textarea.setBackground(Common.init().makeFullBorder(getActivity(), JfColors.get("matrix_fsv_textfield_border_color"), JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(getActivity(), 2), Common.init().getPixelsInDP(getActivity(), 1)));

                if (model.default_select != null && !model.default_select.isEmpty()) {
                    et_textarea.setText(model.default_select);
                }
                tags.put("TextArea" + i, et_textarea.getTag());
                textAreaList.put(model.shortName, et_textarea);
                llFormHolder.addView(et_textarea);

            } else if (model.contorType.equalsIgnoreCase("Label")) {
                // Label controls have no heading. They show control_value[0] as body text, and
                // that displayed text is submitted as the field value.
                TextView tv_fieldLabel = new TextView(getActivity());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tv_fieldLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tv_fieldLabel.setLayoutParams(params1);
                if (model.controlValue != null && model.controlValue.size() > 0) {
                    tv_fieldLabel.setText(model.controlValue.get(0));
                }
                tv_fieldLabel.setTextSize((int) textSize);
                tv_fieldLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                llFormHolder.addView(tv_fieldLabel);
                labelViewList.put(model.shortName, tv_fieldLabel);
                tags.put("Label" + i, tv_fieldLabel);

            } else if (model.contorType.equalsIgnoreCase("date_picker")) {
                // Date fields show their value in a bordered box with a calendar icon. Tapping the
                // box parses the shown text as dd-MM-yyyy to set where the picker opens.
                TextView tv_fieldLabel = new TextView(getActivity());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                if (model.require.equalsIgnoreCase("1") || (model.condition_shortcode != null && !model.condition_shortcode.isEmpty())) {
                    tv_fieldLabel.setText(Html.fromHtml(model.fieldName + requiredStar));
                } else {
                    tv_fieldLabel.setText(model.fieldName);
                }
                params1.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tv_fieldLabel.setTextSize(labelSize);
                tv_fieldLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tv_fieldLabel.setPadding(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 10);
                tv_fieldLabel.setAlpha(0.8f);
                llFormHolder.addView(tv_fieldLabel);
                labelList.put(model.shortName, tv_fieldLabel);
                TextView dateView = new TextView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, Common.init().getPixelsInDP(getContext(), 12));
                dateView.setLayoutParams(params);

                // default_select is applied second, so it overrides control_value[0].
                if (model.controlValue != null && model.controlValue.size() > 0) {
                    dateView.setText(model.controlValue.get(0));
                }
                if (model.default_select != null && !model.default_select.isEmpty()) {
                    dateView.setText(model.default_select);
                }

                dateView.setTextSize(textSize);
                dateView.setPadding(Common.init().getPixelsInDP(getContext(), 8), Common.init().getPixelsInDP(getContext(), 8), Common.init().getPixelsInDP(getContext(), 8), Common.init().getPixelsInDP(getContext(), 8));
                dateView.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorPrimary));
                // The setBackground call that follows replaces this resource background with the
                // bordered drawable.
                dateView.setBackgroundResource(R.drawable.bottom_line_grey);
                dateView.setBackground(Common.init().makeFullBorder(getContext(), JfColors.get("kam_cell_title_fg_color"), JfColors.get("kam_form_bg_color"), 2, 2));


                dateView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_baseline_date_range_24, 0);
                dateView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(Common.init().strToDate("dd-MM-yyyy", dateView.getText().toString()));

                        openDatePickerDialog(dateView, calendar);
                    }
                });
                dateViewList.put(model.shortName, dateView);
                llFormHolder.addView(dateView);
                tags.put("date_picker" + i, dateView);
            } else if (model.contorType.equalsIgnoreCase("RangeTextfield")) {

                // Range entry: From and To boxes share the row width equally (weight 1 each) with
                // a dash between them, and both accept decimals.
                TextView tv_fieldLabel = new TextView(getActivity());
                LinearLayout.LayoutParams paramsr1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsr1.setMargins(0, Common.init().getPixelsInDP(getContext(), marginTopAboveLabelInDp), 0, 0);
                tv_fieldLabel.setLayoutParams(paramsr1);
                if (model.require.equalsIgnoreCase("1") || (model.condition_shortcode != null && !model.condition_shortcode.isEmpty())) {
                    tv_fieldLabel.setText(Html.fromHtml(model.fieldName + requiredStar));
                } else {
                    tv_fieldLabel.setText(model.fieldName);
                }

                tv_fieldLabel.setTextColor(JfColors.get("kam_cell_title_fg_color"));
                tv_fieldLabel.setAlpha(0.8f);
                tv_fieldLabel.setTextSize(labelSize);
                llFormHolder.addView(tv_fieldLabel);
                LinearLayout mainLL = new LinearLayout(getActivity());
                mainLL.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams paramsr2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsr2.gravity = Gravity.CENTER_VERTICAL;
                mainLL.setGravity(Gravity.CENTER_VERTICAL);
                mainLL.setLayoutParams(paramsr2);

                MaterialEditText fromET = new MaterialEditText(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);

                fromET.setLayoutParams(params);
                fromET.setTextSize((int) textSize);
                fromET.setHint("From");
                fromET.setFloatingLabelText("From");
                fromET.setPaddings(10, 0, 0, 0);
                fromET.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                fromET.setFloatingLabelTextSize(floatingLabelSize);
                fromET.setAccentTypeface(tv_font_holder.getTypeface());
                fromET.setSingleLine();
                //Numeric Max and minimum
                fromET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // The keyboard action on From is next, moving on toward To; To ends with done.
                fromET.setImeOptions(EditorInfo.IME_ACTION_NEXT);

                fromET.setTag(model.shortName + i + "_from");

                fromET.setPrimaryColor(JfColors.get("kam_cell_title_fg_color"));
                fromET.setFloatingLabelTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                fromET.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                fromET.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                fromET.setBaseColor(JfColors.get("kam_cell_title_fg_color"));
                fromET.setUnderlineColor(JfColors.get("kam_cell_title_fg_color"));
                mainLL.addView(fromET);

                TextView dash = new TextView(getActivity());
                LinearLayout.LayoutParams paramsr3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                paramsr3.setMargins(Common.init().getPixelsInDP(getActivity(), 8), 0, Common.init().getPixelsInDP(getActivity(), 8), 0);
                dash.setText("-");
                dash.setLayoutParams(paramsr3);
                dash.setTextColor(getResources().getColor(R.color.grey_60));

                mainLL.addView(dash);

                MaterialEditText toET = new MaterialEditText(getActivity());
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                toET.setLayoutParams(params2);
                toET.setTextSize((int) textSize);
                toET.setHint("To");
                toET.setFloatingLabelText("To");
                toET.setPaddings(10, 0, 0, 0);
                toET.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                toET.setFloatingLabelTextSize(floatingLabelSize);
                toET.setAccentTypeface(tv_font_holder.getTypeface());
                toET.setSingleLine();
                toET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                toET.setImeOptions(EditorInfo.IME_ACTION_DONE);

                toET.setTag(model.shortName + i + "_to");

                toET.setPrimaryColor(JfColors.get("kam_cell_title_fg_color"));
                toET.setFloatingLabelTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                toET.setMetHintTextColor(JfColors.get("kam_cell_title_fg_color"), 0.8f);
                toET.setMetTextColor(JfColors.get("kam_cell_title_fg_color"));
                toET.setBaseColor(JfColors.get("kam_cell_title_fg_color"));
                toET.setUnderlineColor(JfColors.get("kam_cell_title_fg_color"));
                mainLL.addView(toET);

                if (model.default_select != null && !model.default_select.isEmpty()) {
                    // default_select is split on the dash: 10-20 fills From with 10 and To with
                    // 20. 10- yields only [10], because String.split drops trailing empty strings,
                    // so To stays blank. -20 gives an empty From and a To of 20.
                    String def[] = model.default_select.split("-");
                    if (def.length >= 1 && def[0] != null)
                        fromET.setText(def[0]);
                    if (def.length >= 2 && def[1] != null)
                        toET.setText(def[1]);
                }

                llFormHolder.addView(mainLL);

                // validate and uploadKamDesign read the range through this holder. The heading
                // above the row is not put in labelList.
                FinalizedMinMaxHolder minMaxHolder = new FinalizedMinMaxHolder(fromET, toET);

                tags.put("RangeTextfield" + i, fromET.getTag());
                textFieldRangList.put(model.shortName, minMaxHolder);
            }

        }
    }

    /**
     * First checks the image requirement, then walks the active fields in order and stops at the
     * first required field that fails, giving its widget an error and focus, or showing a toast
     * for button groups. The result is whatever the last examined field set. It stays false when
     * no active field reaches any branch.
     */
    private boolean validate() {
        // When syod_image_required is Yes, at least one image must be attached before any field is
        // looked at.
        if (SingletonClass.getinstance().settings.get("syod_image_required").equalsIgnoreCase("Yes")) {
            if (images == null || images.size() == 0) {
                JfToast.makeText(getContext(), "Please attach at least 1 image", Toast.LENGTH_LONG);
                return false;
            }
        }

        boolean isValidData = false;

        String phno;
        for (int i = 0; i < formFieldlist.size(); i++) {

            if (formFieldlist.get(i).isActive) {
                if (formFieldlist.get(i).contorType.equalsIgnoreCase("Textfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // email_send_mail fields must be non-empty and match Android's
                    // Patterns.EMAIL_ADDRESS.
                    if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("email_send_mail")) {
                        String em = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (em != null && !em.equals("")) {
                            //check for email
                            if (!Patterns.EMAIL_ADDRESS.matcher(em).matches()) {
                                //not matches
                                textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid email address");
                                textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                                isValidData = false;
                                break;
                            } else {
                                //matches
                                isValidData = true;
                            }
                        } else {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            isValidData = false;
                            break;
                        }
                    } else if (formFieldlist.get(i).validationOptions.equalsIgnoreCase("mobile_number")) {
                        phno = textFieldList.get(formFieldlist.get(i).shortName).getText().toString();
                        if (phno != null && !phno.equals("")) {
                            // A true result here means the text failed the ten-digit check, so the
                            // field is flagged.
                            if (isValidTelephoneNumber(phno)) {
                                textFieldList.get(formFieldlist.get(i).shortName).setError("Invalid mobile number");
                                textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                                isValidData = false;
                                break;
                            } else {
                                //matches
                                isValidData = true;
                            }
                        } else {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            isValidData = false;
                            break;
                        }
                    } else {
                        if (!textFieldList.get(formFieldlist.get(i).shortName).getText().toString().isEmpty()) {
                            isValidData = true;
                        } else {
                            textFieldList.get(formFieldlist.get(i).shortName).setError("Please enter " + formFieldlist.get(i).fieldName);
                            textFieldList.get(formFieldlist.get(i).shortName).requestFocus();
                            isValidData = false;
                            break;
                        }
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("quantity_with_unit") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    FinalizedTextFieldWithDropDownHolder dhAll = textFieldWithDropDownList.get(formFieldlist.get(i).shortName);
                    // A required quantity field with no registered holder ends validation at once
                    // with false.
                    if (dhAll == null) {
                        isValidData = false;
                        return false;
                    }
                    if (!textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.getText().toString().isEmpty()) {
                        isValidData = true;
                    } else {
                        textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.setError("Please enter " + formFieldlist.get(i).fieldName);
                        textFieldWithDropDownList.get(formFieldlist.get(i).shortName).editText.requestFocus();
                        isValidData = false;
                        break;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("Dropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    // With spinner dropdowns this branch checks nothing and leaves isValidData
                    // unchanged. Only button groups are checked, and one counts as unfilled when
                    // its selected item is the empty string.
                    if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                        if (tbgList.get(formFieldlist.get(i).shortName) != null && tbgList.containsKey(formFieldlist.get(i).shortName) && tbgList.get(formFieldlist.get(i).shortName).getSelectedItem().equalsIgnoreCase("")) {
                            JfToast.makeText((getContext()), "Please select " + formFieldlist.get(i).fieldName, Toast.LENGTH_LONG);
                            isValidData = false;
                            break;
                        } else {
                            isValidData = true;
                        }
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeTextfield") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    FinalizedMinMaxHolder dhMinMax = textFieldRangList.get(formFieldlist.get(i).shortName);

                    // When hasValidRange reports false, each blank box of From and To gets an
                    // error. With both blank, focus ends on To, because it is requested last.
                    if (!dhMinMax.hasValidRange()) {
                        if (dhMinMax.etFrom == null || dhMinMax.etFrom.getText().toString().trim().equalsIgnoreCase("")) {
                            dhMinMax.etFrom.setError("Please enter From " + formFieldlist.get(i).fieldName);
                            dhMinMax.etFrom.requestFocus();
                        }
                        if (dhMinMax.etTo == null || dhMinMax.etTo.getText().toString().trim().equalsIgnoreCase("")) {
                            dhMinMax.etTo.setError("Please enter To " + formFieldlist.get(i).fieldName);
                            dhMinMax.etTo.requestFocus();
                        }
                        isValidData = false;
                        break;
                    } else {
                        isValidData = true;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("RangeDropdown") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    FinalizedMinMaxDropDownHolder dhMinMax = dropDownRangList.get(formFieldlist.get(i).shortName);
                    // A RangeDropdown with no registered holder counts as valid, and the loop
                    // moves to the next field.
                    if (dhMinMax == null) {
                        isValidData = true;
                        continue;
                    }
                    if (!dhMinMax.hasValidRange()) {
                        // Only one toast is shown, and a missing From value takes priority over a
                        // missing To value.
                        if (dhMinMax.spMin == null || dhMinMax.spMin.getSelectedItem().equals("From")) {
                            JfToast.makeText((getContext()), "Please select " + formFieldlist.get(i).fieldName + " From value", Toast.LENGTH_LONG);
                        } else if (dhMinMax.spMax == null || dhMinMax.spMax.getSelectedItem().equals("To")) {
                            JfToast.makeText((getContext()), "Please select " + formFieldlist.get(i).fieldName + " To value", Toast.LENGTH_LONG);
                        }
                        isValidData = false;
                        break;
                    } else {
                        isValidData = true;
                    }
                } else if (formFieldlist.get(i).contorType.equalsIgnoreCase("date_picker") && formFieldlist.get(i).require.equalsIgnoreCase("1")) {
                    TextView tv = dateViewList.get((formFieldlist.get(i).shortName));
                    // An empty required date fails without any message or change of focus.
                    if (tv == null || tv.getText().toString().isEmpty()) {
                        isValidData = false;
                        break;
                    } else {
                        isValidData = true;
                    }
                } else if (formFieldlist.get(i).require.equalsIgnoreCase("0")) {

                    // Active optional fields set the flag to true. A failure always breaks out of
                    // the loop, so reaching the end after such a field means nothing failed.
                    isValidData = true;
                }
            }
        }


        return isValidData;
    }


    // Returns true when the number is NOT a valid 10 digit mobile number
    private boolean isValidTelephoneNumber(String mobileNumber) {

        boolean validity = false;
        // Example: any ten-digit string gives false and passes; 98765, or a number containing a
        // plus sign or spaces, gives true.
        if (!mobileNumber.matches("[0-9]+") || mobileNumber.length() != 10) {
            validity = true;
        }

        return validity;
    }

    /**
     * Opens a date picker at the given calendar, or at today when it is null. The chosen date is
     * written back into dateView as dd-MM-yyyy.
     */
    private void openDatePickerDialog(TextView dateView, Calendar mCalendar) {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Date date = null;
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.getDefault());
                try {
                    // monthOfYear is zero-based, hence the +1. Parsing and formatting again with
                    // SimpleDateFormat adds zero padding, so day 5 of month index 2 is shown as
                    // 05-03 followed by the year.
                    date = sdf.parse(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat outFormat = new SimpleDateFormat(myFormat, Locale.getDefault());

                dateView.setText(outFormat.format(date));
            }
        };
        DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), date, mCalendar
                .get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
        // The minimum selectable day is the starting day itself, so the user cannot choose a date
        // earlier than the one shown in the box.
        dateDialog.getDatePicker().setMinDate(mCalendar.getTime().getTime());
        dateDialog.show();
    }


    /**
     * Grid adapter over the attached images plus one trailing add tile. With 3 images, positions 0
     * to 2 show images and position 3 is the tile.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
        private ArrayList<Image> images;

        ImageAdapter(ArrayList<Image> images) {
            this.images = images;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_own_desgins, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The trailing add tile is hidden once maxImageLimit images are attached. Otherwise it
            // opens the picker limited to the number of free slots.
            if (images.size() == position) {
                if (images.size() == maxImageLimit) {
                    holder.ivImage.setVisibility(View.GONE);
                } else {
                    holder.ivImage.setVisibility(View.VISIBLE);
                }
                holder.ivImage.setImageResource(R.drawable.add_img_btn);
                holder.ivImage.setColorFilter(JfColors.get("kam_cell_title_fg_color"));
                holder.ivImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                holder.ivImageDelete.setVisibility(View.GONE);
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker is kept in a field because the fragment's onActivityResult
                        // and onRequestPermissionsResult pass camera and permission results on to
                        // it.
                        imagePicker = JfImagePicker.with(getActivity())
                                .setCameraEnabled(true)
                                .setGalleryEnabled(true)
                                .setHasCameraImageCropOption(true)//if you want to crop camera image
                                .setHasGalleryImageCropOption(false)//Add Image crop option to gallery image attach
                                .setTotalImages((selectedImageCount))
                                .setOnImagePickedListener(new OnImagePikedListener() {
                                    @Override
                                    public void onImagePicked(ArrayList<Image> imageList) {
                                        Log.d("onImagePicked", String.valueOf(imageList));
                                        if (images == null) {
                                            images = new ArrayList<>();
                                        }
                                        // Picked images are appended to the list. A new adapter
                                        // rebuilds the grid and the tile's visibility, and the
                                        // free slot count is recomputed; for example, 2 existing
                                        // plus 2 picked leaves 1 slot.
                                        images.addAll(imageList);
                                        ImageAdapter adapter = new ImageAdapter(images);
                                        rvImages.setAdapter(adapter);
                                        if (images.size() > 0) {
                                            selectedImageCount = maxImageLimit - images.size();
                                        } else {
                                            selectedImageCount = maxImageLimit;
                                        }
                                    }
                                });

                        imagePicker.show();
                    }
                });

            } else {
                // Each image cell carries its position as a string tag, which the remove action
                // turns back into an index into images. The delete icon stays hidden; removal goes
                // through the bottom sheet instead.
                holder.ivImage.setImageURI(Uri.parse(images.get(position).getPath()));
                holder.ivImage.setTag(position + "");
                holder.ivImageDelete.setTag(position + "");
                holder.ivImageDelete.setVisibility(View.GONE);
                holder.ivImageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showImageActionBottomSheet(view);

                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The extra cell is the add tile, so an empty list still shows one cell.
            return images.size() + 1;
        }

        /**
         * Holds the image and delete-icon views of one grid cell.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivImage, ivImageDelete;

            public ViewHolder(View itemView) {
                super(itemView);
                ivImage = itemView.findViewById(R.id.ivImage);
                ivImageDelete = itemView.findViewById(R.id.ivImageDelete);
            }

        }

    }

    /**
     * Reuses the camera/gallery bottom sheet layout with new row labels: one row opens the image
     * viewer, the other removes the tapped image after a confirmation. btn is the tapped image
     * view, and its tag gives the position.
     */
    private void showImageActionBottomSheet(View btn) {
        View view = getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("Select Action");

        TextView tvCamera = view.findViewById(R.id.tvCamera);
        tvCamera.setText("View Image");

        TextView tvGallery = view.findViewById(R.id.tvGallery);
        tvGallery.setText("Remove Image");

        TextView tvCancel = view.findViewById(R.id.tvCancel);


        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(getActivity());
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Are you sure, you want to remove this image?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The index comes from the tag set at bind time. notifyDataSetChanged
                        // rebinds every cell, so after the list shifts each tag again matches its
                        // position.
                        int index = Integer.parseInt(btn.getTag().toString());
                        images.remove(index);

                        rvImages.getAdapter().notifyDataSetChanged();

                        // Example: removing one of 4 images leaves 3 and frees 2 picker slots.
                        if (images != null && images.size() > 0) {
                            selectedImageCount = maxImageLimit - images.size();
                        } else {
                            selectedImageCount = maxImageLimit;
                        }
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                builder.create().show();
            }
        });
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                // Opens the zoom viewer on all attached image paths in uri mode, always starting
                // at position 0 rather than at the tapped image.
                if (images != null && images.size() > 0) {
                    ArrayList<String> links = new ArrayList<>();
                    for (Image link: images) {
                        links.add(link.getPath());
                    }
                    Intent i = new Intent(getActivity(), ZoomImage.class);
                    i.putExtra("img_names", links);
                    i.putExtra("mode", "uri");
                    i.putExtra("position_vp", 0);
                    startActivity(i);
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();

            }
        });

        mBottomSheetDialog.setContentView(view);
        // The behavior is taken from the sheet's parent container, which exists only after
        // setContentView. In landscape the peek height is raised to 600 px.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) view.getParent());
        if (Common.init().isLandScapeMode(getActivity())) {
            mBehavior.setPeekHeight(600);
        }

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
    }

    /**
     * Passes activity results to the current picker, when one has been created, so camera or
     * gallery selections complete and reach onImagePicked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("CUSTOM_ORDER", "Activity result in fragment");
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Passes permission results to the current picker, when one exists, so a camera request can
     * continue after the user answers the permission prompt.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePicker != null) {
            imagePicker.onCameraPermissionResult(requestCode, grantResults);
        }
    }
}
