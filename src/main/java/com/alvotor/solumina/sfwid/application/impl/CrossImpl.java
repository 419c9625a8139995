package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.solumina.sfwid.application.ICross;
import com.alvotor.solumina.sfwid.dao.ICrossDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Cross order logic: which orders an action applies to depends on the cross order flag.
 */
public class CrossImpl implements ICross {

    private ICrossDao crossDao = null;

    /**
     * Returns the orders to gather data from. When the cross order flag is set, the system uses all orders found for the
     * given order, otherwise it just uses the order that is requested.
     */
    @Override
    public String getOrder(String orderId, String crossOrderFlag) {

        // In cross order mode each order id is prefixed with a comma, so three orders A, B and C
        // give ",A,B,C" with a leading comma.
        String orderList = "";

        // Only the exact value Y turns on cross order mode; null or any other value means the
        // local order only.
        if (StringUtils.equals(crossOrderFlag, "Y")) {
            // Collect the orders for a cross order
            List orderIdList = this.crossDao.selectOrderId(orderId);
            Iterator orderIdIterator = orderIdList.listIterator();
            while (orderIdIterator.hasNext()) {
                Map orderIdMap = (Map) orderIdIterator.next();
                String orderIdValue = (String) orderIdMap.get("ORDER_ID");
                orderList = orderList + "," + orderIdValue;
            }
        } else {
            // Local order only
            orderList = orderId;
        }

        // Fall back to the given order when no orders were found
        orderList = StringUtils.defaultIfEmpty(orderList, orderId);

        return orderList;
    }

    public void setCrossDao(ICrossDao crossDao) {
        this.crossDao = crossDao;
    }
}
