/*
 * Defines 1368 public int constants, one per named string, with no methods and no state that
 * changes. The values start at 0x7f120000 and rise by exactly one per field down to 0x7f120557, so
 * a field's value minus 0x7f120000 is its position in the list, counting from zero. The fields are
 * listed by name in ascending character order, so a name's place in that order, not its meaning,
 * fixes its number. Each field is static final and set from a literal, so the Java compiler copies
 * the number straight into any class that reads it.
 */
package com.valrevo;

/**
 * Final, and its only constructor is private, so the class can be neither subclassed nor
 * instantiated; it serves only as a namespace for the constants. The dollar sign is a legal
 * identifier character in Java, so source code refers to this type by writing R$string exactly as
 * declared.
 */
public final class R$string {
  /**
   * First field, at position 0. Any field's position can be read off its value: app_name is
   * 0x7f12004e, and 0x4e minus 0 is 78, so it is the 79th field. Because each value is the
   * previous one plus one, no two names share an int, and a switch over these constants cannot hit
   * duplicate case labels.
   */
  public static final int a_new_fixed_telephoner = 0x7f120000;

  /**
   * Sorts after a_new_fixed_telephoner because 'm' follows 'f', which is why it takes the next
   * number, 0x7f120001, rather than the lower one.
   */
  public static final int a_new_mobile_phone_number = 0x7f120001;

  /**
   * Starts the abc_ run, which spans 0x7f120002 to 0x7f12001c: 0x1c minus 0x02 is 26, so 27
   * fields. Code that tests whether an id lies inside this run can use those two bounds only while
   * no name that sorts among them is added.
   */
  public static final int abc_action_bar_home_description = 0x7f120002;

  public static final int abc_action_bar_up_description = 0x7f120003;

  public static final int abc_action_menu_overflow_description = 0x7f120004;

  public static final int abc_action_mode_done = 0x7f120005;

  public static final int abc_activity_chooser_view_see_all = 0x7f120006;

  public static final int abc_activitychooserview_choose_application = 0x7f120007;

  /**
   * abc_capital_off (0x7f120008) comes before abc_capital_on (0x7f120009) only because "of" sorts
   * before "on"; the numbers carry no off/on meaning, so code must not treat the lower one as the
   * "off" state by arithmetic.
   */
  public static final int abc_capital_off = 0x7f120008;

  public static final int abc_capital_on = 0x7f120009;

  /**
   * The nine abc_menu_*_shortcut_label fields run from 0x7f12000a to 0x7f120012 in the order alt,
   * ctrl, delete, enter, function, meta, shift, space, sym. That is alphabetical, not any keyboard
   * modifier order, so mapping a modifier to its label needs an explicit lookup rather than an
   * offset from this first value.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f12000a;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f12000b;

  public static final int abc_menu_delete_shortcut_label = 0x7f12000c;

  public static final int abc_menu_enter_shortcut_label = 0x7f12000d;

  public static final int abc_menu_function_shortcut_label = 0x7f12000e;

  public static final int abc_menu_meta_shortcut_label = 0x7f12000f;

  public static final int abc_menu_shift_shortcut_label = 0x7f120010;

  public static final int abc_menu_space_shortcut_label = 0x7f120011;

  public static final int abc_menu_sym_shortcut_label = 0x7f120012;

  /**
   * Lands at 0x7f120013, right after the menu labels, because "prepend" sorts after "menu" under
   * the shared abc_ prefix.
   */
  public static final int abc_prepend_shortcut_label = 0x7f120013;

  /**
   * abc_search_hint (0x7f120014) precedes the five abc_searchview_ fields because '_' is character
   * 95 and 'v' is 118; underscore sorts before every lowercase letter, a rule that decides many
   * placements below.
   */
  public static final int abc_search_hint = 0x7f120014;

  public static final int abc_searchview_description_clear = 0x7f120015;

  public static final int abc_searchview_description_query = 0x7f120016;

  public static final int abc_searchview_description_search = 0x7f120017;

  public static final int abc_searchview_description_submit = 0x7f120018;

  public static final int abc_searchview_description_voice = 0x7f120019;

  public static final int abc_shareactionprovider_share_with = 0x7f12001a;

  public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;

  public static final int abc_toolbar_collapse_description = 0x7f12001c;

  /**
   * abnormal_blood_oxygen sits at 0x7f12001d, far from intro_abnormal_blood_oxygen at 0x7f12023c.
   * Related texts cluster only when their names share a leading prefix, so their ids are not near
   * each other otherwise.
   */
  public static final int abnormal_blood_oxygen = 0x7f12001d;

  /**
   * account_set_ holds 14 fields, 0x7f12001e through 0x7f12002b. account_set_current_account
   * (0x7f120020) comes directly before account_set_current_account_content (0x7f120021) because a
   * name that is a prefix of another sorts first.
   */
  public static final int account_set_back = 0x7f12001e;

  public static final int account_set_cancel_account = 0x7f12001f;

  public static final int account_set_current_account = 0x7f120020;

  public static final int account_set_current_account_content = 0x7f120021;

  public static final int account_set_facebook = 0x7f120022;

  public static final int account_set_is_binding = 0x7f120023;

  public static final int account_set_line = 0x7f120024;

  /**
   * account_set_loginout (0x7f120025) precedes account_set_logout_hint (0x7f120026) since "logi"
   * sorts before "logo"; the two names differ by one letter but hold different ints, so each must
   * be spelled exactly.
   */
  public static final int account_set_loginout = 0x7f120025;

  public static final int account_set_logout_hint = 0x7f120026;

  public static final int account_set_qq = 0x7f120027;

  public static final int account_set_third_binding = 0x7f120028;

  public static final int account_set_update_password = 0x7f120029;

  public static final int account_set_wechat = 0x7f12002a;

  public static final int account_set_weibo = 0x7f12002b;

  /**
   * action_cancel (0x7f12002c), cancel (0x7f1200a9) and feedback_activity_dialog_cancel
   * (0x7f1201d4) are three separate ids; choosing one over another selects a different entry even
   * where the displayed words may match.
   */
  public static final int action_cancel = 0x7f12002c;

  public static final int action_edit = 0x7f12002d;

  /**
   * activity_center_ covers 22 fields, 0x7f12002e through 0x7f120043; 0x43 minus 0x2e is 21, plus
   * one for the first.
   */
  public static final int activity_center_alarm_clock = 0x7f12002e;

  public static final int activity_center_breathing_training = 0x7f12002f;

  public static final int activity_center_call = 0x7f120030;

  public static final int activity_center_call_dial = 0x7f120031;

  public static final int activity_center_call_records = 0x7f120032;

  public static final int activity_center_camera = 0x7f120033;

  public static final int activity_center_clock = 0x7f120034;

  public static final int activity_center_error_tools_set = 0x7f120035;

  public static final int activity_center_find_phone = 0x7f120036;

  public static final int activity_center_flash_light = 0x7f120037;

  public static final int activity_center_health = 0x7f120038;

  public static final int activity_center_music = 0x7f120039;

  public static final int activity_center_set = 0x7f12003a;

  public static final int activity_center_spo2 = 0x7f12003b;

  public static final int activity_center_sport = 0x7f12003c;

  /**
   * The five activity_center_style fields are consecutive, so styleN equals 0x7f12003c plus N: for
   * N = 3 that is 0x7f12003f, which matches. A name such as activity_center_style10 would sort
   * between style1 and style2 and break that offset rule.
   */
  public static final int activity_center_style1 = 0x7f12003d;

  public static final int activity_center_style2 = 0x7f12003e;

  public static final int activity_center_style3 = 0x7f12003f;

  public static final int activity_center_style4 = 0x7f120040;

  public static final int activity_center_style5 = 0x7f120041;

  public static final int activity_center_tools = 0x7f120042;

  public static final int activity_center_voice_assistant = 0x7f120043;

  /**
   * Single-word and short names below, such as add_replay, advanced and afternoon, each take the
   * next integer in sort order with no gaps.
   */
  public static final int add_replay = 0x7f120044;

  public static final int advanced = 0x7f120045;

  public static final int afternoon = 0x7f120046;

  public static final int agree = 0x7f120047;

  public static final int agreement_back = 0x7f120048;

  public static final int all_data = 0x7f120049;

  public static final int allow = 0x7f12004a;

  public static final int allowed = 0x7f12004b;

  /**
   * androidx_camera_default_config_provider and androidx_startup are only int handles here; the
   * text they name is not held in this class, so changing what they resolve to does not involve
   * this file.
   */
  public static final int androidx_camera_default_config_provider = 0x7f12004c;

  public static final int androidx_startup = 0x7f12004d;

  /**
   * app_name is 0x7f12004e. The app_ names all sort before appbar_scrolling_view_behavior
   * (0x7f12005b) because '_' precedes 'b', so the appbar field follows app_version_update_new
   * (0x7f12005a) rather than sitting among them.
   */
  public static final int app_name = 0x7f12004e;

  public static final int app_no = 0x7f12004f;

  public static final int app_permission_setup = 0x7f120050;

  public static final int app_set_back = 0x7f120051;

  public static final int app_set_delete_cache = 0x7f120052;

  public static final int app_set_language = 0x7f120053;

  public static final int app_set_share_data = 0x7f120054;

  public static final int app_set_unit = 0x7f120055;

  /**
   * app_version through app_version_update_new are five consecutive fields, 0x7f120056 to
   * 0x7f12005a; app_version itself comes first because it is a prefix of the other four.
   */
  public static final int app_version = 0x7f120056;

  public static final int app_version_back = 0x7f120057;

  public static final int app_version_latest_version = 0x7f120058;

  public static final int app_version_update = 0x7f120059;

  public static final int app_version_update_new = 0x7f12005a;

  public static final int appbar_scrolling_view_behavior = 0x7f12005b;

  /**
   * april is 0x7f12005c, yet january is 0x7f120240 and february 0x7f1201d0; month names are
   * scattered by spelling, so converting a month number to its string id needs an explicit table,
   * not arithmetic on these values.
   */
  public static final int april = 0x7f12005c;

  /**
   * area_default (0x7f12005d) precedes the six area_set_ fields (0x7f12005e to 0x7f120063) because
   * 'd' sorts before 's'.
   */
  public static final int area_default = 0x7f12005d;

  public static final int area_set_back = 0x7f12005e;

  public static final int area_set_current_area = 0x7f12005f;

  public static final int area_set_describe = 0x7f120060;

  public static final int area_set_describe_is_agree = 0x7f120061;

  public static final int area_set_edit_hint = 0x7f120062;

  public static final int area_set_explain = 0x7f120063;

  public static final int august = 0x7f120064;

  public static final int autorun_setting = 0x7f120065;

  /**
   * The avg_ sleep fields (0x7f120066 to 0x7f120069) are distinct from sleep_deepsleep_ratio,
   * sleep_lightsleep_ratio and sleep_latency near 0x7f120386, so an average label and a per-night
   * label resolve to different entries.
   */
  public static final int avg_deepsleep_ratio = 0x7f120066;

  public static final int avg_lightsleep_ratio = 0x7f120067;

  public static final int avg_sleep_duration = 0x7f120068;

  public static final int avg_sleep_latency = 0x7f120069;

  /**
   * background_running_message, _protect and _setting_tip occupy 0x7f12006a to 0x7f12006c, in
   * alphabetical order of their last word.
   */
  public static final int background_running_message = 0x7f12006a;

  public static final int background_running_protect = 0x7f12006b;

  public static final int background_running_setting_tip = 0x7f12006c;

  public static final int banner_adapter_null_error = 0x7f12006d;

  public static final int battery_saver_setup = 0x7f12006e;

  public static final int be_careful = 0x7f12006f;

  public static final int before_yesterday = 0x7f120070;

  /**
   * bind_ is the longest prefix group in this stretch: bind_account at 0x7f120071 through
   * bind_with_server3 at 0x7f120096, which is 0x96 minus 0x71, 37, plus one, so 38 fields.
   */
  public static final int bind_account = 0x7f120071;

  public static final int bind_bind_button = 0x7f120072;

  public static final int bind_by_product = 0x7f120073;

  public static final int bind_by_qrcode = 0x7f120074;

  /**
   * bind_connect0 is 0x7f120075 and bind_connect3 is 0x7f120076: the digits in the names do not
   * set spacing, since with nothing named 1 or 2 the two values differ by 1, not 3. The same holds
   * for bind_with_device0/3 and bind_with_server0/3 at the end of the group.
   */
  public static final int bind_connect0 = 0x7f120075;

  public static final int bind_connect3 = 0x7f120076;

  public static final int bind_device_list = 0x7f120077;

  public static final int bind_device_success = 0x7f120078;

  public static final int bind_device_tips1 = 0x7f120079;

  public static final int bind_device_title = 0x7f12007a;

  public static final int bind_entry_hints = 0x7f12007b;

  public static final int bind_help = 0x7f12007c;

  public static final int bind_help_tips_part1 = 0x7f12007d;

  public static final int bind_help_tips_part2 = 0x7f12007e;

  public static final int bind_label_binding = 0x7f12007f;

  public static final int bind_not_bind_now = 0x7f120080;

  public static final int bind_please_confirm_on_device = 0x7f120081;

  public static final int bind_search_completed = 0x7f120082;

  public static final int bind_search_connect = 0x7f120083;

  public static final int bind_search_device = 0x7f120084;

  public static final int bind_search_device_tips = 0x7f120085;

  public static final int bind_search_device_tips1 = 0x7f120086;

  public static final int bind_search_device_tips2 = 0x7f120087;

  /**
   * bind_search_guide_content1 (0x7f120088) comes before content21 through content24 (0x7f120089
   * to 0x7f12008c) because '1' sorts before '2'; the content2x fields are consecutive, so
   * content2N is 0x7f120088 plus N.
   */
  public static final int bind_search_guide_content1 = 0x7f120088;

