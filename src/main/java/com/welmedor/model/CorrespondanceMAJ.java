/*
 * Holds one correspondence row as six strings, matching the six column keys that
 * CorrespondanceManager defines: catalogue, marque, refmarque, ref, comment and type. The fields
 * are read and replaced through plain getters and setters.
 */
package com.welmedor.model;

public class CorrespondanceMAJ {

	String catalogue;
	String marque;
	String refmarque;
	String ref;
	String comment;
	String type;

	/**
	 * Leaves all six fields null so they can be filled through the setters.
	 */
	public CorrespondanceMAJ(){

	}

	/**
	 * The arguments follow the field order, with refmarque before ref; swapping those two still
	 * compiles because both are strings.
	 */
	public CorrespondanceMAJ(String catalogue, String marque, String refmarque,
			String ref, String comment, String type) {

		this.catalogue = catalogue;
		this.marque = marque;
		this.refmarque = refmarque;
		this.ref = ref;
		this.comment = comment;
		this.type = type;
	}

	public String getCatalogue() {

		return catalogue;
	}

	public String getComment() {

		return comment;
	}

	public String getMarque() {

		return marque;
	}

	public String getRef() {

		return ref;
	}

	public String getRefmarque() {

		return refmarque;
	}

	public String getType() {

		return type;
	}

	public void setCatalogue(String catalogue) {

		this.catalogue = catalogue;
	}

	public void setComment(String comment) {

		this.comment = comment;
	}

	public void setMarque(String marque) {

		this.marque = marque;
	}

	public void setRef(String ref) {

		this.ref = ref;
	}

	public void setRefmarque(String refmarque) {

		this.refmarque = refmarque;
	}

	public void setType(String type) {

		this.type = type;
	}
}
