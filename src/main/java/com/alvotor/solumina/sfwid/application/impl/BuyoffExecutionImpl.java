package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Buyoff execution services of work orders. The callers of this project use it to keep the
 * ready-to-collect flag of the operation buyoffs in step with the units: a buyoff is ready to
 * collect while a unit that has it open is IN QUEUE or ACTIVE at its operation.
 */
public class BuyoffExecutionImpl implements IBuyoffExecution {

	private final Log logger = LogFactory.getLog(BuyoffExecutionImpl.class);

	@Reference
	private IBuyoffDao buyoffDao;

	public String acceptSerialBuyoff(String orderNumber, Number taskIdIn, Number itemPriority, String partNumber,
			String subassySerialNumber, String contract, String modeName) {
		throw new UnsupportedOperationException("IBuyoffExecution.acceptSerialBuyoff has no caller");
	}

	public void executeBuyoffPre(String orderNumber, Number alterationReference, Number alterationReference2, String partNumber,
			String subassySerialNumber, String contractReference, String recipeCount, String modeName, String decision,
			String returnFlag, String reasonText) {
		throw new UnsupportedOperationException("IBuyoffExecution.executeBuyoffPre has no caller");
	}

	/**
	 * Recomputes the ready-to-collect flag of the buyoffs of the order: of one operation when
	 * operationKey is given, else of all; of the units whose serial numbers are given (a serial
	 * may be listed more than once), else of all units. The callers pass the order id, the
	 * operation key and the serial numbers.
	 */
	public void updateReadyToCollectFlag(String orderId, Number operationKey, List serialNumbers) {
		// An empty or null order id returns without touching any buyoff, and the DAO is never
		// called.
		if (StringUtils.isEmpty(orderId)) {
			return;
		}
		List<String> units = null;
		// A null or empty list leaves units null, which the DAO receives as "all units of the
		// order".
		if (serialNumbers != null && !serialNumbers.isEmpty()) {
			// Keeps the first-seen order and drops repeats and null or empty entries, e.g. ["A",
			// null, "A", "", "B"] gives ["A", "B"]. When every entry is dropped, units is an empty
			// list rather than null.
			LinkedHashSet<String> distinct = new LinkedHashSet<String>();
			for (Object serialNumber : serialNumbers) {
				if (serialNumber != null && StringUtils.isNotEmpty(serialNumber.toString())) {
					distinct.add(serialNumber.toString());
				}
			}
			units = new ArrayList<String>(distinct);
		}
		// The operation key travels as text. Null means every operation of the order.
		int updated = buyoffDao.updateReadyToCollectBuyoffs(orderId, operationKey == null ? null : operationKey.toString(), units);
		if (logger.isDebugEnabled()) {
			logger.debug("Ready-to-collect flag of " + updated + " buyoff(s) of order " + orderId
					+ (operationKey == null ? "" : " operation " + operationKey) + " recomputed");
		}
	}
}
