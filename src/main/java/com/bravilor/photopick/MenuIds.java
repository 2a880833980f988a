/*
 * Holds three consecutive int constants named for menus.
 */
package com.bravilor.photopick;

public final class MenuIds {
    public static final int menu_image_pager_del = 2131755008;
    public static final int menu_photo_pick = 2131755009;
    public static final int menu_photo_pick_detail = 2131755010;
}
