package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.ecn.EcnApplicationDao;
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
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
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

  private IMessage message = null;

  private IValidator validator = null;

  private IChangeRequestDao changeRequestDao = null;

  private IPlanDao planDao = null;

  private IQueue queue = null;

  protected IUser privilege = null;

  private IAutoNumberGeneratorDao autoNumberGeneratorDao = null;

  private IAutoNumberGenerator autoNumberGenerator = null;

  private IParse parse = null;

  private ITask task = null;

  private ITaskDao taskDao = null;

  private IEvent event = null;

  private IWorkFlowDao workFlowDao = null;

  private ICommunicationDao communicationDao = null;

  private IDateUtils dateUtils = null;

  private IFileDao fileDao = null;

  private IStep step = null;

  private IReleasePackageDao releasePackageDao = null;

  private IBom bom = null;

  private IPlan plan = null;

  private IWorkPackageDao workPackageDao = null;

  private IReleasePlanningDao releasePlanningDao = null;
 
  private static final String LF = "\n";

  @Reference
  private IWrapUtils wrapUtils = null;

  private IOrderDao orderDao = null;

  private IInspectionPlanDao inspectionPlanDao = null;

  private IBomDao bomDao = null;

  private IItemDao itemDao = null;

  private IInspectionDefinitionDao inspectionDefinitionDao = null;

  private ISlideDao slideDao = null;

  private SoluminaEventPublisher publisher = null;

  private ServiceDefinitionDao serviceDefinitionDao = null;

  private EcnApplicationDao ecnApplicationDao = null;

  private IChangeRequestHelper changeRequestHelper = null;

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

}
