/*
 * Declares typed public handles to the named views of fragment_booking_detail_basic: project,
 * stage, booking name, date, amount, phone and email inputs, their wrapping layouts, and three
 * campaign text views. Code reaches them without lookups by id. Every inflate and bind overload
 * resolves through ViewDataBinding with this layout id, and the concrete subclass's constructor
 * fills the fields. Overloads without a component pass DataBindingUtil's default component.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrovio.selldo.utils.currencyView.CurrencyEditText;

/**
 * Views of fragment_booking_detail_basic, each assigned once in the constructor.
 */
public abstract class FragmentBookingDetailBasicBinding extends ViewDataBinding {
  /**
   * Typed as CurrencyEditText rather than TextInputEditText, so code reads and sets the amount
   * through that class's API.
   */
  @NonNull
  public final CurrencyEditText inputBookingAmount;

  @NonNull
  public final TextInputEditText inputBookingDate;

  @NonNull
  public final TextInputEditText inputBookingName;

  @NonNull
  public final TextInputEditText inputEmailAddress;

  @NonNull
  public final TextInputEditText inputPhoneNumber;

  @NonNull
  public final TextInputEditText inputProject;

  /**
   * inputStage has no matching TextInputLayout field, unlike the other six inputs.
   */
  @NonNull
  public final TextInputEditText inputStage;

  /**
   * textCampaign, textPublisher and textSubCampaign are plain TextViews with no input wrapper.
   */
  @NonNull
  public final TextView textCampaign;

  /**
   * TextInputLayout wrappers for the inputs; error and hint text belong on these, not on the edit
   * texts inside them.
   */
  @NonNull
  public final TextInputLayout textInputBookingAmount;

  @NonNull
  public final TextInputLayout textInputBookingDate;

  @NonNull
  public final TextInputLayout textInputBookingName;

  @NonNull
  public final TextInputLayout textInputEmailAddress;

  @NonNull
  public final TextInputLayout textInputPhoneNumber;

  @NonNull
  public final TextInputLayout textInputProject;

  @NonNull
  public final TextView textPublisher;

  @NonNull
  public final TextView textSubCampaign;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and the subclass must
   * pass views in exactly this sequence. _localFieldCount tells the base class how many observable
   * fields it tracks.
   */
  protected FragmentBookingDetailBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CurrencyEditText inputBookingAmount, TextInputEditText inputBookingDate, TextInputEditText inputBookingName, TextInputEditText inputEmailAddress, TextInputEditText inputPhoneNumber, TextInputEditText inputProject, TextInputEditText inputStage, TextView textCampaign, TextInputLayout textInputBookingAmount, TextInputLayout textInputBookingDate, TextInputLayout textInputBookingName, TextInputLayout textInputEmailAddress, TextInputLayout textInputPhoneNumber, TextInputLayout textInputProject, TextView textPublisher, TextView textSubCampaign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBookingAmount = inputBookingAmount;
    this.inputBookingDate = inputBookingDate;
    this.inputBookingName = inputBookingName;
    this.inputEmailAddress = inputEmailAddress;
    this.inputPhoneNumber = inputPhoneNumber;
    this.inputProject = inputProject;
    this.inputStage = inputStage;
    this.textCampaign = textCampaign;
    this.textInputBookingAmount = textInputBookingAmount;
    this.textInputBookingDate = textInputBookingDate;
    this.textInputBookingName = textInputBookingName;
    this.textInputEmailAddress = textInputEmailAddress;
    this.textInputPhoneNumber = textInputPhoneNumber;
    this.textInputProject = textInputProject;
    this.textPublisher = textPublisher;
    this.textSubCampaign = textSubCampaign;
  }

  @NonNull
  public static FragmentBookingDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<FragmentBookingDetailBasicBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_basic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookingDetailBasicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookingDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached, and the caller must add it to a
    // parent itself.
    return ViewDataBinding.<FragmentBookingDetailBasicBinding>inflateInternal(inflater, R.layout.fragment_booking_detail_basic, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_booking_detail_basic layout.
   */
  public static FragmentBookingDetailBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookingDetailBasicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this layout id being this class or a subclass of
    // it.
    return (FragmentBookingDetailBasicBinding)bind(component, view, R.layout.fragment_booking_detail_basic);
  }
}
