package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfrpt.application.IReport;
import com.alvotor.solumina.sfwid.application.IOoc;
import com.alvotor.solumina.sfwid.dao.IOocDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Out-of-control (OOC) state of order operations and steps. An SPC data collection or a U chart
 * (defects and discrepancies per unit) that leaves its control limits sets the cause flag, reason
 * number and reason text on the step (SFWID_OPER_DESC) and records it in the OOC history; for a
 * discrepancy the line is flagged for a corrective action request (CA_FLAG) when the SPC
 * settings ask for it. Linking a corrective action clears the state; cancelling a discrepancy
 * denies the pending request.
 */
public class OocImpl implements IOoc {

	protected final Log logger = LogFactory.getLog(OocImpl.class);

	/** The callers that set an out-of-control state from a data collection rather than a discrepancy. */
	private static final String DATA_COLLECTION = "Data Collection";

	private IOocDao oocDao = null;

	private IReport report = null;

	public void setOoc(String orderId, Number operationKey, Number stepKey, String oocType, String serialNo, String lotNo,
			Number quantity, String calledFrom) {
		// Both overloads without a cause flag throw on every call.
		throw new UnsupportedOperationException("IOoc.setOoc has no caller");
	}

	public void setOoc(String orderId, Number operationKey, Number stepKey, String oocType, String serialNo, String lotNo,
			Number quantity) {
		throw new UnsupportedOperationException("IOoc.setOoc has no caller");
	}

	/**
	 * Sets the out-of-control state of the step. The interface names the parameters by position
	 * only; the callers pass, in order: order, operation key, step key, the first and second
	 * reference (the standard data collection and the serial number, or the discrepancy and its
	 * line number), the cause flag, the reason number, the operator's response ("Y" to set the
	 * state) and where the call comes from.
	 */
	public void setOoc(String orderId, Number operationKey, Number stepKey, String referenceId1, String referenceId2,
			String oocCauseFlag, Number oocReasonNumber, String response, String calledFrom) {
		// Any response other than Y, ignoring case and including null, leaves the step as it is
		// and writes no history.
		if (!StringUtils.equalsIgnoreCase(response, "Y")) {
			return;
		}
		// A missing flag or number, or no matching reason row, gives a null reason text, which is
		// still written along with the flag.
		String oocReason = selectReason(oocCauseFlag, oocReasonNumber);
		oocDao.updateOperationDescriptionWithOocCauseFlag(oocCauseFlag, oocReasonNumber, oocReason, orderId, operationKey,
				stepKey);
		// History is written whatever the update changed, even when it matched no row.
		oocDao.insertOrderOocHistory(ContextUtil.getUsername(), orderId, operationKey, stepKey);

		// A discrepancy that caused the condition asks for a corrective action when the SPC
		// settings say so; the flag is only set from N (or unset).
		if (!StringUtils.equalsIgnoreCase(calledFrom, DATA_COLLECTION) && StringUtils.isNotEmpty(referenceId2)) {
			Map reportDefinition = report.getReportDefinition();
			if (reportDefinition != null && StringUtils.equals((String) reportDefinition.get("OOC_SET_CA_FLAG"), "Y")) {
				// The second reference must be a whole number. Otherwise Integer.valueOf throws
				// NumberFormatException, and the step update and history insert have already run.
				oocDao.updateDiscrepancyItem("Y", referenceId1, Integer.valueOf(referenceId2), "N");
			}
		}
	}

	/**
	 * Clears the out-of-control state of the operation the discrepancy line was raised on and
	 * records the change in the OOC history.
	 */
	public void removeOoc(String discrepancyId, Number discrepancyLineNumber, String calledFrom) {
		Map discrepancyItem;
		try {
			// A discrepancy line without a row ends the call quietly, with nothing changed.
			discrepancyItem = oocDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
		} catch (EmptyResultDataAccessException exception) {
			return;
		}
		String orderId = (String) discrepancyItem.get("ORDER_ID");
		Number operationKey = (Number) discrepancyItem.get("OPER_KEY");
		// A line not tied to an order operation has no state to clear.
		if (StringUtils.isEmpty(orderId) || operationKey == null) {
			return;
		}
		// Only the row under step key -1 is cleared; the nulls reset the flag, number and reason.
		Integer stepKey = Integer.valueOf(-1);
		int rowCount = oocDao.updateOperationDescription(null, null, null, orderId, operationKey, stepKey);
		// History is written only when a row changed, so repeated calls add no entries.
		if (rowCount > 0) {
			oocDao.insertOrderOocHistory(ContextUtil.getUsername(), orderId, operationKey, stepKey);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("OOC of " + discrepancyId + "/" + discrepancyLineNumber + " removed (" + calledFrom + ")");
		}
	}

	/**
	 * Denies the corrective action request of the discrepancy line: its CA flag goes from Y back
	 * to N.
	 */
	public void denyRequest(String discrepancyId, Number discrepancyLineNumber, String reason) {
		oocDao.updateDiscrepancyItem("N", discrepancyId, discrepancyLineNumber, "Y");
		if (logger.isDebugEnabled()) {
			logger.debug("CA request of " + discrepancyId + "/" + discrepancyLineNumber + " denied: " + reason);
		}
	}

	public List selectOOCDispatch(String orderId) {
		throw new UnsupportedOperationException("IOoc.selectOOCDispatch has no caller");
	}

	/** The reason text of the cause flag and reason number; null when none is defined. */
	private String selectReason(String oocCauseFlag, Number oocReasonNumber) {
		if (StringUtils.isEmpty(oocCauseFlag) || oocReasonNumber == null) {
			return null;
		}
		try {
			return oocDao.selectOocReasonDescription(oocCauseFlag, oocReasonNumber);
		} catch (EmptyResultDataAccessException exception) {
			return null;
		}
	}

	public void setOocDao(IOocDao oocDao) {
		this.oocDao = oocDao;
	}

	public void setReport(IReport report) {
		this.report = report;
	}
}
