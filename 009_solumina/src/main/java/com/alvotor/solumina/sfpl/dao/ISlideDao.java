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
	public Number selectPlanUpdateNumber(String planId, Number revision, Number planNumber, Number sequence);
	
	public String selectPlanText(String planId, Number revision, String textId);

	/**
	 * Writes the text with the user who changed it. The HtRef variants also store the id, click,
	 * site and object reference.
	 */
	public int updatePlanText(String planId, String text, String textId, Number revision, String user);

	public int updateHtRefPlanText(String planId, String text, String textId, String id, String click,
			Number revision, String user, String site, String objectId, String objectType);

	public Number selectOperationUpdateNumber(String planId, Number revision, Number planNumber, Number sequence,
			Number operationNumber);

	public String selectOperationText(String planId, Number revision, Number operationNumber, String textId);

	public int updateOperationText(String planId, String text, String textId, Number revision, Number operationNumber,
			String user);

	public int updateHtRefOperationText(String planId, String text, String textId, String id, String click,
			Number revision, Number operationNumber, String user, String site, String objectId, String objectType);

	public Number selectStepUpdateNumber(String planId, Number revision, Number planNumber, Number sequence,
			Number operationNumber, Number stepNumber);

	/**
	 * Step text is keyed by instruction and process spec ids, not by the plan revision keys used
	 * at plan and operation level.
	 */
	public String selectStepText(String instructionID, Number processSpec, Number linkDesc, Number locationLinkId,
			String una);

	public int updateStepText(String planId, String text, String instructionId, Number processSpecId,
			Number instructionSequenceId, Number instructionNumber, String user);

	public int updateHtRefStepText(String planId, String text, String instructionId, String id, String click,
			Number processSpecId, Number instructionSequenceId, Number instructionNumber, String user, String site,
			String objectId, String objectType);

	
	/**
	 * Updates step data collections that no longer refer to a slide, for one step.
	 */
	public int updateStepDataCollectionsWithNoReferencesToSlide(String planId, Number revision, Number planNumber,
			Number sequence, Number operationNumber, Number stepNumber, String user, String site);

	/**
	 * Returns the key and update number of each step, for use with the update methods.
	 */
	public List<Map<String, Object>> selectStepKeysAndUpdateNumbers(String planId, Number revision, Number revision1,
			Number revision2, Number operationNumber, String user);

	public Map<String, Object> selectObjectClassification(String objectId);
	
	public Map<String, Object> select3DModelsInfo(String objectId);
	
	public Map<String, Object> selectDrawingInfo(String objectId);
	
	public Map<String, Object> selectProcessSpecInfo(String objectId);
	
	public Map<String, Object> selectDirectNumericControlInfo(String objectId);
	
	public String selectSecurityGroup(String props_3d_model_cage);
	
	/**
	 *  checks whether the multimedia object exists.
	 * @param multimediaObject
	 * @return
	 */
	public boolean selectMultiMediaObjectExist( String multimediaObject);

	/**
	 * Inserts a multimedia object linked to a step. The overload with buyOffQty and comments also
	 * stores those two values.
	 */
	public void insertStepMMObjects(String planId, Number revision, Number planNumber, Number sequence,
			String multimediaObject, String objectName, String objectDesc, String linkType, String site, String status,
			String user, String displayName, String displayOrder, Number stepNumber, Number operationNumber,
			Number xCoord, Date arcColor, Date linkable, String objectKey, String fromObjectId, String objectWidth,
			String objectHeight, String fromObjectType, String isFromCAD, String rotY, String rotZ, String isCadModel);

	/**
	 * Same insert as the shorter form, plus buyoff quantity and comments.
	 */
	public void insertStepMMObjects(String planId, Number revision, Number planNumber, Number sequence,
			String multimediaObject, String objectName, String objectDesc, String linkType, String site, String status,
			String user, String displayName, String displayOrder, Number stepNumber, Number operationNumber,
			Number xCoord, Date arcColor, Date linkable, String objectKey, String fromObjectId, String objectWidth,
			String objectHeight, String fromObjectType, String isFromCAD, String rotY, String rotZ, String isCadModel,
			Number buyOffQty, String comments);
	
	/**
	 * Inserts a multimedia object linked to plan-level text, not to a step.
	 */
	public void insertPlanTextMMObjects(String revision, Number planNumber, String link_id,
			String linkKey, String textId, String name, String description, String PlanId, 
			String site, String status, String type, Number revisionId, 
			Number stepNumber, Number buyOffQty,  Date arcClr, Date linkable, String displayName, String displayOrder, 
			String objectKey, String imageObjectId, String objectWidth, String objectHeight, String clientId,
			String fromObjectType, String isFromCAD, Number sequenceNumber, String comments);

	public List<Map<String, Object>> selectPlanObjects(String planId, Number revision, Number planNumber,
			Number sequence, String objectId, String objectType, String siteId);

	public List<Map<String, Object>> selectPlanTextObjects(String pid, Number sysid, String textId, String div_object,
			String siteCode);
	
	/**
	 * Removes multimedia objects from the plan image list and returns the number of rows deleted.
	 */
	public int deletePlanMMObjectsFromImageList(String planId, Number revision, Number planNumber,
			String multimediaObject, String objectName, String objectDesc, String siteId, Number sequenceValue);
	
	/**
	 * Returns true when matching notification information exists.
	 */
	public boolean selectNotificationInformation(String planValue, Number revision, Number Number, Number plansequenceint,
			  String type, String partnum, String serial, Number Number2);
	
	/**
	 * Deletes notification information and returns the number of rows deleted.
	 */
	public int deleteNotificationInformation(String plan_id, Number planNumber, Number Number, Number Number2,
			String type, String note, String site, Number Number3);

	/**
	 * Removes text-level multimedia objects from the image list.
	 */
	public int deletePlanTextMMObjectsFromImageList(String plan_id, Number sysid, String desc, String site,
			String link_id, String siteCode);

	/**
	 * Returns the next sequence id as a string, for new rows.
	 */
	public String selectNextSequenceId();

	public boolean selectPlanTextObjectExists(String plan_id, Number sysid, String link_id);

	/**
	 * Changes objects marked as suspected to inserted or updated for the plan version.
	 */
	public int updateSuspectedMMObjectsToInsertedOrUpdated(String planId, Number revision, Number planNumber,
			Number sequence);


	/**
	 * Lists plans that use the slide. selectStdOpersUsingSlide does the same for standard
	 * operations.
	 */
	public List<Map<String, Object>> selectPlansUsingSlide(String partitionValue, String objectId);


	public List<Map<String, Object>> selectStdOpersUsingSlide(String partitionValue, String objectId);


	/**
	 * Lists plans that use an earlier revision of the slide. hasPlans changes the query.
	 */
	public List<Map<String, Object>> selectPlansUsingPreviousRevisionSlide(String objectId, String userId,
			String planId, String siteCode, boolean hasPlans);

	/**
	 * Returns true when the object is already linked to an instruction group on the plan version.
	 */
	public boolean selectMMObjectsForIGOExists(String planId, Number revision, Number planNumber, Number sequence,
			String objectId );

	/**
	 * Stores the slide link string on the plan and records the user who made the change.
	 */
	public int updateSlideReferenceToPlan(String planId, Number revision, Number planNumber, Number sequence,
			String linkString, String user);

	
	
	public List<Map<String, Object>> selectPlanIllustrationBillOfResources(String planId, Number revision,
			Number planNumber, Number sequence, Number operationNumber, String objectId, String modelRefDesignator,
			String site, String user);
	
	/**
	 * Returns true when the illustration is already referenced at this step and revision. All keys
	 * are passed as strings.
	 */
	public boolean isIllustrationRefExists(String plan_id, String stepNumber, String objectIdStr, String revisionNumber);
	
	/**
	 * Returns true when the source object already exists on the plan task.
	 */
	public boolean isSourceExistInPlan(String plan_id, Number planNumber, Number rev_Seq, Number sysid,
			Number taskID, String objectIdStr);
	
	
	public List<Map<String, Object>> selectLineNoForLineView(String planId, Number operationNumber, String linereferencedesc);
	
	
	/**
	 * Inserts a plan line. Dates and revision are passed as strings.
	 */
	public void insertPlanLines(String lineId, Number planIntegerValue, String col_instructionText, String objectName,
	        String planRevision, String object_modified_by, String instructionModifiedDate, String originalPlanId);
	
	/**
	 * Returns true when BOM lines have already been authored for the plan revision.
	 */
	public boolean selectBomLineAuthoredForPlan(String planId, Number planRevisionId, String revision);

	public List<Map<String, Object>> selectAuthoredStepLineForIllustration(String planId, Number revId,
			Number sequence, Number operationNumber, Number stepNumber, String siteCode, String value);
	
	public List<Map<String, Object>> selectAuthoredPlanLineForIllustration(String planId, Number revId,
			String siteCode);
	 
	public List<Map<String, Object>> selectIllustrationExistForGrid(String planId, Number lineNumber,
			String CurrentRevision);
	
	public List<Map<String, Object>> selectExistingLineForGrid(String planId, Number lineNumber,
			String CurrentRevision);
	
	public  List<Map<String, Object>> selectPlanDesc(String planid, Number revision);

	/**
	 * Deletes the lines of the given object from step text. Returns the number of rows deleted.
	 */
	public int deleteStepLines(String planId, Number revision, String TextId, String select_object_id);

	public List<Map<String, Object>> selectPlanLines(String designator, Number planVersion, String revVal);

	public Map<String, Object> selectIllustrationThumbnail(String objectId);

	public Map<String, Object> selectObjectType(String objectId);

	public boolean selectIsExistingStepMultiMediaObjects(String planId, Number revId, Number revIdSeq, Number sysid,
			String objectId, String instructionGroupId);

	public List<Map<String, Object>> selectPlanIllustrationObjects(String planId, Number verId, Number sysid,
			Number seq, String objectIdStr, String TextId);

	public List<Map<String, Object>> selectPlanTextIllustrationObjects(String plan_id, Number revId,
			String textId, String objectIdStr);
	
	/**
	 * Returns display line numbers for the plan. selectDisplayLineNoList narrows the result to one
	 * piece of text.
	 */
	public List<Map<String, Number>> selectDisplayLineNoListForPlan(String planId, Number revisionId, String AltPart);
	
	public List<Map<String, Number>> selectDisplayLineNoList(String planId, Number revisionId, Number sysid,
			Number seq, String textId);
	
	/**
	 * Moves a multimedia object to the step it was dropped on. updatePlanMMObjectOnDragAndDrop
	 * does the same at plan-text level.
	 */
	public int updateMMObjectOnDragAndDrop(String planId, Number revision, Number planNumber,
			Number sequence, String dataItemId, String objectIdFinal, Number stepNumber);

	
	public int updatePlanMMObjectOnDragAndDrop(String planId, Number revision,
			String textId, String dataItemId, Number lineNumber);

	/**
	 * Returns the revision of the authored link as a string.
	 */
	public String getAuthoredLinkRevision(String selectedMMObjectId, String dataItemId, Number latestRevision,
			Number revision, String siteCode, String releaseTo);

}
