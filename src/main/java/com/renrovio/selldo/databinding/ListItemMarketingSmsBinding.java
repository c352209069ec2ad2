/*
 * Holds the SMS marketing list item's guideline and six text views as typed fields, set once by
 * the protected constructor. inflate creates the list_item_marketing_sms layout, and bind wraps an
 * existing view of it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated overloads. Those give the layout id to ViewDataBinding
 * and cast the binding it returns to this type.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is final and non-null, so the views are read directly from the binding.
 */
public abstract class ListItemMarketingSmsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textLabelSent;
    @NonNull
    public final TextView textLabelSentOn;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textSent;
    @NonNull
    public final TextView textSentOn;

    /**
     * Subclasses must pass the views in this order, which follows the field names;
     * _localFieldCount is the number of observed fields ViewDataBinding tracks.
     */
    protected ListItemMarketingSmsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline1
        , TextView textDescription
        , TextView textLabelSent
        , TextView textLabelSentOn
        , TextView textName
        , TextView textSent
        , TextView textSentOn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline1 = guideline1;
        this.textDescription = textDescription;
        this.textLabelSent = textLabelSent;
        this.textLabelSentOn = textLabelSentOn;
        this.textName = textName;
        this.textSent = textSent;
        this.textSentOn = textSentOn;
    }

    /**
     * With a non-null root, its layout parameters are applied to the inflated view, and
     * attachToRoot true also adds it; with a null root, attachToRoot has no effect.
     */
    @NonNull
    public static ListItemMarketingSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the layout id selects which binding inflateInternal builds.
     */
    @NonNull
    @Deprecated
    public static ListItemMarketingSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemMarketingSmsBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_marketing_sms, root, attachToRoot, component);
    }
    /**
     * No parent is used, so the result is detached and carries no parent layout parameters.
     */
    @NonNull
    public static ListItemMarketingSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemMarketingSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemMarketingSmsBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_marketing_sms, null, false, component);
    }
    /**
     * The view must be the root of a list_item_marketing_sms layout, because that id selects the
     * binding.
     */
    @NonNull
    public static ListItemMarketingSmsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the component is passed through with the layout id.
     */
    @NonNull
    @Deprecated
    public static ListItemMarketingSmsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemMarketingSmsBinding)bind(component, view, com.renrovio.selldo.R.layout.list_item_marketing_sms);
    }


}
