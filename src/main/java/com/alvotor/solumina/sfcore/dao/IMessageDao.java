package com.alvotor.solumina.sfcore.dao;

/**
 * Reads the text of a message from the message table (SFCORE_MESSAGES) by its id.
 */
public interface IMessageDao {

	/**
	 * The text in the current user's language, or in English when it has no translation there.
	 * 
	 * @throws org.springframework.dao.IncorrectResultSizeDataAccessException
	 *             if the message does not exist
	 */
	public String getMessage(String messageId);

	/**
	 * The text in the given language, or in English when it has no translation there.
	 * 
	 * @throws org.springframework.dao.IncorrectResultSizeDataAccessException
	 *             if the message does not exist
	 */
	public String getMessage(String messageId, String languageCode);
}
