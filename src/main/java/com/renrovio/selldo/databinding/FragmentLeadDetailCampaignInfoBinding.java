/*
 * Data-binding class for the fragment_lead_detail_campaign_info layout, exposing its button, back
 * image button, recycler list and title text view as final fields set once in the constructor. The
 * static inflate overloads build the layout through ViewDataBinding.inflateInternal, with or
 * without a parent. The bind overloads wrap a view already inflated from that layout. In each case
 * the data binding runtime supplies the concrete subclass.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;

public abstract class FragmentLeadDetailCampaignInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonBackToTop;

  @NonNull
  public final AppCompatImageButton imageButtonBack;

  @NonNull
  public final RecyclerView listCampaignResponse;

  @NonNull
  public final TextView textTitle;

  /**
   * Views arrive positionally, in declaration order, from the implementation subclass, which must
   * keep to that order. _localFieldCount sets how many observed fields ViewDataBinding tracks.
   */
  protected FragmentLeadDetailCampaignInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button buttonBackToTop, AppCompatImageButton imageButtonBack,
      RecyclerView listCampaignResponse, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBackToTop = buttonBackToTop;
    this.imageButtonBack = imageButtonBack;
    this.listCampaignResponse = listCampaignResponse;
    this.textTitle = textTitle;
  }

  /**
   * Uses the default component from DataBindingUtil. root supplies layout params, and attachToRoot
   * decides whether the inflated view is also added to root.
   */
  @NonNull
  public static FragmentLeadDetailCampaignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeadDetailCampaignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeadDetailCampaignInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_campaign_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeadDetailCampaignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeadDetailCampaignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, null and false are passed, so the root view's XML layout params are not
    // resolved against any container.
    return ViewDataBinding.<FragmentLeadDetailCampaignInfoBinding>inflateInternal(inflater, R.layout.fragment_lead_detail_campaign_info, null, false, component);
  }

  public static FragmentLeadDetailCampaignInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeadDetailCampaignInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the generic result of ViewDataBinding.bind. The view has to come from
    // fragment_lead_detail_campaign_info for the runtime to produce this type.
    return (FragmentLeadDetailCampaignInfoBinding)bind(component, view, R.layout.fragment_lead_detail_campaign_info);
  }
}
