package com.alvotor.solumina.systemadmin.user.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserId;

import org.apache.xmlbeans.XmlObject;

/**
 * Maps the personnel of an OAGIS Sync Personnel message onto User objects. The certificates,
 * program certifications, skills, programs, assigned locations and security groups of a user are
 * handed on to their own mappers.
 */
public interface PersonnelMapper {

	/**
	 * Merges the inbound actions of one user into the user.
	 *
	 * @param actions The mapping actions of the user, in message order.
	 * @param user The user the data is mapped onto.
	 * @return "DELETE-USER" when the user is to be removed; otherwise a value whose absence (null)
	 *         means the user is saved as modified.
	 * @throws Exception When an action is invalid, e.g. Add for a user that already exists.
	 */
	public String map(MappingAction[] actions, User user) throws Exception;

	/**
	 * Returns the id of the user that the given message element describes.
	 *
	 * @param xmlObject A Personnel element, or an element below one.
	 * @return The user id.
	 * @throws MappingException
	 */
	public UserId getUserId(XmlObject xmlObject) throws MappingException;

}
