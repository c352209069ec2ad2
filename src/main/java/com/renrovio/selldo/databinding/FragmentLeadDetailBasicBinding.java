/*
 * Data-binding class for the fragment_lead_detail_basic layout. It exposes the lead detail
 * screen's views as final fields, so callers reach them without searching the view tree: cards,
 * barriers, guidelines, recycler lists, a progress bar and many text views. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that already exists. In both cases the data binding runtime builds the concrete subclass
 * registered for this layout id. The constructor only forwards the component, root view and local
 * field count to ViewDataBinding and stores each view, so the fields never change after
 * construction.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class FragmentLeadDetailBasicBinding extends ViewDataBinding {
  /**
   * Barriers are ConstraintLayout helpers placed at the outermost edge of the views they
   * reference. Views constrained to a barrier shift when any referenced view grows, for example
   * when its text wraps.
   */
  @NonNull
  public final Barrier barrierBhk;

  @NonNull
  public final Barrier barrierLastNote;

  @NonNull
  public final Barrier barrierOwner;

  @NonNull
  public final Barrier barrierReceivedOn;

  @NonNull
  public final CardView cardViewCampaignResponses;

  @NonNull
  public final CardView cardViewInterestedProducts;

  @NonNull
  public final CardView cardViewLeadDetail;

  @NonNull
  public final CardView cardViewRequirement;

  @NonNull
  public final CardView cardViewTasks;

  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imageSearchProperties;

  /**
   * Guidelines are invisible anchors that other views constrain to. Holding them as fields lets
   * code move them at runtime through their layout params without a lookup.
   */
  @NonNull
  public final Guideline leadDetailCardGuidelineCenter;

  /**
   * A RecyclerView shows nothing until it has both a layout manager and an adapter. No code in
   * this class sets either, so the owner of the binding has to attach them to each of the three
   * lists.
   */
  @NonNull
  public final RecyclerView listCampResponse;

  @NonNull
  public final RecyclerView listInterestedProject;

  @NonNull
  public final RecyclerView listTask;

  @NonNull
  public final ProgressBar progressLeadHotness;

  @NonNull
  public final Guideline requirementCardGuidelineCenter;

  /**
   * Root view of the layout. The implementation fills it from slot 0 of its bindings array, which
   * holds the same view passed to ViewDataBinding as the root.
   */
  @NonNull
  public final NestedScrollView rootBasicDetail;

  @NonNull
  public final TextView textAddProduct;

  @NonNull
  public final TextView textAddTask;

  @NonNull
  public final TextView textBathrooms;

  @NonNull
  public final TextView textBhk;

  @NonNull
  public final TextView textBudget;

  @NonNull
  public final TextView textFacing;

  @NonNull
  public final TextView textFundingSource;

  @NonNull
  public final TextView textFurnishing;

  @NonNull
  public final TextView textInterestedProjects;

  @NonNull
  public final TextView textLabelBathrooms;

  @NonNull
  public final TextView textLabelBhk;

  @NonNull
  public final TextView textLabelBudget;

  @NonNull
  public final TextView textLabelCampaignResponses;

  @NonNull
  public final TextView textLabelFacing;

  @NonNull
  public final TextView textLabelFundingSource;

  @NonNull
  public final TextView textLabelFurnishing;

  @NonNull
  public final TextView textLabelInterestedProducts;

  @NonNull
  public final TextView textLabelInterestedProjects;

  @NonNull
  public final TextView textLabelLastCall;

  @NonNull
  public final TextView textLabelLastContactOn;

  @NonNull
  public final TextView textLabelLastNote;

  @NonNull
  public final TextView textLabelLeadCurrentTime;

  @NonNull
  public final TextView textLabelLocation;

  @NonNull
  public final TextView textLabelOwner;

  @NonNull
  public final TextView textLabelPhoneVerified;

  @NonNull
  public final TextView textLabelPossession;

  @NonNull
  public final TextView textLabelPropertyTypes;

  @NonNull
  public final TextView textLabelPurpose;

  @NonNull
  public final TextView textLabelReceivedOn;

  @NonNull
  public final TextView textLabelRequirement;

  @NonNull
  public final TextView textLabelStage;

  @NonNull
  public final TextView textLabelStatus;

  @NonNull
  public final TextView textLabelTags;

  @NonNull
  public final TextView textLabelTaskCount;

  @NonNull
  public final TextView textLabelTasks;

  @NonNull
  public final TextView textLabelTransactionType;

  @NonNull
  public final TextView textLastCall;

  @NonNull
  public final TextView textLastContactOn;

  @NonNull
  public final TextView textLastNote;

  @NonNull
  public final TextView textLeadCurrentTime;

  @NonNull
  public final TextView textLeadHotness;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textNoIsMine;

  @NonNull
  public final TextView textNoPhoneEmailMessage;

  @NonNull
  public final TextView textOpenTaskCount;

  @NonNull
  public final TextView textOwner;

  @NonNull
  public final TextView textPhoneVerified;

  @NonNull
  public final TextView textPossession;

  @NonNull
  public final TextView textPropertyType;

  @NonNull
  public final TextView textPurpose;

  @NonNull
  public final TextView textReceivedOn;

  @NonNull
  public final TextView textStage;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textTags;

  @NonNull
  public final TextView textTransactionType;

  /**
   * Takes the views positionally, in the same order as the field declarations. The implementation
   * subclass supplies them by casting slots of its bindings array. Any parameter that is inserted,
   * removed or reordered must be changed there too, or a view lands in the wrong field or fails
   * its cast. _localFieldCount tells ViewDataBinding how many observable fields to track, and the
   * implementation passes 0.
   */
  protected FragmentLeadDetailBasicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierBhk, Barrier barrierLastNote, Barrier barrierOwner, Barrier barrierReceivedOn,
      CardView cardViewCampaignResponses, CardView cardViewInterestedProducts,
      CardView cardViewLeadDetail, CardView cardViewRequirement, CardView cardViewTasks,
      TextView countryFlag, View dividerLine, ImageView imageSearchProperties,
      Guideline leadDetailCardGuidelineCenter, RecyclerView listCampResponse,
      RecyclerView listInterestedProject, RecyclerView listTask, ProgressBar progressLeadHotness,
      Guideline requirementCardGuidelineCenter, NestedScrollView rootBasicDetail,
      TextView textAddProduct, TextView textAddTask, TextView textBathrooms, TextView textBhk,
      TextView textBudget, TextView textFacing, TextView textFundingSource,
      TextView textFurnishing, TextView textInterestedProjects, TextView textLabelBathrooms,
      TextView textLabelBhk, TextView textLabelBudget, TextView textLabelCampaignResponses,
      TextView textLabelFacing, TextView textLabelFundingSource, TextView textLabelFurnishing,
      TextView textLabelInterestedProducts, TextView textLabelInterestedProjects,
      TextView textLabelLastCall, TextView textLabelLastContactOn, TextView textLabelLastNote,
      TextView textLabelLeadCurrentTime, TextView textLabelLocation, TextView textLabelOwner,
      TextView textLabelPhoneVerified, TextView textLabelPossession,
      TextView textLabelPropertyTypes, TextView textLabelPurpose, TextView textLabelReceivedOn,
      TextView textLabelRequirement, TextView textLabelStage, TextView textLabelStatus,
      TextView textLabelTags, TextView textLabelTaskCount, TextView textLabelTasks,
      TextView textLabelTransactionType, TextView textLastCall, TextView textLastContactOn,
      TextView textLastNote, TextView textLeadCurrentTime, TextView textLeadHotness,
      TextView textLeadName, TextView textLocation, TextView textNoIsMine,
      TextView textNoPhoneEmailMessage, TextView textOpenTaskCount, TextView textOwner,
      TextView textPhoneVerified, TextView textPossession, TextView textPropertyType,
      TextView textPurpose, TextView textReceivedOn, TextView textStage, TextView textStatus,
      TextView textTags, TextView textTransactionType) {
    // Java requires the super call first. ViewDataBinding records the component and root and
    // prepares tracking for _localFieldCount observed fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final, so these are its only writes. Nothing here checks for null, so the
    // @NonNull annotations hold only when the caller supplies every view.
    this.barrierBhk = barrierBhk;
    this.barrierLastNote = barrierLastNote;
    this.barrierOwner = barrierOwner;
    this.barrierReceivedOn = barrierReceivedOn;
    this.cardViewCampaignResponses = cardViewCampaignResponses;
    this.cardViewInterestedProducts = cardViewInterestedProducts;
    this.cardViewLeadDetail = cardViewLeadDetail;
    this.cardViewRequirement = cardViewRequirement;
    this.cardViewTasks = cardViewTasks;
    this.countryFlag = countryFlag;
    this.dividerLine = dividerLine;
    this.imageSearchProperties = imageSearchProperties;
    this.leadDetailCardGuidelineCenter = leadDetailCardGuidelineCenter;
    this.listCampResponse = listCampResponse;
    this.listInterestedProject = listInterestedProject;
    this.listTask = listTask;
    this.progressLeadHotness = progressLeadHotness;
    this.requirementCardGuidelineCenter = requirementCardGuidelineCenter;
    this.rootBasicDetail = rootBasicDetail;
    this.textAddProduct = textAddProduct;
    this.textAddTask = textAddTask;
    this.textBathrooms = textBathrooms;
    this.textBhk = textBhk;
    this.textBudget = textBudget;
    this.textFacing = textFacing;
    this.textFundingSource = textFundingSource;
    this.textFurnishing = textFurnishing;
    this.textInterestedProjects = textInterestedProjects;
    this.textLabelBathrooms = textLabelBathrooms;
    this.textLabelBhk = textLabelBhk;
    this.textLabelBudget = textLabelBudget;
    this.textLabelCampaignResponses = textLabelCampaignResponses;
    this.textLabelFacing = textLabelFacing;
    this.textLabelFundingSource = textLabelFundingSource;
    this.textLabelFurnishing = textLabelFurnishing;
    this.textLabelInterestedProducts = textLabelInterestedProducts;
    this.textLabelInterestedProjects = textLabelInterestedProjects;
    this.textLabelLastCall = textLabelLastCall;
    this.textLabelLastContactOn = textLabelLastContactOn;
    this.textLabelLastNote = textLabelLastNote;
    this.textLabelLeadCurrentTime = textLabelLeadCurrentTime;
    this.textLabelLocation = textLabelLocation;
    this.textLabelOwner = textLabelOwner;
    this.textLabelPhoneVerified = textLabelPhoneVerified;
    this.textLabelPossession = textLabelPossession;
    this.textLabelPropertyTypes = textLabelPropertyTypes;
    this.textLabelPurpose = textLabelPurpose;
    this.textLabelReceivedOn = textLabelReceivedOn;
    this.textLabelRequirement = textLabelRequirement;
    this.textLabelStage = textLabelStage;
    this.textLabelStatus = textLabelStatus;
    this.textLabelTags = textLabelTags;
    this.textLabelTaskCount = textLabelTaskCount;
    this.textLabelTasks = textLabelTasks;
    this.textLabelTransactionType = textLabelTransactionType;
    this.textLastCall = textLastCall;
    this.textLastContactOn = textLastContactOn;
    this.textLastNote = textLastNote;
    this.textLeadCurrentTime = textLeadCurrentTime;
    this.textLeadHotness = textLeadHotness;
    this.textLeadName = textLeadName;
    this.textLocation = textLocation;
    this.textNoIsMine = textNoIsMine;
    this.textNoPhoneEmailMessage = textNoPhoneEmailMessage;
    this.textOpenTaskCount = textOpenTaskCount;
    this.textOwner = textOwner;
    this.textPhoneVerified = textPhoneVerified;
    this.textPossession = textPossession;
    this.textPropertyType = textPropertyType;
    this.textPurpose = textPurpose;
    this.textReceivedOn = textReceivedOn;
    this.textStage = textStage;
    this.textStatus = textStatus;
    this.textTags = textTags;
    this.textTransactionType = textTransactionType;
  }

  /**
   * Inflates under the given parent using the component from DataBindingUtil.getDefaultComponent.
   * As with LayoutInflater, root supplies layout params for the inflated root view, and
   * attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static FragmentLeadDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation: inflateInternal inflates R.layout.fragment_lead_detail_basic and
   * returns its binding. The component is handed to the binding and may be null.
   */
  @Deprecated
  @NonNull
  public static FragmentLeadDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadDetailBasicBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_basic, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by passing null and false. The root view's XML layout params are
   * therefore not resolved against any container until the view is added somewhere else.
   */
  @NonNull
  public static FragmentLeadDetailBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeadDetailBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadDetailBasicBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_basic, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_lead_detail_basic, for example by a plain
   * LayoutInflater. The runtime selects the binding by R.layout.fragment_lead_detail_basic, so the
   * view has to come from that layout.
   */
  public static FragmentLeadDetailBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeadDetailBasicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the generic binding type, so the cast narrows it. The cast
    // relies on the runtime having built this layout's own implementation.
    return (FragmentLeadDetailBasicBinding)bind(component, view, R.layout.fragment_lead_detail_basic);
  }
}
