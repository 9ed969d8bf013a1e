/*
 * Stores and reads the app's user choices as strings in the default SharedPreferences, so they
 * outlive the activity and the process. Each setter writes one key and commits synchronously with
 * commit(), blocking until the write ends and ignoring its boolean result. Each getter returns the
 * stored value, or "" when the key was never set. setRef writes "ref" while setRefCP and setRefFT
 * write "refCP" and "refFT", so those three values are independent of each other.
 */
package com.welmedor.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Session {
	 /**
	  * Sessions built from any Context of the same app read the same default preferences file, so
	  * a value set through one is seen by another.
	  */
	 private SharedPreferences prefs;
	 public Session(Context context) {
	        prefs = PreferenceManager.getDefaultSharedPreferences(context);
	         
	    }
	 public void setlangue(String langue){
		 prefs.edit().putString("langue", langue).commit();
		
	 }
	 
	 public String getlangue(){
		 // "" is also what comes back when "" was stored, so callers cannot tell an unset value
		 // from an empty one.
		 return prefs.getString("langue", "");
	 }
	 public String getPage() {
	        return prefs.getString("page", "");
	 }
	 
	 public void setPage(String page){
		 prefs.edit().putString("page", page).commit();
	 }
	 
	 /**
	  * The keys differ from the method names: setUPDATE uses "myupdate" and setAfficherUPDATE uses
	  * "show", and code reading the preferences directly must use those keys.
	  */
	 public void setUPDATE(String up) {
	       prefs.edit().putString("myupdate", up).commit();
	    }

	    public String getUPDATE() {
	        return prefs.getString("myupdate", "");
	    }
	    
	    public void setAfficherUPDATE(String show) {
		       prefs.edit().putString("show", show).commit();
		    }

		    public String getAfficherUPDATE() {
		        return prefs.getString("show", "");
		    }
		    
		    public void setRef(String ref) {
			       prefs.edit().putString("ref", ref).commit();
			    }

			    public String getRef() {
			        return prefs.getString("ref", "");
			    }
			     
			    public void setRechercheCP(String recherche) {
			       prefs.edit().putString("recherche", recherche).commit();
			    }

			    public String getRechercheCP() {
			        return prefs.getString("recherche", "");
			    }
			    
			    public void setRefCP(String ref) {
				       prefs.edit().putString("refCP", ref).commit();
				    }

				    public String getRefCP() {
				        return prefs.getString("refCP", "");
				    }

				    public void setRefFT(String ref) {
					       prefs.edit().putString("refFT", ref).commit();
					    }

					    public String getRefFT() {
					        return prefs.getString("refFT", "");
					    }

				    
				    public void setBrand(String brand) {
					       prefs.edit().putString("brand", brand).commit();
					    }

					    public String getBrand() {
					        return prefs.getString("brand", "");
					    }
					    public void setFigure(String figure) {
						       prefs.edit().putString("figure", figure).commit();
						    }

						    public String getFigure() {
						        return prefs.getString("figure", "");
						    }
						    
						    
						    public void setRepere(String repere) {
							       prefs.edit().putString("repere", repere).commit();
							    }

							    public String getRepere() {
							        return prefs.getString("repere", "");
							    }

							    public void setFigBase(String figbase) {
							       prefs.edit().putString("figbase", figbase).commit();
							    }

							    public String getFigBase() {
							        return prefs.getString("figbase", "");
							    }

							    public void setFigBase2(String figbase2) {
							       prefs.edit().putString("figbase2", figbase2).commit();
							    }
							    
							    public String getFigBase2() {
							        return prefs.getString("figbase2", "");
							    }
							    
							    public void setRepere2(String repere2) {
								       prefs.edit().putString("repere2", repere2).commit();
								    }
							    public String getRepere2() {
							        return prefs.getString("repere2", "");
							    }
}
