package com.alvotor.solumina.sfwid.dao;

import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for liens on orders, discrepancies, work orders and inspection orders, and for the
 * holds and inherited liens linked to them.
 */
public interface ILienDao
{

	/**
	 * The three lien-exists checks share the order and unit arguments and differ only in which
	 * source id they test.
	 */
	boolean isDiscrepancyLienExists(String itemId, String serialId, String lotId);
	
	boolean isWorkOrderLienExists(String itemId, String serialId, String lotId);
	
	boolean isInspectionOrderLienExists(String itemId, String serialId, String lotId);

	/**
	 * Takes line numbers as Number here, while several other methods in this interface take them
	 * as String.
	 */
	void insertDiscrepancyLienDescription(String partNo, String serialId, String lotId, String lienId,
			String lienInheritedId,  String discId, Number discLineNumber, String lienStatus, Date lienStartDate,
			Date lienEndDate, String lienDiscPersistAuthorization, String authorizationNote, String lienPersistUptoItemId, String serialNo,
			String lotNo);
	
	/**
	 * Typed as a list of column maps, unlike the raw List returned by most lookups here.
	 */
	public List<Map<String, Object>> selectOrderLiensOnUnitsInfo(String itemId, String orderId);

	/**
	 * Returns a raw Map; keys and value types depend on the implementation.
	 */
	Map selectDiscrepancyLienPersistAuthorizationFlag(String lienId);

	List selectLienIdsOfDiscrepancyLiensOnUnit(String itemId, String serialId, String lotId);

	/**
	 * Select inherited order liens when discrepancy lien is authorized
	 * 
	 * @param itemId
	 * 
	 * @param serialId
	 * 
	 * @param lotId
	 */

	List selectDiscrepancyInheritedLiensOnUnit(String itemId, String serialId, String lotId);

	/**
	 * Select inherited order liens(discrepencyItem) when dispositionDesc is
	 * - MR, Scrap, RTV, Return or when unit is scraped
	 * 
	 * @param lienId
	 */

	List selectDiscrepancyInheritedLiensOnDIUnit(String lienId);

	/**
	 * Select discrepancy related hold when disposition is MR, Scrap, RTV and
	 * not dispositioned yet
	 * 
	 * @param liennId
	 * 
	 * @param serialId
	 * 
	 * @param lotId
	 */

	List selectOrderDiscrepancyLienHolds(String liennId, String serialId, String lotId);
	
	/**
	 * Overload of the three-argument form that also leaves out the holds of excludedOrderId.
	 */
	List selectOrderDiscrepancyLienHolds(String liennId, String serialId, String lotId,
			String excludedOrderId);

	/**
	 * Select discrepancy related hold when disposition is MR, Scrap, RTV and
	 * item on unit
	 * 
	 * @param itemId
	 * 
	 * @param serialId
	 * 
	 * @param lotId
	 */

	List selectDiscrepancyLiensOnUnit(String itemId, String serialId, String lotId);

	/**
	 * Details about discrepancy
	 * 
	 * @param lienId
	 */

	Map selectDiscrepancyInfo(String lienId);

	/**
	 * Order lien if exists to be deleted when the dispositon is MR and nothing
	 * happened on unit yet
	 * 
	 * @param itemId
	 * 
	 * @param serialId
	 * 
	 * @param lotId
	 * 
	 * @param discrepancyId
	 * 
	 * @param discrepancyNumber
	 */

	String selectDiscrepancyLiensOnDIUnit(String itemId, String serialId, String lotId,
			String discrepancyId, Number discrepancyNumber);
	
	/**
	 * Returns a String, so callers get a single value or null rather than a list of rows.
	 */
	String selectDiscrepancyLiensOnScrapUnit(String itemId, String serialId, String lotId,
			String discrepancyId, Number discrepancyNumber);
	
	/**
	 * Delete the order liens from discrepancy screen(not enabled to persist
	 * 
	 * @param partNumber
	 * 
	 * @param serialId
	 * 
	 * @param lotId
	 * 
	 * @param orderId
	 */

	String selectOrderLiensOnDIUnit(String partNumber, String serialId, String lotId, String orderId);

