/*
 * Plain holder of three strings about an update; dateMaj has a getter but no setter, and
 * getNbr_donnees returns nbrDonnees.
 */
package com.welmedor.model;

public class TableMAJ {

	String fichier;
	String nbrDonnees;
	String dateMaj;

	public String getDateMaj() {
		return dateMaj;
	}

	public String getFichier() {
		return fichier;
	}

	public String getNbr_donnees() {
		return nbrDonnees;
	}

	public void setFichier(String fichier) {
		this.fichier = fichier;
	}

	public void setNbr_donnees(String nbrDonnees) {
		this.nbrDonnees = nbrDonnees;
	}
}
