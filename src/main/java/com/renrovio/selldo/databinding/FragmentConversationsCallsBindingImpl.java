/*
 * Concrete binding for the calls screen. It finds every view of the inflated tree once, hands them
 * to the typed fields of its parent class, and tracks whether the included empty-list placeholder
 * needs rebinding. That state is mDirtyFlags, guarded by the object lock. invalidateAll and the
 * change callback set bits, hasPendingBindings reads them, and executeBindings clears them and
 * then runs the nested binding. No values are bound to views of this screen itself, so each pass
 * only forwards work to the placeholder.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.BR;
import com.renrovio.selldo.R;

public class FragmentConversationsCallsBindingImpl extends FragmentConversationsCallsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 13 slots match the size given to mapBindings. The include sits inside the view at
        // slot 1, and its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"placeholder_empty_list"},
            new int[] {3},
            new int[] {R.layout.placeholder_empty_list});
        // Slot 0 is the root and slots 1 and 2 are the unnamed containers, so views with ids take
        // slots 4 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.image_drawer, 5);
        sViewsWithIds.put(R.id.text_title_task, 6);
        sViewsWithIds.put(R.id.text_title_conversation_call_count, 7);
        sViewsWithIds.put(R.id.shimmer_list_conversation_call, 8);
        sViewsWithIds.put(R.id.swipe_refresh_list_conversation_calls, 9);
        sViewsWithIds.put(R.id.list_conversation_calls, 10);
        sViewsWithIds.put(R.id.button_back_to_top, 11);
        sViewsWithIds.put(R.id.fab_conversation_call_filter, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;
    public FragmentConversationsCallsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentConversationsCallsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 reserves one observed field, id 0, for the include. Slots are cast by
        // position: the call count text is slot 7 and the title text is slot 6, matching the id
        // table above.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.Button) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.renrovio.selldo.utils.CounterFab) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[3]
            );
        // The marker tags were only needed so mapBindings could locate these views, so they are
        // cleared here. The root instead receives the binding itself through setRootTag.
        this.constraintRootConversationCall.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registering the include makes this binding its parent, so the include's rebinds are
        // scheduled through this one.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full invalidate. It is assigned rather than OR-ed, since a full
                // rebind covers any narrower bit.
                mDirtyFlags = 0x2L;
        }
        // The include must be invalidated separately, because this class binds nothing of its own
        // that would refresh it.
        viewListEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending. With no bits set, the answer depends on the include
            // alone.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id and value is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed. Any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewListEmpty((com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(com.renrovio.selldo.databinding.PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks bit 0x1 and asks for a rebind. A single-property
            // change returns false and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a change arriving during the pass
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewListEmpty);
    }
    /* flag mapping
        flag 0 (0x1L): viewListEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
