/*
 * Looks up item records by part number. One method fetches the item id from the master item table.
 * The other fetches the id and several item flags from the all-items table, filtered by part
 * number, revision, and program and work location both fixed to "ANY". Each method builds its SQL,
 * binds values in placeholder order and hands both to an inherited query helper; the class keeps
 * no state.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IItemDao;

import java.util.Map;

/**
 * Data Access Object for ItemDao
 *
 */
public class ItemDaoImpl extends JdbcDaoSupport implements IItemDao {

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IItemDao#selectItemId(java.lang.String)
     */
    @Override
    public String selectItemId(String partNumber) {

        // Matches on PART_NO alone, with no revision, and returns ITEM_ID through queryForString.
        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    ITEM_ID ").append("FROM ").append("    SFPL_ITEM_DESC_MASTER ")
                .append("WHERE ").append("    PART_NO = ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);

        return queryForString(selectSql.toString(), parameters);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.alvotor.solumina.sfsqa.dao.IItemDao#selectItemDetails(java.lang.String, java.lang.String)
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map selectItemDetails(String partNumber, String partRev) {

        StringBuffer selectSql = new StringBuffer().append("SELECT ").append(
                "    ITEM_ID, ").append("    COMP_SERIAL_FLAG, ").append(
                "    COMP_LOT_FLAG, ").append("    SPOOL_FLAG, ").append(
                "    EXP_FLAG, ").append("    OPT_DC1_FLAG, ").append(
                "    OPT_DC2_FLAG, ").append("    OPT_DC3_FLAG, ").append(
                "    OPT_DC4_FLAG ").append("FROM ").append("    SFPL_ITEM_DESC_ALL ")
                .append("WHERE ").append("    PART_NO = ? ").append(
                        "    AND  PART_CHG = ? ").append("    AND  PROGRAM = ? ")
                .append("    AND  WORK_LOC = ? ");

        // partRev fills PART_CHG, while PROGRAM and WORK_LOC are both bound to "ANY", so only rows
        // stored with that value in both columns are found.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(partNumber);
        parameters.addParameter(partRev);
        parameters.addParameter("ANY");
        parameters.addParameter("ANY");

        // Returns a map of ITEM_ID and the eight flag columns from the matching row.
        return queryForMap(selectSql.toString(), parameters);
    }
}
