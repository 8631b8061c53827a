/*
 * Keeps two tables in talkie.db: certificates (a name plus raw bytes) and tokens (text values
 * keyed by server id). SQLiteOpenHelper opens the file on first use and runs onCreate only when
 * the file does not exist yet. Each query opens a cursor, copies out what it needs and closes it.
 * The caller ends use with close, which comes from the helper.
 */
package com.seldeto.getride.driver.talkie.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * PlumbleDatabase in an SQLite file of its own.
 */
public class PlumbleSQLiteDatabase extends SQLiteOpenHelper implements PlumbleDatabase {

    private static final String DATABASE_NAME = "talkie.db";
    /**
     * Raising this makes the helper call onUpgrade on existing files, and onUpgrade migrates
     * nothing.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_CERTIFICATES = "certificates";
    private static final String CERTIFICATES_ID = "_id";
    private static final String CERTIFICATES_NAME = "name";
    private static final String CERTIFICATES_DATA = "data";

    private static final String TABLE_TOKENS = "tokens";
    private static final String TOKENS_SERVER = "server";
    private static final String TOKENS_VALUE = "value";

    public PlumbleSQLiteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CERTIFICATES + " ("
                + CERTIFICATES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CERTIFICATES_NAME + " TEXT NOT NULL, "
                + CERTIFICATES_DATA + " BLOB NOT NULL)");
        db.execSQL("CREATE TABLE " + TABLE_TOKENS + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + TOKENS_SERVER + " INTEGER NOT NULL, "
                + TOKENS_VALUE + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    /**
     * Always an ArrayList, which ServerConnectTask relies on.
     */
    @Override
    public List<String> getAccessTokens(long serverId) {
        ArrayList<String> tokens = new ArrayList<>();
        // The server id is passed as a bound selection argument. For server 1 the list holds every
        // value stored with server 1; an unknown server gives an empty list, not null.
        Cursor cursor = getReadableDatabase().query(TABLE_TOKENS, new String[] { TOKENS_VALUE },
                TOKENS_SERVER + " = ?", new String[] { String.valueOf(serverId) }, null, null, null);
        while (cursor.moveToNext()) {
            tokens.add(cursor.getString(0));
        }
        cursor.close();
        return tokens;
    }

    @Override
    public byte[] getCertificateData(long id) {
        Cursor cursor = getReadableDatabase().query(TABLE_CERTIFICATES, new String[] { CERTIFICATES_DATA },
                CERTIFICATES_ID + " = ?", new String[] { String.valueOf(id) }, null, null, null);
        // moveToFirst is false for an unknown id, which gives null. The id is the primary key, so
        // at most one row matches.
        byte[] data = cursor.moveToFirst() ? cursor.getBlob(0) : null;
        cursor.close();
        return data;
    }

    @Override
    public DatabaseCertificate addCertificate(String name, byte[] data) {
        ContentValues values = new ContentValues();
        values.put(CERTIFICATES_NAME, name);
        values.put(CERTIFICATES_DATA, data);
        // insert returns the new row id, or -1 if the insert fails. Either value is passed on as
        // the certificate id.
        long id = getWritableDatabase().insert(TABLE_CERTIFICATES, null, values);
        return new DatabaseCertificate(id, name);
    }
}
