/*
 * Reads data-collection and report-graph settings with single-statement lookups built on
 * JdbcDaoSupport. Each method builds its SQL, binds its arguments in placeholder order and returns
 * a map or a single string. Three lookups compare UPPER(STD_DATCOL_ID) with the raw argument, so
 * only an upper-case id can match.
 */
package com.alvotor.solumina.sfrpt.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfrpt.dao.IOrderDao;

import java.util.Map;

public class OrderDaoImpl extends JdbcDaoSupport implements IOrderDao
{
    @SuppressWarnings( "rawtypes" )
    @Override
    public Map selectDataCollectionTypeInformation( final String stdDataCollectionId )
    {
        // Returns the control-limit and capability columns of one standard data-collection type in
        // a single map.
        final StringBuffer selectSql = new StringBuffer()
        .append( "SELECT " )
        .append( "    UCL, " )
        .append( "    LCL, " )
        .append( "    CPU, " )
        .append( "    CPL, " )
        .append( "    CPK, " )
        .append( "    STD_DEV, " )
        .append( "    UCLR, " )
        .append( "    LCLR, " )
        .append( "    DAT_COL_TYPE " )
        .append( "FROM  " )
        .append( "    SFFND_STD_DATCOL_TYPE_DEF " )
        .append( "WHERE " )
        .append( "    UPPER( STD_DATCOL_ID ) = ? " );
        // The argument is not upper-cased here, so a mixed-case id finds no row.
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( stdDataCollectionId );
        return queryForMap( selectSql.toString(), parameters );        
    }

    @SuppressWarnings( "rawtypes" )
    @Override
    public Map selectMaximumAndMinimumRbarDatapoint( final String stdDataCollectionId )
    {
        // An aggregate with no GROUP BY always yields one row. When no SPC data exists for the id,
        // both values are NULL rather than the row being absent.
        final StringBuffer selectSql = new StringBuffer()
        .append( "SELECT " )
        .append( "    MAX( RBAR_DATAPOINT ) AS MAX_RBAR_DATAPOINT, " )
        .append( "    MIN( RBAR_DATAPOINT ) AS MIN_RBAR_DATAPOINT " )
        .append( "FROM  " )
        .append( "    SFWID_DAT_COL_SPC_DATA " )
        .append( "WHERE " )
        .append( "    UPPER( STD_DATCOL_ID ) = ? " );
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( stdDataCollectionId );
        return queryForMap( selectSql.toString(), parameters );        
    }

    @SuppressWarnings( "rawtypes" )
    @Override
    public Map selectMaximumAndMinimumXbarDatapoint( final String stdDataCollectionId )
    {
        // Same shape as the RBAR lookup, applied to XBAR_DATAPOINT with the same NULL result when
        // no data matches.
        final StringBuffer selectSql = new StringBuffer()
        .append( "SELECT " )
        .append( "    MAX( XBAR_DATAPOINT ) AS MAX_XBAR_DATAPOINT, " )
        .append( "    MIN( XBAR_DATAPOINT ) AS MIN_XBAR_DATAPOINT " )
        .append( "FROM  " )
        .append( "    SFWID_DAT_COL_SPC_DATA " )
        .append( "WHERE " )
        .append( "    UPPER( STD_DATCOL_ID ) = ? " );
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( stdDataCollectionId );
        return queryForMap( selectSql.toString(), parameters );        
    }

    @Override
    public String selectObjectId( final String reportType, final String reportGraphDescription )
    {
        // Unlike the data-collection lookups, both REPORT_TYPE and REPORT_GRAPH_DESC are matched
        // exactly as given, with no case folding.
        final StringBuffer selectSql = new StringBuffer()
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

    @Override
    public String selectSpcFlag( final String stdDataCollectionId )
    {
        // Reads only SPC_FLAG from the same definition table used by
        // selectDataCollectionTypeInformation, with the same upper-case matching rule.
        final StringBuffer selectSql = new StringBuffer()
        .append( "SELECT " )
        .append( "    SPC_FLAG " )
        .append( "FROM  " )
        .append( "    SFFND_STD_DATCOL_TYPE_DEF " )
        .append( "WHERE " )
        .append( "    UPPER( STD_DATCOL_ID ) = ? " );
        final ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( stdDataCollectionId );
        return queryForString( selectSql.toString(), parameters );
    }

}
