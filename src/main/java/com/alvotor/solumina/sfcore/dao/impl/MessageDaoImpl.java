/*
 * Reads message texts by id and language, falling back to English. The one-argument getMessage
 * takes the language from the current user's locale, or English when there is no user or context.
 * The two-argument form treats a null or empty language as English and queries once. When no row
 * is found, it queries English once more. When English was the language asked for, the missing-row
 * exception is passed on instead.
 */
package com.alvotor.solumina.sfcore.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.dao.IMessageDao;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Reads message texts from SFCORE_MESSAGES. A message missing in the requested language is read
 * in English.
 */
public class MessageDaoImpl extends JdbcDaoSupport implements IMessageDao {
	private static final String DEFAULT_LANGUAGE = "en";

	private static final String SELECT_MESSAGE = "SELECT MSG_TEXT FROM SFCORE_MESSAGES WHERE MSG_ID = ? AND LANGUAGE_CODE = ?";

	public String getMessage(String messageId) {
		return getMessage(messageId, getUserLanguage());
	}

	public String getMessage(String messageId, String languageCode) {
		// StringUtils.defaultIfEmpty maps both null and "" to "en".
		String language = StringUtils.defaultIfEmpty(languageCode, DEFAULT_LANGUAGE);
		try {
			return selectMessage(messageId, language);
		} catch (EmptyResultDataAccessException e) {
			// The check ignores case, so "EN" is also rethrown rather than queried a second time.
			if (DEFAULT_LANGUAGE.equalsIgnoreCase(language)) {
				throw e;
			}
			// If English is missing too, this second query throws EmptyResultDataAccessException
			// to the caller.
			return selectMessage(messageId, DEFAULT_LANGUAGE);
		}
	}

	private String selectMessage(String messageId, String languageCode) {
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(messageId);
		parameters.addParameter(languageCode);
		return queryForString(SELECT_MESSAGE, parameters);
	}

	/**
	 * The language of the current user's locale; English without a user.
	 */
	private String getUserLanguage() {
		// Both the user and its context are checked before the locale is read.
		if (ContextUtil.getUser() == null || ContextUtil.getUser().getContext() == null) {
			return DEFAULT_LANGUAGE;
		}
		return ContextUtil.getUser().getContext().getLocale().getLanguage();
	}
}
