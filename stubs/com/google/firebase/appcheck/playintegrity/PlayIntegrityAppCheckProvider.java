// Stand-in for App Check's PlayIntegrityAppCheckProvider: the provider the Play Integrity factory
// makes. Nothing is attested on this machine, so it has no members here.
package com.google.firebase.appcheck.playintegrity;

import com.google.firebase.appcheck.AppCheckProvider;

public class PlayIntegrityAppCheckProvider implements AppCheckProvider {
}
