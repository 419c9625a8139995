package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ISerialDataCollection;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class SerialDataCollectionImpl implements ISerialDataCollection {

	private Log logger = LogFactory.getLog(getClass());

	private IUser user = null;
	private com.alvotor.solumina.sffnd.application.IUser sffndUser = null;
	private IMessage message = null;
	private IHtReferenceText htReferenceText = null;
	private ISerialDataCollectionDao serialDataCollectionDao = null;
	private IOperationDao operationDao = null;
	private IPartDao partDao = null;
	private IOrderDao orderDao = null;
	private IStepDatColDao widStepDatColDao = null;
	private IHold hold = null;
	private IStep step = null;


	@Override
	public void override(String orderId, Number operationKey, Number stepKey,
		String serialId, String lotId) {
		override(orderId, operationKey, stepKey, serialId, lotId, null);
	}

	@Override
	public void override(String orderId, Number operationKey, Number stepKey,
		String serialId, String lotId, String calledFrom) {

		if (!SoluminaUtils.stringEquals(calledFrom, "OVERRIDE_DC")) {
			// verify user privileges
			boolean hasPrivilege = (this.user.hasPrivilege(StringUtils.upperCase("Data_Collection_Override"))) ? true : false;
			
			if (!hasPrivilege) {
				message.raiseError("PRIVILEGE_VIOLATION", StringUtils.upperCase("Data_Collection_Override"));
			}
		}

		// check order reference text
		String alterationId = this.htReferenceText.getAlteration(orderId, operationKey);
		
		if (StringUtils.isNotEmpty(alterationId)) {
			message.raiseError("MFI_20880");
		}
	}


	@SuppressWarnings("unchecked")
	public String overrideOk(String orderId, Number operationKey, Number stepKey,
		String serialId, String lotId, String userId) {

		return overrideOk(orderId, operationKey, stepKey, serialId,
				lotId, userId, null, null);
	}


	public String overrideOk(String orderId, Number operationKey,
		Number stepKey, String serialId, String lotId, String userId,
		String plannedItemId, String referenceDesignator) {

		return overrideOk(orderId, operationKey, stepKey, serialId,
				lotId, userId, plannedItemId, referenceDesignator, null);
	}


	@Override
	@SuppressWarnings("unchecked")
	public String overrideOk(String orderId, Number operationKey,
		Number stepKey, String serialId, String lotId, String userId,
		String controlField1, String controlField2, String dataCollectionType) {

		String override = "Y";

		// check for locked order
		String orderLocked = this.orderDao.selectOrderLocked(orderId);
		
		if (SoluminaUtils.stringEquals(orderLocked, "Y")) {
			override = "N";
		}
		
		if (SoluminaUtils.stringEquals(override, "Y")) {
			if (SoluminaUtils.stringEquals(dataCollectionType, "DC")) {
				try {
					Map dataCollectionValueMap = this.operationDao.selectDataCollectionValue(orderId, operationKey,
							stepKey, serialId, lotId, controlField1);

					String datacollectionValue = (String)dataCollectionValueMap.get("DCVALUE");
					
					if (StringUtils.isEmpty(datacollectionValue)) {
						override = "N";
					}
				} catch (EmptyResultDataAccessException exception) {
					override = "N";
				}
			} else if (SoluminaUtils.stringEquals(dataCollectionType, "TOOL")) {
				try {
					String toolStatus = this.operationDao.selectToolDataCollectionStatus(
							orderId, operationKey, stepKey, serialId, lotId, controlField1);
					
					if (!StringUtils.isEmpty(toolStatus) && !SoluminaUtils.stringEquals(toolStatus, "COMPLETE")
							&& !SoluminaUtils.stringEquals(toolStatus, "SKIP")) {
						override = "N";
					}
				} catch (EmptyResultDataAccessException exception) {
					override = "N";
				}
			} else if (SoluminaUtils.stringEquals(dataCollectionType, "PART")) {
				String partStatus;
				
				try {
					partStatus = this.partDao.selectItemDataCollectionStatus(orderId, operationKey, stepKey, lotId, serialId,
						controlField1);
				} catch (EmptyResultDataAccessException exception) {
					partStatus = StringUtils.upperCase("x");
				}
				
				ArrayList controlList = new ArrayList();
				
				controlList.add("USED");
				controlList.add("REFERENCED");
				controlList.add("REMOVED");
				controlList.add("SKIP");

				if (!StringUtils.isEmpty(partStatus) && !controlList.contains(partStatus)) {
					override = "N";
				}
			}
		}

		// Check current user has privilege
		List privList = this.sffndUser.getUserPrivilegeList(userId);
		ListIterator privIt = privList.listIterator();
		boolean hasPrivilege = false;
		
		while (privIt.hasNext() && !hasPrivilege) {
			Map map = (Map)privIt.next();
			String privil = (String)map.get("PRIV");

			if (SoluminaUtils.stringEquals(privil, StringUtils.upperCase("Data_Collection_Override"))) {
				hasPrivilege = true;
			}
		}
		
		if (!hasPrivilege) {
			override = "N";
		}

		return override;
	}


	public String getStatus(String orderId, Number operationKey,
		Number stepKey, String lotId, String serialId, String dataCollectionId) {

		String returnStatus = "PENDING";
		boolean operationDescriptionExists = this.serialDataCollectionDao.selectOperationDescriptionExists(orderId,
				operationKey, NumberUtils.INTEGER_MINUS_ONE, "PENDING");

		if (operationDescriptionExists) {
			boolean serialOperationExists = this.serialDataCollectionDao.selectSerialOperationExists(orderId,
					operationKey, new Integer(-1));

			if (serialOperationExists) {
				try {
					String dataCollectionValue = this.serialDataCollectionDao.selectDataCollectionValue(orderId,
							operationKey, stepKey, serialId, lotId, dataCollectionId);

					if (StringUtils.isEmpty(dataCollectionValue)) {
						returnStatus = "INCOMPLETE";
					} else if (SoluminaUtils.stringEquals(dataCollectionValue, "N/A")) {
						returnStatus = "SKIP";
					} else {
						returnStatus = StringUtils.upperCase("Complete");
					}
				} catch (EmptyResultDataAccessException exception) {
					returnStatus = StringUtils.upperCase("Complete");
				}
			}
		}

		return returnStatus;
	}


	@SuppressWarnings("unchecked")
	public List getOrderOperSerialDC(String orderId, Number operationKey,
		Number stepKey, String serialId, String lotId, String dataCollectionId,
		String format, String userId) {

		List returnSerialDC = new ArrayList();
		Map returnSerialDCMap = new ListOrderedMap();

		try {
			returnSerialDCMap = this.operationDao.selectOrderOperSerialDC(orderId, operationKey, stepKey,
					serialId, lotId, dataCollectionId, format);

			String valueDate = (String)returnSerialDCMap.get("DCVALUE_DATE");
			String dcValue = (String)returnSerialDCMap.get("DCVALUE");
			String targetValue = (String)returnSerialDCMap.get("TARGET_VALUE");
			String lowerLimit = (String)returnSerialDCMap.get("LOWER_LIMIT");
			String upperLimit = (String)returnSerialDCMap.get("UPPER_LIMIT");

			valueDate = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, valueDate);
			returnSerialDCMap.put("DCVALUE_DATE", valueDate);
			returnSerialDCMap.put("DCVALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, dcValue));
			returnSerialDCMap.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
			returnSerialDCMap.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
			returnSerialDCMap.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));
			this.step.parseDataCollectionValue(returnSerialDCMap, upperLimit, lowerLimit, targetValue, "DCVALUE", dcValue, format);

			if (!SoluminaUtils.stringEquals(format, "Accept/Reject")) {
				returnSerialDCMap.put("ACCEPT_REJECT", null);
			}
		} catch (EmptyResultDataAccessException exception) {
			returnSerialDCMap.put("DCVALUE", null);
			returnSerialDCMap.put("DCVALUE_DATE", null);
			returnSerialDCMap.put("DCVALUE_TEXT", null);
			returnSerialDCMap.put("MACHINE_ID", null);
			returnSerialDCMap.put("MACHINE_NO", null);
			returnSerialDCMap.put("TIME_STAMP", null);
			returnSerialDCMap.put("UPDT_USERID", null);
			returnSerialDCMap.put("COMMENTS", null);
			returnSerialDCMap.put("XBAR_CPU_VALUE", null);
			returnSerialDCMap.put("XBAR_CPL_VALUE", null);
			returnSerialDCMap.put("UCL", null);
			returnSerialDCMap.put("LCL", null);
			returnSerialDCMap.put("UPPER_LIMIT", null);
			returnSerialDCMap.put("LOWER_LIMIT", null);
			returnSerialDCMap.put("OUTSIDE", null);
			returnSerialDCMap.put("DC_STATUS", null);
			returnSerialDCMap.put("LAST_ACTION", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH4", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH5", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH6", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH7", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH8", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH9", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH10", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH11", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH12", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH13", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH14", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH15", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM4", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM5", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG4", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG5", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE4", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE5", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH4000_1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH4000_2", null);
			returnSerialDCMap.put("FORMAT", null);
			returnSerialDCMap.put("FILE_NAME", null);
			returnSerialDCMap.put("SECURITY_GROUP", null);
			returnSerialDCMap.put("COMPLETE_QTY", null);
			returnSerialDCMap.put("ACCEPT_REJECT", null);
		}

		try {
			String overrideOk = overrideOk(orderId, operationKey, stepKey, serialId,
					lotId, userId, dataCollectionId, null, "DC");

			returnSerialDCMap.put("OVERRIDE_OK", overrideOk);
		} catch (EmptyResultDataAccessException e) {
			returnSerialDCMap.put("OVERRIDE_OK", null);
		}

		// check if step OK to work
		String dcOk = this.operationDao.selectDataCollectioinIsOkToWork(orderId,
				operationKey, stepKey, serialId, lotId, dataCollectionId, null, "DC",
				null, null);

		returnSerialDCMap.put("DC_OK", dcOk);
		returnSerialDC.add(returnSerialDCMap);

		return returnSerialDC;
	}


	@SuppressWarnings("unchecked")
	public List getOrderSerialAsWorkedBom(String orderId, Number operationKey,
		Number stepKey, String serialId, String lotId, String plannedItemId,
		String compReferenceDesignator, String userId) {

		return getOrderSerialAsWorkedBom(orderId, operationKey, stepKey, serialId, lotId, plannedItemId, compReferenceDesignator,
				userId, null);
	}


	@SuppressWarnings("unchecked")
	public List getOrderSerialAsWorkedBom(String orderId, Number operationKey,
		Number stepKey, String serialId, String lotId, String plannedItemId,
		String compReferenceDesignator, String userId, String partDataCollectionId) {

		String overrideOk = overrideOk(orderId, operationKey, stepKey, serialId,
				lotId, userId, partDataCollectionId, null, "PART");

		// check if step OK to work
		String dcOk = this.operationDao.selectDataCollectioinIsOkToWork(orderId,
				operationKey, stepKey, serialId, lotId, partDataCollectionId, null,
				"PART", null, null);

		// return the components as worked for this part
		List newOrderSerialAsWorkedBomList = new ArrayList();

		List orderSerialAsWorkedBomList = this.serialDataCollectionDao
				.selectOrderSerialAsWorkedBom(orderId, operationKey, stepKey, serialId, lotId, partDataCollectionId);

		Iterator orderSerialAsWorkedBomIterator = orderSerialAsWorkedBomList.listIterator();
		String ledStatus = "";

		while (orderSerialAsWorkedBomIterator.hasNext()) {
			Map orderSerialAsWorkedBomMap = (Map)orderSerialAsWorkedBomIterator.next();
			String spoolNumber = (String)orderSerialAsWorkedBomMap.get("SPOOL_NO");

			spoolNumber = StringUtils.defaultIfEmpty(spoolNumber, "N/A");

			String allocatedQtyFlag = (String)orderSerialAsWorkedBomMap.get("ALLOC_QTY_FLAG");

			allocatedQtyFlag = StringUtils.defaultIfEmpty(allocatedQtyFlag, "N");

			orderSerialAsWorkedBomMap.put("SPOOL_NO", spoolNumber);
			orderSerialAsWorkedBomMap.put("ALLOC_QTY_FLAG", allocatedQtyFlag);
			orderSerialAsWorkedBomMap.put("OVERRIDE_OK", overrideOk);
			orderSerialAsWorkedBomMap.put("DC_OK", dcOk);
			orderSerialAsWorkedBomMap.put("OVERRIDE_FLAG", "X");

			// get UID label
			String uidLabel = (String)orderSerialAsWorkedBomMap.get("UID_LABEL");

			uidLabel = StringUtils.replace(uidLabel, "\\^D", "\u0004");
			uidLabel = StringUtils.replace(uidLabel, "\\^^", "\u001e");
			uidLabel = StringUtils.replace(uidLabel, "\\^]", "\u001d");
			
			orderSerialAsWorkedBomMap.put("UID_LABEL", uidLabel);

			Number flightDaysLeft = null;
			Number flightHoursLeft = null;
			Number flightCyclesLeft = null;
			String flightLeft = "";
			Map programDetailMap = null;
			Map orderInfoMap = this.orderDao.selectOrderDescription(orderId);
			String program = (String)orderInfoMap.get("PROGRAM");
			String locationId = (String)orderInfoMap.get("ASGND_LOCATION_ID");

			if (SoluminaUtils.stringEquals(program, "N/A")) {
				program = "";
			}

			boolean noNeedToCompare = false;
			String compItemNo = (String)orderSerialAsWorkedBomMap.get("INST_PART_NO");
			String compItemChg = (String)orderSerialAsWorkedBomMap.get("INST_PART_CHG");
			String compSerialNo = (String)orderSerialAsWorkedBomMap.get("COMP_SERIAL_NO");
			String compLotNo = (String)orderSerialAsWorkedBomMap.get("COMP_LOT_NO");

			// hold status of the issued component
			ledStatus = this.hold.selectIssuedPartsUnitsHold(compItemNo, compItemChg, compSerialNo, compLotNo);

			// compare exp limits only if not ANY program or location for this order
			if (!SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(program, "ANY"), "ANY")
				|| !SoluminaUtils.stringEquals(StringUtils.defaultIfEmpty(locationId, "ANY"), "ANY")) {

				String removeFlag = (String)orderSerialAsWorkedBomMap.get("REMOVE_FLAG");
				String assignedItemId = (String)orderSerialAsWorkedBomMap.get("ASGND_ITEM_ID");
				String installedItemNo = (String)orderSerialAsWorkedBomMap.get("INST_PART_NO");
				String installedItemChg = (String)orderSerialAsWorkedBomMap.get("INST_PART_CHG");
				String installedSerialId = (String)orderSerialAsWorkedBomMap.get("INST_SERIAL_ID");
				String installedLotId = (String)orderSerialAsWorkedBomMap.get("INST_LOT_ID");

				if (SoluminaUtils.stringEquals(removeFlag, "N") || SoluminaUtils.stringEquals(removeFlag, "M")) {
					Map installedComponentMap = null;
					Number maxFlightHours = null;
					Number maxFlightCycles = null;
					Number accumulatedFlightHours = null;
					Number accumulatedFlightCycles = null;
					Date expirationDate = null;
					Date currentDate = null;

					try {
						programDetailMap = this.orderDao.getItemDescriptionInformation(installedItemNo,
							installedItemChg, program, locationId);

						maxFlightHours = (Number)programDetailMap.get("FLIGHT_HOURS");
						maxFlightCycles = (Number)programDetailMap.get("FLIGHT_CYCLES");
					} catch (EmptyResultDataAccessException e1) {
						noNeedToCompare = true;
					}

					// compare A/W exp data with program exp values
					if (!noNeedToCompare) {
						try {
							installedComponentMap =
									this.orderDao.selectAsWorkedItemInformationByItemId(assignedItemId,
											installedSerialId, installedLotId);

							accumulatedFlightHours = (Number)installedComponentMap.get("ACCUMULATED_FLIGHT_HOURS");
							accumulatedFlightCycles = (Number)installedComponentMap.get("ACCUMULATED_FLIGHT_CYCLES");
							expirationDate = (Date)installedComponentMap.get("EXPIRATION_DATE");
							currentDate = (Date)installedComponentMap.get("CURRENTDATE");
						} catch (EmptyResultDataAccessException e2) {
							this.logger.debug(e2.getMessage(), e2);
						}

						if (currentDate != null && expirationDate != null) {
							Calendar calendar1 = Calendar.getInstance();
							Calendar calendar2 = Calendar.getInstance();

							calendar1.setTime(currentDate);
							calendar2.setTime(expirationDate);

							double milliseconds1 = calendar1.getTimeInMillis();
							double milliseconds2 = calendar2.getTimeInMillis();
							double diff = milliseconds2 - milliseconds1;
							double diffDays = diff / (24 * 60 * 60 * 1000);

							flightDaysLeft = Math.floor(diffDays);
						}

						if (maxFlightHours != null && accumulatedFlightHours != null) {
							flightHoursLeft = maxFlightHours.doubleValue() - accumulatedFlightHours.doubleValue();
						}

						if (maxFlightCycles != null && accumulatedFlightCycles != null) {
							flightCyclesLeft = maxFlightCycles.doubleValue() - accumulatedFlightCycles.doubleValue();
						}

						if ((flightDaysLeft != null && flightDaysLeft.doubleValue() < 0) ||
							(flightHoursLeft != null && flightHoursLeft.doubleValue() < 0) ||
							(flightCyclesLeft != null && flightCyclesLeft.doubleValue() < 0)) {

							flightLeft = "RED_FLAG";
						}
					}
				}
			}

			orderSerialAsWorkedBomMap.put("FLIGHT_DAYS_LEFT", flightDaysLeft);
			orderSerialAsWorkedBomMap.put("FLIGHT_HOURS_LEFT", flightHoursLeft);
			orderSerialAsWorkedBomMap.put("FLIGHT_CYCLES_LEFT", flightCyclesLeft);
			orderSerialAsWorkedBomMap.put("FLIGHT_LEFT", flightLeft);
			orderSerialAsWorkedBomMap.put("LED_STATUS", ledStatus);
			newOrderSerialAsWorkedBomList.add(orderSerialAsWorkedBomMap);
		}

		if (newOrderSerialAsWorkedBomList.isEmpty()) {
			Map orderSerialAsWorkedBomMap = new ListOrderedMap();

			orderSerialAsWorkedBomMap.put("REMOVE_FLAG", null);
			orderSerialAsWorkedBomMap.put("COMP_SERIAL_NO", null);
			orderSerialAsWorkedBomMap.put("COMP_LOT_NO", null);
			orderSerialAsWorkedBomMap.put("EXP_DATE", null);
			orderSerialAsWorkedBomMap.put("SPOOL_NO", null);
			orderSerialAsWorkedBomMap.put("OPT_DC1_VALUE", null);
			orderSerialAsWorkedBomMap.put("OPT_DC2_VALUE", null);
			orderSerialAsWorkedBomMap.put("OPT_DC3_VALUE", null);
			orderSerialAsWorkedBomMap.put("OPT_DC4_VALUE", null);
			orderSerialAsWorkedBomMap.put("COMMENTS", null);
			orderSerialAsWorkedBomMap.put("UPDT_USERID", null);
			orderSerialAsWorkedBomMap.put("TIME_STAMP", null);
			orderSerialAsWorkedBomMap.put("AS_WORKED_BOM_ID", null);
			orderSerialAsWorkedBomMap.put("PART_QTY", null);
			orderSerialAsWorkedBomMap.put("ALLOC_QTY_FLAG", null);
			orderSerialAsWorkedBomMap.put("ASGND_ITEM_ID", null);
			orderSerialAsWorkedBomMap.put("INST_PART_NO", null);
			orderSerialAsWorkedBomMap.put("INST_PART_CHG", null);
			orderSerialAsWorkedBomMap.put("LAST_ACTION", null);
			orderSerialAsWorkedBomMap.put("OVERRIDE_OK", overrideOk);
			orderSerialAsWorkedBomMap.put("DC_OK", dcOk);
			orderSerialAsWorkedBomMap.put("UID_ITEM_FLAG", null);
			orderSerialAsWorkedBomMap.put("UID_ENTRY_NAME", null);
			orderSerialAsWorkedBomMap.put("UID_COMPOSITE", null);
			orderSerialAsWorkedBomMap.put("UID_LABEL", null);
			orderSerialAsWorkedBomMap.put("FLIGHT_DAYS_LEFT", null);
			orderSerialAsWorkedBomMap.put("FLIGHT_HOURS_LEFT", null);
			orderSerialAsWorkedBomMap.put("FLIGHT_CYCLES_LEFT", null);
			orderSerialAsWorkedBomMap.put("FLIGHT_LEFT", null);
			orderSerialAsWorkedBomMap.put("SECURITY_GROUP", null);
			orderSerialAsWorkedBomMap.put("OVERRIDE_FLAG", null);
			orderSerialAsWorkedBomMap.put("REMOVE_FROM_PART", null);
			orderSerialAsWorkedBomMap.put("REMOVE_FROM_PART_SERIAL_NO", null);
			orderSerialAsWorkedBomMap.put("REMOVE_FROM_PART_LOT_NO", null);
			orderSerialAsWorkedBomMap.put("UCF_ASWRKD_BOM_VCH14", null);
			orderSerialAsWorkedBomMap.put("UCF_ASWRKD_BOM_VCH13", null);
			orderSerialAsWorkedBomMap.put("LED_STATUS", null);
			orderSerialAsWorkedBomMap.put("UCF_ASWRKD_BOM_VCH15", null);
			newOrderSerialAsWorkedBomList.add(orderSerialAsWorkedBomMap);
		}

		return newOrderSerialAsWorkedBomList;
	}


	public List getOrderOperToolSerialDC(String orderId, Number operationKey,
		Number stepKey, String serialId, String lotId, String toolNumber,
		String toolChange, String userId, String toolId) {

		List returnList = new ArrayList();

		List serialOperationToolDataCollectionList = this.serialDataCollectionDao
				.selectSerialOperationToolDataCollectionInformation(orderId,
					operationKey, stepKey, lotId, serialId, toolId);

		Iterator serialOperationToolDataCollectionIterator = serialOperationToolDataCollectionList.listIterator();
		String overrideOk = this.overrideOk(orderId, operationKey, stepKey, serialId,
				lotId, userId, toolId, null, "TOOL");

		// check if step OK to work
		String dcOk = this.operationDao.selectDataCollectioinIsOkToWork(orderId,
				operationKey, stepKey, serialId, lotId, toolId, null, "TOOL", null,
				null);

		while (serialOperationToolDataCollectionIterator.hasNext()) {
			Map serialOperationToolDataCollection = (Map)serialOperationToolDataCollectionIterator.next();

			serialOperationToolDataCollection.put("OVERRIDE_OK", overrideOk);
			serialOperationToolDataCollection.put("DC_OK", dcOk);
			returnList.add(serialOperationToolDataCollection);
		}

		if (returnList.isEmpty()) {
			Map resultRow = new ListOrderedMap();

			resultRow.put("TOOL_DAT_COL_ID", null);
			resultRow.put("INST_TOOL_NO", null);
			resultRow.put("INST_TOOL_CHG", null);
			resultRow.put("UPDT_USERID", null);
			resultRow.put("TIME_STAMP", null);
			resultRow.put("LAST_ACTION", null);
			resultRow.put("TOOL_SERIAL_NO", null);
			resultRow.put("EXP_DATE", null);
			resultRow.put("COMMENTS", null);
			resultRow.put("QTY", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH1", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH2", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH3", null);
			resultRow.put("UCF_SRL_OPER_TOOL_FLAG1", null);
			resultRow.put("UCF_SRL_OPER_TOOL_DATE1", null);
			resultRow.put("UCF_SRL_OPER_TOOL_NUM1", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH4", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH5", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH6", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH7", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH8", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH9", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH10", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH11", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH12", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH13", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH14", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH15", null);
			resultRow.put("UCF_SRL_OPER_TOOL_NUM2", null);
			resultRow.put("UCF_SRL_OPER_TOOL_NUM3", null);
			resultRow.put("UCF_SRL_OPER_TOOL_NUM4", null);
			resultRow.put("UCF_SRL_OPER_TOOL_NUM5", null);
			resultRow.put("UCF_SRL_OPER_TOOL_DATE2", null);
			resultRow.put("UCF_SRL_OPER_TOOL_DATE3", null);
			resultRow.put("UCF_SRL_OPER_TOOL_DATE4", null);
			resultRow.put("UCF_SRL_OPER_TOOL_DATE5", null);
			resultRow.put("UCF_SRL_OPER_TOOL_FLAG2", null);
			resultRow.put("UCF_SRL_OPER_TOOL_FLAG3", null);
			resultRow.put("UCF_SRL_OPER_TOOL_FLAG4", null);
			resultRow.put("UCF_SRL_OPER_TOOL_FLAG5", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH255_1", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH255_2", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH255_3", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH4000_1", null);
			resultRow.put("UCF_SRL_OPER_TOOL_VCH4000_2", null);
			resultRow.put("OVERRIDE_OK", overrideOk);
			resultRow.put("DC_OK", dcOk);
			resultRow.put("SECURITY_GROUP", null);
			returnList.add(resultRow);
		}

		return returnList;
	}


	@SuppressWarnings("unchecked")
	public List getOrderOperSerialDCReqd(String orderId, Number operationKey,
		Number stepKey, String serialId, String lotId, String dataCollectionId, String format,
		String userId) {

		List returnSerialDC = new ArrayList();
		Map returnSerialDCMap = new ListOrderedMap();

		try {
			returnSerialDCMap = this.widStepDatColDao.selectOrderOperSerialDC(orderId, operationKey,
					stepKey, serialId, lotId, dataCollectionId, format);

			String valueDate = (String)returnSerialDCMap.get("DCVALUE_DATE");
			String formatType = null;
			String formatTypeOfClient = null;
			String dcValue = (String)returnSerialDCMap.get("DCVALUE");
			String targetValue = (String)returnSerialDCMap.get("TARGET_VALUE");
			String lowerLimit = (String)returnSerialDCMap.get("LOWER_LIMIT");
			String upperLimit = (String)returnSerialDCMap.get("UPPER_LIMIT");
			
			valueDate = SoluminaUtils.parseDateGeneralToLocaleSpecific(format, valueDate);
			returnSerialDCMap.put("DCVALUE_DATE", valueDate);
			returnSerialDCMap.put("DCVALUE", dcValue);
			returnSerialDCMap.put("TARGET_VALUE", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, targetValue));
			returnSerialDCMap.put("LOWER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, lowerLimit));
			returnSerialDCMap.put("UPPER_LIMIT", SoluminaUtils.parseDateGeneralToLocaleSpecific(format, upperLimit));
		} catch (EmptyResultDataAccessException exception) {
			returnSerialDCMap.put("ACCEPT", "NOT_ACCEPT");
			returnSerialDCMap.put("REJECT", "NOT_REJECT");
			returnSerialDCMap.put("DCVALUE", null);
			returnSerialDCMap.put("DCVALUE_DATE", null);
			returnSerialDCMap.put("TIME_STAMP", null);
			returnSerialDCMap.put("UPDT_USERID", null);
			returnSerialDCMap.put("CURRENT_LEVEL", null);
			returnSerialDCMap.put("STATUS", null);
			returnSerialDCMap.put("FULL_NAME", null);
			returnSerialDCMap.put("COMMENTS", null);
			returnSerialDCMap.put("OVER_INSPECTION", null);
			returnSerialDCMap.put("OVER_INSP_UPDT_USERID", null);
			returnSerialDCMap.put("OVER_INSP_TIME_STAMP", null);
			returnSerialDCMap.put("XBAR_CPU_VALUE", null);
			returnSerialDCMap.put("XBAR_CPL_VALUE", null);
			returnSerialDCMap.put("UPPER_LIMIT", null);
			returnSerialDCMap.put("LOWER_LIMIT", null);
			returnSerialDCMap.put("OUTSIDE", null);
			returnSerialDCMap.put("DC_STATUS", null);
			returnSerialDCMap.put("LAST_ACTION", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH4", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH5", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH6", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH7", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH8", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH9", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH10", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH11", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH12", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH13", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH14", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH15", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM4", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_NUM5", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG4", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_FLAG5", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE4", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_DATE5", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH4000_1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH4000_2", null);
			returnSerialDCMap.put("FORMAT", null);
			returnSerialDCMap.put("FILE_NAME", null);
			returnSerialDCMap.put("ACCEPT_REJECT", null);
			returnSerialDCMap.put("SECURITY_GROUP", null);
		}

		try {
			String overrideOk = overrideOk(orderId, operationKey, stepKey, serialId,
					lotId, userId, dataCollectionId, null, "DC");
			String overInspectionHoldId = (String)returnSerialDCMap.get("HOLD_ID");
			String overInspection = (String)returnSerialDCMap.get("OVER_INSPECTION");

			Boolean isOverInsectionHoldExists = this.widStepDatColDao.selectHoldExists(orderId, operationKey,
					overInspectionHoldId, "OPEN");

			if ((SoluminaUtils.stringEquals(overInspection, "ACCEPT") || SoluminaUtils.stringEquals(
					overInspection, "REJECT")) && !isOverInsectionHoldExists) {
				overrideOk = "N";
			}

			returnSerialDCMap.put("OVERRIDE_OK", overrideOk);
		} catch (EmptyResultDataAccessException e) {
			returnSerialDCMap.put("OVERRIDE_OK", null);
		}

		try {
			String overInspHoldId = (String)returnSerialDCMap.get("HOLD_ID");
			String affectedUserId = (String)returnSerialDCMap.get("UPDT_USERID");
			String overInspectionStatus = (String)returnSerialDCMap.get("OVER_INSPECTION");

			if (StringUtils.isNotEmpty(overInspHoldId) && StringUtils.isNotEmpty(affectedUserId)) {
				Map discrepancyInfoMap = this.widStepDatColDao
						.selectDiscrepancyInformation(overInspHoldId, affectedUserId);

				String discrepancyId = (String)discrepancyInfoMap.get("DISC_ID");
				Number discrepancyLineNo = (Number)discrepancyInfoMap.get("DISC_LINE_NO");

				returnSerialDCMap.put("DISC_ID", discrepancyId);
				returnSerialDCMap.put("DISC_LINE_NO", discrepancyLineNo);
			} else {
				returnSerialDCMap.put("DISC_ID", null);
				returnSerialDCMap.put("DISC_LINE_NO", null);
			}
		} catch (Exception e) {
			returnSerialDCMap.put("DISC_ID", null);
			returnSerialDCMap.put("DISC_LINE_NO", null);
		}

		String dcOk = this.operationDao.selectDataCollectioinIsOkToWork(orderId,
				operationKey, stepKey, serialId, lotId, dataCollectionId, null, "DC",
				null, null);

		returnSerialDCMap.put("DC_OK", dcOk);
		returnSerialDC.add(returnSerialDCMap);

		return returnSerialDC;
	}


	public void setUser(IUser user) {
		this.user = user;
	}


	public void setSffndUser(com.alvotor.solumina.sffnd.application.IUser user) {
		this.sffndUser = user;
	}


	public void setMessage(IMessage message) {
		this.message = message;
	}


	public void setSerialDataCollectionDao(ISerialDataCollectionDao serialDataCollectionDao) {
		this.serialDataCollectionDao = serialDataCollectionDao;
	}


	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}


	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}


	public void setPartDao(IPartDao partDao) {
		this.partDao = partDao;
	}


	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}


	public void setWidStepDatColDao(IStepDatColDao widStepDatColDao) {
		this.widStepDatColDao = widStepDatColDao;
	}


	public void setHold(IHold hold) {
		this.hold = hold;
	}


	public void setStep(IStep step) {
		this.step = step;
	}
}
