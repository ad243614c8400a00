package com.calvinex;

public final class R {
    private R() {}

    public static final class attr {
        public static final int numberProgressBarStyle = 2130969025;
        public static final int progress_current = 2130969061;
        public static final int progress_max = 2130969062;
        public static final int progress_reached_bar_height = 2130969063;
        public static final int progress_reached_color = 2130969064;
        public static final int progress_text_color = 2130969065;
        public static final int progress_text_offset = 2130969066;
        public static final int progress_text_size = 2130969067;
        public static final int progress_text_visibility = 2130969068;
        public static final int progress_unreached_bar_height = 2130969069;
        public static final int progress_unreached_color = 2130969070;
        private attr() {}
    }

    public static final class drawable {
        public static final int action_select_btn_cancel = 2131230826;
        public static final int select_cancel_color = 2131231630;
        public static final int select_confirm_colr = 2131231631;
        public static final int selector_btn_cancel = 2131231637;
        public static final int selector_btn_cancel_press = 2131231638;
        public static final int selector_btn_confirm = 2131231639;

        private drawable() {}
    }

    public static final class id {
        public static final int dialog_title = 2131296610;
        public static final int invisible = 2131296842;
        public static final int left = 2131297008;
        public static final int main_desc = 2131297166;
        public static final int numberbars = 2131297251;
        public static final int right = 2131297424;
        public static final int tv_negitive = 2131297842;
        public static final int tv_positive = 2131297891;
        public static final int visible = 2131298016;
        private id() {}
    }

    public static final class layout {
        public static final int my_progressbar_dialog = 2131493275;
        public static final int update_dialogs = 2131493357;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131755089;
        public static final int install_immediate = 2131755286;
        public static final int install_title = 2131755287;
        public static final int update_cancel = 2131755733;
        public static final int update_immediate = 2131755734;
        public static final int update_title = 2131755735;
        public static final int update_version_name = 2131755736;

        private string() {}
    }

    public static final class style {
        public static final int NumberProgressBar_Default = 2131820778;

        private style() {}
    }

    public static final class styleable {
        public static final int[] NumberProgressBar = {2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070};
        public static final int NumberProgressBar_progress_current = 0;
        public static final int NumberProgressBar_progress_max = 1;
        public static final int NumberProgressBar_progress_reached_bar_height = 2;
        public static final int NumberProgressBar_progress_reached_color = 3;
        public static final int NumberProgressBar_progress_text_color = 4;
        public static final int NumberProgressBar_progress_text_offset = 5;
        public static final int NumberProgressBar_progress_text_size = 6;
        public static final int NumberProgressBar_progress_text_visibility = 7;
        public static final int NumberProgressBar_progress_unreached_bar_height = 8;
        public static final int NumberProgressBar_progress_unreached_color = 9;
        public static final int[] Themes = {2130969025};
        public static final int Themes_numberProgressBarStyle = 0;
        private styleable() {}
    }
}
