/*
 * Gives typed access to the views of item_contract plus one bindable variable, a ContractVO held
 * in the protected bean field. getBean reads that field directly, while setBean is abstract, so a
 * subclass carries out the assignment. The inflate and bind factories all resolve through the
 * data-binding runtime for the item_contract layout.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.bean.ContractVO;

public abstract class ItemContractBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final TextView tvContractStatus;

  @Bindable
  protected ContractVO bean;

  /**
   * Only the two views are passed in; bean is not set here.
   */
  protected ItemContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, TextView tvContractStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.tvContractStatus = tvContractStatus;
  }

  /**
   * Abstract, so it can only be called on a concrete instance, such as one returned by inflate or
   * bind; null is accepted.
   */
  public abstract void setBean(@Nullable ContractVO bean);

  @Nullable
  public ContractVO getBean() {
    // Returns the stored reference without copying it, so a change made to the returned object
    // also affects the bound item.
    return bean;
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContractBinding>inflateInternal(inflater, R.layout.item_contract, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root itself.
    return ViewDataBinding.<ItemContractBinding>inflateInternal(inflater, R.layout.item_contract, null, false, component);
  }

  public static ItemContractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContractBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already stored on view; the cast requires an item_contract root.
    return (ItemContractBinding)bind(component, view, R.layout.item_contract);
  }
}
