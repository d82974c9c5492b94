/*
 * Finds the data binding class for each of 88 app layouts and converts between layout resource
 * ids, root-view tag strings and binding variable names. getDataBinder passes an R.layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP to get a local id from 1 to 88. That id's switch case checks
 * the root view's tag against the one string the layout must carry before it builds the matching
 * BindingImpl. InnerLayoutIdLookup maps the same tag strings back to R.layout ids for getLayoutId,
 * and InnerBrLookup maps variable ids 0 to 8 to names. Every table is static, filled once at class
 * initialization and only read afterwards.
 */
package com.dorrabex.newtrunk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrabex.newtrunk.databinding.ActivityBalanceTransferOutRecordBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityBandInfoListLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityBillDetailLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityBindBankcardLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityCarStatisticsLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityCardDialogLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityChooseVehicleLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityComplaintFeedbackBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityConsumeOrderLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityDriverLoadingBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityEnterpriceTypeLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityEnterpriseRecordLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityEvaluateOrderLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityFeedbackListBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityFlowRoadDetailLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityGradeRecordLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityHelpDetailBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityInsuranceListBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityInviteRecodeLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityJpushDialogLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityLogOffBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityLoginLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityMessageLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityMyContractBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityMyScoreLayoutNewBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityMyVehicleLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityNewAppWebviewBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityNewTransferOutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityNosettlementLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityOilExchangeRecordLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityPlaceSearchLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityRouteSourceBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivitySetIntegralPasswordBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivitySettingLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivitySignDriverLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivitySourceDetailLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityTransferOutLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityTransferOutSuccessBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityTransportOrderDetailLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityTransportReportBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityUploadPoundBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityVehicleAuthLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityVehicleDetailLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ActivityWaybillWithdrawalBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentBalanceTransferOutRecordBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentCommonListLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentFollowLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentMineLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentRecommendedRouteBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentSourceHallBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentSourcesHomeBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentTransportAddressLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentTransportCodeLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentTransportContentEmptyLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentTransportLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentTransportTitleLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.FragmentWaybillBindingImpl;
import com.dorrabex.newtrunk.databinding.HeadListviewLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemAddTransportReportBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemBandListLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemCarStatisticsLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemCardLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemChooseVehicleLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemConsumeOrderLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemContractBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemEnterpriseRecordLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemEvaluateLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemFeedbackBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemFollowLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemGoodsSourceBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemGradeRecordLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemHomeFragmentLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemInnerQuickHelpBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemInviteLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemMessageLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemMineVehicleLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemNosettlementLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemOrderReportBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemOrderReportPicBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemPictureBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemQuickHelpBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemRecommendedRouteBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemTypeChooseLayoutBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemWaybillBindingImpl;
import com.dorrabex.newtrunk.databinding.ItemWaybillWithdrawalBindingImpl;
import com.dorrabex.newtrunk.databinding.LayoutCarstatisticsHeaderBindingImpl;
import com.dorrabex.newtrunk.databinding.SourceHallHeaderBindingImpl;
import com.dorrabex.newtrunk.databinding.TransportTableLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper and overrides its lookup methods. The class
 * declares no instance fields, and every method reads only the static tables. Any two instances
 * therefore answer every call identically. Unknown layout ids and tags yield null or 0 instead of
 * an exception, which leaves it to the caller to try another mapper.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as "layout not handled here". 0 must therefore never be assigned to a
   * real layout. The ids run from 1 to 88 without gaps, in the same order as the imports, the put
   * calls, the switch cases and the InnerLayoutIdLookup entries.
   */
  private static final int LAYOUT_ACTIVITYBALANCETRANSFEROUTRECORD = 1;

  private static final int LAYOUT_ACTIVITYBANDINFOLISTLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYBILLDETAILLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYBINDBANKCARDLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYCARSTATISTICSLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCARDDIALOGLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCHOOSEVEHICLELAYOUT = 7;

  private static final int LAYOUT_ACTIVITYCOMPLAINTFEEDBACK = 8;

  private static final int LAYOUT_ACTIVITYCONSUMEORDERLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYDRIVERLOADING = 10;

  private static final int LAYOUT_ACTIVITYENTERPRICETYPELAYOUT = 11;

  private static final int LAYOUT_ACTIVITYENTERPRISERECORDLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYEVALUATEORDERLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYFEEDBACKLIST = 14;

  private static final int LAYOUT_ACTIVITYFLOWROADDETAILLAYOUT = 15;

  private static final int LAYOUT_ACTIVITYGRADERECORDLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYHELPDETAIL = 17;

  private static final int LAYOUT_ACTIVITYINSURANCELIST = 18;

  private static final int LAYOUT_ACTIVITYINVITERECODELAYOUT = 19;

  private static final int LAYOUT_ACTIVITYJPUSHDIALOGLAYOUT = 20;

  private static final int LAYOUT_ACTIVITYLOGOFF = 21;

  private static final int LAYOUT_ACTIVITYLOGINLAYOUT = 22;

  private static final int LAYOUT_ACTIVITYMESSAGELAYOUT = 23;

  private static final int LAYOUT_ACTIVITYMYCONTRACT = 24;

  private static final int LAYOUT_ACTIVITYMYSCORELAYOUTNEW = 25;

  private static final int LAYOUT_ACTIVITYMYVEHICLELAYOUT = 26;

  private static final int LAYOUT_ACTIVITYNEWAPPWEBVIEW = 27;

  private static final int LAYOUT_ACTIVITYNEWTRANSFEROUT = 28;

  private static final int LAYOUT_ACTIVITYNOSETTLEMENTLAYOUT = 29;

  private static final int LAYOUT_ACTIVITYOILEXCHANGERECORDLAYOUT = 30;

  private static final int LAYOUT_ACTIVITYPLACESEARCHLAYOUT = 31;

  private static final int LAYOUT_ACTIVITYROUTESOURCE = 32;

  private static final int LAYOUT_ACTIVITYSETINTEGRALPASSWORD = 33;

  private static final int LAYOUT_ACTIVITYSETTINGLAYOUT = 34;

  private static final int LAYOUT_ACTIVITYSIGNDRIVERLAYOUT = 35;

  private static final int LAYOUT_ACTIVITYSOURCEDETAILLAYOUT = 36;

  private static final int LAYOUT_ACTIVITYTRANSFEROUTLAYOUT = 37;

  private static final int LAYOUT_ACTIVITYTRANSFEROUTSUCCESS = 38;

  private static final int LAYOUT_ACTIVITYTRANSPORTORDERDETAILLAYOUT = 39;

  private static final int LAYOUT_ACTIVITYTRANSPORTREPORT = 40;

  private static final int LAYOUT_ACTIVITYUPLOADPOUND = 41;

  private static final int LAYOUT_ACTIVITYVEHICLEAUTHLAYOUT = 42;

  private static final int LAYOUT_ACTIVITYVEHICLEDETAILLAYOUT = 43;

  private static final int LAYOUT_ACTIVITYWAYBILLWITHDRAWAL = 44;

  /**
   * Ids 45 to 57 follow directly on from 44. Inserting a layout in the middle means renumbering
   * every later constant, while appending it as 89 leaves the existing ids untouched. Either way
   * the value only has to be unique and positive, since these constants are private and nothing
   * outside this class reads them.
   */
  private static final int LAYOUT_FRAGMENTBALANCETRANSFEROUTRECORD = 45;

  private static final int LAYOUT_FRAGMENTCOMMONLISTLAYOUT = 46;

  private static final int LAYOUT_FRAGMENTFOLLOWLAYOUT = 47;

  private static final int LAYOUT_FRAGMENTMINELAYOUT = 48;

  private static final int LAYOUT_FRAGMENTRECOMMENDEDROUTE = 49;

  private static final int LAYOUT_FRAGMENTSOURCEHALL = 50;

  private static final int LAYOUT_FRAGMENTSOURCESHOME = 51;

  private static final int LAYOUT_FRAGMENTTRANSPORTADDRESSLAYOUT = 52;

  private static final int LAYOUT_FRAGMENTTRANSPORTCODELAYOUT = 53;

  private static final int LAYOUT_FRAGMENTTRANSPORTCONTENTEMPTYLAYOUT = 54;

  private static final int LAYOUT_FRAGMENTTRANSPORTLAYOUT = 55;

  private static final int LAYOUT_FRAGMENTTRANSPORTTITLELAYOUT = 56;

  private static final int LAYOUT_FRAGMENTWAYBILL = 57;

  private static final int LAYOUT_HEADLISTVIEWLAYOUT = 58;

  private static final int LAYOUT_ITEMADDTRANSPORTREPORT = 59;

  private static final int LAYOUT_ITEMBANDLISTLAYOUT = 60;

  private static final int LAYOUT_ITEMCARSTATISTICSLAYOUT = 61;

  private static final int LAYOUT_ITEMCARDLAYOUT = 62;

  private static final int LAYOUT_ITEMCHOOSEVEHICLELAYOUT = 63;

  private static final int LAYOUT_ITEMCONSUMEORDERLAYOUT = 64;

  private static final int LAYOUT_ITEMCONTRACT = 65;

  private static final int LAYOUT_ITEMENTERPRISERECORDLAYOUT = 66;

  private static final int LAYOUT_ITEMEVALUATELAYOUT = 67;

  private static final int LAYOUT_ITEMFEEDBACK = 68;

  private static final int LAYOUT_ITEMFOLLOWLAYOUT = 69;

  private static final int LAYOUT_ITEMGOODSSOURCE = 70;

  private static final int LAYOUT_ITEMGRADERECORDLAYOUT = 71;

  private static final int LAYOUT_ITEMHOMEFRAGMENTLAYOUT = 72;

  private static final int LAYOUT_ITEMINNERQUICKHELP = 73;

  private static final int LAYOUT_ITEMINVITELAYOUT = 74;

  private static final int LAYOUT_ITEMMESSAGELAYOUT = 75;

  private static final int LAYOUT_ITEMMINEVEHICLELAYOUT = 76;

  private static final int LAYOUT_ITEMNOSETTLEMENTLAYOUT = 77;

  private static final int LAYOUT_ITEMORDERREPORT = 78;

  private static final int LAYOUT_ITEMORDERREPORTPIC = 79;

  private static final int LAYOUT_ITEMPICTURE = 80;

  private static final int LAYOUT_ITEMQUICKHELP = 81;

  private static final int LAYOUT_ITEMRECOMMENDEDROUTE = 82;

  private static final int LAYOUT_ITEMTYPECHOOSELAYOUT = 83;

  private static final int LAYOUT_ITEMWAYBILL = 84;

  private static final int LAYOUT_ITEMWAYBILLWITHDRAWAL = 85;

  private static final int LAYOUT_LAYOUTCARSTATISTICSHEADER = 86;

  private static final int LAYOUT_SOURCEHALLHEADER = 87;

  /**
   * 88 is both the largest local id and the number of layouts handled. It matches the initial
   * capacities passed to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A smaller
   * capacity would still work but would make the arrays grow while the static block runs.
   */
  private static final int LAYOUT_TRANSPORTTABLELAYOUT = 88;

  /**
   * Maps an R.layout resource id to the dense local id above. SparseIntArray keeps its keys sorted
   * and finds them by binary search, so a lookup among 88 keys takes about 7 comparisons and never
   * boxes the int key. A missing key reads as 0, which getDataBinder treats as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(88);

  static {
    // Filled in a static block, so the table is complete before any getDataBinder call can reach
    // it, and class initialization runs the block once. If two put calls used the same R.layout
    // id, the later would overwrite the earlier, and the first layout's case could no longer be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_balance_transfer_out_record, LAYOUT_ACTIVITYBALANCETRANSFEROUTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_band_info_list_layout, LAYOUT_ACTIVITYBANDINFOLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_detail_layout, LAYOUT_ACTIVITYBILLDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_bankcard_layout, LAYOUT_ACTIVITYBINDBANKCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_statistics_layout, LAYOUT_ACTIVITYCARSTATISTICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_dialog_layout, LAYOUT_ACTIVITYCARDDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_vehicle_layout, LAYOUT_ACTIVITYCHOOSEVEHICLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaint_feedback, LAYOUT_ACTIVITYCOMPLAINTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consume_order_layout, LAYOUT_ACTIVITYCONSUMEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_loading, LAYOUT_ACTIVITYDRIVERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprice_type_layout, LAYOUT_ACTIVITYENTERPRICETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enterprise_record_layout, LAYOUT_ACTIVITYENTERPRISERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_evaluate_order_layout, LAYOUT_ACTIVITYEVALUATEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_list, LAYOUT_ACTIVITYFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flow_road_detail_layout, LAYOUT_ACTIVITYFLOWROADDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade_record_layout, LAYOUT_ACTIVITYGRADERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_detail, LAYOUT_ACTIVITYHELPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_list, LAYOUT_ACTIVITYINSURANCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_recode_layout, LAYOUT_ACTIVITYINVITERECODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jpush_dialog_layout, LAYOUT_ACTIVITYJPUSHDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_off, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_layout, LAYOUT_ACTIVITYLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_layout, LAYOUT_ACTIVITYMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_contract, LAYOUT_ACTIVITYMYCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_score_layout_new, LAYOUT_ACTIVITYMYSCORELAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_vehicle_layout, LAYOUT_ACTIVITYMYVEHICLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_app_webview, LAYOUT_ACTIVITYNEWAPPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_transfer_out, LAYOUT_ACTIVITYNEWTRANSFEROUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nosettlement_layout, LAYOUT_ACTIVITYNOSETTLEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oil_exchange_record_layout, LAYOUT_ACTIVITYOILEXCHANGERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_place_search_layout, LAYOUT_ACTIVITYPLACESEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_source, LAYOUT_ACTIVITYROUTESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_integral_password, LAYOUT_ACTIVITYSETINTEGRALPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_layout, LAYOUT_ACTIVITYSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_driver_layout, LAYOUT_ACTIVITYSIGNDRIVERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_source_detail_layout, LAYOUT_ACTIVITYSOURCEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_out_layout, LAYOUT_ACTIVITYTRANSFEROUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transfer_out_success, LAYOUT_ACTIVITYTRANSFEROUTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transport_order_detail_layout, LAYOUT_ACTIVITYTRANSPORTORDERDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transport_report, LAYOUT_ACTIVITYTRANSPORTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_pound, LAYOUT_ACTIVITYUPLOADPOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_auth_layout, LAYOUT_ACTIVITYVEHICLEAUTHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_detail_layout, LAYOUT_ACTIVITYVEHICLEDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_waybill_withdrawal, LAYOUT_ACTIVITYWAYBILLWITHDRAWAL);
    // From here the keys are fragment, header and item layouts. The table does not distinguish
    // kinds of layout; it only requires that each R.layout id map to exactly one local id whose
    // switch case names the same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_balance_transfer_out_record, LAYOUT_FRAGMENTBALANCETRANSFEROUTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_list_layout, LAYOUT_FRAGMENTCOMMONLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_layout, LAYOUT_FRAGMENTFOLLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_layout, LAYOUT_FRAGMENTMINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommended_route, LAYOUT_FRAGMENTRECOMMENDEDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_source_hall, LAYOUT_FRAGMENTSOURCEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sources_home, LAYOUT_FRAGMENTSOURCESHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_address_layout, LAYOUT_FRAGMENTTRANSPORTADDRESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_code_layout, LAYOUT_FRAGMENTTRANSPORTCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_content_empty_layout, LAYOUT_FRAGMENTTRANSPORTCONTENTEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_layout, LAYOUT_FRAGMENTTRANSPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transport_title_layout, LAYOUT_FRAGMENTTRANSPORTTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_waybill, LAYOUT_FRAGMENTWAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.head_listview_layout, LAYOUT_HEADLISTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_transport_report, LAYOUT_ITEMADDTRANSPORTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_band_list_layout, LAYOUT_ITEMBANDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_car_statistics_layout, LAYOUT_ITEMCARSTATISTICSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_layout, LAYOUT_ITEMCARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_vehicle_layout, LAYOUT_ITEMCHOOSEVEHICLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consume_order_layout, LAYOUT_ITEMCONSUMEORDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contract, LAYOUT_ITEMCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enterprise_record_layout, LAYOUT_ITEMENTERPRISERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_evaluate_layout, LAYOUT_ITEMEVALUATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feedback, LAYOUT_ITEMFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_layout, LAYOUT_ITEMFOLLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_source, LAYOUT_ITEMGOODSSOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grade_record_layout, LAYOUT_ITEMGRADERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragment_layout, LAYOUT_ITEMHOMEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inner_quick_help, LAYOUT_ITEMINNERQUICKHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_layout, LAYOUT_ITEMINVITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_layout, LAYOUT_ITEMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_vehicle_layout, LAYOUT_ITEMMINEVEHICLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nosettlement_layout, LAYOUT_ITEMNOSETTLEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_report, LAYOUT_ITEMORDERREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_report_pic, LAYOUT_ITEMORDERREPORTPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quick_help, LAYOUT_ITEMQUICKHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended_route, LAYOUT_ITEMRECOMMENDEDROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_type_choose_layout, LAYOUT_ITEMTYPECHOOSELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waybill, LAYOUT_ITEMWAYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_waybill_withdrawal, LAYOUT_ITEMWAYBILLWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carstatistics_header, LAYOUT_LAYOUTCARSTATISTICSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.source_hall_header, LAYOUT_SOURCEHALLHEADER);
    // This last entry pairs with local id 88, leaving the table with 88 keys, one per switch case.
    // A layout left out of this block would make getDataBinder return null for it, even though its
    // case and its InnerLayoutIdLookup entry exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transport_table_layout, LAYOUT_TRANSPORTTABLELAYOUT);
  }

  /**
   * Builds the binding for one inflated root view, and all three checks must pass: layoutId must
   * be in INTERNAL_LAYOUT_ID_LOOKUP, the view must carry a non-null tag, and that tag must equal
   * the single expected string for the layout. The first failing check decides the outcome. An
   * unknown id returns null, a missing tag throws RuntimeException, and a wrong tag throws
   * IllegalArgumentException naming the layout. The component argument goes unchanged to the
   * BindingImpl constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layoutId equal to R.layout.item_picture reads back 80, which selects the
    // LAYOUT_ITEMPICTURE case. Any id not put in the static block reads back 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids belong to this mapper. An unknown layout skips both the tag check
    // and the switch and drops to the final return null. The view is not dereferenced on that
    // path, so even a null view does not fail there.
    if(localizedLayoutId > 0) {
      // getTag is read once and held in a final local, so the null test and the case's comparison
      // use the same object. For a known layout, a null view throws NullPointerException here
      // because getTag is called on it directly.
      final Object tag = view.getTag();
      // A root without a tag cannot match any case, so this fails before the switch with a plain
      // RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 88 has a case, and every case ends in a return or a throw. No
      // case falls through into the next, and a positive local id never reaches the final return
      // null.
      switch(localizedLayoutId) {
        // Each case follows the same pattern, shown here for local id 1. Putting the literal on
        // the left of equals means a tag of any type is simply compared: a non-String tag compares
        // unequal and takes the throw path instead of causing a cast or null error.
        case  LAYOUT_ACTIVITYBALANCETRANSFEROUTRECORD: {
          // Only the exact "_0" string is accepted. A tag such as
          // "layout/activity_balance_transfer_out_record_1", or one naming a different layout,
          // fails this test and reaches the throw below.
          if ("layout/activity_balance_transfer_out_record_0".equals(tag)) {
            // A new binding object is created with new on every call and nothing is cached, so two
            // calls for the same view return two distinct binding instances.
            return new ActivityBalanceTransferOutRecordBindingImpl(component, view);
          }
          // String concatenation appends String.valueOf(tag), so a tag of any type is included in
          // the message. The layout name in the text identifies which case rejected it, rather
          // than the bare local id.
          throw new IllegalArgumentException("The tag for activity_balance_transfer_out_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBANDINFOLISTLAYOUT: {
          if ("layout/activity_band_info_list_layout_0".equals(tag)) {
            return new ActivityBandInfoListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_band_info_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILLDETAILLAYOUT: {
          if ("layout/activity_bill_detail_layout_0".equals(tag)) {
            return new ActivityBillDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDBANKCARDLAYOUT: {
          if ("layout/activity_bind_bankcard_layout_0".equals(tag)) {
            return new ActivityBindBankcardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_bankcard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARSTATISTICSLAYOUT: {
          if ("layout/activity_car_statistics_layout_0".equals(tag)) {
            return new ActivityCarStatisticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_statistics_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARDDIALOGLAYOUT: {
          if ("layout/activity_card_dialog_layout_0".equals(tag)) {
            return new ActivityCardDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_card_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEVEHICLELAYOUT: {
          if ("layout/activity_choose_vehicle_layout_0".equals(tag)) {
            return new ActivityChooseVehicleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_vehicle_layout is invalid. Received: " + tag);
        }
        // Local id 8 selects this case. Its tag literal, its error text and the R.layout reference
        // in the static block all name the same layout, and they must be kept in step when that
        // layout is renamed.
        case  LAYOUT_ACTIVITYCOMPLAINTFEEDBACK: {
          if ("layout/activity_complaint_feedback_0".equals(tag)) {
            return new ActivityComplaintFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaint_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSUMEORDERLAYOUT: {
          if ("layout/activity_consume_order_layout_0".equals(tag)) {
            return new ActivityConsumeOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consume_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERLOADING: {
          if ("layout/activity_driver_loading_0".equals(tag)) {
            return new ActivityDriverLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRICETYPELAYOUT: {
          if ("layout/activity_enterprice_type_layout_0".equals(tag)) {
            return new ActivityEnterpriceTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprice_type_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTERPRISERECORDLAYOUT: {
          if ("layout/activity_enterprise_record_layout_0".equals(tag)) {
            return new ActivityEnterpriseRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enterprise_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVALUATEORDERLAYOUT: {
          if ("layout/activity_evaluate_order_layout_0".equals(tag)) {
            return new ActivityEvaluateOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_evaluate_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKLIST: {
          if ("layout/activity_feedback_list_0".equals(tag)) {
            return new ActivityFeedbackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLOWROADDETAILLAYOUT: {
          if ("layout/activity_flow_road_detail_layout_0".equals(tag)) {
            return new ActivityFlowRoadDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flow_road_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADERECORDLAYOUT: {
          if ("layout/activity_grade_record_layout_0".equals(tag)) {
            return new ActivityGradeRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPDETAIL: {
          if ("layout/activity_help_detail_0".equals(tag)) {
            return new ActivityHelpDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCELIST: {
          if ("layout/activity_insurance_list_0".equals(tag)) {
            return new ActivityInsuranceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITERECODELAYOUT: {
          if ("layout/activity_invite_recode_layout_0".equals(tag)) {
            return new ActivityInviteRecodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_recode_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJPUSHDIALOGLAYOUT: {
          if ("layout/activity_jpush_dialog_layout_0".equals(tag)) {
            return new ActivityJpushDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jpush_dialog_layout is invalid. Received: " + tag);
        }
        // Renaming a layout means changing four places together: the R.layout reference in the
        // static block, the tag literal and error text in its case, and the key on the matching
        // InnerLayoutIdLookup line. The tag literal and that key must stay identical character for
        // character.
        case  LAYOUT_ACTIVITYLOGOFF: {
          if ("layout/activity_log_off_0".equals(tag)) {
            return new ActivityLogOffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_off is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINLAYOUT: {
          if ("layout/activity_login_layout_0".equals(tag)) {
            return new ActivityLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGELAYOUT: {
          if ("layout/activity_message_layout_0".equals(tag)) {
            return new ActivityMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCONTRACT: {
          if ("layout/activity_my_contract_0".equals(tag)) {
            return new ActivityMyContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSCORELAYOUTNEW: {
          if ("layout/activity_my_score_layout_new_0".equals(tag)) {
            return new ActivityMyScoreLayoutNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_score_layout_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYVEHICLELAYOUT: {
          if ("layout/activity_my_vehicle_layout_0".equals(tag)) {
            return new ActivityMyVehicleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_vehicle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWAPPWEBVIEW: {
          if ("layout/activity_new_app_webview_0".equals(tag)) {
            return new ActivityNewAppWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_app_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWTRANSFEROUT: {
          if ("layout/activity_new_transfer_out_0".equals(tag)) {
            return new ActivityNewTransferOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_transfer_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOSETTLEMENTLAYOUT: {
          if ("layout/activity_nosettlement_layout_0".equals(tag)) {
            return new ActivityNosettlementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nosettlement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOILEXCHANGERECORDLAYOUT: {
          if ("layout/activity_oil_exchange_record_layout_0".equals(tag)) {
            return new ActivityOilExchangeRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oil_exchange_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLACESEARCHLAYOUT: {
          if ("layout/activity_place_search_layout_0".equals(tag)) {
            return new ActivityPlaceSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_place_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYROUTESOURCE: {
          if ("layout/activity_route_source_0".equals(tag)) {
            return new ActivityRouteSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_route_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETINTEGRALPASSWORD: {
          if ("layout/activity_set_integral_password_0".equals(tag)) {
            return new ActivitySetIntegralPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_integral_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGLAYOUT: {
          if ("layout/activity_setting_layout_0".equals(tag)) {
            return new ActivitySettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNDRIVERLAYOUT: {
          if ("layout/activity_sign_driver_layout_0".equals(tag)) {
            return new ActivitySignDriverLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_driver_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOURCEDETAILLAYOUT: {
          if ("layout/activity_source_detail_layout_0".equals(tag)) {
            return new ActivitySourceDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_source_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFEROUTLAYOUT: {
          if ("layout/activity_transfer_out_layout_0".equals(tag)) {
            return new ActivityTransferOutLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_out_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSFEROUTSUCCESS: {
          if ("layout/activity_transfer_out_success_0".equals(tag)) {
            return new ActivityTransferOutSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transfer_out_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPORTORDERDETAILLAYOUT: {
          if ("layout/activity_transport_order_detail_layout_0".equals(tag)) {
            return new ActivityTransportOrderDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transport_order_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPORTREPORT: {
          if ("layout/activity_transport_report_0".equals(tag)) {
            return new ActivityTransportReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transport_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADPOUND: {
          if ("layout/activity_upload_pound_0".equals(tag)) {
            return new ActivityUploadPoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_pound is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEAUTHLAYOUT: {
          if ("layout/activity_vehicle_auth_layout_0".equals(tag)) {
            return new ActivityVehicleAuthLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_auth_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEDETAILLAYOUT: {
          if ("layout/activity_vehicle_detail_layout_0".equals(tag)) {
            return new ActivityVehicleDetailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAYBILLWITHDRAWAL: {
          if ("layout/activity_waybill_withdrawal_0".equals(tag)) {
            return new ActivityWaybillWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_waybill_withdrawal is invalid. Received: " + tag);
        }
        // Local id 45 selects this case. Its tag literal has to equal the key on the matching
        // InnerLayoutIdLookup line: getLayoutId turns that tag into an R.layout id, and this case
        // checks the same tag for that id.
        case  LAYOUT_FRAGMENTBALANCETRANSFEROUTRECORD: {
          if ("layout/fragment_balance_transfer_out_record_0".equals(tag)) {
            return new FragmentBalanceTransferOutRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_balance_transfer_out_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONLISTLAYOUT: {
          if ("layout/fragment_common_list_layout_0".equals(tag)) {
            return new FragmentCommonListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLLOWLAYOUT: {
          if ("layout/fragment_follow_layout_0".equals(tag)) {
            return new FragmentFollowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_follow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINELAYOUT: {
          if ("layout/fragment_mine_layout_0".equals(tag)) {
            return new FragmentMineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECOMMENDEDROUTE: {
          if ("layout/fragment_recommended_route_0".equals(tag)) {
            return new FragmentRecommendedRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recommended_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOURCEHALL: {
          if ("layout/fragment_source_hall_0".equals(tag)) {
            return new FragmentSourceHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_source_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOURCESHOME: {
          if ("layout/fragment_sources_home_0".equals(tag)) {
            return new FragmentSourcesHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sources_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORTADDRESSLAYOUT: {
          if ("layout/fragment_transport_address_layout_0".equals(tag)) {
            return new FragmentTransportAddressLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport_address_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORTCODELAYOUT: {
          if ("layout/fragment_transport_code_layout_0".equals(tag)) {
            return new FragmentTransportCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORTCONTENTEMPTYLAYOUT: {
          if ("layout/fragment_transport_content_empty_layout_0".equals(tag)) {
            return new FragmentTransportContentEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport_content_empty_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORTLAYOUT: {
          if ("layout/fragment_transport_layout_0".equals(tag)) {
            return new FragmentTransportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSPORTTITLELAYOUT: {
          if ("layout/fragment_transport_title_layout_0".equals(tag)) {
            return new FragmentTransportTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transport_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAYBILL: {
          if ("layout/fragment_waybill_0".equals(tag)) {
            return new FragmentWaybillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_waybill is invalid. Received: " + tag);
        }
        // Local id 58, the only layout in this list not named with an activity, fragment or item
        // prefix before the header layouts. Like every other case, it accepts only its own "_0"
        // tag.
        case  LAYOUT_HEADLISTVIEWLAYOUT: {
          if ("layout/head_listview_layout_0".equals(tag)) {
            return new HeadListviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_listview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDTRANSPORTREPORT: {
          if ("layout/item_add_transport_report_0".equals(tag)) {
            return new ItemAddTransportReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_transport_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANDLISTLAYOUT: {
          if ("layout/item_band_list_layout_0".equals(tag)) {
            return new ItemBandListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_band_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARSTATISTICSLAYOUT: {
          if ("layout/item_car_statistics_layout_0".equals(tag)) {
            return new ItemCarStatisticsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_car_statistics_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCARDLAYOUT: {
          if ("layout/item_card_layout_0".equals(tag)) {
            return new ItemCardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_card_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEVEHICLELAYOUT: {
          if ("layout/item_choose_vehicle_layout_0".equals(tag)) {
            return new ItemChooseVehicleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_vehicle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONSUMEORDERLAYOUT: {
          if ("layout/item_consume_order_layout_0".equals(tag)) {
            return new ItemConsumeOrderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consume_order_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACT: {
          if ("layout/item_contract_0".equals(tag)) {
            return new ItemContractBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENTERPRISERECORDLAYOUT: {
          if ("layout/item_enterprise_record_layout_0".equals(tag)) {
            return new ItemEnterpriseRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enterprise_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVALUATELAYOUT: {
          if ("layout/item_evaluate_layout_0".equals(tag)) {
            return new ItemEvaluateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_evaluate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDBACK: {
          if ("layout/item_feedback_0".equals(tag)) {
            return new ItemFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOWLAYOUT: {
          if ("layout/item_follow_layout_0".equals(tag)) {
            return new ItemFollowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSSOURCE: {
          if ("layout/item_goods_source_0".equals(tag)) {
            return new ItemGoodsSourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_source is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRADERECORDLAYOUT: {
          if ("layout/item_grade_record_layout_0".equals(tag)) {
            return new ItemGradeRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grade_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFRAGMENTLAYOUT: {
          if ("layout/item_home_fragment_layout_0".equals(tag)) {
            return new ItemHomeFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINNERQUICKHELP: {
          if ("layout/item_inner_quick_help_0".equals(tag)) {
            return new ItemInnerQuickHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inner_quick_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITELAYOUT: {
          if ("layout/item_invite_layout_0".equals(tag)) {
            return new ItemInviteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGELAYOUT: {
          if ("layout/item_message_layout_0".equals(tag)) {
            return new ItemMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINEVEHICLELAYOUT: {
          if ("layout/item_mine_vehicle_layout_0".equals(tag)) {
            return new ItemMineVehicleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mine_vehicle_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOSETTLEMENTLAYOUT: {
          if ("layout/item_nosettlement_layout_0".equals(tag)) {
            return new ItemNosettlementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nosettlement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERREPORT: {
          if ("layout/item_order_report_0".equals(tag)) {
            return new ItemOrderReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERREPORTPIC: {
          if ("layout/item_order_report_pic_0".equals(tag)) {
            return new ItemOrderReportPicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_report_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURE: {
          if ("layout/item_picture_0".equals(tag)) {
            return new ItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKHELP: {
          if ("layout/item_quick_help_0".equals(tag)) {
            return new ItemQuickHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEDROUTE: {
          if ("layout/item_recommended_route_0".equals(tag)) {
            return new ItemRecommendedRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommended_route is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTYPECHOOSELAYOUT: {
          if ("layout/item_type_choose_layout_0".equals(tag)) {
            return new ItemTypeChooseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_type_choose_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAYBILL: {
          if ("layout/item_waybill_0".equals(tag)) {
            return new ItemWaybillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_waybill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAYBILLWITHDRAWAL: {
          if ("layout/item_waybill_withdrawal_0".equals(tag)) {
            return new ItemWaybillWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_waybill_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARSTATISTICSHEADER: {
          if ("layout/layout_carstatistics_header_0".equals(tag)) {
            return new LayoutCarstatisticsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_carstatistics_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SOURCEHALLHEADER: {
          if ("layout/source_hall_header_0".equals(tag)) {
            return new SourceHallHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for source_hall_header is invalid. Received: " + tag);
        }
        // The last case, local id 88. The switch has no default branch, so a positive id without a
        // case would fall through to return null, which the gap-free numbering from 1 to 88 rules
        // out.
        case  LAYOUT_TRANSPORTTABLELAYOUT: {
          if ("layout/transport_table_layout_0".equals(tag)) {
            return new TransportTableLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transport_table_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than
    // throwing leaves the caller free to ask another mapper.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null for a null or empty array and
   * for an unknown layout id. For a known id it first requires views[0] to carry a tag, throwing
   * RuntimeException if not, and then still returns null, since nothing here builds a binding from
   * several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The null and length tests guard views[0] below; an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException there.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view method, so a given layout id maps to the same local
    // id in both.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so for these 88 layouts the multi-view form never
    // yields a binding.
    return null;
  }

  /**
   * Reverses the tag check by turning a root tag string into its R.layout id, or 0 when the tag is
   * null or not one of the 88 known strings. Example: "layout/item_picture_0" returns
   * R.layout.item_picture, while "layout/item_picture_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The map holds no null key, so looking up null would also end in 0. This early return gives
    // the same answer without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's static block. The
    // 88-entry map is therefore built on the first getLayoutId call, not when this class is
    // initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Auto-unboxing a null Integer would throw NullPointerException, so a missing tag is turned
    // into 0 before the int is returned. Callers test the result against 0 to detect an unknown
    // tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name; for example, 5 gives "cardNum" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and builds its nine entries; later calls only read
    // them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so ids outside 0 to 8 come back as null, because SparseArray.get yields null
    // for a missing key. Callers must handle null.
    return tmpVal;
  }

  /**
   * Returns the four mappers this one depends on, always in the same order. A new list and new
   * mapper instances are created on each call, so a caller that keeps or changes the returned list
   * does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Each dependency is a class also called DataBinderMapperImpl, in another package. It is
    // written with its full package name because importing it would clash with the simple name of
    // this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.refreshlayout.DataBinderMapperImpl());
    result.add(new com.dorrabex.webview.DataBinderMapperImpl());
    result.add(new com.lanrazo.weixinrecorded.DataBinderMapperImpl());
    // Adding or removing a dependency means changing the add calls and, to keep the list from
    // growing, the capacity passed above.
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class it is initialized only when sKeys
   * is first read, which happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 8, so a capacity of 9 holds every entry without the arrays
     * growing.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all". The remaining names appear in alphabetical order, numbered 1 to 8 as
      // they come.
      sKeys.put(0, "_all");
      sKeys.put(1, "bank");
      sKeys.put(2, "bankName");
      sKeys.put(3, "bean");
      sKeys.put(4, "bindMobile");
      sKeys.put(5, "cardNum");
      sKeys.put(6, "eventListener");
      sKeys.put(7, "time");
      // Last entry, id 8; convertBrIdToString(9), any larger id or any negative id returns null.
      sKeys.put(8, "totalMoney");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Like InnerBrLookup it is built lazily
   * on first use, so a process that never calls getLayoutId never fills it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys need a HashMap because a sparse array only takes int keys. The 88 entries mirror
     * the tag literals in getDataBinder one for one.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal getDataBinder
      // compares against. If a key differed in even one character, getLayoutId would return 0 for
      // a root tag that getDataBinder still accepts for that layout.
      sKeys.put("layout/activity_balance_transfer_out_record_0", R.layout.activity_balance_transfer_out_record);
      sKeys.put("layout/activity_band_info_list_layout_0", R.layout.activity_band_info_list_layout);
      sKeys.put("layout/activity_bill_detail_layout_0", R.layout.activity_bill_detail_layout);
      sKeys.put("layout/activity_bind_bankcard_layout_0", R.layout.activity_bind_bankcard_layout);
      sKeys.put("layout/activity_car_statistics_layout_0", R.layout.activity_car_statistics_layout);
      sKeys.put("layout/activity_card_dialog_layout_0", R.layout.activity_card_dialog_layout);
      sKeys.put("layout/activity_choose_vehicle_layout_0", R.layout.activity_choose_vehicle_layout);
      sKeys.put("layout/activity_complaint_feedback_0", R.layout.activity_complaint_feedback);
      sKeys.put("layout/activity_consume_order_layout_0", R.layout.activity_consume_order_layout);
      sKeys.put("layout/activity_driver_loading_0", R.layout.activity_driver_loading);
      sKeys.put("layout/activity_enterprice_type_layout_0", R.layout.activity_enterprice_type_layout);
      sKeys.put("layout/activity_enterprise_record_layout_0", R.layout.activity_enterprise_record_layout);
      sKeys.put("layout/activity_evaluate_order_layout_0", R.layout.activity_evaluate_order_layout);
      sKeys.put("layout/activity_feedback_list_0", R.layout.activity_feedback_list);
      sKeys.put("layout/activity_flow_road_detail_layout_0", R.layout.activity_flow_road_detail_layout);
      sKeys.put("layout/activity_grade_record_layout_0", R.layout.activity_grade_record_layout);
      sKeys.put("layout/activity_help_detail_0", R.layout.activity_help_detail);
      sKeys.put("layout/activity_insurance_list_0", R.layout.activity_insurance_list);
      sKeys.put("layout/activity_invite_recode_layout_0", R.layout.activity_invite_recode_layout);
      sKeys.put("layout/activity_jpush_dialog_layout_0", R.layout.activity_jpush_dialog_layout);
      sKeys.put("layout/activity_log_off_0", R.layout.activity_log_off);
      sKeys.put("layout/activity_login_layout_0", R.layout.activity_login_layout);
      sKeys.put("layout/activity_message_layout_0", R.layout.activity_message_layout);
      sKeys.put("layout/activity_my_contract_0", R.layout.activity_my_contract);
      sKeys.put("layout/activity_my_score_layout_new_0", R.layout.activity_my_score_layout_new);
      sKeys.put("layout/activity_my_vehicle_layout_0", R.layout.activity_my_vehicle_layout);
      sKeys.put("layout/activity_new_app_webview_0", R.layout.activity_new_app_webview);
      sKeys.put("layout/activity_new_transfer_out_0", R.layout.activity_new_transfer_out);
      sKeys.put("layout/activity_nosettlement_layout_0", R.layout.activity_nosettlement_layout);
      sKeys.put("layout/activity_oil_exchange_record_layout_0", R.layout.activity_oil_exchange_record_layout);
      sKeys.put("layout/activity_place_search_layout_0", R.layout.activity_place_search_layout);
      sKeys.put("layout/activity_route_source_0", R.layout.activity_route_source);
      sKeys.put("layout/activity_set_integral_password_0", R.layout.activity_set_integral_password);
      sKeys.put("layout/activity_setting_layout_0", R.layout.activity_setting_layout);
      sKeys.put("layout/activity_sign_driver_layout_0", R.layout.activity_sign_driver_layout);
      sKeys.put("layout/activity_source_detail_layout_0", R.layout.activity_source_detail_layout);
      sKeys.put("layout/activity_transfer_out_layout_0", R.layout.activity_transfer_out_layout);
      sKeys.put("layout/activity_transfer_out_success_0", R.layout.activity_transfer_out_success);
      sKeys.put("layout/activity_transport_order_detail_layout_0", R.layout.activity_transport_order_detail_layout);
      sKeys.put("layout/activity_transport_report_0", R.layout.activity_transport_report);
      sKeys.put("layout/activity_upload_pound_0", R.layout.activity_upload_pound);
      sKeys.put("layout/activity_vehicle_auth_layout_0", R.layout.activity_vehicle_auth_layout);
      sKeys.put("layout/activity_vehicle_detail_layout_0", R.layout.activity_vehicle_detail_layout);
      sKeys.put("layout/activity_waybill_withdrawal_0", R.layout.activity_waybill_withdrawal);
      // Keys must be unique, because a second put with the same string would overwrite the first.
      // put's return value is ignored here, so such an overwrite would not be reported.
      sKeys.put("layout/fragment_balance_transfer_out_record_0", R.layout.fragment_balance_transfer_out_record);
      sKeys.put("layout/fragment_common_list_layout_0", R.layout.fragment_common_list_layout);
      sKeys.put("layout/fragment_follow_layout_0", R.layout.fragment_follow_layout);
      sKeys.put("layout/fragment_mine_layout_0", R.layout.fragment_mine_layout);
      sKeys.put("layout/fragment_recommended_route_0", R.layout.fragment_recommended_route);
      sKeys.put("layout/fragment_source_hall_0", R.layout.fragment_source_hall);
      sKeys.put("layout/fragment_sources_home_0", R.layout.fragment_sources_home);
      sKeys.put("layout/fragment_transport_address_layout_0", R.layout.fragment_transport_address_layout);
      sKeys.put("layout/fragment_transport_code_layout_0", R.layout.fragment_transport_code_layout);
      sKeys.put("layout/fragment_transport_content_empty_layout_0", R.layout.fragment_transport_content_empty_layout);
      sKeys.put("layout/fragment_transport_layout_0", R.layout.fragment_transport_layout);
      sKeys.put("layout/fragment_transport_title_layout_0", R.layout.fragment_transport_title_layout);
      sKeys.put("layout/fragment_waybill_0", R.layout.fragment_waybill);
      sKeys.put("layout/head_listview_layout_0", R.layout.head_listview_layout);
      sKeys.put("layout/item_add_transport_report_0", R.layout.item_add_transport_report);
      sKeys.put("layout/item_band_list_layout_0", R.layout.item_band_list_layout);
      sKeys.put("layout/item_car_statistics_layout_0", R.layout.item_car_statistics_layout);
      sKeys.put("layout/item_card_layout_0", R.layout.item_card_layout);
      sKeys.put("layout/item_choose_vehicle_layout_0", R.layout.item_choose_vehicle_layout);
      sKeys.put("layout/item_consume_order_layout_0", R.layout.item_consume_order_layout);
      sKeys.put("layout/item_contract_0", R.layout.item_contract);
      sKeys.put("layout/item_enterprise_record_layout_0", R.layout.item_enterprise_record_layout);
      sKeys.put("layout/item_evaluate_layout_0", R.layout.item_evaluate_layout);
      sKeys.put("layout/item_feedback_0", R.layout.item_feedback);
      sKeys.put("layout/item_follow_layout_0", R.layout.item_follow_layout);
      sKeys.put("layout/item_goods_source_0", R.layout.item_goods_source);
      sKeys.put("layout/item_grade_record_layout_0", R.layout.item_grade_record_layout);
      sKeys.put("layout/item_home_fragment_layout_0", R.layout.item_home_fragment_layout);
      sKeys.put("layout/item_inner_quick_help_0", R.layout.item_inner_quick_help);
      sKeys.put("layout/item_invite_layout_0", R.layout.item_invite_layout);
      sKeys.put("layout/item_message_layout_0", R.layout.item_message_layout);
      sKeys.put("layout/item_mine_vehicle_layout_0", R.layout.item_mine_vehicle_layout);
      sKeys.put("layout/item_nosettlement_layout_0", R.layout.item_nosettlement_layout);
      sKeys.put("layout/item_order_report_0", R.layout.item_order_report);
      sKeys.put("layout/item_order_report_pic_0", R.layout.item_order_report_pic);
      sKeys.put("layout/item_picture_0", R.layout.item_picture);
      sKeys.put("layout/item_quick_help_0", R.layout.item_quick_help);
      sKeys.put("layout/item_recommended_route_0", R.layout.item_recommended_route);
      sKeys.put("layout/item_type_choose_layout_0", R.layout.item_type_choose_layout);
      sKeys.put("layout/item_waybill_0", R.layout.item_waybill);
      sKeys.put("layout/item_waybill_withdrawal_0", R.layout.item_waybill_withdrawal);
      sKeys.put("layout/layout_carstatistics_header_0", R.layout.layout_carstatistics_header);
      sKeys.put("layout/source_hall_header_0", R.layout.source_hall_header);
      // Final entry, pairing with local id 88. After this block the map holds 88 keys, one for
      // each case in getDataBinder.
      sKeys.put("layout/transport_table_layout_0", R.layout.transport_table_layout);
    }
  }
}