	/**
	 * Select from DB.
	 * 
	 * @param partNumber
	 * 
	 * @param serialId
	 * 
	 * @param lotId
	 * 
	 * @param discrepancyId
	 * 
	 * @param discrepancyNumber
	 */

	String selectDiscrepancyLiensExists(String partNumber, String serialId, String lotId,
			String discrepancyId, Number discrepancyNumber);

	
	/**
	 * Parameter names keep their odd spelling and casing; callers match them by position only.
	 */
	String selectOrderLienExists(String partNumber, String serialId, String lotId, String orderId);
	
	/**
	 * Unlike selectDiscrepancyLiensExists, this ends with inheritedLienId instead of the
	 * discrepancy id and number, so positional calls must not be copied between the two.
	 */
	String selectInheritOrderLiensExists(String itemId, String serialId, String lotId, String inheritedLienId);

	/**
	 * Select order inherited data when discrepancy lien is authorized
	 * 
	 * @param inheritedLienId
	 */

	List<Map<String, Object>> selectInheritedDiscrepancyLien(String inheritedLienId);

	
	/**
	 * 
	 * @param partNo
	 * @param serialId
	 * @param lotId
	 * @param inheritLienId
	 * @param lienEndDate
	 * @param lienStatus
	 */
	int updateInheritDiscrepancyLien(String partNo, String serialId, String lotId, String inheritLienId,  Date lienEndDate, String lienStatus);
	
	int updateInheritOrderLien(String partNo, String serialId, String lotId, String inheritLienId, 
			Date lienEndDate, String lienStatus); 
	

	/**
	 * One of four selectOrderLienHolds overloads; they are told apart only by argument count.
	 */
	List selectOrderLienHolds(String holdType, String lienId, String orderId, String serialId, String lotId, String holdStatus);
	
	/**
	 * One of three selectOrderLienHoldId overloads, each with a different number of String
	 * arguments.
	 */
	String selectOrderLienHoldId(String holdType, String lienId, String orderId);

	String selectNoneControlOrderHoldId(String holdType, String orderId, String discId, Number discLineNo);

	/**
	 * Returns the affected row count.
	 */
	int updateHoldStatus(String userName, String holdId, String orderId, String holdStatus);
	
	int updateDiscrepancyLien(String lienId, Date lienEndDate, String lienStatus);

	int updateOrderLiens(String lienId, Date lienEndDate, String lienStatus);

	/**
	 * Line number is passed as a String here, unlike insertDiscrepancyLienDescription, which takes
	 * a Number.
	 */
	void insertOrderLienDescription(String partNo, String serialId, String lotId, String lienId,
			String lienInheritedId, String orderId, String lienStatus, Date lienStartDate, Date lienEndDate,
			String lienDiscPersistAuthorization, String authorizationNote, String lienPersistUptoItemId, String serialNo, String lotNo);

	Map selectOrderLienPersistAuthorizationFlag(String lienId);

	List selectLienIdsOfOrderLiensOnUnit(String itemId, String serialId, String lotId);

	List selectLienInfoFromInheritedOrderLiensOnUnit(String itemId, String serialId, String lotId);

	boolean selectOrderLienOnUnitExists(String itemId, String serialId, String lotId);

	List selectRemovedInheritedOrderLienOnUnit(String itemId, String parentSerialId, String parentLotId,
			String serialId, String lotId);

	/**
	 * Two-argument overload of selectOrderLienHolds.
	 */
	List selectOrderLienHolds(String holdType, String lienId);

	List selectOrderInheritedLiensOnUnit(String itemId, String serialId, String lotId);

	List selectOrderHoldsOnUnit(String inheritedLiennId, String serialId, String lotId);

	int updateOrderLien(String lienId, Date lienEndDate, String lienStatus);

	int updateLienDiscComponentStopOrderDetails(String discrepancyId, Number discrepancyLineNumber, String partNo,
			String partChange, String lienDiscrepancyStopOrders, String lienDiscrepancyInheritedStopOrders, String partDatColId,
			String itemId);

	int updateOrderLienDetail(String orderId, String lienId);

	int updateLienDiscStopOrderDetails(String discrepancyId, Number discrepancyLineNumber, String lienDiscrepancyStopOrders, String lienDiscrepancyInheritedStopOrders);

