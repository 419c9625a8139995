/*
 * Holds a priv and a privAlias as one value with content-based equals and hashCode, so it can
 * serve as a key in hash-based collections.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class ApplicationAccessCtrlId implements Serializable {

	private String priv;
    private String privAlias;

    public ApplicationAccessCtrlId() {
    }

    public ApplicationAccessCtrlId(String priv, String privAlias) {
        this.priv = priv;
        this.privAlias = privAlias;
    }

    public String getPriv() {
        return this.priv;
    }

    public void setPriv(String priv) {
        this.priv = priv;
    }

    public String getPrivAlias() {
        return this.privAlias;
    }

    public void setPrivAlias(String privAlias) {
        this.privAlias = privAlias;
    }

    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof ApplicationAccessCtrlId) ) return false;
		 ApplicationAccessCtrlId castOther = ( ApplicationAccessCtrlId ) other;

		 // A null field equals only a null field; otherwise String.equals decides, and both fields
		 // must match.
		 return ( (this.getPriv()==castOther.getPriv()) || ( this.getPriv()!=null && castOther.getPriv()!=null && this.getPriv().equals(castOther.getPriv()) ) )
				 && ( (this.getPrivAlias()==castOther.getPrivAlias()) || ( this.getPrivAlias()!=null && castOther.getPrivAlias()!=null && this.getPrivAlias().equals(castOther.getPrivAlias()) ) );
    }
    
    public int hashCode() {
         int result = 17;

         // The fields are mixed in order, so swapping the priv and privAlias values usually
         // changes the hash; changing either field after the object goes into a HashMap or HashSet
         // gives it a different hash there.
         result = 37 * result + ( getPriv() == null ? 0 : this.getPriv().hashCode() );
         result = 37 * result + ( getPrivAlias() == null ? 0 : this.getPrivAlias().hashCode() );
         return result;
    }


}
