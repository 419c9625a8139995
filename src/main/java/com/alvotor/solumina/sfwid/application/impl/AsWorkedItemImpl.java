package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItem;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 *
  Implementation of business methods for as worked item
 *
 */
public class AsWorkedItemImpl implements IAsWorkedItem{

	private IAsWorkedBomDao asWorkedDao = null;
	private IValidator validator = null;
	private IHoldDao holdDao = null;
	private IHold holdApp;
	private ILocDeptCentrDao locDeptCentrDao = null;
	private IOrderDao orderDao = null;
	@Reference
	private ISerialDao serialDao = null;
	@Reference
	protected IEvent event = null;
	@Reference
	private IParse parse = null;

	@Reference
	private DataFieldMaxValueIncrementer noteSequence = null;

	@Reference
	private IAsWorkedItemMain asWorkedItemMain;


	/**
	 * @mfi.modifiesField "asWorkedDAO.selectTimeStamp(partNumber,lotNumber,serialNumber)"
	 * @mfi.TXRequired
	 */

	 public Date getAsWorkedBomDate(String partNumber, String lotNumber, String serialNumber){
		// Argument order here is part, lot, serial, which differs from the part, serial, lot order
		// of getAsWorkedItem.
		return asWorkedDao.selectTimeStamp(partNumber, lotNumber, serialNumber);
	}

	/**
     * Gets as worked item information
     * @param partNumber
	 * @param serialNumber
	 * @param lotNumber
     * 
     * @mfi.webMethod
     */
	public Map getAsWorkedItem(String partNumber, String serialNumber, String lotNumber){
		// Serial comes before lot in this signature, and both are passed on in that same order.
		return asWorkedItemMain.getAsWorkedItem(partNumber, serialNumber, lotNumber);
	}

   /**
     * Inserts a record in AS_WORKED_ITEM table.
     * @param partNumber
     * @param partChange
     * @param lotId
     * @param serialId
     * @param lotNumber
     * @param serialNumber
     * @param status
     * @param orderId
     * @param orderType
     * @param scrapFlag
     * @param lotQuantity
     * @param serialFlag
     * @param lotFlag
     * @param splitFlag
     * @param parentLotId
     * @param originalLotId
     *
     * @mfi.webMethod
     */
    public void insertAsWorkedItem(String partNumber, String partChange,
								   String lotId, String serialId, String lotNumber, String serialNumber,
								   String status,String orderId, String orderType, String scrapFlag,
								   Number lotQuantity, String serialFlag,
								   String lotFlag, String splitFlag, String parentLotId, String originalLotId){
    	// Short form of the insert. multiOrderOpenFlag is fixed to "N", and all 35 user-defined
    	// columns are passed as null: 15 Vch, 5 Num, 5 Date, 5 Flag, 3 Vch255 and 2 Vch4000.
    	asWorkedItemMain.insertAsWorkedItem(partNumber, partChange, lotId, serialId, lotNumber, serialNumber,
											status, orderId, orderType, scrapFlag, lotQuantity, "N", serialFlag, lotFlag,
											splitFlag, parentLotId, originalLotId, null, null, null, null, null, null,
											null, null, null, null, null, null, null, null, null, null, null, null,
											null, null, null, null, null, null, null, null, null, null, null, null,
											null, null, null, null,
											null);
	}

