/*
 * Holds typed references to the views of layout activity_add_price_quote and offers static
 * factories to inflate the layout or bind to an inflated root. Each no-component overload passes
 * the default component from DataBindingUtil to a deprecated overload, which calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_add_price_quote.
 * The fields are final and are set once by the protected constructor, which
 * ActivityAddPriceQuoteBindingImpl fills from its slot array. Two WebView fields sit beside the
 * form views, so a caller reaches those web views through the same binding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_add_price_quote, each assigned once in the constructor.
 */
public abstract class ActivityAddPriceQuoteBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddDiscount;

  @NonNull
  public final Button buttonPaymentAdjustment;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextInputEditText inputName;

  @NonNull
  public final TextInputEditText inputSelectPaymentSchedule;

  @NonNull
  public final TextInputEditText inputSelectScheme;

  @NonNull
  public final ScrollView scrollRootAddPriceQuote;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputSelectPaymentSchedule;

  @NonNull
  public final TextInputLayout textInputSelectScheme;

  @NonNull
  public final WebView webCostDetailTemplate;

  @NonNull
  public final WebView webPaymentScheduleTemplate;

  /**
   * The thirteen views arrive in the alphabetical order of the field names. Three Buttons, three
   * TextInputEditTexts, three TextInputLayouts and two WebViews share types, so a swap inside any
   * group compiles but misassigns the view.
   */
  protected ActivityAddPriceQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddDiscount, Button buttonPaymentAdjustment, Button buttonSave, ImageView imageClose, TextInputEditText inputName, TextInputEditText inputSelectPaymentSchedule, TextInputEditText inputSelectScheme, ScrollView scrollRootAddPriceQuote, TextInputLayout textInputName, TextInputLayout textInputSelectPaymentSchedule, TextInputLayout textInputSelectScheme, WebView webCostDetailTemplate, WebView webPaymentScheduleTemplate) {
    // _localFieldCount is the count of observable fields the base class tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddDiscount = buttonAddDiscount;
    this.buttonPaymentAdjustment = buttonPaymentAdjustment;
    this.buttonSave = buttonSave;
    this.imageClose = imageClose;
    this.inputName = inputName;
    this.inputSelectPaymentSchedule = inputSelectPaymentSchedule;
    this.inputSelectScheme = inputSelectScheme;
    this.scrollRootAddPriceQuote = scrollRootAddPriceQuote;
    this.textInputName = textInputName;
    this.textInputSelectPaymentSchedule = textInputSelectPaymentSchedule;
    this.textInputSelectScheme = textInputSelectScheme;
    this.webCostDetailTemplate = webCostDetailTemplate;
    this.webPaymentScheduleTemplate = webPaymentScheduleTemplate;
  }

  @NonNull
  public static ActivityAddPriceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPriceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_price_quote. With attachToRoot true the view joins root; with
    // false, root only supplies layout parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityAddPriceQuoteBinding>inflateInternal(inflater, R.layout.activity_add_price_quote, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddPriceQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddPriceQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ActivityAddPriceQuoteBinding>inflateInternal(inflater, R.layout.activity_add_price_quote, null, false, component);
  }

  public static ActivityAddPriceQuoteBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_price_quote layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddPriceQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for R.layout.activity_add_price_quote to this type.
    return (ActivityAddPriceQuoteBinding)bind(component, view, R.layout.activity_add_price_quote);
  }
}
