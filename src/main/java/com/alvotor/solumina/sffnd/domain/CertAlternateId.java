/*
 * Ordered pair key of a certification name and its alternate's name, with equals and hashCode
 * built from both fields.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * CertAlternateId entity.
 */

public class CertAlternateId implements Serializable {


	// Fields    

	private String cert;
	private String altCert;


	// Constructors

	/** default constructor */
	public CertAlternateId() {
	}

    /** full constructor */
    public CertAlternateId(String cert, String altCert) {
        this.cert = cert;
        this.altCert = altCert;
    }

   
    // Property accessors

    public String getCert() {
        return this.cert;
    }
    
    

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getAltCert() {
        return this.altCert;
    }
    
    

    public void setAltCert(String altCert) {
        this.altCert = altCert;
    }

	/**
	 * Compares cert with cert and altCert with altCert, so ("A","B") and ("B","A") are different
	 * keys; a null field equals only a null field.
	 */
	@Override
	public boolean equals(Object other) {
		if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof CertAlternateId) ) return false;
		CertAlternateId castOther = ( CertAlternateId ) other; 
         
		return ( (this.getCert()==castOther.getCert()) || ( this.getCert()!=null && castOther.getCert()!=null && this.getCert().equals(castOther.getCert()) ) )
&& ( (this.getAltCert()==castOther.getAltCert()) || ( this.getAltCert()!=null && castOther.getAltCert()!=null && this.getAltCert().equals(castOther.getAltCert()) ) );
	}
    
    /**
     * Order-dependent hash: ("A","B") gives 37*(17*37 + "A".hashCode()) + "B".hashCode(), which
     * generally differs from the swapped pair, matching equals.
     */
    @Override
    public int hashCode() {
        int result = 17;
        
        result = 37 * result + ( getCert() == null ? 0 : this.getCert().hashCode() );
        result = 37 * result + ( getAltCert() == null ? 0 : this.getAltCert().hashCode() );
        return result;
    }
}
