package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access contract for the compare tool. Most methods return raw List or Map types, so callers
 * cast the elements and must agree on the keys with the implementation.
 */
public interface ICompareToolDao {
	/*
	 * Queries for the compare tool
	 */
	public Map selectPlanHeaderData(String plant, Number planKey,
			Number revision, Number planId);

	/**
	 * Returns the header text as a single String, not a List.
	 */
	public String selectPlanHeaderText(String plant, Number planKey,
			String description, String objectType);

	/**
	 * The AltLog variants take a tenant id where the plain variants take a plant. Pass the value
	 * that matches the variant being called.
	 */
	public String selectPlanHeaderTextAltLog(String tenantId, String planNumber, String language);

	public List selectPlanStandardText(String plant, Number planKey,
			String description, String objectType, String relatedObject);

	/**
	 * Unlike selectPlanStandardText, this takes the plan number as a String and adds a language
	 * parameter.
	 */
	public List selectPlanStandardTextAltLog(String tenantId, String planNumber, String language, String objectType);

	public List selectPlanHeaderIllustrations(String plant, Number planKey,
			String objectType, String description, String relatedObject);

	public List selectPlanHeaderIllustrationsURL(String plant, Number planKey, String language, String objectType);

	/**
	 * The order illustration queries take the order number as a String, while the operation-level
	 * ones below take a Number order key.
	 */
	public List selectOrderHeaderIllustrationsURL(String tenantId, String orderNumber, String language);

	public List selectOrderHeaderIllustrationsURLAltLog(String tenantId, String orderNumber, String language, String objectType);

	/**
	 * Keyed by order key and operation key rather than by order number.
	 */
	public List selectOrderOperationIllustrationsURL(String plant, Number orderKey,
			Number operationKey, String language, String objectType);

	/**
	 * Adds an alteration id that the non-AltLog operation variant does not take.
	 */
	public List selectOrderOperationIllustrationsURLAltLog(String tenantId, Number orderKey,
			Number operationKey, String language, String objectType, String alterationId);

	public List selectOperationIllustrationsURL(String plant, Number planKey,
			Number operationKey, String language, String objectType);

	public List selectStepIllustrationsURL(String plant, Number planKey,
			Number operationKey, Number stepKey, String language, String objectType);

	/**
	 * The startRecord and totalCount parameters suggest a paged call. The paging meaning is fixed
	 * by the implementation.
	 */
	public List selectDistinctOperationNumbers(String plant, Number planKey,
			Number revision, Number planId, String description,
			Number operationNumber, Number stepNumber, Number startRecord, Number totalCount);

	/**
	 * Overload resolution is fixed at compile time by the argument types. Passing the order number
	 * as a Number instead of a String selects the paged overload below, not this one.
	 */
	public List selectDistinctOperationNumbers(String tenantId, String orderNumber, Number operationNumber);

	public List selectDistinctOperationNumbersAltLog(String tenantId, String orderNumber, Number operationNumber,
			String objectType, String language, Number changeDocId);

	/**
	 * The order number is a Number here and a String in the three-argument overload. Check which
	 * one a call binds to.
	 */
	public List selectDistinctOperationNumbers(String plant,
			Number orderNumber, String description, Number planId,
			Number startRecord, Number totalCount);

	/**
	 * Two Map-returning existence checks share this name. They differ only in whether a step
	 * number and plan id are supplied.
	 */
	public Map selectOperationNumberExists(String plant, String orderNumber,
			Number stepNumber, Number operationNumber, Number planId);

	public Map selectOperationNumberExists(String plant, String orderNumber,
			Number operationNumber);

	/**
	 * Returns boolean, while selectOperationNumberExistsAltLog2 returns a Map for the same
	 * arguments. Pick the variant by the result type you need.
	 */
	public boolean selectOperationNumberExistsAltLog(String tenantId, String orderNumber,
			Number operationNumber, String objectType);

	public Map selectOperationNumberExistsAltLog2(String tenantId, String orderNumber,
			Number operationNumber, String objectType);

