package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

@SuppressWarnings({"rawtypes", "unchecked"})
public class BomImpl implements IBom {
    private IBomDao bomDao = null;
    private IMessage message = null;
    private DataFieldMaxValueIncrementer soluminaSequence = null;
    private IDateUtils dateUtils = null;
    protected Log logger = LogFactory.getLog(BomImpl.class);
    
    protected void addEmptyDisplayToolParameters(String calledFrom, Map map) {
        if ("Current".equalsIgnoreCase(calledFrom)) {
            map.put("DISPLAY_LINE_NO", null);
            map.put("DISPLAY_TOOL_NO", null);
            map.put("DISPLAY_TOOL_TITLE", null);
            map.put("DISPLAY_TOOL_CHG", null);
            map.put("DISPLAY_STOCK_UOM", null);
            map.put("SERIAL_FLAG_DISP", null);
            map.put("EXP_FLAG_DISP", null);
        }
    }
    protected boolean processToolTransformation(String bomId, String bomComponentToolId, String notes, String calledFrom,
            boolean isAnyDifferenceExists, List resultList, Map map) {

        Map importedBom = new HashMap();
        Map transformedBom = new HashMap();
        getImportedAndTransformedTool(map, importedBom, transformedBom);

        // The flag is passed by value, so the result has to be reassigned here. Once any row
        // differs, it stays true for the rest of the loop in the caller.
        isAnyDifferenceExists = compareImportedAndTransformedBom(isAnyDifferenceExists, map, importedBom,
                transformedBom);

        // The yield message is built only for the "Current" view, after the change label has been
        // stored in CHANGES_APPLIED.
        if (StringUtils.equalsIgnoreCase(calledFrom, "Current")) {
            getYieldMessageForBomTool(map, importedBom, transformedBom);
        }

        addParameterForDifferenceExists(calledFrom, map, "N");

        String transformedBomComponentToolId = (String) map.get("TRANSFORMED_BOM_COMP_TOOL_ID");
        String importedBomComponentToolId = (String) map.get("IMPORTED_BOM_COMP_TOOL_ID");

        String newNotes = "";
        String lastAction = "INSERTED";
        // Only the component the user acted on gets the supplied notes and a recomputed last
        // action. Every other row keeps empty notes and "INSERTED".
        if (StringUtils.isNotEmpty(bomComponentToolId)
                && StringUtils.equalsIgnoreCase(transformedBomComponentToolId, bomComponentToolId)) {
            newNotes = notes;
            lastAction = selectLastAction(calledFrom, lastAction);
        } else if ("BIS_BOM".equalsIgnoreCase(calledFrom)) {
            newNotes = StringUtils.defaultString((String) map.get("IMPORTED_ITEM_NOTES"), "");
        }

        insertUpdateBomToolTransformation(bomId, bomComponentToolId, calledFrom, map, transformedBomComponentToolId,
                importedBomComponentToolId, newNotes, lastAction);

        // Prior approval is carried over only for BIS_BOM, and only when every compared field
        // matches, including notes and effectivity.
        if (importedBom.equals(transformedBom) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM")) {
            copyPriorApprovalStatus(bomId, transformedBomComponentToolId, false, null);
        }

        // The row map is added after its transformation fields have been filled in, so callers see
        // the inserted ID, status and time stamp.
        resultList.add(map);
        return isAnyDifferenceExists;
    }

