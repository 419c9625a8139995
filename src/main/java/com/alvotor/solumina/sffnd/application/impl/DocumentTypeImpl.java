/*
 * Maintains document subtype and workflow configuration through a DAO and enforces the rules that
 * tie records together: the default workflow choice, matching instruction types between Process
 * Plan and Process Order, one number generator and description per type and subtype, and
 * parent/child edit-mode rules for privilege blocks. The insert and update flows validate input
 * first. They may then stop by opening a confirmation UDV whose parameters carry the inputs plus a
 * flag set to Y, so a call made with those values skips the check that raised the prompt.
 * Otherwise they write through the DAO and refresh the tool. Deletes try type-specific cleanup and
 * a hard delete, and fall back to marking the workflow obsolete. Smaller groups of methods handle
 * discrepancy, corrective action and change type definitions, default discrepancy settings, CA
 * attachments and copying of privilege setup.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDocumentType;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Implements IDocumentType; its fields hold only collaborators and a logger, so every flow passes
 * its working values, including the confirmation flags, through method parameters rather than
 * instance state.
 */
public class DocumentTypeImpl implements IDocumentType {

    /**
     * Raises errors and shows messages by id; set through setMessage.
     */
    private IMessage message = null;
    /**
     * Checks user privileges and mandatory fields at the start of most public write paths; set
     * through setValidator.
     */
    private IValidator validator = null;
    /**
     * Reads and writes the subtype, workflow, type definition, attachment and privilege setup rows
     * used throughout the class; set through setDocumentTypeDao.
     */
    private IDocumentTypeDao documentTypeDao = null;
    /**
     * Opens the confirmation and default-data UDVs and refreshes the tool after inserts and
     * updates.
     */
    private IEvent event = null;
    /**
     * Used only by updateCaTypePre to load the stored UDV ids of a corrective action type.
     */
    private ICaDao caDao = null;
    /**
     * Inserts the AUDIT disposition type, lists disposition types linked to a workflow and removes
     * workflow links when a workflow becomes obsolete.
     */
    private IDispositionDao dispositionDao = null;

    @Reference
    private IDiscrepancyDao discrepancyDao = null;

    @Reference
    private IWrapUtils wrapUtils = null;

    /**
     * Swallowed DAO failures are logged here at debug level, in most cases with their stack trace.
     */
    private Log logger = LogFactory.getLog(DocumentTypeImpl.class);

    /**
     * Entry point without the default-workflow flag; it passes N so the check for another default
     * workflow is not skipped.
     */
    public void insertDocumentSubtype(String documentType, String documentSubtype, String description,
            String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
            String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
            String generateTaskMethod, String completeTaskMethod) {

        insertDocumentSubtype(documentType, documentSubtype, description, instructionsType, workFlow,
                workFlowDescription, visibleFlag, obsoleteRecordFlag, confirmFlag, numberGeneratorName, isDefault,
                generateTaskMethod, completeTaskMethod, "N");
    }

    /**
     * Validates the request, resolves a conflict with an existing default workflow, inserts the
     * row either directly or through the Process Plan/Order path, and then adds follow-up rows: an
     * EBOM mirror for MBOM, an AUDIT disposition type for Discrepancy subtypes with Audit
     * instructions, and the default-data prompt. The only early return comes before any insert,
     * when the default-workflow confirmation UDV is opened.
     */
    public void insertDocumentSubtype(String documentType, String documentSubtype, String description,
            String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
            String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
            String generateTaskMethod, String completeTaskMethod, String changeDefautWorkflowFlag) {

        // Both task method names are checked ahead of the default-workflow prompt, so a missing
        // name fails before the user is asked to confirm anything.
        validator.checkMandatoryField("Generate Task Method Name", generateTaskMethod);
        validator.checkMandatoryField("Complete Task Method Name", completeTaskMethod);

        // Only a request to be default triggers these checks: an obsolete row is rejected as
        // default, and a non-obsolete one is checked for a conflict with an existing default
        // unless the caller already passed the flag as Y.
        if (SoluminaUtils.stringEquals(isDefault, "Y")) {
            if (SoluminaUtils.stringEquals(obsoleteRecordFlag, "Y")) {
                message.raiseError("MFI_B5C5ACE6E9C74C54826AD56398E6D0E3");
            } else if (SoluminaUtils.stringEquals(changeDefautWorkflowFlag, "N")) {
                // When another default exists, the flag is set to Y before the parameters are
                // built, so the UDV carries CHANGE_DEFAULT_WORKFLOW_FLAG=Y; a call made with those
                // values passes this branch and reaches updateCurrentDefaultWorkflow at the end.
                if (documentTypeDao.selectDefaultDocumentSubTypeExists(documentType, documentSubtype, workFlow,
                        isDefault)) {
                    changeDefautWorkflowFlag = "Y";

                    // Parameters are NAME=value pairs joined by commas, e.g.
                    // DOC_TYPE=Discrepancy,DOC_SUB_TYPE=STD,WORK_FLOW=WF1,...; values are appended
                    // as they are, so a null input appears as the text null.
                    String parameters = new StringBuilder().append("DOC_TYPE").append("=").append(documentType)
                            .append(",").append("DOC_SUB_TYPE").append("=").append(documentSubtype).append(",")
                            .append("WORK_FLOW").append("=").append(workFlow).append(",").append("WORK_FLOW_DESC")
                            .append("=").append(workFlowDescription).append(",").append("INSTRUCTIONS_TYPE")
                            .append("=").append(instructionsType).append(",").append("DESCRIPTION").append("=")
                            .append(description).append(",").append("IS_VISIBLE").append("=").append(visibleFlag)
                            .append(",").append("OBSOLETE_RECORD_FLAG").append("=").append(obsoleteRecordFlag)
                            .append(",").append("NUM_GEN_NAME").append("=").append(numberGeneratorName).append(",")
                            .append("CONFIRM_FLAG").append("=").append(confirmFlag).append(",").append("IS_DEFAULT")
                            .append("=").append(isDefault).append(",").append("CHANGE_DEFAULT_WORKFLOW_FLAG")
                            .append("=").append(changeDefautWorkflowFlag).append(",").append("WARNING_MSG")
                            .append("=")
                            .append("'Currently other workflow is marked as default and only one active workflow is allowed to be marked as default. Would you like to continue and mark this workflow as default?'")
                            .toString();
                    // Returning right after the UDV means nothing has been written yet, and the
                    // prompt carries the raw inputs from before the N/A and N defaults below.
                    event.showUdv("MFI_BA39989CDF294EBABFDD1899C6C351ED", "Insert",
                            LanguageUtils.getMessage("confirm.document.sub.type.update"), null, parameters);
                    return;
                }
            }
        }

        // Defaults are applied after the prompt, so blanks become N/A or N only for validation and
        // the write; a blank instructions type becomes N/A and is then rejected for Discrepancy,
        // Process Plan and Process Order.
        instructionsType = StringUtils.defaultIfEmpty(instructionsType, "N/A");
        visibleFlag = StringUtils.defaultIfEmpty(visibleFlag, "N");
        obsoleteRecordFlag = StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N");

        // Task type key built from the three identifiers, e.g. type Discrepancy, subtype STD and
        // workflow WF1 give Discrepancy_STD_WF1.
        String taskType = documentType + "_" + documentSubtype + "_" + workFlow;
        String userName = ContextUtil.getUsername();
        // Both flags start false and are handed to insertDocSubType, which reports a failed plain
        // insert through its return value.
        boolean exceptionOccured = false;
        boolean showUdvFlag = false;

        // If the same Document sub type is already present, the stored one is used for the insert.
        String sameDocumentSubType = "";
        // When the DAO throws EmptyResultDataAccessException for an unknown subtype, it is only
        // logged and the empty string stays, so the input spelling is kept.
        try {
            sameDocumentSubType = documentTypeDao.selectDocumentSubType(documentType, documentSubtype);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }
        // Reusing the stored value makes validation, the insert, the task type already built
        // aside, and the mirror rows use the subtype as it is already stored.
        if (StringUtils.isNotEmpty(sameDocumentSubType)) {
            documentSubtype = sameDocumentSubType;
        }

        // Runs the Insert checks of validateValues with the resolved subtype, including the check
        // that this type, subtype and workflow do not already exist.
        validateValues(documentType, documentSubtype, workFlow, "Insert", instructionsType,
                numberGeneratorName, description, null);

        // Discrepancy subtypes need a real instructions type; N/A is rejected, including a blank
        // input that was defaulted above.
        if (SoluminaUtils.stringEquals(documentType, "Discrepancy")) {
            if (SoluminaUtils.stringEquals(instructionsType, "N/A")) {
                message.raiseError("MFI_3F28A7FA3BCA4B54B9898C983D23FFC3", documentType);
            }
        } else if (SoluminaUtils.stringEquals(documentType, "Illustration")
                || SoluminaUtils.stringEquals(documentType, "File")) {
            // Illustration and File go ahead only when selectDocumentSubTypeExists reports the
            // subtype for that type, so for these types this call adds a workflow to an already
            // known subtype.
            boolean documentSubtypeExists = documentTypeDao.selectDocumentSubTypeExists(documentType, documentSubtype);
            if (documentSubtypeExists == false) {
                message.raiseError("MFI_FF52E380BB3E485D9EEBD13E7824ED07", documentType);
            }
        }

        // The result is true only when the plain insert path caught an exception; the Process
        // Plan/Order path lets its exceptions propagate and returns the flag unchanged.
        exceptionOccured = insertDocSubType(documentType, documentSubtype, description, instructionsType, workFlow,
                workFlowDescription, visibleFlag, obsoleteRecordFlag, confirmFlag, numberGeneratorName, isDefault,
                generateTaskMethod, completeTaskMethod, changeDefautWorkflowFlag, taskType, userName, exceptionOccured,
                showUdvFlag);

        if (exceptionOccured) {
            // A failed insert is reported with the same message id that validateValues raises for
            // an existing workflow.
            message.raiseError("MFI_20380");
        }

        // Insert the record in the EBOM based on the MBOM Doc_Sub_Type
        try {
            // Inserting an MBOM subtype also creates the EBOM subtype of the same name when EBOM
            // lacks it, with N/A instructions, an EBOM-prefixed task type and the MBOM task
            // handler class for both task methods.
            if (SoluminaUtils.stringEquals(documentType, "MBOM")) {
                boolean docSubTypeExistsForEBom = documentTypeDao.selectDocumentSubTypeExists("EBOM", documentSubtype);
                if (!docSubTypeExistsForEBom) {
                    String ebomTaskType = "EBOM" + "_" + documentSubtype + "_" + workFlow;
                    documentTypeDao.insertDocumentSubtype("EBOM", documentSubtype, "N/A", workFlow, ebomTaskType,
                            description, visibleFlag, obsoleteRecordFlag, "N",
                            numberGeneratorName, workFlowDescription, "In Process".toUpperCase(),
                            "com.alvotor.solumina.task.sfpl.MBomTaskHandler",
                            "com.alvotor.solumina.task.sfpl.MBomTaskHandler", isDefault);
                }
            }
        } catch (Exception e) {
            // Errors in the EBOM mirror are only logged, so the MBOM row already inserted stays.
            logger.debug(e.getMessage(), e);
        }
        try {
            // Discrepancy subtypes whose instructions type is Audit, in any letter case, also get
            // an AUDIT disposition type tied to the subtype, carrying the current user and the
            // subtype's obsolete flag.
            if (SoluminaUtils.stringEquals(documentType, "Discrepancy")
                    && StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
                dispositionDao.insertDispositionType(StringUtils.upperCase("Audit"), null, "N",
                        "N", "N", userName, obsoleteRecordFlag,
                        documentSubtype, "Y", "N", "N",
                        null, null);
            }
        } catch (Exception e) {
            // Disposition insert failures are only logged and do not undo the subtype insert.
            logger.debug(e.getMessage(), e);
        }

        // Show the udv with the default data input
        showDefaultDIInsertUDV(documentType, documentSubtype);

        // The current default is switched only once the new workflow row is present, so when the
        // sync prompt deferred the insert the default is not moved.
        if (SoluminaUtils.stringEquals(changeDefautWorkflowFlag, "Y")
                && documentTypeDao.selectDocumentSubTypeWorkFlowExists(documentType, documentSubtype, workFlow)) {
            documentTypeDao.updateCurrentDefaultWorkflow(documentType, documentSubtype, workFlow);
        }
        event.refreshTool();
    }

