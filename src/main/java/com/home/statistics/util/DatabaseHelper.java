/*
 * Opens the app's local SQLite database "statistics_db" through one shared SQLiteOpenHelper and
 * creates five event tables from a single script when the file is first made. getInstance hands
 * out the helper; SQLiteOpenHelper calls onCreate once the database is opened and does not exist
 * yet. onCreate splits the script and runs each statement on its own.
 */
package com.home.statistics.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    //全局变量
    private static DatabaseHelper databaseHelper;
    //当前版本号
    private static Integer Version = 1;
    //单例对象
    public static DatabaseHelper getInstance(Context context) {
        // The instance is created lazily on the first call, so the Context passed then is the one
        // it is built with. Later calls ignore their argument and return the same object.
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context, "statistics_db", null, Version);
        }
        return databaseHelper;
    }

    /**
     * The constructor is private, so getInstance is the only way to get a helper. It always passes
     * the fixed name "statistics_db" and Version 1.
     */
    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file is new. Tables are not recreated on
     * later opens.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //建表
        String createTableSQL = getCreateTableSQL();
        // Splitting on ';' works only because no statement contains a semicolon inside it. The
        // trailing ";\n" also leaves a whitespace-only piece after the fifth CREATE statement.
        String[] sqlArray = createTableSQL.split(";");
        for(String sql:sqlArray){
            // Each statement runs in its own try, so one failed CREATE is logged and the rest
            // still run. onCreate returns normally either way, so the helper records version 1,
            // and a missing table is not retried on a later open.
            try{
                sqLiteDatabase.execSQL(sql);
            }catch (Exception exception){
                LogUtil.error(exception);
            }
        }
    }

    /**
     * Empty, so raising Version would only change the stored version number. Any table or column
     * changes would have to be executed here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * 建表SQL
     * @return
     */
    private String getCreateTableSQL(){
        //创建SQL
        String createTableSQL = "CREATE TABLE \"statistics_event_custom\" (\n" +
                "  \"id\" text(32) NOT NULL,\n" +
                "  \"key\" text(32) NOT NULL,\n" +
                "  \"terminal_code\" text(64),\n" +
                "  \"life_circle_sign\" text(64),\n" +
                "  \"login_account\" text(64),\n" +
                "  \"version\" text(32),\n" +
                "  \"ip\" text(32),\n" +
                "  \"system_version\" text(32),\n" +
                "  \"device_brand\" text(32),\n" +
                "  \"device_model\" text(32),\n" +
                "  \"location_lng\" text(32),\n" +
                "  \"location_lat\" text(32),\n" +
                "  \"location_name\" text(255),\n" +
                "  \"appear_date_time\" text,\n" +
                "  \"name\" text(64) NOT NULL,\n" +
                "  \"content\" text NOT NULL\n" +
                ");\n" +
                "\n" +
                "CREATE TABLE \"statistics_event_log\" (\n" +
                "  \"id\" text(32) NOT NULL,\n" +
                "  \"key\" text(32) NOT NULL,\n" +
                "  \"terminal_code\" text(64),\n" +
                "  \"life_circle_sign\" text(64),\n" +
                "  \"login_account\" text(64),\n" +
                "  \"version\" text(32),\n" +
                "  \"ip\" text(32),\n" +
                "  \"system_version\" text(32),\n" +
                "  \"device_brand\" text(32),\n" +
                "  \"device_model\" text(32),\n" +
                "  \"location_lng\" text(32),\n" +
                "  \"location_lat\" text(32),\n" +
                "  \"location_name\" text(255),\n" +
                "  \"appear_date_time\" text,\n" +
                "  \"level\" integer(11) NOT NULL,\n" +
                "  \"desc\" text(512) NOT NULL,\n" +
                "  \"content\" text NOT NULL\n" +
                ");\n" +
                "\n" +
                "CREATE TABLE \"statistics_event_login\" (\n" +
                "  \"id\" text(32) NOT NULL,\n" +
                "  \"key\" text(32) NOT NULL,\n" +
                "  \"terminal_code\" text(64),\n" +
                "  \"life_circle_sign\" text(64),\n" +
                "  \"login_account\" text(64),\n" +
                "  \"version\" text(32),\n" +
                "  \"ip\" text(32),\n" +
                "  \"system_version\" text(32),\n" +
                "  \"device_brand\" text(32),\n" +
                "  \"device_model\" text(32),\n" +
                "  \"location_lng\" text(32),\n" +
                "  \"location_lat\" text(32),\n" +
                "  \"location_name\" text(255),\n" +
                "  \"appear_date_time\" text\n" +
                ");\n" +
                "\n" +
                "CREATE TABLE \"statistics_event_logout\" (\n" +
                "  \"id\" text(32) NOT NULL,\n" +
                "  \"key\" text(32) NOT NULL,\n" +
                "  \"terminal_code\" text(64),\n" +
                "  \"life_circle_sign\" text(64),\n" +
                "  \"login_account\" text(64),\n" +
                "  \"version\" text(32),\n" +
                "  \"ip\" text(32),\n" +
                "  \"system_version\" text(32),\n" +
                "  \"device_brand\" text(32),\n" +
                "  \"device_model\" text(32),\n" +
                "  \"location_lng\" text(32),\n" +
                "  \"location_lat\" text(32),\n" +
                "  \"location_name\" text(255),\n" +
                "  \"appear_date_time\" text\n" +
                ");\n" +
                "\n" +
                "CREATE TABLE \"statistics_event_page\" (\n" +
                "  \"id\" text(32) NOT NULL,\n" +
                "  \"key\" text(32) NOT NULL,\n" +
                "  \"terminal_code\" text(64),\n" +
                "  \"life_circle_sign\" text(64),\n" +
                "  \"login_account\" text(64),\n" +
                "  \"version\" text(32),\n" +
                "  \"ip\" text(32),\n" +
                "  \"system_version\" text(32),\n" +
                "  \"device_brand\" text(32),\n" +
                "  \"device_model\" text(32),\n" +
                "  \"location_lng\" text(32),\n" +
                "  \"location_lat\" text(32),\n" +
                "  \"location_name\" text(255),\n" +
                "  \"appear_date_time\" text,\n" +
                "  \"from\" text(512),\n" +
                "  \"from_name\" text(64),\n" +
                "  \"target\" text(512),\n" +
                "  \"target_name\" text(64),\n" +
                "  \"in_date_time\" text,\n" +
                "  \"out_date_time\" text\n" +
                ");\n";
        // All five tables share the same fourteen columns, from id through appear_date_time. Login
        // and logout have only those. Custom adds name and content, log adds level, desc and
        // content, and page adds from/target pairs and in/out times. Identifiers are double-quoted
        // because key, desc and from are SQL keywords. SQLite does not enforce the lengths in
        // text(32) and the like.
        return createTableSQL;
    }
}
