/*
 * Maintains item types keyed by itemType and itemSubtype: insert with a description, update with
 * an obsolete flag, and delete by key.
 */
package com.alvotor.solumina.sfpl.application;

public interface IItemType {

	public void insertItemType(String	itemType,
			   				   String	itemSubtype,
			   				   String	desc);

	public void updateItemType(String	itemType,
			   				   String	itemSubtype,
			   				   String	desc,
			   				   String   obsoleteRecordFlag);

	public void deleteItemType(String itemType,
			   				   String itemSubtype);
}
