package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * This class implements manufacturing BOM line, reference designator and configuration
 * maintenance. Every mutating method first checks the MBOM_UPDATE privilege.
 */
public class BomImpl implements IBom {
    private IBomDao bomDao = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IItemDao itemDao = null;
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    protected Log logger = LogFactory.getLog(BomImpl.class);
    private IPlanDao planDao = null;

    @Reference
    private IPlan plan = null;
    @Override
    public String insertMBomLine(String partNumber, String bomId, String lineNo,
                                 String lineDesc, String stdPartId,
                                 String bomLineId, String calledFrom ,final String ucfBomLineNoVch1,
                                 final String ucfBomLineNoVch2,
                                 final String ucfBomLineNoVch3,
                                 final String ucfBomLineNoVch4,
                                 final String ucfBomLineNoVch5,
                                 final String ucfBomLineNoVch6,
                                 final String ucfBomLineNoVch7,
                                 final String ucfBomLineNoVch8,
                                 final String ucfBomLineNoVch9,
                                 final String ucfBomLineNoVch10,
                                 final String ucfBomLineNoVch11,
                                 final String ucfBomLineNoVch12,
                                 final String ucfBomLineNoVch13,
                                 final String ucfBomLineNoVch14,
                                 final String ucfBomLineNoVch15,
                                 final Number ucfBomLineNoNum1,
                                 final Number ucfBomLineNoNum2,
                                 final Number ucfBomLineNoNum3,
                                 final Number ucfBomLineNoNum4,
                                 final Number ucfBomLineNoNum5,
                                 final java.util.Date ucfBomLineNoDate1,
                                 final java.util.Date ucfBomLineNoDate2,
                                 final java.util.Date ucfBomLineNoDate3,
                                 final java.util.Date ucfBomLineNoDate4,
                                 final java.util.Date ucfBomLineNoDate5,
                                 final String ucfBomLineNoFlag1,
                                 final String ucfBomLineNoFlag2,
                                 final String ucfBomLineNoFlag3,
                                 final String ucfBomLineNoFlag4,
                                 final String ucfBomLineNoFlag5) {
    
        String userName = ContextUtil.getUsername();

        if (!StringUtils.equalsIgnoreCase(calledFrom, "Create New Revision")
                && !StringUtils.equalsIgnoreCase(calledFrom, "EBOM_TO_MBOM")) {
            // Only revision creation and EBOM-to-MBOM conversion keep the caller's line id. Every
            // other caller gets a new id from the sequence, and that id is the value this method
            // returns.
            bomLineId = soluminaSequence.nextStringValue();
        }

        validator.checkUserPrivilege("MBOM_UPDATE");

        StringUtils.defaultIfEmpty(lineNo, "N/A");

        // A line tied to a standard part may not use the placeholder line number "N/A".
        if (StringUtils.isEmpty(stdPartId) == false
                && SoluminaUtils.stringEquals(lineNo, "N/A")) {
            message.raiseError("MFI_FD5E8BB163DC46BA9E366672ED2FF79A");
        }
        String manufacturingBomChange = StringUtils.EMPTY;
        String manufacturingBomStatus = StringUtils.EMPTY;
        String obsoleteFlag = StringUtils.EMPTY;
        String bomType = StringUtils.EMPTY;
        String externalPlmNo = StringUtils.EMPTY;

        try {
            // A BOM id with no BOM row is reported against the part number. In that case the
            // status fields keep their empty defaults.
            Map<String, Object> bomInformationMap = bomDao.selectBomInfo(bomId);
            manufacturingBomChange = (String) bomInformationMap.get("MFG_BOM_CHG");
            manufacturingBomStatus = (String) bomInformationMap.get("MFG_BOM_STATUS");
            obsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
            bomType = (String) bomInformationMap.get("BOM_TYPE");
            externalPlmNo = (String) bomInformationMap.get("EXTERNAL_PLM_NO");
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            message.raiseError("MFI_50100", partNumber);
        }
        // The flag is compared case-sensitively against "Y" here, while the update path compares
        // it ignoring case.
        final boolean isPriorBOMObsolete = SoluminaUtils.stringEquals(obsoleteFlag, "Y");

        // An obsolete prior BOM blocks the insert unless the BOM type is EBOM and it carries an
        // external PLM number. The external EBOM case still accepts new lines.
        final boolean isEBOMExeternal = StringUtils.equalsIgnoreCase(bomType, "EBOM") && StringUtils.isNotEmpty(externalPlmNo);

        if (isPriorBOMObsolete && !isEBOMExeternal) {
            message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64",
                    partNumber, manufacturingBomChange);
        }

