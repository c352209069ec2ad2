/*
 * Holds typed references to the views of the list_item_lead_details_activity layout. It also
 * provides static methods that either inflate that layout or bind a view that has already been
 * inflated. The overloads without a component fill in DataBindingUtil's default component and
 * forward to the deprecated overloads. Those overloads call ViewDataBinding with this layout id.
 * Each reference is final and set once by the constructor, which a subclass calls with the views
 * in parameter order.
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

/**
 * Abstract: the factory methods get the concrete subclass instance through ViewDataBinding, keyed
 * by the layout id.
 */
public abstract class ListItemLeadDetailsActivityBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView noteCopy;

  /**
   * In the subclass this is the view in slot 0, the root of the layout.
   */
  @NonNull
  public final ConstraintLayout rootActivity;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textCustomField;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textErrorUrlResync;

  @NonNull
  public final TextView textGeneral;

  @NonNull
  public final TextView textJoinGoogleMeeting;

  @NonNull
  public final TextView textJoinMs365Meeting;

  @NonNull
  public final TextView textJoinZoomMeeting;

  @NonNull
  public final TextView textStatusFirst;

  @NonNull
  public final TextView textStatusSecond;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView textViewLocation;

  /**
   * Parameters are in alphabetical order of field name, not in layout order. A subclass has to
   * match each view to the right position, because every view parameter is stored unchanged in the
   * field of the same name.
   */
  protected ListItemLeadDetailsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, ImageView imageIcon, ImageView noteCopy,
      ConstraintLayout rootActivity, ImageView star, TextView textContent, TextView textCustomField,
      TextView textDate, TextView textErrorUrlResync, TextView textGeneral,
      TextView textJoinGoogleMeeting, TextView textJoinMs365Meeting, TextView textJoinZoomMeeting,
      TextView textStatusFirst, TextView textStatusSecond, TextView textUserName,
      TextView textViewLocation) {
    // The superclass gets the local field count, which sizes its table of observed fields. The
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.imageIcon = imageIcon;
    this.noteCopy = noteCopy;
    this.rootActivity = rootActivity;
    this.star = star;
    this.textContent = textContent;
    this.textCustomField = textCustomField;
    this.textDate = textDate;
    this.textErrorUrlResync = textErrorUrlResync;
    this.textGeneral = textGeneral;
    this.textJoinGoogleMeeting = textJoinGoogleMeeting;
    this.textJoinMs365Meeting = textJoinMs365Meeting;
    this.textJoinZoomMeeting = textJoinZoomMeeting;
    this.textStatusFirst = textStatusFirst;
    this.textStatusSecond = textStatusSecond;
    this.textUserName = textUserName;
    this.textViewLocation = textViewLocation;
  }

  @NonNull
  public static ListItemLeadDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root. Either way, root provides the
    // layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root, cast to this type.
    return ViewDataBinding.<ListItemLeadDetailsActivityBinding>inflateInternal(inflater, R.layout.list_item_lead_details_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view gets no layout params until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, which only inflates the view without placing it
    // anywhere.
    return ViewDataBinding.<ListItemLeadDetailsActivityBinding>inflateInternal(inflater, R.layout.list_item_lead_details_activity, null, false, component);
  }

  public static ListItemLeadDetailsActivityBinding bind(@NonNull View view) {
    // The view must be the root view inflated from list_item_lead_details_activity.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLeadDetailsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the binding it
    // returns.
    return (ListItemLeadDetailsActivityBinding)bind(component, view, R.layout.list_item_lead_details_activity);
  }
}
