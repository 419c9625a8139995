/*
 * Implements the style sheet service with every method, including both setters, as an empty body,
 * so any call returns at once without reading its arguments, touching the database or changing the
 * message field.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IStyleSheet;

public class StyleSheetImpl implements IStyleSheet
{
	
	private IMessage message = null;

	public void updateStyleSheetClob(String xsltType, String xsltName, String xsltDocument)
	{
	}

	public void deleteStyleSheet(String xsltType, String xsltName)
	{
	}

	public void insertUpdateStyleSheet(String xsltType, String xsltName, String xsltDocument)
	{
	}

	public void insertUpdateStyleSheetType(String xsltType, String xsltTypeDescription)
	{
	}

	public void deleteStyleSheetType(String xsltType)
	{
	}

	public void setStyleSheetDao()
	{
	}

	public void setMessage(IMessage message)
	{
	}
}
