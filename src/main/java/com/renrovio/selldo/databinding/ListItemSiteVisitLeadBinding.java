/*
 * Inflates or binds the site-visit lead row layout and keeps nine of its child views as final
 * fields. These are a guideline, a hotness progress bar and seven text views. The static overloads
 * without a component argument forward DataBindingUtil's default component. The overloads that
 * take one pass R.layout.list_item_site_visit_lead to ViewDataBinding's inflateInternal or bind,
 * which produce the concrete binding. The superclass is initialised before any field is assigned,
 * and each field is assigned exactly once.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemSiteVisitLeadBinding extends ViewDataBinding {
  /**
   * A Guideline is an invisible ConstraintLayout anchor, so this field affects positioning only
   * and shows no content.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ProgressBar progressLeadHotness;

  @NonNull
  public final TextView textConductedOn;

  @NonNull
  public final TextView textCurrentStage;

  @NonNull
  public final TextView textLeadHotness;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textOwnerName;

  @NonNull
  public final TextView textStage;

  /**
   * The views arrive in alphabetical field order, not layout order.
   * ListItemSiteVisitLeadBindingImpl fills these parameters from its bindings array by index, so
   * reordering them here means changing every index there as well.
   */
  protected ListItemSiteVisitLeadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline, ProgressBar progressLeadHotness,
      TextView textConductedOn, TextView textCurrentStage, TextView textLeadHotness,
      TextView textLeadId, TextView textLeadName, TextView textOwnerName, TextView textStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.progressLeadHotness = progressLeadHotness;
    this.textConductedOn = textConductedOn;
    this.textCurrentStage = textCurrentStage;
    this.textLeadHotness = textLeadHotness;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textOwnerName = textOwnerName;
    this.textStage = textStage;
  }

  @NonNull
  public static ListItemSiteVisitLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which makes this the same as calling the deprecated overload
    // without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_site_visit_lead, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSiteVisitLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root contributes layout parameters only, and the caller adds the
    // row to a parent later.
    return ViewDataBinding.<ListItemSiteVisitLeadBinding>inflateInternal(inflater, R.layout.list_item_site_visit_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSiteVisitLeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parent-less overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.list_item_site_visit_lead, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ListItemSiteVisitLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row has no container layout parameters until it is attached.
    return ViewDataBinding.<ListItemSiteVisitLeadBinding>inflateInternal(inflater, R.layout.list_item_site_visit_lead, null, false, component);
  }

  public static ListItemSiteVisitLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ListItemSiteVisitLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed here picks this binding type; the view must
    // be the root of list_item_site_visit_lead.
    return (ListItemSiteVisitLeadBinding)bind(component, view, R.layout.list_item_site_visit_lead);
  }
}
