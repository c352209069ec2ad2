/*
 * Holds typed references to the login screen's views and offers static factories that either
 * inflate that layout or wrap a view already inflated from it. Each short inflate or bind form
 * fetches the default binding component and delegates to its long form. The long form passes
 * R.layout.activity_login to the data binding library. The library returns a concrete subclass,
 * whose constructor fills every field before the caller receives the object.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrovio.selldo.R;

/**
 * Views of activity_login, each assigned once in the constructor.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSignIn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintRootLogin;

  @NonNull
  public final ImageView imageSellDoLogo;

  @NonNull
  public final TextInputEditText inputEmail;

  /**
   * Typed as plain EditText, unlike the email field, so only EditText methods are reachable here
   * without a cast.
   */
  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textHeading;

  @NonNull
  public final TextInputLayout textInputEmail;

  @NonNull
  public final TextInputLayout textInputPassword;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final ImageView viewTop;

  /**
   * _localFieldCount goes straight to the library as the number of observed local fields. A
   * subclass must pass the views in exactly this parameter order, or each field receives the wrong
   * view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonSignIn, CardView cardView, ConstraintLayout constraintRootLogin, ImageView imageSellDoLogo, TextInputEditText inputEmail, EditText inputPassword, ProgressBar progressBar, TextView textHeading, TextInputLayout textInputEmail, TextInputLayout textInputPassword, View viewBottom, ImageView viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSignIn = buttonSignIn;
    this.cardView = cardView;
    this.constraintRootLogin = constraintRootLogin;
    this.imageSellDoLogo = imageSellDoLogo;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.progressBar = progressBar;
    this.textHeading = textHeading;
    this.textInputEmail = textInputEmail;
    this.textInputPassword = textInputPassword;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component makes this call the same as the four-argument form given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and attaches it only when attachToRoot is
    // true. When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root receives no container layout parameters and the
    // caller must attach the root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id passed here, which is why the
    // result can be cast to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
