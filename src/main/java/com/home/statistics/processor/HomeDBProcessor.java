/*
 * Stores analytics events in five SQLite tables (page, login, logout, custom, log), reads them
 * back as lists of string maps, and deletes them by id once they have been handled. Each record
 * method adds a fresh random id, the current time and the location from CollectorApplicationConfig
 * to the event, then inserts it with bound parameters. Each query method returns every row of one
 * table, with columns renamed to camelCase keys plus an added rid and type key. The matching
 * delete method takes that same list back and removes exactly those ids. Every method except the
 * constructor and query catches and logs its failures, reporting them as false or an empty list.
 */
package com.home.statistics.processor;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.home.statistics.config.CollectorApplicationConfig;
import com.home.statistics.config.LocationInfo;
import com.home.statistics.po.CustomEventPO;
import com.home.statistics.po.LogEventPO;
import com.home.statistics.po.LoginEventPO;
import com.home.statistics.po.LogoutEventPO;
import com.home.statistics.po.PageEventPO;
import com.home.statistics.util.DatabaseHelper;
import com.home.statistics.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HomeDBProcessor {
    private DatabaseHelper dh;


    public HomeDBProcessor(Context context) {
        // The helper is fetched once here; each method asks it for a writable database on every
        // call rather than keeping one open in a field.
        dh = DatabaseHelper.getInstance(context);
    }

    /**
     * Column list, placeholders and the argument array in recordPage must agree in order and
     * count: 20 columns, 20 question marks. `key` and `from` are backquoted because both are SQL
     * keywords, and SQLite accepts backquoted identifiers.
     */
    private static final String RECORD_PAGE_EVENT_SQL = "insert into statistics_event_page(id," +
            "`key`,terminal_code,life_circle_sign,login_account,version,ip,system_version," +
            "device_brand,device_model,location_lng,location_lat,location_name,appear_date_time,`from`," +
            "from_name,target,target_name,in_date_time,out_date_time) values(?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Holds only the 14 columns common to all five tables; recordLogin binds them in this same
     * order.
     */
    private static final String RECORD_LOGIN_EVENT_SQL = "insert into statistics_event_login(id," +
            "`key`,terminal_code,life_circle_sign,login_account,version,ip,system_version," +
            "device_brand,device_model,location_lng,location_lat,location_name,appear_date_time" +
            ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * Same 14 common columns as the login insert, written to the logout table.
     */
    private static final String RECORD_LOGOUT_EVENT_SQL = "insert into statistics_event_logout(id," +
            "`key`,terminal_code,life_circle_sign,login_account,version,ip,system_version," +
            "device_brand,device_model,location_lng,location_lat,location_name,appear_date_time" +
            ") values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The 14 common columns plus name and content, so 16 placeholders.
     */
    private static final String RECORD_CUSTOM_EVENT_SQL = "insert into statistics_event_custom(id," +
            "`key`,terminal_code,life_circle_sign,login_account,version,ip,system_version," +
            "device_brand,device_model,location_lng,location_lat,location_name,appear_date_time," +
            "name,content) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * The 14 common columns plus level, `desc` and content, so 17 placeholders; `desc` needs
     * quoting because DESC is an SQL keyword.
     */
    private static final String RECORD_LOG_EVENT_SQL = "insert into statistics_event_log(id," +
            "`key`,terminal_code,life_circle_sign,login_account,version,ip,system_version," +
            "device_brand,device_model,location_lng,location_lat,location_name,appear_date_time," +
            "level,`desc`,content) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    /**
     * #ID_ARRAY# is a text marker, not a bound parameter; deletePage replaces it with a comma list
     * of quoted ids such as 'a1','b2'.
     */
    private static final String DELETE_PAGE_EVENT_SQL = "delete from statistics_event_page where id in (#ID_ARRAY#)";
    private static final String DELETE_LOGIN_EVENT_SQL = "delete from statistics_event_login where id in (#ID_ARRAY#)";
    private static final String DELETE_LOGOUT_EVENT_SQL = "delete from statistics_event_logout where id in (#ID_ARRAY#)";
    private static final String DELETE_CUSTOM_EVENT_SQL = "delete from statistics_event_custom where id in (#ID_ARRAY#)";
    private static final String DELETE_LOG_EVENT_SQL = "delete from statistics_event_log where id in (#ID_ARRAY#)";

    /**
     * Each query renames id to rid and adds a constant type column naming the table's event kind,
     * so rows stay distinguishable after HomeSubmitProcessor merges all five lists. The delete
     * methods read rid back from these rows, so that alias must not change. The other aliases
     * become the map keys that query produces.
     */
    private static final String QUERY_PAGE_EVENT_SQL = "select id rid, 'page' type, `key` `key`, terminal_code terminalCode, " +
            "life_circle_sign lifeCircleSign, " +
            "login_account loginAccount, version version, ip ip, system_version " +
            "systemVersion, device_brand deviceBrand, device_model deviceModel, " +
            "location_lng locationLng, location_lat locationLat, location_name locationName, " +
            "appear_date_time appearDateTime, `from` `from`, from_name fromName, " +
            "target target, target_name targetName, in_date_time inDateTime, " +
            "out_date_time outDateTime from statistics_event_page";
    /**
     * Only the common columns, tagged with type 'login'.
     */
    private static final String QUERY_LOGIN_EVENT_SQL = "select id rid, 'login' type, `key` `key`, " +
            "terminal_code terminalCode, life_circle_sign lifeCircleSign, " +
            "login_account loginAccount, version version, ip ip, system_version " +
            "systemVersion, device_brand deviceBrand, device_model deviceModel, " +
            "location_lng locationLng, location_lat locationLat, location_name " +
            "locationName, appear_date_time appearDateTime from statistics_event_login";
    /**
     * Only the common columns, tagged with type 'logout'.
     */
    private static final String QUERY_LOGOUT_EVENT_SQL = "select id rid, 'logout' type, `key` `key`, " +
            "terminal_code terminalCode, life_circle_sign lifeCircleSign, " +
            "login_account loginAccount, version version, ip ip, system_version " +
            "systemVersion, device_brand deviceBrand, device_model deviceModel, " +
            "location_lng locationLng, location_lat locationLat, location_name " +
            "locationName, appear_date_time appearDateTime from statistics_event_logout";
    private static final String QUERY_CUSTOM_EVENT_SQL = "select id rid, 'custom' type, `key` `key`, " +
            "terminal_code terminalCode, life_circle_sign lifeCircleSign, " +
            "login_account loginAccount, version version, ip ip, system_version " +
            "systemVersion, device_brand deviceBrand, device_model deviceModel, " +
            "location_lng locationLng, location_lat locationLat, location_name " +
            "locationName, appear_date_time appearDateTime, name name, " +
            "content content from statistics_event_custom";
    /**
     * level, `desc` and content are selected without aliases, so their map keys are the plain
     * column names.
     */
    private static final String QUERY_LOG_EVENT_SQL = "select id rid, 'log' type, `key` `key`, terminal_code " +
            "terminalCode, life_circle_sign lifeCircleSign, " +
            "login_account loginAccount, version version, ip ip, system_version " +
            "systemVersion, device_brand deviceBrand, device_model deviceModel, " +
            "location_lng locationLng, location_lat locationLat, location_name " +
            "locationName, appear_date_time appearDateTime, level, `desc`, content" +
            " from statistics_event_log";


    /**
     * 记录页面事件
     */
    public boolean recordPage(PageEventPO pageEventPO) {
        try {
            // Location is read from the global config at insert time, not from the event object.
            // If getLocation returns null, the first getter call below throws, and the method
            // returns false.
            LocationInfo locationInfo = CollectorApplicationConfig.getLocation();
            SQLiteDatabase db = dh.getWritableDatabase();
            // Arguments bind to the placeholders by position. The id is a random UUID with its
            // four hyphens removed, giving 32 hex characters. terminal_code is filled from the
            // Android ID. appear_date_time is the insert time in epoch milliseconds, not a time
            // carried by the event.
            db.execSQL(RECORD_PAGE_EVENT_SQL, new Object[]{
                    UUID.randomUUID().toString().replace("-", ""),
                    pageEventPO.getAppKey(),
                    pageEventPO.getAndroidID(),
                    pageEventPO.getLifeCircleSign(),
                    pageEventPO.getLoginAccount(),
                    pageEventPO.getApplicationVersion(),
                    pageEventPO.getDeviceIP(),
                    pageEventPO.getSystemVersion(),
                    pageEventPO.getDeviceBrand(),
                    pageEventPO.getDeviceModel(),
                    locationInfo.getLocationLng(),
                    locationInfo.getLocationLat(),
                    locationInfo.getLocationName(),
                    System.currentTimeMillis(),
                    pageEventPO.getFrom(),
                    pageEventPO.getFromName(),
                    pageEventPO.getTarget(),
                    pageEventPO.getTargetName(),
                    pageEventPO.getInDateTime(),
                    pageEventPO.getOutDateTime()
            });
            return true;
        } catch (Exception e) {
            // Any failure, including a null event object, is logged and reported as false; the
            // event is not kept anywhere else, so it is dropped.
            LogUtil.error(e);
            return false;
        }
    }

    /**
     * 记录登录事件
     */
    public boolean recordLogin(LoginEventPO loginEventPO) {
        try {
            LocationInfo locationInfo = CollectorApplicationConfig.getLocation();
            SQLiteDatabase db = dh.getWritableDatabase();
            // Binds the same first 14 values as recordPage, in the same order, with no
            // event-specific fields after them.
            db.execSQL(RECORD_LOGIN_EVENT_SQL, new Object[]{
                    UUID.randomUUID().toString().replace("-", ""),
                    loginEventPO.getAppKey(),
                    loginEventPO.getAndroidID(),
                    loginEventPO.getLifeCircleSign(),
                    loginEventPO.getLoginAccount(),
                    loginEventPO.getApplicationVersion(),
                    loginEventPO.getDeviceIP(),
                    loginEventPO.getSystemVersion(),
                    loginEventPO.getDeviceBrand(),
                    loginEventPO.getDeviceModel(),
                    locationInfo.getLocationLng(),
                    locationInfo.getLocationLat(),
                    locationInfo.getLocationName(),
                    System.currentTimeMillis()
            });
            return true;
        } catch (Exception e) {
            LogUtil.error(e);
            return false;
        }
    }

    /**
     * 记录登出事件
     */
    public boolean recordLogout(LogoutEventPO logoutEventPO) {
        try {
            LocationInfo locationInfo = CollectorApplicationConfig.getLocation();
            SQLiteDatabase db = dh.getWritableDatabase();
            // Identical binding to recordLogin; only the target table differs.
            db.execSQL(RECORD_LOGOUT_EVENT_SQL, new Object[]{
                    UUID.randomUUID().toString().replace("-", ""),
                    logoutEventPO.getAppKey(),
                    logoutEventPO.getAndroidID(),
                    logoutEventPO.getLifeCircleSign(),
                    logoutEventPO.getLoginAccount(),
                    logoutEventPO.getApplicationVersion(),
                    logoutEventPO.getDeviceIP(),
                    logoutEventPO.getSystemVersion(),
                    logoutEventPO.getDeviceBrand(),
                    logoutEventPO.getDeviceModel(),
                    locationInfo.getLocationLng(),
                    locationInfo.getLocationLat(),
                    locationInfo.getLocationName(),
                    System.currentTimeMillis()
            });
            return true;
        } catch (Exception e) {
            LogUtil.error(e);
            return false;
        }
    }

    /**
     * 记录自定义事件
     */
    public boolean recordCustom(CustomEventPO customEventPO) {
        try {
            LocationInfo locationInfo = CollectorApplicationConfig.getLocation();
            SQLiteDatabase db = dh.getWritableDatabase();
            // After the 14 common values come name and content, matching the last two columns of
            // the custom insert.
            db.execSQL(RECORD_CUSTOM_EVENT_SQL, new Object[]{
                    UUID.randomUUID().toString().replace("-", ""),
                    customEventPO.getAppKey(),
                    customEventPO.getAndroidID(),
                    customEventPO.getLifeCircleSign(),
                    customEventPO.getLoginAccount(),
                    customEventPO.getApplicationVersion(),
                    customEventPO.getDeviceIP(),
                    customEventPO.getSystemVersion(),
                    customEventPO.getDeviceBrand(),
                    customEventPO.getDeviceModel(),
                    locationInfo.getLocationLng(),
                    locationInfo.getLocationLat(),
                    locationInfo.getLocationName(),
                    System.currentTimeMillis(),
                    customEventPO.getName(),
                    customEventPO.getContent()
            });
            return true;
        } catch (Exception e) {
            LogUtil.error(e);
            return false;
        }
    }

    /**
     * 记录日志事件
     */
    public boolean recordLog(LogEventPO logEventPO) {
        try {
            LocationInfo locationInfo = CollectorApplicationConfig.getLocation();
            SQLiteDatabase db = dh.getWritableDatabase();
            // After the 14 common values come level, desc and content, matching the last three
            // columns of the log insert.
            db.execSQL(RECORD_LOG_EVENT_SQL, new Object[]{
                    UUID.randomUUID().toString().replace("-", ""),
                    logEventPO.getAppKey(),
                    logEventPO.getAndroidID(),
                    logEventPO.getLifeCircleSign(),
                    logEventPO.getLoginAccount(),
                    logEventPO.getApplicationVersion(),
                    logEventPO.getDeviceIP(),
                    logEventPO.getSystemVersion(),
                    logEventPO.getDeviceBrand(),
                    logEventPO.getDeviceModel(),
                    locationInfo.getLocationLng(),
                    locationInfo.getLocationLat(),
                    locationInfo.getLocationName(),
                    System.currentTimeMillis(),
                    logEventPO.getLevel(),
                    logEventPO.getDesc(),
                    logEventPO.getContent()
            });
            return true;
        } catch (Exception e) {
            LogUtil.error(e);
            return false;
        }
    }

    /**
     * 查询页面事件
     */
    public List<Map> queryPage() {
        try {
            // Exceptions thrown by query are caught here, so a failure yields an empty list that
            // callers cannot tell apart from an empty table.
            return query(QUERY_PAGE_EVENT_SQL, new String[]{});
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return new ArrayList<>();
    }

    /**
     * 查询登录事件
     */
    public List<Map> queryLogin() {
        try {
            // Same fallback as queryPage: any failure returns a fresh empty list.
            return query(QUERY_LOGIN_EVENT_SQL, new String[]{});
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return new ArrayList<>();
    }

    /**
     * 查询登出事件
     */
    public List<Map> queryLogout() {
        try {
            return query(QUERY_LOGOUT_EVENT_SQL, new String[]{});
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return new ArrayList<>();
    }

    /**
     * 查询自定义事件
     */
    public List<Map> queryCustom() {
        try {
            return query(QUERY_CUSTOM_EVENT_SQL, new String[]{});
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return new ArrayList<>();
    }

    /**
     * 查询日志事件
     */
    public List<Map> queryLog() {
        try {
            return query(QUERY_LOG_EVENT_SQL, new String[]{});
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return new ArrayList<>();
    }

    /**
     * 删除页面事件
     */
    public boolean deletePage(List<Map> recordArray) {
        try {
            // A null or empty list deletes nothing and counts as success, so callers can pass an
            // empty query result straight back.
            if (recordArray != null && recordArray.size() > 0) {
                StringBuilder idBuilder = new StringBuilder();
                for (int i = 0; i < recordArray.size(); i++) {
                    // Each map must hold the rid key produced by the query SQL; a missing key
                    // throws, which is caught below and returns false with nothing deleted.
                    String id = recordArray.get(i).get("rid").toString();
                    // Ids are wrapped in single quotes and joined by commas with no trailing
                    // comma: for rids a1 and b2 the builder holds 'a1','b2', and the statement
                    // becomes delete from statistics_event_page where id in ('a1','b2').
                    idBuilder.append(String.format("'%s'", id));
                    if (i < recordArray.size() - 1) {
                        idBuilder.append(",");
                    }
                }
                // Returns exec's result, so a failed statement gives false and the rows remain for
                // a later attempt.
                return exec(DELETE_PAGE_EVENT_SQL
                        .replace("#ID_ARRAY#", idBuilder.toString())
                );
            } else {
                return true;
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return false;
    }

    /**
     * 删除登录事件
     */
    public boolean deleteLogin(List<Map> recordArray) {
        try {
            if (recordArray != null && recordArray.size() > 0) {
                StringBuilder idBuilder = new StringBuilder();
                for (int i = 0; i < recordArray.size(); i++) {
                    // Same id-list construction as deletePage, applied to the login table.
                    String id = recordArray.get(i).get("rid").toString();
                    idBuilder.append(String.format("'%s'", id));
                    if (i < recordArray.size() - 1) {
                        idBuilder.append(",");
                    }
                }
                return exec(DELETE_LOGIN_EVENT_SQL
                        .replace("#ID_ARRAY#", idBuilder.toString())
                );
            } else {
                return true;
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return false;
    }

    /**
     * 删除登出事件
     */
    public boolean deleteLogout(List<Map> recordArray) {
        try {
            if (recordArray != null && recordArray.size() > 0) {
                StringBuilder idBuilder = new StringBuilder();
                for (int i = 0; i < recordArray.size(); i++) {
                    // Same id-list construction as deletePage, applied to the logout table.
                    String id = recordArray.get(i).get("rid").toString();
                    idBuilder.append(String.format("'%s'", id));
                    if (i < recordArray.size() - 1) {
                        idBuilder.append(",");
                    }
                }
                return exec(DELETE_LOGOUT_EVENT_SQL
                        .replace("#ID_ARRAY#", idBuilder.toString())
                );
            } else {
                return true;
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return false;
    }

    /**
     * 删除自定义事件
     */
    public boolean deleteCustom(List<Map> recordArray) {
        try {
            if (recordArray != null && recordArray.size() > 0) {
                StringBuilder idBuilder = new StringBuilder();
                for (int i = 0; i < recordArray.size(); i++) {
                    // Same id-list construction as deletePage, applied to the custom table.
                    String id = recordArray.get(i).get("rid").toString();
                    idBuilder.append(String.format("'%s'", id));
                    if (i < recordArray.size() - 1) {
                        idBuilder.append(",");
                    }
                }
                return exec(DELETE_CUSTOM_EVENT_SQL
                        .replace("#ID_ARRAY#", idBuilder.toString())
                );
            } else {
                return true;
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return false;
    }

    /**
     * 删除日志事件
     */
    public boolean deleteLog(List<Map> recordArray) {
        try {
            if (recordArray != null && recordArray.size() > 0) {
                StringBuilder idBuilder = new StringBuilder();
                for (int i = 0; i < recordArray.size(); i++) {
                    // Same id-list construction as deletePage, applied to the log table.
                    String id = recordArray.get(i).get("rid").toString();
                    idBuilder.append(String.format("'%s'", id));
                    if (i < recordArray.size() - 1) {
                        idBuilder.append(",");
                    }
                }
                return exec(DELETE_LOG_EVENT_SQL
                        .replace("#ID_ARRAY#", idBuilder.toString())
                );
            } else {
                return true;
            }
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return false;
    }

    /**
     * Runs a complete statement with no bound arguments. It returns true when execSQL does not
     * throw and false after logging any exception.
     */
    public boolean exec(String sql) {
        try {
            SQLiteDatabase db = dh.getWritableDatabase();
            db.execSQL(sql, new String[]{});
            return true;
        } catch (Exception e) {
            LogUtil.error(e);
        }
        return false;
    }

    /**
     * Runs a select and turns each row, in cursor order, into a map from column label to its value
     * read as text; an empty result gives an empty list. It does not catch exceptions, so a bad
     * statement or database error reaches the caller.
     */
    public List<Map> query(String sql, String[] params) {
        List<Map> data = new ArrayList<>();
        SQLiteDatabase db = dh.getWritableDatabase();
        Cursor cs = db.rawQuery(sql, params);
        while (cs.moveToNext()) {
            Map item = new HashMap();
            for (int i = 0; i < cs.getColumnCount(); i++) {
                String columnName = cs.getColumnName(i);
                // getString is used for every column, so numeric columns such as appear_date_time
                // arrive as text (12345 becomes "12345"), and SQL NULL arrives as null.
                Object columnValue = cs.getString(i);
                item.put(columnName, columnValue);
            }
            data.add(item);
        }
        // The maps hold Java strings already copied out of the cursor, so they stay usable after
        // it is closed.
        cs.close();
        return data;
    }
}
