/*
 * Holds caRequestId and supplierCode and makes them the sole basis of equals and hashCode, so two
 * separately built instances with the same two strings act as the same key. Null is a legal value
 * for either field and matches only null.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CaReqAffectedSuppliersId implements Serializable
{
    
    private String caRequestId;
    
    private String supplierCode;

    /**
     * Leaves both fields null until the setters run; hashCode is still defined for such an
     * instance.
     */
    public CaReqAffectedSuppliersId()
    {
    }

    public CaReqAffectedSuppliersId(String caRequestId, String supplierCode)
    {
        this.caRequestId = caRequestId;
        this.supplierCode = supplierCode;
    }

    public String getCaRequestId()
    {
        return this.caRequestId;
    }

    public void setCaRequestId(String caRequestId)
    {
        this.caRequestId = caRequestId;
    }

    public String getSupplierCode()
    {
        return this.supplierCode;
    }

    public void setSupplierCode(String supplierCode)
    {
        this.supplierCode = supplierCode;
    }

    @Override
    public boolean equals(Object other)
    {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CaReqAffectedSuppliersId) ) return false;
		 CaReqAffectedSuppliersId castOther = ( CaReqAffectedSuppliersId ) other; 
         
		 // The comparison uses case-sensitive String.equals, so supplier codes "ab" and "AB" give
		 // unequal keys.
		 return ( (this.getCaRequestId()==castOther.getCaRequestId()) || ( this.getCaRequestId()!=null && castOther.getCaRequestId()!=null && this.getCaRequestId().equals(castOther.getCaRequestId()) ) )
 && ( (this.getSupplierCode()==castOther.getSupplierCode()) || ( this.getSupplierCode()!=null && castOther.getSupplierCode()!=null && this.getSupplierCode().equals(castOther.getSupplierCode()) ) );
    }
    
    @Override
    public int hashCode()
    {
        int result = 17;
        
        // For caRequestId "A" and supplierCode "B": 17*37 + 65 = 694, then 694*37 + 66 = 25744.
        result = 37 * result + ( getCaRequestId() == null ? 0 : this.getCaRequestId().hashCode() );
        result = 37 * result + ( getSupplierCode() == null ? 0 : this.getSupplierCode().hashCode() );
        return result;
    }

}
