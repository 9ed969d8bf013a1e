/*
 * Holds one product row's catalogue, model number, marker, fixed and abbreviated comments, date,
 * reference and notice, readable through getters. The fields are package-private with no setters,
 * so only code in com.welmedor.model can fill them.
 */
package com.welmedor.model;

public class ProduitMAJ {
	String catalogue;
	String nmodele;
	public String getCatalogue() {
		return catalogue;
	}
	public String getComAbrev() {
		return comAbrev;
	}
	public String getComFixe() {
		return comFixe;
	}
	public String getDate() {
		return date;
	}
	public String getNmodele() {
		return nmodele;
	}
	public String getNotice() {
		return notice;
	}
	public String getRef() {
		return ref;
	}
	public String getRepere() {
		return repere;
	}
	String repere;
	String comFixe;
	String comAbrev;
	String date;
	String ref;
	String notice;
	
	
}
