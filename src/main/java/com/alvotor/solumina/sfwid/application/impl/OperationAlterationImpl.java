package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stamps the alteration under which an operation (or one of its steps) was changed on the
 * operation, and reads the authoring lock of an operation.
 */
public class OperationAlterationImpl implements IOperationAlteration {

	private final Log logger = LogFactory.getLog(OperationAlterationImpl.class);

	@Reference
	private IAlterationDao alterationDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private WorkOrderDao workOrderApplicationDao;

	/**
	 * Records the alteration id on the operation row of the step (stepKey -1 is the operation
	 * itself). The callers pass the alteration the order or operation is currently under
	 * (IHtReferenceText.getAlteration); without one (no alteration in progress) nothing is
	 * recorded, so an earlier alteration id is not wiped out.
	 */
	public void updateAlterationId(String orderId, Number operationKey, Number stepKey, String alterationId) {
		// StringUtils.isEmpty treats null and "" alike, so either one skips the write and keeps
		// whatever alteration id the row already holds.
		if (StringUtils.isEmpty(alterationId)) {
			logger.debug("No alteration in progress for order " + orderId + ", operation " + operationKey + ".");
			return;
		}
		alterationDao.updateOperationAlterationId(alterationId, orderId, operationKey, stepKey);
	}

	/**
	 * As the four-argument form, and the text of the step of the given text type (the callers
	 * changed an illustration, slide or buyoff in it) is stamped with the alteration id too.
	 */
	public void updateAlterationId(String orderId, Number operationKey, Number stepKey, String alterationId,
			String alterationType) {
		// This is the same guard as in the four-argument form. Neither the operation row nor the
		// step text is written without an alteration id.
		if (StringUtils.isEmpty(alterationId)) {
			logger.debug("No alteration in progress for order " + orderId + ", operation " + operationKey + ".");
			return;
		}
		// The operation row is stamped first, and the step text only when a text type is given. An
		// empty type stamps the operation row alone.
		alterationDao.updateOperationAlterationId(alterationId, orderId, operationKey, stepKey);
		if (StringUtils.isNotEmpty(alterationType)) {
			operationDao.updateAlterationId(orderId, alterationId, operationKey, stepKey, alterationType);
		}
	}

	/**
	 * The authoring lock flag of the operation ("Y" when the operation is locked), as the other
	 * execution services read it.
	 */
	public String selectLockFlag(String orderId, Number operationKey) {
		// The value is passed through unchanged from the order DAO, so callers compare it against
		// "Y" themselves.
		return workOrderApplicationDao.selectLockFlag(orderId, operationKey);
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public void alterationOperationOK(String orderId, Number operationKey, Number stepKey, String id1, String id2,
			String type, String editMode, String calledFrom) {
		throw new UnsupportedOperationException("IOperationAlteration.alterationOperationOK has no caller");
	}
}
