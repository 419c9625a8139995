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
     * Finds the order and the orders split from it or built under it
     * @param orderId the orderId
     * @return list of related orders
     */
    List<Map<String, String>> getAllOrdersInfo(String orderId);

    /**
     * Finds the order and the orders split from it or built under it that are in the archive batch
     * @param orderId the order id
     * @param batchNo the batchNo
     * @return map of order data
     */
    List<Map<String, String>> getAllOrdersInfoFromBatch(String orderId, String batchNo);

    /**
     * This method will find out the information of the batch for given batch number
     * @param batchNo - the batch number
     * @return ArchiveBatch
     */
    List<ArchiveBatch> getBatchInformation(String batchNo);

    /**
     * This method will return the orderNo for given orderId
     * @param orderId the orderId to find corresponding orderNo
     * @return orderNo
     */
    String selectOrderNo(String orderId);

    /**
     * Finds the archive documents of the given order
     * @param orderId the order id
     * @param status the document status; when null or empty, documents of any status are returned
     * @return - the list super order documents
     */
    List<ArchiveDocument> getArchiveOrderInfo(String orderId, String status);

    /**
     * get the standard text data clob (TEXT_DATA) from SFCORE_MM_OBJECT
     * @param stdTextObjectId OBJECT_ID of the standard text in SFCORE_MM_OBJECT
     * @return List of Map containing teh query data
     */
    Map<String, String> selectStdTextClobData(String stdTextObjectId);

    /**
     * get the variables references in standard text SFFND_STDTEXT_DATA
     * @param stdTextObjectId OBJECT_ID of the standard text in SFFND_STDTEXT_DATA
     * @return List of Map containing the query data
     */
    List<Map<String, String>> selectStdTextVarRefIds(String stdTextObjectId);

    /**
     * Get the list of references objects in SFFND_STDTEXT_MM_OBJECTS for standard text data collection.
     * @param stdTextObjectId String value
     * @return List of Map containing the query data
     */
    List<Map<String, String>> selectStdTextMMObjectRefIds(String stdTextObjectId);

    /**
     * Gets the variable value
     * @param orderId String value
     * @param operKey Number value
     * @param stepKey Number value
     * @param refId String value
     * @param srcRefId String value
     * @param parentRefId String value
     * @param parentObjectId String value
     * @param level String value
     * @return VAR_VALUE
     */
    String selectVarValue(String orderId, Number operKey, Number stepKey, String level,
                           String refId, String parentObjectId, String srcRefId, String parentRefId);

    /**
     * Returns the  object id  for the standard text
     * @param orderId String value
     * @param refId String value
     * @param operKey Number value
     * @param stepKey Number value
     * @param textType String value
     * @return OBJECT_ID
     */
    String selectObjectIdForStdText(String orderId, String refId, Number operKey, Number stepKey,
    		String textType);

    /**
     * Returns the variable reference values
     * @param orderId String value
     * @param operKey Number value
     * @param stepKey Number value
     * @param varRefId String value
     * @param stdTextRefId String value
     * @param textType String value
     * @return VAR_REF_ID
     */
    String selectOperVarRefId(String orderId, Number operKey, Number stepKey,
            								String varRefId, String stdTextRefId, String textType);

    /**
     * Returns the variable reference id recorded at order level for the given order number,
     * variable reference and batch id.
     */
    String selectOrderVarRefId(String orderId, String varRefId, String stdTextRefId);

    /**
     * get the object id from SFFOP_CTL_OBJ_REF
     * @param objectId String value
     * @return the query result
     */
    List<Map<String, Object>> selectIllustrationDetail(String objectId);

    /**
     * Returns the Object Ids for standard text
     * @param stdTextObjectId string value
     * @param refId  string value
     * @return  the query result
     */
    List<Map<String, Object>> selectIllustrationsForStdText(String stdTextObjectId, String refId);

    /**
     * Get the  object  for orders
     * @param orderId    string value
     * @return  list of map containing the workorder illustration details
     */
    List<Map<String, Object>> selectIllustrationsForOrder(String orderId, String refId);

    /**
     * get the machine cycle info
     * @param orderId string value
     * @return list of map containing the query data
     */
    List<Map<String, Object>> selectMachineCycleInfoList(String orderId);
    /**
     * get the order node  info from SFWID_ORDER_NODE
     * @param orderId String value
     * @return list of the query data
     */
    List<OrderNode> selectOrderNodes(String orderId);

    /**
     * get the order node link info from SFWID_ORDER_LINK
     * @param orderId String value
     * @return list of the query data
     */
    List<OrderLink> selectOrderLinks(String orderId);

    /**
     * Retrieve work order lot description.
     *
     * @param orderId the order id
     * @return List of map containing related work-orders
     */
    List<LotDesc> selectWorkOrderLotDescritpion(String orderId);

    /**
     *This method will return splits and rework orders for given orderId
     * @param orderId orderId of current parent order
     * @return related split workorder no and ws id
     */
    List<Map<String, Object>> selectRelatedWorkOrders(String orderId);

    /**
     * Gets the item type and item subtype of the given order
     *
     * @param orderId ORDER_ID of the order in SFWID_ORDER_DESC
     * @return Item Type/Subtype
     */
    Map<String, String> selectItemTypeSubtype(String orderId);


    /**
     * Retrieve serial description.
     *
     * @param orderId Order Id value
     * @return List of map containing related work-orders
     */
    List<SerialDesc> selectWorkOrderSerialDescritpion(String orderId);

    /**
     * This method will return discrepancies list for a workorder.
     *
     * @param orderId orderId of current parent order
     * @return related discrepancies of parent work order
     */
    List<Map<String, Object>> selectRelatedDiscrepancyInfoList(String orderId);

    /**
     * Inserts one batch information.
     */
    void insertBatchWithArchiveReviewStatus(ArchiveBatch archBatch);

    /**
     * Inserts one super order document.
     */
    void insertArchiveDocument(ArchiveDocument archDocument);

    /**
     * Sets the batch to ARCHIVED status and schedules its purge purgeHorizonMonths from now.
     * @param batchNo batch number
     * @param purgeHorizonMonths months from now to the scheduled purge date
     * @return count of updated record
     */
    int updateBatchWithArchivedStatus(String batchNo, int purgeHorizonMonths);

    /**
     * Sets the archive document back to ARCHIVE REVIEW status and stores its URL.
     * @param batchNo batch number whose document needs to be updated
     * @param documentId document Id to be updated
     * @param documentUrl the URL of the archive document
     * @return count of updated record
     */
    int updateArchiveDocument(String batchNo, String documentId, String documentUrl);

    /**
     * Sets every document of the batch to ARCHIVED status.
     * @param batchNo batch number whose documents are updated
     * @return count of updated record
     */
    int updateDocumentWithArchivedStatus(String batchNo);


    /**
     * batch will be updated to to pdf status only if it still has at least one document in PENDING status, else,
     * it will be updated to no to pdf status.
     * @param batchNo batch number to be evaluated
     * @return true if the batch has at least one document in PENDING status, false if the batch have all of its
     * documents changed to TO_PDF/NO_TO_PDF/ARCHIVE_FAILED.
     */
    boolean isAnyDocumentInPendingStatus(String batchNo);

    /**
     * Deletes one archive document.
     * @param documentId document Id to be deleted
     * @param documentNo document number to be deleted
     * @param batchNo batch number of the document to be deleted
     * @return count of updated record
     */
    int deleteArchiveDocumentRecord(String documentId, String documentNo, String batchNo);

    /**
     * Checking if the batch still has documents in it after some documents are updated to To Pdf Review status and sent by users.
     * @param batchNo batch number to be checked
     * @return true if the batch has at least one document left, false if the batch has no document at all.
     */
    boolean isAnyDocumentExistingInBatch(String batchNo);

    /**
     * Deletes one batch.
     * @param batchNo the batch to be deleted
     * @return count of updated record
     */
    int deleteBatch(String batchNo);

    /**
     * Returns the archive document identified by archBatchNo, archDocumentId and archDocumentNo, the
     * key deleteArchiveDocumentRecord also matches.
     */
    ArchiveDocument selectArchiveDocument(String archBatchNo, String archDocumentId, String archDocumentNo);

    /**
     * Retrieve work order security group description.
     *
     * @param orderNo Order Number value
     * @return List of map containing related work-orders
     */
    List<OrderDescSecGrp> selectWorkOrderSecurityGroupsDescription(String orderNo);


    /**
     *This method will return the orders split from orderId and the order splitOrderId, where we don't look for status
     * @param orderId orderId of current parent order
     * @return related split workorder no and order quantity
     */
    List<Map<String, Object>> getSplitOrdersInfo(String orderId, String splitOrderId);


    /**
     * get the order alteration info from SFGEN_ORDER_ALTERATION
     * @param orderId String value
     * @return query result object
     */
    List<Map<String, Object>> getOrderAlterationsInfo(String orderId);

    /**
     * Lists the operation steps of the given order.
     */
    List<Map<String, Object>> selectOperationSteps(String orderId);

    /**
     * Lists every authored control attached to the given object id.
     */
    List<Map<String, Object>> selectAllAuthoredCtrls(String orderId);

    /**
     * Returns part data collection details for one order step and master part number.
     */
    List<Map<String, Object>> selectPartDataCollectionDetail(String orderId, Number operKey, Number stepKey, String partDatColId);

    /**
     * Returns part information for one operation step, narrowed to the given refId.
     */
    List<Map<String, Object>> selectOperationPartInformation(String orderId, Number operKey, Number stepKey, String refId);

    /**
     * Returns tool information for one operation step, narrowed to the given refId.
     */
    List<Map<String, Object>> selectOperationToolInformation(String orderId, Number operKey, Number stepKey, String refId);

    /**
     * Returns tool data collection details for one step, item number and tool id.
     */
    List<Map<String, Object>> selectToolDataCollectionDetail(String orderId, Number operKey, Number stepKey, String toolId, String toolIndex);

    /**
     * Returns data collection authoring details for one order step and master part number.
     */
    List<Map<String, Object>> selectDataCollectionAuthoringInformation(String orderId, Number operKey, Number stepKey, String refId);

    /**
     * Returns data collection details for a standard text at one step, master part number and
     * author id.
     */
    List<Map<String, Object>> selectDataCollectionDetail(String orderId, Number operKey, Number stepKey, String datColId, String dcIndex);

    /**
     * Lists the predecessor nodes of the given node within one order step.
     */
    List<Map<String, Object>> selectPredecessorNodes(String orderId, Number operationKey, Number stepKey, String nodeType);

    /**
     * Lists illustrations for one operation step that match the given symbol object id.
     */
    List<Map<String, Object>> selectIllustrationsForOper(String orderId, Number operKey, Number stepKey, String refId);

    /**
     * Lists operations of the order that share the execution order of the given operation and
     * step.
     */
    List<Map<String, Object>> selectOpersWithSameExecOrder(String orderId, Number operKey, Number executionOrder);

    /**
     * Returns operation information for one operation sequence of the order.
     */
    List<Map<String, Object>> selectOperationInformation(String orderId, Number stepKey);

    /**
     * Returns serial information for one operation sequence of the order.
     */
    List<Map<String, Object>> selectOperationSerialInformation(String orderId, Number operKey);

    /**
     * Returns the order information text stored for the given batch.
     */
    String selectOrderInfoText(String orderId);

    /**
     * Returns buyoff information for the embedded control refId on one operation step.
     */
    List<Map<String, Object>> selectOperationBuyoffInformation(String orderId,Number operKey, Number stepKey,String refId);

    /**
     * Returns alias parts for the given part number as a raw list.
     */
    List selectAliasPart(String lotId);

    /**
     * Returns rows indicating whether the order is already archived or purged; an empty list means
     * neither.
     */
    List<Map<String, String>> isOrderArchivedOrPurged(String orderId);
    
}