  public static final int bind_search_guide_content21 = 0x7f120089;

  public static final int bind_search_guide_content22 = 0x7f12008a;

  public static final int bind_search_guide_content23 = 0x7f12008b;

  public static final int bind_search_guide_content24 = 0x7f12008c;

  public static final int bind_search_guide_title1 = 0x7f12008d;

  public static final int bind_search_guide_title2 = 0x7f12008e;

  public static final int bind_search_no_device = 0x7f12008f;

  public static final int bind_search_start_scan = 0x7f120090;

  public static final int bind_select_product = 0x7f120091;

  public static final int bind_tips = 0x7f120092;

  public static final int bind_with_device0 = 0x7f120093;

  public static final int bind_with_device3 = 0x7f120094;

  public static final int bind_with_server0 = 0x7f120095;

  public static final int bind_with_server3 = 0x7f120096;

  /**
   * birthday_activity_ fields run 0x7f120097 to 0x7f12009b in the order brithday_error, day,
   * month, next_step, year; the name brithday_error must be used as spelled to reach 0x7f120097.
   */
  public static final int birthday_activity_brithday_error = 0x7f120097;

  public static final int birthday_activity_day = 0x7f120098;

  public static final int birthday_activity_month = 0x7f120099;

  public static final int birthday_activity_next_step = 0x7f12009a;

  public static final int birthday_activity_year = 0x7f12009b;

  /**
   * Six body_height_activity_ fields, 0x7f12009c to 0x7f1200a1; unit1 and unit2 are adjacent, so
   * unit2 equals unit1 plus one while no name sorts between them.
   */
  public static final int body_height_activity_back = 0x7f12009c;

  public static final int body_height_activity_centimeter = 0x7f12009d;

  public static final int body_height_activity_imperial = 0x7f12009e;

  public static final int body_height_activity_metric = 0x7f12009f;

  public static final int body_height_activity_unit1 = 0x7f1200a0;

  public static final int body_height_activity_unit2 = 0x7f1200a1;

  public static final int bottom_sheet_behavior = 0x7f1200a2;

  public static final int btn_line_login = 0x7f1200a3;

  public static final int call_authority_message = 0x7f1200a4;

  public static final int call_authority_title = 0x7f1200a5;

  /**
   * calorie_avg_title, calorie_count and calorie_total_title are 0x7f1200a6 to 0x7f1200a8,
   * distinct from the sport_ and state_ calorie labels further down.
   */
  public static final int calorie_avg_title = 0x7f1200a6;

  public static final int calorie_count = 0x7f1200a7;

  public static final int calorie_total_title = 0x7f1200a8;

  /**
   * cancel (0x7f1200a9) comes directly before the six cancel_account_ fields (0x7f1200aa to
   * 0x7f1200af) because a bare prefix sorts ahead of its longer forms.
   */
  public static final int cancel = 0x7f1200a9;

  public static final int cancel_account_back = 0x7f1200aa;

  /**
   * cancel_account_content1 to content4 are consecutive, 0x7f1200ab to 0x7f1200ae, so contentN
   * equals 0x7f1200aa plus N; for N = 4 that gives 0x7f1200ae.
   */
  public static final int cancel_account_content1 = 0x7f1200ab;

  public static final int cancel_account_content2 = 0x7f1200ac;

  public static final int cancel_account_content3 = 0x7f1200ad;

  public static final int cancel_account_content4 = 0x7f1200ae;

  public static final int cancel_account_title = 0x7f1200af;

  /**
   * channel_id is an int like every other field; the identifier text itself is not stored in this
   * class.
   */
  public static final int channel_id = 0x7f1200b0;

  public static final int character_counter_content_description = 0x7f1200b1;

  public static final int character_counter_overflowed_content_description = 0x7f1200b2;

  public static final int character_counter_pattern = 0x7f1200b3;

  public static final int charging = 0x7f1200b4;

  public static final int chip_text = 0x7f1200b5;

  /**
   * The clear_ fields run from 0x7f1200b6 to 0x7f1200bc; clear_text_end_icon_content_description
   * is last because "text" sorts after "data".
   */
  public static final int clear_all_data_close_service_hint = 0x7f1200b6;

  public static final int clear_close_motion_data_attention = 0x7f1200b7;

  public static final int clear_cloud_data = 0x7f1200b8;

  public static final int clear_data_close_service = 0x7f1200b9;

  public static final int clear_data_close_service_attention = 0x7f1200ba;

  public static final int clear_data_close_service_hint = 0x7f1200bb;

  public static final int clear_text_end_icon_content_description = 0x7f1200bc;

  public static final int close_cloud_storage_hint = 0x7f1200bd;

  /**
   * cloud_storage_service (0x7f1200be) precedes cloud_storage_service_desc (0x7f1200bf) and
   * cloud_storage_setting_hint (0x7f1200c0), again prefix before extension.
   */
  public static final int cloud_storage_service = 0x7f1200be;

  public static final int cloud_storage_service_desc = 0x7f1200bf;

  public static final int cloud_storage_setting_hint = 0x7f1200c0;

  public static final int collection_info = 0x7f1200c1;

  public static final int collection_info_intro = 0x7f1200c2;

  public static final int color = 0x7f1200c3;

  /**
   * The com_facebook_ fields span 0x7f1200c4 to 0x7f1200da: 0xda minus 0xc4 is 22, so 23 fields.
   * Like the rest, they are only int handles; the class holds no text or settings for them.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f1200c4;

  public static final int com_facebook_image_download_unknown_error = 0x7f1200c5;

  public static final int com_facebook_internet_permission_error_message = 0x7f1200c6;

  public static final int com_facebook_internet_permission_error_title = 0x7f1200c7;

  public static final int com_facebook_like_button_liked = 0x7f1200c8;

  public static final int com_facebook_like_button_not_liked = 0x7f1200c9;

  public static final int com_facebook_loading = 0x7f1200ca;

  public static final int com_facebook_loginview_cancel_action = 0x7f1200cb;

  public static final int com_facebook_loginview_log_in_button = 0x7f1200cc;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f1200cd;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f1200ce;

  public static final int com_facebook_loginview_log_out_action = 0x7f1200cf;

  public static final int com_facebook_loginview_log_out_button = 0x7f1200d0;

  public static final int com_facebook_loginview_logged_in_as = 0x7f1200d1;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f1200d2;

  public static final int com_facebook_send_button_text = 0x7f1200d3;

  public static final int com_facebook_share_button_text = 0x7f1200d4;

  public static final int com_facebook_smart_device_instructions = 0x7f1200d5;

  public static final int com_facebook_smart_device_instructions_or = 0x7f1200d6;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f1200d7;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f1200d8;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f1200d9;

  public static final int com_facebook_tooltip_default = 0x7f1200da;

  /**
   * The common_google_play_services_ names span 0x7f1200db to 0x7f1200e9, 15 fields, and sort
   * before common_open_on_phone (0x7f1200ea) because 'g' precedes 'o'.
   */
  public static final int common_google_play_services_enable_button = 0x7f1200db;

  public static final int common_google_play_services_enable_text = 0x7f1200dc;

  public static final int common_google_play_services_enable_title = 0x7f1200dd;

  public static final int common_google_play_services_install_button = 0x7f1200de;

  public static final int common_google_play_services_install_text = 0x7f1200df;

  public static final int common_google_play_services_install_title = 0x7f1200e0;

  public static final int common_google_play_services_notification_channel_name = 0x7f1200e1;

  public static final int common_google_play_services_notification_ticker = 0x7f1200e2;

  public static final int common_google_play_services_unknown_issue = 0x7f1200e3;

  public static final int common_google_play_services_unsupported_text = 0x7f1200e4;

  public static final int common_google_play_services_update_button = 0x7f1200e5;

  public static final int common_google_play_services_update_text = 0x7f1200e6;

  public static final int common_google_play_services_update_title = 0x7f1200e7;

  public static final int common_google_play_services_updating_text = 0x7f1200e8;

  public static final int common_google_play_services_wear_update_text = 0x7f1200e9;

  public static final int common_open_on_phone = 0x7f1200ea;

  public static final int common_problem_activity_back = 0x7f1200eb;

  public static final int common_signin_button_text = 0x7f1200ec;

  public static final int common_signin_button_text_long = 0x7f1200ed;

  /**
   * completar (0x7f1200ee) and complete (0x7f1200ef) are separate ids despite similar spelling;
   * "completa" sorts before "complete".
   */
  public static final int completar = 0x7f1200ee;

  public static final int complete = 0x7f1200ef;

  public static final int complications = 0x7f1200f0;

  public static final int confirm_close = 0x7f1200f1;

  public static final int connect_failure = 0x7f1200f2;

  public static final int connecting = 0x7f1200f3;

  public static final int contact_number = 0x7f1200f4;

  public static final int country_region = 0x7f1200f5;

  public static final int current_location = 0x7f1200f6;

  public static final int current_number = 0x7f1200f7;

  /**
   * Five custom_dial_ fields, 0x7f1200f8 to 0x7f1200fc. custom_dial_backgroud_tip (0x7f1200f9) and
   * custom_dial_background_tip (0x7f1200fa) are different ints, so code naming one never reaches
   * the other's entry.
   */
  public static final int custom_dial_add_background = 0x7f1200f8;

  public static final int custom_dial_backgroud_tip = 0x7f1200f9;

  public static final int custom_dial_background_tip = 0x7f1200fa;

  public static final int custom_dial_time_position_tip = 0x7f1200fb;

  public static final int custom_dial_time_text_color_tip = 0x7f1200fc;

  public static final int cycle_time = 0x7f1200fd;

  /**
   * day (0x7f1200fe) is followed by day_in_advance, day_of_the_fertile_period and
   * day_of_the_menstrual_period, prefix first, then "in" before "of".
   */
  public static final int day = 0x7f1200fe;

  public static final int day_in_advance = 0x7f1200ff;

  public static final int day_of_the_fertile_period = 0x7f120100;

  public static final int day_of_the_menstrual_period = 0x7f120101;

  public static final int days_until_period = 0x7f120102;

  public static final int days_until_the_fertile_period = 0x7f120103;

  /**
   * december is 0x7f120104, lower than january at 0x7f120240; another case where calendar order
   * and numeric order disagree.
   */
  public static final int december = 0x7f120104;

  /**
   * default_web_client_id holds only an int id; the client identifier text is not in this class.
   */
  public static final int default_web_client_id = 0x7f120105;

  public static final int delete = 0x7f120106;

  /**
   * The device_ prefix is the second-largest group: device_24hours_heart_rate_monitor at
   * 0x7f120107 through device_weather_title at 0x7f120170, 106 fields. It starts with a digit name
   * because '2' sorts before every letter.
   */
  public static final int device_24hours_heart_rate_monitor = 0x7f120107;

  public static final int device_about_device = 0x7f120108;

  /**
   * device_alarm_ spans 0x7f120109 to 0x7f120121, 25 fields. Its weekday names are alphabetical:
   * friday 0x10c, monday 0x10f, saturday 0x114, sunday 0x115, thursday 0x117, tuesday 0x118,
   * wednesday 0x121, so weekday index to id needs a lookup, not an offset.
   */
  public static final int device_alarm_add = 0x7f120109;

  public static final int device_alarm_delete_failure = 0x7f12010a;

  public static final int device_alarm_everyday = 0x7f12010b;

  public static final int device_alarm_friday = 0x7f12010c;

  public static final int device_alarm_list_done = 0x7f12010d;

  public static final int device_alarm_list_edit = 0x7f12010e;

  public static final int device_alarm_monday = 0x7f12010f;

  public static final int device_alarm_no_repeat = 0x7f120110;

  public static final int device_alarm_remind_event = 0x7f120111;

  public static final int device_alarm_remind_title = 0x7f120112;

  public static final int device_alarm_repeat = 0x7f120113;

  public static final int device_alarm_saturday = 0x7f120114;

  public static final int device_alarm_sunday = 0x7f120115;

  public static final int device_alarm_sync_failure = 0x7f120116;

  public static final int device_alarm_thursday = 0x7f120117;

  public static final int device_alarm_tuesday = 0x7f120118;

  /**
   * device_alarm_type0 through type7 are consecutive from 0x7f120119, so typeN equals 0x7f120119
   * plus N; for N = 5 that is 0x7f12011e, matching the field. A type8 would sort after type7 and
   * keep this rule, but a type10 would sort after type1 and break it.
   */
  public static final int device_alarm_type0 = 0x7f120119;

  public static final int device_alarm_type1 = 0x7f12011a;

  public static final int device_alarm_type2 = 0x7f12011b;

  public static final int device_alarm_type3 = 0x7f12011c;

  public static final int device_alarm_type4 = 0x7f12011d;

  public static final int device_alarm_type5 = 0x7f12011e;

  public static final int device_alarm_type6 = 0x7f12011f;

  public static final int device_alarm_type7 = 0x7f120120;

  public static final int device_alarm_wednesday = 0x7f120121;

  public static final int device_application_center = 0x7f120122;

  public static final int device_application_list = 0x7f120123;

  public static final int device_bluetooth_name = 0x7f120124;

  public static final int device_connect_help = 0x7f120125;

  /**
   * device_dial_ holds 13 fields, 0x7f120126 to 0x7f120132; device_dial_label1 and label2 are
   * adjacent at 0x7f12012d and 0x7f12012e.
   */
  public static final int device_dial_album_dial = 0x7f120126;

  public static final int device_dial_apply = 0x7f120127;

  public static final int device_dial_apply_success = 0x7f120128;

