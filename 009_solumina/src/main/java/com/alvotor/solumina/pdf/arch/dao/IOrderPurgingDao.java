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
    List<Map<String, String>> selectMMObjectsFromOrderRelatedTables(String ordreNo, String batchId);
    
    /**
     * Finds multimedia object ids referenced by a discrepancy's related tables within the given
     * batch.
     */
    List<Map<String, String>> selectMMObjectsFromDiscrepancyRelatedTables(String discrepancyId, String batchId);
    
    
    // Delete all multimedia object related references from order related tables. These multimedia objects are not
    // deleted only their references are removed from the related order tables.
    int deleteMMObjectsReferenceFromOrderRelatedTables(String parentPartNo, String batchId);

    // Delete all multimedia object related references from order related tables. These multimedia objects are not
    // deleted only their references are removed from the related discrepancy tables.
    int deleteDiscrepancyItemMMObjects(String parentPartNo);
    
    // Delete all multimedia object related references from order related tables. These multimedia objects are not
    // deleted only their references are removed from the related discrepancy tables.
    int deleteDiscrepancyItemMMObjectsHistory(String parentPartNo);

    // Delete all order alteration change log records for passed order number.
    int updateOrderAlterationChangeLog(String orderNo);

    // Delete texts attached to order.
    int updateOrderText(String orderNo);

    // Delete texts attached to order alterations.
    int updateOrderTextAlteration(String orderNo);

    // Delete texts attached to change log entries of order.
    int updateOrderTextHistory(String orderNo);

    // Delete texts attached to work order operations.
    int updateOperationText(String orderNo);

    // Delete texts attached to work order operations alteration.
    int updateOperationTextAlteration(String orderNo);

    // Delete texts attached to change log entires of work order operations.
    int updateOperationTextHistory(String orderNo);

    // Delete work order operation related embedded controls.
    int updateOperationEmbeddedControls(String orderNo);

    // Delete all change log records of passed discrepancy.
    int updateDiscrepancyChangeLog(String discrepancyId);

    // Delete discrepancy item records.
    int updateDiscrepancyItem(String discrepancyId);

    // Delete discrepancy item change log records.
    int updateDiscrepancyItemHistory(String discrepancyId);

    // Delete discrepancy item related short texts.
    int updateDiscrepancyItemText(String discrepancyId);

    // Delete discrepancy item related short text entries from change log.
    int updateDiscrepancyItemTextHistory(String discrepancyId);

    /**
     * Finds multimedia object ids referenced by order related tables.
     *
     * @param orderNo Order nnumber
     *
     * @return list of referenced objects
     *
     */
    List<Map<String, String>> selectOrderRelatedReferencedObjectList(String orderNo);

    /**
     * Finds multimedia object ids embedded by passed multimedia object id.
     *
     * @param objectId embedded object id
     *
     * @return list of embedded object id
     *
     */
    List<Map<String, String>> selectEmbeddedObjectIdForObjectId(String objectId);

    /**
     * Finds multimedia objects to be purged with their associated task ids.
     *
     * @param batchId batch id
     *
     * @return list of referenced objects
     *
     */
    List<Map<String, String>> selectMMObjectTaskIdsForPurge(String batchId);

    /**
     * Delete task being referenced by multimedia object, this task is used to perform checkout/checkin on object.
     *
     * @param objectId Id of object being purged
     *
     * @return deletion count
     *
     */
    int deleteMMObjectTaskSelectedForPurge(String objectId);

    /**
     * Delete task associated with multimedia object to be purged.
     *
     * @param taskId Task id associated with multimedia object that is going to be purged
     *
     * @return deletion count
     *
     * */
    int deleteTaskSelectedForPurge(String taskId);

    /**
     * Delete multimedia object to be purged
     *
     * @param objectId multimedia object
     *
     * @return deletion count
     *
     */
    int deleteMMObjectSelectedForPurge(String objectId);

    /**
     * Delete multimedia object security group
     *
     * @param objectId multimedia object
     *
     * @return deletion count
     *
     */
    int deleteMMObjectSecurityGroupSelectedForPurge(String objectId);

    /**
     * Delete multimedia object hypertext references
     *
     * @param objectId of multimedia object
     *
     * @return deletion count
     *
     */
    int deleteMMObjectHtrefSelectedForPurge(String objectId);

    /**
     * Delete multimedia object page image.
     *
     * @param objectId of multimedia object
     *
     * @return deletion count
     *
     */
    int deleteMMObjectPageImage(String objectId);

    /**
     * Finds if any of other multimedia objects are embedding passed multimedia object id.
     *
     * @param objectId object id
     *
     * @return list of objects embedding the passed object id
     *
     */
    List<Map<String, String>> selectEmbeddedObjectIdBeingReferenced(String objectId);

    /**
     * Updates batch document with purge status.
     * @param batchId batch Id
     * @return count of updated record
     */
    int updateArchiveDocument(String batchId);

    /**
     * Updates batch to PDF archive status.
     * @param batchId batch Id
     * @return count of updated record
     */
    int updateArchiveBatch(String batchId);
}
