package com.alvotor.solumina.sfwid.dao;

import java.util.List;

/**
 * Lookup of description data across a list of serial numbers.
 */
public interface IMatrixDao
{
	/**
	 * serialNumberList is a raw List.
	 */
	List selectDescriptionInformation(String itemId, String orderId, String orderControlType, List serialNumberList);
}
