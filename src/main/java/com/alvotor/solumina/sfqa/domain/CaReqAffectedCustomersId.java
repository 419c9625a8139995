/*
 * Two-string key of caRequestId and custId whose equals and hashCode both depend on exactly those
 * fields. Nulls are allowed, and two nulls count as a match. Field order feeds the hash, so
 * swapping the two values generally yields a different hash code.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CaReqAffectedCustomersId implements Serializable
{
    
    private String caRequestId;
    
    private String custId;

    /**
     * Leaves both fields null; such an instance equals any other instance whose two fields are
     * also null.
     */
    public CaReqAffectedCustomersId()
    {
    }

    public CaReqAffectedCustomersId(String caRequestId, String custId)
    {
        this.caRequestId = caRequestId;
        this.custId = custId;
    }

    public String getCaRequestId()
    {
        return this.caRequestId;
    }

    public void setCaRequestId(String caRequestId)
    {
        this.caRequestId = caRequestId;
    }

    public String getCustId()
    {
        return this.custId;
    }

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    @Override
    public boolean equals(Object other)
    {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CaReqAffectedCustomersId) ) return false;
		 CaReqAffectedCustomersId castOther = ( CaReqAffectedCustomersId ) other; 
         
		 return ( (this.getCaRequestId()==castOther.getCaRequestId()) || ( this.getCaRequestId()!=null && castOther.getCaRequestId()!=null && this.getCaRequestId().equals(castOther.getCaRequestId()) ) )
 && ( (this.getCustId()==castOther.getCustId()) || ( this.getCustId()!=null && castOther.getCustId()!=null && this.getCustId().equals(castOther.getCustId()) ) );
    }
    
    @Override
    public int hashCode()
    {
        int result = 17;
        
        // caRequestId "A" with a null custId hashes to (17*37 + 65)*37 + 0 = 694*37 = 25678.
        result = 37 * result + ( getCaRequestId() == null ? 0 : this.getCaRequestId().hashCode() );
        result = 37 * result + ( getCustId() == null ? 0 : this.getCustId().hashCode() );
        return result;
    }

}
