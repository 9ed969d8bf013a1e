/*
 * Holder of a text with its code and language code, readable through getters only.
 */
package com.welmedor.model;

public class TraductionMAJ {

	String idCode;
	String codeLangue;
	String texte;
	
	public String getCodeLangue(){
		return codeLangue;
	}
	
	public String getIdCode(){
		return idCode;
	}
	
	public String getTexte(){
		return texte;
	}
}
