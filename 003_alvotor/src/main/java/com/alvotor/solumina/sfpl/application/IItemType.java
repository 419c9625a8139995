package com.alvotor.solumina.sfpl.application;

public interface IItemType {

	/**
	 * Insert takes no SITE_ID, while update and delete do.
	 */
	public void insertItemType(String	ITEM_TYPE_ID,
			   				   String	ITEM_TYPE_NAME,
			   				   String	DESCRIPTION);

	public void updateItemType(String	ITEM_TYPE_ID,
			   				   String	ITEM_TYPE_NAME,
			   				   String	DESCRIPTION,
			   				   String   SITE_ID);

	public void deleteItemType(String ITEM_TYPE_ID,
			   				   String SITE_ID);
}
