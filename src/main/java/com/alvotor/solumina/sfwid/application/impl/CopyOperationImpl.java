package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.ICopyOperation;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.Date;
import java.util.List;

/**
 * Copying operations into a work order. Before operations are copied or pasted into an MRO
 * order, the order flow diagram asks here whether the order may take more of them: an order
 * holds at most {@link #MAX_ORDER_OPERATIONS} operations, the same limit the plan side checks
 * before operations are copied into a plan.
 */
public class CopyOperationImpl implements ICopyOperation {

	/** The most operations an order may hold; a copy into an order that has this many fails. */
	public static final int MAX_ORDER_OPERATIONS = 500;

	/**
	 * Both collaborators are null until their setters run; verifyTotalOrderOperations needs both.
	 */
	private IOrderDao sfwidOrderDao = null;
	private IMessage message = null;

	public void copyOperationFromPlanPre(String orderNumber, Number alterationReference, Number partNumber, Number containerNumber,
			String serialNumber, String userId, String modeName, String key, String max, String operationType, Number rowId,
			Number sequenceNumber, String queue, String readyToBuyoverify) {
		// This always throws; nothing is copied through this entry point.
		throw new UnsupportedOperationException("ICopyOperation.copyOperationFromPlanPre has no caller");
	}

	public void copyOperationPre(String orderNumber, String alterationReference, String partNumber, String serialNumber, String key,
			String modeName, String max, Number rowId) {
		throw new UnsupportedOperationException("ICopyOperation.copyOperationPre has no caller");
	}

	public void insertAlteration(String partNumber, String alterationReference, String remark2, String orderNumber, String alterationString,
			String dataType, String max, String days, String program, Number bitmask, Number varNumber, String recipe, String shift,
			String group, String bandOrder, String value, String discrepancyPath, Number occurrenceNumber, String description,
			String physicalId, String metadata, Number quantity, String path, Date createdDate, Number sequenceNumber, String callDuration,
			String points, String slices, String seqno, String remark3, String sequenceType, String target, String code,
			String queueReference, String remoteSqId, String scheduler, String iterator, String localeSpacing, String fractionBits2,
			Number lowerLimit, Number upperLimit, Number targetValue, Date startDate, Date endDate, Date dueDate, Date releaseDate,
			String prohibitPrint, String numberSeqno, String decision, String paperQuantity, String alterationType, String dataType2,
			String rule, String alteration, String remark7, String id, String instructionOptional, String remark, Number operationNumber,
			String queueName, String scope, String siteId, String sequence, Number rowId, String remark4, String remark5,
			Number stepNumber, String remark6, String userId, Number version, String remark8) {
		throw new UnsupportedOperationException("ICopyOperation.insertAlteration has no caller");
	}

	/**
	 * Raises MFI_ORDER_OPERATION_LIMIT when the order already holds {@link #MAX_ORDER_OPERATIONS}
	 * operations or more (the operation rows of SFWID_OPER_DESC, step key -1), so no further
	 * operation may be copied into it. The callers pass the order id.
	 */
	public void verifyTotalOrderOperations(String orderNumber) {
		// The operation rows are counted, so each returned row counts as one operation toward the
		// limit.
		List orderOperationList = sfwidOrderDao.selectOperationInformation(orderNumber);
		// The limit is inclusive: 499 existing operations pass, 500 fail.
		if (orderOperationList.size() >= MAX_ORDER_OPERATIONS) {
			// The limit is passed as the message argument, so the message shows the number that
			// applied.
			message.raiseError("MFI_ORDER_OPERATION_LIMIT", String.valueOf(MAX_ORDER_OPERATIONS));
		}
	}

	public void setSfwidOrderDao(IOrderDao sfwidOrderDao) {
		this.sfwidOrderDao = sfwidOrderDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
