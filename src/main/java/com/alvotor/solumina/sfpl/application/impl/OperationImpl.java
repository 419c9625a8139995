package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Copies plan operations between plans and maintains plan nodes. The copy overloads each fill in
 * defaults and delegate down to the full copyOperation, which then calls
 * insertCopiedOperRevAndCopyPlanStep.
 */
public class OperationImpl implements IOperation {

    /** The logger. */
    /**
     * Logger
     */
    private Log logger = LogFactory.getLog(this.getClass());

  private IAlterationDiscrepancy alterationDiscrepancy = null;
  private IAssembleTextDao assembleTextDao = null;

	/** The event. */
	/**
	 * These collaborators start as null and must be set before either method runs, because the
	 * header update dereferences wrapUtils, message and event without a null check.
	 */
	private IEvent event = null;
  private IHtReferenceText htReferenceText = null;
  private IHtReferenceTextDao htReferenceTextDao = null;

  /** The message. */
  /**
   * Used only to raise the MFI_ errors when the buyoff check fails.
   */
  private IMessage message = null;

	/** The ofd dao. */
	private IOfdDao ofdDao = null;

	/** The operation dao. */
	private IOperationDao operationDao = null;
  private IOperationDataCollectionDao operationDatColDao = null;

	/** The operation helper. */
	private IOperationHelper operationHelper = null;
  private IOrderDao orderDao = null;

	/** The parse. */
	private IParse parse = null;

	/** The plan dao. */
	private IPlanDao planDao = null;
  private IPlanHelper planHelper = null;

	/** The plan notification dao. */
	private IPlanNotificationDao planNotificationDao = null;

	/** The plan ofd. */
	private IPlanOfd planOfd = null;
  private DataFieldMaxValueIncrementer soluminaSequence = null;
  private IStepBuyoffDao stepBuyoffDao = null;

	/** The step. */
	private IStep step = null;

	/** The step dao. */
	private IStepDao stepDao = null;
  private IStepHelper stepHelper = null;
  private IValidator validator = null;

	/** The wid operation dao. */
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;

	/** The wrap utils. */
	private IWrapUtils wrapUtils = null;
  private IDocumentTypeDao documentTypeDao = null;
  private ISerialDao serialDao = null;

  @Reference
  private IOrderAssembleText orderAssembleText = null;
  @Reference
  private IStandardOperationDao standardOperationDao = null;

	/** The file. */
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

	/**
	 * If the target operation exists, then raise an error.
	 * 
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param toOperationNo
	 *            the target operation number
	 */
	protected void verifyTargetOperation(String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String toOperationNo) {
		// The operation number is passed to the error so the message can name the existing target
		// operation.
		boolean targetOperationExists = operationDao.selectOperationExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNo);
		if (targetOperationExists) {
			message.raiseError("MFI_20845", toOperationNo);
		}
	}

	/**
	 * Check if the operation has slides. When duplicate MM objects are allowed any slide counts, otherwise only a slide with controls.
	 * 
	 * @param fromPlanId
	 *            the from plan id
	 * @param fromPlanVersion
	 *            the from plan version
	 * @param fromPlanRevision
	 *            the from plan revision
	 * @param fromPlanAlterations
	 *            the from plan alterations
	 * @param fromOperKey
	 *            the from operation key
	 * @return whether such a slide exists
	 */
	protected boolean selectSlide(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperKey) {
		// The parameter decides what counts as a slide. With duplicate MM objects allowed any
		// slide counts; otherwise only a slide with controls does. In both cases null is passed as
		// the last argument.
		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();
		boolean slide = false;
		if (duplicateMMObject) {
			slide = planDao.selectSlides(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey, null);
		}
		else {
			slide = planDao.selectSlideWithControlExists(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey, null);
		}
		return slide;
	}

	/**
	 * Insert the operation revision of a copied operation. The source revision is reused when the operation is not editable, otherwise a new
	 * operation revision is created from the source operation.
	 * 
	 * @param fromPlanId
	 *            the copy from plan id
	 * @param fromPlanVersion
	 *            the copy from plan version
	 * @param fromPlanRevision
	 *            the copy from plan revision
	 * @param fromPlanAlterations
	 *            the copy from plan alterations
	 * @param fromOperationNo
	 *            The copy from operation number
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param toOperationNo
	 *            The copy to operation number
	 * @param partsCopyFlag
	 *            specifies how parts should be copied from the from plan revision to the to plan revision
	 * @param newOperationKeyFlag
	 *            "N" to keep the source operation key when copying within the same plan and operation
	 * @param toOperationTitle
	 *            the target operation title
	 * @param newOperationKey
	 *            if not null the operation key to assign as the operKey in the newly inserted operation revision
	 * @param toSequenceNumber
	 *            the target sequence number
	 * @param latestStandardOperationRevisionFlag
	 *            the latest standard operation revision flag, "N" if empty
	 * @param stdOperCopyType
	 *            the standard operation copy type, e.g. "COPY"
	 * @param operationInfoMap
	 *            specifies operation side panel information
	 * @param operationPrecedenceList
	 *            List Map containing the information of one or more operations which are precedented to target operation.
	 * @param fromOperKey
	 *            the copy from operation key
	 * @param fromOperUpdateNo
	 *            the copy from operation update number
	 * @param fromOperState
	 *            the copy from operation state
	 * @param fromOperLocationId
	 *            the location id of the from operation
	 * @param fromOperDeptId
	 *            the work center id of the from operation
	 * @param fromOperCenterId
	 *            the work unit of the from operation
	 * @param toOperUpdateNo
	 *            the copied to operation's update number
	 * @param unitProcessing
	 *            the flag that indicates the unit processing flag. potential values:'Normal','Low Touch','Cycle'.
	 * @param fromSerialFlag
	 *            from operations serial flag
	 * @param toSerialFlag
	 *            to operations serial flag
	 * @param printLabel
	 *            User action for when to print labels, e.g. 'Off' or 'Cycle Complete'
	 * @param numberOfLabels
	 *            the indicated number of labels requested
	 * @param batchFlag
	 *            The batch flag
	 * @param doNotCopyStdOperContent
	 *            true if the copied operation gets no content of the standard operation
	 * @param fromOperOSPFlag
	 *            one of Y or N which indicates if this operation is an OSP operation.
	 * @param planWorkLocationInfo
	 *            the plan location info
	 * @param slide
	 *            whether a slide exists or not
	 * @param fromPlanHeaderInfo
	 *            the from plan header information
	 * @param slideArr
	 *            the array containing alternative id
	 */
	protected void insertCopiedOperationRevision(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNo, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNo,
			String partsCopyFlag, String newOperationKeyFlag, String toOperationTitle, Number newOperationKey, Number toSequenceNumber,
			String latestStandardOperationRevisionFlag, String stdOperCopyType, Map<String, Object> operationInfoMap,
			List<Map<String, Object>> operationPrecedenceList, Number fromOperKey, Number fromOperUpdateNo, String fromOperState, String fromOperLocationId,
			String fromOperDeptId, String fromOperCenterId, Number toOperUpdateNo, String unitProcessing, String fromSerialFlag, String toSerialFlag,
			String printLabel, Number numberOfLabels, String batchFlag, boolean doNotCopyStdOperContent, String fromOperOSPFlag,
			List planWorkLocationInfo, boolean slide, List fromPlanHeaderInfo, String[][] slideArr) {

		// The source revision is reused only when all of these hold, all compared
		// case-insensitively: same plan id, same operation number, source state not "IN EDIT", no
		// slide, and newOperationKeyFlag "N". If any one fails, a new revision is built.
		boolean isOperationNotEditable = StringUtils.equalsIgnoreCase(fromPlanId, toPlanId);
		isOperationNotEditable = isOperationNotEditable && StringUtils.equalsIgnoreCase(fromOperationNo, toOperationNo);
		isOperationNotEditable = isOperationNotEditable && !(StringUtils.equalsIgnoreCase(fromOperState, "IN EDIT")) && !slide;
		isOperationNotEditable = isOperationNotEditable && StringUtils.equalsIgnoreCase(newOperationKeyFlag, "N");

		if (isOperationNotEditable) {
			insertOperationRevisionWhenOperationIsNotEditable(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, fromOperKey, fromOperUpdateNo);
		}
		else {
			insertOperationRevisionWhenOperationIsEditable(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNo, toPlanId,
					toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNo, partsCopyFlag, newOperationKeyFlag, toOperationTitle, newOperationKey,
					toSequenceNumber, latestStandardOperationRevisionFlag, stdOperCopyType, operationInfoMap, operationPrecedenceList, fromOperKey,
					fromOperUpdateNo, fromOperLocationId, fromOperDeptId, fromOperCenterId, toOperUpdateNo, unitProcessing, fromSerialFlag, toSerialFlag,
					printLabel, numberOfLabels, batchFlag, doNotCopyStdOperContent, fromOperOSPFlag, planWorkLocationInfo, fromPlanHeaderInfo, slideArr);
		}
	}

	/**
	 * Copy the plan steps information for copy operation.
	 * 
	 * @param fromPlanId
	 *            the from plan id
	 * @param fromPlanVersion
	 *            the from plan version
	 * @param fromPlanRevision
	 *            the from plan revision
	 * @param fromPlanAlterations
	 *            the from plan alterations
	 * @param fromOperNo
	 *            the from Operation Number
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param toOperNo
	 *            the to Operation Number
	 * @param partsCopyFlag
	 *            specifies how parts should be copied from the from plan revision to the to plan revision
	 * @param newOperationKeyFlag
	 *            the new operation key flag
	 * @param calledFrom
	 *            indicates the action where this function is called from
	 * @param doNotCopyStdOperContent
	 *            true if only the "..." steps are copied
	 * @param slideArr
	 *            the array containing alternative id
	 */
	protected void copyPlanStep(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperNo,
			String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperNo, String partsCopyFlag,
			String newOperationKeyFlag, String calledFrom, boolean doNotCopyStdOperContent, String[][] slideArr) {

		// select the steps of the source operation
		List stepInformation = operationDao.selectPlanOperationSteps(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperNo);
		// An empty step list copies nothing.
		ListIterator stepIterator = stepInformation.listIterator();

		// iterate the plan step information and copy it to the target operation
		while (stepIterator.hasNext()) {
			Map row = (Map)stepIterator.next();
			String stepNo = (String)row.get("STEP_NO");
			String stepTitle = (String)row.get("STEP_TITLE");
			// This reduces to: copy every step unless content is excluded, in which case copy only
			// the step numbered "...", compared case-insensitively. Steps keep their source step
			// numbers.
			if (!doNotCopyStdOperContent || doNotCopyStdOperContent && StringUtils.equalsIgnoreCase(stepNo, "...")) {
				stepHelper.copyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperNo, stepNo, toPlanId, toPlanVersion,
						toPlanRevision, toPlanAlterations, toOperNo, stepNo, partsCopyFlag, newOperationKeyFlag, stepTitle, null, calledFrom,
						doNotCopyStdOperContent, row, slideArr);
			}
		}
	}

	/**
	 * Insert an operation revision for an operation that is 'editable'
	 * 
	 * @param fromPlanId
	 *            the copy from plan id
	 * @param fromPlanVersion
	 *            the copy from plan version
	 * @param fromPlanRevision
	 *            the copy from plan revision
	 * @param fromPlanAlterations
	 *            the copy from plan alterations
	 * @param fromOperationNo
	 *            The copy from operation number
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param toOperationNo
	 *            The copy to operation number
	 * @param partsCopyFlag
	 *            specifies how parts should be copied from the from plan revision to the to plan revision
	 * @param newOperationKeyFlag
	 *            "N" to keep the source operation key when copying within the same plan and operation
	 * @param toOperationTitle
	 *            the target operation title
	 * @param newOperationKey
	 *            if not null the operation key to assign as the operKey in the newly inserted operation revision
	 * @param toSequenceNumber
	 *            the target sequence number
	 * @param latestStandardOperationRevisionFlag
	 *            the latest standard operation revision flag, "N" if empty
	 * @param stdOperCopyType
	 *            the standard operation copy type, e.g. "COPY"
	 * @param operationInfoMap
	 *            specifies operation side panel information
	 * @param operationPrecedenceList
	 *            List Map containing the information of one or more operations which are precedented to target operation.
	 * @param fromOperKey
	 *            the copy from operation key
	 * @param fromOperUpdateNo
	 *            the copy from operation update number
	 * @param fromOperLocationId
	 *            the location id of the from operation
	 * @param fromOperDeptId
	 *            the work center id of the from operation
	 * @param fromOperCenterId
	 *            the work unit of the from operation
	 * @param toOperUpdateNo
	 *            the copied to operation's update number
	 * @param unitProcessing
	 *            the flag that indicates the unit processing flag. potential values:'Normal','Low Touch','Cycle'.
	 * @param fromSerialFlag
	 *            from operations serial flag
	 * @param toSerialFlag
	 *            to operations serial flag
	 * @param printLabel
	 *            User action for when to print labels, e.g. 'Off' or 'Cycle Complete'
	 * @param numberOfLabels
	 *            the indicated number of labels requested
	 * @param batchFlag
	 *            The batch flag
	 * @param doNotCopyStdOperContent
	 *            true if the copied operation gets no content of the standard operation
	 * @param fromOperOSPFlag
	 *            one of Y or N which indicates if this operation is an OSP operation.
	 * @param planWorkLocationInfo
	 *            the plan location info
	 * @param fromPlanHeaderInfo
	 *            the from plan header information
	 * @param slideArr
	 *            the array containing alternative id
	 */
	protected void insertOperationRevisionWhenOperationIsEditable(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperationNo, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String toOperationNo, String partsCopyFlag, String newOperationKeyFlag, String toOperationTitle, Number newOperationKey, Number toSequenceNumber,
			String latestStandardOperationRevisionFlag, String stdOperCopyType, Map<String, Object> operationInfoMap,
			List<Map<String, Object>> operationPrecedenceList, Number fromOperKey, Number fromOperUpdateNo, String fromOperLocationId, String fromOperDeptId,
			String fromOperCenterId, Number toOperUpdateNo, String unitProcessing, String fromSerialFlag, String toSerialFlag, String printLabel,
			Number numberOfLabels, String batchFlag, boolean doNotCopyStdOperContent, String fromOperOSPFlag, List planWorkLocationInfo,
			List fromPlanHeaderInfo, String[][] slideArr) {
		Number toOperKey;
		String operationOverlapFlag;
		String toOperLocationId;
		String toOperDeptId;
		String toOperCenterId;
		String toOperOSPFlag;

		// This check matches the reuse test without the state and slide conditions. An in-edit or
		// slide-bearing operation in the same plan and operation number keeps its key here but
		// gets a new update number.
		boolean sameOperationKey = StringUtils.equalsIgnoreCase(fromPlanId, toPlanId);
		sameOperationKey = sameOperationKey && StringUtils.equalsIgnoreCase(fromOperationNo, toOperationNo);
		sameOperationKey = sameOperationKey && StringUtils.equalsIgnoreCase(newOperationKeyFlag, "N");

		// If no new operation key is required
		if (sameOperationKey) {
			// use the source key for the target
			toOperKey = fromOperKey;
			try {
				// Get the next from operation update number
				toOperUpdateNo = operationDao.selectMaxOperationUpdateNumber(fromPlanId, fromOperationNo);
				// The next update number is the current maximum plus one. For example, a maximum
				// of 3 gives 4.
				toOperUpdateNo = new Integer(toOperUpdateNo.intValue() + 1);
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
				// With no rows the numbering starts at 1. Any other wrong result size keeps the
				// toOperUpdateNo passed in by the caller.
				if (e.getActualSize() == 0) {
					toOperUpdateNo = NumberUtils.INTEGER_ONE;
				}
			}
		} else {
			// A fresh operation master always starts at update number 1. Only the branch below,
			// with a caller-supplied key, recomputes it.
			toOperUpdateNo = NumberUtils.INTEGER_ONE;
			// If no operation key was passed in
			if (newOperationKey == null) {
				// insert the operation alteration (master) with the next operation key sequence
				toOperKey = operationDao.insertOperationMaster(toPlanId, "COPIED", null);
			} else {
				try {
					// Insert a new operation alteration (master) with the passed operation key
					toOperKey = operationDao.insertOperationMaster(toPlanId, "COPIED", newOperationKey);
				} catch (DataIntegrityViolationException ex) {
					// The key already exists, so it is used as it is
					toOperKey = newOperationKey;
					logger.debug(ex.getMessage(), ex);
				}
				try {
					// get the new operation update number
					toOperUpdateNo = operationDao.selectMaxOperationUpdateNumberUsingOperKey(toPlanId, toOperKey);
					// A null maximum means the key has no revisions yet. It is treated as 0, so
					// the result is 1.
					if (toOperUpdateNo == null) {
						toOperUpdateNo = NumberUtils.INTEGER_ZERO;
					}
					toOperUpdateNo = new Integer(toOperUpdateNo.intValue() + 1);
				} catch (IncorrectResultSizeDataAccessException e) {
					logger.debug(e.getMessage(), e);
					if (e.getActualSize() == 0) {
						toOperUpdateNo = NumberUtils.INTEGER_ONE;
					}
				}
			}
		}
		operationOverlapFlag = null;
		ListIterator planWorkLocationInfoIterator = planWorkLocationInfo.listIterator();
		// Only the first row of the plan work location info is read. On an empty list the overlap
		// flag stays null and the caller's toSerialFlag is kept.
		if (planWorkLocationInfoIterator.hasNext()) {
			Map planWorkLocationRow = (Map)planWorkLocationInfoIterator.next();
			operationOverlapFlag = (String)planWorkLocationRow.get("OPERATION_OVERLAP_FLAG");
			toSerialFlag = (String)planWorkLocationRow.get("SERIAL_FLAG");
		}

		// Check the value of serial_flag in from_plan_info not to_plan
		ListIterator fromPlanInfoIterator = fromPlanHeaderInfo.listIterator();
		// The source serial flag is taken from the first row of the from plan header, overriding
		// the argument. On an empty list the argument is kept.
		if (fromPlanInfoIterator.hasNext()) {
			Map fromPlanRow = (Map)fromPlanInfoIterator.next();
			fromSerialFlag = (String)fromPlanRow.get("SERIAL_FLAG");
		}

		// This is true only when the target is "Y" and the source differs. For example, target "Y"
		// with source "N" gives true, while target "Y" with source "Y" gives false. Unit
		// processing and label resets therefore apply only when serial tracking is newly
		// introduced.
		boolean toSerialFlagIsY = !StringUtils.equalsIgnoreCase(toSerialFlag, fromSerialFlag);
		toSerialFlagIsY = toSerialFlagIsY && StringUtils.equalsIgnoreCase(toSerialFlag, "Y");

		toOperLocationId = fromOperLocationId;
		toOperDeptId = fromOperDeptId;
		toOperCenterId = fromOperCenterId;
		// An empty or null OSP flag defaults to "N".
		toOperOSPFlag = StringUtils.defaultIfEmpty(fromOperOSPFlag, "N");

		// If the operation overlap flag is on and unit processing is low touch, then reset unit processing to normal
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y") && StringUtils.equalsIgnoreCase(unitProcessing, "Low Touch")) {
			unitProcessing = "Normal";
			message.showMessage("MFI_53F6D71D9EB14485837F4A46C963FECC");
		}

		// If the serial flag is yes and unit processing is set to cycle, then reset unit processing to normal
		if (toSerialFlagIsY && StringUtils.equalsIgnoreCase(unitProcessing, "Cycle")) {
			unitProcessing = "Normal";
			message.showMessage("MFI_DACB822A94CB43EC8E54781BC459E451");
		}

		// If the operation overlap flag is on, then reset batch flag to N
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y") && StringUtils.equalsIgnoreCase(batchFlag, "Y")) {
			batchFlag = "N";
			if (!StringUtils.equalsIgnoreCase(stdOperCopyType, "COPY")) {
				message.showMessage("MFI_8019A114CD6742FDA20C7AB0A9BFA396");
			}
		}

		// A "COPY" copy type always clears the batch flag, with no message, whether or not overlap
		// is on.
		if (StringUtils.equalsIgnoreCase(stdOperCopyType, "COPY")) {
			batchFlag = "N";
		}

		// If the serial flag is yes and printing label option is selected to print on cycle complete,
		// then set print on cycle complete option to off and reset number of labels to 1.
		if (toSerialFlagIsY && StringUtils.equalsIgnoreCase(printLabel, "Cycle Complete")) {
			printLabel = "Off";
			numberOfLabels = NumberUtils.INTEGER_ONE;
		}

		// An empty or null flag becomes "N" before it is passed to the side panel copy.
		if (StringUtils.isEmpty(latestStandardOperationRevisionFlag)) {
			latestStandardOperationRevisionFlag = "N";
		}

		// Copy the operation side panel information
		operationHelper.copyOperationAllSidePanelInfo(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNo, toPlanId,
				toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNo, toOperationTitle, toSequenceNumber, latestStandardOperationRevisionFlag,
				fromOperKey, fromOperUpdateNo, toOperKey, toOperUpdateNo, toOperDeptId, toOperCenterId, unitProcessing, toSerialFlagIsY, printLabel,
				numberOfLabels, batchFlag, operationOverlapFlag, toOperLocationId, toOperOSPFlag, "COPY", operationInfoMap, operationPrecedenceList);

		// Copy the operation objects unless the standard operation content is excluded
		if (!doNotCopyStdOperContent) {
			operationHelper.copyOperationObjects(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey, fromOperUpdateNo,
					toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperKey, toOperUpdateNo, partsCopyFlag, slideArr);
		} else {
			// insert blank header planning and planning text elements for the target operation
			operationDao.insertOperationTextInformation(toPlanId, toOperKey, toOperUpdateNo, "HEADER_PLANNING", "", "INSERTED");
			operationDao.insertOperationTextInformation(toPlanId, toOperKey, toOperUpdateNo, "PLANNING", "", "INSERTED");
		}
	}

	/**
	 * Insert an operation revision for an operation that is NOT 'editable'. An operation is NOT editable if it: 1) is for the same plan 2) and has the same
	 * operation number 3) and is not in an edit state 4) and has no slide 5) and no new operation key is required
	 * 
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param fromOperKey
	 *            the copy from operation key
	 * @param fromOperUpdateNo
	 *            the copy from operation update number
	 */
	protected void insertOperationRevisionWhenOperationIsNotEditable(String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			Number fromOperKey, Number fromOperUpdateNo) {
		// The copied operation's state is not edit, so the state is not changed to copied
		operationDao.insertOperationRevision(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, fromOperKey, fromOperUpdateNo, null);
		Number toOperKey = fromOperKey;
	}

	/**
	 * Copy each operation defined in the operation number list
	 * 
	 * @param fromPlanId
	 *            the copy from plan id
	 * @param fromPlanVersion
	 *            the copy from plan version
	 * @param fromPlanRevision
	 *            the copy from plan revision
	 * @param fromPlanAlterations
	 *            the copy from plan alterations
	 * @param startingTargetOperation
	 *            either an empty string (to indicate that each operation should be copied with the same operation number) or the starting operation number from
	 *            which all other operations should be numbered
	 * @param operationIncrement
	 *            If the starting target operation is not empty, then each operation is incremented by this number
	 * @param mroFlag
	 *            the MRO flag used for numbering the target operations
	 * @param operationNumberList
	 *            List of to be copied operation numbers
	 */
	public List getCopyOperation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String startingTargetOperation, Number operationIncrement, String mroFlag, String operationNumberList) {
		List returnList = new ArrayList<>();

		// Operation numbers to be copied
		List operations = parse.parseFcn(operationNumberList, ";");

		// Get the operations of the from plan
		List list = operationDao.selectCopyOperation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations);
		// The iterator is created once and shared by every pass of the outer loop. Rows consumed
		// while matching one requested number are not revisited for later numbers, so requested
		// numbers match only if they appear in the order selectCopyOperation returns its rows.
		ListIterator it = list.listIterator();

		// Loop through the list of operation numbers to be copied
		for (int i = 0; i < operations.size(); i++) {
			String currentOperationNumber = (String)operations.get(i);
			// Loop through the operations of the from plan
			while (it.hasNext()) {
				Map map = (Map)it.next();
				// OPER_NO and STD_OPER_FLAG are removed from every row visited, matching or not,
				// so a returned map carries FROM_OPER_NO and TO_OPER_NO instead of OPER_NO, and a
				// normalised STD_OPER_FLAG.
				String operationNumber = (String)map.remove("OPER_NO");
				String standardOperationFlag = (String)map.remove("STD_OPER_FLAG");
				if (StringUtils.equalsIgnoreCase(operationNumber, currentOperationNumber)) {
					String toOperationNumber = null;
					String upperOperationNumber = StringUtils.upperCase(currentOperationNumber);
					String next = null;
					
					// The requested number is stored as given, not upper-cased, while TO_OPER_NO
					// may be upper-cased below.
					map.put("FROM_OPER_NO", currentOperationNumber);
					// Calculate the to operation number
					if (StringUtils.isEmpty(startingTargetOperation)) {
						// If the starting target operation is empty, retain the operation number value
						toOperationNumber = upperOperationNumber;
					} else if (operationIncrement == null) {
						// Without an increment only the first copied operation gets the starting target operation,
						// the others keep their own operation number.
						if (i == 0) {
							toOperationNumber = startingTargetOperation;
						} else {
							toOperationNumber = upperOperationNumber;
						}
					} else {
						// Get the next target operation number from the starting operation number
						next = planHelper.getNextValueInSeries(startingTargetOperation, operationIncrement.toString(), new Integer(i),
								currentOperationNumber, mroFlag);
						// The generated number is cut to at most 40 characters. For example, a 45
						// character value from getNextValueInSeries keeps only its first 40. The
						// index i is passed so the helper can derive the i-th value after the
						// starting operation.
						toOperationNumber = StringUtils.substring(next, 0, 40);
					}
					map.put("TO_OPER_NO", toOperationNumber);

					// Check whether the operation has parts
					String copyPLString = operationHasParts(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, currentOperationNumber);

					// Only the first character of the result is used
					String copyPl = StringUtils.substring(copyPLString, 0, 1);
					map.put("HAS_PL", copyPl);
					map.put("COPY_PL", copyPl);

					// Any non-empty source flag becomes "Y", whatever its value. For example, both
					// "X" and "Y" give "Y", and null or "" gives "N".
					if (StringUtils.isEmpty(standardOperationFlag)) {
						standardOperationFlag = "N";
					} else {
						standardOperationFlag = "Y";
					}
					map.put("STD_OPER_FLAG", standardOperationFlag);
					returnList.add(map);
				}
			}
		}
		return returnList;
	}

	/**
	 * General wrapper for copy operations from WID
	 * 
	 * @param fromOrderId
	 *            the order id
	 * @param fromOperationNumber
	 *            the operation number in WID
	 * @param toPlanId
	 *            the plan id
	 * @param toPlanVersion
	 *            the plan version
	 * @param toPlanRevision
	 *            the plan revision
	 * @param toPlanAlterations
	 *            the plan alterations
	 * @param toOperationNumber
	 *            the operation number in plan
	 * @param partsCopyFlag
	 *            specifies how parts should be copied from the from plan revision to the to plan revision
	 * @param toOperationTitle
	 *            the target operation title
	 */
	public void copyOperationFromWid(String fromOrderId, String fromOperationNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber, String partsCopyFlag, String toOperationTitle) {
		// This delegates to the overload with zero as the trailing argument.
		copyOperationFromWid(fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, partsCopyFlag,
				toOperationTitle, NumberUtils.INTEGER_ZERO);
	}

	/*
	 * Public Methods
	 */

	@Override
	public void copyOperationFromWid(String fromOrderId, String fromOperationNumber, String toPlanId,
		Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber,
		String partsCopyFlag, String toOperationTitle, Number toSequenceNumber)
	{
		Number fromOperationKey = null;
		String stepNumber = null;
		Number toOperationKey = null;
		Number operationUpdateNumber = null;

		Number fromSequenceNumber = null;

		String unitProcessing = "Normal";
		boolean toSerialFlagIsY = false;
		String toSerialFlag = null;
		String fromSerialFlag = null;
		Number numberOfLabels = (Number) NumberUtils.INTEGER_ONE;
		String printLabel = "Off";
		String batchFlag = "N";

		String stdOperObjectId = null;
		String stdOperationStatus = null;

		// Validation For Wid Operation Existence
		Map locations = operationDao.selectOperationLocationInformation(fromOrderId, fromOperationNumber);
		// An empty result means the source operation is missing; the raised error stops the copy
		// before any row is read from the map.
		if (locations.isEmpty())
		{
			message.raiseError("MFI_50620", fromOperationNumber);
		}

		fromOperationKey = (Number) locations.get("OPER_KEY");
		String fromOperLocationId = (String) locations.get("ASGND_LOCATION_ID");
		String fromOperDepartmentId = (String) locations.get("ASGND_DEPARTMENT_ID");
		String fromOperCenterId = (String) locations.get("ASGND_CENTER_ID");
		String fromOperOSPFlag = (String) locations.get("OSP_FLAG");
		String fromOperationType = (String) locations.get("OPER_TYPE");
		fromSequenceNumber = (Number) locations.get("EXE_ORDER");
		unitProcessing = (String) locations.get("UNIT_PROCESSING");
		printLabel = (String) locations.get("PRINT_LABEL");
		numberOfLabels = (Number) locations.get("NUMBER_OF_LABELS");
		batchFlag = (String) locations.get("BATCH_FLAG");
		stdOperObjectId = (String) locations.get("STDOPER_OBJECT_ID");

		// An obsolete standard operation cannot be copied
		if (stdOperObjectId != null)
		{
			Map map = standardOperationDao.selectStandardOperationInformationRows(stdOperObjectId);
			stdOperationStatus = (String) map.get("STATUS");
			if (StringUtils.equalsIgnoreCase(stdOperationStatus, "OBSOLETE"))
			{
				message.raiseError("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3");
			}
		}

		// Default to the source sequence number
		if (toSequenceNumber == null)
		{
			toSequenceNumber = fromSequenceNumber;
		}

		// Selecting Item Information for the entered destination mumber
		Map itemInformation = stepDao.selectItemInformation(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);

		String displaySequence = (String) itemInformation.get("DISPLAY_SEQUENCE");

		// Sequence numbers are validated only for plans displayed in execution order.
		if (StringUtils.equalsIgnoreCase(displaySequence, "Execution Order"))
		{
			planOfd.validateSwimLaneSequenceNumber(toSequenceNumber);
		}

		// This check runs before any insert, so a duplicate operation number leaves the
		// destination plan untouched.
		if (operationDao.selectDoesOperationAlreadyExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
			toOperationNumber))
		{
			message.raiseError("MFI_20845", toOperationNumber);
		}

		// The new operation key comes from a sequence, so it is unique even when the operation
		// number is reused on another plan.
		toOperationKey = new Integer(this.operationDao.selectOperationNextSequenceNumber());

		operationUpdateNumber = (Number) NumberUtils.INTEGER_ONE;

		// Insert Companion to the Destination OP
		this.operationDao.insertCopyToOperationMaster(toPlanId, toOperationKey);

		String operationOverlapFlag = (String) itemInformation.get("OPERATION_OVERLAP_FLAG");

		toSerialFlag = (String) itemInformation.get("SERIAL_FLAG");

		// Get the order Serial Flag in a HashMap (only if a
		// single row is returned. Otherwise, catch the exception)
		Map orderDescriptionMap = new HashMap();

		try
		{
			orderDescriptionMap = orderDao.selectOrderDetails(fromOrderId);
		}
		catch (IncorrectResultSizeDataAccessException incorrectResultSizeException)
		{
			logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);

			// A lookup that returns several rows is tolerated and leaves the map empty, so
			// fromSerialFlag becomes null; only a missing order (zero rows) aborts the copy.
			if (incorrectResultSizeException.getActualSize() == 0)
			{
				throw new SoluminaException(incorrectResultSizeException.getMessage());
			}
		}

		fromSerialFlag = (String) orderDescriptionMap.get("SERIAL_FLAG");

		String toOperLocationId = fromOperLocationId;
		String toOperDepartmentId = fromOperDepartmentId;
		String toOperCenterId = fromOperCenterId;
		// An empty or null OSP flag is written as "N".
		String toOperOSPFlag = StringUtils.defaultIfEmpty(fromOperOSPFlag, "N");

		// If there has been a serial flag definition change from the
		// Wid copy operation is not serialized
		// and target operation is serialized then adjust what needs to be
		// validated in the ensuing if clauses
		toSerialFlagIsY = (!StringUtils.equalsIgnoreCase(toSerialFlag, fromSerialFlag)) && StringUtils.equalsIgnoreCase(
			toSerialFlag, "Y");

		// Low Touch unit processing is not kept when operation overlap is enabled
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y"))
		{
			if (StringUtils.equalsIgnoreCase(unitProcessing, "Low Touch"))
			{
				unitProcessing = "Normal";
				message.showMessage("MFI_53F6D71D9EB14485837F4A46C963FECC");
			}
		}

		// In destination operation, cycle transit type is not applicable for
		// serialized plans
		if (toSerialFlagIsY && StringUtils.equalsIgnoreCase(unitProcessing, "Cycle"))
		{
			unitProcessing = "Normal";
			message.showMessage("MFI_DACB822A94CB43EC8E54781BC459E451");
		}

		// Batch Acknowledgment Flag is not applicable when the
		// operation overlap flag is set to Y
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")
			&& StringUtils.equalsIgnoreCase(batchFlag, "Y"))
		{
			batchFlag = "N";
			message.showMessage("MFI_8019A114CD6742FDA20C7AB0A9BFA396");
		}

		// Cycle Complete labels are cleared on a newly serialized destination, and the label count
		// goes back to one. No message is shown.
		if (toSerialFlagIsY && StringUtils.equalsIgnoreCase(printLabel, "Cycle Complete"))
		{
			printLabel = "Off";
			numberOfLabels = (Number) NumberUtils.INTEGER_ONE;
		}

		// The description row must be written before process, revision and precedence rows, which
		// all share toOperationKey and update number 1.
		operationDao.insertWidCopyToOperationDescription(toPlanId, toOperationKey, operationUpdateNumber,
			toOperationNumber, toOperationTitle, toOperCenterId, toOperDepartmentId, toOperLocationId, fromOrderId,
			fromOperationNumber, toOperOSPFlag, toSequenceNumber, unitProcessing, operationOverlapFlag, toSerialFlagIsY,
			printLabel, numberOfLabels, batchFlag);

		operationDao.insertWidCopyOperationProcess(toPlanId, toOperationKey, operationUpdateNumber, fromOrderId,
			fromOperationKey);

		// Insert operation revision
		this.operationDao.insertCopyOperationRevision(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
			toOperationKey, operationUpdateNumber);

		this.operationDao.insertOperationPrecedenceToPlan(toPlanId, toOperationKey, operationUpdateNumber, fromOrderId,
			fromOperationKey);

		// Passing -1 appears to map every slide of the source operation. The resulting old-to-new
		// id pairs let copied objects point at the new slide ids.
		String[][] slideArr = this.mapNewSlideIdAgainstOldSlideId(fromOrderId, fromOperationKey,
			NumberUtils.INTEGER_MINUS_ONE);

		copyOperationObjectsFromWid(fromOrderId, fromOperationKey, toPlanId, toPlanVersion, toPlanRevision,
			toPlanAlterations, toOperationKey, operationUpdateNumber, partsCopyFlag, slideArr);

		// Steps are copied one by one, keeping each source step number and title. Each step copy
		// runs after the operation rows exist.
		List results9 = operationDao.selectOperationStepNumber(fromOrderId, fromOperationNumber);
		ListIterator iterator9 = results9.listIterator();

		while (iterator9.hasNext())
		{
			Map row = (Map) iterator9.next();

			stepNumber = (String) row.get("STEP_NO");

			Map widInfo = this.stepDao.selectWidOperationInformation(fromOrderId, fromOperationNumber, stepNumber);
			String stepTitle = (String) widInfo.get("TITLE");

			step.copyStepFromWid(fromOrderId, fromOperationNumber, stepNumber, toPlanId, toPlanVersion, toPlanRevision,
				toPlanAlterations, toOperationNumber, stepNumber, partsCopyFlag, stepTitle);
		}
	}

	/**
	 * Overloaded implementation without item_type.
	 * item_type 'PART' is hard coded as default value
	 */
	public void copyOperationFromWidInputMatrix(String fromOrderNumber, String fromOperationList, String toPlanId,
		Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toPartNumber, String toPartType,
		String toProgram, String startingTargetOperation, Number operationIncrement)
	{
		this.copyOperationFromWidInputMatrix(fromOrderNumber, fromOperationList, toPlanId, toPlanVersion,
			toPlanRevision, toPlanAlterations, toPartNumber, "PART", toPartType, toProgram,
			startingTargetOperation, operationIncrement);
	}

	/**
	 * Overloaded implementation without copy sequence.
	 * copy sequence number 0 is passed as default value
	 */
	public void copyOperationFromWidInputMatrix(String fromOrderNumber, String fromOperationList, String toPlanId,
		Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toPartNumber, String toItemType,
		String toItemSubtype, String toProgram, String startingTargetOperation, Number operationIncrement)
	{
		this.copyOperationFromWidInputMatrix(fromOrderNumber, fromOperationList, toPlanId, toPlanVersion,
			toPlanRevision, toPlanAlterations, toPartNumber, toItemType, toItemSubtype, toProgram,
			startingTargetOperation, operationIncrement, NumberUtils.INTEGER_ZERO);
	}

	/**
	 * implementation for copy sequence
	 * 
	 */
	public void copyOperationFromWidInputMatrix(String fromOrderNumber, String fromOperationList, String toPlanId,
		Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toPartNumber, String toItemType,
		String toItemSubtype, String toProgram, String startingTargetOperation, Number operationIncrement,
		Number toSequenceNumber)
	{
		String udvId = null;
		String transaction = null;
		String caption = null;
		String hideColumns = null;
		String params = null;
		String fromOrderId = null;
		String fromPartNumber = null;
		String fromPartChange = null;
		String fromItemType = null;
		String fromItemSubtype = null;

		// A missing order is not rejected here; the ids become null and are passed to the screen
		// wrapped as they are.
		Map orderInformation = widOperationDao.selectOrderInformation(fromOrderNumber);
		if (orderInformation == null)
		{
			orderInformation = new HashMap();
		}

		fromOrderId = (String) orderInformation.get("ORDER_ID");
		fromPartNumber = (String) orderInformation.get("PART_NO");
		fromPartChange = (String) orderInformation.get("PART_CHG");
		fromItemType = (String) orderInformation.get("ITEM_TYPE");
		fromItemSubtype = (String) orderInformation.get("ITEM_SUBTYPE");
		Number localOperationIncrement = new Integer(0);

		// With no increment given, 10 is used only for the range check; the parameter string later
		// sends an empty increment.
		if (operationIncrement == null)
		{
			localOperationIncrement = new Integer(10);
		}
		else
		{
			localOperationIncrement = operationIncrement;
		}

		// Allowed range is 1 to 1000 inclusive, checked even when the default 10 is used.
		if ((localOperationIncrement.intValue() < 1)
			|| (localOperationIncrement.intValue() > 1000))
		{
			// Operation increment value cannot be less than 1 or greater
			// than 1000
			message.raiseError("MFI_800");
		}

		// Destination OP is required unless no increment is given
		if ((StringUtils.isEmpty(startingTargetOperation) || startingTargetOperation == null)
			&& operationIncrement != null)
		{
			message.raiseError("MFI_81053");
		}
		else
		{
			// This length limit is on the raw comma-separated list, not on the number of
			// operations.
			if (fromOperationList.length() > 4000)
			{
				// The operations in the list can't be larger than 4000
				// characters
				message.raiseError("MFI_960");
			}
			else
			{
				// Check Destination Item
				operationHelper.checkPlmNumberExists("PLAN", toPlanId, toPlanVersion, toPlanRevision,
					toPlanAlterations, null, null, null, null, StringUtils.lowerCase("PLAN"),
					StringUtils.lowerCase("COPY"), StringUtils.lowerCase("Operation"), "");

				// Check If target operation does cause error
				if (operationIncrement != null)
				{
					try
					{
						// Estimates the last target number. For example, start 100, three
						// operations and increment 10 give 100 + 2*10 = 120. toInt returns 0 for
						// non-numeric text, so a text start is checked as if it were 0.
						int localEndingOperation = NumberUtils.toInt(startingTargetOperation);
						String[] stringValues = parse.parse(fromOperationList, ",", true);
						localEndingOperation += (stringValues.length - 1)
							* operationIncrement.intValue();
						String localStartingOperation = localEndingOperation + "";

						// The computed ending operation may not exceed ten characters; a value
						// such as 12345678901 is rejected.
						if (localStartingOperation.length() > 10)
						{
							message.raiseError("MFI_82211");
						}
					}
					catch (NumberFormatException e)
					{
						logger.debug(e.getMessage(), e);
					}
				}

				// udv_id
				udvId = "MFI_18383";
				transaction = "InputMatrix";
				hideColumns = "";
				// build parameter string
				params = "from_order_id=" + wrapUtils.wrapValue(fromOrderId) + ","
					+ "from_order_no=" + wrapUtils.wrapValue(fromOrderNumber) + ","
					+ "frompartno=" + wrapUtils.wrapValue(fromPartNumber) + ","
					+ "from_part_chg=" + wrapUtils.wrapValue(fromPartChange) + ","
					+ "from_item_type=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemType, "")) + ","
					+ "from_item_subtype=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemSubtype, "")) + ","
					+ "oper_no_list=" + wrapUtils.wrapValue(fromOperationList) + ","
					+ "to_plan_id=" + wrapUtils.wrapValue(toPlanId) + ","
					+ "to_plan_version=" + wrapUtils.wrapValue(toPlanVersion) + ","
					+ "to_plan_revision=" + wrapUtils.wrapValue(toPlanRevision) + ","
					+ "to_plan_alterations=" + wrapUtils.wrapValue(toPlanAlterations) + ","
					+ "topartno=" + wrapUtils.wrapValue(toPartNumber) + ","
					+ "to_item_type=" + wrapUtils.wrapValue(toItemType) + ","
					+ "to_item_subtype=" + wrapUtils.wrapValue(toItemSubtype) + ","
					+ "to_program=" + wrapUtils.wrapValue(toProgram) + ","
					+ "starting_target_oper=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(startingTargetOperation, ""))
					+ ","
					+ "EXE_ORDER=" + wrapUtils.wrapValue(toSequenceNumber) + ","
					+ "oper_incr=";

				if (operationIncrement != null)
				{
					// The increment is sent as its absolute value in double form, for example 10
					// becomes 10.0. The range check above already makes it positive.
					params += wrapUtils.wrapValue(Double.valueOf(Math.abs(operationIncrement.doubleValue())));
				}
				else
				{
					params += wrapUtils.wrapValue("");
				}

				// The copy itself is handed to the MFI_18383 input-matrix UDV; this method
				// performs no inserts. caption is still null.
				event.showUdv(udvId, transaction, caption, hideColumns, params);
			}
		}
	}

    /**
     * Copies one work order operation's content into an existing plan operation. slideArr holds
     * pairs of old and new MM object ids, and may be null or empty. A partsCopyFlag of "N" drops
     * part references.
     */
    public void copyOperationObjectsFromWid (String fromOrderId
                                             , Number fromOperationKey
                                             , String toPlanId
                                             , Number toPlanVersion
                                             , Number toPlanRevision
                                             , Number toPlanAlterations
                                             , Number toOperationKey
                                             , Number toOperationUpdateNumber
                                             , String partsCopyFlag
                                             , String[][] slideArr
                                             )
    {
    	String textType = null;
    	String newReferenceId = null;
    	// Two parallel lists of old and new STDTEXT reference ids. Index i in OLD_REF_ID pairs
    	// with index i in NEW_REF_ID, and xReferenceCount always equals their size. The map lives
    	// for the whole call, so STDTEXT ids recorded for one text type are also searched for
    	// later text types.
    	Map referenceXReference = new HashMap();
		referenceXReference.put("OLD_REF_ID",new ArrayList());
		referenceXReference.put("NEW_REF_ID",new ArrayList());
		Number xReferenceCount = new Integer(0);
		
		String operationText = null;
		String newObjectId = null;
		String newUrlParams = null;
		Number localToOperationUpdateNumber = null;

		Number fromStepKey = null;
		String fromStepTitle = null;
		Number toStepKey = null;
		Number stepUpdateNumber = null;

		String ucfPlanStepVch1 = null;
		String ucfPlanStepVch2 = null;
		String ucfPlanStepVch3 = null;
		String ucfPlanStepVch4 = null;
		String ucfPlanStepVch5 = null;
		String ucfPlanStepFlag1 = null;
		String ucfPlanStepFlag2 = null;
		Number ucfPlanStepNum1 = null;
		Number ucfPlanStepNum2 = null;
		String standardOperationObjectId = null;
		String ucfPlanStepVch6 = null;
		String ucfPlanStepVch7 = null;
		String ucfPlanStepVch8 = null;
		String ucfPlanStepVch9 = null;
		String ucfPlanStepVch10 = null;
		String ucfPlanStepVch11 = null;
		String ucfPlanStepVch12 = null;
		String ucfPlanStepVch13 = null;
		String ucfPlanStepVch14 = null;
		String ucfPlanStepVch15 = null;
		Number ucfPlanStepNum3 = null;
		Number ucfPlanStepNum4 = null;
		Number ucfPlanStepNum5 = null;
		Date ucfPlanStepDate1 = null;
		Date ucfPlanStepDate2 = null;
		Date ucfPlanStepDate3 = null;
		Date ucfPlanStepDate4 = null;
		Date ucfPlanStepDate5 = null;
		String ucfPlanStepFlag3 = null;
		String ucfPlanStepFlag4 = null;
		String ucfPlanStepFlag5 = null;
		String ucfPlanStepVch2551 = null;
		String ucfPlanStepVch2552 = null;
		String ucfPlanStepVch2553 = null;
		String ucfPlanStepVch40001 = null;
		String ucfPlanStepVch40002 = null;
		Number executionOrder = null;

		String htrefObjectType = null;
		String htrefObjectName = null;
		String htrefBlockId = null;
		String htrefObjectId = null;
		String htrefReferenceId = null;
		String htrefUrlParams = null;
		String htrefUrlPrefix = null;
		String htrefUrlSuffix = null;
		String subVarReferenceId = null;
		String subVarValue = null;

		// Minus one as the step key selects the operation-level text rather than step text.
		List textInformation = stepDao.selectWidOperationText(fromOrderId, fromOperationKey, NumberUtils.INTEGER_MINUS_ONE);
		ListIterator textInformationIt = textInformation.listIterator();
		while (textInformationIt.hasNext()) {
			Map row = (Map) textInformationIt.next();
			operationText = (String) row.get("TEXT");
			textType = (String) row.get("TEXT_TYPE");
			// These text replacements must stay in step with the URL_PREFIX rewrites below.
			// Otherwise the copied text and its hypertext reference rows would name different
			// prefixes.
			operationText = StringUtils.replace(operationText, "MFI_1002728", "MF1_1000529");
			operationText = StringUtils.replace(operationText, "MFI_1002729", "MF1_1000540");
			operationText = StringUtils.replace(operationText, "MFI_2010713", "MFI_7762");
			operationText = StringUtils.replace(operationText, "MFI_1002608", "OB1_100085");
			operationText = StringUtils.replace(operationText, "MFI_1002548", "OB1_100084");
			operationText = StringUtils.replace(operationText, "MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2", "MFI_B5AADED3AC164051B5A40B9249045E42");
			// This runs after the replacements, so text that held the MFI_1002608 form has already
			// been turned into OB1_100085 and is removed here as well.
			if ((operationText != null) && ("N".equals(partsCopyFlag)) ) {
				operationText = SoluminaUtils.removeUDVReferences(operationText, "OB1_100085");
			}
			// The text row is inserted under this update number. The slide-id rewrite further down
			// updates the same row using it.
			localToOperationUpdateNumber = toOperationUpdateNumber;
			
			operationDao.insertOperationText(toPlanId, toOperationKey, localToOperationUpdateNumber, textType, operationText);
			// Copy corresponding HT_Reference data
			List htrefReference = operationDao.selectHtReferenceWidOperationText(fromOrderId, fromOperationKey, textType);
			ListIterator htrefReferenceIt = htrefReference.listIterator();
			while (htrefReferenceIt.hasNext()){
				Map htrefData = (Map) htrefReferenceIt.next();
				htrefObjectType = (String) htrefData.get("OBJECT_TYPE");
				htrefObjectName = (String) htrefData.get("OBJECT_NAME");
				htrefBlockId = (String) htrefData.get("BLOCK_ID");
				// Order block ids are renamed to their plan counterparts so the reference attaches
				// to the plan text block. Any other block id is copied unchanged.
				if ("OrderOperText".equals(htrefBlockId)) {
					htrefBlockId = "PlanOperText";
				} else 	if ("OrderOperQAText".equals(htrefBlockId)) {
					htrefBlockId = "PlanOperQAText";
				}									
				htrefObjectId = (String) htrefData.get("OBJECT_ID");
				String slideObjectId = (String) htrefData.get("SLIDE_OBJECT_ID");
				htrefReferenceId = (String) htrefData.get("REF_ID");
				htrefUrlPrefix = (String) htrefData.get("URL_PREFIX");
				// This test runs before the prefix rewrite, so it has to match both the old and
				// the new form of the part prefix. A skipped row gets no reference row in the
				// plan.
				if (  ("N".equals(partsCopyFlag)) &&
						( ("OB1_100085".equals(htrefUrlPrefix)) || 
								("MFI_1002608".equals(htrefUrlPrefix)) )
					) {
					continue;
				}

				if ("MFI_1002728".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "MF1_1000529";
				} else if ("MFI_1002729".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "MF1_1000540";
				} else if ("MFI_2010713".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "MFI_7762";
				} else if ("MFI_1002608".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "OB1_100085";
				} else if ("MFI_1002548".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "OB1_100084";
				} else if ("MFI_90D2C6C3D6234A1DA88FCDAAE359A9D2".equals(htrefUrlPrefix)) {
					htrefUrlPrefix = "MFI_B5AADED3AC164051B5A40B9249045E42";
				}

				htrefUrlParams = (String) htrefData.get("URL_PARAMS");
				htrefUrlSuffix = (String) htrefData.get("URL_SUFFIX");

				// Each STDTEXT reference gets a fresh id from the sequence, and the old/new pair
				// is recorded. A later row whose prefix is MFI_7762 can then be relinked to its
				// new parent. A child is only relinked if its parent row was processed earlier.
				if (StringUtils.equalsIgnoreCase(htrefObjectType, "STDTEXT")) {
					// Generate new reference ID
					newReferenceId = soluminaSequence.nextStringValue();
					
					// The old id is replaced only where it is followed by "+". For example, with
					// old id R1 and new id R9, "R1+X" becomes "R9+X", and "REF_ID=R1" in the URL
					// params becomes "REF_ID=R9".
					newObjectId = StringUtils.replace(htrefObjectId, htrefReferenceId+"+", newReferenceId+"+");
					newUrlParams = StringUtils.replace(htrefUrlParams, "REF_ID="+htrefReferenceId , "REF_ID="+newReferenceId);
					((ArrayList)referenceXReference.get("OLD_REF_ID")).add(htrefReferenceId);
					((ArrayList)referenceXReference.get("NEW_REF_ID")).add(newReferenceId);
					xReferenceCount = new Integer(xReferenceCount.intValue() + 1);
				} else if (StringUtils.equalsIgnoreCase(htrefUrlPrefix, "MFI_7762")) {
					for(int i=0; i < xReferenceCount.intValue(); i++) {
						// The parent id is read as the text between the first and second "+". For
						// example, "A+R1+B" yields "R1", which is then swapped for its new id in
						// the object id and in "@PARENT_REF_ID=R1,".
						int firstPlus = StringUtils.indexOf(htrefObjectId,"+");
						if (StringUtils.substring(htrefObjectId, firstPlus+1, StringUtils.indexOf(htrefObjectId, "+", firstPlus+1)).equals(
								(String)((ArrayList)referenceXReference.get("OLD_REF_ID")).get(i))) {
								newObjectId = StringUtils.replace(htrefObjectId, "+"+(String) ((ArrayList)referenceXReference.get("OLD_REF_ID")).get(i)+"+", "+"+(String) ((ArrayList)referenceXReference.get("NEW_REF_ID")).get(i) +"+");
								newUrlParams = StringUtils.replace(htrefUrlParams, "@PARENT_REF_ID="+(String) ((ArrayList)referenceXReference.get("OLD_REF_ID")).get(i)+",", "@PARENT_REF_ID="+(String) ((ArrayList)referenceXReference.get("NEW_REF_ID")).get(i) +",");
								// The child keeps its own reference id; only the links to its
								// parent change.
								newReferenceId = htrefReferenceId;
								break;
						}
					}
				} else if (SoluminaUtils.stringEquals(htrefObjectType, "SLIDE") || SoluminaUtils.stringEquals(htrefObjectType, "CADDRAWING")) {
					boolean referenceFound = false;
					if(slideArr != null && slideArr.length > 0) {
						for (int k=0; k < slideArr.length && !referenceFound; k++){
							if(SoluminaUtils.stringEquals(slideArr[k][0], slideObjectId)) {
								newReferenceId = htrefReferenceId;
								newObjectId = htrefObjectId;
								newUrlParams = StringUtils.replace(htrefUrlParams, "OBJECT_ID="+slideArr[k][0] , "OBJECT_ID="+slideArr[k][1]);
								htrefUrlPrefix = StringUtils.replace(htrefUrlPrefix, "OBJECT_ID="+slideArr[k][0] , "OBJECT_ID="+slideArr[k][1]);
								referenceFound = true;
							}
						}
					}
					if(!referenceFound) {
						newReferenceId = htrefReferenceId;
						newObjectId = htrefObjectId;
						newUrlParams = htrefUrlParams;
					}
				} else {
					newReferenceId = htrefReferenceId;
					newObjectId = htrefObjectId;
					newUrlParams = htrefUrlParams;
					
				}
				// Every copied reference row is stamped "COPIED" together with the current user's
				// name.
				htReferenceTextDao.insertOperationHtReferenceText(newReferenceId, toPlanId, toOperationKey, toOperationUpdateNumber, textType, newObjectId, htrefObjectType, htrefObjectName, htrefBlockId, htrefUrlPrefix, newUrlParams, htrefUrlSuffix, "COPIED", ContextUtil.getUsername());
			}

			// Copy corresponding HT_TextSubVariable data
			List stepTextSubVariables = stepDao.selectStepTextSubVariables(fromOrderId, fromOperationKey, NumberUtils.INTEGER_MINUS_ONE, textType );
			ListIterator subVariables = stepTextSubVariables.listIterator();
			while (subVariables.hasNext()) {
				Map subVariablesSet = (Map) subVariables.next();
				subVarReferenceId = (String) subVariablesSet.get("REF_ID");
				subVarValue = (String) subVariablesSet.get("SVVALUE");
				// The source REF_ID is passed for all three reference-id arguments, so
				// substitution variables keep their original reference ids.
				operationDao.insertOperationTextSubVariable(toPlanId, toOperationKey, toOperationUpdateNumber, textType, subVarReferenceId, subVarReferenceId, subVarReferenceId, subVarValue, "COPIED", ContextUtil.getUsername());
			}

			// Slide ids are swapped in the text only after the references are copied. The text row
			// already inserted is then overwritten with this text.
			if(slideArr != null && slideArr.length > 0) {
                   for (int j=0; j <slideArr.length; j++){
                        operationText = StringUtils.replace(operationText, slideArr[j][0], slideArr[j][1]);
                    }
					// Update the Text for the inserted Operation object
					operationDao.updateOperationTextOnly(operationText, toPlanId, toOperationKey, localToOperationUpdateNumber, textType);
			}
                     
		}
		// Update the skill table:
		operationDao.insertWidCopyOperationSkill(toPlanId, toOperationKey, toOperationUpdateNumber, fromOrderId, fromOperationKey);

		
		// Get OperationMaster record from source order:
		Map operationDescription = operationDao.selectOperationDescription(fromOrderId, fromOperationKey);

		// A source operation with no OperationMaster record raises MFI_56518.
		if (operationDescription.isEmpty() == true) {
			message.raiseError("MFI_56518");
		}

		fromStepKey = (Number) operationDescription.get("STEP_KEY");
		fromStepTitle = (String) operationDescription.get("TITLE");
		ucfPlanStepVch1 = (String) operationDescription.get("UCF_PLAN_OPER_VCH1");
		ucfPlanStepVch2 = (String) operationDescription.get("UCF_PLAN_OPER_VCH2");
		ucfPlanStepVch3 = (String) operationDescription.get("UCF_PLAN_OPER_VCH3");
		ucfPlanStepVch4 = (String) operationDescription.get("UCF_PLAN_OPER_VCH4");
		ucfPlanStepVch5 = (String) operationDescription.get("UCF_PLAN_OPER_VCH5");
		ucfPlanStepFlag1 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG1");
		ucfPlanStepFlag2 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG2");
		ucfPlanStepNum1 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM1");
		ucfPlanStepNum2 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM2");
		standardOperationObjectId = (String) operationDescription.get("STDOPER_OBJECT_ID");
		ucfPlanStepVch6 = (String) operationDescription.get("UCF_PLAN_OPER_VCH6");
		ucfPlanStepVch7 = (String) operationDescription.get("UCF_PLAN_OPER_VCH7");
		ucfPlanStepVch8 = (String) operationDescription.get("UCF_PLAN_OPER_VCH8");
		ucfPlanStepVch9 = (String) operationDescription.get("UCF_PLAN_OPER_VCH9");
		ucfPlanStepVch10 = (String) operationDescription.get("UCF_PLAN_OPER_VCH10");
		ucfPlanStepVch11 = (String) operationDescription.get("UCF_PLAN_OPER_VCH11");
		ucfPlanStepVch12 = (String) operationDescription.get("UCF_PLAN_OPER_VCH12");
		ucfPlanStepVch13 = (String) operationDescription.get("UCF_PLAN_OPER_VCH13");
		ucfPlanStepVch14 = (String) operationDescription.get("UCF_PLAN_OPER_VCH14");
		ucfPlanStepVch15 = (String) operationDescription.get("UCF_PLAN_OPER_VCH15");
		ucfPlanStepNum3 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM3");
		ucfPlanStepNum4 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM4");
		ucfPlanStepNum5 = (Number) operationDescription.get("UCF_PLAN_OPER_NUM5");
		ucfPlanStepDate1 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE1");
		ucfPlanStepDate2 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE2");
		ucfPlanStepDate3 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE3");
		ucfPlanStepDate4 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE4");
		ucfPlanStepDate5 = (Date) operationDescription.get("UCF_PLAN_OPER_DATE5");
		ucfPlanStepFlag3 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG3");
		ucfPlanStepFlag4 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG4");
		ucfPlanStepFlag5 = (String) operationDescription.get("UCF_PLAN_OPER_FLAG5");
		ucfPlanStepVch2551 = (String) operationDescription.get("UCF_PLAN_OPER_VCH255_1");
		ucfPlanStepVch2552 = (String) operationDescription.get("UCF_PLAN_OPER_VCH255_2");
		ucfPlanStepVch2553 = (String) operationDescription.get("UCF_PLAN_OPER_VCH255_3");
		ucfPlanStepVch40001 = (String) operationDescription.get("UCF_PLAN_OPER_VCH4000_1");
		ucfPlanStepVch40002 = (String) operationDescription.get("UCF_PLAN_OPER_VCH4000_2");
		executionOrder = (Number) operationDescription.get("EXE_ORDER");

		// Determine infoId for the new Step Master
		if (widStepDao.isWidOperIsStandardOper(fromOrderId, fromOperationKey, fromStepKey) ) {

			// Operation is linked to a standard operation. Copy the standard operation if possible.
			try {
				// If linking to the source step key breaks a database constraint, the step is
				// created unlinked instead, and the exception is only logged at debug level.
				toStepKey = stepDao.insertStepMaster(toPlanId, toOperationKey, fromStepKey);
			} catch (DataIntegrityViolationException de) {
				toStepKey = stepDao.insertStepMaster(toPlanId, toOperationKey, null);
				logger.debug(de.getMessage(), de);
			}
		} else {
			// Create a new Step
			toStepKey = stepDao.insertStepMaster(toPlanId, toOperationKey, null);
		}

		// A new step always starts at update number 1.
		stepUpdateNumber = NumberUtils.INTEGER_ONE;

		// Insert StepInformation
		stepDao.insertStepInformation(toPlanId,toOperationKey,toStepKey,stepUpdateNumber,"...",fromStepTitle,
				ucfPlanStepVch1,ucfPlanStepVch2,ucfPlanStepVch3,ucfPlanStepVch4,ucfPlanStepVch5,ucfPlanStepFlag1,ucfPlanStepFlag2,
				ucfPlanStepNum1,ucfPlanStepNum2,standardOperationObjectId,"IN EDIT","INSERTED",true,
				ucfPlanStepVch6,
				ucfPlanStepVch7,
				ucfPlanStepVch8,
				ucfPlanStepVch9,
				ucfPlanStepVch10,
				ucfPlanStepVch11,
				ucfPlanStepVch12,
				ucfPlanStepVch13,
				ucfPlanStepVch14,
				ucfPlanStepVch15,
				ucfPlanStepNum3,
				ucfPlanStepNum4,
				ucfPlanStepNum5,
				ucfPlanStepDate1,
				ucfPlanStepDate2,
				ucfPlanStepDate3,
				ucfPlanStepDate4,
				ucfPlanStepDate5,
				ucfPlanStepFlag3,
				ucfPlanStepFlag4,
				ucfPlanStepFlag5,
				ucfPlanStepVch2551,
				ucfPlanStepVch2552,
				ucfPlanStepVch2553,
				ucfPlanStepVch40001,
				ucfPlanStepVch40002
				,executionOrder
				);

		// The step revision row is written before the step's objects are copied, and the copy
		// reuses the same slide id pairs.
		stepDao.insertCopyStepRevision(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationKey, toStepKey, stepUpdateNumber);
		stepHelper.copyStepObjectsFromWid(fromOrderId, fromOperationKey, fromStepKey, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationKey, toStepKey, partsCopyFlag, slideArr);
    }

	/**
	 * Copies the slides of the given step and creates an array mapping each old MM object id to the id of its copy.
	 */
	protected String[][] mapNewSlideIdAgainstOldSlideId(String fromOrderId, Number fromOperationKey, Number fromStepKey) {

		// This parameter picks the query used to read the slides to copy.
		boolean isDuplicateMMObject = ParametersImpl.isDuplicateMMObject();

		List slides = null;
		if(isDuplicateMMObject){
			slides = stepDao.selectSlides(fromOrderId, fromOperationKey, fromStepKey);
		}else{
			slides = widOperationDao.selectOrderSlidesWithControl(fromOrderId, fromOperationKey, fromStepKey);
		}
		ListIterator slideIterator = slides.listIterator();
			
		//  Need to replace the OBJECT_ID with a new internal id.
		String[][] mmSlideArr = new String[slides.size()][2];
		int slideCounter = 0;
		while (slideIterator.hasNext()){
			Map slideMap = (Map) slideIterator.next();
			// Copy the slide
			String mmSlideId = (String) slideMap.get("MM_OBJECT_ID");
			// An empty MM object id is skipped, but the counter still advances, so pair indexes
			// line up with the row order.
			String newMMSlideId = "";
			if(StringUtils.isNotEmpty(mmSlideId)){
				newMMSlideId = stepDao.copySlide(mmSlideId, "Y");
				mmSlideArr[slideCounter][0] = mmSlideId;
				mmSlideArr[slideCounter][1] = newMMSlideId;
			}
			slideCounter++;
		}
		
		return mmSlideArr;
	}

    /**
     * Delegates with a null copyToOfd.
     */
    public void copyOperationPre(String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, 
			String sourceOperationNumber, String targetPlanId, Number targetPlanVersion, Number targetPlanRevision, Number targetPlanAlterations, 
			String targetOperationNumber, String copyPartsFlag, String toOperationTitle) {
		
		copyOperationPre(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationNumber, targetPlanId,
                targetPlanVersion, targetPlanRevision, targetPlanAlterations, targetOperationNumber, copyPartsFlag, toOperationTitle, null);
    }

	/**
	 * Delegates with null and zero for the remaining arguments.
	 */
	public void copyOperationPre(String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations, 
					String sourceOperationNumber, String targetPlanId, Number targetPlanVersion, Number targetPlanRevision, Number targetPlanAlterations, 
					String targetOperationNumber, String copyPartsFlag, String toOperationTitle, String copyToOfd) {
    	
    	copyOperationPre(sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationNumber, targetPlanId,
                targetPlanVersion, targetPlanRevision, targetPlanAlterations, targetOperationNumber, copyPartsFlag, toOperationTitle,
                copyToOfd, null, NumberUtils.INTEGER_ZERO);
    	
    }

  @Override
  public void copyOperationPre( final String sourcePlanId,
                                final Number sourcePlanVersion,
                                final Number sourcePlanRevision,
                                final Number sourcePlanAlterations,
                                final String sourceOperationNumber,
                                final String targetPlanId,
                                final Number targetPlanVersion,
                                final Number targetPlanRevision,
                                final Number targetPlanAlterations,
                                final String targetOperationNumber,
                                final String copyPartsFlag,
                                final String toOperationTitle,
                                final String copyToOfd,
                                final String calledFrom,
                                final Number toSequenceNumber ) {
    // Passes null for the latest standard operation revision flag and the copy type.
    copyOperationPre( sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationNumber,
                      targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, targetOperationNumber, copyPartsFlag, toOperationTitle,
                      copyToOfd, calledFrom, toSequenceNumber, null, null );
  }

  @Override
  public void copyOperationPre( final String sourcePlanId,
                                final Number sourcePlanVersion,
                                final Number sourcePlanRevision,
                                final Number sourcePlanAlterations,
                                final String sourceOperationNumber,
                                final String targetPlanId,
                                final Number targetPlanVersion,
                                final Number targetPlanRevision,
                                final Number targetPlanAlterations,
                                String targetOperationNumber,
                                final String copyPartsFlag,
                                final String toOperationTitle,
                                final String copyToOfd,
                                final String calledFrom,
                                Number toSequenceNumber,
                                final String latestStandardOperationRevisionFlag,
                                final String stdOperCopyType ) {
    Number planUpdateNumber = null;
    String displaySequence;
    // check to see if creation or edit update allowed for the target plan.
    planOfd.isPlanAuthoringOk( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, StringUtils.upperCase( "EditModes.EDIT_PL" ) );

    // MRO plans get their total operations verified
    String isMROPlan = planOfd.isPlanMro( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations );
    // Only plans flagged "Y" as MRO have their operation count checked, and this happens before
    // the plan update is started.
    if ( StringUtils.equalsIgnoreCase( isMROPlan, "Y" ) ) {
      verifyTotalPlanOperations( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations );
    }
    // start an update on the target plan.
    planUpdateNumber = planOfd.startPlanUpdate( targetPlanId, "0", "PART", "0",
                                                "0", "0", targetPlanVersion, targetPlanRevision, targetPlanAlterations, null, null, null, null, null );

    // A plan with no display sequence row is allowed; displaySequence stays null and falls through
    // every branch below.
    try {
      // get the new plan's display sequence
      displaySequence = planDao.selectPlanDisplaySequence( targetPlanId, planUpdateNumber );
    } catch ( EmptyResultDataAccessException exception ) {
      logger.debug( exception.getMessage(), exception );
      displaySequence = null; // if not found
    }

    // Any display sequence other than "Execution Order", including none found, discards the
    // caller's sequence number and uses zero.
    if ( !StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" ) ) {
      // Sequence Number only applies to Execution Order
      toSequenceNumber = NumberUtils.INTEGER_ZERO;
    }

    // The mask is applied before the copy and before OFD placement, so all three steps and
    // COPIED_OPER_NO see the same masked number. The copy itself also gets an upper-cased form.
    targetOperationNumber = orderHelper.applyMaskToOperationNumber( targetOperationNumber, null );

    // make the copy of the operation.
    copyOperation( sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, sourceOperationNumber,
                   targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, SoluminaUtils.toUpperCaseWithSpecialChars( targetOperationNumber ),
                   copyPartsFlag, "Y", toOperationTitle, calledFrom, null, toSequenceNumber, latestStandardOperationRevisionFlag, stdOperCopyType );

    // check ref-des if copy materials flag is set to true.
    if ( StringUtils.equalsIgnoreCase( copyPartsFlag, "Y" ) ) {
      // The reference designator check runs only after the copy, so the copied parts are part of
      // what it checks.
      stepHelper.checkPlanStepItemsRefDes( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations );
    }

    // place the new operation in the plan's OFD
    pushOperationToOFDWhileCopyPlanOperationToPlan( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, targetOperationNumber,
                                                    copyToOfd, toSequenceNumber, planUpdateNumber, displaySequence );

    // Stores the masked target number in the user context under COPIED_OPER_NO for later reads in
    // the same context.
    SoluminaContextHolder.getUserContext().set( "COPIED_OPER_NO", targetOperationNumber );
  }

  protected void pushOperationToOFDWhileCopyPlanOperationToPlan( final String targetPlanId, final Number targetPlanVersion, final Number targetPlanRevision, final Number targetPlanAlterations,
                                                                 final String targetOperationNumber, final String copyToOfd, final Number toSequenceNumber, final Number planUpdateNumber, final String displaySequence ) {
    // Flow Diagram and Auto Parallel plans place the operation in the visible OFD only when
    // copyToOfd is "Y". Auto Serial and Execution Order plans always use the background OFD. Any
    // other sequence leaves the operation unplaced.
    if ( StringUtils.equalsIgnoreCase( copyToOfd, "Y" ) && ( StringUtils.equalsIgnoreCase( displaySequence, "Flow Diagram" ) || ( StringUtils.equalsIgnoreCase( displaySequence,
                                                                                                                                                                "Auto Parallel" ) ) ) ) {
      planOfd.moveOperationToOfd( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, planUpdateNumber, targetOperationNumber, "OPER_INS" );

    } else if ( ( StringUtils.equalsIgnoreCase( displaySequence, "Auto Serial" ) ) || ( StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" ) ) ) {
      planOfd.moveOperationToBackgroundOfd( targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations, planUpdateNumber, targetOperationNumber,
                                            displaySequence, "OPER_INS", toSequenceNumber );
    }
  }

  public void renumberAllOperation( final String planId,
                                    final Number planVersion,
                                    final Number planRevision,
                                    final Number planAlterations,
                                    final Number operationNoIncrement ) {
    int increment;
    String newOperationNumber;
    int numOpers;
    Number operationKey;
    Number operationUpdateNumber;

    // check the new increment no is valid
    increment = operationNoIncrement == null ? 10 : operationNoIncrement.intValue();
    // Increment must be in 1..1000; a null increment defaults to 10 above.
    if ( increment < 1 || increment > 1000 ) {
      message.raiseError( "MFI_800" );
    }
    // get count of operations first
    numOpers = operationDao.selectPlanOperationCount( planId, planVersion, planRevision, planAlterations );
    // get length of max number to render
    int pad = String.valueOf( numOpers * increment ).length();
    if ( pad < 3 ) {
      pad = 3;
    }

    //Check the ILTool Authoring Contraints
    planOfd.isPlanAuthoringOk( planId, planVersion, planRevision, planAlterations, StringUtils.upperCase( "EditModes.EDIT_PL" ) );

    // The standard-operation error check is switched off only while the plan and each operation
    // are checked out for update; the finally block turns it back on even when a start call
    // throws.
    ContextUtil.getUser().getContext().setIgnoreStandardOperationError( true );

    List operationList = new ArrayList();
    try {
      planOfd
        .startPlanUpdate( planId, "0", "PART", "0", "0", "0", planVersion, planRevision,
                          planAlterations, null, null, null, null, null );
      // get plan's operations
      operationList = operationDao.selectPlanOperations( planId, planVersion, planRevision, planAlterations, "NO EDIT", false );
      // An empty plan opens the plan update and then does nothing more.
      if ( !operationList.isEmpty() ) {
        // One holder array is reused across all operations; each call may overwrite it, and its
        // value is not read afterwards.
        Number[] updateNumberHolder = new Number[1];
        for ( ListIterator operationListIterator = operationList.listIterator(); operationListIterator.hasNext(); ) {
          Map row = ( Map ) operationListIterator.next();
          String operationNumber = ( String ) row.get( "OPER_NO" );
          // start an update on each operation
          operationHelper.startOperationUpdate( planId, planVersion, planRevision, planAlterations, operationNumber, StringUtils.upperCase( "Step" ), updateNumberHolder, null );
        }
      }
    } finally {
      ContextUtil.getUser().getContext().setIgnoreStandardOperationError( false );
    }
    // get plan's operations
    operationList = operationDao.selectPlanOperations( planId, planVersion, planRevision, planAlterations, null, true );

    // The mask is read once, outside the loop, so every operation in one renumbering gets the same
    // format.
    String operationNumberMask = serialDao.selectParameterValue( "OPER_NUM_MASK", "FOUNDATION" );

    if ( !operationList.isEmpty() ) {
      for ( ListIterator operationListIterator = operationList.listIterator(); operationListIterator.hasNext(); ) {
        Map row = ( Map ) operationListIterator.next();
        operationKey = ( Number ) row.get( "OPER_KEY" );
        operationUpdateNumber = ( Number ) row.get( "OPER_UPDT_NO" );
        String operationNumber = ( String ) row.get( "OPER_NO" );
        int index = operationListIterator.nextIndex();
        // nextIndex() is read after next(), so the first row gets 1 * increment: with increment 10
        // the rows become 10, 20, 30 rather than starting at 0.
        int newOperationNo = ( index * increment );
        newOperationNumber = "";
        // With the mask parameter "N/A" the number is zero-padded to pad digits; any other value
        // is passed to the mask helper as the mask.
        if ( StringUtils.equalsIgnoreCase( operationNumberMask, "N/A" ) ) {
          newOperationNumber = StringUtils.leftPad( String.valueOf( newOperationNo ), pad, "0" );
        } else {
          newOperationNumber = orderHelper.applyMaskToOperationNumber( String.valueOf( newOperationNo ), operationNumberMask );
        }

        // Validate the operation exists in the plan
        operationHelper.checkPlmNumberExists( "OPER_NO", planId, planVersion, planRevision, planAlterations, null, operationNumber, null, null,
                                              "Operation", StringUtils.lowerCase( "Renumber" ), StringUtils.lowerCase( "Operation" ), operationNumber );

        // Rows are renamed one at a time in list order, so a new number can match an existing
        // number that has not been renamed yet.
        operationDao.updateOperationNo( planId, planVersion, planRevision, planAlterations, operationNumber, operationKey, operationUpdateNumber, newOperationNumber );
      }
    }
  }

  public void renumberOperation( final String planId,
                                 final Number planVersion,
                                 final Number planRevision,
                                 final Number planAlterations,
                                 final String operationNo,
                                 final String newOperationNo,
                                 final String calledFrom ) {
    // Any non-empty calledFrom counts as a call from renumber-all, which skips the authoring,
    // mandatory-value and existence checks below.
    renumberOperation( planId, planVersion, planRevision, planAlterations, operationNo, newOperationNo, !StringUtils.isEmpty( calledFrom ) );
  }

  @Override
  public void renumberOperation( final String planId,
                                 final Number planVersion,
                                 final Number planRevision,
                                 final Number planAlterations,
                                 final String operationNo,
                                 final String newOperationNo ) {
    renumberOperation( planId, planVersion, planRevision, planAlterations, operationNo, newOperationNo, false );
  }

  protected void renumberOperation( final String planId,
                                    final Number planVersion,
                                    final Number planRevision,
                                    final Number planAlterations,
                                    final String operationNo,
                                    final String newOperationNo,
                                    final boolean calledFromRenumAll ) {
    String toInsertOperationNo = newOperationNo;

    // Validate the operation exists in the plan
    operationHelper.checkPlmNumberExists( "OPER_NO", planId, planVersion, planRevision, planAlterations, null, operationNo, null, null,
                                          "Operation", StringUtils.lowerCase( "Renumber" ), StringUtils.lowerCase( "Operation" ), operationNo );
    toInsertOperationNo = orderHelper.applyMaskToOperationNumber( toInsertOperationNo, null );
    // These checks run only for a single renumber. Renumber-all already did the authoring check
    // and builds its numbers itself.
    if ( !calledFromRenumAll ) { // Check the below 3 validations
      planOfd.isPlanAuthoringOk( planId, planVersion, planRevision, planAlterations, StringUtils.upperCase( "EditModes.EDIT_PL" ) );

      validator.checkIsEmpty( toInsertOperationNo, "MFI_53568" ); // TO OPERATION is a mandatory parameter!

      if ( !operationDao.selectOperationExists( planId, planVersion, planRevision, planAlterations, operationNo ) ) {
        message.raiseError( "MFI_20843" ); // from operation must exist in the plan
      }

      // Checked against the masked number, so an unmasked input that masks to a taken number is
      // also rejected.
      if ( operationDao.selectOperationExists( planId, planVersion, planRevision, planAlterations, toInsertOperationNo ) ) {
        message.raiseError( "MFI_20845" ); // new operation number must not be taken in the plan
      }
    }

    // The check is suppressed only around the plan and operation update starts, and the finally
    // block restores it.
    ContextUtil.getUser().getContext().setIgnoreStandardOperationError( true );
    Number operationKey;
    Number operationUpdtNo;
    Number planUpdtNo;

    final Number[] operationKeyArray = new Number[1];
    final Number[] operationUpdtNoArray = new Number[1];
    planUpdtNo = null;

    try {
      planUpdtNo = planOfd.startPlanUpdate( planId, "0", "PART", "0", "0", "0", planVersion,
                                            planRevision, planAlterations, null, null, null, null, null );

      // The update number comes back through the one-element array, and the key is the return
      // value.
      operationKeyArray[0] = operationHelper.startOperationUpdate( planId, planVersion, planRevision, planAlterations, operationNo, StringUtils.upperCase( "Step" ), operationUpdtNoArray,
                                                                   null );
    } finally {
      ContextUtil.getUser().getContext().setIgnoreStandardOperationError( false );
    }

    operationKey = operationKeyArray[0];
    operationUpdtNo = operationUpdtNoArray[0];

    operationDao.updateOperationNo( planId, planVersion, planRevision, planAlterations, operationNo, operationKey, operationUpdtNo, toInsertOperationNo );

    // Node maintenance uses the operation key, which the renumber does not change.
    maintainPlanNode( planId, planVersion, planRevision, planAlterations, operationKey );

    // The old number is passed, so the check follows the renumber and the node update but still
    // looks up the previous identity.
    final boolean immediatePredecessor = ofdDao.selectOperationIsImmediatePredecessorOfReturn( planId, planUpdtNo, operationKey, operationNo );
    if ( immediatePredecessor ) {
      message.raiseError( "FND28_31" );
    }
    String displaySequence = null;
    try {
      // get the plan's display sequence
      displaySequence = planDao.selectPlanDisplaySequence( planId, planUpdtNo );
    } catch ( EmptyResultDataAccessException exception ) {
      logger.debug( exception.getMessage(), exception );
      displaySequence = null; // if not found
    }
    // Only Auto Serial plans have their background OFD rebuilt. nodeId stays null when no node row
    // exists for the operation.
    if ( StringUtils.equalsIgnoreCase( displaySequence, "Auto Serial" ) ) {
      String nodeId = null;

      // get the originating node ID
      List results = ofdDao.selectPlanNodeId( planId, planUpdtNo, operationKey );
      ListIterator iterator = results.listIterator();
      if ( iterator.hasNext() ) {
        ListOrderedMap nodeRow = ( ListOrderedMap ) iterator.next();
        nodeId = ( String ) nodeRow.get( "NODE_ID" );
      }

      // rearrange nodes in Auto Serial after the renumber
      planOfd.rearrangeBackgroundOfd( planId, planUpdtNo, nodeId, "Renumber" );

      //Move operation to the end of Auto Serial
      planOfd.moveOperationToBackgroundOfd( planId, planVersion, planRevision, planAlterations, planUpdtNo, toInsertOperationNo,
                                            displaySequence, StringUtils.upperCase( "Move_Nodes" ), NumberUtils.INTEGER_ZERO );

    }

    // Every completed renumber marks the plan OFD as needing review, whatever the display sequence
    // is.
    planOfd.updatePlanOfdNeedsReview( planId, planVersion, planRevision, planAlterations, "Y" );

  }

  // Update text of an operation
  public void updateOperationText( final String planId,
                                   final Number operationKey,
                                   final Number operationUpdateNumber,
                                   final String textType,
                                   final String text ) {
    operationDao.updateOperationTextOnly( text, planId, operationKey, operationUpdateNumber, textType );
  }

  public void updateOperationTextVariable( final String planId,
                                           final Number planVersion,
                                           final Number planRevision,
                                           final Number planAlterations,
                                           final Number operationKey,
                                           final String textType,
                                           final String referenceId,
                                           final String value ) {
    int count;
    String operationNumber = null;
    Number planUpdtNo = null;
    Number localOperationUpdateNumber = null;

    // An empty value is rejected before any lookup or update starts.
    if ( StringUtils.isEmpty( value ) ) {
      message.raiseError( "MFI_67211" );
    }

    Map info = operationDao.selectOperationNumberAndWorkLocation( planId, planVersion, planRevision, planAlterations, operationKey );
    operationNumber = ( String ) info.get( "OPER_NO" );

    // Text types other than planning or QA raise the error. If the raise returns, the update
    // number stays null and the variable count and write below use a null update number.
    if ( !isTextTypePLANNING( textType ) && !isTextTypeQA( textType ) ) {
      message.raiseError( "MFI_840", textType );
    } else {
      // start an update on the plan
      planUpdtNo = planOfd.startPlanUpdate( planId, "0", "PART", "0", "0", "0", planVersion,
                                            planRevision, planAlterations, null, null, null, null, null );

      // Insert the operation text.
      insertUpdateOperationText( planId, planVersion, planRevision, planAlterations, operationNumber, "OPER", null, "N", null, textType, false );
      // The update number is re-read after the text insert, so the variable is attached to the
      // operation's current update.
      localOperationUpdateNumber = stepBuyoffDao.selectOperationUpdateNo( planId, planVersion, planRevision, planAlterations, operationKey );

    }
    // Now we must insert or update the Variable depending if it was already existed or not.
    count = operationDao.selectOperationTextVariableCount( planId, operationKey, localOperationUpdateNumber, textType, referenceId );
    // Upsert keyed by plan, operation key, update number, text type and reference id. The
    // reference id also fills the two name fields when inserting.
    if ( count == 0 ) { // Doesn't exist, then insert
      operationDao.insertOperationTextSubVariable( planId, operationKey, localOperationUpdateNumber, textType, referenceId, referenceId, referenceId, value, "INSERTED",
                                                   ContextUtil.getUsername() );
    } else { // Exist, then update
      operationDao.updateOperationTextVariable( value, planId, operationKey, localOperationUpdateNumber, textType, referenceId );
    }

  }

  public void updatePlanningOperation( final String planId,
                                       final Number planVersion,
                                       final Number planRevision,
                                       final Number planAlterations,
                                       final String operationNumber,
                                       final String vIOperKey,
                                       final String lowestNavigationLevel,
                                       final String outsideProcessFlag,
                                       final String supplierCode,
                                       final Number outsideProcessDays,
                                       final Number outsideProcessCostPerUnit,
                                       final String plannedWorkLocation,
                                       final String planPlannedWorkLocation,
                                       final String autoStartFlag,
                                       final String autoCompleteFlag ) {

    Number operationKey = null;

    final Number[] operationUpdateNumber = new Number[1];

    // Plan id, version, revision, alterations and operation number are all required.
    if ( StringUtils.isEmpty( planId ) || planVersion == null || planRevision == null || planAlterations == null || StringUtils.isEmpty( operationNumber ) ) {
      message.raiseError( "MFI_55699" );
    }

    //Check the ILTool Authoring Contraints
    planOfd.isPlanAuthoringOk( planId, planVersion, planRevision, planAlterations, StringUtils.upperCase( "EditModes.EDIT_PL" ) );

    // Start the update of the Operation
    operationKey = operationHelper.startOperationUpdate( planId, planVersion, planRevision, planAlterations, operationNumber, lowestNavigationLevel, operationUpdateNumber, "dummy" );
    // The operation fields are written only when starting the update produced an update number.
    if ( operationUpdateNumber[0] != null ) {
      // Now update the Operation of this plan with the new information
      operationDao.updateOperationInformation( outsideProcessFlag, supplierCode, outsideProcessDays, outsideProcessCostPerUnit, planId, operationKey, operationUpdateNumber[0] );
    }

  }

  public void insertOperationStepBuyoff( final String planId,
                                         final Number planVersion,
                                         final Number planRevision,
                                         final Number planAlterations,
                                         final String operNo,
                                         final String referenceId,
                                         final String buyoffType,
                                         final String buyoffCert,
                                         final String lowNavLevel ) {
    // Defaults: optional "N", cross order "N", no block id.
    insertOperationStepBuyoff( planId, planVersion, planRevision, planAlterations, operNo, referenceId, buyoffType, buyoffCert, lowNavLevel, "N", "N", null );
  }

  public void insertOperationStepBuyoff( final String planId,
                                         final Number planVersion,
                                         final Number planRevision,
                                         final Number planAlterations,
                                         final String operNo,
                                         final String referenceId,
                                         final String buyoffType,
                                         final String buyoffCert,
                                         final String lowNavLevel,
                                         final String optionalFlag,
                                         final String crossOrderFlag,
                                         final String blockId ) {

    // The operation-level buyoff goes through the step buyoff insert, with "..." in the step
    // argument position.
    step.insertStepBuyoff( planId, planVersion, planRevision, planAlterations, operNo, "...",
                           referenceId, buyoffType, buyoffCert, lowNavLevel, optionalFlag, crossOrderFlag, blockId,
                           null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null, null, null );
  }

  public void updateOperationBuyoff( final String planId,
                                     final Number planVersion,
                                     final Number planRevision,
                                     final Number planAlterations,
                                     final String operNo,
                                     final String buyoffId,
                                     final String buyoffType,
                                     final String buyoffCert,
                                     final String lowNavLevel,
                                     final Number operKey,
                                     final Number stepKey,
                                     final Number stepUpdtNo,
                                     final String referenceId ) {
    // Defaults optional and cross order to "N" and nulls the remaining arguments.
    updateOperationBuyoff( planId, planVersion, planRevision, planAlterations, operNo, buyoffId, buyoffType, buyoffCert, lowNavLevel, operKey, stepKey, stepUpdtNo,
                           "N", "N", referenceId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null );
  }

  public void updateOperationBuyoff( final String planId,
                                     final Number planVersion,
                                     final Number planRevision,
                                     final Number planAlterations,
                                     final String operNo,
                                     final String buyoffId,
                                     final String buyoffType,
                                     final String buyoffCert,
                                     final String lowNavLevel,
                                     final Number operKey,
                                     final Number stepKey,
                                     final Number stepUpdtNo,
                                     final String optionalFlag,
                                     final String crossOrderFlag,
                                     final String referenceId,
                                     final String blockId ) {

    // Passes the caller's flags and block id through and nulls the remaining arguments.
    updateOperationBuyoff( planId, planVersion, planRevision, planAlterations, operNo, buyoffId, buyoffType, buyoffCert,
                           lowNavLevel, operKey, stepKey, stepUpdtNo, optionalFlag, crossOrderFlag, referenceId, blockId, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, null, null, null, null );
  }

  /**
   * Shorter overload that passes a null buyoffTitle. The title check further down then matches
   * only a stored BUYOFF_TITLE that is also null, because equalsIgnoreCase treats two nulls as
   * equal. A buyoff that already has a title therefore never counts as unchanged on this path.
   */
  public void updateOperationBuyoff(String planId, Number planVersion, Number planRevision,
                                    Number planAlterations, String operNo, String buyoffId, String buyoffType,
                                    String buyoffCert, String lowNavLevel, Number operKey, Number stepKey,
                                    Number stepUpdtNo, String optionalFlag, String crossOrderFlag,
                                    String referenceId, String blockId, String ucfStepBuyoffVch1,
                                    String ucfStepBuyoffVch2, String ucfStepBuyoffVch3, String ucfStepBuyoffVch4,
                                    String ucfStepBuyoffVch5, String ucfStepBuyoffVch6, String ucfStepBuyoffVch7,
                                    String ucfStepBuyoffVch8, String ucfStepBuyoffVch9, String ucfStepBuyoffVch10,
                                    String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13,
                                    String ucfStepBuyoffVch14, String ucfStepBuyoffVch15, Number ucfStepBuyoffNum1,
                                    Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4,
                                    Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2,
                                    Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
                                    String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3,
                                    String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
                                    String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
                                    String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001,
                                    String ucfStepBuyoffVch40002, String blockType) {

    // The only change is the trailing null for buyoffTitle; every other argument keeps its order.
    updateOperationBuyoff(planId, planVersion, planRevision, planAlterations, operNo, buyoffId, buyoffType,
                          buyoffCert, lowNavLevel, operKey, stepKey, stepUpdtNo, optionalFlag, crossOrderFlag,
                          referenceId, blockId, ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4,
                          ucfStepBuyoffVch5, ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8, ucfStepBuyoffVch9,
                          ucfStepBuyoffVch10, ucfStepBuyoffVch11, ucfStepBuyoffVch12, ucfStepBuyoffVch13,
                          ucfStepBuyoffVch14, ucfStepBuyoffVch15, ucfStepBuyoffNum1, ucfStepBuyoffNum2,
                          ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5, ucfStepBuyoffDate1,
                          ucfStepBuyoffDate2, ucfStepBuyoffDate3, ucfStepBuyoffDate4, ucfStepBuyoffDate5,
                          ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3, ucfStepBuyoffFlag4,
                          ucfStepBuyoffFlag5, ucfStepBuyoffVch2551, ucfStepBuyoffVch2552, ucfStepBuyoffVch2553,
                          ucfStepBuyoffVch40001, ucfStepBuyoffVch40002, blockType, null);
  }

  /**
   * Full buyoff update. It checks authoring rights, requires an existing buyoff row, rejects a
   * request that changes none of the compared fields, opens a step update, and writes the buyoff
   * under the keys that update returns. The operKey and stepKey passed in are used only to find
   * the current row, never to write it.
   */
  public void updateOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
                                    String operNo, String buyoffId, String buyoffType, String buyoffCert,
                                    String lowNavLevel, Number operKey, Number stepKey, Number stepUpdtNo,
                                    String optionalFlag, String crossOrderFlag, String referenceId, String blockId,
                                    String ucfStepBuyoffVch1, String ucfStepBuyoffVch2, String ucfStepBuyoffVch3,
                                    String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6,
                                    String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
                                    String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12,
                                    String ucfStepBuyoffVch13, String ucfStepBuyoffVch14, String ucfStepBuyoffVch15,
                                    Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3,
                                    Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1,
                                    Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4,
                                    Date ucfStepBuyoffDate5, String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2,
                                    String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
                                    String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
                                    String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001,
                                    String ucfStepBuyoffVch40002, String blockType, String buyoffTitle) {

    // The edit mode comes from the block, so the same plan can pass or fail the authoring check
    // depending on blockId.
    String editMode = operationHelper.getEditMode(blockId);
    // Runs before any read or write, so a failed check leaves no step update behind.
    planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);

    // The lookup uses the caller's operKey, stepKey and stepUpdtNo, which is the row as it stands
    // before this update.
    Map stepBuyoff = stepBuyoffDao.selectStepBuyoff(planId, operKey, stepKey, stepUpdtNo, buyoffId);
    if (stepBuyoff != null) {
      String boType = (String) stepBuyoff.get("BUYOFF_TYPE");
      String boCert = (String) stepBuyoff.get("BUYOFF_CERT");
      String boOptionalFlag = (String) stepBuyoff.get("OPTIONAL_FLAG");
      String boCrossOrderFlag = (String) stepBuyoff.get("CROSS_ORDER_FLAG");
      String boBuyoffTitle = (String) stepBuyoff.get("BUYOFF_TITLE");
      // MFI_87880 is raised only when the stored type, cert and optional flag are all non-empty
      // and all five fields match ignoring case. If any of those three stored values is empty, the
      // change is allowed even when every field matches. Example: stored type "QA" and request
      // "qa", with the other four fields also equal, raises the error. Cross order flag and title
      // may both be null and still match.
      if (StringUtils.isNotEmpty(boType) && StringUtils.isNotEmpty(boCert) && StringUtils.isNotEmpty(boOptionalFlag) &&
          StringUtils.equalsIgnoreCase(boType, buyoffType) && StringUtils.equalsIgnoreCase(boCert, buyoffCert) &&
          StringUtils.equalsIgnoreCase(boOptionalFlag, optionalFlag) &&
          StringUtils.equalsIgnoreCase(boCrossOrderFlag, crossOrderFlag) &&
          StringUtils.equalsIgnoreCase(boBuyoffTitle, buyoffTitle)) {
        message.raiseError("MFI_87880");
      }
    } else {
      // No buyoff row exists for these plan, operation, step, update number and buyoff keys.
      message.raiseError("MFI_87879");
    }

    //step update start
    Number[] newStepKey = new Number[1];
    Number[] newStepUpdtNo = new Number[1];
    // The returned operation key, not operKey, identifies where the update is written. The "..."
    // argument is passed exactly as it appears.
    Number newOperKey = stepHelper.startStepUpdate(
          planId,
          planVersion,
          planRevision,
          planAlterations,
          operNo,
          "...",
          lowNavLevel,
          newStepKey,
          newStepUpdtNo
    );

    // The update number belongs to the new operation key, so it must be read after startStepUpdate
    // and not before.
    Number operUpdtNo = stepBuyoffDao.selectOperationUpdateNo(planId, planVersion, planRevision, planAlterations, newOperKey);

    String action = null;
    // The action becomes "UPDATE" when reference text exists for this referenceId on the new
    // operation and update number, and "SUSPECTEDU" otherwise.
    if (operationDatColDao.selectExistRefOperText(referenceId, planId, newOperKey, operUpdtNo)) {
      action = StringUtils.upperCase("Update");
    } else {
      action = "SUSPECTEDU";
    }

    // The default is applied only after the comparison above. Example: stored "N" and incoming
    // null do not match there, so no error is raised, yet "N" is what gets written, which leaves
    // the stored value the same.
    optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");

    // The write uses the new keys from the step update together with the normalized optional flag.
    // The trailing null fills the final parameter of the DAO call.
    stepBuyoffDao.updateStepBuyoff(buyoffType, buyoffCert, action, optionalFlag, crossOrderFlag, planId, newOperKey, newStepKey[0], newStepUpdtNo[0],
                                   buyoffId, blockId, ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4, ucfStepBuyoffVch5,
                                   ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8, ucfStepBuyoffVch9, ucfStepBuyoffVch10, ucfStepBuyoffVch11,
                                   ucfStepBuyoffVch12, ucfStepBuyoffVch13, ucfStepBuyoffVch14, ucfStepBuyoffVch15, ucfStepBuyoffNum1, ucfStepBuyoffNum2,
                                   ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5, ucfStepBuyoffDate1, ucfStepBuyoffDate2, ucfStepBuyoffDate3,
                                   ucfStepBuyoffDate4, ucfStepBuyoffDate5, ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3, ucfStepBuyoffFlag4,
                                   ucfStepBuyoffFlag5, ucfStepBuyoffVch2551, ucfStepBuyoffVch2552, ucfStepBuyoffVch2553, ucfStepBuyoffVch40001,
                                   ucfStepBuyoffVch40002, buyoffTitle, null);
  }

  /**
   * Oldest operation overload. It adds a null moveToOfd and passes everything else through in
   * order.
   */
  public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
                              String operationNumber, String operationKey, String operationState, String operationTitle,
                              String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
                              String plannedWorkCenter, String operationType, String autoCompleteFlag,
                              String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
                              Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode,
                              Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1,
                              String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4,
                              String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2,
                              Number ucfPlanOperationNum1, Number ucfPlanOperationNum2, String changeAuthority,
                              String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel) {

    updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey, operationState, operationTitle,
                    plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType, autoCompleteFlag,
                    autoStartFlag, plannedWorkLocation, planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays,
                    ospCostPerUnit, testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
                    ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
                    changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, null);
  }

  /**
   * Passes moveToOfd through and appends 27 nulls, which lands on the overload that ends with
   * stepsSequenceFlag. The added custom fields and stepsSequenceFlag therefore reach the update as
   * null.
   */
  public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
                              String operationKey, String operationState, String operationTitle, String plannedMachineNumber,
                              String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType,
                              String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
                              Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode, Number ospDays,
                              Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2,
                              String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5,
                              String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
                              Number ucfPlanOperationNum2, String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
                              String operationChangeLevel, String moveToOfd) {

    // The nulls must stay in the exact order of the next overload's parameters (Vch6 to Vch15,
    // Num3 to Num5, Date1 to Date5, Flag3 to Flag5, the Vch255 and Vch4000 fields, then
    // stepsSequenceFlag). Adding or dropping one shifts every later value into the wrong
    // parameter.
    updateOperation(planId, planVersion, planRevision,
                    planAlterations, operationNumber, operationKey, operationState, operationTitle,
                    plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType,
                    autoCompleteFlag, autoStartFlag,
                    plannedWorkLocation, planPlannedWorkLocation,
                    occurRate, operationOptionFlag,
                    ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
                    ucfPlanOperationVch1, ucfPlanOperationVch2,
                    ucfPlanOperationVch3, ucfPlanOperationVch4,
                    ucfPlanOperationVch5, ucfPlanOperationFlag1,
                    ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
                    changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd, null, null,
                    null, null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null);
  }

  /**
   * Adds null chgAuthType, chgAuthNumber and chgAuthNotes.
   */
  public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
                              String operationKey, String operationState, String operationTitle, String plannedMachineNumber,
                              String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType,
                              String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
                              Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode, Number ospDays,
                              Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2,
                              String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5,
                              String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
                              Number ucfPlanOperationNum2, String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
                              String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
                              String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
                              String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
                              String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
                              Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
                              Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
                              Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
                              String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
                              String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
                              String stepsSequenceFlag) {
    // The three trailing nulls fill the change authority fields; all earlier arguments match this
    // overload's own parameters one to one.
    updateOperation(planId, planVersion, planRevision,
                    planAlterations, operationNumber, operationKey, operationState, operationTitle,
                    plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType,
                    autoCompleteFlag, autoStartFlag,
                    plannedWorkLocation, planPlannedWorkLocation,
                    occurRate, operationOptionFlag,
                    ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
                    ucfPlanOperationVch1, ucfPlanOperationVch2,
                    ucfPlanOperationVch3, ucfPlanOperationVch4,
                    ucfPlanOperationVch5, ucfPlanOperationFlag1,
                    ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
                    changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd, ucfPlanOperationVch6,
                    ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12,
                    ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5,
                    ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5,
                    ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552,
                    ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, null, null, null);
  }

  /**
   * Forwards everything and appends one null for the final parameter of the next overload in the
   * chain.
   */
  public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
                              String operationKey, String operationState, String operationTitle, String plannedMachineNumber,
                              String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType,
                              String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
                              Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode, Number ospDays,
                              Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2,
                              String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5,
                              String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
                              Number ucfPlanOperationNum2, String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
                              String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
                              String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
                              String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
                              String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
                              Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
                              Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
                              Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
                              String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
                              String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
                              String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes) {
    updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey, operationState, operationTitle,
                    plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag,
                    plannedWorkLocation, planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
                    ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2,
                    ucfPlanOperationNum1, ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd,
                    ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12,
                    ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5,
                    ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
                    ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002,
                    stepsSequenceFlag, chgAuthType, chgAuthNumber, chgAuthNotes, null);
  }

	/**
	 * This overload supplies "Normal" as unitProcessing and zero as sequenceNumber, then delegates
	 * to the overload that accepts those two values.
	 */
	@Override
	public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionFlag,
			String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
			String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
			String calledFrom) {
		// Calling main UpdateOperation method
		this.updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey,
				operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment,
				plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation,
				planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit,
				testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
				ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
				ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel,
				moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9,
				ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
				ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
				ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3,
				ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
				ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
				ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, chgAuthType, chgAuthNumber,
				chgAuthNotes, calledFrom, "Normal", NumberUtils.INTEGER_ZERO);
	}

	/**
	 * This overload passes null for orientationFlag, crossOrderFlag and mustIssuePartsFlag,
	 * leaving their handling to the full overload and the helpers it calls.
	 */
	@Override
	public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionFlag,
			String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
			String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
			String calledFrom, String unitProcessing, Number sequenceNumber) {
		// Calling main UpdateOperation method
		this.updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey,
				operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment,
				plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation,
				planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit,
				testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
				ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
				ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel,
				moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9,
				ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
				ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
				ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3,
				ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
				ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
				ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, chgAuthType, chgAuthNumber,
				chgAuthNotes, calledFrom, unitProcessing, sequenceNumber, null, null, null);
	}

	/**
	 * This overload drops chgAuthType, chgAuthNumber and chgAuthNotes, because the full overload
	 * takes no such parameters, so these values never reach the update. It then supplies defaults
	 * in parameter order: unitsPerCycle 1, autoBatchFlag "N", printLabel "Off", labelsPerCycle 1,
	 * reportId null, reconcileScrap "Off", batchFlag "N", and null for both commodity fields.
	 * Since batchFlag is "N", callers of this overload always take the non-batch header path.
	 */
	@Override
	public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionFlag,
			String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
			String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
			String calledFrom, String unitProcessing, Number sequenceNumber, String orientationFlag,
			String crossOrderFlag, String mustIssuePartsFlag) {
		// Calling main UpdateOperation method
		this.updateOperation(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey,
				operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment,
				plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation,
				planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit,
				testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
				ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
				ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel,
				moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9,
				ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
				ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
				ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3,
				ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
				ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
				ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom, unitProcessing,
				sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, NumberUtils.INTEGER_ONE, "N",
				"Off", NumberUtils.INTEGER_ONE, null, "Off", "N", null, null);
	}

	/**
	 * This is the full update. It validates the input, updates the over-inspection flag, then
	 * writes the operation header by one of two paths depending on whether standard-operation info
	 * exists and whether batchFlag is "Y". The event and planDao fields start as null and must be
	 * set before this method is called.
	 */
	@Override
	public void updateOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionFlag,
			String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
			String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String calledFrom, String unitProcessing, Number sequenceNumber,
			String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, Number unitsPerCycle,
			String autoBatchFlag, String printLabel, Number labelsPerCycle, String reportId, String reconcileScrap,
			String batchFlag, String commodityJurisdiction, String commodityClassification) {
		// Validation runs first so that a conflicting cross-order and batch combination is
		// rejected before the over-inspection flag is touched or any header is written.
		this.raiseErrorIfBatchFlagAndCrossOrderFlagIsTrue(crossOrderFlag, batchFlag);
		// This check runs before any update as well. An error raised here stops the method before
		// updateOverInspectionFlagAndShowMessage and the header updates, so their order relative
		// to these checks matters.
		this.raiseErrorIfInCompleteRefStdOperIsUpdatedFromPlan(planId, planVersion, planRevision, planAlterations,
				operationNumber, operationKey, operationTitle, plannedMachineNumber, plannedWorkDepartment,
				plannedWorkCenter, operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation, occurRate,
				operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType, operationChangeLevel,
				stepsSequenceFlag, unitProcessing, orientationFlag, crossOrderFlag, mustIssuePartsFlag, printLabel,
				labelsPerCycle);
		// The over-inspection flag is updated before either header update and regardless of which
		// path follows. It therefore runs even when the batch path later skips the header because
		// side panel values changed.
		this.updateOverInspectionFlagAndShowMessage(planId, planVersion, planRevision, planAlterations, operationKey,
				batchFlag);
		// The standard-operation info is fetched after the validation and over-inspection steps
		// and is read twice below: once to choose the update path and once to decide whether tools
		// are refreshed. The same list is also handed to the non-batch header update, so fetching
		// it again later could give the two uses different views.
		List stdOperInfoList = planDao.selectStandardOperationInfo(planId, planVersion, planRevision, planAlterations,
				operationKey);
		// The batch-header path is taken only when the operation has no standard-operation rows
		// and batchFlag is "Y", compared case-insensitively. In every other case, including a "Y"
		// flag on an operation that does have standard-operation info, control goes to the else
		// branch. The list must not be null here, because size() is called on it directly.
		if (stdOperInfoList.size() == 0 && StringUtils.equalsIgnoreCase(batchFlag, "Y")) {
			// Update the header only when no side panel field has been changed
			boolean valuesChangedOrNot = this.validateOperationSidePanelFieldsChangedOrNot(planId, planVersion,
					planRevision, planAlterations, operationNumber, operationKey, operationState, operationTitle,
					plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter,
					operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation, planPlannedWorkLocation,
					occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
					ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
					ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
					ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit,
					operationChangeLevel, moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8,
					ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12,
					ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3,
					ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
					ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3,
					ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552,
					ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag,
					calledFrom, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag,
					unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId, reconcileScrap,
					commodityJurisdiction, commodityClassification);
			// When any side panel field differs, nothing is written at all on the batch path. The
			// call returns without error and without updating the header, so callers cannot tell a
			// skipped update from an applied one.
			if (!valuesChangedOrNot) {
				this.updateOperationHeaderForBatchFlagTrue(planId, planVersion, planRevision, planAlterations,
						operationNumber, operationKey, operationState, operationTitle, plannedMachineNumber,
						lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType,
						autoCompleteFlag, autoStartFlag, plannedWorkLocation, planPlannedWorkLocation, occurRate,
						operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType,
						ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
						ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
						ucfPlanOperationNum2, changeAuthority, changeComments, scheduledLaborHoursPerUnit,
						operationChangeLevel, moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7,
						ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11,
						ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15,
						ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1,
						ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5,
						ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551,
						ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001,
						ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom, unitProcessing, sequenceNumber,
						orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag, printLabel,
						labelsPerCycle, reportId, reconcileScrap, commodityJurisdiction, commodityClassification);
			}
		} else {
			// Calling method to update operation header
			this.updateOperationHeaderForBatchFlagFalse(planId, planVersion, planRevision, planAlterations,
					operationNumber, operationKey, operationState, operationTitle, plannedMachineNumber,
					lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType, autoCompleteFlag,
					autoStartFlag, plannedWorkLocation, planPlannedWorkLocation, occurRate, operationOptionFlag,
					ospFlag, supplierCode, ospDays, ospCostPerUnit, testType, ucfPlanOperationVch1,
					ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5,
					ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
					changeAuthority, changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd,
					ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9,
					ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
					ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
					ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3,
					ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4,
					ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
					ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom, unitProcessing,
					sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag,
					printLabel, labelsPerCycle, reportId, reconcileScrap, batchFlag, commodityJurisdiction,
					commodityClassification, stdOperInfoList);

			// The tool refresh is raised only on the non-batch path and only when
			// standard-operation info exists. An operation with no standard-operation rows never
			// triggers it, whatever its batch flag.
			if (stdOperInfoList.size() != 0) {
				event.refreshTool();
			}
		}

	}

	// Returns true when the given side-panel values equal the ones stored for the operation.
	protected boolean validateOperationSidePanelFieldsChangedOrNot(
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber,
			String operationKey, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel,
			String plannedWorkDepartment, String plannedWorkCenter,
			String operationType, String autoCompleteFlag,
			String autoStartFlag, String plannedWorkLocation,
			String planPlannedWorkLocation, Number occurRate,
			String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2,
			String ucfPlanOperationVch3, String ucfPlanOperationVch4,
			String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2, String changeAuthority,
			String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd,
			String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9,
			String ucfPlanOperationVch10, String ucfPlanOperationVch11,
			String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3, Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2, Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4, Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552, String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String calledFrom,
			String unitProcessing, Number sequenceNumber,
			String orientationFlag, String crossOrderFlag,
			String mustIssuePartsFlag, Number unitsPerCycle,
			String autoBatchFlag, String printLabel, Number labelsPerCycle,
			String reportId, String reconcileScrap, String commodityJurisdiction, String commodityClassification
			) {

		// Keys must be spelled exactly like the column names in the map the DAO returns, or the
		// equality check at the end fails.
		Map<String, Object> planUDVFields = new HashMap();
		planUDVFields.put("PLAN_ID", planId);
		planUDVFields.put("PLAN_REVISION",
				ConversionUtils.toBigDecimal(planRevision));
		planUDVFields.put("PLAN_VERSION",
				ConversionUtils.toBigDecimal(planVersion));
		planUDVFields.put("PLAN_ALTERATIONS",
				ConversionUtils.toBigDecimal(planAlterations));
		planUDVFields.put("PLND_LOCATION_ID", plannedWorkLocation);
		planUDVFields.put("PLND_DEPARTMENT_ID", plannedWorkDepartment);
		planUDVFields.put("PLND_CENTER_ID", plannedWorkCenter);
		// NumberUtils.createBigDecimal returns null for a null key and throws
		// NumberFormatException for a key that is blank or not a number.
		planUDVFields.put("OPER_KEY", NumberUtils.createBigDecimal(operationKey));

		planUDVFields.put("OPER_NO", operationNumber);
		planUDVFields.put("OPER_STATE", operationState);
		planUDVFields.put("OCCUR_RATE",
				ConversionUtils.toBigDecimal(occurRate));
		planUDVFields.put("OSP_FLAG", ospFlag);
		planUDVFields.put("OSP_COST_PER_UNIT",
				ConversionUtils.toBigDecimal(ospCostPerUnit));
		planUDVFields.put("OSP_DAYS",
				ConversionUtils.toBigDecimal(ospDays));
		planUDVFields.put("AUTO_COMPLETE_FLAG", autoCompleteFlag);
		planUDVFields.put("AUTO_START_FLAG", autoStartFlag);
		planUDVFields.put("OPER_TYPE", operationType);
		planUDVFields.put("OPER_OPT_FLAG", operationOptionFlag);
		planUDVFields.put("OPER_TITLE", operationTitle);
		planUDVFields.put("PLND_MACHINE_NO", plannedMachineNumber);
		planUDVFields.put("SCHED_LABOR_HOURS_PER_UNIT",
				ConversionUtils.toBigDecimal(scheduledLaborHoursPerUnit));

		planUDVFields.put("SUPPLIER_CODE", supplierCode);
		planUDVFields.put("UCF_PLAN_OPER_VCH1", ucfPlanOperationVch1);
		planUDVFields.put("UCF_PLAN_OPER_VCH2", ucfPlanOperationVch2);
		planUDVFields.put("UCF_PLAN_OPER_VCH3", ucfPlanOperationVch3);
		planUDVFields.put("UCF_PLAN_OPER_VCH4", ucfPlanOperationVch4);
		planUDVFields.put("UCF_PLAN_OPER_VCH5", ucfPlanOperationVch5);
		planUDVFields.put("UCF_PLAN_OPER_FLAG1", ucfPlanOperationFlag1);
		planUDVFields.put("UCF_PLAN_OPER_FLAG2", ucfPlanOperationFlag2);
		planUDVFields.put("UCF_PLAN_OPER_NUM1",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum1));
		planUDVFields.put("UCF_PLAN_OPER_NUM2",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum2));
		planUDVFields.put("TEST_TYPE", testType);
		planUDVFields.put("UCF_PLAN_OPER_VCH6", ucfPlanOperationVch6);
		planUDVFields.put("UCF_PLAN_OPER_VCH7", ucfPlanOperationVch7);
		planUDVFields.put("UCF_PLAN_OPER_VCH8", ucfPlanOperationVch8);
		planUDVFields.put("UCF_PLAN_OPER_VCH9", ucfPlanOperationVch9);
		planUDVFields.put("UCF_PLAN_OPER_VCH10", ucfPlanOperationVch10);
		planUDVFields.put("UCF_PLAN_OPER_VCH11", ucfPlanOperationVch11);
		planUDVFields.put("UCF_PLAN_OPER_VCH12", ucfPlanOperationVch12);
		planUDVFields.put("UCF_PLAN_OPER_VCH13", ucfPlanOperationVch13);
		planUDVFields.put("UCF_PLAN_OPER_VCH14", ucfPlanOperationVch14);
		planUDVFields.put("UCF_PLAN_OPER_VCH15", ucfPlanOperationVch15);
		planUDVFields.put("UCF_PLAN_OPER_NUM3",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum3));
		planUDVFields.put("UCF_PLAN_OPER_NUM4",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum4));
		planUDVFields.put("UCF_PLAN_OPER_NUM5",
				ConversionUtils.toBigDecimal(ucfPlanOperationNum5));
		planUDVFields.put("UCF_PLAN_OPER_FLAG3", ucfPlanOperationFlag3);
		planUDVFields.put("UCF_PLAN_OPER_FLAG4", ucfPlanOperationFlag4);
		planUDVFields.put("UCF_PLAN_OPER_FLAG5", ucfPlanOperationFlag5);
		planUDVFields.put("UCF_PLAN_OPER_VCH255_1", ucfPlanOperationVch2551);
		planUDVFields.put("UCF_PLAN_OPER_VCH255_2", ucfPlanOperationVch2552);
		planUDVFields.put("UCF_PLAN_OPER_VCH255_3", ucfPlanOperationVch2553);
		planUDVFields.put("UCF_PLAN_OPER_VCH4000_1", ucfPlanOperationVch40001);
		planUDVFields.put("UCF_PLAN_OPER_VCH4000_2", ucfPlanOperationVch40002);
		planUDVFields.put("SEQ_STEPS_FLAG", stepsSequenceFlag);
		planUDVFields.put("OPER_CHANGE_LEVEL", operationChangeLevel);

		// The stored flag is a code, not the display text. "Unit Centric" in any case maps to "U",
		// and every other value, null included, maps to "D".
		planUDVFields.put("ORIENTATION_FLAG",
				StringUtils.equalsIgnoreCase(orientationFlag, "Unit Centric")
						? "U"
						: "D");
		planUDVFields.put("CROSS_ORDER_FLAG", crossOrderFlag);
		planUDVFields.put("MUST_ISSUE_PARTS_FLAG", mustIssuePartsFlag);
		planUDVFields.put("UNITS_PER_CYCLE",
				ConversionUtils.toBigDecimal(unitsPerCycle));
		planUDVFields.put("AUTO_CYCLE_FLAG", autoBatchFlag);
		planUDVFields.put("PRINT_LABEL", printLabel);
		planUDVFields.put("NUMBER_OF_LABELS",
				ConversionUtils.toBigDecimal(labelsPerCycle));

		planUDVFields.put("RECONCILE_SCRAP", reconcileScrap);
		planUDVFields.put("UNIT_PROCESSING", unitProcessing);
		planUDVFields.put("REPORT_ID", reportId);
		planUDVFields.put("COMMODITY_CLASSIFICATION", commodityClassification);
		planUDVFields.put("COMMODITY_JURISDICTION", commodityJurisdiction);
		Map<String, Object> planData = new HashMap<String, Object>();

		// The HashMap made just above is thrown away; the returned map is the one that gets
		// compared and then changed in place.
		planData = operationDao.getOperationSidePanelFields(planId, planVersion,
				planRevision, planAlterations,
				operationKey);
		// These stored columns are turned into BigDecimal so their runtime type matches the values
		// built from the parameters. Without this step a Number of another type would never equal
		// the BigDecimal, even with the same numeric value.
		planData.put("NUMBER_OF_LABELS",
				ConversionUtils.toBigDecimal(planData.get("NUMBER_OF_LABELS")));
		planData.put("UNITS_PER_CYCLE",
				ConversionUtils.toBigDecimal(planData.get("UNITS_PER_CYCLE")));
		planData.put("UCF_PLAN_OPER_NUM5", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM5")));
		planData.put("UCF_PLAN_OPER_NUM4", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM4")));
		planData.put("UCF_PLAN_OPER_NUM3", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM3")));
		planData.put("UCF_PLAN_OPER_NUM2", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM2")));
		planData.put("UCF_PLAN_OPER_NUM1", ConversionUtils
				.toBigDecimal(planData.get("UCF_PLAN_OPER_NUM1")));
		planData.put("SCHED_LABOR_HOURS_PER_UNIT", ConversionUtils
				.toBigDecimal(planData.get("SCHED_LABOR_HOURS_PER_UNIT")));
		planData.put("OSP_DAYS",
				ConversionUtils.toBigDecimal(planData.get("OSP_DAYS")));
		planData.put("OSP_COST_PER_UNIT", ConversionUtils
				.toBigDecimal(planData.get("OSP_COST_PER_UNIT")));
		planData.put("OCCUR_RATE",
				ConversionUtils.toBigDecimal(planData.get("OCCUR_RATE")));
		planData.put("PLAN_ALTERATIONS", ConversionUtils
				.toBigDecimal(planData.get("PLAN_ALTERATIONS")));
		planData.put("PLAN_VERSION",
				ConversionUtils.toBigDecimal(planData.get("PLAN_VERSION")));
		planData.put("PLAN_REVISION",
				ConversionUtils.toBigDecimal(planData.get("PLAN_REVISION")));
		planData.put("OPER_KEY",
				ConversionUtils.toBigDecimal(planData.get("OPER_KEY")));

		// Both maps must hold the same keys with equal values. Numeric fields on both sides go
		// through ConversionUtils.toBigDecimal, so BigDecimal.equals also compares scale: 1.0 and
		// 1.00 count as different. Any column the DAO returns that is not also put into
		// planUDVFields makes the result false.
		return planData.equals(planUDVFields) ? true : false;
	}

	/**
	 * Raises an error when the operation references a standard operation and the header values
	 * sent in differ from the stored ones. Nothing is checked when no operation row exists for the
	 * operation number. For that reason the message is raised only when both lookups return rows.
	 */
	protected void raiseErrorIfInCompleteRefStdOperIsUpdatedFromPlan(
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber,
			String operationKey, String operationTitle,
			String plannedMachineNumber, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType,
			String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, Number occurRate,
			String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType,
			String operationChangeLevel, String stepsSequenceFlag,
			String unitProcessing, String orientationFlag,
			String crossOrderFlag, String mustIssuePartsFlag,
			String printLabel, Number labelsPerCycle) {
		Map<String, Object> planOperationRow = operationDao
				.selectOperationInformation(planId, planVersion, planRevision,
						planAlterations, operationNumber);
		Map<String, Object> refStdOperInfo = new HashMap<String, Object>();
		boolean isStdOperUpdated = false;
		if (!planOperationRow.isEmpty()) {
			// The stored update number is passed so the lookup matches the operation's current
			// revision of the reference.
			Number operUpdtNo = (Number) planOperationRow.get("OPER_UPDT_NO");
			refStdOperInfo = operationDao
					.selectInCompleteStdOperRefInPlanInfo(planId, planVersion,
							planRevision, planAlterations,
							NumberUtils.createNumber(operationKey), operUpdtNo);
			if (!refStdOperInfo.isEmpty()) {
				isStdOperUpdated = isStandardOperationUpdated(planId,
						planVersion, planRevision, planAlterations,
						operationKey, operationTitle, plannedMachineNumber,
						plannedWorkDepartment, plannedWorkCenter, operationType,
						autoCompleteFlag, autoStartFlag, plannedWorkLocation,
						occurRate, operationOptionFlag, ospFlag, supplierCode,
						ospDays, ospCostPerUnit, testType, operationChangeLevel,
						stepsSequenceFlag, unitProcessing, orientationFlag,
						crossOrderFlag, mustIssuePartsFlag, printLabel,
						labelsPerCycle);
			}
		}
		// refStdOperInfo stays empty whenever isStandardOperationUpdated was not called, so the
		// first test also guards the case where the flag is still false by default.
		if (!refStdOperInfo.isEmpty() && isStdOperUpdated) {
			message.raiseError(
					"MFI_F70988D8F59346FFB527883713197E54",
					operationNumber);
		}

	}

	/**
	 * Returns true when any stored header field differs from the value sent in. Text fields are
	 * compared ignoring case, and two nulls count as equal. Numbers are compared with doubleValue,
	 * so 2 and 2.0 are equal. A null on either side of a numeric pair throws NullPointerException.
	 */
	private boolean isStandardOperationUpdated(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationKey, String operationTitle,
			String plannedMachineNumber, String plannedWorkDepartment,
			String plannedWorkCenter, String operationType,
			String autoCompleteFlag, String autoStartFlag,
			String plannedWorkLocation, Number occurRate,
			String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType,
			String operationChangeLevel, String stepsSequenceFlag,
			String unitProcessing, String orientationFlag,
			String crossOrderFlag, String mustIssuePartsFlag,
			String printLabel, Number labelsPerCycle) {
		Map<String, Object> operationHeaderInfo = operationDao
				.selectOperationInformation(planId, planVersion, planRevision,
						planAlterations,
						Double.valueOf(NumberUtils.toDouble(operationKey)));
		String oldOperationOptionalFlag = (String) operationHeaderInfo
				.get("OPER_OPT_FLAG");
		String oldOperationType = (String) operationHeaderInfo.get("OPER_TYPE");
		String oldOperationTitle = (String) operationHeaderInfo
				.get("OPER_TITLE");
		String oldPlannedMachineNumber = (String) operationHeaderInfo
				.get("PLND_MACHINE_NO");
		Number oldOccurRate = (Number) operationHeaderInfo.get("OCCUR_RATE");
		String oldAutoStartFlag = (String) operationHeaderInfo
				.get("AUTO_START_FLAG");
		String oldAutoCompleteFlag = (String) operationHeaderInfo
				.get("AUTO_COMPLETE_FLAG");
		String oldTestType = (String) operationHeaderInfo.get("TEST_TYPE");
		String oldStepsSequenceFlag = (String) operationHeaderInfo
				.get("SEQ_STEPS_FLAG");
		String oldOperationChangeLevel = (String) operationHeaderInfo
				.get("OPER_CHANGE_LEVEL");
		// The stored header uses PLND_WORK_LOC, PLND_WORK_DEPT and PLND_WORK_CENTER, unlike the
		// PLND_*_ID keys the side-panel compare uses.
		String oldPlannedWorkLoaction = (String) operationHeaderInfo
				.get("PLND_WORK_LOC");
		String oldPlannedWorkDepartment = (String) operationHeaderInfo
				.get("PLND_WORK_DEPT");
		String oldPlannedWorkCenter = (String) operationHeaderInfo
				.get("PLND_WORK_CENTER");
		String oldUnitProcessing = (String) operationHeaderInfo
				.get("UNIT_PROCESSING");
		String oldOspFlag = (String) operationHeaderInfo.get("OSP_FLAG");
		String oldSupplierCode = (String) operationHeaderInfo
				.get("SUPPLIER_CODE");
		Number oldOspDays = (Number) operationHeaderInfo.get("OSP_DAYS");
		Number oldOspCostPerUnit = (Number) operationHeaderInfo
				.get("OSP_COST_PER_UNIT");
		String oldOrientation = (String) operationHeaderInfo
				.get("ORIENTATION_FLAG");
		String oldCrossOrderFlag = (String) operationHeaderInfo
				.get("CROSS_ORDER_FLAG");
		String oldMustUseIssuePartsFlag = (String) operationHeaderInfo
				.get("MUST_ISSUE_PARTS_FLAG");
		String oldPrintLabel = (String) operationHeaderInfo.get("PRINT_LABEL");
		Number oldLabelPerCycle = (Number) operationHeaderInfo
				.get("NUMBER_OF_LABELS");

		// The || chain stops at the first difference, so numeric fields later in the chain are
		// read only when every field before them matches.
		return (!StringUtils.equalsIgnoreCase(oldOperationOptionalFlag,
				operationOptionFlag)
				|| !StringUtils.equalsIgnoreCase(oldOperationType,
						operationType)
				|| !StringUtils.equalsIgnoreCase(oldOperationTitle,
						operationTitle)
				|| !StringUtils.equalsIgnoreCase(oldPlannedMachineNumber,
						plannedMachineNumber)
				|| oldOccurRate.doubleValue() != occurRate.doubleValue()
				|| !StringUtils.equalsIgnoreCase(oldAutoStartFlag,
						autoStartFlag)
				|| !StringUtils.equalsIgnoreCase(oldAutoCompleteFlag,
						autoCompleteFlag)
				|| !StringUtils.equalsIgnoreCase(oldTestType, testType)
				|| !StringUtils.equalsIgnoreCase(oldStepsSequenceFlag,
						stepsSequenceFlag)
				|| !StringUtils.equalsIgnoreCase(oldOperationChangeLevel,
						operationChangeLevel)
				|| !StringUtils.equalsIgnoreCase(oldPlannedWorkLoaction,
						plannedWorkLocation)
				|| !StringUtils.equalsIgnoreCase(oldPlannedWorkDepartment,
						plannedWorkDepartment)
				|| !StringUtils.equalsIgnoreCase(oldPlannedWorkCenter,
						plannedWorkCenter)
				|| !StringUtils.equalsIgnoreCase(oldUnitProcessing,
						unitProcessing)
				|| !StringUtils.equalsIgnoreCase(oldOspFlag, ospFlag)
				|| !StringUtils.equalsIgnoreCase(oldSupplierCode, supplierCode)
				|| oldOspDays.doubleValue() != ospDays.doubleValue()
				|| oldOspCostPerUnit.doubleValue() != ospCostPerUnit
						.doubleValue()
				|| !StringUtils.equalsIgnoreCase(oldOrientation,
						orientationFlag)
				|| !StringUtils.equalsIgnoreCase(oldCrossOrderFlag,
						crossOrderFlag)
				|| !StringUtils.equalsIgnoreCase(oldMustUseIssuePartsFlag,
						mustIssuePartsFlag)
				|| !StringUtils.equalsIgnoreCase(oldPrintLabel, printLabel)
				|| oldLabelPerCycle.doubleValue() != labelsPerCycle
						.doubleValue());
	}

	/**
	 * Runs only when the batch flag is "Y" in any case. The message shows only when at least one
	 * row was updated, so calling this again when nothing needs changing stays silent.
	 */
	protected void updateOverInspectionFlagAndShowMessage(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationKey, String batchFlag) {
		if (StringUtils.equalsIgnoreCase(batchFlag, "Y")) {
			int rowsUpdated = operationDao.updateOverInspectionFlag(planId,
					planVersion, planRevision, planAlterations, operationKey);
			if (rowsUpdated > 0) {
				message.showMessage(
						"MFI_5EA7407AD0AC4A1D8A7CF3CCDCB008B3");
			}
		}
	}

	/**
	 * Cross-order and batch cannot both be on. The check ignores case, and a null on either side
	 * passes.
	 */
	protected void raiseErrorIfBatchFlagAndCrossOrderFlagIsTrue(
			String crossOrderFlag, String batchFlag) {
		if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")
				&& StringUtils.equalsIgnoreCase(batchFlag, "Y")) {
			message.raiseError(
					"MFI_26CFC173382D435B9CB53BEEB9D0C537");
		}
	}

   /**
    * Update Operation Header Information for batch flag false.
    */
   protected void updateOperationHeaderForBatchFlagFalse(String planId, Number planVersion,
      Number planRevision, Number planAlterations, String operationNumber,
      String operationKey, String operationState, String operationTitle,
      String plannedMachineNumber, String lowestNavigationLevel, String plannedWorkDepartment,
      String plannedWorkCenter, String operationType, String autoCompleteFlag,
      String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
      Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode,
      Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1,
      String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4,
      String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2,
      Number ucfPlanOperationNum1, Number ucfPlanOperationNum2, String changeAuthority,
      String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel, String moveToOfd,
      String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8,
      String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11,
      String ucfPlanOperationVch12, String ucfPlanOperationVch13, String ucfPlanOperationVch14,
      String ucfPlanOperationVch15, Number ucfPlanOperationNum3, Number ucfPlanOperationNum4,
      Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1, java.util.Date ucfPlanOperationDate2,
      java.util.Date ucfPlanOperationDate3, java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5,
      String ucfPlanOperationFlag3, String ucfPlanOperationFlag4, String ucfPlanOperationFlag5,
      String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
      String ucfPlanOperationVch2553, String ucfPlanOperationVch40001,
      String ucfPlanOperationVch40002, String stepsSequenceFlag, String calledFrom,
      String unitProcessing, Number sequenceNumber, String orientationFlag,
      String crossOrderFlag, String mustIssuePartsFlag, Number unitsPerCycle,
      String autoBatchFlag, String printLabel, Number labelsPerCycle,
      String reportId, String reconcileScrap, String batchFlag,
      String commodityJurisdiction, String commodityClassification, List stdOperInfoList)
   {
      //assign default values
      unitProcessing = StringUtils.defaultIfEmpty(unitProcessing, "Normal");
      unitsPerCycle  = (unitsPerCycle == null) ? NumberUtils.INTEGER_ONE : unitsPerCycle;
      autoBatchFlag  = StringUtils.defaultIfEmpty(autoBatchFlag, "N");
      printLabel     = StringUtils.defaultIfEmpty(printLabel, "Off");
      labelsPerCycle = (labelsPerCycle == null) ? NumberUtils.INTEGER_ONE : labelsPerCycle;
      reconcileScrap = StringUtils.defaultIfEmpty(reconcileScrap, "Off");

      String standardOperObjectId = getStdOperObjectId(stdOperInfoList);
      // intValue() truncates toward zero before the sign test, so only values that truncate below
      // zero are rejected. For example, -1.5 gives -1 and is rejected, while -0.5 gives 0 and
      // passes.
      if(ospDays!= null && ospDays.intValue()< 0
         || (ospCostPerUnit!= null && ospCostPerUnit.intValue()< 0))
            message.raiseError("MFI_2CC054A437F80938E0440003BA041A64"); //Only Positive Numbers are allowed.

      //Set Zero for Null Execution Order
      if (sequenceNumber == null) 
      {
         // Defaulting here guarantees sequenceNumber is non-null for the swim-lane check below and
         // for the doubleValue() comparison further down.
         sequenceNumber = NumberUtils.INTEGER_ZERO;
      }
      orientationFlag = setOrientationFlagForOperation(orientationFlag);

      //set "Normal" to Material Handling - Unit Processing by default if it is empty
      if (StringUtils.isEmpty(unitProcessing))                
         unitProcessing = "Normal";

      Map planInfoMap = planDao.selectPlan(
         planId, planVersion, planRevision, planAlterations);
      String serialFlag = (String) planInfoMap.get("SERIAL_FLAG");

      String operationOverlapFlag = (String) planInfoMap.get(
         "OPERATION_OVERLAP_FLAG");

      String displaySequence = (String) planInfoMap.get("DISPLAY_SEQUENCE");

      // The swim-lane sequence number is validated only when the plan displays operations in
      // execution order. The comparison ignores case.
      if (StringUtils.equalsIgnoreCase(displaySequence, "Execution Order"))
         planOfd.validateSwimLaneSequenceNumber(sequenceNumber);

      // The material-handling value may be replaced here, depending on the plan's serial and
      // operation overlap flags. Everything below uses the returned value.
      unitProcessing = validateAndshowWarningMassageForOperationMaterialHandling(
         unitProcessing, serialFlag, operationOverlapFlag);

      //if unit processing is not "Cycle", sets Auto Batch Flag to N and Units per Cycle to 1
      if (!StringUtils.equalsIgnoreCase(unitProcessing,
         "Cycle"))
      {
         // Auto batch and units per cycle only apply to Cycle processing. For any other mode they
         // are forced to N and 1, so the units-per-cycle check below always passes for those
         // modes.
         autoBatchFlag = "N";
         unitsPerCycle = NumberUtils.INTEGER_ONE;
      }

      if (StringUtils.isEmpty(autoBatchFlag))
         autoBatchFlag = "N";
      if (StringUtils.isEmpty(printLabel))
         printLabel = "Off";    
      if (StringUtils.isEmpty(reconcileScrap))
         reconcileScrap = "Off";
       //Raise an error if Units per Cycle and Labels per Cycle values are empty or less than 1
      raiseErrorForUnitPerCycleAndLabelsPerCycle(unitsPerCycle, labelsPerCycle);

      Number localOperationKey = null;
      // This one-element array is an out-parameter. getOperationRowInfo may fill slot 0, and the
      // standard-operation update further down runs only when it did.
      Number[] operationUpdateNumber = new Number[1];
      String revisionStatus = null;
      String  workDepartment        = null;
      String  workCenter            = null; 
      String  workLocation          = null;
      // Variables for the old operation information
      String localAutoCompleteFlag   = null; 
      String localAutoStartFlag      = null; 
      // This initial value is always replaced by occurRate before it is read.
      Number localOccurRate          = new Float(0.00);
      String localOperationNumber    = null;
      String localOperationTitle     = null;
      String documentType            = null;
      String planType                = null;
      boolean mroFlag                = false;
      
      //validating plan is mro plan
      mroFlag = validateAndSetMroFlagForPlan(planId, planVersion, planRevision, planAlterations);
      // The old work location is read before any update, so the final step can compare it with the
      // new one.
      String oldPlannedWorkLocation = selectPlannedWorkLocationFromOperationHeaderInfo(planId, planVersion, 
            planRevision, planAlterations, operationKey);
      
      // Referenced links are checked before the required-key validation below. Keep this order in
      // mind if you reorder the checks.
      checkOperationForReferencedLinks(
         planId, planVersion, planRevision, planAlterations, operationNumber,
         operationKey, operationState, operationTitle, plannedMachineNumber,
         lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter, operationType,
         autoCompleteFlag, autoStartFlag, plannedWorkLocation, planPlannedWorkLocation,
         occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit,
         testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3,
         ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1,
         ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, changeAuthority,
         changeComments, scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd,
         ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8,
         ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11,
         ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14,
         ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
         ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
         ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5,
         ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5,
         ucfPlanOperationVch2551, ucfPlanOperationVch2552,
         ucfPlanOperationVch2553,  ucfPlanOperationVch40001,
         ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom);

         // Plan id must be non-empty, and version, revision, alterations and operation number must
         // be non-null.
         if (StringUtils.isEmpty(planId) || planVersion == null
             || planRevision == null || planAlterations == null
             || operationNumber == null)
            message.raiseError("MFI_55699");

         testType = validateTestType(operationType, testType);
         
         // revisionStatus is still null when passed here. The returned status later decides how a
         // missing department or center is handled.
         revisionStatus = validateAndSelectStatusAndPlanUpdateNo(planId, planVersion, planRevision, planAlterations, revisionStatus);
   
         // Check for Buyoff and Data Collections, if Auto Complete Flag is Y
         if (StringUtils.equalsIgnoreCase(autoCompleteFlag, "Y"))
            checkBuyoffOrDataCollectionForOperation(
               planId, planVersion, planRevision, planAlterations,
               operationNumber, operationKey);
   
         // Populate Old Operation Information
         List results2 = operationDao.selectOperationDetails(
            planId, planVersion, planRevision, planAlterations,
            NumberUtils.createNumber(operationKey));
         ListIterator iterator2 = results2.listIterator();
         // Only the first returned row is used. If there are no rows, the old-operation values
         // stay null and are passed that way to the final update.
         if (iterator2.hasNext())
         {
            Map row = (Map)iterator2.next();
            localOperationNumber    = (String)row.get("OPER_NO");
            localOperationTitle     = (String)row.get("OPER_TITLE");
            localAutoStartFlag      = (String)row.get("AUTO_START_FLAG");
            localAutoCompleteFlag   = (String)row.get("AUTO_COMPLETE_FLAG");
            documentType         = (String)row.get("DOC_TYPE");
            planType      = (String)row.get("PLAN_TYPE");
         }
   
         localOccurRate = occurRate;
         // For non-MRO plans the occur rate is required and must lie in 0 to 1 inclusive. For
         // example, 0.5 passes, while 1.2 or null is rejected. MRO plans skip this check.
         if (!mroFlag && (localOccurRate == null || localOccurRate.doubleValue() < 0 || localOccurRate.doubleValue() > 1))
         {
            message.raiseError("MFI_20860");
         }
   
         // Start Plan Update
         Number planUpdateNumber = planOfd.startPlanUpdate(
            planId, "0", "PART", "0",
            "0", "0", planVersion,
            planRevision, planAlterations, null, null, null, null, null);
   
         Map operationRow = operationDao.selectOperationInformation(
            planId, planVersion, planRevision, planAlterations,
            NumberUtils.createNumber(operationKey));
         Number sequenceNumberDB = null;
         // When no operation row is found, localOperationKey and sequenceNumberDB stay null. That
         // means no execution-order change is detected and the slot in operationUpdateNumber is
         // left as getOperationRowInfo would otherwise have set it.
         if (!operationRow.isEmpty())
         {
            Map getOpertionInfo = getOperationRowInfo(operationRow, planId, planVersion, planRevision,
                  planAlterations, operationNumber, operationState, operationTitle, plannedMachineNumber,
                  lowestNavigationLevel, operationType, autoCompleteFlag, autoStartFlag, occurRate,
                  testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3,
                  ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1,
                  ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
                  scheduledLaborHoursPerUnit, operationChangeLevel,ucfPlanOperationVch6,
                  ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10,
                  ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,ucfPlanOperationVch14,
                  ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,ucfPlanOperationNum5,
                  ucfPlanOperationDate1,ucfPlanOperationDate2,ucfPlanOperationDate3,ucfPlanOperationDate4,
                  ucfPlanOperationDate5,ucfPlanOperationFlag3,ucfPlanOperationFlag4,ucfPlanOperationFlag5,
                  ucfPlanOperationVch2551,
                  ucfPlanOperationVch2553,ucfPlanOperationVch40001, ucfPlanOperationVch40002,
                  stepsSequenceFlag, sequenceNumber, unitsPerCycle,
                  autoBatchFlag, printLabel, labelsPerCycle, reportId,
                  reconcileScrap, operationUpdateNumber);
   
               localOperationKey = (Number) getOpertionInfo.get("LOCAL_OPER_KEY");
               sequenceNumberDB = (Number) getOpertionInfo.get("EXE_ORDER");
         }
   
         // Validate Work Location Field
         workDepartment = plannedWorkDepartment;
         workLocation   = plannedWorkLocation;
         workCenter     = plannedWorkCenter;
         // The location, department and center ids come from this lookup, not from the raw input
         // names.
         Map planLocationDetail = getPlannedWorkLocDeptCenter(plannedWorkLocation, plannedWorkDepartment, plannedWorkCenter);
         String locationId = (String)planLocationDetail.get("LOCATION_ID");
         String departmentId = (String)planLocationDetail.get("DEPARTMENT_ID");
         String centerId = (String)planLocationDetail.get("CENTER_ID");

         Integer count = new Integer(operationDao.selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(
            locationId, departmentId, centerId));

         // The department/center error check runs only when no matching location, department and
         // center combination is counted.
         if (count.intValue() == 0){
            raiseErrorIfWorkDepartmentOrWorkCenterIsEmpty(revisionStatus, workDepartment, workCenter, locationId, departmentId);
         }
   
         String nodeId = null;
         try 
         {
            // The display sequence is re-read for the new plan update. If no row exists, the
            // exception is only logged and the value from the earlier plan lookup is kept.
            displaySequence = planDao.selectPlanDisplaySequence(
               planId, planUpdateNumber);
         }
         catch(EmptyResultDataAccessException ex)
         {
             logger.debug(ex.getMessage(),ex);
         }
         
         // If the execution order changed while the plan is displayed in execution order,
         // delete all swimlane links of the operation node
         boolean sequenceNumberChanged = sequenceNumberDB != null && 
                                         (sequenceNumber.doubleValue() != sequenceNumberDB.doubleValue() && 
                                          StringUtils.equalsIgnoreCase(displaySequence, "Execution Order"));
         
         if (sequenceNumberChanged) {
            // nodeId enters as null and is replaced by the result. It stays null when the sequence
            // did not change, and it is passed to the final update either way.
            nodeId = this.deleteAllLinkForDeletedNodeForPlan(planId, planVersion, planRevision, planAlterations, operationKey, planUpdateNumber, sequenceNumberDB, nodeId);
         }
   
         if (operationUpdateNumber[0] != null) 
         {   
            // This runs only when getOperationRowInfo set an update number in slot 0.
            updateCurrentStandardOperationAndOtherReference(
               planId, planVersion, planRevision, planAlterations, operationTitle, plannedMachineNumber,
               operationType, autoCompleteFlag, autoStartFlag, occurRate,
               operationOptionFlag, ospFlag, supplierCode, ospDays,
               ospCostPerUnit, testType, ucfPlanOperationVch1,
               ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
               ucfPlanOperationVch5, ucfPlanOperationFlag1,
               ucfPlanOperationFlag2, ucfPlanOperationNum1,
               ucfPlanOperationNum2 , operationChangeLevel, ucfPlanOperationVch6, 
               ucfPlanOperationVch7, ucfPlanOperationVch8,
               ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11,
               ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14,
               ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
               ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
               ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5,
               ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5,
               ucfPlanOperationVch2551, ucfPlanOperationVch2552,
               ucfPlanOperationVch2553, ucfPlanOperationVch40001,
               ucfPlanOperationVch40002, stepsSequenceFlag, unitProcessing, 
               sequenceNumber, orientationFlag, crossOrderFlag,mustIssuePartsFlag,
               unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle,
               reportId, reconcileScrap, batchFlag,
               commodityJurisdiction, commodityClassification,
               standardOperObjectId, localOperationKey, operationUpdateNumber, planUpdateNumber,
               locationId, departmentId,centerId);
         }
         // This runs on every path that reaches here, whether or not the standard-operation update
         // ran. It receives both the old and new values so it can compare them.
         updatePlanAndOperationDetails(planId, planVersion, planRevision,
               planAlterations, operationNumber, operationKey,
               operationTitle, autoCompleteFlag, autoStartFlag, plannedWorkLocation,
               scheduledLaborHoursPerUnit, calledFrom, sequenceNumber,
               operationUpdateNumber, localAutoCompleteFlag,
               localAutoStartFlag, localOperationNumber, localOperationTitle,
               documentType, mroFlag, oldPlannedWorkLocation, planUpdateNumber, sequenceNumberChanged, nodeId);
   }

    /**
   * Raise an error if units per cycle or labels per cycle value is empty or less than 1
   * @param unitsPerCycle
   * @param labelsPerCycle
   */
   protected void raiseErrorForUnitPerCycleAndLabelsPerCycle(Number unitsPerCycle,
                                                          Number labelsPerCycle)
   {
       if (unitsPerCycle == null || unitsPerCycle.intValue() < 1)
       {
          message.raiseError("MFI_23A9D5B968A140A087885392112E9E10"); //Units per Cycle should be a positive non-zero integer.
       }

       if (labelsPerCycle == null || labelsPerCycle.intValue() < 1)
       {
          message.raiseError("MFI_61A4CE007E7145CC9438354136B13217"); //Labels per Cycle should be a positive non-zero integer.
       }
   }

// ------------------- HELPER METHODS START ------------------


    
    @SuppressWarnings("unchecked")
    protected Map getOperationRowInfo(Map operationRow, String planId, Number planVersion, Number planRevision,
            Number planAlterations, String operationNumber, String operationState, String operationTitle,
            String plannedMachineNumber, String lowestNavigationLevel, String operationType, String autoCompleteFlag,
            String autoStartFlag, Number occurRate, String testType, String ucfPlanOperationVch1,
            String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4,
            String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2,
            Number ucfPlanOperationNum1, Number ucfPlanOperationNum2, Number scheduledLaborHoursPerUnit,
            String operationChangeLevel, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
            String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10,
            String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
            String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3,
            Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, Date ucfPlanOperationDate1,
            Date ucfPlanOperationDate2, Date ucfPlanOperationDate3, Date ucfPlanOperationDate4,
            Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
            String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2553,
            String ucfPlanOperationVch40001, String ucfPlanOperationVch40002, String stepsSequenceFlag,
            Number sequenceNumber, Number unitsPerCycle, String autoBatchFlag, String printLabel, Number labelsPerCycle,
            String reportId, String reconcileScrap, Number[] operationUpdateNumber) {
        // Empty or null text columns become "X", and the auto-start and auto-complete flags become
        // "N". Because of this, a stored null and a stored "X" reach the update call as the same
        // value.
        String operationStateDB = StringUtils.defaultIfEmpty((String) operationRow.get("OPER_STATE"), "X");
        // Null numeric columns are read as 0, so a stored null and a stored 0 look the same. The
        // values also become double, so stored integers like 3 arrive as 3.0.
        double occurRateDB = (((Number) operationRow.get("OCCUR_RATE")) != null) ? ((Number) operationRow
                .get("OCCUR_RATE")).doubleValue() : 0 ;
        String autoCompleteFlagDB = StringUtils.defaultIfEmpty((String) operationRow.get("AUTO_COMPLETE_FLAG"), "N");
        String autoStartFlagDB = StringUtils.defaultIfEmpty((String) operationRow.get("AUTO_START_FLAG"), "N");
        String operationTypeDB = StringUtils.defaultIfEmpty((String) operationRow.get("OPER_TYPE"), "X");
        String operationTitleDB = StringUtils.defaultIfEmpty((String) operationRow.get("OPER_TITLE"), "X");
        String plannedMachineNumberDB = StringUtils.defaultIfEmpty((String) operationRow.get("PLND_MACHINE_NO"), "X");
        double scheduledLaborHoursPerUnitDB = (((Number) operationRow.get("SCHED_LABOR_HOURS_PER_UNIT")) != null) ? ((Number) operationRow
                .get("SCHED_LABOR_HOURS_PER_UNIT")).doubleValue() : 0 ;
        String ucfPlanOperationVch1DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH1"),
                "X");
        String ucfPlanOperationVch2DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH2"),
                "X");
        String ucfPlanOperationVch3DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH3"),
                "X");
        String ucfPlanOperationVch4DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH4"),
                "X");
        String ucfPlanOperationVch5DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH5"),
                "X");
        String ucfPlanOperationFlag1DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG1"),
                "X");
        String ucfPlanOperationFlag2DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG2"),
                "X");
        double ucfPlanOperationNum1DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM1")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM1")).doubleValue() : 0 ;
        double ucfPlanOperationNum2DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM2")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM2")).doubleValue() : 0 ;
        String testTypeDB = StringUtils.defaultIfEmpty((String) operationRow.get("TEST_TYPE"), "X");
        String ucfPlanOperationVch6DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH6"),
                "X");
        String ucfPlanOperationVch7DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH7"),
                "X");
        String ucfPlanOperationVch8DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH8"),
                "X");
        String ucfPlanOperationVch9DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH9"),
                "X");
        String ucfPlanOperationVch10DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH10"),
                "X");
        String ucfPlanOperationVch11DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH11"),
                "X");
        String ucfPlanOperationVch12DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH12"),
                "X");
        String ucfPlanOperationVch13DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH13"),
                "X");
        String ucfPlanOperationVch14DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH14"),
                "X");
        String ucfPlanOperationVch15DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_VCH15"),
                "X");
        double ucfPlanOperationNum3DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM3")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM3")).doubleValue() : 0 ;
        double ucfPlanOperationNum4DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM4")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM4")).doubleValue() : 0 ;
        double ucfPlanOperationNum5DB = (((Number) operationRow.get("UCF_PLAN_OPER_NUM5")) != null) ? ((Number) operationRow
                .get("UCF_PLAN_OPER_NUM5")).doubleValue() : 0 ;
        String ucfPlanOperationFlag3DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG3"),
                "X");
        String ucfPlanOperationFlag4DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG4"),
                "X");
        String ucfPlanOperationFlag5DB = StringUtils.defaultIfEmpty((String) operationRow.get("UCF_PLAN_OPER_FLAG5"),
                "X");
        // UCF_PLAN_OPER_VCH255_2 is read here and passed as a DB value, but there is no new-value
        // parameter for it. Only the 1 and 3 variants are taken from the caller.
        String ucfPlanOperationVch2551DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH255_1"), "X");
        String ucfPlanOperationVch2552DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH255_2"), "X");
        String ucfPlanOperationVch2553DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH255_3"), "X");
        String ucfPlanOperationVch40001DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH4000_1"), "X");
        String ucfPlanOperationVch40002DB = StringUtils.defaultIfEmpty(
                (String) operationRow.get("UCF_PLAN_OPER_VCH4000_2"), "X");
        String stepsSequenceFlagDB = StringUtils.defaultIfEmpty((String) operationRow.get("SEQ_STEPS_FLAG"), "X");
        // Date columns get no default and may be null when they are passed on.
        Date ucfPlanOperationDate1DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE1");
        Date ucfPlanOperationDate2DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE2");
        Date ucfPlanOperationDate3DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE3");
        Date ucfPlanOperationDate4DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE4");
        Date ucfPlanOperationDate5DB = (Date) operationRow.get("UCF_PLAN_OPER_DATE5");
        String operationChangeLevelDB = StringUtils.defaultIfEmpty((String) operationRow.get("OPER_CHANGE_LEVEL"), "X");
        // A missing EXE_ORDER becomes Integer 0 rather than a double. This same Number is both
        // passed to the update call and returned under EXE_ORDER.
        Number sequenceNumberDB = (operationRow.get("EXE_ORDER")==null) ? new Integer(0):((Number) operationRow.get("EXE_ORDER"));
        double unitsPerCycleDB = (((Number) operationRow.get("UNITS_PER_CYCLE")) != null) ? ((Number) operationRow
                .get("UNITS_PER_CYCLE")).doubleValue() : 0 ;
        String autoBatchFlagDB = StringUtils.defaultIfEmpty((String) operationRow.get("AUTO_CYCLE_FLAG"), "X");
        String printLabelDB = StringUtils.defaultIfEmpty((String) operationRow.get("PRINT_LABEL"), "X");
        double labelsPerCycleDB = (((Number) operationRow.get("NUMBER_OF_LABELS")) != null) ? ((Number) operationRow
                .get("NUMBER_OF_LABELS")).doubleValue() : 0 ;
        String reconcileScrapDB = StringUtils.defaultIfEmpty((String) operationRow.get("RECONCILE_SCRAP"), "X");
        String reportIdDB = StringUtils.defaultIfEmpty((String) operationRow.get("REPORT_ID"), "X");
        // All new values come first, then operationUpdateNumber and sequenceNumberDB, then the
        // stored values in a fixed order. This call matches arguments by position only, so both
        // lists must keep the callee's parameter order; many neighbours share a type, and a swap
        // would still compile.
        Number localOperationKey = startUpdateOperationAndRetriveLocalOperationKey(planId, planVersion, planRevision,
                planAlterations, operationNumber, operationState, operationTitle, plannedMachineNumber,
                lowestNavigationLevel, operationType, autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
                ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1,
                ucfPlanOperationNum2, scheduledLaborHoursPerUnit, operationChangeLevel, ucfPlanOperationVch6,
                ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10,
                ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14,
                ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5,
                ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4,
                ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5,
                ucfPlanOperationVch2551, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002,
                stepsSequenceFlag, sequenceNumber, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId,
                reconcileScrap, operationUpdateNumber, sequenceNumberDB, operationStateDB, occurRateDB,
                autoCompleteFlagDB, autoStartFlagDB, operationTypeDB, operationTitleDB, plannedMachineNumberDB,
                scheduledLaborHoursPerUnitDB, ucfPlanOperationVch1DB, ucfPlanOperationVch2DB, ucfPlanOperationVch3DB,
                ucfPlanOperationVch4DB, ucfPlanOperationVch5DB, ucfPlanOperationFlag1DB, ucfPlanOperationFlag2DB,
                ucfPlanOperationNum1DB, ucfPlanOperationNum2DB, testTypeDB, ucfPlanOperationVch6DB,
                ucfPlanOperationVch7DB, ucfPlanOperationVch8DB, ucfPlanOperationVch9DB, ucfPlanOperationVch10DB,
                ucfPlanOperationVch11DB, ucfPlanOperationVch12DB, ucfPlanOperationVch13DB, ucfPlanOperationVch14DB,
                ucfPlanOperationVch15DB, ucfPlanOperationNum3DB, ucfPlanOperationNum4DB, ucfPlanOperationNum5DB,
                ucfPlanOperationFlag3DB, ucfPlanOperationFlag4DB, ucfPlanOperationFlag5DB, ucfPlanOperationVch2551DB,
                ucfPlanOperationVch2552DB, ucfPlanOperationVch2553DB, ucfPlanOperationVch40001DB,
                ucfPlanOperationVch40002DB, stepsSequenceFlagDB, ucfPlanOperationDate1DB, ucfPlanOperationDate2DB,
                ucfPlanOperationDate3DB, ucfPlanOperationDate4DB, ucfPlanOperationDate5DB, operationChangeLevelDB,
                unitsPerCycleDB, autoBatchFlagDB, printLabelDB, labelsPerCycleDB, reconcileScrapDB, reportIdDB);

        // The map is built only after the update call returns, so if that call throws, nothing is
        // returned.
        Map map = new HashMap();
        map.put("EXE_ORDER", sequenceNumberDB);
        map.put("LOCAL_OPER_KEY", localOperationKey);
        return map;

    }

    /**
     * Resolves location, then department, then center ids, each step running only if the previous
     * name was given. A center is looked up only when both a location and a department were also
     * supplied.
     */
    protected Map getPlannedWorkLocDeptCenter(String plannedWorkLocation, String plannedWorkDepartment,
            String plannedWorkCenter) {

        String locationId = null;
        String departmentId = null;
        String centerId = null;

        // If the location is empty, all three ids stay null even when a department or center name
        // is supplied.
        if (StringUtils.isNotEmpty(plannedWorkLocation)) {
            locationId = locDeptCentrDao.selectLocationId(plannedWorkLocation);
            if (StringUtils.isNotEmpty(plannedWorkDepartment)) {
                // The department is looked up with the resolved locationId, which may itself be
                // null if the name was not found. This call is still made in that case.
                departmentId = locDeptCentrDao.selectDepartmentId(locationId, plannedWorkDepartment);
                if (StringUtils.isNotEmpty(plannedWorkCenter)) {
                    centerId = locDeptCentrDao.selectCenterId(locationId, departmentId, plannedWorkCenter);
                }
            }

        }
        // All three keys are always present, and any of them may map to null.
        Map map = new HashMap();
        map.put("LOCATION_ID", locationId);
        map.put("DEPARTMENT_ID", departmentId);
        map.put("CENTER_ID", centerId);
        return map;

    }

    /**
     * Runs the plan authoring check for edit mode, then returns the revision status from the first
     * row of the plan's revision status query. If that query returns no rows, the revisionStatus
     * passed in is returned unchanged.
     */
    protected String validateAndSelectStatusAndPlanUpdateNo(String planId, Number planVersion, Number planRevision,
            Number planAlterations, String revisionStatus) {

      
        // The mode argument is the literal text passed through upperCase, so the value sent is
        // "EDITMODES.EDIT_PL". Its return value is ignored, so this call only has an effect if it
        // throws or changes state.
        planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations,
                StringUtils.upperCase("EditModes.EDIT_PL"));
        List results1 = operationDao.selectRevisionStatusAndPlanUpdateNumber(planId, planVersion, planRevision,
                planAlterations);
        // This is set from the first row but never returned, so callers get the status only.
        Number planUpdateNumber = null;
        ListIterator iterator1 = results1.listIterator();
        // only the first row is read
        if (iterator1.hasNext()) {
            Map row = (Map) iterator1.next();
            // The passed-in revisionStatus is overwritten here, so a non-null argument is replaced
            // whenever a row exists, even if that row's REV_STATUS is null.
            revisionStatus = (String) row.get("REV_STATUS");
            planUpdateNumber = (Number) row.get("PLAN_UPDT_NO");

        }
        return revisionStatus;

    }

	/**
	 * Business method - Method to refresh planned operation text.
	
	 * @param planId  Plan Identifier
	 * @param planVersion  Plan Version
	 * @param planRevision  Plan Revision
	 * @param planAlterations  Plan Alteration
	 * @param operationNumber  Operation number
	 * @param operationKey  Operation Key
	 * @param plannedWorkLocation  Planned Working location.
	 * @param calledFrom  Plan operation is called from which node.
	 * @param operationUpdateNumber  Update Number of Operation
	 * @param oldPlannedWorkLocation  Planned working location by which we can compare whether Planned working location has changed or not.
	 */
	protected void refreshPlanOperationText(String planId, Number planVersion, Number planRevision,Number planAlterations,String operationNumber,String operationKey,String plannedWorkLocation,String calledFrom,Number[] operationUpdateNumber,String oldPlannedWorkLocation){
		
		// A changed work location reopens the operation in edit mode, but not when called from the
		// input matrix; comparison ignores case and two nulls count as equal. In every other case
		// only the tool is refreshed.
		if(!StringUtils.equalsIgnoreCase(oldPlannedWorkLocation,plannedWorkLocation)&&!StringUtils.equalsIgnoreCase(calledFrom,"InputMatrix")){
		   event.launchPlanOperation(planId, planVersion, planRevision, planAlterations,operationNumber, "EDIT");
		}else{
		   event.refreshTool();
		}
		// Side notes are refreshed unless the caller is the OFD or the input matrix. operationKey
		// must parse as an integer, and operationUpdateNumber must hold at least one element.
		if(!StringUtils.equalsIgnoreCase(calledFrom,StringUtils.upperCase("Ofd"))&&!StringUtils.equalsIgnoreCase(calledFrom,"InputMatrix")){
		   event.refreshPrePlanningOperationSideNotes(planId, planVersion, planRevision, planAlterations, new Integer(operationKey),operationUpdateNumber[0], StringUtils.upperCase("EditModes.EDIT_PL"), "HEADER_PLANNING");
		}
		
	}

	/**
	 * Function to set orientation flag for plan Operation.
	 *
	 * @param orientationFlag Orientation flag
	 * @return String Return the orientation flag
	 */
	protected String setOrientationFlagForOperation(String orientationFlag){
		if(StringUtils.equalsIgnoreCase(orientationFlag, "Data Collection Centric")){
			orientationFlag = "D";
		}else if (StringUtils.equalsIgnoreCase(orientationFlag, "Unit Centric")){
			orientationFlag = "U";
		}else{
			orientationFlag = "U";
		}
		return orientationFlag;
	}

	/**
	 * to check whether work Department and Work Center is filled 
	 *
	 * @param  revisionStatus      Revision Status
	 * @param  workDepartment      Work Department 
	 * @param  workCenter          Work Center 
	 * @param  locationId          Work Location ID
	 * @param  departmentId        Work Department ID
	 */	
	protected void raiseErrorIfWorkDepartmentOrWorkCenterIsEmpty(String revisionStatus, String workDepartment, String workCenter, String locationId, String departmentId){
		// Nothing is checked when both department and center are null or empty. When the
		// department is given without a center, the error is raised only if no row links the
		// location and department. When a center is given, the error is always raised.
		if(!StringUtils.isEmpty(workDepartment) || !StringUtils.isEmpty(workCenter)){
		 // This inner test is always true once the outer test passes, because a non-empty value
		 // can never equal "".
		 if(!(StringUtils.equalsIgnoreCase(workDepartment, "") && StringUtils.equalsIgnoreCase(workCenter, ""))){
		
			if(!StringUtils.isEmpty(workDepartment) && StringUtils.isEmpty(workCenter)){
				int  results4 = operationDao.selectCountStarForWorkLocationWorkDepartment(locationId, departmentId);
				if(results4 == 0){
					message.raiseError("MFI_53988",revisionStatus);
				}
			}else{
				message.raiseError("MFI_53988",revisionStatus);
			}
		 }
		}
	}

	/**
	 * Raises an error if the operation has data collection or buyoff.
	 *
	 * @param planId  Plan Identifier
	 * @param planVersion  Plan Version
	 * @param planRevision  Plan Revision
	 * @param planAlterations  Plan Alteration
	 * @param operationNumber  Operation number
	 * @param operationKey  Operation Key
	 */
	protected void checkBuyoffOrDataCollectionForOperation(String planId, Number planVersion,Number planRevision,Number planAlterations, String operationNumber, String operationKey){
		boolean operationHasDataCollection = false;
		boolean operationHasBuyoff = false;
		// operationKey must be numeric for NumberUtils.createNumber. Both checks always run before
		// either result is tested.
		operationHasDataCollection = operationHasDc(planId, planVersion,planRevision, planAlterations,NumberUtils.createNumber(operationKey));
		operationHasBuyoff = operationHasBuyoff(planId, planVersion,planRevision, planAlterations,NumberUtils.createNumber(operationKey));
		// The operation is rejected if it has either data collection or a buyoff.
		if(operationHasDataCollection || operationHasBuyoff){
		 message.raiseError("MFI_55273",operationNumber);
		}
	}

	/**
	 * Starts the operation update and returns the key of the local operation.
	 * Standard operation errors are ignored during the update when the standard operation is editable.
	 *
	 * @return the local operation key
	 */
	protected Number startUpdateOperationAndRetriveLocalOperationKey(String planId,Number planVersion,Number planRevision,Number planAlterations,String operationNumber, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String operationType,String autoCompleteFlag,String autoStartFlag,Number occurRate,String testType,String ucfPlanOperationVch1,String ucfPlanOperationVch2,String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,String ucfPlanOperationVch5,String ucfPlanOperationFlag1,String ucfPlanOperationFlag2,Number ucfPlanOperationNum1,Number ucfPlanOperationNum2,
			Number scheduledLaborHoursPerUnit, String operationChangeLevel,String ucfPlanOperationVch6,String ucfPlanOperationVch7,String ucfPlanOperationVch8,String ucfPlanOperationVch9,String ucfPlanOperationVch10,String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,String ucfPlanOperationVch13, String ucfPlanOperationVch14,String ucfPlanOperationVch15,Number ucfPlanOperationNum3,Number ucfPlanOperationNum4,Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,Date ucfPlanOperationDate2,Date ucfPlanOperationDate3,Date ucfPlanOperationDate4,Date ucfPlanOperationDate5,String ucfPlanOperationFlag3,String ucfPlanOperationFlag4,String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,String ucfPlanOperationVch2553,String ucfPlanOperationVch40001,String ucfPlanOperationVch40002,String stepsSequenceFlag,
			Number sequenceNumber,Number unitsPerCycle,String autoBatchFlag,String printLabel,Number labelsPerCycle, String reportId,String reconcileScrap,Number[] operationUpdateNumber,Number sequenceNumberDB,String  operationStateDB,									 
			double occurRateDB ,String autoCompleteFlagDB ,String autoStartFlagDB,String operationTypeDB,  String operationTitleDB,String plannedMachineNumberDB,
			double scheduledLaborHoursPerUnitDB ,String ucfPlanOperationVch1DB ,String ucfPlanOperationVch2DB ,String ucfPlanOperationVch3DB ,String ucfPlanOperationVch4DB, String ucfPlanOperationVch5DB,                          String ucfPlanOperationFlag1DB,
			String ucfPlanOperationFlag2DB ,double ucfPlanOperationNum1DB ,double ucfPlanOperationNum2DB ,String testTypeDB ,String ucfPlanOperationVch6DB ,String ucfPlanOperationVch7DB,String ucfPlanOperationVch8DB,String ucfPlanOperationVch9DB,
			String ucfPlanOperationVch10DB ,String ucfPlanOperationVch11DB ,String ucfPlanOperationVch12DB ,String ucfPlanOperationVch13DB ,String  ucfPlanOperationVch14DB ,String ucfPlanOperationVch15DB ,double ucfPlanOperationNum3DB ,
			double ucfPlanOperationNum4DB ,double ucfPlanOperationNum5DB ,String ucfPlanOperationFlag3DB ,String ucfPlanOperationFlag4DB,  String ucfPlanOperationFlag5DB,                                           String ucfPlanOperationVch2551DB,
			String  ucfPlanOperationVch2552DB ,String ucfPlanOperationVch2553DB ,String ucfPlanOperationVch40001DB ,String ucfPlanOperationVch40002DB ,String stepsSequenceFlagDB ,Date ucfPlanOperationDate1DB,
			Date ucfPlanOperationDate2DB,Date ucfPlanOperationDate3DB ,Date ucfPlanOperationDate4DB ,Date ucfPlanOperationDate5DB ,String operationChangeLevelDB ,
			double unitsPerCycleDB ,String autoBatchFlagDB ,String printLabelDB ,double labelsPerCycleDB ,String reconcileScrapDB ,String reportIdDB){
		Number localOperationKey;
		// Every new value is compared against its DB counterpart to decide whether the standard
		// operation may be edited.
		boolean editStdOper = isStdOperEditable(operationState, operationTitle, plannedMachineNumber, operationType, autoCompleteFlag, autoStartFlag, occurRate, testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, scheduledLaborHoursPerUnit, operationChangeLevel, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, sequenceNumber, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId, reconcileScrap, sequenceNumberDB, operationStateDB, occurRateDB, autoCompleteFlagDB, autoStartFlagDB, operationTypeDB, operationTitleDB, plannedMachineNumberDB, scheduledLaborHoursPerUnitDB, ucfPlanOperationVch1DB, ucfPlanOperationVch2DB, ucfPlanOperationVch3DB, ucfPlanOperationVch4DB, ucfPlanOperationVch5DB, ucfPlanOperationFlag1DB, ucfPlanOperationFlag2DB, ucfPlanOperationNum1DB, ucfPlanOperationNum2DB, testTypeDB, ucfPlanOperationVch6DB, ucfPlanOperationVch7DB, ucfPlanOperationVch8DB, ucfPlanOperationVch9DB, ucfPlanOperationVch10DB, ucfPlanOperationVch11DB, ucfPlanOperationVch12DB, ucfPlanOperationVch13DB, ucfPlanOperationVch14DB, ucfPlanOperationVch15DB, ucfPlanOperationNum3DB, ucfPlanOperationNum4DB, ucfPlanOperationNum5DB, ucfPlanOperationFlag3DB, ucfPlanOperationFlag4DB, ucfPlanOperationFlag5DB, ucfPlanOperationVch2551DB, ucfPlanOperationVch2552DB, ucfPlanOperationVch2553DB, ucfPlanOperationVch40001DB, ucfPlanOperationVch40002DB, stepsSequenceFlagDB, ucfPlanOperationDate1DB, ucfPlanOperationDate2DB, ucfPlanOperationDate3DB, ucfPlanOperationDate4DB, ucfPlanOperationDate5DB, operationChangeLevelDB, unitsPerCycleDB, autoBatchFlagDB, printLabelDB, labelsPerCycleDB, reconcileScrapDB, reportIdDB);
		
		// The ignore-standard-operation-error flag is set on the user context only when the
		// standard operation is editable, so non-editable updates still raise those errors.
		if(editStdOper){
			ContextUtil.getUser().getContext().setIgnoreStandardOperationError(true);
		}
		
		try {
			localOperationKey = operationHelper.startOperationUpdate(planId,planVersion,planRevision, planAlterations,operationNumber, lowestNavigationLevel, operationUpdateNumber,"dummy");
		} 
		
		finally{
			if(editStdOper)
			ContextUtil.getUser().getContext().setIgnoreStandardOperationError(false);
		}
		return localOperationKey;
	}

	/**
	 * Selects the planned work location from the operation header information.
	 *
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationKey
	 * @return the planned work location of the operation
	 */
	protected String selectPlannedWorkLocationFromOperationHeaderInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationKey) {
		Map operationHeaderInfo;
		operationHeaderInfo = operationDao.selectOperationInformation(planId,planVersion,planRevision,planAlterations,NumberUtils.toDouble(operationKey));
		// Returns null when the header has no PLND_WORK_LOC entry.
		return (String) operationHeaderInfo.get("PLND_WORK_LOC");
	}

	/**
	 * Checks whether the plan is an MRO plan.
	 *
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @return true if the plan is an MRO plan
	 */
	protected boolean validateAndSetMroFlagForPlan(String planId, Number planVersion, Number planRevision,Number planAlterations) {
		// The result is decided entirely by setMroFlagForPlan, so only a "Y" answer from isPlanMro
		// marks the plan as MRO.
		String isPlanMro=planOfd.isPlanMro(planId,planVersion,planRevision, planAlterations);
		boolean mroFlag = false;
		mroFlag = setMroFlagForPlan(isPlanMro);
		return mroFlag;
	}

	/**
	 * This method updates Scheduled labor hours ,plan notification details and OFD needs review field.
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @param operationKey
	 * @param operationTitle
	 * @param autoCompleteFlag
	 * @param autoStartFlag
	 * @param plannedWorkLocation
	 * @param scheduledLaborHoursPerUnit
	 * @param calledFrom
	 * @param sequenceNumber
	 * @param operationUpdateNumber
	 * @param localAutoCompleteFlag
	 * @param localAutoStartFlag
	 * @param localOperationNumber
	 * @param localOperationTitle
	 * @param documentType
	 * @param mroFlag
	 * @param oldPlannedWorkLocation
	 * @param planUpdateNumber
	 * @param sequenceNumberChanged
	 * @param nodeId
	 * 
	 */
	protected void updatePlanAndOperationDetails(String planId,Number planVersion,Number planRevision, Number planAlterations, String operationNumber,String operationKey,
			String operationTitle,String autoCompleteFlag,String autoStartFlag,String plannedWorkLocation, Number scheduledLaborHoursPerUnit,String calledFrom,Number sequenceNumber,Number[] operationUpdateNumber,
			String localAutoCompleteFlag,String localAutoStartFlag,String localOperationNumber,String localOperationTitle,String documentType, boolean mroFlag,String oldPlannedWorkLocation,
			Number planUpdateNumber,boolean sequenceNumberChanged,String nodeId) {

		// The operation is moved in the OFD only when its sequence number changed; the other steps
		// below run regardless.
		if (sequenceNumberChanged) {

		  planOfd.moveOperWithSeqNumberToOfd(planId, planVersion, planRevision,planAlterations,planUpdateNumber,operationNumber,"Update",sequenceNumber,nodeId,null);

		}
	
		// nvl maps a null title to the same placeholder on both sides, so null against null counts
		// as unchanged while null against a real title counts as a change.
		if (!StringUtils.equalsIgnoreCase(localOperationNumber, operationNumber) || !StringUtils.equalsIgnoreCase(nvl(localOperationTitle,"~~~!"), nvl(operationTitle,"~~~!"))) {
			// A changed operation number or title, compared without regard to case, triggers the
			// node maintenance and the plan notification update.
			updatePlanNotificationForOperation(planId, planVersion, planRevision,planAlterations, operationNumber, operationKey,localOperationNumber);
		}
		// A change in either the auto start or the auto complete flag, compared without regard to
		// case, marks the OFD as needing review.
		if (!StringUtils.equalsIgnoreCase(localAutoStartFlag,
				autoStartFlag)
				|| !StringUtils.equalsIgnoreCase(localAutoCompleteFlag,
						autoCompleteFlag)) {
			planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations,"");
		}
		// The update number is fetched again before the labor hours update, and it is written into
		// operationUpdateNumber[0], which the caller's array and the later side-note refresh then
		// see.
		if (mroFlag) {
			operationUpdateNumber[0] = operationDao.selectOperationUpdateNumber(planId,planVersion,planRevision,planAlterations,operationKey);

			operationDao.updateScheduledLaborHoursPerUnitField(scheduledLaborHoursPerUnit,planId, operationUpdateNumber, operationKey);
		}
		// Text refresh runs for every document type except a standard operation, unless the plan
		// is MRO, in which case it runs for standard operations as well.
		if(!StringUtils.equalsIgnoreCase(documentType,"Standard Operation") || mroFlag ){

			refreshPlanOperationText(planId, planVersion, planRevision, planAlterations,operationNumber,operationKey,plannedWorkLocation,calledFrom,operationUpdateNumber,oldPlannedWorkLocation);
		}

	}

	/**
	 * Returns the standard operation object ID of the first row.
	 *
	 * @param stdOperInfoList
	 * @return the standard operation object ID, or null if the list is empty
	 */
	protected String getStdOperObjectId(List stdOperInfoList) {
		Map stdOperMap;
		String standardOperObjectId = null;
		// Only the first row is read; a null or empty list gives null.
		if (stdOperInfoList != null && stdOperInfoList.size() > 0) {
			stdOperMap = (Map) stdOperInfoList.get(0);
			standardOperObjectId = (String) stdOperMap.get("STDOPER_OBJECT_ID");
		}
		return standardOperObjectId;
	}

	/**
	 * Looks up the plan node of the operation and rearranges the background OFD for the swim lane.
	 *
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationKey
	 * @param planUpdateNumber
	 * @param sequenceNumberDB
	 * @param nodeId
	 * @return the node ID of the operation
	 */
	protected String deleteAllLinkForDeletedNodeForPlan(String planId, Number planVersion, Number planRevision,Number planAlterations,String operationKey,Number planUpdateNumber,Number sequenceNumberDB,String nodeId) {
		   // The node ID passed in is kept unless the lookup returns a row; only the first row is
		   // used, and that row must be a ListOrderedMap.
		   List results = ofdDao.selectPlanNodeId(planId,planUpdateNumber,NumberUtils.createNumber(operationKey));
        ListIterator iterator = results.listIterator();
        if (iterator.hasNext()) {
            ListOrderedMap nodeRow = (ListOrderedMap) iterator.next(); 
            nodeId = (String) nodeRow.get("NODE_ID");
        }
		
		// The rearrange step always runs with whichever node ID was resolved, even when it is
		// still the one passed in.
		planOfd.rearrangeBackgroundOfdForSwimLane(planId,planVersion,planRevision,planAlterations,NumberUtils.createNumber(operationKey),sequenceNumberDB,planUpdateNumber,nodeId,"Update");
		return nodeId;
	}

	/**
	 * Maintains the plan node of the operation and updates the plan notification with the new operation number.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @param operationKey
	 * @param localOperationNumber
	 */
	protected void updatePlanNotificationForOperation(String planId, Number planVersion, Number planRevision,Number planAlterations, String operationNumber,String operationKey,String localOperationNumber){
		// The node is maintained before the notification is rewritten from the old operation
		// number to the new one, stored in upper case.
		maintainPlanNode(planId, planVersion, planRevision, planAlterations, NumberUtils.createNumber(operationKey)) ;
		operationDao.updatePlanNotification(StringUtils.upperCase(operationNumber), ContextUtil.getUsername(),planId,planVersion,planRevision, planAlterations, localOperationNumber);
		
	}

	/** Resets unit processing to Normal and shows a message when Low Touch is combined with operation overlap
	 * or Cycle is combined with a serial flag.
	 * @param unitProcessing
	 * @param serialFlag
	 * @param operationOverlapFlag
	 * @return unitProcessing
	 */
	protected String validateAndshowWarningMassageForOperationMaterialHandling(String unitProcessing,String serialFlag,String operationOverlapFlag){
		   // Operation overlap cannot be combined with Low Touch, so processing falls back to
		   // Normal and a message is shown.
		   if(StringUtils.equalsIgnoreCase(operationOverlapFlag,"Y")&&StringUtils.equalsIgnoreCase(unitProcessing,"Low Touch")){
			   unitProcessing = "Normal";
			   message.showMessage("MFI_53F6D71D9EB14485837F4A46C963FECC");
		   }
		   // Serial tracking cannot be combined with Cycle. Only one of the two checks can fire,
		   // since the first one leaves the value as Normal.
		   if(StringUtils.equalsIgnoreCase(serialFlag,"Y") && StringUtils.equalsIgnoreCase(unitProcessing, "Cycle")){
			   unitProcessing = "Normal";
			   message.showMessage("MFI_DACB822A94CB43EC8E54781BC459E451");
		   }
		return unitProcessing;
	}

	/**This method is used to set true or false if MroFlag is Y or N.
	 * @param isPlanMro MroFlag Y or N
	 * @return mroFlag true or false    
	 */
	protected boolean setMroFlagForPlan(String isPlanMro){
		boolean mroFlag;
		// Only "Y", in any case, gives true; null and any other value give false.
		if(StringUtils.equalsIgnoreCase(isPlanMro, "Y")){
			mroFlag=true;
		 }else{
			mroFlag=false;
		 }
		return mroFlag;
	}

	/**
	 * Builds one comma-separated KEY=VALUE parameter string from every operation header field and
	 * hands it to event.showUdv as an "Insert" action, with a localized confirmation prompt.
	 * Nothing is written here; the method only prepares and shows the request.
	 */
	protected void updateOperationHeaderForBatchFlagTrue(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowNavLvl,
			String plannedWorkDept,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLoc,
			String planPlndWorkLoc,
			Number occurRate,
			String operOptFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String onpOperVch1,
			String onpOperVch2,
			String onpOperVch3,
			String onpOperVch4,
			String onpOperVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number schedLaborHoursPerUnit,
			String operChangeLevel,
			String moveToOfdFlag,
			String onpOperVch6,
			String onpOperVch7,
			String onpOperVch8,
			String onpOperVch9,
			String onpOperVch10,
			String onpOperVch11,
			String onpOperVch12,
			String onpOperVch13,
			String onpOperVch14,
			String onpOperVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSeqFlag,
			String calledFrom,
			String unitProcessing,
			Number exeOrder,
			String orientationFlag,
			String crossOrderFlag,
			String mustIssuePartsFlag,
			Number unitsPerCycle,
			String autoBatchFlag,
			String printLabel,
			Number labelsPerCycle,
			String reportId,
			String reconcileScrap,
			String commodityJurisdiction,
			String commodityClassification
			
		) 
	{

		// Keys are appended in a fixed order, and each key text is passed through unchanged to
		// showUdv, so renaming or reordering a key changes what the receiving side is given.
		StringBuffer sbparam = new StringBuffer();
		// String arguments are concatenated as they are, so a null String becomes the text "null".
		// Number arguments go through wrapUtils.wrapValue instead, and Date arguments use
		// Date.toString, so the three kinds of value reach the string in different forms.
		sbparam.append("PLAN_ID="+planId)
			.append(",PLAN_VERSION="+wrapUtils.wrapValue(planVersion))
			.append(",PLAN_REVISION="+wrapUtils.wrapValue(planRevision))
			.append(",PLAN_ALTERATIONS="+wrapUtils.wrapValue(planAlterations))
		    .append(",OPER_NO="+operationNumber)
		    .append(",OPER_KEY="+operationKey)
		    .append(",OPER_STATE="+operationState)
			.append(",OPER_TITLE="+operationTitle)
			.append(",PLND_MACHINE_NO="+plannedMachineNumber)
			.append(",LOW_NAV_LVL="+lowNavLvl)
			.append(",PLND_WORK_DEPT="+plannedWorkDept)
			.append(",PLND_WORK_CENTER="+plannedWorkCenter)
			.append(",OPER_TYPE="+operationType)
			.append(",AUTO_COMPLETE_FLAG="+autoCompleteFlag)
			.append(",AUTO_START_FLAG="+autoStartFlag)
			.append(",PLND_WORK_LOC="+plannedWorkLoc)
			.append(",PLAN_PLND_WORK_LOC="+planPlndWorkLoc)
			.append(",OCCUR_RATE="+wrapUtils.wrapValue(occurRate))
			.append(",OPER_OPT_FLAG="+operOptFlag)
			.append(",OSP_FLAG="+ospFlag)
			.append(",SUPPLIER_CODE="+supplierCode)
			.append(",OSP_DAYS="+wrapUtils.wrapValue(ospDays))
			.append(",OSP_COST_PER_UNIT="+wrapUtils.wrapValue(ospCostPerUnit))
			.append(",TEST_TYPE="+testType)
			.append(",UCF_PLAN_OPER_VCH1="+onpOperVch1)
			.append(",UCF_PLAN_OPER_VCH2="+onpOperVch2)
			.append(",UCF_PLAN_OPER_VCH3="+onpOperVch3)
			.append(",UCF_PLAN_OPER_VCH4="+onpOperVch4)
			.append(",UCF_PLAN_OPER_VCH5="+onpOperVch5)
			.append(",UCF_PLAN_OPER_FLAG1="+ucfPlanOperationFlag1)
			.append(",UCF_PLAN_OPER_FLAG2="+ucfPlanOperationFlag2)
			.append(",UCF_PLAN_OPER_NUM1="+wrapUtils.wrapValue(ucfPlanOperationNum1))
			.append(",UCF_PLAN_OPER_NUM2="+wrapUtils.wrapValue(ucfPlanOperationNum2))
			.append(",CHANGE_AUTHORITY="+changeAuthority)
			.append(",CHANGE_COMMENTS="+changeComments)
			.append(",SCHED_LABOR_HOURS_PER_UNIT="+wrapUtils.wrapValue(schedLaborHoursPerUnit))
			.append(",OPER_CHANGE_LEVEL="+operChangeLevel)
			.append(",'Y'="+moveToOfdFlag)
			.append(",UCF_PLAN_OPER_VCH6="+onpOperVch6)
			.append(",UCF_PLAN_OPER_VCH7="+onpOperVch7)
			.append(",UCF_PLAN_OPER_VCH8="+onpOperVch8)
			.append(",UCF_PLAN_OPER_VCH9="+onpOperVch9)
			.append(",UCF_PLAN_OPER_VCH10="+onpOperVch10)
			.append(",UCF_PLAN_OPER_VCH11="+onpOperVch11)
			.append(",UCF_PLAN_OPER_VCH12="+onpOperVch12)
			.append(",UCF_PLAN_OPER_VCH13="+onpOperVch13)
			.append(",UCF_PLAN_OPER_VCH14="+onpOperVch14)
			.append(",UCF_PLAN_OPER_VCH15="+onpOperVch15)
			.append(",UCF_PLAN_OPER_NUM3="+wrapUtils.wrapValue(ucfPlanOperationNum3))
			.append(",UCF_PLAN_OPER_NUM4="+wrapUtils.wrapValue(ucfPlanOperationNum4))
			.append(",UCF_PLAN_OPER_NUM5="+wrapUtils.wrapValue(ucfPlanOperationNum5))
			.append(",UCF_PLAN_OPER_DATE1="+ucfPlanOperationDate1)
			.append(",UCF_PLAN_OPER_DATE2="+ucfPlanOperationDate2)
			.append(",UCF_PLAN_OPER_DATE3="+ucfPlanOperationDate3)
			.append(",UCF_PLAN_OPER_DATE4="+ucfPlanOperationDate4)
			.append(",UCF_PLAN_OPER_DATE5="+ucfPlanOperationDate5)
			.append(",UCF_PLAN_OPER_FLAG3="+ucfPlanOperationFlag3)
			.append(",UCF_PLAN_OPER_FLAG4="+ucfPlanOperationFlag4)
			.append(",UCF_PLAN_OPER_FLAG5="+ucfPlanOperationFlag5)
			.append(",UCF_PLAN_OPER_VCH255_1="+ucfPlanOperationVch2551)
			.append(",UCF_PLAN_OPER_VCH255_2="+ucfPlanOperationVch2552)
			.append(",UCF_PLAN_OPER_VCH255_3="+ucfPlanOperationVch2553)
			.append(",UCF_PLAN_OPER_VCH4000_1="+ucfPlanOperationVch40001)
			.append(",UCF_PLAN_OPER_VCH4000_2="+ucfPlanOperationVch40002)
			.append(",SEQ_STEPS_FLAG="+stepsSeqFlag)
			.append(",CALLED_FROM="+calledFrom)
			.append(",UNIT_PROCESSING="+unitProcessing)
			.append(",EXE_ORDER="+wrapUtils.wrapValue(exeOrder))
			.append(",ORIENTATION_FLAG="+orientationFlag)
			.append(",CROSS_ORDER_FLAG="+crossOrderFlag)
			.append(",MUST_ISSUE_PARTS_FLAG="+mustIssuePartsFlag)
			.append(",UNITS_PER_CYCLE="+wrapUtils.wrapValue(unitsPerCycle))
			.append(",AUTO_CYCLE_FLAG="+autoBatchFlag)
			.append(",PRINT_LABEL="+printLabel)
			.append(",NUMBER_OF_LABELS="+wrapUtils.wrapValue(labelsPerCycle))
			.append(",REPORT_ID="+reportId)
			.append(",RECONCILE_SCRAP="+reconcileScrap)
			.append(",BATCH_FLAG=N")
			.append(",COMMODITY_JURISDICTION="+wrapUtils.wrapValue(commodityJurisdiction))
			.append(",COMMODITY_CLASSIFICATION="+wrapUtils.wrapValue(commodityClassification))
			.append(",DISP_MSG="+message.buildUnformattedMessage("", "MFI_5636766AC6AC4933BCD706FE27D0B444", operationNumber,false));

		// The finished string is passed as the last argument. The message key for the confirmation
		// text is looked up through LanguageUtils, so its wording depends on the active language
		// resources.
		event.showUdv("MFI_6E9AFE10967F422DBAACAE7188C6FC16", "Insert", LanguageUtils.getMessage("confirm.operation.updates") , "", sbparam.toString());
		

	}

	// Returns true only when every given value matches its stored (DB) counterpart
	protected boolean isStdOperEditable(
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			Number schedLaborHoursPerUnit,			
			String operChangeLevel,		
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSeqFlag,			
			Number sequenceNumber,
			Number unitsPerCycle,
			String autoBatchFlag,
			String printLabel,
			Number labelsPerCycle,
			String reportId,
			String reconcileScrap,
			Number sequenceNumberDB, 
			String operationStateDB, 
			double occurRateDB, 
			String autoCompleteFlagDB, 
			String autoStartFlagDB, 
			String operationTypeDB, 
			String operationTitleDB, 
			String plannedMachineNumberDB, 
			double scheduledLaborHoursPerUnitDB, 
			String ucfPlanOperationVch1DB , 
			String ucfPlanOperationVch2DB , 
			String ucfPlanOperationVch3DB , 
			String ucfPlanOperationVch4DB , 
			String ucfPlanOperationVch5DB , 
			String ucfPlanOperationFlag1DB , 
			String ucfPlanOperationFlag2DB , 
			double ucfPlanOperationNum1DB , 
			double ucfPlanOperationNum2DB, 
			String testTypeDB , 
			String ucfPlanOperationVch6DB , 
			String ucfPlanOperationVch7DB , 
			String ucfPlanOperationVch8DB , 
			String ucfPlanOperationVch9DB , 
			String ucfPlanOperationVch10DB , 
			String ucfPlanOperationVch11DB , 
			String ucfPlanOperationVch12DB , 
			String ucfPlanOperationVch13DB , 
			String ucfPlanOperationVch14DB , 
			String ucfPlanOperationVch15DB , 
			double ucfPlanOperationNum3DB, 
			double ucfPlanOperationNum4DB, 
			double ucfPlanOperationNum5DB, 
			String ucfPlanOperationFlag3DB , 
			String ucfPlanOperationFlag4DB , 
			String ucfPlanOperationFlag5DB , 
			String ucfPlanOperationVch2551DB, 
			String ucfPlanOperationVch2552DB,
			String ucfPlanOperationVch2553DB, 
			String ucfPlanOperationVch40001DB, 
			String ucfPlanOperationVch40002DB, 
			String stepsSeqFlagDB, 
			Date ucfPlanOperationDate1DB, 
			Date ucfPlanOperationDate2DB, 
			Date ucfPlanOperationDate3DB, 
			Date ucfPlanOperationDate4DB, 
			Date ucfPlanOperationDate5DB, 
			String operChangeLevelDB,
			double unitsPerCycleDB, 
			String autoBatchFlagDB, 
			String printLabelDB, 
			double labelsPerCycleDB, 
			String reconcileScrapDB, 
			String reportIdDB
		){
		
				// Starts as false and is replaced by the single combined comparison below, so the
				// method returns true only if that whole expression holds.
				boolean editStdOper = false;
						
				// An empty or null input string is replaced by "X" before comparing, so it matches
				// only when the stored value is exactly "X". Every DB-side String must be
				// non-null, since equals is called on it directly.
				boolean stateOperationFlg = operationStateDB.equals(StringUtils.defaultIfEmpty(operationState, "X"));
				// A null Number counts as 0 and is compared to the stored double with ==, so a
				// null input matches a stored 0.0. Values are compared after doubleValue(), so
				// 1.50 and 1.5 are treated as equal.
				boolean hourOccurrenceFlg = occurRateDB == (occurRate == null ? 0 : occurRate).doubleValue();
				boolean autoCompleteFlg= autoCompleteFlagDB.equals(StringUtils.defaultIfEmpty(autoCompleteFlag, "N"));
				boolean autoStartFlg=autoStartFlagDB.equals(StringUtils.defaultIfEmpty(autoStartFlag, "N"));
				boolean typeFlg=operationTypeDB.equals(StringUtils.defaultIfEmpty(operationType, "X"));
				boolean titleFlg=operationTitleDB.equals(StringUtils.defaultIfEmpty(operationTitle, "X"));
				boolean machineFlg=plannedMachineNumberDB.equals(StringUtils.defaultIfEmpty(plannedMachineNumber, "X"));
				// Same null-as-zero rule as the occurrence rate. Exact double equality means a
				// stored 2.0 and an input of 2.0000001 do not match.
				boolean timeSchedulingFlg = scheduledLaborHoursPerUnitDB == (schedLaborHoursPerUnit == null ? 0 : schedLaborHoursPerUnit).doubleValue();
				boolean testTypeFlg = testTypeDB.equals(StringUtils.defaultIfEmpty(testType, "X"));
				boolean steps_seq_flagFlg = stepsSeqFlagDB.equals(StringUtils.defaultIfEmpty(stepsSeqFlag, "X"));
				boolean operChangeLevelLevelFlg = operChangeLevelDB.equals(StringUtils.defaultIfEmpty(operChangeLevel, "X"));
				
				// Every field comparison is joined with && and evaluated left to right, so the
				// first mismatch ends the check. Any comparison after it, including the
				// compareUcfDate calls, is skipped in that case. sequenceNumber and
				// sequenceNumberDB are unboxed with doubleValue() and have no null default, so
				// both must be non-null whenever evaluation reaches that term. Flags and numbers
				// that appear only in the header update, such as reportId-related labels, are
				// covered here through their own DB counterparts listed in the parameters.
				editStdOper = 	stateOperationFlg
						&& hourOccurrenceFlg
						&& autoCompleteFlg
						&& autoStartFlg
						&& typeFlg
						&& titleFlg
						&& machineFlg
						&& timeSchedulingFlg
						&& ucfPlanOperationVch1DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch1, "X"))
						&& (ucfPlanOperationVch2DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch2, "X")))
						&& ucfPlanOperationVch3DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch3, "X"))
						&& ucfPlanOperationVch4DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch4, "X"))
						&& ucfPlanOperationVch5DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch5, "X"))
						&& ucfPlanOperationFlag1DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag1, "X"))
						&& (ucfPlanOperationFlag2DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag2, "X")))
						&& ucfPlanOperationNum1DB == (ucfPlanOperationNum1 == null ? 0 : ucfPlanOperationNum1).doubleValue()
						&& ucfPlanOperationNum2DB == (ucfPlanOperationNum2 == null ? 0 : ucfPlanOperationNum2).doubleValue()
					    && testTypeFlg
						&& (ucfPlanOperationVch6DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch6, "X")))
						&& ucfPlanOperationVch7DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch7, "X"))
						&& ucfPlanOperationVch8DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch8, "X"))
						&& (ucfPlanOperationVch9DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch9, "X")))
						&& ucfPlanOperationVch10DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch10, "X"))
						&& (ucfPlanOperationVch11DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch11, "X")))
						&& ucfPlanOperationVch12DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch12, "X"))
						&& (ucfPlanOperationVch13DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch13, "X")))
						&& ucfPlanOperationVch14DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch14, "X"))
						&& (ucfPlanOperationVch15DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch15, "X")))
						&& ucfPlanOperationNum3DB == (ucfPlanOperationNum3 == null ? 0 : ucfPlanOperationNum3).doubleValue()
						&& ucfPlanOperationNum4DB == (ucfPlanOperationNum4 == null ? 0 : ucfPlanOperationNum4).doubleValue()
						&& ucfPlanOperationNum5DB == (ucfPlanOperationNum5 == null ? 0 : ucfPlanOperationNum5).doubleValue()
						&& ucfPlanOperationFlag3DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag3, "X"))
						&& ucfPlanOperationFlag4DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag4, "X"))
						&& ucfPlanOperationFlag5DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag5, "X"))
						&& ucfPlanOperationVch2551DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch2551, "X"))
						&& (ucfPlanOperationVch2552DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch2552DB, "X")))
						&& ucfPlanOperationVch2553DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch2553, "X"))
						&& ucfPlanOperationVch40001DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch40001, "X"))
						&& ucfPlanOperationVch40002DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch40002, "X"))
						&& steps_seq_flagFlg
						&& compareUcfDate(ucfPlanOperationDate1DB, ucfPlanOperationDate1)
						&& compareUcfDate(ucfPlanOperationDate2DB, ucfPlanOperationDate2)
						&& compareUcfDate(ucfPlanOperationDate3DB, ucfPlanOperationDate3)
				        && compareUcfDate(ucfPlanOperationDate4DB, ucfPlanOperationDate4)
						&& compareUcfDate(ucfPlanOperationDate5DB, ucfPlanOperationDate5)
						&& operChangeLevelLevelFlg
						&& sequenceNumberDB.doubleValue() == sequenceNumber.doubleValue()
						&& unitsPerCycleDB == (unitsPerCycle == null ? 0 : unitsPerCycle).doubleValue()
						&& autoBatchFlagDB.equals(StringUtils.defaultIfEmpty(autoBatchFlag, "X"))
						&& printLabelDB.equals(StringUtils.defaultIfEmpty(printLabel, "X"))
						&& labelsPerCycleDB == (labelsPerCycle == null ? 0 : labelsPerCycle).doubleValue()
						&& reconcileScrapDB.equals(StringUtils.defaultIfEmpty(reconcileScrap, "X"))
						&& reportIdDB.equals(StringUtils.defaultIfEmpty(reportId, "X"))
				;
			
			
			// True means no compared field differs from its stored value under the defaulting
			// rules above; false means at least one differs.
			return editStdOper;
	}

	public void updateCurrentStandardOperationAndOtherReference(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationTitle, String plannedMachineNumber, String operationType, String autoCompleteFlag, String autoStartFlag, Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2, String operationChangeLevel, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12,
			String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3, Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1, java.util.Date ucfPlanOperationDate2,
			java.util.Date ucfPlanOperationDate3, java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5, String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4, String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002, String stepsSequenceFlag,
			String unitProcessing, Number sequenceNumber, String orientationFlag, String crossOrderFlag,
			String mustIssuePartsFlag, Number unitsPerCycle, String autoBatchFlag, String printLabel, Number labelsPerCycle,
			String reportId, String reconcileScrap, String batchFlag, String commodityJurisdiction, String commodityClassification,
			String standardOperObjectId, Number localOperationKey, Number[] operationUpdateNumber, Number planUpdateNumber, String locationId, String departmentId, String centerId) {

		// getting flags from current Standard Operation Step
		Map<?, ?> planOperationDescInfo = stepDao.selectOperationFlags(planId, localOperationKey);
		// These are the stored flag values before this update. They are compared with the incoming
		// values to decide whether attached items need updating, and they are passed on to choose
		// the message shown.
		String localOrientationFlag = (String) planOperationDescInfo.get("ORIENTATION_FLAG");
		String localCrossOrderFlag = (String) planOperationDescInfo.get("CROSS_ORDER_FLAG");
		// Blank cross order and must-issue-parts flags are defaulted to "N" before the comparison
		// below. Otherwise an empty value would always count as a change against a stored "N".
		crossOrderFlag = StringUtils.defaultIfEmpty(crossOrderFlag, "N");
		mustIssuePartsFlag = StringUtils.defaultIfEmpty(mustIssuePartsFlag, "N");
		// if Orientation or Cross order flag is changed update the same in the attached items
		if (!StringUtils.equalsIgnoreCase(orientationFlag, localOrientationFlag) || !StringUtils.equalsIgnoreCase(crossOrderFlag, localCrossOrderFlag)) {
			// bomNo and mfgBomRev are read here but never used afterwards.
			Map<?, ?> bomDetailMap = planDao.selectPlanBOMDesc(planId, planUpdateNumber);
			String bomNo = (String) bomDetailMap.get("BOM_NO");
			String mfgBomRev = (String) bomDetailMap.get("MFG_BOM_CHG");
			// Updating cross order and Orientation flag
			updateCrossOrderAndOrientationFlag(planId, planVersion, planRevision, planAlterations, orientationFlag, crossOrderFlag, localOperationKey, localOrientationFlag, localCrossOrderFlag);
		}

		// The supplier code is resolved through the location lookup, and the resulting id is what
		// gets stored on the operation and copied into the other plans.
		String supplierId = locDeptCentrDao.selectLocationId(supplierCode);
		// updating changes for current step
		operationDao.updateOperationDescription(operationTitle, plannedMachineNumber, locationId, departmentId, centerId, operationType, operationOptionFlag, ospFlag, supplierId, ospDays, ospCostPerUnit,
				autoStartFlag, autoCompleteFlag, occurRate.toString(), testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1,
				ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, planId, localOperationKey, operationUpdateNumber[0], ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8,
				ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
				ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5,
				ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, StringUtils.defaultIfEmpty(stepsSequenceFlag, "N"),
				operationChangeLevel, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId,
				reconcileScrap, batchFlag);
		// if operation is standard operation updating it in its referenced items in all other plans
		if (StringUtils.isNotEmpty(standardOperObjectId)) {
			// A standard operation also carries the commodity jurisdiction and classification on
			// its own record. Only this call writes those two values; the per-plan update does
			// not.
			operationDao.updateStandardOperation(standardOperObjectId, commodityJurisdiction, commodityClassification);
			// The same values are then copied into every other plan that uses this standard
			// operation. The current plan is skipped there, because it was already updated above.
			updateStandardOperationInOtherReferences(planId, operationTitle, plannedMachineNumber, operationType, autoCompleteFlag, autoStartFlag, occurRate, operationOptionFlag, ospFlag, ospDays, ospCostPerUnit, testType,
					ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
					operationChangeLevel, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
					ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4,
					ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001,
					ucfPlanOperationVch40002, stepsSequenceFlag, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle,
					reportId, reconcileScrap, batchFlag, standardOperObjectId, locationId, departmentId, centerId, supplierId);
		}
	}

	/**
	 * Description: updates operation with same standard operation in other plans
	 * 
	 * @param planId
	 *            - update operation in all plans except this
	 * @param operationTitle
	 * @param plannedMachineNumber
	 * @param operationType
	 * @param autoCompleteFlag
	 * @param autoStartFlag
	 * @param occurRate
	 * @param operationOptionFlag
	 * @param ospFlag
	 * @param ospDays
	 * @param ospCostPerUnit
	 * @param testType
	 * @param ucfPlanOperationVch1 - ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2 are user defined fields
	 * @param standardOperObjectId
	 */
	protected void updateStandardOperationInOtherReferences(String planId, String operationTitle, String plannedMachineNumber, String operationType, String autoCompleteFlag, String autoStartFlag, Number occurRate,
			String operationOptionFlag, String ospFlag, Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2, String operationChangeLevel,
			String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12,
			String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3, Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1,
			java.util.Date ucfPlanOperationDate2, java.util.Date ucfPlanOperationDate3, java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552, String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String unitProcessing, Number sequenceNumber, String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, Number unitsPerCycle, String autoBatchFlag,
			String printLabel, Number labelsPerCycle, String reportId, String reconcileScrap, String batchFlag, String standardOperObjectId, String locationId, String departmentId,
			String centerId, String supplierId) {
		// Each row gives the plan id, operation key and update number of one operation that uses
		// this standard operation. The current plan may also appear in these rows, which is why
		// the plan id is checked below.
		List<?> stdOperRefrencedPlanInfo = planDao.selectPlanInfo(standardOperObjectId);
		Iterator<?> refPlanIterator = stdOperRefrencedPlanInfo.iterator();
		while (refPlanIterator.hasNext()) {
			Map<?, ?> planList = (Map<?, ?>) refPlanIterator.next();
			String stdOperPlanId = (String) planList.get("PLAN_ID");
			Number stdOperPlanOperationKey = (Number) planList.get("OPER_KEY");
			// Each other plan's own OPER_UPDT_NO is passed to its update, not the caller's
			// operationUpdateNumber.
			Number stdOperPlanUpdateNumber = (Number) planList.get("OPER_UPDT_NO");
			// Plan ids are compared without case. Every operation in the current plan is skipped,
			// not just the one being edited.
			if (!StringUtils.equalsIgnoreCase(planId, stdOperPlanId)) {
				// updating changes for other steps
				operationDao.updateOperationDescription(operationTitle, plannedMachineNumber, locationId, departmentId, centerId, operationType, operationOptionFlag, ospFlag, supplierId, ospDays,
						ospCostPerUnit, autoStartFlag, autoCompleteFlag, occurRate.toString(), testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
						ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, stdOperPlanId, stdOperPlanOperationKey, stdOperPlanUpdateNumber, ucfPlanOperationVch6,
						ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15,
						ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3,
						ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002,
						StringUtils.defaultIfEmpty(stepsSequenceFlag, "N"), operationChangeLevel, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag,
						printLabel, labelsPerCycle, reportId, reconcileScrap, batchFlag);
			}
		}
	}

	/**
	 * Description: updates the cross order and orientation flag for the items attached to the operation - Buyoff, Tool/Dies, Inspection, Part & Tests, Position - and shows which item types were updated
	 *
	 * @param planId
	 * @param orientationFlag
	 * @param crossOrderFlag
	 * @param operationKey
	 * @param localOrientationFlag
	 * @param localCrossOrderFlag
	 */
	private void updateCrossOrderAndOrientationFlag(String planId, Number planVersion, Number planRevision, Number planAlterations, String orientationFlag, String crossOrderFlag, Number operationKey,  String localOrientationFlag, String localCrossOrderFlag) {
		// Fetches the items attached to this operation. Every DAO call in this method passes
		// INTEGER_MINUS_ONE as the last argument.
		List<?> referenceIdList = operationDao.selectStepItems(planId, planVersion, planRevision, planAlterations, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		String allExcludedReferenceId = "";
		// get all referenceids for the current operation
		if (!referenceIdList.isEmpty() && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
			Iterator<?> refIdIterator = referenceIdList.iterator();
			while (refIdIterator.hasNext()) {
				Map<?,?> row = (Map<?, ?>) refIdIterator.next();
				String referenceId = (String) row.get("REF_ID");
				if (StringUtils.isNotEmpty(referenceId)) {
					// Each non-empty REF_ID is wrapped in single quotes and followed by a comma.
					// The result is a ready-made quoted list such as "'A','B',", not a bound
					// parameter. Rows with an empty or null REF_ID are skipped.
					allExcludedReferenceId = allExcludedReferenceId + "'" + referenceId + "'" + ",";
				}
			}
			// Drops the trailing comma left by the loop, so "'A','B'," becomes "'A','B'". If every
			// REF_ID was empty, the string is already empty and stays empty, because substring
			// from 0 to -1 gives an empty string.
			allExcludedReferenceId = StringUtils.substring(allExcludedReferenceId, 0, allExcludedReferenceId.length() - 1);
		}
		// An empty exclusion list is replaced by the quoted placeholder 'N/A'. This way the tool
		// and data collection updates always get a non-empty, quoted list. The same placeholder is
		// used when the orientation flag is not "D" or the operation has no step items.
		allExcludedReferenceId = StringUtils.defaultIfEmpty(allExcludedReferenceId, "'N/A'");
		// Sum of all item updates. No message is shown when nothing was updated.
		int updateCount = 0;// indicator if there are any toolflags/buyoffs/tests to be updated
		/* counts */
		int updateBuyoffCount = 0;
		int updateToolDCCount = 0;
		int updateDataCollectionCount = 0;
		int updatePartDCCount = 0;// includes Parts/tests
		int updatePositionCount = 0;

		/* updating buyoff flags */
		updateBuyoffCount = operationDao.updateBuyoffFlags(crossOrderFlag,planId, planVersion, planRevision, planAlterations, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		updateCount += updateBuyoffCount;
		/* updating tool flags */
		updateToolDCCount = operationDao.updateToolFlags(orientationFlag, crossOrderFlag, planId, planVersion, planRevision, planAlterations, operationKey, allExcludedReferenceId, NumberUtils.INTEGER_MINUS_ONE);
		updateCount += updateToolDCCount;
		/* updating data collection items */
		updateDataCollectionCount = operationDao.updateDataCollectionFlags(orientationFlag, crossOrderFlag, planId, planVersion, planRevision, planAlterations, operationKey, allExcludedReferenceId, NumberUtils.INTEGER_MINUS_ONE);
		updateCount += updateDataCollectionCount;
		/* updating data collection items for Tests and Parts */
		updatePartDCCount = operationDao.updatePartDataCollectionFlags(orientationFlag, crossOrderFlag, planId, planVersion, planRevision, planAlterations, operationKey, allExcludedReferenceId, NumberUtils.INTEGER_MINUS_ONE);
		// A second overload that takes only the cross order flag adds its row count to the same
		// part and test total. Both counts feed a single message entry.
		updatePartDCCount += operationDao.updatePartDataCollectionFlags(crossOrderFlag, planId, planVersion, planRevision, planAlterations, operationKey, allExcludedReferenceId, NumberUtils.INTEGER_MINUS_ONE);
		updateCount += updatePartDCCount;
		/* show messages for the updated items */
		if (updateCount > 0) {
			String msgText = " ";
			// String for Parts and Tests
			if (updatePartDCCount > 0) {
				msgText += message.buildMessage("", "MFI_4CC32675B0124B82B62393E48FB6DF3F") + "," + " ";
			}
			// String for Buyoffs
			if (updateBuyoffCount > 0) {
				msgText += message.buildMessage("", "MFI_5FCD8EF0C98243998CA05F9AE9124DFA") + "," + " ";
			}
			// String for Tools/Dies
			if (updateToolDCCount > 0) {
				msgText += message.buildMessage("", "MFI_6466AE58599A402BA7146946C13A3576") + "," + " ";
			}
			// String for data collections
			if (updateDataCollectionCount > 0) {
				msgText += message.buildMessage("", "MFI_99FAD216C2C644019F1A52E0B37DA265") + "," + " ";
			}
			// String for position
			if (updatePositionCount > 0) {
				msgText += message.buildMessage("", "MFI_1C0022364DC64266A81E4ED2FFE12970") + "," + " ";
			}
			// Every appended part ends with ", ", so the last two characters are removed. For
			// example, " Parts, Buyoff, " becomes " Parts, Buyoff". updateCount > 0 means at least
			// one part was appended, so the string is always long enough to cut.
			String msgText1 = StringUtils.substring(msgText, 0, msgText.length() - 2);// removing last comma and space at the
																						// end
			if (!StringUtils.equalsIgnoreCase(orientationFlag, localOrientationFlag) && !StringUtils.equalsIgnoreCase(crossOrderFlag, localCrossOrderFlag)) {
				// When both flags changed and only buyoffs were updated, the same message id as
				// the cross-order-only case is used. Buyoffs take only the cross order flag.
				if (updateBuyoffCount > 0 && updateToolDCCount == 0 && updateDataCollectionCount == 0 && updatePartDCCount == 0 && updatePositionCount == 0) {
					message.showMessage("MFI_2D6FCCBAB8EB4E31949AC518299173E4", msgText1);
				} else {
					// This relies on the buyoff message text being exactly "Buyoff". If the text
					// from that message id is different, nothing is removed and msgText2 still
					// lists buyoffs. The replacement also leaves an extra space behind.
					String msgText2 = StringUtils.replace(msgText, "Buyoff, ", " ");
					// Cuts the last two characters, the trailing ", ", as is done for msgText1.
					msgText2 = StringUtils.substring(msgText2, 0, msgText2.length() - 2);// String without Buyoff entity
					message.showMessage("MFI_9A89EA202F0D429FB9E06513FA68ACE2", msgText1, msgText2);
				}
			} else if (!StringUtils.equalsIgnoreCase(orientationFlag, localOrientationFlag)) {
				message.showMessage("MFI_05AAAEB146A845439A6CD670FF967BC6", msgText1);
			} else if (!StringUtils.equalsIgnoreCase(crossOrderFlag, localCrossOrderFlag)) {
				message.showMessage("MFI_2D6FCCBAB8EB4E31949AC518299173E4", msgText1);
			}
		}
	}

	@Override
	public void checkOperationForReferencedLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String operationKey, String operationState, String operationTitle, String plannedMachineNumber,
			String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
			Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2,
			String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8,
			String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3, Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1, java.util.Date ucfPlanOperationDate2, java.util.Date ucfPlanOperationDate3,
			java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4, String ucfPlanOperationFlag5, String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552, String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002, String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
			// chgAuthType, chgAuthNumber and chgAuthNotes are not passed on
			String calledFrom) {
		// Delegates to the overload without the change authority type, number and notes. Those
		// three values are dropped here.
		checkOperationForReferencedLinks(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey, operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter,
				operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation, planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType, ucfPlanOperationVch1,
				ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, changeAuthority, changeComments,
				scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11,
				ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
				ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
				ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom);
	}

	/**
	 * This method validates an operation to make sure that its standard
	 * values match what is on its linked standard operation (if any).
	 * 
	 * If this instance of a plan is the Standard Instruction Plan then no rules
	 * are checked. This method only checks instances of plans that are not the
	 * standard instance.
	 * 
	 * If the operation is not linked to a standard operation then no rules are
	 * checked.
	 * 
	 * If the operation is linked to a standard operation then the following
	 * items are compared between the stored operation and the given values.
	 * If they do not match, an error is raised.
	 * 
	 * .. Operation Title
	 * 
	 * .. Auto-Start Flag
	 * 
	 * .. Auto-Complete Flag
	 * 
	 * .. Machine Number
	 * 
	 * .. Operations Change Level
	 * 
	 * .. Steps Sequence Flag
	 * 
	 * .. Test Type
	 * 
	 * .. Operation Type
	 * 
	 * .. Occur Rate
	 */
	public void checkOperationForReferencedLinks(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey,
			String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel,
			String plannedWorkDepartment, String plannedWorkCenter,
			String operationType, String autoCompleteFlag,
			String autoStartFlag, String plannedWorkLocation,
			String planPlannedWorkLocation, Number occurRate,
			String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2,
			String ucfPlanOperationVch3, String ucfPlanOperationVch4,
			String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2, String changeAuthority,
			String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd,
			String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9,
			String ucfPlanOperationVch10, String ucfPlanOperationVch11,
			String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3, Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1,
			java.util.Date ucfPlanOperationDate2, java.util.Date ucfPlanOperationDate3,
			java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552, String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002, String stepsSequenceFlag,
			String calledFrom) {
		// Nothing is compared when the plan itself is the standard-operation plan; only plans that
		// reference it are held to its values.
		boolean isInstructionTypeStandardOper = operationDao
				.selectIsPlanOfStandardOper(planId, planVersion, planRevision,
						planAlterations);
		if (!isInstructionTypeStandardOper) {
			boolean isStandardOperation = operationDao
					.selectHasStandardOperation(planId, planVersion,
							planRevision, planAlterations, operationNumber);
			// Only an operation linked to a standard operation is checked; an unlinked operation
			// may change these fields freely.
			if (isStandardOperation) {

				Map operationHeaderInfo = operationDao
						.selectOperationInformation(planId, planVersion,
								planRevision, planAlterations, Double
										.valueOf(NumberUtils.toDouble(operationKey)));
				// Values are read from the stored row and compared with the incoming ones; the map
				// is dereferenced without a null check, so the lookup must find the operation.
				String oldOperationType                 = (String) operationHeaderInfo.get("OPER_TYPE");
				String oldOperationTitle                = (String) operationHeaderInfo.get("OPER_TITLE");
				String oldPlannedMachineNumber          = (String) operationHeaderInfo.get("PLND_MACHINE_NO");
				// The occur rate is compared as doubles further down, so oldOccurRate and
				// occurRate must both be non-null or a NullPointerException is thrown before any
				// error is raised.
				Number oldOccurRate                     = (Number) operationHeaderInfo.get("OCCUR_RATE");
				String oldAutoStartFlag                 = (String) operationHeaderInfo.get("AUTO_START_FLAG");
				String oldAutoCompleteFlag              = (String) operationHeaderInfo.get("AUTO_COMPLETE_FLAG");
				String oldTestType                      = (String) operationHeaderInfo.get("TEST_TYPE");
				String oldStepsSequenceFlag             = (String) operationHeaderInfo.get("SEQ_STEPS_FLAG");
				String oldOperationChangeLevel          = (String) operationHeaderInfo.get("OPER_CHANGE_LEVEL");
				
				// Check for differences and then raise an error in each of the following cases
				if ( !StringUtils.equalsIgnoreCase(oldOperationType, operationType)            ||
					 !StringUtils.equalsIgnoreCase(oldOperationTitle, operationTitle)         ||
					 !StringUtils.equalsIgnoreCase(oldPlannedMachineNumber, plannedMachineNumber)  ||
					 oldOccurRate.doubleValue() != occurRate.doubleValue()                   ||
					 !StringUtils.equalsIgnoreCase(oldAutoStartFlag, autoStartFlag)            ||
					 !StringUtils.equalsIgnoreCase(oldAutoCompleteFlag, autoCompleteFlag)         ||
					 !StringUtils.equalsIgnoreCase(oldTestType, testType)                  ||
					 !StringUtils.equalsIgnoreCase(oldStepsSequenceFlag, stepsSequenceFlag)       ||
					 !StringUtils.equalsIgnoreCase(oldOperationChangeLevel, operationChangeLevel)    ) {
					
					// One error covers every mismatch; the message does not say which field
					// differed. Text fields match case-insensitively and two nulls count as equal,
					// so "Y" and "y" pass but null and "" do not.
					message.raiseError("MFI_30", operationNumber);
				}
				
				
			}
		}
	}

	// Returns y when x is empty, otherwise x
	private String nvl(String x, String y) {
		// Both null and "" count as empty, so nvl("", "A") and nvl(null, "A") both return "A".
		if (StringUtils.isEmpty(x)) {
			return y;
		}
		return x;
	}

	/**
	 * This procedure is used to update the IE information for an
	 * Operation.
	 */
	public void updateOperationIe(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String operationKey, Number scheduledLaborHoursSetup,
			Number scheduledDuringHoursSetup, Number scheduledLaborHoursInspect,
			Number scheduledDuringHoursInspect, Number scheduledLaborHoursPerUnit,
			Number scheduledDuringHoursPerUnit, Number scheduledCrewQuantitySetup,
			Number scheduledCrewQuantity, Number scheduledMachineHoursPerUnit,
			Number scheduledUnitsPerRun, String scheduledSetupType,
			Number scheduledMachineHoursSetup, String scheduledEngineStandardFlag,
			Number scheduledMoveHours, String lowestNavigationLevel) {
		// This overload fixes the edit mode to "EditModes.EDIT_PL" and forwards to the longer
		// form.
		this.updateOperationIe(planId, planVersion, planRevision, planAlterations,
				operationNumber, operationKey, scheduledLaborHoursSetup,
				scheduledDuringHoursSetup, scheduledLaborHoursInspect,
				scheduledDuringHoursInspect, scheduledLaborHoursPerUnit,
				scheduledDuringHoursPerUnit, scheduledCrewQuantitySetup,
				scheduledCrewQuantity, scheduledMachineHoursPerUnit,
				scheduledUnitsPerRun, scheduledSetupType,
				scheduledMachineHoursSetup, scheduledEngineStandardFlag,
				scheduledMoveHours, lowestNavigationLevel, "EditModes.EDIT_PL");
	}

	/**
	 * This procedure is used to update the IE information for an
	 * Operation.
	 */
	public void updateOperationIe(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String operationKey, Number scheduledLaborHoursSetup,
			Number scheduledDuringHoursSetup, Number scheduledLaborHoursInspect,
			Number scheduledDuringHoursInspect, Number scheduledLaborHoursPerUnit,
			Number scheduledDuringHoursPerUnit, Number scheduledCrewQuantitySetup,
			Number scheduledCrewQuantity, Number scheduledMachineHoursPerUnit,
			Number scheduledUnitsPerRun, String scheduledSetupType,
			Number scheduledMachineHoursSetup, String scheduledEngineStandardFlag,
			Number scheduledMoveHours, String lowestNavigationLevel, String editMode, String calledFrom) {
		// One-element array used as an out parameter: startOperationUpdate fills slot 0 with the
		// update number to write under.
		Number operationUpdateNumber[] = new Number[1];

		// Validation runs before the privilege check and before any update starts, so bad input
		// fails without opening an operation update.
		validateEngineeringStandardsFields(planId, planVersion, planRevision,
				planAlterations, operationNumber, scheduledLaborHoursSetup,
				scheduledDuringHoursSetup, scheduledLaborHoursInspect,
				scheduledDuringHoursInspect, scheduledLaborHoursPerUnit,
				scheduledDuringHoursPerUnit, scheduledCrewQuantitySetup,
				scheduledCrewQuantity, scheduledMachineHoursPerUnit,
				scheduledUnitsPerRun, scheduledMachineHoursSetup,
				scheduledMoveHours);

		// The privilege needed depends on whether the plan is MRO: "Y" (any case) requires
		// PLG_AUTHORING, anything else IE_AUTHORING.
		String mroFlag = (planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations));

		this.validator.checkUserPrivilege(StringUtils.equalsIgnoreCase(mroFlag,
				"Y") ? StringUtils.upperCase("Plg_Authoring") : StringUtils
				.upperCase("IE_AUTHORING"));

		// This parsed key is replaced at once by the key startOperationUpdate returns, so the
		// value written is the one the helper chooses.
		Number localOperationKey = NumberUtils.createNumber(operationKey);
		localOperationKey = operationHelper.startOperationUpdate(planId,
				planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, operationUpdateNumber, "dummy");

		// If startOperationUpdate leaves no update number, nothing is written and no side notes
		// are refreshed.
		if (operationUpdateNumber[0] != null) {
			operationDao.updateOperationDescription(scheduledLaborHoursSetup,
					scheduledDuringHoursSetup, scheduledLaborHoursInspect,
					scheduledDuringHoursInspect, scheduledLaborHoursPerUnit,
					scheduledDuringHoursPerUnit, scheduledCrewQuantitySetup,
					scheduledCrewQuantity, scheduledMachineHoursPerUnit,
					scheduledUnitsPerRun, scheduledSetupType,
					scheduledMachineHoursSetup, scheduledEngineStandardFlag,
					scheduledMoveHours, planId, localOperationKey,
					operationUpdateNumber);

			// Side notes are not refreshed when called from the grid
			if (!"GRID".equals(calledFrom) ) {
				// new Integer(operationKey) throws NumberFormatException on a key that is not a
				// plain integer, such as "10.0" or null, after the description has already been
				// updated.
				event.refreshPrePlanningOperationSideNotes(planId,
						planVersion, planRevision, planAlterations,
						new Integer(operationKey), operationUpdateNumber[0],
						StringUtils.upperCase(editMode), "HEADER_PLANNING");
			}
		}
	}

	/**
	 * Checks that each given engineering standards value is not negative and that the plan and
	 * operation identifiers are all present. A null number is skipped, so leaving a field unset is
	 * allowed.
	 */
	protected void validateEngineeringStandardsFields(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, Number scheduledLaborHoursSetup,
			Number scheduledDuringHoursSetup, Number scheduledLaborHoursInspect,
			Number scheduledDuringHoursInspect, Number scheduledLaborHoursPerUnit,
			Number scheduledDuringHoursPerUnit, Number scheduledCrewQuantitySetup,
			Number scheduledCrewQuantity, Number scheduledMachineHoursPerUnit,
			Number scheduledUnitsPerRun, Number scheduledMachineHoursSetup,
			Number scheduledMoveHours) {
		// Reject negative values, then require the plan and operation keys

		if (scheduledUnitsPerRun != null) {
			// Each field has its own message id so the error names the specific field; zero
			// passes, only values below zero are rejected.
			validator.checkIsValueLessThanZero(
					"MFI_A6FE2D54E9354F00B0F01E2351F4FEC0",
							scheduledUnitsPerRun);
		}

		if (scheduledMoveHours != null) {
			validator.checkIsValueLessThanZero(
					"MFI_B812E26B75BB489D91DA03C8731189C8",
					scheduledMoveHours);
		}

		if (scheduledCrewQuantity != null) {
			validator.checkIsValueLessThanZero(
					"MFI_A069FE29A9DB4B6BB8BBE7DFC0C35C46",
					scheduledCrewQuantity);
		}

		if (scheduledCrewQuantitySetup != null) {
			validator.checkIsValueLessThanZero(
					"MFI_EA83D7EF79F04C3190E637B58CC302E4",
					scheduledCrewQuantitySetup);
		}

		if (scheduledMachineHoursPerUnit != null) {
			validator.checkIsValueLessThanZero(
					"MFI_8C63BC628B5E4C90B5C649FF1A1A36F2",
					scheduledMachineHoursPerUnit);
		}

		if (scheduledMachineHoursSetup != null) {
			validator.checkIsValueLessThanZero(
					"MFI_C391C5A9FB6B417CA118FBF41387F006",
					scheduledMachineHoursSetup);
		}

		if (scheduledLaborHoursPerUnit != null) {
			validator.checkIsValueLessThanZero(
					"MFI_46FA385CCD8249C9AF439DA22E3BA545",
					scheduledLaborHoursPerUnit);
		}

		if (scheduledLaborHoursSetup != null) {
			validator.checkIsValueLessThanZero(
					"MFI_D085844A750E48D3BD66D59119E2732F",
					scheduledLaborHoursSetup);
		}

		if (scheduledLaborHoursInspect != null) {
			validator.checkIsValueLessThanZero(
					"MFI_EF7AEE304DC946C6B1AF0FA7E5623046",
					scheduledLaborHoursInspect);
		}

		if (scheduledDuringHoursPerUnit != null) {
			validator.checkIsValueLessThanZero(
					"MFI_D59D15B0D3BE498F948608CACDFDD468",
					scheduledDuringHoursPerUnit);
		}

		if (scheduledDuringHoursSetup != null) {
			validator.checkIsValueLessThanZero(
					"MFI_65DDF469DCD34E25BD2930D8FF3F80BE",
					scheduledDuringHoursSetup);
		}

		if (scheduledDuringHoursInspect != null) {
			validator.checkIsValueLessThanZero(
					"MFI_BAC2EC0ABC7E4B419CEEEC640D7D1F09",
					scheduledDuringHoursInspect);
		}

		// Only the first missing identifier is reported; all five report the same "ORA-01400"
		// code.
		if (StringUtils.isEmpty(planId)) {
			message.raiseError("ORA-01400");
		} else if (planVersion == null) {
			message.raiseError("ORA-01400");
		} else if (planRevision == null) {
			message.raiseError("ORA-01400");
		} else if (planAlterations == null) {
			message.raiseError("ORA-01400");
		} else if (StringUtils.isEmpty(operationNumber)) {
			message.raiseError("ORA-01400");
		}
	}

	/**
	 * This procedure is used to delete a 'Process Type' from an operation.
	 */
	public void deleteOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			String lowestNavigationLevel, String processType) {

		// Delete, insert and update of a process type share the same order: authoring check,
		// operation lookup, standard-operation reference check, start update, then the DAO write.
		Number localOperationKey = null;

		Number operationUpdateNumber[] = new Number[1];
		String plannedLocationId = null;
		String operationNumber = null;

		// Plan ID, operation key and process type must be present before any lookup.
		this.validator.checkMandatoryField("Plan ID", planId);
		this.validator.checkMandatoryField("OPERATION KEY", operationKey);
		this.validator.checkMandatoryField("PROCESS TYPE", processType);

		// Authoring is allowed in any of the PL, QA or IE edit modes, passed as one
		// semicolon-separated upper-case list.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL;EditModes.EDIT_QA;EditModes.EDIT_IE"));

		Map workLocation = operationDao.selectOperationNumberAndWorkLocation(
				planId, planVersion, planRevision, planAlterations,
				operationKey);

		// An unknown operation key is reported as MFI_56867; the reads below assume the map is
		// non-empty.
		if (MapUtils.isEmpty(workLocation)) {
			message.raiseError("MFI_56867");
		}
		operationNumber = (String) workLocation.get("OPER_NO");
		plannedLocationId = (String) workLocation.get("PLND_LOCATION_ID");

		// Checked before startOperationUpdate so an operation that a standard operation refers to
		// is refused before an update is opened.
		step.validateStdOperRefenced(planId, planVersion, planRevision,
				planAlterations, operationNumber);

		localOperationKey = operationHelper.startOperationUpdate(planId,
				planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, operationUpdateNumber,
				plannedLocationId);

		// The delete uses the key and update number from startOperationUpdate, not the caller's
		// key, so it targets the row for the current update.
		operationDao.deleteOperationProcessType(planId, localOperationKey,
				operationUpdateNumber[0], processType);

	}

	/**
	 * This procedure is used to add a new 'Process Type' to an operation.
	 */

	public void insertOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			String lowestNavigationLevel, String processType,
			Number occurCount, Number operationProcDnf) {

		Number localOperationKey = null;

		Number operationUpdateNumber[] = new Number[1];
		String plannedLocationId = null;
		String operationNumber = null;

		// Here, unlike delete and update, authoring is checked first and the process type is
		// validated by explicit checks instead of checkMandatoryField.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL;EditModes.EDIT_QA;EditModes.EDIT_IE"));

		if (StringUtils.isEmpty(processType)) {
			message.raiseError("MFI_50051");
		}

		// Only a process type that exists and is not obsolete may be added.
		if (!operationDao.selectProcessTypeExistsNotObsolete(processType)) {
			message.raiseError("MFI_50079");
		}

		Map workLocation = operationDao.selectOperationNumberAndWorkLocation(
				planId, planVersion, planRevision, planAlterations,
				operationKey);

		if (MapUtils.isEmpty(workLocation)) {
			message.raiseError("MFI_56867");
		}
		operationNumber = (String) workLocation.get("OPER_NO");
		plannedLocationId = (String) workLocation.get("PLND_LOCATION_ID");

		step.validateStdOperRefenced(planId, planVersion, planRevision,
				planAlterations, operationNumber);

		localOperationKey = operationHelper.startOperationUpdate(planId,
				planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, operationUpdateNumber,
				plannedLocationId);

		// The duplicate check uses the caller's operationKey while the insert uses the key
		// startOperationUpdate returns; adding a type already on this update raises MFI_50052.
		if (operationDao.selectProcessTypeExists(planId, operationKey,
				operationUpdateNumber[0], processType)) {
			message.raiseError("MFI_50052");
		}

		// occurCount and operationProcDnf are stored as given; they are not checked here.
		operationDao.insertOperationProcessType(planId, localOperationKey,
				operationUpdateNumber[0], processType, occurCount,
				operationProcDnf);
	}

	/**
	 * This procedure is used to update a 'Process Type' of an operation.
	 */

	public void updateOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			String lowestNavigationLevel, String processType,
			Number occurCount, Number operationProcDnf) {
		Number localOperationKey = null;

		Number operationUpdateNumber[] = new Number[1];
		String plannedLocationId = null;
		String operationNumber = null;

		this.validator.checkMandatoryField("Plan ID", planId);
		this.validator.checkMandatoryField("OPERATION KEY", operationKey);
		this.validator.checkMandatoryField("PROCESS TYPE", processType);

		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL;EditModes.EDIT_QA;EditModes.EDIT_IE"));

		Map workLocation = operationDao.selectOperationNumberAndWorkLocation(
				planId, planVersion, planRevision, planAlterations,
				operationKey);

		if (MapUtils.isEmpty(workLocation)) {
			message.raiseError("MFI_56867");
		}
		operationNumber = (String) workLocation.get("OPER_NO");
		plannedLocationId = (String) workLocation.get("PLND_LOCATION_ID");

		step.validateStdOperRefenced(planId, planVersion, planRevision,
				planAlterations, operationNumber);

		localOperationKey = operationHelper.startOperationUpdate(planId,
				planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, operationUpdateNumber,
				plannedLocationId);

		// Only occur count and DNF value change; the process type itself is the lookup key and
		// stays the same.
		operationDao.updateOperationProcessType(occurCount, operationProcDnf,
				planId, localOperationKey, operationUpdateNumber[0],
				processType);
	}

	/**
	 * This procedure is used to determine if changing a plan that is linked to
	 * a plan of standard operations would change the referenced standard
	 * operations and / or standard steps.
	 * 
	 * A Y is returned if an operation or step update exists between the new
	 * and the old plan, otherwise N is returned.
	 */
	public String changeOperation(String newPlanId, Number newPlanVersion,
			Number newPlanRevision, Number newPlanAlterations,
			Number newOperationKey, String oldPlanId, Number oldPlanVersion,
			Number oldPlanRevision, Number oldPlanAlterations,
			Number oldOperationKey) throws SoluminaException {
		// Operation-level differences are checked first; step-level ones are queried only when the
		// operation has none.
		if (operationDao.selectOperationUpdateNumberExists(newPlanId,
				newPlanVersion, newPlanRevision, newPlanAlterations,
				newOperationKey, oldPlanId, oldPlanVersion, oldPlanRevision,
				oldPlanAlterations, oldOperationKey)) {
			return "Y";
		} else if (operationDao.selectStepUpdateNumberExists(newPlanId,
				newPlanVersion, newPlanRevision, newPlanAlterations,
				newOperationKey, oldPlanId, oldPlanVersion, oldPlanRevision,
				oldPlanAlterations, oldOperationKey)) {
			return "Y";
		}

		// "N" means neither the operation nor any of its steps differs between the two plans.
		return "N";

	}

	/**
	 * Copies the specified operation to the indicated order.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts) {
		// Each shorter overload fills the missing trailing arguments with null and calls the next
		// longer one.
		copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts, null);
	}

	/**
	 * Copies the specified operation to the indicated order, with the given
	 * new operation title.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle) {
		this.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, null);

	}

	/**
	 * Copies the specified operation to the indicated order, with the given
	 * new operation title and calledFrom.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom) {
		this.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, null, null);
	}

	/**
	 * Copies the specified operation to the indicated order, with the given
	 * new operation title, calledFrom, serial list and lot number.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber) {
		this.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, serialList, lotNumber, null);
	}

	/**
	 * Copies the specified operation to the indicated order, with the given
	 * new operation title, calledFrom, serial list, lot number and sequence
	 * number.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber,
			Number sequenceNumber) {
		this.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, serialList, lotNumber,
				sequenceNumber, null);
	}

	/**
	 * Copies the specified operation to the indicated order with the given
	 * planned work location, department and center. The standard operation
	 * copy type is not passed on.
	 */
	@Override
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber,
			Number sequenceNumber, String stdOperCopyType,
			String planOperWorkLocation, String planOperWorkDepartment,
			String planOperWorkCenter) {
		// stdOperCopyType is dropped and null passed in its place; the filtered parts the called
		// method returns are ignored.
		this.copyOperationToWidAndReturnFilterParts(fromPlanId, fromPlanVersion,
				fromPlanRevision, fromPlanAlterations, fromOperationKey,
				toOrderId, toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, serialList, lotNumber,
				sequenceNumber, null, planOperWorkLocation, planOperWorkDepartment,
				planOperWorkCenter);
	}

    /**
     * Copies an operation of a plan to a work order and returns the filtered parts.
     *
     * @param fromPlanId the from plan id
     * @param fromPlanVersion the from plan version
     * @param fromPlanRevision the from plan revision
     * @param fromPlanAlterations the from plan alterations
     * @param fromOperationKey the from operation key
     * @param toOrderId the to order id
     * @param toOperationKey the to operation key
     * @param toOperationNumber the to operation number
     * @param copyComponentParts the copy component parts
     * @param toOperationTitle the to operation title
     * @param calledFrom the called from
     * @param serialList the serial list
     * @param lotNumber the lot number
     * @param sequenceNumber the sequence number
     * @param stdOperCopyType the standard operation copy type
     * @param planOperWorkLocation the plan operation work location
     * @param planOperWorkDepartment the plan operation work department
     * @param planOperWorkCenter the plan operation work center
     * @return the list
     */
    @Override
    public List copyOperationToWidAndReturnFilterParts(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, String toOrderId, Number toOperationKey, String toOperationNumber, String copyComponentParts, String toOperationTitle, String calledFrom, String[] serialList, String lotNumber, Number sequenceNumber, String stdOperCopyType, String planOperWorkLocation, String planOperWorkDepartment, String planOperWorkCenter)
    {
        Number toStepKey = null;
        String toStepNumber = null;
        String keyStepNumber = null;
        Number keyStepKey = null;
        Number stepUpdtNo = null;
        Map orderDescription = null;
        try
        {
            //check whether lot is serial lot or not
            orderDescription = orderDao.selectOrderDetails(toOrderId);
        }
        catch (EmptyResultDataAccessException erdae)
        {
            // no data was found
            logger.debug(erdae.getMessage(), erdae);
        }
        // If the order lookup found nothing, orderDescription stays null and the serial flag is
        // null instead of causing a NullPointerException.
        String workOrderSerialFlag = orderDescription == null ? null : (String) orderDescription.get("SERIAL_FLAG");

        Map planOperationRow = operationDao.selectOperationInformation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey);

        // An empty row means the source operation was not found; raiseError is expected to stop
        // processing, because the fields read below would all be null.
        if (planOperationRow.isEmpty())
        {
            message.raiseError("MFI_50620", "");
        }

        //get operation type
        String fromOperationType = (String) planOperationRow.get("OPER_TYPE");
        // STDOPER_OBJECT_ID is set only when the operation comes from a standard operation; an
        // empty or null id skips the status check entirely.
        String stdOperId = (String) planOperationRow.get("STDOPER_OBJECT_ID");
        String latestStdOperFlag = (String) planOperationRow.get("LATEST_REV_FLAG");

        // Call selectStandardOperationInformation in IStandardOperationDao.
        if (StringUtils.isNotEmpty(stdOperId))
        {
            List stdOperInfo = standardOperationDao.selectStandardOperationInformation(stdOperId);
            ListIterator revInfoIt = stdOperInfo.listIterator();
            Number stdOperRev = null;
            String stdOperStatus = null;
            while (revInfoIt.hasNext())
            {
                Map stdOperInfoMap = (Map) revInfoIt.next();
                stdOperRev = (Number) stdOperInfoMap.get("STDOPER_REV");
                stdOperStatus = (String) stdOperInfoMap.get("STATUS");
            }
            // The status and revision tested here come from the last row of stdOperInfo, since the
            // loop overwrites them on each pass. A non-Complete status with flag "N" always
            // raises; with flag "Y" it raises only when that last revision is 1. If stdOperInfo is
            // empty, the status stays null, so the "Y" branch would call intValue on a null
            // revision.
            if (!StringUtils.equalsIgnoreCase("Complete", stdOperStatus) && StringUtils.equalsIgnoreCase(latestStdOperFlag, "N") || 
                !StringUtils.equalsIgnoreCase("Complete", stdOperStatus) && StringUtils.equalsIgnoreCase(latestStdOperFlag, "Y") && 
                stdOperRev.intValue() == 1)
            {
                message.raiseError("MFI_A4F4B1C13BAE49F8B031FC0FA901DBF3");
            }
        }

        // Use the plan's execution order when no sequence is given or when called from an order or a propagation
        Number executionOrder = sequenceNumber;

        // A caller's sequenceNumber is honoured only outside ORDER and propagate calls (both
        // matched ignoring case); in those two cases, or when no sequence is given, the plan row's
        // EXE_ORDER wins.
        if (sequenceNumber == null 
                || StringUtils.equalsIgnoreCase(calledFrom, "ORDER")
                || StringUtils.equalsIgnoreCase(calledFrom, "propagate"))
        {
            executionOrder = (Number) planOperationRow.get("EXE_ORDER");
        }

        // EXE_ORDER may itself be null, so zero is the final fallback and step.copyStepToWid
        // always gets a non-null execution order for the operation-level key.
        if (executionOrder == null)
        {
            executionOrder = NumberUtils.INTEGER_ZERO;
        }

        // The target operation number is upper-cased before every step copy, so all step rows
        // share the same normalised number.
        toOperationNumber = SoluminaUtils.toUpperCaseWithSpecialChars(toOperationNumber);

        // Each key row is one step of the source operation, or the operation-level entry marked
        // "..."; with no rows nothing is copied and an empty list is returned.
        List keyInfo = operationDao.selectKeyInformation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey);

        ListIterator keyInfoIt = keyInfo.listIterator();
        List filterPartList = new ArrayList<>();
        // The instruction type is read once per plan rather than once per key row, since it does
        // not depend on the step.
        String planInstructionType = planDao.selectPlanInstructionsType(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations);
        while (keyInfoIt.hasNext())
        {
            Map keyInfoSet = (Map) keyInfoIt.next();
            keyStepNumber = (String) keyInfoSet.get("STEP_NO");
            keyStepKey = (Number) keyInfoSet.get("STEP_KEY");

            // "..." marks the operation-level key
            if ("...".equals(keyStepNumber))
            {
                // -1 is the step key used for the operation-level entry. The title check below
                // tests this value, so a different marker must be changed in both places.
                toStepKey = NumberUtils.INTEGER_MINUS_ONE;
                toStepNumber = null;
            }
            else
            {
                toStepKey = keyStepKey;
                toStepNumber = keyStepNumber;
            }

            String stepTitle = (String) keyInfoSet.get("STEP_TITLE");
            String title = stepTitle;

            // The operation-level entry takes the target operation title instead of the row's
            // STEP_TITLE, which belongs to steps.
            if ((toStepKey != null) && (toStepKey.intValue() == -1))
            {
                title = toOperationTitle;
            }

            // Only the operation-level key ("...") receives the execution order; every step key
            // gets null. filterPartList is handed in so each step copy can add its filtered parts,
            // which is why the list is returned after the loop instead of being built here.
            step.copyStepToWid(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey, keyStepKey, toOrderId, toOperationNumber, toOperationKey, toStepNumber, toStepKey, copyComponentParts, title, calledFrom, "...".equals(keyStepNumber) ? executionOrder : null, serialList, lotNumber, stdOperCopyType, filterPartList, planOperWorkLocation, planOperWorkDepartment, planOperWorkCenter, planInstructionType);
        }

        // The operation's process types go with it (a plan change that adds the operation to an
        // order leaves them to this copy); their occurrence counts are its opportunities in DPMO.
        operationDao.insertOperationProcessToWid(toOrderId, toOperationKey, htReferenceText.getAlteration(toOrderId, toOperationKey),
                fromPlanId, fromOperationKey, (Number) planOperationRow.get("OPER_UPDT_NO"));
        return filterPartList;
    }

    /**
     * Operation has parts.
     *
     * @param planId the plan id
     * @param planVersion the plan version
     * @param planRevision the plan revision
     * @param planAlterations the plan alterations
     * @param operNumber the operation number
     * @return "Y" if the operation has parts, otherwise "N"
     */
    @Override
    public String operationHasParts(String planId, Number planVersion, Number planRevision, Number planAlterations, String operNumber)
    {
        //partsCount is a variable to hold whether record exists or not
        String results = "N";
        // The DAO reports existence as a boolean, and callers get it as the flag "Y" or "N".
        boolean partsCount = operationDao.doesOperationPartsExist(planId, planVersion, planRevision, planAlterations, operNumber);
        if (partsCount)
        {
            results = "Y";
        }
        return results;
    }

    /**
     * Passes the delete straight to IAlterationDiscrepancy with the same arguments.
     */
    public void deleteOperationObjects(String planId, Number operationKey, Number operationUpdateNumber)
    {
        // Call deleteOperationObjects in IAlterationDiscrepancy.
        alterationDiscrepancy.deleteOperationObjects(planId, operationKey, operationUpdateNumber);
    }

    /**
     * Shortest overload: scheduled labour hours and the change authority, comments and move-to
     * fields are passed as null.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            String lowNavigationLevel, String operationType, String operationOptFlag, Number planUpdtNo,
            String outsideProcessFlag, String supplierCode, Number outsideProcessDays, String workLocation,
            String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit,
            String autoCompleteFlag, String autoStartFlag, Number occurRate, String testType, String ucfPlanOperVch1,
            String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4, String ucfPlanOperVch5,
            String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2)
    {
        // The null in the ninth position is scheduledLaborHoursPerUnit; the three trailing nulls
        // are changeAuthority, changeComments and moveToOfd.
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, null, lowNavigationLevel, operationType, operationOptFlag, planUpdtNo,
                outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment, plndWorkCenter,
                planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5, ucfPlanOperFlag1,
                ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, null, null, null);
    }

    /**
     * Adds labour hours and change fields; all later user fields default to null.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode, Number outsideProcessDays,
            String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc,
            Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurRate,
            String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
            String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments,
            String moveToOfd)
    {
        // The long run of nulls fills the user fields from ucfPlanOperVch6 through
        // stepsSequenceFlag in the overload below, so it must match that parameter order exactly.
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit, lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate,
                testType, ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5,
                ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, changeAuthority, changeComments,
                moveToOfd, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Interface entry point carrying every user field; the change-authority type, number and notes
     * default to null.
     */
    @Override
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode, Number outsideProcessDays,
            String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc,
            Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurRate,
            String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
            String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments,
            String moveToOfd, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11, String ucfPlanOperVch12,
            String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3,
            Number ucfPlanOperNum4, Number ucfPlanOperNum5, java.util.Date ucfPlanOperDate1,
            java.util.Date ucfPlanOperDate2, java.util.Date ucfPlanOperDate3, java.util.Date ucfPlanOperDate4,
            java.util.Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001,
            String ucfPlanOperVch40002, String stepsSequenceFlag)
    {
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit, lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate,
                testType, ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5,
                ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, changeAuthority, changeComments,
                moveToOfd, ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8, ucfPlanOperVch9, ucfPlanOperVch10,
                ucfPlanOperVch11, ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15,
                ucfPlanOperNum3, ucfPlanOperNum4, ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3,
                ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002,
                stepsSequenceFlag, null, null, null);
    }

    /**
     * Adds the change-authority type, number and notes; operationChangeLevel defaults to null.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode, Number outsideProcessDays,
            String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc,
            Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurRate,
            String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
            String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments,
            String moveToOfd, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11, String ucfPlanOperVch12,
            String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3,
            Number ucfPlanOperNum4, Number ucfPlanOperNum5, java.util.Date ucfPlanOperDate1,
            java.util.Date ucfPlanOperDate2, java.util.Date ucfPlanOperDate3, java.util.Date ucfPlanOperDate4,
            java.util.Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001,
            String ucfPlanOperVch40002, String stepsSequenceFlag, String chgAuthType, String chgAuthNumber,
            String chgAuthNotes)
    {
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit, lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate,
                testType, ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5,
                ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, changeAuthority, changeComments,
                moveToOfd, ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8, ucfPlanOperVch9, ucfPlanOperVch10,
                ucfPlanOperVch11, ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15,
                ucfPlanOperNum3, ucfPlanOperNum4, ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3,
                ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002,
                stepsSequenceFlag, null, null, null, null);
    }

    /**
     * Last overload shown: it adds the change level and fixes the two trailing arguments at
     * "Normal" and zero for every caller in this chain.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle, String plndMachineNumber,
            Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode, Number outsideProcessDays,
            String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc,
            Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag, Number occurRate,
            String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
            String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments,
            String moveToOfd, String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11, String ucfPlanOperVch12,
            String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3,
            Number ucfPlanOperNum4, Number ucfPlanOperNum5, java.util.Date ucfPlanOperDate1,
            java.util.Date ucfPlanOperDate2, java.util.Date ucfPlanOperDate3, java.util.Date ucfPlanOperDate4,
            java.util.Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001,
            String ucfPlanOperVch40002, String stepsSequenceFlag, String chgAuthType, String chgAuthNumber,
            String chgAuthNotes, String operationChangeLevel)
    {
        // Each overload forwards to the next longer one, so a default added at a shorter level
        // reaches this call unchanged.
        insertOperation(planId, planVersion, planRevision, planAlterations, operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit, lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode, outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate,
                testType, ucfPlanOperVch1, ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5,
                ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, changeAuthority, changeComments,
                moveToOfd, ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8, ucfPlanOperVch9, ucfPlanOperVch10,
                ucfPlanOperVch11, ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15,
                ucfPlanOperNum3, ucfPlanOperNum4, ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3,
                ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002,
                stepsSequenceFlag, chgAuthType, chgAuthNumber, chgAuthNotes, operationChangeLevel, "Normal",
                NumberUtils.INTEGER_ZERO);
    }

	/**
	 * This is the shortest overload. It forwards its sixty-nine arguments in the same order and
	 * appends null for the three flags that the next overload adds. Because many neighbouring
	 * parameters share a type, the compiler will not catch a swapped pair, so keep both argument
	 * lists aligned when editing.
	 */
	public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle,
            String plndMachineNumber, Number scheduledLaborHoursPerUnit,
            String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode,
            Number outsideProcessDays, String workLocation, String plndWorkDeptartment,
            String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit,
            String autoCompleteFlag, String autoStartFlag, Number occurRate, String testType,
            String ucfPlanOperVch1,
            String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
            String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2,
            String changeAuthority, String changeComments, String moveToOfd,
            String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
            String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14,
            String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4,
            Number ucfPlanOperNum5, Date ucfPlanOperDate1, Date ucfPlanOperDate2,
            Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5,
            String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553,
            String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequenceFlag,
            String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String operationChangeLevel, String unitProcessing, Number sequenceNumber) {
    	// orientationFlag, crossOrderFlag and mustIssuePartFlag are all passed as null. A call
    	// through this overload therefore reaches the final insert with those three flags null,
    	// calledFrom null, and the fixed trailing defaults.
    	insertOperation(planId, planVersion, planRevision, planAlterations,
                operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit,
                lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode,
                outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit,
                autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperVch1,
                ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4,
                ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2,
                ucfPlanOperNum1, ucfPlanOperNum2,
                changeAuthority, changeComments, moveToOfd,
                ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8,
                ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11,
                ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14,
                ucfPlanOperVch15, ucfPlanOperNum3, ucfPlanOperNum4,
                ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2,
                ucfPlanOperDate3, ucfPlanOperDate4, ucfPlanOperDate5,
                ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553,
                ucfPlanOperVch40001, ucfPlanOperVch40002, stepsSequenceFlag,
                chgAuthType, chgAuthNumber, chgAuthNotes,
                operationChangeLevel, unitProcessing, sequenceNumber, null, null, null);    	
    }

    /**
     * This overload adds orientationFlag, crossOrderFlag and mustIssuePartFlag to the shortest
     * form. It forwards them unchanged to the overload that also takes calledFrom.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle,
            String plndMachineNumber, Number scheduledLaborHoursPerUnit,
            String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode,
            Number outsideProcessDays, String workLocation, String plndWorkDeptartment,
            String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit,
            String autoCompleteFlag, String autoStartFlag, Number occurRate, String testType,
            String ucfPlanOperVch1,
            String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
            String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2,
            String changeAuthority, String changeComments, String moveToOfd,
            String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
            String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14,
            String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4,
            Number ucfPlanOperNum5, Date ucfPlanOperDate1, Date ucfPlanOperDate2,
            Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5,
            String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553,
            String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequenceFlag,
            String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String operationChangeLevel, String unitProcessing, Number sequenceNumber,
            String orientationFlag, String crossOrderFlag, String mustIssuePartFlag) {
    	// calledFrom is filled with null. This is the only place that default is set for callers
    	// coming through this overload or the shorter one.
    	insertOperation(planId, planVersion, planRevision, planAlterations,
                operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit,
                lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode,
                outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit,
                autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperVch1,
                ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4,
                ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2,
                ucfPlanOperNum1, ucfPlanOperNum2,
                changeAuthority, changeComments, moveToOfd,
                ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8,
                ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11,
                ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14,
                ucfPlanOperVch15, ucfPlanOperNum3, ucfPlanOperNum4,
                ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2,
                ucfPlanOperDate3, ucfPlanOperDate4, ucfPlanOperDate5,
                ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553,
                ucfPlanOperVch40001, ucfPlanOperVch40002, stepsSequenceFlag,
                chgAuthType, chgAuthNumber, chgAuthNotes,
                operationChangeLevel, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartFlag, null);    	
    }

    /**
     * This is the fullest overload that takes calledFrom. Every shorter overload ends up here, so
     * any default chosen in this method applies to all callers that do not pass the longer form.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle,
            String plndMachineNumber, Number scheduledLaborHoursPerUnit,
            String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode,
            Number outsideProcessDays, String workLocation, String plndWorkDeptartment,
            String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit,
            String autoCompleteFlag, String autoStartFlag, Number occurRate, String testType,
            String ucfPlanOperVch1,
            String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
            String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2,
            String changeAuthority, String changeComments, String moveToOfd,
            String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
            String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14,
            String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4,
            Number ucfPlanOperNum5, Date ucfPlanOperDate1, Date ucfPlanOperDate2,
            Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5,
            String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553,
            String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequenceFlag,
            String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String operationChangeLevel, String unitProcessing, Number sequenceNumber,
            String orientationFlag, String crossOrderFlag, String mustIssuePartFlag,
            String calledFrom)
    {
    	// The seven trailing values are positional defaults for the longest overload: Integer 1,
    	// "N", "Off", Integer 1, null, "Off", "N". They are matched only by position, so adding,
    	// removing or reordering a parameter in the target signature silently shifts them onto the
    	// wrong field.
    	insertOperation(planId, planVersion, planRevision, planAlterations,
                operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit,
                lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode,
                outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit,
                autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperVch1,
                ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4,
                ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2,
                ucfPlanOperNum1, ucfPlanOperNum2,
                changeAuthority, changeComments, moveToOfd,
                ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8,
                ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11,
                ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14,
                ucfPlanOperVch15, ucfPlanOperNum3, ucfPlanOperNum4,
                ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2,
                ucfPlanOperDate3, ucfPlanOperDate4, ucfPlanOperDate5,
                ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553,
                ucfPlanOperVch40001, ucfPlanOperVch40002, stepsSequenceFlag,
                operationChangeLevel, unitProcessing, sequenceNumber,
                orientationFlag, crossOrderFlag, mustIssuePartFlag, calledFrom, 
                		NumberUtils.INTEGER_ONE, "N", "Off", NumberUtils.INTEGER_ONE, null, "Off", "N");
    }

	/**
	 *
	 * Operation add action from search update
	 *
	 */
	public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNo, String operationState, String operationTitle, String plndMachineNumber,
			Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag, Number planUpdtNo, String outsideProcessFlag, String supplierCode,
			Number outsideProcessDays, String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit, String autoCompleteFlag,
			String autoStartFlag, Number occurRate, String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4, String ucfPlanOperVch5,
			String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments, String moveToOfd, String ucfPlanOperVch6,
			String ucfPlanOperVch7, String ucfPlanOperVch8, String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11, String ucfPlanOperVch12, String ucfPlanOperVch13,
			String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5, java.util.Date ucfPlanOperDate1, java.util.Date ucfPlanOperDate2,
			java.util.Date ucfPlanOperDate3, java.util.Date ucfPlanOperDate4, java.util.Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequenceFlag,
			String operationChangeLevel, String unitProcessing, Number sequenceNumber, String orientationFlag, String crossOrderFlag, String mustIssuePartFlag, String calledFrom, Number unitsPerCycle,
			String autoBatchFlag, String printLabel, Number labelsPerCycle, String reportId, String reconcileScrap, String batchFlag) {

		// In an MRO plan, a missing plan row is only logged, so resMap and planUpdNo can stay null
		// here. planUpdNo is set again for each operation number by startPlanUpdate further down.
		Map resMap = null;
		Number planUpdNo = null;

		String mroPlanFlag = planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);

		if (StringUtils.equalsIgnoreCase(mroPlanFlag, "Y")) {
			try {

				// The check counts only the operations already in the plan. With 500 already
				// present the insert is refused, so the 501st operation can never be added.
				verifyTotalPlanOperations(planId, planVersion, planRevision, planAlterations);

				resMap = planDao.selectPlanDescription(planId, planRevision, planVersion, planAlterations);
				planUpdNo = (Number) resMap.get("PLAN_UPDT_NO");

			} catch (EmptyResultDataAccessException erdae) {
				logger.debug(erdae.getMessage(), erdae);
			}

		}

		// These defaults fill blank inputs before any rule below reads them. Most of them are
		// applied a second time below, which has no further effect.
		unitProcessing = StringUtils.defaultIfEmpty(unitProcessing, "Normal");
		unitsPerCycle = unitsPerCycle == null ? NumberUtils.INTEGER_ONE : unitsPerCycle;
		autoBatchFlag = StringUtils.defaultIfEmpty(autoBatchFlag, "N");
		printLabel = StringUtils.defaultIfEmpty(printLabel, "Off");
		labelsPerCycle = labelsPerCycle == null ? NumberUtils.INTEGER_ONE : labelsPerCycle;
		reconcileScrap = StringUtils.defaultIfEmpty(reconcileScrap, "Off");

		// intValue truncates toward zero, so -0.5 days becomes 0 and passes. Only values of -1 or
		// lower are rejected.
		raiseErrorForOutsideProcessDaysAndCost(outsideProcessDays, outsideProcessCostPerUnit);

		orientationFlag = setOrientationFlagForOperation(orientationFlag);

		if (StringUtils.isEmpty(unitProcessing)) {
			unitProcessing = "Normal";
		}

		Map planInfoMap = planDao.selectPlan(planId, planVersion, planRevision, planAlterations);

		String serialFlag = (String) planInfoMap.get("SERIAL_FLAG");
		String operationOverlapFlag = (String) planInfoMap.get("OPERATION_OVERLAP_FLAG");

		// The returned value replaces unitProcessing, so all later checks use the value after plan
		// serial and overlap flags are considered.
		unitProcessing = validateAndshowWarningMassageForOperationMaterialHandling(unitProcessing, serialFlag, operationOverlapFlag);

		if (StringUtils.isEmpty(crossOrderFlag)) {
			crossOrderFlag = "N";

		}
		if (StringUtils.isEmpty(mustIssuePartFlag)) {
			mustIssuePartFlag = "N";
		}

		if (sequenceNumber == null) {
			sequenceNumber = NumberUtils.INTEGER_ZERO;
		}

		// Any mode other than Cycle forces batching off and one unit per cycle. This runs before
		// the cycle check below, so that check sees the forced values.
		if (!StringUtils.equalsIgnoreCase(unitProcessing, "Cycle")) {
			autoBatchFlag = "N";
			unitsPerCycle = NumberUtils.INTEGER_ONE;
		}

		if (StringUtils.isEmpty(autoBatchFlag)) {
			autoBatchFlag = "N";
		}

		if (StringUtils.isEmpty(printLabel)) {
			printLabel = "Off";
		}

		if (StringUtils.isEmpty(reconcileScrap)) {
			reconcileScrap = "Off";
		}

		// The cycle and label counts are checked only after the defaults and the non-Cycle
		// override have been applied.
		raiseErrorForUnitPerCycleAndLabelsPerCycle(unitsPerCycle, labelsPerCycle);

		String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");

		// The number as typed is kept so it can later be compared with the masked number. A
		// difference triggers the after-copy events.
		String operationNumberPassed = operationNo;

		// The mask is applied to the whole string, which may still hold a semicolon-separated
		// list.
		if (!StringUtils.equalsIgnoreCase(mask, "N/A")) {
			operationNo = orderHelper.applyMaskToOperationNumber(operationNo, mask);
		}

		// Single-element holders for the operation key and operation update number

		Number[] operationKeyArray = new Number[1];
		// These single-element arrays let the helpers write back the operation key and update
		// number found after the insert.
		Number[] operationUpdateNoArray = new Number[1];

		List results = null;
		ListIterator iterator = null;
		String locationId = null;
		String deptId = null;
		String centerId = null;

		// Each lookup needs the one above it. A department is resolved only when a location is
		// given, and a center only when a department is given. Otherwise the IDs stay null.
		if (StringUtils.isNotEmpty(workLocation)) {
			// Get location ID
			locationId = locDeptCentrDao.selectLocationId(workLocation);

			if (StringUtils.isNotEmpty(plndWorkDeptartment)) {
				// Get department ID for the location
				deptId = locDeptCentrDao.selectDepartmentId(locationId, plndWorkDeptartment);

				if (StringUtils.isNotEmpty(plndWorkCenter)) {
					// Get center ID for the location and department
					centerId = locDeptCentrDao.selectCenterId(locationId, deptId, plndWorkCenter);
				}
			}
		}

		operationHelper.checkPlmNumberExists("PLAN", planId, planVersion, planRevision, planAlterations, null, null, null, null, StringUtils.lowerCase("PLAN"), StringUtils.lowerCase("Insert"),
				StringUtils.lowerCase("Operation"), operationNo);

		// The occur rate is bounded only for non-MRO plans. A null rate is rejected, 0 and 1 are
		// accepted, 0.5 passes and 1.2 fails.
		if (StringUtils.equalsIgnoreCase(mroPlanFlag, "N")) {

			// occur rate must lie between 0 and 1
			if (occurRate == null || !(occurRate.doubleValue() >= 0) || !(occurRate.doubleValue() <= 1)) {
				message.raiseError("MFI_20860");
			}

		}

		// validatePlan may return null for testType when the operation type is not a TEST role.
		testType = validatePlan(planId, planVersion, planRevision, planAlterations, operationNo, operationType, testType);

		String revStatus = operationDao.getPlanRevisionStatus(planId, planVersion, planRevision, planAlterations);

		// split operationNo into tokens based on the separator ";" and parse through each token
		// to check if all the Values for Insert Operation Page are valid and insert the Operation
		// information accordingly.

		// operationNo may be passed as semicolon delimited list; parse the list
		String[] opNoArray = parse.parse(operationNo, ";", true);
		String opNo = null;

		// Each token is validated and inserted in turn, so an error on a later token comes after
		// the earlier tokens have already been inserted.
		for (int elementNo = 0; elementNo < opNoArray.length; elementNo++) {
			opNo = validateOperationInformationValues(planId, planVersion, planRevision, planAlterations, planUpdtNo, planPlndWorkLoc, locationId, deptId, centerId, revStatus, opNoArray, elementNo);

			try {

				List plannedWorkLocation = planDao.selectPlanDescription(planId, planUpdtNo);
				ListIterator it = plannedWorkLocation.listIterator();
				String vPlndLocId = null;

				// Read the planned location ID
				if (it.hasNext()) {
					Map map = (Map) it.next();
					vPlndLocId = (String) map.get("PLAN_PLND_LOCATION_ID");
				}

				// A fresh plan update is started for each operation number, and its number is
				// passed on to the insert.
				planUpdNo = planOfd.startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion, planRevision, planAlterations, null, null, null, null, null);

				operationType = insertOperationInformation(planId, planVersion, planRevision, planAlterations, operationTitle, plndMachineNumber, lowNavigationLevel, operationType, operationOptFlag,
						outsideProcessFlag, supplierCode, outsideProcessDays, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate, testType, ucfPlanOperVch1, ucfPlanOperVch2,
						ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8,
						ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11, ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15, ucfPlanOperNum3, ucfPlanOperNum4, ucfPlanOperNum5,
						ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3, ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5, ucfPlanOperVch2551,
						ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002, stepsSequenceFlag, operationChangeLevel, unitProcessing, sequenceNumber, orientationFlag,
						crossOrderFlag, mustIssuePartFlag, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId, reconcileScrap, batchFlag, planUpdNo, operationKeyArray, operationUpdateNoArray,
						locationId, deptId, centerId, opNo, vPlndLocId);

			} catch (EmptyResultDataAccessException e) {
				// If a plan row is missing, that token is skipped with a debug log, and the loop
				// goes on to the next token.
				logger.debug(e.getMessage(), e);
			}
		}

		// This receives the full masked operationNo, not the single token, along with planUpdNo
		// from the last iteration.
		pushOperationToOFDWhileInsertOperation(planId, planVersion, planRevision, planAlterations, operationNo, scheduledLaborHoursPerUnit, moveToOfd, sequenceNumber, calledFrom, planUpdNo, mroPlanFlag, operationNumberPassed, operationKeyArray,
				operationUpdateNoArray);
	}

	protected void pushOperationToOFDWhileInsertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNo, Number scheduledLaborHoursPerUnit, String moveToOfd,
			Number sequenceNumber, String calledFrom, Number planUpdNo, String mroPlanFlag, String operationNumberPassed, Number[] operationKeyArray, Number[] operationUpdateNoArray) {

		updateScheduledLaborHoursPerUnitField(planId, planRevision, operationNo, scheduledLaborHoursPerUnit, mroPlanFlag, operationKeyArray, operationUpdateNoArray);

		// If the plan has no display sequence row, the default is kept.
		String displaySequence = "Auto Parallel"; // default value
		try {
			displaySequence = planDao.selectPlanDisplaySequence(planId, planUpdNo);

		} catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
		}

		// Move Operation to OFD based on the display sequence
		if (StringUtils.equalsIgnoreCase(moveToOfd, "Y") && (StringUtils.equalsIgnoreCase(displaySequence, "Flow Diagram") || StringUtils.equalsIgnoreCase(displaySequence, "Auto Parallel"))) {
			planOfd.moveOperationToOfd(planId, planVersion, planRevision, planAlterations, planUpdNo, operationNo, "OPER_INS");

		} else if (StringUtils.equalsIgnoreCase(displaySequence, "Auto Serial") || StringUtils.equalsIgnoreCase(displaySequence, "Execution Order")) {
			// Validate the swimlane sequence number
			planOfd.validateSwimLaneSequenceNumber(sequenceNumber);
			planOfd.moveOperationToBackgroundOfd(planId, planVersion, planRevision, planAlterations, planUpdNo, operationNo, displaySequence, "OPER_INS", sequenceNumber);
		}
		// When added with an operation number changed by the mask, run the after-copy events
		if (StringUtils.equalsIgnoreCase(calledFrom, "Add") && !(StringUtils.equalsIgnoreCase(operationNumberPassed, operationNo))) {
			eventsAfterCopyOperation(planId, planVersion, planRevision, planAlterations, operationNo, "N", "Y");
		}
	}

	protected void updateScheduledLaborHoursPerUnitField(String planId, Number planRevision, String operationNo, Number scheduledLaborHoursPerUnit, String mroPlanFlag, Number[] operationKeyArray,
			Number[] operationUpdateNoArray) {

		// The key and update number are read back only for MRO plans. For other plans the arrays
		// stay empty.
		if (StringUtils.equalsIgnoreCase(mroPlanFlag, "Y")) {
			// get the operation update number
			List results = operationDao.getOperation(planId, planRevision, operationNo);
			ListIterator iterator = results.listIterator();

			// Only the first row returned is used. With no row, the key stays null and the update
			// is called with a null key.
			if (iterator.hasNext()) {
				ListOrderedMap operationRow = (ListOrderedMap) iterator.next();
				operationUpdateNoArray[0] = (Number) operationRow.get("OPER_UPDT_NO");
				operationKeyArray[0] = (Number) operationRow.get("OPER_KEY");
			}

			String tempOperationKey = null;
			if (operationKeyArray[0] != null) {
				tempOperationKey = operationKeyArray[0].toString();
			}

			operationDao.updateScheduledLaborHoursPerUnitField(scheduledLaborHoursPerUnit, planId, operationUpdateNoArray, tempOperationKey);

		}
	}

	protected String validatePlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNo, String operationType, String testType) {

		// Validations begin
		validator.checkIsEmpty(planId, "MFI_56568");
		validator.checkIsNull(planVersion, "MFI_54839");
		validator.checkIsNull(planRevision, "MFI_54840");
		validator.checkIsNull(planAlterations, "MFI_54841");

		validator.checkIsEmpty(operationNo, "MFI_56657");

		testType = validateTestType(operationType, testType);

		// The authoring check comes after the field checks, so missing keys are reported first.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));
		return testType;
	}

	protected void raiseErrorForOutsideProcessDaysAndCost(Number outsideProcessDays, Number outsideProcessCostPerUnit) {
		if ((outsideProcessDays != null && outsideProcessDays.intValue() < 0) || (outsideProcessCostPerUnit != null && outsideProcessCostPerUnit.intValue() < 0)) {
			// if outside process days is < 0 OR Outside process cost per unit < 0 raise an error
			message.raiseError("MFI_2CC054A437F80938E0440003BA041A64");
		}
	}

	@Override
	public void verifyTotalPlanOperations(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		List planOperationList = operationDao.selectOperationNumber(planId, planRevision, planVersion, planAlterations);
		// The limit is inclusive. For example, 499 existing operations pass and 500 fail.
		if (planOperationList.size() >= 500) {
			// Raise an error once the plan holds 500 operations or more
			message.raiseError("MFI_EEAC7333F0C742B8A1CDCF4690DDA0B9");
		}
	}

	@Override
	public String validateTestType(String operationType, String testType) {
		String operTypeRole = null;

		if (StringUtils.isNotEmpty(operationType)) {
			Map operTypeDefInfo = operationDao.selectOperationTypeDefInfo(operationType);

			operTypeRole = (String) operTypeDefInfo.get("OPER_TYPE_ROLE");
		}

		// A TEST operation type must have a test type. An unknown or empty operation type gives a
		// null role and never needs one.
		if (StringUtils.equalsIgnoreCase(operTypeRole, "TEST") && StringUtils.isEmpty(testType)) {
			// a test operation type requires a test type
			message.raiseError("MFI_87293");
		} else if (StringUtils.isNotEmpty(testType)) {
			// A test type given for a non-TEST operation is dropped without an error rather than
			// being rejected.
			if (StringUtils.isEmpty(operationType) || (StringUtils.isNotEmpty(operationType) && !StringUtils.equalsIgnoreCase(operTypeRole, "TEST"))) {
				testType = null;
			} else {
				// Existence is checked only when the test type is kept.
				boolean testTypeExists = operationDao.selectTestTypeExists(testType);
				if (!testTypeExists) {
					// the test type must exist
					message.raiseError("MFI_2A2965C56AAB16A4E0440003BA041A64");
				}

			}

		}
		return testType;
	}

	protected String validateOperationInformationValues(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdtNo, String planPlndWorkLoc, String locationId, String deptId,
			String centerId, String revStatus, String[] opNoArray, int elementNo) {
		String opNo;
		opNo = opNoArray[elementNo];

		// The length limit applies to each token after masking. For example, an 11-character token
		// fails.
		if (opNo.length() > 10) {
			// Operation no is longer than 10. Display MFI_56 Error
			message.raiseError("MFI_56");
		}

		// Check If Operation Num already exists in this revision. If yes display MFI_EC2389FC43334C5AA9D59E9908A34186.
		if (operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, opNo)) {
			message.raiseError("MFI_EC2389FC43334C5AA9D59E9908A34186", opNo);
		}

		// Without a planned work location, the plan description must have at least one row.
		// Otherwise the insert stops with the plan ID in the message.
		if (StringUtils.isEmpty(planPlndWorkLoc)) {

			List plannedWorkLocation = planDao.selectPlanDescription(planId, planUpdtNo);

			// If plan work location list is empty
			if (plannedWorkLocation.isEmpty()) {
				message.raiseError("MFI_54329", planId);
			}
		}

		// Check if Work Location, Department and Center are valid
		int centerCount = operationDao.getWorkCenterCount(locationId, deptId, centerId);

		// No matching work center while a department or center was given
		if ((centerCount == 0) && (!StringUtils.isEmpty(deptId) || !StringUtils.isEmpty(centerId))) {

			// only a department was given
			if (!StringUtils.isEmpty(deptId) && StringUtils.isEmpty(centerId)) {

				int workLoactionCount = operationDao.selectWorkLocationCount(locationId, deptId);

				// If workLoactionCount is 0, the location and department do not match
				if (workLoactionCount == 0) {
					message.raiseError("MFI_53988", revStatus);

				}
			} else {
				message.raiseError("MFI_53988", revStatus);
			}
		}
		return opNo;
	}

	protected String insertOperationInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationTitle, String plndMachineNumber, String lowNavigationLevel,
			String operationType, String operationOptFlag, String outsideProcessFlag, String supplierCode,
			Number outsideProcessDays, Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag,
			Number occurRate, String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
			String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
			Number ucfPlanOperNum1, Number ucfPlanOperNum2, String ucfPlanOperVch6, String ucfPlanOperVch7,
			String ucfPlanOperVch8, String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15,
			Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5, Date ucfPlanOperDate1,
			Date ucfPlanOperDate2, Date ucfPlanOperDate3, Date ucfPlanOperDate4,
			Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001,
			String ucfPlanOperVch40002, String stepsSequenceFlag, String operationChangeLevel, String unitProcessing,
			Number sequenceNumber, String orientationFlag, String crossOrderFlag, String mustIssuePartFlag,
			Number unitsPerCycle, String autoBatchFlag, String printLabel, Number labelsPerCycle, String reportId,
			String reconcileScrap, String batchFlag, Number existingPlanUpdtNo, Number[] operationKeyArray,
			Number[] operationUpdateNoArray, String existingPlanLocationId, String existingPlanDeptId,
			String existingPlanCenterId, String operationNoElement, String vPlndLocId)
	{
		// Fills operationKeyArray[0] before anything else; the later description and plan-node
		// updates key on this slot, and the caller reads the new key back from the array after the
		// call returns.
		operationKeyArray[0] = operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations,
				operationNoElement, lowNavigationLevel, operationUpdateNoArray, vPlndLocId);

		// Reassigned here so every later step, and the return value, uses the type as resolved or
		// inserted, not the raw input.
		operationType = insertOperationTypeIfNotExits(operationType, planId, planVersion, planRevision, planAlterations);

		// an obsolete operation type is cleared; a message is shown when the plan has no operations yet
		if (planDao.checkObsoleteOperationType(operationType))
		{
			if (operationDao.selectOperationNumber(planId, planVersion, planRevision, planAlterations).isEmpty())
			{
				message.showMessage("MFI_9E9FD9754DFB4CBB9F018C48B2B4AF5E", operationType);
			}
			operationType = "";
		}

		// The supplier code is stored as a location id, resolved through the
		// location/department/center DAO rather than written as given.
		String supplierId = locDeptCentrDao.selectLocationId(supplierCode);

		operationDao.updateOperationDescription(operationTitle, plndMachineNumber, existingPlanLocationId,
				existingPlanDeptId, existingPlanCenterId, operationType, operationOptFlag,
				StringUtils.defaultIfEmpty(outsideProcessFlag, "N"), supplierId, outsideProcessDays,
				outsideProcessCostPerUnit, autoStartFlag, autoCompleteFlag, occurRate, testType, ucfPlanOperVch1,
				ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2,
				ucfPlanOperNum1, ucfPlanOperNum2, planId, operationKeyArray[0], operationUpdateNoArray[0],
				ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8, ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11,
				ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15, ucfPlanOperNum3,
				ucfPlanOperNum4, ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3,
				ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
				ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002,
				StringUtils.defaultIfEmpty(stepsSequenceFlag, "N"), operationChangeLevel, unitProcessing,
				sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartFlag, unitsPerCycle, autoBatchFlag,
				printLabel, labelsPerCycle, reportId, reconcileScrap, batchFlag);

		// Runs after the description update so the plan node is linked to the operation key that
		// was just filled in; existingPlanUpdtNo is the plan's update number, separate from the
		// operation's own update number.
		operationDao.updatePlanNode(operationKeyArray[0], planId, existingPlanUpdtNo, operationNoElement);

		// Returns the effective operation type, which is empty when the type was obsolete, so
		// callers can see that it was cleared.
		return operationType;
	}

	/**
	 * Shortest overload: defaults both optional and cross-order flags to "N" and passes null for
	 * every user-defined field, block type and buyoff title.
	 */
	public void insertOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String referenceId, String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String blockId)
	{
		insertOperationBuyoff(planId, planVersion, planRevision, planAlterations,
					operationNumber, referenceId, buyoffType, buyoffCertification, lowNavigationLevel, "N", "N", blockId, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null);
	}

	/**
	 * Keeps the caller's optional and cross-order flags; all user-defined fields, block type and
	 * title are null.
	 */
	public void insertOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String referenceId, String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId)
	{
		insertOperationBuyoff(planId, planVersion, planRevision, planAlterations,
					operationNumber, referenceId, buyoffType, buyoffCertification, lowNavigationLevel, optionalFlag, crossOrderFlag, blockId, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null);
	}

	public void insertOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String referenceId, String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId, String ucfStepBuyoffVch1,
			String ucfStepBuyoffVch2, String ucfStepBuyoffVch3, String ucfStepBuyoffVch4, String ucfStepBuyoffVch5,
			String ucfStepBuyoffVch6, String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13,
			String ucfStepBuyoffVch14, String ucfStepBuyoffVch15, Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2,
			Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1,
			Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4,
			String ucfStepBuyoffFlag5, String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
			String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002, String blockType)
	{
		// Delegates with a null buyoff title; all other arguments pass through unchanged.
		insertOperationBuyoff(planId, planVersion, planRevision, planAlterations, operationNumber,
				referenceId, buyoffType, buyoffCertification, lowNavigationLevel, optionalFlag, crossOrderFlag, blockId,
				ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4, ucfStepBuyoffVch5,
				ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8, ucfStepBuyoffVch9, ucfStepBuyoffVch10,
				ucfStepBuyoffVch11, ucfStepBuyoffVch12, ucfStepBuyoffVch13, ucfStepBuyoffVch14, ucfStepBuyoffVch15,
				ucfStepBuyoffNum1, ucfStepBuyoffNum2, ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5,
				ucfStepBuyoffDate1, ucfStepBuyoffDate2, ucfStepBuyoffDate3, ucfStepBuyoffDate4, ucfStepBuyoffDate5,
				ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3, ucfStepBuyoffFlag4, ucfStepBuyoffFlag5,
				ucfStepBuyoffVch2551, ucfStepBuyoffVch2552, ucfStepBuyoffVch2553, ucfStepBuyoffVch40001,
				ucfStepBuyoffVch40002, blockType, null);
	}

	public void insertOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String referenceId, String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId, String ucfStepBuyoffVch1,
			String ucfStepBuyoffVch2, String ucfStepBuyoffVch3, String ucfStepBuyoffVch4, String ucfStepBuyoffVch5,
			String ucfStepBuyoffVch6, String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13,
			String ucfStepBuyoffVch14, String ucfStepBuyoffVch15, Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2,
			Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1,
			Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4,
			String ucfStepBuyoffFlag5, String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
			String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002,
			String blockType, String buyoffTitle)
	{
		Number[] newOperationKeys = new Number[1];
		Number[] newStepKeys = new Number[1];
		Number[] newStepUpdateNumbers = new Number[1];
		String editMode = null;
		String action = null;
		boolean existOperationText;
		Number operationUpdateNumber;
		String buyoffId;

		// Buyoff type is required; the check runs before any plan state is read or changed.
		validator.checkMandatoryField("BUYOFF TYPE", buyoffType);
		editMode =  operationHelper.getEditMode(blockId);
		// Authoring permission depends on the edit mode derived from the block, so the mode must
		// be resolved first.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);

		// The "..." argument stands in for a step number, so the buyoff attaches at operation
		// level. Step key and update number come back through the single-slot arrays.
		newOperationKeys[0] = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations,
						operationNumber, "...", lowNavigationLevel, newStepKeys, newStepUpdateNumbers);

		// Buyoffs cannot be added to an auto-complete operation; the error is raised before an
		// object id is consumed or any row is written.
		if (operationHelper.getIsOperationAutoComplete(planId, planVersion, planRevision, planAlterations,
				newOperationKeys[0], null))
			message.raiseError("MFI_55253", operationNumber);

		buyoffId = operationDao.getNextObjectId();
		// Default action; it becomes "INSERT" only when the reference already has operation text
		// for this operation and update number.
		action = "SUSPECTEDI";

		operationUpdateNumber = stepDao.selectOperationUpdateNumber(planId, planVersion, planRevision,
				planAlterations, newOperationKeys[0]);

		existOperationText = operationDatColDao.selectExistRefOperText(referenceId, planId, newOperationKeys[0],
				operationUpdateNumber);

		if (existOperationText)
			action = StringUtils.upperCase("Insert");

		// A null or empty optional flag is stored as "N"; the cross-order flag is passed through
		// without a default.
		optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");

		stepDao.insertStepBuyoff(planId, newOperationKeys[0], newStepKeys[0], newStepUpdateNumbers[0], buyoffId,
				buyoffType, buyoffCertification, action, referenceId, optionalFlag, crossOrderFlag, blockId,
                ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4,
                ucfStepBuyoffVch5, ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8,
                ucfStepBuyoffVch9, ucfStepBuyoffVch10, ucfStepBuyoffVch11, ucfStepBuyoffVch12,
                ucfStepBuyoffVch13, ucfStepBuyoffVch14, ucfStepBuyoffVch15, ucfStepBuyoffNum1,
                ucfStepBuyoffNum2, ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5,
                ucfStepBuyoffDate1, ucfStepBuyoffDate2, ucfStepBuyoffDate3, ucfStepBuyoffDate4,
                ucfStepBuyoffDate5, ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3,
                ucfStepBuyoffFlag4, ucfStepBuyoffFlag5, ucfStepBuyoffVch2551, ucfStepBuyoffVch2552,
                ucfStepBuyoffVch2553, ucfStepBuyoffVch40001, ucfStepBuyoffVch40002, buyoffTitle, null);
	}

	/**
	 * Existence check: the DAO call is expected to throw EmptyResultDataAccessException when no
	 * row exists. Only that exception maps to false; any other exception propagates.
	 */
	public boolean operationHasBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey)
	{
		boolean retVal = true;

		try
		{
			operationDao.selectForExistenceInSFPLBuyoffView(planId, planVersion, planRevision, planAlterations,
					operationKey);
		}
		catch (EmptyResultDataAccessException e)
		{
			retVal = false;
			logger.debug(e.getMessage(), e);
		}

		return retVal;
	}

	/**
	 * Same pattern as operationHasBuyoff, but against the data collection view.
	 */
	public boolean operationHasDc(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey)
	{
		boolean retVal = true;

		try
		{
			operationDao.selectForExistenceInSFPLDatColView(planId, planVersion, planRevision, planAlterations,
					operationKey);
		}
		catch (EmptyResultDataAccessException e)
		{
			retVal = false;
			logger.debug(e.getMessage(), e);
		}

		return retVal;
	}

	/**
	 * Handles two paths. Non-MRO plans only show the confirmation UDV. MRO plans first show a
	 * confirmation when calledFrom is empty, then delete once the UDV calls back with calledFrom
	 * set.
	 */
	public void deleteMultipleOperations(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String deletePlanFlag, String calledFrom)
	{
		String partNumber = null;
		String subjectExists;
		String hide;
		boolean mroFlag = false;
		Number planUpdateNumber;
		Number operationKey;
		int count;
		String isPlanMro;
		isPlanMro = planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);
		mroFlag = setMroFlagForPlan(isPlanMro);

		if (!mroFlag) {
			Map map = planDao.selectUniquePartNumber(planId, planVersion, planRevision, planAlterations);
			// The part number is taken from the unique-part lookup and wrapped into the UDV
			// parameter string below.
			partNumber = (String) map.get("PART_NO");
			event.showUdv("MFI_881", StringUtils.upperCase("Update"),
					LanguageUtils.getMessage("confirm.operation.deletes"), "",
					"PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision +
					",PLAN_ALTERATIONS=" + planAlterations + ",oper_no=" + wrapUtils.wrapValue(operationNumber, "Y") +
					",del_plan_flag=" + wrapUtils.wrapValue(deletePlanFlag, "Y") + ",part_no=" + wrapUtils.wrapValue(partNumber, "Y"));
		}
		else
		{
			subjectExists = "N";
			hide = null;
			planUpdateNumber = null;
			operationKey = null;
			count = 0;

			if (StringUtils.isEmpty(calledFrom)) {
				String partNo = null;
				try {
					// The plan-description lookup passes revision before version, unlike the other
					// calls. A missing plan only leaves partNo null and does not stop the
					// confirmation.
					Map rec = planDao.selectPlanDescription(planId,
							planRevision, planVersion, planAlterations);
					partNo = (String) rec.get("PART_NO");
				} catch (EmptyResultDataAccessException erdae) {
					logger.debug(erdae.getMessage(), erdae);
				}
				count = operationDao.selectCountOperation(planId, planVersion,
						planRevision, planAlterations, "SFOR01");
				// A count of exactly 1 raises an error, so the last remaining operation of the
				// plan cannot be removed through this path.
				if (count == 1) {
					message.raiseError("MFI_56107");
				}
				// Operation numbers come as one ";"-separated string; for example "10;20" is
				// checked as "10" and "20".
				String[] operationValues = parse.parse(operationNumber, ";",
						true);

				for (int i = 0; i < operationValues.length; i++) {
					operationKey = operationDao.selectOperationKey(planId,
							planVersion, planRevision, planAlterations,
							operationValues[i]);

					String exist = operationDao
							.selectPlanReviewAndSubjectOperationExist(planId,
									planVersion, planRevision, planAlterations,
									operationKey);

					// The first operation found with a plan-review subject stops the scan; one
					// match is enough to set the flag.
					if (StringUtils.isNotEmpty(exist)) {
						subjectExists = "Y";
						break;
					}
				}
				if (StringUtils.equalsIgnoreCase(subjectExists, "N")) {
					// With no subject links, the subject_exists field is hidden in the
					// confirmation.
					hide = "subject_exists";
				}

				event.showUdv("SFOR_5489", "Update",
						LanguageUtils.getMessage("confirm.operation.deletes"),
						hide,
						new StringBuilder().append("PLAN_ID=").append(planId)
								.append(",PLAN_VERSION=").append(planVersion)
								.append(",PLAN_REVISION=").append(planRevision)
								.append(",PLAN_ALTERATIONS=")
								.append(planAlterations).append(",oper_no=")
								.append(wrapUtils.wrapValue(operationNumber))
								.append(",del_plan_flag=")
								.append(wrapUtils.wrapValue(deletePlanFlag))
								.append(",part_no=")
								.append(wrapUtils.wrapValue(partNo))
								.append(",subject_exists=")
								.append(subjectExists)
								.append(",called_from=")
								.append(new StringBuilder().append("CONFRIM")
										.toString()).toString());
			}
			else
			{
	            // Only reached on the callback from the confirmation. Here operationKey is still
	            // null because the key lookup ran only in the other branch.
	            planUpdateNumber = planOfd.startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion, planRevision, planAlterations, null, null, null, null, null);

	            operationDao.deletePlanSubjectOperation(planId, planUpdateNumber, operationKey);

				// delete operation and additional structures controlled by this plan
				deleteOperation(planId, planVersion, planRevision, planAlterations, operationNumber, deletePlanFlag);
			}
		}

		// Non-MRO plans refresh preplanning instructions; MRO plans refresh the tree instead.
		if (!mroFlag)
		{
			// refresh the preplanning instructions
			event.refreshPrePlanningInstruction(planId, planVersion, planRevision, planAlterations);
		}
		else
		{
			// refresh the tree control
			event.refreshTool();
		}
	}

	@Override
	public void deleteOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNo, String deletePlanFlag, String calledFrom)
	{
		Map operationRow;
		Number[] operPlanUpdateNoArray;
		Number operationKey;
		String[] operationNoArray;
		int totalOperationsToDel;

		// Authoring permission is checked once for the whole list, before any operation is parsed
		// or deleted.
		checkForPlanAuthoring(planId, planVersion, planRevision, planAlterations, deletePlanFlag);

		operationNoArray = parse.parse(operationNo, ";", false);

		totalOperationsToDel = operationNoArray.length;

		// Validates the number of operations to delete against the plan before the loop, so an
		// invalid count deletes nothing.
		validateOperationCount(planId, planVersion, planRevision, planAlterations, deletePlanFlag, calledFrom, totalOperationsToDel);

		// loop for each operation no specified delete the operation and related objects from the database
		for (String operationNoElement : operationNoArray)
		{
			validateOperationExists(planId, planVersion, planRevision, planAlterations, operationNoElement);

			// Receives the full operationNo string, not the current element, on every pass.
			validatePlanCreatedFromExternalSystem(planId, planVersion, planRevision, planAlterations, operationNo, deletePlanFlag);

			operationRow = operationDao.selectOperationInformation(planId, planVersion, planRevision, planAlterations, operationNoElement);
			// An empty row skips that operation silently instead of failing.
			if (!operationRow.isEmpty())
			{
				operationKey = (Number)operationRow.get("OPER_KEY");
				// Slot 0 holds the operation update number and slot 1 the plan update number; both
				// are filled by the delete and used for the revision record.
				operPlanUpdateNoArray = new Number[2];

				// standard operation errors are ignored while the operation and its objects are deleted
				SoluminaContextHolder.getUserContext().setIgnoreStandardOperationError(true);
				try
				{
					operPlanUpdateNoArray = deleteOperationAndObjects(planId, planVersion, planRevision, planAlterations,
							deletePlanFlag, calledFrom, operationNoElement, operationKey,
							(Number)operationRow.get("OPER_UPDT_NO"), StringUtils.upperCase("Step"),
							(Number)operationRow.get("EXE_ORDER"));
				}
				finally
				{
					// Reset in finally so the ignore flag never leaks into the user context if the
					// delete throws.
					SoluminaContextHolder.getUserContext().setIgnoreStandardOperationError(false);
				}

				// Runs outside the ignore window, so standard-operation errors raised here are
				// reported normally.
				deleteOprationRevisionInformation(planId, planVersion, planRevision, planAlterations, operationNo, operationKey,
						operPlanUpdateNoArray[0], operPlanUpdateNoArray[1]);
			}
		} // end foreach operationNo

		// When the whole plan is not being deleted, the plan is flagged as needing review after
		// the operations are removed.
		if (StringUtils.equalsIgnoreCase(deletePlanFlag, "N"))
			planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, "Y");
	}

	/**
	 * Validate operation count.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 * @param calledFrom the called from
	 * @param totalOperationsToDel the total operations to del
	 */
	protected void validateOperationCount(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag,
			final String calledFrom,
			int totalOperationsToDel) {
		// The count is read before any deletion, so callers must invoke this before removing
		// operations.
		if(StringUtils.equalsIgnoreCase(deletePlanFlag, "N")) {
			final int operationCount = operationDao.selectOperationInformationCount(planId, planVersion, planRevision, planAlterations);
			// Deleting every remaining operation of a plan is rejected unless the call comes from
			// routing sync; the check runs only when the whole plan is not being deleted.
			if(operationCount == totalOperationsToDel && !SoluminaUtils.stringEquals(calledFrom, "R_PROCESS_ROUTG_SYNC")) {
				message.raiseError("MFI_56107");
			}
		}
	}

	/**
	 * Delete operation and objects.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 * @param calledFrom the called from
	 * @param operationNoElement the operation no element
	 * @param operationKey the operation key
	 * @param operationUpdateNo the operation update no
	 * @param lowestNavigationLevel the lowest navigation level
	 * @param sequenceNumber the sequence number
	 * @return the number[]
	 */
	protected Number[] deleteOperationAndObjects(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag,
			final String calledFrom,
			final String operationNoElement,
			final Number operationKey,
			Number operationUpdateNo,
			final String lowestNavigationLevel,
			final Number sequenceNumber) {
		// Must run first: it may replace operationUpdateNo with the number of the new operation
		// update, which every later step uses.
		operationUpdateNo = startOperationUpdate(planId, planVersion, planRevision, planAlterations, deletePlanFlag, operationNoElement, operationUpdateNo, lowestNavigationLevel);
		// Delete steps of the given operation
		deleteOperationSteps(planId, planVersion, planRevision, planAlterations, deletePlanFlag, operationNoElement);
		// remove the plan notification of the operation and its objects
		deletePlanNotificationAndOperationObjects(planId, planVersion, planRevision, planAlterations, operationNoElement, operationKey, operationUpdateNo);
		// Read after the plan update has been started so the node and display sequence lookups use
		// the current plan update.
		final Number planUpdateNo = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);
		deleteAndArrangeOperationsInPlan(planId, planVersion, planRevision, planAlterations, calledFrom, operationKey, sequenceNumber, planUpdateNo);
		// Clean up data related to instructions for the operation.
		widOperationDao.deleteOperationInstructionReadAckRecords(operationKey, operationUpdateNo, planId);

		// Index 0 holds the operation update number and index 1 the plan update number.
		final Number[] operPlanUpdateNoArray = new Number[2];
		operPlanUpdateNoArray[0] = operationUpdateNo;
		operPlanUpdateNoArray[1] = planUpdateNo;
		return operPlanUpdateNoArray;
	}

	/**
	 * Check for plan authoring.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 */
	protected void checkForPlanAuthoring(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag) {


			// check to see if the plan may be edited
			if(StringUtils.equalsIgnoreCase(deletePlanFlag, "N")) {
				// The literal text is upper-cased, so the edit mode passed is the string
				// "EDITMODES.EDIT_PL".
				planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));
			}
	}

	/**
	 * Delete plan notification and operation objects.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param operationNoElement the operation no element
	 * @param operationKey the operation key
	 * @param operationUpdateNo the operation update no
	 */
	protected void deletePlanNotificationAndOperationObjects(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String operationNoElement,
			final Number operationKey,
			final Number operationUpdateNo) {
		planNotificationDao.deletePlanNotification(planId, planVersion, planRevision, planAlterations, operationNoElement);
		// Operation objects are removed only when exactly one revision still refers to this
		// operation update, so shared updates keep their objects.
		if(operationDao.selectOperationRevisionCount(planId, operationKey, operationUpdateNo) == 1) {
			deleteOperationObjects(planId, operationKey, operationUpdateNo);
		}
	}

	/**
	 * Validate operation exists.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param operationNoElement the operation no element
	 */
	protected void validateOperationExists(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String operationNoElement) {
		if (!operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationNoElement)) {
			// The message receives the operation number so the error names the missing operation.
			message.raiseError("MFI_DF217C1460A44AB59DDCDA934757CAE4", operationNoElement);
		}
	}

	/**
	 * Validate plan created from external system.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param operationNo the operation no
	 * @param deletePlanFlag the delete plan flag
	 */
	protected void validatePlanCreatedFromExternalSystem(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String operationNo,
			final String deletePlanFlag) {
		// check the operation number against the external system before deleting it
		if (StringUtils.equalsIgnoreCase(deletePlanFlag, "N")) {
			// Skipped when the whole plan is being deleted.
			operationHelper.checkPlmNumberExists("OPER_NO", planId, planVersion, planRevision, planAlterations, null, operationNo, null, null, "Operation", StringUtils.lowerCase("DELETE"), StringUtils.lowerCase("Operation"), operationNo);
		}
	}

	/**
	 * Delete and arrange operations in plan.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param calledFrom the called from
	 * @param operationKey the operation key
	 * @param sequenceNumber the sequence number
	 * @param planUpdateNo the plan update no
	 * @return the string
	 */
	protected String deleteAndArrangeOperationsInPlan(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String calledFrom,
			final Number operationKey,
			final Number sequenceNumber,
			final Number planUpdateNo) {
		String nodeId = null;
		final String displaySequence = selectPlanDisplaySequence(planId, planUpdateNo);
		// Only the first returned row is used for the node id; with no rows the node id stays null
		// and nothing is rearranged or deleted.
		final List results = ofdDao.selectPlanNodeId(planId, planUpdateNo, operationKey);
		final ListIterator iterator = results.listIterator();
		if (iterator.hasNext()) {
			ListOrderedMap nodeRow = (ListOrderedMap) iterator.next();
			nodeId = (String) nodeRow.get("NODE_ID");
		}
		if(StringUtils.isNotEmpty(nodeId)) {
			// Auto Parallel and Flow Diagram layouts, and calls from standard operation or plan
			// deletion, remove the node instead of rearranging the diagram.
			if (!(StringUtils.equalsIgnoreCase(displaySequence, "Auto Parallel")) && !(StringUtils.equalsIgnoreCase(displaySequence, "Flow Diagram")) && !(StringUtils.equalsIgnoreCase(calledFrom, "STDOPER")) && !(StringUtils.equalsIgnoreCase(calledFrom, "DELETEPLAN"))) {
				if (StringUtils.equalsIgnoreCase(displaySequence, "Auto Serial")) {
					// The background diagram is rearranged only when a single plan revision uses
					// this plan update.
					if(planDao.selectCountFromPlanRev(planId, planUpdateNo) == 1) {
						planOfd.rearrangeBackgroundOfd(planId, planUpdateNo, nodeId, null);
					}
				} else if (StringUtils.equalsIgnoreCase(displaySequence, "Execution Order")) {
					// Any display sequence other than Auto Serial and Execution Order leaves the
					// diagram unchanged.
					planOfd.rearrangeBackgroundOfdForSwimLane(planId, planVersion, planRevision, planAlterations, operationKey, sequenceNumber, planUpdateNo, nodeId, "DELETE");
				}
			} else { // delete the plan link and node only when no other version or revision uses this plan update
				final int count = planDao.selectPlanUpdateNoCountWithDifferentVersionOrRevision(planId, planVersion, planRevision, planAlterations, planUpdateNo);
				if(count == 0) {
					try {
						ofdDao.deletePlanLink(planId, planUpdateNo, nodeId);
					} catch(DataIntegrityViolationException dive) {
						logger.debug(dive.getMessage(), dive);
						message.raiseError("REFERENCE_EXISTS", "SFPL_PLAN_LINK PLAN_ID=", planId);
					}
					// The node is deleted after its links so links never point at a missing node.
					ofdDao.deletePlanNode(planId, planUpdateNo, operationKey);
				}
			}
		}
		return nodeId;
	}

	/**
	 * Delete operation revision information and, when no revision is left,
	 * the operation's node, subject, description, master and file references.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param operationNo the operation no
	 * @param operationKey the operation key
	 * @param operationUpdateNo the operation update no
	 * @param planUpdateNo the plan update no
	 */
	protected void deleteOprationRevisionInformation(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String operationNo,
			final Number operationKey,
			final Number operationUpdateNo,
			final Number planUpdateNo) {
		// The revision row is removed first so the count below tells whether any revision still
		// uses this operation update.
		operationDao.deleteOperationRevision(planId, planVersion, planRevision, planAlterations, operationKey);
		final int count = operationDao.selectOperationRevisionCount(planId, operationKey, operationUpdateNo);
		if(count == 0) {
			ofdDao.updatePlanNode(planId, planUpdateNo, operationKey);
			operationDao.deletePlanSubjectOperation(planId, planUpdateNo, operationKey, operationUpdateNo);
			// Reads the operation row before its description and master are deleted, so file
			// references can still be resolved from it.
			final Map m = operationDao.selectOperationInformation(planId, planVersion, planRevision, planAlterations, operationNo);
			final List objectIdList = new ArrayList();
			objectIdList.add(m);
			operationDao.deleteOperationDescription(planId, operationKey, operationUpdateNo);
			// The master is kept while any description of the operation key remains under another
			// update number.
			final int countOperationDescription = operationDao.selectOperationDescriptionCount(planId, operationKey);
			if(countOperationDescription == 0) {
				operationDao.deleteOperationMaster(planId, operationKey);
			}
			file.deleteAllMMHtrefObjetReference(objectIdList, null);
		}
	}

	/**
	 * Start operation update.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 * @param operationNoElement the operation no element
	 * @param operationUpdateNo the operation update no
	 * @param lowestNavigationLevel the lowest navigation level
	 * @return the number
	 */
	protected Number startOperationUpdate(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag,
			final String operationNoElement,
			Number operationUpdateNo,
			final String lowestNavigationLevel) {
		// Plan and operation updates are started only for single operation deletes and standard
		// operations; during a plan delete the caller's update number is returned unchanged.
		if(StringUtils.equalsIgnoreCase(deletePlanFlag, "N") || StringUtils.equalsIgnoreCase(deletePlanFlag, "STDOPER")) {
			planOfd.startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion,
							planRevision, planAlterations, null, null, null, null, null);
			// The helper writes the new update number into this one-element array.
			final Number[] operationUpdateNoArray = new Number[1];
			operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations, operationNoElement, lowestNavigationLevel, operationUpdateNoArray, null);
			operationUpdateNo = operationUpdateNoArray[0];
		}
		return operationUpdateNo;
	}

	/**
	 * Select plan display sequence.
	 *
	 * @param planId the plan id
	 * @param planUpdateNo the plan update no
	 * @return the string
	 */
	protected String selectPlanDisplaySequence(final String planId, final Number planUpdateNo) {
		String displaySequence = null;
		try {
			displaySequence = planDao.selectPlanDisplaySequence(planId, planUpdateNo);
		} catch (EmptyResultDataAccessException ex) {
			displaySequence = "Auto Serial";
			logger.debug(ex.getMessage(), ex);
		}
		return displaySequence;
	}

	/**
	 * Delete operation steps.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 * @param operationNoElement the operation no element
	 */
	protected void deleteOperationSteps(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag,
			final String operationNoElement) {
		final List stepDaoResult = stepDao.selectPlanOperationSteps(planId, planVersion, planRevision, planAlterations, operationNoElement);
		final ListIterator stepDaoIterator = stepDaoResult.listIterator();
		while (stepDaoIterator.hasNext()) {
			final Map stepRow = (Map) stepDaoIterator.next();
			final String stepNo = (String) stepRow.get("STEP_NO");
			// Steps are deleted with flag Y, or STDOPER passed through, so each step delete skips
			// the checks tied to a single step edit.
			step.deleteSteps(planId, planVersion, planRevision, planAlterations, operationNoElement, stepNo, (StringUtils.equalsIgnoreCase(deletePlanFlag, "STDOPER") ? deletePlanFlag : "Y"));
		}
	}

	@Override
	public void copyOperationThroughInputMatrix(final String fromPlanId,
			final Number fromPlanVersion, final Number fromPlanRevision,
			final Number fromPlanAlterations, final String fromPartNo,
			final String fromPartType, final String fromProgram, final String fromOperationNumbersList,
			final String toPlanId,
			final Number toPlanVersion, final Number toPlanRevision,
			final Number toPlanAlterations, final String toPartNo, final String toPartType,
			final String toProgram, final String targetOperationNumber, final Number operationIncrement) {
		// Delegates with no source part change and no source plan number.
		copyOperationThroughInputMatrix(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromPartNo, fromPartType, fromProgram, fromOperationNumbersList, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toPartNo, toPartType, toProgram, targetOperationNumber, operationIncrement, null, null);
	}

	@Override
	public void copyOperationThroughInputMatrix(final String fromPlanId,
			final Number fromPlanVersion, final Number fromPlanRevision,
			final Number fromPlanAlterations, final String fromPartNo, final String fromPartType,
			final String fromProgram, final String fromOperationNumbersList,
			final String toPlanId, final Number toPlanVersion, final Number toPlanRevision,
			final Number toPlanAlterations, final String toPartNo,
			final String toPartType, final String toProgram,
			final String targetOperationNumber,
			final Number operationIncrement, final String sourcePartChange,
			final String sourcePlanNo) {
		// Both source and target item types are fixed to PART here; the given part types become
		// the subtypes.
		copyOperationThroughInputMatrix(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromPartNo, "PART", fromPartType, fromProgram, fromOperationNumbersList, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toPartNo, "PART", toPartType, toProgram, targetOperationNumber, operationIncrement, sourcePartChange, sourcePlanNo);

	}

	@Override
	public void copyOperationThroughInputMatrix(final String fromPlanId,
			final Number fromPlanVersion, final Number fromPlanRevision,
			final Number fromPlanAlterations, final String fromPartNo,
			final String fromItemType, final String fromItemSubtype, final String fromProgram,
			final String fromOperationNumbersList, final String toPlanId,
			final Number toPlanVersion, final Number toPlanRevision,
			final Number toPlanAlterations, final String toPartNo, final String toItemType, final String toItemSubtype,
			final String toProgram, final String targetOperationNumber,
			final Number operationIncrement, final String sourcePartChange, final String sourcePlanNo) {
		// Delegates with execution order zero as the target sequence number.
		copyOperationThroughInputMatrix(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromPartNo, fromItemType, fromItemSubtype, fromProgram, fromOperationNumbersList, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toPartNo, toItemType, toItemSubtype, toProgram, targetOperationNumber, operationIncrement, sourcePartChange, sourcePlanNo, NumberUtils.INTEGER_ZERO);
	}

	@Override
	public void copyOperationThroughInputMatrix(final String fromPlanId,
			final Number fromPlanVersion, final Number fromPlanRevision,
			final Number fromPlanAlterations, final String fromPartNo,
			final String fromItemType, final String fromItemSubtype,
			final String fromProgram, final String fromOperationNumbersList,
			final String toPlanId, final Number toPlanVersion,
			final Number toPlanRevision, final Number toPlanAlterations,
			final String toPartNo, final String toItemType,
			final String toItemSubtype, final String toProgram,
			final String targetOperationNumber, final Number operationIncrement,
			final String sourcePartChange, final String sourcePlanNo,
			final Number toSequenceNumber) {

		String udvId = null;
		String transactionType = null;
		String parameters = null;
		String lastOperationNumber;
		int increment;

		// A null increment defaults to 10 for the range and length checks only; OPER_INCR is still
		// sent empty in that case.
		if (operationIncrement == null) {
			increment = 10;
		} else {
			increment = operationIncrement.intValue();
		}

		// The error is raised but the branch chain below is separate, so what follows depends on
		// raiseError not returning; the increment must lie in 1..1000.
		if (increment < 1 || increment > 1000) {
			message.raiseError("MFI_800");
		}
		// An explicit increment needs a starting target number, while a null increment with an
		// empty target passes through to the copy.
		if(StringUtils.isEmpty(targetOperationNumber) && operationIncrement != null) {
			message.raiseError("MFI_81053");
		} else if(fromOperationNumbersList.length() > 4000) {
			message.raiseError("MFI_960");
		} else {
			operationHelper.checkPlmNumberExists("PLAN", toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, null, null, null, null, StringUtils.lowerCase("PLAN"), StringUtils.lowerCase("COPY"), StringUtils.lowerCase("Operation"), "");
			// verify to see if adding the increment to the last operation number will cause an error
			if(operationIncrement != null && StringUtils.isNumeric(targetOperationNumber) && StringUtils.isNumeric(operationIncrement.toString())) {
				final String[] operationsList = parse.parse(fromOperationNumbersList, ",", true);
				final int totalnumberOfOperations = operationsList.length;
				// Operations are numbered target, target+increment, and so on, so the last one
				// sits (count - 1) increments above the target; a single operation adds nothing.
				final int highestOperation = (totalnumberOfOperations - 1) * increment;
				// Long parsing accepts digits beyond int range, but intValue() then wraps, so a
				// very large target can yield a shorter or negative number and slip past the
				// length check.
				lastOperationNumber = new Long(targetOperationNumber).intValue() + highestOperation + "";
				// Rejects a last operation number longer than ten characters. Example: target 10,
				// three operations, increment 10 gives 10 + 2*10 = 30.
				if(lastOperationNumber.length() > 10) {
					message.raiseError("MFI_82211");
				}
			}
			final String isPlanMro = planOfd.isPlanMro(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);

			udvId = "MFI_17663";
			transactionType = "InputMatrix";
			// Key order and names form the parameter string handed to the input matrix UDV; each
			// value goes through wrapUtils so commas inside values do not split keys.
			parameters =
					"FROM_PLAN_ID=" + wrapUtils.wrapValue(fromPlanId) + ","
							+ "FROM_PLAN_VERSION="
							+ wrapUtils.wrapValue(fromPlanVersion) + ","
							+ "FROM_PLAN_REVISION="
							+ wrapUtils.wrapValue(fromPlanRevision) + ","
							+ "FROM_PLAN_ALTERATIONS="
							+ wrapUtils.wrapValue(fromPlanAlterations) + ","
							+ "FROMPARTNO=" + wrapUtils.wrapValue(fromPartNo) + ","
							+ "FROM_ITEM_CHG=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(sourcePartChange, "N/A")) + ","
							+ "FROM_PLAN_NO=" + wrapUtils.wrapValue(sourcePlanNo) + ","
							+ "FROM_ITEM_TYPE=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemType, "")) + ","
							+ "FROM_ITEM_SUBTYPE=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemSubtype, "")) + ","
							+ "FROM_PROGRAM=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromProgram, "")) + ","
							+ "OPER_NO_LIST="
							+ wrapUtils.wrapValue(fromOperationNumbersList) + ","
							+ "TO_PLAN_ID=" + wrapUtils.wrapValue(toPlanId) + ","
							+ "TO_PLAN_VERSION="
							+ wrapUtils.wrapValue(toPlanVersion) + ","
							+ "TO_PLAN_REVISION="
							+ wrapUtils.wrapValue(toPlanRevision) + ","
							+ "TO_PLAN_ALTERATIONS="
							+ wrapUtils.wrapValue(toPlanAlterations) + ","
							+ "TOPARTNO=" + wrapUtils.wrapValue(toPartNo) + ","
							+ "TO_ITEM_TYPE=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(toItemType, "PART")) + ","
							+ "TO_ITEM_SUBTYPE=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(toItemSubtype, "")) + ","
							+ "TO_PROGRAM=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(toProgram, "")) + ","
							+ "EXE_ORDER=" + wrapUtils.wrapValue(toSequenceNumber) + ","
							+ "STARTING_TARGET_OPER=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(targetOperationNumber, "")) + ","
							+ "MRO_FLAG="
							+ wrapUtils.wrapValue(isPlanMro) + ","
							+ "OPER_INCR=";
			// OPER_INCR is the last key and is left with an empty value when no increment was
			// supplied.
			if(operationIncrement != null) {
				parameters += wrapUtils.wrapValue(operationIncrement);
			}
			event.showUdv(udvId, transactionType, null, null, parameters);
		}
	}

	@Override
	public void preCopyOperationFromWid(final String fromOrderId, final String fromOperationNumber,
			final String toPlanId, final Number toPlanVersion, final Number toPlanRevision,
			final Number toPlanAlterations, final String toOperationNumber,
			final String partsCopyFlag, final String toOperationTitle,
			final String from) {
		// Delegates with execution order zero.
		preCopyOperationFromWid(fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, partsCopyFlag, toOperationTitle, from, NumberUtils.INTEGER_ZERO);
	}

	@Override
	public void preCopyOperationFromWid( String fromOrderId, String fromOperationNumber,
			String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String partsCopyFlag,
			String toOperationTitle, String from, Number toSequenceNumber ) {

		String isMROPlan = planOfd.isPlanMro( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations );
		if ( StringUtils.equalsIgnoreCase( isMROPlan, "Y" ) ) {
			verifyTotalPlanOperations( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations );
		}

		Number planUpdateNumber = null;
		String fromOrderNumber = null;
		String localToOperationNumber = null;
		Map<String, Object> orderDescription = new HashMap<String, Object>();
		try {
			orderDescription = orderDao.selectOrderDetails( fromOrderId );
		}
		catch ( EmptyResultDataAccessException erdae ) {
			logger.debug( erdae.getMessage(), erdae );
		}
		// The lookup exception is swallowed above, so an unknown order leaves the map empty and
		// this check raises the error.
		if ( orderDescription.isEmpty() ) {
			message.raiseError( "MFI_81151", fromOrderNumber );
		}
		fromOrderNumber = ( String ) orderDescription.get( "ORDER_NO" );
		// The mask is applied before upper-casing so the copy and the later OFD move and
		// user-context value use the masked number; only the copy receives the upper-cased form.
		toOperationNumber = orderHelper.applyMaskToOperationNumber( toOperationNumber, null );
		localToOperationNumber = SoluminaUtils.toUpperCaseWithSpecialChars( toOperationNumber );
		planOfd.isPlanAuthoringOk( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, StringUtils
				.upperCase( "EditModes.EDIT_PL" ) );
		// The plan update must be started before reading the display sequence, because that lookup
		// is keyed by the returned update number.
		planUpdateNumber = planOfd.startPlanUpdate( toPlanId, "0", "PART", "0", "0", "0", toPlanVersion,
				toPlanRevision, toPlanAlterations, null, null, null, null, null );
		String displaySequence = null;
		try {
			displaySequence = planDao.selectPlanDisplaySequence( toPlanId, planUpdateNumber );
		}
		catch ( EmptyResultDataAccessException ex ) {
			logger.debug( ex.getMessage(), ex );
		}
		// Only plans shown in execution order keep the requested sequence number
		if ( !StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" ) ) {
			toSequenceNumber = NumberUtils.INTEGER_ZERO;
		}
		copyOperationFromWid( fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision,
				toPlanAlterations, localToOperationNumber, partsCopyFlag, toOperationTitle, toSequenceNumber );
		// Reference designators are checked only after the copy, since the parts they refer to are
		// created by it.
		if ( StringUtils.equalsIgnoreCase( partsCopyFlag, "Y" ) ) {
			stepHelper.checkPlanStepItemsRefDes( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations );
		}
		pushOperationToOFDWhileCopyOrderOperationToPlan( toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations,
				toOperationNumber, from, toSequenceNumber, planUpdateNumber, displaySequence );
		// The masked, not upper-cased, operation number is stored for later lookup under
		// "COPIED_OPER_NO".
		SoluminaContextHolder.getUserContext().set( "COPIED_OPER_NO", toOperationNumber );
	}

	protected void pushOperationToOFDWhileCopyOrderOperationToPlan( String toPlanId,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String from,
			Number toSequenceNumber, Number planUpdateNumber, String displaySequence ) {
		// An operation copied with an empty "from" into a flow-diagram or auto-parallel plan goes
		// onto the visible OFD. Auto-serial and execution-order plans get a background OFD entry
		// whatever "from" holds. Any other combination, including a null display sequence, moves
		// nothing.
		if ( StringUtils.isEmpty( from )
				&& ( StringUtils.equalsIgnoreCase( displaySequence, "Flow Diagram" ) || StringUtils
						.equalsIgnoreCase( displaySequence, "Auto Parallel" ) ) ) {
			planOfd.moveOperationToOfd( toPlanId, toPlanVersion, toPlanRevision,
					toPlanAlterations, planUpdateNumber, toOperationNumber );
		}
		else if ( StringUtils.equalsIgnoreCase( displaySequence, "Auto Serial" ) 
				|| StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" )) {
			planOfd.moveOperationToBackgroundOfd( toPlanId, toPlanVersion,
					toPlanRevision, toPlanAlterations, planUpdateNumber, toOperationNumber,
					displaySequence, "OPER_INS", toSequenceNumber );
		}
	}

	public void insertUpdateOperationText( String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber, String lowestNavigationLevel, String text,
			String textUpdate, String transactionType, String textType, boolean isSfor ) {
		insertUpdateOperationText( planId, planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, text, textUpdate, transactionType, textType, isSfor, getBlockType( textType ) );
	}

	/**
	 * Any non-empty type not starting with "HEADER" is treated as a footer; empty or null gives
	 * null, which later means "not a header".
	 */
	private String getBlockType( String textType ) {
		String result = null;
		if ( StringUtils.isNotEmpty( textType ) ) {
			result = textType.startsWith( "HEADER" ) ? "HEADER" : "FOOTER";
		}
		return result;
	}

	private boolean isTextTypePLANNING( String textType ) {
		return StringUtils.isNotEmpty( textType ) && textType.endsWith( "PLANNING" );
	}

	private boolean isTextTypeQA( String textType ) {
		return StringUtils.isNotEmpty( textType ) && textType.endsWith( "QA" );
	}

	public void insertUpdateOperationText( String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber, String lowestNavigationLevel, String text,
			String textUpdate, String transactionType, String textType, boolean isSfor, String blockType ) {
		String plannedLocationId = null;
		Number localOperationKey = null;
		boolean isTextTypeQA = isTextTypeQA( textType );
		boolean isTextTypePLANNING = isTextTypePLANNING( textType );
		boolean isBlocktypeHEADER = StringUtils.equalsIgnoreCase( blockType, "HEADER" );
		// One-element array used as an out-parameter: startOperationUpdate fills slot 0 with the
		// operation update number used by every later text call.
		Number[] operationUpdateNumber = new Number[1];
		// QA text needs an operation number; planning text may still go through with an empty one.
		if ( StringUtils.isEmpty( operationNumber ) && isTextTypeQA ) {
			message.raiseError( "MFI_52581" );
		}
		// An edit mode is derived only for QA or PLANNING text types, checked in that order, so a
		// type ending in both is treated as QA. Any other type passes a null mode to the authoring
		// check.
		String editmode = isTextTypeQA ? "EditModes.EDIT_QA" : isTextTypePLANNING ? "EditModes.EDIT_PL" : null;
		step.validateStdOperRefenced( planId, planVersion, planRevision, planAlterations, operationNumber );
		planOfd.isPlanAuthoringOk( planId, planVersion, planRevision, planAlterations, StringUtils.upperCase( editmode ) );
		try {
			plannedLocationId = planNotificationDao.selectPlannedWorkLocationFromOperationDescription( planId,
					planVersion, planRevision, planAlterations, operationNumber );
		}
		catch ( EmptyResultDataAccessException noData ) {
			logger.debug( noData.getMessage(), noData );
			if ( isTextTypePLANNING ) {
				message.raiseError( "MFI_56867", operationNumber );
			}
		}
		localOperationKey = operationHelper.startOperationUpdate( planId, planVersion, planRevision, planAlterations,
				operationNumber, lowestNavigationLevel, operationUpdateNumber, plannedLocationId );
		String userName = ContextUtil.getUsername();
		if ( assembleTextDao.selectExistOperationText( planId, localOperationKey, operationUpdateNumber[0], textType ) ) {
			// For QA text, an explicit insert over existing text is rejected. An update with
			// textUpdate "Y" overwrites the text; anything else only marks the row as updated.
			if ( isTextTypeQA && StringUtils.equalsIgnoreCase( transactionType, StringUtils.upperCase( "Insert" ) ) ) {
				message.raiseError( "MFI_B3FCB3E9A3334641A7F2A213A8067A9B" );
			}
			else if ( StringUtils.equalsIgnoreCase( textUpdate, "Y" ) ) {
				operationDao.updateOperationTextInformation( userName, text, planId,
						localOperationKey, operationUpdateNumber[0], textType );
			}
			else {
				operationDao.updateOperationTextToUpdated( planId, localOperationKey, operationUpdateNumber[0], textType );
			}
		}
		else {
			if ( isBlocktypeHEADER ) {
				operationDao.insertOperationText( planId, localOperationKey, operationUpdateNumber[0], textType,
						text, userName );
			}
			else {
				// Footer QA text without a row gets an empty "QA" placeholder row. If that row
				// already exists, the integrity violation is ignored so the call stays repeatable.
				if ( isTextTypeQA ) {
					try {
						operationDao.insertOperationText( planId, localOperationKey, operationUpdateNumber[0],
								"QA", "", userName );
					}
					catch ( DataIntegrityViolationException e ) {
						logger.debug( e.getMessage(), e );
					}
				}
			}
		}
		// The buyoff is added after the text row exists, because it overwrites that row's text
		// with the buyoff image reference.
		if ( isSfor ) {
			insertQABuyoffInInspectionInstruction( planId, planVersion, planRevision, planAlterations,
					operationNumber, blockType, localOperationKey, operationUpdateNumber, userName );
		}
	}

    private void insertQABuyoffInInspectionInstruction( String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
            String blockType, Number localOperationKey, Number[] operationUpdateNumber, String userName ) {
        // The same new object id serves as the buyoff id, the CONTROL and REF_ID values in the
        // text, and the reference-text key, so all three stay linked. For id "X" the text reads
        // "MF1_1000529(@CONTROL=X,REF_ID=X).@UDV".
        String buyOffId = operationDao.getNextObjectId();
        insertOperationBuyoff( planId, planVersion, planRevision, planAlterations, operationNumber, buyOffId, "QA", null, "...", null );
        String buyOffIdValue = StringUtils.defaultIfEmpty( buyOffId, StringUtils.EMPTY );
        StringBuffer readText = new StringBuffer().append( "   <IMG " ).append( "\"MF1_1000529(@CONTROL=" ).append( buyOffIdValue ).append( ",REF_ID=" )
                .append( buyOffIdValue ).append( ").@UDV\">" ).append( "\n" );
        // The header or footer QA text type is derived from the block type, so the buyoff lands in
        // the same block the caller edited.
        String txtType = SoluminaUtils.convertToHedaerTextType( blockType, "QA" );
        operationDao.updateOperationTextInformation( userName, readText.toString(), planId, localOperationKey, operationUpdateNumber[0], txtType );
        String urlParameters = "@CONTROL=" + buyOffIdValue + ",REF_ID=" + buyOffIdValue;
        htReferenceText.updateHtReferenceText( buyOffId, userName, null, null, buyOffId, StringUtils.upperCase( "Udv" ), "Udv", "PlanOperQAText",
                "MF1_1000529", urlParameters, "n/a", planId, planVersion, planRevision, planAlterations, localOperationKey, operationUpdateNumber[0],
                NumberUtils.INTEGER_MINUS_ONE, null, null, null, null, null, null, null, null, null, blockType );
    }

	@Override
	public void checkOperationIsStandardOperation( String planId, Number planRevision, Number planVersion,
			Number planAlterations, String operationNumber ) {
		// Plans whose instruction type is standard operation may contain standard operations, so
		// only other plans are checked.
		boolean isInstructionTypeStandardOper = operationDao.selectIsPlanOfStandardOper( planId, planVersion,
				planRevision, planAlterations );
		// No error will be generated,for Plan - Standard Operation Process
		if ( !isInstructionTypeStandardOper ) {
			// The revision and version arguments are passed in the order this DAO method takes,
			// which differs from the plan lookup above.
			boolean isStandardOperation = operationDao.selectHasStandardOperation( planId, planRevision, planVersion,
					planAlterations, operationNumber );
			if ( isStandardOperation ) {
				message.raiseError( "MFI_30", operationNumber );
			}
		}
	}

	/* Plan Operation relationships */
	public String hasOperationLinks( String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey ) {
		// When the existence query returns exactly one row, the answer stays "Y" without checking
		// links. Only a wrong result size leads to the node and link check, and "N" is returned
		// only when that finds nothing.
		String hasLinks = "Y";
		try {
			operationDao.selectOperationExists( planId, planVersion, planRevision, planAlterations );
		}
		catch ( IncorrectResultSizeDataAccessException exception ) {
			logger.debug( exception.getMessage(), exception );
			boolean planNodeAndLinkExists = operationDao.selectPlanNodeAndLinkExists( planId, planVersion,
					planRevision, planAlterations, operationKey );
			if ( !planNodeAndLinkExists ) {
				hasLinks = "N";
			}
		}
		return hasLinks;
	}

	public List getImbeddedOperationTool(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, String pos1, String pos2, String pos3, String pos4, String pos5, String pos6) {
		return new ArrayList();
	}

	public List getOperationCopyPaste( String planId, Number planUpdateNumber, String nodeNumberList ) {
		return null;
	}

	public List getOperationCopyPaste( String planId, Number planUpdateNumber, Number planVersion,
			Number planRevision, Number planAlterations, String nodeNumberList ) {
		List returnList = new ArrayList();
		List list = null;
		Map map = null;
		List nodeNumbers = parse.parseFcn( nodeNumberList, ";" );
		ListIterator it = null;
		// "Auto Parallel" is kept when the plan has no display sequence, so EXE_ORDER becomes zero
		// for every row.
		String displaySequence = "Auto Parallel";
		try {
			displaySequence = planDao.selectPlanDisplaySequence( planId, planUpdateNumber );
		}
		catch ( EmptyResultDataAccessException ex ) {
			logger.debug( ex.getMessage(), ex );
		}
		String operationNumberMask = serialDao.selectParameterValue( "OPER_NUM_MASK", "FOUNDATION" );
		for ( int i = 0; i < nodeNumbers.size(); i++ ) {
			String currentNodeNumber = ( String ) nodeNumbers.get( i );
			// Each node number is compared from character 5 and from character 4, because the
			// prefix may have either length. Its first three characters must match the start of
			// the node type; for "OPE10" the candidates are "0" and "10" with prefix "OPE".
			String currentNodeNumberSix = StringUtils.substring( currentNodeNumber, 5 );
			String currentNodeNumberFive = StringUtils.substring( currentNodeNumber, 4 );
			String currentNodeNumberStart = StringUtils.substring( currentNodeNumber, 0, 3 );
			list = operationDao.selectOperationCopyPaste( planId, planUpdateNumber, currentNodeNumber );
			it = list.listIterator();
			while ( it.hasNext() ) {
				map = ( Map ) it.next();
				String returnToOperationNumber = ( String ) map.get( "RETURN_TO_OPER_NO" );
				String decisionType = ( String ) map.get( "DECISION_TYPE" );
				String nodeNumber = ( String ) map.get( "FROM_NODE_NO" );
				String nodeType = ( String ) map.get( "NODE_TYPE" );
				Number operationKey = ( Number ) map.get( "OPER_KEY" );
				String toNodeNumber = ( String ) map.get( "TO_NODE_NO" );
				String nodeTypeStart = StringUtils.substring( nodeType, 0, 3 );
				// Only matching rows are returned, but the masking and EXE_ORDER changes below
				// also run on the map objects of rows that do not match.
				if ( ( StringUtils.equalsIgnoreCase( nodeNumber, currentNodeNumberSix ) || StringUtils
						.equalsIgnoreCase( nodeNumber, currentNodeNumberFive ) )
						&& StringUtils.equalsIgnoreCase( nodeTypeStart, currentNodeNumberStart ) ) {
					map.put( "RETURN_TO", StringUtils.defaultIfEmpty( returnToOperationNumber, "N/A" ) );
					map.remove( "RETURN_TO_OPER_NO" );
					map.put( "DECISION_TYPE", StringUtils.defaultIfEmpty( decisionType, "N/A" ) );
					returnList.add( map );
				}
				// "N/A" as the mask parameter turns masking off. Only operation nodes have their
				// TO_NODE_NO masked.
				if ( !StringUtils.equalsIgnoreCase( operationNumberMask, "N/A" )
						&& StringUtils.contains( nodeType, "Operation" ) ) {
					map.remove( "TO_NODE_NO" );
					toNodeNumber = orderHelper.applyMaskToOperationNumber( toNodeNumber, operationNumberMask );
					map.put( "TO_NODE_NO", toNodeNumber );
				}
				// A real execution order is looked up only for operation rows with a key in
				// execution-order plans; all other rows get zero.
				if ( operationKey != null && StringUtils.contains( nodeType, "Operation" ) && StringUtils.equalsIgnoreCase( displaySequence, "Execution Order" ) ) {
					Map operationInformation = operationDao.selectOperationInformation( planId, planVersion, planRevision, planAlterations, nodeNumber );
					map.put( "EXE_ORDER", ( Number ) operationInformation.get( "EXE_ORDER") );
				} 
				else {
					map.put( "EXE_ORDER", NumberUtils.INTEGER_ZERO );
				}
				// SECURITY_GROUP is always null in returned rows.
				map.put( "SECURITY_GROUP", null );
			}
		}
		return returnList;
	}

	/*
	 * Lists the plan's operations and flags for each whether it has a parts list
	 * (HAS_PL / COPY_PL).
	 */
	public List getOperationCopyPaste3( String planId, Number planVersion, Number planRevision, Number planAlterations ) {
		List returnList = new ArrayList();
		List list = null;
		Map map = null;
		String pl = null;
		list = operationDao.selectOperationCopyPaste3( planId, planVersion, planRevision, planAlterations );
		ListIterator it = list.listIterator();
		while ( it.hasNext() ) {
			map = ( Map ) it.next();
			String operNumber = ( String ) map.get( "FROM_NODE_NO" );
			pl = operationHasParts( planId, planVersion, planRevision, planAlterations, operNumber );
			// Only the first character of the parts answer is kept, and the same value seeds both
			// HAS_PL and COPY_PL.
			pl = StringUtils.substring( pl, 0, 1 );
			map.put( "HAS_PL", pl );
			map.put( "COPY_PL", pl );
			returnList.add( map );
		}
		return returnList;
	}

	@SuppressWarnings("unused")
	private boolean compareUcfDate(java.util.Date oldUcfDate, java.util.Date newUcfDate ) {
		boolean isEquals = true;
		// Two null dates count as equal; a single null makes them differ.
		if ( oldUcfDate != null && newUcfDate != null ) {
			isEquals = oldUcfDate.equals( newUcfDate );
		}
		else {
			if ( oldUcfDate != null || newUcfDate != null ) {
				isEquals = false;
			}
		}
		return isEquals;
	}

	public String sideNote( String planId, Number operationKey, String editMode, String calledFrom ) {
		StringBuffer sideNoteText = new StringBuffer();
		sideNoteText.append( "\n" ).append( "<IMG " ).append( "\"LabelOperationPrecedence,@Transparent=False\">" )
				.append( "\n" ).append( "<SHAPE=divider(color=$997050,height=2,width=1000)>" ).append( "\n" );
		if ( StringUtils.equalsIgnoreCase( calledFrom, "PLAN" ) ) {
			sideNoteText.append( "<IMG " ).append( "\"MFI_E6FB011BAA3E4ED0A94058EBACCDD090(" ).append(
					"TARGET_PLAN_ID=" ).append( planId );
			// The plan side panel is editable only in PL or IE edit mode; any other mode,
			// including null, adds @READONLY=1.
			if ( StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_PL" ) )
					|| StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_IE" ) ) ) {
				sideNoteText.append( ").@UDV\">\n" );
			}
			else {
				sideNoteText.append( ",@READONLY=1).@UDV\">\n" );
			}
		}
		else {
			// A calledFrom other than "PLAN" or "Operation" returns only the heading and divider.
			if ( StringUtils.equalsIgnoreCase( calledFrom, "Operation" ) ) {
				sideNoteText.append( "<IMG " ).append( "\"MFI_5FA070D638654FC29E7F603C6D3FC1DA(PLAN_ID=" + planId
						+ ",OPER_KEY=" + operationKey );
				if ( StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_PL" ) )
						|| StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_IE" ) ) ) {
					sideNoteText.append( ").@UDV\">\n" );
				}
				else {
					sideNoteText.append( ",@READONLY=1).@UDV\">\n" );
				}
			}
		}
		return sideNoteText.toString();
	}

	public String sideNote( String planId, Number operationKey, Number operUpdateNumber, String editMode, String calledFrom ) {
		StringBuffer sideNoteText = new StringBuffer();
		// to display operation side tab information
		sideNoteText.append( "\n" ).append( "<IMG " ).append( "\"LabelOperationPrecedence,@Transparent=False\">" )
				.append( "\n" ).append( "<SHAPE=divider(color=$997050,height=2,width=1000)>" ).append( "\n" );
		if ( StringUtils.equalsIgnoreCase( calledFrom, "PLAN" ) ) {
			// to display plan Side tab information
			sideNoteText.append( "<IMG " ).append( "\"MFI_E6FB011BAA3E4ED0A94058EBACCDD090(" ).append(
					"TARGET_PLAN_ID=" ).append( planId );
			if ( StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_PL" ) )
					|| StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_IE" ) ) ) {
				sideNoteText.append( ").@UDV\">\n" );
			}
			else {
				sideNoteText.append( ",@READONLY=1).@UDV\">\n" );
			}
		}
		else {
			if ( StringUtils.equalsIgnoreCase( calledFrom, "Operation" ) ) {
				Map operInfo = operationDao.selectOperationDescriptionInfo( planId, operationKey, operUpdateNumber );
				String standardOperationObjectId = ( String ) operInfo.get( "STDOPER_OBJECT_ID" );
				String latestRevFlagOfStdOper = ( String ) operInfo.get( "LATEST_REV_FLAG" );
				boolean readOnlySidePanel = false;
				// A side panel for a standard operation that is not the latest revision is
				// read-only unless that standard operation's status is COMPLETE. This applies even
				// in an editable mode.
				if ( StringUtils.isNotEmpty( standardOperationObjectId )
						&& StringUtils.equalsIgnoreCase( latestRevFlagOfStdOper, "N" ) ) {
					Map map = standardOperationDao.selectStandardOperationInformationRows( standardOperationObjectId );
					String stdOperStatus = ( String ) map.get( "STATUS" );
					if ( !StringUtils.equalsIgnoreCase( stdOperStatus, "COMPLETE" ) ) {
						readOnlySidePanel = true;
					}
				}
				sideNoteText.append( "<IMG " ).append( "\"MFI_5FA070D638654FC29E7F603C6D3FC1DA(PLAN_ID=" + planId
						+ ",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operUpdateNumber );
				if ( StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_PL" ) )
						|| StringUtils.equalsIgnoreCase( editMode, StringUtils.upperCase( "EditModes.EDIT_IE" ) ) ) {
					if ( readOnlySidePanel ) {
						sideNoteText.append( ",@READONLY=1" );
					}
					sideNoteText.append( ").@UDV\">\n" );
				}
				else {
					sideNoteText.append( ",@READONLY=1).@UDV\">\n" );
				}
			}
		}
		return sideNoteText.toString();
	}

  /**
   * Adds one precedence constraint for a target operation. The steps run in order: the mandatory
   * fields are checked, the plan must allow authoring in the EDIT_PL or EDIT_IE mode, the
   * operation must have a planned work location, and an operation update is started before any
   * duplicate check or insert.
   */
  public void insertOperationPrecedence(String targetPlanId,
      Number targetPlanVersion,
      Number targetPlanRevision,
      Number targetPlanAlterations,
      String targetOperationNumber,
      String lowestNavigationLevel,
      Number targetOperationKey,
      Number targetOperUpdateNumber,
      String action,
      String precedentPlanId,
      Number precedentPlanVersion,
      Number precedentOperationKey,
      String condition) {
    
    Number operationKey=null;
    // One-element array used as an out parameter. startOperationUpdate fills slot 0 with the
    // update number that the later DAO calls use, and targetOperUpdateNumber is never read.
    Number[] operationUpdateNumber=new Number[1];
    String plannedLocationId=null;
   
    // validate target plan id and operation no
    validator.checkMandatoryField("Plan ID", targetPlanId);
    validator.checkMandatoryField("OPERATION NO", targetOperationNumber);
    
    // plan authoring
    planOfd.isPlanAuthoringOk(targetPlanId, 
                   targetPlanVersion, 
                   targetPlanRevision, 
                   targetPlanAlterations, 
                   StringUtils.upperCase("EditModes.EDIT_PL;EditModes.EDIT_IE"));

    // select target planned location
    Map row = stepDao.selectPlannedWorkLocation(targetPlanId, 
                                                     targetPlanVersion, 
                                                     targetPlanRevision, 
                                                     targetPlanAlterations, 
                                                     targetOperationNumber);
    // raiseError is expected to throw. If it returned, row.get below would throw a
    // NullPointerException when row is null.
    if (MapUtils.isEmpty(row)) {
      message.raiseError("MFI_56867", targetOperationNumber);
    }
    plannedLocationId=(String)row.get("PLND_LOCATION_ID");
    // start operation update
    operationKey=operationHelper.startOperationUpdate(targetPlanId, 
                                                      targetPlanVersion, 
                                                      targetPlanRevision, 
                                                      targetPlanAlterations, 
                                                      targetOperationNumber, 
                                                      lowestNavigationLevel, 
                                                      operationUpdateNumber, 
                                                      plannedLocationId);
    
//  Check to see if this combination already exists
    boolean precedentOperConditionExists=operationDao.selectPrecedentOperConditionExists(targetPlanId, 
                                                                                         operationKey, 
                                                                                         operationUpdateNumber[0], 
                                                                                         precedentPlanId, 
                                                                                         precedentPlanVersion, 
                                                                                         precedentOperationKey, 
                                                                                         condition);
    // The same combination of target operation, precedent and condition may be stored only once.
    if(precedentOperConditionExists){
      message.raiseError("MFI_3D2D81B6DFD74391B8EE99A8D7041BB7");
    }
    // Unlike the condition check above, this check and the insert below use the caller's
    // targetOperationKey, not the key returned by startOperationUpdate. The update number comes
    // from startOperationUpdate in both cases.
    boolean targetOperActionExists=operationDao.selectTargetOperActionExists(targetPlanId, 
                                                                         targetOperationKey, 
                                                                         operationUpdateNumber[0], 
                                                                         action, 
                                                                         precedentPlanId, 
                                                                         precedentPlanVersion, 
                                                                         precedentOperationKey);
    // A given target operation and action may point at a given precedent operation only once.
    if(targetOperActionExists){
      message.raiseError("MFI_5BF5C5AB398743D2AE3915D4225D4555");
    }
    
    // Also maps a constraint violation raised by the database to the same "already exists" error
    // used for the condition check. This covers a duplicate row added between the check and the
    // insert.
    try{
     // insert into operation precedence table
      operationDao.insertOperationPrecedence(targetPlanId, 
                                             targetOperationKey, 
                                             operationUpdateNumber[0], 
                                             action, 
                                             precedentPlanId, 
                                             precedentPlanVersion, 
                                             precedentOperationKey, 
                                             condition);
    } catch(DataIntegrityViolationException exception) {
      // The original exception is logged only at debug level, because the user sees only the
      // message error.
      logger.debug(exception.getMessage(),exception);
      message.raiseError("MFI_3D2D81B6DFD74391B8EE99A8D7041BB7");
    }
  }

  /**
   * Replaces a precedence row. The old* arguments identify the row to remove, and the remaining
   * arguments describe the row to add.
   */
  public void updateOperationPrecedence(String targetPlanId,
                                        Number targetPlanVersion,
                                        Number targetPlanRevision,
                                        Number targetPlanAlterations,
                                        String targetOperationNumber,
                                        String lowestNavigationLevel,
                                        Number targetOperationKey,
                                        Number targetOperUpdateNumber,
                                        String action,
                                        String precedentPlanId,
                                        Number precedentPlanVersion,
                                        Number precedentOperationKey,
                                        String condition,
                                        Number oldTargetOperationKey,
                                        Number oldTargetOperUpdateNumber,
                                        String oldAction,
                                        String oldPrecedentPlanId,
                                        Number oldPrecedentPlanVersion,
                                        Number oldPrecedentOperationKey,
                                        String oldCondition){
    
    // Deletes the old row before inserting the new one, so an update whose values match the old
    // row passes the duplicate checks in insertOperationPrecedence instead of being rejected as
    // already existing. If the insert raises an error, whether the delete stays in effect depends
    // on the transaction around this call.
    deleteOperationPrecedence(targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations,
        targetOperationNumber, lowestNavigationLevel, oldTargetOperationKey, oldTargetOperUpdateNumber, oldAction,
        oldPrecedentPlanId, oldPrecedentPlanVersion, oldPrecedentOperationKey, oldCondition);
    
    insertOperationPrecedence(targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations,
        targetOperationNumber, lowestNavigationLevel, targetOperationKey, targetOperUpdateNumber, action,
        precedentPlanId, precedentPlanVersion, precedentOperationKey, condition);
  }

  /**
   * Removes one precedence constraint after the same validation, authoring check and operation
   * update start as the insert. The delete is keyed by the operation key returned from
   * startOperationUpdate.
   */
  public void deleteOperationPrecedence(String targetPlanId,
                                        Number targetPlanVersion,
                                        Number targetPlanRevision,
                                        Number targetPlanAlterations,
                                        String targetOperationNumber,
                                        String lowestNavigationLevel,
                                        Number targetOperationKey,
                                        Number targetOperUpdateNumber,
                                        String action,
                                        String precedentPlanId,
                                        Number precedentPlanVersion,
                                        Number precedentOperationKey,
                                        String condition) {
    
    Number operationKey=null;
    // One-element array filled by startOperationUpdate. Its slot 0, not targetOperUpdateNumber, is
    // the update number passed to the delete.
    Number[] operationUpdateNumber=new Number[1];
    String plannedLocationId=null;
   
    // validate target plan id and operation no
    validator.checkMandatoryField("Plan ID", targetPlanId);
    validator.checkMandatoryField("OPERATION NO", targetOperationNumber);
    
    // plan authoring
    planOfd.isPlanAuthoringOk(targetPlanId, 
                   targetPlanVersion, 
                   targetPlanRevision, 
                   targetPlanAlterations, 
                   StringUtils.upperCase("EditModes.EDIT_PL;EditModes.EDIT_IE"));

    // select target planned location
    Map row = stepDao.selectPlannedWorkLocation(targetPlanId, 
                                                     targetPlanVersion, 
                                                     targetPlanRevision, 
                                                     targetPlanAlterations, 
                                                     targetOperationNumber);
    // raiseError is expected to throw. If it returned, row.get below would throw a
    // NullPointerException when row is null.
    if (MapUtils.isEmpty(row)) {
      message.raiseError("MFI_56867", targetOperationNumber);
    }
    plannedLocationId=(String)row.get("PLND_LOCATION_ID");
    // start operation update
    operationKey=operationHelper.startOperationUpdate(targetPlanId, 
                                                      targetPlanVersion, 
                                                      targetPlanRevision, 
                                                      targetPlanAlterations, 
                                                      targetOperationNumber, 
                                                      lowestNavigationLevel, 
                                                      operationUpdateNumber, 
                                                      plannedLocationId);
    
    // delete from operation precedence table
    operationDao.deleteOperationPrecedence(targetPlanId, 
                                       operationKey, 
                                       operationUpdateNumber[0], 
                                       action, 
                                       precedentPlanId, 
                                       precedentPlanVersion, 
                                       precedentOperationKey, 
                                       condition);
  }

  /**
   * Builds one display row for each precedence of each operation in the plan. Plan-level
   * precedences are selected with "PLAN". The rows returned by the DAO are modified in place and
   * returned. When nothing is found, a single row with every column set to null is returned, so
   * the caller still gets the column layout.
   */
  public List selectOperationPrecedenceConstraint(String planId, 
                                                  Number planVersion, 
                                                  Number planRevision, 
                                                  Number planAlterations) {
    
    Map targetPrecedentInformationMap = null;
    Map precedentOperInformationMap = null;
    String targetPlanId = null;
    String targetOperNumber = null;
    Number targetOperKey = null;
    Number targetOperUpdtNumber = null;
    String targetOperTitle = null;
    String precedentOperAction = null;
    String precedentOperCondition = null;
    String precedentPartNumber = null;
    String precedentOperationNumber = null;
    String precedentPlanId = null;
    Number precedentPlanVersion = null;
    Number precedentOperKey = null;
    List returnList = new ArrayList();
    List precedenceInformationList = operationDao.
    selectTargetPlanOperationsInformation(planId, planVersion, planRevision, planAlterations);
    ListIterator<? extends Map>
      precedenceInformationIterator = precedenceInformationList.listIterator();
    while(precedenceInformationIterator.hasNext()) {
      targetPrecedentInformationMap = precedenceInformationIterator.next();
      targetPlanId = (String) targetPrecedentInformationMap.get("TARGET_PLAN_ID");
      targetOperNumber = (String) targetPrecedentInformationMap.get("TARGET_OPER_NO");
      targetOperKey = (Number) targetPrecedentInformationMap.get("TARGET_OPER_KEY");
      targetOperUpdtNumber = (Number) targetPrecedentInformationMap.get("TARGET_OPER_UPDT_NO");
      targetOperTitle = (String) targetPrecedentInformationMap.get("TARGET_OPER_TITLE");
      List precedenceOperationInformationList=operationDao.
      selectPrecedentOperationInformation(targetPlanId, targetOperKey,targetOperUpdtNumber,
                                          "PLAN");
      ListIterator precedenceOperInformationIterator = precedenceOperationInformationList.
                                      listIterator();
      while(precedenceOperInformationIterator.hasNext()) {
        precedentOperInformationMap = (Map) precedenceOperInformationIterator.next();
        precedentPlanId = (String)precedentOperInformationMap.get("PRECEDENT_PLAN_ID");
        precedentPlanVersion = (Number)precedentOperInformationMap.get("PRECEDENT_PLAN_VERSION");
        precedentOperAction = (String) precedentOperInformationMap.get("OPER_ACTION");
        precedentOperCondition = (String) precedentOperInformationMap.get("CONDITION");
        // A blank is used instead of an empty or null part number, so the constraint text keeps
        // its separators.
        precedentPartNumber = StringUtils.defaultIfEmpty((String)precedentOperInformationMap.get("PART_NO"), " ");
        precedentOperationNumber = StringUtils.defaultIfEmpty((String)precedentOperInformationMap.get(
                                             "PRECEDENT_OPER_NO"), " ");
        precedentOperKey=(Number)precedentOperInformationMap.get("PRECEDENT_OPER_KEY");
        String conditionDisplay="";
        // Only "Oper has Started", in any case, shows as started. Any other condition, including
        // null, shows as completed.
        if(StringUtils.equalsIgnoreCase(precedentOperCondition, "Oper has Started")){
          conditionDisplay="Operation is Started";
        }else {
          conditionDisplay="Operation is Completed";
        }
        // Example: action "Do not start", target "10", title "Drill", part "P1" and precedent
        // operation "20" give "Do not start 10 : Drill until P1 : 20 Operation is Completed".
        StringBuffer constraint = new StringBuffer().append(precedentOperAction).
                                  append(" ").append(targetOperNumber).append(" : ").
                                  append(StringUtils.defaultIfEmpty(targetOperTitle, "")).
                                  append(" until ").append(precedentPartNumber).append(" : ").
                                  append(precedentOperationNumber).append(" ").
                                  append(conditionDisplay);
        precedentOperInformationMap.put("CONSTRAINT", constraint.toString());
        // The target plan columns take the method's arguments rather than the DAO's TARGET_PLAN_ID
        // value.
        precedentOperInformationMap.put("TARGET_PLAN_ID", planId);
        precedentOperInformationMap.put("TARGET_PLAN_VERSION", planVersion);
        precedentOperInformationMap.put("TARGET_PLAN_REVISION", planRevision);
        precedentOperInformationMap.put("TARGET_PLAN_ALTERATIONS", planAlterations);
        precedentOperInformationMap.put("TARGET_OPER_NO", targetOperNumber);
        precedentOperInformationMap.put("TARGET_OPER_KEY", targetOperKey);
        precedentOperInformationMap.put("TARGET_OPER_UPDT_NO", targetOperUpdtNumber);
        precedentOperInformationMap.put("OPER_ACTION", precedentOperAction);
        precedentOperInformationMap.put("PART_NO", precedentPartNumber);
        precedentOperInformationMap.put("PRECEDENT_PLAN_ID", precedentPlanId);
        precedentOperInformationMap.put("PRECEDENT_PLAN_VERSION", precedentPlanVersion);
        precedentOperInformationMap.put("PRECEDENT_OPER_NO", precedentOperationNumber);
        precedentOperInformationMap.put("PRECEDENT_OPER_KEY", precedentOperKey);
        precedentOperInformationMap.put("CONDITION", precedentOperCondition);
        //auxilary fields required for delete and update
        precedentOperInformationMap.put("OLD_TARGET_OPER_NO", targetOperNumber);
        precedentOperInformationMap.put("OLD_TARGET_OPER_KEY", targetOperKey);
        precedentOperInformationMap.put("OLD_TARGET_OPER_UPDT_NO", targetOperUpdtNumber);
        precedentOperInformationMap.put("OLD_OPER_ACTION", precedentOperAction);
        precedentOperInformationMap.put("OLD_PART_NO", precedentPartNumber);
        precedentOperInformationMap.put("OLD_PRECEDENT_PLAN_ID", precedentPlanId);
        precedentOperInformationMap.put("OLD_PRECEDENT_PLAN_VERSION", precedentPlanVersion);
        precedentOperInformationMap.put("OLD_PRECEDENT_OPER_NO", precedentOperationNumber);
        precedentOperInformationMap.put("OLD_PRECEDENT_OPER_KEY", precedentOperKey);
        precedentOperInformationMap.put("OLD_CONDITION", precedentOperCondition);
        returnList.add(precedentOperInformationMap);
      }
    }
    if(returnList.isEmpty()){
      // This empty row includes SECURITY_GROUP. The rows built above do not add that column here,
      // so they carry it only if the DAO row already had it.
      Map resultRow = new ResultSetMetaDataHashMap();
      resultRow.put("CONSTRAINT", null);
      resultRow.put("TARGET_PLAN_ID", null);
      resultRow.put("TARGET_PLAN_VERSION", null);
      resultRow.put("TARGET_PLAN_REVISION", null);
      resultRow.put("TARGET_PLAN_ALTERATIONS", null);
      resultRow.put("TARGET_OPER_NO", null);
      resultRow.put("TARGET_OPER_KEY", null);
      resultRow.put("TARGET_OPER_UPDT_NO", null);
      resultRow.put("OPER_ACTION", null);
      resultRow.put("PART_NO", null);
      resultRow.put("PRECEDENT_PLAN_ID", null);
      resultRow.put("PRECEDENT_PLAN_VERSION", null);
      resultRow.put("PRECEDENT_OPER_NO", null);
      resultRow.put("PRECEDENT_OPER_KEY", null);
      resultRow.put("CONDITION", null);
      resultRow.put("OLD_TARGET_OPER_NO", null);
      resultRow.put("OLD_TARGET_OPER_KEY", null);
      resultRow.put("OLD_TARGET_OPER_UPDT_NO", null);
      resultRow.put("OLD_OPER_ACTION", null);
      resultRow.put("OLD_PART_NO", null);
      resultRow.put("OLD_PRECEDENT_PLAN_ID", null);
      resultRow.put("OLD_PRECEDENT_PLAN_VERSION", null);
      resultRow.put("OLD_PRECEDENT_OPER_NO", null);
      resultRow.put("OLD_PRECEDENT_OPER_KEY", null);
      resultRow.put("OLD_CONDITION", null);
      resultRow.put("SECURITY_GROUP", null);
      returnList.add(resultRow);
    }
    return returnList;
  }

  /**
   * Works like selectOperationPrecedenceConstraint, but only for the operation given by operKey,
   * using "OPER" precedences. It builds new ordered maps rather than changing the DAO rows.
   * operUpdtNumber is not read.
   */
  public List selectOperationPrecedenceOperationConstraint(String planId, 
                                                           Number planVersion, 
                                                           Number planRevision, 
                                                           Number planAlterations, 
                                                           Number operKey,
                                                           Number operUpdtNumber) {
    
    Map targetPrecedentInformationMap = null;
    Map precedentOperInformationMap = null;
    String targetPlanId = null;
    String targetOperNumber = null;
    Number targetOperKey = null;
    Number targetOperUpdtNumber = null;
    String targetOperTitle = null;
    String precedentOperAction = null;
    String precedentOperCondition = null;
    String precedentPartNumber = null;
    String precedentOperationNumber = null;
    String precedentPlanId = null;
    Number precedentPlanVersion = null;
    Number precedentOperKey = null;
    Map finalMap=null;
    List returnList = new ArrayList();
    List precedenceInformationList = operationDao.
    selectTargetOperationInformation(planId, planVersion, planRevision, planAlterations,operKey);
    ListIterator<? extends Map>
      precedenceInformationIterator = precedenceInformationList.listIterator();
    while(precedenceInformationIterator.hasNext()) {
      targetPrecedentInformationMap = precedenceInformationIterator.next();
      targetPlanId = (String) targetPrecedentInformationMap.get("TARGET_PLAN_ID");
      targetOperNumber = (String) targetPrecedentInformationMap.get("TARGET_OPER_NO");
      targetOperKey = (Number) targetPrecedentInformationMap.get("TARGET_OPER_KEY");
      targetOperUpdtNumber = (Number) targetPrecedentInformationMap.get("TARGET_OPER_UPDT_NO");
      targetOperTitle = (String) targetPrecedentInformationMap.get("TARGET_OPER_TITLE");
      List precedenceOperationInformationList=operationDao.
      selectPrecedentOperationInformation(targetPlanId, targetOperKey,targetOperUpdtNumber,
                                          "OPER");
      ListIterator precedenceOperInformationIterator = precedenceOperationInformationList.
                                      listIterator();
      while(precedenceOperInformationIterator.hasNext()) {
        precedentOperInformationMap = (Map) precedenceOperInformationIterator.next();
        precedentPlanId = (String)precedentOperInformationMap.get("PRECEDENT_PLAN_ID");
        precedentPlanVersion = (Number)precedentOperInformationMap.get("PRECEDENT_PLAN_VERSION");
        precedentOperAction = (String) precedentOperInformationMap.get("OPER_ACTION");
        precedentOperCondition = (String) precedentOperInformationMap.get("CONDITION");
        precedentPartNumber = StringUtils.defaultIfEmpty((String)precedentOperInformationMap.get("PART_NO"), " ");
        precedentOperationNumber = StringUtils.defaultIfEmpty((String)precedentOperInformationMap.get(
                                             "PRECEDENT_OPER_NO"), " ");
        precedentOperKey=(Number)precedentOperInformationMap.get("PRECEDENT_OPER_KEY");
        String conditionDisplay="";
        if(StringUtils.equalsIgnoreCase(precedentOperCondition, "Oper has Started")){
          conditionDisplay="Operation is Started";
        } else {
          conditionDisplay="Operation is Completed";
        }
        StringBuffer constraint = new StringBuffer().append(precedentOperAction).
                                  append(" ").append(targetOperNumber).append(" : ").
                                  append(StringUtils.defaultIfEmpty(targetOperTitle, "")).
                                  append(" until ").append(precedentPartNumber).append(" : ").
                                  append(precedentOperationNumber).append(" ").
                                  append(conditionDisplay);
        // ListOrderedMap keeps the columns in the order they are added. Numbers are stored as
        // strings, so a null key or version in either the arguments or the DAO row throws a
        // NullPointerException.
        finalMap=new ListOrderedMap();
        finalMap.put("CONSTRAINT", constraint.toString());
        finalMap.put("TARGET_PLAN_ID", planId);
        finalMap.put("TARGET_PLAN_VERSION", planVersion.toString());
        finalMap.put("TARGET_PLAN_REVISION", planRevision.toString());
        finalMap.put("TARGET_PLAN_ALTERATIONS", planAlterations.toString());
        finalMap.put("TARGET_OPER_NO", targetOperNumber);
        finalMap.put("TARGET_OPER_KEY", targetOperKey.toString());
        finalMap.put("TARGET_OPER_UPDT_NO", targetOperUpdtNumber.toString());
        finalMap.put("OPER_ACTION", precedentOperAction);
        finalMap.put("PART_NO", precedentPartNumber);
        finalMap.put("PRECEDENT_PLAN_ID", precedentPlanId);
        finalMap.put("PRECEDENT_PLAN_VERSION", precedentPlanVersion.toString());
        finalMap.put("PRECEDENT_OPER_NO", precedentOperationNumber);
        finalMap.put("PRECEDENT_OPER_KEY", precedentOperKey.toString());
        finalMap.put("CONDITION", precedentOperCondition);
        //auxilary fields required for delete 
        finalMap.put("OLD_TARGET_OPER_NO", targetOperNumber);
        finalMap.put("OLD_TARGET_OPER_KEY", targetOperKey.toString());
        finalMap.put("OLD_TARGET_OPER_UPDT_NO", targetOperUpdtNumber.toString());
        finalMap.put("OLD_OPER_ACTION", precedentOperAction);
        finalMap.put("OLD_PART_NO", precedentPartNumber);
        finalMap.put("OLD_PRECEDENT_PLAN_ID", precedentPlanId);
        finalMap.put("OLD_PRECEDENT_PLAN_VERSION", precedentPlanVersion.toString());
        finalMap.put("OLD_PRECEDENT_OPER_NO", precedentOperationNumber);
        finalMap.put("OLD_PRECEDENT_OPER_KEY", precedentOperKey.toString());
        finalMap.put("OLD_CONDITION", precedentOperCondition);
        // Taken straight from the DAO row, so the value is null if the query did not return that
        // column.
        finalMap.put("SECURITY_GROUP", precedentOperInformationMap.get("SECURITY_GROUP"));
        returnList.add(finalMap);
      }
    }
    if(returnList.isEmpty()){
      // Single all-null placeholder row for when no constraint matches, with the same columns as
      // the rows above.
      finalMap = new ResultSetMetaDataHashMap();
      finalMap.put("CONSTRAINT", null);
      finalMap.put("TARGET_PLAN_ID", null);
      finalMap.put("TARGET_PLAN_VERSION", null);
      finalMap.put("TARGET_PLAN_REVISION", null);
      finalMap.put("TARGET_PLAN_ALTERATIONS", null);
      finalMap.put("TARGET_OPER_NO", null);
      finalMap.put("TARGET_OPER_KEY", null);
      finalMap.put("TARGET_OPER_UPDT_NO", null);
      finalMap.put("OPER_ACTION", null);
      finalMap.put("PART_NO", null);
      finalMap.put("PRECEDENT_PLAN_ID", null);
      finalMap.put("PRECEDENT_PLAN_VERSION", null);
      finalMap.put("PRECEDENT_OPER_NO", null);
      finalMap.put("PRECEDENT_OPER_KEY", null);
      finalMap.put("CONDITION", null);
      finalMap.put("OLD_TARGET_OPER_NO", null);
      finalMap.put("OLD_TARGET_OPER_KEY", null);
      finalMap.put("OLD_TARGET_OPER_UPDT_NO", null);
      finalMap.put("OLD_OPER_ACTION", null);
      finalMap.put("OLD_PART_NO", null);
      finalMap.put("OLD_PRECEDENT_PLAN_ID", null);
      finalMap.put("OLD_PRECEDENT_PLAN_VERSION", null);
      finalMap.put("OLD_PRECEDENT_OPER_NO", null);
      finalMap.put("OLD_PRECEDENT_OPER_KEY", null);
      finalMap.put("OLD_CONDITION", null);
      finalMap.put("SECURITY_GROUP", null);
      returnList.add(finalMap);
    }
    return returnList;
  }

  /**
	* If no operation type is given, this method takes the plan type of the given 
	* plan as the operation type and inserts it if it doesnt exist already. 
	* When a new operation type is created by this method 
	* the user has to be careful in defining a new operation type because it can lead 
	* to inconsistency in the data model
	* @param   operationType operationType
	* @param   planId Plan Id
	* @param   planVersion Plan Version
	* @param   planRevision Plan Revision
	* @param   planAlterations Plan Alterations
	* @return  the given operation type, or the plan type if none was given
	* @see      IOperation#insertOperationTypeIfNotExits
	*/
	public String insertOperationTypeIfNotExits(String operationType,String planId,Number planVersion,
      Number planRevision, Number planAlterations) {
	  // Only an empty or null type falls back to the plan type. A type that is given is returned
	  // as is and is never checked or inserted.
	  if(StringUtils.isEmpty(operationType)){
	    // Takes PLAN_TYPE from the first row, so a plan with no type rows throws an
	    // IndexOutOfBoundsException.
	    operationType = (String)((Map)planDao.selectPlanType(planId, planVersion, 
                                                             planRevision, 
                                                             planAlterations).get(0)).get("PLAN_TYPE");
      insertOperationTypeIfNotExits(operationType);    
	  }
  return operationType;
	  
	}

	/**
	* This method inserts the given operation type if the operation type doesnt 
	* exist already. When a new operation type is created by this method 
	* the user has to be careful in defining a new operation type because it can lead 
	* to inconsistency in the data model
	* @param   operationType Operation type to be inserted
	* @see      IOperation#insertOperationTypeIfNotExits
	*/
	@Override
	public void insertOperationTypeIfNotExits(String operationType) {
	  
	  //Check if type exists
	  boolean  operTypeExists= planDao.selectOperTypeExists(operationType);
	  //If it doesnt create
	  if(!operTypeExists){
	    // The new type is recorded under the current user, with "N" as the flag and null as the
	    // last value.
	    documentTypeDao.insertOperationType(operationType,ContextUtil.getUsername(),"N",null);
	  }
	  
	  
	}

	/** {@inheritDoc} */
	public List selectAndUpdateOperAndStepUpdtNo(String planId,
			Number planVersion, Number planRevision, Number planAltNo,
			Number operKey, String operNum, String stepKey, String stepNum,
			String plannedWorkLocCd, String requestType) {
		// The returned list always holds exactly one row map, whichever branch runs.
		List lResultList = new ArrayList();
		// ListOrderedMap keeps insertion order, so the row's keys come out in the order they are
		// put below.
		Map lResultMap = new ListOrderedMap();
		boolean isWorkLocPlanning = isTextTypePLANNING(plannedWorkLocCd);
		// A step number of "..." or an empty step key means the update targets the operation
		// itself rather than a step. The step number is compared ignoring case.
		if(StringUtils.equalsIgnoreCase(stepNum, "...") || StringUtils.isEmpty(stepKey)) {
			// Single-element array used as an out-parameter; the helper fills slot 0 with the new
			// operation update number.
			Number[] newOperUpdtNo = new Number[1];
			String operStatus = null;
			// operStatus stays null if the lookup finds no row.
			try{
				operStatus = planNotificationDao.selectPlannedWorkLocationFromOperationDescription(planId, planVersion, planRevision, planAltNo, operNum);
			}catch(EmptyResultDataAccessException lEmptyResultDataAccessException){
				logger.debug(lEmptyResultDataAccessException.getMessage(), lEmptyResultDataAccessException);
				if(isWorkLocPlanning){
					message.raiseError("MFI_56867", operNum);
				}
			}
			// operKey is replaced by the key the helper returns, so the caller's operKey argument
			// is not what ends up in the result.
			operKey = operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAltNo, operNum, requestType, newOperUpdtNo, operStatus);
			lResultMap.put("OPER_UPDT_NO", newOperUpdtNo[0]);
		} else if(StringUtils.isNotEmpty(stepKey)) {
			// Out-parameters filled by startStepUpdate with the step key and step update number it
			// produces.
			Number[] newStepKey = new Number[1];
			Number[] newStepUpdtNo = new Number[1];
			operKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAltNo, operNum, stepNum, requestType, newStepKey, newStepUpdtNo);
			lResultMap.put("STEP_KEY", newStepKey[0]);
			lResultMap.put("STEP_UPDT_NO", newStepUpdtNo[0]);
		}
		// OPER_KEY is always set, from whichever helper ran.
		lResultMap.put("OPER_KEY", operKey);
		// The SECURITY_GROUP key is always present with a null value, so callers reading the row
		// find the column even though it carries nothing.
		lResultMap.put("SECURITY_GROUP", null); 
		lResultList.add(lResultMap);
		return lResultList;
	}

	/** {@inheritDoc} */
	public void updateOperationIePre(String planId, Number planVersion,	Number planRevision, Number planAltNo, String operNum, String operKey,
			Number operInspLaborHrsSetup, Number operAdminHrsSetup,
			Number operInspLaborHrsUnit, Number operAdminHrsUnit,
			Number operLaborHrsUnit, Number operProdHrsUnit,
			Number operLaborEmpSetup, Number operLaborEmpUnit,
			Number operMachHrsUnit, Number operUnitsPerRun, String operSetupType,
			Number operMachHrsSetup, String operEnggStdFlg, Number operMovHrs,
			String requestType, String operDataCollKey, String editStandardsFlag) {


		// Standards are updated only when editStandardsFlag is "Y" in any case. A null, empty or
		// other value makes this method do nothing.
		if(StringUtils.equalsIgnoreCase(editStandardsFlag,"Y")
				&& StringUtils.isNotEmpty(editStandardsFlag)){
			updateOperationIe(planId, planVersion, planRevision, planAltNo, operNum, operKey,
					operInspLaborHrsSetup, operAdminHrsSetup, operInspLaborHrsUnit,
					operAdminHrsUnit, operLaborHrsUnit, operProdHrsUnit,
					operLaborEmpSetup, operLaborEmpUnit,
					operMachHrsUnit, operUnitsPerRun, operSetupType,
					operMachHrsSetup, operEnggStdFlg, operMovHrs,
					requestType,operDataCollKey);
		}
	}

	/**
	 * @param alterationDiscrepancy the alterationDiscrepancy to set
	 */
	public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy) {
		this.alterationDiscrepancy = alterationDiscrepancy;
	}

	/**
	 * @param assembleTextDao the assembleTextDao to set
	 */
	public void setAssembleTextDao(IAssembleTextDao assembleTextDao) {
		this.assembleTextDao = assembleTextDao;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * @param htReferenceText the htReferenceText to set
	 */
	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	/**
	 * @param htReferenceTextDao the htReferenceTextDao to set
	 */
	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * @param ofdDao the ofdDao to set
	 */
	public void setOfdDao(IOfdDao ofdDao) {
		this.ofdDao = ofdDao;
	}

	/**
	 * @param operationDao the operationDao to set
	 */
	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	/**
	 * @param operationDatColDao the operationDatColDao to set
	 */
	public void setOperationDatColDao(
			IOperationDataCollectionDao operationDatColDao) {
		this.operationDatColDao = operationDatColDao;
	}

	/**
	 * @param operationHelper the operationHelper to set
	 */
	public void setOperationHelper(IOperationHelper operationHelper) {
		this.operationHelper = operationHelper;
	}

	/**
	 * @param orderDao the orderDao to set
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	/**
	 * @param parse the parse to set
	 */
	public void setParse(IParse parse) {
		this.parse = parse;
	}

	/**
	 * @param planDao the planDao to set
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * @param planHelper the planHelper to set
	 */
	public void setPlanHelper(IPlanHelper planHelper) {
		this.planHelper = planHelper;
	}

	/**
	 * @param planNotificationDao the planNotificationDao to set
	 */
	public void setPlanNotificationDao(IPlanNotificationDao planNotificationDao) {
		this.planNotificationDao = planNotificationDao;
	}

	/**
	 * @param planOfd the planOfd to set
	 */
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	/**
	 * @param soluminaSequence the soluminaSequence to set
	 */
	public void setSoluminaSequence(
			DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * @param stepBuyoffDao the stepBuyoffDao to set
	 */
	public void setStepBuyoffDao(IStepBuyoffDao stepBuyoffDao) {
		this.stepBuyoffDao = stepBuyoffDao;
	}

	/**
	 * @param step the step to set
	 */
	public void setStep(IStep step) {
		this.step = step;
	}

	/**
	 * @param stepDao the stepDao to set
	 */
	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	/**
	 * @param stepHelper the stepHelper to set
	 */
	public void setStepHelper(IStepHelper stepHelper) {
		this.stepHelper = stepHelper;
	}

	/**
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * @param widOperationDao the widOperationDao to set
	 */
	public void setWidOperationDao(com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao) {
		this.widOperationDao = widOperationDao;
	}

	/**
	 * @param wrapUtils the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	/**
	 * @param documentTypeDao the documentTypeDao to set
	 */
	public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
		this.documentTypeDao = documentTypeDao;
	}

	/**
	 * @param serialDao the serialDao to set
	 */
	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	/**
	 * @param file the file to set
	 */
	public void setFile(IFile file) {
		this.file = file;
	}

	/**
	 * @param standardOperationDao the standardOperationDao to set
	 */
	public void setStandardOperationDao(
			IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}
}
