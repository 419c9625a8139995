/*
 * Declares reads, inserts, updates and deletes over plan revisions, plan subjects with their parts
 * and operations, plan nodes and links, effectivity, plan text and descriptions. Two key forms
 * recur: planId with a Number planVersion, planRevision and planAlterations, and planId with a
 * Number planUpdateNumber. Subject rows add a subjectNumber and sometimes a subjectRevision. Many
 * names are overloaded, differing only in arity or in the type at one position, so a literal null
 * in that position does not compile.
 */
package com.alvotor.solumina.sfor.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ISfplPlanDao {
	/**
	 * Three overloads remove operations: by planId and planUpdateNumber, with subjectNumber added,
	 * or narrowed further by operationNumber and the revision Numbers. deletePlanSubjectPart has a
	 * like set narrowed by part number and change, and deletePlanSubject has the first two forms.
	 */
	int deletePlanSubjectOperation(String planId, Number planUpdateNumber, Number subjectNumber);

	int deletePlanSubjectPart(String planId, Number planUpdateNumber, Number subjectNumber);

	int deletePlanSubject(String planId, Number planUpdateNumber, Number subjectNumber);

	boolean selectPlanSubjectExists(String planId, Number subjectNumber);

	List selectSubjectNoFromPlan(String planId, Number planUpdateNumber);

	/**
	 * Takes thirty-six parameters: planId, planUpdateNumber, subjectNumber, title, userName and
	 * isDefault, then fifteen Vch Strings, five Num Numbers, five Flag Strings and five Dates.
	 */
	void insertPlanSubject(String planId, Number planUpdateNumber, Number subjectNumber, String title, String userName, String isDefault, String ucfPlanSubjectVch1, String ucfPlanSubjectVch2, String ucfPlanSubjectVch3, String ucfPlanSubjectVch4, String ucfPlanSubjectVch5, String ucfPlanSubjectVch6, String ucfPlanSubjectVch7, String ucfPlanSubjectVch8, String ucfPlanSubjectVch9, String ucfPlanSubjectVch10, String ucfPlanSubjectVch11, String ucfPlanSubjectVch12, String ucfPlanSubjectVch13, String ucfPlanSubjectVch14, String ucfPlanSubjectVch15, Number ucfPlanSubjectNum1, Number ucfPlanSubjectNum2, Number ucfPlanSubjectNum3, Number ucfPlanSubjectNum4, Number ucfPlanSubjectNum5, String ucfPlanSubjectFlag1, String ucfPlanSubjectFlag2, String ucfPlanSubjectFlag3, String ucfPlanSubjectFlag4, String ucfPlanSubjectFlag5, Date ucfPlanSubjectDate1, Date ucfPlanSubjectDate2, Date ucfPlanSubjectDate3, Date ucfPlanSubjectDate4, Date ucfPlanSubjectDate5);

	/**
	 * Returns a Number, null when the subject revision is null; throws
	 * EmptyResultDataAccessException when no subject matches.
	 */
	Number selectSubjectRevision(String planId, Number planUpdateNumber, Number subjectNumber);

	/**
	 * Shares the Number, String, Number, Number shape with updatePlanSubjectPart and
	 * updatePlanSubjectOperation. Against the updatePlanSubject that takes a String obsoleteFlag
	 * first, a literal null first argument is ambiguous.
	 */
	int updatePlanSubject(Number subjectRevision, String planId, Number planUpdateNumber, Number subjectNumber);

	int updatePlanSubjectPart(Number subjectRevision, String planId, Number planUpdateNumber, Number subjectNumber);

	int updatePlanSubjectOperation(Number subjectRevision, String planId, Number planUpdateNumber, Number subjectNumber);

	/**
	 * Four overloads share this name. The String, Number, String form and the String, Number,
	 * Number form clash on a literal null third argument, which does not compile.
	 */
	boolean selectPlanSubjectExists(String planId, Number planUpdateNumber, Number subjectNumber, String obsoleteFlag);

	/**
	 * Puts title and userName ahead of the planId, planUpdateNumber and subjectNumber key, then
	 * takes isDefault and the thirty user fields in the insert's order.
	 */
	int updatePlanSubject(String title, String userName, String planId, Number planUpdateNumber, Number subjectNumber, String isDefault, String ucfPlanSubjectVch1, String ucfPlanSubjectVch2, String ucfPlanSubjectVch3, String ucfPlanSubjectVch4, String ucfPlanSubjectVch5, String ucfPlanSubjectVch6, String ucfPlanSubjectVch7, String ucfPlanSubjectVch8, String ucfPlanSubjectVch9, String ucfPlanSubjectVch10, String ucfPlanSubjectVch11, String ucfPlanSubjectVch12, String ucfPlanSubjectVch13, String ucfPlanSubjectVch14, String ucfPlanSubjectVch15, Number ucfPlanSubjectNum1, Number ucfPlanSubjectNum2, Number ucfPlanSubjectNum3, Number ucfPlanSubjectNum4, Number ucfPlanSubjectNum5, String ucfPlanSubjectFlag1, String ucfPlanSubjectFlag2, String ucfPlanSubjectFlag3, String ucfPlanSubjectFlag4, String ucfPlanSubjectFlag5, Date ucfPlanSubjectDate1, Date ucfPlanSubjectDate2, Date ucfPlanSubjectDate3, Date ucfPlanSubjectDate4, Date ucfPlanSubjectDate5);

	int updateAutoIncludeFlagForTaskGroupNo(String isDefault, String userName, String planId, Number planUpdateNumber, Number subjectNumber);

	Map<String, Object> selectPlanSubjectAndRevisionDescription(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber);

	/**
	 * Returns a boolean for the four-part plan key, while the two-argument overload further down
	 * is declared void.
	 */
	boolean selectPlanExists(String planId, Number planVersion, Number planRevision, Number planAlterations);

	int updatePlanSubject(String subjectStatus, String userName, String planId, Number planUpdateNumber, Number subjectNumber, Number subjectRev, Number planRevision);

	boolean selectPlanDescriptionExists(String planId, Number planUpdateNumber, String needsReviewFlag);

	int updatePlanDescription(String userName, String planId, Number planUpdateNumber);

	int deletePlanningTask(String taskId);

	String selectRevisionStatus(String planId, Number planVersion, Number planRevision, Number planAlterations);

	int updateSubjectStatus(String subjectStatus, String planId, Number planUpdateNumber);

	/**
	 * Returns a List for the four-part key, whereas ISfplOperationDao's selectOperationKey also
	 * takes an operationNumber and returns a single Number.
	 */
	List selectOperationKey(String planId, Number planVersion, Number planRevision, Number planAlterations);

	List selectSubjectNumber(String planId, Number planUpdateNumber, String obsoleteFlag);

	/**
	 * Takes an excludedOperationNumber and returns a Map. selectOperationDescriptionAndRevision
	 * takes the same arguments and returns a List.
	 */
	Map selectOperationDescription(String planId, Number planVersion, Number planRevision, Number planAlterations, String excludedOperationNumber);

	/**
	 * Overloaded by the type of the last argument: a Number operationKey here and a String
	 * operationNumber further down. A literal null last argument does not compile.
	 */
	boolean selectOperationExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	void selectPlanExists(String planId, Number planUpdateNumber);

	boolean selectPlanSubjectInformationExists(String planId, Number planUpdateNumber);

	boolean selectOperationExists(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	boolean selectPlanSubjectExists(String planId, Number planUpdateNumber, String obsoleteFlag);

	boolean selectPlanSubjectIsDefault(String planId, Number planUpdateNumber, String isDefault);

	boolean selectPlanSubjectExistsForMissingOperation(String planId, Number planUpdateNumber, String obsoleteFlag);

	boolean selectPlanSubjectExistsForMissingPart(String planId, Number planUpdateNumber, String obsoleteFlag);

	int selectPlanRevisionCount(String planId);

	boolean selectPlanRevisionExists(String planId, Number planVersion, Number planRevision, Number planAlterations);

	boolean selectPlanEffectivityExists(String planId, String effectivityType);

	String selectPartNumber(String planId, Number planVersion, Number planRevision, Number planAlterations);

	Number selectPlanRevision(String planId, String editMode);

	/**
	 * Takes obsoleteFlag first; see the Number-first overload for the clash on a null first
	 * argument.
	 */
	int updatePlanSubject(String obsoleteFlag, String planId, Number planUpdateNumber, Number subjectNumber);

	int deletePlanSubjectOperation(String planId, Number planUpdateNumber, Number subjectNumber, String operationNumber, Number planVersion, Number planRevision, Number planAlterations);

	Map<String, Object> selectOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber);

	boolean selectPlanSubjectOperationExists(String planId, Number planUpdateNumber, Number subjectNumber, Number operationKey);

	/**
	 * This seven-argument form takes the subject key, subjectRevision, operationKey and
	 * operationUpdateNumber. The six-argument overload below leads with Numbers.
	 */
	void insertPlanSubjectOperation(String planId, Number planUpdateNumber, Number subjectNumber, Number subjectRevision, Number operationKey, Number operationUpdateNumber, String userName);

	int deletePlanSubjectPart(String planId, Number planUpdateNumber, Number subjectNumber, String partNumber, String partChange);

	/**
	 * Keyed by partNumber and partChange, while selectItemDescriptionMasterAllExists takes an
	 * itemId and is declared void.
	 */
	boolean selectItemDescriptionExists(String partNumber, String partChange);

	boolean selectPlanSubjectPartExists(String planId, Number planUpdateNumber, Number subjectNumber, String partNumber, String partChange);

	void insertPlanSubjectPart(String planId, Number planUpdateNumber, Number subjectNumber, String itemId, String userName, String lastAction, String partNumber, String partChange, String partTitle);

	boolean selectPlanSubjectExists(String planId, Number planUpdateNumber, Number subjectNumber);

	Map selectPlanSubjectDescription(String planId, Number planUpdateNumber, Number subjectNumber);

	boolean selectPlanSubjectInformationExists(String planId, Number planUpdateNumber, Number subjectNumber);

	/**
	 * Takes a toSubjectNumber first and a fromSubjectNumber last, both within one planId and
	 * planUpdateNumber. insertPlanSubjectOperation and insertPlanSubjectPart below share this
	 * six-argument shape.
	 */
	void insertPlanSubject(Number toSubjectNumber, Number subjectRevision, String userName, String planId, Number planUpdateNumber, Number fromSubjectNumber);

	void insertPlanSubjectOperation(Number toSubjectNumber, Number subjectRevision, String userName, String planId, Number planUpdateNumber, Number fromSubjectNumber);

	void insertPlanSubjectPart(Number toSubjectNumber, Number subjectRevision, String userName, String planId, Number planUpdateNumber, Number fromSubjectNumber);

	boolean selectPlanNodeExists(String planId, Number planUpdateNumber);

	int deletePlanLink(String planId, Number planUpdateNumber);

	int deletePlanNode(String planId, Number planUpdateNumber);

	/**
	 * Takes nodeId as a String, and operationKey, nodeRow and nodeColumn as Numbers.
	 * insertPlanLink takes predecessorNodeId and successorNodeId as Strings, each with a row and a
	 * column Number.
	 */
	void insertPlanNode(String planId, Number planUpdateNumber, String nodeId, String userName, Number operationKey, String nodeType, String nodeNumber, String nodeTitle, Number nodeRow, Number nodeColumn);

	String selectNextSfplPlanSequence();

	Map selectPlanNodeInformation(String planId, Number planUpdateNumber, String nodeNumber);

	List selectOperationDescriptionAndRevision(String planId, Number planVersion, Number planRevision, Number planAlterations, String excludedOperationNumber);

	List selectPlanNodeDetail(String planId, Number planUpdateNumber, String excludedNodeNumber);

	void insertPlanLink(String planId, Number planUpdateNumber, String linkId, String predecessorNodeId, String successorNodeId, String linkType, String linkTitle, Number predecessorRow, Number predecessorColumn, Number successorRow, Number successorColumn, String userName);

	/**
	 * Keyed by planId and effectivityType alone, like selectPlanEffectivityExists, with no
	 * revision Numbers.
	 */
	List selectPlanEffectivity(String planId, String effectivityType);

	/**
	 * deletePlanEffectivity addresses effectivity rows by the four-part key, effectivityType and
	 * effectivityFrom. This eight-argument form takes the new effectivityThrough and userName
	 * ahead of that key.
	 */
	int updatePlanEffectivity(String effectivityThrough, String userName, String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom);

	int deletePlanEffectivity(String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom);

	void insertPlanEffectivity(String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom, String effectivityThrough, String userName);

	/**
	 * Adds a Date effectivityThroughDate right after the String effectivityThrough, while the
	 * ten-argument insert appends its two Dates at the end.
	 */
	int updatePlanEffectivity(String effectivityThrough, Date effectivityThroughDate, String userName, String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom);

	void insertPlanEffectivity(String planId, Number planVersion, Number planRevision, Number planAlterations, String effectivityType, String effectivityFrom, String effectivityThrough, String userName, Date effectivityFromDate, Date effectivityThroughDate);

	void selectItemDescriptionMasterAllExists(String itemId);

	int updatePlanDescriptionInformation(String planTitle, String planId, Number planUpdateNumber);

	int updateOperationDescriptionInformation(String operationTitle, String planId, String operationNumber);

	void selectPlanTextExists(String planId, Number planUpdateNumber);

	/**
	 * Takes text before the key and no textType, while insertPlanText takes the key, then
	 * textType, text and userName.
	 */
	int updatePlanText(String text, String planId, Number planUpdateNumber);

	void insertPlanText(String planId, Number planUpdateNumber, String textType, String text, String userName);

	Number selectMaximumPlanRevision(String planId, Number planVersion);

	Map<String, Object> selectPlanRevInfo(String planId, Number planVersion, Number planRevision, Number planAlterations);

	int deletePlanRevision(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Maps the four-part key to a Number, the type that every planUpdateNumber parameter here
	 * takes.
	 */
	Number selectPlanUpdateNumberValue(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * These are the two-argument forms of the three deletes above, with no subjectNumber.
	 */
	int deletePlanSubjectOperation(String planId, Number planUpdateNumber);

	int deletePlanSubjectPart(String planId, Number planUpdateNumber);

	int deletePlanSubject(String planId, Number planUpdateNumber);

	/**
	 * Orders its key as planId, subjectNumber, subjectRevision, planUpdateNumber, unlike the
	 * planId, planUpdateNumber, subjectNumber order elsewhere. selectSubjectFile and the first
	 * selectObsolateFlag use the same order.
	 */
	int updateSubjectFile(String planId, Number subjectNumber, Number subjectRevision, Number planUpdateNumber, String objectId);

	String selectSubjectFile(String planId, Number subjectNumber, Number subjectRevision, Number planUpdateNumber);

	String selectObsolateFlag(String planId, Number subjectNumber, Number subjectRevision, Number planUpdateNumber);

	/**
	 * Overloaded by arity: this five-argument form takes the four-part plan key, then
	 * subjectNumber.
	 */
	String selectObsolateFlag(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber);

	boolean selectDefaultPlanSubjectExistsForPart(String planId, Number planUpdateNumber);

	List selectPlanSubjectParts(String planId, Number planVersion, Number planRevision, Number planAlterations, Number subjectNumber);

	/**
	 * Returns a Map for the subject key. updateSubjectState takes subjectState first and adds
	 * subjectRevision last.
	 */
	Map selectSubjectState(String planId, Number planUpdateNumber, Number subjectNumber);

	int updateSubjectState(String subjectState, String planId, Number planUpdateNumber, Number subjectNumber, Number subjectRevision);

	Map selectPlanInformation(String planId, Number planUpdateNumber);

	/**
	 * Takes the parent part number and change, then the child part number and change. Swapping
	 * parent and child still compiles.
	 */
	boolean checkPartCircularReference(String parentPartNumber, String parentPartChange, String childPartNumber, String childPartChange);

	List selectPlanSubjectPart(String planId, Number planUpdateNumber);

	List componentsItemsExistsInTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations);

	List selectOperationsWithoutAssociatedTaskGroup(String planId, Number planVersion, Number planRevision, Number planAlterations);

	/**
	 * Takes a partNumber but no partChange, unlike selectPlanSubjectPartExists.
	 */
	boolean selectObsoletePlanSubjectExistsForPart(String planId, Number planUpdateNumber, String partNumber);
}
