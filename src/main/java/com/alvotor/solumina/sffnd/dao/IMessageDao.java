/*
 * Declares data access for translated messages and captions: one insert, one update, and three
 * reads that return rows as String-keyed maps.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

public interface IMessageDao {
    
	public void insertTranslatedMessage(String messageId, String languageCode, String messageText, String captTrans,
			String sType, boolean insertOnCommit);

	public void updateTranslatedTextOnCommit(String messageId, String languageCode, String messageText, String captTrans);
	
	public List<Map<String, Object>> selectMessages(String languageCode, String sType);
	
	/**
	 * Takes a source and a target language code, plus a flag passed as a String rather than a
	 * boolean.
	 */
	public List<Map<String, Object>> selectSourceAndTargetMessages(String sourceLanguageCode, String targetLanguageCode, String onlyUnsyncedFlag);
	
	public List<Map<String, Object>> selectSourceAndTargetCaptions(String sourceLanguageCode, String targetLanguageCode, String onlyUnsyncedFlag);
}
