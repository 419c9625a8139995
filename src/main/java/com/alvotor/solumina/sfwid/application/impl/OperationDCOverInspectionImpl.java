/*
 * Serves over-inspection of operation data collections on an order: reading one serial or lot
 * data-collection record for display, recording an inspector's accept or reject, and guarding
 * value updates so that over-inspected results are not changed unnoticed. Reads go through the
 * step data-collection DAO. Date-typed values are reformatted from fixed patterns into the client
 * session's masks, and derived flags such as OVERRIDE_OK, DISC_ID and DC_OK are added to the same
 * map. Updates pass through three overloads that pad null arguments into the widest one. That one
 * checks inspector status and holds, hands the write to the parametric data-collection service,
 * and on an override compares old and new values to mark a rejection. Validation, randomization
 * and hold queries go straight to the validator and over-inspection services, and dialogs open
 * through the event service with comma-separated key=value parameter strings.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.TransactionalContext;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfwid.application.IOperationDCOverInspection;
import com.alvotor.solumina.sfwid.application.IOverInspection;
import com.alvotor.solumina.sfwid.application.IOverInspectionValidator;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialDataCollection;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Keeps no per-call state. Every method works only on its arguments, the injected collaborators
 * and the current user from ContextUtil, so one instance can serve every request as long as all
 * collaborators are wired before the first call.
 */
public class OperationDCOverInspectionImpl implements IOperationDCOverInspection {

