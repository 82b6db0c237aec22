/*
 * Holds a flat table of public static final int values, one per named dimension entry, so other
 * code can refer to each value by name instead of by number. There are no methods and no mutable
 * state, and each value is fixed once the class initializes. Most fields are set by constant
 * expressions, so they are compiled into the classes that read them. A few are assigned inside
 * static blocks instead: those are read from this class at run time, and the first such read
 * initializes the class. Values grow by one in declaration order within each run, with jumps
 * between some runs.
 */
package app.resources;

/**
 * Declared final so no subclass can add or shadow entries; every member is static, so callers
 * reach each value as DimenIds.name without an instance.
 */
public final class DimenIds {
	/**
	 * Initialized with a literal, so this is a constant variable: javac copies 2131100308 into
	 * every class that reads it, and changing the number here reaches those classes only after
	 * they are recompiled.
	 */
	public static final int abc_action_bar_content_inset_material = 2131100308;

	public static final int abc_action_bar_content_inset_with_nav = 2131100309;

	public static final int abc_action_bar_default_height_material = 2131100310;

	public static final int abc_action_bar_default_padding_end_material = 2131100311;

	public static final int abc_action_bar_default_padding_start_material = 2131100312;

	public static final int abc_action_bar_elevation_material = 2131100313;

	public static final int abc_action_bar_icon_vertical_padding_material = 2131100314;

	public static final int abc_action_bar_overflow_padding_end_material = 2131100315;

	public static final int abc_action_bar_overflow_padding_start_material = 2131100316;

	/**
	 * Assigned in the static block below rather than at its declaration, so it is not a
	 * compile-time constant. Readers load it from this class at run time, it cannot be used as a
	 * switch case label or annotation value, and its first read triggers class initialization. Its
	 * value, 2131100317, still follows the previous field's 2131100316 directly.
	 */
	public static final int abc_action_bar_stacked_max_height;
	static {
		abc_action_bar_stacked_max_height = 2131100317;
	}

	public static final int abc_action_bar_stacked_tab_max_width;
	static {
		abc_action_bar_stacked_tab_max_width = 2131100318;
	}

	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131100319;

	public static final int abc_action_bar_subtitle_top_margin_material = 2131100320;

	public static final int abc_action_button_min_height_material = 2131100321;

	public static final int abc_action_button_min_width_material = 2131100322;

	public static final int abc_action_button_min_width_overflow_material = 2131100323;

	public static final int abc_alert_dialog_button_bar_height = 2131100324;

	public static final int abc_alert_dialog_button_dimen = 2131100325;

	public static final int abc_button_inset_horizontal_material = 2131100326;

	public static final int abc_button_inset_vertical_material = 2131100327;

	public static final int abc_button_padding_horizontal_material = 2131100328;

	public static final int abc_button_padding_vertical_material = 2131100329;

	/**
	 * Another blank final set in a static block; Java requires each such field to be assigned
	 * exactly once before initialization finishes, so dropping the assignment is a compile error,
	 * not a silent zero.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	static {
		abc_cascading_menus_min_smallest_width = 2131100330;
	}

	public static final int abc_config_prefDialogWidth;
	static {
		abc_config_prefDialogWidth = 2131100331;
	}

	public static final int abc_control_corner_material = 2131100332;

	public static final int abc_control_inset_material = 2131100333;

	public static final int abc_control_padding_material = 2131100334;

	public static final int abc_dialog_corner_radius_material = 2131100335;

	public static final int abc_dialog_fixed_height_major = 2131100336;

	public static final int abc_dialog_fixed_height_minor = 2131100337;

	public static final int abc_dialog_fixed_width_major = 2131100338;

	public static final int abc_dialog_fixed_width_minor = 2131100339;

	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131100340;

	public static final int abc_dialog_list_padding_top_no_title = 2131100341;

	public static final int abc_dialog_min_width_major = 2131100342;

	public static final int abc_dialog_min_width_minor = 2131100343;

	public static final int abc_dialog_padding_material = 2131100344;

	public static final int abc_dialog_padding_top_material = 2131100345;

	public static final int abc_dialog_title_divider_material = 2131100346;

	public static final int abc_disabled_alpha_material_dark = 2131100347;

	public static final int abc_disabled_alpha_material_light = 2131100348;

	public static final int abc_dropdownitem_icon_width;
	static {
		abc_dropdownitem_icon_width = 2131100349;
	}

	public static final int abc_dropdownitem_text_padding_left;
	static {
		abc_dropdownitem_text_padding_left = 2131100350;
	}

	public static final int abc_dropdownitem_text_padding_right = 2131100351;

	public static final int abc_edit_text_inset_bottom_material = 2131100352;

	public static final int abc_edit_text_inset_horizontal_material = 2131100353;

	public static final int abc_edit_text_inset_top_material = 2131100354;

	public static final int abc_floating_window_z = 2131100355;

	public static final int abc_list_item_height_large_material = 2131100356;

	public static final int abc_list_item_height_material = 2131100357;

	public static final int abc_list_item_height_small_material = 2131100358;

	public static final int abc_list_item_padding_horizontal_material = 2131100359;

	public static final int abc_panel_menu_list_width = 2131100360;

	public static final int abc_progress_bar_height_material = 2131100361;

	/**
	 * Both search-view entries use the static-block form, so code that switches on DimenIds values
	 * cannot use these two as case labels, unlike their literal-initialized neighbours.
	 */
	public static final int abc_search_view_preferred_height;
	static {
		abc_search_view_preferred_height = 2131100362;
	}

