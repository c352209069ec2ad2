/*
 * Holds typed references to the views of the merge-leads layout and obtains them from
 * R.layout.activity_merge_leads. inflate builds a new view tree and bind wraps an existing one.
 * The overloads without a component fetch DataBindingUtil's default and forward to the deprecated
 * ones, which call the ViewDataBinding helpers that create the concrete binding and set the fields
 * through the protected constructor. The fields include ConstraintLayout helpers, a SearchView and
 * a RecyclerView alongside plain text views.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class ActivityMergeLeadsBinding extends ViewDataBinding {
  /**
   * Barrier and Guideline are ConstraintLayout helpers that draw nothing. Changing them only moves
   * the views constrained to them.
   */
  @NonNull
  public final Barrier barrierCurrentLeadId;

  @NonNull
  public final Barrier barrierCurrentPhone;

  @NonNull
  public final ConstraintLayout constraintCurrentLeadDetail;

  @NonNull
  public final ConstraintLayout constraintRootMergeLeads;

  @NonNull
  public final Guideline currentLeadCardGuidelineCenter;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imageClose;

  /**
   * This is the appcompat SearchView rather than android.widget.SearchView, so listeners must use
   * the androidx.appcompat types.
   */
  @NonNull
  public final SearchView inputLeadSearch;

  /**
   * RecyclerView shows no items until both an adapter and a layout manager are set on it.
   */
  @NonNull
  public final RecyclerView listLeadToBeMerge;

  @NonNull
  public final TextView textCurrentEmail;

  @NonNull
  public final TextView textCurrentLeadId;

  @NonNull
  public final TextView textCurrentName;

  @NonNull
  public final TextView textCurrentPhone;

  @NonNull
  public final TextView textCurrentRequirement;

  @NonNull
  public final TextView textLabelCurrentEmail;

  @NonNull
  public final TextView textLabelCurrentLead;

  @NonNull
  public final TextView textLabelCurrentLeadId;

  @NonNull
  public final TextView textLabelCurrentName;

  @NonNull
  public final TextView textLabelCurrentPhone;

  @NonNull
  public final TextView textLabelCurrentRequirement;

  /**
   * The parameter order must match the subclass's argument list exactly. Eleven TextView
   * parameters run in a row, so a swap among them still compiles but points a field at the wrong
   * view.
   */
  protected ActivityMergeLeadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierCurrentLeadId, Barrier barrierCurrentPhone,
      ConstraintLayout constraintCurrentLeadDetail, ConstraintLayout constraintRootMergeLeads,
      Guideline currentLeadCardGuidelineCenter, View dividerLine, ImageView imageClose,
      SearchView inputLeadSearch, RecyclerView listLeadToBeMerge, TextView textCurrentEmail,
      TextView textCurrentLeadId, TextView textCurrentName, TextView textCurrentPhone,
      TextView textCurrentRequirement, TextView textLabelCurrentEmail,
      TextView textLabelCurrentLead, TextView textLabelCurrentLeadId,
      TextView textLabelCurrentName, TextView textLabelCurrentPhone,
      TextView textLabelCurrentRequirement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCurrentLeadId = barrierCurrentLeadId;
    this.barrierCurrentPhone = barrierCurrentPhone;
    this.constraintCurrentLeadDetail = constraintCurrentLeadDetail;
    this.constraintRootMergeLeads = constraintRootMergeLeads;
    this.currentLeadCardGuidelineCenter = currentLeadCardGuidelineCenter;
    this.dividerLine = dividerLine;
    this.imageClose = imageClose;
    this.inputLeadSearch = inputLeadSearch;
    this.listLeadToBeMerge = listLeadToBeMerge;
    this.textCurrentEmail = textCurrentEmail;
    this.textCurrentLeadId = textCurrentLeadId;
    this.textCurrentName = textCurrentName;
    this.textCurrentPhone = textCurrentPhone;
    this.textCurrentRequirement = textCurrentRequirement;
    this.textLabelCurrentEmail = textLabelCurrentEmail;
    this.textLabelCurrentLead = textLabelCurrentLead;
    this.textLabelCurrentLeadId = textLabelCurrentLeadId;
    this.textLabelCurrentName = textLabelCurrentName;
    this.textLabelCurrentPhone = textLabelCurrentPhone;
    this.textLabelCurrentRequirement = textLabelCurrentRequirement;
  }

  /**
   * root supplies layout parameters for the new tree, and when attachToRoot is true the inflater
   * also adds the tree to root. The default component is filled in here.
   */
  @NonNull
  public static ActivityMergeLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMergeLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id fixed here is what ties this class to activity_merge_leads.
    return ViewDataBinding.<ActivityMergeLeadsBinding>inflateInternal(inflater, R.layout.activity_merge_leads, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view on
   * screen itself.
   */
  @NonNull
  public static ActivityMergeLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMergeLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMergeLeadsBinding>inflateInternal(inflater, R.layout.activity_merge_leads, null, false, component);
  }

  /**
   * Wraps a view tree inflated elsewhere, using the default component.
   */
  public static ActivityMergeLeadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMergeLeadsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the lookup builds the matching binding, then casts the result to
    // this class.
    return (ActivityMergeLeadsBinding)bind(component, view, R.layout.activity_merge_leads);
  }
}
