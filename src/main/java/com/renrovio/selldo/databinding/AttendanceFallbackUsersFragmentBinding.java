/*
 * Exposes the six views of the attendance_fallback_users_fragment layout as final typed fields,
 * and offers static ways to get an instance, either by inflating the layout or by binding a view
 * that is already inflated. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which passes
 * the fixed layout id to ViewDataBinding. The class is abstract and its constructor protected, so
 * every instance is a subclass. That constructor hands the component, root and local field count
 * to ViewDataBinding before it stores the views.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * View references for attendance_fallback_users_fragment.
 */
public abstract class AttendanceFallbackUsersFragmentBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so each keeps the view it was given for the
   * whole life of the binding.
   */
  @NonNull
  public final android.widget.Button buttonSave;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText fallbackUsersOne;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText fallbackUsersSecond;

  @NonNull
  public final android.widget.ImageView imageBack;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutFallbackUsersOne;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout layoutFallbackUsersSecond;

  /**
   * Views arrive in the same order the fields are declared. The subclass picks each one from its
   * slot array, so reordering these parameters means reordering the arguments there as well.
   */
  protected AttendanceFallbackUsersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonSave, com.google.android.material.textfield.TextInputEditText fallbackUsersOne, com.google.android.material.textfield.TextInputEditText fallbackUsersSecond, android.widget.ImageView imageBack, com.google.android.material.textfield.TextInputLayout layoutFallbackUsersOne, com.google.android.material.textfield.TextInputLayout layoutFallbackUsersSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSave = buttonSave;
    this.fallbackUsersOne = fallbackUsersOne;
    this.fallbackUsersSecond = fallbackUsersSecond;
    this.imageBack = imageBack;
    this.layoutFallbackUsersOne = layoutFallbackUsersOne;
    this.layoutFallbackUsersSecond = layoutFallbackUsersSecond;
  }

  /**
   * When root is non-null and attachToRoot is false, LayoutInflater uses root only to build layout
   * params for the new view. With attachToRoot true, the view is also added to root.
   */
  @NonNull
  public static AttendanceFallbackUsersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.attendance_fallback_users_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AttendanceFallbackUsersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AttendanceFallbackUsersFragmentBinding>inflateInternal(inflater, R.layout.attendance_fallback_users_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added to one later.
   */
  @NonNull
  public static AttendanceFallbackUsersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.attendance_fallback_users_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AttendanceFallbackUsersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AttendanceFallbackUsersFragmentBinding>inflateInternal(inflater, R.layout.attendance_fallback_users_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the two-argument overload throws
   * ClassCastException if the binding found for the view has another class.
   */
  public static AttendanceFallbackUsersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AttendanceFallbackUsersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AttendanceFallbackUsersFragmentBinding)bind(component, view, R.layout.attendance_fallback_users_fragment);
  }
}
