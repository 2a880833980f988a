/*
 * Holds only public static final int constants used as layout identifiers: CameraPhotoAdapter
 * passes item_camera and FolderAdapter passes layout_photopick_folder to LayoutInflater.inflate.
 * As compile-time constants, their values are compiled into each using class, so a change here
 * needs those classes rebuilt. A value that names no layout makes inflate throw
 * Resources.NotFoundException at run time, not at compile time.
 */
package com.bravilor.photopick;

public final class LayoutIds {
    /**
     * The abc_ entries run consecutively from 2130968576 to 2130968600 in declaration order.
     */
    public static final int abc_action_bar_title_item = 2130968576;
    public static final int abc_action_bar_up_container = 2130968577;
    public static final int abc_action_bar_view_list_nav_layout = 2130968578;
    public static final int abc_action_menu_item_layout = 2130968579;
    public static final int abc_action_menu_layout = 2130968580;
    public static final int abc_action_mode_bar = 2130968581;
    public static final int abc_action_mode_close_item_material = 2130968582;
    public static final int abc_activity_chooser_view = 2130968583;
    public static final int abc_activity_chooser_view_list_item = 2130968584;
    public static final int abc_alert_dialog_material = 2130968585;
    public static final int abc_dialog_title_material = 2130968586;
    public static final int abc_expanded_menu_layout = 2130968587;
    public static final int abc_list_menu_item_checkbox = 2130968588;
    public static final int abc_list_menu_item_icon = 2130968589;
    public static final int abc_list_menu_item_layout = 2130968590;
    public static final int abc_list_menu_item_radio = 2130968591;
    public static final int abc_popup_menu_item_layout = 2130968592;
    public static final int abc_screen_content_include = 2130968593;
    public static final int abc_screen_simple = 2130968594;
    public static final int abc_screen_simple_overlay_action_mode = 2130968595;
    public static final int abc_screen_toolbar = 2130968596;
    public static final int abc_search_dropdown_item_icons_2line = 2130968597;
    public static final int abc_search_view = 2130968598;
    public static final int abc_select_dialog_material = 2130968599;
    public static final int abc_simple_dropdown_hint = 2130968600;
    /**
     * The select_dialog and spinner entries jump to 2130968786–2130968792, and the notification_
     * block after them goes back down to 2130968762–2130968769.
     */
    public static final int select_dialog_item_material = 2130968786;
    public static final int select_dialog_multichoice_material = 2130968787;
    public static final int select_dialog_singlechoice_material = 2130968788;
    public static final int support_simple_spinner_dropdown_item = 2130968792;
    public static final int notification_media_action = 2130968762;
    public static final int notification_media_cancel_action = 2130968763;
    public static final int notification_template_big_media = 2130968764;
    public static final int notification_template_big_media_narrow = 2130968765;
    public static final int notification_template_lines = 2130968766;
    public static final int notification_template_media = 2130968767;
    public static final int notification_template_part_chronometer = 2130968768;
    public static final int notification_template_part_time = 2130968769;

    /**
     * The block after the blank line is unsorted by value; item_image_touch (2130968697) comes
     * before item_image_gif (2130968696).
     */
    public static final int activity_image_pager = 2130968613;
    public static final int fragment_image_pager_item = 2130968664;
    public static final int item_image_touch = 2130968697;
    public static final int item_image_gif = 2130968696;
    public static final int layout_image_pager_actionbar = 2130968725;
    public static final int activity_photo_pick = 2130968619;
    public static final int activity_photo_pick_detail = 2130968620;
    public static final int item_photo_grid = 2130968704;
    /**
     * CameraPhotoAdapter inflates this against the grid without attaching it and then sets
     * getLayoutParams().height, which works because inflating with a parent gives the root layout
     * params.
     */
    public static final int item_camera = 2130968685;
    /**
     * FolderAdapter expects views with ViewIds.foldIcon, foldName, photoCount and check inside
     * this layout.
     */
    public static final int layout_photopick_folder = 2130968730;
    public static final int layout_loadmore = 2130968727;
    public static final int layout_exception = 2130968724;
}
