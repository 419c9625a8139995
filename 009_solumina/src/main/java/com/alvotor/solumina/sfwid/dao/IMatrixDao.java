package com.alvotor.solumina.sfwid.dao;

import java.util.List;

/**
 * Lookup of description data across a list of serial numbers.
 */
public interface IMatrixDao
{
	/**
	 * objSerialNumbers is a raw List.
	 */
	List selectDescriptionInformation(String deviationGroup, String categoryId, String stopCode, List objSerialNumbers);
}
