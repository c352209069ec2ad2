/*
 * Holds the number or email option row's views: a constraint Barrier, three image buttons and a
 * text view, each stored in a final field by the protected constructor. The inflate overloads
 * build list_item_number_email, and the bind overloads wrap an existing view of it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, which give
 * the layout id to ViewDataBinding.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemNumberEmailBinding extends ViewDataBinding {
    /**
     * The barrier is a ConstraintLayout helper that draws nothing; other views can be constrained
     * against it.
     */
    @NonNull
    public final Barrier barrierActions;
    @NonNull
    public final ImageButton imageOptionCopy;
    @NonNull
    public final ImageButton imageOptionLeft;
    @NonNull
    public final ImageButton imageOptionRight;
    @NonNull
    public final TextView textOption;

    /**
     * A subclass must pass the views in this order, which follows the field names.
     */
    protected ListItemNumberEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierActions
        , ImageButton imageOptionCopy
        , ImageButton imageOptionLeft
        , ImageButton imageOptionRight
        , TextView textOption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierActions = barrierActions;
        this.imageOptionCopy = imageOptionCopy;
        this.imageOptionLeft = imageOptionLeft;
        this.imageOptionRight = imageOptionRight;
        this.textOption = textOption;
    }

    /**
     * root gives layout parameters, and attachToRoot true also adds the inflated view to root;
     * with a null root the flag is ignored.
     */
    @NonNull
    public static ListItemNumberEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated; the component is passed through with the layout id.
     */
    @NonNull
    @Deprecated
    public static ListItemNumberEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemNumberEmailBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_number_email, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent or attaching.
     */
    @NonNull
    public static ListItemNumberEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNumberEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ListItemNumberEmailBinding>inflateInternal(inflater, com.renrovio.selldo.R.layout.list_item_number_email, null, false, component);
    }
    /**
     * The view must be the root of a list_item_number_email layout, since that id selects the
     * binding.
     */
    @NonNull
    public static ListItemNumberEmailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ListItemNumberEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemNumberEmailBinding)bind(component, view, com.renrovio.selldo.R.layout.list_item_number_email);
    }


}
