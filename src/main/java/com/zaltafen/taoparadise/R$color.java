/*
 * Gives each color resource of the app a fixed int id, so Java code can pass a constant such as
 * R$color.white to Android resource APIs like ContextCompat.getColor or
 * Resources.getColorStateList instead of looking a color up by its string name. The class holds no
 * methods and no mutable state, only 526 compile-time constants, and it cannot be instantiated.
 * Every id shares the same top two bytes, 0x7f06, and differs only in its low 16 bits, which count
 * up by one from 0x0000 to 0x020d in the same order as the field names sort by character code. An
 * id only means something to the Resources object of the build whose resource table was generated
 * together with these numbers.
 */
package com.zaltafen.taoparadise;

/**
 * Callers only ever read the static fields; since each one is a static final int set from a
 * constant expression, javac copies the number into every class that uses it, so a class compiled
 * against an older copy of these ids keeps the old numbers until it is recompiled too. The field
 * value is a resource id, not a color: handing R$color.white (0x7f0601f5) straight to a method
 * that expects an ARGB int would be read as alpha 0x7f and draw a half-transparent tint instead of
 * the resource's color, so always resolve it through a Context or Resources first.
 */
public final class R$color {
  /**
   * An id splits into three parts by byte: 0x7f is the package, 0x06 the resource type shared by
   * every field here, and the low 16 bits the entry index, so 0x7f060000 is entry 0. Names that
   * begin with an underscore sort ahead of the lowercase names because '_' is 0x5F and 'a' is
   * 0x61, which is why this underscore group of 14 fields fills entries 0x0000 through 0x000d
   * before any letter-led name.
   */
  public static final int _00b59b = 0x7f060000;

  public static final int _22 = 0x7f060001;

  public static final int _33 = 0x7f060002;

  public static final int _3a = 0x7f060003;

  public static final int _42 = 0x7f060004;

  public static final int _4d2c0f = 0x7f060005;

  public static final int _51 = 0x7f060006;

  public static final int _5e = 0x7f060007;

  public static final int _66 = 0x7f060008;

  public static final int _7f = 0x7f060009;

  public static final int _8000 = 0x7f06000a;

  public static final int _85 = 0x7f06000b;

  public static final int _99 = 0x7f06000c;

  public static final int _9e = 0x7f06000d;

  /**
   * The abc_ group starts at entry 0x000e, which is 14, one past the last underscore name, and
   * runs as 24 consecutive ids up to abc_tint_switch_track at 0x0025 (37); no other name sorts
   * inside that range, so the group's ids are contiguous.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 0x7f06000e;

  public static final int abc_background_cache_hint_selector_material_light = 0x7f06000f;

  public static final int abc_btn_colored_borderless_text_material = 0x7f060010;

  public static final int abc_btn_colored_text_material = 0x7f060011;

  public static final int abc_color_highlight_material = 0x7f060012;

  public static final int abc_hint_foreground_material_dark = 0x7f060013;

  public static final int abc_hint_foreground_material_light = 0x7f060014;

  public static final int abc_input_method_navigation_guard = 0x7f060015;

  public static final int abc_primary_text_disable_only_material_dark = 0x7f060016;

  public static final int abc_primary_text_disable_only_material_light = 0x7f060017;

  public static final int abc_primary_text_material_dark = 0x7f060018;

  public static final int abc_primary_text_material_light = 0x7f060019;

  /**
   * When one name is a prefix of another, the shorter name sorts first: abc_search_url_text gets
   * 0x001a and its three longer variants follow at 0x001b, 0x001c and 0x001d, because comparison
   * reaches the end of the shorter name before any differing character.
   */
  public static final int abc_search_url_text = 0x7f06001a;

  public static final int abc_search_url_text_normal = 0x7f06001b;

  public static final int abc_search_url_text_pressed = 0x7f06001c;

  public static final int abc_search_url_text_selected = 0x7f06001d;

  public static final int abc_secondary_text_material_dark = 0x7f06001e;

  public static final int abc_secondary_text_material_light = 0x7f06001f;

  public static final int abc_tint_btn_checkable = 0x7f060020;

  public static final int abc_tint_default = 0x7f060021;

  public static final int abc_tint_edittext = 0x7f060022;

  public static final int abc_tint_seek_thumb = 0x7f060023;

  public static final int abc_tint_spinner = 0x7f060024;

  public static final int abc_tint_switch_track = 0x7f060025;

  /**
   * Entry 0x0026 is 38, directly after the last abc_ id; the _dark and _light pair always land
   * next to each other because the two names differ only in their final word and "d" sorts before
   * "l".
   */
  public static final int accent_material_dark = 0x7f060026;

  public static final int accent_material_light = 0x7f060027;

  public static final int ad = 0x7f060028;

  /**
   * The appdownloader_ names take 13 consecutive ids, 0x0029 (41) through 0x0035 (53).
   */
  public static final int appdownloader_detail_download_blue = 0x7f060029;

  public static final int appdownloader_detail_download_blue_pressed = 0x7f06002a;

  public static final int appdownloader_detail_download_divider = 0x7f06002b;

  public static final int appdownloader_detail_download_gray = 0x7f06002c;

  public static final int appdownloader_detail_download_white = 0x7f06002d;

  public static final int appdownloader_detail_download_white_pressed = 0x7f06002e;

