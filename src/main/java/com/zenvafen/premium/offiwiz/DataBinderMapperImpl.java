/*
 * Turns the root view of an inflated layout into its typed binding object for the ten layouts of
 * this module, and answers the reverse lookups the data binding runtime asks of a mapper. A layout
 * resource id is first reduced to a small private code through INTERNAL_LAYOUT_ID_LOOKUP. The root
 * view's tag then picks the concrete binding class, so a layout with several resource variants
 * uses one code. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names ids through InnerBrLookup, and
 * collectDependencies returns the mappers of the other modules the runtime also consults.
 */
package com.zenvafen.premium.offiwiz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizContentOtherPlansPanelBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizItemPurchaseBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDetailsBindingSmallImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutDisclaimerBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLayoutFeaturesBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedPanelBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitReachedTimerBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizLimitedOfferPanelBindingImpl;
import com.zenvafen.premium.offiwiz.databinding.LibPremiumOffiwizOtherPlansPanelBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private switch codes for getDataBinder start at 1 because SparseIntArray.get returns 0 for a
   * missing key, so 0 can only mean the id belongs to no layout of this module.
   */
  private static final int LAYOUT_LIBPREMIUMOFFIWIZBOTTOMSHEETOTHERPLANSPANEL = 1;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZCONTENTOTHERPLANSPANEL = 2;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZITEMPURCHASE = 3;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDETAILS = 4;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDISCLAIMER = 5;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLAYOUTFEATURES = 6;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDPANEL = 7;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDTIMER = 8;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZLIMITEDOFFERPANEL = 9;

  private static final int LAYOUT_LIBPREMIUMOFFIWIZOTHERPLANSPANEL = 10;

  /**
   * Maps each of the ten R.layout ids to its private code; the initial capacity of 10 matches the
   * ten puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel, LAYOUT_LIBPREMIUMOFFIWIZBOTTOMSHEETOTHERPLANSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_content_other_plans_panel, LAYOUT_LIBPREMIUMOFFIWIZCONTENTOTHERPLANSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_item_purchase, LAYOUT_LIBPREMIUMOFFIWIZITEMPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_layout_details, LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_layout_disclaimer, LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_layout_features, LAYOUT_LIBPREMIUMOFFIWIZLAYOUTFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_limit_reached_panel, LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_limit_reached_timer, LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_limited_offer_panel, LAYOUT_LIBPREMIUMOFFIWIZLIMITEDOFFERPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lib_premium_offiwiz_other_plans_panel, LAYOUT_LIBPREMIUMOFFIWIZOTHERPLANSPANEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module's layout is not in the table and yields 0, which skips to the
    // final return of null so that the runtime can ask another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view and names the resource folder and layout, for example
      // layout/lib_premium_offiwiz_item_purchase_0, which is what selects the binding class below.
      final Object tag = view.getTag();
      // An untagged root cannot be matched to any variant, so a known layout id with no tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIBPREMIUMOFFIWIZBOTTOMSHEETOTHERPLANSPANEL: {
          // Each case accepts only its own tag strings; a tag from a different layout arriving
          // under this layout id throws IllegalArgumentException that includes the received tag.
          if ("layout/lib_premium_offiwiz_bottom_sheet_other_plans_panel_0".equals(tag)) {
            return new LibPremiumOffiwizBottomSheetOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_bottom_sheet_other_plans_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZCONTENTOTHERPLANSPANEL: {
          if ("layout/lib_premium_offiwiz_content_other_plans_panel_0".equals(tag)) {
            return new LibPremiumOffiwizContentOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_content_other_plans_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZITEMPURCHASE: {
          // Worked example: inflating item_purchase gives its R.layout id, the lookup turns it
          // into 3, case 3 compares the tag layout/lib_premium_offiwiz_item_purchase_0, and a
          // LibPremiumOffiwizItemPurchaseBindingImpl is built around the view.
          if ("layout/lib_premium_offiwiz_item_purchase_0".equals(tag)) {
            return new LibPremiumOffiwizItemPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_item_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDETAILS: {
          // The details layout has two variants under one code: a tag from the layout-small folder
          // gives the Small binding class, a tag from the default layout folder gives the plain
          // one, and any other tag throws.
          if ("layout-small/lib_premium_offiwiz_layout_details_0".equals(tag)) {
            return new LibPremiumOffiwizLayoutDetailsBindingSmallImpl(component, view);
          }
          if ("layout/lib_premium_offiwiz_layout_details_0".equals(tag)) {
            return new LibPremiumOffiwizLayoutDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_layout_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLAYOUTDISCLAIMER: {
          if ("layout/lib_premium_offiwiz_layout_disclaimer_0".equals(tag)) {
            return new LibPremiumOffiwizLayoutDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_layout_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLAYOUTFEATURES: {
          if ("layout/lib_premium_offiwiz_layout_features_0".equals(tag)) {
            return new LibPremiumOffiwizLayoutFeaturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_layout_features is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDPANEL: {
          if ("layout/lib_premium_offiwiz_limit_reached_panel_0".equals(tag)) {
            return new LibPremiumOffiwizLimitReachedPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_limit_reached_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLIMITREACHEDTIMER: {
          if ("layout/lib_premium_offiwiz_limit_reached_timer_0".equals(tag)) {
            return new LibPremiumOffiwizLimitReachedTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_limit_reached_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZLIMITEDOFFERPANEL: {
          if ("layout/lib_premium_offiwiz_limited_offer_panel_0".equals(tag)) {
            return new LibPremiumOffiwizLimitedOfferPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_limited_offer_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBPREMIUMOFFIWIZOTHERPLANSPANEL: {
          if ("layout/lib_premium_offiwiz_other_plans_panel_0".equals(tag)) {
            return new LibPremiumOffiwizOtherPlansPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lib_premium_offiwiz_other_plans_panel is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, since every code from 1
    // to 10 has a case that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view of the array is checked, and only when the layout id belongs to this
      // module; an untagged first view throws.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value an unknown tag gets, so callers only need to test for
    // 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag; the check turns that into 0 instead of letting
    // the unboxing throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so an unknown id gives null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below, the AndroidX base adapters mapper
    // followed by three mappers from other packages, in that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.DataBinderMapperImpl());
    result.add(new com.sellevex.premium.visual.DataBinderMapperImpl());
    result.add(new com.zenvafen.dialogs.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazily loaded table from an integer id to its name, read only by convertBrIdToString; it holds
   * twelve entries, ids 0 through 11.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Id 0 is _all, the same value as BR._all.
      sKeys.put(0, "_all");
      sKeys.put(1, "countDown");
      sKeys.put(2, "detail1");
      sKeys.put(3, "detail2");
      sKeys.put(4, "detail3");
      sKeys.put(5, "detail4");
      sKeys.put(6, "detail5");
      sKeys.put(7, "option");
      sKeys.put(8, "optionMonth");
      sKeys.put(9, "optionWeek");
      sKeys.put(10, "optionYear");
      sKeys.put(11, "optionYearTrial");
    }
  }

  /**
   * Tag to layout resource table read by getLayoutId, loaded when it is first used; its eleven
   * keys cover ten layouts because the layout-small and layout tags of the details layout both map
   * to the same R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/lib_premium_offiwiz_bottom_sheet_other_plans_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_bottom_sheet_other_plans_panel);
      sKeys.put("layout/lib_premium_offiwiz_content_other_plans_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_content_other_plans_panel);
      sKeys.put("layout/lib_premium_offiwiz_item_purchase_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_item_purchase);
      // Both details tags resolve to one resource id, so getLayoutId cannot tell the two variants
      // apart; only getDataBinder separates them, by the tag text.
      sKeys.put("layout-small/lib_premium_offiwiz_layout_details_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_details);
      sKeys.put("layout/lib_premium_offiwiz_layout_details_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_details);
      sKeys.put("layout/lib_premium_offiwiz_layout_disclaimer_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_disclaimer);
      sKeys.put("layout/lib_premium_offiwiz_layout_features_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_layout_features);
      sKeys.put("layout/lib_premium_offiwiz_limit_reached_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limit_reached_panel);
      sKeys.put("layout/lib_premium_offiwiz_limit_reached_timer_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limit_reached_timer);
      sKeys.put("layout/lib_premium_offiwiz_limited_offer_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_limited_offer_panel);
      sKeys.put("layout/lib_premium_offiwiz_other_plans_panel_0", com.zenvafen.premium.offiwiz.R.layout.lib_premium_offiwiz_other_plans_panel);
    }
  }
}
