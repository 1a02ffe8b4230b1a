/*
 * Serves several callback interfaces in one class; which path runs depends on the interface method
 * called and on kind, and target and extra carry that path's inputs, cast as needed. a starts work
 * for a g1.i finisher, apply reads events with their metadata from SQLite, and readStoredValue
 * loads a stored value through the cache, deleting it when expired. execute deletes events or
 * records invalid payloads, g builds objects from a StorageDb container, and get yields a Cursor.
 * A wrong kind or mismatched target or extra shows up as a ClassCastException when the cast runs.
 */
package app.storage;

import app.layout.RenderAction;

import app.sort.PinSessionState;

import app.svg.E0_2;

import app.dispatch.ActionRunnable;

import app.session.TaggedWrapper;

import app.state2.ServiceState;

import app.render2.a_2;

import app.ui.common.UiHelpers;

import A0.K_2;

import R7.n_2;
import R7.v_2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback;
import io.appmetrica.analytics.impl.x9;
import io.appmetrica.analytics.impl.xe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import o2.p_2;

import org.json.JSONException;
import org.json.JSONObject;

import p8.C_2;
import p8.f0_2;
import p8.y_2;

import T6.TooltipEntry;

import b.RouteIdTable;

public final class DispatchTask implements P7.a_2, u5.c_2, k4.b_2, ActivationBarrierCallback, j4.f_2, g1.j_2, T5.a_2 {

    public final int kind;
    public final Object target;
    public final Object extra;


    public DispatchTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Kind 8 form: target is the U7.i context and extra the block that a(...) runs.
     */
    public DispatchTask(U7.i context, d8.e_2 block) {
        this.kind = 8;
        this.target = context;
        this.extra = (W7.i) block;
    }

    @Override
    public Object a(g1.i taskFinisher) {
        switch (kind) {
            case 8:
                // The f0_2 stored in the context under key y_2.c is the object the ActionRunnable
                // with code 25 is built around.
                y_2 key = y_2.c;
                U7.i context = (U7.i) this.target;
                f0_2 job = (f0_2) context.get(key);

                ActionRunnable runnable = new ActionRunnable(job, 25);
                o2.m_2 executor = o2.m_2.INSTANCE;
                g1.h_2 future = taskFinisher.c;

                // The runnable is attached to the finisher's future to run on o2.m_2.INSTANCE;
                // with no future, nothing is attached.
                if (future != null) {
                    future.a(runnable, executor);
                }
                // C_2.B gets a scope built from the context and a p_2 holding the block and the
                // finisher; whatever it returns becomes the result of a.
                return C_2.B(
                        C_2.c(context),
                        null,
                        1,
                        new p_2((d8.e_2) (W7.i) this.extra, taskFinisher, null),
                        1);
            default:
                // One flag is shared by the ActionRunnable with code 26, attached to the future,
                // and by the PinSessionState run on the target executor, so both sides see the
                // same value.
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                ActionRunnable cancelAction = new ActionRunnable(atomicBoolean, 26);
                o2.m_2 listenerExecutor = o2.m_2.INSTANCE;
                g1.h_2 resultFuture = taskFinisher.c;

                if (resultFuture != null) {
                    resultFuture.a(cancelAction, listenerExecutor);
                }

                PinSessionState pinSessionState = new PinSessionState(atomicBoolean, taskFinisher, (y2.m_2) this.extra, 4);
                ((Executor) this.target).execute(pinSessionState);

                // For this path the result is a fixed label, not the work's output.
                return "setForegroundAsync";
        }
    }

