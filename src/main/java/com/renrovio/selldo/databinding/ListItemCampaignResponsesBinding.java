/*
 * Holds references to the views of a campaign-response row. These are a centre guideline, the
 * campaign name and received-on text, and label/value TextView pairs for source, sub-source,
 * medium, analytics and project name. The value fields are textSource, textSubSource, textMedium,
 * textAnalytics and txtProjectName; their captions are the textLabel fields and labelProjectName.
 * Creation runs through the inflate overloads, which reach inflateInternal with
 * R.layout.list_item_campaign_responses, or through bind for an existing view. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated forms.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemCampaignResponsesBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout guideline; exposing it lets code move the split point of the row at run
     * time.
     */
    @NonNull
    public final Guideline guidelineCenter;
    @NonNull
    public final TextView labelProjectName;
    @NonNull
    public final TextView textAnalytics;
    @NonNull
    public final TextView textCampaignName;
    @NonNull
    public final TextView textLabelAnalytics;
    @NonNull
    public final TextView textLabelMedium;
    @NonNull
    public final TextView textLabelSource;
    @NonNull
    public final TextView textLabelSubSource;
    @NonNull
    public final TextView textMedium;
    @NonNull
    public final TextView textReceivedOn;
    @NonNull
    public final TextView textSource;
    @NonNull
    public final TextView textSubSource;
    @NonNull
    public final TextView txtProjectName;

    /**
     * Twelve of the thirteen parameters are TextView, so the subclass must follow this exact
     * order. A swap, such as label and value for medium, would compile and show text in the wrong
     * place.
     */
    protected ListItemCampaignResponsesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline guidelineCenter, TextView labelProjectName,
            TextView textAnalytics, TextView textCampaignName, TextView textLabelAnalytics,
            TextView textLabelMedium, TextView textLabelSource, TextView textLabelSubSource,
            TextView textMedium, TextView textReceivedOn, TextView textSource,
            TextView textSubSource, TextView txtProjectName) {
        // The references are stored as given; none is reassigned later.
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineCenter = guidelineCenter;
        this.labelProjectName = labelProjectName;
        this.textAnalytics = textAnalytics;
        this.textCampaignName = textCampaignName;
        this.textLabelAnalytics = textLabelAnalytics;
        this.textLabelMedium = textLabelMedium;
        this.textLabelSource = textLabelSource;
        this.textLabelSubSource = textLabelSubSource;
        this.textMedium = textMedium;
        this.textReceivedOn = textReceivedOn;
        this.textSource = textSource;
        this.textSubSource = textSubSource;
        this.txtProjectName = txtProjectName;
    }

    @NonNull
    public static ListItemCampaignResponsesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Parent-aware inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCampaignResponsesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The single point where the campaign-responses layout is inflated for the parent-aware
        // overloads.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_campaign_responses, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemCampaignResponsesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemCampaignResponsesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated detached, with no parent and attachToRoot false.
        return ViewDataBinding.<ListItemCampaignResponsesBinding>inflateInternal(inflater, R.layout.list_item_campaign_responses, null, false, component);
    }

    @Nullable
    public static ListItemCampaignResponsesBinding bind(@NonNull View view) {
        // Binds an already inflated campaign-response row.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ListItemCampaignResponsesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of list_item_campaign_responses for this cast to hold.
        return (ListItemCampaignResponsesBinding) bind(component, view, R.layout.list_item_campaign_responses);
    }
}