  public static final int appdownloader_notification_material_background_color = 0x7f06002f;

  public static final int appdownloader_notification_title_color = 0x7f060030;

  /**
   * Ordering is by character, not by numeric value, so appdownloader_s13 (0x0032) and
   * appdownloader_s18 (0x0033) come before appdownloader_s4 (0x0034): the second character '1'
   * sorts below '4', and the comparison never looks at the number as a whole.
   */
  public static final int appdownloader_s1 = 0x7f060031;

  public static final int appdownloader_s13 = 0x7f060032;

  public static final int appdownloader_s18 = 0x7f060033;

  public static final int appdownloader_s4 = 0x7f060034;

  public static final int appdownloader_s8 = 0x7f060035;

  public static final int appeal = 0x7f060036;

  public static final int background_floating_material_dark = 0x7f060037;

  public static final int background_floating_material_light = 0x7f060038;

  public static final int background_material_dark = 0x7f060039;

  public static final int background_material_light = 0x7f06003a;

  public static final int bg_color = 0x7f06003b;

  public static final int bg_color_light_black = 0x7f06003c;

  public static final int bg_color_light_greed = 0x7f06003d;

  /**
   * bg_negative_btn at 0x003e precedes bg_positive_btn at 0x003f simply because 'n' sorts before
   * 'p'; the two ids sit next to each other since no other bg_ name falls between them.
   */
  public static final int bg_negative_btn = 0x7f06003e;

  public static final int bg_positive_btn = 0x7f06003f;

  public static final int bg_progress_second_track = 0x7f060040;

  public static final int bg_progress_track = 0x7f060041;

  public static final int black = 0x7f060042;

  public static final int black_font_color = 0x7f060043;

  public static final int bright_foreground_disabled_material_dark = 0x7f060044;

  public static final int bright_foreground_disabled_material_light = 0x7f060045;

  public static final int bright_foreground_inverse_material_dark = 0x7f060046;

  public static final int bright_foreground_inverse_material_light = 0x7f060047;

  public static final int bright_foreground_material_dark = 0x7f060048;

  public static final int bright_foreground_material_light = 0x7f060049;

  /**
   * Each _hover name extends its base name, so every pair stays adjacent: btn_negative 0x004b,
   * btn_negative_hover 0x004c, btn_positive 0x004d, btn_positive_hover 0x004e.
   */
  public static final int btn_blue_standard_color = 0x7f06004a;

  public static final int btn_negative = 0x7f06004b;

  public static final int btn_negative_hover = 0x7f06004c;

  public static final int btn_positive = 0x7f06004d;

  public static final int btn_positive_hover = 0x7f06004e;

  public static final int button_material_dark = 0x7f06004f;

  public static final int button_material_light = 0x7f060050;

  public static final int c000 = 0x7f060051;

  public static final int cardview_dark_background = 0x7f060052;

  public static final int cardview_light_background = 0x7f060053;

  public static final int cardview_shadow_end_color = 0x7f060054;

  public static final int cardview_shadow_start_color = 0x7f060055;

  public static final int ce = 0x7f060056;

  public static final int cfff = 0x7f060057;

  public static final int chat_background_color = 0x7f060058;

  public static final int chat_title_line_color = 0x7f060059;

  /**
   * Uppercase letters sort below '_', so colorAccent (0x005a, entry 90), colorPrimary (0x005b) and
   * colorPrimaryDark (0x005c) all take ids before color_bg at 0x005d. The mixed case is part of
   * the name; a layout or style that refers to this color must spell it with the same capitals,
   * since resource names are case-sensitive.
   */
  public static final int colorAccent = 0x7f06005a;

  public static final int colorPrimary = 0x7f06005b;

  public static final int colorPrimaryDark = 0x7f06005c;

  public static final int color_bg = 0x7f06005d;

  public static final int color_item_right_black = 0x7f06005e;

  public static final int color_item_right_gray = 0x7f06005f;

  public static final int color_lever = 0x7f060060;

  public static final int color_light_green = 0x7f060061;

  public static final int color_red = 0x7f060062;

  public static final int color_white_80 = 0x7f060063;

  public static final int conversation_time_color = 0x7f060064;

  public static final int conversation_top_color = 0x7f060065;

  public static final int custom_transparent = 0x7f060066;

  public static final int d8 = 0x7f060067;

  public static final int d9 = 0x7f060068;

  public static final int def_black = 0x7f060069;

  public static final int def_color_dim_gray = 0x7f06006a;

  public static final int def_color_gray = 0x7f06006b;

  public static final int def_color_light_yellow = 0x7f06006c;

  public static final int def_color_red = 0x7f06006d;

  public static final int def_color_yellow = 0x7f06006e;

  /**
   * The design_ names form one run of 38 ids, 0x006f (111) to 0x0094 (148); within it every
   * design_dark_default_ name comes before every design_default_ name because "dar" sorts below
   * "def".
   */
  public static final int design_bottom_navigation_shadow_color = 0x7f06006f;

  public static final int design_box_stroke_color = 0x7f060070;

  public static final int design_dark_default_color_background = 0x7f060071;

  public static final int design_dark_default_color_error = 0x7f060072;

  public static final int design_dark_default_color_on_background = 0x7f060073;

  public static final int design_dark_default_color_on_error = 0x7f060074;

  public static final int design_dark_default_color_on_primary = 0x7f060075;