    protected void getYieldMessageForBomTool(Map map, Map importedBom, Map transformedBom) {
        String changeStatus = (String) map.get("CHANGES_APPLIED");
        String yieldMessage = "";
        String toolMessage = "";
        boolean showMessage = false;
        String transformedToolNo = (String) transformedBom.get("TOOL_NO");
        String importedToolNo = (String) importedBom.get("TOOL_NO");
        String transfromedToolRevisionNo = (String) transformedBom.get("TOOL_CHG");
        String importedToolRevisionNo = (String) importedBom.get("TOOL_CHG");
        // LABELP and LABELM produce a single message naming one tool number. The field-by-field
        // comparison runs only for other labels.
        if ("LABELP".equals(changeStatus)) {
            showMessage = true;
            yieldMessage = message.buildUnformattedMessage("",
                    "MFI_2481CF59599044D58883329F39388BC7", transformedToolNo, false);
        } else if ("LABELM".equals(changeStatus)) {
            showMessage = true;
            yieldMessage = message.buildUnformattedMessage("",
                    "MFI_EC4B3DC793E747E3881F699CCC51F753", importedToolNo, false);
        } else {
            yieldMessage = message.buildUnformattedMessage("",
                    "MFI_4F4F28222EC44627B4D199D7B72203FF", importedToolNo, importedToolRevisionNo, false);
            // Each difference found appends a line to the message so far, separated by CRLF. The
            // order here is the order the lines appear in.
            if (!SoluminaUtils.stringEquals(importedToolNo, transformedToolNo)) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_9788F58CC6E34532929AA1DB822EAA53", "Tool No/Tool Rev", transformedToolNo,
                        transfromedToolRevisionNo, false);
                // PART_MSG holds only the tool number and revision part of the text. The line,
                // quantity, flag and UOM lines appended later are not included.
                toolMessage = yieldMessage;
            }
            String importedToolChg = (String) importedBom.get("TOOL_CHG");
            String transformedToolChg = (String) transformedBom.get("TOOL_CHG");
            // A revision change is reported on its own only when the tool number matches.
            // Otherwise it is already covered by the combined "Tool No/Tool Rev" line.
            if (!SoluminaUtils.stringEquals(importedToolChg, transformedToolChg)
                    && (SoluminaUtils.stringEquals(importedToolNo, transformedToolNo))) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_2E4D7964B55C41F0A90BF2FB9C8C3B55", "Tool Rev", transformedToolChg, false);
                toolMessage = yieldMessage;
            }

            String importedLineNo = (String) importedBom.get("LINE_NO");
            String transformedLineNo = (String) transformedBom.get("LINE_NO");
            if (!SoluminaUtils.stringEquals(importedLineNo, transformedLineNo)) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D", "BOM Line No", importedLineNo, transformedLineNo,
                        false);
            }
            Number importedQty = (Number) importedBom.get("QTY");
            Number transformedQty = (Number) transformedBom.get("QTY");
            // Quantities are compared as doubles, so an Integer 2 and a BigDecimal 2.0 count as
            // equal.
            if (NumberUtils.compare(importedQty.doubleValue(), transformedQty.doubleValue()) != 0) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D", "Quantity", importedQty.toString(), transformedQty.toString(),
                        false);
            }
            String importedSerialFlag = (String) importedBom.get("SERIAL_FLAG");
            String transformedSerialFlag = (String) transformedBom.get("SERIAL_FLAG");
            if (!SoluminaUtils.stringEquals(importedSerialFlag, transformedSerialFlag)) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D",
                        "Serial_Flag".replace("_", " "),
                        importedSerialFlag, transformedSerialFlag, false);
            }
            String importedExpFlag = (String) importedBom.get("EXP_FLAG");
            String transformedExpFlag = (String) transformedBom.get("EXP_FLAG");
            if (!SoluminaUtils.stringEquals(importedExpFlag, transformedExpFlag)) {
                showMessage = true;
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D", "Exp Flag", importedExpFlag, transformedExpFlag, false);
            }
            String importedStockUom = (String) importedBom.get("STOCK_UOM");
            String transformedStockUom = (String) transformedBom.get("STOCK_UOM");
            if (!SoluminaUtils.stringEquals(importedStockUom, transformedStockUom)) {
                showMessage = true;
                // A null or empty UOM is shown as "Empty", so the message never prints a blank
                // value.
                yieldMessage = message.buildUnformattedMessage(yieldMessage + "\r" + "\n",
                        "MFI_C2779FA6930740139B50EBABC0A53A9D", "UOM",
                        StringUtils.defaultIfEmpty(importedStockUom, "Empty"),
                        StringUtils.defaultIfEmpty(transformedStockUom, "Empty"), false);
            }
        }
        if (!showMessage) {
            yieldMessage = message.buildUnformattedMessage("",
                    "MFI_4F4F28222EC44627B4D199D7B72203FF", importedToolNo, importedToolRevisionNo, false);

        }
        // MSG and PART_MSG are set to null unless at least one difference line was produced.
        map.put("MSG", showMessage ? yieldMessage : null);
        map.put("PART_MSG", showMessage ? toolMessage : null);
    }

    protected void insertUpdateBomToolTransformation(String bomId, String bomComponentToolId, String calledFrom, Map map,
            String transformedBomComponentToolId, String importedBomComponentToolId, String newNotes,
            String lastAction) {
        String transformationId = (String) map.get("TRANSFORMATION_ID");
        // With no transformation ID on the row, a new transformation is inserted. An existing one
        // is updated only for the acted-on component, when calledFrom contains "Update".
        if (StringUtils.isEmpty(transformationId)) {
            insertTransformation(bomId, calledFrom, map, transformedBomComponentToolId, importedBomComponentToolId,
                    newNotes, lastAction);
        } else if (StringUtils.isNotEmpty(bomComponentToolId)
                && StringUtils.equalsIgnoreCase(transformedBomComponentToolId, bomComponentToolId)
                && StringUtils.contains(calledFrom, "Update")) {
            // An update always resets the status to UNAPPROVED, whatever the status was before.
            bomDao.updateTransformation(transformationId, "UNAPPROVED", newNotes);
        }
    }

    protected void insertTransformation(String bomId, String calledFrom, Map map,
            String transformedBomComponentToolId, String importedBomComponentToolId, String newNotes,
            String lastAction) {
        // A new ID is taken from the sequence for every insert, so calling this twice for the same
        // row creates two records.
        String transformationId = soluminaSequence.nextStringValue();
        String transformationStatus = getTransformationStatusToBeInserted(bomId);
        String transformedBy = ContextUtil.getUsername();
        String userName = ContextUtil.getUsername();
        java.util.Date transformedOn = null;
        java.util.Date timestamp = null;
        // For "Current", the audit fields are copied from the first existing record for this
        // component, if there is one. Otherwise the current user and null dates are used.
        if ("Current".equalsIgnoreCase(calledFrom)) {
            List mBomTransform = bomDao.selectMBomTransform(bomId, transformedBomComponentToolId);
            Iterator iterator = mBomTransform.iterator();
            if (iterator.hasNext()) {
                Map record = (Map) iterator.next();
                transformedOn = (java.util.Date) record.get("TRANSFORMED_ON");
                transformedBy = (String) record.get("TRANSFORMED_BY");
                userName = (String) record.get("UPDT_USERID");
                timestamp = (java.util.Date) record.get("TIME_STAMP");
            }
        }

        bomDao.insertTransformation(transformationId, bomId, importedBomComponentToolId, transformedBomComponentToolId,
                transformationStatus, newNotes, lastAction, userName, calledFrom, transformedOn, transformedBy,
                timestamp);
        // The row map is filled in so the caller shows the new record without querying it again.
        // The map status is always PENCIL_MARK, whatever status was stored.
        map.put("TRANSFORMATION_ID", transformationId);
        map.put("NOTES", newNotes);
        map.put("TRANSFORMATION_STATUS", "PENCIL_MARK");
        map.put("UPDT_USERID", userName);
        // The stored time stamp is reused only when a transformed-on date was found. Otherwise the
        // current time is shown.
        if (transformedOn != null) {
            map.put("TIME_STAMP", timestamp);
        } else {
            map.put("TIME_STAMP", new java.util.Date());
        }
    }

    protected boolean compareImportedAndTransformedBom(boolean isAnyDifferenceExists, Map map, Map importedBom,
            Map transformedBom) {
        // HashMap equality compares every key, including title, unit type, effectivity and notes,
        // not only the fields listed in the message. Two null values count as equal.
        if (importedBom.equals(transformedBom)) {
            map.put("CHANGES_APPLIED", "LABELN");
        } else {
            // The label is derived with TOOL_NO as the key field.
            getChangeStatusLabel(map, importedBom, transformedBom, "TOOL_NO");
            isAnyDifferenceExists = true;
        }

        return isAnyDifferenceExists;
    }

    // Both maps get the same keys, so equals() compares the imported and transformed values field
    // by field.
    protected void getImportedAndTransformedTool(Map map, Map importedBom, Map transformedBom) {
        importedBom.put("LINE_NO", map.get("IMPORTED_LINE_NO"));
        importedBom.put("TOOL_NO", map.get("IMPORTED_TOOL_NO"));
        importedBom.put("TOOL_CHG", map.get("IMPORTED_TOOL_CHG"));
        importedBom.put("TOOL_TITLE", map.get("IMPORTED_TOOL_TITLE"));
        importedBom.put("QTY", map.get("IMPORTED_QTY"));
        importedBom.put("SERIAL_FLAG", map.get("IMPORTED_SERIAL_FLAG"));
        importedBom.put("EXP_FLAG", map.get("IMPORTED_EXP_FLAG"));
        importedBom.put("UNIT_TYPE", map.get("IMPORTED_UNIT_TYPE"));
        importedBom.put("EFF_FROM", map.get("IMPORTED_EFF_FROM"));
        importedBom.put("EFF_FROM_DATE", map.get("IMPORTED_EFF_FROM_DATE"));
        importedBom.put("EFF_THRU", map.get("IMPORTED_EFF_THRU"));
        importedBom.put("EFF_THRU_DATE", map.get("IMPORTED_EFF_THRU_DATE"));
        importedBom.put("STOCK_UOM", map.get("IMPORTED_STOCK_UOM"));
        importedBom.put("ITEM_NOTES", map.get("IMPORTED_ITEM_NOTES"));
        transformedBom.put("LINE_NO", map.get("TRANSFORMED_LINE_NO"));
        transformedBom.put("TOOL_NO", map.get("TRANSFORMED_TOOL_NO"));
        transformedBom.put("TOOL_CHG", map.get("TRANSFORMED_TOOL_CHG"));
        transformedBom.put("TOOL_TITLE", map.get("TRANSFORMED_TOOL_TITLE"));
        transformedBom.put("QTY", map.get("TRANSFORMED_QTY"));
        transformedBom.put("SERIAL_FLAG", map.get("TRANSFORMED_SERIAL_FLAG"));
        transformedBom.put("EXP_FLAG", map.get("TRANSFORMED_EXP_FLAG"));
        transformedBom.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
        transformedBom.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
        transformedBom.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
        transformedBom.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
        transformedBom.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
        transformedBom.put("STOCK_UOM", map.get("TRANSFORMED_STOCK_UOM"));
        transformedBom.put("ITEM_NOTES", map.get("TRANSFORMED_ITEM_NOTES"));
    }

    public List selectMBOMDocumentTransformationTab(String bomId, String whereClause, String objectId, String notes,
            String differencesView, String calledFrom) {

        boolean isAnyDifferenceExists = false;
        List resultList = new ArrayList();
        // Each row is consumed through the iterator inside processDocumentTransformation. That
        // method must call next() exactly once per pass, or the loop will not end.
        List transformaitonList = bomDao.selectMBOMDocumentTransformation(bomId, differencesView, whereClause);
        ListIterator result = transformaitonList.listIterator();
        while (result.hasNext()) {
            isAnyDifferenceExists = processDocumentTransformation(bomId, objectId, notes, calledFrom,
                    isAnyDifferenceExists, resultList, result);

        }

        // The combined difference flag is applied to the whole list after every row has been
        // processed.
        addParameterForDifferenceExists(calledFrom, isAnyDifferenceExists, transformaitonList);

        // Transformations for the BOM are deleted only after all rows are processed and inserted.
        deleteTransformation(bomId);

        // When there are no rows, one placeholder row with every column set to null is returned,
        // so the grid still gets its columns.
        if (resultList.isEmpty()) {
            initEmptyDocumentResultset(calledFrom, resultList);
        }
        return resultList;
    }

    protected void initEmptyDocumentResultset(String calledFrom, List resultList) {
        Map map = new HashMap();
        map.put("TRANSFORMED_LINE_NO", null);
        map.put("TRANSFORMED_BOM_LINE_ID", null);
        map.put("TRANSFORMED_OBJECT_ID", null);
        map.put("OBJECT_ID", null);
        map.put("TRANSFORMED_OBJECT_TAG", null);
        map.put("TRANSFORMED_OBJECT_REV", null);
        map.put("TRANSFORMED_OBJECT_VER", null);
        map.put("TRANSFORMED_OBJECT_DESC", null);
        map.put("IMPORTED_CLASSIFICATION", null);
        map.put("IMPORTED_LINE_NO", null);
        map.put("IMPORTED_BOM_LINE_ID", null);
        map.put("IMPORTED_OBJECT_ID", null);
        map.put("IMPORTED_OBJECT_TAG", null);
        map.put("IMPORTED_OBJECT_REV", null);
        map.put("IMPORTED_OBJECT_VER", null);
        map.put("IMPORTED_OBJECT_DESC", null);
        map.put("IMPORTED_CLASSIFICATION", null);
        map.put("FILE_SIZE", null);
        map.put("FILE_NAME", null);
        map.put("STORE_IN_DATABASE", null);
        map.put("GENERATING_SYSTEM", null);
        map.put("OBSOLETE_RECORD_FLAG", null);
        map.put("SECURITY_GROUP", null);
        map.put("CHANGES_APPLIED", "LABELN");
        map.put("TRANSFORMATION_ID", null);
        map.put("TRANSFORMATION_STATUS", null);
        map.put("NOTES", null);
        map.put("UPDT_USERID", null);
        map.put("TIME_STAMP", null);
        addParameterForDifferenceExists(calledFrom, map, "N");
        resultList.add(map);
    }

    protected boolean processDocumentTransformation(String bomId, String objectId, String notes, String calledFrom,
            boolean isAnyDifferenceExists, List resultList, ListIterator result) {
        Map map = (Map) result.next();
        Map importedBom = new HashMap();
        importedBom.put("LINE_NO", map.get("IMPORTED_LINE_NO"));
        importedBom.put("OBJECT_TAG", map.get("IMPORTED_OBJECT_TAG"));
        importedBom.put("OBJECT_REV", map.get("IMPORTED_OBJECT_REV"));
        importedBom.put("OBJECT_DESC", map.get("IMPORTED_OBJECT_DESC"));
        Map transformedBom = new HashMap();
        transformedBom.put("LINE_NO", map.get("TRANSFORMED_LINE_NO"));
        transformedBom.put("OBJECT_TAG", map.get("TRANSFORMED_OBJECT_TAG"));
        transformedBom.put("OBJECT_REV", map.get("TRANSFORMED_OBJECT_REV"));
        transformedBom.put("OBJECT_DESC", map.get("TRANSFORMED_OBJECT_DESC"));
        java.util.Date timeStamp = (java.util.Date) map.get("TIME_STAMP");
        // The time stamp is converted to display time before the comparison. It is not one of the
        // compared fields.
        if (timeStamp != null) {
            map.put("TIME_STAMP", dateUtils.getAssembleTimezoneDate(timeStamp));
        }
        // Documents are compared only on line number, tag, revision and description.
        if (importedBom.equals(transformedBom)) {
            map.put("CHANGES_APPLIED", "LABELN");
        } else {
            getChangeStatusLabel(map, importedBom, transformedBom, "OBJECT_TAG");
            isAnyDifferenceExists = true;
        }
        addParameterForDifferenceExists(calledFrom, map, "N");
        String transformedObjectId = (String) map.get("TRANSFORMED_OBJECT_ID");
        String importedObjectId = (String) map.get("IMPORTED_OBJECT_ID");
        String newNotes = "";
        String lastAction = "INSERTED";
        String transformationId = "";
        Map transformationMap = null;
        // Notes and last action change only for the object the user acted on.
        if (StringUtils.isNotEmpty(objectId) && StringUtils.equalsIgnoreCase(transformedObjectId, objectId)) {
            newNotes = notes;
            lastAction = selectLastAction(calledFrom, lastAction);
        }

        // When no row exists, the DAO throws EmptyResultDataAccessException, so transformationMap
        // stays null and a new record is inserted.
        try {
            transformationMap = bomDao.selectTransformation(bomId, importedObjectId, transformedObjectId);
            transformationId = (String) transformationMap.get("TRANSFORMATION_ID");
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }
        if (transformationMap == null) {
            insertTransformation(bomId, calledFrom, map, transformedObjectId, importedObjectId, newNotes, lastAction);
        } else if (StringUtils.isNotEmpty(objectId) && StringUtils.equalsIgnoreCase(transformedObjectId, objectId)
                && StringUtils.equalsIgnoreCase(calledFrom, "Update")) {
            bomDao.updateTransformation(transformationId, "UNAPPROVED", newNotes);
        }

        if (importedBom.equals(transformedBom) && SoluminaUtils.stringEquals(calledFrom, "BIS_BOM")) {
            copyPriorApprovalStatus(bomId, transformedObjectId, false, null);
        }

        resultList.add(map);
        return isAnyDifferenceExists;
    }
    protected void copyPriorApprovalStatus(String bomId, String bomCompId, boolean calledFromAlternates,
            String altItemId) {

        String createdFromBOMId = "";
        String bomStatus = "";
        // When the BOM cannot be found, nothing is copied and the exception is only logged.
        try {
            Map bomInfo = bomDao.selectBomInfo(bomId);
            createdFromBOMId = (String) bomInfo.get("CREATED_FROM_BOM_ID");
            bomStatus = (String) bomInfo.get("MFG_BOM_STATUS");

            // Approval is copied only when the BOM was created from another BOM and is not yet
            // COMPLETE.
            if (StringUtils.isNotEmpty(createdFromBOMId) && !StringUtils.equalsIgnoreCase(bomStatus, "COMPLETE")) {
                if (calledFromAlternates) {
                    bomDao.copyPriorAlternatesApprovalStatus(bomId, bomCompId, altItemId, createdFromBOMId);
                } else {
                    bomDao.copyPriorApprovalStatus(bomId, bomCompId, createdFromBOMId);
                }
            }
        } catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }
    }
    @Override
    public void updateTransformation(String transformationId, String transformationStatus, String notes) {
        // A null calledFrom always takes the single-entry path.
        updateTransformation(transformationId, transformationStatus, notes, null);
    }

    @Override
    public void updateTransformation(String transformationId, String transformationStatus, String notes,
            String calledFrom) {
        // For TOOL, DOCUMENT and PART, an ID list separated by ";" is approved entry by entry. Any
        // other ID goes through the single-entry path, where notes are kept.
        if ((SoluminaUtils.stringEquals(calledFrom, "TOOL") || SoluminaUtils.stringEquals(calledFrom, "DOCUMENT")
                || SoluminaUtils.stringEquals(calledFrom, "PART"))
                && StringUtils.isNotEmpty(transformationId) && transformationId.contains(";")) {
            approveMultipleEntries(transformationId, transformationStatus, calledFrom);
        } else {
            approveSingleEntry(transformationId, transformationStatus, notes, calledFrom);
        }
    }
}
