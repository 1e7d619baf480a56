/*
 * Tells the data-binding library which binding class to build for the compass module's layout.
 * getDataBinder turns the resource id into a local constant, checks the root view's tag and builds
 * FragmentCompassBindingLandImpl. getLayoutId and convertBrIdToString answer the reverse lookups
 * from the two inner tables. collectDependencies adds the library's base-adapters mapper.
 */
package com.evnotix.compass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnotix.compass.databinding.FragmentCompassBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The compass module's mapper, listed by the app's com.braletor.os.launcher.DataBinderMapperImpl.
 * Its one bound layout is fragment_compass, whose root carries the tag "layout/fragment_compass_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an id it does not hold.
   */
  private static final int LAYOUT_FRAGMENTCOMPASS = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.evnotix.compass.R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout outside this module maps to 0 and falls through to null, meaning this mapper does
    // not bind it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag names the layout variant, so an untagged root cannot be matched to a binding
        // class.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_FRAGMENTCOMPASS: {
          // Only the "_0" variant exists. A root with any other tag raises an error instead of
          // falling back to null.
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * fragment_compass is a single-root layout, so a group of roots is never bound here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0 rather than null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than BR._all and BR.model give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Added so that the base adapters' own bindings are found alongside this module's.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.model, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_compass_0", com.evnotix.compass.R.layout.fragment_compass);
    }
  }
}
