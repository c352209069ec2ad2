/*
 * Exposes the five id'd views of fragment_lead_sort_modal as typed final fields, and offers static
 * factories to inflate that layout or bind a view already inflated from it. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take
 * one. These end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_lead_sort_modal. A concrete subclass supplies the views through the protected
 * constructor in its parameter order.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Typed holder for the views of fragment_lead_sort_modal. Each field is assigned once in the constructor and
 * never changes.
 */
public abstract class FragmentLeadSortModalBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonClearAll;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final LinearLayout linearSortFieldCriteria;

  @NonNull
  public final TextView textTitle;

  /**
   * buttonApply and buttonClearAll share the Button type, so passing them in the wrong order
   * compiles but swaps the two fields. _localFieldCount is the number of observed fields, and the
   * shown subclass passes 0.
   */
  protected FragmentLeadSortModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonApply, Button buttonClearAll, AppCompatImageButton imageButtonClose, LinearLayout linearSortFieldCriteria, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.buttonClearAll = buttonClearAll;
    this.imageButtonClose = imageButtonClose;
    this.linearSortFieldCriteria = linearSortFieldCriteria;
    this.textTitle = textTitle;
  }

  /**
   * When attachToRoot is false, root only supplies layout params for the inflated view.
   */
  @NonNull
  public static FragmentLeadSortModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeadSortModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument sets the return type, which must match the binding class registered for
    // this layout.
    return ViewDataBinding.<FragmentLeadSortModalBinding>inflateInternal(inflater, R.layout.fragment_lead_sort_modal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentLeadSortModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeadSortModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, which is the same as the three-argument form with no parent.
    return ViewDataBinding.<FragmentLeadSortModalBinding>inflateInternal(inflater, R.layout.fragment_lead_sort_modal, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentLeadSortModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeadSortModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view's binding is of another class, and a null
    // result stays null.
    return (FragmentLeadSortModalBinding)bind(component, view, R.layout.fragment_lead_sort_modal);
  }
}
