/*
 * Declares, with no implementation, the methods a class must provide to read, start, hold, copy,
 * include, exclude and update alterations and their tasks and parts. Orders are identified either
 * by an order number or by an order id paired with a Number operation key. Many methods come as
 * overloads that keep the leading parameters and append more, so the caller picks a form by how
 * many values it supplies. The List and Map parameters and results are raw, so their elements
 * reach callers as Object and must be cast. Nothing here fixes a call order; any required sequence
 * lives in the implementing class.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IAlteration {
	
	/**
	 * This form takes an order id plus an operation key, and the next takes only an order number.
	 * The same signature is declared in IAlterationGet, so a class implementing both interfaces
	 * satisfies both with one method.
	 */
	String getAlteration(String orderId, Number operationKey);
	
	String getAlteration(String orderNumber);
	
	String startAlteration(String orderNumber, String siteId, String userId, String queue);
	
	/**
	 * This method and startAlteration take the same siteId, userId and queue values but in
	 * different orders. Because every argument is a String, passing them in the other method's
	 * order still compiles.
	 */
	String alterateStart(String orderNumber, String siteId, String queue, String userId, String tag, String modeName);
	
	String getAlterationPropagationHoldReference1(String orderNumber);
	
	void excludeFromAlteration(String orderNumber, String reference);
	
	String getAlterationPropHoldType(String orderNumber);
	
	/**
	 * The compiler warns at every call site, but any implementing class must still define it.
	 */
	@Deprecated
	void alterationOrderOk(String orderNumber, String queue, String userId);
	
	/**
	 * The three runCopyAlterationAll overloads take one, three or four Strings and are chosen by
	 * argument count; this one adds userId and siteId to the order number.
	 */
	void runCopyAlterationAll(String orderNumber, String userId, String siteId);
	
	void runCopyAlterationAll(String orderNumber, String userId, String siteId, String modeName);
	
	/**
	 * The raw List result gives callers Object elements to cast.
	 */
	public List selectCommaSeparatedTargetOrdersList(String commaSeparatedTargetOrders);
	
	/**
	 * The target orders are passed as one comma-separated String, the same form that
	 * selectCommaSeparatedTargetOrdersList accepts.
	 */
	void runCopyAlterationForSelectedTargetOrders(String orderNumber, String userId, String siteId, String modeName, String commaSeparatedTargetOrders, String tag, String queue);
	
	void runCopyAlterationAll(String orderNumber);
	
	void runCopyAlteration(String targetOrder, String alterationReference);
	
	void includeInAlteration(String orderNumber);
	
	void includeInAlterationProp(String orderNumber, String siteId, String userId);
	
	/**
	 * This two-String overload puts orderNumber second, while the three-String form puts it first,
	 * so argument count alone decides which one runs.
	 */
	void includeInAlterationProp(String message, String orderNumber);
	
	void holdAlteration(String orderNumber, String queue, String userId, String modeName);
	
	/**
	 * The three assignAlterationPart overloads take seven, eight and eleven arguments. The
	 * eleven-argument form extends this one with resource, shift, site and code.
	 */
	void assignAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag);
	
	/**
	 * The eight-argument form starts with the same String, Number, Number types as the other two
	 * overloads, so an order number passed where an order id belongs still compiles.
	 */
	void assignAlterationPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId, String plannedItemId, String alternateItemId, String referenceDesignator, String alternateFlag);
	
	void assignAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag, String resource, String shift, String site, String code);

	/**
	 * The first eleven parameters match the longest assignAlterationPart form. The site and siteId
	 * parameters are separate Strings.
	 */
	void insertAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag, String resource, String shift, String site, String code, String queue, String userId, String siteId, Number quantity, Number sequencedCurrentUnit, String shiftReference, String queueReference, Date completeDate, Date current);

	/**
	 * Identical to the previous form, with remarks appended.
	 */
	void insertAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag, String resource, String shift, String site, String code, String queue, String userId, String siteId, Number quantity, Number sequencedCurrentUnit, String shiftReference, String queueReference, Date completeDate, Date current, String remarks);

	/**
	 * Extends the remarks form with 27 more parameters, for 48 in all. Adjacent String parameters
	 * mean a shifted argument is not caught by the compiler.
	 */
	void insertAlterationPart(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String state, String tag, String resource, String shift, String site, String code, String queue, String userId, String siteId, Number quantity, Number sequencedCurrentUnit, String shiftReference, String queueReference, Date completeDate, Date current, String remarks, String etag, String roleId, String prohibitPrint, Number volume, String seqno, String firstHoldCode, String returnSequence, String maxReworkCount, String prohibitPrintErule, String inSocket, String outSocket, String tag1, String tag2, String contract, String dataType, String unit, String unitLabel, Number subassyInPath, Number sequenceReference, String defaultValue, String reason, Date startDate, Date endDate, Date dueDate, String attribute, String owner, String departmentId);

	/**
	 * This form takes 34 arguments, starting with code. The 38-argument form drops code and
	 * appends extra3 through extra7, so the two are told apart only by count.
	 */
	void updateAlteration(String code, String label, String format, String rule, String queue, String userId, String siteId, String orderNumber, String partNumber, String program, String recipe, String line, String group, String operationReference, String serialNumber, String prohibitReport, String reportObject, String result, String prohibitPrint, Number recipeCount, Number inPath, Number operationCount, Number sequencedCurrentUnit, Number sequenceReference, String shiftReference, String note, String attribute, String extra, String extra2, Date current, Date startDate, Date endDate, Date dueDate, Date releaseDate);
	
	void updateAlteration(String label, String format, String rule, String queue, String userId, String siteId, String orderNumber, String partNumber, String program, String recipe, String line, String group, String operationReference, String serialNumber, String prohibitReport, String reportObject, String result, String prohibitPrint, Number recipeCount, Number inPath, Number operationCount, Number sequencedCurrentUnit, Number sequenceReference, String shiftReference, String note, String attribute, String extra, String extra2, Date current, Date startDate, Date endDate, Date dueDate, Date releaseDate, String extra3, String extra4, String extra5, String extra6, String extra7);

	/**
	 * The short form takes four Strings: queue, siteId, orderNumber and serialNumber.
	 */
	void updateAlteration(String queue, String siteId, String orderNumber, String serialNumber);
	
	/**
	 * updateTask takes two, three or four Strings. updateTaskPre has the same signature as this
	 * two-String form under a different name.
	 */
	void updateTask(String orderNumber, String userType);

	void updateTaskPre(String orderNumber, String userType);

	void updateTask(String orderNumber, String userType, String queue);
	
	void updateTask(String orderNumber, String userType, String queue, String userId);
	
	/**
	 * Same signature as IAlterationGet.getType.
	 */
	String getType(String orderId);

	/**
	 * operationNumber is a String here, while other methods in this interface take the operation
	 * number as a Number.
	 */
	void returnPriorTask(String orderNumber, String operationNumber, String partNumber, String serialNumber, String lotNumber, String queue);
	
	List getWidScope(String orderNumber);
	
	void alterationTextTypeCheck(String orderNumber, Number operationNumber, String taskType);
	
	/**
	 * Identical to the previous overload, with queue appended.
	 */
	void alterationTextTypeCheck(String orderNumber, Number operationNumber, String taskType, String queue);
	
	void includeExcludeFAIOperation(String orderNumber, String queue, String userId);
	
	/**
	 * Both beans are typed Object, so any pair compiles. ignoredFields is a raw List.
	 */
	public boolean compareObjects(Object firstBean, Object secondBean, List ignoredFields, String queue);

	/**
	 * The int parameter is primitive, so it cannot be null.
	 */
	public String fetchPreMessageTextForHeadingInOriginalMessage(int i);
	
	/**
	 * isClassPart is primitive, so it is always true or false.
	 */
	public String buildMessageForRemovedPartIsNotReInstalled(String orderNumber, String originalWIPQueue, String partNumber, String serialNumber, String lotNumber, boolean isClassPart, String userId, String originatorSite);
	
	public void validateOperationOverlapFlag(String orderId, String newValue, String oldValue);
	
	/**
	 * calledFromSupersede is passed as a String, not a boolean.
	 */
	public void doActionWhenOperationOverlapFlagIsUpdated(String orderId, String newValue, String calledFromSupersede);
	
	public void showUdvWithOrderListForAlterationPropogation(String orderId, String orderNumber, String alterationId, String taskId, String taskNotes);
	
	/**
	 * The returned StringBuffer is mutable, so callers can append to it. missingPartOrders and
	 * replacementPropHoldProperties are raw collections.
	 */
	public StringBuffer prepareWarningMessageForOrdersMissingProperPartAction(String orderNumber, List missingPartOrders, String partNumber, String subassyPartNumber, String subassySerialNumber, Map replacementPropHoldProperties);
}
