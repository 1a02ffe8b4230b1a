// Stand-in for Firebase App Check's AppCheckProvider. The app asks it for nothing, so it has no
// members here.
package com.google.firebase.appcheck;

/**
 * The SDK's interface declares getToken, absent here.
 */
public interface AppCheckProvider {
}
