package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.impl.MessageImpl;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.application.IStepItems;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfpl.dao.impl.CDCVariableDaoImpl;
import com.alvotor.solumina.sfpl.dao.impl.StepDaoImpl;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Methods related to Step Items in Application Layer. 
 * 
 *
 */
public class StepItemsImpl implements IStepItems{

	@Reference
	private IStepDao stepDao = null;
	@Reference
	private IMessage message = null;
	@Reference
	private ICDCVariableDao cdcVariableDao = null;
	@Reference
	private IBomDao bomDao = null;
	@Reference
	private IOperationDataCollectionDao operationDatColDao = null;
	@Reference
	private IOrderDao orderDao = null;
	@Reference
	private IPlanOfd planOfd = null;
	@Reference
	private IUidEntry uidEntry=null;
	@Reference
	private IStepBuyoffDao stepBuyoffDao = null;
	@Reference
	private IPlanDao planDao  = null;
	@Reference
	private IItemDao itemDao  = null;
	@Reference
	private IOperationHelper operation = null;
	@Reference
	private IStepHelper stepHelper = null;
	@Reference
	private IOrderDetails orderDetails = null;
	@Reference
	private IOperationDao widOperationDao = null;
	@Reference
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	@Reference
	private IValidator validator = null;


	/**
	 * Basic validation before calling insertUpdateStepItems.
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @param partNumber
	 * @param partChange
	 * @param referenceDesignation
	 * @param referenceDesignationPreferredRank
	 * @param itemQuantity
	 * @param overConsumptionFlag
	 * @param displayLineNo
	 * @return
	 */
	@Override
	public String initialValidationBeforeInsertUpdateStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String operationNumber, String partNumber, String partChange, String referenceDesignation, Number referenceDesignationPreferredRank, Number itemQuantity, String overConsumptionFlag, Number displayLineNo, String bomLineNumber, String bomCompId, String uom, String tempSerialFlag, String orientationFlag)
	{
		// The part checks and the operation/quantity checks form two separate chains; the
		// quantity-versus-UOM check runs only when operation number and quantity are both
		// present.
		if(StringUtils.isEmpty(partNumber))
		{
			message.raiseError("MFI_50007");
		}
		else if (StringUtils.isEmpty(partChange)) {
			// An empty part change defaults to "N/A", and the caller receives this value as the
			// return, so the default reaches the insert.
			partChange = "N/A";
		}
		if (StringUtils.isEmpty(operationNumber)) {
			message.raiseError("MFI_50009");
		} 
		else if(itemQuantity == null){
			message.raiseError("MFI_50113");
		} else{
			checkItemQtyBasedOnUom(itemQuantity, uom);
		}
		
		if(itemQuantity != null){
			// The length is measured on the Number's string form, so a value such as 1.2500001
			// counts every printed digit and sign against TRANS_QTY_LENGTH.
			validator.checkStringLength(itemQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(), "MFI_4F7288FE06DA469D992839CF363EF793"); //Limit the length of item qty
		}
		
		// This also covers a null quantity, which reaches this line whenever an earlier branch of
		// the chain was taken.
		validator.checkIsValueNullOrLessThanZero("MFI_3826A7D3F23F417580296F2A99D62BEA",itemQuantity);
		
		// Zero and negative display line numbers are rejected; null is allowed because
		// getStepItemDisplyLineNo later derives one.
		if(displayLineNo != null && displayLineNo.doubleValue() <= 0.0){
			message.raiseError("MFI_CA6EB339FC5D42EB93D5B9568BC1E529");
		}

		// With a reference designator, the quantity must be exactly 1 and over-consumption must
		// not be Y; see raiseErrorForSpecifiedReferenceDesignator.
		raiseErrorForSpecifiedReferenceDesignator(referenceDesignation, itemQuantity, overConsumptionFlag);
		// The limit is on printed characters, not on the value: 9999 passes, while 12345 or 1.25
		// (four characters plus the point) fail.
		if(referenceDesignationPreferredRank != null && (referenceDesignationPreferredRank.toString().length() > 4))
		{
			message.raiseError("MFI_820");
		}

		// A BOM line number without a component id means the operation came from a manufacturing
		// BOM, so the part must be one of that BOM's components.
		if(StringUtils.isEmpty(bomCompId) && StringUtils.isNotEmpty(bomLineNumber)){
			List componentList = planDao.isBomComponent(partNumber, partChange, planId, planVersion, planRevision, planAlterations);
			// An empty result, not null, signals that the part is not a component; isBomComponent
			// must return a list.
			if(componentList.size() == 0 && StringUtils.isNotEmpty(bomLineNumber)){
				//If this operation is copied from an operation in manufacturing BOM then only part which are BOM component can be added
				message.raiseError("MFI_79FA690ADB8547D3B482E14120C391FE");
			}
		}
		
		//A serialized part is not allowed with Data Collection Centric orientation
		if(StringUtils.equals("Y", tempSerialFlag) && StringUtils.equals(orientationFlag,"Data Collection Centric")){
			// A serialized part is rejected for the "Data Collection Centric" orientation,
			// compared here by its display text, not its stored code "D".
			message.raiseError("MFI_5FF33450FE0B5404E0440003BA041A64");
		}
		// The returned part change may differ from the argument because of the "N/A" default
		// above.
		return partChange;
	}
	
	/** This method sets orientation flag based on value.
	 * 
	 * @param orientationFlag
	 * @return String
	 */
	@Override
	public String setOrientationFlag(String orientationFlag) {
		// Display texts are mapped to the stored codes "D" and "U"; any other value, including
		// null or an existing code, is returned unchanged.
		String orientFlag=orientationFlag;
		if (StringUtils.equals(orientationFlag,"Data Collection Centric"))
			orientFlag="D";
		else if (StringUtils.equals(orientationFlag,"Unit Centric"))
			orientFlag="U";
		return orientFlag;
	}

	/**
	 * Only the first element of stepKey and stepUpdateNumber is read; the arrays must not be
	 * empty.
	 */
	@Override
	public void  checkIfPartActionIsDifferentInSameGrid(String planId,String partAction,String referenceId, Number operationKey,Number[] stepKey,Number[] stepUpdateNumber)
	{
		// Without a reference id there is no grid to compare against, so no check is made.
		if (StringUtils.isNotEmpty(referenceId)) {
			try{
				// An EmptyResultDataAccessException from this lookup means no item with this
				// reference id exists yet, so there is no conflict.
				String existingPartAction = stepDao.checkPartActionExist(planId,operationKey,stepKey[0],stepUpdateNumber[0],referenceId);
				// The error fires only when the stored action differs from the new one and the new
				// action is not REFERENCE; a stored action other than USE or REMOVE raises
				// nothing.
				if(StringUtils.isNotEmpty(existingPartAction) && !StringUtils.equalsIgnoreCase(partAction,existingPartAction) && !StringUtils.equalsIgnoreCase(partAction,StringUtils.upperCase("Reference")))
				{
					//Error If part action is USE then Error Message is: Reference designator already exist with USE part action. Please change the reference designator.
					if(StringUtils.equalsIgnoreCase(existingPartAction,"USE"))
						message.raiseError("MFI_56146");
					else if(StringUtils.equalsIgnoreCase(existingPartAction,"REMOVE")){
						//Error If part action is REMOVE then Error Message is: Reference already exist with Remove part action. Please change the reference designator.
						message.raiseError("MFI_1073");
					}
				}
			} catch (EmptyResultDataAccessException e) { //no need to check for the
						//duplicate in this case
		   }
		}
	}

	/**
	 * This method checks if utilization rule is empty or not. Then sets serialFlag and utilization rule.
	 * @param  serialFlag, removeAction, utilizationRule, integerFlag
	 * @return String
	 */
	public String checkUtilizationRuleAndIntegerFlag(String serialFlag,String removeAction, String utilizationRule, boolean integerFlag, String compRemoveFlag, String reinstallFlag, String scrapFlag)
	{
		// raiseError is expected to end processing, so the rules below assume a rule is present.
		if (StringUtils.isEmpty(utilizationRule)) {
			message.raiseError("MFI_76FAD1E7BB874C0AE04400144FA7B7D2");
		}
		//Unit and Contract cases
		if ((StringUtils.equals(utilizationRule, "Unit") || StringUtils.equals(utilizationRule, "Contract")) && StringUtils.equals(serialFlag, "N")) {
			// Unit and Contract rules require serial tracking, so a serial flag of N is turned to
			// Y.
			serialFlag = "Y";
			// Serial tracking needs an integer UOM; with an integer UOM the user is only told
			// about the switch.
			if(!integerFlag)
			{
				message.raiseError("MFI_7724C2EECDE8325FE04400144FA7B7D2");
			//Serial flag is switched to Y, so the user gets a notice
			}else
				message.setUserMessage("MFI_76FC0955C56961D0E04400144FA7B7D2");
		}

		// When all three flags (remove, reinstall, scrap) are Y, only the Any and Contract rules
		// are accepted; removeAction is passed into the message.
		if (StringUtils.equals(compRemoveFlag, "Y") && StringUtils.equals(reinstallFlag, "Y") && StringUtils.equals(scrapFlag, "Y") && !StringUtils.equals(utilizationRule, "Any")
				&& !StringUtils.equals(utilizationRule, "Contract")) {
			message.raiseError("MFI_79F5D9ED330C1F94E04400144FA7B7D2", removeAction);
		}
		// The return value may have been switched to Y, so callers must use it instead of their
		// own copy.
		return serialFlag;
	}

	@Override
	public String checkReplacementObsoleteRecordFlagAndGetReplacementItemId(String replacementPartNo, String replacementPartChg)
	{
		// The map must carry ITEM_ID and OBSOLETE_RECORD_FLAG; no empty-result handling is done
		// here.
		Map replacementItemObsoleteInfo = stepDao.selectObsoleteRecordFlag(replacementPartNo,replacementPartChg);
		String replacementLocalItemId = (String)replacementItemObsoleteInfo.get("ITEM_ID");
		String replacementObsoleteRecordFlag  = (String)replacementItemObsoleteInfo.get("OBSOLETE_RECORD_FLAG");
		//If replacement Item is obsolete then raise error
		if(StringUtils.equals(replacementObsoleteRecordFlag, "Y"))
		{
			message.raiseError("MFI_F715D00138A940E486AACAE20CCC3E70");
		}
		// The item id is returned only when the replacement is not obsolete.
		return replacementLocalItemId;
	}
	
	/**
	 * itemQuantity must not be null, because doubleValue is called on it without a check.
	 */
	@Override
	public String raiseErrorIfOverConsumptionFlagIsN(Number itemQuantity, String overConsumptionFlag, String optionalFlag)
	{
		//When qty=0 then Over Consumption Flag must be Y; the part then becomes optional
		if (itemQuantity.doubleValue() == 0.0) 
		{
			// A zero quantity with over-consumption Y makes the part optional and notifies the
			// user; a zero quantity without Y is an error.
			if (StringUtils.equals(overConsumptionFlag, "Y")) {
				if (StringUtils.equals(optionalFlag, "N"))
				{
					message.showMessage("MFI_3C74E74992A14BB884909E71543FF696");
					optionalFlag = "Y";
				}
			} else {
				message.raiseError("MFI_19939787F1974FD392DD7ABD87B90568");
			}
		}
		// For a non-zero quantity, the optional flag is returned unchanged.
		return optionalFlag;
	}
	
	/**
	 * This method checks, when a reference designator is given, that item quantity is 1 and over consumption flag is not Y, else raises error message.
	 * @param referendesignation,itemQuantity,overConsumptionFlag
	 */
	public void raiseErrorForSpecifiedReferenceDesignator(String referenceDesignation, Number itemQuantity, String overConsumptionFlag){

		//When Reference Designator is specified
		if(! (StringUtils.equals(referenceDesignation,"N/A") || StringUtils.isEmpty(referenceDesignation)))
		{
			// The comparison is done as a double, so 1.0 passes and 1.5 or 2 fail; itemQuantity
			// must not be null when a designator is given.
			if(itemQuantity.doubleValue() != NumberUtils.INTEGER_ONE.intValue())
				message.raiseError("MFI_0BC4F5F1B965430C910A9D632B2BFF21");
			// A designated position holds one unit, so over-consumption is not allowed.
			if(StringUtils.equals(overConsumptionFlag, "Y"))
				message.raiseError("MFI_D6ECDFE72C40465C9EBC4F4CF42B4717");
		}
	}

	/**
	 * This method gets decimal digits and format of qty's uom. Then, for a numeric format, raises error if qty has more decimal digits than allowed.
	 * @param itemQuantity,uom
	 */
	@Override
	public void checkItemQtyBasedOnUom(Number itemQuantity, String uom){

		// Both lookups are made for every call, even when the quantity has no decimal point.
		Number numberDecimalDigits = stepDao.selectUomDecimalDigits(uom);
		String format = cdcVariableDao.selectUomFormat(uom);
		// The digits after the point are counted on the Number's string form: for 1.25, index is 1
		// and the length is 4, so 4 - 1 - 1 = 2 digits.
		int index = itemQuantity.toString().indexOf(".");
		// Using the 1.25 example, an allowed precision of 1 raises the error and a precision of 2
		// or more passes; non-numeric formats and a null precision skip the check.
		if (StringUtils.equalsIgnoreCase(format, "Numeric") && index != -1 && numberDecimalDigits != null && numberDecimalDigits.intValue() < ((itemQuantity.toString()).length() - index -1)){
			message.raiseError("MFI_80EBE7331CED41828AF9DA966EC2C1AC", itemQuantity.toString(), numberDecimalDigits.toString() );
		}
	}

	/**
	 * Get BOM line data according to BOM Id, then the bom component details according to bom component id. If unit type is not equal to bom component unit type then raise error message.
	 * If unit type is not DATE, effectivity from/thru must match the bom component and the effectivity dates are cleared.
	 * If unit type is DATE, effectivity dates must match the bom component and effectivity from/thru values are cleared.
	 *
	 * @param calledFrom
	 * @param bomId
	 * @param bomCompId
	 * @param unitType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityFromDate
	 * @param effectivityThruDate
	 */
	@Override
	public Map setEffectivityWhenComponentAuthoredFromBom(String calledFrom, String bomId, String bomCompId, String unitType,
			String effectivityFrom, String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate){

		// A call from LINE, or a call without a BOM id and component id, returns the given
		// effectivity values unchanged.
		if (!StringUtils.equals(calledFrom, "LINE") && StringUtils.isNotEmpty(bomId) && StringUtils.isNotEmpty(bomCompId)){

			Map allBomCompMap = bomDao.getAllBomComponentsForYield(bomId);
			// The component id must be among the BOM's components; otherwise bomCompMap is null
			// and the next line fails.
			Map bomCompMap = (Map) allBomCompMap.get(bomCompId);
			String oldUnitType = (String) bomCompMap.get("UNIT_TYPE");
			String oldEffFrom = (String) bomCompMap.get("EFF_FROM");
			String oldEffThru = (String) bomCompMap.get("EFF_THRU");
			java.util.Date oldEffFromDate = (java.util.Date) bomCompMap.get("EFF_FROM_DATE");
			java.util.Date oldEffThruDate = (java.util.Date) bomCompMap.get("EFF_THRU_DATE");

			// When the unit types differ, the values are not cleared and the mismatch error is
			// raised instead.
			if (StringUtils.equals(unitType, oldUnitType)) {

				if (!StringUtils.equals(oldUnitType, "DATE")) {
					// For non-date unit types, the from/thru strings must equal the BOM values
					// exactly, with null only equal to null.
					if (!(StringUtils.equals(oldEffFrom, effectivityFrom) && StringUtils.equals(oldEffThru, effectivityThru))) {
						message.raiseError("MFI_9A2E95E580BA4D8390300BF43E33B9C7");
					}
					// Only one effectivity style is kept: the string range for non-date types, and
					// the dates for DATE.
					effectivityFromDate = null;
					effectivityThruDate = null;

				} 
				else if (StringUtils.equals(oldUnitType, "DATE")) {
					// The dates must match the BOM pairwise: both null, or both set and equal by
					// compareTo, which includes the time part.
					if (((oldEffThruDate != null && effectivityThruDate == null) || (oldEffThruDate == null && effectivityThruDate != null))
							||((oldEffFromDate != null && effectivityFromDate == null) || (oldEffFromDate == null && effectivityFromDate != null))
							|| (oldEffFromDate != null && effectivityFromDate != null
							&& oldEffFromDate.compareTo(effectivityFromDate) != 0)
							|| (oldEffThruDate != null && effectivityThruDate != null
							&& oldEffThruDate.compareTo(effectivityThruDate) != 0)) {
						message.raiseError("MFI_9A2E95E580BA4D8390300BF43E33B9C7");
					}

					// The DATE type keeps only the dates, so the string range is cleared.
					effectivityFrom = null;
					effectivityThru = null;

				}    
			}else{
				//Unit Type should be same as selected component in manufacturing BOM
				message.raiseError("MFI_7794C2945B494F0F95F31BD365A085D8");
			}
		}
		// The map keys match the column names that callers read back.
		Map returnMap = new HashMap();
		returnMap.put("EFF_FROM", effectivityFrom);
		returnMap.put("EFF_THRU", effectivityThru);
		returnMap.put("EFF_FROM_DATE", effectivityFromDate);
		returnMap.put("EFF_THRU_DATE", effectivityThruDate);
		return returnMap;
	}

	/** This method checks if serial flag is available or not. If not then it assigns N serial flag.
	 *  Raises error message if serial flag is Y and the component is not integer,
	 *  calls the validation to check length of itemQuantity,
	 *  and raises error message if item quantity is fractional and the component is integer.
	 * 
	 * @param itemQuantity,serialFlag, integerFlag
	 * @return String
	 */
	@Override
	public String checkSerialFlagAndQtyIfComponentIntegerFlagIsY(Number itemQuantity,String serialFlag, boolean integerFlag)
	{
		// An empty serial flag defaults to N before the integer check.
		if(StringUtils.isEmpty(serialFlag))
			serialFlag="N";
		//If component's integer flag is not set.
		if (StringUtils.equals("Y", serialFlag) && (!integerFlag)) {
			message.raiseError("MFI_51901");
		}
		
		// itemQuantity must not be null here, because toString is called on it directly.
		validator.checkStringLength(itemQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(), "MFI_4F7288FE06DA469D992839CF363EF793"); //Limit the length of item qty
		
		// Any fractional part fails when the UOM is integer: 2.5 > 2 raises and 2.0 passes. The
		// float conversion drops precision on very long decimals.
		if (itemQuantity.floatValue() > itemQuantity.intValue() && integerFlag){
			message.raiseError("MFI_50681");
		}
		
		// The returned value may be the N default above.
		return serialFlag;
	}

	/**	Gets display line no. If displayline no is null, takes the max one from plan operation data collection. Then if drop display line no is not null and less than max displayline no,
	 * display line no is placed between the drop display line no and the previous one.
	 * @param planId
	 * @param referenceId
	 * @param displayLineNo
	 * @param dropDispLineNo
	 * @param operationKey
	 * @param stepKey
	 * @param stepUpdateNumber
	 * @return Number
	 */
	@Override
	public Number getStepItemDisplyLineNo(String planId, String referenceId, Number displayLineNo, Number dropDispLineNo, Number operationKey,Number[] stepKey, Number[] stepUpdateNumber) 
	{
		// A caller-supplied line number is kept as is; only a null one is derived.
		if(displayLineNo == null){
			// The DAO must return a non-null maximum, because doubleValue is called on it.
			displayLineNo = operationDatColDao.selectMaxDisplayLineNo(planId, operationKey, stepKey[0], stepUpdateNumber[0], referenceId, null);
			// A drop position below the current maximum means the item is inserted inside the
			// list, not appended.
			if(dropDispLineNo != null && dropDispLineNo.doubleValue() < displayLineNo.doubleValue())
			{
				Number secLastDispLineNo = operationDatColDao.selectMaxDisplayLineNo(planId, operationKey, stepKey[0], stepUpdateNumber[0], referenceId, dropDispLineNo);
				secLastDispLineNo = secLastDispLineNo.doubleValue() - 1.0;
				// If the drop is 4 and the second lookup returns 3, the value becomes 2 and the
				// result is (4 + 2) / 2 = 3.0; fractions keep the new line between its neighbours
				// without renumbering.
				displayLineNo = (dropDispLineNo.doubleValue() + secLastDispLineNo.doubleValue()) / 2.0;
			}
		}
		return displayLineNo;
	}

	/**
	 * Raises error if part action is Remove with a serial-requiring utilization rule or remove action, serial flag is N and orientation flag is Data Collection Centric.
	 * @param partAction
	 * @param orientationFlag
	 * @param tempSerialFlag
	 * @param tempRemoveAction
	 * @param tempUtilizationRule
	 */
	@Override
	public void checkOrientationFlagWhenRemoveActionIsGiven(String partAction, String orientationFlag,
					                                        String tempSerialFlag, String tempRemoveAction, String tempUtilizationRule) {
		// Without a remove action, both flags stay N, so only the Unit and Contract rules can
		// trigger the check.
		String tempCompRemoveFlag = "N";
		String tempDispositionInstructionFlag = "N";

		if (StringUtils.isNotEmpty(tempRemoveAction)) {
			try {
				// An EmptyResultDataAccessException for an unknown remove action leaves both flags
				// at N.
				Map componentFlagsMap = orderDao.selectRemoveActionFlagsFromCompDispType(tempRemoveAction);
				tempCompRemoveFlag = (String) componentFlagsMap.get("REMOVE_FLAG");
				tempDispositionInstructionFlag = (String) componentFlagsMap.get("DISP_INSTR_FLAG");
			} catch (EmptyResultDataAccessException e) { //no need to check for the
				//duplicate in this case
			}
		}

		// A serial flag of N is tested as the literal "N", so null or empty does not trigger the
		// error.
		if (StringUtils.equals(partAction, StringUtils.upperCase("Remove"))
				&& (StringUtils.equals(tempUtilizationRule, "Unit") 
						|| StringUtils.equals(tempUtilizationRule, "Contract")
						|| (StringUtils.equals(tempDispositionInstructionFlag, "Y") && StringUtils.equals(tempCompRemoveFlag, "Y")))
				&& StringUtils.equals(tempSerialFlag, "N")) {

			//Not allowed with Data Collection Centric orientation
			if(StringUtils.equals(orientationFlag, "Data Collection Centric")){
				message.raiseError("MFI_77253E8A2A013C2BE04400144FA7B7D2");
			}
		}
	}

	/**
	 * Checks if authoring component part number or replacement part number is same as parent part number, If yes then raises error message.
	 * Then cyclical relation is checked for the component and, if a replacement part is given, for the replacement part.
	 * @param partNumber
	 * @param replacementPartNo
	 * @param parentItemId
	 * @param parentManufacturingBomChange
	 * @param localItemId
	 * @param parentPartNumber
	 * @param replacementLocalItemId
	 */
	@Override
	public void checkIfAuthoringCompIsMakePartOrCyclicRelationFound(String partNumber,String replacementPartNo,String parentItemId, String parentManufacturingBomChange,String localItemId, String parentPartNumber, String replacementLocalItemId)
	{

		//Check that authoring component is not parent itself
		if(StringUtils.equals(parentPartNumber,partNumber) )
			message.raiseError("MFI_50261");

		//Check that replacement part is not parent itself
		if(StringUtils.equals(parentPartNumber, replacementPartNo))
			message.raiseError("MFI_8D83D1720FF14A2B926EBE75829BDA6F");

		//Check for Cyclical relationship
		String cyclicalRelationship = planOfd.bomCyclicRelationCheck(localItemId, null ,parentItemId, parentManufacturingBomChange);
		// The same error is used for the component and for its replacement.
		if(StringUtils.equals(cyclicalRelationship,"Y"))
			message.raiseError("MFI_54511");
		//Check for Replacemnt part
		if(!StringUtils.isEmpty(replacementPartNo))
		{
			// replacementLocalItemId is expected to be resolved already whenever a replacement
			// part number is given.
			String replacementCyclicalRelationship = planOfd.bomCyclicRelationCheck(replacementLocalItemId, null ,parentItemId, parentManufacturingBomChange);
			if(StringUtils.equals(replacementCyclicalRelationship,"Y"))
				message.raiseError("MFI_54511");
		}

	}
	 
	/** 
	 * Validate uid entry.
	 * @param planId
	 * @param serialFlag
	 * @param uidEntryName
	 * @param planUpdateNumber
	 * @return String
	 */
	@Override
	public String validateUIDEntry(String planId, String serialFlag, String uidEntryName
			, String uidItemFlag, String localItemId, String partDataCollectionId, Number planUpdateNumber)
	{
		// An empty UID item flag is stored as N, and the defaulted value is returned to the
		// caller.
		uidItemFlag = StringUtils.defaultIfEmpty(uidItemFlag, "N");
		// An ordered map keeps the keys in insertion order for the UID validator; the null keys
		// stay present on purpose.
		Map uidParams  = new ListOrderedMap();
		uidParams.put("PLAN_ID", planId);
		uidParams.put("PLAN_UPDT_NO", planUpdateNumber);
		uidParams.put("OPER_KEY", null); 
		uidParams.put("STEP_KEY", null);
		uidParams.put("STEP_UPDT_NO",null); 
		uidParams.put("ITEM_ID",localItemId); 
		uidParams.put("REF_DES", null);
		uidParams.put("UID_ITEM_FLAG", uidItemFlag);
		uidParams.put("UID_ENTRY_NAME", uidEntryName);
		uidParams.put("SERIAL_FLAG", serialFlag);
		uidParams.put("PART_DAT_COL_ID", partDataCollectionId);
		// The "UpdatePlanPartList" context string selects the validation mode in validateUIDEntry.
		uidEntry.validateUIDEntry(uidParams, "UpdatePlanPartList");
		return uidItemFlag;
	}
	
	/** 
	 * SuspectFlag: If StepNumber==...(operation), then Plan Op QA text ref_id = part_dat_col_id; else plan Step QA Text refid = part_dat_col_Id.
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param stepNumber
	 * @param referenceId
	 * @param operationKey
	 * @param stepKey
	 * @param stepUpdateNumber
	 * @return String
	 */
	@Override
	public String getStepItemSuspectFlag(String planId, Number planVersion, Number planRevision, Number planAlterations, String stepNumber, 
			String referenceId, Number operationKey, Number[] stepKey, Number[] stepUpdateNumber){

		// The suspect flag starts as Y and becomes N only when the QA text for this reference id
		// exists.
		String suspectFlag = "Y";
		boolean existQAText = false;
		// "..." marks an operation-level item, which is checked against operation text at the
		// current operation update number; any other value checks step text.
		if (!StringUtils.equals(stepNumber, "..."))
			existQAText = stepBuyoffDao.selectExistStepText(referenceId,planId, operationKey, stepKey[0], stepUpdateNumber[0]);
		else {
			Number operationUpdateNumber = stepDao.selectOperationUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey);
			existQAText = operationDatColDao.selectExistRefOperText(referenceId , planId, operationKey, operationUpdateNumber);
		}
		if (existQAText)
			suspectFlag = "N";
		
		return suspectFlag;
	}
	
	
	/** This method validate and return other flags from existing items when reference designator is given. 
	 *  First fetches part infomation based on different flags.
	 *  then validates if serial flag is Y and orientation flag is Data Collection Centric then raises error message.
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param referenceDesignation
	 * @param serialFlag
	 * @param lotFlag
	 * @param expirationFlag
	 * @param spoolFlag
	 * @param optionalDc1Flag
	 * @param optionalDc2Flag
	 * @param optionalDc3Flag
	 * @param optionalDc4Flag
	 * @param uidEntryName
	 * @param uidItemFlag
	 * @param orientationFlag
	 * @return map 
	 */
	@Override
	public Map validateAndReturnDCRelatedFlagsFromExistingItemsWhenReferenceDesignatorIsGiven(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String referenceDesignation, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, 
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, String uidEntryName
			, String uidItemFlag, String orientationFlag){

		//Check if reference designator is given, the get data collection flags from existing same reference designator items and select flags & throw warning message
		if(!StringUtils.equals(referenceDesignation, "N/A")){
			try{
				// A single matching row supplies the flags; no rows leave the inputs unchanged;
				// more than one row raises an error.
				Map partInformation = stepDao.selectPartInformation(planId, planVersion, planRevision, planAlterations, referenceDesignation, serialFlag, lotFlag
						, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);				

				//Fetch these values and set
				serialFlag	=	(String)partInformation.get("SERIAL_FLAG");
				lotFlag	=	(String)partInformation.get("LOT_FLAG");
				expirationFlag	=	(String)partInformation.get("EXP_FLAG");
				spoolFlag	=	(String)partInformation.get("SPOOL_FLAG");
				optionalDc1Flag	=	(String)partInformation.get("OPT_DC1_FLAG");
				optionalDc2Flag	=	(String)partInformation.get("OPT_DC2_FLAG");
				optionalDc3Flag	=	(String)partInformation.get("OPT_DC3_FLAG");
				optionalDc4Flag	=	(String)partInformation.get("OPT_DC4_FLAG");

				//If serial flag N Then UID will be disabled and null
				if (StringUtils.equals(serialFlag,"N")){
					// Without serialization, the UID fields are cleared so that they cannot remain
					// set on a non-serial item.
					uidEntryName = null;
					uidItemFlag = "N";
				}
				
				//if serial flag is "Y" then orientation flag cannot be "D"
				if(StringUtils.equals(serialFlag,"Y") && StringUtils.equals(orientationFlag,"Data Collection Centric")){
					message.raiseError("MFI_26414BE1ADD34D68B54C4C20DD88B35D");
				}

				// The user is told that the flags were taken from an existing item with the same
				// designator.
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			}catch(IncorrectResultSizeDataAccessException exception){
				// An actual size of 0 is the "none found" case and is ignored; only duplicates are
				// an error.
				if(exception.getActualSize() > 1)
					message.raiseError("MFI_08516A55D2E55B89E0440003BA560E35");
			}
		}
		// All flags are returned, whether changed or not, so callers can overwrite their values
		// from this map.
		Map returnMap = new HashMap();
		returnMap.put("SERIAL_FLAG",serialFlag);
		returnMap.put("LOT_FLAG",lotFlag);
		returnMap.put("EXP_FLAG",expirationFlag);
		returnMap.put("SPOOL_FLAG",spoolFlag);
		returnMap.put("OPT_DC1_FLAG",optionalDc1Flag);
		returnMap.put("OPT_DC2_FLAG",optionalDc2Flag);
		returnMap.put("OPT_DC3_FLAG",optionalDc3Flag);
		returnMap.put("OPT_DC4_FLAG",optionalDc4Flag);
		returnMap.put("UID_ENTRY_NAME",uidEntryName);
		returnMap.put("UID_ITEM_FLAG",uidItemFlag);
		return returnMap;
	}
	
	
	/**
	 * This method authors component from BOM. If bom id and bom component id isn't null and is not empty.
	 * Then select all bom components and then select all bom components for particular id. 
	 * Then by getting the unit types from both, Then compares effectityFrom, effectivityThru, effectivityFromDate, effectivityThruDate.
	 *  
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param bomId
	 * @param bomCompId
	 * @param unitType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityFromDate
	 * @param effectivityThruDate
	 * @return Map
	 */
	@Override
	public Map updateEffectivityWhenComponentAuthoredFromBom(String planId, Number planVersion, Number planRevision, Number planAlterations
			,  String bomId, String bomCompId,  String unitType,
			String effectivityFrom, String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate){

		if (StringUtils.isNotEmpty(bomId) && StringUtils.isNotEmpty(bomCompId)){

			Map allBomCompMap = bomDao.getAllBomComponentsForYield(bomId);
			Map bomCompMap = (Map) allBomCompMap.get(bomCompId);
			// Unlike setEffectivityWhenComponentAuthoredFromBom, a component missing from the BOM
			// is tolerated and the check is skipped.
			if(bomCompMap != null){
				String oldUnitType = (String) bomCompMap.get("UNIT_TYPE");
				String oldEffFrom = (String) bomCompMap.get("EFF_FROM");
				String oldEffThru = (String) bomCompMap.get("EFF_THRU");
				java.util.Date oldEffFromDate = (java.util.Date) bomCompMap.get("EFF_FROM_DATE");
				java.util.Date oldEffThruDate = (java.util.Date) bomCompMap.get("EFF_THRU_DATE");

				if (StringUtils.equals(unitType, oldUnitType)) {

					if (!StringUtils.equals(oldUnitType, "DATE")) {
						if (!(StringUtils.equals(oldEffFrom, effectivityFrom) && StringUtils.equals(oldEffThru, effectivityThru))) 
							message.raiseError("MFI_9A2E95E580BA4D8390300BF43E33B9C7");

					} else if (StringUtils.equals(oldUnitType, "DATE")) {
						if (((oldEffThruDate != null && effectivityThruDate == null) || (oldEffThruDate == null && effectivityThruDate != null))
								||((oldEffFromDate != null && effectivityFromDate == null) || (oldEffFromDate == null && effectivityFromDate != null))
								|| (oldEffFromDate != null && effectivityFromDate != null
								&& oldEffFromDate.compareTo(effectivityFromDate) != 0)
								|| (oldEffThruDate != null && effectivityThruDate != null
								&& oldEffThruDate.compareTo(effectivityThruDate) != 0)) {
							message.raiseError("MFI_9A2E95E580BA4D8390300BF43E33B9C7");
						}
					}    
				}else{
					//Unit Type should be same as selected component in manufacturing BOM
					message.raiseError("MFI_7794C2945B494F0F95F31BD365A085D8");
				}
			}
		}
		// Clearing is decided by the requested unit type even when the BOM checks were skipped;
		// null or empty counts as non-DATE and keeps the strings.
		if(!StringUtils.equals(unitType, "DATE")){
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		else{
			effectivityFrom = null;
			effectivityThru = null;
		}
		Map returnMap = new HashMap();
		returnMap.put("EFF_FROM", effectivityFrom);
		returnMap.put("EFF_THRU", effectivityThru);
		returnMap.put("EFF_FROM_DATE", effectivityFromDate);
		returnMap.put("EFF_THRU_DATE", effectivityThruDate);
		return returnMap;
	}
	
	/** This method gets bom id from bom list.If bom list is not null and is not empty. then gets bomId.They bom Id is returned.
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @return String
	 */
	@Override
	public String getBomIdFromBomPlan(String planId, Number planVersion, Number planRevision, Number planAlterations)
	{
		//Get Bom id from BomList
		List bomList = planDao.selectPartChgMfgBomChng(  planId, planVersion, planRevision, planAlterations);
		
		// Without a BOM, the result is an empty string, not null.
		String bomId="";
		if (bomList != null && !bomList.isEmpty()) {
			// Only the first row is used; any other rows are ignored.
			Map bomMap = (Map) bomList.get(0);
			bomId = (String) bomMap.get("BOM_ID");
		}
		return bomId;
	}
	
	/** This method validates step items and sets default values if part action is remove. 
	 * If part action is Remove, any of the component flags differs from the default and utilization rule is empty, utilization rule becomes Any.
	 * Integer flag is taken from the uom. For Remove, serial flag and utilization rule are validated; otherwise remove action and utilization rule are cleared and trackable flag is N.
	 * Replacement part and replacement part change are cleared unless part action is Remove with replace with different part flag Y.
	 * returns map.
	 * @param partAction
	 * @param compRemoveFlag
	 * @param reinstallFlag
	 * @param dispositionInstructionFlag
	 * @param scrapFlag
	 * @param utilizationRule
	 * @param tempUtilizationRule
	 * @param integerFlag
	 * @param serialFlag
	 * @param removeAction
	 * @param isTrackable
	 * @param replacementPartNo
	 * @param replacementPartChg
	 * @param uom
	 * @return Map
	 */
	@Override
	public Map validationAndSetDefaultValuesIfPartActionIsRemove(String partAction, String compRemoveFlag, String reinstallFlag, String dispositionInstructionFlag, String scrapFlag, 
			String utilizationRule, String tempUtilizationRule, boolean integerFlag, String serialFlag, String removeAction, String isTrackable, String replacementPartNo, String replacementPartChg, 
			String uom, String replaceWithDiffPartFlag)
	{
		/*If Action is Remove and any component flag differs from the default and no Utilization Rule is given then it will be Any*/

		if (StringUtils.equals(partAction, StringUtils.upperCase("Remove")) && (!StringUtils.equals(compRemoveFlag, "Y") || !StringUtils.equals(reinstallFlag, "Y") || !StringUtils.equals(dispositionInstructionFlag, "N") || !StringUtils.equals(scrapFlag, "N")) &&
				StringUtils.isEmpty(utilizationRule)) {
			// Any flag that differs from the defaults Y/Y/N/N, with no rule given, sets the rule
			// to Any; tempUtilizationRule mirrors it for the caller.
			utilizationRule = "Any";
			tempUtilizationRule = utilizationRule;
		}
		
		//Get the Integer Flag from the UOM 
		integerFlag = StringUtils.equals(itemDao.selectIntegerFlag(uom), "Y");

		//if part action is REMOVE then only these fields
		//are valid
		if (StringUtils.equals(partAction, StringUtils.upperCase("Remove"))) {
			// This may raise an error or turn the serial flag to Y.
			serialFlag = checkUtilizationRuleAndIntegerFlag(serialFlag,removeAction,utilizationRule,integerFlag,compRemoveFlag,reinstallFlag,scrapFlag);				
		} else {
			/*For other part actions remove action and utilization rule are cleared*/
			removeAction = null;
			utilizationRule = null;
			// Non-remove actions are never trackable.
			isTrackable = "N";
		}
		
		/*Replacement part is kept only if the part action is Remove and replace with different part flag is Y*/
		if (!(StringUtils.equalsIgnoreCase(partAction, "Remove") && StringUtils.equalsIgnoreCase("Y", replaceWithDiffPartFlag))){
			replacementPartNo = null;
			replacementPartChg = null;
		}
		
		Map returnMap = new HashMap();
		returnMap.put("SERIAL_FLAG", serialFlag);
		returnMap.put("REMOVE_ACTION", removeAction);
		returnMap.put("UTILIZATION_RULE", utilizationRule);
		// The key is spelled "iS_TRACKABLE", and callers must read it with that exact casing.
		returnMap.put("iS_TRACKABLE", isTrackable);
		returnMap.put("REP_PART_NO", replacementPartNo);
		returnMap.put("REP_PART_CHG", replacementPartChg);
		// The integer flag is returned as a Boolean inside the map.
		returnMap.put("INTEGER_FLAG", integerFlag);
		returnMap.put("TEMP_UTILIZATION_RULE", tempUtilizationRule);

		return returnMap;
	}

	
	/**
	 * Unless called from bom, checks if an external plm number exists. plmNumberCheck1 is 'Step' if stepNumber is not equals to '...' else "OPER_KEY", and messageParameter1 is step or operation accordingly.
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param stepNumber
	 * @param calledFrom
	 * @param operationKey
	 * @param stepKey
	 */
	@Override
	public void checkExnternalPlmNumberExists(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String stepNumber, String calledFrom, Number operationKey, Number[] stepKey)
	{
		// Calls from BOM skip the PLM check.
		if (!StringUtils.equals(calledFrom,"BOM")) {
			String plmNumberCheck1 = null; String messageParameter1 = null;
			if (!StringUtils.equals(stepNumber,"...")) {
				plmNumberCheck1 = "Step";
				messageParameter1 = StringUtils.lowerCase("Step");
			}
			else {
				plmNumberCheck1 = "OPER_KEY";
				messageParameter1 = StringUtils.lowerCase("Operation");
			}
			// Only stepKey[0] is passed; for an operation-level check, the key type "OPER_KEY"
			// selects the operation.
			operation.checkPlmNumberExists(plmNumberCheck1, planId, planVersion, planRevision, planAlterations, 
					operationKey, null, stepKey[0], null, messageParameter1, StringUtils.lowerCase("Insert"),
					StringUtils.lowerCase("PART"), "");
		}
	}

	/**
	 * Updates plan Part list Data Collect flags for existing reference designator.
	 * It resets all data collection related flag: UID entry name, UID Item Flag
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param serialFlag
	 * @param lotFlag
	 * @param expirationFlag
	 * @param spoolFlag
	 * @param optionalDc1Flag
	 * @param optionalDc2Flag
	 * @param optionalDc3Flag
	 * @param optionalDc4Flag
	 * @param referenceDesignation
	 * @param optionalFlag
	 * @param uidEntryName
	 * @param uidItemFlag
	 * @param stepKey
	 * @param stepUpdateNumber
	 * @param tempReferenceDesignation
	 */
	@Override
	public void updateAllStepItemsDCFlagsWhenReferenceDesignatorIsGiven(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, 
			String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, 
			String referenceDesignation, String optionalFlag, String uidEntryName, String uidItemFlag, Number[] stepKey, Number[] stepUpdateNumber,
			String tempReferenceDesignation){
		
		//Updates DC flags based on reference designator:
		if(!StringUtils.equals(tempReferenceDesignation, "N/A")){
			// Each row is one existing item with the same designator whose flags differ; it may be
			// in another operation or step.
			List partDescription = stepDao.selectPartDescription(planId,planVersion,planRevision, planAlterations,tempReferenceDesignation,
					serialFlag,lotFlag,spoolFlag,expirationFlag,optionalDc1Flag,optionalDc2Flag,optionalDc3Flag,optionalDc4Flag);

			ListIterator partDescriptionIt = partDescription.listIterator();
			boolean updatedOtherOperation = false;
			while(partDescriptionIt.hasNext()){
				Map row = (Map) partDescriptionIt.next();
				String operationNumber = (String) row.get("OPER_NO");
				String stepNumber = (String) row.get("STEP_NO");
				String localItemId = (String) row.get("ITEM_ID");
				String oldOrientationFlag = (String) row.get("ORIENTATION_FLAG");
				String partDatColId = (String) row.get("PART_DAT_COL_ID");

				//Starts a step update for an Operation/Step
				Number operationKey = stepHelper.startStepUpdate(planId,planVersion, planRevision, planAlterations, operationNumber,
						stepNumber, StringUtils.upperCase("Step"), stepKey, stepUpdateNumber);

				// uidItemFlag and uidEntryName are reassigned inside the loop, so a change applies
				// to every later row as well.
				if (StringUtils.equals(serialFlag,"N")){
					uidItemFlag = "N";
					uidEntryName = null;
				}
				else if(StringUtils.equals(oldOrientationFlag,"D")){
					//Serialized data collection is not allowed for a Data Collection Centric item
					message.raiseError("MFI_03C79C8E4B964094B802108C3680A430");
				}
				
				/*
				 * Updates O/C and D/C flags in Part list when Reference Designator given.
				 */
				stepDao.updateStepItemsFlags(planId, operationKey, stepKey[0], stepUpdateNumber[0], partDatColId, tempReferenceDesignation,
						serialFlag, lotFlag, expirationFlag, spoolFlag, 
						optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, 
						optionalFlag, uidItemFlag, uidEntryName);

				updatedOtherOperation = true;
			}//while loop end

			// The message is shown only when at least one row was updated.
			if(updatedOtherOperation) //showing message
			{
				message.showMessage("MFI_08516A55D2E65B89E0440003BA560E35", referenceDesignation);
			}
		} // end if
	}
	/**
	 * Copies a plan part to the work order operation.
	 * @param toOrderId
	 * @param toOperationNumber
	 * @param toOperationKey
	 * @param toStepNumber
	 * @param toStepKey
	 * @param serialList
	 * @param lotNumber
	 * @param filterPartList
	 * @param mmSlideArr
	 * @param toItemId
	 * @param alterationId
	 * @param sameMBomChgBomNoexists
	 * @param serialOperationDescriptionList
	 * @param partInformationIterator
	 * @param calledFrom
	 * @param stdOperCopyType
	 */
	@Override
	public void copyPartsToWid(String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber, Number toStepKey, 
			String[] serialList, String lotNumber, List filterPartList, String mmSlideArr[][], String toItemId, String alterationId, 
			boolean sameMBomChgBomNoexists, List serialOperationDescriptionList, Iterator partInformationIterator, String calledFrom, String stdOperCopyType)
	{

		//fetching each part from the cursor
		boolean isEffectivityValueValid = true;
		boolean isEffectiveForConfig = true;
		// Only the next element of the iterator is copied; the caller advances the loop and must
		// ensure an element exists.
		Map partInformation = (Map) partInformationIterator.next();
		//For ORDER, propagate, Reference copy or standard operation - keep same part data collection id of source operation/step
		String partDatColId = generateNewPartDatColIdOrFetchFromSource(calledFrom, stdOperCopyType, partInformation);
		String itemId = (String)partInformation.get("ITEM_ID");			
		String stepNumber = (String)partInformation.get("STEP_NO");
		Number itemQuantity = (Number)partInformation.get("ITEM_QTY");
		String referenceDesignation = (String)partInformation.get("REF_DES");
		Number refDesPreferenceRank = (Number)partInformation.get("REF_DES_PREF_RANK");
		String partNumber = (String)partInformation.get("PART_NO");
		String partChange = (String)partInformation.get("PART_CHG");
		String partAction = (String)partInformation.get("PART_ACTION");
		String itemNotes = (String)partInformation.get("ITEM_NOTES");
		String findNumber = (String)partInformation.get("FIND_NO");
		String serialFlag = (String)partInformation.get("SERIAL_FLAG");
		String lotFlag = (String)partInformation.get("LOT_FLAG");
		String spoolFlag = (String)partInformation.get("SPOOL_FLAG");
		String expirationFlag = (String)partInformation.get("EXP_FLAG");

		String optionalDc1Flag = (String)partInformation.get("OPT_DC1_FLAG");
		String optionalDc2Flag = (String)partInformation.get("OPT_DC2_FLAG");
		String optionalDc3Flag = (String)partInformation.get("OPT_DC3_FLAG");
		String optionalDc4Flag = (String)partInformation.get("OPT_DC4_FLAG");
		String ucfPlanItemVch1 = (String)partInformation.get("UCF_PLAN_ITEM_VCH1");
		String ucfPlanItemVch2 = (String)partInformation.get("UCF_PLAN_ITEM_VCH2");
		String ucfPlanItemVch3 = (String)partInformation.get("UCF_PLAN_ITEM_VCH3");
		String ucfPlanItemVch4 = (String)partInformation.get("UCF_PLAN_ITEM_VCH4");
		String ucfPlanItemVch5 = (String)partInformation.get("UCF_PLAN_ITEM_VCH5");
		String ucfPlanItemFlag1 = (String)partInformation.get("UCF_PLAN_ITEM_FLAG1");
		String ucfPlanItemFlag2 = (String)partInformation.get("UCF_PLAN_ITEM_FLAG2");
		Number ucfPlanItemNumber1 = (Number)partInformation.get("UCF_PLAN_ITEM_NUM1");
		Number ucfPlanItemNumber2 = (Number)partInformation.get("UCF_PLAN_ITEM_NUM2");
		String partOrientationFlag = (String)partInformation.get("ORIENTATION_FLAG");
		String partCrossOrderFlag = (String)partInformation.get("CROSS_ORDER_FLAG");
		String overConsumptionFlag = (String)partInformation.get("OVER_CONSUMPTION_FLAG");
		String itemCategory = (String)partInformation.get("ITEM_CATEGORY");
		String storeLocation = (String)partInformation.get("STORE_LOC");
		String unloadingPoint = (String)partInformation.get("UNLOADING_POINT");
		String optionalFlag = (String)partInformation.get("OPTIONAL_FLAG");
		String refId = (String)partInformation.get("REF_ID");
		String ucfPlanItemVch6 = (String)partInformation.get("UCF_PLAN_ITEM_VCH6");
		String ucfPlanItemVch7 = (String)partInformation.get("UCF_PLAN_ITEM_VCH7");
		String ucfPlanItemVch8 = (String)partInformation.get("UCF_PLAN_ITEM_VCH8");
		String ucfPlanItemVch9 = (String)partInformation.get("UCF_PLAN_ITEM_VCH9");
		String ucfPlanItemVch10 = (String)partInformation.get("UCF_PLAN_ITEM_VCH10");
		String ucfPlanItemVch11 = (String)partInformation.get("UCF_PLAN_ITEM_VCH11");
		String ucfPlanItemVch12 = (String)partInformation.get("UCF_PLAN_ITEM_VCH12");
		String ucfPlanItemVch13 = (String)partInformation.get("UCF_PLAN_ITEM_VCH13");
		String ucfPlanItemVch14 = (String)partInformation.get("UCF_PLAN_ITEM_VCH14");
		String ucfPlanItemVch15 = (String)partInformation.get("UCF_PLAN_ITEM_VCH15");
		Number ucfPlanItemNumber3 = (Number)partInformation.get("UCF_PLAN_ITEM_NUM3");
		Number ucfPlanItemNumber4 = (Number)partInformation.get("UCF_PLAN_ITEM_NUM4");
		Number ucfPlanItemNumber5 = (Number)partInformation.get("UCF_PLAN_ITEM_NUM5");

		java.util.Date ucfPlanItemDate1 = (java.util.Date)partInformation.get("UCF_PLAN_ITEM_DATE1");
		java.util.Date ucfPlanItemDate2 = (java.util.Date)partInformation.get("UCF_PLAN_ITEM_DATE2");
		java.util.Date ucfPlanItemDate3 = (java.util.Date)partInformation.get("UCF_PLAN_ITEM_DATE3");
		java.util.Date ucfPlanItemDate4 = (java.util.Date)partInformation.get("UCF_PLAN_ITEM_DATE4");
		java.util.Date ucfPlanItemDate5 = (java.util.Date)partInformation.get("UCF_PLAN_ITEM_DATE5");
		String ucfPlanItemFlag3 = (String)partInformation.get("UCF_PLAN_ITEM_FLAG3");
		String ucfPlanItemFlag4 = (String)partInformation.get("UCF_PLAN_ITEM_FLAG4");
		String ucfPlanItemFlag5 = (String)partInformation.get("UCF_PLAN_ITEM_FLAG5");
		String ucfPlanItemVch2551 = (String)partInformation.get("UCF_PLAN_ITEM_VCH255_1");
		String ucfPlanItemVch2552 = (String)partInformation.get("UCF_PLAN_ITEM_VCH255_2");
		String ucfPlanItemVch2553 = (String)partInformation.get("UCF_PLAN_ITEM_VCH255_3");
		String ucfPlanItemVch40001 = (String)partInformation.get("UCF_PLAN_ITEM_VCH4000_1");
		String ucfPlanItemVch40002 = (String)partInformation.get("UCF_PLAN_ITEM_VCH4000_2");
		String suspectFlag = (String)partInformation.get("SUSPECT_FLAG");
		String blockId = (String)partInformation.get("BLOCK_ID");
		String slideId = (String)partInformation.get("SLIDE_ID");
		String slideEmbeddedRefId= (String)partInformation.get("SLIDE_EMBEDDED_REF_ID");
		String uom= (String)partInformation.get("STOCK_UOM");
		String removeAction = (String)partInformation.get("REMOVE_ACTION");
		String utilizationRule = (String)partInformation.get("UTILIZATION_RULE");
		String isTrackable = (String)partInformation.get("TRACKABLE_FLAG");
		String uidEntryName = (String)partInformation.get("UID_ENTRY_NAME");
		String uidItemFlag = (String)partInformation.get("UID_ITEM_FLAG");
		String unitType = (String) partInformation.get("UNIT_TYPE");
		String effectivityFrom = (String) partInformation.get("EFF_FROM");
		String effectivityThru = (String) partInformation.get("EFF_THRU");
		java.util.Date effectivityFromDate = (java.util.Date) partInformation.get("EFF_FROM_DATE");
		java.util.Date effectivityThruDate = (java.util.Date) partInformation.get("EFF_THRU_DATE");
		String securityGroup = (String)partInformation.get("SECURITY_GROUP");
		Number desplayLineNumber =  (Number) partInformation.get("DISPLAY_LINE_NO");
		Number partLineNumber =  (Number)partInformation.get("PART_LINE_NO");
		String bomLineNumber = (String) partInformation.get("BOM_LINE_NO");
		String phantomKitPartNo = null;
		String bomCompId = null;
		// Phantom kit and BOM component links are carried over only when the same BOM change
		// exists.
		if (sameMBomChgBomNoexists){
			phantomKitPartNo = (String)partInformation.get("PHANTOM_KIT_PART_NO");
			bomCompId = (String) partInformation.get("BOM_COMP_ID");
		}
		
		//Substitute Parts
		String replacementPartNo = (String)partInformation.get("REPLACEMENT_PART_NO");
		String replacementPartChg = (String)partInformation.get("REPLACEMENT_PART_CHG");
		String standardPartFlag = (String)partInformation.get("STANDARD_PART_FLAG");

		//Check effectivity of the component; without unit type it is valid
		if (StringUtils.isNotEmpty(unitType)) {
			// A component without a unit type is always effective.
			isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(serialList,lotNumber,toOrderId,unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
		}				

		//Check that the BOM component is effective for the order configuration
		if (StringUtils.isNotEmpty(bomCompId) && isEffectivityValueValid) {
			isEffectiveForConfig = orderDetails.isEffectiveComponenentForConfig(toOrderId,bomCompId);
		}

		//This condition will insert only effective componnts.
		if (isEffectivityValueValid && isEffectiveForConfig) {
			insertOrderOperationItems(toOrderId, toOperationNumber, toOperationKey, toStepNumber, toStepKey, mmSlideArr, toItemId, alterationId, serialOperationDescriptionList, partDatColId, itemId, stepNumber, itemQuantity, referenceDesignation, refDesPreferenceRank, partNumber, partChange, partAction, itemNotes, findNumber, serialFlag, lotFlag, spoolFlag, expirationFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNumber1, ucfPlanItemNumber2, partOrientationFlag, partCrossOrderFlag, overConsumptionFlag, itemCategory, storeLocation, unloadingPoint, optionalFlag, refId, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNumber3, ucfPlanItemNumber4, ucfPlanItemNumber5, ucfPlanItemDate1, ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, suspectFlag, blockId, slideId, slideEmbeddedRefId, uom, removeAction, utilizationRule, isTrackable, uidEntryName, uidItemFlag, unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, securityGroup, desplayLineNumber, partLineNumber, bomLineNumber, phantomKitPartNo, bomCompId, replacementPartNo, replacementPartChg, standardPartFlag);
		}
		else {	if (filterPartList != null) {
			String filterPart =	"\n [Part No: " + partNumber + 
					" Part Chg: " + partChange +
					"]";
			filterPartList.add(filterPart);
		}
		}
	}
	/**
	 * insert order Operation Items.
	 * @param toOrderId
	 * @param toOperationNumber
	 * @param toOperationKey
	 * @param toStepNumber
	 * @param toStepKey
	 * @param mmSlideArr
	 * @param toItemId
	 * @param alterationId
	 * @param serialOperationDescriptionList
	 * @param partDatColId
	 * @param itemId
	 * @param stepNumber
	 * @param itemQuantity
	 * @param referenceDesignation
	 * @param refDesPreferenceRank
	 * @param partNumber
	 * @param partChange
	 * @param partAction
	 * @param itemNotes
	 * @param findNumber
	 * @param serialFlag
	 * @param lotFlag
	 * @param spoolFlag
	 * @param expirationFlag
	 * @param optionalDc1Flag
	 * @param optionalDc2Flag
	 * @param optionalDc3Flag
	 * @param optionalDc4Flag
	 * @param ucfPlanItemVch1
	 * @param ucfPlanItemVch2
	 * @param ucfPlanItemVch3
	 * @param ucfPlanItemVch4
	 * @param ucfPlanItemVch5
	 * @param ucfPlanItemFlag1
	 * @param ucfPlanItemFlag2
	 * @param ucfPlanItemNumber1
	 * @param ucfPlanItemNumber2
	 * @param partOrientationFlag
	 * @param partCrossOrderFlag
	 * @param overConsumptionFlag
	 * @param itemCategory
	 * @param storeLocation
	 * @param unloadingPoint
	 * @param optionalFlag
	 * @param refId
	 * @param ucfPlanItemVch6
	 * @param ucfPlanItemVch7
	 * @param ucfPlanItemVch8
	 * @param ucfPlanItemVch9
	 * @param ucfPlanItemVch10
	 * @param ucfPlanItemVch11
	 * @param ucfPlanItemVch12
	 * @param ucfPlanItemVch13
	 * @param ucfPlanItemVch14
	 * @param ucfPlanItemVch15
	 * @param ucfPlanItemNumber3
	 * @param ucfPlanItemNumber4
	 * @param ucfPlanItemNumber5
	 * @param ucfPlanItemDate1
	 * @param ucfPlanItemDate2
	 * @param ucfPlanItemDate3
	 * @param ucfPlanItemDate4
	 * @param ucfPlanItemDate5
	 * @param ucfPlanItemFlag3
	 * @param ucfPlanItemFlag4
	 * @param ucfPlanItemFlag5
	 * @param ucfPlanItemVch2551
	 * @param ucfPlanItemVch2552
	 * @param ucfPlanItemVch2553
	 * @param ucfPlanItemVch40001
	 * @param ucfPlanItemVch40002
	 * @param suspectFlag
	 * @param blockId
	 * @param slideId
	 * @param slideEmbeddedRefId
	 * @param uom
	 * @param removeAction
	 * @param utilizationRule
	 * @param isTrackable
	 * @param uidEntryName
	 * @param uidItemFlag
	 * @param unitType
	 * @param effectivityFrom
	 * @param effectivityThru
	 * @param effectivityFromDate
	 * @param effectivityThruDate
	 * @param securityGroup
	 * @param desplayLineNumber
	 * @param partLineNumber
	 * @param bomLineNumber
	 * @param phantomKitPartNo
	 * @param bomCompId
	 * @param replacementPartNo
	 * @param replacementPartChg
	 * @param standardPartFlag
	 */
	protected void insertOrderOperationItems(String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber, 
			Number toStepKey, String[][] mmSlideArr, String toItemId,
			String alterationId, List serialOperationDescriptionList, String partDatColId, String itemId, String stepNumber,
			Number itemQuantity, String referenceDesignation, Number refDesPreferenceRank, String partNumber, String partChange,
			String partAction, String itemNotes, String findNumber, 
			String serialFlag, String lotFlag, String spoolFlag, 
			String expirationFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, 
			String optionalDc4Flag, String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, 
			String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2, 
			Number ucfPlanItemNumber1, Number ucfPlanItemNumber2, String partOrientationFlag, String partCrossOrderFlag, String overConsumptionFlag, 
			String itemCategory, String storeLocation, String unloadingPoint, String optionalFlag, String refId, 
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, 
			String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13, 
			String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNumber3, Number ucfPlanItemNumber4, 
			Number ucfPlanItemNumber5, java.util.Date ucfPlanItemDate1, java.util.Date ucfPlanItemDate2, 
			java.util.Date ucfPlanItemDate3, java.util.Date ucfPlanItemDate4, java.util.Date ucfPlanItemDate5, 
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551, 
			String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001, String ucfPlanItemVch40002, 
			String suspectFlag, String blockId, String slideId, String slideEmbeddedRefId, String uom, String removeAction,
			String utilizationRule, String isTrackable, String uidEntryName, String uidItemFlag, String unitType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String securityGroup
			, Number desplayLineNumber, Number partLineNumber, String bomLineNumber, String phantomKitPartNo, String bomCompId
			, String replacementPartNo, String replacementPartChg, String standardPartFlag){

		// Plan text block ids are mapped to their order counterparts before insert.
		blockId = assignOrderBlockIdFromPlanBlockId(blockId);

		//validates for the insertion of cyclic relationship
		raiseErrorIfBomCyclicRelationFound(toItemId, itemId);

		String tempStepNumber = stepNumber;
		// Operation-level items ("...") get a null step number and step key -1 in the order.
		if (SoluminaUtils.stringEquals(stepNumber,"..."))
			tempStepNumber = null;
		else
			tempStepNumber = toStepNumber;

		Number stepKey = toStepKey;
		if (SoluminaUtils.stringEquals(stepNumber,"..."))
			stepKey = NumberUtils.INTEGER_MINUS_ONE;

		//set default values if value is empty
		referenceDesignation = StringUtils.defaultIfEmpty(referenceDesignation, "N/A");
		overConsumptionFlag = StringUtils.defaultIfEmpty(overConsumptionFlag, "N");
		optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");

		/*If slideId exists then insert corresponding slide id for the order operation, from mmSlide Array*/
		if(StringUtils.isNotEmpty(slideId)){	
			// The slide table ends at the first row with a null id; the last matching row wins.
			for(int j=0;j<mmSlideArr.length && mmSlideArr[j][0]!=null ;j++){
				if(SoluminaUtils.stringEquals(slideId,mmSlideArr[j][0]))
					slideId = 	mmSlideArr[j][1];
			}
		}
		/*Insert the items first for that operation*/
		stepDao.insertOperationItems(toOrderId,toOperationNumber,toOperationKey,
				tempStepNumber,stepKey,refId,partDatColId,itemId,ContextUtil.getUsername(),itemQuantity,
				referenceDesignation,partNumber,partChange,partAction,findNumber,refDesPreferenceRank,
				itemNotes,serialFlag,lotFlag,expirationFlag,spoolFlag,
				optionalDc1Flag,optionalDc2Flag,optionalDc3Flag,optionalDc4Flag,ucfPlanItemVch1,ucfPlanItemVch2,
				ucfPlanItemVch3,ucfPlanItemVch4,ucfPlanItemVch5,ucfPlanItemFlag1,
				ucfPlanItemFlag2,ucfPlanItemNumber1,ucfPlanItemNumber2,
				overConsumptionFlag,partOrientationFlag,partCrossOrderFlag,itemCategory,
				storeLocation,unloadingPoint,optionalFlag,
				ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, 
				ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, 
				ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNumber3, ucfPlanItemNumber4, 
				ucfPlanItemNumber5, ucfPlanItemDate1, ucfPlanItemDate2, 
				ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, 
				ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551, 
				ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, 
				blockId, suspectFlag, slideId, slideEmbeddedRefId,alterationId,uom,removeAction,
				utilizationRule,isTrackable,uidEntryName,uidItemFlag, unitType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate, securityGroup, desplayLineNumber, partLineNumber, 
				bomLineNumber, phantomKitPartNo, bomCompId
				,replacementPartNo ,replacementPartChg, standardPartFlag);

		//insert the Serial Operation Items
		insertSerialOperItems(toOrderId, toOperationKey, toStepKey, serialOperationDescriptionList, partDatColId, itemId, 
				referenceDesignation, partNumber, partChange);
	}
	
	/**
	 * Gets Cyclic relation of order raises error if Cyclic relation is yes.
	 * @param toItemId
	 * @param itemId
	 */
	protected void raiseErrorIfBomCyclicRelationFound(String toItemId, String itemId){
		//Get the cyclic relation of order.
		String cyclicCheck = planOfd.bomCyclicRelationCheck(itemId, null, toItemId, null);
		if (SoluminaUtils.stringEquals("Y", cyclicCheck)) {
			message.raiseError("MFI_15");
		}
	}
	/**
	 * Assign block id from plan, to order operation. If block id is planOperText or pLanStepText then its value is OrderOperText.
	 * Else If block id is planOperQAText or planStepQAText then its value is OrderOperQAText.
	 * @param blockId
	 * @return String
	 */
	protected String assignOrderBlockIdFromPlanBlockId(String blockId){
		if(SoluminaUtils.stringEquals(blockId,"PlanOperText") || SoluminaUtils.stringEquals(blockId,"PlanStepText"))
			blockId = "OrderOperText";
		else if (SoluminaUtils.stringEquals(blockId, "PlanOperQAText") || SoluminaUtils.stringEquals(blockId, "PlanStepQAText"))
			blockId = "OrderOperQAText";
		return blockId;
	}
	/**
	 * Insert Serial Operation Items
	 * @param toOrderId
	 * @param toOperationKey
	 * @param toStepKey
	 * @param serialOperationDescriptionList
	 * @param partDatColId
	 * @param itemId
	 * @param referenceDesignation
	 * @param partNumber
	 * @param partChange
	 */
	protected void insertSerialOperItems(String toOrderId, Number toOperationKey, 
			Number toStepKey, List serialOperationDescriptionList, String partDatColId, String itemId, String referenceDesignation,
			String partNumber, String partChange){

		// One PENDING row is written for each serial/lot and iteration in the list; an empty list
		// inserts none.
		for (int i=0; i< serialOperationDescriptionList.size();i++) {
			Map serialOperationMap = (Map) serialOperationDescriptionList.get(i);
			//insert serial_oper_items
			String lotId =	(String)serialOperationMap.get("LOT_ID");			
			String serialId =	(String)serialOperationMap.get("SERIAL_ID");
			Number operationIteration = (Number)serialOperationMap.get("OPER_ITERATION");

			// The original toStepKey is used here, not the -1 used for operation-level items in
			// the item insert.
			widOperationDao.insertSerialOperationItems(toOrderId, toOperationKey, toStepKey, lotId, serialId, partDatColId, itemId, 
					referenceDesignation, partNumber, partChange, ContextUtil.getUsername(), "PENDING", operationIteration);
		}

	}
	
	/**
	 * Generate new part data collection id or fetch it from source.
	 * get Part data collection ID from map. If calledFrom is not 'ORDER' and calledFrom is not 'propagate' and stdOperCopyType is not 'Reference' and isPlanOperIsStandardOper() is not true 
	 * then we are generating this partdatacollectionid by nextStringValue of soluminaSequence..
	 * @param calledFrom
	 * @param stdOperCopyType
	 * @param partInformation
	 * @return String
	 */
	protected String generateNewPartDatColIdOrFetchFromSource(String calledFrom, String stdOperCopyType, Map partInformation) {

		String partDatColId = (String)partInformation.get("PART_DAT_COL_ID");
		// ORDER, propagate, Reference copies and standard operations keep the source id; all other
		// cases draw a new id from the sequence.
		if (!SoluminaUtils.stringEquals(calledFrom,"ORDER")
				&& !SoluminaUtils.stringEquals(calledFrom,"propagate")
				&& !StringUtils.equalsIgnoreCase(stdOperCopyType,"Reference")
				&& !stepDao.isPlanOperIsStandardOper((String)partInformation.get("PLAN_ID")
						, (Number)partInformation.get("OPER_KEY")
						, (Number)partInformation.get("STEP_KEY")
						, (Number)partInformation.get("PLAN_UPDT_NO")))
			partDatColId = soluminaSequence.nextStringValue();
		return partDatColId;
	}
	public void setStepDao(StepDaoImpl stepDao) {
		this.stepDao = stepDao;
	}
	public void setCdcVariableDao(CDCVariableDaoImpl cdcVariableDao) {
		this.cdcVariableDao = cdcVariableDao;
	}
	public void setMessage(MessageImpl message) {
		this.message = message;
	}
	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

}
