/*
 * Connects discrepancy items to a corrective action (CA), disconnects them, and copies data
 * between the two. linkDiscrepancyItem checks the queue and CA_CREATE privileges, rejects empty
 * keys and writes the CA ID onto the item row. When the Root Cause Analysis block allows it, it
 * then copies responsibility, process, cause, defect, supplier and item rows from the discrepancy
 * line to the CA, removes the line's OOC record and refreshes the tool. unlinkDiscrepancyItem runs
 * the same checks, resets the item's Corrective Action block and clears the link.
 * overrideCADefectCause works the other way, replacing each flagged item's causes, defects and
 * processes with the CA's.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaCause;
import com.alvotor.solumina.sfqa.application.ICaDefectType;
import com.alvotor.solumina.sfqa.application.ICaDiscrepancyItem;
import com.alvotor.solumina.sfqa.application.ICaRespLocDeptCenter;
import com.alvotor.solumina.sfqa.application.IProcessType;
import com.alvotor.solumina.sfqa.dao.ICaCauseDao;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.ICaDefectTypeDao;
import com.alvotor.solumina.sfqa.dao.ICaDiscrepancyItemDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IOoc;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class CaDiscrepancyItemImpl implements ICaDiscrepancyItem {

	private ICaDiscrepancyItemDao caDiscrepancyItemDao = null;
	
	private ICaCause caCause = null;
	
	private ICaDefectType caDefectType = null;
	
	private IProcessType caProcessType = null;
	
	private IOoc ooc = null;

	private IMessage message = null;

	private IValidator validator = null;
	
	private ICaCauseDao caCauseDao = null;
	
	private ICaDefectTypeDao caDefectTypeDao = null;
	
	private IEvent event = null;
	
	private ICaDao caDao = null;
	
	private ICaRespLocDeptCenter caRespLocDeptCenter = null;

	@Reference
	private IDiscrepancyDao discrepancyDao = null;
	
	@Reference
	private ICa ca = null;

	@Reference
	private IHold hold = null;
	
	/**
	 * {@inheritDoc}
	 * @see com.alvotor.solumina.sfqa.application.ICaDiscrepancyItem#linkDiscrepancyItem(java.lang.String, java.lang.String, java.lang.Number)
	 */
	@Override
	public void linkDiscrepancyItem(String caId, String discrepancyId, Number discrepancyLineNumber) {
		// A null override flag means the copy step runs only when the Root Cause Analysis block is
		// absent or its status check passes.
		linkDiscrepancyItem(caId, discrepancyId, discrepancyLineNumber,  null);
	}
	

	public void linkDiscrepancyItem(String caId, String discrepancyId, Number discrepancyLineNumber, String overrideDefectCauseFlag) {

		// Check Q privilege
		ca.checkCaQueuePrivilege(caId);
		// Check user privileges
		validator.checkUserPrivilege("CA_CREATE");
		// To Raise error for Null values
		raiseErrorForNullValue(caId, discrepancyId, discrepancyLineNumber);

		// The DAO returns the number of rows updated, and zero means no matching item. In that
		// case MFI_53025 is raised before any data is copied.
		int updatedRecords = caDiscrepancyItemDao.updateDiscrepancyItem(caId, discrepancyId , discrepancyLineNumber);
		if (updatedRecords == 0) {
			message.raiseError("MFI_53025");
		}
		// Copying happens when the Root Cause Analysis block is absent, when its status check is
		// true, or when the flag is "Y" in any case. For example, if the block exists, its check
		// is false and the flag is null, the item is linked but nothing is copied.
		boolean rcblockMandatory = caDao.checkBlockExist(caId, "Root Cause Analysis");
		boolean rcBlockStatus = caDao.isBlockStatusPendingOrComplete(caId, null, "Root Cause Analysis", "COMPLETE");
		if (!rcblockMandatory || rcBlockStatus
				|| StringUtils.equalsIgnoreCase(overrideDefectCauseFlag, "Y")) {
			// Copy the discrepancy item's data onto the corrective action
			copyDiscRespLocDeptCenterToCA(caId, discrepancyId, discrepancyLineNumber);
			copyDiscProcessTypesToCA(caId, discrepancyId, discrepancyLineNumber);
			copyDiscCauseTypesToCA(caId, discrepancyId, discrepancyLineNumber);
			copyDiscDefectTypesToCA(caId, discrepancyId, discrepancyLineNumber);
			copyDiscAffectedSupplierAndItemToCA(caId, discrepancyId, discrepancyLineNumber);
			ooc.removeOoc(discrepancyId, discrepancyLineNumber, "CA Linked");
		}
		// The tool is refreshed whether or not the copy branch ran.
		event.refreshTool();
	}

	/**
	 * Adds the discrepancy line's supplier and item to the CA's affected lists, skipping any entry
	 * already present so that repeat links add no duplicates.
	 */
	private void copyDiscAffectedSupplierAndItemToCA(String caId, String discrepancyId, Number discrepancyLineNumber) {
		String userName = ContextUtil.getUsername();
		// An EmptyResultDataAccessException is swallowed. If the supplier lookup finds no row, the
		// exception leaves the block, so the item step is skipped as well.
		try {
			String supplierId = caDao.selectAffectedSupplier(discrepancyId, discrepancyLineNumber);
			// Blank supplier IDs and "N/A" in any case are not copied.
			if(StringUtils.isNotEmpty(supplierId) && !StringUtils
							.equalsIgnoreCase(supplierId, "N/A")) {
				boolean supplierExists = caDao.selectSupplierExists(caId, supplierId);
				if(!supplierExists) {
					caDao.insertCAAffectedSuppliers(caId, supplierId, userName);
				}
			}

			// The item ID is not checked for blanks, unlike the supplier ID.
			String itemId = caDao.selectDiscItemId(discrepancyId, discrepancyLineNumber);
			boolean itemIdExists = caDao.selectItemIdExists(caId, itemId);
			if(!itemIdExists) {
				caDao.insertCAAffectedItems(caId, itemId, userName);
			}

		} catch (EmptyResultDataAccessException e) {}
	}

	/**
	 * Each row returned for the line carries DEFECT_TYPE and DEFECT_COUNT and is inserted through
	 * caDefectType unchanged. The query also takes caId, and an empty list inserts nothing.
	 */
	private void copyDiscDefectTypesToCA(String caId, String discrepancyId, Number discrepancyLineNumber) {
		List discrepancyDefectList = caDiscrepancyItemDao
				.selectDiscrepancyDefectInformation(discrepancyId, discrepancyLineNumber, caId);

		Iterator discrepancyDefectIterator = discrepancyDefectList.listIterator();
		while (discrepancyDefectIterator.hasNext()) {
			Map discrepancyDefectMap = (Map) discrepancyDefectIterator.next();
			String defectType = (String)discrepancyDefectMap.get("DEFECT_TYPE");
			Number defectCount = (Number)discrepancyDefectMap.get("DEFECT_COUNT");

			caDefectType.insertDefectType(caId, defectType, defectCount);
		}

	}

	/**
	 * Each returned row is passed to caCause with its six columns in the same order as the map
	 * keys read below.
	 */
	private void copyDiscCauseTypesToCA(String caId, String discrepancyId, Number discrepancyLineNumber) {
		List causeTypeList = caDiscrepancyItemDao
				.selectCauseType(discrepancyId, discrepancyLineNumber, caId);
		
			Iterator causeTypeIterator = causeTypeList.listIterator();
			while (causeTypeIterator.hasNext()) {
				Map causeTypeMap = (Map) causeTypeIterator.next();
				String causeType = (String) causeTypeMap.get("CAUSE_TYPE");
				String defectType = (String) causeTypeMap.get("DEFECT_TYPE");
				String respResourceType = (String) causeTypeMap.get("RESP_RESOURCE_TYPE");
				String relatedToolNo = (String) causeTypeMap.get("RELATED_TOOL_NO");
				String relatedMachineNo = (String) causeTypeMap.get("RELATED_MACHINE_NO");
				String processType = (String) causeTypeMap.get("PROCESS_TYPE");

				caCause.insertCauseType(caId, causeType, defectType, respResourceType, relatedToolNo, relatedMachineNo, processType);
			}
		
		}
	/**
	 * @param caId
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 */
	private void copyDiscProcessTypesToCA(String caId, String discrepancyId, Number discrepancyLineNumber) {
		// Only the process type and defect type are copied. The three middle arguments of
		// insertProcessType are always null here.
		List discrepancyItemProcessList = caDiscrepancyItemDao
				.selectDiscrepancyItemProcLocDeptWcs(discrepancyId, discrepancyLineNumber, caId);
		
		Iterator discrepancyItemProcessIterator = discrepancyItemProcessList.listIterator();
		while (discrepancyItemProcessIterator.hasNext()) {
			Map discrepancyItemProcLocDeptWcsMap = (Map) discrepancyItemProcessIterator.next();
			String processType = (String) discrepancyItemProcLocDeptWcsMap.get("PROCESS_TYPE");
			String defectType = (String) discrepancyItemProcLocDeptWcsMap.get("DEFECT_TYPE");

			caProcessType.insertProcessType(caId, processType, null, null, null, defectType);
		}
	}
	
	/**
	 * Rows whose RESP_LOCATION_ID is empty are skipped, even when they carry a department or
	 * center.
	 */
	private void copyDiscRespLocDeptCenterToCA(String caId, String discrepancyId, Number discrepancyLineNumber) {
		List disSuppLocDeptCenterList = caDiscrepancyItemDao
				.selectDiscRespLocDeptCenter(discrepancyId,	discrepancyLineNumber, caId);
		
			Iterator disSuppLocDeptCenterListIterator = disSuppLocDeptCenterList.iterator();
			while (disSuppLocDeptCenterListIterator.hasNext()) {
				Map disSuppLocDeptCenterMap = (Map) disSuppLocDeptCenterListIterator.next();
				String responseLocationId = (String) disSuppLocDeptCenterMap.get("RESP_LOCATION_ID");
				String responseDepartmentId = (String) disSuppLocDeptCenterMap.get("RESP_DEPARTMENT_ID");
				String responseCenterId = (String) disSuppLocDeptCenterMap.get("RESP_CENTER_ID");
				if (StringUtils.isNotEmpty(responseLocationId)) {
					caRespLocDeptCenter.insertRespLocDeptCenter(caId, responseLocationId, responseDepartmentId, responseCenterId);
				}
			}
	}

	/**
	 * Order matters here. The item's block status is reset before the link is cleared, so if no
	 * linked row is found and MFI_53025 is raised, the status update has already been issued.
	 */
	public void unlinkDiscrepancyItem(String caId, String discrepancyId, Number discrepancyLineNumber) {

		// Check Q privilege
		ca.checkCaQueuePrivilege(caId);
		// Check user privileges
		validator.checkUserPrivilege("CA_CREATE");
		// To Raise error for Null values
		raiseErrorForNullValue(caId, discrepancyId, discrepancyLineNumber);
		updateDiscrepancyItemBlockStatus(discrepancyId, discrepancyLineNumber);
		raiseErrorIfDiscItemNotExist(caId, discrepancyId, discrepancyLineNumber);
	}


	/**
	 * Empty strings count the same as null for both IDs. The line number is rejected only when
	 * null.
	 */
	protected void raiseErrorForNullValue(String caId, String discrepancyId, Number discrepancyLineNumber) {
		if (StringUtils.isEmpty(caId) || StringUtils.isEmpty(discrepancyId) || discrepancyLineNumber == null) {
			message.raiseError("ORA-01400");
		}

	}

	/**
	 * Update Discrepancy Item
	 * @param caId
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 */
	protected void raiseErrorIfDiscItemNotExist(String caId, String discrepancyId, Number discrepancyLineNumber) {
		String newCaId=null;
		String oldCaId=caId;
		// Passes null as the new CA and caId as the old one. A result of zero rows means the item
		// was not linked to this CA, and MFI_53025 is raised.
		int updatedRecords = caDiscrepancyItemDao.updateDiscrepancyItem(newCaId,discrepancyId,discrepancyLineNumber,oldCaId);
		// To throw error when unlinking an issue which is a not linked to a Corrective Action

		if (updatedRecords == 0 ) { 
			message.raiseError("MFI_53025");	
		}
	}
	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 */
	protected void updateDiscrepancyItemBlockStatus(String discrepancyId, Number discrepancyLineNumber) {
		String discLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(discrepancyId, discrepancyLineNumber);
		// The comparison ignores case and handles null. A line with no status is treated as not
		// Dispositioned, so its Corrective Action block is set back to PENDING.
		if(!StringUtils.equalsIgnoreCase(discLineStatus, "Dispositioned")) {
			discrepancyDao.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Corrective Action", "PENDING");
		}
	}

	@Override
	public void overrideCADefectCause(String caId) {
		// Raises ORA-01400 with the given field label when caId is missing.
		validator.checkMandatoryField("Corrective Action ID*", caId, "ORA-01400");
		String userName = ContextUtil.getUsername();
		// Only items selected with the "Y" argument are overwritten. Each row supplies DISC_ID and
		// DISC_LINE_NO.
		List discrepancyItemList = caDiscrepancyItemDao.selectDiscrepancyItem(caId, "Y");
		Iterator discrepancyItemIterator = discrepancyItemList.listIterator();
		while(discrepancyItemIterator.hasNext()) {
			Map discrepancyItemMap = (Map)discrepancyItemIterator.next();
			String discrepancyId = (String)discrepancyItemMap.get("DISC_ID");
			Number discrepancyLineNumber = (Number)discrepancyItemMap.get("DISC_LINE_NO");
				// Delete runs before insert, so the line ends up holding only the CA's causes. The
				// main cause is recomputed after the new causes are inserted.
				caDiscrepancyItemDao.deleteDiscrepancyCause( discrepancyId, discrepancyLineNumber);
				caDiscrepancyItemDao.insertDiscCause(discrepancyId, discrepancyLineNumber, caId, userName);
				discrepancyDao.updateMainCause(discrepancyId, discrepancyLineNumber) ;
				// The responsible resource type on the line's hold is set to an empty string.
				hold.updateResponsibleResourceType(discrepancyId, discrepancyLineNumber, "");

				// Defects and processes are replaced in the same delete-then-insert order. The
				// process delete goes through discrepancyDao, while the insert uses
				// caDiscrepancyItemDao.
				caDiscrepancyItemDao.deleteDiscDefect( discrepancyId, discrepancyLineNumber);
				caDiscrepancyItemDao.insertDiscDefect(discrepancyId, discrepancyLineNumber, caId, userName);

				discrepancyDao.deleteDiscrepancyProcess( discrepancyId, discrepancyLineNumber);
				caDiscrepancyItemDao.insertDiscProcess(discrepancyId, discrepancyLineNumber, caId, userName);
			
		}
	}
	
	/**
	 * Clears three session entries. The first is set to null through ContextUtil's user context
	 * and the other two through SoluminaContextHolder's user context.
	 */
	public void clearDiscrepancySessions() {
		ContextUtil.getUser().getContext()
				.set("DiscrepancyItemInformation", null);

		SoluminaContextHolder.getUserContext().set("SPLIT_SQA_DI_LINE_NO", null);
		SoluminaContextHolder.getUserContext().set("SPLIT_DI_LINE_NO", null);
	}
	

	/**
	 * @param caProcessType the caProcessType to set
	 */
	public void setCaProcessType(IProcessType caProcessType) {
		this.caProcessType = caProcessType;
	}
	
	/**
	 * @param caCause the caCause to set
	 */
	public void setCaCause(ICaCause caCause) {
		this.caCause = caCause;
	}

	/**
	 * @param caDefectType the caDefectType to set
	 */
	public void setCaDefectType(ICaDefectType caDefectType) {
		this.caDefectType = caDefectType;
	}

	/**
	 * @param caDiscrepancyItemDao the caDiscrepancyItemDao to set
	 */
	public void setCaDiscrepancyItemDao(ICaDiscrepancyItemDao caDiscrepancyItemDao) {
		this.caDiscrepancyItemDao = caDiscrepancyItemDao;
	}
	
	/**
	 * @param ooc the ooc to set
	 */
	public void setOoc(IOoc ooc) {
		this.ooc = ooc;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
    
	public void setCaCauseDao(ICaCauseDao caCauseDao) {
		this.caCauseDao = caCauseDao;
	}
	
	public void setCaDefectTypeDao(ICaDefectTypeDao caDefectTypeDao) {
		this.caDefectTypeDao = caDefectTypeDao;
	}
	
	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}
    
	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}
	
	public void setCaRespLocDeptCenter(ICaRespLocDeptCenter caRespLocDeptCenter) {
		this.caRespLocDeptCenter = caRespLocDeptCenter;
	}
	
	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}
}
