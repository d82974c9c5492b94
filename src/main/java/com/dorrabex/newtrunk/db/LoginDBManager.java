/*
 * Maps MyUserInfo objects to and from rows of the login table defined in DetailDB, using the
 * helper inherited from DBManager. saveLogin appends a row, UpdateLogin overwrites every row,
 * getUserInfo folds all rows into one object, and isExists reports whether any row is present.
 * Each method spells out the same column names separately, and they must match the CREATE
 * statement in DetailDB. Adding a field therefore means changing the schema, its upgrade step and
 * every method here.
 */
package com.dorrabex.newtrunk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorrabex.newtrunk.bean.MyUserInfo;

/**
 * 类描述：登陆信息数据库操作类
 */
public class LoginDBManager extends DBManager {

	/**
	 * Each instance builds its own DetailDB through DBManager, so separate managers hold separate
	 * helpers and database handles.
	 */
	public LoginDBManager(Context context) {
		super(context);
	}

	/**
	 * 保存登陆信息
	 * 
	 */
	public void saveLogin(MyUserInfo userInfo) {
		// Opening the database here first runs DetailDB.onCreate or onUpgrade if the file is new
		// or older than VERSION.
		SQLiteDatabase db = mDetailDB.getWritableDatabase();
		ContentValues cv = new ContentValues();

		// Each key must be a column name from DetailDB spelled exactly; a key with no matching
		// column makes insert return -1 without writing the row.
		cv.put("access_token",userInfo.getAccess_token());
		cv.put("expires_in",userInfo.getExpires_in());
		cv.put("id",userInfo.getId());
		cv.put("identity",userInfo.getIdentity());
		cv.put("realname",userInfo.getRealname());
		cv.put("realnameAuth",userInfo.getRealnameAuth());
		cv.put("refresh_token",userInfo.getRefresh_token());
		cv.put("token_type",userInfo.getToken_type());
		cv.put("type",userInfo.getType());
		cv.put("username",userInfo.getUsername());
		cv.put("agentAuth",userInfo.getAgentAuth());
		cv.put("agentId",userInfo.getAgentId());
		cv.put("createTime",userInfo.getCreateTime());
		cv.put("deleteFlag",userInfo.getDeleteFlag());
		cv.put("identityLevel",userInfo.getIdentityLevel());
		cv.put("parentId",userInfo.getParentId());
		cv.put("registerWay",userInfo.getRegisterWay());
		cv.put("userSerialNumber",userInfo.getUserSerialNumber());
		cv.put("headImg",userInfo.getHeadImg());
		cv.put("driverId",userInfo.getDriverId());
		cv.put("driverLicenseAuth",userInfo.getDriverLicenseAuth());
		cv.put("idNumber",userInfo.getIdNumber());
		cv.put("orgName",userInfo.getOrgName());
		cv.put("nearUsedCarId",userInfo.getNearUsedCarId());
		cv.put("serviceFeeRatio",userInfo.getServiceFeeRatio());
		cv.put("currentPoint",userInfo.getCurrentPoint());
		cv.put("driverGrade",userInfo.getDriverGrade());
		cv.put("gradeTunnage",userInfo.getGradeTunnage());
		cv.put("gradeSerialNumber",userInfo.getGradeSerialNumber());
		cv.put("brokerGrade",userInfo.getBrokerGrade());
		cv.put("serialNumber",userInfo.getSerialNumber());
		cv.put("gradeImg",userInfo.getGradeImg());
		cv.put("refreshTime",userInfo.getRefreshTime());
		cv.put("domainName",userInfo.getDomainName());
		cv.put("domainNameTwo",userInfo.getDomainNameTwo());
		cv.put("basePhone",userInfo.getBasePhone());
		cv.put("workTime",userInfo.getWorkTime());
		cv.put("khyAuthStatus",userInfo.getKhyAuthStatus());
		cv.put("khyContract",userInfo.getKhyContract());
		cv.put("recordConverted",userInfo.getRecordConverted());
		cv.put("payPassword",userInfo.getPayPassword());
		cv.put("syncZy",userInfo.getSyncZy());
		cv.put("regZy",userInfo.getRegZy());


		// Appends a new row on every call. The table has no key or unique column, so saving twice
		// leaves two rows, and getUserInfo then returns the values of the last row it reads.
		db.insert(DetailDB.TABLE_USER_LOGIN, null, cv);
	}

