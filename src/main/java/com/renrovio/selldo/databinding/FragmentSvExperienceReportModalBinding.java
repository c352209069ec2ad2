/*
 * Gives typed access to three views of fragment_sv_experience_report_modal (a ComposeView for the
 * report list, a close button and a title) and to the static ways to create the binding. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). Inflation goes
 * through inflateInternal with the layout id, and bind casts what the base bind lookup returns for
 * a view.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Typed holder for the views of fragment_sv_experience_report_modal. Each field is assigned once in the constructor and
 * never changes.
 */
public abstract class FragmentSvExperienceReportModalBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeListExperienceReport;

  @NonNull
  public final AppCompatImageButton imageButtonClose;

  @NonNull
  public final TextView textTitle;

  /**
   * The subclass passes the views it has located in the order list, close button, title.
   */
  protected FragmentSvExperienceReportModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeListExperienceReport, AppCompatImageButton imageButtonClose, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeListExperienceReport = composeListExperienceReport;
    this.imageButtonClose = imageButtonClose;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentSvExperienceReportModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSvExperienceReportModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. Either way the returned binding belongs
    // to this layout.
    return ViewDataBinding.<FragmentSvExperienceReportModalBinding>inflateInternal(inflater, R.layout.fragment_sv_experience_report_modal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSvExperienceReportModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSvExperienceReportModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the tree is detached, and the caller must attach getRoot()
    // itself.
    return ViewDataBinding.<FragmentSvExperienceReportModalBinding>inflateInternal(inflater, R.layout.fragment_sv_experience_report_modal, null, false, component);
  }

  public static FragmentSvExperienceReportModalBinding bind(@NonNull View view) {
    // Uses the default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSvExperienceReportModalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_sv_experience_report_modal layout.
    return (FragmentSvExperienceReportModalBinding)bind(component, view, R.layout.fragment_sv_experience_report_modal);
  }
}
