/*
 * Gives typed, non-null access to the ten identified views of the activity_reassign_lead layout: a
 * close image, three TextInputLayouts with their edit fields, a progress bar, a reassign button
 * and a ConstraintLayout. It also supplies static factories that create such a binding. Every
 * inflate and bind overload substitutes DataBindingUtil's default component when none is given,
 * then reaches ViewDataBinding's inflateInternal or bind with R.layout.activity_reassign_lead, so
 * each entry point yields the same type. The protected constructor assigns the view fields once,
 * and they stay fixed for the life of the binding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityReassignLeadBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonReassign;

  @NonNull
  public final ConstraintLayout constraintRootReassignLead;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextInputEditText inputProjects;

  @NonNull
  public final TextInputEditText inputSales;

  @NonNull
  public final TextInputEditText inputTeams;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputProjects;

  @NonNull
  public final TextInputLayout textInputSales;

  @NonNull
  public final TextInputLayout textInputTeams;

  /**
   * Subclasses must pass the views in exactly this parameter order. inputProjects, inputSales and
   * inputTeams share one type, as do the three TextInputLayouts, so swapping two of them still
   * compiles but wires each field to the wrong view.
   */
  protected ActivityReassignLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonReassign, ConstraintLayout constraintRootReassignLead, ImageView imageClose,
      TextInputEditText inputProjects, TextInputEditText inputSales, TextInputEditText inputTeams,
      ProgressBar progressBar, TextInputLayout textInputProjects, TextInputLayout textInputSales,
      TextInputLayout textInputTeams) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReassign = buttonReassign;
    this.constraintRootReassignLead = constraintRootReassignLead;
    this.imageClose = imageClose;
    this.inputProjects = inputProjects;
    this.inputSales = inputSales;
    this.inputTeams = inputTeams;
    this.progressBar = progressBar;
    this.textInputProjects = textInputProjects;
    this.textInputSales = textInputSales;
    this.textInputTeams = textInputTeams;
  }

  @NonNull
  public static ActivityReassignLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the two-argument overload, which inflates with
    // no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReassignLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is also added to root; with false, a non-null
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReassignLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReassignLeadBinding>inflateInternal(inflater, R.layout.activity_reassign_lead, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReassignLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReassignLeadBinding>inflateInternal(inflater, R.layout.activity_reassign_lead, null, false, component);
  }

  @NonNull
  public static ActivityReassignLeadBinding bind(@NonNull View view) {
    // bind is handed R.layout.activity_reassign_lead, so the view passed in should be the root of
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReassignLeadBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReassignLeadBinding)bind(component, view, R.layout.activity_reassign_lead);
  }
}
