package com.alvotor.solumina.pdf.arch.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.solumina.pdf.arch.application.IOrderPurging;
import com.alvotor.solumina.pdf.arch.dao.IOrderPurgingDao;
import com.alvotor.solumina.pdf.domain.ArchiveBatch;
import com.alvotor.solumina.sffnd.application.IHistoryControl;
import com.alvotor.solumina.sfpl.dao.IFileDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Provides the implementation of the IOrderPurging application code.
 */
public class OrderPurgingImpl implements IOrderPurging {

    @Reference
    private IOrderPurgingDao orderPurgingDao = null;

    @Reference
    private IHistoryControl historyControl = null;

    private Log logger = LogFactory.getLog(this.getClass());
    
    @Reference
    private IFileDao fileDao = null;

    @Override
    public void purgeArchiveBatchesOrdersFromJob() {
        try {
            logger.info("Job Started to Purge archive batches");
            purgeOrders();
            logger.info("Job Ended to Purge archive batches");
        } catch (Exception ex) {
            logger.debug(ex.getMessage());
            // Intentionally Left Blank. We are catching exception, as we do not want Job to be failed.
        }
    }

    @Override
    public void purgeOrders() {
        List<ArchiveBatch> archivedBatches = orderPurgingDao.selectArchivedBatches();
        // The list is reused across batches. deleteOnTheFlyMMObjects clears it and refills it for
        // each batch.
        List<String> objectIdToPurge = new ArrayList<>();

        for (ArchiveBatch batch : archivedBatches) {
            List<String> tableList = Arrays.asList("SFWID_ORDER_MM_OBJECTS", "SFWID_ORDER_MM_OBJECTS_ALT",
                    "SFWID_ORDER_MM_OBJECTS_HIST", "SFWID_OPER_MM_OBJECTS", "SFWID_OPER_MM_OBJECTS_ALT",
                    "SFWID_OPER_MM_OBJECTS_HIST", "SFWID_ORDER_NOTES");

            // Object ids are collected before the references are deleted, because the reference
            // rows are what identify them.
            tableList.forEach(tableName -> prepareObjectIdsToPurge(objectIdToPurge, tableName, batch, "WORKORDER"));

            try {
                // History is disabled while the purge updates run and is enabled again
                // afterwards, also when an exception is thrown.
                historyControl.disableHistory(SoluminaContextHolder.getUserContext().getConnectionId());
                tableList.forEach(tableName -> orderPurgingDao.deleteMMObjectsReferenceFromOrderRelatedTables(tableName, batch.getArchBatchNo()));
                clearClobFromOrderAndOperationRelatedTables(batch);
             } catch(DataIntegrityViolationException e) {
                logger.error(e);
                objectIdToPurge.clear();
                continue;
            } finally {
                historyControl.enableHistory();
            }
            // This step runs only when the reference deletes succeeded.
            deleteOnTheFlyMMObjects(objectIdToPurge);
            orderPurgingDao.updateArchiveDocument(batch.getArchBatchNo());
            orderPurgingDao.updateArchiveBatch(batch.getArchBatchNo());
        }
    }

    private void clearClobFromOrderAndOperationRelatedTables(ArchiveBatch batch) {
        // Clear CLOB from OrderAlterationChangeLog table
        orderPurgingDao.updateOrderAlterationChangeLog(batch.getArchBatchNo());

        // Clear CLOB from OrderText & related Alt & Hist tables
        orderPurgingDao.updateOrderText(batch.getArchBatchNo());
        orderPurgingDao.updateOrderTextAlteration(batch.getArchBatchNo());
        orderPurgingDao.updateOrderTextHistory(batch.getArchBatchNo());

        // Clear CLOB from OperationText & related Alt & Hist tables
        orderPurgingDao.updateOperationText(batch.getArchBatchNo());
        orderPurgingDao.updateOperationTextAlteration(batch.getArchBatchNo());
        orderPurgingDao.updateOperationTextHistory(batch.getArchBatchNo());

        // Clear CLOB from operation embedded controls
        orderPurgingDao.updateOperationEmbeddedControls(batch.getArchBatchNo());
    }

