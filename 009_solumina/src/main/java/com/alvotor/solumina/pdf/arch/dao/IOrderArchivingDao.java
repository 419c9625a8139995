package com.alvotor.solumina.pdf.arch.dao;

import com.alvotor.solumina.pdf.domain.ArchiveBatch;
import com.alvotor.solumina.pdf.domain.ArchiveDocument;
import com.alvotor.solumina.sfwid.domain.LotDesc;
import com.alvotor.solumina.sfwid.domain.OrderDescSecGrp;
import com.alvotor.solumina.sfwid.domain.OrderLink;
import com.alvotor.solumina.sfwid.domain.OrderNode;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.util.List;
import java.util.Map;

/**
 * The interface for the Order Archiving data access operations.
 *
 */
public interface IOrderArchivingDao {

    /**
     * Finds all related orders either by batch id or document id defined in Archive Document
     * @param orderNo the orderNo
     * @return list of related orders
     */
    List<Map<String, String>> getAllOrdersInfo(String orderNo);

    /**
     * Finds all related orders by batch id in archive document
     * @param batchId the batch id
     * @param orderNo the orderNo
     * @return map of order data
     */
    List<Map<String, String>> getAllOrdersInfoFromBatch(String batchId, String orderNo);

    /**
     * This method will find out the information of the batch for given batch Id
     * @param batchId - the batch Id
     * @return ArchiveBatch
     */
    List<ArchiveBatch> getBatchInformation(String batchId);

    /**
     * This method will return the orderNo for given orderId
     * @param orderId the orderId to find corresponding orderNo
     * @return orderNo
     */
    String selectOrderNo(String orderId);

    /**
     * Finds all the orders related to a particular order
     * @param orderNo the order entity
     * @param batchId the batch Id
     * @return - the list super order documents
     */
    List<ArchiveDocument> getArchiveOrderInfo(String orderNo, String batchId);

    /**
     * get the standard text data clob from SFFND_STD_TEXT
     * @param stdTextId selected STD_TEXT_ID value
     * @return List of Map containing teh query data
     */
    Map<String, String> selectStdTextClobData(String stdTextId);

    /**
     * get the variables references in standard text SFFOP_CTL_STDTXT_VAR_REF
     * @param stdTextId selected STD_TEXT_ID value
     * @return List of Map containing the query data
     */
    List<Map<String, String>> selectStdTextVarRefIds(String stdTextId);

    /**
     * Get the list of references objects in SFFOP_CTL_OBJ_REF for standard text data collection.
     * @param stdTextId String value
     * @return List of Map containing the query data
     */
    List<Map<String, String>> selectStdTextMMObjectRefIds(String stdTextId);

    /**
     * Gets the variable value
     * @param orderNo String value
     * @param operSeq Number value
     * @param stepSeq Number value
     * @param varName String value
     * @param rev String value
     * @param sheet String value
     * @param partNo String value
     * @param varRefId String value
     * @return VAR_VALUE
     */
    String selectVarValue(String orderNo, Number operSeq, Number stepSeq, String varRefId,
                           String varName, String partNo, String rev, String sheet);

    /**
     * Returns the  object id  for the standard text
     * @param stdTextId String value
     * @param orderNo String value
     * @param operSeq Number value
     * @param stepSeq Number value
     * @param varRefId String value
     * @return OBJECT_ID
     */
    String selectObjectIdForStdText(String stdTextId, String orderNo, Number operSeq, Number stepSeq,
    		String varRefId);

    /**
     * Returns the variable reference values
     * @param orderNo String value
     * @param operSeq Number value
     * @param stepSeq Number value
     * @param varName String value
     * @param rev String value
     * @param partNo String value
     * @return VAR_REF_ID
     */
    String selectOperVarRefId(String orderNo, Number operSeq, Number stepSeq,
            								String varName, String rev, String partNo);

    /**
     * Returns the variable reference id recorded at order level for the given order number,
     * variable reference and batch id.
     */
    String selectOrderVarRefId(String orderNo, String varRef, String batchId);

    /**
     * get the object id from SFFOP_CTL_OBJ_REF
     * @param objectId String value
     * @return the query result
     */
    List<Map<String, Object>> selectIllustrationDetail(String objectId);

