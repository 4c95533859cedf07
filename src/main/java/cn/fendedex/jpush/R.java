package cn.fendedex.jpush;

public final class R {
    public static final class drawable {
        public static final int jpush_ic_richpush_actionbar_back=2131165300;
        public static final int jpush_ic_richpush_actionbar_divider=2131165301;
        public static final int jpush_richpush_btn_selector=2131165302;
        public static final int jpush_richpush_progressbar=2131165303;
    }
    public static final class id {
        public static final int actionbarLayoutId=2131230751;
        public static final int fullWebView=2131230853;
        public static final int imgRichpushBtnBack=2131230864;
        public static final int imgView=2131230865;
        public static final int popLayoutId=2131230950;
        public static final int pushPrograssBar=2131230955;
        public static final int rlRichpushTitleBar=2131230965;
        public static final int tvRichpushTitle=2131231048;
        public static final int wvPopwin=2131231109;
    }
    public static final class layout {
        public static final int jpush_popwin_layout=2131361883;
        public static final int jpush_webview_layout=2131361884;
    }
    public static final class string {
        public static final int app_name=2131492896;
    }
    public static final class style {
        public static final int MyDialogStyle=2131558572;
    }
}
