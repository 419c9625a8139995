/*
 * Runs two SQL Server lookups against SFPL_PLAN_V for one plan revision, identified by plan ID,
 * version, revision and alterations, each returning at most one row of PLAN_VERSION and
 * PLAN_REVISION. One method requires SERIAL_FLAG to be 'N' and the other requires LOT_FLAG to be
 * 'N', so a non-empty list means that revision exists with that flag set to 'N'. Both pass the SQL
 * and the bound values to the inherited queryForList.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * @see {@link PlanEffectivityDaoImpl}
 */

public class MSSqlPlanEffectivityDaoImpl extends PlanEffectivityDaoImpl {
    
    @Override
    public List selectPlanSerialFlagInformation( String planId, Number planVersion,
        Number planRevision, Number planAlterations ) {
        
        StringBuffer select = new StringBuffer();
        // TOP 1 caps the result at a single matching row, and the caller gets an empty list when
        // nothing matches.
        select.append( "SELECT TOP 1" )
           .append( "    PLAN_VERSION, " )
           .append( "    PLAN_REVISION " )
           .append( "FROM " )
           .append( "    SFPL_PLAN_V " )
           .append( "WHERE " )
           .append( "    PLAN_ID = ? " )
           .append( " AND " )
           .append( "    PLAN_VERSION = ? " )
           .append( " AND " )
           .append( "    PLAN_REVISION = ? " )
           .append( " AND " )
           .append( "    PLAN_ALTERATIONS = ? " )
           .append( " AND " )
           .append( "    SERIAL_FLAG = ? " );
        
        // Values are bound in placeholder order, so the four plan keys come first and the literal
        // 'N' comes last for the flag test.
        ParameterHolder params = new ParameterHolder();
        params.addParameter( planId );
        params.addParameter( planVersion );
        params.addParameter( planRevision );
        params.addParameter( planAlterations );
        params.addParameter( "N" );
        
        return queryForList( select.toString(), params );
    }
    
    @Override
    public List selectPlanLotFlagInformation( String planId, Number planVersion,
        Number planRevision, Number planAlterations ) {
        
        StringBuffer select = new StringBuffer();
        select.append( "SELECT TOP 1" )
           .append( "    PLAN_VERSION, " )
           .append( "    PLAN_REVISION " )
           .append( "FROM " )
           .append( "    SFPL_PLAN_V " )
           .append( "WHERE " )
           .append( "    PLAN_ID = ? " )
           .append( " AND " )
           .append( "    PLAN_VERSION = ? " )
           .append( " AND " )
           .append( "    PLAN_REVISION = ? " )
           .append( " AND " )
           .append( "    PLAN_ALTERATIONS = ? " )
           .append( " AND " )
           .append( "    LOT_FLAG = ? " );
    
        ParameterHolder params = new ParameterHolder();
        params.addParameter( planId );
        params.addParameter( planVersion );
        params.addParameter( planRevision );
        params.addParameter( planAlterations );
        params.addParameter( "N" );
        
        return queryForList( select.toString(), params );
    }
    
}
