/*
 * Wraps the views of a conversation list item layout in typed fields and binds nothing itself,
 * because the layout declares no variables. The public constructor has mapBindings collect the
 * LinearLayout root and eight views with ids into a nine-slot array. The private constructor hands
 * slots 1 to 8 to the superclass and keeps slot 0. After that the only state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * object's lock.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemConversationWhatsappBindingImpl extends ListItemConversationWhatsappBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_lead_name, 1);
        sViewsWithIds.put(R.id.text_lead_id, 2);
        sViewsWithIds.put(R.id.text_whatsapp_status, 3);
        sViewsWithIds.put(R.id.text_direction, 4);
        sViewsWithIds.put(R.id.image_whatsapp_direction, 5);
        sViewsWithIds.put(R.id.text_activity_date, 6);
        sViewsWithIds.put(R.id.text_user_name, 7);
        sViewsWithIds.put(R.id.image_conversation_whatsapp_option, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemConversationWhatsappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root at slot 0 plus the eight ids above at slots 1 to 8, so it
        // must be at least one more than the highest slot number in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the number of observable local fields, which is why onFieldChange
     * never has anything to handle.
     */
    private ListItemConversationWhatsappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the data binding layout puts on the root, leaving the view's tag free
        // after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil lookups on that view return it.
        setRootTag(root);
        // Runs only after every field is assigned, and replaces the all-ones start value of
        // mDirtyFlags with 1, so a first bind is scheduled.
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
            // A Java long write is not guaranteed to be atomic, so the read takes the same lock
            // the writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and value while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind, since no view carries a bound expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
