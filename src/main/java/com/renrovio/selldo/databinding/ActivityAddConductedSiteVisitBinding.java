/*
 * Holds typed references to the views of layout activity_add_conducted_site_visit and offers
 * static factories that either inflate that layout or bind to a view that already came from it.
 * Each no-component overload fetches the default component from DataBindingUtil and passes it to
 * its deprecated twin. The deprecated inflate variants call ViewDataBinding.inflateInternal with
 * the layout id, and bind calls ViewDataBinding.bind and casts the result. The fields are final
 * and set once by the protected constructor; ActivityAddConductedSiteVisitBindingImpl supplies
 * them from its slot array.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_add_conducted_site_visit, each assigned once in the constructor.
 */
public abstract class ActivityAddConductedSiteVisitBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextInputLayout channelPartner;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextInputEditText inputChannelPartner;

  @NonNull
  public final TextInputEditText inputConductedOn;

  @NonNull
  public final TextInputEditText inputProject;

  @NonNull
  public final TextInputEditText inputSiteVisitNote;

  @NonNull
  public final TextInputEditText inputSiteVisitType;

  @NonNull
  public final LinearLayout linearCustomFields;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollRootAddConductedSiteVisit;

  @NonNull
  public final TextInputLayout textInputConductedOn;

  @NonNull
  public final TextInputLayout textInputProject;

  @NonNull
  public final TextInputLayout textInputSiteVisitType;

  @NonNull
  public final TextView textTitleAddConductedSiteVisit;

  /**
   * Parameters follow the alphabetical order of the field names, not the order of the views in the
   * layout. Five arguments share the type TextInputEditText and four share TextInputLayout.
   * Swapping two of the same type still compiles but points the field at the wrong view.
   */
  protected ActivityAddConductedSiteVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSubmit, TextInputLayout channelPartner, ImageView imageClose, TextInputEditText inputChannelPartner, TextInputEditText inputConductedOn, TextInputEditText inputProject, TextInputEditText inputSiteVisitNote, TextInputEditText inputSiteVisitType, LinearLayout linearCustomFields, ProgressBar progressBar, ScrollView scrollRootAddConductedSiteVisit, TextInputLayout textInputConductedOn, TextInputLayout textInputProject, TextInputLayout textInputSiteVisitType, TextView textTitleAddConductedSiteVisit) {
    // _localFieldCount is how many observable fields the base class tracks for this layout;
    // ActivityAddConductedSiteVisitBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.channelPartner = channelPartner;
    this.imageClose = imageClose;
    this.inputChannelPartner = inputChannelPartner;
    this.inputConductedOn = inputConductedOn;
    this.inputProject = inputProject;
    this.inputSiteVisitNote = inputSiteVisitNote;
    this.inputSiteVisitType = inputSiteVisitType;
    this.linearCustomFields = linearCustomFields;
    this.progressBar = progressBar;
    this.scrollRootAddConductedSiteVisit = scrollRootAddConductedSiteVisit;
    this.textInputConductedOn = textInputConductedOn;
    this.textInputProject = textInputProject;
    this.textInputSiteVisitType = textInputSiteVisitType;
    this.textTitleAddConductedSiteVisit = textTitleAddConductedSiteVisit;
  }

  @NonNull
  public static ActivityAddConductedSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component at call time, so a component set later through
    // DataBindingUtil is still picked up.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddConductedSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_add_conducted_site_visit. With attachToRoot true
    // the new view is added to root; with false, root only supplies layout parameters, and a null
    // root gives none. The explicit type argument types the returned binding.
    return ViewDataBinding.<ActivityAddConductedSiteVisitBinding>inflateInternal(inflater, R.layout.activity_add_conducted_site_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddConductedSiteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddConductedSiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the three-argument form with a null parent and attachToRoot false, so the returned
    // root view is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityAddConductedSiteVisitBinding>inflateInternal(inflater, R.layout.activity_add_conducted_site_visit, null, false, component);
  }

  public static ActivityAddConductedSiteVisitBinding bind(@NonNull View view) {
    // The view passed here must be the root of an inflated activity_add_conducted_site_visit
    // layout, because the layout id is fixed in the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddConductedSiteVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id, and the cast narrows it to
    // this type.
    return (ActivityAddConductedSiteVisitBinding)bind(component, view, R.layout.activity_add_conducted_site_visit);
  }
}
