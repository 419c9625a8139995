package com.alvotor.solumina.systemadmin.user.integration;

import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.systemadmin.user.User;

/**
 * Maps the skills of a Sync Personnel message onto a user.
 */
public interface PersonnelSkillMapper {

	/**
	 * Applies the actions, in order, to the given user; actions on other kinds of element are
	 * skipped.
	 *
	 * @param mappingActions The mapping actions of the user.
	 * @param targetObject The user the data is mapped onto.
	 */
	public void map(MappingAction[] mappingActions, User targetObject) throws MappingException, ValidationException;

}
