package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHistoryDao;

/**
 * This class is a Data Access Object (DAO) used to read connection parameters.
 * 
 */
public class HistoryDaoImpl extends JdbcDaoSupport implements IHistoryDao {

    /**
     * This method returns the value for the named parameter in the context of the connection ID.
     * 
     * @param connectionId
     *            the user's connection ID.
     *            
     * @param parameterName
     *            the name of the parameter whose value will be returned.
     *            
     * @return The value for the named parameter in the given context.
     *            
     */
    @Override
    public String selectParameterValue(String connectionId, String parameterName) {

        // Both conditions are bound parameters, and PARAM_NAME is compared as given with no case
        // folding, so callers must pass the exact stored name.
        StringBuffer selectSql = new StringBuffer();
        selectSql.append("SELECT ");
        selectSql.append("    PARAM_VALUE ");
        selectSql.append("FROM  ");
        selectSql.append("    SFCORE_CONNECTION_PARAMS ");
        selectSql.append("WHERE ");
        selectSql.append("    CONNECTION_ID = ? AND ");
        selectSql.append("    PARAM_NAME= ? ");

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(connectionId);
        parameters.addParameter(parameterName);

        // Returns the single PARAM_VALUE for this connection and name. How a missing row or
        // several rows is reported depends on queryForString, not on this method.
        return queryForString(selectSql.toString(), parameters);

    }

}
