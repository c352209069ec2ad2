/*
 * Connects the lead-detail widget layout's sixteen views to the parent's fields and keeps a single
 * dirty bit, because the layout has no includes, variables or observed fields. mapBindings fills a
 * sixteen-slot array with the root CoordinatorLayout in slot 0 and slots 1 to 15 from the id table
 * in the static block. The private constructor casts each slot into the parent's constructor by
 * position. invalidateAll sets the bit and requests a rebind, hasPendingBindings reports it, and
 * executeBindings only clears it since there are no expressions to apply.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLeadDetailWidgetBindingImpl extends FragmentLeadDetailWidgetBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // The slot numbers here must match the casts in the private constructor. For example,
        // frame_call is slot 8, and bindings[8] is passed as the frameCall argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrovio.selldo.R.id.list_widget, 1);
        sViewsWithIds.put(com.renrovio.selldo.R.id.space_bottom, 2);
        sViewsWithIds.put(com.renrovio.selldo.R.id.bottom_app_bar, 3);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_site_visit, 4);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_site_visit, 5);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_follow_up, 6);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_follow_up, 7);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_call, 8);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_call, 9);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_email, 10);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_email, 11);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_whatsApp, 12);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_whatsapp, 13);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_dim, 14);
        sViewsWithIds.put(com.renrovio.selldo.R.id.fab_show_options, 15);
    }

    public FragmentLeadDetailWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root plus the fifteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLeadDetailWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Space) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            );
        this.rootLeadDetailWidget.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it stays set until executeBindings runs.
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
        // There are no variables. Every call returns true and stores nothing.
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
            // Clearing the flag under the lock is the whole of the work; no view is changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
