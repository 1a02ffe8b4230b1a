// Stand-in for Firebase Storage's FirebaseStorage (com.google.firebase:firebase-storage), which is
// not served here. Objects are files under one folder on this machine: the system property
// barbuses.storage.dir, by default stubs/storage (resolved against the working directory, the
// project root under Maven). Holds only what the app calls.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    /** The system property that names the folder the objects are read from. */
    public static final String DIR_PROPERTY = "barbuses.storage.dir";
    /** The folder used when the property is not set: the sample data kept in stubs/. */
    public static final String DEFAULT_DIR = "stubs/storage";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    /**
     * The SDK's maximum operation retry time in milliseconds, under the minified field name the
     * app sets. Local reads are never retried, so nothing reads it here.
     */
    public long e = 120000;

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        // Unlike the SDK, this works before FirebaseApp.initializeApp; the SDK throws there.
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The folder objects are read from, looked up on each use so the setting can change. */
    static File root() {
        return new File(System.getProperty(DIR_PROPERTY, DEFAULT_DIR));
    }
}
