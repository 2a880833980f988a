package com.solvifen.accounting;

/**
 * Holds the integer resource ID for each drawable in this package; the class is final and has only
 * static constants, so it is used purely as a namespace. Each value has the form 0xPPTTEEEE:
 * package byte, type byte, then a 16-bit entry index. These IDs must match the packaged resource
 * table. Resources.getDrawable or getDrawable with an ID that is not in that table throws
 * Resources.NotFoundException instead of returning null.
 */
public final class R$drawable {
    /**
     * 2130837504 is 0x7F020000: package 0x7F, type 0x02, entry 0. Every other ID in this class is
     * this base plus its entry index. Because the package byte 0x7F leaves the top bit clear,
     * every ID is a positive int. None is 0, so callers can use 0 to mean "no drawable".
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * The first entry without the abc_ prefix has index 59, because 2130837563 minus 2130837504 is
     * 59, or 0x3B. Entries are numbered consecutively with no gaps, so adding or removing any
     * drawable that sorts earlier shifts every later value.
     */
    public static final int app_logo = 2130837563;
    public static final int bg_account_book = 2130837564;
    public static final int bg_login = 2130837565;
    public static final int bg_logo = 2130837566;
    public static final int bg_sliding_menu = 2130837567;
    public static final int bg_spinner = 2130837568;
    public static final int bg_spinner_white = 2130837569;
    public static final int bigreddot = 2130837570;
    public static final int btn_check_off_disable = 2130837571;
    public static final int btn_check_off_normal = 2130837572;
    public static final int btn_check_on_disable = 2130837573;
    public static final int btn_check_on_normal = 2130837574;
    public static final int btn_style_alert_dialog_background = 2130837575;
    public static final int btn_style_alert_dialog_button = 2130837576;
    public static final int btn_style_alert_dialog_button_normal = 2130837577;
    public static final int btn_style_alert_dialog_button_pressed = 2130837578;
    public static final int btn_style_alert_dialog_cancel = 2130837579;
    public static final int btn_style_alert_dialog_cancel_normal = 2130837580;
    public static final int btn_style_alert_dialog_special = 2130837581;
    public static final int btn_style_alert_dialog_special_normal = 2130837582;
    public static final int btn_style_alert_dialog_special_pressed = 2130837583;
    public static final int btn_style_one = 2130837584;
    public static final int btn_style_one_disabled = 2130837585;
    public static final int btn_style_one_focused = 2130837586;
    public static final int btn_style_one_normal = 2130837587;
    public static final int btn_style_one_pressed = 2130837588;
    public static final int core_del_normal = 2130837589;
    public static final int core_del_pressed = 2130837590;
    public static final int fab_background = 2130837591;
    public static final int home = 2130837592;
    public static final int ic_account_earn = 2130837593;
    public static final int ic_account_get = 2130837594;
    public static final int ic_account_pay = 2130837595;
    public static final int ic_account_post = 2130837596;
    public static final int ic_accounting = 2130837597;
    public static final int ic_add = 2130837598;
    public static final int ic_add_circle_outline_black_24dp = 2130837599;
    public static final int ic_add_white = 2130837600;
    public static final int ic_asset = 2130837601;
    public static final int ic_avatar = 2130837602;
    public static final int ic_back = 2130837603;
    public static final int ic_back_blue = 2130837604;
    public static final int ic_badge = 2130837605;
    public static final int ic_bill = 2130837606;
    public static final int ic_calendar_blue = 2130837607;
    public static final int ic_calendar_white = 2130837608;
    public static final int ic_camera = 2130837609;
    public static final int ic_camera_dot = 2130837610;
    public static final int ic_checked = 2130837611;
    public static final int ic_coupon = 2130837612;
    public static final int ic_coupon_money = 2130837613;
    public static final int ic_coupon_time = 2130837614;
    public static final int ic_coupon_value = 2130837615;
    public static final int ic_debt = 2130837616;
    public static final int ic_default = 2130837617;
    public static final int ic_del = 2130837618;
    public static final int ic_del_normal = 2130837619;
    public static final int ic_del_pressed = 2130837620;
    public static final int ic_delete = 2130837621;
    public static final int ic_delete_white = 2130837622;
    public static final int ic_dialog_alert = 2130837623;
    public static final int ic_dialog_long_click = 2130837624;
    public static final int ic_dot = 2130837625;
    public static final int ic_dot_blue = 2130837626;
    public static final int ic_dot_orange = 2130837627;
    public static final int ic_drop_down = 2130837628;
    public static final int ic_drop_down_black = 2130837629;
    public static final int ic_drop_down_blue = 2130837630;
    public static final int ic_drop_down_grey = 2130837631;
    public static final int ic_earn = 2130837632;
    public static final int ic_edit = 2130837633;
    public static final int ic_edit_white = 2130837634;
    public static final int ic_exception = 2130837635;
    public static final int ic_exit = 2130837636;
    public static final int ic_filter = 2130837637;
    public static final int ic_get = 2130837638;
    public static final int ic_info_edit = 2130837639;
    public static final int ic_launcher = 2130837640;
    public static final int ic_left = 2130837641;
    public static final int ic_mng_del = 2130837642;
    public static final int ic_money = 2130837643;
    public static final int ic_money_white = 2130837644;
    public static final int ic_month_add = 2130837645;
    public static final int ic_month_reduce = 2130837646;
    public static final int ic_pay = 2130837647;
    public static final int ic_post = 2130837648;
    public static final int ic_preference_first_normal = 2130837649;
    public static final int ic_preference_first_pressed = 2130837650;
    public static final int ic_preference_last_normal = 2130837651;
    public static final int ic_preference_last_pressed = 2130837652;
    public static final int ic_preference_normal = 2130837653;
    public static final int ic_preference_one_normal = 2130837654;
    public static final int ic_preference_one_pressed = 2130837655;
    public static final int ic_preference_pressed = 2130837656;
    public static final int ic_preference_single_normal = 2130837657;
    public static final int ic_preference_single_pressed = 2130837658;
    public static final int ic_preference_top_normal = 2130837659;
    public static final int ic_preference_top_pressed = 2130837660;
    public static final int ic_pwd = 2130837661;
    public static final int ic_qq = 2130837662;
    public static final int ic_recycle = 2130837663;
    public static final int ic_reduce = 2130837664;
    public static final int ic_right = 2130837665;
    public static final int ic_right_gray = 2130837666;
    public static final int ic_search = 2130837667;
    public static final int ic_sina = 2130837668;
    public static final int ic_sliding = 2130837669;
    public static final int ic_sliding_menu1 = 2130837670;
    public static final int ic_star = 2130837671;
    public static final int ic_up_arrow = 2130837672;
    public static final int ic_user = 2130837673;
    public static final int list_selector_background = 2130837674;
    public static final int logo_bg = 2130837675;
    public static final int menu_action = 2130837676;
    public static final int mm_checkbox_btn = 2130837677;
    public static final int mm_checkbox_mini = 2130837678;
    public static final int mm_checkbox_mini_checked = 2130837679;
    public static final int mm_checkbox_mini_normal = 2130837680;
    public static final int mm_edit = 2130837681;
    public static final int mm_edit_focused = 2130837682;
    public static final int mm_edit_normal = 2130837683;
    public static final int mm_listitem_disable = 2130837684;
    public static final int mm_listitem_normal = 2130837685;
    public static final int mm_listitem_pressed = 2130837686;
    public static final int mm_submenu = 2130837687;
    public static final int mm_submenu_normal = 2130837688;
    public static final int mm_submenu_pressed = 2130837689;
    public static final int mm_title_act_btn_disable = 2130837690;
    public static final int mm_title_act_btn_focused = 2130837691;
    public static final int mm_title_act_btn_normal = 2130837692;
    public static final int mm_title_act_btn_pressed = 2130837693;
    public static final int mm_title_back_focused = 2130837694;
    public static final int mm_title_back_normal = 2130837695;
    public static final int mm_title_back_pressed = 2130837696;
    public static final int mm_title_bg = 2130837697;
    public static final int mm_title_btn_back = 2130837698;
    public static final int mm_title_btn_focused = 2130837699;
    public static final int mm_title_btn_normal = 2130837700;
    public static final int mm_title_btn_pressed = 2130837701;
    public static final int mm_title_btn_right = 2130837702;
    public static final int mm_trans = 2130837703;
    public static final int pp_bg_photo_folder = 2130837704;
    public static final int pp_camera = 2130837705;
    public static final int pp_delete = 2130837706;
    public static final int pp_image_not_exist = 2130837707;
    public static final int pp_photo_checked = 2130837708;
    public static final int pp_photo_folder_dropdown = 2130837709;
    public static final int pp_photo_normal = 2130837710;
    public static final int pp_pick_photo_folder_checked = 2130837711;
    public static final int preference_first_item = 2130837712;
    public static final int preference_item = 2130837713;
    public static final int preference_last_item = 2130837714;
    public static final int preference_one_item = 2130837715;
    public static final int qrcode = 2130837716;
    public static final int reddot = 2130837717;
    public static final int selector_bg_asset_debt = 2130837718;
    public static final int selector_btn_blue = 2130837719;
    public static final int selector_btn_buy = 2130837720;
    public static final int selector_btn_retry = 2130837721;
    public static final int selector_gb_accounting = 2130837722;
    public static final int selector_home_rb_bg = 2130837723;
    public static final int selector_rb_statistic_bg = 2130837724;
    public static final int selector_sliding_menu_tv_bg = 2130837725;
    public static final int self_define_progress = 2130837726;
    public static final int send_img = 2130837727;
    public static final int send_music_thumb = 2130837728;
    public static final int send_music_thumb_backup = 2130837729;
    public static final int shadow = 2130837730;
    public static final int shape_account_balance = 2130837731;
    public static final int shape_account_footer = 2130837732;
    public static final int shape_account_header = 2130837733;
    public static final int shape_account_middle = 2130837734;
    public static final int shape_bg_bottom_line = 2130837735;
    public static final int shape_bg_corner = 2130837736;
    public static final int shape_bg_corner_grey = 2130837737;
    public static final int shape_bg_stroke = 2130837738;
    public static final int shape_bg_stroke_white = 2130837739;
    public static final int shape_btn_blue_normal = 2130837740;
    public static final int shape_btn_blue_pressed = 2130837741;
    public static final int shape_coupon = 2130837742;
    public static final int shape_coupon_code = 2130837743;
    public static final int shape_coupon_iv = 2130837744;
    public static final int shape_discount__code_use = 2130837745;
    public static final int shape_discount_code_tv = 2130837746;
    public static final int shape_earn_detail = 2130837747;
    public static final int shape_et_account_book_remark = 2130837748;
    public static final int shape_et_bg_blue_line = 2130837749;
    public static final int shape_et_black_stroke = 2130837750;
    public static final int shape_et_desc = 2130837751;
    public static final int shape_et_earn_detail = 2130837752;
    public static final int shape_photo_checkbox = 2130837753;
    public static final int shape_pop_month = 2130837754;
    public static final int shape_rl_earn_detail = 2130837755;
    public static final int shape_vip_buy = 2130837756;
    public static final int snackbar_background = 2130837757;
    /**
     * storage01 to storage12 currently run without a break from 2130837758 to 2130837769, so
     * storage01 plus 4 happens to equal storage05. Do not derive one ID from another with
     * arithmetic like this. Inserting a drawable between them silently points that arithmetic at
     * the wrong image.
     */
    public static final int storage01 = 2130837758;
    public static final int storage02 = 2130837759;
    public static final int storage03 = 2130837760;
    public static final int storage04 = 2130837761;
    public static final int storage05 = 2130837762;
    public static final int storage06 = 2130837763;
    public static final int storage07 = 2130837764;
    public static final int storage08 = 2130837765;
    public static final int storage09 = 2130837766;
    public static final int storage10 = 2130837767;
    public static final int storage11 = 2130837768;
    public static final int storage12 = 2130837769;
    public static final int tb_munion_icon = 2130837770;
    public static final int tb_munion_item_selector = 2130837771;
    /**
     * Every field is a static final int with a constant initializer, so javac copies the number
     * into each class that reads it. Changing a value here without recompiling those classes
     * leaves them holding the old ID.
     */
    public static final int umeng_common_gradient_green = 2130837772;
    public static final int umeng_common_gradient_orange = 2130837773;
    public static final int umeng_common_gradient_red = 2130837774;
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837775;
    public static final int umeng_update_btn_check_off_holo_light = 2130837776;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837777;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837778;
    public static final int umeng_update_btn_check_on_holo_light = 2130837779;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837780;
    public static final int umeng_update_button_cancel_bg_focused = 2130837781;
    public static final int umeng_update_button_cancel_bg_normal = 2130837782;
    public static final int umeng_update_button_cancel_bg_selector = 2130837783;
    public static final int umeng_update_button_cancel_bg_tap = 2130837784;
    public static final int umeng_update_button_check_selector = 2130837785;
    public static final int umeng_update_button_close_bg_selector = 2130837786;
    public static final int umeng_update_button_ok_bg_focused = 2130837787;
    public static final int umeng_update_button_ok_bg_normal = 2130837788;
    public static final int umeng_update_button_ok_bg_selector = 2130837789;
    public static final int umeng_update_button_ok_bg_tap = 2130837790;
    public static final int umeng_update_close_bg_normal = 2130837791;
    public static final int umeng_update_close_bg_tap = 2130837792;
    public static final int umeng_update_dialog_bg = 2130837793;
    public static final int umeng_update_title_bg = 2130837794;
    public static final int umeng_update_wifi_disable = 2130837795;
    public static final int white_radius = 2130837796;
    /**
     * This entry breaks alphabetical order. IDs follow slot order, not name order, so do not
     * binary-search or sort these names expecting the values to follow. Its value 2130837797 is
     * 0x7F020125, entry 293, the highest index here. That gives 294 drawables, with indices 0 to
     * 293.
     */
    public static final int notification_template_icon_bg = 2130837797;

    /**
     * Has no state and performs no work. Every member is static, so creating an instance gives no
     * access to anything beyond the constants.
     */
    public R$drawable() {
    }
}
