/*
 * Lists the subcategories passed in its arguments as a themed, tappable menu and drills down
 * through the category tree. onCreateView reads the "subcat" list and "selectedCatName", builds
 * one DrawerItem label per Category in the same order, and hands the labels to CustomAdapter. That
 * shared order is what lets a tapped position index both drawerList and catsubCat. A tap on a row,
 * or on its name text, goes to DrawerItemClickListener. It opens ProductViewActivity for a
 * category with no subcategories, or pushes a fresh instance of this fragment holding the child
 * list. Display choices come from the settings map held by SingletonClass and the colours from
 * JfColors.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.List;

public class SubcatSearchFragment extends Fragment {

	View view;
	Fragment fragment;
	/**
	 * Display rows rebuilt in onCreateView; entry i describes catsubCat entry i, so both lists are
	 * read with the same click position.
	 */
	List<DrawerItem> drawerList = new ArrayList<>();
	public CustomAdapter adapter;
	/**
	 * Categories for this level, taken from the "subcat" argument; it stays null when the fragment
	 * has no arguments, which leaves the list empty.
	 */
	private ArrayList<Category> catsubCat;
	public Intent intent;
	protected TextView text;
	public NetworkCommunication net;
	FragmentManager frgManager;
	FragmentTransaction frgTransaction;

	public SubcatSearchFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.subcat_frag, container, false);
		Toolbar tb = view.findViewById(R.id.toolbar);
		tb.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
		tb.setTitleMarginTop(20);
		TextView toolbar_title = tb.findViewById(R.id.toolbar_title);
		toolbar_title.setTextColor(JfColors.get("nav_bar_foreground_color"));
		ImageView bckbtn = tb.findViewById(R.id.ic_LeftNavBack);
		Drawable bckbtnImg = ContextCompat.getDrawable(getActivity(), R.drawable.ic_back);
		bckbtnImg.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
		bckbtn.setImageDrawable(bckbtnImg);
		bckbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});
		LinearLayout subcatmain = view.findViewById(R.id.subCatMain);
		subcatmain.setBackgroundColor(JfColors.get("menu_bg_color"));
		ListView drawerListView = view.findViewById(R.id.left_drawer1);
		drawerListView.setDivider(new ColorDrawable(JfColors.get("menu_separator_color")));
		drawerListView.setDividerHeight(1);
		// Each time this view is built, the shared backStackCount is set back to 1.
		SingletonClass.getinstance().backStackCount = 1;
		drawerListView.setOnItemClickListener(new DrawerItemClickListener());
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			catsubCat = bundle.getParcelableArrayList("subcat");
			// When show_short_code_in_category is "no" and the name holds '(', the title is cut
			// one character before it. For example, "Rings (RG)" has '(' at index 6, so
			// substring(0, 5) gives "Rings" and the title reads "RINGS". Otherwise the name is
			// shown whole, and a missing SingletonClass instance gives an empty title.
			toolbar_title.setText("" + (SingletonClass.getinstance() != null ? (((SingletonClass.getinstance().settings != null
					&& SingletonClass.getinstance().settings.get("show_short_code_in_category") != null)
						&& SingletonClass.getinstance()
								.settings.get("show_short_code_in_category")
								.equalsIgnoreCase("no"))
										? getArguments()
												.getString("selectedCatName")
												.contains("(")
														? getArguments().getString("selectedCatName")
																.substring(0, getArguments()
																		.getString("selectedCatName")
																		.indexOf('(') - 1)
														: getArguments().getString("selectedCatName")
										: getArguments().getString("selectedCatName"))
							: "").toUpperCase());
			Log.e("SubCat", "" + catsubCat);
		}

		drawerList = new ArrayList<>();
		// A row gets the " (CODE)" suffix only when short_code is non-empty, is not "ALL" in any
		// case, and the setting is not "no". For example, cat_name "Rings" with short_code "rg"
		// becomes "Rings (RG)", while an "all" code keeps the bare name.
		if (catsubCat != null && catsubCat.size() > 0) {
			for (int i = 0; i < catsubCat.size(); i++) {
				if (!catsubCat.get(i).short_code.equals("") && !catsubCat.get(i).short_code.toUpperCase().equals("ALL")) {
					if (SingletonClass.getinstance().settings.get("show_short_code_in_category").toLowerCase().equals("no")) {
						drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
					} else {
						drawerList.add(new DrawerItem(catsubCat.get(i).cat_name + " (" + catsubCat.get(i).short_code.toUpperCase() + ")", catsubCat.get(i).count));
					}
				} else {
					drawerList.add(new DrawerItem(catsubCat.get(i).cat_name, catsubCat.get(i).count));
				}
			}
		}
		adapter = new CustomAdapter(getActivity(),
				R.layout.custom_search_item, drawerList);
		drawerListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		net = new NetworkCommunication(getActivity());
		return view;
	}// End of on create view

	// fragment to add fragment with arraylist
	private void addFragWithArray(ArrayList<Category> subcat, String selectedCatName) {
		// Replaces the content of mainListFrame with a new instance of this fragment for the next
		// level, passing the child categories and the label to use as its title.
		frgManager = getFragmentManager();
		SubcatSearchFragment fragment = new SubcatSearchFragment();
		frgTransaction = frgManager.beginTransaction();
		Bundle args = new Bundle();
		args.putParcelableArrayList("subcat", subcat);
		args.putString("selectedCatName", selectedCatName);
		fragment.setArguments(args);
		// The four animations are enter, exit, pop-enter and pop-exit, so going back slides the
		// previous level in from the left.
		frgTransaction.setCustomAnimations(R.anim.slide_in_right,
				R.anim.slide_out_left, R.anim.slide_in_left,
				R.anim.slide_out_right);
		frgTransaction.replace(R.id.mainListFrame, fragment);
		// The back-stack entry is what lets the toolbar back button, through onBackPressed, return
		// to this level.
		frgTransaction.addToBackStack("subcat1");
		frgTransaction.commit();
		// Runs the committed transaction at once instead of later, so the new level is in place
		// before the click handler returns.
		getFragmentManager().executePendingTransactions();
	}

	/**
	 * Handles a chosen row, and the position must be valid for both drawerList and catsubCat.
	 * CustomAdapter also calls it directly with a null parent, so onItemClick reads neither parent
	 * nor view.
	 */
	public class DrawerItemClickListener implements
			ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			fragment = null;
			Logger.d("In MainActivity", "Position :: " + position);

				// catName is the shown label, which may carry " (CODE)"; it becomes the child
				// level's title, where the title logic may trim it again.
				String catName = drawerList.get(position).getItemName();
				ArrayList<Category> subCat = catsubCat.get(position).subcategories;

				String id1 = catsubCat.get(position).id;
				String count = catsubCat.get(position).count + "";
				 String imageType = catsubCat.get(position).image_type+"";
				String defaultSort = catsubCat.get(position).default_sort+"";
				Log.wtf("!!!imagetypehome", imageType);
				// A category without subcategories is a leaf and opens the product list; any other
				// category drills one level deeper.
				if (subCat == null || subCat.isEmpty()) {
					Intent intent = new Intent(getActivity(),
							ProductViewActivity.class);
					intent.putExtra("cat_id", id1);
					// Only a first row named "all" (in any case) uses all_filter mode; an "All"
					// row at any other position is filtered like an ordinary category.
					if (position == 0 && catsubCat.get(position).cat_name.equalsIgnoreCase("all")){
						intent.putExtra("mode", "all_filter");
					}
					else {
						intent.putExtra("mode", "filter"); }

						// The product screen gets the category's own name, without the " (CODE)"
						// suffix the row may show, e.g. "Rings (RG)" becomes "Rings".
						String catNamearray = catsubCat.get(position).cat_name;
						intent.putExtra("cat_name", catNamearray);
						intent.putExtra("matrix_count", count);
					intent.putExtra("cat_branding_image",
							catsubCat.get(position).cat_story_img);
					intent.putExtra("image_type",imageType);
					intent.putExtra("sort", defaultSort);
					intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
					startActivity(intent);
				} else {
					addFragWithArray(subCat, catName);
				}
		}

	}// End of Drawer Item Click Listener

	/**
	 * Binds each DrawerItem to a custom_search_item row and reuses rows through a view holder kept
	 * in the row's tag. It colours the rows with JfColors values read once, when the adapter is
	 * built.
	 */
	public class CustomAdapter extends ArrayAdapter<DrawerItem> {

		int menuTextColor = JfColors.get("menu_text_color");
		int badgeBgColor = JfColors.get("count_badge_background");
		int badgeFGColor = JfColors.get("count_badge_foreground");


		Context context;
		List<DrawerItem> drawerItemList;
		int layoutResID;

		public CustomAdapter(Context context, int layoutResID,
				List<DrawerItem> listItems) {
			super(context, layoutResID, listItems);
			this.context = context;
			this.drawerItemList = listItems;
			this.layoutResID = layoutResID;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			DrawerItemHolder drawerHolder;
			View view = convertView;

			if (view == null) {
				// The cast needs the adapter's context to be an Activity; onCreateView supplies
				// getActivity().
				LayoutInflater inflater = ((Activity) context)
						.getLayoutInflater();
				view = inflater.inflate(layoutResID, parent, false);

				drawerHolder = new DrawerItemHolder();

				drawerHolder.ItemName = view
						.findViewById(R.id.drawer_itemName);

				drawerHolder.ItemCount = view
						.findViewById(R.id.drawer_itemCount);
				drawerHolder.checkBox = view
						.findViewById(R.id.checkbox);
				// The checkbox tag and listener capture the position at the time the row was
				// inflated; a recycled row keeps that first position.
				drawerHolder.checkBox.setTag(position);
				drawerHolder.ItemName.setTag(position);
				drawerHolder.ItemName.setTextColor(menuTextColor);
				drawerHolder.ItemCount.setTextColor(badgeFGColor);
				drawerHolder.ItemCount.setBackgroundResource(R.drawable.rounded_primary_dark);

				drawerHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						if(isChecked) JfToast.makeText(context,  "Clicked "+position, Toast.LENGTH_LONG);
					}
				});

				// Tapping the name text goes through the same handler as a list-item click, using
				// the position stored in the text view's tag.
				drawerHolder.ItemName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						DrawerItemClickListener drawerItemsClickListener = new DrawerItemClickListener();
						int currentPosition = (Integer) v.getTag();
						drawerItemsClickListener.onItemClick(null, v, currentPosition, currentPosition);

					}
				});
				// The cast requires rounded_primary_dark to inflate as a shape drawable; only its
				// fill colour is changed, to the badge background.
				GradientDrawable circularButton = (GradientDrawable) drawerHolder.ItemCount.getBackground();
				circularButton.setColor(badgeBgColor);
				view.setTag(drawerHolder);

			} else {
				// A recycled row reuses the holder stored in its tag instead of looking its views
				// up again.
				drawerHolder = (DrawerItemHolder) view.getTag();

			}
			DrawerItem dItem = this.drawerItemList.get(position);

			Logger.d("Category","CatName : "+dItem.getItemName());

			String name = dItem.getItemName();
			drawerHolder.ItemName.setText(name);
			// The tag is reset on every bind, so a name tap on a recycled row points at the item
			// the row now shows.
			drawerHolder.ItemName.setTag(position);
			// The count badge is hidden when show_category_count is "no"; otherwise it shows the
			// item's count.
			if (SingletonClass.getinstance().settings.get("show_category_count")
					.toLowerCase().equals("no")){
				drawerHolder.ItemCount.setVisibility(View.GONE);
			} else {
				drawerHolder.ItemCount.setText(dItem.getItemCount());
			}


			return view;
		}

		private class DrawerItemHolder {
			TextView ItemName;
			TextView ItemCount;
			CheckBox checkBox;
		}

		/**
		 * Swaps the list that getView reads by position, then asks the list view to redraw.
		 */
		public void refresh(List<DrawerItem> drawerItemList) {

			this.drawerItemList = drawerItemList;

			notifyDataSetChanged();

		}// END OF REFRESH

	}// End of Custom Adapter
}
