/*
 * Oracle form of two BuildPartDaoImpl statements, relying on the MINUS set operator and the
 * inherited timestamp function. selectAllRelatedOrders finds orders that share serial and lot
 * units with a root order, keeps those in a subset relation with it, and excludes a list of known
 * hierarchy orders. updateDiscrepancyItemSerialInformation restamps the part number on the serial
 * rows of matching discrepancy items.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.util.List;
import java.util.Map;

/**
 * Oracle specific dao for BuildPart business objects
 */
public class OracleBuildPartDaoImpl extends BuildPartDaoImpl {

    /**
     * Returns id, parent, number, original id and type for every other order that shares at least
     * one serial and lot pair with rootOrderId and whose units stand in a subset relation with the
     * root's. With calledFrom Root, every root pair must also appear in the candidate order (root
     * MINUS candidate is empty); otherwise every candidate pair must appear in the root. Orders in
     * orderHierarchyDetails, or the root alone when that list is empty, are excluded.
     */
    @Override
    public List selectAllRelatedOrders(String rootOrderId, List orderHierarchyDetails, String calledFrom) {

        StringBuffer select = new StringBuffer();
        select.append("   SELECT OD.ORDER_ID, ")
                .append(" \t  OD.PARENT_ORDER_ID, ")
                .append(" \t  OD.ORDER_NO, ")
                .append(" \t  OD.ORIG_ORDER_ID, ")
                .append(" \t  OD.ORDER_TYPE ")
                .append("   FROM (SELECT DISTINCT Y.ORDER_ID  ")
                .append("           FROM SFWID_SERIAL_DESC Y  ")
                .append("          WHERE EXISTS  ")
                .append("          (SELECT X.ORDER_ID  ")
                .append("                   FROM SFWID_SERIAL_DESC X  ")
                .append("                  WHERE X.ORDER_ID = ?  ")
                .append("                    AND X.SERIAL_ID = Y.SERIAL_ID  ")
                .append("                    AND X.LOT_ID = Y.LOT_ID)  ")
                .append("            AND Y.ORDER_ID <> ?) Q,  ")
                .append("        SFWID_ORDER_DESC OD  ")
                .append("  WHERE NOT EXISTS  ");
        if (SoluminaUtils.stringEquals(calledFrom, "Root")) {
            select.append("  (SELECT SERIAL_ID, LOT_ID  ")
                    .append("     FROM SFWID_SERIAL_DESC    ")
                    .append("    WHERE ORDER_ID = ?  ")
                    .append("\tMINUS  ")
                    .append("  SELECT SERIAL_ID, LOT_ID    ")
                    .append("     FROM SFWID_SERIAL_DESC    ")
                    .append("    WHERE ORDER_ID = Q.ORDER_ID  )  ");

        } else {
            select.append("  (SELECT SERIAL_ID, LOT_ID  ")
                    .append("           FROM SFWID_SERIAL_DESC  ")
                    .append("          WHERE ORDER_ID = Q.ORDER_ID  ")
                    .append("         MINUS  ")
                    .append("         SELECT SERIAL_ID, LOT_ID  ")
                    .append("           FROM SFWID_SERIAL_DESC  ")
                    .append("          WHERE ORDER_ID = ?)  ");
        }
        select.append("    AND Q.ORDER_ID = OD.ORDER_ID  ")
                .append("    AND Q.ORDER_ID NOT IN (  ");
        // One placeholder per known hierarchy order, or the root order alone
        if (orderHierarchyDetails.size() > 0) {
            // Example: three hierarchy rows give three placeholders with commas after the first
            // two only; the bind loop below adds the same number of ORDER_ID values.
            for (int i = 0; i < orderHierarchyDetails.size(); i++) {
                if ((i + 1) == orderHierarchyDetails.size()) {
                    select.append(" ? ");
                } else {
                    select.append(" ?, ");
                }
            }
        } else {
            select.append(" ? ");
        }
        select.append("    ) ");
        // The root id is bound three times in text order: X.ORDER_ID = ?, Y.ORDER_ID <> ?, and the
        // single placeholder inside whichever MINUS branch was chosen; the NOT IN binds follow.
        ParameterHolder params = new ParameterHolder();
        params.addParameter(rootOrderId);
        params.addParameter(rootOrderId);
        params.addParameter(rootOrderId);

        Map row = null;
        if (orderHierarchyDetails.size() > 0) {
            for (int i = 0; i < orderHierarchyDetails.size(); i++) {
                // Each hierarchy entry must be a Map whose ORDER_ID value is a String, or the
                // casts throw ClassCastException.
                row = (Map) orderHierarchyDetails.get(i);
                params.addParameter((String) row.get("ORDER_ID"));
            }
        } else {
            params.addParameter(rootOrderId);
        }

        return queryForList(select.toString(), params);

    }

    /**
     * Sets PART_NO, user and timestamp on every serial row of the discrepancy items on the order
     * that have the given item id, part number and change. newPartNumber fills both the SET and
     * the DI.PART_NO filter, so only items that already carry that part number are matched.
     * Returns the updated row count.
     */
    @Override
    public int updateDiscrepancyItemSerialInformation(String orderId, String newItemId, String newPartNumber, String newPartChange, String userId) {
        String updateSql = new StringBuilder().append(" UPDATE SFQA_DISC_ITEM_SERIAL DS SET DS.PART_NO = ? , ")
                .append("     DS.UPDT_USERID = ?, DS.TIME_STAMP  = ").append(getTimestampFunction()).append(" , ")
                .append("     DS.LAST_ACTION = ? WHERE EXISTS (SELECT ? FROM SFQA_DISC_ITEM DI ")
                .append("       WHERE DI.DISC_ID = DS.DISC_ID AND DI.DISC_LINE_NO = DS.DISC_LINE_NO ")
                .append("         AND DI.ORDER_ID = ? AND DI.ITEM_ID = ? AND DI.PART_NO = ? ")
                .append("         AND DI.PART_CHG = ? ) ").toString();

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(newPartNumber);
        parameters.addParameter(userId);
        parameters.addParameter("UPDATED");
        // X only fills the select list of the EXISTS subquery; the remaining four binds follow the
        // subquery's placeholder order.
        parameters.addParameter("X");
        parameters.addParameter(orderId);
        parameters.addParameter(newItemId);
        parameters.addParameter(newPartNumber);
        parameters.addParameter(newPartChange);

        return update(updateSql, parameters);
    }
}
