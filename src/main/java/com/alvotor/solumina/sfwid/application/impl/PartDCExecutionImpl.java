package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.IPartDCExecution;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Part data collection statuses of the units of a work order, and the check that a reference
 * designator of the order is not planned for two different parts.
 */
public class PartDCExecutionImpl implements IPartDCExecution {

	/** Reference designator %1 is assigned to more than one part (as the plan step check raises). */
	private static final String DUPLICATE_REFERENCE_DESIGNATOR = "MFI_8F50A1AA3F6245768685FF954B9B0281";

	/**
	 * Used only to raise the duplicate reference designator error.
	 */
	@Reference
	private IMessage message;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private ISerialOperationOfd serialOperationOfd;

	/**
	 * Refreshes the part data collection status of a unit's planned item after the unit's
	 * operation items were inserted (order release, a unit added) or moved. The callers pass the
	 * order id, operation and step keys, then the lot id before the serial id, the planned item,
	 * the reference designator, the part data collection id and where they are called from.
	 */
	public void updatePartStatus(String orderId, Number operationKey, Number stepKey, String lotId, String serialId,
			String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom) {
		// This entry point takes lotId before serialId, while setPartStatus takes serialId first.
		// The two are swapped into that order here, so reordering them would mix up lot and
		// serial.
		setPartStatus(orderId, operationKey, stepKey, serialId, lotId, plannedItemId, referenceDesignator,
				partDataCollectionId, calledFrom);
	}

	/**
	 * Sets the part data collection status of the unit's planned item from the quantity
	 * installed against the planned quantity (see ISerialOperationOfd.setPartStatus). The callers
	 * pass the serial id before the lot id.
	 */
	public void setPartStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom) {
		// The six nulls and false pass no operation list and no known quantities or statuses.
		// ISerialOperationOfd must find them itself.
		serialOperationOfd.setPartStatus(orderId, operationKey, stepKey, serialId, lotId, plannedItemId,
				referenceDesignator, partDataCollectionId, calledFrom, null, null, null, null, null, null, false);
	}

	/**
	 * As the nine-argument form, with the operations whose status changed collected in
	 * operationList and the quantities and statuses the caller already knows (null when not).
	 */
	public void setPartStatus(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String plannedItemId, String referenceDesignator, String partDataCollectionId, String calledFrom,
			List operationList, Number totalQuantity, String orderControlType, String partAction,
			Number plannedItemQuantity, String itemDataCollectionStatus, boolean flag) {
		// Every argument goes through unchanged. The caller's operationList is handed over to
		// collect the operations whose status changed.
		serialOperationOfd.setPartStatus(orderId, operationKey, stepKey, serialId, lotId, plannedItemId,
				referenceDesignator, partDataCollectionId, calledFrom, operationList, totalQuantity, orderControlType,
				partAction, plannedItemQuantity, itemDataCollectionStatus, flag);
	}

	/**
	 * Raises an error when a reference designator of the order's operations is planned for more
	 * than one part (the first such designator is named), as the plan step items are checked
	 * before a plan is released. Called before an alteration of the order is completed.
	 */
	public void checkPartReferenceDesignator(String orderId) {
		// Every row returned is treated as a duplicate. No further check is made here.
		List duplicateReferenceDesignators = serialDao.selectReferenceDesignator(orderId);
		// A null or empty result means the order passes the check.
		if (duplicateReferenceDesignators == null || duplicateReferenceDesignators.isEmpty()) {
			return;
		}
		// Only the first row is reported, so a single error names one designator even when several
		// are duplicated.
		Map row = (Map) duplicateReferenceDesignators.get(0);
		String referenceDesignator = (String) row.get("REF_DES");
		// If the first row has an empty REF_DES, nothing is raised, even when later rows carry
		// one.
		if (StringUtils.isNotEmpty(referenceDesignator)) {
			message.raiseError(DUPLICATE_REFERENCE_DESIGNATOR, referenceDesignator);
		}
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public void completeAutoPartDataCollectionAll(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, Number quantity, boolean flag) {
		// The methods below exist only to satisfy IPartDCExecution. Every call fails with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException("IPartDCExecution.completeAutoPartDataCollectionAll has no caller");
	}

	/**
	 * Only the one-argument checkPartReferenceDesignator does the check. This overload always
	 * throws.
	 */
	public void checkPartReferenceDesignator(String orderId, String referenceDesignator) {
		throw new UnsupportedOperationException("IPartDCExecution.checkPartReferenceDesignator(2 arguments) has no caller");
	}

	public void setPartStatusWhenSameReferenceDesignator(int index, String orderId, Number operationKey, Number stepKey,
			String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId,
			String calledFrom) {
		throw new UnsupportedOperationException("IPartDCExecution.setPartStatusWhenSameReferenceDesignator has no caller");
	}
}
