/*
 * Takes a plan revision through the planning work-flow queues and keeps its header, text
 * references and BOM links in step with it. A new plan (insertPlanAndReturnKeyInfo), a new
 * revision (startRevision, reached through the implemented startPlanRevision overloads) and a new
 * version (startPlanVersion) all end in startPlanningTask, which creates the planning task in the
 * first queue and writes that queue onto the revision. generatePlanTask and
 * returnToPriorPlanningTask then move the revision to another queue, and completePlanWorkFlow
 * closes it after checkComplete. A revision points to a plan update (header, texts, references)
 * that other revisions may share, so updatePlan starts a new update when the current one is NO
 * EDIT, startRevision starts one when header values are given, and planDeleteNoCheckInternal
 * removes an update only when no revision is left on it. The effectivity checks and
 * getDistinctStringList read only their arguments.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Process plans of the planning module (sfpl): the work flow of a plan revision (planning tasks,
 * queues, completion), new revisions and versions, deletion, the propagation of new standard
 * text and standard operation revisions, the BOM a plan links to and the effectivity of BOM
 * components for a plan. Plans are keyed by plan id, version, revision and alterations; their
 * headers are plan updates (PLAN_UPDT_NO). The inbound planning integration creates plans and
 * writes their headers through insertPlanAndReturnKeyInfo and updatePlan. The overloads of IPlan
 * that nothing calls throw UnsupportedOperationException.
 */
public class PlanImpl extends PlanBase implements IPlan {

	/** Document type of the plans whose planning tasks this class links. */
	private static final String PROCESS_PLAN = "Process Plan";

	/** Revision status of a completed plan revision. */
	private static final String PLAN_COMPLETE = "PLAN COMPLETE";

	/** Revision status of a released plan revision. */
	private static final String PLAN_RELEASED = "PLAN RELEASED";

	/** State of a plan update that is no longer edited. */
	private static final String NO_EDIT = "NO EDIT";

	/** State of a plan update being edited. */
	private static final String IN_EDIT = "IN EDIT";

	/** Change document type of a plan work package. */
	private static final String PWP = "PWP";

	/** Object name of the rich text objects in the hyperlink references. */
	private static final String TEXT_OBJECT = "TextObject";

	/** Called-from value of the operation description markup as the compare tool shows it. */
	private static final String COMPARE_PLAN = "COMPARE_PLAN";

	/** Alterations of a plan version started here. */
	private static final Number ALTERATIONS = NumberUtils.INTEGER_ZERO;

	/**
	 * this.getClass() names the logger after the runtime class, so a subclass of PlanImpl logs
	 * under its own name rather than under PlanImpl.
	 */
	private Log logger = LogFactory.getLog(this.getClass());

	/**
	 * Collaborators start null and are filled by the setters at the end of the class; a method
	 * that reaches one that was never set fails on the call. assembleText serves only
	 * imbedOperationDescSN.
	 */
	private IAssembleText assembleText = null;
	/**
	 * Used by getMatchingBomDetailForPlan to find the matching BOM, and by startRevision to write
	 * the part, item and BOM values into the new revision's plan update.
	 */
	private IBomDao bomDao = null;
	/**
	 * Read only by generatePlanTask, to find out whether a communication holds the source task
	 * before the plan moves to the next queue.
	 */
	private ICommunicationDao communicationDao = null;
	/**
	 * Despite its name this is the operation service (IOperation); insertPlanAndReturnKeyInfo uses
	 * it to write the default first operation of a new plan.
	 */
	private IOperation fndOperationDao = null;
	/**
	 * Supplies the location and program MBOM link parameters that getMatchingBomDetailForPlan and
	 * setBOMAtPlan hand to the DAO, so both use the same matching rule.
	 */
	private IGlobalConfiguration globalConfiguration = null;
	/**
	 * Turns the planned work location name that updatePlan receives into the location id stored in
	 * the plan header.
	 */
	private ILocDeptCentrDao locDeptCentrDao = null;
	/**
	 * Holds most reads and writes of plan headers, revisions, texts and references; getMFGPlanDao
	 * also hands this same instance to the base class.
	 */
	private IPlanDao planDao = null;
	/**
	 * Used only by completePlanWorkFlow to set each operation update of the completed revision to
	 * NO EDIT.
	 */
	private IOperationDao planOperationDao = null;
	/**
	 * Starts new plan updates: updatePlan calls its 11-argument startPlanUpdate, startRevision its
	 * 14-argument one.
	 */
	private IPlanOfd planOfd = null;
	/**
	 * Answers queue questions: the edit-mode check, the ending queue of a task type, and the first
	 * queue that startPlanningTask puts a new task in.
	 */
	private IQueue queue = null;
	/**
	 * Read once, in insertPlanAndReturnKeyInfo, for the FOUNDATION parameter OPER_NUM_MASK that
	 * decides how the default operation number is written.
	 */
	private ISerialDao serialDao = null;
	/**
	 * Performs the pull of a newer standard operation revision into one operation, driven by
	 * pushLatestStandardOperationRevInPlan.
	 */
	private IStandardOperation standardOperation = null;
	/**
	 * Lists the operations of a plan revision with the standard operation object each one uses,
	 * for pushLatestStandardOperationRevInPlan.
	 */
	private IStandardOperationDao standardOperationDao = null;
	/**
	 * completePlanWorkFlow reads the steps of each operation here and sets every step update to NO
	 * EDIT.
	 */
	private IStepDao stepDao = null;
	/**
	 * Creates tasks: the first planning task of a revision in startPlanningTask, the linked task
	 * in generatePlanTask, and the cancel-and-replace in returnToPriorPlanningTask.
	 */
	private ITask task = null;
	/**
	 * Reads task rows and planning task links, and draws the next task id used when a task is sent
	 * back to a prior queue.
	 */
	private ITaskDao taskDao = null;
	/**
	 * Tells generatePlanTask whether the target queue belongs to the work flow of the source task;
	 * only then is the communication hold checked.
	 */
	private IWorkFlowDao workFlowDao = null;

	@Override
	public Map getPlanSideNoteInformation(String partNumber, Number planVersion) {
		throw new UnsupportedOperationException("IPlan.getPlanSideNoteInformation has no caller");
	}

