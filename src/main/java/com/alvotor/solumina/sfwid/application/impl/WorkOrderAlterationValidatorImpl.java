/*
 * Checks the preconditions before an alteration may start on a work order.
 * validateBeforeStartAlteration runs the checks in a fixed order: lock, completed units, empty
 * type, propagation hold, supersede hold, and finally group-job membership. Each check reports a
 * failure through message.raiseError. Because the checks are protected they can be overridden one
 * at a time, and the setters let the order and group-job DAOs be swapped.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.IWorkOrderAlterationValidator;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IGroupJobDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class WorkOrderAlterationValidatorImpl implements IWorkOrderAlterationValidator {
    protected final Log logger = LogFactory.getLog(WorkOrderAlterationValidatorImpl.class);
    @Reference private IMessage message;
    @Reference private IOrderDao orderDao;
    @Reference private IAlterationDao alterationDao;
    @Reference private IGroupJobDao groupJobDao;
    @Reference private IParse parse;


    @Override
    public void validateBeforeStartAlteration(final String orderId, final String alterationType, final String operationNumberList, final String releasePackageId) {
        raiseErrorIfAlterationLocked(orderId);
        raiseErrorIfUnitsCompleted(orderId);
        raiseErrorIfAlterationTypeEmpty(alterationType);
        raiseErrorIfOrderIncludedInAlterationPropagation(orderId, alterationType);
        raiseErrorIfOrderUnderSupercedeHold(orderId, alterationType);
        raiseErrorIfOperationIsIncludedInGroupJob(orderId, alterationType, operationNumberList, releasePackageId);
    }

    /**
     * An order with ALTER_LOCKED set to Y raises an error that includes its order number.
     */
    protected void raiseErrorIfAlterationLocked(final String orderId) {
        Map orderDescMap = orderDao.selectOrderDescription(orderId);

        String alterationLocked = (String) orderDescMap.get("ALTER_LOCKED");
        if(SoluminaUtils.stringEquals(alterationLocked, "Y")) {
            String orderNo = (String) orderDescMap.get("ORDER_NO");
            message.raiseError("MFI_C0FDA1D0112E44BDB390FA9B85657052", orderNo);
        }
    }

    /**
     * Any completed quantity above zero blocks the alteration; for example 0 passes and 1 fails. A
     * query that does not return exactly one row is caught and raises a different error.
     */
    protected void raiseErrorIfUnitsCompleted(final String orderId) {
        try {
            Map orderCompleteQuantityMap = alterationDao.selectAlterationInformation(orderId);
            Number orderCompleteQuantity = (Number) orderCompleteQuantityMap.get("ORDER_COMPLETE_QTY");

            if (orderCompleteQuantity.doubleValue() > 0) {
                message.raiseError("MFI_56953");
            }

        } catch (IncorrectResultSizeDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_20341");
        }
    }

    protected void raiseErrorIfAlterationTypeEmpty(final String alterationType) {
        if(StringUtils.isEmpty(alterationType)) {
            message.raiseError("MFI_13D9F1EFDF406498E0440003BA560E35");
        }
    }

    protected void raiseErrorIfOrderIncludedInAlterationPropagation(final String orderId, final String alterationType) {
        // ALT_PROP_COPY alterations skip the propagation hold check. The hold query signals an
        // existing hold with the value "X".
        if(!SoluminaUtils.stringEquals(alterationType,"ALT_PROP_COPY")) {
            String exists=alterationDao.selectHoldExists(orderId,"PROPAGATION HOLD");

            if(SoluminaUtils.stringEquals("X",exists)) {
                message.raiseError("MFI_69");
            }
        }
    }

    protected void raiseErrorIfOrderUnderSupercedeHold(final String orderId, final String alterationType) {
        // SUPERCEDE alterations skip the supersede hold check.
        if(!SoluminaUtils.stringEquals(alterationType,StringUtils.upperCase("Supercede"))) {
            String exists = alterationDao.selectHoldExists(orderId, "SUPERCEDE HOLD");
            if (SoluminaUtils.stringEquals("X", exists)) {
                message.raiseError("MFI_81410");
            }
        }
    }

    protected void raiseErrorIfOperationIsIncludedInGroupJob(final String orderId, final String alterationType, final String operationNumberList, final String releasePackageId) {
        // Because && binds before ||, this applies to every OPERATION alteration but to ORDER
        // alterations only when a release package id is given.
        if (SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("Operation")) ||
                releasePackageId != null && SoluminaUtils.stringEquals(alterationType, StringUtils.upperCase("ORDER"))) {
            List operInGroupJobList = groupJobDao.selectOperationsIncludedIntoGroupJob(orderId, getOperNoListAsStr(orderId, operationNumberList));
            if (operInGroupJobList.size() > 0) {
                // Joins the OPER_NO values of the matching operations with ", "; rows 10, 20 and
                // 30 give "10, 20, 30".
                String operNoList = "";
                int count = 0;
                for (Iterator serialInfoItr = operInGroupJobList.iterator(); serialInfoItr.hasNext(); ) {
                    String delim = null;
                    Map row = (Map) serialInfoItr.next();
                    if (count == 0) {
                        delim = "";
                    } else {
                        delim = ", ";
                    }
                    operNoList = operNoList + delim + (String) row.get("OPER_NO");
                    count++;
                }
                message.raiseError("MFI_61634B2BDFE24C13AED99CC39C3F91C2", operNoList);
            }
        }
    }
    
    
    /**
     * Builds a comma-joined operation number list for the group-job query. A given list is parsed
     * with ";" as the delimiter; an empty one falls back to every operation of the order.
     */
    protected String getOperNoListAsStr(String orderId, String operationNumberList) {

    	String operNoListAsStr = "";

        if(StringUtils.isNotEmpty(operationNumberList)) {
            List operNoList = parse.parseFcn(operationNumberList,";");
            operNoListAsStr = SoluminaUtils.listToString(operNoList,false,",");
        } else {
            List originalOrders = orderDao.selectOperationInformation(orderId);
            List orderNos = new ArrayList();
            for(int i=0;i<originalOrders.size();i++) {
                // Each row is cast to ListOrderedMap, and its OPER_NO is collected.
                orderNos.add(((ListOrderedMap)originalOrders.get(i)).get("OPER_NO"));
            }
            operNoListAsStr = SoluminaUtils.listToString(orderNos,false,",");
        }
        
		return operNoListAsStr;
	}


	public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    /**
     * Sets the group-job DAO that the group-job check uses.
     */
    public void setStandardOperationDao(IGroupJobDao groupJobDao) {
        this.groupJobDao = groupJobDao;
    }


}
