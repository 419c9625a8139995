package com.alvotor.solumina.systemadmin.user.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.systemadmin.user.User;

/**
 * Maps the security groups (and their effective periods) of a Sync Personnel message onto a user.
 */
public interface PersonnelSecurityGroupMapper {

	/**
	 * Applies the actions, in order, to the given user; actions on other kinds of element are
	 * skipped.
	 *
	 * @param mappingActions The mapping actions of the user.
	 * @param targetObject The user the data is mapped onto.
	 */
	public void map(MappingAction[] mappingActions, User targetObject) throws Exception;

}
