/*
 * Holds the views of the placeholder_empty_list layout: a root ConstraintLayout exposed as
 * rootEmptyView, an image, and title and description text. Static inflate overloads create the
 * tree, and bind overloads attach to one that exists. The overloads without a component forward
 * with DataBindingUtil.getDefaultComponent(), and the component ones hand the layout id to
 * ViewDataBinding. PlaceholderEmptyListBindingImpl supplies the instance and fills the fields.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class PlaceholderEmptyListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageNoData;

  @NonNull
  public final ConstraintLayout rootEmptyView;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textTitle;

  /**
   * rootEmptyView is the layout's root view itself, so toggling its visibility shows or hides the
   * whole placeholder.
   */
  protected PlaceholderEmptyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageNoData, ConstraintLayout rootEmptyView, TextView textDescription,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageNoData = imageNoData;
    this.rootEmptyView = rootEmptyView;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @NonNull
  public static PlaceholderEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the placeholder to root at once. False only borrows root's layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceholderEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory resolves R.layout.placeholder_empty_list, so all paths bind the same tree.
    return ViewDataBinding.<PlaceholderEmptyListBinding>inflateInternal(inflater, R.layout.placeholder_empty_list, root, attachToRoot, component);
  }

  @NonNull
  public static PlaceholderEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlaceholderEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the placeholder is returned detached and unsized.
    return ViewDataBinding.<PlaceholderEmptyListBinding>inflateInternal(inflater, R.layout.placeholder_empty_list, null, false, component);
  }

  public static PlaceholderEmptyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaceholderEmptyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up this layout id on the view, and this method casts the result.
    return (PlaceholderEmptyListBinding)bind(component, view, R.layout.placeholder_empty_list);
  }
}
