/*
 * Holds typed references to the views of the list_item_todays_agenda layout, and offers static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Each overload without a component forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). The component overloads pass
 * R.layout.list_item_todays_agenda to ViewDataBinding, which returns the concrete subclass for
 * that layout. Callers then read the public final fields to fill a row, for example textLeadName
 * or imageConfirmStatus.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemTodaysAgendaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintItemAgenda;

  @NonNull
  public final ImageView imageAgendaType;

  @NonNull
  public final ImageView imageConfirmStatus;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textLeadStage;

  @NonNull
  public final TextView textScheduledBy;

  @NonNull
  public final TextView textSiteVisitType;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTiming;

  @NonNull
  public final View viewSeparator;

  /**
   * Receives views that were already found in the inflated tree, so no lookup happens here.
   * _localFieldCount tells the base class how many observable fields the binding tracks.
   */
  protected ListItemTodaysAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintItemAgenda, ImageView imageAgendaType, ImageView imageConfirmStatus,
      TextView textLeadId, TextView textLeadName, TextView textLeadStage, TextView textScheduledBy,
      TextView textSiteVisitType, TextView textStatus, TextView textTiming, View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintItemAgenda = constraintItemAgenda;
    this.imageAgendaType = imageAgendaType;
    this.imageConfirmStatus = imageConfirmStatus;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textLeadStage = textLeadStage;
    this.textScheduledBy = textScheduledBy;
    this.textSiteVisitType = textSiteVisitType;
    this.textStatus = textStatus;
    this.textTiming = textTiming;
    this.viewSeparator = viewSeparator;
  }

  @NonNull
  public static ListItemTodaysAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With root non-null and attachToRoot false, root only supplies layout params, and the caller
    // adds the row itself. RecyclerView adapters need this form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTodaysAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used by every factory in this class, so inflate and bind always agree
    // on which tree they expect.
    return ViewDataBinding.<ListItemTodaysAgendaBinding>inflateInternal(inflater, R.layout.list_item_todays_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTodaysAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTodaysAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the row is built detached and without
    // layout params from any container.
    return ViewDataBinding.<ListItemTodaysAgendaBinding>inflateInternal(inflater, R.layout.list_item_todays_agenda, null, false, component);
  }

  public static ListItemTodaysAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTodaysAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated list_item_todays_agenda tree, because the base bind
    // resolves the binding by this layout id before the cast.
    return (ListItemTodaysAgendaBinding)bind(component, view, R.layout.list_item_todays_agenda);
  }
}
