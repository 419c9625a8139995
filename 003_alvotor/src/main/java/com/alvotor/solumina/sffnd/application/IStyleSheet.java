package com.alvotor.solumina.sffnd.application;

/**
 * Stylesheets are keyed by type and id; delete takes both.
 */
public interface IStyleSheet {

	/**
	 * The CLOB content is passed as a String.
	 */
	void updateStyleSheetClob(String styleSheetId, String clobValueString, String propertyTabId);

	void deleteStyleSheet(String strStylesheetType, String strStylesheetId);

	void insertUpdateStyleSheet(String strStyleSheetId, String tabName, String tabId);

	void insertUpdateStyleSheetType(String strStyleSheetType, String nameNbDefStylesheetTypeId);

	void deleteStyleSheetType(String strStylesheetType);

}
