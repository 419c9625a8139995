package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.application.impl.ParametersImpl;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.ISkillRequirement;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IPlanNotificationDao;
import com.alvotor.solumina.sfpl.dao.IStepBuyoffDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Copies plan operations between plans and maintains plan nodes. The copy overloads each fill in
 * defaults and delegate down to the full copyOperation, which then calls
 * insertCopiedOperRevAndCopyPlanStep.
 */
public class OperationImpl implements IOperation {
  private Log logger = LogFactory.getLog(getClass());

  private IAlterationDiscrepancy alterationDiscrepancy = null;
  private IAssembleTextDao assembleTextDao = null;
  private IEvent event = null;
  private IHtReferenceText htReferenceText = null;
  private IHtReferenceTextDao htReferenceTextDao = null;
  private IMessage message = null;
  private IOfdDao ofdDao = null;
  private IOperationDao operationDao = null;
  private IOperationDataCollectionDao operationDatColDao = null;
  private IOperationHelper operationHelper = null;
  private IOrderDao orderDao = null;
  private IParse parse = null;
  private IPlanDao planDao = null;
  private IPlanHelper planHelper = null;
  private IPlanNotificationDao planNotificationDao = null;
  private IPlanOfd planOfd = null;
  private DataFieldMaxValueIncrementer soluminaSequence = null;
  private IStepBuyoffDao stepBuyoffDao = null;
  private IStep step = null;
  private IStepDao stepDao = null;
  private IStepHelper stepHelper = null;
  private IValidator validator = null;
  private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
  private IWrapUtils wrapUtils = null;
  private IDocumentTypeDao documentTypeDao = null;
  private ISerialDao serialDao = null;

  @Reference
  private IOrderAssembleText orderAssembleText = null;
  @Reference
  private IStandardOperationDao standardOperationDao = null;
  @Reference
  private IFile file = null;
  @Reference
  private ISkillRequirement skillRequirement = null;

    @Reference
    private IOrderHelper orderHelper;
    @Reference
    private ILocDeptCentrDao locDeptCentrDao;
    @Reference
    private com.alvotor.solumina.sfwid.dao.IStepDao widStepDao;

  /**
   * Fires the events that follow an operation copy.
   *
   * @param planId                  Plan ID
   * @param planVersion             Plan version
   * @param planRevision            Plan revision
   * @param planAlterations         Plan alterations
   * @param operationNumberToLaunch Operation number to launch
   * @param refreshTool             Flag to indicate to refresh the tool
   * @param invokeCopiedOperation   Flag to invoke the operation copied
   */
  public void eventsAfterCopyOperation(String planId, Number planVersion,
                       Number planRevision, Number planAlterations, String operationNumberToLaunch,
                       String refreshTool, String invokeCopiedOperation) {
      // The tool is only refreshed when refreshTool is "Y", case-insensitive. Null or any other
      // value skips the refresh.
      if (StringUtils.equalsIgnoreCase(refreshTool, "Y")) {
        event.refreshTool();
      }

      if(StringUtils.equalsIgnoreCase(invokeCopiedOperation, "Y")) {
          // The raw operation number is masked before the launch so the event receives it in
          // display form.
          String operationNo = orderHelper.applyMaskToOperationNumber(operationNumberToLaunch, null);

          // The copied operation is opened in "EDIT" mode.
          event.launchPlanOperation(planId, planVersion,
              planRevision, planAlterations, operationNo, "EDIT");
      }
      else {
          // When the copied operation is not launched, COPIED_OPER_NO is cleared from the user
          // context.
          SoluminaContextHolder.getUserContext().set("COPIED_OPER_NO", null);
      }
  }

    /**
     * This always returns null whatever arguments are passed.
     */
    public String getPlanChangeLevel(String planId, Number planVersion, Number planRevision, Number planAlterations)
    {
        return null;
    }

