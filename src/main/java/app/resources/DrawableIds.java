/*
 * Holds integer constants that other code passes as identifiers for drawable resources, one field
 * per name, in a final class that cannot be extended. Each field is a compile-time constant, so
 * the Java compiler copies its value into every class that reads it. A changed number here takes
 * effect in those classes only after they are recompiled. The values rise with the names in
 * character-code order, where an underscore sorts before letters. All of them lie between
 * 2131165261 and 2131165501, a range that shares no value with the layout or string identifier
 * classes in this package.
 */
package app.resources;

/**
 * Drawable IDs for this project's resources.
 */
public final class DrawableIds {

	/**
	 * This is the lowest value in the class. The abc_ entries from here count up by exactly one
	 * per field through abc_vector_test: 2131165261 + 78 = 2131165339 across 79 fields.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165261;
	public static final int abc_action_bar_item_background_material = 2131165262;
	public static final int abc_btn_borderless_material = 2131165263;
	public static final int abc_btn_check_material = 2131165264;
	/**
	 * The _anim variant sits one above its plain counterpart (2131165264 + 1 = 2131165265). Only
	 * the assigned numbers tie the two together, so code that needs both should name both
	 * constants rather than add one to the first.
	 */
	public static final int abc_btn_check_material_anim = 2131165265;
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165266;
	public static final int abc_btn_check_to_on_mtrl_015 = 2131165267;
	public static final int abc_btn_colored_material = 2131165268;
	public static final int abc_btn_default_mtrl_shape = 2131165269;
	public static final int abc_btn_radio_material = 2131165270;
	public static final int abc_btn_radio_material_anim = 2131165271;
	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165272;
	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165273;
	/**
	 * These two names end in different digit suffixes, yet their values are adjacent (2131165274
	 * and 2131165275). A name's suffix has no arithmetic link to its value.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165274;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165275;
	public static final int abc_cab_background_internal_bg = 2131165276;
	public static final int abc_cab_background_top_material = 2131165277;
	public static final int abc_cab_background_top_mtrl_alpha = 2131165278;
	public static final int abc_control_background_material = 2131165279;
	public static final int abc_dialog_material_background = 2131165280;
	public static final int abc_edit_text_material = 2131165281;
	public static final int abc_ic_ab_back_material = 2131165282;
	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165283;
	public static final int abc_ic_clear_material = 2131165284;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165285;
	public static final int abc_ic_go_search_api_material = 2131165286;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165287;
	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165288;
	public static final int abc_ic_menu_overflow_material = 2131165289;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165290;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165291;
	public static final int abc_ic_menu_share_mtrl_alpha = 2131165292;
	public static final int abc_ic_search_api_material = 2131165293;
	public static final int abc_ic_voice_search_api_material = 2131165294;
	public static final int abc_item_background_holo_dark = 2131165295;
	public static final int abc_item_background_holo_light = 2131165296;
	public static final int abc_list_divider_material = 2131165297;
	public static final int abc_list_divider_mtrl_alpha = 2131165298;
	public static final int abc_list_focused_holo = 2131165299;
	public static final int abc_list_longpressed_holo = 2131165300;
	public static final int abc_list_pressed_holo_dark = 2131165301;
	public static final int abc_list_pressed_holo_light = 2131165302;
	public static final int abc_list_selector_background_transition_holo_dark = 2131165303;
	public static final int abc_list_selector_background_transition_holo_light = 2131165304;
	public static final int abc_list_selector_disabled_holo_dark = 2131165305;
	public static final int abc_list_selector_disabled_holo_light = 2131165306;
	public static final int abc_list_selector_holo_dark = 2131165307;
	public static final int abc_list_selector_holo_light = 2131165308;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165309;
	public static final int abc_popup_background_mtrl_mult = 2131165310;
	public static final int abc_ratingbar_indicator_material = 2131165311;
	public static final int abc_ratingbar_material = 2131165312;
	public static final int abc_ratingbar_small_material = 2131165313;
	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165314;
	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165315;
	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165316;
	public static final int abc_scrubber_primary_mtrl_alpha = 2131165317;
	public static final int abc_scrubber_track_mtrl_alpha = 2131165318;
	public static final int abc_seekbar_thumb_material = 2131165319;
	public static final int abc_seekbar_tick_mark_material = 2131165320;
	public static final int abc_seekbar_track_material = 2131165321;
	public static final int abc_spinner_mtrl_am_alpha = 2131165322;
	public static final int abc_spinner_textfield_background_material = 2131165323;
	public static final int abc_star_black_48dp = 2131165324;
	public static final int abc_star_half_black_48dp = 2131165325;
	public static final int abc_switch_thumb_material = 2131165326;
	public static final int abc_switch_track_mtrl_alpha = 2131165327;
	public static final int abc_tab_indicator_material = 2131165328;
	public static final int abc_tab_indicator_mtrl_alpha = 2131165329;
	public static final int abc_text_cursor_material = 2131165330;
	public static final int abc_text_select_handle_left_mtrl = 2131165331;
	public static final int abc_text_select_handle_middle_mtrl = 2131165332;
	public static final int abc_text_select_handle_right_mtrl = 2131165333;
	public static final int abc_textfield_activated_mtrl_alpha = 2131165334;
	public static final int abc_textfield_default_mtrl_alpha = 2131165335;
	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165336;
	public static final int abc_textfield_search_default_mtrl_alpha = 2131165337;
	public static final int abc_textfield_search_material = 2131165338;
	public static final int abc_vector_test = 2131165339;
	/**
	 * Here the numbers jump from 2131165339 to 2131165363, a step of 24. No constant after this
	 * point can be reached by adding an offset to one before it.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131165363;
	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165364;
	public static final int btn_checkbox_unchecked_mtrl = 2131165365;
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165366;
	/**
	 * Another step, from 2131165366 to 2131165370. Within this run the values are again
	 * consecutive, from btn_radio_off_mtrl at 2131165370 to btn_radio_on_to_off_mtrl_animation at
	 * 2131165373.
	 */
	public static final int btn_radio_off_mtrl = 2131165370;
	public static final int btn_radio_off_to_on_mtrl_animation = 2131165371;
	public static final int btn_radio_on_mtrl = 2131165372;
	public static final int btn_radio_on_to_off_mtrl_animation = 2131165373;
	/**
	 * After 2131165373 the values jump to 2131165480. They then count up by one through
	 * notify_panel_notification_icon_bg at 2131165491, which is twelve fields (2131165480 + 11).
	 */
	public static final int notification_action_background = 2131165480;
	public static final int notification_bg = 2131165481;
	public static final int notification_bg_low = 2131165482;
	public static final int notification_bg_low_normal = 2131165483;
	public static final int notification_bg_low_pressed = 2131165484;
	public static final int notification_bg_normal = 2131165485;
	public static final int notification_bg_normal_pressed = 2131165486;
	public static final int notification_icon_background = 2131165487;
	public static final int notification_template_icon_bg = 2131165488;
	public static final int notification_template_icon_low_bg = 2131165489;
	public static final int notification_tile_bg = 2131165490;
	public static final int notify_panel_notification_icon_bg = 2131165491;
	/**
	 * This run starts after a step from 2131165491 to 2131165500. The dark and light frames differ
	 * by exactly one, and tooltip_frame_light at 2131165501 is the highest value in the class.
	 */
	public static final int tooltip_frame_dark = 2131165500;
	public static final int tooltip_frame_light = 2131165501;

}
