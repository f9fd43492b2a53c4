/*
 * Declares a table of 518 named int constants whose values together fill the range 0x7f020000 to
 * 0x7f020205 with no gaps and no repeats, so each name maps to exactly one number. The class holds
 * no mutable state and no methods; callers simply read the fields. Each field is a static final
 * int set from a literal, so the Java compiler copies the value into any calling code at compile
 * time. Names are declared in alphabetical order and values rise by one along that order, with one
 * entry, haf_dateinput, placed by name but given the top value of the range.
 */
package de.talnolor.android;

/**
 * Final, with only static members, so no subclass can exist and no instance is needed to read a
 * value. Every field is a constant expression, so each one is accepted as a case label in a switch
 * statement and is checked for duplicate labels there. Because the compiler inlines these values
 * into other classes, changing a number here does not reach code compiled earlier. That code keeps
 * the old literal until it is rebuilt.
 */
public final class R$drawable {
	/**
	 * Lowest value in the table, 0x7f020000, which is 2130837504 in decimal. Every other field
	 * equals this base plus its offset in the lower hex digits, and the highest, 0x7f020205, is
	 * 2130838021. The whole range sits below Integer.MAX_VALUE (2147483647), so every value is a
	 * positive int and comparisons between them follow the hex order.
	 */
	public static final int ab_stacked_solid_actionbardbnav = 0x7f020000;
	public static final int abc_ab_bottom_solid_dark_holo = 0x7f020001;
	public static final int abc_ab_bottom_solid_light_holo = 0x7f020002;
	public static final int abc_ab_bottom_transparent_dark_holo = 0x7f020003;
	public static final int abc_ab_bottom_transparent_light_holo = 0x7f020004;
	public static final int abc_ab_share_pack_holo_dark = 0x7f020005;
	public static final int abc_ab_share_pack_holo_light = 0x7f020006;
	public static final int abc_ab_solid_dark_holo = 0x7f020007;
	public static final int abc_ab_solid_light_holo = 0x7f020008;
	public static final int abc_ab_stacked_solid_dark_holo = 0x7f020009;
	/**
	 * Entries whose names differ only in a final dark or light word sit next to each other, dark
	 * first, because of the alphabetical order. Here abc_ab_stacked_solid_dark_holo is 0x7f020009
	 * and its light partner is 0x7f02000a, one higher.
	 */
	public static final int abc_ab_stacked_solid_light_holo = 0x7f02000a;
	public static final int abc_ab_stacked_transparent_dark_holo = 0x7f02000b;
	public static final int abc_ab_stacked_transparent_light_holo = 0x7f02000c;
	public static final int abc_ab_transparent_dark_holo = 0x7f02000d;
	public static final int abc_ab_transparent_light_holo = 0x7f02000e;
	public static final int abc_cab_background_bottom_holo_dark = 0x7f02000f;
	public static final int abc_cab_background_bottom_holo_light = 0x7f020010;
	public static final int abc_cab_background_top_holo_dark = 0x7f020011;
	public static final int abc_cab_background_top_holo_light = 0x7f020012;
	public static final int abc_ic_ab_back_holo_dark = 0x7f020013;
	public static final int abc_ic_ab_back_holo_light = 0x7f020014;
	public static final int abc_ic_cab_done_holo_dark = 0x7f020015;
	public static final int abc_ic_cab_done_holo_light = 0x7f020016;
	/**
	 * The dark and light pairing is not uniform across the block. This entry and the next three
	 * carry neither word. They take four single values from 0x7f020017 to 0x7f02001a, so no rule
	 * of the form "light equals dark plus one" can be applied by position across the whole block.
	 */
	public static final int abc_ic_clear = 0x7f020017;
	public static final int abc_ic_clear_disabled = 0x7f020018;
	public static final int abc_ic_clear_holo_light = 0x7f020019;
	public static final int abc_ic_clear_normal = 0x7f02001a;
	public static final int abc_ic_clear_search_api_disabled_holo_light = 0x7f02001b;
	public static final int abc_ic_clear_search_api_holo_light = 0x7f02001c;
	public static final int abc_ic_commit_search_api_holo_dark = 0x7f02001d;
	public static final int abc_ic_commit_search_api_holo_light = 0x7f02001e;
	public static final int abc_ic_go = 0x7f02001f;
	public static final int abc_ic_go_search_api_holo_light = 0x7f020020;
	public static final int abc_ic_menu_moreoverflow_normal_holo_dark = 0x7f020021;
	public static final int abc_ic_menu_moreoverflow_normal_holo_light = 0x7f020022;
	public static final int abc_ic_menu_share_holo_dark = 0x7f020023;
	public static final int abc_ic_menu_share_holo_light = 0x7f020024;
	public static final int abc_ic_search = 0x7f020025;
	public static final int abc_ic_search_api_holo_light = 0x7f020026;
	public static final int abc_ic_voice_search = 0x7f020027;
	public static final int abc_ic_voice_search_api_holo_light = 0x7f020028;
	public static final int abc_item_background_holo_dark = 0x7f020029;
	public static final int abc_item_background_holo_light = 0x7f02002a;
	public static final int abc_list_divider_holo_dark = 0x7f02002b;
	public static final int abc_list_divider_holo_light = 0x7f02002c;
	/**
	 * The two entries from here on have no dark or light partner and take 0x7f02002d and
	 * 0x7f02002e alone. The pairs around them still differ by one, but their positions in the run
	 * are shifted by these singles.
	 */
	public static final int abc_list_focused_holo = 0x7f02002d;
	public static final int abc_list_longpressed_holo = 0x7f02002e;
	public static final int abc_list_pressed_holo_dark = 0x7f02002f;
	public static final int abc_list_pressed_holo_light = 0x7f020030;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f020031;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f020032;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f020033;
	public static final int abc_list_selector_disabled_holo_light = 0x7f020034;
	public static final int abc_list_selector_holo_dark = 0x7f020035;
	public static final int abc_list_selector_holo_light = 0x7f020036;
	public static final int abc_menu_dropdown_panel_holo_dark = 0x7f020037;
	public static final int abc_menu_dropdown_panel_holo_light = 0x7f020038;
	public static final int abc_menu_hardkey_panel_holo_dark = 0x7f020039;
	public static final int abc_menu_hardkey_panel_holo_light = 0x7f02003a;
	public static final int abc_search_dropdown_dark = 0x7f02003b;
	public static final int abc_search_dropdown_light = 0x7f02003c;
	public static final int abc_spinner_ab_default_holo_dark = 0x7f02003d;
	public static final int abc_spinner_ab_default_holo_light = 0x7f02003e;
	public static final int abc_spinner_ab_disabled_holo_dark = 0x7f02003f;
	public static final int abc_spinner_ab_disabled_holo_light = 0x7f020040;
	public static final int abc_spinner_ab_focused_holo_dark = 0x7f020041;
	public static final int abc_spinner_ab_focused_holo_light = 0x7f020042;
	public static final int abc_spinner_ab_holo_dark = 0x7f020043;
	public static final int abc_spinner_ab_holo_light = 0x7f020044;
	public static final int abc_spinner_ab_pressed_holo_dark = 0x7f020045;
	public static final int abc_spinner_ab_pressed_holo_light = 0x7f020046;
	/**
	 * Five single entries from here, running from 0x7f020047 to 0x7f02004b, come between the
	 * spinner pairs and the textfield pairs. Counting pairs from the start of the block would
	 * therefore give wrong offsets for everything after this point.
	 */
	public static final int abc_tab_indicator_ab_holo = 0x7f020047;
	public static final int abc_tab_selected_focused_holo = 0x7f020048;
	public static final int abc_tab_selected_holo = 0x7f020049;
	public static final int abc_tab_selected_pressed_holo = 0x7f02004a;
	public static final int abc_tab_unselected_pressed_holo = 0x7f02004b;
	public static final int abc_textfield_search_default_holo_dark = 0x7f02004c;
	public static final int abc_textfield_search_default_holo_light = 0x7f02004d;
	public static final int abc_textfield_search_right_default_holo_dark = 0x7f02004e;
	public static final int abc_textfield_search_right_default_holo_light = 0x7f02004f;
	public static final int abc_textfield_search_right_selected_holo_dark = 0x7f020050;
	public static final int abc_textfield_search_right_selected_holo_light = 0x7f020051;
	public static final int abc_textfield_search_selected_holo_dark = 0x7f020052;
	public static final int abc_textfield_search_selected_holo_light = 0x7f020053;
	public static final int abc_textfield_searchview_holo_dark = 0x7f020054;
	public static final int abc_textfield_searchview_holo_light = 0x7f020055;
	public static final int abc_textfield_searchview_right_holo_dark = 0x7f020056;
	public static final int abc_textfield_searchview_right_holo_light = 0x7f020057;
	/**
	 * First ar_ entry, at offset 0x58, which is 88. That equals the number of fields declared
	 * above it, from ab_stacked_solid_actionbardbnav to abc_textfield_searchview_right_holo_light.
	 * This shows the offsets count declarations one by one.
	 */
	public static final int ar_empty = 0x7f020058;
	public static final int ar_item_bottom = 0x7f020059;
	public static final int ar_item_bottom_active = 0x7f02005a;
	public static final int ar_item_bus = 0x7f02005b;
	public static final int ar_item_entrypoint = 0x7f02005c;
	public static final int ar_item_main = 0x7f02005d;
	public static final int ar_item_sbahn = 0x7f02005e;
	/**
	 * The five ar_item_top_ names are consecutive from 0x7f02005f to 0x7f020063, ordered by the
	 * word after "top". Code walking them as a range must include both ends.
	 */
	public static final int ar_item_top_blue = 0x7f02005f;
	public static final int ar_item_top_green = 0x7f020060;
	public static final int ar_item_top_grey = 0x7f020061;
	public static final int ar_item_top_purple = 0x7f020062;
	public static final int ar_item_top_red = 0x7f020063;
	public static final int ar_item_top_white = 0x7f020064;
	public static final int ar_item_tram = 0x7f020065;
	public static final int ar_item_underground = 0x7f020066;
	public static final int ar_left = 0x7f020067;
	public static final int ar_right = 0x7f020068;
	/**
	 * Last ar_ entry, 0x7f020069. The ar_ names take 18 consecutive values, from 0x58 to 0x69.
	 */
	public static final int ar_sel_line = 0x7f020069;
	/**
	 * This block of 24 entries splits into an icon half and a text half with identical suffix sets
	 * in the same order. Each text value is therefore its icon counterpart plus 12. For example,
	 * common_signin_btn_icon_dark is 0x7f02006a and common_signin_btn_text_dark is 0x7f020076, and
	 * 0x76 minus 0x6a is 12.
	 */
	public static final int common_signin_btn_icon_dark = 0x7f02006a;
	public static final int common_signin_btn_icon_disabled_dark = 0x7f02006b;
	public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02006c;
	public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02006d;
	public static final int common_signin_btn_icon_disabled_light = 0x7f02006e;
	public static final int common_signin_btn_icon_focus_dark = 0x7f02006f;
	public static final int common_signin_btn_icon_focus_light = 0x7f020070;
	public static final int common_signin_btn_icon_light = 0x7f020071;
	public static final int common_signin_btn_icon_normal_dark = 0x7f020072;
	public static final int common_signin_btn_icon_normal_light = 0x7f020073;
	public static final int common_signin_btn_icon_pressed_dark = 0x7f020074;
	public static final int common_signin_btn_icon_pressed_light = 0x7f020075;
	/**
	 * Text half of the block. It starts 12 above the first icon entry and ends at 0x7f020081,
	 * which is common_signin_btn_icon_pressed_light (0x7f020075) plus 12.
	 */
	public static final int common_signin_btn_text_dark = 0x7f020076;
	public static final int common_signin_btn_text_disabled_dark = 0x7f020077;
	public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020078;
	public static final int common_signin_btn_text_disabled_focus_light = 0x7f020079;
	public static final int common_signin_btn_text_disabled_light = 0x7f02007a;
	public static final int common_signin_btn_text_focus_dark = 0x7f02007b;
	public static final int common_signin_btn_text_focus_light = 0x7f02007c;
	public static final int common_signin_btn_text_light = 0x7f02007d;
	public static final int common_signin_btn_text_normal_dark = 0x7f02007e;
	public static final int common_signin_btn_text_normal_light = 0x7f02007f;
	public static final int common_signin_btn_text_pressed_dark = 0x7f020080;
	public static final int common_signin_btn_text_pressed_light = 0x7f020081;
	/**
	 * Single entry, 0x7f020082, placed between the common_signin_ block and the haf_ names by
	 * alphabetical order alone.
	 */
	public static final int drawer_shadow = 0x7f020082;
	/**
	 * The haf_ names start here at 0x7f020083 and make up the largest group, ending at
	 * haf_widget_top_pressed (0x7f0201ff). The only exception is haf_dateinput, whose value lies
	 * outside that run.
	 */
	public static final int haf_action_clear = 0x7f020083;
	public static final int haf_action_drawer = 0x7f020084;
	public static final int haf_action_map = 0x7f020085;
	public static final int haf_action_overflow = 0x7f020086;
	public static final int haf_action_refresh = 0x7f020087;
	public static final int haf_action_search = 0x7f020088;
	public static final int haf_action_settings = 0x7f020089;
	public static final int haf_action_speak_now = 0x7f02008a;
	public static final int haf_action_up_indicator = 0x7f02008b;
	/**
	 * Four consecutive values from 0x7f02008c to 0x7f02008f. The bare name comes first, then its
	 * suffixed forms in alphabetical order: focused, normal, pressed.
	 */
	public static final int haf_actionbar_item_bg = 0x7f02008c;
	public static final int haf_actionbar_item_bg_focused = 0x7f02008d;
	public static final int haf_actionbar_item_bg_normal = 0x7f02008e;
	public static final int haf_actionbar_item_bg_pressed = 0x7f02008f;
	public static final int haf_arrow_radar = 0x7f020090;
	public static final int haf_attrib = 0x7f020091;
	public static final int haf_back = 0x7f020092;
	public static final int haf_background = 0x7f020093;
	public static final int haf_bg_map_flyout_bottom = 0x7f020094;
	public static final int haf_bg_map_flyout_left = 0x7f020095;
	public static final int haf_bg_map_flyout_right = 0x7f020096;
	public static final int haf_bg_map_flyout_top = 0x7f020097;
	public static final int haf_bg_map_infobox = 0x7f020098;
	public static final int haf_bg_tab = 0x7f020099;
	public static final int haf_bg_tab_select = 0x7f02009a;
	public static final int haf_bg_tab_unselect = 0x7f02009b;
	/**
	 * Each haf_box_ stem (arr, dep, last, top) has four consecutive values: the bare name, then
	 * _disable, _normal and _selected. For example, haf_box_arr runs from 0x7f02009c to 0x7f02009f
	 * and haf_box_dep starts four higher, at 0x7f0200a0.
	 */
	public static final int haf_box_arr = 0x7f02009c;
	public static final int haf_box_arr_disable = 0x7f02009d;
	public static final int haf_box_arr_normal = 0x7f02009e;
	public static final int haf_box_arr_selected = 0x7f02009f;
	public static final int haf_box_dep = 0x7f0200a0;
	public static final int haf_box_dep_disable = 0x7f0200a1;
	public static final int haf_box_dep_normal = 0x7f0200a2;
	public static final int haf_box_dep_selected = 0x7f0200a3;
	public static final int haf_box_last = 0x7f0200a4;
	public static final int haf_box_last_disable = 0x7f0200a5;
	public static final int haf_box_last_normal = 0x7f0200a6;
	public static final int haf_box_last_selected = 0x7f0200a7;
	public static final int haf_box_member = 0x7f0200a8;
	public static final int haf_box_member_disable = 0x7f0200a9;
	/**
	 * haf_box_member has a fifth name, _inset. That makes the step from haf_box_member
	 * (0x7f0200a8) to haf_box_top (0x7f0200ad) five instead of four, so values of one stem cannot
	 * be computed from another stem by a fixed stride.
	 */
	public static final int haf_box_member_inset = 0x7f0200aa;
	public static final int haf_box_member_normal = 0x7f0200ab;
	public static final int haf_box_member_selected = 0x7f0200ac;
	public static final int haf_box_top = 0x7f0200ad;
	public static final int haf_box_top_disable = 0x7f0200ae;
	public static final int haf_box_top_normal = 0x7f0200af;
	public static final int haf_box_top_selected = 0x7f0200b0;
	/**
	 * Four consecutive entries, 0x7f0200b1 to 0x7f0200b4. The off forms sort before the on forms,
	 * and each is followed directly by its _disable form.
	 */
	public static final int haf_btn_check_off = 0x7f0200b1;
	public static final int haf_btn_check_off_disable = 0x7f0200b2;
	public static final int haf_btn_check_on = 0x7f0200b3;
	public static final int haf_btn_check_on_disable = 0x7f0200b4;
	public static final int haf_btn_radio_off = 0x7f0200b5;
	public static final int haf_btn_radio_off_disable = 0x7f0200b6;
	public static final int haf_btn_radio_on = 0x7f0200b7;
	public static final int haf_btn_radio_on_disable = 0x7f0200b8;
	/**
	 * The haf_button_ names from here to haf_buttons take values 0x7f0200b9 through 0x7f0200e8.
	 * Suffix sets vary between stems, so group sizes are not equal. haf_button_next has four names
	 * while haf_button_toggle_left has six.
	 */
	public static final int haf_button = 0x7f0200b9;
	public static final int haf_button_check = 0x7f0200ba;
	public static final int haf_button_default_disable = 0x7f0200bb;
	public static final int haf_button_default_normal = 0x7f0200bc;
	public static final int haf_button_default_selected = 0x7f0200bd;
	public static final int haf_button_inset = 0x7f0200be;
	public static final int haf_button_left_active_normal = 0x7f0200bf;
	public static final int haf_button_left_disable = 0x7f0200c0;
	public static final int haf_button_left_normal = 0x7f0200c1;
	public static final int haf_button_left_selected = 0x7f0200c2;
	public static final int haf_button_next = 0x7f0200c3;
	public static final int haf_button_next_disable = 0x7f0200c4;
	public static final int haf_button_next_normal = 0x7f0200c5;
	public static final int haf_button_next_selected = 0x7f0200c6;
	public static final int haf_button_radio = 0x7f0200c7;
	public static final int haf_button_right_active_normal = 0x7f0200c8;
	public static final int haf_button_right_disable = 0x7f0200c9;
	public static final int haf_button_right_normal = 0x7f0200ca;
	public static final int haf_button_right_selected = 0x7f0200cb;
	public static final int haf_button_show_left = 0x7f0200cc;
	public static final int haf_button_show_left_disable = 0x7f0200cd;
	public static final int haf_button_show_left_normal = 0x7f0200ce;
	public static final int haf_button_show_left_selected = 0x7f0200cf;
	public static final int haf_button_show_right = 0x7f0200d0;
	public static final int haf_button_show_right_disable = 0x7f0200d1;
	public static final int haf_button_show_right_normal = 0x7f0200d2;
	public static final int haf_button_show_right_selected = 0x7f0200d3;
	public static final int haf_button_small_left = 0x7f0200d4;
	public static final int haf_button_small_left_disable = 0x7f0200d5;
	public static final int haf_button_small_left_normal = 0x7f0200d6;
	public static final int haf_button_small_left_selected = 0x7f0200d7;
	public static final int haf_button_small_right = 0x7f0200d8;
	public static final int haf_button_small_right_disable = 0x7f0200d9;
	public static final int haf_button_small_right_normal = 0x7f0200da;
	public static final int haf_button_small_right_selected = 0x7f0200db;
	/**
	 * haf_button_toggle_left carries both _active and _active_normal forms as well as _disable,
	 * _normal and _selected. That gives six consecutive values, 0x7f0200dc to 0x7f0200e1, and
	 * haf_button_toggle_right mirrors it six higher.
	 */
	public static final int haf_button_toggle_left = 0x7f0200dc;
	public static final int haf_button_toggle_left_active = 0x7f0200dd;
	public static final int haf_button_toggle_left_active_normal = 0x7f0200de;
	public static final int haf_button_toggle_left_disable = 0x7f0200df;
	public static final int haf_button_toggle_left_normal = 0x7f0200e0;
	public static final int haf_button_toggle_left_selected = 0x7f0200e1;
	public static final int haf_button_toggle_right = 0x7f0200e2;
	public static final int haf_button_toggle_right_active = 0x7f0200e3;
	public static final int haf_button_toggle_right_active_normal = 0x7f0200e4;
	public static final int haf_button_toggle_right_disable = 0x7f0200e5;
	public static final int haf_button_toggle_right_normal = 0x7f0200e6;
	public static final int haf_button_toggle_right_selected = 0x7f0200e7;
	public static final int haf_buttons = 0x7f0200e8;
	/**
	 * Four consecutive entries, 0x7f0200e9 to 0x7f0200ec, in the pattern bare name, _disable,
	 * _normal, _selected seen elsewhere in the haf_ block.
	 */
	public static final int haf_congroup_title = 0x7f0200e9;
	public static final int haf_congroup_title_disable = 0x7f0200ea;
	public static final int haf_congroup_title_normal = 0x7f0200eb;
	public static final int haf_congroup_title_selected = 0x7f0200ec;
	public static final int haf_connection_swipe = 0x7f0200ed;
	public static final int haf_connection_swipe_normal = 0x7f0200ee;
	/**
	 * Last value before the break in the run. The next higher value, 0x7f0200f0, belongs to
	 * haf_dateinput_holo two lines down, not to the field directly below.
	 */
	public static final int haf_currpos = 0x7f0200ef;
	/**
	 * Declared here by name but given 0x7f020205, the highest value in the table and one above
	 * ic_plusone_tall_off_client. Code that assumes values grow down the declarations, or that the
	 * last field holds the maximum, is wrong for this entry. Code already compiled against this
	 * field keeps the literal 0x7f020205.
	 */
	public static final int haf_dateinput = 0x7f020205;
	/**
	 * Continues the run directly from haf_currpos (0x7f0200ef), skipping over haf_dateinput. From
	 * here to the end of the table, each value is the previous field's value plus one.
	 */
	public static final int haf_dateinput_holo = 0x7f0200f0;
	public static final int haf_datetime_focused = 0x7f0200f1;
	public static final int haf_datetime_normal = 0x7f0200f2;
	public static final int haf_datetime_pressed = 0x7f0200f3;
	/**
	 * The haf_detail_ entries form six stems of four names each: bare, _disable, _focus, _normal.
	 * Together they fill 24 consecutive values from 0x7f0200f4 to 0x7f02010b, with each stem
	 * starting four above the previous one.
	 */
	public static final int haf_detail_additional_last_member = 0x7f0200f4;
	public static final int haf_detail_additional_last_member_disable = 0x7f0200f5;
	public static final int haf_detail_additional_last_member_focus = 0x7f0200f6;
	public static final int haf_detail_additional_last_member_normal = 0x7f0200f7;
	public static final int haf_detail_additional_member = 0x7f0200f8;
	public static final int haf_detail_additional_member_disable = 0x7f0200f9;
	public static final int haf_detail_additional_member_focus = 0x7f0200fa;
	public static final int haf_detail_additional_member_normal = 0x7f0200fb;
	public static final int haf_detail_additional_top_member = 0x7f0200fc;
	public static final int haf_detail_additional_top_member_disable = 0x7f0200fd;
	public static final int haf_detail_additional_top_member_focus = 0x7f0200fe;
	public static final int haf_detail_additional_top_member_normal = 0x7f0200ff;
	/**
	 * Second half of the haf_detail_ group, without the word additional. haf_detail_last_member is
	 * 0x7f020100, which is 12 above haf_detail_additional_last_member (0x7f0200f4), because each
	 * half has three stems of four names.
	 */
	public static final int haf_detail_last_member = 0x7f020100;
	public static final int haf_detail_last_member_disable = 0x7f020101;
	public static final int haf_detail_last_member_focus = 0x7f020102;
	public static final int haf_detail_last_member_normal = 0x7f020103;
	public static final int haf_detail_member = 0x7f020104;
	public static final int haf_detail_member_disable = 0x7f020105;
	public static final int haf_detail_member_focus = 0x7f020106;
	public static final int haf_detail_member_normal = 0x7f020107;
	public static final int haf_detail_top_member = 0x7f020108;
	public static final int haf_detail_top_member_disable = 0x7f020109;
	public static final int haf_detail_top_member_focus = 0x7f02010a;
	public static final int haf_detail_top_member_normal = 0x7f02010b;
	public static final int haf_direction = 0x7f02010c;
	/**
	 * Unlike the groups above, this stem's forms are not adjacent. haf_divider is 0x7f02010d, but
	 * haf_divider_normal is 0x7f020112, because haf_divider_blank and haf_divider_buttons sort
	 * between them.
	 */
	public static final int haf_divider = 0x7f02010d;
	public static final int haf_divider_blank = 0x7f02010e;
	public static final int haf_divider_blank_normal = 0x7f02010f;
	public static final int haf_divider_buttons = 0x7f020110;
	public static final int haf_divider_buttons_normal = 0x7f020111;
	public static final int haf_divider_normal = 0x7f020112;
	public static final int haf_divider_vertical_toggle = 0x7f020113;
	public static final int haf_drawer_item_background = 0x7f020114;
	public static final int haf_drawer_logo = 0x7f020115;
	public static final int haf_edit_text = 0x7f020116;
	public static final int haf_edit_text_more = 0x7f020117;
	public static final int haf_empty = 0x7f020118;
	/**
	 * The haf_exp_ entries form three stems (last_member, member, top_member) of four names each,
	 * in the order bare, _disable, _normal, _selected. They fill 12 consecutive values from
	 * 0x7f020119 to 0x7f020124.
	 */
	public static final int haf_exp_last_member = 0x7f020119;
	public static final int haf_exp_last_member_disable = 0x7f02011a;
	public static final int haf_exp_last_member_normal = 0x7f02011b;
	public static final int haf_exp_last_member_selected = 0x7f02011c;
	public static final int haf_exp_member = 0x7f02011d;
	public static final int haf_exp_member_disable = 0x7f02011e;
	public static final int haf_exp_member_normal = 0x7f02011f;
	public static final int haf_exp_member_selected = 0x7f020120;
	public static final int haf_exp_top_member = 0x7f020121;
	public static final int haf_exp_top_member_disable = 0x7f020122;
	public static final int haf_exp_top_member_normal = 0x7f020123;
	public static final int haf_exp_top_member_selected = 0x7f020124;
	public static final int haf_file_broken = 0x7f020125;
	public static final int haf_flyin_top_shadow = 0x7f020126;
	public static final int haf_halt = 0x7f020127;
	public static final int haf_home_screen_item_bg = 0x7f020128;
	/**
	 * The haf_ic_ names run from here to haf_ic_up, 31 consecutive values from 0x7f020129 to
	 * 0x7f020147. Where an _active form exists, it follows its bare name at one higher. For
	 * example, haf_ic_fav is 0x7f020130 and haf_ic_fav_active is 0x7f020131.
	 */
	public static final int haf_ic_ar = 0x7f020129;
	public static final int haf_ic_btn_speak_now = 0x7f02012a;
	public static final int haf_ic_clear = 0x7f02012b;
	public static final int haf_ic_commit_search = 0x7f02012c;
	public static final int haf_ic_connection = 0x7f02012d;
	public static final int haf_ic_dialog_time = 0x7f02012e;
	public static final int haf_ic_down = 0x7f02012f;
	public static final int haf_ic_fav = 0x7f020130;
	public static final int haf_ic_fav_active = 0x7f020131;
	/**
	 * Four entries ordered by the words off and on, each followed by its _active form, from
	 * 0x7f020132 to 0x7f020135.
	 */
	public static final int haf_ic_group_off = 0x7f020132;
	public static final int haf_ic_group_off_active = 0x7f020133;
	public static final int haf_ic_group_on = 0x7f020134;
	public static final int haf_ic_group_on_active = 0x7f020135;
	public static final int haf_ic_left = 0x7f020136;
	public static final int haf_ic_loc_unknown = 0x7f020137;
	public static final int haf_ic_location = 0x7f020138;
	public static final int haf_ic_map = 0x7f020139;
	public static final int haf_ic_mytrain = 0x7f02013a;
	public static final int haf_ic_nearby = 0x7f02013b;
	public static final int haf_ic_push = 0x7f02013c;
	public static final int haf_ic_reachability = 0x7f02013d;
	public static final int haf_ic_right = 0x7f02013e;
	public static final int haf_ic_rss = 0x7f02013f;
	public static final int haf_ic_settings = 0x7f020140;
	public static final int haf_ic_share = 0x7f020141;
	public static final int haf_ic_takemethere = 0x7f020142;
	public static final int haf_ic_time_at = 0x7f020143;
	public static final int haf_ic_time_at_active = 0x7f020144;
	public static final int haf_ic_time_ca = 0x7f020145;
	public static final int haf_ic_time_ca_active = 0x7f020146;
	public static final int haf_ic_up = 0x7f020147;
	/**
	 * haf_icon follows haf_ic_up because the underscore after "ic" sorts before the letter o. Its
	 * value is 0x7f020148, one above haf_ic_up.
	 */
	public static final int haf_icon = 0x7f020148;
	public static final int haf_icon_clear = 0x7f020149;
	public static final int haf_icon_connection = 0x7f02014a;
	public static final int haf_icon_station = 0x7f02014b;
	public static final int haf_linelivemaparrow = 0x7f02014c;
	public static final int haf_linered = 0x7f02014d;
	public static final int haf_list_info = 0x7f02014e;
	/**
	 * Five entries, 0x7f02014f to 0x7f020153, between haf_list_member and haf_list_member_normal.
	 * Besides _disabled, the forms _info and _info_first sort in between, so the step from bare to
	 * _normal is four here.
	 */
	public static final int haf_list_member = 0x7f02014f;
	public static final int haf_list_member_disabled = 0x7f020150;
	public static final int haf_list_member_info = 0x7f020151;
	public static final int haf_list_member_info_first = 0x7f020152;
	public static final int haf_list_member_normal = 0x7f020153;
	public static final int haf_list_member_pressed = 0x7f020154;
	public static final int haf_livemap_off = 0x7f020155;
	public static final int haf_livemap_on = 0x7f020156;
	public static final int haf_location_start = 0x7f020157;
	public static final int haf_location_target = 0x7f020158;
	public static final int haf_logo = 0x7f020159;
	public static final int haf_logo_drawer = 0x7f02015a;
	/**
	 * The haf_map_ names run from 0x7f02015b to 0x7f020171, 23 consecutive values. Their suffixes
	 * are single words or word pairs with no shared set, so positions can only be read from the
	 * declarations.
	 */
	public static final int haf_map = 0x7f02015b;
	public static final int haf_map_adress = 0x7f02015c;
	public static final int haf_map_bar = 0x7f02015d;
	public static final int haf_map_button = 0x7f02015e;
	public static final int haf_map_country = 0x7f02015f;
	public static final int haf_map_flyout_btn = 0x7f020160;
	public static final int haf_map_flyout_btn_pressed = 0x7f020161;
	public static final int haf_map_flyout_button = 0x7f020162;
	public static final int haf_map_flyout_button_selected = 0x7f020163;
	public static final int haf_map_flyout_close = 0x7f020164;
	public static final int haf_map_flyout_open = 0x7f020165;
	public static final int haf_map_flyout_train_delay_bg = 0x7f020166;
	public static final int haf_map_halt = 0x7f020167;
	public static final int haf_map_location = 0x7f020168;
	public static final int haf_map_map = 0x7f020169;
	public static final int haf_map_marker_active = 0x7f02016a;
	public static final int haf_map_nearby = 0x7f02016b;
	public static final int haf_map_poi = 0x7f02016c;
	public static final int haf_map_sat = 0x7f02016d;
	public static final int haf_map_settings = 0x7f02016e;
	public static final int haf_map_toggle = 0x7f02016f;
	public static final int haf_map_zoomin = 0x7f020170;
	public static final int haf_map_zoomout = 0x7f020171;
	/**
	 * The haf_menu_ entries fill 48 consecutive values, 0x7f020172 to 0x7f0201a1. Most stems have
	 * a bare name followed by _active and _inactive, three apart from the next stem.
	 * haf_menu_normal, haf_menu_train and haf_menu_transp stand alone, and two stems lack a bare
	 * name.
	 */
	public static final int haf_menu = 0x7f020172;
	public static final int haf_menu_bar = 0x7f020173;
	public static final int haf_menu_favorites = 0x7f020174;
	public static final int haf_menu_favorites_active = 0x7f020175;
	public static final int haf_menu_favorites_inactive = 0x7f020176;
	public static final int haf_menu_home = 0x7f020177;
	public static final int haf_menu_home_active = 0x7f020178;
	public static final int haf_menu_home_inactive = 0x7f020179;
	public static final int haf_menu_info = 0x7f02017a;
	public static final int haf_menu_info_active = 0x7f02017b;
	public static final int haf_menu_info_inactive = 0x7f02017c;
	public static final int haf_menu_livemap = 0x7f02017d;
	public static final int haf_menu_livemap_active = 0x7f02017e;
	public static final int haf_menu_livemap_inactive = 0x7f02017f;
	public static final int haf_menu_location = 0x7f020180;
	public static final int haf_menu_location_active = 0x7f020181;
	public static final int haf_menu_location_inactive = 0x7f020182;
	public static final int haf_menu_more = 0x7f020183;
	public static final int haf_menu_more_active = 0x7f020184;
	public static final int haf_menu_more_inactive = 0x7f020185;
	public static final int haf_menu_mytrain = 0x7f020186;
	public static final int haf_menu_mytrain_active = 0x7f020187;
	public static final int haf_menu_mytrain_inactive = 0x7f020188;
	/**
	 * Single entry, 0x7f020189. Its name sorts between the mytrain and planner stems, so
	 * haf_menu_planner starts at 0x7f02018a rather than directly after haf_menu_mytrain_inactive.
	 */
	public static final int haf_menu_normal = 0x7f020189;
	public static final int haf_menu_planner = 0x7f02018a;
	public static final int haf_menu_planner_active = 0x7f02018b;
	public static final int haf_menu_planner_inactive = 0x7f02018c;
	public static final int haf_menu_push = 0x7f02018d;
	public static final int haf_menu_push_active = 0x7f02018e;
	public static final int haf_menu_push_inactive = 0x7f02018f;
	public static final int haf_menu_qrcode = 0x7f020190;
	public static final int haf_menu_qrcode_active = 0x7f020191;
	public static final int haf_menu_qrcode_inactive = 0x7f020192;
	public static final int haf_menu_settings = 0x7f020193;
	public static final int haf_menu_settings_active = 0x7f020194;
	public static final int haf_menu_settings_inactive = 0x7f020195;
	public static final int haf_menu_ticket = 0x7f020196;
	public static final int haf_menu_ticket_active = 0x7f020197;
	public static final int haf_menu_ticket_inactive = 0x7f020198;
	public static final int haf_menu_timetable = 0x7f020199;
	public static final int haf_menu_timetable_active = 0x7f02019a;
	public static final int haf_menu_timetable_inactive = 0x7f02019b;
	public static final int haf_menu_train = 0x7f02019c;
	/**
	 * No bare haf_menu_trainsearch exists. Only the _active and _inactive forms take values, at
	 * 0x7f02019d and 0x7f02019e, directly after haf_menu_train.
	 */
	public static final int haf_menu_trainsearch_active = 0x7f02019d;
	public static final int haf_menu_trainsearch_inactive = 0x7f02019e;
	public static final int haf_menu_transp = 0x7f02019f;
	/**
	 * As with trainsearch, this stem has only _active and _inactive forms, at 0x7f0201a0 and
	 * 0x7f0201a1. The latter is the last value of the haf_menu_ group.
	 */
	public static final int haf_menu_updatemanager_active = 0x7f0201a0;
	public static final int haf_menu_updatemanager_inactive = 0x7f0201a1;
	public static final int haf_mini_logo = 0x7f0201a2;
	public static final int haf_oppdir = 0x7f0201a3;
	public static final int haf_options = 0x7f0201a4;
	public static final int haf_products = 0x7f0201a5;
	public static final int haf_products_small = 0x7f0201a6;
	public static final int haf_progress_horizontal = 0x7f0201a7;
	public static final int haf_push_info_icon = 0x7f0201a8;
	public static final int haf_reachable = 0x7f0201a9;
	public static final int haf_refresh = 0x7f0201aa;
	/**
	 * The haf_route_ entries fill 30 consecutive values, 0x7f0201ab to 0x7f0201c8. Every form has
	 * a matching _normal name exactly one higher. For example, haf_route_start is 0x7f0201bb and
	 * haf_route_start_normal is 0x7f0201bc.
	 */
	public static final int haf_route_change = 0x7f0201ab;
	public static final int haf_route_change_normal = 0x7f0201ac;
	public static final int haf_route_change_reached = 0x7f0201ad;
	public static final int haf_route_change_reached_normal = 0x7f0201ae;
	public static final int haf_route_change_train = 0x7f0201af;
	public static final int haf_route_change_train_normal = 0x7f0201b0;
	public static final int haf_route_empty = 0x7f0201b1;
	public static final int haf_route_empty_normal = 0x7f0201b2;
	/**
	 * The line stem has three variants (bare, foot, train) plus foot_train. Alphabetical order
	 * places haf_route_line_normal after all the foot entries, at 0x7f0201b8, rather than next to
	 * haf_route_line.
	 */
	public static final int haf_route_line = 0x7f0201b3;
	public static final int haf_route_line_foot = 0x7f0201b4;
	public static final int haf_route_line_foot_normal = 0x7f0201b5;
	public static final int haf_route_line_foot_train = 0x7f0201b6;
	public static final int haf_route_line_foot_train_normal = 0x7f0201b7;
	public static final int haf_route_line_normal = 0x7f0201b8;
	public static final int haf_route_line_train = 0x7f0201b9;
	public static final int haf_route_line_train_normal = 0x7f0201ba;
	public static final int haf_route_start = 0x7f0201bb;
	public static final int haf_route_start_normal = 0x7f0201bc;
	public static final int haf_route_start_train = 0x7f0201bd;
	public static final int haf_route_start_train_normal = 0x7f0201be;
	public static final int haf_route_stop = 0x7f0201bf;
	public static final int haf_route_stop_normal = 0x7f0201c0;
	public static final int haf_route_stop_reached = 0x7f0201c1;
	public static final int haf_route_stop_reached_normal = 0x7f0201c2;
	public static final int haf_route_stop_train = 0x7f0201c3;
	public static final int haf_route_stop_train_normal = 0x7f0201c4;
	public static final int haf_route_target = 0x7f0201c5;
	public static final int haf_route_target_normal = 0x7f0201c6;
	public static final int haf_route_target_train = 0x7f0201c7;
	public static final int haf_route_target_train_normal = 0x7f0201c8;
	public static final int haf_rt = 0x7f0201c9;
	public static final int haf_sotchange = 0x7f0201ca;
	/**
	 * Four consecutive entries, 0x7f0201cb to 0x7f0201ce, where the bare name is followed by
	 * _default, _disabled and _pressed.
	 */
	public static final int haf_spinner = 0x7f0201cb;
	public static final int haf_spinner_default = 0x7f0201cc;
	public static final int haf_spinner_disabled = 0x7f0201cd;
	public static final int haf_spinner_pressed = 0x7f0201ce;
	public static final int haf_splash = 0x7f0201cf;
	/**
	 * The haf_station_ entries are 12 single names from 0x7f0201d0 to 0x7f0201db. Forms ending in
	 * _map directly follow their base word. For example, haf_station_start is 0x7f0201d9 and
	 * haf_station_start_map is 0x7f0201da.
	 */
	public static final int haf_station_clear = 0x7f0201d0;
	public static final int haf_station_connections = 0x7f0201d1;
	public static final int haf_station_departures = 0x7f0201d2;
	public static final int haf_station_destination = 0x7f0201d3;
	public static final int haf_station_destination_map = 0x7f0201d4;
	public static final int haf_station_map = 0x7f0201d5;
	public static final int haf_station_more = 0x7f0201d6;
	public static final int haf_station_navigation = 0x7f0201d7;
	public static final int haf_station_position = 0x7f0201d8;
	public static final int haf_station_start = 0x7f0201d9;
	public static final int haf_station_start_map = 0x7f0201da;
	public static final int haf_station_surround = 0x7f0201db;
	/**
	 * Seven consecutive entries, 0x7f0201dc to 0x7f0201e2. Each selected or unselected form is
	 * followed by its _focused and _pressed forms.
	 */
	public static final int haf_tab_divider = 0x7f0201dc;
	public static final int haf_tab_selected = 0x7f0201dd;
	public static final int haf_tab_selected_focused = 0x7f0201de;
	public static final int haf_tab_selected_pressed = 0x7f0201df;
	public static final int haf_tab_unselected = 0x7f0201e0;
	public static final int haf_tab_unselected_focused = 0x7f0201e1;
	public static final int haf_tab_unselected_pressed = 0x7f0201e2;
	public static final int haf_tablet_divider = 0x7f0201e3;
	public static final int haf_tablet_placeholder = 0x7f0201e4;
	public static final int haf_textfield_default = 0x7f0201e5;
	public static final int haf_textfield_disabled = 0x7f0201e6;
	public static final int haf_textfield_focused = 0x7f0201e7;
	public static final int haf_train_flyout_other_trains = 0x7f0201e8;
	public static final int haf_transparent = 0x7f0201e9;
	public static final int haf_transparent_normal = 0x7f0201ea;
	public static final int haf_updown_button = 0x7f0201eb;
	public static final int haf_updown_button_default_normal = 0x7f0201ec;
	public static final int haf_wheel_bg = 0x7f0201ed;
	public static final int haf_wheel_val = 0x7f0201ee;
	/**
	 * The haf_widget_ names run from 0x7f0201ef to 0x7f0201ff with uneven suffix sets. For
	 * example, haf_widget_content has four forms, while the last and member stems here have no
	 * bare name. Each value must be read from its own field.
	 */
	public static final int haf_widget_arr_last_member = 0x7f0201ef;
	public static final int haf_widget_arr_last_normal = 0x7f0201f0;
	public static final int haf_widget_arr_member = 0x7f0201f1;
	public static final int haf_widget_content = 0x7f0201f2;
	public static final int haf_widget_content_disable = 0x7f0201f3;
	public static final int haf_widget_content_focus = 0x7f0201f4;
	public static final int haf_widget_content_normal = 0x7f0201f5;
	public static final int haf_widget_last_disable = 0x7f0201f6;
	public static final int haf_widget_last_focus = 0x7f0201f7;
	public static final int haf_widget_member_disable = 0x7f0201f8;
	public static final int haf_widget_member_focus = 0x7f0201f9;
	public static final int haf_widget_member_normal = 0x7f0201fa;
	public static final int haf_widget_preview = 0x7f0201fb;
	/**
	 * Last haf_ stem, four consecutive values from 0x7f0201fc to 0x7f0201ff. Here the fourth form
	 * is _pressed rather than the _selected used by earlier stems.
	 */
	public static final int haf_widget_top = 0x7f0201fc;
	public static final int haf_widget_top_disable = 0x7f0201fd;
	public static final int haf_widget_top_normal = 0x7f0201fe;
	public static final int haf_widget_top_pressed = 0x7f0201ff;
	/**
	 * First entry after the haf_ block, at 0x7f020200, with offset 512 from the base value.
	 */
	public static final int ic_drawer = 0x7f020200;
	/**
	 * Four ic_plusone_ entries in consecutive values, 0x7f020201 to 0x7f020204, ordered by the
	 * size word: medium, small, standard, tall.
	 */
	public static final int ic_plusone_medium_off_client = 0x7f020201;
	public static final int ic_plusone_small_off_client = 0x7f020202;
	public static final int ic_plusone_standard_off_client = 0x7f020203;
	/**
	 * Last declared field, but not the largest value. haf_dateinput holds 0x7f020205, one above
	 * this field's 0x7f020204, so the table's maximum must be taken across all fields, not from
	 * the end of the list.
	 */
	public static final int ic_plusone_tall_off_client = 0x7f020204;
}
