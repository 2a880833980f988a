/*
 * Int constants named after colors, mostly in dark and light pairs, with three more named
 * possible_result_points, result_view and viewfinder_mask. Most are given literal values at their
 * declaration, and those three are assigned in the static block.
 */
package com.bravilor.qrcode;

public final class ColorResources {

  /**
   * Literal-initialized static finals are compile-time constants, so any class reading them gets
   * the value copied in at its own compile time; after changing one, recompile its users.
   */
  public static final int abc_background_cache_hint_selector_material_dark =
          0x7f0e0072;

  public static final int abc_background_cache_hint_selector_material_light =
          0x7f0e0073;

  public static final int abc_input_method_navigation_guard = 0x7f0e0000;

  public static final int abc_primary_text_disable_only_material_dark =
          0x7f0e0074;

  public static final int abc_primary_text_disable_only_material_light =
          0x7f0e0075;

  public static final int abc_primary_text_material_dark = 0x7f0e0076;

  public static final int abc_primary_text_material_light = 0x7f0e0077;

  public static final int abc_search_url_text = 0x7f0e0078;

  public static final int abc_search_url_text_normal = 0x7f0e0001;

  public static final int abc_search_url_text_pressed = 0x7f0e0002;

  public static final int abc_search_url_text_selected = 0x7f0e0003;

  public static final int abc_secondary_text_material_dark = 0x7f0e0079;

  public static final int abc_secondary_text_material_light = 0x7f0e007a;

  public static final int accent_material_dark = 0x7f0e0004;

  public static final int accent_material_light = 0x7f0e0005;

  public static final int background_floating_material_dark = 0x7f0e000d;

  public static final int background_floating_material_light = 0x7f0e000e;

  public static final int background_material_dark = 0x7f0e000f;

  public static final int background_material_light = 0x7f0e0010;

  public static final int bright_foreground_disabled_material_dark =
          0x7f0e0015;

  public static final int bright_foreground_disabled_material_light =
          0x7f0e0016;

  public static final int bright_foreground_inverse_material_dark = 0x7f0e0017;

  public static final int bright_foreground_inverse_material_light = 0x7f0e0018;

  public static final int bright_foreground_material_dark = 0x7f0e0019;

  public static final int bright_foreground_material_light = 0x7f0e001a;

  public static final int button_material_dark = 0x7f0e001f;

  public static final int button_material_light = 0x7f0e0020;

  public static final int dim_foreground_disabled_material_dark = 0x7f0e0028;

  public static final int dim_foreground_disabled_material_light = 0x7f0e0029;

  public static final int dim_foreground_material_dark = 0x7f0e002a;

  public static final int dim_foreground_material_light = 0x7f0e002b;

  public static final int highlighted_text_material_dark = 0x7f0e0034;

  public static final int highlighted_text_material_light = 0x7f0e0035;

  public static final int hint_foreground_material_dark = 0x7f0e0036;

  public static final int hint_foreground_material_light = 0x7f0e0037;

  public static final int link_text_material_dark = 0x7f0e003e;

  public static final int link_text_material_light = 0x7f0e003f;

  public static final int material_blue_grey_800 = 0x7f0e0040;

  public static final int material_blue_grey_900 = 0x7f0e0041;

  public static final int material_blue_grey_950 = 0x7f0e0042;

  public static final int material_deep_teal_200 = 0x7f0e0043;

  public static final int material_deep_teal_500 = 0x7f0e0044;

  /**
   * A blank static final: Java requires the static block below to assign it exactly once, or the
   * class does not compile.
   */
  public static final int possible_result_points;

  public static final int primary_dark_material_dark = 0x7f0e0047;

  public static final int primary_dark_material_light = 0x7f0e0048;

  public static final int primary_material_dark = 0x7f0e0049;

  public static final int primary_material_light = 0x7f0e004a;

  public static final int primary_text_default_material_dark = 0x7f0e004b;

  public static final int primary_text_default_material_light = 0x7f0e004c;

  public static final int primary_text_disabled_material_dark = 0x7f0e004d;

  public static final int primary_text_disabled_material_light = 0x7f0e004e;

  public static final int result_view;

  public static final int ripple_material_dark = 0x7f0e0055;

  public static final int ripple_material_light = 0x7f0e0056;

  public static final int secondary_text_default_material_dark = 0x7f0e0057;

  public static final int secondary_text_default_material_light = 0x7f0e0058;

  public static final int secondary_text_disabled_material_dark = 0x7f0e0059;

  public static final int secondary_text_disabled_material_light = 0x7f0e005a;

  public static final int switch_thumb_disabled_material_dark = 0x7f0e0061;

  public static final int switch_thumb_disabled_material_light = 0x7f0e0062;

  public static final int switch_thumb_material_dark = 0x7f0e008a;

  public static final int switch_thumb_material_light = 0x7f0e008b;

  public static final int switch_thumb_normal_material_dark = 0x7f0e0063;

  public static final int switch_thumb_normal_material_light = 0x7f0e0064;

  public static final int viewfinder_mask;

  static {
    // Values set here are not compile-time constants, so readers load them when this class
    // initializes rather than inlining them, and they cannot serve as switch case labels.
    possible_result_points = 0x7f0e0046;
    result_view = 0x7f0e0054;
    viewfinder_mask = 0x7f0e0070;
  }

}
