/*
 * Holds typed references to the OTP screen's views: a verify button, the root layout, the OtpView,
 * a progress bar, and message, resend and timer texts. Static factories inflate that layout or
 * bind an existing view of it. Short forms fetch the default binding component and delegate to
 * deprecated forms that pass R.layout.activity_otp to the data binding library. The concrete
 * subclass the library returns supplies the views through the constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.OtpView;

/**
 * Views of activity_otp, each assigned once in the constructor.
 */
public abstract class ActivityOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonVerifyOtp;

  @NonNull
  public final ConstraintLayout constraintRootOtp;

  /**
   * OtpView is the app's own class from the utils package; only its type is fixed here.
   */
  @NonNull
  public final OtpView otpView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textResendOtp;

  @NonNull
  public final TextView textTimer;

  /**
   * Three TextView parameters sit side by side, so a wrong order would not fail the casts but
   * would swap message, resend and timer views.
   */
  protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonVerifyOtp, ConstraintLayout constraintRootOtp, OtpView otpView, ProgressBar progressBar, TextView textMessage, TextView textResendOtp, TextView textTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonVerifyOtp = buttonVerifyOtp;
    this.constraintRootOtp = constraintRootOtp;
    this.otpView = otpView;
    this.progressBar = progressBar;
    this.textMessage = textMessage;
    this.textResendOtp = textResendOtp;
    this.textTimer = textTimer;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so it behaves as the four-argument form given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
  }

  public static ActivityOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from this layout id, so the cast matches.
    return (ActivityOtpBinding)bind(component, view, R.layout.activity_otp);
  }
}
