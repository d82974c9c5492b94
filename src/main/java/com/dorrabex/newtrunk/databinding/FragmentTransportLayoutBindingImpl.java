/*
 * Binds the transport fragment layout: a relative-layout root holding a linear layout with
 * included title, code and address sub-layouts, plus an included empty-state layout, a scroll view
 * and a list text view. The public constructor maps the views into an 8-slot array by index and
 * hands it to the private constructor. The private constructor passes the views to the base class,
 * registers the four included bindings as contained, and marks everything dirty. Invalidation,
 * pending checks, the lifecycle owner and execution are each forwarded to all four children. A
 * dirty bit mask guarded by this object's lock records which children reported a change.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.View;

import com.dorrabex.newtrunk.R;

public class FragmentTransportLayoutBindingImpl extends FragmentTransportLayoutBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the total slot count. Root slot 0 gets the empty layout at slot 5, and linear
        // layout slot 1 gets the title, code and address layouts at slots 2, 3 and 4, in that
        // order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_transport_content_empty_layout"},
            new int[] {5},
            new int[] {com.dorrabex.newtrunk.R.layout.fragment_transport_content_empty_layout});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_transport_title_layout", "fragment_transport_code_layout", "fragment_transport_address_layout"},
            new int[] {2, 3, 4},
            new int[] {com.dorrabex.newtrunk.R.layout.fragment_transport_title_layout, com.dorrabex.newtrunk.R.layout.fragment_transport_code_layout, com.dorrabex.newtrunk.R.layout.fragment_transport_address_layout});
        // These views are located by id rather than by tag: transport_layout fills slot 6 and
        // list_txt fills slot 7, which must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transport_layout, 6);
        sViewsWithIds.put(R.id.list_txt, 7);
    }
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;

    public FragmentTransportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTransportLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one per included binding, and these are the ids 0 to 3 seen
        // in onFieldChange. The arguments follow the base constructor's order, not slot order:
        // address (4), code (3), empty (5), title (2), text view (7), scroll view (6).
        super(bindingComponent, root, 4
            , (com.dorrabex.newtrunk.databinding.FragmentTransportAddressLayoutBinding) bindings[4]
            , (com.dorrabex.newtrunk.databinding.FragmentTransportCodeLayoutBinding) bindings[3]
            , (com.dorrabex.newtrunk.databinding.FragmentTransportContentEmptyLayoutBinding) bindings[5]
            , (com.dorrabex.newtrunk.databinding.FragmentTransportTitleLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            );
        // register the included layouts as contained bindings
        setContainedBinding(this.fragmentTransportAdsLayout);
        // Every included binding is registered as contained so that it is tied to this parent
        // binding rather than standing alone.
        setContainedBinding(this.fragmentTransportCodeLayout);
        setContainedBinding(this.fragmentTransportEmptyLayout);
        setContainedBinding(this.fragmentTransportTitleLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag the view carried for lookup now that it has been captured; the
        // linear layout below is handled the same way.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tag the root view with this binding
        setRootTag(root);
        // Runs last so that all fields and children are set before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which the mapping ties to no child. It only makes the flags
                // non-zero so hasPendingBindings reports true; the four children are invalidated
                // separately below.
                mDirtyFlags = 0x10L;
        }
        fragmentTransportTitleLayout.invalidateAll();
        fragmentTransportCodeLayout.invalidateAll();
        fragmentTransportAdsLayout.invalidateAll();
        fragmentTransportEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags first, then each child in turn, and returns true at
            // the first one with work pending; false only if all five checks come up empty.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentTransportTitleLayout.hasPendingBindings()) {
            return true;
        }
        if (fragmentTransportCodeLayout.hasPendingBindings()) {
            return true;
        }
        if (fragmentTransportAdsLayout.hasPendingBindings()) {
            return true;
        }
        if (fragmentTransportEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to every child so that the included layouts follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        fragmentTransportTitleLayout.setLifecycleOwner(lifecycleOwner);
        fragmentTransportCodeLayout.setLifecycleOwner(lifecycleOwner);
        fragmentTransportAdsLayout.setLifecycleOwner(lifecycleOwner);
        fragmentTransportEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Local ids map 0 title, 1 address, 2 code, 3 empty; any other id returns false. Example:
        // the address child reports fieldId 0, so case 1 sets bit 0x2 and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentTransportTitleLayout((com.dorrabex.newtrunk.databinding.FragmentTransportTitleLayoutBinding) variable, fieldId);
            case 1 :
                return onChangeFragmentTransportAdsLayout((com.dorrabex.newtrunk.databinding.FragmentTransportAddressLayoutBinding) variable, fieldId);
            case 2 :
                return onChangeFragmentTransportCodeLayout((com.dorrabex.newtrunk.databinding.FragmentTransportCodeLayoutBinding) variable, fieldId);
            case 3 :
                return onChangeFragmentTransportEmptyLayout((com.dorrabex.newtrunk.databinding.FragmentTransportContentEmptyLayoutBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentTransportTitleLayout(com.dorrabex.newtrunk.databinding.FragmentTransportTitleLayoutBinding FragmentTransportTitleLayout, int fieldId) {
        // Only fieldId 0 sets this child's bit. Any other field id returns false and leaves the
        // flags as they were; the other three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentTransportAdsLayout(com.dorrabex.newtrunk.databinding.FragmentTransportAddressLayoutBinding FragmentTransportAdsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentTransportCodeLayout(com.dorrabex.newtrunk.databinding.FragmentTransportCodeLayoutBinding FragmentTransportCodeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentTransportEmptyLayout(com.dorrabex.newtrunk.databinding.FragmentTransportContentEmptyLayoutBinding FragmentTransportEmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run. This binding has no expressions of its
            // own, so its only work is executing each child's pending bindings in the order title,
            // code, address, empty.
            mDirtyFlags = 0;
        }
        executeBindingsOn(fragmentTransportTitleLayout);
        executeBindingsOn(fragmentTransportCodeLayout);
        executeBindingsOn(fragmentTransportAdsLayout);
        executeBindingsOn(fragmentTransportEmptyLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragmentTransportTitleLayout
        flag 1 (0x2L): fragmentTransportAdsLayout
        flag 2 (0x4L): fragmentTransportCodeLayout
        flag 3 (0x8L): fragmentTransportEmptyLayout
        flag 4 (0x10L): null
    flag mapping end*/
}
