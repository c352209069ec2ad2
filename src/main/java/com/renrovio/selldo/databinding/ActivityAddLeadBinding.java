/*
 * Holds typed references to the eight views of layout activity_add_lead, including rootAddLead,
 * and offers static factories to inflate the layout or bind to an already inflated root. Each
 * no-component overload passes the default component from DataBindingUtil to a deprecated
 * overload, which calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_add_lead. ActivityAddLeadBindingImpl calls the protected constructor and
 * passes the root view itself as rootAddLead.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import com.renrovio.selldo.R;

/**
 * Typed holder for the views of activity_add_lead. Each field is assigned once in the constructor and
 * never changes.
 */
public abstract class ActivityAddLeadBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonAddLead;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageImportFromContact;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * In ActivityAddLeadBindingImpl this field receives slot 0, the root of the layout.
   */
  @NonNull
  public final ConstraintLayout rootAddLead;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textTitleAllLead;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments follow the alphabetical order of the field names. imageClose and
   * imageImportFromContact share the ImageView type, so a swap would compile unnoticed.
   */
  protected ActivityAddLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonAddLead, ImageView imageClose, ImageView imageImportFromContact, ProgressBar progressBar, ConstraintLayout rootAddLead, TabLayout tabs, TextView textTitleAllLead, ViewPager2 viewPager) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddLead = buttonAddLead;
    this.imageClose = imageClose;
    this.imageImportFromContact = imageImportFromContact;
    this.progressBar = progressBar;
    this.rootAddLead = rootAddLead;
    this.tabs = tabs;
    this.textTitleAllLead = textTitleAllLead;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_lead. attachToRoot true adds the view to root; false uses
    // root only for layout parameters.
    return ViewDataBinding.<ActivityAddLeadBinding>inflateInternal(inflater, R.layout.activity_add_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root has no parent.
    return ViewDataBinding.<ActivityAddLeadBinding>inflateInternal(inflater, R.layout.activity_add_lead, null, false, component);
  }

  public static ActivityAddLeadBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_lead layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding for R.layout.activity_add_lead to this type.
    return (ActivityAddLeadBinding)bind(component, view, R.layout.activity_add_lead);
  }
}
