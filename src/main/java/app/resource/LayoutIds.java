/*
 * Maps layout names to fixed int identifiers, one public static final constant per name, so other
 * code can refer to a layout by a symbolic field instead of a raw number. The values form an
 * unbroken run of consecutive integers in the same alphabetical order as the names, and nothing in
 * the class reads or changes them.
 */
package app.resource;

/**
 * Declared final so it cannot be subclassed; it has no state or behavior beyond its constants.
 */
public final class LayoutIds {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that uses
     * it, and a changed number here only reaches those callers once they are recompiled too. This
     * is the first value of the run, and each later field is exactly one greater, e.g.
     * mq_activity_conversation is 2131427769 + 1 = 2131427770.
     */
    public static final int mq_activity_collect_info = 2131427769;
    public static final int mq_activity_conversation = 2131427770;
    public static final int mq_activity_inquiry_form = 2131427771;
    public static final int mq_activity_message_form = 2131427772;
    public static final int mq_activity_photo_picker = 2131427773;
    public static final int mq_activity_photo_picker_preview = 2131427774;
    public static final int mq_activity_photo_preview = 2131427775;
    public static final int mq_activity_webview = 2131427776;
    public static final int mq_dialog_confirm = 2131427777;
    public static final int mq_dialog_evaluate = 2131427778;
    public static final int mq_dialog_input = 2131427779;
    public static final int mq_dialog_loading = 2131427780;
    public static final int mq_dialog_loading_photopicker = 2131427781;
    public static final int mq_dialog_ticket_categry = 2131427782;
    public static final int mq_item_chat_left = 2131427783;
    public static final int mq_item_chat_right = 2131427784;
    public static final int mq_item_chat_time = 2131427785;
    public static final int mq_item_clue_card = 2131427786;
    public static final int mq_item_clue_card_checkbox = 2131427787;
    public static final int mq_item_clue_card_input_edit = 2131427788;
    public static final int mq_item_clue_card_radio = 2131427789;
    public static final int mq_item_clue_card_send = 2131427790;
    public static final int mq_item_clue_card_time_picker = 2131427791;
    public static final int mq_item_conv_divider = 2131427792;
    public static final int mq_item_emotion_keyboard = 2131427793;
    public static final int mq_item_file_layout = 2131427794;
    public static final int mq_item_form_checkbox = 2131427795;
    public static final int mq_item_form_inquiry = 2131427796;
    public static final int mq_item_form_radio_btn = 2131427797;
    /**
     * This name sorts right after mq_item_form_radio_btn because it is that name with a suffix, so
     * its value is that field's value plus one, 2131427797 + 1 = 2131427798.
     */
    public static final int mq_item_form_radio_btn_left = 2131427798;
    public static final int mq_item_form_type_auth_code = 2131427799;
    public static final int mq_item_form_type_date = 2131427800;
    public static final int mq_item_form_type_multiple_choice = 2131427801;
    public static final int mq_item_form_type_single_choice = 2131427802;
    public static final int mq_item_form_type_text = 2131427803;
    public static final int mq_item_hybrid = 2131427804;
    public static final int mq_item_msg_evaluate = 2131427805;
    public static final int mq_item_msg_tip = 2131427806;
    public static final int mq_item_no_agent = 2131427807;
    public static final int mq_item_photo_folder = 2131427808;
    public static final int mq_item_redirect_queue = 2131427809;
    public static final int mq_item_rich_text = 2131427810;
    public static final int mq_item_robot = 2131427811;
    public static final int mq_item_robot_menu = 2131427812;
    public static final int mq_item_square_image = 2131427813;
    public static final int mq_item_text_list = 2131427814;
    public static final int mq_item_useless_redirect = 2131427815;
    public static final int mq_item_video_layout = 2131427816;
    public static final int mq_layout_custom_keyboard = 2131427817;
    public static final int mq_layout_emotion_keyboard = 2131427818;
    public static final int mq_layout_form_check = 2131427819;
    public static final int mq_layout_form_date = 2131427820;
    public static final int mq_layout_form_input = 2131427821;
    public static final int mq_layout_form_radio = 2131427822;
    public static final int mq_layout_recorder_keyboard = 2131427823;
    public static final int mq_pw_photo_folder = 2131427824;
    /**
     * This is the last value of the run: 2131427825 is 2131427769 + 56, which gives 57 distinct
     * identifiers with no gaps or duplicates.
     */
    public static final int mq_top_pop_tip = 2131427825;
}
