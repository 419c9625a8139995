/*
 * Declares persistence for security group types, issuing agencies and security groups. Each has a
 * select by String, an insert-or-update and a delete that take its definition object. Security
 * groups also get a cascading insert-or-update, a select returning SecurityGroup rather than
 * SecurityGroupDef, and a boolean existence check.
 */
package com.alvotor.solumina.systemadmin.securitygroup;

import com.alvotor.solumina.sffnd.domain.IssuingAgencyDef;
import com.alvotor.solumina.sffnd.domain.SecurityGroupDef;
import com.alvotor.solumina.sffnd.domain.SecurityGroupTypeDef;

public interface SecurityGroupDao {
	public void insertOrUpdateSecurityGroupTypeDef(SecurityGroupTypeDef securityGroupType);

	public void insertOrUpdateIssuingAgencyDef(IssuingAgencyDef issuingAgency);

	public void insertOrUpdateSecurityGroupDef(SecurityGroupDef securityGroup);

	/**
	 * Takes the same argument type as insertOrUpdateSecurityGroupDef, so callers choose the
	 * cascade form by name alone.
	 */
	public void insertOrUpdateSecurityGroupDefCascade(SecurityGroupDef securityGroup);

	public SecurityGroupTypeDef selectSecurityGroupTypeDef(String securityGroupType);
	
	public IssuingAgencyDef selectIssuingAgencyDef(String issuingAgency);
	
	public SecurityGroupDef selectSecurityGroupDef(String securityGroup);
	
	public void deleteSecurityGroupTypeDef(SecurityGroupTypeDef securityGroupType);
	
	public void deleteIssuingAgencyDef(IssuingAgencyDef issuingAgency);
	
	public void deleteSecurityGroupDef(SecurityGroupDef securityGroup);
	
	/**
	 * Returns SecurityGroup, not the SecurityGroupDef that selectSecurityGroupDef returns.
	 */
	public SecurityGroup selectSecurityGroup(String securityGroup);
	
	public boolean selectSecurityGroupExists(String securityGroup);

}
