/*
 * Holds a country code and an information string as a mutable pair, set by the constructor and
 * replaceable through the setters.
 */
package com.welmedor.model;

public class AuthMsg {
	
	String codePays;
	String information;
	
	public AuthMsg(String codePays,String information){
		
		this.codePays = codePays;
		this.information = information;
	}
	
	public String getCodePays(){
		
		return codePays;
	}
	public String getInformation(){
		
		return information;
	}
	
	public void setCodePays(String code){
		
		this.codePays = code;
	}
	
	public void setInformation(String info){
		
		this.information = info;
	}

}
