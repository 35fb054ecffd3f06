/*
 * Binds 29 names to fixed int values as blank final fields, each assigned a literal exactly once
 * in the static block. As a result, none of them is a compile-time constant, and callers read them
 * at run time after the class is initialized.
 */
package app.resources;

public final class StringResources {

    /**
     * The 27 abc_ fields take the consecutive values 0x7f100030 through 0x7f10004a in declaration
     * order.
     */
    public static final int abc_action_bar_home_description;
    public static final int abc_action_bar_up_description;
    public static final int abc_action_menu_overflow_description;
    public static final int abc_action_mode_done;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application;
    public static final int abc_capital_off;
    public static final int abc_capital_on;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint;
    public static final int abc_searchview_description_clear;
    public static final int abc_searchview_description_query;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit;
    public static final int abc_searchview_description_voice;
    public static final int abc_shareactionprovider_share_with;
    public static final int abc_shareactionprovider_share_with_application;
    public static final int abc_toolbar_collapse_description;

    /**
     * These two sit far beyond the abc_ run and apart from each other, at 0x7f1001bc and
     * 0x7f1001e1.
     */
    public static final int search_menu_title;
    public static final int status_bar_notification_info_overflow;

    static {
        // Each assignment adds one to the previous value, so abc_action_mode_done, the fourth
        // field, gets 0x7f100030 plus 3, which is 0x7f100033.
        abc_action_bar_home_description = 0x7f100030;
        abc_action_bar_up_description = 0x7f100031;
        abc_action_menu_overflow_description = 0x7f100032;
        abc_action_mode_done = 0x7f100033;
        abc_activity_chooser_view_see_all = 0x7f100034;
        abc_activitychooserview_choose_application = 0x7f100035;
        abc_capital_off = 0x7f100036;
        abc_capital_on = 0x7f100037;
        abc_menu_alt_shortcut_label = 0x7f100038;
        abc_menu_ctrl_shortcut_label = 0x7f100039;
        abc_menu_delete_shortcut_label = 0x7f10003a;
        abc_menu_enter_shortcut_label = 0x7f10003b;
        abc_menu_function_shortcut_label = 0x7f10003c;
        abc_menu_meta_shortcut_label = 0x7f10003d;
        abc_menu_shift_shortcut_label = 0x7f10003e;
        abc_menu_space_shortcut_label = 0x7f10003f;
        abc_menu_sym_shortcut_label = 0x7f100040;
        abc_prepend_shortcut_label = 0x7f100041;
        abc_search_hint = 0x7f100042;
        abc_searchview_description_clear = 0x7f100043;
        abc_searchview_description_query = 0x7f100044;
        abc_searchview_description_search = 0x7f100045;
        abc_searchview_description_submit = 0x7f100046;
        abc_searchview_description_voice = 0x7f100047;
        abc_shareactionprovider_share_with = 0x7f100048;
        abc_shareactionprovider_share_with_application = 0x7f100049;
        abc_toolbar_collapse_description = 0x7f10004a;

        // search_menu_title jumps from 0x7f10004a to 0x7f1001bc, leaving the 369 values between
        // them unassigned here.
        search_menu_title = 0x7f1001bc;
        // A further 36 values, 0x7f1001bd through 0x7f1001e0, lie between this field and
        // search_menu_title.
        status_bar_notification_info_overflow = 0x7f1001e1;
    }

}
