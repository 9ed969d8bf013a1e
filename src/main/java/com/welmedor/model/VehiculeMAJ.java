/*
 * Holder of a vehicle's fields, including fin and nmodele; with no setters or constructor
 * arguments, nothing in this class assigns them.
 */
package com.welmedor.model;

public class VehiculeMAJ {
	
	String marque;
	String modele;
	String moteur;
	String cylindree;
	String puissance;
	String debut;
	String fin;
	String nmodele;
	
	public String getCylindree(){
		return cylindree;
	}
	
	public String getDebut(){
		return debut;
	}
	
	public String getFin(){
		return fin;
	}
	
	public String getMarque(){
		return marque;
	}
	
	public String getModele(){
		return modele;
	}
	
	public String getMoteur(){
		return moteur;
	}
	
	public String getNmodele(){
		return nmodele;
	}
	
	public String getPuissance(){
		return puissance;
	}
}