  public static final int design_dark_default_color_on_secondary = 0x7f060076;

  public static final int design_dark_default_color_on_surface = 0x7f060077;

  public static final int design_dark_default_color_primary = 0x7f060078;

  public static final int design_dark_default_color_primary_dark = 0x7f060079;

  public static final int design_dark_default_color_primary_variant = 0x7f06007a;

  public static final int design_dark_default_color_secondary = 0x7f06007b;

  public static final int design_dark_default_color_secondary_variant = 0x7f06007c;

  public static final int design_dark_default_color_surface = 0x7f06007d;

  public static final int design_default_color_background = 0x7f06007e;

  public static final int design_default_color_error = 0x7f06007f;

  public static final int design_default_color_on_background = 0x7f060080;

  public static final int design_default_color_on_error = 0x7f060081;

  public static final int design_default_color_on_primary = 0x7f060082;

  public static final int design_default_color_on_secondary = 0x7f060083;

  public static final int design_default_color_on_surface = 0x7f060084;

  public static final int design_default_color_primary = 0x7f060085;

  public static final int design_default_color_primary_dark = 0x7f060086;

  public static final int design_default_color_primary_variant = 0x7f060087;

  public static final int design_default_color_secondary = 0x7f060088;

  public static final int design_default_color_secondary_variant = 0x7f060089;

  public static final int design_default_color_surface = 0x7f06008a;

  public static final int design_error = 0x7f06008b;

  public static final int design_fab_shadow_end_color = 0x7f06008c;

  public static final int design_fab_shadow_mid_color = 0x7f06008d;

  public static final int design_fab_shadow_start_color = 0x7f06008e;

  public static final int design_fab_stroke_end_inner_color = 0x7f06008f;

  public static final int design_fab_stroke_end_outer_color = 0x7f060090;

  public static final int design_fab_stroke_top_inner_color = 0x7f060091;

  public static final int design_fab_stroke_top_outer_color = 0x7f060092;

  public static final int design_icon_tint = 0x7f060093;

  public static final int design_snackbar_background_color = 0x7f060094;

  public static final int dialog_line_bg = 0x7f060095;

  public static final int dim_foreground_disabled_material_dark = 0x7f060096;

  public static final int dim_foreground_disabled_material_light = 0x7f060097;

  public static final int dim_foreground_material_dark = 0x7f060098;

  public static final int dim_foreground_material_light = 0x7f060099;

  /**
   * The dracula_ names fill 23 consecutive ids from 0x009a (154) to 0x00b0 (176).
   */
  public static final int dracula_album_dropdown_count_text = 0x7f06009a;

  public static final int dracula_album_dropdown_thumbnail_placeholder = 0x7f06009b;

  public static final int dracula_album_dropdown_title_text = 0x7f06009c;

  public static final int dracula_album_empty_view = 0x7f06009d;

  public static final int dracula_album_popup_bg = 0x7f06009e;

  public static final int dracula_bottom_toolbar_apply = 0x7f06009f;

  public static final int dracula_bottom_toolbar_apply_text = 0x7f0600a0;

  public static final int dracula_bottom_toolbar_apply_text_disable = 0x7f0600a1;

  public static final int dracula_bottom_toolbar_bg = 0x7f0600a2;

  public static final int dracula_bottom_toolbar_preview = 0x7f0600a3;

  public static final int dracula_bottom_toolbar_preview_text = 0x7f0600a4;

  public static final int dracula_bottom_toolbar_preview_text_disable = 0x7f0600a5;

  public static final int dracula_capture = 0x7f0600a6;

  /**
   * Mixed-case names such as dracula_item_checkCircle_backgroundColor are valid Java identifiers
   * and are kept exactly as written; here 'C' in checkCircle sorts before 'p', so this id (0x00a7)
   * precedes dracula_item_placeholder at 0x00a9.
   */
  public static final int dracula_item_checkCircle_backgroundColor = 0x7f0600a7;

  public static final int dracula_item_checkCircle_borderColor = 0x7f0600a8;

  public static final int dracula_item_placeholder = 0x7f0600a9;

  public static final int dracula_page_bg = 0x7f0600aa;

  public static final int dracula_preview_bottom_toolbar_apply = 0x7f0600ab;

  public static final int dracula_preview_bottom_toolbar_apply_text = 0x7f0600ac;

  public static final int dracula_preview_bottom_toolbar_apply_text_disable = 0x7f0600ad;

  public static final int dracula_preview_bottom_toolbar_back_text = 0x7f0600ae;

  /**
   * dracula_primary is entry 0x00af, offset 21 from the first dracula_ id at 0x009a; the same
   * suffix in the zhihu_ group sits at a different offset, so the two groups cannot be mapped onto
   * each other by adding a fixed number.
   */
  public static final int dracula_primary = 0x7f0600af;

  public static final int dracula_primary_dark = 0x7f0600b0;

  public static final int e5 = 0x7f0600b1;

  public static final int e6ffffff = 0x7f0600b2;

  public static final int e8 = 0x7f0600b3;

  public static final int ed = 0x7f0600b4;

  public static final int emui_color_gray_1 = 0x7f0600b5;

  public static final int emui_color_gray_10 = 0x7f0600b6;

  public static final int emui_color_gray_7 = 0x7f0600b7;

  public static final int error_color_material_dark = 0x7f0600b8;

