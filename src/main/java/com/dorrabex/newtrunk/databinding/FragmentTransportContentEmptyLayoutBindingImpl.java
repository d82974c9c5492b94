/*
 * Implements the binding for fragment_transport_content_empty_layout with an 8-slot view array.
 * Slot 0 is the root RelativeLayout, slot 1 the included title binding, and slots 2 to 7 the views
 * with ids. The only observed field is that included binding: a whole-object change from it sets
 * bit 0 of mDirtyFlags, and a full invalidation sets bit 1. executeBindings clears the flags and
 * runs the child's bindings.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dorrabex.newtrunk.R;

public class FragmentTransportContentEmptyLayoutBindingImpl extends FragmentTransportContentEmptyLayoutBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(8);
    // The include sits directly in the root at slot 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, 
      new String[] {"fragment_transport_title_layout"},
      new int[] {1},
      new int[] {R.layout.fragment_transport_title_layout});
    // The slot numbers here must match the bindings[] indexes read in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_title_txt, 2);
    sViewsWithIds.put(R.id.left_em_icon, 3);
    sViewsWithIds.put(R.id.right_em_icon, 4);
    sViewsWithIds.put(R.id.banner_layout, 5);
    sViewsWithIds.put(R.id.transport_banner_img, 6);
    sViewsWithIds.put(R.id.transport_banner_img1, 7);
  }

  public FragmentTransportContentEmptyLayoutBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentTransportContentEmptyLayoutBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 1 covers the child binding, observed as local id 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (com.dorrabex.newtrunk.databinding.FragmentTransportTitleLayoutBinding) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // invalidateAll runs last because it calls into the child field that super has just assigned.
    setContainedBinding(fragmentTransportTitleLayout);
    this.transportEmptyLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Overwrites the flags with bit 1 only, invalidates the child, and schedules a single rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    fragmentTransportTitleLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Pending if this binding's own flags are set or the title binding still has work; the lock is
   * released before the child is asked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (fragmentTransportTitleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    fragmentTransportTitleLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Any local id other than 0 reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeFragmentTransportTitleLayout((com.dorrabex.newtrunk.databinding.FragmentTransportTitleLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0, the whole-object change, marks bit 0; other ids return false and trigger no
   * rebind.
   */
  private boolean onChangeFragmentTransportTitleLayout(
      com.dorrabex.newtrunk.databinding.FragmentTransportTitleLayoutBinding FragmentTransportTitleLayout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * This class sets no view values itself, so executing the child is all the work.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(fragmentTransportTitleLayout);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragmentTransportTitleLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
