package app.city;

import flow.FlowScope;

public abstract class FetchDefaults {

    /**
     * One shared FlowScope for all callers, built from the two long values 60_000 and 120_000.
     */
    public static final FlowScope timeouts = new FlowScope(60_000L, 120_000L);
}
