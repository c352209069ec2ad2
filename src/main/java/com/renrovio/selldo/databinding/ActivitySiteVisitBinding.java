/*
 * Exposes every view of the site-visit layout as a public final field. These include eleven
 * TextInputLayout and eleven TextInputEditText fields, an AutoCompleteTextView next to a
 * ChipGroup, two ConstraintLayout Groups, four plain divider views, an attachment RecyclerView, a
 * LinearLayout for custom fields, a schedule button and a progress bar. The static inflate methods
 * inflate R.layout.activity_site_visit, and bind wraps a view already inflated from it. Both go
 * through ViewDataBinding, which builds the concrete binding and passes the located views to the
 * protected constructor. The class holds no data and observes no fields, so callers fill and read
 * the views directly.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract and free of state apart from view references; the concrete class supplies every view,
 * and no field is ever reassigned.
 */
public abstract class ActivitySiteVisitBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout rather than a Button, so only generic View behaviour such as click
   * listeners is available without a cast.
   */
  @NonNull
  public final LinearLayout addAttachment;

  @NonNull
  public final AppBarLayout appBarSiteVisit;

  @NonNull
  public final Button buttonSchedule;

  @NonNull
  public final TextInputLayout channelPartner;

  @NonNull
  public final CheckBox checkPickup;

  /**
   * A Material ChipGroup that holds Chip children; this binding adds no chips to it, so its
   * contents depend entirely on callers.
   */
  @NonNull
  public final ChipGroup chipGroupInvitees;

  /**
   * The four dividers are typed as plain View, so only View methods such as setVisibility apply
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * changing this one field changes all of those views together.
   */
  @NonNull
  public final Group groupConfirmation;

  /**
   * Like groupConfirmation, changing this Group's visibility overrides the visibility of each view
   * it references.
   */
  @NonNull
  public final Group groupPickupLocationTime;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextInputEditText inputAgenda;

  @NonNull
  public final TextInputEditText inputChannelPartner;

  @NonNull
  public final TextInputEditText inputConfirmation;

  @NonNull
  public final TextInputEditText inputEndsOn;

  /**
   * The only input typed as AutoCompleteTextView rather than TextInputEditText, so it can take an
   * adapter of suggestions.
   */
  @NonNull
  public final AutoCompleteTextView inputInvitees;

  @NonNull
  public final TextInputEditText inputLocation;

  @NonNull
  public final TextInputEditText inputPickUpTime;

  @NonNull
  public final TextInputEditText inputProject;

  @NonNull
  public final TextInputEditText inputScheduleOn;

  @NonNull
  public final TextInputEditText inputSiteVisitType;

  @NonNull
  public final TextInputEditText inputTeams;

  @NonNull
  public final TextInputEditText inputTimeZone;

  /**
   * Only the container is bound; child views added to it at run time get no field in this class
   * and must be found through the container.
   */
  @NonNull
  public final LinearLayout linearCustomFields;

  /**
   * A RecyclerView shows no rows until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView listAttachment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollRootSiteVisit;

  @NonNull
  public final TextInputLayout textInputConfirmation;

  @NonNull
  public final TextInputLayout textInputEndsOn;

  @NonNull
  public final TextInputLayout textInputInvitees;

  @NonNull
  public final TextInputLayout textInputLocation;

  @NonNull
  public final TextInputLayout textInputPickupTime;

  @NonNull
  public final TextInputLayout textInputProject;

  @NonNull
  public final TextInputLayout textInputScheduleOn;

  @NonNull
  public final TextInputLayout textInputSiteVisitType;

  @NonNull
  public final TextInputLayout textInputTeams;

  @NonNull
  public final TextInputLayout textInputTimeZone;

  @NonNull
  public final TextView textTitleAttachment;

  @NonNull
  public final TextView textTitleScheduleSiteVisit;

  @NonNull
  public final TextView tvTimeZoneDateTime;

  /**
   * Parameters follow the alphabetical order of the field names and are assigned one to one.
   * Eleven are TextInputEditText and eleven are TextInputLayout, so a swapped argument still
   * compiles but binds a field to the wrong view.
   */
  protected ActivitySiteVisitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addAttachment, AppBarLayout appBarSiteVisit, Button buttonSchedule,
      TextInputLayout channelPartner, CheckBox checkPickup, ChipGroup chipGroupInvitees,
      View divider1, View divider2, View divider3, View divider4, Group groupConfirmation,
      Group groupPickupLocationTime, ImageView imageAdd, ImageView imageClose,
      TextInputEditText inputAgenda, TextInputEditText inputChannelPartner,
      TextInputEditText inputConfirmation, TextInputEditText inputEndsOn,
      AutoCompleteTextView inputInvitees, TextInputEditText inputLocation,
      TextInputEditText inputPickUpTime, TextInputEditText inputProject,
      TextInputEditText inputScheduleOn, TextInputEditText inputSiteVisitType,
      TextInputEditText inputTeams, TextInputEditText inputTimeZone, LinearLayout linearCustomFields,
      RecyclerView listAttachment, ProgressBar progressBar, ScrollView scrollRootSiteVisit,
      TextInputLayout textInputConfirmation, TextInputLayout textInputEndsOn,
      TextInputLayout textInputInvitees, TextInputLayout textInputLocation,
      TextInputLayout textInputPickupTime, TextInputLayout textInputProject,
      TextInputLayout textInputScheduleOn, TextInputLayout textInputSiteVisitType,
      TextInputLayout textInputTeams, TextInputLayout textInputTimeZone,
      TextView textTitleAttachment, TextView textTitleScheduleSiteVisit,
      TextView tvTimeZoneDateTime) {
    // The concrete class passes 0 for _localFieldCount, so the base class reserves no observed
    // slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAttachment = addAttachment;
    this.appBarSiteVisit = appBarSiteVisit;
    this.buttonSchedule = buttonSchedule;
    this.channelPartner = channelPartner;
    this.checkPickup = checkPickup;
    this.chipGroupInvitees = chipGroupInvitees;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.groupConfirmation = groupConfirmation;
    this.groupPickupLocationTime = groupPickupLocationTime;
    this.imageAdd = imageAdd;
    this.imageClose = imageClose;
    this.inputAgenda = inputAgenda;
    this.inputChannelPartner = inputChannelPartner;
    this.inputConfirmation = inputConfirmation;
    this.inputEndsOn = inputEndsOn;
    this.inputInvitees = inputInvitees;
    this.inputLocation = inputLocation;
    this.inputPickUpTime = inputPickUpTime;
    this.inputProject = inputProject;
    this.inputScheduleOn = inputScheduleOn;
    this.inputSiteVisitType = inputSiteVisitType;
    this.inputTeams = inputTeams;
    this.inputTimeZone = inputTimeZone;
    this.linearCustomFields = linearCustomFields;
    this.listAttachment = listAttachment;
    this.progressBar = progressBar;
    this.scrollRootSiteVisit = scrollRootSiteVisit;
    this.textInputConfirmation = textInputConfirmation;
    this.textInputEndsOn = textInputEndsOn;
    this.textInputInvitees = textInputInvitees;
    this.textInputLocation = textInputLocation;
    this.textInputPickupTime = textInputPickupTime;
    this.textInputProject = textInputProject;
    this.textInputScheduleOn = textInputScheduleOn;
    this.textInputSiteVisitType = textInputSiteVisitType;
    this.textInputTeams = textInputTeams;
    this.textInputTimeZone = textInputTimeZone;
    this.textTitleAttachment = textTitleAttachment;
    this.textTitleScheduleSiteVisit = textTitleScheduleSiteVisit;
    this.tvTimeZoneDateTime = tvTimeZoneDateTime;
  }

  @NonNull
  public static ActivitySiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the parent and attach flag unchanged; when attachToRoot is true, the inflated root
    // is added to the given parent.
    return ViewDataBinding.<ActivitySiteVisitBinding>inflateInternal(inflater, R.layout.activity_site_visit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiteVisitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the detached form below, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and no parent's
    // layout params are applied.
    return ViewDataBinding.<ActivitySiteVisitBinding>inflateInternal(inflater, R.layout.activity_site_visit, null, false, component);
  }

  public static ActivitySiteVisitBinding bind(@NonNull View view) {
    // Wraps a view that was inflated earlier, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteVisitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to create; the cast fails if the view was inflated from
    // another layout.
    return (ActivitySiteVisitBinding)bind(component, view, R.layout.activity_site_visit);
  }
}
