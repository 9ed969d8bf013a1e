/*
 * Wraps one date string, dateR, which stays null until setDateR assigns it.
 */
package com.welmedor.model;

public class DateRappel {
	
	String dateR;
	public DateRappel(){};
	
	public String getDateR(){
		
		return dateR;
	}
	
	public void setDateR(String date){
		
		this.dateR=date;
	}

}