    /**
     * Fills a list of events up to config.b: first those matching filterInput, then, for each
     * other Z3.c_2 value in declaration order, a query with the filter's type swapped, limited to
     * the room left.
     */
    @Override
    public Object apply(Object input) {
        SQLiteDatabase db = (SQLiteDatabase) input;
        j4.h_2 event = (j4.h_2) this.target;

        j4.a_2 config = event.e;
        int limit = config.b;
        c4.i filterInput = (c4.i) this.extra;

        ArrayList events = event.i(db, filterInput, limit);

        for (Z3.c_2 type : Z3.c_2.values()) {
            if (type != filterInput.c) {
                int diff = events.size();
                // Example: with config.b 10 and 7 events so far, the next type may add up to 3;
                // once 10 are held, limit2 is 0 and the loop stops.
                int limit2 = config.b - diff;

                if (limit2 <= 0) {
                    break;
                }
                events.addAll(event.i(db, filterInput.b(type), limit2));
            }
        }

        HashMap metaData = new HashMap();

        // Builds the metadata filter from event ids, e.g. ids 4 and 9 give event_id IN (4,9).
        StringBuilder sb2 = new StringBuilder("event_id IN (");

        for (int i = 0; i < events.size(); i++) {
            sb2.append(((j4.b_2) events.get(i)).a);

            if (i < events.size() - 1) {
                sb2.append(',');
            }
        }
        sb2.append(')');

        String[] columns = {"event_id", "name", "value"};

        Cursor meta = db.query("event_metadata", columns, sb2.toString(), null, null, null, null);
        try {
            Cursor metaCursor = (Cursor) meta;

            while (metaCursor.moveToNext()) {

                // Metadata rows are grouped by event id into sets, so a repeated name and value
                // pair is kept once per event.
                long eventId = metaCursor.getLong(0);
                Set set = (Set) metaData.get(eventId);

                if (set == null) {
                    set = new HashSet();
                    metaData.put(eventId, set);
                }
                String name = metaCursor.getString(1);
                String value = meta.getString(2);

                set.add(new j4.g_2(name, value));
            }
        } finally {
            meta.close();
        }

        // Each event with metadata is replaced in place with a copy whose c4.h_2 is rebuilt with
        // every name and value added; events without metadata are left as is.
        ListIterator it = events.listIterator();
        while (it.hasNext()) {
            j4.b_2 raw = (j4.b_2) it.next();

            if (!metaData.containsKey(raw.a)) {
                continue;
            }
            Y2.a_2 builder = raw.c.c();
            long rawId = raw.a;

            // The pairs come from a HashSet, so the order of builder.a calls is not fixed.
            for (j4.g_2 entry : (Set<j4.g_2>) metaData.get(rawId)) {
                builder.a(entry.a, entry.b);
            }
            c4.h_2 vector = builder.b();
            it.set(new j4.b_2(rawId, raw.b, vector));
        }
        return events;
    }

