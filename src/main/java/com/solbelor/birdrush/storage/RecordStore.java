/*
 * Keeps player settings, best scores and item counts from ScoreTiers in the SQLite table "bird",
 * using its first row. open creates the database once through DbHelper and, if the table was just
 * built, inserts a starting row. load copies the first row, including its _id, into ScoreTiers,
 * and save rewrites the row with that _id. Each number is stored as text by passing it through
 * IntCodec and then TextCodec, and decodeInt reverses both steps. open must run before load or
 * save, which rely on the static database handle.
 */
package com.solbelor.birdrush.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solbelor.birdrush.e.ScoreTiers;
import com.solbelor.util.TextCodec;
import com.solbelor.util.codec.IntCodec;

import java.io.UnsupportedEncodingException;

public final class RecordStore {
    /**
     * DbHelper.onCreate sets this flag during getWritableDatabase, so open can seed the first row
     * straight away.
     */
    private static boolean justCreated = false;
    private static SQLiteDatabase database = null;

    public static void open(Context context) {
        // Only the first call opens the database; later calls reuse the same handle.
        if (database == null) {
            database = new DbHelper(context).getWritableDatabase();
            if (justCreated) {
                ContentValues values = buildValues();
                try {
                    // A failed insert is logged and swallowed, which leaves the table without a
                    // row.
                    database.insert("bird", null, values);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.err.println("[DB]:addData error");
                }
            }
        }
    }

    public static final boolean save() {
        boolean updated = true;
        ContentValues values = buildValues();
        try {
            // Targets the row whose _id is ScoreTiers.rowId, which load fills from that same
            // row.
            if (1 != database.update("bird", values, "_id=?", new String[]{"" + ScoreTiers.rowId})) {
                updated = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            updated = false;
        }
        return updated;
    }

    /**
     * "score" holds the normal mode's best, each "mode_" column that mode's best and the last four
     * the item counts of the same names. load must use the same mapping. name is stored as plain
     * text.
     */
    private static ContentValues buildValues() {
        ContentValues values = new ContentValues();
        values.put("music", TextCodec.encode(IntCodec.encode(ScoreTiers.musicOn ? 1 : 0)));
        values.put("mode_score", TextCodec.encode(IntCodec.encode(ScoreTiers.scoreModeBest)));
        values.put("mode_time", TextCodec.encode(IntCodec.encode(ScoreTiers.timeModeBest)));
        values.put("mode_collision", TextCodec.encode(IntCodec.encode(ScoreTiers.collisionBest)));
        values.put("name", ScoreTiers.playerName);
        values.put("score", TextCodec.encode(IntCodec.encode(ScoreTiers.normalBest)));
        values.put("rocket", TextCodec.encode(IntCodec.encode(ScoreTiers.rocketCount)));
        values.put("sing", TextCodec.encode(IntCodec.encode(ScoreTiers.singCount)));
        values.put("meat", TextCodec.encode(IntCodec.encode(ScoreTiers.meatCount)));
        values.put("gem", TextCodec.encode(IntCodec.encode(ScoreTiers.gemCount)));
        return values;
    }

    public static void load() {
        Cursor cursor = null;
        try {
            // The query reads every row with no ordering, and only the first row is used.
            cursor = database.query("bird", null, null, null, null, null, null);
            if (cursor != null) {
                // On an empty table the reads below throw, and the catch block leaves ScoreTiers
                // as it was.
                cursor.moveToFirst();

                ScoreTiers.rowId = cursor.getInt(cursor.getColumnIndex("_id"));
                // Music counts as on only when the decoded value equals 1.
                ScoreTiers.musicOn = decodeInt(cursor.getString(cursor.getColumnIndex("music"))) == 1;
                ScoreTiers.scoreModeBest = decodeInt(cursor.getString(cursor.getColumnIndex("mode_score")));
                ScoreTiers.timeModeBest = decodeInt(cursor.getString(cursor.getColumnIndex("mode_time")));
                ScoreTiers.collisionBest = decodeInt(cursor.getString(cursor.getColumnIndex("mode_collision")));
                ScoreTiers.playerName = cursor.getString(cursor.getColumnIndex("name"));
                ScoreTiers.normalBest = decodeInt(cursor.getString(cursor.getColumnIndex("score")));
                ScoreTiers.rocketCount = decodeInt(cursor.getString(cursor.getColumnIndex("rocket")));
                ScoreTiers.singCount = decodeInt(cursor.getString(cursor.getColumnIndex("sing")));
                ScoreTiers.meatCount = decodeInt(cursor.getString(cursor.getColumnIndex("meat")));
                // Fields are assigned in order, so an exception partway through keeps the earlier
                // values and leaves the later ones unchanged.
                ScoreTiers.gemCount = decodeInt(cursor.getString(cursor.getColumnIndex("gem")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Only UnsupportedEncodingException falls back to 0; any other exception reaches the caller.
     */
    private static int decodeInt(String s) {
        int result;
        try {
            result = IntCodec.decode(TextCodec.decode(s));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            super(context, "bird.db", null, 1);
        }

        @Override
        public final void onCreate(SQLiteDatabase database) {
            try {
                // _id autoincrements, and every other column is TEXT because the values are stored
                // as encoded strings.
                database.execSQL("create table bird (_id INTEGER PRIMARY KEY AUTOINCREMENT,music TEXT,mode_score TEXT,mode_time TEXT,mode_collision TEXT,name TEXT,score TEXT,rocket TEXT,sing TEXT,meat TEXT,gem TEXT )");
                // The flag is set only when the create statement succeeds, so a failed create
                // never triggers the seeding insert.
                justCreated = true;
            } catch (SQLException e) {
                e.printStackTrace();
                System.err.println("[DB]:onCreate error");
            }
        }

        @Override
        public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        }
    }
}
