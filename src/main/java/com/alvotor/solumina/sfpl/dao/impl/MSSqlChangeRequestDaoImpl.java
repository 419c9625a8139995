/*
 * Supplies SQL Server versions of change request queries and updates by overriding methods of
 * ChangeRequestDaoImpl. Each method builds a SQL string, collects positional values in a
 * ParameterHolder in the exact order of the ? markers, and passes both to the inherited
 * queryForList, update or queryForInt. Several queries wrap their core select in an outer alias,
 * so a caller's raw where clause can filter on computed or renamed columns. The soft link methods
 * pair up by object type. A select lists unresolved affected and resulting references of one
 * change request that match an existing record above revision 1. A resolve update fills in the ids
 * where a reference matches exactly one record. No state is kept between calls.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Relies on ChangeRequestDaoImpl or its ancestors for queryForList, queryForInt, update,
 * getSchemaPrefix and getTimestampFunction. The SQL uses SQL Server syntax such as TOP 1, + for
 * string concatenation, CONVERT and CAST.
 */
public class MSSqlChangeRequestDaoImpl extends ChangeRequestDaoImpl
{
  /**
   * Lists the planned actions of one PWP together with the object each action works on. Three
   * branches joined by UNION ALL cover actions on impacted, resulting and affected objects. Each
   * branch joins the action to its SFFND_PLANNED_ACTIONS_DEF row on action, object type and
   * source, then to its change request and to the object table and view, and drops actions of
   * 'NONE'. In the impacted branch a LEFT OUTER JOIN supplies the affected object type, or 'N/A'
   * when none matches. The branches must list their columns in the same order because UNION aligns
   * them by position.
   */
  @Override
  public List selectReleasePackagePlannedActions(String pwpId, String whereClause)
  {
    // The SQL has three levels: the branch union is aliased X, X is projected with DISTINCT plus
    // two computed columns, and that projection is aliased Z. Because of Z, a where clause can
    // name OBJECT_NAME_DISP or PLAN_OBSOLETE_FLAG directly.
    StringBuffer select = new StringBuffer();
    // OBJECT_NAME_DISP passes the object name (empty when NULL) to SFMFG.SFFND_EVENT_UDV_LINK,
    // along with a comma separated list of key=value pairs for the type, subtype and four refs.
    // With + concatenation a NULL operand makes the whole string NULL, so the subtype and REF2 to
    // REF4 go through COALESCE; REF2 to REF4 are also CONVERTed to VARCHAR. PLAN_OBSOLETE_FLAG
    // reads OBSOLETE_FLAG of the process plan revision keyed by REF1 to REF4. For a standard
    // operation it gives 'Y' only when exactly one OBSOLETE SFFND_STDOPER row has REF1 as its
    // object id. Otherwise it gives 'N'.
    select
        .append(" SELECT  Z.* FROM (")

        .append(" SELECT  ")
        .append(" DISTINCT  ")
        .append(" X.PLANNED_ACTION_DESC, ") // ACTION
        .append(" X.PLANNED_ACTION_NOTE, ") // NOTES
        .append(" X.OBJECT_TYPE, ") // OBJECT TYPE
        .append(" X.OBJECT_SUBTYPE, ") // OBJECT SUBTYPE
        .append(" X.OBJECT_REV, ") // REVISION
        .append(" X.OBJECT_TITLE, ") // TITLE
        .append(" X.PRIORITY, ")// PRIORITY
        .append(" X.ASSIGNED_TO, ") // ASSIGNED TO
        .append(" X.SCH_START_DATE, ") // SCHEDULE START DATE
        .append(" X.SCH_END_DATE, ") // SCHEDULE END DATE
        .append(" X.CHANGE_TYPE, ") // REQUEST TYPE
        .append(" X.CHANGE_NO, ") // REQUEST ID
        .append(" X.CHANGE_REQUEST_STATUS, ") // REQUEST STATUS
        .append(" X.ACTION_STATUS, ") // ACTION STATUS
        .append(" X.PLANNED_ACTION_ID, ") // PLANNED_ACTION_ID
        .append(" X.CHANGE_REQUEST_ID, ") // CHANGE REQUEST_ID
        .append(" X.RESULTING_OBJECT_ID, ") // RESULTING_OBJECT_ID
        .append(" X.IMPACTED_OBJECT_ID, ") // IMPACTED_OBJECT_ID
        .append(" X.PLANNED_ACTION, ") // PLANNED_ACTION
        .append(" X.ACTION_OBJECT_TYPE, ") // ACTION_OBJECT_TYPE
        .append(" X.DOC_TYPE, ") // DOC_TYPE
        .append(" X.AFFECTED_OBJECT_ID, ") // AFFECTED_OBJECT_ID
        .append(" X.AFFECTED_OBJECT_TYPE, ") // Affected Object Type
        .append(" X.USED_IN_FLAG, ") // USED_IN_FLAG
        .append(" X.REF1, ") // REF1
        .append(" X.REF2, ") // REF2
        .append(" X.REF3, ") // REF3
        .append(" X.REF4, ") // REF4
        .append(" X.SOURCE, ") // SOURCE
        .append(" X.SOURCE AS ACTION_TYPE, ") // ACTION_TYPE
        .append(" X.SECURITY_GROUP, ")
        .append(" X.PLANNED_FLAG, ") // PLANNED_FLAG
        .append(" X.OBJECT_NAME, ").append(" SFMFG.SFFND_EVENT_UDV_LINK(")
        .append("'MFI_4175F25B4A4047A6894C7C10CD1B1794'") // External App ID
        .append(",'Insert'") // Action
        .append(",COALESCE(X.OBJECT_NAME,'')") // UDV Value
        .append(",'HYPERTEXT','','BLUE'") // Data Type, Option Data, Color
        .append(",'AFFECTED_OBJECT_TYPE='+X.OBJECT_TYPE+ ")
        .append(" ',AFFECTED_OBJECT_SUBTYPE='+COALESCE(X.OBJECT_SUBTYPE, '')")
        .append("+',AFFECTED_OBJECT_REF1='+X.REF1")
        .append("+',AFFECTED_OBJECT_REF2='+ COALESCE(CONVERT(VARCHAR,X.REF2), '')+  ")
        .append(" ',AFFECTED_OBJECT_REF3='+ COALESCE(CONVERT(VARCHAR,X.REF3),'')")
        .append("+',AFFECTED_OBJECT_REF4='+ COALESCE(CONVERT(VARCHAR,X.REF4),''))")
        .append(" AS OBJECT_NAME_DISP, ")

        // CHECK FOR OBSOLETE PROCESS PLANS and STD. OPERATION
        .append("   ")
        .append("( ")
        .append("SELECT ")
        .append("CASE WHEN OBJECT_TYPE = 'Process Plan' THEN ")
        .append(" (SELECT OBSOLETE_FLAG FROM SFPL_PLAN_REV WHERE PLAN_ID = X.REF1 AND PLAN_VERSION = X.REF2 AND PLAN_REVISION = X.REF3 AND PLAN_ALTERATIONS = X.REF4) ")
        .append(" WHEN OBJECT_TYPE = 'Standard Operation' THEN ")
        .append(" ( SELECT CASE WHEN CN = 1 THEN 'Y' ELSE 'N' END FROM ")
        .append(" ( select COUNT(*) AS CN from SFFND_STDOPER where STDOPER_OBJECT_ID =  X.REF1 AND STATUS = 'OBSOLETE' ) T ")
        .append(") ")
        .append(" ELSE 'N' ")
        .append("      END FROM DUAL ) AS PLAN_OBSOLETE_FLAG ")
        .append("   ")
        .append(" FROM ( ")

        .append(" SELECT ")
        .append(" B.PLANNED_ACTION_DESC, ") // ACTION
        .append(" A.PLANNED_ACTION_NOTE, ") // NOTES
        .append(" F.IMPACTED_OBJECT_TYPE AS OBJECT_TYPE, ") // OBJECT TYPE
        .append(" F.IMPACTED_OBJECT_SUBTYPE AS OBJECT_SUBTYPE, ") // OBJECT SUBTYPE
        .append(" F.IMPACTED_OBJECT_NAME AS OBJECT_NAME, ") // OBJECT NAME
        .append(" F.IMPACTED_OBJECT_REV AS OBJECT_REV, ") // REVISION
        .append(" F.IMPACTED_OBJECT_TITLE AS OBJECT_TITLE, ") // TITLE
        .append(" A.PRIORITY, ")// PRIORITY
        .append(" A.ASSIGNED_TO, ") // ASSIGNED TO
        .append(" A.SCH_START_DATE, ") // SCHEDULE START DATE
        .append(" A.SCH_END_DATE, ") // SCHEDULE END DATE
        .append(" C.CHANGE_TYPE, ") // REQUEST TYPE
        .append(" C.CHANGE_NO, ") // REQUEST ID
        .append(" C.CHANGE_REQUEST_STATUS, ") // REQUEST STATUS
        .append(" A.ACTION_STATUS, ") // ACTION STATUS
        .append(" A.PLANNED_ACTION_ID, ") // PLANNED_ACTION_ID
        .append(" A.CHANGE_REQUEST_ID, ") // CHANGE REQUEST_ID
        .append(" A.RESULTING_OBJECT_ID, ") // RESULTING_OBJECT_ID
        .append(" F.IMPACTED_OBJECT_ID, ") // IMPACTED_OBJECT_ID
        .append(" A.PLANNED_ACTION, ") // PLANNED_ACTION
        .append(" A.ACTION_OBJECT_TYPE, ") // ACTION_OBJECT_TYPE
        .append(" F.IMPACTED_OBJECT_TYPE AS DOC_TYPE, ") // DOC_TYPE
        .append(" F.AFFECTED_OBJECT_ID, ") // AFFECTED_OBJECT_ID
        .append(" COALESCE(G.AFFECTED_OBJECT_TYPE,'N/A') AS AFFECTED_OBJECT_TYPE, ") // Affected Object Type
        .append(" F.USED_IN_FLAG, ") // USED_IN_FLAG
        .append(" F.IMPACTED_OBJECT_REF1 AS REF1, ") // REF1
        .append(" F.IMPACTED_OBJECT_REF2 AS REF2, ") // REF2
        .append(" F.IMPACTED_OBJECT_REF3 AS REF3, ") // REF3
        .append(" F.IMPACTED_OBJECT_REF4 AS REF4, ") // REF4
        .append(" A.SOURCE, ") // SOURCE
        .append(" F.SECURITY_GROUP, ").append(" A.PLANNED_FLAG  ") // PLANNED_FLAG
        .append(" FROM ")
        .append(" SFPL_PLANNED_ACTIONS A, ")
        .append(" SFFND_PLANNED_ACTIONS_DEF B, ")
        .append(" SFPL_CHANGE_REQUEST C, ")
        .append(" SFPL_IMPACTED_OBJECTS E LEFT OUTER JOIN SFPL_AFFECTED_OBJECTS G ON E.AFFECTED_OBJECT_ID = G.AFFECTED_OBJECT_ID AND E.CHANGE_REQUEST_ID = G.CHANGE_REQUEST_ID, ")
        .append(" SFPL_ALL_IMPACTED_OBJECTS_V F ")
        .append(" WHERE ")
        .append(" A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.PLANNED_ACTION = B.PLANNED_ACTION AND ") // JOIN CLAUSE
        .append(" A.ACTION_OBJECT_TYPE = B.ACTION_OBJECT_TYPE AND ") // JOIN
                                                                     // CLAUSE
        .append(" A.SOURCE = B.SOURCE AND  ") // JOIN CLAUSE
        .append(" A.CHANGE_REQUEST_ID = E.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.IMPACTED_OBJECT_ID = E.IMPACTED_OBJECT_ID AND ") // JOIN
                                                                     // CLAUSE
        .append(" A.CHANGE_REQUEST_ID = F.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.IMPACTED_OBJECT_ID = F.IMPACTED_OBJECT_ID AND ") // JOIN
        // CLAUSE
        .append(" A.PLANNED_ACTION <> 'NONE' AND ") // FILTER
                                                    // CLAUSE
        .append(" A.PWP_ID = ? ") // FILTER CLAUSE

        .append(" UNION ALL ").append(" SELECT ")
        .append(" B.PLANNED_ACTION_DESC, ") // ACTION
        .append(" A.PLANNED_ACTION_NOTE, ") // NOTES
        .append(" F.RESULTING_OBJECT_TYPE AS OBJECT_TYPE, ") // OBJECT TYPE
        .append(" F.RESULTING_OBJECT_SUBTYPE AS  OBJECT_SUBTYPE, ") // OBJECT
        // SUBTYPE
        .append(" F.RESULTING_OBJECT_NAME AS OBJECT_NAME, ") // OBJECT NAME
        .append(" F.RESULTING_OBJECT_REV AS OBJECT_REV, ") // REVISION
        .append(" F.RESULTING_OBJECT_TITLE AS OBJECT_TITLE, ") // TITLE
        .append(" A.PRIORITY, ")// PRIORITY
        .append(" A.ASSIGNED_TO, ") // ASSIGNED TO
        .append(" A.SCH_START_DATE, ") // SCHEDULE START DATE
        .append(" A.SCH_END_DATE, ") // SCHEDULE END DATE
        .append(" C.CHANGE_TYPE, ") // REQUEST TYPE
        .append(" C.CHANGE_NO, ") // REQUEST ID
        .append(" C.CHANGE_REQUEST_STATUS, ") // REQUEST STATUS
        .append(" A.ACTION_STATUS, ") // ACTION STATUS
        .append(" A.PLANNED_ACTION_ID, ") // PLANNED_ACTION_ID
        .append(" A.CHANGE_REQUEST_ID, ") // CHANGE REQUEST_ID
        .append(" A.RESULTING_OBJECT_ID, ") // RESULTING_OBJECT_ID
        .append(" NULL AS IMPACTED_OBJECT_ID, ") // IMPACTED_OBJECT_ID
        .append(" A.PLANNED_ACTION, ") // PLANNED_ACTION
        .append(" A.ACTION_OBJECT_TYPE, ") // ACTION_OBJECT_TYPE
        .append(" F.RESULTING_OBJECT_TYPE AS DOC_TYPE, ") // DOC_TYPE
        .append(" NULL AS AFFECTED_OBJECT_ID, ") // AFFECTED_OBJECT_ID
        .append(" 'N/A' AS AFFECTED_OBJECT_TYPE, ") // Affected Object Type
        .append(" 'N' AS USED_IN_FLAG, ") // USED_IN_FLAG
        .append(" F.RESULTING_OBJECT_REF1 AS REF1, ") // REF1
        .append(" F.RESULTING_OBJECT_REF2 AS REF2, ") // REF2
        .append(" F.RESULTING_OBJECT_REF3 AS REF3, ") // REF3
        .append(" F.RESULTING_OBJECT_REF4 AS REF4, ") // REF4
        .append(" A.SOURCE, ") // SOURCE
        .append(" F.SECURITY_GROUP, ").append(" A.PLANNED_FLAG   ") // PLANNED_FLAG
        .append(" FROM ")
        .append(" SFPL_PLANNED_ACTIONS A, ")
        .append(" SFFND_PLANNED_ACTIONS_DEF B, ")
        .append(" SFPL_CHANGE_REQUEST C, ")
        .append(" SFPL_RESULTING_OBJECTS E, ")
        .append(" SFPL_ALL_RESULTING_OBJECTS_V F ")
        .append(" WHERE ")
        .append(" A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.PLANNED_ACTION = B.PLANNED_ACTION AND ") // JOIN CLAUSE
        .append(" A.ACTION_OBJECT_TYPE = B.ACTION_OBJECT_TYPE AND ") // JOIN
                                                                     // CLAUSE
        .append(" A.SOURCE = B.SOURCE AND ") // JOIN CLAUSE
        .append(" A.CHANGE_REQUEST_ID = E.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.RESULTING_OBJECT_ID = E.RESULTING_OBJECT_ID AND ") // JOIN
                                                                       // CLAUSE
        .append(" A.CHANGE_REQUEST_ID = F.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.RESULTING_OBJECT_ID = F.RESULTING_OBJECT_ID AND ") // JOIN
                                                                       // CLAUSE
        .append(" A.PLANNED_ACTION <> 'NONE' AND ") // FILTER CLAUSE
        .append(" A.PWP_ID= ? ") // PWP
        .append(" UNION ALL ")
        .append(" SELECT ")
        .append(" B.PLANNED_ACTION_DESC, ") // ACTION
        .append(" A.PLANNED_ACTION_NOTE, ") // NOTES
        .append(" F.AFFECTED_OBJECT_TYPE AS OBJECT_TYPE, ") // OBJECT TYPE
        .append(" F.AFFECTED_OBJECT_SUBTYPE AS  OBJECT_SUBTYPE, ") // OBJECT
        // SUBTYPE
        .append(" F.AFFECTED_OBJECT_NAME AS  OBJECT_NAME, ") // OBJECT NAME
        .append(" F.AFFECTED_OBJECT_REV AS OBJECT_REV, ") // REVISION
        .append(" F.AFFECTED_OBJECT_TITLE AS OBJECT_TITLE, ") // TITLE
        .append(" A.PRIORITY, ")// PRIORITY
        .append(" A.ASSIGNED_TO, ") // ASSIGNED TO
        .append(" A.SCH_START_DATE, ") // SCHEDULE START DATE
        .append(" A.SCH_END_DATE, ") // SCHEDULE END DATE
        .append(" C.CHANGE_TYPE, ") // REQUEST TYPE
        .append(" C.CHANGE_NO, ") // REQUEST ID
        .append(" C.CHANGE_REQUEST_STATUS, ") // REQUEST STATUS
        .append(" A.ACTION_STATUS, ") // ACTION STATUS
        .append(" A.PLANNED_ACTION_ID, ") // PLANNED_ACTION_ID
        .append(" A.CHANGE_REQUEST_ID, ") // CHANGE REQUEST_ID
        .append(" NULL AS RESULTING_OBJECT_ID, ") // RESULTING_OBJECT_ID
        .append(" NULL AS IMPACTED_OBJECT_ID, ") // IMPACTED_OBJECT_ID
        .append(" A.PLANNED_ACTION, ") // PLANNED_ACTION
        .append(" A.ACTION_OBJECT_TYPE, ") // ACTION_OBJECT_TYPE
        .append(" F.AFFECTED_OBJECT_TYPE AS DOC_TYPE, ") // DOC_TYPE
        .append(" A.AFFECTED_OBJECT_ID, ") // AFFECTED_OBJECT_ID
        .append(" F.AFFECTED_OBJECT_TYPE, ") // Affected Object Type
        .append(" 'N' AS USED_IN_FLAG, ") // USED_IN_FLAG
        .append(" F.AFFECTED_OBJECT_REF1 AS REF1, ") // REF1
        .append(" F.AFFECTED_OBJECT_REF2 AS REF2, ") // REF2
        .append(" F.AFFECTED_OBJECT_REF3 AS REF3, ") // REF3
        .append(" F.AFFECTED_OBJECT_REF4 AS REF4, ") // REF4
        .append(" A.SOURCE, ") // SOURCE
        .append(" F.SECURITY_GROUP, ").append(" A.PLANNED_FLAG   ") // PLANNED_FLAG
        .append(" FROM ")
        .append(" SFPL_PLANNED_ACTIONS A, ")
        .append(" SFFND_PLANNED_ACTIONS_DEF B, ")
        .append(" SFPL_CHANGE_REQUEST C, ")
        .append(" SFPL_AFFECTED_OBJECTS E, ")
        .append(" SFPL_ALL_AFFECTED_OBJECTS_V F ")
        .append(" WHERE ")
        .append(" A.CHANGE_REQUEST_ID = C.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.PLANNED_ACTION = B.PLANNED_ACTION AND ") // JOIN CLAUSE
        .append(" A.ACTION_OBJECT_TYPE = B.ACTION_OBJECT_TYPE AND ") // JOIN
                                                                     // CLAUSE
        .append(" A.SOURCE = B.SOURCE AND ") // JOIN CLAUSE
        .append(" A.CHANGE_REQUEST_ID = E.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.AFFECTED_OBJECT_ID = E.AFFECTED_OBJECT_ID AND ") // JOIN
                                                                     // CLAUSE
        .append(" A.CHANGE_REQUEST_ID = F.CHANGE_REQUEST_ID AND ") // JOIN
                                                                   // CLAUSE
        .append(" A.AFFECTED_OBJECT_ID = F.AFFECTED_OBJECT_ID AND ") // JOIN
                                                                     // CLAUSE
        .append(" A.PLANNED_ACTION <> 'NONE' AND ") // FILTER CLAUSE
        .append(" A.PWP_ID= ? ") // FILTER CLAUSE

        .append(" ) X ")

        .append(" ) Z ");

    // A null or empty whereClause leaves Z unfiltered. Any other value is appended as raw SQL
    // after WHERE and may name any column of Z.
    if (StringUtils.isNotEmpty(whereClause))
    {
      // OBJECT_NAME_DISP holds the link function's output, so a filter on it is rewritten to test
      // the plain OBJECT_NAME. StringUtils.replace changes every occurrence of the text anywhere
      // in the clause.
      whereClause = StringUtils.replace(whereClause, "OBJECT_NAME_DISP", "OBJECT_NAME");
      // this is a where clause based on one of the columns being referenced in
      // the select
      select.append(" WHERE " + whereClause);
    }

    // The where clause adds no parameters, so the holder carries exactly the three ? markers of
    // the union.
    ParameterHolder params = new ParameterHolder();
    // First marker: the PWP_ID filter of the impacted object branch.
    params.addParameter(pwpId);
    // Second marker: the PWP_ID filter of the resulting object branch.
    params.addParameter(pwpId);
    // Third marker: the affected object branch. All three get the same pwpId, so every branch is
    // limited to one package.
    params.addParameter(pwpId);
    // Rows carry the columns of Z, including ACTION_TYPE, which is SOURCE repeated under a second
    // name.
    return queryForList(select.toString(), params);
  }

