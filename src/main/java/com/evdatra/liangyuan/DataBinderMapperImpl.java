/*
 * Maps Android layout resource ids and view tags to the data binding classes for the 45 layouts
 * listed here. A resource id first goes through a static SparseIntArray that turns it into a local
 * number from 1 to 45. That number picks a switch case, which checks the root view's tag before
 * building the matching binding class. The same tag strings key a second, lazily built map that
 * turns a tag back into a resource id. Three other mappers are returned as dependencies, and a
 * one-entry table turns binding variable ids into names.
 */
package com.evdatra.liangyuan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdatra.liangyuan.databinding.ActivityAddCashAccLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ActivityCashOutDetiLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ActivityCashOutMainLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ActivityGoCashOutLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ActivityMainBindingImpl;
import com.evdatra.liangyuan.databinding.ActivityManagerCashOutLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ActivityVipBuyLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.AddYhVideoPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.CashOutTipPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.CloseSecurityLimitPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.DialogProtocolBindingImpl;
import com.evdatra.liangyuan.databinding.FragmentHomeYhmanVideoLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.FragmentHomeYhwmanVideoLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.GetMoneySuccessTipPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.IncludeChatTitleLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.IncludeWomanNotYhLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.IncludeYhVideoHeadLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemCashOutAgreementLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemCashOutListLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemCashOutTypeLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemDetiCashOutLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemHomePhotoListBindingImpl;
import com.evdatra.liangyuan.databinding.ItemHomeYhmanTLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemHomeYhwmanTLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemSyCashOutLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemUserDetailMomentBindingImpl;
import com.evdatra.liangyuan.databinding.ItemVideoHotLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemVipDownLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.ItemVipUpLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.OutYhVideoPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.PopCashOutLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.RealNameAuthPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.RechargeLimitPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.RedPackDoTipPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.RedPackFinishTipPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.RedPackGetSuccessTipPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.SecurityLimitPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.SendGifsLimitPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.TaskCanDoTipPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.TaskSuccessTipPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.VestFragmentHomeAllBindingImpl;
import com.evdatra.liangyuan.databinding.VideoInvitationPayPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.VideoInvitationPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.VipQyiPopLayoutBindingImpl;
import com.evdatra.liangyuan.databinding.YhVideoRulePopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends androidx DataBinderMapper, so the data binding runtime calls these overrides to turn a
 * layout id or a tag into a binding. The three tables it holds must stay in step:
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder, and LayoutTagMap. A layout added to one
 * but not the others either never gets a binding or fails the tag check.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers run from 1 to 45 with no gaps or repeats, and each is used once as a
   * switch case label. Zero is never assigned, because SparseIntArray.get returns 0 for a missing
   * key, and getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYADDCASHACCLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYCASHOUTDETILAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCASHOUTMAINLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYGOCASHOUTLAYOUT = 4;

  /**
   * Worked example: R.layout.activity_main maps to 5, so getDataBinder enters this case and
   * accepts only the tag "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYVIPBUYLAYOUT = 7;

  private static final int LAYOUT_ADDYHVIDEOPOPLAYOUT = 8;

  private static final int LAYOUT_CASHOUTTIPPOPLAYOUT = 9;

  private static final int LAYOUT_CLOSESECURITYLIMITPOPLAYOUT = 10;

  private static final int LAYOUT_DIALOGPROTOCOL = 11;

  private static final int LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT = 12;

  private static final int LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT = 13;

  private static final int LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT = 14;

  private static final int LAYOUT_INCLUDECHATTITLELAYOUT = 15;

  private static final int LAYOUT_INCLUDEWOMANNOTYHLAYOUT = 16;

  private static final int LAYOUT_INCLUDEYHVIDEOHEADLAYOUT = 17;

  private static final int LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT = 18;

  private static final int LAYOUT_ITEMCASHOUTLISTLAYOUT = 19;

  private static final int LAYOUT_ITEMCASHOUTTYPELAYOUT = 20;

  private static final int LAYOUT_ITEMDETICASHOUTLAYOUT = 21;

  private static final int LAYOUT_ITEMHOMEPHOTOLIST = 22;

  private static final int LAYOUT_ITEMHOMEYHMANTLAYOUT = 23;

  private static final int LAYOUT_ITEMHOMEYHWMANTLAYOUT = 24;

  private static final int LAYOUT_ITEMSYCASHOUTLAYOUT = 25;

  private static final int LAYOUT_ITEMUSERDETAILMOMENT = 26;

  private static final int LAYOUT_ITEMVIDEOHOTLAYOUT = 27;

  private static final int LAYOUT_ITEMVIPDOWNLAYOUT = 28;

  private static final int LAYOUT_ITEMVIPUPLAYOUT = 29;

  private static final int LAYOUT_OUTYHVIDEOPOPLAYOUT = 30;

  private static final int LAYOUT_POPCASHOUTLAYOUT = 31;

  private static final int LAYOUT_REALNAMEAUTHPOPLAYOUT = 32;

  private static final int LAYOUT_RECHARGELIMITPOPLAYOUT = 33;

  private static final int LAYOUT_REDPACKDOTIPPOPLAYOUT = 34;

  private static final int LAYOUT_REDPACKFINISHTIPPOPLAYOUT = 35;

  private static final int LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT = 36;

  private static final int LAYOUT_SECURITYLIMITPOPLAYOUT = 37;

  private static final int LAYOUT_SENDGIFSLIMITPOPLAYOUT = 38;

  private static final int LAYOUT_TASKCANDOTIPPOPLAYOUT = 39;

  private static final int LAYOUT_TASKSUCCESSTIPPOPLAYOUT = 40;

  private static final int LAYOUT_VESTFRAGMENTHOMEALL = 41;

  private static final int LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT = 42;

  private static final int LAYOUT_VIDEOINVITATIONPOPLAYOUT = 43;

  private static final int LAYOUT_VIPQYIPOPLAYOUT = 44;

  /**
   * The highest local number, 45, equals the number of entries in both lookup tables and the
   * initial capacities passed to them. Adding a layout means using 46 here and raising those
   * capacities to match.
   */
  private static final int LAYOUT_YHVIDEORULEPOPLAYOUT = 45;

  /**
   * Keys are the R.layout resource ids and values are the local numbers above. A SparseIntArray
   * avoids boxing the int keys and returns 0 on a miss, so no separate contains check is needed
   * before lookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // The static initializer fills the lookup when the class loads, so it is complete before any
    // getDataBinder call reads it. Each resource id appears once; a second put for the same id
    // would quietly replace the earlier local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_cash_acc_layout, LAYOUT_ACTIVITYADDCASHACCLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_out_deti_layout, LAYOUT_ACTIVITYCASHOUTDETILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cash_out_main_layout, LAYOUT_ACTIVITYCASHOUTMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_go_cash_out_layout, LAYOUT_ACTIVITYGOCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manager_cash_out_layout, LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_buy_layout, LAYOUT_ACTIVITYVIPBUYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_yh_video_pop_layout, LAYOUT_ADDYHVIDEOPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cash_out_tip_pop_layout, LAYOUT_CASHOUTTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.close_security_limit_pop_layout, LAYOUT_CLOSESECURITYLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_protocol, LAYOUT_DIALOGPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_yhman_video_layout, LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_yhwman_video_layout, LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.get_money_success_tip_pop_layout, LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_chat_title_layout, LAYOUT_INCLUDECHATTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_woman_not_yh_layout, LAYOUT_INCLUDEWOMANNOTYHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_yh_video_head_layout, LAYOUT_INCLUDEYHVIDEOHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_out_agreement_layout, LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_out_list_layout, LAYOUT_ITEMCASHOUTLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cash_out_type_layout, LAYOUT_ITEMCASHOUTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_deti_cash_out_layout, LAYOUT_ITEMDETICASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_photo_list, LAYOUT_ITEMHOMEPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_yhman_t_layout, LAYOUT_ITEMHOMEYHMANTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_yhwman_t_layout, LAYOUT_ITEMHOMEYHWMANTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sy_cash_out_layout, LAYOUT_ITEMSYCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_detail_moment, LAYOUT_ITEMUSERDETAILMOMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_hot_layout, LAYOUT_ITEMVIDEOHOTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_down_layout, LAYOUT_ITEMVIPDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vip_up_layout, LAYOUT_ITEMVIPUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.out_yh_video_pop_layout, LAYOUT_OUTYHVIDEOPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_cash_out_layout, LAYOUT_POPCASHOUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.real_name_auth_pop_layout, LAYOUT_REALNAMEAUTHPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recharge_limit_pop_layout, LAYOUT_RECHARGELIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_pack_do_tip_pop_layout, LAYOUT_REDPACKDOTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_pack_finish_tip_pop_layout, LAYOUT_REDPACKFINISHTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.red_pack_get_success_tip_pop_layout, LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.security_limit_pop_layout, LAYOUT_SECURITYLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.send_gifs_limit_pop_layout, LAYOUT_SENDGIFSLIMITPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_can_do_tip_pop_layout, LAYOUT_TASKCANDOTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_success_tip_pop_layout, LAYOUT_TASKSUCCESSTIPPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vest_fragment_home_all, LAYOUT_VESTFRAGMENTHOMEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_invitation_pay_pop_layout, LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_invitation_pop_layout, LAYOUT_VIDEOINVITATIONPOPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_qyi_pop_layout, LAYOUT_VIPQYIPOPLAYOUT);
    // The last entry pairs the final layout with 45, which closes the 1-to-45 range used as switch
    // labels in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.yh_video_rule_pop_layout, LAYOUT_YHVIDEORULEPOPLAYOUT);
  }

  /**
   * Returns a new list on every call, holding three more mappers. The data binding runtime can try
   * them for layouts and variable ids that this mapper does not know, so this mapper only covers
   * its own module's layouts.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 3 matches the three adds below, so the list does not grow while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Each call creates fresh mapper instances; nothing is cached here, so identity between calls
    // cannot be relied on.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.evdatra.liangyuan.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It finds the local number for layoutId, insists
   * that the view carries a tag, and in the matching case builds the binding only if the tag
   * equals that layout's expected string. It returns null for ids this module does not list, so
   * callers can fall back to the dependency mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0. For example, an id for a layout in another module
    // yields 0 and skips the whole block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results name a layout this class owns. This check is why the local numbers
    // start at 1 and not 0.
    if(localizedLayoutId > 0) {
      // The tag on the root view tells which layout file variant was inflated. A known layout
      // whose root has no tag cannot be bound, so it throws a RuntimeException rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the single string listed for that layout in LayoutTagMap.
      // It builds the binding class on a match and throws IllegalArgumentException on any other
      // tag, so a view can never be bound to another layout's binding.
      switch(localizedLayoutId) {
        // Every expected tag has the form "layout/" plus the layout name plus "_0". A view from
        // this layout with any other tag value fails here.
        case  LAYOUT_ACTIVITYADDCASHACCLAYOUT: {
          if ("layout/activity_add_cash_acc_layout_0".equals(tag)) {
            return new ActivityAddCashAccLayoutBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatch between the inflated view and the
          // requested layout id shows both sides in the stack trace.
          throw new IllegalArgumentException("The tag for activity_add_cash_acc_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHOUTDETILAYOUT: {
          if ("layout/activity_cash_out_deti_layout_0".equals(tag)) {
            return new ActivityCashOutDetiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_out_deti_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASHOUTMAINLAYOUT: {
          if ("layout/activity_cash_out_main_layout_0".equals(tag)) {
            return new ActivityCashOutMainLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cash_out_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOCASHOUTLAYOUT: {
          if ("layout/activity_go_cash_out_layout_0".equals(tag)) {
            return new ActivityGoCashOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_go_cash_out_layout is invalid. Received: " + tag);
        }
        // Worked example: a view inflated from activity_main has the tag "layout/activity_main_0",
        // which matches and yields an ActivityMainBindingImpl built over that view and component.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGERCASHOUTLAYOUT: {
          if ("layout/activity_manager_cash_out_layout_0".equals(tag)) {
            return new ActivityManagerCashOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manager_cash_out_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPBUYLAYOUT: {
          if ("layout/activity_vip_buy_layout_0".equals(tag)) {
            return new ActivityVipBuyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_buy_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDYHVIDEOPOPLAYOUT: {
          if ("layout/add_yh_video_pop_layout_0".equals(tag)) {
            return new AddYhVideoPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_yh_video_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHOUTTIPPOPLAYOUT: {
          if ("layout/cash_out_tip_pop_layout_0".equals(tag)) {
            return new CashOutTipPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_out_tip_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOSESECURITYLIMITPOPLAYOUT: {
          if ("layout/close_security_limit_pop_layout_0".equals(tag)) {
            return new CloseSecurityLimitPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for close_security_limit_pop_layout is invalid. Received: " + tag);
        }
        // The same pattern holds for dialog layouts. The tag "layout/dialog_protocol_0" builds a
        // DialogProtocolBindingImpl, and anything else throws with the received value.
        case  LAYOUT_DIALOGPROTOCOL: {
          if ("layout/dialog_protocol_0".equals(tag)) {
            return new DialogProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEYHMANVIDEOLAYOUT: {
          if ("layout/fragment_home_yhman_video_layout_0".equals(tag)) {
            return new FragmentHomeYhmanVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_yhman_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEYHWMANVIDEOLAYOUT: {
          if ("layout/fragment_home_yhwman_video_layout_0".equals(tag)) {
            return new FragmentHomeYhwmanVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_yhwman_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GETMONEYSUCCESSTIPPOPLAYOUT: {
          if ("layout/get_money_success_tip_pop_layout_0".equals(tag)) {
            return new GetMoneySuccessTipPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for get_money_success_tip_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHATTITLELAYOUT: {
          if ("layout/include_chat_title_layout_0".equals(tag)) {
            return new IncludeChatTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_chat_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWOMANNOTYHLAYOUT: {
          if ("layout/include_woman_not_yh_layout_0".equals(tag)) {
            return new IncludeWomanNotYhLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_woman_not_yh_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEYHVIDEOHEADLAYOUT: {
          if ("layout/include_yh_video_head_layout_0".equals(tag)) {
            return new IncludeYhVideoHeadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_yh_video_head_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHOUTAGREEMENTLAYOUT: {
          if ("layout/item_cash_out_agreement_layout_0".equals(tag)) {
            return new ItemCashOutAgreementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_out_agreement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHOUTLISTLAYOUT: {
          if ("layout/item_cash_out_list_layout_0".equals(tag)) {
            return new ItemCashOutListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_out_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHOUTTYPELAYOUT: {
          if ("layout/item_cash_out_type_layout_0".equals(tag)) {
            return new ItemCashOutTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_out_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETICASHOUTLAYOUT: {
          if ("layout/item_deti_cash_out_layout_0".equals(tag)) {
            return new ItemDetiCashOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deti_cash_out_layout is invalid. Received: " + tag);
        }
        // List item layouts are checked the same way as screens. Each item view passed in must
        // carry its own "layout/item_home_photo_list_0" tag on the root.
        case  LAYOUT_ITEMHOMEPHOTOLIST: {
          if ("layout/item_home_photo_list_0".equals(tag)) {
            return new ItemHomePhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEYHMANTLAYOUT: {
          if ("layout/item_home_yhman_t_layout_0".equals(tag)) {
            return new ItemHomeYhmanTLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_yhman_t_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEYHWMANTLAYOUT: {
          if ("layout/item_home_yhwman_t_layout_0".equals(tag)) {
            return new ItemHomeYhwmanTLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_yhwman_t_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYCASHOUTLAYOUT: {
          if ("layout/item_sy_cash_out_layout_0".equals(tag)) {
            return new ItemSyCashOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sy_cash_out_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERDETAILMOMENT: {
          if ("layout/item_user_detail_moment_0".equals(tag)) {
            return new ItemUserDetailMomentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_detail_moment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOHOTLAYOUT: {
          if ("layout/item_video_hot_layout_0".equals(tag)) {
            return new ItemVideoHotLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_hot_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPDOWNLAYOUT: {
          if ("layout/item_vip_down_layout_0".equals(tag)) {
            return new ItemVipDownLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_down_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIPUPLAYOUT: {
          if ("layout/item_vip_up_layout_0".equals(tag)) {
            return new ItemVipUpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_up_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OUTYHVIDEOPOPLAYOUT: {
          if ("layout/out_yh_video_pop_layout_0".equals(tag)) {
            return new OutYhVideoPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for out_yh_video_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_POPCASHOUTLAYOUT: {
          if ("layout/pop_cash_out_layout_0".equals(tag)) {
            return new PopCashOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_cash_out_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REALNAMEAUTHPOPLAYOUT: {
          if ("layout/real_name_auth_pop_layout_0".equals(tag)) {
            return new RealNameAuthPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_name_auth_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECHARGELIMITPOPLAYOUT: {
          if ("layout/recharge_limit_pop_layout_0".equals(tag)) {
            return new RechargeLimitPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recharge_limit_pop_layout is invalid. Received: " + tag);
        }
        // The three red-pack tip layouts each have their own case and tag. They are told apart
        // only by the tag text, so a view from one cannot be bound as another.
        case  LAYOUT_REDPACKDOTIPPOPLAYOUT: {
          if ("layout/red_pack_do_tip_pop_layout_0".equals(tag)) {
            return new RedPackDoTipPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_pack_do_tip_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKFINISHTIPPOPLAYOUT: {
          if ("layout/red_pack_finish_tip_pop_layout_0".equals(tag)) {
            return new RedPackFinishTipPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_pack_finish_tip_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REDPACKGETSUCCESSTIPPOPLAYOUT: {
          if ("layout/red_pack_get_success_tip_pop_layout_0".equals(tag)) {
            return new RedPackGetSuccessTipPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for red_pack_get_success_tip_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SECURITYLIMITPOPLAYOUT: {
          if ("layout/security_limit_pop_layout_0".equals(tag)) {
            return new SecurityLimitPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for security_limit_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SENDGIFSLIMITPOPLAYOUT: {
          if ("layout/send_gifs_limit_pop_layout_0".equals(tag)) {
            return new SendGifsLimitPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for send_gifs_limit_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKCANDOTIPPOPLAYOUT: {
          if ("layout/task_can_do_tip_pop_layout_0".equals(tag)) {
            return new TaskCanDoTipPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_can_do_tip_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TASKSUCCESSTIPPOPLAYOUT: {
          if ("layout/task_success_tip_pop_layout_0".equals(tag)) {
            return new TaskSuccessTipPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for task_success_tip_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VESTFRAGMENTHOMEALL: {
          if ("layout/vest_fragment_home_all_0".equals(tag)) {
            return new VestFragmentHomeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vest_fragment_home_all is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOINVITATIONPAYPOPLAYOUT: {
          if ("layout/video_invitation_pay_pop_layout_0".equals(tag)) {
            return new VideoInvitationPayPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_invitation_pay_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOINVITATIONPOPLAYOUT: {
          if ("layout/video_invitation_pop_layout_0".equals(tag)) {
            return new VideoInvitationPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_invitation_pop_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPQYIPOPLAYOUT: {
          if ("layout/vip_qyi_pop_layout_0".equals(tag)) {
            return new VipQyiPopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_qyi_pop_layout is invalid. Received: " + tag);
        }
        // This is the last case, for local number 45. Because the switch covers 1 through 45 and
        // each case returns or throws, a positive local number never reaches the final return.
        case  LAYOUT_YHVIDEORULEPOPLAYOUT: {
          if ("layout/yh_video_rule_pop_layout_0".equals(tag)) {
            return new YhVideoRulePopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for yh_video_rule_pop_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The null tells the caller
    // this mapper has no binding for that id.
    return null;
  }

  /**
   * Inverse lookup: turns a root view tag back into its R.layout id using LayoutTagMap. It returns
   * 0 both for a null tag and for a tag it does not know, so callers must treat 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here triggers LayoutTagMap's class initialization, so the 45-entry map is
    // only built once a tag is first looked up.
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    // HashMap.get returns null for unknown tags. Checking before unboxing avoids a
    // NullPointerException. For example, "layout/activity_main_0" returns R.layout.activity_main,
    // while "layout/activity_main_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout that yields several root views. A null or empty array returns null at
   * once; otherwise the tag on the first view is required, as in the single-view method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without this check an empty array would throw
    // ArrayIndexOutOfBoundsException.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so ids unknown to this module skip straight
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other roots in the array are neither
      // checked nor needed here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for any known layout with a tagged first view, control
      // falls through and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input that does not throw: empty or null arrays, unknown layout ids, and
    // known ids whose first view has a tag.
    return null;
  }

  /**
   * Turns a binding variable id into its name through BrIdNameHolder. SparseArray.get returns null
   * for ids not in the table, so only id 0 gets a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNameHolder.brIdNames.get(localId);
  }

  /**
   * Holder class, so the name table is only built on the first convertBrIdToString call. Java
   * class initialization runs its static block once, before first use.
   */
  private static class BrIdNameHolder {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);

    static {
      // Id 0 is named "_all". Any other id returns null from convertBrIdToString.
      brIdNames.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id map, built when getLayoutId first touches it. Its keys must
   * match the strings tested in getDataBinder's switch exactly, or getLayoutId and getDataBinder
   * will disagree about a view.
   */
  private static class LayoutTagMap {
    /**
     * Final and assigned only in the static block below. The map is filled once and never changed
     * after that by the code shown.
     */
    static final HashMap<String, Integer> layoutIdsByTag;
    static {
      // The initial capacity of 45 equals the number of puts that follow, one per entry in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIdsByTag = new HashMap<String, Integer>(45);
      // Each key is "layout/" plus the layout name plus "_0", and the value is that layout's
      // R.layout id, the same id used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIdsByTag.put("layout/activity_add_cash_acc_layout_0", R.layout.activity_add_cash_acc_layout);
      layoutIdsByTag.put("layout/activity_cash_out_deti_layout_0", R.layout.activity_cash_out_deti_layout);
      layoutIdsByTag.put("layout/activity_cash_out_main_layout_0", R.layout.activity_cash_out_main_layout);
      layoutIdsByTag.put("layout/activity_go_cash_out_layout_0", R.layout.activity_go_cash_out_layout);
      layoutIdsByTag.put("layout/activity_main_0", R.layout.activity_main);
      layoutIdsByTag.put("layout/activity_manager_cash_out_layout_0", R.layout.activity_manager_cash_out_layout);
      layoutIdsByTag.put("layout/activity_vip_buy_layout_0", R.layout.activity_vip_buy_layout);
      layoutIdsByTag.put("layout/add_yh_video_pop_layout_0", R.layout.add_yh_video_pop_layout);
      layoutIdsByTag.put("layout/cash_out_tip_pop_layout_0", R.layout.cash_out_tip_pop_layout);
      layoutIdsByTag.put("layout/close_security_limit_pop_layout_0", R.layout.close_security_limit_pop_layout);
      layoutIdsByTag.put("layout/dialog_protocol_0", R.layout.dialog_protocol);
      layoutIdsByTag.put("layout/fragment_home_yhman_video_layout_0", R.layout.fragment_home_yhman_video_layout);
      layoutIdsByTag.put("layout/fragment_home_yhwman_video_layout_0", R.layout.fragment_home_yhwman_video_layout);
      layoutIdsByTag.put("layout/get_money_success_tip_pop_layout_0", R.layout.get_money_success_tip_pop_layout);
      layoutIdsByTag.put("layout/include_chat_title_layout_0", R.layout.include_chat_title_layout);
      layoutIdsByTag.put("layout/include_woman_not_yh_layout_0", R.layout.include_woman_not_yh_layout);
      layoutIdsByTag.put("layout/include_yh_video_head_layout_0", R.layout.include_yh_video_head_layout);
      layoutIdsByTag.put("layout/item_cash_out_agreement_layout_0", R.layout.item_cash_out_agreement_layout);
      layoutIdsByTag.put("layout/item_cash_out_list_layout_0", R.layout.item_cash_out_list_layout);
      layoutIdsByTag.put("layout/item_cash_out_type_layout_0", R.layout.item_cash_out_type_layout);
      layoutIdsByTag.put("layout/item_deti_cash_out_layout_0", R.layout.item_deti_cash_out_layout);
      // For example, "layout/item_home_photo_list_0" maps to R.layout.item_home_photo_list;
      // passing that id to getDataBinder gives local number 22 and the matching case.
      layoutIdsByTag.put("layout/item_home_photo_list_0", R.layout.item_home_photo_list);
      layoutIdsByTag.put("layout/item_home_yhman_t_layout_0", R.layout.item_home_yhman_t_layout);
      layoutIdsByTag.put("layout/item_home_yhwman_t_layout_0", R.layout.item_home_yhwman_t_layout);
      layoutIdsByTag.put("layout/item_sy_cash_out_layout_0", R.layout.item_sy_cash_out_layout);
      layoutIdsByTag.put("layout/item_user_detail_moment_0", R.layout.item_user_detail_moment);
      layoutIdsByTag.put("layout/item_video_hot_layout_0", R.layout.item_video_hot_layout);
      layoutIdsByTag.put("layout/item_vip_down_layout_0", R.layout.item_vip_down_layout);
      layoutIdsByTag.put("layout/item_vip_up_layout_0", R.layout.item_vip_up_layout);
      layoutIdsByTag.put("layout/out_yh_video_pop_layout_0", R.layout.out_yh_video_pop_layout);
      layoutIdsByTag.put("layout/pop_cash_out_layout_0", R.layout.pop_cash_out_layout);
      layoutIdsByTag.put("layout/real_name_auth_pop_layout_0", R.layout.real_name_auth_pop_layout);
      layoutIdsByTag.put("layout/recharge_limit_pop_layout_0", R.layout.recharge_limit_pop_layout);
      layoutIdsByTag.put("layout/red_pack_do_tip_pop_layout_0", R.layout.red_pack_do_tip_pop_layout);
      layoutIdsByTag.put("layout/red_pack_finish_tip_pop_layout_0", R.layout.red_pack_finish_tip_pop_layout);
      layoutIdsByTag.put("layout/red_pack_get_success_tip_pop_layout_0", R.layout.red_pack_get_success_tip_pop_layout);
      layoutIdsByTag.put("layout/security_limit_pop_layout_0", R.layout.security_limit_pop_layout);
      layoutIdsByTag.put("layout/send_gifs_limit_pop_layout_0", R.layout.send_gifs_limit_pop_layout);
      layoutIdsByTag.put("layout/task_can_do_tip_pop_layout_0", R.layout.task_can_do_tip_pop_layout);
      layoutIdsByTag.put("layout/task_success_tip_pop_layout_0", R.layout.task_success_tip_pop_layout);
      layoutIdsByTag.put("layout/vest_fragment_home_all_0", R.layout.vest_fragment_home_all);
      layoutIdsByTag.put("layout/video_invitation_pay_pop_layout_0", R.layout.video_invitation_pay_pop_layout);
      layoutIdsByTag.put("layout/video_invitation_pop_layout_0", R.layout.video_invitation_pop_layout);
      layoutIdsByTag.put("layout/vip_qyi_pop_layout_0", R.layout.vip_qyi_pop_layout);
      // The last pairing completes the 45 keys. A tag added to getDataBinder's switch without a
      // matching entry here would bind fine but get 0 back from getLayoutId.
      layoutIdsByTag.put("layout/yh_video_rule_pop_layout_0", R.layout.yh_video_rule_pop_layout);
    }
  }
}
