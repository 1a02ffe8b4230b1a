/*
 * Presents one cursor row as a ServiceState. The id is read from the raw_json_id column at
 * construction, while the data object is wrapped by y_2.d0 around a C.j_2 loader and read through
 * getValue on each getData call. close only sets the closed flag.
 */
package app.storage;

import android.database.Cursor;

import java.io.Closeable;

import app.state2.ServiceState;

import o2.y_2;

import org.json.JSONObject;

public final class CursorEntry implements ServiceState, Closeable {

    public final Cursor cursor;
    public final String rawJsonId;
    public final Object lazyData;
    public boolean closed;

    public CursorEntry(StorageDb storageDb, Cursor cursor) {
        this.cursor = cursor;

        // The cursor must already be on a row here, since the column is read during construction.
        int col = StorageDb.m(storageDb, cursor, "raw_json_id");
        this.rawJsonId = cursor.getString(col);

        C.j_2 dataLoader = new C.j_2(7, this, storageDb);
        this.lazyData = y_2.d0(3, dataLoader);
    }

    @Override // app.state2.ServiceState
    public final String getId() {
        return this.rawJsonId;
    }

    @Override // app.state2.ServiceState
    public final JSONObject getData() {
        return (JSONObject) ((Q7.e_2) this.lazyData).getValue();
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.closed = true;
    }
}