  public static final int error_color_material_light = 0x7f0600b9;

  public static final int f4 = 0x7f0600ba;

  public static final int f5 = 0x7f0600bb;

  public static final int f6 = 0x7f0600bc;

  public static final int fd2359 = 0x7f0600bd;

  public static final int ff004e = 0x7f0600be;

  public static final int ff02c160 = 0x7f0600bf;

  public static final int ff15161d = 0x7f0600c0;

  public static final int ff3a82ff = 0x7f0600c1;

  public static final int ff4510 = 0x7f0600c2;

  public static final int ff4d2c0f = 0x7f0600c3;

  public static final int ff6900 = 0x7f0600c4;

  public static final int ff694c = 0x7f0600c5;

  public static final int ff994c = 0x7f0600c6;

  public static final int ffce00 = 0x7f0600c7;

  public static final int ffd993 = 0x7f0600c8;

  public static final int font_blue = 0x7f0600c9;

  public static final int foreground_material_dark = 0x7f0600ca;

  public static final int foreground_material_light = 0x7f0600cb;

  public static final int gray = 0x7f0600cc;

  public static final int green = 0x7f0600cd;

  public static final int highlighted_text_material_dark = 0x7f0600ce;

  public static final int highlighted_text_material_light = 0x7f0600cf;

  /**
   * The holo_ names take 10 ids, 0x00d0 (208) to 0x00d9 (217), with each _dark/_light or _bright
   * variant placed by plain character order.
   */
  public static final int holo_blue_bright = 0x7f0600d0;

  public static final int holo_blue_dark = 0x7f0600d1;

  public static final int holo_blue_light = 0x7f0600d2;

  public static final int holo_green_dark = 0x7f0600d3;

  public static final int holo_green_light = 0x7f0600d4;

  public static final int holo_orange_dark = 0x7f0600d5;

  public static final int holo_orange_light = 0x7f0600d6;

  public static final int holo_purple = 0x7f0600d7;

  public static final int holo_red_dark = 0x7f0600d8;

  public static final int holo_red_light = 0x7f0600d9;

  public static final int input_title_line_color = 0x7f0600da;

  public static final int item_split_color = 0x7f0600db;

  public static final int ksad_black_alpha20 = 0x7f0600dc;

  public static final int ksad_translucent = 0x7f0600dd;

  public static final int line = 0x7f0600de;

  public static final int list_bottom_text_bg = 0x7f0600df;

  /**
   * The material_ names hold 12 ids, 0x00e0 (224) to 0x00eb (235).
   */
  public static final int material_blue_grey_800 = 0x7f0600e0;

  public static final int material_blue_grey_900 = 0x7f0600e1;

  public static final int material_blue_grey_950 = 0x7f0600e2;

  public static final int material_deep_teal_200 = 0x7f0600e3;

  public static final int material_deep_teal_500 = 0x7f0600e4;

  public static final int material_grey_100 = 0x7f0600e5;

  public static final int material_grey_300 = 0x7f0600e6;

  /**
   * material_grey_50 (0x00e7) lands after material_grey_300 (0x00e6) and before material_grey_600
   * (0x00e8) because '5' is compared against '3' and '6' character by character, not as the number
   * fifty.
   */
  public static final int material_grey_50 = 0x7f0600e7;

  public static final int material_grey_600 = 0x7f0600e8;

  public static final int material_grey_800 = 0x7f0600e9;

  public static final int material_grey_850 = 0x7f0600ea;

  public static final int material_grey_900 = 0x7f0600eb;

  /**
   * The mtrl_ names are the largest prefix run in the first half, 56 ids from 0x00ec (236) to
   * 0x0123 (291).
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 0x7f0600ec;

  public static final int mtrl_bottom_nav_colored_ripple_color = 0x7f0600ed;

  public static final int mtrl_bottom_nav_item_tint = 0x7f0600ee;

  public static final int mtrl_bottom_nav_ripple_color = 0x7f0600ef;

  public static final int mtrl_btn_bg_color_selector = 0x7f0600f0;

  public static final int mtrl_btn_ripple_color = 0x7f0600f1;

  public static final int mtrl_btn_stroke_color_selector = 0x7f0600f2;

  public static final int mtrl_btn_text_btn_bg_color_selector = 0x7f0600f3;

  public static final int mtrl_btn_text_btn_ripple_color = 0x7f0600f4;

  public static final int mtrl_btn_text_color_disabled = 0x7f0600f5;

  public static final int mtrl_btn_text_color_selector = 0x7f0600f6;

  public static final int mtrl_btn_transparent_bg_color = 0x7f0600f7;

  public static final int mtrl_calendar_selected_range = 0x7f0600f8;

  public static final int mtrl_card_view_foreground = 0x7f0600f9;

  public static final int mtrl_card_view_ripple = 0x7f0600fa;

  public static final int mtrl_chip_background_color = 0x7f0600fb;

  public static final int mtrl_chip_close_icon_tint = 0x7f0600fc;

  public static final int mtrl_chip_ripple_color = 0x7f0600fd;

  public static final int mtrl_chip_surface_color = 0x7f0600fe;

  public static final int mtrl_chip_text_color = 0x7f0600ff;

  public static final int mtrl_choice_chip_background_color = 0x7f060100;

  public static final int mtrl_choice_chip_ripple_color = 0x7f060101;

  public static final int mtrl_choice_chip_text_color = 0x7f060102;

  public static final int mtrl_error = 0x7f060103;

  public static final int mtrl_extended_fab_bg_color_selector = 0x7f060104;

  public static final int mtrl_extended_fab_ripple_color = 0x7f060105;

  public static final int mtrl_extended_fab_text_color_selector = 0x7f060106;

  public static final int mtrl_fab_ripple_color = 0x7f060107;

  public static final int mtrl_filled_background_color = 0x7f060108;

  public static final int mtrl_filled_icon_tint = 0x7f060109;

  public static final int mtrl_filled_stroke_color = 0x7f06010a;

  public static final int mtrl_indicator_text_color = 0x7f06010b;

  public static final int mtrl_navigation_item_background_color = 0x7f06010c;

  public static final int mtrl_navigation_item_icon_tint = 0x7f06010d;

  public static final int mtrl_navigation_item_text_color = 0x7f06010e;

  public static final int mtrl_on_primary_disabled = 0x7f06010f;

  /**
   * Within each emphasis pair, _high_type sorts before _medium since 'h' is below 'm', so
   * mtrl_on_primary_emphasis_high_type is 0x0110 and mtrl_on_primary_emphasis_medium is 0x0111.
   */
  public static final int mtrl_on_primary_emphasis_high_type = 0x7f060110;

