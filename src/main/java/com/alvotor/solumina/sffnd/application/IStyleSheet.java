/*
 * Declares maintenance for XSLT style sheets, each identified by a type and a name, and for the
 * style sheet types themselves.
 */
package com.alvotor.solumina.sffnd.application;

public interface IStyleSheet {

	void updateStyleSheetClob(String xsltType, String xsltName, String xsltDocument);

	void deleteStyleSheet(String xsltType, String xsltName);

	void insertUpdateStyleSheet(String xsltType, String xsltName, String xsltDocument);

	void insertUpdateStyleSheetType(String xsltType, String xsltTypeDescription);

	void deleteStyleSheetType(String xsltType);

}
