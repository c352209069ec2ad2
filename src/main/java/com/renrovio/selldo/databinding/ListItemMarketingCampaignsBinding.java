/*
 * Holds typed references to the views of the list_item_marketing_campaigns layout: a guideline, a
 * progress bar and pairs of label and value TextViews. The static methods inflate that layout or
 * bind a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default one and forward to the deprecated overloads that pass the layout id to
 * ViewDataBinding. Each field is final and is set only by the constructor.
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

/**
 * Abstract: the static methods get the concrete subclass instance from ViewDataBinding for this
 * layout id.
 */
public abstract class ListItemMarketingCampaignsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout guideline used only for positioning. It is kept as a reference like the
   * other views.
   */
  @NonNull
  public final Guideline guideline1;

  /**
   * The one non-text value view in this layout. Its progress is left to callers, because this
   * class sets no view values.
   */
  @NonNull
  public final ProgressBar progressPercentageTargetAchieved;

  @NonNull
  public final TextView textConversations;

  @NonNull
  public final TextView textCpl;

  @NonNull
  public final TextView textLabelConversations;

  @NonNull
  public final TextView textLabelCpl;

  @NonNull
  public final TextView textLabelLeads;

  @NonNull
  public final TextView textLabelReturningLeads;

  @NonNull
  public final TextView textLabelTargetAchieved;

  @NonNull
  public final TextView textLeads;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textReturningLeads;

  @NonNull
  public final TextView textTargetAchieved;

  /**
   * Parameters follow the alphabetical order of the fields. The caller must pass each view in its
   * field's position, because every parameter is stored unchanged in the field of the same name.
   */
  protected ListItemMarketingCampaignsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline1, ProgressBar progressPercentageTargetAchieved,
      TextView textConversations, TextView textCpl, TextView textLabelConversations,
      TextView textLabelCpl, TextView textLabelLeads, TextView textLabelReturningLeads,
      TextView textLabelTargetAchieved, TextView textLeads, TextView textName,
      TextView textReturningLeads, TextView textTargetAchieved) {
    // The local field count sizes the superclass's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.progressPercentageTargetAchieved = progressPercentageTargetAchieved;
    this.textConversations = textConversations;
    this.textCpl = textCpl;
    this.textLabelConversations = textLabelConversations;
    this.textLabelCpl = textLabelCpl;
    this.textLabelLeads = textLabelLeads;
    this.textLabelReturningLeads = textLabelReturningLeads;
    this.textLabelTargetAchieved = textLabelTargetAchieved;
    this.textLeads = textLeads;
    this.textName = textName;
    this.textReturningLeads = textReturningLeads;
    this.textTargetAchieved = textTargetAchieved;
  }

  @NonNull
  public static ListItemMarketingCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given and adds DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMarketingCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, adds it to root only when attachToRoot is true, and casts
    // the returned binding to this type.
    return ViewDataBinding.<ListItemMarketingCampaignsBinding>inflateInternal(inflater, R.layout.list_item_marketing_campaigns, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMarketingCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no layout params until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMarketingCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null for the parent and false for attach, so the view is only inflated.
    return ViewDataBinding.<ListItemMarketingCampaignsBinding>inflateInternal(inflater, R.layout.list_item_marketing_campaigns, null, false, component);
  }

  public static ListItemMarketingCampaignsBinding bind(@NonNull View view) {
    // The view must be the root inflated from list_item_marketing_campaigns.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMarketingCampaignsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the binding it
    // returns.
    return (ListItemMarketingCampaignsBinding)bind(component, view, R.layout.list_item_marketing_campaigns);
  }
}
