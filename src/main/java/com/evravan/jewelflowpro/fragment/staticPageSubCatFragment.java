/*
 * Shows one level of static pages as a themed RecyclerView list and lets the user drill down
 * through nested pages. onCreateView takes the page list and heading from its arguments. It wires
 * a StaticPagesAdapter whose click callback hands the tapped position back to openStaticPage. A
 * page with child pages pushes a new instance of this fragment holding those children. A page
 * without children opens WebViewActivity on a server URL built for that page.
 */
package com.evravan.jewelflowpro.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.WebViewActivity;
import com.evravan.jewelflowpro.adapter.StaticPagesAdapter;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.interfaces.OnStaticPageClickListener;
import com.evravan.jewelflowpro.models.StaticPages;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;

public class staticPageSubCatFragment extends Fragment {

    View view;
    public StaticPagesAdapter adapter;
    public TextView text;
    /**
     * Starts empty, so the list shows no rows when the fragment is created without arguments.
     */
    private ArrayList<StaticPages> staticPagesList = new ArrayList<>();
    public Intent intent;
    private RecyclerView rv_static_pages;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    private NetworkCommunication net;
    private LinearLayout subCatMain;
    private Toolbar toolbar;

    public staticPageSubCatFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.sub_static_page_frag, container, false);

        subCatMain = (LinearLayout) view.findViewById(R.id.subCatMain);
        subCatMain.setBackgroundColor(JfColors.get("menu_bg_color"));

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        ImageView bckbtn = toolbar.findViewById(R.id.ic_LeftNavBack);
        Drawable bckbtnImg = ContextCompat.getDrawable(getActivity(), R.drawable.ic_back);
        bckbtnImg.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        bckbtn.setImageDrawable(bckbtnImg);
        bckbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A present bundle replaces the empty default with the "sub_page_list" pages; the
            // heading becomes the uppercased "selected_page_name".
            staticPagesList = bundle.getParcelableArrayList("sub_page_list");
            toolbar_title.setText(getArguments().getString("selected_page_name").toUpperCase() + "");
        }
        // Created here because openStaticPage builds page URLs from its Server and Folder values,
        // and clicks can only arrive after this point.
        net = new NetworkCommunication(getActivity());
        rv_static_pages = (RecyclerView) view.findViewById(R.id.rv_static_pages);
        // Lets the RecyclerView skip re-measuring itself when its item contents change.
        rv_static_pages.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_static_pages.setLayoutManager(layoutManager);

        StaticPagesAdapter mAdapter = new StaticPagesAdapter(staticPagesList, R.layout.static_page_item, new OnStaticPageClickListener() {
            @Override
            public void onStaticPageClicked(int plocation) {
                // plocation is a position in the same staticPagesList given to the adapter, so it
                // picks the tapped page.
                openStaticPage(staticPagesList.get(plocation));
            }
        });

        rv_static_pages.setAdapter(mAdapter);
        return view;
    }//End of on create view

    /**
     * Chooses between going one level deeper and opening the page itself, depending on whether the
     * page has any subcategories.
     */
    private void openStaticPage(StaticPages staticPages){
        if (staticPages.getStaticPagesSubCategory() != null && staticPages.getStaticPagesSubCategory().size() > 0) {
            frgManager = getFragmentManager();
            staticPageSubCatFragment fragment = new staticPageSubCatFragment();
            frgTransaction = frgManager.beginTransaction();
            Bundle args = new Bundle();
            args.putParcelableArrayList("sub_page_list", staticPages.getStaticPagesSubCategory());
            args.putString("selected_page_name", staticPages.getItem());
            fragment.setArguments(args);
            // The animations run in the order enter, exit, pop-enter, pop-exit, and the back-stack
            // entry lets the toolbar back button return to this level. Unlike the category screen,
            // the commit is left to run later rather than being executed at once.
            frgTransaction.setCustomAnimations(R.anim.slide_in_right,
                    R.anim.slide_out_left, R.anim.slide_in_left,
                    R.anim.slide_out_right);
            frgTransaction.replace(R.id.mainListFrame, fragment);
            frgTransaction.addToBackStack("static_page_1");
            frgTransaction.commit();
        } else {
            intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("title", staticPages.getItem());
            // The URL joins the server address and folder path with a StaticPage query carrying
            // the company code from Constants, the page id and device=android. For example, page
            // id 7 gives "...&page=7&device=android".
            String static_pages_url = net.Server + net.Folder + "StaticPage?company_code=" + Constants.getCompanyCode()+"&page="+staticPages.getPages_id()+"&device=android";
            intent.putExtra("url", static_pages_url);
            startActivity(intent);
        }
    }
}
