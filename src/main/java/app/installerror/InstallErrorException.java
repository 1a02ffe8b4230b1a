/*
 * Install error exception whose Status message is built from the error code. buildMessage looks up
 * both a message and a reference anchor for the code. When both exist it formats Install
 * Error(code): followed by the message and a reference link. When either lookup misses, the text
 * after the colon is empty.
 */
package app.installerror;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.installcodes.ErrorMessages;

import java.util.HashMap;
import java.util.Locale;

public final class InstallErrorException extends ApiException {
    public InstallErrorException(int errorCode) {
        super(new Status(errorCode, buildMessage(errorCode), null, null));
        // Zero is refused, but only after super has already built the Status and its message.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    public InstallErrorException(Status status) {
        super(status);
    }

    private static String buildMessage(int errorCode) {
        Locale locale = Locale.getDefault();
        Integer code = errorCode;
        HashMap messages = ErrorMessages.MESSAGES;
        Integer key = errorCode;
        // Both tables must hold the code; a code that has a message but no anchor still gets the
        // empty detail, as in Install Error(5): with nothing after it.
        if (messages.containsKey(key)) {
            HashMap anchors = ErrorMessages.ANCHORS;
            if (anchors.containsKey(key)) {
                StringBuilder sb = new StringBuilder();
                sb.append((String) messages.get(key));
                sb.append(" (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#");
                String anchor = (String) anchors.get(key);
                sb.append(anchor);
                sb.append(")");
                return String.format(locale, "Install Error(%d): %s", code, sb.toString());
            }
        }
        return String.format(locale, "Install Error(%d): %s", code, "");
    }
}
