/*
 * Holds the seven views of the fragment_filter_modal layout, among them apply and clear-all
 * buttons, a close image button and two LinearLayouts, and provides static factories. Overloads
 * without a component pick up DataBindingUtil's default component and delegate to the deprecated
 * overloads, which pass R.layout.fragment_filter_modal to inflateInternal or to
 * ViewDataBinding.bind. A concrete subclass produced by those calls passes each view to the
 * protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Views of fragment_filter_modal, each assigned once in the constructor.
 */
public abstract class FragmentFilterModalBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonClearAll;

  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final LinearLayout linearFilterFieldCriteria;

  @NonNull
  public final LinearLayout linearFilterFields;

  @NonNull
  public final ConstraintLayout rootFilterModal;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive in alphabetical order of field name, while the local field count goes to
   * ViewDataBinding, which sizes its observed-field table from it.
   */
  protected FragmentFilterModalBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonApply, Button buttonClearAll, ImageButton imageButtonClose, LinearLayout linearFilterFieldCriteria, LinearLayout linearFilterFields, ConstraintLayout rootFilterModal, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonClearAll = buttonClearAll;
    this.imageButtonClose = imageButtonClose;
    this.linearFilterFieldCriteria = linearFilterFieldCriteria;
    this.linearFilterFields = linearFilterFields;
    this.rootFilterModal = rootFilterModal;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to the given parent only when attachToRoot is true; otherwise the parent
    // just supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterModalBinding>inflateInternal(inflater, R.layout.fragment_filter_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterModalBinding>inflateInternal(inflater, R.layout.fragment_filter_modal, null, false, component);
  }

  public static FragmentFilterModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build, and the result is cast to
    // this type, so the view must come from fragment_filter_modal.
    return (FragmentFilterModalBinding)bind(component, view, R.layout.fragment_filter_modal);
  }
}