    /**
     * Returns the Object Ids for standard text
     * @param stdTextId string value
     * @param objectId  string value
     * @return  the query result
     */
    List<Map<String, Object>> selectIllustrationsForStdText(String stdTextId, String objectId);

    /**
     * Get the  object  for orders
     * @param objectId    string value
     * @return  list of map containing the workorder illustration details
     */
    List<Map<String, Object>> selectIllustrationsForOrder(String objectId, String batchId);

    /**
     * get the machine cycle info
     * @param orderNo string value
     * @return list of map containing the query data
     */
    List<Map<String, Object>> selectMachineCycleInfoList(String orderNo);
    /**
     * get the order node  info from SFWID_ORDER_NODE
     * @param orderNo String value
     * @return list of the query data
     */
    List<OrderNode> selectOrderNodes(String orderNo);

    /**
     * get the order node link info from SFWID_ORDER_LINK
     * @param orderNo String value
     * @return list of the query data
     */
    List<OrderLink> selectOrderLinks(String orderNo);

    /**
     * Retrieve work order lot description.
     *
     * @param orderNo Order Number value
     * @return List of map containing related work-orders
     */
    List<LotDesc> selectWorkOrderLotDescritpion(String orderNo);

    /**
     *This method will return splits and rework orders for given orderNo
     * @param orderNo orderNo of current parent order
     * @return related split workorder no and ws id
     */
    List<Map<String, Object>> selectRelatedWorkOrders(String orderNo);

    /**
     * Gets the item type and item subtype based on Item No
     *
     * @param itemNo Item No
     * @return Item Type/Subtype
     */
    Map<String, String> selectItemTypeSubtype(String itemNo);


    /**
     * Retrieve serial description.
     *
     * @param orderNo Order Number value
     * @return List of map containing related work-orders
     */
    List<SerialDesc> selectWorkOrderSerialDescritpion(String orderNo);

    /**
     * This method will return discrepancies list for a workorder.
     *
     * @param orderNo orderNo of current parent order
     * @return related discrepancies of parent work order
     */
    List<Map<String, Object>> selectRelatedDiscrepancyInfoList(String orderNo);

    /**
     * Inserts one batch information.
     */
    void insertBatchWithArchiveReviewStatus(ArchiveBatch archiveBatch);

    /**
     * Inserts one super order document.
     */
    void insertArchiveDocument(ArchiveDocument archiveDocument);

    /**
     * Updates batch to To Pdf Review status or Ready for Purge status.
     * @param batchId batch Id
     * @param status PDF archive status
     * @return count of updated record
     */
    int updateBatchWithArchivedStatus(String batchId, int status);

    /**
     * Updates archive document with new PDF archive status.
     * @param batchId batch Id whose document needs to be updated
     * @param orderID document Id to be updated
     * @param PDf archive status, -1 means PDF archive failure, 1 means PDF archive success.
     * @return count of updated record
     */
    int updateArchiveDocument(String batchId, String orderID, String PDf);

    /**
     * Updates document with To Pdf Review status or To Purge status according to the status of other documents in same batch.
     * @param documentId document Id to be updated
     * @return count of updated record
     */
    int updateDocumentWithArchivedStatus(String documentId);


    /**
     * batch will be updated to to pdf status only if it still has at least one document in PENDING status, else,
     * it will be updated to no to pdf status.
     * @param batchId batch Id need to be evaluated
     * @return true if the batch has at least one document in PENDING status, false if the batch have all of its
     * documents changed to TO_PDF/NO_TO_PDF/ARCHIVE_FAILED.
     */
    boolean isAnyDocumentInPendingStatus(String batchId);

    /**
     * Deletes one archive document.
     * @param batchId batch Id whose document to be deleted
     * @param orderID document Id to be deleted
     * @param PDf archive status
     * @return count of updated record
     */
    int deleteArchiveDocumentRecord(String batchId, String orderID, String PDf);

    /**
     * Checking if the batch still has documents in it after some documents are updated to To Pdf Review status and sent by users.
     * @param batchId batch Id to be updated
     * @return true if the batch has at least one document left, false if the batch has no document at all.
     */
    boolean isAnyDocumentExistingInBatch(String batchId);

