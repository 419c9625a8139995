package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaDefectType;
import com.alvotor.solumina.sfqa.application.IProcessType;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.ICaDefectTypeDao;

import java.util.ArrayList;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Maintains a CA's defect types; every change checks queue privilege and the final-status set,
 * then marks the Issue Description block pending.
 */
public class CaDefectTypeImpl implements ICaDefectType {

	private ICaDefectTypeDao caDefectTypeDao = null;
	private IMessage message = null;
	private IValidator validator = null;
	private IParse parse = null;
	private ICaDao caDao = null;
	@Reference
	private IProcessType caProcessType = null;
	@Reference
	private ICa ca = null;

	public CaDefectTypeImpl() {
		super();
	}

	/**
	 * Delete the CA Defect Type.
	 * <dl>
	 * 	<dt><b>Rules:</b></dt>
	 * 	<dd>
	 * 		<ol style="list-style-type:decimal">
	 * 		<il>The CA must be in a status other than EFFECTIVE, NON_EFFECTIVE or CANCEL.
	 * 		</ol>
	 * 	</dd>
	 * </dl>
	 */
	public void deleteDefectType(String caId, String processType, String defectType) {
		// The process type argument is dropped; the two-argument form works from the CA id alone.
		deleteDefectType(caId, defectType);
	}
	
	/**
	 * Delete the CA Defect Type.
	 * <dl>
	 * 	<dt><b>Rules:</b></dt>
	 * 	<dd>
	 * 		<ol style="list-style-type:decimal">
	 * 		<il>The CA must be in a status other than EFFECTIVE, NON_EFFECTIVE or CANCEL.
	 * 		</ol>
	 * 	</dd>
	 * </dl>
	 */
	public void deleteDefectType(String caId, String defectType) {
		ca.checkCaQueuePrivilege(caId);
		// Verify that CA status is not final or canceled.
		Map map = caDao.selectCaDescription(caId);
		// Exact, case-sensitive match against EFFECTIVE, NON_EFFECTIVE and CANCEL.
		String caStatus = (String) map.get("CA_STATUS");
		ArrayList statusCollection = new ArrayList();
		statusCollection.add(StringUtils.upperCase("Effective"));
		statusCollection.add(StringUtils.upperCase("Non_Effective"));
		statusCollection.add("CANCEL");
		if (statusCollection.contains(caStatus)) {
			// Defect Type cannot be removed from a corrective action that is in final status.
			message.raiseError("MFI_50058");
		}
		// Perform the delete.
		caDefectTypeDao.deleteCaDefect(caId, defectType);
		
		// Update the Issue Description block status to Pending if required.
		ca.updateCaBlockStatusToPending(caId, null, "Issue Description", null);
	}

	/**
	 * The process type argument is dropped; a process type can still arrive inside the defect type
	 * string.
	 */
	public void insertDefectType(String caId, String processType, String defectType, Number defectCount) {
		insertDefectType(caId, defectType, defectCount);
	}
	
