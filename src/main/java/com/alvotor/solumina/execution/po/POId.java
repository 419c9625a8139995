/*
 * Value key for a purchase order, made of the order number and the release. equals and hashCode
 * both use exactly those two fields and treat null as matching null, so instances work as keys in
 * hash-based collections.
 */
package com.alvotor.solumina.execution.po;

import org.apache.commons.lang.builder.ToStringBuilder;

public class POId {
    private String poNumber;
    private String poRelease;
    
    public POId(String poNumber, String poRelease) {
        this.poNumber = poNumber;
        this.poRelease = poRelease;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getPoRelease() {
        return poRelease;
    }

    public void setPoRelease(String poRelease) {
        this.poRelease = poRelease;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, where a null field adds 0. For POId(null,
        // null), result goes 1, then 31*1+0 = 31, then 31*31+0 = 961.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((poNumber == null) ? 0 : poNumber.hashCode());
        result = prime * result + ((poRelease == null) ? 0 : poRelease.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Comparing getClass instead of using instanceof means that an instance of a subclass
        // never equals a plain POId.
        if (getClass() != obj.getClass()) return false;
        POId other = (POId) obj;
        if (poNumber == null) {
            if (other.poNumber != null) return false;
        } else if (!poNumber.equals(other.poNumber)) return false;
        if (poRelease == null) {
            if (other.poRelease != null) return false;
        } else if (!poRelease.equals(other.poRelease)) return false;
        return true;
    }

    
    @Override
    public String toString() {
      // Gives text such as "PO [PONo = 4500, PORelease = 1]". If building that string throws, it
      // falls back to the commons-lang reflection dump of the fields.
      try {
       return "PO [PONo = " + getPoNumber() + ", PORelease = " + getPoRelease() + "]";
      } catch (Exception e) {
          return ToStringBuilder.reflectionToString(this);
      }
    }

}
