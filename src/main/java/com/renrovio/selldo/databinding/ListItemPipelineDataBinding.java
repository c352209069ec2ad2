/*
 * Holds typed references to two text views, textCount and textStage, of the
 * list_item_pipeline_data layout, and provides static factories that inflate that layout or wrap
 * an existing view of it. The overloads without a component fetch DataBindingUtil's default
 * component and forward it. The overloads with a component pass R.layout.list_item_pipeline_data
 * to ViewDataBinding. A subclass assigns both final fields once, through the protected
 * constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemPipelineDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textStage;

  /**
   * Both text views must come from the subclass's walk of the inflated tree, and _localFieldCount
   * is forwarded unchanged to ViewDataBinding.
   */
  protected ListItemPipelineDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCount, TextView textStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCount = textCount;
    this.textStage = textStage;
  }

  @NonNull
  public static ListItemPipelineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then defers to the overload that inflates with the given
    // parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPipelineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemPipelineDataBinding>inflateInternal(inflater, R.layout.list_item_pipeline_data, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPipelineDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPipelineDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root unattached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<ListItemPipelineDataBinding>inflateInternal(inflater, R.layout.list_item_pipeline_data, null, false, component);
  }

  public static ListItemPipelineDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPipelineDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of a list_item_pipeline_data layout.
    return (ListItemPipelineDataBinding)bind(component, view, R.layout.list_item_pipeline_data);
  }
}
