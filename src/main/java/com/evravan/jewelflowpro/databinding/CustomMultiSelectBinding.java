/*
 * Binds the multi-select dialog layout. It holds a title, a SearchView, a select-all row with a
 * checkbox and a label, a RecyclerViewEmptySupport list, an empty-list TextView, and cancel, close
 * and done controls. Both inflate overloads hand the root to bind. bind looks up all ten children
 * in a fixed order and constructs the holder only after every lookup succeeds. A layout that lacks
 * any of them fails when bind runs, not later when a field is used.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.MultiSelectDialog.RecyclerViewEmptySupport;

public final class CustomMultiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView listEmpty1;

  /**
   * The view found under recycler_view is cast to RecyclerViewEmptySupport on assignment in bind.
   * A view of any other class with that id throws ClassCastException there.
   */
  @NonNull
  public final RecyclerViewEmptySupport recyclerView;

  @NonNull
  public final SearchView searchView;

  /**
   * Declared as AppCompatCheckBox, so the view with id select_all_checkbox must be that class or a
   * subclass, or bind fails on assignment.
   */
  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  /**
   * Found by id lookup, unlike the root, so a missing select_all_container is reported like any
   * other missing child.
   */
  @NonNull
  public final LinearLayout selectAllContainer;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView title;

  private CustomMultiSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull ImageButton closeBtn, @NonNull TextView done, @NonNull TextView listEmpty1,
      @NonNull RecyclerViewEmptySupport recyclerView, @NonNull SearchView searchView,
      @NonNull AppCompatCheckBox selectAllCheckbox, @NonNull LinearLayout selectAllContainer,
      @NonNull TextView selectAllText, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.closeBtn = closeBtn;
    this.done = done;
    this.listEmpty1 = listEmpty1;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllContainer = selectAllContainer;
    this.selectAllText = selectAllText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for the root's layout params. Attachment happens
   * solely through addView when attachToParent is true.
   */
  @NonNull
  public static CustomMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMultiSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message.
    int id;
    missingId: {
      // The ten lookups run in field order, and the first null ends the block. Later ids are not
      // checked, so one exception names only one missing view even if several are absent.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.list_empty1;
      TextView listEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty1 == null) {
        break missingId;
      }

      // For example, if cancel, close_btn, done and list_empty1 are found but recycler_view is
      // absent, id is R.id.recycler_view at the break. The exception then names recycler_view.
      id = R.id.recycler_view;
      RecyclerViewEmptySupport recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.select_all_checkbox;
      AppCompatCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = R.id.select_all_container;
      LinearLayout selectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAllContainer == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type throws ClassCastException at
      // this cast even when all ten children were found.
      return new CustomMultiSelectBinding((LinearLayout) rootView, cancel, closeBtn, done,
          listEmpty1, recyclerView, searchView, selectAllCheckbox, selectAllContainer, selectAllText,
          title);
    }
    // Reached only through a break. The success path returns inside the labeled block, so id here
    // is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
