/*
 * Inflates the tags row layout, or binds a view already inflated from it, and exposes its delete
 * image and tag text as final fields. Overloads without a component argument forward
 * DataBindingUtil's default component. Overloads that take one pass R.layout.list_item_tags to
 * ViewDataBinding, which builds the concrete binding. Both fields are set once, after the
 * superclass constructor.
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

public abstract class ListItemTagsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteTag;

  @NonNull
  public final TextView textTag;

  /**
   * Superclass first, then the two child views already found in the inflated tree.
   */
  protected ListItemTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteTag, TextView textTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTag = deleteTag;
    this.textTag = textTag;
  }

  @NonNull
  public static ListItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, matching the deprecated overload called without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_tags, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the row.
    return ViewDataBinding.<ListItemTagsBinding>inflateInternal(inflater, R.layout.list_item_tags, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_tags, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row has no container layout parameters until it is added.
    return ViewDataBinding.<ListItemTagsBinding>inflateInternal(inflater, R.layout.list_item_tags, null, false, component);
  }

  public static ListItemTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of list_item_tags; that layout id selects this binding type, so
    // the cast depends on it.
    return (ListItemTagsBinding)bind(component, view, R.layout.list_item_tags);
  }
}
