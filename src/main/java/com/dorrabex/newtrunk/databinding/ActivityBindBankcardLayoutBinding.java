/*
 * Typed view holder for the bank card binding layout, activity_bind_bankcard_layout. It holds
 * twelve view fields plus three bindable strings (bankName, cardNum and bindMobile) that the
 * layout's expressions read. Getters return the last stored value. Setters are abstract so the
 * concrete subclass can store the value and also flag and schedule a rebind. Assigning the
 * protected fields directly changes what the getters return but leaves the views untouched. Static
 * inflate and bind factories build an instance from the layout id.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

public abstract class ActivityBindBankcardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final TextView nameEdit;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final EditText numEdit;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final ImageView picImg;

  @NonNull
  public final TextView remindTxt;

  @Bindable
  protected String bankName;

  @Bindable
  protected String cardNum;

  @Bindable
  protected String bindMobile;

  /**
   * Views are assigned in parameter order, so the subclass must pass them in exactly this
   * sequence; for example, codeEdit comes first and remindTxt last.
   */
  protected ActivityBindBankcardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText codeEdit, TextView codeText, TextView getCodeTv,
      ImageView infoImg, ImageView infoIv, TextView nameEdit, TextView nameTv, TextView nextText,
      EditText numEdit, EditText phoneEt, ImageView picImg, TextView remindTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.codeText = codeText;
    this.getCodeTv = getCodeTv;
    this.infoImg = infoImg;
    this.infoIv = infoIv;
    this.nameEdit = nameEdit;
    this.nameTv = nameTv;
    this.nextText = nextText;
    this.numEdit = numEdit;
    this.phoneEt = phoneEt;
    this.picImg = picImg;
    this.remindTxt = remindTxt;
  }

  /**
   * Null is accepted. In ActivityBindBankcardLayoutBindingImpl, a null bank name reaches nameTv as
   * its text, so the TextView shows nothing.
   */
  public abstract void setBankName(@Nullable String bankName);

  @Nullable
  public String getBankName() {
    return bankName;
  }

  /**
   * The shown subclass treats null and "" alike: either one hides the two rows that depend on the
   * card number.
   */
  public abstract void setCardNum(@Nullable String cardNum);

  @Nullable
  public String getCardNum() {
    return cardNum;
  }

  /**
   * In the shown subclass, this value overwrites the contents of the phoneEt EditText on the next
   * binding pass.
   */
  public abstract void setBindMobile(@Nullable String bindMobile);

  @Nullable
  public String getBindMobile() {
    return bindMobile;
  }

  /**
   * Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
   * tree is added to root.
   */
  @NonNull
  public static ActivityBindBankcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. The layout id routes inflateInternal to the binding for this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityBindBankcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindBankcardLayoutBinding>inflateInternal(inflater, R.layout.activity_bind_bankcard_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityBindBankcardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindBankcardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBindBankcardLayoutBinding>inflateInternal(inflater, R.layout.activity_bind_bankcard_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityBindBankcardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindBankcardLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBindBankcardLayoutBinding)bind(component, view, R.layout.activity_bind_bankcard_layout);
  }
}
