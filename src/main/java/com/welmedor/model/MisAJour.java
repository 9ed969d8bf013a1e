package com.welmedor.model;

/**
 * Classe pour la mise à jour
 */
public class MisAJour {
	/**
	 * Both fields start null and have no setters.
	 */
	String result;
	String errors;
	public String getErrors() {
		return errors;
	}
	public String getResult() {
		return result;
	}
}
