/*
 * Declares the two view handles of the pipeline stages fragment layout, a CounterFab and a
 * RecyclerView, along with the static methods that create the binding. The inflate and bind
 * overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads. Those overloads reach ViewDataBinding with R.layout.fragment_pipeline_stages. The
 * protected constructor stores whatever views FragmentPipelineStagesBindingImpl maps from the
 * tree.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.CounterFab;

public abstract class FragmentPipelineStagesBinding extends ViewDataBinding {
  @NonNull
  public final CounterFab fabConversationCallFilter;

  @NonNull
  public final RecyclerView listPipelineData;

  /**
   * The layout's root view gets no field here. Only the FAB and the list are exposed.
   */
  protected FragmentPipelineStagesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CounterFab fabConversationCallFilter, RecyclerView listPipelineData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabConversationCallFilter = fabConversationCallFilter;
    this.listPipelineData = listPipelineData;
  }

  @NonNull
  public static FragmentPipelineStagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPipelineStagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated tree detached for the caller to
    // add.
    return ViewDataBinding.<FragmentPipelineStagesBinding>inflateInternal(inflater, R.layout.fragment_pipeline_stages, null, false, component);
  }

  @NonNull
  public static FragmentPipelineStagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPipelineStagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root must be non-null. If attachToRoot is true, the tree joins it during inflation.
    return ViewDataBinding.<FragmentPipelineStagesBinding>inflateInternal(inflater, R.layout.fragment_pipeline_stages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPipelineStagesBinding bind(@NonNull View view) {
    // The default component is passed in, so this overload behaves like the deprecated one with
    // that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPipelineStagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_pipeline_stages tree, because the
    // lookup is keyed by that layout.
    return (FragmentPipelineStagesBinding)bind(component, view, R.layout.fragment_pipeline_stages);
  }
}
