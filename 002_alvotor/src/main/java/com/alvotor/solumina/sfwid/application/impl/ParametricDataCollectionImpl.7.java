package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl
		implements IParametricDataCollection {

	private Log logger = LogFactory.getLog(this.getClass());

	private IMultiMediaObjectDao multiMediaObjectDao = null;

	@Reference
	private com.alvotor.solumina.sfwid.application.IDataCollection widDataCollection = null;

	@Reference
	private IFileDataCollection fileDataCollection;

	private void updateSerialOperDatCol(ParametricDataCollectionBatch batch,
							ParametricDataCollectionRow row, StringBuilder parameters,
							String dataCollectionValue, String orderId,
							String lotId, String serialId, String optionalFlag,
							String format, Number[] operationExecutionCount,
							Number operationIteration, Number orderAvailableQty) {

		boolean updateFileDC = false;
		boolean deleteFileDC = false;
		String oldFileName = "";

		// File formats keep a multimedia object id as the stored value. Its OBJECT_REFERENCE is
		// the file name already attached, and stays "" when no object is found.
		if (StringUtils.equalsIgnoreCase(format, "File")) {
			Map objectTypeAndFileName = multiMediaObjectDao.selectObjectTypeAndFileName(dataCollectionValue);
			if (objectTypeAndFileName != null) {
				oldFileName = (String) objectTypeAndFileName.get("OBJECT_REFERENCE");
			}
			// A delete is chosen only when no new file is given, a file was attached before, and
			// the call is not SKIP. Every other File case, including no file before or after, goes
			// to the update path.
			if (StringUtils.isEmpty(row.fileName)
					&& StringUtils.isNotEmpty(oldFileName)
					&& !StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")) {
				// setting the flag indicating that the existing file attached to this DC is cleared
				deleteFileDC = true;
			} else {
				// setting the flag indicating that a new file is attached to this DC
				// this flag is also "true" when a file was there but is removed and a different file is attached now
				updateFileDC = true;
			}
		}

		// status defaults to "PENDING"; a File DC without an attached file stays pending
		String datColStatus = "PENDING";
		// The update branch runs for non-File formats when nothing is stored yet or a new value is
		// supplied, and for File formats on the update path. A non-File call with a stored value
		// and an empty new value falls to the clearing branch below instead.
		if (( (!StringUtils.equalsIgnoreCase(
				format, "File")) && ( (StringUtils.isEmpty(
						dataCollectionValue)) || (StringUtils.isNotEmpty(row.dcValue))))
			|| ((StringUtils.equalsIgnoreCase(format, "File")) && (updateFileDC))) {

			String lastAction = "UPDATED";
			// The recorded action becomes OVERRIDDEN only when the caller passes OVERRIDE, in any
			// case. Every other caller records UPDATED.
			if (StringUtils.equalsIgnoreCase(batch.calledFrom, StringUtils.upperCase(
					"Override"))) {
				lastAction = StringUtils.upperCase("Overridden");
			}

			if (updateFileDC) {
				// Under SKIP any attached file is removed, and row.dcValue is left as given.
				if (StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")) {
					if (StringUtils.isNotEmpty(oldFileName)) {
						// the attached file is deleted and status stays "PENDING"
						fileDataCollection.deleteFileDataCollection(dataCollectionValue);
					}
				} else if (!(StringUtils.isEmpty(row.fileName))
						&& !((StringUtils.equalsIgnoreCase(optionalFlag, "Y")
									&& (StringUtils.equalsIgnoreCase(row.fileName, "N/A"))))) {
					// A new file is stored only when its name differs from the attached one,
					// ignoring case. A same-named file keeps the existing object id as the value.
					if (StringUtils.isNotEmpty(row.fileName)
							&& !(StringUtils.equalsIgnoreCase(oldFileName, row.fileName))) {
						// updating with the new file attached
						row.dcValue = fileDataCollection.updateFileDataCollection(dataCollectionValue,
								row.fileName, row.fileData);
					} else if (!(StringUtils.equalsIgnoreCase(row.dcValue, "N/A")
								&& StringUtils.equalsIgnoreCase(optionalFlag, "Y"))) {
						// the file remains the same, keep the current value
						row.dcValue = dataCollectionValue;
					}
				} else {
					// This branch is reached when no file name is given or an optional DC is
					// marked N/A. The file name itself, empty or N/A, becomes the value, so the
					// later checks decide the status.
					row.dcValue = row.fileName;
					if (StringUtils.isEmpty(row.fileName)) {
						datColStatus = "PENDING";
					}
				}
			} // updateFileDC

			// N/A counts as a skip only for optional DCs, with optionalFlag Y.
			if (StringUtils.equalsIgnoreCase(row.dcValue, "N/A")
					&& StringUtils.equalsIgnoreCase(optionalFlag, "Y")) {
				datColStatus = "SKIP";
			}

			// N/A on a mandatory DC is rejected here, before anything is written.
			if (!StringUtils.equalsIgnoreCase(datColStatus, "SKIP")
					&& StringUtils.equalsIgnoreCase(row.dcValue, "N/A")) {
				message.raiseError("MFI_CF3DBE0EBF884FF2A9DC12DAEEEDBBF0");
			}

			// The status is worked out only for a real value. Empty or N/A values keep PENDING or
			// SKIP from above.
			if (!StringUtils.equalsIgnoreCase(row.dcValue, "N/A")
					&& StringUtils.isNotEmpty(row.dcValue)) {
				String operationOverlapFlag = selectOperationOverlapFlagOfOrder(batch);

				// With operation overlap on, the status follows quantities. For example, with
				// available qty 10, a complete qty of 0 gives PENDING, 4 gives PARTIAL and 10
				// gives COMPLETE. A negative value or one above 10 matches no case and keeps the
				// earlier status.
				if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
					if (row.completeQty.doubleValue() == 0) {
						datColStatus = "PENDING";
					} else if (row.completeQty.doubleValue() == orderAvailableQty.doubleValue()) {
						datColStatus = "COMPLETE";
					} else {
						if ((row.completeQty.doubleValue() > 0)
								&& (row.completeQty.doubleValue() < orderAvailableQty.doubleValue())) {
							datColStatus = "Partial".toUpperCase();
						}
					}
				} else {
					datColStatus = "COMPLETE";
				}
			}  //na check and empty check

			// A comment is not kept against an empty value, so it is dropped before the write.
			if (StringUtils.isEmpty(row.dcValue)
					&& StringUtils.isNotEmpty(row.comments)) {
				row.comments = null;
			} //clearing the comments if the dataCollection value is empty

			// Only the first element of operationExecutionCount is used.
			operationDao.updateSerialOperationDataCollection(row.dcValue, row.comments,
				lastAction, batch.userName, operationIteration, operationExecutionCount[0],
				row.ucfSerialOperDataCollectionVch1, row.ucfSerialOperDataCollectionVch2,
				row.ucfSerialOperDataCollectionVch3, row.ucfSerialOperDataCollectionVch4,
				row.ucfSerialOperDataCollectionVch5, row.ucfSerialOperDataCollectionVch6,
				row.ucfSerialOperDataCollectionVch7, row.ucfSerialOperDataCollectionVch8,
				row.ucfSerialOperDataCollectionVch9, row.ucfSerialOperDataCollectionVch10,
				row.ucfSerialOperDataCollectionVch11, row.ucfSerialOperDataCollectionVch12,
				row.ucfSerialOperDataCollectionVch13, row.ucfSerialOperDataCollectionVch14,
				row.ucfSerialOperDataCollectionVch15, row.ucfSerialOperDataCollectionNumber1,
				row.ucfSerialOperDataCollectionNumber2, row.ucfSerialOperDataCollectionNumber3,
				row.ucfSerialOperDataCollectionNumber4, row.ucfSerialOperDataCollectionNumber5,
				row.ucfSerialOperDataCollectionFlag1, row.ucfSerialOperDataCollectionFlag2,
				row.ucfSerialOperDataCollectionFlag3, row.ucfSerialOperDataCollectionFlag4,
				row.ucfSerialOperDataCollectionFlag5, row.ucfSerialOperDataCollectionDate1,
				row.ucfSerialOperDataCollectionDate2, row.ucfSerialOperDataCollectionDate3,
				row.ucfSerialOperDataCollectionDate4, row.ucfSerialOperDataCollectionDate5, orderId,
				row.operationKey, row.stepKey, row.dataCollectionId, serialId, lotId,
				row.ucfSerialOperDataCollectionVch2551, row.ucfSerialOperDataCollectionVch2552,
				row.ucfSerialOperDataCollectionVch2553, row.ucfSerialOperDataCollectionVch40001,
				row.ucfSerialOperDataCollectionVch40002, datColStatus, row.completeQty);
		} else if (((!StringUtils.equalsIgnoreCase(format, "File"))
				&& (StringUtils.isNotEmpty(dataCollectionValue))
				&& (StringUtils.isEmpty(row.dcValue)))
				|| ((StringUtils.equalsIgnoreCase(format, "File"))
						&& ((deleteFileDC)))) {
			// This is the clearing branch: a non-File value was emptied, or a File DC lost its
			// attachment.
			datColStatus = "PENDING";

			// When comments exist, nothing is cleared here. The row's keys are appended to
			// parameters for the caller to handle. Each call appends with no separator before
			// ORDER_ID, so several rows run together in one builder.
			if (StringUtils.isNotEmpty(row.comments)) {
				parameters.append("ORDER_ID=").append(orderId);
				parameters.append(",OPER_KEY=").append(row.operationKey);
				parameters.append(",STEP_KEY=").append(row.stepKey);
				parameters.append(",SERIAL_ID=").append(serialId);
				parameters.append(",DAT_COL_ID=").append(row.dataCollectionId);
			} else {
				// The file object is removed before the row is reset, but only on the File delete
				// path.
				if (deleteFileDC){
					// the attached file is deleted and status is set to "PENDING"
					fileDataCollection.deleteFileDataCollection(dataCollectionValue);
				}

				// Value and comments are written as null, the status as PENDING and the complete
				// qty as 0.
				operationDao.updateSerialOperationDataCollection(null, null,
					batch.userName, row.ucfSerialOperDataCollectionVch1,
					row.ucfSerialOperDataCollectionVch2, row.ucfSerialOperDataCollectionVch3,
					row.ucfSerialOperDataCollectionVch4, row.ucfSerialOperDataCollectionVch5,
					row.ucfSerialOperDataCollectionVch6, row.ucfSerialOperDataCollectionVch7,
					row.ucfSerialOperDataCollectionVch8, row.ucfSerialOperDataCollectionVch9,
					row.ucfSerialOperDataCollectionVch10, row.ucfSerialOperDataCollectionVch11,
					row.ucfSerialOperDataCollectionVch12, row.ucfSerialOperDataCollectionVch13,
					row.ucfSerialOperDataCollectionVch14, row.ucfSerialOperDataCollectionVch15,
					row.ucfSerialOperDataCollectionNumber1, row.ucfSerialOperDataCollectionNumber2,
					row.ucfSerialOperDataCollectionNumber3, row.ucfSerialOperDataCollectionNumber4,
					row.ucfSerialOperDataCollectionNumber5, row.ucfSerialOperDataCollectionFlag1,
					row.ucfSerialOperDataCollectionFlag2, row.ucfSerialOperDataCollectionFlag3,
					row.ucfSerialOperDataCollectionFlag4, row.ucfSerialOperDataCollectionFlag5,
					row.ucfSerialOperDataCollectionDate1, row.ucfSerialOperDataCollectionDate2,
					row.ucfSerialOperDataCollectionDate3, row.ucfSerialOperDataCollectionDate4,
					row.ucfSerialOperDataCollectionDate5, orderId, row.operationKey, row.stepKey,
					row.dataCollectionId, serialId, lotId, row.ucfSerialOperDataCollectionVch2551,
					row.ucfSerialOperDataCollectionVch2552, row.ucfSerialOperDataCollectionVch2553,
					row.ucfSerialOperDataCollectionVch40001, row.ucfSerialOperDataCollectionVch40002,
					datColStatus, Integer.valueOf(0));
			}
		}
	}

	/**
	 * Updates the data collection information to the serial operation.
	 *
	 * @param orderId -
	 *            The id of the order the requested data collection value belongs
	 *            to.
	 * @param operationKey -
	 *            The key of the operation the requested data collection value
	 *            belongs to.
	 * @param stepKey -
	 *            The key of the step the requested data collection value belongs
	 *            to
	 * @param dataCollectionId -
	 *            The id of the data collection the requested value belongs to.
	 * @param serialNumber -
	 *            The serial number of the serial operation the requested value
	 *            belongs to.
	 * @param value -
	 *            The value of the data collection.
	 * @param comments -
	 *            The data collection comments.
	 * @param dataCollectionCertification -
	 *            Credentials required if the data collection requires
	 *            certification else null.
	 * @param multiBtn -
	 *            Whether the data collection is inserted/updated for multiple
	 *            orders or not.
	 * @param calledFrom -
	 *            The function the data collection is inserted/updated from.
	 * @param ucf* -
	 *                        UCF values of the serial operation data collection
	 * @param fileName -
	 *            File name of the document selected
	 * @param fileData -
	 *            file content as bytes
	 * @param secondLoginUser -
	 *            User name of second login user
	 * @param orderQuantity -
	 *            Quantity of given serial operation
	 * @param program -
	 *            Indicates program
	 * @param availableQty -
	 *            Indicates available qty
	 * @param completeQty -
	 *            Indicates completed qty
	 */
	public void updateDataCollectionExecution(String orderId,
								Number operationKey, Number stepKey,
								String dataCollectionId, String serialNumber,
								String value, String comments,
								String dataCollectionCertification, String multiBtn,
								String calledFrom, String ucfSerialOperDataCollectionVch1,
								String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
								String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
								String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7,
								String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
								String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
								String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13,
								String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
								Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
								Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4,
								Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
								String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
								String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
								Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
								Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
								Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551,
								String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
								String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002,
								String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String dcValueDate,
								String serialFlag, Number orderQuantity, String program, Number availableQty,
								Number completeQty) {
			// Convenience overload: it delegates with acceptReject, dcValueText and groupJobNo all
			// null.
			updateDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId, serialNumber,
						value, comments, dataCollectionCertification, multiBtn, calledFrom, ucfSerialOperDataCollectionVch1,
						ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3, ucfSerialOperDataCollectionVch4,
						ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
						ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9, ucfSerialOperDataCollectionVch10,
						ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13,
						ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15, ucfSerialOperDataCollectionNumber1,
						ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
						ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1, ucfSerialOperDataCollectionFlag2,
						ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
						ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2, ucfSerialOperDataCollectionDate3,
						ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5, ucfSerialOperDataCollectionVch2551,
						ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001,
						ucfSerialOperDataCollectionVch40002, fileName, fileData, oldUserId, secondLoginUser, dcValueDate,
						serialFlag, orderQuantity, program, availableQty, completeQty, null,null,null);

	}
	/**
	 * Converts a numeric DC value from the user's locale form to the general form. N/A passes
	 * through unchanged, and a parse failure raises an error naming the format.
	 */
	protected String assignValuesBasedOnLocale(Map operationDataCollectionInformation, String dataCollectionValue){
		// numeric formats are parsed from locale specific input
		String format =  (String) operationDataCollectionInformation.get("FORMAT");
		Number numDecimalDigits = (Number) operationDataCollectionInformation.get("NUM_DECIMAL_DIGITS");
		if (widDataCollection.isFormatNumericType(format)
				&& !StringUtils.equalsIgnoreCase(
						dataCollectionValue, "N/A")){
			try {
				dataCollectionValue = SoluminaUtils.parseNumberLocaleSpecificToGeneral(
											dataCollectionValue, true);
			} catch (SoluminaException se) {
				logger.debug(se.getMessage(), se);
				message.raiseError("MFI_BA419D17844942A1936EC30AF3703E91",
						format, format);
			}
			// right pad of zeros
			if ( numDecimalDigits != null
				&& StringUtils.equalsIgnoreCase(format, "Numeric")
				&& numDecimalDigits.intValue() != 0) {
				dataCollectionValue = widDataCollection.rightPadZeroAsPerUOMPrecision(
											dataCollectionValue,numDecimalDigits);
			}
		}
		return dataCollectionValue;
	}
		/**
		 * Builds a batch holding one row for a single order, operation, step and DC, and runs it
		 * through the shared parametric checks.
		 */
		@Override
		public void updateDataCollectionExecution(String orderId,
											Number operationKey, Number stepKey,
											String dataCollectionId, String serialNumber,
											String value, String comments,
											String dataCollectionCertification, String multiBtn,
											String calledFrom, String ucfSerialOperDataCollectionVch1,
											String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
											String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
											String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7,
											String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
											String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
											String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13,
											String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
											Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
											Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4,
											Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
											String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
											String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
											Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
											Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
											Date ucfSerialOperDataCollectionDate5, String ucfSerialOperDataCollectionVch2551,
											String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
											String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002,
											String fileName, byte[] fileData, String oldUserId, String secondLoginUser, String dcValueDate,
											String serialFlag, Number orderQuantity, String program, Number availableQty,
											Number completeQty,String acceptReject,
											String dcValueText,String groupJobNo) {
		// The order is loaded first because its number is copied into the batch. An orderId with
		// no OrderDesc fails on getOrderNo.
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class,orderId);
		ParametricDataCollectionBatch batch = new ParametricDataCollectionBatch();
		batch.currentOrderId = orderId;
		batch.currentOrderNumber = order.getOrderNo();
		batch.operationKey = operationKey;
		batch.stepKey = stepKey;
		batch.buttonFlag = multiBtn;
		batch.calledFrom = calledFrom;
		// Precedence checks are turned off for this single-row call.
		batch.checkPrecedence = false;
		batch.oldUserId = oldUserId;
		batch.groupJobNo = groupJobNo;
				Map operationDataCollectionInformation = operationDao.selectOperationDataCollectionInformation(orderId,
					operationKey, stepKey, dataCollectionId);
		batch.operationDataCollectionInformations = new ArrayList<>();
		batch.operationDataCollectionInformations.add(operationDataCollectionInformation);
		// Exactly one row. Later steps work on batch.rows[0] through the same row reference.
		batch.rows = new ParametricDataCollectionRow[1];
		ParametricDataCollectionRow row = new ParametricDataCollectionRow();
		batch.rows[0] = row;
		// order reference map, holding one row here
		Map orderSetMap = new HashMap <String, Map<String, Object>>();
		Map orderDetailsMap = new HashMap();
		HashSet<String> unitSet = new HashSet<>();
		row.orderId = orderId;
		row.operationKey = operationKey;
		row.stepKey = stepKey;
		// Map key in the form orderId_operationKey_stepKey, for example "O1_5_2".
		String key = orderId + "_" + operationKey + "_" + stepKey;
		// Locale parsing runs before the text substitution, so the DC configuration must be loaded
		// first. The substituted dcValueText is not parsed.
		value = assignValuesBasedOnLocale(operationDataCollectionInformation, value);
		row.dataCollectionInformation = operationDataCollectionInformation;
		 // To set value as dcValueText when the data collection is not selectable
		value = setDcValueAsDcValueTextWhenFormatIsTextAndSelectableFlagIsN(value, dcValueText, operationDataCollectionInformation);
		// method to set the required order details along with the unit set in the order map
		setOrderControlAndUnitSet(orderId, serialNumber, order, batch, row, orderDetailsMap,unitSet);
		// method to prepare order details
		prepareOrderDetailsMap(orderId, order, row, orderDetailsMap);
		// The order details map is put under the key after both helpers have filled it.
		orderSetMap.put(key, orderDetailsMap);
		batch.ordersetMap = orderSetMap;
		// populate data collection row
		setDatColRowInfo(dataCollectionId, value,
					comments, dataCollectionCertification,
					ucfSerialOperDataCollectionVch1,
					ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
					ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5,
					ucfSerialOperDataCollectionVch6, ucfSerialOperDataCollectionVch7,
					ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
					ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11,
					ucfSerialOperDataCollectionVch12, ucfSerialOperDataCollectionVch13,
					ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
					ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2,
					ucfSerialOperDataCollectionNumber3, ucfSerialOperDataCollectionNumber4,
					ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
					ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3,
					ucfSerialOperDataCollectionFlag4, ucfSerialOperDataCollectionFlag5,
					ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
					ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4,
					ucfSerialOperDataCollectionDate5, ucfSerialOperDataCollectionVch2551,
					ucfSerialOperDataCollectionVch2552, ucfSerialOperDataCollectionVch2553,
					ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002,
					fileName,fileData,secondLoginUser, dcValueDate, availableQty,
					completeQty,acceptReject,batch,row);

		// Fetch a list of serial and their associated lots
		selectSerialLotInfos(dataCollectionId, batch, row, orderSetMap, calledFrom);
		// The batch is checked and processed before the row result is set. Changing this order
		// would set the result before processing.
		checkParametricDataCollectionBatch(batch);
		row.setResult() ;
		clearUserMessageWhenTransactionalContextResultIsEmpty();
	}
	/**
	 * Returns dcValueText instead of value only for a Text format with SELECTABLE_DC_FLAG N and a
	 * non-empty dcValueText. Otherwise value is returned as given.
	 */
	protected String setDcValueAsDcValueTextWhenFormatIsTextAndSelectableFlagIsN(String value, String dcValueText,
			Map operationDataCollectionInformation) {
		String format =  (String) operationDataCollectionInformation.get("FORMAT");
		String selectableDcFlag =  (String) operationDataCollectionInformation.get("SELECTABLE_DC_FLAG");
		if (StringUtils.equalsIgnoreCase(format, "Text")
				&& StringUtils.isNotEmpty(dcValueText)
					  && StringUtils.equalsIgnoreCase(selectableDcFlag,"N")){
			value = dcValueText;
		}
		return value;
	}
}
