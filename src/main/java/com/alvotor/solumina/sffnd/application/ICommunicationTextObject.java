/*
 * Declares inserting and updating a communication's text object in one language, with formatted
 * and plain text, block ID and an embedded-object list string; update returns a list of string
 * maps.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.List;
import java.util.Map;

public interface ICommunicationTextObject {
	
	public void insertCommTextObject(String objectId, String language, String text, String plainText, String communicationId, String blockId, String embeddedObjectListString);
	
	public List<Map<String, String>> updateCommTextObject(String objectId, String localLanguageCode, String text, String plainText, String communicationId, String blockId, String embeddedObjectListString);

}
