package com.lanrazo.weixinrecorded.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrazo.weixinrecorded.R;

/**
 * Typed references to the id-carrying views of activity_report_description. Each field is final
 * and set once in the constructor.
 */
public abstract class ActivityReportDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView des1Tv;

  @NonNull
  public final TextView des2Tv;

  @NonNull
  public final TextView des3Tv;

  @NonNull
  public final TextView des4Tv;

  @NonNull
  public final EditText desEt;

  @NonNull
  public final TextView textLengthTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  /**
   * The parameter order must match the Impl subclass, which passes views by their slot in its id
   * table.
   */
  protected ActivityReportDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIv, TextView confirmTv, TextView des1Tv, TextView des2Tv, TextView des3Tv,
      TextView des4Tv, EditText desEt, TextView textLengthTv, RelativeLayout titleLayout,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.confirmTv = confirmTv;
    this.des1Tv = des1Tv;
    this.des2Tv = des2Tv;
    this.des3Tv = des3Tv;
    this.des4Tv = des4Tv;
    this.desEt = desEt;
    this.textLengthTv = textLengthTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityReportDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency of data binding generated
   * code from the DataBindingComponent class from data binding library.
   * <p>
   * We are doing this to allow Data Binding to be used in an Android library project.
   * If the generated binding code had referred DataBindingComponent directly then
   * Data Binding annotation processor would have needed the Android library module
   * that defines DataBindingComponent as a dependency.
   * <p>
   * If you are binding to this layout in a different module, just pass in any object.
   * Consider using {@link ActivityReportDescriptionBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityReportDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReportDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_description, root, attachToRoot, component);
  }

  /**
   * Inflates with the default component and no parent view.
   */
  @NonNull
  public static ActivityReportDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency of data binding generated
   * code from the DataBindingComponent class from data binding library.
   * <p>
   * We are doing this to allow Data Binding to be used in an Android library project.
   * If the generated binding code had referred DataBindingComponent directly then
   * Data Binding annotation processor would have needed the Android library module
   * that defines DataBindingComponent as a dependency.
   * <p>
   * If you are binding to this layout in a different module, just pass in any object.
   * Consider using {@link ActivityReportDescriptionBinding#inflate(LayoutInflater)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityReportDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReportDescriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_report_description, null, false, component);
  }

  /**
   * Binds an existing view hierarchy that was inflated from activity_report_description, using the
   * default component.
   */
  @NonNull
  public static ActivityReportDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid the dependency of data binding generated
   * code from the DataBindingComponent class from data binding library.
   * <p>
   * We are doing this to allow Data Binding to be used in an Android library project.
   * If the generated binding code had referred DataBindingComponent directly then
   * Data Binding annotation processor would have needed the Android library module
   * that defines DataBindingComponent as a dependency.
   * <p>
   * If you are binding to this layout in a different module, just pass in any object.
   * Consider using {@link ActivityReportDescriptionBinding#bind(View)}
   * instead.
   */
  @Deprecated
  @NonNull
  public static ActivityReportDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReportDescriptionBinding)bind(component, view, R.layout.activity_report_description);
  }
}