  /**
   * Lists the orders tied to an affected object of a change request, shaped like the other object
   * lists. REF1 carries the order id, REF2 to REF4 are NULL, and USED_IN_FLAG is 'N'. ACTION_FLAG
   * is 'CHECK_MARK' when APPROVAL_STATUS is 'COMPLETE', and 'ATTENTION' for any other status,
   * including NULL. The rows come from the table valued function SFWID_USED_FOR_ORDER_TAB_GET,
   * named with the schema prefix.
   */
  @Override
  public List selectPartUsedForOrders(String changeRequestId, String affectedObjectType, String affectedObjectTypeRef1,
                                      String affectedObjectTypeRef2, String affectedObjectTypeRef3,
                                      String affectedObjectTypeRef4, String affectedObjectId, String whereClause,
                                      boolean isChangeRequestComplete, String purpose)
  {
    getJoinClauseForImpactAnalysis(isChangeRequestComplete);

    //@formatter:off
    StringBuffer selectSql = new StringBuffer();
    // The function result is aliased X and wrapped as Z, so whereClause can filter on the renamed
    // columns. ORDER_TYPE is taken from X.DOC_TYPE, X.ORDER_TYPE becomes ORDER_SUBTYPE, and
    // PLAN_TITLE becomes ORDER_TITLE.
    selectSql.append(" SELECT Z.* FROM ")
             .append(" (SELECT CASE                                                         ")
             .append("         WHEN X.APPROVAL_STATUS = 'COMPLETE' THEN                     ")
             .append("          'CHECK_MARK' ELSE                                           ")
             .append("         CASE WHEN X.IMPACTED_OBJECT_ID IS NOT NULL THEN              ")
             .append("          'ATTENTION'                                                 ")
             .append("         ELSE                                                         ")
             .append("          'ATTENTION' END                                             ")
             .append("       END AS ACTION_FLAG,                                            ") // ACTION_FLAG
             .append("       X.IMPACTED_OBJECT_ID,                      ")  // IMPACTED_OBJECT_ID
             .append("       X.APPROVAL_STATUS,                         ")  // APPROVAL_STATUS
             .append("       X.ORDER_ID,                                ")  //ORDER_ID
             .append("       X.DOC_TYPE AS ORDER_TYPE,                              ")  // OBJECT TYPE
             .append("       X.ORDER_ID AS REF1,                        ")  // REF1
             .append("       NULL AS REF2,                              ")  // REF2
             .append("       NULL AS REF3,                              ")  // REF3
             .append("       NULL AS REF4,                              ")  // REF4
             .append("       X.DOC_TYPE,                  ") // DOC_TYPE
             .append("       'N' AS USED_IN_FLAG,                       ")  //USED_IN_FLAG
             .append("       X.ORDER_NO,                                ")  //ORDER_NO
             .append("       X.ORDER_TYPE AS ORDER_SUBTYPE,                           ") // Order Subtype
             .append("       X.PLAN_TITLE AS ORDER_TITLE,                             ") // Order Title
             .append("       X.ORDER_STATUS,                            ") // Order Status
              .append("       X.SECURITY_GROUP                           ")
              .append(" FROM " + this.getSchemaPrefix() + "SFWID_USED_FOR_ORDER_TAB_GET(?,?,?,?) X) Z");
              // A non-empty whereClause is appended unchanged as raw SQL and adds no parameters.
              if(StringUtils.isNotEmpty(whereClause)){
                // this is a where clause based on one of the columns being referenced in the select
                selectSql.append(" WHERE " + whereClause);
              }
   //@formatter:on
    ParameterHolder params = new ParameterHolder();
    // The four values fill the function's four ? arguments in order, starting with the change
    // request id.
    params.addParameter(changeRequestId);
    // Second argument: the affected object id.
    params.addParameter(affectedObjectId);
    // Third argument: the affected object's first reference.
    params.addParameter(affectedObjectTypeRef1);
    // Fourth argument: the purpose value, passed through as given.
    params.addParameter(purpose);
    return queryForList(selectSql.toString(), params);
  }