    /**
     * Method to maintain the plan node.
     *
     * @param planId            Plan ID
     * @param planVersion       Plan version
     * @param planRevision      Plan revision
     * @param planAlterations   Plan alterations
     * @param operationKey      Operation key
     */
    public void maintainPlanNode(String planId, Number planVersion, Number planRevision,
                                 Number planAlterations, Number operationKey) {
        String oldOperationNo = null;
        String oldOperationTitle = null;
        Number planUpdateNumber = null;

        // Step 1: Get the old plan node details.
        List operNoOperTitlePlanUpdtNoList = planDao.selectOperationNumberAndOperationTitleAndPlanUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey);
        // Only the first row is used. With no row, the old number, title and update number all
        // stay null and are still passed to the three updates below.
        ListIterator oldOperationNoDetailsIterator = operNoOperTitlePlanUpdtNoList.listIterator();
        if (oldOperationNoDetailsIterator.hasNext()) {
            Map oldOperationNoDetails = (Map) oldOperationNoDetailsIterator.next();
            oldOperationNo = (String) oldOperationNoDetails.get("OPER_NO");
            oldOperationTitle = (String) oldOperationNoDetails.get("OPER_TITLE");
            planUpdateNumber = (Number) oldOperationNoDetails.get("PLAN_UPDT_NO");
        }

        //Step 2: Update Plan Node (After Reordering)
        planDao.updateNode(oldOperationNo, oldOperationTitle, planId, planUpdateNumber, operationKey);

        //Step 3: Update return to details
        planDao.updateReturnToOperationNumber(oldOperationNo, planId, planUpdateNumber, operationKey);

