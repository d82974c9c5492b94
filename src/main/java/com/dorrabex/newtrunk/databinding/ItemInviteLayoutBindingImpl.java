/*
 * Concrete binding for item_invite_layout. The public constructor maps three ids to slots 1 to 3
 * with mapBindings, passes those views to the parent, keeps the root LinearLayout privately and
 * marks the binding dirty. With no variables or observed fields, executeBindings only clears that
 * flag.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ItemInviteLayoutBindingImpl extends ItemInviteLayoutBinding {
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
    sViewsWithIds.put(R.id.item_txt1, 1);
    sViewsWithIds.put(R.id.item_txt2, 2);
    sViewsWithIds.put(R.id.item_txt3, 3);
  }

  public ItemInviteLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 4 covers the three ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemInviteLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] _bindings) {
    super(bindingComponent, root, 0
        , (TextView) _bindings[1]
        , (TextView) _bindings[2]
        , (TextView) _bindings[3]
        );
    // The root sits at slot 0 and has no id in sViewsWithIds, so it is held in this private field
    // instead of a public one.
    this.mboundView0 = (LinearLayout) _bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      // True from construction until executeBindings runs, because the constructor's invalidateAll
      // sets the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable id as accepted while storing nothing, since this binding has no
    // variable fields.
    return true;
  }
}
