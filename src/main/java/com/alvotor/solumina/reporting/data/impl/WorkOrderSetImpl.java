/*
 * Walks a list of work order ids one at a time, loading each order with its operations and holds
 * through named queries on a shared DAO. The iterator from getOrders drives everything: each next
 * call runs processOrder for the next id, which overwrites the fields order, operations and holds.
 * getOperations and getHolds then return iterators over those fields for the most recently
 * returned order, ignoring their argument. Read them before advancing the iterator.
 */
package com.alvotor.solumina.reporting.data.impl;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.planning.item.Item;
import com.alvotor.solumina.reporting.data.WorkOrderSet;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WorkOrderSetImpl implements WorkOrderSet {
    private ArrayList operations = new ArrayList();
    private ArrayList holds = new ArrayList();
    private WorkOrder order;
    private DAO soluminaDAO;
    private List orderIds;

    public WorkOrderSetImpl(DAO dao, List result) {
        soluminaDAO = dao;
        orderIds = result;
        // Flushes once up front, before the first processOrder call clears the DAO.
        soluminaDAO.flush();
    }

    /**
     * Clears the DAO before each lookup so objects from the previous order are dropped. The one
     * NamedQuery is reused by renaming it, so all three queries keep the same orderId parameter.
     * If the order query does not return exactly one row, operations and holds stay empty and
     * order keeps its previous value, which is null before any match.
     */
    private void processOrder(String orderId) {
        operations.clear();
        holds.clear();
        soluminaDAO.clear();

        NamedQuery q = new NamedQuery("DataPopulation.selectOrder");
        q.setParameterNames(new String[] { "orderId" });
        q.setParameterValues(new Object[] { orderId });
        List result = soluminaDAO.findByNamedQuery(q);
        int size = result.size();
        if (size == 1) {
            order = (WorkOrder) result.get(0);

            q.setQueryName("DataPopulation.selectOrderOps");
            result = soluminaDAO.findByNamedQuery(q);
            operations = new ArrayList(result);

            q.setQueryName("DataPopulation.selectOrderHolds");
            result = soluminaDAO.findByNamedQuery(q);
            holds = new ArrayList(result);
        }
    }

    /**
     * Casts to OrderDesc, so a WorkOrder of another type throws ClassCastException.
     */
    public Item getPart(WorkOrder order) {
        return ((OrderDesc) order).getItem();
    }

    public Iterator getHolds(WorkOrder order) {
        return holds.iterator();
    }

    public Iterator getOperations(WorkOrder order) {
        return operations.iterator();

    }

    public Iterator getOrders() {
        return new Iterator() {
            int i = 0;

            public boolean hasNext() {
                return i < orderIds.size();
            }

            // Has no bounds check of its own; calling next past the end throws from orderIds.get.
            public Object next() {
                processOrder((String) orderIds.get(i));
                i++;
                return order;
            }

            public void remove() {
            }
        };
    }
}