  /**
   * MS SQL Server specific implementation of resolveSofLinkForAffectedResultingPlan
   * 
   * @param changeRequestId
   * @return total number of links within affected and resulting objects which are updated
   */
  @Override
  public int resolveSofLinkForAffectedResultingPlan(String changeRequestId)
  {
    // commonQuery is the tail of a correlated subquery. It finds SFPL_PLAN_V rows whose plan
    // number equals REF1, ignoring case, and whose version and alterations equal the row's own.
    // REF2 must match, ignoring case, either the external revision ('N/A' when NULL) or the
    // revision number cast to text. It keeps the TOP 1 by revision. It ends with ') X ), ', which
    // closes one SET item and supplies the comma before the next.
    StringBuilder commonQuery = new StringBuilder();
    // @formatter:off
    commonQuery.append(" FROM (SELECT TOP 1")
               .append(" B.PLAN_ID, B.PLAN_REVISION ")
               .append(" FROM ")
               .append(" SFPL_PLAN_V B ")
               .append(" WHERE ")
               .append(" UPPER(SFPL_AFFECTED_OBJECTS.REF1) = UPPER(B.PLAN_NO) ")
               .append(" AND ( ")
               .append(" UPPER(SFPL_AFFECTED_OBJECTS.REF2) = UPPER(COALESCE(B.EXTERNAL_PLAN_REV,'N/A')) ") // COALESCE
               .append("     OR UPPER(SFPL_AFFECTED_OBJECTS.REF2) = UPPER(CAST(B.PLAN_REVISION AS VARCHAR(10))) ")
               .append(" ) ")
               .append(" AND B.PLAN_VERSION = SFPL_AFFECTED_OBJECTS.PLAN_VERSION ")
               .append(" AND B.PLAN_ALTERATIONS = SFPL_AFFECTED_OBJECTS.PLAN_ALTERATIONS ")
               .append(" ORDER BY B.PLAN_REVISION ASC) X ), ");

    // The same commonQuery text is appended twice, so PLAN_ID and PLAN_REVISION come from the same
    // ordered match. Only rows of this change request and type with PLAN_ID still NULL are
    // touched. They change only when the match conditions, repeated in the COUNT, find exactly one
    // plan row; zero or several matches leave the row unresolved. Example: REF1 'abc-1' with REF2
    // '2' resolves only when exactly one revision of plan ABC-1 with that version and alterations
    // has external rev '2' or revision 2.
    StringBuilder update = new StringBuilder();
    // The expression from getTimestampFunction is spliced into the SQL text and adds no marker.
    // The four ? markers are, in order: user, last action, change request id and object type.
    update.append(" UPDATE ")
          .append(" SFPL_AFFECTED_OBJECTS ")
          .append(" SET ")
          .append(" SFPL_AFFECTED_OBJECTS.PLAN_ID = (SELECT PLAN_ID ").append(commonQuery)
          .append(" SFPL_AFFECTED_OBJECTS.PLAN_REVISION = (SELECT PLAN_REVISION ").append(commonQuery)
          .append(" SFPL_AFFECTED_OBJECTS.UPDT_USERID = ?, ")
          .append("       SFPL_AFFECTED_OBJECTS.TIME_STAMP = ").append(this.getTimestampFunction() + ", ")
          .append(" SFPL_AFFECTED_OBJECTS.LAST_ACTION = ? ")
          .append(" WHERE ")
          .append(" SFPL_AFFECTED_OBJECTS.PLAN_ID IS NULL ")
          .append(" AND SFPL_AFFECTED_OBJECTS.CHANGE_REQUEST_ID = ? ")
          .append(" AND SFPL_AFFECTED_OBJECTS.AFFECTED_OBJECT_TYPE = ?  ")
          .append(" AND 1 = ( ")
          .append("     SELECT ")
          .append("         COUNT(1)     ")
          .append("     FROM ")
          .append("         SFPL_PLAN_V B ")
          .append("     WHERE ")
          .append("         UPPER(SFPL_AFFECTED_OBJECTS.REF1) = UPPER(B.PLAN_NO) ")
          .append("         AND ( ")
          .append("             UPPER(SFPL_AFFECTED_OBJECTS.REF2) = UPPER(COALESCE(B.EXTERNAL_PLAN_REV,'N/A')) ") // COALESCE
          .append("             OR UPPER(SFPL_AFFECTED_OBJECTS.REF2) = UPPER(CAST(B.PLAN_REVISION AS VARCHAR(10))) ")
          .append("         )    ")
          .append("         AND B.PLAN_VERSION = SFPL_AFFECTED_OBJECTS.PLAN_VERSION ")
          .append("         AND B.PLAN_ALTERATIONS = SFPL_AFFECTED_OBJECTS.PLAN_ALTERATIONS ")
          .append(" )  ");
   // @formatter:on

    ParameterHolder params = new ParameterHolder();
    // Values must follow marker order. UPDT_USERID is set to the current user name from
    // ContextUtil.
    params.addParameter(ContextUtil.getUsername());
    // Written to LAST_ACTION on every row this update changes.
    params.addParameter("UPDATED");
    // Limits the update to one change request.
    params.addParameter(changeRequestId);
    // Only rows of type 'Process Plan' are resolved.
    params.addParameter("Process Plan");
    // The affected object rows are updated first. The int result is added to the resulting object
    // count below.
    int affectedUpdateCount = update(update.toString(), params);

    // same update on resulting objects, picking the highest matching revision
    String updateResulting = StringUtils.replace(update.toString(), "SFPL_AFFECTED_OBJECTS", "SFPL_RESULTING_OBJECTS");
    // The table rename points every column at SFPL_RESULTING_OBJECTS. This replace then turns the
    // type filter column into RESULTING_OBJECT_TYPE.
    updateResulting = StringUtils.replace(updateResulting, "AFFECTED_OBJECT_TYPE", "RESULTING_OBJECT_TYPE");
    // For resulting objects the TOP 1 takes the highest revision first. The search text must equal
    // the literal in commonQuery exactly, or the replace changes nothing.
    updateResulting = StringUtils.replace(updateResulting, "ORDER BY B.PLAN_REVISION ASC", "ORDER BY B.PLAN_REVISION DESC");
    // The same ParameterHolder is reused, because the renames leave the ? markers and their order
    // unchanged.
    int resultingUpdateCount = update(updateResulting, params);
    // Example: two affected rows and one resulting row resolved give 3.
    return affectedUpdateCount + resultingUpdateCount;
  }