  public static final int device_dial_change_bg = 0x7f120129;

  public static final int device_dial_detail_title = 0x7f12012a;

  public static final int device_dial_download_apply = 0x7f12012b;

  public static final int device_dial_energe_low_toast = 0x7f12012c;

  public static final int device_dial_label1 = 0x7f12012d;

  public static final int device_dial_label2 = 0x7f12012e;

  public static final int device_dial_manage = 0x7f12012f;

  public static final int device_dial_style = 0x7f120130;

  public static final int device_dial_syncing = 0x7f120131;

  public static final int device_dial_watch_faces = 0x7f120132;

  public static final int device_download_size_mobile_data_hints = 0x7f120133;

  public static final int device_drinking_interval_format = 0x7f120134;

  public static final int device_drinking_tip = 0x7f120135;

  public static final int device_express_card = 0x7f120136;

  /**
   * device_format_heart_rate, _monitor_interval and device_format_max_heart_rate are 0x7f120137 to
   * 0x7f120139; the _format_ names sort before device_fragment_ because 'o' precedes 'r'.
   */
  public static final int device_format_heart_rate = 0x7f120137;

  public static final int device_format_heart_rate_monitor_interval = 0x7f120138;

  public static final int device_format_max_heart_rate = 0x7f120139;

  public static final int device_fragment_title = 0x7f12013a;

  public static final int device_fragment_title_format = 0x7f12013b;

  public static final int device_get_energe_failure = 0x7f12013c;

  public static final int device_heart_rate_range = 0x7f12013d;

  public static final int device_heartrate_monitor_title = 0x7f12013e;

  public static final int device_help = 0x7f12013f;

  public static final int device_is_busy_toast = 0x7f120140;

  public static final int device_keep_alive_guide = 0x7f120141;

  public static final int device_mac_address = 0x7f120142;

  /**
   * device_manage_title (0x7f120143) precedes device_manage_title_format (0x7f120144); the same
   * prefix pairing appears for device_fragment_title and device_fragment_title_format at
   * 0x7f12013a and 0x7f12013b.
   */
  public static final int device_manage_title = 0x7f120143;

  public static final int device_manage_title_format = 0x7f120144;

  public static final int device_max_heart_rate = 0x7f120145;

  public static final int device_max_heart_rate_limit = 0x7f120146;

  public static final int device_message_title = 0x7f120147;

  public static final int device_min_heart_rate_limit = 0x7f120148;

  public static final int device_not_disturb_set = 0x7f120149;

  public static final int device_not_disturb_tips = 0x7f12014a;

  /**
   * device_ota_ covers 12 fields, 0x7f12014b to 0x7f120156; its members include
   * device_ota_lastest_version, spelled that way, at 0x7f12014f.
   */
  public static final int device_ota_careful = 0x7f12014b;

  public static final int device_ota_current_version = 0x7f12014c;

  public static final int device_ota_energe_low_toast = 0x7f12014d;

  public static final int device_ota_force_update = 0x7f12014e;

  public static final int device_ota_lastest_version = 0x7f12014f;

  public static final int device_ota_new_version = 0x7f120150;

  public static final int device_ota_progress_tip = 0x7f120151;

  public static final int device_ota_tip = 0x7f120152;

  public static final int device_ota_title = 0x7f120153;

  public static final int device_ota_update = 0x7f120154;

  public static final int device_ota_update_explain = 0x7f120155;

  public static final int device_ota_updating = 0x7f120156;

  public static final int device_quick_reply = 0x7f120157;

  public static final int device_quick_reply_tips = 0x7f120158;

  public static final int device_raise_wrist = 0x7f120159;

  public static final int device_recommend_watch_faces = 0x7f12015a;

  public static final int device_remind_drinking_title = 0x7f12015b;

  public static final int device_remind_heart_rate = 0x7f12015c;

  public static final int device_remind_heart_rate_content = 0x7f12015d;

  public static final int device_remind_sedentary_title = 0x7f12015e;

  public static final int device_remote_picture = 0x7f12015f;

  public static final int device_remote_picture_hints = 0x7f120160;

  public static final int device_set_failure_toast = 0x7f120161;

  public static final int device_set_language = 0x7f120162;

  public static final int device_start_time = 0x7f120163;

  public static final int device_stop_time = 0x7f120164;

  public static final int device_target_remind_title = 0x7f120165;

  public static final int device_toast_delete_dial_failure = 0x7f120166;

  public static final int device_turn_over_wrist = 0x7f120167;

  /**
   * device_unbind (0x7f120168) precedes device_unbind_success_tips, device_unbind_tips and
   * device_unbind_tips2 (0x7f120169 to 0x7f12016b); the bare word unbind at 0x7f1204f1 is a
   * separate id.
   */
  public static final int device_unbind = 0x7f120168;

  public static final int device_unbind_success_tips = 0x7f120169;

  public static final int device_unbind_tips = 0x7f12016a;

  public static final int device_unbind_tips2 = 0x7f12016b;

  public static final int device_unknown_city = 0x7f12016c;

  public static final int device_version_info = 0x7f12016d;

  public static final int device_weather_current_city = 0x7f12016e;

  public static final int device_weather_sync = 0x7f12016f;

  public static final int device_weather_title = 0x7f120170;

  /**
   * The dfu_ fields run from 0x7f120171 to 0x7f120187, 23 in all. A status and its _msg are often
   * adjacent, e.g. aborted 0x172 and aborted_msg 0x173, but not always: initializing at 0x17d is
   * followed by starting, so "status plus one is its message" fails for some names.
   */
  public static final int dfu_action_abort = 0x7f120171;

  public static final int dfu_status_aborted = 0x7f120172;

  public static final int dfu_status_aborted_msg = 0x7f120173;

  public static final int dfu_status_aborting = 0x7f120174;

  public static final int dfu_status_completed = 0x7f120175;

  public static final int dfu_status_completed_msg = 0x7f120176;

  public static final int dfu_status_connecting = 0x7f120177;

  public static final int dfu_status_connecting_msg = 0x7f120178;

  public static final int dfu_status_disconnecting = 0x7f120179;

  public static final int dfu_status_disconnecting_msg = 0x7f12017a;

  public static final int dfu_status_error = 0x7f12017b;

  public static final int dfu_status_error_msg = 0x7f12017c;

  public static final int dfu_status_initializing = 0x7f12017d;

  public static final int dfu_status_starting = 0x7f12017e;

  public static final int dfu_status_starting_msg = 0x7f12017f;

  public static final int dfu_status_switching_to_dfu = 0x7f120180;

  public static final int dfu_status_switching_to_dfu_msg = 0x7f120181;

  public static final int dfu_status_uploading = 0x7f120182;

  public static final int dfu_status_uploading_msg = 0x7f120183;

  /**
   * dfu_status_uploading_part (0x7f120184) follows uploading_msg (0x7f120183) because 'm' precedes
   * 'p'; it has no _msg partner of its own.
   */
  public static final int dfu_status_uploading_part = 0x7f120184;

  public static final int dfu_status_validating = 0x7f120185;

  public static final int dfu_status_validating_msg = 0x7f120186;

  public static final int dfu_unknown_name = 0x7f120187;

  public static final int dial_the_market = 0x7f120188;

  /**
   * dialog_ covers 21 fields, 0x7f120189 to 0x7f12019d; dialog_hint_, dialog_message_ and
   * dialog_title_ subgroups each stay contiguous because they share longer prefixes.
   */
  public static final int dialog_done_get_it = 0x7f120189;

  public static final int dialog_hint_auth_failure = 0x7f12018a;

  public static final int dialog_hint_cancel_pair = 0x7f12018b;

  public static final int dialog_hint_device_bound = 0x7f12018c;

  public static final int dialog_hint_switch_bluetooth = 0x7f12018d;

  public static final int dialog_hint_unbind_device = 0x7f12018e;

  public static final int dialog_message_camera_permissions_rationale = 0x7f12018f;

  public static final int dialog_message_hint_binding_content = 0x7f120190;

  public static final int dialog_message_hint_binding_title = 0x7f120191;

  public static final int dialog_message_hint_login_content = 0x7f120192;

  public static final int dialog_message_hint_login_title = 0x7f120193;

  public static final int dialog_message_location_permissions_rationale = 0x7f120194;

  /**
   * dialog_message_sync_guest_data (0x7f120195) and dialog_sync_guest_data_message (0x7f120198)
   * are distinct ids with the same words in different order; each must be referenced by its exact
   * name.
   */
  public static final int dialog_message_sync_guest_data = 0x7f120195;

  public static final int dialog_message_upload_failure = 0x7f120196;

  public static final int dialog_need = 0x7f120197;

  public static final int dialog_sync_guest_data_message = 0x7f120198;

  public static final int dialog_sync_guest_data_title = 0x7f120199;

  public static final int dialog_title_upload = 0x7f12019a;

  public static final int dialog_title_upload_failure = 0x7f12019b;

  public static final int dialog_title_upload_success = 0x7f12019c;

  public static final int dialog_unnecessary = 0x7f12019d;

  /**
   * disconnect (0x7f12019e) and disconnecting (0x7f12019f) are adjacent because the shorter name
   * is a prefix of the longer one.
   */
  public static final int disconnect = 0x7f12019e;

  public static final int disconnecting = 0x7f12019f;

  public static final int display_duration = 0x7f1201a0;

  public static final int distance_less_200 = 0x7f1201a1;

  public static final int do_you_want_to_continue_the_last_exercise = 0x7f1201a2;

  public static final int done = 0x7f1201a3;

  public static final int down = 0x7f1201a4;

  /**
   * download_completed, download_error and downloading_format occupy 0x7f1201a5 to 0x7f1201a7;
   * "download_" sorts before "downloadi" since '_' precedes 'i'.
   */
  public static final int download_completed = 0x7f1201a5;

  public static final int download_error = 0x7f1201a6;

  public static final int downloading_format = 0x7f1201a7;

  /**
   * The three edit_card_drag_ hints sit at 0x7f1201a8 to 0x7f1201aa in the order adjust, hidden,
   * show.
   */
  public static final int edit_card_drag_adjust_hint = 0x7f1201a8;

  public static final int edit_card_drag_hidden_hint = 0x7f1201a9;

  public static final int edit_card_drag_show_hint = 0x7f1201aa;

  public static final int edit_fixed_telephone = 0x7f1201ab;

  public static final int edit_phone_number = 0x7f1201ac;

  public static final int effective_time_error_format = 0x7f1201ad;

  public static final int enable = 0x7f1201ae;

  public static final int error_icon_content_description = 0x7f1201af;

  /**
   * event_reminder_ has 15 fields, 0x7f1201b0 to 0x7f1201be. Its day, month, week and year labels
   * sit at 0x1b4, 0x1b6, 0x1bd and 0x1be, interleaved with other names, so they are not a
   * contiguous unit run.
   */
  public static final int event_reminder_add = 0x7f1201b0;

  public static final int event_reminder_add_new = 0x7f1201b1;

  public static final int event_reminder_content = 0x7f1201b2;

  public static final int event_reminder_date = 0x7f1201b3;

  public static final int event_reminder_day = 0x7f1201b4;

  public static final int event_reminder_edit = 0x7f1201b5;

  public static final int event_reminder_month = 0x7f1201b6;

  public static final int event_reminder_no_repeat = 0x7f1201b7;

  public static final int event_reminder_repeat = 0x7f1201b8;

  public static final int event_reminder_select_date = 0x7f1201b9;

  public static final int event_reminder_select_time = 0x7f1201ba;

  public static final int event_reminder_time = 0x7f1201bb;

  public static final int event_reminder_tip = 0x7f1201bc;

  public static final int event_reminder_week = 0x7f1201bd;

  public static final int event_reminder_year = 0x7f1201be;

  public static final int experience = 0x7f1201bf;

  public static final int exposed_dropdown_menu_content_description = 0x7f1201c0;

  /**
   * express_card_ spans five consecutive ids, 0x7f1201c1 (heartrate) to 0x7f1201c5 (weather).
   */
  public static final int express_card_heartrate = 0x7f1201c1;

  public static final int express_card_music = 0x7f1201c2;

  public static final int express_card_sleep = 0x7f1201c3;

  public static final int express_card_today_activity = 0x7f1201c4;

  public static final int express_card_weather = 0x7f1201c5;

  public static final int fab_transformation_scrim_behavior = 0x7f1201c6;

  public static final int fab_transformation_sheet_behavior = 0x7f1201c7;

  /**
   * facebook_app_id (0x7f1201c8) and facebook_client_token (0x7f1201c9) are int ids only; their
   * text is not stored in this class.
   */
  public static final int facebook_app_id = 0x7f1201c8;

  public static final int facebook_client_token = 0x7f1201c9;

  public static final int faq_question_solved_tip = 0x7f1201ca;

  public static final int faq_question_solved_toast = 0x7f1201cb;

  public static final int faq_question_title_1 = 0x7f1201cc;

  public static final int faq_question_unsolved_tip = 0x7f1201cd;

  public static final int faq_title = 0x7f1201ce;

  public static final int fb_login_protocol_scheme = 0x7f1201cf;

  public static final int february = 0x7f1201d0;

  /**
   * feedback_ spans 26 fields, 0x7f1201d1 to 0x7f1201ea; within it feedback_activity_ takes the
   * first 19, through 0x7f1201e3, before the feedback_customize_ fields.
   */
  public static final int feedback_activity_back = 0x7f1201d1;

  public static final int feedback_activity_choice = 0x7f1201d2;

  public static final int feedback_activity_contact_information = 0x7f1201d3;

  public static final int feedback_activity_dialog_cancel = 0x7f1201d4;

  public static final int feedback_activity_dialog_max_counts = 0x7f1201d5;

