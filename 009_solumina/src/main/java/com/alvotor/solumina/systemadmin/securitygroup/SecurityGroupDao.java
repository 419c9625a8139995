package com.alvotor.solumina.systemadmin.securitygroup;

import com.alvotor.solumina.sffnd.domain.IssuingAgencyDef;
import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;
import com.alvotor.solumina.sffnd.domain.SecurityGroupTypeDef;

/**
 * Data access for security group types, issuing agencies and security groups.
 */
public interface SecurityGroupDao {
	/**
	 * A single call both creates and updates, so callers need not check for an existing row first.
	 */
	public void insertOrUpdateSecurityGroupTypeDef(SecurityGroupTypeDef securityGroupTypeDef);

	public void insertOrUpdateIssuingAgencyDef(IssuingAgencyDef issuingAgencyDef);

	public void insertOrUpdateSecurityGroupDef(SecurityGroupDef securityGroupDef);

	/**
	 * The cascade form also writes records dependent on the group, which the plain form does not.
	 */
	public void insertOrUpdateSecurityGroupDefCascade(SecurityGroupDef securityGroupDef);

	public SecurityGroupTypeDef selectSecurityGroupTypeDef(String securityGroupTypeDefKey);
	
	public IssuingAgencyDef selectIssuingAgencyDef(String issuingAgencyDefKey);
	
	public SecurityGroupDef selectSecurityGroupDef(String securityGroupDefKey);
	
	public void deleteSecurityGroupTypeDef(SecurityGroupTypeDef securityGroupTypeDef);
	
	public void deleteIssuingAgencyDef(IssuingAgencyDef issuingAgencyDef);
	
	public void deleteSecurityGroupDef(SecurityGroupDef securityGroupDef);
	
	public SecurityGroup selectSecurityGroup(String securityGroupKey);
	
	/**
	 * Existence check for when the full group record is not needed.
	 */
	public boolean selectSecurityGroupExists(String securityGroupKey);

}
