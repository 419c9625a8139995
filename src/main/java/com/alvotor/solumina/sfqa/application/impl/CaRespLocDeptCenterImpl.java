/*
 * Records, edits and deletes the rows that name a corrective action's responsible work location,
 * department and center. Each public method first checks the CA queue privilege for the given CA
 * and then the CA_UPDATE privilege. Insert and update then check the codes against caDao and write
 * through caRespLocDeptCenterDao, stamped with the current user name. Delete instead asks caDao
 * for linked discrepancy lines that still use the combination. All three end by resetting the CA's
 * "Root Cause Analysis" block to pending through ca.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.ICa;
import com.alvotor.solumina.sfqa.application.ICaRespLocDeptCenter;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.ICaRespLocDeptCenterDao;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * This class is responsible for performing inserting, updation and deletion of records
 * for the responsible work location / department / center of a CA. It first validates the record using ICaDao then inserts or
 * edits data to it using ICaRespLocDeptCenterDao.
 * 
 */
public class CaRespLocDeptCenterImpl implements ICaRespLocDeptCenter {

	private IValidator validator = null;
	private ICaDao caDao = null;
	private IMessage message = null;
	/**
	 * Supplies the id of each newly inserted row; it is set by setter like the other collaborators
	 * but is protected rather than private.
	 */
	protected DataFieldMaxValueIncrementer soluminaSequence;
	private ICaRespLocDeptCenterDao caRespLocDeptCenterDao = null;
	
	@Reference
	private ICa ca = null;
	
	/**
	 * This method adds work location / department / center for CA
	 * @param caId
	 * @param responseLocationId
	 * @param responseDepartmentId
	 * @param responseCenterId
	 * @return void
	 */
	
	@Override
	public void insertRespLocDeptCenter(String caId, String responseLocationId, String responseDepartmentId, String responseCenterId) {
		
		// The privilege on this particular CA is checked before the general CA_UPDATE privilege,
		// and both come before any lookup or write.
		ca.checkCaQueuePrivilege(caId);
		validator.checkUserPrivilege("CA_UPDATE");
		// Only insert requires a location; update has no such check, so an edit may pass an empty
		// one.
		validator.checkMandatoryField("Resp Supplier/Loc", responseLocationId);
		
		// The checks cascade: the location alone, then the department within that location, then
		// the center within both. A department given without a location, or a center without a
		// department, is not looked up at all.
		if (StringUtils.isNotEmpty(responseLocationId)) {
			boolean workLocationExists = caDao.selectWorkLocationExists(responseLocationId);
			if (!workLocationExists) {
				message.raiseError("MFI_50081");				
			}
		}
		
		if (StringUtils.isNotEmpty(responseDepartmentId) && StringUtils.isNotEmpty(responseLocationId)) {
			boolean workDepartmentExists = caDao.selectWorkDepartmentExists(responseLocationId, responseDepartmentId);
			if (!workDepartmentExists) {
				message.raiseError("MFI_50082");				
			}
		}
		
		if (StringUtils.isNotEmpty(responseCenterId) && StringUtils.isNotEmpty(responseLocationId) && StringUtils.isNotEmpty(responseDepartmentId)) {
			boolean workCenterExists = caDao.selectWorkCenterExists(responseLocationId, responseDepartmentId, responseCenterId);
			if (!workCenterExists) {
				message.raiseError("MFI_50083");				
			}
		}
		// The id is drawn before the insert is tried, so a failed insert still uses up a sequence
		// value.
		String caRespLocDeptCentId = soluminaSequence.nextStringValue();
		try {
			caRespLocDeptCenterDao.insertCARespLocDeptCenter(caRespLocDeptCentId, caId, responseLocationId, responseDepartmentId, responseCenterId, ContextUtil.getUsername());
		}
		catch (DataIntegrityViolationException dive) {
			// An integrity violation from the insert is turned into a message error rather than
			// leaving as the Spring exception.
			message.raiseError("MFI_D92D5FBABDEC4AD68C028C2992AD33BC");
		}
		// Every change to these rows puts the CA's Root Cause Analysis block back to pending;
		// update and delete end with the same call.
		ca.updateCaBlockStatusToPending(caId, null, "Root Cause Analysis", null);
	}
	
