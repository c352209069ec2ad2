/*
 * Holds typed references to the notification screen's back button, list, filter row and filter
 * label, plus the nested binding of an empty-list placeholder. It also offers factories that
 * inflate the layout or bind an existing view. Short inflate and bind forms fetch the default
 * binding component and delegate to deprecated forms that pass R.layout.activity_notification to
 * the data binding library. The concrete subclass supplies the views in constructor parameter
 * order and passes 1 as the local field count, for the included binding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * View references for activity_notification.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton imageButtonBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listNotification;

  @NonNull
  public final android.widget.LinearLayout subFilter;

  @NonNull
  public final android.widget.TextView subFilterName;

  /**
   * A nested binding rather than a View; the placeholder's own views are reached through it.
   */
  @NonNull
  public final com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty;

  /**
   * A subclass must cast its mapped slots into this parameter order, since each argument is
   * assigned to its field by position.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton imageButtonBack, androidx.recyclerview.widget.RecyclerView listNotification, android.widget.LinearLayout subFilter, android.widget.TextView subFilterName, com.renrovio.selldo.databinding.PlaceholderEmptyListBinding viewListEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonBack = imageButtonBack;
    this.listNotification = listNotification;
    this.subFilter = subFilter;
    this.subFilterName = subFilterName;
    this.viewListEmpty = viewListEmpty;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so it behaves as the four-argument form given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notification, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_notification, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    // Expects a view inflated from activity_notification.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from this layout id, so the cast matches.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
