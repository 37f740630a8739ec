/*
 * Stores muted merchant places in one SQLite table and avoids duplicate rows on insert. insertMute
 * asks findMute whether a row with the same latitude and name already exists and inserts only when
 * none does; findMute maps the first matching row back into a NotePlace.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MuteDatabase extends SQLiteOpenHelper {
    /**
     * Projection for findMute; its order fixes the cursor indices 0 to 6 read there.
     */
    public static final String[] columns = {"id", "merchName", "merchCity", "merchState", "merchLat", "merchLogoURL", "merchAddress"};
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Version 1: raising it makes SQLiteOpenHelper call onUpgrade on existing databases.
     */
    public MuteDatabase(Context context) {
        super(context, "MuteDB", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mutes ( id INTEGER PRIMARY KEY AUTOINCREMENT, merchName TEXT, merchCity TEXT, merchState TEXT, merchLat REAL, merchLogoURL TEXT, merchAddress TEXT )");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and every stored mute before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS mutes");
        onCreate(db);
    }

    public final void insertMute(NotePlace notePlace) {
        NotePlace place;
        // The duplicate check needs both latitude and name; if either is null the row is inserted
        // without checking.
        if (notePlace.merchLat == null || notePlace.merchName == null) {
            place = null;
        } else {
            Double merchLat = notePlace.merchLat;
            Intrinsics.checkNotNull(merchLat);
            double doubleValue = merchLat.doubleValue();
            String merchName = notePlace.merchName;
            Intrinsics.checkNotNull(merchName);
            place = findMute(doubleValue, merchName);
        }
        if (place != null) {
            return;
        }
        notePlace.toString();
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("merchName", notePlace.merchName);
        values.put("merchCity", notePlace.merchCity);
        values.put("merchState", notePlace.merchState);
        values.put("merchLat", notePlace.merchLat);
        values.put("merchLogoURL", notePlace.merchLogoURL);
        values.put("merchAddress", notePlace.merchAddress);
        // The id column is filled by AUTOINCREMENT, so it is not put in the values.
        db.insert("mutes", null, values);
        db.close();
    }

    public final NotePlace findMute(double theMerchLat, String theMerchName) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("mutes", columns, " merchLat = ? and merchName = ?", new String[]{String.valueOf(theMerchLat), theMerchName}, null, null, null, null);
        // Only the first matching row is read; the cursor is closed on both paths.
        if (cursor.moveToFirst()) {
            NotePlace mute = new NotePlace();
            Intrinsics.checkNotNull(cursor);
            // The id is read as text and parsed into an int.
            mute.id = Integer.parseInt(cursor.getString(0));
            mute.merchName = cursor.getString(1);
            mute.merchCity = cursor.getString(2);
            mute.merchState = cursor.getString(3);
            mute.merchLat = cursor.getDouble(4);
            mute.merchLogoURL = cursor.getString(5);
            mute.merchAddress = cursor.getString(6);
            String tag = "BaZiung(" + theMerchLat + ")";
            mute.toString();
            cursor.close();
            return mute;
        }
        cursor.close();
        return null;
    }
}
