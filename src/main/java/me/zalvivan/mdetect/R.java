package me.zalvivan.mdetect;

public final class R {
    private R() {
    }
    public static final class string {
        public static final int app_name = 0x7f0f0033;

        private string() {
        }
    }
}
