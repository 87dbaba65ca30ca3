package com.shockwave.pdfium;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130968990;
        public static final int fontProviderAuthority = 2130968992;
        public static final int fontProviderCerts = 2130968993;
        public static final int fontProviderFetchStrategy = 2130968994;
        public static final int fontProviderFetchTimeout = 2130968995;
        public static final int fontProviderPackage = 2130968996;
        public static final int fontProviderQuery = 2130968997;
        public static final int fontStyle = 2130968999;
        public static final int fontWeight = 2130969001;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099962;
        public static final int notification_icon_bg_color = 2131099963;
        public static final int notification_material_background_media_default_color = 2131099964;
        public static final int primary_text_default_material_dark = 2131099969;
        public static final int ripple_material_light = 2131099975;
        public static final int secondary_text_default_material_dark = 2131099976;
        public static final int secondary_text_default_material_light = 2131099977;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165278;
        public static final int compat_button_inset_vertical_material = 2131165279;
        public static final int compat_button_padding_horizontal_material = 2131165280;
        public static final int compat_button_padding_vertical_material = 2131165281;
        public static final int compat_control_corner_material = 2131165282;
        public static final int notification_action_icon_size = 2131165620;
        public static final int notification_action_text_size = 2131165621;
        public static final int notification_big_circle_margin = 2131165622;
        public static final int notification_content_margin_start = 2131165623;
        public static final int notification_large_icon_height = 2131165624;
        public static final int notification_large_icon_width = 2131165625;
        public static final int notification_main_column_padding_top = 2131165626;
        public static final int notification_media_narrow_margin = 2131165628;
        public static final int notification_right_icon_size = 2131165629;
        public static final int notification_right_side_padding_top = 2131165630;
        public static final int notification_small_icon_background_padding = 2131165631;
        public static final int notification_small_icon_size_as_large = 2131165632;
        public static final int notification_subtext_size = 2131165633;
        public static final int notification_top_pad = 2131165635;
        public static final int notification_top_pad_large_text = 2131165636;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231148;
        public static final int notification_bg = 2131231149;
        public static final int notification_bg_low = 2131231150;
        public static final int notification_bg_low_normal = 2131231151;
        public static final int notification_bg_low_pressed = 2131231152;
        public static final int notification_bg_normal = 2131231153;
        public static final int notification_bg_normal_pressed = 2131231154;
        public static final int notification_icon_background = 2131231155;
        public static final int notification_template_icon_bg = 2131231156;
        public static final int notification_template_icon_low_bg = 2131231157;
        public static final int notification_tile_bg = 2131231158;
        public static final int notify_panel_notification_icon_bg = 2131231159;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131361841;
        public static final int action_container = 2131361850;
        public static final int action_divider = 2131361852;
        public static final int action_image = 2131361853;
        public static final int action_text = 2131361859;
        public static final int actions = 2131361860;
        public static final int async = 2131361876;
        public static final int blocking = 2131361886;
        public static final int cancel_action = 2131361949;
        public static final int chronometer = 2131361979;
        public static final int end_padder = 2131362110;
        public static final int forever = 2131362135;
        public static final int icon = 2131362169;
        public static final int icon_group = 2131362177;
        public static final int info = 2131362308;
        public static final int italic = 2131362321;
        public static final int line1 = 2131362721;
        public static final int line3 = 2131362722;
        public static final int media_actions = 2131362788;
        public static final int normal = 2131362847;
        public static final int notification_background = 2131362848;
        public static final int notification_main_column = 2131362849;
        public static final int notification_main_column_container = 2131362850;
        public static final int right_icon = 2131362980;
        public static final int right_side = 2131362981;
        public static final int status_bar_latest_event_content = 2131363063;
        public static final int text = 2131363099;
        public static final int text2 = 2131363101;
        public static final int time = 2131363120;
        public static final int title = 2131363121;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131427337;
        public static final int status_bar_notification_info_maxnum = 2131427366;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131558751;
        public static final int notification_action_tombstone = 2131558752;
        public static final int notification_media_action = 2131558754;
        public static final int notification_media_cancel_action = 2131558755;
        public static final int notification_template_big_media = 2131558756;
        public static final int notification_template_big_media_custom = 2131558757;
        public static final int notification_template_big_media_narrow = 2131558758;
        public static final int notification_template_big_media_narrow_custom = 2131558759;
        public static final int notification_template_custom_big = 2131558760;
        public static final int notification_template_icon_group = 2131558761;
        public static final int notification_template_lines_media = 2131558762;
        public static final int notification_template_media = 2131558763;
        public static final int notification_template_media_custom = 2131558764;
        public static final int notification_template_part_chronometer = 2131558765;
        public static final int notification_template_part_time = 2131558766;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886274;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131951993;
        public static final int TextAppearance_Compat_Notification_Info = 2131951994;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131951995;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131951996;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131951997;
        public static final int TextAppearance_Compat_Notification_Media = 2131951998;
        public static final int TextAppearance_Compat_Notification_Time = 2131951999;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131952000;
        public static final int TextAppearance_Compat_Notification_Title = 2131952001;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131952002;
        public static final int Widget_Compat_NotificationActionContainer = 2131952242;
        public static final int Widget_Compat_NotificationActionText = 2131952243;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968990, 2130968999, 2130969000, 2130969001, 2130969663};
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int FontFamily_fontProviderSystemFontFamily = 6;

        private styleable() {
        }
    }
}
