package com.alvotor.solumina.sfpl.dao;

import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.Step;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for plan headers, revisions, text, nodes, BOM lines and related records. Most
 * lookups key a plan by id, version, revision and update number, passed in that order as Numbers
 * unless a signature says otherwise. Raw List and Map returns leave column typing to the caller.
 */
public interface IPlanDao {
    
	 /**
	  * The interface does not say how this differs from selectNextPlanId below. Check the
	  * implementation before treating the two as interchangeable.
	  */
	 String selectNextSequenceId();
	 public boolean selectPlanPlmNumberExists(String planNumber, Number planVersion, Number planRevision, Number operationVersion);
	 List selectPlanReferenceText(String textId, Number planVersion, String languageCode, String planId);
	 String selectMissingStandardTextVariable(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber);
	 /**
	  * This overload passes revision and version as Strings, in revision-then-version order. The
	  * Number overloads below put planVersion before planRevision, so the argument types alone
	  * decide which query runs.
	  */
	 int selectPlanCount(String planNumber,String planRevision,String planVersion,String itemId,String itemRevision);
	 List selectPlanHeaderInformation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 /**
	  * This overload and the next are told apart only by the extra itemId and itemRevision
	  * Strings. Both return a count, not a boolean, so callers compare the result against zero
	  * themselves.
	  */
	 public int selectPlanCount(String planId,Number planVersion,Number planRevision,Number planUpdateNumber);
	 public int selectPlanCount(String planId,String itemId,String itemRevision,Number planVersion,Number planRevision,Number planUpdateNumber);
	 public boolean hasPlanHeader(String planId);
	 /**
	  * This overload takes planVersion before planRevision. The six-argument overload reverses the
	  * pair, so check the order at every call site.
	  */
	 public void insertPlanHeader(String planId,String planNumber,String planVersion,String planRevision);
	 /**
	  * This overload takes planRevision before planVersion, the reverse of the four-argument
	  * insertPlanHeader. Positional calls must follow each signature's own order, or the two
	  * values are stored swapped with no type error, since both are Strings.
	  */
	 public void insertPlanHeader(String planId,String planNumber,String planRevision,String planVersion, String itemId, String itemUom);
	 /**
	  * This overload types lotNumber as Number and subjectPlan as String. The long overload below
	  * types them the other way round. A call that mixes the two argument lists can resolve to the
	  * wrong overload or fail to compile.
	  */
	 public void insertPlanDescription(String planId, Number planUpdateNumber,String planNumber,String planRevision, String planVersion,String status, String language, String description, String labelName, String labelTemplate, 
				String workcenter,Number lotNumber, String subjectPlan, String serialNumber,String department, String work_centre, String productWbs,String isLatestPlan,String typePlan,
				String uomPlan,String timeUom, String uomWeight, String category,String baseUom, String eWorkflowId, String updateUser);
	 /**
	  * This overload takes the full description row, with signer, effectivity, ERP and production
	  * fields. lotNumber is a String here and subjectPlan is a Number, the reverse of the shorter
	  * overload.
	  */
	 public void insertPlanDescription(String planId, Number planUpdateNumber, String planNumber, String planRevision, String planVersion,String status, String language, String description,
			 				String labelName, String labelTemplate, String workcenter,String lotNumber, Number subjectPlan, String serialNumber,  String signerComment,
			 				String signerPlan, String signerDescription, String signerVersion,String signerNumber,
			 				String seqDescription,String effOrderNo,String effType,String baseType,String secItem,String bopType,String planWorkflow,String designFile,
			 				Number comments,Number organism,String hazardStatement,String safetyStatement,String id, String parentEffStartDate,String parentEffEx,String department,String workbook,String erpReview,String erpMethod,
			 				String erpSrc,String releaser,String traveller,String graIcon,Number lineName,Number location,String line,String shipHealth,String locTraveller,String qty,String qualUnit,String sale,
			 				String rev,String releaseDate, String planValidity,String editModeTime,Number desuidReason,Number deSuIdBypassed,Number validateEffOrder,Date phase,Date uomComments,Date engUser,Date uomDesign,Date designComment,String mbomType,String mbomStatus,
			 				String signerRemark, String plantKey, String plannerInit, String orderapprove,String measuredBy,String uom, String labelStockDimension, String planExpireDate, String grade, String batchNo, String totalQty, String batchType, String lotNo, String seqKey, String orderKey, String productionPlant, String productionStartDate, String productionEndDate, String deviatedFromPlan);
	 public void insertPlanRevision(String planID,Number planVersion,Number planRevision,Number planUpdateNo,Number lineNo,String planTypeCode,String planTypeDescription, String planRevStatus,String currentOrg,String workFlowName,Number  workFlowState,String createdBy);
	 public List selectPlanType(String planId, Number planVersion,Number planRevision,Number planUpdateNumber);

	 boolean checkObsoleteOperationType (String operationType);
	 
