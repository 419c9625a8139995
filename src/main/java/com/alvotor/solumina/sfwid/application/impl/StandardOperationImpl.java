package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IStandardOperation;
import com.alvotor.solumina.sfwid.dao.IStandardOperationDao;
import com.alvotor.solumina.sfwid.domain.OperDesc;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Copies standard operations into work orders. A standard operation (SFFND_STDOPER, by tag and
 * revision) is an operation of its own plan; the copy brings that plan operation with its steps,
 * texts and controls into the order through the plan operation copy of the order operations, and
 * then marks the new operation rows (SFWID_OPER_DESC.STDOPER_OBJECT_ID) as coming from the
 * standard operation.
 */
public class StandardOperationImpl implements IStandardOperation {

	private final Log logger = LogFactory.getLog(StandardOperationImpl.class);

	@Reference
	private IStandardOperationDao widStandardOperationDao;

	@Reference
	private IOperation operation;

	@Reference
	private DAO dao;

	@Reference
	private IMessage message;

	/**
	 * Copies the standard operation with the tag and revision into the order as operation
	 * toOperationNumber (at sequenceNumber; the caller has checked that the number is free and
	 * masked it). The copy type is passed on to the plan operation copy as the standard operation
	 * copy type. The tag-revision text is only used in the error raised when the standard
	 * operation or its plan operation does not exist.
	 */
	public void copy(String standardOperationTagRevision, String toOrderId, String toOperationNumber, String copyType,
			Number sequenceNumber, String standardOperationTag, Number standardOperationRevision) {
		// Name used in error messages: the given text, else tag and revision, so STD1 and 3 give
		// STD1-3.
		String standardOperationName = StringUtils.defaultIfEmpty(standardOperationTagRevision,
				standardOperationTag + "-" + standardOperationRevision);
		String standardOperationObjectId = null;
		try {
			standardOperationObjectId = widStandardOperationDao.selectStandardOperationObjectId(standardOperationTag,
					standardOperationRevision);
		} catch (EmptyResultDataAccessException e) {
			message.raiseError("MFI_STDOPER_NOT_FOUND", standardOperationName);
		}
		Map planOperation = widStandardOperationDao.selectOperationInformation(standardOperationObjectId);
		// An empty row, or one without an operation number, counts as not found.
		if (planOperation.isEmpty() || StringUtils.isEmpty((String) planOperation.get("OPER_NO"))) {
			message.raiseError("MFI_STDOPER_NOT_FOUND", standardOperationName);
		}

		// The plan operation is found by the plan id, version, revision, alterations and operation
		// number of the standard operation. The copy must come before the marking, because the
		// rows to mark only exist once copied.
		operation.copyOperationFromPlanPre((String) planOperation.get("PLAN_ID"), (Number) planOperation.get("PLAN_VERSION"),
				(Number) planOperation.get("PLAN_REVISION"), (Number) planOperation.get("PLAN_ALTERATIONS"),
				(String) planOperation.get("OPER_NO"), toOrderId, toOperationNumber, "Y", null, null, null, sequenceNumber,
				copyType, null);

		// The count is used only in the debug log.
		int marked = markOperationFromStandardOperation(toOrderId, toOperationNumber, standardOperationObjectId);
		if (logger.isDebugEnabled()) {
			logger.debug("Standard operation " + standardOperationName + " (" + copyType + ") copied to order " + toOrderId
					+ " as operation " + toOperationNumber + ", " + marked + " row(s) marked");
		}
	}

	/**
	 * Writes the standard operation's object id on the rows of the order operation; returns how
	 * many there were.
	 */
	protected int markOperationFromStandardOperation(String orderId, String operationNumber, String standardOperationObjectId) {
		// Every row of the order with this operation number is marked and stamped with the current
		// user, time and UPDATED. When there are no rows, nothing is written and 0 is returned.
		ObjectQuery query = new ObjectQuery(OperDesc.class);
		query.add(query.eq("id.orderId", orderId));
		query.add(query.eq("operNo", operationNumber));
		List rows = dao.select(query);
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			OperDesc operDesc = (OperDesc) iterator.next();
			operDesc.setStdoperObjectId(standardOperationObjectId);
			operDesc.setUpdtUserid(ContextUtil.getUsername());
			operDesc.setTimeStamp(new Date());
			operDesc.setLastAction("UPDATED");
			dao.update(operDesc);
		}
		return rows.size();
	}
}