	/**
	 * Insert the CA Defect Type.
	 * <dl>
	 * 	<dt><b>Rules:</b></dt>
	 * 	<dd>
	 * 		<ol style="list-style-type:decimal">
	 * 		<il>User requires privilege CA_UPDATE.
	 * 		<il>The CA must be in a status other than EFFECTIVE, NON_EFFECTIVE or CANCEL.
	 * 		<il>Defect Type is required.
	 * 		</ol>
	 * 	</dd>
	 * </dl>
	 */
	@Override
	public void insertDefectType(String caId, String defectTypeData, Number defectCount) {
		ca.checkCaQueuePrivilege(caId);
		String userName = ContextUtil.getUsername();
		// User requires privilege CA_UPDATE.
		validator.checkUserPrivilege("CA_UPDATE");
		// Verify that CA status is not final or canceled.
		Map map = caDao.selectCaDescription(caId);
		String caStatus = (String) map.get("CA_STATUS");
		ArrayList statusCollection = new ArrayList();
		statusCollection.add(StringUtils.upperCase("Effective"));
		statusCollection.add(StringUtils.upperCase("Non_Effective"));
		statusCollection.add("CANCEL");
		if (statusCollection.contains(caStatus)) {
			// Defect Type cannot be added to a corrective action that is in final status.
			message.raiseError("MFI_50054");
		}
		// Verify that defect type is present
		validator.checkMandatoryField("Defect Type", defectTypeData, "MFI_50057");
		// Check for defectCount
		if (defectCount != null) {
			// Zero or negative counts are rejected; intValue truncates, so 0.5 becomes 0 and is
			// rejected while 1.9 becomes 1 and passes.
			if (defectCount.intValue() < 1) {
				message.raiseError("MFI_50077");
			}
		}
		// The input may hold several entries separated by ";", each either "defect" or
		// "defect,process", e.g. "D1,P1;D2" gives D1 with process P1 and D2 with no process.
		if (StringUtils.isNotEmpty(defectTypeData)) {
			// Parse the Defect Types; each entry may be "defectType,processType".
			String[] defectType = parse.parse(defectTypeData, ";", false);
			String processType = null;
			if (defectCount == null) {
				// With no count given, every new row starts at 1.
				defectCount = NumberUtils.INTEGER_ONE;
			}
			for (int i = 0; i < defectType.length; i++) {
				String[] tempdefectTypesProcessType = parse.parse(defectType[i], ",", false);
				// A missing process link is added before the existence check, so that check can
				// see the new process type.
				if (tempdefectTypesProcessType.length > 1) {
					defectType[i] = tempdefectTypesProcessType[0];
					processType = tempdefectTypesProcessType[1];
					boolean caDescriptionResponseProcessExists = caDao.selectCaDescriptionResponseProcessExists(
							caId, processType);
					if (!caDescriptionResponseProcessExists) {
						// The whole raw input string is passed on, not just this entry.
						caProcessType.insertProcessType(caId,
								processType, null, null, null, defectTypeData);
					}
				} else {
					defectType[i] = tempdefectTypesProcessType[0];
				}
				// Message ERROR if defect type does not exist for this process type.
				boolean defectTypeExists = caDefectTypeDao.selectDefectTypeInProcessTypeExists(
						caId, defectType[i]);
				// An unknown type raises an error mid-loop, after earlier entries may already have
				// been inserted.
				if (!defectTypeExists) {
					message.raiseError("MFI_50084");
				}
				// If row does not exist for this defect type, insert a row to CA Defect Info table.
				boolean defectTypeInsertedInCa = caDefectTypeDao.selectDefectTypeInCAExists(
						caId, defectType[i]);
				// Existing rows are skipped, so repeats in the input or earlier inserts keep their
				// old count.
				if (!defectTypeInsertedInCa) {
					caDefectTypeDao.insertCaDefectInformation(caId,
							defectType[i], defectCount, userName);
				}
			}
		}
		
		// Update the Issue Description block status to Pending if required.
		ca.updateCaBlockStatusToPending(caId, null, "Issue Description", null);
	}

	public void updateDefectType(String caId, String processType, String defectType, Number defectCount) {
		updateDefectType(caId, defectType, defectCount);
	}
	
	/**
	 * Update the CA Defect Type.
	 * <dl>
	 * 	<dt><b>Rules:</b></dt>
	 * 	<dd>
	 * 		<ol style="list-style-type:decimal">
	 * 		<il>User requires privilege CA_UPDATE.
	 * 		<il>The CA must be in a status other than EFFECTIVE, NON_EFFECTIVE or CANCEL.
	 * 		</ol>
	 * 	</dd>
	 * </dl>
	 */
	public void updateDefectType(String caId, String defectType, Number defectCount) {
		ca.checkCaQueuePrivilege(caId);
		String userName = ContextUtil.getUsername();
		// User requires privilege CA_UPDATE.
		validator.checkUserPrivilege("CA_UPDATE");
		// Verify that CA status is not final or canceled.
		Map map = caDao.selectCaDescription(caId);
		String caStatus = (String) map.get("CA_STATUS");
		ArrayList statusCollection = new ArrayList();
		statusCollection.add(StringUtils.upperCase("Effective"));
		statusCollection.add(StringUtils.upperCase("Non_Effective"));
		statusCollection.add("CANCEL");
		if (statusCollection.contains(caStatus)) {
			// Defect Type cannot be changed on a corrective action that is in final status.
			message.raiseError("MFI_50054");
		}
		// Verify that defect type is present
		validator.checkMandatoryField("Defect Type", defectType, "MFI_50055");
		// Check for defectCount
		if (defectCount != null) {
			// Same rule as insert: a null count skips the check and is passed to the update as
			// null.
			if (defectCount.intValue() < 1) {
				message.raiseError("MFI_50077");
			}
		}
		caDefectTypeDao.updateCaDefect(defectCount, userName,
				caId, defectType);
		
		// Update the Issue Description block status to Pending if required.
		ca.updateCaBlockStatusToPending(caId, null, "Issue Description", null);
	}

	public void setCaDefectTypeDao(ICaDefectTypeDao caDefectTypeDao) {
		this.caDefectTypeDao = caDefectTypeDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}


}