  public static final int mtrl_on_primary_emphasis_medium = 0x7f060111;

  public static final int mtrl_on_surface_disabled = 0x7f060112;

  public static final int mtrl_on_surface_emphasis_high_type = 0x7f060113;

  public static final int mtrl_on_surface_emphasis_medium = 0x7f060114;

  public static final int mtrl_outlined_icon_tint = 0x7f060115;

  public static final int mtrl_outlined_stroke_color = 0x7f060116;

  public static final int mtrl_popupmenu_overlay_color = 0x7f060117;

  public static final int mtrl_scrim_color = 0x7f060118;

  public static final int mtrl_tabs_colored_ripple_color = 0x7f060119;

  public static final int mtrl_tabs_icon_color_selector = 0x7f06011a;

  public static final int mtrl_tabs_icon_color_selector_colored = 0x7f06011b;

  public static final int mtrl_tabs_legacy_text_color_selector = 0x7f06011c;

  public static final int mtrl_tabs_ripple_color = 0x7f06011d;

  public static final int mtrl_text_btn_text_color_selector = 0x7f06011e;

  public static final int mtrl_textinput_default_box_stroke_color = 0x7f06011f;

  public static final int mtrl_textinput_disabled_color = 0x7f060120;

  public static final int mtrl_textinput_filled_box_default_background_color = 0x7f060121;

  public static final int mtrl_textinput_focused_box_stroke_color = 0x7f060122;

  public static final int mtrl_textinput_hovered_box_stroke_color = 0x7f060123;

  public static final int navigation_bar_color = 0x7f060124;

  public static final int negative_text = 0x7f060125;

  /**
   * news_ is the shortest name of its group and a prefix of all the others, so it takes the first
   * id, 0x0126 (294); the group then runs as 61 ids to news_yellow_color at 0x0162 (354).
   */
  public static final int news_ = 0x7f060126;

  public static final int news_ad_116_input = 0x7f060127;

  public static final int news_ad_116_input_bg = 0x7f060128;

  public static final int news_ad_116_input_error_divider = 0x7f060129;

  public static final int news_ad_116_sign_up = 0x7f06012a;

  public static final int news_ad_116_sign_up_bg = 0x7f06012b;

  public static final int news_ad_116_title = 0x7f06012c;

  public static final int news_ad_17_input_suspend_divider = 0x7f06012d;

  public static final int news_ad_download_btn = 0x7f06012e;

  public static final int news_ad_half_alpha_black = 0x7f06012f;

  public static final int news_ad_other_text = 0x7f060130;

  public static final int news_ad_tag_text = 0x7f060131;

  public static final int news_ad_tag_text_ns = 0x7f060132;

  public static final int news_ad_title = 0x7f060133;

  public static final int news_ad_white = 0x7f060134;

  public static final int news_black_222222 = 0x7f060135;

  public static final int news_blank_error_view_text_color_alpha50 = 0x7f060136;

  public static final int news_blue_in_news_list_card = 0x7f060137;

  public static final int news_card_bg_hl = 0x7f060138;

  public static final int news_card_img_bg = 0x7f060139;

  public static final int news_card_img_bg_nt = 0x7f06013a;

  public static final int news_content_other_text = 0x7f06013b;

  public static final int news_content_other_text_nt = 0x7f06013c;

  public static final int news_content_text_hl_nt = 0x7f06013d;

  public static final int news_content_text_readed = 0x7f06013e;

  public static final int news_content_text_readed_nt = 0x7f06013f;

  public static final int news_divider_bg = 0x7f060140;

  public static final int news_empty_tip = 0x7f060141;

  public static final int news_f5 = 0x7f060142;

  public static final int news_ff004e = 0x7f060143;

  public static final int news_gray_999999 = 0x7f060144;

  public static final int news_indicator_color = 0x7f060145;

  public static final int news_list_item_other_text = 0x7f060146;

  public static final int news_live_panel_bg = 0x7f060147;

  public static final int news_material_blue_500 = 0x7f060148;

