/*
 * Maps the thirteen views with ids in list_item_attendance, among them the seven image_attendance
 * views from mon to sun, into ListItemAttendanceBinding. The constructor pulls a fourteen-slot
 * array from mapBindings and casts each slot to TextView or LinearLayout in the superclass's
 * parameter order. It then keeps the LinearLayout root, registers this binding on it and requests
 * a first pass. That pass, like every later one, only clears the dirty bit, and view contents are
 * left to code holding the views.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Binding for list_item_attendance with no variables. It holds views and one dirty bit.
 */
public class ListItemAttendanceBindingImpl extends ListItemAttendanceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the views with ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_task_title, 1);
        sViewsWithIds.put(R.id.image_task_status, 2);
        sViewsWithIds.put(R.id.text_title_availability, 3);
        sViewsWithIds.put(R.id.image_info, 4);
        sViewsWithIds.put(R.id.ll_days, 5);
        sViewsWithIds.put(R.id.ll_day, 6);
        sViewsWithIds.put(R.id.image_attendance_mon, 7);
        sViewsWithIds.put(R.id.image_attendance_tue, 8);
        sViewsWithIds.put(R.id.image_attendance_wed, 9);
        sViewsWithIds.put(R.id.image_attendance_thu, 10);
        sViewsWithIds.put(R.id.image_attendance_fri, 11);
        sViewsWithIds.put(R.id.image_attendance_sat, 12);
        sViewsWithIds.put(R.id.image_attendance_sun, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus thirteen ids, and the largest slot, 13, is image_attendance_sun.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each of slots 1 to 13 is cast exactly once. For example, the first argument is slot 11
     * (image_attendance_fri) and the tenth is slot 6 (ll_day), which with slot 5 makes up the two
     * LinearLayout casts.
     */
    private ListItemAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the only view kept here, since the other thirteen went to the superclass
        // constructor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind runs later, so views are not updated when this returns.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
