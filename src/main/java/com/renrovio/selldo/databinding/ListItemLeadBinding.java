/*
 * Declares typed references to every view of a lead row: the name, id, stage and hotness text, a
 * hotness progress bar, call, follow-up and site-visit icons, a quick-action strip of six icons, a
 * dynamic container and a guideline. Static factories inflate list_item_lead or bind an existing
 * view. Overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated ones, which cast the ViewDataBinding result. ListItemLeadBindingImpl is a concrete
 * subclass: it finds the views by id and hands them to the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemLeadBinding extends ViewDataBinding {
  /**
   * Container whose children are set up by the caller rather than by this binding.
   */
  @NonNull
  public final LinearLayout dynamicLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageCallLead;

  @NonNull
  public final ImageView imageFollowup;

  @NonNull
  public final ImageView imageQuickAction;

  @NonNull
  public final ImageView imageSiteVisit;

  @NonNull
  public final TextView leadName;

  @NonNull
  public final ProgressBar progressLeadHotness;

  /**
   * Parent of the quickCall, quickEmail, quickSms, quickWhatsApp, quickFollowup and quickSv icons.
   */
  @NonNull
  public final LinearLayout quickActions;

  @NonNull
  public final ImageView quickCall;

  @NonNull
  public final ImageView quickEmail;

  @NonNull
  public final ImageView quickFollowup;

  @NonNull
  public final ImageView quickSms;

  @NonNull
  public final ImageView quickSv;

  @NonNull
  public final ImageView quickWhatsApp;

  @NonNull
  public final TextView textLeadHotness;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textStage;

  /**
   * Parameters follow the alphabetical order of the field names rather than the layout order, so a
   * subclass must pass views in exactly this position. For example, ListItemLeadBindingImpl passes
   * bindings[16] third, which becomes imageCallLead. The _localFieldCount argument is the number
   * of observable fields the binding tracks.
   */
  protected ListItemLeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dynamicLayout, Guideline guideline, ImageView imageCallLead,
      ImageView imageFollowup, ImageView imageQuickAction, ImageView imageSiteVisit,
      TextView leadName, ProgressBar progressLeadHotness, LinearLayout quickActions,
      ImageView quickCall, ImageView quickEmail, ImageView quickFollowup, ImageView quickSms,
      ImageView quickSv, ImageView quickWhatsApp, TextView textLeadHotness, TextView textLeadId,
      TextView textStage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicLayout = dynamicLayout;
    this.guideline = guideline;
    this.imageCallLead = imageCallLead;
    this.imageFollowup = imageFollowup;
    this.imageQuickAction = imageQuickAction;
    this.imageSiteVisit = imageSiteVisit;
    this.leadName = leadName;
    this.progressLeadHotness = progressLeadHotness;
    this.quickActions = quickActions;
    this.quickCall = quickCall;
    this.quickEmail = quickEmail;
    this.quickFollowup = quickFollowup;
    this.quickSms = quickSms;
    this.quickSv = quickSv;
    this.quickWhatsApp = quickWhatsApp;
    this.textLeadHotness = textLeadHotness;
    this.textLeadId = textLeadId;
    this.textStage = textStage;
  }

  @NonNull
  public static ListItemLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the parent provides layout params only and the caller adds the
    // row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemLeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so its XML layout params take
    // effect only once the caller adds it to a container.
    return (ListItemLeadBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead, null, false, component);
  }

  @NonNull
  public static ListItemLeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_lead.
    return (ListItemLeadBinding)bind(component, view, R.layout.list_item_lead);
  }
}
