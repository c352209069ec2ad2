/*
 * Gives typed access to a project list item: two LinearLayouts (dynamicLayout and
 * dynamicLayoutMore), a show-more/less TextView, a name TextView and a tower count TextView. A
 * subclass assigns these final fields through the protected constructor. The inflate overloads
 * create the binding from R.layout.adapter_project_list_item, and bind wraps an existing view.
 * Each overload without a component argument supplies DataBindingUtil's default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class AdapterProjectListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dynamicLayout;

  /**
   * dynamicLayoutMore is a second container, separate from dynamicLayout, and showMoreLess is the
   * TextView placed beside it.
   */
  @NonNull
  public final LinearLayout dynamicLayoutMore;

  @NonNull
  public final TextView showMoreLess;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvTowerCount;

  protected AdapterProjectListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dynamicLayout, LinearLayout dynamicLayoutMore,
      TextView showMoreLess, TextView tvDevName, TextView tvTowerCount) {
    // The superclass receives the observed-field count, and the five views are then assigned in
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicLayout = dynamicLayout;
    this.dynamicLayoutMore = dynamicLayoutMore;
    this.showMoreLess = showMoreLess;
    this.tvDevName = tvDevName;
    this.tvTowerCount = tvTowerCount;
  }

  @NonNull
  public static AdapterProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; for list items, attachToRoot is normally false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflation path for adapter_project_list_item.
    return ViewDataBinding.<AdapterProjectListItemBinding>inflateInternal(inflater, R.layout.adapter_project_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterProjectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Gives a detached item view, because there is no parent and no attach.
    return ViewDataBinding.<AdapterProjectListItemBinding>inflateInternal(inflater, R.layout.adapter_project_list_item, null, false, component);
  }

  public static AdapterProjectListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterProjectListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated adapter_project_list_item view and casts the base-class result to
    // this type.
    return (AdapterProjectListItemBinding)bind(component, view, R.layout.adapter_project_list_item);
  }
}
