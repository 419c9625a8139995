/*
 * Key value of caRequestId and machineId, with field-by-field equality that tolerates nulls and a
 * matching 17/37 hash. Its setters let the fields change after construction, which also changes
 * the hash. An instance used as a map key or set element must stay fixed while stored.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

@SuppressWarnings("serial")
public class CaReqAffectedMachinesId implements Serializable
{
    
    private String caRequestId;
    
    private String machineId;

    public CaReqAffectedMachinesId()
    {
    }

    public CaReqAffectedMachinesId(String caRequestId, String machineId)
    {
        this.caRequestId = caRequestId;
        this.machineId = machineId;
    }

    public String getCaRequestId()
    {
        return this.caRequestId;
    }

    public void setCaRequestId(String caRequestId)
    {
        this.caRequestId = caRequestId;
    }

    public String getMachineId()
    {
        return this.machineId;
    }

    public void setMachineId(String machineId)
    {
        this.machineId = machineId;
    }

    @Override
    public boolean equals(Object other)
    {
        if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CaReqAffectedMachinesId) ) return false;
		 CaReqAffectedMachinesId castOther = ( CaReqAffectedMachinesId ) other; 
         
		 // Both clauses must hold. Keys with equal caRequestId but machineId "M1" versus null
		 // differ, since == fails and the non-null guard fails.
		 return ( (this.getCaRequestId()==castOther.getCaRequestId()) || ( this.getCaRequestId()!=null && castOther.getCaRequestId()!=null && this.getCaRequestId().equals(castOther.getCaRequestId()) ) )
 && ( (this.getMachineId()==castOther.getMachineId()) || ( this.getMachineId()!=null && castOther.getMachineId()!=null && this.getMachineId().equals(castOther.getMachineId()) ) );
    }
    
    @Override
    public int hashCode()
    {
        // 17 is the seed even when both fields are null, so a key with no values set hashes to
        // 23273 rather than 0.
        int result = 17;
        
        result = 37 * result + ( getCaRequestId() == null ? 0 : this.getCaRequestId().hashCode() );
        result = 37 * result + ( getMachineId() == null ? 0 : this.getMachineId().hashCode() );
        return result;
    }

}
