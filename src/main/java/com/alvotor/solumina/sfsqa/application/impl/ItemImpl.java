package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sfsqa.application.IItem;
import com.alvotor.solumina.sfsqa.dao.IItemDao;

/**
 * Only getItemId does any work; the item supplier methods have empty bodies and getNomenclature
 * always returns null.
 */
public class ItemImpl implements IItem {
	
	/**
	 * Instance of IItemDao 
	 */
	private IItemDao itemDao = null;
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IItem#getItemId(java.lang.String)
	 */
	public String getItemId(String partNumber) {
		
		// Any failure in the lookup is swallowed, so callers cannot tell an error apart from a
		// part number with no item.
		String itemId = null;
		
		try {
			itemId = itemDao.selectItemId(partNumber);
		} catch (Exception e) {
			// on exception return null;
		}
		
		
		// Null means either no item was found or the lookup threw.
		return itemId;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IItem#deleteItemSupplier(java.lang.String, java.lang.String)
	 */
	public void deleteItemSupplier(String itemId, String supplierCode) {

	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IItem#insertItemSupplier(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void insertItemSupplier(String supplierCode, String itemId, String inspectorId, String faiAcceptanceFlag,
			String cotsiQualified, String paFlag, String partNumber, String partTitle, String faaConformity) {

	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IItem#updateItemSupplier(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void updateItemSupplier(String supplierCode, String itemId, String faiAcceptanceFlag, String cotsiQualified,
			String paFlag, String partNumber, String partTitle, String faaConformity, String dummy,
			String dummy2) {

	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IItem#updateItemSupplier(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void updateItemSupplier(String supplierCode, String itemId, String faiAcceptanceFlag, String cotsiQualified, String paFlag,
			String faaConformity) {

	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IItem#updateItemSupplierFlags(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void updateItemSupplierFlags(String supplierCode, String itemId, String supplierName, String cotsi, String paFlag) {

	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IItem#updateItemSupplierFlags(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public void updateItemSupplierFlags(String supplierCode, String itemId, String cotsi, String paFlag) {

	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.IItem#getNomenclature(java.lang.String)
	 */
	public String getNomenclature(String itemId) {
		// Always null, whatever item ID is passed.
		return null;
	}


	//==========================================
	// Setter methods
	//==========================================
	
	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

}
