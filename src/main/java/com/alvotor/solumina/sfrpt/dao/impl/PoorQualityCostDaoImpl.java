/*
 * Abstract base that supplies the report-graph object lookup; it is used only through subclasses.
 * It matches REPORT_TYPE and REPORT_GRAPH_DESC exactly and returns OBJECT_ID as a string via the
 * inherited queryForString, binding the two arguments in placeholder order.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.IPoorQualityCostDao;

public abstract class PoorQualityCostDaoImpl extends JdbcDaoSupport implements IPoorQualityCostDao {


    @Override
    public String selectObjectId( final String reportType, final String reportGraphDescription )
    {
        final StringBuffer selectSql = new StringBuffer();
        selectSql
        .append( "SELECT " )
        .append( "    OBJECT_ID " )
        .append( "FROM  " )
        .append( "    SFRPT_REPORT_GRAPH_DEF " )
        .append( "WHERE " )
        .append( "    REPORT_TYPE = ? AND " )
        .append( "    REPORT_GRAPH_DESC = ? " );
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( reportType );
        parameters.addParameter( reportGraphDescription );
        return queryForString( selectSql.toString(), parameters );
    }
    
}
