/*
 * Declares message and caption translation services: resolving message text from an object type
 * and parameters, and exporting messages and captions. Exports go to a CSV BinaryParameter, a raw
 * List, or maps keyed by String with String-array values. Imports come from CSV bytes, an uploaded
 * file or a PO file. Language codes travel as Strings, and languageCodeSelect turns a locale
 * String into one.
 */
package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.BinaryParameter;

import java.util.List;
import java.util.Map;

public interface IMessage
{

		public String getMessageIdText(String aObjectType, String[] parameters);
		
	/**
	 * Returns the export as a BinaryParameter. onlyUnsyncedFlag is passed as a String, not a
	 * boolean.
	 */
	public BinaryParameter exportMessagesToCsvFile(String targetLanguageCode, String sourceLanguageCode,
			String onlyUnsyncedFlag);

	public void importMessagesFromCsvFile(String targetLanguageCode, String sourceLanguageCode, byte[] data);

	public void importMessagesFromFile(String a_user_id,
			String a_character_set, String a_mime_type, byte[] a_data, String a_file_name);

	public void importMessagesFromPOFile(String a_character_set, String a_locale_lang_code, String a_file_name);

	public String languageCodeSelect(String locale);

	public void updateLanguageData();
	
	@SuppressWarnings("rawtypes")
	public List exportMessagestoCSV(String aTableName,String aCharacterSet,String aLongDescOverride );
	public void exportMessages(String aLanguageCode, String a_messageTable, String a_captionTable);
	/**
	 * Each map export has a shorter form and a form that also names the source table, for messages
	 * here and for captions below.
	 */
	public Map<String, String[]> exportMessagesToMap(String aLanguageCode, String locale);
	public Map<String, String[]> exportMessagesToMap(String aLanguageCode, String a_messageTable, String locale);
	public Map<String, String[]> exportCaptionsToMap(String aLanguageCode, String locale);
	public Map<String, String[]> exportCaptionsToMap(String aLanguageCode, String a_captionTable, String locale);
	
}
