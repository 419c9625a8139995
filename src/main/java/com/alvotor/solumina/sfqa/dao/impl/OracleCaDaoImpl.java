/*
 * Runs the Oracle-dialect SQL for corrective-action (CA) lookups and overrides the matching query
 * methods of CaDaoImpl. Each method builds one SQL string, adds its bind values to a
 * ParameterHolder in the same order as the ? placeholders appear, and passes both to an inherited
 * query helper. The SQL uses Oracle constructs such as DECODE, (+) outer joins, XMLAGG comma
 * lists, SYSDATE/TRUNC day arithmetic and NULLS LAST. Several list queries wrap their core query
 * in an outer SELECT so that a caller-supplied whereClause can filter on computed aliases, and
 * they restrict users with the Supplier definition to rows tied to their own suppliers. The
 * methods keep no state of their own, so each call stands alone.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Oracle specific DAO implementation for Corrective Actions.
 */
public class OracleCaDaoImpl extends CaDaoImpl {

	/**
	 * Counts the CAs that caId links to through SFQA_LINKED_CA, and how many of those are
	 * EFFECTIVE or CANCEL, as one row keyed by the aliases as spelled. Example: three linked CAs
	 * with statuses EFFECTIVE, CANCEL and OPEN give TOTAL 3, TOAL_EFFCTIVE 1 and TOAL_CANCEL 1.
	 */
	@Override
	public Map selectLinkedCACount(String caId){
		// The join runs from the link row's LINKED_CA_ID to SFQA_CA_DESC, so each status read
		// belongs to a linked CA and not to caId itself. When caId has no links, Oracle returns
		// COUNT 0 but NULL for both SUMs.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT ")
		.append("  \tCOUNT(*) AS TOTAL, ")
		.append("  \tSUM(DECODE(CA_STATUS, ?, 1, 0)) AS TOAL_EFFCTIVE, ")
		.append("  \tSUM(DECODE(CA_STATUS, ?, 1, 0)) AS TOAL_CANCEL ")
		.append(" FROM ")
		.append("  \tSFQA_CA_DESC   A, ")
		.append("  \tSFQA_LINKED_CA B ")
		.append(" WHERE ")
		.append("  \tB.LINKED_CA_ID = A.CA_ID AND ")
		.append("  \tB.CA_ID = ? ");
		// Binding is positional: the two DECODE placeholders come first and the B.CA_ID filter
		// last, so any reordering of the appended SQL must be mirrored here.
		ParameterHolder parameters = new ParameterHolder();
		// upperCase turns "Effective" into "EFFECTIVE", the status spelling that the first DECODE
		// compares against; "CANCEL" is already upper case and passes unchanged.
		parameters.addParameter(StringUtils.upperCase("Effective"));
		parameters.addParameter(StringUtils.upperCase("CANCEL"));
		parameters.addParameter(caId);
		return queryForMap(selectSql.toString(), parameters);
	}
	
