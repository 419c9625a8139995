/*
 * Decides and opens the next task when an operator asks for "next" on an order operation or on a
 * group job. It checks open holds, instruction and deviation read-acknowledgement state and
 * sign-on needs, then finds the highest-priority pending control (buyoff, data collection, tool,
 * part, text, illustration or standard text) and shows the matching dialog through event.showUdv.
 * When nothing is pending it shows a hold-close, choose-step or completion dialog instead.
 * startNextTask runs through executeNexting, showNextPossibleUdvOrContinueAutomaticDataCollection
 * and openNextControlBasedOnNextingEnableOrDisable, and startNextTaskForGroupJob follows its own
 * path; both end in collectDataForNextTaskOrCancelNexting. State between calls lives in the user
 * context under "TempOrderCtrlNextInfo" (a UnitInformation), with the one-shot flags
 * "CALLED_FROM_OOC" and "TEMP_VERIFY_REWORK_HOLD_REJECTED" and a "LowTouch" marker.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationDCOverInspection;
import com.alvotor.solumina.sfwid.application.IOperationPrecedenceValidator;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderNexting;
import com.alvotor.solumina.sfwid.application.IOverInspectionValidator;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISkillValidator;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderExecUserDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;
import com.alvotor.solumina.sfwid.dao.IToolDao;
import com.alvotor.solumina.sfwid.domain.UnitInformation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Keeps no per-request state in its own fields: besides the logger every field is an injected
 * collaborator, and anything that must survive from one nexting call to the next is stored in the
 * current user's context, so one instance can serve many users as long as the collaborators behave
 * the same way.
 */
public class OrderNextingImpl implements IOrderNexting {
    /**
     * Collaborators start as null and are filled by injection; a call path that reaches one still
     * null fails with NullPointerException at its first use, so every collaborator used on a path
     * must be set before that path runs.
     */
    protected IBuyoffRollup buyoffRollup = null;
    protected IDataCollectionDao dataCollectionDao = null;
    protected IEvent event = null;
    protected IOrderDao orderDao = null;
    protected IOrderDetails orderDetails = null;
    protected IParse parse = null;
    protected IWrapUtils wrapUtils = null;
    protected IValidator validator = null;
    protected IGlobalConfigurationDao globalConfigurationDao = null;

    private ISerialDao serialDao = null;
    private IOperationDao operationDao = null;
    private IMessage message = null;

    @Reference
    private ISerial serial = null;
    @Reference
    private IUserActivity userActivity;
    @Reference
    private IGroupJobDao groupJobDao = null;
    @Reference
    private IAssembleDao assembleDao = null;
    @Reference
    private IOperation operation = null;
    @Reference
    private IOrderExecUserDao orderExecUserDao = null;
    @Reference
    private IOrderAssembleText orderAssembleText = null;
    @Reference
    private IPartDao partDao = null;
    @Reference
    private IBuyoffDao buyoffDao = null;
    @Reference
    private IToolDao toolDao = null;
    @Reference
    private IStepDatColDao widStepDatColDao = null;
    @Reference
    private IOperationDCOverInspection operationDCOverInspection = null;
    @Reference
    private ISkillValidator skillValidator;
    @Reference
    private IHoldDao holdDao = null;
    @Reference
    private IOverInspectionValidator overInspectionValidator;
    @Reference
    private IDiscrepancyItemDao discrepancyDaoImpl = null;
    @Reference
    private IOperationPrecedenceValidator operationPrecedenceValidator;
    protected final Log logger = LogFactory.getLog(OrderNextingImpl.class);


    /**
     * Non-static inner class because its field initializer needs the enclosing instance's
     * globalConfigurationDao. Every new instance reads FOUNDATION / READ_ACKNOWLEDGE_ENABLE
     * afresh, so each caller sees the value as of the moment it built its own settings object
     * rather than a cached copy. Callers compare the value with "Y" ignoring case, so any other
     * value, null included, counts as read-acknowledgement disabled.
     */
    class ReadAcknowledgeSettings {
        String readAknowledgeEnable = globalConfigurationDao.selectParameterValue("FOUNDATION", "READ_ACKNOWLEDGE_ENABLE");
    }

    /**
     * Resumes nexting after a data collection template file has been skipped. It looks up the data
     * collection row to get its REF_ID, refreshes the available collection units for that control
     * in skip mode, checks the selected serials for incomplete parametric data, and then asks the
     * operation to choose the next task at operation level. The steps run in that order because
     * the incomplete-data check reads what the unit refresh has just updated, and chooseNextTask
     * must come last.
     */
    @Override
    public void autoNextingAfterSkipTemplateFile(String orderId, Number operationKey, Number stepKey, String dataCollectionId, String serialNumberList) {
        // The map returned here must not be null, because get is called on it straight away; its
        // REF_ID is the reference id passed on to the incomplete-data check.
        Map datColMap = serialDao.selectOperationDataCollection(orderId, operationKey, stepKey, dataCollectionId);
        Number templateFileUpdateCount = (Number) datColMap.get("TEMPLATE_UPDT_COUNT");
        if (templateFileUpdateCount == null) {
            templateFileUpdateCount = 0;
        }
        String referenceId = (String) datColMap.get("REF_ID");

        String tagType = "DC";
        String skipFlag = "Y";
        String crossOrderFlag = "N";
        // Tag type "DC", cross-order "N" and skip "Y" are fixed for this path; anything the call
        // returns is ignored, so it runs only for its effect on the collection units.
        operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, tagType, crossOrderFlag, dataCollectionId, skipFlag, true, null);
        // Splits the semicolon-separated serial numbers, so "S1;S2" gives [S1, S2]; String.split
        // drops trailing empty pieces, so "S1;" gives [S1]. A null list throws
        // NullPointerException here.
        ArrayList<String> serialArray = new ArrayList<String>(Arrays.asList(serialNumberList.split(";")));
        executeAutoNextTaskForParaDatCol(orderId, operationKey, stepKey, serialArray, referenceId);

