/*
 * Resolves fonts for layout requests through a cache placed in front of the loader. resolve shifts
 * the requested weight by the interceptor's adjustment and passes a LayoutRequest to fetchFont.
 * fetchFont checks the shared ResultHolder under its lock, loads outside the lock on a miss, and
 * stores the result only if it is marked cached. The constructor wires in the interceptor, the
 * shared ResultHolder from FontCacheHolder and a new dispatch holder.
 */
package font;

import callbacks.ActionCallback;

import codec.ByteCodec;

import app.ui.compose.AppUtils;

import app.ui.text.Constants;

import coroutinecontext.EmptyContext;

import dispatch.DispatcherConfig;

import handlers.KeyedElement;

import app.render2.MultiTypeHolder;

import jobs.AsyncUtils;
import jobs.ParentJob;

import div.lambdas.MultiActionLambda;

import lru.CacheMap;

import math.Ranges;

import app.dispatch3.ResultHolder;

public final class Measurer implements CityResolver {

    public final ByteCodec lock;
    public final FontResolveInterceptor interceptor;
    public final FontDispatchHolder dispatch;
    public final ResultHolder cache;
    public final MultiTypeHolder typeHolder;

    public Measurer(ByteCodec byteCodec, FontResolveInterceptor fontResolveInterceptor) {
        ResultHolder parent = FontCacheHolder.EMPTY_HOLDER;
        EmptyContext bufferPolicy = EmptyContext.INSTANCE;
        FontDispatchHolder dispatchHolder = new FontDispatchHolder();
        DispatcherConfig sharedConfig = Constants.sharedConfig;
        KeyedElement scope = FontDispatchHolder.DEFAULT_DISPATCHER;
        // The created scope is not kept.
        AsyncUtils.newScope(AppUtils.combineModifiers(scope, sharedConfig).plus(bufferPolicy).plus(new ParentJob(null)));
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder(29);

        this.lock = byteCodec;
        this.interceptor = fontResolveInterceptor;
        this.cache = parent;
        this.dispatch = dispatchHolder;
        this.typeHolder = multiTypeHolder;
        MultiActionLambda lambda = new MultiActionLambda(this, 19);
    }

    public final FontLoadState fetchFont(final LayoutRequest request) {
        final ResultHolder cache = this.cache;
        ActionCallback callback = new ActionCallback(7, this, request);
        FontLoadState state;

        // A hit marked cached returns at once; an entry not marked cached is evicted so that the
        // load below replaces it.
        synchronized ((ByteCodec) cache.lock) {
            state = (FontLoadState) ((CacheMap) cache.entries).lookup(request);
            if (state != null) {
                if (state.cached) {
                    return state;
                }
                ((CacheMap) cache.entries).evict(request);
            }
        }

        // The load runs outside the lock, so other lookups are not held up while it runs; any
        // exception is rethrown wrapped in IllegalStateException.
        try {
            state = (FontLoadState) callback.invoke(new ActionCallback(8, cache, request));
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }

        synchronized ((ByteCodec) cache.lock) {
            // Another thread may have stored a result while this one was loading. Its entry is
            // kept, and only cacheable results are inserted.
            if (((CacheMap) cache.entries).lookup(request) == null && state.cached) {
                ((CacheMap) cache.entries).insert(request, state);
            }
        }
        return state;
    }

    public final FontLoadState resolve(FontFamily fontFamily, LayoutNode layoutNode, int fontStyle, int fontSynthesis) {
        FontResolveInterceptor p = this.interceptor;
        // Both zero and Integer.MAX_VALUE skip the adjustment and pass the node on unchanged.
        boolean adjusted = p.fontWeightAdjustment != 0;
        boolean notMax = p.fontWeightAdjustment != Integer.MAX_VALUE;
        if (notMax && adjusted) {
            // The sum is clamped to 1..1000, so weight 900 with adjustment 300 becomes 1000.
            int weight = Ranges.coerceIn(layoutNode.weight + p.fontWeightAdjustment, 1, 1000);
            layoutNode = new LayoutNode(weight);
        }
        return fetchFont(new LayoutRequest(fontFamily, layoutNode, fontStyle, fontSynthesis, null));
    }
}
