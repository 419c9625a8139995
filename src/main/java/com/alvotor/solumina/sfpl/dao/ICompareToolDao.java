/*
 * Declares the lookups a compare tool uses to read a plan revision or a shop order piece by piece:
 * header, operations, steps, parts, tools, buyoffs, data collections, text, illustrations, links,
 * decisions and returns. A plan is keyed by planId with version, revision and alterations, or by
 * an update number. An order is keyed by orderId with operation and step keys, and the AltLog
 * forms add an alteration id. No two overloads of one name share an argument count, so the number
 * of arguments picks the query. Results come back as raw List or Map, or as String or boolean.
 */
package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * List and Map results are raw types, so the compiler checks neither element nor key types. Each
 * caller casts what it reads, and a wrong cast fails only at run time.
 */
public interface ICompareToolDao {
	/*
	 * Queries for the compare tool
	 */
	public Map selectPlanHeaderData(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * Takes the plan keys and orderId together, plus textType. It returns one String, while
	 * selectPlanTextObjects takes the same four arguments in the same order and returns a List.
	 */
	public String selectPlanHeaderText(String planId, Number planUpdateNumber,
			String orderId, String textType);

	/**
	 * Reads only order text, of the alteration altId; unlike selectPlanHeaderText it takes no
	 * planId or planUpdateNumber.
	 */
	public String selectPlanHeaderTextAltLog(String orderId, String textType, String altId);

	/**
	 * Takes the same four keys as selectPlanHeaderText, adds objectType, and returns a List rather
	 * than a single String.
	 */
	public List selectPlanStandardText(String planId, Number planUpdateNumber,
			String orderId, String textType, String objectType);

	/**
	 * Unlike selectPlanStandardText, this takes no planId or planUpdateNumber and adds altId.
	 */
	public List selectPlanStandardTextAltLog(String orderId, String textType, String objectType, String altId);

	/**
	 * Has exactly the same parameter types and order as selectPlanStandardText: String, Number,
	 * String, String, String. Calling one in place of the other therefore compiles without
	 * complaint.
	 */
	public List selectPlanHeaderIllustrations(String planId, Number planUpdateNumber,
			String orderId, String textType, String objectType);

	/**
	 * Plan-only form: unlike selectPlanHeaderIllustrations it takes no orderId. The order-side
	 * counterpart is selectOrderHeaderIllustrationsURL.
	 */
	public List selectPlanHeaderIllustrationsURL(String planId, Number planUpdateNumber, String textType, String objectType);

	/**
	 * Order-only counterpart of selectPlanHeaderIllustrationsURL. Its AltLog form below appends
	 * altId as a fourth argument.
	 */
	public List selectOrderHeaderIllustrationsURL(String orderId, String textType, String objectType);

	public List selectOrderHeaderIllustrationsURLAltLog(String orderId, String textType, String objectType, String altId);

	/**
	 * Keyed by orderId, operKey and stepKey.
	 */
	public List selectOrderOperationIllustrationsURL(String orderId, Number operKey,
			Number stepKey, String textType, String objectType);

	/**
	 * Same keys and order as selectOrderOperationIllustrationsURL, with altId appended last.
	 */
	public List selectOrderOperationIllustrationsURLAltLog(String orderId, Number operKey,
			Number stepKey, String textType, String objectType, String altId);

	/**
	 * Keyed by plan, operKey and an operation update number. selectStepIllustrationsURL narrows
	 * this to a step by adding stepKey and a step update number.
	 */
	public List selectOperationIllustrationsURL(String planId, Number operKey,
			Number operUpdateNumber, String textType, String objectType);

	public List selectStepIllustrationsURL(String planId, Number operKey,
			Number stepKey, Number stepUpdateNumber, String textType, String objectType);

	/**
	 * Compares two plan revisions. The first four keys identify the from revision, the next four
	 * the to revision, and compareOperationKey comes last. Apart from the two planIds, every key
	 * is a Number, so swapping the from and to halves still compiles.
	 */
	public List selectDistinctOperationNumbers(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations, String toPlanId,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number compareOperationKey);

	/**
	 * The distinct operation numbers at stepKey in fromOrderId and in toOrderId.
	 */
	public List selectDistinctOperationNumbers(String fromOrderId, String toOrderId, Number stepKey);

	/**
	 * Order-to-order form with alterations. fromAltId pairs with fromOrderId and toAltId with
	 * toOrderId, and compareOperKey is appended as in the plan-to-plan form.
	 */
	public List selectDistinctOperationNumbersAltLog(String fromOrderId, String toOrderId, Number stepKey,
			String fromAltId, String toAltId, Number compareOperKey);

	/**
	 * The distinct operation numbers at stepKey in orderId and in the plan revision given by
	 * planId, planVersion, planRevision and planAlterations.
	 */
	public List selectDistinctOperationNumbers(String orderId,
			Number stepKey, String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * Two Map-returning existence checks share this name: this one looks operationNumber up in the
	 * plan revision, the other in orderId at stepKey.
	 */
	public Map selectOperationNumberExists(String operationNumber, String planId,
			Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Order-scoped overload. The AltLog forms below take the same three arguments plus altId but
	 * return different things: one a boolean, the AltLog2 form a Map.
	 */
	public Map selectOperationNumberExists(String operationNumber, String orderId,
			Number stepKey);

	public boolean selectOperationNumberExistsAltLog(String operationNumber, String orderId,
			Number stepKey, String altId);

	/**
	 * Takes the same four arguments as selectOperationNumberExistsAltLog but returns a Map instead
	 * of a boolean.
	 */
	public Map selectOperationNumberExistsAltLog2(String operationNumber, String orderId,
			Number stepKey, String altId);

	/**
	 * This plan-scoped overload puts operationNumber first. The three-argument overload puts
	 * orderId first and operationNumber second. Both leading parameters are String, so the
	 * compiler cannot catch a swapped pair.
	 */
	public Map selectOperationHeaderData(String operationNumber, String planId,
			Number planVersion, Number planRevision, Number planAlterations);

	public Map selectOperationHeaderData(String orderId, String operationNumber,
			Number stepKey);

	/**
	 * Order-scoped header lookup with altId appended; its argument order matches the
	 * three-argument overload.
	 */
	public Map selectOperationHeaderDataAltLog(String orderId, String operationNumber,
			Number stepKey, String altId);

	/**
	 * This seven-argument overload takes the order keys as well as the plan keys (planId,
	 * planVersion, planRevision, planAlterations).
	 */
	public Map selectOperationHeaderData(String orderId, String operationNumber,
			Number stepKey, String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * Reads orderId at stepKey when orderId is given, otherwise the plan revision; the AltLog
	 * counterpart takes no plan keys.
	 */
	public List selectOperationProcess(String operationNumber, String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String orderId, Number stepKey);

	/**
	 * AltLog form of selectOperationProcess: the plan keys drop out, orderId and stepKey follow
	 * operationNumber, and altId comes last.
	 */
	public List selectOperationProcessAltLog(String operationNumber, String orderId, Number stepKey, String altId);

	/**
	 * Takes the same seven arguments, in the same order, as selectOperationProcess and
	 * selectOperationPrecedence.
	 */
	public List selectOperationSkill(String operationNumber, String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String orderId, Number stepKey);

	public List selectOperationSkillAltLog(String operationNumber, String orderId, Number stepKey, String altId);

	/**
	 * The five-argument overload is keyed by plan (planId, planVersion, planRevision,
	 * planAlterations). The three-argument one is keyed by orderId and stepKey. The two are not
	 * interchangeable.
	 */
	public List selectOperationStandards(String operationNumber, String planId,
			Number planVersion, Number planRevision, Number planAlterations);

	public List selectOperationStandards(String orderId, String operationNumber,
			Number stepKey);

	/**
	 * Order-scoped form with altId last. orderId precedes operationNumber, as in the
	 * three-argument selectOperationStandards.
	 */
	public List selectOperationStandardsAltLog(String orderId, String operationNumber, Number stepKey, String altId);

	/**
	 * Shares the argument list of selectOperationProcess and selectOperationSkill. Its AltLog form
	 * drops the plan keys.
	 */
	public List selectOperationPrecedence(String operationNumber, String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String orderId, Number stepKey);

	public List selectOperationPrecedenceAltLog(String operationNumber, String orderId, Number stepKey, String altId);

	/**
	 * In this six-argument overload, orderNumber, stepNumber and operationNumber are all Number.
	 * The three-argument overload takes orderNumber as a String, so passing a String order number
	 * selects the shorter form.
	 */
	public Map selectOperationStepInformation(String plant, String stdText,
			Number orderNumber, Number stepNumber, Number operationNumber,
			String description);

	public Map selectOperationStepInformation(String plant, String orderNumber,
			Number operationNumber);

	/**
	 * Takes tenantId where the other two forms take plant, and adds objectType.
	 */
	public Map selectOperationStepInformationAltLog(String tenantId, String orderNumber,
			Number operationNumber, String objectType);

	/**
	 * Not supported: the implementation throws UnsupportedOperationException.
	 */
	public List selectOperationParts(String plant, Number planKey,
			Number revision, Number planId, Number operationKey,
			String objectType, String objectTag, boolean flag);

	/**
	 * Order-scoped parts list by plant, orderKey and operationKey. The AltLog form swaps plant for
	 * tenantId and appends language.
	 */
	public List selectOperationParts(String plant, Number orderKey,
			Number operationKey, String objectType);

	public List selectOperationPartsAltLog(String tenantId, Number orderKey,
			Number operationKey, String objectType, String language);

	/**
	 * The parts at orderId, operationKey and stepKey, filtered by textType, partNumber and
	 * partChange.
	 */
	public List selectOperationParts(String orderId, Number operationKey,
			Number stepKey, String textType, String partNumber,
			String partChange);

	/**
	 * Takes the same six filters as the orderId-based selectOperationParts, with altId appended.
	 */
	public List selectOperationPartsAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String partNumber,
			String partChange, String altId);

	/**
	 * The part is given as partNumber and partChange. operationUpdateNumber is used only when
	 * isOperation is true.
	 */
	public List selectComponentPartInToPlan(String planId, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textType,
			String tableName, boolean isOperation, String partNumber, String partChange);

	/**
	 * Plan-scoped image query, distinguished by tableName and the isOperation flag.
	 */
	public List selectOperationImagesfromImageListControl(String planId,
			Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			String textType, String tableName, boolean isOperation);

	/**
	 * Keyed by plant, orderKey and operationKey. The AltLog counterpart takes tenantId in the
	 * first position and appends language.
	 */
	public List selectOperationImagesfromImageListControl(String plant,
			Number orderKey, Number operationKey, String objectType);

	public List selectOperationImagesfromImageListControlAltLog(String tenantId,
			Number orderKey, Number operationKey, String objectType, String language);

	/**
	 * Not supported: the implementation throws UnsupportedOperationException.
	 */
	public List selectOperationImagesfromImageListControl(String plant,
			Number orderKey, Number operationKey, String objectTag,
			String componentObjectTypeImage, Number sequence);

	/**
	 * AltLog counterpart of the six-argument image query. It takes tenantId first and language
	 * last.
	 */
	public List selectOperationImagesfromImageListControlAltLog(String tenantId,
			Number orderKey, Number operationKey, String objectTag,
			String componentObjectTypeImage, Number sequence, String language);

	/**
	 * Four Number parameters sit in a row (planNumber, revision, planId, sequence). Their order
	 * must match the declaration exactly, since a swap still compiles.
	 */
	public List selectComponentImageInToPlan(String plant, Number planNumber,
			Number revision, Number planId, Number sequence, String description,
			String objectTag, boolean flag, String objectType, Number componentSequence);

	/**
	 * Plan text images by plant and planNumber, plus a type argument. The order forms below take
	 * orderNumber as a String instead.
	 */
	public List selectPlanTextImagesfromImageListControl(String plant,
			Number planNumber, String type);

	public List selectOrderTextImagesfromImageListControl(String plant,
			String orderNumber);

	public List selectOrderTextImagesfromImageListControlAltLog(String tenantId, String orderNumber, String language);

	/**
	 * Adds objectType and sequence to the two-argument order form.
	 */
	public List selectOrderTextImagesfromImageListControl(String plant,
			String orderNumber, String objectType, Number sequence);

	/**
	 * Keyed by changeDocId and objectSequence rather than by plan or order keys. It takes tenantId
	 * and language like the other AltLog image queries.
	 */
	public List selectComponentImageInToPlanText(String tenantId, Number changeDocId, String language, String objectType,
			Number objectSequence);

	/**
	 * Yes-or-no check on planId and planUpdateNumber, the same two keys that
	 * selectPlanHeaderIllustrationsURL starts with.
	 */
	public boolean selectHasPlanTextIllustration(String planId, Number planUpdateNumber);

	/**
	 * Takes only orderId, while the AltLog form also takes completeAltId.
	 */
	public boolean selectHasOrderTextIllustration(String orderId);

	public boolean selectHasOrderTextIllustrationAltLog(String orderId, String completeAltId);

	/**
	 * Plan-style tool query. Here stepUpdateNumber precedes operUpdateNumber, whereas
	 * selectToolInToPlan puts operationUpdateNumber right after operationKey. All of these are
	 * Number, so a misplaced value compiles.
	 */
	public List selectOperationTools(String urn, Number key,
			Number stepKey, Number stepUpdateNumber, Number operUpdateNumber,
			String contentType, String tableName, boolean isOper);

	public List selectOperationTools(String urn, Number key,
			Number stepKey, String contentType);

	public List selectOperationToolsAltLog(String urn, Number key,
			Number stepKey, String contentType, String altId);

	/**
	 * Filters by toolNumber and toolChg. Its AltLog counterpart filters by a single toolId
	 * instead, so the two cannot be swapped by simply adding altId.
	 */
	public List selectOperationTools(String urn, Number key,
			Number stepKey, String contentType, String toolNumber,
			String toolChg);

	public List selectOperationToolsAltLog(String urn, Number key,
			Number stepKey, String contentType, String toolId,
			String altId);

	/**
	 * The tool is given as toolNumber and toolChange, like partNumber and partChange in
	 * selectComponentPartInToPlan.
	 */
	public List selectToolInToPlan(String planId, Number operationKey, Number operationUpdateNumber,
			Number stepKey, Number stepUpdateNumber, String textType, String tableName,
			boolean isOperation, String toolNumber, String toolChange);

	/**
	 * This eight-argument form orders stepKey, stepUpdateNumber, operationUpdateNumber. The
	 * ten-argument overload puts operationUpdateNumber before stepKey. All are Number, so a
	 * misplaced value compiles.
	 */
	public List selectOperationBuyoffs(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber,
			String textType, String tableName, boolean isOperation);

	public List selectOperationBuyoffs(String orderId, Number operationKey,
			Number stepKey, String textType);

	public List selectOperationBuyoffsAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String altId);

	/**
	 * Adds buyoffType and buyoffExclude filters to the four-argument order form. The AltLog form
	 * appends altId after them.
	 */
	public List selectOperationBuyoffs(String orderId, Number operationKey,
			Number stepKey, String textType, String buyoffType,
			String buyoffExclude);

	public List selectOperationBuyoffsAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String buyoffType,
			String buyoffExclude, String altId);

	/**
	 * Ten-argument overload. The extra buyoffType and buyoffExclude parameters separate it from
	 * the eight-argument plan-scoped form.
	 */
	public List selectOperationBuyoffs(String planId, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textType,
			String tableName, boolean isOperation, String buyoffType,
			String buyoffExclude);

	/**
	 * Nine-argument plan form. As in selectOperationBuyoffs, stepKey and stepUpdateNumber precede
	 * operationUpdateNumber, and instructionName comes last.
	 */
	public List selectOperationDataCollection(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber,
			String textType, String tableName, boolean isOperation,
			String instructionName);

	public List selectOperationDataCollection(String orderId, Number operationKey,
			Number stepKey, String textType, String instructionName);

	/**
	 * In both AltLog data-collection forms, altId comes before instructionName. They are not just
	 * the non-AltLog lists with altId appended at the end.
	 */
	public List selectOperationDataCollectionAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String altId,
			String instructionName);

