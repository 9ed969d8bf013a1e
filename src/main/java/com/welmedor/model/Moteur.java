/*
 * Holds the values of one row read by FiltreManager.recupMoteur, one String field per selected
 * column plus an int id, with plain getters and setters.
 */
package com.welmedor.model;

public class Moteur {
  String puissance;
  String moteur;
  String date;
  String cylindre;
  String modele;
  String notice;
  String commentaire;
  String commentVrai;
  /**
   * recupMoteur sets this from its running counter, so ids differ across all calls on one
   * FiltreManager instance but repeat across instances.
   */
  int id;

  public Moteur(){
  }

    /**
     * The arguments take commentaire before notice, and commentVrai is not among them, so it stays
     * null unless setCommentVrai is called.
     */
    public Moteur(String puissance,String moteur,String date,String cylindre,String modele,String commentaire,String notice,int id){
      this.puissance = puissance;
      this.moteur = moteur;
      this.date = date;
      this.cylindre = cylindre;
      this.modele = modele;
      this.notice = notice;
      this.commentaire = commentaire;
      this.id= id;
    }

    public String getCommentVrai() {
    return commentVrai;
  }

  public String getCommentaire() {
    return commentaire;
  }

  public String getCylindre() {
    return cylindre;
  }

  public String getDate() {
    return date;
  }

  public int getId() {
    return id;
  }

  public String getModele() {
    return modele;
  }

  public String getMoteur() {
    return moteur;
  }

  public String getNotice() {
    return notice;
  }

  public String getPuissance() {
    return puissance;
  }

  /**
   * recupMoteur fills this with the comfixe column, while commentaire receives com_abrev.
   */
  public void setCommentVrai(String commentVrai) {
    this.commentVrai = commentVrai;
  }
  public void setCommentaire(String commentaire) {
    this.commentaire = commentaire;
  }

  public void setCylindre(String cylindre) {
    this.cylindre = cylindre;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setModele(String modele) {
    this.modele = modele;
  }

  public void setMoteur(String moteur) {
    this.moteur = moteur;
  }

  public void setNotice(String notice) {
    this.notice = notice;
  }

  public void setPuissance(String puissance) {
    this.puissance = puissance;
  }
}
