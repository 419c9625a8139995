package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {

	private final Log logger = LogFactory.getLog(getClass());

	@Reference
	protected ISerialOperationOfd serialOperationOfd = null;
	@Reference
	private IPartDao partDao = null;
	@Reference
	protected IWrapUtils wrapUtils = null;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getParametersForPartDataCollection(String orderNo, Number operNo, Number subOperationNo, String partNo, String callerFormId, String partRev,
			String refDes, String prms, String compPartNo, Number compQty, String itemNotes, String uom, String partActionFlag, String uidItemFlag,
			String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
			String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
			String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
			String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2,
			Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2,
			Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552,
			String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String newComponentSerialNo, String partLineNo,
			String replacementPartNo, String replacementPartRev, String autoAssignPartFlag, Number actualQuantity) {
		// The incoming prms must already hold its own leading entries, since each entry appended
		// here starts with a comma.
		prms = prms		
				+ ",ASGND_ITEM_ID=" + wrapUtils.wrapValue(compPartNo)
				+ ",PLND_ITEM_ID=" + wrapUtils.wrapValue(compPartNo)
				+ ",PLND_ITEM_QTY=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(compQty.toString()))
				+ ",COMP_PART_CHG=" + wrapUtils.wrapValue(partRev) + ",COMP_REF_DES=" + wrapUtils.wrapValue(refDes) + ",REF_DES=" + wrapUtils.wrapValue(refDes)
				+ ",ITEM_NOTES=" + wrapUtils.wrapValue(itemNotes) + ",COMP_UOM=" + wrapUtils.wrapValue(uom) + ",COMP_SERIAL_NO=" + StringUtils.defaultIfEmpty(newComponentSerialNo, wrapUtils.wrapValue(""))
				+ ",COMP_LOT_NO=" + wrapUtils.wrapValue("") + ",CALLED_FROM=";

		// A Remove action always reports the caller as REM, whatever form called.
		if (StringUtils.equalsIgnoreCase(partActionFlag, "Remove")) {
			prms = prms + wrapUtils.wrapValue("REM");
		} else {
			prms = prms + wrapUtils.wrapValue(callerFormId);
		}
		prms = prms + ",ACTUAL_QTY=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(actualQuantity.toString()));

		prms = prms
				+ ",UCF_ASWRKD_BOM_VCH1=" + wrapUtils.wrapValue(ucfAsWorkedBomVch1)
				+ ",UCF_ASWRKD_BOM_VCH2=" + wrapUtils.wrapValue(ucfAsWorkedBomVch2)
				+ ",UCF_ASWRKD_BOM_VCH3=" + wrapUtils.wrapValue(ucfAsWorkedBomVch3)
				+ ",UCF_ASWRKD_BOM_VCH4=" + wrapUtils.wrapValue(ucfAsWorkedBomVch4)
				+ ",UCF_ASWRKD_BOM_VCH5=" + wrapUtils.wrapValue(ucfAsWorkedBomVch5)
				+ ",UCF_ASWRKD_BOM_VCH6=" + wrapUtils.wrapValue(ucfAsWorkedBomVch6)
				+ ",UCF_ASWRKD_BOM_VCH7=" + wrapUtils.wrapValue(ucfAsWorkedBomVch7)
				+ ",UCF_ASWRKD_BOM_VCH8=" + wrapUtils.wrapValue(ucfAsWorkedBomVch8)
				+ ",UCF_ASWRKD_BOM_VCH9=" + wrapUtils.wrapValue(ucfAsWorkedBomVch9)
				+ ",UCF_ASWRKD_BOM_VCH10=" + wrapUtils.wrapValue(ucfAsWorkedBomVch10)
				+ ",UCF_ASWRKD_BOM_VCH11=" + wrapUtils.wrapValue(ucfAsWorkedBomVch11)
				+ ",UCF_ASWRKD_BOM_VCH12=" + wrapUtils.wrapValue(ucfAsWorkedBomVch12)
				+ ",UCF_ASWRKD_BOM_VCH13=" + wrapUtils.wrapValue(ucfAsWorkedBomVch13)
				+ ",UCF_ASWRKD_BOM_VCH14=" + wrapUtils.wrapValue(ucfAsWorkedBomVch14)
				+ ",UCF_ASWRKD_BOM_VCH15=" + wrapUtils.wrapValue(ucfAsWorkedBomVch15)
				+ ",UCF_ASWRKD_BOM_NUM1=" + ucfAsWorkedBomNum1		//numeric field1
				+ ",UCF_ASWRKD_BOM_NUM2=" + ucfAsWorkedBomNum2
				+ ",UCF_ASWRKD_BOM_NUM3=" + ucfAsWorkedBomNum3
				+ ",UCF_ASWRKD_BOM_NUM4=" + ucfAsWorkedBomNum4
				+ ",UCF_ASWRKD_BOM_NUM5=" + ucfAsWorkedBomNum5		//numeric field5
				+ ",UCF_ASWRKD_BOM_DATE1=" + ucfAsWorkedBomDate1	//date field1
				+ ",UCF_ASWRKD_BOM_DATE2=" + ucfAsWorkedBomDate2
				+ ",UCF_ASWRKD_BOM_DATE3=" + ucfAsWorkedBomDate3
				+ ",UCF_ASWRKD_BOM_DATE4=" + ucfAsWorkedBomDate4
				+ ",UCF_ASWRKD_BOM_DATE5=" + ucfAsWorkedBomDate5	//date field5
				+ ",UCF_ASWRKD_BOM_FLAG1=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag1)
				+ ",UCF_ASWRKD_BOM_FLAG2=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag2)
				+ ",UCF_ASWRKD_BOM_FLAG3=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag3)
				+ ",UCF_ASWRKD_BOM_FLAG4=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag4)
				+ ",UCF_ASWRKD_BOM_FLAG5=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag5)
				+ ",UCF_ASWRKD_BOM_VCH255_1=" + wrapUtils.wrapValue(ucfAsWorkedBomVch2551)
				+ ",UCF_ASWRKD_BOM_VCH255_2=" + wrapUtils.wrapValue(ucfAsWorkedBomVch2552)
				+ ",UCF_ASWRKD_BOM_VCH255_3=" + wrapUtils.wrapValue(ucfAsWorkedBomVch2553)
				+ ",UCF_ASWRKD_BOM_VCH4000_1=" + wrapUtils.wrapValue(ucfAsWorkedBomVch40001)
				+ ",UCF_ASWRKD_BOM_VCH4000_2=" + wrapUtils.wrapValue(ucfAsWorkedBomVch40002)
				+ ",UID_ITEM_FLAG=" + wrapUtils.wrapValue(uidItemFlag)
				+",PART_ACTION=" + wrapUtils.wrapValue(partActionFlag);
		
		// Alternate component entries are added only when auto-assign is N; with auto-assign on
		// they are left out of the string entirely.
		if(StringUtils.equalsIgnoreCase(autoAssignPartFlag, "N")){
			boolean isAssignedPart = partDao.checkForAssignedPlannedPart(orderNo, operNo, subOperationNo, compPartNo);
			// When the planned part is not assigned, both alternate values are a single space.
			prms += ",ALT_COMP_PART_NO=" + (isAssignedPart ? wrapUtils.wrapValue(partNo) : " ")
					 + ",ALT_COMP_PART_CHG=" + (isAssignedPart ? wrapUtils.wrapValue(partRev) : " ");
		}
		
		prms += ",PART_LINE_NO=" + wrapUtils.wrapValue(partLineNo)
				+ ",REPLACEMENT_PART_NO=" + wrapUtils.wrapValue(replacementPartNo)
				+ ",REPLACEMENT_PART_CHG=" + wrapUtils.wrapValue(replacementPartRev);
				
		return prms;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validationsForComponentPart(String partNo, String callerFormId, String[] fin, String partActionFlag, String SerialFlag, String lotNoFlag,
			String spoolFlag, String expDateFlag, String optDataCollFlag1, String optDataCollFlag2, String optDataCollFlag3,
			String optDataCollFlag4) {

		// Each caller form applies its own rules; any other caller passes without checks.
		if (StringUtils.equalsIgnoreCase(callerFormId, "DC")) {
			if (StringUtils.isNotEmpty(partActionFlag)) {
				// An empty action skips this check; otherwise only USE, Reference or Remove in any
				// case are accepted.
				if ((!StringUtils.equalsIgnoreCase(partActionFlag, "USE")) && (!StringUtils.equalsIgnoreCase(partActionFlag, "Reference"))
						&& (!StringUtils.equalsIgnoreCase(partActionFlag, "Remove"))) {
					message.raiseError("MFI_56146");
				}
			}
			// Data collection needs at least one flag that is not N; a null or blank flag counts
			// as not N here.
			if (StringUtils.equalsIgnoreCase(SerialFlag, "N") && StringUtils.equalsIgnoreCase(lotNoFlag, "N")
					&& StringUtils.equalsIgnoreCase(spoolFlag, "N") && StringUtils.equalsIgnoreCase(expDateFlag, "N")
					&& StringUtils.equalsIgnoreCase(optDataCollFlag1, "N") && StringUtils.equalsIgnoreCase(optDataCollFlag2, "N")
					&& StringUtils.equalsIgnoreCase(optDataCollFlag3, "N") && StringUtils.equalsIgnoreCase(optDataCollFlag4, "N")) {
				message.raiseError("MFI_56044", partNo);
			}
			// A serialized part cannot take more than one FIN at once.
			if (fin.length > 1 && StringUtils.equalsIgnoreCase(SerialFlag, "Y")) {
				message.raiseError("MFI_56126");
			}
		} else if (StringUtils.equalsIgnoreCase(callerFormId, "ACK")) {
			// Acknowledgement is only allowed when no flag asks for collected data.
			if (StringUtils.equalsIgnoreCase(SerialFlag, "Y") || StringUtils.equalsIgnoreCase(lotNoFlag, "Y")
					|| StringUtils.equalsIgnoreCase(spoolFlag, "Y") || StringUtils.equalsIgnoreCase(expDateFlag, "Y")
					|| StringUtils.equalsIgnoreCase(optDataCollFlag1, "Y") || StringUtils.equalsIgnoreCase(optDataCollFlag2, "Y")
					|| StringUtils.equalsIgnoreCase(optDataCollFlag3, "Y") || StringUtils.equalsIgnoreCase(optDataCollFlag4, "Y")) {
				message.raiseError("MFI_56045", partNo);
			}
		} else if (StringUtils.equalsIgnoreCase(callerFormId, "REM"))
			if (fin.length > 1 && StringUtils.equalsIgnoreCase(SerialFlag, "Y")) {
				message.raiseError("MFI_56126");
			}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnComponentFlagValue(String comps, String SerialFlag, String lotNoFlag, String spoolFlag, String expDateFlag, String optDataCollFlag1, String optDataCollFlag2, String optDataCollFlag3, String optDataCollFlag4) {

		// A null or empty flag hides the field just as N does; every hidden name is appended with
		// a leading comma.
		if (StringUtils.isEmpty(SerialFlag) || StringUtils.equalsIgnoreCase(SerialFlag, "N"))
			comps = comps + ",COMP_SERIAL_NO";

		if (StringUtils.isEmpty(lotNoFlag) || StringUtils.equalsIgnoreCase(lotNoFlag, "N"))
			comps = comps + ",COMP_LOT_NO";

		if (StringUtils.isEmpty(spoolFlag) || StringUtils.equalsIgnoreCase(spoolFlag, "N"))
			comps = comps + ",SPOOL_NO";

		if (StringUtils.isEmpty(expDateFlag) || StringUtils.equalsIgnoreCase(expDateFlag, "N"))
			comps = comps + ",EXP_DATE";

		if (StringUtils.isEmpty(optDataCollFlag1) || StringUtils.equalsIgnoreCase(optDataCollFlag1, "N"))
			comps = comps + ",OPT_DC1_VALUE";

		if (StringUtils.isEmpty(optDataCollFlag2) || StringUtils.equalsIgnoreCase(optDataCollFlag2, "N"))
			comps = comps + ",OPT_DC2_VALUE";

		if (StringUtils.isEmpty(optDataCollFlag3) || StringUtils.equalsIgnoreCase(optDataCollFlag3, "N"))
			comps = comps + ",OPT_DC3_VALUE";

		if (StringUtils.isEmpty(optDataCollFlag4) || StringUtils.equalsIgnoreCase(optDataCollFlag4, "N"))
			comps = comps + ",OPT_DC4_VALUE";

		return comps;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Number calculateActualQuantity(String orderNo, Number operationNo, Number subOperationNo, String componentRefDes, String componentFIN, String plannedPartNo,
			Number plannedInterimCompQty, Number plannedItemQty, String jobType, String lotNo, String serialId, Number actualQuantity, Map orderDetailMap) {

		// Only job type N recomputes the quantity; any other job type returns the caller's
		// actualQuantity unchanged.
		if (StringUtils.equalsIgnoreCase(jobType, "N")) {

			
			// Every map value is cast and unboxed with no null check, so orderDetailMap must hold
			// ORDER_QTY and ORDER_SCRAP_QTY as non-null Numbers or the float arithmetic below
			// throws.
			Number orderQty = (Number) orderDetailMap.get("ORDER_QTY");
			Number orderScrapQty = (Number) orderDetailMap.get("ORDER_SCRAP_QTY");
			String parallelJobFlag = (String) orderDetailMap.get("OPERATION_OVERLAP_FLAG");
			String orderSerialFlag = (String) orderDetailMap.get("SERIAL_FLAG");

			actualQuantity = serialOperationOfd.getActualQuantity(orderNo, operationNo, subOperationNo, serialId, lotNo, plannedPartNo, componentRefDes, componentFIN);

			// The starting quantity is order quantity minus scrap, e.g. 10 ordered with 2 scrapped
			// gives 8.0, before it is narrowed by the control-quantity minimum.
			Number rt = new Float(orderQty.floatValue() - orderScrapQty.floatValue());

			rt = calculateMinimumAvailableQuantiy(orderNo, operationNo, subOperationNo, componentFIN, lotNo, serialId, parallelJobFlag, orderSerialFlag, rt);

			// Both values must be present for a remainder; with only the recorded quantity it
			// passes on as fetched.
			if (actualQuantity != null && plannedInterimCompQty != null) {
				// For a non-serial order with overlapping operations the remainder scales the
				// per-item plan by the usable order quantity, e.g. 3 per item times 8 minus 5
				// already recorded gives 19.
				if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N") && StringUtils.equalsIgnoreCase(parallelJobFlag, "Y")) {
					actualQuantity = new Double(plannedItemQty.doubleValue() * rt.doubleValue() - actualQuantity.doubleValue());
				} else {
					// Otherwise the remainder is the interim planned quantity minus what is
					// recorded, e.g. 6 minus 4 gives 2.
					actualQuantity = new Float(plannedInterimCompQty.floatValue() - actualQuantity.floatValue());
				}
			}
			// A remainder of zero or less becomes 1, so the returned quantity is never
			// non-positive, though it may be null when no quantity was found.
			if (actualQuantity != null && actualQuantity.doubleValue() <= 0.0) {
				actualQuantity = NumberUtils.INTEGER_ONE;
			}
		}

		return actualQuantity;
	}

	/**
	 * This method compares minimun quantity by control parts and returns it, if it is less than min avail qty.
	 * 
	 * @param orderNo
	 * @param operationNo
	 * @param subOperationNo
	 * @param componentFIN
	 * @param lotNo
	 * @param serialId
	 * @param operationOverlapFlag
	 * @param orderSerialFlag
	 * @param minimumAvailableQty
	 * @return the smaller of the given quantity and the minimum control quantity
	 */
	public Number calculateMinimumAvailableQuantiy(String orderNo, Number operationNo, Number subOperationNo,
			String componentFIN, String lotNo, String serialId, String operationOverlapFlag, String orderSerialFlag,
			Number minimumAvailableQty) {
		// The control-quantity check only applies to non-serial orders whose operations may
		// overlap; in every other case the given quantity returns as is.
		if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")
				&& StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
			Number minimumControlAvailableQty = null;
			try {
				Map controlQuantity = operationDao.selectCompleteControlQuantity(orderNo, operationNo, subOperationNo,
						componentFIN, null, serialId, lotNo, "PART",
						"MIN");
				minimumControlAvailableQty = (Number) controlQuantity
						.get("QTY_COMPLETE_MINMAX");
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(), ex);
			}
			// The smaller value wins, e.g. 8 available with a control minimum of 5 gives 5.
			if (minimumControlAvailableQty != null
					&& minimumControlAvailableQty.floatValue() < minimumAvailableQty.floatValue()) {
				minimumAvailableQty = minimumControlAvailableQty;
			}
		}
		return minimumAvailableQty;
	}

	/**  
	 * {@inheritDoc}
	 */
	@Override
	public Map getSerialOperationPartDetailAndRaiseErrorIfEmpty(String orderNo, Number operNo, Number subOperationNo, String compPartNo, String partRev, String refDes, String fin, String[] serial, int i, String serialId,
			String lotNo, Map serPartMap) {
		try {
			serPartMap = serialDao.selectSerialAllParts(orderNo, operNo, subOperationNo, lotNo, serialId, fin);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			// The error is raised inside the catch, so the result depends on raiseError stopping
			// the call; serial[i] must be a valid index.
			message.raiseError("MFI_55946", serial[i], compPartNo, partRev, refDes);
		}
		return serPartMap;
	}
	
	/**  
	 * {@inheritDoc}
	 */
	@Override
	public Map getSerialDescriptionDetailAndRaiseErrorIfEmpty(String orderNo,String[] serial,int i, Map serialDecriptionMap){
		try {
			serialDecriptionMap=serialDao.selectSerialDescription(orderNo, serial[i]);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_56248", serial[i]);
		}
		return serialDecriptionMap;
	}

	/**  
	 * {@inheritDoc}
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnWorkOrderControl(String serialId, String orderControl,ArrayList serialize_tracking,String serialNos ){
		// Names are added straight onto serialNos with no separator, so the caller must leave it
		// ending where the next list can begin.
		if (serialize_tracking.contains(orderControl)) {
			if (StringUtils.equalsIgnoreCase(orderControl, "NONE"))
				serialNos = serialNos + "SERIAL_NO,LOT_NO";
			else if (StringUtils.equalsIgnoreCase(orderControl, "SERIAL1"))
				serialNos = serialNos + "LOT_NO,ORDER_NO";
			else if (StringUtils.equalsIgnoreCase(orderControl, "LOT1"))
				serialNos = serialNos + "SERIAL_NO,ORDER_NO";
			else if (StringUtils.equalsIgnoreCase(orderControl, "SERIAL-LOT1"))
				serialNos = serialNos + "ORDER_NO";

		} else if (StringUtils.equalsIgnoreCase(orderControl, "SERIAL") || StringUtils.equalsIgnoreCase(orderControl, "SERIAL-LOT")) {
			if(StringUtils.equalsIgnoreCase(orderControl, "SERIAL")){
				serialNos = serialNos + "LOT_NO,ORDER_NO";
			}
			else if(StringUtils.equalsIgnoreCase(orderControl, "SERIAL-LOT")){
				serialNos = serialNos + "ORDER_NO";
			}
			if (StringUtils.isEmpty(serialId))
				message.raiseError("MFI_55884");

		} else if (StringUtils.equalsIgnoreCase(orderControl, "LOT")) {
			serialNos = serialNos + "SERIAL_NO,ORDER_NO";
		}
		return serialNos;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTargetOperStatus(String orderNo, Number targetOperNo, String targetOperStatusName) {
		try {
			// Minus one is passed as the sub-operation for the target operation lookup.
			Map targetOperStatusMap = operationDao.selectOperationDescription(orderNo, targetOperNo, NumberUtils.INTEGER_MINUS_ONE);
			targetOperStatusName = (String) targetOperStatusMap.get("OPER_STATUS");
		} catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
			logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
		}
		return targetOperStatusName;
	}

}
