package com.alvotor.solumina.sfpl.application;

public interface IItemType {

	/**
	 * Insert takes no SITE_ID, while update and delete do.
	 */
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
