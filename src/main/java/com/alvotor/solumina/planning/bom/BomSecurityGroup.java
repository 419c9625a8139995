/*
 * Defines how a BOM's link to a security group is read and edited. The BOM side is identified by
 * id, number, change value and item id, and the group side by key, description, type and issuing
 * agency, each with a change method. Update timestamp, user and last action are read-only here.
 */
package com.alvotor.solumina.planning.bom;

import com.alvotor.solumina.systemadmin.securitygroup.SecurityGroup;

import java.util.Date;

public interface BomSecurityGroup  {
	public String getBomId() ;
	public void changeBomId(String bomId);
	 
	public String getBomNo() ;
	 
	public String getSecurityGroupString() ;
	 
    /**
     * Returns the group as an object, while getSecurityGroupString returns it as text;
     * changeSecurityGroup takes a String key, so no method accepts a SecurityGroup directly.
     */
    public SecurityGroup getSecurityGroup() ;
	 
	 
	 
	public Date getUpdateTimestamp() ;
	 
	public String getUpdateUserId() ;
	 
	public String getLastAction() ;
	 
	/**
	 * Uses the Boolean wrapper, so the flag can be null, and unboxing a null into boolean throws
	 * NullPointerException.
	 */
	public Boolean getObsoleteRecordFlag() ;
	public void changeObsoleteRecordFlag(Boolean newObsoleteRecordFlag);
	 
	public void changeBomNo(java.lang.String newBomNo) ;
	 
	public String getMfgBomChg() ;
	public void changeMfgBomChg(java.lang.String newMfgBomChg) ;
	 
	public String getItemId() ;
	public void changeItemId(java.lang.String newItemId) ;
	 
	public void changeSecurityGroup(java.lang.String newSecurityGroupKey) ;
	 
	public String getSecurityGroupDesc() ;
	public void changeSecurityGroupDesc(java.lang.String newSecurityGroupDesc) ;
	 
	public Date getExpirationDate() ;
	public void changeExpirationDate(java.util.Date newExpirationDate) ;
	 
	public String getSecurityGroupType() ;
	public void changeSecurityGroupType(java.lang.String newSecurityGroupType) ;
	 
	public String getSecurityGroupTypeDesc() ;
	public void changeSecurityGroupTypeDesc(java.lang.String newSecurityGroupTypeDesc) ;
	 
	
	public String getIssuingAgency() ;
	public void changeIssuingAgency(java.lang.String newIssuingAgency) ;
	 
	public String getIssuingAgencyDesc() ;
	public void changeIssuingAgencyDesc(java.lang.String newIssuingAgencyDesc) ;
	
}