	 /**
	  * Version and revision are Strings here but Numbers in most other methods. Callers holding
	  * Numbers must convert them before calling. The raw Map gives no column types, so each value
	  * must be cast at the use site.
	  */
	 public Map selectPlanInformation(String planId, String planVersion, String planRevision, String serialNumber, String lotNumber, Number planUpdateNumber,Number operationNumber, Number stepNumber);
	 /**
	  * This takes planRevision before planVersion, unlike selectPlanInformation just above. Both
	  * are Strings, so a swapped pair still compiles.
	  */
	 public  List selectPlans(String planId,  String planRevision,  String planVersion, String serialNumber,  String lotNumber,  Number planUpdateNumber, Number operationNumber,  Number stepNumber);
	 public String selectNextPlanId();
	 public String selectPlanId(String planNumber, String planVersion, String serialNumber, String lotNumber);
	 public String selectPlanIdByPlanNumber(String planNumber, String planVersion, String serialNumber, String lotNumber);
    /**
     * The result is a Number, not a primitive, so callers convert it before any comparison or
     * arithmetic.
     */
    public Number selectNextPlanUpdateNumber(String planId);
	 public String selectItemId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 public int updateManufacturingBillOfMaterialsChange(String planId,  Number planVersion,  String lastUpdateUser);
	 public int updateCommunicationStatus(String lastUpdateUser,String status,Number planVersion,Number planRevision,Number planUpdateNumber);
	 public String selectPlanRevisionStatus(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 public boolean selectIsPlanHasIncompleteStandardText(String itemId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber, Number planControlStepNumber);
	 public Map selectAlertInfoTab(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 public List selectPlanningScopeList(String planId, Number planVersion, Number planRevision, Number planUpdateNumber,String scope1,String scope2,String scope3,String scope4);
	 public boolean selectIsPlanHasIncompleteStandardOperation(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 public List selectPlanIncompleteObjects(String planId, Number planVersion, Number planRevision, Number planUpdateNumber,String incompleteObjects);
	 public boolean selectIsPlanInEditState(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 public List selectPlanUpdateNumberAndState(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 public void insertNewPlanUpdate(String planId, Number planVersion,String reason,String who,String nmlStartFrom, String organism,String nmlStartTo,Number sequence);
	 public int updatePlanUpdateNo(String lastUpdateUser,Number planUpdateNumber, Number operationNumber, Number planVersion, Number stepNumber);
	 public boolean existsMROOperationSubject(String itemId, Number operationVersion);
	 public boolean existsMROPlanSubject(String itemId, Number planVersion);
	 public void insertMROOperationSubject(String planId, Number sequence, Number planVersion);
	 public List selectPlanOperationKeys(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 public Number selectIsPlanMinimumPlanRevision(String planId, Number planVersion, Number planRevision);
	 public int selectPlanUpdateNoCountWithDifferentVersionOrRevision(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number lineNo);
	 public Number selectMaxPlanRevision(String planId, Number planVersion, Number planRevision);
	 public Number selectMaxPlanRevisionNonObsoletePlan(String planId, Number planVersion, Number planRevision);
	 public List selectPlanText(String textId, Number planVersion);
	 public boolean isAnyImageAuthoredAsUdvInPlanHeader(String planId, Number planVersion);
	 public void insertCopyPlanText(String planId, Number planVersion, String planNumber,Number planRevision, String planVersion2,String itemId);
	 public void copyPlanReferenceText(String textId, Number planVersion, String languageCode,Number planRevision, String planId, String planNumber);
	 public void insertPlanTextSubVariables(String planId, Number planVersion, String planNumber,Number planRevision, String planVersion2,String itemId);
	 public void insertPlanNodes(String planId, Number planVersion, String planNumber,Number planRevision, String planVersion2,String itemId);
	 public void insertPlanTextSubVariable(String textId, Number planVersion, String planNumber,String planRevision, String planVersion2,String itemId, String operationKey,String userId);
	 public List selectOperationPlanNodes(String planId, Number planVersion);
	 public List selectReturnPlanNodes(String planId, Number planVersion);
	 public int updatePlanNodeOperationKey(Number newOperationKey, String planNumber, Number oldOperationKey, String planId, String lastUpdateUser);
	 public int updatePlanNodeReturnToOperationKey(String planId, Number planVersion, String planNumber, String planRevision, String newOperationkey);
	 public void insertPlanLinks(String planId, Number planVersion, String planNumber,Number planRevision, String planVersion2,String itemId);
	 public List selectPlanVersionRevisionAlterations(String planId, Number planVersion);
	 public void insertPlanTopicGroups(String planId, Number planVersion, String planNumber,Number planRevision, String planVersion2,String itemId);
	 public void insertPlanTopicGroupOperations(String textId, Number planVersion,Number planUpdateNumber, Number lineNo, Number groupNo, String planNumber,String revisionResult, Number revision,Number quantity, Number sequence, String planId, String visibility);
	 public void insertPlanTopicGroupParts(String planId, Number planVersion, String planNumber,Number planRevision, String planVersion2,String itemId);
	 public int updatePlanRevisionStatus(String planId, Number planVersion, Number planRevision, Number planUpdateNumber,String status);
	 public int updatePlanState(String lastUpdateUser, Number planUpdateNumber,String planId);
	 public List selectOperationNumberAndOperationTitleAndPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planUpdateNumber, Number operationNumber);
	 public int updateNode(String lastUpdateUser, String planId, String nodeId, Number planVersion, Number planUpdateNumber);
	 public int updateReturnToOperationNumber(String lastUpdateUser, String planId, Number planVersion, Number planUpdateNumber);
	 public int updateReturnToOperationKeyIfReturnedToOperationIsDeleted(Number planUpdateNumber,String planId,Number planRevision, String planNumber );
	 public int selectCount(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	 public List selectNodeType(String planId, Number planVersion);
	 public int updateNeedsReviewFlag(String planId, String planNumber, Number activityNo);
	 public int deletePlanTextSubVariables(String planId,Number planVersion,String lastUpdateUser, String updateWhen);
	 public Number selectPlanRevisionPlanUpdateNumber(String planId,Number planVersion,Number planRevision,Number planUpdateNumber);
	 public List selectPlanTypeByInstructionsType(String planId);
	 public List selectEffType(String planId, Number planVersion,Number predNodeIdNum,Number counter);
	 public List selectFromPlanView(String planId, Number planVersion,Number predNodeIdNum,Number counter);
	 boolean selectIsPartObsolete(String planId, String planRevision);
	 String selectUomIntegerFlag(String planId);
	 String selectRevStatus(String planId,Number planVersion,Number planRevision,Number planUpdateNumber);
	 /**
	  * This is one of the few typed returns: each row is a Map from column name to value.
	  */
	 List<Map<String, Object>> selectPartChgMfgBomChng(String itemId,Number planVersion,Number planRevision,Number componentKey);
	 List selectOperNo(String planId,Number planVersion,Number planRevision,Number planUpdateNumber);
	 String selectItemID(String operationId,String languageCode);
	 boolean selectItemBomExists (String itemId,String bomRevision);
	 /**
	  * Every argument is positional and most are Strings. A shifted argument compiles silently, so
	  * keep call sites aligned with this exact order. The date fields are java.util.Date values,
	  * not formatted Strings.
	  */
	 int updatePlanDescription(String planId, String planNumber, Number planVersion, String planRevision,
			String planStatus, String partRevision, String planDescription, String oldSubjectPlan, String oldWbsMm1,
			String oldWbsMm2, String oldWbsMm3, String oldWbsMm4, String oldWbsMm5, String oldWbsMm6,
			String oldWbsMm7, String oldWbsMm8, String oldWbsMm9, String oldWbsMm10, String oldWbsMm11,
			String oldWbsMm12, String oldWbsMm13, String oldWbsMm14, String oldWbsMm15, String oldWbsMm16,
			String oldSerialNumber, String workCenterType, String oldBopType, String effOrderNo,
			String planValidity, String order_status, String hazardStatement, String safetyStatement,
			String activity, String executionMode, Number shippingDays, Number productionAmount,
			String language, String planCode, String bomNumber, String effectiveType, Number shippingQty,
			String effectiveVersion, String warrantyCode, String deliveryMethodCode, String certificationCode,
			String scopeDescription, String cageCode, String lastupdateuser, Number productCount,
			Number movedToOperationId, Number barLength, Date effectiveDate, Date endingEffDate, Date deliveryDate,
			Date approverDate, Date reviewerDate, String location, String partCategory, String line,
			String ecoProcess, String verificationRequired, String regulatory, String qualityEngineer,
			String approvedBy, String reviewerName, String checkerName, String requesterName, String vendorName,
			String approverMeaning, String reviewerMeaning, String checkerMeaning, String approverComments,
			String reviewerComments, String checkerComments, String bopTypeDescription, String signerComment,
			String signerVersion);

	 boolean selectExistSerialEffectivity(String  planId);

	 boolean selectExistSamePlan(String itemId, String itemRevision, String partNumber, String partIdentifier);

	 boolean selectExistLotEffectivityForWorkPlan(String  planId);

	 /**
	  * This overload and the next share a name and differ only by the trailing lastUpdateUser and
	  * planNumber. Both return an int count of affected rows, which callers can check against
	  * zero.
	  */
	 public int deletePlanReferenceText(String  planId, Number planVersion);
	 public int deletePlanReferenceText(String planId, Number planVersion,String lastUpdateUser, String planNumber);
		
	 public int deletePlanTextMMObjectsWithNoReference(String planId,Number planVersion);
	 
	 /**
	  * This overload keys on planId and a Number version. The String overload further down keys on
	  * plan, revision, version and part revision instead, and returns nothing.
	  */
	 public int deletePlanText(String planId,Number planVersion);

	 public void deletePlanLink(String planId,Number planVersion);

	 public void deletePlanNode(String planId,Number planVersion);

	 public void deletePlanBomLine(String planId,Number planVersion);
	 
	 public List selectOperationNumber(String planId,Number planVersion,Number planRevision,Number planUpdateNumber);
	 
	 public int selectCountFromPlanRev(String planId,Number planVersion);

	 public int selectPlanRevisionsCount(String planId, Number planVersion);
	 
	 public List selectSupercedeHoldOrders(String planId, Number planVersion, Number planRevision);
	 
	 public void deletePlanNotification(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);

	 public void deletePlanPwpXRef(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);

	 public void deletePlaneff(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);


	 public String selectTaskId(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	 public String selectLatestTaskId(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);

	 public void deletePlgTask(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);
	
	 public void deletePlanRev(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);

	 public void deletePlanDesc(String planId,Number planVersion);

	 public int selectCountPlanDesc(String planId);

	 public void deletePlanMaster(String planId);

	 /**
	  * This two-argument form returns the maximum revision for one version. The three-argument
	  * selectMaxPlanRevision above also takes a planRevision. The result is a Number, so callers
	  * must convert it with intValue or longValue before doing arithmetic.
	  */
	 public Number selectMaxPlanRevision(String planId,Number planVersion);

	 public Number selectMaxPlanVersion(String planId);

	 public List selectCommunicationId(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	 public String selectOrderNo(String planId,Number planVersion,Number planRevision, Number planUpdateNumber);

	 public Map selectStdOperPlanDesc(String operationId);
	 public boolean checkStdOperAuthorAsLatest(String operationId);

	 public void deleteStdOper(String operationId);

	 public boolean selectStdOperReferenceExist(String operationId);

	 public void deleteObjectTag(String operationId);

	 public int updateObjectRev(String operationId,Number rev);
	 
	 public List selectPlanUpdateNumberList(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);

	 public String selectPlanRevStatus(String speclanId, String specversion, String specRev, String specModulus);
	 
	 public Map selectUniquePartNumber(String planId,Number version,Number planKey,Number operationKey);
	 
	 public int selectPlanTextVariableCount(String planId, Number planUpdateNumber, String referenceId, String languageCode);
	 
	 List selectPropagationControlInformation(String textId,Number planVersion, Number planRevision,Number planUpdateNumber, String languageCode);
		
	public List selectTableName(String planId,Number planVersion,Number planRevision,Number planUpdateNumber,String textId);
	 
	public List selectReferenceId(String textId);
	
	public int updatePlanTextVariables(String textId, Number refId, String compoundKey, String planId, String planNumber);

	public String selectMaxReferenceId(String planId);
	
	/**
	 * This overload returns void, so callers get no count of deleted rows. The Number overload
	 * above returns an int count.
	 */
	public void deletePlanText(String planId, String planRevision, String planVersion, String partRevision, String lastUpdateUser, String updateWhen);
	 
	/**
	 * This overload differs from the earlier deletePlanTextSubVariables only by the missing
	 * updateWhen argument. The earlier one returns an int count; this one returns void.
	 */
	public void deletePlanTextSubVariables(String planId,Number planVersion,String lastUpdateUser);

	 public void deleteHtrefPlanText(String planId, String referenceId,Number planVersion, String lastUpdateUser);

	 public List selectPlanMMHtrefReferecneText(String planId,Number planVersion, String languageCode,String urlParams);
	 
	 public Map selectTextTypeAndText(String planId, String lastUpdateUser,String language, String revisionId,String resultType);
   
	 public void insertPlanText(String planId,Number planVersion,String partNumber,String planRevision,String authorName,String insertCode,String incWhen,String authorDate);
	
	public String selectUrlParams(String planId,String language,Number sequence,String tableToMod);
	
	public int updateHtRef(String remarks,String partNumber,Number activityNo,String planId,String planKey,String count,String lastUpdateUser,String updateWhen);
	 
	 /**
	  * This overload keys on planVersion. The later updatePlanText takes partNumber and
	  * planUpdateNumber instead. Both take the reference id and text as the last two Strings.
	  */
	 public int updatePlanText(String planId,Number planVersion, String referenceId,String text);
	
	 public int selectOperationHtrefCount(String planId, Number sequence,Number planRevision,Number planUpdateNumber,String lastUpdateUser,String tableToMod);
	 
	 public void deleteOperationText(String planId, Number planVersion,Number planRevision,Number operationNumber,String columnName,String lastupdatefield,String lastupdateuser);

	public void deleteHtrefOperationText(String planId, String referenceId,Number planVersion, Number operationNumber,String lastUpdateUser);

	public Map selectOperationTextInformation(String planId, Number sequence,Number planRevision,Number planUpdateNumber,String language,String code);
	
	public void deleteSubVariables(String planId,Number planVersion,Number activityNo,String lastUpdateUser);
	
	public void insertOperationText(String planId,Number version,Number quantity,String order_no,String currentOrg,String serialNumber,String startDate,String referenceId,String lastUpdateUser,String updateWhen);
	
	public String selectUrlParamsOperation(String planId,String language,Number activityNo,Number stepNumber,String tableName);
	
	public int updateHtRefOperation(String planId, String referenceId, Number planVersion, Number operationNumber,String code,String label,String num,String lastUpdateUser,String updateWhen);
	 
	public int selectHtrefCountStep(String planId, Number planVersion,Number operationNumber, Number stepNumber,String keyUrls,String code,String tableToMod);
	
	public void deleteStepText(String planId, Number planVersion,Number planUpdateNumber, Number stepNumber,String keyUrls,String currentOrg,String code,String lastUpdateUser);

	public void deleteHtrefStepText(String planId, String referenceId,Number planVersion, Number activityNo,Number stepNumber, String lastUpdateUser);

	public Map selectStepTextInformation(String planId, Number planVersion,Number planUpdateNumber, Number stepNumber,String wbs,String currentOrg,String languageCode);
	
	public void deleteStepSubVar(String planId,Number planVersion,Number activityNo,Number stepNumber,String lastUpdateUser);
	
	public void insertStepText(String planId,Number planVersion,Number activityNo,Number stepNumber,String planRevision,String partNumber,String planVersion2,String key,String referenceId,String lastUpdateUser,String updateWhen);
	
	public String selectUrlParamsStep(String planId,String language,Number planVersion,Number activityNo,Number stepNumber,String pm);
	
	public int updateHtRefStep(String planId,String referenceId,Number planVersion,Number activityNo,Number stepNumber,String remarks,String partNumber,String lastUpdateUser,String updateWhen,String code);
	
	public int updateStepText(String planId,Number planVersion,Number activityNo,Number stepNumber, String referenceId, String text);

	public boolean selectPlanAlreadyExists(String planId,Integer activityNo);

	/**
	 * This is a two-argument variant of insertPlanText. The eight-argument overload above carries
	 * the author and date fields.
	 */
	public void insertPlanText(String planId, Number planUpdateNumber);

	public List selectMaximumPlanVersion(String planId, String planNumber,String planVersion,String planRevision);

	public Map selectOperationDescExt(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber);

	public boolean selectExistModeStatus(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String imageViewFileName);

	public Map selectOperationText(String planId, Number planVersion, Number operationNumber,String owner);

	public List selectFromOperationView(String planId, Number planVersion,Number countFrom, Number counter);

	/**
	 * The Map overload adds planRevision and returns one row. The List overload of
	 * selectFromPlanView above takes no revision.
	 */
	public Map selectFromPlanView(String planId, Number planVersion,Number planRevision,Number predNodeIdNum, Number counter);

	/**
	 * This shares the name selectPlanText with the List overload above. It is chosen by the third
	 * String argument and returns a single Map instead of a List.
	 */
	public Map selectPlanText(String planId, Number planVersion,String uomWeight);

	public boolean selectExistsStandardText(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	public void insertPlanImage(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String outletKey, String outletDisplayName);

	public List selectPlanInformationWithPartChange(String planId, String planVersion, String planRevision, String serialNumber, String RevisionkeyId, Number countFrom, Number counter, Number planUpdateNumber);

	/**
	 * Despite the select prefix, this returns void, so callers cannot read an existence result
	 * from it.
	 */
	public void selectPlanReturnInformationExists(String planId,Number planVersion);

	/**
	 * planUpdateNumber is a String here, while nearly every other method takes it as a Number.
	 */
	public List selectPlanNodeInformation(String planId, Number planVersion,String planUpdateNumber);

	public String selectPlanImage(String planId, Number planVersion,Number functionId, Number planUpdateNumber);

	public List selectPredecessorNodeId(String planId, Number planUpdateNumber,String predNodeId);

	public boolean selectPlanNodeExists(String planId, Number planVersion,String planRevision, Number planUpdateNumber);

	public void insertPlanReturnInformation(String planId, Number planVersion,String planNumber, String planRevision,String labelLine, String workcet,String pnlDescNumber,Number planUpdateNumber,Number planRevision2);
	
	public Map selectPlanDescription(String planId, Number countBom,Number countFrom, Number counter);
	 
	public int updatePlanSubject(String planId,String planNumber,String planVersion,String uomWeight,Number extraBom,Number fiscalPeriod,Number fiscalCycle);

	public Number selectPlanUpdateNumber(String planId, Number planVersion);
	
	public List selectPlanInformationForExecquery(String planId, Number countFrom);
	
	/**
	 * This overload returns a raw Map. The seven-argument overload returns Map<String, Object>,
	 * keyed additionally by item, item revision and part number.
	 */
	public Map selectPlan(String planId, Number planVersion,Number planRevision,Number planUpdateNumber);

	public Map<String, Object> selectPlan(String planId, String itemId, String itemRevision, String partNumber, Number planVersion, Number planRevision, Number planUpdateNumber);

	public Map selectToolSideNoteInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber, Number stepNumber,String code,String remarkNumber);

	public Map selectToolSideNoteInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber, Number stepNumber,String code);

	public List selectTool(String planId, Number planVersion,Number planRevision,Number planUpdateNumber, Number operationNumber,String remarkNumber,String textType);

	public List selectPlanningScope(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);

	public List selectPlanDescription(String planId, Number planVersion);

	public Map selectPlanBOMDesc(String partName,Number operationNumber);

	public String selectPlanDescSecurityGroup(String planId, Number planVersion);

	/**
	 * This overload keys on planId and planVersion only. The four-argument selectPlanInformation
	 * below adds revision and update number. Both return raw Lists.
	 */
	public List selectPlanInformation(String planId, Number planVersion);

	public List selectPlanSideNoteInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,Number operationNumber);

	public List selectOrderedPlanInformation(String planId, Number planVersion, Number planRevision,Number planUpdateNumber);

	public Number selectPlanUpdateNumberFromPlan(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	public Map selectPlanTextHolder(String prodWbsCode, Number planVersion,Number planRevision, Number planUpdateNumber);

	public List selectOrderOperationText(String orderId);
	
	public void deletePlanVlaidationKeys(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);
	
	public int updatePlanMaster(String planId,String serialNumber,String subject, String todayDate);
	
	public boolean selectSlides(String planId, Number planVersion,Number countFrom, Number countTo, Number planUpdateNumber, Number sequence);
	
	public void insertPlanTextInformation(String planId, Number planVersion,String cashier, String code);
	
	public List selectFileDetails(String planId, Number planVersion,Number description, Number planNumber, String planRevision,String partId);

	public Map selectPlanOFDInfo(String operationId, Number planVersion,Number operationNumber, Number planRevision);
	
	public boolean selectSlideWithControlExists(String timecompl, Number countFrom, Number countTo, Number status,Number planUpdateNumber, Number planRevision);
	
	public List selectIncompleteSlideExists(String planId, Number complCycletime,Number countFrom, Number planUpdateNumber);
	
	public boolean isExternalIncompleteMmObjectExists(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);
	
	public List selectObjectDetails(String planId, Number planVersion,Number planRevision, Number operationNumber, String partId,String order_id, String mrbFlag, String operSeqNo,String condition);

	/**
	 * This overload extends the six-argument selectFileDetails with todayDate and two table-name
	 * Strings.
	 */
	public List selectFileDetails(String planId, Number planVersion,Number description, Number planNumber, String planRevision,String partId, String todayDate,String DirectTable, String parentTable);
	
	public boolean selectIsOperationReferenced(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String equipment, String referenceTable);
	
	public String selectPlanInstructionsType(String planId, Number languageCode,Number crossPlantKey, Number line);

	public Map selectInstructionTypeFromPlanType(String serialnumber, String completeWhen);

	public Map selectPlanTypeInformation(String stepNumber, String planType,String workCenter);

	public boolean selectOrderTypeExists(String planId);
	
	public int updatePlanFile(String planId, Number planVersion,String planNumber);
	
	public String selectPlanFile(String planId, Number planVersion);
	
	public boolean selectPlanPartExistsInAnySubject(String planId, Number version,Number revision, Number planUpdateNumber, String partNo, String partRevision);

	List selectPreviousEffFromCurrentEffThru(String planId, Number planVersion,Number effStartDtNmCurrent, Number operationNumber,Number effStartDt);
	
	public Number planVersionRevisionCount(String planId);
	 
	public int deletePlanSecurityGroup(String planId, Number planVersion);
	
	public void insertPlanSecurityGroup(String planId,Number version,String planNumber,String planRevision,String planVersion,String plantId,String currentOrg,Number revision);

	public List selectLatestPlan();

	boolean selectOperTypeExists(String operType);

	public String selectTaskTypeByPlanType(String planId,String updateCode, String code);

	public String selectLastStatus(String operationNumber,String operationNumber2);

	public List selectValidModes(String planId, String planNumber,String planVersion,String planRevision);
	
	public List selectDispositionValidModes(String planId, String planNumber,String planVersion,String planRevision,String outletType);
	
	public String selectInspectionPlanFile(String planId, Number planVersion);
	
	public int updateInspectionPlanFile(String planId, Number planVersion,String planNumber);

	public Map selectPlanDescriptionForTask(String planId, Number planVersion);
	
	public int updateTaskPlanUpdateNo(String milestoneCode, Number key,Number revision, Number segCheck, Number planUpdateNumber,String siteLevelCode,String containerCode,String productWbsCode,String planRevision,String code, String taskNo,String description, String taskType);

	public String selectPlanDisplaySequence(String planId, Number planVersion);

	public List selectOperDatColInfo(String planId, Number planVersion,Number planRevision,Number operationNumber,  String type, Number sequence, String reserved);
	
	public List selectStepDatColInfo(String planId, Number planVersion,Number planRevision,Number operationNumber,Number case2, Number stepNumber, String referenceKey);

	public Map selectIsItemStatusComplete(String partNumber,Number version,Number revision, Number planNumber);

	public List selectComponentPartNotComplete(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	public List selectToolNotComplete(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	public List selectEditModes(String planId, String planNumber,String planVersion,String planRevision);

	/**
	 * This overload is told apart from the earlier four-Number form by its trailing String
	 * wbsCode. It uses the third Number as stepNumber, where the earlier form uses
	 * planUpdateNumber.
	 */
	public List selectComponentPartNotComplete(String planId, Number planVersion,Number planRevision, Number stepNumber,String wbsCode);

	/**
	 * Same pattern as selectComponentPartNotComplete: the trailing String wbsCodeForStep selects
	 * this overload over the planUpdateNumber form.
	 */
	public List selectToolNotComplete(String planId, Number planVersion,Number planRevision, Number stepNumber,String wbsCodeForStep);
	
	public List selectWorkFlow(String planWorkflow, String subject);

	public boolean selectOrderPartNumberExistsInPlanTaskGroups(String planId, Number planVersion,String planTaskId, String planNumber);

	public List selectPlanInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);
	
	public String selectOperationType(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String parentTable);
	
	public List selectPartInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String parentTable);
	
	public String getPlanItemType(String planId, Number planVersion);

	public List isBomComponent(String planId, String itemId, String itemRevision, Number planVersion, Number planRevision, Number planUpdateNumber);

	public void clearPhantomKitPartNoValueOfPlanComp(String planId, Number planVersion, Number planRevision,
			Number planUpdateNumber,String partNumber);

	public void deletePlanImageList(String planId, Number planVersion);

	/**
	 * flag is a boxed Boolean, so a null can be passed where a primitive would reject it.
	 */
	public void copyPlanTextImageList(String fromPlanId, Number fromPlanVersion,
			String toPlanId, Number toPlanVersion, Boolean flag);
	
	public List selectOperNoByUnitProcessing( String planId, Number planVersion, Number planRevision, Number planUpdateNumber, String name);

	public String selectInspectionPlanId(String replacementPlan, Number fromImg,Number toImg, Number imgOrder);

	public int updatePlanRevisionDetails(String todayDate, String planId,String orderId, Number planVersion, String status,
			Number planRevision, Number planUpdateNumber, Number quantity);
	
	public String selectTextObject(String listOfActivities, String extraBomLine);

	public void insertTextObject(String description, String shortDescription, String planNumber,String bitmap);

	public void removeExistingSlidesFromPlanControlTable(String planId, Number planVersion, String referenceId, String language);
	
	public void removeExistingSlidesFromPlanStepControlTable(String planId, Number planVersion, Number activityNo, Number stepNumber, String refKey, String currentOrg);

	public Map<String, Object> selectStepUpdateNumberAndStepKey(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber,Number stepNumber);

	public void insertTextHistObject(String orgid, String baseCurrencyCode, String displayName, Number activityNo, Number key, String lastUpdateUser,
			String lastUpdateWhen, String postStmt, String value);

	public String selectTextId(String referenceId, String value, String remarkNumber, Number planUpdateNumber, Number lineNo, String lastUpdateWhen);

	public void insertTextObjectInRemainingLang(String description, String shortDescription, String planNumber);

	public void updateTextObject(String description, String shortDescription, String planNumber,String bitmap);

	/**
	 * Each row maps column names to String values, so no numeric casting is needed here.
	 */
	public List<Map<String, String>> selectTextObjectLanguageCode(String partNumber);

	/**
	 * textObjectIds is a raw List, so element types are not checked at compile time.
	 */
	public List selectTextObjectExists(List textObjectIds);
	
	public String selectNewObjectId();
	
	public List selectHtReferencePlanOperTextObjects(String sequenceNumber, String revisionKey, Number activityNo,Number component);
	
	public List selectHtReferencePlanStepTextObjects(String sequenceNumber, String revisionKey, Number activityNo,Number component, Number operationNumber);
	 
	public List selectHtReferencePlanTextTextObjects(String sequenceNumber, String revisionKey, Number activityNo);

	public boolean IsMultiLanguageTextObjectExistsInPlan(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);
	
	public List selectPlansUsingPreviousRevOfStdText(String planNumber, String planRevision,String itemId, Number planVersion, Number planRevision2,Number name, boolean id,String user);
	
	public void relinkBomToPlan(String itemId, String planNumber, String planVersion,String planRevision, String partNumber, String user, String update, String value);
	
	public int setBOMAtPlanLine(String planId, String revisionNumber);
	
	public int setBOMAtPlanLineByPlan(String displayObjectNumber, String urlTailString,Number activityNo, Number crossReference, Number flowOrder);
	
	public int setBOMAtStepLine(String displayObjectNumber, String urlTailString);

	public int setBOMAtStepLineByPlan(String planId, String whatControl, Number crossReference, Number flowOrder,Number witControl);

	public int clearBOMAtPlanLine(String planId, String revisionNo, String planRevision, String order_status,String currentOrg, String lastUpdateDateTime);
	
	public int clearBOMAtPlanLineByPlan(String planId, Number crossReference, Number flowOrder,Number witControl);
	
	public int clearBOMAtStepLine(String param, String stepNumber, String planType,String planNumber, String planVersion, String stepSequence);
	
	public int clearBOMAtStepLineByPlan(String planId,Number workCenter, Number descriptions,Number phaseOrder);
	
	public int clearBOMLineAtPlan(String parameter,String vendorName);
	
	public String selectDeclaredLanguage(String planId, Number planVersion);
	
	public boolean isQueueEditable(String planId, Number planVersion,Number planRevision, Number planUpdateNumber,String mode);
	
	public List selectBuildPartFromPlan(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	public List selectAllPlanRevisionsForSupercede(String planId, Number planVersion,Number planRevision, Number lineNo, String cid, String vid, String textId,String subjectPlan);

	public List selectPlansUsingPreviousRevOfIllustration(String planId, Number planVersion,String planNumber, String planRevision, Number planUpdateNumber,Number operationNumber, Number tmpIllType, boolean checkReference,String organization);

	public List selectStandardOperationInfo(String planId, Number planVersion, Number operationVersion, Number stepNumber,String remarkNumber);
	
	public boolean selectComponentPartExists(String planId);

	public boolean selectMajorChangeSignificanceOperExists(String planId, Number version,Number revision, Number planUpdateNumber);
	
	public Map selectPlanPPVInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber);

	public void updatePlanPPVInformation(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, String delta, String array,Number indx, Number byname, Number bynameClass, Number declare);

	public String selectExternalErpNo(String planId);
	
	public List selectComponentPartsForMbom(String wbsCodeForStep);

	public List selectPlanResourceDatacollections(String planId, String parentRbaId);

	public List selectAuthoredLines(String planNumber, Number planVersion,Number planRevision, Number jMax, String lastUpdateDateTime);

	public void deleteAuthoredBomCompInPlan(String part, String pl, String revisionNumber,String stepNumber, String ribo);

	public void deleteStepDocumentsForAuthoredLine(String planId, String wbsIdForOperation,String wbsIdForStep, String bvr);

	public void deletePlanDocumentsForAuthoredLine(String planId, String operationNumber,String wbsIdForStep);

	public List selectStepDocumentsForAuthoredLine(String planId, String wbsIdForOperation,String wbsIdForStep, String bvr);

	public List selectSlideInformation(String planId, String planNumber,String partNumber, String partRevision, String fiscalPeriod);

	public int deletePlanLinesWithNoReference(String planId, Number planVersion);

	public List selectDeletedIllustrationGrid(String itemRevision, Number slideCode,String planId);
	
	public int updatePlanText(String planId, String partNumber, Number planUpdateNumber, String referenceId, String text);
	
	public void deleteHtrefPlanText(String planId, Number planVersion,String subject, String labelName);
	
	public List displayPlanLibraryObjects(String labelLine, Number planVersion,Number planRevision, Number planUpdateNumber, String planNumber);
	
	public List stdOperationInfoInPlan(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber);

	public boolean selectPlanHasIncompleteIllustrations(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber, Number stepNumber);

	public List stdTextInfoInPlan(String operationNumber, String serialNumber,String wbsCodeForStep);

	public List selectStandardTextVariables(String object);

	/**
	 * This returns a boxed Boolean, unlike the primitive boolean exists checks elsewhere. Unboxing
	 * a null result throws a NullPointerException.
	 */
	Boolean selectStdTextObjectExists(String planId);
	
	/**
	 * This returns a List<Map> whose Map entries are raw and must be cast per column.
	 */
	public List<Map> selectPlanAllStartingItemAndRev(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);
	
	public String selectPlanClaimUserId(String planId, Number planVersion, Number planRevision, Number planUpdateNumber);

	public Map selectToolInfo(String planId, String planInfo, Number planVersion,Number planRevision, Number planUpdateNumber, String toolNumber);

	boolean isToolExistInPlansParticularGrid(String user, String wbsCodeForOperation,String wbsIdForStep, Number planVersion,Number planRevision, Number planUpdateNumber, String planGroup);

	List selectOperUpdateUserIdAndTimeStamp(String planNumber, Number planVersion);

    /**
     * This overload shares its name with the four-String selectExistSamePlan and is told apart
     * only by argument count.
     */
    boolean selectExistSamePlan(String planNumber, String planVersion);
	
	public Number selectLatestDMLogId(String planId, String planRevision,String planVersion);
	
	public List selectPlanInfo(String sequenceNumber);

	List selectStandardTextVariablesForOperation(String planId, String planStartDate,String planEndDate,String todayDate, String currentOrg,
			String serialNumber, String lotNumber, String wbsCode,
			String org);

	List selectStandardTextVariablesForStep(String planId, String planStartDate,
			String planEndDate,
			String todayDate, String currentOrg,
			String serialNumber, String lotNumber, String wbsCode,
			String org, String siteId);

	List selectStandardTextVariablesForPlan(String planId, String planStartDate,String planEndDate,String todayDate, String currentOrg,
			String serialNumber, Number planUpdateNumber, String lotNumber, String wbsCode);

	boolean isPlanRelatedMBomStatusComplete(String planId, Number planVersion,Number bomVersion,Number planUpdateNumber);

	void copyPlanOperHtrefQAText(Plan plan, Operation prodHanState);

	void copyPlanStepHtrefQAText(Plan plan, Step tmpCode);
	
	/**
	 * The fourth argument is the plan's last update number, in the same position planUpdateNumber
	 * holds in the other methods.
	 */
	boolean isExternalPlan(String planId, Number planVersion, Number planRevision, Number planLastUpdateNumber);

	public void insertOrderTextSubVariable(String planId, String planVersion,String planRevision, String object, String planNumber, String planVersion1, String object_url, String planDesc);

	public Map getPlanInfo(String planId, Number partRevision,Number lineNumber, Number partVersion);

	public List checkIfOrderExistFromPlan(String planId, Number sequenceNumber, Number counter, Number balanceQuantity);
	
	void setPlanWorkflow(String planId, Number partRevision,String itemId);

	public void setPlanRevStatus(String planId, Number partRevision,Number localeCode, Number revQty, String revStatus);

	public List checkPendingOrderExistFromPlan(String planId, Number localeCode, Number partRevision, Number counter);
	
	void changeObsoleteFlag(String itemId, Number partVersion,Number lineNumber, Number partRevision, String isObsolete, String timeUser);

	boolean isPlanObsolete(String planId, String partRevision, String archCode,String legacyItemId);

	boolean isStdOperObsolete(String planId, String remarkNumber, String operationNumber);

	List selectPlanIdVerRevAlt(String planNumber, String planVersion, String planRevision);

	public boolean selectPlanOperLocationExists(String planId, Number planVersion,Number planRevision, Number planUpdateNumber, Number operationNumber, String location, String department);

	public void updateNewRTFRefIdToMMObjectsForPlanText(String planId, Number operationNumber,String textId, Number planUpdateNumber, String oldReferenceId,String newRefId);

	public void updateNewRTFRefIdToMMObjectsForPlanStep(String planId, Number planVersion, String textId, Number planUpdateNumber, Number operationNumber, Number stepNumber, String oldReferenceId, String newRefId);

	public int removeExistingSlidesFromCaRequestControlTable(String equipmentId, String equipmentCode,String equipmentPercent);
	
	public int removeExistingSlidesFromCaControlTable(String equipmentId, String equipmentCode,String equipmentPercent);

}
