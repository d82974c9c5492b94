/*
 * Exposes the twenty-one views of the complaint and feedback form, including text inputs, toggle
 * icons, an image grid and a submit button, as final fields. The static inflate and bind methods
 * are the only ways to obtain an instance. The overloads without a component look up the default
 * binding component and delegate to the deprecated overloads, which pass
 * R.layout.activity_complaint_feedback to ViewDataBinding. The subclass then supplies every view
 * in one constructor call.
 */
package com.dorrabex.newtrunk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.R;

/**
 * Abstract so that callers go through the static factories, while the concrete subclass decides
 * how each view is located in the inflated tree.
 */
public abstract class ActivityComplaintFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView anonymousIv;

  @NonNull
  public final LinearLayout anonymousLl;

  @NonNull
  public final FrameLayout complaintFl;

  @NonNull
  public final ImageView complaintIv;

  @NonNull
  public final ImageView complaintStatusIv;

  @NonNull
  public final TextView complaintTv;

  @NonNull
  public final EditText contentEt;

  /**
   * Declared as a plain View because it is only a separator in the layout, with no widget-specific
   * type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout feedbackFl;

  @NonNull
  public final ImageView feedbackIv;

  @NonNull
  public final ImageView feedbackStatusIv;

  @NonNull
  public final TextView feedbackTv;

  /**
   * GridView rather than RecyclerView, so any adapter set on it must be a ListAdapter.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final TextView moduleTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final LinearLayout nameLl;

  /**
   * Holds the outermost view of the layout; the concrete subclass passes the tree's root here
   * instead of a child found by id.
   */
  @NonNull
  public final LinearLayout parentLl;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final EditText questionNameEt;

  @NonNull
  public final TextView submitBtn;

  /**
   * The parameters follow field order, not layout order, so the subclass must pass them in exactly
   * this sequence. Swapping two of the same type, such as nameEt and phoneEt, would compile but
   * bind the wrong inputs.
   */
  protected ActivityComplaintFeedbackBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView anonymousIv, LinearLayout anonymousLl,
      FrameLayout complaintFl, ImageView complaintIv, ImageView complaintStatusIv,
      TextView complaintTv, EditText contentEt, View divider, FrameLayout feedbackFl,
      ImageView feedbackIv, ImageView feedbackStatusIv, TextView feedbackTv, GridView gridView,
      TextView moduleTv, EditText nameEt, LinearLayout nameLl, LinearLayout parentLl,
      EditText phoneEt, LinearLayout phoneLl, EditText questionNameEt, TextView submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anonymousIv = anonymousIv;
    this.anonymousLl = anonymousLl;
    this.complaintFl = complaintFl;
    this.complaintIv = complaintIv;
    this.complaintStatusIv = complaintStatusIv;
    this.complaintTv = complaintTv;
    this.contentEt = contentEt;
    this.divider = divider;
    this.feedbackFl = feedbackFl;
    this.feedbackIv = feedbackIv;
    this.feedbackStatusIv = feedbackStatusIv;
    this.feedbackTv = feedbackTv;
    this.gridView = gridView;
    this.moduleTv = moduleTv;
    this.nameEt = nameEt;
    this.nameLl = nameLl;
    this.parentLl = parentLl;
    this.phoneEt = phoneEt;
    this.phoneLl = phoneLl;
    this.questionNameEt = questionNameEt;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the form is added to root as a child; with a null root, nothing is
    // attached and layout params from the parent are not applied.
    return ViewDataBinding.<ActivityComplaintFeedbackBinding>inflateInternal(inflater, R.layout.activity_complaint_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with a null parent and false, which suits an activity that passes
    // getRoot() to setContentView.
    return ViewDataBinding.<ActivityComplaintFeedbackBinding>inflateInternal(inflater, R.layout.activity_complaint_feedback, null, false, component);
  }

  public static ActivityComplaintFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from activity_complaint_feedback should be passed, because the result
    // is cast to this binding type.
    return (ActivityComplaintFeedbackBinding)bind(component, view, R.layout.activity_complaint_feedback);
  }
}