        //Step 4: Update return to operation details
        planDao.updateReturnToOperationKeyIfReturnedToOperationIsDeleted(operationKey, planId, planUpdateNumber, oldOperationNo);

    }

  //## operation: copyOperation =====================================
  public void copyOperation(String fromPlanId,
                            Number fromPlanVersion,
                            Number fromPlanRevision,
                            Number fromPlanAlterations,
                            String fromOperationNo,
                            String toPlanId,
                            Number toPlanVersion,
                            Number toPlanRevision,
                            Number toPlanAlterations,
                            String toOperationNo,
                            String partsCopyFlag,
                            String newOperationKeyFlag,
                            String toOperationTitle) {
    // Defaults the caller to "COPY".
    copyOperation(fromPlanId, fromPlanVersion, fromPlanRevision,
            fromPlanAlterations, fromOperationNo, toPlanId, toPlanVersion,
            toPlanRevision, toPlanAlterations, toOperationNo, partsCopyFlag,
            newOperationKeyFlag, toOperationTitle, "COPY");
  }

  public void copyOperation(String fromPlanId,
                            Number fromPlanVersion,
                            Number fromPlanRevision,
                            Number fromPlanAlterations,
                            String fromOperationNo,
                            String toPlanId,
                            Number toPlanVersion,
                            Number toPlanRevision,
                            Number toPlanAlterations,
                            String toOperationNo,
                            String partsCopyFlag,
                            String newOperationKeyFlag,
                            String toOperationTitle,
                            String calledFrom) {
    // Defaults to no new operation key and a sequence number of 0. Because 0 is not null, the
    // source execution order is not substituted for it.
    copyOperation(fromPlanId, fromPlanVersion, fromPlanRevision,
            fromPlanAlterations, fromOperationNo, toPlanId, toPlanVersion,
            toPlanRevision, toPlanAlterations, toOperationNo, partsCopyFlag,
            newOperationKeyFlag, toOperationTitle, calledFrom, null, 0);
  }

  @Override
  public void copyOperation(String fromPlanId,
                            Number fromPlanVersion,
                            Number fromPlanRevision,
                            Number fromPlanAlterations,
                            String fromOperationNo,
                            String toPlanId,
                            Number toPlanVersion,
                            Number toPlanRevision,
                            Number toPlanAlterations,
                            String toOperationNo,
                            String partsCopyFlag,
                            String newOperationKeyFlag,
                            String toOperationTitle,
                            String calledFrom,
                            Number newOperationKey,
                            Number toSequenceNumber) {
      // Defaults the latest-revision flag to "N" and leaves the copy type unset.
      copyOperation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
              fromOperationNo, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
              toOperationNo, partsCopyFlag, newOperationKeyFlag, toOperationTitle, calledFrom,
              newOperationKey, toSequenceNumber, "N", null);
  }

  public void copyOperation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
                            Number fromPlanAlterations, String fromOperationNo, String toPlanId, Number toPlanVersion,
                            Number toPlanRevision, Number toPlanAlterations, String toOperationNo,
                            String partsCopyFlag, String newOperationKeyFlag, String toOperationTitle, String calledFrom,
                            Number newOperationKey, Number toSequenceNumber,
                            String latestStandardOperationRevisionFlag,
                            String stdOperCopyType) {
      // Passes no operation info map and no precedence list.
      copyOperation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNo,
              toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNo, partsCopyFlag,
              newOperationKeyFlag, toOperationTitle, calledFrom, newOperationKey, toSequenceNumber,
              latestStandardOperationRevisionFlag, stdOperCopyType, null, null);
  }

  /**
   * Controller call to copy an operation to the "To" swim lane. It
   * duplicates all or some of the information for the operation in the
   * "To" swim lane.
   */
  @Override
  public void copyOperation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
                            Number fromPlanAlterations, String fromOperationNo, String toPlanId, Number toPlanVersion,
                            Number toPlanRevision, Number toPlanAlterations, String toOperationNo,
                            String partsCopyFlag, String newOperationKeyFlag, String toOperationTitle, String calledFrom,
                            Number newOperationKey, Number toSequenceNumber,
                            String latestStandardOperationRevisionFlag,
                            String stdOperCopyType, Map<String, Object> operationInfoMap,
                            List<Map<String, Object>> operationPrecedenceList) {

    Number fromOperKey = null;
    Number fromOperUpdateNo = null;
    String fromOperState = null;
    String fromOperLocationId = null;
    String fromOperDeptId = null;
    String fromOperCenterId = null;
    Number toOperUpdateNo = null;
    Number fromSequenceNumber = null;
    // These defaults are overwritten by the source operation row below, so a null column in that
    // row becomes null here rather than the default.
    String unitProcessing = "Normal";
    String fromSerialFlag = null;
    String toSerialFlag = null;
    String printLabel = "Off";
    Number numberOfLabels = 1;
    String batchFlag = "N";
    String standardOperationObjectId = null;

    // Step 1: Do basic checks and fetch necessary information.
    // Verify the "From" data.
    List fromPlanHeaderInfo = planDao.selectPlanHeaderInformation(fromPlanId,
            fromPlanVersion, fromPlanRevision, fromPlanAlterations);

    // The source plan header is fetched here and passed unchanged to the insert.
    Map planOperationRow = operationDao.selectOperationInformation(fromPlanId,
            fromPlanVersion, fromPlanRevision, fromPlanAlterations,
            fromOperationNo);
    // An empty operation row raises MFI_50620 with the source operation number before any of the
    // fields below are read.
    if (planOperationRow.isEmpty()) {
      message.raiseError("MFI_50620", fromOperationNo);
    }
    fromOperKey = (Number) planOperationRow.get("OPER_KEY");
    fromOperUpdateNo = (Number) planOperationRow.get("OPER_UPDT_NO");
    fromOperState = (String) planOperationRow.get("OPER_STATE");
    fromOperLocationId = (String) planOperationRow.get("PLND_LOCATION_ID");
    fromOperDeptId = (String) planOperationRow.get("PLND_DEPARTMENT_ID");
    fromOperCenterId = (String) planOperationRow.get("PLND_CENTER_ID");
    String fromOperOSPFlag = (String) planOperationRow.get("OSP_FLAG");
    fromSequenceNumber = (Number) planOperationRow.get("EXE_ORDER");
    unitProcessing = (String) planOperationRow.get("UNIT_PROCESSING");
    printLabel = (String) planOperationRow.get("PRINT_LABEL");
    numberOfLabels = (Number) planOperationRow.get("NUMBER_OF_LABELS");
    batchFlag = (String) planOperationRow.get("BATCH_FLAG");
    standardOperationObjectId = (String) planOperationRow.get("STDOPER_OBJECT_ID");
    String fromStdOperPlanFlag = (String) planOperationRow.get("STDOPER_PLAN_FLAG");

    // Without an explicit copy type, an operation tied to a standard operation that is not flagged
    // as a standard-operation plan is copied as "Reference". For example, STDOPER_OBJECT_ID set
    // and STDOPER_PLAN_FLAG "N" gives "Reference".
    if (StringUtils.isEmpty(stdOperCopyType) && StringUtils.isNotEmpty(standardOperationObjectId) && !StringUtils.equalsIgnoreCase(fromStdOperPlanFlag, "Y")) {
        stdOperCopyType = "Reference";
    }

    // Outside the "STDOPER" caller, the latest-revision flag always comes from the source
    // operation row, and any value passed in is overwritten.
    if (!StringUtils.equalsIgnoreCase(calledFrom, "STDOPER")) {
        latestStandardOperationRevisionFlag = (String) planOperationRow.get("LATEST_REV_FLAG");
    }

    // This must run after the two adjustments above, because it reads the final copy type and
    // latest-revision flag.
    boolean doNotCopyStdOperContent = setDoNotCopyStdOperContent(calledFrom, latestStandardOperationRevisionFlag, stdOperCopyType, standardOperationObjectId);

    // When no target sequence number is given, the copy takes the source operation's execution
    // order.
    if (toSequenceNumber == null) {
      toSequenceNumber = fromSequenceNumber;
    }
    // making use of plan work location information for validation purpose
    List planWorkLocationInfo = planDao.selectPlanHeaderInformation(
            toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);
    // Only the first header row of the target plan is read, so the target plan header query must
    // return at least one row or get(0) throws.
    String displaySequence = (String) ((Map) planWorkLocationInfo.get(0))
            .get("DISPLAY_SEQUENCE");
    // The swim-lane sequence number is only validated when the target plan displays by execution
    // order.
    if (StringUtils.equalsIgnoreCase(displaySequence, "Execution Order")) {
      planOfd.validateSwimLaneSequenceNumber(toSequenceNumber);
    }
    // COPY_FROM_OPERATION is "Y" in the user context only for the length of the insert. If the
    // insert throws, the reset to "N" below is skipped and the value stays "Y".
    SoluminaContextHolder.getUserContext().set("COPY_FROM_OPERATION", "Y");
    insertCopiedOperRevAndCopyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision,
            fromPlanAlterations, fromOperationNo, toPlanId, toPlanVersion, toPlanRevision,
            toPlanAlterations, toOperationNo, partsCopyFlag, newOperationKeyFlag, toOperationTitle,
            calledFrom, newOperationKey, toSequenceNumber, latestStandardOperationRevisionFlag,
            stdOperCopyType, operationInfoMap, operationPrecedenceList, fromOperKey, fromOperUpdateNo,
            fromOperState, fromOperLocationId, fromOperDeptId, fromOperCenterId, toOperUpdateNo,
            unitProcessing, fromSerialFlag, toSerialFlag, printLabel, numberOfLabels,
            batchFlag, fromOperOSPFlag, doNotCopyStdOperContent, planWorkLocationInfo, fromPlanHeaderInfo);
    SoluminaContextHolder.getUserContext().set("COPY_FROM_OPERATION", "N");

  }

    @Override
    public void copyPlanOperation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
                              Number fromPlanAlterations, String fromOperationNo, String toPlanId, Number toPlanVersion,
                              Number toPlanRevision, Number toPlanAlterations, String toOperationNo,
                              String partsCopyFlag, String newOperationKeyFlag, String toOperationTitle, String calledFrom,
                              Number newOperationKey, Number toSequenceNumber,
                              String latestStandardOperationRevisionFlag,
                              String stdOperCopyType, Map<String, Object> operationInfoMap,
                              List<Map<String, Object>> operationPrecedenceList, Map planOperationRow,
                              List toPlanHeaderInfo, List fromPlanHeaderInfo) {

        Number fromOperKey = null;
        Number fromOperUpdateNo = null;
        String fromOperState = null;
        String fromOperLocationId = null;
        String fromOperDeptId = null;
        String fromOperCenterId = null;

        // Step 1: Do basic checks and fetch necessary information.
        // Verify the "From" data.
        if (planOperationRow.isEmpty()) {
            message.raiseError("MFI_50620", fromOperationNo);
        }

        fromOperKey = (Number) planOperationRow.get("OPER_KEY");
        fromOperUpdateNo = (Number) planOperationRow.get("OPER_UPDT_NO");
        fromOperState = (String) planOperationRow.get("OPER_STATE");
        fromOperLocationId = (String) planOperationRow.get("PLND_LOCATION_ID");
        fromOperDeptId = (String) planOperationRow.get("PLND_DEPARTMENT_ID");
        fromOperCenterId = (String) planOperationRow.get("PLND_CENTER_ID");

        String standardOperationObjectId = (String) planOperationRow.get("STDOPER_OBJECT_ID");

        if (StringUtils.isEmpty(stdOperCopyType) && StringUtils.isNotEmpty(standardOperationObjectId) &&
                !StringUtils.equalsIgnoreCase((String) planOperationRow.get("STDOPER_PLAN_FLAG"), "Y")) {
            stdOperCopyType = "Reference";
        }

        if (!StringUtils.equalsIgnoreCase(calledFrom, "STDOPER")) {
            latestStandardOperationRevisionFlag = (String) planOperationRow.get("LATEST_REV_FLAG");
        }

        // The target sequence number falls back to the source EXE_ORDER, as in copyOperation.
        if (toSequenceNumber == null) {
            toSequenceNumber = (Number) planOperationRow.get("EXE_ORDER");
        }

        // making use of plan work location information for validation purpose
        Map toPlanHeaderInformationRow = (Map)toPlanHeaderInfo.get(0);
        String displaySequence = (String) toPlanHeaderInformationRow.get("DISPLAY_SEQUENCE");
        if (StringUtils.equalsIgnoreCase(displaySequence, "Execution Order")) {
            planOfd.validateSwimLaneSequenceNumber(toSequenceNumber);
        }

        // Here COPY_FROM_OPERATION is set before the standard-operation check, so an error raised
        // by that check leaves the flag at "Y".
        SoluminaContextHolder.getUserContext().set("COPY_FROM_OPERATION", "Y");

        boolean doNotCopyStdOperContent = setDoNotCopyStdOperContent(calledFrom, latestStandardOperationRevisionFlag, stdOperCopyType, standardOperationObjectId);

        // The title is always taken from the source row, and the update number and both serial
        // flags are passed as null.
        insertCopiedOperRevAndCopyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision,
                fromPlanAlterations, fromOperationNo, toPlanId, toPlanVersion, toPlanRevision,
                toPlanAlterations, toOperationNo, partsCopyFlag, newOperationKeyFlag, (String)planOperationRow.get("OPER_TITLE"),
                calledFrom, newOperationKey, toSequenceNumber, latestStandardOperationRevisionFlag,
                stdOperCopyType, operationInfoMap, operationPrecedenceList, fromOperKey,
                fromOperUpdateNo, fromOperState, fromOperLocationId, fromOperDeptId, fromOperCenterId,
                null, (String) planOperationRow.get("UNIT_PROCESSING"),
                null, null, (String) planOperationRow.get("PRINT_LABEL"),
                (Number)planOperationRow.get("NUMBER_OF_LABELS"), (String) planOperationRow.get("BATCH_FLAG"),
                (String)planOperationRow.get("OSP_FLAG"), doNotCopyStdOperContent, toPlanHeaderInfo, fromPlanHeaderInfo);
        SoluminaContextHolder.getUserContext().set("COPY_FROM_OPERATION", "N");
    }

  /**
   * Method to insert the copied operation revision and copy the plan step.
   */
  protected void insertCopiedOperRevAndCopyPlanStep(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
                                                    Number fromPlanAlterations, String fromOperationNo, String toPlanId,
                                                    Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
                                                    String toOperationNo, String partsCopyFlag, String newOperationKeyFlag,
                                                    String toOperationTitle, String calledFrom, Number newOperationKey,
                                                    Number toSequenceNumber,
                                                    String latestStandardOperationRevisionFlag,
                                                    String stdOperCopyType, Map<String, Object> operationInfoMap,
                                                    List<Map<String, Object>> operationPrecedenceList, Number fromOperKey,
                                                    Number fromOperUpdateNo, String fromOperState, String fromOperLocationId,
                                                    String fromOperDeptId, String fromOperCenterId, Number toOperUpdateNo,
                                                    String unitProcessing, String fromSerialFlag, String toSerialFlag,
                                                    String printLabel, Number numberOfLabels, String batchFlag,
                                                    String fromOperOSPFlag, boolean doNotCopyStdOperContent,
                                                    List planWorkLocationInfo, List fromPlanHeaderInfo) {
            // Check the target swim lane to make sure an operation to copy to is valid.
            verifyTargetOperation(toPlanId, toPlanVersion, toPlanRevision,
                    toPlanAlterations, toOperationNo);

            // Determine whether the process group is a slide.
            boolean slide = selectSlide(fromPlanId, fromPlanVersion, fromPlanRevision,
                    fromPlanAlterations, fromOperKey);

            // Copy the slides (and all content)
            List slides = null;
            // The parameter picks which slide query is run. Both queries feed the same copy loop
            // below.
            if (ParametersImpl.isDuplicateMMObject()) {
                slides = operationDao.selectOperationAndStepSlides(fromPlanId, fromOperKey, fromOperUpdateNo);
            } else {
                slides = operationDao.selectOperationAndStepSlidesWithControl(fromPlanId, fromOperKey, fromOperUpdateNo);
            }
            ListIterator slideIterator = slides.listIterator();
            // Holds one row per source slide, with the original MM_OBJECT_ID in column 0 and the
            // new copy's id in column 1. Both the operation insert and the step copy receive this
            // array so they can point at the new slides.
            String[][] slideArr = new String[slides.size()][2];
            int slideCounter = 0;

            while (slideIterator.hasNext()) {
                Map slideMap = (Map) slideIterator.next();
                String slideId = (String) slideMap.get("MM_OBJECT_ID");
                // Each slide is duplicated before the operation revision is inserted, so the new
                // ids already exist when insertCopiedOperationRevision and copyPlanStep look them
                // up.
                String newSlideId = stepDao.copySlide(slideId, "Y");
                slideArr[slideCounter][0] = slideId;
                slideArr[slideCounter][1] = newSlideId;
                slideCounter++;
            }

            // The operation revision is inserted before copyPlanStep runs, so the steps are copied
            // under an operation that already exists in the target plan.
            insertCopiedOperationRevision(fromPlanId, fromPlanVersion, fromPlanRevision,
                    fromPlanAlterations, fromOperationNo, toPlanId, toPlanVersion, toPlanRevision,
                    toPlanAlterations, toOperationNo, partsCopyFlag, newOperationKeyFlag, toOperationTitle,
                    newOperationKey, toSequenceNumber, latestStandardOperationRevisionFlag,
                    stdOperCopyType, operationInfoMap, operationPrecedenceList, fromOperKey,
                    fromOperUpdateNo, fromOperState, fromOperLocationId, fromOperDeptId, fromOperCenterId,
                    toOperUpdateNo, unitProcessing, fromSerialFlag, toSerialFlag, printLabel,
                    numberOfLabels, batchFlag, doNotCopyStdOperContent, fromOperOSPFlag, 
                    planWorkLocationInfo, slide, fromPlanHeaderInfo, slideArr);

            copyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
                    fromOperationNo, toPlanId, toPlanVersion, toPlanRevision,
                    toPlanAlterations, toOperationNo, partsCopyFlag, newOperationKeyFlag,
                    calledFrom, doNotCopyStdOperContent, slideArr);
    }

    /**
     * Decides whether the standard operation content is skipped during the copy. It only returns
     * true when there is a standard operation id, the latest-revision flag is "N", the copy type
     * is "Reference", the standard operation status is neither "OBSOLETE" nor "COMPLETE", and the
     * caller is not "Break". An obsolete referenced standard operation raises an error instead of
     * returning.
     */
    protected boolean setDoNotCopyStdOperContent(String calledFrom, String latestStandardOperationRevisionFlag,
      String stdOperCopyType, String stdOperObjectId) {
        // The standard operation content is not copied when a referenced standard operation
        // is not taken at its latest revision and is not complete, unless called from "Break".
        boolean doNotCopyStdOperContent = false;
        // equalsIgnoreCase is null-safe, so a null flag or copy type simply fails the test and the
        // content is copied.
        if (StringUtils.isNotEmpty(stdOperObjectId) && StringUtils.equalsIgnoreCase(latestStandardOperationRevisionFlag, "N") &&
                StringUtils.equalsIgnoreCase(stdOperCopyType, "Reference")) {
            // An obsolete standard operation cannot be referenced.
            Map map = standardOperationDao.selectStandardOperationInformationRows(stdOperObjectId);
            // A null status matches neither "OBSOLETE" nor "COMPLETE", so it yields true unless
            // the caller is "Break".
            String stdOperationStatus = (String)map.get("STATUS");
            if (StringUtils.equalsIgnoreCase(stdOperationStatus, "OBSOLETE"))
                message.raiseError("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3");
            else if (!StringUtils.equalsIgnoreCase(stdOperationStatus, "COMPLETE") && !StringUtils.equalsIgnoreCase(calledFrom, "Break"))
                doNotCopyStdOperContent = true;
        }
        return doNotCopyStdOperContent;
    }
}
