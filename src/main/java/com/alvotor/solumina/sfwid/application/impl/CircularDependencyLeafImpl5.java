/*
 * Keeps a discrepancy's status in line with its items and computes actual part quantities for an
 * order operation. rollUp sets CLOSE when the discrepancy has no items, and moves a CLOSE
 * discrepancy back to IN PROCESS when items exist; each change is written through getStatus. Each
 * getActualQuantity overload fills its missing trailing arguments with null and ends in the
 * nine-argument version. That version resolves the part action and the operation iteration, then
 * queries the quantity. The DAOs arrive through setters and must be in place before any call.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CircularDependencyLeafImpl5 implements IDiscrepancyState {

    private IPartDao partDao = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;
    private IDiscrepancyDao discrepancyDao = null;
    private IMessage message = null;
    private IEvent event = null;
    private IBuyoffDao buyoffDao = null;
    private IAsWorkedBomDao asWorkedBomDao = null;

    @Override
    public void getStatus(String discrepancyId, String status) {
        
        // getStatus writes rather than reads: it stores the given status with the current user on
        // the discrepancy.
        String userName = ContextUtil.getUsername();

        this.discrepancyDao.updateDiscrepancyDescription(status, userName, discrepancyId);

    }

    @Override
    public void rollUp(String discrepancyId) {

        // The outcome depends only on whether any item exists. A discrepancy without items is set
        // to CLOSE whatever its current status.
        boolean discrepancyItemExists = this.discrepancyDao.selectDiscrepancyItemExists(discrepancyId);

        if (!discrepancyItemExists) {
            getStatus(discrepancyId, "CLOSE");

        } else {

            // Reopen a closed discrepancy that has items again
            Map map = this.discrepancyDao.selectDiscrepancyDescription(discrepancyId);
            String discrepancyStatus = (String) map.get("DISC_STATUS");

            // Only CLOSE is changed. Any other status on a discrepancy with items is left as it
            // is.
            if (StringUtils.equals(discrepancyStatus, "CLOSE")) {
                getStatus(discrepancyId, "IN PROCESS");
            }
        }
    }

    /**
     * This seven-argument form is not marked as an override. It passes a null part data collection
     * id, and the next form then adds a null part action.
     */
    public Number getActualQuantity(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator) {
        return getActualQuantity(orderId, operationKey, stepKey, serialId, lotId, plannedItemId, referenceDesignator, null);
    }

    @Override
    public Number getActualQuantity(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId) {
        return getActualQuantity(orderId, operationKey, stepKey, serialId, lotId, plannedItemId, referenceDesignator, partDataCollectionId, null);
    }

    @Override
    public Number getActualQuantity(String orderId, Number operationKey, Number stepKey, String serialId, String lotId, String plannedItemId, String referenceDesignator, String partDataCollectionId, String partAction) {

        Number actualQuantity = null;
        Number operationIteration = null;
        // One-element arrays are passed to getOperationIteration as holders it can write into.
        Number[] operationExecutionCount = new Number[1];
        Number[] operationUrc = new Number[1];

        // Look up the part action when none was passed in
        if (partAction == null) {
            // An explicit part action skips this lookup. With a null one, the action is read for
            // the given part data collection id.
            partAction = this.partDao.selectPartAction(orderId, operationKey, stepKey, partDataCollectionId);
        }

        // The operation iteration for this lot and serial is passed to both quantity queries
        // below.
        operationIteration = this.buyoffDao.getOperationIteration(orderId, operationKey, stepKey, lotId, serialId, null, operationExecutionCount, operationUrc, "N");

        // The comparisons are exact and case-sensitive, so only USE and REFERENCE take the first
        // query; a null or any other action goes to the second. The two queries differ only in
        // their trailing flag arguments.
        if (StringUtils.equals(partAction, "USE") || StringUtils.equals(partAction, "Reference".toUpperCase()) ) {

            // USE and REFERENCE parts
            actualQuantity = this.partDao.selectPartQuantity(orderId, operationKey, stepKey, lotId, serialId, partDataCollectionId, operationIteration, "N", "Y", "M");

        }else {

            // All other part actions
            actualQuantity = this.partDao.selectPartQuantity(orderId, operationKey, stepKey, lotId, serialId, partDataCollectionId, operationIteration, "Y", "U");

        }

        // A null from the query is returned as Integer 0, so callers always get a Number.
        if (actualQuantity == null) {
            actualQuantity = new Integer(0);
        }

        return actualQuantity;
    }



    public void setBuyoffDao(IBuyoffDao buyoffDao) {
        this.buyoffDao = buyoffDao;
    }

    public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
        this.discrepancyItemDao = discrepancyItemDao;
    }

    public void setEvent(IEvent event) {
        this.event = event;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setPartDao(IPartDao partDao) {
        this.partDao = partDao;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
        this.discrepancyDao = discrepancyDao;
    }

    public void setAsWorkedBomDao(IAsWorkedBomDao asWorkedBomDao) {
        this.asWorkedBomDao = asWorkedBomDao;
    }
}
