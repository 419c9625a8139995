package com.alvotor.solumina.sfsqa.dao;

import java.util.Map;

/**
 * Item lookups by part id.
 */
public interface IItemDao {

	/**
	 * Select Item Id
	 * 
	 * @param partId
	 * @return String of the Item Id
	 */
	public String selectItemId(String partId);
	
	/**
	 * Select details of an Item, Defined by ID and Item Type
	 * 
	 * @param partId
	 * @param partType
	 * @return Map
	 */
	public Map selectItemDetails(String partId, String partType);
	
}
