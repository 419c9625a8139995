package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.ILotValidator;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Performs lot order checking.
 */
@SuppressWarnings("unchecked")
public class LotValidatorImpl implements ILotValidator {
	protected final Log logger = LogFactory.getLog(LotValidatorImpl.class);
	
	@Reference private IOrderDao orderDao;
	@Reference private ISerialDao serialDao;
	@Reference private IMessage  message;
	
	/**
	 * checkLot does the following:
	 * <ul>
	 *   <li>Checks for duplicate serial numbers in the list and against those currently assigned to the order.</li>
	 *   <li>Checks for N/A serial numbers on serialized orders and N/A lot numbers on lot-controlled orders.</li>
	 *   <li>Rejects the lot number TEMP.</li>
	 *   <li>Compares the sum entered quantities with the order quantity.</li>
	 *   <li>Checks that the unit in question is within the order version and revision.</li>
	 *   <li>Checks that the unit has not been assigned to a different manufacturing order.</li>
	 * </ul>
	 */
	@Override
	public void checkLot(String  orderId, 
	                     String[]orderLotSerialNumbers, 
					     String  lotNumber, 
					     Number  quantity, 
						 String  insertFlag,
						 String  calledFrom) {
		/* Get all the information we'll need for order. */
		Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
		// ORDER_QTY is only read in the lot branch, as the ceiling for the summed lot quantities.
		Number orderQuantity    = (Number)orderDescriptionMap.get("ORDER_QTY");
		String lotFlag 	        = (String)orderDescriptionMap.get("LOT_FLAG");
		String serialFlag       = (String)orderDescriptionMap.get("SERIAL_FLAG");
		Number serialDescriptionCount  = null;
		/* This method handles both serial number and lot number processing. */
		if (orderLotSerialNumbers != null) {
			/* Number of Serial desccriptions */
			serialDescriptionCount = serialDao.selectSerialDescriptionCount(orderId);
			/* If we have serial numbers to process. */
			List<Map<String, Object>> serialNoList = serialDao.selectSerialCountList(orderId);  
			// Pairwise scan of the entered list. Inner starts after outer, so each pair is
			// compared once, and a repeated value is reported with the text of its first
			// occurrence.
			for (int outer = 0; outer < orderLotSerialNumbers.length; outer++) {
				for (int inner = outer + 1; inner < orderLotSerialNumbers.length; inner++) {
					/* No duplicates in the user-entered list. */
					if (SoluminaUtils.stringEquals(orderLotSerialNumbers[outer], orderLotSerialNumbers[inner])) {
						message.raiseError("MFI_56232", orderLotSerialNumbers[outer]);
					}
				}

				// Exact match only. A serial entered as lowercase "n/a" passes this check, unlike
				// the lot branch, which upper-cases first.
				if (   SoluminaUtils.stringEquals(orderLotSerialNumbers[outer], "N/A")
					&& SoluminaUtils.stringEquals(serialFlag, "Y")) {	
					message.raiseError("MFI_55924");
				}
				// Any row of this order with the same SERIAL_NO means the serial is already
				// assigned here.
				int sc = getSerialCount(serialNoList ,orderLotSerialNumbers[outer]);
				if (sc > 0)
					message.raiseError("MFI_56289", orderLotSerialNumbers[outer]);
					
				// Effectivity and uniqueness run for each entered serial, after that serial's
				// duplicate and N/A checks.
				checkLotVersionRevision(orderId, "SERIAL", orderLotSerialNumbers[outer]);
				/* Now, if this is a Manufacturing order, is the lot unique? */
				checkUniqueLot(orderId, null, orderLotSerialNumbers[outer], insertFlag, calledFrom);
			} /* Each serial number in list. */
		} else if (StringUtils.isNotEmpty(lotNumber)) {   /* This is a lot. Does it belong on the order? */
			/* If lot is mandatory check if got user entered N/A */
			if (SoluminaUtils.stringEquals(lotFlag,"Y") && SoluminaUtils.stringEquals(StringUtils.upperCase(lotNumber), "N/A")) {
				message.raiseError("MFI_56352");
			}
			
			/* check lot number is 'TEMP' */
			if (SoluminaUtils.stringEquals(StringUtils.upperCase(lotNumber), "TEMP")) {
				message.raiseError("MFI_50135");
			}
			
			boolean recordReturned  = serialDao.selectLotDescriptionExists(orderId);
			// check the user entered quantity plus the previous entered quantity for record exists or not and quantity is
			// less than equal to order quantity or not 'If not' then raise a error to the user.
			Number lotQuantitySum = null;
			// The previous sum is fetched only when selectLotDescriptionExists returns true and a lot
			// is inserted (insertFlag "Y"); an update renames a lot that is in the sum already.
			// Otherwise lotQuantitySum stays null and the quantity check below is skipped.
			if (recordReturned && SoluminaUtils.stringEquals(insertFlag, "Y")) {
				lotQuantitySum = serialDao.selectLotQuantitySum(orderId);
			}
			if (lotQuantitySum != null && quantity != null) {
				// Example: 8 already entered plus 3 now gives 11, which exceeds an order quantity
				// of 10 and raises. A total of exactly 10 is accepted.
				if ((lotQuantitySum.doubleValue() + quantity.doubleValue()) > orderQuantity.doubleValue()) {
					message.raiseError("MFI_56351");
				}
			} /* Order Quantity defined correctly. */

			checkLotVersionRevision(orderId, "LOT", lotNumber);
			/* Is this lot unique? */
			checkUniqueLot(orderId, lotNumber, null, insertFlag, calledFrom);
			StringUtils.defaultIfEmpty(lotFlag, "N");
		} /* Process single lot number. */
	}
	
