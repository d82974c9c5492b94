/*
 * Keeps the current user's info in a static cache that is filled lazily from the login table and
 * reloaded after each save or update. Methods that touch the cache are synchronized on the class.
 */
package com.dorrabex.newtrunk.db;

import android.content.Context;

import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.MyUserInfo;

/**
 * 类描述：用户登陆信息管理类
 */
public class LoginManager {

	private LoginManager() {
	}

	private static MyUserInfo sMyUserInfo;

	/**
	 * 返回用户信息
	 */
	public static MyUserInfo getUserInfo() {
		return getUserInfo(BaseApplication.getInstance());
	}

	/**
	 * 获取用户信息
	 */
	public synchronized static MyUserInfo getUserInfo(Context context) {
		//查询数据库
		if (sMyUserInfo == null) {
			LoginDBManager loginDBManager = new LoginDBManager(context);
			// Reached only while the cache is null; afterwards the cached object is returned until
			// a save, update or failed load replaces it.
			sMyUserInfo = getUserInfoDB(loginDBManager);
		}

		return sMyUserInfo;
	}

	/**
	 * 保存登陆信息
	 *
	 */
	public synchronized static void saveOrUpdate(MyUserInfo userInfo) {
		LoginDBManager loginDBManager = new LoginDBManager(BaseApplication.getInstance());
		loginDBManager.saveLogin(userInfo);
		// Reloads the cache from the table, so it holds the rows as getUserInfo folds them, not
		// the passed object.
		getUserInfoDB(loginDBManager);
		loginDBManager.closeDB();
	}

	/**
	 * 更新用户信息
	 *
	 */
	public synchronized static void modifyUserInfo(MyUserInfo userInfo) {
		LoginDBManager loginDBManager = new LoginDBManager(BaseApplication.getInstance());
		loginDBManager.UpdateLogin(userInfo);
		getUserInfoDB(loginDBManager);
	}

	/**
	 * 数据库中是否存在登陆信息
	 */
	public synchronized static boolean isExists() {
		LoginDBManager loginDBManager = new LoginDBManager(BaseApplication.getInstance());
		return loginDBManager.isExists();
	}


	/**
	 * 获取数据库数据
	 *
	 */
	public synchronized static MyUserInfo getUserInfoDB(LoginDBManager loginDBManager) {
		try {
			sMyUserInfo = loginDBManager.getUserInfo();//获取UserInfo表信息
		} catch (Exception e) {
			// A failed read clears the cache, so the next getUserInfo queries again.
			sMyUserInfo = null;
			e.printStackTrace();

		}
		return sMyUserInfo;
		
	}
}
