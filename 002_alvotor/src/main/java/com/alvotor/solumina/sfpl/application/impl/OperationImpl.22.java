package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IPlanNotificationDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Implements IOperation for plan operations. Collaborators are supplied through the setters below
 * and are null until set.
 */
public class OperationImpl 
implements IOperation {
	private Log logger = LogFactory.getLog(getClass());
	private IAlterationDiscrepancy alterationDiscrepancy = null;
	private IAssembleTextDao assembleTextDao = null;
	private IEvent event = null;
	private IHtReferenceText htReferenceText = null;
	private IHtReferenceTextDao htReferenceTextDao = null;
	private IMessage message = null;
	private IOfdDao ofdDao = null;
	private IOperationDao operationDao = null;
	private IOperationDataCollectionDao operationDatColDao = null;
	private IOperationHelper operationHelper = null;
	private IOrderDao orderDao = null;
	private IParse parse = null;
	private IPlanDao planDao = null;
	private IPlanHelper planHelper = null;
	private IPlanNotificationDao planNotificationDao = null;
	private IPlanOfd planOfd = null;
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	private IStepBuyoffDao stepBuyoffDao = null;
	private IStep step = null;
	private IStepDao stepDao = null;
	private IStepHelper stepHelper = null;
	private IValidator validator = null;
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
	private IWrapUtils wrapUtils = null;
	private IDocumentTypeDao documentTypeDao = null;
	private ISerialDao serialDao = null;
	@Reference
	private IStandardOperationDao standardOperationDao = null;
	@Reference
	private IFile file = null;

	/** {@inheritDoc} */
	public List selectAndUpdateOperAndStepUpdtNo(String planId,
			Number planVersion, Number planRevision, Number planAltNo,
			Number operKey, String operNum, String stepKey, String stepNum,
			String plannedWorkLocCd, String requestType) {
		// The returned list always holds exactly one row map, whichever branch runs.
		List lResultList = new ArrayList();
		// ListOrderedMap keeps insertion order, so the row's keys come out in the order they are
		// put below.
		Map lResultMap = new ListOrderedMap();
		boolean isWorkLocPlanning = isTextTypePLANNING(plannedWorkLocCd);
		// A step number of "..." or an empty step key means the update targets the operation
		// itself rather than a step. The step number is compared ignoring case.
		if(StringUtils.equalsIgnoreCase(stepNum, "...") || StringUtils.isEmpty(stepKey)) {
			// Single-element array used as an out-parameter; the helper fills slot 0 with the new
			// operation update number.
			Number[] newOperUpdtNo = new Number[1];
			String operStatus = null;
			// operStatus stays null if the lookup finds no row.
			try{
				operStatus = planNotificationDao.selectPlannedWorkLocationFromOperationDescription(planId, planVersion, planRevision, planAltNo, operNum);
			}catch(EmptyResultDataAccessException lEmptyResultDataAccessException){
				logger.debug(lEmptyResultDataAccessException.getMessage(), lEmptyResultDataAccessException);
				if(isWorkLocPlanning){
					message.raiseError("MFI_56867", operNum);
				}
			}
			// operKey is replaced by the key the helper returns, so the caller's operKey argument
			// is not what ends up in the result.
			operKey = operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAltNo, operNum, requestType, newOperUpdtNo, operStatus);
			lResultMap.put("OPER_UPDT_NO", newOperUpdtNo[0]);
		} else if(StringUtils.isNotEmpty(stepKey)) {
			// Out-parameters filled by startStepUpdate with the step key and step update number it
			// produces.
			Number[] newStepKey = new Number[1];
			Number[] newStepUpdtNo = new Number[1];
			operKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAltNo, operNum, stepNum, requestType, newStepKey, newStepUpdtNo);
			lResultMap.put("STEP_KEY", newStepKey[0]);
			lResultMap.put("STEP_UPDT_NO", newStepUpdtNo[0]);
		}
		// OPER_KEY is always set, from whichever helper ran.
		lResultMap.put("OPER_KEY", operKey);
		// The SECURITY_GROUP key is always present with a null value, so callers reading the row
		// find the column even though it carries nothing.
		lResultMap.put("SECURITY_GROUP", null); 
		lResultList.add(lResultMap);
		return lResultList;
	}

	/** {@inheritDoc} */
	public void updateOperationIePre(String planId, Number planVersion,	Number planRevision, Number planAltNo, String operNum, String operKey,
			Number operInspLaborHrsSetup, Number operAdminHrsSetup,
			Number operInspLaborHrsUnit, Number operAdminHrsUnit,
			Number operLaborHrsUnit, Number operProdHrsUnit,
			Number operLaborEmpSetup, Number operLaborEmpUnit,
			Number operMachHrsUnit, Number operUnitsPerRun, String operSetupType,
			Number operMachHrsSetup, String operEnggStdFlg, Number operMovHrs,
			String requestType, String operDataCollKey, String editStandardsFlag) {


		// Standards are updated only when editStandardsFlag is "Y" in any case. A null, empty or
		// other value makes this method do nothing.
		if(StringUtils.equalsIgnoreCase(editStandardsFlag,"Y")
				&& StringUtils.isNotEmpty(editStandardsFlag)){
			updateOperationIe(planId, planVersion, planRevision, planAltNo, operNum, operKey,
					operInspLaborHrsSetup, operAdminHrsSetup, operInspLaborHrsUnit,
					operAdminHrsUnit, operLaborHrsUnit, operProdHrsUnit,
					operLaborEmpSetup, operLaborEmpUnit,
					operMachHrsUnit, operUnitsPerRun, operSetupType,
					operMachHrsSetup, operEnggStdFlg, operMovHrs,
					requestType,operDataCollKey);
		}
	}

	/**
	 * @param alterationDiscrepancy the alterationDiscrepancy to set
	 */
	public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy) {
		this.alterationDiscrepancy = alterationDiscrepancy;
	}

	/**
	 * @param assembleTextDao the assembleTextDao to set
	 */
	public void setAssembleTextDao(IAssembleTextDao assembleTextDao) {
		this.assembleTextDao = assembleTextDao;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}


	/**
	 * @param htReferenceText the htReferenceText to set
	 */
	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	/**
	 * @param htReferenceTextDao the htReferenceTextDao to set
	 */
	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param ofdDao the ofdDao to set
	 */
	public void setOfdDao(IOfdDao ofdDao) {
		this.ofdDao = ofdDao;
	}

	/**
	 * @param operationDao the operationDao to set
	 */
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	/**
	 * @param operationDatColDao the operationDatColDao to set
	 */
	public void setOperationDatColDao(
			IOperationDataCollectionDao operationDatColDao) {
		this.operationDatColDao = operationDatColDao;
	}

	/**
	 * @param operationHelper the operationHelper to set
	 */
	public void setOperationHelper(IOperationHelper operationHelper) {
		this.operationHelper = operationHelper;
	}
	
	/**
	 * @param orderDao the orderDao to set
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	/**
	 * @param parse the parse to set
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}

	/**
	 * @param planDao the planDao to set
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * @param planHelper the planHelper to set
	 */
	public void setPlanHelper(IPlanHelper planHelper) {
		this.planHelper = planHelper;
	}

	/**
	 * @param planNotificationDao the planNotificationDao to set
	 */
	public void setPlanNotificationDao(IPlanNotificationDao planNotificationDao) {
		this.planNotificationDao = planNotificationDao;
	}

	/**
	 * @param planOfd the planOfd to set
	 */
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}



	/**
	 * @param soluminaSequence the soluminaSequence to set
	 */
	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * @param stepBuyoffDao the stepBuyoffDao to set
	 */
	public void setStepBuyoffDao(IStepBuyoffDao stepBuyoffDao) {
		this.stepBuyoffDao = stepBuyoffDao;
	}



	/**
	 * @param step the step to set
	 */
	public void setStep(IStep step) {
		this.step = step;
	}

	/**
	 * @param stepDao the stepDao to set
	 */
	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	/**
	 * @param stepHelper the stepHelper to set
	 */
	public void setStepHelper(IStepHelper stepHelper) {
		this.stepHelper = stepHelper;
	}



	/**
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}


	/**
	 * @param widOperationDao the widOperationDao to set
	 */
	public void setWidOperationDao(com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao) {
		this.widOperationDao = widOperationDao;
	}



	/**
	 * @param wrapUtils the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}


	/**
	 * @param documentTypeDao the documentTypeDao to set
	 */
	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}

	/**
	 * @param serialDao the serialDao to set
	 */
	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	/**
	 * @param file the file to set
	 */
	public void setFile(IFile file) {
		this.file = file;
	}


	/**
	 * @param standardOperationDao the standardOperationDao to set
	 */
	public void setStandardOperationDao(
			IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}

}
