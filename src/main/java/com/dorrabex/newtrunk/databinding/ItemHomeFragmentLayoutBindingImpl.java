/*
 * Concrete binding for item_home_fragment_layout. The public constructor walks the root view once
 * with mapBindings, using the static id-to-slot table, and hands the found views to the parent's
 * fields by slot index. The layout has no variables or observed fields, so the dirty flag only
 * records that a binding pass is pending. invalidateAll sets the flag, requestRebind schedules
 * executeBindings, and executeBindings just clears it.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public class ItemHomeFragmentLayoutBindingImpl extends ItemHomeFragmentLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with every bit set, so the object reports pending bindings even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slot numbers start at 1 because mapBindings puts the root view at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.item_img, 2);
    sViewsWithIds.put(R.id.item_org, 3);
    sViewsWithIds.put(R.id.tv_price, 4);
    sViewsWithIds.put(R.id.center_layout, 5);
    sViewsWithIds.put(R.id.tv_start, 6);
    sViewsWithIds.put(R.id.tv_end, 7);
    sViewsWithIds.put(R.id.tag_txt, 8);
    sViewsWithIds.put(R.id.tv_num, 9);
    sViewsWithIds.put(R.id.tv_time, 10);
    sViewsWithIds.put(R.id.line_view, 11);
  }

  public ItemHomeFragmentLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 12 is the eleven mapped ids plus the root in slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemHomeFragmentLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] _bindings) {
    // Each cast index must match sViewsWithIds. For example, R.id.center_layout is put at slot 5,
    // so _bindings[5] becomes centerLayout.
    super(bindingComponent, root, 0
        , (LinearLayout) _bindings[5]
        , (ImageView) _bindings[2]
        , (TextView) _bindings[3]
        , (TextView) _bindings[11]
        , (TextView) _bindings[8]
        , (RelativeLayout) _bindings[1]
        , (TextView) _bindings[7]
        , (TextView) _bindings[9]
        , (TextView) _bindings[4]
        , (TextView) _bindings[6]
        , (TextView) _bindings[10]
        );
    this.mboundView0 = (LinearLayout) _bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the library can find this binding again from the root
    // view.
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
      // Any nonzero flag counts as pending. This stays true from construction until
      // executeBindings sets the flags to zero.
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
