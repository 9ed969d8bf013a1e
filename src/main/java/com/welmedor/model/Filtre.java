/*
 * Describes one filter entry by ref, repere, statut, a date string and an integer id, each with a
 * getter and a setter.
 */
package com.welmedor.model;

public class Filtre {
	
	String ref;
	String statut;
	String repere;
	String date;
	int id;
	public Filtre(){
		
	}
	/**
	 * Parameters come as ref, repere, statut, date, id, so statut is third although it is declared
	 * before repere. The no-argument form leaves the strings null and id at 0.
	 */
	public Filtre(String ref, String repere,String statut,String date, int id) {
        
        this.ref = ref;
        this.repere = repere;
        this.date=date;
        this.statut = statut;
        this.id = id;
    }

	public String getDate() {
		return date;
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

	public int getId() {
		return id;
	}
	
	public void setDate(String date){
		
		this.date=date;
	};
	public void setId(int id) {
		this.id = id;
	}
	
	public void setRef(String ref) {
		this.ref = ref;
	}

	public void setRepere(String repere) {
		this.repere = repere;
	}
	
	public void setStatut(String statut) {
		this.statut = statut;
	}
	
}