  /**
   * MS SQL Server specific implementation of resolveSoftLinkForAffectedResultingCatalog
   * 
   * @param changeRequestId
   * @return total number of links within affected and resulting objects which are updated
   */
  @Override
  public int resolveSoftLinkForAffectedResultingCatalog(String changeRequestId)
  {
    // Correlated subquery tail that picks the lowest OBJECT_REV of SFCORE_MM_OBJECT whose tag
    // equals REF1 and whose OBJECT_VER equals REF2, both ignoring case. ') X ), ' ends the
    // OBJECT_ID SET item.
    StringBuilder commonQuery = new StringBuilder();
    // @formatter:off
    commonQuery.append(" FROM (SELECT TOP 1")
               .append(" B.OBJECT_ID ")
               .append(" FROM ")
               .append(" SFCORE_MM_OBJECT B ")
               .append(" WHERE ")
               .append(" UPPER(SFPL_AFFECTED_OBJECTS.REF1) = UPPER(B.OBJECT_TAG) ")
               .append(" AND  UPPER(SFPL_AFFECTED_OBJECTS.REF2) = UPPER(B.OBJECT_VER) ")
               .append(" ORDER BY B.OBJECT_REV ASC) X ), ");

    // Sets OBJECT_ID only on rows of this change request and type whose OBJECT_ID is still NULL,
    // and only when tag and version match exactly one object row. A rerun skips rows already set,
    // because their OBJECT_ID is no longer NULL.
    StringBuilder update = new StringBuilder();
    update.append(" UPDATE ")
          .append(" SFPL_AFFECTED_OBJECTS ")
          .append(" SET ")
          .append(" SFPL_AFFECTED_OBJECTS.OBJECT_ID = (SELECT OBJECT_ID ").append(commonQuery)
          .append(" SFPL_AFFECTED_OBJECTS.UPDT_USERID = ?, ")
          .append("       SFPL_AFFECTED_OBJECTS.TIME_STAMP = ").append(this.getTimestampFunction() + ", ")
          .append(" SFPL_AFFECTED_OBJECTS.LAST_ACTION = ? ")
          .append(" WHERE ")
          .append(" SFPL_AFFECTED_OBJECTS.OBJECT_ID IS NULL ")
          .append(" AND SFPL_AFFECTED_OBJECTS.CHANGE_REQUEST_ID = ? ")
          .append(" AND SFPL_AFFECTED_OBJECTS.AFFECTED_OBJECT_TYPE = ?  ")
          .append(" AND 1 = ( ")
          .append("     SELECT ")
          .append("         COUNT(1)     ")
          .append("     FROM ")
          .append("         SFCORE_MM_OBJECT B ")
          .append("     WHERE ")
          .append("         UPPER(SFPL_AFFECTED_OBJECTS.REF1) = UPPER(B.OBJECT_TAG) ")
          .append("         AND UPPER(SFPL_AFFECTED_OBJECTS.REF2) = UPPER(B.OBJECT_VER) ")
          .append(" )  ");
   // @formatter:on

    ParameterHolder params = new ParameterHolder();
    // Marker order: user, last action, change request id, type.
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("UPDATED");
    params.addParameter(changeRequestId);
    // Catalog links are rows of type 'File'.
    params.addParameter("File");
    // The affected rows are updated first. The count is summed with the resulting rows below.
    int affectedUpdateCount = update(update.toString(), params);

    // Rewrites the table name, the type column and the revision order, so the same update runs
    // against SFPL_RESULTING_OBJECTS.
    String updateResulting = StringUtils.replace(update.toString(), "SFPL_AFFECTED_OBJECTS", "SFPL_RESULTING_OBJECTS");
    updateResulting = StringUtils.replace(updateResulting, "AFFECTED_OBJECT_TYPE", "RESULTING_OBJECT_TYPE");
    // The search text must equal the ORDER BY in commonQuery, spacing included.
    updateResulting = StringUtils.replace(updateResulting, "ORDER BY B.OBJECT_REV ASC", "ORDER BY B.OBJECT_REV DESC");
    // The holder is reused, since the rewrite leaves the markers in place.
    int resultingUpdateCount = update(updateResulting, params);
    return affectedUpdateCount + resultingUpdateCount;
  }