  public static final int feedback_activity_font_counts = 0x7f1201d6;

  public static final int feedback_activity_left_dialog = 0x7f1201d7;

  public static final int feedback_activity_message_dialog = 0x7f1201d8;

  public static final int feedback_activity_phone_num_null = 0x7f1201d9;

  public static final int feedback_activity_problem_describe = 0x7f1201da;

  /**
   * feedback_activity_problem_tyle and its _abnormal, _other and _suggest forms run 0x7f1201db to
   * 0x7f1201de; they must be referenced with the spelling tyle as declared.
   */
  public static final int feedback_activity_problem_tyle = 0x7f1201db;

  public static final int feedback_activity_problem_tyle_abnormal = 0x7f1201dc;

  public static final int feedback_activity_problem_tyle_other = 0x7f1201dd;

  public static final int feedback_activity_problem_tyle_suggest = 0x7f1201de;

  public static final int feedback_activity_right_dialog = 0x7f1201df;

  public static final int feedback_activity_submit = 0x7f1201e0;

  public static final int feedback_activity_sugeest_null = 0x7f1201e1;

  public static final int feedback_activity_update_photo = 0x7f1201e2;

  public static final int feedback_activity_upload_log = 0x7f1201e3;

  public static final int feedback_customize_contact_tip = 0x7f1201e4;

  public static final int feedback_customize_content = 0x7f1201e5;

  public static final int feedback_customize_img_tip = 0x7f1201e6;

  public static final int feedback_customize_tip = 0x7f1201e7;

  public static final int feedback_detail = 0x7f1201e8;

  public static final int feedback_history_tip = 0x7f1201e9;

  public static final int feedback_tip = 0x7f1201ea;

  /**
   * female (0x7f1201eb), man (0x7f1202a6), user_gender_man (0x7f12051d) and
   * nickname_activity_sex_man (0x7f1202fd) are all separate ids; picking among them selects
   * different entries.
   */
  public static final int female = 0x7f1201eb;

  public static final int fertile_period = 0x7f1201ec;

  public static final int fertility_period_ends_today = 0x7f1201ed;

  public static final int fill_contact_number_hint = 0x7f1201ee;

  public static final int fill_profile_title = 0x7f1201ef;

  public static final int fixed_telephone = 0x7f1201f0;

  public static final int fixed_telephone_incorrect_number_of_digits = 0x7f1201f1;

  public static final int flash_light = 0x7f1201f2;

  /**
   * The four forget_paaword_activity_ fields, 0x7f1201f3 to 0x7f1201f6, are reachable only by that
   * exact spelling; password2 follows password since a prefix sorts first.
   */
  public static final int forget_paaword_activity_back = 0x7f1201f3;

  public static final int forget_paaword_activity_complete = 0x7f1201f4;

  public static final int forget_paaword_activity_password = 0x7f1201f5;

  public static final int forget_paaword_activity_password2 = 0x7f1201f6;

  /**
   * format_height0, format_height1, format_weight0 and format_weight1 are consecutive, 0x7f1201f7
   * to 0x7f1201fa, so each weight id is its height id plus 2 while nothing sorts between them.
   */
  public static final int format_height0 = 0x7f1201f7;

  public static final int format_height1 = 0x7f1201f8;

  public static final int format_weight0 = 0x7f1201f9;

  public static final int format_weight1 = 0x7f1201fa;

  public static final int friday = 0x7f1201fb;

  public static final int fw_update_available = 0x7f1201fc;

  /**
   * gcm_defaultSenderId contains a capital S, which does not affect its place here since "gc"
   * already sorts before "go"; it is an int id like the rest.
   */
  public static final int gcm_defaultSenderId = 0x7f1201fd;

  public static final int go_bind = 0x7f1201fe;

  public static final int go_setting = 0x7f1201ff;

  /**
   * google_api_key, google_app_id and google_crash_reporting_api_key (0x7f120200 to 0x7f120202)
   * are only ids; the key texts are not in this class.
   */
  public static final int google_api_key = 0x7f120200;

  public static final int google_app_id = 0x7f120201;

  public static final int google_crash_reporting_api_key = 0x7f120202;

  /**
   * google_fit and its ten google_fit_ extensions fill 0x7f120203 to 0x7f12020d, 11 fields;
   * google_storage_bucket follows at 0x7f12020e because 's' sorts after 'f'.
   */
  public static final int google_fit = 0x7f120203;

  public static final int google_fit_connect = 0x7f120204;

  public static final int google_fit_connected = 0x7f120205;

  public static final int google_fit_connected_content = 0x7f120206;

  public static final int google_fit_conntect_error = 0x7f120207;

  public static final int google_fit_content = 0x7f120208;

  public static final int google_fit_disconnect = 0x7f120209;

  public static final int google_fit_disconnect_conect = 0x7f12020a;

  public static final int google_fit_disconnect_title = 0x7f12020b;

  public static final int google_fit_tip = 0x7f12020c;

  public static final int google_fit_title = 0x7f12020d;

  public static final int google_storage_bucket = 0x7f12020e;

  /**
   * guide_ spans 18 fields, 0x7f12020f to 0x7f120220, made of consecutive runs: guide_activity_1
   * to _4, guide_desc1 to desc5, and guide_title1 to title5 (0x7f12021a to 0x7f12021e, so titleN
   * is 0x7f120219 plus N).
   */
  public static final int guide_activity_1 = 0x7f12020f;

  public static final int guide_activity_2 = 0x7f120210;

  public static final int guide_activity_3 = 0x7f120211;

  public static final int guide_activity_4 = 0x7f120212;

  public static final int guide_desc1 = 0x7f120213;

  public static final int guide_desc2 = 0x7f120214;

  public static final int guide_desc3 = 0x7f120215;

  public static final int guide_desc4 = 0x7f120216;

  public static final int guide_desc5 = 0x7f120217;

  public static final int guide_one_content = 0x7f120218;

  public static final int guide_one_title = 0x7f120219;

  public static final int guide_title1 = 0x7f12021a;

  public static final int guide_title2 = 0x7f12021b;

  public static final int guide_title3 = 0x7f12021c;

  public static final int guide_title4 = 0x7f12021d;

  public static final int guide_title5 = 0x7f12021e;

  public static final int guide_two_content = 0x7f12021f;

  public static final int guide_two_title = 0x7f120220;

  public static final int has_your_period_end = 0x7f120221;

  public static final int has_your_period_started = 0x7f120222;

  public static final int have_set = 0x7f120223;

  public static final int health_data = 0x7f120224;

  public static final int health_no_data = 0x7f120225;

  /**
   * heart_rate_interval (0x7f120226) precedes heartrate (0x7f120227) because '_' sorts before 'r';
   * the two spellings are unrelated ids.
   */
  public static final int heart_rate_interval = 0x7f120226;

  public static final int heartrate = 0x7f120227;

  /**
   * heartrate_avg_resting_title through heartrate_resting_title fill 0x7f120228 to 0x7f12022d;
   * heartrate_range (0x7f12022b) comes before heartrate_range_title (0x7f12022c).
   */
  public static final int heartrate_avg_resting_title = 0x7f120228;

  public static final int heartrate_avg_title = 0x7f120229;

  public static final int heartrate_invalid = 0x7f12022a;

  public static final int heartrate_range = 0x7f12022b;

  public static final int heartrate_range_title = 0x7f12022c;

  public static final int heartrate_resting_title = 0x7f12022d;

  public static final int heat_consumption = 0x7f12022e;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f12022f;

  public static final int hide_card = 0x7f120230;

  public static final int hint = 0x7f120231;

  public static final int history_record = 0x7f120232;

  /**
   * hour (0x7f120233) and hour_minute (0x7f120234) are distinct from unit_hour (0x7f1204f4) and
   * pickerview_hours (0x7f12032d).
   */
  public static final int hour = 0x7f120233;

  public static final int hour_minute = 0x7f120234;

  public static final int i_know = 0x7f120235;

  public static final int icon_content_description = 0x7f120236;

  public static final int ignore = 0x7f120237;

  public static final int illustration = 0x7f120238;

  public static final int indicator_color_error = 0x7f120239;

  public static final int input_password_bind_account = 0x7f12023a;

  public static final int intelligently_predict_period = 0x7f12023b;

  public static final int intro_abnormal_blood_oxygen = 0x7f12023c;

  public static final int intro_woman_health = 0x7f12023d;

  public static final int is_targeting = 0x7f12023e;

  public static final int item_view_role_description = 0x7f12023f;

  /**
   * january is 0x7f120240; july (0x7f120245) and june (0x7f120246) follow in alphabetical, not
   * calendar, order.
   */
  public static final int january = 0x7f120240;

  public static final int join_and_exit_programs = 0x7f120241;

  public static final int join_and_exit_programs_intro = 0x7f120242;

  public static final int join_user_exp_impr_plan = 0x7f120243;

  public static final int join_user_exp_impr_plan_hint = 0x7f120244;

  public static final int july = 0x7f120245;

  public static final int june = 0x7f120246;

  public static final int kcalorie = 0x7f120247;

  /**
   * keep_alive_guide_ holds seven ids, 0x7f120248 to 0x7f12024e, separate from
   * device_keep_alive_guide at 0x7f120141.
   */
  public static final int keep_alive_guide_call = 0x7f120248;

  public static final int keep_alive_guide_data = 0x7f120249;

  public static final int keep_alive_guide_desc = 0x7f12024a;

  public static final int keep_alive_guide_movement = 0x7f12024b;

  public static final int keep_alive_guide_notificatons = 0x7f12024c;

  public static final int keep_alive_guide_sms = 0x7f12024d;

  public static final int keep_alive_guide_title = 0x7f12024e;

  /**
   * The five label_ fields run 0x7f12024f to 0x7f120253; label_start_time and label_stop_time are
   * different ids from device_start_time and device_stop_time at 0x7f120163 and 0x7f120164.
   */
  public static final int label_add_alarm_tips = 0x7f12024f;

  public static final int label_notification = 0x7f120250;

  public static final int label_remind_interval = 0x7f120251;

  public static final int label_start_time = 0x7f120252;

  public static final int label_stop_time = 0x7f120253;

  public static final int language_auto = 0x7f120254;

  public static final int language_auto_app = 0x7f120255;

  public static final int last_exercise_undone_tip = 0x7f120256;

  public static final int last_exercise_undone_tip2 = 0x7f120257;

  public static final int last_menstrual_period = 0x7f120258;

  public static final int last_menstruation = 0x7f120259;

  /**
   * lauch_ covers 23 fields, 0x7f12025a to 0x7f120270. Each lauch_activity_permissionN is followed
   * by its _describe, so permissionN equals 0x7f12025b plus 2 times (N minus 1): for N = 3 that is
   * 0x7f12025f, and its _describe is 0x7f120260.
   */
  public static final int lauch_activity_permission = 0x7f12025a;

  public static final int lauch_activity_permission1 = 0x7f12025b;

  public static final int lauch_activity_permission1_describe = 0x7f12025c;

  public static final int lauch_activity_permission2 = 0x7f12025d;

  public static final int lauch_activity_permission2_describe = 0x7f12025e;

  public static final int lauch_activity_permission3 = 0x7f12025f;

  public static final int lauch_activity_permission3_describe = 0x7f120260;

  public static final int lauch_activity_permission4 = 0x7f120261;

  public static final int lauch_activity_permission4_describe = 0x7f120262;

  public static final int lauch_activity_permission5 = 0x7f120263;

  public static final int lauch_activity_permission5_describe = 0x7f120264;

  public static final int lauch_activity_permission6 = 0x7f120265;

  public static final int lauch_activity_permission6_describe = 0x7f120266;

  public static final int lauch_activity_permission_invisible = 0x7f120267;

  /**
   * lauch_activity_welcome_ has eight ids, 0x7f120268 to 0x7f12026f, in alphabetical order of the
   * last word, so "agreement", "and" and "policy" are not adjacent.
   */
  public static final int lauch_activity_welcome_agreement = 0x7f120268;

  public static final int lauch_activity_welcome_and = 0x7f120269;

  public static final int lauch_activity_welcome_cancel = 0x7f12026a;

  public static final int lauch_activity_welcome_content = 0x7f12026b;

  public static final int lauch_activity_welcome_enter = 0x7f12026c;

  public static final int lauch_activity_welcome_policy = 0x7f12026d;

  public static final int lauch_activity_welcome_title = 0x7f12026e;

  public static final int lauch_activity_welcome_xiangjian = 0x7f12026f;

  public static final int lauch_tips = 0x7f120270;

  public static final int location_background_message = 0x7f120271;

  public static final int location_background_title = 0x7f120272;

  public static final int location_failure = 0x7f120273;

  /**
   * login_ spans 44 fields, 0x7f120274 to 0x7f12029f: nine login_activity_ ids, login_by_visitor
   * at 0x7f12027d, then 34 login_regist_ ids from 0x7f12027e.
   */
  public static final int login_activity_email = 0x7f120274;

  public static final int login_activity_expires = 0x7f120275;

  public static final int login_activity_forget_password = 0x7f120276;

  public static final int login_activity_login = 0x7f120277;

  public static final int login_activity_other_login_methods = 0x7f120278;

  public static final int login_activity_password = 0x7f120279;

  public static final int login_activity_phone = 0x7f12027a;

  public static final int login_activity_welcome = 0x7f12027b;

  public static final int login_activity_welcome_content = 0x7f12027c;

  public static final int login_by_visitor = 0x7f12027d;

  public static final int login_regist_agree_privacy = 0x7f12027e;

  public static final int login_regist_bind_account = 0x7f12027f;

  public static final int login_regist_bind_account_tip = 0x7f120280;

  public static final int login_regist_change_pwd_tip = 0x7f120281;

