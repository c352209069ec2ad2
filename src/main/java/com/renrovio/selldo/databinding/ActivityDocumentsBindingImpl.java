/*
 * Wires the activity_documents binding to its views and forwards rebind work to the nested
 * placeholder binding. The static tables tell mapBindings which of seven slots each view fills,
 * the private constructor casts those slots into the superclass fields, and invalidateAll then
 * marks everything dirty and asks for a rebind. When the placeholder reports a whole-object
 * change, onFieldChange sets a dirty bit; executeBindings clears the flags and runs the
 * placeholder's pending bindings. mDirtyFlags is read and written under the instance lock.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.BR;
import com.renrovio.selldo.R;

public class ActivityDocumentsBindingImpl extends ActivityDocumentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 3 holds the included placeholder, and 1, 2, 4, 5 and 6 come
        // from the id table below; the first argument of setIncludes, 0, names the view in slot 0
        // as the one that contains the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {3},
            new int[] {R.layout.placeholder_empty_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.image_upload_doc, 2);
        sViewsWithIds.put(R.id.swipe_refresh_list_document, 4);
        sViewsWithIds.put(R.id.shimmer_list_document, 5);
        sViewsWithIds.put(R.id.list_document, 6);
    }

    public ActivityDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the placeholder as local field 0. Arguments
        // follow superclass parameter order, so slot 0 lands in rootDocuments and slot 3 in
        // viewListEmpty.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[3]
            );
        // Clears the root's plain tag before setRootTag records this binding on the root.
        this.rootDocuments.setTag(null);
        // Makes the placeholder send its rebind requests through this binding.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; bit 0x1 is the one onChangeViewListEmpty sets for
                // placeholder changes.
                mDirtyFlags = 0x2L;
        }
        // The placeholder is invalidated too, so a full rebind also covers the included layout.
        viewListEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the placeholder counts as well, even when this binding's own flags are
        // clear.
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner so its observers follow the same lifecycle.
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the placeholder, is handled; any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewListEmpty((com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(com.renrovio.selldo.databinding.PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        // Only a whole-object change (BR._all) dirties this binding; a change to a single field of
        // the placeholder returns false here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child pass, so a change that arrives meanwhile sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the placeholder's pending bindings as part of this pass.
        executeBindingsOn(viewListEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
