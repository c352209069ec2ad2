/*
 * Implements the lead list binding: a static table maps each view id and the included placeholder
 * to a slot in a 27-element array, mapBindings fills that array from the inflated tree, and the
 * constructor hands the slots to the parent's fields. After construction the binding keeps a dirty
 * bit mask, guarded by synchronizing on this, that invalidateAll, hasPendingBindings,
 * onFieldChange and executeBindings all read or write. The included placeholder binding is tracked
 * as local field 0, and every invalidation, pending check, lifecycle owner and binding run is
 * forwarded to it. Setting the view model only stores it and touches no view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LeadListFragmentBindingImpl extends LeadListFragmentBinding {

    /**
     * Records the included layouts: slot 0, the root, includes placeholder_empty_list, whose
     * binding is stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 27 to match the bindings array that mapBindings creates in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {2},
            new int[] {com.renrovio.selldo.R.layout.placeholder_empty_list});
        // Maps view resource ids to array slots 3 to 26; slots 0 to 2 are the root, an untagged
        // inner LinearLayout and the included binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrovio.selldo.R.id.app_bar_lead_list, 3);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title_lead, 4);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title_all_lead, 5);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title_lead_count, 6);
        sViewsWithIds.put(com.renrovio.selldo.R.id.image_to_search_list, 7);
        sViewsWithIds.put(com.renrovio.selldo.R.id.image_drawer, 8);
        sViewsWithIds.put(com.renrovio.selldo.R.id.image_close, 9);
        sViewsWithIds.put(com.renrovio.selldo.R.id.linear_purpose, 10);
        sViewsWithIds.put(com.renrovio.selldo.R.id.radio_group_purpose, 11);
        sViewsWithIds.put(com.renrovio.selldo.R.id.radio_buyers, 12);
        sViewsWithIds.put(com.renrovio.selldo.R.id.radio_sellers, 13);
        sViewsWithIds.put(com.renrovio.selldo.R.id.shimmer_list_lead, 14);
        sViewsWithIds.put(com.renrovio.selldo.R.id.swipe_refresh_list_lead, 15);
        sViewsWithIds.put(com.renrovio.selldo.R.id.list_lead, 16);
        sViewsWithIds.put(com.renrovio.selldo.R.id.button_back_to_top, 17);
        sViewsWithIds.put(com.renrovio.selldo.R.id.bottom_app_bar, 18);
        sViewsWithIds.put(com.renrovio.selldo.R.id.linear_layout_bottom_app_bar, 19);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_filter, 20);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_filter, 21);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_search, 22);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_search, 23);
        sViewsWithIds.put(com.renrovio.selldo.R.id.frame_fields, 24);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_fields, 25);
        sViewsWithIds.put(com.renrovio.selldo.R.id.fab_add_lead, 26);
    }
    /**
     * Slot 1 of the bindings array; it has no id in sViewsWithIds and no field in the parent
     * class, so only this binding refers to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LeadListFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and returns the 27-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LeadListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observed field, which is the included placeholder
        // binding handled as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.google.android.material.bottomappbar.BottomAppBar) bindings[18]
            , (android.widget.Button) bindings[17]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[2]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags served mapBindings while it located views; clearing them afterwards leaves the
        // views untagged for the rest of the layout.
        this.mboundView1.setTag(null);
        this.rootLeadList.setTag(null);
        // Registers viewListEmpty as contained by this binding so both run their bindings
        // together.
        setContainedBinding(this.viewListEmpty);
        // Stores this binding as the tag of root so DataBindingUtil.getBinding can later return it
        // for that view.
        setRootTag(root);
        // Runs in the constructor so the first frame after inflation executes bindings for this
        // layout and the included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone stands for a full invalidation; it replaces rather than ORs the
                // mask, so the earlier all-ones value is discarded.
                mDirtyFlags = 0x4L;
        }
        // The included binding has its own mask, so it must be invalidated separately or its views
        // would keep stale values.
        viewListEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock; the included binding is asked outside it, so a
            // pending change there also reports true.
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
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.renrovio.selldo.leadManagement.ui.main.LeadViewModel) variable);
        }
        else {
            // Any id other than 3 is rejected and reported as false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.renrovio.selldo.leadManagement.ui.main.LeadViewModel ViewModel) {
        // Only the field is assigned: no dirty bit is set and no rebind is requested, so no view
        // here changes when the model changes.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets the included layout observe lifecycle-aware data
        // exactly as this binding does.
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included placeholder, is watched; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewListEmpty((com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps bits already set, so a pending full invalidation (0x4) is not
                        // lost when the included layout reports a change.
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
            // The mask is cleared before the included bindings run, so a change reported during
            // that run sets fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // The only work done here: this layout binds no expressions of its own, so executing means
        // running the included binding's pending updates.
        executeBindingsOn(viewListEmpty);
    }
    /**
     * Starts with every bit set; Java assigns it after the super call and before the constructor
     * body, whose invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
