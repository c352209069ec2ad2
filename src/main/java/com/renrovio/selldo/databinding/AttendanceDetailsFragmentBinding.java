/*
 * Holds the views of attendance_details_fragment: a back image, a title text, and for each weekday
 * from Monday to Sunday one SwitchCompat and one info ImageView. It offers static factories that
 * inflate that layout or wrap an already inflated one. Every factory reaches
 * ViewDataBinding.inflateInternal or the base bind with R.layout.attendance_details_fragment. The
 * parameterless-component overloads fill in DataBindingUtil's default component and forward to
 * their deprecated twins.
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
 * View references for attendance_details_fragment.
 */
public abstract class AttendanceDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageBack;

  @NonNull
  public final android.widget.ImageView infoFri;

  @NonNull
  public final android.widget.ImageView infoMon;

  @NonNull
  public final android.widget.ImageView infoSat;

  @NonNull
  public final android.widget.ImageView infoSun;

  @NonNull
  public final android.widget.ImageView infoThu;

  @NonNull
  public final android.widget.ImageView infoTue;

  @NonNull
  public final android.widget.ImageView infoWed;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchFri;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchMon;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchSat;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchSun;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchThu;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchTue;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchWed;

  @NonNull
  public final android.widget.TextView textTitleName;

  /**
   * The parameter order is all seven info images, then all seven switches, then the title. Each
   * weekday group is ordered Fri, Mon, Sat, Sun, Thu, Tue, Wed, not by calendar order. A direct
   * caller must keep this order, because swapping two same-typed arguments compiles but attaches a
   * view to the wrong day. _localFieldCount passes straight to the base class.
   */
  protected AttendanceDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imageBack, android.widget.ImageView infoFri, android.widget.ImageView infoMon, android.widget.ImageView infoSat, android.widget.ImageView infoSun, android.widget.ImageView infoThu, android.widget.ImageView infoTue, android.widget.ImageView infoWed, androidx.appcompat.widget.SwitchCompat switchFri, androidx.appcompat.widget.SwitchCompat switchMon, androidx.appcompat.widget.SwitchCompat switchSat, androidx.appcompat.widget.SwitchCompat switchSun, androidx.appcompat.widget.SwitchCompat switchThu, androidx.appcompat.widget.SwitchCompat switchTue, androidx.appcompat.widget.SwitchCompat switchWed, android.widget.TextView textTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.infoFri = infoFri;
    this.infoMon = infoMon;
    this.infoSat = infoSat;
    this.infoSun = infoSun;
    this.infoThu = infoThu;
    this.infoTue = infoTue;
    this.infoWed = infoWed;
    this.switchFri = switchFri;
    this.switchMon = switchMon;
    this.switchSat = switchSat;
    this.switchSun = switchSun;
    this.switchThu = switchThu;
    this.switchTue = switchTue;
    this.switchWed = switchWed;
    this.textTitleName = textTitleName;
  }

  /**
   * Inflates with the default component. Per LayoutInflater rules, root provides layout params,
   * and attachToRoot decides whether the new tree is added to it.
   */
  @NonNull
  public static AttendanceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.attendance_details_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AttendanceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the tree to inflate and the binding built for it; the type
    // argument only fixes the return type.
    return ViewDataBinding.<AttendanceDetailsFragmentBinding>inflateInternal(inflater, R.layout.attendance_details_fragment, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent, such as a fragment creating its view tree on its own.
   */
  @NonNull
  public static AttendanceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.attendance_details_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AttendanceDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With null and false, nothing is attached and no parent layout params apply; the caller
    // places the returned root.
    return ViewDataBinding.<AttendanceDetailsFragmentBinding>inflateInternal(inflater, R.layout.attendance_details_fragment, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component. The view should be the
   * root of an attendance_details_fragment tree.
   */
  public static AttendanceDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AttendanceDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The unchecked cast relies on the base bind returning the binding for the layout id passed
    // here.
    return (AttendanceDetailsFragmentBinding)bind(component, view, R.layout.attendance_details_fragment);
  }
}
