/*
 * Declares the view fields and factory methods for the stage-2 unit layout, which exposes a
 * CheckBox and a RecyclerView. Every inflate and bind overload ends in ViewDataBinding, either
 * inflating fragment_add_project_unit_stage_2 or wrapping a view already inflated from it. The
 * concrete binding those calls return fills the two fields through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class FragmentAddProjectUnitStage2Binding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView data;

  /**
   * Subclasses pass the two views in this order. Both fields are final, so the references stay
   * fixed for the life of the binding.
   */
  protected FragmentAddProjectUnitStage2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, RecyclerView data) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.data = data;
  }

  @NonNull
  public static FragmentAddProjectUnitStage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. When attachToRoot is false, root only supplies layout
    // parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProjectUnitStage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProjectUnitStage2Binding>inflateInternal(inflater, R.layout.fragment_add_project_unit_stage_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddProjectUnitStage2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters set on the XML root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddProjectUnitStage2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddProjectUnitStage2Binding>inflateInternal(inflater, R.layout.fragment_add_project_unit_stage_2, null, false, component);
  }

  public static FragmentAddProjectUnitStage2Binding bind(@NonNull View view) {
    // Wraps a view already inflated from the stage-2 layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddProjectUnitStage2Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAddProjectUnitStage2Binding)bind(component, view, R.layout.fragment_add_project_unit_stage_2);
  }
}
