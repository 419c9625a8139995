package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * @see {@link StepDaoImpl}
 */

public class MSSqlStepDaoImpl extends StepDaoImpl {
    
    /* 
     * Marks the oldest skill category of the operation as the main skill.
     */
    @Override
    public int updateOldestSkillAsMainSkill( String planId, Number operationKey,
        Number [] operationUpdateNumber ) {
        
        // Only rows whose SKILL_CATEGORY matches the subquery are updated. The subquery takes the
        // category with the earliest TIME_STAMP for the same plan, operation and update number.
        // When the operation has no skills, the subquery yields NULL, nothing matches and 0 is
        // returned. When several rows share the earliest TIME_STAMP, the query does not fix which
        // one is picked.
        StringBuffer update = new StringBuffer();

        update.append( " UPDATE " )
           .append( "    SFPL_OPER_SKILL " )
           .append( " SET " )
           .append( "    MAIN_SKILL_FLAG = ?, " )
           .append( "    UPDT_USERID = ?, " )
           .append( "    TIME_STAMP = " + getTimestampFunction() + ", " )
           .append( "    LAST_ACTION = ? " )
           .append( "WHERE " )
           .append( "    PLAN_ID = ?" )
           .append( " AND " )
           .append( "    OPER_KEY = ?" )
           .append( " AND " )
           .append( "    OPER_UPDT_NO = ?" )
           .append( " AND " )
           .append( "    SKILL_CATEGORY = (SELECT TOP 1 SKILL_CATEGORY " )
           .append( "                                FROM SFPL_OPER_SKILL B " )
           .append( "                                 WHERE B.PLAN_ID = ?" )
           .append( "                                  AND  B.OPER_KEY = ?" )
           .append( "     \t\t\t\t\t\t\t   AND  B.OPER_UPDT_NO = ?" )
           .append( "   \t\t\t\t\t\t\t     ORDER BY B.TIME_STAMP ASC) " );
   
        ParameterHolder params = new ParameterHolder();
        params.addParameter( "Y" );
        params.addParameter( ContextUtil.getUsername() );
        params.addParameter( "UPDATED" );
        params.addParameter( planId );
        params.addParameter( operationKey );
        // Only the first element of operationUpdateNumber is read, and an empty array throws
        // ArrayIndexOutOfBoundsException. The outer filter and the subquery each take plan,
        // operation and update number, so these three values are bound twice. That makes nine
        // parameters in all.
        params.addParameter( operationUpdateNumber[0] );
        params.addParameter( planId );
        params.addParameter( operationKey );
        params.addParameter( operationUpdateNumber[0] );
        
        return update( update.toString(), params );
    }
    
    /**
     * Check the complete revision in the history
     *
     * @return the object id of the previous revision with the same object tag
     */
    public String selectLatestCompleteRevisionObjectId( String objectId, String objectTag ) {
    
        // OBJECT_REV must hold a numeric string, or the CAST fails. For example, an object at
        // revision 3 looks up the object with the same tag at revision 2.
        StringBuffer select = new StringBuffer();
        select.append( "SELECT " )
           .append( "    A.OBJECT_ID " )
           .append( "FROM " )
           .append( "    SFCORE_MM_OBJECT A " )
           .append( "WHERE " )
           .append( "    A.OBJECT_TAG = ? AND " )
           .append( "    A.OBJECT_REV = ( " )
           // Revision of the given object, cast to a number, minus one.
           .append( "        SELECT CAST( X.OBJECT_REV AS NUMERIC )-1 FROM SFCORE_MM_OBJECT X WHERE X.OBJECT_ID = ? ) " );

        ParameterHolder params = new ParameterHolder();
        params.addParameter( objectTag );
        params.addParameter( objectId );

        return queryForString( select.toString(), params );
    }
    
    /**
    * @return rows with NEW_OBJECT_ID and OLD_OBJECT_ID
    */
    public List getLatestAuthoredObject(String objectId) {
        /* Returns:
         * NEW_OBJECT_ID
            The object ID of the object with the same object tag and the preceding revision
         * OLD_OBJECT_ID
            The object Id of the object that was passed in
         */
        StringBuffer selectSql = new StringBuffer();
        // B is the object passed in and A is the object one revision below it. For example, B at
        // revision 5 pairs with A at revision 4. The list is empty when B has status COMPLETE or
        // has no preceding revision with the same tag.
        selectSql.append( " SELECT A.OBJECT_ID AS NEW_OBJECT_ID, " )
           // Alias the duplicate column so that the returned columns have distinct names.
           .append( "        B.OBJECT_ID AS OLD_OBJECT_ID " )
           .append( "   FROM SFCORE_MM_OBJECT A, SFCORE_MM_OBJECT B " )
           .append( "  WHERE B.OBJECT_ID = ? " )
           .append( "    AND B.STATUS != ? " )
           .append( "    AND A.OBJECT_TAG = B.OBJECT_TAG " )
           // Revisions are cast to numbers so that the comparison is numeric.
           .append( "    AND CAST(A.OBJECT_REV AS NUMERIC) + 1 = CAST(B.OBJECT_REV AS NUMERIC) " );
        
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( objectId );
        parameters.addParameter( "COMPLETE" );
        
        return queryForList( selectSql.toString(), parameters);
    }
    
}