        // Lines cannot be added to a BOM whose status is COMPLETE or CANCEL. The status comparison
        // ignores case.
        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "COMPLETE")) {
            message.raiseError("MFI_50264");
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "CANCEL")) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }

		// Line numbers must be unique within a BOM. The check runs before the insert so that a
		// duplicate is reported with its line number.
		boolean duplicateLine = bomDao.selectMBomLineExists(bomId, lineNo);
        if (duplicateLine ){
            message.raiseError("MFI_960B553FB6504BE08E895FB59D0FC274",
                    lineNo);
		}

        bomDao.insertMbomLine(bomId, lineNo, userName, lineDesc, bomLineId, stdPartId ,
                ucfBomLineNoVch1,
                ucfBomLineNoVch2,
                ucfBomLineNoVch3,
                ucfBomLineNoVch4,
                ucfBomLineNoVch5,
                ucfBomLineNoVch6,
                ucfBomLineNoVch7,
                ucfBomLineNoVch8,
                ucfBomLineNoVch9,
                ucfBomLineNoVch10,
                ucfBomLineNoVch11,
                ucfBomLineNoVch12,
                ucfBomLineNoVch13,
                ucfBomLineNoVch14,
                ucfBomLineNoVch15,
                ucfBomLineNoNum1,
                ucfBomLineNoNum2,
                ucfBomLineNoNum3,
                ucfBomLineNoNum4,
                ucfBomLineNoNum5,
                ucfBomLineNoDate1,
                ucfBomLineNoDate2,
                ucfBomLineNoDate3,
                ucfBomLineNoDate4,
                ucfBomLineNoDate5,
                ucfBomLineNoFlag1,
                ucfBomLineNoFlag2,
                ucfBomLineNoFlag3,
                ucfBomLineNoFlag4,
                ucfBomLineNoFlag5);

        // After the line row exists, the plan side is updated to attach this BOM to the line
        // number.
        plan.setBOMAtLines(bomId,lineNo);

        return bomLineId;
    }

    public void updateMBomLine(String partNumber, String bomId,
                               String lineNo, String lineDesc, String stdPartId, String bomLineId,
                               final String ucfBomLineNoVch1,
                               final String ucfBomLineNoVch2,
                               final String ucfBomLineNoVch3,
                               final String ucfBomLineNoVch4,
                               final String ucfBomLineNoVch5,
                               final String ucfBomLineNoVch6,
                               final String ucfBomLineNoVch7,
                               final String ucfBomLineNoVch8,
                               final String ucfBomLineNoVch9,
                               final String ucfBomLineNoVch10,
                               final String ucfBomLineNoVch11,
                               final String ucfBomLineNoVch12,
                               final String ucfBomLineNoVch13,
                               final String ucfBomLineNoVch14,
                               final String ucfBomLineNoVch15,
                               final Number ucfBomLineNoNum1,
                               final Number ucfBomLineNoNum2,
                               final Number ucfBomLineNoNum3,
                               final Number ucfBomLineNoNum4,
                               final Number ucfBomLineNoNum5,
                               final java.util.Date ucfBomLineNoDate1,
                               final java.util.Date ucfBomLineNoDate2,
                               final java.util.Date ucfBomLineNoDate3,
                               final java.util.Date ucfBomLineNoDate4,
                               final java.util.Date ucfBomLineNoDate5,
                               final String ucfBomLineNoFlag1,
                               final String ucfBomLineNoFlag2,
                               final String ucfBomLineNoFlag3,
                               final String ucfBomLineNoFlag4,
                               final String ucfBomLineNoFlag5) {

        String userName = ContextUtil.getUsername();

        validator.checkUserPrivilege("MBOM_UPDATE");
        // Unlike the insert path, update requires a line number.
        validator.checkMandatoryField("Line", lineNo, "MANDATORY_FIELD");
        if (StringUtils.isEmpty(stdPartId) == false
                && SoluminaUtils.stringEquals(lineNo, "N/A")) {
            message.raiseError("MFI_FD5E8BB163DC46BA9E366672ED2FF79A");
        }
        String manufacturingBomStatus = StringUtils.EMPTY;
        String obsoleteFlag = StringUtils.EMPTY;
        String manufacturingBomChange = StringUtils.EMPTY;
        try {
            Map<String, Object> bomInformationMap = bomDao.selectBomInfo(bomId);
            manufacturingBomChange = (String) bomInformationMap
                    .get("MFG_BOM_CHG");
            manufacturingBomStatus = (String) bomInformationMap
                    .get("MFG_BOM_STATUS");
            obsoleteFlag = (String) bomInformationMap
                    .get("OBSOLETE_RECORD_FLAG");
        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            message.raiseError("MFI_50100", partNumber);
        }

        // This assumes OBSOLETE_RECORD_FLAG is present in the map. A null value there would throw
        // a NullPointerException on equalsIgnoreCase.
        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64",
                    partNumber, manufacturingBomChange);
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "COMPLETE")) {
            message.raiseError("MFI_50264");
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "CANCEL")) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }

        // The update does not repeat the duplicate line check that the insert performs.
        bomDao.updateMbomLine(bomId, lineNo, lineDesc, userName, bomLineId, stdPartId,
                ucfBomLineNoVch1,
                ucfBomLineNoVch2,
                ucfBomLineNoVch3,
                ucfBomLineNoVch4,
                ucfBomLineNoVch5,
                ucfBomLineNoVch6,
                ucfBomLineNoVch7,
                ucfBomLineNoVch8,
                ucfBomLineNoVch9,
                ucfBomLineNoVch10,
                ucfBomLineNoVch11,
                ucfBomLineNoVch12,
                ucfBomLineNoVch13,
                ucfBomLineNoVch14,
                ucfBomLineNoVch15,
                ucfBomLineNoNum1,
                ucfBomLineNoNum2,
                ucfBomLineNoNum3,
                ucfBomLineNoNum4,
                ucfBomLineNoNum5,
                ucfBomLineNoDate1,
                ucfBomLineNoDate2,
                ucfBomLineNoDate3,
                ucfBomLineNoDate4,
                ucfBomLineNoDate5,
                ucfBomLineNoFlag1,
                ucfBomLineNoFlag2,
                ucfBomLineNoFlag3,
                ucfBomLineNoFlag4,
                ucfBomLineNoFlag5);
    }

    @SuppressWarnings("unchecked")
    public void deleteMBomLine(String bomId, String lineNo, String bomLineId) {
        /* 2.Check the user privilege */
        validator.checkUserPrivilege("MBOM_UPDATE");

        /* 3.Check the bom status. If status is COMPLETE or CANCEL then raise an error. */
        String manufacturingBomStatus = bomDao
                .selectMBomStatus(bomId);

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "COMPLETE")) {
            message.raiseError("MFI_50264");
        }

        if (StringUtils.equalsIgnoreCase(manufacturingBomStatus,
                "CANCEL")) {
            message.raiseError("MFI_B492DB90C256429F99C1809158D57CAC");
        }

        /* 4.Check the components for bom line id */
        List<Map<String, Object>> mBomInformationList = bomDao
                .selectMBomComponentInfo(bomId, bomLineId, null);
        /* 5.If components exists on Bom line then remove them first */
        if (mBomInformationList.size() != 0) {
            // Components, tools and documents are removed before the line itself, so that the line
            // delete does not hit dependent rows.
            deleteBomComponent(bomId, bomLineId, mBomInformationList);
        }/* 6.Check for tools for bom line id */
        List<Map<String, Object>> toolList = bomDao
                .selectMBomToolInfo(bomId, bomLineId, null);
        /* 7.If tool records exists are there */
        if (toolList.size() != 0) {
            deleteBomTool(bomId, bomLineId, toolList);
        }
        /* 8.select all documents from document table for this Bom Line Id */
        deleteBomDocuments(bomId, bomLineId);

        /* 9.Delete bom line from line master. */
        try {
            // Plan references to this line are cleared before the line row is deleted, so that
            // plans do not point at a removed line.
            planDao.clearBOMLineAtPlan(bomId,lineNo);
            int rowCount = bomDao.deleteMbomLine(bomId, bomLineId);
            // A zero row count means no line matched this BOM id and line id, and it is reported
            // using the line number.
            if (rowCount == 0) {
                /* 10.If no record(s) found while deleting, raise error */
                message.raiseError("MFI_BB6332D3F1054031A2828FDDA6366E60", lineNo);

            }
        } catch (DataIntegrityViolationException dataIntegrityViolationException) {
            logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
        }
    }

    /**
     * This deletes the configuration and the BOM link of every document on the line. With no
     * documents, it does nothing.
     */
    protected void deleteBomDocuments(String bomId, String bomLineId) {
        final List<Map<String, Object>> documentList = bomDao.selectMBomDocumentInfo(bomId, bomLineId);

        if (documentList.size() != 0) {
            final Iterator<Map<String, Object>> documentIterator = documentList.listIterator();

            /* 10.Delete all configuration for documents from configuration table */
            /* 11.Remove the Document reference on Bom Line from document table. */
            while (documentIterator.hasNext()) {
                final Map<String, Object> documentMap = documentIterator.next();
                final String objectId = (String) documentMap.get("OBJECT_ID");

                // The configuration rows for each document are removed before its link to the BOM,
                // and this is repeated for every document found on the line.
                bomDao.deleteDocumentConfig(bomId, objectId, null);
                bomDao.deleteBOMDocLink(bomId, objectId, null);
            }
        }
    }

    /**
     * The caller passes the tools already selected for the line. It calls this only when that list
     * is non-empty.
     */
    protected void deleteBomTool(String bomId, String bomLineId,
                               List<Map<String, Object>> toolList) {
        final Iterator<Map<String, Object>> toolIterator = toolList.listIterator();

        /* 8.Remove all configurations for the tools from tool configuration table */
        while (toolIterator.hasNext()) {
            final Map<String, Object> toolMap = toolIterator.next();
            final String bomComponentToolId = (String) toolMap
                    .get("BOM_COMP_TOOL_ID");
            // The configuration is deleted per tool, then all tools on the line are deleted in a
            // single call below.
            bomDao.deleteToolConfig(bomId, bomComponentToolId, null);

        }
        /* 9.Delete from the tool associated to the bom line. */

        bomDao.deleteBomToolComponent(null, bomId, bomLineId);
    }

    /**
     * The caller passes the components already selected for the line. It calls this only when that
     * list is non-empty.
     */
    protected void deleteBomComponent(String bomId, String bomLineId,
                                    List<Map<String, Object>> mBomInformationList) {
        final Iterator<Map<String, Object>> mBomInformationIterator = mBomInformationList
                .listIterator();
        while (mBomInformationIterator.hasNext()) {
            final Map<String, Object> mBomInformation = mBomInformationIterator.next();
            final String bomCompId = (String) mBomInformation
                    .get("BOM_COMP_ID");

            // For each component, the reference designators, configurations, their transaction
            // copies and alternates are removed before the components of the line are deleted in
            // bulk.
            bomDao.deleteAllReferenceDesignatorForComp(bomCompId, bomId);
            bomDao.deleteAllConfigForComp(bomCompId, bomId);

            bomDao.deleteAllReferenceDesignatorTransForComp(bomCompId, bomId);
            bomDao.deleteAllConfigurationTransForComp(bomCompId, bomId);

            bomDao.deleteAlternatesOfComponents(bomCompId, bomId, null);
        }
        // A null component id together with the line id is used to delete every component on that
        // line in one call.
        bomDao.deleteComponent(null, bomId, bomLineId);
    }

    public void insertComponentReferenceDesignator(String bomComponentId,
                                                   String referenceDesignator,
                                                   Number referenceDesignatorQuantity,
                                                   Number referenceDesignatorPreferenceRank,
                                                   String parentBomNumber,
                                                   String parentManufacturingBomChange,
                                                   String itemId,
                                                   String bomId,
                                                   String calledFrom) {

        String userName = ContextUtil.getUsername();
        // Validation runs before the insert and returns the component's current quantity, which is
        // then compared with the new reference designator total.
        Number parentQuantity = validationToInsertComponentRefDes(bomComponentId,
                referenceDesignator, referenceDesignatorQuantity,
                referenceDesignatorPreferenceRank, parentBomNumber,
                parentManufacturingBomChange, itemId, bomId);

        bomDao.insertComponentReferenceDesignator(bomComponentId,
                referenceDesignator, referenceDesignatorQuantity,
                referenceDesignatorPreferenceRank, userName, bomId);

        Number referenceDesignatorQuantitySum = bomDao.selectComponentReferenceDesignatorQtySum(bomComponentId,bomId);

        // The component quantity is raised only when the summed reference designator quantity
        // exceeds it; it is never lowered here. For example, with a component quantity of 3 and a
        // new sum of 4, the quantity becomes 4. A null sum leaves the quantity unchanged.
        if(referenceDesignatorQuantitySum!=null&&referenceDesignatorQuantitySum.doubleValue()>parentQuantity.doubleValue()){
            bomDao.updateComponentQty(referenceDesignatorQuantitySum, bomComponentId,bomId);
        }
        
        // The component is propagated into authored lines only when the caller identifies itself
        // as "REF_DES".
        if(StringUtils.equalsIgnoreCase(calledFrom, "REF_DES")) {
        	insertBomCompInAuthoredLines(bomId,bomComponentId,calledFrom);
        }
    }

    protected Number validationToInsertComponentRefDes(String bomComponentId,
                                                       String referenceDesignator,
                                                       Number referenceDesignatorQuantity,
                                                       Number referenceDesignatorPreferenceRank,
                                                       String parentBomNumber,
                                                       String parentManufacturingBomChange,
                                                       String itemId, String bomId) {
        String obsoleteFlag = StringUtils.EMPTY;

        validatePrivsAndMandatoryFields(bomComponentId, referenceDesignator);

        // This assumes the obsolete flag for the BOM is not null, because equalsIgnoreCase is
        // called on it below.
        obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

        String phantomKit = bomDao
                .selectMBomCompPhantomKit(bomComponentId,bomId);

        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
                    parentBomNumber, parentManufacturingBomChange);
        }

        // Reference designators cannot be added to a component marked as a phantom kit ("Y",
        // ignoring case).
        if (StringUtils.equalsIgnoreCase(phantomKit,
                "Y")) {
            message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D");
        }

        // A null quantity is reported here, and the method returns early before any numeric checks
        // dereference it.
        if (null == referenceDesignatorQuantity) {
            message.raiseError("MFI_8E9E6EB8BEF1457185D17025CA5EA155");
            return null;
        }

        // Any reference designator quantity other than exactly 1 is rejected here. The comparison
        // is done in double, so 1.0 passes and 1.5 does not.
        if (referenceDesignatorQuantity.doubleValue() != NumberUtils.INTEGER_ONE
                .intValue()) {
            message.raiseError("MFI_0BC4F5F1B965430C910A9D632B2BFF21");
        } else if (referenceDesignatorQuantity.longValue() < 0) {
            message.raiseError("MFI_50762");
        } else {
            validator
                    .checkStringLength(referenceDesignatorQuantity.toString(),
                            SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
                            "MFI_4F7288FE06DA469D992839CF363EF793");
        }

        // The preference rank is limited to 4 characters of its toString form. For example, 9999
        // passes and 10000 fails; the minus sign of a negative value also counts as a character.
        if (null != referenceDesignatorPreferenceRank
                && referenceDesignatorPreferenceRank.toString().length() > 4) {
            message.raiseError("MFI_820");
        }
        // The preference rank may be null. When it is given, it must not be negative.
        if (null != referenceDesignatorPreferenceRank
                && referenceDesignatorPreferenceRank.intValue() < 0) {
            message.raiseError("MFI_212F0BE6D7DC4C0BA1259C8C55ACC771");
        }

        raiseErrorWhenBomStatusCancelOrComplete(bomId);

        boolean integerFlagExists = itemDao.selectIsUnitOfMeasureInteger(itemId, "ANY", "ANY");

        // A fractional part is detected when the double value exceeds the truncated long value,
        // for example 2.5 > 2. It is rejected only when the item's unit of measure is flagged as
        // integer.
        if (referenceDesignatorQuantity.doubleValue()>referenceDesignatorQuantity.longValue() && integerFlagExists) {
            message.raiseError("MFI_50681");
        }

    	// The current component quantity is returned to the caller, which compares it with the
    	// reference designator total after the insert.
    	Number parentQuantity = bomDao.selectComponentQuantity(bomId,bomComponentId);

    	if(parentQuantity==null){
            message.raiseError("MFI_3A03E55AF69343B58DFCC7A1A0EC5B48");
    	}

        // The same reference designator may not appear twice on one component of this BOM.
        boolean referenceDesignatorExists = bomDao.selectMBomReferenceDesignatorExists(bomComponentId, referenceDesignator, bomId);

        if(referenceDesignatorExists){
            message.raiseError("MFI_3A2CADE65CD34A7797DEDE3E4FDB0E82",
                referenceDesignator);
        }
        
        return parentQuantity;
    }

    /**
     * These are the privilege and mandatory field checks shared by reference designator insertion.
     */
    protected void validatePrivsAndMandatoryFields(final String bomComponentId, final String referenceDesignator) {
        validator.checkUserPrivilege("MBOM_UPDATE");
        validator.checkMandatoryField("Bom Component Id", bomComponentId, "MFI_50821");
        validator.checkMandatoryField("Reference Designator", referenceDesignator, "MFI_20340");
    }

    public void insertMBOMConfiguration(String bomId, String bomComponentId, String configId,
                                        String parentBomNumber, String parentManufacturingBomChange) {
        ContextUtil.getUsername();

        /* Validation of required fields. */
        /* 1.Check the user privileges */
        /* 2.Check mandatory fields [ BOM Component Id, Configuration Name ] */
        validator.checkUserPrivilege("MBOM_UPDATE");
        validator.checkMandatoryField("Bom Component Id", bomComponentId, "MFI_20340");
        validator.checkMandatoryField("Configuration Name", configId, "MFI_20340");

        /* 3. Check from bom table for Obsolete record flag. If RecordFlag is ‘Y’ raise error 'MFI_2C63047571FC4CEF8FE1D890E26BE16F ' for Bom Number and Revision. */
        String obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
                    parentBomNumber, parentManufacturingBomChange);
        }

        /* 4. Raise an error if the bom status is COMPLETE or CANCEL. */
        raiseErrorWhenBomStatusCancelOrComplete(bomId);

        /* 5. Check whether configuration exists for the component in configuration table. */

        boolean configExist = bomDao.isBOMComponentConfigExist(bomId, bomComponentId, configId);
        // A configuration may be attached to a given component only once; an existing pairing is
        // reported.
        if (configExist){
            /* 6.If already exist then raise error */
            message.raiseError("MFI_14898658B75B4902AB7D977945465750");
        }
        /* 7.Insert bom id, component id and configuration id in configuration table. */
        bomDao.insertMBOMConfiguration(bomId, bomComponentId, configId);
    }

    public void insertMBOMToolConfiguration(String bomId,
                                            String bomComponentToolId, String configId,
                                            String parentBomNumber,
                                            String parentManufacturingBomChange) {
        ContextUtil.getUsername();

        /* Validation of required fields. */
        /* 1.Check the user privileges */
        /* 2.Check mandatory fields [ BOM Component Tool, Configuration Name ] */
        validator.checkUserPrivilege("MBOM_UPDATE");
        validator.checkMandatoryField("Bom Component Tool", bomComponentToolId, "MFI_20340");
        validator.checkMandatoryField("Configuration Name", configId, "MFI_20340");
        /* 3. Check from bom table for Obsolete record flag. If RecordFlag is ‘Y’ raise error 'MFI_2C63047571FC4CEF8FE1D890E26BE16F' for Bom Number and Revision. */
        String obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
                    parentBomNumber, parentManufacturingBomChange);
        }

        /* 4. Raise an error if the bom status is COMPLETE or CANCEL. */
        raiseErrorWhenBomStatusCancelOrComplete(bomId);

        /* 5. Check for already exists tool configuration exists. */
        boolean configExist = bomDao.isBOMToolConfigExist(bomId, bomComponentToolId, configId);
        // A configuration may be attached to a given tool only once.
        if (configExist) {
            message.raiseError("MFI_14898658B75B4902AB7D977945465750");

        }
        /* 6.Insert bom id, tool id and configuration id in configuration table. */
        bomDao.insertMBOMToolConfiguration(bomId, bomComponentToolId, configId);
    }

    public void insertMBOMDocumentConfiguration(String bomId, String objectId,
                                                String configId, String parentBomNumber,
                                                String parentManufacturingBomChange) {
        ContextUtil.getUsername();
        String obsoleteFlag = StringUtils.EMPTY;
        boolean configExist = false;

        /* Validation of required fields. */
        /* 1.Check the user privileges */
        /* 2.Check mandatory fields [ BOM Document, Configuration Name ] */
        validator.checkUserPrivilege("MBOM_UPDATE");
        validator.checkMandatoryField("Bom Document", objectId, "MFI_20340");
        validator.checkMandatoryField("Configuration Name", configId, "MFI_20340");

        /* 3. Based on bom id, check from bom table for Obsolete record flag. */
        obsoleteFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);

        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F",
                    parentBomNumber, parentManufacturingBomChange);
        }

        /* 4. Raise an error if the bom status is COMPLETE or CANCEL. */
        raiseErrorWhenBomStatusCancelOrComplete(bomId);

        /* 5. Check whether configuration exists for the document in configuration table. */
        configExist = bomDao.isBOMDocumentConfigExist(bomId, objectId, configId);
        // A configuration may be attached to a given document only once.
        if (configExist) {
            /* 6.If already exist then raise error */
            message.raiseError("MFI_14898658B75B4902AB7D977945465750");
        }
        /* 7.Insert bom id, document id and configuration id in configuration table. */
        bomDao.insertMBOMDocumentConfiguration(bomId, objectId, configId);
    }

    public void deleteMBOMConfiguration(String bomId, String bomCompId, String configId) {
        /* 1. Check the user privileges. */
        validator.checkUserPrivilege("MBOM_UPDATE");
        /* 2. Raise an error if the bom status is COMPLETE or CANCEL. */
        raiseErrorWhenBomStatusCancelOrComplete(bomId);
        try {
            // The configuration name is looked up before the delete so that the zero row case can
            // report the name rather than the id.
            String configName = bomDao.getMBOMConfigNameFromConfigId(configId);
            /* 3.Remove the configuration of the component. */
            int rowCount = bomDao.deleteMBOMConfig(bomId, bomCompId, configId);
            /* 4.If no record(s) found while deleting, raise error. */
            if (rowCount == 0) {
                message.raiseError("MFI_50100", configName);
            }
        } catch (DataIntegrityViolationException dataIntegrityViolationException) {
            logger.debug(dataIntegrityViolationException.getMessage(), dataIntegrityViolationException);
            message.raiseError("Configuration", configId);
        }
    }

}
