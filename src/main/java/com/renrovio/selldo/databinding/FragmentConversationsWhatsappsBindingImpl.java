/*
 * Binds the WhatsApp conversations layout: mapBindings fills thirteen view slots, and the private
 * constructor casts them into the typed fields of the superclass. Slot 0 is the root
 * CoordinatorLayout, slots 1 and 2 are the unnamed containers held here, slot 3 is the included
 * empty-list placeholder, and slots 4 to 12 are the views with ids. The placeholder is the only
 * observed local field. Its changes and invalidateAll set bits in mDirtyFlags, and executeBindings
 * clears them and then runs the placeholder's own pending bindings.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentConversationsWhatsappsBindingImpl extends FragmentConversationsWhatsappsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 13 slots that mapBindings fills in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 1 holds the include; its binding is stored in slot 3 and becomes
        // viewListEmpty.
        sIncludes.setIncludes(1, 
            new String[] {"placeholder_empty_list"},
            new int[] {3},
            new int[] {com.renrovio.selldo.R.layout.placeholder_empty_list});
        // Each id maps to the slot the private constructor reads, e.g. list_conversation_whatsapp
        // is slot 10 and is cast to RecyclerView there, so the two tables must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renrovio.selldo.R.id.app_bar, 4);
        sViewsWithIds.put(com.renrovio.selldo.R.id.image_drawer, 5);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title, 6);
        sViewsWithIds.put(com.renrovio.selldo.R.id.text_title_conversation_whatsapp_count, 7);
        sViewsWithIds.put(com.renrovio.selldo.R.id.shimmer_list_conversation_whatsapp, 8);
        sViewsWithIds.put(com.renrovio.selldo.R.id.swipe_refresh_list_conversation_whatsapp, 9);
        sViewsWithIds.put(com.renrovio.selldo.R.id.list_conversation_whatsapp, 10);
        sViewsWithIds.put(com.renrovio.selldo.R.id.button_back_to_top, 11);
        sViewsWithIds.put(com.renrovio.selldo.R.id.fab_conversation_whatsapp_filter, 12);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x2. Bit 0x1
     * marks a change reported by the placeholder.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.widget.LinearLayout mboundView2;

    public FragmentConversationsWhatsappsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentConversationsWhatsappsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the placeholder alone; the casts follow
        // the superclass parameter order, not slot order.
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
        // The tags that let mapBindings find these views are cleared once the views are held.
        this.constraintRootConversationWhatsapp.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Makes this binding the placeholder's container, so a rebind the placeholder asks for
        // goes through this binding.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full refresh replaces any bit already set.
                mDirtyFlags = 0x2L;
        }
        // The placeholder is invalidated too, so a full refresh reaches the included layout.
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
        // Pending work exists if either this binding or the placeholder still has dirty bits.
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The placeholder gets the same owner, so anything it observes follows the same lifecycle.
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
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false, so no rebind
        // follows.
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
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the run sets new bits and causes another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; its work is running the placeholder's
        // pending bindings.
        executeBindingsOn(viewListEmpty);
    }
}
