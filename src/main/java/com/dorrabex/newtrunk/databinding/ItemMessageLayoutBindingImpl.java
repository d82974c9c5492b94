/*
 * Concrete binding for item_message_layout. The constructor maps five ids to slots 1 to 5, treats
 * the root view in slot 0 as the public itemLayout field, and passes all six views to the parent
 * before marking itself dirty. No variables or observed fields exist, so executeBindings only
 * clears the flag and setVariable returns true for any id.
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

public class ItemMessageLayoutBindingImpl extends ItemMessageLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_img, 1);
    sViewsWithIds.put(R.id.item_title_text, 2);
    sViewsWithIds.put(R.id.item_time, 3);
    sViewsWithIds.put(R.id.item_content_text, 4);
    sViewsWithIds.put(R.id.detail_layout, 5);
  }

  public ItemMessageLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 6 is the five mapped ids plus the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemMessageLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] _bindings) {
    // _bindings[0] is the root, so itemLayout and the view passed as root are the same object.
    super(bindingComponent, root, 0
        , (LinearLayout) _bindings[5]
        , (ImageView) _bindings[1]
        , (TextView) _bindings[4]
        , (LinearLayout) _bindings[0]
        , (TextView) _bindings[3]
        , (TextView) _bindings[2]
        );
    // Works on itemLayout directly because the root is exposed through that field rather than a
    // private one.
    this.itemLayout.setTag(null);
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
    return true;
  }
}
