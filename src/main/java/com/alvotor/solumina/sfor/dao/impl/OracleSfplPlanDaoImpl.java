/*
 * Oracle forms of plan operation queries and of a plan subject status update. The two reads join
 * operation revisions to their descriptions on plan ID, operation key and update number. They are
 * limited to one plan version, revision and alteration, leaving out one operation number. One
 * returns a single row's change level and keys; the other returns every remaining operation, in
 * padded operation-number order. The update sets a subject's status, user and time, only on
 * subject rows whose plan update number belongs to the given plan revision.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

public class OracleSfplPlanDaoImpl extends SfplPlanDaoImpl {

    @Override
    public Map selectOperationDescription( String planId, Number planVersion, Number planRevision, Number planAlterations, String excludedOperationNumber ) {
        // ROWNUM = 1 keeps at most one matching row, and no ORDER BY fixes which. A null
        // excludedOperationNumber makes OPER_NO != ? unknown for every row, so nothing is
        // returned.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    OPER_CHANGE_LEVEL, " )
                .append( "    A.OPER_KEY, " )
                .append( "    A.OPER_UPDT_NO " )
                .append( "FROM " )
                .append( "    SFPL_OPERATION_REV A, " )
                .append( "    SFPL_OPERATION_DESC B " )
                .append( "WHERE " )
                .append( "    A.PLAN_ID = ? AND " )
                .append( "    A.PLAN_VERSION = ? AND " )
                .append( "    A.PLAN_REVISION = ? AND " )
                .append( "    A.PLAN_ALTERATIONS = ?AND " )
                .append( "    A.OPER_NO != ? AND " )
                .append( "    A.PLAN_ID = B.PLAN_ID AND " )
                .append( "    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND " )
                .append( "    A.OPER_KEY = B.OPER_KEY AND " )
                .append( "    ROWNUM = 1 " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( planId );
        parameters.addParameter( planVersion );
        parameters.addParameter( planRevision );
        parameters.addParameter( planAlterations );
        parameters.addParameter( excludedOperationNumber );

        return queryForMap( selectSql.toString(), parameters );
    }

    /**
     * Select operation number, key and title within plan.
     * 
     * @param planId
     *            the plan ID
     * @param planVersion
     *            the plan version
     * @param planRevision
     *            the plan revision
     * @param planAlterations
     *            the plan alterations
     * @param excludedOperationNumber
     *            the excluded operation number
     * @return the list
     */
    @Override
    public List selectOperationDescriptionAndRevision( String planId, Number planVersion, Number planRevision, Number planAlterations, String excludedOperationNumber ) {
        // LPAD to four characters with '0' makes numeric operation numbers sort by value: '9'
        // becomes '0009' and '10' becomes '0010', so 9 comes before 10. Oracle LPAD also cuts
        // longer values to four characters, so those sort by their first four only. A null
        // excluded number returns no rows, as in selectOperationDescription.
        StringBuffer selectSql = new StringBuffer()
                .append( "SELECT " )
                .append( "    A.OPER_NO, " )
                .append( "    A.OPER_KEY, " )
                .append( "    A.OPER_TITLE " )
                .append( "FROM " )
                .append( "    SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B " )
                .append( "WHERE " )
                .append( "    B.PLAN_ID = A.PLAN_ID AND " )
                .append( "    B.OPER_KEY = A.OPER_KEY AND " )
                .append( "    B.OPER_UPDT_NO = A.OPER_UPDT_NO AND " )
                .append( "    B.PLAN_ID = ? AND " )
                .append( "    B.PLAN_VERSION = ? AND " )
                .append( "    B.PLAN_REVISION = ? AND " )
                .append( "    B.PLAN_ALTERATIONS = ? AND " )
                .append( "    B.OPER_NO != ? ORDER BY LPAD( B.OPER_NO, 4, '0' ) " );

        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( planId );
        parameters.addParameter( planVersion );
        parameters.addParameter( planRevision );
        parameters.addParameter( planAlterations );
        parameters.addParameter( excludedOperationNumber );

        return queryForList( selectSql.toString(), parameters );
    }

    /**
     * Update plan subject.
     * 
     * @param subjectStatus
     *            the subject status
     * @param userName
     *            the user name
     * @param planId
     *            the plan ID
     * @param planUpdateNumber
     *            the plan update number
     * @param subjectNumber
     *            the subject number
     * @param subjectRev
     *            the subject rev
     * @param planRevision
     *            the plan revision
     * @return the number of rows affected
     */
    @Override
    public int updatePlanSubject( String subjectStatus, String userName, String planId, Number planUpdateNumber, Number subjectNumber, Number subjectRev, Number planRevision ) {
        // The tuple IN subquery uses the outer alias A, so each row is checked against the given
        // plan, update number, subject number and revision. SFPL_PLAN_REV must also have a row for
        // that plan and update number with the given PLAN_REVISION. getTimestampFunction() is
        // pasted in as SQL text, so the time comes from that expression, not from a bound value.
        StringBuilder updateSql = new StringBuilder()
                .append( "UPDATE " )
                .append( "    SFOR_SFPL_PLAN_SUBJECT A" )
                .append( "    SET  " )
                .append( "    SUBJECT_STATUS = ?, " )
                .append( "    UPDT_USERID = ?, " )
                .append( "    TIME_STAMP = " + getTimestampFunction() + " " )
                .append( "WHERE " )
                .append( "    ( A.SUBJECT_NO, A.PLAN_ID, A.PLAN_UPDT_NO ) IN " )
                .append( "    ( SELECT A.SUBJECT_NO, A.PLAN_ID, A.PLAN_UPDT_NO FROM " )
                .append( "    SFPL_PLAN_REV R WHERE A.PLAN_ID=R.PLAN_ID AND " )
                .append( "    A.PLAN_UPDT_NO=R.PLAN_UPDT_NO AND " )
                .append( "    A.PLAN_ID = ? AND " )
                .append( "    A.PLAN_UPDT_NO = ? AND " )
                .append( "    A.SUBJECT_NO = ? AND " )
                .append( "    A.SUBJECT_REV = ? AND " )
                .append( "    R.PLAN_REVISION=?) " );

        // The two SET values are bound first, then the five WHERE values, matching the ? marks top
        // to bottom.
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter( subjectStatus );
        parameters.addParameter( userName );
        parameters.addParameter( planId );
        parameters.addParameter( planUpdateNumber );
        parameters.addParameter( subjectNumber );
        parameters.addParameter( subjectRev );
        parameters.addParameter( planRevision );

        return update( updateSql.toString(), parameters );
    }
}
