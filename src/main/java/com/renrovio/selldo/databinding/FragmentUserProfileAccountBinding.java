/*
 * Gives a fragment typed access to the seven views of the user-profile account layout: fields for
 * the current and new password with their TextInputLayout wrappers, a change-password button, a
 * progress bar and the root ConstraintLayout. Instances come from inflate, which inflates
 * R.layout.fragment_user_profile_account, or from bind on a view inflated from that layout. The
 * data-binding library creates the concrete subclass, which finds the views and hands them to the
 * protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renrovio.selldo.R;

/**
 * Views of fragment_user_profile_account, each assigned once in the constructor.
 */
public abstract class FragmentUserProfileAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonChangePassword;

  /**
   * The root element of the layout; the subclass fills it from slot 0, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintRootUserProfileAccount;

  @NonNull
  public final EditText inputCurrentPassword;

  @NonNull
  public final EditText inputNewPassword;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each TextInputLayout and its EditText are separate fields, so a caller can reach both the text
   * box and its wrapper without searching the hierarchy.
   */
  @NonNull
  public final TextInputLayout textInputCurrentPassword;

  @NonNull
  public final TextInputLayout textInputNewPassword;

  /**
   * Stores the views the subclass found; the order here, alphabetical by field name, is the order
   * the subclass must pass them in.
   */
  protected FragmentUserProfileAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonChangePassword, ConstraintLayout constraintRootUserProfileAccount, EditText inputCurrentPassword, EditText inputNewPassword, ProgressBar progressBar, TextInputLayout textInputCurrentPassword, TextInputLayout textInputNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonChangePassword = buttonChangePassword;
    this.constraintRootUserProfileAccount = constraintRootUserProfileAccount;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputNewPassword = inputNewPassword;
    this.progressBar = progressBar;
    this.textInputCurrentPassword = textInputCurrentPassword;
    this.textInputNewPassword = textInputNewPassword;
  }

  @NonNull
  public static FragmentUserProfileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the caller adds getRoot() to the
    // container itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileAccountBinding>inflateInternal(inflater, R.layout.fragment_user_profile_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserProfileAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and its root's layout parameters are
    // not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfileAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfileAccountBinding>inflateInternal(inflater, R.layout.fragment_user_profile_account, null, false, component);
  }

  public static FragmentUserProfileAccountBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_user_profile_account, casting the result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfileAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserProfileAccountBinding)bind(component, view, R.layout.fragment_user_profile_account);
  }
}
