/*
 * Gives each subclass instance its own DetailDB helper and Gson object, both created in the
 * constructor.
 */
package com.dorrabex.newtrunk.db;

import android.content.Context;

import com.google.gson.Gson;

/**
 * 类描述： 数据库基类
 */
public class DBManager {
	public DetailDB mDetailDB;
	public Gson mGson;

	public DBManager(Context Context){
		mDetailDB = new DetailDB(Context);
		mGson = new Gson();
	}

}