  /**
   * login_regist_email_verifycode_no_receive and its _tip sit at 0x7f120282 and 0x7f120283, while
   * the phone pair is at 0x7f12028a and 0x7f12028b and the plain
   * login_regist_verifycode_no_receive at 0x7f12029d; three separate entries.
   */
  public static final int login_regist_email_verifycode_no_receive = 0x7f120282;

  public static final int login_regist_email_verifycode_no_receive_tip = 0x7f120283;

  public static final int login_regist_format_error = 0x7f120284;

  public static final int login_regist_inputcode_mail_tip = 0x7f120285;

  public static final int login_regist_inputcode_tip = 0x7f120286;

  public static final int login_regist_jump_countdown = 0x7f120287;

  public static final int login_regist_nickname_len_hint = 0x7f120288;

  public static final int login_regist_nowlogin = 0x7f120289;

  public static final int login_regist_phone_verifycode_no_receive = 0x7f12028a;

  public static final int login_regist_phone_verifycode_no_receive_tip = 0x7f12028b;

  public static final int login_regist_pls_agree_privacy = 0x7f12028c;

  public static final int login_regist_pwd_format_tip = 0x7f12028d;

  public static final int login_regist_pwd_login = 0x7f12028e;

  public static final int login_regist_pwd_modify_ok = 0x7f12028f;

  public static final int login_regist_pwd_regex_tip = 0x7f120290;

  public static final int login_regist_region = 0x7f120291;

  public static final int login_regist_region_tip = 0x7f120292;

  public static final int login_regist_region_tip2 = 0x7f120293;

  public static final int login_regist_reset_pwd = 0x7f120294;

  public static final int login_regist_reset_pwd_tip = 0x7f120295;

  public static final int login_regist_send_verifycode = 0x7f120296;

  public static final int login_regist_set_pwd = 0x7f120297;

  public static final int login_regist_setpwd_tip = 0x7f120298;

  public static final int login_regist_tip = 0x7f120299;

  public static final int login_regist_username_hint = 0x7f12029a;

  public static final int login_regist_verificationcode_login = 0x7f12029b;

  public static final int login_regist_verifycode_countdown = 0x7f12029c;

  public static final int login_regist_verifycode_no_receive = 0x7f12029d;

  public static final int login_regist_visitor = 0x7f12029e;

  public static final int login_regist_welcome = 0x7f12029f;

  /**
   * main_ holds six ids, 0x7f1202a0 to 0x7f1202a5, in the order device, my, ota_new_version_hint,
   * ota_update_now, sport, state.
   */
  public static final int main_device_title = 0x7f1202a0;

  public static final int main_my_title = 0x7f1202a1;

  public static final int main_ota_new_version_hint = 0x7f1202a2;

  public static final int main_ota_update_now = 0x7f1202a3;

  public static final int main_sport_title = 0x7f1202a4;

  public static final int main_state_title = 0x7f1202a5;

  public static final int man = 0x7f1202a6;

  /**
   * march (0x7f1202a7) and may (0x7f1202aa) are three apart because material_slider_range_end and
   * _start sort between them.
   */
  public static final int march = 0x7f1202a7;

  public static final int material_slider_range_end = 0x7f1202a8;

  public static final int material_slider_range_start = 0x7f1202a9;

  public static final int may = 0x7f1202aa;

  /**
   * menstrual_ holds 12 ids, 0x7f1202ab to 0x7f1202b6; menstrual_period (0x7f1202b1) precedes
   * menstrual_period_ends_today and menstrual_period_settings, and menstrual_periods_set follows
   * them.
   */
  public static final int menstrual_cycle_desc = 0x7f1202ab;

  public static final int menstrual_days_ask = 0x7f1202ac;

  public static final int menstrual_duration = 0x7f1202ad;

  public static final int menstrual_interval_ask = 0x7f1202ae;

  public static final int menstrual_length = 0x7f1202af;

  public static final int menstrual_length_desc = 0x7f1202b0;

  public static final int menstrual_period = 0x7f1202b1;

  public static final int menstrual_period_ends_today = 0x7f1202b2;

  public static final int menstrual_period_settings = 0x7f1202b3;

  public static final int menstrual_periods_set = 0x7f1202b4;

  public static final int menstrual_remind = 0x7f1202b5;

  public static final int menstrual_remind_time = 0x7f1202b6;

  /**
   * message (0x7f1202b7) starts an 11-field group through message_solution_hints_part2
   * (0x7f1202c1); each _part1/_part2 pair is adjacent, so part2 equals part1 plus one.
   */
  public static final int message = 0x7f1202b7;

  public static final int message_disable_notification_hints = 0x7f1202b8;

  public static final int message_enable_notification_hints = 0x7f1202b9;

  public static final int message_enable_notification_step_one = 0x7f1202ba;

  public static final int message_enable_notification_step_two = 0x7f1202bb;

  public static final int message_hint3 = 0x7f1202bc;

  public static final int message_notification_help = 0x7f1202bd;

  public static final int message_settings_hints_part1 = 0x7f1202be;

  public static final int message_settings_hints_part2 = 0x7f1202bf;

  public static final int message_solution_hints_part1 = 0x7f1202c0;

  public static final int message_solution_hints_part2 = 0x7f1202c1;

  public static final int mine_data_sharing_title = 0x7f1202c2;

  public static final int mine_edit_user_info = 0x7f1202c3;

  public static final int mine_set_goals_label = 0x7f1202c4;

  /**
   * minute (0x7f1202c5) is distinct from unit_minute (0x7f1204f7) and pickerview_minutes
   * (0x7f12032e).
   */
  public static final int minute = 0x7f1202c5;

  public static final int mobile_sports_service = 0x7f1202c6;

  public static final int mobile_sports_service_running = 0x7f1202c7;

  public static final int monday = 0x7f1202c8;

  public static final int month = 0x7f1202c9;

  public static final int more = 0x7f1202ca;

  public static final int more_watch_dial = 0x7f1202cb;

  public static final int morning = 0x7f1202cc;

  public static final int motion_data = 0x7f1202cd;

  public static final int motionmode_error_move_tip = 0x7f1202ce;

  public static final int motionmode_error_tip = 0x7f1202cf;

  public static final int move_and_scale = 0x7f1202d0;

  public static final int moyang_lct01_product = 0x7f1202d1;

  public static final int moyang_lct02_product = 0x7f1202d2;

  /**
   * mtrl_ spans 35 fields, 0x7f1202d3 to 0x7f1202f5; the last 31 of them, from 0x7f1202d7, share
   * the mtrl_picker_ prefix.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1202d3;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1202d4;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1202d5;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1202d6;

  public static final int mtrl_picker_a11y_next_month = 0x7f1202d7;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1202d8;

  public static final int mtrl_picker_announce_current_selection = 0x7f1202d9;

  public static final int mtrl_picker_cancel = 0x7f1202da;

  public static final int mtrl_picker_confirm = 0x7f1202db;

  public static final int mtrl_picker_date_header_selected = 0x7f1202dc;

  public static final int mtrl_picker_date_header_title = 0x7f1202dd;

  public static final int mtrl_picker_date_header_unselected = 0x7f1202de;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f1202df;

  public static final int mtrl_picker_invalid_format = 0x7f1202e0;

  public static final int mtrl_picker_invalid_format_example = 0x7f1202e1;

  public static final int mtrl_picker_invalid_format_use = 0x7f1202e2;

  public static final int mtrl_picker_invalid_range = 0x7f1202e3;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f1202e4;

  public static final int mtrl_picker_out_of_range = 0x7f1202e5;

  /**
   * The mtrl_picker_range_header_ ids (0x7f1202e6 to 0x7f1202ea) order as only_end_selected,
   * only_start_selected, selected, title, unselected, by spelling rather than by state.
   */
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1202e6;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1202e7;

  public static final int mtrl_picker_range_header_selected = 0x7f1202e8;

  public static final int mtrl_picker_range_header_title = 0x7f1202e9;

  public static final int mtrl_picker_range_header_unselected = 0x7f1202ea;

  public static final int mtrl_picker_save = 0x7f1202eb;

  public static final int mtrl_picker_text_input_date_hint = 0x7f1202ec;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1202ed;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1202ee;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f1202ef;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f1202f0;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f1202f1;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1202f2;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1202f3;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1202f4;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1202f5;

  /**
   * music_switch_close_hints (0x7f1202f6) and user_music_switch (0x7f120529) are separate ids.
   */
  public static final int music_switch_close_hints = 0x7f1202f6;

  public static final int my_service = 0x7f1202f7;

  public static final int my_watch_face = 0x7f1202f8;

  public static final int new_version_available = 0x7f1202f9;

  public static final int next = 0x7f1202fa;

  /**
   * nickname_activity_ and nickname_ fields run 0x7f1202fb to 0x7f120300;
   * nickname_activity_sex_wman is declared with that spelling at 0x7f1202fe.
   */
  public static final int nickname_activity_hint = 0x7f1202fb;

  public static final int nickname_activity_sex = 0x7f1202fc;

  public static final int nickname_activity_sex_man = 0x7f1202fd;

  public static final int nickname_activity_sex_wman = 0x7f1202fe;

  public static final int nickname_is_null = 0x7f1202ff;

  public static final int nickname_too_length = 0x7f120300;

  public static final int no_data_record = 0x7f120301;

  public static final int no_device_tips = 0x7f120302;

  public static final int no_device_title = 0x7f120303;

  public static final int no_message = 0x7f120304;

  public static final int no_remind = 0x7f120305;

  public static final int not_device = 0x7f120306;

  public static final int not_filled = 0x7f120307;

  public static final int november = 0x7f120308;

  public static final int num_day = 0x7f120309;

  public static final int october = 0x7f12030a;

  public static final int online_customer_service = 0x7f12030b;

  public static final int ota_success_tips = 0x7f12030c;

  public static final int ovulation_day = 0x7f12030d;

  public static final int ovulation_day_remind = 0x7f12030e;

  public static final int owncal = 0x7f12030f;

  public static final int oy_product = 0x7f120310;

  public static final int oy_watch_product = 0x7f120311;

  public static final int oyw005 = 0x7f120312;

  public static final int oyw006 = 0x7f120313;

  public static final int oyw007 = 0x7f120314;

  public static final int oyw008 = 0x7f120315;

  public static final int oyw008b = 0x7f120316;

  /**
   * pace_per_kilometer (0x7f120317) and pace_per_mile (0x7f120318) are adjacent, so the mile id is
   * the kilometer id plus one while nothing sorts between them.
   */
  public static final int pace_per_kilometer = 0x7f120317;

  public static final int pace_per_mile = 0x7f120318;

  /**
   * password_toggle_content_description (0x7f120319) precedes the four path_password_ ids
   * (0x7f12031a to 0x7f12031d) because "pas" sorts before "pat".
   */
  public static final int password_toggle_content_description = 0x7f120319;

  public static final int path_password_eye = 0x7f12031a;

  public static final int path_password_eye_mask_strike_through = 0x7f12031b;

  public static final int path_password_eye_mask_visible = 0x7f12031c;

  public static final int path_password_strike_through = 0x7f12031d;

  /**
   * permission_guide_hints0 to hints3 are 0x7f12031f to 0x7f120322 and title0 to title3 are
   * 0x7f120323 to 0x7f120326, so titleN equals hintsN plus 4: hints2 0x321 plus 4 gives 0x325,
   * title2.
   */
  public static final int permission_disable_tip = 0x7f12031e;

  public static final int permission_guide_hints0 = 0x7f12031f;

  public static final int permission_guide_hints1 = 0x7f120320;

  public static final int permission_guide_hints2 = 0x7f120321;

  public static final int permission_guide_hints3 = 0x7f120322;

  public static final int permission_guide_title0 = 0x7f120323;

  public static final int permission_guide_title1 = 0x7f120324;

  public static final int permission_guide_title2 = 0x7f120325;

  public static final int permission_guide_title3 = 0x7f120326;

  /**
   * permisssion_denied (0x7f120327) is reachable only by that spelling, and is a different id from
   * prompt_permission_denied (0x7f120346).
   */
  public static final int permisssion_denied = 0x7f120327;

  public static final int personal_info = 0x7f120328;

  public static final int phone_incorrect_number_of_digits = 0x7f120329;

  public static final int phone_number = 0x7f12032a;

  /**
   * pickerview_ holds eight ids, 0x7f12032b to 0x7f120332, ordered cancel, day, hours, minutes,
   * month, seconds, submit, year; unit pickers cannot step through them by offset.
   */
  public static final int pickerview_cancel = 0x7f12032b;

  public static final int pickerview_day = 0x7f12032c;

  public static final int pickerview_hours = 0x7f12032d;

  public static final int pickerview_minutes = 0x7f12032e;

  public static final int pickerview_month = 0x7f12032f;

  public static final int pickerview_seconds = 0x7f120330;

  public static final int pickerview_submit = 0x7f120331;

  public static final int pickerview_year = 0x7f120332;

  public static final int please_check_network_connection = 0x7f120333;

  /**
   * pls_add_reply, pls_get_verify_code, pls_select and pls_set_period_data fill 0x7f120334 to
   * 0x7f120337.
   */
  public static final int pls_add_reply = 0x7f120334;

  public static final int pls_get_verify_code = 0x7f120335;

  public static final int pls_select = 0x7f120336;

  public static final int pls_set_period_data = 0x7f120337;

  public static final int predict_period = 0x7f120338;

  public static final int press_agagin_exit = 0x7f120339;

  public static final int privacy_setting = 0x7f12033a;

  public static final int privary_back = 0x7f12033b;

  public static final int processing = 0x7f12033c;

  public static final int project_id = 0x7f12033d;

