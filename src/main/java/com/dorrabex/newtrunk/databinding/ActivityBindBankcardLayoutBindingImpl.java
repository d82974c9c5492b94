/*
 * Concrete binding for the bank card layout that pushes three strings into views. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies property listeners and schedules a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose inputs changed. bankName goes into nameTv, bindMobile into phoneEt, and an
 * empty-or-not test on cardNum sets the visibility of two container rows. Bit 0x8, set by
 * invalidateAll, forces every update on the first pass.
 */
package com.dorrabex.newtrunk.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrabex.newtrunk.R;

public class ActivityBindBankcardLayoutBindingImpl extends ActivityBindBankcardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views found by id appear here, at slots 5 to 14. Slots 0 to 4 are the views whose
        // layout tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_edit, 5);
        sViewsWithIds.put(R.id.info_img, 6);
        sViewsWithIds.put(R.id.num_edit, 7);
        sViewsWithIds.put(R.id.pic_img, 8);
        sViewsWithIds.put(R.id.remind_txt, 9);
        sViewsWithIds.put(R.id.info_iv, 10);
        sViewsWithIds.put(R.id.code_text, 11);
        sViewsWithIds.put(R.id.code_edit, 12);
        sViewsWithIds.put(R.id.get_code_tv, 13);
        sViewsWithIds.put(R.id.next_text, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView4;

    public ActivityBindBankcardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBindBankcardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (ImageView) bindings[6]
            , (ImageView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (EditText) bindings[7]
            , (EditText) bindings[3]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            );
        // Slots 1 and 4 are the rows whose visibility follows cardNum. They have no public field,
        // so they are kept in private references.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // nameTv and phoneEt receive bound text, so their layout tags are cleared like those of
        // the private rows.
        this.nameTv.setTag(null);
        this.phoneEt.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 and schedules the first pass, which writes all three bound values, null or
        // not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the variable bits 0x1, 0x2 and 0x4. Every mask in executeBindings
                // includes it, so a full pass writes all views even if no setter has run.
                mDirtyFlags = 0x8L;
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
        // These ids match those passed to notifyPropertyChanged in the setters: 2 is bankName, 5
        // is cardNum and 4 is bindMobile. A value that is not a String throws ClassCastException,
        // and any other id returns false.
        if (2 == variableId) {
            setBankName((String) variable);
        }
        else if (5 == variableId) {
            setCardNum((String) variable);
        }
        else if (4 == variableId) {
            setBindMobile((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBankName(@Nullable String bankName) {
        this.bankName = bankName;
        synchronized(this) {
            // Bit 0x1 marks bankName. OR-ing keeps bits set by earlier setters whose changes have
            // not been bound yet.
            mDirtyFlags |= 0x1L;
        }
        // Listeners added through addOnPropertyChangedCallback hear of the change before the views
        // do. requestRebind defers the view update, so several setters called in a row end up in
        // one pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCardNum(@Nullable String cardNum) {
        this.cardNum = cardNum;
        synchronized(this) {
            // Bit 0x2 marks cardNum.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBindMobile(@Nullable String bindMobile) {
        this.bindMobile = bindMobile;
        synchronized(this) {
            // Bit 0x4 marks bindMobile.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means a setter that runs during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three values are read once into locals, so every view in this pass sees the same
        // snapshot.
        java.lang.String bankName = this.bankName;
        java.lang.String cardNum = this.cardNum;
        int cardNumViewVISIBLEViewGONE = 0;
        java.lang.String bindMobile = this.bindMobile;
        boolean cardNumBoolean = false;

        // 0xa is 0x2 (cardNum) plus 0x8 (all). For example, cardNum null or "" gives GONE, while
        // "6222" gives VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read TextUtils.isEmpty(cardNum)
                    cardNumBoolean = TextUtils.isEmpty(cardNum);
                // In the local copy only, 0x20 records the empty branch and 0x10 the non-empty
                // one.
                if((dirtyFlags & 0xaL) != 0) {
                    if(cardNumBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read TextUtils.isEmpty(cardNum) ? View.GONE : View.VISIBLE
                    cardNumViewVISIBLEViewGONE = ((cardNumBoolean) ? (View.GONE) : (View.VISIBLE));
        }
        // Both rows get one shared visibility value, so they always show or hide together.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(cardNumViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(cardNumViewVISIBLEViewGONE);
        }
        // 0x9 is bankName (0x1) plus 0x8. After only setCardNum the flags are 0x2, so this block
        // and the 0xc block are skipped and nameTv and phoneEt keep their current text.
        if ((dirtyFlags & 0x9L) != 0) {

            // A null bankName leaves nameTv showing no text.
            TextViewBindingAdapter.setText(this.nameTv, bankName);
        }
        // 0xc is bindMobile (0x4) plus 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            // phoneEt is an EditText, so this replaces anything typed there whenever bindMobile is
            // set or all bindings are invalidated.
            TextViewBindingAdapter.setText(this.phoneEt, bindMobile);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so only the three setters and invalidateAll ever
        // trigger a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
