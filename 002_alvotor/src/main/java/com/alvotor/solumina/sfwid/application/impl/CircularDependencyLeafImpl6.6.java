package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6{
	/**
	 * Logger for logging.
	 */
	private Log logger = LogFactory.getLog(getClass());
	private IDiscrepancyDao discrepancyDao = null;
	private IMessage message = null;
	private IParse parse = null;
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;

	@Reference
	private IDiscrepancy discrepancy = null;
	@Reference
	private IDisposition disposition = null;
	@Reference
	private IAsWorkedItemMain asWorkedItem = null;


	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void insertSerial(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber,
			String partChange, String referenceDesignator, String serial, String lot, Number affectedQuantity,
			String serialFlag, String lotFlag, String parentSerialNumber, String parentLotNumber, String installed,
			String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
			String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4,
			String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1,
			Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
			String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7,
			String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9,
			String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11,
			String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13,
			String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
			Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3,
			Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
			Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3,
			Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
			String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3,
			String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5,
			String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552,
			String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001,
			String ucfDiscrepancyComponentSrlVch40002, String reusedSerialDisc, String partDataCollectionId,
			String blockId){
		
		// Get the current row for the discrepancy item.
		Map discrepancyItem = discrepancyDao.selectDiscrepancyComponentsItem(discrepancyId, discrepancyLineNumber);
		
		String orderId = (String)discrepancyItem.get("ORDER_ID");
		String parentItemId = (String)discrepancyItem.get("ITEM_ID");
		Number itemAffectedQuantity = (Number)discrepancyItem.get("AFFECTED_QTY");
		String discrepancyLineStatus = (String)discrepancyItem.get("DISC_LINE_STATUS");
		
		//Validate whether operation is allowed on component
		validateComponentLotSerial(discrepancyId, discrepancyLineNumber, discrepancyLineStatus);

		//Affected Quantity
		Number componentAffectedQuantity = discrepancyDao.selectAffectedQuantity(discrepancyId, discrepancyLineNumber,
				partDataCollectionId, itemId,
				isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber));
		
		String tempParentSerialNumber = null;
		String tempParentLotNumber = null;
		
		String lotNumber = null;
		String serialNumber = null;
		String parentSerialId = null;
		String parentLotId = null;
		String lotId = null;
		String serialId = null;
		//Initialize affected suppliers result variable
		String affectedSuppliers = "";
		
		//Item flags
		String itemSerialFlag = (String)discrepancyItem.get("SERIAL_FLAG");
		String itemLotFlag = (String)discrepancyItem.get("LOT_FLAG");
		
		//Parent serial and lot number default to N/A when the item is not serial or lot controlled
		if (SoluminaUtils.stringEquals(itemSerialFlag, "N") && StringUtils.isEmpty(parentSerialNumber)) {
			parentSerialNumber = "N/A";
		}
		if (SoluminaUtils.stringEquals(itemLotFlag, "N") && StringUtils.isEmpty(parentLotNumber)){
			parentLotNumber = "N/A";
		}
		
		String userName = ContextUtil.getUsername();
		 // Read once before inserting so every unit row in this call uses the same defect
		 // containment state.
		 boolean isDiscItemLiveForDefectContainment=inspectionOrderHoldDao.selectIsDiscItemLiveForDefectContainment(discrepancyId, discrepancyLineNumber);
		
		// A null affected quantity skips validation entirely, so only supplied values are range
		// and integer checked.
		if (affectedQuantity != null) {
			validateAffectedQuantity(discrepancyId, discrepancyLineNumber, itemId, affectedQuantity, partDataCollectionId);
		}
		
		// Serial control wins when both flags are Y; with neither flag set no component row is
		// inserted, but the message and block steps below still run.
		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {		
			affectedSuppliers = insertDiscrepancyComponentForSerialControl(discrepancyId, discrepancyLineNumber, itemId,
					partNumber, partChange, referenceDesignator, serial, lot, lotFlag, parentSerialNumber,
					parentLotNumber, installed, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
					ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
					ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1,
					ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
					ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
					ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
					ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2,
					ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
					ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
					ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2,
					ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
					ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
					ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
					ucfDiscrepancyComponentSrlVch40002, reusedSerialDisc, partDataCollectionId, orderId, parentItemId,
					itemAffectedQuantity, componentAffectedQuantity, lotNumber, parentSerialId, parentLotId, lotId,
					serialId, affectedSuppliers, userName, isDiscItemLiveForDefectContainment);
			
		} else if (SoluminaUtils.stringEquals(lotFlag, "Y")) {	
			affectedSuppliers = insertDiscrepancyComponentForLotControl(discrepancyId, discrepancyLineNumber, itemId,
					partNumber, partChange, referenceDesignator, lot, affectedQuantity, parentSerialNumber,
					parentLotNumber, installed, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
					ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
					ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1,
					ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
					ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
					ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
					ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2,
					ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
					ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
					ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2,
					ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
					ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
					ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
					ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, parentItemId, tempParentSerialNumber,
					tempParentLotNumber, serialNumber, parentSerialId, parentLotId, lotId, serialId, affectedSuppliers,
					itemSerialFlag, itemLotFlag, userName, isDiscItemLiveForDefectContainment);
		}		
		
		//Show message if result is not empty
		showMessageForDefectContainmentHoldCreationIfAffectedSuppliersIsNotEmpty(partNumber, partChange,
				affectedSuppliers);
						
		// Block status and the complete tab are refreshed only when the call came from a block; an
		// empty block id leaves them untouched.
		if(StringUtils.isNotEmpty(blockId)){
			
			discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Affected Components", "PENDING");
			disposition.showCompleteTabUDV(discrepancyId, discrepancyLineNumber, blockId, null);
		}
	}
	
	protected void showMessageForDefectContainmentHoldCreationIfAffectedSuppliersIsNotEmpty(String partNumber, String partChange,
			String affectedSuppliers) {
		// A null or empty supplier result shows nothing, so this is safe to call when neither
		// serial nor lot control applied.
		if(StringUtils.isNotEmpty(affectedSuppliers)){

			// The leading newline and tab indent the supplier text inside the outer message shown
			// to the user.
			String affectedItemSuppliers = "\n\t"+message.buildUnformattedMessage("", "MFI_6E272CE19C9D4F348FDA7E42D9A9EF32", partNumber, partChange, affectedSuppliers , false);
			message.showMessage("MFI_239489C613034BC9BDB43DBEF2A47166",affectedItemSuppliers);
		}
	}
	
	/**
	 * Helper method to do validation for affectedQuantity.
	 * @param discrepancyId discrepancyId
	 * @param discrepancyLineNumber The unique number of the fix item within a discrepancy.
	 * @param itemId The item identifier of the component.
	 * @param affectedQuantity to be validated
	 * @param partDataCollectionId part data collection identifier
	 */
	@SuppressWarnings("rawtypes")
	protected void validateAffectedQuantity(String discrepancyId, Number discrepancyLineNumber, 
			String itemId, Number affectedQuantity, String partDataCollectionId) {
		// The same rework-hold test used for the component affected quantity is passed here, so
		// validation reads the same component row the insert path works with.
		Map discComponent = discrepancyDao.selectDiscrepancyComponent(discrepancyId, discrepancyLineNumber, 
				partDataCollectionId, itemId, isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber));
		
		String uom = (String)discComponent.get("UOM");						
				
		String integerFlag = discrepancyDao.selectIntegerFlag(uom);
		
		// Zero and negative quantities are refused before the integer check, so a value such as -2
		// reports the non-positive error rather than passing as a whole number.
		if ((affectedQuantity.doubleValue()) <= 0.0) {
			
			message.raiseError("MFI_60009");

		} else if (SoluminaUtils.stringEquals(integerFlag, "Y")
				&& affectedQuantity.intValue() != affectedQuantity.doubleValue()) {
			message.raiseError("MFI_60010");
		}						
				
	}		
	
	
	
	/**
	 * Helper method to insert component item for lot control, one row per lot unit.
	 * @param lot semicolon separated list of lot units.
	 * @param affectedQuantity the affected quantity of the component item.
	 * @param installed installed flag of the component item.
	 * @param affectedSuppliers affected suppliers collected so far.
	 * @param isDiscItemLiveForDefectContainment flag if discrepancy item is live for Defect Containment.
	 * @return Affected Suppliers for Defect Containment.
	 */
	@SuppressWarnings({ "rawtypes" })
	protected String insertDiscrepancyComponentForLotControl(String discrepancyId, Number discrepancyLineNumber,
			String itemId, String partNumber, String partChange, String referenceDesignator, String lot,
			Number affectedQuantity, String parentSerialNumber, String parentLotNumber, String installed,
			String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
			String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4,
			String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1,
			Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
			String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7,
			String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9,
			String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11,
			String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13,
			String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
			Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3,
			Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
			Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3,
			Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
			String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3,
			String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5,
			String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552,
			String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001,
			String ucfDiscrepancyComponentSrlVch40002, String partDataCollectionId, String parentItemId,
			String tempParentSerialNumber, String tempParentLotNumber, String serialNumber, String parentSerialId,
			String parentLotId, String lotId, String serialId, String affectedSuppliers, String itemSerialFlag,
			String itemLotFlag, String userName, boolean isDiscItemLiveForDefectContainment){		
		
		//Validations before insert discrepancy component.
		validationsBeforeInsertDiscrepancyComponent(lot, affectedQuantity, parentSerialNumber, parentLotNumber, itemSerialFlag, itemLotFlag);
		
		// Lot units come in as one semicolon-separated string; each parsed unit gets its own
		// component row, so "L1;L2" with an affected quantity of 3 inserts two rows of 3 each, not
		// 3 split across them.
		String[] units = parse.parse(lot, ";",false);		
		String control = "Lot";
		
		// The ids and temporary parent numbers are parameters that get overwritten per unit; every
		// unit must set all of them in its branch, or the values from the previous unit would leak
		// into the next row.
		for(int i=0;i<units.length;i++){
				
				//If the component is already installed (=Y) for the current unit, take the unit information from the As Worked BOM
				if(SoluminaUtils.stringEquals(installed,"Y")){	

					// For an installed component the parent and unit ids come from the as-worked
					// BOM row for this unit, and the consumed quantity is then checked against it.
					Map asWorkedBomMap = getUnitInformationFromAsWorkedBomWhenComponentIsInstalled(parentItemId,
							parentSerialNumber, units[i], partDataCollectionId, itemId, partNumber, partChange,
							referenceDesignator, parentLotNumber, itemSerialFlag, itemLotFlag, discrepancyId,
							discrepancyLineNumber);
					tempParentLotNumber = (String)asWorkedBomMap.get("TEMP_PARENT_LOT_NO");
					tempParentSerialNumber = (String)asWorkedBomMap.get("TEMP_PARENT_SER_NO");
					parentLotId = (String)asWorkedBomMap.get("PARENT_LOT_ID");
					parentSerialId = (String)asWorkedBomMap.get("PARENT_SER_ID");
					lotId = (String)asWorkedBomMap.get("LOT_ID");
					serialId = (String)asWorkedBomMap.get("SER_ID");
					serialNumber = (String)asWorkedBomMap.get("SER_NO");
					
					//Validate the affectedQuantity to be less then consumed Quantity/available quantity for the parent item of the component item.
					validateConsumedQuantity(itemId, affectedQuantity, partDataCollectionId, parentItemId,
							tempParentSerialNumber, tempParentLotNumber, units, i);
				}else{		
					
					Map asWorkedItemMap = getUnitInformationFromAsWorkedItemWhenComponentIsNotInstalled(parentSerialNumber,
							parentLotNumber, units[i], partNumber);
					serialNumber = (String)asWorkedItemMap.get("SERIAL_NO");
					serialId = (String)asWorkedItemMap.get("SERIAL_ID");
					lotId = (String)asWorkedItemMap.get("LOT_ID");
					tempParentSerialNumber = (String)asWorkedItemMap.get("TEMP_PARENT_SER_NO");
					tempParentLotNumber = (String)asWorkedItemMap.get("TEMP_PARENT_LOT_NO");
				}									
				
				// Each call receives the suppliers collected so far and returns the updated value,
				// so the result of the last unit is what is handed back to the caller.
				affectedSuppliers = insertDiscrepancyComponentForLot(discrepancyId, discrepancyLineNumber, itemId,
						partNumber, partChange, referenceDesignator, affectedQuantity, parentSerialNumber, parentLotNumber,
						installed, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
						ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
						ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1,
						ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
						ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
						ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
						ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2,
						ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
						ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
						ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2,
						ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
						ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
						ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
						ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, tempParentSerialNumber,
						tempParentLotNumber, serialNumber, parentSerialId, parentLotId, lotId, serialId, affectedSuppliers,
						userName, isDiscItemLiveForDefectContainment, control, itemSerialFlag, itemLotFlag, units[i]);

			
		}	
		
		return affectedSuppliers;
	}
	/**
	 * Helper method to get temporary parent serial and lot number for a component which is not installed.
	 * @param parentSerialNumber the parent serial number.
	 * @param parentLotNumber the parent lot number.
	 * @param lotNumber the lot unit of the component.
	 * @param partNumber the part number of the component.
	 * @return A map containing temporary serial and lot numbers
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Map getUnitInformationFromAsWorkedItemWhenComponentIsNotInstalled(String parentSerialNumber, String parentLotNumber,
			String lotNumber, String partNumber) {
		Map unitInformationMap = new HashMap();

		// Both parent numbers are required for a component that is not installed; the caller
		// already defaulted them to N/A for parents that are not serial or lot controlled, so only
		// a controlled parent with a blank number reaches this error.
		if (StringUtils.isEmpty(parentSerialNumber) || StringUtils.isEmpty(parentLotNumber)) {
			message.raiseError("MFI_1028");
		}
		// The temporary parent numbers for an uninstalled component are just the parent numbers
		// passed in, unlike the installed path which reads them from the as-worked BOM.
		String tempParentSerialNumber = parentSerialNumber;
		String tempParentLotNumber = parentLotNumber;
		
		String serialId = null;
		String lotId = null;
		String serialNumber = null;
				
		try {
			// A lot-controlled unit is looked up with serial N/A; when no as-worked row exists the
			// ids stay null and the row is still inserted with serial N/A.
			Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNumber, "N/A", lotNumber) ;
			serialId = (String)asWorkedItem.get("SERIAL_ID");
			lotId = (String)asWorkedItem.get("LOT_ID");
			serialNumber = "N/A";
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			serialNumber = "N/A";
			serialId = null;
			lotId = null;
		}
		
		
		unitInformationMap.put("SERIAL_NO", serialNumber);
		unitInformationMap.put("SERIAL_ID", serialId);
		unitInformationMap.put("LOT_ID", lotId);
		unitInformationMap.put("TEMP_PARENT_SER_NO", tempParentSerialNumber);
		unitInformationMap.put("TEMP_PARENT_LOT_NO", tempParentLotNumber);

		return unitInformationMap;

	}
	
	/**
	 * Helper method to do validation for consumedQuantity.
	 * @param itemId Represents the item id of the component.
	 * @param affectedQuantity	Represents the affected quantity of component item.
	 * @param partDataCollectionId	Represents the part data collection identifier.
	 * @param parentItemId	Represents the item id of the parent item.
	 * @param tempParentSerialNumber	Represents temp serial number.
	 * @param tempParentLotNumber	Represents temp lot number
	 * @param units represents list of selected unit.
	 * @param i represents counter.
	 */
	protected void validateConsumedQuantity(String itemId, Number affectedQuantity, String partDataCollectionId,
			String parentItemId, String tempParentSerialNumber, String tempParentLotNumber, String[] units, int i) {
		//Validate the affectedQuantity to be less then consumed Quantity/available quantity for the parent item of the component item.
		try{
		// The affected quantity may not exceed what the parent unit consumed of this component;
		// when no consumption row exists the check is skipped rather than failing.
		Number consumedQty = discrepancyDao.selectConsumedPartQtyForUnit(parentItemId,tempParentSerialNumber,tempParentLotNumber,partDataCollectionId,units[i],itemId);
		// Equal quantities are allowed, only a strictly larger affected quantity raises the error.
		if(affectedQuantity.doubleValue()>consumedQty.doubleValue()){
			message.raiseError("MFI_57855", tempParentSerialNumber, units[i]);
		}
		
		}catch(EmptyResultDataAccessException exception){
			logger.debug(exception.getMessage(),exception);
		}
	}
}
