/*
 * Maps drawable names to fixed int values through public static final fields, giving other code a
 * named handle for each entry with no methods or shared mutable state. Many entries in the first
 * run are assigned in static blocks, so reads of those go through this class at run time and
 * initialize it on first use. Literal-initialized fields are instead copied into callers at
 * compile time. Values rise by one in declaration order within three runs separated by gaps.
 */
package app.resources;

/**
 * Final and all-static, so the class only serves as a namespace: callers write DrawableIds.name,
 * and no subclass can add to or shadow the table.
 */
public final class DrawableIds {
	/**
	 * First entry, 2131165191. It is a blank final assigned in the block below, so javac does not
	 * inline it: a reading class sees a changed value without being recompiled, at the cost of a
	 * field load and initializing DrawableIds on first access.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha;
	static {
		abc_ab_share_pack_mtrl_alpha = 2131165191;
	}

	/**
	 * Literal-initialized, so it is a constant variable usable in switch case labels and
	 * annotation elements, which the static-block fields around it are not.
	 */
	public static final int abc_action_bar_item_background_material = 2131165192;

	public static final int abc_btn_borderless_material;
	static {
		abc_btn_borderless_material = 2131165193;
	}

	/**
	 * The check-box and radio entries alternate between the two forms. A switch statement mixing,
	 * say, abc_btn_check_to_on_mtrl_000 with abc_btn_check_material compiles only for the former
	 * as a case label.
	 */
	public static final int abc_btn_check_material;
	static {
		abc_btn_check_material = 2131165194;
	}

	public static final int abc_btn_check_material_anim;
	static {
		abc_btn_check_material_anim = 2131165195;
	}

	public static final int abc_btn_check_to_on_mtrl_000 = 2131165196;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131165197;

	public static final int abc_btn_colored_material;
	static {
		abc_btn_colored_material = 2131165198;
	}

	public static final int abc_btn_default_mtrl_shape;
	static {
		abc_btn_default_mtrl_shape = 2131165199;
	}

	public static final int abc_btn_radio_material;
	static {
		abc_btn_radio_material = 2131165200;
	}

	public static final int abc_btn_radio_material_anim;
	static {
		abc_btn_radio_material_anim = 2131165201;
	}

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165202;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165203;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165204;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165205;

	public static final int abc_cab_background_internal_bg;
	static {
		abc_cab_background_internal_bg = 2131165206;
	}

	public static final int abc_cab_background_top_material;
	static {
		abc_cab_background_top_material = 2131165207;
	}

	public static final int abc_cab_background_top_mtrl_alpha;
	static {
		abc_cab_background_top_mtrl_alpha = 2131165208;
	}

	public static final int abc_control_background_material = 2131165209;

	public static final int abc_dialog_material_background;
	static {
		abc_dialog_material_background = 2131165210;
	}

	public static final int abc_edit_text_material;
	static {
		abc_edit_text_material = 2131165211;
	}

	public static final int abc_ic_ab_back_material = 2131165212;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165213;

	public static final int abc_ic_clear_material = 2131165214;

	public static final int abc_ic_commit_search_api_mtrl_alpha;
	static {
		abc_ic_commit_search_api_mtrl_alpha = 2131165215;
	}

	public static final int abc_ic_go_search_api_material = 2131165216;

	public static final int abc_ic_menu_copy_mtrl_am_alpha;
	static {
		abc_ic_menu_copy_mtrl_am_alpha = 2131165217;
	}

	public static final int abc_ic_menu_cut_mtrl_alpha;
	static {
		abc_ic_menu_cut_mtrl_alpha = 2131165218;
	}

	public static final int abc_ic_menu_overflow_material = 2131165219;

	public static final int abc_ic_menu_paste_mtrl_am_alpha;
	static {
		abc_ic_menu_paste_mtrl_am_alpha = 2131165220;
	}

	public static final int abc_ic_menu_selectall_mtrl_alpha;
	static {
		abc_ic_menu_selectall_mtrl_alpha = 2131165221;
	}

	public static final int abc_ic_menu_share_mtrl_alpha;
	static {
		abc_ic_menu_share_mtrl_alpha = 2131165222;
	}

	public static final int abc_ic_search_api_material = 2131165223;

	public static final int abc_ic_star_black_16dp = 2131165224;

	public static final int abc_ic_star_black_36dp = 2131165225;

	public static final int abc_ic_star_black_48dp = 2131165226;

	public static final int abc_ic_star_half_black_16dp = 2131165227;

	public static final int abc_ic_star_half_black_36dp = 2131165228;

	public static final int abc_ic_star_half_black_48dp = 2131165229;

	public static final int abc_ic_voice_search_api_material = 2131165230;

	public static final int abc_item_background_holo_dark = 2131165231;

	public static final int abc_item_background_holo_light = 2131165232;

	public static final int abc_list_divider_material = 2131165233;

	public static final int abc_list_divider_mtrl_alpha;
	static {
		abc_list_divider_mtrl_alpha = 2131165234;
	}

	public static final int abc_list_focused_holo = 2131165235;

	public static final int abc_list_longpressed_holo = 2131165236;

	public static final int abc_list_pressed_holo_dark = 2131165237;

	public static final int abc_list_pressed_holo_light = 2131165238;

	public static final int abc_list_selector_background_transition_holo_dark = 2131165239;

	public static final int abc_list_selector_background_transition_holo_light = 2131165240;

	public static final int abc_list_selector_disabled_holo_dark = 2131165241;

	public static final int abc_list_selector_disabled_holo_light = 2131165242;

	public static final int abc_list_selector_holo_dark = 2131165243;

	public static final int abc_list_selector_holo_light = 2131165244;

	public static final int abc_menu_hardkey_panel_mtrl_mult;
	static {
		abc_menu_hardkey_panel_mtrl_mult = 2131165245;
	}