    /**
     * Looks up the value for s under id stored_value_ plus s, reusing entries already in
     * StoredValueCache.entries and reading the rest from storage. Every load error goes to the
     * TooltipEntry in extra, and null is returned when nothing is stored, the value has expired,
     * or its declaration fails.
     */
    public Object readStoredValue(String s) {
        try {
            H2.e_2 event = (H2.e_2) ((E0_2) this.target).d;

            String storedValueId = "stored_value_".concat(s);
            Q7.l_2 value = event.b;

            StoredValueCache errors = (StoredValueCache) value.getValue();
            List<String> tempList = Collections.singletonList(storedValueId);

            LoadResult res;
            errors.getClass();

            if (!tempList.isEmpty()) {

                Iterable iterable = (Iterable) tempList;
                Set idsToQuery = n_2.K0(iterable);

                ArrayList cachedEntries = new ArrayList(tempList.size());
                Iterator<String> it = iterable.iterator();

                while (it.hasNext()) {
                    LinkedHashMap cachedTempList = errors.entries;
                    String id = it.next();

                    // Ids found in the cache are dropped from idsToQuery, so storage is read only
                    // for misses.
                    ServiceState cachedEntry = (ServiceState) cachedTempList.get(id);
                    if (cachedEntry != null) {
                        cachedEntries.add(cachedEntry);
                        idsToQuery.remove(id);
                    }
                }

                List records = v_2.b_3;

                if (!idsToQuery.isEmpty()) {

                    ArrayList errorsList = new ArrayList();
                    StorageDb storageDb = errors.storage;
                    String message = "Read raw jsons with ids: " + idsToQuery;
                    ArrayList wrappedErrors = new ArrayList();

                    // SQLException and IllegalStateException from the read become errors through
                    // StorageDb.G with a message naming the ids; records then keeps its default
                    // and the lookup goes on.
                    try {
                        records = storageDb.p(idsToQuery);
                    } catch (SQLException e) {

                        wrappedErrors.add(StorageDb.G(storageDb, e, message));
                    } catch (IllegalStateException e2) {
                        wrappedErrors.add(StorageDb.G(storageDb, e2, message));
                    }
                    errorsList.addAll(StoredValueCache.wrapErrors(wrappedErrors));

                    LoadResult loaded = new LoadResult(records, errorsList);
                    // Freshly read records are put in the cache by their own id, so a later call
                    // for the same s skips storage.
                    for (ServiceState record : (List<ServiceState>) records) {
                        errors.entries.put(record.getId(), record);
                    }
                    ArrayList entries = n_2.y0((Collection) loaded.a, cachedEntries);
                    res = new LoadResult(entries, loaded.b);

                } else {
                    res = new LoadResult(cachedEntries, records);
                }
            } else {
                res = LoadResult.c;
            }
            TooltipEntry warning = (TooltipEntry) this.extra;

            for (StorageException loadError : (List<StorageException>) res.b) {
                warning.a(loadError);
            }
            // n_2.o0 picks storableData from res.a; when it is null, declaration stays null and
            // null is returned.
            ServiceState storableData = (ServiceState) n_2.o0(res.a);

            J4.g_2 declaration = null;

            if (storableData != null) {
                JSONObject data = storableData.getData();

                if (data != null) {

                    // expiration_time is compared with System.currentTimeMillis, so it is taken as
                    // epoch milliseconds, and equal counts as expired: with expiration_time 1000
                    // and a clock at 1000, the record is removed.
                    if (data.has("expiration_time")) {
                        long expirationTime = data.getLong("expiration_time");

                        if (System.currentTimeMillis() >= expirationTime) {
                            StoredValueCache cache = (StoredValueCache) value.getValue();

                            F7.a_2 keyRemover = new F7.a_2(storedValueId, 18);
                            StorageDb db = cache.storage;

                            LinkedHashSet deleted = new LinkedHashSet();
                            RenderAction action = new RenderAction(db, keyRemover, deleted, 4);

                            H7.j_2[] target = {new H7.k_2(1, action)};
                            TaggedWrapper wrapping = (TaggedWrapper) db.c;
                            wrapping.getClass();

                            // Two executeBatch calls run the removal, and each id left in deleted
                            // is then dropped from cache.entries so the cache and storage agree.
                            wrapping.executeBatch(1, Arrays.copyOf(target, 1));
                            StoredValueCache.wrapErrors(wrapping.executeBatch(2, new H7.k_2(0, deleted)).b);

                            for (String removedId : (LinkedHashSet<String>) deleted) {
                                cache.entries.remove(removedId);
                            }
                            return null;
                        }
                    }
                    try {
                        String typeName = data.getString("type");
                        // UiHelpers.typeFromName returns 0 for an unknown type, which adds a
                        // warning instead of a declaration.
                        int typeId = UiHelpers.typeFromName(typeName);

                        if (typeId != 0) {
                            declaration = H2.e_2.a(data, typeId, s);
                        } else {
                            String message2 = "Stored value '" + s + "' declaration failed because of unknown type '" + typeName + "'";
                            warning.a(new u6.a_2(message2, null, 2));
                        }
                    } catch (JSONException e3) {
                        u6.a_2 exception = new u6.a_2(RouteIdTable.K("Stored value '", s, "' declaration failed: ").append(e3.getMessage()).toString(), e3);
                        warning.a(exception);
                    }
                }
            }

            boolean hasValue = declaration != null;
            if (hasValue) {
                return declaration.u();
            } else {
                return null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onWaitFinished() {
        // Once the activation barrier wait ends, the stored xe and x9 are passed to xe.a.
        xe.a((xe) this.target, (x9) this.extra);
    }

    /**
     * Passes the visitor to target first and then to extra; both must implement T5.a_2.
     */
    @Override // T5.a_2
    public void c(T5.b_2 visitor) {
        Object target = this.target;
        ((T5.a_2) target).c(visitor);

        Object extra = this.extra;
        ((T5.a_2) extra).c(visitor);
    }

    @Override // k4.b_2
    public Object execute() {
        switch (kind) {
            case 3:
                // Kind 3 deletes every events row whose _id is in extra; with no ids, no statement
                // is compiled or run.
                j4.h_2 eventStore = (j4.h_2) ((i4.j_2) this.target).c;
                eventStore.getClass();

                Iterable<Long> iterable = ((Iterable<Long>) this.extra);
                Iterator<Long> it = iterable.iterator();

                if (it.hasNext()) {
                    StringBuilder sb2 = new StringBuilder("DELETE FROM events WHERE _id in ");
                    sb2.append(j4.h_2.m(iterable));

                    String deleteStatement = sb2.toString();

                    SQLiteDatabase database = eventStore.a();
                    SQLiteStatement deleteSql = database.compileStatement(deleteStatement);
                    deleteSql.execute();
                }
                return null;
            default:
                // Other kinds call k on the store for each key and count in extra, widening the
                // Integer count to long and always giving reason INVALID_PAYLOD; a value that is
                // not an Integer fails the cast.
                i4.j_2 owner = (i4.j_2) this.target;
                owner.getClass();

                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.extra).entrySet()) {

                    long longValue = ((Integer) entry.getValue()).intValue();
                    f4.c_2 reason = f4.c_2.INVALID_PAYLOD;
                    String str4 = (String) entry.getKey();

                    j4.h_2 h = (j4.h_2) owner.i;
                    h.k(longValue, reason, str4);
                }
                return null;
        }
    }

    @Override // u5.c_2
    public Object g(StorageDb container) {
        String versionName;
        switch (kind) {
            case 2:
                // Kind 2 builds an a_2 from the name in target and a string chosen by Q6.d_2.b,
                // using an empty string where the data is unavailable.
                Context context = (Context) container.a(Context.class);

                Q6.d_2 info = (Q6.d_2) this.extra;

                switch (info.b) {
                    case 15:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();

                        // Case 15 gives the target SDK level as text, or an empty string without
                        // ApplicationInfo.
                        if (applicationInfo != null) {
                            versionName = String.valueOf(applicationInfo.targetSdkVersion);
                        } else {
                            versionName = "";
                        }
                        break;
                    case 16:
                        ApplicationInfo applicationInfo2 = context.getApplicationInfo();

                        // Case 16 reads minSdkVersion only from API 24, where that ApplicationInfo
                        // field first exists; earlier releases give an empty string.
                        if (applicationInfo2 != null && Build.VERSION.SDK_INT >= 24) {
                            versionName = String.valueOf(applicationInfo2.minSdkVersion);
                        } else {
                            versionName = "";
                        }
                        break;
                    case 17:
                        int sdk = Build.VERSION.SDK_INT;
                        PackageManager packageManager = context.getPackageManager();
                        // Case 17 checks tv, watch and automotive in that order and keeps the
                        // first label whose feature is present; embedded is checked only from API
                        // 26, and no match gives an empty string.
                        versionName = "tv";

                        if (!packageManager.hasSystemFeature("android.hardware.type.television")) {
                            versionName = "watch";

                            if (!context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                versionName = "auto";

                                if (!context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                    if (sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                        versionName = "embedded";
                                    } else {
                                        versionName = "";
                                    }
                                }
                            }
                        }
                        break;
                    default:
                        // By default the installer package is passed through
                        // FirebaseCommonRegistrar.a; when the installer is null the text is empty.
                        String installer = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());

                        versionName = installer != null ? FirebaseCommonRegistrar.a(installer) : "";
                        break;
                }
                return new a_2((String) this.target, versionName);
            case 7:
                // Kind 7 runs component.f.g inside a trace section named title; the finally keeps
                // endSection paired with beginSection even when g throws.
                String title = (String) this.target;
                u5.a_2 component = (u5.a_2) this.extra;
                try {
                    Trace.beginSection(title);
                    return component.f.g(container);

                } finally {
                    Trace.endSection();
                }
            default:
                // Other kinds build an r5.c_2 from the h5.g_2 in the container and two executors
                // that container.j resolves for the u5.p_2 keys in target and extra.
                h5.g_2 extension = (h5.g_2) container.a(h5.g_2.class);

                u5.p_2 executor = (u5.p_2) this.target;
                Executor lightExec = (Executor) container.j(executor);

                u5.p_2 bgTask = (u5.p_2) this.extra;
                Executor bgExec = (Executor) container.j(bgTask);

                return new r5.c_2(extension, lightExec, bgExec);
        }
    }

    @Override
    public Object get() {
        // Calls the K_2 in extra with the H7.b_2 in target and casts the result to Cursor.
        return (Cursor) ((K_2) this.extra).invoke((H7.b_2) this.target);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