  /**
   * MS SQL Server specific implementation of resolveSoftLinkForAffectedResultingStdOper
   * 
   * @param changeRequestId
   * @return total number of links within affected and resulting objects which are updated
   */
  @Override
  public int resolveSoftLinkForAffectedResultingStdOper(String changeRequestId)
  {
    // A standard operation is matched through three tables: the object record, its SFFND_STDOPER
    // row, and the plan revision that row points to by plan id, version, revision and alterations.
    // REF1 is compared with the object tag and REF2 with that revision's EXTERNAL_PLAN_REV, both
    // ignoring case. The lowest OBJECT_REV wins the TOP 1.
    StringBuilder commonQuery = new StringBuilder();
    // @formatter:off
    commonQuery.append(" FROM (SELECT TOP 1")
               .append(" B.OBJECT_ID ")
               .append(" FROM ")
               .append(" SFCORE_MM_OBJECT B, SFFND_STDOPER A,  SFPL_PLAN_REV D ")
               .append(" WHERE ")
               .append(" B.OBJECT_ID = A.STDOPER_OBJECT_ID  ")
               .append(" AND A.STDOPER_PLAN_ID = D.PLAN_ID ")
               .append(" AND A.STDOPER_PLAN_VER = D.PLAN_VERSION ")
               .append(" AND A.STDOPER_PLAN_REV = D.PLAN_REVISION ")
               .append(" AND A.STDOPER_PLAN_ALT = D.PLAN_ALTERATIONS ")
               .append(" AND UPPER(SFPL_AFFECTED_OBJECTS.REF1) = UPPER(B.OBJECT_TAG) ")
               .append(" AND  UPPER(SFPL_AFFECTED_OBJECTS.REF2) = UPPER(D.EXTERNAL_PLAN_REV) ")
               .append(" ORDER BY B.OBJECT_REV ASC) X ), ");

    // The COUNT subquery repeats the same join and match conditions. OBJECT_ID is filled only when
    // exactly one combination of object, operation and plan revision matches. The tab characters
    // in the literals are only whitespace to SQL.
    StringBuilder update = new StringBuilder();
    update.append(" UPDATE ")
          .append(" SFPL_AFFECTED_OBJECTS ")
          .append(" SET ")
          .append(" SFPL_AFFECTED_OBJECTS.OBJECT_ID = (SELECT OBJECT_ID ").append(commonQuery)
          .append(" SFPL_AFFECTED_OBJECTS.UPDT_USERID = ?, ")
          .append("       SFPL_AFFECTED_OBJECTS.TIME_STAMP = ").append(this.getTimestampFunction() + ", ")
          .append(" SFPL_AFFECTED_OBJECTS.LAST_ACTION = ? ")
          .append(" WHERE ")
          .append(" SFPL_AFFECTED_OBJECTS.OBJECT_ID IS NULL ")
          .append(" AND SFPL_AFFECTED_OBJECTS.CHANGE_REQUEST_ID = ? ")
          .append(" AND SFPL_AFFECTED_OBJECTS.AFFECTED_OBJECT_TYPE = ?  ")
          .append(" AND 1 = ( ")
          .append("     SELECT ")
          .append("         COUNT(1)     ")
          .append("     FROM ")
          .append(" \t\tSFCORE_MM_OBJECT B, SFFND_STDOPER A,  SFPL_PLAN_REV D ")
          .append(" \tWHERE ")
          .append(" \t\tB.OBJECT_ID = A.STDOPER_OBJECT_ID  ")
          .append(" \t\tAND A.STDOPER_PLAN_ID = D.PLAN_ID ")
          .append(" \t\tAND A.STDOPER_PLAN_VER = D.PLAN_VERSION ")
          .append(" \t\tAND A.STDOPER_PLAN_REV = D.PLAN_REVISION ")
          .append(" \t\tAND A.STDOPER_PLAN_ALT = D.PLAN_ALTERATIONS ")
          .append(" \t\tAND UPPER(SFPL_AFFECTED_OBJECTS.REF1) = UPPER(B.OBJECT_TAG) ")
          .append(" \t\tAND UPPER(SFPL_AFFECTED_OBJECTS.REF2) = UPPER(D.EXTERNAL_PLAN_REV) ")
          .append(" )  ");
   // @formatter:on

    ParameterHolder params = new ParameterHolder();
    // Marker order: user, last action, change request id, type.
    params.addParameter(ContextUtil.getUsername());
    params.addParameter("UPDATED");
    params.addParameter(changeRequestId);
    // Standard operation links are rows of type 'Standard Operation'.
    params.addParameter("Standard Operation");

    // Affected rows are updated first.
    int affectedUpdateCount = update(update.toString(), params);

    // Same rewrite as the other resolvers: table, type column, then revision order.
    String updateResulting = StringUtils.replace(update.toString(), "SFPL_AFFECTED_OBJECTS", "SFPL_RESULTING_OBJECTS");
    updateResulting = StringUtils.replace(updateResulting, "AFFECTED_OBJECT_TYPE", "RESULTING_OBJECT_TYPE");
    // Resulting rows take the highest OBJECT_REV first.
    updateResulting = StringUtils.replace(updateResulting, "ORDER BY B.OBJECT_REV ASC", "ORDER BY B.OBJECT_REV DESC");
    int resultingUpdateCount = update(updateResulting, params);
    // Returns the sum of both update counts.
    return affectedUpdateCount + resultingUpdateCount;
  }