    /**
     * Dispatches on document type: Process Plan and Process Order go through the paired path, and
     * every other type gets a single insert followed by the number generator step. The
     * exceptionOccured argument is the starting result and only the plain branch can set it to
     * true; showUdvFlag is passed by value, so a prompt opened in the paired path does not change
     * the caller's copy.
     */
    protected boolean insertDocSubType(String documentType, String documentSubtype, String description,
            String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
            String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
            String generateTaskMethod, String completeTaskMethod, String changeDefautWorkflowFlag, String taskType,
            String userName, boolean exceptionOccured, boolean showUdvFlag) {
        if (SoluminaUtils.stringEquals(documentType, "Process Plan")
                || SoluminaUtils.stringEquals(documentType, "Process Order")) {
            insertDocTypeForProcessPlanOrder(documentType, documentSubtype, description, instructionsType, workFlow,
                    workFlowDescription, visibleFlag, obsoleteRecordFlag, confirmFlag, numberGeneratorName, isDefault,
                    generateTaskMethod, completeTaskMethod, changeDefautWorkflowFlag, taskType, userName, showUdvFlag);
        } else {
            try {
                // The literal In Process is passed uppercased as IN PROCESS, and the caller's task
                // method names are stored as given.
                documentTypeDao.insertDocumentSubtype(documentType, documentSubtype, instructionsType, workFlow,
                        taskType, description, visibleFlag, obsoleteRecordFlag, "N",
                        numberGeneratorName, workFlowDescription, "In Process".toUpperCase(),
                        generateTaskMethod, completeTaskMethod, isDefault);

                // Checked after the insert in Update mode rather than the Insert mode used by
                // validateValues; when a different number generator is reported for the type and
                // subtype, the DAO update is called with the new name and an informational message
                // is shown.
                boolean numberGeneratorExists = documentTypeDao.selectDiffNumberGeneratorExists(documentType,
                        documentSubtype, workFlow, numberGeneratorName, "Update");

                if (numberGeneratorExists) {
                    documentTypeDao.updateExistingRecordNumberGenerator(documentType, documentSubtype,
                            numberGeneratorName, userName);
                    message.showMessage("MFI_C51FA70D206140DEBBC782FAD5C8CA38");
                }
            } catch (DataIntegrityViolationException e) {
                // Both catch blocks turn any insert failure, an integrity violation or any other
                // exception, into a true result that the caller reports as an error.
                logger.debug(e.getMessage(), e);
                exceptionOccured = true;
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);
                exceptionOccured = true;
            }
        }
        return exceptionOccured;
    }

    /**
     * Opens the default-data UDV only for Process Order, Inspection Plan and Audit Plan subtypes
     * that have no stored default definition yet; other types, and subtypes that already have one,
     * get no prompt.
     */
    protected void showDefaultDIInsertUDV(String documentType, String documentSubType) {
        if (SoluminaUtils.stringEquals(documentType, "Process Order")
                || SoluminaUtils.stringEquals(documentType, "Inspection Plan")
                || SoluminaUtils.stringEquals(documentType, "Audit Plan")) {
            boolean defaultDIInfoExists = false;

            if (SoluminaUtils.stringEquals(documentType, "Process Order")) {
                // Process Order defaults are looked up in the order type definitions, while both
                // plan types share the plan type lookup, the same split used by
                // insertDefaultDiscrepancyType.
                defaultDIInfoExists = documentTypeDao.selectOrderTypeExists(documentSubType);
            }

            if (SoluminaUtils.stringEquals(documentType, "Inspection Plan")
                    || SoluminaUtils.stringEquals(documentType, "Audit Plan")) {
                defaultDIInfoExists = documentTypeDao.selectPlanTypeExists(documentSubType);
            }

            if (!defaultDIInfoExists) {
                // The parameter string starts with a comma and wraps each value, e.g.
                // ,DOC_TYPE=<wrapped Process Order>,DOC_SUB_TYPE=<wrapped STD>.
                StringBuffer params = new StringBuffer().append(",DOC_TYPE=").append(wrapUtils.wrapValue(documentType))
                        .append(",DOC_SUB_TYPE=").append(wrapUtils.wrapValue(documentSubType));
                event.showUdv("MFI_D57F9452D57748C78EDB731C65D8B8EB", "Insert", null, null,
                        params.toString());
            }
        }
    }

    /**
     * Inserts a Process Plan or Process Order subtype while keeping the pair aligned. A plan also
     * seeds MBOM and EBOM rows, a plan whose subtype the Process Order side lacks also seeds the
     * matching Process Order row, and a different instructions type on an existing counterpart
     * stops the insert behind a confirmation UDV. A confirmFlag of Y skips that check and, after
     * the insert, sets both types to the new instructions type.
     */
    protected void insertDocTypeForProcessPlanOrder(String documentType, String documentSubtype, String description,
            String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
            String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
            String generateTaskMethod, String completeTaskMethod, String changeDefautWorkflowFlag, String taskType,
            String userName, boolean showUdvFlag) {
        // N/A is not a valid instructions type for either document type, including a blank input
        // that the caller defaulted to N/A.
        if (SoluminaUtils.stringEquals(instructionsType, "N/A")) {
            message.raiseError("MFI_3F28A7FA3BCA4B54B9898C983D23FFC3", documentType);
        }

        String docTypeToCheck = "";
        boolean docSubTypeExists;
        if (SoluminaUtils.stringEquals(documentType, "Process Plan")) {
            docTypeToCheck = "Process Order";
            // Insert the record in the MBOM based on the Process Plan Doc_Sub_Type
            if (!StringUtils.defaultIfEmpty(instructionsType, "X").startsWith("MRO")) {
                // The MBOM and EBOM rows are written before the counterpart check, so they remain
                // even when the prompt below defers this subtype's own insert.
                boolean docSubTypeExistsForMBom = documentTypeDao.selectDocumentSubTypeExists(
                        "MBOM", documentSubtype);
                if (!docSubTypeExistsForMBom) {
                    String mbomTaskType = "MBOM" + "_" + documentSubtype + "_" + workFlow;
                    documentTypeDao.insertDocumentSubtype("MBOM", documentSubtype, "N/A",
                            workFlow, mbomTaskType, description, visibleFlag, obsoleteRecordFlag,
                            "N", numberGeneratorName, workFlowDescription,
                            "In Process".toUpperCase(),
                            "com.alvotor.solumina.task.sfpl.MBomTaskHandler",
                            "com.alvotor.solumina.task.sfpl.MBomTaskHandler", isDefault);
                }
                // EBOM is checked on its own, so a subtype already present in MBOM but missing in
                // EBOM still gets its EBOM row.
                boolean docSubTypeExistsForEBom = documentTypeDao.selectDocumentSubTypeExists(
                        "EBOM", documentSubtype);
                if (!docSubTypeExistsForEBom) {
                    String ebomTaskType = "EBOM" + "_" + documentSubtype + "_" + workFlow;
                    documentTypeDao.insertDocumentSubtype("EBOM", documentSubtype, "N/A",
                            workFlow, ebomTaskType, description, visibleFlag, obsoleteRecordFlag,
                            "N", numberGeneratorName, workFlowDescription,
                            "In Process".toUpperCase(),
                            "com.alvotor.solumina.task.sfpl.MBomTaskHandler",
                            "com.alvotor.solumina.task.sfpl.MBomTaskHandler", isDefault);
                }
            }
        } else {
            // A Process Order is checked against Process Plan, just as a Process Plan is checked
            // against Process Order above.
            docTypeToCheck = "Process Plan";
        }

        // Validation for between Process Plan and Process Order
        if (SoluminaUtils.stringEquals(confirmFlag, "N")) {
            // First asks whether the counterpart has the subtype at all, then whether it has it
            // with this instructions type; only present-but-different opens the prompt.
            docSubTypeExists = documentTypeDao.selectDocumentSubTypeExists(docTypeToCheck, documentSubtype);

            if (docSubTypeExists) {
                docSubTypeExists = documentTypeDao.selectDocumentSubTypeExists(docTypeToCheck, documentSubtype,
                        instructionsType);

                if (!docSubTypeExists) {
                    // The instruction types of Process Plan and Process Order differ; ask the user to confirm
                    // syncing them.
                    confirmFlag = "Y";
                    // confirmFlag is already Y here, so the prompt carries CONFIRM_FLAG=Y; unlike
                    // the default-workflow prompt, these parameters also include GEN_TASK_PROC and
                    // COMP_TASK_PROC.
                    String parameters = new StringBuilder().append("DOC_TYPE").append("=").append(documentType)
                            .append(",").append("DOC_SUB_TYPE").append("=").append(documentSubtype).append(",")
                            .append("WORK_FLOW").append("=").append(workFlow).append(",").append("WORK_FLOW_DESC")
                            .append("=").append(workFlowDescription).append(",").append("INSTRUCTIONS_TYPE")
                            .append("=").append(instructionsType).append(",").append("DESCRIPTION").append("=")
                            .append(description).append(",").append("IS_VISIBLE").append("=").append(visibleFlag)
                            .append(",").append("OBSOLETE_RECORD_FLAG").append("=").append(obsoleteRecordFlag)
                            .append(",").append("NUM_GEN_NAME").append("=").append(numberGeneratorName).append(",")
                            .append("CONFIRM_FLAG").append("=").append(confirmFlag).append(",").append("IS_DEFAULT")
                            .append("=").append(isDefault).append(",").append("GEN_TASK_PROC").append("=")
                            .append(generateTaskMethod).append(",").append("COMP_TASK_PROC").append("=")
                            .append(completeTaskMethod).append(",").append("CHANGE_DEFAULT_WORKFLOW_FLAG")
                            .append("=").append(changeDefautWorkflowFlag).append(",")
                            .append("WARNING_MSG").append("=").append("'The instruction type of Document Sub Type: ")
                            .append(documentSubtype)
                            .append(" is not in sync for Doc type Process Plan and Work Order, therefore, ")
                            .append("Clicking OK button will also change instruction type of Document type ")
                            .append(docTypeToCheck).append(" and also ").append("Document Type ").append(documentType)
                            .append(" for Document Sub Type ").append(documentSubtype).append(". ")
                            .append("Clicking CANCEL button will remove current transaction.'").toString();

                    event.showUdv("MFI_BA39989CDF294EBABFDD1899C6C351ED", "Insert",
                            LanguageUtils.getMessage("confirm.document.sub.type.insert"), null, parameters);
                    // Setting the local flag skips this subtype's insert and the sync updates
                    // below for the current call.
                    showUdvFlag = true;
                }
            } else {
                // When the counterpart lacks the subtype, only a new Process Plan seeds a Process
                // Order row, with the plan's workflow, the alteration task handler class for both
                // task methods and an operation type for the subtype; a new Process Order does not
                // create a plan.
                if (SoluminaUtils.stringEquals(documentType, "Process Plan")) {
                    // Insert the record in the Process Order based on the Process Plan Doc_Sub_type
                    String docTypeToCheckTaskType = docTypeToCheck + "_" + documentSubtype + "_" + workFlow;
                    documentTypeDao.insertDocumentSubtype(docTypeToCheck, documentSubtype, instructionsType, workFlow,
                            docTypeToCheckTaskType, description, visibleFlag, obsoleteRecordFlag,
                            "N", numberGeneratorName, workFlowDescription,
                            "In Process".toUpperCase(),
                            "com.alvotor.solumina.task.sfwid.AlterationTaskHandler",
                            "com.alvotor.solumina.task.sfwid.AlterationTaskHandler", isDefault);
                    // insertOperationType ignores integrity violations, so an operation type that
                    // cannot be inserted does not stop the plan insert.
                    insertOperationType(documentSubtype, userName, obsoleteRecordFlag, description);
                }
            }
        }

        if (!showUdvFlag) {
            // The subtype's own row is written only when no prompt was opened, with the same fixed
            // arguments as the plain insert path.
            documentTypeDao.insertDocumentSubtype(documentType, documentSubtype, instructionsType, workFlow, taskType,
                    description, visibleFlag, obsoleteRecordFlag, "N", numberGeneratorName,
                    workFlowDescription, "In Process".toUpperCase(), generateTaskMethod,
                    completeTaskMethod, isDefault);
            // Same number generator step as in insertDocSubType, applied after this row exists.
            boolean numberGeneratorExists = documentTypeDao.selectDiffNumberGeneratorExists(documentType,
                    documentSubtype, workFlow, numberGeneratorName, "Update");

            if (numberGeneratorExists) {
                documentTypeDao.updateExistingRecordNumberGenerator(documentType, documentSubtype, numberGeneratorName,
                        userName);
                message.showMessage("MFI_C51FA70D206140DEBBC782FAD5C8CA38");
            }

            // A Process Order gets its operation type here; a Process Plan got one above only when
            // it created the Process Order row.
            if (SoluminaUtils.stringEquals(documentType, "Process Order")) {
                insertOperationType(documentSubtype, userName, obsoleteRecordFlag, description);
            }

            // If the user confirmed, sync the instruction type of both document types
            if (SoluminaUtils.stringEquals(confirmFlag, "Y")) {
                // With confirmation given, both document types are rewritten to the new
                // instructions type for this subtype; e.g. a plan insert of STD with MRO-A while
                // Process Order STD holds MRO-B leaves both with MRO-A.
                documentTypeDao.updateDocumentSubType(documentType, documentSubtype, instructionsType, userName);
                documentTypeDao.updateDocumentSubType(docTypeToCheck, documentSubtype, instructionsType, userName);
            }
        }
    }

    /**
     * Entry point without the default-workflow flag; it passes N so the conflict check with
     * another default workflow is not skipped.
     */
    public void updateDocumentSubtype(String documentType, String documentSubtype, String description,
            String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
            String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
            String confirmFlag2) {

        updateDocumentSubtype(documentType, documentSubtype, description, instructionsType, workFlow,
                workFlowDescription, visibleFlag, obsoleteRecordFlag, confirmFlag, numberGeneratorName, isDefault,
                confirmFlag2, "N");
    }

    /**
     * Returns true only when a stored row exists, IS_DEFAULT differs from the request, and
     * description, instructions type, workflow description, number generator, visible flag and
     * obsolete flag all match. Example: stored IS_DEFAULT N and request Y with everything else
     * equal gives true; any other changed field, or an empty map, gives false.
     */
    protected boolean isOnlyDefaultFlagChanged(Map docTypeInfo, String description, String instructionsType,
            String workFlowDescription, String numberGeneratorName, String visibleFlag, String obsoleteRecordFlag,
            String isDefault) {
        boolean isOnlyDefaultFlagChanged = false;
        if ((docTypeInfo != null && !docTypeInfo.isEmpty())
                && !SoluminaUtils.stringEquals(isDefault, (String) docTypeInfo.get("IS_DEFAULT"))
                && SoluminaUtils.stringEquals(description, (String) docTypeInfo.get("DESCRIPTION"))
                && SoluminaUtils.stringEquals(instructionsType, (String) docTypeInfo.get("INSTRUCTIONS_TYPE"))
                && SoluminaUtils.stringEquals(workFlowDescription, (String) docTypeInfo.get("WORK_FLOW_DESC"))
                && SoluminaUtils.stringEquals(numberGeneratorName, (String) docTypeInfo.get("NUM_GEN_NAME"))
                && SoluminaUtils.stringEquals(visibleFlag, (String) docTypeInfo.get("IS_VISIBLE"))
                && SoluminaUtils.stringEquals(obsoleteRecordFlag, (String) docTypeInfo.get("OBSOLETE_RECORD_FLAG"))) {
            isOnlyDefaultFlagChanged = true;
        }
        return isOnlyDefaultFlagChanged;
    }

    /**
     * Compares the request with the stored row and does nothing when no field differs. Otherwise
     * it applies the default-workflow rules, defaults and validation, and may stop behind one of
     * two prompts: another default exists, or a different number generator or description exists
     * for the type and subtype. The write goes through updateDocumentTypeOrSubType, after which
     * the number generator, default workflow and obsolete-link steps run unless the Process
     * Plan/Order sync prompt replaced the write.
     */
    public void updateDocumentSubtype(String documentType, String documentSubtype, String description,
            String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
            String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
            String confirmFlag2, String changeDefautWorkflowFlag) {
        // Proceed only if any value was changed
        Map docTypeInfo = documentTypeDao.selectDocTypeInfo(documentType, documentSubtype, workFlow);
        // Workflow is not compared because it is part of the lookup key; when all seven fields are
        // equal nothing is written and the tool is not refreshed.
        if (!SoluminaUtils.stringEquals(description, (String) docTypeInfo.get("DESCRIPTION"))
                || !SoluminaUtils.stringEquals(instructionsType, (String) docTypeInfo.get("INSTRUCTIONS_TYPE"))
                || !SoluminaUtils.stringEquals(workFlowDescription, (String) docTypeInfo.get("WORK_FLOW_DESC"))
                || !SoluminaUtils.stringEquals(visibleFlag, (String) docTypeInfo.get("IS_VISIBLE"))
                || !SoluminaUtils.stringEquals(obsoleteRecordFlag, (String) docTypeInfo.get("OBSOLETE_RECORD_FLAG"))
                || !SoluminaUtils.stringEquals(numberGeneratorName, (String) docTypeInfo.get("NUM_GEN_NAME"))
                || !SoluminaUtils.stringEquals(isDefault, (String) docTypeInfo.get("IS_DEFAULT"))) {
            // Stays N when no stored row was found; otherwise it is the stored IS_DEFAULT text.
            String isOldDefaultWorkflow = "N";
            if ((docTypeInfo != null && !docTypeInfo.isEmpty())) {
                isOldDefaultWorkflow = docTypeInfo.get("IS_DEFAULT").toString();
            }

            if (SoluminaUtils.stringEquals(isDefault, "Y")) {
                // Making a workflow default and obsolete at once is rejected, with a separate
                // message when it is already the stored default.
                if (SoluminaUtils.stringEquals(obsoleteRecordFlag, "Y")) {
                    if (SoluminaUtils.stringEquals(isOldDefaultWorkflow, "Y")) {
                        message.raiseError("MFI_F3C4BB183D4748E9B81FEF44A4FEB1B3");

                    } else {
                        message.raiseError("MFI_B5C5ACE6E9C74C54826AD56398E6D0E3");
                    }
                } else if (SoluminaUtils.stringEquals(changeDefautWorkflowFlag, "N")) {
                    // As on insert, the flag is set to Y before the parameters are built, so a
                    // call with those values passes this check; the parameters also carry
                    // CONFIRM_FLAG and CONFIRM_FLAG2 as received.
                    if (documentTypeDao.selectDefaultDocumentSubTypeExists(documentType, documentSubtype, workFlow,
                            isDefault)) {
                        changeDefautWorkflowFlag = "Y";
                        String parameters = new StringBuilder().append("DOC_TYPE").append("=").append(documentType)
                                .append(",").append("DOC_SUB_TYPE").append("=").append(documentSubtype).append(",")
                                .append("WORK_FLOW").append("=").append(workFlow).append(",").append("WORK_FLOW_DESC")
                                .append("=").append(workFlowDescription).append(",").append("INSTRUCTIONS_TYPE")
                                .append("=").append(instructionsType).append(",").append("DESCRIPTION").append("=")
                                .append(description).append(",").append("IS_VISIBLE").append("=").append(visibleFlag)
                                .append(",").append("OBSOLETE_RECORD_FLAG").append("=").append(obsoleteRecordFlag)
                                .append(",").append("NUM_GEN_NAME").append("=").append(numberGeneratorName).append(",")
                                .append("CONFIRM_FLAG").append("=").append(confirmFlag).append(",")
                                .append("CONFIRM_FLAG2").append("=").append(confirmFlag2).append(",")
                                .append("IS_DEFAULT").append("=").append(isDefault).append(",")
                                .append("CHANGE_DEFAULT_WORKFLOW_FLAG").append("=").append(changeDefautWorkflowFlag)
                                .append(",").append("WARNING_MSG").append("=")
                                .append("'Currently other workflow is marked as default and only one active workflow is allowed to be marked as default. Would you like to continue and mark this workflow as default?'")
                                .toString();
                        event.showUdv("MFI_BA39989CDF294EBABFDD1899C6C351ED", "Update",
                                LanguageUtils.getMessage("confirm.document.sub.type.update"), null, parameters);
                        return;
                    }
                }
            } else if (SoluminaUtils.stringEquals(isOldDefaultWorkflow, "Y")) {
                // Turning off the default flag of the workflow that is stored as default is
                // rejected.
                message.raiseError("MFI_91E698B9D35C40FA850BA171812BFECA");
            }

            // Defaults are applied after the change check and the prompt, so those compared and
            // carried the raw values.
            instructionsType = StringUtils.defaultIfEmpty(instructionsType, "N/A");
            visibleFlag = StringUtils.defaultIfEmpty(visibleFlag, "N");
            obsoleteRecordFlag = StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N");

            // Asks the DAO whether the number generator name may change with the new values;
            // BooleanUtils.toStringYesNo turns the answer into yes or no for validateValues.
            boolean numberGeneratorUpdatableFlag = documentTypeDao.selectIsNumberGeneratorNameUpdatable(documentType,
                    documentSubtype, workFlow, workFlowDescription, description, instructionsType, visibleFlag,
                    obsoleteRecordFlag, isDefault, numberGeneratorName);

            // With yes, validateValues skips its protection check, since it compares the flag to
            // Yes ignoring case; its instructions type check still runs.
            validateValues(documentType, documentSubtype, workFlow, "Update", instructionsType,
                    numberGeneratorName, description, BooleanUtils.toStringYesNo(numberGeneratorUpdatableFlag));

            String userName = ContextUtil.getUsername();
            boolean showUdvFlag = false;
            // Discrepancy subtypes keep the insert rule that N/A is not an instructions type.
            if (SoluminaUtils.stringEquals(documentType, "Discrepancy")) {
                if (SoluminaUtils.stringEquals(instructionsType, "N/A")) {
                    message.raiseError("MFI_3F28A7FA3BCA4B54B9898C983D23FFC3", documentType);
                }
            }

            // confirmFlag2 N means propagating number generator or description changes has not
            // been accepted yet, so those differences are checked here and may open a prompt.
            if (SoluminaUtils.stringEquals(confirmFlag2, "N")) {
                boolean numberGeneratorExists = documentTypeDao.selectDiffNumberGeneratorExists(documentType,
                        documentSubtype, workFlow, numberGeneratorName, "Update");

                boolean documentSubtypeWithDiffDescriptionExists =
                        documentTypeDao.selectDocumentSubTypeWithDescription(documentType, documentSubtype, description,
                                workFlow);

                // The protection check is skipped only when just the default flag changes on a
                // visible row; toggling default on a row with visible N, or changing any other
                // field, requires the subtype not to be protected.
                boolean isOnlyDefaultFlagChanged = isOnlyDefaultFlagChanged(docTypeInfo, description, instructionsType,
                        workFlowDescription, numberGeneratorName, visibleFlag, obsoleteRecordFlag, isDefault);

                if (isOnlyDefaultFlagChanged == false || (isOnlyDefaultFlagChanged && "N".equals(visibleFlag))) {
                    raiseErrorIfDocumentSubtypeIsProtected(documentType, documentSubtype, workFlow);
                }

                // fieldNames labels what differs for the warning text, e.g. both flags true give
                // Number Generator Name and Description.
                String fieldNames = getFieldNames(numberGeneratorExists, documentSubtypeWithDiffDescriptionExists);

                if (numberGeneratorExists || documentSubtypeWithDiffDescriptionExists) {
                    // Set to Y so the prompt carries CONFIRM_FLAG2=Y; a call with those values
                    // skips this block and reaches updateDocSubTypeNumGenAndDefaultWorkFlow with
                    // Y, which pushes the values to the DAO.
                    confirmFlag2 = "Y";
                    String parameters = new StringBuilder().append("DOC_TYPE").append("=").append(documentType)
                            .append(",").append("DOC_SUB_TYPE").append("=").append(documentSubtype).append(",")
                            .append("WORK_FLOW").append("=").append(workFlow).append(",").append("WORK_FLOW_DESC")
                            .append("=").append(workFlowDescription).append(",").append("INSTRUCTIONS_TYPE")
                            .append("=").append(instructionsType).append(",").append("DESCRIPTION").append("=")
                            .append(description).append(",").append("IS_VISIBLE").append("=").append(visibleFlag)
                            .append(",").append("OBSOLETE_RECORD_FLAG").append("=").append(obsoleteRecordFlag)
                            .append(",").append("NUM_GEN_NAME").append("=").append(numberGeneratorName).append(",")
                            .append("CONFIRM_FLAG").append("=").append(confirmFlag).append(",").append("CONFIRM_FLAG2")
                            .append("=").append(confirmFlag2).append(",").append("IS_DEFAULT").append("=")
                            .append(isDefault).append(",").append("CHANGE_DEFAULT_WORKFLOW_FLAG")
                            .append("=").append(changeDefautWorkflowFlag).append(",")
                            .append("WARNING_MSG").append("=").append("'A different ").append(fieldNames)
                            .append(" already exists for ").append("Document Type: ").append(documentType)
                            .append(" and Document Sub Type: ").append(documentSubtype).append(". ")
                            .append("Clicking OK button will also change all existsing ").append(fieldNames)
                            .append(" within same Document Type and Document Sub Type. ")
                            .append("Clicking CANCEL button will remove current transaction.'").toString();

                    event.showUdv("MFI_BA39989CDF294EBABFDD1899C6C351ED", "Update",
                            LanguageUtils.getMessage("confirm.document.sub.type.update"), null, parameters);
                    return;
                }
            }
            // Evaluated before the write with the same condition updateDocTypeForProcessPlanOrder
            // uses, because that method returns nothing and writes nothing when it opens the sync
            // prompt, and the steps below must then be skipped too.
            boolean syncPromptPending = isProcessPlanOrderSyncPending(documentType, documentSubtype,
                    instructionsType, confirmFlag);
            updateDocumentTypeOrSubType(documentType, documentSubtype, description, instructionsType, workFlow,
                    workFlowDescription, visibleFlag, obsoleteRecordFlag, confirmFlag, numberGeneratorName, isDefault,
                    confirmFlag2, changeDefautWorkflowFlag, userName, showUdvFlag);

            // Runs the number generator and default-workflow follow-ups only when the row was
            // actually updated.
            if (!syncPromptPending) {
                updateDocSubTypeNumGenAndDefaultWorkFlow(documentType, documentSubtype, description, workFlow,
                        numberGeneratorName, confirmFlag2, changeDefautWorkflowFlag, userName);
            }

            // Changing the status from Active to Obsolete
            if (!syncPromptPending && SoluminaUtils.stringEquals(obsoleteRecordFlag, "Y")
                    && !SoluminaUtils.stringEquals(obsoleteRecordFlag, (String) docTypeInfo.get("OBSOLETE_RECORD_FLAG"))) {
                // Only a change of the stored obsolete flag to Y unlinks the workflow from
                // disposition types; rows that were already obsolete are left alone.
                dispositionDao.removeWorkFlowLinkFromDispositionType(documentSubtype, workFlow);
            }

            // Runs whenever a change was detected and no earlier prompt returned, including when
            // the sync prompt took the place of the write.
            event.refreshTool();
        }
    }

    /**
     * Raises the protected-subtype error with the subtype and workflow as arguments when the DAO
     * reports the triple as protected; validateValues and updateCaType use the same message id.
     */
    protected void raiseErrorIfDocumentSubtypeIsProtected(String documentType, String documentSubtype, String workFlow) {
        boolean isProtected = documentTypeDao.selectIsDocumentSubtypeProtected(documentType, documentSubtype,
                workFlow);
        if (isProtected) {
            message.raiseError("MFI_B4B0CD1F490B4334AFBE8903DEBD82FF", documentSubtype, workFlow);
        }
    }

    /**
     * Maps the two difference flags to the label used in the warning: number generator only,
     * description only, or both; with neither the result is null, which the caller does not use
     * because the prompt needs at least one flag true.
     */
    private String getFieldNames(boolean numberGeneratorExists, boolean documentSubtypeWithDiffDescriptionExists) {
        String fieldNames = null;
        if (BooleanUtils.isTrue(numberGeneratorExists) && BooleanUtils.isFalse(documentSubtypeWithDiffDescriptionExists)) {
            fieldNames = "Number Generator Name";
        } else if (BooleanUtils.isTrue(documentSubtypeWithDiffDescriptionExists) && BooleanUtils.isFalse(numberGeneratorExists)) {
            fieldNames = "Description";
        } else if (BooleanUtils.isTrue(documentSubtypeWithDiffDescriptionExists) && BooleanUtils.isTrue(numberGeneratorExists)) {
            fieldNames = "Number Generator Name and Description";
        }
        return fieldNames;
    }

    /**
     * Routes Process Plan and Process Order to the paired path, which can open the sync prompt
     * instead of writing, and writes every other type directly.
     */
    private void updateDocumentTypeOrSubType(String documentType, String documentSubtype, String description,
            String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
            String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
            String confirmFlag2, String changeDefautWorkflowFlag, String userName, boolean showUdvFlag) {
        if (SoluminaUtils.stringEquals(documentType, "Process Plan")
                || SoluminaUtils.stringEquals(documentType, "Process Order")) {
            updateDocTypeForProcessPlanOrder(documentType, documentSubtype, description, instructionsType, workFlow,
                    workFlowDescription, visibleFlag, obsoleteRecordFlag, confirmFlag, numberGeneratorName, isDefault,
                    confirmFlag2, changeDefautWorkflowFlag, userName, showUdvFlag);
        } else {
            documentTypeDao.updateDocumentSubtype(documentType, documentSubtype, instructionsType, workFlow,
                    description, visibleFlag, obsoleteRecordFlag, numberGeneratorName, workFlowDescription, isDefault);
        }
    }

    /**
     * Follow-ups of an accepted update: with confirmFlag2 Y the DAO update for the type and
     * subtype is called with the new number generator and description, and with the default flag Y
     * this workflow is passed to updateCurrentDefaultWorkflow.
     */
    private void updateDocSubTypeNumGenAndDefaultWorkFlow(String documentType, String documentSubtype,
            String description, String workFlow, String numberGeneratorName, String confirmFlag2,
            String changeDefautWorkflowFlag, String userName) {
        if (SoluminaUtils.stringEquals(confirmFlag2, "Y")) {
            // update all records within same docType and docSubtype with different Number generator name
            documentTypeDao.updateDocSubTypeNumberGenerator(documentType, documentSubtype, numberGeneratorName,
                    userName, description);
        }

        if (SoluminaUtils.stringEquals(changeDefautWorkflowFlag, "Y")) {
            documentTypeDao.updateCurrentDefaultWorkflow(documentType, documentSubtype, workFlow);
        }
    }

    /**
     * Predicts whether updateDocTypeForProcessPlanOrder will open the sync prompt instead of
     * writing: only for Process Plan or Process Order with confirmFlag N, when the counterpart has
     * the subtype but not with this instructions type. Example: Process Order STD holds
     * instructions B and a Process Plan update asks for A with confirmFlag N, giving true; other
     * document types return false at once.
     */
    private boolean isProcessPlanOrderSyncPending(String documentType, String documentSubtype,
            String instructionsType, String confirmFlag) {
        String docTypeToCheck;
        if (SoluminaUtils.stringEquals(documentType, "Process Plan")) {
            docTypeToCheck = "Process Order";
        } else if (SoluminaUtils.stringEquals(documentType, "Process Order")) {
            docTypeToCheck = "Process Plan";
        } else {
            return false;
        }
        return SoluminaUtils.stringEquals(confirmFlag, "N")
                && documentTypeDao.selectDocumentSubTypeExists(docTypeToCheck, documentSubtype)
                && !documentTypeDao.selectDocumentSubTypeExists(docTypeToCheck, documentSubtype, instructionsType);
    }

    /**
     * Update side of the paired path: rejects N/A, checks the counterpart's instructions type
     * unless confirmFlag is already Y, and either opens the sync prompt or updates the row. Unlike
     * the insert side it does not create counterpart, MBOM or EBOM rows.
     */
    protected void updateDocTypeForProcessPlanOrder(String documentType, String documentSubtype, String description,
            String instructionsType, String workFlow, String workFlowDescription, String visibleFlag,
            String obsoleteRecordFlag, String confirmFlag, String numberGeneratorName, String isDefault,
            String confirmFlag2, String changeDefautWorkflowFlag, String userName, boolean showUdvFlag) {
        if (SoluminaUtils.stringEquals(instructionsType, "N/A")) {
            message.raiseError("MFI_3F28A7FA3BCA4B54B9898C983D23FFC3", documentType);
        }

        String docTypeToCheck = "";
        if (SoluminaUtils.stringEquals(documentType, "Process Plan")) {
            docTypeToCheck = "Process Order";
        } else {
            docTypeToCheck = "Process Plan";
        }

        // A counterpart without the subtype needs no prompt; the update goes ahead and only this
        // type's row changes.
        if (SoluminaUtils.stringEquals(confirmFlag, "N")) {
            boolean docSubTypeExists = documentTypeDao.selectDocumentSubTypeExists(docTypeToCheck, documentSubtype);
            if (docSubTypeExists) {
                docSubTypeExists = documentTypeDao.selectDocumentSubTypeExists(docTypeToCheck, documentSubtype,
                        instructionsType);

                if (!docSubTypeExists) {
                    // The instruction types of Process Plan and Process Order differ; ask the user to confirm
                    // syncing them.
                    confirmFlag = "Y";

                    // confirmFlag is Y in these parameters, so a call with them skips this check
                    // and syncs both types after the update.
                    String parameters = new StringBuilder().append("DOC_TYPE").append("=").append(documentType)
                            .append(",").append("DOC_SUB_TYPE").append("=").append(documentSubtype).append(",")
                            .append("WORK_FLOW").append("=").append(workFlow).append(",").append("WORK_FLOW_DESC")
                            .append("=").append(workFlowDescription).append(",").append("INSTRUCTIONS_TYPE")
                            .append("=").append(instructionsType).append(",").append("DESCRIPTION").append("=")
                            .append(description).append(",").append("IS_VISIBLE").append("=").append(visibleFlag)
                            .append(",").append("OBSOLETE_RECORD_FLAG").append("=").append(obsoleteRecordFlag)
                            .append(",").append("NUM_GEN_NAME").append("=").append(numberGeneratorName).append(",")
                            .append("CONFIRM_FLAG").append("=").append(confirmFlag).append(",").append("CONFIRM_FLAG2")
                            .append("=").append(confirmFlag2).append(",").append("IS_DEFAULT").append("=")
                            .append(isDefault).append(",").append("CHANGE_DEFAULT_WORKFLOW_FLAG")
                            .append("=").append(changeDefautWorkflowFlag).append(",")
                            .append("WARNING_MSG").append("=").append("'The instruction type of Document Sub Type: ")
                            .append(documentSubtype)
                            .append(" is not in sync for Doc type Process Plan and Work Order, therefore, ")
                            .append("Clicking OK button will also change instruction type of Document type ")
                            .append(docTypeToCheck).append(" and also Document Type ").append(documentType)
                            .append(" for Document Sub Type ").append(documentSubtype).append(". ")
                            .append("Clicking CANCEL button will remove current transaction.'").toString();

                    event.showUdv("MFI_BA39989CDF294EBABFDD1899C6C351ED", "Update",
                            LanguageUtils.getMessage("confirm.document.sub.type.update"), null, parameters);
                    // showUdvFlag arrives false from the caller and turns true only here, which
                    // blocks the update below.
                    showUdvFlag = true;
                }
            }
        }

        if (!showUdvFlag) {
            documentTypeDao.updateDocumentSubtype(documentType, documentSubtype, instructionsType, workFlow,
                    description, visibleFlag, obsoleteRecordFlag, numberGeneratorName, workFlowDescription, isDefault);
            // Both document types get the new instructions type for the subtype, so Process Plan
            // and Process Order match afterwards.
            if (SoluminaUtils.stringEquals(confirmFlag, "Y")) {
                documentTypeDao.updateDocumentSubType(documentType, documentSubtype, instructionsType, userName);
                documentTypeDao.updateDocumentSubType(docTypeToCheck, documentSubtype, instructionsType, userName);
            }
        }
    }

    /**
     * Deletes without default information; with a null isDefault the guard's Y test does not
     * match, so only the other checks apply.
     */
    public void deleteDocumentSubtype(String documentType, String documentSubtype, String workFlow) {
        deleteDocumentSubtype(documentType, documentSubtype, workFlow, null);
    }

    /**
     * Order matters: the default guard, then validateValues in DELETE mode for privilege,
     * protection and active task checks, then the delete or the obsolete fallback.
     */
    public void deleteDocumentSubtype(String documentType, String documentSubtype, String workFlow, String isDefault) {

        raiseErrorIfDefaultDocumentSubtypeHasMoreThanOneDocumentSubtype(documentType, documentSubtype, isDefault);

        validateValues(documentType, documentSubtype, workFlow, "DELETE", null, null, null, null);

        deleteOrObsoleteDocumentSubtype(documentType, documentSubtype, workFlow);
    }

    /**
     * A default workflow may only be deleted when it is the last one of its subtype. Example: a
     * DAO count of 3 with isDefault Y raises the error, while a count of 1 passes.
     */
    protected void raiseErrorIfDefaultDocumentSubtypeHasMoreThanOneDocumentSubtype(String documentType,
            String documentSubtype, String isDefault) {
        boolean isMoreThanOneDocSubtypeExists = documentTypeDao.selectDocumentTypecount(documentType, documentSubtype)
                > 1;
        if (SoluminaUtils.stringEquals(isDefault, "Y") && isMoreThanOneDocSubtypeExists) {
            // Delete other work flows before deleting a default work flow
            message.raiseError("MFI_8E86478BABF240B2B0545EF49F7E67A1");
        }
    }

    /**
     * Tries type-specific cleanup and then the hard delete; a true result from the cleanup, or any
     * exception from either step, switches to the obsolete path. There the workflow is marked
     * obsolete directly when no disposition types are linked, and otherwise a confirmation UDV
     * lists them first.
     */
    protected void deleteOrObsoleteDocumentSubtype(String documentType, String documentSubtype, String workFlow) {
        boolean exceptionOccured = false;
        try {
            exceptionOccured = deleteDocumentSubTypeDef(documentType, documentSubtype, workFlow, exceptionOccured);
            // Delete the workflow only when its definitions could be removed
            if (!exceptionOccured) {
                documentTypeDao.deleteDocumentSubtype(documentType, documentSubtype, workFlow);
            }
        } catch (Exception e1) {
            // Any failure falls back to marking the workflow obsolete
            exceptionOccured = true;
        }

        if (exceptionOccured) {
            // Check and set Workflow status as obsolete
            List<Map<Object, String>> dispTypes = dispositionDao.selectDispositionTypes(documentType, workFlow);

            // Linked disposition types need confirmation because their link is removed when the
            // workflow goes obsolete; the UDV lists them and nothing is written in this call.
            if (!dispTypes.isEmpty()) {
                generateAndCallConfirmationUDV(documentType, documentSubtype, workFlow, dispTypes);
            } else {
                // With no linked disposition types, calledFrom is null, so only the obsolete flag
                // is set and no unlink is attempted.
                updateDocumentSubtypeAsObsolete(documentType, documentSubtype, workFlow, null);
                message.showMessage("MFI_53688");
            }
        }
    }

    /**
     * Builds the warning from the DISP_TYPE value of each row joined by commas, e.g. rows REWORK
     * and SCRAP give "is linked to Disposition Types REWORK,SCRAP.", and opens the UDV with the
     * Update action.
     */
    protected void generateAndCallConfirmationUDV(String documentType, String documentSubtype, String workFlow,
            List<Map<Object, String>> dispTypes) {

        String parameters = new StringBuilder().append("DOC_TYPE").append("=").append(documentType).append(",")
                .append("DOC_SUB_TYPE").append("=").append(documentSubtype).append(",").append("WORK_FLOW").append("=")
                .append(workFlow).append(",").append("WARNING_MSG").append("=").append("'Workflow ").append(workFlow)
                .append(" is linked to Disposition Types ")
                .append(String.join(",",
                        dispTypes.stream().map(entry -> entry.get("DISP_TYPE")).collect(Collectors.toList())))
                .append(". This link will be removed if workflow is marked as obsolete.'").toString();

        event.showUdv("MFI_FB2B158167FF40F3AA345ED87C8CE2BE", "Update",
                LanguageUtils.getMessage("confirm.document.sub.type.delete"), null, parameters);

    }

    /**
     * The obsolete flag is always set; only a calledFrom of REMOVE_LINK also removes the workflow
     * from disposition types, and any other value, including null, leaves links in place.
     */
    public void updateDocumentSubtypeAsObsolete(String documentType, String documentSubtype, String workFlow,
            String calledFrom) {

        documentTypeDao.updateDocumentSubtypeAsObsolete(documentType, documentSubtype, workFlow);
        if (calledFrom != null && calledFrom.equals("REMOVE_LINK")) {
            dispositionDao.removeWorkFlowLinkFromDispositionType(documentSubtype, workFlow);
        }
    }

    /**
     * Returns true when the workflow must not be hard deleted: its workflow or setup is in use, or
     * the Process Order cleanup found the type in use. Otherwise it removes the type-specific
     * definition for Discrepancy, Corrective Action, Change, Inspection Plan, Audit Plan or
     * Process Order and returns the flag it was given; other document types get no cleanup here.
     */
    protected boolean deleteDocumentSubTypeDef(String documentType, String documentSubtype, String workFlow,
            boolean exceptionOccured) {
        if (!documentTypeDao.isWorkflowOrWorkflowSetupExistsForDocSubtype(documentType, documentSubtype, workFlow)) {

            if (SoluminaUtils.stringEquals(documentType, "Discrepancy")) {
                deleteDiscrepancyType(documentType, documentSubtype, workFlow);
            } else if (SoluminaUtils.stringEquals(documentType, "Corrective Action")) {
                deleteCaTypes(documentType, documentSubtype, workFlow);
            } else if (SoluminaUtils.stringEquals(documentType, "Change")) {
                deleteChangeType(documentType, documentSubtype, workFlow);
            } else if (SoluminaUtils.stringEquals(documentType, "Inspection Plan")) {
                deleteInspectionPlanTypeDef(documentType, documentSubtype, workFlow);
            } else if (SoluminaUtils.stringEquals(documentType, "Audit Plan")) {
                deleteAuditPlanTypeDef(documentType, documentSubtype, workFlow);
            } else if (SoluminaUtils.stringEquals(documentType, "Process Order")) {
                exceptionOccured = deleteProcessOrderTypeDef(documentType, documentSubtype, workFlow, exceptionOccured);
            }
        } else {
            // The workflow or its setup is in use, so it cannot be deleted
            exceptionOccured = true;
        }
        return exceptionOccured;
    }

    /**
     * Removes the plan type definition only when the DAO count for the type and subtype is below 2
     * and selectPlanTypeExist reports false; e.g. a count of 2 keeps the definition, and a null
     * count skips the delete.
     */
    protected void deleteInspectionPlanTypeDef(String documentType, String documentSubtype, String workFlow) {
        Number docSubTypeCount = documentTypeDao.checkDocSubTypeExist(documentType, documentSubtype);
        boolean selectInspectionPlanTypeExist = documentTypeDao.selectPlanTypeExist(documentType, documentSubtype);
        if (docSubTypeCount != null && docSubTypeCount.intValue() < 2 && !selectInspectionPlanTypeExist) {
            try {
                documentTypeDao.deletePlanTypeDef(documentSubtype);
            } catch (DataIntegrityViolationException e) {
                logger.debug(e.getMessage(), e);
                // An integrity violation is logged and reported with subtype and workflow joined
                // by a slash, e.g. STD/WF1.
                message.raiseError("MFI_BC29A0C28A7C4C77B77B18BBB62604B5", documentSubtype + "/"
                        + workFlow);
            }
        }
    }

    /**
     * Same rule as the inspection plan variant with its own error message; both delete from the
     * plan type definitions by subtype alone.
     */
    protected void deleteAuditPlanTypeDef(String documentType, String documentSubtype, String workFlow) {
        Number docSubTypeCount = documentTypeDao.checkDocSubTypeExist(documentType, documentSubtype);
        boolean selectAuditPlanTypeExist = documentTypeDao.selectPlanTypeExist(documentType, documentSubtype);
        if (docSubTypeCount != null && docSubTypeCount.intValue() < 2 && !selectAuditPlanTypeExist) {
            try {
                documentTypeDao.deletePlanTypeDef(documentSubtype);
            } catch (DataIntegrityViolationException e) {
                logger.debug(e.getMessage(), e);
                message.raiseError("MFI_2993981118884477B378D7289C612371", documentSubtype + "/"
                        + workFlow);
            }
        }
    }

    /**
     * Blocks the workflow delete, returning true, when the order type appears in alteration
     * records for this workflow, or when orders use it and this is the only workflow. The order
     * type definition is deleted only when the count is below 2 and no orders use it. Example:
     * count 2 with orders present returns the input flag and deletes nothing, so the workflow row
     * can still go while the definition stays.
     */
    protected boolean deleteProcessOrderTypeDef(String documentType, String documentSubtype, String workFlow,
            boolean exceptionOccured) {
        // Order type is being used in alteration desc table
        boolean selectProcessOrderTypeExistInAlterationDesc =
                documentTypeDao.selectProcessOrderTypeExistInAlterationDesc(documentType, documentSubtype, workFlow);
        if (selectProcessOrderTypeExistInAlterationDesc) {
            // alteration exists, the record cannot be deleted
            exceptionOccured = true;
        } else {
            boolean selectProcessOrderTypeExistInOrderDesc =
                    documentTypeDao.selectProcessOrderTypeExistInOrderDesc(documentType, documentSubtype);
            int count = documentTypeDao.selectDocumentTypecount(documentType, documentSubtype);
            if (selectProcessOrderTypeExistInOrderDesc && count == 1) {
                // orders of this type exist, the record cannot be deleted
                exceptionOccured = true;
            }
            if (count < 2 && !selectProcessOrderTypeExistInOrderDesc && !exceptionOccured) {
                try {
                    documentTypeDao.deleteOrderTypeDef(documentSubtype);
                } catch (DataIntegrityViolationException e) {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_86D9C327561B4B06B99CBB242044B815", documentSubtype + "/"
                            + workFlow);
                }
            }
        }
        return exceptionOccured;
    }

    /**
     * Requires CONFIG_UPDATE and four mandatory fields; an integrity violation from the insert
     * becomes an error naming the discrepancy type.
     */
    public void insertDiscrepancyType(String documentType, String documentSubType, String workFlow,
            String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag) {
        validator.checkUserPrivilege("CONFIG_UPDATE");
        validator.checkMandatoryField("Discrepancy Type", documentSubType);
        validator.checkMandatoryField("Work Flow", workFlow);
        validator.checkMandatoryField("Default CA Type", defaultCaType);
        validator.checkMandatoryField("Default CA Work Flow", defaultCaWorkFlow);

        String userName = ContextUtil.getUsername();

        try {
            documentTypeDao.insertDiscrepancyType(documentType, documentSubType, workFlow, defaultCaType,
                    defaultCaWorkFlow, autoCreateCaFlag, userName);
        } catch (DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_43E5311A96766D3CE0440003BA041A64", documentSubType);
        }
    }

    /**
     * Loads the twelve stored UDV ids of the discrepancy type, replaces the display/next pair that
     * belongs to sectionTitle (compared ignoring case) after checking that non-empty ids exist,
     * and writes every id through updateDiscrepancyType. An unknown section title writes the
     * stored ids back unchanged.
     */
    public void updateDiscrepancyTypePre(String documentType, String documentSubType, String workFlow,
            String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag, String sectionTitle,
            String displayUdv, String updateUdv, String lienNumberGeneratorName) {
        Map<String, String> discTypeInfo = discrepancyDao.selectDiscrepancyTypeInfo(documentSubType);
        String discDescUDVId = discTypeInfo.get("DISC_DESC_UDV_ID");
        String itemLotSerUDVId = discTypeInfo.get("ITEM_LOT_SER_UDV_ID");
        String componentLotSerUDVId = discTypeInfo.get("COMP_LOT_SER_UDV_ID");
        String defectClassificationUDVId = discTypeInfo.get("DEFECT_CLASS_UDV_ID");
        String dispositionActionUDVId = discTypeInfo.get("DISP_ACTION_UDV_ID");
        String correctiveActionUDVId = discTypeInfo.get("CORR_ACTION_UDV_ID");

        String nextDiscDescUDVId = discTypeInfo.get("NEXT_DISC_DESC_UDV_ID");
        String nextItemLotSerUDVId = discTypeInfo.get("NEXT_ITEM_LOT_SER_UDV_ID");
        String nextComponentLotSerUDVId = discTypeInfo.get("NEXT_COMP_LOT_SER_UDV_ID");
        String nextDefectClassificationUDVId = discTypeInfo.get("NEXT_DEFECT_CLASS_UDV_ID");
        String nextDispositionActionUDVId = discTypeInfo.get("NEXT_DISP_ACTION_UDV_ID");
        String nextCorrectiveActionUDVId = discTypeInfo.get("NEXT_CORR_ACTION_UDV_ID");

        // Existence is looked up once up front and only for non-empty ids; an empty id is not
        // looked up and is passed on as given for the chosen section.
        boolean dispalyUdvExist = false;
        boolean updatedUdvExist = false;
        if (StringUtils.isNotEmpty(displayUdv)) {
            dispalyUdvExist = documentTypeDao.selectInsertedUDVExist(displayUdv);
        }
        if (StringUtils.isNotEmpty(updateUdv)) {
            updatedUdvExist = documentTypeDao.selectInsertedUDVExist(updateUdv);
        }

        if (StringUtils.equalsIgnoreCase(sectionTitle, "Description and Support")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_1AE2F2CDE63C43AAB9E6B0E9702A33E5", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_EBF638CF2D1B4CE5B72A3515E4CD3DED", updateUdv);
            }

            // Example: Description and Support with displayUdv D1 and updateUdv D2 sets DISC_DESC
            // to D1 and NEXT_DISC_DESC to D2 and keeps the other ten ids as stored.
            discDescUDVId = displayUdv;
            nextDiscDescUDVId = updateUdv;
        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Item Lot/Serial")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_688589D1B8464DFFBD6AEE8A5DCC0BAD", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_1C92F3BACD5F46E096B4547AF08BEECB", updateUdv);
            }

            itemLotSerUDVId = displayUdv;
            nextItemLotSerUDVId = updateUdv;

        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Component Lot/Serial")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_8479FC816E8C45589788FB102F97C4CD", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_2C8C5BCAACCB4F9ABA9BC53B228A023C", updateUdv);
            }

            componentLotSerUDVId = displayUdv;
            nextComponentLotSerUDVId = updateUdv;

        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Cause Analysis")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_95066E9508AC4B07AA2D31579819E188", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_D756F9EBF12E4FAC9CBB6FC939479E95", updateUdv);
            }

            defectClassificationUDVId = displayUdv;
            nextDefectClassificationUDVId = updateUdv;
        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Disposition Action")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_16DE04523CF449D98618A068B628B796", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_4B148F0B556F4CACA4E1FF67AEC48568", updateUdv);
            }

            dispositionActionUDVId = displayUdv;
            nextDispositionActionUDVId = updateUdv;
        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Corrective Action")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_4FFD5CDE3634472EA85C38B222D553C0", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_202644F6918E419282C2698BDECD203B", updateUdv);
            }

            correctiveActionUDVId = displayUdv;
            nextCorrectiveActionUDVId = updateUdv;
        }
        // All twelve ids are passed, so the sections other than the chosen one go to the DAO with
        // their stored values.
        updateDiscrepancyType(documentType, documentSubType, workFlow, defaultCaType, defaultCaWorkFlow,
                autoCreateCaFlag, discDescUDVId, itemLotSerUDVId, componentLotSerUDVId, defectClassificationUDVId,
                dispositionActionUDVId, correctiveActionUDVId, nextDiscDescUDVId, nextItemLotSerUDVId,
                nextComponentLotSerUDVId, nextDefectClassificationUDVId, nextDispositionActionUDVId,
                nextCorrectiveActionUDVId, lienNumberGeneratorName);
    }

    /**
     * Passes null for all twelve UDV ids and for the lien number generator name.
     */
    public void updateDiscrepancyType(String documentType, String documentSubType, String workFlow,
            String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag) {
        updateDiscrepancyType(documentType, documentSubType, workFlow, defaultCaType, defaultCaWorkFlow,
                autoCreateCaFlag, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Checks CONFIG_UPDATE and the two CA defaults, then hands every value to the DAO unchanged.
     */
    public void updateDiscrepancyType(String documentType, String documentSubType, String workFlow,
            String defaultCaType, String defaultCaWorkFlow, String autoCreateCaFlag, String discDescSupportUDV,
            String itemLotSerUDV, String componentLotSerUDV, String defectClassificationUDV,
            String dispositionActionUDV, String correctiveActionUDV, String nextDiscDescUDVId,
            String nextItemLotSerUDVId, String nextComponentLotSerUDVId, String nextDefectClassificationUDVId,
            String nextDispositionActionUDVId, String nextCorrectiveActionUDVId, String lienNumberGeneratorName) {
        validator.checkUserPrivilege("CONFIG_UPDATE");
        validator.checkMandatoryField("Default CA Type", defaultCaType);
        validator.checkMandatoryField("Default CA Work Flow", defaultCaWorkFlow);

        documentTypeDao.updateDiscrepancyType(documentType, documentSubType, workFlow, defaultCaType,
                defaultCaWorkFlow, autoCreateCaFlag, discDescSupportUDV, itemLotSerUDV, componentLotSerUDV,
                defectClassificationUDV, dispositionActionUDV, correctiveActionUDV, nextDiscDescUDVId,
                nextItemLotSerUDVId, nextComponentLotSerUDVId, nextDefectClassificationUDVId, nextDispositionActionUDVId,
                nextCorrectiveActionUDVId, lienNumberGeneratorName);
    }

    /**
     * Also called from deleteDocumentSubTypeDef; deletes only when the DAO count for the type and
     * subtype is below 2 and selectDiscrepancyTypeExist reports false, and maps an integrity
     * violation to an error naming subtype/workflow.
     */
    public void deleteDiscrepancyType(String documentType, String documentSubType, String workFlow) {
        // Check user privileges
        validator.checkUserPrivilege("CONFIG_UPDATE");

        Number docSubTypeCount = documentTypeDao.checkDocSubTypeExist(documentType, documentSubType);
        boolean dicrepancyTypeExist = documentTypeDao.selectDiscrepancyTypeExist(documentSubType);
        if (docSubTypeCount != null && docSubTypeCount.intValue() < 2 && !dicrepancyTypeExist) {
            try {
                documentTypeDao.deleteDiscrepancyType(documentType, documentSubType, workFlow);
            } catch (DataIntegrityViolationException e) {
                logger.debug(e.getMessage(), e);
                message.raiseError("MFI_132A9686D8AD48328127A1930D5F7CD3", documentSubType + "/"
                        + workFlow);
            }
        }
    }

    /**
     * Common method to validate the input user input during Insert/ Update/ Delete
     */
    protected void validateValues(String documentType, String documentSubtype, String workFlow, String calledFrom,
            String instructionsType, String numberGeneratorName, String description, String numberGeneratorUpdatableFlag) {
        // Call the validator to assure the user should been granted with the Privilege to edit System Configuration
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // Validate the data
        validator.checkMandatoryField("Document Type", documentType);

        validator.checkMandatoryField("Document Subtype", documentSubtype);

        // Insert mode checks against the other rows of the same type and subtype: this workflow
        // must not exist yet, and no row may hold a different description, instructions type or
        // number generator. Example: adding WF2 to subtype STD whose WF1 uses generator NG1 fails
        // when the new row names NG2.
        if (SoluminaUtils.stringEquals(calledFrom, "Insert")) {
            boolean documentSubtypeExists = documentTypeDao.selectDocumentSubTypeWorkFlowExists(documentType,
                    documentSubtype, workFlow);

            if (documentSubtypeExists) {
                message.raiseError("MFI_20380");
            }

            boolean documentSubtypeWithDiffDescriptionExists = documentTypeDao.selectDocumentSubTypeWithDescription(
                    documentType, documentSubtype, description, workFlow);

            if (documentSubtypeWithDiffDescriptionExists) {
                message.raiseError("MFI_C6EC8315591B43108C7F513173C1851D");
            }

            boolean documentSubtypeWithDiffInstructionExists =
                    documentTypeDao.selectDocumentSubTypeWithInstruction(documentType, documentSubtype,
                            instructionsType, workFlow);
            if (documentSubtypeWithDiffInstructionExists) {
                message.raiseError("MFI_F6FEB397F0324C4680A2F973EAB31BA6");
            }

            boolean numberGeneratorExists = documentTypeDao.selectDiffNumberGeneratorExists(documentType,
                    documentSubtype, workFlow, numberGeneratorName, calledFrom);

            if (numberGeneratorExists) {
                message.raiseError("MFI_74251CC71B354D3D8180155FE7BB76BA");
            }
        } else {
            // The protection check runs on DELETE, and on Update unless the number generator is
            // updatable; the flag is compared ignoring case, so the yes from toStringYesNo counts.
            if (StringUtils.equalsIgnoreCase(calledFrom, "DELETE")
                    || (!StringUtils.equalsIgnoreCase(numberGeneratorUpdatableFlag, "Yes")
                    && StringUtils.equalsIgnoreCase(calledFrom, "Update"))) {
                boolean isDocumentSubtypeProtected = documentTypeDao.selectIsDocumentSubtypeProtected(documentType,
                        documentSubtype, workFlow);
                if (isDocumentSubtypeProtected) {
                    message.raiseError("MFI_B4B0CD1F490B4334AFBE8903DEBD82FF", documentSubtype, workFlow);
                }
            }
            // Delete also requires that no task type of the workflow is active; Update rechecks
            // the instructions type against the subtype's other rows, with an update-specific
            // message.
            if (SoluminaUtils.stringEquals(calledFrom, "DELETE")) {
                boolean isTaskTypeActiveForDocumentSubtype = documentTypeDao.selectIsTaskTypeActiveForDocumentSubtype(
                        workFlow, documentType, documentSubtype);
                if (isTaskTypeActiveForDocumentSubtype) {
                    message.raiseError("MFI_338DEAF9D8CE4466B4CBE830C5C061A1", workFlow);
                }
            } else {
                boolean documentSubtypeWithDiffInstructionExists = documentTypeDao.selectDocumentSubTypeWithInstruction(
                        documentType, documentSubtype, instructionsType, workFlow);
                if (documentSubtypeWithDiffInstructionExists) {
                    message.raiseError("MFI_74C3B84B46694487AB5C969B622EB661");
                }
            }
        }
    }

    /**
     * Assigns or adds the selected attachment to the CA Workflow
     *
     * @param docType       the doc type
     * @param workFlow      the workflow
     * @param caType        the ca doc sub type
     * @param caSection     the ca section
     * @param objectId      the object id
     * @param notes         the notes
     */
    public void assignDocTypeAttachment(String docType, String workFlow, String caType, String caSection,
            String objectId, String notes) {
        validator.checkUserPrivilege("CONFIG_UPDATE");
        // The duplicate check and the insert use the same key of Corrective Action, workflow, CA
        // type, section and object id, so a second assignment of the same object to the same
        // section is rejected.
        boolean attachmentExists = documentTypeDao.selectAttachmentExists("Corrective Action", workFlow, caType,
                caSection, objectId);

        if (attachmentExists) {
            message.raiseError("MFI_72D4801F726A645BE04400144FA7B7D2");
        }

        documentTypeDao.insertDocTypeAttachment("Corrective Action", workFlow, caType, caSection, objectId,
                ContextUtil.getUsername(), notes);
    }

    /**
     * Removes the attachment from the CA Workflow
     *
     * @param docType    the doc type
     * @param workFlow   the workflow
     * @param caType     the ca doc sub type
     * @param caSection  the ca section
     * @param objectId   the object id
     */
    public void unAssignDocTypeAttachment(String docType, String workFlow, String caType, String caSection,
            String objectId) {
        validator.checkUserPrivilege("CONFIG_UPDATE");
        // Deletes by the same key that assignDocTypeAttachment stores.
        documentTypeDao.deleteDocTypeAttachment("Corrective Action", workFlow, caType, caSection, objectId);
    }

    public void insertCaType(String documentType, String correctiveActionType, String workFlow,
            String issueDescriptionUDV, String investigationUDV, String solutionActionPlanUDV, String teamAssignmentUDV,
            String riskAssessmentUDV, String rootCauseAnalysisUDV) {
        // Passes null for all fifteen user-defined fields.
        insertCaType(documentType, correctiveActionType, workFlow, issueDescriptionUDV, investigationUDV,
                solutionActionPlanUDV, teamAssignmentUDV, riskAssessmentUDV, rootCauseAnalysisUDV, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Checks that each non-empty UDV id exists, then inserts the CA type unless one already exists
     * for Corrective Action, this type and this workflow; the document type written is the fixed
     * Corrective Action.
     */
    public void insertCaType(String documentType, String correctiveActionType, String workFlow,
            String issueDescriptionUDV, String investigationUDV, String solutionActionPlanUDV, String teamAssignmentUDV,
            String riskAssessmentUDV, String rootCauseAnalysisUDV, String ucfCaTypeVch1, String ucfCaTypeVch2,
            String ucfCaTypeVch3, String ucfCaTypeVch4, String ucfCaTypeVch5, Number ucfCaTypeNum1,
            Number ucfCaTypeNum2, Number ucfCaTypeNum3, Date ucfCaTypeDate1, Date ucfCaTypeDate2, String ucfCaTypeFlag1,
            String ucfCaTypeFlag2, String ucfCaTypeFlag3, String ucfCaTypeVch2551, String ucfCaTypeVch2552) {
        // Check user privileges
        validator.checkUserPrivilege("CONFIG_UPDATE");
        validator.checkMandatoryField("CA Type", correctiveActionType);

        boolean insertedUdvExist = false;

        // Each non-empty UDV id must exist and has its own message; empty ids are skipped, so a CA
        // type can be created without any of them.
        if (!StringUtils.isEmpty(issueDescriptionUDV)) {
            insertedUdvExist = documentTypeDao.selectInsertedUDVExist(issueDescriptionUDV);
            if (!insertedUdvExist) {
                message.raiseError("MFI_752859A9309A444F8CAA52BA78321921", issueDescriptionUDV);
            }
        }

        if (!StringUtils.isEmpty(investigationUDV)) {
            insertedUdvExist = documentTypeDao.selectInsertedUDVExist(investigationUDV);
            if (!insertedUdvExist) {
                message.raiseError("MFI_1C0FC0D016BA4AEB9A88F93AE9F31475", investigationUDV);
            }
        }

        insertedUdvExist = false;
        if (!StringUtils.isEmpty(solutionActionPlanUDV)) {
            insertedUdvExist = documentTypeDao.selectInsertedUDVExist(solutionActionPlanUDV);
            if (!insertedUdvExist) {
                message.raiseError("MFI_12C4C7A11DD44227B836CE9B0F71D729", solutionActionPlanUDV);
            }
        }

        insertedUdvExist = false;
        if (StringUtils.isNotEmpty(teamAssignmentUDV)) {
            insertedUdvExist = documentTypeDao.selectInsertedUDVExist(teamAssignmentUDV);
            if (!insertedUdvExist) {
                message.raiseError("MFI_3413836466824FD498D48C8C08BC911F", teamAssignmentUDV);
            }
        }

        insertedUdvExist = false;
        if (StringUtils.isNotEmpty(riskAssessmentUDV)) {
            insertedUdvExist = documentTypeDao.selectInsertedUDVExist(riskAssessmentUDV);
            if (!insertedUdvExist) {
                message.raiseError("MFI_422C563B161A4E6F91C39E9EC9A31919", riskAssessmentUDV);
            }
        }

        insertedUdvExist = false;
        if (StringUtils.isNotEmpty(rootCauseAnalysisUDV)) {
            insertedUdvExist = documentTypeDao.selectInsertedUDVExist(rootCauseAnalysisUDV);
            if (!insertedUdvExist) {
                message.raiseError("MFI_A8669275ED30464F972E9A0EEB835F95", rootCauseAnalysisUDV);
            }
        }

        // The existence check and the insert both use the fixed Corrective Action type and the
        // current user.
        boolean caTypeExist = documentTypeDao.selectCATypeExist("Corrective Action",
                correctiveActionType, workFlow);

        if (caTypeExist) {
            message.raiseError("MFI_20380");
        } else {
            documentTypeDao.insertCaType("Corrective Action", correctiveActionType, workFlow,
                    issueDescriptionUDV, investigationUDV, solutionActionPlanUDV, ContextUtil.getUsername(),
                    teamAssignmentUDV, riskAssessmentUDV, rootCauseAnalysisUDV, ucfCaTypeVch1, ucfCaTypeVch2,
                    ucfCaTypeVch3, ucfCaTypeVch4, ucfCaTypeVch5, ucfCaTypeNum1, ucfCaTypeNum2, ucfCaTypeNum3,
                    ucfCaTypeDate1, ucfCaTypeDate2, ucfCaTypeFlag1, ucfCaTypeFlag2, ucfCaTypeFlag3, ucfCaTypeVch2551,
                    ucfCaTypeVch2552);
        }
    }

    /**
     * Same pattern as updateDiscrepancyTypePre for six CA sections: load the stored ids, replace
     * the pair named by sectionTitle after checking existence, and write all ids plus the
     * user-defined values. Titles must match the literals as written, e.g. Risk Assesment,
     * ignoring case; an unknown title writes the stored ids back.
     */
    public void updateCaTypePre(String documentType, String correctiveActionType, String workFlow, String sectionTitle,
            String displayUdv, String updateUdv, String ucfCaTypeVch1, String ucfCaTypeVch2, String ucfCaTypeVch3,
            String ucfCaTypeVch4, String ucfCaTypeVch5, Number ucfCaTypeNum1, Number ucfCaTypeNum2,
            Number ucfCaTypeNum3, Date ucfCaTypeDate1, Date ucfCaTypeDate2, String ucfCaTypeFlag1,
            String ucfCaTypeFlag2, String ucfCaTypeFlag3, String ucfCaTypeVch2551, String ucfCaTypeVch2552) {
        Map caTypeDetails = caDao.selectCATypeDetails(documentType, correctiveActionType, workFlow);

        String issueDescriptionUDVId = (String) caTypeDetails.get("ISSUE_DESC_UDV_ID");
        String teamAssignmentUDVId = (String) caTypeDetails.get("TEAM_ASSIGNED_UDV_ID");
        String investigationUDVId = (String) caTypeDetails.get("INVEST_UDV_ID");
        String solutionActionPlanUDVId = (String) caTypeDetails.get("SOLUTION_ACTION_PLAN_UDV_ID");
        String riskAssessmentUDVId = (String) caTypeDetails.get("RISK_ASSESSMENT_UDV_ID");
        String rootCuaseUDVID = (String) caTypeDetails.get("RC_ANALYSIS_UDV_ID");

        String nextIssueDescriptionUDVId = (String) caTypeDetails.get("NEXT_ISSUE_DESC_UDV_ID");
        String nextInvestigationUDVId = (String) caTypeDetails.get("NEXT_INVEST_UDV_ID");
        String nextSolutionActionPlanUDVId = (String) caTypeDetails.get("NEXT_SOLU_ACTION_PLAN_UDV_ID");
        String nextTeamAssignmentUDVId = (String) caTypeDetails.get("NEXT_TEAM_ASSIGNED_UDV_ID");
        String nextRiskAssessmentUDVId = (String) caTypeDetails.get("NEXT_RISK_ASSESSMENT_UDV_ID");
        String nextRootCuaseUDVID = (String) caTypeDetails.get("NEXT_RC_ANALYSIS_UDV_ID");

        boolean dispalyUdvExist = false;
        boolean updatedUdvExist = false;
        if (StringUtils.isNotEmpty(displayUdv)) {
            dispalyUdvExist = documentTypeDao.selectInsertedUDVExist(displayUdv);
        }
        if (StringUtils.isNotEmpty(updateUdv)) {
            updatedUdvExist = documentTypeDao.selectInsertedUDVExist(updateUdv);
        }
        if (StringUtils.equalsIgnoreCase(sectionTitle, "Issue Description")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_B0987F6604934174BCBF727194CCEFBF", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_DF872D82E53B490782374E14E01665B0", updateUdv);
            }

            // Example: Issue Description with D1 and D2 sets ISSUE_DESC to D1 and NEXT_ISSUE_DESC
            // to D2 and keeps the other ten ids as stored.
            issueDescriptionUDVId = displayUdv;
            nextIssueDescriptionUDVId = updateUdv;
        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Investigation")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_272E0E3E533749338766ECA3A6746F08", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_86E8E8DABB0D4D74902CE2C3D223D74E", updateUdv);
            }

            investigationUDVId = displayUdv;
            nextInvestigationUDVId = updateUdv;

        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Action Plan")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_FBE49556E2D141768032E11E3BD57359", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_69E258D1E55845BF9C7163F00B5D2EF9", updateUdv);
            }

            solutionActionPlanUDVId = displayUdv;
            nextSolutionActionPlanUDVId = updateUdv;

        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Team Assignment")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_591774DFF16746578083AA31CC77BBC1", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_909A8AA86B95419698BF89873CBB099E", updateUdv);
            }

            teamAssignmentUDVId = displayUdv;
            nextTeamAssignmentUDVId = updateUdv;
        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Risk Assesment")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_1F726DEE590848C8A3F6323395F7E0B5", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_3D71E42879F7419CB8F3410610BC2BB6", updateUdv);
            }

            riskAssessmentUDVId = displayUdv;
            nextRiskAssessmentUDVId = updateUdv;

        } else if (StringUtils.equalsIgnoreCase(sectionTitle, "Root Cause Analysis")) {
            if (StringUtils.isNotEmpty(displayUdv) && !dispalyUdvExist) {
                message.raiseError("MFI_4109FBEFCC53429EAB798CD39B448954", displayUdv);
            }

            if (StringUtils.isNotEmpty(updateUdv) && !updatedUdvExist) {
                message.raiseError("MFI_6B1DB41DC0F74A09AC01F677220398A9", updateUdv);
            }

            rootCuaseUDVID = displayUdv;
            nextRootCuaseUDVID = updateUdv;
        }
        // Passes the six current and six next ids followed by the fifteen user-defined values to
        // updateCaType.
        updateCaType(documentType, correctiveActionType, workFlow, issueDescriptionUDVId, investigationUDVId,
                solutionActionPlanUDVId, teamAssignmentUDVId, riskAssessmentUDVId, rootCuaseUDVID,
                nextIssueDescriptionUDVId, nextInvestigationUDVId, nextSolutionActionPlanUDVId, nextTeamAssignmentUDVId,
                nextRiskAssessmentUDVId, nextRootCuaseUDVID, ucfCaTypeVch1, ucfCaTypeVch2, ucfCaTypeVch3, ucfCaTypeVch4,
                ucfCaTypeVch5, ucfCaTypeNum1, ucfCaTypeNum2, ucfCaTypeNum3, ucfCaTypeDate1, ucfCaTypeDate2,
                ucfCaTypeFlag1, ucfCaTypeFlag2, ucfCaTypeFlag3, ucfCaTypeVch2551, ucfCaTypeVch2552);
    }

    public void updateCaType(String documentType, String correctiveActionType, String workFlow,
            String issueDescriptionUDV, String investigationUDV, String solutionActionPlanUDV, String teamAssignmentUDV,
            String riskAssessmentUDV, String rootCauseAnalysisUDV) {
        // Passes null for every next-UDV id and every user-defined field.
        updateCaType(documentType, correctiveActionType, workFlow, issueDescriptionUDV, investigationUDV,
                solutionActionPlanUDV, teamAssignmentUDV, riskAssessmentUDV, rootCauseAnalysisUDV, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null);
    }

    /**
     * Requires CONFIG_UPDATE and a CA type, rejects a protected subtype and workflow, and writes
     * every value with the current user under the Corrective Action type.
     */
    public void updateCaType(String documentType, String correctiveActionType, String workFlow,
            String issueDescriptionUDV, String investigationUDV, String solutionActionPlanUDV, String teamAssignmentUDV,
            String riskAssessmentUDV, String rootCauseAnalysisUDV, String nextIssueDescriptionUdvId,
            String nextInvestigationUdvId, String nextSolutionActionPlanUdvId, String nextTeamAssignmentUdvId,
            String nextRiskAssessmentUdvId, String nextRootCuaseUdvId, String ucfCaTypeVch1, String ucfCaTypeVch2,
            String ucfCaTypeVch3, String ucfCaTypeVch4, String ucfCaTypeVch5, Number ucfCaTypeNum1,
            Number ucfCaTypeNum2, Number ucfCaTypeNum3, Date ucfCaTypeDate1, Date ucfCaTypeDate2, String ucfCaTypeFlag1,
            String ucfCaTypeFlag2, String ucfCaTypeFlag3, String ucfCaTypeVch2551, String ucfCaTypeVch2552) {
        // Check user privileges
        validator.checkUserPrivilege("CONFIG_UPDATE");
        validator.checkMandatoryField("CA Type", correctiveActionType);

        boolean isDocumentSubtypeProtected = documentTypeDao.selectIsDocumentSubtypeProtected(documentType,
                correctiveActionType, workFlow);

        if (isDocumentSubtypeProtected) {
            message.raiseError("MFI_B4B0CD1F490B4334AFBE8903DEBD82FF", correctiveActionType, workFlow);
        }

        documentTypeDao.updateCaType("Corrective Action", correctiveActionType, workFlow,
                issueDescriptionUDV, investigationUDV, solutionActionPlanUDV, ContextUtil.getUsername(),
                teamAssignmentUDV, riskAssessmentUDV, rootCauseAnalysisUDV, nextIssueDescriptionUdvId,
                nextInvestigationUdvId, nextSolutionActionPlanUdvId, nextTeamAssignmentUdvId, nextRiskAssessmentUdvId,
                nextRootCuaseUdvId, ucfCaTypeVch1, ucfCaTypeVch2, ucfCaTypeVch3, ucfCaTypeVch4, ucfCaTypeVch5,
                ucfCaTypeNum1, ucfCaTypeNum2, ucfCaTypeNum3, ucfCaTypeDate1, ucfCaTypeDate2, ucfCaTypeFlag1,
                ucfCaTypeFlag2, ucfCaTypeFlag3, ucfCaTypeVch2551, ucfCaTypeVch2552);
    }

    /**
     * Same delete guard as the other type definitions: the DAO count must be below 2 and
     * selectCATypeExist, queried by CA type alone, must report false; an integrity violation
     * becomes an error naming type/workflow.
     */
    public void deleteCaTypes(String documentType, String correctiveActionType, String workFlow) {
        ContextUtil.getUsername();
        // Check user privileges
        validator.checkUserPrivilege("CONFIG_UPDATE");

        Number docSubTypeCount = documentTypeDao.checkDocSubTypeExist(documentType, correctiveActionType);
        boolean selectCATypeExist = documentTypeDao.selectCATypeExist(correctiveActionType);
        if (docSubTypeCount != null && docSubTypeCount.intValue() < 2 && !selectCATypeExist) {
            try {
                documentTypeDao.deleteCaType(documentType, correctiveActionType, workFlow);
            } catch (DataIntegrityViolationException e) {
                logger.debug(e.getMessage(), e);
                message.raiseError("MFI_1AEF34AF919540DAB47342EE123EEA78", correctiveActionType + "/"
                        + workFlow);
            }
        }
    }

    /**
     * Chooses the DAO query by document type, with several types sharing one, e.g. Inspection
     * Plan, Audit Plan and CA Investigation Plan; an unmatched type returns the empty
     * ListOrderedMap created first.
     */
    @Override
    public Map getDocumentInformation(String taskId, String documentType) {
        Map returnMap = new ListOrderedMap();

        if (SoluminaUtils.stringEquals(documentType, "Process Plan")
                || SoluminaUtils.stringEquals(documentType, "Standard Operation")) {
            returnMap = documentTypeDao.selectPlanDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "Process Order")) {
            returnMap = documentTypeDao.selectOrderDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "Inspection Plan")
                || SoluminaUtils.stringEquals(documentType, "Audit Plan")
                || SoluminaUtils.stringEquals(documentType, "CA Investigation Plan")) {
            returnMap = documentTypeDao.selectInspectionPlanDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "Inspection Definition")) {
            returnMap = documentTypeDao.selectInspectionDefinitionDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "Corrective Action")) {
            returnMap = documentTypeDao.selectCorrectiveActionDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "CA Action Item")) {
            returnMap = documentTypeDao.selectCAActionItemDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "Discrepancy")) {
            returnMap = documentTypeDao.selectDiscrepancyDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "Standard Text")
                || SoluminaUtils.stringEquals(documentType, "Illustration")
                || SoluminaUtils.stringEquals(documentType, "File")) {
            returnMap = documentTypeDao.selectStandardTextDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "MBOM")
                || SoluminaUtils.stringEquals(documentType, "EBOM")
                || SoluminaUtils.stringEquals(documentType, "PLIST")) {
            returnMap = documentTypeDao.selectBomDocumentInformation(taskId);
        } else if (SoluminaUtils.stringEquals(documentType, "Change")) {
            returnMap = documentTypeDao.selectChangeDocumentInformation(taskId);
        }
        return returnMap;
    }

    /**
     * Integrity violations are logged and ignored, so callers in the Process Plan/Order insert
     * path go on when the operation type cannot be inserted; other exceptions propagate.
     */
    public void insertOperationType(String documentSubtype, String userName, String obsoleteRecordFlag,
            String description) {
        try {
            documentTypeDao.insertOperationType(documentSubtype, userName, obsoleteRecordFlag, description);
        } catch (DataIntegrityViolationException e) {
            logger.debug(e.getMessage(), e);
        }
    }

    public void insertDefaultDiscrepancyType(String documentType, String documentSubType, String defaultDiscDocType,
            String defaultDiscType, String defaultDiscWorkFlow, String lienWorkOrderStopType,
            String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
            String lienInheritedDiscrepancyStopType) {
        // Passes null for the inherited inspection order stop type.
        insertDefaultDiscrepancyType(documentType, documentSubType, defaultDiscDocType, defaultDiscType,
                defaultDiscWorkFlow, lienWorkOrderStopType, lienWorkOrderInheritedStopType, lienDiscrepancyStopType,
                lienInheritedDiscrepancyStopType, null);
    }

    /**
     * Does nothing unless both type and subtype are given. A default discrepancy type and its
     * workflow must come together: one without the other is cleared with a message. Process Order
     * inserts an order type definition even with both defaults empty, while plan types insert only
     * when both remain. Example: type set and workflow blank clears the type, so a plan inserts
     * nothing and an order inserts with neither default.
     */
    public void insertDefaultDiscrepancyType(String documentType, String documentSubType, String defaultDiscDocType,
            String defaultDiscType, String defaultDiscWorkFlow, String lienWorkOrderStopType,
            String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
            String lienInheritedDiscrepancyStopType, String lienInheritedInspectionOrderStopType) {
        if (StringUtils.isNotEmpty(documentType) && StringUtils.isNotEmpty(documentSubType)) {
            if (StringUtils.isNotEmpty(defaultDiscType) && StringUtils.isEmpty(defaultDiscWorkFlow)) {
                defaultDiscType = null;
                message.showMessage("MFI_69F8666A42D7470585770B4CF0A4AAA2");
            }

            if (StringUtils.isEmpty(defaultDiscType) && StringUtils.isNotEmpty(defaultDiscWorkFlow)) {
                defaultDiscWorkFlow = null;
                message.showMessage("MFI_4191CE6F38DC47E7AB376A21245C1EB0");
            }

            if (SoluminaUtils.stringEquals(documentType, "Process Order")
                    || SoluminaUtils.stringEquals(documentType, "Inspection Plan")
                    || SoluminaUtils.stringEquals(documentType, "Audit Plan")) {
                if (SoluminaUtils.stringEquals(documentType, "Process Order")) {
                    documentTypeDao.insertOrderTypeDef(documentSubType, defaultDiscDocType, defaultDiscType,
                            defaultDiscWorkFlow, lienWorkOrderStopType, lienWorkOrderInheritedStopType,
                            lienDiscrepancyStopType, lienInheritedDiscrepancyStopType,
                            lienInheritedInspectionOrderStopType);
                } else {
                    if (StringUtils.isNotEmpty(defaultDiscType) && StringUtils.isNotEmpty(defaultDiscWorkFlow)) {
                        documentTypeDao.insertPlanTypeDef(documentSubType, defaultDiscDocType, defaultDiscType,
                                defaultDiscWorkFlow);
                    }
                }
            }
        }
    }

    public void updateDefaultDiscrepancyType(String documentType, String documentSubType, String defaultDiscDocType,
            String defaultDiscType, String defaultDiscWorkFlow, String lienNumberGeneratorName,
            String lienWorkOrderStopType, String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
            String lienInheritedDiscrepancyStopType) {
        // Passes null for the inherited inspection order stop type.
        updateDefaultDiscrepancyType(documentType, documentSubType, defaultDiscDocType, defaultDiscType,
                defaultDiscWorkFlow, lienNumberGeneratorName, lienWorkOrderStopType, lienWorkOrderInheritedStopType,
                lienDiscrepancyStopType, lienInheritedDiscrepancyStopType, null);
    }

    /**
     * Inserts or updates the default definition: Process Order applies the same pairing rule as on
     * insert and then updates its order type definition when one exists or inserts it, while plan
     * types do the same with the plan type definition and no pairing check. The lien number
     * generator name reaches only the order update, not the order insert.
     */
    public void updateDefaultDiscrepancyType(String documentType, String documentSubType, String defaultDiscDocType,
            String defaultDiscType, String defaultDiscWorkFlow, String lienNumberGeneratorName,
            String lienWorkOrderStopType, String lienWorkOrderInheritedStopType, String lienDiscrepancyStopType,
            String lienInheritedDiscrepancyStopType, String lienInheritedInspectionOrderStopType) {
        if (StringUtils.isNotEmpty(documentType) && StringUtils.isNotEmpty(documentSubType)) {
            if (SoluminaUtils.stringEquals(documentType, "Process Order")
                    || SoluminaUtils.stringEquals(documentType, "Inspection Plan")
                    || SoluminaUtils.stringEquals(documentType, "Audit Plan")) {
                if (SoluminaUtils.stringEquals(documentType, "Process Order")) {
                    if (StringUtils.isNotEmpty(defaultDiscType) && StringUtils.isEmpty(defaultDiscWorkFlow)) {
                        defaultDiscType = null;
                        message.showMessage("MFI_69F8666A42D7470585770B4CF0A4AAA2");
                    }

                    if (StringUtils.isEmpty(defaultDiscType) && StringUtils.isNotEmpty(defaultDiscWorkFlow)) {
                        defaultDiscWorkFlow = null;
                        message.showMessage("MFI_4191CE6F38DC47E7AB376A21245C1EB0");
                    }

                    if (documentTypeDao.selectOrderTypeExists(documentSubType)) {
                        documentTypeDao.updateOrderTypeDef(documentSubType, defaultDiscDocType, defaultDiscType, defaultDiscWorkFlow,
                                lienNumberGeneratorName, lienWorkOrderStopType, lienWorkOrderInheritedStopType,
                                lienDiscrepancyStopType, lienInheritedDiscrepancyStopType, lienInheritedInspectionOrderStopType);
                    } else {
                        documentTypeDao.insertOrderTypeDef(documentSubType, defaultDiscDocType, defaultDiscType, defaultDiscWorkFlow,
                                lienWorkOrderStopType, lienWorkOrderInheritedStopType, lienDiscrepancyStopType,
                                lienInheritedDiscrepancyStopType, lienInheritedInspectionOrderStopType);
                    }
                } else {
                    if (documentTypeDao.selectPlanTypeExists(documentSubType)) {
                        documentTypeDao.updatePlanTypeDef(documentSubType, defaultDiscDocType, defaultDiscType,
                                defaultDiscWorkFlow);
                    } else {
                        documentTypeDao.insertPlanTypeDef(documentSubType, defaultDiscDocType, defaultDiscType,
                                defaultDiscWorkFlow);
                    }
                }
            }
        }
    }

    /**
     * Creates or updates the change type definition depending on transactionType and on whether a
     * definition exists; an Update for a missing definition inserts one.
     */
    public void insertUpdateChangeType(String changeType, String externalFlag, String descriptionEditMode,
            String descriptionUDVId, String affectedObjectsEditMode, String resultingObjectsEditMode,
            String transactionType) {

        validator.checkUserPrivilege("CONFIG_UPDATE");

        validator.checkMandatoryField("Change Type", changeType);
        validator.checkMandatoryField("External Flag", externalFlag);
        validator.checkMandatoryField("Description UDV ID", descriptionUDVId);

        // process the insert mode
        boolean isTransactionTypeInsert = StringUtils.equalsIgnoreCase(transactionType, "Insert");

        // check whether the change type info already exists
        boolean changeTypeInfoExists = documentTypeDao.selectChangeTypeInfoExists(changeType);

        String userName = ContextUtil.getUsername();

        // check the descriptionUDVId exist
        boolean descriptionUdvExists = documentTypeDao.selectInsertedUDVExist(descriptionUDVId);

        if (!descriptionUdvExists) {
            message.raiseError("MFI_DB3A19FB0CCE4233AA2256EEDDB5AE0A", descriptionUDVId);
        }

        // Internal change types, external flag N, get Edit for all three edit modes; external ones
        // must supply each mode themselves.
        if (SoluminaUtils.stringEquals(externalFlag, "N")) {
            descriptionEditMode = "Edit";
            affectedObjectsEditMode = "Edit";
            resultingObjectsEditMode = "Edit";
        } else {
            validator.checkMandatoryField("Description", descriptionEditMode);
            validator.checkMandatoryField("Affected", affectedObjectsEditMode);
            validator.checkMandatoryField("Resulting", resultingObjectsEditMode);
        }

        // Insert over an existing definition is rejected; Update over an existing one first
        // requires that the Change subtype is not protected, checked with a null workflow.
        if (changeTypeInfoExists && isTransactionTypeInsert) {
            message.raiseError("MFI_20380");
        } else if (!isTransactionTypeInsert && changeTypeInfoExists) {
            boolean isDocumentSubtypeProtected = documentTypeDao.selectIsDocumentSubtypeProtected(
                    "Change", changeType, null);

            if (isDocumentSubtypeProtected) {
                message.raiseError("MFI_CEC17A1BBB6A41C1831C31F22CE582DA", changeType);
            }
            documentTypeDao.updateChangeTypeInfo(changeType, externalFlag, descriptionEditMode, descriptionUDVId,
                    affectedObjectsEditMode, resultingObjectsEditMode, userName);
        } else {
            documentTypeDao.insertChangeTypeInfo(changeType, externalFlag, descriptionEditMode, descriptionUDVId,
                    affectedObjectsEditMode, resultingObjectsEditMode, userName);
        }
    }

    /**
     * Same guard as the other type deletes: the DAO count must be below 2 and
     * selectChangeTypeExists must report false; the definition is deleted by change type alone.
     */
    public void deleteChangeType(String documentType, String changeType, String workFlow) {
        ContextUtil.getUsername();
        // Check user privileges
        validator.checkUserPrivilege("CONFIG_UPDATE");

        Number docSubTypeCount = documentTypeDao.checkDocSubTypeExist(documentType, changeType);
        boolean changeTypeExists = documentTypeDao.selectChangeTypeExists(changeType, documentType);
        if (docSubTypeCount != null && docSubTypeCount.intValue() < 2 && !changeTypeExists) {
            try {
                documentTypeDao.deleteChangeTypeDef(changeType);
            } catch (DataIntegrityViolationException e) {
                logger.debug(e.getMessage());
                message.raiseError("MFI_B5D82E0959AB4B0597E0E99DC326D7B5", changeType +
                        "/" + workFlow);
            }
        }
    }

    /**
     * Validates a new block's edit mode against its related block and inserts it. When the request
     * is part of a batch, matching parent rows in the same batch supply the parent edit mode in
     * place of the stored one. A block already configured for the queue, type, subtype and
     * workflow is rejected.
     */
    public void insertPrivilegesSetup(String documentType, String documentSubType, String workFlow, String editMode,
            String blockId, String queueType, String blockValidator) {

        RequestContext ctx = ContextUtil.getRequestContext();
        // Each batch row is read by position: index 4 is compared with block ids and index 3 is
        // taken as the edit mode.
        Object[][] batchParameters = ctx.getBatchParameters();
        boolean isCauseParentPresent = false;
        boolean isActualParentPresent = false;
        String parentEditMode = "";
        String causeParentEditMode = "";

        validator.checkMandatoryField("Document Type", documentType);
        validator.checkMandatoryField("Document Sub Type", documentSubType);
        validator.checkMandatoryField("Work Flow", workFlow);
        validator.checkMandatoryField("Edit Mode", editMode);
        validator.checkMandatoryField("Block ID", blockId);
        validator.checkMandatoryField("Queue Type", queueType);

        // A batch with one row has no pairs, so the presence flags stay false and the stored
        // parent mode is read instead.
        if (batchParameters.length > 1) {
            // The outer loop stops one short of the end because the inner loop scans only later
            // rows; a parent row counts only when it follows the child row in the batch.
            for (int i = 0; i < batchParameters.length - 1; i++) {
                // store first entry column block id into some variable and compare with others
                if (SoluminaUtils.stringEquals(batchParameters[i][4].toString(),
                        "Defect Classification - Cause Description")
                        || SoluminaUtils.stringEquals(batchParameters[i][4].toString(),
                        "Discrepancy Description - Actual Condition")) {
                    for (int k = i + 1; k < batchParameters.length; k++) {
                        if (SoluminaUtils.stringEquals(batchParameters[k][4].toString(), "Cause Analysis")
                                && SoluminaUtils.stringEquals(batchParameters[i][4].toString(),
                                "Defect Classification - Cause Description")) {
                            isCauseParentPresent = true;
                            // If several parent rows follow, the last match wins. For example, a
                            // batch of [Defect Classification - Cause Description, Cause Analysis
                            // (Optional)] leaves isCauseParentPresent true and causeParentEditMode
                            // "Optional".
                            causeParentEditMode = batchParameters[k][3].toString();
                        }
                        if (SoluminaUtils.stringEquals(batchParameters[k][4].toString(), "Discrepancy Item Description")
                                && SoluminaUtils.stringEquals(batchParameters[i][4].toString(),
                                "Discrepancy Description - Actual Condition")) {
                            isActualParentPresent = true;
                            parentEditMode = batchParameters[k][3].toString();
                        }
                    }
                }
            }
        }
        // The four calls act on four different block ids, each only when blockId equals that id,
        // so for a given block at most one of them does any work.
        validateChildBlockAgainstParentBlock(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                "Discrepancy Item Description", "Discrepancy Description - Actual Condition", isActualParentPresent,
                parentEditMode);
        validateChildBlockAgainstParentBlock(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                "Cause Analysis", "Defect Classification - Cause Description", isCauseParentPresent,
                causeParentEditMode);

        validateParentBlockAgainstChildBlock(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                "Discrepancy Description - Actual Condition", "Discrepancy Item Description");
        validateParentBlockAgainstChildBlock(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                "Defect Classification - Cause Description", "Cause Analysis");

        // Checked after the edit-mode rules, so an invalid mode is reported before a duplicate
        // block.
        boolean isBlockIdExist =
                documentTypeDao.selectblockIdExists(queueType, blockId, documentType, documentSubType, workFlow);
        if (isBlockIdExist) {
            message.raiseBISError("MFI_D97CD124B1224F22A259953B46F37EE5", blockId);
        }

        documentTypeDao.insertPrivilegesSetup(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                blockValidator);
    }

    /**
     * Same edit-mode validation as insert but without batch context, so the related block's mode
     * comes from stored setup.
     */
    public void updatePrivilegesSetup(String documentType, String documentSubType, String workFlow, String editMode,
            String blockId, String queueType, String blockValidator, String oldEditMode) {

        validator.checkMandatoryField("Document Type", documentType);

        validator.checkMandatoryField("Document Sub Type", documentSubType);

        validator.checkMandatoryField("Work Flow", workFlow);

        validator.checkMandatoryField("Edit Mode", editMode);

        validator.checkMandatoryField("Block ID", blockId);

        validator.checkMandatoryField("Queue Type", queueType);

        validateChildBlockAgainstParentBlock(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                "Discrepancy Item Description", "Discrepancy Description - Actual Condition", false, null);
        validateChildBlockAgainstParentBlock(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                "Cause Analysis", "Defect Classification - Cause Description", false, null);

        validateParentBlockAgainstChildBlock(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                "Discrepancy Description - Actual Condition", "Discrepancy Item Description");
        validateParentBlockAgainstChildBlock(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                "Defect Classification - Cause Description", "Cause Analysis");

        // An unchanged mode is updated in place; a changed mode deletes the row stored under
        // oldEditMode and inserts a new one, because the delete is keyed by edit mode.
        if (SoluminaUtils.stringEquals(editMode, oldEditMode)) {
            documentTypeDao.updatePrivilegesSetup(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                    blockValidator);
        } else {
            documentTypeDao.deletePrivilegesSetup(documentType, documentSubType, workFlow, oldEditMode, blockId,
                    queueType);
            documentTypeDao.insertPrivilegesSetup(documentType, documentSubType, workFlow, editMode, blockId, queueType,
                    blockValidator);
        }
    }

    /**
     * Rules for the block passed as childBlockId, checked against the mode of parentBlockId:
     * Mandatory needs a Mandatory parent, Optional rejects a Readonly or Hidden parent, Readonly
     * rejects a Hidden parent, and Hidden or any other mode passes. Example: child Optional with
     * parent Readonly raises the error with child, mode, parent and parent mode.
     */
    protected void validateChildBlockAgainstParentBlock(String documentType, String documentSubType, String workFlow,
            String editMode, String blockId, String queueType, String parentBlockId, String childBlockId,
            boolean isParentPresent, String parentEditMode) {
        if (SoluminaUtils.stringEquals(blockId, childBlockId)) {
            try {
                if (!isParentPresent) {
                    // Without a mode from the batch the stored one is read; when none is stored,
                    // the EmptyResultDataAccessException becomes an error naming the parent block
                    // and this block.
                    parentEditMode = documentTypeDao.getEditModeOfBlock(documentType, documentSubType, workFlow,
                            queueType, parentBlockId);
                }
                switch (editMode) {
                    case "Mandatory":
                        if (!SoluminaUtils.stringEquals(parentEditMode, "Mandatory")) {
                            message.raiseError("MFI_BA3C328108764B1EBAF321A2EFB596AD", childBlockId, editMode,
                                    parentBlockId, parentEditMode);
                        }
                        break;
                    case "Optional":
                        if (SoluminaUtils.stringEquals(parentEditMode, "Readonly")
                                || SoluminaUtils.stringEquals(parentEditMode, "Hidden")) {
                            message.raiseError("MFI_BA3C328108764B1EBAF321A2EFB596AD", childBlockId, editMode,
                                    parentBlockId, parentEditMode);
                        }
                        break;
                    case "Readonly":
                        if (SoluminaUtils.stringEquals(parentEditMode, "Hidden")) {
                            message.raiseError("MFI_BA3C328108764B1EBAF321A2EFB596AD", childBlockId, editMode,
                                    parentBlockId, parentEditMode);
                        }
                        break;
                    default:
                }
            } catch (EmptyResultDataAccessException e) {
                message.raiseError("MFI_1124E8BA466F48A981A835C777BB3CE8", parentBlockId, blockId);
            }
        }
    }

    /**
     * Mirror rules for the block passed as parentBlockId against the stored mode of childBlockId:
     * Hidden needs a Hidden child, Readonly rejects a Mandatory or Optional child, Optional
     * rejects a Mandatory child, and Mandatory passes. A child with no stored mode is only logged,
     * since nothing can conflict.
     */
    protected void validateParentBlockAgainstChildBlock(String documentType, String documentSubType, String workFlow,
            String editMode, String blockId, String queueType, String childBlockId, String parentBlockId) {
        if (SoluminaUtils.stringEquals(blockId, parentBlockId)) {
            try {
                String childEditMode = documentTypeDao.getEditModeOfBlock(documentType, documentSubType, workFlow,
                        queueType, childBlockId);
                switch (editMode) {
                    case "Hidden":
                        if (!SoluminaUtils.stringEquals(childEditMode, "Hidden")) {
                            message.raiseError("MFI_BA3C328108764B1EBAF321A2EFB596AD", parentBlockId, editMode,
                                    childBlockId, childEditMode);
                        }
                        break;
                    case "Readonly":
                        if (SoluminaUtils.stringEquals(childEditMode, "Mandatory")
                                || SoluminaUtils.stringEquals(childEditMode, "Optional")) {
                            message.raiseError("MFI_BA3C328108764B1EBAF321A2EFB596AD", parentBlockId, editMode,
                                    childBlockId, childEditMode);
                        }
                        break;
                    case "Optional":
                        if (SoluminaUtils.stringEquals(childEditMode, "Mandatory")) {
                            message.raiseError("MFI_BA3C328108764B1EBAF321A2EFB596AD", parentBlockId, editMode,
                                    childBlockId, childEditMode);
                        }
                        break;
                    default:
                }
            } catch (EmptyResultDataAccessException e) {
                logger.info("SFFND_EDITMODE_STATUS does not have record of " + childBlockId);
            }
        }
    }

    public void deletePrivilegesSetup(String docType, String docSubType, String workFlow, String editMode,
            String blockId, String queueType) {
        // Deleting Cause Analysis is refused while Defect Classification - Cause Description is
        // set up for the same queue, type, subtype and workflow, and Discrepancy Item Description
        // while Discrepancy Description - Actual Condition is; the error names the dependent block
        // first.
        if ((SoluminaUtils.stringEquals(blockId, "Cause Analysis") && documentTypeDao.selectblockIdExists(queueType,
                "Defect Classification - Cause Description", docType, docSubType, workFlow))
                || (SoluminaUtils.stringEquals(blockId, "Discrepancy Item Description")
                && documentTypeDao.selectblockIdExists(queueType, "Discrepancy Description - Actual Condition", docType,
                docSubType, workFlow))) {
            // The parent block cannot be deleted while its child block exists
            message.raiseError("MFI_FA4ADAEE54C744E390E8B5AE26FF2D2C", ((SoluminaUtils.stringEquals(blockId,
                    "Cause Analysis")
                    ? "Defect Classification - Cause Description" : "Discrepancy Description - Actual Condition")),
                    blockId);
        }
        documentTypeDao.deletePrivilegesSetup(docType, docSubType, workFlow, editMode, blockId, queueType);
    }

    /**
     * Copies the privilege setup of one type, subtype, workflow and queue to another. The target
     * must differ in at least one of the four values and the source must have setup; an existing
     * target setup is deleted first, so the copy replaces it rather than merging with it.
     */
    public void copyPrivilegesSetup(String fromDocType, String fromDocSubType, String fromWorkFlow, String fromQueue,
            String toDocType, String toDocSubType, String toWorkFlow, String toQueue) {
        if (SoluminaUtils.stringEquals(fromDocType, toDocType)
                && SoluminaUtils.stringEquals(fromDocSubType, toDocSubType)
                && SoluminaUtils.stringEquals(fromWorkFlow, toWorkFlow)
                && SoluminaUtils.stringEquals(fromQueue, toQueue)) {
            // "From" entries should differ from "To" entries atleast by one
            message.raiseError("MFI_AF66544687C4461FA9C28B6DE5E6EC72");
        }

        boolean fromPrivSetupExists = documentTypeDao.selectPriviledgeSetupExists(fromDocType, fromDocSubType,
                fromWorkFlow, fromQueue);
        if (!fromPrivSetupExists) {
            // No Privilege setup exists for From selected values
            message.raiseError("MFI_86D1C605942B4FF4A5356AE969651E2E");
        }

        boolean toPrivSetupExists = documentTypeDao.selectPriviledgeSetupExists(toDocType, toDocSubType, toWorkFlow, toQueue);
        if (toPrivSetupExists) {
            documentTypeDao.deleteExistingPriviledgeSetup(toDocType, toDocSubType, toWorkFlow, toQueue);
        }

        documentTypeDao.copyPrividgeSetup(fromDocType, fromDocSubType, fromWorkFlow, fromQueue, toDocType, toDocSubType,
                toWorkFlow, toQueue);

        // Privilege Setup successfully copied
        message.showMessage("MFI_6D307E442E5F4CECBC3A0155ED57177B");
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setDocumentTypeDao(IDocumentTypeDao documentTypeDao) {
        this.documentTypeDao = documentTypeDao;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setCaDao(ICaDao caDao) {
        this.caDao = caDao;
    }

    public void setDispositionDao(IDispositionDao dispositionDao) {
        this.dispositionDao = dispositionDao;
    }
}
