/*
 * Holds references to the views of an attendance row. These are seven per-weekday TextViews,
 * Monday through Sunday, plus info, task-status, task-title and availability-title text. They also
 * include two LinearLayouts, llDay and llDays. The layout file is R.layout.list_item_attendance,
 * and every creation path ends there. The three-argument and one-argument inflate calls fill in
 * the default component and defer to their deprecated twins, which call inflateInternal. The bind
 * pair does the same against an already inflated view. The concrete subclass resolves the thirteen
 * views and passes them to the protected constructor in the order of its parameters.
 */
package com.renrovio.selldo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public abstract class ListItemAttendanceBinding extends ViewDataBinding {
    /**
     * The weekday fields and imageInfo and imageTaskStatus are typed as TextView, so text setters
     * apply to them and ImageView methods do not.
     */
    @NonNull
    public final TextView imageAttendanceFri;
    @NonNull
    public final TextView imageAttendanceMon;
    @NonNull
    public final TextView imageAttendanceSat;
    @NonNull
    public final TextView imageAttendanceSun;
    @NonNull
    public final TextView imageAttendanceThu;
    @NonNull
    public final TextView imageAttendanceTue;
    @NonNull
    public final TextView imageAttendanceWed;
    @NonNull
    public final TextView imageInfo;
    @NonNull
    public final TextView imageTaskStatus;
    /**
     * Of the two linear containers, llDay is one and llDays is the other; callers reach them
     * directly to add, show or hide children.
     */
    @NonNull
    public final LinearLayout llDay;
    @NonNull
    public final LinearLayout llDays;
    @NonNull
    public final TextView textTaskTitle;
    @NonNull
    public final TextView textTitleAvailability;

    /**
     * The parameter list follows field-name order, not screen order. The subclass must pass the
     * thirteen views in exactly this sequence, or views of the same type would land in the wrong
     * field without any error.
     */
    protected ListItemAttendanceBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView imageAttendanceFri, TextView imageAttendanceMon,
            TextView imageAttendanceSat, TextView imageAttendanceSun, TextView imageAttendanceThu,
            TextView imageAttendanceTue, TextView imageAttendanceWed, TextView imageInfo,
            TextView imageTaskStatus, LinearLayout llDay, LinearLayout llDays,
            TextView textTaskTitle, TextView textTitleAvailability) {
        // Only stores the references. The weekday order here is Fri, Mon, Sat, Sun, Thu, Tue, Wed
        // because it follows the parameter list.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAttendanceFri = imageAttendanceFri;
        this.imageAttendanceMon = imageAttendanceMon;
        this.imageAttendanceSat = imageAttendanceSat;
        this.imageAttendanceSun = imageAttendanceSun;
        this.imageAttendanceThu = imageAttendanceThu;
        this.imageAttendanceTue = imageAttendanceTue;
        this.imageAttendanceWed = imageAttendanceWed;
        this.imageInfo = imageInfo;
        this.imageTaskStatus = imageTaskStatus;
        this.llDay = llDay;
        this.llDays = llDays;
        this.textTaskTitle = textTaskTitle;
        this.textTitleAvailability = textTitleAvailability;
    }

    @NonNull
    public static ListItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether the inflated root is
        // added to the parent at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inferred generic return lets this return without a cast.
        return ViewDataBinding.inflateInternal(inflater, R.layout.list_item_attendance, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Detached inflation with no parent: the returned binding's root has no layout params from
        // a container yet.
        return ViewDataBinding.<ListItemAttendanceBinding>inflateInternal(inflater, R.layout.list_item_attendance, null, false, component);
    }

    @Nullable
    public static ListItemAttendanceBinding bind(@NonNull View view) {
        // Used when the attendance row view already exists, for example when it is recycled by a
        // list.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    @Deprecated
    public static ListItemAttendanceBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from list_item_attendance.
        return (ListItemAttendanceBinding) bind(component, view, R.layout.list_item_attendance);
    }
}
