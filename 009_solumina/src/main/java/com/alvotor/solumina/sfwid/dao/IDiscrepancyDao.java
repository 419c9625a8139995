package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Lookups for discrepancy items, as-worked BOM rows and lot numbers.
 */
public interface IDiscrepancyDao {

	/**
	 * Takes both a distinct product id and a product id, plus a base product id.
	 */
	public List selectAsWorkedBomInformation(String discrepancyNo, String distinctProductId, String productId, String baseProductId);
	
	public List selectDiscrepancyItemInformation(String discrepancyNo, String distinctProductId, String productId);

																			
	public String selectDiscLotNumber (String orderNo, Number operationNo, String productId, String lotNo);

	/**
	 * The node number is numeric, while the product is passed as a String.
	 */
	public Map selectItemControlType (String sourceProductNo, Number sourceNodeNo);
	
}
