/*
 * Declares discrepancy lookups: item and AsWorkedBom rows by item, serial and lot ids, a lot
 * number for a discrepancy line and unit, and the item control type.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface IDiscrepancyDao {

	public List selectAsWorkedBomInformation(String itemId, String serialId, String lotId, String removeFlag);
	
	public List selectDiscrepancyItemInformation(String itemId, String serialId, String lotId);

																			
	public String selectDiscLotNumber (String discrepancyId, Number discrepancyLineNumber, String serialNumber, String unitId);

	public Map selectItemControlType (String discrepancyId, Number discrepancyLineNumber);
	
}
