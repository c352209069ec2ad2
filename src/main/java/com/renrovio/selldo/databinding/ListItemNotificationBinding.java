/*
 * Gives typed access to the notification list item's views: an image view, a constraint layout and
 * three text views, each stored once in a final field. The inflate overloads build
 * list_item_notification, with or without a parent, and the bind overloads attach to an existing
 * view of that layout. The ones without a component delegate with DataBindingUtil's default
 * component, and the rest pass the layout id to ViewDataBinding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are public and non-null, so callers reach the delete icon, container and texts without
 * searching the hierarchy.
 */
public abstract class ListItemNotificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivDeleteNotification;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout openNotification;
    @NonNull
    public final TextView textMessage;
    @NonNull
    public final TextView textReceivedOn;
    @NonNull
    public final TextView textSubMessage;

    /**
     * A subclass must supply the views in this parameter order, which matches the field order.
     */
    protected ListItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivDeleteNotification
        , androidx.constraintlayout.widget.ConstraintLayout openNotification
        , TextView textMessage
        , TextView textReceivedOn
        , TextView textSubMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDeleteNotification = ivDeleteNotification;
        this.openNotification = openNotification;
        this.textMessage = textMessage;
        this.textReceivedOn = textReceivedOn;
        this.textSubMessage = textSubMessage;
    }

    /**
     * attachToRoot only matters when root is non-null; root also provides layout parameters for
     * the inflated view.
     */
    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; inflateInternal inflates list_item_notification and returns the binding
     * for it.
     */
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_notification, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemNotificationBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_notification, null, false, component);
    }
    /**
     * The view must be the root of a list_item_notification layout.
     */
    @NonNull
    public static ListItemNotificationBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemNotificationBinding)bind(component, view, com.renrovio.selldo.R.layout.list_item_notification);
    }


}
