/*
 * Runs an SQL query supplied by configuration and returns the list from the inherited
 * queryForList. setColumnLengthListQuery must be called before selectColumnLengthList.
 */
package com.alvotor.solumina.domain.validator.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.validator.dao.DataLengthValidatorDao;

import java.util.List;

public class DataLengthValidatorDaoImpl extends JdbcDaoSupport implements DataLengthValidatorDao {

    private String columnLengthListQuery;

    public List selectColumnLengthList() {
        return this.queryForList(columnLengthListQuery);
    }

    public void setColumnLengthListQuery(String columnLengthListQuery) {
        this.columnLengthListQuery = columnLengthListQuery;
    }

}
