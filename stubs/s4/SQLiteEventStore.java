// Stand-in for the transport runtime's SQLite event store, which is also its synchronization guard.
package s4;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

public final class SQLiteEventStore {
    public final SQLiteOpenHelper a;

    public SQLiteEventStore(SQLiteOpenHelper helper) {
        this.a = helper;
    }

    /** Runs the section on the database in one transaction and returns its result. */
    public Object k(f_2 section) {
        SQLiteDatabase db = a.getWritableDatabase();
        db.beginTransaction();
        try {
            Object result = section.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Persists a pending event under its context, adding the context row when it is new. */
    public void a(SQLiteDatabase db, l4.TransportContext context, l4.EventInternal event) {
        // Writes only the context, transport name and payload; the transport runtime's store also
        // records timestamps and metadata and skips events once storage is full.
        String extras = context.c == null ? null : Base64.encodeToString(context.c, Base64.NO_WRAP);
        String[] args = extras == null ? new String[] {context.a, "" + context.b.ordinal()} : new String[] {context.a, "" + context.b.ordinal(), extras};
        long contextId;
        Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND extras " + (extras == null ? "IS NULL" : "= ?"), args);
        try {
            if (cursor.moveToFirst()) {
                contextId = cursor.getLong(0);
            } else {
                ContentValues values = new ContentValues();
                values.put("backend_name", context.a);
                values.put("priority", context.b.ordinal());
                values.put("extras", extras);
                contextId = db.insertOrThrow("transport_contexts", null, values);
            }
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("context_id", contextId);
        values.put("transport_name", event.a);
        values.put("payload", event.b);
        db.insertOrThrow("events", null, values);
    }
}