	/**
	 * Counts rows whose SERIAL_NO equals serNumber; a null or empty list gives 0. Every row must
	 * carry SERIAL_NO, since equals is called on it.
	 */
	protected int getSerialCount(List<Map<String, Object>> serialNoList ,String serNumber) {
		if (CollectionUtils.isEmpty(serialNoList)) {
			return 0;
		}
		
		return serialNoList.stream().filter(m -> m.get("SERIAL_NO").equals(serNumber)).collect(Collectors.counting()).intValue();
	}
		
	/**
	 * Checks the effectivity of the given unit against the version, revision
	 * and alterations of the order's plan and raises an error when it does
	 * not match.
	 */
	@Override
	public void checkLotVersionRevision(String orderId, String unitType, String unitNumber) {
		String    planId = null;
		Number  planVersion = null;
		Number  planRevision = null;
		Number  planAlterations = null;
		
		// If no order details are found, planId stays null and the method returns before any
		// effectivity check.
		try {
			Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
			planId  			 = (String)orderDescriptionMap.get("PLAN_ID");
			planVersion          = (Number)orderDescriptionMap.get("PLAN_VERSION");
			planRevision         = (Number)orderDescriptionMap.get("PLAN_REVISION");
			planAlterations      = (Number)orderDescriptionMap.get("PLAN_ALTERATIONS");
		} catch (EmptyResultDataAccessException erdae) {
			logger.info(erdae.getMessage(), erdae);
		}

		/* No plan, nothing to check. */
		if (StringUtils.isEmpty(planId))		
			return;

		String effectivityType = null;
		boolean continueExecution = false;
		// Only an effectivity type equal to unitType ("SERIAL" or "LOT") lets the range check
		// below run.
		try {
			// Get the effectivity type of the plan
			effectivityType = serialDao.selectEffectivityType(planId);
			/* We found a row. Does it match what caller asked for? */
			if (SoluminaUtils.stringEquals(effectivityType, unitType)) {
				continueExecution = true;
			}
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(),exception);
			/* Is this an ERP routing order? */
			if (exception.getActualSize() == 0) {
				// The finally block clears this flag on every path, so a "Y" set for one order
				// does not exempt later checks.
				String isERPRoutingOrder = (String)ContextUtil.getUser().getContext().get("IS_ERP_ROUT_ORDER");
				if (!SoluminaUtils.stringEquals(isERPRoutingOrder, "Y") ) {
					message.raiseError("MFI_50047");
				}
			} /* Found no effectivity description. */
		} finally {
			//Reset the variable to avoid any leakage
			ContextUtil.getUser().getContext().set("IS_ERP_ROUT_ORDER", "");
		}

