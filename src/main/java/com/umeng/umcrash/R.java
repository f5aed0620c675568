package com.umeng.umcrash;

public final class R {

    private R() {}

    public static final class id {

        private id() {}

        public static final int content = 2131230781;
        public static final int icon = 2131230896;
        public static final int line1 = 2131230967;
        public static final int line3 = 2131230969;
        public static final int title = 2131231200;
    }
}