	public static final int abc_search_view_preferred_width;
	static {
		abc_search_view_preferred_width = 2131100363;
	}

	public static final int abc_seekbar_track_background_height_material = 2131100364;

	public static final int abc_seekbar_track_progress_height_material = 2131100365;

	public static final int abc_select_dialog_padding_start_material = 2131100366;

	public static final int abc_switch_padding = 2131100367;

	public static final int abc_text_size_body_1_material = 2131100368;

	public static final int abc_text_size_body_2_material = 2131100369;

	public static final int abc_text_size_button_material = 2131100370;

	public static final int abc_text_size_caption_material = 2131100371;

	public static final int abc_text_size_display_1_material = 2131100372;

	public static final int abc_text_size_display_2_material = 2131100373;

	public static final int abc_text_size_display_3_material = 2131100374;

	public static final int abc_text_size_display_4_material = 2131100375;

	public static final int abc_text_size_headline_material = 2131100376;

	public static final int abc_text_size_large_material = 2131100377;

	public static final int abc_text_size_medium_material = 2131100378;

	public static final int abc_text_size_menu_header_material = 2131100379;

	public static final int abc_text_size_menu_material = 2131100380;

	public static final int abc_text_size_small_material = 2131100381;

	public static final int abc_text_size_subhead_material = 2131100382;

	public static final int abc_text_size_subtitle_material_toolbar = 2131100383;

	public static final int abc_text_size_title_material = 2131100384;

	public static final int abc_text_size_title_material_toolbar = 2131100385;

	/**
	 * The sequence jumps here: the previous field holds 2131100385 and this one 2131100393, a gap
	 * of 8, with no field in this class for 2131100386 through 2131100392.
	 */
	public static final int compat_button_inset_horizontal_material = 2131100393;

	public static final int compat_button_inset_vertical_material = 2131100394;

	public static final int compat_button_padding_horizontal_material = 2131100395;

	public static final int compat_button_padding_vertical_material = 2131100396;

	public static final int compat_control_corner_material = 2131100397;

	public static final int compat_notification_large_icon_max_height = 2131100398;

	public static final int compat_notification_large_icon_max_width = 2131100399;

	/**
	 * Another jump, from 2131100399 to 2131100446, so arithmetic on neighbouring values, such as
	 * adding one to reach the next entry, holds only inside a consecutive run; each entry is
	 * reached by its own name.
	 */
	public static final int disabled_alpha_material_dark = 2131100446;

	public static final int disabled_alpha_material_light = 2131100447;

	public static final int highlight_alpha_material_colored = 2131100469;

	public static final int highlight_alpha_material_dark = 2131100470;

	public static final int highlight_alpha_material_light = 2131100471;

	public static final int hint_alpha_material_dark = 2131100472;

	public static final int hint_alpha_material_light = 2131100473;

	public static final int hint_pressed_alpha_material_dark = 2131100474;

	public static final int hint_pressed_alpha_material_light = 2131100475;

	/**
	 * After a jump from 2131100475, the notification sizes run one apart from 2131100530 to
	 * 2131100544, fifteen entries, all literal-initialized.
	 */
	public static final int notification_action_icon_size = 2131100530;

	public static final int notification_action_text_size = 2131100531;

	public static final int notification_big_circle_margin = 2131100532;

	public static final int notification_content_margin_start = 2131100533;

	public static final int notification_large_icon_height = 2131100534;

	public static final int notification_large_icon_width = 2131100535;

	public static final int notification_main_column_padding_top = 2131100536;

	public static final int notification_media_narrow_margin = 2131100537;

	public static final int notification_right_icon_size = 2131100538;

	public static final int notification_right_side_padding_top = 2131100539;

	public static final int notification_small_icon_background_padding = 2131100540;

	public static final int notification_small_icon_size_as_large = 2131100541;

	public static final int notification_subtext_size = 2131100542;

	public static final int notification_top_pad = 2131100543;

	public static final int notification_top_pad_large_text = 2131100544;

	public static final int tooltip_corner_radius = 2131100546;

	public static final int tooltip_horizontal_padding = 2131100547;

	public static final int tooltip_margin = 2131100548;

	/**
	 * The tooltip run mixes both forms. tooltip_corner_radius, tooltip_horizontal_padding,
	 * tooltip_margin and tooltip_vertical_padding are inlined constants, while this field and
	 * three other tooltip fields are set in static blocks and read at run time. The values still
	 * ascend by one from 2131100546 to 2131100553, skipping 2131100545 after the notification run.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	static {
		tooltip_precise_anchor_extra_offset = 2131100549;
	}

	public static final int tooltip_precise_anchor_threshold;
	static {
		tooltip_precise_anchor_threshold = 2131100550;
	}

	public static final int tooltip_vertical_padding = 2131100551;

	public static final int tooltip_y_offset_non_touch;
	static {
		tooltip_y_offset_non_touch = 2131100552;
	}

	public static final int tooltip_y_offset_touch;
	static {
		tooltip_y_offset_touch = 2131100553;
	}
}
