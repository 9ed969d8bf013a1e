/*
 * Exposes seventeen string fields, from catalogue and ref through the dimension values, through
 * getters only. No code here assigns them, so each stays null until other code sets it.
 * Numeric-looking values such as hauteur or diamEntree are held as text, so any arithmetic needs
 * them parsed first.
 */
package com.welmedor.model;

public class FiltreMAJ {

	String catalogue;
	String ref;
	String eclates;
	String repere;
	String statut;
	String gencode;
	String date;
	String figure;
	String hauteur;
	String longueur;
	String largeur;
	String figBase;
	String diamEntree;
	String diamSortie;
	String taraudage;
	String diamExt;
	String diamIntr;
	
	/**
	 * Only constructor; it assigns nothing, so every field starts null.
	 */
	public FiltreMAJ(){}

	public String getCatalogue() {
		return catalogue;
	}

	public String getDate() {
		return date;
	}

	public String getDiamEntree() {
		return diamEntree;
	}

	public String getDiamExt() {
		return diamExt;
	}

	public String getDiamIntr() {
		return diamIntr;
	}

	public String getDiamSortie() {
		return diamSortie;
	}

	public String getEclates() {
		return eclates;
	}

	public String getFigBase() {
		return figBase;
	}

	public String getFigure() {
		return figure;
	}

	public String getGencode() {
		return gencode;
	}

	public String getHauteur() {
		return hauteur;
	}

	public String getLargeur() {
		return largeur;
	}

	public String getLongueur() {
		return longueur;
	}

	public String getRef() {
		return ref;
	}

	public String getRepere() {
		return repere;
	}

	public String getStatut() {
		return statut;
	}

	public String getTaraudage() {
		return taraudage;
	}

	
	
	
	
}
