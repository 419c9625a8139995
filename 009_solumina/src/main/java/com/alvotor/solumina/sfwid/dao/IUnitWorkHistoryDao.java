package com.alvotor.solumina.sfwid.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for unit work history reports and their print options.
 */
public interface IUnitWorkHistoryDao {
	/**
	 * Stores print options for a unit on an order. The int returned is the number of rows changed.
	 */
	public abstract int updateUWHPrintOption(String unitNumber, String OrderId, String CertsCopies,String OrderLabel);

	/**
	 * Year, Month and Day are strings. DateType decides which date they filter on.
	 */
	public abstract List<Map> selectAllOrders(String OrderId, String Year, String Month, String Day, String balanceDate,String DateType);

	public abstract List selectWorkOrders(String OrderId, String SerialNumber, String ItemId);
	
	public abstract List selectSingleUnit(String UnitNumber);

	public abstract String selectOrderStatus(String OrderId);
	
	public abstract List<Map> selectOperItemsNotToBeAcknowledged(String OrderId, Number OperationKey, Number StepKey);
	
	/**
	 * ShowHoldComment, ShortDate and LongDate control report content and date formatting.
	 */
	public abstract List<Map> selectUWHReportStepText(String OrderId, Number OperationKey, Number StepKey, 
			String ShowHoldComment, String ShortDate, String LongDate);

	public abstract List<Map<String,Object>> selectUWHReportStepNo(String OrderId, Number OperationKey);
	
	public abstract List<Map<String,Object>> selectUWHReportOperNo(String OrderId);
	
	public abstract List<Map> selectReportPartDataCollectionInfo(String OrderId, Number OperationKey, Number StepKey,
			String ShowPartTolerance, String ShowActionFlag, String ImagePartField1, String ImagePartField2);
	
	public abstract List<Map> selectReportDCDataCollectionInfo(String OrderId, Number OperationKey,  
			Number StepKey, String ShowHoldComment, String ShowDocument, String ShortDate);

}