  /**
   * MS SQL Server specific implementation of selectSoftLinkedPlan
   * 
   * @param changeRequestId
   * @return list of soft linked object plan records
   */
  @Override
  public List selectSoftLinkedPlan(String changeRequestId)
  {
    // Finds 'Process Plan' references of the change request that lack both PLAN_ID and
    // PLAN_REVISION but have REF1 and REF2. It reads them from affected rows and resulting rows
    // and labels each with the AFFECTED_OR_RESULTING value passed in. UNION removes duplicate rows
    // across the halves. EXISTS keeps only references that match an SFPL_PLAN_V row with
    // PLAN_REVISION above 1. The plan number is compared as stored; REF2 is compared, ignoring
    // case, with the external rev ('N/A' when NULL) or the revision as text.
    StringBuilder select = new StringBuilder();
    // @formatter:off
    select.append(" SELECT ")
          .append("     X.AFFECTED_OBJECT_ID, ")
          .append("     X.RESULTING_OBJECT_ID, ")
          .append("     X.AFFECTED_OR_RESULTING, ")
          .append("     X.PLAN_NO, ")
          .append("     NULL AS PLAN_ID, ")
          .append("     NULL AS PLAN_REVISION, ")
          .append("     X.EXTERNAL_PLAN_REV, ")
          .append("     NULL AS SECURITY_GROUP ")
          .append(" FROM ")
          .append("     (SELECT ")
          .append("         ? as AFFECTED_OR_RESULTING, ")
          .append("         T.AFFECTED_OBJECT_ID, ")
          .append("         NULL                 AS RESULTING_OBJECT_ID, ")
          .append("         T.REF1               AS PLAN_NO, ")
          .append("         T.REF2               AS EXTERNAL_PLAN_REV ")
          .append("     FROM ")
          .append("         SFPL_AFFECTED_OBJECTS T ")
          .append("     WHERE ")
          .append("         T.PLAN_ID IS NULL ")
          .append("         AND T.PLAN_REVISION IS NULL ")
          .append("         AND T.REF1 IS NOT NULL      ")
          .append("         AND T.REF2 IS NOT NULL    ")
          .append("         AND T.AFFECTED_OBJECT_TYPE = ? ")
          .append("         AND T.CHANGE_REQUEST_ID = ?  ")
          .append("     UNION ")
          .append("     SELECT ")
          .append("         ? as AFFECTED_OR_RESULTING, ")
          .append("         NULL                  AS AFFECTED_OBJECT_ID, ")
          .append("         R.RESULTING_OBJECT_ID, ")
          .append("         R.REF1                AS PLAN_NO, ")
          .append("         R.REF2                AS EXTERNAL_PLAN_REV ")
          .append("     FROM ")
          .append("         SFPL_RESULTING_OBJECTS R ")
          .append("     WHERE ")
          .append("         R.PLAN_ID IS NULL ")
          .append("         AND R.PLAN_REVISION IS NULL ")
          .append("         AND R.REF1 IS NOT NULL      ")
          .append("         AND R.REF2 IS NOT NULL       ")
          .append("         AND R.RESULTING_OBJECT_TYPE = ? ")
          .append("         AND R.CHANGE_REQUEST_ID = ? ")
          .append(" ) X ")
          .append(" WHERE EXISTS (SELECT ? FROM SFPL_PLAN_V P ")
          .append("                    WHERE X.PLAN_NO = P.PLAN_NO ")
          .append("                    AND (UPPER(X.EXTERNAL_PLAN_REV) = UPPER(COALESCE(P.EXTERNAL_PLAN_REV,'N/A')) ") // COALESCE
          .append("                          OR UPPER(X.EXTERNAL_PLAN_REV) = UPPER(CAST(P.PLAN_REVISION AS VARCHAR(10)))) ")
          .append("                    AND P.PLAN_REVISION > 1) ");
    // @formatter:on
    ParameterHolder params = new ParameterHolder();
    // Seven values in marker order. This first one is the label for the affected half.
    params.addParameter("Affected");
    // The affected half takes only rows of type 'Process Plan'.
    params.addParameter("Process Plan");
    // The affected half is limited to this change request.
    params.addParameter(changeRequestId);
    // Label for the resulting half.
    params.addParameter("Resulting");
    // The resulting half uses the same type filter.
    params.addParameter("Process Plan");
    // The resulting half is limited to the same change request.
    params.addParameter(changeRequestId);
    // Fills the ? in SELECT ? inside EXISTS. The selected value does not change whether a row
    // exists.
    params.addParameter("X");
    // Each row carries AFFECTED_OBJECT_ID or RESULTING_OBJECT_ID, depending on its half, with the
    // other NULL. PLAN_ID, PLAN_REVISION and SECURITY_GROUP come back NULL.
    return this.queryForList(select.toString(), params);
  }

  /**
   * MS SQL Server specific implementation of selectSoftLinkedCatalog
   * 
   * @param changeRequestId
   * @return list of soft linked object catalog records
   */
  @Override
  public List selectSoftLinkedCatalog(String changeRequestId)
  {
    // Same shape as the plan lookup, for 'File' references whose OBJECT_ID is NULL, with REF1 as
    // the object tag and REF2 as the external revision. A reference is kept when SFCORE_MM_OBJECT
    // has a row with the same tag, compared as stored, an OBJECT_VER equal to REF2 ignoring case,
    // and OBJECT_REV above 1. OBJECT_ID, OBJECT_REV and SECURITY_GROUP come back NULL.
    StringBuilder select = new StringBuilder();
    // @formatter:off
    select.append(" SELECT ")
          .append("     X.AFFECTED_OBJECT_ID, ")
          .append("     X.RESULTING_OBJECT_ID, ")
          .append("     X.AFFECTED_OR_RESULTING, ")
          .append("     X.OBJECT_TAG, ")
          .append("     NULL AS OBJECT_ID, ")
          .append("     NULL AS OBJECT_REV, ")
          .append("     X.EXTERNAL_REV, ")
          .append("     NULL AS SECURITY_GROUP ")
          .append(" FROM ")
          .append("     (SELECT ")
          .append("         ? as AFFECTED_OR_RESULTING, ")
          .append("         T.AFFECTED_OBJECT_ID, ")
          .append("         NULL                 AS RESULTING_OBJECT_ID, ")
          .append("         T.REF1               AS OBJECT_TAG, ")
          .append("         T.REF2               AS EXTERNAL_REV ")
          .append("     FROM ")
          .append("         SFPL_AFFECTED_OBJECTS T ")
          .append("     WHERE ")
          .append("         T.OBJECT_ID IS NULL ")
          .append("         AND T.REF1 IS NOT NULL      ")
          .append("         AND T.REF2 IS NOT NULL    ")
          .append("         AND T.AFFECTED_OBJECT_TYPE = ? ")
          .append("         AND T.CHANGE_REQUEST_ID = ?  ")
          .append("     UNION ")
          .append("     SELECT ")
          .append("         ? as AFFECTED_OR_RESULTING, ")
          .append("         NULL                  AS AFFECTED_OBJECT_ID, ")
          .append("         R.RESULTING_OBJECT_ID, ")
          .append("         R.REF1                AS OBJECT_TAG, ")
          .append("         R.REF2                AS EXTERNAL_REV ")
          .append("     FROM ")
          .append("         SFPL_RESULTING_OBJECTS R ")
          .append("     WHERE ")
          .append("         R.OBJECT_ID IS NULL ")
          .append("         AND R.REF1 IS NOT NULL      ")
          .append("         AND R.REF2 IS NOT NULL       ")
          .append("         AND R.RESULTING_OBJECT_TYPE = ? ")
          .append("         AND R.CHANGE_REQUEST_ID = ? ")
          .append(" ) X ")
          .append(" WHERE EXISTS (SELECT ? FROM SFCORE_MM_OBJECT P ")
          .append("                    WHERE X.OBJECT_TAG = P.OBJECT_TAG ")
          .append("                    AND UPPER(X.EXTERNAL_REV) = UPPER(P.OBJECT_VER) ")
          .append("                    AND P.OBJECT_REV > 1) ");
    // @formatter:on
    ParameterHolder params = new ParameterHolder();
    // Marker order: label, type and change request for the affected half, then the same three for
    // the resulting half, then the EXISTS constant.
    params.addParameter("Affected");
    // 'File' selects catalog references in both halves.
    params.addParameter("File");
    params.addParameter(changeRequestId);
    params.addParameter("Resulting");
    params.addParameter("File");
    params.addParameter(changeRequestId);
    // Constant for SELECT ?. Any value gives the same result.
    params.addParameter("X");
    return this.queryForList(select.toString(), params);
  }

