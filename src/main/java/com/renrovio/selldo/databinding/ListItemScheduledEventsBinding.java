/*
 * Holds typed references to four text views of the list_item_scheduled_events layout, textLeadId,
 * textProject, textTimeRange and textType. It also offers static factories that inflate that
 * layout or wrap a view already built from it. Overloads without a component look up
 * DataBindingUtil's default component and forward it. The ones with a component pass
 * R.layout.list_item_scheduled_events to ViewDataBinding. The fields are final and are set once by
 * a subclass through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemScheduledEventsBinding extends ViewDataBinding {
  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textProject;

  @NonNull
  public final TextView textTimeRange;

  @NonNull
  public final TextView textType;

  /**
   * The four views must be passed in field order, lead id, project, time range, then type, since
   * each is assigned directly to the field of the same name.
   */
  protected ListItemScheduledEventsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textLeadId, TextView textProject, TextView textTimeRange,
      TextView textType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textLeadId = textLeadId;
    this.textProject = textProject;
    this.textTimeRange = textTimeRange;
    this.textType = textType;
  }

  @NonNull
  public static ListItemScheduledEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards parent and attach flag unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemScheduledEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemScheduledEventsBinding>inflateInternal(inflater, R.layout.list_item_scheduled_events, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemScheduledEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemScheduledEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ListItemScheduledEventsBinding>inflateInternal(inflater, R.layout.list_item_scheduled_events, null, false, component);
  }

  public static ListItemScheduledEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemScheduledEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a list_item_scheduled_events layout, or the cast to this type
    // fails.
    return (ListItemScheduledEventsBinding)bind(component, view, R.layout.list_item_scheduled_events);
  }
}
