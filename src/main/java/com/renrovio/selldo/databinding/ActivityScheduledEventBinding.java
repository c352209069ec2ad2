/*
 * Provides typed, non-null access to the eight identified views of the activity_scheduled_event
 * layout: an AppBarLayout, a title and a date TextView, a close image, a RecyclerView, a progress
 * bar, a schedule button and a ConstraintLayout. All inflate and bind overloads substitute
 * DataBindingUtil's default component when none is supplied. They then reach ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_scheduled_event. The protected constructor
 * assigns the fields once, and they stay final afterwards.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityScheduledEventBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarScheduledEvent;

  @NonNull
  public final Button buttonSchedule;

  @NonNull
  public final ConstraintLayout constraintRootScheduledEvents;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RecyclerView listScheduledEvents;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitleScheduledEvents;

  /**
   * Arguments must follow this parameter order. textDate and textTitleScheduledEvents are both
   * TextView, so exchanging them compiles yet exposes each view under the other's name.
   */
  protected ActivityScheduledEventBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarScheduledEvent, Button buttonSchedule,
      ConstraintLayout constraintRootScheduledEvents, ImageView imageClose,
      RecyclerView listScheduledEvents, ProgressBar progressBar, TextView textDate,
      TextView textTitleScheduledEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarScheduledEvent = appBarScheduledEvent;
    this.buttonSchedule = buttonSchedule;
    this.constraintRootScheduledEvents = constraintRootScheduledEvents;
    this.imageClose = imageClose;
    this.listScheduledEvents = listScheduledEvents;
    this.progressBar = progressBar;
    this.textDate = textDate;
    this.textTitleScheduledEvents = textTitleScheduledEvents;
  }

  @NonNull
  public static ActivityScheduledEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScheduledEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is also added to root; when root is null, attachToRoot has
    // no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduledEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component may be null; it is handed to inflateInternal unchanged along with the fixed
    // layout ID.
    return ViewDataBinding.<ActivityScheduledEventBinding>inflateInternal(inflater, R.layout.activity_scheduled_event, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScheduledEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScheduledEventBinding>inflateInternal(inflater, R.layout.activity_scheduled_event, null, false, component);
  }

  @NonNull
  public static ActivityScheduledEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScheduledEventBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind returns a ViewDataBinding, which is cast to this class. The view must
    // therefore come from activity_scheduled_event for the cast to hold.
    return (ActivityScheduledEventBinding)bind(component, view, R.layout.activity_scheduled_event);
  }
}
