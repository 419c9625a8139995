package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Handles Part Data Collection
 *
 */
public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {
	/** Set up logging. */
	private final Log logger = LogFactory.getLog(getClass());
	@Reference
	private IValidator validator = null;
	@Reference
	private IPartDao partDao = null;
	@Reference
	private IEvent event = null;
	@Reference
	protected IParameters parameters = null;
	@Reference
	protected IWrapUtils wrapUtils = null;
	@Reference
	private IUidEntryDao uidEntryDao = null;
	@Reference
	private IUidEntry uidEntry = null;
	@Reference
	private IDiscrepancyDao discrepancyDao = null;
	@Reference
	private ITask task;
	/**
	 * Complete Discrepancy For Not Null DispositionType
	 */
	private void completeDiscrepancyForNotNullDispositionType(String dispositionType, String[] discrepancyId, Number discrepancyLineNumber) {
		if (!StringUtils.isEmpty(dispositionType)) {
			// Non-scrap dispositions always proceed. SCRAP needs the QA_SCRAP privilege, and
			// without it nothing happens and no error is raised.
			if (!"SCRAP".equals(dispositionType) || ("SCRAP".equals(dispositionType) && (ContextUtil.getUser().hasPrivilege("QA_SCRAP")))) {
				Map discrepancyInfo = discrepancyDao.selectDiscrepancyItemInformation(discrepancyId[0], discrepancyLineNumber);
				String documentType = (String) discrepancyInfo.get("DOC_TYPE");
				List dispositionTaskAndTaskList = discrepancyDao.selectDispositionTaskAndTaskDescription(discrepancyId[0], discrepancyLineNumber);
				Iterator dispositionTaskAndTaskIterator = dispositionTaskAndTaskList.listIterator();
				// Only the first disposition task is completed
				if (dispositionTaskAndTaskIterator.hasNext()) {
					Map dispositionTaskAndTaskMap = (Map) dispositionTaskAndTaskIterator.next();
					String taskId = (String) dispositionTaskAndTaskMap.get("TASK_ID");
					String queueType = (String) dispositionTaskAndTaskMap.get("QUEUE_TYPE");
					String taskType = (String) dispositionTaskAndTaskMap.get("TASK_TYPE");
					String toStatus = "COMPLETE";
					// The to-status falls back to ACCEPT when this task and queue type have no
					// COMPLETE status.
					boolean isStatusComplete = discrepancyDao.selectToStatusExistsWithComplete(taskType, queueType, StringUtils.upperCase("Complete"));
					if (!isStatusComplete) {
						toStatus = "ACCEPT";
					}
					// A failure in any of the three updates is logged at debug level and
					// swallowed, and updates that already ran are not undone here.
					try {
						// The block status is set to COMPLETE before the workflow moves the task;
						// the disposition task record is updated last.
						discrepancyDao.updateDiscItemBlockStatus(discrepancyId[0], discrepancyLineNumber, "COMPLETE");
						task.workFlowUpdate(taskId, taskType, queueType, toStatus, null, NumberUtils.INTEGER_ZERO, null, null, documentType, null, null);
						discrepancyDao.updateDispositionTask(taskId);
					} catch (Exception ex) {
						logger.debug(ex.getMessage(), ex);
					}
				}
			}
		}
	}
	/**
	 * @param batch part Data Collection Batch.
	 * @param row part Data Collection Row.
	 * @param serialFlag serial Flag
	 * @param lotFlag lot Flag
	 * @param expirationFlag expiration Flag
	 * @param spoolFlag spool Flag
	 * @param optionalDataCollection1Flag Mandatory
	 * @param optionalDataCollection2Flag Mandatory
	 * @param optionalDataCollection3Flag Mandatory
	 * @param optionalDataCollection4Flag Mandatory
	 *
	 *
	 * checkMandatoryFields values
	 */
	protected void checkMandatoryFieldValues(PartDataCollectionBatch batch, PartDataCollectionRow row, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDataCollection1Flag, String optionalDataCollection2Flag,
			String optionalDataCollection3Flag, String optionalDataCollection4Flag) {
		Date tempExpirationDate = null;
		// This starts empty so that the first expiry warning gets no leading ";".
		String showMessageRaised = "";
		// initialize an empty message to the user parameter.
		message.setUserMessage("");
		// Validating the actual quantity is between the parts
		// uom.quantity.decimal.places,
		// then throw error message.
		validateActualQuantity(row, batch);
		// Check the component serial and flag, if both are yes then
		// component serial number cannot be N/A.
		raiseErrorIfComponentSerialFlagIsYAndSerialNumberIsNotApplicable(row, serialFlag);
		// Check the component lot and flag,if both are yes then
		// component lot number cannot be N/A.
		raiseErrorIfComponentLotFlagIsYAndLotNumberIsNotApplicable(row, lotFlag);
		// Check the spool and flag, if both are yes then the spool number has to
		// be provided.
		raiseErrorIfSpoolFlagIsYAndSpoolNumberIsEmpty(row, spoolFlag);
		// If the Expiration flag is yes then it checks that the expiration date
		// is provided and it
		// contains the correct format.
		validateExpirationDateIfExpirationFlagIsY(row, expirationFlag, tempExpirationDate, showMessageRaised);
		// Check with the optional data collection1 flag, if both are yes then
		// the optional data collection 1 field has to be provided.
		raiseErrorIfOptionalDataCollection1FlagIsYAndValueIsEmpty(row, optionalDataCollection1Flag);
		// Check with the optional data collection2 flag, if both are yes then
		// the optional data collection 2 field has to be provided.
		raiseErrorIfOptionalDataCollection2FlagIsYAndValueIsEmpty(row, optionalDataCollection2Flag);
		// Check with the optional data collection3 flag, if both are yes then
		// the optional data collection 3 field has to be provided.
		raiseErrorIfOptionalDataCollection3FlagIsYAndValueIsEmpty(row, optionalDataCollection3Flag);
		// Check with the optional data collection4 flag, if both are yes then
		// the optional data collection 4 field has to be provided and it
		// contains the correct format.
		validateOptionalDataCollection4FlagAndValue(row, optionalDataCollection4Flag);
	}
	/**
	 * if the actual quantity is missing or not greater than 0 then it throws
	 * error message accordingly
	 *
	 * @param row
	 */
	protected void validateActualQuantity(PartDataCollectionRow row, PartDataCollectionBatch batch) {
		if (row.actualQuantity != null) {
			validator.checkStringLength(row.actualQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(), "MFI_4F7288FE06DA469D992839CF363EF793");
		}
		// A null, zero or negative quantity is rejected, and REM calls get their own message. The
		// length check above runs only when a value is present, and the UOM precision check runs
		// only for positive values.
		if ((row.actualQuantity == null) || (row.actualQuantity.doubleValue() <= 0)) {
			if ("REM".equals(row.calledFrom)) {
				message.raiseError("MFI_55821"); // Error Message for quantity not greater than 0.
			} else {
				message.raiseError("MFI_233F4474AFE6461DA35B55FB2F16F80F");
			}
		} else {
			validateActualQuantityBasedOnUom(row, batch);
		}
	}
	/**
	 * @param row
	 * @param optionalDataCollection4Flag
	 */
	protected void validateOptionalDataCollection4FlagAndValue(PartDataCollectionRow row, String optionalDataCollection4Flag) {
		// "/ /" counts as a blank date mask. With the flag Y, a blank value is an error. Otherwise
		// any non-empty value must still parse as a date, even when the flag is not Y.
		if ("Y".equals(optionalDataCollection4Flag) && (StringUtils.isEmpty(row.optionalDataCollection4Value) || StringUtils.contains(row.optionalDataCollection4Value, "/ /"))) {
			message.raiseError("MFI_1067");
		} else if (StringUtils.isNotEmpty(row.optionalDataCollection4Value)) {
			try {
				SoluminaUtils.parseDate(row.optionalDataCollection4Value);
			} catch (ParseException exception) {
				logger.debug(exception.getMessage(), exception);
				message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(),
						parameters.getClientSessionParameter("@DATE_MASK"));
			}
		}
	}
	/**
	 * @param row
	 * @param optionalDataCollection3Flag
	 */
	protected void raiseErrorIfOptionalDataCollection3FlagIsYAndValueIsEmpty(PartDataCollectionRow row, String optionalDataCollection3Flag) {
		if ("Y".equals(optionalDataCollection3Flag) && (StringUtils.isEmpty(row.optionalDataCollection3Value))) {
			message.raiseError("MFI_1066");
		}
	}
	/**
	 * @param row
	 * @param optionalDataCollection2Flag
	 */
	protected void raiseErrorIfOptionalDataCollection2FlagIsYAndValueIsEmpty(PartDataCollectionRow row, String optionalDataCollection2Flag) {
		if ("Y".equals(optionalDataCollection2Flag) && (StringUtils.isEmpty(row.optionalDataCollection2Value))) {
			message.raiseError("MFI_1065");
		}
	}
	/**
	 * @param row
	 * @param optionalDataCollection1Flag
	 */
	protected void raiseErrorIfOptionalDataCollection1FlagIsYAndValueIsEmpty(PartDataCollectionRow row, String optionalDataCollection1Flag) {
		if ("Y".equals(optionalDataCollection1Flag) && (StringUtils.isEmpty(row.optionalDataCollection1Value))) {
			message.raiseError("MFI_1064");
		}
	}
	/**
	 * @param row
	 * @param expirationFlag
	 * @param tempExpirationDate
	 * @param showMessageRaised
	 */
	protected void validateExpirationDateIfExpirationFlagIsY(PartDataCollectionRow row, String expirationFlag, Date tempExpirationDate, String showMessageRaised) {
		if ("Y".equals(expirationFlag)) {
			checkExpirationDate(row, tempExpirationDate, showMessageRaised);
		}
	}
	/**
	 * @param row
	 * @param spoolFlag
	 *
	 *            if spool number is not provided and spool flag is set to y
	 *            then error
	 */
	protected void raiseErrorIfSpoolFlagIsYAndSpoolNumberIsEmpty(PartDataCollectionRow row, String spoolFlag) {
		if ("Y".equals(spoolFlag) && StringUtils.isEmpty(row.spoolNumber)) {
			message.raiseError("MFI_55882");
		}
	}
	/**
	 * @param row
	 * @param lotFlag
	 *
	 *            if the component lot number is n/a and lot flag is y then
	 *            error
	 */
	protected void raiseErrorIfComponentLotFlagIsYAndLotNumberIsNotApplicable(PartDataCollectionRow row, String lotFlag) {
		if ("Y".equals(lotFlag) && "N/A".equals(row.componentLotNumber)) {
			message.raiseError("MFI_55822");
		}
	}
	/**
	 * @param row
	 * @param serialFlag
	 *
	 *            if the  component serial number is n/a and serialFlag is y then
	 *            error
	 */
	protected void raiseErrorIfComponentSerialFlagIsYAndSerialNumberIsNotApplicable(PartDataCollectionRow row, String serialFlag) {
		if ("Y".equals(serialFlag) && ("N/A".equals(row.componentSerialNumber))) {
			message.raiseError("MFI_55697");
		}
	}
	/**
	 * @param row
	 * @param batch
	 */
	protected void validateActualQuantityBasedOnUom(PartDataCollectionRow row, PartDataCollectionBatch batch) {
		Map numberDecimalDigitsandUomFormatMap = null;
		// UOM info is looked up at most once per batch for each order, collection, operation and
		// step key; later rows with the same key reuse the cached map.
		if (!batch.partDataCollectionUOMInfo.containsKey(row.orderId + row.partDataCollectionId + row.operationKey + row.stepKey)) {
			numberDecimalDigitsandUomFormatMap = partDao.selectUomDecimalDigits(row.orderId, row.partDataCollectionId, row.operationKey, row.stepKey);
			batch.partDataCollectionUOMInfo.put(row.orderId + row.partDataCollectionId + row.operationKey + row.stepKey, numberDecimalDigitsandUomFormatMap);
		} else {
			numberDecimalDigitsandUomFormatMap = (Map) batch.partDataCollectionUOMInfo.get(row.orderId + row.partDataCollectionId + row.operationKey + row.stepKey);
		}
		Number numberDecimalDigits = (Number) numberDecimalDigitsandUomFormatMap.get("DECIMAL_PLACES");
		String format = (String) numberDecimalDigitsandUomFormatMap.get("FORMAT");
		// Only a Numeric UOM with a decimal point is checked. For "12.345", index is 2 and length
		// is 6, so 6 - 2 - 1 = 3 fraction digits; with DECIMAL_PLACES of 2, 2 < 3 raises the
		// error. A null DECIMAL_PLACES skips the check.
		int index = row.actualQuantity.toString().indexOf(".");
		if (StringUtils.equalsIgnoreCase(format, "Numeric") && index != -1) {
			if (numberDecimalDigits != null && numberDecimalDigits.intValue() < row.actualQuantity.toString().length() - index - 1) {
				message.raiseError("MFI_80EBE7331CED41828AF9DA966EC2C1AC", row.actualQuantity.toString(), numberDecimalDigits.toString());
			}
		}
	}
	/**
	 * Checks the expiration date and warns the user when it has passed.
	 */
	protected void checkExpirationDate(PartDataCollectionRow row, Date tempExpirationDate, String showMessageRaised) {
		// An empty expiration date, or one holding only the blank mask, raises an error.
		if (StringUtils.contains(row.expirationDate, "/ /") || StringUtils.isEmpty(row.expirationDate)) {
			message.raiseError("MFI_55883");
		}
		try {
			// The date is parsed, rendered in the localized format and parsed again, so the
			// comparison below uses the date as the localized format reads it.
			tempExpirationDate = SoluminaUtils.parseDate(row.expirationDate);
			String expirationDateValue = SoluminaUtils.toLocalizedDate(tempExpirationDate);
			tempExpirationDate = SoluminaUtils.parseDate(expirationDateValue);
		} catch (ParseException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(), parameters.getClientSessionParameter("@DATE_MASK"));
		}
		Date currentDate = new Date();
		// A past expiration date only sets a user warning; it does not raise an error.
		if (currentDate.after(tempExpirationDate)) {
			// The warnings are joined with ";". A prior "A" becomes "A;" followed by the new
			// message, and an empty start gives just the new message.
			showMessageRaised = showMessageRaised + (StringUtils.isNotEmpty(showMessageRaised) ? ";" : "") + message.buildMessage("", "MFI_1090");
			message.setUserMessage("MFI_50400", showMessageRaised);
		}
	}
	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param uidEntryName
	 * @param constructType
	 * @param uidAcquisitionCode
	 *
	 * Validates UID Label information related to part
	 */
	private void validateUidLabelInformation(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String uidEntryName, String constructType, String uidAcquisitionCode) {
		// When no UID entry name is given, it falls back to the order part list lookup, and an
		// error is raised if that is also empty.
		if (StringUtils.isEmpty(uidEntryName)) {
			uidEntryName = uidEntryDao.selectUidEntryComponentPart(null, null, orderId, row.operationKey, row.stepKey, null, row.assignedItemId, row.referenceDesignator, null, null, null,
					row.partDataCollectionId, "OrderPartList");
			if (StringUtils.isEmpty(uidEntryName)) {
				message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
			}
		}
		// Acquisition code B requires the label to be entered. Otherwise a missing label is built
		// from the part data, with the expiration date as day, month and four-digit year,
		// zero-padded and without separators.
		if (StringUtils.isEmpty(row.uidLabel) && "B".equals(uidAcquisitionCode)) {
			message.raiseError("MFI_8F21A979539D46D5B44953EC59C8C50F");
		} else if (StringUtils.isEmpty(row.uidLabel)) {
			String expirationDateForBarcode = null;
			try {
				Date expDate = SoluminaUtils.parseDate(row.expirationDate);
				SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
				// A null parsed date leaves the expiration part of the label null.
				if (expDate != null) {
					expirationDateForBarcode = formatter.format(expDate);
				}
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", parameters.getClientSessionParameter("@ShortDateFormat"));
			}
			row.uidLabel = uidEntryDao.selectUidLabel(row.assignedItemId, row.componentSerialNumber, row.componentLotNumber, row.spoolNumber, expirationDateForBarcode, uidEntryName);
		}
		// If no UID entry row exists, the error is logged and label validation is skipped.
		try {
			Map uidEntryMap = uidEntryDao.selectUidInformation(uidEntryName);
			// A passed-in construct type takes precedence over the one stored on the UID entry.
			if (StringUtils.isEmpty(constructType)) {
				constructType = (String) uidEntryMap.get("CONSTRUCT_TYPE");
			}
			String enterpriseId = (String) uidEntryMap.get("ENTERPRISE_ID");
			String issueAgencyCode = (String) uidEntryMap.get("ISSUE_AGENCY_CODE");
			if (StringUtils.isNotEmpty(row.uidLabel)) {
				uidEntry.validateUidLabel(row.uidLabel, constructType, enterpriseId, null, issueAgencyCode, row.componentSerialNumber, row.installedPartNumber, null,
						"COMPONENT_PART");
			}
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}
	/**
	 * @param batch
	 * @param referenceDesignator
	 * @param componentSerialNumber
	 * @param componentLotNumber
	 * @param orderId
	 *
	 *            Updates the remove flag on the other build part orders of
	 *            the same parent
	 */
	private void updateRemoveFlagForAllBuildPartOrders(PartDataCollectionBatch batch, String referenceDesignator, String componentSerialNumber,
			String componentLotNumber, String orderId, String parentLotId, String parentSerialId, String parentLotNumber, String parentSerialNumber, String partAction,
			PartDataCollectionRow row) {
		String tempOrderId;
		// This finds the other orders under the same parent serial or lot, order item and
		// reference designator; the current order is skipped below.
		List orderIdList = serialDao.selectOrderIds(parentSerialId, parentLotId,
				(String) ((Map) batch.ordersetMap.get(orderId + "_" + row.operationKey + "_" + row.stepKey)).get("ORDER_ITEM_ID"), referenceDesignator);
		for (Iterator orderIdIterator = orderIdList.listIterator(); orderIdIterator.hasNext();) {
			Map orderIdMap = (Map) orderIdIterator.next();
			tempOrderId = (String) orderIdMap.get("ORDER_ID");
			if (!checkStringsEqual(orderId, tempOrderId)) {
				// REM with REMOVE marks the sibling orders with "Y", but only when both serial and
				// lot are N/A.
				if ("REM".equals(row.calledFrom) && StringUtils.upperCase("Remove").equals(partAction)) {
					if ("N/A".equals(componentSerialNumber) && "N/A".equals(componentLotNumber)) {
						String tempRefDes = "";
						// An N/A reference designator is passed as an empty string.
						if (!"N/A".equals(referenceDesignator)) {
							tempRefDes = referenceDesignator;
						}
						serialDao.updateRemoveFlag(tempOrderId, tempRefDes, "Y", batch.userName, parentSerialNumber, parentLotNumber);
					}
				} else if (StringUtils.upperCase("USE").equals(partAction) && !checkStringsEqual(orderId, tempOrderId)) {
					String tempRefDes = "";
					if (!"N/A".equals(referenceDesignator)) {
						tempRefDes = referenceDesignator;
					}
					// USE with both serial and lot N/A leaves the sibling orders unchanged.
					if ("N/A".equals(componentSerialNumber) && "N/A".equals(componentLotNumber)) {
					} else {
						serialDao.updateRemoveFlag(tempOrderId, tempRefDes, "U", batch.userName, parentSerialNumber, parentLotNumber);
					}
				}
			}
		}
	}
	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param parentLotId
	 * @param parentSerialId
	 * @param parentSerialNumber
	 * @param parentLotNumber
	 *
	 * Side panel part data collection
	 */
	protected void executeSidePanelPartDataCollection(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentLotId, String parentSerialId, String parentSerialNumber,
			String parentLotNumber) {
		String orderControlType = getOrderControlType(batch, row, orderId);
		ArrayList orderControlList = new ArrayList();
		orderControlList.add("NONE");
		orderControlList.add("SERIAL1");
		orderControlList.add("LOT1");
		orderControlList.add("SERIAL-LOT1");
		StringBuffer hide = new StringBuffer();
		// The hide list is built from the order control type against NONE and the single
		// serial/lot control types.
		hide.append(hideUnnecessaryParamsBasedOnWorkOrderControl(hide.toString(), orderControlType, orderControlList));
		boolean serialOperationItemsExists = serialDao.selectSerialOperationItemsExists(orderId, row.operationKey, row.stepKey, parentLotId, parentSerialId, row.partDataCollectionId,
				"PENDING");
		// With no pending serial operation items, a unit selection UDV is offered; otherwise the
		// data collection or acknowledgement UDV opens directly.
		if (!serialOperationItemsExists) {
			boolean serialOperationPartExists = selectOperationPartExistsBasedOnButtonFlag(batch, row, orderId);
			showUnitSelectionUdvBasedOnSerialOperationPartExists(batch, row, orderId, hide, serialOperationPartExists);
		} else {
			showDataCollectionOrAcknowledgementUdv(batch, row, orderId, parentLotId, parentSerialId, parentSerialNumber, parentLotNumber, hide, orderControlType);
		}
	}
	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param hide
	 * @param serialOperationPartExists
	 *
	 * Shows unit selection udv
	 */
	protected void showUnitSelectionUdvBasedOnSerialOperationPartExists(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, StringBuffer hide,
			boolean serialOperationPartExists) {
		String sqlTransaction = "";
		String udvId = "";
		String title = "";
		StringBuffer parameters = new StringBuffer();
		// Nothing is shown when no matching operation part exists. A button flag other than DC or
		// AC leaves the UDV id and title empty.
		if (serialOperationPartExists) {
			if ("DC".equals(batch.buttonFlag)) {
				sqlTransaction = StringUtils.upperCase("Insert");
				udvId = "MFI_1010013";
				title = LanguageUtils.getMessage("parts.data.collection.for.serial");
			} else if ("AC".equals(batch.buttonFlag)) {
				sqlTransaction = StringUtils.upperCase("Insert");
				udvId = "MFI_1009909";
				title = LanguageUtils.getMessage("parts.acknowledgement.for.serial");
			}
			parameters.append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(row.operationKey).append(",STEP_KEY=").append(row.stepKey).append(",PART_ACTION=")
					.append(wrapUtils.wrapValue(row.partInformation.get("PART_ACTION") != null ? row.partInformation.get("PART_ACTION").toString() : "")).append(",REF_ID=")
					.append(batch.referenceId);
			event.showUdv(udvId, sqlTransaction, title, hide.toString(), parameters.toString());
		}
	}
	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 *
	 * select operation part exists if buttonflag is DC or AC
	 */
	protected boolean selectOperationPartExistsBasedOnButtonFlag(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId) {
		boolean serialOperationPartExists = false;
		if ("DC".equals(batch.buttonFlag)) {
			// DC checks the part table with every flag Y; AC checks the view with every flag N.
			serialOperationPartExists = serialDao.selectSerialOperationPartExists(orderId, row.operationKey, row.stepKey, batch.referenceId, "PENDING", "Y", "Y", "Y", "Y",
					"Y", "Y", "Y", "Y");
		} else if ("AC".equals(batch.buttonFlag)) {
			serialOperationPartExists = serialDao.selectSerialOperationPartViewExists(orderId, row.operationKey, row.stepKey, batch.referenceId, "PENDING", "N", "N", "N", "N",
					"N", "N", "N", "N");
		}
		return serialOperationPartExists;
	}
	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param parentLotId
	 * @param parentSerialId
	 * @param parentSerialNumber
	 * @param parentLotNumber
	 * @param hide
	 * @param orderControlType
	 *
	 *            Shows the data collection or acknowledgement udv depending on
	 *            where it was called from
	 */
	protected void showDataCollectionOrAcknowledgementUdv(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentLotId, String parentSerialId,
			String parentSerialNumber, String parentLotNumber, StringBuffer hide, String orderControlType) {
		String sqlTransaction = "";
		String udvId = "";
		String title = "";
		setHideParameter(row, hide);
		// A calledFrom other than DC or ACK leaves the UDV id and title empty.
		if ("DC".equals(row.calledFrom)) {
			sqlTransaction = StringUtils.upperCase("Insert");
			udvId = "MFI_1010018";
			title = LanguageUtils.getMessage("parts.data.collection.for.serial");
		} else if ("ACK".equals(row.calledFrom)) {
			sqlTransaction = StringUtils.upperCase("Insert");
			udvId = "MFI_1009486";
			title = LanguageUtils.getMessage("parts.acknowledgement.for.serial");
		}
		// The component serial number must be resolved before the parameter string is built,
		// because the parameters include it.
		String localComponentSerialNumber = getComponentSerialNumber(batch, row, orderId, parentLotId, parentSerialId, udvId);
		String parameters = setParametersForPartDataCollection(batch, row, orderId, parentSerialNumber, parentLotNumber, localComponentSerialNumber, orderControlType);
		event.showUdv(udvId, sqlTransaction, title, hide.toString(), parameters);
	}
	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param parentLotId
	 * @param parentSerialId
	 * @param udvId
	 */
	protected String getComponentSerialNumber(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentLotId, String parentSerialId, String udvId) {
		String localComponentSerialNumber = "";
		// A new unit number is looked up only for serial-flagged parts that are not being removed,
		// in the data collection UDV; otherwise the result is empty. SERIAL_FLAG and PART_ACTION
		// are read with toString, so both must be present in partInformation.
		if ("Y".equals(row.partInformation.get("SERIAL_FLAG").toString())
				&& !StringUtils.upperCase("Remove").equals(row.partInformation.get("PART_ACTION").toString()) && udvId == "MFI_1010018") {
			String key = orderId + "_" + row.operationKey + "_" + row.stepKey;
			// The order set entry for this order, operation and step must already be in the batch,
			// because its ORDER_ITEM_ID is read directly.
			Map orderDetailsMap = (Map) batch.ordersetMap.get(key);
			localComponentSerialNumber = partDao.selectNewUnitNo(parentSerialId, parentLotId, (String) orderDetailsMap.get("ORDER_ITEM_ID"), row.plannedItemId, row.referenceDesignator);
		}
		return localComponentSerialNumber;
	}
}
