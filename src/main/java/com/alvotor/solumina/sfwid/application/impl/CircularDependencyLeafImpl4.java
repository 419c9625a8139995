/*
 * Sets the move-pending flag on serial operation records, stamped with the current user, and
 * chooses between two update statements according to allPredecessorOperations.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sfsqa.application.IIdpOrder;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class CircularDependencyLeafImpl4 implements IIdpOrder {
    protected final Log logger = LogFactory.getLog(CircularDependencyLeafImpl4.class);
    private IQueueDao queueDao = null;

    private ISerialOperationDao serialOperationDao = null;
    private IUser user = null;

    @Override
    public void updateMpFlag(String orderId, Number operationKey, String decisionNodeId, String lotId, String serialId, String movePendingFlag,
            String allPredecessorOperations) {

        String userName = ContextUtil.getUsername();

        // Only the exact value Y takes this branch. The update is keyed by decision node id with
        // node type Operation and status COMPLETE, and operationKey is not passed.
        if (StringUtils.equals(allPredecessorOperations, "Y")) {
            this.serialOperationDao.updateSerialOperationInformation(movePendingFlag, userName, orderId, lotId, serialId, decisionNodeId,
                    "Operation", StringUtils.upperCase("Complete"));
        } else {
            // Any other value, including null, updates the single operation key with step -1 for
            // the lot and serial, again with status COMPLETE.
            this.serialOperationDao.updateSerialOperation(movePendingFlag, userName, orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, lotId,
                    serialId, StringUtils.upperCase("Complete"));
        }

    }

    /**
     * serialOperationDao must be set before updateMpFlag is called, because both branches use it.
     */
    public void setSerialOperationDao(ISerialOperationDao serialOperationDao) {
        this.serialOperationDao = serialOperationDao;
    }

    public void setQueueDao(IQueueDao queueDao) {
        this.queueDao = queueDao;
    }

    public void setUser(IUser user) {
        this.user = user;
    }
}
