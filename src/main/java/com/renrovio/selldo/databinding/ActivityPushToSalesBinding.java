/*
 * Abstract binding for the activity_push_to_sales layout. It exposes a close image, a scroll
 * container, several text inputs each with its TextInputLayout, a multi-sales autocomplete input
 * with a chip group, a progress bar and a push button as public final fields. The static inflate
 * and bind methods route to ViewDataBinding with R.layout.activity_push_to_sales. The overloads
 * without a component argument use DataBindingUtil's default component. The concrete subclass
 * supplies every view through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of activity_push_to_sales, each assigned once in the constructor.
 */
public abstract class ActivityPushToSalesBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonPushToSales;

  @NonNull
  public final ChipGroup chipGroupMultiSales;

  @NonNull
  public final ScrollView constraintRootPushToSales;

  @NonNull
  public final ImageView imageClose;

  /**
   * The only input typed as an autocomplete view; the other inputs are TextInputEditText, so code
   * that reads it should expect the autocomplete API.
   */
  @NonNull
  public final MaterialAutoCompleteTextView inputMultiSales;

  @NonNull
  public final TextInputEditText inputProjects;

  @NonNull
  public final TextInputEditText inputSales;

  @NonNull
  public final TextInputEditText inputTeams;

  /**
   * Kept as a field so callers can show or hide it while work runs.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout textInputMultiSales;

  @NonNull
  public final TextInputLayout textInputProjects;

  @NonNull
  public final TextInputLayout textInputSales;

  @NonNull
  public final TextInputLayout textInputTeams;

  /**
   * The thirteen views are passed in alphabetical order of their field names. A subclass must
   * match that order exactly, because adjacent parameters of the same type, such as the
   * TextInputLayouts, would be swapped silently.
   */
  protected ActivityPushToSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonPushToSales, ChipGroup chipGroupMultiSales, ScrollView constraintRootPushToSales, ImageView imageClose, MaterialAutoCompleteTextView inputMultiSales, TextInputEditText inputProjects, TextInputEditText inputSales, TextInputEditText inputTeams, ProgressBar progressBar, TextInputLayout textInputMultiSales, TextInputLayout textInputProjects, TextInputLayout textInputSales, TextInputLayout textInputTeams) {
    // The base class uses _localFieldCount to size its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPushToSales = buttonPushToSales;
    this.chipGroupMultiSales = chipGroupMultiSales;
    this.constraintRootPushToSales = constraintRootPushToSales;
    this.imageClose = imageClose;
    this.inputMultiSales = inputMultiSales;
    this.inputProjects = inputProjects;
    this.inputSales = inputSales;
    this.inputTeams = inputTeams;
    this.progressBar = progressBar;
    this.textInputMultiSales = textInputMultiSales;
    this.textInputProjects = textInputProjects;
    this.textInputSales = textInputSales;
    this.textInputTeams = textInputTeams;
  }

  @NonNull
  public static ActivityPushToSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app has registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushToSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and, only when attachToRoot is true, adds it to root. A null
    // root yields a detached view.
    return ViewDataBinding.<ActivityPushToSalesBinding>inflateInternal(inflater, R.layout.activity_push_to_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPushToSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPushToSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root has no parent layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityPushToSalesBinding>inflateInternal(inflater, R.layout.activity_push_to_sales, null, false, component);
  }

  public static ActivityPushToSalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPushToSalesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The view has to be the root of activity_push_to_sales for
    // the cast to hold.
    return (ActivityPushToSalesBinding)bind(component, view, R.layout.activity_push_to_sales);
  }
}