	public Map selectOperationHeaderData(String plant, String orderNumber,
			Number stepNumber, Number operationNumber, Number planId);

	public Map selectOperationHeaderData(String plant, String orderNumber,
			Number operationNumber);

	public Map selectOperationHeaderDataAltLog(String tenantId, String orderNumber,
			Number operationNumber, String objectType);

	/**
	 * This seven-argument overload is plan-scoped (plan key, revision, plan id), while the other
	 * two are order-scoped only.
	 */
	public Map selectOperationHeaderData(String plant, String orderNumber,
			Number operationNumber, String description, Number planKey,
			Number revision, Number planId);

	/**
	 * Here the order number is a Number, while the AltLog counterpart takes it as a String.
	 */
	public List selectOperationProcess(String plant, String text,
			Number orderNumber, Number stepNumber, Number operationNumber,
			String description, Number planId);

	public List selectOperationProcessAltLog(String tenantId, String orderNumber, Number operationNumber, String objectType);

	public List selectOperationSkill(String plant, String text,
			Number orderNumber, Number stepNumber, Number operationNumber,
			String description, Number planId);

	public List selectOperationSkillAltLog(String tenantId, String orderNumber, Number operationNumber, String objectType);

	/**
	 * The five-argument overload takes a Number order number plus text. The three-argument one
	 * takes a String order number. The two are not interchangeable.
	 */
	public List selectOperationStandards(String plant, String text,
			Number orderNumber, Number stepNumber, Number operationNumber);

	public List selectOperationStandards(String plant, String orderNumber,
			Number operationNumber);

	public List selectOperationStandardsAltLog(String tenantId, String orderNumber, Number operationNumber, String objectType);

	public List selectOperationPrecedence(String plant, String text,
			Number orderNumber, Number stepNumber, Number operationNumber,
			String description, Number planId);

	public List selectOperationPrecedenceAltLog(String tenantId, String orderNumber, Number operationNumber, String objectType);

	/**
	 * The stdText and description parameters appear only in this overload.
	 */
	public Map selectOperationStepInformation(String plant, String stdText,
			Number orderNumber, Number stepNumber, Number operationNumber,
			String description);

	public Map selectOperationStepInformation(String plant, String orderNumber,
			Number operationNumber);

	public Map selectOperationStepInformationAltLog(String tenantId, String orderNumber,
			Number operationNumber, String objectType);

	/**
	 * Plan-scoped overload, selected by the trailing boolean flag. The order-scoped overloads
	 * below take Number order and operation keys instead.
	 */
	public List selectOperationParts(String plant, Number planKey,
			Number revision, Number planId, Number operationKey,
			String objectType, String objectTag, boolean flag);

	public List selectOperationParts(String plant, Number orderKey,
			Number operationKey, String objectType);