    /**
     * Inserts a record in AS_WORKED_ITEM table.
     * @param partNumber
     * @param partChange
     * @param lotId
     * @param serialId
     * @param lotNumber
     * @param serialNumber
     * @param status
     * @param orderId
     * @param orderType
     * @param scrapFlag
     * @param lotQuantity
     * @param multiOrderOpenFlag
     * @param serialFlag
     * @param lotFlag
     * @param splitFlag
     * @param parentLotId
     * @param originalLotId
     * @param ucfAsWorkedItemVch1
     * @param ucfAsWorkedItemVch2
     * @param ucfAsWorkedItemVch3
     * @param ucfAsWorkedItemVch4
     * @param ucfAsWorkedItemVch5
     * @param ucfAsWorkedItemVch6
     * @param ucfAsWorkedItemVch7
     * @param ucfAsWorkedItemVch8
     * @param ucfAsWorkedItemVch9
     * @param ucfAsWorkedItemVch10
     * @param ucfAsWorkedItemVch11
     * @param ucfAsWorkedItemVch12
     * @param ucfAsWorkedItemVch13
     * @param ucfAsWorkedItemVch14
     * @param ucfAsWorkedItemVch15
     * @param ucfAsWorkedItemNum1
     * @param ucfAsWorkedItemNum2
     * @param ucfAsWorkedItemNum3
     * @param ucfAsWorkedItemNum4
     * @param ucfAsWorkedItemNum5
     * @param ucfAsWorkedItemDate1
     * @param ucfAsWorkedItemDate2
     * @param ucfAsWorkedItemDate3
     * @param ucfAsWorkedItemDate4
     * @param ucfAsWorkedItemDate5
     * @param ucfAsWorkedItemFlag1
     * @param ucfAsWorkedItemFlag2
     * @param ucfAsWorkedItemFlag3
     * @param ucfAsWorkedItemFlag4
     * @param ucfAsWorkedItemFlag5
     * @param ucfAsWorkedItemVch2551
     * @param ucfAsWorkedItemVch2552
     * @param ucfAsWorkedItemVch2553
     * @param ucfAsWorkedItemVch40001
     * @param ucfAsWorkedItemVch40002
     *
     * @mfi.webMethod
     */
    public void insertAsWorkedItem(String partNumber, String partChange,
									String lotId, String serialId, String lotNumber, String serialNumber,
									String status,String orderId, String orderType, String scrapFlag,
									Number lotQuantity, String multiOrderOpenFlag, String serialFlag,
									String lotFlag, String splitFlag, String parentLotId, String originalLotId,
									String ucfAsWorkedItemVch1, String ucfAsWorkedItemVch2, String ucfAsWorkedItemVch3,
									String ucfAsWorkedItemVch4, String ucfAsWorkedItemVch5, String ucfAsWorkedItemVch6,
									String ucfAsWorkedItemVch7, String ucfAsWorkedItemVch8, String ucfAsWorkedItemVch9,
									String ucfAsWorkedItemVch10, String ucfAsWorkedItemVch11, String ucfAsWorkedItemVch12,
									String ucfAsWorkedItemVch13, String ucfAsWorkedItemVch14, String ucfAsWorkedItemVch15,
									Number ucfAsWorkedItemNum1, Number ucfAsWorkedItemNum2, Number ucfAsWorkedItemNum3,
									Number ucfAsWorkedItemNum4, Number ucfAsWorkedItemNum5, Date ucfAsWorkedItemDate1,
									Date ucfAsWorkedItemDate2, Date ucfAsWorkedItemDate3, Date ucfAsWorkedItemDate4,
									Date ucfAsWorkedItemDate5, String ucfAsWorkedItemFlag1, String ucfAsWorkedItemFlag2,
									String ucfAsWorkedItemFlag3, String ucfAsWorkedItemFlag4, String ucfAsWorkedItemFlag5,
									String ucfAsWorkedItemVch2551, String ucfAsWorkedItemVch2552, String ucfAsWorkedItemVch2553,
								String ucfAsWorkedItemVch40001, String ucfAsWorkedItemVch40002) {
    	// Pure pass-through. The argument order must match the 52-parameter insert on
    	// asWorkedItemMain exactly, because most neighbouring parameters share a type.
    	asWorkedItemMain.insertAsWorkedItem(partNumber, partChange, lotId, serialId, lotNumber, serialNumber, status,
											orderId, orderType, scrapFlag, lotQuantity, multiOrderOpenFlag, serialFlag,
											lotFlag, splitFlag, parentLotId, originalLotId, ucfAsWorkedItemVch1, ucfAsWorkedItemVch2,
											ucfAsWorkedItemVch3, ucfAsWorkedItemVch4, ucfAsWorkedItemVch5, ucfAsWorkedItemVch6,
											ucfAsWorkedItemVch7, ucfAsWorkedItemVch8, ucfAsWorkedItemVch9, ucfAsWorkedItemVch10,
											ucfAsWorkedItemVch11, ucfAsWorkedItemVch12, ucfAsWorkedItemVch13, ucfAsWorkedItemVch14,
											ucfAsWorkedItemVch15, ucfAsWorkedItemNum1, ucfAsWorkedItemNum2, ucfAsWorkedItemNum3,
											ucfAsWorkedItemNum4, ucfAsWorkedItemNum5, ucfAsWorkedItemDate1, ucfAsWorkedItemDate2,
											ucfAsWorkedItemDate3, ucfAsWorkedItemDate4, ucfAsWorkedItemDate5, ucfAsWorkedItemFlag1,
											ucfAsWorkedItemFlag2, ucfAsWorkedItemFlag3, ucfAsWorkedItemFlag4, ucfAsWorkedItemFlag5,
											ucfAsWorkedItemVch2551, ucfAsWorkedItemVch2552, ucfAsWorkedItemVch2553, ucfAsWorkedItemVch40001,
											ucfAsWorkedItemVch40002);
	}
	/**
     * Updates record in AS_WORKED_ITEM table
     * @param partNumber
     * @param partChange
     * @param lotId
     * @param serialId
     * @param status
     * @param serialNumber
     * @param lotNumber
     * @param orderType
     * @param scrapFlag
     * @param multipleOrderOpenFlag
     * @param lotQuantity
     * @param lotCompleteQuantity
     * @param lotScrapQuantity
     * @param lotStopQuantity
     * @param orderId
     * @param serialFlag
     * @param lotFlag
     * @param splitFlag
     * @param parentLotId
     * @param originalLotId
     *
     * @mfi.webMethod
     */
	public void updateAsWorkedItem (String partNumber, String partChange, String lotId,
									String serialId, String status, String serialNumber, String lotNumber,
									String orderType, String scrapFlag, String multipleOrderOpenFlag, Number lotQuantity, Number lotCompleteQuantity,
									Number lotScrapQuantity, Number lotStopQuantity,String orderId, String lotFlag,
									String serialFlag, String splitFlag, String parentLotId, String originalLotId){
            // Same as the overload below with condition passed as null.
            asWorkedItemMain.updateAsWorkedItem(partNumber, partChange, lotId, serialId, status, serialNumber, lotNumber,
                               orderType, scrapFlag, multipleOrderOpenFlag, lotQuantity, lotCompleteQuantity, lotScrapQuantity,
					lotStopQuantity,orderId, lotFlag, serialFlag, splitFlag, parentLotId, originalLotId, null);
    }

