/*
 * Manages archive batches of work orders. It creates a batch and a PENDING document record for
 * each order, writes each order's PDF/A file on an executor, and later marks whole batches as
 * archived with a purge horizon. It can also remove or de-archive orders, which deletes their
 * files and records and drops a batch once it is empty. Requests enter through the public methods
 * and then run through doArchivingProcessOnAllOrders, where the calledFrom string picks the create
 * path or the delete path for each order. Four of the public methods check the archiving license
 * first.
 */
package com.alvotor.solumina.pdf.arch.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.concurrent.SoluminaCompletableFuture;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.pdf.arch.application.ICreatePDFADocument;
import com.alvotor.solumina.pdf.arch.application.IOrderArchiving;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.pdf.domain.ArchiveBatch;
import com.alvotor.solumina.pdf.domain.ArchiveDocument;
import com.alvotor.solumina.pdf.domain.ArchiveDocumentId;
import com.alvotor.solumina.sfcore.application.ILicenseInfo;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Provides the implementation of the IOrderArchiving application code.
 * 
 */

public class OrderArchivingImpl implements IOrderArchiving {

	/**
	 * Runs the PDF/A generation tasks, so a caller returns before any order's file is written.
	 */
	@Reference
	Executor asyncTaskExecutor;

    @Reference
    private IOrderArchivingDao orderArchivingDao = null;

    @Reference
    private IValidator validator = null;

    @Reference
    private IMessage message = null;

    @Reference
    private IParse parse = null;

    @Reference
    private IEvent event = null;

    @Reference
    private IGlobalConfigurationDao globalConfigurationsDao = null;

    private Log logger = LogFactory.getLog(this.getClass());

    @Reference
    private ILicenseInfo licenseInfo = null;

    @Override
    public void removeOrdersFromBatch(String orderId, String orderNo, String archBatchNo, String tag) {
        raiseErrorIfArchivingLicenseIsNotLoaded();
        switch (tag) {
            case "REMOVEORDER":
                preRemoveWorkOrders(orderId, orderNo, archBatchNo);
                break;
            case "DEARCHIVE":
                preDeArchiveWorkOrders(orderId, orderNo, archBatchNo);
                break;
            default:
                // Intentionally Left Blank.
        }
    }

    /**
     * Called first by removeOrdersFromBatch, validateAndInsertArchivingBatchNo,
     * updateBatchStatusToArchived and regenerateArchiveFile.
     */
    protected void raiseErrorIfArchivingLicenseIsNotLoaded() {
        if (!licenseInfo.isArchivingEnabled()) {
            message.raiseError("MFI_A39112D90F1B48E1BECE7E76E30982D9");
        }
    }

    protected void preRemoveWorkOrders(String orderId, String orderNo, String archBatchNo) {
        showPreRemoveOrDearchiveWorkOrderUDV("MFI_9DD31D6BE34D4EA09C5A1992D2BB2163", orderId, orderNo, archBatchNo,
                LanguageUtils.getMessage("confirm.remove.orders"),
                "MFI_DAA538D3FBC24BDC8B81A2E4662A57E0");
    }

    protected void preDeArchiveWorkOrders(String orderId, String orderNo, String archBatchNo) {
        showPreRemoveOrDearchiveWorkOrderUDV("MFI_FF0CA40A214D407FA455D08079134503", orderId, orderNo, archBatchNo,
                LanguageUtils.getMessage("confirm.dearchive.orders"),
                "MFI_EC7955B8E7F34C4CBA5244CDD8A1BABB");
    }

    /**
     * Builds the confirmation text with orderNo as its argument and passes everything to the UDV
     * as comma-separated key=value pairs; for example, order O1, number WO-1 and batch B1 give
     * "ORDER_ID=O1,ORDER_NO=WO-1,ARCH_BATCH_NO=B1,MESSAGE_TEXT=" followed by the text.
     */
    protected void showPreRemoveOrDearchiveWorkOrderUDV(String messageId, String orderId, String orderNo,
            String archBatchNo, String udvCaption, String udvId) {
        String messageText = message.buildUnformattedMessage("", messageId,
                orderNo, false);

        String parameters = "ORDER_ID" + "=" + orderId + ","
                + "ORDER_NO" + "=" + orderNo + ","
                + "ARCH_BATCH_NO" + "=" + archBatchNo + ","
                + "MESSAGE_TEXT" + "=" + messageText;

        event.showUdv(udvId, "Update", udvCaption, null, parameters);
    }

