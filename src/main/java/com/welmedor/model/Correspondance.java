package com.welmedor.model;

/**
 * One row of sogefi_correspondances: a competitor's reference (marque, refMarque) and the catalogue
 * filter (ref) that replaces it.
 */
public class Correspondance {

	int id;
	String marque;
	String ref;
	String refMarque;
	String comment;
	String type;

	public String getComment() {
		return comment;
	}

	public String getMarque() {
		return marque;
	}

	public String getRef() {
		return ref;
	}

	public String getRefMarque() {
		return refMarque;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMarque(String marque) {
		this.marque = marque;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public void setRefMarque(String refMarque) {
		this.refMarque = refMarque;
	}

	public void setType(String type) {
		this.type = type;
	}
}