	/**
	 * Lists every inspection item of the investigation order referenced by the CA's
	 * CA_INVEST_ORDER_ID, together with its step, collected values, format and security group,
	 * ordered by step number, item name and item count.
	 */
	@Override
	public List selectInvestigationOrderResult(String caId,String whereClause){
		// The (+) marks make A (collected data) and F (disc items) Oracle outer joins, so items
		// with no data yet still return rows with null values. Values are split by the UOM format.
		// CDC_VALUE holds EXC, Skip or FC for excluded, skipped and force-closed items of formats
		// other than Accept/Reject, and the raw value for other non-File formats. acceptorreject
		// holds Accept/Reject values. File formats expose the object id, FILE1 (the object
		// reference) and FILE_NAME, which is the text after the backslash position that the
		// schema-prefixed SFDB_INSTR_VARCHAR reports.
		StringBuffer selectSql = new StringBuffer()
        .append("SELECT * FROM ( ")
        .append("SELECT C.STEP_NO,\t")
        .append("       D.INSP_STEP_NAME AS VERIF_STEP_NAME,\t")
        .append("       B.CHECKLIST_ITEM_NAME AS VERIF_ITEM_NAME,\t")
        .append("       B.INSP_ITEM_SEQ_NO,\t")
        .append("       B.DAT_COL_TYPE,\t")
        .append("      CASE")
        .append("      WHEN U.FORMAT  <> 'Accept/Reject' AND  B.STATUS  = 'EXCLUDE' THEN 'EXC'     ")
        .append("      WHEN U.FORMAT  <> 'Accept/Reject' AND  B.STATUS  = 'SKIPPED' OR   B.STATUS  = 'SKIP' THEN 'Skip'     ")
        .append("      WHEN U.FORMAT  <> 'Accept/Reject' AND  B.STATUS  = 'FORCE CLOSE' THEN 'FC'     ")
        .append("      WHEN U.FORMAT  <> 'Accept/Reject' AND U.FORMAT  <> 'File' THEN A.CDC_VALUE")
        .append("      ELSE NULL")
        .append("      END AS CDC_VALUE, ")
        .append("       CASE\t")
        .append("            WHEN U.FORMAT = 'Accept/Reject' AND B.STATUS = 'EXCLUDE' THEN 'EXC'\t")
        .append("            WHEN U.FORMAT = 'Accept/Reject' THEN A.CDC_VALUE\t")
        .append("            ELSE NULL END AS acceptorreject,\t")
        .append("       A.CDC_TEXT_VALUE, \t")
        .append("    CASE WHEN U.FORMAT = 'File' THEN A.CDC_VALUE END AS CDC_VALUE_ATTACHMENT, ")
        .append("    CASE WHEN U.FORMAT = 'File' THEN (SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID=A.CDC_VALUE ) END AS FILE1, ")
        .append("    (SELECT " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE," + getSchemaPrefix() + "SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1)+1, " + getSchemaPrefix() + "SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) ")
        .append("    \t\t\t FROM ")
        .append("    \t\t\t\tSFCORE_MM_OBJECT E ")
        .append("    \t\t\tWHERE ")
        .append("    \t\t\t\tA.CDC_VALUE = E.OBJECT_ID)AS FILE_NAME, ")
        .append("       A.NOTES,\t")
        .append("       A.INSP_ITEM_COUNT, A.CERT_STAMP_NO, B.CERT, A.UPDT_USERID, A.TIME_STAMP, U.FORMAT, F.SECURITY_GROUP\t")
        .append("FROM\t")
        .append("       SFSQA_INSP_ORDER_ISII_DC_DATA A,\t")
        .append("       SFSQA_INSP_ORDER_IS_INSP_ITEMS B,\t")
        .append("       SFSQA_INSP_ORDER_INSP_STEPS C,\t")
        .append("       SFSQA_INSP_STEP_DEF D,\t")
        .append("       SFQA_CA_DESC E,\t")
        .append("       SFQA_DISC_ITEM F,              \t")
        .append("       SFFND_UOM_DEF U              \t")
        .append("WHERE E.CA_ID = ?\t")
        .append("AND E.CA_INVEST_ORDER_ID = B.INSP_ORDER_ID\t")
        .append("AND A.INSP_ORDER_ID(+) = B.INSP_ORDER_ID \t")
        .append("AND A.INSP_STEP_ID(+) = B.INSP_STEP_ID \t")
        .append("AND A.ITEM_ID(+) = B.ITEM_ID \t")
        .append("AND A.INSP_ITEM_ID(+) = B.INSP_ITEM_ID \t")
        .append("AND A.INSP_ITEM_COUNT(+) = B.INSP_ITEM_COUNT \t")
        .append("AND B.INSP_ORDER_ID = C.INSP_ORDER_ID \t")
        .append("AND B.INSP_STEP_ID = C.INSP_STEP_ID \t")
        .append("AND B.INSP_STEP_ID = D.INSP_STEP_ID \t")
        .append("AND B.INSP_ORDER_ID = F.INSP_ORDER_ID(+) \t")
        .append("AND B.ITEM_ID = F.ITEM_ID(+) \t")
        .append("AND B.INSP_STEP_ID = F.INSP_STEP_ID(+) \t")
        .append("AND B.INSP_ITEM_ID = F.INSP_ITEM_ID(+) \t")
        .append("AND B.INSP_ITEM_COUNT = F.INSP_ITEM_COUNT(+) \t")
        .append("AND B.UOM = U.UOM   ")
        // leave out the END / HOLD checklist marker items
        .append("AND B.CHECKLIST_ITEM_NAME NOT IN ( ? , ? )\t")
        .append("ORDER BY C.STEP_NO,B.CHECKLIST_ITEM_NAME,A.INSP_ITEM_COUNT\t")
        .append(") ")
        .append("WHERE " + whereClause);
		// The derived rows are wrapped in an outer SELECT so that whereClause can test aliases
		// such as VERIF_STEP_NAME or CDC_VALUE. whereClause is appended without a check, so
		// callers must pass a non-empty condition. Otherwise the statement ends in a bare WHERE.
		// caId binds E.CA_ID first.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
		// These two names fill the NOT IN placeholders that drop the checklist marker items, and
		// they must stay after caId to match the placeholder order.
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter("HOLD CHECKLIST");
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Returns the highest revision among attachment objects whose file name matches that of
	 * fileName. CA-level attachments are searched when caSection is empty or null, and the
	 * attachments of that section otherwise.
	 */
	@Override
	public String getHighestCAFileRevision(String fileName, String caSection) {
		// Casting OBJECT_REV to NUMERIC makes MAX compare numbers. Revisions '2' and '10' give 10,
		// whereas a text comparison would pick '2'. A revision that cannot be cast makes Oracle
		// raise an error, and when no row matches, MAX yields NULL.
		StringBuilder selectSql = new StringBuilder()
		.append(" SELECT MAX(CAST(M.OBJECT_REV AS NUMERIC)) FROM ")
		.append(" SFCORE_MM_OBJECT M , ");
		// The same non-empty test is made again when the CA_SECTION filter is appended and when
		// its parameter is bound. That keeps the table, the placeholder count and the bind list in
		// step.
		if (StringUtils.isNotEmpty(caSection)) {
			selectSql.append(" SFQA_CA_SECTION_ATTACHMENTS N ");
		} else {
			selectSql.append(" SFQA_CA_ATTACHMENTS N ");
		}
		// Both placeholders take fileName, reduced to the text after the backslash position that
		// SFDB_INSTR_VARCHAR reports. That text is compared with the file names derived in the
		// same way from OBJECT_REFERENCE in SFCORE_MM_OBJECT.
		selectSql.append(" WHERE  SUBSTR( ? ,SFDB_INSTR_VARCHAR( ? , '\\', -1, 1)+1) IN ")
		.append(" ( SELECT  ").
		      append("   SUBSTR(M.OBJECT_REFERENCE,SFDB_INSTR_VARCHAR(M.OBJECT_REFERENCE, '\\', -1, 1)+1) ").
		      append("   FROM  SFCORE_MM_OBJECT) ").
		      append(" AND M.OBJECT_ID = N.OBJECT_ID  ");
		if (StringUtils.isNotEmpty(caSection)) {
			selectSql.append(" AND N.CA_SECTION = ? ");
		}
		// fileName is bound twice, once for each placeholder in the SUBSTR expression. caSection
		// is bound third, and only when the CA_SECTION placeholder was appended.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(fileName);
		parameters.addParameter(fileName);
		// A null caSection stops at the equals check before isEmpty runs, so this test agrees with
		// the isNotEmpty checks used to build the SQL.
		if(!StringUtils.equals(caSection,null) && !caSection.isEmpty()){
			parameters.addParameter(caSection);
		}
		return queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Retrieve the open action items of In-Process audit CAs.
	 * 
	 * @param whereClause WHERE clause of the query.
	 * @return List of open action items of In-Process audit CAs.
	 */
	@Override
	public List selectInProcessAuditCAActionItem(String whereClause) {
		// The login of the current context binds UR.USERID, so the result depends on who is
		// calling rather than on an argument. SFFND_USER is inner-joined, so a login without a
		// user row yields an empty list.
		String userName = ContextUtil.getUsername();
		// The innermost DISTINCT query gives one row per open action item (not COMPLETE or CANCEL)
		// of a CA that is not closed, whose disc item routes through an AUDIT doc type. RISK_SCORE
		// multiplies the three ratings, treating a missing rating as 1 unless all three are
		// missing: likelihood 3, severity null and detectability 2 give 6, and all null give NULL.
		// DAYS_PAST_DUE counts whole days after COMMIT_TARGET_DATE: a target two days ago gives 2,
		// and a target today or later gives NULL. INACTIVE_DAYS counts days since
		// LAST_ACTIVITY_TIME_STAMP.
		StringBuffer selectSql = new StringBuffer()
				.append("SELECT ")
				.append("\tCA_ID, ")
				.append("\tCA_STATUS, ")
				.append("   CA_ACTUAL_START_DATE, ")
				.append("   ACTION_ITEM_NO, ")
				.append("   ACTION_ITEM_TITLE, ")
				.append("   COMMIT_TARGET_DATE, ")
				.append("   ACCEPTANCE_DATE, ")
				.append("   ACCEPTANCE_STATUS, ")
				.append("   ASSIGNEE, ")
				.append("   COMPLETION_DATE, ")
				.append("   IMPL_VERIF_ASSIGNEE, ")
				.append("   VERIFICATION_DATE, ")
				.append("   RISK_LIKELIHOOD_RAT_SCORE, ")
				.append("   RISK_LIKELIHOOD_RAT_DESC, ")
				.append("   RISK_SEVERITY_RAT_DESC, ")
				.append("\tRISK_SEVERITY_RAT_SCORE, ")
				.append("   RISK_DETECTABILITY_RAT_DESC, ")
				.append("   RISK_DETECTABILITY_RAT_SCORE, ")
				.append("   RISK_SCORE, ")
				.append("   DAYS_PAST_DUE, ")
				.append("   INACTIVE_DAYS, ")
				.append("   UPDT_USERID, ")
				.append("   TIME_STAMP, ")
				.append("   SECURITY_GROUP, ")
				.append("   AUDITED_LOC_DEPT_CENTER ")
				.append(" FROM ( ")
				.append("SELECT ")
				.append("\tCA_ID, ")
				.append("\tCA_STATUS, ")
				.append("   CA_ACTUAL_START_DATE, ")
				.append("   ACTION_ITEM_NO, ")
				.append("   ACTION_ITEM_TITLE, ")
				.append("   COMMIT_TARGET_DATE, ")
				.append("   ACCEPTANCE_DATE, ")
				.append("   ACCEPTANCE_STATUS, ")
				.append("   ASSIGNEE, ")
				.append("   COMPLETION_DATE, ")
				.append("   IMPL_VERIF_ASSIGNEE, ")
				.append("   VERIFICATION_DATE, ")
				.append("   RISK_LIKELIHOOD_RAT_SCORE, ")
				.append("   RISK_LIKELIHOOD_RAT_DESC, ")
				.append("   RISK_SEVERITY_RAT_DESC, ")
				.append("\tRISK_SEVERITY_RAT_SCORE, ")
				.append("   RISK_DETECTABILITY_RAT_DESC, ")
				.append("   RISK_DETECTABILITY_RAT_SCORE, ")
				.append("   RISK_SCORE, ")
				.append("   DAYS_PAST_DUE, ")
				.append("   INACTIVE_DAYS, ")
				.append("   UPDT_USERID, ")
				.append("   TIME_STAMP, ")
				.append("   SECURITY_GROUP, ")
				.append("   RTRIM(XMLAGG(XMLELEMENT(C,AUDITED_LOC_DEPT_CENTER||',') ORDER BY AUDITED_LOC_DEPT_CENTER).EXTRACT('C/text()'), ',') AS AUDITED_LOC_DEPT_CENTER ")
				.append(" FROM ( ")
				.append(" SELECT ")
				.append(" DISTINCT ")
				.append("   A.CA_ID, ")
				.append("   A.CA_STATUS, ")
				.append("   A.CA_ACTUAL_START_DATE, ")
				.append("\tB.ACTION_ITEM_NO, ")
				.append("   B.ACTION_ITEM_TITLE, ")
				.append("   B.COMMIT_TARGET_DATE, ")
				.append("   B.ACCEPTANCE_DATE, ")
				.append("   B.ACCEPTANCE_STATUS, ")
				.append("   B.ASSIGNEE, ")
				.append("   B.COMPLETION_DATE, ")
				.append("   B.IMPL_VERIF_ASSIGNEE, ")
				.append("   B.VERIFICATION_DATE, ")
				.append("   E.RISK_LIKELIHOOD_RAT_SCORE, ")
				.append("   E.RISK_LIKELIHOOD_RAT_DESC, ")
				.append("   C.RISK_SEVERITY_RAT_DESC, ")
				.append("   C.RISK_SEVERITY_RAT_SCORE, ")
				.append("   D.RISK_DETECTABILITY_RAT_DESC, ")
				.append("\tD.RISK_DETECTABILITY_RAT_SCORE, ")
				.append("   B.UPDT_USERID AS UPDT_USERID, ")
				.append("   B.TIME_STAMP AS TIME_STAMP, ")
				.append("   F.SECURITY_GROUP, ")
				.append("   CASE WHEN H.RESP_LOCATION_ID IS NULL AND H.RESP_DEPARTMENT_ID IS NULL AND H.RESP_CENTER_ID IS NULL THEN NULL ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = H.RESP_LOCATION_ID)||'-'||(SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT WHERE DEPT.LOCATION_ID = H.RESP_LOCATION_ID AND DEPT.DEPARTMENT_ID = H.RESP_DEPARTMENT_ID)||'-'||(SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = H.RESP_LOCATION_ID AND CEN.DEPARTMENT_ID = H.RESP_DEPARTMENT_ID AND CEN.CENTER_ID = H.RESP_CENTER_ID) END AS AUDITED_LOC_DEPT_CENTER, ")
				.append("   CASE WHEN COALESCE(RISK_LIKELIHOOD_RAT_SCORE, RISK_SEVERITY_RAT_SCORE, RISK_DETECTABILITY_RAT_SCORE) IS NULL THEN NULL ")
				.append("   ELSE COALESCE(RISK_LIKELIHOOD_RAT_SCORE,1)*COALESCE(RISK_SEVERITY_RAT_SCORE,1)*COALESCE(RISK_DETECTABILITY_RAT_SCORE,1) END AS RISK_SCORE, ")
				.append("   TRUNC(SYSDATE) - TRUNC(A.LAST_ACTIVITY_TIME_STAMP) AS INACTIVE_DAYS, ")
				.append("   CASE WHEN COMMIT_TARGET_DATE IS NOT NULL AND TRUNC(SYSDATE) > TRUNC(COMMIT_TARGET_DATE) THEN TRUNC(SYSDATE) - TRUNC(COMMIT_TARGET_DATE) ELSE NULL END AS DAYS_PAST_DUE ")
				.append(" FROM ")
				.append("   SFQA_CA_DESC A ")
				.append("   LEFT OUTER JOIN SFFND_RISK_LIKELIHOOD_RAT_DEF E ON A.RISK_LIKELIHOOD_RAT_ID=E.RISK_LIKELIHOOD_RAT_ID ")
				.append("   LEFT OUTER JOIN SFFND_RISK_SEVERITY_RAT_DEF C ON A.RISK_SEVERITY_RAT_ID=C.RISK_SEVERITY_RAT_ID ")
				.append("   LEFT OUTER JOIN SFFND_RISK_DETECTABLE_RAT_DEF D ON A.RISK_DETECTABILITY_RAT_ID=D.RISK_DETECTABILITY_RAT_ID, ")
				.append("   SFQA_CA_ACTION_ITEM_DESC B, ")
				.append("   SFQA_DISC_ITEM F, ")
				.append("   SFFND_DOC_TYPE_DEF G, ")
				.append("\tSFSQA_INSP_ORDER_DESC H, ")
				.append("\tSFFND_USER UR ")
				.append(" WHERE ")
                .append("   A.CA_ID=B.CA_ID AND ")
                .append("   A.CA_STATUS NOT IN ('EFFECTIVE','NON_EFFECTIVE','CANCEL') AND ")
                .append("   B.ACTION_ITEM_STATUS NOT IN ('COMPLETE','CANCEL') AND ")
                .append("   A.CA_ID=F.CA_ID AND ")
                .append("   F.DOC_TYPE=G.DOC_TYPE AND ")
                .append("   F.DISC_TYPE=G.DOC_SUB_TYPE AND ")
                .append("   F.ROUTE_TYPE=G.WORK_FLOW AND ")
                .append("   G.INSTRUCTIONS_TYPE='AUDIT' AND ")
                .append("   F.INSP_ORDER_ID=H.INSP_ORDER_ID AND ")
                .append("   UR.USERID = ?")
                // supplier users only see audits of their own suppliers
                .append("  \tAND 1 = (CASE ")
                .append(" \t\t\tWHEN UR.USER_DEFINITION = ? THEN ")
                .append(" \t\t\t\t(CASE ")
                .append("      \t\t\t\t WHEN EXISTS (SELECT ? ")
                .append("     \t\t\t\t\tFROM SFSQA_USER_SUPPLIERS S")
                .append("  \t\t\t\t\tWHERE S.USERID = UR.USERID ")
                .append(" \t\t\t\t\tAND H.RESP_LOCATION_ID = S.SUPPLIER_CODE ")
                .append(" \t\t\t\t\t) THEN 1 ELSE 2 END) ")
                .append(" \t\t\t\tELSE 1 END) ");
		// The middle level groups by every other column, so rows that differ only in audited
		// location collapse into one. Their AUDITED_LOC_DEPT_CENTER values become a sorted comma
		// list through XMLAGG, and RTRIM drops the trailing comma: 'L1-D1-C1' and 'L2-D2-C2'
		// become 'L1-D1-C1,L2-D2-C2'. A row whose order has no responsible location carries NULL
		// here instead of 'loc-dept-center' text.
		selectSql.append("\t)  X ")
				.append(" GROUP BY ")
				.append("   CA_ID, CA_STATUS, CA_ACTUAL_START_DATE, ACTION_ITEM_NO, ACTION_ITEM_TITLE, COMMIT_TARGET_DATE, ")
				.append("   ACCEPTANCE_DATE, ACCEPTANCE_STATUS, ASSIGNEE, COMPLETION_DATE, IMPL_VERIF_ASSIGNEE, VERIFICATION_DATE, ")
				.append("   RISK_LIKELIHOOD_RAT_SCORE, RISK_LIKELIHOOD_RAT_DESC, RISK_SEVERITY_RAT_DESC, RISK_SEVERITY_RAT_SCORE, RISK_DETECTABILITY_RAT_DESC, ")
				.append("\tRISK_DETECTABILITY_RAT_SCORE, RISK_SCORE, DAYS_PAST_DUE, INACTIVE_DAYS, AUDITED_LOC_DEPT_CENTER, UPDT_USERID, TIME_STAMP, SECURITY_GROUP ) Y ");
		// The optional filter is applied to the outer alias Y, so it can reference computed
		// columns such as RISK_SCORE, DAYS_PAST_DUE or the aggregated location list. A null or
		// empty whereClause adds no WHERE at all.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" WHERE " + whereClause);
		}
		// Highest risk comes first and unrated items come last. Ties are broken by commitment
		// target date ascending, where Oracle's default places null dates last.
		selectSql.append("\tORDER BY RISK_SCORE DESC NULLS LAST,COMMIT_TARGET_DATE");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userName);
		// Users whose USER_DEFINITION equals "Supplier" pass only when SFSQA_USER_SUPPLIERS links
		// them to the inspection order's RESP_LOCATION_ID. Otherwise the inner CASE yields 2 and 1
		// = ... fails. Every other user gets 1 and sees all rows.
		params.addParameter("Supplier");
		// This value only fills the SELECT ? inside EXISTS. EXISTS tests whether a row is present,
		// so the value has no effect, but the placeholder still needs a binding in third position.
		params.addParameter("X");
		return queryForList(selectSql.toString(), params);
	}
	
	/**
	 * Retrieve details of In-Process audit CAs.
	 * 
	 * @param whereClause WHERE clause of the query.
	 * @return List of In-Process audit CAs.
	 */
	@Override
	public List selectInProcessAuditCA(String whereClause) {
		// As in the action-item query, the current login drives both the UR.USERID join and the
		// supplier restriction, and an unknown login returns no rows.
		String userName = ContextUtil.getUsername();
		// The innermost DISTINCT query gives one row per open audit CA, inspection order and
		// supplier. Its supplier comes from G.RESP_LOCATION_ID = H.SUPPLIER_ID as an inner join,
		// so orders without a matching supplier row drop out. OWNER_CODE_NAME is 'code-name', and
		// FACILITATOR_USER_ID is a sorted comma list of the CA's team leads from a correlated
		// subquery. The middle level groups by all other columns and folds both
		// RESP_LOC_DEPT_CENTER and OWNER_CODE_NAME into comma lists, so a CA audited at two
		// suppliers returns one row listing both. RISK_SCORE follows the
		// multiply-with-1-for-missing rule.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT CA_ID,\t\t\t\t\t\t  ")
		.append("       CA_STATUS,                    ")
		.append("       FACILITATOR_USER_ID,          ")
		.append("       CA_ACTUAL_START_DATE,         ")
		.append("       CA_REQ_COMPLETE_DATE,         ")
		.append("       CA_TYPE,                      ")
		.append("       SCHED_PRIORITY,               ")
		.append("       STATUS_CHG_NOTES,             ")
		.append("       RISK_LIKELIHOOD_RAT_DESC,     ")
		.append("       RISK_LIKELIHOOD_RAT_SCORE,    ")
		.append("       RISK_SEVERITY_RAT_DESC,       ")
		.append("       RISK_SEVERITY_RAT_SCORE,      ")
		.append("       RISK_DETECTABILITY_RAT_DESC,  ")
		.append("       RISK_DETECTABILITY_RAT_SCORE, ")
		.append("       RISK_SCORE,                   ")
		.append("       RESP_LOC_DEPT_CENTER,         ")
		.append("       OWNER_CODE_NAME,              ")
		.append("       INACTIVE_DAYS,                ")
		.append("       UPDT_USERID,                  ")
		.append("       TIME_STAMP,                   ")
		.append("       SECURITY_GROUP                ")
		.append("  FROM (SELECT CA_ID,\t\t\t\t\t\t  ")
		.append("               CA_STATUS,                    ")
		.append("               FACILITATOR_USER_ID,          ")
		.append("               CA_ACTUAL_START_DATE,         ")
		.append("               CA_REQ_COMPLETE_DATE,         ")
		.append("               CA_TYPE,                      ")
		.append("               SCHED_PRIORITY,               ")
		.append("               STATUS_CHG_NOTES,             ")
		.append("               RISK_LIKELIHOOD_RAT_DESC,     ")
		.append("               RISK_LIKELIHOOD_RAT_SCORE,    ")
		.append("               RISK_SEVERITY_RAT_DESC,       ")
		.append("               RISK_SEVERITY_RAT_SCORE,      ")
		.append("               RISK_DETECTABILITY_RAT_DESC,  ")
		.append("               RISK_DETECTABILITY_RAT_SCORE, ")
		.append("               RISK_SCORE,                   ")
		.append("               INACTIVE_DAYS,                ")
		.append("               UPDT_USERID,                  ")
		.append("               TIME_STAMP,                   ")
		.append("               SECURITY_GROUP,               ")
		.append("               RTRIM(XMLAGG(XMLELEMENT(C, RESP_LOC_DEPT_CENTER || ',') ORDER BY RESP_LOC_DEPT_CENTER)\t")
		.append("                     .EXTRACT('C/text()'),\t")
		.append("                     ',') AS RESP_LOC_DEPT_CENTER,\t")
		.append("               RTRIM(XMLAGG(XMLELEMENT(C, OWNER_CODE_NAME || ',') ORDER BY OWNER_CODE_NAME)\t")
		.append("                     .EXTRACT('C/text()'),\t")
		.append("                     ',') AS OWNER_CODE_NAME\t")
		.append("          FROM (SELECT DISTINCT A.CA_ID,\t\t\t\t\t\t ")
		.append("                                A.CA_STATUS,                    ")
		.append("                                A.CA_ACTUAL_START_DATE,         ")
		.append("                                A.CA_REQ_COMPLETE_DATE,         ")
		.append("                                A.CA_TYPE,                      ")
		.append("                                A.SCHED_PRIORITY,               ")
		.append("                                A.STATUS_CHG_NOTES,             ")
		.append("                                B.RISK_LIKELIHOOD_RAT_DESC,     ")
		.append("                                B.RISK_LIKELIHOOD_RAT_SCORE,    ")
		.append("                                C.RISK_SEVERITY_RAT_DESC,       ")
		.append("                                C.RISK_SEVERITY_RAT_SCORE,      ")
		.append("                                D.RISK_DETECTABILITY_RAT_DESC,  ")
		.append("                                D.RISK_DETECTABILITY_RAT_SCORE, ")
		.append("                                A.UPDT_USERID,                  ")
		.append("                                A.TIME_STAMP,                   ")
		.append("                                E.SECURITY_GROUP,               ")
		.append("                                CASE                            ")
		.append("                                  WHEN COALESCE(RISK_LIKELIHOOD_RAT_SCORE,\t\t\t\t\t")
		.append("                                                RISK_SEVERITY_RAT_SCORE,                   ")
		.append("                                                RISK_DETECTABILITY_RAT_SCORE) IS NULL THEN ")
		.append("                                   NULL                                                    ")
		.append("                                  ELSE                                                     ")
		.append("                                   COALESCE(B.RISK_LIKELIHOOD_RAT_SCORE, 1) *              ")
		.append("                                   COALESCE(C.RISK_SEVERITY_RAT_SCORE, 1) *                ")
		.append("                                   COALESCE(D.RISK_DETECTABILITY_RAT_SCORE, 1)             ")
		.append("                                END AS RISK_SCORE,                                         ")
		.append("                                CASE                                                       ")
		.append("                                  WHEN G.RESP_LOCATION_ID IS NULL AND                      ")
		.append("                                       G.RESP_DEPARTMENT_ID IS NULL AND                    ")
		.append("                                       G.RESP_CENTER_ID IS NULL THEN                       ")
		.append("                                   NULL                                                    ")
		.append("                                  ELSE                                                     ")
		.append("                                   (SELECT WORK_LOC                                        ")
		.append("                                      FROM SFFND_WORK_LOC_DEF LOC                          ")
		.append("                                     WHERE LOC.LOCATION_ID = G.RESP_LOCATION_ID) || '-' || ")
		.append("                                   (SELECT WORK_DEPT                                       ")
		.append("                                      FROM SFFND_WORK_DEPT_DEF DEPT                        ")
		.append("                                     WHERE DEPT.LOCATION_ID =                              ")
		.append("                                           G.RESP_LOCATION_ID                              ")
		.append("                                       AND DEPT.DEPARTMENT_ID =                            ")
		.append("                                           G.RESP_DEPARTMENT_ID) || '-' ||                 ")
		.append("                                   (SELECT WORK_CENTER                                     ")
		.append("                                      FROM SFFND_WORK_CENTER_DEF CEN                       ")
		.append("                                     WHERE CEN.LOCATION_ID = G.RESP_LOCATION_ID            ")
		.append("                                       AND CEN.DEPARTMENT_ID =                             ")
		.append("                                           G.RESP_DEPARTMENT_ID                            ")
		.append("                                       AND CEN.CENTER_ID = G.RESP_CENTER_ID)               ")
		.append("                                END AS RESP_LOC_DEPT_CENTER,                               ")
		.append("                                H.SUPPLIER_CODE || '-' || H.SUPPLIER_NAME AS OWNER_CODE_NAME,\t")
		.append("                                TRUNC(SYSDATE) -\t\t")
		.append("                                TRUNC(A.LAST_ACTIVITY_TIME_STAMP) AS INACTIVE_DAYS,\t")
		.append("                                (SELECT RTRIM(XMLAGG(XMLELEMENT(C, USERID || ',') ORDER BY USERID)\t")
		.append("                                              .EXTRACT('C/text()'),\t")
		.append("                                              ',')\t\t")
		.append("                                   FROM SFQA_CA_TEAM_ASSIGNMENT\t")
		.append("                                  WHERE CA_ID = A.CA_ID\t")
		.append("                                    AND TEAM_LEAD_FLAG = 'Y') AS FACILITATOR_USER_ID\t")
		.append("                  FROM SFQA_CA_DESC A\t")
		.append("                  LEFT OUTER JOIN SFFND_RISK_LIKELIHOOD_RAT_DEF B\t")
		.append("                    ON A.RISK_LIKELIHOOD_RAT_ID = B.RISK_LIKELIHOOD_RAT_ID\t")
		.append("                  LEFT OUTER JOIN SFFND_RISK_SEVERITY_RAT_DEF C\t\t\t")
		.append("                    ON A.RISK_SEVERITY_RAT_ID = C.RISK_SEVERITY_RAT_ID     ")
		.append("                  LEFT OUTER JOIN SFFND_RISK_DETECTABLE_RAT_DEF D          ")
		.append("                    ON A.RISK_DETECTABILITY_RAT_ID =                       ")
		.append("                       D.RISK_DETECTABILITY_RAT_ID, SFQA_DISC_ITEM E,      ")
		.append("                 SFFND_DOC_TYPE_DEF F, SFSQA_INSP_ORDER_DESC G,            ")
		.append("                 SFSQA_SUPPLIER H, SFFND_USER UR                           ")
		.append("                 WHERE CA_STATUS NOT IN                                    ")
		.append("                       ('EFFECTIVE', 'NON_EFFECTIVE', 'CANCEL')            ")
		.append("                   AND A.CA_ID = E.CA_ID                                   ")
		.append("                   AND E.DOC_TYPE = F.DOC_TYPE                             ")
		.append("                   AND E.DISC_TYPE = F.DOC_SUB_TYPE                        ")
		.append("                   AND E.ROUTE_TYPE = F.WORK_FLOW                          ")
		.append("                   AND F.INSTRUCTIONS_TYPE = 'AUDIT'                       ")
		.append("                   AND E.INSP_ORDER_ID = G.INSP_ORDER_ID                   ")
		.append("                   AND G.RESP_LOCATION_ID = H.SUPPLIER_ID                  ")
		.append("                   AND UR.USERID = ?                                       ")
		.append("                   AND 1 = (CASE WHEN UR.USER_DEFINITION = ? THEN\t\t\t")
		// supplier users only see audits of their own suppliers
		.append("                                 (CASE WHEN EXISTS (SELECT ?                     ")
		.append("                                                      FROM SFSQA_USER_SUPPLIERS S  ")
		.append("                                                     WHERE S.USERID = UR.USERID    ")
		.append("                                                       AND G.RESP_LOCATION_ID = S.SUPPLIER_CODE) THEN 1 ELSE 2\t")
		.append("                                  END) ELSE 1 END)) X\t")
		.append("         GROUP BY CA_ID,\t\t\t\t\t\t  ")
		.append("                  CA_STATUS,                     ")
		.append("                  CA_ACTUAL_START_DATE,          ")
		.append("                  CA_REQ_COMPLETE_DATE,          ")
		.append("                  CA_TYPE,                       ")
		.append("                  SCHED_PRIORITY,                ")
		.append("                  STATUS_CHG_NOTES,              ")
		.append("                  RISK_LIKELIHOOD_RAT_DESC,      ")
		.append("                  RISK_LIKELIHOOD_RAT_SCORE,     ")
		.append("                  RISK_SEVERITY_RAT_DESC,        ")
		.append("                  RISK_SEVERITY_RAT_SCORE,       ")
		.append("                  RISK_DETECTABILITY_RAT_DESC,   ")
		.append("                  RISK_DETECTABILITY_RAT_SCORE,  ")
		.append("                  RISK_SCORE,                    ")
		.append("                  RESP_LOC_DEPT_CENTER,          ")
		.append("                  OWNER_CODE_NAME,               ")
		.append("                  INACTIVE_DAYS,                 ")
		.append("                  UPDT_USERID,                   ")
		.append("                  TIME_STAMP,                    ")
		.append("                  SECURITY_GROUP,                ")
		.append("                  FACILITATOR_USER_ID) Y         ");
		// The optional filter applies to the outer Y, so it may test aggregated aliases such as
		// OWNER_CODE_NAME or RESP_LOC_DEPT_CENTER. An empty value leaves the query unfiltered.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" WHERE " + whereClause);
		}
		// Only the risk score orders the rows, with unrated CAs last. The order of CAs with equal
		// scores is left to the database.
		selectSql.append(" ORDER BY RISK_SCORE DESC NULLS LAST             ");
		// The bindings are the user id, the "Supplier" definition and the EXISTS filler, in the
		// same order as the action-item query. Here the supplier match is against the inspection
		// order's RESP_LOCATION_ID.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(userName);
		params.addParameter("Supplier");
		params.addParameter("X");
		return queryForList(selectSql.toString(), params);
	}
	  
	/**
	 * Returns the largest numeric suffix among the CA's TEXT_TYPE values that match the given LIKE
	 * pattern, or null when none match.
	 */
	@Override
	public Number selectMaximumTextType(String textType, String caId){
		// INSTR with position -1 finds the last underscore, and the text after it is converted
		// with TO_NUMBER: 'ACTION_2' and 'ACTION_10' give 10. A matching TEXT_TYPE whose suffix is
		// not numeric makes TO_NUMBER raise an error.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT MAX( TO_NUMBER( SFDB_SUBSTR_VARCHAR( TEXT_TYPE, INSTR( TEXT_TYPE, '_', -1 ) + 1 ) ) ) ")
		.append(" FROM ")
		.append("  ( SELECT TEXT_TYPE ")
		.append("      FROM           ")
		.append("           SFQA_CA_TEXT A ")
		.append("         WHERE A.CA_ID = ? AND ")
		.append("               A.TEXT_TYPE LIKE ?) ");
		// textType is bound to LIKE exactly as passed, so the caller supplies any % wildcard. An
		// underscore in the pattern also matches any single character under LIKE rules.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
		parameters.addParameter(textType);
		// queryForObject is asked for a Number, so the caller receives the raw numeric MAX, which
		// is null when no text type matched.
		return (Number)queryForObject(selectSql.toString(), parameters,Number.class);
	}

	/**
	 * Lists the data-collection template rows of a CA with their display status, format, collected
	 * value and a template-file column whose content depends on clientType.
	 */
	@Override
	public List selectCaTemplateInfo(String caId, String clientType) {
		// DC_STATUS_DISP maps PENDING to 'Collect Data' and COMPLETE to 'Complete', with other
		// statuses left blank. FILE_ID takes the collected DC_VALUE and falls back to the template
		// file id when nothing has been collected.
		StringBuffer selectSql = new StringBuffer()
        .append(" SELECT ")
        .append("   (CASE STATUS WHEN 'PENDING' THEN 'Collect Data' WHEN 'COMPLETE' THEN 'Complete' ELSE '' END)  AS DC_STATUS_DISP, ")
        .append("   DAT_COL_TYPE, ")
        .append("   DAT_COL_TITLE, ")
        .append("   FORMAT, ")
        .append("   CA_DAT_COL_ID, ")
        .append("   TEMP.STD_DATCOL_ID, ")
        .append("   DC_VALUE, ")
        .append("   COALESCE(DC_VALUE,TEMP.TEMPLATE_FILE_ID) AS FILE_ID, ")
        .append("   TEMP.STATUS, ");
        // StringUtils.equals handles null, so a null or any other clientType takes the second
        // branch. "Standard" gets the bare file name after the backslash. Other clients get a text
        // LinkInvoke(...) command string that embeds the object id and uses that file name as its
        // caption. Both branches call the SFDB functions through the fixed SFMFG schema.
        if(StringUtils.equals(clientType, "Standard")){
        	selectSql.append(" CASE                                                       ")
            .append("   WHEN TEMP.TEMPLATE_FILE_ID IS NOT NULL THEN              ")
            .append("    (SELECT SFMFG.SFDB_SUBSTR_VARCHAR(O.OBJECT_REFERENCE,   ")
            .append("            SFMFG.SFDB_INSTR_VARCHAR(O.OBJECT_REFERENCE,    ")
            .append("                            '\\',                           ")
            .append("                            -1,                             ")
            .append("                            1) + 1,                         ")
            .append("            SFMFG.SFDB_LENGTH_VARCHAR(O.OBJECT_REFERENCE))  ")
            .append("       FROM SFCORE_MM_OBJECT O                              ")
            .append("      WHERE TEMP.TEMPLATE_FILE_ID = O.OBJECT_ID)            ")
            .append("   ELSE                                                     ")
            .append("           NULL                                             ")
            .append("        END AS TEMPLATE_FILE_ID,                            ");
        } else {
        	// other clients get a hyperlink that opens the template file
        	selectSql.append("   CASE WHEN TEMP.TEMPLATE_FILE_ID IS NOT NULL THEN                ")
            .append("   (SELECT 'LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID='||    ")
            .append("    TEMP.TEMPLATE_FILE_ID ||',@Caption='||\t\t\t              ")
            .append("     SFMFG.SFDB_SUBSTR_VARCHAR(O.OBJECT_REFERENCE,    \t\t\t  ")
            .append("     SFMFG.SFDB_INSTR_VARCHAR(O.OBJECT_REFERENCE, '\\', -1, 1)+1,  ")
            .append("      SFMFG.SFDB_LENGTH_VARCHAR(O.OBJECT_REFERENCE))||',           ")
            .append("   @ButtonStyle=Hypertext,@BGColor=paleyellow,@FontColor=black))'  ")
            .append("     FROM SFCORE_MM_OBJECT O WHERE TEMP.TEMPLATE_FILE_ID = O.OBJECT_ID )   ")
            .append("     ELSE NULL END AS TEMPLATE_FILE_ID,              \t\t\t  ");
        }
        // SECURITY_GROUP is selected as a constant NULL, so the column is present in every row.
        // The inner joins to SFFND_STD_DATCOL_TYPE_DEF and SFFND_UOM_DEF omit template rows that
        // lack a matching definition or unit.
        selectSql.append("   NULL AS SECURITY_GROUP ")
        .append(" FROM ")
        .append("   SFQA_CA_TEMPLATE_DESC TEMP, SFFND_STD_DATCOL_TYPE_DEF SDAT, SFFND_UOM_DEF U ")
        .append(" WHERE ")
        .append("   CA_ID = ? AND ")
        .append("   TEMP.STD_DATCOL_ID = SDAT.STD_DATCOL_ID AND ")
        .append("   SDAT.UOM = U.UOM ");
		// caId fills the single unqualified CA_ID placeholder.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
        return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * Lists open CAs (not EFFECTIVE, NON_EFFECTIVE or CANCEL) that have an ACTIVE or IN QUEUE
	 * task. The rows are restricted for supplier users and carry risk, overdue, linked-CA,
	 * facilitator and user-defined columns.
	 */
	@Override
	public List selectInProcessCorrectiveActions(String userId, String whereClause) {
		// The innermost query yields one row per CA and qualifying task, so a CA with two such
		// tasks appears twice with different ASSIGNED_TO_USERID values. The (+) joins keep CAs
		// that lack ratings. OVERDUE_FLAG is 'Y' only when SYSDATE is past EFF_VERIF_DUE_DATE, so
		// a null due date gives 'N'. LINKED_CA_FLAG is 'Y' when the CA appears on either side of
		// SFQA_LINKED_CA. The middle level adds the comma list of team-lead user ids, correlated
		// on the inner alias X.
		StringBuffer select = new StringBuffer()
		.append(" SELECT ")
		.append("  CA_ID,UPDT_USERID,TIME_STAMP,CA_STATUS,CA_ACTUAL_START_DATE,ASSIGNED_TO_USERID,SCHED_PRIORITY,CA_TITLE,STATUS_CHG_NOTES, ")
		.append("  CA_TYPE,CA_REQ_COMPLETE_DATE,OVERDUE_FLAG,RISK_SCORE,FACILITATOR_USER_ID,LINKED_CA_FLAG, ")
		.append("  RISK_LIKELIHOOD_RAT_SCORE,RISK_LIKELIHOOD_RAT_DESC,RISK_SEVERITY_RAT_SCORE,RISK_SEVERITY_RAT_DESC,RISK_DETECTABILITY_RAT_SCORE,RISK_DETECTABILITY_RAT_DESC,   ")
		.append("  UCF_CA_VCH1,UCF_CA_VCH2,UCF_CA_VCH3,UCF_CA_VCH4,UCF_CA_VCH5,UCF_CA_VCH6,UCF_CA_VCH7,UCF_CA_VCH8,UCF_CA_VCH9,UCF_CA_VCH10, ")
		.append("  UCF_CA_VCH11,UCF_CA_VCH12,UCF_CA_VCH13,UCF_CA_VCH14,UCF_CA_VCH15,UCF_CA_NUM1,UCF_CA_NUM2,UCF_CA_NUM3,UCF_CA_NUM4,UCF_CA_NUM5, ")
		.append("  UCF_CA_FLAG1,UCF_CA_FLAG2,UCF_CA_FLAG3,UCF_CA_FLAG4,UCF_CA_FLAG5,UCF_CA_DATE1,UCF_CA_DATE2,UCF_CA_DATE3,UCF_CA_DATE4,UCF_CA_DATE5, ")
		.append("  UCF_CA_VCH255_1,UCF_CA_VCH255_2,UCF_CA_VCH255_3,UCF_CA_VCH4000_1,UCF_CA_VCH4000_2 ")
		.append(" FROM(SELECT ")
		.append("  CA_ID,UPDT_USERID,TIME_STAMP,CA_STATUS,CA_ACTUAL_START_DATE,ASSIGNED_TO_USERID,SCHED_PRIORITY, ")
		.append("  CA_TITLE,STATUS_CHG_NOTES,CA_TYPE,CA_REQ_COMPLETE_DATE,OVERDUE_FLAG,LINKED_CA_FLAG,RISK_SCORE, ")
		.append("  RISK_LIKELIHOOD_RAT_SCORE,RISK_LIKELIHOOD_RAT_DESC,RISK_SEVERITY_RAT_SCORE,RISK_SEVERITY_RAT_DESC,RISK_DETECTABILITY_RAT_SCORE,RISK_DETECTABILITY_RAT_DESC, ")
		.append("  (SELECT RTRIM(XMLAGG(XMLELEMENT(C, USERID || ',') ORDER BY USERID).EXTRACT('C/text()'), ',') FROM SFQA_CA_TEAM_ASSIGNMENT WHERE CA_ID = X.CA_ID AND TEAM_LEAD_FLAG = 'Y') AS FACILITATOR_USER_ID, ")
		.append("  UCF_CA_VCH1,UCF_CA_VCH2,UCF_CA_VCH3,UCF_CA_VCH4,UCF_CA_VCH5,UCF_CA_VCH6,UCF_CA_VCH7,UCF_CA_VCH8,UCF_CA_VCH9,UCF_CA_VCH10, ")
		.append("  UCF_CA_VCH11,UCF_CA_VCH12,UCF_CA_VCH13,UCF_CA_VCH14,UCF_CA_VCH15,UCF_CA_NUM1,UCF_CA_NUM2,UCF_CA_NUM3,UCF_CA_NUM4,UCF_CA_NUM5, ")
		.append("  UCF_CA_FLAG1,UCF_CA_FLAG2,UCF_CA_FLAG3,UCF_CA_FLAG4,UCF_CA_FLAG5,UCF_CA_DATE1,UCF_CA_DATE2,UCF_CA_DATE3,UCF_CA_DATE4,UCF_CA_DATE5, ")
		.append("  UCF_CA_VCH255_1,UCF_CA_VCH255_2,UCF_CA_VCH255_3,UCF_CA_VCH4000_1,UCF_CA_VCH4000_2 ")
		.append(" FROM(SELECT ")
		.append("  A.CA_ID,A.UPDT_USERID,A.TIME_STAMP,CA_STATUS,CA_ACTUAL_START_DATE,SCHED_PRIORITY,CA_TITLE,STATUS_CHG_NOTES,CA_TYPE,CA_REQ_COMPLETE_DATE, ")
		.append("  RISK_LIKELIHOOD_RAT_SCORE,RISK_LIKELIHOOD_RAT_DESC,RISK_SEVERITY_RAT_SCORE,RISK_SEVERITY_RAT_DESC,RISK_DETECTABILITY_RAT_SCORE,RISK_DETECTABILITY_RAT_DESC, ")
		.append("  CASE WHEN COALESCE(RISK_LIKELIHOOD_RAT_SCORE,RISK_SEVERITY_RAT_SCORE,RISK_DETECTABILITY_RAT_SCORE) IS NULL THEN NULL ")
		.append("    ELSE COALESCE(RISK_LIKELIHOOD_RAT_SCORE,1)*COALESCE(RISK_SEVERITY_RAT_SCORE,1)*COALESCE(RISK_DETECTABILITY_RAT_SCORE,1) END AS RISK_SCORE,   ")
		.append("  CASE WHEN SYSDATE>EFF_VERIF_DUE_DATE THEN 'Y' ELSE 'N' END AS OVERDUE_FLAG, ")
		.append("  CASE (SELECT COUNT(*) FROM SFQA_LINKED_CA WHERE CA_ID=A.CA_ID OR LINKED_CA_ID=A.CA_ID) WHEN 0 THEN 'N' ELSE 'Y' END AS LINKED_CA_FLAG, ")
		.append("  EFF_VERIF_DUE_DATE,E.ASSIGNED_TO_USERID, ")
		.append("  UCF_CA_VCH1,UCF_CA_VCH2,UCF_CA_VCH3,UCF_CA_VCH4,UCF_CA_VCH5,UCF_CA_VCH6,UCF_CA_VCH7,UCF_CA_VCH8,UCF_CA_VCH9,UCF_CA_VCH10, ")
		.append("  UCF_CA_VCH11,UCF_CA_VCH12,UCF_CA_VCH13,UCF_CA_VCH14,UCF_CA_VCH15,UCF_CA_NUM1,UCF_CA_NUM2,UCF_CA_NUM3,UCF_CA_NUM4,UCF_CA_NUM5, ")
		.append("  UCF_CA_FLAG1,UCF_CA_FLAG2,UCF_CA_FLAG3,UCF_CA_FLAG4,UCF_CA_FLAG5,UCF_CA_DATE1,UCF_CA_DATE2,UCF_CA_DATE3,UCF_CA_DATE4,UCF_CA_DATE5, ")
		.append("  UCF_CA_VCH255_1,UCF_CA_VCH255_2,UCF_CA_VCH255_3,UCF_CA_VCH4000_1,UCF_CA_VCH4000_2 ")
		.append(" FROM SFQA_CA_DESC A,SFFND_RISK_LIKELIHOOD_RAT_DEF B,SFFND_RISK_SEVERITY_RAT_DEF C,SFFND_RISK_DETECTABLE_RAT_DEF D,SFFND_TASK E,SFFND_CA_TASK F ")
		.append(" WHERE F.CA_ID=A.CA_ID AND F.TASK_ID=E.TASK_ID AND CA_STATUS NOT IN ('EFFECTIVE','NON_EFFECTIVE','CANCEL') AND E.STATUS IN ('ACTIVE','IN QUEUE') AND ")
		.append("  A.RISK_LIKELIHOOD_RAT_ID=B.RISK_LIKELIHOOD_RAT_ID(+) AND A.RISK_SEVERITY_RAT_ID=C.RISK_SEVERITY_RAT_ID(+) AND A.RISK_DETECTABILITY_RAT_ID=D.RISK_DETECTABILITY_RAT_ID(+) ")
		// supplier users only see CAs affecting one of their suppliers
		.append(" AND 1 = CASE WHEN ((SELECT Z.USER_DEFINITION FROM SFFND_USER Z WHERE Z.USERID = ? ) <> ? ) THEN 1  ")
		.append("   ELSE( CASE WHEN EXISTS (SELECT DISTINCT Y.SUPPLIER_CODE FROM SFSQA_USER_SUPPLIERS " + " X, " + "SFQA_CA_AFFECTED_SUPPLIERS Y WHERE Y.SUPPLIER_CODE <> 'N/A' ")
		.append("  AND X.USERID = ? AND Y.CA_ID = A.CA_ID AND Y.SUPPLIER_CODE = X.SUPPLIER_CODE) THEN 1 ELSE 2 END) ")
		.append(" END )  X) Y");
		// The optional filter sees the outer aliases, for example OVERDUE_FLAG or LINKED_CA_FLAG.
		// An empty value adds no WHERE.
		if (StringUtils.isNotEmpty(whereClause)) {
			select.append(" WHERE " + whereClause);
		}
		// Highest risk comes first and unrated CAs come last. No further sort key is given.
		select.append(" ORDER BY RISK_SCORE DESC NULLs LAST ");
		// userId is bound twice: first for the USER_DEFINITION lookup and last for the supplier
		// list, with "Supplier" between them. Non-supplier users see all matching CAs. A supplier
		// user sees a CA only when one of its affected suppliers, other than 'N/A', is in that
		// user's list. An unknown userId makes the lookup NULL, the <> test is then not true, and
		// the supplier branch applies.
		ParameterHolder param = new ParameterHolder();
		param.addParameter(userId);
		param.addParameter("Supplier");
		param.addParameter(userId);
		return queryForList(select.toString(), param);
	}
}
