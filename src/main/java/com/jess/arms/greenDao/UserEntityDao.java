/*
 * Maps UserEntity objects to rows of a two-column SQLite table keyed by the phone string, on top
 * of greenDAO's AbstractDao. The static createTable and dropTable manage the schema. bindValues
 * writes an entity's fields into a prepared statement's positional parameters, and readKey and
 * readEntity read them back from a cursor starting at a column offset. Column order (0 phone, 1
 * registration date) must agree across the Properties ordinals, the CREATE statement, the 1-based
 * bind indexes and the cursor offsets. The key is the phone itself, so an insert never takes its
 * key from the SQLite row id.
 */
package com.jess.arms.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_ENTITY".
*/
public class UserEntityDao extends AbstractDao<UserEntity, String> {

    public static final String TABLENAME = "USER_ENTITY";

    /**
     * Properties of entity UserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key; each ordinal must equal the cursor
         * offset that readEntity uses for that column.
         */
        public final static Property Phone = new Property(0, String.class, "phone", true, "PHONE");
        public final static Property RegistrationDate = new Property(1, String.class, "registrationDate", false, "REGISTRATION_DATE");
    }


    public UserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of failing
        // with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_ENTITY\" (" + //
                "\"PHONE\" TEXT PRIMARY KEY NOT NULL ," + // 0: phone
                "\"REGISTRATION_DATE\" TEXT);"); // 1: registrationDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserEntity entity) {
        // Clearing first resets both parameters to NULL, so a null field leaves its slot NULL
        // rather than keeping a value bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            // Bind indexes are 1-based, so phone (column 0) goes to slot 1 and registrationDate to
            // slot 2.
            stmt.bindString(1, phone);
        }
 
        String registrationDate = entity.getRegistrationDate();
        if (registrationDate != null) {
            stmt.bindString(2, registrationDate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserEntity entity) {
        stmt.clearBindings();
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(1, phone);
        }
 
        String registrationDate = entity.getRegistrationDate();
        if (registrationDate != null) {
            stmt.bindString(2, registrationDate);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns sit after others in a joined row; with offset 3,
        // phone is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserEntity readEntity(Cursor cursor, int offset) {
        UserEntity entity = new UserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // phone
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // registrationDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserEntity entity, int offset) {
        entity.setPhone(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRegistrationDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserEntity entity, long rowId) {
        // The key is the text primary key, so the phone is returned and rowId is ignored.
        return entity.getPhone();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserEntity entity) {
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserEntity entity) {
        // Unlike getKey, this dereferences entity directly and throws NullPointerException for a
        // null entity.
        return entity.getPhone() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
