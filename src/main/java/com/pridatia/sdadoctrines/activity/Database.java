package com.pridatia.sdadoctrines.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pridatia.sdadoctrines.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The doctrine entries ("songs") and their verses ("verses"), both keyed by entry number and
 * language code. The tables are filled on creation from res/raw/doctrines, whose tab-separated
 * rows hold the table, number, language, title or verse line, and text.
 */
public class Database extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "doctrines.db";
    private static final int DATABASE_VERSION = 1;

    private final Context context;

    public Database(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE songs (number INTEGER, lang TEXT, head TEXT, body TEXT)");
        db.execSQL("CREATE TABLE verses (number INTEGER, lang TEXT, head TEXT, body TEXT)");
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.doctrines), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] cells = line.split("\t");
                ContentValues row = new ContentValues();
                row.put("number", cells[1]);
                row.put("lang", cells[2]);
                row.put("head", cells[3]);
                row.put("body", cells[4]);
                db.insert(cells[0], null, row);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The entries of one language, by number. */
    public List<song> getAllContacts(String lang) {
        return songs(query("songs", "lang = ?", lang));
    }

    /** The entry of that number in one language; empty where the language lacks it. */
    public List<song> getContact(String number, String lang) {
        return songs(query("songs", "number = ? AND lang = ?", number, lang));
    }

    /** The verses of one language, by number. */
    public List<verse_entry> getAllVerses(String lang) {
        return verses(query("verses", "lang = ?", lang));
    }

    /** The verses of the entry of that number in one language. */
    public List<verse_entry> getVerse(String number, String lang) {
        return verses(query("verses", "number = ? AND lang = ?", number, lang));
    }

    private List<String[]> query(String table, String selection, String... args) {
        List<String[]> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table,
                new String[]{"number", "lang", "head", "body"}, selection, args, null, null, "number")) {
            while (cursor.moveToNext()) {
                rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3)});
            }
        }
        return rows;
    }

    private static List<song> songs(List<String[]> rows) {
        List<song> songs = new ArrayList<>();
        for (String[] row : rows) {
            songs.add(new song(row[2], row[3], row[0], row[1]));
        }
        return songs;
    }

    private static List<verse_entry> verses(List<String[]> rows) {
        List<verse_entry> verses = new ArrayList<>();
        for (String[] row : rows) {
            verses.add(new verse_entry(row[0], row[2], row[3], row[1]));
        }
        return verses;
    }
}
