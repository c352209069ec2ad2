/*
 * Gives typed access to the four views of the applicant-detail row (an action menu image plus
 * name, email and phone text) and offers the ways to create it. Every inflate overload ends in
 * inflateInternal with R.layout.list_item_applicant_detail. Both bind overloads end in the base
 * bind with the same layout id, so inflating fresh and attaching to an existing view yield the
 * same binding type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(); the ones that take one are deprecated.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemApplicantDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageActionMenu;
    @NonNull
    public final TextView textApplicantEmail;
    @NonNull
    public final TextView textApplicantName;
    @NonNull
    public final TextView textApplicantPhone;

    /**
     * The subclass resolves the views and passes them in; the assignments only store them, so each
     * field is fixed for the life of the binding.
     */
    protected ListItemApplicantDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageActionMenu, TextView textApplicantEmail,
            TextView textApplicantName, TextView textApplicantPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageActionMenu = imageActionMenu;
        this.textApplicantEmail = textApplicantEmail;
        this.textApplicantName = textApplicantName;
        this.textApplicantPhone = textApplicantPhone;
    }

    @NonNull
    public static ListItemApplicantDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Used when a parent is known, for example a list adapter passing its ViewGroup with
        // attachToRoot false so the parent's layout params still apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemApplicantDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic result type is inferred from the return type, so no cast is needed here.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_applicant_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemApplicantDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemApplicantDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false, so the row is inflated detached and without parent
        // layout params; the caller must add it to a container.
        return ViewDataBinding.<ListItemApplicantDetailBinding>inflateInternal(inflater, R.layout.list_item_applicant_detail, null, false, component);
    }

    @Nullable
    public static ListItemApplicantDetailBinding bind(@NonNull View view) {
        // Attaches to a view that was already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ListItemApplicantDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view is expected to be the root of list_item_applicant_detail. The base result is
        // cast to this type and is annotated nullable, so callers should check it.
        return (ListItemApplicantDetailBinding) bind(component, view, R.layout.list_item_applicant_detail);
    }
}
