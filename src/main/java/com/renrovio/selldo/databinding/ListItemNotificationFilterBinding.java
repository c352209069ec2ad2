/*
 * Wraps the notification filter list item, whose only bound view is a Material Chip held in
 * filterItemName. inflate builds list_item_notification_filter, optionally under a parent, and
 * bind wraps an existing view of it. The overloads without a component supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which hand the layout id to
 * ViewDataBinding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ListItemNotificationFilterBinding extends ViewDataBinding {
    @NonNull
    public final Chip filterItemName;

    /**
     * The chip is the only view passed in; _localFieldCount tells ViewDataBinding how many
     * observed fields to track.
     */
    protected ListItemNotificationFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Chip filterItemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterItemName = filterItemName;
    }

    /**
     * root gives layout parameters to the inflated view, and attachToRoot decides whether that
     * view is added to root.
     */
    @NonNull
    public static ListItemNotificationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the component, which may be null, is passed through unchanged.
     */
    @NonNull
    @Deprecated
    public static ListItemNotificationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemNotificationFilterBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_notification_filter, root, attachToRoot, component);
    }
    /**
     * No parent, so the inflated view is returned detached.
     */
    @NonNull
    public static ListItemNotificationFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemNotificationFilterBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_notification_filter, null, false, component);
    }
    /**
     * The view must be the root of a list_item_notification_filter layout, since that id selects
     * the binding.
     */
    @NonNull
    public static ListItemNotificationFilterBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemNotificationFilterBinding)bind(component, view, com.renrovio.selldo.R.layout.list_item_notification_filter);
    }


}
