/*
 * Binds the marketing SMS fragment layout. The constructor turns the inflated tree into a
 * seven-slot array, casts the slots into the FragmentMarketingSmsBinding fields and registers the
 * empty-list placeholder as a contained binding. mDirtyFlags, read and written under this object's
 * lock, tracks pending work. invalidateAll and onChangeViewListEmpty set bits, hasPendingBindings
 * also asks the placeholder, and executeBindings clears the bits and then runs the placeholder's
 * pass. setVariable binds nothing, so a pass only refreshes the included binding.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentMarketingSmsBindingImpl extends FragmentMarketingSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under slot 0, the root, and its placeholder_empty_list binding is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {2},
            new int[] {R.layout.placeholder_empty_list});
        // The id-tagged views take slots 3 to 6: shimmer, swipe-refresh, list and back-to-top, in
        // the order the private constructor reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_list_marketing_sms, 3);
        sViewsWithIds.put(R.id.swipe_refresh_list_marketing_sms, 4);
        sViewsWithIds.put(R.id.list_marketing_sms, 5);
        sViewsWithIds.put(R.id.button_back_to_top, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentMarketingSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven passed to mapBindings must match the highest slot used, 6, plus one, or the
        // casts in the private constructor would go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMarketingSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the base class watch the placeholder as field 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[2]
            );
        // These views carried tags only so mapBindings could find them, and clearing those tags
        // leaves them free for other uses.
        this.constraintRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        // This replaces the all-ones starting flags with 0x2 and asks for the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 maps to no variable. Setting it forces one full pass, and the
                // placeholder is invalidated separately next.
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
        // Pending work inside the include counts as pending here, so callers that wait for
        // bindings also wait for the placeholder.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner so that any lifecycle-aware data it holds follows
        // this fragment's lifecycle.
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
     * Field id 0 means the whole placeholder changed. It sets bit 0x1, and other ids return false
     * so no rebind is requested.
     */
    private boolean onChangeViewListEmpty(com.renrovio.selldo.databinding.PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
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
            // Resetting before executeBindingsOn means a change raised during the placeholder's
            // pass marks the flags again rather than being overwritten.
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
