/*
 * Gives each layout resource a fixed int ID as a named constant, so code can pass a
 * compile-checked field to Android calls that load a layout by ID instead of spelling a string.
 * There is no state and no call order: the class has only static final int fields plus a private
 * constructor, so each read simply yields its literal. Values rise strictly with the alphabetical
 * order of the names, so no two fields share an ID, but they do not rise by one each time.
 */
package com.alvolor.android.menu;

public final class R$layout {
  /**
   * Every field here is a compile-time constant, so the Java compiler copies the literal into each
   * class that reads it; changing a value means recompiling every caller, or they keep the old
   * number.
   */
  public static final int activity_about_us = 2131427356;
  
  /**
   * This value is two above the one before (2131427356 to 2131427358), the first of many gaps in
   * the sequence; never derive an ID by adding to a neighbour, always read the named field.
   */
  public static final int activity_bind_account = 2131427358;
  
  public static final int activity_camera_result = 2131427359;
  
  public static final int activity_camera_translation = 2131427360;
  
  public static final int activity_collect_and_history_result = 2131427361;
  
  public static final int activity_collect_home = 2131427362;
  
  public static final int activity_complaints_report = 2131427363;
  
  public static final int activity_debug = 2131427364;
  
  public static final int activity_detainmeant_vip = 2131427365;
  
  public static final int activity_document_trans = 2131427366;
  
  public static final int activity_document_trans_result = 2131427367;
  
  public static final int activity_document_translation_history_layout = 2131427368;
  
  public static final int activity_edit_result = 2131427369;
  
  public static final int activity_experience_plan = 2131427371;
  
  public static final int activity_full_screen_show = 2131427372;
  
  public static final int activity_logout_layout = 2131427373;
  
  public static final int activity_main = 2131427374;
  
  public static final int activity_msg_detail = 2131427376;
  
  public static final int activity_multiple_product = 2131427378;
  
  public static final int activity_notice_center = 2131427379;
  
  public static final int activity_set_about = 2131427383;
  
  public static final int activity_setting = 2131427384;
  
  public static final int activity_simultaneous = 2131427385;
  
  public static final int activity_splash = 2131427387;
  
  public static final int activity_text_translation_history_layout = 2131427389;
  
  public static final int activity_vip_status = 2131427390;
  
  public static final int activity_voice_translation = 2131427391;
  
  public static final int activity_web_client = 2131427392;
  
  public static final int activity_webpage_trans = 2131427393;
  
  public static final int activity_wx_login = 2131427394;
  
  /**
   * The dialog_ names continue the same single run of numbers, starting just above the last
   * activity_ value (2131427394 then 2131427415), so prefixes do not get separate ranges that
   * start from zero.
   */
  public static final int dialog_auto_sub_info_layout = 2131427415;
  
  public static final int dialog_auto_vip_buy_sunccess_layout = 2131427416;
  
  public static final int dialog_camera_result_export_layout = 2131427417;
  
  public static final int dialog_confirm = 2131427419;
  
  public static final int dialog_disable_auto_renewal = 2131427420;
  
  public static final int dialog_forever_vip_buy_sunccess_layout = 2131427421;
  
  public static final int dialog_free_finish_warn_layout = 2131427422;
  
  public static final int dialog_guide = 2131427423;
  
  public static final int dialog_language_layout = 2131427424;
  
  public static final int dialog_login_bind = 2131427426;
  
  public static final int dialog_logout_layout = 2131427428;
  
  public static final int dialog_online_custom_layout = 2131427430;
  
  public static final int dialog_permission_custom_layout = 2131427431;
  
  public static final int dialog_permission_dec_layout = 2131427432;
  
  public static final int dialog_privacy_layout = 2131427433;
  
  public static final int dialog_recent_history = 2131427434;
  
  public static final int dialog_renew_protocol_layout = 2131427435;
  
  public static final int dialog_score_popup = 2131427436;
  
  public static final int dialog_trail_agree = 2131427437;
  
  public static final int dialog_warn_layout = 2131427439;
  
  public static final int dialog_wx_login_layout = 2131427440;
  
  /**
   * Sits between the dialog_ and fragment_ names because ordering follows the full name letter by
   * letter, not the dialog_ prefix its neighbours share; look for it here, not in that group.
   */
  public static final int document_download_dialog_layout = 2131427441;
  
  public static final int fragment_camera_translation_layout = 2131427444;
  
  public static final int fragment_document_translation_layout = 2131427445;
  
  public static final int fragment_home_collect_layout = 2131427446;
  
  public static final int fragment_home_layout = 2131427447;
  
  public static final int fragment_setting = 2131427450;
  
  public static final int fragment_simultaneous_translation_layout = 2131427451;
  
  public static final int fragment_sub_multi_products = 2131427454;
  
  public static final int fragment_text_translation_layout = 2131427455;
  
  public static final int fragment_voice_translation_layout = 2131427457;
  
  /**
   * home_ names fall between fragment_ and item_ for the same alphabetical reason.
   */
  public static final int home_red_packet = 2131427463;
  
  public static final int home_tab_text_view_layout = 2131427464;
  
  public static final int item_doc_trans_record = 2131427472;
  
  public static final int item_home_history_layout = 2131427473;
  
  public static final int item_layout_dialog_language = 2131427474;
  
  public static final int item_layout_document_translation_result = 2131427475;
  
  public static final int item_layout_notice = 2131427476;
  
  public static final int item_layout_text_translation_result = 2131427477;
  
  public static final int item_msg_centre_layout = 2131427478;
  
  public static final int item_msg_customer_layout = 2131427479;
  
  public static final int item_pay_way_layout = 2131427481;
  
  public static final int item_sim_layout = 2131427482;
  
  public static final int item_single_banner_layout = 2131427483;
  
  public static final int item_voice_left_layout = 2131427484;
  
  public static final int item_voice_right_layout = 2131427485;
  
  public static final int item_web_trans_lang = 2131427486;
  
  public static final int layout_camera_translator_preview = 2131427487;
  
  public static final int layout_camera_translator_result = 2131427488;
  
  public static final int layout_header_view_all_language = 2131427491;
  
  public static final int layout_header_view_recent_list_container = 2131427492;
  
  public static final int layout_home_vip_count_time_end = 2131427493;
  
  public static final int layout_home_vip_timing = 2131427494;
  
  public static final int layout_sim_edit_bottom = 2131427498;
  
  public static final int layout_sub_banner_item = 2131427500;
  
  public static final int loading_dialog_layout = 2131427502;
  
  /**
   * The step from loading_dialog_layout to here is 47 (2131427502 to 2131427549), the widest gap
   * in this list, which changes nothing for callers that go through the names.
   */
  public static final int net_error_dialog_layout = 2131427549;
  
  public static final int popup_voice_trans_layout = 2131427571;
  
  public static final int popup_webpage_trans_warn = 2131427572;
  
  public static final int seekbar_indicator = 2131427573;
  
  public static final int single_vip_indicator_layout = 2131427577;
  
  public static final int textview_tanmu = 2131427599;
  
  public static final int trial_exit_dialog_layout = 2131427600;
  
  public static final int vip_exit_detainment_dialog_layout = 2131427604;
  
  /**
   * Last and largest value in the class; any ID read from here lies between 2131427356 and
   * 2131427605.
   */
  public static final int voice_speech_trans_empty_view = 2131427605;
  
  /**
   * Private so no instance can ever be made; the class exists only for its static fields.
   */
  private R$layout() {}
}
