/*
 * Opens the event database at schema version 1, turns on foreign keys for every connection and
 * creates two tables: transport_contexts, and events, where each row points at one context through
 * context_id.
 */
package app.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The transport event database: a row in events is an event still waiting to be sent for its
 * context. Extras are stored in Base64 with the default alphabet. A null name keeps it in memory.
 */
public final class EventSchema extends SQLiteOpenHelper {
    public EventSchema(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite leaves foreign keys off unless each connection enables them, and only with them
        // on does the cascade below take effect.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        // Deleting a transport_contexts row also deletes its events, and an event whose context_id
        // matches no context is rejected on insert.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id) ON DELETE CASCADE, transport_name TEXT NOT NULL, payload BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
