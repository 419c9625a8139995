/*
 * Key value made of caId and processType, compared field by field, with null counting as equal to
 * null. equals and hashCode read the same two fields, which keeps the contract that equal
 * instances hash alike.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CaProcessId implements Serializable
{
    
    private String caId;
    
    private String processType;

    public CaProcessId()
    {
    }

    public CaProcessId(String caId, String processType)
    {
        this.caId = caId;
        this.processType = processType;
    }

    public String getCaId()
    {
        return this.caId;
    }

    public void setCaId(String caId)
    {
        this.caId = caId;
    }

    public String getProcessType()
    {
        return this.processType;
    }

    public void setProcessType(String processType)
    {
        this.processType = processType;
    }

    @Override
    public boolean equals(Object other)
    {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 // instanceof also accepts subclasses, and the comparison below goes through the getters,
		 // so an override of them affects equality.
		 if ( !(other instanceof CaProcessId) ) return false;
		 CaProcessId castOther = ( CaProcessId ) other; 
         
		 return ( (this.getCaId()==castOther.getCaId()) || ( this.getCaId()!=null && castOther.getCaId()!=null && this.getCaId().equals(castOther.getCaId()) ) )
 && ( (this.getProcessType()==castOther.getProcessType()) || ( this.getProcessType()!=null && castOther.getProcessType()!=null && this.getProcessType().equals(castOther.getProcessType()) ) );
    }
    
    @Override
    public int hashCode()
    {
        int result = 17;
        
        // Starting from 17, each field folds in as 37 * result plus its hash, with 0 for null.
        // With both fields null this gives 17*37 = 629, then 629*37 = 23273.
        result = 37 * result + ( getCaId() == null ? 0 : this.getCaId().hashCode() );
        result = 37 * result + ( getProcessType() == null ? 0 : this.getProcessType().hashCode() );
        return result;
    }

}