        // Runs only after the incomplete-data check has updated the shared TempOrderCtrlNextInfo,
        // so the next task is chosen against the new state; no step number is passed because
        // navigation is at operation level.
        operation.chooseNextTask(orderId, operationKey, stepKey, "OPER_NO", null);
    }

    /**
     * Builds a quoted, comma-separated serial id list for the units named in serialArray and
     * passes it, with a lot id, to the incomplete-data check. For a serial-controlled order
     * (control type containing "SERIAL") only rows whose SERIAL_NO is in serialArray are kept:
     * rows (A,S1),(B,S2),(C,S3) with serialArray [S1,S3] give "'A','C'". For any other control
     * type each row overwrites the list, so only the last row's id remains, "'C'". The lot id is
     * always the last row's LOT_ID.
     */
    public void executeAutoNextTaskForParaDatCol(String orderId, Number operationKey, Number stepKey,
                                                 ArrayList<String> serialArray, String referenceId) {

        // May be null when no walk-through state has been stored for this user yet; the next
        // method checks for null before using it.
        UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext()
                .get("TempOrderCtrlNextInfo");
        List orderSerialList;
        String woSerialId;
        String woSerialNo;
        String woLotId = null;
        String serialIdList = null;
        Map orderSerialMap1;
        Iterator orderSerialIterator1;
        String orderControlType;

        /* Collects the serial ids of the selected units to check for incomplete PDC */
        orderSerialList = serialDao.selectLotSerialInformation(orderId);
        orderSerialIterator1 = orderSerialList.listIterator();

        // The control type must not be null, because contains is called on it for every row; with
        // no rows the loop is skipped and the id list stays null.
        orderControlType = orderDetails.orderControl(orderId);
        while (orderSerialIterator1.hasNext()) {
            orderSerialMap1 = (Map) orderSerialIterator1.next();
            woSerialId = (String) orderSerialMap1.get("SERIAL_ID");
            woSerialNo = (String) orderSerialMap1.get("SERIAL_NO");
            woLotId = (String) orderSerialMap1.get("LOT_ID");

            if (orderControlType.contains("SERIAL") && serialArray.contains(woSerialNo)) {
                if (StringUtils.isEmpty(serialIdList)) {
                    serialIdList = "'" + woSerialId + "'";
                } else {
                    serialIdList = serialIdList + ",'" + woSerialId + "'";
                }
            } else if (orderControlType.contains("SERIAL") == false) {
                serialIdList = "'" + woSerialId + "'";
            }
        }

        // Passes on the id list and the lot id built above; when the order had no rows both are
        // null.
        executeAutoNextTaskPreWhenTempOrderCtrlNextInfoIsNotNull(orderId, operationKey, stepKey, referenceId,
                tempOrderCtrlNextInfo, serialIdList, woLotId);
    }

    /**
     * Marks the calculated data collection as displayed once no incomplete parametric data remains
     * for the given units, then advances nexting by calling autoNextTaskPre. It advances only when
     * the user context has no "LowTouch" value and the stored walk-through state belongs to this
     * same order (ignoring case) and operation key. Without the stored state neither change
     * happens, so a caller that wants automatic advancing must have saved TempOrderCtrlNextInfo
     * first.
     */
    protected void executeAutoNextTaskPreWhenTempOrderCtrlNextInfoIsNotNull(
            String orderId, Number operationKey, Number stepKey, String referenceId,
            UnitInformation tempOrderCtrlNextInfo, String serialIdList,
            String woLotId) {
        String lowTouch;
        boolean isIncompletePDCExists;
        isIncompletePDCExists = serialDao.selectIncompleteDatColExistsInGrid(orderId, operationKey, stepKey, referenceId,
                serialIdList, woLotId);
        /* Marks the calculated data collection as displayed when no incomplete PDC exists */
        if (!isIncompletePDCExists && tempOrderCtrlNextInfo != null) {
            tempOrderCtrlNextInfo.setCalcDatColDisplayed(true);
        }

        lowTouch = (String) ContextUtil.getUser().getContext().get("LowTouch");
        // When the order id matches, the stored operation key is unboxed, so the saved state is
        // expected to hold an operation key whenever it holds an order id.
        if (StringUtils.isEmpty(lowTouch) && tempOrderCtrlNextInfo != null
                && StringUtils.equalsIgnoreCase(orderId, tempOrderCtrlNextInfo.getOrderId())
                && operationKey.longValue() == tempOrderCtrlNextInfo.getOperKey().longValue()) {
            // Looks up the step number for the step key so autoNextTaskPre can continue from the
            // same step at operation level.
            String stepNumber = operationDao.selectStepNumber(orderId, operationKey, stepKey);
            operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO", stepNumber, null, null);
        }
    }

    /**
     * Starts nexting for every order in a group job. It stops when an operation-precedence hold
     * applies, shows a hold-close dialog when an ORDER STOP or OPER STOP hold is open, and
     * otherwise settles read acknowledgement, signs the user on where needed, finds the
     * highest-priority task (or walks through controls when acknowledgement is required) and hands
     * over to collectDataForNextTaskOrCancelNexting. That last call does the group-job completion
     * handling when no task is left.
     */
    @Override
    public void startNextTaskForGroupJob(
            Number stepKey, String navigationLevel, String stepNumber,
            String groupJobNo, String planId, Number planVersion, Number planRevision, Number planAlterations) {

        // Built once at the start, so every read-acknowledgement check in this call sees the same
        // configuration value.
        ReadAcknowledgeSettings settings = new ReadAcknowledgeSettings();
        List<Map<String, Object>> orderInfo = groupJobDao.selectOrderInfo(groupJobNo);
        // A precedence hold ends the call without any dialog from this class; whatever message the
        // hold needs is left to the validator.
        boolean precedenceHoldExists = operationPrecedenceValidator.checkGroupJobOperationPrecedenceIfOperStatusNotActive(groupJobNo, orderInfo);
        if (precedenceHoldExists) {
            return;
        }
        // Returns empty strings for stop type, hold id and order fields when the group job has no
        // open hold, so the string checks below treat "no hold" like an empty hold id.
        Map groupJobHoldInforamtion = getGroupJobHoldInformation(
                groupJobNo, stepKey, navigationLevel, stepNumber, planId,
                planVersion, planRevision, planAlterations);

        String stopType = (String) groupJobHoldInforamtion.get("STOP_TYPE");
        String holdId = (String) groupJobHoldInforamtion.get("HOLD_ID");
        String groupJoborderId = (String) groupJobHoldInforamtion.get("GROUP_JOB_ORDER_ID");
        String groupJoborderNo = (String) groupJobHoldInforamtion.get("GROUP_JOB_ORDER_NO");
        StringBuffer holdInfoParameters = (StringBuffer) groupJobHoldInforamtion.get("HOLD_PARAMS");

        // Worked out before the hold check so it is ready for the sign-on branch; "Y" means the
        // user still has to sign on to the group job.
        String needsGroupJobSignOn = userActivity.needsSignOn("GROUP_JOB", null, null, null, null, null, groupJobNo, ContextUtil.getUsername());
        // Only stop-type holds block nexting here; completion-type holds let nexting go on and are
        // dealt with in nextAfterAllOperDCsCompleteForGroupJob once nothing is left to do.
        if (!StringUtils.isEmpty(holdId) && (StringUtils.equalsIgnoreCase(stopType, "ORDER STOP")
                || StringUtils.equalsIgnoreCase(stopType, "OPER STOP"))) {
            event.showUdv("MF1_1000998", "Update",
                    LanguageUtils.getMessage("change.hold.status.to.closed"),
                    "", holdInfoParameters.toString());
        } else {
            // Turns the incoming step key into the one used for queries: null unless navigation is
            // by step, and -1 for HEADER or FOOTER at step level.
            stepKey = evaluateStepKey(stepKey, navigationLevel, stepNumber);
            String orderId = "";
            String serialId = "";
            String lotId = "";
            Number operKey = null;
            String requiredAck = "";
            String readWarn = "";
            Map required = new HashMap();
            try {
                // With read acknowledgement disabled the group job is treated as not needing
                // acknowledgement and the warning as already read, so no warning is shown further
                // on.
                if (StringUtils.equalsIgnoreCase(settings.readAknowledgeEnable, "Y")) {
                    required = assembleDao.selectRequiredAckFlagForGroupJOb(planId,
                            planVersion, planRevision, planAlterations);
                    requiredAck = (String) required.get("ACKNOWLEDGE_REQ");
                    readWarn = (String) required.get("WARNING_READ_FLAG");
                } else {
                    requiredAck = "N";
                    readWarn = "Y";
                }
            } catch (EmptyResultDataAccessException de) {
                // no acknowledgement record for the group job yet, so create one
                assembleDao.insertChangeAckForGroupJob(groupJobNo, planId, planVersion, planRevision, planAlterations, "Y", "N");
                // The record just inserted carries acknowledgement required "Y" and warning read
                // "N", and these local values mirror it so this same call behaves as if the record
                // had been read.
                requiredAck = "Y";
                readWarn = "N";
            }

            // "N" when there are no earlier standard operation rows to compare with for this plan;
            // this later picks which warning message the user sees.
            String oldAckRevExists = "Y";
            List planInfo = assembleDao.selectStdOperInfoForComparision("N", planId);
            if (planInfo.size() <= 0) {
                oldAckRevExists = "N";
            }

            // Acknowledgement is required only for a case-insensitive "Y"; a null flag from the
            // lookup counts as not required.
            boolean isInstructionReadAcknowledgementRequiredForGroupJob = false;
            if (StringUtils.equalsIgnoreCase(requiredAck, "Y")) {
                isInstructionReadAcknowledgementRequiredForGroupJob = true;
            }
            boolean isOperNextCtrlFound = false;
            // When group-job sign-on is needed, the sign-on call alone decides whether a next
            // control was found and the whole else branch (warning update, per-order sign-on,
            // nexting) is skipped for this call.
            if (StringUtils.equals("Y", needsGroupJobSignOn)) {
                isOperNextCtrlFound = serial.signOnGroupJobManually(groupJobNo, ContextUtil.getUsername(), isInstructionReadAcknowledgementRequiredForGroupJob);
            } else {
                // Runs before the order loop, so the read-warning message is shown before any
                // sign-on or nexting dialog.
                updateWarningReadFlagAndShowMessageToReadWorkInstructions(planId, planVersion,
                        planRevision, planAlterations, requiredAck, readWarn,
                        oldAckRevExists);

                /* Goes through the orders of the group job */
                Iterator orderInfoIterator = orderInfo.listIterator();
                // Read once, outside the loop, because the same setting applies to every order of
                // the group job.
                String isDispOperSignOn = globalConfigurationDao.selectParameterValue("FOUNDATION", "OPERATION_SIGN_ON_DIALOG");

                // After the loop orderId, serialId, lotId and operKey hold the last row's values
                // and those are what nexting uses; each order is offered a manual sign-on until
                // one call reports that a next control was found, and after that the remaining
                // orders are skipped.
                while (orderInfoIterator.hasNext()) {
                    //Checking for sign on udv

                    Map tempMap = (Map) orderInfoIterator.next();
                    orderId = (String) tempMap.get("ORDER_ID");
                    serialId = (String) tempMap.get("SERIAL_ID");
                    lotId = (String) tempMap.get("LOT_ID");
                    operKey = (Number) tempMap.get("OPER_KEY");

                    if (StringUtils.equalsIgnoreCase(isDispOperSignOn, "Y") && !isOperNextCtrlFound) {
                        isOperNextCtrlFound = serial.signOnOrderUnitManually(orderId, operKey, ContextUtil.getUsername(), groupJobNo, isInstructionReadAcknowledgementRequiredForGroupJob);
                    }
                }
                // Quotes the last order's serial id for the queries, so "SID7" becomes "'SID7'";
                // with an empty order list it becomes "'null'" because a null string is
                // concatenated as the text null.
                serialId = "'" + serialId + "'";

                List prioritylist = new ArrayList();
                // When acknowledgement is required the user is walked through the controls in
                // authored order rather than sent to the highest-priority task, and prioritylist
                // stays empty on that path.
                if (isInstructionReadAcknowledgementRequiredForGroupJob && !isOperNextCtrlFound) {
                    // read acknowledgement required, so walk through the controls instead of the highest priority task
                    isOperNextCtrlFound = autoNextExecutionForGroupJob(groupJobNo, null, serialId, lotId, stepNumber, "WALKTHROUGH");
                } else if (!isOperNextCtrlFound) {
                    // "N" in the third position limits this first query in a way the optional
                    // check later repeats with null, and comparing the two first rows tells
                    // whether optional controls come before the first task.
                    prioritylist = serialDao.selectHighestPriorityTaskForGroupJob(stepKey, stepNumber, "N", groupJobNo);
                }

                boolean isOptionalListExists = false;
                boolean checkOptionalNotCompleted = false;
                String firstTagType = null;
                String firstTextType = null;
                String firstRefId = null;
                Number firstControlStepKey = null;
                String firstSerialId = null;

                // No task was found at the chosen level: for step navigation the whole group job
                // is searched, and its first row is what the optional check compares against;
                // otherwise, or when that search is also empty, the optional check has to run
                // without a first row.
                if (prioritylist.isEmpty() && !isOperNextCtrlFound) {

                    if (StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
                        List prioritylist1 = serialDao.selectHighestPriorityTaskForGroupJob(groupJobNo);
                        if (prioritylist1.isEmpty()) {
                            checkOptionalNotCompleted = true;
                        } else {
                            ListIterator priorityIt1 = prioritylist1.listIterator();
                            Map priorityMap1 = (Map) priorityIt1.next();
                            firstTagType = (String) priorityMap1.get("TAG_TYPE");
                            firstTextType = (String) priorityMap1.get("TEXT_TYPE");
                            firstRefId = (String) priorityMap1.get("REF_ID");
                            firstControlStepKey = (Number) priorityMap1.get("STEP_KEY");
                        }
                    } else {
                        checkOptionalNotCompleted = true;
                    }
                } else if (!prioritylist.isEmpty()) {
                    ListIterator priorityIt = prioritylist.listIterator();
                    Map priorityMap = (Map) priorityIt.next();
                    firstTagType = (String) priorityMap.get("TAG_TYPE");
                    firstTextType = (String) priorityMap.get("TEXT_TYPE");
                    firstRefId = (String) priorityMap.get("REF_ID");
                    firstControlStepKey = (Number) priorityMap.get("STEP_KEY");
                }

                // The optional check may itself open the skip-optional dialog, and its result then
                // stops collectDataForNextTaskOrCancelNexting from opening a second dialog; that
                // call gets the group-job number and plan values so it takes the group-job
                // completion branch.
                isOptionalListExists = checkIfNeedToSkipOptionalDataCollectionsForGroupJob(stepKey, navigationLevel, stepNumber, groupJobNo, orderId, serialId, lotId, operKey,
                        isOptionalListExists, checkOptionalNotCompleted, firstTagType, firstTextType, firstRefId, firstControlStepKey);
                /* do nexting for group job */
                collectDataForNextTaskOrCancelNexting(orderId, operKey, stepKey, stopType,
                        holdId, holdInfoParameters, serialId, lotId,
                        isOptionalListExists, isOperNextCtrlFound, prioritylist,
                        navigationLevel, null, null, null, null, null, null,
                        false, null, null, false, null,
                        stepNumber, groupJobNo, planId, planVersion, planRevision, planAlterations, groupJoborderId, groupJoborderNo, requiredAck, planInfo);
            }
        }
    }

    /**
     * Gathers the first open hold on a group job into a result map with STOP_TYPE, HOLD_ID,
     * GROUP_JOB_ORDER_ID and GROUP_JOB_ORDER_NO (empty strings when there is no hold) and
     * HOLD_PARAMS, a StringBuffer of comma-separated KEY=value pairs used as the hold-close
     * dialog's parameters. HOLD_PARAMS also carries the group job's step, navigation and plan
     * values, so the dialog can resume nexting after the hold is closed.
     */
    protected Map getGroupJobHoldInformation(String groupJobNo, Number stepKey, String navigationLevel,
                                             String stepNumber, String planId, Number planVersion,
                                             Number planRevision, Number planAlterations) {

        Map returnValues = new HashMap();
        String stopType = "";
        String holdId = "";
        Map holdInformationMap = null;
        String groupJoborderId = "";
        String groupJoborderNo = "";

        String lotNo = null;
        List holdSerialNumbers = null;
        String tempSerials = "";
        String hideUnitSerial = null;
        String hideUnitLot = null;
        String holdType = null;
        String holdNotes = null;
        String holdOperNo = "";

        // Only the first open hold is used; any others are left for later calls once this one is
        // closed.
        List groupJobHoldlist = serialDao.selectOpenHoldGroupJob(groupJobNo);
        if (groupJobHoldlist.size() > 0) {
            holdInformationMap = (Map) groupJobHoldlist.get(0);
            stopType = (String) holdInformationMap.get("STOP_TYPE");
            holdId = (String) holdInformationMap.get("HOLD_ID");
            holdType = (String) holdInformationMap.get("HOLD_TYPE");
            holdNotes = orderAssembleText.parseHoldNotesInClientLocaleFormat(holdInformationMap, holdType);
            String serialNumber = (String) holdInformationMap.get("SERIAL_NO");
            groupJoborderId = (String) holdInformationMap.get("ORDER_ID");
            groupJoborderNo = (String) holdInformationMap.get("ORDER_NO");

            holdOperNo = (String) holdInformationMap.get("OPER_NO");
            // A hold without a serial number is not unit-specific, so the dialog is told to hide
            // both the serial and the lot fields.
            if (StringUtils.isEmpty(serialNumber)) {
                hideUnitSerial = "Y";
                hideUnitLot = "Y";
            } else {
                // Expects at least one row for a hold that names a serial, because the lot number
                // is read from the first row.
                holdSerialNumbers = serialDao
                        .selectHoldSerialLotInformation(holdId);

                lotNo = (String) ((Map) holdSerialNumbers.get(0))
                        .get("LOT_NO");

                // Joins the held serials with ";", so rows S1, S2, S3 give "S1;S2;S3"; the lot
                // number comes only from the first row.
                for (int i = 0; i < holdSerialNumbers.size(); i++) {
                    String tempSerial = (String) ((Map) holdSerialNumbers
                            .get(i)).get("SERIAL_NO");
                    if (i == 0) {
                        tempSerials = tempSerials + tempSerial;
                    } else {
                        tempSerials = tempSerials + ";" + tempSerial;
                    }
                }
            }
        } else {
            hideUnitSerial = "Y";
            hideUnitLot = "Y";
        }

        // Values are appended as they are, except the order number and notes, which go through
        // wrapUtils.wrapValue; a null value becomes the text "null" through StringBuffer.append,
        // so with no hold HOLD_TYPE appears as "HOLD_TYPE=null".
        StringBuffer holdInfoParameters = new StringBuffer();

        holdInfoParameters.append("GROUP_JOB_NO=").append(groupJobNo)
                .append(",STOP_TYPE=").append(stopType).append(
                ",HOLD_ID=").append(holdId).append(
                ",CALLED_FROM_HOLD_CLOSE=").append(
                "GROUP JOB").append(",GROUP_JOB_STEP_KEY=")
                .append(stepKey).append(",GROUP_JOB_NAV_LEVEL=")
                .append(navigationLevel).append(
                ",GROUP_JOB_STEP_NO=").append(
                stepNumber).append(",GROUP_JOB_PLAN_ID=")
                .append(planId).append(",GROUP_JOB_PLAN_VER=")
                .append(planVersion).append(",GROUP_JOB_PLAN_REV=")
                .append(planRevision).append(",GROUP_JOB_PLAN_ALT=")
                .append(planAlterations)
                .append(",GROUP_JOB_ORDER_ID=").append(
                groupJoborderId)
                .append(",ORDER_ID=")
                .append(groupJoborderId)
                .append(",GROUP_JOB_ORDER_NO=").append(
                wrapUtils.wrapValue(groupJoborderNo))
                .append(",HOLD_TYPE=").append(holdType)
                .append(",UNIT_SERIALS=").append(
                StringUtils.defaultIfEmpty(tempSerials, ""))
                .append(",UNIT_LOT=").append(
                StringUtils.defaultIfEmpty(lotNo, ""))
                .append(",HIDE_SERIALS=").append(
                StringUtils.defaultIfEmpty(hideUnitSerial, ""))
                .append(",HIDE_LOT=").append(
                StringUtils.defaultIfEmpty(hideUnitLot, ""))
                .append(",HOLD_OPER_NO=").append(
                StringUtils.defaultIfEmpty(holdOperNo, ""))
                .append(",NOTES=").append(
                StringUtils.defaultIfEmpty(wrapUtils
                        .wrapValue(holdNotes), ""));

        // The stop type and hold id are returned separately as well as inside HOLD_PARAMS, because
        // the caller branches on them.
        returnValues.put("STOP_TYPE", stopType);
        returnValues.put("HOLD_ID", holdId);
        returnValues.put("GROUP_JOB_ORDER_ID", groupJoborderId);
        returnValues.put("GROUP_JOB_ORDER_NO", groupJoborderNo);
        returnValues.put("HOLD_PARAMS", holdInfoParameters);

        return returnValues;
    }

    /**
     * Finishes group-job nexting once every data collection has been handled, but only when the
     * priority list is empty; with tasks still in the list it does nothing, since a task dialog
     * has already been opened. Step-level navigation goes to the step chooser, any other level to
     * the completion handling.
     */
    protected void doNextWhenAllDataCollectionExecutedForGroupJob(Number stepKey, String navigationLevel,
                                                                  String stepNumber, String groupJobNo, String planId, Number planVersion, Number planRevision,
                                                                  Number planAlterations, String stopType, String holdId,
                                                                  String groupJoborderId, String groupJoborderNo, StringBuffer holdInfoParameters,
                                                                  String orderId, String requiredAck, List planInfo, List prioritylist) {
        /* Executes if all the Data collections completed for group job */
        Map<String, Object> orderInfo = new HashMap<String, Object>();
        // Wraps the order id in a map because nextAfterAllOperDCsCompleteForGroupJob reads it back
        // under ORDER_ID.
        orderInfo.put("ORDER_ID", orderId);
        if (prioritylist.isEmpty()) {
            //excutes if navigation level is step no
            if (StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
                doNextWhenStepLevelNavigationForGroupJob(groupJobNo, planId, planVersion, planRevision, planAlterations, orderId);
            } else {//excutes if navigation level is operation no or plan rev
                nextAfterAllOperDCsCompleteForGroupJob(stepKey, navigationLevel, stepNumber, groupJobNo, planId, planVersion,
                        planRevision, planAlterations, stopType, holdId, groupJoborderId, groupJoborderNo, holdInfoParameters,
                        requiredAck, planInfo, orderInfo);
            }
        }
    }

    /**
     * Picks the dialog shown when a group job has nothing left: a hold-close dialog for an ORDER
     * COMPLETION or OPER COMPLETION hold, the walk-through acknowledgement dialog when
     * acknowledgement is still required, and otherwise the complete-group-job dialog. Holds are
     * checked first, so an open completion hold always has to be closed before the group job can
     * be acknowledged or completed.
     */
    protected void nextAfterAllOperDCsCompleteForGroupJob(Number stepKey, String navigationLevel,
                                                          String stepNumber, String groupJobNo, String planId, Number planVersion,
                                                          Number planRevision, Number planAlterations, String stopType,
                                                          String holdId, String groupJoborderId, String groupJoborderNo,
                                                          StringBuffer holdInfoParameters, String requiredAck, List planInfo, Map<String, Object> orderInfo) {
        if (!StringUtils.isEmpty(holdId)
                && (StringUtils.equalsIgnoreCase(stopType,
                "ORDER COMPLETION") || StringUtils
                .equalsIgnoreCase(stopType, "OPER COMPLETION"))) {
            String orderId = (String) orderInfo.get("ORDER_ID");

            Map holdInfo = null;
            if (!StringUtils.isEmpty(orderId)) {
                holdInfo = holdDao.selectHoldInformation(holdId, orderId);
            }
            // The dialog parameters come from HOLD_PARAMS built in getGroupJobHoldInformation,
            // which already hold the step, navigation and plan values needed to resume afterwards.
            event.showUdv("MF1_1000998", "Update", LanguageUtils.getMessage("change.hold.status.to.closed"), "", holdInfoParameters.toString());
        } else if (StringUtils.equalsIgnoreCase(requiredAck, "Y")) {
            StringBuffer parameters = new StringBuffer();
            parameters.append("PLAN_ID=" + planId)
                    .append(",PLAN_VER=" + planVersion)
                    .append(",PLAN_REV=" + planRevision)
                    .append(",PLAN_ALT=" + planAlterations)
                    .append(",GROUP_JOB_NO=" + groupJobNo)
                    .append(",CALLED_FROM=WALKTHROUGH");
            event.showUdv("MFI_BCF88C093235423B8EE6ABF579383C3D", "Update",
                    LanguageUtils.getMessage("instructions.read.acknowledgement"), "", parameters.toString());
        } else {
            // Only the group job number is passed; the completion dialog works out the rest
            // itself.
            String parameters = "GROUP_JOB_NO=" + groupJobNo;
            event.showUdv("MFI_26F3EF04BC52478587588502C1CE9B68", "Insert",
                    LanguageUtils.getMessage("complete.group.job"), "", parameters);
        }
    }

    /**
     * Works out which steps of the group job may come next and either opens the only one, shows a
     * chooser, or offers group-job completion when there are none. Rows are read in priority
     * order: before the first row with SEQ_STEPS_FLAG "Y", every real step (key not -1) is added;
     * that row fixes the execution order, and from then on only real steps with the same EXE_ORDER
     * are added; a header or footer row (key -1) is added only when it is the only row. Rows
     * (10,N,1), (20,Y,2), (30,Y,2), (40,Y,3) give 10, 20 and 30.
     */
    protected void doNextWhenStepLevelNavigationForGroupJob(
            String groupJobNo, String planId, Number planVersion,
            Number planRevision, Number planAlterations, String orderId) {
        List prioritylist1 = serialDao.selectHighestPriorityTaskForGroupJob(groupJobNo);
        ListIterator priorityIt1 = prioritylist1.listIterator();

        Number finalExeOrder = null;
        List nextStepList = new ArrayList();
        boolean checkSeqStep = true;

        /* To retrieve the possible next steps */
        String operNoToDisp = "";
        while (priorityIt1.hasNext()) {
            Map priorityMap1 = (Map) priorityIt1.next();
            String stepNoTopass = (String) priorityMap1.get("STEP_NO");
            String seqStepFlag = (String) priorityMap1.get("SEQ_STEPS_FLAG");
            Number exeOrder = (Number) priorityMap1.get("EXE_ORDER");
            Number stepKeyToPass = (Number) priorityMap1.get("STEP_KEY");
            operNoToDisp = (String) priorityMap1.get("OPER_NO");

            // Only the first sequenced step sets finalExeOrder, because checkSeqStep becomes false
            // at once; the step key is unboxed, so a row without STEP_KEY would throw here.
            if (StringUtils.equalsIgnoreCase(seqStepFlag, "Y")
                    && stepKeyToPass.intValue() != (-1) && checkSeqStep) {
                /*
                 * If seq flag true and step key is not null and sequence step checking is true
                 */
                finalExeOrder = (Number) exeOrder.doubleValue();
                checkSeqStep = false;
            }
            // Evaluated straight after the block above, so the row that set finalExeOrder is
            // itself added here.
            if (!checkSeqStep && finalExeOrder != null
                    && finalExeOrder.doubleValue() == exeOrder.doubleValue()
                    && stepKeyToPass.intValue() != (-1)) {
                /*
                 * If sequence checking is false and final exe order is not null and exec order and final exce order is equal and step key is not null
                 */
                nextStepList.add(stepNoTopass);
            } else if (checkSeqStep && stepKeyToPass.intValue() != (-1)) {
                nextStepList.add(stepNoTopass);
            } else if (prioritylist1.size() == 1
                    && stepKeyToPass.intValue() == (-1)) {
                nextStepList.add(stepNoTopass);
            }
        }
        //    	 To prevent the possibility of the same step number coming twice.
        HashSet h = new HashSet(nextStepList);
        nextStepList.clear();
        nextStepList.addAll(h);

        /* Checking for dialog should be displayed for group job or not */

        if (nextStepList.size() == 1) {
            String stepNoDisp = (String) nextStepList.get(0);
            event.launchBatchOperationStep(planId, planVersion, planRevision, planAlterations, groupJobNo, stepNoDisp);
        } else if (nextStepList.size() > 1) {
            // Joins the step numbers with ";" and removes every single quote from the result, so
            // the chooser gets plain step numbers.
            String stepNumberListAsString = SoluminaUtils.listToString(nextStepList, false, ";");
            stepNumberListAsString = StringUtils.replaceChars(
                    stepNumberListAsString, "'", "");
            String parameters = "ORDER_ID=" + orderId + ",OPER_NO=" + operNoToDisp + ",GROUP_JOB_NO=" + groupJobNo + ",PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",STEP_NO_LIST=" + stepNumberListAsString;
            String hideColumns = null;
            String transaction = "Insert";
            String udvId = "MFI_9A5C4B0944FE4D3ABD722DC1D10D8B7D";

            event.showUdv(udvId, transaction, LanguageUtils.getMessage("choose.next.step"), hideColumns, parameters);
        } else if (nextStepList.isEmpty()) {
            String parameters = "GROUP_JOB_NO=" + groupJobNo;
            event.showUdv("MFI_26F3EF04BC52478587588502C1CE9B68", "Insert",
                    LanguageUtils.getMessage("complete.group.job"), "", parameters);
        }
    }

    /**
     * Decides whether the skip-optional-data-collections dialog is needed and shows it when so. It
     * runs only when no first task was found (checkOptionalNotCompleted) or the first task is a
     * buyoff; it repeats the priority query with null in the flag position and compares that
     * list's first row with the first task. Any difference in ref id, text type, tag type or step
     * key means optional controls come first. When checkOptionalNotCompleted is true the || chain
     * stops before the first-task values, which are null then, are read. If the repeated query is
     * empty the incoming flag is returned unchanged.
     */
    protected boolean checkIfNeedToSkipOptionalDataCollectionsForGroupJob(Number stepKey,
                                                                          String navigationLevel, String stepNumber,
                                                                          String groupJobNo, String orderId,
                                                                          String serialId, String lotId, Number operKey,
                                                                          boolean isOptionalListExists,
                                                                          boolean checkOptionalNotCompleted, String firstTagType,
                                                                          String firstTextType, String firstRefId,
                                                                          Number firstControlStepKey) {
        if (checkOptionalNotCompleted
                || StringUtils.equalsIgnoreCase(firstTagType, "Buyoff")) {
            // The step number limits the query only at step-level navigation; at other levels null
            // widens it to the whole operation.
            String stepNumberPassed = StringUtils.equalsIgnoreCase(
                    navigationLevel, "STEP_NO")
                    ? stepNumber
                    : null;
            List prioritylistOptional = new ArrayList();
            prioritylistOptional = serialDao.selectHighestPriorityTaskForGroupJob(stepKey,
                    stepNumberPassed, null, groupJobNo);

            if (!prioritylistOptional.isEmpty()) {
                ListIterator priorityItOptional = prioritylistOptional
                        .listIterator();
                Map priorityMapOptional = (Map) priorityItOptional.next();
                String firstTagTypeOptional = (String) priorityMapOptional
                        .get("TAG_TYPE");
                String firstTextTypeOptional = (String) priorityMapOptional
                        .get("TEXT_TYPE");
                String firstRefIdOptional = (String) priorityMapOptional
                        .get("REF_ID");
                Number firstControlStepKeyOptional = (Number) priorityMapOptional
                        .get("STEP_KEY");
                /*
                 * it should be checked for null and control is not buyoff. if list is not empty then show skip
                 * optional datacollections dialog
                 */
                isOptionalListExists = checkOptionalNotCompleted
                        || !StringUtils.equalsIgnoreCase(firstRefId,
                        firstRefIdOptional)
                        || !StringUtils.equalsIgnoreCase(firstTextType,
                        firstTextTypeOptional)
                        || !StringUtils.equalsIgnoreCase(firstTagType,
                        firstTagTypeOptional)
                        || firstControlStepKey.intValue() != firstControlStepKeyOptional
                        .intValue();
                showConfirmationUdvIfOptionalDCListExistsForGroupJob(groupJobNo, orderId, serialId, lotId, operKey, isOptionalListExists, firstTagType,
                        firstRefId, firstControlStepKey);
            }
        }

        return isOptionalListExists;
    }

    /**
     * Shows the skip-optional dialog for a group job when optional controls are pending. STEP_KEY
     * is sent as -1 when no open buyoff was found and as the first control's step key otherwise,
     * so with the first control at step 12 and an open buyoff B1 the dialog gets
     * STEP_KEY=12,BUYOFF_ID=B1, and without one STEP_KEY=-1 with an empty BUYOFF_ID.
     */
    protected void showConfirmationUdvIfOptionalDCListExistsForGroupJob(String groupJobNo, String orderId,
                                                                        String serialId, String lotId, Number operKey,
                                                                        boolean isOptionalListExists, String firstTagType,
                                                                        String firstRefId, Number firstControlStepKey) {
        /* Optional datacollection confirmation dialog will be displayed */
        if (isOptionalListExists) {
            String buyoffId = selectOpenBuyoffForGroupJob(groupJobNo, firstTagType, firstRefId, firstControlStepKey);
            StringBuffer parameters = new StringBuffer();

            parameters.append("ORDER_ID=" + orderId)
                    .append(",OPER_KEY=" + operKey)
                    .append(",STEP_KEY=" + (StringUtils.isEmpty(buyoffId) ? NumberUtils.INTEGER_MINUS_ONE : firstControlStepKey))
                    .append(",SERIAL_ID_LIST=" + serialId)
                    .append(",LOT_ID=" + lotId)
                    .append(",BUYOFF_ID=" + (StringUtils.isEmpty(buyoffId) ? "" : buyoffId))
                    .append(",REF_ID=" + firstRefId)
                    .append(",GROUP_JOB_NO=" + groupJobNo)
                    .append(",CALLED_FROM=")
                    .append(",FROM_LOW_TOUCH=N");

            event.showUdv("MFI_7337EC32E55C4AE084C3C6BB5B9A8568", "Update", LanguageUtils.getMessage("skip.optional.data.collections"), null, parameters.toString());
        }
    }

    /**
     * Returns the BUYOFF_ID of the first open buyoff row for the first control, but only when that
     * control is a buyoff; in every other case, and when no row is found, it returns null, which
     * the caller treats the same as an empty id.
     */
    protected String selectOpenBuyoffForGroupJob(String groupJobNo, String firstTagType,
                                                 String firstRefId, Number firstControlStepKey) {
        //Query to check open buyoffs exists or not
        String buyoffId = null;
        if (StringUtils.equalsIgnoreCase(firstTagType, "Buyoff")) {
            List openBuyoffList = operationDao.selectOpenBuyoffForGroupJob(firstControlStepKey,
                    firstRefId, groupJobNo);
            if (!openBuyoffList.isEmpty()) {
                Iterator openBuyoffIt = openBuyoffList.iterator();
                if (openBuyoffIt.hasNext()) {
                    Map map = (Map) openBuyoffIt.next();
                    buyoffId = (String) map.get("BUYOFF_ID");
                }
            }
        }
        return buyoffId;
    }

    /**
     * Marks the group job's work-instruction warning as read for the current user and shows one of
     * three messages, but only when acknowledgement is required and the warning has not been read
     * yet. The elapsed read time is fetched before the flag update, so it describes the state
     * before this visit. A positive value shows the message with that value, otherwise a missing
     * old revision ("N") picks one message and any other value the third.
     */
    protected void updateWarningReadFlagAndShowMessageToReadWorkInstructions(String planId,
                                                                             Number planVersion, Number planRevision, Number planAlterations,
                                                                             String requiredAck, String readWarn,
                                                                             String oldAckRevExists) {
        /* To update the warning read flag */
        if (StringUtils.equalsIgnoreCase(requiredAck, "Y")
                && StringUtils.equalsIgnoreCase(readWarn, "N")) {

            // NumberUtils.toInt turns a missing or non-numeric horizon setting into 0, so the
            // query still runs with a horizon of zero days.
            String ackDays = globalConfigurationDao.selectParameterValue(
                    StringUtils.upperCase("FOUNDATION"),
                    "READ_ACKNOWLEDGE_HORIZON_DAYS");
            Number lastReadTime = operationDao.selectReadAckRequireTimeElapsedForGroupJob(planId,
                    planVersion, planRevision, planAlterations, NumberUtils
                            .toInt(ackDays));
            assembleDao.updateWarningReadFlagForGroupJob("Y", ContextUtil
                            .getUsername(), planId, planVersion, planRevision,
                    planAlterations);

            // The query must return a non-null number, because it is unboxed here; only positive
            // values show the elapsed-time message.
            if (lastReadTime.intValue() > 0) {
                Number lastReadDays = lastReadTime.intValue();
                message.showMessage("MFI_EB38D6455A0D45E8B8AFBFB49C0D2099",
                        lastReadDays.toString());

            } else if (StringUtils.equalsIgnoreCase(oldAckRevExists, "N")) {
                Integer.valueOf(lastReadTime.intValue());
                message.showMessage("MFI_F01EC7BB348F467686BFD47859A92F4F");
            } else {
                message.showMessage("MFI_6239EA4242CF4F14B0ABF2B36277C179");
            }

        }
    }

    /**
     * Returns the step key used for queries: at step-level navigation HEADER or FOOTER (ignoring
     * case) becomes -1 and any other step number keeps the incoming key; at every other navigation
     * level it becomes null. For example STEP_NO with "FOOTER" gives -1, and OPER_NO with key 12
     * gives null.
     */
    protected Number evaluateStepKey(Number stepKey, String navigationLevel,
                                     String stepNumber) {
        if (StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
            if (StringUtils
                    .equalsIgnoreCase(stepNumber, "HEADER")
                    || StringUtils
                    .equalsIgnoreCase(stepNumber, "FOOTER")) {
                stepKey = NumberUtils.createNumber("-1");
            }

        } else {
            stepKey = null;
        }
        return stepKey;
    }

    /**
     * Collapses the group job's blocks on screen. At operation or standard-operation-revision
     * level every step key of the group job is collapsed, and a -1 key collapses both the header
     * and the footer block; at step level only the current block is collapsed. Block ids follow
     * the same naming as the expand calls elsewhere, such as "StepId42" for step key 42.
     */
    private void collapseAllGroupJobBlocks(String groupJobNo, String navigationLevel, Number stepKey, String stepNumber) {
        List<String> blockIdstoCollapse = new ArrayList<String>();
        if (StringUtils.equalsIgnoreCase(navigationLevel, "STDOPER_REV") ||
                StringUtils.equalsIgnoreCase(navigationLevel, "OPER_NO")) {
            List operationList = operationDao.selectGroupJobStepKey(groupJobNo);
            Iterator operIter = operationList.listIterator();
            while (operIter.hasNext()) {
                Map operMap = (Map) operIter.next();
                Number stepKeyTemp = (Number) operMap.get("STEP_KEY");
                if (stepKeyTemp.intValue() == (-1)) {
                    blockIdstoCollapse.add("StdOperationHeaderId");
                    blockIdstoCollapse.add("OperationFooterId");
                } else {
                    blockIdstoCollapse.add("StepId" + stepKeyTemp);
                }
            }
        } else if (StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
            if (stepKey.intValue() == (-1)) {
                if (StringUtils.contains(stepNumber, "HEADER")) {
                    blockIdstoCollapse.add("StdOperationHeaderId");
                } else {
                    blockIdstoCollapse.add("OperationFooterId");
                }
            } else {
                blockIdstoCollapse.add("StepId" + stepKey);
            }
        }
        for (String block : blockIdstoCollapse) {
            event.expandCollapseLabel(block, "Collapse");
        }
    }

    /**
     * Walks a group job to its next authored control and opens it, returning true when a control
     * was found. It takes order, operation and step from the first serial row of the group job,
     * lists all authored controls for that operation, and asks getNextCtrlForExecutionForGroupJob
     * for the control after the user's walk-through pointer. When one is found it updates and
     * saves TempOrderCtrlNextInfo, expands and scrolls to the control's block, runs text,
     * illustration, standard text or buyoff handling, and then shows any part, tool or data
     * collection dialog.
     */
    protected boolean autoNextExecutionForGroupJob(String groupJobNo, String serialNoList, String serialId, String lotId, String stepNo, String calledFrom) {
        boolean isOperNextCtrlFound = false;
        //Checking for user walk through ptr.
        Map userOperWlkThrPtr = serialDao.selectUserGroupJobWalkThroughPtr(ContextUtil.getUsername(), groupJobNo);
        Number stepKey = null;
        String tagType = null;
        String textType = null;
        String refId = null;
        // These -1 values are the defaults handed to the control lookup; because Java passes
        // references by value, any new value assigned to them inside that lookup does not come
        // back here.
        Number rowNoOfLastExeCtrl = -1;
        Number rowNoOfNextOrderCtrl = -1;
        Map nextCtrl = null;
        boolean isCollectedBuyoffsDisplayed = false;
        boolean fromOrderNextCtrl = false;
        String serialIdList = serialId;

        List serialInfo = groupJobDao.selectGroupJobSerialInfo(groupJobNo);
        String orderId = null;
        Number operationKey = null;

        // Only the first serial row is used, so every order of the group job is walked using the
        // first order's authored controls; with no rows the ids stay null.
        Iterator itr = serialInfo.iterator();
        if (itr.hasNext()) {
            Map serInfo = (Map) itr.next();
            orderId = (String) serInfo.get("ORDER_ID");
            operationKey = (Number) serInfo.get("OPER_KEY");
            stepKey = (Number) serInfo.get("STEP_KEY");
        }

        List allAuthoredCtrlList = serialDao.selectAllAuthoredCtrls(orderId, operationKey);

        UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get(
                "TempOrderCtrlNextInfo");

        nextCtrl = getNextCtrlForExecutionForGroupJob(groupJobNo, stepNo, userOperWlkThrPtr, rowNoOfLastExeCtrl, rowNoOfNextOrderCtrl, allAuthoredCtrlList, tempOrderCtrlNextInfo);


        if (nextCtrl != null) {

            tagType = (String) nextCtrl.get("TAG_TYPE");
            textType = (String) nextCtrl.get("TEXT_TYPE");
            refId = (String) nextCtrl.get("REF_ID");
            stepKey = (Number) nextCtrl.get("STEP_KEY");
            fromOrderNextCtrl = ((String) nextCtrl.get("FROM_ORDER_NEXT_CTRL") == "true") ? true : false;

            isOperNextCtrlFound = true;

            /* Setting the temporary UDT values after deciding UDV to be displayed */
            if (tempOrderCtrlNextInfo == null) {
                /* Initializes the tempOrderCtrlNextInfo */
                tempOrderCtrlNextInfo = new UnitInformation();
            } else {
                // The collected-buyoffs flag is kept only when the same buyoff reference comes up
                // again, so its collected buyoffs are not shown twice; a different buyoff resets
                // it.
                if (StringUtils
                        .equalsIgnoreCase(tagType, "Buyoff")
                        && tempOrderCtrlNextInfo
                        .isCollectedBuyoffsDisplayed()) {
                    if (StringUtils.equalsIgnoreCase(refId,
                            tempOrderCtrlNextInfo.getRefId())) {
                        isCollectedBuyoffsDisplayed = true;
                    } else {
                        isCollectedBuyoffsDisplayed = false;
                        tempOrderCtrlNextInfo
                                .setCollectedBuyoffsDisplayed(false);
                    }
                } else if (StringUtils.equalsIgnoreCase(tagType,
                        "DATCOL")) {
                    if (StringUtils.equalsIgnoreCase(refId,
                            tempOrderCtrlNextInfo.getRefId())
                            && tempOrderCtrlNextInfo.isParaDatColDisplayed()) {
                        /*
                         * To identify whether incomplete PDC exists for the group job
                         */
                        boolean isIncompletePDCExists = serialDao.selectIncompleteDatColExistsInGridForgroupJob(refId, groupJobNo);
                        if (isIncompletePDCExists) {
                            tempOrderCtrlNextInfo.setParaDatColDisplayed(false);
                        }
                    } else if (!StringUtils.equalsIgnoreCase(refId,
                            tempOrderCtrlNextInfo.getRefId())
                            || (tempOrderCtrlNextInfo.getNoOfDIUDVsToDisplay() != tempOrderCtrlNextInfo
                            .getNoOfDIUDVsCanceled())) {
                        tempOrderCtrlNextInfo.setParaDatColDisplayed(false);
                        tempOrderCtrlNextInfo.setCalcDatColDisplayed(false);
                    }
                }
                // Clears the previous control's details and counters so nothing from the last
                // control carries over; the group job number is kept.
                tempOrderCtrlNextInfo.setStepKey(null);
                tempOrderCtrlNextInfo.setTagType(null);
                tempOrderCtrlNextInfo.setTextType(null);
                tempOrderCtrlNextInfo.setRefId(null);
                tempOrderCtrlNextInfo.setOperCtrl(null);
                tempOrderCtrlNextInfo.setLastBuyoffDisplayed(false);
                tempOrderCtrlNextInfo.setLastPartDisplayed(false);
                tempOrderCtrlNextInfo.setLastToolDisplayed(false);
                tempOrderCtrlNextInfo.setLastDatColDisplayed(false);
                tempOrderCtrlNextInfo.setFromOrderNextCtrl(false);
                tempOrderCtrlNextInfo
                        .setNoOfDIUDVsCanceled(NumberUtils.INTEGER_ZERO);
                tempOrderCtrlNextInfo
                        .setNoOfDIUDVsToDisplay(NumberUtils.INTEGER_ZERO);
                tempOrderCtrlNextInfo.setDIConfDisplayed(false);
                tempOrderCtrlNextInfo.setGroupJobNo(groupJobNo);
                tempOrderCtrlNextInfo.setSerialId(null);
                tempOrderCtrlNextInfo.setLotId(null);
            }

            // The new control's details are stored only when step key, tag type, text type and ref
            // id are all present; otherwise the object is saved with the cleared values above.
            if (stepKey != null && StringUtils.isNotEmpty(tagType)
                    && StringUtils.isNotEmpty(textType) && StringUtils.isNotEmpty(refId)) {
                tempOrderCtrlNextInfo.setOrderId(orderId);
                tempOrderCtrlNextInfo.setOperKey(operationKey);
                tempOrderCtrlNextInfo.setStepKey(stepKey);
                tempOrderCtrlNextInfo.setTagType(tagType);
                tempOrderCtrlNextInfo.setTextType(textType);
                tempOrderCtrlNextInfo.setRefId(refId);
                tempOrderCtrlNextInfo.setOperCtrl(calledFrom);
                tempOrderCtrlNextInfo.setLastBuyoffDisplayed(false);
                tempOrderCtrlNextInfo.setLastPartDisplayed(false);
                tempOrderCtrlNextInfo.setLastToolDisplayed(false);
                tempOrderCtrlNextInfo.setLastDatColDisplayed(false);
                tempOrderCtrlNextInfo.setFromOrderNextCtrl(fromOrderNextCtrl);
                tempOrderCtrlNextInfo.setCalcDatColDisplayed(false);
                tempOrderCtrlNextInfo.setGroupJobNo(groupJobNo);
                tempOrderCtrlNextInfo.setSerialId(serialId);
                tempOrderCtrlNextInfo.setLotId(lotId);
            }
            // Saved back into the user context so the next nexting call, and the dialogs opened
            // below, see this control as the current one.
            ContextUtil.getUser().getContext().set("TempOrderCtrlNextInfo",
                    tempOrderCtrlNextInfo);

            // @OkayButtonCaption=Next sets the dialog's OK button caption; CALLED_FROM=WALKTHROUGH
            // marks the dialog as opened by the walk-through.
            StringBuffer parameters = new StringBuffer();

            parameters.append("ORDER_ID=").append(orderId).append(",")
                    .append("OPER_KEY=").append(operationKey).append(",")
                    .append("STEP_KEY=").append(stepKey).append(",")
                    .append("REF_ID=").append(refId).append(",")
                    .append("GROUP_JOB_NO=").append(groupJobNo).append(",")
                    .append("CALLED_FROM=").append("WALKTHROUGH").append(",")
                    .append("@OkayButtonCaption=")
                    .append("Next");

            // The scroll target uses ">" between keys and leaves the step key out, unlike the
            // comma-separated dialog parameters.
            StringBuffer scrollTo = new StringBuffer();
            scrollTo.append("ORDER_ID=").append(orderId).append(">")
                    .append("OPER_KEY=").append(operationKey).append(">")
                    .append("REF_ID=").append(refId);
            // Header and footer controls share step key -1 and are told apart by the text type, so
            // a text type containing "HEADER" picks the header block; any other key gives "StepId"
            // plus the key, for example "StepId42", and a null key gives "StepIdnull".
            String blockId = "";
            if (stepKey != null && (stepKey.intValue() == -1)) {
                if (StringUtils.contains(textType, "HEADER")) {
                    blockId = "StdOperationHeaderId";
                } else {
                    blockId = "OperationFooterId";
                }
            } else {
                blockId = "StepId" + stepKey;
            }

            event.expandCollapseLabel(blockId, "Expand");
            event.scrollTo(scrollTo.toString(), "Bottom");
            // Expanding and scrolling happen first so the control is visible when its dialog
            // opens; the buyoff or text handling runs before the part, tool or data collection
            // dialogs, and both calls share one parameters buffer, which the second call extends.
            executeTextObjectsAndBuyoff(groupJobNo, serialNoList, lotId, stepKey,
                    tagType, textType, refId, nextCtrl,
                    isCollectedBuyoffsDisplayed, serialIdList, orderId,
                    operationKey, tempOrderCtrlNextInfo, parameters);
            popUpUDVsForDataCollectionForPartToolDCBuyoff(orderId,
                    operationKey, stepKey, tagType, refId, parameters);

        }

        return isOperNextCtrlFound;
    }

    /**
     * Returns the next control in authored order for a group job. When the user's walk-through
     * pointer has all of TAG_TYPE, TEXT_TYPE, REF_ID and STEP_KEY, the pointer's row number
     * becomes the start; when there is no saved state, or the last control came from the order's
     * next control, the first highest-priority task's row number becomes the end.
     * selectInterMediateCtrl then picks the control between the two; without a complete pointer
     * the incoming -1 values are passed unchanged. A null result means no control was found.
     */
    protected Map getNextCtrlForExecutionForGroupJob(String groupJobNo, String stepNo, Map userOperWlkThrPtr,
                                           Number rowNoOfLastExeCtrl, Number rowNoOfNextOrderCtrl, List allAuthoredCtrlList, UnitInformation tempOrderCtrlNextInfo) {
        Map nextCtrl;
        if (!(userOperWlkThrPtr == null || userOperWlkThrPtr.get("TAG_TYPE") == null ||
                userOperWlkThrPtr.get("TEXT_TYPE") == null || userOperWlkThrPtr.get("REF_ID") == null ||
                userOperWlkThrPtr.get("STEP_KEY") == null)) {
            String tagType = (String) userOperWlkThrPtr.get("TAG_TYPE");
            String textType = (String) userOperWlkThrPtr.get("TEXT_TYPE");
            String refId = (String) userOperWlkThrPtr.get("REF_ID");
            Number stepKey = (Number) userOperWlkThrPtr.get("STEP_KEY");
            List prioritylist = new ArrayList();

            if (tempOrderCtrlNextInfo == null || tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {
                prioritylist = serialDao.selectHighestPriorityTaskForGroupJob(null, stepNo, "N", groupJobNo);
                if (prioritylist.size() > 0) {
                    Map nextOrderCtrl = (Map) prioritylist.get(0);
                    rowNoOfNextOrderCtrl = serial.selectRowNumber((Number) nextOrderCtrl
                            .get("STEP_KEY"), (String) nextOrderCtrl
                            .get("TAG_TYPE"), (String) nextOrderCtrl
                            .get("TEXT_TYPE"), (String) nextOrderCtrl
                            .get("REF_ID"), allAuthoredCtrlList);

                }
            }

            rowNoOfLastExeCtrl = serial.selectRowNumber(stepKey, tagType,
                    textType, refId, allAuthoredCtrlList);

            nextCtrl = serial.selectInterMediateCtrl(rowNoOfLastExeCtrl,
                    rowNoOfNextOrderCtrl, allAuthoredCtrlList);

        } else {
            nextCtrl = serial.selectInterMediateCtrl(rowNoOfLastExeCtrl,
                    rowNoOfNextOrderCtrl, allAuthoredCtrlList);

        }
        return nextCtrl;
    }

    /**
     * Handles the found control by tag type. For a buyoff, the collected-buyoffs dialog is shown
     * first when there are collected buyoffs, it has not been shown for this buyoff and the
     * control did not come from the order's next control; otherwise the buyoff goes straight to
     * collectDataForNextTask. Text objects, illustrations or slides, and standard text each go to
     * their own serial call; any other tag type does nothing here. tempOrderCtrlNextInfo must not
     * be null for a buyoff, which autoNextExecutionForGroupJob makes sure of.
     */
    protected void executeTextObjectsAndBuyoff(String groupJobNo, String serialNoList,
                                               String lotId, Number stepKey, String tagType,
                                               String textType, String refId,
                                               Map nextCtrl, boolean isCollectedBuyoffsDisplayed,
                                               String serialIdList, String orderId,
                                               Number operationKey,
                                               UnitInformation tempOrderCtrlNextInfo,
                                               StringBuffer parameters) {
        /* Checks for buyoff */
        if (StringUtils.equalsIgnoreCase(tagType, "Buyoff")) {
            /* buyoff ctrl. */
            List list = serial.showCollectedBuyoff(orderId, operationKey,
                    stepKey, refId, groupJobNo);
            if (list.size() > 0
                    && !isCollectedBuyoffsDisplayed && !tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {

                event.showUdv("MFI_CEBC9CFC512B48569099913FCBC49107", "InputMatrix", LanguageUtils
                        .getMessage("collected.buyoffs"), null, parameters
                        .toString());
                tempOrderCtrlNextInfo.setCollectedBuyoffsDisplayed(true);
            } else {
                // Controls reached from the order's next control skip the collected-buyoffs
                // dialog, so the flag is set here to keep it from showing on the next pass.
                if (tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {
                    tempOrderCtrlNextInfo.setCollectedBuyoffsDisplayed(true);
                }
                // The tag type is passed as "BUYOFF" and compared ignoring case downstream; no
                // recall id is passed, so the buyoff branch of collectDataForNextTask is taken.
                collectDataForNextTask(orderId, operationKey, stepKey,
                        serialNoList, serialIdList, lotId,
                        StringUtils.upperCase("Buyoff"), (String) nextCtrl
                                .get("TEXT_TYPE"), refId, null, false, groupJobNo);
            }
        }

        /* for text object */
        else if (StringUtils.equalsIgnoreCase(tagType, "TEXTOBJECT")) {
            serial.executeTextObject(orderId, operationKey, stepKey, tagType,
                    textType, refId);
        } else if (StringUtils.equalsIgnoreCase(tagType, "ILLUSTRATION")
                || StringUtils.equalsIgnoreCase(tagType, "SLIDE")) {
            serial.executeIllustartionObject(orderId, operationKey, stepKey,
                    tagType, textType, refId);
        } else if (StringUtils.equalsIgnoreCase(tagType, "STDTEXT")) {
            serial.executeStandardTextObject(orderId, operationKey, stepKey,
                    tagType, textType, refId);
        }
    }

    /**
     * Opens the data-entry dialog for one control and returns a recall map only in one case. It
     * first derives the block id, then, unless a recalled data collection is being replayed,
     * collects the control ids for the ref id and joins them by tag type. For a data collection,
     * ids the user cannot enter (missing certification) or that are calculated go to a backup list
     * with a recall type instead of the joined list. When a data collection ends with only backup
     * ids, it returns {RECALL_TYPE, DAT_COL_ID} so the caller can recall it later; in every other
     * case it shows a dialog or raises an error and returns null.
     */
    @Override
    public Map collectDataForNextTask(String orderId, Number operationKey,
                                      Number stepKey, String serialNumbers, String serialId, String lotId,
                                      String tagType, String textType, String refId,
                                      String dataCollectionRecall, boolean doRecalledDC,
                                      String groupJobNo) {
        String joinedKey = null;
        String backupKey = null;
        String buyoffTypes = null;
        String buyoffCerts = null;
        String buyoffTitles = null;
        String buyoffTitleSeperator = "^";
        String blockId = "";
        // For a single order the operation key is part of the block id, and for a group job it is
        // left out: operation 5 with step 12 gives "StepId512" versus "StepId12", and a header at
        // operation 5 gives "StdOperationHeaderId5". The step key must not be null because it is
        // unboxed.
        if (stepKey.intValue() == -1) {
            if (StringUtils.contains(textType, "HEADER")) {
                if (StringUtils.isEmpty(groupJobNo)) {
                    blockId = "StdOperationHeaderId" + operationKey;
                } else
                    blockId = "StdOperationHeaderId";
            } else {
                if (StringUtils.isEmpty(groupJobNo)) {
                    blockId = "OperationFooterId" + operationKey;
                } else
                    blockId = "OperationFooterId";
            }
        } else {
            if (StringUtils.isEmpty(groupJobNo)) {
                blockId = "StepId" + operationKey + stepKey;
            } else
                blockId = "StepId" + stepKey;
        }

        String recallType = null;
        StringBuffer params = new StringBuffer();

        // A replay of a recalled data collection already has its ids in dataCollectionRecall, so
        // the id lookup and the joining are skipped.
        if (!doRecalledDC) {
            /* Get the ids for the controls to raise the udv */
            List list = new ArrayList();
            if (StringUtils.isEmpty(groupJobNo)) {
                list = serialDao.selectIdsForControlsByRefId(orderId,
                        operationKey, stepKey, refId, serialId, lotId);
            } else {
                list = serialDao.selectIdsForControlsByRefIdForGroupJob(stepKey, refId, groupJobNo);
            }
            ListIterator it = list.listIterator();

            while (it.hasNext()) {
                Map map = (Map) it.next();
                // Missing related keys become empty strings so the concatenations below never
                // contain the text "null".
                String relatedKey1 = StringUtils.defaultIfEmpty((String) map
                        .get("RELATED_KEY1"), "");
                String relatedKey2 = StringUtils.defaultIfEmpty((String) map
                        .get("RELATED_KEY2"), "");

                /* For buyoff */
                if (dataCollectionRecall == null
                        && StringUtils.equalsIgnoreCase(tagType, "Buyoff")) {
                    List buyoffList = serialDao.selectBuyoffInfo(orderId,
                            operationKey, stepKey, relatedKey1);

                    /* To get the buyoff details */
                    ListIterator buyoffIt = buyoffList.listIterator();
                    while (buyoffIt.hasNext()) {
                        Map buyoffMap = (Map) buyoffIt.next();

                        // Defaults keep the parallel lists aligned: an empty type, "N/A" for a
                        // missing certification and a single space for a missing title, so two
                        // buyoffs with types A and B and certifications null and C1 give "A;B" and
                        // "N/A;C1".
                        String buyoffType = StringUtils.defaultIfEmpty(
                                (String) buyoffMap.get("BUYOFF_TYPE"),
                                "");
                        String buyoffCert = StringUtils.defaultIfEmpty(
                                (String) buyoffMap.get("BUYOFF_CERT"), "N/A");
                        String buyoffTitle = StringUtils.defaultIfEmpty(
                                (String) buyoffMap.get("BUYOFF_TITLE"), " ");

                        // Titles are joined with "^" rather than ";" so that a semicolon inside a
                        // title does not split it when assembleUDVForBuyoff parses them with the
                        // same separator.
                        if (buyoffTypes == null) {
                            buyoffTypes = buyoffType;
                            buyoffCerts = buyoffCert;
                            /** Store the title in a temporary Buffer **/
                            buyoffTitles = buyoffTitle;
                        } else {
                            buyoffTypes = buyoffTypes + ";" + buyoffType;
                            buyoffCerts = buyoffCerts + ";" + buyoffCert;
                            /*
                             * Store the titles using a ^ as token separator in temporary buffer */
                            buyoffTitles = buyoffTitles
                                    + buyoffTitleSeperator + buyoffTitle;
                        }
                    }
                    // Each id is RELATED_KEY1 followed directly by RELATED_KEY2, and the ids are
                    // joined with ";": keys (K1,"") then (K2,X) give "K1;K2X".
                    if (joinedKey == null) {
                        joinedKey = relatedKey1 + relatedKey2;
                    } else {
                        joinedKey = joinedKey + ";" + relatedKey1 + relatedKey2;
                    }

                } else if (StringUtils.equalsIgnoreCase(tagType,
                        "DATCOL")) {
                    /*
                     * For data collection*/
                    Map datColMap = serialDao.selectOperationDataCollection(
                            orderId, operationKey, stepKey, relatedKey1);
                    // The certification read here is checked against the current user just below.
                    String datColCert = (String) datColMap.get("DAT_COL_CERT");

                    Map calcDatColMap = serialDao.selectOperationDataCollection(
                            orderId, operationKey, stepKey, relatedKey1);
                    String calculatedFlag = (String) calcDatColMap.get("CALC_DC_FLAG");

                    /* Check whether the user has certification for the data collection */
                    if (!serialDao.selectUserHasCerts(ContextUtil.getUsername(), datColCert) &&
                            StringUtils.equalsIgnoreCase(calculatedFlag, "N")) {

                        recallType = "CERT";

                        if (backupKey == null) {
                            backupKey = relatedKey1 + relatedKey2;
                        } else {
                            backupKey = backupKey + ";" + relatedKey1 + relatedKey2;
                        }
                    } else if (StringUtils.equalsIgnoreCase(calculatedFlag, "Y") &&
                            !StringUtils.equalsIgnoreCase(recallType, "CERT")) {

                        recallType = "CALCULATED_DC";

                        if (backupKey == null) {
                            backupKey = relatedKey1 + relatedKey2;
                        } else {
                            backupKey = backupKey + ";" + relatedKey1 + relatedKey2;
                        }
                    } else if (StringUtils.equalsIgnoreCase(calculatedFlag, "N")) {
                        if (joinedKey == null) {
                            joinedKey = relatedKey1 + relatedKey2;
                        } else {
                            joinedKey = joinedKey + ";" + relatedKey1 + relatedKey2;
                        }
                    }
                } else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
                    /* for tool */
                    if (joinedKey == null) {
                        joinedKey = relatedKey1 + relatedKey2;
                    } else {
                        joinedKey = joinedKey + ";" + relatedKey1 + relatedKey2;
                    }

                } else if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
                    /* for part */
                    if (joinedKey == null) {
                        joinedKey = relatedKey1 + relatedKey2;
                    } else {
                        joinedKey = joinedKey + ";" + relatedKey1 + relatedKey2;
                    }
                }
            }
        }

        /* to raise the UDV */
        params.append("ORDER_ID=").append(wrapUtils.wrapValue(orderId))
                .append(",").append("OPER_KEY=").append(
                wrapUtils.wrapValue(operationKey))
                .append(",").append("STEP_KEY=").append(
                wrapUtils.wrapValue(stepKey)).append(",")
                .append("SERIAL_NO=").append(
                wrapUtils.wrapValue(serialNumbers))
                .append(",").append("REF_ID=").append(
                wrapUtils.wrapValue(refId)).append(",")
                .append("CALLED_FROM=").append(
                wrapUtils.wrapValue("NEXT_TASK")).append(
                ",").append("GROUP_JOB_NO=").append(
                wrapUtils.wrapValue(groupJobNo)).append(",");

        // The scroll target separates its keys with ">" and, unlike the walk-through version,
        // includes the step key.
        StringBuffer scrollTo = new StringBuffer();
        scrollTo.append("ORDER_ID=").append(orderId).append(">")
                .append("OPER_KEY=").append(operationKey).append(">")
                .append("STEP_KEY=").append(stepKey).append(">")
                .append("REF_ID=").append(refId);

        // A replay sends the recalled ids with a trailing ";" so the dialog gets them as a list,
        // for example "DC1DX;".
        if (doRecalledDC) {
            params.append("DAT_COL_ID=").append(
                    wrapUtils.wrapValue(dataCollectionRecall
                            + ";"));
            event.expandCollapseLabel(blockId, "Expand");
            event.scrollTo(scrollTo.toString(), "Bottom");
            event.showUdv("MFI_58D62773E1313A33E0440003BA041A64", "Update",
                    LanguageUtils.getMessage("collect.data"), null, params.toString());
        } else if (StringUtils.equalsIgnoreCase(tagType, "DATCOL")) {
            // Normal data collection ids take priority over held-back ones; held-back ids are
            // returned to the caller only when there are no normal ids.
            if (joinedKey != null) {
                params.append("DAT_COL_ID=").append(
                        wrapUtils.wrapValue(joinedKey));
                event.expandCollapseLabel(blockId, "Expand");
                event.scrollTo(scrollTo.toString(), "Bottom");
                event.showUdv("MFI_58D62773E1313A33E0440003BA041A64",
                        "Update", LanguageUtils.getMessage("collect.data"), null,
                        params.toString());
            } else {
                // Returned rather than shown so the caller can go on to later tasks and replay
                // this collection only when nothing else comes up.
                if (backupKey != null) {
                    Map map = new HashMap();
                    map.put("RECALL_TYPE", recallType);
                    map.put("DAT_COL_ID", backupKey);
                    return map;
                } else {
                    // Neither normal nor held-back ids exist for this data collection, so the
                    // error is raised instead of opening an empty dialog.
                    message.raiseError("MFI_3DC69488FC304682997DD812D1CD8ACA");
                }
            }
        } else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
            // params already ends with a comma, so ORDER_ID, OPER_KEY and STEP_KEY are appended a
            // second time here, followed by TOOL_ID_LIST holding the joined tool ids.
            params.append("ORDER_ID=").append(wrapUtils.wrapValue(orderId))
                    .append(",").append("OPER_KEY=").append(
                    wrapUtils.wrapValue(operationKey)).append(
                    ",").append("STEP_KEY=").append(
                    wrapUtils.wrapValue(stepKey)).append(",")
                    .append("TOOL_ID_LIST=").append(
                    wrapUtils.wrapValue(joinedKey));
            event.expandCollapseLabel(blockId, "Expand");
            event.scrollTo(scrollTo.toString(), "Bottom");
            event.showUdv("MFI_BBD27318CB974A88BFFD79E2E3B46D1C", "Update",
                    LanguageUtils.getMessage("collect.data"), null,
                    params.toString());
        } else if (dataCollectionRecall == null
                && StringUtils.equalsIgnoreCase(tagType, "Buyoff")) {
            // The buyoff dialog gets the shared prefix together with the parallel buyoff lists
            // built above; the title separator is passed on so parsing matches the joining.
            assembleUDVForBuyoff(orderId, operationKey, stepKey, tagType, textType, refId, groupJobNo, joinedKey,
                    buyoffTypes, buyoffCerts, buyoffTitles,
                    buyoffTitleSeperator, blockId, params, scrollTo);
        } else if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
            // Part data collection ids are sent as PART_DAT_COL_ID after the shared prefix.
            params.append("PART_DAT_COL_ID=").append(
                    wrapUtils.wrapValue(joinedKey));
            event.expandCollapseLabel(blockId, "Expand");
            event.scrollTo(scrollTo.toString(), "Bottom");
            event.showUdv("MFI_35853",
                    "Update", LanguageUtils.getMessage("collect.data"), null, params.toString());
        }

        // Null means "nothing to recall": either a dialog was shown, an error was raised, or the
        // tag type matched no branch.
        return null;
    }

    /**
     * Shows the accept-or-reject dialog for the first buyoff in the joined lists. Ids, types and
     * certifications are split on ";" and titles on the passed separator, and only index 0 is
     * used, so later buyoffs come up in later nexting calls. PARTIAL_FLAG is "Y" only for an
     * optional buyoff outside a group job that already has a partial buyoff. When there are no
     * buyoff types and the saved state names this exact control, the last buyoff is marked
     * displayed and nexting moves on through autoNextTaskPre instead.
     */
    protected void assembleUDVForBuyoff(String orderId, Number operationKey, Number stepKey, String tagType, String textType, String refId, String groupJobNo, String joinedKey, String buyoffTypes, String buyoffCerts, String buyoffTitles, String buyoffTitleSeperator, String blockId, StringBuffer params, StringBuffer scrollTo) {
        String[] buyoffIdArray = parse.parse(joinedKey, ";", false);
        String[] buyoffTypeArray = parse.parse(buyoffTypes, ";", false);
        String[] buyoffCertArray = parse.parse(buyoffCerts, ";", false);
        String[] buyoffTitleArray = parse.parse(buyoffTitles,
                buyoffTitleSeperator, false);

        UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil
                .getUser().getContext().get("TempOrderCtrlNextInfo");

        // The other three arrays are indexed at 0 as well, so they must be at least as long as the
        // type array; the parallel joining in collectDataForNextTask keeps them aligned.
        if (buyoffTypeArray.length > 0) {
            int index = new Integer(0);
            String newBuyoffId = buyoffIdArray[index];
            String newBuyoffType = buyoffTypeArray[index];
            String newBuyoffCert = buyoffCertArray[index];
            String newBuyoffTitle = buyoffTitleArray[index];

            if (StringUtils.isNotEmpty(newBuyoffId)) {
                StringBuffer params2 = new StringBuffer();
                String optionalFlag = buyoffDao.selectOptionalFlag(orderId,
                        operationKey, stepKey, newBuyoffId);
                String partialFlag = "N";
                boolean isPartialBuyoffExists = false;
                if (StringUtils.equalsIgnoreCase(optionalFlag, "Y")) {
                    // Partial buyoffs are looked up only outside a group job, so a group job
                    // always sends PARTIAL_FLAG=N.
                    if (StringUtils.isEmpty(groupJobNo)) {
                        isPartialBuyoffExists = buyoffDao.selectPartialBuyoffExists(
                                orderId, operationKey, stepKey, newBuyoffId);
                    }
                    if (isPartialBuyoffExists) {
                        partialFlag = "Y";
                    }
                }
                // Copies the shared prefix into a new buffer, so the caller's params stay
                // unchanged.
                params2.append(params);
                params2.append("BUYOFF_ID=").append(
                        wrapUtils.wrapValue(newBuyoffId)).append(",")
                        .append("BUYOFF_TYPE=").append(
                        wrapUtils.wrapValue(newBuyoffType)).append(",")
                        .append("BUYOFF_TITLE=").append(
                        wrapUtils.wrapValue(newBuyoffTitle)).append(
                        ",").append("BUYOFF_CERT=").append(
                        wrapUtils.wrapValue(newBuyoffCert)).append(",")
                        .append("OPTIONAL_FLAG=").append(
                        wrapUtils.wrapValue(optionalFlag)).append(
                        ",").append("PARTIAL_FLAG=").append(
                        wrapUtils.wrapValue(partialFlag));

                // The skill check is made at operation level for the current user before the
                // dialog is shown.
                skillValidator.raiseSkillMessage(orderId, operationKey,
                        NumberUtils.DOUBLE_MINUS_ONE, ContextUtil.getUsername());

                event.expandCollapseLabel(blockId, "Expand");
                event.scrollTo(scrollTo.toString(), "Bottom");
                event.showUdv("MFI_444ECEB54C99419F9564C1FA259D703F", "Insert",
                        LanguageUtils.getMessage("accept.reject.buyoff"), null, params2.toString());
                // Marking the collected buyoffs as displayed keeps the collected-buyoffs dialog
                // from opening again for this buyoff on the walk-through's next pass.
                if (tempOrderCtrlNextInfo != null) {
                    tempOrderCtrlNextInfo.setCollectedBuyoffsDisplayed(true);
                }
            }
        } else if (tempOrderCtrlNextInfo != null
                && StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId)
                && tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue()
                && tempOrderCtrlNextInfo.getStepKey().longValue() == stepKey.longValue()
                && StringUtils.equalsIgnoreCase(tagType, tempOrderCtrlNextInfo.getTagType())
                && StringUtils.equalsIgnoreCase(textType, tempOrderCtrlNextInfo.getTextType())
                && StringUtils.equalsIgnoreCase(refId, tempOrderCtrlNextInfo.getRefId())) {
            tempOrderCtrlNextInfo.setLastBuyoffDisplayed(true);
            operation.autoNextTaskPre(orderId, operationKey, stepKey, "OPER_NO", null, null, null);
        }
    }

    /**
     * Shows the data-entry dialog for a part, tool or data collection control found by the
     * walk-through, appending its id to the shared parameters buffer, which changes the caller's
     * buffer too. A part dialog opens only when a part data collection id exists; the tool and
     * data collection branches take the first row and expect at least one. Any other tag type does
     * nothing.
     */
    protected void popUpUDVsForDataCollectionForPartToolDCBuyoff(
            String orderId, Number operationKey, Number stepKey, String tagType,
            String refId, StringBuffer parameters) {
        List toolIds;
        List dataCollectionIds;
        String partDatColId;
        if (StringUtils.equalsIgnoreCase(tagType, "PART")) {
            partDatColId = partDao.selectPartDataCollectionId(orderId, operationKey,
                    stepKey, refId, "WALKTHROUGH");
            if (StringUtils.isNotEmpty(partDatColId)) {
                parameters.append(",PART_DAT_COL_ID=").append(partDatColId);
                event.showUdv("MFI_588F74787206206BE0440003BA041A64", "Insert", LanguageUtils
                        .getMessage("part.data.collection"), "", parameters.toString());
            }
        } else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
            // getting the tool data collection ids
            toolIds = toolDao.selectToolIdList(orderId, operationKey, stepKey, refId);

            parameters.append(",TOOL_ID_LIST=").append(
                    (String) ((Map) toolIds.get(0)).get("TOOL_ID"));
            event.showUdv("MFI_58E0D80E5C0C6757E0440003BA041A64", "Insert",
                    LanguageUtils.getMessage("tool.data.collection"), "", parameters
                    .toString());
        } else if (StringUtils.equalsIgnoreCase(tagType, "DATCOL")) {
            dataCollectionIds = dataCollectionDao.selectDataCollectionIds(orderId,
                    operationKey, stepKey, refId);

            Map datColIdMap = (Map) dataCollectionIds.get(0);
            parameters.append(",DAT_COL_ID=").append(
                    (String) datColIdMap.get("DAT_COL_ID"));
            event
                    .showUdv("MFI_35836", "Insert",
                            LanguageUtils.getMessage("parametric.data.collection"), "",
                            parameters.toString());
        }
    }

    /**
     * Decides what happens to a task once a data collection has been held back for recall. The
     * check starts only after a recall exists and when the current task is a buyoff or sits under
     * a different text type or step, meaning the recalled collection's group is over. A calculated
     * recall cancels nexting and shows a message dialog (RAISE_UDV true); any other recall
     * replaces the current task with the recalled one and sets RECALLED_DC. Results come back in a
     * map because Java cannot hand reassigned arguments back to the caller; STEP_KEY_RECALLED
     * always carries the recalled step key, which the caller uses only when RECALLED_DC is true.
     */
    protected Map checkIfCalculatedDCIsExecutedFromNexting(String dataCollectionRecalled, String tagType,
                                                           String textTypeRecalled, String textType, Number controlStepKey,
                                                           Number stepKeyRecalled, String recallType, String orderId, Number operationKey,
                                                           Number stepKey, boolean raiseUDV, String refId, String refIdRecalled, boolean doRecalledDC) {
        Map returnValues = new HashMap();
        /*
         * Different text type exists before the data collection selected.. So the data collection recalled with
         * previous text type.
         */
        if (dataCollectionRecalled != null
                && (StringUtils.equalsIgnoreCase(tagType, "Buyoff")
                || !StringUtils
                .equalsIgnoreCase(textTypeRecalled, textType) || controlStepKey
                .doubleValue() != stepKeyRecalled
                .doubleValue())) {
            // A calculated data collection cannot be entered by hand, so rather than replaying it
            // nexting is canceled and a message is shown; raiseUDV then ends the caller's loop.
            if (StringUtils.equalsIgnoreCase(recallType, "CALCULATED_DC")) {
                /* cancels the nexting and shows the message for the calculated data collection */
                operation.autoNextTaskPre(
                        orderId, operationKey, stepKey, "OPER_NO",
                        null, null, "CANCEL");

                String udvParameters = "MSG_ID="
                        + "MFI_B0DC43EFEF724F2F92D7B94FB0C2720C";

                event.showUdv("MFI_F056758AAF284F10B4EBB227E15A4340",
                        "Update", null, null, udvParameters);
                raiseUDV = true;

            } else {
                // The current task becomes the recalled collection, so the caller replays it now
                // instead of opening the task it had reached.
                textType = textTypeRecalled;
                refId = refIdRecalled;
                controlStepKey = stepKeyRecalled;
                doRecalledDC = true;
            }
        }
        returnValues.put("RAISE_UDV", raiseUDV);
        returnValues.put("TEXT_TYPE_RECALLED", textType);
        returnValues.put("REF_ID_RECALLED", refId);
        returnValues.put("STEP_KEY_RECALLED", stepKeyRecalled);
        returnValues.put("RECALLED_DC", doRecalledDC);

        return returnValues;
    }

    /**
     * Entry point for nexting on an order operation. It does nothing except clear the flags when
     * it is called on leaving the "OOC" dialog or after a verify-rework hold was rejected.
     * Otherwise it reads the first open hold on the selected units and builds hold parameters. A
     * stop hold on this operation, or any ORDER STOP, leads either to over-inspection handling or
     * to the hold-close dialog; in every other case executeNexting runs. Completion-type holds do
     * not block here and are handled after the last task.
     */
    @Override
    public void startNextTask(String orderId, Number operationKey, Number stepKey, String serialNumberList, String navigationLevel, String stepNumber) {

        String callFromOoc = (String) ContextUtil.getUser().getContext().get("CALLED_FROM_OOC");

        /* Executes only if exit from OOC udv is not called */
        if (!StringUtils.equalsIgnoreCase(callFromOoc, "True") &&
                !"Y".equals(SoluminaContextHolder.getUserContext().get("TEMP_VERIFY_REWORK_HOLD_REJECTED"))) {
            String stopType = "";
            String holdId = "";
            String holdStatus = "";
            String holdType = "";
            String holdNotes = "";
            Number operKey = null;

            List holdInformationlist = null;
            Map holdInformationMap = null;
            String operationMainKey = "";
            String holdOperNo = "";

            String lotNo = null;
            List holdSerialNumbers = null;

            String tempSerials = "";
            String hideUnitSerial = null;
            String hideUnitLot = null;


            // The order must exist, since the map is read straight away; the order number is later
            // passed to the hold-close dialogs as GROUP_JOB_ORDER_NO.
            Map orderMap = orderDao.selectOrderDetails(orderId);
            String serialFlag = (String) orderMap.get("SERIAL_FLAG");
            String orderNo = (String)orderMap.get("ORDER_NO");

            // Turns the semicolon-separated serial numbers into the list form the open-hold query
            // expects.
            List unitList = parse.parseFcn(serialNumberList, ";", "SERIAL_NO");
            holdInformationlist = serialDao.selectOpenHoldExistsOnUnit(orderId,
                    unitList);

            // Operation keys are compared as text, so operation 7 matches a hold on operation 7
            // when both become "7"; a null key becomes "null".
            operationMainKey = String.valueOf(operationKey);

            if (holdInformationlist != null && holdInformationlist.isEmpty() == false) {

                // Only the first open hold is used, as in the group-job version.
                holdInformationMap = (Map) holdInformationlist.get(0);
                operKey = (Number) holdInformationMap.get("OPER_KEY");
                stopType = (String) holdInformationMap.get("STOP_TYPE");
                holdId = (String) holdInformationMap.get("HOLD_ID");
                holdType = (String) holdInformationMap.get("HOLD_TYPE");
                holdNotes = orderAssembleText.parseHoldNotesInClientLocaleFormat(holdInformationMap, holdType);
                String serialNumber = (String) holdInformationMap.get("SERIAL_NO");
                holdOperNo = (String) holdInformationMap.get("OPER_NO");
                // A hold without a serial applies to the whole order, so the serial and lot fields
                // are hidden in the dialog.
                if (StringUtils.isEmpty(serialNumber)) {
                    hideUnitSerial = "Y";
                    hideUnitLot = "Y";
                } else {
                    // Expects at least one row for a unit-specific hold, because the lot is read
                    // from the first row; serials are joined with ";".
                    holdSerialNumbers = serialDao.selectHoldSerialLotInformation(holdId);
                    lotNo = (String) ((Map) holdSerialNumbers.get(0)).get("LOT_NO");
                    for (int i = 0; i < holdSerialNumbers.size(); i++) {
                        String tempSerial = (String) ((Map) holdSerialNumbers
                                .get(i)).get("SERIAL_NO");
                        if (i == 0) {
                            tempSerials = tempSerials + tempSerial;
                        } else {
                            tempSerials = tempSerials + ";" + tempSerial;
                        }
                    }
                }
            } else {
                hideUnitSerial = "Y";
                hideUnitLot = "Y";
            }

            // Starts with a comma so it can be appended straight after other KEY=value pairs;
            // unlike the group-job version, serials and lot are wrapped, and the hold's operation
            // number is sent both as HOLD_OPER_NO and as OPER_NO.
            StringBuffer holdInfoParams = new StringBuffer();

            holdInfoParams.append(",HOLD_TYPE=")
                    .append(holdType)
                    .append(",STOP_TYPE=")
                    .append(stopType)
                    .append(",UNIT_SERIALS=")
                    .append(StringUtils.defaultIfEmpty(wrapUtils
                            .wrapValue(tempSerials), ""))
                    .append(",UNIT_LOT=")
                    .append(StringUtils.defaultIfEmpty(wrapUtils
                            .wrapValue(lotNo), ""))
                    .append(",HIDE_SERIALS=")
                    .append(StringUtils.defaultIfEmpty(hideUnitSerial,
                            "")).append(",HIDE_LOT=")
                    .append(StringUtils.defaultIfEmpty(hideUnitLot,
                            "")).append(",HOLD_OPER_NO=")
                    .append(StringUtils.defaultIfEmpty(holdOperNo,
                            ""))
                    .append(",OPER_NO=")
                    .append(StringUtils.defaultIfEmpty(holdOperNo,
                            "")).append(",NOTES=")
                    .append(StringUtils.defaultIfEmpty(wrapUtils
                            .wrapValue(holdNotes), ""));

            // "null" when no hold was found, which never matches the operation key text.
            String operHoldKey = String.valueOf(operKey);

            /**
             * Over inspection Check
             * **/
            if ((holdInformationlist != null
                    && holdInformationlist.size() > 0 && StringUtils
                    .isNotEmpty(stopType))
                    && ((StringUtils.equalsIgnoreCase(stopType,
                    "OPER STOP") && StringUtils.equalsIgnoreCase(
                    operationMainKey, operHoldKey)) || StringUtils
                    .equalsIgnoreCase(stopType,
                            "ORDER STOP"))) {
                // Reached only when the hold is an OPER STOP on this very operation or any ORDER
                // STOP; an over-inspection hold of that kind may still let nexting go on, while
                // any other stop hold shows only the close dialog.
                if (StringUtils.equalsIgnoreCase(holdType,
                        "OVER INSPECTION HOLD")) {
                    //To show dialog for data collection
                    boolean needToExecuteNexting = performOverInspection(orderId, operationKey, operKey);
                    // True only when the user is not approved for over inspection; an approved
                    // user gets the over-inspection dialogs instead of nexting.
                    if (needToExecuteNexting) {
                        executeNexting(orderId, operationKey, stepKey, serialNumberList, navigationLevel, stepNumber, stopType, holdId,
                                operKey, operationMainKey, orderNo, holdInfoParams, operHoldKey);
                    }
                } else {
                    showCloseOrderAndOperHoldUDV(orderId, operationKey, stepKey, stopType, holdId, orderNo, holdInfoParams);
                }
            } else {
                // No open hold, or a hold that does not stop this operation: nexting goes on with
                // the hold values so completion holds can be offered at the end.
                executeNexting(orderId, operationKey, stepKey, serialNumberList, navigationLevel, stepNumber, stopType, holdId,
                        operKey, operationMainKey, orderNo, holdInfoParams, operHoldKey);
            }


        } else {
            // Both flags are cleared after the skipped call, so they suppress only one nexting
            // request and the next one runs normally.
            ContextUtil.getUser().getContext().set("CALLED_FROM_OOC", null);
            SoluminaContextHolder.getUserContext().set("TEMP_VERIFY_REWORK_HOLD_REJECTED", null);
        }
    }


    /**
     * Returns whether normal nexting should go on after an over-inspection hold. For a user whose
     * OI_STATUS is APPROVED (ignoring case) it returns false and instead shows the over-inspection
     * data dialog when that data is incomplete and the user holds OVER_INSPECTION_DC, or else the
     * hold-close dialog when the user holds OVER_INSPECTION_HOLD_CLOSE; with neither privilege
     * nothing is shown. Every other user gets true with no dialog. The completeness check uses the
     * current operation, while the dialogs get the hold's operation key.
     */
    @Override
    public boolean performOverInspection(String orderId, Number operationKey, Number holdOperationKey) {
        boolean needToExecuteNexting = true;
        SoluminaUser user = ContextUtil.getUser();
        // The level information must not be null for the current user, because OI_STATUS is read
        // from it directly.
        Map userLevelInfo = orderExecUserDao.selectLevelInformation(ContextUtil.getUsername());

        String overInspectionStatus = (String) userLevelInfo.get("OI_STATUS");
        if (overInspectionStatus != null && StringUtils.equalsIgnoreCase(overInspectionStatus, "APPROVED")) {
            needToExecuteNexting = false;
            boolean isOverInspectionDCComplete = widStepDatColDao.isOverInspectionDCComplete(orderId, operationKey);
            StringBuffer parameters = new StringBuffer();
            parameters.append("ORDER_ID=").append(orderId)
                    .append(",OPER_KEY=").append(holdOperationKey);

            if (!isOverInspectionDCComplete &&
                    user.hasPrivilege("OVER_INSPECTION_DC")) {
                parameters.append(",CALLED_FROM=").append("NEXT_TASK");
                event.showUdv("MFI_509DC2F0867A4E4E9A61B4489221C6F2", "InputMatrix",
                        LanguageUtils.getMessage("collect.parameter.data"), "", parameters.toString());
            } else if (user.hasPrivilege("OVER_INSPECTION_HOLD_CLOSE")) {
                event.showUdv("MFI_8B82F444C59E49EF98694360D93664DA", "Update",
                        LanguageUtils.getMessage("change.hold.status.to.closed"), "", parameters.toString());
            }
        }
        return needToExecuteNexting;
    }


    /**
     * Shows the hold-close dialog for an ORDER STOP or OPER STOP hold, with the current operation
     * and step as NEXTING_OPER_KEY and NEXTING_STEP_KEY so nexting can resume after closing. Both
     * branches build the same parameters and differ only in the stop type they accept; an empty
     * hold id or any other stop type shows nothing.
     */
    @Override
    public void showCloseOrderAndOperHoldUDV(String orderId, Number operationKey, Number stepKey,
                                             String stopType, String holdId, String orderNo, StringBuffer holdInfoParams) {
        if (!StringUtils.isEmpty(holdId)
                && StringUtils.equalsIgnoreCase(stopType, "ORDER STOP")) {
            StringBuffer parameters = new StringBuffer();
            parameters.append("ORDER_ID=").append(orderId)
                    .append(",STOP_TYPE=").append(stopType).append(",HOLD_ID=").append(holdId)
                    .append(",NEXTING_OPER_KEY=").append(operationKey)
                    .append(",NEXTING_STEP_KEY=").append(stepKey)
                    .append(",CALLED_FROM_HOLD_CLOSE=").append(
                    "WALKTHROUGH")
                    .append(",GROUP_JOB_ORDER_NO=").append(wrapUtils.wrapValue(orderNo))
                    .append(holdInfoParams);

            event.showUdv("MF1_1000998", "Update",
                    LanguageUtils.getMessage("change.hold.status.to.closed"), "", parameters.toString());
        } else if (!StringUtils.isEmpty(holdId)
                && StringUtils.equalsIgnoreCase(stopType, "OPER STOP")) {
            StringBuffer parameters = new StringBuffer();
            parameters.append("ORDER_ID=").append(orderId).append(",STOP_TYPE=")
                    .append(stopType).append(",HOLD_ID=").append(holdId)
                    .append(",NEXTING_OPER_KEY=").append(operationKey)
                    .append(",NEXTING_STEP_KEY=").append(stepKey)
                    .append(",CALLED_FROM_HOLD_CLOSE=").append("WALKTHROUGH")
                    .append(",GROUP_JOB_ORDER_NO=").append(wrapUtils.wrapValue(orderNo))
                    .append(holdInfoParams);

            event.showUdv("MF1_1000998", "Update",
                    LanguageUtils.getMessage("change.hold.status.to.closed"), "", parameters.toString());
        }
    }

    /**
     * Prepares order nexting and then hands over to
     * showNextPossibleUdvOrContinueAutomaticDataCollection. In order, it clears the step key
     * unless navigation is by step, reads the operation update number and plan id, finds the
     * newest deviation to acknowledge, and works out instruction acknowledgement and its warning.
     * It then updates the deviation warning, turns on walk-through mode (isAutoNexting) when
     * either acknowledgement is required, offers operation sign-on, and for orders with more than
     * one unit asks for a unit choice once when no walk-through pointer exists yet. A sign-on or a
     * unit-choice dialog sets skipExecution, which stops the rest.
     */
    protected void executeNexting(String orderId, Number operationKey, Number stepKey,
                                  String serialNumberList, String navigationLevel,
                                  String stepNumber, String stopType, String holdId,
                                  Number operKey, String operationMainKey, String orderNo, StringBuffer holdInfoParams, String operHoldKey) {

        ReadAcknowledgeSettings settings = new ReadAcknowledgeSettings();

        if (!StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
            stepKey = null;
        }
        // Null when no update number exists; the instruction acknowledgement block below then does
        // not run.
        Number operationUpdateNumber = selectOrderOperationUpdateNumber(orderId, operationKey);
        String planId = selectPlanIdFromOrder(orderId);

        boolean isInstructionReadAcknowledgementRequired = false;
        boolean isInsrtructionChgAckWarningMessageReq = false;
        String compareOperRevButton = "Y";
        Map deviationInfoMap = new HashMap();
        String deviationAckRequired = "N";
        String devAckWarningRead = "N";
        Number toAlterationRev = null;
        String toAlterationId = null;

        // When no alteration exists the lookup throws EmptyResultDataAccessException, which is
        // caught, so both values stay null and deviation handling is skipped.
        try {
            toAlterationRev = operationDao.selectMaximumAltRevOfOderOperationToAck(orderId, operationKey, null);
            toAlterationId = operationDao.selectAlterationId(toAlterationRev, orderId);
        } catch (EmptyResultDataAccessException e) {
            //Do nothing when no record is found
        }

        //Ack and warning for deviation
        if (StringUtils.isNotEmpty(toAlterationId)) {
            // Deviation values are read only with read acknowledgement enabled; otherwise they
            // keep their defaults, acknowledgement "N" and warning read "N".
            try {
                if (StringUtils.equalsIgnoreCase(settings.readAknowledgeEnable, "Y")) {
                    deviationInfoMap = assembleDao.selectOrderDeviationInformation(orderId, operationKey, toAlterationId, toAlterationRev, ContextUtil.getUsername());
                    deviationAckRequired = (String) deviationInfoMap.get("ACKNOWLEDGE_REQ");
                    devAckWarningRead = (String) deviationInfoMap.get("WARNING_READ_FLAG");
                }
            } catch (EmptyResultDataAccessException e) {
            }
        }

        if (operationUpdateNumber != null && StringUtils.isNotEmpty(planId)
                && ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")) {

            // The migrated-order flag is passed to isInstructionReadAcknowledgement, where one
            // specific value turns acknowledgement off.
            String orderMigratedToGEFlag = assembleDao.selectMigratedOrderFlag(orderId);
            isInstructionReadAcknowledgementRequired = isInstructionReadAcknowledgement(operationKey, settings, operationUpdateNumber, planId, orderMigratedToGEFlag);
            isInsrtructionChgAckWarningMessageReq = assembleDao.isInsrtructionChgAckIsRead(ContextUtil.getUsername(), planId, operationKey, operationUpdateNumber);

            // With no earlier plan information to compare against, compareOperRevButton becomes
            // "N", which picks the message set in showReadAckAndWarning and is later passed to the
            // acknowledgement dialog.
            List planInfo = assembleDao.selectPlanInfoForComparision(operationKey, "N", planId);
            if (planInfo.size() <= 0) {
                compareOperRevButton = "N";
            }

            // The warning is shown only when acknowledgement is required and the
            // change-acknowledgement check also reports that the warning is needed.
            if (isInstructionReadAcknowledgementRequired) {
                if (isInsrtructionChgAckWarningMessageReq) {
                    showReadAckAndWarning(orderId, operationKey, operationUpdateNumber, planId, compareOperRevButton, deviationAckRequired);

                }
            }
        }

        if (ContextUtil.getUser().hasPrivilege("ORDER_SIGNON")) {
            // Runs whenever a deviation exists and its warning is not marked read, including when
            // read acknowledgement is disabled and the flag kept its default "N"; the flag is set
            // to "Y" before the messages are picked.
            if (StringUtils.isNotEmpty(toAlterationId) && StringUtils.equalsIgnoreCase(devAckWarningRead, "N")) {
                String ackDays = globalConfigurationDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), "READ_ACKNOWLEDGE_HORIZON_DAYS");
                operationDao.updateInstructionDevAckWarningReadFlag(orderId, operationKey, toAlterationId, toAlterationRev, "Y", ContextUtil.getUsername());
                Integer msgLastReadTime = new Integer(0);
                selectDeviationAck(orderId, operationKey, settings, deviationAckRequired,
                        toAlterationRev, toAlterationId, ackDays);

            }
        }

        boolean isAutoNexting = false;
        // nexting walks through the controls when an acknowledgement is required
        if (isInstructionReadAcknowledgementRequired || StringUtils.equalsIgnoreCase(deviationAckRequired, "Y")) {
            isAutoNexting = true;
        }

        /* Checking for dialog should be displayed for signing in the unit */
        boolean skipExecution = false;
        String isDispOperSignOn = globalConfigurationDao.selectParameterValue("FOUNDATION", "OPERATION_SIGN_ON_DIALOG");
        if (StringUtils.equalsIgnoreCase(isDispOperSignOn, "Y")) {
            // The sign-on call is told whether walk-through mode is on; a true result means it has
            // taken over and the rest of nexting is skipped.
            skipExecution = serial.signOnOrderUnitManually(orderId, operationKey, ContextUtil.getUsername(), null, isAutoNexting);
        }

        UnitInformation tempOrderCtrlNextInfo = null;

        /* Executes if multiple units exists */
        if (isAutoNexting && !skipExecution) {
            List unitInfoList = serialDao.selectUnitInformation(orderId);
            // Unit selection is needed only when the order has more than one unit.
            if (unitInfoList.size() > 1) {
                tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get("TempOrderCtrlNextInfo");
                // The unit chooser is offered when there is no saved state or the saved state is
                // for this order and operation and has not shown the chooser yet; the saved
                // operation key is unboxed, so it must be set whenever the order id matches.
                if (tempOrderCtrlNextInfo == null || (tempOrderCtrlNextInfo != null && StringUtils
                        .equalsIgnoreCase(orderId, tempOrderCtrlNextInfo.getOrderId())
                        && operationKey.longValue() == tempOrderCtrlNextInfo.getOperKey().longValue() &&
                        !tempOrderCtrlNextInfo.isUnitSelectUDVDisplayed())) {
                    Map userOperWalkThroughPtr = serialDao.selectUserOperWalkThroughPtr(ContextUtil.getUsername(), orderId, operationKey);
                    // The chooser appears only before the user has a walk-through pointer for this
                    // operation; once one exists the walk continues from it without asking again.
                    if (userOperWalkThroughPtr == null) {
                        StringBuffer parameters = new StringBuffer();
                        parameters.append("ORDER_ID=").append(orderId)
                                .append(",OPER_KEY=").append(operationKey)
                                .append(",STEP_KEY=").append(stepKey);
                        event.showUdv("MFI_5602BC939F43450DE0440003BA041A64", "Insert", LanguageUtils.getMessage("serial.select"), "", parameters.toString());
                        skipExecution = true;
                        // Recording that the chooser was shown keeps it from opening again on the
                        // next call for the same order and operation.
                        if (tempOrderCtrlNextInfo == null) {
                            tempOrderCtrlNextInfo = new UnitInformation();
                        }
                        tempOrderCtrlNextInfo.setOrderId(orderId);
                        tempOrderCtrlNextInfo.setOperKey(operationKey);
                        tempOrderCtrlNextInfo.setUnitSelectUDVDisplayed(true);
                        ContextUtil.getUser().getContext().set("TempOrderCtrlNextInfo",
                                tempOrderCtrlNextInfo);
                    }
                }
            }
        }

        showNextPossibleUdvOrContinueAutomaticDataCollection(orderId, operationKey, stepKey, serialNumberList, navigationLevel, stepNumber, stopType, holdId,
                operKey, operationMainKey, orderNo, holdInfoParams, operHoldKey, operationUpdateNumber, isInstructionReadAcknowledgementRequired,
                compareOperRevButton, deviationAckRequired, isAutoNexting, skipExecution, tempOrderCtrlNextInfo);
    }

    /**
     * Shows the deviation acknowledgement message for an operation. When acknowledgement is "N" it
     * shows the elapsed-time message only for a positive elapsed value with read acknowledgement
     * enabled; when it is "Y" with read acknowledgement enabled it shows the other message.
     * NumberUtils.toInt turns a missing horizon setting into 0 days.
     */
    protected void selectDeviationAck(String orderId, Number operationKey, ReadAcknowledgeSettings settings,
                                      String deviationAckRequired, Number toAlterationRev, String toAlterationId, String ackDays) {
        if (SoluminaUtils.stringEquals(deviationAckRequired, "N")) {
            Number msgLastReadTime = operationDao.selectDevAckRequireTimeElapsed(orderId,
                    operationKey, toAlterationId, toAlterationRev,
                    ContextUtil.getUsername(), NumberUtils.toInt(ackDays));
            if (msgLastReadTime.intValue() > 0 && StringUtils.equalsIgnoreCase(settings.readAknowledgeEnable, "Y")) {
                message.showMessage("MFI_25D84B53A26043E185DB7DF1531FAC81", msgLastReadTime.toString());
            }
        }
        if (SoluminaUtils.stringEquals(deviationAckRequired, "Y") && StringUtils.equalsIgnoreCase(settings.readAknowledgeEnable, "Y")) {
            message.showMessage("MFI_F01EC7BB348F467686BFD47859A92F4F");
        }
    }

    /**
     * Does nothing when sign-on or unit selection has already taken over. Otherwise it resolves
     * the selected units to serial and lot ids, then checks over inspection: an open
     * over-inspection hold with incomplete data opens the data dialog, with complete data the
     * hold-close dialog, and only without such a hold does nexting go on to
     * openNextControlBasedOnNextingEnableOrDisable.
     */
    protected void showNextPossibleUdvOrContinueAutomaticDataCollection(
            String orderId, Number operationKey, Number stepKey, String serialNumberList,
            String navigationLevel, String stepNumber, String stopType, String holdId,
            Number operKey, String operationMainKey, String orderNo, StringBuffer holdInfoParams,
            String operHoldKey, Number operationUpdateNumber,
            boolean isInstructionReadAcknowledgementRequired,
            String compareOperRevButton, String deviationAckRequired, boolean isAutoNexting,
            boolean skipExecution, UnitInformation tempOrderCtrlNextInfo) {
        if (skipExecution == false) {
            /* Gets the serial and lot ids of the selected units */
            Map serialLotInfo = getSerialLotInfo(orderId, serialNumberList);
            String serialId = (String) serialLotInfo.get("SERIAL_ID_LIST");
            String lotId = (String) serialLotInfo.get("LOT_ID");

            boolean isOverInspectionHoldExists = false;
            boolean isOverInspectionDCComplete = false;
            /* Over inspection Check */
            isOverInspectionHoldExists = overInspectionValidator
                    .overInspectionHoldExists(orderId, operationKey,
                            serialNumberList, "NEXT_TASK");
            isOverInspectionDCComplete = widStepDatColDao
                    .isOverInspectionDCComplete(orderId, operationKey);

            if (isOverInspectionHoldExists && !isOverInspectionDCComplete) {
                event.showUdv("MFI_509DC2F0867A4E4E9A61B4489221C6F2",
                        "InputMatrix", LanguageUtils.getMessage("collect.parameter.data"), "",
                        "CALLED_FROM=NEXT_TASK");
            } else if (isOverInspectionHoldExists && isOverInspectionDCComplete) {
                event.showUdv("MFI_8B82F444C59E49EF98694360D93664DA",
                        "Update",
                        LanguageUtils.getMessage("change.hold.status.to.closed"), "", "");

            } else {
                openNextControlBasedOnNextingEnableOrDisable(orderId, operationKey,
                        stepKey, serialNumberList, navigationLevel, stepNumber,
                        stopType, holdId, operKey, operationMainKey, orderNo,
                        holdInfoParams, operHoldKey, operationUpdateNumber,
                        isInstructionReadAcknowledgementRequired,
                        compareOperRevButton, deviationAckRequired, isAutoNexting,
                        tempOrderCtrlNextInfo, serialId, lotId);
            }

        }
    }

    /**
     * Finds the next control for the selected units and passes it on. In walk-through mode
     * serial.autoNextExecution looks for the next authored control; otherwise the highest-priority
     * task list is fetched. The first task's values then feed the optional-data-collection check,
     * and collectDataForNextTaskOrCancelNexting opens the task dialog or finishes the operation.
     * serialId arrives joined with "','" and is wrapped in quotes here, so "A','B" becomes
     * "'A','B'".
     */
    protected void openNextControlBasedOnNextingEnableOrDisable(String orderId, Number operationKey,
                                                                Number stepKey, String serialNumberList,
                                                                String navigationLevel, String stepNumber,
                                                                String stopType, String holdId,
                                                                Number operKey, String operationMainKey,
                                                                String orderNo, StringBuffer holdInfoParams,
                                                                String operHoldKey, Number operationUpdateNumber,
                                                                boolean isInstructionReadAcknowledgementRequired,
                                                                String compareOperRevButton,
                                                                String deviationAckRequired, boolean isAutoNexting,
                                                                UnitInformation tempOrderCtrlNextInfo,
                                                                String serialId, String lotId) {
        serialId = "'" + serialId + "'";
        boolean isOptionalListExists = false;
        boolean checkOptionalNotCompleted = false;
        String firstTagType = null;
        String firstTextType = null;
        String firstRefId = null;
        Number firstControlStepKey = null;
        String firstSerialId = null;
        Number firstCtrlSeqNo = null;
        boolean isOperNextCtrlFound = false;

        // An immutable empty list, enough for walk-through mode where the list is only read.
        List prioritylist = Collections.emptyList();

        if (isAutoNexting) {
            isOperNextCtrlFound = serial.autoNextExecution(orderId, operationKey, serialNumberList, serialId, lotId, stepNumber, "NORMAL", null, null, null, null, null, null, null, null, null);
        } else {
            prioritylist = serialDao.selectHighestPriorityTask(orderId, operationKey, stepKey, serialId, lotId, stepNumber, "N");
        }
        // serialId has just been wrapped in quotes, so it is never empty and this block always
        // runs.
        if (StringUtils.isNotEmpty(serialId)) {
            // Takes the first id from the quoted list: "'A','B'" gives "A','B" and then "A"; this
            // id is used to look for an open buyoff for the first unit.
            firstSerialId = serialId.substring(1);
            firstSerialId = firstSerialId.substring(0, firstSerialId.indexOf("'"));
            if (prioritylist.isEmpty() && !isOperNextCtrlFound) {
                if (StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
                    // With no task at the current step the whole operation is searched, and its
                    // first row is what the optional check compares against.
                    List prioritylist1 = serialDao.selectHighestPriorityTask(orderId, operationKey, serialId, lotId);
                    if (prioritylist1.isEmpty()) {
                        checkOptionalNotCompleted = true;
                    } else {
                        ListIterator priorityIt1 = prioritylist1.listIterator();
                        Map priorityMap1 = (Map) priorityIt1.next();
                        firstTagType = (String) priorityMap1.get("TAG_TYPE");
                        firstTextType = (String) priorityMap1.get("TEXT_TYPE");
                        firstRefId = (String) priorityMap1.get("REF_ID");
                        firstControlStepKey = (Number) priorityMap1.get("STEP_KEY");
                    }
                } else {
                    checkOptionalNotCompleted = true;
                }
            } else if (!prioritylist.isEmpty()) {
                ListIterator priorityIt = prioritylist.listIterator();
                Map priorityMap = (Map) priorityIt.next();
                firstTagType = (String) priorityMap.get("TAG_TYPE");
                firstTextType = (String) priorityMap.get("TEXT_TYPE");
                firstRefId = (String) priorityMap.get("REF_ID");
                firstControlStepKey = (Number) priorityMap.get("STEP_KEY");
                firstCtrlSeqNo = (Number) priorityMap.get("CONTROL_SEQ_NO");
            }
        }

        // May show the skip-optional dialog; a true result keeps
        // collectDataForNextTaskOrCancelNexting from opening a second dialog on top of it.
        isOptionalListExists = checkIfNeedToSkipOptionalDataCollections(orderId, operationKey, stepKey, navigationLevel, stepNumber, serialId, lotId, isOptionalListExists, checkOptionalNotCompleted, firstTagType, firstTextType, firstRefId, firstControlStepKey, firstSerialId);

        // The trailing nulls stand for the group-job values, so the order completion branch is
        // taken later.
        collectDataForNextTaskOrCancelNexting(orderId, operationKey,
                stepKey, stopType, holdId, holdInfoParams, serialId, lotId,
                isOptionalListExists, isOperNextCtrlFound, prioritylist,
                navigationLevel, serialNumberList, operKey, operationMainKey,
                orderNo, operHoldKey, operationUpdateNumber,
                isInstructionReadAcknowledgementRequired,
                compareOperRevButton, deviationAckRequired, isAutoNexting,
                tempOrderCtrlNextInfo, null, null, null, null, null,
                null, null, null, null, null);
    }

    /**
     * Opens the dialog for the first task that can be shown and handles completion when none is
     * left. It does nothing when the optional dialog or the walk-through has already opened
     * something. Each task goes through checkIfCalculatedDCIsExecutedFromNexting and then
     * collectDataForNextTask; a data collection that returns a recall map is remembered and the
     * loop moves on. The loop ends once a dialog opens (repeat false) or nexting is canceled
     * (raiseUDV). For tasks [DC1 held back, DC2 normal at the same step], DC2's dialog opens; if
     * DC2 were at another step, DC1 would be replayed instead.
     */
    protected void collectDataForNextTaskOrCancelNexting(String orderId, Number operationKey, Number stepKey,
                                                         String stopType, String holdId,
                                                         StringBuffer holdInfoParams, String serialId, String lotId,
                                                         boolean isOptionalListExists, boolean isOperNextCtrlFound,
                                                         List prioritylist, String navigationLevel,
                                                         String serialNumberList, Number operKey,
                                                         String operationMainKey, String orderNo,
                                                         String operHoldKey, Number operationUpdateNumber,
                                                         boolean isInstructionReadAcknowledgementRequired,
                                                         String compareOperRevButton,
                                                         String deviationAckRequired, boolean isAutoNexting,
                                                         UnitInformation tempOrderCtrlNextInfo, String stepNumber,
                                                         String groupJobNo, String planId, Number planVersion,
                                                         Number planRevision, Number planAlterations,
                                                         String groupJoborderId, String groupJoborderNo,
                                                         String requiredAck, List planInfo) {
        if (!isOptionalListExists && !isOperNextCtrlFound) {
            boolean raiseUDV = false;
            String dataCollectionRecalled = null;
            String textTypeRecalled = null;
            String refIdRecalled = null;
            Number stepKeyRecalled = null;
            String recallType = null;
            boolean repeat = true;
            /* Goes through the highest priority tasks and raises the udv for the next one */
            ListIterator priorityIt = prioritylist.listIterator();
            while (priorityIt.hasNext() && repeat && !raiseUDV) {
                Map priorityMap = (Map) priorityIt.next();
                String tagType = (String) priorityMap.get("TAG_TYPE");
                String textType = (String) priorityMap.get("TEXT_TYPE");
                String refId = (String) priorityMap.get("REF_ID");
                Number controlStepKey = (Number) priorityMap.get("STEP_KEY");

                boolean doRecalledDC = false;

                // controlStepKey fills both the control-step slot and the step-key slot, so the
                // text-type and step comparison is made against the task being looked at.
                Map recalledValues = checkIfCalculatedDCIsExecutedFromNexting(dataCollectionRecalled,
                        tagType, textTypeRecalled, textType, controlStepKey, stepKeyRecalled, recallType,
                        orderId, operationKey, controlStepKey, raiseUDV, refId, refIdRecalled, doRecalledDC);

                // The map always holds Boolean values for both flags, so unboxing them is safe.
                raiseUDV = ((Boolean) recalledValues.get("RAISE_UDV")).booleanValue();
                textType = (String) recalledValues.get("TEXT_TYPE_RECALLED");
                refId = (String) recalledValues.get("REF_ID_RECALLED");
                stepKeyRecalled = (Number) recalledValues.get("STEP_KEY_RECALLED");
                doRecalledDC = ((Boolean) recalledValues.get("RECALLED_DC")).booleanValue();
                if (doRecalledDC) {
                    controlStepKey = stepKeyRecalled;
                }

                if (!raiseUDV) {
                    repeat = false;
                    // Clearing repeat first means a task that opens a dialog ends the loop; only a
                    // returned recall map sets it back to true.
                    Map datColMap = collectDataForNextTask(orderId, operationKey, controlStepKey,
                            serialNumberList, serialId, lotId, tagType, textType, refId,
                            dataCollectionRecalled, doRecalledDC, groupJobNo);


                    if (datColMap != null) {
                        String tempRecallType = (String) datColMap.get("RECALL_TYPE");
                        // The first recall is kept, except that a CERT recall replaces an earlier
                        // CALCULATED_DC one, so a collection the user cannot enter takes
                        // precedence over a calculated one.
                        if (dataCollectionRecalled == null ||
                                (StringUtils.equalsIgnoreCase(recallType, "CALCULATED_DC") &&
                                        StringUtils.equalsIgnoreCase(tempRecallType, "CERT"))) {
                            dataCollectionRecalled = (String) datColMap.get("DAT_COL_ID");
                            textTypeRecalled = textType;
                            refIdRecalled = refId;
                            stepKeyRecalled = controlStepKey;
                            recallType = (String) datColMap.get("RECALL_TYPE");
                        }
                        repeat = true;
                        // When the held-back collection was the last task, it is replayed at once
                        // with the recall flag set; the tag type passed does not matter because
                        // collectDataForNextTask checks the recall flag first.
                        if (!priorityIt.hasNext()) {
                            doRecalledDC = true;
                            collectDataForNextTask(orderId, operationKey, controlStepKey,
                                    serialNumberList, serialId, lotId, StringUtils.upperCase("Buyoff"), textType,
                                    refId, dataCollectionRecalled, doRecalledDC, groupJobNo);
                        }
                    }
                }
            }
            // Completion handling runs unless nexting was canceled; both completion methods act
            // only when the priority list is empty, so when a task dialog has already opened
            // nothing more happens.
            if (!raiseUDV) {
                if (StringUtils.isNotEmpty(groupJobNo)) {
                    doNextWhenAllDataCollectionExecutedForGroupJob(stepKey, navigationLevel, stepNumber, groupJobNo, planId, planVersion,
                            planRevision, planAlterations, stopType, holdId, groupJoborderId, groupJoborderNo, holdInfoParams, orderId,
                            requiredAck, planInfo, prioritylist);
                } else {
                    doNextWhenAllDataCollectionExecuted(orderId, operationKey, navigationLevel, stopType,
                            holdId, operKey, operationMainKey, orderNo, holdInfoParams,
                            operHoldKey, operationUpdateNumber,
                            isInstructionReadAcknowledgementRequired,
                            compareOperRevButton, deviationAckRequired, isAutoNexting,
                            tempOrderCtrlNextInfo, serialId, lotId, prioritylist);
                }
            }
        }
    }

    /**
     * Order version of the optional check. It runs only without a first task or when the first
     * task is a buyoff, repeats the priority query with null in the flag position, and reports
     * optional controls when that list's first row differs from the first task in ref id, text
     * type, tag type or step key. When checkOptionalNotCompleted is true the || chain stops before
     * the null first-task values are read. With an empty repeated query the incoming value is
     * returned unchanged.
     */
    protected boolean checkIfNeedToSkipOptionalDataCollections(String orderId, Number operationKey, Number stepKey,
                                                               String navigationLevel, String stepNumber, String serialId,
                                                               String lotId, boolean isOptionalListExists,
                                                               boolean checkOptionalNotCompleted, String firstTagType,
                                                               String firstTextType, String firstRefId,
                                                               Number firstControlStepKey, String firstSerialId) {
        if (checkOptionalNotCompleted
                || StringUtils.equalsIgnoreCase(firstTagType, "Buyoff")) {
            String stepNumberPassed = StringUtils.equalsIgnoreCase(
                    navigationLevel, "STEP_NO")
                    ? stepNumber
                    : null;
            List prioritylistOptional = serialDao.selectHighestPriorityTask(orderId,
                    operationKey, stepKey, serialId, lotId, stepNumberPassed,
                    null);
            if (!prioritylistOptional.isEmpty()) {
                ListIterator priorityItOptional = prioritylistOptional
                        .listIterator();
                Map priorityMapOptional = (Map) priorityItOptional.next();
                String firstTagTypeOptional = (String) priorityMapOptional
                        .get("TAG_TYPE");
                String firstTextTypeOptional = (String) priorityMapOptional
                        .get("TEXT_TYPE");
                String firstRefIdOptional = (String) priorityMapOptional
                        .get("REF_ID");
                Number firstControlStepKeyOptional = (Number) priorityMapOptional
                        .get("STEP_KEY");
                /*
                 * it should be checked for null and control is not buyoff. if list is not empty then show
                 * skip optional datacollections dialog
                 */
                isOptionalListExists = checkOptionalNotCompleted
                        || !StringUtils.equalsIgnoreCase(firstRefId,
                        firstRefIdOptional)
                        || !StringUtils.equalsIgnoreCase(firstTextType,
                        firstTextTypeOptional)
                        || !StringUtils.equalsIgnoreCase(firstTagType,
                        firstTagTypeOptional)
                        || firstControlStepKey.intValue() != firstControlStepKeyOptional
                        .intValue();
                showConfirmationUdvIfOptionalDCListExists(orderId, operationKey, serialId, lotId, isOptionalListExists, firstTagType,
                        firstRefId, firstControlStepKey, firstSerialId);
            }

        }
        return isOptionalListExists;
    }

    /**
     * Shows the skip-optional dialog for the selected units. The quoted id list is turned back
     * into a plain one, "'A','B'" becoming "A;B"; STEP_KEY is -1 unless an open buyoff was found
     * for the first unit, and CALLED_FROM and GROUP_JOB_NO are sent empty.
     */
    protected void showConfirmationUdvIfOptionalDCListExists(String orderId, Number operationKey, String serialId,
                                                             String lotId, boolean isOptionalListExists,
                                                             String firstTagType, String firstRefId, Number firstControlStepKey,
                                                             String firstSerialId) {
        /* Optional datacollection confirmation dialog will be displayed */
        if (isOptionalListExists) {
            String buyoffId = selectOpenBuyoff(orderId, operationKey, lotId, firstTagType, firstRefId, firstControlStepKey, firstSerialId);
            String serialIdList = serialId;
            serialIdList = StringUtils.replace(serialIdList, "','", ";");
            serialIdList = StringUtils.replace(serialIdList, "'", "");
            StringBuffer parameters = new StringBuffer();
            parameters
                    .append("ORDER_ID=" + orderId)
                    .append(",OPER_KEY=" + operationKey)
                    .append(",STEP_KEY="
                            + (StringUtils.isEmpty(buyoffId) ? NumberUtils.INTEGER_MINUS_ONE
                            : firstControlStepKey)).append(",SERIAL_ID_LIST="
                    + serialIdList).append(",LOT_ID=" + lotId).append(
                    ",BUYOFF_ID="
                            + (StringUtils.isEmpty(buyoffId) ? ""
                            : buyoffId))
                    .append(",REF_ID=" + firstRefId).append(",CALLED_FROM=")
                    .append(",GROUP_JOB_NO=").append(",FROM_LOW_TOUCH=N");
            event.showUdv("MFI_7337EC32E55C4AE084C3C6BB5B9A8568", "Update",
                    LanguageUtils.getMessage("skip.optional.data.collections"), null, parameters
                            .toString());
        }
    }

    /**
     * Returns the first open buyoff id for the first control and the first unit, but only when
     * that control is a buyoff; otherwise, and when nothing is open, it returns null.
     */
    protected String selectOpenBuyoff(String orderId, Number operationKey, String lotId,
                                      String firstTagType, String firstRefId,
                                      Number firstControlStepKey, String firstSerialId) {
        String buyoffId = null;
        if (StringUtils.equalsIgnoreCase(firstTagType, "Buyoff")) {
            List openBuyoffList = operationDao.selectOpenBuyoff(orderId,
                    operationKey, firstControlStepKey,
                    firstRefId, lotId, firstSerialId);
            if (!openBuyoffList.isEmpty()) {
                Iterator openBuyoffIt = openBuyoffList.iterator();
                if (openBuyoffIt.hasNext()) {
                    Map map = (Map) openBuyoffIt.next();
                    buyoffId = (String) map.get("BUYOFF_ID");
                }
            }
        }
        return buyoffId;
    }

    /**
     * Resolves the selected units to SERIAL_ID_LIST and LOT_ID. Lot-controlled orders ("LOT" or
     * "LOT1") use the order's single serial description and raise an error when there is none.
     * Every other control type requires a serial list, looks up each ";"-separated number and
     * joins the ids with "','", so "S1;S2" gives "ID1','ID2", ready to be wrapped in quotes by the
     * caller. The lot id is the last unit's.
     */
    protected Map getSerialLotInfo(String orderId, String serialNumberList) {
        Map serialLotInfo = new HashMap();
        String serialId = null;
        String lotId = null;
        boolean hasMoreThanOneSierals = false;
        String orderControl = orderDetails.orderControl(orderId);
        Map orderDetailsMap = orderDao.selectOrderDescription(orderId);
        String itemId = (String) orderDetailsMap.get("ITEM_ID");
        if (StringUtils.equalsIgnoreCase(orderControl, "LOT")
                || StringUtils.equalsIgnoreCase(orderControl, "LOT1")) {
            try {
                Map serialDescription = serialDao.selectSerialDescription(orderId);
                serialId = (String) serialDescription.get("SERIAL_ID");
                lotId = (String) serialDescription.get("LOT_ID");
            } catch (EmptyResultDataAccessException exception) {
                message.raiseError("MFI_50202");
            }
        } else {
            // An empty serial list is rejected here, before it is split into numbers.
            validator.checkMandatoryField("Serial No", serialNumberList);

            StringTokenizer tok = new StringTokenizer(serialNumberList, ";");
            hasMoreThanOneSierals = tok.countTokens() > 1;
            while (tok.hasMoreTokens()) {
                String serialNumber = tok.nextToken();
                Map serialDescriptionMap = new HashMap();
                try {
                    serialDescriptionMap = serialDao.selectSerialDescription(
                            orderId, serialNumber);

                } catch (EmptyResultDataAccessException exception) {
                    // Raises the error naming the serial number that has no description for this
                    // order.
                    message.raiseError("MFI_56248", serialNumber);

                }
                String tempSerialId = (String) serialDescriptionMap
                        .get("SERIAL_ID");
                lotId = (String) serialDescriptionMap.get("LOT_ID");
                // The first id starts the list and every later one is added after "','".
                if (StringUtils.isEmpty(serialId)) {
                    serialId = tempSerialId;
                } else {
                    serialId = serialId + "','" + tempSerialId;
                }
            }
        }

        serialLotInfo.put("SERIAL_ID_LIST", serialId);
        serialLotInfo.put("LOT_ID", lotId);

        return serialLotInfo;
    }

    /**
     * Finishes order nexting once every task has been handled, but only when the priority list is
     * empty; step-level navigation goes to the step chooser, any other level to the completion
     * handling.
     */
    protected void doNextWhenAllDataCollectionExecuted(
            String orderId, Number operationKey, String navigationLevel, String stopType,
            String holdId, Number operKey, String operationMainKey, String orderNo,
            StringBuffer holdInfoParams, String operHoldKey, Number operationUpdateNumber,
            boolean isInstructionReadAcknowledgementRequired,
            String compareOperRevButton, String deviationAckRequired, boolean isAutoNexting,
            UnitInformation tempOrderCtrlNextInfo, String serialId, String lotId,
            List prioritylist) {
        /* Executes if all the Data collections completed */
        if (prioritylist.isEmpty()) {
            /* excutes if navigation level is step no */
            if (StringUtils.equalsIgnoreCase(navigationLevel, "STEP_NO")) {
                doNextWhenStepLevelNavigation(orderId, operationKey, stopType,
                        holdId, operKey, operationMainKey, orderNo,
                        holdInfoParams, operHoldKey, operationUpdateNumber,
                        isInstructionReadAcknowledgementRequired,
                        compareOperRevButton, deviationAckRequired, isAutoNexting,
                        tempOrderCtrlNextInfo, serialId, lotId);

            } else {
                /* excutes if navigation level is operation no or plan rev */
                nextAfterAllOperDCsComplete(orderId, operationKey, stopType,
                        holdId, operKey, operationMainKey, orderNo,
                        holdInfoParams, operHoldKey, operationUpdateNumber,
                        isInstructionReadAcknowledgementRequired,
                        compareOperRevButton, deviationAckRequired, isAutoNexting,
                        tempOrderCtrlNextInfo, serialId, lotId);
            }
        }
    }

    /**
     * Chooses the final action for an operation with no tasks left. An ORDER COMPLETION hold shows
     * the close dialog, or the approve dialog for a verify-rework hold, but only when every
     * in-queue, active or pending unit of this operation is among the selected units. An OPER
     * COMPLETION hold on this operation shows the close dialog. In walk-through mode the
     * instruction acknowledgement dialog opens when read acknowledgement is enabled; otherwise the
     * complete-unit dialog opens and the saved state is written back.
     */
    protected void nextAfterAllOperDCsComplete(String orderId, Number operationKey,
                                               String stopType, String holdId, Number operKey,
                                               String operationMainKey, String orderNo, StringBuffer holdInfoParams,
                                               String operHoldKey, Number operationUpdateNumber,
                                               boolean isInstructionReadAcknowledgementRequired,
                                               String compareOperRevButton, String deviationAckRequired,
                                               boolean isAutoNexting, UnitInformation tempOrderCtrlNextInfo,
                                               String serialId, String lotId) {
        boolean doOperCompletionHoldClose = false;
        ReadAcknowledgeSettings settings = new ReadAcknowledgeSettings();
        // The unit check runs only when the pending-operation query reports true; otherwise
        // doOperCompletionHoldClose stays false and the ORDER COMPLETION branch cannot be taken.
        if (serialDao.selectNotInqueueActivePendingOperationExist(orderId,
                operationKey)) {
            List serialListForCurrentOperation = serialDao
                    .selectInqueueActiveSerialOperationExist(orderId,
                            operationKey);

            Iterator serialListForCurrentOperationIterator = serialListForCurrentOperation
                    .iterator();
            while (serialListForCurrentOperationIterator.hasNext()) {
                Map serialListForCurrentOperationMap = (Map) serialListForCurrentOperationIterator
                        .next();

                String currentOperSerialId = (String) serialListForCurrentOperationMap
                        .get("SERIAL_ID");

                String currentOperLotId = (String) serialListForCurrentOperationMap
                        .get("LOT_ID");

                String currentOperStatus = (String) serialListForCurrentOperationMap
                        .get("SERIAL_OPER_STATUS");
                // Only in-queue, active or pending units count; the first counted unit with
                // another lot, or whose id is not in the quoted selection, sets the flag to false
                // and stops the loop, so one unit left out blocks the hold close.
                if (StringUtils.equalsIgnoreCase(currentOperStatus,
                        "IN QUEUE")
                        || StringUtils.equalsIgnoreCase(currentOperStatus,
                        "ACTIVE")
                        || StringUtils.equalsIgnoreCase(currentOperStatus,
                        "PENDING")) {
                    if (StringUtils.equalsIgnoreCase(currentOperLotId, lotId) &&
                            StringUtils.contains(serialId,
                                    currentOperSerialId)) {
                        doOperCompletionHoldClose = true;
                    } else {
                        doOperCompletionHoldClose = false;
                        break;
                    }
                }

            }
        }
        if (!StringUtils.isEmpty(holdId)
                && StringUtils.equalsIgnoreCase(stopType,
                "ORDER COMPLETION") && doOperCompletionHoldClose) {
            String holdType = null;
            StringBuffer parameters = new StringBuffer();
            parameters.append("ORDER_ID=").append(orderId)
                    .append(",STOP_TYPE=").append(stopType).append(",HOLD_ID=").append(holdId)
                    .append(",NEXTING_OPER_KEY=").append(operationKey)
                    .append(",NEXTING_STEP_KEY=").append("-1")
                    .append(",CALLED_FROM_HOLD_CLOSE=").append(
                    "WALKTHROUGH")
                    .append(",GROUP_JOB_ORDER_NO=").append(wrapUtils.wrapValue(orderNo))
                    .append(holdInfoParams);
            // Looks for the text "VERIFY REWORK HOLD" anywhere in the hold parameters, which
            // include HOLD_TYPE=..., and in that case shows the approve dialog with a reference
            // description built from the hold's HOLD_REF2 and HOLD_REF3.
            if (holdInfoParams != null && StringUtils.contains(holdInfoParams.toString(), "VERIFY REWORK HOLD")) {
                Map holdDetails = holdDao.selectHoldInformation(holdId, orderId);
                parameters.append(",REF_DESCRIPTION=" + wrapUtils.wrapValue(message.buildUnformattedMessage("", "MFI_57D1874FF9EC4F58B7A7DDC7B0167172",
                        (String) holdDetails.get("HOLD_REF2"), holdDetails.get("HOLD_REF3") + "", false)));
                event.showUdv("MFI_290AACBB2F5643228F5BF2823C79E292", "Insert",
                        LanguageUtils.getMessage("change.hold.status.to.approved"), "", parameters.toString());
            } else {
                event.showUdv("MF1_1000998", "Update",
                        LanguageUtils.getMessage("change.hold.status.to.closed"), "", parameters
                                .toString());
            }
        } else if (!StringUtils.isEmpty(holdId)
                && StringUtils.equalsIgnoreCase(stopType,
                "OPER COMPLETION")
                && operKey != null
                && StringUtils.equalsIgnoreCase(operationMainKey,
                operHoldKey)) {
            String holdType = null;
            StringBuffer parameters = new StringBuffer();
            parameters.append("ORDER_ID=").append(orderId)
                    .append(",STOP_TYPE=").append(stopType).append(",HOLD_ID=").append(holdId)
                    .append(",NEXTING_OPER_KEY=").append(operationKey)
                    .append(",NEXTING_STEP_KEY=").append("-1")
                    .append(",CALLED_FROM_HOLD_CLOSE=").append(
                    "WALKTHROUGH")
                    .append(",GROUP_JOB_ORDER_NO=").append(wrapUtils.wrapValue(orderNo))
                    .append(holdInfoParams);
            event.showUdv("MF1_1000998", "Update",
                    LanguageUtils.getMessage("change.hold.status.to.closed"), "", parameters.toString());
        } else if (isAutoNexting) {
            //to invoke instruction acknowledge for next nearest control if warning status is N
            if (!isInstructionReadAcknowledgementRequired && StringUtils.equalsIgnoreCase(deviationAckRequired, "Y")) {
                compareOperRevButton = "N";
            }
            //to invoke instruction acknowledge based on parameter value
            if (StringUtils.equalsIgnoreCase(settings.readAknowledgeEnable, "Y")) {
                serial.instructionReadAcknowledge(operationKey,
                        operationUpdateNumber, orderId, compareOperRevButton, "WALKTHROUGH");
            }

        } else {
            // The complete-unit dialog is the last step of nexting for the units, and the state is
            // saved so that dialog's follow-up sees the current walk-through values.
            event.showUdv("MFI_1011369", "Insert",
                    LanguageUtils.getMessage("complete.unit"), "", "");
            ContextUtil.getUser().getContext().set("TempOrderCtrlNextInfo",
                    tempOrderCtrlNextInfo);
        }
    }

    /**
     * Returns the order's PLAN_ID, or an empty string when the order lookup returns no single row;
     * EmptyResultDataAccessException is a subclass of IncorrectResultSizeDataAccessException, so a
     * missing order is caught here too. A row without PLAN_ID gives null.
     */
    @Override
    public String selectPlanIdFromOrder(String orderId) {
        String planId = "";
        try {

            Map orderDescriptionMap = (Map) orderDao.selectOrderDetails(orderId);
            planId = (String) orderDescriptionMap.get("PLAN_ID");
        } catch (IncorrectResultSizeDataAccessException e) {
            //exception handling for empty planid.
            //Do nothing when no record is found
        }
        return planId;
    }

    /**
     * Returns the operation's update number, looked up with -1 in the step position, or null when
     * no single row is found; a null result turns off instruction acknowledgement in
     * executeNexting.
     */
    protected Number selectOrderOperationUpdateNumber(String orderId, Number operationKey) {
        //To get plan details to update order
        Number operationUpdateNumber = null;
        try {
            operationUpdateNumber = operationDao.selectOperationUpdtNo(orderId,
                    operationKey, -1);
        } catch (IncorrectResultSizeDataAccessException e) {
            //exception handling for empty operation updtno.
            //Do nothing when no record is found
        }
        return operationUpdateNumber;
    }

    /**
     * Step-level completion for an order. It uses the same next-step rules as the group-job
     * version (all real steps before the first sequenced one, then only steps with that execution
     * order, and a header or footer only when it is the sole row) but does not remove repeated
     * step numbers. One step opens that step in VIEW mode, several open the chooser, and none
     * falls back to the hold, acknowledgement or complete-unit handling. Unlike
     * nextAfterAllOperDCsComplete, the ORDER COMPLETION hold here is offered without checking
     * which units are selected.
     */
    protected void doNextWhenStepLevelNavigation(
            String orderId, Number operationKey, String stopType, String holdId,
            Number operKey, String operationMainKey, String orderNo,
            StringBuffer holdInfoParams, String operHoldKey, Number operationUpdateNumber,
            boolean isInstructionReadAcknowledgementRequired,
            String compareOperRevButton, String deviationAckRequired, boolean isAutoNexting,
            UnitInformation tempOrderCtrlNextInfo, String serialId, String lotId) {
        ReadAcknowledgeSettings settings = new ReadAcknowledgeSettings();
        List prioritylist1 = serialDao.selectHighestPriorityTask(orderId, operationKey, serialId, lotId);
        ListIterator priorityIt1 = prioritylist1.listIterator();
        Number finalExeOrder = null;
        List nextStepList = new ArrayList();
        boolean checkSeqStep = true;

        /* To retrieve the possible next steps */
        String operNoToDisp = "";
        while (priorityIt1.hasNext()) {
            Map priorityMap1 = (Map) priorityIt1.next();
            String stepNoTopass = (String) priorityMap1.get("STEP_NO");
            String seqStepFlag = (String) priorityMap1.get("SEQ_STEPS_FLAG");
            Number exeOrder = (Number) priorityMap1.get("EXE_ORDER");
            Number stepKeyToPass = (Number) priorityMap1.get("STEP_KEY");
            operNoToDisp = (String) priorityMap1.get("OPER_NO");

            // The first sequenced real step fixes finalExeOrder, and the block below adds that
            // same step because checkSeqStep is already false.
            if (StringUtils.equalsIgnoreCase(seqStepFlag, "Y")
                    && stepKeyToPass.intValue() != (-1) && checkSeqStep) {
                /*
                 * If seq flag true and step key is not null and sequence step checking is true
                 */
                finalExeOrder = (Number) exeOrder.doubleValue();
                checkSeqStep = false;
            }
            if (!checkSeqStep && finalExeOrder != null
                    && finalExeOrder.doubleValue() == exeOrder.doubleValue()
                    && stepKeyToPass.intValue() != (-1)) {
                /*
                 * If sequence checking is false and final exe order is not null and exec order and final exce order is equal and step key is not null
                 */
                nextStepList.add(stepNoTopass);
            } else if (checkSeqStep && stepKeyToPass.intValue() != (-1)) {
                nextStepList.add(stepNoTopass);
            } else if (prioritylist1.size() == 1
                    && stepKeyToPass.intValue() == (-1)) {
                nextStepList.add(stepNoTopass);
            }
        }
        /* Checking for dialog should be displayed for order or not */
        if (nextStepList.size() == 1) {

            String stepNoDisp = (String) nextStepList.get(0);
            // operNoToDisp holds the OPER_NO of the last row read, which is used as the operation
            // of the step to open.
            event.launchManufacturingOperationStep(orderId, operNoToDisp, stepNoDisp, "VIEW");
        } else if (nextStepList.size() > 1) {
            String stepNumberListAsString = SoluminaUtils.listToString(nextStepList, false, ";");
            String parameters = "ORDER_ID=" + orderId + ",OPER_NO=" + operNoToDisp + ",STEP_NO_LIST=" + stepNumberListAsString;
            String hideColumns = null;
            String transaction = "Insert";
            String udvId = "MFI_36A537BB91994983A74B0086F822BA07";
            event.showUdv(udvId, transaction, LanguageUtils.getMessage("choose.next.step"), hideColumns, parameters);
        } else if (nextStepList.isEmpty()) {
            if (!StringUtils.isEmpty(holdId)
                    && StringUtils.equalsIgnoreCase(stopType,
                    "ORDER COMPLETION")) {
                String holdType = "";
                StringBuffer parameters = new StringBuffer();
                parameters.append("ORDER_ID=").append(orderId).append(",STOP_TYPE=").append(stopType)
                        .append(",HOLD_ID=").append(holdId)
                        .append(",NEXTING_OPER_KEY=").append(operationKey)
                        .append(",NEXTING_STEP_KEY=").append("-1")
                        .append(",CALLED_FROM_HOLD_CLOSE=").append("WALKTHROUGH")
                        .append(",GROUP_JOB_ORDER_NO=").append(wrapUtils.wrapValue(orderNo)).append(holdInfoParams);
                if (holdInfoParams != null && StringUtils.contains(holdInfoParams.toString(), "VERIFY REWORK HOLD")) {
                    Map holdDetails = holdDao.selectHoldInformation(holdId, orderId);
                    parameters.append(",REF_DESCRIPTION=" + wrapUtils.wrapValue(message.buildUnformattedMessage("", "MFI_57D1874FF9EC4F58B7A7DDC7B0167172",
                            (String) holdDetails.get("HOLD_REF2"), holdDetails.get("HOLD_REF3") + "", false)));
                    event.showUdv("MFI_290AACBB2F5643228F5BF2823C79E292", "Insert",
                            LanguageUtils.getMessage("change.hold.status.to.approved"), "", parameters.toString());
                } else {
                    event.showUdv("MF1_1000998", "Update",
                            LanguageUtils.getMessage("change.hold.status.to.closed"), "", parameters.toString());
                }
            } else if (!StringUtils.isEmpty(holdId)
                    && StringUtils.equalsIgnoreCase(stopType,
                    "OPER COMPLETION")
                    && operKey != null
                    && StringUtils.equalsIgnoreCase(operationMainKey,
                    operHoldKey)) {
                String holdType = "";
                StringBuffer parameters = new StringBuffer();
                parameters.append("ORDER_ID=").append(orderId)
                        .append(",STOP_TYPE=").append(stopType)
                        .append(",HOLD_ID=").append(holdId)
                        .append(",NEXTING_OPER_KEY=").append(operationKey)
                        .append(",NEXTING_STEP_KEY=").append("-1")
                        .append(",CALLED_FROM_HOLD_CLOSE=").append("WALKTHROUGH")
                        .append(",GROUP_JOB_ORDER_NO=").append(wrapUtils.wrapValue(orderNo))
                        .append(holdInfoParams);
                event.showUdv("MF1_1000998", "Update",
                        LanguageUtils.getMessage("change.hold.status.to.closed"), "", parameters.toString());
            } else if (isAutoNexting) {

                if (!isInstructionReadAcknowledgementRequired && StringUtils.equalsIgnoreCase(deviationAckRequired, "Y")) {
                    compareOperRevButton = "N";
                }
                //to invoke instruction acknowledge based on parameter value
                if (StringUtils.equalsIgnoreCase(settings.readAknowledgeEnable, "Y")) {
                    serial.instructionReadAcknowledge(operationKey,
                            operationUpdateNumber, orderId, compareOperRevButton, "WALKTHROUGH");
                }


            } else {
                event.showUdv("MFI_1011369", "Insert", LanguageUtils.getMessage("complete.unit"), "",
                        "");
                ContextUtil.getUser().getContext().set(
                        "TempOrderCtrlNextInfo", tempOrderCtrlNextInfo);
            }
        }

    }

    /**
     * Returns whether the current user still has to acknowledge this operation's instructions. A
     * migrated-order flag equal to "5000" turns it off; otherwise it is answered by the
     * open-acknowledgement query when read acknowledgement is enabled, and is false when it is
     * disabled.
     */
    protected boolean isInstructionReadAcknowledgement(Number operationKey, ReadAcknowledgeSettings settings, Number operationUpdateNumber, String planId, String orderMigratedToGEFlag) {
        boolean isInstructionReadAcknowledgementRequired;
        if (StringUtils.isNotEmpty(orderMigratedToGEFlag) && SoluminaUtils.stringEquals(orderMigratedToGEFlag, "5000")) {
            isInstructionReadAcknowledgementRequired = false;
        }
        else if (StringUtils.equalsIgnoreCase(settings.readAknowledgeEnable, "Y")) {
            isInstructionReadAcknowledgementRequired = assembleDao.isOpenInstructionReadAcknowledgementExists(ContextUtil.getUsername(), planId, operationKey, operationUpdateNumber);
        } else {
            isInstructionReadAcknowledgementRequired = false;
        }
        return isInstructionReadAcknowledgementRequired;
    }

    /**
     * Marks the operation's instruction-change warning as read for the current user and shows a
     * message. The elapsed time is fetched before the update, so it reflects the earlier read. A
     * positive elapsed value always shows the elapsed-time message. Otherwise, without a
     * comparison revision ("N"), one message is shown when read acknowledgement is enabled; with
     * one, another message is shown only when no deviation acknowledgement is required.
     */
    protected void showReadAckAndWarning(String orderId, Number operationKey, Number operationUpdateNumber, String planId,
                                         String compareOperRevButton, String deviationAckRequired) {
        ReadAcknowledgeSettings settings = new ReadAcknowledgeSettings();
        String ackDays = globalConfigurationDao.selectParameterValue(
                StringUtils.upperCase("FOUNDATION"),
                "READ_ACKNOWLEDGE_HORIZON_DAYS");
        // -1 stands in the step position, and the horizon falls back to 0 days when the setting is
        // missing or not numeric; the result must not be null because it is unboxed below.
        Number lastReadTime = operationDao.selectReadAckRequireTimeElapsed(orderId,
                operationKey, NumberUtils.INTEGER_MINUS_ONE,
                operationUpdateNumber, planId, NumberUtils
                        .toInt(ackDays));
        operationDao.updateInstructionChgAckWarningReadFlag(ContextUtil
                        .getUsername(), operationKey, operationUpdateNumber,
                "Y", planId);
        if (StringUtils.equalsIgnoreCase(compareOperRevButton, "N")) { //Previous Instruction Acknowlegemnt Pooup
            if (lastReadTime.intValue() > 0) {
                Number lastReadDays = lastReadTime.intValue();
                message.showMessage("MFI_EB38D6455A0D45E8B8AFBFB49C0D2099",
                        lastReadDays.toString());
            } else {
                if (StringUtils.equalsIgnoreCase(settings.readAknowledgeEnable, "Y")) {
                    message.showMessage("MFI_F01EC7BB348F467686BFD47859A92F4F");
                }
            }
        } else { //current instruction Acknowledgment popup
            if (lastReadTime.intValue() > 0) {
                Number lastReadDays = lastReadTime.intValue();
                message.showMessage("MFI_EB38D6455A0D45E8B8AFBFB49C0D2099",
                        lastReadDays.toString());
            } else if (StringUtils.equalsIgnoreCase(deviationAckRequired, "N")) {
                message.showMessage("MFI_0A9D8AFBDCE64982BDF77026B188F970");
            }
        }
    }

    /**
     * Continues nexting from the side panel: it first marks the parametric data collection as
     * displayed so the dialog does not reopen, then asks the operation to run autoNextTaskPre with
     * the caller's values, and finally closes the side note; the flag must be set before
     * autoNextTaskPre reads the saved state.
     */
    public void autoNextTaskPreFromSidePanel(String orderId, Number operationKey, Number stepKey, String navigationLevel, String stepNumber, String orderStatus, String calledFrom, String groupJobNo) {
        setParamDatColDisplayed(orderId, operationKey, groupJobNo);
        operation.autoNextTaskPre(
                orderId, operationKey, stepKey, navigationLevel,
                stepNumber, orderStatus, calledFrom);
        event.closeSideNote();
    }

    /**
     * Sets the parametric-data-displayed flag in the saved state when that state belongs to this
     * order and operation, or to this group job. A state that matches only by order id still has
     * its operation key unboxed, so it must hold one; with no saved state nothing changes.
     */
    protected void setParamDatColDisplayed(String orderId, Number operationKey, String groupJobNo) {
        UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil
                .getUser().getContext().get("TempOrderCtrlNextInfo");
        if (tempOrderCtrlNextInfo != null &&
                ((StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId)) ||
                        StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getGroupJobNo(), groupJobNo))
                &&
                ((tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue()) || StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getGroupJobNo(), groupJobNo))) {
            boolean isParaDatColDisplayed = tempOrderCtrlNextInfo.isParaDatColDisplayed();
			/* Sets true only if the value is in false */
            if (!isParaDatColDisplayed) {
                tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
            }
        }
    }

    /**
     * The setters below only store the given collaborator; nothing checks for null, so a null
     * passed in fails later at first use.
     */
    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setOperationDao(IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    public void setOrderDetails(IOrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setParse(IParse parse) {
        this.parse = parse;
    }

    public void setSerialDao(ISerialDao serialDao) {
        this.serialDao = serialDao;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setWrapUtils(IWrapUtils wrapUtils) {
        this.wrapUtils = wrapUtils;
    }

    public void setBuyoffDao(IBuyoffDao buyoffDao) {
        this.buyoffDao = buyoffDao;
    }

    public void setDataCollectionDao(IDataCollectionDao dataCollectionDao) {
        this.dataCollectionDao = dataCollectionDao;
    }

    public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
        this.globalConfigurationDao = globalConfigurationDao;
    }

    public void setPartDao(IPartDao partDao) {
        this.partDao = partDao;
    }

    public void setToolDao(IToolDao toolDao) {
        this.toolDao = toolDao;
    }

    public void setOperationDCOverInspection(IOperationDCOverInspection operationDCOverInspection) {
        this.operationDCOverInspection = operationDCOverInspection;
    }

    public void setWidStepDatColDao(IStepDatColDao widStepDatColDao) {
        this.widStepDatColDao = widStepDatColDao;
    }

    public void setOrderExecUserDao(IOrderExecUserDao orderExecUserDao) {
        this.orderExecUserDao = orderExecUserDao;
    }

    public void setAssembleDao(IAssembleDao assembleDao) {
        this.assembleDao = assembleDao;
    }

    /**
     * Gives access to the injected collaborator, for example so a subclass or test can reach the
     * same instance.
     */
    public IGroupJobDao getGroupJobDao() {
        return groupJobDao;
    }

    public void setGroupJobDao(IGroupJobDao groupJobDao) {
        this.groupJobDao = groupJobDao;
    }

    public IOperation getOperation() {
        return operation;
    }

    public void setOperation(IOperation operation) {
        this.operation = operation;
    }

    public void setOrderAssembleText(IOrderAssembleText orderAssembleText) {
        this.orderAssembleText = orderAssembleText;
    }

    public void setSerial(ISerial serial) {
        this.serial = serial;
    }

    public void setUserActivity(IUserActivity userActivity) {
        this.userActivity = userActivity;
    }

    public void setSkillValidator(ISkillValidator skillValidator) {
        this.skillValidator = skillValidator;
    }

    public void setOverInspectionValidator(IOverInspectionValidator overInspectionValidator) {
        this.overInspectionValidator = overInspectionValidator;
    }

    public void setOperationPrecedenceValidator(IOperationPrecedenceValidator operationPrecedenceValidator) {
        this.operationPrecedenceValidator = operationPrecedenceValidator;
    }
}