  /**
   * prompt_ covers 24 ids, 0x7f12033e to 0x7f120355. Where a _message and _title share a stem, the
   * message comes first because 'm' precedes 't', e.g. prompt_answer_phone_calls_message 0x33e and
   * _title 0x33f.
   */
  public static final int prompt_answer_phone_calls_message = 0x7f12033e;

  public static final int prompt_answer_phone_calls_title = 0x7f12033f;

  public static final int prompt_bluetooth_connect_message = 0x7f120340;

  public static final int prompt_bluetooth_connect_title = 0x7f120341;

  public static final int prompt_enable_notifycation_permission = 0x7f120342;

  public static final int prompt_incoming_call_title = 0x7f120343;

  public static final int prompt_location_enable_title = 0x7f120344;

  public static final int prompt_location_permission_title = 0x7f120345;

  public static final int prompt_permission_denied = 0x7f120346;

  public static final int prompt_read_call_log_message = 0x7f120347;

  public static final int prompt_read_call_log_title = 0x7f120348;

  public static final int prompt_read_contacts_message = 0x7f120349;

  public static final int prompt_read_contacts_title = 0x7f12034a;

  public static final int prompt_region_weather_message = 0x7f12034b;

  public static final int prompt_region_weather_title = 0x7f12034c;

  /**
   * The prompt_storage_ ids (0x7f12034d to 0x7f120351) have only one _title,
   * prompt_storage_permission_title, so the message-then-title pairing does not hold across this
   * subgroup.
   */
  public static final int prompt_storage_incoming_call_message = 0x7f12034d;

  public static final int prompt_storage_location_open_message = 0x7f12034e;

  public static final int prompt_storage_location_permission_message = 0x7f12034f;

  public static final int prompt_storage_permission_message = 0x7f120350;

  public static final int prompt_storage_permission_title = 0x7f120351;

  public static final int prompt_track_motion_location_message = 0x7f120352;

  public static final int prompt_track_motion_location_title = 0x7f120353;

  public static final int prompt_track_of_motion_message = 0x7f120354;

  public static final int prompt_track_of_motion_title = 0x7f120355;

  public static final int qrcode_unrecognized = 0x7f120356;

  /**
   * quick_reply_default_1 to _5 are consecutive, so _N equals 0x7f120356 plus N; for N = 1 that is
   * 0x7f120357. The value 0x7f120356 itself belongs to qrcode_unrecognized, not to any reply.
   */
  public static final int quick_reply_default_1 = 0x7f120357;

  public static final int quick_reply_default_2 = 0x7f120358;

  public static final int quick_reply_default_3 = 0x7f120359;

  public static final int quick_reply_default_4 = 0x7f12035a;

  public static final int quick_reply_default_5 = 0x7f12035b;

  public static final int quickly_set_up = 0x7f12035c;

  public static final int refresh_hint_synchronization_in_progress = 0x7f12035d;

  public static final int refresh_success = 0x7f12035e;

  /**
   * register_ spans 11 ids, 0x7f12035f to 0x7f120369; the five register_activity_ names come
   * first, then register_bind_bind_account and the register_ error texts.
   */
  public static final int register_activity_agree = 0x7f12035f;

  public static final int register_activity_get_security_code = 0x7f120360;

  public static final int register_activity_password = 0x7f120361;

  public static final int register_activity_register = 0x7f120362;

  public static final int register_activity_security_code = 0x7f120363;

  public static final int register_bind_bind_account = 0x7f120364;

  public static final int register_do_not_operate_frequently = 0x7f120365;

  public static final int register_password_different = 0x7f120366;

  public static final int register_password_null = 0x7f120367;

  public static final int register_security_code_null = 0x7f120368;

  public static final int register_username_null = 0x7f120369;

  /**
   * reload, relocate, remind_set and remind_time are 0x7f12036a to 0x7f12036d;
   * user_remind_settings at 0x7f120535 is a different id from remind_set.
   */
  public static final int reload = 0x7f12036a;

  public static final int relocate = 0x7f12036b;

  public static final int remind_set = 0x7f12036c;

  public static final int remind_time = 0x7f12036d;

  public static final int replace_style = 0x7f12036e;

  public static final int reply_count = 0x7f12036f;

  public static final int retry = 0x7f120370;

  public static final int sans_serif = 0x7f120371;

  public static final int saturday = 0x7f120372;

  public static final int save = 0x7f120373;

  public static final int scan_barcode_bind = 0x7f120374;

  public static final int scan_barcode_tip = 0x7f120375;

  public static final int scan_qrcode_tip = 0x7f120376;

  public static final int search = 0x7f120377;

  public static final int search_menu_title = 0x7f120378;

  /**
   * second (0x7f120379) is separate from pickerview_seconds (0x7f120330).
   */
  public static final int second = 0x7f120379;

  public static final int select_country_region = 0x7f12037a;

  public static final int select_date = 0x7f12037b;

  public static final int select_product_tips = 0x7f12037c;

  public static final int september = 0x7f12037d;

  public static final int setting_information = 0x7f12037e;

  /**
   * settting is declared with that spelling at 0x7f12037f and sorts after setting_information
   * because "setti" precedes "settt".
   */
  public static final int settting = 0x7f12037f;

  public static final int setup_now = 0x7f120380;

  public static final int show_card = 0x7f120381;

  public static final int skip = 0x7f120382;

  /**
   * sleep_ has 22 ids, 0x7f120383 to 0x7f120398; the eight sleep_tag_ ids at the end (0x7f120391
   * to 0x7f120398) order higher, hypersomnia, late, lower, nodata, normal, sufficient_sleeping,
   * undersleep, so a tag code needs its own mapping.
   */
  public static final int sleep_avg_time_title = 0x7f120383;

  public static final int sleep_clear_title = 0x7f120384;

  public static final int sleep_deep_title = 0x7f120385;

  public static final int sleep_deepsleep_ratio = 0x7f120386;

  public static final int sleep_duration = 0x7f120387;

  public static final int sleep_eyemove_ratio = 0x7f120388;

  public static final int sleep_item_time = 0x7f120389;

  public static final int sleep_latency = 0x7f12038a;

  public static final int sleep_light_title = 0x7f12038b;

  public static final int sleep_lightsleep_ratio = 0x7f12038c;

  public static final int sleep_rem_not_support = 0x7f12038d;

  public static final int sleep_rem_title = 0x7f12038e;

  public static final int sleep_score = 0x7f12038f;

  public static final int sleep_score_explain = 0x7f120390;

  public static final int sleep_tag_higher = 0x7f120391;

  public static final int sleep_tag_hypersomnia = 0x7f120392;

  public static final int sleep_tag_late = 0x7f120393;

  public static final int sleep_tag_lower = 0x7f120394;

  public static final int sleep_tag_nodata = 0x7f120395;

  public static final int sleep_tag_normal = 0x7f120396;

  public static final int sleep_tag_sufficient_sleeping = 0x7f120397;

  public static final int sleep_tag_undersleep = 0x7f120398;

  /**
   * spo_ holds six ids, 0x7f120399 to 0x7f12039e; spo_measure_count (0x7f12039c) precedes
   * spo_measure_count_title (0x7f12039d).
   */
  public static final int spo_avg_title = 0x7f120399;

  public static final int spo_measure_abnormal_count_title = 0x7f12039a;

  public static final int spo_measure_abnormal_desc = 0x7f12039b;

  public static final int spo_measure_count = 0x7f12039c;

  public static final int spo_measure_count_title = 0x7f12039d;

  public static final int spo_range_title = 0x7f12039e;

  /**
   * sport_calorie_unit (0x7f12039f), sport_record_calorie_unit (0x7f1203bd) and state_calorie_unit
   * (0x7f120485) are three distinct ids.
   */
  public static final int sport_calorie_unit = 0x7f12039f;

  /**
   * sport_chart_ spans 16 ids, 0x7f1203a0 to 0x7f1203af; the heart-rate zone names within it
   * (warm_up, fat_buring, aerobic_endurance and so on) sort by spelling, not by zone intensity.
   */
  public static final int sport_chart_aerobic_endurance = 0x7f1203a0;

  public static final int sport_chart_anaerobic = 0x7f1203a1;

  public static final int sport_chart_anaerobic_endurance = 0x7f1203a2;

  public static final int sport_chart_avg_heartrate = 0x7f1203a3;

  public static final int sport_chart_detail = 0x7f1203a4;

  public static final int sport_chart_endurance = 0x7f1203a5;

  public static final int sport_chart_extreme = 0x7f1203a6;

  public static final int sport_chart_fat_buring = 0x7f1203a7;

  public static final int sport_chart_heart_rate = 0x7f1203a8;

  public static final int sport_chart_heart_rate_range = 0x7f1203a9;

  public static final int sport_chart_max_heartrate = 0x7f1203aa;

  public static final int sport_chart_pace = 0x7f1203ab;

  public static final int sport_chart_relax = 0x7f1203ac;

  public static final int sport_chart_stridefreq = 0x7f1203ad;

  public static final int sport_chart_times_per_minute = 0x7f1203ae;

  public static final int sport_chart_warm_up = 0x7f1203af;

  public static final int sport_data = 0x7f1203b0;

  public static final int sport_device_connected = 0x7f1203b1;

  public static final int sport_duration = 0x7f1203b2;

  public static final int sport_km = 0x7f1203b3;

  public static final int sport_locus = 0x7f1203b4;

  public static final int sport_mile = 0x7f1203b5;

  /**
   * sport_outdoor_cycling (0x7f1203b6) and sport_type_outdoor_cycling (0x7f120432) are different
   * ids; the same split holds for the running and walk names.
   */
  public static final int sport_outdoor_cycling = 0x7f1203b6;

  public static final int sport_outdoor_running = 0x7f1203b7;

  public static final int sport_outdoor_walk = 0x7f1203b8;

  /**
   * sport_record_ spans 38 ids, 0x7f1203b9 to 0x7f1203de; sport_record itself comes first, then
   * its extensions in spelling order.
   */
  public static final int sport_record = 0x7f1203b9;

  public static final int sport_record_avg_freq_hopping = 0x7f1203ba;

  public static final int sport_record_avg_speed = 0x7f1203bb;

  public static final int sport_record_avg_stridefreq_unit = 0x7f1203bc;

  public static final int sport_record_calorie_unit = 0x7f1203bd;

  /**
   * sport_record_current_month, _week and _year are 0x7f1203be to 0x7f1203c0; "month" sorts before
   * "week", so the order is month, week, year.
   */
  public static final int sport_record_current_month = 0x7f1203be;

  public static final int sport_record_current_week = 0x7f1203bf;

  public static final int sport_record_current_year = 0x7f1203c0;

  public static final int sport_record_distance = 0x7f1203c1;

  public static final int sport_record_distance_mile_unit = 0x7f1203c2;

  public static final int sport_record_distance_unit = 0x7f1203c3;

  public static final int sport_record_dumbbell_reps = 0x7f1203c4;

  public static final int sport_record_duration = 0x7f1203c5;

  public static final int sport_record_duration_unit = 0x7f1203c6;

  public static final int sport_record_fast = 0x7f1203c7;

  public static final int sport_record_fastspeed = 0x7f1203c8;

  public static final int sport_record_fastspeed_unit = 0x7f1203c9;

  public static final int sport_record_freq = 0x7f1203ca;

  public static final int sport_record_heartrate = 0x7f1203cb;

  public static final int sport_record_heartrate_unit = 0x7f1203cc;

  public static final int sport_record_number_of_boxing = 0x7f1203cd;

  public static final int sport_record_number_of_paddles = 0x7f1203ce;

  public static final int sport_record_number_of_skipping_ropes = 0x7f1203cf;

  public static final int sport_record_pace = 0x7f1203d0;

  public static final int sport_record_pace_unit = 0x7f1203d1;

  public static final int sport_record_paddling_frequency = 0x7f1203d2;

  public static final int sport_record_slowspeed = 0x7f1203d3;

  public static final int sport_record_slowspeed_unit = 0x7f1203d4;

  public static final int sport_record_steps = 0x7f1203d5;

  public static final int sport_record_steps_unit = 0x7f1203d6;

  public static final int sport_record_stridefreq = 0x7f1203d7;

  public static final int sport_record_stridefreq_unit = 0x7f1203d8;

  public static final int sport_record_striderange = 0x7f1203d9;

  public static final int sport_record_striderange_unit = 0x7f1203da;

  public static final int sport_record_total_calorie = 0x7f1203db;

  public static final int sport_record_total_number = 0x7f1203dc;

  public static final int sport_record_total_steps_unit = 0x7f1203dd;

  public static final int sport_record_total_time = 0x7f1203de;

  public static final int sport_set_target = 0x7f1203df;

  public static final int sport_speed_alloc = 0x7f1203e0;

  public static final int sport_target_calorie_reached = 0x7f1203e1;

  public static final int sport_target_challenge_more_sports = 0x7f1203e2;

  public static final int sport_target_congratulations_reached = 0x7f1203e3;

  public static final int sport_time = 0x7f1203e4;

  /**
   * sport_type_ is the largest prefix group: sport_type_aerobics at 0x7f1203e5 to sport_type_zumba
   * at 0x7f12046c, 0x46c minus 0x3e5 is 135, so 136 fields. aerobics is at position 997, and 0x3e5
   * is 997.
   */
  public static final int sport_type_aerobics = 0x7f1203e5;

  public static final int sport_type_aerobics_gyms = 0x7f1203e6;

  public static final int sport_type_air_walker = 0x7f1203e7;

  public static final int sport_type_alpine_skiing = 0x7f1203e8;

  public static final int sport_type_american_football = 0x7f1203e9;

  public static final int sport_type_archery = 0x7f1203ea;

