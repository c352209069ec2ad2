/*
 * Binds a bottom-sheet layout with a ConstraintLayout root, four TextViews and three
 * MaterialDividers to NextPublishBottomSheetDialogBinding. mapBindings fills eight slots, and the
 * private constructor casts slots 1 to 7 in order for the superclass. It then keeps slot 0 as the
 * root, clears its tag, attaches this binding to it and starts a rebind. The single dirty bit in
 * mDirtyFlags is the only state, and executeBindings clears it without changing any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class NextPublishBottomSheetDialogBindingImpl extends NextPublishBottomSheetDialogBinding {

    /**
     * Null, so no included layouts are bound as children.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids map to slots 1 to 7, with slot 0 left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.material_divider, 2);
        sViewsWithIds.put(R.id.material_divider1, 3);
        sViewsWithIds.put(R.id.material_divider3, 4);
        sViewsWithIds.put(R.id.next, 5);
        sViewsWithIds.put(R.id.next_and_publish, 6);
        sViewsWithIds.put(R.id.text_view9, 7);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NextPublishBottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 8 entries: the root plus seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NextPublishBottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order: the TextView at 1, the dividers at 2 to 4, and the TextViews at
        // 5 to 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.divider.MaterialDivider) bindings[2]
            , (com.google.android.material.divider.MaterialDivider) bindings[3]
            , (com.google.android.material.divider.MaterialDivider) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The root is a ConstraintLayout here, so the cast differs from the LinearLayout roots of
        // the list-item bindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Frees the root's plain tag; setRootTag stores the binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow the field assignments, since it schedules a rebind of this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial all-ones value and is the only bit ever set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is queued, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every variableId is reported as set, and the value is discarded.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
