package com.alvotor.solumina.pdf.arch.dao;

import com.alvotor.solumina.pdf.domain.ArchiveBatch;

import java.util.List;
import java.util.Map;

/**
 * The interface for the Order Purging data access operations.
 *
 */
public interface IOrderPurgingDao {

    /**
     * Lists batches that are already archived and so are candidates for purging.
     */
    List<ArchiveBatch> selectArchivedBatches();

    // Find out all multimedia object ids referenced by purged order from related tables.
    List<Map<String, String>> selectMMObjectsFromOrderRelatedTables(String tableName, String batchNo);
    
    /**
     * Finds multimedia object ids referenced by a discrepancy's related tables within the given
     * batch.
     */
    List<Map<String, String>> selectMMObjectsFromDiscrepancyRelatedTables(String tableName, String batchNo);
    
    
    // Delete all multimedia object related references from order related tables. These multimedia objects are not
    // deleted only their references are removed from the related order tables.
    int deleteMMObjectsReferenceFromOrderRelatedTables(String tableName, String batchNo);

    // Delete all multimedia object related references from order related tables. These multimedia objects are not
    // deleted only their references are removed from the related discrepancy tables.
    int deleteDiscrepancyItemMMObjects(String batchNo);
    
    // Delete all multimedia object related references from order related tables. These multimedia objects are not
    // deleted only their references are removed from the related discrepancy tables.
    int deleteDiscrepancyItemMMObjectsHistory(String batchNo);

    // Delete all order alteration change log records for passed order number.
    int updateOrderAlterationChangeLog(String batchNo);

    // Delete texts attached to order.
    int updateOrderText(String batchNo);

    // Delete texts attached to order alterations.
    int updateOrderTextAlteration(String batchNo);

    // Delete texts attached to change log entries of order.
    int updateOrderTextHistory(String batchNo);

    // Delete texts attached to work order operations.
    int updateOperationText(String batchNo);

    // Delete texts attached to work order operations alteration.
    int updateOperationTextAlteration(String batchNo);

    // Delete texts attached to change log entires of work order operations.
    int updateOperationTextHistory(String batchNo);

    // Delete work order operation related embedded controls.
    int updateOperationEmbeddedControls(String batchNo);

    // Delete all change log records of passed discrepancy.
    int updateDiscrepancyChangeLog(String batchNo);

    // Delete discrepancy item records.
    int updateDiscrepancyItem(String batchNo);

    // Delete discrepancy item change log records.
    int updateDiscrepancyItemHistory(String batchNo);

    // Delete discrepancy item related short texts.
    int updateDiscrepancyItemText(String batchNo);

    // Delete discrepancy item related short text entries from change log.
    int updateDiscrepancyItemTextHistory(String batchNo);

    /**
     * Finds multimedia object ids referenced by order related tables.
     *
     * @param objectIdList comma-separated, quoted multimedia object ids to check
     *
     * @return list of referenced objects
     *
     */
    List<Map<String, String>> selectOrderRelatedReferencedObjectList(String objectIdList);

    /**
     * Finds multimedia object ids embedded by passed multimedia object id.
     *
     * @param objectIdList comma-separated, quoted ids of the embedding multimedia objects
     *
     * @return list of embedded object id
     *
     */
    List<Map<String, String>> selectEmbeddedObjectIdForObjectId(String objectIdList);

    /**
     * Finds multimedia objects to be purged with their associated task ids.
     *
     * @param objectIdList comma-separated, quoted ids of the multimedia objects being purged
     *
     * @return list of referenced objects
     *
     */
    List<Map<String, String>> selectMMObjectTaskIdsForPurge(String objectIdList);

    /**
     * Delete task being referenced by multimedia object, this task is used to perform checkout/checkin on object.
     *
     * @param objectIdList comma-separated, quoted ids of the objects being purged
     *
     * @return deletion count
     *
     */
    int deleteMMObjectTaskSelectedForPurge(String objectIdList);

    /**
     * Delete task associated with multimedia object to be purged.
     *
     * @param objectIdList comma-separated, quoted task ids associated with the multimedia objects that are going to be purged
     *
     * @return deletion count
     *
     * */
    int deleteTaskSelectedForPurge(String objectIdList);

    /**
     * Delete multimedia object to be purged
     *
     * @param objectIdList comma-separated, quoted ids of the multimedia objects
     *
     * @return deletion count
     *
     */
    int deleteMMObjectSelectedForPurge(String objectIdList);

    /**
     * Delete multimedia object security group
     *
     * @param objectIdList comma-separated, quoted ids of the multimedia objects
     *
     * @return deletion count
     *
     */
    int deleteMMObjectSecurityGroupSelectedForPurge(String objectIdList);

    /**
     * Delete multimedia object hypertext references
     *
     * @param objectIdList comma-separated, quoted ids of the multimedia objects
     *
     * @return deletion count
     *
     */
    int deleteMMObjectHtrefSelectedForPurge(String objectIdList);

    /**
     * Delete multimedia object page image.
     *
     * @param objectIdList comma-separated, quoted ids of the multimedia objects, matched against the page images' OBJECT_TAG
     *
     * @return deletion count
     *
     */
    int deleteMMObjectPageImage(String objectIdList);

    /**
     * Finds if any of other multimedia objects are embedding passed multimedia object id.
     *
     * @param objectIdList comma-separated, quoted multimedia object ids, matched against EMBEDDED_OBJECT_ID
     *
     * @return list of objects embedding the passed object id
     *
     */
    List<Map<String, String>> selectEmbeddedObjectIdBeingReferenced(String objectIdList);

    /**
     * Updates batch document with purge status.
     * @param batchNo batch Id
     * @return count of updated record
     */
    int updateArchiveDocument(String batchNo);

    /**
     * Updates batch to PDF archive status.
     * @param batchNo batch Id
     * @return count of updated record
     */
    int updateArchiveBatch(String batchNo);
}
