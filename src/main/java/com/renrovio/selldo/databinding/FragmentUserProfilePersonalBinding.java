/*
 * Gives a fragment typed access to the personal-details layout of the user profile: first name,
 * last name, email, country code and phone number inputs, an edit-details button, a progress bar
 * and the root ConstraintLayout. Instances come from inflate, which inflates
 * R.layout.fragment_user_profile_personal, or from bind on a view inflated from that layout. The
 * data-binding library creates the concrete subclass, which finds the eight views and hands them
 * to the protected constructor.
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

import com.renrovio.selldo.R;

/**
 * Views of fragment_user_profile_personal, each assigned once in the constructor.
 */
public abstract class FragmentUserProfilePersonalBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonEditDetail;

  /**
   * Root element of the layout, filled from slot 0, so it is the same view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout constraintRootUserProfilePersonal;

  /**
   * Country code and phone number are separate EditText fields; nothing in this class joins the
   * two.
   */
  @NonNull
  public final EditText inputCountryCode;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirstName;

  @NonNull
  public final EditText inputLastName;

  @NonNull
  public final EditText inputPhoneNumber;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes the views in alphabetical order of field name; the subclass reorders its slots to match.
   */
  protected FragmentUserProfilePersonalBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonEditDetail, ConstraintLayout constraintRootUserProfilePersonal, EditText inputCountryCode, EditText inputEmail, EditText inputFirstName, EditText inputLastName, EditText inputPhoneNumber, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonEditDetail = buttonEditDetail;
    this.constraintRootUserProfilePersonal = constraintRootUserProfilePersonal;
    this.inputCountryCode = inputCountryCode;
    this.inputEmail = inputEmail;
    this.inputFirstName = inputFirstName;
    this.inputLastName = inputLastName;
    this.inputPhoneNumber = inputPhoneNumber;
    this.progressBar = progressBar;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller attaches getRoot()
   * itself.
   */
  @NonNull
  public static FragmentUserProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfilePersonalBinding>inflateInternal(inflater, R.layout.fragment_user_profile_personal, root, attachToRoot, component);
  }

  /**
   * Detached inflation with no parent, so the root's layout parameters are not resolved against a
   * container.
   */
  @NonNull
  public static FragmentUserProfilePersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserProfilePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserProfilePersonalBinding>inflateInternal(inflater, R.layout.fragment_user_profile_personal, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_user_profile_personal and casts the result to this
   * type.
   */
  public static FragmentUserProfilePersonalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserProfilePersonalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserProfilePersonalBinding)bind(component, view, R.layout.fragment_user_profile_personal);
  }
}