	/**
	 * 获取UserInfo表信息
	 */
	public MyUserInfo getUserInfo() {
		// When the table has no rows, this object is returned with no setter called, so callers
		// get an empty MyUserInfo rather than null.
		MyUserInfo userInfo = new MyUserInfo();
		SQLiteDatabase db = mDetailDB.getReadableDatabase();
		// With no selection, every row is read; the projection names each column in the same order
		// as the CREATE statement.
		Cursor cursor = db.query(DetailDB.TABLE_USER_LOGIN,
								new String[]{
										"access_token",
										"expires_in",
										"id",
										"identity",
										"realname",
										"realnameAuth",
										"refresh_token",
										"token_type",
										"type",
										"username",
										"agentAuth",
										"agentId",
										"createTime",
										"deleteFlag",
										"identityLevel",
										"parentId",
										"registerWay",
										"userSerialNumber",
										"headImg",
										"driverId",
										"driverLicenseAuth",
										"idNumber",
										"orgName",
										"nearUsedCarId",
										"serviceFeeRatio",
										"currentPoint",
										"driverGrade",
										"gradeTunnage",
										"gradeSerialNumber",
										"brokerGrade",
										"serialNumber",
										"gradeImg",
										"refreshTime",
										"domainName",
										"domainNameTwo",
										"basePhone",
										"workTime",
										"khyAuthStatus",
										"khyContract",
										"recordConverted",
										"payPassword",
										"syncZy",
										"regZy"},
								null, null,  null, null, null);
		// Each row overwrites every field of the same object. With rows A then B the result holds
		// B's values, and with one row it is that row.
		while (cursor.moveToNext()) {


			// getColumnIndex looks up the position in the projection above, so each name read here
			// must also be listed in that array.
			userInfo.setAccess_token(cursor.getString(cursor.getColumnIndex("access_token")));
			userInfo.setExpires_in(cursor.getString(cursor.getColumnIndex("expires_in")));
			userInfo.setId(cursor.getString(cursor.getColumnIndex("id")));
			userInfo.setIdentity(cursor.getString(cursor.getColumnIndex("identity")));
			userInfo.setRealname(cursor.getString(cursor.getColumnIndex("realname")));
			userInfo.setRealnameAuth(cursor.getString(cursor.getColumnIndex("realnameAuth")));
			userInfo.setRefresh_token(cursor.getString(cursor.getColumnIndex("refresh_token")));
			userInfo.setToken_type(cursor.getString(cursor.getColumnIndex("token_type")));
			userInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			userInfo.setUsername(cursor.getString(cursor.getColumnIndex("username")));
            userInfo.setAgentAuth(cursor.getString(cursor.getColumnIndex("agentAuth")));
            userInfo.setAgentId(cursor.getString(cursor.getColumnIndex("agentId")));
            userInfo.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
            userInfo.setDeleteFlag(cursor.getString(cursor.getColumnIndex("deleteFlag")));
            userInfo.setIdentityLevel(cursor.getString(cursor.getColumnIndex("identityLevel")));
            userInfo.setParentId(cursor.getString(cursor.getColumnIndex("parentId")));
            userInfo.setRegisterWay(cursor.getString(cursor.getColumnIndex("registerWay")));
            userInfo.setUserSerialNumber(cursor.getString(cursor.getColumnIndex("userSerialNumber")));
            userInfo.setHeadImg(cursor.getString(cursor.getColumnIndex("headImg")));
            userInfo.setDriverId(cursor.getString(cursor.getColumnIndex("driverId")));
            userInfo.setDriverLicenseAuth(cursor.getString(cursor.getColumnIndex("driverLicenseAuth")));
            userInfo.setIdNumber(cursor.getString(cursor.getColumnIndex("idNumber")));
            userInfo.setOrgName(cursor.getString(cursor.getColumnIndex("orgName")));
            userInfo.setNearUsedCarId(cursor.getString(cursor.getColumnIndex("nearUsedCarId")));
            userInfo.setServiceFeeRatio(cursor.getString(cursor.getColumnIndex("serviceFeeRatio")));
            userInfo.setCurrentPoint(cursor.getString(cursor.getColumnIndex("currentPoint")));
            userInfo.setDriverGrade(cursor.getString(cursor.getColumnIndex("driverGrade")));
            userInfo.setGradeTunnage(cursor.getString(cursor.getColumnIndex("gradeTunnage")));
            userInfo.setGradeSerialNumber(cursor.getString(cursor.getColumnIndex("gradeSerialNumber")));
            userInfo.setBrokerGrade(cursor.getString(cursor.getColumnIndex("brokerGrade")));
            userInfo.setSerialNumber(cursor.getString(cursor.getColumnIndex("serialNumber")));
            userInfo.setGradeImg(cursor.getString(cursor.getColumnIndex("gradeImg")));
            userInfo.setRefreshTime(cursor.getString(cursor.getColumnIndex("refreshTime")));
            userInfo.setDomainName(cursor.getString(cursor.getColumnIndex("domainName")));
            userInfo.setDomainNameTwo(cursor.getString(cursor.getColumnIndex("domainNameTwo")));
            userInfo.setBasePhone(cursor.getString(cursor.getColumnIndex("basePhone")));
            userInfo.setWorkTime(cursor.getString(cursor.getColumnIndex("workTime")));
            userInfo.setKhyAuthStatus(cursor.getString(cursor.getColumnIndex("khyAuthStatus")));
            userInfo.setKhyContract(cursor.getString(cursor.getColumnIndex("khyContract")));
            // recordConverted, syncZy and regZy live in TEXT columns but are read with getInt, so
            // these setters receive SQLite's integer conversion of the stored text.
            userInfo.setRecordConverted(cursor.getInt(cursor.getColumnIndex("recordConverted")));
            userInfo.setPayPassword(cursor.getString(cursor.getColumnIndex("payPassword")));
            userInfo.setSyncZy(cursor.getInt(cursor.getColumnIndex("syncZy")));
            userInfo.setRegZy(cursor.getInt(cursor.getColumnIndex("regZy")));


		}
		// Only the cursor is closed; the database handle stays open for later calls on the same
		// helper.
		cursor.close();
		return userInfo;
		}

