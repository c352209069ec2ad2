/*
 * Inflates the search-history row layout, or wraps a view already inflated from it, and exposes
 * its image and text views as final fields. Each overload without a component argument fetches
 * DataBindingUtil's default component and passes it to the matching overload that takes one. Those
 * overloads give ViewDataBinding the layout id R.layout.list_item_search_history, and
 * ViewDataBinding builds the concrete binding for it. Both view fields are set once in the
 * constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageSearchHistory;

  @NonNull
  public final TextView textLeadDetail;

  /**
   * ViewDataBinding is set up first with the component, the root view and the count of observed
   * local fields. The caller then supplies the two child views already located in the inflated
   * tree.
   */
  protected ListItemSearchHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageSearchHistory, TextView textLeadDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSearchHistory = imageSearchHistory;
    this.textLeadDetail = textLeadDetail;
  }

  @NonNull
  public static ListItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component makes this call behave the same as the deprecated four-argument
    // overload called with no explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_search_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ListItemSearchHistoryBinding>inflateInternal(inflater, R.layout.list_item_search_history, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_search_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<ListItemSearchHistoryBinding>inflateInternal(inflater, R.layout.list_item_search_history, null, false, component);
  }

  public static ListItemSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemSearchHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_search_history layout, because the layout id passed
    // here tells ViewDataBinding which binding to create for it.
    return (ListItemSearchHistoryBinding)bind(component, view, R.layout.list_item_search_history);
  }
}