    @Override
    public void validateAndInsertArchivingBatchNo(String orderIds, String batchNo, String batchDesc) {
        raiseErrorIfArchivingLicenseIsNotLoaded();
        List<ArchiveBatch> archBatch = orderArchivingDao.getBatchInformation(batchNo);

        // Only the first batch row's status is checked; an empty result gives an empty Optional,
        // which leads to inserting the batch.
        Optional<String> status = archBatch.stream().map(arch -> arch.getStatus()).findFirst();

        if(status.isPresent() &&
            (SoluminaUtils.stringEquals("ARCHIVED", status.get())
                    || SoluminaUtils.stringEquals("PURGED", status.get()))) {
            message.raiseError("MFI_9899151413DA4CDE993CA5A4CC36C6A6", batchNo, status.get());
        }

        if (archBatch.isEmpty()) {
            insertArchiveBatch(batchNo, batchDesc, "ARCHIVE REVIEW");
        }
        // REVIEW sends each order to the create path, so each one gets a PENDING record and an
        // asynchronous PDF/A task.
        doArchivingProcessOnAllOrders(orderIds, batchNo, "REVIEW");
    }

    @Override
    public void updateBatchStatusToArchived(String batchNos) {
        raiseErrorIfArchivingLicenseIsNotLoaded();
        // Batch numbers are separated by semicolons; "B1;B2" gives two calls, run one after the
        // other.
        List<String> batchNoList = Arrays.asList(batchNos.split(";"));
        batchNoList.forEach(this::updateArchiveBatchAndDocumentsStatusToArchived);
    }

    @Override
    public void regenerateArchiveFile(String orderId, String batchNo) {
        raiseErrorIfArchivingLicenseIsNotLoaded();
        // Regeneration runs on the caller's thread and replaces the stored document URL; a
        // SoluminaApplicationException is logged and replaced by a single generic error message.
        try {
            String documentUrl = getCreatePDFA().generatePDFADocument(orderId);
            orderArchivingDao.updateArchiveDocument(batchNo, orderId, documentUrl);
        } catch (SoluminaApplicationException sae) {
            logger.error(sae);
            message.raiseError("MFI_E41313F1CB174DDD809384D94FE9AC25");
        }
    }

    /**
     * A batch is refused while any of its documents is still PENDING. The purge horizon parameter
     * is parsed as an integer, so "12" gives 12, and an empty or null value gives 0.
     */
    protected void updateArchiveBatchAndDocumentsStatusToArchived(String batchNo) {
        if (!orderArchivingDao.isAnyDocumentInPendingStatus(batchNo)) {
            String purgeHorizonMonthString = globalConfigurationsDao.selectParameterValue(
                    "FOUNDATION", "PURGE_HORIZON_MONTHS");
            // Documents are updated before the batch, both under the same batch number.
            orderArchivingDao.updateDocumentWithArchivedStatus(batchNo);
            orderArchivingDao.updateBatchWithArchivedStatus(batchNo,
                    StringUtils.isNotEmpty(purgeHorizonMonthString) ? Integer.parseInt(purgeHorizonMonthString) : 0);
        } else {
            // Async task still running, ask Admin to wait.
            message.raiseError("MFI_9076D8AC1FE5483CBCF58134655F5B7B");
        }
    }

