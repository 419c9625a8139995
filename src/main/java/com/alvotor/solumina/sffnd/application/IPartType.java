/*
 * Declares insert, update and delete of part types; delete also takes the description.
 */
package com.alvotor.solumina.sffnd.application;

public interface IPartType
{
	public void insertPartType(String partType, String typeDescription);

	public void updatePartType(String partType, String typeDescription, String obsoleteRecordFlag);

	public void deletePartType(String partType, String typeDescription);
}
