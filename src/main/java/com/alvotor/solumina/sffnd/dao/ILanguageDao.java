package com.alvotor.solumina.sffnd.dao;

import java.util.List;

public interface ILanguageDao {
	List<String> selectSupportedLanguageCodes();

	String selectLanguageCode(String languageName);

	String selectDeclaredLanguageCode();

	/**
	 * data is stored as raw bytes for the language code given.
	 */
	void storeMOData(String languageCode, byte[] data);
}