	@Override
	public Map getPlanSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence) {
		throw new UnsupportedOperationException("IPlan.getPlanSideNoteInformation has no caller");
	}

	@Override
	public Map getToolSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program, String planType) {
		throw new UnsupportedOperationException("IPlan.getToolSideNoteInformation has no caller");
	}

	@Override
	public Map getToolSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program, String planType, String planTitle) {
		throw new UnsupportedOperationException("IPlan.getToolSideNoteInformation has no caller");
	}

	@Override
	public Map getPartSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program) {
		throw new UnsupportedOperationException("IPlan.getPartSideNoteInformation has no caller");
	}

	@Override
	public List selectPlanningScope(String partNumber, Number planVersion, Number planRevision, Number planAlterations, String program) {
		throw new UnsupportedOperationException("IPlan.selectPlanningScope has no caller");
	}

	@Override
	public Map getPartSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program, String planType) {
		throw new UnsupportedOperationException("IPlan.getPartSideNoteInformation has no caller");
	}

	@Override
	public Map getPartSideNoteInformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, Number sequence, Number sequence1, String program, String planType, String planTitle) {
		throw new UnsupportedOperationException("IPlan.getPartSideNoteInformation has no caller");
	}

	@Override
	public String replacePlanHypertextTags(String partNumber, String partSubtype, Number planVersion, Number planRevision, Number planAlterations, String planNumber, Number skipNumber, Number pageNumber, String flowSensitiveMultiple) {
		throw new UnsupportedOperationException("IPlan.replacePlanHypertextTags has no caller");
	}

	@Override
	public String generatePlanImage(String partNumber, Number planVersion, Number planRevision, Number planAlterations) {
		throw new UnsupportedOperationException("IPlan.generatePlanImage has no caller");
	}

	@Override
	public String applyPlanImageTransformation(String partNumber, Number planVersion, Number planRevision, Number planAlterations, String sequenceAlterations, String item) {
		throw new UnsupportedOperationException("IPlan.applyPlanImageTransformation has no caller");
	}

	@Override
	public void generatePlanImages(String partNumber, Number planVersion, Number planRevision, Number planAlterations, String blockNumber, Number fileCreateDateTime, Number id, Number rfid, String pdfUrl, String selectedImageType, OutputParameter fileNumber, OutputParameter fileSizeOut) {
		throw new UnsupportedOperationException("IPlan.generatePlanImages has no caller");
	}

	@Override
	public void insertPlan(String itemNumber, String variantCode, String itemChange, String languageCode, String changeStatus, String itemChgStType, Number disVersionNumber, Number disRevNumber, Number planAltSequenceNumber, String planNumber, Number changeInDesignFlag, String subtypePartNumber, String partRevisionUserValueGroup, String cageCode, String revisionStatus, String correctionLevel, String partRevisionGroup, String imdgRevision, String changedBy, String changeDateTime, String checkedOutFlag, String owningSite, String revisableFlag, String savedQuantity, String savedUnitOfMeasure, String systemDefined, Number mass, Number disWeight, Number prjGrsCbo, String dateTimeAdded, String stockingPolicy, String itemStatus, String productName) {
		throw new UnsupportedOperationException("IPlan.insertPlan has no caller");
	}

	@Override
	public void insertPlan(String planNumber, String planType, String planTitle, String deptId, String chgId, String creator, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String partDesc, String partType, String partChange, String baseRevision, String wSite, String stepMacroProcess, String makeBuy, String manufacturingBillOfMaterialsExistsFlag, String gemCodeFlag, String gemDefaultFlag, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, String gemOneOfAKindFlag, String mpModificationDate, String mpCreatedBy, String mpCreationDate, String mpLastModifiedBy, String mpTitle, String cottDuplicate, String cottStencilSolder, String cottConsumableCoating, String cottExcessivePrecision, String cottComplexAssembly, String cottEntryAction, String cottCopyAction, String plannedOper, String plannedLinecount, String plannedStep, String developed, String manufacturingEngineer, String developedDate, Number gemLastIdentifier, Number gemSupplierSignature, Number sequenceNumber, Number lineCount, Number stepCount, String verified, String verifiedDate, String approved, String approvedDate, String planGroupId, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String planCheckedoutBy, String assignedToMfg, String itemStatus, String productName, String partTypeStatus) {
		throw new UnsupportedOperationException("IPlan.insertPlan has no caller");
	}

	@Override
	public void insertPlan(String planNumber, String planType, String planTitle, String deptId, String chgId, String creator, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String partDesc, String partType, String partChange, String baseRevision, String wSite, String stepMacroProcess, String makeBuy, String manufacturingBillOfMaterialsExistsFlag, String gemCodeFlag, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, String gemDefaultFlag, String gemOneOfAKindFlag, String mpModificationDate, String mpCreatedBy, String mpCreationDate, String mpLastModifiedBy, String mpTitle, String cottDuplicate, String cottStencilSolder, String cottConsumableCoating, String cottExcessivePrecision, String cottComplexAssembly, String cottEntryAction, String cottCopyAction, String plannedOper, String plannedLinecount, String plannedStep, String developed, String manufacturingEngineer, String developedDate, String verified, Number gemLastIdentifier, Number gemSupplierSignature, Number sequenceNumber, Number lineCount, Number stepCount, String verifiedDate, String approved, String approvedDate, String planGroupId, String engineeringDrawing, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String planCheckedoutBy, String assignedToMfg, String itemStatus, String productName, String partTypeStatus) {
		throw new UnsupportedOperationException("IPlan.insertPlan has no caller");
	}

	@Override
	public void insertPlan(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode) {
		throw new UnsupportedOperationException("IPlan.insertPlan has no caller");
	}

	@Override
	public void insertPlan(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit) {
		throw new UnsupportedOperationException("IPlan.insertPlan has no caller");
	}

	@Override
	public void insertPlan(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag) {
		throw new UnsupportedOperationException("IPlan.insertPlan has no caller");
	}

	@Override
	public void insertPlan(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag, String planTitle2, String planMaxRevisionNumber, String policyMaticsSpec, String originalPlatformConfig, String hazmatType, String stickyNumber, String cartSection, Number sequenceNumber, String bomText, String attachedOptions) {
		throw new UnsupportedOperationException("IPlan.insertPlan has no caller");
	}

	@Override
	public Map insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode) {
		throw new UnsupportedOperationException("IPlan.insertPlanAndReturnKeyInfo has no caller");
	}

	@Override
	public Map insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit) {
		throw new UnsupportedOperationException("IPlan.insertPlanAndReturnKeyInfo has no caller");
	}

	@Override
	public Map insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, String manufacturingFacilities, String activeItemStatus, String active, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag) {
		throw new UnsupportedOperationException("IPlan.insertPlanAndReturnKeyInfo has no caller");
	}

	@Override
	public Map<String, Object> insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag, String planTitle2, String planMaxRevisionNumber, String policyMaticsSpec, String originalPlatformConfig, String hazmatType, String stickyNumber, String cartSection, Number sequenceNumber, String bomText, String attachedOptions, String replacedOption) {
		throw new UnsupportedOperationException("IPlan.insertPlanAndReturnKeyInfo has no caller");
	}

	@Override
	public Map<String, Object> insertPlanAndReturnKeyInfo(String partNumber, String partChange, String itemType, String itemSubtype, String planNumber, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptId, String chgId, String creator, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String comments, String avlDesc, String avlExemption, String engineeringDrawing, String modificationDate, String createdBy, String creationDate, Number planVersionNum, Number revisionNumber, Number singleUnit, String engineeringPartNumber, String engineeringDrawingChange, String engineeringGroup, String processSpecificationNumber, String fatherItem, String createdByIid, String comments2, String machComments, String processRev, String avlPartNumber, String alternateItem, String changeNotes, String changeItem, String createdByPerson, String deptPerson, String modifiedByPerson, String intExpVersionUserValues, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, Number gemLastIdentifier, Number gemSupplierSignature, String avlPartNumber1, String avlPartNumber2, String avl1Desc, String avl2Desc, String finalInspection, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String manufacturingEngineer, String prodCenter, String toolDesign, String defaultPlan, String enterItemDetailInfo, String companyCode, String programNumber, String manufacturedAtSupplier, String gdtVerified, String cowLibrary, String sentKit, String planTextFilteredFlag, String planTitle2, String planMaxRevisionNumber, String policyMaticsSpec, String originalPlatformConfig, String hazmatType, String stickyNumber, String cartSection, Number sequenceNumber, String bomText, String attachedOptions, String replacedOption, String styleName, String replacedPart) {
		throw new UnsupportedOperationException("IPlan.insertPlanAndReturnKeyInfo has no caller");
	}

	/**
	 * Creates a plan (the inbound planning integration): a new plan id, its header as plan update 1
	 * (SFPL_PLAN_DESC, IN EDIT, for the item of the part and part change), its revision (version,
	 * revision and alterations given, else 1, 1 and 0), the planning task in the first queue of
	 * the work flow of its plan type, whose queue becomes the revision status, and the default
	 * operation ("010", or "10" under the operation number mask) that the plan service makes the
	 * first operation it saves. A plan number not
	 * given is drawn from the plan number generator; the LTA send flag follows the user's send LTA
	 * setting. Returns the key of the new plan: PLAN_ID, PLAN_VERSION, PLAN_REVISION,
	 * PLAN_ALTERATIONS, PLAN_UPDT_NO, PLAN_NO, LTA_SEND_FLAG and TASK_ID (null without a work flow
	 * task).
	 * <p>
	 * The parameters are named by what the caller (PlanApplicationImpl) passes in each position;
	 * the names of IPlan do not match them. The positions named unusedN are not stored (the caller
	 * passes nulls and constants there: the 20th is the instruction level "STEP", the 33rd "Na",
	 * the 87th "Y").
	 * </p>
	 */
	@Override
	public Map<String, Object> insertPlanAndReturnKeyInfo(String partNumber, String partChange, String planType, String itemType, String itemSubtype, String program, String planNumber, String planTitle, Number planVersion, Number planRevision, Number planAlterations, String unused12, Number unused13, String unused14, String unused15, String unused16, String unused17, String unused18, String unused19, String unused20, String changeDocumentType, String changeDocumentId, String unused23, String unused24, String unused25, String unused26, String unused27, String unused28, Number unused29, Number unused30, Number unused31, String unused32, String unused33, String unused34, String unused35, String unused36, String unused37, String unused38, String unused39, String unused40, String unused41, String unused42, String unused43, String unused44, String unused45, String unused46, String unused47, String unused48, Number unused49, Number unused50, Number unused51, Number unused52, Number unused53, String unused54, String unused55, String unused56, String unused57, String unused58, Date unused59, Date unused60, Date unused61, Date unused62, Date unused63, String unused64, String unused65, String unused66, String unused67, String unused68, String unused69, String unused70, String displaySequence, String documentType, String unused73, String unused74, String workFlow, String unused76, String unused77, String unused78, String unused79, String unused80, String unused81, String unused82, Number unused83, String unused84, String unused85, String unused86, String unused87, String lotFlag, String serialFlag) {
		// A plan must name a part: the item lookup and the header insert below are keyed by part
		// number and part change.
		if (StringUtils.isEmpty(partNumber)) {
			message.raiseError("MFI_54835");
		}
		// The new plan id keys every row written below (header, text, revision, task link,
		// operation) and is returned as PLAN_ID.
		String planId = planDao.selectNextPlanId();
		// A new plan has exactly one header, plan update 1; the revision row below refers to it,
		// and it is returned as PLAN_UPDT_NO.
		Number planUpdateNumber = NumberUtils.INTEGER_ONE;
		// Missing key parts fall back to the first revision of the first version: with version,
		// revision and alterations all null the key becomes 1/1/0.
		Number version = (planVersion != null) ? planVersion : NumberUtils.INTEGER_ONE;
		Number revision = (planRevision != null) ? planRevision : NumberUtils.INTEGER_ONE;
		Number alterations = (planAlterations != null) ? planAlterations : ALTERATIONS;
		// Only an empty plan number draws a new one from the generator; a given number is stored
		// as it is and returned in PLAN_NO.
		String planNo = StringUtils.isNotEmpty(planNumber) ? planNumber : getNextPlanNumber();
		// An empty document type means a process plan, the same default that generatePlanTask and
		// startWorkFlow apply to a stored revision.
		String docType = StringUtils.defaultIfEmpty(documentType, PROCESS_PLAN);
		String planWorkFlow = workFlow;
		// When no work flow is given it comes from the WORK_FLOW of the document type and plan
		// type definition, so the header and the planning task below use the same work flow.
		if (StringUtils.isEmpty(planWorkFlow)) {
			planWorkFlow = (String) planDao.selectInstructionTypeFromPlanType(docType, planType).get("WORK_FLOW");
		}
		// Without a change document type the revision is recorded against a plan work package
		// (PWP), the type startRevision and startPlanVersion always use.
		String changeDocType = StringUtils.defaultIfEmpty(changeDocumentType, PWP);
		// Like a new order, the plan is sent to LTA when the user's session says so.
		boolean sendLta = ContextUtil.getUser() != null && ContextUtil.getUser().getContext().getSendLtaSystemFlag();
		// The flag is stored in the header and returned as LTA_SEND_FLAG; with no user in the
		// security context it is "N".
		String ltaSendFlag = sendLta ? "Y" : "N";
		// The current user name is recorded on both the header and the revision row as the one who
		// created them.
		String userName = ContextUtil.getUsername();
		// The item id of the part and part change is stored in the header; it is looked up once
		// here and not checked for null.
		String itemId = planDao.selectItemID(partNumber, partChange);

		// The header is written IN EDIT, so the new plan can be edited at once; work flow, display
		// sequence, serial and lot flags and the LTA flag all go into this one row.
		planDao.insertPlanDescription(planId, planUpdateNumber, planNo, partNumber, partChange, itemType, itemSubtype, program, planTitle,
				planType, docType, null, planWorkFlow, displaySequence, itemId, serialFlag, lotFlag, ltaSendFlag, IN_EDIT, null, null, null,
				null, null, null, userName);
		// The plan text row is created for the same plan update so that the text areas of the new
		// header exist from the start.
		planDao.insertPlanText(planId, planUpdateNumber);
		// The revision row carries the plan update number, which ties this version, revision and
		// alterations to the header written above.
		planDao.insertPlanRevision(planId, version, revision, alterations, null, null, changeDocType, changeDocumentId, null, null,
				planUpdateNumber, userName);
		// The planning task is created only after the revision row exists, because
		// startPlanningTask writes the first queue onto that row; its id is null when the plan
		// type has no work-flow task type.
		String taskId = startPlanningTask(planId, version, revision, alterations, docType, planType, planWorkFlow, changeDocType,
				changeDocumentId, null);
		// The mask decides the width of the default operation number: "N/A" gives "010", any other
		// value, including none, gives "10".
		String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");
		// The default operation is written against plan update 1 with instruction level STEP, so
		// the new plan is never without an operation.
		fndOperationDao.insertOperation(planId, version, revision, alterations, SoluminaUtils.stringEquals(mask, "N/A") ? "010" : "10", null,
				null, null, "STEP", null, "N", planUpdateNumber, "N", null, null, null, null, null, null, null, "N", "N", NumberUtils.INTEGER_ONE,
				null, null, null, null, null, null, null, null, null, null);

		// The returned key lets the caller address the new plan at once; TASK_ID may be null when
		// no planning task was created.
		Map<String, Object> keyInfo = new HashMap<String, Object>();
		keyInfo.put("PLAN_ID", planId);
		keyInfo.put("PLAN_VERSION", version);
		keyInfo.put("PLAN_REVISION", revision);
		keyInfo.put("PLAN_ALTERATIONS", alterations);
		keyInfo.put("PLAN_UPDT_NO", planUpdateNumber);
		keyInfo.put("PLAN_NO", planNo);
		keyInfo.put("LTA_SEND_FLAG", ltaSendFlag);
		keyInfo.put("TASK_ID", taskId);
		// The debug check avoids building the message string when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("Plan " + planNo + " (" + planId + ") created for part " + partNumber + " " + version + "/" + revision + "/"
					+ alterations);
		}
		return keyInfo;
	}

	@Override
	public void insertPlan(String planNumber, String planType, String planTitle, String deptId, String chgId, String creator, Number planVersion, Number planRevision, Number planAlterations, String status, Number statusNumber, String deptName, String deptDesc, String auditedBy, String planId, String operationMacroProcess, String partDesc, String partType, String partChange, String baseRevision, String wSite, String stepMacroProcess, String makeBuy, String manufacturingBillOfMaterialsExistsFlag, String gemCodeFlag, Number gemBatchQty, Number gemCertifiedEngineer, Number gemCraftAcceptance, String gemDefaultFlag, String gemOneOfAKindFlag, String mpModificationDate, String mpCreatedBy, String mpCreationDate, String mpLastModifiedBy, String mpTitle, String cottDuplicate, String cottStencilSolder, String cottConsumableCoating, String cottExcessivePrecision, String cottComplexAssembly, String cottEntryAction, String cottCopyAction, String plannedOper, String plannedLinecount, String plannedStep, String developed, String manufacturingEngineer, String developedDate, String verified, Number gemLastIdentifier, Number gemSupplierSignature, Number sequenceNumber, Number lineCount, Number stepCount, String verifiedDate, String approved, String approvedDate, String planGroupId, String engineeringDrawing, Date calcUpdatedDate, Date planningPartUpdatedDate, Date releaseUnreleaseDate, Date refreshPlanInfoDate, Date planTextDate, String planCheckedoutBy, String assignedToMfg, String itemStatus, String productName, String partTypeStatus, String printPlanOptions) {
		throw new UnsupportedOperationException("IPlan.insertPlan has no caller");
	}

	@Override
	public String copyPlan(String sourcePartNumber, String sourcePartChange, String sourceItemType, String sourceItemSubtype, String sourcePlanNumber, String sourceProgram, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, String destinationPartNumber, String destinationPartChange, String destinationItemType, String destinationItemSubtype, String destinationProgram, String destinationPlannedWorkLocation, Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations, String planTitle, String planType, String copyFrom, String project, String plannedCustomerId, String engineeringPartNumber, String engineeringPartChange, String engineeringGroup, String model, String copyComponentPartsFlag, String manufacturingBillOfMaterialsChange, String planNumber, String fromPlanType, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, Number ppvQuantity, String commodityJurisdiction, String commodityClassification, String planId) {
		throw new UnsupportedOperationException("IPlan.copyPlan has no caller");
	}

	/**
	 * True when the edit mode is one of the queue (status) of the plan revision's document type, plan type and work flow.
	 */
	@Override
	public boolean doesEditModeStatusExists(String editMode, String queueType, String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// The plan's document type, plan type and work flow pick the edit-mode definitions.
		List planTypes = planDao.selectPlanType(planId, planVersion, planRevision, planAlterations);
		// A revision with no plan type row cannot have edit-mode definitions, so the answer is
		// false without asking the queue service.
		if (planTypes.isEmpty()) {
			return false;
		}
		// Only the first plan type row is used; its document type, plan type and work flow select
		// the edit-mode definitions.
		Map planType = (Map) planTypes.get(0);
		return queue.doesEditModeStatusExists(editMode, queueType, (String) planType.get("DOC_TYPE"),
				(String) planType.get("PLAN_TYPE"), (String) planType.get("WORK_FLOW"));
	}

	/**
	 * The queue of the task type that ends its work flow (endingTaskFlag Y).
	 */
	@Override
	public String selectLastQueue(String taskType, String endingTaskFlag) {
		// Passes both values straight on: the queue service looks up the queue of the task type,
		// and endingTaskFlag Y asks for the one that ends the work flow.
		return queue.selectFromQueueType(taskType, endingTaskFlag);
	}

	/**
	 * Links the task generated in the next queue to the plan revision of the source task and sets the revision status to that queue. Called by the work flow (PlanTaskHandler) and on a return to a prior queue.
	 */
	@Override
	public void generatePlanTask(String fromTaskId, String toTaskId, String queueType) {
		// The type and queue of the source task stay null when its task row is missing; the task
		// type is still passed to insertTask and to the error text.
		String fromTaskType = null;
		String fromQueueType = null;
		// Starting with an empty map rather than null lets the isEmpty check below tell a missing
		// task row apart without a null test.
		Map taskInformation = new HashMap();
		try {
			// A missing task row surfaces as EmptyResultDataAccessException; it is logged at debug
			// level only, because the planning task lookup below decides whether the move can go
			// on.
			taskInformation = taskDao.selectTaskInformation(fromTaskId);
			fromTaskType = (String) taskInformation.get("TASK_TYPE");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		// A communication holding the source task stops the move.
		if (workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId)) {
			// The queue of the source task is read only when its row was found; otherwise the hold
			// check runs with a null queue type.
			if (!taskInformation.isEmpty()) {
				fromQueueType = (String) taskInformation.get("QUEUE_TYPE");
			}
			// Only a move within the source task's work flow checks the hold; a held source task
			// raises MFI_67172.
			if (communicationDao.selectIsHoldOnCommunication(fromTaskId, fromQueueType)) {
				message.raiseError("MFI_67172");
			}
		}
		Map planningTask = null;
		try {
			// The planning task link of the source task gives the plan revision; without it
			// MFI_81810 is raised with the source task type and the method returns before any task
			// is linked.
			planningTask = taskDao.selectPlanningTaskInformation(fromTaskId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_81810", fromTaskType);
			return;
		}
		// The four key parts of the plan revision come from the planning task link; insertTask
		// receives them as text through toText, the status update as numbers.
		String planId = (String) planningTask.get("PLAN_ID");
		Number planVersion = (Number) planningTask.get("PLAN_VERSION");
		Number planRevision = (Number) planningTask.get("PLAN_REVISION");
		Number planAlterations = (Number) planningTask.get("PLAN_ALTERATIONS");
		// An empty document type on the link is treated as a process plan, as in startWorkFlow.
		String documentType = StringUtils.defaultIfEmpty((String) planningTask.get("DOC_TYPE"), PROCESS_PLAN);
		// The new task (already in SFFND_TASK) is linked to the plan revision of the source task.
		task.insertTask(toTaskId, fromTaskType, queueType, null, null, null, null, (String) planningTask.get("CHANGE_DOC_TYPE"),
				(String) planningTask.get("CHANGE_DOC_ID"), planId, toText(planVersion), toText(planRevision),
				toText(planAlterations), documentType);
		// The revision status follows the queue the plan is in.
		planDao.updatePlanRevisionStatus(planId, planVersion, planRevision, planAlterations, queueType);
		// The tool refresh comes after both the task link and the status write;
		// completePlanWorkFlow and planDeleteNoCheckInternal end the same way.
		event.refreshTool();
	}

	/**
	 * Y when the plan revision is complete or released, else N.
	 */
	@Override
	public String isPlanRevisionComplete(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// The status is read as stored on the revision; a missing revision or a null status gives
		// "N".
		String revisionStatus = planDao.selectPlanRevisionStatus(planId, planVersion, planRevision, planAlterations);
		// Only the two final statuses count as complete, compared exactly: "PLAN COMPLETE" gives
		// "Y", "plan complete" or a queue name such as an in-work queue gives "N".
		return (StringUtils.equals(revisionStatus, PLAN_COMPLETE) || StringUtils.equals(revisionStatus, PLAN_RELEASED)) ? "Y" : "N";
	}

	@Override
	public String isPlanRevisionComplete(String partNumber, Number planVersion, Number planRevision, Number planAlterationSequence, Number sequence, String planCondition) {
		throw new UnsupportedOperationException("IPlan.isPlanRevisionComplete has no caller");
	}

	@Override
	public void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String planningData, String copyForm) {
		throw new UnsupportedOperationException("IPlan.startPlanRevision has no caller");
	}

	@Override
	public void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String planningData, String copyForm, String copyFormProject) {
		throw new UnsupportedOperationException("IPlan.startPlanRevision has no caller");
	}

	@Override
	public void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String objectId, String copyForm, String copyFormProject, boolean engineeringDrawingCheck) {
		throw new UnsupportedOperationException("IPlan.startPlanRevision has no caller");
	}

	/**
	 * Starts a new revision of the plan version (e.g. to push a standard text or operation); the output gets the key of the new revision (PLAN_REVISION ...).
	 */
	@Override
	public void startPlanRevision(String planId, Number planVersion, OutputParameter output, Number planAlterations, String changeDocumentId, String comments, String source, String partChange, String mfgBomChange, boolean silent, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String planNumber) {
		// Part, BOM, location, program and work flow go in as null, but partChange and
		// mfgBomChange are passed on, so a non-null value in either still makes startRevision
		// start a new plan update; the change authority values and the plan number are not used.
		startRevision(planId, planVersion, output, planAlterations, changeDocumentId, comments, source, partChange, mfgBomChange,
				silent, null, null, null, null, null, null, null);
	}

	@Override
	public void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String objectId, String copyForm, String copyFormProject, boolean engineeringDrawingCheck, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String partPlanObjectId, String planNumber) {
		throw new UnsupportedOperationException("IPlan.startPlanRevision has no caller");
	}

	/**
	 * Starts a new revision of the plan version with the part and BOM given (plan synchronisation); the output gets the key of the new revision.
	 */
	@Override
	public void startPlanRevision(String planId, Number planVersion, OutputParameter output, Number planAlterations, String changeDocumentId, String comments, String source, String partChange, String mfgBomChange, boolean silent, String planNumber, String bomNumber, String partNumber, String bomId, String explicitBomLink, String documentType, String workFlow) {
		// The document type and plan number are not passed on; the work flow is, so the new
		// revision's planning task follows it instead of the one stored for the plan type.
		startRevision(planId, planVersion, output, planAlterations, changeDocumentId, comments, source, partChange, mfgBomChange,
				silent, bomNumber, partNumber, bomId, explicitBomLink, null, null, workFlow);
	}

	/**
	 * Starts a new revision of the plan version with the part, BOM, location and program given (BOM upgrade); the output gets the key of the new revision.
	 */
	@Override
	public void startPlanRevision(String planId, Number planVersion, OutputParameter output, Number planAlterations, String changeDocumentId, String comments, String source, String partChange, String mfgBomChange, boolean silent, String planNumber, String workLocation, String program, String bomNumber, String partNumber, String bomId, String explicitBomLink, String associateChange, String chgAuthNotes) {
		// The work location goes to startRevision as the location id that is written as
		// PLND_LOCATION_ID, so it must be an id, not a name; associateChange and chgAuthNotes are
		// not used.
		startRevision(planId, planVersion, output, planAlterations, changeDocumentId, comments, source, partChange, mfgBomChange,
				silent, bomNumber, partNumber, bomId, explicitBomLink, workLocation, program, null);
	}

	@Override
	public void startPlanRevision(String partNumber, Number planVersion, OutputParameter offsetOutput, Number planRevision, String program, String engineeringDrawingChange, String planningData) {
		throw new UnsupportedOperationException("IPlan.startPlanRevision has no caller");
	}

	@Override
	public void startPlanVersion(String partNumber, Number planVersion, String program, String objectId) {
		throw new UnsupportedOperationException("IPlan.startPlanVersion has no caller");
	}

	/**
	 * Starts the next version of the plan (previousVersion + 1, revision 1) as a copy of the latest revision of the previous version.
	 */
	@Override
	public void startPlanVersion(String planId, String planNumber, Number previousVersion, String changeDocumentId, String rev, String variant, String change, String tnode) {
		// Only revisions with alterations 0 are searched, so the new version always starts from
		// the main line of the previous version.
		Number maximumRevision = planDao.selectMaxPlanRevision(planId, previousVersion, ALTERATIONS);
		// A previous version without revisions raises MFI_56108 and the method returns before
		// anything is written.
		if (maximumRevision == null) {
			message.raiseError("MFI_56108");
			return;
		}
		// The new version number is previous plus one, e.g. version 2 gives version 3 at revision
		// 1 with alterations 0; the previous version is read through intValue.
		Number newVersion = Integer.valueOf(previousVersion.intValue() + 1);
		// The user name is recorded on the new revision row.
		String userName = ContextUtil.getUsername();
		// The new version starts at revision 1 as a copy of the latest revision of the previous one.
		planDao.insertPlanRevision(planId, newVersion, NumberUtils.INTEGER_ONE, ALTERATIONS, maximumRevision, null, PWP,
				changeDocumentId, null, null, previousVersion, userName);
		// No work flow is passed, so startWorkFlow takes the WORK_FLOW stored for the plan type of
		// the new revision; the planning task is created in its first queue.
		startWorkFlow(planId, newVersion, NumberUtils.INTEGER_ONE, ALTERATIONS, PWP, changeDocumentId, null, null);
	}

	@Override
	public void startPlanVersion(String partNumber, String program, Number planVersion, String objectId, String rev) {
		throw new UnsupportedOperationException("IPlan.startPlanVersion has no caller");
	}

	/**
	 * Sends the planning task of the plan revision back to an earlier queue: the task is cancelled and a new one is generated there.
	 */
	@Override
	public void returnToPriorPlanningTask(String taskId, String planId, Number planVersion, Number planRevision, Number planAlterations, String oldQueueType, String newQueueType, String notes) {
		// Without a current task there is nothing to send back.
		if (StringUtils.isEmpty(taskId) || StringUtils.isEmpty(newQueueType)) {
			// Without a current task or a target queue the method does nothing, and in particular
			// does not set the backward flag.
			return;
		}
		String taskType = null;
		try {
			// The task type of the current task is carried over to the replacement task; a missing
			// task row raises MFI_81810 with the task id and the method returns.
			taskType = (String) taskDao.selectTaskInformation(taskId).get("TASK_TYPE");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_81810", taskId);
			return;
		}
		// The new task id is drawn before the cancel so the same id is given to
		// cancelCurrentTaskAndInsertNewTask and then to generatePlanTask, which links that task to
		// the plan revision.
		String newTaskId = taskDao.selectNextTaskId();
		// The current task is cancelled and its replacement created in the target queue with the
		// notes and the current user.
		task.cancelCurrentTaskAndInsertNewTask(taskId, newQueueType, notes, ContextUtil.getUsername(), taskType, newTaskId, null, null);
		// The move is backward while the new task is linked to the plan.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
		// The try/finally resets the backward flag even when generatePlanTask fails, for example
		// on the communication hold, so later moves in the same session are not marked backward.
		try {
			generatePlanTask(taskId, newTaskId, newQueueType);
		} finally {
			// The flag is cleared only after the task is linked and the revision status set to the
			// prior queue.
			ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Plan " + planId + " " + planVersion + "/" + planRevision + "/" + planAlterations + " returned from "
					+ oldQueueType + " to " + newQueueType);
		}
	}

	@Override
	public void updatePlanningTask(String partNumber, String partChange, String program, String planDesign, String checkedOutFlag, String obsoleteFlag, String orderNumber, String planningPart, String disChgStStType, Number planVersion, String model, String planTitle, Number planRevision, String planType) throws ParseException {
		throw new UnsupportedOperationException("IPlan.updatePlanningTask has no caller");
	}

	/**
	 * Sets the state (IN EDIT, NO EDIT) of the plan update of the plan revision.
	 */
	@Override
	public void updatePlanState(String planId, Number planVersion, Number planRevision, Number planAlterations, String planState) {
		// The state lives on the plan update, not on the revision, so every revision sharing this
		// update number sees the new state.
		Number planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);
		// A revision without a plan update number raises MFI_56108 and nothing is written.
		if (planUpdateNumber == null) {
			message.raiseError("MFI_56108");
			return;
		}
		planDao.updatePlanState(planId, planUpdateNumber, planState);
	}

	/**
	 * Completes the plan revision of the planning task when its last queue is accepted or completed: the plan must be complete; the revision becomes PLAN COMPLETE and its plan update and its operation and step updates NO EDIT.
	 */
	@Override
	public void completePlanWorkFlow(String taskId, String status, String fromQueueType) {
		// The planning task link identifies the plan revision to complete; without it MFI_81810 is
		// raised with the task id and the method returns before the refresh.
		Map planningTask = null;
		try {
			planningTask = taskDao.selectPlanningTaskInformation(taskId);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_81810", taskId);
			return;
		}
		// Only an accepted or completed last queue completes the plan revision.
		if (StringUtils.equalsIgnoreCase(status, "COMPLETE") || StringUtils.equalsIgnoreCase(status, "ACCEPT")) {
			// The revision key is read from the link only for a COMPLETE or ACCEPT status (case
			// ignored); any other status just refreshes the tool.
			String planId = (String) planningTask.get("PLAN_ID");
			Number planVersion = (Number) planningTask.get("PLAN_VERSION");
			Number planRevision = (Number) planningTask.get("PLAN_REVISION");
			Number planAlterations = (Number) planningTask.get("PLAN_ALTERATIONS");
			// The completeness checks run before any status or state is written, so their errors
			// are raised while the revision still has its queue status.
			checkComplete(planId, planVersion, planRevision, planAlterations);
			// The revision status becomes PLAN COMPLETE, one of the two values
			// isPlanRevisionComplete answers "Y" to, which lets startRevision start the next
			// revision.
			planDao.updatePlanRevisionStatus(planId, planVersion, planRevision, planAlterations, PLAN_COMPLETE);
			// The plan update goes to NO EDIT; a later updatePlan on a revision sharing this
			// update then starts a new update instead of writing into this one.
			updatePlanState(planId, planVersion, planRevision, planAlterations, NO_EDIT);
			// the revision's operation and step updates are complete too: a later revision that changes one gets its own
			for (Iterator operations = planDao.selectPlanOperationKeys(planId, planVersion, planRevision, planAlterations).iterator(); operations.hasNext();) {
				// Each operation row gives its key and update number for the state change, and its
				// operation number for the step query below.
				Map operation = (Map) operations.next();
				// The operation update is set to NO EDIT by plan id, operation key and operation
				// update number.
				planOperationDao.updateOperationState(planId, (Number) operation.get("OPER_KEY"), (Number) operation.get("OPER_UPDT_NO"), NO_EDIT);
				// Steps are read per operation number of this revision, so each operation's steps
				// are handled right after the operation itself.
				for (Iterator steps = stepDao.selectPlanOperationSteps(planId, planVersion, planRevision, planAlterations,
						(String) operation.get("OPER_NO")).iterator(); steps.hasNext();) {
					Map step = (Map) steps.next();
					// Each step update is closed by operation key, step key and step update
					// number.
					stepDao.updateStepState(planId, (Number) operation.get("OPER_KEY"), (Number) step.get("STEP_KEY"), (Number) step.get("STEP_UPDT_NO"),
							NO_EDIT);
				}
			}
			if (logger.isDebugEnabled()) {
				logger.debug("Plan " + planId + " " + planVersion + "/" + planRevision + "/" + planAlterations + " completed from queue "
						+ fromQueueType);
			}
		}
		// The refresh runs whatever the status, even when nothing was completed.
		event.refreshTool();
	}

	@Override
	public void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber, String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, Number quantity, Number lotSize, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType) {
		throw new UnsupportedOperationException("IPlan.updatePlan has no caller");
	}

	@Override
	public void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber, String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, Number quantity, Number lotSize, Number leadTime, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String chgAuthNumber, String chgAuthNotes, String objectId, String planId, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure) {
		throw new UnsupportedOperationException("IPlan.updatePlan has no caller");
	}

	@Override
	public void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber, String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, Number quantity, Number lotSize, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, Number leadTime, Number yieldPercent, Number ppvQuantity, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String planId, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag) {
		throw new UnsupportedOperationException("IPlan.updatePlan has no caller");
	}

	@Override
	public void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, Number quantity, Number lotSize, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId, Number leadTime, Number yieldPercent, Number ppvQuantity, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode) {
		throw new UnsupportedOperationException("IPlan.updatePlan has no caller");
	}

	@Override
	public void updatePlan(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, Number quantity, Number lotSize, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId, Number leadTime, Number yieldPercent, Number ppvQuantity, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode, String programNumber) {
		throw new UnsupportedOperationException("IPlan.updatePlan has no caller");
	}

	/**
	 * Writes the header of the plan revision (the inbound planning integration, after a new
	 * revision or version was started): the values given are stored in the plan update in work of
	 * the revision. When that update is no longer edited (NO EDIT, shared with a completed
	 * revision), a new plan update is started for the revision first, so the header of the other
	 * revision stays as it is. The planned work location is given by name; a plan number not given
	 * keeps the stored one; the ERP BOM flag is kept. The planning task of the revision takes the
	 * new header values.
	 * <p>
	 * The parameters are named by what the caller (PlanApplicationImpl) passes in each position;
	 * the names of IPlan do not match them. The positions named unusedN carry constants of the
	 * caller (the 11th is the level the update comes from, "OPER"; the 82nd the language) and are
	 * not stored.
	 * </p>
	 */
	@Override
	public void updatePlan(String planId, String partNumber, String itemType, String itemSubtype, String partChange, String planType, String program, Number planVersion, Number planRevision, Number planAlterations, String unused11, String plannedWorkLocation, String planTitle, Number plannedOrderQuantity, String plannedCustomerId, String model, String mfgIndexNo, String planningGroup, String engPartNo, String engPartChg, String engGroup, String project, String maxOrderQuantity, String minOrderQuantity, String initialStores, String finalStores, String mfgBomChange, String unitType, String planNumber, String unused30, String vch1, String vch2, String flag1, String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String flag2, Number num1, Number num2, String serialFlag, String lotFlag, String unused45, String unused46, String unused47, String unused48, String unused49, String unused50, String ltaSendFlag, String vch9, String vch10, String vch11, String vch12, String vch13, String vch14, String vch15, Number num3, Number num4, Number num5, Date date1, Date date2, Date date3, Date date4, Date date5, String flag3, String flag4, String flag5, String vch2551, String vch2552, String vch2553, String vch40001, String vch40002, String unused75, String unused76, String bomNumber, String displaySequence, String unused79, String unused80, String bomId, String unused82, String explicitBomLinkFlag, String orderUom, String unused85, String unused86, String unused87, Number unused88, String unused89, String unused90, String unused91) {
		// Only the first row of the revision's update number and state is used.
		List updates = planDao.selectPlanUpdateNumberAndState(planId, planVersion, planRevision, planAlterations);
		// A revision with no plan update raises MFI_56108 and the method returns before any write.
		if (updates.isEmpty()) {
			message.raiseError("MFI_56108");
			return;
		}
		Map update = (Map) updates.get(0);
		// This update number is written to unless the state check below replaces it.
		Number planUpdateNumber = (Number) update.get("PLAN_UPDT_NO");
		// The state is compared ignoring case, so "no edit" also starts a new update.
		if (StringUtils.equalsIgnoreCase((String) update.get("PLAN_STATE"), NO_EDIT)) {
			// The update is shared with a completed revision: this revision gets an update of its own.
			Number newPlanUpdateNumber = planOfd.startPlanUpdate(planId, partNumber, itemType, itemSubtype, partChange, program,
					planVersion, planRevision, planAlterations, null, null);
			// When startPlanUpdate returns null the header is written into the existing update
			// after all.
			if (newPlanUpdateNumber != null) {
				planUpdateNumber = newPlanUpdateNumber;
			}
		}
		// The current header of the chosen update supplies the values that must survive: item id,
		// plan number and ERP BOM flag.
		List headers = planDao.selectPlanDescription(planId, planUpdateNumber);
		// With no header row the fallbacks below are null, so an empty plan number or an unknown
		// item is written as null.
		Map header = headers.isEmpty() ? new HashMap() : (Map) headers.get(0);
		// The item is looked up from the part and change given; when none is found the stored
		// ITEM_ID is kept.
		String itemId = planDao.selectItemID(partNumber, partChange);
		// An empty location name passes null as the location id; a given name is turned into its
		// id.
		String plannedLocationId = StringUtils.isEmpty(plannedWorkLocation) ? null : locDeptCentrDao.selectLocationId(plannedWorkLocation);
		// Only the plan number and item id fall back to the stored header, e.g. an empty
		// planNumber keeps the stored PLAN_NO; every other value given, null included, goes into
		// the update as passed.
		planDao.updatePlanDescription(plannedLocationId, planTitle, plannedOrderQuantity, plannedCustomerId, planType, itemType,
				itemSubtype, model, mfgIndexNo, planningGroup, engPartNo, engPartChg, engGroup, partChange, project, maxOrderQuantity,
				minOrderQuantity, initialStores, finalStores, mfgBomChange, unitType, StringUtils.defaultIfEmpty(itemId,
				(String) header.get("ITEM_ID")), StringUtils.defaultIfEmpty(planNumber, (String) header.get("PLAN_NO")), null, vch1,
				vch2, vch3, vch4, vch5, vch6, vch7, vch8, flag1, flag2, num1, num2, serialFlag, lotFlag, ltaSendFlag, planId,
				planUpdateNumber, vch9, vch10, vch11, vch12, vch13, vch14, vch15, num3, num4, num5, date1, date2, date3, date4, date5,
				flag3, flag4, flag5, vch2551, vch2552, vch2553, vch40001, vch40002, null, null, bomNumber, displaySequence, null, bomId,
				null, program, explicitBomLinkFlag, (String) header.get("ERP_BOM_FLAG"), orderUom, null, null);
		// The planning task of the revision is pointed at the update number written to and takes
		// the new program, project, model, plan type and part values, so task and header stay in
		// step.
		planDao.updateTaskPlanUpdateNo(planId, planVersion, planRevision, planAlterations, planUpdateNumber, program, project, model,
				planType, partNumber, partChange, itemType, itemSubtype);
		if (logger.isDebugEnabled()) {
			logger.debug("Plan " + planId + " " + planVersion + "/" + planRevision + "/" + planAlterations + " header written to plan update "
					+ planUpdateNumber);
		}
	}

	@Override
	public void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber, String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, Number quantity, Number lotSize, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, OutputParameter offsetOutput, String bomNumber) {
		throw new UnsupportedOperationException("IPlan.updatePlanCheck has no caller");
	}

	@Override
	public void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber, String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, Number quantity, Number lotSize, Number leadTime, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId, String itemType, String itemSubtype, String fromPlanType) {
		throw new UnsupportedOperationException("IPlan.updatePlanCheck has no caller");
	}

	@Override
	public void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String status, String engineeringPartNumber, Number statusNumber, String engineeringPartChange, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, Number quantity, Number lotSize, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, Number leadTime, Number yieldPercent, Number ppvQuantity, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String objectId, String planId, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag) {
		throw new UnsupportedOperationException("IPlan.updatePlanCheck has no caller");
	}

	@Override
	public void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, Number quantity, Number lotSize, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId, Number leadTime, Number yieldPercent, Number ppvQuantity, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode) {
		throw new UnsupportedOperationException("IPlan.updatePlanCheck has no caller");
	}

	@Override
	public void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, String collectiveStatus, String workDesign, String nonProductFlag, Number quantity, Number lotSize, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, String chgAuthNotes, String objectId, String planId, Number leadTime, Number yieldPercent, Number ppvQuantity, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode, String programNumber) {
		throw new UnsupportedOperationException("IPlan.updatePlanCheck has no caller");
	}

	@Override
	public void updatePlanCheck(String partNumber, String partChange, String partType, String program, String planTitle, String planType, String planNumber, Number planVersion, Number planRevision, Number planAlterations, String status, String engineeringPartNumber, String engineeringPartChange, Number statusNumber, String engineeringGroup, String planningGroup, String model, String manufacturingIndexNumber, String project, String plannedCustomerId, String copyFrom, String makeBuy, String workLocation, String gemCodeFlag, String gemDefaultFlag, String gemOneOfAKindFlag, String itemDescription, String planComment, String planText, String facilityNumber, String workCenter, String manufactureOption, String planningMakeBuy, String mbomExists, String mbomChange, String plannerId, String checkedOutFlag, String obsoleteFlag, String securityGroup, String planCostStatus, Number quantity, Number lotSize, String collectiveStatus, String workDesign, String nonProductFlag, String buildFieldFlag, String bomNumber, String documentType, String workFlow, String calledFrom, String bomId, String explicitBomLink, String ppvRequiredFlag, String ppvType, String commodityJurisdiction, String commodityClassification, String chgAuthType, String chgAuthNumber, Number leadTime, Number yieldPercent, Number ppvQuantity, Date effectiveFromDate, Date effectiveToDate, Date releaseDate, Date revisionDate, Date lastUpdatedDate, String chgAuthNotes, String objectId, String planId, String itemType, String itemSubtype, String fromPlanType, String unitOfMeasure, String serialFlag, String lotFlag, String expirationFlag, String standardFlag, String inspectionFlag, String productName, String companyCode, String programNumber, String styleName, String bomText, String attachedOptions, String replacedPart, String replacedOption, String cartSection, Number batchQuantity, String hazmatType, String customerPartNumber, String routingType) {
		throw new UnsupportedOperationException("IPlan.updatePlanCheck has no caller");
	}

	@Override
	public void planDeleteObjects(String objectId, Number planRevision) {
		throw new UnsupportedOperationException("IPlan.planDeleteObjects has no caller");
	}

	/**
	 * Deletes the plan revision without checks.
	 */
	@Override
	public void planDeleteNoCheck(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// Without a plan number the deletion log names the plan by its id.
		planDeleteNoCheck(planId, planVersion, planRevision, planAlterations, null);
	}

	/**
	 * Deletes the plan revision without checks.
	 */
	@Override
	public void planDeleteNoCheck(String planId, Number planVersion, Number planRevision, Number planAlterations, String planNumber) {
		// All deletion work is in planDeleteNoCheckInternal, which the base class can also reach.
		planDeleteNoCheckInternal(planId, planVersion, planRevision, planAlterations, planNumber);
	}

	@Override
	public void planDelete(String engineeringDrawingChange, Number planVersion, Number revisionNumber, Number libraryNumber) {
		throw new UnsupportedOperationException("IPlan.planDelete has no caller");
	}

	@Override
	public void planDelete(String engineeringDrawingChange, Number planVersion, Number revisionNumber, Number libraryNumber, String planNumber, String planTitle) {
		throw new UnsupportedOperationException("IPlan.planDelete has no caller");
	}

	@Override
	public void planDelete(String engineeringDrawingChange, Number planVersion, Number revisionNumber, Number libraryNumber, String planNumber, String planTitle, String planSecurityAccessFlag) {
		throw new UnsupportedOperationException("IPlan.planDelete has no caller");
	}

	@Override
	public void planDeleteStdoper(String engineeringDrawingChange) {
		throw new UnsupportedOperationException("IPlan.planDeleteStdoper has no caller");
	}

	@Override
	public void planDeleteStdoper(String engineeringDrawingChange, String planId) {
		throw new UnsupportedOperationException("IPlan.planDeleteStdoper has no caller");
	}

	@Override
	public void planDeleteStdoperIM(String engineeringDrawingChange, String planId) {
		throw new UnsupportedOperationException("IPlan.planDeleteStdoperIM has no caller");
	}

	@Override
	public String getPlanRevStatus(String engineeringDrawingChange, String planNumber, String planTitle, String planSecurityAccessFlag) {
		throw new UnsupportedOperationException("IPlan.getPlanRevStatus has no caller");
	}

	/**
	 * Points the references of the plan text from the old object to the new one (accepted standard text revision).
	 */
	@Override
	public void planObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String calledFrom) {
		// With no operation number propagateObject changes the references of the plan text;
		// calledFrom is not used.
		propagateObject(oldObjectId, newObjectId, referenceId, planId, planVersion, planRevision, planAlterations, textType, null, null);
	}

	/**
	 * As the 9-argument form; the latest revision flag does not change what is pointed to.
	 */
	@Override
	public void planObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String calledFrom, String latestRevisionFlag) {
		// Both calledFrom and the latest revision flag are dropped, so this call does exactly what
		// the 9-argument form does.
		propagateObject(oldObjectId, newObjectId, referenceId, planId, planVersion, planRevision, planAlterations, textType, null, null);
	}

	/**
	 * Points the references of the operation text from the old object to the new one.
	 */
	@Override
	public void planOperationObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String operationNumber, String calledFrom) {
		// Passing the operation number but no step number selects the operation text branch of
		// propagateObject.
		propagateObject(oldObjectId, newObjectId, referenceId, planId, planVersion, planRevision, planAlterations, textType,
				operationNumber, null);
	}

	/**
	 * As the 10-argument form; the latest revision flag does not change what is pointed to.
	 */
	@Override
	public void planOperationObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String operationNumber, String calledFrom, String latestRevisionFlag) {
		// calledFrom and the latest revision flag are dropped, so this matches the 10-argument
		// form.
		propagateObject(oldObjectId, newObjectId, referenceId, planId, planVersion, planRevision, planAlterations, textType,
				operationNumber, null);
	}

	/**
	 * Points the references of the step text from the old object to the new one.
	 */
	@Override
	public void planStepObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String operationNumber, String stepNumber, String calledFrom) {
		// With both operation and step number propagateObject changes the references of the step
		// text.
		propagateObject(oldObjectId, newObjectId, referenceId, planId, planVersion, planRevision, planAlterations, textType,
				operationNumber, stepNumber);
	}

	/**
	 * As the 11-argument form; the latest revision flag does not change what is pointed to.
	 */
	@Override
	public void planStepObjectPropagation(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion, String planRevision, String planAlterations, String textType, String operationNumber, String stepNumber, String calledFrom, String latestRevisionFlag) {
		// calledFrom and the latest revision flag are dropped, so this matches the 11-argument
		// form.
		propagateObject(oldObjectId, newObjectId, referenceId, planId, planVersion, planRevision, planAlterations, textType,
				operationNumber, stepNumber);
	}

	@Override
	public void updatePlanTextVariable(String planNumber, Number lineNumber, Number userValues, Number attributeValue, String attrKey, String attrCode, String attrName) {
		throw new UnsupportedOperationException("IPlan.updatePlanTextVariable has no caller");
	}

	@Override
	public void insertPlanText(String planFilterObjectId, String objectId, String objectType, String tabGroupId, String chronologyId, Number updateNumber, Number parent, Number productNodeRevisionId, String objectRev, OutputParameter imsUpdateNumber2, String pageNumber, String ishSlNumber) {
		throw new UnsupportedOperationException("IPlan.insertPlanText has no caller");
	}

	@Override
	public void insertPlanText(String planFilterObjectId, String objectId, String objectType, String tabGroupId, String chronologyId, String userValues, Number updateNumber, Number parent, Number productNodeRevisionId, String objectRev, OutputParameter imsUpdateNumber2, String pageNumber, String ishSlNumber) {
		throw new UnsupportedOperationException("IPlan.insertPlanText has no caller");
	}

	@Override
	public void insertPlanText(String planFilterObjectId, String objectId, String objectType, String tabGroupId, String chronologyId, Number updateNumber, Number parent, Number productNodeRevisionId, String objectRev, String pageNumber, String ishSlNumber) {
		throw new UnsupportedOperationException("IPlan.insertPlanText has no caller");
	}

	@Override
	public void planCreateRun(String planNumber, String program, String planType, String planTitle, Number planVersion, Number planRevision, Number planAlterations, String objectId, String chronologyId, String activity, String dateWorkPlanLastUpdated, Number quantity, String rev, String seq, String partNumber, String rerpValidPlanRev, String rerpTaskId, String ishLanguageId) {
		throw new UnsupportedOperationException("IPlan.planCreateRun has no caller");
	}

	@Override
	public void planCreateRun(String planNumber, String program, String planType, String planTitle, Number planVersion, Number planRevision, Number planAlterations, String objectId, String chronologyId, String activity, String dateWorkPlanLastUpdated, Number quantity, String rev, String seq, String partNumber, String rerpValidPlanRev, String rerpTaskId, String ishLanguageId, String denormalization) {
		throw new UnsupportedOperationException("IPlan.planCreateRun has no caller");
	}

	@Override
	public void planCreateRun(String planNumber, String program, String planType, String planTitle, String orderNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId, String chronologyId, String activity, String dateWorkPlanLastUpdated, String rev, String seq, Number quantity, String partNumber, String model, String rerpValidPlanRev, String rerpTaskId, String ishLanguageId, String denormalization, String workLocation) {
		throw new UnsupportedOperationException("IPlan.planCreateRun has no caller");
	}

	@Override
	public void planCreateRun(String planNumber, String program, String planType, String planTitle, Number planVersion, Number planRevision, Number planAlterations, String objectId, String chronologyId, String activity, String dateWorkPlanLastUpdated, String rev, Number quantity, String seq, String partNumber, String model, String rerpValidPlanRev, String rerpTaskId, String ishLanguageId, String denormalization) {
		throw new UnsupportedOperationException("IPlan.planCreateRun has no caller");
	}

	@Override
	public void planCompareShow(String leftPartNumber, Number leftPlanVersion, Number leftPlanRevision, Number leftPlanAlterations, String rightPartNumber, Number rightPlanVersion, Number rightPlanRevision, Number rightPlanAlterations, String leftProgram, String rightProgram, String leftPlanType, String rightPlanType, String leftPlanTitle, String rightPlanTitle) {
		throw new UnsupportedOperationException("IPlan.planCompareShow has no caller");
	}

	@Override
	public void planCompareShow(String leftPartNumber, Number leftPlanVersion, Number leftPlanRevision, Number leftPlanAlterations, String rightPartNumber, Number rightPlanVersion, Number rightPlanRevision, Number rightPlanAlterations, String leftProgram, String rightProgram, String leftPlanType, String rightPlanType, String leftPlanTitle, String rightPlanTitle, String compareOptions) {
		throw new UnsupportedOperationException("IPlan.planCompareShow has no caller");
	}

	@Override
	public void planComparisonShow(String leftPartNumber, Number leftPlanVersion, Number leftPlanRevision, Number leftPlanAlterations, Number leftSequence, String leftProgram, String leftPlanType, String leftPlanTitle, String leftObjectId, String rightPartNumber, Number rightPlanVersion, Number rightPlanRevision, Number rightPlanAlterations, Number rightSequence, String rightProgram, String rightPlanType, String rightPlanTitle, String rightObjectId, String compareReportTitle, String leftFilterObjectId, String rightFilterObjectId, String leftHeaderObjectId, String rightHeaderObjectId, String compareType) {
		throw new UnsupportedOperationException("IPlan.planComparisonShow has no caller");
	}

	@Override
	public void planComparisonShow(String leftPartNumber, Number leftPlanVersion, Number leftPlanRevision, Number leftPlanAlterations, Number leftSequence, String leftProgram, String leftPlanType, String leftPlanTitle, String leftObjectId, String rightPartNumber, Number rightPlanVersion, Number rightPlanRevision, Number rightPlanAlterations, Number rightSequence, String rightProgram, String rightPlanType, String rightPlanTitle, String rightObjectId, String compareReportTitle, String leftFilterObjectId, String rightFilterObjectId, String leftHeaderObjectId, String rightHeaderObjectId, String compareType, boolean compare, String labelBuilding, String refObjectName, Number refObjectseq, String refObjectrev, String refObjectlbl) {
		throw new UnsupportedOperationException("IPlan.planComparisonShow has no caller");
	}

	@Override
	public int updatePlanText(String objectId, Number updateNumber, String textType, String text) {
		throw new UnsupportedOperationException("IPlan.updatePlanText has no caller");
	}

	@Override
	public int updateStepText(String objectId, Number planVersion, Number planRevision, Number planAlterations, String stepKey, String text) {
		throw new UnsupportedOperationException("IPlan.updateStepText has no caller");
	}

	@Override
	public String getUnitType(String UOM_CODE) {
		throw new UnsupportedOperationException("IPlan.getUnitType has no caller");
	}

	@Override
	public Map getRecordForCreatePlanOrder(String variantCode, Number libraryNumber, Number revisionNumber, Number disRevNumber) {
		throw new UnsupportedOperationException("IPlan.getRecordForCreatePlanOrder has no caller");
	}

	@Override
	public List copyPlanOrderOperation(String orderNumber, String copyForm, String copyFormPI, Number partRevision, Number partSequence, Number planSequence, String objectId) {
		throw new UnsupportedOperationException("IPlan.copyPlanOrderOperation has no caller");
	}

	@Override
	public List copyPlanOrderOperation(String orderNumber, String copyForm, String copyFormPI, Number partRevision, Number partSequence, Number planSequence, String objectId, Number opSequence) {
		throw new UnsupportedOperationException("IPlan.copyPlanOrderOperation has no caller");
	}

	@Override
	public List copyPlanPlanOperation(String orderNumber, String copyForm, String copyFormPI, Number partRevision, Number partSequence, Number planSequence, String objectId) {
		throw new UnsupportedOperationException("IPlan.copyPlanPlanOperation has no caller");
	}

	@Override
	public List copyPlanPlanOperation(String orderNumber, String copyForm, String copyFormPI, Number partRevision, Number partSequence, Number planSequence, String objectId, Number opSequence) {
		throw new UnsupportedOperationException("IPlan.copyPlanPlanOperation has no caller");
	}

	@Override
	public void deleteQABlock(String program, Number versionNumber, Number revisionNumber, Number libraryNumber, Number operationKey, Number lineNumber, String tabGroupId, String sectionId, Number enNumber, Number stepNumber, Number stepKey) {
		throw new UnsupportedOperationException("IPlan.deleteQABlock has no caller");
	}

	@Override
	public String imbedOperationDescSN(String program, Number versionNumber, Number revisionNumber, Number libraryNumber, Number operationKey, Number lineNumber, String tabGroupId) {
		throw new UnsupportedOperationException("IPlan.imbedOperationDescSN has no caller");
	}

	/**
	 * The operation description markup of the plan revision's operation, as the compare tool shows it.
	 */
	@Override
	public String imbedOperationDescSN(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdateNumber, String editMode, String textType) {
		// The fifth argument of imbedOperationDesc is passed as null; COMPARE_PLAN as the
		// called-from value asks for the markup as the compare tool shows it.
		return assembleText.imbedOperationDesc(planId, planVersion, planRevision, planAlterations, null, operationKey,
				operationUpdateNumber, editMode, textType, COMPARE_PLAN);
	}

	@Override
	public String standardTextAlert(String program, Number versionNumber, Number revisionNumber, Number libraryNumber) {
		throw new UnsupportedOperationException("IPlan.standardTextAlert has no caller");
	}

	@Override
	public String applyXsltImage(String imageDirectory, Number revisionNumber, Number libraryNumber, Number managerId, String chgId, String xml) {
		throw new UnsupportedOperationException("IPlan.applyXsltImage has no caller");
	}

	@Override
	public void insertReturnInformation(String orderNumber, Number partRevision) {
		throw new UnsupportedOperationException("IPlan.insertReturnInformation has no caller");
	}

	@Override
	public String returnInPath(String partNumber, Number disRevNumber, List eno, Number disWeight) {
		throw new UnsupportedOperationException("IPlan.returnInPath has no caller");
	}

	@Override
	public void buildReturnInformation(String orderNumber, Number partRevision, String copyForm, String copyFormPI) {
		throw new UnsupportedOperationException("IPlan.buildReturnInformation has no caller");
	}

	@Override
	public List getPlanningScope(String orderNumber, Number partRevision, Number partSequence, Number planSequence) {
		throw new UnsupportedOperationException("IPlan.getPlanningScope has no caller");
	}

	@Override
	public List getOperationStandAloneNIMScope(String orderNumber, Number partRevision, Number partSequence, Number planSequence, Number opSequence) {
		throw new UnsupportedOperationException("IPlan.getOperationStandAloneNIMScope has no caller");
	}

	@Override
	public List getToolNumber(String orderNumber, Number partRevision) {
		throw new UnsupportedOperationException("IPlan.getToolNumber has no caller");
	}

	@Override
	public List getTool(String orderNumber, Number partRevision, Number partSequence, Number planSequence, Number opSequence, String objectId) {
		throw new UnsupportedOperationException("IPlan.getTool has no caller");
	}

	@Override
	public List getTool(String orderNumber, Number partRevision, Number partSequence, Number planSequence, Number opSequence, String objectId, String engineeringDrawingUserValues) {
		throw new UnsupportedOperationException("IPlan.getTool has no caller");
	}

	@Override
	public List getPlanInformation(String orderNumber, Number partRevision) {
		throw new UnsupportedOperationException("IPlan.getPlanInformation has no caller");
	}

	@Override
	public List getOrderedPlanInformation(String orderNumber, Number partRevision, Number partSequence, Number planSequence) {
		throw new UnsupportedOperationException("IPlan.getOrderedPlanInformation has no caller");
	}

	@Override
	public List getPlanHeaderInformation(String orderNumber, Number partRevision) {
		throw new UnsupportedOperationException("IPlan.getPlanHeaderInformation has no caller");
	}

	/**
	 * Raises an error when the plan revision refers to incomplete standard texts, illustrations or external objects.
	 */
	@Override
	public void checkComplete(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// A revision without a plan update raises MFI_56108 and no further check is made.
		Number planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);
		if (planUpdateNumber == null) {
			message.raiseError("MFI_56108");
			return;
		}
		// Each operation (with its steps) may refer only to complete standard texts and illustrations.
		List operations = planDao.selectPlanOperationKeys(planId, planVersion, planRevision, planAlterations);
		for (Iterator iterator = operations.iterator(); iterator.hasNext();) {
			// Only the operation key is taken from each row; standard text and illustration checks
			// are made per operation with no step key.
			Number operationKey = (Number) ((Map) iterator.next()).get("OPER_KEY");
			// An operation referring to an incomplete standard text raises that error; the check
			// runs for every operation in turn.
			if (planDao.selectIsPlanHasIncompleteStandardText(planId, planVersion, planRevision, planAlterations, operationKey, null)) {
				message.raiseError("MFI_B6485FDF4104443B82D06B8FC2A76CD3");
			}
			// The illustration check is independent of the standard text check for the same
			// operation.
			if (planDao.selectPlanHasIncompleteIllustrations(planId, planVersion, planRevision, planAlterations, operationKey, null)) {
				message.raiseError("MFI_D00684570BEB439698C7387296A59B30");
			}
		}
		// External multimedia objects are checked once for the whole revision, after all
		// operations.
		if (planDao.isExternalIncompleteMmObjectExists(planId, planVersion, planRevision, planAlterations)) {
			message.raiseError("MFI_PLAN_EXTERNAL_OBJECT_INCOMPLETE");
		}
	}

	@Override
	public String getLatestObjectSideNoteInformation(String anyTypeDbptPartNumber, Number sequence, Number disRevNumber, Number disVersionNumber, String parent) {
		throw new UnsupportedOperationException("IPlan.getLatestObjectSideNoteInformation has no caller");
	}

	@Override
	public void updatePlanWorkFlowPre(String planNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId, String jobTag, String taskName) {
		throw new UnsupportedOperationException("IPlan.updatePlanWorkFlowPre has no caller");
	}

	@Override
	public void updatePlanWorkFlowPre(String planNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId, String jobTag, String taskName, String blockId) {
		throw new UnsupportedOperationException("IPlan.updatePlanWorkFlowPre has no caller");
	}

	@Override
	public void updatePlanWorkFlowPre(String planNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId, String jobTag, String taskName, String blockId, String model) {
		throw new UnsupportedOperationException("IPlan.updatePlanWorkFlowPre has no caller");
	}

	@Override
	public void inheritPlanSecurityGroups(String planNumber, Number planVersion, Number planRevision, Number planAlterations, String objectId) {
		throw new UnsupportedOperationException("IPlan.inheritPlanSecurityGroups has no caller");
	}

	@Override
	public void inheritPlanSecurityGroups(String planNumber, String objectId) {
		throw new UnsupportedOperationException("IPlan.inheritPlanSecurityGroups has no caller");
	}

	/**
	 * Gives a new plan update the security group of the update it was copied from (action COPY).
	 */
	@Override
	public void inheritPlanSecurityGroups(String planId, Number planUpdateNumber, String partNumber, String action, Number sourcePlanUpdateNumber) {
		// COPY gives the new plan update the security group of the update it was copied from.
		if (!StringUtils.equalsIgnoreCase(action, "COPY") || sourcePlanUpdateNumber == null) {
			// Only a COPY (any case) with a known source update copies a security group; other
			// actions leave the new update as it is.
			return;
		}
		// The group is read from the header of the update the new one was copied from.
		String securityGroup = planDao.selectPlanDescSecurityGroup(planId, sourcePlanUpdateNumber);
		// A source without a security group adds nothing, so no empty group row is written.
		if (StringUtils.isNotEmpty(securityGroup)) {
			planDao.insertPlanSecurityGroup(planId, planUpdateNumber, securityGroup, partNumber, null, null, null, null);
		}
	}

	@Override
	public List getLatestPlan() {
		throw new UnsupportedOperationException("IPlan.getLatestPlan has no caller");
	}

	@Override
	public List selectOperDatColInfo(String objectId, Number planVersion, Number planRevision, Number planAlterations, String rev, Number res, String active) {
		throw new UnsupportedOperationException("IPlan.selectOperDatColInfo has no caller");
	}

	@Override
	public List selectStepDatColInfo(String objectId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String active) {
		throw new UnsupportedOperationException("IPlan.selectStepDatColInfo has no caller");
	}

	@Override
	public void validateItemStatus(String objectId, Number planVersion, Number planRevision, Number planAlterations, String objectId2, String objectId3, String objectId4) {
		throw new UnsupportedOperationException("IPlan.validateItemStatus has no caller");
	}

	@Override
	public List getPartsInfoForTab(String objectId, Number planVersion, Number planRevision, Number planAlterations, String planIs) {
		throw new UnsupportedOperationException("IPlan.getPartsInfoForTab has no caller");
	}

	@Override
	public void insertTextObject(String objectId, String objectId2, String objectId3, String objectId4) {
		throw new UnsupportedOperationException("IPlan.insertTextObject has no caller");
	}

	/**
	 * Stores a rich text object (object id, language, RTF text and plain text).
	 */
	@Override
	public void insertTextObject(String objectId, String languageCode, String text, String plainText, String objectId5, Number planVersion, Number planRevision, Number planAlterations, Number dispatchUserValues, Number descriptionAttrValues, String objectId9, String objectId10, String objectId11) {
		// Only the object id, language, RTF text and plain text are stored; the remaining
		// arguments are not used.
		planDao.insertTextObject(objectId, languageCode, text, plainText);
	}

	@Override
	public List updatePlanTextTextObject(String objectId, String objectId2, String objectId3, String objectId4, Number planVersion, Number planRevision, Number planAlterations, String objectId5, String objectId6, String objectId7, String objectId8, String interactiveWizardUserValues, String objectId9) {
		throw new UnsupportedOperationException("IPlan.updatePlanTextTextObject has no caller");
	}

	@Override
	public List updatePlanOperTextObject(String objectId, String objectId2, String objectId3, String objectId4, Number planVersion, Number planRevision, Number planAlterations, String objectId5, String objectId6) {
		throw new UnsupportedOperationException("IPlan.updatePlanOperTextObject has no caller");
	}

	@Override
	public List updatePlanStepTextObject(String objectId, String objectId2, String objectId3, String objectId4, Number planVersion, Number planRevision, Number planAlterations, String objectId5, String objectId6) {
		throw new UnsupportedOperationException("IPlan.updatePlanStepTextObject has no caller");
	}

	@Override
	public Map getMatchingBomDetailForPlan(String program, String partNumber, String partChange, String partSubtype) {
		throw new UnsupportedOperationException("IPlan.getMatchingBomDetailForPlan has no caller");
	}

	/**
	 * The BOM a plan of the item builds to: the matching BOM of the type and subtype for the location and program (whether they take part is set by the global configuration); an empty map when none matches.
	 */
	@Override
	public Map<String, Object> getMatchingBomDetailForPlan(String itemId, String bomType, String bomSubType, String locationId, String program) {
		// A null result and a missing BOM both end as an empty map below.
		Map<String, Object> bomDetail = null;
		try {
			// The lookup is fixed to false and null in the sixth and seventh positions, and the
			// global location and program link parameters decide whether location and program take
			// part in the match.
			bomDetail = bomDao.getMatchingBomDetail(itemId, bomType, bomSubType, locationId, false, null, program,
					globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
		} catch (EmptyResultDataAccessException e) {
			// No match is not an error: the exception is logged at debug level and an empty map is
			// returned.
			logger.debug(e.getMessage(), e);
		}
		// Returning an empty map instead of null lets callers such as
		// selectMatchingBomIdForNonMroPlanToLinkImplicitly call get on the result without a null
		// test.
		return (bomDetail == null) ? new HashMap<String, Object>() : bomDetail;
	}

	@Override
	public Map<String, Object> getMatchingCompleteBomDetail(String partNumber, String partChange, String partSubType, String program, String objectId) {
		throw new UnsupportedOperationException("IPlan.getMatchingCompleteBomDetail has no caller");
	}

	@Override
	public void setBOMAtPlan(String objectId, String objectId2, String objectId3, String objectId4, String bomId) {
		throw new UnsupportedOperationException("IPlan.setBOMAtPlan has no caller");
	}

	/**
	 * Relinks the implicitly linked plans of the item from the old BOM to the new one.
	 */
	@Override
	public void setBOMAtPlan(String itemId, String locationId, String bomSubtype, String newBomId, String oldBomId, String program) {
		// The same location and program link parameters as in getMatchingBomDetailForPlan decide
		// which implicitly linked plans move from the old BOM to the new one.
		planDao.relinkBomToPlan(itemId, locationId, bomSubtype, newBomId, oldBomId, program,
				globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
		// The BOM lines the plans place follow the new BOM.
		if (StringUtils.isNotEmpty(newBomId)) {
			// The line number is null, so the lines of the whole new BOM are set; an empty new BOM
			// id skips this step.
			planDao.setBOMAtPlanLine(newBomId, null);
		}
	}

	/**
	 * Points the BOM lines the plans place to the line ids of the BOM (of one line number when given).
	 */
	@Override
	public void setBOMAtLines(String bomId, String lineNumber) {
		// A null line number covers every line of the BOM.
		planDao.setBOMAtPlanLine(bomId, lineNumber);
	}

	@Override
	public void clearBOMAtLines(String objectId, String objectId2, String objectId3) {
		throw new UnsupportedOperationException("IPlan.clearBOMAtLines has no caller");
	}

	@Override
	public void clearBOMAtLines(String objectId, String objectId2, String objectId3, String calledFrom) {
		throw new UnsupportedOperationException("IPlan.clearBOMAtLines has no caller");
	}

	/**
	 * Points the BOM lines the steps of the plan revision place to the BOM.
	 */
	@Override
	public void setBOMLinesByPlan(String bomId, String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// Unlike setBOMAtLines this is limited to the lines the steps of one plan revision place.
		planDao.setBOMAtPlanLineByPlan(bomId, planId, planVersion, planRevision, planAlterations);
	}

	/**
	 * Removes the text object references of a plan text area (PlanText, PlanOperText, PlanStepText).
	 */
	@Override
	public void deleteTextObjectReferences(String planId, Number planUpdateNumber, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textArea) {
		// The area name is compared ignoring case, and references are removed only for the
		// TextObject object type, with no object id filter.
		if (StringUtils.equalsIgnoreCase(textArea, "PlanText")) {
			planDao.deleteHtrefPlanText(null, TEXT_OBJECT, planUpdateNumber, planId);
		} else if (StringUtils.equalsIgnoreCase(textArea, "PlanOperText") && operationKey != null) {
			// Operation text references need an operation key; without it the call does nothing.
			planDao.deleteHtrefOperationText(null, TEXT_OBJECT, operationUpdateNumber, operationKey, planId);
		} else if (StringUtils.equalsIgnoreCase(textArea, "PlanStepText") && operationKey != null) {
			// Step text references also need an operation key; an unknown area name removes
			// nothing.
			planDao.deleteHtrefStepText(null, TEXT_OBJECT, stepUpdateNumber, operationKey, stepKey, planId);
		}
	}

	@Override
	public void showPlanRevisionUdv() {
		throw new UnsupportedOperationException("IPlan.showPlanRevisionUdv has no caller");
	}

	@Override
	public void createPlanFromPartStatusDispatch(String orderNumber, String copyForm, String copyFormPI) {
		throw new UnsupportedOperationException("IPlan.createPlanFromPartStatusDispatch has no caller");
	}

	@Override
	public void createInspDefFromPartStatusDispatch(String orderNumber, String copyForm, String copyFormPI) {
		throw new UnsupportedOperationException("IPlan.createInspDefFromPartStatusDispatch has no caller");
	}

	/**
	 * Whether the BOM component is effective for the plan: it has no effectivity, the plan has none of its type, or one of the plan effectivities of its type overlaps it.
	 */
	@Override
	public boolean isComponentEffectiveForPlan(List planEffectivities, Map component) {
		// UNIT_TYPE wins over EFFECTIVITY_TYPE; when both are empty the component has no
		// effectivity.
		String unitType = StringUtils.defaultIfEmpty((String) component.get("UNIT_TYPE"), (String) component.get("EFFECTIVITY_TYPE"));
		// A component without effectivity is effective for every plan.
		if (StringUtils.isEmpty(unitType) || planEffectivities == null) {
			// A null list of plan effectivities also counts as no restriction.
			return true;
		}
		boolean typeFound = false;
		for (Iterator iterator = planEffectivities.iterator(); iterator.hasNext();) {
			Map planEffectivity = (Map) iterator.next();
			// Plan effectivities of another type are skipped, e.g. SERIAL entries are ignored for
			// a DATE component.
			if (!StringUtils.equalsIgnoreCase(unitType, (String) planEffectivity.get("EFF_TYPE"))) {
				continue;
			}
			typeFound = true;
			// The first overlapping entry of the component's type decides; e.g. a plan range
			// 100-200 and a component range 150-300 overlap, so the component is effective.
			if (isOverlapping(unitType, planEffectivity, component)) {
				return true;
			}
		}
		// Effectivities of another type do not restrict the component.
		return !typeFound;
	}

	@Override
	public void updatePlanPPVInfoPre(String model, Number disPlannerManagerId, Number disRevNumber, Number disWeight, String objectId, String objectId2) {
		throw new UnsupportedOperationException("IPlan.updatePlanPPVInfoPre has no caller");
	}

	@Override
	public void updatePlanPPVInfo(String model, Number disPlannerManagerId, Number disRevNumber, Number disWeight, String objectId, String objectId2, String ppvType, String objectId3, Number sequenceUserValues, String productName) {
		throw new UnsupportedOperationException("IPlan.updatePlanPPVInfo has no caller");
	}

	@Override
	public Map checkForReinstallWarningMessage(String label, Number planVersion, Number revisionNumber, Number libraryNumber) {
		throw new UnsupportedOperationException("IPlan.checkForReinstallWarningMessage has no caller");
	}

	/**
	 * The list without blanks and repeated values, in first-seen order (e.g. "G1,G2,G1" gives "G1,G2").
	 */
	@Override
	public String getDistinctStringList(String value, String delimiter) {
		// A null value stays null, so callers can tell no list from an empty one.
		if (value == null) {
			return null;
		}
		Set<String> distinct = new LinkedHashSet<String>();
		// The separator is matched as a whole string, not as a set of characters, so a delimiter
		// such as ", " splits only on that pair.
		String[] parts = StringUtils.splitByWholeSeparator(value, delimiter);
		for (int i = 0; i < parts.length; i++) {
			// Each part is trimmed and blank parts dropped, so " G1 , ,G2" with "," gives "G1,G2".
			String part = StringUtils.trimToNull(parts[i]);
			if (part != null) {
				distinct.add(part);
			}
		}
		// The LinkedHashSet keeps the first position of each value, and the values are joined with
		// the same delimiter they were split on.
		return StringUtils.join(distinct.iterator(), delimiter);
	}

	@Override
	public void startUpdateForStepsWithLine(String objectId, Number planVersion, Number revisionNumber, Number disRevNumber) {
		throw new UnsupportedOperationException("IPlan.startUpdateForStepsWithLine has no caller");
	}

	@Override
	public List selectPlanResourceDatacollections(String objectId, String objectId2, String objectId3, String objectId4) {
		throw new UnsupportedOperationException("IPlan.selectPlanResourceDatacollections has no caller");
	}

	@Override
	public void compareStdOper(String objectId, String objectId2) {
		throw new UnsupportedOperationException("IPlan.compareStdOper has no caller");
	}

	@Override
	public void updatePPVQuantities(String model, String orderNumber, Number reversitContentText, String objectId, String planText, String objectId2) {
		throw new UnsupportedOperationException("IPlan.updatePPVQuantities has no caller");
	}

	@Override
	public List selectAndUpdatePlanTextUpdateNumber(String partNumber, Number sequence, Number afMorInfo, Number passedParameterGroup, String objectId, String orderNumber, String activeFlag, String objectId2, String objectId3, String objectId4) {
		throw new UnsupportedOperationException("IPlan.selectAndUpdatePlanTextUpdateNumber has no caller");
	}

	/**
	 * Removes the references of operation texts to the object (the standard text removed).
	 */
	@Override
	public void onEndBlockOfOperationAreaStdText(String objectId) {
		// Only the object id is given, so every operation text reference to that object is removed
		// whatever the plan or operation.
		planDao.deleteHtrefOperationText(objectId, null, null, null, null);
	}

	/**
	 * Removes the references of plan texts to the object (the standard text removed).
	 */
	@Override
	public void onEndBlockOfPlanAreaStdText(String objectId) {
		// The cast picks the overload with a Number update number; as in the operation case, only
		// the object id filters.
		planDao.deleteHtrefPlanText(objectId, null, (Number) null, null);
	}

	/**
	 * Removes the references of step texts to the object (the standard text removed).
	 */
	@Override
	public void onEndBlockOfStepAreaStdText(String objectId) {
		// Step text references to the object are removed across all plans and steps.
		planDao.deleteHtrefStepText(objectId, null, null, null, null, null);
	}

	@Override
	public Map launchPlanPre(String orderNumber, Number partRevision, Number partSequence, Number planSequence) {
		throw new UnsupportedOperationException("IPlan.launchPlanPre has no caller");
	}

	/**
	 * The definition of the document type and sub type (INSTRUCTIONS_TYPE, TASK_TYPE, WORK_FLOW).
	 */
	@Override
	public Map validateDocTypeAndDocSubTypeEntry(String documentType, String documentSubType) {
		// The definition map carries INSTRUCTIONS_TYPE, TASK_TYPE and WORK_FLOW for the document
		// type and sub type.
		Map definition = planDao.selectInstructionTypeFromPlanType(documentType, documentSubType);
		// Null and empty are both treated as no definition.
		if (definition == null || definition.isEmpty()) {
			// Callers treat a missing definition as an empty lookup.
			throw new EmptyResultDataAccessException("No definition of " + documentType + " / " + documentSubType, 1);
		}
		// A found definition is returned as the DAO gave it.
		return definition;
	}

	@Override
	public void collapseAllBlock(String objectId, String objectId2, Number axvisPanel, Number containerSizeUserValues, Number buildNumber, Number sequence, Number activeDocEditPrintsFlag, String objectId3, String objectId4, String objectId5) {
		throw new UnsupportedOperationException("IPlan.collapseAllBlock has no caller");
	}

	@Override
	public void showCompareWorkPlanRevisionUDV() {
		throw new UnsupportedOperationException("IPlan.showCompareWorkPlanRevisionUDV has no caller");
	}

	@Override
	public void updatePlanningTask(String partNumber, String partChange, String program, String planDesign, String checkedOutFlag, String obsoleteFlag, String orderNumber, String planningPart, String disChgStStType, Number planVersion, String model, String planTitle, Number planRevision, String planType, String planId) throws ParseException {
		throw new UnsupportedOperationException("IPlan.updatePlanningTask has no caller");
	}

	@Override
	public void warningMsgCheck(String planWorkFlowTaskId, String objectId, String objectId2, String planDesign, String objectId3, Number disPlannerManagerId, String objectId4, String objectId5, String sfdFileName, Number disRevNumber, String texingMode, Number actionDate, Number disWeight, Number planAlterations, String mode) {
		throw new UnsupportedOperationException("IPlan.warningMsgCheck has no caller");
	}

	@Override
	public void deletePlanEffectivity(String objectId, Number planVersion, Number revisionNumber, Number disRevNumber, String objectId2) {
		throw new UnsupportedOperationException("IPlan.deletePlanEffectivity has no caller");
	}

	@Override
	public void pushLatestStandardOperationRevInPlan(String planNumber, String engineeringDrawingChange, Number planVersion, String program, Number incrementalRevision, Number cutAction, Number cutAction1) {
		throw new UnsupportedOperationException("IPlan.pushLatestStandardOperationRevInPlan has no caller");
	}

	/**
	 * Pulls the latest revision of the standard operation into the operations of the plan revision that use an earlier one.
	 */
	@Override
	public void pushLatestStandardOperationRevInPlan(String latestObjectId, String objectTag, Number objectRevision, String planId, Number planVersion, Number planRevision, Number planAlterations, Boolean latestRevision) {
		// Without a latest revision object there is nothing to pull.
		if (StringUtils.isEmpty(latestObjectId)) {
			return;
		}
		// The plan revision must be in edit; otherwise MFI_52862 is raised.
		if (!planDao.selectIsPlanInEditState(planId, planVersion, planRevision, planAlterations)) {
			message.raiseError("MFI_52862");
		}
		// Operations of the plan that use an earlier revision of the standard operation pull the latest.
		List usingOperations = standardOperationDao.selectStdOperInformation(planId, planVersion, planRevision, planAlterations,
				latestObjectId);
		// Holds the operation numbers already pulled, so an operation that appears in more rows is
		// pulled once, from the first row seen.
		List<String> pulled = new ArrayList<String>();
		for (Iterator iterator = usingOperations.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String operationNumber = (String) row.get("OPER_NO");
			String usedObjectId = (String) row.get("OBJECT_ID");
			// Operations already on the latest object are skipped; e.g. rows (0020, old), (0020,
			// old) and (0030, latest) pull operation 0020 once and leave 0030 alone.
			if (StringUtils.equals(usedObjectId, latestObjectId) || pulled.contains(operationNumber)) {
				continue;
			}
			pulled.add(operationNumber);
			// Each pull names the object the operation uses now and the latest one, for that one
			// operation of this plan revision.
			standardOperation.standardOperationPropagationPull(usedObjectId, latestObjectId, planId, planVersion, planRevision,
					planAlterations, operationNumber);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Standard operation " + objectTag + " (affected revision " + objectRevision + ", latest " + latestRevision
					+ ") pushed into operations " + pulled + " of plan " + planId);
		}
	}

	@Override
	public List<Map<String, Object>> updatePlanTextTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign, String model, String engineeringGroup, String objectId2, String calledFrom) {
		throw new UnsupportedOperationException("IPlan.updatePlanTextTextObject has no caller");
	}

	@Override
	public List<Map<String, Object>> updatePlanTextTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign, String model, String engineeringGroup, String cfgroup, String cfaction, Number userValues, Number userValues2, String partDesc, String cfignoreohoshaz) {
		throw new UnsupportedOperationException("IPlan.updatePlanTextTextObject has no caller");
	}

	@Override
	public List<Map<String, Object>> updatePlanOperTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign) {
		throw new UnsupportedOperationException("IPlan.updatePlanOperTextObject has no caller");
	}

	@Override
	public List<Map<String, Object>> updatePlanOperTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign, Number userValues, Number userValues2, String partDesc, String cfignoreohoshaz) {
		throw new UnsupportedOperationException("IPlan.updatePlanOperTextObject has no caller");
	}

	@Override
	public List<Map<String, Object>> updatePlanStepTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign) {
		throw new UnsupportedOperationException("IPlan.updatePlanStepTextObject has no caller");
	}

	@Override
	public List<Map<String, Object>> updatePlanStepTextObject(String partNumber, String partChange, String partSubType, String objectId, Number versionNumber, Number options, Number revNumber, String imsDb, String planningDisCapitalAllocTypeId, String planDesign, Number userValues, String partDesc, String cfignoreohoshaz) {
		throw new UnsupportedOperationException("IPlan.updatePlanStepTextObject has no caller");
	}

	@Override
	public void insertTextHistoryObject(String partNumber, String partChange, Number versionNumber, Number options, String planOp, String planStep, String imsDb, String planningDisCapitalAllocTypeId) {
		throw new UnsupportedOperationException("IPlan.insertTextHistoryObject has no caller");
	}

	/**
	 * The BOM a plan without an explicit BOM links implicitly; null for an explicit link, a given BOM change or an MRO part plan.
	 */
	@Override
	public String selectMatchingBomIdForNonMroPlanToLinkImplicitly(String planType, String mfgBomChange, String explicitBomLink, String instructionsType, String itemId, String locationId, String program) {
		// Only a plan without an explicit BOM change links a matching BOM, and never an MRO part plan.
		if (StringUtils.isNotEmpty(mfgBomChange) || !StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(explicitBomLink, "N"), "N")
				|| StringUtils.equals(instructionsType, "MRO-Part") || StringUtils.equals(instructionsType, "MRO-Upgrade")) {
			// A null or empty explicit link counts as "N", compared ignoring case; any other
			// value, a given BOM change or an MRO-Part or MRO-Upgrade instructions type means no
			// implicit link.
			return null;
		}
		// The BOM type is "MBOM" and the plan type is used as the BOM subtype.
		Map<String, Object> matchingBom = getMatchingBomDetailForPlan(itemId, StringUtils.upperCase("Mbom"), planType, locationId, program);
		// An unmatched BOM gives the empty map from getMatchingBomDetailForPlan, so the result is
		// null.
		return (String) matchingBom.get("BOM_ID");
	}

	@Override
	public String selectMatchingCompleteBomIdToLinkImplicitly(String itemList, String bomUsageQuantity, String objectId, String seq, String itemModel, String itemDescription, String itemDescription2) {
		throw new UnsupportedOperationException("IPlan.selectMatchingCompleteBomIdToLinkImplicitly has no caller");
	}

	@Override
	public String appendItemIdAndObjectIdInAssembleText(String objectId) {
		throw new UnsupportedOperationException("IPlan.appendItemIdAndObjectIdInAssembleText has no caller");
	}

	@Override
	public void obsoletePlan(String partNumber, Number planVersion, Number planRevision, Number planAlterations) {
		throw new UnsupportedOperationException("IPlan.obsoletePlan has no caller");
	}

	/**
	 * Marks the plan revision as not obsolete.
	 */
	@Override
	public void unObsoletePlan(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// The same DAO call that startPlanningTask makes with the first queue, here without a
		// queue type.
		planDao.changeObsoleteFlag(planId, planVersion, planRevision, planAlterations, "N", null);
	}

	@Override
	public void updateObsoleteFlag(String partNumber, Number planVersion, Number planRevision, Number planAlterations, String planNumber, String planTitle) {
		throw new UnsupportedOperationException("IPlan.updateObsoleteFlag has no caller");
	}

	@Override
	public void warningMsgCheck2(String planWorkFlowTaskName, String objectId, String objectId2, String planningFlagValue, String objectId3, Number revisionNumber, String objectId4, String objectId5, String textDescription, Number numberSequence, String texingMode, Number action, Number visualSelectNumb, Number planAlterations, String mode) {
		throw new UnsupportedOperationException("IPlan.warningMsgCheck2 has no caller");
	}

	/**
	 * Starts a new revision of the plan version as a copy of its latest revision, which must be
	 * complete: the revision rows, the planning task in the first queue of the plan's work flow
	 * (whose queue becomes the revision status), and, when the part or BOM of the plan is given,
	 * a new plan update carrying them. The output gets the key of the new revision.
	 */
	protected void startRevision(String planId, Number planVersion, OutputParameter output, Number planAlterations,
			String changeDocumentId, String comments, String source, String partChange, String mfgBomChange, boolean silent,
			String bomNumber, String partNumber, String bomId, String explicitBomLink, String locationId, String program,
			String workFlow) {
		// The latest revision of this version and alterations is the one the new revision follows.
		Number latestRevision = planDao.selectMaxPlanRevision(planId, planVersion, planAlterations);
		// A version without revisions raises MFI_56108 and the method returns before writing.
		if (latestRevision == null) {
			message.raiseError("MFI_56108");
			return;
		}
		// A latest revision that is neither PLAN COMPLETE nor PLAN RELEASED raises
		// MFI_PLAN_REVISION_IN_WORK with that revision number.
		if (StringUtils.equals(isPlanRevisionComplete(planId, planVersion, latestRevision, planAlterations), "N")) {
			message.raiseError("MFI_PLAN_REVISION_IN_WORK", String.valueOf(latestRevision));
		}
		// The new revision is the latest plus one, e.g. latest 3 gives 4, read through intValue.
		Number newRevision = Integer.valueOf(latestRevision.intValue() + 1);
		String userName = ContextUtil.getUsername();
		// The new revision row names the latest revision and the same version in the positions
		// startPlanVersion uses for its source version and revision.
		planDao.insertPlanRevision(planId, planVersion, newRevision, planAlterations, latestRevision, null, PWP, changeDocumentId,
				comments, source, planVersion, userName);
		// The planning task is created after the revision row exists, because startPlanningTask
		// writes the first queue onto it.
		String taskId = startWorkFlow(planId, planVersion, newRevision, planAlterations, PWP, changeDocumentId, comments, workFlow);

		// Any non-null value, even an empty string, counts as a header change; the defaultIfEmpty
		// calls below then fall back to the stored values.
		boolean headerChange = partNumber != null || partChange != null || bomId != null || bomNumber != null || mfgBomChange != null
				|| explicitBomLink != null || locationId != null || program != null;
		// Without a header change the new revision keeps the update number read here.
		Number planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, newRevision, planAlterations);
		if (headerChange) {
			// The header is read through the new revision, which at this point still has the
			// update number read above.
			Map header = planDao.selectPlan(planId, planVersion, newRevision, planAlterations);
			// An empty part number, part change or program keeps the stored value.
			String newPartNumber = StringUtils.defaultIfEmpty(partNumber, (String) header.get("PART_NO"));
			String newPartChange = StringUtils.defaultIfEmpty(partChange, (String) header.get("PART_CHG"));
			String newProgram = StringUtils.defaultIfEmpty(program, (String) header.get("PROGRAM"));
			// The new revision gets a plan update of its own, so the header of the revision it was
			// copied from stays as it is.
			planUpdateNumber = planOfd.startPlanUpdate(planId, newPartNumber, "PART", (String) header.get("ITEM_SUBTYPE"), newPartChange,
					newProgram, planVersion, newRevision, planAlterations, null, null, null, null, null);
			// The item of the new part and change is looked up; when none is found the stored
			// ITEM_ID is kept.
			String itemId = planDao.selectItemID(newPartNumber, newPartChange);
			// The BOM id, BOM number and BOM change replace the stored ones only when non-null, so
			// an empty string is written as empty; the explicit link flag and location fall back
			// on empty as well as on null.
			bomDao.updatePlanInformation(newPartNumber, newPartChange, StringUtils.defaultIfEmpty(itemId, (String) header.get("ITEM_ID")),
					bomId != null ? bomId : (String) header.get("BOM_ID"), bomNumber != null ? bomNumber : (String) header.get("BOM_NO"),
					mfgBomChange != null ? mfgBomChange : (String) header.get("MFG_BOM_CHG"), planId, planUpdateNumber, userName,
					StringUtils.defaultIfEmpty(explicitBomLink, (String) header.get("EXPLICIT_BOM_LINK_FLAG")),
					StringUtils.defaultIfEmpty(locationId, (String) header.get("PLND_LOCATION_ID")), newProgram);
		}

		// The output map carries the key and plan update of the new revision and the id of its
		// planning task, null when there is none.
		Map revision = new HashMap();
		revision.put("PLAN_ID", planId);
		revision.put("PLAN_VERSION", planVersion);
		revision.put("PLAN_REVISION", newRevision);
		revision.put("PLAN_ALTERATIONS", planAlterations);
		revision.put("PLAN_UPDT_NO", planUpdateNumber);
		revision.put("TASK_ID", taskId);
		// A null output parameter is allowed; the caller then gets no key back.
		if (output != null) {
			output.setValue(revision);
		}
		// A user starting the revision from a tool gets the new revision opened for editing.
		if (!silent) {
			// The revision is opened in EDIT mode only when not silent.
			event.launchPlan(planId, planVersion, newRevision, planAlterations, "EDIT", true);
		}
	}

	/**
	 * Puts the new plan revision in the first queue of the work flow of its plan type: a planning
	 * task is created there and the queue becomes the revision status. Returns the task id, null
	 * when the plan type has no work flow task.
	 */
	protected String startWorkFlow(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String changeDocumentType, String changeDocumentId, String notes, String workFlow) {
		// The plan type row of the new revision gives the document type, plan type and stored work
		// flow.
		List planTypes = planDao.selectPlanType(planId, planVersion, planRevision, planAlterations);
		// Without a plan type row MFI_56108 is raised and no task is created.
		if (planTypes.isEmpty()) {
			message.raiseError("MFI_56108");
			return null;
		}
		Map planType = (Map) planTypes.get(0);
		// An empty document type is treated as a process plan.
		String documentType = StringUtils.defaultIfEmpty((String) planType.get("DOC_TYPE"), PROCESS_PLAN);
		// A work flow passed in wins over the one stored for the plan type.
		String planWorkFlow = StringUtils.defaultIfEmpty(workFlow, (String) planType.get("WORK_FLOW"));
		return startPlanningTask(planId, planVersion, planRevision, planAlterations, documentType, (String) planType.get("PLAN_TYPE"),
				planWorkFlow, changeDocumentType, changeDocumentId, notes);
	}

	/**
	 * Puts the plan revision of the document type, plan type and work flow given in the first queue
	 * of that work flow: a planning task is created there and the queue becomes the revision
	 * status. Returns the task id, null when the plan type has no work flow task.
	 */
	protected String startPlanningTask(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String documentType, String planType, String workFlow, String changeDocumentType, String changeDocumentId, String notes) {
		// The task type depends on document type, plan type and work flow together; none means the
		// plan type has no planning task.
		String taskType = planDao.selectTaskTypeByPlanType(documentType, planType, workFlow);
		// Without a task type neither a task nor the revision status is written.
		if (StringUtils.isEmpty(taskType)) {
			return null;
		}
		// The task type is passed in both positions of selectQueueType; the queue found is the one
		// the task starts in.
		String queueType = queue.selectQueueType(taskType, taskType);
		// No task id is passed and the id insertTask returns is the one handed back; the task
		// starts ACTIVE, owned by the current user.
		String taskId = task.insertTask(null, taskType, queueType, "ACTIVE", null, ContextUtil.getUsername(), notes, changeDocumentType,
				changeDocumentId, planId, toText(planVersion), toText(planRevision), toText(planAlterations), documentType);
		// The revision is marked not obsolete, and the first queue is passed in the same call.
		planDao.changeObsoleteFlag(planId, planVersion, planRevision, planAlterations, "N", queueType);
		return taskId;
	}

	/**
	 * Points the references of the plan revision's text (of the operation, or of its step, when
	 * given) from the old object to the new one.
	 */
	protected void propagateObject(String oldObjectId, String newObjectId, String referenceId, String planId, String planVersion,
			String planRevision, String planAlterations, String textType, String operationNumber, String stepNumber) {
		// The key parts arrive as text; NumberUtils.createNumber gives null for null and an
		// Integer for text such as "1".
		Number version = NumberUtils.createNumber(planVersion);
		Number revision = NumberUtils.createNumber(planRevision);
		Number alterations = NumberUtils.createNumber(planAlterations);
		// No operation number means the plan text: its references are changed on the plan update
		// of the revision.
		if (StringUtils.isEmpty(operationNumber)) {
			Number planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(planId, version, revision, alterations);
			planDao.updateHtRef(oldObjectId, newObjectId, planUpdateNumber, planId, referenceId, textType, ContextUtil.getUsername(), null);
		} else if (StringUtils.isEmpty(stepNumber)) {
			// Every operation row with the given number is updated, each with its own key and
			// update number.
			List operations = planDao.selectPlanOperationKeys(planId, version, revision, alterations);
			for (Iterator iterator = operations.iterator(); iterator.hasNext();) {
				Map operation = (Map) iterator.next();
				// Operation numbers are matched as exact text, so "10" does not match "010".
				if (StringUtils.equals(operationNumber, (String) operation.get("OPER_NO"))) {
					planDao.updateHtRefOperation(planId, referenceId, (Number) operation.get("OPER_KEY"),
							(Number) operation.get("OPER_UPDT_NO"), textType, oldObjectId, newObjectId, ContextUtil.getUsername(), null);
				}
			}
		} else {
			// Step references are addressed by the revision key and the operation and step
			// numbers, not by update numbers.
			planDao.updateHtRefStep(planId, referenceId, version, revision, alterations, operationNumber, stepNumber, textType,
					oldObjectId, newObjectId);
		}
	}

	/**
	 * Whether the effectivity range of the component overlaps the plan effectivity of the same
	 * type: dates for DATE, other values (serial, lot, order numbers) compared as numbers when
	 * both are numbers, else as text. A missing bound leaves that side open.
	 */
	protected boolean isOverlapping(String unitType, Map planEffectivity, Map component) {
		// DATE is compared ignoring case; every other type is compared as a value range.
		if (StringUtils.equalsIgnoreCase(unitType, "DATE")) {
			Date planFrom = (Date) planEffectivity.get("EFF_FROM_DATE");
			Date planThru = (Date) planEffectivity.get("EFF_THRU_DATE");
			Date componentFrom = (Date) component.get("EFF_FROM_DATE");
			Date componentThru = (Date) component.get("EFF_THRU_DATE");
			// Two ranges overlap unless one starts after the other ends, e.g. a component starting
			// after the plan's end date gives false; a null bound never causes a mismatch.
			return (planThru == null || componentFrom == null || !componentFrom.after(planThru))
					&& (componentThru == null || planFrom == null || !planFrom.after(componentThru));
		}
		// Non-date bounds are read as text from EFF_FROM and EFF_THRU.
		String planFrom = (String) planEffectivity.get("EFF_FROM");
		String planThru = (String) planEffectivity.get("EFF_THRU");
		String componentFrom = (String) component.get("EFF_FROM");
		String componentThru = (String) component.get("EFF_THRU");
		// Plan 100-200 and component 201-300 give compareValues("201","200") > 0, so false;
		// component 150-300 gives true.
		return (compareValues(componentFrom, planThru) <= 0) && (compareValues(planFrom, componentThru) <= 0);
	}

	/**
	 * Compares two bounds; an empty bound is open and never out of order.
	 */
	private static int compareValues(String lower, String upper) {
		// An empty bound compares as equal, so it never puts a range out of order.
		if (StringUtils.isEmpty(lower) || StringUtils.isEmpty(upper)) {
			return 0;
		}
		// Both bounds must be numbers to compare numerically: "9" and "10" give 9 < 10.
		if (NumberUtils.isNumber(lower) && NumberUtils.isNumber(upper)) {
			return Double.compare(NumberUtils.toDouble(lower), NumberUtils.toDouble(upper));
		}
		// Otherwise the text order is used, so "A10" sorts before "A9".
		return lower.compareTo(upper);
	}

	private static String toText(Number value) {
		// Null stays null instead of becoming the text "null".
		return (value == null) ? null : value.toString();
	}

	/**
	 * @see com.alvotor.solumina.sfpl.application.impl.PlanBase#getMFGPlanDao()
	 */
	@Override
	protected IPlanDao getMFGPlanDao() {
		// The base class reaches the plan DAO through this hook, so it uses the same instance set
		// by setPlanDao.
		return planDao;
	}

	/**
	 * Deletes the plan revision without checks: its planning task links, effectivities and
	 * revision rows, and, when no other revision uses its plan update, that update's header,
	 * texts, references and flow diagram.
	 */
	@Override
	protected void planDeleteNoCheckInternal(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String planNumber) {
		// The update number is read first, because the revision row that holds it is deleted
		// below.
		Number planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);
		// The planning task links and effectivities go before the revision row they belong to.
		planDao.deletePlgTask(planId, planVersion, planRevision, planAlterations);
		planDao.deletePlaneff(planId, planVersion, planRevision, planAlterations);
		planDao.deletePlanRev(planId, planVersion, planRevision, planAlterations);
		// Only when no revision is left on the plan update are its references, texts, links, nodes
		// and finally its header removed; a shared update is kept for the other revisions.
		if (planUpdateNumber != null && planDao.selectCountFromPlanRev(planId, planUpdateNumber) == 0) {
			planDao.deletePlanReferenceText(planId, planUpdateNumber);
			planDao.deletePlanText(planId, planUpdateNumber);
			planDao.deletePlanLink(planId, planUpdateNumber);
			planDao.deletePlanNode(planId, planUpdateNumber);
			planDao.deletePlanDesc(planId, planUpdateNumber);
		}
		if (logger.isDebugEnabled()) {
			// Without a plan number the log names the plan by its id.
			logger.debug("Deleted plan " + StringUtils.defaultString(planNumber, planId) + " " + planVersion + "/" + planRevision + "/"
					+ planAlterations);
		}
		// The tool refresh comes after all deletes.
		event.refreshTool();
	}

	/**
	 * Each setter fills one collaborator; every collaborator a method uses must be set before that
	 * method runs.
	 */
	public void setAssembleText(IAssembleText assembleText) {
		this.assembleText = assembleText;
	}

	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}

	public void setCommunicationDao(ICommunicationDao communicationDao) {
		this.communicationDao = communicationDao;
	}

	public void setFndOperationDao(IOperation fndOperationDao) {
		this.fndOperationDao = fndOperationDao;
	}

	public void setGlobalConfiguration(IGlobalConfiguration globalConfiguration) {
		this.globalConfiguration = globalConfiguration;
	}

	public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao) {
		this.locDeptCentrDao = locDeptCentrDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setPlanOperationDao(IOperationDao planOperationDao) {
		this.planOperationDao = planOperationDao;
	}

	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setQueue(IQueue queue) {
		this.queue = queue;
	}

	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	public void setStandardOperation(IStandardOperation standardOperation) {
		this.standardOperation = standardOperation;
	}

	public void setStandardOperationDao(IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}

	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
		this.workFlowDao = workFlowDao;
	}
}