  /**
   * MS SQL Server specific implementation of selectSoftLinkedStdOper
   * 
   * @param changeRequestId
   * @return list of soft linked object std. operation records
   */
  @Override
  public List selectSoftLinkedStdOper(String changeRequestId)
  {
    // Covers 'Standard Operation' references whose OBJECT_ID is NULL. A reference is kept when its
    // tag, ignoring case, names an object linked through SFFND_STDOPER to a plan revision whose
    // EXTERNAL_PLAN_REV equals REF2, ignoring case, and the object's OBJECT_REV is above 1. The
    // EXISTS join uses the same tables and conditions as the standard operation resolver, plus
    // that revision limit.
    StringBuilder select = new StringBuilder();
    // @formatter:off
    select.append(" SELECT ")
          .append("     X.AFFECTED_OBJECT_ID, ")
          .append("     X.RESULTING_OBJECT_ID, ")
          .append("     X.AFFECTED_OR_RESULTING, ")
          .append("     X.OBJECT_TAG, ")
          .append("     NULL AS OBJECT_ID, ")
          .append("     NULL AS OBJECT_REV, ")
          .append("     X.EXTERNAL_REV, ")
          .append("     NULL AS SECURITY_GROUP ")
          .append(" FROM ")
          .append("     (SELECT ")
          .append("         ? as AFFECTED_OR_RESULTING, ")
          .append("         T.AFFECTED_OBJECT_ID, ")
          .append("         NULL                 AS RESULTING_OBJECT_ID, ")
          .append("         T.REF1               AS OBJECT_TAG, ")
          .append("         T.REF2               AS EXTERNAL_REV ")
          .append("     FROM ")
          .append("         SFPL_AFFECTED_OBJECTS T ")
          .append("     WHERE ")
          .append("         T.OBJECT_ID IS NULL ")
          .append("         AND T.REF1 IS NOT NULL      ")
          .append("         AND T.REF2 IS NOT NULL    ")
          .append("         AND T.AFFECTED_OBJECT_TYPE = ? ")
          .append("         AND T.CHANGE_REQUEST_ID = ?  ")
          .append("     UNION ")
          .append("     SELECT ")
          .append("         ? as AFFECTED_OR_RESULTING, ")
          .append("         NULL                  AS AFFECTED_OBJECT_ID, ")
          .append("         R.RESULTING_OBJECT_ID, ")
          .append("         R.REF1                AS OBJECT_TAG, ")
          .append("         R.REF2                AS EXTERNAL_REV ")
          .append("     FROM ")
          .append("         SFPL_RESULTING_OBJECTS R ")
          .append("     WHERE ")
          .append("         R.OBJECT_ID IS NULL ")
          .append("         AND R.REF1 IS NOT NULL      ")
          .append("         AND R.REF2 IS NOT NULL       ")
          .append("         AND R.RESULTING_OBJECT_TYPE = ? ")
          .append("         AND R.CHANGE_REQUEST_ID = ? ")
          .append(" ) X ")
          .append(" WHERE EXISTS (SELECT ? FROM  ")
          .append(" \t\t\t\tSFCORE_MM_OBJECT P, SFFND_STDOPER A,  SFPL_PLAN_REV D ")
          .append(" \t\t\t  WHERE ")
          .append(" \t\t\t\tP.OBJECT_ID = A.STDOPER_OBJECT_ID  ")
          .append(" \t\t\t\tAND A.STDOPER_PLAN_ID = D.PLAN_ID ")
          .append(" \t\t\t\tAND A.STDOPER_PLAN_VER = D.PLAN_VERSION ")
          .append(" \t\t\t\tAND A.STDOPER_PLAN_REV = D.PLAN_REVISION ")
          .append(" \t\t\t\tAND A.STDOPER_PLAN_ALT = D.PLAN_ALTERATIONS ")
          .append(" \t\t\t\tAND UPPER(X.OBJECT_TAG) = UPPER(P.OBJECT_TAG) ")
          .append(" \t\t\t\tAND UPPER(X.EXTERNAL_REV) = UPPER(D.EXTERNAL_PLAN_REV) ")
          .append("                 AND P.OBJECT_REV > 1) ");
    // @formatter:on
    ParameterHolder params = new ParameterHolder();
    // Marker order: label, type and change request for each half, then the EXISTS constant.
    params.addParameter("Affected");
    // Both halves filter on type 'Standard Operation'.
    params.addParameter("Standard Operation");
    params.addParameter(changeRequestId);
    params.addParameter("Resulting");
    params.addParameter("Standard Operation");
    params.addParameter(changeRequestId);
    // Constant for SELECT ? inside EXISTS. It does not affect the result.
    params.addParameter("X");
    return this.queryForList(select.toString(), params);
  }

