/*
 * Two-string composite key for a group job security group, with value-based equals and hashCode so
 * it can serve as a map or set key.
 */
package com.alvotor.solumina.sfwid.domain;

import java.io.Serializable;

/**
 * GroupJob Security Group Id object.
 */
public class GroupJobSecGrpId implements Serializable{

	private String groupJobNo;
	private String securityGroup;
	
	public GroupJobSecGrpId() {
		
	}
	
	public GroupJobSecGrpId(String groupJobNo, String securityGroup) {
		this.groupJobNo = groupJobNo;
		this.securityGroup = securityGroup;
	}

	public String getGroupJobNo() {
		return groupJobNo;
	}

	public void setGroupJobNo(String groupJobNo) {
		this.groupJobNo = groupJobNo;
	}

	public String getSecurityGroup() {
		return securityGroup;
	}

	public void setSecurityGroup(String securityGroup) {
		this.securityGroup = securityGroup;
	}
	
	/**
	 * Compares field by field: the == test matches when both values are null or the same instance;
	 * otherwise both must be non-null and String.equals must hold, so null equals only null.
	 */
	public boolean equals(Object other) {
        if ( (this == other ) ) return true;
		if ( (other == null ) ) return false;
		if ( !(other instanceof GroupJobSecGrpId) ) return false;
		GroupJobSecGrpId castOther = ( GroupJobSecGrpId ) other; 
         
		return ( (this.getGroupJobNo()==castOther.getGroupJobNo()) || ( this.getGroupJobNo()!=null && castOther.getGroupJobNo()!=null && this.getGroupJobNo().equals(castOther.getGroupJobNo()) ) )
				 && 
				 ( (this.getSecurityGroup()==castOther.getSecurityGroup()) || ( this.getSecurityGroup()!=null && castOther.getSecurityGroup()!=null && this.getSecurityGroup().equals(castOther.getSecurityGroup()) ) );
   }

	/**
	 * Uses the same fields as equals, so equal keys hash alike. With both fields null the result
	 * is 37 * (37 * 17) = 23273.
	 */
	public int hashCode() {
        int result = 17;
         
        result = 37 * result + ( getGroupJobNo() == null ? 0 : this.getGroupJobNo().hashCode() );
        result = 37 * result + ( getSecurityGroup() == null ? 0 : this.getSecurityGroup().hashCode() );
        return result;
	}

}