	/**
	 * These nine collaborators are assigned only through the setters at the end of the class and
	 * stay null until then. Each method that dereferences one needs it set first:
	 * getOrderOperSerialDC, for example, uses widStepDatColDao, parameters, message,
	 * serialDataCollection and operationDao.
	 */
	private IStepDatColDao widStepDatColDao = null;
	private IUserDao userDao = null;
	protected IOrderDao orderDao = null;
	private IOperationDao operationDao = null;
	private IParameters parameters = null;
	private ISerialDataCollection serialDataCollection = null;
	private IMessage message = null;
	private IUser user = null;
	private IEvent event = null;
	@Reference
	private IOverInspectionValidator overInspectionValidator;
	@Reference
	private IOverInspection overInspection;
	@Reference
	private IParametricDataCollection parametricDataCollection;
	@Reference
    private IOrderExecUserDao orderExecUserDao;

	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#overInspectionCheck
	 */
	@SuppressWarnings( {  "rawtypes" })
	public boolean overInspectionCheck(String orderId, Number operationKey, String calledFrom, String lotList,
			String serialList, String scheduledEndDate, String notes) {

		// Pure delegation: the validator decides the result, and this class adds no checks of its
		// own before or after.
		return overInspectionValidator.overInspectionCheck(orderId, operationKey, calledFrom, lotList, serialList,
				 scheduledEndDate, notes);
	}
	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#getOrderOperSerialDC
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getOrderOperSerialDC(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String dataCollectionId, String format, String userId) {
		// The returned list always holds exactly one element, the map built below, even when the
		// query finds no row.
		List returnSerialDC = new ArrayList();
		// A ListOrderedMap keeps keys in insertion order. The query result replaces this instance
		// on success, but on an empty result this empty map is the one the catch block fills, so
		// the default keys then come out in the order they are put.
		Map returnSerialDCMap = new ListOrderedMap();
		try {

			//Execute the query to get all the details for passed parameters.
			returnSerialDCMap = widStepDatColDao.selectOrderOperSerialDC(orderId, operationKey, stepKey, serialId,
					lotId, dataCollectionId,format);

			// DCVALUE_DATE, TARGET_VALUE, LOWER_LIMIT and UPPER_LIMIT are read as strings in the
			// fixed storage pattern chosen below, and each one is rewritten only when it is
			// non-empty and parses.
			String valueDate = (String) returnSerialDCMap.get("DCVALUE_DATE");
			String formatType = null;
			String formatTypeOfClient = null;
			String targetValue = (String) returnSerialDCMap.get("TARGET_VALUE");
			String lowerLimit = (String) returnSerialDCMap.get("LOWER_LIMIT");
			String upperLimit = (String) returnSerialDCMap.get("UPPER_LIMIT");

			// The format argument picks two patterns: the fixed one the stored text is parsed
			// with, and the client session mask it is shown in. The match is case-sensitive, so
			// "date" or "DATETIME" match nothing and leave every value untouched.
			if (StringUtils.equals(format, "Date")) {
				formatType = "MM/dd/yyyy";
				formatTypeOfClient = parameters.getClientSessionParameter("@ShortDateFormat");
			} else if (StringUtils.equals(format, "DateTime")) {
				formatType = "MM/dd/yyyy HH:mm:ss";
				formatTypeOfClient = parameters.getClientSessionParameter("@DATE_MASK");
			} else if (StringUtils.equals(format, "Time")) {
				formatType = "HH:mm:ss";
				formatTypeOfClient = parameters.getClientSessionParameter("@TIME_MASK");
			}
			// formatType stays null for any format other than Date, DateTime or Time, and then all
			// four conversions are skipped. A numeric or text data collection therefore returns
			// its values as stored.
			if(StringUtils.isNotEmpty(formatType)){
			SimpleDateFormat formatter = new SimpleDateFormat(formatType);

			// "N/A" is excluded only for the collected value. The target and both limits are not
			// tested against it and would raise a parse error if they held that text.
			if (StringUtils.isNotEmpty(valueDate) && !StringUtils.equals(valueDate, "N/A")) {
				try {

					 // When the field is set, both DCVALUE_DATE and DCVALUE receive the
					 // reformatted text, so callers that read either key see the client's mask.
					 // For example, with format Time and a session mask of hh:mm a, the stored
					 // value 14:05:00 is parsed with HH:mm:ss and shown as 02:05 PM.
					 Date d = formatter.parse(valueDate);
					 // A new formatter is built on every use, so no SimpleDateFormat instance is
					 // shared between calls. If the session parameter for the mask were null, this
					 // constructor would not accept it, so the client mask must be set for
					 // date-typed collections.
					 SimpleDateFormat formatter1 = new SimpleDateFormat(formatTypeOfClient);
					returnSerialDCMap.put("DCVALUE_DATE", formatter1.format(d));
					returnSerialDCMap.put("DCVALUE", formatter1.format(d));
				} catch (ParseException exception) {
					// A value that does not match the fixed pattern reports the parse message and
					// the expected client mask rather than leaving the raw text. The same error is
					// raised for each of the four fields.
					message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(), formatTypeOfClient);
				}

			}
			// The target and the two limits follow the same parse-then-reformat steps as the
			// collected value. They are written back under their original keys so the display
			// compares them in the same mask.
			if(StringUtils.isNotEmpty(targetValue)){
				try {

					 Date d = formatter.parse( targetValue);
					 SimpleDateFormat formatter1 = new SimpleDateFormat(formatTypeOfClient);
					 targetValue = formatter1.format(d);
					returnSerialDCMap.put("TARGET_VALUE",targetValue );
				} catch (ParseException exception) {
					message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(), formatTypeOfClient);
				}

			}
			if(StringUtils.isNotEmpty(lowerLimit)){
				try {

					 Date d = formatter.parse(lowerLimit);
					 SimpleDateFormat formatter1 = new SimpleDateFormat(formatTypeOfClient);
					 lowerLimit = formatter1.format(d);
					returnSerialDCMap.put("LOWER_LIMIT", lowerLimit);
				} catch (ParseException exception) {
					message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(), formatTypeOfClient);
				}

			}
			if(StringUtils.isNotEmpty(upperLimit)){
				try {

					 Date d = formatter.parse(upperLimit);
					 SimpleDateFormat formatter1 = new SimpleDateFormat(formatTypeOfClient);
					 upperLimit = formatter1.format(d);
					returnSerialDCMap.put("UPPER_LIMIT", upperLimit);
				} catch (ParseException exception) {
					message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(), formatTypeOfClient);
				}

			}
			}

		} catch (EmptyResultDataAccessException exception) {

			//Put NULL for attribute which are not returned from query in above map.
			returnSerialDCMap.put("ACCEPT", "NOT_ACCEPT");
			// When the query finds no row, returnSerialDCMap is still the empty map created above.
			// These puts give it the full set of keys a found row would have, with ACCEPT and
			// REJECT set to their NOT_ placeholders and everything else null, so callers can read
			// any key without checking presence. HOLD_ID is not among them, so later lookups of it
			// get null.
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
			// The user-configurable columns are listed one by one. A column added to the query
			// must also be added here, or the empty-result map will lack that key.
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_2", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH255_3", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH4000_1", null);
			returnSerialDCMap.put("UCF_SRL_OPER_DC_VCH4000_2", null);
			// FORMAT, FILE_NAME and SECURITY_GROUP close the default set. They are null here,
			// which tells the display that there is no attachment and no format for a missing
			// record.
			returnSerialDCMap.put("FORMAT",null);
			returnSerialDCMap.put("FILE_NAME",null);
			returnSerialDCMap.put("SECURITY_GROUP",null);
		}

		//Run the override ok check; not allowed once over inspected without an open hold.
		try {
			// The base override permission comes from the serial data-collection service for this
			// specific serial, lot and collection. The trailing "DC" selects the data-collection
			// kind of check.
			String overrideOk = serialDataCollection.overrideOk(orderId, operationKey, stepKey, serialId, lotId,
					userId, dataCollectionId, null, "DC");
			// HOLD_ID and OVER_INSPECTION come from the map built above. After an empty result
			// both are absent, so the status checks below see null and the base override result is
			// kept.
			String overInspectionHoldId = (String) returnSerialDCMap.get("HOLD_ID");
			String overInspection = (String) returnSerialDCMap.get("OVER_INSPECTION");
			// Only an OPEN hold counts. A hold that exists but has any other status is treated the
			// same as no hold.
			Boolean isOverInsectionHoldExists = widStepDatColDao.selectHoldExists(orderId, operationKey,
					overInspectionHoldId, "OPEN");

			// Once an inspector has accepted or rejected the value, override is forced to N unless
			// an open hold exists against the operation. For example, OVER_INSPECTION REJECT with
			// the hold already closed gives OVERRIDE_OK N whatever the service returned.
			if ((StringUtils.equals(overInspection, "ACCEPT") || StringUtils.equals(overInspection, "REJECT"))
					&& !isOverInsectionHoldExists) {
				overrideOk = "N";
			}

			returnSerialDCMap.put("OVERRIDE_OK", overrideOk);

		} catch (EmptyResultDataAccessException e) {
			// An empty result from either the permission lookup or the hold lookup leaves
			// OVERRIDE_OK null, which differs from an explicit N.
			returnSerialDCMap.put("OVERRIDE_OK", null);
		}

		//To get Discrepancy ID & Discrepancy line no.
		try {
			// Discrepancy details are read from the same map, so they depend on the query having
			// returned HOLD_ID and UPDT_USERID.
			String overInspHoldId = (String) returnSerialDCMap.get("HOLD_ID");
			String affectedUserId = (String) returnSerialDCMap.get("UPDT_USERID");
			String overInspectionStatus = (String) returnSerialDCMap.get("OVER_INSPECTION");

			// The lookup runs only for a rejected value that has both a hold and an update user,
			// because the discrepancy is found by that pair. In every other case both keys are set
			// to null so the key set stays fixed.
			if (StringUtils.equals(overInspectionStatus, "REJECT") && StringUtils.isNotEmpty(overInspHoldId)
					&& StringUtils.isNotEmpty(affectedUserId)) {

				//Execute query passing holdID,userId as parameter.
				Map discrepancyInfoMap = widStepDatColDao.selectDiscrepancyInformation(overInspHoldId,
						affectedUserId);
				// DISC_LINE_NO is kept as a Number rather than converted, so callers receive
				// whatever numeric type the DAO returned.
				String discrepancyId = (String) discrepancyInfoMap.get("DISC_ID");
				Number discrepancyLineNo = (Number) discrepancyInfoMap.get("DISC_LINE_NO");

				returnSerialDCMap.put("DISC_ID", discrepancyId);
				returnSerialDCMap.put("DISC_LINE_NO", discrepancyLineNo);

			} else {
				returnSerialDCMap.put("DISC_ID", null);
				returnSerialDCMap.put("DISC_LINE_NO", null);
			}

			// On any failure set both attributes to null.
		} catch (Exception e) {

			// Any exception in the discrepancy lookup, not only an empty result, is swallowed here
			// and turns into null ID and line number, so a failed lookup never stops the record
			// from being returned.
			returnSerialDCMap.put("DISC_ID", null);
			returnSerialDCMap.put("DISC_LINE_NO", null);
		}

		//Check whether the data collection is ok to work and store the result as DC_OK.
		String dcOk = operationDao.selectDataCollectioinIsOkToWork(orderId, operationKey, stepKey, serialId, lotId,
				dataCollectionId, null, "DC", null, null);
		returnSerialDCMap.put("DC_OK", dcOk);

		// The map is added only after every derived key is in place, so the single element always
		// carries OVERRIDE_OK, DISC_ID, DISC_LINE_NO and DC_OK.
		returnSerialDC.add(returnSerialDCMap);
		return returnSerialDC;
	}

	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#insertDCOverInspection
	 */
	@SuppressWarnings("rawtypes")
	public void insertDCOverInspection(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, String dataCollectionId, String overInspectionFlag, String dcComment, String dcUpdateUserId) {
		// Two gates come before any change: the OVER_INSPECTION_DC privilege, then an
		// over-inspection level status of exactly APPROVED for the logged-in user. Both are
		// checked before the rejection count or the stored flag is touched.
		boolean hasUserPrivs = user.hasPrivilege("OVER_INSPECTION_DC");
		
		//Raise an error if the user lacks the DC over inspection privilege.
		if (hasUserPrivs == false) {
			message.raiseError("MFI_D53BA0C597954CF88B4B56A7EF0BD4A6");
		}
		// The level lookup uses the logged-in username from the security context, not the
		// dcUpdateUserId argument, so it is the inspector's status that is checked.
		Map userLevelInfo = orderExecUserDao.selectLevelInformation(ContextUtil.getUsername());
        String overInspectionStatus = (String) userLevelInfo.get("OI_STATUS");
        //Raise error if user is trying to do over inspection without approved status
        if(overInspectionStatus==null||(overInspectionStatus.isEmpty())||!StringUtils.equals(overInspectionStatus, "APPROVED"))
        {
        	// Null, empty and every value other than exactly APPROVED all fail here. A lower-case
        	// "approved" fails too, because StringUtils.equals is case-sensitive.
        	message.raiseError("MFI_AA1BF9FB819B4AC586B2FC749EF53461");
        }
		

		//If the over inspection flag i.e. Accept/Reject is null, update it as Accept.
		if (overInspectionFlag == null || StringUtils.isEmpty(overInspectionFlag))
			overInspectionFlag = "ACCEPT";

		//Increment rejection count by 1 if value is Reject.
		if (StringUtils.equals(overInspectionFlag, "REJECT")) {
			// The rejection is counted against dcUpdateUserId, the user who recorded the value,
			// before the flag is written. The count therefore goes up even if the later update
			// fails.
			userDao.incrementRejectionCount(dcUpdateUserId);
			message.showMessage("MFI_726016119BA54058B2B75318D31DA7CC");
		}

		//Execute the SQL statement.
		widStepDatColDao.updateDCoverInspection(orderId, operationKey, stepKey, serialId, lotId, dataCollectionId,
				overInspectionFlag, dcComment);

		//Refresh the tool.
		event.refreshTool();
	}

	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#insertDCOverInspectionPre
	 */
	public void insertDCOverInspectionPre(String orderId, Number operationKey, Number stepKey, String serialId,
			String lotId, String dataCollectionId, String calledFrom) {
		
		// This local StringBuffer shadows the parameters field within this method, so the session
		// parameter service cannot be reached here under that name.
		StringBuffer parameters = new StringBuffer();
		// Values are appended without escaping, and a null argument is written as the text "null".
		// A value containing a comma or an equals sign would therefore change how the string
		// splits into keys.
		parameters.append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(operationKey).append(",STEP_KEY=")
				.append(stepKey).append(",SERIAL_ID=").append(serialId).append(",LOT_ID=").append(lotId)
				.append(",DAT_COL_ID=").append(dataCollectionId).append(",OI_CALLED_FROM=").append(calledFrom);
		// Opens the input-matrix dialog with the order, operation, step, serial, lot, collection
		// and caller. The actual recording happens later when that dialog calls back into
		// insertDCOverInspection.
		event.showUdv("MFI_2E26899B32D740909DF0E8C1BE7558A4", "InputMatrix", LanguageUtils
				.getMessage("collect.parameter.data"), "", parameters.toString());
	}

	/**
	 * Whole days between two dates, as the millisecond difference divided by 86,400,000 and
	 * truncated toward zero.
	 */
	@SuppressWarnings("unused")
	private int getDaysBetweenDates(Date startDate, Date endDate) {
		// Truncation drops partial days: 36 hours gives 1, 23 hours gives 0, and an end before the
		// start gives a negative count such as -1 for -30 hours.
		return (int) ((endDate.getTime() - startDate.getTime()) / (1000L * 60 * 60 * 24));
	}

	
	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#isUserActiveInspector
	 */
	public boolean isUserActiveInspector(String userId, String calledFrom) {
		
		// Delegates entirely to the validator. The update path below calls the validator directly
		// with "OPERATOR_INSPECTOR" rather than going through this method.
		return overInspectionValidator.isUserActiveInspector(userId, calledFrom);
	}

	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#updateDataCollectionExecution
	 */
	public void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialNumber, String value, String comments,
			String dataCollectionCertification, String multiBtn, String calledFrom,
			String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2,
			String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4,
			String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6,
			String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8,
			String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10,
			String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12,
			String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
			String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1,
			Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3,
			Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5,
			String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2,
			String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4,
			String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1,
			Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3,
			Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5,
			String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552,
			String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001,
			String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String oldUserId,
			String secondLoginUser, String dcValueDate,String serialId, String lotId) {

		// The narrowest overload passes null for availableQty and completeQty and otherwise
		// forwards every argument in order to the next overload.
		updateDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId, serialNumber, value, comments,
				dataCollectionCertification, multiBtn, calledFrom,// available qty & complete qty are null
				ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
				ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6,
				ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
				ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12,
				ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
				ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
				ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
				ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
				ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
				ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
				ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
				ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
				ucfSerialOperDataCollectionDate5, ucfSerialOperDataCollectionVch2551,
				ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553,
				ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002,fileName,fileData,oldUserId,
				secondLoginUser, dcValueDate, serialId, lotId, null, null);

	}

	/**
	 * Middle overload: adds the two quantities and passes null for acceptReject, dcValueText and
	 * groupJobNo to the full version.
	 */
	public void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialNumber, String value, String comments,
			String dataCollectionCertification, String multiBtn, String calledFrom,
			String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2,
			String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4,
			String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6,
			String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8,
			String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10,
			String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12,
			String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
			String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1,
			Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3,
			Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5,
			String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2,
			String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4,
			String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1,
			Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3,
			Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5,
			String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552,
			String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001,
			String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String oldUserId,
			String secondLoginUser, String dcValueDate,String serialId, String lotId,
			Number availableQty, Number completeQty) {

		// Forwards in the same argument order. Since all three overloads share the leading
		// parameter list, adding a parameter means changing every overload and both forwarding
		// calls.
		updateDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId, serialNumber, value, comments,
				dataCollectionCertification, multiBtn, calledFrom,
				ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
				ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6,
				ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
				ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12,
				ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
				ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
				ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
				ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
				ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
				ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
				ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
				ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
				ucfSerialOperDataCollectionDate5, ucfSerialOperDataCollectionVch2551,
				ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553,
				ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002,fileName,fileData,oldUserId,
				secondLoginUser,dcValueDate, serialId, lotId,
				availableQty, completeQty, null, null, null);

	}

	/**
	 * Full update path, in order: override pre-checks, the audit-flag level check, the block on
	 * re-entering an over-inspected value, the delegated write, then the post-override rejection
	 * logic. serialId and lotId are used only for this class's own lookups and updates, while
	 * serialNumber feeds the over-inspected check and the delegate.
	 */
	public void updateDataCollectionExecution(String orderId, Number operationKey, Number stepKey,
			String dataCollectionId, String serialNumber, String value, String comments,
			String dataCollectionCertification, String multiBtn, String calledFrom,
			String ucfSerialOperDataCollectionVch1, String ucfSerialOperDataCollectionVch2,
			String ucfSerialOperDataCollectionVch3, String ucfSerialOperDataCollectionVch4,
			String ucfSerialOperDataCollectionVch5, String ucfSerialOperDataCollectionVch6,
			String ucfSerialOperDataCollectionVch7, String ucfSerialOperDataCollectionVch8,
			String ucfSerialOperDataCollectionVch9, String ucfSerialOperDataCollectionVch10,
			String ucfSerialOperDataCollectionVch11, String ucfSerialOperDataCollectionVch12,
			String ucfSerialOperDataCollectionVch13, String ucfSerialOperDataCollectionVch14,
			String ucfSerialOperDataCollectionVch15, Number ucfSerialOperDataCollectionNumber1,
			Number ucfSerialOperDataCollectionNumber2, Number ucfSerialOperDataCollectionNumber3,
			Number ucfSerialOperDataCollectionNumber4, Number ucfSerialOperDataCollectionNumber5,
			String ucfSerialOperDataCollectionFlag1, String ucfSerialOperDataCollectionFlag2,
			String ucfSerialOperDataCollectionFlag3, String ucfSerialOperDataCollectionFlag4,
			String ucfSerialOperDataCollectionFlag5, Date ucfSerialOperDataCollectionDate1,
			Date ucfSerialOperDataCollectionDate2, Date ucfSerialOperDataCollectionDate3,
			Date ucfSerialOperDataCollectionDate4, Date ucfSerialOperDataCollectionDate5,
			String ucfSerialOperDataCollectionVch2551, String ucfSerialOperDataCollectionVch2552,
			String ucfSerialOperDataCollectionVch2553, String ucfSerialOperDataCollectionVch40001,
			String ucfSerialOperDataCollectionVch40002, String fileName, byte[] fileData, String oldUserId,
			String secondLoginUser, String dcValueDate, String serialId, String lotId, Number availableQty,
			Number completeQty, String acceptReject, String dcValueText,String groupJobNo){

		// The old values captured here are filled only on the override path. On any other call
		// they stay null or false, which is what lets the later override-only blocks be skipped.
		boolean isOverInspectionDCValueChanged = false;
		boolean isOverInspectionHoldExists = false;

		String oldDCUpdateUserId = null;
		String oldDCValue =  null;
		String newDCValue = null;
		String overInspectionFlag = null;
		// The acting user is taken from the security context. The level checks below use this
		// user, never oldUserId or secondLoginUser.
		String currentUserId = ContextUtil.getUsername();
		// Starts as empty rather than null, but it is replaced by the queried HOLD_ID on the
		// override path, which may itself be null.
		String overInspectionHoldId = "";
		// "Override".toUpperCase() is the literal OVERRIDE, so calledFrom must be exactly that
		// upper-case text to take this path. "Override" or "override" is treated as a normal
		// entry.
		if (StringUtils.equals(calledFrom, "Override".toUpperCase())) {
		//Execute query returning attributes listed in below map.
					Map oldSeriaDCUpdtUserInfo = widStepDatColDao.selectOrderOperSerialDCUpdtUserInfo(orderId,
							operationKey,
							stepKey,
							serialId,
							lotId,
							dataCollectionId);
					// The row is read before the delegate writes, so these old user and value
					// fields are the baseline that the post-write comparison below measures
					// against.
					oldDCUpdateUserId = (String) oldSeriaDCUpdtUserInfo.get("UPDT_USERID");
					oldDCValue = (String) oldSeriaDCUpdtUserInfo.get("DCVALUE");
					// OVER_INSPECTION holds the state that decides the rest: N and EXCLUDE -
					// RANDOM need no inspector approval, while any other non-empty value does.
					overInspectionFlag = (String) oldSeriaDCUpdtUserInfo.get("OVER_INSPECTION");
					overInspectionHoldId = (String) oldSeriaDCUpdtUserInfo.get("HOLD_ID");
					//if over inspection flag is not empty and it is neither N nor EXCLUDE - RANDOM
					if (overInspectionFlag != null
							&& !overInspectionFlag.isEmpty()
							&& !StringUtils.equals(overInspectionFlag,"N") && 
							!(StringUtils.equals(overInspectionFlag,"EXCLUDE - RANDOM"))) {
						//if user doesnt have clearance for setting the flag then raise an error.
						Map userLevelInfo = orderExecUserDao.selectLevelInformation(currentUserId);
				        String overInspectionStatus = (String)userLevelInfo.get("OI_STATUS");
				        
				        // As in insertDCOverInspection, only the exact text APPROVED passes. Null
				        // and empty are listed separately, but !equals already rejects them.
				        if(overInspectionStatus==null||(overInspectionStatus.isEmpty())||!StringUtils.equals(overInspectionStatus, "APPROVED"))
						{
							message.raiseError("MFI_AA1BF9FB819B4AC586B2FC749EF53461");
						}
					}
					
					// The hold is looked up only when the row names one. Without a HOLD_ID the
					// flag keeps its false default, so an ACCEPT or REJECT row with no hold always
					// fails the next check.
					if(StringUtils.isNotEmpty(overInspectionHoldId))
					{
						isOverInspectionHoldExists = (Boolean) widStepDatColDao.selectHoldExists(orderId,
							operationKey,
							overInspectionHoldId,
							"OPEN");
					}
					
			// An override of a value already marked ACCEPT or REJECT is refused unless that
			// value's hold is OPEN. For example, REJECT with HOLD_ID set but the hold closed
			// raises this error.
			if((StringUtils.equals(overInspectionFlag, "ACCEPT") || StringUtils.equals(overInspectionFlag, "REJECT")) && !isOverInspectionHoldExists){
				 //execution not allowed
				 message.raiseError("MFI_9E4131F960D7453186E4B8B676DB7CA3");
			}
		}
		String auditFlag = null;
		// The over-inspection flag is read per collection, independent of calledFrom, so this
		// check applies to both normal entry and override.
		auditFlag = widStepDatColDao.getDataCollectionOverInspectionFlag(orderId, operationKey, stepKey, dataCollectionId);
		
		// Check if data collection is with Y flag, raise an error if user level status is not APPROVED, inactive, obsolete or empty
		if (StringUtils.equals(auditFlag,"Y")) {
			String userLevelStatus = null;
			String userOverInspectoinStatus = null;
			// This lookup may return an empty map for a user with no level record. Its STATUS is
			// then left null, which counts as failing below.
			Map userLevelInfo = orderExecUserDao.selectLevelInformation(currentUserId);
			//if user level is not empty then get USER level status.
			if(!userLevelInfo.isEmpty()){
				// STATUS is read only when the map has entries, while OI_STATUS is read regardless
				// and is null for an empty map.
				userLevelStatus = (String)userLevelInfo.get("STATUS");
			}
			userOverInspectoinStatus = (String)userLevelInfo.get("OI_STATUS");
			// The error needs both conditions: over-inspection status not APPROVED, and user level
			// status null, empty or OBSOLETE. For example, OI_STATUS PENDING with STATUS ACTIVE
			// passes, and OI_STATUS APPROVED passes whatever the level status is.
			if ((userOverInspectoinStatus==null||!StringUtils.equals(userOverInspectoinStatus, "APPROVED"))&& (userLevelStatus==null||userLevelStatus.isEmpty()||StringUtils.equals(userLevelStatus,"Obsolete".toUpperCase()))) {
				
				message.raiseError("MFI_BCF9AAE163AC470C983655A6A420FE30");
			}
		}
		// Input matrix override not allowed after over inspection
		if (!StringUtils.equals(calledFrom,"Override".toUpperCase())) {
			
			// check to see whether the requested data collection has been overiinspected
			boolean isDatColOverInspected = widStepDatColDao.selectDatColOverInspected(orderId, operationKey, stepKey, dataCollectionId, serialNumber);
			
			// if the data collection has been overinspected then raise an error
			// and prevent execution
			if (isDatColOverInspected) {
				 
				// On a normal entry a collection that has already been over-inspected cannot be
				// changed. Only the OVERRIDE path, guarded by the hold checks above, can change
				// such a value.
				message.raiseError("MFI_FC6C82C0A72A47D185EB0642EA5141F1");
			}	
		}
		// The actual write is done by the parametric data-collection service. All of this method's
		// checks run before it, and the rejection logic below reads the row only after it.
		parametricDataCollection.updateDataCollectionExecution( orderId
		 														,  operationKey
		 														,  stepKey
		 														,  dataCollectionId
		 														,  serialNumber
		 														,  value
		 														,  comments
		 														,  dataCollectionCertification
		 														,  multiBtn
		 														,  calledFrom
		 														,  ucfSerialOperDataCollectionVch1
		 														,  ucfSerialOperDataCollectionVch2
		 														,  ucfSerialOperDataCollectionVch3
		 														,  ucfSerialOperDataCollectionVch4
		 														,  ucfSerialOperDataCollectionVch5
		 														,  ucfSerialOperDataCollectionVch6
		 														,  ucfSerialOperDataCollectionVch7
		 														,  ucfSerialOperDataCollectionVch8
		 														,  ucfSerialOperDataCollectionVch9
		 														,  ucfSerialOperDataCollectionVch10
		 														,  ucfSerialOperDataCollectionVch11
		 														,  ucfSerialOperDataCollectionVch12
		 														,  ucfSerialOperDataCollectionVch13
		 														,  ucfSerialOperDataCollectionVch14
		 														,  ucfSerialOperDataCollectionVch15
		 														,  ucfSerialOperDataCollectionNumber1
		 														,  ucfSerialOperDataCollectionNumber2
		 														,  ucfSerialOperDataCollectionNumber3
		 														,  ucfSerialOperDataCollectionNumber4
		 														,  ucfSerialOperDataCollectionNumber5
		 														,  ucfSerialOperDataCollectionFlag1
		 														,  ucfSerialOperDataCollectionFlag2
		 														,  ucfSerialOperDataCollectionFlag3
		 														,  ucfSerialOperDataCollectionFlag4
		 														,  ucfSerialOperDataCollectionFlag5
		 														,  ucfSerialOperDataCollectionDate1
		 														,  ucfSerialOperDataCollectionDate2
		 														,  ucfSerialOperDataCollectionDate3
		 														,  ucfSerialOperDataCollectionDate4
		 														,  ucfSerialOperDataCollectionDate5
		 														,  ucfSerialOperDataCollectionVch2551
		 														,  ucfSerialOperDataCollectionVch2552
		 														,  ucfSerialOperDataCollectionVch2553
		 														,  ucfSerialOperDataCollectionVch40001
		 														,  ucfSerialOperDataCollectionVch40002
		 														,fileName
		 														,fileData
		 														,oldUserId
		 														,secondLoginUser
		 														,dcValueDate
		 														,null
		 														,null
		 														,null
		 														,availableQty
		 														,completeQty
		 														,acceptReject
		 														,dcValueText
		 														,groupJobNo
		 														);
		
		// overInspectionFlag is set only on the override path, so in practice this runs when an
		// override meets a flag of Y, ACCEPT or REJECT. It passes the update user captured before
		// the write.
		if (StringUtils.equals(calledFrom,"Override".toUpperCase())&&(StringUtils.equals(overInspectionFlag, "Y")||StringUtils.equals(overInspectionFlag, "ACCEPT"))||(StringUtils.equals(overInspectionFlag, "REJECT"))) {
			widStepDatColDao.updateDCOldUpdateUser(oldDCUpdateUserId,orderId,operationKey,stepKey,dataCollectionId,serialId,lotId);
		}
		// Check after override whether the value changed
		if (StringUtils.equals(calledFrom,"Override".toUpperCase())) {
			// Only flags Y and ACCEPT reach the comparison. A REJECT row is already rejected, so
			// no second rejection is recorded for it.
			if (overInspectionFlag != null) {
				if(StringUtils.equals(overInspectionFlag, "Y")||StringUtils.equals(overInspectionFlag, "ACCEPT")){
					//execute query returning attribute values listed in the below metioned map.
					Map newSeriaDCUpdtUserInfo = widStepDatColDao.selectOrderOperSerialDCUpdtUserInfo(orderId,
							operationKey,
							stepKey,
							serialId,
							lotId,
							dataCollectionId);
					// The row is read again after the delegate's write, so newDCValue is what was
					// actually stored, not the value argument passed in.
					newDCValue = (String) newSeriaDCUpdtUserInfo.get("DCVALUE");
					
					// Values are compared as exact strings, with two nulls counting as equal.
					// Stored "5.0" and "5.1" differ and cause a rejection, and so do "5.0" and
					// "5".
					if (!StringUtils.equals(oldDCValue, newDCValue)) {
						
						// The rejection is counted against the original recorder only if that user
						// is an active operator-inspector. Marking the row REJECT happens in
						// either case.
						if (overInspectionValidator.isUserActiveInspector(oldDCUpdateUserId, "OPERATOR_INSPECTOR")) {
							userDao.incrementRejectionCount(oldDCUpdateUserId);
						}
						
						// Marks the row REJECT using the override's comments, so the changed value
						// is recorded as a failed over-inspection.
						widStepDatColDao.updateDCoverInspection(orderId, operationKey, stepKey, serialId, lotId, dataCollectionId,"REJECT",comments);
						message.showMessage("MFI_726016119BA54058B2B75318D31DA7CC");
						
					} else {
						// An override that leaves the value unchanged records nothing and only
						// shows a message.
						message.showMessage("MFI_ADCC2AFEC7C04FD7822F84AF48FF153D");	
					}
				}
			}
		} 
		// The transactional context is consulted after all writes. When it holds no results map,
		// pending user messages, including the ones shown above, are cleared.
		TransactionalContext transactionalContext = SoluminaContextHolder.getTransactionalContext();

		@SuppressWarnings("rawtypes")
		Map results = transactionalContext.getResults();

		if( results == null ) {			

			message.clearUserMessage();		
		}	

	}

	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#applyRandomization
	 */
	public boolean applyRandomization(String orderId, Number operationKey, Number currentLevel, String userId) {
		
		// Delegates the randomization decision unchanged. The boolean is whatever the
		// over-inspection service returns for this level and user.
		return overInspection.applyRandomization(orderId, operationKey, currentLevel, userId);
		
	}

	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#overInspectionHoldExists
	 */
	@SuppressWarnings( {  "rawtypes" })
	public boolean overInspectionHoldExists(String orderId, Number operationKey, String serialList, String calledFrom) {

		// Delegates to the validator, which receives the serial list and caller as given.
		return overInspectionValidator.overInspectionHoldExists(orderId, operationKey, serialList,
				calledFrom);
	}

	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#eventRandomization
	 */
	public boolean eventRandomization(String orderId, Number operationKey, String eventUserId, String eventType,
			Number currentLevel, Number eventNumber) {

		// Delegates event-driven randomization unchanged, passing the event user, type and number
		// through.
		return overInspection.eventRandomization(orderId, operationKey, eventUserId, eventType, currentLevel, eventNumber);
	}

	/**
	 * @see com.alvotor.solumina.sfwid.application.IOperationDCOverInspection#closeDCOverInspection
	 */
	public void closeDCOverInspection(String orderId, Number operKey, String holdId) {
		// Reads the grid and hold status together for the given hold. Which dialog opens depends
		// only on these two values.
		Map holdGridMap = widStepDatColDao.getOverInspectionGridStatus(orderId, operKey, holdId);
		String gridStatus = (String) holdGridMap.get("GRID_STATUS");
		String holdStatus = (String) holdGridMap.get("HOLD_STATUS");
		// The parameter string follows the key=value, comma-separated form used by
		// insertDCOverInspectionPre, with HOLD_ID in place of the step and serial keys.
		StringBuffer parameters = new StringBuffer();
		parameters.append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(operKey).append(",HOLD_ID=").append(
				holdId);

		// The grid check ignores case but the hold check does not. GRID_STATUS COMPLETE with
		// HOLD_STATUS OPEN opens the dialog that changes the hold status to closed, while
		// HOLD_STATUS CLOSED or an incomplete grid opens the input matrix.
		if (StringUtils.equalsIgnoreCase(gridStatus, "Complete") && !StringUtils.equals(holdStatus, "CLOSED")) {
			event.showUdv("MFI_8B82F444C59E49EF98694360D93664DA", "Update", LanguageUtils.getMessage("change.hold.status.to.closed"),
					"", parameters.toString());
		} else {
			event.showUdv("MFI_A58CB4CD229D4163912DB601499497CE", "InputMatrix", LanguageUtils.getMessage("collect.parameter.data"), "",
					parameters.toString());
		}
	}

	public void setWidStepDatColDao(IStepDatColDao widStepDatColDao) {
		this.widStepDatColDao = widStepDatColDao;
	}

	public void setUserDao(IUserDao userDao) {
		this.userDao = userDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setSerialDataCollection(ISerialDataCollection serialDataCollection) {
		this.serialDataCollection = serialDataCollection;
	}

	/**
	 * The message service is used by most methods here for errors and notices, so it must be set
	 * before any of them run.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}



}