  public static final int news_navi_channel_bg = 0x7f060149;

  public static final int news_navi_tab_color = 0x7f06014a;

  public static final int news_navi_tab_color_h = 0x7f06014b;

  public static final int news_news_list_line_under_indicator = 0x7f06014c;

  public static final int news_notice_bg = 0x7f06014d;

  public static final int news_package_choose_selected = 0x7f06014e;

  public static final int news_panel_bg = 0x7f06014f;

  public static final int news_picture_gallery_background = 0x7f060150;

  public static final int news_red_a400 = 0x7f060151;

  public static final int news_red_da3838 = 0x7f060152;

  public static final int news_search_box_font = 0x7f060153;

  public static final int news_skin_primary_red = 0x7f060154;

  /**
   * Capitals again sort below '_': news_textSelectColor (0x0155) and news_textUnselectColor
   * (0x0156) both come ahead of news_text_black (0x0157), even though the underscored names read
   * as the same family.
   */
  public static final int news_textSelectColor = 0x7f060155;

  public static final int news_textUnselectColor = 0x7f060156;

  public static final int news_text_black = 0x7f060157;

  public static final int news_text_blue = 0x7f060158;

  public static final int news_text_gray = 0x7f060159;

  public static final int news_text_grey = 0x7f06015a;

  public static final int news_text_white = 0x7f06015b;

  public static final int news_title_text = 0x7f06015c;

  public static final int news_title_text_nt = 0x7f06015d;

  public static final int news_topbar_bg = 0x7f06015e;

  public static final int news_transparent = 0x7f06015f;

  public static final int news_txt_color = 0x7f060160;

  public static final int news_white = 0x7f060161;

  public static final int news_yellow_color = 0x7f060162;

  public static final int notification_action_color_filter = 0x7f060163;

  public static final int notification_icon_bg_color = 0x7f060164;

  public static final int notification_material_background_media_default_color = 0x7f060165;

  public static final int partTranslucent = 0x7f060166;

  public static final int pic_status = 0x7f060167;

  public static final int pic_tool_bar = 0x7f060168;

  public static final int pink = 0x7f060169;

  public static final int positive_text = 0x7f06016a;

  public static final int preview_bottom_size = 0x7f06016b;

  public static final int preview_bottom_toolbar_bg = 0x7f06016c;

  public static final int primary = 0x7f06016d;

  /**
   * primary_dark_material_dark and primary_dark_material_light (0x016e, 0x016f) come before
   * primary_material_dark at 0x0170 because after "primary_" the letter 'd' sorts below 'm'.
   */
  public static final int primary_dark_material_dark = 0x7f06016e;

  public static final int primary_dark_material_light = 0x7f06016f;

  public static final int primary_material_dark = 0x7f060170;

  public static final int primary_material_light = 0x7f060171;

  public static final int primary_text_default_material_dark = 0x7f060172;

  public static final int primary_text_default_material_light = 0x7f060173;

  public static final int primary_text_disabled_material_dark = 0x7f060174;

  public static final int primary_text_disabled_material_light = 0x7f060175;

  public static final int read_dot_bg = 0x7f060176;

  public static final int red_dot = 0x7f060177;

  public static final int ripple_material_dark = 0x7f060178;

  public static final int ripple_material_light = 0x7f060179;

  public static final int secondary_text_default_material_dark = 0x7f06017a;

  public static final int secondary_text_default_material_light = 0x7f06017b;

  public static final int secondary_text_disabled_material_dark = 0x7f06017c;

  public static final int secondary_text_disabled_material_light = 0x7f06017d;

  public static final int shadow = 0x7f06017e;

  public static final int sign_text_color = 0x7f06017f;

  public static final int slide_bar_hint_color = 0x7f060180;

  public static final int split_lint_color = 0x7f060181;

  public static final int status_bar_color = 0x7f060182;

  public static final int switch_thumb_disabled_material_dark = 0x7f060183;

  public static final int switch_thumb_disabled_material_light = 0x7f060184;

  public static final int switch_thumb_material_dark = 0x7f060185;

  public static final int switch_thumb_material_light = 0x7f060186;

  public static final int switch_thumb_normal_material_dark = 0x7f060187;

  public static final int switch_thumb_normal_material_light = 0x7f060188;

  public static final int tab_divider_color = 0x7f060189;

  public static final int tab_gray = 0x7f06018a;

  public static final int tab_text_color = 0x7f06018b;

  public static final int tab_text_normal_color = 0x7f06018c;

  /**
   * tab_text_sel_color gets 0x018d and tab_text_selected_color 0x018e: at the fourth character of
   * "sel_" versus "sele", '_' (0x5F) is lower than 'e' (0x65).
   */
  public static final int tab_text_sel_color = 0x7f06018d;

  public static final int tab_text_selected_color = 0x7f06018e;

  public static final int tab_view_text_black_selector = 0x7f06018f;

  public static final int tab_view_text_red_selector = 0x7f060190;

  public static final int tab_view_text_selector = 0x7f060191;

  /**
   * The five test_ names occupy 0x0192 (402) through 0x0196 (406), each suffixed variant directly
   * after the name it extends.
   */
  public static final int test_background_state = 0x7f060192;

  public static final int test_background_state_unsupported_case = 0x7f060193;

  public static final int test_mtrl_calendar_day = 0x7f060194;

