package com.alvotor.solumina.sfsqa.dao;

import java.util.Map;

/**
 * Item lookups by part id.
 */
public interface IItemDao {

	/**
	 * Select Item Id
	 * 
	 * @param partNumber
	 * @return String of the Item Id
	 */
	public String selectItemId(String partNumber);
	
	/**
	 * Select details of an Item, Defined by ID and Item Type
	 * 
	 * @param partNumber
	 * @param partRev
	 * @return Map
	 */
	public Map selectItemDetails(String partNumber, String partRev);
	
}
