package com.alvotor.solumina.systemadmin.user.integration;

import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.systemadmin.user.User;

/**
 * Maps the programs of a Sync Personnel message onto a user.
 */
public interface PersonnelProgramMapper {

	/**
	 * Applies the actions, in order, to the given user; actions on other kinds of element are
	 * skipped.
	 *
	 * @param actions The mapping actions of the user.
	 * @param user The user the data is mapped onto.
	 */
	public void map(MappingAction[] actions, User user) throws MappingException, ValidationException;

}