	public static final int abc_popup_background_mtrl_mult;
	static {
		abc_popup_background_mtrl_mult = 2131165246;
	}

	public static final int abc_ratingbar_indicator_material;
	static {
		abc_ratingbar_indicator_material = 2131165247;
	}

	public static final int abc_ratingbar_material;
	static {
		abc_ratingbar_material = 2131165248;
	}

	public static final int abc_ratingbar_small_material;
	static {
		abc_ratingbar_small_material = 2131165249;
	}

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165250;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165251;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165252;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131165253;

	public static final int abc_scrubber_track_mtrl_alpha = 2131165254;

	public static final int abc_seekbar_thumb_material;
	static {
		abc_seekbar_thumb_material = 2131165255;
	}

	public static final int abc_seekbar_tick_mark_material;
	static {
		abc_seekbar_tick_mark_material = 2131165256;
	}

	public static final int abc_seekbar_track_material;
	static {
		abc_seekbar_track_material = 2131165257;
	}

	public static final int abc_spinner_mtrl_am_alpha;
	static {
		abc_spinner_mtrl_am_alpha = 2131165258;
	}

	public static final int abc_spinner_textfield_background_material;
	static {
		abc_spinner_textfield_background_material = 2131165259;
	}

	public static final int abc_switch_thumb_material;
	static {
		abc_switch_thumb_material = 2131165260;
	}

	public static final int abc_switch_track_mtrl_alpha;
	static {
		abc_switch_track_mtrl_alpha = 2131165261;
	}

	public static final int abc_tab_indicator_material;
	static {
		abc_tab_indicator_material = 2131165262;
	}

	/**
	 * This entry is literal-initialized while abc_tab_indicator_material just above is a
	 * static-block field. The form changes entry by entry, so whether a given name is a
	 * compile-time constant has to be checked at its own declaration.
	 */
	public static final int abc_tab_indicator_mtrl_alpha = 2131165263;

	public static final int abc_text_cursor_material;
	static {
		abc_text_cursor_material = 2131165264;
	}

	/**
	 * The six text-select-handle entries take 2131165265 through 2131165270 in dark, light order
	 * for left, middle and right, all assigned in static blocks.
	 */
	public static final int abc_text_select_handle_left_mtrl_dark;
	static {
		abc_text_select_handle_left_mtrl_dark = 2131165265;
	}

	public static final int abc_text_select_handle_left_mtrl_light;
	static {
		abc_text_select_handle_left_mtrl_light = 2131165266;
	}

	public static final int abc_text_select_handle_middle_mtrl_dark;
	static {
		abc_text_select_handle_middle_mtrl_dark = 2131165267;
	}

	public static final int abc_text_select_handle_middle_mtrl_light;
	static {
		abc_text_select_handle_middle_mtrl_light = 2131165268;
	}

	public static final int abc_text_select_handle_right_mtrl_dark;
	static {
		abc_text_select_handle_right_mtrl_dark = 2131165269;
	}

	public static final int abc_text_select_handle_right_mtrl_light;
	static {
		abc_text_select_handle_right_mtrl_light = 2131165270;
	}

	public static final int abc_textfield_activated_mtrl_alpha;
	static {
		abc_textfield_activated_mtrl_alpha = 2131165271;
	}

	public static final int abc_textfield_default_mtrl_alpha;
	static {
		abc_textfield_default_mtrl_alpha = 2131165272;
	}

	public static final int abc_textfield_search_activated_mtrl_alpha;
	static {
		abc_textfield_search_activated_mtrl_alpha = 2131165273;
	}

	public static final int abc_textfield_search_default_mtrl_alpha;
	static {
		abc_textfield_search_default_mtrl_alpha = 2131165274;
	}

	public static final int abc_textfield_search_material;
	static {
		abc_textfield_search_material = 2131165275;
	}

	/**
	 * Ends the first consecutive run, 86 values from 2131165191 to 2131165276. The next field
	 * jumps to 2131165286, leaving 2131165277 through 2131165285 without a field in this class.
	 */
	public static final int abc_vector_test = 2131165276;

	/**
	 * The btn_ entries run one apart from 2131165286 to 2131165293, and all eight are
	 * literal-initialized, so each value is compiled into the classes that read it.
	 */
	public static final int btn_checkbox_checked_mtrl = 2131165286;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165287;

	public static final int btn_checkbox_unchecked_mtrl = 2131165288;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165289;

	public static final int btn_radio_off_mtrl = 2131165290;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131165291;

	public static final int btn_radio_on_mtrl = 2131165292;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131165293;

	/**
	 * After a jump from 2131165293 to 2131165322, the notification entries continue one apart
	 * through 2131165333, twelve in all, each a plain literal.
	 */
	public static final int notification_action_background = 2131165322;

	public static final int notification_bg = 2131165323;

	public static final int notification_bg_low = 2131165324;

	public static final int notification_bg_low_normal = 2131165325;

	public static final int notification_bg_low_pressed = 2131165326;

	public static final int notification_bg_normal = 2131165327;

	public static final int notification_bg_normal_pressed = 2131165328;

	public static final int notification_icon_background = 2131165329;

	public static final int notification_template_icon_bg = 2131165330;

	public static final int notification_template_icon_low_bg = 2131165331;

	public static final int notification_tile_bg = 2131165332;

	public static final int notify_panel_notification_icon_bg = 2131165333;

	/**
	 * The table ends with the two tooltip frames at 2131165334 and 2131165335, directly after the
	 * notification run. Because both are inlined literals, a renumbering here takes effect in
	 * reading classes only after they are recompiled.
	 */
	public static final int tooltip_frame_dark = 2131165334;

	public static final int tooltip_frame_light = 2131165335;
}
