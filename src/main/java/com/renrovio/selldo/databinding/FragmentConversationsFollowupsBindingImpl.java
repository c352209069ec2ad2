/*
 * Binds the follow-ups conversation layout to its view fields and keeps the included empty-list
 * placeholder binding in step with it. The constructor walks the inflated tree once through
 * mapBindings and hands the resulting slots to the superclass. It then links the placeholder as a
 * contained binding and schedules a first pass. mDirtyFlags is guarded by synchronizing on this
 * and is shared by the invalidate, change, pending and execute methods. The layout binds no
 * expressions of its own, so each pass only forwards work to the placeholder.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentConversationsFollowupsBindingImpl extends FragmentConversationsFollowupsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots, indexed 0 to 12. Slot 1, the ConstraintLayout, hosts one include
        // of placeholder_empty_list, and its binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"placeholder_empty_list"},
            new int[] {3},
            new int[] {com.renrovio.selldo.R.layout.placeholder_empty_list});
        // Views found by resource id land in slots 4 to 12. Slots 0 to 2 are views without ids,
        // and slot 3 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrovio.selldo.R.id.app_bar, 4);
        sViewsWithIds.put(com.renrovio.selldo.R.id.image_drawer, 5);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title, 6);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title_conversation_followup_count, 7);
        sViewsWithIds.put(com.renrovio.selldo.R.id.shimmer_list_conversation_followups, 8);
        sViewsWithIds.put(com.renrovio.selldo.R.id.swipe_refresh_list_conversation_followups, 9);
        sViewsWithIds.put(com.renrovio.selldo.R.id.list_conversation_followups, 10);
        sViewsWithIds.put(com.renrovio.selldo.R.id.button_back_to_top, 11);
        sViewsWithIds.put(com.renrovio.selldo.R.id.fab_conversation_followup_filter, 12);
    }

    /**
     * Bit 0x1 marks a change reported by the placeholder and bit 0x2 a full invalidation. Starting
     * at -1L sets every bit until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public FragmentConversationsFollowupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentConversationsFollowupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only the placeholder at local id 0.
        // Each argument is a slot cast to its view type, so bindings[10] is passed on as the
        // RecyclerView.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.Button) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.renrovio.selldo.utils.CounterFab) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[3]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.constraintRootConversationFollowups.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registering the placeholder as contained lets this binding's passes drive the
        // placeholder's own bindings.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. The value stays
                // non-zero, though, and a rebind is still requested.
                mDirtyFlags = 0x2L;
        }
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
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing, and returns true every time.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewListEmpty((com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(com.renrovio.selldo.databinding.PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        // Only field id 0 of the placeholder counts: it sets bit 0x1 and returns true, so 0x2
        // becomes 0x3. Any other field id leaves the flags alone and returns false.
        if (fieldId == 0) {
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
            // Flags are cleared under the lock before the placeholder runs. A change reported
            // during the pass therefore sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewListEmpty);
    }
}
