/*
 * Holds direct references to the cost-detail screen's views. These are the scheme and
 * payment-schedule inputs, two web views for cost and payment templates, total price and agreement
 * value currency inputs, an add-cost-details input, and the linear layouts that group them. The
 * concrete subclass receives the views from the layout and passes them here in parameter order.
 * The static inflate and bind methods resolve through ViewDataBinding with
 * fragment_booking_detail_cost_detail, and those without a component use DataBindingUtil's
 * default.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrovio.selldo.utils.currencyView.CurrencyEditText;

/**
 * Views of fragment_booking_detail_cost_detail, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailCostDetailBinding extends ViewDataBinding {
  /**
   * Typed as LinearLayout; in the subclass it is slot 1, the first mapped view under the root.
   */
  @NonNull
  public final LinearLayout constraintRootCostDetail;

  /**
   * inputAddCostDetails has no TextInputLayout field of its own, unlike the scheme, schedule,
   * total and agreement inputs.
   */
  @NonNull
  public final TextInputEditText inputAddCostDetails;

  /**
   * inputAgreementValue and inputTotalPrice are CurrencyEditText, unlike the other inputs, so
   * amounts are read and set through that class.
   */
  @NonNull
  public final CurrencyEditText inputAgreementValue;

  /**
   * Paired with textInputSelectPaymentSchedule below, just as inputSelectScheme pairs with
   * textInputSelectScheme.
   */
  @NonNull
  public final TextInputEditText inputSelectPaymentSchedule;

  @NonNull
  public final TextInputEditText inputSelectScheme;

  @NonNull
  public final CurrencyEditText inputTotalPrice;

  /**
   * Three LinearLayout groups, in addition to constraintRootCostDetail; none is given data by this
   * binding.
   */
  @NonNull
  public final LinearLayout linearCostDetail;

  @NonNull
  public final LinearLayout linearLayoutCostDetails;

  @NonNull
  public final LinearLayout linearLayoutSelectScheme;

  /**
   * TextInputLayout wrappers; error and hint text belong on these rather than on the edit texts
   * inside them.
   */
  @NonNull
  public final TextInputLayout textInputAgreementValue;

  @NonNull
  public final TextInputLayout textInputSelectPaymentSchedule;

  @NonNull
  public final TextInputLayout textInputSelectScheme;

  @NonNull
  public final TextInputLayout textInputTotalPrice;

  /**
   * One WebView for the cost-detail template and one for the payment-schedule template; nothing in
   * this binding loads content into either.
   */
  @NonNull
  public final WebView webCostDetailTemplate;

  @NonNull
  public final WebView webPaymentScheduleTemplate;

  /**
   * Parameters come in alphabetical order of field name, and the subclass must supply views in
   * exactly this sequence.
   */
  protected FragmentBookingDetailCostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout constraintRootCostDetail, TextInputEditText inputAddCostDetails, CurrencyEditText inputAgreementValue, TextInputEditText inputSelectPaymentSchedule, TextInputEditText inputSelectScheme, CurrencyEditText inputTotalPrice, LinearLayout linearCostDetail, LinearLayout linearLayoutCostDetails, LinearLayout linearLayoutSelectScheme, TextInputLayout textInputAgreementValue, TextInputLayout textInputSelectPaymentSchedule, TextInputLayout textInputSelectScheme, TextInputLayout textInputTotalPrice, WebView webCostDetailTemplate, WebView webPaymentScheduleTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRootCostDetail = constraintRootCostDetail;
    this.inputAddCostDetails = inputAddCostDetails;
    this.inputAgreementValue = inputAgreementValue;
    this.inputSelectPaymentSchedule = inputSelectPaymentSchedule;
    this.inputSelectScheme = inputSelectScheme;
    this.inputTotalPrice = inputTotalPrice;
    this.linearCostDetail = linearCostDetail;
    this.linearLayoutCostDetails = linearLayoutCostDetails;
    this.linearLayoutSelectScheme = linearLayoutSelectScheme;
    this.textInputAgreementValue = textInputAgreementValue;
    this.textInputSelectPaymentSchedule = textInputSelectPaymentSchedule;
    this.textInputSelectScheme = textInputSelectScheme;
    this.textInputTotalPrice = textInputTotalPrice;
    this.webCostDetailTemplate = webCostDetailTemplate;
    this.webPaymentScheduleTemplate = webPaymentScheduleTemplate;
  }

  @NonNull
  public static FragmentBookingDetailCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentBookingDetailCostDetailBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_cost_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDetailCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return an unattached tree for the caller to add.
    return ViewDataBinding.<FragmentBookingDetailCostDetailBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_cost_detail, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_booking_detail_cost_detail layout.
   */
  public static FragmentBookingDetailCostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailCostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being this class or a subclass of
    // it.
    return (FragmentBookingDetailCostDetailBinding)bind(component, view, R.layout.fragment_booking_detail_cost_detail);
  }
}
