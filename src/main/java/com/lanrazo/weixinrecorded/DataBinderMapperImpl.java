/*
 * Resolves data-binding classes for the one layout in this module that uses data binding. A layout
 * resource id is first mapped to a small local constant, and the view's tag then picks the binding
 * class. Lookups that find nothing return null or 0, so other mappers can be tried. The
 * base-adapters mapper is declared as a dependency for the layouts and BR ids that this module
 * does not own.
 */
package com.lanrazo.weixinrecorded;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrazo.weixinrecorded.databinding.ActivityReportDescriptionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYREPORTDESCRIPTION = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local constants start at 1 and 0 means the
   * layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_description, LAYOUT_ACTIVITYREPORTDESCRIPTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYREPORTDESCRIPTION: {
          // The tag must equal the key stored in InnerLayoutIdLookup exactly; a known layout with
          // any other tag throws instead of returning null.
          if ("layout/activity_report_description_0".equals(tag)) {
            return new ActivityReportDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_description is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not own the layout, for example any id other
    // than activity_report_description.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For multi-root bindings a known layout only has its tag checked and still falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reverse of the tag check above: maps a tag to its layout resource id, or 0 for null or
    // unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_report_description_0", R.layout.activity_report_description);
    }
  }
}
