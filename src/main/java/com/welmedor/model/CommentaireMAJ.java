/*
 * Exposes three strings through getters only; no code here assigns them, so they stay null until
 * other code sets them.
 */
package com.welmedor.model;

public class CommentaireMAJ {

	String commentaire;
	String texte;
	String codeLangue;

	public String getCodeLangue() {
		return codeLangue;
	}
	public String getCommentaire() {
		return commentaire;
	}
	public String getTexte() {
		return texte;
	}
}
