/*
 * Holds a comment, its abbreviation and a language as strings. With only the default constructor,
 * all three stay null until their setters run.
 */
package com.welmedor.model;

public class Commentaire {

	// Attribut
	String comment;
	String comAbrev;
	String langue;

	// Méthode Getter

	public String getComAbrev() {
		return comAbrev;
	}
	public String getLangue() {
		return langue;
	}
	
	public String getComment() {
		return comment;
	}

	// Méthode Setter
	public void setComAbrev(String comAbrev) {
		this.comAbrev = comAbrev;
	}
	public void setLangue(String langue) {
		this.langue = langue;
	}


	public void setComment(String comment) {
		this.comment = comment;
	}


}
