package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Implements/Defines the business logic for the operations on the HtReferenceText .
 */
public class HtReferenceTextImpl implements IHtReferenceText {
    private Log logger = LogFactory.getLog(HtReferenceTextImpl.class);

    private IHtReferenceTextDao htReferenceTextDao = null;
    private IMessage message = null;
    private IMultiMediaObject multiMediaObject = null;
    private IOperationDao operationDao = null;
    private IPlanDao planDao = null;
    private IStepDao stepDao = null;
    private IDataCollectionDao widDataCollectionDao = null;

    /**
     * File service to access file functions.
     */
    @Reference
    private IFile file = null;

    /**
     * Gives each oper or step text reference with no sub variables a sub variable row that holds
     * the standard text default value. recParam.standardTextUdv must be set first by
     * setStatndardTextUDVids.
     */
    protected void insertRefWithNoSubVariables(ReconcileParam recParam) {
        // For text without any sub variables, a sub variable row holding the default value is inserted.
        List<Map<String, Object>> operRefTexts = htReferenceTextDao.selectOperationReferenceTextWithNoSubVariables(recParam.planId, recParam.operationKey,
            recParam.operUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, StringUtils.upperCase("Udv"),
            recParam.standardTextUdv[0], recParam.standardTextUdv[1], recParam.level2Table, recParam.level2aTable);
        ListIterator<Map<String, Object>> operRefTextsit = operRefTexts.listIterator();
        while (operRefTextsit.hasNext()) {
            Map<String, Object> operationReferenceText = operRefTextsit.next();
            String operationTextReferenceId = (String) operationReferenceText.get("REF_ID");
            String operationTextObjectId = (String) operationReferenceText.get("OBJECT_ID");
            String textType = (String) operationReferenceText.get("TEXT_TYPE");
            // getTextSourceReferenceId will get the ref_id
            String sourceReferenceId = getTextSourceReferenceId(operationTextObjectId);
            // Checked before any row is inserted, so a pasted standard text with variables is
            // dealt with before its default is looked up.
            this.checkIsPastedStandardTextWithVariables(sourceReferenceId, operationTextReferenceId);
            String stdTextRefId = getTextSourceObjectId(operationTextObjectId);
            // Finds the STDTEXT reference of the same block and text type whose object points at
            // the source standard text, so its default value can be read.
            String sourceObjectIdPlus = htReferenceTextDao.selectOperationReferenceTextObjectId(recParam.planId, recParam.operationKey,
                recParam.operUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, "STDTEXT", recParam.level2Table, stdTextRefId,
                textType);
            String sourceObjectId = getTextSourceObjectId(sourceObjectIdPlus);
            String defaultValue = getDefaultValueForStandardText(sourceReferenceId, sourceObjectId);

            // A blank default value raises MFI_67146; with a value present, the block id decides
            // whether an oper or a step sub variable row is written.
            if (StringUtils.isNotBlank(defaultValue)) {
                // The oper check comes first, so a block id that holds both "OPER" and "STEP" is
                // treated as an operation.
                if (recParam.uppercaseBlockId.indexOf("OPER") > -1) {

                    operationDao.insertOperationTextSubVariable(
                        recParam.planId,
                        recParam.operationKey,
                        recParam.operUpdNoDB,
                        textType,
                        operationTextReferenceId,
                        operationTextReferenceId,
                        operationTextReferenceId,
                        defaultValue, "INSERTED", ContextUtil.getUsername());

                } else if (recParam.uppercaseBlockId.indexOf(StringUtils.upperCase("Step")) > -1) {

                    stepDao.insertStepTextSubVariable(
                        recParam.planId,
                        recParam.operationKey,
                        recParam.stepKey,
                        recParam.stepUpdNoDB,
                        textType,
                        operationTextReferenceId,
                        operationTextReferenceId,
                        operationTextReferenceId,
                        defaultValue, "INSERTED", ContextUtil.getUsername());
                }

            } else {
                // raise MFI_67146: Default value cannot be found.
                message.raiseError("MFI_67146");
            }
        }
    }

    /**
     * Fills standardTextUdv with the two URL prefixes that mark standard text UDVs. Any block id
     * that is not an operation falls back to the step prefix, and index 1 is the same in both
     * cases.
     */
    protected void setStatndardTextUDVids(ReconcileParam recParam) {
        if (recParam.uppercaseBlockId.indexOf("OPER") > -1) {
            recParam.standardTextUdv[0] = "MFI_7762";
            recParam.standardTextUdv[1] = "MFI_7579";
        } else {
            recParam.standardTextUdv[0] = "MFI_7772";
            recParam.standardTextUdv[1] = "MFI_7579";
        }
    }

