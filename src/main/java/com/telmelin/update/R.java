package com.telmelin.update;

/**
 * Resource ids used by the library, giving access to {@code string.app_name}.
 */
public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f090000;

        private string() {}
    }
}
