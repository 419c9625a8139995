package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EcnApplicationDao;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.event.ECNStatusUpdateEvent;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.sfbis.dao.ServiceDefinitionDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IAutoNumberGeneratorDao;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfpl.domain.ChangeRequest;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class ChangeRequestImpl implements IChangeRequest {

  private static final String INSPDEFS_EXIST = "INSPDEFS_EXIST";

  private static final String LIBRARY_EXISTS = "LIBRARY_EXISTS";

  private static final String PLANS_EXIST = "PLANS_EXIST";

  private static final String BOMS_EXIST = "BOMS_EXIST";

  private static final String ITEMS_EXIST = "ITEMS_EXIST";

  private static final String PLANS = "Plans";

  private static final String BOMS = "BOMs";

  private static final String ITEMS = "Items";

  private static final String LIBRARY = "Library";

  private static final String INSPECTION_DEFINITIONS = "Inspection Definitions";

    /** The message */
    /** message functionality */
    private IMessage message = null;

    /** The validator */
    /** The validator. */
    private IValidator validator = null;

    /** The change request dao */
    /** The planning ChangeRequestDao. */
    private IChangeRequestDao changeRequestDao = null;

    /** The plan dao */
    /** The planning PlanDao. */
    private IPlanDao planDao = null;

    /** Queue functionality */
    private IQueue queue = null;

    /** self privilege functionality */
    protected IUser privilege = null;

    /** The AutoNumberGenerator Dao. */
    private IAutoNumberGeneratorDao autoNumberGeneratorDao = null;

    /** The AutoNumberGenerator object. */
    private IAutoNumberGenerator autoNumberGenerator = null;

    /** The Parse object. */
    private IParse parse = null;

    /** The Task object. */
    private ITask task = null;

    /** The Task Dao. */
    private ITaskDao taskDao = null;

    /** The Event object. */
    private IEvent event = null;

    /** The Work Flow Dao. */
    private IWorkFlowDao workFlowDao = null;

    /** The Communication Dao. */
    private ICommunicationDao communicationDao = null;

    /** The Date Utils object. */
    private IDateUtils dateUtils = null;

    /** The File Dao. */
    private IFileDao fileDao = null;

    /** The Step object. */
    private IStep step = null;

    /** The Release Package Dao. */
    private IReleasePackageDao releasePackageDao = null;

    /** The Bom object. */
    private IBom bom = null;

    /** The Plan object. */
    private IPlan plan = null;

    /** The work package dao */
    /** The Work Package Dao. */
    private IWorkPackageDao workPackageDao = null;

    /** The Release Planning Dao. */
	private IReleasePlanningDao releasePlanningDao = null;
 
  private static final String LF = "\n";

  @Reference
  private IWrapUtils wrapUtils = null;

	 /** The Order Dao. */
	private IOrderDao orderDao = null;

	/** The InspectionPlan Dao. */
	private IInspectionPlanDao inspectionPlanDao = null;

	/** The BOM Dao. */
	private IBomDao bomDao = null;

	/** The item Dao. */
	private IItemDao itemDao = null;

	/** The Inspection Definition Dao. */
	private IInspectionDefinitionDao  inspectionDefinitionDao = null;

	/** The Slide Dao. */
	private ISlideDao slideDao = null;

    /** The Event Publisher. */
    private SoluminaEventPublisher publisher = null;

    /** The Service Definition Dao. */
	private ServiceDefinitionDao serviceDefinitionDao = null;

	/** EcnApplicationDao. */
	private EcnApplicationDao ecnApplicationDao = null;

	/** Change Request Helper Field. */
	private IChangeRequestHelper changeRequestHelper = null;

	/** Document Type Dao. */
	private IDocumentTypeDao documentTypeDao = null;

  @Reference
  private ICommunication communication = null;

  @Reference
  private IAssemble assemble = null;

  @Reference
  private IStandardOperation stdOper;

  @Reference
  private IStandardOperationDao stdOperDao;

  protected Log logger = LogFactory.getLog(ChangeRequestImpl.class);

  /**
   * Creates or updates a Change Request.
   */
  @Override
  @SuppressWarnings("unchecked")
  public List insertUpdateChangeRequest(String changeType,
                                        String changeNumber, String priority, 
                                        String title, String documentType, 
                                        String workFlow, String changeCategory,
                                        String requestedByUserId, Date requestSubmittedDate,
                                        Date dueDate, Number recurringCostToImplement,
                                        Number nonrecurringCostToImplement,
                                        String proposedChange, String technicalRecommendations,
                                        String implementationRecommendations, String comments,
                                        String transactionType, String calledFrom,
                                        String unitType, String effectivityFrom, String effectivityThru,
                                        Date effectivityFromDate, Date effectivityThruDate,
                                        String externalPlmNo, Date approvalDate, String changeRequestId) {
    validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
    validator.checkMandatoryField("Change Number", changeNumber);
    
    boolean isTransactionTypeInsert = StringUtils.equalsIgnoreCase(transactionType, "Insert");
    
    String userName = ContextUtil.getUsername();

    priority = selectDefaultPriority(priority);

    Map planTypeInformation = null;
    String firstQueueType = null;
    String taskType = null;
    
    try {
      planTypeInformation = this.planDao.selectPlanTypeInformation(documentType, changeType, workFlow);
      taskType = (String) planTypeInformation.get("TASK_TYPE");
      // The task type is passed as both arguments, and the queue type returned becomes the initial
      // status of a new request.
      firstQueueType = this.queue.selectQueueType(taskType, taskType);
      boolean hasQueueTypePrivs = this.privilege.hasPrivilege(firstQueueType);
      if (!hasQueueTypePrivs) {
        this.message.raiseError("MFI_4C5DA52A8E0F40D89ED5D8D9D61B6FB2");
      }
    } catch (EmptyResultDataAccessException e) {
      this.logger.debug(e.getMessage(), e);
      this.message.raiseError("MFI_53");
    }
    
    // Without a unit type all effectivity values are cleared; DATE units keep only the date pair
    // and other units only the string pair, so a request never stores both kinds.
    if (StringUtils.isEmpty(unitType)) {
      effectivityFrom = null;
      effectivityThru = null;
      effectivityFromDate = null;
      effectivityThruDate = null;
    } else {
      if (!SoluminaUtils.stringEquals(unitType, "DATE")) {
        effectivityFromDate = null;
        effectivityThruDate = null;
        validator.checkMandatoryField("Effectivity From", effectivityFrom);
      } else {
        effectivityFrom = null;
        effectivityThru = null;
        if (effectivityFromDate == null) {
          // Passing null here makes the mandatory check fail for a missing From Date.
          validator.checkMandatoryField("Effectivity From Date", (String) null);
        }
      }
    }
    
    // Validation runs on the values after clearing, so the pair that does not apply to the unit
    // type is never checked.
    this.step.validateEffectivities(unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
    
    if (isTransactionTypeInsert) {
      // A change number written as <NAME> refers to an auto number generator
      if (changeNumber.startsWith("<") && changeNumber.endsWith(">")) {
        String numberGeneratorName = changeNumber;
        final int indexOfLessThan = StringUtils.indexOf(numberGeneratorName,"<");
        final int lastIndexOfGreaterThan = StringUtils.lastIndexOf(numberGeneratorName, ">");
        numberGeneratorName = StringUtils.substring(numberGeneratorName, (indexOfLessThan + 1), lastIndexOfGreaterThan);
        boolean isNumberGenerator = this.autoNumberGeneratorDao.selectWorkOrderNumberMaskExist(numberGeneratorName);
        if (isNumberGenerator) {
          changeNumber = this.autoNumberGenerator.generateNumberUsingAutoNumber(numberGeneratorName);
        }
      }
      
      boolean changeNumberExists = this.changeRequestDao.selectChangeRequestExists(changeNumber);
      // A duplicate change number is only rejected when no id is supplied; with an id, the old row
      // is deleted below before the insert.
      if (changeNumberExists && StringUtils.isEmpty(changeRequestId)) {
        this.message.raiseError("MFI_F15BF808C85042A09ED35EEDC3469FEF", changeNumber);
      }
      
      if (StringUtils.isEmpty(changeRequestId)) {
        changeRequestId = this.changeRequestDao.selectNextChangeRequestId();
      } else {
        Map changeRequestInfo = this.changeRequestDao.selectChangeRequestInformation(changeRequestId);
        // When an id is supplied on insert, the existing request with that id is deleted first
        // (keeping the tool open with "N") and the new row is inserted under the same id.
        deleteChangeRequest((String) changeRequestInfo.get("CHANGE_NO"), "N");
      }
      
      // A new request always starts in the first queue type of its task type.
      final String changeRequestStatus = firstQueueType;
      
      this.changeRequestDao.insertChangeRequest(changeRequestId, changeNumber, 
                                                externalPlmNo, null, title,
                                                changeRequestStatus, changeType,
                                                priority, documentType, workFlow,
                                                changeCategory, requestedByUserId,
                                                requestSubmittedDate, dueDate,
                                                recurringCostToImplement, nonrecurringCostToImplement,
                                                proposedChange, technicalRecommendations,
                                                implementationRecommendations, comments, userName,
                                                unitType, effectivityFrom, effectivityThru,
                                                effectivityFromDate, effectivityThruDate, approvalDate);
      
      // The INITIAL-to-INITIAL work flow row gives the queue the first task is placed in.
      Map workFlowMap = this.taskDao.selectWorkFlow(taskType ,"INITIAL", "INITIAL", taskType);
      String toQueueType = (String) workFlowMap.get("TO_QUEUE_TYPE");
      this.task.insertTask(null, taskType, toQueueType, "ACTIVE" , "2", userName, null, null, null, changeRequestId, null, null, null, documentType);
      
    } else {
      Map changeRequestInfo = this.changeRequestDao.selectChangeRequestDetail(changeNumber);
      String oldTitle = (String) changeRequestInfo.get("TITLE");
      String oldProposedChange = (String) changeRequestInfo.get("PROPOSED_CHANGE");
      String oldTechnicalRecommendations = (String) changeRequestInfo.get("TECHNICAL_RECOMMENDATIONS");
      String oldImplementationRecommendations = (String) changeRequestInfo.get("IMPLEMENTATION_RECOMMENDATIONS");
      String oldComments = (String) changeRequestInfo.get("COMMENTS");
      String oldunitType = (String) changeRequestInfo.get("UNIT_TYPE");
      boolean refreshTool = false;
     
      // A change in any text field or the unit type means values shown in the open tool may be
      // stale, so it is refreshed after the update.
      if (!SoluminaUtils.stringEquals(title, oldTitle)
             || !SoluminaUtils.stringEquals(oldProposedChange, proposedChange)
             || !SoluminaUtils.stringEquals(oldTechnicalRecommendations, technicalRecommendations)
             || !SoluminaUtils.stringEquals(oldImplementationRecommendations, implementationRecommendations)
             || !SoluminaUtils.stringEquals(oldComments, comments)
             || !SoluminaUtils.stringEquals(oldunitType, unitType)){
         refreshTool = true;
      }


      this.changeRequestDao.updateChangeRequest(title,priority, changeCategory,
                                                requestedByUserId, requestSubmittedDate,
                                                dueDate, recurringCostToImplement,
                                                nonrecurringCostToImplement, proposedChange,
                                                technicalRecommendations, implementationRecommendations,
                                                comments, userName, changeNumber,
                                                unitType, effectivityFrom, effectivityThru,
                                                effectivityFromDate, effectivityThruDate);

      if ( refreshTool ){
         this.event.refreshAuxUdv();
         this.event.refreshTool();
      }
    }

    // The result is a one-row list holding the final change number, which may be the generated
    // one, and the request id.
    List returnList = new ArrayList();
    Map map = new HashMap();
    map.put("CHANGE_TYPE", changeType);
    map.put("CHANGE_NO", changeNumber);
    map.put("WORK_FLOW", workFlow);
    map.put("CHANGE_REQUEST_ID",changeRequestId);
    returnList.add(map);

    return(returnList);

  }


  /**
   * Maps High, Medium and Low (any case) to 1, 2 and 3; anything else, including null or an
   * already numeric value, becomes 3.
   */
  private String selectDefaultPriority(String priority) {
    if (StringUtils.equalsIgnoreCase(priority, "High")) {
      priority = "1";
    } else if (StringUtils.equalsIgnoreCase(priority, "Medium")) {
      priority = "2";
    } else if (StringUtils.equalsIgnoreCase(priority, "Low")) {
      priority = "3";
    } else {
      priority = "3";
    }

    return(priority);
  }


  /**
   * Deletes a change request together with its communications, tasks,
   * attachments and related objects.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void deleteChangeRequest(String changeNumber, String closeTool) {
    validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
    validator.checkMandatoryField("Change Number", changeNumber);

    boolean changeRequestReferenceExists = false;
    String changeRequestId = null;
    String changeRequestStatus = null;
    try {
      Map changeRequestInfo = this.changeRequestDao.selectChangeRequestInfo(changeNumber);
      changeRequestId =  (String) changeRequestInfo.get("CHANGE_REQUEST_ID");
      changeRequestStatus = (String) changeRequestInfo.get("CHANGE_REQUEST_STATUS");  
    } catch (EmptyResultDataAccessException e) {
      this.logger.debug(e.getMessage(), e);
      this.message.raiseError("MFI_7AEC143A30917361E04400144FA7B7D2", changeNumber);
    }
    
    // The privilege check needs the current status, so it runs only after the lookup has
    // succeeded.
    validateChangeRequestPrivilage(changeRequestStatus);
    
    try {
      List communicationIdList = this.changeRequestDao.selectChangeRequestCommunications(changeRequestId);
      if (! communicationIdList.isEmpty()) {
        this.communication.deleteAllCommunication(communicationIdList);
      }
      List changeRequestTasks = this.changeRequestDao.selectChangeRequestTasks(changeRequestId);
      Iterator taskIdIterator = changeRequestTasks.listIterator();
      // The task rows are read before the links are deleted so the ids stay available; the links
      // must go first so each task row can then be deleted without a reference check failing.
      this.changeRequestDao.deleteChangeRequestTasks(changeRequestId);
      while (taskIdIterator.hasNext()) {
        Map taskIdMap = (Map) taskIdIterator.next();
        String taskId = (String) taskIdMap.get("TASK_ID");
        try {
          this.changeRequestDao.deleteTask(taskId);
        } catch (DataIntegrityViolationException exception) {
          logger.debug(exception.getMessage(), exception);
          this.message.raiseError("REFERENCE_EXISTS", "SFFND_TASK CHANGE_NO=", changeNumber);
        }
      }
      // Each attachment is deleted one at a time so attachment-specific cleanup runs before the
      // remaining object links are removed.
      List changeRequestAttachments = this.changeRequestDao.selectChangeRequestFiles(changeRequestId);
      for (int i = 0; i < changeRequestAttachments.size(); ++i) {
          Map row = (Map) changeRequestAttachments.get(i);
          String objectId = (String) row.get("OBJECT_ID");
          deleteChangeRequestAttachment(changeRequestId, objectId);
        }

      // Links between affected and resulting objects are removed before the affected and resulting
      // rows themselves, and the request row goes last.
      this.changeRequestDao.deleteAffectedToResultingObjects(changeRequestId);
      this.changeRequestDao.deleteAllImpactedObjects(changeRequestId, null);
      this.changeRequestDao.deleteAllImplType(changeRequestId);
      this.changeRequestDao.deleteAffectedObjects(changeRequestId);
      this.changeRequestDao.deleteResultingObjects(changeRequestId);
      this.changeRequestDao.deleteChangeRequest(changeNumber);
    } catch (Exception e) {
      this.logger.debug(e.getMessage(), e);
      changeRequestReferenceExists = true;
    }

    if (changeRequestReferenceExists) {
      this.message.raiseError("MFI_67126", changeNumber);
    }

    // The tool is closed only on "Y"; callers such as the re-insert path pass "N" to keep it open.
    if (SoluminaUtils.stringEquals(closeTool, "Y")) {
      this.event.closeTool();
    } 
  }

		public void insertAffectedOrResultingObjects(String changeRequestId,
				String planInfo, String bomInfo, String itemInfo,
				String objectInfo, String inspDefinitionInfo, 
				String changeNumber,
				String calledFrom ,String isCallFromBIS) {
			// Check the user privilege
			validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
			validator.checkMandatoryField("Change Number",changeRequestId);
			Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
			String changeRequestStatus = (String) changeReqMap.get("CHANGE_REQUEST_STATUS");
			String affectedObjectEdit = (String) changeReqMap.get("AFFECTED_OBJECTS_EDITMODE");
			String resultingObjectEdit = (String) changeReqMap.get("RESULTING_OBJECTS_EDITMODE");;
			// Runs before any parsing, so a change request in a status that blocks editing rejects
			// the whole call.
			validateChangeRequestPrivilage(changeRequestStatus);
		
			String userName = null;
			int i =0;
			// Entries may be added to the affected list only in Append or Edit mode; a "Y" BIS
			// flag bypasses this mode check.
			if (SoluminaUtils.stringEquals(calledFrom, "Affected Objects") 
					&& (!SoluminaUtils.stringEquals(affectedObjectEdit , "Append") && (!SoluminaUtils.stringEquals(affectedObjectEdit , "Edit")) )
					&& !(SoluminaUtils.stringEquals(isCallFromBIS, "Y"))
					) {
				message.raiseError("MFI_6F8C1F078EF6458EA8CC1D683533E467", affectedObjectEdit);
			}
			// The same mode rule applies to the resulting list, using its own edit mode.
			if (SoluminaUtils.stringEquals(calledFrom, "Resulting Objects") 
					&& (!SoluminaUtils.stringEquals(resultingObjectEdit , "Append") && (!SoluminaUtils.stringEquals(resultingObjectEdit , "Edit")) )
					&& !(SoluminaUtils.stringEquals(isCallFromBIS, "Y"))
					) {
				message.raiseError("MFI_80FDC4221B82415592BEBABBBDF47169", resultingObjectEdit);
			}
			// Insert affected or resulting objects for the given change request Id.
			userName = ContextUtil.getUsername();
			// Each list is split on ';' into entries and each entry on ',' into fields; an entry's
			// error aborts the call, leaving earlier rows from this call inserted unless the
			// caller's transaction rolls them back.
			String[] planInfoArray = parse.parse(planInfo,";", false);
			for (i = 0; i < planInfoArray.length; i++)
			{
				String planId = null;
				Number planVersion = null;
				Number planRevision = null;
				Number planAlterations = null;
				String docType = null;
				// An id is drawn from the sequence before the entry is parsed, so a rejected or
				// duplicate entry still consumes one value.
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				String inspPlanId = null;
				Number inspPlanRev = null;
				String[] tempPlanInfoArray = parse.parse(planInfoArray[i],",", false);
				// Missing fields (ArrayIndexOutOfBounds) and non-numeric values from
				// NumberUtils.createNumber both land here and are reported with the raw entry
				// text.
				try
				{
					// More than four fields means a plan entry
					// "id,version,revision,alterations,docType"; otherwise the entry is read as an
					// inspection plan "id,revision,docType", e.g. "P1,1,2,0,PLAN" versus
					// "IP1,3,INSP".
					if (tempPlanInfoArray.length > 4)
					{
						planId = tempPlanInfoArray[0];
						planVersion = NumberUtils.createNumber(tempPlanInfoArray[1]);
						planRevision = NumberUtils.createNumber(tempPlanInfoArray[2]);
						planAlterations = NumberUtils.createNumber(tempPlanInfoArray[3]);
						docType = tempPlanInfoArray[4];
					}
					else
					{
						inspPlanId = tempPlanInfoArray[0];
						inspPlanRev = NumberUtils.createNumber(tempPlanInfoArray[1]);
						docType = tempPlanInfoArray[2];
					}
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_2788AD6A98AD4AB3A51A5A00A2F50603", planInfoArray[i]);
				}
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, 
						changeRequestId, docType, null, null, null, planId, 
						planVersion, planRevision, planAlterations,
						inspPlanId, inspPlanRev, null, null, null, userName ,
						"INSERTED", calledFrom, "Plans", planInfoArray[i]);
			}
			// BOM Association
			String[] bomInfoArray = parse.parse(bomInfo,";", false);
			// Each BOM entry is "bomId,docType"; a missing docType raises the BOM error with the
			// raw entry.
			for (i = 0; i < bomInfoArray.length; i++)
			{
				String bomId = null;
				String docType = null;
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				try
				{
					String[] tempBomInfoArray = parse.parse(bomInfoArray[i],",", false);
					bomId = tempBomInfoArray[0];
					docType = tempBomInfoArray[1];
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_EA35A97A4D5C4A07BF74004603B5E188",bomInfoArray[i]);
				}
				
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, 
						changeRequestId, docType, null, bomId, null, null, 
						null, null, null, null, null, null, null, null, 
						userName,"INSERTED",calledFrom, "BOMs", bomInfoArray[i]);						
			}
			// Items Association
			
			String[] itemInfoArray = parse.parse(itemInfo,";", false);
			// Each item entry is "itemId,itemType".
			for (i = 0; i < itemInfoArray.length; i++)
			{
				String itemId = null;
				String itemType = null;
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				try
				{
					String[] tempitemInfoArray = parse.parse(itemInfoArray[i],",", false);
					itemId = tempitemInfoArray[0];
					itemType = tempitemInfoArray[1];
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_E89D223D0FF9488EB1C46E2968F55DD8",itemInfoArray[i]);
				}
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, 
						changeRequestId, itemType, itemId, null, null, null, 
						null, null, null, null, null, null, null, null, userName,
						"INSERTED", calledFrom, "Items", itemInfoArray[i]);
			}
			
			String[] objectInfoArray = parse.parse(objectInfo, ";", false);
			// Each library object entry is "objectId,objectType" and is stored in the object id
			// column.
			for (i = 0; i < objectInfoArray.length; i++)
			{
				String objectId = null;
				String objectType = null;
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				try
				{
					String[] tempobjectInfoArray = parse.parse(objectInfoArray[i],",",false);
					objectId = tempobjectInfoArray[0];
					objectType = tempobjectInfoArray[1];
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_5EF3EAA0B44C4ECBB69E2272FEDA1BCB",objectInfoArray[i]);
				}
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, changeRequestId,
						objectType, null, null, objectId, null, null, null, null, null, null,
						null, null, null, userName, "INSERTED", calledFrom, "Library", objectInfoArray[i]);
			}
			
			// Inspection Definition Association
			
			String[] inspDefinitionInfoArray = parse.parse(inspDefinitionInfo,";", false);
			// Each inspection definition entry is "itemId,revision,ownerCode,docType"; the
			// revision must parse as a number.
			for (i = 0; i < inspDefinitionInfoArray.length; i++)
			{
				String inspItemId = null;
				Number inspDefRev = null;
				String ownerCode = null;
				String docType = null;
				String affectedOrResultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
				try
				{
					String[] tempinspDefinitionInfoArray = parse.parse(inspDefinitionInfoArray[i],",",false);
					inspItemId = tempinspDefinitionInfoArray[0];
					inspDefRev = NumberUtils.createNumber(tempinspDefinitionInfoArray[1]);
					ownerCode = tempinspDefinitionInfoArray[2];
					docType = tempinspDefinitionInfoArray[3];
				}
				catch (Exception e)
				{
					logger.debug(e.getMessage(), e);
					message.raiseError("MFI_5ECBA200F8B94A32AD072BC114525810",inspDefinitionInfoArray[i]);
				}
				insertAffectedOrResultingObjectsGateway(affectedOrResultingObjectId, changeRequestId,
						docType, null, null, null, null, null, null, null, null, null,
						inspItemId, ownerCode, inspDefRev, userName, "INSERTED",
						calledFrom, "Inspection Definitions", inspDefinitionInfoArray[i]);
			}
		}

		public void insertAffectedOrResultingObjectsGateway(String affectedOrResultingObjectId,
				String changeRequestId, String affectedObjectType, String itemId,
				String bomId, String objectId, String planId, Number planVersion,
				Number planRevision, Number planAlterations,
				String inspPlanId, Number inspPlanRev,
				String inspItemId, String ownerCode, Number inspDefRev,
				String updtUerId, String lastAction, String calledFrom, String fieldName, String fieldValue)
		{
			try
			{
				// The plan slot of the existence check receives inspPlanId, not planId, so two
				// plans that differ only in plan id are matched by version, revision and
				// alteration values alone.
				List selectList = changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId,
						itemId, bomId, objectId, inspPlanId, planVersion,
						planRevision, planAlterations,
						inspPlanId, inspPlanRev,
						inspItemId, ownerCode, inspDefRev, calledFrom);
			  
				// A matching row under "Affected Objects Change" is replaced, not reported: the
				// old row is deleted and the list cleared so the insert below runs with the new
				// id.
				if ((!selectList.isEmpty()) && (SoluminaUtils.stringEquals(calledFrom, "Affected Objects Change")))
				{
					Map row = (Map) selectList.get(0);
					String affectedOrResultingObjId = (String) row.get("AFFECTED_OBJECT_ID");
					// The existing row may carry its id in either column; the affected id is
					// preferred and the resulting id is used only when the affected one is null or
					// empty.
					if(StringUtils.isEmpty(affectedOrResultingObjId )){
						affectedOrResultingObjId = (String) row.get("RESULTING_OBJECT_ID");
					}
					deleteAffectedOrResultingObjects(changeRequestId, affectedOrResultingObjId, "Affected Objects", null);
					selectList.clear();
				}
				if (selectList.isEmpty())
				{
					changeRequestDao.insertAffectedOrResultingObjects(affectedOrResultingObjectId,
							changeRequestId, affectedObjectType, itemId, bomId, objectId, planId, planVersion, 
							planRevision, planAlterations, inspPlanId, inspPlanRev, 
							inspItemId, ownerCode, inspDefRev, updtUerId,"INSERTED", calledFrom);
				}
				else
				{
					Map selectMap = (Map) selectList.get(0);
					String objectType = null;
					// A substring match, so "Affected Objects" and "Affected Objects Change" both
					// read the affected type column; every other caller reads the resulting type
					// column.
					if (StringUtils.contains(calledFrom, "Affected Objects"))
					{
						// toString() throws NullPointerException when the matching row has no type
						// value, before the duplicate error is raised.
						objectType = selectMap.get("AFFECTED_OBJECT_TYPE").toString();
					}
					else{
						objectType = selectMap.get("RESULTING_OBJECT_TYPE").toString();
					}
					message.raiseError("DUPLICATE_ENTRY", objectType);
				}
			}
			catch (DataIntegrityViolationException e)
			{
				logger.debug(e.getMessage(), e);
				// raise error about FK violation.
				switch(fieldName){
					case "Plans":
						message.raiseError("MFI_2788AD6A98AD4AB3A51A5A00A2F50603", fieldValue);
						break;
					case "BOMs":
						message.raiseError("MFI_EA35A97A4D5C4A07BF74004603B5E188", fieldValue);
						break;
					case "Items":
						message.raiseError("MFI_E89D223D0FF9488EB1C46E2968F55DD8", fieldValue);
						break;
					case "Library":
						message.raiseError("MFI_5EF3EAA0B44C4ECBB69E2272FEDA1BCB", fieldValue);
						break;
					case "Inspection Definitions":
						message.raiseError("MFI_5ECBA200F8B94A32AD072BC114525810", fieldValue);
						break;
					default: break;
				}
			}

		}

		/**
		 * This method is used to associate affected and resulting objects.
		 * 
		 */
		public void insertAffectedToResultingObjects(String changeRequestId,
				String affectedObjectId, String resultingObjectId, 
				String affectedObjectType, String resultingObjectType, 
				String toolState) {
			// Check user privilege.
			validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
			
			validator.checkMandatoryField("Affected Object", affectedObjectId);
			validator.checkMandatoryField("Resulting Object", resultingObjectId);
			
			// The association may only be made while the tool is in plan edit mode, compared
			// against the literal string "EditModes.EDIT_PL".
			if (!SoluminaUtils.stringEquals(toolState, "EditModes.EDIT_PL")) 
			{
				message.raiseError("MFI_7EE57440E20A4459BF15C0F6DB148852");
			}
			String userName = ContextUtil.getUsername();
			// Only objects of the same type can be linked; two null types count as equal here.
			if (!SoluminaUtils.stringEquals(affectedObjectType, resultingObjectType))
			{
				message.raiseError("MFI_22E2A8459D93445080CCC6FFDBD3A1B3");
			}
			// Check wheather affected object and resulting object are already
			// associated.
			boolean isAlreadyAssiciated = changeRequestDao.isAffectedResultingAssociated(changeRequestId, 
					affectedObjectId, resultingObjectId);
			if (isAlreadyAssiciated)
			{
				message.raiseError("MFI_9BC70101BEF1408190C117803B970ABA");
			}
 
			// Check if selected affected and resulting objects contains BOM,
			// then call bom.linkpriorBOMrevision()
			String affectedBomId = null;
			String resultingBomId = null;
			// A missing detail row is not an error; it just leaves that side without a BOM id.
			try{
				Map affectedObjectInfo = changeRequestDao.selectAffectedObjectDetails(changeRequestId,affectedObjectId);
				affectedBomId = (String)affectedObjectInfo.get("BOM_ID");
			}catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
			}
			
			try{
				Map resultingObjectInfo = changeRequestDao.selectResultingObjectDetails(changeRequestId,resultingObjectId);
				resultingBomId = (String)resultingObjectInfo.get("BOM_ID");
			}catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
			}
			// When both sides are BOMs, the link is made by the BOM revision linking call and no
			// association row is inserted here.
			if(StringUtils.isNotEmpty(affectedBomId)
					&& StringUtils.isNotEmpty(resultingBomId))
			{
				try{
					bom.linkPriorBOMRevision(resultingBomId, affectedBomId, changeRequestId, affectedObjectId, resultingObjectId);	
				}catch(Exception ex){
					// One specific BOM error is translated into a change request message by
					// matching its code in the exception text; any other failure is rethrown as a
					// SoluminaException carrying only the message.
					if (StringUtils.contains(ex.toString(), "MFI_A1B508F3BC2546FA85C876C4F4E42D0B") )
					{
						logger.debug(ex.getMessage(), ex);
						message.raiseError("MFI_32CAC0921DE9427BA722B6D7C622BC62");
					}
					else
					{
						throw new SoluminaException(ex.getMessage());
					}
				}
			}
			// A generic association row is inserted only when neither side has a BOM id; if
			// exactly one side is a BOM, nothing is inserted and no error is raised.
			if(StringUtils.isEmpty(affectedBomId) 
					&& StringUtils.isEmpty(resultingBomId)){
			String affectedResultingId = changeRequestDao.selectNextAffectedResultingId();
			changeRequestDao.insertAffectedToResultingObjects(affectedResultingId,
					changeRequestId, affectedObjectId, 
					resultingObjectId, userName, "INSERTED");
			}
		}

		/**
		 * This method is used to delete affected to resulting association.
		 * 
		 */
		public void deleteAffectedToResultingAssociation(
				String affectedResultingId, String toolState) {
			if (!SoluminaUtils.stringEquals(toolState, "EditModes.EDIT_PL")) 
			{
				message.raiseError("MFI_701256679B1B45619D8401719297A4B5");
			}
			Map affectedResultingBomMap = null;
			String affectedBomId = null;
			String resultingBomId = null;
			// If the association row does not exist, both BOM ids stay null and are still passed
			// to the delink call.
			try{
				affectedResultingBomMap = changeRequestDao.selectAffectedResultingRecord(affectedResultingId);
				affectedBomId = (String)affectedResultingBomMap.get("AFFECTED_BOM_ID");
				resultingBomId = (String)affectedResultingBomMap.get("RESULTING_BOM_ID");
			}catch(EmptyResultDataAccessException e){
				logger.debug(e.getMessage(), e);
			}
			// The BOM link is removed before the association row is deleted.
			bom.delinkPriorBOMRevision(resultingBomId, affectedBomId);
			try{
			changeRequestDao.deleteAffectedToResultingAssociation(affectedResultingId);
			}catch (DataIntegrityViolationException e){
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_3A3D056CEB3A4A45B41ACE0C0C2AAE72");
			}
		}

		/**
		 * This method is to resolve the SoftLinks if any present and group the message into one message and display.
		 * 
		 */
		public void resolveSoftLinks (final String changeRequestId){
				// Copy affected parts, plans, catalogs and standard operations into the resulting ones.
				changeRequestDao.resolveSofLinkForAffectedResultingPart(changeRequestId);
				changeRequestDao.resolveSofLinkForAffectedResultingPlan(changeRequestId);
				changeRequestDao.resolveSoftLinkForAffectedResultingCatalog(changeRequestId);
				changeRequestDao.resolveSoftLinkForAffectedResultingStdOper(changeRequestId);

				// Any remaining soft link is shown to the user; the summary message only appears if none was.
				boolean showMsg = true;
				// Each check shows its list of open soft links and clears showMsg; the BOM soft
				// links are resolved between the plan check and the BOM check.
				showMsg = selectPlanRevision(changeRequestId, showMsg);
				resolveSoftLinkForBOM(changeRequestId);
				showMsg = selectAvailableBom(changeRequestId, showMsg);
				
				showMsg = selectCatalogRevision(changeRequestId, showMsg);
				
				showMsg = selectStdOperRevision(changeRequestId, showMsg);
				
				// The summary of unresolvable objects appears only when none of the four checks
				// above found open soft links.
				raiseErrorIfObjectsNotExistInSystemOrObsolete(changeRequestId, showMsg);
				
				event.refreshTool();
		}

		protected boolean selectCatalogRevision(final String changeRequestId,
				boolean showMsg) {
			if(CollectionUtils.isNotEmpty(selectSoftLinkedCatalog(changeRequestId))){
				showMsg = false;
				event.showUdv("MFI_1ADFE9EFD66943A58790B122D94D14E6",  "InsUpdDel", null,
						null, changeRequestId);
			}
			return showMsg;
		}

		protected boolean selectStdOperRevision(final String changeRequestId,
				boolean showMsg) {
			if(CollectionUtils.isNotEmpty(selectSoftLinkedStdOper(changeRequestId))){
				showMsg = false;
				event.showUdv("MFI_4F854495C544497CA1EF38E77A9F2E37",  "InsUpdDel", null,
						null, changeRequestId);
			}
			return showMsg;
		}

		protected boolean selectAvailableBom(final String changeRequestId,
				boolean showMsg) {
			List softLinkedBom = changeRequestDao.selectSoftLinkedBom(changeRequestId);
			if(CollectionUtils.isNotEmpty(softLinkedBom)){
				showMsg = false;
				event.showUdv("MFI_FE3C81A788594936A4EF6BFF57591145",  "InsUpdDel", LanguageUtils.getMessage("resolve.bom.softlink"),
						null, changeRequestId);
			}
			return showMsg;
		}

		protected boolean selectPlanRevision(final String changeRequestId,
				boolean showMsg) {
			if(CollectionUtils.isNotEmpty(selectSoftLinkedPlan(changeRequestId))){
				showMsg = false;
				event.showUdv("MFI_8A9BD9680BC5410893192412665A94D1",  "InsUpdDel", null,
						null, changeRequestId);
			}
			return showMsg;
		}

		protected void raiseErrorIfObjectsNotExistInSystemOrObsolete(final String changeRequestId,
				boolean showMsg) {
			if(showMsg){
				List objects = changeRequestDao.selectAllUnresolvableSoftlinkObjects(changeRequestId);
				Iterator iterator = objects.iterator();
				// Each object adds a line "TYPE : ref1/ref2"; the trailing newline is removed, so
				// the text starts with a newline but does not end with one.
				String objectsToShow = "\n";
				while (iterator.hasNext()){
					Map obj = (Map) iterator.next();
					String objectType = (String)obj.get("OBJECT_TYPE");
					String ref1 = (String)obj.get("REF1");
					String ref2 = (String)obj.get("REF2");
					objectsToShow = objectsToShow + objectType + " : " + ref1 + "/" + ref2 + "\n";
					
				}
				objectsToShow = StringUtils.removeEnd(objectsToShow, "\n");
				// An empty result shows nothing, although the query still runs.
				if(CollectionUtils.isNotEmpty(objects)){
					message.showMessage("MFI_27C0088A16DD44029C31A29DC385ABE0", objectsToShow);
				}
			}
		}

		public List selectSoftLinkedPlan(final String changeRequestId){
			return changeRequestDao.selectSoftLinkedPlan(changeRequestId);
		}

		public List selectSoftLinkedCatalog(final String changeRequestId){
			return changeRequestDao.selectSoftLinkedCatalog(changeRequestId);
		}

		public List selectSoftLinkedStdOper(final String changeRequestId){
			return changeRequestDao.selectSoftLinkedStdOper(changeRequestId);
		}

		/**
		 * This method is used to update Plan ID and PlanRevision for the
		 * selected list of changed request.
		 */
		public void updatePlanIdForAffectedResultingPlan(
				String changeRequestId, String affectedObjectId,
				String resultingObjectId, String planId, String planRevision) {
			validator.checkMandatoryField("Plan Revision", planRevision); 
			validator.checkMandatoryField("Plan ID", planId); 

			// createNumber throws NumberFormatException on a non-numeric revision, after the
			// mandatory checks pass.
			Number planRev = NumberUtils.createNumber(planRevision);	
			//Change of plan version 1 and alteration version 0 should be unobsolete. 
			BigDecimal planVersion = new BigDecimal(1);
			BigDecimal planAlterations = new BigDecimal(0);

			boolean isPlanObsolete = planDao.isPlanObsolete(planId, planVersion.toString(), planRevision, planAlterations.toString());
			if(isPlanObsolete){
				plan.unObsoletePlan(planId, planVersion, planRev, planAlterations);
			}
			// The affected id wins when both ids are given; with neither, only the un-obsolete
			// step takes effect.
			if (StringUtils.isNotEmpty( affectedObjectId) ){
				changeRequestDao.updatePlanIdPlanRevForAffectedPlan(changeRequestId, affectedObjectId, planId, planRev, ContextUtil.getUsername());
			}
			else if (StringUtils.isNotEmpty( resultingObjectId) ){
				changeRequestDao.updatePlanIdPlanRevForResultingPlan(changeRequestId, resultingObjectId, planId, planRev, ContextUtil.getUsername());
			}
		}

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void updateObjectIdForAffectedResultingCatalogAndStdOper(String changeRequestId, String affectedObjectId,
            String resultingObjectId, String objectId) {
        validator.checkMandatoryField("Object ID", objectId);
        // Un-obsolete the object before linking it to the catalog row. A standard operation is
        // revived through its service using its plan ID, version, revision and alternate; any
        // other object type just has its obsolete flag set to "N".
        boolean isObjectObsolete = changeRequestDao.selectMMObjectIsObsolete(objectId);
        if (isObjectObsolete) {
            String objectType = changeRequestDao.selectMMObjectType(objectId);
            if (objectType.equalsIgnoreCase("STDOPER")) {
                // Only the first row of the operation information is used.
                Map<String, Object> standardOperationInfoMap = (Map) stdOperDao.selectOperationInformation(objectId)
                        .get(0);
                String StdOperPlanId = (String) standardOperationInfoMap.get("STDOPER_PLAN_ID");
                Number StdOperPlanVer = (Number) standardOperationInfoMap.get("STDOPER_PLAN_VER");
                Number StdOperPlanRev = (Number) standardOperationInfoMap.get("STDOPER_PLAN_REV");
                Number StdOperPlanAlt = (Number) standardOperationInfoMap.get("STDOPER_PLAN_ALT");
                stdOper.unObsoleteStandardOperation(objectId, StdOperPlanId, StdOperPlanVer, StdOperPlanRev,
                        StdOperPlanAlt);
            } else {
                fileDao.updateFileObsoleteRecordFlag("N", objectId);
            }
        }
        // The affected ID wins. The resulting row is updated only when no affected ID is given,
        // and nothing is updated when both are empty.
        if (StringUtils.isNotEmpty(affectedObjectId)) {
            changeRequestDao.updateObjectIdForAffectedCatalog(changeRequestId, affectedObjectId, objectId,
                    ContextUtil.getUsername());
        } else if (StringUtils.isNotEmpty(resultingObjectId)) {
            changeRequestDao.updateObjectIdForResultingCatalog(changeRequestId, resultingObjectId, objectId,
                    ContextUtil.getUsername());
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public void resolveSoftLinkForBOM(String changeRequestId) {
        // Selecting all the Soft Linked BOM that has multiple matching BOM with ChangeRequest Affected/Resulting BOMs
        List softLinkedBOMList = changeRequestDao.selectSoftLinkedBOMHavingMultipleMatchingBOM(changeRequestId);
        if (CollectionUtils.isNotEmpty(softLinkedBOMList)) {
            Iterator bomListIter = softLinkedBOMList.iterator();
            while (bomListIter.hasNext()) {
                Map bomInfoMap = (Map) bomListIter.next();
                String affectedObjectId = (String) bomInfoMap.get("AFFECTED_OBJECT_ID");
                String resultingObjectId = (String) bomInfoMap.get("RESULTING_OBJECT_ID");
                String ref1 = (String) bomInfoMap.get("REF1");
                String ref2 = (String) bomInfoMap.get("REF2");
                String ref3 = (String) bomInfoMap.get("REF3");
                java.util.Date ref4 = (java.util.Date) bomInfoMap.get("REF4");
                String objectType = (String) bomInfoMap.get("OBJECT_TYPE");
                // Finding the list of BOMs that matches the criteria for deciding a BOM as matching
                List matchingBOMs = selectBOMByRefs(ref1, ref2, ref3, ref4, objectType);
                String matchingBomId = StringUtils.EMPTY;
                // An affected row takes the second match, and only when there are at least two;
                // with one match or none, matchingBomId stays empty for the affected side.
                if (StringUtils.isNotEmpty(affectedObjectId) && matchingBOMs.size() > 1) {
                    // An affected BOM takes the second matching BOM
                    Map matchingBOMInfo = (Map) matchingBOMs.get(1);
                    matchingBomId = (String) matchingBOMInfo.get("BOM_ID");
                }
                // This runs after the affected check, so a row with both IDs set ends up with the
                // first match. The lookup always returns at least one row, so get(0) cannot go out
                // of range, but BOM_ID is null when nothing matched.
                if (StringUtils.isNotEmpty(resultingObjectId)) {
                    Map matchingBOMInfo = (Map) matchingBOMs.get(0);
                    matchingBomId = (String) matchingBOMInfo.get("BOM_ID");
                }
                updateBOMIdForAffectedResultingBOM(changeRequestId, affectedObjectId, resultingObjectId, matchingBomId,
                        objectType);
            }
        } else {
            // When no soft-linked BOM has several matches, the DAO resolves every soft link for
            // this change request in one call.
            changeRequestDao.resolveSofLinkForAffectedResultingBOM(changeRequestId);
        }
    }

    public void updateBOMIdForAffectedResultingBOM(String changeRequestId, String affectedObjectId,
            String resultingObjectId, String bomId, String bomType) {
        validator.checkMandatoryField("Bom Rev", bomId);
        // A BOM that is obsolete is revived with flag "N" before it is attached, so the change
        // request never points at it while it is still marked obsolete.
        boolean isObjectObsolete = changeRequestDao.selectMBOMObjectIsObsolete(bomId);
        if (isObjectObsolete) {
            bomDao.updateMBomObsoleteRecordFlag(bomId, ContextUtil.getUsername(), "N");
        }
        // Same priority as for catalog objects: the affected ID wins over the resulting one.
        if (StringUtils.isNotEmpty(affectedObjectId)) {
            changeRequestDao.updateBOMIdForAffectedBOM(changeRequestId, affectedObjectId, bomId,
                    ContextUtil.getUsername(), bomType);
        } else if (StringUtils.isNotEmpty(resultingObjectId)) {
            changeRequestDao.updateBOMIdForResultingBOM(changeRequestId, resultingObjectId, bomId,
                    ContextUtil.getUsername(), bomType);
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List selectBOMByRefs(String ref1, String ref2, String ref3, java.util.Date ref4, String objectType) {
        // If nothing matches, the list gets one placeholder row whose columns are all null.
        // Callers can then read index 0 without a size check. For example, no match gives a list
        // of size 1 with BOM_ID null.
        List bomList = changeRequestDao.selectBOMByRefs(ref1, ref2, ref3, ref4, objectType);
        if (bomList.isEmpty()) {
            Map map = new HashMap(9);
            map.put("BOM_ID", null);
            map.put("BOM_NO", null);
            map.put("MFG_BOM_CHG", null);
            map.put("BOM_TYPE", null);
            map.put("BOM_SUBTYPE", null);
            map.put("WORK_LOC", null);
            map.put("MBOM_REV_DATE", null);
            map.put("SECURITY_GROUP", null);
            bomList.add(map);
        }
        return bomList;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public List getChangeRequestAssembleText(String changeNumber, String toolState) {
        List resultList = new ArrayList();
        StringBuffer changeAssembleText = new StringBuffer();
        Map changeReqDetailMap = changeRequestDao.selectChangeRequestDetail(changeNumber);
        String changeRequestId = (String) changeReqDetailMap.get("CHANGE_REQUEST_ID");
        String changeType = (String) changeReqDetailMap.get("CHANGE_TYPE");
        String changeRequestStatus = (String) changeReqDetailMap
                .get("CHANGE_REQUEST_STATUS");
        String changeRequestTitle = (String) changeReqDetailMap.get("TITLE");
        String affObjectEditMode = (String) changeReqDetailMap.get("AFFECTED_OBJECTS_EDITMODE");
        String resObjectEditMode = (String) changeReqDetailMap.get("RESULTING_OBJECTS_EDITMODE");
        String descriptionEditMode = (String) changeReqDetailMap.get("DESCRIPTION_EDITMODE");
        String descriptionUdvId = (String) changeReqDetailMap.get("DESCRIPTION_UDV_ID");

        // The scope query values are built first, because they open the text as the
        // <M=ScopeQueryValues(...)> header.
        String scopeQueryValues = getScopeQueryValue(changeNumber, changeRequestId, changeType, changeRequestStatus,
                affObjectEditMode, resObjectEditMode, descriptionEditMode, descriptionUdvId);

        appendScopeQueryValuesAndChangeInformation(changeNumber, changeAssembleText, changeRequestId,
                changeRequestTitle, scopeQueryValues);

        String params = "CHANGE_REQUEST_ID=" + changeRequestId;
        // This also closes the ChangeRequestInformationId section opened just above, so these two
        // calls must stay in this order.
        appendChangeNumberAndDisplayUDVParams(changeNumber, changeAssembleText, params);

        // The privilege check runs after the text is built but before anything is returned, so a
        // failed check returns nothing.
        validatePriviledges(changeRequestStatus);

        // default regular text start here
        changeAssembleText.append("<S=@REGULARTEXT>");
        // This suffix goes after the CHANGE_REQUEST_ID parameter inside each list's parameter
        // string.
        String readOnly = ",@READONLY=1";
        String affectedParams = params;
        String resultingParams = params;
        // Only the EDIT_PL tool state honours each side's edit mode; every other state, including
        // a null one, forces both the affected and resulting lists to read-only.
        if (StringUtils.equalsIgnoreCase(toolState, "EditModes.EDIT_PL")) {
            if (StringUtils.equalsIgnoreCase(affObjectEditMode, "Read Only")) {
                affectedParams = params + readOnly;
            }
            if (StringUtils.equalsIgnoreCase(resObjectEditMode, "Read Only")) {
                resultingParams = params + readOnly;
            }
        } else {
            affectedParams = params + readOnly;
            resultingParams = params + readOnly;
        }
        String affectedItems = new StringBuilder().append("<IMG \"MFI_1534BAA591FA409FB7B648F6CB514D77(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();
        String affectedPlan = new StringBuilder().append("<IMG \"MFI_E3F4F5CB11FC4982ACF8C90D6ECEB497(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();
        String affectedBom = new StringBuilder().append("<IMG \"MFI_73467B972EE04AA7B9B89789DA381115(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();
        String affectedLib = new StringBuilder().append("<IMG \"MFI_52ACDF7E3CE44DDAB04E350682C5816D(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();
        String affectedInspDef = new StringBuilder().append("<IMG \"MFI_F233E37FCD6C4B0D9A91C3DB007E6C9B(")
                .append(affectedParams).append(").@UDV\">").append("\n").toString();

        String resultingItems = new StringBuilder().append("<IMG \"MFI_57565A7C8C394467A226A9E8ABEB6ECA(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();
        String resultingPlan = new StringBuilder().append("<IMG \"MFI_F02D5229B40B4037ACC19D616605CDD5(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();
        String resultingBom = new StringBuilder().append("<IMG \"MFI_CEF93687BD3C485FB33FFEF0E5075157(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();
        String resultingLib = new StringBuilder().append("<IMG \"MFI_936E25F1425748E196EE4C1C1BB34D65(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();
        String resultingInspDef = new StringBuilder().append("<IMG \"MFI_C683B105A6AE49B8B84ADFF319BCF97A(")
                .append(resultingParams).append(").@UDV\">").append("\n").toString();

        // All sections are shown unless the status has no edit mode queue, in which case only the
        // object kinds that exist on the change request are shown

        boolean showAffectedItems = true;
        boolean showAffectedBoms = true;
        boolean showAffectedPlans = true;
        boolean showAffectedLibrary = true;
        boolean showAffectedInspDef = true;
        boolean showResultingItems = true;
        boolean showResultingBoms = true;
        boolean showResultingPlans = true;
        boolean showResultingLibrary = true;
        boolean showResultingInspDef = true;

        String documentType = (String) changeReqDetailMap.get("DOC_TYPE");
        String workFlow = (String) changeReqDetailMap.get("WORK_FLOW");
        // The upper-cased EDIT_PL mode is looked up for this status, document type, change type
        // and workflow. When no such queue exists, sections are limited to the object kinds that
        // are actually present.
        boolean isQueueEditPLMode = queue.doesEditModeStatusExists(StringUtils.upperCase("EditModes.EDIT_PL"),
                changeRequestStatus, documentType, changeType, workFlow);
        if (!isQueueEditPLMode) {
            List allAffectedObjects = changeRequestDao.selectAllAffectedOrResultingObjects(changeRequestId,
                    "Affected Objects");
            List allResultingObjects = changeRequestDao.selectAllAffectedOrResultingObjects(changeRequestId,
                    "Resulting Objects");
            Map<String, String> affectedObjects = new HashMap<>();
            // Both maps start at "N" for every key, so the equals("Y") reads below never meet a
            // missing key.
            setDefaultValueForAffectedOrResultingExist(affectedObjects);
            Map<String, String> resultingObjects = new HashMap<>();
            setDefaultValueForAffectedOrResultingExist(resultingObjects);
            populateAffectedOrResultingExists(allAffectedObjects, affectedObjects, "Affected Objects");
            populateAffectedOrResultingExists(allResultingObjects, resultingObjects, "Resulting Objects");

            showAffectedItems = affectedObjects.get("ITEMS_EXIST").equals("Y");
            showAffectedBoms = affectedObjects.get("BOMS_EXIST").equals("Y");
            showAffectedPlans = affectedObjects.get("PLANS_EXIST").equals("Y");
            showAffectedLibrary = affectedObjects.get("LIBRARY_EXISTS").equals("Y");
            showAffectedInspDef = affectedObjects.get("INSPDEFS_EXIST").equals("Y");

            showResultingItems = resultingObjects.get("ITEMS_EXIST").equals("Y");
            showResultingBoms = resultingObjects.get("BOMS_EXIST").equals("Y");
            showResultingPlans = resultingObjects.get("PLANS_EXIST").equals("Y");
            showResultingLibrary = resultingObjects.get("LIBRARY_EXISTS").equals("Y");
            showResultingInspDef = resultingObjects.get("INSPDEFS_EXIST").equals("Y");
        }

        changeAssembleText.append("\n\n")
                .append("<UT=\"Collapse(Section(@Id=AffectedObjectsId,@GlyphName=LblAffectedObjects,@Transparent=False))\">")
                .append("<IMG \"TestRight,@Transparent=False\">").append("\n")
                .append("<SECTION=AffectedObjectsId(@Visible=False)>").append("\n");

        appendAffectedOrResultingObjects(changeAssembleText, affectedItems, affectedPlan, affectedBom, affectedLib,
                affectedInspDef, showAffectedItems, showAffectedBoms, showAffectedPlans, showAffectedLibrary,
                showAffectedInspDef);

        changeAssembleText.append("\n").append("</SECTION>")
                .append("\n");

        changeAssembleText.append("\n");

        changeAssembleText
                .append("<UT=\"Collapse(Section(@Id=ResultingObjectsId,@GlyphName=LblResultingObjects,@Transparent=False))\">")
                .append("<IMG \"TestRight,@Transparent=False\">").append("\n")
                .append("<SECTION=ResultingObjectsId(@Visible=False)>").append("\n");

        appendAffectedOrResultingObjects(changeAssembleText, resultingItems, resultingPlan, resultingBom, resultingLib,
                resultingInspDef, showResultingItems, showResultingBoms, showResultingPlans, showResultingLibrary,
                showResultingInspDef);

        // "</S>" closes the <S=@REGULARTEXT> opened earlier and "</SECTION>" closes
        // ResultingObjectsId. Tag balance depends on this exact order.
        changeAssembleText.append("\n").append("</S>").append("\n")
                .append("</SECTION>").append("\n");

        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("CHANGE_NO", changeNumber);
        resultMap.put("CHANGE_REQUEST_ID", changeRequestId);
        // The BOM_NO key carries the change type, not a BOM number.
        resultMap.put("BOM_NO", changeType);
        resultMap.put("CHANGE_REQUEST_STATUS", changeRequestStatus);
        resultMap.put("ALL_TEXT", changeAssembleText.toString());
        resultList.add(resultMap);
        return resultList;
    }

    protected void appendScopeQueryValuesAndChangeInformation(String changeNumber, StringBuffer changeAssembleText,
            String changeRequestId, String changeRequestTitle, String scopeQueryValues) {
        // A null title leaves CRTITLE empty. Otherwise the title is prefixed with " - " and passed
        // through wrapValue before it goes into the tag.
        changeAssembleText.append("<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("<S=@REGULARTEXT>")
                .append("<UT=\"Collapse(Section(@Id=ChangeRequestInformationId,@GlyphName=LblChangeRequestInformation,"
                        + "CRTITLE="
                        + (changeRequestTitle == null ? "" : wrapUtils.wrapValue(" - " + changeRequestTitle))
                        + ",@Transparent=False))\">")
                .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_PLG_CHANGEREQUESTINFOSN(CHANGE_REQUEST_ID="
                        + changeRequestId)
                .append(",CHANGE_NO=" + changeNumber).append("),@GlyphName=RightLink,@Transparent=False))\">")
                .append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
                .append("<SECTION=ChangeRequestInformationId(@Visible=False)>")
                .append("\n");
    }

    protected String getScopeQueryValue(String changeNumber, String changeRequestId, String changeType,
            String changeRequestStatus, String affObjectEditMode, String resObjectEditMode, String descriptionEditMode,
            String descriptionUdvId) {

        // Only CHANGE_NO has its single quotes doubled, for example O'BRIEN becomes O''BRIEN, so a
        // quote inside it cannot end the quoted value early. The other values are inserted as they
        // are, and a null becomes the text "null".
        return new StringBuilder().append("CHANGE_NO='")
                .append(StringUtils.replace(changeNumber, "'",
                        "''"))
                .append("'").append(",").append("CHANGE_REQUEST_ID='")
                .append(changeRequestId).append("'").append(",")
                .append("CHANGE_TYPE='").append(changeType).append("'")
                .append(",").append("AFFECTED_OBJECTS_EDITMODE='").append(affObjectEditMode)
                .append("'").append(",")
                .append("RESULTING_OBJECTS_EDITMODE='").append(resObjectEditMode).append("'")
                .append(",").append("DESCRIPTION_EDITMODE='").append(descriptionEditMode)
                .append("'").append(",").append("DESCRIPTION_UDV_ID='")
                .append(descriptionUdvId).append("'")
                .append(",").append("CHANGE_REQUEST_STATUS='").append(changeRequestStatus)
                .append("'").toString();
    }

    protected void setDefaultValueForAffectedOrResultingExist(Map<String, String> affectedObjects) {
        affectedObjects.put("ITEMS_EXIST", "N");
        affectedObjects.put("BOMS_EXIST", "N");
        affectedObjects.put("PLANS_EXIST", "N");
        affectedObjects.put("LIBRARY_EXISTS", "N");
        affectedObjects.put("INSPDEFS_EXIST", "N");
    }

    /**
     * The sections are always appended in the order items, BOMs, plans, library, inspection
     * definitions, whatever order the arguments are passed in.
     */
    protected void appendAffectedOrResultingObjects(StringBuffer changeAssembleText, String items, String plan,
            String bom, String lib, String inspDef, boolean showItems, boolean showBoms, boolean showPlans,
            boolean showLibrary, boolean showInspDef) {
        if (showItems) {
            appendItemsText(changeAssembleText, items);
        }
        if (showBoms) {
            appendBomsText(changeAssembleText, bom);
        }
        if (showPlans) {
            appendPlansText(changeAssembleText, plan);
        }
        if (showLibrary) {
            appendLibraryText(changeAssembleText, lib);
        }
        if (showInspDef) {
            appendInsDefText(changeAssembleText, inspDef);
        }
    }

    protected void appendInsDefText(StringBuffer changeAssembleText, String inspDef) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_3501FED3BF4D4220864A73777AB098C8"))
                .append("</S>").append("\n").append(inspDef);
    }

    protected void appendLibraryText(StringBuffer changeAssembleText, String lib) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_418FA0FA22D94897B288B1174DA97370"))
                .append("</S>").append("\n").append(lib);
    }

    protected void appendPlansText(StringBuffer changeAssembleText, String plan) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_DE002683A0BF4D378DFED6E25766A06D"))
                .append("</S>").append("\n").append(plan);
    }

    protected void appendBomsText(StringBuffer changeAssembleText, String bom) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_8B93409AB4DD476C8981254C4A91DA35"))
                .append("</S>").append("\n").append(bom);
    }

    protected void appendItemsText(StringBuffer changeAssembleText, String items) {
        changeAssembleText.append("<S=@ChangedObjectsText>").append("\n")
                .append(message.buildMessage("", "MFI_F7B68BFE88084615BF90FEFBD7281B2C"))
                .append("</S>").append("\n").append(items);
    }

    protected void validatePriviledges(String changeRequestStatus) {
        validator.checkUserPrivilege("CHANGE_REQUEST_VIEW");
        // For the APPROVED, IMPLEMENTATION, RESOLVED (MFG) and REJECTED statuses,
        // CHANGE_REQUEST_VIEW alone is enough. Any other status must also be held as a privilege
        // named exactly like the status.
        if (!(SoluminaUtils.stringEquals(changeRequestStatus,
                "APPROVED")
                || SoluminaUtils.stringEquals(changeRequestStatus,
                        "IMPLEMENTATION")
                || SoluminaUtils.stringEquals(changeRequestStatus,
                        "RESOLVED (MFG)")
                || SoluminaUtils.stringEquals(changeRequestStatus,
                        "REJECTED"))) {
            validator.checkUserPrivilege(changeRequestStatus);

        }
    }

    protected void appendChangeNumberAndDisplayUDVParams(String changeNumber, StringBuffer changeAssembleText,
            String params) {
        // Single quotes in the change number are doubled here too, the same way as in the scope
        // query.
        String displayUDVParams = params + ",CHANGE_NO='"
                + StringUtils.replace(changeNumber, "'", "''")
                + "'";

        // The closing SECTION tag ends the ChangeRequestInformationId section that the scope and
        // information header opened.
        changeAssembleText.append("\n\n").append(
                "<IMG \"MFI_E401EB8CA4834FAD83BB6B02D0306FC1(" + displayUDVParams + ").@UDV\">")
                .append("\n")
                .append("</SECTION>").append("\n");
    }

	/**
	 * Marks in the exists map which kinds of objects appear in the list.
	 *
	 * @param list          list of affected objects
	 * @param existsMap     map of the exists values
	 * @param calledFrom    affected or resulting objects
	 */
	public void populateAffectedOrResultingExists(List list, Map existsMap, String calledFrom) {
		// Any calledFrom other than "Resulting Objects", null included, reads the affected object
		// type column.
		String affectedOrResultingObjectType = "AFFECTED_OBJECT_TYPE";
		if(SoluminaUtils.stringEquals(calledFrom, "Resulting Objects")) {
			affectedOrResultingObjectType = "RESULTING_OBJECT_TYPE";
		}

		boolean breakTheLoop = false;
		// An empty list leaves the exists map untouched.
		for (int i = 0; (i < list.size()) && ! breakTheLoop; i++) {
			Map row = (Map) list.get(i);
			String objectType = (String) row.get(affectedOrResultingObjectType);
			String itemId = (String) row.get("ITEM_ID");
			String bomId = (String) row.get("BOM_ID");
			String objectId = (String) row.get("OBJECT_ID");
			String processPlanId = (String) row.get("PLAN_ID");
			String inspectionPlanId = (String) row.get("INSP_PLAN_ID");
			String ownerCode = (String) row.get("OWNER_CODE");

			// The checks form a priority chain, so each row sets at most one flag: an item id wins
			// over a BOM id, a BOM id over a plan, and so on.
			if(StringUtils.isNotEmpty(itemId)) {
				existsMap.put("ITEMS_EXIST", "Y");
			}
			else if(StringUtils.isNotEmpty(bomId)) {
				existsMap.put("BOMS_EXIST", "Y");
			}
			else if(StringUtils.isNotEmpty(processPlanId) || SoluminaUtils.stringEquals(objectType, "Process Plan") ||
							StringUtils.isNotEmpty(inspectionPlanId)) {
				existsMap.put("PLANS_EXIST", "Y");
			}
			else if(StringUtils.isNotEmpty(objectId)) {
				existsMap.put("LIBRARY_EXISTS", "Y");
			}
			else if(StringUtils.isNotEmpty(ownerCode)) {
				existsMap.put("INSPDEFS_EXIST","Y");
			}
			// Break the scan once all five flags are "Y". Each get(...) must already hold a
			// non-null String, or equals throws, so the caller has to seed all five keys before
			// the call.
			breakTheLoop = ((String) existsMap.get("ITEMS_EXIST")).equals("Y") && ((String) existsMap.get("BOMS_EXIST")).equals("Y") &&
							((String) existsMap.get("PLANS_EXIST")).equals("Y") && ((String) existsMap.get("LIBRARY_EXISTS")).equals("Y")
							&& ((String) existsMap.get("INSPDEFS_EXIST")).equals("Y");
		}
	}

	/**
	 * This function generates a change task.
	 *
	 * @param fromTaskId - Current task number.
	 * @param toTaskId - Task id of the change task.
	 * @param queueType - Queue type of the change task.
	 */
	@Override
	public void generateChangeTask(String fromTaskId, String toTaskId, String queueType) {
		String userName = ContextUtil.getUsername();
		String documentType = "Change";
		String fromTaskType = null;
		String fromQueueType = null;
		String changeRequestId = null;
		boolean workFlowQueueExists = workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId);

		Map taskAndQueueType = new HashMap();

		// Fetch the task type and queue type of the current task
		try {
			taskAndQueueType = taskDao.selectTaskInformation(fromTaskId);
			fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		}
		catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		// The queue type is read only when a workflow queue exists. Otherwise it stays null and is
		// passed on as null to the edit-mode check below.
		if (workFlowQueueExists) {
			if (!taskAndQueueType.isEmpty()) {
				fromQueueType = (String) taskAndQueueType.get("QUEUE_TYPE");
			}

			boolean communicationHold = communicationDao.selectIsHoldOnCommunication(fromTaskId, fromQueueType);

			if (communicationHold) {
				message.raiseError("MFI_67172");
			}
		}

		try {
			Map taskInformationRow = taskDao.selectChangeTaskInformation(fromTaskId);
			changeRequestId = (String) taskInformationRow.get("CHANGE_REQUEST_ID");
		}
		catch (EmptyResultDataAccessException erdae) {
			if(logger.isDebugEnabled()) {
				logger.debug(erdae.getMessage(), erdae);
			}
			// raiseError is assumed to throw. If it returned, changeRequestId would stay null and
			// the task insert and status update below would run with it.
			message.raiseError("MFI_81810", fromTaskType);
		}

		// Runs with isLastQueue false, so only the EDIT_PL object/planned-action rule can stop the
		// move. It runs before the task insert so a failed check leaves no new task behind.
		validateBeforeQueueEnds(fromQueueType, changeRequestId, false);

		// insert into task table, with document type Change
		task.insertTask(toTaskId, fromTaskType, queueType, null, null, null, null, null, null, changeRequestId, null, null, null, documentType);
		// The change request status is set to the new queue type, so status and queue stay in
		// step.
		changeRequestDao.updateChangeRequestStatus(changeRequestId, queueType, userName, false);
		event.refreshTool();
	}

	/**
	 * Validates the change request before a queue ends: in an EDIT_PL queue or the last queue
	 * a change without affected or resulting objects needs a planned action other than none,
	 * and the last queue needs all objects approved and no yield left.
	 *
	 * @param queueType queue type
	 * @param changeRequestId change request id
	 * @param isLastQueue is last queue or not
	 */
	private void validateBeforeQueueEnds(String queueType, String changeRequestId, boolean isLastQueue) {
		Map documentInfo = documentTypeDao.selectDocumentTypeInfoforChangeRequest(changeRequestId);
		String documentType = (String) documentInfo.get("DOC_TYPE");
		String documentSubType = (String) documentInfo.get("CHANGE_TYPE");
		String workFlow = (String) documentInfo.get("WORK_FLOW");
		// The edit mode is compared in upper case, so "EditModes.EDIT_PL" becomes
		// "EDITMODES.EDIT_PL".
		boolean isQueueEditPLMode = queue.doesEditModeStatusExists(StringUtils.upperCase("EditModes.EDIT_PL"), queueType, documentType, documentSubType, workFlow);

		if (isQueueEditPLMode || isLastQueue) {
			boolean anyAffectedObjectExists = changeRequestDao.changeAffectedObjectExists(changeRequestId);
			boolean anyResultingObjectExists = changeRequestDao.changeResultingObjectExists(changeRequestId);
			// A change with neither affected nor resulting objects passes only if some planned
			// action other than none exists.
			if(!anyResultingObjectExists && !anyAffectedObjectExists) {
				boolean isNotNonePlannedActionExists = changeRequestDao.selectNotNonePlannedActionsExist(changeRequestId);
				if(!isNotNonePlannedActionExists) {
					message.raiseError("MFI_6C56015F67C44FD3A6E5E2B617C2B83F");
				}
			}
		}

		if(isLastQueue) {
			// Before we complete the last queue this is to ensure that OR/AO associated files are approved.
			int unapprovedObjects = changeRequestDao.selectUnapprovedObjects(changeRequestId);
			boolean yieldFound = false;

			// The yield check is skipped when unapproved objects are already found, since either
			// one raises the same error.
			if(unapprovedObjects == 0) {
				yieldFound = isYieldExistForChange(changeRequestId, null);
			}

			if(unapprovedObjects > 0 || yieldFound) {
				message.raiseError("MFI_30121F695DA443A788A6170501F4BCB3");
			}
		}
	}

	/**
	 * The function is called when the change task is completed.
	 *
	 * @param taskId - Task id of the change request.
	 * @param status - Complete or Accept
	 */
	@Override
	public void completeChangeTask(String taskId, String status) {
		String userName = ContextUtil.getUsername();
		String fromTaskType = null;
		String fromQueueType = null;
		String changeRequestId = null;

		Map taskAndQueueType = new HashMap();

		// Fetch the task type of the current task
		try {
			taskAndQueueType = taskDao.selectTaskInformation(taskId);
			fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		}
		catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		try {
			Map taskInformationRow = taskDao.selectChangeTaskInformation(taskId);
			changeRequestId = (String) taskInformationRow.get("CHANGE_REQUEST_ID");
			// The queue being completed is taken from the change request status, which
			// generateChangeTask keeps equal to the queue type.
			fromQueueType = (String) taskInformationRow.get("CHANGE_REQUEST_STATUS");
		}
		catch (EmptyResultDataAccessException erdae) {
			if(logger.isDebugEnabled()) {
				logger.debug(erdae.getMessage(), erdae);
			}
			message.raiseError("MFI_81810", fromTaskType);
		}

		// The last-queue rules run before any status change, so a failure leaves the status as it
		// was.
		validateBeforeQueueEnds(fromQueueType, changeRequestId, true);

		// Any other status value only refreshes the tool and leaves the change request status
		// unchanged.
		if (StringUtils.equalsIgnoreCase(status, "Complete") ||
		    StringUtils.equalsIgnoreCase(status, "ACCEPT")) {
			// Status precedence: APPROVED by default, IMPLEMENTATION if a planned action was
			// taken, and RESOLVED (MFG) whenever no pending planned action remains, which
			// overrides both.
			String changeRequestStatus = "APPROVED";
			boolean isPlannedActionTaken = releasePlanningDao.isPlannedActionTaken(changeRequestId);
			if (isPlannedActionTaken) {
				changeRequestStatus = "IMPLEMENTATION";
			}

			boolean isPendingActionExists = changeRequestDao.selectPendingPlannedActionExists(changeRequestId);
			if (!isPendingActionExists) {
				changeRequestStatus = "RESOLVED (MFG)";
			}
			changeRequestDao.updateChangeRequestStatus(changeRequestId, changeRequestStatus, userName, false);
		}

		event.refreshTool();
	}

	/**
	 * Cancels the current change task and generates a new task in an earlier queue.
	 *
	 * @param taskId            current task number
	 * @param changeRequestId   change request ID
	 * @param oldQueueType      queue type to be checked for privilege
	 * @param newQueueType      queue type of the new task
	 * @param notes             task notes
	 */
	public void returnToPriorChangeTask(String taskId, String changeRequestId, String oldQueueType, String newQueueType, String notes) {
		String changeStatus = null;
		String userId = ContextUtil.getUsername();

		// Verify whether the user has the privilege to create the new task.
		if (!privilege.hasPrivilege(oldQueueType)) {
			message.raiseError("MFI_53125");
		}

		validator.checkIsEmpty(newQueueType, "MFI_55153");

		// Communications are cancelled before the completed-status check. If that check raises an
		// error, whether the cancel is kept depends on the surrounding transaction.
		changeRequestDao.updateCommunicationStatus("CANCEL", changeRequestId);

		// Check if change request is already completed.
		Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		changeStatus = (String) changeReqMap.get("CHANGE_REQUEST_STATUS");

		// A change request in a final status cannot go back to an earlier queue.
		if (SoluminaUtils.stringEquals(changeStatus, "APPROVED") ||
		    SoluminaUtils.stringEquals(changeStatus, "IMPLEMENTATION") ||
		    SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)") ||
		    SoluminaUtils.stringEquals(changeStatus, "REJECTED")) {
			message.raiseError("MFI_53305");
		}

		Map taskInformationRow = new HashMap();

		try {
			taskInformationRow = taskDao.selectTaskInformation(taskId);
		}
		catch (EmptyResultDataAccessException erdae) {
			if(logger.isDebugEnabled()) {
				logger.debug(erdae.getMessage(), erdae);
			}
			message.raiseError("MFI_AB65A2CCFA7744499957C575BEE5905E");
		}

		String taskType = (String) taskInformationRow.get("TASK_TYPE");
		String newTaskId = taskDao.selectNextTaskId();

		task.cancelCurrentTaskAndInsertNewTask(taskId, newQueueType, notes, userId, taskType, newTaskId, null, null);

		// Mark the move as backward while the new task is generated.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);

		// The cancelled task is passed as the source, so the task type, hold check and change
		// request id are all taken from it.
		generateChangeTask(taskId, newTaskId, newQueueType);

		ContextUtil.getUser().getContext().setBackwardQueueFlag(false);

		event.refreshTool();
	}

	/**
	 * Attaches a file to the change request when the change is in an edit mode.
	 *
	 * @param changeRequestId               change reqest ID
	 * @param objectId                  attachment file ID
	 * @param changeNo                  change request number
	 */
	public void insertChangeRequestAttachment(String changeRequestId, String objectId, String changeNo) {

		validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		List editModeList = changeRequestDao.selectChangeValidMode(changeNo);
		try {
			// The file is attached only if the change number has at least one valid edit mode. A
			// duplicate attachment surfaces as a data integrity violation and is turned into a
			// user error.
			if(editModeList.size() > 0) {
				changeRequestDao.insertChangeRequestFile(changeRequestId, objectId);
			}
			else {
				message.raiseError("MFI_488E96F2434E435899579AD7E7228BE3");
			}
		}
		catch (DataIntegrityViolationException dive) {
			logger.debug(dive.getMessage(), dive);
			message.raiseError("MFI_73340E53C1270555E04400144FA7B7D2");
		}
	}

	/**
	 * Removes an attachment file from the change request.
	 *
	 * @param changeRequestId               change reqest ID
	 * @param objectId                  attachment file ID
	 *
	 */
	public void deleteChangeRequestAttachment(String changeRequestId, String objectId) {

		validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		changeRequestDao.deleteChangeRequestFile(changeRequestId, objectId);

	}

	/**
	 * This function returns the change request info screen notification.
	 *
	 * @param changeRequestId - Change request ID.
	 * @param toolState - State of the tool as per the EditModes.
	 * @return - The change request info SN message string.
	 */
	public String changeRequestInfoSN(String changeRequestId, String toolState) {
		StringBuffer retVal = new StringBuffer();

		Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);

		String userId = (String) changeReqMap.get("UPDT_USERID");
		java.util.Date timeStamp = (java.util.Date) changeReqMap.get("TIME_STAMP");
		String descriptionUdvId = (String) changeReqMap.get("DESCRIPTION_UDV_ID");
		String descriptionEditMode = (String) changeReqMap.get("DESCRIPTION_EDITMODE");

		// The text uses the tool's screen markup. The timestamp is shown in the assembled timezone
		// with the last updating user.
		retVal.append("<IMG \"LblChangeRequestInfoSN,@Transparent=False\"><S=@CHANGEMSG>   " +
		              message.buildUnformattedMessage("", "MFI_E6EC8F079A2E49A283D84756C9514DD4",
		                                              dateUtils.getAssembleTimezoneDate(timeStamp), userId, false));
		retVal.append("</S>\n" + "<SHAPE=divider(color=$997050,height=2,width=1200)>\n");

		String params = "CHANGE_REQUEST_ID=" + changeRequestId;
		// The description view is read-only unless the tool is in EDIT_PL mode and the
		// description's edit mode is not "Read Only".
		if (!StringUtils.equalsIgnoreCase(toolState, "EditModes.EDIT_PL") || SoluminaUtils.stringEquals(descriptionEditMode, "Read Only")) {
			params += ",@READONLY=1";
		}

		retVal.append("<IMG \"" + descriptionUdvId + "(" + params + ").@UDV\">" + "\n");

		return retVal.toString();
	}

	/**
	 * This function checks the valid action edit mode.
	 *
	 * @param validToolMode - Tool mode.
	 * @param changeNumber - Change number.
	 * @return - editmode value.
	 */
	public String changeCheckValidMode(String validToolMode, String changeNumber) {
		StringBuffer retVal = new StringBuffer();
		Map map = null;
		// Empty or null mode gives "ViewModes.VIEW". "ViewModes" gives just "VIEW". "EditModes"
		// with no valid modes falls back to "ViewModes.VIEW", otherwise a comma-joined list, e.g.
		// "EDIT_PL,EDIT_ACPL". Any other mode gives "".
		if (StringUtils.isNotEmpty(validToolMode)) {
			if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("ViewModes"))) {
				retVal.append("VIEW");
			}
			else if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("EditModes"))) {
				List editModeList = changeRequestDao.selectChangeValidMode(changeNumber);
				if (editModeList.size() == 0) {
					retVal = new StringBuffer();
					retVal.append("ViewModes");
					retVal.append(".");
					retVal.append("VIEW");
				}
				else {
					for (int i = 0; i < editModeList.size(); i++) {
						if (i != 0) {
							retVal.append(",");
						}
						map = (Map) editModeList.get(i);
						retVal.append((String) map.get("EDIT_MODE"));
					}
				}
			}
		}
		else {
			retVal.append("ViewModes");
			retVal.append(".");
			retVal.append("VIEW");
		}
		return retVal.toString();
	}

	/**
	 * This function deletes the affected objects or resulting objects from the changes.
	 *
	 * @param changeRequestId                   change request ID
	 * @param affectedOrResultingObjectId       affected or resulting object ID
	 * @param calledFrom                        affected or resulting objects
	 * @param isCallFromBIS                     if call is from BIS
	 */
	public void deleteAffectedOrResultingObjects(String changeRequestId, String affectedOrResultingObjectId, String calledFrom, String isCallFromBIS) {

		Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String changeRequestStatus = (String) changeReqMap.get("CHANGE_REQUEST_STATUS");
		String affectedObjectEdit = (String) changeReqMap.get("AFFECTED_OBJECTS_EDITMODE");
		String resultingObjectEdit = (String) changeReqMap.get("RESULTING_OBJECTS_EDITMODE");

		validateChangeRequestPrivilage(changeRequestStatus);
		// A BIS call ("Y") skips the edit-mode checks but not the status and privilege check
		// above.
		if (SoluminaUtils.stringEquals(calledFrom, "Affected Objects") && !SoluminaUtils.stringEquals(affectedObjectEdit, "Edit") &&
		    !SoluminaUtils.stringEquals(isCallFromBIS, "Y")) {
			message.raiseError("MFI_CD7CD2D6AA5248B0859D5738DA1BC6F3", affectedObjectEdit);
		}

		if (SoluminaUtils.stringEquals(calledFrom, "Resulting Objects") && !SoluminaUtils.stringEquals(resultingObjectEdit, "Edit") &&
		    !SoluminaUtils.stringEquals(isCallFromBIS, "Y")) {
			message.raiseError("MFI_54EC610773CD4C7D95A4D83E09955952", resultingObjectEdit);
		}

		try {
			if (SoluminaUtils.stringEquals(calledFrom, "Affected Objects")) {
				// For affected objects, impacted objects are deleted first so the affected object
				// row can then be removed.
				changeRequestDao.deleteAllImpactedObjects(changeRequestId, affectedOrResultingObjectId);
			}

			changeRequestDao.deleteAffectedOrResultingObjects(changeRequestId, affectedOrResultingObjectId, calledFrom);
		}
		catch (DataIntegrityViolationException dive) {
			if(logger.isDebugEnabled()) {
				logger.debug(dive.getMessage(), dive);
			}
			message.raiseError("MFI_67126", calledFrom);
		}
	}

	/**
	 * This function checks the privilege value for the change request.
	 *
	 * @param changeRequestStatus - Change request status.
	 */
	private void validateChangeRequestPrivilage(String changeRequestStatus) {

		// Final statuses block edits outright. For any other status the status itself is the
		// privilege being checked.
		if (SoluminaUtils.stringEquals(changeRequestStatus, "APPROVED") ||
		    SoluminaUtils.stringEquals(changeRequestStatus, "IMPLEMENTATION") ||
		    SoluminaUtils.stringEquals(changeRequestStatus, "RESOLVED (MFG)") ||
		    SoluminaUtils.stringEquals(changeRequestStatus, "REJECTED")) {
			message.raiseError("MFI_57711");
		}
		else {
			validator.checkUserPrivilege(changeRequestStatus);
		}
	}

	/**
	 * This function updates the workflow before it starts the actual workflow update.
	 *
	 * @param taskId - Current task id.
	 * @param toTaskType - New task type.
	 * @param toQueueType - New queue type.
	 * @param toStatus - Change request status.
	 * @param notes - User entered notes.
	 * @param documentType - Document type.
	 * @param changeRequestId - Change request id.
	 */
	public void changeWorkFlowUpdatePre(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, String documentType,
	                                           String changeRequestId) {

		Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String changeType = (String) changeReqMap.get("CHANGE_TYPE");
		String workFlow = (String) changeReqMap.get("WORK_FLOW");
		String changeNumber = (String) changeReqMap.get("CHANGE_NO");
		Map docSubTypeInformation = null;
		String firstQueueType = null;
		String taskType = null;

		try {
			docSubTypeInformation = planDao.selectPlanTypeInformation(documentType, changeType, workFlow);
			taskType = (String) docSubTypeInformation.get("TASK_TYPE");
			firstQueueType = queue.selectQueueType(taskType, taskType);
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_53");
		}

		if (StringUtils.equalsIgnoreCase(toStatus, "Complete") ||
		    StringUtils.equalsIgnoreCase(toStatus, "ACCEPT")) {
			boolean isCurrentModeACPL = false;
			List editModeList = changeRequestDao.selectChangeValidMode(changeNumber);

			if (editModeList.size() > 0) {
				// Stop at the first EDIT_ACPL mode. The mode match ignores case.
				for (int i = 0; (i < editModeList.size()) && ! isCurrentModeACPL; i++) {
					Map row = (Map) editModeList.get(i);
					String editMode = (String) row.get("EDIT_MODE");

					if (StringUtils.equalsIgnoreCase(editMode, "EDIT_ACPL")) {
						isCurrentModeACPL = true;
					}
				}
			}

			// This repeats the last-queue approval and yield rule when completing from an
			// EDIT_ACPL mode.
			if (isCurrentModeACPL) {
				int unapprovedObjects = changeRequestDao.selectUnapprovedObjects(changeRequestId);
				boolean yieldFound = false;

				if(unapprovedObjects == 0) {
					yieldFound = isYieldExistForChange(changeRequestId, null);
				}

				if(unapprovedObjects > 0 || yieldFound) {
					message.raiseError("MFI_30121F695DA443A788A6170501F4BCB3");
				}
			}
		}

		// A plain "REJECT" closes the task here and marks the request REJECTED without a workflow
		// move. "REJECT TO ..." becomes "REJECT" for the workflow update. A null status throws at
		// startsWith.
		if (SoluminaUtils.stringEquals(toStatus, "REJECT")) {
			taskDao.updateTask(taskId, "REJECT", notes, ContextUtil.getUsername(), "UPDATED");
			changeRequestDao.updateChangeRequestStatus(changeRequestId, "REJECTED", ContextUtil.getUsername(), false);

			event.refreshTool();
		}
		else {
			if (toStatus.startsWith("REJECT TO")) {
				toStatus = "REJECT";
			}

			task.workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, 0, null, null, documentType, null, null);
		}
		
		 ChangeRequest changeRequest = ecnApplicationDao.selectEngineeringChangeRequest(changeRequestId);
		  // The status event is published only if a listener is registered and the service is
		  // enabled. The change request is read after the update so the event carries the new
		  // status.
		  if ( publisher.isListenerRegistered( ECNStatusUpdateEvent.class ) && serviceDefinitionDao.isServiceEnabled("S_ECN_STATUS")) {				 
			  ECNStatusUpdateEvent ecnStatusUpdateEvent = new ECNStatusUpdateEvent(this);
			   ChangeRequestID changeRequestIdObj = new ChangeRequestID(changeRequest.getChangeNo());
	           EngineeringChangeRequest ecn =  new EngineeringChangeRequestImpl(changeRequestIdObj);
	           ecn.changeChangeStatus(changeRequest.getChangeRequestStatus());
	           ecn.changeExternalPlmNo(changeRequest.getExternalPlmNo());
	           ecn.changeChangeComments(changeRequest.getComments());
	           ecnStatusUpdateEvent.addEngineeringChangeRequest(ecn);
	           publisher.publishEvent(ecnStatusUpdateEvent);	         
		  }
	}

	public String impactedObjectAssembleText(String changeRequestId,
			String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4,
			String affectedObjectId, String resultingObjectId, String toolState) {
		

        StringBuffer impactedObjectAssembleText = new StringBuffer();

        // Null or empty parts become "", so every key is always present in a fixed order. For
        // example, type PART with only ref1 "P1" and id "A1" gives
        // "CHANGE_REQUEST_ID=CR1,AFFECTED_OBJECT_TYPE=PART,AFFECTED_OBJECT_REF1=P1,AFFECTED_OBJECT_REF2=,...,AFFECTED_OBJECT_ID=A1,RESULTING_OBJECT_ID=".
        // changeRequestId is the only value appended without a default. toolState is not part of
        // the scope.
        String scopeQueryValues = new StringBuilder().append("CHANGE_REQUEST_ID=").append(changeRequestId).append(",")
                .append("AFFECTED_OBJECT_TYPE=").append(StringUtils.defaultIfEmpty(affectedObjectType, "")).append(",")
				.append("AFFECTED_OBJECT_REF1=").append(StringUtils.defaultIfEmpty(affectedObjectRef1, "")).append(",")
				.append("AFFECTED_OBJECT_REF2=").append(StringUtils.defaultIfEmpty(affectedObjectRef2, "")).append(",")
				.append("AFFECTED_OBJECT_REF3=").append(StringUtils.defaultIfEmpty(affectedObjectRef3, "")).append(",")
				.append("AFFECTED_OBJECT_REF4=").append(StringUtils.defaultIfEmpty(affectedObjectRef4, "")).append(",")
                .append("AFFECTED_OBJECT_ID=").append(StringUtils.defaultIfEmpty(affectedObjectId, "")).append(",")
                .append("RESULTING_OBJECT_ID=").append(StringUtils.defaultIfEmpty(resultingObjectId, "")).toString();

        // The header ends in a newline so the <S=...> block starts on its own line.
        impactedObjectAssembleText.append(new StringBuilder().append("<M=ScopeQueryValues(").append(scopeQueryValues)
                .append(")>").append("\n").toString());
        impactedObjectAssembleText.append("<S=@REGULARTEXT>");

        // params stays "" unless the condition below holds. It is spliced into every link after
        // CALLED_FROM.
        String params = "";
        // Links are editable unless the tool state is EDIT_ACPL with an affected or resulting object set
		if (!StringUtils.equalsIgnoreCase(toolState, "EditModes.EDIT_ACPL") || (StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId))) {
            // The leading comma joins it to the CALLED_FROM argument, for example
            // "(CALLED_FROM=PLAN,@READONLY=0)". When the condition fails, links carry no @READONLY
            // setting at all.
            params += ",@READONLY=0";
        }

        // These flags only ever go from false to true. Row order and duplicate rows therefore do
        // not change the result, and each link appears at most once.
        boolean isUsedForPlan = false;
        boolean isUsedForOrder = false;
        boolean isUsedForBOM = false;

        boolean isUsedInPlan = false;
        boolean isUsedInOrder = false;
        boolean isUsedInBOM = false;
        boolean isUsedForInspDef = false;
        boolean isUsedInInspDef = false;
        boolean isUsedForStdText = false;
        boolean isUsedInStdText = false;
        boolean isUsedForStdOper = false;
        boolean isUsedInStdOper = false;
        boolean isUsedForIllustration = false;
        boolean isUsedInIllustration = false;

        // Classify the "used for" and "used in" rows of the affected object by document kind
        if (StringUtils.isNotEmpty(affectedObjectId) ) {
            
            // Both the used-for and the used-in results go through the same classification. Which
            // flags a row sets depends on its USED_IN_FLAG column, not on which list it came from.
            // Rows are only read when an affected object id is given; otherwise every flag stays
            // false.
            List<List<Map>> usedForImpactedObjects = this.selectUsedForObjects(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, "ALL", null, "DISPLAY_GRID");
                for (List<Map> ImpactedObjectsType : usedForImpactedObjects) {
                    for (Map row : ImpactedObjectsType) {
                        String bomId = (String)row.get("BOM_ID");
                        String objectId = (String)row.get("OBJECT_ID");
                        String planId = (String)row.get("PLAN_ID");
                        String orderId = (String)row.get("ORDER_ID");
                        String stdOperObjectId = (String)row.get("STDOPER_OBJECT_ID");
                        String inspPlanId = (String)row.get("INSP_PLAN_ID");
                        String inspOrderId = (String)row.get("INSP_ORDER_ID");
                        String inspItemId = (String)row.get("INSP_ITEM_ID");

                        String usedInFlag = (String)row.get("USED_IN_FLAG");
                        String supplierId = (String)row.get("SUPPLIER_ID");
                        // The checks run in a fixed precedence: inspection item or supplier first,
                        // then object, BOM, order and plan. A row that has both a BOM_ID and a
                        // PLAN_ID counts only as BOM. A USED_IN_FLAG other than "Y" or "N" sets no
                        // flag.
                        if (StringUtils.isNotEmpty(inspItemId) || StringUtils.isNotEmpty(supplierId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInInspDef = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForInspDef = true;
                            }
                        } else if (StringUtils.isNotEmpty(objectId) || StringUtils.isNotEmpty(stdOperObjectId)) {
                            // DOC_TYPE is read only for object rows. Any document type other than
                            // the three named below sets nothing.
                            String docType = (String)row.get("DOC_TYPE");
                            if (SoluminaUtils.stringEquals(docType, "Standard Operation")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInStdOper = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForStdOper = true;
                                }
                            } else if (SoluminaUtils.stringEquals(docType, "Standard Text")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInStdText = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForStdText = true;
                                }
                            } else if (SoluminaUtils.stringEquals(docType, "Illustration")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInIllustration = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForIllustration = true;
                                }
                            }
                        } else if (StringUtils.isNotEmpty(bomId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInBOM = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForBOM = true;
                            }
                        } else if (StringUtils.isNotEmpty(inspOrderId) || StringUtils.isNotEmpty(orderId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInOrder = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForOrder = true;
                            }
                        } else if (StringUtils.isNotEmpty(inspPlanId) || StringUtils.isNotEmpty(planId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInPlan = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForPlan = true;
                            }
                        }
                    }
                }
            // This call passes no "DISPLAY_GRID" argument, unlike the used-for call above. Its
            // rows are still classified identically.
            List<List<Map>> usedInImpactedObjects = selectUsedInObjects(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, "ALL", null);
                for (List<Map> ImpactedObjectsType : usedInImpactedObjects) {
                    for (Map row : ImpactedObjectsType) {
                        String bomId = (String)row.get("BOM_ID");
                        String objectId = (String)row.get("OBJECT_ID");
                        String planId = (String)row.get("PLAN_ID");
                        String orderId = (String)row.get("ORDER_ID");
                        String stdOperObjectId = (String)row.get("STDOPER_OBJECT_ID");
                        String inspPlanId = (String)row.get("INSP_PLAN_ID");
                        String inspOrderId = (String)row.get("INSP_ORDER_ID");
                        String inspItemId = (String)row.get("INSP_ITEM_ID");

                        String usedInFlag = (String)row.get("USED_IN_FLAG");
                        String supplierId = (String)row.get("SUPPLIER_ID");
                        if (StringUtils.isNotEmpty(inspItemId) || StringUtils.isNotEmpty(supplierId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInInspDef = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForInspDef = true;
                            }
                        } else if (StringUtils.isNotEmpty(objectId) || StringUtils.isNotEmpty(stdOperObjectId)) {
                            String docType = (String)row.get("DOC_TYPE");
                            if (SoluminaUtils.stringEquals(docType, "Standard Operation")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInStdOper = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForStdOper = true;
                                }
                            } else if (SoluminaUtils.stringEquals(docType, "Standard Text")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInStdText = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForStdText = true;
                                }
                            } else if (SoluminaUtils.stringEquals(docType, "Illustration")) {
                                if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                    isUsedInIllustration = true;
                                } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                    isUsedForIllustration = true;
                                }
                            }
                        } else if (StringUtils.isNotEmpty(bomId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInBOM = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForBOM = true;
                            }
                        } else if (StringUtils.isNotEmpty(inspOrderId) || StringUtils.isNotEmpty(orderId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInOrder = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForOrder = true;
                            }
                        } else if (StringUtils.isNotEmpty(inspPlanId) || StringUtils.isNotEmpty(planId)) {
                            if (SoluminaUtils.stringEquals(usedInFlag,"Y")) {
                                isUsedInPlan = true;
                            } else if (SoluminaUtils.stringEquals(usedInFlag,"N")) {
                                isUsedForPlan = true;
                            }
                        }
                    }
                }
        }

        // Add the links that fit the affected object type
        if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure"))) {
            if (isUsedForPlan) {	
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_46DC84C0F85447219F27C16BF47E4615(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedForOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_B578383DEC7E47B9AAACD6E31DBEFC86(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedForInspDef) {
                impactedObjectAssembleText.append(new StringBuilder().
                        append("<IMG \"MFI_C00B54F529EA40A2BACE2A4A13C91CDC(CALLED_FROM=Inspection Definition").append(params).append(").@UDV\">").
                        append("\n").toString());
            }
            if (isUsedForBOM) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_EA792900BA5142B985152B03BA9DE454(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            // For this group, used-in plan links are added for all four types. The used-in links
            // that follow are limited further by type.
            if (isUsedInPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
			
            // MACHINE and PROCEDURE never get the used-in BOM link, even when the flag is set.
            if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
                if (isUsedInBOM) {
                    impactedObjectAssembleText.append(new StringBuilder().
                        append("<IMG \"MFI_B4BAB152D66445168FCFC6963F8148AB(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                    append("\n").toString());
                }
            }
            if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
                if (isUsedInOrder) {
                    impactedObjectAssembleText.append(new StringBuilder().
                        append("<IMG \"MFI_03FE8EF0BA8A40EFA465397D2E32A923(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                    append("\n").toString());
                }
                // Only TOOL gets the used-in inspection definition link. Rows flagged for other
                // types are ignored here.
                if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
                    if (isUsedInInspDef) {
                        impactedObjectAssembleText.append(new StringBuilder().
                                append("<IMG \"MFI_3715BA8094FD4F14A5F89F7AA76DE480(CALLED_FROM=Inspection Definition").append(params).append(").@UDV\">").
                                append("\n").toString());
                    }
                }
            }
            // PROCEDURE never gets the standard operation link. The used-for flags for standard
            // text, standard operation and illustration are not used in this group.
            if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
                if (isUsedInStdOper) {
                    impactedObjectAssembleText.append(new StringBuilder().
                        append("<IMG \"MFI_116E8EC358BB41C983C7F1FFB808E7DA(CALLED_FROM=Standard Operation").append(params).append(").@UDV\">").
                    append("\n").toString());
                }
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Definition")){
            if (isUsedForOrder) {			
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_86DB3CB5E70941D5B94B2BC12B12F2E8(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM")) {
            // MBOM reuses the same plan and order links as the other groups but adds a used-in BOM
            // link. EBOM, below, gets only that BOM link.
            if (isUsedForPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_46DC84C0F85447219F27C16BF47E4615(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedForOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_86DB3CB5E70941D5B94B2BC12B12F2E8(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInBOM) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_B4BAB152D66445168FCFC6963F8148AB(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "EBOM")) {
            if (isUsedInBOM) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_B4BAB152D66445168FCFC6963F8148AB(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "PLIST")) {
            if (isUsedForOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_86DB3CB5E70941D5B94B2BC12B12F2E8(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "File") || SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
            if (isUsedInPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_03FE8EF0BA8A40EFA465397D2E32A923(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInStdOper) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_116E8EC358BB41C983C7F1FFB808E7DA(CALLED_FROM=Standard Operation").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInStdText) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_6AC3D6D927704B79B3EA34FB0C86AE33(CALLED_FROM=Standard Text").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInBOM) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_B4BAB152D66445168FCFC6963F8148AB(CALLED_FROM=BOM").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
				if (isUsedInIllustration) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_C91515E79C69406A8F84AB9F95695453(CALLED_FROM=Illustration").append(params).append(").@UDV\">").
							append("\n").toString());
                }
            }
        }  else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")) {
            if (isUsedInOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_03FE8EF0BA8A40EFA465397D2E32A923(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
            if (isUsedInPlan) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInOrder) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_03FE8EF0BA8A40EFA465397D2E32A923(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
                append("\n").toString());
            }
            if (isUsedInStdOper) {
                impactedObjectAssembleText.append(new StringBuilder().
                    append("<IMG \"MFI_116E8EC358BB41C983C7F1FFB808E7DA(CALLED_FROM=Standard Operation").append(params).append(").@UDV\">").
                append("\n").toString());
            }
        } else {
            // Without affected and resulting objects, link by the types of the change request's action objects
			if (StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId)) {
				// The action-object rows are read only for their ACTION_OBJECT_TYPE. An empty list
				// adds no links.
				List selectList=changeRequestDao.selectOntheFlyActionObjects(changeRequestId);
				String actionObjectType = null;
				// As above, these flags only go true, so several action objects of one type still
				// give a single link.
				boolean orderDisp = false;
				boolean planDisp = false;
				boolean bomDisp = false;
				boolean inspDefDisp = false;
				boolean stdTextDisp = false;
				boolean stdOperDisp = false;
				boolean illustrationDisp = false;
				for(int i =0;i < selectList.size();i++){
					actionObjectType = (String)((Map)selectList.get(i)).get("ACTION_OBJECT_TYPE");
					// This is a substring match, so any type containing "Order" counts as an
					// order. Because it is checked first, such a type never reaches the exact
					// matches below.
					if(StringUtils.contains(actionObjectType,"Order")){
						orderDisp = true;
					}
					else if(SoluminaUtils.stringEquals(actionObjectType,"Process Plan") || SoluminaUtils.stringEquals(actionObjectType,"Inspection Plan")){
						planDisp = true;
					}
					else if(SoluminaUtils.stringEquals(actionObjectType,"MBOM") || SoluminaUtils.stringEquals(actionObjectType,"EBOM") || SoluminaUtils.stringEquals(actionObjectType,"PLIST")){
						bomDisp = true;
					} else if(SoluminaUtils.stringEquals(actionObjectType,"Inspection Definition")){
						inspDefDisp = true;
					} else if (SoluminaUtils.stringEquals(actionObjectType, "Standard Text")) {
						stdTextDisp = true;
					} else if (SoluminaUtils.stringEquals(actionObjectType, "Standard Operation")) {
						stdOperDisp = true;
					} else if (SoluminaUtils.stringEquals(actionObjectType, "Illustration")){
						illustrationDisp = true;
					}
					
				}
				// In this branch the plan link comes before the order link. The order link uses
				// the same target as the used-for order links of the plan and BOM branches.
				if (planDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_3707CE4CCA5841D682437D3BF0B09A65(CALLED_FROM=PLAN").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (orderDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_86DB3CB5E70941D5B94B2BC12B12F2E8(CALLED_FROM=ORDER").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (bomDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
						append("<IMG \"MFI_EA792900BA5142B985152B03BA9DE454(CALLED_FROM=BOM").append(params).append(").@UDV\">").
						append("\n").toString());
				}
				if (inspDefDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_C00B54F529EA40A2BACE2A4A13C91CDC(CALLED_FROM=Inspection Definition").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (stdTextDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_6AC3D6D927704B79B3EA34FB0C86AE33(CALLED_FROM=Standard Text").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (stdOperDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_116E8EC358BB41C983C7F1FFB808E7DA(CALLED_FROM=Standard Operation").append(params).append(").@UDV\">").
							append("\n").toString());
				}
				if (illustrationDisp) {
					impactedObjectAssembleText.append(new StringBuilder().
							append("<IMG \"MFI_C91515E79C69406A8F84AB9F95695453(CALLED_FROM=Illustration").append(params).append(").@UDV\">").
							append("\n").toString());
				}
			}
        }

        // The closing tag follows a newline. The last link line already ends in one, so a blank
        // line precedes </S> whenever links were added.
        impactedObjectAssembleText.append("\n</S>");
        return impactedObjectAssembleText.toString();
	}

    public Map runImpactedObjectAssembleText(final String changeRequestId,
            final String affectedObjectType, final String affectedObjectRef1,
            final String affectedObjectRef2, final String affectedObjectRef3,
            final String affectedObjectRef4, final String affectedObjectId,
            final String resultingObjectId, final String toolState) {
        final String impactedObjectAssembleText =
                impactedObjectAssembleText(changeRequestId, affectedObjectType, affectedObjectRef1,
                        affectedObjectRef2, affectedObjectRef3, affectedObjectRef4,
                        affectedObjectId, resultingObjectId, toolState);
        final Map result = new HashMap();
        // The result always carries the assembled text and a null security group.
        result.put("ALL_TEXT", impactedObjectAssembleText);
        result.put("SECURITY_GROUP", null);
        return result;
    }

    public void insertPlannedActionPre(final String changeRequestId,
            String affectedObjectId, String resultingObjectId, final String docType,
            String usedInFlag, final String actionStatus, final String ref1,
            final String ref2, final String ref3, final String ref4, String calledFrom,
            final String transactionType, final String releasePackage) {
        // These defaults apply when calledFrom matches no branch below. In that case the action
        // type is "Impacted", it stays editable, and the selector is hidden.
        String actionType = "Impacted";
        String actionTypeReadOnly = "N";
        String actionTypeHide = "Y";

        // This is computed from the caller's original value, before the branches below may rewrite
        // calledFrom. The match is a case-insensitive substring test, so both "IMPACTED_EXTERNAL"
        // and "RESULTING_EXTERNAL" count as external calls.
        boolean isExternalCall =
                StringUtils.contains(StringUtils.lowerCase(calledFrom),
                        StringUtils.lowerCase("External"));

        String resultingPwpId = null;
        String affectedPwpId = null;

        if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects")
                || SoluminaUtils.stringEquals(calledFrom, "Impacted")) {
            resultingObjectId = null;
            actionType = "Impacted";

        } else if (SoluminaUtils.stringEquals(calledFrom,
                "Resulting Objects")
                || SoluminaUtils.stringEquals(calledFrom, "Resulting")) {
            affectedObjectId = null;
            actionType = "Resulting";

        } else if (SoluminaUtils.stringEquals(calledFrom,
                "Affected Objects")
                || SoluminaUtils.stringEquals(calledFrom, "Affected")) {
            resultingObjectId = null;
            actionType = "Affected";

        } else if (SoluminaUtils.stringEquals(calledFrom, "AFFECTED_AND_RESULTING")) {
            // When both objects are given, the type starts as "Resulting" but stays editable and
            // visible, so the user can switch sides. With only one object, the type is fixed to
            // that side and made read-only. With neither, the defaults remain.
            if (StringUtils.isNotEmpty(affectedObjectId) && StringUtils.isNotEmpty(resultingObjectId)) {
                actionType = "Resulting";
                actionTypeHide = "N";

            } else if (StringUtils.isNotEmpty(affectedObjectId)) {
                actionType = "Affected";
                actionTypeReadOnly = "Y";
                actionTypeHide = "N";

            } else if (StringUtils.isNotEmpty(resultingObjectId)) {
                actionType = "Resulting";
                actionTypeReadOnly = "Y";
                actionTypeHide = "N";
            }

        } else if (SoluminaUtils.stringEquals(calledFrom, "IMPACTED_EXTERNAL")
                && !StringUtils.equalsIgnoreCase(transactionType,
                        "Update")) {
            affectedObjectId = null;
            resultingObjectId = null;
            usedInFlag = "N";
            // Rewriting the source means the screen receives "Impacted" as the source instead of
            // the external name.
            calledFrom = "Impacted";
            actionType = "Impacted";

        } else if (SoluminaUtils.stringEquals(calledFrom, "RESULTING_EXTERNAL")) {
            affectedObjectId = null;
            // The value "Dummy" is a non-empty marker for a resulting object. The
            // resolved/rejected check in prepareAuxParamsForPlannedAction treats it the same as
            // having no resulting object.
            resultingObjectId = "Dummy";
            usedInFlag = "N";
            actionType = "Resulting";
        }

        final String params =
                prepareAuxParamsForPlannedAction(changeRequestId, affectedObjectId,
                        resultingObjectId, docType, usedInFlag, actionStatus, ref1, ref2, ref3,
                        ref4, calledFrom, transactionType, releasePackage, actionType,
                        actionTypeReadOnly, actionTypeHide, isExternalCall, resultingPwpId,
                        affectedPwpId);
        // The whole parameter string built above is handed to the planned action screen in insert
        // mode.
        event.showUdv("MFI_94C1B3C77F4645BF92E9ADE5C2ECC51F", "Insert",
                LanguageUtils.getMessage("plan.action"), null, params);
    }

    /**
     * Builds the auxiliary parameter string passed to the planned action screen.
     */
    protected String prepareAuxParamsForPlannedAction(String changeRequestId,
            final String affectedObjectId, final String resultingObjectId, final String docType,
            final String usedInFlag, final String actionStatus, final String ref1,
            final String ref2, final String ref3, final String ref4, final String calledFrom,
            final String transactionType, String releasePackage, final String actionType,
            final String actionTypeReadOnly, final String actionTypeHide, final boolean isExternalCall,
            String resultingPwpId, String affectedPwpId) {

        // A release package is looked up only outside updates, and only when none was supplied or
        // the call is external. An external call re-resolves the package even when one was given.
        // The object's own package wins; the change request's package is the fallback.
        if (!SoluminaUtils.stringEquals(transactionType, "Update")
                && (StringUtils.isEmpty(releasePackage) || isExternalCall)) {
            final Map param = new HashMap();
            final String releasePackageForObject =
                    selectReleasePackageForObject(changeRequestId, affectedObjectId,
                            resultingObjectId, docType, ref1, ref2, ref3, ref4, calledFrom, param);
            if (StringUtils.isNotEmpty(releasePackageForObject)) {
                releasePackage = releasePackageForObject;
            } else if (StringUtils.isNotEmpty(changeRequestId)) {
                releasePackage = changeRequestDao.selectReleasePackageForChangeRequest(changeRequestId);
            }

            // The resolved package becomes the PWP id of whichever side the action type names. An
            // "Impacted" action gets neither.
            if (SoluminaUtils.stringEquals(actionType, "Affected")) {
                affectedPwpId = releasePackage;
            }

            if (SoluminaUtils.stringEquals(actionType, "Resulting")) {
                resultingPwpId = releasePackage;
            }

            // With both an affected and a resulting object, each side takes its own release package
            if (StringUtils.isNotEmpty(affectedObjectId) && StringUtils.isNotEmpty(resultingObjectId)) {
                affectedPwpId = (String) param.get("AFFECTED_RELEASE_PACKAGE");
                resultingPwpId = (String) param.get("RESULTING_RELEASE_PACKAGE");

                // A side that the object lookup left empty falls back to the change request's
                // release package.
                if (StringUtils.isEmpty(resultingPwpId) && StringUtils.isNotEmpty(changeRequestId)) {
                    resultingPwpId =
                            changeRequestDao.selectReleasePackageForChangeRequest(changeRequestId);
                }

                if (StringUtils.isEmpty(affectedPwpId) && StringUtils.isNotEmpty(changeRequestId)) {
                    affectedPwpId =
                            changeRequestDao.selectReleasePackageForChangeRequest(changeRequestId);
                }
            }

        }

        String changeNumber = null;
        String changeType = null;

        // Get the Change Number, Type
        if (StringUtils.isNotEmpty(changeRequestId)) {
            final Map changeRequestInfoMap =
                    changeRequestDao.selectChangeRequestInformation(changeRequestId);

            changeNumber = (String) changeRequestInfoMap.get("CHANGE_NO");

            changeType = (String) changeRequestInfoMap.get("CHANGE_TYPE");

            final String changeStatus =
                    (String) changeRequestInfoMap.get("CHANGE_REQUEST_STATUS");

            // A resolved or rejected change request is not passed on when no object is given
            if (StringUtils.isEmpty(affectedObjectId)
                    && (StringUtils.isEmpty(resultingObjectId) || SoluminaUtils.stringEquals(resultingObjectId,
                            "Dummy"))
                    && (SoluminaUtils.stringEquals(changeStatus,
                            "RESOLVED (MFG)") || SoluminaUtils.stringEquals(changeStatus,
                            "REJECTED"))) {

                changeNumber = null;
                changeType = null;
                changeRequestId = null;
                releasePackage = null;
            }
        }
        // This quoted default is replaced only for "Impacted" actions whose affected-object
        // details include an object id.
        String actionNotToInclude = "'PUSH_LATEST_OBJECT'";

        final Map affectedObjectDetails =
                changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);

        final String affectedObjectType =
                (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
        final String affectedObjectObjectId =
                (String) affectedObjectDetails.get("OBJECT_ID");

        if (StringUtils.isNotEmpty(affectedObjectObjectId)
                && SoluminaUtils.stringEquals(actionType, "Impacted")) {

            actionNotToInclude =
                    changeRequestHelper.selectPlanActionNotToIncludeForImpactedObjects(affectedObjectObjectId,
                            affectedObjectType, ref1, docType);

        }

        return formatPlannedActionAuxParamsString(changeRequestId, affectedObjectId,
                resultingObjectId, docType, usedInFlag, actionStatus, ref1, ref2, ref3, ref4,
                calledFrom, transactionType, releasePackage, actionType, actionTypeReadOnly,
                actionTypeHide, resultingPwpId, affectedPwpId, changeNumber, changeType,
                actionNotToInclude);
    }

    protected String formatPlannedActionAuxParamsString(final String changeRequestId,
            final String affectedObjectId, final String resultingObjectId, final String docType,
            final String usedInFlag, final String actionStatus, final String ref1,
            final String ref2, final String ref3, final String ref4, final String calledFrom,
            final String transactionType, final String releasePackage, final String actionType,
            final String actionTypeReadOnly, final String actionTypeHide, final String resultingPwpId,
            final String affectedPwpId, final String changeNumber, final String changeType,
            final String actionNotToInclude) {
        return new StringBuilder().append("CHANGE_REQUEST_ID").append("=")
                .append(StringUtils.defaultIfEmpty(changeRequestId, "")).append(",")
                .append("AFFECTED_OBJECT_ID").append("=")
                .append(StringUtils.defaultIfEmpty(affectedObjectId, "")).append(",")
                .append("RESULTING_OBJECT_ID").append("=")
                .append(StringUtils.defaultIfEmpty(resultingObjectId, "")).append(",")
                .append("DOC_TYPE").append("=")
                .append(StringUtils.defaultIfEmpty(docType, "")).append(",")
                .append("USED_IN_FLAG").append("=")
                .append(StringUtils.defaultIfEmpty(usedInFlag, "")).append(",")
                .append("ACTION_STATUS").append("=")
                .append(StringUtils.defaultIfEmpty(actionStatus, "")).append(",")
                .append("REF1").append("=")
                .append(StringUtils.defaultIfEmpty(ref1, "")).append(",")
                .append("REF2").append("=")
                .append(StringUtils.defaultIfEmpty(ref2, "")).append(",")
                .append("REF3").append("=")
                .append(StringUtils.defaultIfEmpty(ref3, "")).append(",")
                .append("REF4").append("=")
                .append(StringUtils.defaultIfEmpty(ref4, "")).append(",").append("Source")
                .append("=").append(StringUtils.defaultIfEmpty(calledFrom, "")).append(",")
                .append("CHANGE_NO").append("=")
                .append(StringUtils.defaultIfEmpty(changeNumber, "")).append(",")
                .append("CHANGE_TYPE").append("=")
                .append(StringUtils.defaultIfEmpty(changeType, "")).append(",")
                .append("PWP_ID").append("=")
                .append(StringUtils.defaultIfEmpty(releasePackage, "")).append(",")
                .append("ACTION_TYPE").append("=")
                .append(StringUtils.defaultIfEmpty(actionType, "")).append(",")
                .append("ACTION_NOT_TO_INCLUDE").append("=")
                .append(StringUtils.defaultIfEmpty(actionNotToInclude, "")).append(",")
                .append("ACTION_TYPE_READONLY").append("=")
                .append(StringUtils.defaultIfEmpty(actionTypeReadOnly, "")).append(",")
                .append("ACTION_TYPE_HIDE").append("=")
                .append(StringUtils.defaultIfEmpty(actionTypeHide, "")).append(",")
                .append("RESULTING_PWP_ID").append("=")
                .append(StringUtils.defaultIfEmpty(resultingPwpId, "")).append(",")
                .append("AFFECTED_PWP_ID").append("=")
                .append(StringUtils.defaultIfEmpty(affectedPwpId, "")).append(",")
                .append("@TransactionType").append("=")
                .append(StringUtils.defaultIfEmpty(transactionType, "")).toString();
    }

    /**
     * Finds the release package of a change request's object. It writes status and package results
     * into the caller's param map and returns the last package id it found, or null. The result
     * depends on the docType and calledFrom strings.
     */
    public String selectReleasePackageForObject(String changeRequestId, String affectedObjectId, String resultingObjectId, String docType,
                                                String ref1, String ref2, String ref3, String ref4, String calledFrom, Map param) {
        String releasePackageForObject = null;

        // Only these six document types are handled. For any other docType the method returns null
        // and leaves param untouched.
        boolean validDocumentTypeForPackage = SoluminaUtils.stringEquals(docType, "Process Plan") || SoluminaUtils.stringEquals(docType, "Inspection Definition")
            || SoluminaUtils.stringEquals(docType, "Standard Text") || SoluminaUtils.stringEquals(docType, "Standard Operation") || SoluminaUtils.stringEquals(docType,
                                                                                                                                "Illustration")
            || SoluminaUtils.stringEquals(docType, "Inspection Plan");
        if (validDocumentTypeForPackage) {
            // Clear all six output keys first, so values from an earlier use of the same param map
            // cannot survive when nothing is found now.
            param.put("RESULTING_OBJECT_STATUS", null);
            param.put("AFFECTED_OBJECT_STATUS", null);
            param.put("IMPACTED_OBJECT_STATUS", null);
            param.put("RESULTING_RELEASE_PACKAGE", null);
            param.put("AFFECTED_RELEASE_PACKAGE", null);
            param.put("IMPACTED_RELEASE_PACKAGE", null);
            //-- Document type is valid
            String planId = null;
            Number planVersion = null;
            Number planRevision = null;
            Number planAlterations = null;
            String inspectionItemId = null;
            String ownerCode = null;
            Number inspectionDefRev = null;
            String objectId = null;
            String inspPlanId = null;
            Number inspPlanRev = null;

            // Resulting Object Map
            Map resultingObject = new HashMap();
            Map affectedObject = new HashMap();
            Map impactedOrExternalObject = null;

            String objectStatus = null;

            // calledFrom is matched case-insensitively by substring and must not be null. A value
            // containing "External" always goes to the third branch, even when it also contains
            // "Resulting" or "Affected".
            if (StringUtils.contains(calledFrom.toLowerCase(), "Resulting".toLowerCase()) && !StringUtils.contains(calledFrom.toLowerCase(),
                                                                                                                   "External".toLowerCase())) {

                // When the id is empty, the map stays an empty HashMap rather than null. It is
                // still walked by the loops below, with null refs.
                if (StringUtils.isNotEmpty(resultingObjectId)) {
                    resultingObject = changeRequestDao.selectResultingObjectViewDetails(changeRequestId, resultingObjectId);
                }
                if (StringUtils.isNotEmpty(affectedObjectId)) {
                    affectedObject = changeRequestDao.selectAffectedObjectViewDetails(changeRequestId, affectedObjectId);
                }

            } else if (StringUtils.contains(calledFrom.toLowerCase(), "Affected".toLowerCase()) && !StringUtils.contains(calledFrom.toLowerCase(),
                                                                                                                          "External".toLowerCase())) {
                if (StringUtils.isNotEmpty(affectedObjectId)) {
                    affectedObject = changeRequestDao.selectAffectedObjectViewDetails(changeRequestId, affectedObjectId);
                }

            } else if ((StringUtils.contains(calledFrom.toLowerCase(), "Impacted".toLowerCase()) || StringUtils.contains(calledFrom.toLowerCase(),
                                                                                                                         "External".toLowerCase())))
            {

                impactedOrExternalObject = new HashMap();

                // The ref fields are copied so the caller's original values stay visible on this
                // map, next to the keys derived below.
                impactedOrExternalObject.put("DOC_TYPE", docType);
                impactedOrExternalObject.put("REF1", ref1);
                impactedOrExternalObject.put("REF2", ref2);
                impactedOrExternalObject.put("REF3", ref3);
                impactedOrExternalObject.put("REf4", ref4);

                // For a process plan, ref1 is the plan id and ref2/ref3/ref4 are version, revision
                // and alterations. NumberUtils.createNumber returns null for null and throws
                // NumberFormatException on non-numeric text. For example, "2" becomes an Integer
                // 2.
                if (SoluminaUtils.stringEquals(docType, "Process Plan")) {

                    planId = ref1;
                    planVersion = NumberUtils.createNumber(ref2);
                    planRevision = NumberUtils.createNumber(ref3);
                    planAlterations = NumberUtils.createNumber(ref4);

                    Map objectTypeInfo = planDao.selectPlanOFDInfo(planId, planVersion, planRevision, planAlterations);
                    objectStatus = (String)objectTypeInfo.get("REV_STATUS");

                } else if (SoluminaUtils.stringEquals(docType, "Inspection Definition")) {

                    // For an inspection definition, ref1 is the item id, ref2 the owner code and
                    // ref3 the revision.
                    inspectionItemId = ref1;
                    ownerCode = ref2;
                    inspectionDefRev = NumberUtils.createNumber(ref3);

                    Map objectTypeInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(inspectionItemId,
                                                                                                       ownerCode,
                                                                                                       inspectionDefRev);
                    objectStatus = (String)objectTypeInfo.get("STATUS");

                } else if (SoluminaUtils.stringEquals(docType, "Standard Text") || SoluminaUtils.stringEquals(docType, "Standard Operation") || SoluminaUtils.stringEquals(docType,
                                                                                                                                             "Illustration")) {
                    objectId = ref1;
                    List objectInfoList = slideDao.selectMultiMediaObjectInfo(objectId);
                    // This assumes the lookup returns at least one row; only the first row's
                    // status is used.
                    Map objectTypeInfo = (Map)objectInfoList.get(0);
                    objectStatus = (String)objectTypeInfo.get("STATUS");
                } else if (SoluminaUtils.stringEquals(docType, "Inspection Plan")) {
                    // For an inspection plan, ref1 is the plan id and ref3 the revision; ref2 and
                    // ref4 are not read.
                    inspPlanId = ref1;
                    inspPlanRev = NumberUtils.createNumber(ref3);

                    Map objectTypeInfo = inspectionPlanDao.selectInspectionPlanDetail(inspPlanId, inspPlanRev);
                    objectStatus = (String)objectTypeInfo.get("STATUS");
                }

                // Every key is written, including nulls for the types that do not apply. The
                // package lookup below picks its branch from whichever key is non-empty.
                impactedOrExternalObject.put("OBJECT_STATUS", objectStatus);
                impactedOrExternalObject.put("PLAN_ID", planId);
                impactedOrExternalObject.put("PLAN_VERSION", planVersion);
                impactedOrExternalObject.put("PLAN_REVISION", planRevision);
                impactedOrExternalObject.put("PLAN_ALTERATIONS", planAlterations);

                impactedOrExternalObject.put("INSP_ITEM_ID", inspectionItemId);
                impactedOrExternalObject.put("OWNER_CODE", ownerCode);
                impactedOrExternalObject.put("INSP_DEF_REV", inspectionDefRev);

                impactedOrExternalObject.put("OBJECT_ID", objectId);

                impactedOrExternalObject.put("INSP_PLAN_ID", inspPlanId);
                impactedOrExternalObject.put("INSP_PLAN_REV", inspPlanRev);
            }

            // Flat list of alternating label and row map; the loop below steps by 2 to read each
            // pair.
            ArrayList affectedOrResulting = new ArrayList();

            if (resultingObject != null) {
                affectedOrResulting.add("Resulting");
                affectedOrResulting.add(resultingObject);
            }
            if (affectedObject != null) {
                affectedOrResulting.add("Affected");
                affectedOrResulting.add(affectedObject);
            }

            // The key variables are not reset between rows, so a row whose docType matches no
            // branch keeps the values set for the previous row.
            for (int i = 0; i < affectedOrResulting.size(); i += 2) {
                String type = (String)affectedOrResulting.get(i);
                Map row = (Map)affectedOrResulting.get(i + 1);

                // View values may be numeric, so they are turned into strings before NumberUtils
                // parses them again.
                ref1 = row.get("REF1") != null ? row.get("REF1").toString() : null;
                ref2 = row.get("REF2") != null ? row.get("REF2").toString() : null;
                ref3 = row.get("REF3") != null ? row.get("REF3").toString() : null;
                ref4 = row.get("REF4") != null ? row.get("REF4").toString() : null;
                docType = (String)row.get("DOC_TYPE");

                if (SoluminaUtils.stringEquals(docType, "Process Plan")) {

                    planId = ref1;
                    planVersion = NumberUtils.createNumber(ref2);
                    planRevision = NumberUtils.createNumber(ref3);
                    planAlterations = NumberUtils.createNumber(ref4);

                } else if (SoluminaUtils.stringEquals(docType, "Inspection Definition")) {

                    inspectionItemId = ref1;
                    ownerCode = ref2;
                    inspectionDefRev = NumberUtils.createNumber(ref3);
                } else if (SoluminaUtils.stringEquals(docType, "Standard Text") || SoluminaUtils.stringEquals(docType, "Standard Operation") || SoluminaUtils.stringEquals(docType,
                                                                                                                                             "Illustration")) {
                    objectId = ref1;
                } else if (SoluminaUtils.stringEquals(docType, "Inspection Plan")) {
                    inspPlanId = ref1;
                    inspPlanRev = NumberUtils.createNumber(ref3);
                }

                if (SoluminaUtils.stringEquals(type, "Resulting")) {
                    resultingObject.put("PLAN_ID", planId);
                    resultingObject.put("PLAN_VERSION", planVersion);
                    resultingObject.put("PLAN_REVISION", planRevision);
                    resultingObject.put("PLAN_ALTERATIONS", planAlterations);
                    resultingObject.put("INSP_ITEM_ID", inspectionItemId);
                    resultingObject.put("OWNER_CODE", ownerCode);
                    resultingObject.put("INSP_DEF_REV", inspectionDefRev);
                    resultingObject.put("OBJECT_ID", objectId);

                    resultingObject.put("INSP_PLAN_ID", inspPlanId);
                    resultingObject.put("INSP_PLAN_REV", inspPlanRev);

                } else {
                    affectedObject.put("PLAN_ID", planId);
                    affectedObject.put("PLAN_VERSION", planVersion);
                    affectedObject.put("PLAN_REVISION", planRevision);
                    affectedObject.put("PLAN_ALTERATIONS", planAlterations);
                    affectedObject.put("INSP_ITEM_ID", inspectionItemId);
                    affectedObject.put("OWNER_CODE", ownerCode);
                    affectedObject.put("INSP_DEF_REV", inspectionDefRev);
                    affectedObject.put("OBJECT_ID", objectId);

                    affectedObject.put("INSP_PLAN_ID", inspPlanId);
                    affectedObject.put("INSP_PLAN_REV", inspPlanRev);
                }
            }

            // Objects whose status is in this list get no package lookup at all. "Obsolete" is
            // upper-cased to match the stored status form.
            List completeStatus = new ArrayList();

            completeStatus.add("COMPLETE");
            completeStatus.add("PLAN COMPLETE");
            completeStatus.add("PLAN RELEASED");
            completeStatus.add("Obsolete".toUpperCase());
            completeStatus.add("CANCEL");

            // Rows are processed in the order impacted/external, affected, resulting. A later row
            // that finds a package overwrites releasePackageForObject, so the return value comes
            // from the last successful lookup.
            ArrayList releasePackage = new ArrayList();

            if (impactedOrExternalObject != null) {
                releasePackage.add("Impacted OR External");
                releasePackage.add(impactedOrExternalObject);
            }
            if (affectedObject != null) {
                releasePackage.add("Affected");
                releasePackage.add(affectedObject);
            }
            if (resultingObject != null) {
                releasePackage.add("Resulting");
                releasePackage.add(resultingObject);
            }

            for (int i = 0; i < releasePackage.size(); i += 2) {

                String type = (String)releasePackage.get(i);
                Map row = (Map)releasePackage.get(i + 1);
                // Affected and resulting rows carry OBJECT_STATUS only if the view details
                // supplied it. A null status is not in completeStatus, so the lookup still runs.
                String objectStatus1 = (String)row.get("OBJECT_STATUS");

                planId = (String)row.get("PLAN_ID");
                planVersion = (Number)row.get("PLAN_VERSION");
                planRevision = (Number)row.get("PLAN_REVISION");
                planAlterations = (Number)row.get("PLAN_ALTERATIONS");

                inspectionItemId = (String)row.get("INSP_ITEM_ID");
                ownerCode = (String)row.get("OWNER_CODE");
                inspectionDefRev = (Number)row.get("INSP_DEF_REV");

                objectId = (String)row.get("OBJECT_ID");

                inspPlanId = (String)row.get("INSP_PLAN_ID");
                inspPlanRev = (Number)row.get("INSP_PLAN_REV");

                if (!completeStatus.contains(objectStatus1)) {

                    // Only one lookup runs per row, chosen in the order plan, inspection
                    // definition, multimedia object, inspection plan. The first non-empty key
                    // wins.
                    if (StringUtils.isNotEmpty(planId)) {
                        try {
                            releasePackageForObject = workPackageDao.selectPwpId(planId, planVersion, planRevision, planAlterations);
                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }

                    } else if (StringUtils.isNotEmpty(inspectionItemId)) {
                        try {
                            releasePackageForObject = workPackageDao.selectPwpIdForInspectionDef(inspectionItemId,
                                                                                                 ownerCode,
                                                                                                 inspectionDefRev);
                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }

                    } else if (StringUtils.isNotEmpty(objectId)) {
                        try {
                            Map objectDetails = fileDao.selectObjectDetail(objectId);
                            releasePackageForObject = (String)objectDetails.get("PWP_ID");

                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }

                    } else if (StringUtils.isNotEmpty(inspPlanId)) {
                        try {
                            releasePackageForObject = workPackageDao.selectPwpIdForInspectionPlan(inspPlanId,
                                                                                                  inspPlanRev);
                        } catch (EmptyResultDataAccessException ex) {
                            logger.debug(ex.getMessage(), ex);
                        }
                    }

                    // Because the value is not cleared per row, a package found for an earlier row
                    // can also be recorded here for a later row whose own lookup found nothing.
                    if (StringUtils.isNotEmpty(releasePackageForObject)) {

                        // The impacted/external row is filed under the caller's context.
                        // "Impacted" is checked before "Resulting" and "Affected", so a calledFrom
                        // holding several of these words goes to the impacted keys.
                        if (StringUtils.equalsIgnoreCase(type, "Impacted OR External")) {
                            if (StringUtils.contains(calledFrom.toLowerCase(), "Impacted".toLowerCase())) {
                                param.put("IMPACTED_OBJECT_STATUS", objectStatus1);
                                param.put("IMPACTED_RELEASE_PACKAGE", releasePackageForObject);
                            } else if (StringUtils.contains(calledFrom.toLowerCase(), "Resulting".toLowerCase())) {
                                param.put("RESULTING_OBJECT_STATUS", objectStatus1);
                                param.put("RESULTING_RELEASE_PACKAGE", releasePackageForObject);

                            } else if (StringUtils.contains(calledFrom.toLowerCase(), "Affected".toLowerCase())) {
                                param.put("AFFECTED_OBJECT_STATUS", objectStatus1);
                                param.put("AFFECTED_RELEASE_PACKAGE", releasePackageForObject);

                            }
                        } else if (StringUtils.equalsIgnoreCase(type, "Resulting")) {
                            param.put("RESULTING_OBJECT_STATUS", objectStatus1);
                            param.put("RESULTING_RELEASE_PACKAGE", releasePackageForObject);
                        } else if (StringUtils.equalsIgnoreCase(type, "Affected")) {
                            param.put("AFFECTED_OBJECT_STATUS", objectStatus1);
                            param.put("AFFECTED_RELEASE_PACKAGE", releasePackageForObject);
                        }

                    }
                }
            }
        }
        return releasePackageForObject;

    }

    /**
     * Opens the delete confirmation dialog. The parameters are passed as one comma-separated
     * KEY=value string; a null or empty planned action id becomes an empty value.
     */
    public void deletePlannedActionPre(String changeRequestId, String plannedActionId) {
        String params = "CHANGE_REQUEST_ID=" + changeRequestId + "," + "PLANNED_ACTION_ID=" +
            StringUtils.defaultIfEmpty(plannedActionId, "");
        event.showUdv("MFI_52C2A0C543CD454DAA01A1E9356227DD", "Insert", LanguageUtils.getMessage("delete.plan.action"), null, params);
    }

    /**
     * Validates and inserts a planned action, together with its impacted object when needed. It
     * may also move the release package from PENDING to IN QUEUE. Validation errors are raised
     * through message.raiseError or the validator before any insert happens.
     */
    public void insertPlannedAction(String changeRequestId, String affectedObjectId, String resultingObjectId, String plannedAction,
                                    String actionObjectType, String usedInFlag, String actionStatus, String plannedActionNote,
                                    String assignedTo, String priority, String schdStartDate, String schdEndDate,
                                    String ref1, String ref2, String ref3, String ref4,
                                    String releasePackage, String actionType) {
        // For process-plan actions ref1 is the plan id, so it is passed through as planId.
        String planId = ref1;

        // Check user privilege
        validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");

        Map changeInfoMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);

        // Check for Actions added to External Release Package that can Create or Modify Build Parts.
        raiseErrorIfActionCanChangeBuildPartForExternalPlan(changeRequestId, affectedObjectId, plannedAction, actionObjectType, planId, ref2, ref3,
                                                            ref4, changeInfoMap);

        // Variables declarations
        List impactedObjectInfo = new ArrayList();
        String impactedObjectId = null;
        // The id is drawn from the sequence before validation. A request that fails later still
        // uses up an id.
        String plannedActionId = changeRequestDao.selectNextPlannedActionId();
        boolean firstAction = false;
        String calledFrom = "Impacted Objects";
        // An action with neither an affected nor a resulting object is "on the fly". It is
        // approved at once, and the same condition is kept in onTheFlyAction for the checks below.
        String approvalStatus = StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId) ? "COMPLETE"
                                                                                                               : "PENDING";
        boolean onTheFlyAction = StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId);
        String source = "";

        // Get change request information and check status
        String changeStatus = (String)changeInfoMap.get("CHANGE_REQUEST_STATUS");

        // check CR status
        raiseErrorIfChangeStatusIsResolvedOrRejected(changeStatus);

        // Validate planned action note length
        validatePlannedActionNote(plannedActionNote);

        // Check if release package status is pending then set status to -> IN QUEUE

        String releasePackageStatus = StringUtils.isNotEmpty(releasePackage) ? workPackageDao.selectWorkPackageStatus(releasePackage)
                                                                             : "";

        // The actionStatus argument is always replaced here, using the status of the release
        // package (empty when no package is given).
        actionStatus = getActionStatus(releasePackageStatus);
        // Actions added once the request is APPROVED or in IMPLEMENTATION are flagged as unplanned
        // ("N"); earlier ones get "Y".
        String plannedFlag = SoluminaUtils.stringEquals(changeStatus, "APPROVED") || SoluminaUtils.stringEquals(changeStatus,
                                                                                                                  "IMPLEMENTATION") ? "N"
                                                                                                                                                               : "Y";

        // Check for planned action type
        if (SoluminaUtils.stringEquals(actionType, "Affected") || SoluminaUtils.stringEquals(actionType,
                                                                                               "Affected Objects")) {
            calledFrom = "Affected Objects";
            usedInFlag = "N";
            resultingObjectId = null;
            // For affected and resulting actions no impacted object is linked, and usedInFlag is
            // forced to "N".
            impactedObjectId = null;
        } else if (SoluminaUtils.stringEquals(actionType, "Resulting") || SoluminaUtils.stringEquals(actionType,
                                                                                                       "Resulting Objects")) {
            calledFrom = "Resulting Objects";
            usedInFlag = "N";
            affectedObjectId = null;
            impactedObjectId = null;
        } else if (SoluminaUtils.stringEquals(actionType, "Impacted") || SoluminaUtils.stringEquals(actionType,
                                                                                                       "Impacted Objects")) {
            calledFrom = "Impacted Objects";
            resultingObjectId = null;
            // source is only "Impacted" for impacted actions. It selects the main action info row
            // looked up for PUSH_LATEST_OBJECT.
            source = "Impacted";
        }

        // set the affected object id to null where it is an empty string
        affectedObjectId = StringUtils.defaultIfEmpty(affectedObjectId, null);

        String impactedObjectApprovalStatus = null;

        // check if the affected obj and doc type already have impacted plan then we use that reviewedObjectId
        // otherwise we generate a new impacted object id
        if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects")) {
            impactedObjectInfo = changeRequestDao.selectReviewedImpactedObject(changeRequestId,
                                                                               affectedObjectId,
                                                                               actionObjectType,
                                                                               ref1,
                                                                               ref2,
                                                                               ref3,
                                                                               ref4);
            // if reviewedObjectId is not exist then we generate a new impactedObjectId
            if (impactedObjectInfo.isEmpty()) {
                impactedObjectId = changeRequestDao.selectNextImpactedObjectId();
                // flag first action to true
                firstAction = true;
            } else {
                Map impactedObjMap = (Map)impactedObjectInfo.get(0);
                impactedObjectId = (String)impactedObjMap.get("IMPACTED_OBJECT_ID");
                impactedObjectApprovalStatus = (String)impactedObjMap.get("APPROVAL_STATUS");
            }
        }

        /*
         * if the impacted obj and doc type already exist and this obj is already complete, we disallow user to create the new one,
         * unless the action is added on the fly.
         */
        if (!firstAction && SoluminaUtils.stringEquals(impactedObjectApprovalStatus, "COMPLETE") && !onTheFlyAction) {
            message.raiseError("MFI_F09930FCE94345DCBA45553D8BB68192");
        }

        // Returned keys are SCHED_START_DATE and SCHED_END_DATE; both are read for the insert
        // below.
        Map<String, java.util.Date> schdStartEndDateMap = validateAndGetStartEndDateMap(schdStartDate, schdEndDate);

        // check duplicate push latest object & document type & affected object
        if (SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
            Map plannedActionMainInfo = changeRequestDao.selectMainPlannedActionInfo(plannedAction,
                                                                                     actionObjectType,
                                                                                     source);
            String plannedActionDesc = (String)plannedActionMainInfo.get("PLANNED_ACTION_DESC");
            // PUSH_LATEST_OBJECT always needs an affected or resulting object, so on-the-fly use
            // is rejected.
            if (onTheFlyAction) {
                message.raiseError("MFI_4353D4622F234B9EB32FE6F452BD2309", "'" + plannedActionDesc + "'");
            }
            // At most one PUSH_LATEST_OBJECT per type, affected object and impacted object within
            // a change request.
            boolean isExists = changeRequestDao.isExistsPlannedAction(plannedAction,
                                                                      actionObjectType,
                                                                      affectedObjectId,
                                                                      impactedObjectId,
                                                                      changeRequestId);
            // Raise error if this planned action is existed
            if (isExists) {
                message.raiseError("MFI_DBF71DD19B36474998D869F35E76289A", "'" + plannedActionDesc + "'");
            }
        }

        insertPlannedActionAndImpactedObject(changeRequestId,
                                             affectedObjectId,
                                             resultingObjectId,
                                             plannedAction,
                                             actionObjectType,
                                             usedInFlag,
                                             actionStatus,
                                             plannedActionNote,
                                             assignedTo,
                                             priority,
                                             ref1,
                                             ref2,
                                             ref3,
                                             ref4,
                                             releasePackage,
                                             planId,
                                             ContextUtil.getUsername(),
                                             impactedObjectId,
                                             plannedActionId,
                                             firstAction,
                                             schdStartEndDateMap.get("SCHED_START_DATE"),
                                             schdStartEndDateMap.get("SCHED_END_DATE"),
                                             calledFrom,
                                             approvalStatus,
                                             source,
                                             plannedFlag,
                                             actionType);
        // The package moves to IN QUEUE only after the insert, and only from PENDING. Other
        // statuses are left unchanged.
        if (StringUtils.isNotEmpty(releasePackageStatus) && SoluminaUtils.stringEquals(releasePackageStatus, "PENDING")) {
            // updating the wp status to IN QUEUE from PENDING
            releasePackageDao.updateReleasePackageStatus(releasePackageStatus,
                                                         "IN QUEUE",
                                                         releasePackage,
                                                         ContextUtil.getUsername());
        }
    }

    /**
     * Validate and get start end date map.
     * 
     * @param schdStartDateStr the schd start date str
     * @param schdEndDateStr the schd end date str
     * @return the map
     */
    protected Map<String, Date> validateAndGetStartEndDateMap(String schdStartDateStr, String schdEndDateStr) {
        // The map always holds both keys, SCHED_START_DATE and SCHED_END_DATE, with null values
        // for missing dates.
        Map<String, Date> startEndDateMap = new HashMap<String, Date>();
        Date schdStartDate = null;
        Date schdEndDate = null;

        // A parse failure is logged but not raised, so a bad date string leaves that date, and
        // possibly the one after it, null instead of stopping the update.
        try {
            schdStartDate = SoluminaUtils.parseDate(schdStartDateStr);
            // If the start date fails to parse, this line is never reached and the end date stays
            // null as well.
            schdEndDate = SoluminaUtils.parseDate(schdEndDateStr);
        } catch (ParseException e) {
            logger.error("Error message", e);
        }
        
        // The order check runs only when both dates parse; one missing or unparseable date skips
        // it and is returned as null.
        if (schdStartDate != null && schdEndDate != null) {
            if (schdStartDate.after(schdEndDate)) {
                message.raiseError("MFI_62D24B1500E44E30919E6C982C04C56C");
            }
        }
        
        startEndDateMap.put("SCHED_START_DATE", schdStartDate);
        startEndDateMap.put("SCHED_END_DATE", schdEndDate);
        
        return startEndDateMap;
    }

    /**
     * Insert planned action and impacted object.
     * @param changeRequestId the change request id
     * @param affectedObjectId the affected object id
     * @param resultingObjectId the resulting object id
     * @param plannedAction the planned action
     * @param actionObjectType the action object type
     * @param usedInFlag the used in flag
     * @param actionStatus the action status
     * @param plannedActionNote the planned action note
     * @param assignedTo the assigned to
     * @param priority the priority
     * @param ref1 the ref1
     * @param ref2 the ref2
     * @param ref3 the ref3
     * @param ref4 the ref4
     * @param releasePackage the release package
     * @param planId the plan id
     * @param updtUserId the update user id
     * @param impactedObjectId the impacted object id
     * @param plannedActionId the planned action id
     * @param firstAction whether this is the first action of the impacted object
     * @param schStartDate the sch start date
     * @param schEndDate the sch end date
     * @param calledFrom the called from
     * @param approvalStatus 
     * @param source 
     * @param plannedFlag 
     * @param actionType 
     */
    protected void insertPlannedActionAndImpactedObject(String changeRequestId, String affectedObjectId, String resultingObjectId, String plannedAction, String actionObjectType, String usedInFlag, String actionStatus,
            String plannedActionNote, String assignedTo, String priority, String ref1, String ref2, String ref3, String ref4, String releasePackage, String planId, String updtUserId, 
            String impactedObjectId, String plannedActionId, boolean firstAction, Date schStartDate, Date schEndDate, String calledFrom, String approvalStatus, String source, String plannedFlag, String actionType) {
        
    	if (SoluminaUtils.stringEquals(actionObjectType, "Process Plan")) {
            
            // The obsolete check runs before any insert so an obsolete plan leaves no impacted
            // object or planned action behind.
            raiseErrorIfPlanObsolete(ref1, ref2, ref3, ref4);
            // The impacted object row is written only on the first action of a given impacted
            // object; later actions for the same object add planned actions only.
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
              	// ref2 to ref4 carry the plan version, revision and alterations as text;
              	// NumberUtils.createNumber returns null for null input and throws
              	// NumberFormatException on text that is not numeric.
              	Number planVersion  = NumberUtils.createNumber(ref2);
              	Number planRevision  = NumberUtils.createNumber(ref3);
              	Number planAlterations  = NumberUtils.createNumber(ref4);
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, planId, planVersion, 
                		planRevision, planAlterations, null, null, null, null, null, null, null, approvalStatus, updtUserId);
            } 
            
			// The affected object id is stored only when the action comes from the Affected
			// Objects screen; from other screens it is null.
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId
							: null, resultingObjectId, plannedAction,
					actionObjectType, usedInFlag, actionStatus,
					plannedActionNote, assignedTo, priority, schStartDate,
					schEndDate, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, updtUserId, releasePackage, plannedFlag);

        } else if (SoluminaUtils.stringEquals(actionObjectType, "Inspection Plan")) {
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
            	 Number planRevision  = NumberUtils.createNumber(ref3);
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, null, null, null, null, null, planId, planRevision, null, null, null, null, approvalStatus, updtUserId);
            }
            
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "Process Order")) {
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, null, null, null, null, ref1, null, null, null, null, null, null, approvalStatus, updtUserId);
            }
            // This check runs after the impacted object insert, so a rejected rework action
            // depends on raiseError aborting the surrounding work to undo that row.
            raiseErrorIfOrderIsCloseForCreateReworkOrderAction(plannedAction, actionObjectType, ref1, source);
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "Inspection Definition")) {
        	 
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
            	Number version  = NumberUtils.createNumber(ref3);
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, null, null, null, null, null, null, null, null, ref1, ref2, version, approvalStatus, updtUserId);
            }
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "Inspection Order")) {
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, null, null, null, null, null, null, null, null, ref1, null, null, null, approvalStatus, updtUserId);
            }
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "MBOM") 
    		  || SoluminaUtils.stringEquals(actionObjectType, "EBOM")
    		  || SoluminaUtils.stringEquals(actionObjectType, "PLIST")   ) {
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects") && firstAction) {
                changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, ref1, null, null, null, null, null, null, null, null, null, null, null, null, approvalStatus, updtUserId);
            }
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
        } else if (SoluminaUtils.stringEquals(actionObjectType, "Standard Operation") || SoluminaUtils.stringEquals(actionObjectType, "Standard Text")
        		|| SoluminaUtils.stringEquals(actionObjectType, "Illustration")
        		|| SoluminaUtils.stringEquals(actionObjectType, "File")) {           	
            if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects")) {
                if (firstAction) {
                    changeRequestDao.insertImpactedObject(impactedObjectId, changeRequestId, affectedObjectId, actionObjectType, usedInFlag, null, null, ref1, null, null, null, null, null, null, null, null, null, null, null, approvalStatus, updtUserId);
                }
            } else if (SoluminaUtils.stringEquals(resultingObjectId, "Dummy")) {
                // For these types ref1 is matched as the third key of selectResultingObjectId,
                // while PART, TOOL, MACHINE and PROCEDURE match it as the second; the insert below
                // stores ref1 in the matching position.
                resultingObjectId = changeRequestDao.selectResultingObjectId(changeRequestId, null, ref1);
                if (StringUtils.isEmpty(resultingObjectId)) {
                    resultingObjectId = changeRequestDao.selectNextAffectedOrResultingObjectId();
                    changeRequestDao.insertAffectedOrResultingObjects(resultingObjectId, changeRequestId, actionObjectType, null, null, ref1, null, null, null, null, null, null, null, null, null, ContextUtil.getUsername(), "INSERTED", "Resulting Objects");
                }
            }
            // The obsolete standard operation check reads the row named by calledFrom, so it runs
            // after the resulting object id has been resolved from "Dummy" and before the planned
            // action is inserted.
            if(SoluminaUtils.stringEquals(actionObjectType, "Standard Operation")){
            	if (SoluminaUtils.stringEquals(calledFrom, "Impacted Objects")) {
            		raiseErrorIfstdOperObsolete("SFPL_IMPACTED_OBJECTS", "IMPACTED_OBJECT_ID", impactedObjectId);
                }
            	if (SoluminaUtils.stringEquals(calledFrom, "Affected Objects")) {
            		raiseErrorIfstdOperObsolete("SFPL_AFFECTED_OBJECTS", "AFFECTED_OBJECT_ID", affectedObjectId);
                }
            	if (SoluminaUtils.stringEquals(calledFrom, "Resulting Objects")) {
            		raiseErrorIfstdOperObsolete("SFPL_RESULTING_OBJECTS", "RESULTING_OBJECT_ID", resultingObjectId);
                }
            }
			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					impactedObjectId,
					SoluminaUtils.stringEquals(calledFrom, "Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
		} else if (SoluminaUtils.stringEquals(actionObjectType, "PART")
				|| SoluminaUtils.stringEquals(actionObjectType, "TOOL")
				|| SoluminaUtils.stringEquals(actionObjectType, "MACHINE")
				|| SoluminaUtils.stringEquals(actionObjectType,
						StringUtils.upperCase("Procedure"))) {
			// These types never insert an impacted object, and their planned action is stored with
			// a null impacted object id whatever the caller passed.
			if (SoluminaUtils.stringEquals(resultingObjectId,
					"Dummy")) {
				resultingObjectId = changeRequestDao.selectResultingObjectId(
						changeRequestId, ref1, null);
				if (StringUtils.isEmpty(resultingObjectId)) {
					resultingObjectId = changeRequestDao
							.selectNextAffectedOrResultingObjectId();
					changeRequestDao.insertAffectedOrResultingObjects(
							resultingObjectId, changeRequestId,
							actionObjectType, ref1, null, null, null, null,
							null, null, null, null, null, null, null,
							ContextUtil.getUsername(), "INSERTED",
							"Resulting Objects");
				}
			}

			changeRequestDao.insertPlannedAction(
					plannedActionId,
					changeRequestId,
					null,
					SoluminaUtils.stringEquals(calledFrom,"Affected Objects") ? affectedObjectId : null,
					resultingObjectId,
					plannedAction,
					actionObjectType,
					usedInFlag,
					actionStatus,
					plannedActionNote,
					assignedTo,
					priority,
					schStartDate,
					schEndDate,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					updtUserId, releasePackage,plannedFlag);
		}
    }

    /**
     * Raise error if plan obsolete.
     * 
     * @param ref1 the ref1
     * @param ref2 the ref2
     * @param ref3 the ref3
     * @param ref4 the ref4
     */
    protected void raiseErrorIfPlanObsolete(String ref1, String ref2, String ref3, String ref4) {
        // The four refs identify the plan by id, version, revision and alterations, as passed in
        // by the Process Plan branch.
        if (planDao.isPlanObsolete(ref1, ref2, ref3, ref4)) {
            message.raiseError("MFI_B47B6024C5294CC5B51714181C5E3CE0");
        }
    }

    /**
     * Raise error if standard operation obsolete.
     * 
     * @param tableName the table name
     * @param columnName the id column name
     * @param columnvalue the id column value
     */
    protected void raiseErrorIfstdOperObsolete(String tableName, String columnName, String columnvalue) {
        // The DAO takes the column name before the table name, the reverse of this method's
        // parameters.
        if (planDao.isStdOperObsolete(columnName, tableName, columnvalue)) {
            message.raiseError("MFI_0DF8E01B334C4564B5FEB63234ED52C8");
        }
    }

    /**
     * Raise error if order is close for create rework order action.
     * 
     * @param plannedAction the planned action
     * @param actionObjectType the action object type
     * @param ref1 the ref1
     * @param source 
     */
    protected void raiseErrorIfOrderIsCloseForCreateReworkOrderAction(String plannedAction, String actionObjectType, String ref1, String source) {
        // Other planned actions pass through unchecked, so this test only blocks
        // CREATE_REWORK_ORDER on an order that is not closed.
        if (StringUtils.equalsIgnoreCase(plannedAction, "CREATE_REWORK_ORDER")) {
            Map orderInformationMap = orderDao.selectOrderDetails(ref1);
            String orderStatus = (String) orderInformationMap.get("ORDER_STATUS");
            
            if (!StringUtils.equalsIgnoreCase(orderStatus, "CLOSE")) {
            	Map plannedActionDescMap = changeRequestDao.selectMainPlannedActionInfo(plannedAction, actionObjectType, source);                
            	String actionDesc = (String) plannedActionDescMap.get("PLANNED_ACTION_DESC");
                
                // Only a rework order on a closed order is allowed; any other status fails here,
                // and the planned action description is looked up just to fill the error message.
                message.raiseError("MFI_06D04CDBEE3A4E7C84B09EF122A44103", actionDesc, "CLOSE");
            }
        }
    }

    /**
     * Raise error if change status is resolved or rejected.
     * 
     * @param changeStatus the change status
     */
    protected void raiseErrorIfChangeStatusIsResolvedOrRejected(String changeStatus) {
        // Same status test as validateChangeStatus, but taking the status itself instead of the
        // change request map.
        if (SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)") ||
        		SoluminaUtils.stringEquals(changeStatus, "REJECTED")) {
            message.raiseError("MFI_D15A69D623484E2CAC968097240D632D", changeStatus);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.alvotor.solumina.sfpl.application.IChangeRequest#
     * updatePlannedAction(java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String)
     */
    public void updatePlannedAction(String changeRequestId, String affectedObjectId, String resultingObjectId, String plannedActionId, String impactedObjectId, String plannedAction, String docType, String plannedActionNote, String assignedTo,
            String priority, String schStartDate, String schEndDate,String releasepackage) {
        // The privilege check comes first so no lookups run for a user who may not edit change
        // requests.
        validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
        Map impactedObjectMap = changeRequestDao.selectImpactedObjectDetails(changeRequestId, impactedObjectId);
        Map changeInfoMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);

        /*
         * Check whether the user can enter this action with this build part when it is linked with an external plan.
         */
            raiseErrorIfActionCanChangeBuildPartForExternalPlan(changeRequestId, affectedObjectId, plannedAction, docType,
                    (String) impactedObjectMap.get("PLAN_ID"),
                    impactedObjectMap.get("PLAN_VERSION"),
                    impactedObjectMap.get("PLAN_REVISION"),
                    impactedObjectMap.get("PLAN_ALTERATIONS"), changeInfoMap);
        
        String userName = ContextUtil.getUsername();
        Map<String, Date> schdStartEndDateMap = validateAndGetStartEndDateMap(schStartDate, schEndDate);
        
        /* Stops the edit when the change request is resolved or rejected */
        validateChangeStatus(changeInfoMap);
        
        // Read before the update so the old release package and the old action status are still
        // available.
        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
        
        // An empty release package gives an empty status, which makes the action PENDING; a
        // non-empty one is looked up so its status can drive both the action status and the
        // package updates.
        String releasePackageStatus=StringUtils.isNotEmpty(releasepackage)?workPackageDao.selectWorkPackageStatus(releasepackage):"";
        // The current action status is read before the update; a COMPLETE or IN PROCESS action
        // cannot be edited.
        String actionStatus=getActionStatusOrRaiseError(plannedActionMap,releasePackageStatus);
        
        validatePlannedActionNote(plannedActionNote);
        
        changeRequestDao.updatePlannedAction(plannedActionId, changeRequestId, impactedObjectId, 
        		null, null, plannedAction, plannedActionNote, assignedTo, priority, schdStartEndDateMap.get("SCHED_START_DATE"), 
        		schdStartEndDateMap.get("SCHED_END_DATE"),userName, releasepackage,actionStatus);
        // PWP_ID is the package the action belonged to before this update, read earlier so the old
        // package's status can be recalculated after the action moves.
        updateReleasePackageStatus(plannedActionId,releasepackage,userName,releasePackageStatus,(String)plannedActionMap.get("PWP_ID"));
    }

    /**
     * To validate the planned action note
     * 
     * @param plannedActionNote the planned action note string
     */
    protected void validatePlannedActionNote(final String plannedActionNote) {
        // 255 characters is the limit; for example a 256-character note fails, while a null or
        // empty note passes.
        if (StringUtils.isNotEmpty(plannedActionNote) && plannedActionNote.length() >  255) {
        	message.raiseError("MFI_469DBCB4CF844BE3A7D9E293065E9AB0", "255");
        }
    }

    /**
     * @param plannedActionId
     * @param releasepackage
     * @param userName
     * @param releasePackageStatus
     * @param oldReleasePackage
     */
    protected void updateReleasePackageStatus(String plannedActionId,String releasepackage, String userName,String releasePackageStatus,String oldReleasePackage) {
    	String oldReleasePackageStatus="";
    	// The old package is only revisited when the action actually moves to a different package;
    	// keeping the same package skips all of this.
    	if(StringUtils.isNotEmpty(oldReleasePackage) && !SoluminaUtils.stringEquals(oldReleasePackage,releasepackage)){
    		oldReleasePackageStatus=workPackageDao.selectWorkPackageStatus(oldReleasePackage);
    		// An action cannot leave a package that is already RELEASED or CANCELED.
    		if(SoluminaUtils.stringEquals(oldReleasePackageStatus, "RELEASED")||SoluminaUtils.stringEquals(oldReleasePackageStatus, "CANCELED")){
    			message.raiseError("MFI_52541", oldReleasePackageStatus);
    		}
    		// An IN QUEUE package that loses its last action falls back to PENDING.
    		if(SoluminaUtils.stringEquals(oldReleasePackageStatus,"IN QUEUE")){
    			if(!releasePlanningDao.isActionExistsExcludingCurrentInPWP(oldReleasePackage,plannedActionId)){
    				releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,"PENDING",oldReleasePackage,userName);
    			}
    		}else if(SoluminaUtils.stringEquals(oldReleasePackageStatus, "ACTIVE")
    				&& workPackageDao.selectActiveTasks(oldReleasePackage,false).isEmpty()){
    			if(releasePlanningDao.isActionExistsInPWP(oldReleasePackage)){
    				if(!releasePlanningDao.isCompleteActionExistsInPWP(oldReleasePackage)){
    					releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,"IN QUEUE",oldReleasePackage,userName);
    				}
    			}else{
    				releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,"PENDING",oldReleasePackage,userName);
    			}
    		}
    	}
    	// The new package is raised from PENDING or IN QUEUE to ACTIVE once it holds a complete
    	// action; otherwise a PENDING package moves to IN QUEUE and an IN QUEUE one stays as it
    	// is.
    	if(StringUtils.isNotEmpty(releasePackageStatus) && (SoluminaUtils.stringEquals(releasePackageStatus,"PENDING")
    			||SoluminaUtils.stringEquals(releasePackageStatus,"IN QUEUE"))){
			if(releasePlanningDao.isCompleteActionExistsInPWP(releasepackage)){
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus,"ACTIVE",releasepackage,userName);
			}else if(!SoluminaUtils.stringEquals(releasePackageStatus,"IN QUEUE")){
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus,"IN QUEUE",releasepackage,userName);
			}
		}
    }

    /**
     * @param plannedActionMap
     * @param releasePackageStatus
     * @return
     */
    protected String getActionStatusOrRaiseError(Map plannedActionMap, String releasePackageStatus) {
    	String actionStatus = (String) plannedActionMap.get("ACTION_STATUS");
        if (SoluminaUtils.stringEquals(actionStatus, "COMPLETE") ||
        		SoluminaUtils.stringEquals(actionStatus, "IN PROCESS")) {
            message.raiseError("MFI_E6393995492B43FC9C36BB31ABA62D9B", actionStatus);
        }
        return getActionStatus(releasePackageStatus);
    }

    /**
     * @param releasePackageStatus
     * @return
     */
    protected String getActionStatus(String releasePackageStatus) {
    	String actionStatus; //PENDING is default status
    	// Joining any release package puts the action IN QUEUE; no package leaves it PENDING. A
    	// RELEASED or CANCELED package cannot take actions.
    	if(StringUtils.isNotEmpty(releasePackageStatus)){
    		actionStatus="IN QUEUE";
    		if(SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED")||SoluminaUtils.stringEquals(releasePackageStatus, "CANCELED")){
    			message.raiseError("MFI_B50BAFD49D334A65A2D8E9BD829EB02B", "RELEASED","CANCELED" );
    		}
    	}else{
    		actionStatus="PENDING";
    	}
		return actionStatus;
	}

	/**
     * Validate change request status.
     * 
     * @param changeInfo the requested change info
     */
    protected void validateChangeStatus(Map changeInfo){
        // A change request that is RESOLVED (MFG) or REJECTED is closed to edits; any other
        // status, including null, passes.
        String changeStatus = (String) changeInfo.get("CHANGE_REQUEST_STATUS");
        if(SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)") ||
        		SoluminaUtils.stringEquals(changeStatus, "REJECTED")){
            message.raiseError("MFI_AB64C0BDAA494BD793268A186EC21FE8", changeStatus);
        }
    }

		/**
		 * Raises an error only when all three hold: the action is a process plan edit, the
		 * document is a process plan, and the DAO reports that the change request will update a
		 * build part. The cheap string checks run first, so the DAO is queried only for process
		 * plan edits.
		 */
		protected void raiseErrorIfActionCanChangeBuildPartForExternalPlan(String changeRequestId, String affectedObjectId, String plannedAction, String docType, 
																			String planId, Object ref2, Object ref3, Object ref4, Map changeInfoMap){
			if (	SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_EDIT") && 
					SoluminaUtils.stringEquals(docType, "Process Plan") &&
					changeRequestDao.willChangeRequestUpdateBuildPart(affectedObjectId, changeRequestId)){
				// ref2 to ref4 carry the plan version, revision and alterations. A null ref throws
				// NullPointerException here, and a non-numeric value makes createNumber throw
				// NumberFormatException before the external-plan check runs.
				Number planVersion = NumberUtils.createNumber(ref2.toString());
				Number planRevision = NumberUtils.createNumber(ref3.toString());
				Number planAlterations = NumberUtils.createNumber(ref4.toString());
				if(this.planDao.isExternalPlan(planId,planVersion,planRevision,planAlterations)){
					// The message takes the change number from changeInfoMap. A missing CHANGE_NO
					// key passes null to the message.
					message.raiseError("MFI_F0C80045E5424B29BA9DB3739E2DE761",(String)changeInfoMap.get("CHANGE_NO"));
				}
			}
		}

		/**
		 * Same lookup with no purpose. Only the order lookup for parts, tools, procedures and
		 * machines uses the purpose.
		 */
		public List selectUsedForObjects(String changeRequestId, String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId, String calledFrom, String whereClause)
		{
			return selectUsedForObjects(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, calledFrom, whereClause, null);
		}

		/**
		 * Collects the objects that use the affected object, one section per calling context. When
		 * calledFrom is "ALL", every section runs and the result is a list of the non-empty
		 * per-section lists. Placeholder rows are never part of that result. For any other
		 * calledFrom value, only the matching section runs and its flat row list is returned. An
		 * unknown value returns an empty list.
		 */
		public List selectUsedForObjects(String changeRequestId, String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId, String calledFrom, String whereClause, String purpose)
		{
			List returnList = new ArrayList();
			List allImpactedObjects = new ArrayList();


			Map documentInfo = documentTypeDao.selectDocumentTypeInfoforChangeRequest(changeRequestId);
			String changeRequestStatus = (String) documentInfo.get("CHANGE_REQUEST_STATUS");
			// These four statuses count as complete, and the flag is passed to every DAO query
			// below. Comparison ignores case. A null status gives false.
			boolean isChangeRequestComplete = StringUtils.equalsIgnoreCase(changeRequestStatus,"APPROVED") || StringUtils.equalsIgnoreCase(changeRequestStatus,"IMPLEMENTATION") || StringUtils.equalsIgnoreCase(changeRequestStatus,"RESOLVED (MFG)")
					|| StringUtils.equalsIgnoreCase(changeRequestStatus,"REJECTED");

			if (SoluminaUtils.stringEquals(calledFrom, "PLAN") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();

				// upperCase("Procedure") yields "PROCEDURE", so the type must arrive upper-cased
				// to match. The same holds in the sections below.
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") || SoluminaUtils.stringEquals(affectedObjectType, "MBOM"))
				{
					returnList = changeRequestDao.selectUsedForPlans(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
				}

				// When nothing is found, the caller still gets one row with every plan column
				// present and set to null. Under "ALL" that row is not added to the combined
				// result.
				if (CollectionUtils.isEmpty(returnList))
				{
					Map map = new HashMap();
					map.put("IMPACTED_OBJECT_ID", null);
					map.put("APPROVAL_STATUS", null);
					map.put("PLAN_ID", null);
					map.put("PLAN_VERSION", null);
					map.put("PLAN_REVISION", null);
					map.put("PLAN_ALTERATIONS", null);
					map.put("PLAN_TYPE", null);
					map.put("REF1", null);
					map.put("REF2", null);
					map.put("REF3", null);
					map.put("REF4", null);
					map.put("DOC_TYPE", null);
					map.put("USED_IN_FLAG", null);
					map.put("ACTION_FLAG", null);
					map.put("PLAN_SUBTYPE", null);
					map.put("PLAN_NO", null);
					map.put("TITLE", null);
					map.put("PLAN_STATUS", null);
					map.put("SECURITY_GROUP", null);
					returnList.add(map);
				}
				else
				{
					// The whole section list is added as one element, not its rows.
					allImpactedObjects.add(returnList);
				}
			}

			if (SoluminaUtils.stringEquals(calledFrom, "ORDER") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				// Each section starts from a fresh list, so results from an earlier section never
				// leak into this one.
				returnList = new ArrayList();
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE"))
				{
					returnList = changeRequestDao.selectPartUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete, purpose);
				}
				else
				{
					if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM"))
					{
						returnList = changeRequestDao.selectBomUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
					}
					else
					{
						if (SoluminaUtils.stringEquals(affectedObjectType, "PLIST"))
						{
							returnList = changeRequestDao.selectPListUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,isChangeRequestComplete);
						}
						else
						{
							if (SoluminaUtils.stringEquals(affectedObjectType, "Process Plan"))
							{
								returnList = changeRequestDao.selectAffectedWorkPlanUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
							}
							else
							{
								if (SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan"))
								{
									returnList = changeRequestDao.selectAffectedInspPlanUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,isChangeRequestComplete);
								}
								else
								{
									if (SoluminaUtils.stringEquals(affectedObjectType, "Inspection Definition"))
									{
										returnList = changeRequestDao.selectInspDefinitionUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
									}
									else if(!SoluminaUtils.stringEquals(affectedObjectType, "File") && !SoluminaUtils.stringEquals(affectedObjectType, "Illustration") && !SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") && !SoluminaUtils.stringEquals(affectedObjectType, "Standard Text") && StringUtils.isEmpty(affectedObjectId)){
										returnList = changeRequestDao.selectOntheFlyImpactedOrders(changeRequestId, whereClause);
									}
								}
							}
						}
					}
				}


				// Placeholder row with the order columns, for the same reason as the plan section.
				if (returnList.size() == 0)
				{
					Map map = new HashMap();
					map.put("IMPACTED_OBJECT_ID", null);
					map.put("APPROVAL_STATUS", null);
					map.put("ORDER_ID", null);
					map.put("ORDER_TYPE", null);
					map.put("REF1", null);
					map.put("REF2", null);
					map.put("REF3", null);
					map.put("REF4", null);
					map.put("DOC_TYPE", null);
					map.put("USED_IN_FLAG", null);
					map.put("ACTION_FLAG", null);
					map.put("ORDER_NO", null);
					map.put("ORDER_SUBTYPE", null);
					map.put("ORDER_TITLE", null);
					map.put("ORDER_STATUS", null);
					map.put("SECURITY_GROUP", null);
					returnList.add(map);
				}
				else
				{
					allImpactedObjects.add(returnList);
				}
			}

			if (SoluminaUtils.stringEquals(calledFrom, "Inspection Definition") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();
				List usedForInspDefList = new ArrayList();

				// Only PART has a direct inspection-definition lookup. Any other type falls back
				// to the on-the-fly query, and only when there is no affected object id.
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART"))
				{
					usedForInspDefList = changeRequestDao.selectItemUsedForInspDefs(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
				}
				else if(StringUtils.isEmpty(affectedObjectId))
				{
					usedForInspDefList = changeRequestDao.selectOntheFlyImpactedInspDefinition(changeRequestId, whereClause);
				}
				// Placeholder row with the inspection definition columns.
				if (usedForInspDefList.isEmpty())
				{
					Map map = new HashMap();
					map.put("IMPACTED_OBJECT_ID", null);
					map.put("APPROVAL_STATUS", null);
					map.put("ITEM_ID", null);
					map.put("OBJECT_TYPE", null);
					map.put("REF1", null);
					map.put("REF2", null);
					map.put("REF3", null);
					map.put("REF4", null);
					map.put("DOC_TYPE", null);
					map.put("USED_IN_FLAG", null);
					map.put("ACTION_FLAG", null);
					map.put("INSP_DEF_TYPE", null);
					map.put("PART_NO", null);
					map.put("PART_CHG", null);
					map.put("INSP_DEF_REV", null);
					map.put("SUPPLIER_ID", null);
					map.put("SUPPLIER_CODE", null);
					map.put("STATUS", null);
					map.put("SECURITY_GROUP", null);
					usedForInspDefList.add(map);
				}
				else
				{
					allImpactedObjects.add(usedForInspDefList);
				}

				// returnList is set to the section list, so a direct "Inspection Definition" call
				// returns it.
				returnList = usedForInspDefList;
			}


			if (SoluminaUtils.stringEquals(calledFrom, "BOM") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();

				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE"))
				{
					returnList = changeRequestDao.selectUsedForBOM(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
				}
				else if(StringUtils.isEmpty(affectedObjectId)){
					returnList = changeRequestDao.selectOntheFlyImpactedBOM(changeRequestId, whereClause);
				}

				// Placeholder row with the BOM columns.
				if (returnList.size() == 0)
				{
					Map map = new HashMap();
					map.put("BOM_ID", null);
					map.put("BOM_TYPE", null);
					map.put("REF1", null);
					map.put("REF2", null);
					map.put("REF3", null);
					map.put("REF4", null);
					map.put("DOC_TYPE", null);
					map.put("USED_IN_FLAG", null);
					map.put("ACTION_FLAG", null);
					map.put("IMPACTED_OBJECT_ID", null);
					map.put("APPROVAL_STATUS", null);
					map.put("BOM_SUBTYPE", null);
					map.put("BOM_NO", null);
					map.put("MFG_BOM_CHG", null);
					map.put("MBOM_REV_DATE", null);
					map.put("MFG_BOM_STATUS", null);
					map.put("SECURITY_GROUP", null);
					returnList.add(map);
				}
				else
				{
					allImpactedObjects.add(returnList);
				}
			}

			// These three contexts only reset returnList. A direct call with one of them returns
			// an empty list with no placeholder row, and under "ALL" they add nothing to the
			// combined result.
			if (SoluminaUtils.stringEquals(calledFrom, "Standard Operation") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MBOM") || SoluminaUtils.stringEquals(affectedObjectType, "EBOM") ||
					SoluminaUtils.stringEquals(affectedObjectType, "PLIST") || SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") ||
					SoluminaUtils.stringEquals(affectedObjectType, "File") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Text"))
				{
				}
			}

			if (SoluminaUtils.stringEquals(calledFrom, "Standard Text") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MBOM") || SoluminaUtils.stringEquals(affectedObjectType, "EBOM") ||
					SoluminaUtils.stringEquals(affectedObjectType, "PLIST") || SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") ||
					SoluminaUtils.stringEquals(affectedObjectType, "File") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Text"))
				{
				}
			}

			if (SoluminaUtils.stringEquals(calledFrom, "Illustration") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MBOM") || SoluminaUtils.stringEquals(affectedObjectType, "EBOM") ||
					SoluminaUtils.stringEquals(affectedObjectType, "PLIST") || SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") ||
					SoluminaUtils.stringEquals(affectedObjectType, "File") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Text"))
				{
				}
		}

		// Under "ALL", returnList holds only the last section's list, so the combined list is
		// returned instead.
		if (SoluminaUtils.stringEquals(calledFrom, "ALL"))
		{
			return allImpactedObjects;
		}
		else{
			return returnList;
		}
	}

	// Finds the objects impacted by a change request, grouped by the area they were called from (plans,
	// orders, inspection definitions, BOMs, standard operations, standard texts and illustrations).
	// An area without results yields a single placeholder row with empty columns.
	@SuppressWarnings("rawtypes")
	public List selectUsedInObjects(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String calledFrom, String whereClause) {
		List returnList = new ArrayList();
		List allImpactedObjects = new ArrayList();
		Map documentInfo = documentTypeDao.selectDocumentTypeInfoforChangeRequest(changeRequestId);
		// The document info map is expected to be returned non-null; a missing status key just
		// yields null here, which counts as not complete.
		String changeRequestStatus = (String) documentInfo.get("CHANGE_REQUEST_STATUS");
		// Only these four statuses, compared ignoring case, count as complete; a null or any other
		// status gives false. The flag is passed to every area query so they can look up rows
		// differently for finished requests.
		boolean isChangeRequestComplete = (StringUtils.equalsIgnoreCase(changeRequestStatus, "APPROVED")
				|| StringUtils.equalsIgnoreCase(changeRequestStatus, "IMPLEMENTATION")
				|| StringUtils.equalsIgnoreCase(changeRequestStatus, "RESOLVED (MFG)")
				|| StringUtils.equalsIgnoreCase(changeRequestStatus, "REJECTED"));
		// START of code for Plans
		if (SoluminaUtils.stringEquals(calledFrom, "PLAN") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			// Each area starts from a fresh list so a previous area's rows never leak into this
			// one when no query branch matches.
			returnList = new ArrayList();
			if (SoluminaUtils.stringEquals(affectedObjectType, "PART")) {
				returnList = changeRequestDao.selectAffectedPartUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
				returnList = changeRequestDao.selectAffectedToolUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);

			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
				returnList = changeRequestDao.selectAffectedMachineUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
				returnList = changeRequestDao.selectFileUsedInPlan(changeRequestId, affectedObjectType, affectedObjectRef1,
						affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,
						isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
				returnList = changeRequestDao.selectIllustrationUsedInPlan(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")) {
				returnList = changeRequestDao.selectAffectedStdOpersUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
				returnList = changeRequestDao.selectAffectedStdTextUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (StringUtils.isEmpty(affectedObjectId)) {
				// Flow for on the fly impacted objects
				returnList = changeRequestDao.selectOntheFlyImpactedPlans(changeRequestId, whereClause);
			}
			// A query result is assumed non-null; the DAO list itself receives the placeholder, so
			// an empty list it returned gets modified.
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				map.put("PLAN_ID", null);
				map.put("PLAN_VERSION", null);
				map.put("PLAN_REVISION", null);
				map.put("PLAN_ALTERATIONS", null);
				map.put("PLAN_TYPE", null);
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("DOC_TYPE", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				map.put("PLAN_SUBTYPE", null);
				map.put("PLAN_NO", null);
				map.put("TITLE", null);
				map.put("PLAN_STATUS", null);
				map.put("SECURITY_GROUP", null);
				// This placeholder stores the character 'N', while the Standard Operations
				// placeholder stores the string "N"; consumers comparing OBSOLETE_FLAG must allow
				// for both types.
				map.put("OBSOLETE_FLAG", 'N');
				returnList.add(map);
			} else {
				// The same list object is both added here and kept in returnList, so later changes
				// to it would show in both.
				allImpactedObjects.add(returnList);
			}

		}
		// END of code for Plans

		// START of code for Orders
		if (SoluminaUtils.stringEquals(calledFrom, "ORDER") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			if (SoluminaUtils.stringEquals(affectedObjectType, "PART")) {
				returnList = changeRequestDao.selectAffectedPartUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
				returnList = changeRequestDao.selectAffectedToolUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
				returnList = changeRequestDao.selectAffectedMachinesUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "File") || SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
				returnList = changeRequestDao.selectAffectedMMObjectsUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")) {
				returnList = changeRequestDao.selectAffectedStdOpersUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
				returnList = changeRequestDao.selectAffectedStdTextsUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			}
			// The placeholder carries the order column names so a display bound to these keys
			// still gets one row.
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				map.put("ORDER_ID", null);
				map.put("ORDER_TYPE", null);
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("DOC_TYPE", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				map.put("ORDER_NO", null);
				map.put("ORDER_SUBTYPE", null);
				map.put("ORDER_TITLE", null);
				map.put("ORDER_STATUS", null);
				map.put("ITEM_NO", null);
				map.put("ITEM_REV", null);
				map.put("SECURITY_GROUP", null);
				returnList.add(map);
			} else {
				allImpactedObjects.add(returnList);
			}
		}
		// END of code for Orders

		// START of code for Inspection Definition

		if (SoluminaUtils.stringEquals(calledFrom, "Inspection Definition") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			List usedForInspDefList = new ArrayList();
			// Only tools are looked up for inspection definitions; every other object type falls
			// through to the placeholder row.
			if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
				usedForInspDefList = changeRequestDao.selectToolsUsedInInspDefs(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			}
			if (usedForInspDefList.isEmpty()) {
				Map map = new HashMap();
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				map.put("ITEM_ID", null);
				map.put("OBJECT_TYPE", null);
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("DOC_TYPE", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				map.put("INSP_DEF_TYPE", null);
				map.put("PART_NO", null);
				map.put("PART_CHG", null);
				map.put("INSP_DEF_REV", null);
				map.put("SUPPLIER_ID", null);
				map.put("SUPPLIER_CODE", null);
				map.put("STATUS", null);
				map.put("SECURITY_GROUP", null);
				usedForInspDefList.add(map);
			} else {
				allImpactedObjects.add(usedForInspDefList);
			}
			// Unlike other areas, the result is built in its own list and then assigned to
			// returnList, so the single-area return sees either the tool rows or the placeholder.
			returnList = usedForInspDefList;
		}
		// END of code for Inspection Definition

		// START of code for BOM
		if (SoluminaUtils.stringEquals(calledFrom, "BOM") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			// Items of these four types are all found by one BOM query; "Procedure" is matched in
			// mixed case here.
			if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL")
					|| SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") || SoluminaUtils.stringEquals(affectedObjectType, "Procedure")) {
				returnList = changeRequestDao.selectItemsUsedInBOM(changeRequestId, affectedObjectType, affectedObjectRef1,
						affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,
						isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM") || SoluminaUtils.stringEquals(affectedObjectType, "EBOM")
					|| SoluminaUtils.stringEquals(affectedObjectType, "PLIST")) {
				returnList = changeRequestDao.selectMBOMUsedInBOM(changeRequestId, affectedObjectType, affectedObjectRef1,
						affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,
						isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
				returnList = changeRequestDao.selectFileUsedInBOM(changeRequestId, affectedObjectType, affectedObjectRef1,
						affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,
						isChangeRequestComplete);
			}
			// The BOM placeholder lists its columns in a different order, which is irrelevant for
			// a HashMap but the key set must stay in step with the BOM query columns.
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("LINE_NO", null);
				map.put("BOM_ID", null);
				map.put("BOM_TYPE", null);
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("DOC_TYPE", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				map.put("BOM_SUBTYPE", null);
				map.put("BOM_NO", null);
				map.put("MFG_BOM_CHG", null);
				map.put("MBOM_REV_DATE", null);
				map.put("MFG_BOM_STATUS", null);
				map.put("PART_NO", null);
				map.put("PART_CHG", null);
				map.put("SECURITY_GROUP", null);
				returnList.add(map);

			} else {
				allImpactedObjects.add(returnList);
			}

		}

		// START of code for Standard Operations

		if (SoluminaUtils.stringEquals(calledFrom, "Standard Operation") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			if (SoluminaUtils.stringEquals(affectedObjectType, "PART")) {
				returnList = changeRequestDao.selectAffectedPartUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
				returnList = changeRequestDao.selectAffectedToolUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);

			} else if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
				returnList = changeRequestDao.selectAffectedFileUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);

			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
				returnList = changeRequestDao.selectAffectedIllustrationsUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
				returnList = changeRequestDao.selectAffectedMachineUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
				returnList = changeRequestDao.selectAffectedStdTextUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (StringUtils.isEmpty(affectedObjectId)) {
				// Flow for on the fly impacted objects
				returnList = changeRequestDao.selectOnTheFlyImpactedStandardOperations(changeRequestId, whereClause);
			}
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("STDOPER_TAG", null);
				map.put("STDOPER_REV", null);
				map.put("STDOPER_DESC", null);
				map.put("STATUS", null);
				map.put("PLAN_ID", null);
				map.put("PLAN_VERSION", null);
				map.put("PLAN_REVISION", null);
				map.put("PLAN_ALTERATIONS", null);
				map.put("OPER_NO", null);
				map.put("STEP_NO", null);
				map.put("OPER_KEY", null);
				map.put("STEP_KEY", null);
				map.put("STEP_UPDT_NO", null);
				map.put("SECURITY_GROUP", null);
				map.put("DOC_TYPE", null);
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				// Stored as a String, unlike the Character used in the Plans placeholder.
				map.put("OBSOLETE_FLAG", "N");
				returnList.add(map);
			} else {
				allImpactedObjects.add(returnList);
			}
		}

		// START of code for Standard Texts

		if (SoluminaUtils.stringEquals(calledFrom, "Standard Text") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			// These types never reach the standard text queries. "Procedure" is upper-cased here,
			// so "PROCEDURE" is excluded while the mixed-case "Procedure" accepted by the BOM area
			// is not.
			if (!SoluminaUtils.stringEquals(affectedObjectType, "PART") && !SoluminaUtils.stringEquals(affectedObjectType, "TOOL")
					&& !SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) && !SoluminaUtils.stringEquals(affectedObjectType, "MBOM")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "EBOM") && !SoluminaUtils.stringEquals(affectedObjectType, "PLIST")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") && !SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {

				if (SoluminaUtils.stringEquals(affectedObjectType, "File") || SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
					returnList = changeRequestDao.selectAffectedFileIllustrationsUsedInStdTexts(changeRequestId,
							affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4,
							affectedObjectId, whereClause, isChangeRequestComplete);
				} else if (!SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") && !SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")
						&& StringUtils.isEmpty(affectedObjectId)) {
					returnList = changeRequestDao.selectOnTheFlyImpactedStandardTexts(changeRequestId, whereClause);
				}
			}
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				map.put("OBJECT_ID", null);
				map.put("OBJECT_TYPE", null);
				map.put("OBJECT_TAG", null);
				map.put("OBJECT_REV", null);
				map.put("OBJECT_DESC", null);
				map.put("BLOCKTYPE", null);
				map.put("SECURITY_GROUP", null);
				map.put("DOC_TYPE", null);
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				returnList.add(map);
			} else {
				allImpactedObjects.add(returnList);
			}
		}

		// START of code for Illustrations

		if (SoluminaUtils.stringEquals(calledFrom, "Illustration") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			// Same exclusion list as Standard Texts, with the same upper-cased "Procedure".
			if (!SoluminaUtils.stringEquals(affectedObjectType, "PART") && !SoluminaUtils.stringEquals(affectedObjectType, "TOOL")
					&& !SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure"))
					&& !SoluminaUtils.stringEquals(affectedObjectType, "MBOM") && !SoluminaUtils.stringEquals(affectedObjectType, "EBOM")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "PLIST") && !SoluminaUtils.stringEquals(affectedObjectType, "Process Plan")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") && !SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
				if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
					returnList = changeRequestDao.selectAffectedFileUsedInIllustrations(changeRequestId,
							affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4,
							affectedObjectId, whereClause, isChangeRequestComplete);
				} else if (!SoluminaUtils.stringEquals(affectedObjectType, "Illustration") && !SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")
						&& !SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")
						&& StringUtils.isEmpty(affectedObjectId)) {
					returnList = changeRequestDao.selectOnTheFlyImpactedIllustrations(changeRequestId, whereClause);
				}
			}
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("DOC_TYPE", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				map.put("OBJECT_ID", null);
				map.put("OBJECT_TYPE", null);
				map.put("OBJECT_TAG", null);
				map.put("OBJECT_REV", null);
				map.put("OBJECT_DESC", null);
				map.put("BLOCKTYPE", null);
				map.put("SECURITY_GROUP", null);
				returnList.add(map);
			} else {
				allImpactedObjects.add(returnList);
			}
		}

		// START of code for All

		if (SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			// With calledFrom "ALL" the result is a list of lists, one per area that found rows;
			// areas that found nothing are left out entirely, so the outer list can be empty and
			// its positions do not map to fixed areas.
			return allImpactedObjects;
		}

		// For a single area the caller gets a flat list of row maps, never empty: either the DAO
		// rows or one placeholder row. If calledFrom matches no area, this is the empty list
		// created at the start.
		return returnList;
	}

    /**
     * This transaction is used to Delete an action.
     *
     * @param changeRequestId    the id of the Change Request
     * @param plannedActionId    the id of planned action
     *
     */

    public void deletePlannedAction(String changeRequestId, String plannedActionId) {
        validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
        Map changeInfoMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
        String changeStatus = (String)changeInfoMap.get("CHANGE_REQUEST_STATUS");

        // Resolved or rejected change requests cannot have planned actions removed.
        if (SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)")
                || SoluminaUtils.stringEquals(changeStatus, "REJECTED")) {
            message.raiseError("MFI_00458706FCCA44968D9976AB488A7F83", changeStatus);
        }

        Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId,
                plannedActionId);
        String actionStatus = (String)plannedActionMap.get("ACTION_STATUS");
        String parentImpactedItemId = (String)plannedActionMap.get("IMPACTED_OBJECT_ID");
        String plannedAction = (String)plannedActionMap.get("PLANNED_ACTION");
        String releasePackage;

        // Actions that are COMPLETE or IN PROCESS can only be deleted when their planned action is
        // NONE.
        if ((SoluminaUtils.stringEquals(actionStatus, "COMPLETE") ||
                SoluminaUtils.stringEquals(actionStatus, "IN PROCESS")) &&
                !StringUtils.equalsIgnoreCase(plannedAction, "NONE")) {
            message.raiseError("MFI_99A33DF247884FECBFA8BD0DAF41BFE7", actionStatus);
        } else {
            // This compares the impacted object id, not a status, against "COMPLETE".
            if (SoluminaUtils.stringEquals(parentImpactedItemId,
                    "COMPLETE")) {
                message.raiseError("MFI_7CE7EA10662E4464B12FDDD977CC7AEB", "COMPLETE");
            } else {
                try {
                    // get the Release Package
                    releasePackage = (String)plannedActionMap.get("PWP_ID");
                    String oldReleasePackageStatus = "";
                    // The planned action is deleted before the release package status is read. The
                    // "excluding current" and package-wide checks below therefore see the package
                    // without this action.
                    changeRequestDao.deleteActionPlan(changeRequestId, plannedActionId);
                    if (StringUtils.isNotEmpty(releasePackage)) {
                        // get the release package status
                        oldReleasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackage);
                        if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "RELEASED")
                                || SoluminaUtils.stringEquals(oldReleasePackageStatus, "CANCELED")) {
                            message.raiseError("MFI_52541", oldReleasePackageStatus);
                        }
                        // IN QUEUE goes back to PENDING only when no other planned action is left
                        // in the package.
                        if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "IN QUEUE")) {
                            boolean isAnyPlannedActionExistForRelPkg = releasePlanningDao
                                    .isActionExistsExcludingCurrentInPWP(releasePackage, plannedActionId);
                            if (!isAnyPlannedActionExistForRelPkg) {
                                releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,
                                        "PENDING", releasePackage, ContextUtil.getUsername());
                            }
                        } else if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "ACTIVE")) {
                            // An ACTIVE package is only moved back when it has no active tasks. It
                            // goes to IN QUEUE if actions remain but none is complete, and to
                            // PENDING if no actions remain.
                            List allRelPkgTask = workPackageDao.selectActiveTasks(releasePackage, false);
                            if (allRelPkgTask.size() <= 0) {
                                boolean isPlannedActionExistsInPkg = releasePlanningDao.isActionExistsInPWP(releasePackage);
                                if (isPlannedActionExistsInPkg) {
                                    boolean isCompletePlannedActionExistsInPkg = releasePlanningDao
                                        .isCompleteActionExistsInPWP(releasePackage);
                                    if (!isCompletePlannedActionExistsInPkg) {
                                        releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,
                                                "IN QUEUE", releasePackage, ContextUtil.getUsername());
                                    }
                                } else {
                                    releasePackageDao.updateReleasePackageStatus(oldReleasePackageStatus,
                                            "PENDING", releasePackage, ContextUtil.getUsername());
                                }
                            }
                        }
                    }
                    // The change request is set to RESOLVED (MFG) only from APPROVED or
                    // IMPLEMENTATION, and only when the check reports no remaining pending action.
                    boolean isPendingActionExist = releasePackageDao.checkForCompletePlanActions(changeRequestId,
                            plannedActionId);
                    if (!isPendingActionExist) {
                        if (SoluminaUtils.stringEquals(changeStatus,
                                "APPROVED") || SoluminaUtils.stringEquals(changeStatus,
                                "IMPLEMENTATION")) {
                            changeRequestDao.updateChangeRequestStatus(changeRequestId,
                                    "RESOLVED (MFG)", ContextUtil.getUsername(), false);
                            event.refreshTool();
                        }
                    }
                } catch (DataIntegrityViolationException e) {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_55293");
                }
            }
        }
    }

    /**
     * This transaction is used to complete all action planning.
     *
     * @param changeRequestId            the id of the Change Request
     * @param affectedObjectId           the id of the affected object
     * @param affectedObjectType         the object type of the Affected Object
     * @param affectedObjectRef1         the ref1 of the Affected Object
     * @param affectedObjectRef2         the ref2 of the Affected Object
     * @param affectedObjectRef3         the ref3 of the Affected Object
     * @param affectedObjectRef4         the ref4 of the Affected Object
     *
     */

    public void completeAllActionPlanning(String changeRequestId, String affectedObjectId,
            String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2,
            String affectedObjectRef3, String affectedObjectRef4) {


        // Both used-for and used-in objects are collected with scope "ALL" before any status
        // changes. Used-for objects are then completed first.
        List <List<Map>> usedForObjects = selectUsedForObjects(changeRequestId,
                affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3,
                affectedObjectRef4, affectedObjectId, "ALL", null);

        List <List<Map>> usedInObjects = selectUsedInObjects(changeRequestId,
                affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3,
                affectedObjectRef4, affectedObjectId, "ALL", null);

        completeActionPlanningForImpactedObjects(usedForObjects, changeRequestId, affectedObjectId, "ALL");
        completeActionPlanningForImpactedObjects(usedInObjects, changeRequestId, affectedObjectId, "ALL");
    }

    /**
     * This transaction is used to complete the action planning for usedIn and usedFor objects.
     * @param usedInOrUsedForObjects    the list of used in and used for objects
     * @param changeRequestId           the change request ID.
     * @param affectedObjectId          the affected object id.
     * @param calledFrom                the caller context passed on to the status update
     * */
    public void completeActionPlanningForImpactedObjects(List <List<Map>> usedInOrUsedForObjects, String changeRequestId,
             String affectedObjectId, String calledFrom) {

        // Each inner list is one group of impacted rows. Every row is set to COMPLETE, and an
        // empty list does nothing.
        for (List<Map> impactedObject : usedInOrUsedForObjects) {
            for (Map row : impactedObject) {
                String impactedObjectId = (String)row.get("IMPACTED_OBJECT_ID");
                String actionObjectType = (String)row.get("DOC_TYPE");
                String usedInFlag = (String)row.get("USED_IN_FLAG");
                String ref1 = (String)row.get("REF1");
                Object ref2 = null;
                Object ref3 = null;
                Object ref4 = null;
                // For Process Plan rows, REF2 and REF4 are read as Number. For all other types
                // they are read as String. A value of another type throws ClassCastException.
                if (SoluminaUtils.stringEquals(actionObjectType, "Process Plan")) {
                    ref2 = (Number)row.get("REF2");
                    ref4 = (Number)row.get("REF4");
                } else {
                    ref2 = (String)row.get("REF2");
                    ref4 = (String)row.get("REF4");
                }
                // REF3 is numeric for Process Plan, Inspection Plan and Inspection Definition, and
                // a String otherwise.
                if (SoluminaUtils.stringEquals(actionObjectType, "Process Plan")
                            || SoluminaUtils.stringEquals(actionObjectType, "Inspection Plan")
                            || SoluminaUtils.stringEquals(actionObjectType, "Inspection Definition")) {
                    ref3 = (Number)row.get("REF3");
                } else {
                    ref3 = (String)row.get("REF3");
                }
                // Numeric refs are passed on as their toString form, for example 3 becomes "3".
                // Null refs stay null.
                updateImpactedObjectStatus(changeRequestId, impactedObjectId,
                        "COMPLETE", affectedObjectId, null,
                        actionObjectType, usedInFlag, ref1,
                        ref2 != null ? ref2.toString() : null,
                        ref3 != null ? ref3.toString() : null,
                        ref4 != null ? ref4.toString() : null, calledFrom);
            }
        }
    }

    /**
     * This transaction is used to update the impacted object status.
     *
     * @param changeRequestId          the id of the Change Request
     * @param impactedObjectId         the id of the impacted object
     * @param newStatus                the new status of the impacted object
     * @param affectedObjectId         the id of the affected object
     * @param resultingObjectId        the id of the resulting object
     * @param actionObjectType         the object type of the impacted object
     * @param usedInFlag               the used-in flag of the impacted object
     * @param ref1                     the ref1 value of the impacted item
     * @param ref2                     the ref2 value of the impacted item
     * @param ref3                     the ref3 value of the impacted item
     * @param ref4                     the ref4 value of the impacted item
     */
    public void updateImpactedObjectStatus(String changeRequestId, String impactedObjectId,
            String newStatus, String affectedObjectId, String resultingObjectId,
            String actionObjectType, String usedInFlag, String ref1, String ref2, String ref3, String ref4) {
        updateImpactedObjectStatus(changeRequestId, impactedObjectId, newStatus, affectedObjectId, resultingObjectId,
                actionObjectType, usedInFlag, ref1, ref2, ref3, ref4, null);
    }

    /**
     * This transaction is used to update the impacted object status.
     *
     * @param changeRequestId          the id of the Change Request
     * @param impactedObjectId         the id of the impacted object
     * @param newStatus                the new status of the impacted object
     * @param affectedObjectId         the id of the affected object
     * @param resultingObjectId        the id of the resulting object
     * @param actionObjectType         the object type of the impacted object
     * @param usedInFlag               the used-in flag of the impacted object
     * @param ref1                     the ref1 value of the impacted item
     * @param ref2                     the ref2 value of the impacted item
     * @param ref3                     the ref3 value of the impacted item
     * @param ref4                     the ref4 value of the impacted item
     * @param calledFrom               the caller context
     */
    public void updateImpactedObjectStatus(String changeRequestId, String impactedObjectId,
            String newStatus, String affectedObjectId, String resultingObjectId,
            String actionObjectType, String usedInFlag, String ref1, String ref2, String ref3, 
            String ref4, String calledFrom) {

        List impactedObjectInfo;
        String updateUserId = ContextUtil.getUsername();

        // Captured before impactedObjectId can be replaced by the lookup below. The PENDING
        // clean-up further down depends on the value the caller passed in.
        boolean isImpactedObjectIdEmpty = StringUtils.isEmpty(impactedObjectId);

        if (StringUtils.isEmpty(impactedObjectId)) {
            try {
                // no impacted object yet: insert a default completed planned action
                insertPlannedAction(changeRequestId, affectedObjectId, resultingObjectId,
                        "NONE", actionObjectType, usedInFlag, "Complete".toUpperCase(), null,
                        updateUserId, "Low", null, null, ref1, ref2, ref3, ref4, null, null);
            } catch (Exception e) {
                // Any other failure from the insert is swallowed here. Only this one message code
                // is raised again, so the lookup below still runs when the row already existed.
                if (StringUtils.contains(e.toString(), "MFI_B47B6024C5294CC5B51714181C5E3CE0")) {
                    message.raiseError("MFI_B47B6024C5294CC5B51714181C5E3CE0");
                }
            }

            // An empty affected id is turned into null so the lookup matches on null rather than
            // on an empty string.
            affectedObjectId = StringUtils.defaultIfEmpty(affectedObjectId, null);
            impactedObjectInfo = changeRequestDao.selectReviewedImpactedObject(changeRequestId,
                    affectedObjectId, actionObjectType, ref1, ref2, ref3, ref4);
            // If nothing matches, impactedObjectId stays empty and the status update below runs
            // with that empty id.
            if (impactedObjectInfo.size() > 0) {
                Map impactedObjMap = (Map)impactedObjectInfo.get(0);
                impactedObjectId = (String)impactedObjMap.get("IMPACTED_OBJECT_ID");
            }
        } else {
            int count = changeRequestDao.selectImpactedObjectPlannedActionCount(changeRequestId,
                    impactedObjectId, false);
            // A default NONE action is only added when completing an impacted object that has no
            // planned actions yet. Insert failures are logged and ignored.
            if (count == 0 && StringUtils.equalsIgnoreCase(newStatus,
                    "COMPLETE")) {
                try {
                    insertPlannedAction(changeRequestId, affectedObjectId, resultingObjectId,
                            "NONE", actionObjectType, usedInFlag, "Complete".toUpperCase(), null,
                            updateUserId, "Low", null, null, ref1, ref2, ref3, ref4, null, null);
                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);

                }
            }
        }

        // Uses the flag captured before the insert branch, not impactedObjectId itself. An id
        // looked up just above after inserting a default action therefore never triggers this
        // delete; only an id passed in by the caller does.
        if (!isImpactedObjectIdEmpty && SoluminaUtils.stringEquals(newStatus, "PENDING")) {
            // Going back to PENDING first removes the default NONE actions. The impacted object
            // itself is then removed only if no other planned action still refers to it.
            changeRequestDao.deletePlannedAction(changeRequestId, impactedObjectId,
                    "NONE");
            int count = changeRequestDao.selectImpactedObjectPlannedActionCount(changeRequestId,
                    impactedObjectId, false);
            if (count == 0) {
                changeRequestDao.deleteImpactedObject(changeRequestId, impactedObjectId);
            }
        }
        // This runs on every path, including after the impacted object row may have been deleted
        // just above.
        changeRequestDao.updateImpactedObjectStatus(changeRequestId, impactedObjectId, newStatus,
                updateUserId);
    }

    /**
     * This method is to check for Affected/Resulting associations
     * and launches the Change Request
     *
     * @param changeRequestId               the ID of the Change Request
     * @param affectedObjectEditMode        Mode in which the Affected object is Opened
     * @param resultingObjectEditMode       Mode in which the Resulting Object is Opened
     */
    public void checkForObjectAndLaunchChange(String changeRequestId, String affectedObjectEditMode,
            String resultingObjectEditMode) {
        // The existence check applies only when at least one of the two edit modes is not "Read
        // Only". Matching and launch run in every case.
        if (!SoluminaUtils.stringEquals(affectedObjectEditMode, "Read Only")
                || !SoluminaUtils.stringEquals(resultingObjectEditMode, "Read Only")) {
            boolean anyAffectedObjectExists = changeRequestDao
                    .changeAffectedObjectExists(changeRequestId);

            boolean anyResultingObjectExists = changeRequestDao
                    .changeResultingObjectExists(changeRequestId);

            // check if there is at least one Planned action whose PlannedAction is not None
            if (!anyResultingObjectExists && !anyAffectedObjectExists) {
                boolean isNotNonePlannedActionExists = changeRequestDao
                        .selectNotNonePlannedActionsExist(changeRequestId);
                if (!isNotNonePlannedActionExists) {
                    message.raiseError("MFI_6C56015F67C44FD3A6E5E2B617C2B83F");
                }
            }
        }

        matchAffectedToResultingObjects(changeRequestId);
        Map map = changeRequestDao.selectChangeRequestInformation(changeRequestId);
        String changeNumber = (String)map.get("CHANGE_NO");
        event.launchChangeRequest(changeNumber, "EditModes.EDIT_PL", true, null);
    }

    /**
     * This method is to auto match Affected/Resulting Objects
     *
     * @param changeRequestId            the id of the Change Request
     */
    public void matchAffectedToResultingObjects(String changeRequestId) {
        // Initialize autoMatched to false. This is a flag that gets set when an item
        // is auto matched so that it can be notified to the user with an alert.
        boolean autoMatched = false;

        // match ALL affected and resulting Parts

        List affectedPartsList = changeRequestDao.selectAllAffectedOrResultingPartsForMatch(
                changeRequestId, "Affected");

        if (CollectionUtils.isNotEmpty(affectedPartsList)) {
            Iterator affectedPartsIter = affectedPartsList.iterator();
            while (affectedPartsIter.hasNext()) {
                Map affectedParts = (Map)affectedPartsIter.next();
                String affectedPartNo = (String)affectedParts.get("PART_NO");
                String affectedObjectId = (String)affectedParts.get("AFFECTED_OBJECT_ID");


                // The resulting list is queried again for every affected row. For example, 3
                // affected and 4 resulting parts give 3 queries and 12 comparisons. Parts match on
                // part number only.
                List resultingPartsList = changeRequestDao
                        .selectAllAffectedOrResultingPartsForMatch(changeRequestId,
                        "Resulting");
                Iterator resultingPartsIter = resultingPartsList.iterator();
                while (resultingPartsIter.hasNext()) {
                    Map resultingParts = (Map)resultingPartsIter.next();
                    String resultingPartNo = (String)resultingParts.get("PART_NO");
                    String resultingObjectId = (String)resultingParts.get("RESULTING_OBJECT_ID");

                    if (SoluminaUtils.stringEquals(affectedPartNo, resultingPartNo)) {
                        insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
                                resultingObjectId, "PART", "PART",
                                "EditModes.EDIT_PL");
                        autoMatched = true;
                    }
                }
            }
        }

        // match ALL affected and resulting Boms

        List affectedBomsList = changeRequestDao.selectAllAffectedOrResultingBomsForMatch(
                changeRequestId, "Affected");

        if (CollectionUtils.isNotEmpty(affectedBomsList)) {
            Iterator affectedBomsIter = affectedBomsList.iterator();
            while (affectedBomsIter.hasNext()) {
                Map affectedBoms = (Map)affectedBomsIter.next();
                String affectedBomPartNo = (String)affectedBoms.get("PART_NO");
                String affectedObjectId = (String)affectedBoms.get("AFFECTED_OBJECT_ID");
                String affectedObjectType = (String)affectedBoms.get("AFFECTED_OBJECT_TYPE");

                List resultingBomsList = changeRequestDao
                        .selectAllAffectedOrResultingBomsForMatch(changeRequestId,
                        "Resulting");

                Iterator resultingBomsIter = resultingBomsList.iterator();

                while (resultingBomsIter.hasNext()) {
                    Map resultingBoms = (Map)resultingBomsIter.next();
                    String resultingBomPartNo = (String)resultingBoms.get("PART_NO");
                    String resultingObjectId = (String)resultingBoms.get("RESULTING_OBJECT_ID");
                    String resultingObjectType = (String)resultingBoms.get("RESULTING_OBJECT_TYPE");

                    // BOMs must match on both part number and object type. A failed BOM insert is
                    // logged and skipped, while a failed part or plan insert propagates.
                    if (SoluminaUtils.stringEquals(affectedBomPartNo, resultingBomPartNo)
                            && SoluminaUtils.stringEquals(affectedObjectType, resultingObjectType)) {
                        try {
                            insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
                                    resultingObjectId, "BOM", "BOM",
                                    "EditModes.EDIT_PL");
                            autoMatched = true;
                        } catch (SoluminaException e) {
                            logger.debug(e.getMessage(), e);
                        }
                   }
                }
            }
        }

        // match ALL affected and resulting plans

        List affectedPlansList = changeRequestDao.selectAllAffectedOrResultingPlansForMatch(
                changeRequestId, "Affected");

        if (CollectionUtils.isNotEmpty(affectedPlansList)) {
            Iterator affectedPlansIter = affectedPlansList.iterator();
            while (affectedPlansIter.hasNext()) {
                Map affectedPlans = (Map)affectedPlansIter.next();
                String affectedPlanNo = (String)affectedPlans.get("PLAN_NO");
                String affectedObjectId = (String)affectedPlans.get("AFFECTED_OBJECT_ID");
                String affectedObjectType = (String)affectedPlans.get("AFFECTED_OBJECT_TYPE");


                List resultingPlansList = changeRequestDao
                        .selectAllAffectedOrResultingPlansForMatch(changeRequestId,
                        "Resulting");

            Iterator resultingPlansIter = resultingPlansList.iterator();

                while (resultingPlansIter.hasNext()) {
                    Map resultingPlans = (Map)resultingPlansIter.next();
                    String resultingPlanNo = (String)resultingPlans.get("PLAN_NO");
                    String resultingObjectId = (String)resultingPlans.get("RESULTING_OBJECT_ID");
                    String resultingObjectType = (String)resultingPlans.get("RESULTING_OBJECT_TYPE");

                    // Plans match on plan number and object type.
                    if (SoluminaUtils.stringEquals(affectedPlanNo, resultingPlanNo)
                            && SoluminaUtils.stringEquals(affectedObjectType, resultingObjectType)) {
                        insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
                                resultingObjectId, "PLAN", "PLAN",
                                "EditModes.EDIT_PL");
                        autoMatched = true;
                    }
                }
            }
        }

        // The user is notified once when at least one pair was matched.
        if (autoMatched) {
            message.showMessage("MFI_680246F461064728AB88ACF557EF2717");
        }
    }

    /**
     * This method is used to reopen the Change Request.
     *
     * @param changeRequestId               the id of the Change Request
     * @param fromTaskId                    the id of the task to cancel
     * @param fromQueueType                 the queue type of the task to cancel
     * @param toQueueType                   the queue type of the new task
     * @param notes                         notes for the new task
     */

    public void reopenChangeRequest(String changeRequestId, String fromTaskId,
            String fromQueueType, String toQueueType, String notes) {

        String taskType = null;
        String newTaskId = null;
        String changeStatus = null;
        String userId = ContextUtil.getUsername();

        // The target queue type is also checked as a privilege name before any change is made.
        if (!privilege.hasPrivilege(toQueueType)) {
            message.raiseError("MFI_53125");
        }

        validator.checkIsEmpty(toQueueType, "MFI_55153");

        // Communication is cancelled before the status check below, so this update precedes a
        // possible error.
        changeRequestDao.updateCommunicationStatus("CANCEL", changeRequestId);

        Map changeRequestInfo = changeRequestDao.selectChangeRequestInformation(changeRequestId);
        changeStatus = (String)changeRequestInfo.get("CHANGE_REQUEST_STATUS");
        String changeNumber = (String)changeRequestInfo.get("CHANGE_NO");

        // Only APPROVED, IMPLEMENTATION or RESOLVED (MFG) change requests can be reopened.
        if (!SoluminaUtils.stringEquals(changeStatus, "APPROVED")
                && !SoluminaUtils.stringEquals(changeStatus, "IMPLEMENTATION")
                && !SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)")) {
            message.raiseError("MFI_971543052EC04339B863C8B50907CDF5");
        }

        Map taskInformationRow = new HashMap();
        try {
            // A missing source task is reported as a user error instead of an empty-result
            // exception.
            taskInformationRow = taskDao.selectTaskInformation(fromTaskId);
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            message.raiseError("MFI_AB65A2CCFA7744499957C575BEE5905E");
        }
        taskType = (String)taskInformationRow.get("TASK_TYPE");

        // The old task is cancelled before the replacement is inserted. The new task keeps the old
        // task type and starts IN QUEUE in the target queue.
        taskDao.updateTaskStatus(fromTaskId, "CANCEL", userId, "UPDATED");

        // Get the new Task Id
        newTaskId = taskDao.selectNextTaskId();

        taskDao.insertTask(newTaskId, taskType, toQueueType, null, null, "IN QUEUE",
                null, notes, null);

        // The backward-queue flag is set only around task generation, so later calls do not see
        // it.
        ContextUtil.getUser().getContext().setBackwardQueueFlag(true);
        generateChangeTask(fromTaskId, newTaskId, toQueueType);
        ContextUtil.getUser().getContext().setBackwardQueueFlag(false);
        boolean isModeEditACPL = false;
        boolean isModeEditPL = false;

        List editModeList = changeRequestDao.selectChangeValidMode(changeNumber);

        // populate the flags to identify if we have EDIT_ACPL or EDIT_PL
        if (editModeList.size() > 0) {
            for (int i = 0; i < editModeList.size(); i++) {
                Map row = (Map)editModeList.get(i);
                String editMode = (String)row.get("EDIT_MODE");
                if (StringUtils.equalsIgnoreCase(editMode, "EDIT_ACPL")) {
                    isModeEditACPL = true;
                } else if (StringUtils.equalsIgnoreCase(editMode, "EDIT_PL")) {
                    isModeEditPL = true;
                }
            }
        }
        // If neither EDIT_ACPL nor EDIT_PL is in the list, just refresh the tool.
        // Else, invalidate the tool and relaunch the change request
        if (!isModeEditACPL && !isModeEditPL) {
            event.refreshTool();
        } else {
            String mode = "EditModes.EDIT_PL";
            // When both modes are present, EDIT_ACPL takes precedence over EDIT_PL.
            if (isModeEditACPL) {
                mode = "EditModes.EDIT_ACPL";
            }
            // The tool is invalidated before the change request is relaunched in the chosen mode.
            event.invalidateTool();
            event.launchChangeRequest(changeNumber, mode, false, null);
        }
    }

    /**
     * This method is used to Delete a Disposition Type
     *
     * @param dispositionType the Disposition Type id
     */
    public void deleteDispositionType(String dispositionType) {
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // A disposition type that is still referenced cannot be deleted. It is marked obsolete
        // with flag "Y" instead, and the user is told.
        try {
            changeRequestDao.deleteDispositionType(dispositionType);
        } catch (DataIntegrityViolationException dataIntegrityViolationException) {
            changeRequestDao.updateDispositionTypeObsoleteRecordFlag(dispositionType,
                    "Y", ContextUtil.getUsername());

            logger.debug(dataIntegrityViolationException.getMessage(),
                    dataIntegrityViolationException);
            message.showMessage("MFI_53688");
        }
    }

	/*
	 * Disposition
	 */

	/**
	 * Method for inserting Disposition Types
	 * 
	 * 
	 * @param dispositionType
	 * @param onOrderFlag
	 * @param workInProcessFlag
	 * @param finishedFlag
	 */
	public void insertDispositionType(String dispositionType,
			String onOrderFlag, String workInProcessFlag, String finishedFlag) {
		String userName = ContextUtil.getUsername();
		this.validator.checkUserPrivilege("SYSADMIN_EDIT");
		this.validator.checkMandatoryField(
				"Disposition Type", dispositionType);
		String currentObsoleteRecordFlag = this.changeRequestDao
				.selectDispositionObsoleteRecordFlag(dispositionType);
		// The stored obsolete flag decides the outcome. "N" means the type already exists and is
		// active, and "Y" means it exists but is obsolete; both raise an error. Only a missing
		// record, which gives a null flag, leads to the insert. Any other flag value does nothing,
		// silently.
		if (SoluminaUtils.stringEquals(currentObsoleteRecordFlag,
				"N")) {

			message.raiseError("MFI_20380");

		} else if (SoluminaUtils.stringEquals(currentObsoleteRecordFlag,
				"Y")) {

			message.raiseError("MFI_52985");

		} else if (SoluminaUtils.stringEquals(null,
				currentObsoleteRecordFlag)) {
			this.changeRequestDao.insertDispositionType(dispositionType,
					onOrderFlag, workInProcessFlag, finishedFlag, userName);
		}

	}

	/**
	 * Method for updating Disposition Types
	 * 
	 * 
	 * @param dispositionType
	 * @param onOrderFlag
	 * @param workInProcessFlag
	 * @param finishedFlag
	 * @param obsoleteRecordFlag
	 */
	public void updateDispositionType(String dispositionType,
			String onOrderFlag, String workInProcessFlag, String finishedFlag,
			String obsoleteRecordFlag) {
		String userName = ContextUtil.getUsername();
		this.validator.checkUserPrivilege("SYSADMIN_EDIT");
		this.validator.checkMandatoryField(
				"Disposition Type", dispositionType);
		this.validator.checkMandatoryField(
				"Obsolete Record Flag", obsoleteRecordFlag);
		try {
			// If the DAO reports a matching part disposition record for these flags, only the
			// obsolete flag is written and the other flags are left as they are.
			boolean updateOnlyObsoleteFlag = changeRequestDao
					.isExistsPartDispositionRecord(dispositionType, onOrderFlag,
							workInProcessFlag, finishedFlag);
			if (updateOnlyObsoleteFlag) {
				this.changeRequestDao.updateDispositionTypeObsoleteRecordFlag(
						dispositionType, obsoleteRecordFlag, userName);
			} else {
				boolean isreferedPartDisposition = changeRequestDao
						.isReferedPartDispositionType(dispositionType);
				// A full update of the flags is refused while the type is still referenced. A
				// constraint violation in either branch raises the same error as a reference.
				if (!isreferedPartDisposition) {
					this.changeRequestDao.updateDispositionType(
							dispositionType, onOrderFlag, workInProcessFlag,
							finishedFlag, obsoleteRecordFlag, userName);
				} else {
					this.message.raiseError("MFI_7038A300D1F14F209BC80344FA622C07"); 
				}
			}

		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			this.message.raiseError("MFI_7038A300D1F14F209BC80344FA622C07");
		}

	}

	/**
	 * Method to update the dispositions of an affected object
	 * 
	 * @param changeRequestId
	 * @param affectedObjectId
	 * @param dispOnOrder
	 * @param dispWorkInProcess
	 * @param dispFinished
	 */
	public void updateAffectedObjects(String changeRequestId,
			String affectedObjectId, String dispOnOrder, String dispWorkInProcess,
			String dispFinished) {
		String userName = ContextUtil.getUsername();
		// Both IDs must be non-empty, otherwise nothing is written. The disposition values are
		// passed through unchecked, empty ones included.
		if (!StringUtils.isEmpty(changeRequestId) && !StringUtils.isEmpty(affectedObjectId)) {
			changeRequestDao.updateAffectedObjects(changeRequestId, affectedObjectId, dispOnOrder, dispWorkInProcess, dispFinished, userName);
		}

	}

	/**
	 * Method to insert Impl Types
	 * 
	 * @param changeRequestId
	 * @param affectedObjectId
	 * @param resultingObjectId
	 * @param implType
	 * @param implNo
	 * @param implTitle
	 */
	public void insertImplType(String changeRequestId, String affectedObjectId, String resultingObjectId,
			String implType, String implNo, String implTitle) {
		this.validator.checkMandatoryField("Impl Type", implType);
		this.validator.checkMandatoryField("Impl No", implNo);
		// With an empty change request ID this does nothing and raises no error. The mandatory
		// checks above still run first.
		if (!StringUtils.isEmpty(changeRequestId)) {
			if (StringUtils.isEmpty(affectedObjectId) && StringUtils.isEmpty(resultingObjectId)) {
				this.message.raiseError("MFI_131C547355954BABA731E7BFC0187132");
			} else {
				// The ID is taken before the insert. If the insert fails, that ID is not reused
				// here.
				String implId = changeRequestDao.selectNextImplId();
				try {
					changeRequestDao.insertAffectedOrResultingObjectImplType(
							implId, changeRequestId, affectedObjectId,
							resultingObjectId, implType, implNo, implTitle);
				} catch (DataIntegrityViolationException e) {
					logger.debug(e.getMessage(), e);
					// The error message is chosen by which object the implementation was attached
					// to. The affected object wins when both are given.
					if (!StringUtils.isEmpty(affectedObjectId)) {
						this.message.raiseError("MFI_7EEB3CFB06D144C28FC9CA57375D0690",
								implType, implNo);
					} else {
						this.message.raiseError("MFI_37970B77834E4334BDEDFA12CE496F47",
								implType, implNo);
					}
				}
			}
		}
	}

	/**
	 * Method to update Impl Types
	 * 
	 * @param implId
	 * @param implType
	 * @param implNo
	 * @param implTitle
	 */
	public void updateImplType(String implId, String implType, String implNo, String implTitle) {
		this.validator.checkMandatoryField("Impl Type", implType);
		this.validator.checkMandatoryField("Impl No", implNo);

		// An empty ID makes update and delete a silent no-op, though the mandatory field checks
		// still apply to the update.
		if (!StringUtils.isEmpty(implId)) {
			try {
				changeRequestDao.updateImplType(implId, implType, implNo, implTitle);
			} catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(), e);
				this.message.raiseError("MFI_55699B0F5FF543DE9AF135AECA5F4CAE", implType, implNo);
			}
		}
	}

	/**
	 * Method to delete Impl Types
	 * @param implId
	 */
	public void deleteImplType(String implId) {
		if (!StringUtils.isEmpty(implId)) {
			try {
				changeRequestDao.deleteImplType(implId);
			} catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(), e);
				this.message.raiseError("MFI_F36A3CFAB1F949718DD8AA596AE61644");
			}
		}

	}

	/**
	 * Returns the affected to resulting object rows of a change request, each with
	 * a roll-up indicator. An empty result yields one blank row.
	 * 
	 * @param changeRequestId
	 * @param whereClause
	 * @return the rows
	 */
	public List selectAffectedToResultingObjects(String changeRequestId,
			String whereClause) {
		List returnList = new ArrayList();
		List<Map> list = changeRequestDao.selectAffectedToResultingObjects(
				changeRequestId, whereClause);
		if (list.size() > 0) {
			String rollupFlag;
			// The change request lookup runs once, and only when there are rows. Its status
			// applies to every row in the loop.
			Map changeReqMap = changeRequestDao
					.selectChangeRequestInformation(changeRequestId);
			String changeRequestStatus = (String) changeReqMap
					.get("CHANGE_REQUEST_STATUS");
			for (Map map : list) {
				boolean fetchRollupIndicator = false;
				String affectedObjectId = (String) map
						.get("AFFECTED_OBJECT_ID");
				// The roll-up is only computed for rows with an affected object while the request
				// is outside APPROVED, IMPLEMENTATION, RESOLVED (MFG) and REJECTED. The comparison
				// ignores case. A null status counts as none of these, so it also triggers the
				// lookup.
				if (!StringUtils.equalsIgnoreCase(changeRequestStatus,
						"APPROVED")
						&& !StringUtils
								.equalsIgnoreCase(
										changeRequestStatus,
										"IMPLEMENTATION")
						&& !StringUtils
								.equalsIgnoreCase(
										changeRequestStatus,
										"RESOLVED (MFG)")
						&& !StringUtils
								.equalsIgnoreCase(changeRequestStatus,
										"REJECTED")
						&& StringUtils.isNotEmpty(affectedObjectId)) {
					fetchRollupIndicator = true;
				}
				if (StringUtils.isNotEmpty(affectedObjectId)
						&& fetchRollupIndicator) {

					int unApprovedObjects = changeRequestDao
							.selectUnapprovedObjects(changeRequestId,
									affectedObjectId);
					boolean yieldFound = false;
					if (unApprovedObjects == 0) {

						yieldFound = isImpactedYieldWithPendingActionsPlannedExist(
								changeRequestId, affectedObjectId);

					}
					// A check mark needs both a zero count of unapproved objects and no pending
					// yield. When the count is non-zero the yield lookup above is skipped, and the
					// row gets "ATTENTION".
					if (unApprovedObjects == 0 && !yieldFound) {
						rollupFlag = "CHECK_MARK";
					} else {
						rollupFlag = "ATTENTION";
					}
					map.put("ROLLUP_INDICATOR",
							rollupFlag);
				} else {
					rollupFlag = null;
					String affectedObjectType = (String) map
							.get("AFFECTED_OBJECT_TYPE");
					String resultingObjectType = (String) map
							.get("RESULTING_OBJECT_TYPE");
					String resultingObjectId = (String) map
							.get("RESULTING_OBJECT_ID");
					// Java's && binds tighter than ||, so this reads: a non-empty affected ID, or
					// both object types equal to "N/A". An affected ID only reaches this branch
					// when the request is in a closed status, and it then gets a check mark.
					if (StringUtils.isNotEmpty(affectedObjectId)
							|| SoluminaUtils.stringEquals(affectedObjectType,
									"N/A")
							&& SoluminaUtils
									.stringEquals(
											resultingObjectType,
											"N/A")) {
						rollupFlag = "CHECK_MARK";
					}
					// A resulting object ID sets a check mark even when the condition above left
					// the flag null.
					if (StringUtils.isNotEmpty(resultingObjectId)) {
						rollupFlag = "CHECK_MARK";
					}
					map.put("ROLLUP_INDICATOR",
							rollupFlag);
				}
				returnList.add(map);
			}
		}
		// An empty result becomes a single row with the expected keys, so callers always get at
		// least one row. The two ID columns hold a single space rather than null.
		if (returnList.size() == 0) {
			Map map = new HashMap();
			map.put("AFFECTED_OBJECT_ID",
					" ");
			map.put("AFFECTED_OBJECT_TYPE",
					null);
			map.put("AFFECTED_OBJECT_SUBTYPE",
					null);

			map.put("AFFECTED_OBJECT_NAME",
					null);
			map.put("AFFECTED_OBJECT_REV",
					null);
			map.put("AFFECTED_OBJECT_TITLE",
					null);
			map.put("RESULTING_OBJECT_ID",
					" ");
			map.put("RESULTING_OBJECT_TYPE",
					null);
			map.put("RESULTING_OBJECT_SUBTYPE",
					null);
			map.put("RESULTING_OBJECT_NAME",
					null);
			map.put("RESULTING_OBJECT_REV",
					null);
			map.put("RESULTING_OBJECT_TITLE",
					null);
			map.put("AFFECTED_OBJECT_REF1",
					null);
			map.put("AFFECTED_OBJECT_REF2",
					null);
			map.put("AFFECTED_OBJECT_REF3",
					null);
			map.put("AFFECTED_OBJECT_REF4",
					null);
			map.put("RESULTING_OBJECT_REF1",
					null);
			map.put("RESULTING_OBJECT_REF2",
					null);
			map.put("RESULTING_OBJECT_REF3",
					null);
			map.put("RESULTING_OBJECT_REF4",
					null);
			map.put("AFFECTED_RESULTING_ID",
					null);
			map.put("SECURITY_GROUP", null);
			map.put("DOC_TYPE", null);
			map.put("LVL", null);
			map.put("ROLLUP_INDICATOR", null);
			returnList.add(map);
		}
		return returnList;

	}

	/**
	 * Builds the side note text for an affected or resulting object.
	 * 
	 * @param affectedObjectId
	 * @param resultingObjectId
	 * @param calledFrom
	 * @param calledFromObject
	 * @param toolState
	 * @param changeNo
	 * @return the side note text
	 */
	public String sideNoteImplInfo(String affectedObjectId,
			String resultingObjectId, String calledFrom,
			String calledFromObject, String toolState, String changeNo) {
		StringBuilder sideNoteText = new StringBuilder();
		// The caller label is reworded into its display form before it is embedded in the side
		// note text.
		if (StringUtils.equalsIgnoreCase(calledFrom, "InspectionDefinitions")) {
			calledFrom = "Inspection Definitions";
		}
		Map changeReqDetailMap = changeRequestDao
				.selectChangeRequestDetail(changeNo);
		String affObjectEditMode = (String) changeReqDetailMap
				.get("AFFECTED_OBJECTS_EDITMODE");
		String resObjectEditMode = (String) changeReqDetailMap
				.get("RESULTING_OBJECTS_EDITMODE");

		// The suffix is appended to the parameter string. For example,
		// "AFFECTED_OBJECT_ID=A1,RESULTING_OBJECT_ID=" becomes
		// "AFFECTED_OBJECT_ID=A1,RESULTING_OBJECT_ID=,@READONLY=1".
		String readOnly = ",@READONLY=1";
		// Null or empty IDs become empty values, so both keys are always present in the parameter
		// string.
		String params = "AFFECTED_OBJECT_ID"
				+ "=" + StringUtils.defaultIfEmpty(affectedObjectId, "") + ","
				+

				"RESULTING_OBJECT_ID" + "="
				+ StringUtils.defaultIfEmpty(resultingObjectId, "");

		String affectedParams = params;
		String resultingParams = params;

		// Outside of plan edit mode both object lists are read only
		if (StringUtils.equalsIgnoreCase(toolState,
				"EditModes.EDIT_PL")) {
			// In plan edit mode each list is read-only only when its own edit mode is "Read Only"
			// (case ignored).
			if (StringUtils.equalsIgnoreCase(affObjectEditMode,
					"Read Only")) {
				affectedParams += readOnly;
			}
			if (StringUtils.equalsIgnoreCase(resObjectEditMode,
					"Read Only")) {
				resultingParams += readOnly;
			}
		} else {
			affectedParams += readOnly;
			resultingParams += readOnly;
		}

		// Any value other than exactly "Affected", null included, produces the resulting-objects
		// note.
		if (SoluminaUtils.stringEquals(calledFromObject,
				"Affected")) {
			sideNoteText.append(
					"<IMG \"LblAffectedObjectsSN,@Transparent=False\">\n")
					.append("<SHAPE=divider(color=$997050,height=2,width=400)>\n\n")
					.append("<S=@ChangedObjectsText>\n").append(calledFrom)
					.append("</S>").append("\n")

					.append("<IMG \"MFI_AEC7C34596494FEDA0AEFB1AA338C726(")
					.append(affectedParams).append(").@UDV\">").append("\n");

		} else {
			sideNoteText
					.append("<IMG \"LblResultingObjectsSN,@Transparent=False\">\n")
					.append("<SHAPE=divider(color=$997050,height=2,width=400)>\n\n")
					.append("<S=@ChangedObjectsText>\n").append(calledFrom)
					.append("</S>").append("\n")

					.append("<IMG \"MFI_AEC7C34596494FEDA0AEFB1AA338C726(")
					.append(resultingParams).append(").@UDV\">").append("\n");

		}
		return sideNoteText.toString();
	}

	public List selectReleasePackagePlannedActions(String pwpId,
			String whereClause) {
		List plannedActionsList = new ArrayList();
		// Without a work package ID the DAO is not queried and the placeholder row is returned.
		if (StringUtils.isNotEmpty(pwpId)) {
			plannedActionsList = changeRequestDao
					.selectReleasePackagePlannedActions(pwpId, whereClause);
		}
		if (plannedActionsList.size() == 0) {
			Map map = new HashMap();
			map.put("PLANNED_ACTION_DESC", null);
			map.put("PLANNED_ACTION_NOTE", null);
			map.put("OBJECT_TYPE", null);
			map.put("OBJECT_SUBTYPE", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_TITLE", null);
			map.put("PRIORITY", null);
			map.put("ASSIGNED_TO", null);
			map.put("SCH_START_DATE", null);
			map.put("SCH_END_DATE", null);
			map.put("CHANGE_TYPE", null);
			map.put("CHANGE_NO", null);
			map.put("CHANGE_REQUEST_STATUS", null);
			map.put("ACTION_STATUS", null);
			map.put("PLANNED_ACTION_ID", null);
			map.put("CHANGE_REQUEST_ID", null);
			map.put("RESULTING_OBJECT_ID", null);
			map.put("IMPACTED_OBJECT_ID", null);
			map.put("PLANNED_ACTION", null);
			map.put("ACTION_OBJECT_TYPE", null);
			map.put("DOC_TYPE", null);
			map.put("AFFECTED_OBJECT_ID", null);
			map.put("AFFECTED_OBJECT_TYPE", null);
			map.put("USED_IN_FLAG", null);
			map.put("REF1", null);
			map.put("REF2", null);
			map.put("REF3", null);
			map.put("REF4", null);
			map.put("SOURCE", null);
			map.put("ACTION_TYPE", null);
			map.put("SECURITY_GROUP", null);
			map.put("PLANNED_FLAG", null);
			map.put("OBJECT_NAME", null);
			map.put("OBJECT_NAME_DISP", null);
			// In the placeholder row this is the only column with a value, and it is set to "N".
			map.put("PLAN_OBSOLETE_FLAG", "N");
			plannedActionsList.add(map);
		}
		return plannedActionsList;
	}

	public List associateChangeRequest(String changeType, String changeNumber,
			String workFlow, String itemId, String bomId, String objectId,
			String stdOperObjectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId,
			Number inspPlanRev, String inspItemId, String ownerCode,
			Number inspDefRev, String orderId, String calledFrom) {

		// This overload passes null as the extra trailing argument.
		return associateChangeRequest(changeType, changeNumber, workFlow,
				itemId, bomId, objectId, stdOperObjectId, planId, planVersion,
				planRevision, planAlterations, inspPlanId, inspPlanRev,
				inspItemId, ownerCode, inspDefRev, orderId, calledFrom, null);
	}

	/**
	 * Associate change request to change object
	 * 
	 * @param changeType
	 * @param changeNumber
	 * @param workFlow
	 * @param itemId
	 * @param bomId
	 * @param objectId
	 * @param stdOperObjectId
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param inspPlanId
	 * @param inspPlanRev
	 * @param inspItemId
	 * @param ownerCode
	 * @param inspDefRev
	 * @param orderId
	 * @param calledFrom
	 * @param comments
	 * @return List<ProcessingMessage>
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List associateChangeRequest(String changeType, String changeNumber, String workFlow, String itemId,
			String bomId, String objectId, String stdOperObjectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId, Number inspPlanRev, String inspItemId,
			String ownerCode, Number inspDefRev, String orderId, String calledFrom, String comments) {

		List<ProcessingMessage> processingMessages = new ArrayList<ProcessingMessage>();
		this.validator.checkMandatoryField("Change No", changeNumber);
		this.validator.checkMandatoryField("Change Type", changeType);
		this.validator.checkMandatoryField("Work Flow", workFlow);

		String changeStatus = StringUtils.EMPTY;
		String userName = ContextUtil.getUsername();
		String affectedObjectId = null;
		String resultingObjectId = null;

		List changeInformation = new ArrayList<Map<String, Object>>();

		// Change numbers longer than 40 characters are rejected before any lookup or insert is
		// done.
		if (changeNumber.length() > 40) {
			message.raiseBISError("MFI_A18AD257A38E4F11917DEB6C0F5868E8");
		}

		// A standard operation id, when given, replaces objectId, so the multimedia object branch
		// handles standard operations too.
		if (StringUtils.isNotEmpty(stdOperObjectId)) {
			objectId = stdOperObjectId;
		}

		// An existing change is reused and only its status is read; a new one is inserted with
		// fixed defaults ("Low" priority, "Change" class, "Dispatch" state) stamped with the
		// database system date.
		boolean changeExists = this.changeRequestDao.selectChangeRequestExists(changeNumber);

		if (changeExists) {
			changeStatus = prepareChangeInformationIfChangeExist(changeType, changeNumber, workFlow, orderId, comments,
					changeStatus, changeInformation);
		} else {
			changeInformation = insertUpdateChangeRequest(changeType, changeNumber, "Low", null, "Change", workFlow,
					null, userName, this.dateUtils.selectDBSystemDate(), null, null, null, null, null, null, comments,
					"Insert", "Dispatch", null, null, null, null, null, null, null, null);

		}

		// Stays 1 unless a branch finds a later revision; any value above 1 means a previous
		// revision may be recorded as the affected object.
		Number maxRevision = 1;
		String planInfoResulting = null;
		String bomInfoResulting = null;
		String itemInfoResulting = null;
		String objectInfoResulting = null;
		String inspDefinitionInfoResulting = null;

		String planInfoAffected = null;
		String bomInfoAffected = null;
		String itemInfoAffected = null;
		String objectInfoAffected = null;
		String inspDefinitionInfoAffected = null;

		String oldObjectId = null;
		String createdFromBomId = null;
		String oldItemId = null;
		String resultingObjectStatus = null;
		boolean resultingObjectStatusMsgShow = false;
		Number oldRevision = 0;
		// "New" when no prior revision is linked, "Impacted" for process orders, "REVISION" once
		// an affected previous revision is found; this drives the status error chosen for an
		// existing change.
		String tempCalledFrom = "New";
		String objectType = null;
		Map objectTypeInfo = new HashMap<String, Object>();
		Map objectRevisionMap = new HashMap<String, Object>();

		List affectedExists = new ArrayList();
		List resultingExists = new ArrayList();

		// Both paths above must return at least one row, since the first row supplies the id that
		// every later lookup and insert is keyed on.
		String changeRequestId = (String) ((Map) changeInformation.get(0)).get("CHANGE_REQUEST_ID");

		if (StringUtils.isNotEmpty(orderId)) {
			objectType = "Process Order";
			tempCalledFrom = "Impacted";
		} else if (StringUtils.isNotEmpty(ownerCode)) {
			// For inspection definitions the item may arrive in itemId; it is moved to inspItemId
			// and itemId is cleared so later steps do not treat it as a plain item.
			if (StringUtils.isEmpty(inspItemId) && StringUtils.isNotEmpty(itemId)) {
				inspItemId = itemId;
				itemId = null;
			}
			// Get Inspection Definition Info
			objectTypeInfo = this.inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(inspItemId, ownerCode,
					inspDefRev);
			objectType = (String) objectTypeInfo.get("DOC_TYPE");
			// Get Max Insp Def Revision
			objectRevisionMap = this.inspectionDefinitionDao.selectInspectionDefinitionMaxRevision(inspItemId,
					ownerCode);
			maxRevision = (Number) objectRevisionMap.get("INSP_DEF_REV");
			resultingObjectStatus = this.inspectionDefinitionDao.selectInspectionDefinitionStatus(inspItemId, ownerCode,
					inspDefRev);

			if (SoluminaUtils.stringEquals(resultingObjectStatus, "Obsolete".toUpperCase())) {
				resultingObjectStatusMsgShow = true;
			} else {
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
						null, null, null, null, null, null, null, inspItemId, ownerCode, inspDefRev,
						"Resulting Objects");

				inspDefinitionInfoResulting = inspItemId + "," + inspDefRev + "," + ownerCode + "," + objectType;

				if (maxRevision.intValue() > 1) {
					// The previous revision is taken as the given revision minus one, e.g.
					// revision 3 gives 2, while the max revision only decides whether to look at
					// all.
					oldRevision = inspDefRev.intValue() - 1;
					String inspDefStatus = this.inspectionDefinitionDao.selectInspectionDefinitionStatus(inspItemId,
							ownerCode, oldRevision);

					if (!SoluminaUtils.stringEquals(inspDefStatus, "Obsolete".toUpperCase())) {
						affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null,
								null, null, null, null, null, null, null, null, inspItemId, ownerCode, oldRevision,
								"Affected Objects");

						inspDefinitionInfoAffected = inspItemId + "," + oldRevision + "," + ownerCode + "," + objectType;
						tempCalledFrom = "REVISION";
					}
				}
			}

		} else if (StringUtils.isNotEmpty(objectId)) {
			List objectInfoList = this.slideDao.selectMultiMediaObjectInfo(objectId);
			// An unknown object id raises an error instead of reaching the get(0) below on an
			// empty list.
			if (objectInfoList.size() <= 0) {
				message.raiseError("MFI_73CC46DAE9424E7DB057A577925668A3");
			}
			objectTypeInfo = (Map) objectInfoList.get(0);

			objectRevisionMap = objectTypeInfo;
			String objRev = (String) objectRevisionMap.get("OBJECT_REV");
			// OBJECT_REV is stored as text, so it is parsed here; a non-numeric value makes
			// NumberUtils throw.
			maxRevision = NumberUtils.createNumber(objRev);

			String tempObjectType = (String) objectRevisionMap.get("OBJECT_TYPE");
			String objectTag = (String) objectRevisionMap.get("OBJECT_TAG");
			objectType = getObjectTypeFromTempObjectType(tempObjectType);

			if (isObsoleteFileObject(objectId, objectType)) {
				resultingObjectStatus = "Obsolete".toUpperCase();
				resultingObjectStatusMsgShow = true;
			} else {
				resultingObjectStatus = (String) objectRevisionMap.get("STATUS");
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
						objectId, null, null, null, null, null, null, null, null, null,
						"Resulting Objects");

				objectInfoResulting = objectId + "," + objectType;

				if (maxRevision.intValue() > 1) {
					// Standard operations can skip obsolete revisions, so the previous
					// non-obsolete one is looked up instead of subtracting one.
					if (objectType.equalsIgnoreCase("Standard Operation")) {
						oldRevision = this.changeRequestDao.getUnObsoleteRevision(objectTag, maxRevision);
					} else {
						oldRevision = maxRevision.intValue() - 1;
					}
					// Get Object Revision Details
					List objectDetailsList = this.slideDao.selectObjectDetails(objectTag, oldRevision.toString(),
							tempObjectType);

					// When no row exists for the older revision, no affected object is recorded
					// and the call stays "New".
					if (objectDetailsList.size() > 0) {
						oldObjectId = (String) ((Map) objectDetailsList.get(0)).get("OBJECT_ID");
						if (!isObsoleteFileObject(oldObjectId, objectType)) {
							affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId,
									null, null, oldObjectId, null, null, null, null, null, null, null, null, null,
									"Affected Objects");

							objectInfoAffected = oldObjectId + "," + objectType;
							tempCalledFrom = "REVISION";
						}
					}
				}
			}

		} else if (StringUtils.isNotEmpty(inspPlanId)) {
			objectTypeInfo = this.inspectionPlanDao.selectInspectionPlanDetail(inspPlanId, inspPlanRev);

			objectType = (String) objectTypeInfo.get("DOC_TYPE");
			resultingObjectStatus = (String) objectTypeInfo.get("STATUS");
			// Get Max Inspection Plan Revision
			objectRevisionMap = this.inspectionPlanDao.selectInspectionPlanMaxRevisionInfo(inspPlanId);
			maxRevision = (Number) objectRevisionMap.get("INSP_PLAN_REV");
			if (SoluminaUtils.stringEquals(resultingObjectStatus, "Obsolete".toUpperCase())) {
				resultingObjectStatusMsgShow = true;
			} else {
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
						null, null, null, null, null, inspPlanId, inspPlanRev, null, null, null,
						"Resulting Objects");

				planInfoResulting = inspPlanId + "," + inspPlanRev + "," + objectType;

				if (maxRevision.intValue() > 1) {
					oldRevision = inspPlanRev.intValue() - 1;
					Map oldObjectInfo = this.inspectionPlanDao.selectInspectionPlanDetail(inspPlanId, oldRevision);

					String oldPlanStatus = (String) oldObjectInfo.get("STATUS");
					if (!SoluminaUtils.stringEquals(oldPlanStatus, "Obsolete".toUpperCase())) {
						affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null,
								null, null, null, null, null, null, inspPlanId, oldRevision, null, null, null,
								"Affected Objects");

						planInfoAffected = inspPlanId + "," + oldRevision + "," + objectType;
						tempCalledFrom = "REVISION";
					}
				}
			}

		} else if (StringUtils.isNotEmpty(planId)) {
			objectTypeInfo = this.planDao.selectPlanOFDInfo(planId, planVersion, planRevision, planAlterations);

			objectType = (String) objectTypeInfo.get("DOC_TYPE");
			resultingObjectStatus = (String) objectTypeInfo.get("REV_STATUS");
			// Get Max Plan Revision
			maxRevision = this.planDao.selectMaxPlanRevision(planId, planVersion, planAlterations);
			// Plans are not checked for obsolete status here; the current revision is always a
			// resulting object and, if a higher revision exists, revision minus one is the
			// affected object.
			resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
					null, planId, planVersion, planRevision, planAlterations, null, null, null, null, null,
					"Resulting Objects");

			planInfoResulting = planId + "," + planVersion + "," + planRevision + "," + planAlterations + ","
					+ objectType;

			if (maxRevision.intValue() > 1) {
				oldRevision = planRevision.intValue() - 1;

				affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, null,
						null, planId, planVersion, oldRevision, planAlterations, null, null, null, null, null,
						"Affected Objects");

				planInfoAffected = planId + "," + planVersion + "," + oldRevision + "," + planAlterations + ","
						+ objectType;
				tempCalledFrom = "REVISION";
			}
		} else if (StringUtils.isNotEmpty(bomId)) {
			// Get Bill of Material Info
			objectTypeInfo = this.bomDao.selectBomInfo(bomId);

			objectType = (String) objectTypeInfo.get("BOM_TYPE");
			objectRevisionMap = this.bomDao.selectBomInfo(bomId);

			createdFromBomId = (String) objectRevisionMap.get("CREATED_FROM_BOM_ID");

			// A BOM has no revision number; being created from another BOM counts as having a
			// previous revision, so maxRevision is forced to 2 and the source BOM becomes the
			// affected object.
			if (StringUtils.isNotEmpty(createdFromBomId)) {
				maxRevision = 2;
			}

			Map bomDetailsAffected = this.bomDao.selectBomInfo(bomId);
			resultingObjectStatus = (String) bomDetailsAffected.get("MFG_BOM_STATUS");
			String obsoleteRecordFlagAffected = (String) bomDetailsAffected.get("OBSOLETE_RECORD_FLAG");

			// Cancelled or obsolete-flagged BOMs are not linked; the obsolete flag takes
			// precedence over CANCEL in the status reported.
			if (SoluminaUtils.stringEquals(resultingObjectStatus, "CANCEL")
					|| SoluminaUtils.stringEquals(obsoleteRecordFlagAffected, "Y")) {

				if (SoluminaUtils.stringEquals(obsoleteRecordFlagAffected, "Y")) {
					resultingObjectStatus = "Obsolete".toUpperCase();
				}
				resultingObjectStatusMsgShow = true;
			} else {
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null, bomId,
						null, null, null, null, null, null, null, null, null, null,
						"Resulting Objects");

				bomInfoResulting = bomId + "," + objectType;

				if (maxRevision.intValue() > 1) {
					Map bomDetails = this.bomDao.selectBomInfo(createdFromBomId);
					String bomStatus = (String) bomDetails.get("MFG_BOM_STATUS");
					String obsoleteRecordFlag = (String) bomDetails.get("OBSOLETE_RECORD_FLAG");
					if (!SoluminaUtils.stringEquals(bomStatus, "CANCEL")
							&& !SoluminaUtils.stringEquals(obsoleteRecordFlag, "Y")) {
						affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, null,
								createdFromBomId, null, null, null, null, null, null, null, null, null, null,
								"Affected Objects");

						bomInfoAffected = createdFromBomId + "," + objectType;
						tempCalledFrom = "REVISION";

					}
				}
			}
		} else if (StringUtils.isNotEmpty(itemId)) {
			// Get Item Details
			objectTypeInfo = itemDao.selectItemDetails(itemId);

			objectType = (String) objectTypeInfo.get("ITEM_TYPE");
			String partNumber = (String) objectTypeInfo.get("PART_NO");

			Map countMap = itemDao.selectCountPartNumber(partNumber);
			Number totalNoOfParts = (Number) countMap.get("NO_OF_PARTS");

			// An item counts as revised when more than one item shares its part number, e.g. two
			// rows for the same part set maxRevision to 2.
			if (totalNoOfParts.intValue() > 1) {
				maxRevision = 2;
			}

			String obsoleteRecordFlagResulting = this.itemDao.selectObsoleteFlag(itemId);
			// For non-external calls an obsolete item stops linking; external calls still link it
			// but report the status as a message.
			if (SoluminaUtils.stringEquals(obsoleteRecordFlagResulting, "Y")
					&& !SoluminaUtils.stringEquals(calledFrom, "External")) {
				resultingObjectStatusMsgShow = true;
				resultingObjectStatus = "Obsolete".toUpperCase();
			} else {
				if (SoluminaUtils.stringEquals(obsoleteRecordFlagResulting, "Y")
						&& SoluminaUtils.stringEquals(calledFrom, "External")) {
					resultingObjectStatusMsgShow = true;
					resultingObjectStatus = "Obsolete".toUpperCase();

				}
				resultingExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId, itemId, null,
						null, null, null, null, null, null, null, null, null, null,
						"Resulting Objects");

				itemInfoResulting = itemId + "," + objectType;
				if (maxRevision.intValue() > 1) {
					// Select Item previous revision from part_number and Item Id

					Map oldItemRevMap = this.itemDao.selectItemPreviousRevFromRev(partNumber, itemId);

					// The previous revision lookup may return null, in which case no affected item
					// is recorded.
					if (oldItemRevMap != null) {
						oldItemId = (String) oldItemRevMap.get("ITEM_ID");
						String obsoleteFlag = this.itemDao.selectObsoleteFlag(oldItemId);
						if (!SoluminaUtils.stringEquals(obsoleteFlag, "Y")) {
							affectedExists = this.changeRequestDao.isExistsAffectedOrResultingObjects(changeRequestId,
									oldItemId, null, null, null, null, null, null, null, null, null, null, null,
									"Affected Objects");

							itemInfoAffected = oldItemId + "," + objectType;
							tempCalledFrom = "REVISION";
						}
					}
				}
			}
		}

		// changeStatus is only set for an existing change, so new changes skip this status check.
		if (StringUtils.isNotEmpty(changeStatus)) {
			getErrorMessageFromCalledfrom(calledFrom, changeStatus, tempCalledFrom);
		}

		// Internal callers get an error for obsolete or cancelled objects, while external callers
		// get a processing message and the call continues.
		if (resultingObjectStatusMsgShow && !SoluminaUtils.stringEquals(calledFrom, "External")) {
			message.raiseError("MFI_2CBE0AA06F8243E1BEF43F277AB0DCA4", objectType, resultingObjectStatus);
		} else if (resultingObjectStatusMsgShow && SoluminaUtils.stringEquals(calledFrom, "External")) {
			ProcessingMessage processingMessage = new ProcessingMessage(changeNumber,
					"Change is associated to " + objectType + " having status " + resultingObjectStatus);

			processingMessages.add(processingMessage);
		}

		// A completed or released object goes into the affected objects instead of the resulting ones
		boolean isInsertCurrentRevInAffected = false;
		// A completed or released current revision cannot be a resulting object, so all resulting
		// info moves to affected and the resulting slots are cleared; affectedExists is reset
		// because the earlier check was for the older revision, not this one.
		if (SoluminaUtils.stringEquals(resultingObjectStatus, "COMPLETE")
				|| SoluminaUtils.stringEquals(resultingObjectStatus, "PLAN COMPLETE")
				|| SoluminaUtils.stringEquals(resultingObjectStatus, "PLAN RELEASED")) {
			isInsertCurrentRevInAffected = true;
			planInfoAffected = planInfoResulting;
			bomInfoAffected = bomInfoResulting;
			itemInfoAffected = itemInfoResulting;
			objectInfoAffected = objectInfoResulting;
			inspDefinitionInfoAffected = inspDefinitionInfoResulting;
			planInfoResulting = null;
			bomInfoResulting = null;
			itemInfoResulting = null;
			objectInfoResulting = null;
			inspDefinitionInfoResulting = null;
			affectedExists = new ArrayList();

		}

		// Passed on as a "Y"/"N" flag rather than the raw caller string.
		String isCallFromExternal = SoluminaUtils.stringEquals(calledFrom, "External") ? "Y" : "N";

		this.insertAffectedOrResultingObjects(changeNumber, itemId, bomId, objectId, planId, planVersion, planRevision,
				planAlterations, inspPlanId, inspPlanRev, inspItemId, ownerCode, inspDefRev, orderId, calledFrom,
				processingMessages, affectedObjectId, resultingObjectId, planInfoResulting, bomInfoResulting,
				itemInfoResulting, objectInfoResulting, inspDefinitionInfoResulting, planInfoAffected, bomInfoAffected,
				itemInfoAffected, objectInfoAffected, inspDefinitionInfoAffected, oldObjectId, createdFromBomId,
				oldItemId, oldRevision, tempCalledFrom, objectType, affectedExists, resultingExists, changeRequestId,
				isInsertCurrentRevInAffected, isCallFromExternal);

		// Runs after the insert, so a mismatching change type only produces a message and does not
		// undo the association.
		this.raiseErrorIfChangeExistsWithAnotherChangeType(changeType, changeNumber, objectType, changeRequestId);

		return processingMessages;
	}

	/**
	 * Compares the requested change type with the stored one and shows a message naming the object
	 * type, change number and stored type when they differ; a null stored type also counts as
	 * different unless changeType is null as well.
	 */
	protected void raiseErrorIfChangeExistsWithAnotherChangeType(String changeType, String changeNumber,
			String objectType, String changeRequestId) {
		Map changeDetailsMap = this.changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String currentChangeType = (String) changeDetailsMap.get("CHANGE_TYPE");
		if (!SoluminaUtils.stringEquals(currentChangeType, changeType)) {
			message.showMessage("MFI_FC41313409764E07B8E2B684620B45E5", objectType, changeNumber, currentChangeType);
		}
	}


	protected void insertAffectedOrResultingObjects(String changeNumber,
			String itemId, String bomId, String objectId, String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String inspPlanId, Number inspPlanRev, String inspItemId,
			String ownerCode, Number inspDefRev, String orderId,
			String calledFrom, List<ProcessingMessage> processingMessages,
			String affectedObjectId, String resultingObjectId,
			String planInfoResulting, String bomInfoResulting,
			String itemInfoResulting, String objectInfoResulting,
			String inspDefinitionInfoResulting, String planInfoAffected,
			String bomInfoAffected, String itemInfoAffected,
			String objectInfoAffected, String inspDefinitionInfoAffected,
			String oldObjectId, String createdFromBomId, String oldItemId,
			Number oldRevision, String tempCalledFrom, String objectType,
			List affectedExists, List resultingExists, String changeRequestId,
			boolean isInsertCurrentRevInAffected, String isCallFromExternal) {

		// An "Impacted" call only records a planned action and skips the resulting-object insert,
		// but a "REVISION" check still follows below.
		if (SoluminaUtils.stringEquals(tempCalledFrom, "Impacted")) {
			insertPlannedActionForEmptyImpactedObject(changeNumber, orderId,
					objectType, changeRequestId);
		} else if (!isInsertCurrentRevInAffected) {

			// When the current revision is inserted as affected, no resulting object is written on
			// this call.
			insertAffectedOrResultingForNotEmptyResultingObject(changeNumber,
					calledFrom, processingMessages, planInfoResulting,
					bomInfoResulting, itemInfoResulting, objectInfoResulting,
					inspDefinitionInfoResulting, objectType, resultingExists,
					changeRequestId, isCallFromExternal);

		}
		// This runs after the resulting insert, so a "REVISION" call writes the resulting row
		// first and the affected row second.
		if (SoluminaUtils.stringEquals(tempCalledFrom, "REVISION")
				|| isInsertCurrentRevInAffected) {

			// The returned id replaces the caller's value, so the mapping step below links to the
			// affected row that already exists.
			affectedObjectId = insertAffectedOrResultingForNotEmptyAffected(
					changeNumber, affectedObjectId, planInfoAffected,
					bomInfoAffected, itemInfoAffected, objectInfoAffected,
					inspDefinitionInfoAffected, objectType, affectedExists,
					changeRequestId, isInsertCurrentRevInAffected,
					isCallFromExternal);
		}
		if (!isInsertCurrentRevInAffected) {

			mapAffectedAndResultingObject(itemId, bomId, objectId, planId,
					planVersion, planRevision, planAlterations, inspPlanId,
					inspPlanRev, inspItemId, ownerCode, inspDefRev,
					affectedObjectId, resultingObjectId, planInfoAffected,
					bomInfoAffected, itemInfoAffected, objectInfoAffected,
					inspDefinitionInfoAffected, oldObjectId, createdFromBomId,
					oldItemId, oldRevision, objectType, changeRequestId);
		}
	}

	protected String insertAffectedOrResultingForNotEmptyAffected(
			String changeNumber, String affectedObjectId,
			String planInfoAffected, String bomInfoAffected,
			String itemInfoAffected, String objectInfoAffected,
			String inspDefinitionInfoAffected, String objectType,
			List affectedExists, String changeRequestId,
			boolean isInsertCurrentRevInAffected, String isCallFromExternal) {
		// Only the first matching row is used; any further duplicates are ignored.
		if (affectedExists.size() > 0) {
			affectedObjectId = (String) ((Map) affectedExists.get(0))
					.get("AFFECTED_OBJECT_ID");
		} else {
			// An insert failure is only logged here. It is raised as an error only when the
			// current revision is being inserted as affected; otherwise processing goes on with
			// the passed id.
			try {
				insertAffectedOrResultingObjects(changeRequestId,
						planInfoAffected, bomInfoAffected, itemInfoAffected,
						objectInfoAffected, inspDefinitionInfoAffected,
						changeNumber, "Affected Objects", isCallFromExternal);
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
				if (isInsertCurrentRevInAffected) {

					message.raiseError("MFI_E94B717397284C02A1A2CA3106EE6F1E",
							objectType, changeNumber);
				}
			}
		}
		return affectedObjectId;
	}

	protected void insertAffectedOrResultingForNotEmptyResultingObject(
			String changeNumber, String calledFrom,
			List<ProcessingMessage> processingMessages,
			String planInfoResulting, String bomInfoResulting,
			String itemInfoResulting, String objectInfoResulting,
			String inspDefinitionInfoResulting, String objectType,
			List resultingExists, String changeRequestId,
			String isCallFromExternal) {
		// Internal callers get an error when the object is already a resulting object on this
		// change.
		if (resultingExists.size() > 0
				&& !SoluminaUtils.stringEquals(calledFrom, "External")) {

			message.raiseError("MFI_6BCBCE8D1032495290C64B4C56295D1B",
					objectType, changeNumber);
		}

		boolean skipInsertIfWarning = false;
		// External callers get a warning in processingMessages instead, and the insert is skipped.
		// For example, objectType "File" on change "C1" gives "This File is already associated
		// with Change C1 as Resulting Object."
		if (resultingExists.size() > 0
				&& SoluminaUtils.stringEquals(calledFrom, "External")) {

			ProcessingMessage processingMessage = new ProcessingMessage(
					changeNumber, "This " + objectType
							+ " is already associated with Change "
							+ changeNumber + " as " + "Resulting" + " Object.");
			processingMessages.add(processingMessage);
			skipInsertIfWarning = true;
		}
		if (!skipInsertIfWarning) {
			insertAffectedOrResultingObjects(changeRequestId,
					planInfoResulting, bomInfoResulting, itemInfoResulting,
					objectInfoResulting, inspDefinitionInfoResulting,
					changeNumber, "Resulting Objects", isCallFromExternal);
		}
	}

	protected void insertPlannedActionForEmptyImpactedObject(
			String changeNumber, String orderId, String objectType,
			String changeRequestId) {
		// Nulls leave those filters open, so any reviewed impacted object of this type and order
		// counts as a match.
		List impactedObjectInfo = changeRequestDao
				.selectReviewedImpactedObject(changeRequestId, null,
						objectType, orderId, null, null, null);
		// A planned action is added only if no reviewed impacted object exists yet; otherwise an
		// error is raised against the change number.
		if (CollectionUtils.isEmpty(impactedObjectInfo)) {

			insertPlannedAction(changeRequestId, null, null, "NONE",
					"Process Order", "N", "COMPLETE", null,
					ContextUtil.getUsername(), "3", null, null, orderId, null,
					null, null, null, "Impacted Objects");
		} else
			message.raiseError("MFI_698DD42ED1604EC28D45C48C7B539B62",
					changeNumber);
	}

	protected void mapAffectedAndResultingObject(String itemId, String bomId,
			String objectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId,
			Number inspPlanRev, String inspItemId, String ownerCode,
			Number inspDefRev, String affectedObjectId,
			String resultingObjectId, String planInfoAffected,
			String bomInfoAffected, String itemInfoAffected,
			String objectInfoAffected, String inspDefinitionInfoAffected,
			String oldObjectId, String createdFromBomId, String oldItemId,
			Number oldRevision, String objectType, String changeRequestId) {
		// These start empty, so if no affected-info string is set, both lookups find nothing and
		// the passed ids are used as they are.
		List insertedAffectedObject = new ArrayList();
		List insertedResultingdObject = new ArrayList();

		// The info strings are checked in order: plan, BOM, item, object, then inspection
		// definition. Only the first non-empty one decides the lookup. An inspection plan is only
		// checked when the plan info is set and planId is empty.
		if (StringUtils.isNotEmpty(planInfoAffected)) {
			if (StringUtils.isNotEmpty(planId)) {

				// The plan lookups pass oldRevision in the revision position for both the affected
				// and the resulting query.
				insertedAffectedObject = changeRequestDao
						.isExistsAffectedOrResultingObjects(changeRequestId,
								null, null, null, planId, planVersion,
								oldRevision, planAlterations, null, null, null,
								null, null, "Affected Objects");
				insertedResultingdObject = changeRequestDao
						.isExistsAffectedOrResultingObjects(changeRequestId,
								null, null, null, planId, planVersion,
								oldRevision, planAlterations, null, null, null,
								null, null, "Resulting Objects");
			} else if (StringUtils.isNotEmpty(inspPlanId)) {

				insertedAffectedObject = changeRequestDao
						.isExistsAffectedOrResultingObjects(changeRequestId,
								null, null, null, null, null, null, null,
								inspPlanId, oldRevision, null, null, null,
								"Affected Objects");
				insertedResultingdObject = changeRequestDao
						.isExistsAffectedOrResultingObjects(changeRequestId,
								null, null, null, null, null, null, null,
								inspPlanId, inspPlanRev, null, null, null,
								"Resulting Objects");
			}
		} else if (StringUtils.isNotEmpty(bomInfoAffected)) {

			// Affected lookups use the old or source key (createdFromBomId, oldItemId,
			// oldObjectId, oldRevision). Resulting lookups use the current key.
			insertedAffectedObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							createdFromBomId, null, null, null, null, null,
							null, null, null, null, null, "Affected Objects");
			insertedResultingdObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							bomId, null, null, null, null, null, null, null,
							null, null, null, "Resulting Objects");
		} else if (StringUtils.isNotEmpty(itemInfoAffected)) {

			insertedAffectedObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId,
							oldItemId, null, null, null, null, null, null,
							null, null, null, null, null, "Affected Objects");
			insertedResultingdObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId,
							itemId, null, null, null, null, null, null, null,
							null, null, null, null, "Resulting Objects");
		} else if (StringUtils.isNotEmpty(objectInfoAffected)) {

			insertedAffectedObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							null, oldObjectId, null, null, null, null, null,
							null, null, null, null, "Affected Objects");
			insertedResultingdObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							null, objectId, null, null, null, null, null, null,
							null, null, null, "Resulting Objects");
		} else if (StringUtils.isNotEmpty(inspDefinitionInfoAffected)) {

			insertedAffectedObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							null, null, null, null, null, null, null, null,
							inspItemId, ownerCode, oldRevision,
							"Affected Objects");
			insertedResultingdObject = changeRequestDao
					.isExistsAffectedOrResultingObjects(changeRequestId, null,
							null, null, null, null, null, null, null, null,
							inspItemId, ownerCode, inspDefRev,
							"Resulting Objects");
		}
		// A row found in the database overrides the passed affectedObjectId.
		if (insertedAffectedObject.size() > 0) {
			affectedObjectId = (String) ((Map) insertedAffectedObject.get(0))
					.get("AFFECTED_OBJECT_ID");

		}

		// A row found in the database likewise overrides the passed resultingObjectId.
		if (insertedResultingdObject.size() > 0) {
			resultingObjectId = (String) ((Map) insertedResultingdObject.get(0))
					.get("RESULTING_OBJECT_ID");

		}
		// A link is written only when both ids are known. Otherwise nothing is mapped and no error
		// is raised.
		if (StringUtils.isNotEmpty(affectedObjectId)
				&& StringUtils.isNotEmpty(resultingObjectId)) {

			// The same objectType is passed for both the affected and the resulting side.
			insertAffectedToResultingObjects(changeRequestId, affectedObjectId,
					resultingObjectId, objectType, objectType,
					"EditModes.EDIT_PL");

		}
	}

	/**
	 * Any value other than the three listed, including null, maps to "File".
	 */
	protected String getObjectTypeFromTempObjectType(String tempObjectType) {
		String objectType = null;
		if (SoluminaUtils.stringEquals(tempObjectType, "STDTEXT")) {
			objectType = "Standard Text";
		}

		else if (SoluminaUtils.stringEquals(tempObjectType, "STDOPER")) {
			objectType = "Standard Operation";
		}

		else if (SoluminaUtils.stringEquals(tempObjectType, "SLIDE")) {
			objectType = "Illustration";
		} else {
			objectType = "File";
		}
		return objectType;
	}

	protected void getErrorMessageFromCalledfrom(String calledFrom,
			String changeStatus, String tempCalledFrom) {
		String errorMessageUdv = null;
		// "REVISION" and "New" raise their message whatever calledFrom is. "Impacted" raises one
		// only for non-External callers.
		if (SoluminaUtils.stringEquals(tempCalledFrom, "REVISION")) {
			errorMessageUdv = "MFI_69A3EA9F413E417394C2DA36BB228212";
		}

		else if (SoluminaUtils.stringEquals(tempCalledFrom, "New")) {
			errorMessageUdv = "MFI_0C00890F999F4981A102405D0358FADD";
		}

		else if (SoluminaUtils.stringEquals(tempCalledFrom, "Impacted")
				&& !SoluminaUtils.stringEquals(calledFrom, "External")) {
			errorMessageUdv = "MFI_AEC21FBA88474A33ADDAA2555B5AA412";
		}
		// A null message id makes this call do nothing.
		displayErrorMessageFromCalledFrom(calledFrom, changeStatus,
				errorMessageUdv);

	}

	protected String prepareChangeInformationIfChangeExist(String changeType,
			String changeNumber, String workFlow, String orderId,
			String comments, String changeStatus, List changeInformation) {
		Map changeRequestInfo = changeRequestDao
				.selectChangeRequestDetail(changeNumber);
		// The detail map is read without a null check, so the change number must already exist.
		String oldComments = (String) changeRequestInfo.get("COMMENTS");

		// Comments are written only when they differ, which avoids an update when nothing changed.
		if (!SoluminaUtils.stringEquals(oldComments, comments)) {
			changeRequestDao.updateChangeRequest(changeNumber, comments);
		}
		Map changeInfoMap = changeRequestDao
				.selectChangeRequestInfo(changeNumber);
		String changeRequestStatus = (String) changeInfoMap
				.get("CHANGE_REQUEST_STATUS");
		String changeRequestId = (String) changeInfoMap
				.get("CHANGE_REQUEST_ID");
		boolean isQueueEditPLMode = queue.doesEditModeStatusExists(StringUtils
				.upperCase("EditModes.EDIT_PL"),
				changeRequestStatus, "Change", changeType, workFlow);

		// For a change without an order, the status is replaced by the joined authoring statuses
		// when the status has no PL edit mode.
		if (!isQueueEditPLMode && StringUtils.isEmpty(orderId)) {
			changeStatus = changeStatusFromChangeRequestStatusList(
					changeStatus, changeRequestId, null);
		}

		// For a change with an order, the statuses are joined, filtered by "Impacted", only when
		// neither PL nor ACPL edit mode is allowed.
		if (StringUtils.isNotEmpty(orderId)) {
			boolean isQueueEditACPLMode = queue
					.doesEditModeStatusExists(StringUtils
							.upperCase("EditModes.EDIT_ACPL"),
							changeRequestStatus, "Change", changeType, workFlow);
			if (!isQueueEditACPLMode && !isQueueEditPLMode) {
				changeStatus = changeStatusFromChangeRequestStatusList(
						changeStatus, changeRequestId, "Impacted");
			}
		}
		// The info row is added to the caller's list; the possibly replaced status is returned
		// separately.
		changeInformation.add(changeInfoMap);
		return changeStatus;
	}

	/**
	 * Only "File" objects are read from the file table; every other type counts as not obsolete.
	 */
	protected boolean isObsoleteFileObject(String objectId, String objectType) {
		String obsoleteRecordFlag = "N";
		if ("File".equals(objectType)) {
			Map fileMap = fileDao.selectFileDetails(objectId);
			obsoleteRecordFlag = (String) fileMap.get("OBSOLETE_RECORD_FLAG");
		}
		// A missing flag compares unequal to "Y" and counts as not obsolete.
		return SoluminaUtils.stringEquals(obsoleteRecordFlag, "Y");
	}

	protected void displayErrorMessageFromCalledFrom(String calledFrom,
			String changeStatus, String errorMessageUdv) {

		if (errorMessageUdv != null) {
			if (!SoluminaUtils.stringEquals(calledFrom, "External")) {
				message.raiseError(errorMessageUdv, changeStatus);
			} else if (SoluminaUtils.stringEquals(calledFrom, "External")) {
				message.raiseBISError(errorMessageUdv, changeStatus);
			}
		}
	}

	/**
	 * Joins the authoring statuses of the change request with "/".
	 * 
	 * @param changeStatus
	 * @param changeRequestId
	 * @param calledFrom
	 * @return changeStatus
	 */
	protected String changeStatusFromChangeRequestStatusList(
			String changeStatus, String changeRequestId, String calledFrom) {
		List changeRequestStatusList = changeRequestDao
				.selectChangeAuthoringStatus(changeRequestId, calledFrom);
		// For example, rows "Draft" and "Review" give "Draft/Review". An empty list returns the
		// passed changeStatus unchanged.
		for (int i = 0; i < changeRequestStatusList.size(); i++) {
			if (i == 0) {
				changeStatus = (String) ((Map) changeRequestStatusList.get(i))
						.get("STATUS");
			} else
				changeStatus = changeStatus
						+ "/"
						+ (String) ((Map) changeRequestStatusList.get(i))
								.get("STATUS");
		}
		return changeStatus;
	}

	@Override
	public void showChangeNotificationUdv(String itemId, String bomId,
			String objectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String inspPlanId,
			Number inspPlanRev, String inspItemId, String ownerCode,
			Number inspDefRev, String orderId, String calledFrom) {

		// Null strings become empty values. Null Numbers are appended by StringBuffer as the text
		// "null". CHANGE_NO, CHANGE_TYPE and WORK_FLOW are always left empty.
		StringBuffer params = new StringBuffer();

		params.append("ITEM_ID=")
				.append(StringUtils.defaultIfEmpty(itemId, ""))
				.append(",BOM_ID=")
				.append(StringUtils.defaultIfEmpty(bomId, ""))
				.append(",OBJECT_ID=")
				.append(StringUtils.defaultIfEmpty(objectId, ""))
				.append(",STDOPER_OBJECT_ID=")
				.append(StringUtils.defaultIfEmpty(objectId, ""))
				.append(",PLAN_ID=")
				.append(StringUtils.defaultIfEmpty(planId, ""))
				.append(",PLAN_VERSION=")
				.append(planVersion)
				.append(",PLAN_REVISION=")
				.append(planRevision)
				.append(",PLAN_ALTERATIONS=")
				.append(planAlterations)
				.append(",INSP_PLAN_ID=")
				.append(StringUtils.defaultIfEmpty(inspPlanId, ""))
				.append(",INSP_PLAN_REV=")
				.append(inspPlanRev)
				.append(",INSP_ITEM_ID=")
				.append(StringUtils.defaultIfEmpty(inspItemId, ""))
				.append(",OWNER_CODE=")
				.append(StringUtils.defaultIfEmpty(ownerCode, ""))
				.append(",SUPPLIER_ID=")
				.append(StringUtils.defaultIfEmpty(ownerCode, ""))
				.append(",INSP_DEF_REV=").append(inspDefRev)
				.append(",ORDER_ID=")
				.append(StringUtils.defaultIfEmpty(orderId, ""))
				.append(",CHANGE_NO=").append(",CHANGE_TYPE=")
				.append(",WORK_FLOW=");

		if (SoluminaUtils.stringEquals(calledFrom, "Update")) {
			// objectId is passed twice, matching the OBJECT_ID and STDOPER_OBJECT_ID pair in
			// params.
			List changesAssocated = selectChangesAssociate(itemId, bomId,
					objectId, objectId, planId, planVersion, planRevision,
					planAlterations, inspPlanId, inspPlanRev, inspItemId,
					ownerCode, inspDefRev, orderId, null);
			// The first row is read without a size check, so the lookup must return at least one
			// row for an "Update" call.
			Map row = (Map) changesAssocated.get(0);
			String changeNoAssociated = (String) row.get("CHANGE_NO");

			// If a change is already associated, the dialog allows insert, update and delete;
			// otherwise it allows insert only.
			String transactionType = StringUtils.isNotEmpty(changeNoAssociated) ? "InsUpdDel"
					: "Insert";

			event.showUdv("MFI_CF87DBBA75294878BDBAE9C00A9B1D79",
					transactionType,
					LanguageUtils.getMessage("insert.change.notification"),
					null, params.toString());
		} else {
			event.showUdv("MFI_CF87DBBA75294878BDBAE9C00A9B1D79", "Insert",
					LanguageUtils.getMessage("insert.change.notification"),
					null, params.toString());
		}

	}

   /**
    * Deletes change associations 
    * 
    */
	public void deleteChangeAssciation(String changeRequestId,
			String impactedObjectId, String affectedObjectId, String resultingObjectId,
			String calledFrom, String source) {

		String changeType = null;
		String changeStatus = null;
		String workFlow = null;
		boolean changeStatusMsgShow = false;
		List changeRequestStatusList = null;

		try {
			if (StringUtils.isNotEmpty(changeRequestId)
					&& (StringUtils.equalsIgnoreCase(source, "Affected") || StringUtils
							.equalsIgnoreCase(source, "Resulting"))) {
				Map changeInfoMap = this.changeRequestDao.selectChangeRequestInformation(changeRequestId);
				changeStatus = (String) changeInfoMap.get("CHANGE_REQUEST_STATUS");
				changeType = (String) changeInfoMap.get("CHANGE_TYPE");
				workFlow = (String) changeInfoMap.get("WORK_FLOW");

				boolean isQueueEditPLMode = this.queue.doesEditModeStatusExists(StringUtils.upperCase("EditModes.EDIT_PL"), 
									changeStatus, "Change", changeType, workFlow);
				// When the status allows plan editing, no error is raised. Otherwise the message
				// lists every authoring status, for example "A/B" for two rows.
				if (!isQueueEditPLMode) {
					changeRequestStatusList = this.changeRequestDao.selectChangeAuthoringStatus(changeRequestId, null);
					
					// Join all authoring statuses with "/" for the error message
					for (int i = 0; i < changeRequestStatusList.size(); i++) {
						if (i == 0) {
							changeStatus = (String) ((Map) changeRequestStatusList.get(i)).get("STATUS");
						} else {
							changeStatus = changeStatus
									+ "/"
									+ (String) ((Map) changeRequestStatusList
											.get(i)).get("STATUS");
						}
					}

					changeStatusMsgShow = true;

				}

				if (changeStatusMsgShow) {
					if (StringUtils.equalsIgnoreCase(source, "Affected")) {
						this.message.raiseError("MFI_DDD80882A5A14EA6B62EBDAD0F8C6DD0", changeStatus);
					} else if (StringUtils.equalsIgnoreCase(source, "Resulting")) {
						this.message.raiseError("MFI_E23667BC773C4D589C604DE433717F12", changeStatus);
					}
				}
			}
		} catch (EmptyResultDataAccessException ex) {
			this.logger.debug(ex.getMessage(), ex);
		}

		try {
			// "Y" is passed on only when calledFrom is exactly "External".
			String isCallFromBIS = "N";
			if (SoluminaUtils.stringEquals(calledFrom, "External")) {
				isCallFromBIS = "Y";
			}
			if (StringUtils.isNotEmpty(impactedObjectId)) {
				int remainedPlannedActionsForImpactedObject = this.changeRequestDao
						.selectImpactedObjectPlannedActionCount(changeRequestId, impactedObjectId, true);

				// The impacted object is removed only when the DAO counts zero remaining planned
				// actions for it. Its "NONE" planned action is deleted before the impacted object
				// row. Any other count raises an error and deletes nothing.
				if (remainedPlannedActionsForImpactedObject == 0) {
					this.changeRequestDao.deletePlannedAction(changeRequestId, impactedObjectId, "NONE");
					this.changeRequestDao.deleteImpactedObject(changeRequestId, impactedObjectId);
				} else {
					this.message.raiseError("MFI_55293");
				}
			} else if (StringUtils.isNotEmpty(affectedObjectId)) {
				deleteAffectedOrResultingObjects(changeRequestId, affectedObjectId, "Affected Objects", isCallFromBIS);
			} else if (StringUtils.isNotEmpty(resultingObjectId)) {
				deleteAffectedOrResultingObjects(changeRequestId, resultingObjectId, "Resulting Objects", isCallFromBIS);
			}
		} catch (DataIntegrityViolationException e) {

			this.logger.debug(e.getMessage(), e);
			this.message.raiseError("MFI_55293");
		}

	}

	/**
	 * When ownerCode is set, the item id is moved to the inspection item id, unless an inspection
	 * item id is already given. Without an owner code, a standard operation id replaces objectId.
	 */
	@Override
	public List selectChangesAssociate(String itemId, String bomId,
			String objectId, String stdOperObjectId, String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String inspPlanId, Number inspPlanRev,
			String inspItemId, String ownerCode,
			Number inspDefRev, String orderId, 
            String whereClause){
		
		List changesAssociatedList = new ArrayList();
		
		if (StringUtils.isNotEmpty(ownerCode)) {
			
			if (StringUtils.isEmpty(inspItemId)
					&& StringUtils.isNotEmpty(itemId)) {
				inspItemId = itemId;
				itemId = null;
			}
		}else if(StringUtils.isNotEmpty(stdOperObjectId))
			{
			objectId=stdOperObjectId;
			}
		
		changesAssociatedList = changeRequestDao
				.selectChangesAssociated(itemId, bomId, objectId, planId,
						planVersion, planRevision, planAlterations,
						inspPlanId, inspPlanRev, inspItemId,
						ownerCode, inspDefRev, orderId,whereClause);
		
		// Return a single empty row when nothing is associated
		if(changesAssociatedList.size()<=0){
			
			Map map = new HashMap();
			
			map.put("CHANGE_TYPE", null);
			map.put("CHANGE_NO", null);
			map.put("WORK_FLOW", null);			
			map.put("SOURCE", null);
			map.put("CHANGE_REQUEST_ID", null);
			map.put("TITLE", null);			
			map.put("CHANGE_REQUEST_STATUS", null);
			map.put("REQUESTED_BY_USERID", null);
			map.put("COMMENTS", null);
			map.put("EFF_FROM", null);
			map.put("EFF_THRU", null);
			map.put("EFF_FROM_DATE", null);
			map.put("EFF_THRU_DATE", null);
			map.put("IMPACTED_OBJECT_ID", null);			
			map.put("AFFECTED_OBJECT_ID", null);
			map.put("AFFECTED_OBJECT_TYPE", null);
			map.put("AFFECTED_OBJECT_INFO", null);
			map.put("RESULTING_OBJECT_ID", null);
			map.put("SECURITY_GROUP", null);
			
			changesAssociatedList.add(map);
		}

		return changesAssociatedList;

	}

	/**
	 * Returns true when an impacted object of this affected object has a planned action flagged
	 * ATTENTION or PENCIL_MARK.
	 */
	public boolean isImpactedYieldWithPendingActionsPlannedExist(
			String changeRequestId, String affectedObjectId) {

		boolean yieldFound = false;
		Map affectedObjectDetails = this.changeRequestDao
				.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
		String affectedObjectType = (String) affectedObjectDetails
				.get("AFFECTED_OBJECT_TYPE");
		String itemId = (String) affectedObjectDetails.get("ITEM_ID");
		String bomId = (String) affectedObjectDetails.get("BOM_ID");
		String docNo = (String) affectedObjectDetails.get("OBJECT_ID");
		String planId = (String) affectedObjectDetails.get("PLAN_ID");
		Number planVersion = (Number) affectedObjectDetails.get("PLAN_VERSION");
		Number planRevision = (Number) affectedObjectDetails.get("PLAN_REVISION");
		Number planAlterations = (Number) affectedObjectDetails.get("PLAN_ALTERATIONS");
		String inspPlanId = (String) affectedObjectDetails.get("INSP_PLAN_ID");
		Number inspPlanRevision = (Number) affectedObjectDetails.get("INSP_PLAN_REV");
		String inspItemId = (String) affectedObjectDetails.get("INSP_ITEM_ID");
		String ownerCode = (String) affectedObjectDetails.get("OWNER_CODE");
		Number inspDefRevision = (Number) affectedObjectDetails.get("INSP_DEF_REV");
		
		String affectedObjectRef1 = null;
		String affectedObjectRef2 = null;
		String affectedObjectRef3 = null;
		String affectedObjectRef4 = null;
		List<List<Map>> impactedObjects = null;
	

		// Only the first non-empty id in this order sets the references: item, BOM, document,
		// plan, inspection plan, inspection item. For example, a row with both an item id and a
		// plan id is looked up as an item, and the plan version, revision and alterations are
		// never read.
		if (StringUtils.isNotEmpty(itemId)) {
			affectedObjectRef1 = itemId;
		} else if (StringUtils.isNotEmpty(bomId)) {
			affectedObjectRef1 = bomId;
		} else if (StringUtils.isNotEmpty(docNo)) {
			affectedObjectRef1 = docNo;
		} else if (StringUtils.isNotEmpty(planId)) {
			affectedObjectRef1 = planId;
			affectedObjectRef2 = planVersion.toString();
			affectedObjectRef3 = planRevision.toString();
			affectedObjectRef4 = planAlterations.toString();
		} else if (StringUtils.isNotEmpty(inspPlanId)) {
			affectedObjectRef1 = inspPlanId;
			affectedObjectRef3 = inspPlanRevision.toString();
		} else if (StringUtils.isNotEmpty(inspItemId)) {
			affectedObjectRef1 = inspItemId;
			affectedObjectRef2 = ownerCode;
			affectedObjectRef3 = inspDefRevision.toString();
		}

		// Used-for objects are searched first. Used-in objects are searched only when no ATTENTION
		// or PENCIL_MARK row is found here.
		impactedObjects = selectUsedForObjects(changeRequestId,
				affectedObjectType, affectedObjectRef1, affectedObjectRef2,
				affectedObjectRef3, affectedObjectRef4, affectedObjectId, "ALL",
				null,"YEILD");

		String actionFlag = null;
		// The inner break leaves only the current group. The check after it leaves the outer loop
		// as well.
		for (List<Map> ImpactedObjectsType : impactedObjects) {
			for (Map row : ImpactedObjectsType) {
				actionFlag = (String) row.get("ACTION_FLAG");
				if (SoluminaUtils.stringEquals(actionFlag, "ATTENTION")
						|| SoluminaUtils.stringEquals(actionFlag,
								"PENCIL_MARK")) {
					yieldFound = true;
					break;
				}
			}
			if (yieldFound) {
				break;
			}
		}

		if (!yieldFound) {
			impactedObjects = selectUsedInObjects(changeRequestId,
					affectedObjectType, affectedObjectRef1, affectedObjectRef2,
					affectedObjectRef3, affectedObjectRef4, affectedObjectId, "ALL",
					null);
			for (List<Map> ImpactedObjectsType : impactedObjects) {
				for (Map row : ImpactedObjectsType) {
					actionFlag = (String) row.get("ACTION_FLAG");
					if (SoluminaUtils.stringEquals(actionFlag, "ATTENTION")
							|| SoluminaUtils.stringEquals(actionFlag,
									"PENCIL_MARK")) {
						yieldFound = true;
						break;
					}

				}

				if (yieldFound) {
					return yieldFound;
				}

			}

		}
		return yieldFound;

	}

	/**
	 * Returns true at the first affected object of the change that has unapproved impacted objects
	 * or pending flagged actions. A change with no affected objects returns false.
	 */
	public boolean isYieldExistForChange(String changeRequestId,
			String affectedObjectId) {

		boolean yieldFound = false;
		// A null affectedObjectId passes null through as the filter, so every
		// affected-to-resulting row of the change is checked. Otherwise it becomes a quoted
		// condition, with single quotes doubled, so an id such as O'1 is sent as 'O''1'.
		List<Map> list = changeRequestDao.selectAffectedToResultingObjects(
				changeRequestId, (affectedObjectId==null?affectedObjectId:" AFFECTED_OBJECT_ID = '" + StringUtils.replace(affectedObjectId, "'", "''") + "'"));
		
		if(list.size()>0){
			for (Map map:list){
				affectedObjectId = (String) map.get("AFFECTED_OBJECT_ID");
				if (StringUtils.isNotEmpty(affectedObjectId)) {
					int unApprovedImpactedObjects = this.changeRequestDao.selectUnapprovedObjects(changeRequestId, affectedObjectId);
					// An affected object with unapproved impacted objects counts as a yield at
					// once. Only when the count is exactly zero are the pending planned actions of
					// its impacted objects looked up.
					if (unApprovedImpactedObjects == 0) {
						yieldFound = isImpactedYieldWithPendingActionsPlannedExist(changeRequestId, affectedObjectId);
					} else if (unApprovedImpactedObjects > 0) {
						yieldFound = true;
					}
					// The loop stops at the first affected object that yields. A later row with no
					// yield cannot reset the result to false.
					if(yieldFound){
					return yieldFound;
				}
					
			}
				
			
			}
			
		}
		
		return yieldFound;
	}

	/**
	 * The privilege, mandatory-field and change-status checks run before anything is read or
	 * changed. Actions that are COMPLETE or IN PROCESS cannot be delinked. Packages that are
	 * RELEASED or CANCELED cannot lose actions.
	 */
	public void delinkPlannedActionFromPkg(String changeRequestId,
			String plannedActionId) {


		this.validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		this.validator.checkMandatoryField("Change Number", changeRequestId);
		Map changeInfoMap = this.changeRequestDao
				.selectChangeRequestInformation(changeRequestId);
		validateChangeStatus(changeInfoMap);
		Map plannedActionMap = this.changeRequestDao.selectActionPlanInfo(
				changeRequestId, plannedActionId);
		String actionStatus = (String) plannedActionMap.get("ACTION_STATUS");

		if (SoluminaUtils.stringEquals(actionStatus, "COMPLETE")
				|| SoluminaUtils.stringEquals(actionStatus, "IN PROCESS")) {
			this.message.raiseError("MFI_E6393995492B43FC9C36BB31ABA62D9B",
					actionStatus);
		}
		String oldReleasePackage = (String) plannedActionMap.get("PWP_ID");
		String oldReleasePackageStatus = this.workPackageDao
				.selectWorkPackageStatus(oldReleasePackage);
		if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "RELEASED")
				|| SoluminaUtils.stringEquals(oldReleasePackageStatus,
						"CANCELED")) {
			this.message.raiseError("MFI_52541", oldReleasePackageStatus);
		}

		// The package status is read before the delink so that the transitions below act on the
		// status as it was.
		this.changeRequestDao.delinkPlannedActionFromPkg(changeRequestId,
				plannedActionId, ContextUtil.getUsername());

		// Move the package status back when it no longer holds matching actions
		if (SoluminaUtils.stringEquals(oldReleasePackageStatus, "IN QUEUE")) {
			boolean isAnyPlannedActionExistForRelPkg = this.releasePlanningDao
					.isActionExistsExcludingCurrentInPWP(oldReleasePackage,
							plannedActionId);
			if (!isAnyPlannedActionExistForRelPkg) {
				this.releasePackageDao.updateReleasePackageStatus(
						oldReleasePackageStatus, "PENDING",
						oldReleasePackage, ContextUtil.getUsername());
			}

		} else if (SoluminaUtils.stringEquals(oldReleasePackageStatus,
				"ACTIVE")) {
			List allRelPkgTask = this.workPackageDao.selectActiveTasks(
					oldReleasePackage, false);
			if (allRelPkgTask.size() <= 0) {
				boolean isPlannedActionExistsInPkg = this.releasePlanningDao
						.isActionExistsInPWP(oldReleasePackage);
				if (isPlannedActionExistsInPkg) {
					boolean isCompletePlannedActionExistsInPkg = this.releasePlanningDao
							.isCompleteActionExistsInPWP(oldReleasePackage);

					if (!isCompletePlannedActionExistsInPkg) {
						this.releasePackageDao.updateReleasePackageStatus(
								oldReleasePackageStatus, "IN QUEUE",
								oldReleasePackage, ContextUtil.getUsername());
					}

				} else {
					this.releasePackageDao.updateReleasePackageStatus(
							oldReleasePackageStatus, "PENDING",
							oldReleasePackage, ContextUtil.getUsername());
				}
			}
		
		}
		
	}

	/**
	 * An empty result is returned as one row with every column null. The date columns are cast so
	 * that their null values are typed as dates.
	 */
	public List selectAffectedObjAllPlannedActions(String affectedObjectId,
			String resultingObjectId, String changeRequestId, String whereClause) {
		List allActions = this.changeRequestDao.selectAffectedObjAllPlannedActions(
				affectedObjectId, resultingObjectId, changeRequestId, whereClause);
		// Return a single empty row when no planned actions exist
		if (allActions.size() == 0) {
			Map map = new HashMap();
			map.put("OBJECT_ID", null);
			map.put("OBJECT_TYPE", null);
			map.put("OBJECT_SUBTYPE", null);
			map.put("OBJECT_NAME", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_TITLE", null);
			map.put("OBJECT_REF1", null);
			map.put("OBJECT_REF2", null);
			map.put("OBJECT_REF3", null);
			map.put("OBJECT_REF4", null);
			map.put("PLANNED_ACTION_ID", null);
			map.put("PLANNED_ACTION", null);
			map.put("ACTION_STATUS", null);
			map.put("PLANNED_ACTION_DESC", null);
			map.put("PLANNED_ACTION_NOTE", null);
			map.put("ASSIGNED_TO", null);
			map.put("PRIORITY", null);
			map.put("SCH_START_DATE", (java.util.Date)null);
			map.put("SCH_END_DATE", (java.util.Date)null);
			map.put("ACTUAL_DATE", (java.util.Date)null);
			map.put("PWP_ID", null);
			map.put("SOURCE", null);
			map.put("SECURITY_GROUP", null);
			map.put("PLANNED_FLAG",null);

			allActions.add(map);
		}
		return allActions;

	}

	/**
	 * Always returns one row holding OBJECT_TYPE, which stays null when no id matches or a lookup
	 * finds nothing. The order id wins over every other id, then the owner code, object,
	 * inspection plan, plan, BOM and item.
	 */
	public List selectObjectType(String itemId, String bomId, String objectId,
			String stdOperObjectId, String planId,
			Number planVersion, Number planRevision,
			Number planAlterations, String inspPlanId, Number inspPlanRev,
			String inspItemId, String ownerCode,
			Number inspDefRev, String orderId) {

		String objectType = null;
		Map objectTypeInfo = new HashMap();

		if (StringUtils.isNotEmpty(orderId)) {
			objectType = "Process Order";
		} else if (StringUtils.isNotEmpty(ownerCode)) {

			if (StringUtils.isEmpty(inspItemId)
					&& StringUtils.isNotEmpty(itemId)) {
				inspItemId = itemId;
				itemId = null;
			}

			objectTypeInfo = this.inspectionDefinitionDao
					.selectInspectionDefinitionDrawingInfo(inspItemId,
							ownerCode, inspDefRev);
			objectType = (String) objectTypeInfo.get("DOC_TYPE");
		} else if (StringUtils.isNotEmpty(objectId)) {
			List objectInfoList = this.slideDao.selectMultiMediaObjectInfo(objectId);
			// Only the first multimedia row is used. Any type other than STDTEXT, STDOPER or SLIDE
			// is reported as "File".
			if (objectInfoList.size() > 0) {
				objectTypeInfo = (Map) objectInfoList.get(0);
				String tempObjectType = (String) objectTypeInfo.get("OBJECT_TYPE");
				if (SoluminaUtils.stringEquals(tempObjectType, "STDTEXT")) {
					objectType = "Standard Text";
				} else if (SoluminaUtils
						.stringEquals(tempObjectType, "STDOPER")) {
					objectType = "Standard Operation";
				} else if (SoluminaUtils.stringEquals(tempObjectType, "SLIDE")) {
					objectType = "Illustration";
				} else {
					objectType = "File";
				}
			}
		} else if (StringUtils.isNotEmpty(inspPlanId)) {
			objectTypeInfo = this.inspectionPlanDao.selectInspectionPlanDetail(inspPlanId, inspPlanRev);
			objectType = (String) objectTypeInfo.get("DOC_TYPE");
		} else if (StringUtils.isNotEmpty(planId)) {
			objectTypeInfo = this.planDao.selectPlanOFDInfo(planId, planVersion,
							planRevision, planAlterations);
			objectType = (String) objectTypeInfo.get("DOC_TYPE");
		} else if (StringUtils.isNotEmpty(bomId)) {
			objectTypeInfo = this.bomDao.selectBomInfo(bomId);
			objectType = (String) objectTypeInfo.get("BOM_TYPE");
		} else if (StringUtils.isNotEmpty(itemId)) {
			objectTypeInfo = this.itemDao.selectItemDetails(itemId);
			objectType = (String) objectTypeInfo.get("ITEM_TYPE");
		}

		List returnList = new ArrayList();
		Map map = new HashMap();
		map.put("OBJECT_TYPE", objectType);
		map.put("SECURITY_GROUP", null);
		returnList.add(map);
		return returnList;
	}

	/**
	 * The same action is applied to each of the three fixed blocks in turn.
	 */
	public void collapseAllBlock(String expandCollapseAction) {

		List<String> blockIdstoCollapse = new ArrayList();
		blockIdstoCollapse.add("ChangeRequestInformationId");
		blockIdstoCollapse.add("AffectedObjectsId");
		blockIdstoCollapse.add("ResultingObjectsId");

		for (String block : blockIdstoCollapse) {
			this.event.expandCollapseLabel(block, expandCollapseAction);
		}

	}

	public List selectPwpChangeReqHierarchy(String whereClause) {

		List<Map> pwpChangeReqHierarchyList = changeRequestDao.selectPwpChangeReqHierarchyList(whereClause);
		
		// An empty hierarchy is replaced with the list built by
		// prepareEmptypwpChangeReqHierarchyList.
		if (pwpChangeReqHierarchyList.isEmpty()) {
			return prepareEmptypwpChangeReqHierarchyList();
		}
		
		return pwpChangeReqHierarchyList;
	}

    /**
     * Prepare empty pwp change req Hierarchy list.
     *
     * @return the  List
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	protected List prepareEmptypwpChangeReqHierarchyList() {
        
    	// Builds a one-row placeholder result for the change-request hierarchy view: every
    	// expected column key is present and every value is null, so callers get the same column
    	// set as a real query even when there is nothing to show.
    	List returnList = new ArrayList();

        // A ResultSetMetaDataHashMap is used rather than a plain map so that the row has the same
        // map type as rows produced from a query result set.
        Map resultRow = new ResultSetMetaDataHashMap();
        
        // Every key is mapped to null instead of being omitted, so a consumer that reads a column
        // by name gets a null value rather than a missing key; a column added to the real query
        // should be added here as well to keep the two shapes in step.
        resultRow.put("PWP_ID", null);
        resultRow.put("EXPLORER_ID_FIELD", null);
        resultRow.put("PWP_STATUS", null);
        resultRow.put("START_DATE", null);
        resultRow.put("END_DATE", null);
        resultRow.put("CHANGE_TYPE", null);
        resultRow.put("CHANGE_NO", null);
        resultRow.put("CHANGE_REQUEST_STATUS", null);    	   
        resultRow.put("TITLE", null);
        resultRow.put("CHANGE_REQUEST_ID", null);
        // The two row-order columns and the level are null here as well, so this row has no
        // position in the hierarchy and no depth.
        resultRow.put("ROW_ORDER1", null);
        resultRow.put("ROW_ORDER2", null);
        resultRow.put("LVL", null); 
        
 	    // These columns describe the work package itself; they stay null because no package exists
 	    // behind this row.
 	    resultRow.put("PWP_DESC", null); 
 	    resultRow.put("PWP_NOTE", null); 
 	    resultRow.put("PRIORITY", null); 
 	    resultRow.put("RESP_USER_ID", null); 
 	    resultRow.put("DISPOSITION", null); 
 	    
        // Effectivity and planned-action columns are included so that the placeholder also carries
        // the per-action columns, not only the header fields.
        resultRow.put("UNIT_TYPE", null); 
 	    resultRow.put("EFF_FROM", null); 
 	    resultRow.put("EFF_THRU", null); 
 	    resultRow.put("EFF_FROM_DATE", null); 
 	    resultRow.put("EFF_THRU_DATE", null);
 	    resultRow.put("PLANNED_ACTION_ID", null); 
 	    resultRow.put("PLANNED_ACTION_DESC", null);
 	    resultRow.put("PLANNED_ACTION_NOTE", null);
 	    resultRow.put("ACTION_STATUS", null);
 	    resultRow.put("IMPACTED_OBJECT_ID", null);
 	    resultRow.put("RESULTING_OBJECT_ID", null);
 	    resultRow.put("PLANNED_ACTION", null);
 	    resultRow.put("ACTION_OBJECT_TYPE", null);
 	    resultRow.put("CHANGE_STATUS", null);
        
    	// Display source and the plan obsolete flag are the last columns in this key set; they are
    	// nulled like the rest so that no flag reads as set.
    	resultRow.put("DISPLAY_SOURCE",null);
    	resultRow.put("PLAN_OBSOLETE_FLAG", null);

        //Add the row to the result set.
        returnList.add(resultRow);

        // The list always holds exactly one row and is never empty, so callers that test for an
        // empty list will not see it as empty.
        return returnList;
        
    }

    /**
     * Sets the Message object.
     *
     * @param message the new message.
     */
    public void setMessage(IMessage message) {
        // Each setter below only stores the given collaborator. No null check is made, so a setter
        // that is never called leaves its field at the null it was declared with.
        this.message = message;
    }

    /**
     * Sets the Validator object.
     *
     * @param validator the new validator.
     */
    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    /**
     * Sets the ChangeRequestDao object.
     *
     * @param changeRequestDao the new changeRequest Dao.
     */
    public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
        this.changeRequestDao = changeRequestDao;
    }

    /**
     * Sets the PlanDao object.
     *
     * @param planDao the new plan Dao.
     */
    public void setPlanDao(IPlanDao planDao) {
        this.planDao = planDao;
    }

    /**
     * Sets the queue object.
     *
     * @param queue the messaging queue object to be set.
     */
    public void setQueue(IQueue queue) {
        this.queue = queue;
    }

    /**
     * Sets the privilege object.
     *
     * @param privilege the new privilege object.
     */
    public void setPrivilege(IUser privilege) {
        // This field is protected rather than private, so subclasses read the same privilege
        // object that this setter stores.
        this.privilege = privilege;
    }

    /**
     * Sets the AutoNumberGenerator Dao object.
     *
     * @param autoNumberGeneratorDao the new AutoNumberGenerator Dao.
     */
    public void setAutoNumberGeneratorDao(IAutoNumberGeneratorDao autoNumberGeneratorDao) {
        this.autoNumberGeneratorDao = autoNumberGeneratorDao;
    }

    /**
     * Sets the AutoNumberGenerator object.
     *
     * @param autoNumberGenerator the new AutoNumberGenerator object.
     */
    public void setAutoNumberGenerator(IAutoNumberGenerator autoNumberGenerator) {
        this.autoNumberGenerator = autoNumberGenerator;
    }

    /**
     * Sets the Parse object.
     *
     * @param parse the new parse object.
     */
    public void setParse(IParse parse) {
        this.parse = parse;
    }

    /**
     * Sets the Task object.
     *
     * @param task the new task.
     */
    public void setTask(ITask task) {
        this.task = task;
    }

    /**
     * Sets the Task Dao object.
     *
     * @param taskDao the new task Dao.
     */
    public void setTaskDao(ITaskDao taskDao) {
        this.taskDao = taskDao;
    }

    /**
     * Sets the Event object.
     *
     * @param event the new event.
     */
    public void setEvent(IEvent event) {
        this.event = event;
    }

    /**
     * Sets the Work Flow Dao object.
     *
     * @param workFlowDao the new Work Flow Dao.
     */
    public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
        this.workFlowDao = workFlowDao;
    }

    /**
     * Sets the Communication Dao object.
     *
     * @param communicationDao the new Communication Dao.
     */
    public void setCommunicationDao(ICommunicationDao communicationDao) {
        this.communicationDao = communicationDao;
    }

    /**
     * Sets the Date Utils object.
     *
     * @param dateUtils the new dateUtils.
     */
    public void setDateUtils(IDateUtils dateUtils) {
        this.dateUtils = dateUtils;
    }

    /**
     * Sets the File Dao object.
     *
     * @param fileDao the new File Dao.
     */
    public void setFileDao(IFileDao fileDao) {
        this.fileDao = fileDao;
    }

    /**
     * Sets the Work Package Dao object.
     *
     * @param workPackageDao the new Work Package Dao.
     */
    public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
        this.workPackageDao = workPackageDao;
    }    

    /**
     * Sets the Release Planning Dao object.
     *
     * @param releasePlanningDao the new Release Planning Dao.
     */
   public void setReleasePlanningDao(IReleasePlanningDao releasePlanningDao) {
       this.releasePlanningDao = releasePlanningDao;
   }     

   /**
    * Sets the Step object.
    *
    * @param step the new step object.
    */
   public void setStep(IStep step) {
       this.step = step;
   }

   /**
    * Sets the Release Package Dao object.
    *
    * @param releasePackageDao the new Release Package Dao.
    */
  public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
      this.releasePackageDao = releasePackageDao;
  }   

  /**
   * Sets the Bom Object.
   *
   * @param bom the new bom object.
   */
  public void setBom(IBom bom) {
      this.bom = bom;
  }     

  /**
   * Sets the Wrap Utils object.
   *
   * @param wrapUtils the new wrap Utils object.
   */
  public void setWrapUtils(IWrapUtils wrapUtils) {
      // Overwrites whatever the field already held, including any value set through the @Reference
      // annotation on the field.
      this.wrapUtils = wrapUtils;
  }    

  /**
   * Sets the OrderDao object.
   *
   * @param orderDao the new order Dao.
   */
  public void setOrderDao(IOrderDao orderDao) {
      this.orderDao = orderDao;
  }    

  /**
   * Sets the InspectionPlanDao object.
   *
   * @param inspectionPlanDao the new inspection plan Dao.
   */
  public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
      this.inspectionPlanDao = inspectionPlanDao;
  }

  /**
   * @param mBomDao the BomDao to set
   */
  public void setBomDao(IBomDao mBomDao) {
      // The parameter name differs from the field name here, so the assignment needs no
      // disambiguation.
      this.bomDao = mBomDao;
  }    

  /**
   * Set the item dao.
   * 
   * @param itemDao
   */
  public void setItemDao(IItemDao itemDao) {
  	this.itemDao = itemDao;
  }

  /** Sets the Inspection Definition Dao. */
	public void setInspectionDefinitionDao(IInspectionDefinitionDao inspectionDefinitionDao) {
	     this.inspectionDefinitionDao = inspectionDefinitionDao;
	}

	/** Sets the Slide Dao. */
	public void setSlideDao(ISlideDao slideDao) {
         this.slideDao = slideDao;
	}

	 /** 
     * Sets the Change Request Helper. 
     */
    public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
        this.changeRequestHelper = changeRequestHelper;
    }

    /**
     * Sets the Event Publisher. 
     */
    public void setPublisher(SoluminaEventPublisher publisher) {
    	this.publisher = publisher;
    }

    /**
     * Sets the Service Definition Dao. 
     */
    public void setServiceDefinitionDao(ServiceDefinitionDao serviceDefinitionDao) {
    	this.serviceDefinitionDao=serviceDefinitionDao;
    }

    /**
     * Sets the EcnApplicationDao. 
     */
    public void setEcnApplicationDao(EcnApplicationDao ecnApplicationDao) {
    	this.ecnApplicationDao=ecnApplicationDao;
    }

    /**
     * Set DocumentTypeDao.
     *
     * @param documentTypeDao The DocumentTypeDao
     */
    public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
        this.documentTypeDao = documentTypeDao;
    }

    /**
     * Sets the Plan object. 
     */
    public void setPlan(IPlan plan) {
    	this.plan = plan;
    }

}
