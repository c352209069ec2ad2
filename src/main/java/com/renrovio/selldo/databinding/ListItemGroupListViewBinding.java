/*
 * Declares the typed handle on the RecyclerView with id group_search_list in
 * list_item_group_list_view, plus static factories. The two- and three-argument inflate overloads
 * and the one-argument bind add DataBindingUtil's default component. They then delegate to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind with this layout's id.
 * The concrete subclass supplies the RecyclerView through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * View references for list_item_group_list_view.
 */
public abstract class ListItemGroupListViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView groupSearchList;

  /**
   * _localFieldCount is the number of observable fields watched; the subclass passes 0.
   */
  protected ListItemGroupListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView groupSearchList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupSearchList = groupSearchList;
  }

  @NonNull
  public static ListItemGroupListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root and attaches only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_group_list_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemGroupListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component decides which binding implementation the library returns for this layout id.
    return ViewDataBinding.<ListItemGroupListViewBinding>inflateInternal(inflater, R.layout.list_item_group_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemGroupListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and its root layout params are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_group_list_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemGroupListViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false attach, the same pair the one-argument inflate implies.
    return ViewDataBinding.<ListItemGroupListViewBinding>inflateInternal(inflater, R.layout.list_item_group_list_view, null, false, component);
  }

  public static ListItemGroupListViewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemGroupListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view comes from list_item_group_list_view, the id passed here.
    return (ListItemGroupListViewBinding)bind(component, view, R.layout.list_item_group_list_view);
  }
}