	int updateHoldDetail(String orderId, String lienId);

	List selectWorkOrderLienHolds(String lienId, String serialId, String lotId);

	List selectLienHold(String orderId);

	/**
	 * Returns the number of rows deleted; zero means nothing matched orderId.
	 */
	int deleteInheritedOrderLiens(String orderId);

	/**
	 * Single-argument overload; the three-argument form also narrows by line number and form id.
	 */
	int deleteOrderLiens(String orderId);

	/**
	 * Narrower overload of deleteOrderLiens.
	 */
	int deleteOrderLiens(String partNo, String lotId, String serialId);

	List selectOrderLiensOnUnit(String itemId, String serialId, String lotId);

	List selectOrderLienHoldsInfo(String orderId, String stopType, Number operationKey, String whereClause);

	int deleteDiscrepancyLiens(String partNo, String lotId, String serialId);

	List selectLienHoldStopType(String orderId);

	List selectOrderLiensInformation(String partNo, String serialId, String lotId);

	List selectDiscrepancyLiensInformation(String partNo, String serialId, String lotId);

	List selectDiscLiensOnUnitInfo(String itemId, String orderId);

	List selectInheritedDiLiensOnUnitInfo(String itemId, String orderId);

	Map selectOrderLienInfo(String lienId);

	int updateOrderLienSerialLotInfo(String newSerialId, String newSerialNumber, String oldSerialId, String newLotId, String newLotNumber,
			String oldLotId, String partNo);

	int updateDiscrepancyLienSerialLotInfo(String newSerialId, String newSerialNumber, String oldSerialId, String newLotId,
			String newLotNumber, String oldLotId, String partNo);

	List selectLienIdsInspOrderLiensOnUnit(String itemId, String serialId, String lotId);

	Map selectInspectionOrderLienPersistAuthorizationFlag(String lienId);

	String selectInspectionOrderIdFromLien(String lienId);

	/**
	 * The two other-units checks take identical arguments; only the lien kind they test differs.
	 */
	boolean IsSameInheritedLienExistsWithOtherUnits(String orderId, String serialId, String inheritedLienId);

	boolean IsSameDiscInheritedLienExistsWithOtherUnits(String orderId, String serialId, String inheritedLienId);

	/**
	 * Five-argument overload of selectOrderLienHoldId.
	 */
	String selectOrderLienHoldId(String holdType, String lienId, String orderId, String parentSerialId, String parentLotId);

	/**
	 * Typed as a list of raw maps.
	 */
	List<Map> selectHoldsToClose(String discrepancyId, Number discrepancyLineNo, String serialId, String lotId);

	/**
	 * Four-argument overload of selectOrderLienHoldId, with arguments in a different order from
	 * the others.
	 */
	String selectOrderLienHoldId(String holdType, String  lienId,  String  orderId, String inheritOrderLienId);

	Map selectDiscrepancyLienInformation(String lienId);

	List selectOrderDiscrepancyLienHoldsWhenUnitIsScraped(String discrepancyLienId, String serialId, String lotId);

	List selectDiscrepancyAndWorkOrderInheritedLienHolds(String orderId, String itemId, String serialId,
			String lotId);
	
	/**
	 * Typed list of column maps for the holds on one line.
	 */
	public List<Map<String, Object>> selectHoldDetails(String orderId, String holdType);

	public List<Map<String, Object>> selectNoneControlOrderHoldList(String holdType, String discId, Number discLineNo, String orderId);

	/**
	 * Three-argument overload of selectOrderLienHolds, typed as a list of column maps.
	 */
	public List<Map<String, Object>> selectOrderLienHolds(String holdType, String lienId, String orderId);

	public List<Map<String, Object>> selectItemSerialLotInfo(String partNumber, String serialId, String lotId);

	public Map<String, Object> selectOrderSerialLotInformation(String orderId, String serialId, String lotId);

	public String selectLienDiscInheritedHoldStopType(String orderType);

	/**
	 * Typed list of SerialDesc rows for one serial number and item.
	 */
	public List<SerialDesc> selectSerialDesc(String serialId, String lotId);

	public boolean isDiscLienExistsOnLot(String lotId, String partNo, String orderId);

}
