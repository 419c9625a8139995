/*
 * Holds the pair of strings caId and effVerifIterationId, and bases equality and hashing on
 * exactly those two values, so instances can serve as keys in hash-based maps and sets. The
 * setters change the same fields that equals and hashCode read. An instance must not be modified
 * while it is stored in such a collection, or later lookups will miss it.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CaEffVerifIterationsId implements Serializable
{
    
    private String caId;
    
    private String effVerifIterationId;

    public CaEffVerifIterationsId()
    {
    }

    public CaEffVerifIterationsId(String caId, String effVerifIterationId)
    {
        this.caId = caId;
        this.effVerifIterationId = effVerifIterationId;
    }

    public String getCaId()
    {
        return this.caId;
    }

    public void setCaId(String caId)
    {
        this.caId = caId;
    }

    public String getEffVerifIterationId()
    {
        return this.effVerifIterationId;
    }

    public void setEffVerifIterationId(String effVerifIterationId)
    {
        this.effVerifIterationId = effVerifIterationId;
    }

    @Override
    public boolean equals(Object other)
    {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CaEffVerifIterationsId) ) return false;
		 CaEffVerifIterationsId castOther = ( CaEffVerifIterationsId ) other; 
         
		 // Each field matches when both are null, or when both are non-null and String.equals
		 // agrees. caId "A" with a null iteration id equals another "A" with null, but not one
		 // whose iteration id is "B".
		 return ( (this.getCaId()==castOther.getCaId()) || ( this.getCaId()!=null && castOther.getCaId()!=null && this.getCaId().equals(castOther.getCaId()) ) )
 && ( (this.getEffVerifIterationId()==castOther.getEffVerifIterationId()) || ( this.getEffVerifIterationId()!=null && castOther.getEffVerifIterationId()!=null && this.getEffVerifIterationId().equals(castOther.getEffVerifIterationId()) ) );
    }
    
    @Override
    public int hashCode()
    {
        int result = 17;
        
        result = 37 * result + ( getCaId() == null ? 0 : this.getCaId().hashCode() );
        result = 37 * result + ( getEffVerifIterationId() == null ? 0 : this.getEffVerifIterationId().hashCode() );
        return result;
    }

}