  /**
   * Builds a three-level tree in one query through the non-recursive CTE TABLE1. Level 1 has one
   * row per PWP in SFPL_PWP_DESC. Level 2 has one row per distinct change request with a planned
   * action other than 'NONE' in that PWP. Level 3 has one row per such planned action. Columns a
   * level lacks are NULL. Each SELECT must list its values in the order of the CTE column list.
   */
  @Override
  public List selectPwpChangeReqHierarchyList(String whereClause)
  {
    //@formatter:off
     String selectSql = "WITH TABLE1 (PWP_ID, EXPLORER_ID_FIELD, PWP_STATUS, START_DATE, END_DATE, CHANGE_TYPE, CHANGE_NO, CHANGE_REQUEST_STATUS, TITLE, CHANGE_REQUEST_ID, "
                            + " ROW_ORDER1, ROW_ORDER2, LVL, PWP_DESC,PWP_NOTE,PRIORITY,RESP_USER_ID,DISPOSITION,UNIT_TYPE,EFF_FROM,EFF_THRU,EFF_FROM_DATE,EFF_THRU_DATE,PLANNED_ACTION_ID, "
                            + " PLANNED_ACTION_DESC, PLANNED_ACTION_NOTE, ACTION_STATUS,IMPACTED_OBJECT_ID,RESULTING_OBJECT_ID,PLANNED_ACTION,ACTION_OBJECT_TYPE,CHANGE_STATUS,"
                            + "DISPLAY_SOURCE ,PLAN_OBSOLETE_FLAG ) "
                            + "AS ( "
                            + "SELECT A.PWP_ID, A.PWP_ID AS EXPLORER_ID_FIELD, A.PWP_STATUS, A.START_DATE, A.END_DATE, "
                            +        "NULL AS CHANGE_TYPE, NULL AS CHANGE_NO, NULL AS CHANGE_REQUEST_STATUS,  NULL AS TITLE, NULL AS CHANGE_REQUEST_ID, "
                            +        "A.PWP_ID AS ROW_ORDER1, NULL AS ROW_ORDER2, 1 AS LVL, A.PWP_DESC,A.PWP_NOTE,A.PRIORITY,A.RESP_USER_ID,A.DISPOSITION, "
                            +        " A.UNIT_TYPE,A.EFF_FROM,A.EFF_THRU,A.EFF_FROM_DATE,A.EFF_THRU_DATE, "
                            +        "NULL AS PLANNED_ACTION_ID, NULL AS PLANNED_ACTION_DESC, NULL AS PLANNED_ACTION_NOTE, NULL AS ACTION_STATUS,"
                            +        "NULL AS IMPACTED_OBJECT_ID,  NULL AS RESULTING_OBJECT_ID,NULL AS PLANNED_ACTION,NULL AS ACTION_OBJECT_TYPE,"
                            +        "NULL AS CHANGE_STATUS,NULL AS DISPLAY_SOURCE, 'N' AS PLAN_OBSOLETE_FLAG "
                            + "FROM SFPL_PWP_DESC A "
                            + "UNION ALL "
                            + "SELECT DISTINCT A.PWP_ID, A.PWP_ID+B.CHANGE_NO AS EXPLORER_ID_FIELD, NULL AS PWP_STATUS, B.REQUEST_SUBMITTED_DATE AS START_DATE, B.DUE_DATE AS END_DATE,"
                            +      " B.CHANGE_TYPE, B.CHANGE_NO, B.CHANGE_REQUEST_STATUS, B.TITLE, B.CHANGE_REQUEST_ID, A.PWP_ID AS ROW_ORDER1, "
                            +      "B.CHANGE_NO AS ROW_ORDER2, 2 AS LVL, A.PWP_DESC,A.PWP_NOTE,A.PRIORITY,A.RESP_USER_ID,A.DISPOSITION, B.UNIT_TYPE, B.EFF_FROM, B.EFF_THRU, B.EFF_FROM_DATE, B.EFF_THRU_DATE, "
                            +      "NULL AS PLANNED_ACTION_ID, NULL AS PLANNED_ACTION_DESC, NULL AS PLANNED_ACTION_NOTE, NULL AS ACTION_STATUS,NULL AS IMPACTED_OBJECT_ID,"
                            +      "NULL AS RESULTING_OBJECT_ID,NULL AS PLANNED_ACTION,NULL AS ACTION_OBJECT_TYPE,NULL AS CHANGE_STATUS,NULL AS DISPLAY_SOURCE, 'N' AS PLAN_OBSOLETE_FLAG "
                            + "FROM SFPL_PWP_DESC A, SFPL_CHANGE_REQUEST B, SFPL_PLANNED_ACTIONS P, SFFND_PLANNED_ACTIONS_DEF D "
                            + "WHERE A.PWP_ID =P.PWP_ID "
                            +  "AND B.CHANGE_REQUEST_ID = P.CHANGE_REQUEST_ID "
                            +  "AND P.PLANNED_ACTION = D.PLANNED_ACTION "
                            +  "AND P.ACTION_OBJECT_TYPE = D.ACTION_OBJECT_TYPE "
                            + " AND P.SOURCE = D.SOURCE "
                            + "AND P.PLANNED_ACTION <> 'NONE' "
                            + "UNION ALL "
                            + "SELECT A.PWP_ID, A.PWP_ID+B.CHANGE_NO+P.PLANNED_ACTION AS EXPLORER_ID_FIELD, NULL AS PWP_STATUS, P.SCH_START_DATE AS START_DATE, P.SCH_END_DATE AS END_DATE, "
                            +        "NULL AS CHANGE_TYPE, B.CHANGE_NO, NULL AS CHANGE_REQUEST_STATUS, NULL AS TITLE, B.CHANGE_REQUEST_ID, A.PWP_ID AS ROW_ORDER1, "
                            +        "B.CHANGE_NO AS ROW_ORDER2, 3 AS LVL, A.PWP_DESC,A.PWP_NOTE,A.PRIORITY,A.RESP_USER_ID,A.DISPOSITION, NULL AS UNIT_TYPE, NULL AS EFF_FROM, "
                            +        "NULL AS EFF_THRU, NULL AS EFF_FROM_DATE,NULL AS EFF_THRU_DATE, P.PLANNED_ACTION_ID, D.PLANNED_ACTION_DESC, "
                            +        "P.PLANNED_ACTION_NOTE, P.ACTION_STATUS,P.IMPACTED_OBJECT_ID,P.RESULTING_OBJECT_ID,P.PLANNED_ACTION,P.ACTION_OBJECT_TYPE,B.CHANGE_REQUEST_STATUS AS CHANGE_STATUS,P.SOURCE AS DISPLAY_SOURCE, "
                            + " (SELECT CASE WHEN P.ACTION_OBJECT_TYPE = 'Process Plan' THEN ( "
                            + " SELECT CASE WHEN P.IMPACTED_OBJECT_ID IS NOT NULL THEN ( SELECT OBSOLETE_FLAG FROM SFPL_PLAN_REV R, SFPL_IMPACTED_OBJECTS IM  "
                            + "  WHERE  R.PLAN_ID =  IM.PLAN_ID AND R.PLAN_VERSION = IM.PLAN_VERSION AND R.PLAN_REVISION = IM.PLAN_REVISION AND IM.PLAN_ALTERATIONS = R.PLAN_ALTERATIONS AND IM.IMPACTED_OBJECT_ID = P.IMPACTED_OBJECT_ID ) "
                            + "  WHEN P.AFFECTED_OBJECT_ID IS NOT NULL "
                            + " THEN ( SELECT OBSOLETE_FLAG FROM SFPL_PLAN_REV R, SFPL_AFFECTED_OBJECTS IM WHERE  R.PLAN_ID =  IM.PLAN_ID AND R.PLAN_VERSION = IM.PLAN_VERSION AND R.PLAN_REVISION = IM.PLAN_REVISION "
                            + "AND IM.PLAN_ALTERATIONS = R.PLAN_ALTERATIONS AND IM.AFFECTED_OBJECT_ID = P.AFFECTED_OBJECT_ID )  ELSE ( SELECT OBSOLETE_FLAG FROM SFPL_PLAN_REV R, SFPL_RESULTING_OBJECTS IM"
                            + "  WHERE  R.PLAN_ID =  IM.PLAN_ID"
                            + " AND R.PLAN_VERSION = IM.PLAN_VERSION AND R.PLAN_REVISION = IM.PLAN_REVISION AND IM.PLAN_ALTERATIONS = R.PLAN_ALTERATIONS AND IM.RESULTING_OBJECT_ID = P.RESULTING_OBJECT_ID ) END FROM DUAL ) "
                            + "  WHEN P.ACTION_OBJECT_TYPE = 'Standard Operation' THEN ( SELECT CASE WHEN COUNT_X > 0 THEN 'Y' ELSE 'N' END FROM  "
                            +    " (    SELECT CASE WHEN P.IMPACTED_OBJECT_ID IS NOT NULL THEN (        SELECT COUNT('X') AS COUNT_X FROM DUAL WHERE EXISTS "
                            + "     ( SELECT 'X' FROM SFFND_STDOPER R, SFPL_IMPACTED_OBJECTS IM "
                            + "WHERE           IM.IMPACTED_OBJECT_ID = P.IMPACTED_OBJECT_ID AND IM.OBJECT_ID = R.STDOPER_OBJECT_ID AND R.STATUS = 'OBSOLETE' ))    WHEN P.AFFECTED_OBJECT_ID IS NOT NULL THEN ( "
                            + "      SELECT COUNT('X') AS COUNT_X FROM DUAL WHERE EXISTS ( SELECT 'X' FROM SFFND_STDOPER R, SFPL_AFFECTED_OBJECTS IM WHERE            IM.AFFECTED_OBJECT_ID = P.AFFECTED_OBJECT_ID"
                            + " AND IM.OBJECT_ID = R.STDOPER_OBJECT_ID AND R.STATUS = 'OBSOLETE' ))    ELSE ( SELECT COUNT('X') AS COUNT_X FROM DUAL WHERE EXISTS ( SELECT 'X' "
                            + "FROM SFFND_STDOPER R,  SFPL_RESULTING_OBJECTS IM WHERE           IM.RESULTING_OBJECT_ID = P.RESULTING_OBJECT_ID AND IM.OBJECT_ID = R.STDOPER_OBJECT_ID"
                            + " AND R.STATUS = 'OBSOLETE' ))           END AS COUNT_X FROM DUAL)  T ) "
                            + " ELSE 'N' END FROM DUAL ) AS PLAN_OBSOLETE_FLAG "
                            + "FROM SFPL_PWP_DESC A, SFPL_CHANGE_REQUEST B, SFPL_PLANNED_ACTIONS P, SFFND_PLANNED_ACTIONS_DEF D "
                            + "WHERE A.PWP_ID = P.PWP_ID "
                            + "AND B.CHANGE_REQUEST_ID = P.CHANGE_REQUEST_ID AND P.PLANNED_ACTION = D.PLANNED_ACTION AND P.ACTION_OBJECT_TYPE = D.ACTION_OBJECT_TYPE  AND P.SOURCE = D.SOURCE AND P.PLANNED_ACTION <> 'NONE' ) "
                            + "SELECT * FROM TABLE1 ";

    //@formatter:on

    if (StringUtils.isNotEmpty(whereClause))
    {
      // The where clause applies to the outer SELECT over TABLE1, so it can filter on any CTE
      // column, such as LVL or PWP_ID. It is raw SQL and adds no parameters.
      selectSql += " WHERE " + whereClause;
    }
    // Rows sort by PWP, then by EXPLORER_ID_FIELD, which concatenates PWP_ID, CHANGE_NO and
    // PLANNED_ACTION level by level. Example: PWP 'P1', request 'CR5' and action 'ADD' give 'P1',
    // 'P1CR5' and 'P1CR5ADD'. ORDER BY must follow the optional WHERE in the SQL text.
    selectSql += " ORDER BY TABLE1.PWP_ID,EXPLORER_ID_FIELD";
    // Level 3 carries PLAN_OBSOLETE_FLAG. For a process plan it is the OBSOLETE_FLAG of the plan
    // revision linked from the action's impacted object if set, else its affected object, else its
    // resulting object. For a standard operation it is 'Y' when the chosen object's SFFND_STDOPER
    // row is OBSOLETE. In all other cases it is 'N'. The text has no markers, so no parameters are
    // passed.
    return queryForList(selectSql);
  }

  /**
   * Returns the highest revision of the object tag among records whose OBSOLETE_RECORD_FLAG is
   * 'N', excluding maxRevision. OBJECT_REV is cast to int, so '10' ranks above '9'. Example:
   * non-obsolete revisions 1, 2 and 3 with maxRevision 3 return 2.
   */
  @Override
  public Number getUnObsoleteRevision(String objectTag, Number maxRevision)
  {
    //@formatter:off
    int oldRevision = 0;
    StringBuilder selectSql = new StringBuilder().append("SELECT ")
                                                 .append(" MAX(CAST(OBJECT_REV as int)) ")
                                                 .append(" FROM SFCORE_MM_OBJECT ")
                                                 .append("  WHERE  ")
                                                 .append(" OBJECT_TAG = ? ")
                                                 .append(" AND  OBSOLETE_RECORD_FLAG = ? ")
                                                 .append(" AND  OBJECT_REV != ? ");

    //@formatter:on
    ParameterHolder params = new ParameterHolder();
    // Tag whose revisions are searched.
    params.addParameter(objectTag);
    // Only records not flagged obsolete count.
    params.addParameter("N");
    // The revision to leave out, compared with OBJECT_REV as stored.
    params.addParameter(maxRevision);

    // queryForInt reads the single MAX column. The int is boxed to an Integer when returned as
    // Number.
    oldRevision = queryForInt(selectSql.toString(), params);
    return oldRevision;
  }
}
