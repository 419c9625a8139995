/*
 * deleteItemDescription has an empty body and deletes nothing for any part.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfor.application.ISfplItem;

public class SfplItemImpl implements ISfplItem
{
	public void deleteItemDescription(String partNumber, String partChange, String program, String workLocation,
			String calledFrom)
	{
	}
}
