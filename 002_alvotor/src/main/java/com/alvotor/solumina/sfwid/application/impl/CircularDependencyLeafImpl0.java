package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IPlanObjectDao;
import com.alvotor.solumina.sfor.application.IExecutionOrderNode;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfor.dao.ISfplPlanDao;
import com.alvotor.solumina.sfpl.application.IOfdVerify;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IOfdInsertOperationsDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.INode;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOfdLink;
import com.alvotor.solumina.sfwid.application.IOfdNeedsReview;
import com.alvotor.solumina.sfwid.application.IOfdRearrange;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.IOrderOfdLink;
import com.alvotor.solumina.sfwid.application.ISerialMove;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOfdDao;
import com.alvotor.solumina.sfwid.dao.IOfdWorkOrderDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Plan authoring checks shared through the OFD link, plan OFD and discrepancy item interfaces. An
 * authoring check either returns normally or raises a message.
 */
public class CircularDependencyLeafImpl0 implements IOfdLink, IPlanOfd, IDiscrepancyItem {
    private final Log logger = LogFactory.getLog(CircularDependencyLeafImpl0.class);

    private IBomDao bomDao = null;
    private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;
    private IEvent event = null;
    private IHtReferenceText htReferenceText = null;
    private IMessage message = null;
    private IOfdDao ofdDao = null;
    private IOfdInsertOperationsDao ofdInsertOperationsDao = null;
    private IOfdVerify ofdVerify = null;
    private IOfdWorkOrderDao ofdWorkOrderDao = null;
    private IOperationDao operationDao = null;
    private IOrderDao orderDao = null;
    private IParse parse = null;
    private IPlanDao planDao = null;
    private IPlanObjectDao planObjectDao = null;
    private com.alvotor.solumina.sfpl.dao.IOfdDao planOfdDao = null;
    private IValidator validator = null;
    private IOfdDao widOfdDao = null;
    private IStepDao stepDao = null;
    private ISfplPlanDao sfplPlanDao = null;
    private IAssembleTextDao assembleTextDao = null;
    private ISerialDao serialDao = null;
    private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;
    private ISlideDao slideDao = null;
    
    @Reference
    private IDocumentTypeDao documentTypeDao = null;
    @Reference
    private IDiscrepancyDao discrepancyDao = null;
    @Reference
    private IDiscrepancy discrepancy = null;
    @Reference
    private IOperationHelper operationHelper = null;
    @Reference
    private IPlan plan = null;
    @Reference
    private IDiscrepancyItemDao discrepancyItemDao = null;
    @Reference
    private IDiscrepancyCancel discrepancyCancel = null;
    @Reference
    private IOrderDetails orderDetails = null;
    @Reference
    private IOrder order = null;
    @Reference
    private IAlterationDiscrepancy alterationDiscrepancy = null;
    @Reference
    private ILotDao lotDao = null;
    @Reference
    private com.alvotor.solumina.sfwid.dao.IOperationDao sfwidOperationDao = null;
    @Reference
    private IWorkOrderStatus workOrderStatus = null;
    @Reference
    private INode node;
    @Reference
    private INote note;
    @Reference
    private IOfdNeedsReview ofdNeedsReview;
    @Reference
    private IOrderOfdLink orderOfdLink;
    @Reference
    private com.alvotor.solumina.sfwid.application.IOfdVerify widOfdVerify;
    @Reference
    private IOfdRearrange ofdRearrange;
    @Reference
    private IAlterationValidator alterationValidator;
    @Reference
    private IWorkOrderDiscrepancy workOrderDiscrepancy;
    @Reference
    private ISerialMove serialMove;
    @Reference
    private IOrderHelper orderHelper;
    @Reference
    private IExecutionOrderNode executionOrderNode;

    @Override
    public void isPlanAuthoringOk(String revisionStatus, String editMode, String planId, Number planVersion,
            Number planRevision, Number planAlterations) {
        // Uses the default message key and '\0', so that key is raised whole and never split.
        this.isPlanAuthoringOk(revisionStatus, editMode, "MFI_57711", '\0', planId, planVersion, planRevision,
                planAlterations);
    }

