package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.bom.BomId;
import com.alvotor.solumina.planning.bom.event.BomDeletedEvent;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Business implementationof IBom.java.
 *
 */
@SuppressWarnings({"PMD.ExcessiveClassLength", "PMD.TooManyMethods", "PMD.CyclomaticComplexity"})
public class BomImpl implements IBom {

    private IBomDao bomDao = null;

    private IMessage message = null;

    private IValidator validator = null;

    private IItem item = null;

    private IItemDao itemDao = null;

    private IEvent event = null;

    private SoluminaEventPublisher publisher = null;

    private IDateUtils dateUtils = null;

    protected Log logger = LogFactory.getLog(BomImpl.class);

    @Reference
    private IChangeRequest changeRequest = null;

    @Reference
    private IGlobalConfiguration globalConfiguration = null;

    @Reference
    private ILocDeptCentrDao locDeptCentrDao;

    /**
     * @see com.alvotor.solumina.sfpl.application.IBom#copyMBOMDocument(java.lang.String, java.lang.String,
     *      java.lang.String)
     *
     * @inheritDoc
     */
    @Override
    public void copyMBOMDocument(String bomId, String fromBomId, String calledFrom) {
        String partNo = "";
        String toBomType = "";
        String manufacturingBomChange = "";
        String manufacturingBomStatus = "";
        String bomNumber = "";
        String fromPartNumber = "";
        String fromPartChange = "";
        String fromBomType = "";
        validator.checkUserPrivilege("MBOM_UPDATE");

        // The source and target must differ; copying a BOM onto itself would re-link its own
        // documents and configurations.
        if (SoluminaUtils.stringEquals(bomId, fromBomId)) {
            message.raiseError("MFI_3769B0DFC68A4FF2AD3BA4AEC0621110");
        }

        try {
            Map bomMap = bomDao.selectBomInfo(bomId);
            partNo = (String) bomMap.get("PART_NO");
            toBomType = (String) bomMap.get("BOM_TYPE");
            manufacturingBomChange = (String) bomMap.get("MFG_BOM_CHG");
            manufacturingBomStatus = (String) bomMap.get("MFG_BOM_STATUS");
            bomNumber = (String) bomMap.get("BOM_NO");
        }
        catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

        try {
            Map fromBOMMap = bomDao.selectBomInfo(fromBomId);
            fromPartNumber = (String) fromBOMMap.get("PART_NO");
            fromPartChange = (String) fromBOMMap.get("PART_CHG");
            fromBomType = (String) fromBOMMap.get("BOM_TYPE");
        }
        catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

        // The EBOM to MBOM path copies across BOM types on purpose, so the same-type rule applies
        // only to other callers.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
            if (!SoluminaUtils.stringEquals(fromBomType, toBomType)) {
                message.raiseError("MFI_FBD1C02892DB40F08D11606865F799E4");
            }
        }

