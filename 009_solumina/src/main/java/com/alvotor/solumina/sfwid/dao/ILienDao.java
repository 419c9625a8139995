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
	boolean isDiscrepancyLienExists(String orderId, String discrepancyId, String unitId);
	
	boolean isWorkOrderLienExists(String orderId, String workOrderId, String unitId);
	
	boolean isInspectionOrderLienExists(String orderId, String inspectionId, String unitId);

	/**
	 * Takes line numbers as Number here, while several other methods in this interface take them
	 * as String.
	 */
	void insertDiscrepancyLienDescription(String orderId, String lienId, String lienCode, String lienType,
			String discrepancyId,  String stop, Number lineNumber, String stopReason, Date stopDate,
			Date completeDate, String stopBy, String stopGroup, String stopSite, String stopCompany,
			String stopRegion);
	
	/**
	 * Typed as a list of column maps, unlike the raw List returned by most lookups here.
	 */
	public List<Map<String, Object>> selectOrderLiensOnUnitsInfo(String orderId, String unitId);

	/**
	 * Returns a raw Map; keys and value types depend on the implementation.
	 */
	Map selectDiscrepancyLienPersistAuthorizationFlag(String stopCode);

	List selectLienIdsOfDiscrepancyLiensOnUnit(String orderId, String discrepancyId, String unitId);

	/**
	 * Select inherited order liens when discrepancy lien is authorized
	 * 
	 * @param lienId
	 * 
	 * @param orderId
	 * 
	 * @param unitId
	 */

	List selectDiscrepancyInheritedLiensOnUnit(String lienId, String orderId, String unitId);

	/**
	 * Select inherited order liens(discrepencyItem) when dispositionDesc is
	 * - MR, Scrap, RTV, Return or when unit is scraped
	 * 
	 * @param discrepancyId
	 */

	List selectDiscrepancyInheritedLiensOnDIUnit(String discrepancyId);

	/**
	 * Select discrepancy related hold when disposition is MR, Scrap, RTV and
	 * not dispositioned yet
	 * 
	 * @param orderId
	 * 
	 * @param matlFormId
	 * 
	 * @param unitId
	 */

	List selectOrderDiscrepancyLienHolds(String orderId, String matlFormId, String unitId);
	
	/**
	 * Overload of the three-argument form that also takes a disposition description.
	 */
	List selectOrderDiscrepancyLienHolds(String orderId, String matlFormId, String unitId,
			String dispDesc);

	/**
	 * Select discrepancy related hold when disposition is MR, Scrap, RTV and
	 * item on unit
	 * 
	 * @param lienId
	 * 
	 * @param orderId
	 * 
	 * @param unitId
	 */

	List selectDiscrepancyLiensOnUnit(String lienId, String orderId, String unitId);

	/**
	 * Details about discrepancy
	 * 
	 * @param discrepancyId
	 */

	Map selectDiscrepancyInfo(String discrepancyId);

	/**
	 * Order lien if exists to be deleted when the dispositon is MR and nothing
	 * happened on unit yet
	 * 
	 * @param orderId
	 * 
	 * @param stopCode
	 * 
	 * @param categoryId
	 * 
	 * @param flag
	 * 
	 * @param lineNumber
	 */

	String selectDiscrepancyLiensOnDIUnit(String orderId, String stopCode, String categoryId,
			String flag, Number lineNumber);
	
	/**
	 * Returns a String, so callers get a single value or null rather than a list of rows.
	 */
	String selectDiscrepancyLiensOnScrapUnit(String stopCode, String WoId, String cancelFlag,
			String matlFormId, Number lineNumber);
	
	/**
	 * Delete the order liens from discrepancy screen(not enabled to persist
	 * 
	 * @param orderId
	 * 
	 * @param stopCode
	 * 
	 * @param categoryId
	 * 
	 * @param flag
	 */

	String selectOrderLiensOnDIUnit(String orderId, String stopCode, String categoryId, String flag);

	/**
	 * Select from DB.
	 * 
	 * @param stopCode
	 * 
	 * @param matlFormId
	 * 
	 * @param categoryId
	 * 
	 * @param flag
	 * 
	 * @param lineNumber
	 */

	String selectDiscrepancyLiensExists(String stopCode, String matlFormId, String categoryId,
			String flag, Number lineNumber);

	
	/**
	 * Parameter names keep their odd spelling and casing; callers match them by position only.
	 */
	String selectOrderLienExists(String stopCode, String MatlFormId, String CategorId, String itemCode);
	
	/**
	 * Argument order differs from selectDiscrepancyLiensExists, with matlFormId last, so
	 * positional calls must not be copied between the two.
	 */
	String selectInheritOrderLiensExists(String stopCode, String categoryId, String flag, String matlFormId);

	/**
	 * Select order inherited data when discrepancy lien is authorized
	 * 
	 * @param stopCode
	 */

	List<Map<String, Object>> selectInheritedDiscrepancyLien(String stopCode);

	
	/**
	 * 
	 * @param stopCode
	 * @param stopStatus
	 * @param copyOrderId
	 * @param orderId
	 * @param updateDate
	 * @param userId
	 */
	int updateInheritDiscrepancyLien(String stopCode, String stopStatus, String copyOrderId, String orderId,  Date updateDate, String userId);
	
	/**
	 * Argument order differs from updateInheritDiscrepancyLien, with stopStatus first, so calls
	 * must not be swapped between the two.
	 */
	int updateInheritOrderLien(String stopStatus, String orderId, String sourceOrderId, String stopCode, 
			Date updateDate, String stopGroup); 
	

	/**
	 * One of four selectOrderLienHolds overloads; they are told apart only by argument count.
	 */
	List selectOrderLienHolds(String stopCode, String stopStatus, String orderId, String categoryId, String holdStatus, String matlFormId);
	
	/**
	 * One of three selectOrderLienHoldId overloads, each with a different number of String
	 * arguments.
	 */
	String selectOrderLienHoldId(String stopCode, String orderId, String categoryId);

	String selectNoneControlOrderHoldId(String orderId, String matlFormId, String stopGroup, Number lineNumber);

	/**
	 * Returns the affected row count.
	 */
	int updateHoldStatus(String closedStatus, String user, String holdId, String orderId);
	
	int updateDiscrepancyLien(String stopStatus, Date stopDate, String stopCode);

	int updateOrderLiens(String stopStatus, Date completeDate, String matlFormId);

	/**
	 * Line number is passed as a String here, unlike insertDiscrepancyLienDescription, which takes
	 * a Number.
	 */
	void insertOrderLienDescription(String matlFormId, String lineNumber, String lienCode, String siteId,
			String description, String itemCode, String categoryId, Date startDate, Date endDate,
			String comments, String lienText1, String lienText2, String lineType, String stopStatus);

	Map selectOrderLienPersistAuthorizationFlag(String stopCode);

	List selectLienIdsOfOrderLiensOnUnit(String lienId, String orderId, String unitId);

	List selectLienInfoFromInheritedOrderLiensOnUnit(String orderId, String unitId, String stopCode);

	boolean selectOrderLienOnUnitExists(String matlFormId, String lineNumber, String unitId);

	List selectRemovedInheritedOrderLienOnUnit(String lienId, String orderId, String unitId,
			String categoryId, String holdId);

	/**
	 * Two-argument overload of selectOrderLienHolds.
	 */
	List selectOrderLienHolds(String matlFormId, String itemCode);

	List selectOrderInheritedLiensOnUnit(String stopCode, String orderId, String unitId);

	List selectOrderHoldsOnUnit(String stopCode, String orderId, String itemCode);

	int updateOrderLien(String stopStatus, Date updateDate, String orderId);

	int updateLienDiscComponentStopOrderDetails(String closedStatus, Number lineNumber, String user,
			String holdId, String itemCode, String closedComments, String unitId,
			String comments);

	int updateOrderLienDetail(String stopStatus, String orderId);

	int updateLienDiscStopOrderDetails(String closedStatus, Number lineNumber, String holdId, String itemCode);

	int updateHoldDetail(String stopStatus, String orderId);

	List selectWorkOrderLienHolds(String stopCode, String orderId, String stopStatus);

	List selectLienHold(String stopCode);

	/**
	 * Returns the number of rows deleted; zero means nothing matched stopCode.
	 */
	int deleteInheritedOrderLiens(String stopCode);

	/**
	 * Single-argument overload; the three-argument form also narrows by line number and form id.
	 */
	int deleteOrderLiens(String stop);

	/**
	 * Narrower overload of deleteOrderLiens.
	 */
	int deleteOrderLiens(String stopCode, String lineNumber, String matlFormId);

	List selectOrderLiensOnUnit(String matlFormId, String lineNumber, String sourceCode);

	List selectOrderLienHoldsInfo(String holdId, String holdType, Number seqNumber, String lineNumber);

	int deleteDiscrepancyLiens(String stopComonent, String stopReason, String miscId);

	List selectLienHoldStopType(String stopCode);

	List selectOrderLiensInformation(String stopCode, String stopStatus, String categoryId);

	List selectDiscrepancyLiensInformation(String stopStatus, String categoryId, String matlFormId);

	List selectDiscLiensOnUnitInfo(String stopCode, String lineNumber);

	List selectInheritedDiLiensOnUnitInfo(String stopCode, String lineNumber);

	Map selectOrderLienInfo(String stopCode);

	int updateOrderLienSerialLotInfo(String stopStatus, String categoryId, String source1Id, String matlFormId, String isApprovedFlag,
			String comments, String lineNumber);

	int updateDiscrepancyLienSerialLotInfo(String stopStatus, String categoryId, String matlFormId, String source1Id,
			String isApprovedFlag, String lienId, String comments);

	List selectLienIdsInspOrderLiensOnUnit(String stopCode, String inspectionId, String unitId);

	Map selectInspectionOrderLienPersistAuthorizationFlag(String stopCode);

	String selectInspectionOrderIdFromLien(String stopCode);

	/**
	 * The two other-units checks take identical arguments; only the lien kind they test differs.
	 */
	boolean IsSameInheritedLienExistsWithOtherUnits(String matlFormId, String lineNumber, String unitId);

	boolean IsSameDiscInheritedLienExistsWithOtherUnits(String matlFormId, String lineNumber, String unitId);

	/**
	 * Five-argument overload of selectOrderLienHoldId.
	 */
	String selectOrderLienHoldId(String stopCode, String matlFormId, String sourceCode, String categoryId, String itemCode);

	/**
	 * Typed as a list of raw maps; the first parameter is named atlFormId.
	 */
	List<Map> selectHoldsToClose(String atlFormId, Number lineNumber, String categoryId, String orderId);

	/**
	 * Four-argument overload of selectOrderLienHoldId, with arguments in a different order from
	 * the others.
	 */
	String selectOrderLienHoldId(String orderId, String  lienId,  String  holdId, String cancelComments);

	Map selectDiscrepancyLienInformation(String stopCode);

	List selectOrderDiscrepancyLienHoldsWhenUnitIsScraped(String stopCode, String itemCode, String categoryId);

	List selectDiscrepancyAndWorkOrderInheritedLienHolds(String orderId, String matlFormId, String unitId,
			String categoryId);
	
	/**
	 * Typed list of column maps for the holds on one line.
	 */
	public List<Map<String, Object>> selectHoldDetails(String matlFormId, String lineNumber);

	public List<Map<String, Object>> selectNoneControlOrderHoldList(String orderId, String matlFormId, Number lineNumber, String stopItem);

	/**
	 * Three-argument overload of selectOrderLienHolds, typed as a list of column maps.
	 */
	public List<Map<String, Object>> selectOrderLienHolds(String itemNo, String deviationType, String partNumber);

	public List<Map<String, Object>> selectItemSerialLotInfo(String itemCode, String cdLineNumber, String matlFormId);

	public Map<String, Object> selectOrderSerialLotInformation(String stopCode, String itemCode, String orderId);

	public String selectLienDiscInheritedHoldStopType(String lineNumber);

	/**
	 * Typed list of SerialDesc rows for one serial number and item.
	 */
	public List<SerialDesc> selectSerialDesc(String serialNumber, String itemCode);

	public boolean isDiscLienExistsOnLot(String stopComment, String itemCode, String miscComment);

}
