/*
 * Holds typed references to the views of the layout_cost_detail layout: a delete image, two
 * text-input fields each wrapped in a TextInputLayout, and a guideline between them. Callers get
 * an instance from a static inflate overload, which inflates the layout resource, or from bind,
 * which wraps a view already inflated from it. Overloads without a component argument take
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which hand off to
 * the ViewDataBinding helpers.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutCostDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextInputEditText inputFirstField;

  @NonNull
  public final TextInputEditText inputSecondField;

  @NonNull
  public final Guideline separationGuideline;

  @NonNull
  public final TextInputLayout textInputFirstField;

  @NonNull
  public final TextInputLayout textInputSecondField;

  /**
   * Receives views the concrete subclass has already located; the fields are final, so each
   * reference stays fixed for the life of the binding.
   */
  protected LayoutCostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDelete, TextInputEditText inputFirstField, TextInputEditText inputSecondField,
      Guideline separationGuideline, TextInputLayout textInputFirstField,
      TextInputLayout textInputSecondField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDelete = imageDelete;
    this.inputFirstField = inputFirstField;
    this.inputSecondField = inputSecondField;
    this.separationGuideline = separationGuideline;
    this.textInputFirstField = textInputFirstField;
    this.textInputSecondField = textInputSecondField;
  }

  @NonNull
  public static LayoutCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCostDetailBinding>inflateInternal(inflater, R.layout.layout_cost_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view gets no layout parameters from a
    // container until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCostDetailBinding>inflateInternal(inflater, R.layout.layout_cost_detail, null, false, component);
  }

  public static LayoutCostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by layout_cost_detail, so view must be the root of a view tree inflated
    // from that layout for the cast to hold.
    return (LayoutCostDetailBinding)bind(component, view, R.layout.layout_cost_detail);
  }
}
