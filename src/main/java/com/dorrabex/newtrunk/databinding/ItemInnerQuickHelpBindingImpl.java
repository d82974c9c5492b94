/*
 * Concrete binding for item_inner_quick_help. Its public constructor locates four views with
 * mapBindings and the static id-to-slot table, passes them to the parent's fields, and queues an
 * initial rebind. setVariable routes variable id 3 to setBean and rejects every other id.
 * executeBindings only clears the dirty flags, so no view content is written here.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.HelpBean;

public class ItemInnerQuickHelpBindingImpl extends ItemInnerQuickHelpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.more_ll, 2);
    sViewsWithIds.put(R.id.des_txt, 3);
    sViewsWithIds.put(R.id.icon_iv, 4);
  }

  public ItemInnerQuickHelpBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 is the four mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemInnerQuickHelpBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] _bindings) {
    // Indices follow sViewsWithIds. For example, R.id.des_txt maps to 3, so _bindings[3] becomes
    // desTxt.
    super(bindingComponent, root, 0
        , (TextView) _bindings[3]
        , (ImageView) _bindings[4]
        , (LinearLayout) _bindings[2]
        , (TextView) _bindings[1]
        );
    this.mboundView0 = (LinearLayout) _bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 rather than 0x1. Any nonzero value makes hasPendingBindings report true
        // until executeBindings resets it to zero.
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
    // Any other id returns false, so the caller can tell the variable was not accepted. A non-null
    // value that is not a SubHelpBean throws ClassCastException at this cast.
    if (3 == variableId) {
      setBean((com.dorrabex.newtrunk.bean.HelpBean.SubHelpBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable HelpBean.SubHelpBean Bean) {
    this.bean = Bean;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }
}
