/*
 * Holds a mutable subscription list for the b_2 contract; c passes this holder and each
 * subscription to RouteIdTable.a, and release simply calls j, which hands the holder to
 * RouteIdTable.b.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

import app.div.builder.b_2;

import app.preload.c_2;

import b.RouteIdTable;

public final class SubscriptionHolder implements b_2 {

    public final ArrayList subscriptions = new ArrayList();

    @Override // app.div.builder.b_2
    public final void c(c_2 subscription) {
        RouteIdTable.a(this, subscription);
    }

    @Override // app.div.builder.b_2
    public final List getSubscriptions() {
        return this.subscriptions;
    }

    @Override // app.div.builder.b_2
    public final void j() {
        RouteIdTable.b(this);
    }

    @Override // app.div.builder.b_2
    public final void release() {
        j();
    }
}