    /**
     * Updates record in AS_WORKED_ITEM table
     * @param partNumber
     * @param partChange
     * @param lotId
     * @param serialId
     * @param status
     * @param serialNumber
     * @param lotNumber
     * @param orderType
     * @param scrapFlag
     * @param multipleOrderOpenFlag
     * @param lotQuantity
     * @param lotCompleteQuantity
     * @param lotScrapQuantity
     * @param lotStopQuantity
     * @param orderId
     * @param serialFlag
     * @param lotFlag
     * @param splitFlag
     * @param parentLotId
     * @param originalLotId
     * @param condition
     *
     * @mfi.webMethod
     */
	public void updateAsWorkedItem (String partNumber, String partChange, String lotId,
									String serialId, String status, String serialNumber, String lotNumber,
									String orderType, String scrapFlag, String multipleOrderOpenFlag, Number lotQuantity, Number lotCompleteQuantity,
									Number lotScrapQuantity, Number lotStopQuantity,String orderId, String lotFlag,
									String serialFlag, String splitFlag, String parentLotId, String originalLotId, String condition){
    	// Pure pass-through. Note that lotFlag comes before serialFlag here, the reverse of the
    	// insert methods.
    	asWorkedItemMain.updateAsWorkedItem(partNumber, partChange, lotId, serialId, status, serialNumber, lotNumber,
											orderType, scrapFlag, multipleOrderOpenFlag, lotQuantity, lotCompleteQuantity, lotScrapQuantity,
											lotStopQuantity,orderId, lotFlag, serialFlag, splitFlag, parentLotId, originalLotId, condition);
	}