	/**
	 * Counts the rows of the login table. The projection does not change the count, so any stored
	 * row, even one with every column NULL, gives true.
	 */
	public boolean isExists(){
		SQLiteDatabase db = mDetailDB.getReadableDatabase();
		Cursor cursor = db.query(DetailDB.TABLE_USER_LOGIN,
				new String[]{
						"access_token",
						"expires_in",
						"id",
						"identity",
						"realname",
						"realnameAuth",
						"refresh_token",
						"token_type",
						"type",
						"username",
						"agentAuth",
						"agentId",
						"createTime",
						"deleteFlag",
						"identityLevel",
						"parentId",
						"registerWay",
						"userSerialNumber",
						"headImg",
						"driverId",
						"driverLicenseAuth",
						"idNumber",
						"orgName",
						"nearUsedCarId",
						"serviceFeeRatio",
						"currentPoint",
						"driverGrade",
						"gradeTunnage",
						"gradeSerialNumber",
						"brokerGrade",
						"serialNumber",
						"gradeImg",
						"refreshTime",
						"domainName",
						"domainNameTwo",
						"basePhone",
						"workTime",
						"khyAuthStatus",
						"khyContract",
						"recordConverted",
						"payPassword",
						"syncZy",
						"regZy"},
				null, null,  null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count > 0;
	}

	/**
	 * 更新登陆信息
	 * 
	 * @param userInfo
	 */

	public void UpdateLogin(MyUserInfo userInfo) {
		// getReadableDatabase returns the same writable handle as getWritableDatabase unless the
		// database can only be opened read-only.
		SQLiteDatabase db = mDetailDB.getReadableDatabase();
		ContentValues cv = new ContentValues();


		cv.put("access_token",userInfo.getAccess_token());
		cv.put("expires_in",userInfo.getExpires_in());
		cv.put("id",userInfo.getId());
		cv.put("identity",userInfo.getIdentity());
		cv.put("realname",userInfo.getRealname());
		cv.put("realnameAuth",userInfo.getRealnameAuth());
		cv.put("refresh_token",userInfo.getRefresh_token());
		cv.put("token_type",userInfo.getToken_type());
		cv.put("type",userInfo.getType());
		cv.put("username",userInfo.getUsername());
		cv.put("agentAuth",userInfo.getAgentAuth());
		cv.put("agentId",userInfo.getAgentId());
		cv.put("createTime",userInfo.getCreateTime());
		cv.put("deleteFlag",userInfo.getDeleteFlag());
		cv.put("identityLevel",userInfo.getIdentityLevel());
		cv.put("parentId",userInfo.getParentId());
		cv.put("registerWay",userInfo.getRegisterWay());
		cv.put("userSerialNumber",userInfo.getUserSerialNumber());
		cv.put("headImg",userInfo.getHeadImg());
		cv.put("driverId",userInfo.getDriverId());
		cv.put("driverLicenseAuth",userInfo.getDriverLicenseAuth());
		cv.put("idNumber",userInfo.getIdNumber());
		cv.put("orgName",userInfo.getOrgName());
		cv.put("nearUsedCarId",userInfo.getNearUsedCarId());
		cv.put("serviceFeeRatio",userInfo.getServiceFeeRatio());
		cv.put("currentPoint",userInfo.getCurrentPoint());
		cv.put("driverGrade",userInfo.getDriverGrade());
		cv.put("gradeTunnage",userInfo.getGradeTunnage());
		cv.put("gradeSerialNumber",userInfo.getGradeSerialNumber());
		cv.put("brokerGrade",userInfo.getBrokerGrade());
		cv.put("serialNumber",userInfo.getSerialNumber());
		cv.put("gradeImg",userInfo.getGradeImg());
		cv.put("refreshTime",userInfo.getRefreshTime());
		cv.put("domainName",userInfo.getDomainName());
		cv.put("domainNameTwo",userInfo.getDomainNameTwo());
		cv.put("basePhone",userInfo.getBasePhone());
		cv.put("workTime",userInfo.getWorkTime());
		cv.put("khyAuthStatus",userInfo.getKhyAuthStatus());
		cv.put("khyContract",userInfo.getKhyContract());
		cv.put("recordConverted",userInfo.getRecordConverted());
		cv.put("payPassword",userInfo.getPayPassword());
		cv.put("syncZy",userInfo.getSyncZy());
		cv.put("regZy",userInfo.getRegZy());

		// A null where clause and null arguments make update change every row, so all stored login
		// rows end up with these values. On an empty table nothing is written, and no row is
		// inserted.
		String whereClause = null;
		String[] whereArgs = null;

		db.update(DetailDB.TABLE_USER_LOGIN, cv, whereClause, whereArgs);

	}

	/**
	 * Closes the handle held by this manager's helper; a later getReadableDatabase or
	 * getWritableDatabase on that helper opens it again.
	 */
	public void closeDB(){
		SQLiteDatabase db = mDetailDB.getWritableDatabase();
		db.close();
	}

}
