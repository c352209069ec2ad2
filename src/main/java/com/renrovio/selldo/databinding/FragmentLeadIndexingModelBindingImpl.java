/*
 * Maps the indexing-model layout's eleven views onto the parent's fields and tracks one dirty bit,
 * because the layout has no includes, variables or observed fields. mapBindings fills an
 * eleven-slot array with the root in slot 0 and slots 1 to 10 from the id table. The private
 * constructor passes those slots to the parent by position. invalidateAll sets the bit and asks
 * for a rebind, and executeBindings clears it without touching any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLeadIndexingModelBindingImpl extends FragmentLeadIndexingModelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // The slot numbers must match the casts below. For example, button_apply is slot 10, and
        // bindings[10] is the first view argument, buttonApply.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrovio.selldo.R.id.view_header, 1);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title, 2);
        sViewsWithIds.put(com.renrovio.selldo.R.id.image_button_close, 3);
        sViewsWithIds.put(com.renrovio.selldo.R.id.searchBar, 4);
        sViewsWithIds.put(com.renrovio.selldo.R.id.selected_fields_count, 5);
        sViewsWithIds.put(com.renrovio.selldo.R.id.linear_sort_field_criteria, 6);
        sViewsWithIds.put(com.renrovio.selldo.R.id.guideline, 7);
        sViewsWithIds.put(com.renrovio.selldo.R.id.layout1, 8);
        sViewsWithIds.put(com.renrovio.selldo.R.id.button_clear_all, 9);
        sViewsWithIds.put(com.renrovio.selldo.R.id.button_apply, 10);
    }

    public FragmentLeadIndexingModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLeadIndexingModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootSortModal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag marks the binding as pending until executeBindings clears it.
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
        // No variables exist for this layout; the call stores nothing and returns true for any id.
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
            // Clearing the flag is all the work done, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