    /**
     * Deletes one batch.
     * @param batchId the batch to be deleted
     * @return count of updated record
     */
    int deleteBatch(String batchId);

    /**
     * Returns the archive document identified by batch id, order and the given PDf value, matching
     * the key used by updateArchiveDocument and deleteArchiveDocumentRecord.
     */
    ArchiveDocument selectArchiveDocument(String batchId, String order, String PDf);

    /**
     * Retrieve work order security group description.
     *
     * @param orderNo Order Number value
     * @return List of map containing related work-orders
     */
    List<OrderDescSecGrp> selectWorkOrderSecurityGroupsDescription(String orderNo);


    /**
     *This method will return split orders for given order No where we don't look for status
     * @param orderNo orderNo of current parent order
     * @return related split workorder no ws id,  and order status
     */
    List<Map<String, Object>> getSplitOrdersInfo(String orderNo, String PDF);


    /**
     * get the order alteration info from SFGEN_ORDER_ALTERATION
     * @param orderNo String value
     * @return query result object
     */
    List<Map<String, Object>> getOrderAlterationsInfo(String orderNo);

    /**
     * Lists the operation steps of the given order.
     */
    List<Map<String, Object>> selectOperationSteps(String orderno);

    /**
     * Lists every authored control attached to the given object id.
     */
    List<Map<String, Object>> selectAllAuthoredCtrls(String objectId);

    /**
     * Returns part data collection details for one order step and master part number.
     */
    List<Map<String, Object>> selectPartDataCollectionDetail(String orderNo, Number operSeq, Number stepSeq, String mstPartNo);

    /**
     * Returns part information for one operation step, narrowed to the given component.
     */
    List<Map<String, Object>> selectOperationPartInformation(String orderNo, Number operSeq, Number stepSeq, String component);

    /**
     * Returns tool information for one operation step, narrowed to the given component; the first
     * argument is the order number position.
     */
    List<Map<String, Object>> selectOperationToolInformation(String string, Number operSeq, Number stepSeq, String component);

    /**
     * Returns tool data collection details for one step, item number and tool id.
     */
    List<Map<String, Object>> selectToolDataCollectionDetail(String string, Number oper_seq, Number step_seq, String itemNo, String toolId);

    /**
     * Returns data collection authoring details for one order step and master part number.
     */
    List<Map<String, Object>> selectDataCollectionAuthoringInformation(String orderNo, Number operSeq, Number stepSeq, String mstPartNo);

    /**
     * Returns data collection details for a standard text at one step, master part number and
     * author id.
     */
    List<Map<String, Object>> selectDataCollectionDetail(String stdTextId, Number operSeq, Number stepSeq, String mstPartNo, String authorId);

    /**
     * Lists the predecessor nodes of the given node within one order step.
     */
    List<Map<String, Object>> selectPredecessorNodes(String orderNo, Number operSeq, Number stepSeq, String nodeId);

    /**
     * Lists illustrations for one operation step that match the given symbol object id.
     */
    List<Map<String, Object>> selectIllustrationsForOper(String orderNo, Number operSeq, Number stepSeq, String symbolObjectId);

    /**
     * Lists operations of the order that share the execution order of the given operation and
     * step.
     */
    List<Map<String, Object>> selectOpersWithSameExecOrder(String orderNo, Number operSeq, Number stepSeq);

    /**
     * Returns operation information for one operation sequence of the order.
     */
    List<Map<String, Object>> selectOperationInformation(String orderNo, Number operSeq);

    /**
     * Returns serial information for one operation sequence of the order.
     */
    List<Map<String, Object>> selectOperationSerialInformation(String orderNo, Number operSeq);

    /**
     * Returns the order information text stored for the given batch.
     */
    String selectOrderInfoText(String batchId);

    /**
     * Returns buyoff information for one operation step under the given top object id.
     */
    List<Map<String, Object>> selectOperationBuyoffInformation(String orderNo,Number operSeq, Number step,String topObjectId);

    /**
     * Returns alias parts for the given part number as a raw list.
     */
    List selectAliasPart(String roPartNo);

    /**
     * Returns rows indicating whether the order is already archived or purged; an empty list means
     * neither.
     */
    List<Map<String, String>> isOrderArchivedOrPurged(String orderNo);
    
}