	/**
	 * This method edits work location / department / center for CA
	 * @param caRespLocDeptCentId
	 * @param caId
	 * @param responseLocationId
	 * @param responseDepartmentId
	 * @param responseCenterId
	 * @return void
	 */
	
	public void updateRespLocDeptCenter(String caRespLocDeptCentId, String caId, String responseLocationId, String responseDepartmentId, String responseCenterId) {
		
		ca.checkCaQueuePrivilege(caId);
		validator.checkUserPrivilege("CA_UPDATE");

		// Same cascade as in insert, and again only non-empty values are looked up.
		if (StringUtils.isNotEmpty(responseLocationId)) {
			boolean workLocationExists = caDao.selectWorkLocationExists(responseLocationId);
			if (!workLocationExists) {
				message.raiseError("MFI_50081");				
			}
		}
		if (StringUtils.isNotEmpty(responseDepartmentId) && StringUtils.isNotEmpty(responseLocationId)) {
			boolean workDepartmentExists = caDao.selectWorkDepartmentExists(responseLocationId, responseDepartmentId);
			if (!workDepartmentExists) {
				message.raiseError("MFI_50082");				
			}
		}
		if (StringUtils.isNotEmpty(responseCenterId) && StringUtils.isNotEmpty(responseLocationId) && StringUtils.isNotEmpty(responseDepartmentId)) {
			boolean workCenterExists = caDao.selectWorkCenterExists(responseLocationId, responseDepartmentId, responseCenterId);
			if (!workCenterExists) {
				message.raiseError("MFI_50083");				
			}
		}
		// The row is addressed by its own id; caId serves only the privilege check and the block
		// status reset.
		caRespLocDeptCenterDao.updateCARespLocDeptCenter(caRespLocDeptCentId, responseLocationId, responseDepartmentId, responseCenterId, ContextUtil.getUsername());
		ca.updateCaBlockStatusToPending(caId, null, "Root Cause Analysis", null);
	}
	
	/**
	 * This method deletes work location / department / center for CA, unless it is
	 * used by a linked discrepancy item
	 * @param caRespLocDeptCentId
	 * @param caId
	 * @param responseLocationId
	 * @param responseDepartmentId
	 * @param responseCenterId
	 * @return void
	 */
	
	public void deleteRespLocDeptCenter(String caRespLocDeptCentId, String caId, String responseLocationId, String responseDepartmentId, String responseCenterId) {
		
		ca.checkCaQueuePrivilege(caId);
		validator.checkUserPrivilege("CA_UPDATE");
		StringBuffer discIdLineNo = new StringBuffer();
		// Each returned row is a map holding DISC_ID and DISC_LINE_NO for a linked discrepancy
		// line that uses this location/department/center.
		List RespLocDeptCenterExistInLinkedDI = caDao.isRespLocDeptCenterExistinLinkedDI(caId, responseLocationId, responseDepartmentId, responseCenterId);
		Iterator iterator = RespLocDeptCenterExistInLinkedDI.iterator();
		Map discIdLineNoMap = new HashMap();
		while( iterator.hasNext() ){
			discIdLineNoMap = (Map) iterator.next();
			String discId = (String) discIdLineNoMap.get("DISC_ID");
			Number discLineNo = (Number) discIdLineNoMap.get("DISC_LINE_NO");
			// Builds a comma-terminated list, e.g. rows (D1, 1) and (D2, 3) give "D1:1,D2:3,".
			discIdLineNo = discIdLineNo.append(discId).append(":").append(discLineNo.toString()).append(",");
		}
	    // The trailing comma is cut only when at least one row exists, so the substring never runs
	    // on an empty buffer; the example becomes "D1:1,D2:3".
	    if (RespLocDeptCenterExistInLinkedDI.size() > 0) {
	    		message.raiseError("MFI_241ED73633EA4661810FC23048D72E59", discIdLineNo.substring(0, discIdLineNo.length()-1));
	    }
		
		caRespLocDeptCenterDao.deleteRespLocDeptCenter(caRespLocDeptCentId);
		ca.updateCaBlockStatusToPending(caId, null, "Root Cause Analysis", null);
	}
	
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
	
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
	
	public void setCaRespLocDeptCenterDao(ICaRespLocDeptCenterDao caRespLocDeptCenterDao) {
		this.caRespLocDeptCenterDao = caRespLocDeptCenterDao;
	}
}
