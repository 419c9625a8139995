/*
 * Declares methods for copying operations into an order, inserting alteration rows and verifying
 * an order's operation total. Each takes positional arguments, and no method returns a value. Some
 * parameters are marked final, which constrains only the declaration and does not bind
 * implementing classes.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;

public interface ICopyOperation {
	
	/**
	 * partNumber and containerNumber are Numbers here, while partNumber is a String in the other
	 * two methods.
	 */
	void copyOperationFromPlanPre(final String orderNumber, Number alterationReference, Number partNumber, Number containerNumber, final String serialNumber, final String userId, final String modeName, final String key, final String max, final String operationType, final Number rowId, final Number sequenceNumber, final String queue, final String readyToBuyoverify);
	
	/**
	 * alterationReference is a String here but a Number in copyOperationFromPlanPre.
	 */
	void copyOperationPre(final String orderNumber, String alterationReference, String partNumber, String serialNumber, String key, String modeName, String max, final Number rowId);
	
	/**
	 * Mixes String, Number and Date arguments in fixed positions. Long runs of adjacent Strings
	 * mean a shifted argument still compiles. Only bandOrder is marked final.
	 */
	void insertAlteration(String partNumber, String alterationReference, String remark2, String orderNumber, String alterationString, String dataType, String max, String days, String program, Number bitmask, Number varNumber, String recipe, String shift, String group, final String bandOrder, String value, String discrepancyPath, Number occurrenceNumber, String description, String physicalId, String metadata, Number quantity, String path, Date createdDate, Number sequenceNumber, String callDuration, String points, String slices, String seqno, String remark3, String sequenceType, String target, String code, String queueReference, String remoteSqId, String scheduler, String iterator, String localeSpacing, String fractionBits2, Number lowerLimit, Number upperLimit, Number targetValue, Date startDate, Date endDate, Date dueDate, Date releaseDate, String prohibitPrint, String numberSeqno, String decision, String paperQuantity, String alterationType, String dataType2, String rule, String alteration, String remark7, String id, String instructionOptional, String remark, Number operationNumber, String queueName, String scope, String siteId, String sequence, Number rowId, String remark4, String remark5, Number stepNumber, String remark6, String userId, Number version, String remark8);
	
	void verifyTotalOrderOperations(String orderNumber);
}
