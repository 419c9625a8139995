/*
 * A serializable composite key of three strings: docType, caType and workFlow. Its equals and
 * hashCode compare all three together, so two instances built from the same strings act as the
 * same key.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class CaTypeDefId  implements Serializable {

    private String docType;
    private String caType;
    private String workFlow;

    public CaTypeDefId() {
    }

	
    public CaTypeDefId(String docType, String caType, String workFlow) {
        this.docType = docType;
        this.caType = caType;
        this.workFlow = workFlow;
    }
   
    public String getDocType() {
        return this.docType;
    }
    
    public void setDocType(String docType) {
        this.docType = docType;
    }
    public String getCaType() {
        return this.caType;
    }
    
    public void setCaType(String caType) {
        this.caType = caType;
    }
    public String getWorkFlow() {
        return this.workFlow;
    }
    
    public void setWorkFlow(String workFlow) {
        this.workFlow = workFlow;
    }


   /**
    * Two null fields count as equal, but a null and a non-null never do. Because the check uses
    * instanceof, subclass instances can compare equal too.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof CaTypeDefId) ) return false;
		 CaTypeDefId castOther = ( CaTypeDefId ) other; 
         
		 return ( (this.getDocType()==castOther.getDocType()) || ( this.getDocType()!=null && castOther.getDocType()!=null && this.getDocType().equals(castOther.getDocType()) ) )
 && ( (this.getCaType()==castOther.getCaType()) || ( this.getCaType()!=null && castOther.getCaType()!=null && this.getCaType().equals(castOther.getCaType()) ) )
 && ( (this.getWorkFlow()==castOther.getWorkFlow()) || ( this.getWorkFlow()!=null && castOther.getWorkFlow()!=null && this.getWorkFlow().equals(castOther.getWorkFlow()) ) );
   }
   
   public int hashCode() {
         int result = 17;
         
         // Null fields add 0, which matches equals; with all three fields null the result is
         // 17·37³ = 861101. Changing a field after the key is stored in a hash collection changes
         // this value and strands the entry.
         result = 37 * result + ( getDocType() == null ? 0 : this.getDocType().hashCode() );
         result = 37 * result + ( getCaType() == null ? 0 : this.getCaType().hashCode() );
         result = 37 * result + ( getWorkFlow() == null ? 0 : this.getWorkFlow().hashCode() );
         return result;
   }   


}
