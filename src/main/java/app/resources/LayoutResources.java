/*
 * Binds 39 names to fixed int values in two ways: some fields carry their value in the
 * declaration, and the rest are blank finals filled in by the static block. The inline ones are
 * compile-time constants that Java copies into calling classes when those are compiled, while the
 * others are read at run time. A changed inline value therefore reaches callers only once the
 * callers are recompiled.
 */
package app.resources;

public final class LayoutResources {

    /**
     * Blank final. Its value 0x7f0c0000 comes from the static block, which must assign it exactly
     * once.
     */
    public static final int abc_action_bar_title_item;
    /**
     * Initialized here, so it is a constant expression and may appear as a switch case label,
     * unlike the blank finals around it.
     */
    public static final int abc_action_bar_up_container = 0x7f0c0001;
    public static final int abc_action_menu_item_layout;
    public static final int abc_action_menu_layout;
    public static final int abc_action_mode_bar = 0x7f0c0004;
    public static final int abc_action_mode_close_item_material;
    public static final int abc_activity_chooser_view = 0x7f0c0006;
    public static final int abc_activity_chooser_view_list_item = 0x7f0c0007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f0c0008;
    public static final int abc_alert_dialog_material = 0x7f0c0009;
    public static final int abc_alert_dialog_title_material = 0x7f0c000a;
    public static final int abc_cascading_menu_item_layout;
    public static final int abc_dialog_title_material;
    public static final int abc_expanded_menu_layout;
    public static final int abc_list_menu_item_checkbox;
    public static final int abc_list_menu_item_icon;
    public static final int abc_list_menu_item_layout;
    public static final int abc_list_menu_item_radio;
    public static final int abc_popup_menu_header_item_layout;
    public static final int abc_popup_menu_item_layout;
    public static final int abc_screen_content_include = 0x7f0c0014;
    public static final int abc_screen_simple;
    public static final int abc_screen_simple_overlay_action_mode;
    public static final int abc_screen_toolbar;
    public static final int abc_search_dropdown_item_icons_2line;
    public static final int abc_search_view;
    public static final int abc_select_dialog_material = 0x7f0c001a;
    public static final int abc_tooltip;


    /**
     * The values jump from 0x7f0c001b to 0x7f0c0023 here and climb with gaps through the fields
     * below. No value repeats within this class.
     */
    public static final int custom_dialog = 0x7f0c0023;
    public static final int notification_action = 0x7f0c0071;
    public static final int notification_action_tombstone = 0x7f0c0072;
    public static final int notification_template_custom_big = 0x7f0c0079;
    public static final int notification_template_icon_group = 0x7f0c007a;

    public static final int notification_template_part_chronometer = 0x7f0c007e;
    public static final int notification_template_part_time = 0x7f0c007f;

    public static final int select_dialog_item_material = 0x7f0c0082;
    public static final int select_dialog_multichoice_material = 0x7f0c0083;
    public static final int select_dialog_singlechoice_material = 0x7f0c0084;
    /**
     * The only field after abc_tooltip that is assigned in the static block, where it gets
     * 0x7f0c0086.
     */
    public static final int support_simple_spinner_dropdown_item;


    static {
        // Together with the inline values, the entries from here to abc_tooltip fill 0x7f0c0000
        // through 0x7f0c001b without gaps. Each blank line among them marks where
        // inline-initialized fields take the missing values, for example 0x7f0c0006 to 0x7f0c000a
        // before abc_cascading_menu_item_layout.
        abc_action_bar_title_item = 0x7f0c0000;

        abc_action_menu_item_layout = 0x7f0c0002;
        abc_action_menu_layout = 0x7f0c0003;

        abc_action_mode_close_item_material = 0x7f0c0005;

        abc_cascading_menu_item_layout = 0x7f0c000b;
        abc_dialog_title_material = 0x7f0c000c;
        abc_expanded_menu_layout = 0x7f0c000d;
        abc_list_menu_item_checkbox = 0x7f0c000e;
        abc_list_menu_item_icon = 0x7f0c000f;
        abc_list_menu_item_layout = 0x7f0c0010;
        abc_list_menu_item_radio = 0x7f0c0011;
        abc_popup_menu_header_item_layout = 0x7f0c0012;
        abc_popup_menu_item_layout = 0x7f0c0013;

        abc_screen_simple = 0x7f0c0015;
        abc_screen_simple_overlay_action_mode = 0x7f0c0016;
        abc_screen_toolbar = 0x7f0c0017;
        abc_search_dropdown_item_icons_2line = 0x7f0c0018;
        abc_search_view = 0x7f0c0019;

        abc_tooltip = 0x7f0c001b;

        support_simple_spinner_dropdown_item = 0x7f0c0086;
    }

}
