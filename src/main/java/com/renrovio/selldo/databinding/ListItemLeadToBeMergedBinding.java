/*
 * Holds typed references to the views of the list_item_lead_to_be_merged layout, including its
 * barriers, guideline and root ConstraintLayout. Static methods either inflate that layout or bind
 * an existing view. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads. Those overloads give ViewDataBinding the layout id. The constructor
 * stores each view exactly once in a final field.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Instances are created only through a subclass. The static methods obtain one from
 * ViewDataBinding for this layout id.
 */
public abstract class ListItemLeadToBeMergedBinding extends ViewDataBinding {
  /**
   * Barrier and Guideline references are layout helpers from ConstraintLayout. They are held like
   * the other views even though they show no content.
   */
  @NonNull
  public final Barrier barrierMergeLeadId;

  @NonNull
  public final Barrier barrierMergePhone;

  /**
   * Set from slot 0 by the subclass, this is the layout's root view.
   */
  @NonNull
  public final ConstraintLayout constraintLeadToBeMerged;

  @NonNull
  public final ImageView imageActions;

  @NonNull
  public final Guideline mergeLeadCardGuidelineCenter;

  @NonNull
  public final TextView textLabelMergeEmail;

  @NonNull
  public final TextView textLabelMergeLead;

  @NonNull
  public final TextView textLabelMergeLeadId;

  @NonNull
  public final TextView textLabelMergeName;

  @NonNull
  public final TextView textLabelMergePhone;

  @NonNull
  public final TextView textLabelMergeRequirements;

  @NonNull
  public final TextView textMergeEmail;

  @NonNull
  public final TextView textMergeLeadId;

  @NonNull
  public final TextView textMergeName;

  @NonNull
  public final TextView textMergePhone;

  @NonNull
  public final TextView textMergeRequirements;

  /**
   * View parameters are sorted alphabetically by field name. The subclass has to give each view
   * the position of its field, because a view passed in the wrong position is stored under the
   * wrong name.
   */
  protected ListItemLeadToBeMergedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierMergeLeadId, Barrier barrierMergePhone,
      ConstraintLayout constraintLeadToBeMerged, ImageView imageActions,
      Guideline mergeLeadCardGuidelineCenter, TextView textLabelMergeEmail,
      TextView textLabelMergeLead, TextView textLabelMergeLeadId, TextView textLabelMergeName,
      TextView textLabelMergePhone, TextView textLabelMergeRequirements, TextView textMergeEmail,
      TextView textMergeLeadId, TextView textMergeName, TextView textMergePhone,
      TextView textMergeRequirements) {
    // The local field count sizes the superclass's table of observed fields. The subclass passes 0
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierMergeLeadId = barrierMergeLeadId;
    this.barrierMergePhone = barrierMergePhone;
    this.constraintLeadToBeMerged = constraintLeadToBeMerged;
    this.imageActions = imageActions;
    this.mergeLeadCardGuidelineCenter = mergeLeadCardGuidelineCenter;
    this.textLabelMergeEmail = textLabelMergeEmail;
    this.textLabelMergeLead = textLabelMergeLead;
    this.textLabelMergeLeadId = textLabelMergeLeadId;
    this.textLabelMergeName = textLabelMergeName;
    this.textLabelMergePhone = textLabelMergePhone;
    this.textLabelMergeRequirements = textLabelMergeRequirements;
    this.textMergeEmail = textMergeEmail;
    this.textMergeLeadId = textMergeLeadId;
    this.textMergeName = textMergeName;
    this.textMergePhone = textMergePhone;
    this.textMergeRequirements = textMergeRequirements;
  }

  @NonNull
  public static ListItemLeadToBeMergedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadToBeMergedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adding it only when attachToRoot is true, and returns the
    // binding cast to this type.
    return ViewDataBinding.<ListItemLeadToBeMergedBinding>inflateInternal(inflater, R.layout.list_item_lead_to_be_merged, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemLeadToBeMergedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root has no layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemLeadToBeMergedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false so the view is inflated on its own and not attached.
    return ViewDataBinding.<ListItemLeadToBeMergedBinding>inflateInternal(inflater, R.layout.list_item_lead_to_be_merged, null, false, component);
  }

  public static ListItemLeadToBeMergedBinding bind(@NonNull View view) {
    // The view must be the root inflated from list_item_lead_to_be_merged.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemLeadToBeMergedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding looks up the binding for this layout id, and the result is cast to this
    // type.
    return (ListItemLeadToBeMergedBinding)bind(component, view, R.layout.list_item_lead_to_be_merged);
  }
}