  public static final int sport_type_aus_football = 0x7f1203eb;

  public static final int sport_type_badminton = 0x7f1203ec;

  public static final int sport_type_ballet = 0x7f1203ed;

  public static final int sport_type_baseball = 0x7f1203ee;

  public static final int sport_type_basketball = 0x7f1203ef;

  public static final int sport_type_battle_rope = 0x7f1203f0;

  public static final int sport_type_belly_dance = 0x7f1203f1;

  public static final int sport_type_bowling = 0x7f1203f2;

  public static final int sport_type_boxing = 0x7f1203f3;

  public static final int sport_type_breaking = 0x7f1203f4;

  public static final int sport_type_burpees = 0x7f1203f5;

  public static final int sport_type_cardio_boxing = 0x7f1203f6;

  public static final int sport_type_core_training = 0x7f1203f7;

  public static final int sport_type_cricket = 0x7f1203f8;

  public static final int sport_type_cross_fit = 0x7f1203f9;

  public static final int sport_type_cross_training = 0x7f1203fa;

  public static final int sport_type_curling = 0x7f1203fb;

  public static final int sport_type_cycling = 0x7f1203fc;

  public static final int sport_type_dance = 0x7f1203fd;

  public static final int sport_type_darts = 0x7f1203fe;

  public static final int sport_type_disc_sports = 0x7f1203ff;

  public static final int sport_type_dodgeball = 0x7f120400;

  /**
   * sport_type_dumbbell (0x7f120401) and sport_type_dumbbells (0x7f120402) are separate ids; the
   * singular sorts first as a prefix.
   */
  public static final int sport_type_dumbbell = 0x7f120401;

  public static final int sport_type_dumbbells = 0x7f120402;

  public static final int sport_type_elliptical = 0x7f120403;

  public static final int sport_type_fencing = 0x7f120404;

  public static final int sport_type_fishing = 0x7f120405;

  public static final int sport_type_fitness_gaming = 0x7f120406;

  public static final int sport_type_flexibility = 0x7f120407;

  public static final int sport_type_folk_dance = 0x7f120408;

  public static final int sport_type_football = 0x7f120409;

  public static final int sport_type_free_training = 0x7f12040a;

  public static final int sport_type_free_workout = 0x7f12040b;

  public static final int sport_type_freestyle = 0x7f12040c;

  public static final int sport_type_func_training = 0x7f12040d;

  public static final int sport_type_golf = 0x7f12040e;

  public static final int sport_type_group_training = 0x7f12040f;

  public static final int sport_type_gymnastics = 0x7f120410;

  public static final int sport_type_hand_cycling = 0x7f120411;

  public static final int sport_type_handball = 0x7f120412;

  public static final int sport_type_high_jump = 0x7f120413;

  public static final int sport_type_hiit = 0x7f120414;

  public static final int sport_type_hiking = 0x7f120415;

  public static final int sport_type_hockey = 0x7f120416;

  public static final int sport_type_horse_riding = 0x7f120417;

  public static final int sport_type_hula_hoop = 0x7f120418;

  public static final int sport_type_hunting = 0x7f120419;

  public static final int sport_type_ice_hockey = 0x7f12041a;

  /**
   * sport_type_indoor_cycling (0x7f12041b) and sport_type_indoor_cycling2 (0x7f12041c) are
   * separate ids.
   */
  public static final int sport_type_indoor_cycling = 0x7f12041b;

  public static final int sport_type_indoor_cycling2 = 0x7f12041c;

  public static final int sport_type_indoor_run = 0x7f12041d;

  public static final int sport_type_indoor_walk = 0x7f12041e;

  public static final int sport_type_interval_training = 0x7f12041f;

  public static final int sport_type_javelin = 0x7f120420;

  public static final int sport_type_jazz_dance = 0x7f120421;

  public static final int sport_type_kabaddi = 0x7f120422;

  public static final int sport_type_karate = 0x7f120423;

  public static final int sport_type_karting = 0x7f120424;

  public static final int sport_type_kendo = 0x7f120425;

  public static final int sport_type_kickboxing = 0x7f120426;

  public static final int sport_type_lacrosse = 0x7f120427;

  public static final int sport_type_latin_dance = 0x7f120428;

  public static final int sport_type_locking = 0x7f120429;

  public static final int sport_type_long_jump = 0x7f12042a;

  public static final int sport_type_martial_arts = 0x7f12042b;

  public static final int sport_type_mind_body = 0x7f12042c;

  public static final int sport_type_mixed_aerobic = 0x7f12042d;

  public static final int sport_type_modern_dance = 0x7f12042e;

  public static final int sport_type_mountaineering = 0x7f12042f;

  public static final int sport_type_on_foot = 0x7f120430;

  public static final int sport_type_open_swimming = 0x7f120431;

  public static final int sport_type_outdoor_cycling = 0x7f120432;

  public static final int sport_type_outdoor_run = 0x7f120433;

  public static final int sport_type_outdoor_walk = 0x7f120434;

  public static final int sport_type_parallel_bars = 0x7f120435;

  public static final int sport_type_parkour = 0x7f120436;

  public static final int sport_type_physical_training = 0x7f120437;

  public static final int sport_type_pickleball = 0x7f120438;

  public static final int sport_type_pilates = 0x7f120439;

  public static final int sport_type_pingpong = 0x7f12043a;

  public static final int sport_type_plank_support = 0x7f12043b;

  public static final int sport_type_play = 0x7f12043c;

  public static final int sport_type_pull_ups = 0x7f12043d;

  public static final int sport_type_push_ups = 0x7f12043e;

  public static final int sport_type_racquetball = 0x7f12043f;

  public static final int sport_type_relax = 0x7f120440;

  public static final int sport_type_rock_climbing = 0x7f120441;

  public static final int sport_type_roller_skating = 0x7f120442;

  public static final int sport_type_rolling = 0x7f120443;

  public static final int sport_type_rope_skipping = 0x7f120444;

  public static final int sport_type_rowing = 0x7f120445;

  public static final int sport_type_rugby = 0x7f120446;

  /**
   * sport_type_running (0x7f120447) is a different id from sport_type_outdoor_run (0x7f120433),
   * sport_type_indoor_run (0x7f12041d) and sport_type_treadmill_run (0x7f120463).
   */
  public static final int sport_type_running = 0x7f120447;

  public static final int sport_type_shot_put = 0x7f120448;

  public static final int sport_type_shuttlecock = 0x7f120449;

  public static final int sport_type_single_bar = 0x7f12044a;

  public static final int sport_type_sit_ups = 0x7f12044b;

  public static final int sport_type_skateboarding = 0x7f12044c;

  public static final int sport_type_ski = 0x7f12044d;

  public static final int sport_type_skipping = 0x7f12044e;

  public static final int sport_type_smith_machine = 0x7f12044f;

  public static final int sport_type_snow_sports = 0x7f120450;

  public static final int sport_type_snowboarding = 0x7f120451;

  public static final int sport_type_softball = 0x7f120452;

  public static final int sport_type_solid_ball = 0x7f120453;

  public static final int sport_type_spinning = 0x7f120454;

  public static final int sport_type_square_dance = 0x7f120455;

  public static final int sport_type_stairs = 0x7f120456;

  public static final int sport_type_stepper = 0x7f120457;

  public static final int sport_type_strength_training = 0x7f120458;

  /**
   * sport_type_swim (0x7f120459) and sport_type_swiming (0x7f12045a) are adjacent but distinct;
   * sport_type_open_swimming is at 0x7f120431.
   */
  public static final int sport_type_swim = 0x7f120459;

  public static final int sport_type_swiming = 0x7f12045a;

  public static final int sport_type_taekwondo = 0x7f12045b;

  public static final int sport_type_tai_chi = 0x7f12045c;

  public static final int sport_type_tennis = 0x7f12045d;

  public static final int sport_type_track_field = 0x7f12045e;

  /**
   * sport_type_trail_run (0x7f12045f) and sport_type_trail_running (0x7f120460) are separate ids,
   * as are treadmill (0x7f120462) and treadmill_run (0x7f120463).
   */
  public static final int sport_type_trail_run = 0x7f12045f;

  public static final int sport_type_trail_running = 0x7f120460;

  public static final int sport_type_trampoline = 0x7f120461;

  public static final int sport_type_treadmill = 0x7f120462;

  public static final int sport_type_treadmill_run = 0x7f120463;

  public static final int sport_type_trekking = 0x7f120464;

  public static final int sport_type_volleball = 0x7f120465;

  public static final int sport_type_waist_training = 0x7f120466;

  public static final int sport_type_walking = 0x7f120467;

  public static final int sport_type_workout = 0x7f120468;

  public static final int sport_type_wrestling = 0x7f120469;

  public static final int sport_type_yoga = 0x7f12046a;

  public static final int sport_type_yoyo = 0x7f12046b;

  public static final int sport_type_zumba = 0x7f12046c;

  /**
   * sport_unlock_hint and sport_use_time come after every sport_type_ name because 'u' follows
   * 't'.
   */
  public static final int sport_unlock_hint = 0x7f12046d;

  public static final int sport_use_time = 0x7f12046e;

  /**
   * srl_ spans 17 ids, 0x7f12046f to 0x7f12047f: seven srl_footer_ ids (0x7f120471 to 0x7f120477)
   * before eight srl_header_ ids (0x7f120478 to 0x7f12047f), since 'f' precedes 'h'.
   */
  public static final int srl_component_falsify = 0x7f12046f;

  public static final int srl_content_empty = 0x7f120470;

  public static final int srl_footer_failed = 0x7f120471;

  public static final int srl_footer_finish = 0x7f120472;

  public static final int srl_footer_loading = 0x7f120473;

  public static final int srl_footer_nothing = 0x7f120474;

  public static final int srl_footer_pulling = 0x7f120475;

  public static final int srl_footer_refreshing = 0x7f120476;

  public static final int srl_footer_release = 0x7f120477;

  public static final int srl_header_failed = 0x7f120478;

  public static final int srl_header_finish = 0x7f120479;

  public static final int srl_header_loading = 0x7f12047a;

  public static final int srl_header_pulling = 0x7f12047b;

  public static final int srl_header_refreshing = 0x7f12047c;

  public static final int srl_header_release = 0x7f12047d;

  public static final int srl_header_secondary = 0x7f12047e;

  public static final int srl_header_update = 0x7f12047f;

  /**
   * start_time_must_after_stop_time (0x7f120480) and start_time_must_before_stop_time (0x7f120481)
   * differ only in one word; each is a separate id.
   */
  public static final int start_time_must_after_stop_time = 0x7f120480;

  public static final int start_time_must_before_stop_time = 0x7f120481;

  /**
   * state_ covers 31 ids, 0x7f120482 to 0x7f1204a0; state_calorie, state_calorie_title and
   * state_calorie_unit are consecutive, as are state_heart_rate, _last and _unit.
   */
  public static final int state_active_card = 0x7f120482;

  public static final int state_calorie = 0x7f120483;

  public static final int state_calorie_title = 0x7f120484;

  public static final int state_calorie_unit = 0x7f120485;

  public static final int state_edit_title = 0x7f120486;

  public static final int state_heart_rate = 0x7f120487;

  public static final int state_heart_rate_last = 0x7f120488;

  public static final int state_heart_rate_unit = 0x7f120489;

  public static final int state_notification_permission_disable = 0x7f12048a;

  public static final int state_notification_permission_disable_desc = 0x7f12048b;

  public static final int state_please_add_device = 0x7f12048c;

  public static final int state_pull_sync = 0x7f12048d;

  /**
   * state_sleep_end_time (0x7f12048e) precedes state_sleep_start_time (0x7f12048f) by spelling, so
   * the end id is numerically lower than the start id.
   */
  public static final int state_sleep_end_time = 0x7f12048e;

  public static final int state_sleep_start_time = 0x7f12048f;

  public static final int state_sleep_title = 0x7f120490;

  public static final int state_sleep_total_time = 0x7f120491;

  public static final int state_spo_last = 0x7f120492;

  public static final int state_spo_title = 0x7f120493;

  public static final int state_sport_record_history_title = 0x7f120494;

  public static final int state_sport_record_title = 0x7f120495;

  public static final int state_sport_record_view_more = 0x7f120496;

  public static final int state_stand_num = 0x7f120497;

  public static final int state_steps_distance = 0x7f120498;

  public static final int state_steps_title = 0x7f120499;

  public static final int state_stress_title = 0x7f12049a;

  public static final int state_sync_failure = 0x7f12049b;

  public static final int state_sync_progress = 0x7f12049c;

  public static final int state_times = 0x7f12049d;

  public static final int state_today_activity = 0x7f12049e;

  public static final int state_toolbar_name = 0x7f12049f;

  public static final int state_toolbar_recent = 0x7f1204a0;

  public static final int status_bar_notification_info_overflow = 0x7f1204a1;

  /**
   * The step_ ids run 0x7f1204a2 to 0x7f1204a8; step_total_num (0x7f1204a5) and
   * step_total_num_string (0x7f1204a6) are distinct.
   */
  public static final int step_highest_stepn_day_num = 0x7f1204a2;

  public static final int step_highest_steps_num = 0x7f1204a3;

  public static final int step_highest_steps_year_num = 0x7f1204a4;

  public static final int step_total_num = 0x7f1204a5;

  public static final int step_total_num_string = 0x7f1204a6;

  public static final int step_total_title = 0x7f1204a7;

  public static final int step_unit = 0x7f1204a8;

  public static final int store_data_on_cloud = 0x7f1204a9;

  /**
   * stress_ holds nine ids, 0x7f1204aa to 0x7f1204b2. The levels sort high, medium, normal, relex,
   * not by severity, so a level number must be mapped to its id explicitly.
   */
  public static final int stress_day_avg_value = 0x7f1204aa;

