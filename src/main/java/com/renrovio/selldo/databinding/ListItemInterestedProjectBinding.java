/*
 * Gives typed access to the eleven views of the list_item_interested_project layout, and supplies
 * static factories that either inflate that layout or wrap a view tree already inflated from it.
 * Every inflate overload ends in inflateInternal with R.layout.list_item_interested_project, and
 * both bind overloads pass the same layout id. The object returned is the binding the data binding
 * library maps to that layout, such as ListItemInterestedProjectBindingImpl in this document,
 * which supplies the views through the protected constructor.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Typed holder for the views of list_item_interested_project. Each field is assigned once in the constructor and
 * never changes.
 */
public abstract class ListItemInterestedProjectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageActions;

  @NonNull
  public final TextView textDealStage;

  @NonNull
  public final TextView textExpectedCloseDate;

  @NonNull
  public final TextView textInterestedShownOn;

  @NonNull
  public final TextView textLabelMeeting;

  @NonNull
  public final TextView textLabelUnitOfInterest;

  @NonNull
  public final TextView textMeeting;

  @NonNull
  public final TextView textPreviousActivities;

  @NonNull
  public final TextView textProduct;

  @NonNull
  public final TextView textRevenue;

  @NonNull
  public final TextView textUnitOfInterest;

  /**
   * Subclasses must pass the views in exactly this parameter order. The types are fixed here, so a
   * layout view that no longer matches fails at the subclass cast, not in this constructor.
   */
  protected ListItemInterestedProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageActions, TextView textDealStage, TextView textExpectedCloseDate, TextView textInterestedShownOn, TextView textLabelMeeting, TextView textLabelUnitOfInterest, TextView textMeeting, TextView textPreviousActivities, TextView textProduct, TextView textRevenue, TextView textUnitOfInterest) {
    // The base class keeps the root view and the count of local fields to observe;
    // ListItemInterestedProjectBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageActions = imageActions;
    this.textDealStage = textDealStage;
    this.textExpectedCloseDate = textExpectedCloseDate;
    this.textInterestedShownOn = textInterestedShownOn;
    this.textLabelMeeting = textLabelMeeting;
    this.textLabelUnitOfInterest = textLabelUnitOfInterest;
    this.textMeeting = textMeeting;
    this.textPreviousActivities = textPreviousActivities;
    this.textProduct = textProduct;
    this.textRevenue = textRevenue;
    this.textUnitOfInterest = textUnitOfInterest;
  }

  @NonNull
  public static ListItemInterestedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInterestedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. With a null root, the layout's
    // own root layout params are not resolved against any parent.
    return ViewDataBinding.<ListItemInterestedProjectBinding>inflateInternal(inflater, R.layout.list_item_interested_project, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemInterestedProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemInterestedProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<ListItemInterestedProjectBinding>inflateInternal(inflater, R.layout.list_item_interested_project, null, false, component);
  }

  public static ListItemInterestedProjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemInterestedProjectBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the data binding mapper for the binding registered under this layout id, wrapping the
    // given view. The cast assumes view is the root of a list_item_interested_project tree.
    return (ListItemInterestedProjectBinding)bind(component, view, R.layout.list_item_interested_project);
  }
}
