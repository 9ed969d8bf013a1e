/*
 * Holds one translation entry, an integer code, a language and its text, with a constructor that
 * fills all three and plain accessors.
 */
package com.welmedor.model;

public class Langage {
	private int id_code;
	private String langue;
	private String texte;
	
	public Langage(){
		
	}
	
	/**
	 * The langage argument is stored in the langue field.
	 */
	public Langage(int id_code, String langage, String texte){
		this.id_code = id_code;
		this.langue = langage;
		this.texte = texte;
	}

	public int getId_code() {
		return this.id_code;
	}

	public String getLangue() {
		return this.langue;
	}

	public String getTexte() {
		return this.texte;
	}
	
	public void setId_code(int id_code){
		this.id_code = id_code;
	}
	
	public void setLangue(String langage){
		this.langue = langage;
	}
	
	public void setTexte(String texte){
		this.texte = texte;
	}
	
	
}
