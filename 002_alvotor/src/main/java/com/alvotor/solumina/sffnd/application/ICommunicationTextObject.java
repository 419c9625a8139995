package com.alvotor.solumina.sffnd.application;

import java.util.List;
import java.util.Map;

/**
 * Writes communication text for an object, keyed by object type, id, text type, code and language.
 */
public interface ICommunicationTextObject {
	
	public void insertCommTextObject(String objectType, String objectId, String textType, String textCode, String languageCode, String userId, String text);
	
	/**
	 * Returns a list of maps with string keys and values.
	 */
	public List<Map<String, String>> updateCommTextObject(String objectType, String objectId, String textType, String textCode, String languageCode, String userId, String text);

}
