/*
 * Gives typed access to the views of a list item: a title text, a CountAnimationTextView, an error
 * LinearLayout, two TableLayouts and a ScrollView, under a CardView root. mapBindings fills seven
 * slots, and all of them, root included, go to the superclass. So the root is reached as
 * cardItemStats rather than through a field here. Nothing is bound from data; the class only keeps
 * one dirty bit.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Binding for list_item_expanded_adapter with no variables. It holds views and one dirty bit.
 */
public class ListItemExpandedAdapterBindingImpl extends ListItemExpandedAdapterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the views with ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_created_at, 2);
        sViewsWithIds.put(R.id.cp_error_layout, 3);
        sViewsWithIds.put(R.id.header_layout, 4);
        sViewsWithIds.put(R.id.scroll_layout, 5);
        sViewsWithIds.put(R.id.table_layout, 6);
    }

    public ListItemExpandedAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the CardView root at 0 and text_title through table_layout at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Super takes slots 0, 3, 4, 5, 6, 2, 1. Each cast must match the view type in the layout: if
     * text_created_at were a plain TextView there, the CountAnimationTextView cast would throw
     * ClassCastException here.
     */
    private ListItemExpandedAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TableLayout) bindings[4]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TableLayout) bindings[6]
            , (com.renrovio.selldo.utils.CountAnimationTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // cardItemStats is the slot 0 root; its layout tag is cleared before setRootTag stores
        // this binding on it.
        this.cardItemStats.setTag(null);
        setRootTag(root);
        // Called once all fields are set; the flag becomes 1 and a first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Read under the writers' lock, since a long is not guaranteed to be read
                // atomically.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id and value, with nothing stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change ever reaches here and false is
        // returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all a bind does, because no view carries a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
