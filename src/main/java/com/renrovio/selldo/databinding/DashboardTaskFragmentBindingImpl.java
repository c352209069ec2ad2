/*
 * Binds the dashboard task fragment and owns a nested binding for the included empty-list
 * placeholder. mapBindings fills a 16-slot array in which slot 2 holds the included binding rather
 * than a view. The constructor registers that binding with setContainedBinding so it is tracked as
 * local field 0. Invalidation, pending checks, lifecycle owner and execution are all forwarded to
 * the child, so it rebinds together with this binding. In mDirtyFlags, bit 0x1 marks a change in
 * the child and bit 0x2 a full invalidation.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.renrovio.selldo.R;

public class DashboardTaskFragmentBindingImpl extends DashboardTaskFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to match the 16 binding slots, it registers one include under the view in slot 0:
        // the placeholder_empty_list tag, inflated from R.layout.placeholder_empty_list, whose
        // binding lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {2},
            new int[] {R.layout.placeholder_empty_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the bound LinearLayout without an id and slot 2 is the include, so the views
        // with ids take slots 3 to 15.
        sViewsWithIds.put(R.id.linearLayout8, 3);
        sViewsWithIds.put(R.id.card_item_stats, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.text_count, 6);
        sViewsWithIds.put(R.id.text_time_since, 7);
        sViewsWithIds.put(R.id.card_item_stats2, 8);
        sViewsWithIds.put(R.id.text_title_1, 9);
        sViewsWithIds.put(R.id.text_count1, 10);
        sViewsWithIds.put(R.id.text_time_since1, 11);
        sViewsWithIds.put(R.id.shimmer_list_task, 12);
        sViewsWithIds.put(R.id.swipe_refresh_list_task, 13);
        sViewsWithIds.put(R.id.list_task, 14);
        sViewsWithIds.put(R.id.fab_filter_dashboard_task, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardTaskFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DashboardTaskFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for viewListEmpty. Slot 0 is also the
        // root ConstraintLayout, passed as rootDashboardTask.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (com.renrovio.selldo.utils.RecyclerViewEmptySupport) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (com.renrovio.selldo.utils.CountAnimationTextView) bindings[6]
            , (com.renrovio.selldo.utils.CountAnimationTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[2]
            );

        // This LinearLayout has no id, so it is kept only in this private field.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootDashboardTask.setTag(null);
        // Links the child binding to this one, so the child's changes arrive at onFieldChange with
        // local field 0.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 replaces any pending 0x1, since a full invalidation covers a child
                // change.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the rebind request, so the next pass finds it dirty too.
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
        // Pending work in the child counts even when this binding's own flags are zero.
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so both observe under one lifecycle.
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only registered field, which is viewListEmpty.
            case 0 :
                return onChangeViewListEmpty((PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        // fieldId 0 is the catch-all id for any change of the child. It sets bit 0x1 and returns
        // true, so a rebind is requested; other field ids are ignored and return false.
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
            // The flags are cleared before the child runs, so a change raised during the child's
            // pass marks this binding dirty again.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now rather than waiting for its own frame, keeping
        // both in step.
        executeBindingsOn(viewListEmpty);
    }
}
