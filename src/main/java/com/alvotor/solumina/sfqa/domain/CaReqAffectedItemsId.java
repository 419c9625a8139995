/*
 * Pairs caRequestId with itemId as a comparable, hashable key. Equality treats the two fields
 * independently: both must match, each either by being null on both sides or by String.equals.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CaReqAffectedItemsId implements Serializable
{
    
    private String caRequestId;
    
    private String itemId;

    public CaReqAffectedItemsId()
    {
    }

    public CaReqAffectedItemsId(String caRequestId, String itemId)
    {
        this.caRequestId = caRequestId;
        this.itemId = itemId;
    }

    public String getCaRequestId()
    {
        return this.caRequestId;
    }

    public void setCaRequestId(String caRequestId)
    {
        this.caRequestId = caRequestId;
    }

    public String getItemId()
    {
        return this.itemId;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    @Override
    public boolean equals(Object other)
    {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CaReqAffectedItemsId) ) return false;
		 CaReqAffectedItemsId castOther = ( CaReqAffectedItemsId ) other; 
         
		 // The == check covers the both-null case and identical references. The explicit null
		 // checks keep equals from being called on a null field, so no NullPointerException
		 // arises.
		 return ( (this.getCaRequestId()==castOther.getCaRequestId()) || ( this.getCaRequestId()!=null && castOther.getCaRequestId()!=null && this.getCaRequestId().equals(castOther.getCaRequestId()) ) )
 && ( (this.getItemId()==castOther.getItemId()) || ( this.getItemId()!=null && castOther.getItemId()!=null && this.getItemId().equals(castOther.getItemId()) ) );
    }
    
    @Override
    public int hashCode()
    {
        int result = 17;
        
        result = 37 * result + ( getCaRequestId() == null ? 0 : this.getCaRequestId().hashCode() );
        // A null itemId adds 0 after the multiply, so a key with only caRequestId set hashes to 37
        // times the partial result.
        result = 37 * result + ( getItemId() == null ? 0 : this.getItemId().hashCode() );
        return result;
    }

}
