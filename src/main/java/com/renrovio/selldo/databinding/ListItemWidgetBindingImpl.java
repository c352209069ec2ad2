/*
 * Binds a widget-row layout's root LinearLayout, a CardView, three ImageViews and two TextViews to
 * ListItemWidgetBinding. mapBindings fills a seven-slot array from the ids mapped in the static
 * block. The private constructor casts slots 1 to 6 in order for the superclass, clears the root's
 * tag and registers this binding on the root. mDirtyFlags alone records whether a rebind is
 * pending; executeBindings resets it without writing any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemWidgetBindingImpl extends ListItemWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 follow the listing order here, and the constructor reads them in the same
        // order.
        sViewsWithIds.put(R.id.card_view_click, 1);
        sViewsWithIds.put(R.id.image_drag, 2);
        sViewsWithIds.put(R.id.image_forward, 3);
        sViewsWithIds.put(R.id.image_widget_icon, 4);
        sViewsWithIds.put(R.id.text_additional_info, 5);
        sViewsWithIds.put(R.id.text_widget_name, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = root slot 0 plus six id'd slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets 0 observed fields and the six views in slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding is stored on it by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind after setup is complete.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from construction until executeBindings first runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and keeps nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered, so no notification can matter.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The lock pairs with the one in invalidateAll so the two writes never overlap.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
