/*
 * Holds typed references to six text views of the list_item_price_quote layout, three named as
 * labels and three as values, and provides static inflate and bind factories for that layout.
 * Overloads without a component obtain DataBindingUtil's default component and forward it. The
 * component-taking overloads hand the layout id to ViewDataBinding, which inflates the layout or
 * attaches to a given view. The fields are final and are set once by a subclass through the
 * protected constructor.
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

public abstract class ListItemPriceQuoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView textLabelName;

  @NonNull
  public final TextView textLabelPaymentSchedule;

  @NonNull
  public final TextView textLabelScheme;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPaymentSchedule;

  @NonNull
  public final TextView textScheme;

  /**
   * The six views arrive in the order label name, label payment schedule, label scheme, then name,
   * payment schedule and scheme, and each is assigned to the field of the same name, so a subclass
   * must pass them in that order.
   */
  protected ListItemPriceQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textLabelName, TextView textLabelPaymentSchedule, TextView textLabelScheme,
      TextView textName, TextView textPaymentSchedule, TextView textScheme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLabelName = textLabelName;
    this.textLabelPaymentSchedule = textLabelPaymentSchedule;
    this.textLabelScheme = textLabelScheme;
    this.textName = textName;
    this.textPaymentSchedule = textPaymentSchedule;
    this.textScheme = textScheme;
  }

  @NonNull
  public static ListItemPriceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil; parent and attach flag are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPriceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.list_item_price_quote is fixed, so this always inflates that layout.
    return ViewDataBinding.<ListItemPriceQuoteBinding>inflateInternal(inflater, R.layout.list_item_price_quote, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPriceQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemPriceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must place the returned root in a
    // container itself.
    return ViewDataBinding.<ListItemPriceQuoteBinding>inflateInternal(inflater, R.layout.list_item_price_quote, null, false, component);
  }

  public static ListItemPriceQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPriceQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of a list_item_price_quote layout for this cast to
    // succeed.
    return (ListItemPriceQuoteBinding)bind(component, view, R.layout.list_item_price_quote);
  }
}
