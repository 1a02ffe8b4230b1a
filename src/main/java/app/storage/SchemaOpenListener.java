/*
 * On database open, runs a batch holding one H7.l_2 through a TaggedWrapper over a
 * DatabaseProvider for that database, then hands the database to StorageDb.q; the batch always
 * runs first.
 */
package app.storage;

import java.util.Arrays;

import app.session.TaggedWrapper;

public final class SchemaOpenListener implements H7.g_2 {

    public final StorageDb storage;

    public SchemaOpenListener(StorageDb storage) {
        this.storage = storage;
    }

    @Override
    public final void a(H7.b_2 db) {

        TaggedWrapper wrap = new TaggedWrapper(new DatabaseProvider(db, 0));

        H7.j_2[] pragmaSetup = {new H7.l_2()};
        wrap.executeBatch(1, Arrays.copyOf(pragmaSetup, 1));

        storage.getClass();
        StorageDb.q(db);
    }
}
