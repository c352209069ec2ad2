/*
 * Builds the attendance_details_fragment binding from an inflated tree. The id table gives the
 * back image slot 1 and the title slot 2. Each weekday then takes two consecutive slots for its
 * switch and info image, from Monday at 3 and 4 through Sunday at 15 and 16. mapBindings fills 17
 * slots, and the private constructor hands them to the base fields, tags the root and invalidates.
 * After that, the only state is a dirty flag that executeBindings clears.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Binding for attendance_details_fragment with no variables. It holds views and one dirty bit.
 */
public class AttendanceDetailsFragmentBindingImpl extends AttendanceDetailsFragmentBinding {

    /**
     * No included layouts, so there are no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the views with ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.text_title_name, 2);
        sViewsWithIds.put(R.id.switch_mon, 3);
        sViewsWithIds.put(R.id.info_mon, 4);
        sViewsWithIds.put(R.id.switch_tue, 5);
        sViewsWithIds.put(R.id.info_tue, 6);
        sViewsWithIds.put(R.id.switch_wed, 7);
        sViewsWithIds.put(R.id.info_wed, 8);
        sViewsWithIds.put(R.id.switch_thu, 9);
        sViewsWithIds.put(R.id.info_thu, 10);
        sViewsWithIds.put(R.id.switch_fri, 11);
        sViewsWithIds.put(R.id.info_fri, 12);
        sViewsWithIds.put(R.id.switch_sat, 13);
        sViewsWithIds.put(R.id.info_sat, 14);
        sViewsWithIds.put(R.id.switch_sun, 15);
        sViewsWithIds.put(R.id.info_sun, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AttendanceDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 17: the root plus sixteen ids, matching the highest slot 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * For example, Friday's switch_fri sits in slot 11 and info_fri in slot 12, yet infoFri is the
     * second view argument and switchFri the ninth.
     */
    private AttendanceDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // The root must be a LinearLayout, or the cast throws during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root so a later lookup from the view reuses it.
        setRootTag(root);
        // Takes the flag from all ones to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwritten rather than combined, since one bit is the entire state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable as set and keeps nothing, since no view reads data.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag under the lock shared with invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
