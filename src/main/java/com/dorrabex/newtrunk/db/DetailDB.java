/*
 * Defines and migrates the SQLite database that holds the login table. onCreate builds the table
 * with its full column list, and onUpgrade walks the stored version up one step at a time, adding
 * the columns each later version introduced. Callers such as LoginDBManager reach this schema only
 * through getReadableDatabase or getWritableDatabase, which trigger these callbacks. A new column
 * must go both into the CREATE string, for fresh installs, and into a new upgrade step, for
 * existing files.
 */
package com.dorrabex.newtrunk.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.dorrabex.newtrunk.util.CommonUtil;

/**
 * <b>类描述：</b><BR>
 * 数据库管理操作
 * */

public class DetailDB extends SQLiteOpenHelper {
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored version, so each increase
	 * needs a matching case there.
	 */
	private final static int VERSION = 8;
	private final static String DB_NAME = CommonUtil.getAppPackageName();
	public static final String TABLE_USER_LOGIN = "user_login";

	public DetailDB(Context context) {
		this(context, DB_NAME, null, VERSION);
	}

	public DetailDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		// Passes DB_NAME and VERSION rather than the name and version arguments, so every instance
		// opens the same file at the same version.
		super(context, DB_NAME, factory, VERSION);
	}

	/**
	 * 登录信息表建表语句
	 */
	String createUserLoginSql = "create table " + TABLE_USER_LOGIN + "("
			+ "access_token TEXT,"
			+"expires_in TEXT,"
			+ "id TEXT,"
			+ "identity TEXT,"
			+ "realname TEXT,"
			+ "realnameAuth TEXT,"
			+ "refresh_token TEXT,"
			+ "token_type TEXT,"
			+"type TEXT,"
            +"username TEXT,"
			+ "agentAuth TEXT,"
			+ "agentId TEXT,"
			+ "createTime TEXT,"
			+ "deleteFlag TEXT,"
			+ "identityLevel TEXT,"
            +"parentId TEXT,"
			+ "registerWay TEXT,"
			+ "userSerialNumber TEXT,"
			+ "headImg TEXT,"
			+ "driverId TEXT,"
			+"driverLicenseAuth TEXT,"
			+"idNumber TEXT,"
			+"orgName TEXT,"
			+"nearUsedCarId TEXT,"
			+"serviceFeeRatio TEXT,"
			+"currentPoint TEXT,"
			+"driverGrade TEXT,"
			+"gradeTunnage TEXT,"
			+"gradeSerialNumber TEXT,"
			+"brokerGrade TEXT,"
			+"serialNumber TEXT,"
			+"gradeImg TEXT,"
			+"refreshTime TEXT,"
			+"domainName TEXT,"
			+"domainNameTwo TEXT,"
			+"basePhone TEXT,"
			+"workTime TEXT,"
			+"khyAuthStatus TEXT,"
			+"khyContract TEXT,"
			+"recordConverted TEXT,"
			+"payPassword TEXT,"
			+"syncZy TEXT,"
			+"regZy TEXT)";


    @Override
    public void onCreate(SQLiteDatabase db) {

        // Fresh installs get every column in this one statement and never run the upgrade steps.
        db.execSQL(createUserLoginSql);
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The SQLiteOpenHelper default throws here, so opening a file whose stored version is
        // above VERSION fails.
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each pass applies the step that moves oldVersion to oldVersion+1. From 5 to 8, the loop
        // runs cases 5, 6 and 7, adding khyContract, then recordConverted and payPassword, then
        // syncZy and regZy. Versions below 3 match no case and add nothing.
        while(oldVersion<newVersion){
            switch (oldVersion){
                case 3:
                    addUpgradeToVersion(db);
                    break;
                case 4:
                    addFaceUpgradeToVersion(db);
                    break;
                case 5:
                    addKHYStateUpgradeToVersion(db);
                    break;
                case 6:
					addIntegralToVersion(db);
                    break;
                case 7:
                	addNewAPPColumn(db);
                    break;
            }
            oldVersion++;
        }
    }

    private void addKHYStateUpgradeToVersion(SQLiteDatabase db) {
        String alter = "ALTER TABLE "+TABLE_USER_LOGIN+" ADD COLUMN khyContract "+ " TEXT";
        db.execSQL(alter);
    }
    private void addFaceUpgradeToVersion(SQLiteDatabase db) {
        String alter = "ALTER TABLE "+TABLE_USER_LOGIN+" ADD COLUMN khyAuthStatus "+ " TEXT";
        db.execSQL(alter);
    }
    private void addUpgradeToVersion(SQLiteDatabase db) {
        String alter = "ALTER TABLE "+TABLE_USER_LOGIN+" ADD COLUMN workTime "+ " TEXT";
        db.execSQL(alter);
    }

    private void addIntegralToVersion(SQLiteDatabase db) {
        String alter1 = "ALTER TABLE "+TABLE_USER_LOGIN+" ADD COLUMN recordConverted"+ " TEXT";
        String alter2 = "ALTER TABLE "+TABLE_USER_LOGIN+" ADD COLUMN payPassword"+ " TEXT";
        db.execSQL(alter1);
        db.execSQL(alter2);
    }
    private void addNewAPPColumn(SQLiteDatabase db) {
        String alter1 = "ALTER TABLE "+TABLE_USER_LOGIN+" ADD COLUMN syncZy"+ " TEXT";
        String alter2 = "ALTER TABLE "+TABLE_USER_LOGIN+" ADD COLUMN regZy"+ " TEXT";
        db.execSQL(alter1);
        db.execSQL(alter2);
    }
	/**
	 * Rebuilds tableName with extra columns. It reads the current column names, renames the table
	 * to temp_tableName and creates a new table with the old columns (the first as an integer
	 * autoincrement key) followed by the new ones. It then copies the rows, filling each new
	 * column with a single space, and drops the temporary table. For columns {a,b} on table t with
	 * x,y it runs create table if not exists t(x integer primary key autoincrement,y,a,b) and then
	 * insert into t select *,' ',' ' from temp_t.
	 */
	private void addColumn(SQLiteDatabase db, String[] columns,
			String tableName) {

		if (db == null || columns == null || columns.length < 1
				|| TextUtils.isEmpty(tableName)) {
			return;
		}
		Cursor cursor = db.rawQuery("select * from " + tableName, null);
		if (cursor == null) {
			return;
		}
		String[] sourceColomns = cursor.getColumnNames();
		String tempTableName = "temp_" + tableName;
		db.execSQL("alter table " + tableName + " rename to " + tempTableName);
		if (sourceColomns.length < 1) {
			return;
		}
		StringBuffer createTable = new StringBuffer();
		createTable.append("create table if not exists " + tableName + "(");
		for (int i = 0; i < sourceColomns.length; i++) {
			if (i == 0) {
				createTable.append(sourceColomns[i]
						+ " integer primary key autoincrement,");
			} else {
				createTable.append(sourceColomns[i] + ",");
			}
		}

		for (int j = 0; j < columns.length; j++) {
			if (j == columns.length - 1) {
				createTable.append(columns[j] + ")");
			} else {
				createTable.append(columns[j] + ",");
			}
		}
		db.execSQL(createTable.toString());

		StringBuffer insertData = new StringBuffer();
		insertData.append("insert into " + tableName + " select *,");

		for (int i = 0; i < columns.length; i++) {
			if (i == columns.length - 1) {
				insertData.append("' ' from " + tempTableName);
			} else {
				insertData.append("' ',");
			}
		}
		db.execSQL(insertData.toString());
		db.execSQL("drop table if exists " + tempTableName);
		cursor.close();
	}
}