  public static final int test_mtrl_calendar_day_selected = 0x7f060195;

  public static final int test_surface_state = 0x7f060196;

  public static final int text_color_black = 0x7f060197;

  public static final int text_color_gray = 0x7f060198;

  public static final int text_gray1 = 0x7f060199;

  /**
   * As with the btn_ names, each text_ base name and its _hover variant are adjacent, covering
   * 0x019a through 0x019d in negative-then-positive order.
   */
  public static final int text_negative = 0x7f06019a;

  public static final int text_negative_hover = 0x7f06019b;

  public static final int text_positive = 0x7f06019c;

  public static final int text_positive_hover = 0x7f06019d;

  public static final int text_tips_color = 0x7f06019e;

  public static final int title_bar_font_color = 0x7f06019f;

  public static final int tooltip_background_dark = 0x7f0601a0;

  public static final int tooltip_background_light = 0x7f0601a1;

  public static final int translucent = 0x7f0601a2;

  /**
   * transparent is entry 0x01a3, which is 419, the last id before the tt_ group begins.
   */
  public static final int transparent = 0x7f0601a3;

  /**
   * The tt_ names form a run of 51 ids, 0x01a4 (420) to 0x01d6 (470).
   */
  public static final int tt_cancle_bg = 0x7f0601a4;

  public static final int tt_dislike_transparent = 0x7f0601a5;

  public static final int tt_divider = 0x7f0601a6;

  public static final int tt_download_app_name = 0x7f0601a7;

  public static final int tt_download_bar_background = 0x7f0601a8;

  public static final int tt_download_bar_background_new = 0x7f0601a9;

  public static final int tt_download_text_background = 0x7f0601aa;

  public static final int tt_draw_btn_back = 0x7f0601ab;

  public static final int tt_full_screen_skip_bg = 0x7f0601ac;

  public static final int tt_header_font = 0x7f0601ad;

  public static final int tt_heise3 = 0x7f0601ae;

  public static final int tt_listview = 0x7f0601af;

  public static final int tt_listview_press = 0x7f0601b0;

  public static final int tt_rating_comment = 0x7f0601b1;

  public static final int tt_rating_comment_vertical = 0x7f0601b2;

  public static final int tt_rating_star = 0x7f0601b3;

  public static final int tt_skip_red = 0x7f0601b4;

  public static final int tt_ssxinbaise4 = 0x7f0601b5;

  public static final int tt_ssxinbaise4_press = 0x7f0601b6;

  public static final int tt_ssxinheihui3 = 0x7f0601b7;

  public static final int tt_ssxinhongse1 = 0x7f0601b8;

  public static final int tt_ssxinmian1 = 0x7f0601b9;

  public static final int tt_ssxinmian11 = 0x7f0601ba;

  public static final int tt_ssxinmian15 = 0x7f0601bb;

  public static final int tt_ssxinmian6 = 0x7f0601bc;

  public static final int tt_ssxinmian7 = 0x7f0601bd;

  public static final int tt_ssxinmian8 = 0x7f0601be;

  /**
   * tt_ssxinxian11 (0x01bf) and its _selected variant (0x01c0) come before tt_ssxinxian3 (0x01c1)
   * because '1' sorts below '3'; the extended name still follows its base name directly.
   */
  public static final int tt_ssxinxian11 = 0x7f0601bf;

  public static final int tt_ssxinxian11_selected = 0x7f0601c0;

  public static final int tt_ssxinxian3 = 0x7f0601c1;

  public static final int tt_ssxinxian3_press = 0x7f0601c2;

  public static final int tt_ssxinzi12 = 0x7f0601c3;

  public static final int tt_ssxinzi15 = 0x7f0601c4;

  public static final int tt_ssxinzi4 = 0x7f0601c5;

  public static final int tt_ssxinzi9 = 0x7f0601c6;

  public static final int tt_text_font = 0x7f0601c7;

  public static final int tt_titlebar_background_dark = 0x7f0601c8;

  public static final int tt_titlebar_background_ffffff = 0x7f0601c9;

  public static final int tt_titlebar_background_light = 0x7f0601ca;

  public static final int tt_trans_black = 0x7f0601cb;

  public static final int tt_trans_half_black = 0x7f0601cc;

  public static final int tt_transparent = 0x7f0601cd;

  public static final int tt_video_player_text = 0x7f0601ce;

  public static final int tt_video_player_text_withoutnight = 0x7f0601cf;

  public static final int tt_video_playerbg_color = 0x7f0601d0;

  public static final int tt_video_shadow_color = 0x7f0601d1;

  public static final int tt_video_shaoow_color_fullscreen = 0x7f0601d2;

  public static final int tt_video_time_color = 0x7f0601d3;

  public static final int tt_video_traffic_tip_background_color = 0x7f0601d4;

  public static final int tt_video_transparent = 0x7f0601d5;

  public static final int tt_white = 0x7f0601d6;

  /**
   * The ucrop_ names take 25 ids, 0x01d7 (471) to 0x01ef (495); ucrop_scale_text_view_selector
   * comes last because "scale" sorts after "color", the word every other name in the group shares.
   */
  public static final int ucrop_color_active_aspect_ratio = 0x7f0601d7;

  public static final int ucrop_color_active_controls_color = 0x7f0601d8;

  public static final int ucrop_color_black = 0x7f0601d9;

