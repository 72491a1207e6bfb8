/*
 * Maps Android layout resource ids to the data binding class that wraps each layout's root view. A
 * static SparseIntArray turns each of 109 layout ids into a small key from 1 to 109. For a single
 * view, getDataBinder reads that key, requires a non-null root tag, and picks one of three private
 * factory methods by the key's block of fifty. Each factory compares the tag with the exact string
 * expected for that layout, then either constructs the matching binding or throws. Layout ids
 * absent from the table give null, and collectDependencies names one more mapper from the data
 * binding base adapters library.
 */
package com.velroza.yxb;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.velroza.yxb.databinding.AboutBinding;
import com.velroza.yxb.databinding.AccountSecurityLayoutBindingImpl;
import com.velroza.yxb.databinding.ActivityProvinceSelectBinding;
import com.velroza.yxb.databinding.ActivityWebviewBinding;
import com.velroza.yxb.databinding.AreaItemBinding;
import com.velroza.yxb.databinding.ApplyInfoBinding;
import com.velroza.yxb.databinding.ApplyListBinding;
import com.velroza.yxb.databinding.ApplyListBinding2;
import com.velroza.yxb.databinding.ApplyListBinding3;
import com.velroza.yxb.databinding.BankListBinding;
import com.velroza.yxb.databinding.BusinessListBinding;
import com.velroza.yxb.databinding.AuthMethodBinding;
import com.velroza.yxb.databinding.AuthPasswordBinding;
import com.velroza.yxb.databinding.CashBindCardBinding2;
import com.velroza.yxb.databinding.CashBindCardDetailBinding;
import com.velroza.yxb.databinding.CashWithdrawalFailedBinding;
import com.velroza.yxb.databinding.CityListBinding;
import com.velroza.yxb.databinding.ClientDetailBinding;
import com.velroza.yxb.databinding.ClientDetailBinding2;
import com.velroza.yxb.databinding.ClientListBinding;
import com.velroza.yxb.databinding.ClientOrderBinding;
import com.velroza.yxb.databinding.DrugListBinding;
import com.velroza.yxb.databinding.EmptyRecyclerBinding;
import com.velroza.yxb.databinding.EvaluateBinding;
import com.velroza.yxb.databinding.FilterConditionBinding;
import com.velroza.yxb.databinding.FormBinding;
import com.velroza.yxb.databinding.HeaderPagerBinding;
import com.velroza.yxb.databinding.HomeEarningsBinding;
import com.velroza.yxb.databinding.HomePerformanceBinding;
import com.velroza.yxb.databinding.HomePerformanceQueryTwoLineBinding;
import com.velroza.yxb.databinding.HomeTabBinding;
import com.velroza.yxb.databinding.HomeTaskBinding;
import com.velroza.yxb.databinding.ImagePreviewBinding;
import com.velroza.yxb.databinding.IncomeBinding;
import com.velroza.yxb.databinding.IncomeDetailBinding;
import com.velroza.yxb.databinding.InfoListBinding;
import com.velroza.yxb.databinding.ItemBinding;
import com.velroza.yxb.databinding.ItemEnterpriseDetailedTypeBinding;
import com.velroza.yxb.databinding.ItemTabApplyListBinding;
import com.velroza.yxb.databinding.ItemsDeliveryInfosBinding;
import com.velroza.yxb.databinding.ItemsPurchaseorderDetailsDruglistBinding;
import com.velroza.yxb.databinding.SearchTitleBinding;
import com.velroza.yxb.databinding.LayoutTitleBinding2;
import com.velroza.yxb.databinding.LoginBinding;
import com.velroza.yxb.databinding.LoginInfoItemBinding;
import com.velroza.yxb.databinding.LoginPagerBinding;
import com.velroza.yxb.databinding.LoginValidateBinding;
import com.velroza.yxb.databinding.MemberFormBinding;
import com.velroza.yxb.databinding.MemberListBinding;
import com.velroza.yxb.databinding.MemberListBinding2;
import com.velroza.yxb.databinding.MemberManageBinding;
import com.velroza.yxb.databinding.MemberManageBinding2;
import com.velroza.yxb.databinding.MemberManageItemBinding;
import com.velroza.yxb.databinding.MessageItemBinding;
import com.velroza.yxb.databinding.MessageListBinding;
import com.velroza.yxb.databinding.MessageSettingsLayoutBindingImpl;
import com.velroza.yxb.databinding.MessageTextItemBinding;
import com.velroza.yxb.databinding.MessageTypeBinding;
import com.velroza.yxb.databinding.MonthTransactionBinding;
import com.velroza.yxb.databinding.MyClientBinding;
import com.velroza.yxb.databinding.MyclientActivityOrderDetailsBinding;
import com.velroza.yxb.databinding.OrderFollowBinding;
import com.velroza.yxb.databinding.MyclientActivityOrderMessageBinding;
import com.velroza.yxb.databinding.EnterpriseInfoBinding;
import com.velroza.yxb.databinding.OrderListBindingImpl;
import com.velroza.yxb.databinding.OrderSearchBinding;
import com.velroza.yxb.databinding.PasswordFormBinding;
import com.velroza.yxb.databinding.PerformanceQueryBinding2;
import com.velroza.yxb.databinding.PerformanceQueryBinding3;
import com.velroza.yxb.databinding.PerformanceQueryBindingImpl;
import com.velroza.yxb.databinding.PerformanceTabBinding;
import com.velroza.yxb.databinding.PersonalInfoLayoutBindingImpl;
import com.velroza.yxb.databinding.PhoneLoginBinding;
import com.velroza.yxb.databinding.PhoneVerifyLayoutBindingImpl;
import com.velroza.yxb.databinding.ProductItemBinding;
import com.velroza.yxb.databinding.ProductItemBinding2;
import com.velroza.yxb.databinding.ProductPriceBinding;
import com.velroza.yxb.databinding.ProvinceItemBinding;
import com.velroza.yxb.databinding.ProvinceSelectBindingImpl;
import com.velroza.yxb.databinding.PurchaseOrderBinding;
import com.velroza.yxb.databinding.RegisterBinding;
import com.velroza.yxb.databinding.RejectApplyBinding;
import com.velroza.yxb.databinding.ResetPasswordBinding;
import com.velroza.yxb.databinding.RunPeopleListBinding;
import com.velroza.yxb.databinding.SearchEnterpriseBinding;
import com.velroza.yxb.databinding.SearchFilterBinding;
import com.velroza.yxb.databinding.SearchTitleFrameBinding;
import com.velroza.yxb.databinding.SelectableItemBinding;
import com.velroza.yxb.databinding.SettingsBinding;
import com.velroza.yxb.databinding.SimpleBinding;
import com.velroza.yxb.databinding.SnapFlipBinding;
import com.velroza.yxb.databinding.SortListBinding;
import com.velroza.yxb.databinding.SpecialProductBinding;
import com.velroza.yxb.databinding.SpecialProductBinding2;
import com.velroza.yxb.databinding.SpecialProductDetailBinding;
import com.velroza.yxb.databinding.SpecialProductTabBinding;
import com.velroza.yxb.databinding.SubmitResultBinding;
import com.velroza.yxb.databinding.SurveyInfoBinding;
import com.velroza.yxb.databinding.TabsBinding;
import com.velroza.yxb.databinding.TibaoDetailBinding;
import com.velroza.yxb.databinding.TitleFrameBinding;
import com.velroza.yxb.databinding.TitleRelativeBinding;
import com.velroza.yxb.databinding.TransactionDetailBinding;
import com.velroza.yxb.databinding.TuiGuangBinding;
import com.velroza.yxb.databinding.VerifyCodeBinding;
import com.velroza.yxb.databinding.WalletBinding;
import com.velroza.yxb.databinding.WebViewBinding;
import com.velroza.yxb.databinding.WithdrawalDetailBinding;
import com.velroza.yxb.databinding.WithdrawalListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Both getDataBinder overloads start from layoutIdCodes, but only the single-view path constructs
 * a binding. It does so by calling the binding's two-argument constructor with the component and
 * root view it was given. The key, tag literal and binding class in each case must describe the
 * same layout for the lookup to succeed.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Key table shared by both getDataBinder overloads. It is filled once in the static block and
   * only read afterwards. Each value is also a case label in one of the factory methods, so a
   * layout and its case must keep the same number; renumbering one without the other sends that
   * layout to the wrong case or to none.
   */
  private static final SparseIntArray layoutIdCodes;
  static {
    // The initial capacity of 109 equals the number of put calls below, so filling the table needs
    // no regrowth. Adding a layout beyond 109 only costs a resize inside SparseIntArray, not a
    // failure.
    layoutIdCodes = new SparseIntArray(109);
    // Keys start at 1, not 0, because SparseIntArray.get returns 0 for an absent id and
    // getDataBinder treats 0 as not found. A layout mapped to 0 would never be bound.
    layoutIdCodes.put(R.layout.activity_add_pelindo, 1);
    layoutIdCodes.put(R.layout.activity_apply_detail, 2);
    layoutIdCodes.put(R.layout.activity_apply_list, 3);
    layoutIdCodes.put(R.layout.activity_bigimg, 4);
    layoutIdCodes.put(R.layout.activity_choose_leadership, 5);
    layoutIdCodes.put(R.layout.activity_message_center, 6);
    layoutIdCodes.put(R.layout.activity_message_detail, 7);
    layoutIdCodes.put(R.layout.activity_message_list, 8);
    layoutIdCodes.put(R.layout.activity_modify_pelindo, 9);
    layoutIdCodes.put(R.layout.activity_modify_run_people, 10);
    layoutIdCodes.put(R.layout.activity_new_members, 11);
    layoutIdCodes.put(R.layout.activity_new_members_two, 12);
    layoutIdCodes.put(R.layout.activity_order_search, 13);
    layoutIdCodes.put(R.layout.activity_order_search_result, 14);
    layoutIdCodes.put(R.layout.activity_province_choose, 15);
    layoutIdCodes.put(R.layout.activity_province_detail, 16);
    layoutIdCodes.put(R.layout.activity_province_select, 17);
    layoutIdCodes.put(R.layout.activity_webview, 18);
    layoutIdCodes.put(R.layout.cash_activity_authentication, 19);
    layoutIdCodes.put(R.layout.cash_activity_authpass, 20);
    layoutIdCodes.put(R.layout.cash_activity_authphone, 21);
    layoutIdCodes.put(R.layout.cash_activity_banks, 22);
    layoutIdCodes.put(R.layout.cash_activity_banks_confirm_withdrawal, 23);
    layoutIdCodes.put(R.layout.cash_activity_banks_withdrawal, 24);
    layoutIdCodes.put(R.layout.cash_activity_bind_bank, 25);
    layoutIdCodes.put(R.layout.cash_activity_withdrawal_detail, 26);
    layoutIdCodes.put(R.layout.fragment_filter_condition_list_item, 27);
    layoutIdCodes.put(R.layout.fragment_reject, 28);
    layoutIdCodes.put(R.layout.fragment_special_product_performance, 29);
    layoutIdCodes.put(R.layout.fragment_to_audit, 30);
    layoutIdCodes.put(R.layout.fragment_vip_performance, 31);
    layoutIdCodes.put(R.layout.home_activity_main, 32);
    layoutIdCodes.put(R.layout.home_fragment_ant_wallet, 33);
    layoutIdCodes.put(R.layout.home_fragment_my_wallet, 34);
    layoutIdCodes.put(R.layout.home_fragment_performance_query, 35);
    layoutIdCodes.put(R.layout.home_fragment_personal_center, 36);
    layoutIdCodes.put(R.layout.home_fragment_velroza_product, 37);
    layoutIdCodes.put(R.layout.home_fragment_special_product, 38);
    layoutIdCodes.put(R.layout.home_fragment_workbench, 39);
    layoutIdCodes.put(R.layout.home_head_personal_info, 40);
    layoutIdCodes.put(R.layout.home_header_wallet_ant, 41);
    layoutIdCodes.put(R.layout.home_header_wallet_innner, 42);
    layoutIdCodes.put(R.layout.home_item_wallet_withdrawal, 43);
    layoutIdCodes.put(R.layout.home_performance_query_two_line, 44);
    layoutIdCodes.put(R.layout.item_enterprise_detailed_type, 45);
    layoutIdCodes.put(R.layout.item_tab_apply_list, 46);
    layoutIdCodes.put(R.layout.items_delivery_infos, 47);
    layoutIdCodes.put(R.layout.items_purchaseorder_details_druglist, 48);
    layoutIdCodes.put(R.layout.layout_search_title, 49);
    // Key 50 is the last key handled by createBindingForTag: (50 - 1) / 50 = 0.
    layoutIdCodes.put(R.layout.layout_title, 50);
    // Key 51 opens the second block: (51 - 1) / 50 = 1, so layout_title_white is built by
    // createGroupTwoBinding, not by the method that handles layout_title.
    layoutIdCodes.put(R.layout.layout_title_white, 51);
    layoutIdCodes.put(R.layout.layout_wallet_title, 52);
    layoutIdCodes.put(R.layout.login_activity_guide, 53);
    layoutIdCodes.put(R.layout.login_activity_login, 54);
    layoutIdCodes.put(R.layout.login_activity_register, 55);
    layoutIdCodes.put(R.layout.login_activity_resetpasswrod, 56);
    layoutIdCodes.put(R.layout.login_activity_userinfo, 57);
    layoutIdCodes.put(R.layout.login_activity_verificate, 58);
    layoutIdCodes.put(R.layout.login_activity_welcome, 59);
    layoutIdCodes.put(R.layout.lv_item_area_selelct, 60);
    layoutIdCodes.put(R.layout.lv_item_city_select, 61);
    layoutIdCodes.put(R.layout.lv_item_province_selelct, 62);
    layoutIdCodes.put(R.layout.member_manage_activity_member_details, 63);
    layoutIdCodes.put(R.layout.member_manage_activity_member_list, 64);
    layoutIdCodes.put(R.layout.myclient_activity_client_detail, 65);
    layoutIdCodes.put(R.layout.myclient_activity_delivery_infos, 66);
    layoutIdCodes.put(R.layout.myclient_activity_jicai_details, 67);
    layoutIdCodes.put(R.layout.myclient_activity_month_transaction_amount, 68);
    layoutIdCodes.put(R.layout.myclient_activity_my_client, 69);
    layoutIdCodes.put(R.layout.myclient_activity_myclient_search, 70);
    layoutIdCodes.put(R.layout.myclient_activity_myclient_search_result, 71);
    layoutIdCodes.put(R.layout.myclient_activity_order_details, 72);
    layoutIdCodes.put(R.layout.myclient_activity_order_follow, 73);
    layoutIdCodes.put(R.layout.myclient_activity_ordermessage, 74);
    layoutIdCodes.put(R.layout.myclient_fragment_enterprise_info, 75);
    layoutIdCodes.put(R.layout.myclient_fragment_my_client, 76);
    layoutIdCodes.put(R.layout.myclient_fragment_order_list, 77);
    layoutIdCodes.put(R.layout.myclient_fragment_purchase_order, 78);
    layoutIdCodes.put(R.layout.page_procure_content, 79);
    layoutIdCodes.put(R.layout.page_procure_detail, 80);
    layoutIdCodes.put(R.layout.performance_query_activity_performance, 81);
    layoutIdCodes.put(R.layout.performance_query_activity_performance_query, 82);
    layoutIdCodes.put(R.layout.performance_query_activity_province_info, 83);
    layoutIdCodes.put(R.layout.personal_center_activity_about_us, 84);
    layoutIdCodes.put(R.layout.personal_center_activity_advice, 85);
    layoutIdCodes.put(R.layout.personal_center_activity_binding_phone, 86);
    layoutIdCodes.put(R.layout.personal_center_activity_message_set, 87);
    layoutIdCodes.put(R.layout.personal_center_activity_personal_info, 88);
    layoutIdCodes.put(R.layout.personal_center_activity_safety_center, 89);
    layoutIdCodes.put(R.layout.personal_center_activity_set_password, 90);
    layoutIdCodes.put(R.layout.reject_apply_view, 91);
    layoutIdCodes.put(R.layout.velroza_product_fragment_product_show, 92);
    layoutIdCodes.put(R.layout.velroza_product_fragment_productinfo_show, 93);
    layoutIdCodes.put(R.layout.velroza_product_fragment_webshow, 94);
    layoutIdCodes.put(R.layout.special_product_activity_procure_detail, 95);
    layoutIdCodes.put(R.layout.special_product_fragment_all_category, 96);
    layoutIdCodes.put(R.layout.special_product_fragment_drug, 97);
    layoutIdCodes.put(R.layout.special_product_fragment_filter, 98);
    layoutIdCodes.put(R.layout.special_product_fragment_productor_condition, 99);
    // (100 - 1) / 50 = 1, which keeps tibao_activity_apply as the last key of the second block.
    layoutIdCodes.put(R.layout.tibao_activity_apply, 100);
    // (101 - 1) / 50 = 2, so this key and every later one go to createGroupThreeBinding.
    layoutIdCodes.put(R.layout.tibao_activity_enterprise_detailed, 101);
    layoutIdCodes.put(R.layout.tibao_activity_enterprise_info, 102);
    layoutIdCodes.put(R.layout.tibao_activity_enterprise_upload, 103);
    layoutIdCodes.put(R.layout.tibao_activity_search, 104);
    layoutIdCodes.put(R.layout.tibao_activity_search_enterprise_result, 105);
    layoutIdCodes.put(R.layout.tibao_activity_submit_succeed, 106);
    layoutIdCodes.put(R.layout.tibao_fragment_search, 107);
    layoutIdCodes.put(R.layout.tibao_item_imgupload_list, 108);
    // Highest key is 109, and (109 - 1) / 50 = 2, so the third block spans 101 to 109 and no key
    // reaches a fourth group. A key of 151 or more would match no case in getDataBinder and yield
    // null.
    layoutIdCodes.put(R.layout.view_webview_error, 109);
  }
  /**
   * Builds the binding for keys 1 to 50. For a key in that range the result is either a new
   * binding or an IllegalArgumentException. The trailing null is reached only for a key outside 1
   * to 50.
   */
  private final ViewDataBinding createBindingForTag(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // Every case follows one pattern: the key fixes the expected tag and the single binding class
    // for that layout. A match constructs the binding and a mismatch throws, so no case falls
    // through to the next.
    switch(localizedLayoutId) {
      // Key 1 comes only from R.layout.activity_add_pelindo, and the root's tag must be exactly
      // the string below. equals is called on the literal, so a tag of another type fails the test
      // rather than causing a ClassCastException.
      case 1: {
        if ("layout/activity_add_pelindo_0".equals(tag)) {
          return new MemberManageBinding(bindingComponent, view);
        }
        // A tag that names another layout, or the same layout with another suffix, ends here with
        // the received tag in the message. getDataBinder rejects a null tag before calling this
        // method, so through that path the message never shows null.
        throw new IllegalArgumentException("The tag for activity_add_pelindo is invalid. Received: " + tag);
      }
      // Key 2 belongs only to activity_apply_detail and is bound by ApplyInfoBinding. A root
      // tagged for any other layout, passed with this key, throws instead of being wrapped by this
      // class.
      case 2: {
        if ("layout/activity_apply_detail_0".equals(tag)) {
          return new ApplyInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_detail is invalid. Received: " + tag);
      }
      // activity_apply_list gets ApplyListBinding3, fragment_reject (key 28) gets
      // ApplyListBinding, and fragment_to_audit (key 30) gets ApplyListBinding2. These are three
      // separate classes, so changing which class one case returns does not affect the other two.
      case 3: {
        if ("layout/activity_apply_list_0".equals(tag)) {
          return new ApplyListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_list is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_bigimg_0".equals(tag)) {
          return new ImagePreviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_bigimg is invalid. Received: " + tag);
      }
      // Key 5, activity_choose_leadership, returns MemberListBinding2.
      // member_manage_activity_member_list at key 64 returns the separate MemberListBinding, so
      // each class stays paired with its own key.
      case 5: {
        if ("layout/activity_choose_leadership_0".equals(tag)) {
          return new MemberListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_leadership is invalid. Received: " + tag);
      }
      // Keys 6 to 8 are the message layouts. They return MessageTypeBinding,
      // MessageTextItemBinding and MessageListBinding in that order, and each has its own tag
      // check.
      case 6: {
        if ("layout/activity_message_center_0".equals(tag)) {
          return new MessageTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_center is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_message_detail_0".equals(tag)) {
          return new MessageTextItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new MessageListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      // Keys 9 and 10 are the two modify layouts, bound by BusinessListBinding and
      // RunPeopleListBinding respectively.
      case 9: {
        if ("layout/activity_modify_pelindo_0".equals(tag)) {
          return new BusinessListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pelindo is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_modify_run_people_0".equals(tag)) {
          return new RunPeopleListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_run_people is invalid. Received: " + tag);
      }
      // Keys 11 and 12 are the two new-member layouts. Key 11 returns MemberFormBinding and key 12
      // returns MemberManageItemBinding.
      case 11: {
        if ("layout/activity_new_members_0".equals(tag)) {
          return new MemberFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_members is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_new_members_two_0".equals(tag)) {
          return new MemberManageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_members_two is invalid. Received: " + tag);
      }
      // Keys 13 and 14 are distinct layouts: the search form at 13 gets OrderSearchBinding and the
      // search result at 14 gets OrderListBindingImpl. A root inflated from one cannot pass the
      // other's tag test.
      case 13: {
        if ("layout/activity_order_search_0".equals(tag)) {
          return new OrderSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_search is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_order_search_result_0".equals(tag)) {
          return new OrderListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_search_result is invalid. Received: " + tag);
      }
      // Key 15, activity_province_choose, is bound by PerformanceQueryBindingImpl. That class is
      // distinct from PerformanceQueryBinding2 at key 81 and PerformanceQueryBinding3 at key 83.
      case 15: {
        if ("layout/activity_province_choose_0".equals(tag)) {
          return new PerformanceQueryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_province_choose is invalid. Received: " + tag);
      }
      // Three province layouts get three classes: ProvinceSelectBindingImpl for key 16,
      // ActivityProvinceSelectBinding for key 17, and ProvinceItemBinding for the list row at key
      // 62.
      case 16: {
        if ("layout/activity_province_detail_0".equals(tag)) {
          return new ProvinceSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_province_detail is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_province_select_0".equals(tag)) {
          return new ActivityProvinceSelectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_province_select is invalid. Received: " + tag);
      }
      // Key 18 returns ActivityWebviewBinding. The product web page at key 94 returns
      // WebViewBinding and the web error view at key 109 returns SimpleBinding, each checked
      // against its own tag.
      case 18: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      // Keys 19 to 26 cover the cash_activity layouts, and each still has its own tag. For
      // example, a root tagged for cash_activity_authpass (key 20) that is passed in with key 19
      // fails this check and throws.
      case 19: {
        if ("layout/cash_activity_authentication_0".equals(tag)) {
          return new AuthMethodBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cash_activity_authentication is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/cash_activity_authpass_0".equals(tag)) {
          return new AuthPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cash_activity_authpass is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/cash_activity_authphone_0".equals(tag)) {
          return new VerifyCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cash_activity_authphone is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/cash_activity_banks_0".equals(tag)) {
          return new BankListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cash_activity_banks is invalid. Received: " + tag);
      }
      // Key 23, the confirm-withdrawal layout, returns WithdrawalDetailBinding, and key 26, the
      // withdrawal detail layout, returns WithdrawalListBinding. The binding type is fixed by the
      // key, not by how the layout name reads.
      case 23: {
        if ("layout/cash_activity_banks_confirm_withdrawal_0".equals(tag)) {
          return new WithdrawalDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cash_activity_banks_confirm_withdrawal is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/cash_activity_banks_withdrawal_0".equals(tag)) {
          return new CashWithdrawalFailedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cash_activity_banks_withdrawal is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/cash_activity_bind_bank_0".equals(tag)) {
          return new CashBindCardDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cash_activity_bind_bank is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/cash_activity_withdrawal_detail_0".equals(tag)) {
          return new WithdrawalListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cash_activity_withdrawal_detail is invalid. Received: " + tag);
      }
      // Key 27 returns ProductItemBinding, while key 92 returns the separate ProductItemBinding2.
      // The two product layouts are therefore never interchangeable here.
      case 27: {
        if ("layout/fragment_filter_condition_list_item_0".equals(tag)) {
          return new ProductItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_condition_list_item is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_reject_0".equals(tag)) {
          return new ApplyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reject is invalid. Received: " + tag);
      }
      // Keys 29 and 31 are the performance fragments, bound by SpecialProductBinding and
      // TuiGuangBinding. home_fragment_special_product at key 38 uses the separate
      // SpecialProductBinding2.
      case 29: {
        if ("layout/fragment_special_product_performance_0".equals(tag)) {
          return new SpecialProductBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_product_performance is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_to_audit_0".equals(tag)) {
          return new ApplyListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_to_audit is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/fragment_vip_performance_0".equals(tag)) {
          return new TuiGuangBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vip_performance is invalid. Received: " + tag);
      }
      // Key 32, home_activity_main, yields HomeTabBinding. Keys 33 to 39 are the home fragments,
      // and each maps to its own class.
      case 32: {
        if ("layout/home_activity_main_0".equals(tag)) {
          return new HomeTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_activity_main is invalid. Received: " + tag);
      }
      // Keys 33 and 34 are the two wallet fragments, returning IncomeBinding and WalletBinding.
      // Their header layouts at keys 41 and 42 return HomeEarningsBinding and HomeTaskBinding.
      case 33: {
        if ("layout/home_fragment_ant_wallet_0".equals(tag)) {
          return new IncomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_ant_wallet is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/home_fragment_my_wallet_0".equals(tag)) {
          return new WalletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_my_wallet is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/home_fragment_performance_query_0".equals(tag)) {
          return new HomePerformanceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_performance_query is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/home_fragment_personal_center_0".equals(tag)) {
          return new SettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_personal_center is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/home_fragment_velroza_product_0".equals(tag)) {
          return new TabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_velroza_product is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/home_fragment_special_product_0".equals(tag)) {
          return new SpecialProductBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_special_product is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/home_fragment_workbench_0".equals(tag)) {
          return new HeaderPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_fragment_workbench is invalid. Received: " + tag);
      }
      // Key 40 is a header layout, yet it returns MessageItemBinding. As everywhere in this table,
      // the key alone decides the returned type, whatever the layout or class names suggest.
      case 40: {
        if ("layout/home_head_personal_info_0".equals(tag)) {
          return new MessageItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_head_personal_info is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/home_header_wallet_ant_0".equals(tag)) {
          return new HomeEarningsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_header_wallet_ant is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/home_header_wallet_innner_0".equals(tag)) {
          return new HomeTaskBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_header_wallet_innner is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/home_item_wallet_withdrawal_0".equals(tag)) {
          return new IncomeDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_item_wallet_withdrawal is invalid. Received: " + tag);
      }
      // Key 44, home_performance_query_two_line, has a binding class named after its layout. The
      // same holds for keys 45 to 48 below.
      case 44: {
        if ("layout/home_performance_query_two_line_0".equals(tag)) {
          return new HomePerformanceQueryTwoLineBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for home_performance_query_two_line is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_enterprise_detailed_type_0".equals(tag)) {
          return new ItemEnterpriseDetailedTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_enterprise_detailed_type is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_tab_apply_list_0".equals(tag)) {
          return new ItemTabApplyListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_tab_apply_list is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/items_delivery_infos_0".equals(tag)) {
          return new ItemsDeliveryInfosBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for items_delivery_infos is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/items_purchaseorder_details_druglist_0".equals(tag)) {
          return new ItemsPurchaseorderDetailsDruglistBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for items_purchaseorder_details_druglist is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/layout_search_title_0".equals(tag)) {
          return new SearchTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_title is invalid. Received: " + tag);
      }
      // Last case of this method: key 50 satisfies (50 - 1) / 50 = 0. If the table moved this
      // layout past 50 without moving the case, getDataBinder would call the second method, whose
      // switch lacks it, and return null.
      case 50: {
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      }
    }
    // Reached only for a key with no case here. getDataBinder passes this method keys 1 to 50
    // only, and each of those has a case, so on that path every call returns a binding or throws.
    return null;
  }

  /**
   * Second factory, for keys 51 to 100, reached when (key - 1) / 50 = 1. Its cases use the same
   * exact tag test, and they throw on a mismatch just as the first method does.
   */
  private final ViewDataBinding createGroupTwoBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Key 51, layout_title_white, returns SelectableItemBinding, while layout_title at key 50
      // returns LayoutTitleBinding2. The two title layouts are handled by different methods and
      // bound to different classes.
      case 51: {
        if ("layout/layout_title_white_0".equals(tag)) {
          return new SelectableItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_white is invalid. Received: " + tag);
      }
      // Key 52, layout_wallet_title, returns ProductPriceBinding. It is the third title layout,
      // and it shares no class with the other two.
      case 52: {
        if ("layout/layout_wallet_title_0".equals(tag)) {
          return new ProductPriceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_wallet_title is invalid. Received: " + tag);
      }
      // Keys 53 to 59 are the login_activity layouts, and each needs the exact tag below. For
      // example, a root tagged for login_activity_login that is passed with key 53 fails here and
      // throws.
      case 53: {
        if ("layout/login_activity_guide_0".equals(tag)) {
          return new LoginPagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_guide is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/login_activity_login_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
      }
      // Key 55, login_activity_register, returns PhoneLoginBinding, and key 57,
      // login_activity_userinfo, returns RegisterBinding. The pairing is by key, so renaming a
      // class does not change which layout it serves.
      case 55: {
        if ("layout/login_activity_register_0".equals(tag)) {
          return new PhoneLoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_register is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/login_activity_resetpasswrod_0".equals(tag)) {
          return new ResetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_resetpasswrod is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/login_activity_userinfo_0".equals(tag)) {
          return new RegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_userinfo is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/login_activity_verificate_0".equals(tag)) {
          return new LoginValidateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_verificate is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/login_activity_welcome_0".equals(tag)) {
          return new LoginInfoItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_welcome is invalid. Received: " + tag);
      }
      // Keys 60 to 62 are list-row layouts. The tag literal must match the layout name letter for
      // letter, spelling included, because equals is an exact comparison.
      case 60: {
        if ("layout/lv_item_area_selelct_0".equals(tag)) {
          return new AreaItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lv_item_area_selelct is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/lv_item_city_select_0".equals(tag)) {
          return new CityListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lv_item_city_select is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/lv_item_province_selelct_0".equals(tag)) {
          return new ProvinceItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lv_item_province_selelct is invalid. Received: " + tag);
      }
      // Key 63 returns MemberManageBinding2, which is distinct from MemberManageBinding at key 1
      // and MemberManageItemBinding at key 12.
      case 63: {
        if ("layout/member_manage_activity_member_details_0".equals(tag)) {
          return new MemberManageBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for member_manage_activity_member_details is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/member_manage_activity_member_list_0".equals(tag)) {
          return new MemberListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for member_manage_activity_member_list is invalid. Received: " + tag);
      }
      // Key 65 returns ClientDetailBinding, and key 70, the client search form, returns
      // ClientDetailBinding2. Each class is tied to its own key only.
      case 65: {
        if ("layout/myclient_activity_client_detail_0".equals(tag)) {
          return new ClientDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_client_detail is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/myclient_activity_delivery_infos_0".equals(tag)) {
          return new ClientOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_delivery_infos is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/myclient_activity_jicai_details_0".equals(tag)) {
          return new TransactionDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_jicai_details is invalid. Received: " + tag);
      }
      // Keys 67 and 68 are the two transaction layouts, bound by TransactionDetailBinding and
      // MonthTransactionBinding.
      case 68: {
        if ("layout/myclient_activity_month_transaction_amount_0".equals(tag)) {
          return new MonthTransactionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_month_transaction_amount is invalid. Received: " + tag);
      }
      // Key 69, myclient_activity_my_client, returns SearchTitleFrameBinding, while the fragment
      // of a similar name at key 76 returns MyClientBinding.
      case 69: {
        if ("layout/myclient_activity_my_client_0".equals(tag)) {
          return new SearchTitleFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_my_client is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/myclient_activity_myclient_search_0".equals(tag)) {
          return new ClientDetailBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_myclient_search is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/myclient_activity_myclient_search_result_0".equals(tag)) {
          return new ClientListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_myclient_search_result is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/myclient_activity_order_details_0".equals(tag)) {
          return new MyclientActivityOrderDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_order_details is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/myclient_activity_order_follow_0".equals(tag)) {
          return new OrderFollowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_order_follow is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/myclient_activity_ordermessage_0".equals(tag)) {
          return new MyclientActivityOrderMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_activity_ordermessage is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/myclient_fragment_enterprise_info_0".equals(tag)) {
          return new EnterpriseInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_fragment_enterprise_info is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/myclient_fragment_my_client_0".equals(tag)) {
          return new MyClientBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_fragment_my_client is invalid. Received: " + tag);
      }
      // Key 77, myclient_fragment_order_list, returns EmptyRecyclerBinding. Key 14 uses
      // OrderListBindingImpl, so these order-list layouts do not share a binding class.
      case 77: {
        if ("layout/myclient_fragment_order_list_0".equals(tag)) {
          return new EmptyRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_fragment_order_list is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/myclient_fragment_purchase_order_0".equals(tag)) {
          return new PurchaseOrderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for myclient_fragment_purchase_order is invalid. Received: " + tag);
      }
      // Keys 79 and 80 are the procure page layouts, returning SpecialProductTabBinding and
      // SpecialProductDetailBinding. The procure detail activity at key 95 uses SnapFlipBinding
      // instead.
      case 79: {
        if ("layout/page_procure_content_0".equals(tag)) {
          return new SpecialProductTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_procure_content is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/page_procure_detail_0".equals(tag)) {
          return new SpecialProductDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_procure_detail is invalid. Received: " + tag);
      }
      // Keys 81 to 83 are the performance_query layouts, bound by PerformanceQueryBinding2,
      // PerformanceTabBinding and PerformanceQueryBinding3 in that order.
      case 81: {
        if ("layout/performance_query_activity_performance_0".equals(tag)) {
          return new PerformanceQueryBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for performance_query_activity_performance is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/performance_query_activity_performance_query_0".equals(tag)) {
          return new PerformanceTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for performance_query_activity_performance_query is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/performance_query_activity_province_info_0".equals(tag)) {
          return new PerformanceQueryBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for performance_query_activity_province_info is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/personal_center_activity_about_us_0".equals(tag)) {
          return new AboutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_activity_about_us is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/personal_center_activity_advice_0".equals(tag)) {
          return new EvaluateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_activity_advice is invalid. Received: " + tag);
      }
      // Keys 86 to 89 return classes whose names end in Impl. They are constructed the same way as
      // the rest, with the component and the root view.
      case 86: {
        if ("layout/personal_center_activity_binding_phone_0".equals(tag)) {
          return new PhoneVerifyLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_activity_binding_phone is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/personal_center_activity_message_set_0".equals(tag)) {
          return new MessageSettingsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_activity_message_set is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/personal_center_activity_personal_info_0".equals(tag)) {
          return new PersonalInfoLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_activity_personal_info is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/personal_center_activity_safety_center_0".equals(tag)) {
          return new AccountSecurityLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_activity_safety_center is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/personal_center_activity_set_password_0".equals(tag)) {
          return new PasswordFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personal_center_activity_set_password is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/reject_apply_view_0".equals(tag)) {
          return new RejectApplyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reject_apply_view is invalid. Received: " + tag);
      }
      // Keys 92 to 94 are the product fragments, returning ProductItemBinding2, InfoListBinding
      // and WebViewBinding.
      case 92: {
        if ("layout/velroza_product_fragment_product_show_0".equals(tag)) {
          return new ProductItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for velroza_product_fragment_product_show is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/velroza_product_fragment_productinfo_show_0".equals(tag)) {
          return new InfoListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for velroza_product_fragment_productinfo_show is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/velroza_product_fragment_webshow_0".equals(tag)) {
          return new WebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for velroza_product_fragment_webshow is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/special_product_activity_procure_detail_0".equals(tag)) {
          return new SnapFlipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_product_activity_procure_detail is invalid. Received: " + tag);
      }
      // Keys 96 to 99 are the special_product fragments. Each returns a class tied to its key:
      // FilterConditionBinding, DrugListBinding, SearchFilterBinding and SortListBinding.
      case 96: {
        if ("layout/special_product_fragment_all_category_0".equals(tag)) {
          return new FilterConditionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_product_fragment_all_category is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/special_product_fragment_drug_0".equals(tag)) {
          return new DrugListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_product_fragment_drug is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/special_product_fragment_filter_0".equals(tag)) {
          return new SearchFilterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_product_fragment_filter is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/special_product_fragment_productor_condition_0".equals(tag)) {
          return new SortListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for special_product_fragment_productor_condition is invalid. Received: " + tag);
      }
      // Last case of the second method: (100 - 1) / 50 = 1, so key 100 routes here, and key 101
      // goes to the third method.
      case 100: {
        if ("layout/tibao_activity_apply_0".equals(tag)) {
          return new CashBindCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_activity_apply is invalid. Received: " + tag);
      }
    }
    // As in the first method, this null is reached only for keys without a case. getDataBinder
    // sends this method only keys 51 to 100, and all of them have one.
    return null;
  }

  /**
   * Third factory, for keys 101 to 109, reached when (key - 1) / 50 = 2. It has nine cases. Adding
   * a table entry with key 110 also requires a case here, because getDataBinder would still route
   * that key to this method.
   */
  private final ViewDataBinding createGroupThreeBinding(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case 101: {
        if ("layout/tibao_activity_enterprise_detailed_0".equals(tag)) {
          return new SurveyInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_activity_enterprise_detailed is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/tibao_activity_enterprise_info_0".equals(tag)) {
          return new TitleFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_activity_enterprise_info is invalid. Received: " + tag);
      }
      // Key 103, the upload layout, returns TibaoDetailBinding, while key 101, the detailed
      // layout, returns SurveyInfoBinding.
      case 103: {
        if ("layout/tibao_activity_enterprise_upload_0".equals(tag)) {
          return new TibaoDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_activity_enterprise_upload is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/tibao_activity_search_0".equals(tag)) {
          return new TitleRelativeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_activity_search is invalid. Received: " + tag);
      }
      // Keys 104 to 107 are the search and submit layouts. tibao_activity_search and
      // tibao_fragment_search look alike by name, but they get TitleRelativeBinding and
      // FormBinding respectively.
      case 105: {
        if ("layout/tibao_activity_search_enterprise_result_0".equals(tag)) {
          return new SearchEnterpriseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_activity_search_enterprise_result is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/tibao_activity_submit_succeed_0".equals(tag)) {
          return new SubmitResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_activity_submit_succeed is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/tibao_fragment_search_0".equals(tag)) {
          return new FormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_fragment_search is invalid. Received: " + tag);
      }
      // Key 108 is a list-item layout for image uploads, and it returns ItemBinding.
      case 108: {
        if ("layout/tibao_item_imgupload_list_0".equals(tag)) {
          return new ItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tibao_item_imgupload_list is invalid. Received: " + tag);
      }
      // Key 109, the highest in the table, returns SimpleBinding.
      case 109: {
        if ("layout/view_webview_error_0".equals(tag)) {
          return new SimpleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_webview_error is invalid. Received: " + tag);
      }
    }
    // Reached only for keys outside 101 to 109. Through getDataBinder that would mean a key from
    // 110 to 150, and none exists in the current table.
    return null;
  }

  /**
   * Resolves a single root view in three steps: table lookup, tag check, then dispatch by block of
   * fifty. It returns null for a layout id not in the table and throws RuntimeException for a
   * known layout whose root has no tag. It throws IllegalArgumentException when the tag does not
   * match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // get returns 0 for any id that was never put, which is why keys start at 1. Example:
    // R.layout.activity_webview gives 18, while an id missing from the table gives 0.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    // Only a positive key proceeds. For 0 the view is not inspected at all, so an untagged root of
    // an unlisted layout raises no error here.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed to the factory. The factories compare it by calling equals
      // on a literal, so its runtime type does not matter.
      final Object tag = view.getTag();
      // Checking for null here gives an untagged root of a known layout its own error. Without
      // this check, the factory's equals test would fail and throw IllegalArgumentException
      // reporting null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50, one factory method per group
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers keys 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return createBindingForTag(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers keys 51 to 100; for key 75, (75 - 1) / 50 = 1.
          return createGroupTwoBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers keys 101 to 150, of which the table uses 101 to 109; key 109 gives (109
          // - 1) / 50 = 2.
          return createGroupThreeBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the key is 0, meaning the layout is not in this table. With keys no higher than
    // 109, every positive key lands in one of the three blocks above.
    return null;
  }

  /**
   * Overload for several root views. A null or empty array gives null. For a layout in the table,
   * it requires the first view to carry a tag and then returns null. No binding is constructed on
   * this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] view, int layoutId) {
    // This guard stops the view[0] access below from failing on a null or zero-length array.
    if(view == null || view.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout id is not in the table.
    if (layoutIdCodes.get(layoutId) > 0) {
      // Only the first root's tag is checked; the other entries in the array are not read.
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    // Layout ids missing from the table return null without any view being read.
    return null;
  }

  /**
   * Names the mappers this one relies on. The returned list holds exactly one: the mapper from the
   * data binding base adapters library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new list and a new mapper instance, so callers do not share the returned
    // list.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
