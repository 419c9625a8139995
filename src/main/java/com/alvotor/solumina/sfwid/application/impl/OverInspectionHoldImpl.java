/*
 * Manages over inspection holds on order operations. It prepares and validates manual hold
 * requests, creates an operation-stop hold or adds serial units to one that is already open, and
 * closes holds while raising user findings and updating each data collector's over inspection
 * record. Closing starts at closeHold, which dispatches by the stored hold type. The over
 * inspection path checks privileges and statuses, creates or reopens findings, closes the hold
 * through the shared hold service, then updates counters, certification and level advancement for
 * every data collection user. Collaborators arrive through setters or @Reference fields, and the
 * class keeps no other state between calls.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ILevelDao;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IUserFinding;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IUserFindingDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOperationDCOverInspection;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOverInspectionHold;
import com.alvotor.solumina.sfwid.application.IOverInspectionValidator;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.collections.ListUtils;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class OverInspectionHoldImpl implements IOverInspectionHold
{
	/**
	 * Used only to log, at debug level, serial lookups that fail while units are being added to an
	 * existing hold.
	 */
	protected final Log logger = LogFactory.getLog(OverInspectionHoldImpl.class);
	// Service reference properties.
	private IMessage message = null;
	/**
	 * Step data collection access. It resolves operation keys, hold types and hold existence, and
	 * supplies the unit and data collection counts used when holds are closed.
	 */
	private IStepDatColDao widStepDatColDao = null;
	/**
	 * Core user service; only its privilege checks are used here.
	 */
	private IUser user = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IOrderDetails orderDetails = null;
	/**
	 * Setter-injected configuration reader used by the two manual-hold methods.
	 * createOverInspectionHold reads the same parameter through the separate
	 * globalConfigurationDao field, so both fields must be wired.
	 */
	private IGlobalConfigurationDao globalConfigurationsDao = null;
	private IOrderDao orderDao = null;
	private IOperationDCOverInspection operationDCOverInspection = null;
	private ILevelDao leveldao = null;
	private IDateUtils dateUtils = null;
	private IParameters parameters = null;
	private IParse parse = null;
	private IUserFindingDao userFindingDao = null;
	private IDiscrepancy discrepancy = null;
	private IDiscrepancyDao discrepancyDao = null;
	private IUserFinding userFinding = null;
	private IUserDao userDao = null;
	private IHold hold = null;
	/**
	 * Foundation-package user service, distinct from the core user field. It recalculates a user's
	 * transaction rate on certification or level advancement.
	 */
	private com.alvotor.solumina.sffnd.application.IUser sffndUser = null;

	public void setSffndUser(com.alvotor.solumina.sffnd.application.IUser sffndUser)
	{
		this.sffndUser = sffndUser;
	}

	/**
	 * Read only to fetch the current status of a hold before it is closed.
	 */
	private IHoldDao holdDao = null;

	/**
	 * Reports whether a manual over inspection hold already exists and runs the final over
	 * inspection check for manual requests.
	 */
	@Reference
	private IOverInspectionValidator overInspectionValidator;
	@Reference
	private IGlobalConfigurationDao globalConfigurationDao;
	/**
	 * Supplies the id of the over inspection hold already open on an operation, so that extra
	 * units can be attached to it.
	 */
	@Reference
	private IAssembleDao assembleDao;
	/**
	 * Maps serial numbers to serial and lot ids and inserts unit rows under an existing hold.
	 */
	@Reference
	private ISerialDao serialDao;
	@Reference
	private IOrderExecUserDao orderExecUserDao;

	/**
	 * Opens the insert-hold dialog for a manual over inspection hold. It first checks that the
	 * user holds the ORDER_HOLD_CREATE privilege and that the order is IN QUEUE or ACTIVE. It then
	 * decides which unit columns the dialog hides and passes every hold field as a NAME=value
	 * parameter string, filled only from the identifiers, types and notes given.
	 */
	public void insertManualOverInspectionHoldPre(String orderId, String operationNumber, Number operationKey, String holdType, String stopType, String notes, String orderNumber)
	{
		//if the user does not have permission to create a hold
		boolean hasUserPrivs = user.hasPrivilege("ORDER_HOLD_CREATE");
		if (!hasUserPrivs)
		{
			message.raiseError("MFI_4677A236805549BAAF2F7E9BCAEC8C93");
		}
		//get the order status
		String orderStatus = orderDao.selectOrderStatus(orderId);
		// Status matching ignores case. A null status matches neither value, so an order with no
		// status raises the error.
		if (!(StringUtils.equalsIgnoreCase(orderStatus, "IN QUEUE")) && !(StringUtils.equalsIgnoreCase(orderStatus, "ACTIVE")))
		{
			message.raiseError("MFI_40ABCF517E802BC6E0440003BA041A64");
		}
		// Get the control level of the order.
		String orderControl = orderDetails.orderControl(orderId);
		// The level setting decides whether the serial column is offered, matched case-sensitively
		// here. An order control starting with "SERIAL" together with exactly "UNIT HOLD" hides
		// only LOT_NO_LIST; any other control, or any other level, hides both lists.
		String levelOfOverInspectionHold = globalConfigurationsDao.selectParameterValue("FOUNDATION", "LEVEL_OF_OVER_INSPECTION_HOLD");
		String hideColumnList = null;
		// Both unit lists start empty, so the dialog always opens with no serials or lots filled
		// in.
		String serialNumberList = "";
		String lotNumberList = "";
		// Build comma delimited list of columns to be hidden.
		if (orderControl.startsWith("SERIAL")
				&& StringUtils.equals(levelOfOverInspectionHold, "UNIT HOLD"))
		{
			// Only the serial column is shown.
			hideColumnList = "LOT_NO_LIST";
		}
		else
		{        // Neither lot nor serial column is shown.
			hideColumnList = "LOT_NO_LIST,SERIAL_NO_LIST";
		}
		String strOperationKey = String.valueOf(operationKey);
		// Prepare the dialog parameters.
		StringBuffer parameters = new StringBuffer();
		// The local buffer named parameters hides the IParameters field for the rest of this
		// method. Pairs are joined with commas and each supplied value goes through
		// wrapUtils.wrapValue. The schedule date and every UCF_HOLD_* field are sent with nothing
		// after "=", so they open blank.
		parameters.append("ORDER_ID=");
		parameters.append(wrapUtils.wrapValue(orderId));
		parameters.append(",HOLD_TYPE=");
		parameters.append(wrapUtils.wrapValue(holdType));
		parameters.append(",ORDER_NO=");
		parameters.append(wrapUtils.wrapValue(orderNumber));
		parameters.append(",OPER_NO=");
		parameters.append(wrapUtils.wrapValue(operationNumber));
		parameters.append(",OPER_KEY=");
		parameters.append(wrapUtils.wrapValue(operationKey));
		parameters.append(",STOP_TYPE=");
		parameters.append(wrapUtils.wrapValue(stopType));
		parameters.append(",SCHED_END_DATE=");
		parameters.append(",NOTES=");
		parameters.append(wrapUtils.wrapValue(notes));
		parameters.append(",SERIAL_NO_LIST=");
		parameters.append(wrapUtils.wrapValue(serialNumberList));
		parameters.append(",LOT_NO_LIST=");
		parameters.append(wrapUtils.wrapValue(lotNumberList));
		parameters.append(",UCF_HOLD_VCH1=");
		parameters.append(",UCF_HOLD_VCH2=");
		parameters.append(",UCF_HOLD_VCH3=");
		parameters.append(",UCF_HOLD_VCH4=");
		parameters.append(",UCF_HOLD_VCH5=");
		parameters.append(",UCF_HOLD_VCH6=");
		parameters.append(",UCF_HOLD_VCH7=");
		parameters.append(",UCF_HOLD_VCH8=");
		parameters.append(",UCF_HOLD_VCH9=");
		parameters.append(",UCF_HOLD_VCH10=");
		parameters.append(",UCF_HOLD_VCH11=");
		parameters.append(",UCF_HOLD_VCH12=");
		parameters.append(",UCF_HOLD_VCH13=");
		parameters.append(",UCF_HOLD_VCH14=");
		parameters.append(",UCF_HOLD_VCH15=");
		parameters.append(",UCF_HOLD_NUM1=");
		parameters.append(",UCF_HOLD_NUM2=");
		parameters.append(",UCF_HOLD_NUM3=");
		parameters.append(",UCF_HOLD_NUM4=");
		parameters.append(",UCF_HOLD_NUM5=");
		parameters.append(",UCF_HOLD_FLAG1=");
		parameters.append(",UCF_HOLD_FLAG2=");
		parameters.append(",UCF_HOLD_FLAG3=");
		parameters.append(",UCF_HOLD_FLAG4=");
		parameters.append(",UCF_HOLD_FLAG5=");
		parameters.append(",UCF_HOLD_DATE1=");
		parameters.append(",UCF_HOLD_DATE2=");
		parameters.append(",UCF_HOLD_DATE3=");
		parameters.append(",UCF_HOLD_DATE4=");
		parameters.append(",UCF_HOLD_DATE5=");
		parameters.append(",UCF_HOLD_VCH255_1=");
		parameters.append(",UCF_HOLD_VCH255_2=");
		parameters.append(",UCF_HOLD_VCH255_3=");
		parameters.append(",UCF_HOLD_VCH4000_1=");
		parameters.append(",UCF_HOLD_VCH4000_2=");
		// Show the insert hold dialog.
		event.showUdv("MFI_F32798DBC0E84C308F2842740E9628F8", "Insert", LanguageUtils.getMessage("insert.hold"),
				hideColumnList, parameters.toString());
	}


	/**
	 * Validates a manual over inspection hold request and hands it to the validator's
	 * overInspectionCheck. The serial list is semicolon-delimited. In unit-hold mode every listed
	 * serial must be one the operation still offers for over inspection. A scheduled end date,
	 * when given, must parse and must not fall before the database's current time once shifted to
	 * the client time zone. A message is shown when the check reports that no hold is needed.
	 */
	public void insertManualOverInspectionHold(String orderId, String operationNumber, String holdType, String stopType, String lotList, String serialList, String scheduledEndDate, String notes)
	{
		// The operation number is resolved to its key first because the validator and the step
		// data queries work by key.
		Number operationKey = widStepDatColDao.selectOperationKey(orderId, operationNumber);
		// If over inspection hold already exists then raise this error message.
		boolean isOverInspectionHoldExists = overInspectionValidator.overInspectionHoldExists(orderId, operationKey, serialList,
				"MANUAL OVER INSPECTION HOLD");
		// When the validator reports an existing manual over inspection hold for these arguments,
		// the error names the operation number.
		if (isOverInspectionHoldExists)
		{
			message.raiseError("MFI_C31B5A2FC70E47ABB1FCFED2CFBA868D", operationNumber);
		}
		// Get the level of over inspection hold.
		String levelOfOverInspectionHold = globalConfigurationsDao.selectParameterValue("FOUNDATION", "LEVEL_OF_OVER_INSPECTION_HOLD");
		// If serials are given and over inspection holds are done by unit.
		if (StringUtils.isNotEmpty(serialList) && StringUtils.equalsIgnoreCase(levelOfOverInspectionHold, "UNIT HOLD"))
		{
			// Select the serials of the operation that are available for over inspection.
			List serialsAvailableForOverInspectionList = widStepDatColDao.selectSerialsAvailableForOverInspection(orderId, operationKey);
			// The available serial numbers are joined with commas and split again below, so
			// serialNoArray holds one entry per available row, in query order.
			Iterator serialsAvailableForOverInspectionIterator = serialsAvailableForOverInspectionList.listIterator();
			String serialsAvailable = null;
			while (serialsAvailableForOverInspectionIterator.hasNext())
			{
				Map serialsAvailableForOverInspectionMap = (Map) serialsAvailableForOverInspectionIterator.next();
				String serialId = (String) serialsAvailableForOverInspectionMap.get("SERIAL_ID");
				String serialNumber = (String) serialsAvailableForOverInspectionMap.get("SERIAL_NO");
				if (StringUtils.isEmpty(serialsAvailable))
				{
					serialsAvailable = serialNumber;
				}
				else
				{
					serialsAvailable = serialsAvailable + "," + serialNumber;
				}
			}
			// Parse the comma delimited list of available serials into an array.
			String[] serialNoArray = parse.parse(serialsAvailable, ",", true);
			// Requested serials are split on semicolons. Each one missing from the available list
			// is gathered, comma-separated, into a single error; e.g. available A1,A2 and request
			// "A1;B7" raise the error with "B7".
			StringTokenizer serialTok = new StringTokenizer(serialList, ";");
			String serialsNotRequiringOverInspection = null;
			while (serialTok.hasMoreTokens())
			{
				String serialNumber = serialTok.nextToken();
				boolean contains = ArrayUtils.contains(serialNoArray, serialNumber);
				if (!contains)
				{
					if (StringUtils.isEmpty(serialsNotRequiringOverInspection))
					{
						serialsNotRequiringOverInspection = serialNumber;
					}
					else
					{
						serialsNotRequiringOverInspection = serialsNotRequiringOverInspection + "," + serialNumber;
					}
				}
			}
			if (StringUtils.isNotEmpty(serialsNotRequiringOverInspection))
			{
				message.raiseError("MFI_C8B34BF2CCDC4EEEBCF356F7CE2F5F7E", serialsNotRequiringOverInspection);
			}
		}
		//Validate Scheduled end date.
		Date scheduleStartDate = dateUtils.selectDBSystemDate();
		Date tempScheduleEndDate = null;
		Date schEndDate = null;
		// A blank value, or one containing "/  /", skips date validation entirely.
		if (StringUtils.isNotEmpty(scheduledEndDate) && !StringUtils.contains(scheduledEndDate, "/  /"))
		{
			try
			{
				schEndDate = SoluminaUtils.parseDate(scheduledEndDate);
				// The parsed date is shifted to the client time zone before it is compared with
				// the database system date; a result earlier than that system date raises the
				// past-date error.
				tempScheduleEndDate = dateUtils.tzShiftToClient(schEndDate);
				if (tempScheduleEndDate.before(scheduleStartDate))
				{
					message.raiseError("MFI_3405E8CE9C12507BE0440003BA041A64");
				}
			}
			catch (ParseException exception)
			{
				// A value that cannot be parsed reports the parser's message together with the
				// client's @DATE_MASK session parameter.
				message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(),
						parameters.getClientSessionParameter("@DATE_MASK"));
			}
		}
		// The validator receives the raw scheduledEndDate text, not the parsed date, along with
		// the lot and serial lists as given.
		boolean isOverInspectionHoldRequired = overInspectionValidator.overInspectionCheck(orderId, operationKey, "MANUAL OVER INSPECTION HOLD",
				lotList, serialList, scheduledEndDate, notes);
		// If Over Inspection Hold is not required.
		if (!isOverInspectionHoldRequired)
		{
			message.showMessage("MFI_12EC120697464777AA1886AAD00F6414");
		}
	}

	/**
	 * Routes a hold close to the right handler by the hold's stored type, then refreshes the tool.
	 * "OVER INSPECTION HOLD" (any case) goes to closeOverInspectionHold, which receives orderId
	 * and the UCF fields but none of the group job arguments or holdStatus. "VERIFY REWORK HOLD"
	 * (exact case) goes to the hold service's approveRejectOrCloseHold with every argument. Any
	 * other type goes to its closeHold with everything except holdStatus.
	 */
	public void closeHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom, String ucfHoldVarchar1, String ucfHoldVarchar2, String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10, String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1, Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3, String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag, String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002, String calledFromHoldClose, Number nextingOperKey, Number nextingStepKey, String groupJobNo, Number groupJobStepKey, String groupJobNavLevel, String groupJobStepNo, String groupJobPlanId, Number groupJobPlanVer, Number groupJobPlanRev, Number groupJobPlanAlt, String groupJobOrderId, String holdStatus)
	{
		String holdType = "";
		// For a close started from a group job the hold type is looked up under groupJobOrderId,
		// otherwise under orderId.
		if (StringUtils.equals(calledFromHoldClose, "GROUP JOB"))
			holdType = widStepDatColDao.selectHoldType(groupJobOrderId, holdId);
		else
			holdType = widStepDatColDao.selectHoldType(orderId, holdId);
		//Call manual over inspection hold close hold only when called from over inspection hold.
		if (StringUtils.equalsIgnoreCase(holdType, "OVER INSPECTION HOLD"))
		{
			closeOverInspectionHold(orderId, operationNumber, holdId, notes, calledFrom, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5,
					ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14,
					ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4,
					ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553,
					ucfHoldVarchar40001, ucfHoldVarchar40002);
		}
		else
			if ("VERIFY REWORK HOLD".equals(holdType))
			{
				hold.approveRejectOrCloseHold(orderId, operationNumber, holdId, notes, calledFrom, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5,
						ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14,
						ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4,
						ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553,
						ucfHoldVarchar40001, ucfHoldVarchar40002, calledFromHoldClose, nextingOperKey, nextingStepKey, groupJobNo, groupJobStepKey, groupJobNavLevel,
						groupJobStepNo, groupJobPlanId, groupJobPlanVer, groupJobPlanRev, groupJobPlanAlt, groupJobOrderId, holdStatus);
			}
			else
			{
				hold.closeHold(orderId, operationNumber, holdId, notes, calledFrom, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5,
				ucfHoldVarchar6, ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14,
				ucfHoldVarchar15, ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4,
				ucfHoldFlag5, ucfHoldDate1, ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553,
				ucfHoldVarchar40001, ucfHoldVarchar40002, calledFromHoldClose,nextingOperKey,nextingStepKey,groupJobNo,groupJobStepKey,groupJobNavLevel,groupJobStepNo,groupJobPlanId,
				groupJobPlanVer, groupJobPlanRev, groupJobPlanAlt,groupJobOrderId);
			}
		// Runs after whichever of the three branches was taken.
		event.refreshTool();
	}

	/**
	 * Closes an over inspection hold only after a series of gates: the OVER_INSPECTION_HOLD_CLOSE
	 * privilege, the hold not already CLOSED, every over inspection data collection on the
	 * operation marked complete, and the current user's OI_STATUS equal to APPROVED. It then
	 * creates or reopens user findings, closes the hold through the shared hold service, and
	 * updates the over inspection record of every data collection user.
	 */
	void closeOverInspectionHold(String orderId, String operationNumber, String holdId, String notes, String calledFrom, String ucfHoldVarchar1, String ucfHoldVarchar2,
			String ucfHoldVarchar3, String ucfHoldVarchar4, String ucfHoldVarchar5, String ucfHoldVarchar6, String ucfHoldVarchar7, String ucfHoldVarchar8, String ucfHoldVarchar9, String ucfHoldVarchar10,
			String ucfHoldVarchar11, String ucfHoldVarchar12, String ucfHoldVarchar13, String ucfHoldVarchar14, String ucfHoldVarchar15, Number ucfHoldNumber1,
			Number ucfHoldNumber2, Number ucfHoldNumber3, Number ucfHoldNumber4, Number ucfHoldNumber5, String ucfHoldFlag1, String ucfHoldFlag2, String ucfHoldFlag3,
			String ucfHoldFlag4, String ucfHoldFlag5, Date ucfHoldDate1, Date ucfHoldDate2, Date ucfHoldDate3, Date ucfHoldDate4, Date ucfHoldDate5, String includeUcfFlag,
			String ucfHoldVarchar2551, String ucfHoldVarchar2552, String ucfHoldVarchar2553, String ucfHoldVarchar40001, String ucfHoldVarchar40002)
	{
		// If the user does not have permission to Close a hold
		boolean hasUserPrivs = user.hasPrivilege("OVER_INSPECTION_HOLD_CLOSE");
		if (!hasUserPrivs)
		{
			message.raiseError("MFI_046460E834D74E889E6008D9F4567974");
		}
		// When no hold row is found, or the map is empty, the status stays "" and the closed-hold
		// check passes.
		Map holdInformation = holdDao.selectHoldInformation(holdId, orderId);
		String holdStatus = "";
		if (holdInformation != null && !holdInformation.isEmpty())
			holdStatus = (String) holdInformation.get("HOLD_STATUS");
		if (StringUtils.equals("CLOSED", holdStatus))
			message.raiseError("MFI_52967");
		// The inspector status checked below belongs to the logged-in user, not to any user on the
		// hold.
		String userName = ContextUtil.getUsername();
		//fetch the over inspection status of the user
		Map userLevelInfo = orderExecUserDao.selectLevelInformation(userName);
		String overInspectionStatus = (String) userLevelInfo.get("OI_STATUS");
		Number operationKey = widStepDatColDao.selectOperationKey(orderId, operationNumber);
		//If there are any data collections which are not marked as Over Inspection Complete.
		boolean isOverInspectionDCComplete = widStepDatColDao.isOverInspectionDCComplete(orderId, operationKey);
		if (!isOverInspectionDCComplete)
		{
			message.raiseError("MFI_4981658B751043F6B7D9CDDBCB93353F");
		}
		// A missing or empty status, or any value other than APPROVED, raises the error.
		if (overInspectionStatus == null || overInspectionStatus.isEmpty() || !(StringUtils.equals(overInspectionStatus, "APPROVED")))
		{
			//If inspector status is other than Approved, User shall not be allowed to Close the hold.
			message.raiseError("MFI_63BC95C841A1445CAB6668589AFA24B6");
		}
		Map userFindingRequiredUsersMap = null;
		// Starts false. createAndReopenUserFinding receives a copy of this value and sets only its
		// own copy, so this local stays false.
		boolean userFindingCreated = false;
		String overRiddenUserId = null;
		//Get the users on whom a user finding is required for the hold
		List userFindingRequiredUsersList = userFindingDao.userFindingRequiredOnUsersList(orderId, holdId);
		//Get Over-Ridden Data Collection Users
		List overRiddenDataCollectionUsersList = userFindingDao.selectOverRiddenDataCollectionUsers(orderId, operationKey, holdId);
		// The overriding users' ids are joined with ";" and split back into an array; e.g. rows u1
		// and u2 give "u1;u2", then the array u1, u2. The array only serves membership checks in
		// createAndReopenUserFinding.
		Iterator overRiddenDataCollectionUsersIterator = overRiddenDataCollectionUsersList.listIterator();
		// If there are Over-Ridden Data Collection Users
		if (overRiddenDataCollectionUsersIterator.hasNext())
		{
			while (overRiddenDataCollectionUsersIterator.hasNext())
			{
				Map overRiddenDataCollectionUsersMap = (Map) overRiddenDataCollectionUsersIterator.next();
				//If is EMPTY
				if (StringUtils.isEmpty(overRiddenUserId))
				{
					overRiddenUserId = (String) overRiddenDataCollectionUsersMap.get("UPDT_USERID");
				}
				else
				{
					overRiddenUserId = overRiddenUserId + ";" + (String) overRiddenDataCollectionUsersMap.get("UPDT_USERID");
				}
			}
		}
		// Findings are created and reopened before the hold closes. The close call that follows
		// passes null for the close source and for every group job argument.
		String[] overRiddenUserArray = parse.parse(overRiddenUserId, ";", true);
		//Creating & Reopening user findings
		createAndReopenUserFinding(orderId, operationNumber, holdId, calledFrom, operationKey, userFindingCreated, userFindingRequiredUsersList, overRiddenDataCollectionUsersList,
				overRiddenUserArray);
		//Closing over inspection Hold.
		hold.closeHold(orderId, operationNumber, holdId, notes, calledFrom, ucfHoldVarchar1, ucfHoldVarchar2, ucfHoldVarchar3, ucfHoldVarchar4, ucfHoldVarchar5, ucfHoldVarchar6,
				ucfHoldVarchar7, ucfHoldVarchar8, ucfHoldVarchar9, ucfHoldVarchar10, ucfHoldVarchar11, ucfHoldVarchar12, ucfHoldVarchar13, ucfHoldVarchar14, ucfHoldVarchar15,
				ucfHoldNumber1, ucfHoldNumber2, ucfHoldNumber3, ucfHoldNumber4, ucfHoldNumber5, ucfHoldFlag1, ucfHoldFlag2, ucfHoldFlag3, ucfHoldFlag4, ucfHoldFlag5, ucfHoldDate1,
				ucfHoldDate2, ucfHoldDate3, ucfHoldDate4, ucfHoldDate5, includeUcfFlag, ucfHoldVarchar2551, ucfHoldVarchar2552, ucfHoldVarchar2553, ucfHoldVarchar40001, ucfHoldVarchar40002, null, null, null,
				null,null,null,null,null,null,null,null,null);
		//Iterating over operator level metrics.
		List datColUsersList = userDao.selectDatColUsers(orderId, operationKey);
		// For each data collection user the counters are updated first, and certification is then
		// checked against the new counts. A user certified in this pass is not advanced in the
		// same pass, so only users who were already CERTIFIED beforehand can advance.
		Iterator datColUsersIterator = datColUsersList.listIterator();
		while (datColUsersIterator.hasNext())
		{
			Map datColUsersMap = (Map) datColUsersIterator.next();
			String userId = (String) datColUsersMap.get("UPDT_USERID");
			//Updating the Over Inspection number of units and number of data collections.
			updateOverInspectionNoOfUnis(orderId, operationKey, userId, holdId);
			//Check whether its due for certification or not
			Boolean isCertificationDone = checkUserForCertification(userId);
			// Level information is read again after the certification check so that STATUS
			// reflects any change it just made. This reuses the variable that held the closing
			// user's information.
			userLevelInfo = orderExecUserDao.selectLevelInformation(userId);
			String status = (String) userLevelInfo.get("STATUS");
			if (StringUtils.equals(status, "CERTIFIED") && !isCertificationDone)
			{
				checkUserLevelAdvancement(userId, "HOLD");
			}
		}
	}



	/**
	 * Creates one user finding for each user row that needs one, whether the row lists a user
	 * requiring a finding for the hold or a user who overrode a data collection, and adds a
	 * message line per finding. For overriding users, the actual condition and data collection
	 * title texts are extended with the values they overrode. It ends by passing the collected
	 * text to reopenUserFinding, which also reopens older findings and shows both messages.
	 */
	void createAndReopenUserFinding(String orderId, String operationNumber, String holdId, String calledFrom, Number operationKey, boolean userFindingCreated,
			List userFindingRequiredUsersList, List overRiddenDataCollectionUsersList, String[] overRiddenUserArray)
	{
		// ListUtils.sum gives the union minus the intersection, so a row map equal to one in the
		// other list appears once; e.g. [A,B] and [B,C] give A, B, C.
		List finalUserFindingRequiredUsersList = ListUtils.sum(userFindingRequiredUsersList, overRiddenDataCollectionUsersList);
		// The header line is built once, and each created finding adds one line below it.
		String messageText = message.buildMessage("", "MFI_1BAACC67A14B4B30BCC81728A97C1B05") + "," + "\n";
		Iterator finalUserFindingRequiredUsersIterator = finalUserFindingRequiredUsersList.listIterator();
		while (finalUserFindingRequiredUsersIterator.hasNext())
		{
			Map userFindingRequiredUsersMap = (Map) finalUserFindingRequiredUsersIterator.next();
			String userId = (String) userFindingRequiredUsersMap.get("UPDT_USERID");
			// The default condition, title and flag come from the user finding service for this
			// user and operation; the texts may be extended below.
			Map actualConditionMap = userFinding.createActualConditionDefaultValue(orderId, operationKey, calledFrom, userId, null);
			String actualConditionToAppend = (String) actualConditionMap.get("ACTUAL_CONDITION");
			String datColTitleToAppend = (String) actualConditionMap.get("DAT_COL_TITLE");
			String updateFlag = (String) actualConditionMap.get("UPDATE_FLAG");
			//This flag tells whether the serial number is added to the user finding texts
			boolean serialFlag = true;
			//Checking current user is Over-Ridden User
			if (ArrayUtils.contains(overRiddenUserArray, userId))
			{
				// Overridden values are read only for users whose id appears in the overriding
				// users array.
				List overRiddenDataCollectionUserValuesList = userFindingDao.selectOverRiddenDataCollectionUserValues(orderId, operationKey, holdId, userId);
				Iterator overRiddenDataCollectionUserValuesIterator = overRiddenDataCollectionUserValuesList.listIterator();
				if (overRiddenDataCollectionUserValuesIterator.hasNext())
				{
					while (overRiddenDataCollectionUserValuesIterator.hasNext())
					{
						Map overRiddenDataCollectionUserValuesMap = (Map) overRiddenDataCollectionUserValuesIterator.next();
						String serNo = (String) overRiddenDataCollectionUserValuesMap.get("SERIAL_NO");
						if (StringUtils.equalsIgnoreCase(serNo, "n/a"))
						{
							serialFlag = false;
						}
						String datColTitle = (String) overRiddenDataCollectionUserValuesMap.get("DAT_COL_TITLE");
						String datColValue = (String) overRiddenDataCollectionUserValuesMap.get("DCVALUE");
						if (serialFlag)
						{
							//If Actual Condition to append is EMPTY
							if (StringUtils.isEmpty(actualConditionToAppend))
							{
								// With a serial, each row adds a "title-serial-value" tag, joined
								// by ";" and skipped when the text already contains it; e.g.
								// Torque, S1 and 12 give "Torque-S1-12".
								actualConditionToAppend = datColTitle + "-" + serNo + "-" + datColValue;
							}
							else
							{
								String tag = datColTitle + "-" + serNo + "-" + datColValue;
								if (!StringUtils.contains(actualConditionToAppend, tag))
								{
									actualConditionToAppend = actualConditionToAppend + ";" + tag;
								}
							}
							// If Data Collection Title to append is EMPTY
							if (StringUtils.isEmpty(datColTitleToAppend))
							{
								// The title text gets "title-serial", e.g. "Torque-S1", under the
								// same containment rule.
								datColTitleToAppend = datColTitle + "-" + serNo;
							}
							else
							{
								String tag = datColTitle + "-" + serNo;
								if (!StringUtils.contains(datColTitleToAppend, tag))
								{
									datColTitleToAppend = datColTitleToAppend + ";" + tag;
								}
							}
						}
						else
						{
							// Without a serial the tags leave it out: "Torque-12" for the
							// condition and plain "Torque" for the title.
							if (StringUtils.isEmpty(actualConditionToAppend))
							{
								actualConditionToAppend = datColTitle + "-" + datColValue;
							}
							else
							{
								String tag = datColTitle + "-" + datColValue;
								if (!StringUtils.contains(actualConditionToAppend, tag))
								{
									actualConditionToAppend = actualConditionToAppend + ";" + tag;
								}
							}
							// If is EMPTY
							if (StringUtils.isEmpty(datColTitleToAppend))
							{
								datColTitleToAppend = datColTitle;
							}
							else
							{
								if (!StringUtils.contains(datColTitleToAppend, datColTitle))
								{
									datColTitleToAppend = datColTitleToAppend + ";" + datColTitle;
								}
							}
						}
					}
				}
			}
			// These stay null when the queries below return empty maps, and are then passed to the
			// finding as null.
			String rejectWorkLocation = null;
			String rejectWorkDepartment = null;
			String rejectWorkcenter = null;
			String discType = null;
			String routeType = null;
			Number currentLevel = null;
			String status = null;
			//Get the Reject Work Location, Department and Work Center for the selected operation
			Map operWorkLocDeptCenterMap = userFindingDao.selectOrderOperWorkLocDepCenter(orderId, operationKey);
			if (!operWorkLocDeptCenterMap.isEmpty())
			{
				rejectWorkLocation = (String) operWorkLocDeptCenterMap.get("REJECT_WORK_LOC");
				rejectWorkDepartment = (String) operWorkLocDeptCenterMap.get("REJECT_WORK_DEPT");
				rejectWorkcenter = (String) operWorkLocDeptCenterMap.get("REJECT_WORK_CENTER");
			}
			//Get DiscType & Route Type from Order Operations
			Map discTypeUserMap = userFindingDao.selectDiscTypeUser(orderId, operationKey);
			if (!discTypeUserMap.isEmpty())
			{
				discType = (String) discTypeUserMap.get("DISC_TYPE");
				routeType = (String) discTypeUserMap.get("ROUTE_TYPE");
			}
			//Get Certification Details for the user
			Map datColOverInspectionRejectUserInfoMap = userFindingDao.datColOverInspectionRejectUserInfoSelect(userId);
			if (!datColOverInspectionRejectUserInfoMap.isEmpty())
			{
				currentLevel = (Number) datColOverInspectionRejectUserInfoMap.get("CURRENT_LEVEL");
				status = (String) datColOverInspectionRejectUserInfoMap.get("STATUS");
			}
			//Get the full name of the affected user
			String affectedUserName = userDao.selectSoluminaUserFullName(userId);
			//Get the part no, part chg, and order no to create user findings
			Map orderDetailsMap = orderDao.selectOrderDetails(orderId);
			String partNumber = (String) orderDetailsMap.get("PART_NO");
			String partChange = (String) orderDetailsMap.get("PART_CHG");
			String orderNumber = (String) orderDetailsMap.get("ORDER_NO");
			// The finding is created with positional arguments, so the placement of the condition,
			// title, route type, disc type and user fields matters. The returned map supplies the
			// new DISC_ID and DISC_LINE_NO.
			Map DiscrepancyInfoMap = userFinding.createUserFinding(partNumber, partChange, orderNumber, operationNumber,
					rejectWorkLocation, rejectWorkDepartment, rejectWorkcenter, actualConditionToAppend, null, null,
					null, null, null, datColTitleToAppend, routeType, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, discType,
					userId, affectedUserName, currentLevel, status, null, null, null, null, null, null, null, null,
					null, null, null);
			String discId = (String) DiscrepancyInfoMap.get("DISC_ID");
			Number discLineNumber = (Number) DiscrepancyInfoMap.get("DISC_LINE_NO");
			if (discLineNumber != null)
			{
				// The line number is converted to an Integer so that it prints as a whole number
				// in the message.
				discLineNumber = discLineNumber.intValue();
			}
			//If FullName is EMPTY
			if (StringUtils.isEmpty(affectedUserName))
			{
				// When the user has no full name, the shorter message carrying only the user id is
				// used.
				messageText += message.buildMessage("", "MFI_85732FC555F24877AC297AB819AFC44B", discId, discLineNumber == null ? "" : discLineNumber.toString(),
						userId) + "\n";
			}
			else
			{
				messageText += message.buildMessage("", "MFI_1300CC46C217442AA9C4B90CFF47E9D0", discId,
						discLineNumber == null ? "" : discLineNumber.toString(), userId, affectedUserName) + "\n";
			}
			// Set for every created finding; it tells reopenUserFinding whether the
			// created-findings message has any content.
			userFindingCreated = true;
		}
		//reopening existing user findings
		reopenUserFinding(orderId, holdId, calledFrom, operationKey, userFindingCreated, messageText);
	}

	/**
	 * Reopens the closed user findings of the hold that require it and shows the created and reopened findings.
	 * @param orderId
	 * @param holdId
	 * @param calledFrom
	 * @param operationKey
	 * @param userFindingCreated
	 * @param messageText
	 */
	void reopenUserFinding(String orderId, String holdId, String calledFrom, Number operationKey, boolean userFindingCreated, String messageText)
	{
		// Lists the users who already have a finding on this hold; for each one, the closed
		// finding is looked up.
		List userFindingAlreadyExistsOnUsersList = userFindingDao.userFindingAlreadyExistsOnUsers(orderId, holdId);
		Iterator userFindingAlreadyExistsOnUsersIterator = userFindingAlreadyExistsOnUsersList.listIterator();
		boolean userFindingReopened = false;
		// Reopened findings are listed in a message of their own, separate from the created ones.
		String reopenFindingMessage = message.buildMessage("", "MFI_040BED39F460498FBA7441B4112C76AA") + "," + "\n";
		//If a user finding already exists on users
		if (userFindingAlreadyExistsOnUsersIterator.hasNext())
		{
			while (userFindingAlreadyExistsOnUsersIterator.hasNext())
			{
				Map userFindingAlreadyExistsOnUsersMap = (Map) userFindingAlreadyExistsOnUsersIterator.next();
				String userId = (String) userFindingAlreadyExistsOnUsersMap.get("UPDT_USERID");
				//Get the full name of the affected user
				String affectedUserName = userDao.selectSoluminaUserFullName(userId);
				try
				{
					// A lookup that returns no row, or several rows, throws
					// IncorrectResultSizeDataAccessException (the empty case through its
					// EmptyResultDataAccessException subclass). The catch below drops it, so that
					// user is skipped without a message line.
					Map dispositionedUserFindingUserMap = userFindingDao.selectClosedUserFindingExistsOnUser(orderId, holdId, userId);
					// Get the discrepancy id
					String tempDiscrepancyId = (String) dispositionedUserFindingUserMap.get("DISC_ID");
					// Get the discrepancy line number
					Number tempDiscrepancyLineNumber = (Number) dispositionedUserFindingUserMap.get("DISC_LINE_NO");
					if (tempDiscrepancyLineNumber != null)
					{
						tempDiscrepancyLineNumber = tempDiscrepancyLineNumber.intValue();
					}
					// Get the discrepancy status from discrepancy lines
					String tempDiscrepancyLineStatus = (String) dispositionedUserFindingUserMap.get("DISC_LINE_STATUS");
					//If discrepancy id is not empty
					if (!StringUtils.isEmpty(tempDiscrepancyId))
					{
						// Only findings the query marks as needing reopening are reopened. The
						// task id and old queue type come from the discrepancy's disposition task,
						// and the old queue type is passed twice.
						boolean reopenRequired = userFindingDao.selectUserFindingReopenRequired(orderId, operationKey, holdId, userId);
						if (reopenRequired)
						{
							Map dispositionTaskInformationMap = discrepancyDao.selectTaskIdForDiscrepancy(tempDiscrepancyId, tempDiscrepancyLineNumber);
							//Assigning task id
							String taskId = (String) dispositionTaskInformationMap.get("TASK_ID");
							String oldQueueType = (String) dispositionTaskInformationMap.get("OLD_QUEUE_TYPE");
							discrepancy.reopenDiscrepancyItem(tempDiscrepancyId, tempDiscrepancyLineNumber, tempDiscrepancyLineStatus, taskId, oldQueueType, oldQueueType, null, "REOPEN");
							//If FullName is EMPTY
							if (StringUtils.isEmpty(affectedUserName))
							{
								reopenFindingMessage += message.buildMessage("", "MFI_85732FC555F24877AC297AB819AFC44B", tempDiscrepancyId,
										tempDiscrepancyLineNumber == null ? "" : tempDiscrepancyLineNumber.toString(), userId) + "\n";
							}
							else
							{
								reopenFindingMessage += message.buildMessage("", "MFI_1300CC46C217442AA9C4B90CFF47E9D0", tempDiscrepancyId,
										tempDiscrepancyLineNumber == null ? "" : tempDiscrepancyLineNumber.toString(), userId, affectedUserName) + "\n";
							}
							userFindingReopened = true;
						}
					}
				}
				catch (IncorrectResultSizeDataAccessException e)
				{
				}
				// Runs for every user in the list, including those skipped by the catch; its
				// returned map is not used here.
				userFinding.createActualConditionDefaultValue(orderId, operationKey, calledFrom, userId, null);
			}
		}
		// Each message is shown only when its flag is set, so nothing appears when no finding was
		// created or reopened.
		if (userFindingCreated)
		{
			message.showMessage("MFI_50400", messageText);
		}
		if (userFindingReopened)
		{
			message.showMessage("MFI_50400", reopenFindingMessage);
		}
	}

	/**
	 * Moves a CERTIFIED user to the next level when the advancement details name a target level
	 * within the user's maximum. It appends an advancement line to the level notes and updates the
	 * level and its start date. It then marks the user's over inspection events and units with
	 * group texts, recalculates the transaction rate only when called from "HOLD", and resets the
	 * over inspection counters.
	 */
	public void checkUserLevelAdvancement(String userId, String calledFrom)
	{
		Map userLevelInfo = orderExecUserDao.selectLevelInformation(userId);
		String status = (String) userLevelInfo.get("STATUS");
		//If user status is already Certified
		if (StringUtils.equals(status, "CERTIFIED"))
		{
			// Any exception in this block is caught and dropped, so the method returns normally.
			// Updates already made before a failing call are not undone here.
			try
			{
				//Get the user level advancement details
				Map userLevelAdvancementInfor = userDao.selectUserAdvancementDetails(userId);
				Number advanceToLevel = (Number) userLevelAdvancementInfor.get("ADVANCE_TO_LEVEL");
				Number currentLevel = (Number) userLevelAdvancementInfor.get("CURRENT_LEVEL");
				Number userMaxlevel = (Number) userLevelAdvancementInfor.get("MAX_LEVEL");
				String underReview = (String) userLevelAdvancementInfor.get("UNDER_REVIEW_FLAG");
				String notes = (String) userLevelAdvancementInfor.get("NOTES");
				//If the user can advance to a level within the maximum level.
				if (advanceToLevel != null && (userMaxlevel == null || advanceToLevel.intValue() <= userMaxlevel.intValue()))
				{
					// Existing notes get the advancement line appended, plus an "under Review"
					// line when UNDER_REVIEW_FLAG is "Y"; e.g. "Advanced from Level 2 to Level 3
					// on " followed by the database date.
					if (!StringUtils.isEmpty(notes))
					{
						notes = notes + "\n" + "Advanced from Level " + currentLevel.intValue() + " to Level " + advanceToLevel.intValue() + " on ";
						notes = notes + dateUtils.selectDBSystemDate().toString();
						if (StringUtils.equals(underReview, "Y"))
						{
							notes = notes + "\n" + "Advanced from Level " + currentLevel.intValue() + " to Level " + advanceToLevel.intValue() + " under Review on ";
							notes = notes + dateUtils.selectDBSystemDate().toString();
						}
					}
					else
					{
						// With no existing notes, the under-review text replaces the plain line
						// rather than following it.
						notes = "Advanced from Level " + currentLevel.intValue() + " to Level " + advanceToLevel.intValue() + " on ";
						notes = notes + dateUtils.selectDBSystemDate().toString().toString();
						if (StringUtils.equals(underReview, "Y"))
						{
							notes = "Advanced from Level " + currentLevel.intValue() + " to Level " + advanceToLevel.intValue() + " under Review on ";
							notes = notes + dateUtils.selectDBSystemDate().toString().toString();
						}
					}
					// The new level's start date comes from getShiftedStartTimeSystemDate,
					// separately from the date written into the notes.
					Date levelStartDate = dateUtils.getShiftedStartTimeSystemDate();
					// Progress the user to the next level.
					userDao.updateUserAdvancementLevel(userId, advanceToLevel, notes, levelStartDate);
					//Updating the user over inspection events of the user with approved status
					orderExecUserDao.updateUserOverInspEvents("Y", "Group Complete due to user level advancement", userId, null);
					// Obsolete the over inspection status
					userDao.updateUserOverInspUnits("Y", "Group Obsolete due to user level advancement", userId, null);
					//Calculate the transaction rate for the user
					if (StringUtils.equals(calledFrom, "HOLD"))
					{
						sffndUser.calculateTransactionRate(userId);
					}
					//Reset The Over Inspected Units and NO Of Data Collection after advancement
					orderExecUserDao.resetOICounter(userId);
				}
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * Promotes an APPROVED user to CERTIFIED once either over inspection counter reaches the
	 * requirement of the user's current audit level, and returns true only in that case.
	 * Certification also recalculates the transaction rate, appends a dated line to the notes and
	 * resets the over inspection counters.
	 */
	public boolean checkUserForCertification(String userId)
	{
		boolean isCertificationDone = false;
		Map userLevelInfo = orderExecUserDao.selectLevelInformation(userId);
		String status = (String) userLevelInfo.get("STATUS");
		Number currentLevel = (Number) userLevelInfo.get("CURRENT_LEVEL");
		Number userOverInspectedUnits = (Number) userLevelInfo.get("OI_NO_OF_UNITS");
		Number userOverInspectedDC = (Number) userLevelInfo.get("OI_NO_OF_DATA_COLLECTIONS");
		String notes = (String) userLevelInfo.get("NOTES");
		//Get the audit level details
		Map levelInfo = leveldao.selectAuditLevelInformation(currentLevel);
		// Either threshold is enough. A level requiring 10 units or 50 data collections certifies
		// a user with 10 units and 3 data collections. A null user counter blocks certification.
		Number noOfOverInspectedUnits = (Number) levelInfo.get("NO_OF_OVER_INSP_UNITS");
		Number noOfOverInspectedDC = (Number) levelInfo.get("NO_OF_OVER_INSP_DCS");
		//If auditing user status is approved.
		if (StringUtils.isNotEmpty(status) && StringUtils.equals(status, "APPROVED"))
		{
			//if auditing user is having more than the audit level number of units or number of auditd data collection
			if (userOverInspectedDC != null && userOverInspectedUnits != null
					&& (userOverInspectedUnits.intValue() >= noOfOverInspectedUnits.intValue() || userOverInspectedDC.intValue() >= noOfOverInspectedDC.intValue()))
			{
				sffndUser.calculateTransactionRate(userId);
				//if notes is not EMPTY
				if (!StringUtils.isEmpty(notes))
				{
					// The certification line is appended to existing notes, or becomes the notes
					// when there are none.
					notes = notes + "\n" + "User Level Status updated to Certified on " + dateUtils.selectDBSystemDate().toString();
				}
				else
				{
					notes = "User Level Status updated to Certified on " + dateUtils.selectDBSystemDate().toString();
				}
				// The counter reset follows the status change, so the counts that earned
				// certification start over.
				orderExecUserDao.updateUserStatus(userId, "CERTIFIED", notes);
				orderExecUserDao.resetOICounter(userId);
				isCertificationDone = true;
			}
		}
		return isCertificationDone;
	}

	/**
	 * Adds the user's accepted data collections on this hold to the stored data collection
	 * counter. It then adds one unit for each uncounted unit where the user collected most of the
	 * data, and writes both counters back. Missing stored counts are treated as zero.
	 */
	public void updateOverInspectionNoOfUnis(String orderId, Number operationKey, String userId, String holdId)
	{
		//User Unit count
		Map userLevelInfo = orderExecUserDao.selectLevelInformation(userId);
		Number oiNoOfUnits = (Number) userLevelInfo.get("OI_NO_OF_UNITS");
		//User Data Collections count
		Number oiNoOfDataCollections = (Number) userLevelInfo.get("OI_NO_OF_DATA_COLLECTIONS");
		//count of accepted data collections of the user
		Number userNoOfDataCollection = widStepDatColDao.selectUserNoOfDataCollections(orderId, operationKey, userId, "ACCEPT", holdId);
		// A missing accepted count adds nothing.
		if (userNoOfDataCollection == null)
			userNoOfDataCollection = NumberUtils.INTEGER_ZERO;
		// A missing stored data collection count is treated as zero, like the unit count below.
		if (oiNoOfDataCollections == null)
			oiNoOfDataCollections = NumberUtils.INTEGER_ZERO;
		// For example, a stored count of 40 and 6 accepted collections give 46.
		oiNoOfDataCollections = oiNoOfDataCollections.intValue() + userNoOfDataCollection.intValue();
		if (oiNoOfUnits == null)
		{
			oiNoOfUnits = NumberUtils.INTEGER_ZERO;
		}
		List unitsCollectedByUserList = widStepDatColDao.selectUnitsCollectedByUser(orderId, operationKey, userId);
		Iterator unitsCollectedByUserIterator = unitsCollectedByUserList.listIterator();
		while (unitsCollectedByUserIterator.hasNext())
		{
			Map unitsCollectedByUserMap = (Map) unitsCollectedByUserIterator.next();
			String serialId = (String) unitsCollectedByUserMap.get("SERIAL_ID");
			String lotId = (String) unitsCollectedByUserMap.get("LOT_ID");
			boolean isUnitCounted = false;
			try
			{
				// A missing flag row throws EmptyResultDataAccessException, caught below, which
				// leaves the unit treated as uncounted.
				Map unitCountedFlagInfo = widStepDatColDao.selectNoOfUnitCountedFlag(orderId, operationKey, serialId, lotId);
				String unitCountedFlag = (String) unitCountedFlagInfo.get("USER_OI_UNIT_COUNTED_FLAG");
				if (StringUtils.equals(unitCountedFlag, "Y"))
				{
					isUnitCounted = true;
				}
			}
			catch (EmptyResultDataAccessException e)
			{
			}
			if (!isUnitCounted)
			{
				// The share uses integer arithmetic and must exceed 50 percent: 3 of 5 gives 60
				// and counts, 2 of 3 gives 66 and counts, 1 of 2 gives 50 and does not.
				Number totalDataCollectionsForUnit = widStepDatColDao.selectTotalDataCollectionsForUnit(orderId, operationKey, serialId, lotId);
				Number dataCollectionsForUser = widStepDatColDao.selectNoOfDcCollectedByUser(orderId, operationKey, serialId, lotId, userId);
				// The unit counts for the user when the user collected more than half of its data collections.
				boolean incrementOperatorUnitLot = (((dataCollectionsForUser.intValue() * 100) / totalDataCollectionsForUnit.intValue()) > 50);
				if (incrementOperatorUnitLot)
				{
					oiNoOfUnits = oiNoOfUnits.intValue() + 1;
					// The counted flag is keyed by order, operation, serial and lot, with no user.
					// Once a unit is counted it is skipped for every user afterwards, including
					// later users in the same close.
					widStepDatColDao.updateNoOfUnitCountedFlag(orderId, operationKey, serialId, lotId);
				}
			}
		}
		// Both counters are written in one call after the loop, so the data collection total is
		// saved even when no unit was added.
		userDao.updateOverInspectionNoOfUnits(oiNoOfUnits, oiNoOfDataCollections, userId);
	}

	/**
	 * Ensures an open operation-stop over inspection hold exists for the operation. Without one,
	 * it creates the hold through the hold service; in unit-hold mode the new hold lists every
	 * serial from the operation's data collection serial information. When a hold is already open
	 * and the mode is unit hold, it attaches each requested serial that is not yet on the hold and
	 * has a data collection with an over inspection audit. Manual calls pass the scheduled end
	 * date and notes to a new hold; other calls pass null.
	 */
	@Override
	public void createOverInspectionHold(String orderId, Number operationKey, String calledFrom, String lotNo, String serialNoList, String scheduledEndDate, String notes)
	{
		//Get the Level of over inspection hold
		String levelOfOverInspectionHold = globalConfigurationDao.selectParameterValue("FOUNDATION", "LEVEL_OF_OVER_INSPECTION_HOLD");
		//verify over inspection hold exists on the operation
		boolean isOverInspectionHoldExists = widStepDatColDao.selectHoldExists(orderId, operationKey, "OPEN", "OPER STOP",
				"OVER INSPECTION HOLD");
		// if over inspection hold does not exist
		if (!isOverInspectionHoldExists)
		{
			//Getting the order number
			String orderNumber = orderDao.selectOrderNumberByOrderId(orderId);
			//Getting the operation no
			Map operInfo = orderDao.selectOperationDescription(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			String operationNumber = (String) operInfo.get("OPER_NO");
			//Get the order control
			String orderControl = orderDetails.orderControl(orderId);
			//If order control is unit and level of hold is unit hold.
			if (orderControl.startsWith("SERIAL") && SoluminaUtils.stringEquals(levelOfOverInspectionHold, "UNIT HOLD"))
			{
				// Serial numbers are joined with ";"; e.g. S1 then S2 give "S1;S2".
				String serialList = "";
				String serialNo;
				Map datColUnitMap;
				List datColUnitList = widStepDatColDao.selectDatColSerialInformation(orderId, operationKey);
				Iterator datColUnitIterator = datColUnitList.listIterator();
				//getting the serial no list who are done over inspection data collections
				while (datColUnitIterator.hasNext())
				{
					datColUnitMap = (Map) datColUnitIterator.next();
					serialNo = (String) datColUnitMap.get("SERIAL_NO");
					if (StringUtils.isEmpty(serialList))
					{
						serialList = serialNo;
					}
					else
					{
						serialList = serialList + ';' + serialNo;
					}
				}
				//Creating the hold with or without the manual data based on calledfrom function.
				if (StringUtils.equalsIgnoreCase(calledFrom, "MANUAL OVER INSPECTION HOLD"))
				{
					// The manual form also passes lotNo; the automatic form leaves the lot list
					// null.
					hold.insertHold(orderId, operationNumber, "OVER INSPECTION HOLD", "OPER STOP", scheduledEndDate, notes, orderNumber,
							serialList, lotNo, null, null, null,null,null);
				}
				else
				{
					hold.insertHold(orderId, operationNumber, "OVER INSPECTION HOLD", "OPER STOP", null, null, orderNumber, serialList, null,
							null, null, null,null,null);
				}
			}
			//If order control is not unit
			else
			{
				// For any other order control or hold level, the hold is created with empty serial
				// and lot lists, and lotNo is not passed even for manual calls.
				if (StringUtils.equalsIgnoreCase(calledFrom, "MANUAL OVER INSPECTION HOLD"))
				{
					hold.insertHold(orderId, operationNumber, "OVER INSPECTION HOLD", "OPER STOP", scheduledEndDate, notes, orderNumber, "", "",
							null, null, null, null,null);
				}
				else
				{
					hold.insertHold(orderId, operationNumber, "OVER INSPECTION HOLD", "OPER STOP", null, null, orderNumber, "", "", null, null,
							null, null,null);
				}
			}
		}//over inspection hold does not exists.
		else
		{
			//If level  of over inspection hold is by unit and serial number list is not empty
			if (SoluminaUtils.stringEquals(levelOfOverInspectionHold, "UNIT HOLD") && StringUtils.isNotEmpty(serialNoList))
			{
				// The existing hold's id comes from the operation's over inspection hold record,
				// and every added unit is attached to it.
				Map orderHoldMap = assembleDao.selectOrderOverInspectionHoldInfo(orderId, operationKey);
				String holdId = (String) orderHoldMap.get("HOLD_ID");
				// Requested serials are split on semicolons and each is handled on its own.
				StringTokenizer serialTok = new StringTokenizer(serialNoList, ";");
				String serialId = null;
				String lotId = null;
				while (serialTok.hasMoreTokens())
				{
					String serialNumber = serialTok.nextToken();
					try
					{
						Map serialLotIdMap = serialDao.selectSerialIdAndLotIdFromSerialDescription(orderId, serialNumber);
						serialId = (String) serialLotIdMap.get("SERIAL_ID");
						lotId = (String) serialLotIdMap.get("LOT_ID");
						boolean isUnitHoldExists = widStepDatColDao.selectUnitHoldExists(holdId, serialId);
						boolean isDCWithOverInspectionAuditExists = widStepDatColDao.isDCWithOverInspectionAuditExists(orderId, operationKey, serialId, lotId);
						// A unit is added only when it is not already on the hold and has a data
						// collection with an over inspection audit.
						if (!isUnitHoldExists && isDCWithOverInspectionAuditExists)
						{
							// Add the unit to the existing over inspection hold.
							serialDao.insertSerialHolds(holdId, orderId, lotId, serialId, ContextUtil.getUsername(), null,
									null, null, null, null, null, null, null, null, null, null, null, null, null, null,
									null, null, null, null, null, null, null, null, null, null, null, null, null, null,
									null, null, null, null, null, null);
						}
					}
					catch (IncorrectResultSizeDataAccessException exception)
					{
						// A serial whose lookup finds no row, or several rows, is logged and
						// skipped, and the remaining serials are still processed.
						logger.debug(exception.getMessage(), exception);
					}
				}
			}
		}
	}

	/**
	 * Each setter wires one collaborator. Fields start null, so a method fails if a collaborator
	 * it uses was never set.
	 */
	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setUser(IUser user)
	{
		this.user = user;
	}

	public void setEvent(IEvent event)
	{
		this.event = event;
	}

	public void setWrapUtils(IWrapUtils wrapUtils)
	{
		this.wrapUtils = wrapUtils;
	}

	public void setOrderDetails(IOrderDetails orderDetails)
	{
		this.orderDetails = orderDetails;
	}

	public void setGlobalConfigurationsDao(IGlobalConfigurationDao globalConfigurationsDao)
	{
		this.globalConfigurationsDao = globalConfigurationsDao;
	}

	public void setOrderDao(IOrderDao orderDao)
	{
		this.orderDao = orderDao;
	}

	public void setOperationDCOverInspection(IOperationDCOverInspection operationDCOverInspection)
	{
		this.operationDCOverInspection = operationDCOverInspection;
	}

	public void setLeveldao(ILevelDao leveldao)
	{
		this.leveldao = leveldao;
	}

	public void setDateUtils(IDateUtils dateUtils)
	{
		this.dateUtils = dateUtils;
	}

	public void setParameters(IParameters parameters)
	{
		this.parameters = parameters;
	}

	public void setParse(IParse parse)
	{
		this.parse = parse;
	}

	public void setUserFindingDao(IUserFindingDao userFindingDao)
	{
		this.userFindingDao = userFindingDao;
	}

	public void setUserFinding(IUserFinding userFinding)
	{
		this.userFinding = userFinding;
	}

	public void setUserDao(IUserDao userDao)
	{
		this.userDao = userDao;
	}

	public void setHold(IHold hold)
	{
		this.hold = hold;
	}

	public void setWidStepDatColDao(IStepDatColDao widStepDatColDao)
	{
		this.widStepDatColDao = widStepDatColDao;
	}

	public void setHoldDao(IHoldDao holdDao)
	{
		this.holdDao = holdDao;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao)
	{
		this.discrepancyDao = discrepancyDao;
	}

	public void setDiscrepancy(IDiscrepancy discrepancy)
	{
		this.discrepancy = discrepancy;
	}

	public void setOrderExecUserDao(IOrderExecUserDao orderExecUserDao)
	{
		this.orderExecUserDao = orderExecUserDao;
	}
}
