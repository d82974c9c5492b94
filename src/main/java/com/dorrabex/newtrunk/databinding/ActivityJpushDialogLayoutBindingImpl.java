/*
 * Concrete binding for the jpush dialog layout. It locates the views, keeps a dirty-flag word, and
 * on each rebind wires the listener's detailClick and closeClick methods to the detail text and
 * the close image. A listener change through setEventListener or setVariable sets a flag and
 * requests a rebind. The library later calls executeBindings, which snapshots and clears the flags
 * and then installs or clears both click listeners. The two small listener classes are cached in
 * fields and reused across rebinds.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.JPushDialogActivity;

public class ActivityJpushDialogLayoutBindingImpl extends ActivityJpushDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to the slots that mapBindings fills. Slot 0 (the root) and slots 1 and 2
        // (detailTxt, gradeCloseImg) are not listed here. Those views receive bindings and are
        // found through their layout tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_dialog_layout, 3);
        sViewsWithIds.put(R.id.tipTxt, 4);
        sViewsWithIds.put(R.id.gradeTxt, 5);
        sViewsWithIds.put(R.id.gradeImg, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.dorrabex.newtrunk.databinding.ActivityJpushDialogLayoutBindingImpl.OnClickListenerImpl mEventListenerDetailClickAndroidViewViewOnClickListener;
    private com.dorrabex.newtrunk.databinding.ActivityJpushDialogLayoutBindingImpl.OnClickListenerImpl1 mEventListenerCloseClickAndroidViewViewOnClickListener;

    public ActivityJpushDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, the highest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityJpushDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false. Each cast index must match the slot mapped for that
        // view; for example, tipTxt comes from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.detailTxt.setTag(null);
        this.gradeCloseImg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind so the click wiring runs even if setEventListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns flag 0x2 rather than ORing it, which also replaces the all-ones starting
                // value. A later setEventListener adds 0x1, giving 0x3, and executeBindings treats
                // either bit as dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the same id setEventListener passes to notifyPropertyChanged. A value of the
        // wrong type for that id fails at the cast. Any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            setEventListener((com.dorrabex.newtrunk.activity.JPushDialogActivity.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.dorrabex.newtrunk.activity.JPushDialogActivity.EventListener EventListener) {
        this.eventListener = EventListener;
        synchronized(this) {
            // ORing keeps any flag an earlier call set that has not been consumed yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during the rest of this
        // method sets a fresh flag and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorrabex.newtrunk.activity.JPushDialogActivity.EventListener eventListener = this.eventListener;
        com.dorrabex.newtrunk.databinding.ActivityJpushDialogLayoutBindingImpl.OnClickListenerImpl1 eventListenerCloseClickAndroidViewViewOnClickListener = null;
        com.dorrabex.newtrunk.databinding.ActivityJpushDialogLayoutBindingImpl.OnClickListenerImpl eventListenerDetailClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the listener flag and the invalidate-all flag, so either path
        // reaches here. For example, right after construction the flags are 0x2, and 0x2 & 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener both locals stay null, so both views get a null click
                // listener and lose any earlier one. The cached wrappers keep their old value but
                // are no longer attached.
                if (eventListener != null) {
                    // read EventListener::detailClick
                    eventListenerDetailClickAndroidViewViewOnClickListener = (((mEventListenerDetailClickAndroidViewViewOnClickListener == null) ? (mEventListenerDetailClickAndroidViewViewOnClickListener = new com.dorrabex.newtrunk.databinding.ActivityJpushDialogLayoutBindingImpl.OnClickListenerImpl()) : mEventListenerDetailClickAndroidViewViewOnClickListener).setValue(eventListener));
                    // read EventListener::closeClick
                    eventListenerCloseClickAndroidViewViewOnClickListener = (((mEventListenerCloseClickAndroidViewViewOnClickListener == null) ? (mEventListenerCloseClickAndroidViewViewOnClickListener = new com.dorrabex.newtrunk.databinding.ActivityJpushDialogLayoutBindingImpl.OnClickListenerImpl1()) : mEventListenerCloseClickAndroidViewViewOnClickListener).setValue(eventListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.detailTxt.setOnClickListener(eventListenerDetailClickAndroidViewViewOnClickListener);
            this.gradeCloseImg.setOnClickListener(eventListenerCloseClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private JPushDialogActivity.EventListener value;
        /**
         * Returning null for a null value makes the caller attach nothing rather than a wrapper
         * with no target.
         */
        public OnClickListenerImpl setValue(JPushDialogActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because an instance is attached only after setValue returned
            // it for a non-null value.
            this.value.detailClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to closeClick and is attached to
     * gradeCloseImg.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private JPushDialogActivity.EventListener value;
        public OnClickListenerImpl1 setValue(JPushDialogActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.closeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
