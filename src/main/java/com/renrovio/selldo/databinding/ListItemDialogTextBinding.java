/*
 * Holds typed references to the five views of the list_item_dialog_text layout and provides static
 * factories that return this type. The inflate overloads without a component pass
 * DataBindingUtil's default component and end in inflateInternal with this layout id. bind wraps a
 * view that was already inflated. The layout declares no variables, so callers work with the view
 * fields directly.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemDialogTextBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierCheck;

  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final ConstraintLayout constraintRootDialogList;

  @NonNull
  public final RadioButton radioSelect;

  @NonNull
  public final TextView textLabel;

  /**
   * The subclass locates the views and passes them in, and the base constructor receives the count
   * of observable fields to track.
   */
  protected ListItemDialogTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierCheck, CheckBox checkboxSelect, ConstraintLayout constraintRootDialogList,
      RadioButton radioSelect, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCheck = barrierCheck;
    this.checkboxSelect = checkboxSelect;
    this.constraintRootDialogList = constraintRootDialogList;
    this.radioSelect = radioSelect;
    this.textLabel = textLabel;
  }

  @NonNull
  public static ListItemDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; either way root may supply layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout through data binding and returns its binding, typed as
    // this class.
    return ViewDataBinding.<ListItemDialogTextBinding>inflateInternal(inflater, R.layout.list_item_dialog_text, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDialogTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDialogTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, the same result as the overload above but with
    // an explicit component.
    return ViewDataBinding.<ListItemDialogTextBinding>inflateInternal(inflater, R.layout.list_item_dialog_text, null, false, component);
  }

  public static ListItemDialogTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDialogTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the result of ViewDataBinding.bind is cast to
    // this type.
    return (ListItemDialogTextBinding)bind(component, view, R.layout.list_item_dialog_text);
  }
}
