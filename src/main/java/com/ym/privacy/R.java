package com.ym.privacy;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2130968617;
        public static final int colorBlack = 2130968618;
        public static final int colorBlue = 2130968619;
        public static final int colorGray = 2130968620;
        public static final int colorOrange = 2130968621;
        public static final int colorPrimary = 2130968622;
        public static final int colorPrimaryDark = 2130968623;
        public static final int colorWhite = 2130968624;

        private color() {
        }
    }

    public static final class drawable {
        public static final int dialog_privacy_bg = 2131099758;
        public static final int privacy_back_icon_normal = 2131099825;

        private drawable() {
        }
    }

    public static final class id {
        public static final int iv_back = 2131165385;
        public static final int layout_to_do = 2131165387;
        public static final int line = 2131165389;
        public static final int tv_close = 2131165481;
        public static final int tv_enter = 2131165482;
        public static final int tv_note = 2131165483;
        public static final int tv_privacy_tips = 2131165484;
        public static final int web_view_container = 2131165493;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_privacy_policy = 2131361822;
        public static final int dialog_privacy = 2131361829;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558462;
        public static final int opt_privacy = 2131558591;
        public static final int privacy_agree = 2131558592;
        public static final int privacy_disagree = 2131558593;
        public static final int privacy_exit = 2131558594;
        public static final int privacy_tips = 2131558595;
        public static final int privacy_tips_key = 2131558596;
        public static final int privacy_user_agreement = 2131558597;
        public static final int users_note = 2131558628;

        private string() {
        }
    }

    public static final class style {
        public static final int dialog = 2131624306;

        private style() {
        }
    }
}
