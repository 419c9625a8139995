/*
 * Validates and stores cycle records that tie a number of units per cycle to an order operation.
 * It also deletes a cycle unless its signal status is COMPLETE, and stores incoming cycle requests
 * exactly as passed in. Insert checks the mandatory fields, keeps units per cycle between 1 and
 * the order quantity, resolves work location, department and center names to IDs in nested order,
 * then inserts the row with status PENDING. The DAOs, validator and message are injected through
 * setters.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICycle;
import com.alvotor.solumina.sffnd.dao.ICycleDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Implementation of the ICycle interface.
 */
public class CycleImpl implements ICycle {
    private ICycleDao cycleDao = null;
    private IValidator validator = null;
    private IMessage message = null;
    private IOperationDao operationDao = null;
    private IOrderDao orderDao = null;

    /**
     * This method will do all the necessary business checking and inserting the
     * data into the CYCLE table.
     * 
     * @param partNumber
     * @param partChange
     * @param orderNumber
     * @param operationNumber
     * @param signalType
     * @param workLocation
     * @param workDepartment
     * @param workCenter
     * @param unitsPerCycle
     */
    public void insertCycle(final String partNumber, final String partChange,
            final String orderNumber, final String operationNumber,
            final String signalType, final String workLocation,
            final String workDepartment, final String workCenter,
            final Number unitsPerCycle) {
        // The user name is recorded on the inserted row.
        final String userName = ContextUtil.getUsername();

        validator.checkMandatoryField("Part No", partNumber);
        validator.checkMandatoryField("Part Change", partChange);
        validator.checkMandatoryField("Order Number*", orderNumber);
        validator.checkMandatoryField("Operation No", operationNumber);
        // Units per cycle is declared mandatory here, and its value is read below without a
        // further null check.
        validator.checkMandatoryField("Unit Per Cycle", unitsPerCycle);
        validator.checkMandatoryField("Signal Type", signalType);
        // The new ID is selected before the range checks, so it is taken even when a check below
        // reports an error.
        final String cycleId = cycleDao.selectNextSequenceId();

        // Product per cycle cannot be *zero* or lower
        if (unitsPerCycle.intValue() < 1) {
            message.raiseError("MFI_23A9D5B968A140A087885392112E9E10");
        }

        // map orderDescription & get order qty
        final Map orderDescriptionMap = operationDao
                .selectOrderInformation(orderNumber);
        // The order quantity comes from the order information map under the key ORDER_QTY.
        final Number orderQuantity = (Number) orderDescriptionMap
                .get("ORDER_QTY");

        // product per cycle cannot be greater than order qty
        if (unitsPerCycle.intValue() > orderQuantity.intValue()) {
            message.raiseError("MFI_7502F52F370E3DDBE04400144FA7B7D2", orderQuantity.intValue() + "");
        }
        String locationId = null;
        String departmentId = null;
        String centerId = null;
        // A department is looked up only when a location is given, and a center only when both are
        // given; a center given without a department stays null.
        if (StringUtils.isNotEmpty(workLocation)) {
            locationId = orderDao.selectLocationId(workLocation);
            if (StringUtils.isNotEmpty(workDepartment)) {
                // Department and center IDs are resolved within the already resolved location, and
                // the center also within the department.
                departmentId = orderDao.selectDepartmentId(locationId,
                        workDepartment);
                if (StringUtils.isNotEmpty(workCenter)) {
                    centerId = orderDao.selectCenterId(locationId,
                            departmentId, workCenter);
                }
            }
        }
        // New cycles start with signal status PENDING, the value deleteCycle later compares
        // against COMPLETE.
        cycleDao.insertCycle(cycleId, partNumber, partChange, orderNumber,
                operationNumber, signalType,
                "PENDING", locationId, departmentId,
                centerId, unitsPerCycle, userName, null, 1);
    }

    /**
     * This method will do all the necessary business checking and deleting the
     * data from CYCLE table.
     * 
     * @param cycleId
     */
    public void deleteCycle(final String cycleId) {
        // The cycle's current signal status is read before deleting so a finished cycle can be
        // refused.
        final Map orderCycleInfoMap = cycleDao.selectOrderCycleInfo(cycleId);
        final String signalStatus = (String) orderCycleInfoMap
                .get("SIGNAL_STATUS");

        // can't delete this cycle id, if signal status is complete
        if (StringUtils.equals(signalStatus, "COMPLETE")) {
            message.raiseError("MFI_28A6ACD6C68B448684428C3DB95D857E");
        }
        cycleDao.deleteCycle(cycleId);
    }

    /**
     * Cycle requests are passed straight to the DAO with no validation or privilege check.
     */
    public void insertCycleRequest(final String messageId,
            final String ipAddress, final String machineNo,
            final String machineId, final Number odometer,
            final String orderId, final String operNo,
            final String messageStatus, final String errorMessage,
            final Date timeStamp) {
        cycleDao.insertCycleRequest(messageId, ipAddress, machineNo, machineId,
                odometer, orderId, operNo, messageStatus, errorMessage,
                timeStamp);
    }

    public void setCycleDao(final ICycleDao cycleDao) {
        this.cycleDao = cycleDao;
    }

    public void setValidator(final IValidator validator) {
        this.validator = validator;
    }

    public void setMessage(final IMessage message) {
        this.message = message;
    }

    public void setOperationDao(final IOperationDao operationDao) {
        this.operationDao = operationDao;
    }

    public void setOrderDao(final IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

}
