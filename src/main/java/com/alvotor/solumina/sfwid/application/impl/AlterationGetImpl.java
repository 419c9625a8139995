package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfwid.application.IAlterationGet;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Reads the alteration a work order is under: its type (ORDER or OPERATION) and the alteration
 * id that applies to the order or to one of its operations.
 */
public class AlterationGetImpl implements IAlterationGet {

	private final Log logger = LogFactory.getLog(AlterationGetImpl.class);

	@Reference
	private IAlterationDao alterationDao;

	/**
	 * The type of the alteration of the order that is not complete yet (ORDER or OPERATION);
	 * null when the order is not under alteration.
	 */
	public String getType(String orderId) {
		try {
			return alterationDao.selectAlterationType(orderId, StringUtils.upperCase("Complete"));
		} catch (EmptyResultDataAccessException e) {
			// No matching row means the order is not under alteration, so null is returned.
			logger.debug(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * The id of the alteration the order is under; for an alteration of operations, the
	 * alteration of the operation given, and none for the order itself. Null when there is none.
	 */
	public String getAlteration(String orderId, Number operationKey) {
		try {
			if (SoluminaUtils.stringEquals(getType(orderId), "OPERATION")) {
				// Under an OPERATION alteration, a null operation key returns null without a
				// query.
				return operationKey == null ? null
						: alterationDao.selectAlterationId(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, null);
			}
			// Any other type, null included, reads the order-level alteration.
			return alterationDao.selectAlterationId(orderId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return null;
		}
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public Map getAlterationType(String orderNumber) {
		throw new UnsupportedOperationException("IAlterationGet.getAlterationType has no caller");
	}
}
