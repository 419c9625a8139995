package com.alvotor.solumina.sfpl.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for slides and the multimedia objects linked into plan, operation and step text.
 */
public interface ISlideDao {
	
	/**
	 * The plan, operation and step update numbers returned here let callers spot rows that changed
	 * after they were read.
	 */
	public Number selectPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations);
	
	public String selectPlanText(String planId, Number planUpdateNumber, String textType);

	/**
	 * Writes the text with the user who changed it.
	 */
	public int updatePlanText(String text, String userName, String planId, Number planUpdateNumber, String textType);

	public int updateHtRefPlanText(String replacementObjectId, String dataToReplace, String dataToReplaceWith, String userName, String planId,
			Number planUpdateNumber, String textType, String objectType, String currentObjectId, String parentReferenceId);

	public Number selectOperationUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey);

	public String selectOperationText(String planId, Number operationKey, Number operationUpdateNumber, String textType);

	public int updateOperationText(String text, String userName, String planId, Number operationKey, Number operationUpdateNumber,
			String textType);

	public int updateHtRefOperationText(String replacementObjectId, String dataToReplace, String dataToReplaceWith, String userName, String planId,
			Number operationKey, Number operationUpdateNumber, String textType, String objectType, String currentObjectId, String parentReferenceId);

	public Number selectStepUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey);

	/**
	 * Returns the textType text of the step update, or null when there is none.
	 */
	public String selectStepText(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String textType);

	public int updateStepText(String text, String userName, String planId, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String textType);

	public int updateHtRefStepText(String replacementObjectId, String dataToReplace, String dataToReplaceWith, String userName, String planId,
			Number operationKey, Number stepKey, Number stepUpdateNumber, String textType, String objectType,
			String currentObjectId, String parentReferenceId);

	
	/**
	 * Clears slide objectId from the step rows of tableName whose reference to it is gone, for one
	 * step of the plan revision.
	 */
	public int updateStepDataCollectionsWithNoReferencesToSlide(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey, String objectId, String tableName);

	/**
	 * Returns the key and update number of each step numbered stepNumber in operationKey of the
	 * plan revision.
	 */
	public List<Map<String, Object>> selectStepKeysAndUpdateNumbers(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, String stepNumber);

	public Map<String, Object> selectObjectClassification(String objectId);
	
	public Map<String, Object> select3DModelsInfo(String objectId);
	
	public Map<String, Object> selectDrawingInfo(String objectId);
	
	public Map<String, Object> selectProcessSpecInfo(String objectId);
	
	public Map<String, Object> selectDirectNumericControlInfo(String objectId);
	
	public String selectSecurityGroup(String objectId);
	
	/**
	 *  checks whether the multimedia object exists.
	 * @param objectId
	 * @return
	 */
	public boolean selectMultiMediaObjectExist( String objectId);

	/**
	 * Inserts a multimedia object linked to a step.
	 */
	public void insertStepMMObjects(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectDatColId, String objectId, String referenceId, String blockId, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, Number ucfNum1, Number ucfNum2,
			Number ucfNum3, Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3,
			String ucfVch2551, String ucfVch2552, String latestRevisionFlag, String sourceId, String sourceType, String bomLineNo);

	/**
	 * Same insert as the shorter form, plus displayLineNo and rtfLinkId.
	 */
	public void insertStepMMObjects(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectDatColId, String objectId, String referenceId, String blockId, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, Number ucfNum1, Number ucfNum2,
			Number ucfNum3, Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3,
			String ucfVch2551, String ucfVch2552, String latestRevisionFlag, String sourceId, String sourceType, String bomLineNo,
			Number displayLineNo, String rtfLinkId);
	
	/**
	 * Inserts a multimedia object linked to plan-level text, not to a step.
	 */
	public void insertPlanTextMMObjects(String planId, Number planUpdateNumber, String objectDatColId,
			String objectId, String referenceId, String blockId, String ucfVch1, String ucfVch2, 
			String ucfVch3, String ucfVch4, String ucfVch5, Number ucfNum1, 
			Number ucfNum2, Number ucfNum3,  Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, 
			String ucfFlag3, String ucfVch2551, String ucfVch2552, String latestRevisionFlag, String sourceId,
			String sourceType, String bomLineNo, Number displayLineNo, String rtfLinkId);

	public List<Map<String, Object>> selectPlanObjects(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String referenceId, String bomLineNo, String udvSizeFlag);

	public List<Map<String, Object>> selectPlanTextObjects(String planId, Number planUpdateNumber, String referenceId, String bomLineNo,
			String udvSizeFlag);
	
	/**
	 * Removes a multimedia object from the image list of the step and returns the number of rows
	 * deleted.
	 */
	public int deletePlanMMObjectsFromImageList(String planId, Number operationKey, Number stepKey,
			String objectDatColId, String objectId, String referenceId, String blockId, Number stepUpdateNumber);
	
	/**
	 * Returns true when matching notification information exists.
	 */
	public boolean selectNotificationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			  String referenceId, String objectId, String objectTag, Number objectRevision);
	
	/**
	 * Deletes notification information and returns the number of rows deleted.
	 */
	public int deleteNotificationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String referenceId, String objectId, String objectTag, Number objectRevision);

	/**
	 * Removes text-level multimedia objects from the image list.
	 */
	public int deletePlanTextMMObjectsFromImageList(String planId, Number planUpdateNumber, String objectDatColId, String objectId,
			String referenceId, String blockId);

	/**
	 * Returns the next sequence id as a string, for new rows.
	 */
	public String selectNextSequenceId();

	public boolean selectPlanTextObjectExists(String planId, Number planUpdateNumber, String referenceId);

	/**
	 * Changes objects marked as suspected to inserted or updated for the step update.
	 */
	public int updateSuspectedMMObjectsToInsertedOrUpdated(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber);


	/**
	 * Lists plans that use the slide. selectStdOpersUsingSlide does the same for standard
	 * operations.
	 */
	public List<Map<String, Object>> selectPlansUsingSlide(String objectId, String whereClause);


	public List<Map<String, Object>> selectStdOpersUsingSlide(String objectId, String whereClause);


	/**
	 * Lists plans that use an earlier revision of the slide, or standard operations when plans is
	 * false.
	 */
	public List<Map<String, Object>> selectPlansUsingPreviousRevisionSlide(String objectTag, String objectRevision,
			String whereClause, String objectId, boolean plans);

	/**
	 * Returns true when objectId is in an image list of the step update.
	 */
	public boolean selectMMObjectsForIGOExists(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectId );

	/**
	 * Clears the reference to slide objectId in the step rows of tableName and records the current
	 * user.
	 */
	public int updateSlideReferenceToPlan(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectId, String tableName);

	
	
	public List<Map<String, Object>> selectPlanIllustrationBillOfResources(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNumber, String whereClause, String operationNumber,
			String calledFrom, String bomLineId);
	
	/**
	 * Returns true when an image list row of sourceId (sourceType, and bomLineNo when given) shows
	 * objectId. All keys are passed as strings.
	 */
	public boolean isIllustrationRefExists(String sourceId, String objectId, String sourceType, String bomLineNo);
	
	/**
	 * Returns true when sourceId is a part data collection id or tool id in a step of the plan
	 * revision; planUpdateNumber is not used.
	 */
	public boolean isSourceExistInPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number planUpdateNumber, String sourceId);
	
	
	public List<Map<String, Object>> selectLineNoForLineView(String planId, Number planUpdateNumber, String whereClause);
	
	
	/**
	 * Inserts a plan line.
	 */
	public void insertPlanLines(String planId, Number planUpdateNumber, String referenceId, String blockId,
	        String bomLineNo, String stdItemId, String bomLineId, String bomId);
	
	/**
	 * Returns true when bomLineId has already been authored for the plan update.
	 */
	public boolean selectBomLineAuthoredForPlan(String planId, Number planUpdateNumber, String bomLineId);

	public List<Map<String, Object>> selectAuthoredStepLineForIllustration(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, String stepNumber, String referenceId);
	
	public List<Map<String, Object>> selectAuthoredPlanLineForIllustration(String planId, Number planUpdateNumber,
			String referenceId);
	 
	public List<Map<String, Object>> selectIllustrationExistForGrid(String planId, Number planUpdateNumber,
			String referenceId);
	
	public List<Map<String, Object>> selectExistingLineForGrid(String planId, Number planUpdateNumber,
			String referenceId);
	
	public  List<Map<String, Object>> selectPlanDesc(String planId, Number planUpdateNumber);

	/**
	 * Deletes BOM line bomLineNo from referenceId of the plan text. Returns the number of rows
	 * deleted.
	 */
	public int deleteStepLines(String planId, Number planUpdateNumber, String bomLineNo, String referenceId);

	public List<Map<String, Object>> selectPlanLines(String planId, Number planUpdateNumber, String referenceId);

	public Map<String, Object> selectIllustrationThumbnail(String objectId);

	public Map<String, Object> selectObjectType(String objectId);

	public boolean selectIsExistingStepMultiMediaObjects(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String objectId, String referenceId);

	public List<Map<String, Object>> selectPlanIllustrationObjects(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String referenceId, String objectDatColId);

	public List<Map<String, Object>> selectPlanTextIllustrationObjects(String planId, Number planUpdateNumber,
			String referenceId, String objectDatColId);
	
	/**
	 * Returns the display line numbers of referenceId in the plan text. selectDisplayLineNoList
	 * does the same for a step.
	 */
	public List<Map<String, Number>> selectDisplayLineNoListForPlan(String planId, Number planUpdateNumber, String referenceId);
	
	public List<Map<String, Number>> selectDisplayLineNoList(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String referenceId);
	
	/**
	 * Moves a multimedia object to the step it was dropped on. updatePlanMMObjectOnDragAndDrop
	 * does the same at plan-text level.
	 */
	public int updateMMObjectOnDragAndDrop(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String objectDatColId, String referenceId, Number displayLineNo);

	
	public int updatePlanMMObjectOnDragAndDrop(String planId, Number planUpdateNumber,
			String objectDatColId, String referenceId, Number displayLineNo);

	/**
	 * Returns the revision of the authored link as a string.
	 */
	public String getAuthoredLinkRevision(String standardTextObjectTag, String planId, Number operationKey,
			Number stepKey, String objectId, String referenceId);

}