        // Status is compared case-sensitively against upper-case COMPLETE here, while CANCEL below
        // is compared ignoring case.
        if (SoluminaUtils.stringEquals(manufacturingBomStatus, StringUtils.upperCase("COMPLETE"))) {
            message.raiseError("MFI_50264");
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus, "CANCEL")) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }

        String fromItemId = itemDao.selectItemId(fromPartNumber, fromPartChange);

        if (StringUtils.isEmpty(fromItemId)) {
            message.raiseError("MFI_50036");
        }
        // The target needs an MBOM revision record before any line or document can be attached to
        // it.
        boolean mBomRevisionExists = bomDao.selectMBomRevisionExists(bomId);
        if (!mBomRevisionExists) {
            message.raiseError("MFI_50043");
        }

        // Each source line is matched to a target line by LINE_NO; a missing match creates a new
        // line, an existing one is reused so rerunning the copy does not duplicate lines.
        List lineNoList = bomDao.selectMBomLines(fromBomId);
        Iterator lineNoIterator = lineNoList.listIterator();
        while (lineNoIterator.hasNext()) {
            Map lineNoMap = (Map) lineNoIterator.next();
            String newBOMLineId = "";
            boolean bomLineExists = false;
            String fromBomLineId = (String) lineNoMap.get("BOM_LINE_ID");
            String lineNo = (String) lineNoMap.get("LINE_NO");
            String lineDescription = (String) lineNoMap.get("LINE_DESC");
            String stdItemId = (String) lineNoMap.get("STD_ITEM_ID");
            try {
                Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
                newBOMLineId = (String) bomLineMap.get("BOM_LINE_ID");
                bomLineExists = true;
            }
            catch (Exception e) {
                logger.debug(e.getMessage(), e);
            }

            if (!bomLineExists) {
                // Only the first seven arguments carry data; the rest are passed as null to leave
                // the optional line fields unset.
                newBOMLineId = insertMBomLine(partNo, bomId, lineNo, lineDescription, stdItemId, fromBomLineId,
                                              calledFrom, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                              null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

            }

            // The document loop is keyed by the source line id, so documents attached to source
            // lines follow them to the matching target line.
            String fromObjectId = "";
            List documentList = bomDao.selectMBomDocumentInfo(fromBomId, fromBomLineId);
            Iterator documentIterator = documentList.listIterator();
            while (documentIterator.hasNext()) {
                Map documentsInfoMap = (Map) documentIterator.next();
                fromObjectId = (String) documentsInfoMap.get("OBJECT_ID");

                String obsoleteRecordFlag = null;
                // Each document keeps its obsolete flag from the source BOM when it is assigned to
                // the target.
                try {
                    Map documentMap = bomDao.selectMBomDocumentInformation(fromBomId, fromObjectId);
                    obsoleteRecordFlag = (String) documentMap.get("OBSOLETE_RECORD_FLAG");
                    bomDao.assignDocToBom(bomId, fromObjectId, newBOMLineId, obsoleteRecordFlag);
                }
                catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }

                List sourceMBOMConfigIdList = bomDao.selectMBOMDocumentConfig(fromBomId, fromObjectId);
                Iterator sourceMBOMConfigIdListIterator = sourceMBOMConfigIdList.listIterator();
                while (sourceMBOMConfigIdListIterator.hasNext()) {
                    Map sourceMBOMConfig = (Map) sourceMBOMConfigIdListIterator.next();
                    String configId = (String) sourceMBOMConfig.get("CONFIG_ID");
                    // Configurations already on the target for this document are left alone,
                    // keeping the copy repeatable without duplicate rows.
                    boolean mbomConfigIdExist = bomDao.isBOMDocumentConfigExist(bomId, fromObjectId, configId);

                    if (!mbomConfigIdExist) {
                        insertMBOMDocumentConfiguration(bomId, fromObjectId, configId, bomNumber,
                                                        manufacturingBomChange);
                    }
                }

            }

        }

    }

    /**
     * @see com.alvotor.solumina.sfpl.application.IBom#deleteRevisionFromBIS(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String)
     *
     * @inheritDoc
     */
    @Override
    public void deleteRevisionFromBIS(String partNumber, String partChange, String manufacturingBomChange,
                                      String bomId) throws Exception {

        String itemId = itemDao.selectItemId(partNumber, partChange);
        if (StringUtils.isEmpty(itemId)) {
            message.raiseError("MFI_51861");
        }
        // A revision that still has MBOM lines cannot be deleted; lines must be removed first.
        boolean mbomHasLines = bomDao.selectMbomHasLine(bomId);
        if (mbomHasLines) {
            message.raiseError("MFI_3E1397BE5EC2450B8B39C1DD13170B60");
        }

        // Deletion is blocked while any work order refers to this item and MBOM change.
        boolean workOrderExists = bomDao.selectWorkOrderExists(itemId, manufacturingBomChange);
        if (workOrderExists) {
            message.raiseError("MFI_52622");
        }

        // A non-empty result means a plan uses this revision; the error reports its version,
        // revision and alterations, e.g. Ver.1 Rev.2 Alt.0.
        Map planInformation = bomDao.selectPlanInformation(itemId, manufacturingBomChange);
        if (planInformation != null && !planInformation.isEmpty()) {
            Number planVersion = (Number) planInformation.get("PLAN_VERSION");
            Number planRevision = (Number) planInformation.get("PLAN_REVISION");
            Number planAlterations = (Number) planInformation.get("PLAN_ALTERATIONS");
            // This string is built but not passed to the error; the message is formatted from the
            // three values instead.
            String errorMessage = " Ver." + planVersion + "  Rev." + planRevision + "  Alt." + planAlterations;
            message.raiseError("MFI_51242", planVersion.toString(), planRevision.toString(),
                               planAlterations.toString());
        }
        BomId bomIdentifier = new BomId(partNumber, partChange, manufacturingBomChange);
        // Child component rows are deleted first, each keyed by both the child and this parent,
        // before the parent row itself.
        List itemInformationList = bomDao.selectItemInformation(itemId, manufacturingBomChange);
        Iterator itemInformationIterator = itemInformationList.listIterator();
        String childItemId = "";
        String childManufacturingBomChange = "";
        while (itemInformationIterator.hasNext()) {
            Map itemInformationMap = (Map) itemInformationIterator.next();
            childItemId = (String) itemInformationMap.get("ITEM_ID");
            childManufacturingBomChange = (String) itemInformationMap.get("MFG_BOM_CHG");
            bomDao.deleteMBom(childItemId, childManufacturingBomChange, itemId, manufacturingBomChange);

        }

        // The top-level MBOM row is stored with "N/A" as its parent item and change.
        bomDao.deleteMBom(itemId, manufacturingBomChange, "N/A", "N/A");

        // The revision record goes last, after every MBOM row that refers to it.
        bomDao.deleteMBomRevision(itemId, manufacturingBomChange);

        // The event object is built only when a listener exists, avoiding the work otherwise.
        if (publisher.isListenerRegistered(BomDeletedEvent.class)) {
            BomDeletedEvent bomEvent = new BomDeletedEvent(this);

            com.alvotor.solumina.planning.bom.impl.BomImpl bom =
                    new com.alvotor.solumina.planning.bom.impl.BomImpl(bomIdentifier);

            // The planning BOM is keyed by part number and changes, so the item id is set on it
            // separately for listeners.
            bom.changeItemId(itemId);

            bomEvent.addBom(bom);
            publisher.publishEvent(bomEvent);
        }

    }

    /**
     *
     * @see com.alvotor.solumina.sfpl.application.IBom#updateRevision(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String)
     * @inheritDoc
     */
    @Override
    public void updateRevision(String partNumber, String partChange, String manufacturingBomChange,
                               String engineeringDocumentId, String comments) {
        // The short form forwards with every optional field null.
        updateRevision(partNumber, partChange, manufacturingBomChange, engineeringDocumentId, comments, null, null,
                       null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                       null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                       null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * @see com.alvotor.solumina.sfpl.application.IBom#updateRevision(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.util.Date, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.util.Date,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     * @inheritDoc
     */
    @Override
    public void updateRevision(String partNumber, String partChange, String manufacturingBomChange,
                               String engineeringDocumentId, String comments, String positionFlag, String bomNumber,
                               String bomType, String project, String program, String workLocation, String plgGroup,
                               String engGroup, String chgAuthType, java.util.Date mbomRevDate,
                               String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3,
                               String ucfMbomRevVch4, String ucfMbomRevVch5, String ucfMbomRevVch6,
                               String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9,
                               String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12,
                               String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15,
                               String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553,
                               String ucfMbomRevVch40001, String ucfMbomRevVch40002, Number ucfMbomRevNum1,
                               Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4,
                               Number ucfMbomRevNum5, java.util.Date ucfMbomRevDate1, java.util.Date ucfMbomRevDate2,
                               java.util.Date ucfMbomRevDate3, java.util.Date ucfMbomRevDate4,
                               java.util.Date ucfMbomRevDate5, String ucfMbomRevFlag1, String ucfMbomRevFlag2,
                               String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5,
                               String obsoleteFlag) {
        // This form drops engineeringDocumentId and chgAuthType, passes "N" as the phantom kit
        // flag, and nulls the remaining trailing arguments including bomId and calledFrom.
        updateRevision(partNumber, partChange, manufacturingBomChange, comments, positionFlag, bomNumber, bomType,
                       project, program, workLocation, plgGroup, engGroup, mbomRevDate, ucfMbomRevVch1, ucfMbomRevVch2,
                       ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5, ucfMbomRevVch6, ucfMbomRevVch7, ucfMbomRevVch8,
                       ucfMbomRevVch9, ucfMbomRevVch10, ucfMbomRevVch11, ucfMbomRevVch12, ucfMbomRevVch13,
                       ucfMbomRevVch14, ucfMbomRevVch15, ucfMbomRevVch2551, ucfMbomRevVch2552, ucfMbomRevVch2553,
                       ucfMbomRevVch40001, ucfMbomRevVch40002, ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3,
                       ucfMbomRevNum4, ucfMbomRevNum5, ucfMbomRevDate1, ucfMbomRevDate2, ucfMbomRevDate3,
                       ucfMbomRevDate4, ucfMbomRevDate5, ucfMbomRevFlag1, ucfMbomRevFlag2, ucfMbomRevFlag3,
                       ucfMbomRevFlag4, ucfMbomRevFlag5, obsoleteFlag, "N", null, null, null,
                       null, null, null, null, null);

    }

    /**
     * @see com.alvotor.solumina.sfpl.application.IBom#updateRevision(java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.util.Date, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String,
     *      java.lang.String, java.lang.String, java.lang.Number, java.lang.Number, java.lang.Number, java.lang.Number,
     *      java.lang.Number, java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.util.Date,
     *      java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     * @inheritDoc
     */
    @Override
    public void updateRevision(String partNumber, String partChange, String manufacturingBomChange, String comments,
                               String positionFlag, String bomNumber, String bomType, String project, String program,
                               String workLocation, String plgGroup, String engGroup, java.util.Date mbomRevDate,
                               String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3,
                               String ucfMbomRevVch4, String ucfMbomRevVch5, String ucfMbomRevVch6,
                               String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9,
                               String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12,
                               String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15,
                               String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553,
                               String ucfMbomRevVch40001, String ucfMbomRevVch40002, Number ucfMbomRevNum1,
                               Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4,
                               Number ucfMbomRevNum5, java.util.Date ucfMbomRevDate1, java.util.Date ucfMbomRevDate2,
                               java.util.Date ucfMbomRevDate3, java.util.Date ucfMbomRevDate4,
                               java.util.Date ucfMbomRevDate5, String ucfMbomRevFlag1, String ucfMbomRevFlag2,
                               String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5,
                               String obsoleteFlag, String phantomKit, String bomId, String bomSubType,
                               String calledFrom, String workFlow, String source, String commodityJurisdiction,
                               String commodityClassification, String associateChange) {

        final String userName = ContextUtil.getUsername();
        Map<String, Object> bomInformationMap = new HashMap<String, Object>();
        String oldProgram = "";
        String oldWorkFlow = "";
        String externalPlmNo = "";
        String createdFromBomId = "";
        String oldLocationId = "";
        String oldPhantomKit = "";
        String oldObsoleteFlag = "";
        String manufacturingBomStatus = "";
        String itemId = "";
        java.util.Date oldMbomRevDate = null;
        validator.checkUserPrivilege("MBOM_UPDATE");
        // An empty work location gives a null location id without a database call.
        String locationId = getLocationId(workLocation);
        itemId = itemDao.selectItemId(partNumber, partChange);

        try {
            // The revision is read by item and bomId; itemId is then replaced by the stored value
            // so later steps use the record's own item.
            bomInformationMap = bomDao.selectMbomRevisionInformation(itemId, bomId);
            itemId = (String) bomInformationMap.get("ITEM_ID");
            manufacturingBomStatus = (String) bomInformationMap.get("MFG_BOM_STATUS");
            oldObsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
            oldPhantomKit = (String) bomInformationMap.get("PHANTOM_KIT_FLAG");
            oldLocationId = (String) bomInformationMap.get("LOCATION_ID");
            createdFromBomId = (String) bomInformationMap.get("CREATED_FROM_BOM_ID");
            externalPlmNo = (String) bomInformationMap.get("EXTERNAL_PLM_NO");
            oldMbomRevDate = (java.util.Date) bomInformationMap.get("MBOM_REV_DATE");
            oldWorkFlow = (String) bomInformationMap.get("WORK_FLOW");
            oldProgram = (String) bomInformationMap.get("PROGRAM");
        }
        catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            // A missing revision raises an error here, so the remaining steps never run on empty
            // old values.
            message.raiseError("MFI_50100", partNumber);
        }

        // The date is defaulted before validation so the checks below see the value that will be
        // saved.
        mbomRevDate = getMBOMRevDate(mbomRevDate, calledFrom, externalPlmNo);
        raiseErrorsForUpdateRevision(obsoleteFlag, calledFrom, manufacturingBomStatus, oldObsoleteFlag, externalPlmNo,
                                     createdFromBomId, mbomRevDate);

        checkLocationAndPhantomKitFlag(manufacturingBomChange, bomNumber, bomType, phantomKit, bomId, bomSubType,
                                       itemId, oldPhantomKit, oldLocationId, locationId, program, oldProgram);

        updateBomNoRelatedFieldsIfChanged(bomNumber, project, plgGroup, engGroup, bomInformationMap);

        updateWorkFlowForBomRevision(bomType, bomId, bomSubType, workFlow, userName, oldWorkFlow);

        // Matching BOM ids are captured before the update because the update can change location
        // or program; both are needed afterwards to relink components.
        String oldBomIdForPlan = getMatchingBomDetail(itemId, bomType, bomSubType, locationId, false, null, program);
        // The second lookup differs only in also checking complete status, which is the match used
        // for orders.
        String oldBomIdForOrder = getMatchingBomDetail(itemId, bomType, bomSubType, locationId, true, null, program);

        bomDao.updateMBomRevision(comments, userName, itemId, manufacturingBomChange, bomNumber, mbomRevDate,
                                  ucfMbomRevVch1, ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5,
                                  ucfMbomRevVch6, ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10,
                                  ucfMbomRevVch11, ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15,
                                  ucfMbomRevVch2551, ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001,
                                  ucfMbomRevVch40002, ucfMbomRevNum1, ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4,
                                  ucfMbomRevNum5, ucfMbomRevDate1, ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4,
                                  ucfMbomRevDate5, ucfMbomRevFlag1, ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4,
                                  ucfMbomRevFlag5, obsoleteFlag, phantomKit, bomId, locationId, program, externalPlmNo,
                                  calledFrom, workFlow, source, commodityJurisdiction, commodityClassification);

        // Relinking runs after the update so it sees the new location and program alongside the
        // old ones.
        relinkComponentBomId(itemId, bomType, bomSubType, oldLocationId, locationId, oldBomIdForPlan, oldBomIdForOrder,
                             oldProgram, program);

        // Effectivities are cleaned only after the stored revision holds the new location or
        // program.
        deleteRelatedBomEffectivitiesForChangedLocationOrProgram(partNumber, partChange, itemId, locationId, program,
                                                                 oldLocationId, oldProgram);
        showChangeNotificationUdv(bomId, associateChange);
        // The tool refresh comes last so it shows the fully updated state.
        event.refreshTool();
    }

    /**
     * Delete related Bom effectivities for canged location or program.
     * 
     * @param partNumber
     * @param partChange
     * @param itemId
     * @param locationId
     * @param program
     * @param localLocationId
     * @param localProgram
     */
    protected void deleteRelatedBomEffectivitiesForChangedLocationOrProgram(String partNumber, String partChange,
                                                                            String itemId, String locationId,
                                                                            String program, String localLocationId,
                                                                            String localProgram) {
        // Only act when the location or the program differs from the stored one
        if (!StringUtils.equalsIgnoreCase(locationId, localLocationId) ||
                !StringUtils.equalsIgnoreCase(program, localProgram)) {
            Map<String, Object> serialLotInfo = new HashMap<String, Object>();
            // An empty location or program is looked up as "ANY", the value stored for no
            // restriction.
            locationId = StringUtils.defaultIfEmpty(locationId, "ANY");
            program = StringUtils.defaultIfEmpty(program, "ANY");
            try {
                serialLotInfo = bomDao.selectItemSerialLotInfoUsingLocationAndProgram(itemId, locationId, program);
            }
            catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
                // When no row matches the location and program, the item's general serial and lot
                // flags are used instead.
                serialLotInfo =
                        bomDao.selectItemSerialLotInfoWithoutUsingLocationAndProgram(itemId);
            }
            String workOrderSerialFlag = (String) serialLotInfo.get("WO_SERIAL_FLAG");
            String workOrderLotFlag = (String) serialLotInfo.get("WO_LOT_FLAG");

            // These flags decide which effectivities are removed, as if the build item flag had
            // been set to N.
            item.deleteRelatedBomEffectivitiesForBuildItemFlagUpdatedToN(partNumber, partChange, program,
                                                                         workOrderSerialFlag, workOrderLotFlag,
                                                                         "Update", locationId);
        }
    }

    /**
     * Get the mbom revision date.
     * @param mbomRevDate
     * @param calledFrom
     * @param externalPlmNo
     * @return java.util.Date object
     */
    protected java.util.Date getMBOMRevDate(java.util.Date mbomRevDate, String calledFrom, String externalPlmNo) {
        // Default the date for revisions coming from BIS with an external PLM number
        if (mbomRevDate == null && StringUtils.isNotEmpty(externalPlmNo) &&
                StringUtils.equalsIgnoreCase(calledFrom, "BIS_BOM")) {
            // The date is filled only when all three hold: no date given, an external PLM number
            // present, and the call from BIS_BOM; any other caller keeps a null date.
            mbomRevDate = dateUtils.getShiftedStartTimeSystemDate();
        }
        return mbomRevDate;
    }

    /**
     * Get location details from database.
     * @param workLocation
     * @return String object
     */
    protected String getLocationId(String workLocation) {
        String locationId = null;
        if (StringUtils.isNotEmpty(workLocation)) {
            locationId = locDeptCentrDao.selectLocationId(workLocation);
        }
        return locationId;
    }

    /**
     * Show change notification.
     * @param bomId
     * @param associateChange
     */
    protected void showChangeNotificationUdv(String bomId, String associateChange) {
        // The notification is shown only for exactly "Y"; any other value, including lower case or
        // null, skips it.
        if (SoluminaUtils.stringEquals(associateChange, "Y")) {
            changeRequest.showChangeNotificationUdv(null, bomId, null, null, null, null, null, null, null, null, null,
                                                    null, null, "Update");
        }
    }

    /**
     * Get the matching bom detail.
     * @param itemId
     * @param bomType
     * @param bomSubType
     * @param locationId
     * @param checkCompleteStatus
     * @param currentBomId
     * @param program
     * @return String object
     */
    protected String getMatchingBomDetail(String itemId, String bomType, String bomSubType, String locationId,
                                          boolean checkCompleteStatus, String currentBomId, String program) {
        // The two global settings decide whether location and program take part in matching BOMs.
        Map mbomInfoForPlan =
                bomDao.getMatchingBomDetail(itemId, bomType, bomSubType, locationId, checkCompleteStatus, currentBomId,
                                            program, globalConfiguration.getLocationMBomLinkParamValue(),
                                            globalConfiguration.getProgramMBomLinkParamValue());
        // Only BOM_ID is returned; other columns in the result are ignored.
        return (String) mbomInfoForPlan.get("BOM_ID");
    }

}