    private void deleteOnTheFlyMMObjects(List<String> objectIdToPurge) {
        // Ids are quoted and joined into an SQL IN-list fragment, e.g. [a, b] becomes "'a','b'".
        // An empty list gives an empty string, and every query is skipped in that case.
        String purgeObjectIdListAsString = objectIdToPurge.stream().map(i -> "'" + i + "'").collect(Collectors.joining(","));
        objectIdToPurge.clear();

        // Selecting All On-the-fly ObjectIds.
        if (StringUtils.isNotEmpty(purgeObjectIdListAsString)) {
        	// Only objects that were created on the fly are candidates for purging. The collected
        	// list is replaced by the ids that pass this check.
        	List<Map<String,String>> mmObjectIdList = fileDao.selectObjectIdCreatedOnTheFly(purgeObjectIdListAsString);
        	mmObjectIdList.stream()
            .map(row -> row.get("OBJECT_ID"))
            .forEach(objectId -> objectIdToPurge.add(objectId));
        }
        purgeObjectIdListAsString = objectIdToPurge.stream().map(i -> "'" + i + "'").collect(Collectors.joining(","));

        // The Objects referenced by Order Related Object Should Not be Purged.
        if (StringUtils.isNotEmpty(purgeObjectIdListAsString)) {
            // Objects that are still referenced by other order-related rows are removed from the
            // candidate list.
            List<Map<String, String>> excludeReferenceObjects = orderPurgingDao.selectOrderRelatedReferencedObjectList(purgeObjectIdListAsString);
            excludeReferenceObjects.stream()
                    .map(row -> row.get("OBJECT_ID"))
                    .forEach(objectId -> objectIdToPurge.remove(objectId));
        }
        purgeObjectIdListAsString = objectIdToPurge.stream().map(i -> "'" + i + "'").collect(Collectors.joining(","));

        if (StringUtils.isNotEmpty(purgeObjectIdListAsString)) {
            // Selected Embedded Objects along with All On-the-fly ObjectIds.
            List<Map<String,String>> embeddedObjectIds = orderPurgingDao.selectEmbeddedObjectIdForObjectId(purgeObjectIdListAsString);

            // Delete MMObjectWorkflow for the objects to be purged.
            deleteMMObjectWorkflow(purgeObjectIdListAsString);
            // Delete MMObjectSelected objects to be purged.
            orderPurgingDao.deleteMMObjectSelectedForPurge(purgeObjectIdListAsString);
            // Delete MMObjectSecurityGroupSelected objects to be purged.
            orderPurgingDao.deleteMMObjectSecurityGroupSelectedForPurge(purgeObjectIdListAsString);

            // Delete MMObjectHtref objects to be purged.
            orderPurgingDao.deleteMMObjectHtrefSelectedForPurge(purgeObjectIdListAsString);
            // Delete page images of objects to be purged.
            orderPurgingDao.deleteMMObjectPageImage(purgeObjectIdListAsString);

            // Delete Embedded Objects of the purged objects.
            deleteEmbeddedObjects(embeddedObjectIds);
        }
    }

    // Delete MMObject Workflow
    private void deleteMMObjectWorkflow(String purgeObjectIdListAsString) {
        // Selecting Task Ids associated with Objects so that they can be deleted from tbaTask as well.
        List<Map<String, String>> objectTaskIds = orderPurgingDao.selectMMObjectTaskIdsForPurge(purgeObjectIdListAsString);
        // When no tasks are found, null is passed to the task delete.
        String objectTaskIdsAsString = null;
        if (!objectTaskIds.isEmpty()) {
            objectTaskIdsAsString = objectTaskIds.stream().map(i -> "'" + i.get("TASK_ID") + "'").collect(Collectors.joining(","));
        }
        // Delete MMObjectTaskSelected objects to be purged.
        orderPurgingDao.deleteMMObjectTaskSelectedForPurge(purgeObjectIdListAsString);
        // Delete tbaTask objects to be purged.
        orderPurgingDao.deleteTaskSelectedForPurge(objectTaskIdsAsString);
    }

    private void deleteEmbeddedObjects(List<Map<String, String>> embeddedObjectIds) {
        if (!embeddedObjectIds.isEmpty()) {
            String embeddedObjectIdsAsString = embeddedObjectIds.stream()
                    .map(i -> "'" + i.get("OBJECT_ID") + "'"
                    ).collect(Collectors.joining(","));
            List<Map<String, String>> embeddedObjectIdBeingReferenced = orderPurgingDao.selectEmbeddedObjectIdBeingReferenced(embeddedObjectIdsAsString);
            // Embedded objects still referenced elsewhere are kept.
            if (!embeddedObjectIdBeingReferenced.isEmpty()) {
                // Referenced embedded objects are subtracted from the list. If all of them are
                // referenced, the resulting string is empty.
                List<String> finalEmbeddedObjectList =embeddedObjectIds.stream().map(i -> i.get("OBJECT_ID")).collect(Collectors.toList());
                finalEmbeddedObjectList.removeAll(embeddedObjectIdBeingReferenced.stream().map(i -> i.get("OBJECT_ID")).collect(Collectors.toList()));
                embeddedObjectIdsAsString = finalEmbeddedObjectList.stream().map(i -> "'" + i + "'").collect(Collectors.joining(","));
            }
            try {
                if (StringUtils.isNotEmpty(embeddedObjectIdsAsString)) {
                    orderPurgingDao.deleteMMObjectSelectedForPurge(embeddedObjectIdsAsString);
                }
            } catch(DataIntegrityViolationException e) {
                logger.error(e);
            }
        }
    }

    /**
     * Any document type other than WORKORDER or DISCREPANCY leaves the list null, which causes a
     * NullPointerException.
     */
    private void prepareObjectIdsToPurge(List<String> objectIdToPurge, String tableName, ArchiveBatch batch, String documentType) {
        List<Map<String, String>> orderRelatedMMObjects = null;
        if ("WORKORDER".equals(documentType)) {
            orderRelatedMMObjects = orderPurgingDao.selectMMObjectsFromOrderRelatedTables(tableName, batch.getArchBatchNo());
        } else if ("DISCREPANCY".equals(documentType)) {
            orderRelatedMMObjects = orderPurgingDao.selectMMObjectsFromDiscrepancyRelatedTables(tableName, batch.getArchBatchNo());
        }
        objectIdToPurge.addAll(orderRelatedMMObjects.stream().map(i -> i.get("OBJECT_ID")).collect(Collectors.toList()));
    }
}
