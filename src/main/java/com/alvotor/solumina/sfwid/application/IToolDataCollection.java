package com.alvotor.solumina.sfwid.application;

import java.util.Date;

/**
 * Tool data collection of order operations and steps, as called by the REST tool service. It is
 * also named in a batch request context (RequestContext object and method name).
 */
public interface IToolDataCollection {

	/**
	 * Records the tool used on the units of the order operation or step.
	 */
	void preToolDataCollection(String orderId, Number operationKey, Number stepKey, String serialId, String serialNumberList, String lotNumberList, String orderNumberList, String lotId, String toolNumber, String toolChange, String toolSerialNumber, String toolExpireDate, String comments, String action, String toolDataCollectionId, String fromMultipleButton, String ucfSerialOperToolVch1, String ucfSerialOperToolVch2, String ucfSerialOperToolVch3, String ucfSerialOperToolFlag1, Number ucfSerialOperToolNumber1, Date ucfSerialOperToolDate1, String ucfSerialOperToolVch4, String ucfSerialOperToolVch5, String ucfSerialOperToolVch6, String ucfSerialOperToolVch7, String ucfSerialOperToolVch8, String ucfSerialOperToolVch9, String ucfSerialOperToolVch10, String ucfSerialOperToolVch11, String ucfSerialOperToolVch12, String ucfSerialOperToolVch13, String ucfSerialOperToolVch14, String ucfSerialOperToolVch15, Number ucfSerialOperToolNumber2, Number ucfSerialOperToolNumber3, Number ucfSerialOperToolNumber4, Number ucfSerialOperToolNumber5, Date ucfSerialOperToolDate2, Date ucfSerialOperToolDate3, Date ucfSerialOperToolDate4, Date ucfSerialOperToolDate5, String ucfSerialOperToolFlag2, String ucfSerialOperToolFlag3, String ucfSerialOperToolFlag4, String ucfSerialOperToolFlag5, String ucfSerialOperToolVch2551, String ucfSerialOperToolVch2552, String ucfSerialOperToolVch2553, String ucfSerialOperToolVch40001, String ucfSerialOperToolVch40002, Number quantity, String skip, String toolId, Number controlAvailableQty, String instToolNumber, String instToolChg, String groupJobNo);
}
