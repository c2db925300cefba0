/*
 * Maps layout resource ids and view tags to the generated binding classes for two layouts, and
 * turns binding property ids back into names. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, and then the view's tag picks the binding
 * class; getLayoutId runs the other way, from tag to resource id. Layouts not known here give null
 * or zero, which leaves them to the mappers returned by collectDependencies.
 */
package com.zenvafen.imageconverter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.imageconverter.databinding.ActivityPremiumPanelHuaweiBindingImpl;
import com.zenvafen.imageconverter.databinding.ItemPurchaseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYPREMIUMPANELHUAWEI = 1;

  private static final int LAYOUT_ITEMPURCHASE = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the local constants start at 1
   * and the callers test for a value above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_premium_panel_huawei, LAYOUT_ACTIVITYPREMIUMPANELHUAWEI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purchase, LAYOUT_ITEMPURCHASE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be the layout name plus the _0 suffix. A missing tag throws RuntimeException
      // and a wrong tag throws IllegalArgumentException, so a view from another layout fails at
      // once rather than being bound.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPREMIUMPANELHUAWEI: {
          if ("layout/activity_premium_panel_huawei_0".equals(tag)) {
            return new ActivityPremiumPanelHuaweiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_premium_panel_huawei is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASE: {
          if ("layout/item_purchase_0".equals(tag)) {
            return new ItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here uses the multi-view form, so the switch has no cases and every path ends by
      // returning null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Returns 0 for a null or unknown tag, the same no-match value the lookup table uses; for
    // example, the tag layout/item_purchase_0 gives R.layout.item_purchase.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for an id with no entry, such as 14.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.gms.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    result.add(new com.zenvafen.helper.DataBinderMapperImpl());
    result.add(new com.zenvafen.premium.offiwiz.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_premium_panel_huawei_0", R.layout.activity_premium_panel_huawei);
      sKeys.put("layout/item_purchase_0", R.layout.item_purchase);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "ad");
      sKeys.put(2, "countDown");
      sKeys.put(3, "detail1");
      sKeys.put(4, "detail2");
      sKeys.put(5, "detail3");
      sKeys.put(6, "detail4");
      sKeys.put(7, "detail5");
      sKeys.put(8, "option");
      sKeys.put(9, "optionMonth");
      sKeys.put(10, "optionWeek");
      sKeys.put(11, "optionYear");
      sKeys.put(12, "optionYearTrial");
      sKeys.put(13, "vm");
    }
  }
}
