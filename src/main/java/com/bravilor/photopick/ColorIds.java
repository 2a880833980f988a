/*
 * Holds only public static final int constants named after colors, with no methods or state. Each
 * value is a compile-time constant, so a class that uses one compiles the number into its own code
 * and picks up a changed value only after it is recompiled. Values rise with declaration order but
 * skip ranges, so a new entry's value cannot be inferred from the last one.
 */
package com.bravilor.photopick;

public final class ColorIds {
    /**
     * Entries with the abc_ prefix appear here and again near the end; the two blocks are split by
     * value order, not by name.
     */
    public static final int abc_input_method_navigation_guard = 2131623936;
    public static final int abc_search_url_text_normal = 2131623937;
    public static final int abc_search_url_text_pressed = 2131623938;
    public static final int abc_search_url_text_selected = 2131623939;
    /**
     * Most of the following names come in _dark and _light pairs, with the dark value one below
     * the light, e.g. accent_material_dark is 2131623940 and accent_material_light 2131623941.
     */
    public static final int accent_material_dark = 2131623940;
    public static final int accent_material_light = 2131623941;
    public static final int background_floating_material_dark = 2131623949;
    public static final int background_floating_material_light = 2131623950;
    public static final int background_material_dark = 2131623951;
    public static final int background_material_light = 2131623952;
    /**
     * bg_grep and the two btn_ entries break the dark/light pairing and sit in value order between
     * the material groups.
     */
    public static final int bg_grep = 2131623954;
    public static final int bright_foreground_disabled_material_dark = 2131623957;
    public static final int bright_foreground_disabled_material_light = 2131623958;
    public static final int bright_foreground_inverse_material_dark = 2131623959;
    public static final int bright_foreground_inverse_material_light = 2131623960;
    public static final int bright_foreground_material_dark = 2131623961;
    public static final int bright_foreground_material_light = 2131623962;
    public static final int btn_normal = 2131623965;
    public static final int btn_pressed = 2131623966;
    public static final int button_material_dark = 2131623967;
    public static final int button_material_light = 2131623968;
    public static final int dim_foreground_disabled_material_dark = 2131623976;
    public static final int dim_foreground_disabled_material_light = 2131623977;
    public static final int dim_foreground_material_dark = 2131623978;
    public static final int dim_foreground_material_light = 2131623979;
    public static final int highlighted_text_material_dark = 2131623988;
    public static final int highlighted_text_material_light = 2131623989;
    public static final int hint_foreground_material_dark = 2131623990;
    public static final int hint_foreground_material_light = 2131623991;
    public static final int link_text_material_dark = 2131623998;
    public static final int link_text_material_light = 2131623999;
    /**
     * The material_blue_grey and material_deep_teal entries carry a numeric suffix instead of the
     * dark/light split, so they form no pairs.
     */
    public static final int material_blue_grey_800 = 2131624000;
    public static final int material_blue_grey_900 = 2131624001;
    public static final int material_blue_grey_950 = 2131624002;
    public static final int material_deep_teal_200 = 2131624003;
    public static final int material_deep_teal_500 = 2131624004;
    public static final int primary_dark_material_dark = 2131624007;
    public static final int primary_dark_material_light = 2131624008;
    public static final int primary_material_dark = 2131624009;
    public static final int primary_material_light = 2131624010;
    public static final int primary_text_default_material_dark = 2131624011;
    public static final int primary_text_default_material_light = 2131624012;
    public static final int primary_text_disabled_material_dark = 2131624013;
    public static final int primary_text_disabled_material_light = 2131624014;
    public static final int ripple_material_dark = 2131624021;
    public static final int ripple_material_light = 2131624022;
    public static final int secondary_text_default_material_dark = 2131624023;
    public static final int secondary_text_default_material_light = 2131624024;
    public static final int secondary_text_disabled_material_dark = 2131624025;
    public static final int secondary_text_disabled_material_light = 2131624026;
    public static final int switch_thumb_disabled_material_dark = 2131624033;
    public static final int switch_thumb_disabled_material_light = 2131624034;
    public static final int switch_thumb_normal_material_dark = 2131624035;
    public static final int switch_thumb_normal_material_light = 2131624036;
    /**
     * Matching text_ roles line up by offset: text_dark_primary is 2131624039 and
     * text_light_primary 2131624043, four apart, so do not pair them by adding one as with the
     * _dark/_light entries above.
     */
    public static final int text_dark_hint = 2131624038;
    public static final int text_dark_primary = 2131624039;
    public static final int text_dark_second = 2131624040;
    public static final int text_light_hint = 2131624042;
    public static final int text_light_primary = 2131624043;
    public static final int text_light_second = 2131624044;
    public static final int white = 2131624049;
    /**
     * From here the names end in _dark/_light again, and each pair stays consecutive, but the jump
     * from abc_secondary_text_material_light (2131624058) to switch_thumb_material_dark
     * (2131624074) shows that gaps also occur inside this block.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131624050;
    public static final int abc_background_cache_hint_selector_material_light = 2131624051;
    public static final int abc_primary_text_disable_only_material_dark = 2131624052;
    public static final int abc_primary_text_disable_only_material_light = 2131624053;
    public static final int abc_primary_text_material_dark = 2131624054;
    public static final int abc_primary_text_material_light = 2131624055;
    public static final int abc_search_url_text = 2131624056;
    public static final int abc_secondary_text_material_dark = 2131624057;
    public static final int abc_secondary_text_material_light = 2131624058;
    public static final int switch_thumb_material_dark = 2131624074;
    public static final int switch_thumb_material_light = 2131624075;
}
