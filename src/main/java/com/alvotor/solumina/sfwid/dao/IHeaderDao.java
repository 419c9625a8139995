/*
 * Declares data access for one work order header. It covers a wide update of the order's
 * descriptive and user-configurable values, look-ups of holds and discrepancy items, status
 * updates for buyoffs and the three kinds of data collection, and an update of the order's
 * quantities. Each call is keyed by strings and is independent, so no call order is required.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;

/**
 * Data access for a work order header and its related hold, buyoff, data collection and
 * discrepancy rows.
 */
public interface IHeaderDao {

	/**
	 * Takes more than a hundred values in one fixed positional order, with orderId in the middle
	 * rather than first or last. Neighbouring arguments often share a type, so a swapped pair
	 * still compiles; callers must match this order exactly.
	 */
	int updateOrderDescription(String initialStores, String finalStores, String unitNumber, String partNumber, String partChange, String itemType, String itemSubtype, String program, String manufacturingBomChange, String model, String planTitle, String orderUom, String unitType, String project, String engineeringPartNumber, String engineeringPartChange, String engineeringGroup, String planningGroup, String manufacturingIndexNumber, String assignedLocationId, String userName, String alterationId, String condition, String ucfPlanVch1, String ucfPlanVch2, String ucfPlanVch3, String ucfPlanVch4, String ucfPlanVch5, String ucfPlanVch6, String ucfPlanVch7, String ucfPlanVch8, Number ucfPlanNumber1, Number ucfPlanNumber2, String ucfPlanFlag1, String ucfPlanFlag2, String ucfOrderVch1, String ucfOrderVch2, String ucfOrderVch3, String ucfOrderVch4, String ucfOrderVch5, Number ucfOrderNumber1, Number ucfOrderNumber2, String ucfOrderFlag1, String lastOrderHeaderChangeAlterationId, String orderId, String ucfPlanVch9, String ucfPlanVch10, String ucfPlanVch11, String ucfPlanVch12, String ucfPlanVch13, String ucfPlanVch14, String ucfPlanVch15, Number ucfPlanNumber3, Number ucfPlanNumber4, Number ucfPlanNumber5, Date ucfPlanDate1, Date ucfPlanDate2, Date ucfPlanDate3, Date ucfPlanDate4, Date ucfPlanDate5, String ucfPlanFlag3, String ucfPlanFlag4, String ucfPlanFlag5, String ucfPlanVch2551, String ucfPlanVch2552, String ucfPlanVch2553, String ucfPlanVch40001, String ucfPlanVch40002, String ucfOrderVch6, String ucfOrderVch7, String ucfOrderVch8, String ucfOrderVch9, String ucfOrderVch10, String ucfOrderVch11, String ucfOrderVch12, String ucfOrderVch13, String ucfOrderVch14, String ucfOrderVch15, Number ucfOrderNumber3, Number ucfOrderNumber4, Number ucfOrderNumber5, Date ucfOrderDate1, Date ucfOrderDate2, Date ucfOrderDate3, Date ucfOrderDate4, Date ucfOrderDate5, String ucfOrderFlag2, String ucfOrderFlag3, String ucfOrderFlag4, String ucfOrderFlag5, String ucfOrderVch2551, String ucfOrderVch2552, String ucfOrderVch2553, String ucfOrderVch40001, String ucfOrderVch40002, String uidEntryName, String uidItemFlag, String displaySequence, String operationOverlapFlag, String declaredLanguage, String bomId, String bomNo, String explicitBomLink, String commodityJurisdiction, String commodityClassification);

	/**
	 * Filters by order, hold status and location, and returns a raw List whose element type is set
	 * by the implementation.
	 */
	List selectDistinctHoldId(String orderId, String holdStatus, String locationId);

	/**
	 * Unlike selectDistinctHoldId, this look-up is keyed by item, hold type and program rather
	 * than by order.
	 */
	List selectHoldInformation(String itemId, String holdType, String holdStatus, String program, String locationId);

	/**
	 * The caller passes the status to set, followed by the user name and then the order.
	 */
	int updateAcceptedBuyoffStatus(String buyoffStatus, String userName, String orderId);

	/**
	 * Same argument order as the buyoff update: the status value first, then the user, then the
	 * order.
	 */
	int updateCompleteDatColStatus(String datColStatus, String userName, String orderId);

	int updateCompletePartDatColStatus(String partDatColStatus, String userName, String orderId);

	int updateCompleteToolDatColStatus(String toolDatColStatus, String userName, String orderId);

	/**
	 * The quantities come after the user and order ids, unlike the status updates, where the value
	 * to set comes first.
	 */
	int updateMissingQuantities(String userName, String orderId, Number orderQuantity, Number orderScrapQuantity);

	/**
	 * Keyed by the order alone; returns a raw List.
	 */
	List selectAllDiscrepancyItems(String orderId);
}
