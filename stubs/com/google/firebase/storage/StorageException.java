// Stand-in for Firebase Storage's StorageException: the SDK's error codes and the code of one
// failed operation. Holds only what the app calls.
package com.google.firebase.storage;

public class StorageException extends Exception {
    public static final int ERROR_UNKNOWN = -13000;
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;
    public static final int ERROR_BUCKET_NOT_FOUND = -13011;
    public static final int ERROR_PROJECT_NOT_FOUND = -13012;
    public static final int ERROR_QUOTA_EXCEEDED = -13013;
    public static final int ERROR_NOT_AUTHENTICATED = -13020;
    public static final int ERROR_NOT_AUTHORIZED = -13021;
    public static final int ERROR_RETRY_LIMIT_EXCEEDED = -13030;
    public static final int ERROR_INVALID_CHECKSUM = -13031;
    public static final int ERROR_CANCELED = -13040;

    private final int errorCode;

    StorageException(int errorCode, Throwable inner) {
        // Every code but these two gets the unknown-error message here; the SDK words each code
        // its own way.
        super(errorCode == ERROR_OBJECT_NOT_FOUND
                ? "Object does not exist at location."
                : errorCode == ERROR_NOT_AUTHENTICATED
                ? "User is not authenticated, please authenticate using Firebase Authentication and try again."
                : "An unknown error occurred, please check the HTTP result code and inner exception for server response.",
                inner);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
