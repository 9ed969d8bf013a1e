/*
 * Plain holder for one vehicle entry with a numeric id and four strings.
 */
package com.welmedor.model;

public class Vehicule {
	String repere;
	String reference;
	String abrev;
	String comfixe;
	/**
	 * id is whatever the caller assigns; nothing here keeps it unique.
	 */
	int id;

	public Vehicule() {

	}

	/**
	 * Sets every field except comfixe, which stays null until setComfixe is called.
	 */
	public Vehicule(String repere, String reference, String abrev, int id) {
		this.repere = repere;
		this.reference = reference;
		this.abrev = abrev;
		this.id = id;

	}

	public String getAbrev() {
		return abrev;
	}

	public String getComfixe() {
		return comfixe;
	}

	public int getId() {
		return id;
	}

	public String getReference() {
		return reference;
	}

	public String getRepere() {
		return repere;
	}

	public void setAbrev(String abrev) {
		this.abrev = abrev;
	}

	public void setComfixe(String comfixe) {
		this.comfixe = comfixe;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public void setRepere(String repere) {
		this.repere = repere;
	}
}
