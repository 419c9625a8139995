/*
 * Serves buyoff reads and writes for one serial within a work-order operation.
 * selectBuyoffExecutionDetails checks that the operation and serial exist, loads the completed
 * buyoff rows for that serial and lot, and turns each row map into a response model through
 * prepareBuyoffResponse. performBuyoffExecution and updateBuyoffExecution first confirm that the
 * step exists. New and reopened buyoffs go through executeBuyoff's preExecutionInsert2 call, while
 * other updates go to serialOperation.updateBuyoff, keyed by the serial's lot and serial ids.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IBuyoffDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.BuyoffExecutionRequestModel;
import com.alvotor.solumina.api.model.BuyoffExecutionResponseModel;
import com.alvotor.solumina.api.model.ComponentMetadata;
import com.alvotor.solumina.api.service.IBuyoffService;
import com.alvotor.solumina.api.utils.ExecutionComponentUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IBuyoff;
import com.alvotor.solumina.sfwid.application.ISerialOperation;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.bull.javamelody.MonitoredWithSpring;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * The class-level transaction covers every public method called through the Spring proxy, using
 * the bean named transactionManager.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class BuyoffServiceImpl implements IBuyoffService {

	/**
	 * Only executeBuyoff uses this, for the insert path shared by performBuyoffExecution and the
	 * REOPEN branch of updateBuyoffExecution.
	 */
	@Autowired
	private IBuyoff buyoff;

	/**
	 * Used only by updateBuyoffExecution, for statuses other than REOPEN.
	 */
	@Autowired
	private ISerialOperation serialOperation;

	/**
	 * Supplies the completed-buyoff rows read by selectBuyoffExecutionDetails.
	 */
	@Autowired
	private IBuyoffDao buyoffDao;

	/**
	 * Looks up operation, serial and step records; every public method calls it before it reads or
	 * writes any buyoff.
	 */
	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;

	/**
	 * Raises the coded errors used when a lookup finds nothing.
	 */
	@Autowired
	private IMessage message;

	/**
	 * JavaMelody records call timings for this method.
	 */
	@MonitoredWithSpring
	@Override
	public List<BuyoffExecutionResponseModel> selectBuyoffExecutionDetails(String orderId, Number operKey, String lotNumber, String serialNumber) {
		// prepareBuyoffResponse reuses operDesc for every result row (order id, operation key,
		// order number), so it is looked up once here.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);

		// Throw an error if operDesc object is null
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}

		// Now we will fetch SerialDesc object according to orderId and SerialNumber
		SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNumber);

		// If serialDesc object is null, then raise an error
		if (null == serialDesc) {
			message.raiseError("MFI_1007");
		}

		// The query is keyed by the serial's internal serial and lot ids from serialDesc, not by
		// the serial number passed in; no matching rows gives an empty list.
		List<Map<String, Object>> serialOperBuyoffs = buyoffDao.selectCompletedBuyoffs(orderId, operKey, serialDesc.getId()
			.getSerialId(), serialDesc.getId().getLotId());
		// Each row map becomes one response, kept in the order the DAO returned the rows.
		return serialOperBuyoffs.stream()
			.map(buyoffMap -> prepareBuyoffResponse(buyoffMap, operDesc, serialDesc))
			.collect(Collectors.toList());
	}

	/**
	 * Builds one response from a row map keyed by upper-case column names; a missing key gives
	 * null for that field, while a value whose type differs from its cast throws
	 * ClassCastException.
	 */
	public BuyoffExecutionResponseModel prepareBuyoffResponse(Map<String, Object> buyoffMap, OperDesc operDesc,
															  SerialDesc serialDesc) {
		// Comments are wrapped as alphanumeric field metadata with a 4000 length limit, and the
		// status below as boolean field metadata.
		ComponentMetadata comments = ExecutionComponentUtils
			.getAlphanumericFieldMetaData(false, (String)buyoffMap.get("COMMENTS"), 4000, false, null);
		ComponentMetadata buyoffStatus = ExecutionComponentUtils
			.getBooleanFieldMetaData(false, (String)buyoffMap.get("BUYOFF_STATUS"));
		// stepKey feeds both uniqueKey and the response's stepKey field.
		Number stepKey = (Number)buyoffMap.get("STEP_KEY");
        // Joins order id, operation key, step key, serial id, lot id and buyoff id with dots; for
        // example O1, 10, 3, S1, L1, B1 gives O1.10.3.S1.L1.B1, and a null part appears as the
        // text null.
        String uniqueKey = operDesc.getId().getOrderId() + "." + operDesc.getId().getOperKey() +
                "." + stepKey + "." + serialDesc.getId().getSerialId() + "." + serialDesc.getId().getLotId() +
                "." + (String)buyoffMap.get("BUYOFF_ID");
		// controlType is always BUYOFF; serial number, lot number and order number come from the
		// looked-up descriptors rather than from the row.
		return new BuyoffExecutionResponseModel.Builder()
			.buyoffId((String) buyoffMap.get("BUYOFF_ID"))
			.buyoffType((String) buyoffMap.get("BUYOFF_TYPE"))
			.buyoffStatus(buyoffStatus)
			.buyoffTitle((String) buyoffMap.get("BUYOFF_TITLE"))
			.buyoffCert((String) buyoffMap.get("BUYOFF_CERT"))
			.stepKey(stepKey)
			.stepNo((String)buyoffMap.get("STEP_NO"))
			.controlType("Buyoff".toUpperCase())
			.comments(comments)
			.uniqueKey(uniqueKey)
			.serialNo(serialDesc.getSerialNo())
			.lotNo(serialDesc.getLotDesc().getLotNo())
			.orderNo(operDesc.getOrderDesc().getOrderNo())
			.ucfSrlopbuyoffVch1((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH1"))
			.ucfSrlopbuyoffVch2((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH2"))
			.ucfSrlopbuyoffVch3((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH3"))
			.ucfSrlopbuyoffVch4((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH4"))
			.ucfSrlopbuyoffVch5((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH5"))
			.ucfSrlopbuyoffVch6((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH6"))
			.ucfSrlopbuyoffVch7((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH7"))
			.ucfSrlopbuyoffVch8((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH8"))
			.ucfSrlopbuyoffVch9((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH9"))
			.ucfSrlopbuyoffVch10((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH10"))
			.ucfSrlopbuyoffVch11((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH11"))
			.ucfSrlopbuyoffVch12((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH12"))
			.ucfSrlopbuyoffVch13((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH13"))
			.ucfSrlopbuyoffVch14((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH14"))
			.ucfSrlopbuyoffVch15((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH15"))
			.ucfSrlopbuyoffNum1((BigDecimal) buyoffMap.get("UCF_SRLOPBUYOFF_NUM1"))
			.ucfSrlopbuyoffNum2((BigDecimal) buyoffMap.get("UCF_SRLOPBUYOFF_NUM2"))
			.ucfSrlopbuyoffNum3((BigDecimal) buyoffMap.get("UCF_SRLOPBUYOFF_NUM3"))
			.ucfSrlopbuyoffNum4((BigDecimal) buyoffMap.get("UCF_SRLOPBUYOFF_NUM4"))
			.ucfSrlopbuyoffNum5((BigDecimal) buyoffMap.get("UCF_SRLOPBUYOFF_NUM5"))
			.ucfSrlopbuyoffDate1((Date) buyoffMap.get("UCF_SRLOPBUYOFF_DATE1"))
			.ucfSrlopbuyoffDate2((Date) buyoffMap.get("UCF_SRLOPBUYOFF_DATE2"))
			.ucfSrlopbuyoffDate3((Date) buyoffMap.get("UCF_SRLOPBUYOFF_DATE3"))
			.ucfSrlopbuyoffDate4((Date) buyoffMap.get("UCF_SRLOPBUYOFF_DATE4"))
			.ucfSrlopbuyoffDate5((Date) buyoffMap.get("UCF_SRLOPBUYOFF_DATE5"))
			.ucfSrlopbuyoffFlag1(
					buyoffMap.get("UCF_SRLOPBUYOFF_FLAG1") == null ? null
							: buyoffMap.get("UCF_SRLOPBUYOFF_FLAG1").toString())
			.ucfSrlopbuyoffFlag2(
					buyoffMap.get("UCF_SRLOPBUYOFF_FLAG2") == null ? null
							: buyoffMap.get("UCF_SRLOPBUYOFF_FLAG2").toString())
			.ucfSrlopbuyoffFlag3(
					buyoffMap.get("UCF_SRLOPBUYOFF_FLAG3") == null ? null
							: buyoffMap.get("UCF_SRLOPBUYOFF_FLAG3").toString())
			.ucfSrlopbuyoffFlag4(
					buyoffMap.get("UCF_SRLOPBUYOFF_FLAG4") == null ? null
							: buyoffMap.get("UCF_SRLOPBUYOFF_FLAG4").toString())
			.ucfSrlopbuyoffFlag5(
					buyoffMap.get("UCF_SRLOPBUYOFF_FLAG5") == null ? null
							: buyoffMap.get("UCF_SRLOPBUYOFF_FLAG5").toString())
			.ucfSrlopbuyoffVch2551((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH255_1"))
			.ucfSrlopbuyoffVch2552((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH255_2"))
			.ucfSrlopbuyoffVch2553((String) buyoffMap.get("UCF_SRLOPBUYOFF_VCH255_3"))
			.ucfSrlopbuyoffVch40001((String)buyoffMap.get("UCF_SRLOPBUYOFF_VCH4000_1"))
			.ucfSrlopbuyoffVch40002((String)buyoffMap.get("UCF_SRLOPBUYOFF_VCH4000_2"))
			.updtUserid((String)buyoffMap.get("UPDT_USERID"))
			.lastAction((String)buyoffMap.get("LAST_ACTION"))
			.timeStamp((Date)buyoffMap.get("TIME_STAMP"))
			.build();
	}

	/**
	 * Records a new buyoff for a step that must exist under the order and operation; no serial
	 * lookup happens here, so lot and serial numbers go to the insert exactly as given in the
	 * model.
	 */
	@Override
	public void performBuyoffExecution(String orderId, Number operKey, BuyoffExecutionRequestModel buyoffModel) {
		// Existence is checked with the step key from the request body, the same key that is later
		// passed to the insert.
		if (!workOrderCommonDao.selectStepExists(orderId, operKey, buyoffModel.getStepKey())) {
			message.raiseError("MFI_53265");
		}
		executeBuyoff(buyoffModel, orderId, operKey, buyoffModel.getStepKey());
	}

	/**
	 * Shared insert path that passes the model's order, lot and serial numbers, status, type,
	 * cert, comments, reject type and all user-defined fields to preExecutionInsert2; every other
	 * slot is null.
	 */
	private void executeBuyoff(BuyoffExecutionRequestModel buyoffModel, String orderId, Number operKey, Number stepKey){
		// Arguments are positional, so any change must follow preExecutionInsert2's parameter
		// order exactly; two neighbouring fields of the same type swapped by mistake would still
		// compile.
		buyoff.preExecutionInsert2(orderId, buyoffModel.getOrderNo(), operKey, stepKey,
				buyoffModel.getLotNo(), buyoffModel.getSerialNo(), buyoffModel.getBuyoffId(),
				buyoffModel.getBuyoffStatus(), buyoffModel.getBuyoffType(), buyoffModel.getBuyoffCert(),
				buyoffModel.getComments(), null, buyoffModel.getUcfSrlopbuyoffVch1(),
				buyoffModel.getUcfSrlopbuyoffVch2(),
				buyoffModel.getUcfSrlopbuyoffVch3(), buyoffModel.getUcfSrlopbuyoffVch4(),
				buyoffModel.getUcfSrlopbuyoffVch5(), buyoffModel.getUcfSrlopbuyoffVch6(),
				buyoffModel.getUcfSrlopbuyoffVch7(), buyoffModel.getUcfSrlopbuyoffVch8(),
				buyoffModel.getUcfSrlopbuyoffVch9(), buyoffModel.getUcfSrlopbuyoffVch10(),
				buyoffModel.getUcfSrlopbuyoffVch11(), buyoffModel.getUcfSrlopbuyoffVch12(),
				buyoffModel.getUcfSrlopbuyoffVch13(), buyoffModel.getUcfSrlopbuyoffVch14(),
				buyoffModel.getUcfSrlopbuyoffVch15(), buyoffModel.getUcfSrlopbuyoffNum1(),
				buyoffModel.getUcfSrlopbuyoffNum2(), buyoffModel.getUcfSrlopbuyoffNum3(),
				buyoffModel.getUcfSrlopbuyoffNum4(), buyoffModel.getUcfSrlopbuyoffNum5(),
				buyoffModel.getUcfSrlopbuyoffFlag1(), buyoffModel.getUcfSrlopbuyoffFlag2(),
				buyoffModel.getUcfSrlopbuyoffFlag3(), buyoffModel.getUcfSrlopbuyoffFlag4(),
				buyoffModel.getUcfSrlopbuyoffFlag5(), buyoffModel.getUcfSrlopbuyoffDate1(),
				buyoffModel.getUcfSrlopbuyoffDate2(), buyoffModel.getUcfSrlopbuyoffDate3(),
				buyoffModel.getUcfSrlopbuyoffDate4(), buyoffModel.getUcfSrlopbuyoffDate5(),
				buyoffModel.getRejectType(), buyoffModel.getUcfSrlopbuyoffVch2551(),
				buyoffModel.getUcfSrlopbuyoffVch2552(), buyoffModel.getUcfSrlopbuyoffVch2553(),
				buyoffModel.getUcfSrlopbuyoffVch40001(), buyoffModel.getUcfSrlopbuyoffVch40002(),
				null, null, null, null, null, null, null);
	}

	/**
	 * Changes an existing buyoff after confirming that both the step and the serial exist.
	 */
	@Override
	public void updateBuyoffExecution(String orderId, Number operKey, BuyoffExecutionRequestModel buyoffModel) {
		if (!workOrderCommonDao.selectStepExists(orderId, operKey, buyoffModel.getStepKey())) {
			message.raiseError("MFI_53265");
		}

		//Get the serial desc details
		SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, buyoffModel.getSerialNo());
		// The lot and serial ids from this lookup key the update in the non-REOPEN branch.
		if (null == serialDesc) {
			message.raiseError("MFI_1007");
		}

		// REOPEN, in any letter case, is recorded as a fresh insert through executeBuyoff rather
		// than as an update; the serial lookup above still runs first, so an unknown serial is
		// reported on either branch.
		if("REOPEN".equalsIgnoreCase(buyoffModel.getBuyoffStatus())){
			executeBuyoff(buyoffModel, orderId, operKey, buyoffModel.getStepKey());
		}else {
			// Other statuses update the existing row by order, operation, step, lot id, serial id
			// and buyoff id; the status value itself is not among the arguments, and the slot
			// after buyoff type is null.
			serialOperation.updateBuyoff(orderId, operKey, buyoffModel.getStepKey(),
					serialDesc.getId().getLotId(), serialDesc.getId().getSerialId(), buyoffModel.getBuyoffId(),
					buyoffModel.getBuyoffType(), null, buyoffModel.getComments(),
					buyoffModel.getUcfSrlopbuyoffVch1(), buyoffModel.getUcfSrlopbuyoffVch2(),
					buyoffModel.getUcfSrlopbuyoffVch3(), buyoffModel.getUcfSrlopbuyoffVch4(),
					buyoffModel.getUcfSrlopbuyoffVch5(), buyoffModel.getUcfSrlopbuyoffVch6(),
					buyoffModel.getUcfSrlopbuyoffVch7(), buyoffModel.getUcfSrlopbuyoffVch8(),
					buyoffModel.getUcfSrlopbuyoffVch9(), buyoffModel.getUcfSrlopbuyoffVch10(),
					buyoffModel.getUcfSrlopbuyoffVch11(), buyoffModel.getUcfSrlopbuyoffVch12(),
					buyoffModel.getUcfSrlopbuyoffVch13(), buyoffModel.getUcfSrlopbuyoffVch14(),
					buyoffModel.getUcfSrlopbuyoffVch15(), buyoffModel.getUcfSrlopbuyoffNum1(),
					buyoffModel.getUcfSrlopbuyoffNum2(), buyoffModel.getUcfSrlopbuyoffNum3(),
					buyoffModel.getUcfSrlopbuyoffNum4(), buyoffModel.getUcfSrlopbuyoffNum5(),
					buyoffModel.getUcfSrlopbuyoffFlag1(), buyoffModel.getUcfSrlopbuyoffFlag2(),
					buyoffModel.getUcfSrlopbuyoffFlag3(), buyoffModel.getUcfSrlopbuyoffFlag4(),
					buyoffModel.getUcfSrlopbuyoffFlag5(), buyoffModel.getUcfSrlopbuyoffDate1(),
					buyoffModel.getUcfSrlopbuyoffDate2(), buyoffModel.getUcfSrlopbuyoffDate3(),
					buyoffModel.getUcfSrlopbuyoffDate4(), buyoffModel.getUcfSrlopbuyoffDate5(),
					buyoffModel.getUcfSrlopbuyoffVch2551(), buyoffModel.getUcfSrlopbuyoffVch2552(),
					buyoffModel.getUcfSrlopbuyoffVch2553(), buyoffModel.getUcfSrlopbuyoffVch40001(),
					buyoffModel.getUcfSrlopbuyoffVch40002());
		}
	}
}
