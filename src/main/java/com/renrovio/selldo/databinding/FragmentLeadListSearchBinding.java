/*
 * Holds the two views of fragment_lead_list_search, a RecyclerView and an AppCompat SearchView,
 * and creates the binding by inflating that layout or wrapping an existing view. The overloads
 * without a component pass DataBindingUtil's default component on. All inflate paths call
 * inflateInternal with this layout, and bind casts the library's result to this type.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class FragmentLeadListSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listLeadSearch;

  @NonNull
  public final SearchView textSearch;

  /**
   * Both views are assigned once here, in the order the subclass passes them.
   */
  protected FragmentLeadListSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listLeadSearch, SearchView textSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLeadSearch = listLeadSearch;
    this.textSearch = textSearch;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentLeadListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeadListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadListSearchBinding>inflateInternal(inflater, R.layout.fragment_lead_list_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeadListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attaching, so the caller places the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentLeadListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadListSearchBinding>inflateInternal(inflater, R.layout.fragment_lead_list_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_lead_list_search.
   */
  public static FragmentLeadListSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeadListSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLeadListSearchBinding)bind(component, view, R.layout.fragment_lead_list_search);
  }
}
