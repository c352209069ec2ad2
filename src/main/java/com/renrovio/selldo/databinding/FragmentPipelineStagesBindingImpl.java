/*
 * Maps the pipeline stages layout into FragmentPipelineStagesBinding. Slot 0 is the FrameLayout
 * root, kept in a private field, and slots 1 and 2 are the list and the FAB found by id. No
 * includes, variables or observed fields exist. invalidateAll sets 0x1 and schedules a pass,
 * hasPendingBindings reports whether that bit is set, and executeBindings clears it.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentPipelineStagesBindingImpl extends FragmentPipelineStagesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // null tells mapBindings there are no included layouts to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_pipeline_data, 1);
        sViewsWithIds.put(R.id.fab_conversation_call_filter, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPipelineStagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root at 0 and the two id-tagged views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPipelineStagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, and the FAB in slot 2 is passed before the list in slot 1 to match
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.renrovio.selldo.utils.CounterFab) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root stays private because the base class exposes no field for it. Clearing its
        // mapping tag lets setRootTag store the binding on root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so setting it is enough for hasPendingBindings to return
                // true until the next pass.
                mDirtyFlags = 0x1L;
        }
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
            // Once the flags are cleared, hasPendingBindings returns false, since there is no view
            // update to perform.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
