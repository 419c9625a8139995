/*
 * Declares discrepancy support queries: stock unit of measure for an object, over-max and
 * under-min rows, purchase order data for a part, and affected quantity per unit. It also declares
 * existence checks, insert and delete for discrepancy component serial records. Most parameters
 * are positional Strings and Numbers, so calls rely on argument order more than on types.
 */
package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IDiscrepancyDao
{
	/**
	 * Takes the table name as a String, so one method serves more than one table.
	 */
	public String selectStockUOM(String objectId, String table);

	public List selectOverMaxUnderMinList(String discrepancyId, Number discrepancyLineNumber);

	public Map selectDiscrepancyPO(String partNumber);

	/**
	 * objectId is a Number here while operationKey is a String, unlike the Number keys in the
	 * report interfaces.
	 */
	public Number selectTotalAffectedQuantityPerUnit(String partNumber, Number objectId, String operationKey, String serialNumber, String objectName);

	/**
	 * Ten positional parameters, nine of them Strings. A shifted argument compiles without error.
	 */
	public boolean selectDiscrepancyComponentSerialExists(String batchId, Number qty, String serialNumber, String component1, String key, String itemId, String srcRawMatSerialNum, String rawMatLotNum, String lineNumber, String failComponent);

	public boolean selectDiscrepancyComponentSampleExists(String fixturePartId, Number number, String serialNumber, String compLevel, String sampleNumber, String drc, Number compFixItemId, String componentId);

	public boolean selectSameDiscrepancyComponentSerialNumberExists(String objectId, Number stepKey, String operationKey, String partNumber, String cabinetId);

	/**
	 * Declares a very long positional list of String, Number and Date values. Adjacent same-typed
	 * groups such as numberOne through numberFour and dateOne through dateFour depend entirely on
	 * call-site order.
	 */
	public void insertDiscrepancyComponentSerial(String userId, String value, String partIndex, String lineNumber, String partNumber, String partId,String userValue, 
		String failPartNumber, String failLotNumber, Number compKey, String failSerialNumberRefDesCount, String compName, String failKey, String complKey,String parentComp, String objectId,
		String lotNum, String itemJson, Date fromDate, Number srcRawMatLotQty, 
		String userJson, String zone, String refDesCount, String desc, String compPartJson, String qty, String compLevel, String compSerialNumber, 
		String itemINSSComp, String rawMatLotNum, Number numberOne, Number numberTwo, Number numberThree, Number numberFour,
		Date dateOne, Date dateTwo, Date dateThree, Date dateFour, String rawMatSerialNum, String rawMatLotFlag, String disWarning, String itemSerial, String lotCountWrn, String save, String qtyVal, String subPartValue,
		String rawMatValue, String valDisposition, String disRawMat, String subPartToPart, Number prodNumberField);

	/**
	 * Ten parameters, all Strings except the Number batchQty. The returned int comes from the
	 * delete.
	 */
	public int deleteDiscrepancyComponentSerial(String Id, Number batchQty, String partNumber, String srcRawMatLotNum, String serialNumber, String componentId, String component5, String lotNumber, String failSerialNum, String serialNum1);

}
