// Bridge: the app's R (com.cyribex.p.barbuses.R) under another package name, with the strings the
// compiled code reads through it.
package com.stopwatch.arrivals;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int perm_dialog_message = com.cyribex.p.barbuses.R.string.perm_dialog_message;
        public static final int perm_dialog_message_alt = com.cyribex.p.barbuses.R.string.perm_dialog_message_alt;
        public static final int perm_dialog_action = com.cyribex.p.barbuses.R.string.perm_dialog_action;
    }
}