  public static final int stress_level_high = 0x7f1204ab;

  public static final int stress_level_medium = 0x7f1204ac;

  public static final int stress_level_normal = 0x7f1204ad;

  public static final int stress_level_relex = 0x7f1204ae;

  public static final int stress_month_avg_value = 0x7f1204af;

  public static final int stress_ratio = 0x7f1204b0;

  public static final int stress_week_avg_value = 0x7f1204b1;

  public static final int stress_year_avg_value = 0x7f1204b2;

  public static final int style = 0x7f1204b3;

  public static final int sunday = 0x7f1204b4;

  /**
   * The four sync_*_desc and sync_*_to_cloud pairs fill 0x7f1204b5 to 0x7f1204bc, each desc
   * directly before its to_cloud, so to_cloud equals desc plus one for each pair.
   */
  public static final int sync_exercise_data_desc = 0x7f1204b5;

  public static final int sync_exercise_data_to_cloud = 0x7f1204b6;

  public static final int sync_health_data_desc = 0x7f1204b7;

  public static final int sync_health_data_to_cloud = 0x7f1204b8;

  public static final int sync_personal_info_desc = 0x7f1204b9;

  public static final int sync_personal_info_to_cloud = 0x7f1204ba;

  public static final int sync_settings_info_desc = 0x7f1204bb;

  public static final int sync_settings_info_to_cloud = 0x7f1204bc;

  public static final int sync_success = 0x7f1204bd;

  public static final int syncing_format = 0x7f1204be;

  public static final int syncing_weather = 0x7f1204bf;

  public static final int system_service = 0x7f1204c0;

  /**
   * tab_day, tab_month, tab_week and tab_year are consecutive, 0x7f1204c1 to 0x7f1204c4, in the
   * order day, month, week, year; a tab index that follows day, week, month, year needs remapping.
   */
  public static final int tab_day = 0x7f1204c1;

  public static final int tab_month = 0x7f1204c2;

  public static final int tab_week = 0x7f1204c3;

  public static final int tab_year = 0x7f1204c4;

  /**
   * target_ holds eight ids, 0x7f1204c5 to 0x7f1204cc; the four target_set_ names sit between
   * target_calorie and target_standing_times.
   */
  public static final int target_activity_duration = 0x7f1204c5;

  public static final int target_calorie = 0x7f1204c6;

  public static final int target_set_activity = 0x7f1204c7;

  public static final int target_set_calorie = 0x7f1204c8;

  public static final int target_set_standing = 0x7f1204c9;

  public static final int target_set_steps = 0x7f1204ca;

  public static final int target_standing_times = 0x7f1204cb;

  public static final int target_steps = 0x7f1204cc;

  public static final int third_party_shared_list = 0x7f1204cd;

  public static final int thursday = 0x7f1204ce;

  public static final int times = 0x7f1204cf;

  /**
   * toast_ has 12 ids, 0x7f1204d0 to 0x7f1204db; toast_set_error and toast_set_success are
   * adjacent at 0x7f1204d9 and 0x7f1204da.
   */
  public static final int toast_device_cannot_add_alarm = 0x7f1204d0;

  public static final int toast_device_not_support = 0x7f1204d1;

  public static final int toast_invalid_qrcode = 0x7f1204d2;

  public static final int toast_location_error = 0x7f1204d3;

  public static final int toast_network_error = 0x7f1204d4;

  public static final int toast_not_camera_permissions = 0x7f1204d5;

  public static final int toast_not_location_permissions = 0x7f1204d6;

  public static final int toast_recrop_image = 0x7f1204d7;

  public static final int toast_save_failure = 0x7f1204d8;

  public static final int toast_set_error = 0x7f1204d9;

  public static final int toast_set_success = 0x7f1204da;

  public static final int toast_unbind_error = 0x7f1204db;

  /**
   * today (0x7f1204dc) and today_2 (0x7f1204dd) are separate ids; '2' sorts before 'i', so today_2
   * precedes today_is_ovulation_day.
   */
  public static final int today = 0x7f1204dc;

  public static final int today_2 = 0x7f1204dd;

  public static final int today_is_ovulation_day = 0x7f1204de;

  public static final int today_no_sport_data = 0x7f1204df;

  public static final int today_steps = 0x7f1204e0;

  /**
   * top_contacts_ holds five ids, 0x7f1204e1 to 0x7f1204e5, separate from user_top_contacts at
   * 0x7f12053b.
   */
  public static final int top_contacts_add_button = 0x7f1204e1;

  public static final int top_contacts_count_txt = 0x7f1204e2;

  public static final int top_contacts_delete_tip = 0x7f1204e3;

  public static final int top_contacts_no_data_content = 0x7f1204e4;

  public static final int top_contacts_no_data_tip = 0x7f1204e5;

  public static final int trans_error_msg = 0x7f1204e6;

  public static final int trans_timeout_msg = 0x7f1204e7;

  public static final int tuesday = 0x7f1204e8;

  /**
   * ucrop_ has eight ids, 0x7f1204e9 to 0x7f1204f0; ucrop_crop and ucrop_menu_crop are different
   * ids.
   */
  public static final int ucrop_crop = 0x7f1204e9;

  public static final int ucrop_error_input_data_is_absent = 0x7f1204ea;

  public static final int ucrop_label_edit_photo = 0x7f1204eb;

  public static final int ucrop_label_original = 0x7f1204ec;

  public static final int ucrop_menu_crop = 0x7f1204ed;

  public static final int ucrop_mutate_exception_hint = 0x7f1204ee;

  public static final int ucrop_rotate = 0x7f1204ef;

  public static final int ucrop_scale = 0x7f1204f0;

  public static final int unbind = 0x7f1204f1;

  /**
   * unit_ spans 19 ids, 0x7f1204f2 to 0x7f120504; the last 12, from unit_set_back at 0x7f1204f9,
   * share unit_set_. unit_foot (0x4f3) and unit_inch (0x4f5) are split by unit_hour.
   */
  public static final int unit_cm = 0x7f1204f2;

  public static final int unit_foot = 0x7f1204f3;

  public static final int unit_hour = 0x7f1204f4;

  public static final int unit_inch = 0x7f1204f5;

  public static final int unit_kg = 0x7f1204f6;

  public static final int unit_minute = 0x7f1204f7;

  public static final int unit_pound = 0x7f1204f8;

  public static final int unit_set_back = 0x7f1204f9;

  /**
   * In unit_set_, degree, fahrenhei, imperial and metric each sit directly before their _tip, so a
   * tip id is its base plus one: degree 0x7f1204fa gives tip 0x7f1204fb.
   */
  public static final int unit_set_degree = 0x7f1204fa;

  public static final int unit_set_degree_tip = 0x7f1204fb;

  public static final int unit_set_fahrenhei = 0x7f1204fc;

  public static final int unit_set_fahrenhei_tip = 0x7f1204fd;

  public static final int unit_set_imperial = 0x7f1204fe;

  public static final int unit_set_imperial_tip = 0x7f1204ff;

  public static final int unit_set_metric = 0x7f120500;

  public static final int unit_set_metric_tip = 0x7f120501;

  public static final int unit_set_tip = 0x7f120502;

  public static final int unit_set_unitsystem = 0x7f120503;

  public static final int unit_set_weathersystem = 0x7f120504;

  /**
   * update_completed, update_error and updating_format (0x7f120505 to 0x7f120507) follow the same
   * pattern as the download_ trio at 0x7f1201a5, but the two groups' ids are unrelated by offset.
   */
  public static final int update_completed = 0x7f120505;

  public static final int update_error = 0x7f120506;

  public static final int updating_format = 0x7f120507;

  public static final int upgrade = 0x7f120508;

  public static final int upper = 0x7f120509;

  public static final int use_public_camera_dir = 0x7f12050a;

  /**
   * user_ holds 53 ids, 0x7f12050b to 0x7f12053f; user_deive_name at 0x7f120513 is reachable only
   * by that spelling.
   */
  public static final int user_add_device = 0x7f12050b;

  public static final int user_alarm_remind = 0x7f12050c;

  public static final int user_apply_dial_failure = 0x7f12050d;

  public static final int user_apply_dial_not_exist = 0x7f12050e;

  public static final int user_apply_dial_success = 0x7f12050f;

  public static final int user_avatar = 0x7f120510;

  public static final int user_birthday = 0x7f120511;

  public static final int user_daily_reminder = 0x7f120512;

  public static final int user_deive_name = 0x7f120513;

  public static final int user_edit_person_info_tip = 0x7f120514;

  public static final int user_event_reminder = 0x7f120515;

  public static final int user_exp_imp_plan_intro = 0x7f120516;

  public static final int user_experience_improvement_plan = 0x7f120517;

  public static final int user_expr_impr_plan_desc = 0x7f120518;

  public static final int user_find_watch_tip = 0x7f120519;

  /**
   * user_format_connected (0x7f12051a) precedes user_format_connected_charged (0x7f12051b), prefix
   * first.
   */
  public static final int user_format_connected = 0x7f12051a;

  public static final int user_format_connected_charged = 0x7f12051b;

  public static final int user_gender = 0x7f12051c;

  public static final int user_gender_man = 0x7f12051d;

  public static final int user_gender_woman = 0x7f12051e;

  public static final int user_heart_rate_monitor = 0x7f12051f;

  public static final int user_height = 0x7f120520;

  public static final int user_label_more_watch_dial = 0x7f120521;

  public static final int user_label_my_watch_dial = 0x7f120522;

  public static final int user_label_other_settings = 0x7f120523;

  public static final int user_label_user_info = 0x7f120524;

  public static final int user_lunch_break = 0x7f120525;

  public static final int user_manage_device = 0x7f120526;

  public static final int user_message_remind = 0x7f120527;

  public static final int user_more_settings = 0x7f120528;

  public static final int user_music_switch = 0x7f120529;

  public static final int user_nickname = 0x7f12052a;

  public static final int user_of_info = 0x7f12052b;

  public static final int user_of_info_intro = 0x7f12052c;

  public static final int user_pressure_continuity = 0x7f12052d;

  public static final int user_pressure_continuity_tip = 0x7f12052e;

  public static final int user_profile_title = 0x7f12052f;

  /**
   * The five user_remind_ ids run 0x7f120530 to 0x7f120534; user_remind_call_set_error_toast
   * follows user_remind_call directly because it extends that name.
   */
  public static final int user_remind_call = 0x7f120530;

  public static final int user_remind_call_set_error_toast = 0x7f120531;

  public static final int user_remind_drinking = 0x7f120532;

  public static final int user_remind_sedentary = 0x7f120533;

  public static final int user_remind_sedentary_content = 0x7f120534;

  public static final int user_remind_settings = 0x7f120535;

  public static final int user_spo2_monitor = 0x7f120536;

  public static final int user_spo2_monitor_continuity = 0x7f120537;

  public static final int user_sport_type = 0x7f120538;

  public static final int user_target_remind = 0x7f120539;

  public static final int user_toast_not_connected = 0x7f12053a;

  public static final int user_top_contacts = 0x7f12053b;

  public static final int user_update_failure = 0x7f12053c;

  public static final int user_update_success = 0x7f12053d;

  public static final int user_use_guide = 0x7f12053e;

  public static final int user_weight = 0x7f12053f;

  public static final int users_have_upgraded = 0x7f120540;

  public static final int warm_hint = 0x7f120541;

  public static final int watch_notify_remind = 0x7f120542;

  public static final int wednesday = 0x7f120543;

  /**
   * week_day_01 to week_day_07 are consecutive, so week_day_0N equals 0x7f120543 plus N; for N = 7
   * that is 0x7f12054a. The value 0x7f120543 itself is wednesday.
   */
  public static final int week_day_01 = 0x7f120544;

  public static final int week_day_02 = 0x7f120545;

  public static final int week_day_03 = 0x7f120546;

  public static final int week_day_04 = 0x7f120547;

  public static final int week_day_05 = 0x7f120548;

  public static final int week_day_06 = 0x7f120549;

  public static final int week_day_07 = 0x7f12054a;

  /**
   * weight_activity_back, _bang and _kilo are 0x7f12054b to 0x7f12054d, distinct from unit_kg and
   * unit_pound.
   */
  public static final int weight_activity_back = 0x7f12054b;

  public static final int weight_activity_bang = 0x7f12054c;

  public static final int weight_activity_kilo = 0x7f12054d;

  /**
   * welcome_nickname_title (0x7f12054e) and welcome_nickname_title2 (0x7f12054f) are adjacent
   * because one name extends the other.
   */
  public static final int welcome_nickname_title = 0x7f12054e;

  public static final int welcome_nickname_title2 = 0x7f12054f;

  /**
   * woman_health (0x7f120550) and woman_health_day (0x7f120551) are separate from
   * intro_woman_health at 0x7f12023d.
   */
  public static final int woman_health = 0x7f120550;

  public static final int woman_health_day = 0x7f120551;

  /**
   * year (0x7f120552) is a different id from birthday_activity_year, event_reminder_year and
   * pickerview_year.
   */
  public static final int year = 0x7f120552;

  public static final int yesterday = 0x7f120553;

  public static final int your_area = 0x7f120554;

  /**
   * The three zh_ ids close the list; the final one is 0x7f120557, and 0x557 is 1367, so the class
   * holds 1368 fields in total.
   */
  public static final int zh_d_product = 0x7f120555;

  public static final int zh_oyv_watch_lite = 0x7f120556;

  public static final int zh_sirius_product = 0x7f120557;

  /**
   * An empty private constructor; with every member static, an instance would hold nothing, and
   * this keeps code outside the class from creating one.
   */
  private R$string() {}
}
