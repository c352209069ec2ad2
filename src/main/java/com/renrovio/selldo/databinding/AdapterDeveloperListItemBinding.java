/*
 * Holds a developer list item's views as final fields: a LinearLayout, an ImageView and a name
 * TextView. A subclass sets these fields through the protected constructor. The static inflate
 * overloads build the binding from R.layout.adapter_developer_list_item, and bind wraps a view
 * that has already been inflated. Overloads without a component argument pass DataBindingUtil's
 * default component on to the overload that takes one.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class AdapterDeveloperListItemBinding extends ViewDataBinding {
  /**
   * dynamicLayout is a LinearLayout container, exposed so that code can add child views to it at
   * run time.
   */
  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView tvDevName;

  protected AdapterDeveloperListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dynamicLayout, ImageView imageView3, TextView tvDevName) {
    // The base class is set up first; the three views are then stored for direct access without
    // findViewById.
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicLayout = dynamicLayout;
    this.imageView3 = imageView3;
    this.tvDevName = tvDevName;
  }

  @NonNull
  public static AdapterDeveloperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When an item is inflated for a list, root is the parent and attachToRoot is normally false,
    // so the list can attach the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeveloperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The common inflation path for adapter_developer_list_item.
    return ViewDataBinding.<AdapterDeveloperListItemBinding>inflateInternal(inflater, R.layout.adapter_developer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDeveloperListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDeveloperListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned item is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<AdapterDeveloperListItemBinding>inflateInternal(inflater, R.layout.adapter_developer_list_item, null, false, component);
  }

  public static AdapterDeveloperListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDeveloperListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing adapter_developer_list_item view and casts the result to this binding
    // type.
    return (AdapterDeveloperListItemBinding)bind(component, view, R.layout.adapter_developer_list_item);
  }
}
