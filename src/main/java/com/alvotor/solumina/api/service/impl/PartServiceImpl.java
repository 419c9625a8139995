package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.solumina.api.dao.IPartDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.ComponentMetadata;
import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.api.model.PartExecutionRequestModel;
import com.alvotor.solumina.api.model.PartExecutionResponseModel;
import com.alvotor.solumina.api.model.PartResponseModel;
import com.alvotor.solumina.api.service.IPartService;
import com.alvotor.solumina.api.service.ISlideService;
import com.alvotor.solumina.api.util.SoluminaApiUitls;
import com.alvotor.solumina.api.utils.ExecutionComponentUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfwid.application.IPart;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class PartServiceImpl implements IPartService {

	@Autowired
	private IPartDataCollection partDataCollection;

	@Autowired
	private ISerial serial;

	@Autowired
	private IPart part;

	@Autowired
	private ISlideService slideService;

	@Autowired
	private IPartDao partDao;

	@Autowired
	private IParameters parameters;

	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;

	@Autowired
	private IMessage message;

	/**
	 * Get Parts's collected details for a specific step
	 *
	 * @param orderId
	 * @param operKey
	 * @param lotNumber
	 * @param serialNumber
	 * @return
	 */
	@Override
	@MonitoredWithSpring
	public List<PartExecutionResponseModel> selectPartsCollectedDetails(String orderId, Number operKey, String lotNumber, String serialNumber) {
		// raiseError is expected to throw. Otherwise the null descriptors are dereferenced below.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}

		// The lot and serial ids used for the query come from this descriptor, not from lotNumber,
		// which is never read.
		SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNumber);
		if (null == serialDesc) {
			message.raiseError("MFI_1007");
		}
		// Fetch partDataCollectionRecords for given step,lot,serial and orderId
		List<Map<String, Object>> serialPartDatCols = partDao.selectCollectedParts(
				orderId,
				operKey,
				serialDesc.getId().getSerialId(),
				serialDesc.getId().getLotId());
		// Prepare list of response model to be returned
		return serialPartDatCols
				.stream()
				.map(partMap ->
						prepareCollectedPartResponse(
								(String)partMap.get("STEP_NO"),
								null,
								partMap,
								operDesc,
								serialDesc
						))
				.collect(Collectors.toList());
	}

	/**
	 * Prepare each individual response model for collected part record
	 *
	 * @param stepNumber
	 * @param refId
	 * @param operDesc
	 * @param serialDesc
	 * @return
	 */
	public PartExecutionResponseModel prepareCollectedPartResponse
	(
			String stepNumber,
			String refId,
			Map<String, Object> partMap,
			OperDesc operDesc,
			SerialDesc serialDesc
	)
	{
		// Fetch required fields from partMap
		Number stepKey = (Number)partMap.get("STEP_KEY");
		// Missing PART_DAT_COL_ID appears as "null" in the unique key.
		String partDatColId = (String)partMap.get("PART_DAT_COL_ID");
		String asWorkedBomId = (String)partMap.get("AS_WORKED_BOM_ID");
		// Unique key for collected parts array would be combination of
		// "orderId,operKey,stepKey,serialId,lotId,partDatColId" and may include "asWorkedBomId"
		// in case of substitued part
		String uniqueKey = operDesc.getId().getOrderId() + "." + operDesc.getId().getOperKey() + "."
				+ stepKey + "." + serialDesc.getId().getSerialId() + "." + serialDesc.getId().getLotId() + "." + partDatColId;

		// An empty or null asWorkedBomId adds no suffix, so a substituted part's key differs from
		// the planned one only by this segment. Example key: "O1.10.3.S1.L1.PDC1.AWB9".
		if (StringUtils.isNotEmpty(asWorkedBomId)) {
			uniqueKey = uniqueKey + "." + asWorkedBomId;
		}
		// Initialize the creation with common properties
		PartExecutionResponseModel.Builder builder =
				new PartExecutionResponseModel.Builder()
						.controlType("PART")
						.stepNo(stepNumber)
						.stepKey(stepKey)
						.compPartNo((String)partMap.get("PART_NO"))
						.refId(refId)
						.compPartChange((String)partMap.get("PART_CHG"))
						.compPartTitle((String)partMap.get("PART_TITLE"))
						.plannedItemQuantity((Number)partMap.get("PLND_ITEM_QTY"))
						.partDatColId(partDatColId)
						.plannedItemId((String)partMap.get("PLND_ITEM_ID"))
						.assignItemId((String)partMap.get("PLND_ITEM_ID"))
						.partAction((String)partMap.get("PART_ACTION"))
						.asWorkedBomId(asWorkedBomId)
						.uniqueKey(uniqueKey)
						.refDes((String)partMap.get("REF_DES"))
						.partLineNo((Number)partMap.get("PART_LINE_NO"))
						.orderNo(operDesc.getOrderDesc().getOrderNo())
						.serialNo(serialDesc.getSerialNo())
						.lotNo(serialDesc.getLotDesc().getLotNo())
						.uom((String)partMap.get("UOM"))
						.ucfAsWorkedBomVch1((String)partMap.get("UCF_ASWRKD_BOM_VCH1"))
						.ucfAsWorkedBomVch2((String)partMap.get("UCF_ASWRKD_BOM_VCH2"))
						.ucfAsWorkedBomVch3((String)partMap.get("UCF_ASWRKD_BOM_VCH3"))
						.ucfAsWorkedBomVch4((String)partMap.get("UCF_ASWRKD_BOM_VCH4"))
						.ucfAsWorkedBomVch5((String)partMap.get("UCF_ASWRKD_BOM_VCH5"))
						.ucfAsWorkedBomVch6((String)partMap.get("UCF_ASWRKD_BOM_VCH6"))
						.ucfAsWorkedBomVch7((String)partMap.get("UCF_ASWRKD_BOM_VCH7"))
						.ucfAsWorkedBomVch8((String)partMap.get("UCF_ASWRKD_BOM_VCH8"))
						.ucfAsWorkedBomVch9((String)partMap.get("UCF_ASWRKD_BOM_VCH9"))
						.ucfAsWorkedBomVch10((String)partMap.get("UCF_ASWRKD_BOM_VCH10"))
						.ucfAsWorkedBomVch11((String)partMap.get("UCF_ASWRKD_BOM_VCH11"))
						.ucfAsWorkedBomVch12((String)partMap.get("UCF_ASWRKD_BOM_VCH12"))
						.ucfAsWorkedBomVch13((String)partMap.get("UCF_ASWRKD_BOM_VCH13"))
						.ucfAsWorkedBomVch14((String)partMap.get("UCF_ASWRKD_BOM_VCH14"))
						.ucfAsWorkedBomVch15((String)partMap.get("UCF_ASWRKD_BOM_VCH15"))
						.ucfAsWorkedBomDate1((Date)partMap.get("UCF_ASWRKD_BOM_DATE1"))
						.ucfAsWorkedBomDate2((Date)partMap.get("UCF_ASWRKD_BOM_DATE2"))
						.ucfAsWorkedBomDate3((Date)partMap.get("UCF_ASWRKD_BOM_DATE3"))
						.ucfAsWorkedBomDate4((Date)partMap.get("UCF_ASWRKD_BOM_DATE4"))
						.ucfAsWorkedBomDate5((Date)partMap.get("UCF_ASWRKD_BOM_DATE5"))
						.ucfAsWorkedBomNum1((Number)partMap.get("UCF_ASWRKD_BOM_NUM1"))
						.ucfAsWorkedBomNum2((Number)partMap.get("UCF_ASWRKD_BOM_NUM2"))
						.ucfAsWorkedBomNum3((Number)partMap.get("UCF_ASWRKD_BOM_NUM3"))
						.ucfAsWorkedBomNum4((Number)partMap.get("UCF_ASWRKD_BOM_NUM4"))
						.ucfAsWorkedBomNum5((Number)partMap.get("UCF_ASWRKD_BOM_NUM5"))
						.ucfAsWorkedBomFlag1((String)partMap.get("UCF_ASWRKD_BOM_FLAG1"))
						.ucfAsWorkedBomFlag2((String)partMap.get("UCF_ASWRKD_BOM_FLAG2"))
						.ucfAsWorkedBomFlag3((String)partMap.get("UCF_ASWRKD_BOM_FLAG3"))
						.ucfAsWorkedBomFlag4((String)partMap.get("UCF_ASWRKD_BOM_FLAG4"))
						.ucfAsWorkedBomFlag5((String)partMap.get("UCF_ASWRKD_BOM_FLAG5"))
						.ucfAsWorkedBomVch2551((String)partMap.get("UCF_ASWRKD_BOM_VCH255_1"))
						.ucfAsWorkedBomVch2552((String)partMap.get("UCF_ASWRKD_BOM_VCH255_2"))
						.ucfAsWorkedBomVch2553((String)partMap.get("UCF_ASWRKD_BOM_VCH255_3"))
						.ucfAsWorkedBomVch40001((String)partMap.get("UCF_ASWRKD_BOM_VCH4000_1"))
						.ucfAsWorkedBomVch40002((String)partMap.get("UCF_ASWRKD_BOM_VCH4000_2"));

		// Prepare Builder methods
		prepareBuilderForCollectedPart(partMap, builder);
		// Return the built modal
		return builder.build();
	}

	/**
	 * Called while preparing response for already collected part record
	 * @param partMap
	 * @param builder
	 */
	private void prepareBuilderForCollectedPart(Map<String, Object> partMap, PartExecutionResponseModel.Builder builder) {
		//  Declare derived variables to be used for performing certain operations
		String showAckFlag = String.valueOf(partMap.get("SHOW_ACK_FLAG"));
		// This cast requires the DAO to return COMPLETE_QTY as a BigDecimal. A null only fails
		// later, in the non-serial branch's intValue() or when used as the row count.
		BigDecimal collectedQty = (BigDecimal)partMap.get("COMPLETE_QTY");
		// Status is compared case-insensitively against "SKIP" below, and null never matches.
		String partDataCollectionStatus = (String)partMap.get("ITEM_DAT_COL_STATUS");
		String serialFlag = String.valueOf(partMap.get("SERIAL_FLAG"));
		String lotFlag = String.valueOf(partMap.get("LOT_FLAG"));
		String expFlag = String.valueOf(partMap.get("EXP_FLAG"));
		String spoolFlag = String.valueOf(partMap.get("SPOOL_FLAG"));
		String optionalFlag = String.valueOf(partMap.get("OPTIONAL_FLAG"));

		// The collected path reads FORMAT, while the pending path reads INTEGER_FLAG. Only the
		// exact text "Integer" selects integer formatting.
		String integerFlag = "Integer".equals(String.valueOf(partMap.get("FORMAT")))
				? "Y" : "N";

		// For artifacts from parts substitution
		if ("Remove".equalsIgnoreCase((String)partMap.get("PART_ACTION"))) {
			ComponentMetadata removeFromPart = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					false,
					partMap.get("REMOVE_FROM_PART"),
					40,
					false,
					null // No user action on remove part but field will be used for other purposes like printing
			);
			builder.removeFromPart(removeFromPart);
		}

		// Case for component serial flag = 'Y'
		// Each collected record is a row in UI table and and quantities are taken as 1
		if ("Y".equals(serialFlag)) {
			ComponentMetadata compSerialNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					true,
					partMap.get("COMP_SERIAL_NO"),
					40,
					false,
					"UPPERCASE"
			);
			builder.compSerialNumber(compSerialNumber);
			// Optional flag 'Y' and DC Status = 'SKIP', then row count must be set to number of
			// rows
			if ("Y".equals(optionalFlag)
					&& StringUtils.equalsIgnoreCase(
					"SKIP", partDataCollectionStatus)) {
				// A skipped optional serialized part keeps its whole quantity as one record, so
				// the row count mirrors the collected quantity instead of 1.
				builder.rowCount(collectedQty);
			} else { // else we must set no. of rows to 1 (as serial number changes row by row)
				builder.rowCount(new BigDecimal(1));
			}

			// Since Qty is non editable, hence it is not to be provided for serialized components
			ComponentMetadata quantity =
					ExecutionComponentUtils.getIntegerFieldMetaData(
							false, 1, 0, false, true);
			builder.actualQuantity(quantity);
		} else {
			// For collected non-serialized part, compSerialNumber must be 'N/A' and it is non-editable
			ComponentMetadata compSerialNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					false,
					"N/A",
					40,
					true,
					"UPPERCASE");
			builder.compSerialNumber(compSerialNumber);
		}

		// For collected component lot flag(true)
		if ("Y".equals(lotFlag)) {
			ComponentMetadata compLotNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					true,
					partMap.get("COMP_LOT_NO"),
					40,
					false,
					"UPPERCASE"

			);
			builder.compLotNumber(compLotNumber);
		} else { // For collected lot not applicable, Lot No is non editable and 'N/A'
			ComponentMetadata compLotNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					false,
					"N/A",
					40,
					true,
					"UPPERCASE"
			);
			builder.compLotNumber(compLotNumber);
		}

		// For collected component serial flag = 'N'
		if ("N".equals(serialFlag)) {
			// Check for show ack flag
			// If Ack Flag is enabled, hide the actual quantity field
			boolean isHidden = "Y".equals(showAckFlag);
			// Use of getNumericFieldMetaData / getIntegerFieldMetaData
			// required to enable us define number of decimal places
			ComponentMetadata quantity = "Y".equals(integerFlag)
					? ExecutionComponentUtils.getIntegerFieldMetaData
					(
							true,
							collectedQty,
							collectedQty.intValue(),
							true,
							isHidden
					)
					: ExecutionComponentUtils.getNumericFieldMetaData
					(
							true,
							collectedQty,
							collectedQty.intValue(),
							true,
							isHidden
					);
			builder.actualQuantity(quantity);
			// row count must be set to 1, only one record is displayed
			builder.rowCount(new BigDecimal(1));
		}

		// Expiry Flag (for both cases)
		builder.expiryFlag(expFlag);

		// If Expiry date flag is 'Y'
		if ("Y".equals(expFlag)) {
			ComponentMetadata expiryDate = ExecutionComponentUtils.getDateFieldMetaData(
					true,
					(Date)partMap.get("EXP_DATE")
			);
			builder.expiryDate(expiryDate);
		}

		// If spool Flag is 'Y', set spool No.
		if("Y".equals(spoolFlag)) {
			ComponentMetadata spoolNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					true,
					(String)partMap.get("SPOOL_NO"),
					40,
					false,
					null //  User may change spool number
			);
			builder.spoolNo(spoolNumber);
		}

		// If Ack Flag is 'Y'
		if ("Y".equals(showAckFlag)) {
			// When part is already collected, ack checkbox is checked and enabled for user
			// interaction and can be set unchecked and hence un-collected by user
			ComponentMetadata ackFlag = ExecutionComponentUtils.getBooleanFieldMetaData(
					true,
					true,
					true
	 		);
			builder.ackFlag(ackFlag);
		}

		// If part is optional
		if ("Y".equals(optionalFlag)) {
			// It stays null when an optional part was included, so the skipped field is set
			// explicitly to null.
			ComponentMetadata skipInfo = null;
			// When optional part is included, no skip information is required
			// When optional part is skipped, skipInfo will have information for UI display and
			// performing certain operations
			if (StringUtils.equalsIgnoreCase(
					"SKIP", partDataCollectionStatus)) {
				skipInfo = ExecutionComponentUtils.getBooleanFieldMetaData(false, true);
			}
			builder.skipped(skipInfo);
		}

		// Comments
		ComponentMetadata comments = ExecutionComponentUtils.getAlphanumericFieldMetaData(
				false,
				(String)partMap.get("COMMENTS"),
				255,
				false, // Comments may be edited by user
				null
		);
		builder.comments(comments);
	}

	/**
	 * Prepare each individual part record for execution (Tyep=PART)
	 *
	 * @param stepNumber
	 * @param refId
	 * @param operDesc
	 * @param serialDesc
	 * @return
	 */

	@Override
	public PartExecutionResponseModel preparePendingPartResponse
	(
			String stepNumber,
			String refId,
			Map<String, Object> partMap,
			OperDesc operDesc,
			SerialDesc serialDesc
	)
	{
		// Fetch required fields from partMap
		Number stepKey = (Number)partMap.get("STEP_KEY");
		String partDatColId = (String)partMap.get("PART_DAT_COL_ID");
		String asWorkedBomId = (String)partMap.get("AS_WORKED_BOM_ID");
		// Same key layout as the collected path, so a pending row and its later collected row can
		// be matched by uniqueKey.
		OrderDesc orderDesc = operDesc.getOrderDesc();
		Number operKey = operDesc.getId().getOperKey();
		String lotId = serialDesc.getId().getLotId();
		String serialId = serialDesc.getId().getSerialId();
		// Unique key for collected parts array would be combination of
		// "orderId,operKey,stepKey,serialId,lotId,partDatColId" and may include "asWorkedBomId"
		// in case of substituted part
		String uniqueKey = orderDesc.getOrderId() + "." + operKey + "."
				+ stepKey + "." + serialId + "." + lotId + "." + partDatColId;

		if (StringUtils.isNotEmpty(asWorkedBomId)) {
			uniqueKey = uniqueKey + "." + asWorkedBomId;
		}
		// Initialize the creation with common properties
		PartExecutionResponseModel.Builder builder =
				new PartExecutionResponseModel.Builder()
						.controlType("PART")
						.stepNo(stepNumber)
						.stepKey(stepKey)
						.compPartNo((String)partMap.get("PART_NO"))
						.refId(refId)
						.compPartChange((String)partMap.get("PART_CHG"))
						.compPartTitle((String)partMap.get("PART_TITLE"))
						.plannedItemQuantity((BigDecimal)partMap.get("PLND_ITEM_QTY"))
						.partDatColId(partDatColId)
						.plannedItemId((String)partMap.get("PLND_ITEM_ID"))
						.assignItemId((String)partMap.get("PLND_ITEM_ID"))
						.partAction((String)partMap.get("PART_ACTION"))
						.asWorkedBomId(asWorkedBomId)
						.uniqueKey(uniqueKey)
						.refDes((String)partMap.get("REF_DES"))
						.partLineNo((Number)partMap.get("PART_LINE_NO"))
						.orderNo(orderDesc.getOrderNo())
						.serialNo(serialDesc.getSerialNo())
						.lotNo(serialDesc.getLotDesc().getLotNo())
						.uom((String)partMap.get("UOM"))
						.decimalPlaces((Number)partMap.get("DECIMAL_PLACES"));

		// Prepare Builder methods
		prepareBuilderForPendingPart
				(
						orderDesc,
						operKey,
						stepKey,
						lotId,
						serialId,
						partMap,
						builder
				);
		// Return the built modal
		return builder.build();
	}

	/**
	 * Called while preparing row level details for components (DC_TYPE = COMP)
	 * @param orderDesc
	 * @param operKey
	 * @param lotId
	 * @param serialId
	 * @param partMap
	 * @param builder
	 */
	private void prepareBuilderForPendingPart
			(
					OrderDesc orderDesc,
					Number operKey,
					Number stepKey,
					String lotId,
					String serialId,
					Map<String, Object> partMap,
					PartExecutionResponseModel.Builder builder
			) {
		//  Declare derived variables to be used for performing certain operations
		String serialFlag = String.valueOf(partMap.get("SERIAL_FLAG"));
		String lotFlag = String.valueOf(partMap.get("LOT_FLAG"));
		String expFlag = String.valueOf(partMap.get("EXP_FLAG"));
		String spoolFlag = String.valueOf(partMap.get("SPOOL_FLAG"));
		String optionalFlag = String.valueOf(partMap.get("OPTIONAL_FLAG"));
		Number plannedItemQuantity = (Number)partMap.get("PLND_ITEM_QTY");
		String integerFlag = String.valueOf(partMap.get("INTEGER_FLAG"));
		// Collected quantity is read fresh per part from the DAO, not from partMap. It must be
		// non-null for calculateRemainingQuantity.
		Number collectedQty = partDao.fetchCollectedQtyForPart(
				orderDesc.getOrderId(),
				operKey,
				stepKey,
				lotId,
				serialId,
				(String)partMap.get("PLND_ITEM_ID"),
				(String)partMap.get("PART_DAT_COL_ID"));

		// Remaining Quantity = plannedItemQuantity - collectedQuantity
		BigDecimal remainingQty = calculateRemainingQuantity(
				orderDesc,
				plannedItemQuantity,
				collectedQty);

		// Remove From part column for substituted part
		if ("Remove".equalsIgnoreCase((String)partMap.get("PART_ACTION"))) {
			ComponentMetadata removeFromPart = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					false,
					partMap.get("REMOVE_FROM_PART"),
					40,
					false,
					null // No user action on remove part but field will be used for other purposes like printing
			);
			builder.removeFromPart(removeFromPart);
		}

		// Case for component serial flag = 'Y'
		// Each collected record is a row in UI table and and quantities are taken as 1
		if ("Y".equals(serialFlag)) {
			ComponentMetadata compSerialNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					true,
					null,
					40,
					false,
					"UPPERCASE"
			);
			builder.compSerialNumber(compSerialNumber);
			// No of rows = no of remainingQty
			builder.rowCount(remainingQty);

			// Since Qty is non editable, hence it is not to be provided for serialized components
			ComponentMetadata quantity =
					ExecutionComponentUtils.getIntegerFieldMetaData(
							false, 1, 0, false, true);
			builder.actualQuantity(quantity);
		} else {
			// For pending non-serialized part, compSerialNumber must be 'N/A' and it is non-editable
			ComponentMetadata compSerialNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					false,
					"N/A",
					40,
					true,
					"UPPERCASE");
			builder.compSerialNumber(compSerialNumber);
		}

		// Collected component lot flag(true)
		if ("Y".equals(lotFlag)) {
			ComponentMetadata compLotNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					true,
					null,
					40,
					false,
					"UPPERCASE"

			);
			builder.compLotNumber(compLotNumber);
		} else { // For collected lot not applicable, Lot No is non editable and 'N/A'
			ComponentMetadata compLotNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					false,
					"N/A",
					40,
					true,
					"UPPERCASE"
			);
			builder.compLotNumber(compLotNumber);
		}

		// Case for component serial flag = 'N'
		if ("N".equals(serialFlag)) {
			// Use of getNumericFieldMetaData / getIntegerFieldMetaData
			// required to enable us define number of decimal places
			ComponentMetadata quantity = "Y".equals(integerFlag)
					? ExecutionComponentUtils.getIntegerFieldMetaData
					(
							true,
							remainingQty,
							remainingQty.intValue(),
							false,
							false
					)
					: ExecutionComponentUtils.getNumericFieldMetaData
					(
							true,
							remainingQty,
							remainingQty.intValue(),
							false,
							false
					);
			builder.actualQuantity(quantity);
			// row count must be set to 1, only one record is displayed
			builder.rowCount(new BigDecimal(1));
		}

		// Expiry Flag (for both cases)
		builder.expiryFlag(expFlag);

		// If Expiry date flag is 'Y'
		if ("Y".equals(expFlag)) {
			ComponentMetadata expiryDate = ExecutionComponentUtils.getDateFieldMetaData(
					true,
					null
			);
			builder.expiryDate(expiryDate);
		}

		// If spool Flag is 'Y', set spool No.
		if("Y".equals(spoolFlag)) {
			ComponentMetadata spoolNumber = ExecutionComponentUtils.getAlphanumericFieldMetaData(
					true,
					null,
					40,
					false,
					null //  User may change spool number
			);
			builder.spoolNo(spoolNumber);
		}

		// If Ack Flag is chosen depending on the following condition:
		// 	if all the data collection fields(serial flag, expiry flag, lot flag, spool flag)
		// 	 are set to N, acknowledgement flag must be displayed.
		if (isAckCheckboxEnabled(partMap)) {
			ComponentMetadata ackFlag = ExecutionComponentUtils.getBooleanFieldMetaData(
					true,
					!"SHOW_ACK".equals(partMap.get("SHOW_ACK_BUTTON")),
					true
			);
			builder.ackFlag(ackFlag);
		}

		// If part is optional
		if ("Y".equals(optionalFlag)) {
			ComponentMetadata skipInfo = ExecutionComponentUtils.getBooleanFieldMetaData(
					true,
					null
			);
			builder.skipped(skipInfo);
		}

		// Comments
		ComponentMetadata comments = ExecutionComponentUtils.getAlphanumericFieldMetaData(
				false,
				null,
				255,
				false,
				null
		);
		builder.comments(comments);
	}

	/**
	 * Calculates remaining quantity for pending parts
	 * @param orderDesc
	 * @param plannedItemQty
	 * @param collectedQty
	 * @return
	 */
	private BigDecimal calculateRemainingQuantity(OrderDesc orderDesc, Number plannedItemQty, Number collectedQty) {
		// Both values are rebuilt from toString() so Double and Integer inputs become exact
		// BigDecimals. A null planned or collected quantity throws here.
		BigDecimal plannedItemQtyBD = new BigDecimal(plannedItemQty.toString());
		BigDecimal collectedQtyBD = new BigDecimal(collectedQty.toString());
		// For a serial order, remaining = planned − collected, e.g. 5 − 2 = 3. Otherwise the
		// planned quantity is per unit and is scaled by the order quantity first, e.g. 2 × 10 − 4
		// = 16.
		return orderDesc.isSerial()
				? plannedItemQtyBD.subtract(collectedQtyBD)
				: (plannedItemQtyBD.multiply(orderDesc.getOrderQty()))
				.subtract(collectedQtyBD);
	}

	/**
	 * When part is serialNo=N, expFlag=N, lotFlag=N, spoolFlag=N, Optional data fields=N,
	 * Acknowledgement checkbox is enabled
	 * @param partMap
	 * @return
	 */
	private boolean isAckCheckboxEnabled(Map<String, Object> partMap) {
		// Every OPT_DC flag is treated as "N" when missing, while SERIAL, EXP, LOT and SPOOL must
		// be literally "N". A null in any of those four disables the checkbox.
		return "N".equals(partMap.get("SERIAL_FLAG"))
				&& "N".equals(partMap.get("EXP_FLAG"))
				&& "N".equals(partMap.get("LOT_FLAG"))
				&& "N".equals(partMap.get("SPOOL_FLAG"))
				&& "N".equals(partMap.get("OPT_DC1_FLAG") == null
				? "N"
				: partMap.get("OPT_DC1_FLAG"))
				&& "N".equals(partMap.get("OPT_DC2_FLAG") == null
				? "N"
				: partMap.get("OPT_DC2_FLAG"))
				&& "N".equals(partMap.get("OPT_DC3_FLAG") == null
				? "N"
				: partMap.get("OPT_DC3_FLAG"))
				&& "N".equals(partMap.get("OPT_DC4_FLAG") == null
				? "N"
				: partMap.get("OPT_DC4_FLAG"));
	}

	/**
	 * Performs part collection for specified step(operation)
	 *
	 * @param orderId
	 * @param operKey
	 * @param partModel
	 */
	@Override
	@MonitoredWithSpring
	public void performPartExecution(String orderId, Number operKey, PartExecutionRequestModel partModel) {
		// The step is checked before anything is formatted or written, and raiseError is expected
		// to stop the call.
		if(!workOrderCommonDao.selectStepExists(orderId, operKey, partModel.getStepKey())) {
			message.raiseError("MFI_53265");
		}
		// Fetched format date string to be sent to exp Date
		String expireDate = getFormattedExpDate(partModel);
		// perform part collection
		collectPart(partModel, orderId, operKey, partModel.getStepKey(), expireDate);
	}

	/**
	 * Further part collection is delegated to this method
	 * @param partModel
	 * @param orderId
	 * @param operKey
	 * @param stepKey
	 * @param expireDate
	 */
	private void collectPart(
			PartExecutionRequestModel partModel,
			String orderId,
			Number operKey,
			Number stepKey,
			String expireDate
	) {
		// Argument positions must line up with partDataCollection's signature. The many nulls are
		// placeholders for parameters this API does not supply.
		partDataCollection.partDataCollection(
				orderId,
				operKey,
				stepKey,
				partModel.getSerialNo(),
				partModel.getPlannedItemId(),
				partModel.getAssignItemId(),
				partModel.getRefDes(),
				partModel.getActualQuantity(),
				partModel.getComments(),
				partModel.getCompSerialNumber(),
				partModel.getCompLotNumber(),
				partModel.getSpoolNo(),
				expireDate,
				null,
				null,
				null,
				null,
				partModel.getButtonFlag(),
				partModel.getCalledFrom(),
				null,
				partModel.getUcfAsWorkedBomVch1(),
				partModel.getUcfAsWorkedBomVch2(),
				partModel.getUcfAsWorkedBomVch3(),
				partModel.getUcfAsWorkedBomVch4(),
				partModel.getUcfAsWorkedBomVch5(),
				partModel.getUcfAsWorkedBomVch6(),
				partModel.getUcfAsWorkedBomVch7(),
				partModel.getUcfAsWorkedBomVch8(),
				partModel.getUcfAsWorkedBomVch9(),
				partModel.getUcfAsWorkedBomVch10(),
				partModel.getUcfAsWorkedBomVch11(),
				partModel.getUcfAsWorkedBomVch12(),
				partModel.getUcfAsWorkedBomVch13(),
				partModel.getUcfAsWorkedBomVch14(),
				partModel.getUcfAsWorkedBomVch15(),
				partModel.getUcfAsWorkedBomNum1(),
				partModel.getUcfAsWorkedBomNum2(),
				partModel.getUcfAsWorkedBomNum3(),
				partModel.getUcfAsWorkedBomNum4(),
				partModel.getUcfAsWorkedBomNum5(),
				partModel.getUcfAsWorkedBomDate1(),
				partModel.getUcfAsWorkedBomDate2(),
				partModel.getUcfAsWorkedBomDate3(),
				partModel.getUcfAsWorkedBomDate4(),
				partModel.getUcfAsWorkedBomDate5(),
				partModel.getUcfAsWorkedBomFlag1(),
				partModel.getUcfAsWorkedBomFlag2(),
				partModel.getUcfAsWorkedBomFlag3(),
				partModel.getUcfAsWorkedBomFlag4(),
				partModel.getUcfAsWorkedBomFlag5(),
				partModel.getUcfAsWorkedBomVch2551(),
				partModel.getUcfAsWorkedBomVch2552(),
				partModel.getUcfAsWorkedBomVch2553(),
				partModel.getUcfAsWorkedBomVch40001(),
				partModel.getUcfAsWorkedBomVch40002(),
				partModel.getStaggingLocation(),
				partModel.getAltCompPartNo(),
				partModel.getAltCompPartRev(),
				null,
				null,
				partModel.getRemoveFromPart(),
				partModel.getRemoveFromPartSerialNo(),
				partModel.getRemoveFromPartLotNo(),
				partModel.getPartDatColId(),
				null,
				null,
				true,
				null,
				partModel.getReturnToInventoryFlag(),
				null,
				null,
				partModel.getPartLineNo(),
				partModel.getControlAvailableQuantity(),
				null
		);
	}

	/**
	 * Collect part for execution table
	 *
	 * @param orderId
	 * @param operKey
	 * @param partModel
	 */
	@Override
	@MonitoredWithSpring
	public void updatePartExecution(String orderId, Number operKey, PartExecutionRequestModel partModel) {
		if(!workOrderCommonDao.selectStepExists(orderId, operKey, partModel.getStepKey())) {
			message.raiseError("MFI_53265");
		}

		// fetched format date string to be sent to exp Date
		String expireDate = getFormattedExpDate(partModel);

		// performs part collection when asWorkedBomId is NULL
		if(StringUtils.isEmpty(partModel.getAsWorkedBomId())) {
			collectPart(partModel, orderId, operKey, partModel.getStepKey(), expireDate);
		} else {
			// performs part update when asWorkedBomId is NOT NULL
			serial.updatePart(
					partModel.getAsWorkedBomId(),
					expireDate,
					partModel.getSpoolNo(),
					null,
					null,
					null,
					null,
					partModel.getComments(),
					partModel.getCalledFrom(),
					partModel.getCompSerialNumber(),
					partModel.getCompLotNumber(),
					partModel.getPlannedItemId(),
					partModel.getRefDes(),
					partModel.getStaggingLocation(),
					partModel.getRemoveFromPart(),
					partModel.getRemoveFromPartSerialNo(),
					partModel.getRemoveFromPartLotNo(),
					partModel.getPartDatColId(),
					null,
					null,
					null,
					null,
					null,
					partModel.getUcfAsWorkedBomVch14(),
					partModel.getUcfAsWorkedBomVch13(),
					null,
					partModel.getUcfAsWorkedBomVch1(),
					partModel.getUcfAsWorkedBomVch2(),
					partModel.getUcfAsWorkedBomVch3(),
					partModel.getUcfAsWorkedBomVch4(),
					partModel.getUcfAsWorkedBomVch5(),
					partModel.getUcfAsWorkedBomVch6(),
					partModel.getUcfAsWorkedBomVch7(),
					partModel.getUcfAsWorkedBomVch8(),
					partModel.getUcfAsWorkedBomVch9(),
					partModel.getUcfAsWorkedBomVch10(),
					partModel.getUcfAsWorkedBomVch11(),
					partModel.getUcfAsWorkedBomVch12(),
					partModel.getUcfAsWorkedBomVch15(),
					partModel.getUcfAsWorkedBomNum1(),
					partModel.getUcfAsWorkedBomNum2(),
					partModel.getUcfAsWorkedBomNum3(),
					partModel.getUcfAsWorkedBomNum4(),
					partModel.getUcfAsWorkedBomNum5(),
					partModel.getUcfAsWorkedBomDate1(),
					partModel.getUcfAsWorkedBomDate2(),
					partModel.getUcfAsWorkedBomDate3(),
					partModel.getUcfAsWorkedBomDate4(),
					partModel.getUcfAsWorkedBomDate5(),
					partModel.getUcfAsWorkedBomFlag1(),
					partModel.getUcfAsWorkedBomFlag2(),
					partModel.getUcfAsWorkedBomFlag3(),
					partModel.getUcfAsWorkedBomFlag4(),
					partModel.getUcfAsWorkedBomFlag5(),
					partModel.getUcfAsWorkedBomVch2551(),
					partModel.getUcfAsWorkedBomVch2552(),
					partModel.getUcfAsWorkedBomVch2553(),
					partModel.getUcfAsWorkedBomVch40001(),
					partModel.getUcfAsWorkedBomVch40002()
			);
		}
	}

	/**
	 * Returns null when there is no Expire Date or expire date has been formatted in the required date format
	 * @param partModel
	 * @return
	 */
	private String getFormattedExpDate(PartExecutionRequestModel partModel) {
		String expireDate = null;
		// The date is only formatted when the expiry flag is exactly "Y". A null expiry date with
		// the flag set throws inside format.
		if("Y".equals(partModel.getExpiryFlag()))
		{
			//  Requested date will be coming from client session param as @DATE_MASK
			//  which needs to be dynamically fetched
			String pattern = parameters.getClientSessionParameter("@DATE_MASK");
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			expireDate =  sdf.format(partModel.getExpiryDate());
		}
		return  expireDate;
	}

	@Override
	public List<PartResponseModel> selectStepPartsCollectedInfo(String orderId, Number operKey, Number stepKey, String refId, String serialId, String lotId, Number orderQty) {
		return partDao.selectStepPartsCollectedInfo(orderId, operKey, stepKey, refId, serialId, lotId, orderQty);
	}

	@Override
	public List<PartResponseModel> loadPartDetails(String orderId, Number operKey, Number stepKey, String refId) {
		if (!workOrderCommonDao.selectStepExists(orderId, operKey, stepKey)) {
			message.raiseError("MFI_53265");
		}
		List<PartResponseModel> partList = new ArrayList<>();
		List<Map<String, Object>> partMapList = new ArrayList<>();
		// The initial empty list is replaced by this result, which must be non-null for forEach.
		partMapList = part.selectOrderOperationPartsInfo(
				orderId,
				operKey,
				stepKey,
				refId,
				"Instance",
				"OPER_NO",
				null,
				null);
		partMapList.forEach(partMap -> {
					// Each map is changed in place to carry its illustration before it is
					// converted into a model.
					partMap.put("DEFAULT_DOCUMENT", getPartDefaultDocument((String) partMap.get("PLND_ITEM_ID")));
					partList.add(PartResponseModel.fromMapToModel(partMap));
				}
		);
		return partList;
	}

	/**
	 * This method fetch's the illustration for a given part id
	 *
	 * @param partId
	 * @return IllustrationResponseModel
	 */
	private IllustrationResponseModel getPartDefaultDocument(String partId) {
		String mmObjectId = partDao.getPartDefaultDocument(partId);
		// No document id means no illustration lookup and a null DEFAULT_DOCUMENT.
		return null != mmObjectId ? slideService.getIllustrationReponseModel(mmObjectId) : null;
	}

	/**
	 * Get all parts for a specific step
	 *
	 * @param refId
	 * @param stepNo
	 * @param result
	 * @param partMap
	 * @param operDesc
	 * @param serialDesc
	 * @return
	 */
	@Override
	public void getReadyToCollectPartList(
			String refId,
			String stepNo,
			List<PartExecutionResponseModel> result,
			Map<String, Object> partMap,
			OperDesc operDesc,
			SerialDesc serialDesc
	) {
		// For type = PART, dcStatus corresponds to PART_DC_STATUS
		String dcStatus = (String)partMap.get("PART_DC_STATUS");

		// Only enabled parts that are not yet collected are added. All other parts are silently
		// left out of the result.
		if (ExecutionComponentUtils.isComponentEnabled(dcStatus)
				&& !ExecutionComponentUtils.isComponentCollected(dcStatus)) {
			result.add(preparePendingPartResponse(stepNo, refId, partMap, operDesc, serialDesc));
		}
	}

	@Override
	public PartExecutionResponseModel getReadyToCollectPartDetails(String orderId, Number operKey, Number stepKey, String serialNo, String lotNo, String refId, String partDatColId) {
		// Get Operation Description
		OperDesc operDesc = workOrderCommonDao.getStepDesc(orderId, operKey, stepKey);
		// Here the step-level descriptor is used, because its step number is passed on below.
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}
		SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNo);
		if (null == serialDesc) {
			message.raiseError("MFI_1007");
		}

		return loadReadyToCollectPartDetails(
				null, // groupJobNo
				null, // whereClause
				refId,
				stepKey,
				operDesc.getStepNo(),
				partDatColId,
				operDesc,
				serialDesc
		);
	}

	/**
	 * Returns the pending parts
	 * @param groupJobNo
	 * @param whereClause
	 * @param refId
	 * @param stepKey
	 * @param stepNo
	 * @param partDatColId
	 * @param operDesc
	 * @param serialDesc
	 * @return
	 */
	protected PartExecutionResponseModel loadReadyToCollectPartDetails(
			String groupJobNo,
			String whereClause,
			String refId,
			Number stepKey,
			String stepNo,
			String partDatColId,
			OperDesc operDesc,
			SerialDesc serialDesc
	) {
		// Initialize the result
		List<PartExecutionResponseModel> result = new ArrayList<>();
		// Fetch part info
		List<Map<String, Object>> partMapList =
				part.selectOrderOperationPartsInfo(
						operDesc.getId().getOrderId(),
						operDesc.getId().getOperKey(),
						stepKey,
						refId,
						"Instance",
						"OPER_NO",
						whereClause,
						groupJobNo);

		// Load details of only specific component
		partMapList.stream().filter(
				partMap -> partMap.get("PART_DAT_COL_ID").equals(partDatColId)).forEach(
				partMap -> {
					// This calls the public method, so an override of getReadyToCollectPartList
					// also changes this lookup. A null PART_DAT_COL_ID in any map throws in the
					// filter above.
					getReadyToCollectPartList(refId, stepNo, result, partMap, operDesc, serialDesc);
				}
		);
		// Return first element or null
		return result.stream().findFirst().orElse(null);
	}

	/**
	 * Performs batch execution of Part
	 *
	 * @param partExecutionList
	 * @param orderId
	 * @param operKey
	 * @return
	 */
	@Override
	@MonitoredWithSpring
	public Map<String, Object> executePartBatchExecution
	(
			List<PartExecutionRequestModel> partExecutionList,
			String orderId,
			Number operKey
	)
	{


		// Raw map keyed by each failed request's unique key; a key is added only when that row's
		// call throws, so an empty map means every row went through.
		Map resultObject = new HashMap<>();

		// Rows are grouped by refId and stepKey so each group gets its own RequestContext and
		// batch. HashMap order means groups are not run in request order.
		Map<String, List<PartExecutionRequestModel>> partExecutionByRefSerList = new HashMap<>();
		// Build list of partExecutionRequestModel by grouping it with refId and stepKey
		for (PartExecutionRequestModel partModel : partExecutionList) {
			// The char ';' is concatenated onto a String, so the key reads like "R1;5". A null
			// refId becomes "null;5".
			String key = partModel.getRefId() + ';' + partModel.getStepKey();
			List<PartExecutionRequestModel> partList = new ArrayList<>();
			// Reuses the group's list when the key exists, so rows keep their request order within
			// a group.
			if (partExecutionByRefSerList.containsKey(key)) {
				partList = partExecutionByRefSerList.get(key);
			}
			partList.add(partModel);
			partExecutionByRefSerList.put(key, partList);
		}


		// Perform batch execution of the parts of same refId and stepKey
		try {
		for (Map.Entry<String, List<PartExecutionRequestModel>> partMap : partExecutionByRefSerList.entrySet()) {
			// Each group builds a new context and installs it through ContextUtil before its rows
			// run, replacing the previous group's context.
			List<PartExecutionRequestModel> partList = partMap.getValue();
			// Prepare request and execute batch
			RequestContext ctx = prepareRequestBatchArguments(partList, orderId, operKey);
			for (int i = 0; i < partList.size(); i++) {
				// Tells the batch context which precomputed argument row belongs to this call. It
				// must match the index used in prepareRequestBatchArguments.
				ctx.setCurrentBatchIndex(i);
				PartExecutionRequestModel partExeReqModel = partList.get(i);
				// Fetched format date string to be sent to exp Date
				String expireDate = getFormattedExpDate(partExeReqModel);
				// A failure is caught per row and recorded, so later rows and groups still run.
				// The surrounding transaction is not rolled back by this catch.
				try {
					serial.insertUpdatePartDataCollection(
							orderId,
							operKey,
							partExeReqModel.getStepKey(),
							partExeReqModel.getLotNo(),
							partExeReqModel.getSerialNo(),
							partExeReqModel.getOrderNo(),
							partExeReqModel.getPlannedItemId(),
							partExeReqModel.getAssignItemId(),
							partExeReqModel.getRefDes(),
							partExeReqModel.getActualQuantity(),
							partExeReqModel.getComments(),
							partExeReqModel.getCompSerialNumber(),
							partExeReqModel.getCompLotNumber(),
							partExeReqModel.getSpoolNo(),
							expireDate,
							null,
							null,
							null,
							null,
							partExeReqModel.getButtonFlag(),
							partExeReqModel.getCalledFrom(),
							null,
							partExeReqModel.getAsWorkedBomId(),
							partExeReqModel.getUcfAsWorkedBomVch1(),
							partExeReqModel.getUcfAsWorkedBomVch2(),
							partExeReqModel.getUcfAsWorkedBomVch3(),
							partExeReqModel.getUcfAsWorkedBomVch4(),
							partExeReqModel.getUcfAsWorkedBomVch5(),
							partExeReqModel.getUcfAsWorkedBomVch6(),
							partExeReqModel.getUcfAsWorkedBomVch7(),
							partExeReqModel.getUcfAsWorkedBomVch8(),
							partExeReqModel.getUcfAsWorkedBomVch9(),
							partExeReqModel.getUcfAsWorkedBomVch10(),
							partExeReqModel.getUcfAsWorkedBomVch11(),
							partExeReqModel.getUcfAsWorkedBomVch12(),
							partExeReqModel.getUcfAsWorkedBomVch13(),
							partExeReqModel.getUcfAsWorkedBomVch14(),
							partExeReqModel.getUcfAsWorkedBomVch15(),
							partExeReqModel.getUcfAsWorkedBomNum1(),
							partExeReqModel.getUcfAsWorkedBomNum2(),
							partExeReqModel.getUcfAsWorkedBomNum3(),
							partExeReqModel.getUcfAsWorkedBomNum4(),
							partExeReqModel.getUcfAsWorkedBomNum5(),
							partExeReqModel.getUcfAsWorkedBomDate1(),
							partExeReqModel.getUcfAsWorkedBomDate2(),
							partExeReqModel.getUcfAsWorkedBomDate3(),
							partExeReqModel.getUcfAsWorkedBomDate4(),
							partExeReqModel.getUcfAsWorkedBomDate5(),
							partExeReqModel.getUcfAsWorkedBomFlag1(),
							partExeReqModel.getUcfAsWorkedBomFlag2(),
							partExeReqModel.getUcfAsWorkedBomFlag3(),
							partExeReqModel.getUcfAsWorkedBomFlag4(),
							partExeReqModel.getUcfAsWorkedBomFlag5(),
							partExeReqModel.getUcfAsWorkedBomVch2551(),
							partExeReqModel.getUcfAsWorkedBomVch2552(),
							partExeReqModel.getUcfAsWorkedBomVch2553(),
							partExeReqModel.getUcfAsWorkedBomVch40001(),
							partExeReqModel.getUcfAsWorkedBomVch40002(),
							partExeReqModel.getStaggingLocation(),
							partExeReqModel.getCompPartNo(),
							partExeReqModel.getCompPartChange(),
							partExeReqModel.getRemoveFromPart(),
							partExeReqModel.getRemoveFromPartSerialNo(),
							partExeReqModel.getRemoveFromPartLotNo(),
							partExeReqModel.getPartDatColId(),
							null,
							null,
							partExeReqModel.getAckFlag() ? "Y" : "N",
							(String)partExeReqModel.getSkipped(),
							partExeReqModel.getPartLineNo(),
							partExeReqModel.getControlAvailableQuantity(),
							partExeReqModel.getGroupJobNo(),
							null,
							null
					);
				} catch (Exception e) {
					// The error code and display text are both taken from the exception message.
					Map errorInfo = new HashMap<>();
					errorInfo.put("code", SoluminaApiUitls.getMessageErrorCode(e.getMessage(), null));
					errorInfo.put("displayMessage", SoluminaApiUitls.getMessageString(e.getMessage()));
					// Rows with the same unique key overwrite each other's error entry.
					resultObject.put(partExeReqModel.getUniqueKey(), errorInfo);
				}

			}
		}
		} finally {
			// Clears the context installed for the last group so it does not leak into later work on
			// this thread, also when an exception escapes.
			ContextUtil.setRequestContext(null);
		}
		Map<String, Object> responseMap = new HashMap<>();
		responseMap.put("orderId", orderId);
		responseMap.put("operKey", operKey);
		responseMap.put("result", resultObject);
		return responseMap;
	}

	/**
	 * Prepares the batch param for calling insert/update of part
	 *
	 * @param partExecutionList
	 * @param orderId
	 * @param operKey
	 * @return
	 */
	private RequestContext prepareRequestBatchArguments(
			List<PartExecutionRequestModel> partExecutionList,
			String orderId,
			Number operKey
	) {
		//   Default object array will be of 74 columns
		int batch = 0, paramCount = 74;
		// With a null list the batch stays 0. With an empty list the batch becomes 1, and the loop
		// then fails on get(0).
		if (null != partExecutionList) {
			batch = null != partExecutionList && partExecutionList.size() == 0
					? 1 : partExecutionList.size();
		}
		RequestContext ctx = new RequestContext();
		// The context is installed on the thread before it is filled in, so any call made while
		// the arguments are built already sees it.
		ContextUtil.setRequestContext(ctx);
		ctx.setBatchSize(batch);
		ctx.setMethodName("insertUpdatePartDataCollection");
		ctx.setObjectName("com.alvotor.solumina.sfwid.application.ISerial");
		// Each row holds exactly as many values as finalParams supplies. That row replaces the
		// preallocated 74-slot array, so paramCount only sizes the unused default.
		Object[][] batchArguments = new Object[batch][paramCount];
		// The loop counts from 1 and indexes with b - 1, so batch row 0 is list element 0.
		for (int b = 1; b <= batch; b++) {
			PartExecutionRequestModel partExeReqModel = partExecutionList.get(b - 1);
			// Fetched format date string to be sent to exp Date
			String expireDate = getFormattedExpDate(partExeReqModel);
			// Final Batch parameters to be send when insert/update of part
			Object[] finalParams =
					{
							orderId,
							operKey,
							partExeReqModel.getStepKey(),
							partExeReqModel.getLotNo(),
							partExeReqModel.getSerialNo(),
							partExeReqModel.getOrderNo(),
							partExeReqModel.getPlannedItemId(),
							partExeReqModel.getAssignItemId(),
							partExeReqModel.getRefDes(),
							partExeReqModel.getActualQuantity(),
							partExeReqModel.getComments(),
							partExeReqModel.getCompSerialNumber(),
							partExeReqModel.getCompLotNumber(),
							partExeReqModel.getSpoolNo(),
							expireDate,
							null,
							null,
							null,
							null,
							partExeReqModel.getButtonFlag(),
							partExeReqModel.getCalledFrom(),
							null,
							partExeReqModel.getAsWorkedBomId(),
							partExeReqModel.getUcfAsWorkedBomVch1(),
							partExeReqModel.getUcfAsWorkedBomVch2(),
							partExeReqModel.getUcfAsWorkedBomVch3(),
							partExeReqModel.getUcfAsWorkedBomVch4(),
							partExeReqModel.getUcfAsWorkedBomVch5(),
							partExeReqModel.getUcfAsWorkedBomVch6(),
							partExeReqModel.getUcfAsWorkedBomVch7(),
							partExeReqModel.getUcfAsWorkedBomVch8(),
							partExeReqModel.getUcfAsWorkedBomVch9(),
							partExeReqModel.getUcfAsWorkedBomVch10(),
							partExeReqModel.getUcfAsWorkedBomVch11(),
							partExeReqModel.getUcfAsWorkedBomVch12(),
							partExeReqModel.getUcfAsWorkedBomVch13(),
							partExeReqModel.getUcfAsWorkedBomVch14(),
							partExeReqModel.getUcfAsWorkedBomVch15(),
							partExeReqModel.getUcfAsWorkedBomNum1(),
							partExeReqModel.getUcfAsWorkedBomNum2(),
							partExeReqModel.getUcfAsWorkedBomNum3(),
							partExeReqModel.getUcfAsWorkedBomNum4(),
							partExeReqModel.getUcfAsWorkedBomNum5(),
							partExeReqModel.getUcfAsWorkedBomDate1(),
							partExeReqModel.getUcfAsWorkedBomDate2(),
							partExeReqModel.getUcfAsWorkedBomDate3(),
							partExeReqModel.getUcfAsWorkedBomDate4(),
							partExeReqModel.getUcfAsWorkedBomDate5(),
							partExeReqModel.getUcfAsWorkedBomFlag1(),
							partExeReqModel.getUcfAsWorkedBomFlag2(),
							partExeReqModel.getUcfAsWorkedBomFlag3(),
							partExeReqModel.getUcfAsWorkedBomFlag4(),
							partExeReqModel.getUcfAsWorkedBomFlag5(),
							partExeReqModel.getUcfAsWorkedBomVch2551(),
							partExeReqModel.getUcfAsWorkedBomVch2552(),
							partExeReqModel.getUcfAsWorkedBomVch2553(),
							partExeReqModel.getUcfAsWorkedBomVch40001(),
							partExeReqModel.getUcfAsWorkedBomVch40002(),
							partExeReqModel.getStaggingLocation(),
							partExeReqModel.getCompPartNo(),
							partExeReqModel.getCompPartChange(),
							partExeReqModel.getRemoveFromPart(),
							partExeReqModel.getRemoveFromPartSerialNo(),
							partExeReqModel.getRemoveFromPartLotNo(),
							partExeReqModel.getPartDatColId(),
							null,
							null,
							partExeReqModel.getAckFlag() ? "Y" : "N",
							partExeReqModel.getSkipped(),
							partExeReqModel.getPartLineNo(),
							partExeReqModel.getControlAvailableQuantity(),
							partExeReqModel.getGroupJobNo(),
							null,
							null
					};

			// The order of values in finalParams must match the argument order of
			// insertUpdatePartDataCollection in executePartBatchExecution, slot for slot.
			batchArguments[b - 1] = finalParams;
		}
		// Supply batch parameters
		ctx.setBatchParameters(batchArguments);
		return ctx;
	}
}