    @Override
    public void doArchivingProcessOnAllOrders(String selectedOrderIds, String batchNo, String calledFrom) {
        // Each selected id may return several order rows. REMOVEORDER and DEARCHIVE only look at
        // rows inside the given batch; any other value looks at all of the order's info.
        List<String> selectedOrderIdList = Arrays.asList(selectedOrderIds.split(";"));
        List<String> totalOrderIdList = new ArrayList<String>();
        List<Map<String, String>> allOrderinfoList = new ArrayList<Map<String, String>>();
        for (String selectedOrderId : selectedOrderIdList) {
            if (SoluminaUtils.stringEquals(calledFrom, "REMOVEORDER") ||
                SoluminaUtils.stringEquals(calledFrom, "DEARCHIVE")) {
                allOrderinfoList = orderArchivingDao.getAllOrdersInfoFromBatch(selectedOrderId, batchNo);
            } else {
                allOrderinfoList = orderArchivingDao.getAllOrdersInfo(selectedOrderId);
            }
            for (Map<String, String> orderInfoMap : allOrderinfoList) {
                String orderId = orderInfoMap.get("orderId");
                // totalOrderIdList spans all selected ids, so an order returned for both "A" and
                // "B" in "A;B" is handled only once.
                if (totalOrderIdList.isEmpty() || (!totalOrderIdList.isEmpty() && !totalOrderIdList.contains(orderId))) {
                    totalOrderIdList.add(orderId);
                    String orderNo = orderInfoMap.get("orderNo");
                    insertOrDeleteRecordBasedOnCalledFrom(orderId, orderNo, batchNo, calledFrom);
                } else {
                    continue;
                }
            }
        }

        // The tool is refreshed only on the two delete paths, not after REVIEW.
        if (SoluminaUtils.stringEquals(calledFrom, "REMOVEORDER") ||
                SoluminaUtils.stringEquals(calledFrom, "DEARCHIVE")) {
            event.refreshTool();
        }
    }

    protected void insertOrDeleteRecordBasedOnCalledFrom(String orderId, String orderNo, String batchNo, String calledFrom) {
        // Any other calledFrom value skips the order, although the order is still counted as seen
        // by the caller.
        switch (calledFrom) {
            case "REVIEW":
                createPDFAFileAndInsertArchiveDocument(orderId, orderNo, batchNo);
                break;
            // Dearchive request is also coming from this case intentionally. Since we have
            // same set of steps for Dearchiving and removing Orders.
            case "REMOVEORDER":
            case "DEARCHIVE":
                removePDFADocumentAndDeleteRecord(orderId, orderNo, batchNo, calledFrom);
                break;
            default:
                // Intentionally Left Blank.
                break;
        }
    }

    /**
     * The file is deleted before the record, because the file's path is read from that record.
     * When the batch has no documents left it is deleted too, and the message says "removed" for
     * REMOVEORDER and "de-archived" otherwise.
     */
    protected void removePDFADocumentAndDeleteRecord(String orderId, String orderNo, String batchNo, String calledFrom) {
        deleteArchiveFileIfExists(orderId, orderNo, batchNo);
        orderArchivingDao.deleteArchiveDocumentRecord(orderId, orderNo, batchNo);
        if (!orderArchivingDao.isAnyDocumentExistingInBatch(batchNo)) {
            orderArchivingDao.deleteBatch(batchNo);
            message.showMessage("MFI_14156FA27C5840209A6D0A577BA64EF0",
                    (SoluminaUtils.stringEquals(calledFrom, "REMOVEORDER") ? "removed"
                            : "de-archived"),
                    batchNo);
        }
    }

    protected void deleteArchiveFileIfExists(String orderId, String orderNo, String batchNo) {
        // The record must exist, since its status is read without a null check.
        ArchiveDocument archiveDocument = orderArchivingDao.selectArchiveDocument(batchNo, orderId, orderNo);
        // A pending document has no PDF/A file yet, so only delete the file
        // for documents in any other status.
        if (!SoluminaUtils.stringEquals(archiveDocument.getStatus(), "PENDING")) {
            try {
                // An IOException, such as a file that is already gone, is only logged, so the
                // record deletion that follows still runs.
                Files.delete(Paths.get(archiveDocument.getArchDocumentUrl()));
            } catch (IOException e) {
                logger.error(e);
                // Swallow the exception on purpose.
            }
        }
    }

