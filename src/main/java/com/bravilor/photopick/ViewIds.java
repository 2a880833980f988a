/*
 * Holds only public static final int constants used as view identifiers with findViewById;
 * FolderAdapter looks up foldIcon, foldName, photoCount and check in each folder row. As
 * compile-time constants, their values are compiled into the classes that use them, so changing
 * one here has no effect on those classes until they are recompiled. Values are not in declaration
 * order, so look a value up by name instead of inferring it from nearby entries.
 */
package com.bravilor.photopick;

public final class ViewIds {
    /**
     * Short generic names such as none, normal, up and home are plain identifiers here like every
     * other entry, and a name says nothing about where its value lies.
     */
    public static final int none = 2131689505;
    public static final int normal = 2131689501;
    public static final int beginning = 2131689534;
    public static final int middle = 2131689535;
    public static final int end = 2131689522;
    public static final int collapseActionView = 2131689537;
    public static final int expand_activities_button = 2131689558;
    public static final int image = 2131689559;
    public static final int default_activity_button = 2131689560;
    public static final int list_item = 2131689561;
    public static final int parentPanel = 2131689564;
    public static final int topPanel = 2131689565;
    public static final int scrollView = 2131689569;
    public static final int customPanel = 2131689571;
    public static final int custom = 2131689572;
    public static final int contentPanel = 2131689568;
    public static final int buttonPanel = 2131689573;
    public static final int expanded_menu = 2131689574;
    public static final int action_bar_root = 2131689578;
    public static final int action_mode_bar_stub = 2131689579;
    public static final int action_mode_bar = 2131689580;
    public static final int search_badge = 2131689587;
    public static final int search_bar = 2131689586;
    public static final int search_button = 2131689588;
    public static final int search_edit_frame = 2131689589;
    public static final int search_mag_icon = 2131689590;
    public static final int search_plate = 2131689591;
    public static final int search_src_text = 2131689592;
    public static final int search_close_btn = 2131689593;
    public static final int submit_area = 2131689594;
    public static final int search_go_btn = 2131689595;
    public static final int search_voice_btn = 2131689596;
    public static final int select_dialog_listview = 2131689597;
    /**
     * src_in, src_atop, src_over, screen and multiply occupy 2131689549 to 2131689553 but are
     * declared out of that order.
     */
    public static final int src_in = 2131689552;
    public static final int src_atop = 2131689551;
    public static final int src_over = 2131689553;
    public static final int screen = 2131689550;
    public static final int multiply = 2131689549;
    public static final int never = 2131689539;
    public static final int always = 2131689536;
    public static final int ifRoom = 2131689538;
    public static final int withText = 2131689540;
    public static final int disableHome = 2131689503;
    public static final int homeAsUp = 2131689504;
    public static final int tabMode = 2131689502;
    public static final int listMode = 2131689500;
    public static final int up = 2131689497;
    public static final int split_action_bar = 2131689496;
    public static final int showCustom = 2131689506;
    public static final int showHome = 2131689507;
    public static final int showTitle = 2131689508;
    public static final int useLogo = 2131689509;
    public static final int item_touch_helper_previous_elevation = 2131689485;
    public static final int home = 2131689484;
    public static final int progress_horizontal = 2131689489;
    public static final int progress_circular = 2131689488;
    public static final int action_bar_activity_content = 2131689473;
    public static final int action_bar_container = 2131689582;
    public static final int action_menu_presenter = 2131689476;
    public static final int action_menu_divider = 2131689475;
    public static final int action_bar_spinner = 2131689474;
    public static final int title = 2131689563;
    public static final int icon = 2131689562;
    public static final int alertTitle = 2131689567;
    public static final int title_template = 2131689566;
    public static final int checkbox = 2131689575;
    public static final int radio = 2131689577;
    public static final int shortcut = 2131689576;
    public static final int activity_chooser_view_content = 2131689557;
    public static final int dialog = 2131689541;
    public static final int dropdown = 2131689542;
    public static final int text = 2131689532;
    public static final int wrap_content = 2131689548;
    public static final int textSpacerNoButtons = 2131689570;
    public static final int action_bar = 2131689583;
    public static final int action_bar_title = 2131689554;
    public static final int action_bar_subtitle = 2131689555;
    public static final int action_context_bar = 2131689584;
    public static final int action_mode_close_button = 2131689556;
    public static final int decor_content_parent = 2131689581;
    public static final int edit_query = 2131689585;
    /**
     * line1 through chronometer fill every value from 2131689913 to 2131689924, one each, in
     * scattered order.
     */
    public static final int line1 = 2131689918;
    public static final int time = 2131689919;
    public static final int media_actions = 2131689916;
    public static final int line3 = 2131689922;
    public static final int action_divider = 2131689917;
    public static final int status_bar_latest_event_content = 2131689915;
    public static final int info = 2131689923;
    public static final int text2 = 2131689921;
    public static final int action0 = 2131689913;
    public static final int cancel_action = 2131689914;
    public static final int end_padder = 2131689924;
    public static final int chronometer = 2131689920;
    public static final int llLoading = 2131689884;
    public static final int btnRetry = 2131689881;
    public static final int tvFailed = 2131689885;
    public static final int imagePos = 2131689882;
    /**
     * FolderAdapter casts findViewById(foldIcon) to ImageView and the foldName and photoCount
     * views to TextView, so the views with these ids in layout_photopick_folder must be of those
     * types or the cast throws ClassCastException; an absent id yields null and a failure on first
     * use.
     */
    public static final int foldIcon = 2131689887;
    public static final int rlLoadMore = 2131689883;
    /**
     * foldName (2131689656) is far in value from foldIcon (2131689887) and photoCount
     * (2131689888), and sits next to selectFold and preView instead.
     */
    public static final int foldName = 2131689656;
    public static final int photoCount = 2131689888;
    public static final int tvMsg = 2131689880;
    public static final int ivCamera = 2131689715;

    /**
     * The entries after the blank line are unsorted; gridView, layoutBottom and selectFold are
     * consecutive from 2131689653.
     */
    public static final int viewPager = 2131689638;
    public static final int layoutBottom = 2131689654;
    public static final int selectFold = 2131689655;
    public static final int gridView = 2131689653;
    public static final int listViewGroup = 2131689658;
    public static final int listView = 2131689659;
    /**
     * check is the only folder-row id that FolderAdapter keeps as a plain View, switching it
     * between VISIBLE and INVISIBLE.
     */
    public static final int check = 2131689857;
    public static final int iconFore = 2131689856;
    public static final int rootLayout = 2131689767;
    public static final int imageLoadFail = 2131689768;
    public static final int circleLoading = 2131689769;
    /**
     * menu_photo_del, action_finish and action_send take consecutive values from 2131689969 to
     * 2131689971.
     */
    public static final int menu_photo_del = 2131689969;
    public static final int action_finish = 2131689970;
    public static final int action_send = 2131689971;

    /**
     * preView is declared last, but its value 2131689657 falls between foldName and listViewGroup.
     */
    public static final int preView = 2131689657;
}
