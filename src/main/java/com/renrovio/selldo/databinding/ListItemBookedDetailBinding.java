/*
 * Exposes the views of a booked-item card: the clickable container, an action menu image, and text
 * for booking id, stage, customer name, co-applicant name and booked-on.
 * ListItemBookedDetailBindingImpl shows that cardClick is slot 0 of its bindings, so it is the
 * row's root ConstraintLayout. Click handling on the card therefore attaches to the whole row.
 * Creation goes through inflate overloads that end in inflateInternal with
 * R.layout.list_item_booked_detail, or through bind on an existing view. The shorter overloads
 * fill in the default component.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemBookedDetailBinding extends ViewDataBinding {
    /**
     * The same object as the binding's root view, so listeners set here cover the entire card.
     */
    @NonNull
    public final ConstraintLayout cardClick;
    @NonNull
    public final ImageView imageActionMenu;
    @NonNull
    public final TextView textBookedOn;
    @NonNull
    public final TextView textBookingId;
    @NonNull
    public final TextView textCoApplicantName;
    @NonNull
    public final TextView textCustomerName;
    @NonNull
    public final TextView textStage;

    /**
     * Parameter order matches field-name order. ListItemBookedDetailBindingImpl relies on it when
     * it passes slots 0, 2, 6, 1, 5, 4, 3 in that sequence.
     */
    protected ListItemBookedDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout cardClick, ImageView imageActionMenu,
            TextView textBookedOn, TextView textBookingId, TextView textCoApplicantName,
            TextView textCustomerName, TextView textStage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardClick = cardClick;
        this.imageActionMenu = imageActionMenu;
        this.textBookedOn = textBookedOn;
        this.textBookingId = textBookingId;
        this.textCoApplicantName = textCoApplicantName;
        this.textCustomerName = textCustomerName;
        this.textStage = textStage;
    }

    @NonNull
    public static ListItemBookedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component variant of the parent-aware inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBookedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the booked-detail layout and returns its binding in one call.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_booked_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemBookedDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBookedDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the card is returned unattached.
        return ViewDataBinding.<ListItemBookedDetailBinding>inflateInternal(inflater, R.layout.list_item_booked_detail, null, false, component);
    }

    @Nullable
    public static ListItemBookedDetailBinding bind(@NonNull View view) {
        // Binds an existing booked-detail view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ListItemBookedDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only when the view is the root of list_item_booked_detail.
        return (ListItemBookedDetailBinding) bind(component, view, R.layout.list_item_booked_detail);
    }
}
