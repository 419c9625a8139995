/*
 * Two-string composite key that pairs a process type with a symptom type and compares and hashes
 * both fields null-safely, so equal keys match in maps and sets.
 */
package com.alvotor.solumina.sfqa.domain;

import java.io.Serializable;

public class SymptomTypeDefId implements Serializable {

    private String processType;
    private String symptomType;

    public SymptomTypeDefId() {
    }

    public SymptomTypeDefId(String processType, String symptomType) {
        this.processType = processType;
        this.symptomType = symptomType;
    }

    public String getProcessType() {
        return this.processType;
    }

    /**
     * Changing either field after the key has been placed in a hash-based collection changes
     * hashCode, and lookups then miss the entry.
     */
    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public String getSymptomType() {
        return this.symptomType;
    }

    public void setSymptomType(String symptomType) {
        this.symptomType = symptomType;
    }

   @Override
   public boolean equals(Object other) {
         // Fields are equal when both are null or when String.equals holds, so ("A", null) equals
         // ("A", null) but not ("A", "B"). Because the check uses instanceof, a subclass instance
         // can also compare equal.
         if ( (this == other ) ) return true;
         if ( (other == null ) ) return false;
         if ( !(other instanceof SymptomTypeDefId) ) return false;
         SymptomTypeDefId castOther = ( SymptomTypeDefId ) other; 
         
         return ( (this.getProcessType()==castOther.getProcessType()) || ( this.getProcessType()!=null && castOther.getProcessType()!=null && this.getProcessType().equals(castOther.getProcessType()) ) )
 && ( (this.getSymptomType()==castOther.getSymptomType()) || ( this.getSymptomType()!=null && castOther.getSymptomType()!=null && this.getSymptomType().equals(castOther.getSymptomType()) ) );
   }
   
   @Override
   public int hashCode() {
         // Starts at 17 and folds in each field with a factor of 37, a null field adding 0: with
         // both fields null the result is 37 * (37 * 17) = 23273. Equal keys therefore always hash
         // alike.
         int result = 17;
         
         result = 37 * result + ( getProcessType() == null ? 0 : this.getProcessType().hashCode() );
         result = 37 * result + ( getSymptomType() == null ? 0 : this.getSymptomType().hashCode() );
         return result;
   }   


}
