/*
 * Two lookups for order handling. getTextType returns the text type for a reference and
 * order/operation/step, or null when the query does not return exactly one row.
 * applyMaskToOperationNumber formats an operation number with the given mask, or with the
 * OPER_NUM_MASK value under FOUNDATION when the mask is null or empty.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class OrderHelperImpl implements IOrderHelper {
	private Log logger = LogFactory.getLog(getClass());

	@Reference
	private IOperationDao operationDao;

	@Reference
	private ISerialDao serialDao;

	@Override
	public String getTextType(String orderId, Number operationKey,
			Number stepKey, String referenceId) {
		String textType = null;

		// In Spring, IncorrectResultSizeDataAccessException also covers the empty-result case, so
		// both zero and several rows leave textType null.
		try {
			textType = operationDao.selectTextType(referenceId, orderId,
					operationKey, stepKey);
		} catch (IncorrectResultSizeDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}

		return textType;
	}

	@Override
	public String applyMaskToOperationNumber(String operationNumber, String mask) {
		//if the format mask is null, get it from the system
		if (StringUtils.isEmpty(mask)) {
			mask = serialDao.selectParameterValue("OPER_NUM_MASK",
					"FOUNDATION");
		}

		return SoluminaUtils.applyMaskToValue(operationNumber, mask);
	}

}
