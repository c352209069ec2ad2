/*
 * Holds direct references to the views of the activity_edit_interested_project layout, so callers
 * reach each widget through a typed field instead of looking it up by id. The static inflate and
 * bind methods are the entry points. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one. Those hand the layout id to
 * ViewDataBinding and cast the instance it returns.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.renrovio.selldo.utils.currencyView.CurrencyEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because its constructor receives every view already resolved; the concrete subclass
 * maps ids to views and supplies the binding cycle.
 */
public abstract class ActivityEditInterestedProjectBinding extends ViewDataBinding {
  /**
   * Each view field below is final, marked NonNull and assigned once in the constructor;
   * inputValue is typed as the project's CurrencyEditText rather than a plain edit text.
   */
  @NonNull
  public final AppBarLayout appBarEditProject;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final TextInputEditText inputClosedDate;

  @NonNull
  public final TextInputEditText inputStage;

  @NonNull
  public final CurrencyEditText inputValue;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The concrete subclass fills this from slot 0 of its mapped array, the layout's root view,
   * while every other field comes from an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootEditInterestedProject;

  @NonNull
  public final ScrollView scrollRootEditInterestedProject;

  @NonNull
  public final TextInputLayout textInputClosedDate;

  @NonNull
  public final TextInputLayout textInputStage;

  @NonNull
  public final TextInputLayout textInputValue;

  @NonNull
  public final TextView textTitleEditProject;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observed fields, and the
   * view arguments arrive in the same order as the fields are declared.
   */
  protected ActivityEditInterestedProjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarEditProject, Button buttonSubmit,
      ImageView imageClose, TextInputEditText inputClosedDate, TextInputEditText inputStage,
      CurrencyEditText inputValue, ProgressBar progressBar,
      CoordinatorLayout rootEditInterestedProject, ScrollView scrollRootEditInterestedProject,
      TextInputLayout textInputClosedDate, TextInputLayout textInputStage,
      TextInputLayout textInputValue, TextView textTitleEditProject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarEditProject = appBarEditProject;
    this.buttonSubmit = buttonSubmit;
    this.imageClose = imageClose;
    this.inputClosedDate = inputClosedDate;
    this.inputStage = inputStage;
    this.inputValue = inputValue;
    this.progressBar = progressBar;
    this.rootEditInterestedProject = rootEditInterestedProject;
    this.scrollRootEditInterestedProject = scrollRootEditInterestedProject;
    this.textInputClosedDate = textInputClosedDate;
    this.textInputStage = textInputStage;
    this.textInputValue = textInputValue;
    this.textTitleEditProject = textTitleEditProject;
  }

  @NonNull
  public static ActivityEditInterestedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters for it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInterestedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout resource id and returns the binding instance ViewDataBinding builds for
    // that layout; component may be null.
    return ViewDataBinding.<ActivityEditInterestedProjectBinding>inflateInternal(inflater, R.layout.activity_edit_interested_project, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditInterestedProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditInterestedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditInterestedProjectBinding>inflateInternal(inflater, R.layout.activity_edit_interested_project, null, false, component);
  }

  public static ActivityEditInterestedProjectBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditInterestedProjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here selects the binding class to build, and the cast assumes the view
    // was inflated from activity_edit_interested_project.
    return (ActivityEditInterestedProjectBinding)bind(component, view, R.layout.activity_edit_interested_project);
  }
}
