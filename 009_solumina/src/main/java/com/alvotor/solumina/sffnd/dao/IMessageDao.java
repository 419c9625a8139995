package com.alvotor.solumina.sffnd.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for message text and its translations between a logon language and a target
 * language.
 */
public interface IMessageDao {
    
	/**
	 * The boolean marks whether the translated text is controlled.
	 */
	public void insertTranslatedMessage(String message, String languageCode, String module_Code, String message_ID,
			String translated_text, boolean translatedControlled);

	public void updateTranslatedTextOnCommit(String logonLanguageCode, String languageCode, String messageId, String translatedText);
	
	public List<Map<String, Object>> selectMessages(String logonLanguageCode, String languageCode);
	
	public List<Map<String, Object>> selectSourceAndTargetMessages(String module, String languageCodeSource, String languageCodeTarget);
	
	public List<Map<String, Object>> selectSourceAndTargetCaptions(String softwareName, String languageCodeSource, String languageCodeTarget);
}
