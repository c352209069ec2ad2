/*
 * Exposes the marketing email list item as typed fields: one guideline and fourteen text views,
 * each fixed at construction. The static inflate methods create the list_item_marketing_email
 * layout, and the bind methods wrap a view already built from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which give the layout
 * id to ViewDataBinding. The object returned is a subclass that fills these fields through the
 * protected constructor.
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
 * Fields are public and non-null, so callers reach each view directly instead of searching the
 * hierarchy.
 */
public abstract class ListItemMarketingEmailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline1;
    @NonNull
    public final TextView textBounced;
    @NonNull
    public final TextView textClicks;
    @NonNull
    public final TextView textDelivered;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final TextView textLabelBounced;
    @NonNull
    public final TextView textLabelClicks;
    @NonNull
    public final TextView textLabelDelivered;
    @NonNull
    public final TextView textLabelOpens;
    @NonNull
    public final TextView textLabelSent;
    @NonNull
    public final TextView textLabelSentOn;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textOpens;
    @NonNull
    public final TextView textSent;
    @NonNull
    public final TextView textSentOn;

    /**
     * The view parameters come in field-name order, and a subclass must pass each view in that
     * position; _localFieldCount tells ViewDataBinding how many observed fields to track.
     */
    protected ListItemMarketingEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guideline1
        , TextView textBounced
        , TextView textClicks
        , TextView textDelivered
        , TextView textDescription
        , TextView textLabelBounced
        , TextView textLabelClicks
        , TextView textLabelDelivered
        , TextView textLabelOpens
        , TextView textLabelSent
        , TextView textLabelSentOn
        , TextView textName
        , TextView textOpens
        , TextView textSent
        , TextView textSentOn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline1 = guideline1;
        this.textBounced = textBounced;
        this.textClicks = textClicks;
        this.textDelivered = textDelivered;
        this.textDescription = textDescription;
        this.textLabelBounced = textLabelBounced;
        this.textLabelClicks = textLabelClicks;
        this.textLabelDelivered = textLabelDelivered;
        this.textLabelOpens = textLabelOpens;
        this.textLabelSent = textLabelSent;
        this.textLabelSentOn = textLabelSentOn;
        this.textName = textName;
        this.textOpens = textOpens;
        this.textSent = textSent;
        this.textSentOn = textSentOn;
    }

    /**
     * root supplies layout parameters for the inflated view, and attachToRoot true also adds the
     * view to root; with a null root the flag has no effect.
     */
    @NonNull
    public static ListItemMarketingEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the component, which may be null, is passed through unchanged with the
     * layout id.
     */
    @NonNull
    @Deprecated
    public static ListItemMarketingEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding inflateInternal builds for the inflated view.
        return androidx.databinding.ViewDataBinding.<ListItemMarketingEmailBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_marketing_email, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * parent itself.
     */
    @NonNull
    public static ListItemMarketingEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form with a null root and attachToRoot false.
     */
    @NonNull
    @Deprecated
    public static ListItemMarketingEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemMarketingEmailBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_marketing_email, null, false, component);
    }
    /**
     * The view should be the root of a list_item_marketing_email layout, since that layout id is
     * what bind uses to choose the binding.
     */
    @NonNull
    public static ListItemMarketingEmailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemMarketingEmailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, which holds when the binding for that layout id extends
        // it.
        return (ListItemMarketingEmailBinding)bind(component, view, com.renrovio.selldo.R.layout.list_item_marketing_email);
    }


}
