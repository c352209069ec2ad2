/*
 * Wraps the notifications list item, exposing a RecyclerView as myView and a TextView as
 * textMessage. The inflate and bind overloads build or wrap list_item_notifications. Those without
 * a component pass DataBindingUtil's default component to the deprecated overloads, which give the
 * layout id to ViewDataBinding and cast its result to this type.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemNotificationsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView myView;
    @NonNull
    public final TextView textMessage;

    /**
     * The list and the text view are supplied in field order and kept for the binding's lifetime.
     */
    protected ListItemNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView myView
        , TextView textMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myView = myView;
        this.textMessage = textMessage;
    }

    /**
     * With a non-null root, its layout parameters apply to the inflated view, and attachToRoot
     * true also adds it.
     */
    @NonNull
    public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the layout id decides which binding inflateInternal builds.
     */
    @NonNull
    @Deprecated
    public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemNotificationsBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_notifications, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent layout parameters.
     */
    @NonNull
    public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemNotificationsBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_notifications, null, false, component);
    }
    /**
     * The view must be the root of a list_item_notifications layout.
     */
    @NonNull
    public static ListItemNotificationsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemNotificationsBinding)bind(component, view, com.renrovio.selldo.R.layout.list_item_notifications);
    }


}
