/*
 * Binds the site-visits conversation layout to the fields declared in
 * FragmentConversationsSiteVisitsBinding and forwards all binding work to the included empty-list
 * placeholder. mapBindings fills a 13-slot array once, the private constructor casts those slots
 * into the superclass fields, and invalidateAll queues the first pass. mDirtyFlags, read and
 * written only while synchronized on this, records whether a pass is owed. executeBindings clears
 * it and runs the placeholder's bindings, since this layout has no expressions of its own.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentConversationsSiteVisitsBindingImpl extends FragmentConversationsSiteVisitsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the ConstraintLayout, contains the placeholder_empty_list include, whose binding
        // is placed in slot 3 of the 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"placeholder_empty_list"},
            new int[] {3},
            new int[] {com.renrovio.selldo.R.layout.placeholder_empty_list});
        // Maps each view id to its slot; for example R.id.list_conversation_site_visits goes to 10
        // and becomes listConversationSiteVisits.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrovio.selldo.R.id.app_bar, 4);
        sViewsWithIds.put(com.renrovio.selldo.R.id.image_drawer, 5);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title, 6);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title_conversation_site_visit_count, 7);
        sViewsWithIds.put(com.renrovio.selldo.R.id.shimmer_list_conversation_site_visits, 8);
        sViewsWithIds.put(com.renrovio.selldo.R.id.swipe_refresh_list_conversation_site_visits, 9);
        sViewsWithIds.put(com.renrovio.selldo.R.id.list_conversation_site_visits, 10);
        sViewsWithIds.put(com.renrovio.selldo.R.id.button_back_to_top, 11);
        sViewsWithIds.put(com.renrovio.selldo.R.id.fab_conversation_site_visit_filter, 12);
    }

    /**
     * 0x1 records a placeholder change and 0x2 an invalidation of everything; -1L keeps all bits
     * set until invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public FragmentConversationsSiteVisitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentConversationsSiteVisitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only viewListEmpty, observed as local id 0; slot 0, the root
        // CoordinatorLayout, becomes constraintRootConversationSiteVisits.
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
        this.constraintRootConversationSiteVisits.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Makes the placeholder a child of this binding so its work runs during this binding's
        // passes.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        // Queues the first pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2, then invalidates the placeholder and asks
                // for a rebind.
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
        // Pending work counts from either place: this binding's flags or the placeholder's own.
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted, nothing is kept, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same lifecycle owner, so both bindings observe under one owner.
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
        // Only field id 0 marks the flags, ORing in 0x1, so a waiting 0x2 becomes 0x3, and returns
        // true. Other ids return false without change.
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
            // Clearing first means a change arriving mid-pass sets a fresh bit instead of being
            // erased.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewListEmpty);
    }
}