    @Override
    public void isPlanAuthoringOk(String revisionStatus, String editMode, String msg, char separator, String planId,
            Number planVersion, Number planRevision, Number planAlterations) {
        // The sync service name in the user context replaces whatever edit mode the caller passed,
        // including NO_CHECK, with the fixed PL and QA pair.
        if ("R_PROCESS_ROUTG_SYNC".equalsIgnoreCase((String) SoluminaContextHolder.getUserContext().get("SERVICE_NAME"))) {
            editMode = "EditModes.EDIT_PL;EditModes.EDIT_QA";
        }
        // The error is the default outcome and is cleared only when some edit mode grants
        // privilege, so an empty mode list ends in an error.
        boolean raiseError = true;
        String[] editmodesArray = this.parse.parse(editMode, ";", true);
        if (!SoluminaUtils.stringEquals(editMode,"NO_CHECK")) {
            raiseError = selectAndValidateDocumentTypeInfo(revisionStatus, planId, planVersion, planRevision,
                    planAlterations, raiseError, editmodesArray);
        }
        if (raiseError) {
            raiseError(msg, separator);
        }
    }

    /**
     * Returns the incoming raiseError unchanged when no edit mode has queue privilege for this
     * plan's document type, sub type and workflow.
     */
    protected boolean selectAndValidateDocumentTypeInfo(String revisionStatus, String planId, Number planVersion,
            Number planRevision, Number planAlterations, boolean raiseError, String[] editmodesArray) {
            Map documentInfo = documentTypeDao.selectDocumentTypeInfoforPlan(planId,
                    planVersion, planRevision, planAlterations);
            String documentType = (String) documentInfo.get("DOC_TYPE");
            String documentSubType = (String) documentInfo.get("PLAN_TYPE");
            String workFlow = (String) documentInfo.get("WORK_FLOW");

            // The first mode with privilege is enough. Later modes are not checked, so their order
            // affects only how many checks run, not the result.
            for (int i = 0; i < editmodesArray.length; i++) {
                if (this.alterationValidator.hasModeQueuePrivilege(editmodesArray[i], revisionStatus, documentType, documentSubType, workFlow)) {
                    raiseError = false;
                    break;
                }
            }
        return raiseError;
    }

    /**
     * With separator '\0' the whole text is one message key. Otherwise it is split, for example
     * "KEY;a;b" with ';' gives three parts and raiseError("KEY", "a", "b"). String.split reads the
     * separator as a regular expression, so '.' or '|' do not split literally, and trailing empty
     * parts are dropped.
     */
    public void raiseError(String params, char separator) {
        // A null or empty message raises nothing, so callers can pass one to make the check
        // silent.
        if (!StringUtils.isEmpty(params)) {
            if (separator == '\0') {
                this.message.raiseError(params);
            } else {
                this.raiseError(params.split(String.valueOf(separator)));
            }
        }
    }

    /**
     * Only 1, 2, 3 or 5 parts reach the message service. Any other count returns without raising.
     */
    private void raiseError(String[] params) {
        if (params.length == 0) {
            return;
        }
        if (params.length == 1) {
            this.message.raiseError(params[0]);
        } else if (params.length == 2) {
            this.message.raiseError(params[0], params[1]);
        } else if (params.length == 3) {
            this.message.raiseError(params[0], params[1], params[2]);
        } else if (params.length == 5) {
            this.message.raiseError(params[0], params[1], params[2], params[3], params[4]);
        }
    }

    /**
     * Reads the revision status of the given plan version before running the same authoring check
     * with the default message.
     */
    @Override
    public void isPlanAuthoringOk(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String editMode) {
        String revisionStatus = planDao.selectPlanRevisionStatus(planId, planVersion, planRevision, planAlterations);
        this.isPlanAuthoringOk(revisionStatus, editMode, planId, planVersion, planRevision, planAlterations);
    }

    /**
     * Same insert with null for the trailing argument.
     */
    @Override
    public void insertPlanOfdOperation(String planId, String planVersion, String planRevision, String planAlterations,
            String operationNumberList, Number nodeRow, Number nodeColumn, String beforeOperationNumber,
            String afterOperationNumber, String existingLink, String insertType) {
        this.insertPlanOfdOperation(planId, planVersion, planRevision, planAlterations, operationNumberList, nodeRow,
                nodeColumn, beforeOperationNumber, afterOperationNumber, existingLink, insertType, null);
    }
}
