/*
 * Closes work orders, operations and serials when their work is done, moving up from the smaller
 * unit to the larger one. The operation-level rollUp picks a closing status from its serial
 * counts, stamps the end date, signs everyone off and then calls the order-level rollUp. The
 * order-level rollUp closes the order once no quantity is left open. The serial-level rollUp
 * checks the lot and hold rules before it marks the serial complete, stamps its end date and moves
 * the order's discrepancy items forward. All collaborators arrive through @Reference fields, so
 * the class keeps no per-call state of its own.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfor.application.IWidSubject;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IRollUp;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class RollUpImpl implements IRollUp {
    @Reference private IOrderDao orderDao = null;
    @Reference private IOrderDetails orderDetails = null;
    @Reference private IWidSubject widSubject = null;
    @Reference private IHoldDao holdDao = null;
    @Reference private IMessage message = null;
    @Reference private IOperationDao operationDao = null;
    @Reference private ISerialDao serialDao = null;
    @Reference private IWorkOrderStatus workOrderStatus = null;
    @Reference private IOperationSignOnOff operSignOnOff;
    @Reference private IDiscrepancyItemDao discrepancyItemDao = null;
    @Reference private IDiscrepancyState discrepancyState = null;

    /**
     * Order-level roll-up: sets the order to CLOSE with reason ROLLUP once its open balance is
     * zero or less. Two things stop the close: completed units combined with a Decision node whose
     * alteration flag is "L", or an incomplete inspection order hold when the bypass is off.
     */
    public void rollUp(String orderId)
        throws SoluminaException {

        Map orderInformationMap = orderDao.selectOrderDetails(orderId);

        Number orderQuantity = (Number) orderInformationMap.get("ORDER_QTY");
        Number orderCompleteQuantity = (Number) orderInformationMap.get("ORDER_COMPLETE_QTY");
        Number orderScrapQuantity = (Number) orderInformationMap.get("ORDER_SCRAP_QTY");
        Number orderStopQuantity = (Number) orderInformationMap.get("ORDER_STOP_QTY");


        // Missing quantities get defaults so the balance can still be computed: the order quantity
        // becomes one and the others become zero. With no values at all the balance is 1 - 0 - 0 -
        // 0 = 1, so the order stays open.
        if(orderQuantity == null) {
            orderQuantity = NumberUtils.INTEGER_ONE;
        }

        if(orderCompleteQuantity == null) {
            orderCompleteQuantity = NumberUtils.INTEGER_ZERO;
        }

        if(orderScrapQuantity == null) {
            orderScrapQuantity = NumberUtils.INTEGER_ZERO;
        }

        if(orderStopQuantity == null) {
            orderStopQuantity = NumberUtils.INTEGER_ZERO;
        }

        boolean continueFlag = false;

       // Open balance of the order. Example: quantity 10, complete 6, scrap 3 and stop 1 give 0,
       // so the close goes ahead; complete 5 instead gives 1 and nothing changes.
       double result = orderQuantity.doubleValue()
                           -orderCompleteQuantity.doubleValue()
                           - orderScrapQuantity.doubleValue() - orderStopQuantity.doubleValue();


        if(result <= 0) {

            // With completed units, the order closes only if no Decision node with alteration flag
            // "L" exists. With no completed units, where everything was scrapped or stopped, it
            // closes without that check.
            if (orderCompleteQuantity.doubleValue() > 0) {
                boolean orderNodeExists = orderDao.selectOrderNodeExistsWithAlterationFlagYes(orderId, "Decision", "L");
                if (!orderNodeExists) {
                    continueFlag = true;
                }
            } else {
                continueFlag = true;
            }

            if (continueFlag) {
                String isMRO = orderDetails.isMRO(orderId);

                // MRO orders authorize all their work-scope operations before the close.
                if(SoluminaUtils.stringEquals(isMRO, "Y")) {
                    widSubject.authorizeAllWorkScopeOperations(orderId, null);
                }

                boolean incompleteInspOrderHoldExists = holdDao.selectIncompleteInspOrderHoldExists(orderId);

                String byPassError = "False";

                // The session context value MIO_SCRAP_STOP replaces the default "False" only when
                // it is non-empty. Any value other than "false", in any letter case, turns off the
                // hold error below.
                if(StringUtils.isNotEmpty((String) ContextUtil.getUser().getContext().get("MIO_SCRAP_STOP"))) {
                    byPassError = (String) ContextUtil.getUser().getContext().get("MIO_SCRAP_STOP");
                }

                // The hold check comes before the status update, so the error is raised ahead of
                // any change to the order.
                if (incompleteInspOrderHoldExists && StringUtils.equalsIgnoreCase(byPassError, "False")) {
                    message.raiseError("MFI_04AABA69BB924A609AA10ECE17023C57");
                }

                orderDetails.updateOrderStatus(orderId, "CLOSE", "ROLLUP");
            }
        }
    }

    /**
     * Operation-level roll-up; it acts only when no serial operation information exists for the
     * operation. Without serial ids it closes the operation, provided every unit is serialized or
     * the order is not serial-controlled. With serial ids it sets PENDING, but only if the
     * per-serial info query also finds nothing.
     */
    public void rollUp(String orderId, Number operationKey) {

        String closeStatus = "CLOSE";
        String reason = "ROLLUP";

        boolean serialOperationInformationExists = operationDao.selectSerialOperationInformationExists(orderId, operationKey);

        if (!serialOperationInformationExists) {

            boolean serialIdExists = operationDao.selectSerialIdExists(orderId, operationKey);

            if(!serialIdExists) {

                Map serialOperationMap = operationDao.selectSerialOperation(orderId, operationKey);

                Number excludeCount = (Number) serialOperationMap.get("EXCLUDE_CNT");
                Number cancelCount = (Number) serialOperationMap.get("CANCEL_CNT");
                Number skipCount = (Number) serialOperationMap.get("SKIP_CNT");
                Number total = (Number) serialOperationMap.get("TOTAL");

                // The first count that equals TOTAL decides the outcome. All excluded gives
                // EXCLUDE, all cancelled gives CANCEL, and all skipped keeps CLOSE but uses reason
                // SKIP. Example: EXCLUDE_CNT 0, CANCEL_CNT 4 and TOTAL 4 give CANCEL.
                if(excludeCount !=null && excludeCount.longValue() == total.longValue()) {
                    closeStatus = "EXCLUDE";
                } else if(cancelCount !=null && cancelCount.longValue() == total.longValue()) {
                    closeStatus = "CANCEL";
                } else if(skipCount !=null && skipCount.longValue() == total.longValue()) {
                    reason = "SKIP";
                }

                Map orderAndSerialDescriptionMap = operationDao.selectOrderAndSerialDescription(orderId);

                Number orderQuantity = (Number) orderAndSerialDescriptionMap.get("ORDER_QTY");
                Number serialCount = (Number) orderAndSerialDescriptionMap.get("SERIAL_CNT");

                String orderControl = orderDetails.orderControl(orderId);

                // Goes on when the serial count matches the order quantity, or when order control
                // does not start with SERIAL. Example: on a SERIAL-controlled order, quantity 3
                // with only 2 serials does nothing.
                if((orderQuantity!=null && serialCount.doubleValue() ==  orderQuantity.doubleValue()) || (!orderControl.startsWith("SERIAL"))) {

                    // Excluded operations get no end date; the other statuses are stamped END
                    // first.
                    if(!SoluminaUtils.stringEquals(closeStatus, "EXCLUDE")) {
                        operSignOnOff.updateOperationDate(orderId, operationKey, "END");

                    }

                    workOrderStatus.updateOperationStatus(orderId, operationKey, closeStatus, "N", reason);

                    operSignOnOff.signOffAll(orderId, operationKey);

                    // Once the operation is closed and signed off, the order-level roll-up may
                    // close the whole order.
                    rollUp(orderId);

                }
            } else {

                boolean serialInfoExist = operationDao.selectSerialOperInfoExists(orderId, operationKey);

                if(!serialInfoExist){
                    workOrderStatus.updateOperationStatus(orderId, operationKey, "PENDING", "N", reason);
                }

            }
        }
    }


    /**
     * Serial-level roll-up. It runs only when the operation-key lookup with flag "N" finds
     * nothing, and then completes the serial after the lot and hold checks.
     */
    public void rollUp(String orderId, String lotId, String serialId) {

        boolean operationKeyExists = serialDao.selectOperatonKeyExists(orderId, lotId, serialId, "N");

        if(!operationKeyExists) {
            Map orderTypeMap = orderDao.selectOrderDetails(orderId);

            String orderType = (String) orderTypeMap.get("ORDER_TYPE");

            String lotNumber = serialDao.selectLotNumber(orderId, lotId);

            // Manufacturing and MFG orders whose lot number is TEMP raise MFI_50134.
            if((SoluminaUtils.stringEquals(orderType, "Manufacturing") && SoluminaUtils.stringEquals(lotNumber, "TEMP")) ||
               (SoluminaUtils.stringEquals(orderType, "MFG") && SoluminaUtils.stringEquals(lotNumber, "TEMP"))) {
                message.raiseError("MFI_50134");
            }

            // The order-wide ORDER COMPLETION hold is checked first, then holds on this serial or
            // lot.
            boolean holdExists = serialDao.selectHoldExists(orderId, "ORDER COMPLETION");

            if(holdExists) {
                message.raiseError("MFI_50158");
            }

            List holdExistslist = serialDao.selectHoldSerialExists(orderId, serialId, lotId, "ORDER COMPLETION");


            if(!holdExistslist.isEmpty()){
                String serialNumber = null;
                // Only the first matching row's SERIAL_NO goes into the error message.
                ListIterator it = holdExistslist.listIterator();
                if(it.hasNext()) {
                    Map map = (Map) it.next();
                    serialNumber = (String) map.get("SERIAL_NO");
                }
                message.raiseError("MFI_BDAC1DB44ACB4C8CB8FCE02C52D695E8", serialNumber);
            }

            // The serial becomes COMPLETE with reason ROLLUP, and then gets its actual end date.
            workOrderStatus.updateSerialStatus(orderId, lotId, serialId, StringUtils.upperCase("Complete"), "ROLLUP", null);

            updateDates(orderId, lotId, serialId, "END");

            // The order's discrepancy items are updated to IMPLEMENTED under the current username,
            // with DISPOSITIONED and COMPLETE passed as the other criteria.
            serialDao.updateDiscrepancyItem("IMPLEMENTED",ContextUtil.getUsername(),orderId,StringUtils.upperCase("Dispositioned"), StringUtils.upperCase("Complete"));

            // The discrepancies of the lines this order works off follow their implemented lines.
            for (Map discrepancyItemMap : discrepancyItemDao.selectDiscInfoListFromDispOrder(orderId)) {
                discrepancyState.rollUp((String) discrepancyItemMap.get("DISC_ID"));
            }
        }
    }

    /**
     * START writes the actual start date and END writes the actual end date. Any other action,
     * null included, does nothing.
     */
    public
    void updateDates(String orderId,String lotId,String serialId, String action)
        throws SoluminaException {

        if(SoluminaUtils.stringEquals(action, "START")) {
            serialDao.updateActualStartDate(orderId, lotId, serialId);

        } else if(SoluminaUtils.stringEquals(action, "END")) {
            serialDao.updateActualEndDate(orderId, lotId, serialId);
        }
    }
}