    protected void createPDFAFileAndInsertArchiveDocument(String orderId, String orderNo, String batchNo) {
        // A document that cannot be inserted is skipped so that the
        // remaining orders are still processed.
        try {
            // The PENDING record is inserted on the caller's thread first, so a duplicate key
            // fails here, before any task is scheduled.
            insertArchiveDocument(orderId, orderNo, batchNo);
            // The task runs after this method returns; exceptions thrown inside it do not reach
            // the catch below.
            Runnable archive = () -> {
	            // Each task gets its own writer through getCreatePDFA, because the tasks run at
	            // the same time.
	            String documentUrl = getCreatePDFA().generatePDFADocument(orderId);
	            orderArchivingDao.updateArchiveDocument(batchNo, orderId, documentUrl);
            };
            SoluminaCompletableFuture.runAsync(archive, asyncTaskExecutor);
        } catch(DataIntegrityViolationException e) {
            logger.error(e);
        }
    }

    /**
     * The status comes from the argument; the only caller passes ARCHIVE REVIEW.
     */
    protected void insertArchiveBatch(String batchNo, String batchDesc, String status) {
        ArchiveBatch archBatch = new ArchiveBatch();
        archBatch.setArchBatchNo(batchNo);
        archBatch.setArchBatchDesc(batchDesc);
        archBatch.setStatus(status);
        orderArchivingDao.insertBatchWithArchiveReviewStatus(archBatch);
    }

    protected void insertArchiveDocument(String documentId, String documentNo, String batchNo) {
        // A document is keyed by order id, order number and batch number together, so the same
        // order can have a record in each of several batches.
        ArchiveDocumentId archiveDocumentId = new ArchiveDocumentId();
        archiveDocumentId.setArchDocumentId(documentId);
        archiveDocumentId.setArchDocumentNo(documentNo);
        archiveDocumentId.setArchBatchNo(batchNo);

        ArchiveDocument archDocument = new ArchiveDocument();
        archDocument.setId(archiveDocumentId);
        archDocument.setArchDocumentType("WORKORDER");
        archDocument.setStatus("PENDING");
        orderArchivingDao.insertArchiveDocument(archDocument);
    }

    @Override
    public List<Map<String, Object>> getSemiColonSeparatedReviewedOrders(String orderIds) {
        List<String> orderIdList = Arrays.asList(orderIds.split(";"));
        List<Map<String, Object>> orderList = new ArrayList<>();
        Map<String, Object> orderMap = new HashMap<>();
        String orderNos = orderIdList.stream().map(orderArchivingDao::selectOrderNo)
                .collect(Collectors.joining(";"));
        orderMap.put("TARGET_ORDER_INFO", orderNos);
        orderMap.put("SECURITY_GROUP", null);
        orderList.add(orderMap);
        return orderList;
    }

    @Override
    public void raiseErrorIfOrderArchivingIsStarted(String orderId) {
        // Only the first archive record of the order is checked. ARCHIVE REVIEW and ARCHIVED raise
        // different errors naming the document and batch; any other status, such as PENDING,
        // raises nothing.
        List<ArchiveDocument> archivingDocumentInfoList = orderArchivingDao.getArchiveOrderInfo(orderId, null);

        if (CollectionUtils.isNotEmpty(archivingDocumentInfoList)) {
            String orderArchivingStatus = archivingDocumentInfoList.get(0).getStatus();
            String archDocumentNo = archivingDocumentInfoList.get(0).getId().getArchDocumentNo();
            String archBatchNo = archivingDocumentInfoList.get(0).getId().getArchBatchNo();
            if (SoluminaUtils.stringEquals(orderArchivingStatus, "ARCHIVE REVIEW")) {
                message.raiseError("MFI_603B8E1F6F2A470EA86E4BF685EB96EC", archDocumentNo,
                        archBatchNo);
            } else if (SoluminaUtils.stringEquals(orderArchivingStatus, "ARCHIVED")) {
                message.raiseError("MFI_B1EC6DE4EA2A41E188FC003291AC9AFA", archDocumentNo, archBatchNo);
            }
        }
    }

    /**
     * A new document writer on each call (the bean is a prototype): a writer keeps the state of the
     * one document it writes, and the archiving tasks run at the same time.
     */
    public ICreatePDFADocument getCreatePDFA() {
        return SoluminaServiceLocator.locateService(ICreatePDFADocument.class);
    }
}
