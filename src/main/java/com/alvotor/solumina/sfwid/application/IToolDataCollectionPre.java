package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Tool data collection of order operations and steps: recording the tools used on the units and
 * updating a unit's tool row.
 */
public interface IToolDataCollectionPre {

	/**
	 * Records the tool used on the units of the order operation or step.
	 */
	void preToolDataCollection(String orderId, Number operationKey, Number stepKey, String serialId, String serialNumberList, String lotNumberList, String orderNumberList, String lotId, String toolNumber, String toolChange, String toolSerialNumber, String toolExpireDate, String comments, String action, String toolDataCollectionId, String fromMultipleButton, String ucfSerialOperToolVch1, String ucfSerialOperToolVch2, String ucfSerialOperToolVch3, String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1, Date ucfSerialOperToolDate1, String ucfSerialOperToolVch4, String ucfSerialOperToolVch5, String ucfSerialOperToolVch6, String ucfSerialOperToolVch7, String ucfSerialOperToolVch8, String ucfSerialOperToolVch9, String ucfSerialOperToolVch10, String ucfSerialOperToolVch11, String ucfSerialOperToolVch12, String ucfSerialOperToolVch13, String ucfSerialOperToolVch14, String ucfSerialOperToolVch15, Number ucfSerialOperToolNumber2, Number ucfSerialOperToolNumber3, Number ucfSerialOperToolNumber4, Number ucfSerialOperToolNumber5, Date ucfSerialOperToolDate2, Date ucfSerialOperToolDate3, Date ucfSerialOperToolDate4, Date ucfSerialOperToolDate5, String ucfSerialOperToolFlag2, String ucfSerialOperToolFlag3, String ucfSerialOperToolFlag4, String ucfSerialOperToolFlag5, String ucfSerialOperToolVch2551, String ucfSerialOperToolVch2552, String ucfSerialOperToolVch2553, String ucfSerialOperToolVch40001, String ucfSerialOperToolVch40002, Number quantity, String skip, String toolId, Number controlAvailableQty, String instToolNumber, String instToolChg, String groupJobNo, String groupJobInfo);

	/**
	 * Updates the tool data collection row of the unit.
	 */
	void updateToolUCentric(String orderId, Number operationKey, Number stepKey, String serialId, String serialNumberList, String lotNumberList, String orderNumberList, String lotId, String toolNumber, String toolChange, String toolSerialNumber, String toolExpireDate, String comments, String action, String toolDataCollectionId, String fromMultipleButton, String ucfOrderSerialToolVch1, String ucfOrderSerialToolVch2, String ucfOrderSerialToolVch3, String ucfOrderSerialToolFlag1, Number ucfOrderSerialToolNum1, Date ucfOrderSerialToolDate1, String orderControlType, String ucfOrderSerialToolVch4, String ucfOrderSerialToolVch5, String ucfOrderSerialToolVch6, String ucfOrderSerialToolVch7, String ucfOrderSerialToolVch8, String ucfOrderSerialToolVch9, String ucfOrderSerialToolVch10, String ucfOrderSerialToolVch11, String ucfOrderSerialToolVch12, String ucfOrderSerialToolVch13, String ucfOrderSerialToolVch14, String ucfOrderSerialToolVch15, Number ucfOrderSerialToolNumber2, Number ucfOrderSerialToolNumber3, Number ucfOrderSerialToolNumber4, Number ucfOrderSerialToolNumber5, Date ucfOrderSerialToolDate2, Date ucfOrderSerialToolDate3, Date ucfOrderSerialToolDate4, Date ucfOrderSerialToolDate5, String ucfOrderSerialToolFlag2, String ucfOrderSerialToolFlag3, String ucfOrderSerialToolFlag4, String ucfOrderSerialToolFlag5, String ucfOrderSerialToolVch2551, String ucfOrderSerialToolVch2552, String ucfOrderSerialToolVch2553, String ucfOrderSerialToolVch40001, String ucfOrderSerialToolVch40002, String toolId);
}
