/*
 * Links the task-info layout's views to the fields of the abstract parent class and passes binding
 * work on to one included empty-list placeholder binding. The constructor has mapBindings walk the
 * root into a six-slot array: slot 0 is the root, slot 1 is the included layout, and slots 2 to 5
 * are the views listed by id. It then hands those slots to the parent by position. One long of
 * dirty flags, guarded by synchronizing on this, records pending work: invalidateAll and
 * whole-object changes from the placeholder set bits, and executeBindings clears them before
 * running the placeholder's own bindings.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLeadDetailTaskInfoBindingImpl extends FragmentLeadDetailTaskInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the size given to mapBindings. Only slot 0, the root, declares an
        // include, and it puts the placeholder_empty_list layout into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {1},
            new int[] {com.renrovio.selldo.R.layout.placeholder_empty_list});
        // These slot numbers must match the indexes cast in the private constructor. For example,
        // fab_add_task goes to slot 5, which becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrovio.selldo.R.id.image_button_back, 2);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title, 3);
        sViewsWithIds.put(com.renrovio.selldo.R.id.list_task, 4);
        sViewsWithIds.put(com.renrovio.selldo.R.id.fab_add_task, 5);
    }

    public FragmentLeadDetailTaskInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLeadDetailTaskInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which matches the single case, field 0 for
        // the placeholder, in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[1]
            );
        this.rootTaskInfo.setTag(null);
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the "null" flag in the mapping below. Setting it keeps
                // hasPendingBindings true until executeBindings clears it, and the placeholder is
                // invalidated too so both sides rebind.
                mDirtyFlags = 0x2L;
        }
        viewListEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if this binding has any dirty bit set or the included placeholder
            // still has pending bindings of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that both follow one lifecycle.
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewListEmpty((com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true. Any other fieldId
     * returns false and leaves the flags alone.
     */
    private boolean onChangeViewListEmpty(com.renrovio.selldo.databinding.PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        if (fieldId == com.renrovio.selldo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout binds no variables, so nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the placeholder runs, so an invalidation
            // that arrives during the run sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewListEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewListEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
