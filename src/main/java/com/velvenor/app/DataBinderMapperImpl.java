/*
 * Maps layout resource ids and view tags to the binding classes of three layouts. A static table
 * turns each app layout id into a small internal constant. getDataBinder switches on that constant
 * and checks the root view's tag before it builds the binding. getLayoutId runs the reverse path,
 * from a tag string to a layout id, and convertBrIdToString turns the ids in BR back into names.
 * Layouts missing from the table give null or 0, and collectDependencies adds the base adapters
 * mapper.
 */
package com.velvenor.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvenor.app.databinding.ItemLastWatchListBindingImpl;
import com.velvenor.app.databinding.LivePlayerLayoutPhoneBindingImpl;
import com.velvenor.app.databinding.LivePlayerLayoutTvBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal constants start at 1, because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not handled here.
   */
  private static final int LAYOUT_ITEMLASTWATCHLIST = 1;

  private static final int LAYOUT_LIVEPLAYERLAYOUTPHONE = 2;

  private static final int LAYOUT_LIVEPLAYERLAYOUTTV = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_last_watch_list, LAYOUT_ITEMLASTWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_player_layout_phone, LAYOUT_LIVEPLAYERLAYOUTPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_player_layout_tv, LAYOUT_LIVEPLAYERLAYOUTTV);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the block and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout whose root has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMLASTWATCHLIST: {
          // Only the _0 tag of each layout is accepted; any other tag throws instead of returning
          // a binding.
          if ("layout/item_last_watch_list_0".equals(tag)) {
            return new ItemLastWatchListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_last_watch_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYERLAYOUTPHONE: {
          if ("layout/live_player_layout_phone_0".equals(tag)) {
            return new LivePlayerLayoutPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_player_layout_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEPLAYERLAYOUTTV: {
          if ("layout/live_player_layout_tv_0".equals(tag)) {
            return new LivePlayerLayoutTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_player_layout_tv is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. No binding is built from a view array for these
    // layouts, so the method returns null even when the tag is present.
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
    // A null tag maps to 0 instead of being looked up in the HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary avoids unboxing a null Integer for an unknown tag, which would throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 4 give null, because SparseArray.get returns null for missing keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Returns a single dependency mapper, from the data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys match the constants in BR, so each id resolves to the same name; a change on one side
      // needs the same change on the other.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "dataModel");
      sKeys.put(3, "helper");
      sKeys.put(4, "index");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Keys are the tag strings that getDataBinder accepts, so tag lookups here and binding
      // creation there stay in step.
      sKeys.put("layout/item_last_watch_list_0", R.layout.item_last_watch_list);
      sKeys.put("layout/live_player_layout_phone_0", R.layout.live_player_layout_phone);
      sKeys.put("layout/live_player_layout_tv_0", R.layout.live_player_layout_tv);
    }
  }
}
