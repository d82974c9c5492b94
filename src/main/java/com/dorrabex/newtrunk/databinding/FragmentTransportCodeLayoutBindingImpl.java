/*
 * Implements the binding for fragment_transport_code_layout. A static table tells mapBindings
 * where each view lands in a 22-slot array, and the private constructor casts those slots into the
 * parent's fields. The only bound work is the included transport table binding, which receives
 * forwarded invalidation, pending-binding checks, the lifecycle owner and execution. mDirtyFlags
 * is guarded by synchronizing on this. Bit 0 is set when the included binding reports a change and
 * bit 1 on a full invalidation, and executeBindings clears both before rebinding the child.
 */
package com.dorrabex.newtrunk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.dorrabex.newtrunk.R;

public class FragmentTransportCodeLayoutBindingImpl extends FragmentTransportCodeLayoutBinding {
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 22 slots: index 0 is the root LinearLayout, 1 the tag layout containing the
    // include, 2 the included binding, and 3 to 21 the views with ids listed below.
    sIncludes = new IncludedLayouts(22);
    // The include lives inside the view at slot 1, and its binding, inflated from
    // R.layout.transport_table_layout, is stored in slot 2.
    sIncludes.setIncludes(1, 
      new String[] {"transport_table_layout"},
      new int[] {2},
      new int[] {R.layout.transport_table_layout});
    // Maps each view id to its slot; these slots must match the bindings[] indexes the private
    // constructor reads.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.transport_layout, 3);
    sViewsWithIds.put(R.id.car_num_txt, 4);
    sViewsWithIds.put(R.id.state_txt, 5);
    sViewsWithIds.put(R.id.state_title_txt, 6);
    sViewsWithIds.put(R.id.tv_countdown, 7);
    sViewsWithIds.put(R.id.tm_num_txt, 8);
    sViewsWithIds.put(R.id.enter_empty_txt, 9);
    sViewsWithIds.put(R.id.left_icon, 10);
    sViewsWithIds.put(R.id.right_icon, 11);
    sViewsWithIds.put(R.id.normal_layout, 12);
    sViewsWithIds.put(R.id.code_img, 13);
    sViewsWithIds.put(R.id.flag_img, 14);
    sViewsWithIds.put(R.id.code_txt, 15);
    sViewsWithIds.put(R.id.ununload_layout, 16);
    sViewsWithIds.put(R.id.band_state_txt, 17);
    sViewsWithIds.put(R.id.band_img, 18);
    sViewsWithIds.put(R.id.img_flag, 19);
    sViewsWithIds.put(R.id.pro_bar, 20);
    sViewsWithIds.put(R.id.submit_txt, 21);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentTransportCodeLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the inflated tree once and returns the slot array that the private constructor casts
    // into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentTransportCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 counts observed local fields: only the included binding, local id 0 in onFieldChange.
    // Arguments follow the parent constructor's order, not slot order; for example, bindings[18]
    // becomes bandImg and bindings[17] becomes bandStateTxt.
    super(bindingComponent, root, 1
        , (com.dorrabex.newtrunk.widget.RoundImageView) bindings[18]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[21]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        , (com.dorrabex.newtrunk.databinding.TransportTableLayoutBinding) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[16]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tags mapBindings used on the root and on the include container before setRootTag
    // stores this binding on root.
    this.mboundView0.setTag(null);
    this.tagLayout.setTag(null);
    // Links the child to this binding so a rebind the child requests is scheduled through this
    // parent.
    setContainedBinding(transportTableLayout);
    setRootTag(root);
    // Marks everything dirty so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  /**
   * Sets only bit 1 (0x2), replacing rather than OR-ing pending bits. It then invalidates the
   * child and schedules one rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    transportTableLayout.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true when this binding has dirty bits or the included table still has work. The lock
   * covers only the read of mDirtyFlags, so the child is queried without holding it.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (transportTableLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Forwarded so the included binding observes with the same lifecycle owner as this one.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    transportTableLayout.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only local field 0, the included table, is observed; any other id reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTransportTableLayout((com.dorrabex.newtrunk.databinding.TransportTableLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 is the whole-object change id: it sets bit 0 and returns true so a rebind is
   * requested. Property-specific ids return false.
   */
  private boolean onChangeTransportTableLayout(
      com.dorrabex.newtrunk.databinding.TransportTableLayoutBinding TransportTableLayout,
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
   * Clears all flags first, then has the child run its own pending bindings; this class sets no
   * view values of its own.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(transportTableLayout);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): transportTableLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
