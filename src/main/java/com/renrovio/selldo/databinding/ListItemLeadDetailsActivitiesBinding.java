/*
 * Gives typed access to the views of an activity entry in the lead details list: a card, an icon,
 * a divider, two guidelines and text views for user, date, content, two statuses, a custom field,
 * a general line, a resync message and three meeting-join links. Static factories inflate
 * list_item_lead_details_activities or bind an existing view. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones, which make the
 * ViewDataBinding call and cast the result. A subclass supplies every view through the protected
 * constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemLeadDetailsActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardItemActivities;

  /**
   * Held as a plain View, so only View methods such as setVisibility apply to it without a cast.
   */
  @NonNull
  public final View dividerLine;

  /**
   * The two guidelines are references for positioning the other views, and their offsets can be
   * changed in code through these fields.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imageIcon;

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

  /**
   * Three separate text views cover the Google, Microsoft 365 and Zoom meeting links, and each can
   * be shown or hidden on its own.
   */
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

  /**
   * Parameters follow the alphabetical order of the field names: the card first, then dividerLine
   * and the guidelines, then the image and text views ending with textUserName. A subclass must
   * pass the views in exactly these positions. References are final and stay fixed after
   * construction.
   */
  protected ListItemLeadDetailsActivitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardItemActivities, View dividerLine, Guideline guidelineLeft,
      Guideline guidelineRight, ImageView imageIcon, TextView textContent, TextView textCustomField,
      TextView textDate, TextView textErrorUrlResync, TextView textGeneral,
      TextView textJoinGoogleMeeting, TextView textJoinMs365Meeting, TextView textJoinZoomMeeting,
      TextView textStatusFirst, TextView textStatusSecond, TextView textUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardItemActivities = cardItemActivities;
    this.dividerLine = dividerLine;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imageIcon = imageIcon;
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
  }

  @NonNull
  public static ListItemLeadDetailsActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, which suits list adapters that
    // add the item themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailsActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemLeadDetailsActivitiesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead_details_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadDetailsActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailsActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and is not attached, so the caller must place the
    // returned root in a container.
    return (ListItemLeadDetailsActivitiesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.list_item_lead_details_activities, null, false, component);
  }

  @NonNull
  public static ListItemLeadDetailsActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadDetailsActivitiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_lead_details_activities.
    return (ListItemLeadDetailsActivitiesBinding)bind(component, view, R.layout.list_item_lead_details_activities);
  }
}
