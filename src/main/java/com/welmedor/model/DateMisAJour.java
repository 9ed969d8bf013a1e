/*
 * Carries an id and a date, both as strings and null until set; its getters and setters touch only
 * those two fields.
 */
package com.welmedor.model;

import android.database.sqlite.SQLiteDatabase;

import com.welmedor.database.MySQLite;

public class DateMisAJour {

	private SQLiteDatabase db;
	private MySQLite maBaseSQLite;
	
	String id;
	String date;
	
	
	public String getDate() {
		return date;
	}


	public String getId() {
		return id;
	}


	public void setDate(String date) {
		this.date = date;
	}


	public void setId(String id) {
		this.id = id;
	}
	
}
