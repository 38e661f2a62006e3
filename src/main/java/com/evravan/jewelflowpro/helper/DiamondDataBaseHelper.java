package com.evravan.jewelflowpro.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.evravan.jewelflowpro.models.Products;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Database helper to operate with diamond_db
 */
public class DiamondDataBaseHelper extends SQLiteOpenHelper {
    /**
     * Overwritten in the constructor with the app's real data directory, so this starting value
     * only holds before an instance is created.
     */
    private static String DB_PATH = "/data/data/com.evravan.jewelflowpro.demostore/databases/";

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "diamond.sqlite";
    public Context context;
    static SQLiteDatabase sqliteDataBase;

    public void onCreate(SQLiteDatabase DB) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public DiamondDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
    }

    /**
     * Copies the bundled asset database only when no file exists yet. An existing file is never
     * replaced, so DATABASE_VERSION and onUpgrade have no effect on its contents.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        if (!dbExist) {
            // By calling this method empty database will be created into the default system path
            // of your application so we are gonna be able to overwrite that database with our database.
            this.getWritableDatabase();

            copyDataBase();
        }
    }

    public boolean checkDataBase() {
        String myPath = DB_PATH + DATABASE_NAME;
        return new File(myPath).exists();
    }

    private void copyDataBase() throws IOException {
        //Open your local db as the input stream
        InputStream myInput = context.getAssets().open(DATABASE_NAME);
        String outFileName = DB_PATH + DATABASE_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // A read of 0 or -1 ends the copy.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    /**
     * The handle is static, so it is shared by every instance, and each open replaces the previous
     * one.
     */
    public void openDataBase() throws SQLException {
        String myPath = DB_PATH + DATABASE_NAME;
        sqliteDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        if (sqliteDataBase != null)
            sqliteDataBase.close();
        super.close();
    }

    /**
     * Returns the clarities available for the given color id and caret range.
     *
     * @param color   : color id of the diamond.
     * @param minCts: caret of the diamond, ie min caret in case of range.
     * @param maxCts: caret of the diamond, ie max caret in case of range.
     */
    public ArrayList<Products.Diamond> getClarity(String color, String minCts, String maxCts) {
        // Carat values are formatted to 3 decimals before binding, so they compare in the same
        // form as the stored from_cts and to_cts values.
        minCts = NumberFormatter.decimalFormat(minCts, "3");
        maxCts = NumberFormatter.decimalFormat(maxCts, "3");

        ArrayList<Products.Diamond> arrayList = new ArrayList<Products.Diamond>();
        openDataBase();
        String query = "SELECT id AS clarity_id, clarity AS clarity_name FROM clarity_master " +
                "WHERE id IN (SELECT DISTINCT(clarity_id) FROM set_rate_diamond_wt_range " +
                "WHERE color_id = ? AND from_cts <= ? AND to_cts >= ?) " +
                "ORDER BY clarity ASC";

        Logger.d("Diamond_DB", query);
        Cursor cursor = sqliteDataBase.rawQuery(query, new String[]{color, minCts, maxCts});

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    Products.Diamond diamond = new Products.Diamond();
                    diamond.clarity_id = cursor.getString(0);
                    diamond.clarity_name = cursor.getString(1);
                    arrayList.add(diamond);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        // Closes the database after every query, so each lookup reopens it.
        close();
        return arrayList;
    }

    /**
     * given diamond caret, color id and clarity.
     * Rate is based on caret, color id and clarity of the diamond.
     *
     * @param color   : color id of the diamond.
     * @param clarity : clarity id of the diamond.
     * @param shape   : shape of the diamond.
     * @param cut     : cut id of the diamond.
     * @param slab    : user slab id.
     * @param minCts: caret of the diamond.
     * @param maxCts: caret of the diamond.
     */
    public double getRate(String color, String clarity, String shape, String cut, String slab, String minCts, String maxCts) {
        minCts = NumberFormatter.decimalFormat(minCts, "3");
        maxCts = NumberFormatter.decimalFormat(maxCts, "3");

        // Stays 0.0 when no row matches. If several rows match, the last row read wins.
        double rate = 0.0;
        openDataBase();
        String query = "SELECT rate FROM set_rate_diamond_wt_range " +
                "WHERE color_id = ? " +
                "AND clarity_id = ? " +
                "AND shape_id = ? " +
                "AND cut_id = ? " +
                "AND user_slab_id = ? " +
                "AND from_cts <= ? " +
                "AND to_cts >= ?";
        Logger.d("Diamond_DB", query);
        Cursor cursor = sqliteDataBase.rawQuery(query, new String[]{color, clarity, shape, cut, slab, minCts, maxCts});

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    rate = Double.parseDouble(cursor.getString(0));
                    Logger.d("Diamond_DB", rate + "");

                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        close();
        return rate;
    }
}
