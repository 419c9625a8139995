package com.alvotor.solumina.sfsqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Interface defines all queries for Inspection Checklist.
 */
public interface IInspectionChecklistDao
{
	boolean selectCheckListItemReferenceExists( String uniqueInspectionItem, Number checklistItem, String repositoryId, String itemNumber );

	/**
	 * Despite the select name this returns void, so no existence result reaches the caller.
	 */
	void selectChecklistItemExists( String uniqueInspectionItem, Number checklistItem, String repositoryId, String itemNumber );

	/**
	 * The extra relatedItem argument is what separates this from the void and boolean checks with
	 * four keys.
	 */
	boolean selectChecklistItemExist( String uniqueInspectionItem, Number checklistItem, String repositoryId, String itemNumber, String relatedItem );

	Map selectChecklistItemDetail( String uniqueInspectionItem, Number checklistItem, String repositoryId, String itemNumber );

	List selectChecklistItemInformation( String uniqueInspectionItem, Number checklistItem, String repositoryId, String itemNumber );

	/**
	 * The sequence value comes back as a String, not a Number.
	 */
	String getNextSequence( );

	List selectChecklistQuestionsDetail( String itemIdentifier, Number sequenceNumber, String itemNumber );

	boolean selectCheckListItemExecutionOrderExists( String uniqueInspectionItem, Number checkList, String itemNumber, Number executionOrder );

	String selectCheckListQuestionName( String uniqueInspectionItem, Number checkList, String itemNumber, Number executionOrder );

	/**
	 * This takes a question id and a table nickname rather than the inspection item and repository
	 * keys the other checklist queries use.
	 */
	Number selectCheckListExecutionOrder( String questionId, Number sequenceNumber, String itemNumber, String qaTableNickname );

	String selectCheckListFormat( String uniqueInspectionItem, Number checkList, String itemNumber, String repositoryId );

	/**
	 * Every column is a positional argument, several sharing a type such as lastModifiedBy and its
	 * copies; swapping two same-typed arguments still compiles.
	 */
	int updateChecklistItem( String questionText1, String questionText2, Number sequenceNumber, String itemIdentifier, String description1,
			String description2, String repositoryId, String description3, String description4, String description5, String description6,
			String description7, String description8, String description9, String description10, String seepageReference, Date inspectionStartDate,
			Number defaultSeverity, Number occurrenceNumber, String occurrenceStatus, String status, Number indicator3, String lastModifiedBy,
			String lastModifiedByCopy, String lastModifiedBySecond, String inspectionType, String text1, String text2, String text3, String text4,
			String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, String text13,
			Date modificationDate, Date modificationDateCopy, Date modificationDateSecond, Date modificationDateThird,
			Date creationDate, String text16, String postText1, String postText2, String postText3, String postText4, Number postNumber1,
			Number postNumber2, Number postNumber3, Number postNumber4, Number postNumber5, String postText5, String postText6, String postText7,
			String postText8, String postText9, String postText10, String postText11, String postText12 );

	/**
	 * Checks with three keys and no item number, so it matches any item in that checklist.
	 */
	boolean selectAnyCheckListItemExists( String uniqueInspectionItem, Number checklistItem, String repositoryId );

	/**
	 * checklistItem is a String here, while most other checklist methods take it as a Number.
	 */
	boolean selectPoClauseExists( String checklistItem, Number requestNumber, String uniqueInspectionItem, String repositoryId, String clauseNumber );

	void insertChecklistExecuteRules( String parentCheckListItem, Number checklist, String repositoryId, String uniqueReference, String callBackEvent,
			String callBackFunction, String infoProductCode, String reference );

	int updateChecklistExecuteRules( String parentChecklistItem, String checklistItem, String infoProductCode, Number questionNumber,
			String parentRepositoryId, String repositoryId, String uniqueReference, String callBackEvent );

	/**
	 * Two overloads share this name and differ only in arity, five versus four arguments, so the
	 * argument count picks the delete.
	 */
	int deleteChecklistExecuteRules( String uniqueReference, Number parentRepositoryId, String callBackEvent, String parentReference,
			String callBackFunction );

	int deleteChecklistExecuteRules( String parentCallBackFunction, Number parentParentRepositoryId, String parentParentReference,
			String parentCallBackEvent );

	/**
	 * Singular name with child keys; distinct from the plural deleteChecklistExecuteRules
	 * overloads.
	 */
	int deleteChecklistExecuteRule( String childChecklistItem, Number childParentRepositoryId, String childRepositoryId );

	int updateChecklistRelatedItem( String parentChecklistItem, String uniqueReference, Number parentChecklistItemCopy, String parentReference,
			String parentCallbackEvent, Number parentParentRepositoryId, String parentRepositoryId, String parentCallbackEventCopy );

	/**
	 * Overloads the many-column updateChecklistItem above; this form only relinks parent and
	 * callback references.
	 */
	int updateChecklistItem( String parentReference, String parentCallbackEvent, Number parentRepositoryId, String childChecklistItem,
			String childParentReference, Number newParentParentRepositoryId, String newParentCallbackEvent, String parentNewCallbackEvent );

	int deleteChecklistItem( String parentCallbackEvent, Number parentRepositoryId, String reference, String callBackEvent );

	/**
	 * Removes by callback event and checklist within the table named by qaTableNickname.
	 */
	int deleteChecklistItems( String callBackEvent, Number checklistItem, String qaTableNickname );

	Map selectGoToQuestions( String uniqueInspectionItem, Number checklistItem, String repositoryId, String itemNumber );

	List selectInspectionChecklistItem( String parentReference, Number parentCfiNumber, String revision );

	List selectVerificationDefInspectionItems( String objectId, Number revision, String packageName );

	/**
	 * seqNo is a String here even though sequence numbers are Number elsewhere in this interface.
	 */
	String selectInspectionItemType( String seqNo, Number revision, String name, String name1 );

	List selectSubordinateVerificationItems( String item, Number rel, String name, String objectId );

}
