package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDiscrepancyItemSerial;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.domain.SerialOperId;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {
	/** Logger for this class. */
	private Log	logger										= LogFactory.getLog(getClass());
	private IDiscrepancyDao discrepancyDao;
	private IMessage message;
	private IParse parse;
	private ISerialDao serialDao;
	@Reference private IAsWorkedItemMain asWorkedItem;
	@Reference private IOperation operation;
	@Reference private IAssembleDao assembleDao;
	@Reference private ISerial serial;
	@Reference private IGlobalConfigurationDao globalConfigurationsDao;

	@Reference private IDiscrepancyItemSerial discrepancyItemSerial;




	@SuppressWarnings("unchecked")
		protected void insertDiscrepancyItemSerialForSerialCtrl(final String discrepancyId, final Number discrepancyLineNumber,
				final String lotNumber, final String serial, final String operationNumber, final String userName, final String ucfDiscrepancyItemSerialVch1,
				final String ucfDiscrepancyItemSerialVch2, final String ucfDiscrepancyItemSerialVch3, final String ucfDiscrepancyItemSerialVch4,
				final String ucfDiscrepancyItemSerialVch5, final String ucfDiscrepancyItemSerialVch6, final String ucfDiscrepancyItemSerialVch7,
				final String ucfDiscrepancyItemSerialVch8, final String ucfDiscrepancyItemSerialVch9, final String ucfDiscrepancyItemSerialVch10,
				final String ucfDiscrepancyItemSerialVch11, final String ucfDiscrepancyItemSerialVch12, final String ucfDiscrepancyItemSerialVch13,
				final String ucfDiscrepancyItemSerialVch14, final String ucfDiscrepancyItemSerialVch15, final String ucfDiscrepancyItemSerialFlag1, final String ucfDiscrepancyItemSerialFlag2, final String ucfDiscrepancyItemSerialFlag3, final String ucfDiscrepancyItemSerialFlag4, final String ucfDiscrepancyItemSerialFlag5, final Number ucfDiscrepancyItemSerialNumber1, final Number ucfDiscrepancyItemSerialNumber2, final Number ucfDiscrepancyItemSerialNumber3, final Number ucfDiscrepancyItemSerialNumber4, final Number ucfDiscrepancyItemSerialNumber5, final Date ucfDiscrepancyItemSerialDate1, final Date ucfDiscrepancyItemSerialDate2, final Date ucfDiscrepancyItemSerialDate3, final Date ucfDiscrepancyItemSerialDate4, final Date ucfDiscrepancyItemSerialDate5, final String ucfDiscrepancyItemSerialVch2551, final String ucfDiscrepancyItemSerialVch2552, final String ucfDiscrepancyItemSerialVch2553, final String ucfDiscrepancyItemSerialVch40001, final String ucfDiscrepancyItemSerialVch40002, String itemId, String orderId, String orderNumber, String dispositionOrderId, String serialFlag, String lotFlag, String dispositionOrderType, String lotNo, int serialCount, String partNo) {

			// The serial argument is a semicolon-separated list, and each entry is validated and
			// inserted in turn, so a failure on a later entry comes after earlier entries were
			// already inserted.
			String[] serialNumbers = parse.parse(serial, ";", true);

			for (int i = 0; i <= serialNumbers.length - 1; ++i) {
				// "N/A" is rejected in any letter case, because "N/A" is the value used for lot
				// numbers when there is no lot.
				if (SoluminaUtils.stringEquals(StringUtils.upperCase(serialNumbers[i]), "N/A")) {
					message.raiseError("MFI_55924");
				}
				String lotNo1 = null;
				String lotId = null;

				// On the first pass the caller's count is trusted. Once a row has been inserted,
				// the count is read again, so later serials take the existing-rows path and must
				// match the lot of the rows already on the line.
				if (i > 0 && serialCount == 0) {
					serialCount = discrepancyDao.selectDiscrepancyItemSerialCount(discrepancyId, discrepancyLineNumber);
				}

				if (serialCount > 0) {
					// Get existing lot number for multiple serial items
					if (StringUtils.isNotEmpty(orderId) || StringUtils.isNotEmpty(dispositionOrderId)) {
						try {
							Map<String, Object> inputMap = discrepancyDao.selectDistinctDiscrepancyItemSerialDescription(discrepancyId, discrepancyLineNumber);
							lotNo1 = (String) inputMap.get("LOT_NO");
							lotId = (String) inputMap.get("LOT_ID");
						}
						catch (IncorrectResultSizeDataAccessException e) {
							if (logger.isDebugEnabled()) {
								logger.debug(e.getMessage(), e);
							}
							// Several distinct lot descriptions on the line raise an error. No
							// rows at all is tolerated and leaves lotNo1 and lotId null.
							if (e.getActualSize() > 1) {
								message.raiseError("MFI_50782");
							}
						}
					}
				} // End of if (serialCount > 0)
				else {
					if (StringUtils.isNotEmpty(orderId)) {
						try {
							Map<String, Object> inputMap = discrepancyDao.selectSerialLotInformation(orderId, serialNumbers[i]);
							lotNo1 = (String) inputMap.get("LOT_NO");
							lotId = (String) inputMap.get("LOT_ID");
						}
						catch (EmptyResultDataAccessException e) {
							if (logger.isDebugEnabled()) {
								logger.debug(e.getMessage(), e);
							}
							// With an order, every serial must already belong to that order. A
							// missing row becomes a user error, not a data access exception.
							message.raiseError("MFI_56641", serialNumbers[i], orderNumber);
						}
					}
					else {
						try {
							Map<String, Object> workedItemInformation1 = serialDao.selectAsWorkedItemInformationByPartLot(partNo, serialNumbers[i], lotNumber);
							lotNo1 = (String) workedItemInformation1.get("LOT_NO");
							lotId = (String) workedItemInformation1.get("LOT_ID");
						}
						catch (EmptyResultDataAccessException e) {
							if (logger.isDebugEnabled()) {
								logger.debug(e.getMessage(), e);
							}
							// Fallback when no row matches the part and lot: the first worked-item
							// row for the item is used. An empty list leaves the lot values null.
							List<Map<String, Object>> workedItemInformation = serialDao.selectWorkedItemInformation(itemId, serialNumbers[i]);
							Iterator<Map<String, Object>> iterator = workedItemInformation.listIterator();
							Map<String, Object> workedItemMap = null;
							if (iterator.hasNext()) {
								workedItemMap = iterator.next();
								lotNo1 = (String) workedItemMap.get("LOT_NO");
								lotId = (String) workedItemMap.get("LOT_ID");
							}
						}
					}
				}

				// An explicit lotNumber argument wins over the lot found above. The lookup may
				// return null, which is handled as "no as-worked item".
				Map<String, Object> asWorkedItemInformation = asWorkedItem.getAsWorkedItem(partNo, serialNumbers[i], StringUtils.defaultIfEmpty(lotNumber, lotNo1));

				String partNu = null;
				String lotNu = null;
				String lotI = null;
				String scrapFlag = null;
				String serialId = null;
				if (asWorkedItemInformation != null) {
					partNu = (String) asWorkedItemInformation.get("PART_NO");
					lotNu = (String) asWorkedItemInformation.get("LOT_NO");
					lotI = (String) asWorkedItemInformation.get("LOT_ID");
					scrapFlag = (String) asWorkedItemInformation.get("SCRAP_FLAG");
					serialId = (String) asWorkedItemInformation.get("SERIAL_ID");
				}

				String tempLotId = null;

				// lotNo is a parameter reassigned inside the loop, so a value set for one serial
				// carries into the next serial's checks and inserts.
				if (StringUtils.isEmpty(partNu)) {
					if (SoluminaUtils.stringEquals(lotFlag, "N")) {
						lotNo = "N/A";
					}
				}
				else {// when the as-worked part number is present
					// For lot-tracked order items, or any disposition order, the caller's lot must
					// agree with the as-worked lot. For items that are not lot-tracked, the
					// as-worked lot is adopted.
					if ((SoluminaUtils.stringEquals(lotFlag, "Y") && StringUtils.isNotEmpty(orderId)) || StringUtils.isNotEmpty(dispositionOrderId)) {
						if (StringUtils.isNotEmpty(lotNo) && StringUtils.isNotEmpty(lotNu) && !SoluminaUtils.stringEquals(lotNo, lotNu)) {
							message.raiseError("MFI_50782");
						}
						tempLotId = lotI;
					}
					else {
						if (SoluminaUtils.stringEquals(lotFlag, "N")) {
							lotNo = lotNu;
							tempLotId = lotI;
						}
					}
				}

				// These checks run only when the line already has serial rows, and they compare
				// the new serial against the lot values read from those rows.
				if (serialCount > 0) {
					if (StringUtils.isNotEmpty(orderId)) {
						boolean exists = discrepancyDao.selectSerialNumberExists(orderId, serialNumbers[i]);
						if (!exists) {
							message.raiseError("MFI_56641", serialNumbers[i], orderNumber);
						}
					}

					// Falls back to the lot id of the existing rows when the as-worked lookup gave
					// none.
					if (StringUtils.isEmpty(tempLotId)) {
						tempLotId = lotId;
					}

					// The lot number is compared before the lot id, so a serial that differs in
					// both reports the lot number error. A non-empty dispositionOrderId alone
					// satisfies this condition.
					if ((StringUtils.isNotEmpty(lotNo) && StringUtils.isNotEmpty(lotNo1) && !SoluminaUtils.stringEquals(lotNo, lotNo1) && StringUtils.isNotEmpty(orderId)) || StringUtils.isNotEmpty(dispositionOrderId)) {
						message.raiseError("MFI_50782");
					}
					else if ((StringUtils.isNotEmpty(tempLotId) && StringUtils.isNotEmpty(lotId) && !SoluminaUtils.stringEquals(tempLotId, lotId) && StringUtils.isNotEmpty(orderId)) || StringUtils.isNotEmpty(dispositionOrderId)) {
						message.raiseError("MFI_81630");
					}
				}				

				// Set before the insert so that code reached from the insert can tell it was
				// called from discrepancy creation.
				SoluminaContextHolder.getUserContext().set("CALLED_FROM", "CREATE_DI");

				// With an as-worked record, the row carries that record's lot id and serial id
				// with flag "N". Without one, it carries tempLotId, no serial id and flag "Y". A
				// scrapped as-worked serial is refused before insert.
				if (StringUtils.isNotEmpty(partNu)) {
					if (SoluminaUtils.stringEquals(scrapFlag, "Y")) {
						message.raiseError("MFI_50785", serialNumbers[i]);
					}
					try {
						discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, lotNo, serialNumbers[i], lotI, serialId, lotFlag, serialFlag, NumberUtils.INTEGER_ONE, "N", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, null);
					}
					catch (DataIntegrityViolationException dive) {
						if (logger.isDebugEnabled()) {
							logger.debug(dive.getMessage(), dive);
						}
						discrepancyItemSerial.generateErrorMsgForItemSerial(lotNo, serialNumbers[i], dive.getMessage(), null);
					}
				}
				else {
					try {
						discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, lotNo, serialNumbers[i], tempLotId, null, lotFlag, serialFlag, NumberUtils.INTEGER_ONE, "Y", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, null);
					}
					catch (DataIntegrityViolationException dive) {
						if (logger.isDebugEnabled()) {
							logger.debug(dive.getMessage(), dive);
						}
						discrepancyItemSerial.generateErrorMsgForItemSerial(lotNo, serialNumbers[i], dive.getMessage(), null);
					}
				}
			}
		}

	@Override
		public String getReadAknowledgeEnable() {
			return this.globalConfigurationsDao.selectParameterValue("FOUNDATION", "READ_ACKNOWLEDGE_ENABLE");
		}

	@Override
		public boolean isDeviationAckRequired(String orderId, Number finishOperationKey, String enable,
				boolean isThereDevAckRequired, String assemblyItem, Number assemblyItemRev) {
			// When the feature is not enabled the caller's value is returned unchanged; only "Y"
			// in any case triggers the lookup.
			if (StringUtils.equalsIgnoreCase(enable, "Y")) {
				isThereDevAckRequired = assembleDao.selectOpenOrCloseDeviationAckExists(orderId, finishOperationKey, assemblyItem, assemblyItemRev, ContextUtil.getUsername(), "Y");
			}
			return isThereDevAckRequired;
		}

	@Override
		public void setAutoNextingForLowTouch(String orderId, Number currentOperationKey, Number currentStepKey,
				String lotId, String serialId, String partNumber, Number finishOperationUpdNo, String enable,
				boolean isInstructionReadAcknowledgementRequired, boolean isThereDevAckRequired,
				String isReadAck, boolean autoNexting, List prioritylist, String serialNumber,
				String lotNumber) {
			// With auto-nexting and nothing in the priority list, only the read acknowledgement is
			// recorded. If instructions need no acknowledgement but a deviation does, it is
			// recorded as "N".
			if (prioritylist.isEmpty() && autoNexting) {
				if (!isInstructionReadAcknowledgementRequired && isThereDevAckRequired) {
					isReadAck = "N";
				}
				if (StringUtils.equalsIgnoreCase(enable, "Y")) {
					serial.instructionReadAcknowledge(currentOperationKey, finishOperationUpdNo, orderId, isReadAck, "WALKTHROUGH");
				}
			}
			else if (prioritylist.isEmpty()) {
				// The LowTouch flag covers both the completion and the next-task choice. It is
				// cleared only when chooseNextTaskOrShowLowTouchUdv returns normally.
				ContextUtil.getUser().getContext().set("LowTouch", "Y");

				new SerialOperId(orderId, BigDecimal.valueOf(currentOperationKey.doubleValue()), new BigDecimal(-1), lotId, serialId);

				try {
					serial.completeMultipleOperation(orderId, currentOperationKey, lotNumber, serialNumber, "N", "Y");
				}
				catch (Exception e) {
					if (logger.isDebugEnabled()) {
						logger.debug(e.getMessage(), e);
					}
					// The completion error is identified by message text, so the codes below must
					// match what the completion path puts in exception messages.
					if (isOpenOperationCompletionHoldExists(e)) {
						SoluminaContextHolder.getUserContext().set("SHOW_OPERATION_COMPLETE_HOLD_MESSAGE_FOR_LOWTOUCH", "Y");
					}
				}

				operation.chooseNextTaskOrShowLowTouchUdv(orderId, currentOperationKey, currentStepKey, partNumber, serialNumber, lotNumber);

				// Clear the LowTouch context flag again.
				ContextUtil.getUser().getContext().set("LowTouch", null);
			}
		}

	/**
	 * Returns true for the first code alone, or for the second code only when the message also
	 * contains "OPER COMPLETION". A null message returns false.
	 */
	protected boolean isOpenOperationCompletionHoldExists(Exception e) {
		return e.getMessage() != null
				&& (e.getMessage().contains("MFI_FE6B14D6F42A4233BB2F5E424377DA0B") || 
						(e.getMessage().contains("MFI_20A6BD881C114013876687D5D05850ED") && e.getMessage().contains("OPER COMPLETION")));
	}

	@Override
		public boolean isInstructionReadAcknowledgementRequired(Number finishOperationKey,
				Number operationUpdateNumber, String planId, String enable, String migrateFlag) {
			boolean isInstructionReadAcknowledgementRequired;
			// A migrate flag of "5000" always disables instruction acknowledgement, whatever the
			// enable setting.
			if (StringUtils.isNotEmpty(migrateFlag) && StringUtils.equalsIgnoreCase(migrateFlag, "5000")) {
				isInstructionReadAcknowledgementRequired = false;
			}
			else if (StringUtils.equalsIgnoreCase(enable, "Y")) {
				// Asks whether the current user has an open acknowledgement for this plan and
				// operation revision.
				isInstructionReadAcknowledgementRequired = assembleDao.isOpenInstructionReadAcknowledgementExists(ContextUtil.getUsername(), planId, finishOperationKey, operationUpdateNumber);
			}
			else {
				isInstructionReadAcknowledgementRequired = false;
			}
			return isInstructionReadAcknowledgementRequired;
		}
	}
