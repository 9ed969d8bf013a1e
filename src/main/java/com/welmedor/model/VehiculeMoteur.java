/*
 * Mutable holder of one vehicle and engine row with an int id; RechercheManager's vehicle searches
 * create it empty and fill it through the setters.
 */
package com.welmedor.model;

public class VehiculeMoteur {

	String modele;
	String marque;
	String moteur;
	String cylindree;
	String puissance;
	String debut;
	String fin;
	String nModele;
	String date;
	/**
	 * When built by those searches, id is the row's position within the returned list, starting at
	 * 1.
	 */
	int id;

	
	/**
	 * Leaves every string null and id 0 until the setters run.
	 */
	public VehiculeMoteur() {

	}

	/**
	 * Parameters come in a different order from the fields, with puissance first, modele ninth and
	 * id last, so positional calls must follow this signature and not the field list.
	 */
	public VehiculeMoteur(String puissance,String marque, String moteur , String cylindree, String debut,String fin, String nModele, String date, String modele, int id) 
	    {
	        this.puissance = puissance;
	        this.marque = marque;
	        this.moteur = moteur;
	        this.cylindree = cylindree;
	        this.debut = debut;
	        this.fin= fin;
	        this.nModele=nModele;
	        this.id = id;
	        this.date = date;
	        this.modele=modele;
	    }
	
	public String getCylindree() {
		return cylindree;
	}

	public String getDate(){
		return date;
	}
	
	public String getDebut() {
		return debut;
	}
	
	public String getFin() {
		return fin;
	}
	
	public int getId() {
		return id;
	}
	
	public String getMarque() {
		return marque;
	}

	public String getModele() {
		return modele;
	}

	public String getMoteur() {
		return moteur;
	}

	
	public String getPuissance() {
		return puissance;
	}

	public String getnModele() {
		return nModele;
	}

	
	public void setCylindree(String cylindree) {
		this.cylindree = cylindree;
	}
	
	public void setDate(String date){
		this.date = date;
	}

	public void setDebut(String debut) {
		this.debut = debut;
	}
	
	public void setFin(String fin) {
		this.fin = fin;
	}
	
	public void setId(int id) {
		this.id = id;
	}

	public void setMarque(String marque) {
		this.marque = marque;
	}

	public void setModele(String modele) {
		this.modele = modele;
	}

	public void setMoteur(String moteur) {
		this.moteur = moteur;
	}
	
	public void setPuissance(String puissance) {
		this.puissance = puissance;
	}

	public void setnModele(String nModele) {
		this.nModele = nModele;
	}

}
