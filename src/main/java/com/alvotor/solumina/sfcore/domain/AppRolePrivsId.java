/*
 * Pairs a role string and a priv string into one value whose equals and hashCode compare by
 * content, so two instances holding the same pair match.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class AppRolePrivsId implements Serializable {

	 private String role;
     private String priv;

     public AppRolePrivsId() {
     }

     public AppRolePrivsId(String role, String priv) {
        this.role = role;
        this.priv = priv;
     }


    public String getRole() {
        return this.role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPriv() {
        return this.priv;
    }

    public void setPriv(String priv) {
        this.priv = priv;
    }

    public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof AppRolePrivsId) ) return false;
		 AppRolePrivsId castOther = ( AppRolePrivsId ) other;

		 // Each field matches when both sides are null, both are the same reference, or both are
		 // non-null and equal; a null on only one side fails.
		 return ( (this.getRole()==castOther.getRole()) || ( this.getRole()!=null && castOther.getRole()!=null && this.getRole().equals(castOther.getRole()) ) )
				 && ( (this.getPriv()==castOther.getPriv()) || ( this.getPriv()!=null && castOther.getPriv()!=null && this.getPriv().equals(castOther.getPriv()) ) );
    }
    
    public int hashCode() {
         int result = 17;

         // With both fields null the result is 37*17 = 629, then 37*629 = 23273.
         result = 37 * result + ( getRole() == null ? 0 : this.getRole().hashCode() );
         result = 37 * result + ( getPriv() == null ? 0 : this.getPriv().hashCode() );
         return result;
    }


}