  public static final int ucrop_color_blaze_orange = 0x7f0601da;

  public static final int ucrop_color_crop_background = 0x7f0601db;

  public static final int ucrop_color_default_crop_frame = 0x7f0601dc;

  public static final int ucrop_color_default_crop_grid = 0x7f0601dd;

  public static final int ucrop_color_default_dimmed = 0x7f0601de;

  public static final int ucrop_color_default_logo = 0x7f0601df;

  public static final int ucrop_color_ebony_clay = 0x7f0601e0;

  public static final int ucrop_color_heather = 0x7f0601e1;

  public static final int ucrop_color_inactive_aspect_ratio = 0x7f0601e2;

  public static final int ucrop_color_inactive_controls_color = 0x7f0601e3;

  public static final int ucrop_color_progress_wheel_line = 0x7f0601e4;

  public static final int ucrop_color_statusbar = 0x7f0601e5;

  public static final int ucrop_color_toolbar = 0x7f0601e6;

  public static final int ucrop_color_toolbar_widget = 0x7f0601e7;

  public static final int ucrop_color_white = 0x7f0601e8;

  public static final int ucrop_color_widget = 0x7f0601e9;

  public static final int ucrop_color_widget_active = 0x7f0601ea;

  public static final int ucrop_color_widget_background = 0x7f0601eb;

  public static final int ucrop_color_widget_rotate_angle = 0x7f0601ec;

  public static final int ucrop_color_widget_rotate_mid_line = 0x7f0601ed;

  public static final int ucrop_color_widget_text = 0x7f0601ee;

  public static final int ucrop_scale_text_view_selector = 0x7f0601ef;

  /**
   * The three upsdk_ names take ids 0x01f0 (496) to 0x01f2 (498).
   */
  public static final int upsdk_blue_text_007dff = 0x7f0601f0;

  public static final int upsdk_category_button_select_pressed = 0x7f0601f1;

  public static final int upsdk_white = 0x7f0601f2;

  public static final int voice_normal = 0x7f0601f3;

  public static final int voice_pressed = 0x7f0601f4;

  /**
   * white is entry 0x01f5, which is 501; resolving it with ContextCompat.getColor(context,
   * R$color.white) returns the ARGB value stored in the resource table, not this id.
   */
  public static final int white = 0x7f0601f5;

  /**
   * The zhihu_ names are the final run, 24 ids from 0x01f6 (502) to 0x020d (525), one more than
   * the 23 dracula_ names because zhihu_check_original_radio_disable at 0x0203 has no dracula_
   * counterpart.
   */
  public static final int zhihu_album_dropdown_count_text = 0x7f0601f6;

  public static final int zhihu_album_dropdown_thumbnail_placeholder = 0x7f0601f7;

  public static final int zhihu_album_dropdown_title_text = 0x7f0601f8;

  public static final int zhihu_album_empty_view = 0x7f0601f9;

  public static final int zhihu_album_popup_bg = 0x7f0601fa;

  public static final int zhihu_bottom_toolbar_apply = 0x7f0601fb;

  public static final int zhihu_bottom_toolbar_apply_text = 0x7f0601fc;

  public static final int zhihu_bottom_toolbar_apply_text_disable = 0x7f0601fd;

  public static final int zhihu_bottom_toolbar_bg = 0x7f0601fe;

  public static final int zhihu_bottom_toolbar_preview = 0x7f0601ff;

  public static final int zhihu_bottom_toolbar_preview_text = 0x7f060200;

  public static final int zhihu_bottom_toolbar_preview_text_disable = 0x7f060201;

  public static final int zhihu_capture = 0x7f060202;

  /**
   * Every zhihu_ name after this one sits one step further from the group start than its dracula_
   * counterpart; for example zhihu_item_placeholder is offset 16 (0x0206 - 0x01f6), while
   * dracula_item_placeholder is offset 15 (0x00a9 - 0x009a).
   */
  public static final int zhihu_check_original_radio_disable = 0x7f060203;

  public static final int zhihu_item_checkCircle_backgroundColor = 0x7f060204;

  public static final int zhihu_item_checkCircle_borderColor = 0x7f060205;

  public static final int zhihu_item_placeholder = 0x7f060206;

  public static final int zhihu_page_bg = 0x7f060207;

  public static final int zhihu_preview_bottom_toolbar_apply = 0x7f060208;

  public static final int zhihu_preview_bottom_toolbar_apply_text = 0x7f060209;

  public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 0x7f06020a;

  public static final int zhihu_preview_bottom_toolbar_back_text = 0x7f06020b;

  /**
   * zhihu_primary is 0x020c, offset 22 from 0x01f6, against offset 21 for dracula_primary; both
   * are followed directly by their _dark variant because that longer name extends the shorter one.
   */
  public static final int zhihu_primary = 0x7f06020c;

  /**
   * The last entry index is 0x020d, which is 525, so the ids count 526 entries in all, matching
   * the 526 fields. The numbers follow each name's sort position rather than being fixed per name,
   * so an int id written to storage or sent outside the app can point at a different color in a
   * later build; persisting the name and resolving it with Resources.getIdentifier avoids that.
   */
  public static final int zhihu_primary_dark = 0x7f06020d;

  /**
   * The private no-argument constructor keeps the class from being instantiated, since nothing
   * here depends on an instance and all access goes through the static fields.
   */
  private R$color() {}
}
