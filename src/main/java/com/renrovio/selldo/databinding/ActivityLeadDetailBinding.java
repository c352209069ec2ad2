/*
 * Holds typed references to the sixteen views of activity_lead_detail and provides static
 * factories that inflate that layout or wrap a view already inflated from it. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and each bind overload in bind, both with
 * R.layout.activity_lead_detail, so the result is the subclass the binding library maps to that
 * layout. Overloads without a component supply DataBindingUtil.getDefaultComponent(), and those
 * taking one are marked deprecated. The constructor is the only place the fields are set.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Typed holder for the views of activity_lead_detail. Each field is assigned once in the constructor and
 * never changes.
 */
public abstract class ActivityLeadDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintSelectStage;

  @NonNull
  public final TextView countryFlag;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final AppCompatImageButton imageButtonBack;

  @NonNull
  public final RecyclerView listStages;

  @NonNull
  public final ProgressBar progressLeadHotness;

  @NonNull
  public final SwipeRefreshLayout refreshLead;

  /**
   * The layout's root view; the subclass fills it from slot 0 and clears its plain tag.
   */
  @NonNull
  public final ConstraintLayout rootLeadDetail;

  @NonNull
  public final TextView textLeadHotness;

  @NonNull
  public final TextView textLeadId;

  @NonNull
  public final TextView textLeadName;

  @NonNull
  public final TextView textNoIsMine;

  @NonNull
  public final TextView textNoPhoneEmailMessage;

  @NonNull
  public final TextView textOwner;

  @NonNull
  public final TextView textStage;

  @NonNull
  public final TextView textStatus;

  /**
   * Sixteen views follow the base arguments, in alphabetical order of field name rather than slot
   * order; the subclass passes 0 for _localFieldCount.
   */
  protected ActivityLeadDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintSelectStage, TextView countryFlag, ImageView imageArrow, AppCompatImageButton imageButtonBack, RecyclerView listStages, ProgressBar progressLeadHotness, SwipeRefreshLayout refreshLead, ConstraintLayout rootLeadDetail, TextView textLeadHotness, TextView textLeadId, TextView textLeadName, TextView textNoIsMine, TextView textNoPhoneEmailMessage, TextView textOwner, TextView textStage, TextView textStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintSelectStage = constraintSelectStage;
    this.countryFlag = countryFlag;
    this.imageArrow = imageArrow;
    this.imageButtonBack = imageButtonBack;
    this.listStages = listStages;
    this.progressLeadHotness = progressLeadHotness;
    this.refreshLead = refreshLead;
    this.rootLeadDetail = rootLeadDetail;
    this.textLeadHotness = textLeadHotness;
    this.textLeadId = textLeadId;
    this.textLeadName = textLeadName;
    this.textNoIsMine = textNoIsMine;
    this.textNoPhoneEmailMessage = textNoPhoneEmailMessage;
    this.textOwner = textOwner;
    this.textStage = textStage;
    this.textStatus = textStatus;
  }

  /**
   * root supplies layout parameters; with attachToRoot false the caller adds getRoot() to a parent
   * itself.
   */
  @NonNull
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with an explicit component passed through to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadDetailBinding>inflateInternal(inflater, R.layout.activity_lead_detail, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so no parent layout parameters apply until the root is added.
   */
  @NonNull
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form of the detached inflate that takes an explicit component.
   */
  @NonNull
  @Deprecated
  public static ActivityLeadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLeadDetailBinding>inflateInternal(inflater, R.layout.activity_lead_detail, null, false, component);
  }

  /**
   * Wraps a view that is already the root of activity_lead_detail instead of inflating new views.
   */
  public static ActivityLeadDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the binding library mapping R.layout.activity_lead_detail to an
   * ActivityLeadDetailBinding subclass.
   */
  @Deprecated
  public static ActivityLeadDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLeadDetailBinding)bind(component, view, R.layout.activity_lead_detail);
  }
}