	public List selectOperationDataCollection(String orderId, Number operationKey,
			Number stepKey, String textType, String stdParameterDCId,
			String parameterDCTitle, String instructionName);

	public List selectOperationDataCollectionAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String stdParameterDCId,
			String parameterDCTitle, String altId, String instructionName);

	/**
	 * The longest overload. It adds stdParameterDCId and parameterDCTitle to the nine-argument
	 * plan form, with operationUpdateNumber moved third.
	 */
	public List selectOperationDataCollection(String planId, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber,
			String textType, String tableName, boolean isOperation,
			String stdParameterDCId, String parameterDCTitle,
			String instructionName);

	/**
	 * Plan form with operationUpdateNumber third, and textType and objectType ahead of stepKey and
	 * stepUpdateNumber. selectOperationIllustrations uses the identical parameter order.
	 */
	public List selectOperationStandardText(String planId, Number operationKey,
			Number operationUpdateNumber, String textType, String objectType,
			Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation);

	public List selectOperationStandardText(String orderId, Number operationKey,
			Number stepKey, String textType, String objectType);

	public List selectOperationStandardTextAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String objectType,
			String altId);

	public List selectOperationIllustrations(String planId, Number operationKey,
			Number operationUpdateNumber, String textType, String objectType,
			Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation);

	public List selectOperationIllustrations(String orderId, Number operationKey,
			Number stepKey, String textType, String objectType);

	/**
	 * Block existence checks return boolean.
	 */
	public boolean selectBlockExists(String planId, Number operationKey,
			Number operationUpdateNumber, String textType, Number stepKey,
			Number stepUpdateNumber, String tableName, boolean isOperation);

	/**
	 * Order-scoped existence check; the AltLog form appends altId.
	 */
	public boolean selectBlockExists(String orderId, Number operationKey,
			Number stepKey, String textType);

	public boolean selectBlockExistsAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String altId);

	/**
	 * Plan-to-plan step query, taking the from and to plan and operation keys.
	 */
	public List selectDistinctStepNumber(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey,
			Number fromOperationUpdateNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, Number toOperationKey, Number toOperationUpdateNumber, String excludeStepNumber);

	/**
	 * Order-to-order step list, with one stepKey argument serving both orders.
	 */
	public List selectDistinctStepNumber(String fromOrderId, Number fromOperationKey,
			String toOrderId, Number toOperationKey, Number stepKey);

	/**
	 * The only step query that also takes a toAltId value.
	 */
	public List selectDistinctStepNumberAltLog(String fromOrderId, Number fromOperationKey,
			String toOrderId, Number toOperationKey, Number stepKey,
			String fromAltId, String toAltId);

	/**
	 * Plan-to-order step list. The first six arguments match the from half of the
	 * thirteen-argument form, followed by excludeStepNumber. orderId, orderOperationKey and
	 * stepKey then describe the order side.
	 */
	public List selectDistinctStepNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			Number operationUpdateNumber, String excludeStepNumber, String orderId,
			Number orderOperationKey, Number stepKey);

	/**
	 * The plan form needs the plan revision, operationKey and operationUpdateNumber. The order
	 * forms need only orderId and operationKey, and AltLog appends altId.
	 */
	public boolean selectStepNumberExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			Number operationUpdateNumber, String stepNumber);

	public boolean selectStepNumberExists(String orderId, Number operationKey,
			String stepNumber);

	public boolean selectStepNumberExistsAltLog(String orderId, Number operationKey,
			String stepNumber, String altId);

	/**
	 * Takes the same seven arguments as the plan-scoped selectStepNumberExists but returns a Map
	 * rather than a boolean.
	 */
	public Map selectStepInformation(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			Number operationUpdateNumber, String stepNumber);

	public Map selectStepInformation(String orderId, Number operationKey,
			String stepNumber);

	public Map selectStepInformationAltLog(String orderId, Number operationKey,
			String stepNumber, String altId);

	public List selectPlanLinks(String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * Takes only orderId, while the AltLog form also takes altId.
	 */
	public List selectOrderLinks(String orderId);

	public List selectOrderLinksAltLog(String orderId, String altId);

	/**
	 * Links of orderId from node fromNodeNumber to node toNodeNumber, the node types matched with
	 * LIKE.
	 */
	public List selectOrderLinks(String orderId, String fromNodeNumber,
			String fromNodeType, String toNodeNumber,
			String toNodeType);

	public List selectOrderLinksAltLog(String orderId, String fromNodeNumber,
			String fromNodeType, String toNodeNumber,
			String toNodeType, String altId);

	/**
	 * Filters by from and to node, taking the same four node arguments in the same order as the
	 * five-argument selectOrderLinks.
	 */
	public List selectPlanLinks(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String fromNodeNumber,
			String fromNodeType, String toNodeNumber, String toNodeType);

	/**
	 * The plan decision and return queries take the plan keys; the order-scoped ones take orderId.
	 */
	public List selectPlanDecisions(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeType);

	public List selectOrderDecisions(String orderId, String nodeType);

	public List selectOrderDecisionsAltLog(String orderId, String nodeType, String altId);

	public List selectOrderDecisions(String orderId, String nodeType, String decisionNodeNumber);

	public List selectOrderDecisionsAltLog(String orderId, String nodeType, String decisionNodeNumber, String altId);

	public List selectPlanDecisions(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeType, String decisionNodeNumber);

	/**
	 * The return queries follow the shape of the decision queries, except that the order forms
	 * also take stepKey.
	 */
	public List selectPlanReturns(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String nodeType);

	public List selectOrderReturns(String orderId, String nodeType,
			Number stepKey);

	public List selectOrderReturnsAltLog(String orderId, String nodeType, Number stepKey, String altId);

	public List selectOrderReturns(String orderId, String nodeType,
			Number stepKey, String returnNodeNumber);

	public List selectOrderReturnsAltLog(String orderId, String nodeType, Number stepKey,
			String returnNodeNumber, String altId);

	/**
	 * Same positions as the five-argument selectPlanReturns, with returnNodeNumber appended.
	 * planVer, planRev and planAltCnt sit where other plan queries take version, revision and
	 * alterations.
	 */
	public List selectPlanReturns(String planId, Number planVer,
			Number planRev, Number planAltCnt, String nodeType, String returnNodeNumber);

	/**
	 * Takes only orderId. The result is an untyped Map.
	 */
	public Map selectOrderInformation(String orderId);

	public Map selectOrderInformationAltLog(String orderId, String altId);

	/**
	 * Takes the plan revision keys and orderId together in one call.
	 */
	public Map selectPlanOrderInformation(String planId, Number planVer,
			Number planRev, Number planAltCnt, String orderId);

	public Map selectOrderChangeInfo(String orderId);

	/**
	 * Takes altId alone, with no orderId, unlike selectOrderInformationAltLog, which takes both.
	 */
	public Map selectOrderChangeInfoAltLog(String altId);

	/**
	 * Order-to-order disposition list: from order, operation and step keys, then the to keys, then
	 * textType.
	 */
	public List selectDistinctDispositions(String fromOrderId, Number fromOperationKey,
			Number fromStepKey, String toOrderId, Number toOperationKey,
			Number toStepKey, String textType);

	/**
	 * The AltLog form adds fromAltId and toAltId to the parameters of the non-AltLog form.
	 */
	public List selectDistinctDispositionsAltLog(String fromOrderId, Number fromOperationKey,
			Number fromStepKey, String fromAltId, String toOrderId,
			Number toOperationKey, Number toStepKey, String toAltId, String textType);

	/**
	 * Plan form: operUpdtNo follows operKey, and stepKey and stepUpdtNo come after textType.
	 */
	public List selectOperationText(String planId, Number operKey,
			Number operUpdtNo, String textType, Number stepKey, Number stepUpdtNo,
			String tableName, boolean isOperationTextCompare);

	public List selectOperationText(String orderId, Number operKey,
			Number stepKey, String textType);

	public List selectOperationTextAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String altId);

	public List selectOperationDesc(String planId, Number operationKey,
			Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation);

	public List selectOperationDesc(String orderId, Number operationKey, Number stepKey);

	/**
	 * Unlike the order form of selectOperationDesc, this one also takes isOperation.
	 */
	public List selectStepDesc(String orderId, Number operationKey, Number stepKey, boolean isOperation);

	public List selectPlanTextObjects(String planId, Number planUpdateNumber,
			String orderId, String textType);

	/**
	 * Order-only AltLog form: the plan keys drop out and altId is appended.
	 */
	public List selectPlanTextObjectsAltLog(String orderId, String textType, String altId);

	/**
	 * The three plan-scoped text-object URL queries widen the key step by step. They start at the
	 * plan header, add operationKey with its update number, then stepKey with a step update
	 * number.
	 */
	public List selectPlanHeaderTextObjectsURL(String planId, Number planUpdateNumber,
			String textType);

	public List selectOperationTextObjectsURL(String planId, Number operationKey,
			Number operationUpdateNumber, String textType);

	public List selectStepTextObjectsURL(String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String textType);

	public List selectOrderHeaderTextObjectsURL(String orderId, String textType);

	public List selectOrderHeaderTextObjectsURLAltLog(String orderId, String textType, String altId);

	/**
	 * Its AltLog counterpart is selectOrderOperationTextObjectsURLAltLog, which takes the same
	 * arguments with altId appended.
	 */
	public List selectOrderOperationTextOrbjectsURL(String orderId,
			Number operationKey, Number stepKey, String textType);

	public List selectOrderOperationTextObjectsURLAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String altId);

	public List selectOperationTextObjects(String planId, Number operationKey,
			Number operationUpdateNumber, String textType, Number stepKey,
			Number stepUpdateNumber, String tableName, boolean isOperation);

	public List selectOperationTextObjects(String orderId, Number operationKey,
			Number stepKey, String textType);

	public List selectOperationTextObjectsAltLog(String orderId, Number operationKey,
			Number stepKey, String textType, String altId);

	/**
	 * Keyed by uom alone, it returns a single format String.
	 */
	public String selectUomFormat(String uom);

	/**
	 * Returns the object id of RTF link rtfLinkId at refId in alteration completeAltId of orderId,
	 * at order level when operKey and stepKey are both null.
	 */
	public String getRTFLinkObjectIdForSpecificAlteration(String orderId, Number operKey, Number stepKey,  String refId,
			String rtfLinkId, String completeAltId);

}
