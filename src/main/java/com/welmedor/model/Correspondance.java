package com.welmedor.model;

/**
 * One row of sogefi_correspondances as the screens read it: the fields of CorrespondanceMAJ, with
 * a row number and refMarque spelled as its callers spell it.
 */
public class Correspondance extends CorrespondanceMAJ {

	int id;

	public String getRefMarque() {
		return getRefmarque();
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setRefMarque(String refMarque) {
		setRefmarque(refMarque);
	}
}