		/* Did we hit another effectivity type? (dates?) */
		checkUnitNumberWhenEffectivityTypeIsSerialOrLot(
					unitNumber, planId, planVersion, planRevision, planAlterations, effectivityType, continueExecution);
	}	
	
	/**
	 * Checks that the serial number is not already used on another
	 * Manufacturing order, and for Supplemental orders that the serial's
	 * Manufacturing order is in the order hierarchy.
	 */
	@Override
	public void checkUniqueLot(String orderId, String lotNumber, String serialNumber, String insertFlag, String calledFrom) {
		Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
		String orderType        = (String)orderDescriptionMap.get("ORDER_TYPE");
		String partNumber       = (String)orderDescriptionMap.get("PART_NO");
		String serialFlag       = (String)orderDescriptionMap.get("SERIAL_FLAG");
		/* Skipped when called from order creation. */
		if ((SoluminaUtils.stringEquals(orderType,"Manufacturing") || SoluminaUtils.stringEquals(orderType,"MFG"))
				&& StringUtils.isNotEmpty(serialNumber) && !SoluminaUtils.stringEquals(calledFrom, "ORDER_CREATE")) {
			// Any Manufacturing order holding this part and serial counts, so reusing the serial
			// is rejected. Order creation skips this check.
			boolean orderDescriptionExistsForSerialNumber = serialDao.selectOrderDescriptionExistsForSerialNumber(
					partNumber, "Manufacturing", serialNumber);
			/* The serial number matches the part and it exists on a
			 * different manufacturing order. That ain't gonna work. */
			if (orderDescriptionExistsForSerialNumber) 
				message.raiseError("MFI_56289", serialNumber);
		}

		// Inserts (insertFlag "Y") skip the hierarchy check.
		if ((StringUtils.equalsIgnoreCase(orderType, "Supplemental")	|| StringUtils.equalsIgnoreCase(orderType, "Rework"))
				&& !SoluminaUtils.stringEquals(insertFlag, "Y")) {
			String mfgOrderId = null;
			if (StringUtils.isNotEmpty(serialNumber) && !SoluminaUtils.stringEquals(serialNumber, "N/A") 
			                && SoluminaUtils.stringEquals(serialFlag, "Y")) {
				if (StringUtils.equalsIgnoreCase(orderType, "Supplemental")) {
					try {
						// No Manufacturing order found leaves mfgOrderId null, and the hierarchy
						// check is skipped.
						mfgOrderId = serialDao.selectMfgOrderId(partNumber, "Manufacturing", serialNumber);
					} catch (EmptyResultDataAccessException exception) {
						logger.info(exception.getMessage(), exception);
					}
						
					if (StringUtils.isNotEmpty(mfgOrderId)) {						
						boolean orderInHierarchy = serialDao.isSupplementalOrderInHierarchy(mfgOrderId, orderId, "Manufacturing");
						if (!orderInHierarchy) {
							message.raiseError("MFI_56289", serialNumber);
						}
					} /* There is a MFG order for this serial number. */
				} /* Supplemental Order */
			}
		}
	}
	
	protected void checkUnitNumberWhenEffectivityTypeIsSerialOrLot(String  unitNumber, 
						String  planId, 
						Number  planVersion, 
						Number  planRevision,
						Number  planAlterations, 
						String  effectivityType,
						boolean continueExecution) {

		/* Did we hit another effectivity type? (dates?) */
		if (!(SoluminaUtils.stringEquals(effectivityType, "SERIAL") || SoluminaUtils.stringEquals(effectivityType, "LOT")) 
				|| !continueExecution) {
			// Range checks apply only to SERIAL or LOT effectivity, and only when the plan's type
			// matched the caller's unit type.
			return;
		}

		/* This is getting the range. */
		String effectivityFrom = "";
		String effectivityThru = "";
		// A missing range row leaves both bounds as empty strings, which count as non-numeric
		// below.
		try {
			Map effectivityValueMap = new HashMap(); 
			effectivityValueMap = serialDao.selectEffectivityFrom(planId);
			effectivityFrom= (String)effectivityValueMap.get("EFF_FROM"); 
			effectivityThru = (String)effectivityValueMap.get("EFF_THRU");
		} catch (EmptyResultDataAccessException erdae) {
			logger.info(erdae.getMessage(), erdae);
		}
		Map planEffectivityInformation = raiseErrorIfEffectivityIsNotNumberAndUnitNumberIsNotNumberAndGetPlanEffectivityInformationList(unitNumber, planId, effectivityType, effectivityFrom, effectivityThru);
        checkPlanEffectivityInfo(unitNumber, planVersion, planRevision, planAlterations, effectivityType,
				planEffectivityInformation);
	}
	
	protected Map raiseErrorIfEffectivityIsNotNumberAndUnitNumberIsNotNumberAndGetPlanEffectivityInformationList(String unitNumber, String planId, String effectivityType, String effectivityFrom, String effectivityThru){
		Map planEffectivityInformation;
		boolean tempEffectivityFrom = SoluminaUtils.isNumber(effectivityFrom);
		boolean tempEffectivityThru = SoluminaUtils.isNumber(effectivityThru);
		boolean tempUnitNumber = SoluminaUtils.isNumber(unitNumber);
		
		// Numeric bounds require a numeric unit. "&" evaluates all three flags, but the result
		// equals the short-circuit form.
		if (tempEffectivityFrom & tempEffectivityThru & !tempUnitNumber) {
			message.raiseError("MFI_51563", "", unitNumber);
    	}
		
		// Precedence is (from && thru) || unit. A numeric unit is queried as a BigDecimal even
		// when the bounds are not numeric, for example "0042" becomes 42.
		if (tempEffectivityFrom && tempEffectivityThru || tempUnitNumber ) {
			Number newUnitNumber = NumberUtils.createBigDecimal(unitNumber);
			planEffectivityInformation = serialDao.selectPlanEffectivityInformation(
									planId, effectivityType, newUnitNumber);
		} else {
			planEffectivityInformation = serialDao.selectPlanEffectivityInformation(
									planId, effectivityType, unitNumber);
		}
		
		return planEffectivityInformation;
	}
	
	
	protected void checkPlanEffectivityInfo(String unitNumber, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, Map planEffectivityInformation){
		// No plan row covering this unit raises an error.
		if (planEffectivityInformation.isEmpty()) {
			message.raiseError("MFI_51563", "", unitNumber);
		}
		
		Number tempPlanVersion = (Number) planEffectivityInformation.get("PLAN_VERSION");
		Number tempPlanRevision = (Number) planEffectivityInformation.get("PLAN_REVISION");
		Number tempPlanAlterations = (Number) planEffectivityInformation.get("PLAN_ALTERATIONS");
			
		// Compared as doubles, so an Integer 3 and a BigDecimal 3.0 count as equal.
		if (planVersion.doubleValue() != tempPlanVersion.doubleValue() || 
				planRevision.doubleValue() != tempPlanRevision.doubleValue() ||	
				planAlterations.doubleValue() != tempPlanAlterations.doubleValue() ) 	
		{
			// Effectivity types other than SERIAL and LOT never reach here, so one of these two
			// errors is raised.
			if (SoluminaUtils.stringEquals(effectivityType, "SERIAL")) {
				message.raiseError("MFI_55507", unitNumber);
			} else if (SoluminaUtils.stringEquals(effectivityType, "LOT")) {
				message.raiseError("MFI_21A72CFDF1B04B3188E429E6F83AFEDE", unitNumber);
			}
		}
	}

}
