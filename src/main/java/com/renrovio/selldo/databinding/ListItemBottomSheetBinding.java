/*
 * Binds a single bottom-sheet option row that pairs an icon (imageOption) with a label
 * (textOption). Instances come from inflating R.layout.list_item_bottom_sheet or from binding a
 * view already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts do
 * the work through inflateInternal or the base bind.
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

public abstract class ListItemBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageOption;
    @NonNull
    public final TextView textOption;

    /**
     * Stores the two views given by the subclass; both fields are final and non-null by
     * annotation.
     */
    protected ListItemBottomSheetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageOption, TextView textOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOption = imageOption;
        this.textOption = textOption;
    }

    @NonNull
    public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // For adapters that supply a parent ViewGroup; the component is filled in here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the option row and builds its binding together.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_bottom_sheet, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the caller decides where the row goes.
        return ViewDataBinding.<ListItemBottomSheetBinding>inflateInternal(inflater, R.layout.list_item_bottom_sheet, null, false, component);
    }

    @Nullable
    public static ListItemBottomSheetBinding bind(@NonNull View view) {
        // Reuses a view already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ListItemBottomSheetBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the base result; the view must be the root of list_item_bottom_sheet.
        return (ListItemBottomSheetBinding) bind(component, view, R.layout.list_item_bottom_sheet);
    }
}
