/*
 * Supplies SQL Server queries for work package data. One reads a single CHANGE_DOC_ID from
 * SFFND_PLG_TASK for a plan revision, and the other lists tasks through a schema-prefixed database
 * function. Both bind their arguments positionally and return the rows of the inherited
 * queryForList.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * @see {@link WorkPackageDaoImpl}
 */

public class MSSqlWorkPackageDaoImpl extends WorkPackageDaoImpl {

    public List selectChangeDocId( String planId, Number planVersion, Number planRevision, Number planAlterations ) {        
        
        StringBuffer select = new StringBuffer();
        // TOP 1 returns at most one row even if several tasks share the same plan keys, and no
        // matching task yields an empty list.
        select.append( "SELECT TOP 1" )
           .append( "    CHANGE_DOC_ID " )
           .append( "FROM " )
           .append( "    SFFND_PLG_TASK " )
           .append( "WHERE " )
           .append( "    PLAN_ID = ? " )
           .append( "AND " )
           .append( "    PLAN_VERSION = ? " )
           .append( "AND " )
           .append( "    PLAN_REVISION = ? " )
           .append( "AND " )
           .append( "    PLAN_ALTERATIONS = ? " );

        ParameterHolder params = new ParameterHolder();
        params.addParameter( planId );
        params.addParameter( planVersion );
        params.addParameter( planRevision );
        params.addParameter( planAlterations );
        
        return queryForList( select.toString(), params );
    }
    
    @Override
    public List selectActiveTasks( String pwpId, boolean calledFromActive ) {        
        
        StringBuffer selectSql = new StringBuffer();
        // Status stays null unless calledFromActive is true, so the function's second argument is
        // either 'ACTIVE' or SQL NULL.
        String status = null;
        if ( calledFromActive ) {
            status = "ACTIVE";
        }
        
        // Selects from the table-valued function, qualified with the schema prefix.
        selectSql.append( "   SELECT * FROM " )
            .append( "       " + getSchemaPrefix() + "SFPL_GET_ALL_TASKS( ?, ? ) " );
 
        ParameterHolder params = new ParameterHolder();
        params.addParameter( pwpId );
        params.addParameter( status );

        return queryForList( selectSql.toString(), params );
    }

}