	/**
	 * @mfi.modifiesField "bomDao.selectTimeStamp(partNumber,lotNumber,serialNumber)"
	 * @mfi.TXRequired
	 */
	public Date getParentDate(String partNumber, String lotNumber, String serialNumber){
		// Runs the same timestamp query as getAsWorkedBomDate with the same arguments.
		return asWorkedDao.selectTimeStamp(partNumber, lotNumber, serialNumber);
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * Sets asWorkedBomDao class
	 * @param asWorkedDao
	 */
	public void setAsWorkedDao(IAsWorkedBomDao asWorkedDao) {
		this.asWorkedDao = asWorkedDao;
	}


	/**
     * Updates record In AS_WORKED_ITEM table
     * @param partNumber
     * @param partChange
     * @param lotId
     * @param serialId
     * @param status
     * @param orderType
     * @param scrapFlag
     * @param multipleOrderOpenFlag
     * @param lotCompleteQuantity
     * @param lotScrapQuantity
	 * @param lotStopQuantity
	 * @param orderId
	 * 
	 * @mfi.webMethod
     */

	public void updateAsWorkedItem (String partNumber, String partChange, String lotId, String serialId,
									String status, String orderType,
									String scrapFlag,String multipleOrderOpenFlag,
									Number lotCompleteQuantity,Number lotScrapQuantity, Number lotStopQuantity, String orderId){

        // Delegates to the 20-argument update with serialNumber, lotNumber, lotQuantity, lotFlag,
        // serialFlag, splitFlag, parentLotId and originalLotId all null. That overload then passes
        // a null condition.
        updateAsWorkedItem (partNumber, partChange, lotId, serialId,
							status, null, null, orderType,
							scrapFlag, multipleOrderOpenFlag, null,
							lotCompleteQuantity,lotScrapQuantity,
							lotStopQuantity, orderId, null, null, null, null, null);
	}


	/*
	 * Method: Changes current location, current department and current center according to scenario
	 * @param partNo
	 * @param lotId
	 * @param serialId
	 * @param newCurrentWorkLocation
	 * @param newCurrentWorkDepartment
	 * @param newCurrentWorkCenter
	 * @mfi.webMethod
	 */
	public void updateCurrentLocDeptCenter(String partNo, String lotId, String serialId, String newCurrentWorkLocation,
			String newCurrentWorkDepartment, String newCurrentWorkCenter) {
		// Intentionally does nothing.
	}
	


	/*
	 * Method: Changes current and staging location according to scenario
	 * @param partNumber
	 * @param partChange
	 * @param itemId
	 * @param lotId 
	 * @param serialId 
	 * @param newCurrentWorkLocation
	 * @param newCurrentWorkDepartment 
	 * @param newCurrentWorkCenter
	 * @param stagingLocation
	 * @param removeFlag
	 * @mfi.webMethod
	 */
	public void updateCurrentLocDeptCenter (String partNumber, String partChange, String itemId,
											String lotId,
											String serialId, String newCurrentWorkLocation,
											String newCurrentWorkDepartment, String newCurrentWorkCenter,
									  String stagingLocation, String removeFlag){
			// lotNumber, serialNumber and stagingQty go through as null, so the rows written
			// depend on what parse returns for a null serial list.
			updateCurrentLocDeptCenter(partNumber, partChange, itemId, lotId, serialId,
									   newCurrentWorkLocation, newCurrentWorkDepartment, newCurrentWorkCenter,
					stagingLocation, removeFlag, null, null,null);
	}

	/*
	 * Method: Changes current and staging location according to scenario
	 * @param partNumber
	 * @param partChange
	 * @param itemId
	 * @param lotId
	 * @param serialId
	 * @param currentWorkLocation
	 * @param currentWorkDepartment
	 * @param currentWorkCenter
	 * @param stagingLocation
	 * @param removeFlag
	 * @param lotNumber
	 * @param serialNumber semicolon-separated serial numbers
	 * @param stagingQty
	 * @mfi.webMethod
	 */
	public void updateCurrentLocDeptCenter (String partNumber, String partChange, String itemId,
											String lotId, String serialId, String currentWorkLocation,
											String currentWorkDepartment, String currentWorkCenter, String stagingLocation,
									  String removeFlag, String lotNumber, String serialNumber, Number stagingQty){
		// Each staging row written below uses these resolved IDs, not the names passed in.
		String currentLocationId = null;
		String currentDepartmentId = null;
		String currentCenterId = null;
		String stagingUID = null;

		// The privilege and mandatory-field checks run before any lookup or insert, so a rejected
		// call writes nothing.
		validator.checkUserPrivilege("LOCATION_UPDATE");
		validator.checkMandatoryField("Current Work Location", currentWorkLocation);
		validator.checkMandatoryField("Current Work Department", currentWorkDepartment);
		validator.checkMandatoryField("Current Work Center", currentWorkCenter);

		// get location_id
		currentLocationId = locDeptCentrDao.selectLocationId(currentWorkLocation);
		// get dept_id
		currentDepartmentId = locDeptCentrDao.selectDepartmentId(currentLocationId, currentWorkDepartment);
		// get center id
		currentCenterId = locDeptCentrDao.selectCenterId(currentLocationId,currentDepartmentId,currentWorkCenter);
		// The department lookup needs the location ID, and the center lookup needs both, so the
		// lookups above must stay in this order. Each serial in the semicolon-separated list gets
		// its own rows. For example, "S1;S2" gives two rows for partNumber, plus rows for upgrade
		// parts.
		String[] serialsArray = parse.parse(serialNumber, ";", false);
		for(int i = 0; i < serialsArray.length; ++i){
			String serialNo = serialsArray[i];
			// Every staging row takes a fresh ID from the order sequence, including the
			// upgrade-part rows below.
			stagingUID = orderDao.selectNextOrderSequence();
			asWorkedDao.insertStagingLocation(stagingUID, partNumber, lotNumber, serialNo,stagingLocation,stagingQty,currentLocationId,currentDepartmentId,currentCenterId,null);
			// This lookup is keyed by serialId and lotId, not by the current serialNo, so it
			// returns the same hierarchy on every pass of the outer loop.
			List partUpgradeHierarchy = asWorkedDao.getPartUpgradeHierarchy(partNumber,serialId,lotId);
			if(partUpgradeHierarchy.size()!= 0){
				for( int j= 0; j < partUpgradeHierarchy.size(); j++){
					Map partUpgradeHierarchyMap = new HashMap();
					partUpgradeHierarchyMap = (Map)partUpgradeHierarchy.get(j);
					String nextPartNumber = (String)partUpgradeHierarchyMap.get("PART_NO");
					// An upgrade part gets a staging row only if none exists yet for this serial
					// and lot. The row for partNumber above is inserted without that check.
					List existStageLocation = serialDao.selectStagingLocations(nextPartNumber,serialNo,lotNumber);
					if(existStageLocation.size() == 0){
						stagingUID = orderDao.selectNextOrderSequence();
						asWorkedDao.insertStagingLocation(stagingUID, nextPartNumber, lotNumber, serialNo,stagingLocation,stagingQty,currentLocationId,currentDepartmentId,currentCenterId,null);
					}
				}
			}
		}
		// Refreshes once after all rows are written. This also runs when the serial list is empty.
		event.refresh_alias("UnitInformation");
	}

	/*
	 * Method: updates delivery date
	 * @param itemId
	 * @param lotId
	 * @param serialId
	 * @param newDeliveryDate
	 * @mfi.webMethod
	 */
	public void updateDeliveryDate(String itemId, String lotId, String serialId, Date newDeliveryDate){
		// The item ID is resolved to a part number first, because the update is keyed by part, lot
		// and serial.
		String partNo = asWorkedDao.selectPartNumber(itemId);
		asWorkedDao.updateDeliveryDate(partNo, lotId, serialId, newDeliveryDate);
	}

	/*
	 * Method: updates assigned to user
	 * @param itemId
	 * @param lotId
	 * @param serialId
	 * @param newAssignedToUser
	 * @mfi.webMethod
	 */
  public void updateAssignedToUser(String itemId, String lotId, String serialId, String newAssignedToUser ){
	  String partNumber = asWorkedDao.selectPartNumber(itemId);
	  asWorkedDao.updateAssignedToUser(partNumber, lotId, serialId ,newAssignedToUser);
  }
  
  /**
  * Method: updates unit condition
  * @param itemId
  * @param lotId
  * @param serialId
  * @param newCondition
  * @mfi.webMethod
  */
public void updateUnitCondition(String itemId, String lotId, String serialId, String newCondition){
	  String partNumber = asWorkedDao.selectPartNumber(itemId);
	  asWorkedDao.updateCondition(partNumber, lotId, serialId ,newCondition);
 }
	
		
	/*
	 * Method: updates multiple current location information
	 * @param partNo
	 * @param lotId
	 * @param serialId
	 * @param newCurrentWorkLocation
	 * @param newCurrentWorkDepartment
	 * @param newCurrentWorkCenter
	 * @param newDeliveryDate
	 * @param newAssignedToUser
	 * @param newCondition
	 * @param newAccumulatedHours
	 * @param newAccumulatedCycles
	 * @param newExpirationDate
	 * @mfi.webMethod
	 */

	public void updateAsWorkedItemFromUnitSatusScreen(String partNo, String lotId, String serialId, String newCurrentWorkLocation, String newCurrentWorkDepartment, String newCurrentWorkCenter, Date newDeliveryDate, String newAssignedToUser, String newCondition, Number newAccumulatedHours, Number newAccumulatedCycles, Date newExpirationDate) {
	   // The privilege check comes before any read or write.
	   validator.checkUserPrivilege("UNIT_UPDATE");
	   
	   // Read before the update below, so these rows reflect the state prior to this call. The
	   // hold check uses the new values passed in, not values read back.
	   List<Map<String, Object>> installedItemOnOrderList = asWorkedDao.selectOrderOnInstalledItem(partNo, serialId, lotId);

	   asWorkedDao.updateAsWorkedItemFromUnitSatusScreen(partNo, lotId, serialId, newDeliveryDate, newAssignedToUser, newCondition, newAccumulatedHours, newAccumulatedCycles, newExpirationDate);
	    
	   for (Map<String, Object> installedItemMap : installedItemOnOrderList){
	    	
	    	String orderId = (String)installedItemMap.get("ORDER_ID");
	    	Number operationKey = (Number)installedItemMap.get("OPER_KEY");
	    	String operNo = (String)installedItemMap.get("OPER_NO");
	        String instPartNo =  (String)installedItemMap.get("PART_NO");
	    	String instSerialNo =  (String)installedItemMap.get("INST_SERIAL_NO");
	    	String parentSerialNo =  (String)installedItemMap.get("PARENT_SERIAL_NO");
	    	String parentLotNo =  (String)installedItemMap.get("PARENT_LOT_NO");
	    	String assignedItemId =  (String)installedItemMap.get("ASGND_ITEM_ID");
	    	String orderNumber =  (String)installedItemMap.get("ORDER_NO");
			String asWorkedBomId =  (String)installedItemMap.get("AS_WORKED_BOM_ID");
	    	String partDatColId =  (String)installedItemMap.get("PART_DAT_COL_ID");

			
	    	// Compares the installed item's hour and cycle limits from the row against the new
	    	// accumulated hours, cycles and expiration date. The row's CURRENT_DATE is the
	    	// reference time.
	    	boolean isHoldNeeded = holdApp.checkHold((Number)installedItemMap.get("FLIGHT_HOURS"), (Number)installedItemMap.get("FLIGHT_CYCLES"),
	    										  newAccumulatedHours, newAccumulatedCycles, newExpirationDate,
	    										  (Date)installedItemMap.get("CURRENT_DATE"));
	    	
	    	// Looks up holds already raised for this exact installed item on this order operation.
	    	List holdList = holdDao.selectHoldExistsForInstalledItem(orderId, operationKey, operNo, instSerialNo, instPartNo, assignedItemId, parentSerialNo, asWorkedBomId, partDatColId);
	    	boolean holdExist = !holdList.isEmpty();
			
	    	// A hold is inserted only when the limits are exceeded and none exists, so repeat
	    	// updates do not duplicate it. When the limits are met, any existing hold is closed
	    	// instead.
	    	if(isHoldNeeded){
	    		if(!holdExist){
	    			// Fixed reason "EXCEEDED PART LIMITS" and type "ORDER COMPLETION". The insert
	    			// is positional, so the order of values must match the IHold.insertHold
	    			// signature.
	    			holdApp.insertHold(orderId, operNo, "EXCEEDED PART LIMITS", "ORDER COMPLETION", null, null, orderNumber, 
	    					parentSerialNo, parentLotNo, instSerialNo,instPartNo,parentSerialNo, asWorkedBomId, partDatColId, null, null, null,null, null,
	    					null, null, null, null, null, null,
	    					null,null,null,null,null,null,null, null, null, null,null, null,null, null, null, null,null, null,null, "Y", null, null,null, null, null, 
	    					"N", "N", "N", assignedItemId);
	    		}
	    	}else{
	    		// Called even when no hold exists; the holdExist flag and the list are passed
	    		// along with it.
	    		holdApp.closeHoldIfExists(orderId, operNo, holdExist, holdList);
	    	}
		}
	    // Refreshes once after the loop. This also runs when no installed items were found.
	    event.refresh_alias("UnitInformation");
	    
	  }
	
	/**
	 * @param holdDao.
	 */
	public void setHoldDao(IHoldDao holdDao) {
		this.holdDao = holdDao;
	}

	/**
	 * @param hold application
	 */
	public void setHoldApp(IHold hold) {
		this.holdApp = hold;
	}

	/**
	 * @param locDeptCentrDao.
	 */
	public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao) {
		this.locDeptCentrDao = locDeptCentrDao;
}

	/**
	 * @param orderDao.
	 */
public void setOrderDao(IOrderDao orderDao) {
	this.orderDao = orderDao;
}
}
