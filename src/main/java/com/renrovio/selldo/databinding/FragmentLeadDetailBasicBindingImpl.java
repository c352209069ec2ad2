/*
 * Concrete binding for fragment_lead_detail_basic. A static table gives each id-bearing view a
 * slot number. The public constructor lets ViewDataBinding.mapBindings walk the inflated hierarchy
 * once and fill a 75-slot array, and the private constructor casts every slot to its view type and
 * passes them to the abstract parent. No variables or expressions are handled here, so
 * setVariable, onFieldChange and executeBindings never touch a view. The single dirty bit only
 * records whether a rebind is pending until executeBindings clears it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class FragmentLeadDetailBasicBindingImpl extends FragmentLeadDetailBasicBinding  {

    /**
     * Null tells mapBindings that there are no included layouts needing bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, and mapBindings puts the view
     * with that id into that slot. Slot 0 does not appear because it holds the root, which the
     * private constructor reads as bindings[0] for rootBasicDetail. For example,
     * R.id.text_lead_name maps to 4, so bindings[4] becomes textLeadName.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 74 without gaps, which with slot 0 makes the 75 passed to
        // mapBindings. A new view with an id needs a new slot here, a larger count and a matching
        // cast in the private constructor.
        sViewsWithIds.put(R.id.card_view_lead_detail, 1);
        sViewsWithIds.put(R.id.progress_lead_hotness, 2);
        sViewsWithIds.put(R.id.text_lead_hotness, 3);
        sViewsWithIds.put(R.id.text_lead_name, 4);
        sViewsWithIds.put(R.id.country_flag, 5);
        sViewsWithIds.put(R.id.text_no_is_mine, 6);
        sViewsWithIds.put(R.id.text_no_phone_email_message, 7);
        sViewsWithIds.put(R.id.divider_line, 8);
        sViewsWithIds.put(R.id.text_label_stage, 9);
        sViewsWithIds.put(R.id.text_label_status, 10);
        sViewsWithIds.put(R.id.text_stage, 11);
        sViewsWithIds.put(R.id.text_status, 12);
        sViewsWithIds.put(R.id.text_label_received_on, 13);
        sViewsWithIds.put(R.id.text_label_last_contact_on, 14);
        sViewsWithIds.put(R.id.text_received_on, 15);
        sViewsWithIds.put(R.id.text_last_contact_on, 16);
        sViewsWithIds.put(R.id.barrier_received_on, 17);
        sViewsWithIds.put(R.id.text_label_owner, 18);
        sViewsWithIds.put(R.id.text_label_phone_verified, 19);
        sViewsWithIds.put(R.id.text_owner, 20);
        sViewsWithIds.put(R.id.text_phone_verified, 21);
        sViewsWithIds.put(R.id.barrier_last_note, 22);
        sViewsWithIds.put(R.id.text_label_tags, 23);
        sViewsWithIds.put(R.id.text_tags, 24);
        sViewsWithIds.put(R.id.text_label_interested_projects, 25);
        sViewsWithIds.put(R.id.text_interested_projects, 26);
        sViewsWithIds.put(R.id.barrier_owner, 27);
        sViewsWithIds.put(R.id.text_label_last_note, 28);
        sViewsWithIds.put(R.id.text_label_last_call, 29);
        sViewsWithIds.put(R.id.text_last_note, 30);
        sViewsWithIds.put(R.id.text_last_call, 31);
        sViewsWithIds.put(R.id.lead_detail_card_guideline_center, 32);
        sViewsWithIds.put(R.id.text_label_lead_current_time, 33);
        sViewsWithIds.put(R.id.text_lead_current_time, 34);
        sViewsWithIds.put(R.id.text_open_task_count, 35);
        sViewsWithIds.put(R.id.text_label_task_count, 36);
        sViewsWithIds.put(R.id.card_view_requirement, 37);
        sViewsWithIds.put(R.id.text_label_requirement, 38);
        sViewsWithIds.put(R.id.image_search_properties, 39);
        sViewsWithIds.put(R.id.text_label_bhk, 40);
        sViewsWithIds.put(R.id.text_label_property_types, 41);
        sViewsWithIds.put(R.id.text_bhk, 42);
        sViewsWithIds.put(R.id.text_property_type, 43);
        sViewsWithIds.put(R.id.barrier_bhk, 44);
        sViewsWithIds.put(R.id.text_label_budget, 45);
        sViewsWithIds.put(R.id.text_label_location, 46);
        sViewsWithIds.put(R.id.text_budget, 47);
        sViewsWithIds.put(R.id.text_location, 48);
        sViewsWithIds.put(R.id.text_label_possession, 49);
        sViewsWithIds.put(R.id.text_possession, 50);
        sViewsWithIds.put(R.id.text_label_purpose, 51);
        sViewsWithIds.put(R.id.text_purpose, 52);
        sViewsWithIds.put(R.id.text_label_transaction_type, 53);
        sViewsWithIds.put(R.id.text_transaction_type, 54);
        sViewsWithIds.put(R.id.text_label_funding_source, 55);
        sViewsWithIds.put(R.id.text_funding_source, 56);
        sViewsWithIds.put(R.id.text_label_bathrooms, 57);
        sViewsWithIds.put(R.id.text_bathrooms, 58);
        sViewsWithIds.put(R.id.text_label_facing, 59);
        sViewsWithIds.put(R.id.text_facing, 60);
        sViewsWithIds.put(R.id.text_label_furnishing, 61);
        sViewsWithIds.put(R.id.text_furnishing, 62);
        sViewsWithIds.put(R.id.requirement_card_guideline_center, 63);
        sViewsWithIds.put(R.id.card_view_tasks, 64);
        sViewsWithIds.put(R.id.text_label_tasks, 65);
        sViewsWithIds.put(R.id.text_add_task, 66);
        sViewsWithIds.put(R.id.list_task, 67);
        sViewsWithIds.put(R.id.card_view_interested_products, 68);
        sViewsWithIds.put(R.id.text_label_interested_products, 69);
        sViewsWithIds.put(R.id.text_add_product, 70);
        sViewsWithIds.put(R.id.list_interested_project, 71);
        sViewsWithIds.put(R.id.card_view_campaign_responses, 72);
        sViewsWithIds.put(R.id.text_label_campaign_responses, 73);
        sViewsWithIds.put(R.id.list_camp_response, 74);
    }

    /**
     * The data binding runtime calls this after inflating the layout. mapBindings returns an
     * Object array of length 75 holding the view found for each listed slot, and any slot whose id
     * is not in the hierarchy stays null.
     */
    public FragmentLeadDetailBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 75, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 is the local field count, since no observable fields are tracked. The casts follow the
     * parent constructor's parameter order, not slot order. The first view argument, barrierBhk,
     * is bindings[44], the slot given to R.id.barrier_bhk above. A cast that disagrees with the
     * real view class throws ClassCastException here.
     */
    private FragmentLeadDetailBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[44]
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[72]
            , (androidx.cardview.widget.CardView) bindings[68]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[64]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[71]
            , (androidx.recyclerview.widget.RecyclerView) bindings[67]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[63]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[54]
            );
        // Clears the tag the layout XML gave the root view. setRootTag then records this binding
        // on that view, so a later bind or DataBindingUtil.getBinding on it can find the same
        // instance.
        this.rootBasicDetail.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass. Because executeBindings only clears the
        // flag, that pass leaves every view as it was inflated.
        invalidateAll();
    }

    /**
     * Only bit 0x1 is used, because there are no variables to track one by one. requestRebind
     * schedules pending bindings for later instead of running them immediately.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags locks this instance, so setting the flag here and
        // clearing it in executeBindings cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from invalidateAll until the next executeBindings, and false once the flag is
     * zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variableId and ignores the value. It returns true, reporting the variable as
     * handled even though nothing stores it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 nothing is observed, so no field change can call for a rebind,
     * and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag under the lock and writes no view. All content shown in this
     * layout comes from code that sets the views directly.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
