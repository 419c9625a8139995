/*
 * Serves the data-collection steps of a work-order operation: it reads a serial's completed or
 * skipped collections into response models, and it records new, updated or batched collected
 * values. Reads start in selectDataCollectionExecutionDetails, which checks the operation and
 * serial and then maps each DAO row through prepareVariableDCResponse; that method calls
 * setDCValue to type the limits and the value according to the row's FORMAT. Writes turn the
 * incoming value into a string with getDcValue and pass it by position to the execution or update
 * service. Batch runs group requests and install a RequestContext of per-entry argument rows for
 * each group, collect per-entry failures instead of stopping, and clear the context in a finally
 * block.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.api.constants.ExecutionApiEnums.DataCollectionFormat;
import com.alvotor.solumina.api.constants.ExecutionApiEnums.VariableDataCollectionStatus;
import com.alvotor.solumina.api.dao.IDataCollectionDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.ComponentMetadata;
import com.alvotor.solumina.api.model.DataCollectionExecutionRequestModel;
import com.alvotor.solumina.api.model.DataCollectionExecutionResponseModel;
import com.alvotor.solumina.api.model.DataCollectionExecutionResponseModel.Builder;
import com.alvotor.solumina.api.service.IDataCollectionService;
import com.alvotor.solumina.api.util.SoluminaApiUitls;
import com.alvotor.solumina.api.utils.ExecutionComponentUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfwid.application.IOperationDCOverInspection;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring applies this transaction setting to every public method, so a single, update or whole
 * batch call commits or rolls back as one unit on the "transactionManager" bean.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class DataCollectionServiceImpl implements IDataCollectionService {

	/**
	 * Used only by the update path to rewrite an already collected value.
	 */
	@Autowired
	private IOperationDCOverInspection operationDCOverInspection;
	
	@Autowired
	private IDataCollectionDao dataCollectionDao;
	
	/**
	 * Records new collections, both for single requests and for each entry of a batch.
	 */
	@Autowired
	private IParametricDataCollection parametricDataCollection;
	
	/**
	 * Read only to fetch the client's session date and time patterns when a date value is
	 * formatted for storage.
	 */
	@Autowired
	private IParameters parameters = null;
	
	@Autowired
	protected IMessage message = null;
	
	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;
	
	/**
	 * Shifts parsed dates to server time on reads and to client time before values are formatted
	 * for writes.
	 */
	@Autowired
	private IDateUtils dateUtils;

	/**
	 * This method is used to get Data collection on the
	 * given order id.
	 */
	@Override
	@MonitoredWithSpring
	public List<DataCollectionExecutionResponseModel> selectDataCollectionExecutionDetails(String orderId,
			Number operKey, String lotNumber, String serialNumber) {
		// The operation is fetched first because its OrderDesc supplies the order id and number
		// for every response row.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);
		
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}
		
		// The serial is looked up by serial number within the order, and its serial id and lot id
		// narrow the DAO query below.
		SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNumber);
		if(null == serialDesc){
			message.raiseError("MFI_1007");
		}
		
		// Only COMPLETE and SKIP statuses count as collected, so collections still pending are
		// left out of the result.
		List<String> collectedDcStatus = Arrays.<String>asList(VariableDataCollectionStatus.COMPLETE.value(), VariableDataCollectionStatus.SKIP.value());
		
		List<Map<String, Object>> serialDatColList = dataCollectionDao.selectCollectedDataCollections(orderId, operKey,
				serialDesc.getId().getSerialId(), serialDesc.getId().getLotId(), collectedDcStatus);
		
		// Each row is built with collectedResponse true, so date limits are parsed as stored, with
		// no locale conversion. The row's own STEP_NO is used, and no rows gives an empty list.
		return serialDatColList.stream().map(serialDatCol -> prepareVariableDCResponse((String)serialDatCol.get("STEP_NO"), serialDatCol, operDesc, serialDesc, true))
				.collect(Collectors.toList());
	}
	
	/**
	 * This method is used to get Data collection details one by one
	 * data collection id.
	 */
	@Override
	public DataCollectionExecutionResponseModel prepareVariableDCResponse(String stepNumber, Map<String, Object> datColMap, OperDesc operDesc, SerialDesc serialDesc, Boolean collectedResponse){
		
		OrderDesc orderDesc = operDesc.getOrderDesc();
		// Joins six ids with dots: order "O1", oper key 10, step key 3, serial id "S1", lot id
		// "L1" and collection "D1" give "O1.10.3.S1.L1.D1". A missing map value shows up as
		// "null". The batch method files each entry's failure under the request's getUniqueKey().
		String uniqueKey = orderDesc.getOrderId() + "." + operDesc.getId().getOperKey() + "."
				+ (Number) datColMap.get("STEP_KEY") + "."
				+ serialDesc.getId().getSerialId()  + "."
				+ serialDesc.getId().getLotId() + "."
				+ (String) datColMap.get("DAT_COL_ID");
		
		// The limits and target are first set as raw strings. For numeric and date formats,
		// setDCValue later calls the same setters again with parsed values.
		DataCollectionExecutionResponseModel.Builder builder = new DataCollectionExecutionResponseModel.Builder()
				.controlType("DATCOL")
				.stepNo(stepNumber)
				.stepKey((Number) datColMap.get("STEP_KEY"))
				.datColId((String) datColMap.get("DAT_COL_ID"))
				.datColType((String) datColMap.get("DAT_COL_TYPE"))
				.datColTitle((String) datColMap.get("DAT_COL_TITLE"))
				.stdDatColId((String) datColMap.get("STD_DATCOL_ID"))
				.datColUom((String) datColMap.get("DAT_COL_UOM"))
				.upperLimit((String) datColMap.get("UPPER_LIMIT"))
				.lowerLimit((String) datColMap.get("LOWER_LIMIT"))
				.targetValue((String) datColMap.get("TARGET_VALUE"))
				.completeQty((Number) datColMap.get("COMPLETE_QTY"))
				.serialNo(serialDesc.getSerialNo())
				.lotNo(serialDesc.getLotDesc().getLotNo())
				.refId((String) datColMap.get("REF_ID"))
				.format((String) datColMap.get("FORMAT"))
				.uniqueKey(uniqueKey)
				.datColCert((String) datColMap.get("DAT_COL_CERT"))
				.orderNo(orderDesc.getOrderNo())
				.ucfSrlOperDcVch1((String) datColMap.get("UCF_SRL_OPER_DC_VCH1"))
				.ucfSrlOperDcVch2((String) datColMap.get("UCF_SRL_OPER_DC_VCH2"))
				.ucfSrlOperDcVch3((String) datColMap.get("UCF_SRL_OPER_DC_VCH3"))
				.ucfSrlOperDcVch4((String) datColMap.get("UCF_SRL_OPER_DC_VCH4"))
				.ucfSrlOperDcVch5((String) datColMap.get("UCF_SRL_OPER_DC_VCH5"))
				.ucfSrlOperDcVch6((String) datColMap.get("UCF_SRL_OPER_DC_VCH6"))
				.ucfSrlOperDcVch7((String) datColMap.get("UCF_SRL_OPER_DC_VCH7"))
				.ucfSrlOperDcVch8((String) datColMap.get("UCF_SRL_OPER_DC_VCH8"))
				.ucfSrlOperDcVch9((String) datColMap.get("UCF_SRL_OPER_DC_VCH9"))
				.ucfSrlOperDcVch10((String) datColMap.get("UCF_SRL_OPER_DC_VCH10"))
				.ucfSrlOperDcVch11((String) datColMap.get("UCF_SRL_OPER_DC_VCH11"))
				.ucfSrlOperDcVch12((String) datColMap.get("UCF_SRL_OPER_DC_VCH12"))
				.ucfSrlOperDcVch13((String) datColMap.get("UCF_SRL_OPER_DC_VCH13"))
				.ucfSrlOperDcVch14((String) datColMap.get("UCF_SRL_OPER_DC_VCH14"))
				.ucfSrlOperDcVch15((String) datColMap.get("UCF_SRL_OPER_DC_VCH15"))
				.ucfSrlOperDcNum1((Number) datColMap.get("UCF_SRL_OPER_DC_NUM1"))
				.ucfSrlOperDcNum2((Number) datColMap.get("UCF_SRL_OPER_DC_NUM2"))
				.ucfSrlOperDcNum3((Number) datColMap.get("UCF_SRL_OPER_DC_NUM3"))
				.ucfSrlOperDcNum4((Number) datColMap.get("UCF_SRL_OPER_DC_NUM4"))
				.ucfSrlOperDcNum5((Number) datColMap.get("UCF_SRL_OPER_DC_NUM5"))
				.ucfSrlOperDcDate1((Date) datColMap.get("UCF_SRL_OPER_DC_DATE1"))
				.ucfSrlOperDcDate2((Date) datColMap.get("UCF_SRL_OPER_DC_DATE2"))
				.ucfSrlOperDcDate3((Date) datColMap.get("UCF_SRL_OPER_DC_DATE3"))
				.ucfSrlOperDcDate4((Date) datColMap.get("UCF_SRL_OPER_DC_DATE4"))
				.ucfSrlOperDcDate5((Date) datColMap.get("UCF_SRL_OPER_DC_DATE5"))
				.ucfSrlOperDcFlag1((String) datColMap.get("UCF_SRL_OPER_DC_FLAG1"))
				.ucfSrlOperDcFlag2((String) datColMap.get("UCF_SRL_OPER_DC_FLAG2"))
				.ucfSrlOperDcFlag3((String) datColMap.get("UCF_SRL_OPER_DC_FLAG3"))
				.ucfSrlOperDcFlag4((String) datColMap.get("UCF_SRL_OPER_DC_FLAG4"))
				.ucfSrlOperDcFlag5((String) datColMap.get("UCF_SRL_OPER_DC_FLAG5"))
				.ucfSrlOperDcVch2551((String) datColMap.get("UCF_SRL_OPER_DC_VCH255_1"))
				.ucfSrlOperDcVch2552((String) datColMap.get("UCF_SRL_OPER_DC_VCH255_2"))
				.ucfSrlOperDcVch2553((String) datColMap.get("UCF_SRL_OPER_DC_VCH255_3"))
				.ucfSrlOperDcVch40001((String) datColMap.get("UCF_SRL_OPER_DC_VCH4000_1"))
				.ucfSrlOperDcVch40002((String) datColMap.get("UCF_SRL_OPER_DC_VCH4000_2"));
		// Must run after the builder chain because it calls the limit setters again and sets the
		// typed value field.
		setDCValue(datColMap, builder, collectedResponse);		
		
		// Only optional collections get skip metadata. A row whose status matches SKIP, ignoring
		// case, gets (false, true); any other optional row gets (true, null).
		if ("Y".equals(datColMap.get("OPTIONAL_FLAG"))) {
			ComponentMetadata skipped = null;
			if (StringUtils.equalsIgnoreCase((String)datColMap.get("DAT_COL_STATUS"), VariableDataCollectionStatus.SKIP.value())) {
				skipped = ExecutionComponentUtils.getBooleanFieldMetaData(false, true);
			} else {
				skipped = ExecutionComponentUtils.getBooleanFieldMetaData(true, null);
			}
			builder.skipped(skipped);
		}
		
		// Comments metadata is attached to every row, with a 255-character length.
		ComponentMetadata comments = ExecutionComponentUtils.getAlphanumericFieldMetaData(false, (String) datColMap.get("COMMENTS"), 255, false, null);
		builder.comments(comments);
		return builder.build();
	}

	/**
	 * Chooses how the collected DCVALUE string and the limits are typed from the row's FORMAT. Any
	 * format not matched by the branches below falls to the alphanumeric case with a
	 * 4000-character length.
	 */
	private void setDCValue(Map<String, Object> datColMap, Builder builder, Boolean collectedResponse) {
		String collectedValue = (String) datColMap.get("DCVALUE");
		
		String upperLimit = (String) datColMap.get("UPPER_LIMIT");
		String lowerLimit = (String) datColMap.get("LOWER_LIMIT");
		String targetValue = (String) datColMap.get("TARGET_VALUE");
		
		DataCollectionFormat format = DataCollectionFormat.fromString((String) datColMap.get("FORMAT"));
		ComponentMetadata dcValue = null;
		if(DataCollectionFormat.ACCEPTREJECT.equals(format)) {
			// Any value other than "Accept", ignoring case, becomes "Reject", and so does null.
			// dcValue stays null here, so the value field is set to null at the end.
			ComponentMetadata acceptReject = ExecutionComponentUtils.getBooleanFieldMetaData(true,"Accept".equalsIgnoreCase(collectedValue)?"Accept":"Reject");
			builder.acceptReject(acceptReject);
		}
		else if (DataCollectionFormat.DATETIME.equals(format) || DataCollectionFormat.DATE.equals(format) || DataCollectionFormat.TIME.equals(format)) {
			// Collected rows hold limits in the general pattern. Collectable rows are converted
			// from the locale-specific text first.
			if(collectedResponse) {
				setCollectedDCLimitForDateTime(builder,upperLimit,lowerLimit,targetValue,format);
			}
			else {
				setCollectableDCLimitForDateTime(builder,upperLimit,lowerLimit,targetValue,format);
			}
			dcValue = setDcValueResponseForDateTimeFormat(collectedValue, format);
		} 
		else if(DataCollectionFormat.NUMERIC.equals(format) || DataCollectionFormat.INTEGER.equals(format)) {
			setDCLimitForNumericOrInteger(builder, upperLimit, lowerLimit, targetValue);
			if(DataCollectionFormat.NUMERIC.equals(format)) {
				// A null value stays null. Any other string must be a valid BigDecimal, or
				// construction throws NumberFormatException; for example "12.50" keeps its scale
				// of 2.
				dcValue = ExecutionComponentUtils.getNumericFieldMetaData(true, (collectedValue == null)?null:new BigDecimal(collectedValue), 4000);
			}
			else {
				dcValue = ExecutionComponentUtils.getIntegerFieldMetaData(true, (collectedValue == null)?null:new BigDecimal(collectedValue), 4000);
			}
			
		}
		else if(DataCollectionFormat.DAY.equals(format)) {
			dcValue = ExecutionComponentUtils.getDayFieldMetaData(true, collectedValue);
		}
		else if(DataCollectionFormat.MONTH.equals(format)) {
			dcValue = ExecutionComponentUtils.getMonthFieldMetaData(true, collectedValue);
		}
		else {
			dcValue = ExecutionComponentUtils.getAlphanumericFieldMetaData(true, collectedValue, 4000, false, null);
		}
		
		builder.dcValue(dcValue);
	}


	/**
	 * Replaces the string limits with BigDecimal values. Null stays null, but an empty or
	 * non-numeric string throws NumberFormatException from BigDecimal.
	 */
	private void setDCLimitForNumericOrInteger(Builder builder, String upperLimit, String lowerLimit,
			String targetValue) {
		builder.upperLimit((upperLimit == null)?null:new BigDecimal(upperLimit))
		.lowerLimit((lowerLimit == null)?null:new BigDecimal(lowerLimit))
		.targetValue((targetValue == null)?null:new BigDecimal(targetValue));
	}


	/**
	 * A null or empty value is passed through as the string itself. Any other value is parsed with
	 * the format's pattern and shifted to server time before it is wrapped in date, date-time or
	 * time metadata.
	 */
	private ComponentMetadata setDcValueResponseForDateTimeFormat(String collectedValue, DataCollectionFormat format) {
		ComponentMetadata dcValue;
		if (DataCollectionFormat.DATETIME.equals(format)){
			dcValue = (StringUtils.isEmpty(collectedValue))?ExecutionComponentUtils.getDateTimeFieldMetaData(true, collectedValue):ExecutionComponentUtils.getDateTimeFieldMetaData(true, dateUtils.tzShiftToServer(getDateFromString(collectedValue, format.value())));
		} else if(DataCollectionFormat.DATE.equals(format)){
			dcValue = (StringUtils.isEmpty(collectedValue))?ExecutionComponentUtils.getDateFieldMetaData(true, collectedValue):ExecutionComponentUtils.getDateFieldMetaData(true, dateUtils.tzShiftToServer(getDateFromString(collectedValue, format.value())));	
		} else{
			dcValue = (StringUtils.isEmpty(collectedValue))?ExecutionComponentUtils.getTimeFieldMetaData(true, collectedValue):ExecutionComponentUtils.getTimeFieldMetaData(true, dateUtils.tzShiftToServer(getDateFromString(collectedValue, format.value())));
		}
		return dcValue;
	}

	/**
	 * Parses each non-null limit directly with the format's pattern through getDateFromString, so
	 * nulls stay null.
	 */
	private void setCollectedDCLimitForDateTime(Builder builder, String upperLimit, String lowerLimit,
			String targetValue, DataCollectionFormat format) {
		builder.upperLimit((upperLimit == null)?null:getDateFromString(upperLimit, format.value()))
		.lowerLimit((lowerLimit == null)?null:getDateFromString(lowerLimit, format.value()))
		.targetValue((targetValue == null)?null:getDateFromString(targetValue, format.value()));
	}

	/**
	 * Each non-null limit is first normalised from the locale-specific form to the general form,
	 * so that the same general pattern parse as in the collected case succeeds.
	 */
	private void setCollectableDCLimitForDateTime(Builder builder, String upperLimit, String lowerLimit,
			String targetValue, DataCollectionFormat format) {
		builder.upperLimit((upperLimit == null)?null:getDateFromString(SoluminaUtils.parseDateLocaleSpecificToGeneral(format.value(), upperLimit), format.value()))
		.lowerLimit((lowerLimit == null)?null:getDateFromString(SoluminaUtils.parseDateLocaleSpecificToGeneral(format.value(), lowerLimit), format.value()))
		.targetValue((targetValue == null)?null:getDateFromString(SoluminaUtils.parseDateLocaleSpecificToGeneral(format.value(), targetValue), format.value()));
	}
	
	/**
	 * Records one new collection once the step exists. The long argument list is positional: UCF
	 * values fill their fixed slots, unused slots are null, and the accept/reject value goes last.
	 */
	@Override
	public void performDataCollectionExecution(String orderId, Number operKey, DataCollectionExecutionRequestModel dataCollectionModel) {
		
		
		if (!workOrderCommonDao.selectStepExists(orderId, operKey,dataCollectionModel.getStepKey())) {
			message.raiseError("MFI_53265");

		}
		parametricDataCollection.preDataCollectionExecution(orderId, operKey, dataCollectionModel.getStepKey(), dataCollectionModel.getDatColId(), 
				dataCollectionModel.getLotNo(), dataCollectionModel.getSerialNo(), dataCollectionModel.getOrderNo(), 
				getDcValue(dataCollectionModel.getDcValue(),dataCollectionModel.getFormat()), 
				dataCollectionModel.getComments(), dataCollectionModel.getDatColCert(),dataCollectionModel.getUcfSrlOperDcVch1(),
				dataCollectionModel.getUcfSrlOperDcVch2(), dataCollectionModel.getUcfSrlOperDcVch3(), dataCollectionModel.getUcfSrlOperDcVch4()
				, dataCollectionModel.getUcfSrlOperDcVch5(), dataCollectionModel.getUcfSrlOperDcVch6(), 
				dataCollectionModel.getUcfSrlOperDcVch7(), dataCollectionModel.getUcfSrlOperDcVch8(),
				dataCollectionModel.getUcfSrlOperDcVch9(), dataCollectionModel.getUcfSrlOperDcVch10(), 
				dataCollectionModel.getUcfSrlOperDcVch11(), dataCollectionModel.getUcfSrlOperDcVch12(), 
				dataCollectionModel.getUcfSrlOperDcVch13(), dataCollectionModel.getUcfSrlOperDcVch14(),
				dataCollectionModel.getUcfSrlOperDcVch15(), dataCollectionModel.getUcfSrlOperDcNum1(), 
				dataCollectionModel.getUcfSrlOperDcNum2(), dataCollectionModel.getUcfSrlOperDcNum3(), 
				dataCollectionModel.getUcfSrlOperDcNum4(), dataCollectionModel.getUcfSrlOperDcNum5(), 
				dataCollectionModel.getUcfSrlOperDcFlag1(), dataCollectionModel.getUcfSrlOperDcFlag2(), 
				dataCollectionModel.getUcfSrlOperDcFlag3(), dataCollectionModel.getUcfSrlOperDcFlag4(),
				dataCollectionModel.getUcfSrlOperDcFlag5(), dataCollectionModel.getUcfSrlOperDcDate1(), 
				dataCollectionModel.getUcfSrlOperDcDate2(), dataCollectionModel.getUcfSrlOperDcDate3(),
				dataCollectionModel.getUcfSrlOperDcDate4(), dataCollectionModel.getUcfSrlOperDcDate5(), 
				null,dataCollectionModel.getUcfSrlOperDcVch2551(),dataCollectionModel.getUcfSrlOperDcVch2552(),
				dataCollectionModel.getUcfSrlOperDcVch2553(),dataCollectionModel.getUcfSrlOperDcVch40001(), 
				dataCollectionModel.getUcfSrlOperDcVch40002(),  null, null, null, null, null, null, null, null, 
				null, null, null, null, null, null, null, null, evaluateAcceptRejectValue(dataCollectionModel));
	}

	/**
	 * Returns null unless the request format equals the ACCEPTREJECT value exactly, which is
	 * case-sensitive, unlike the checks in getDcValue. A matching request then yields "Accept" for
	 * "accept" in any case and "Reject" for anything else, null included.
	 */
	private String evaluateAcceptRejectValue(DataCollectionExecutionRequestModel dataCollectionModel) {
		String acceptReject = null;
		if (DataCollectionFormat.ACCEPTREJECT.value().equals(dataCollectionModel.getFormat())) {
			acceptReject = "Accept".equalsIgnoreCase(dataCollectionModel.getAcceptReject())?"Accept":"Reject";
		}
		return acceptReject;
	}
	
	/**
	 * Same step check as the insert path, then rewrites the stored value through the
	 * over-inspection service with the fixed literals "N" and "UPDATE" and the same positional UCF
	 * layout.
	 */
	@Override
	public void updateDataCollectionExecution(String orderId, Number operKey, DataCollectionExecutionRequestModel dataCollectionModel){
		
		if (!workOrderCommonDao.selectStepExists(orderId, operKey, dataCollectionModel.getStepKey())) {
			message.raiseError("MFI_53265");

		}
		operationDCOverInspection.updateDataCollectionExecution(orderId, operKey, dataCollectionModel.getStepKey(), 
				dataCollectionModel.getDatColId(), dataCollectionModel.getSerialNo(),getDcValue(dataCollectionModel.getDcValue(),
						dataCollectionModel.getFormat()), dataCollectionModel.getComments(), dataCollectionModel.getDatColCert(), "N", 
						"Update".toUpperCase(), dataCollectionModel.getUcfSrlOperDcVch1(), 
						dataCollectionModel.getUcfSrlOperDcVch2(), dataCollectionModel.getUcfSrlOperDcVch3(),
						dataCollectionModel.getUcfSrlOperDcVch4(), dataCollectionModel.getUcfSrlOperDcVch5(), 
						dataCollectionModel.getUcfSrlOperDcVch6(),dataCollectionModel.getUcfSrlOperDcVch7(),
						dataCollectionModel.getUcfSrlOperDcVch8(),dataCollectionModel.getUcfSrlOperDcVch9(),
						dataCollectionModel.getUcfSrlOperDcVch10(),dataCollectionModel.getUcfSrlOperDcVch11(),
						dataCollectionModel.getUcfSrlOperDcVch12(), dataCollectionModel.getUcfSrlOperDcVch13(),
						dataCollectionModel.getUcfSrlOperDcVch14(),dataCollectionModel.getUcfSrlOperDcVch15(),
						dataCollectionModel.getUcfSrlOperDcNum1(),dataCollectionModel.getUcfSrlOperDcNum2(),
						dataCollectionModel.getUcfSrlOperDcNum3() ,dataCollectionModel.getUcfSrlOperDcNum4(),
						dataCollectionModel.getUcfSrlOperDcNum5(),dataCollectionModel.getUcfSrlOperDcFlag1(),
						dataCollectionModel.getUcfSrlOperDcFlag2(), dataCollectionModel.getUcfSrlOperDcFlag3(),
						dataCollectionModel.getUcfSrlOperDcFlag4(), dataCollectionModel.getUcfSrlOperDcFlag5(),
						dataCollectionModel.getUcfSrlOperDcDate1(), dataCollectionModel.getUcfSrlOperDcDate2(),
						dataCollectionModel.getUcfSrlOperDcDate3(), dataCollectionModel.getUcfSrlOperDcDate4(), 
						dataCollectionModel.getUcfSrlOperDcDate5(), dataCollectionModel.getUcfSrlOperDcVch2551(), 
						dataCollectionModel.getUcfSrlOperDcVch2552(),dataCollectionModel.getUcfSrlOperDcVch2553(),
						dataCollectionModel.getUcfSrlOperDcVch40001(), dataCollectionModel.getUcfSrlOperDcVch40002(),
						null , null, null, null, null, null, null, null,
						null,evaluateAcceptRejectValue(dataCollectionModel), null, null);
	}
	
	/**
	 * Converts the request's value object to the string that is stored. A null value yields ""
	 * rather than null, and the format name is matched to the literals ignoring case.
	 */
	private String getDcValue(Object dcValueObject,String format) {
		String dcValue = "";
		if(dcValueObject != null) {
			String errorMessageId = "MFI_C0C6852FC11945079FA90A10ED480237";
			
				// Date, Time, DateTime and Integer share one path because all of them expect a
				// whole number, which is a millisecond count for the date kinds.
				if (StringUtils.equalsIgnoreCase(format, "Date") || StringUtils.equalsIgnoreCase(format, "Time")
						|| StringUtils.equalsIgnoreCase(format, "DateTime")
						|| StringUtils.equalsIgnoreCase(format, "Integer")) {
					dcValue = getDcValueAsStringWhenFormatIsDateTimeOrInt(dcValueObject, format, dcValue, errorMessageId);
				} else if (StringUtils.equalsIgnoreCase(format, "Numeric")) {
					dcValue = getDcValueAsStringWhenFormatIsNumeric(dcValueObject, dcValue, errorMessageId);
				} else {
					// Alphanumeric, Day, Month and any unknown format are stored as the object's
					// toString().
					dcValue = dcValueObject.toString();
				}

			}
			return dcValue;
		}

	/**
	 * A String is only checked with Double.parseDouble and is then stored unchanged, so "1e3"
	 * stays "1e3". A Double is printed in plain decimal form, and other types use toString().
	 */
	private String getDcValueAsStringWhenFormatIsNumeric(Object dcValueObject, String dcValue, String errorMessageId) {
		try {
			if (dcValueObject instanceof String) {
				Double.parseDouble((String) dcValueObject);
				dcValue = (String) dcValueObject;
			} else if (dcValueObject instanceof Double) {
				// Pattern "0" with up to 340 fraction digits prints any double without exponent
				// notation: 1.0E-5 becomes "0.00001" and 2.0 becomes "2".
				DecimalFormat decimalFormat = new DecimalFormat("0");
				decimalFormat.setMaximumFractionDigits(340);
				dcValue = decimalFormat.format(dcValueObject);
			} else {
				dcValue = dcValueObject.toString();
			}
		} catch (NumberFormatException ex) {
			// A parse failure raises the error with the offending text and the "Numeric" format
			// name. The empty dcValue passed in is what is returned if raiseError returns.
			message.raiseError(errorMessageId, (String) dcValueObject, "Numeric", "");
		}
		return dcValue;
	}

	/**
	 * A numeric string is parsed to a Long first. For Integer this normalises it, so "007" becomes
	 * "7", while "12.5" fails and raises the error with the format name.
	 */
	private String getDcValueAsStringWhenFormatIsDateTimeOrInt(Object dcValueObject, String format, String dcValue,
			String errorMessageId) {
		try {
			if (dcValueObject instanceof String) {
				dcValueObject = Long.parseLong((String) dcValueObject);
			}
			if (StringUtils.equalsIgnoreCase(format, "Date")) {
				// Each date kind pairs a fixed pattern, used to drop the parts that kind does not
				// hold, with the session parameter that names the client's display pattern.
				dcValue = formatDateTimeDcValueAsString(dcValueObject, format, "MM/dd/yyyy", "@ShortDateFormat");
			} else if (StringUtils.equalsIgnoreCase(format, "Time")) {
				dcValue = formatDateTimeDcValueAsString(dcValueObject, format, "HH:mm:ss", "@TIME_MASK");
			} else if (StringUtils.equalsIgnoreCase(format, "DateTime")) {
				dcValue = formatDateTimeDcValueAsString(dcValueObject, format, "MM/dd/yyyy HH:mm:ss", "@DATE_MASK");
			} else if (StringUtils.equalsIgnoreCase(format, "Integer")) {
				dcValue = dcValueObject.toString();
			}
		} catch (NumberFormatException ex) {
			message.raiseError(errorMessageId, (String) dcValueObject, format, "");
		}
		return dcValue;
	}

	/**
	 * SimpleDateFormat.format(Object) accepts a Date or a Number, which it reads as epoch
	 * milliseconds. The formatters are created per call, so no SimpleDateFormat instance is shared
	 * between threads.
	 */
	private String formatDateTimeDcValueAsString(Object dcValueObject, String format, String fixFormatter,
			String clientFormatParam) {
		String dcValue;
		SimpleDateFormat sdfTimezone = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		SimpleDateFormat sdfFixFormat = new SimpleDateFormat(fixFormatter);
		// Formatting and then re-parsing through "MM/dd/yyyy HH:mm:ss" drops the milliseconds
		// before the time zone shift.
		String dateStringTimezone = sdfTimezone.format(dcValueObject);
		String clientFormat = parameters.getClientSessionParameter(clientFormatParam);
		Locale clientLocale = SoluminaUtils.getLocale();
		SimpleDateFormat sdfClientFormat = new SimpleDateFormat(clientFormat, clientLocale);
		try {
			Date dateTimezone = sdfTimezone.parse(dateStringTimezone);
			// The shift to client time comes before the truncation, so the date or time kept is
			// the one the client sees.
			dateTimezone = dateUtils.tzShiftToClient(dateTimezone);
			// Round-tripping through the fixed pattern clears fields the format does not use; for
			// Date the time becomes midnight.
			String formatWiseDateString = sdfFixFormat.format(dateTimezone);
			Date formatWiseDate = sdfFixFormat.parse(formatWiseDateString);
			// The final text follows the client's session pattern and locale, which is the form
			// the execution services receive.
			dcValue = sdfClientFormat.format(formatWiseDate);
		} catch (ParseException e) {
			// A parse failure raises the error with the format and client pattern and leaves the
			// value empty.
			message.raiseError("MFI_4C90A97105C044D7A0454CAE2AC925DE", format, clientFormat);
			dcValue = "";
		}
		return dcValue;
	}
	
	/**
	 * Runs many collections, grouped so that each group shares one RequestContext. Failures are
	 * recorded per entry under its unique key and do not stop the rest of the batch.
	 */
	@Override
	@MonitoredWithSpring
	public Map<String, Object> performDataCollectionBatchExecution(List<DataCollectionExecutionRequestModel> parametricExecutionList, String orderId, Number operKey) {
		
		Map resultObject = new HashMap<>();
		Map<String, List<DataCollectionExecutionRequestModel>> dataCollectionExecutionByRefSerList = new HashMap<>();
		for(DataCollectionExecutionRequestModel dataCollectionModel : parametricExecutionList) {
			// Groups by ref id and step key, so ref "R1" and step key 5 give "R1;5". Request order
			// is kept inside a group, but groups run in HashMap order, which is not fixed.
			String key = dataCollectionModel.getRefId() + ';' + dataCollectionModel.getStepKey();
			List<DataCollectionExecutionRequestModel> dataCollectionList = new ArrayList<>();
			if(dataCollectionExecutionByRefSerList.containsKey(key)) {
				dataCollectionList = dataCollectionExecutionByRefSerList.get(key);
			}
			dataCollectionList.add(dataCollectionModel);
			dataCollectionExecutionByRefSerList.put(key, dataCollectionList);
		}
		
		try {
		for(Map.Entry<String, List<DataCollectionExecutionRequestModel>> dataCollectionMap : dataCollectionExecutionByRefSerList.entrySet()) {
			List<DataCollectionExecutionRequestModel> dataCollectionList = dataCollectionMap.getValue();
			// Must run before the group's calls so that the context and its argument rows, built
			// from the same list in the same order, are in place.
			RequestContext ctx = prepareRequestBatchArguments(dataCollectionList, orderId, operKey);
			for (int i = 0; i < dataCollectionList.size(); i++) {
				// The index tells the context which argument row matches the call made next.
				ctx.setCurrentBatchIndex(i);
				DataCollectionExecutionRequestModel dataCollectionModel = dataCollectionList.get(i);
				try {
					parametricDataCollection.preDataCollectionExecution(orderId, operKey,dataCollectionModel.getStepKey(), 
							dataCollectionModel.getDatColId(), dataCollectionModel.getLotNo(), dataCollectionModel.getSerialNo(), dataCollectionModel.getOrderNo(), 
							getDcValue(dataCollectionModel.getDcValue(), dataCollectionModel.getFormat()),
							dataCollectionModel.getComments(), dataCollectionModel.getDatColCert(),null,null,null,null,null,null,null,null,null,null,null,
							null,null,null,null,null,null,null,null,null,null,null,null,null,null,
							null,null,null,null,null,null,null,null,null,null,null,null,null,null,
							null,null,null,null,null,null,null,null,null,null,null,null,null, evaluateAcceptRejectValue(dataCollectionModel));
				} catch (Exception e) {
					Map errorInfo = new HashMap<>();
					errorInfo.put("code", SoluminaApiUitls.getMessageErrorCode(e.getMessage(), null));
					errorInfo.put("displayMessage", SoluminaApiUitls.getMessageString(e.getMessage()));
					// Only failing entries appear in the result. A repeated unique key keeps only
					// its last error.
					resultObject.put(dataCollectionModel.getUniqueKey(), errorInfo);
			    }								
			}
		}
		} finally {
			// Clears the thread's context even when an error escapes, so later work on this thread
			// does not see batch state.
			ContextUtil.setRequestContext(null);
		}
		// Callers get the order id, oper key and a map of failures keyed by unique key; an empty
		// map means no entry failed.
		Map<String, Object> responseMap = new HashMap<>();
		responseMap.put("orderId", orderId);
		responseMap.put("operKey", operKey);
		responseMap.put("result", resultObject);
		return responseMap;
	}

	/**
	 * Builds the context for one group: the batch size is the list size, and there is one argument
	 * row per request in list order.
	 */
	private RequestContext prepareRequestBatchArguments(List<DataCollectionExecutionRequestModel> parametricExecutionList,
			String orderId, Number operKey) {
		RequestContext ctx;
		int batch = 0;
		int paramCount = 63;
		if(parametricExecutionList != null) {
			batch = parametricExecutionList.size() == 0 ? 1 : parametricExecutionList.size();
    	}

		ctx = new RequestContext();
		ContextUtil.setRequestContext(ctx);
		ctx.setBatchSize(batch);
		ctx.setMethodName("preDataCollectionExecution");
		ctx.setObjectName("com.alvotor.solumina.sfor.application.ISfwidUndo");

		// Each row is replaced below by finalParams, which holds 63 values: ten from the request,
		// 52 nulls and the accept/reject value last, in the same order as the call in the batch
		// loop.
		Object[][] batchArguments = new Object[batch][paramCount];
		for(int b=1;b<=batch;b++){
			DataCollectionExecutionRequestModel parametricDCExeReqModel = parametricExecutionList.get(b-1);
			String dcValue = null;
			try {
				// getDcValue may raise for an invalid value. Here the slot is simply left null.
				dcValue = getDcValue(parametricDCExeReqModel.getDcValue(),parametricDCExeReqModel.getFormat());
			} catch (Exception e) {
				// An invalid value is raised again and recorded for this entry by the batch loop.
				dcValue = null;
			}
			Object finalParams[] = {orderId,operKey,parametricDCExeReqModel.getStepKey(),
					parametricDCExeReqModel.getDatColId(),parametricDCExeReqModel.getLotNo(),parametricDCExeReqModel.getSerialNo(),
					parametricDCExeReqModel.getOrderNo(),dcValue,
					parametricDCExeReqModel.getComments(),parametricDCExeReqModel.getDatColCert(),null,null,null,null,null,null, 
					null,null,null,null,null,null,null,null,null,null,null,null,
					null,null,null,null,null,null,null,null,null,null, null,null,
					null,null,null,null,null,null,null,null,null,null,null, null, 
					null, null, null, null, null, null, null, null, null, null,evaluateAcceptRejectValue(parametricDCExeReqModel)};
			batchArguments[b-1] = finalParams;
		}
		ctx.setBatchParameters(batchArguments);
		return ctx;
	}
	
	/**
	 * Returns null for null input; otherwise it parses the value's toString() with the given
	 * pattern through the API date helper.
	 */
	private Date getDateFromString(Object dcValueObject,String format) {
		if(dcValueObject != null) {
			return SoluminaApiUitls.parseStringToGeneralSpecificDate(format, dcValueObject.toString());
		}
		return null;
	}
}
