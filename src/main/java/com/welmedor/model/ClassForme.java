/*
 * Carries one shape record as strings (ref, figure, hauteur, longueur, largeur, entree, sortie,
 * taraudage, exterieur, interieur) plus an integer id. The fields are public and are also exposed
 * through getters and setters, so either path changes the same state.
 */
package com.welmedor.model;

public class ClassForme {
	
	public String  entree;
	public String  figure;
	public String  hauteur;
	public String ref;
	
	public int id;
	public String  largeur;
	public String  longueur;
	public String  sortie;
	public String  taraudage;
	
	public String  exterieur;
	public String  interieur;
	
	/**
	 * Leaves every string null and id at 0; values are then filled through the setters or the
	 * public fields.
	 */
	public ClassForme(){
		
	}
	/**
	 * Sets six of the eleven fields; entree, sortie, taraudage, exterieur and interieur stay null.
	 * The arguments come as figure, ref, hauteur, longueur, largeur, which differs from the
	 * declaration order, so callers must follow the parameter list.
	 */
	public ClassForme(String figure, String ref, String hauteur, String longueur,String largeur, int id) {
        
        this.figure = figure;
        this.hauteur = hauteur;
        this.ref = ref;
        this.longueur = longueur;
        this.largeur = largeur;
        this.id = id;
    }

	public String getEntree() {
		return entree;
	}

	public String getFigure() {
		return figure;
	}

	public String getHauteur() {
		return hauteur;
	}

	public int getId() {
		return id;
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

	public String getSortie() {
		return sortie;
	}

	public String getTaraudage() {
		return taraudage;
	}
	public String getExterieur() {
		return exterieur;
	}

	public String getInterieur() {
		return interieur;
	}
	public void setEntree(String entree) {
		this.entree = entree;	
	}

	public void setFigure(String figure) {
		this.figure = figure;
	}

	public void setHauteur(String hauteur) {
		this.hauteur = hauteur;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLargeur(String largeur) {
		this.largeur = largeur;	
	}

	public void setLongueur(String longueur) {
		this.longueur = longueur;	
	}
	public void setRef(String ref) {
		this.ref = ref;
	}

	public void setSortie(String sortie) {
		this.sortie =  sortie;	
		
	}
	public void setTaraudage(String taraudage) {
		this.taraudage = taraudage;
	}
	public void setExterieur(String exterieur) {
		this.exterieur = exterieur;
	}
	
	public void setInterieur(String interieur) {
		this.interieur = interieur;
	}
}