	public List selectOperationPartsAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String language);

	/**
	 * A String order number is passed alongside the Number order key.
	 */
	public List selectOperationParts(String plant, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String orderNumber);

	public List selectOperationPartsAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String orderNumber, String language);

	/**
	 * The component part key is passed as a String, while the plan number is a Number.
	 */
	public List selectComponentPartInToPlan(String plant, Number planNumber,
			Number revision, Number planId, Number sequence, String description,
			String objectTag, boolean flag, String relatedObject, String compPartKey);

	/**
	 * Plan-scoped image query, distinguished by the boolean flag and the component object tag.
	 */
	public List selectOperationImagesfromImageListControl(String plant,
			Number planNumber, Number revision, Number planId, Number operationKey,
			String objectType, String componentObjectTag, boolean flag);

	public List selectOperationImagesfromImageListControl(String plant,
			Number orderKey, Number operationKey, String objectType);

	public List selectOperationImagesfromImageListControlAltLog(String tenantId,
			Number orderKey, Number operationKey, String objectType, String language);

	/**
	 * The order-scoped overload that also selects by component object type and a Number sequence.
	 */
	public List selectOperationImagesfromImageListControl(String plant,
			Number orderKey, Number operationKey, String objectTag,
			String componentObjectTypeImage, Number sequence);

	public List selectOperationImagesfromImageListControlAltLog(String tenantId,
			Number orderKey, Number operationKey, String objectTag,
			String componentObjectTypeImage, Number sequence, String language);

	public List selectComponentImageInToPlan(String plant, Number planNumber,
			Number revision, Number planId, Number sequence, String description,
			String objectTag, boolean flag, String objectType, Number componentSequence);

	public List selectPlanTextImagesfromImageListControl(String plant,
			Number planNumber, String type);

	public List selectOrderTextImagesfromImageListControl(String plant,
			String orderNumber);

	public List selectOrderTextImagesfromImageListControlAltLog(String tenantId, String orderNumber, String language);

	public List selectOrderTextImagesfromImageListControl(String plant,
			String orderNumber, String objectType, Number sequence);

	/**
	 * Takes a change document id rather than a plan or order key.
	 */
	public List selectComponentImageInToPlanText(String tenantId, Number changeDocId, String language, String objectType,
			Number objectSequence);

	public boolean selectHasPlanTextIllustration(String plant, Number planNumber);

	/**
	 * Takes only the plant, while the AltLog form takes an order number and language instead.
	 */
	public boolean selectHasOrderTextIllustration(String plant);

	public boolean selectHasOrderTextIllustrationAltLog(String orderNumber, String language);

	public List selectOperationTools(String plant, Number planKey,
			Number revision, Number planId, Number operationKey,
			String objectType, String objectTag, boolean flag);

	public List selectOperationTools(String plant, Number orderKey,
			Number operationKey, String objectType);

	public List selectOperationToolsAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String language);

	public List selectOperationTools(String plant, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String orderNumber);

	public List selectOperationToolsAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String orderNumber);

	/**
	 * The comp tool key is a String, mirroring compPartKey in selectComponentPartInToPlan.
	 */
	public List selectToolInToPlan(String plant, Number planKey, Number revision,
			Number planId, Number sequence, String objectType, String objectTag,
			boolean flag, String releateToObject, String compToolKey);

	public List selectOperationBuyoffs(String plant, Number planKey,
			Number revision, Number planId, Number operationKey,
			String objectType, String objectTag, boolean flag);

	public List selectOperationBuyoffs(String plant, Number orderKey,
			Number operationKey, String objectType);

	public List selectOperationBuyoffsAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String language);

	public List selectOperationBuyoffs(String plant, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String orderNumber);

	public List selectOperationBuyoffsAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String orderNumber, String language);

	/**
	 * Ten-argument overload. The extra compBuyoffObjectTag and planTag parameters separate it from
	 * the eight-argument plan-scoped form.
	 */
	public List selectOperationBuyoffs(String plant, Number planNumber,
			Number revision, Number planId, Number sequence, String objectType,
			String objectTag, boolean flag, String compBuyoffObjectTag,
			String planTag);

	public List selectOperationDataCollection(String plant, Number planKey,
			Number revision, Number planId, Number operationKey,
			String objectType, String objectTag, boolean flag,
			String componentDataObjectTypeImage);

	public List selectOperationDataCollection(String plant, Number orderKey,
			Number operationKey, String objectType, String objectTag);

	public List selectOperationDataCollectionAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String language);

	public List selectOperationDataCollection(String plant, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String componentObjectTag, String orderNumber);

	public List selectOperationDataCollectionAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String componentObjectTag, String orderNumber, String language);

	/**
	 * The longest overload. It adds a component object tag and a related object to the
	 * nine-argument plan form.
	 */
	public List selectOperationDataCollection(String plant, Number planKey,
			Number revision, Number planId, Number sequence,
			String objectType, String objectTag, boolean flag,
			String componentDataObjectTypeImage, String componentOBjectTag,
			String relatedObject);

	public List selectOperationStandardText(String plant, Number planKey,
			Number sequence, String objectType, String componentTextObjectTypeImage,
			Number revision, Number planId, String objectTag, boolean flag);

	public List selectOperationStandardText(String plant, Number orderKey,
			Number operationKey, String objectType, String objectTag);

	public List selectOperationStandardTextAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String objectTag,
			String language);

	public List selectOperationIllustrations(String plant, Number planKey,
			Number sequence, String objectType, String componentObjectTypeImage,
			Number revision, Number planId, String objectTag, boolean flag);

	public List selectOperationIllustrations(String plant, Number orderKey,
			Number operationKey, String objectType, String objectTag);

	/**
	 * Block existence checks return boolean. The order number is a Number in every overload.
	 */
	public boolean selectBlockExists(String plant, Number orderNumber,
			Number operationNumber, String description, Number stepNumber,
			Number planId, String objectType, boolean flag);

	public boolean selectBlockExists(String plant, Number orderNumber,
			Number operationNumber, String batch);

	public boolean selectBlockExistsAltLog(String tenantId, Number orderNumber,
			Number operationNumber, String batch, String language);

	/**
	 * Paged step query, taking startRecord and totalCount together with step and operation keys.
	 */
	public List selectDistinctStepNumber(String plant, Number orderNumber,
			Number stepNumber, Number operationNumber, Number planId,
			Number revision, String text, Number sequence, Number startRecord,
			Number totalCount, Number stepKey, Number operationKey, String objectType);

	public List selectDistinctStepNumber(String plant, Number orderNumber,
			String objectType, Number planId, Number operationNumber);

	/**
	 * The only step query that also takes a modifiedBy value.
	 */
	public List selectDistinctStepNumberAltLog(String tenantId, Number orderNumber,
			String objectType, Number planId, Number operationNumber,
			String language, String modifiedBy);

	public List selectDistinctStepNumber(String plant, Number orderNumber,
			Number stepNumber, Number operationNumber, Number planId,
			Number revision, String description, String objectType,
			Number startRecord, Number totalCount);

	public boolean selectStepNumberExists(String plant, Number orderNumber,
			Number stepNumber, Number operationNumber, Number planId,
			Number revision, String description);

	public boolean selectStepNumberExists(String plant, Number orderNumber,
			String batch);

	public boolean selectStepNumberExistsAltLog(String tenantId, Number orderNumber,
			String batch, String language);

	public Map selectStepInformation(String plant, Number orderNumber,
			Number stepNumber, Number operationNumber, Number planId,
			Number revision, String description);

	public Map selectStepInformation(String plant, Number orderNumber,
			String batch);

	public Map selectStepInformationAltLog(String tenantId, Number orderNumber,
			String batch, String language);

	public List selectPlanLinks(String plant, Number planNumber,
			Number revision, Number planId);

	/**
	 * Takes only the order number, with no plant or tenant.
	 */
	public List selectOrderLinks(String orderNumber);

	public List selectOrderLinksAltLog(String orderNumber, String language);

	/**
	 * Links between a from-order and a to-order, filtered by origin type and origin order type.
	 */
	public List selectOrderLinks(String plant, String fromOrderNumber,
			String originType, String originOrderType,
			String toOrderNumber);

	public List selectOrderLinksAltLog(String tenantId, String fromOrderNumber,
			String originType, String originOrderType,
			String toOrderNumber, String language);

	public List selectPlanLinks(String plant, Number planNumber,
			Number revision, Number planId, String objectType,
			String objectTag, String relatedObject, String planTag);

	/**
	 * The plan decision and return queries take the order number as a Number. The order-scoped
	 * ones take it as a String.
	 */
	public List selectPlanDecisions(String plant, Number orderNumber,
			Number stepNumber, Number operationNumber, String text);

	public List selectOrderDecisions(String plant, String orderNumber);

	public List selectOrderDecisionsAltLog(String tenantId, String orderNumber, String objectType);

	public List selectOrderDecisions(String plant, String orderNumber, String objectType);

	public List selectOrderDecisionsAltLog(String tenantId, String orderNumber, String objectType, String language);

	public List selectPlanDecisions(String plant, Number orderNumber,
			Number stepNumber, Number operationNumber, String text, String objectType);

	public List selectPlanReturns(String plant, Number orderNumber,
			Number stepNumber, Number operationNumber, String text);

	public List selectOrderReturns(String plant, String orderNumber,
			Number operationNumber);

	public List selectOrderReturnsAltLog(String tenantId, String orderNumber, Number operationNumber, String objectType);

	public List selectOrderReturns(String plant, String orderNumber,
			Number operationNumber, String objectType);

	public List selectOrderReturnsAltLog(String tenantId, String orderNumber, Number operationNumber,
			String objectType, String language);

	public List selectPlanReturns(String plant, Number orderNumber,
			Number stepNumber, Number operationNumber, String text, String objectType);

	/**
	 * Takes only the order number. The result is an untyped Map.
	 */
	public Map selectOrderInformation(String orderNumber);

	public Map selectOrderInformationAltLog(String orderNumber, String language);

	public Map selectPlanOrderInformation(String plant, Number planNumber,
			Number revision, Number planId, String orderNumber);

	public Map selectOrderChangeInfo(String orderNumber);

	public Map selectOrderChangeInfoAltLog(String orderNumber);

	public List selectDistinctDispositions(String plant, Number orderNumber,
			Number sequence, String objectType, Number stepExecution,
			Number planId, String objectTag);

	/**
	 * The AltLog form is keyed by change document id and adds revision, operation number and order
	 * number. Its parameters are not a superset of the non-AltLog form's.
	 */
	public List selectDistinctDispositionsAltLog(String tenantId, Number changeDocId,
			Number sequenceNbr, String objectTypeRndis, String objectTag,
			Number revision, Number operationNumber, String orderNumber, String language);

	public List selectOperationText(String plant, Number orderNumber,
			Number revision, String objectType, Number sequence, Number planId,
			String objectTag, boolean flag);

	public List selectOperationText(String plant, Number orderKey,
			Number operationKey, String objectType);

	public List selectOperationTextAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String language);

	public List selectOperationDesc(String plant, Number planKey,
			Number revision, Number planId, Number operationKey, String objectType, boolean flag);

	/**
	 * Takes an order id together with the operation key.
	 */
	public List selectOperationDesc(String plant, Number orderId, Number operationKey);

	public List selectStepDesc(String plant, Number planKey, Number operationNumber, boolean flag);

	public List selectPlanTextObjects(String plant, Number planKey,
			String text, String objectType);

	public List selectPlanTextObjectsAltLog(String tenantId, String planNumber, String language);

	public List selectPlanHeaderTextObjectsURL(String plant, Number planKey,
			String description);

	public List selectOperationTextObjectsURL(String plant, Number planKey,
			Number operationNumber, String description);

	public List selectStepTextObjectsURL(String plant, Number planKey,
			Number operationNumber, Number stepNumber, String description);

	public List selectOrderHeaderTextObjectsURL(String plant, String orderObjTag);

	public List selectOrderHeaderTextObjectsURLAltLog(String tenantId, String orderNumber, String language);

	/**
	 * The method name is spelled as declared here, and callers must use that exact spelling.
	 */
	public List selectOrderOperationTextOrbjectsURL(String plant,
			Number orderNumber, Number operationNumber, String text);

	public List selectOrderOperationTextObjectsURLAltLog(String tenantId, Number orderNumber,
			Number operationNumber, String language, String objectType);

	public List selectOperationTextObjects(String plant, Number planKey,
			Number revision, String description, Number operationNumber,
			Number planId, String objectType, boolean flag);

	public List selectOperationTextObjects(String plant, Number orderId,
			Number operationNumber, String objectType);

	public List selectOperationTextObjectsAltLog(String tenantId, Number orderId,
			Number operationNumber, String objectType, String language);

	/**
	 * Returns a format String for the given unit of measure.
	 */
	public String selectUomFormat(String uom);

	/**
	 * Returns a single object id for the alteration identified by the instruction id, feature
	 * characteristic, value and choice.
	 */
	public String getRTFLinkObjectIdForSpecificAlteration(String tenantId, Number orderNumber, Number custAlterInstructionId,  String custFeatureCharact,
			String custCharactValue, String custChoice);

}
