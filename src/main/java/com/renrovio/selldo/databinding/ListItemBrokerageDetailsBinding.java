/*
 * Gives typed access to four text views of a brokerage-details row: calculation, calculation type,
 * invoice template and name. All are plain TextViews that callers fill directly, since no
 * variables are bound here. Every inflate path leads to inflateInternal with
 * R.layout.list_item_brokerage_details, and both bind paths lead to the base bind with that id.
 * The overloads that omit the component supply the default one.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemBrokerageDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView textCalculation;
    @NonNull
    public final TextView textCalculationType;
    @NonNull
    public final TextView textInvoiceTemplate;
    @NonNull
    public final TextView textName;

    /**
     * All four parameters are TextView, so only their order ties each view to its field. A
     * subclass passing them in another order would still compile.
     */
    protected ListItemBrokerageDetailsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textCalculation, TextView textCalculationType,
            TextView textInvoiceTemplate, TextView textName) {
        // The local field count goes to ViewDataBinding unchanged; the fields are then set once.
        super(_bindingComponent, _root, _localFieldCount);
        this.textCalculation = textCalculation;
        this.textCalculationType = textCalculationType;
        this.textInvoiceTemplate = textInvoiceTemplate;
        this.textName = textName;
    }

    @NonNull
    public static ListItemBrokerageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component path for inflating into a known parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBrokerageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one step.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_brokerage_details, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemBrokerageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBrokerageDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and attachToRoot false: the returned root is detached.
        return ViewDataBinding.<ListItemBrokerageDetailsBinding>inflateInternal(inflater, R.layout.list_item_brokerage_details, null, false, component);
    }

    @Nullable
    public static ListItemBrokerageDetailsBinding bind(@NonNull View view) {
        // For a view that was already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ListItemBrokerageDetailsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes list_item_brokerage_details; the result is annotated nullable.
        return (ListItemBrokerageDetailsBinding) bind(component, view, R.layout.list_item_brokerage_details);
    }
}
