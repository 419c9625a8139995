/*
 * Declares reads and one update used to build unit work history reports. These cover order lookups
 * by part, serial or lot, and per-step text, acknowledged items and data collection rows, returned
 * as Lists of Maps.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

public interface IUnitWorkHistoryDao {
	/**
	 * The option flag comes first, then the user name, option key and report id that identify the
	 * setting.
	 */
	public abstract int updateUWHPrintOption(String optionFlag, String userName, String optionKey,String reportid);

	/**
	 * Takes order, lot, serial, operation text, related order and subassembly values, all as
	 * Strings.
	 */
	public abstract List<Map> selectAllOrders(String orderId, String lotId, String serialId, String operText, String relatedOrder,String subassembly);

	/**
	 * Finds orders by part, serial and lot strings.
	 */
	public abstract List selectWorkOrders(String partNumber, String serialNumber, String lotNumber);
	
	public abstract List selectSingleUnit(String orderId);

	/**
	 * Returns the order's status as a single String.
	 */
	public abstract String selectOrderStatus(String orderId);
	
	/**
	 * Returns the step's item rows as a List of raw Maps.
	 */
	public abstract List<Map> selectOperItemsNotToBeAcknowledged(String orderId, Number operKey, Number stepKey);
	
	/**
	 * calledFrom (STEPTEXT, FOOTER or HEADER) selects which text types are returned.
	 */
	public abstract List<Map> selectUWHReportStepText(String orderId, Number operKey, Number stepKey, 
			String operationTextFlag, String ackMaterialFlag, String calledFrom);

	/**
	 * Lists step rows for one operation; selectUWHReportOperNo lists operations for the whole
	 * order.
	 */
	public abstract List<Map<String,Object>> selectUWHReportStepNo(String orderId, Number operKey);
	
	public abstract List<Map<String,Object>> selectUWHReportOperNo(String orderId);
	
	/**
	 * refId, serialId and lotId narrow the rows; ackMaterial is the flag argument that the DC
	 * variant below does not take.
	 */
	public abstract List<Map> selectReportPartDataCollectionInfo(String orderId, Number operKey, Number stepKey,
			String refId, String serialId, String lotId, String ackMaterial);
	
	public abstract List<Map> selectReportDCDataCollectionInfo(String orderId, Number operKey,  
			Number stepKey, String refId, String serialId, String lotId);

}
