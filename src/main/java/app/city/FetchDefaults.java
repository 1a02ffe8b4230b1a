package app.city;

import kotlinx.coroutines.flow.SharingStarted;

public abstract class FetchDefaults {

    /**
     * One shared SharingStarted.WhileSubscribed for all callers, built from the two long values 60_000 and 120_000.
     */
    public static final SharingStarted timeouts = SharingStarted.Companion.WhileSubscribed(60_000L, 120_000L);
}
