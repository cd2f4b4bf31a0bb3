/*
 * Keeps proxy profiles in an SQLite file, private.db, at schema version 1. The shared instance
 * hands out one ProfileDao. It makes a new one whenever the hold activity's application context
 * differs from the one the DAO was built on. The DAO reads a profile by id and writes batches that
 * replace rows with matching ids.
 */
package com.ssr.browser.github.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import net.ixvera.proxy.baby.app.AppCfg;

/**
 * The app's local store of proxy profiles (SQLite).
 */
public class PrivateDatabase {
    public static final PrivateDatabase instance = new PrivateDatabase();

    private ProfileDao dao;

    /** The profile DAO of the store in the hold activity's application context. */
    public synchronized ProfileDao getProfileDao() {
        // Throws NullPointerException if MainActivity has not yet set the hold activity.
        Context app = AppCfg.get().getHoldActivity().getApplicationContext();
        // A store belongs to one application context.
        if (dao == null || dao.app != app) {
            dao = new ProfileDao(app);
        }
        return dao;
    }

    /** Reads and writes the profile table. */
    public static class ProfileDao extends SQLiteOpenHelper {
        final Context app;

        ProfileDao(Context app) {
            super(app, "private.db", null, 1);
            this.app = app;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // SQLiteOpenHelper calls this only when private.db is first created; getProfile reads
            // these columns by position.
            db.execSQL("CREATE TABLE profile (id INTEGER PRIMARY KEY, country TEXT, host TEXT, port INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /** The profile with this id, or null. */
        public Profile getProfile(long id) {
            // try-with-resources closes the cursor on both paths; an id with no row gives null.
            try (Cursor c = getReadableDatabase().rawQuery(
                    "SELECT country, host, port FROM profile WHERE id = ?", new String[]{String.valueOf(id)})) {
                return c.moveToFirst() ? new Profile(id, c.getString(0), c.getString(1), c.getInt(2)) : null;
            }
        }

        /** Writes these profiles, replacing any stored under the same ids. */
        public void putAll(List<Profile> profiles) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (Profile p : profiles) {
                    ContentValues values = new ContentValues();
                    values.put("id", p.id);
                    values.put("country", p.country);
                    values.put("host", p.host);
                    values.put("port", p.port);
                    // CONFLICT_REPLACE removes the row with the same id first, so putting two
                    // profiles with id 7 leaves only the later one.
                    db.insertWithOnConflict("profile", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Without this mark endTransaction rolls everything back, so an exception partway
                // through stores none of the list.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}