    /**
     * Deletes the step data collections that are no longer referenced and updates the
     * unreferenced step objects to slide.
     *
     * @param recParam information about params passed
     */
    protected void deleteDataCollectionsWithNoReference(ReconcileParam recParam) {
        // The child rows of each data collection are read and removed first, so the bulk delete
        // below leaves no orphaned limits or formulas.
        List<Map<String, Object>> dataCollectionInformation = htReferenceTextDao.selectStepDataCollectionsWithNoReferences(recParam.planId,
            recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB, recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber,
            recParam.blockId, recParam.level2Table);

        ListIterator<Map<String, Object>> dataCollectionIterator = dataCollectionInformation.listIterator();
        while (dataCollectionIterator.hasNext()) {
            Map<String, Object> dataCollectionRow = dataCollectionIterator.next();
            String dataCollectionId = (String) dataCollectionRow.get("DAT_COL_ID");
            //deleting the Datacollection limits, formulaVariables, formulaDesciption before the referenceid data collection is deleted 
            stepDao.deleteDataCollectionLimits(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, dataCollectionId);
            stepDao.deleteStepDataCollectionFormulaVariables(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
                dataCollectionId);
            stepDao.deleteStepDataCollectionFormulaDescription(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
                dataCollectionId);
        }

        // Delete step data collection if no reference for that
        htReferenceTextDao.deleteStepDataCollectionsWithNoReferences(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
            recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
        // The part, tool and buyoff updates come after the data collection delete and only handle
        // objects that lost their reference.
        htReferenceTextDao.updateStepDataCollectionsWithNoReferencesToSlide(recParam.planId, recParam.operationKey, recParam.operUpdNoDB,
            recParam.stepKeyDB, recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
        htReferenceTextDao.updateStepPartWithNoReferencesToSlide(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
            recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
        htReferenceTextDao.updateStepToolWithNoReferencesToSlide(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
            recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
        htReferenceTextDao.updateStepBuyoffWithNoReferencesToSlide(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKeyDB,
            recParam.stepUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, recParam.level2Table);
    }

    /**
     * Handles every reference in the block marked DELETED: UDV references go to the matching
     * delete by URL prefix, and SLIDE references remove their multimedia objects.
     */
    protected void deleteUDVReferences(ReconcileParam recParam) {
        // When a reference to a UDV is deleted, the associated object is deleted.
        List<Map<String, Object>> referenceTextInformation = htReferenceTextDao.selectHtReferenceTextInformation(recParam.level2Table, recParam.planId,
            recParam.operationKey, recParam.operUpdNoDB, recParam.stepKey, recParam.stepUpdateNumber, recParam.blockId, "%", "DELETED");
        ListIterator<Map<String, Object>> referenceTextIterator = referenceTextInformation.listIterator();
        while (referenceTextIterator.hasNext()) {
            Map<String, Object> referenceTextRow = referenceTextIterator.next();
            String urlPrefix = (String) referenceTextRow.get("URL_PREFIX");
            String referenceId = (String) referenceTextRow.get("REF_ID");
            String objectId = (String) referenceTextRow.get("OBJECT_ID");
            String objectType = (String) referenceTextRow.get("OBJECT_TYPE");
            // The stored object type may be replaced by the one resolved from the object id; this
            // resolved type chooses the branch below.
            objectType = getHTReferenceObjectType(objectId, objectType);
            if (StringUtils.equalsIgnoreCase(objectType, StringUtils.upperCase("Udv"))) {
                // Only index 0 of each UDV prefix array is compared, except for standard text,
                // which accepts either of its two prefixes. A prefix that matches none of them is
                // ignored.
                if (SoluminaUtils.stringEquals(urlPrefix, recParam.toolUdv[0])) {
                    deleteTools(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.partUdv[0])) {
                    deleteParts(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.buyoffUdv[0])) {
                    deleteBuyoffs(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.dataCollectionUdv[0])) {
                    deleteDataCollections(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.imageListUdv[0])) {
                    deleteStepMMObjects(recParam, referenceId);
                } else if (SoluminaUtils.stringEquals(urlPrefix, recParam.standardTextUdv[0])
                    || SoluminaUtils.stringEquals(urlPrefix, recParam.standardTextUdv[1])) {
                    deleteStandardTextVariables(recParam, referenceId);
                }
            } else if ("SLIDE".equalsIgnoreCase(objectType)) {
                deleteStepMMObjects(recParam, referenceId);
            }
        }
    }

    private void deleteTools(ReconcileParam recParam, String referenceId) {
        List<Map<String, Object>> toolList = stepDao.selectToolInfo(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
            referenceId);
        Iterator<Map<String, Object>> toolIterator = toolList.listIterator();
        while (toolIterator.hasNext()) {
            Map<String, Object> toolMap = toolIterator.next();
            String toolId = (String) toolMap.get("TOOL_ID");
            String toolNumber = (String) toolMap.get("TOOL_NO");
            String toolChange = (String) toolMap.get("TOOL_CHG");
            String externalPlmNumber = (String) toolMap.get("EXTERNAL_PLM_NO");
            // A tool that carries an external PLM number stops the delete with an error that names
            // the tool number.
            if (externalPlmNumber != null) {
                message.raiseError("MFI_64DEA7528E3C342AE0440003BA041A64",
                    toolNumber);
            }
            // A tool with no slide makes the lookup throw EmptyResultDataAccessException, which is
            // only logged.
            try {
                Map<String, Object> slideInfoMap = stepDao.selectSlideInformation(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
                    recParam.stepUpdNoDB, null, null, toolId, null, "TOOL", "SFPL_STEP_TOOL");
                String slideId = (String) slideInfoMap.get("SLIDE_ID");
                String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
                if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                    stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

        }
        // Runs after the slide links are removed but before the tool delete; if the plan has tools
        // that cannot be reached, an error is raised and the tools stay.
        boolean toolsExist = htReferenceTextDao.selectPlanUnaccessibleTools(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
            recParam.stepUpdNoDB, referenceId);
        if (toolsExist) {
            message.raiseError("MFI_78C47DEF34AC4324BC4E6CABF1AAB4E0");
        }
        stepDao.deleteReferencedTools(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);
    }

    private void deleteParts(ReconcileParam recParam, String referenceId) {
        List<Map<String, Object>> partList = stepDao.selectPartInfo(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
            referenceId, null);
        Iterator<Map<String, Object>> partIterator = partList.listIterator();
        while (partIterator.hasNext()) {
            Map<String, Object> partMap = partIterator.next();
            String itemId = (String) partMap.get("ITEM_ID");
            String referenceDesignator = (String) partMap.get("REF_DES");
            String externalPlmNumber = (String) partMap.get("EXTERNAL_PLM_NO");
            String partNumber = (String) partMap.get("PART_NO");
            String partDatColId = (String) partMap.get("PART_DAT_COL_ID");
            // A part that carries an external PLM number stops the delete with an error that names
            // the part number.
            if (externalPlmNumber != null) {
                message.raiseError("MFI_40321A853EFD4DCF9805CD1E1034B849",
                    partNumber);
            }
            try {
                // The slide is looked up by the part's data collection id, not by the item id.
                Map<String, Object> slideInfoMap = stepDao.selectSlideInformation(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
                    recParam.stepUpdNoDB, null, null, null, partDatColId, "PART", "SFPL_STEP_ITEMS");
                String slideId = (String) slideInfoMap.get("SLIDE_ID");
                String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
                if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                    stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
        // The flag reports parts that cannot be reached; if any are found an error is raised
        // before deleteReferencedParts runs.
        boolean toolsExist = htReferenceTextDao.selectPlanUnaccessibleParts(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
            recParam.stepUpdNoDB, referenceId);
        if (toolsExist) {
            message.raiseError("MFI_78C47DEF34AC4324BC4E6CABF1AAB4E0");
        }
        stepDao.deleteReferencedParts(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);

    }

    private void deleteStepMMObjects(ReconcileParam recParam, String referenceId) {
        stepDao.deleteReferencedMMObjects(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);
    }

    private void deleteStandardTextVariables(ReconcileParam recParam, String referenceId) {
        // delete std text variable for oper/step
        htReferenceTextDao.deleteStandardTextVariables(recParam.planId, recParam.operationKey, recParam.operUpdNoDB, recParam.stepKey,
            recParam.stepUpdateNumber, referenceId, recParam.blockId, recParam.level2aTable);
    }

    private void deleteBuyoffs(ReconcileParam recParam, String referenceId) {
        List<Map<String, Object>> buyoffIdList = stepDao.selectBuyoffIds(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
            recParam.stepUpdNoDB, referenceId);
        Iterator<Map<String, Object>> buyoffIdIterator = buyoffIdList.listIterator();
        while (buyoffIdIterator.hasNext()) {
            Map<String, Object> buyoffIdMap = buyoffIdIterator.next();
            String buyoffId = (String) buyoffIdMap.get("BUYOFF_ID");
            try {
                // Buyoff slides are found by buyoff id, and a buyoff with no slide is only logged.
                Map<String, Object> slideInfoMap = stepDao.selectSlideInformation(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
                    recParam.stepUpdNoDB, null, buyoffId, null, null, "Buyoff", "SFPL_STEP_BUYOFF");
                String slideId = (String) slideInfoMap.get("SLIDE_ID");
                String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
                if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                    stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                }

            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

        }
        stepDao.deleteBuyOffs(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);
    }

    private void deleteDataCollections(ReconcileParam recParam, String referenceId) {
        List<Map<String, Object>> dataCollectionInformation = stepDao.selectDataCollectionIds(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
            recParam.stepUpdNoDB, referenceId);
        ListIterator<Map<String, Object>> dataCollectionIterator = dataCollectionInformation.listIterator();
        while (dataCollectionIterator.hasNext()) {
            Map<String, Object> dataCollectionRow = dataCollectionIterator.next();
            String dataCollectionId = (String) dataCollectionRow.get("DAT_COL_ID");
            //deleting the Datacollection limits, formulaVariables, formulaDesciption before the referenceid data collection is deleted 
            stepDao.deleteDataCollectionLimits(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, dataCollectionId);
            stepDao.deleteStepDataCollectionFormulaVariables(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
                dataCollectionId);
            stepDao.deleteStepDataCollectionFormulaDescription(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB,
                dataCollectionId);
            // A data collection with no slide row makes the lookup throw
            // EmptyResultDataAccessException; that case is only logged and the delete goes on.
            try {
                Map<String, Object> slideInfoMap = stepDao.selectSlideInformation(recParam.planId, recParam.operationKey, recParam.stepKeyDB,
                    recParam.stepUpdNoDB, dataCollectionId, null, null, null, "DC", "SFPL_STEP_DAT_COL");
                String slideId = (String) slideInfoMap.get("SLIDE_ID");
                String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
                if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
                    stepDao.deleteMMHtRef(slideId, slideEmbeddedRefId);
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
        // Child rows (limits, formula variables, formula descriptions) of each data collection are
        // removed in the loop above before this delete, so none is left behind.
        stepDao.deleteDataCollections(recParam.planId, recParam.operationKey, recParam.stepKeyDB, recParam.stepUpdNoDB, referenceId);
        // Second pass over the rows already read; the data collections were deleted above, so each
        // template file is checked only after its last step reference may be gone.
        for (Object obj : dataCollectionInformation) {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) obj;
            String templateFileId = (String) m.get("TEMPLATE_FILE_ID");
            if (StringUtils.isNotEmpty(templateFileId)) {
                boolean isExists = widDataCollectionDao.isExistsTemplateFile(templateFileId);
                if (!isExists) {
                    // the template file is no longer used, so its slide is removed
                    htReferenceTextDao.deleteSlide(templateFileId);
                }
            }
        }
    }

    private void checkPlanReferences(ReconcileParam recParam, Number planUpdateNumber) {
        // When the caller passes no update number, the one for the plan's version, revision and
        // alterations is looked up.
        if (planUpdateNumber == null) {
            planUpdateNumber = planDao.selectPlanRevisionPlanUpdateNumber(recParam.planId, recParam.planVersion, recParam.planRevision,
                recParam.planAlterations);
        }
        // Both lists are read before the deletes below, because those deletes remove the very rows
        // these selects return.
        List<Map<String, Object>> planReferenceText = planDao.selectPlanReferenceText(recParam.planId, planUpdateNumber, recParam.blockId, "DELETED");
        List<Map<String, Object>> planMMObjectImageList = planDao.selectPlanMMHtrefReferecneText(recParam.planId, planUpdateNumber, recParam.blockId,
            "RECONCILE");
        deleteTextObjectReferences(recParam);
        planDao.deletePlanReferenceText(recParam.planId, planUpdateNumber, recParam.blockId, "DELETED");
        planDao.deletePlanTextMMObjectsWithNoReference(recParam.planId, planUpdateNumber);
        file.deleteAllMMHtrefObjetReference(planMMObjectImageList, null);
        planDao.deletePlanLinesWithNoReference(recParam.planId, planUpdateNumber);

        // Sub variables are removed for every reference that was marked DELETED in the list read
        // before the deletes.
        ListIterator<Map<String, Object>> planReferenceTextIterator = planReferenceText.listIterator();
        while (planReferenceTextIterator.hasNext()) {

            Map<String, Object> referenceTextRow = planReferenceTextIterator.next();
            String planHtReferenceTextReferenceId = (String) referenceTextRow.get("REF_ID");
            planDao.deletePlanTextSubVariables(recParam.planId, planUpdateNumber, "PLANNING", planHtReferenceTextReferenceId);
        }

        // Runs after the deletes, so it sees plan text that has lost all its sub variables and
        // gives it a default one.
        List<Map<String, Object>> planReferenceTextList = htReferenceTextDao.selectPlanReferenceTextWithNoSubVariables(recParam.planId, planUpdateNumber,
            "PLANNING", StringUtils.upperCase("Udv"), "MFI_7775", "MFI_7579", recParam.blockId);
        ListIterator<Map<String, Object>> planRefTextIterator = planReferenceTextList.listIterator();
        while (planRefTextIterator.hasNext()) {
            Map<String, Object> planRefTextRow = planRefTextIterator.next();
            String planTextRefId = (String) planRefTextRow.get("REF_ID");
            String planTextObjectId = (String) planRefTextRow.get("OBJECT_ID");

            // getTextSourceReferenceId will get the ref_id
            String planTextSourceReferenceId = getTextSourceReferenceId(planTextObjectId);
            this.checkIsPastedStandardTextWithVariables(planTextSourceReferenceId, planTextRefId);
            String stdTextRefId = getTextSourceObjectId(planTextObjectId);
            String sourceObjectIdPlus = htReferenceTextDao.selectPlanningReferenceTextObjectId(recParam.planId, planUpdateNumber, "PLANNING", "STDTEXT",
                recParam.blockId, stdTextRefId);
            String sourceObjectId = getTextSourceObjectId(sourceObjectIdPlus);
            String defaultValue = getDefaultValueForStandardText(planTextSourceReferenceId, sourceObjectId);
            // A blank or missing default value stops the reconcile with MFI_67146 rather than
            // inserting an empty sub variable.
            if (StringUtils.isEmpty(defaultValue)) {
                // MFI_67146: Default value cannot be found.
                message.raiseError("MFI_67146");
            } else {
                // The plan text reference id is passed for all three id arguments of the new sub
                // variable row.
                planDao.insertPlanTextSubVariable(recParam.planId, planUpdateNumber, "PLANNING", planTextRefId, planTextRefId, planTextRefId,
                    defaultValue, ContextUtil.getUsername());
            }
        }

        // Walks the DELETED plan references a second time, after the plan text rows are deleted,
        // so a slide is removed only when no other object still points to it.
        planReferenceTextIterator = planReferenceText.listIterator();
        while (planReferenceTextIterator.hasNext()) {
            Map<String, Object> referenceTextRow = planReferenceTextIterator.next();
            String objectId = (String) referenceTextRow.get("OBJECT_ID");
            try {
                String acquireExpress = htReferenceTextDao.selectObjectDetail(objectId);
                // Only objects whose detail value is "Y" are slide candidates; any other value,
                // null included, leaves the object untouched.
                if (SoluminaUtils.stringEquals(acquireExpress, "Y")) {
                    boolean multiMediaObjectHasReference = multiMediaObject.hasMultiMediaObjectReference(objectId, "SLIDE");
                    if (!multiMediaObjectHasReference) {
                        htReferenceTextDao.deleteSlide(objectId);
                    }
                }
            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

        }
    }

    /**
     * URL prefixes that mark a buyoff UDV; the match is exact and case sensitive, and null gives
     * false.
     */
    protected boolean isBuyoffUrlPrefix(String urlPrefix) {
        return "MFI_1002728".equals(urlPrefix) || "MF1_1000039".equals(urlPrefix) || "MF1_1000529".equals(urlPrefix);
    }

    /**
     * URL prefixes that mark a data collection UDV; the match is exact and case sensitive, and
     * null gives false.
     */
    protected boolean isDataCollectionUrlPrefix(String urlPrefix) {
        return "MFI_1002729".equals(urlPrefix) || "MF1_1000058".equals(urlPrefix) || "MF1_1000540".equals(urlPrefix);
    }
}
