/*
 * Records user sign-on and sign-off for a work-order operation, returns parts or tools collected
 * at a step, and completes an operation for a serial or lot. Each public method first checks that
 * the order, operation or step exists through workOrderCommonDao and raises a message code when it
 * does not, then hands off to a collaborator. Completing an operation first records any read
 * acknowledgements that are due, deviation before instruction, and only then asks the serial
 * component to complete. The class-level annotation runs each public method in one transaction on
 * "transactionManager".
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.BaseResponseModel;
import com.alvotor.solumina.api.model.UserSignOnOffModel;
import com.alvotor.solumina.api.service.IOperationService;
import com.alvotor.solumina.api.service.IPartService;
import com.alvotor.solumina.api.service.IToolService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.math.BigDecimal;
import java.util.List;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class OperationServiceImpl implements IOperationService {
	private static final Logger logger = LoggerFactory.getLogger(OperationServiceImpl.class);

	@Autowired
	private IOperation operation;

	@Autowired
	private ISerial serial;

	@Autowired
	private ICircularDependencyLeaf6 circularDependencyLeaf6;

	@Autowired
	private IAssembleDao assembleDao;

	@Autowired
	private IGlobalConfigurationDao globalConfigurationDao;

	@Autowired
	private IOperationDao operationDao;

	@Autowired
	private IPartService partServiceImpl;

	@Autowired
	private IToolService toolServiceImpl;

	@Autowired
	private com.alvotor.solumina.api.dao.IOperationDao apiOperationDao;

	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;

	@Autowired
	private IMessage message;

	/**
	 * Passes the model's sign-on values straight through to operation.signOnOff after checking
	 * that the operation exists; nothing is returned and no result is checked here.
	 */
	@Override
	public void userSignOnOff(final String orderId, final Number operKey,
			final String userId, UserSignOnOffModel usersignOnOffModel) {

		String signOnOff = usersignOnOffModel.getSignOnOff();
		String signOnType = usersignOnOffModel.getSignOnType();
		String laborSignOnType = usersignOnOffModel.getLaborSignOnType();
		String signOffAll = usersignOnOffModel.getSignOffAll();

		logger.info("Trying to User Sign {}: {}", signOnOff, orderId);

		// Raises MFI_53265 when the order has no operation with this key.
		if (!workOrderCommonDao.selectOperationExists(orderId,operKey)) {
			message.raiseError("MFI_53265");
		}

		// The fixed arguments are minus one in the fifth position, three nulls, "N" after userId
		// and a trailing null; the model's user-defined fields follow in the order signOnOff
		// expects, with signOffAll and laborSignOnType placed between the Num2 and Vch6 fields.
		operation.signOnOff(signOnOff, signOnType, orderId, operKey,
				NumberUtils.INTEGER_MINUS_ONE, null, null, null, userId, "N",
				usersignOnOffModel.getUcfOperSignonVch1(),
				usersignOnOffModel.getUcfOperSignonVch2(),
				usersignOnOffModel.getUcfOperSignonVch3(),
				usersignOnOffModel.getUcfOperSignonVch4(),
				usersignOnOffModel.getUcfOperSignonVch5(),
				usersignOnOffModel.getUcfOperSignonFlag1(),
				usersignOnOffModel.getUcfOperSignonFlag2(),
				usersignOnOffModel.getUcfOperSignonNum1(),
				usersignOnOffModel.getUcfOperSignonNum2(), signOffAll, laborSignOnType,
				usersignOnOffModel.getUcfOperSignonVch6(),
				usersignOnOffModel.getUcfOperSignonVch7(),
				usersignOnOffModel.getUcfOperSignonVch8(),
				usersignOnOffModel.getUcfOperSignonVch9(),
				usersignOnOffModel.getUcfOperSignonVch10(),
				usersignOnOffModel.getUcfOperSignonVch11(),
				usersignOnOffModel.getUcfOperSignonVch12(),
				usersignOnOffModel.getUcfOperSignonVch13(),
				usersignOnOffModel.getUcfOperSignonVch14(),
				usersignOnOffModel.getUcfOperSignonVch15(),
				usersignOnOffModel.getUcfOperSignonFlag3(),
				usersignOnOffModel.getUcfOperSignonFlag4(),
				usersignOnOffModel.getUcfOperSignonFlag5(),
				usersignOnOffModel.getUcfOperSignonNum3(),
				usersignOnOffModel.getUcfOperSignonNum4(),
				usersignOnOffModel.getUcfOperSignonNum5(),
				usersignOnOffModel.getUcfOperSignonDate1(),
				usersignOnOffModel.getUcfOperSignonDate2(),
				usersignOnOffModel.getUcfOperSignonDate3(),
				usersignOnOffModel.getUcfOperSignonDate4(),
				usersignOnOffModel.getUcfOperSignonDate5(),
				usersignOnOffModel.getUcfOperSignonVch2551(),
				usersignOnOffModel.getUcfOperSignonVch2552(),
				usersignOnOffModel.getUcfOperSignonVch2553(),
				usersignOnOffModel.getUcfOperSignonVch40001(),
				usersignOnOffModel.getUcfOperSignonVch40002(), null);
	}

	/**
	 * Checks that the step exists, resolves the serial record, works out the quantity that is
	 * still active, then dispatches to the part or tool service by tagType.
	 */
	@Override
	public List<? extends BaseResponseModel> fetchOperationStepRowStatus(
			String orderId, Number operKey, Number stepKey, String refId,
			String tagType, String serialNo, String lotNo) {

		if (!workOrderCommonDao.selectStepExists(orderId, operKey, stepKey)) {
			message.raiseError("MFI_53265");
		}

		// The serial record is looked up by order and serialNo; MFI_1007 is raised when none is
		// found.
		SerialDesc serialDesc =	workOrderCommonDao.getSerialDesc(orderId, serialNo);
		if (null == serialDesc) {
			 message.raiseError("MFI_1007");
		}
		// Serial id and lot id for the downstream query come from the serial record's composite
		// key.
		String serialId = serialDesc.getId().getSerialId() ;
		String lotId = serialDesc.getId().getLotId();
		OrderDesc orderInfo = serialDesc.getOrderDesc();
		BigDecimal orderQty = orderInfo.getOrderQty();
		BigDecimal scrapQty = orderInfo.getOrderScrapQty() ;
		BigDecimal stopQty = orderInfo.getOrderStopQty();
		boolean serialFlag = orderInfo.getSerialFlag();
		// A serialized order always counts as quantity 1; otherwise the quantity is order minus
		// scrap minus stop, so 10, 2 and 1 give 7.
		orderQty = serialFlag? new BigDecimal(1):orderQty.subtract(scrapQty).subtract(stopQty);
		// tagType is matched case-insensitively, so "part" and "Tool" both select a service.
		if("PART".equalsIgnoreCase(tagType)){
			return partServiceImpl.selectStepPartsCollectedInfo(orderId,operKey, stepKey,refId,serialId,lotId,orderQty);
		}else if("TOOL".equalsIgnoreCase(tagType)){
			return toolServiceImpl.selectStepToolsCollectedInfo(orderId,operKey, stepKey,refId,serialId,lotId,orderQty);

		}

		// Any tagType other than PART or TOOL, including null, yields null rather than an empty
		// list.
		return null;
	}

	@MonitoredWithSpring
	@Override
	public void completeSerialOperation(final String orderId,
			final Number operKey, final String serialNumber, final String lotNumber) {

		// The operation record supplies both the order and the operation used to update the
		// acknowledgement flags.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId,operKey);
		if (operDesc == null ) {
			message.raiseError("MFI_53265");
		}
		// Acknowledgement flags are written before completion is requested, and both run in the
		// same transaction.
		updateAcknowledgeRequiredFlags(operDesc.getOrderDesc(), operDesc);
		// lotNumber is passed ahead of serialNumber, the reverse of this method's own parameter
		// order; "N" and "Y" are fixed flag arguments.
		serial.completeMultipleOperation(orderId, operKey,lotNumber,
				serialNumber, "N", "Y");
	}

	/**
	 * Reads the FOUNDATION READ_ACKNOWLEDGE_ENABLE setting once and the current username from the
	 * security context, then shares both with the deviation and instruction updates, in that
	 * order.
	 */
	private void updateAcknowledgeRequiredFlags(OrderDesc orderDesc, OperDesc operDesc) {
		String orderId = orderDesc.getOrderId();
		Number operKey = operDesc.getOperationKey();
		Number operUpdtNumber = operDesc.getOperUpdtNo();
		String planId = orderDesc.getPlanId();
		String userName = ContextUtil.getUsername();
		String readAknowledgeEnable = globalConfigurationDao.selectParameterValue(
				"FOUNDATION", "READ_ACKNOWLEDGE_ENABLE");
		updateDeviationAckFlag(orderId, operKey, readAknowledgeEnable,
				userName);
		updateInstructionAckFlag(orderId, operKey, operUpdtNumber,
				planId, readAknowledgeEnable, userName);
	}

	/**
	 * Acts only when the operation has an update number, the order has a non-empty plan id and the
	 * current user holds the ORDER_SIGNON privilege; otherwise nothing is written.
	 */
	private void updateInstructionAckFlag(String orderId, Number operKey, Number operUpdtNumber,
			String planId, String readAknowledgeEnable, String userName) {
		if (operUpdtNumber != null
				&& StringUtils.isNotEmpty(planId)
				&& ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")) {
			// The order's migration flag is one of the inputs circularDependencyLeaf6 uses to
			// decide whether acknowledgement is required.
			String orderMigratedToGEFlag = assembleDao.selectMigratedOrderFlag(orderId);
			boolean isInstructionReadAcknowledgementRequired = circularDependencyLeaf6.isInstructionReadAcknowledgementRequired(
					operKey, operUpdtNumber, planId, readAknowledgeEnable,orderMigratedToGEFlag);
			if (isInstructionReadAcknowledgementRequired) {
				apiOperationDao.updateInstructionAckFlag(orderId, operKey,
						operUpdtNumber, planId, userName);
			}
		}
	}

	/**
	 * Finds the highest alteration revision awaiting acknowledgement on the operation, then that
	 * revision's alteration id, and writes the deviation acknowledgement only when both are found
	 * and the setting is on.
	 */
	private void updateDeviationAckFlag(String orderId, Number operKey,
			String readAknowledgeEnable, String userName) {
		Number toAlterationRev = null;
		String toAlterationId = null;
		// An EmptyResultDataAccessException from either query ends the lookup; if only the second
		// query fails, the revision is set but the id stays null, so no update follows.
		try {
			toAlterationRev = operationDao
					.selectMaximumAltRevOfOderOperationToAck(orderId,
							operKey, null);
			toAlterationId = operationDao.selectAlterationId(toAlterationRev,
					orderId);
		} catch (EmptyResultDataAccessException e) {
			// no alteration to acknowledge
		}
		// The setting must equal "Y" ignoring case; any other value, including null, skips the
		// update.
		if (StringUtils.isNotEmpty(toAlterationId)
				&& StringUtils.equalsIgnoreCase(readAknowledgeEnable, "Y")) {
			apiOperationDao.updateDeviationAckFlag(orderId, operKey,
					userName, toAlterationRev, toAlterationId);
		}
	}

}
