/*
 * Backs the lead-detail activity binding. The constructor maps the inflated tree into 30 slots and
 * passes 28 of them to the abstract parent in its declared parameter order. It keeps the root and
 * one LinearLayout privately and links the included empty-list placeholder as a child binding. One
 * synchronized long, mDirtyFlags, tracks pending work. invalidateAll and onFieldChange set it,
 * hasPendingBindings reads it, and executeBindings clears it and then flushes the child. Lifecycle
 * and invalidation calls are also forwarded to viewListEmpty so the placeholder stays in step with
 * this layout.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentLeadDetailActivityBindingImpl extends FragmentLeadDetailActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirty slots: 0 is the root ConstraintLayout, 1 a LinearLayout, 2 the included
        // placeholder, and 3 to 29 the 27 id-only views registered below; 27 views plus the
        // include give the parent's 28 fields.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {2},
            new int[] {R.layout.placeholder_empty_list});
        // Slot numbers rise with each registration, and from slot 6 to 25 shimmer and chip ids
        // alternate, e.g. shimmer_chip_activity gets 6 and chip_activity gets 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_button_back, 3);
        sViewsWithIds.put(R.id.text_title, 4);
        sViewsWithIds.put(R.id.scroll_filter_chip, 5);
        sViewsWithIds.put(R.id.shimmer_chip_activity, 6);
        sViewsWithIds.put(R.id.chip_activity, 7);
        sViewsWithIds.put(R.id.shimmer_starred_activity, 8);
        sViewsWithIds.put(R.id.chip_star, 9);
        sViewsWithIds.put(R.id.shimmer_feed_activity, 10);
        sViewsWithIds.put(R.id.chip_feed, 11);
        sViewsWithIds.put(R.id.shimmer_sitevisit_activity, 12);
        sViewsWithIds.put(R.id.chip_site_visit, 13);
        sViewsWithIds.put(R.id.shimmer_followup_activity, 14);
        sViewsWithIds.put(R.id.chip_followup, 15);
        sViewsWithIds.put(R.id.shimmer_call_activity, 16);
        sViewsWithIds.put(R.id.chip_call, 17);
        sViewsWithIds.put(R.id.shimmer_email_activity, 18);
        sViewsWithIds.put(R.id.chip_email, 19);
        sViewsWithIds.put(R.id.shimmer_sms_activity, 20);
        sViewsWithIds.put(R.id.chip_sms, 21);
        sViewsWithIds.put(R.id.shimmer_note_activity, 22);
        sViewsWithIds.put(R.id.chip_note, 23);
        sViewsWithIds.put(R.id.shimmer_whatsapp_activity, 24);
        sViewsWithIds.put(R.id.chip_whatsapp, 25);
        sViewsWithIds.put(R.id.shimmer_list_activity, 26);
        sViewsWithIds.put(R.id.subFilter, 27);
        sViewsWithIds.put(R.id.subFilterName, 28);
        sViewsWithIds.put(R.id.list_activity, 29);
    }
    /**
     * The root is private here because the abstract parent declares no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentLeadDetailActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 30-element array indexed by slot, which the
        // private constructor casts piece by piece.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentLeadDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the parent's alphabetical parameter order, not slot order; for
        // example, the second argument, chipCall, comes from bindings[17], the slot registered for
        // R.id.chip_call.
        super(bindingComponent, root, 1
            , (com.google.android.material.chip.Chip) bindings[7]
            , (com.google.android.material.chip.Chip) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[19]
            , (com.google.android.material.chip.Chip) bindings[11]
            , (com.google.android.material.chip.Chip) bindings[15]
            , (com.google.android.material.chip.Chip) bindings[23]
            , (com.google.android.material.chip.Chip) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[21]
            , (com.google.android.material.chip.Chip) bindings[9]
            , (com.google.android.material.chip.Chip) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[26]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The slots were found through tags set on these two views; clearing them leaves getTag()
        // returning null for other code.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the child binding lets changes inside the placeholder reach this binding.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        // Runs last so the first pass covers both layouts; it replaces the all-ones initial
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops the child bit 0x1; the child is invalidated
                // directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        viewListEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock, and the child is asked only after the lock is
        // released.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; any other id returns false and
                // requests nothing.
                return onChangeViewListEmpty((com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(com.renrovio.selldo.databinding.PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: the flags are 0x2 after construction, and a whole-child change
                    // turns them into 0x3 until executeBindings clears them.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change raised during binding sets them
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions itself; its only work is flushing the child's pending
        // bindings.
        executeBindingsOn(viewListEmpty);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewListEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
