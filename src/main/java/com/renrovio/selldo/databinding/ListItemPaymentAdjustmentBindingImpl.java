/*
 * Binds list_item_payment_adjustment by finding its views through an id-to-slot table, passing
 * them to the parent constructor, and running a dirty-flag cycle that has no variables behind it.
 * The view tree is walked once to fill a slot array, with slot 0 as the root. The constructor then
 * marks the binding dirty and requests a rebind. Because executeBindings only clears the flags, a
 * rebind leaves every view as it was.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemPaymentAdjustmentBindingImpl extends ListItemPaymentAdjustmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 must match the array indexes cast in the private constructor; the root
        // takes slot 0, which is why the array size passed to mapBindings is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pa_name, 1);
        sViewsWithIds.put(R.id.pa_field, 2);
        sViewsWithIds.put(R.id.frame_spinner_select, 3);
        sViewsWithIds.put(R.id.pa_spinner_type, 4);
        sViewsWithIds.put(R.id.pa_value, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ListItemPaymentAdjustmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array by the ids above, so for example pa_spinner_type
        // lands in slot 4 and becomes paSpinnerType.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * The bindings array must already be filled before this runs, because the super call reads
     * slots 1 to 5 at once.
     */
    private ListItemPaymentAdjustmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Spinner) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            );
        // The root LinearLayoutCompat is kept in its own field because the parent class declares
        // no field for it.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must follow setRootTag; it sets the one dirty bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is this binding's only flag and stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are reset under the same lock that invalidateAll uses; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
