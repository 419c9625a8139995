/*
 * Builds SQL Server queries for corrective actions (CAs): linked-CA counts, investigation order
 * results, attachment revisions, in-process audit CAs and their action items, text-type suffixes,
 * template data and in-process CAs by task. Each method assembles T-SQL text in a fresh buffer,
 * adds positional values to a ParameterHolder in the same order as the `?` placeholders, and
 * passes both to a queryFor* helper inherited from CaDaoImpl. The class keeps no state of its own
 * between calls. Several queries share the same building blocks: a risk score multiplied from up
 * to three ratings, lists joined with FOR XML PATH('') and trimmed of the trailing comma, a
 * visibility test for users whose definition is 'Supplier', and a caller-supplied whereClause
 * appended as raw SQL on the outermost derived table.
 */
package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * This is the MSSql Implementation of the CA Dao
 */
public class MSSqlCaDaoImpl extends CaDaoImpl {


	/**
	 * Counts the CAs linked from caId in SFQA_LINKED_CA and how many of them are in the effective
	 * and cancelled states, returned as a single row map with keys TOTAL, TOAL_EFFCTIVE and
	 * TOAL_CANCEL.
	 */
	@Override
	public Map selectLinkedCACount(String caId) {

		// Each CASE yields 1 or 0 per row, and CONVERT(FLOAT, ...) makes the sums floating point.
		// For example, three linked CAs with statuses EFFECTIVE, CANCEL and OPEN give TOTAL 3,
		// TOAL_EFFCTIVE 1.0 and TOAL_CANCEL 1.0. With no linked CAs, COUNT(*) is 0 while both SUMs
		// are NULL, because SQL SUM over no rows yields NULL.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT ").append("     COUNT(*) AS TOTAL, ")
		.append("     SUM(CONVERT(FLOAT, CASE ")
		.append("                        WHEN CA_STATUS = ? THEN 1 ")
		.append("                        ELSE 0 ")
		.append("                      END)) AS TOAL_EFFCTIVE, ")
		.append("     SUM(CONVERT(FLOAT, CASE ")
		.append("                        WHEN CA_STATUS = ? THEN 1 ")
		.append("                        ELSE 0 ")
		.append("                      END)) AS TOAL_CANCEL ")
		.append(" FROM SFQA_CA_DESC A, ")
		.append("      SFQA_LINKED_CA B ")
		.append(" WHERE B.LINKED_CA_ID  = A.CA_ID ")
		.append("     AND B.CA_ID  = ? ");
		
		// Parameter order must follow the placeholders: the effective status, then the cancel
		// status, then the CA id in the WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		// upperCase turns "Effective" into "EFFECTIVE", so the comparison with CA_STATUS uses the
		// upper-case stored form.
		parameters.addParameter(StringUtils.upperCase("Effective"));
		parameters.addParameter(StringUtils.upperCase("CANCEL"));
		parameters.addParameter(caId);
		
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Lists the checklist items of the investigation inspection order attached to caId, with
	 * collected values split into display columns by the unit's FORMAT. The result is filtered by
	 * the caller's whereClause.
	 */
	@Override
	public List selectInvestigationOrderResult(final String caId,
			final String whereClause) {

		// SQL Server accepts ORDER BY inside a derived table only together with TOP. TOP with the
		// largest bigint value, WITH TIES, keeps every row and lets the ORDER BY be written here.
		// The RIGHT OUTER JOIN keeps items that have no collected data row, so their A columns
		// come back NULL. The CDC_VALUE CASE maps EXCLUDE to 'EXC', SKIPPED to 'Skip' and FORCE
		// CLOSE to 'FC' for non Accept/Reject formats. Because AND binds tighter than OR, a status
		// of SKIP yields 'Skip' whatever the format. FILE_NAME keeps only the part of
		// OBJECT_REFERENCE after the last backslash.
		StringBuffer selectSql=new StringBuffer()
		.append("SELECT * FROM  ( ")
		.append("SELECT TOP 9223372036854775807 WITH TIES ")
		.append("      C.STEP_NO,")
		.append("      D.INSP_STEP_NAME AS VERIF_STEP_NAME,")
		.append("      B.CHECKLIST_ITEM_NAME AS VERIF_ITEM_NAME,")
		.append("      B.INSP_ITEM_SEQ_NO,")
		.append("       B.DAT_COL_TYPE,\t")
		.append("      CASE")
		.append("      WHEN U.FORMAT  <> 'Accept/Reject' AND  B.STATUS  = 'EXCLUDE' THEN 'EXC'     ")
		.append("      WHEN U.FORMAT  <> 'Accept/Reject' AND  B.STATUS  = 'SKIPPED' OR   B.STATUS  = 'SKIP' THEN 'Skip'     ")
		.append("      WHEN U.FORMAT  <> 'Accept/Reject' AND  B.STATUS  = 'FORCE CLOSE' THEN 'FC'     ")
		.append("      WHEN U.FORMAT  <> 'Accept/Reject' AND U.FORMAT  <> 'File' THEN A.CDC_VALUE")
		.append("      ELSE NULL")
		.append("      END AS CDC_VALUE, ")
		.append("      CASE  ")
		.append("      WHEN U.FORMAT  = 'Accept/Reject'")
		.append("      AND  B.STATUS  = 'EXCLUDE' THEN 'EXC'   ")
		.append("      WHEN U.FORMAT  = 'Accept/Reject' THEN A.CDC_VALUE       ") 
		.append("      ELSE NULL ")
		.append("      END AS ACCEPTORREJECT,")
		.append("      A.CDC_TEXT_VALUE,")
		.append("      CASE WHEN U.FORMAT = 'File' THEN A.CDC_VALUE END AS CDC_VALUE_ATTACHMENT, ")
		.append("      CASE WHEN U.FORMAT = 'File' THEN (SELECT OBJECT_REFERENCE FROM SFCORE_MM_OBJECT WHERE OBJECT_ID=A.CDC_VALUE ) END AS FILE1, ")
		.append("    (SELECT " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE," + getSchemaPrefix() + "SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1)+1, "+ getSchemaPrefix() + "SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) ")
		.append("    \t\t\t FROM ")
		.append("    \t\t\t\tSFCORE_MM_OBJECT E ")
		.append("    \t\t\tWHERE ")
		.append("    \t\t\t\tA.CDC_VALUE = E.OBJECT_ID)AS FILE_NAME, ")
		.append("      A.NOTES,")
		.append("      A.INSP_ITEM_COUNT,      ")
		.append("\t   A.CERT_STAMP_NO,\t")
		.append("\t   B.CERT,\t")
		.append("      A.UPDT_USERID,  ")
		.append("      A.TIME_STAMP,   ")
		.append("      U.FORMAT, ")
		.append("      F.SECURITY_GROUP ")
		.append("FROM  ")
		.append("       SFSQA_INSP_ORDER_ISII_DC_DATA A")
		.append("       RIGHT OUTER JOIN SFSQA_INSP_ORDER_IS_INSP_ITEMS B      ")
		.append("         ON A.INSP_ORDER_ID = B.INSP_ORDER_ID ")
		.append("            AND A.INSP_STEP_ID = B.INSP_STEP_ID       ")
		.append("            AND A.ITEM_ID = B.ITEM_ID ")
		.append("            AND A.INSP_ITEM_ID = B.INSP_ITEM_ID       ")
		.append("            AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
		.append("       LEFT OUTER JOIN SFQA_DISC_ITEM F       ")
		.append("       ON B.INSP_ORDER_ID = F.INSP_ORDER_ID   ")
		.append("            AND B.ITEM_ID = F.ITEM_ID ")
		.append("            AND B.INSP_STEP_ID = F.INSP_STEP_ID       ")
		.append("            AND B.INSP_ITEM_ID = F.INSP_ITEM_ID       ")
		.append("            AND B.INSP_ITEM_COUNT = F.INSP_ITEM_COUNT,")
		.append("      SFSQA_INSP_ORDER_INSP_STEPS C,  ")
		.append("      SFSQA_INSP_STEP_DEF D,  ")
		.append("      SFQA_CA_DESC E,  ")
		.append("      SFFND_UOM_DEF U  ")
		.append("WHERE E.CA_ID = ? ")
		.append("AND E.CA_INVEST_ORDER_ID = B.INSP_ORDER_ID    ")
		.append("AND B.INSP_ORDER_ID = C.INSP_ORDER_ID ")
		.append("AND B.INSP_STEP_ID = C.INSP_STEP_ID   ")
		.append("AND B.INSP_STEP_ID = D.INSP_STEP_ID   ")
		.append("AND B.UOM = U.UOM   ")
		.append("AND B.CHECKLIST_ITEM_NAME NOT IN ( ? , ? ) ")
		.append("ORDER BY C.STEP_NO,B.CHECKLIST_ITEM_NAME,A.INSP_ITEM_COUNT ) X ")
		.append("WHERE " + whereClause + " ");	

		// Values are bound in placeholder order: the CA id for E.CA_ID, then the two checklist
		// item names excluded by NOT IN. The whereClause is concatenated after WHERE without any
		// emptiness check, unlike the other list queries here. Callers must therefore always pass
		// a condition, written against the columns of derived table X.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
		parameters.addParameter("END CHECKLIST");
		parameters.addParameter("HOLD CHECKLIST");
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns, as a string, the highest numeric OBJECT_REV among CA attachments whose file name
	 * matches fileName. Section attachments are searched when caSection is non-empty; otherwise
	 * the plain CA attachments are searched.
	 */
	@Override
	public String getHighestCAFileRevision(final String fileName, final String caSection) {
		// Casting OBJECT_REV to NUMERIC makes MAX compare numerically, so revision "10" beats "9"
		// instead of losing to it as text. When no attachment matches, MAX yields NULL.
		StringBuilder selectSql = new StringBuilder()
		.append(" SELECT MAX(CAST(M.OBJECT_REV AS NUMERIC)) FROM ")
		.append(" SFCORE_MM_OBJECT M , ");
		// The table chosen here and the extra condition at the CA_SECTION check must follow the
		// same test. Otherwise the number of placeholders would differ from the number of bound
		// parameters.
		if (StringUtils.isNotEmpty(caSection)) {
			selectSql.append(" SFQA_CA_SECTION_ATTACHMENTS N ");
		} else {
			selectSql.append(" SFQA_CA_ATTACHMENTS N ");
		}
		// The three `?` all receive fileName, and the expression keeps the part after the last
		// backslash, so a full path and a bare name compare the same. Inside the IN subquery,
		// M.OBJECT_REFERENCE resolves to the outer alias M. The test therefore compares the
		// argument's file-name part with the file-name part of each candidate M row.
		selectSql.append(" WHERE  SUBSTRING( ? ,SFMFG.SFDB_INSTR_VARCHAR( ? , '\\', -1, 1)+1,LEN( ? )) IN ")
		.append(" ( SELECT  ")
		.append("   SUBSTRING(M.OBJECT_REFERENCE,SFMFG.SFDB_INSTR_VARCHAR(M.OBJECT_REFERENCE, '\\', -1, 1)+1,LEN(M.OBJECT_REFERENCE)) ")
		.append("   FROM  SFCORE_MM_OBJECT) ")
		.append(" AND M.OBJECT_ID = N.OBJECT_ID  ");

		if (StringUtils.isNotEmpty(caSection)){
			selectSql.append(" AND N.CA_SECTION = ? ");
		}

		// fileName is added three times, once for each placeholder in the SUBSTRING expression.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(fileName);
		parameters.addParameter(fileName);
		parameters.addParameter(fileName);
		// The condition is true exactly when isNotEmpty(caSection) is true, so the section value
		// is bound only when the `N.CA_SECTION = ?` placeholder was appended.
		if (!StringUtils.equals(caSection, null) && !caSection.isEmpty()){
			parameters.addParameter(caSection);
		}
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Lists the open action items of in-process audit corrective actions
	 * visible to the current user.
	 * @param whereClause optional additional filter
	 * @return the matching action item rows
	 */
	@Override
	public List selectInProcessAuditCAActionItem(final String whereClause) {
		// The query is built in three layers. The innermost layer is a DISTINCT join of open CAs
		// with open action items, their audit disposition and inspection order, and the current
		// user. The middle layer rebuilds AUDITED_LOC_DEPT_CENTER by appending ',' through FOR XML
		// PATH('') and cutting off the last character, so 'L1-D2-C3' becomes 'L1-D2-C3,' and then
		// 'L1-D2-C3' again. RISK_SCORE is NULL only when all three ratings are NULL; otherwise a
		// missing rating counts as 1, so scores 3 and 4 with no detectability give 12.
		// DAYS_PAST_DUE is set only after the commit date: a target of yesterday gives 1. The
		// final CASE keeps every row for non-supplier users. A 'Supplier' user keeps a row only
		// when SFSQA_USER_SUPPLIERS links them to the order's RESP_LOCATION_ID; otherwise the CASE
		// yields 2, and 1 = 2 drops the row.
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
		.append("   IMPL_VERIF_ASSIGNEE,\t ")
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
		.append("   (SELECT SUBSTRING(ALDC,1,CASE WHEN LEN(ALDC)>1 THEN LEN(ALDC)-1 ELSE 0 END) FROM (SELECT (SELECT (AUDITED_LOC_DEPT_CENTER+',') FROM DUAL FOR XML PATH('')) AS ALDC) P) AS AUDITED_LOC_DEPT_CENTER ")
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
		.append("   CASE WHEN COALESCE(H.RESP_LOCATION_ID,H.RESP_DEPARTMENT_ID,H.RESP_CENTER_ID) IS NULL THEN NULL ELSE ISNULL((SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC WHERE LOC.LOCATION_ID = H.RESP_LOCATION_ID),'')+'-'+ISNULL((SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT WHERE DEPT.LOCATION_ID = H.RESP_LOCATION_ID AND DEPT.DEPARTMENT_ID = H.RESP_DEPARTMENT_ID),'')+'-'+ISNULL((SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = H.RESP_LOCATION_ID AND CEN.DEPARTMENT_ID = H.RESP_DEPARTMENT_ID AND CEN.CENTER_ID = H.RESP_CENTER_ID),'') END AS AUDITED_LOC_DEPT_CENTER, ")
		.append("   CASE WHEN COALESCE(RISK_LIKELIHOOD_RAT_SCORE,RISK_SEVERITY_RAT_SCORE,RISK_DETECTABILITY_RAT_SCORE) IS NULL THEN NULL ")  
		.append("   ELSE COALESCE(RISK_LIKELIHOOD_RAT_SCORE,1)*COALESCE(RISK_SEVERITY_RAT_SCORE,1)*COALESCE(RISK_DETECTABILITY_RAT_SCORE,1) END AS RISK_SCORE, ")
		.append("   DATEDIFF(DAY,A.LAST_ACTIVITY_TIME_STAMP,GETDATE()) AS INACTIVE_DAYS, ")
		.append("   CASE WHEN COMMIT_TARGET_DATE IS NOT NULL AND SFMFG.SFDB_TRUNC_DATE(GETDATE())>SFMFG.SFDB_TRUNC_DATE(COMMIT_TARGET_DATE) THEN DATEDIFF(DAY,COMMIT_TARGET_DATE,GETDATE()) ELSE NULL END AS DAYS_PAST_DUE ")
		.append(" FROM ")
		.append("   SFQA_CA_DESC A ")
		.append("   LEFT OUTER JOIN SFFND_RISK_LIKELIHOOD_RAT_DEF E ON A.RISK_LIKELIHOOD_RAT_ID=E.RISK_LIKELIHOOD_RAT_ID ")
		.append("   LEFT OUTER JOIN SFFND_RISK_SEVERITY_RAT_DEF C ON A.RISK_SEVERITY_RAT_ID=C.RISK_SEVERITY_RAT_ID ")
		.append("   LEFT OUTER JOIN SFFND_RISK_DETECTABLE_RAT_DEF D ON A.RISK_DETECTABILITY_RAT_ID=D.RISK_DETECTABILITY_RAT_ID, ")
		.append("   SFQA_CA_ACTION_ITEM_DESC B, ")
		.append("   SFQA_DISC_ITEM F, ")
		.append("   SFFND_DOC_TYPE_DEF G, ")
		.append("\tSFSQA_INSP_ORDER_DESC H, ")
		.append("   SFFND_USER UR ")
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
		.append("   UR.USERID = ? ")
		.append("  \tAND 1 = (CASE ")
		.append(" \t\t\tWHEN UR.USER_DEFINITION = ? THEN ")
		.append(" \t\t\t\t(CASE ")
		.append("      \t\t\t\t WHEN EXISTS (SELECT ? ")
		.append("     \t\t\t\t\tFROM SFSQA_USER_SUPPLIERS S")
		.append("  \t\t\t\t\tWHERE S.USERID = UR.USERID ")
		.append(" \t\t\t\t\tAND H.RESP_LOCATION_ID = S.SUPPLIER_CODE ")
		.append(" \t\t\t\t\t) THEN 1 ELSE 2 END) ")
		.append(" \t\t\t\tELSE 1 END) ");
		// Closes derived table X and groups on every selected column, which collapses rows that
		// are identical in all output columns. The grouped result becomes Y, so an added
		// whereClause refers to these column names.
		selectSql.append("\t) X ")
		.append(" GROUP BY ")
		.append("   CA_ID, CA_STATUS, CA_ACTUAL_START_DATE, ACTION_ITEM_NO, ACTION_ITEM_TITLE, COMMIT_TARGET_DATE, ")
		.append("   ACCEPTANCE_DATE, ACCEPTANCE_STATUS, ASSIGNEE, COMPLETION_DATE, IMPL_VERIF_ASSIGNEE, VERIFICATION_DATE, ")
		.append("   RISK_LIKELIHOOD_RAT_SCORE, RISK_LIKELIHOOD_RAT_DESC, RISK_SEVERITY_RAT_DESC, RISK_SEVERITY_RAT_SCORE, RISK_DETECTABILITY_RAT_DESC, ")
		.append("\tRISK_DETECTABILITY_RAT_SCORE, RISK_SCORE, DAYS_PAST_DUE, INACTIVE_DAYS, AUDITED_LOC_DEPT_CENTER, UPDT_USERID, TIME_STAMP, SECURITY_GROUP ) Y ");
		// A null or empty whereClause leaves the result unfiltered; anything else is appended
		// verbatim as SQL.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" WHERE " + whereClause);
		}

		// The three values fill, in order, UR.USERID, the USER_DEFINITION compared against, and
		// the literal selected inside EXISTS.
		ParameterHolder params = new ParameterHolder();
		// The visibility filter is evaluated for the user in the current security context, not for
		// a caller-supplied id.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("Supplier");
		// EXISTS only tests whether a row exists, so the value bound to this selected placeholder
		// does not affect the result.
		params.addParameter("X");
		return this.queryForList(selectSql.toString(), params);
	}

	/**
	 * Lists open CAs whose discrepancy route is an audit, with risk data, the responsible
	 * location/department/center, owner supplier code and name, inactive days and facilitators.
	 * Results are ordered by risk score and may be narrowed by whereClause.
	 */
	@Override
	public List selectInProcessAuditCA(final String whereClause) {

		// The user name is read once and later bound to the UR.USERID placeholder, so the supplier
		// visibility test applies to the current user.
		String userName = ContextUtil.getUsername();
		// FACILITATOR_USER_ID joins the team-lead user ids of each CA in USERID order, for example
		// 'ANNA,BOB', cutting the trailing comma with LEN(US)-1. OWNER_CODE_NAME joins the
		// supplier code and name with '-', using '' for a NULL part, so code S01 with no name
		// gives 'S01-'. The join G.RESP_LOCATION_ID = H.SUPPLIER_ID is an inner join, so only CAs
		// whose order maps to a SFSQA_SUPPLIER row are listed. The supplier-user CASE works the
		// same way as in selectInProcessAuditCAActionItem, but matches S.SUPPLIER_CODE against
		// G.RESP_LOCATION_ID.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT CA_ID,\t\t\t\t\t\t  ")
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
		.append("       SECURITY_GROUP\t\t\t\t  ")
		.append("  FROM (SELECT CA_ID,\t\t\t\t\t\t\t")
		.append("               CA_STATUS,                      ")
		.append("               FACILITATOR_USER_ID,            ")
		.append("               CA_ACTUAL_START_DATE,           ")
		.append("               CA_REQ_COMPLETE_DATE,           ")
		.append("               CA_TYPE,                        ")
		.append("               SCHED_PRIORITY,                 ")
		.append("               STATUS_CHG_NOTES,               ")
		.append("               RISK_LIKELIHOOD_RAT_DESC,       ")
		.append("               RISK_LIKELIHOOD_RAT_SCORE,      ")
		.append("               RISK_SEVERITY_RAT_DESC,         ")
		.append("               RISK_SEVERITY_RAT_SCORE,        ")
		.append("               RISK_DETECTABILITY_RAT_DESC,    ")
		.append("               RISK_DETECTABILITY_RAT_SCORE,   ")
		.append("               RISK_SCORE,                     ")
		.append("               INACTIVE_DAYS,                  ")
		.append("               UPDT_USERID,                    ")
		.append("               TIME_STAMP,                     ")
		.append("               SECURITY_GROUP,                 ")
		.append("               (SELECT SUBSTRING(RLDC,1,CASE WHEN LEN(RLDC) > 1 \t\t")
		.append("                                             THEN LEN(RLDC) - 1        ")
		.append("                                             ELSE 0 END)               ")
		.append("                  FROM (SELECT (SELECT (RESP_LOC_DEPT_CENTER + ',')    ")
		.append("                                  FROM DUAL                            ")
		.append("                                   FOR XML PATH('')) AS RLDC) TA) AS RESP_LOC_DEPT_CENTER,\t")
		.append("               (SELECT SUBSTRING(OCN,1,CASE WHEN LEN(OCN) > 1 \t")
		.append("                                            THEN LEN(OCN) - 1  ")
		.append("                                            ELSE 0 END)        ")
		.append("                  FROM (SELECT (SELECT (OWNER_CODE_NAME + ',') ")
		.append("                                  FROM DUAL                    ")
		.append("                                   FOR XML PATH('')) AS OCN) TB) AS OWNER_CODE_NAME\t")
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
		.append("                                  WHEN COALESCE(RISK_LIKELIHOOD_RAT_SCORE,\t\t")
		.append("                                                RISK_SEVERITY_RAT_SCORE,\t\t")
		.append("                                                RISK_DETECTABILITY_RAT_SCORE) IS NULL THEN\t")
		.append("                                   NULL\t\t\t\t\t\t\t\t\t\t")
		.append("                                  ELSE                                         ")
		.append("                                   COALESCE(B.RISK_LIKELIHOOD_RAT_SCORE, 1) *  ")
		.append("                                   COALESCE(C.RISK_SEVERITY_RAT_SCORE, 1) *    ")
		.append("                                   COALESCE(D.RISK_DETECTABILITY_RAT_SCORE, 1) ")
		.append("                                END AS RISK_SCORE,                             ")
		.append("                                CASE                                           ")
		.append("                                  WHEN G.RESP_LOCATION_ID IS NULL AND          ")
		.append("                                       G.RESP_DEPARTMENT_ID IS NULL AND        ")
		.append("                                       G.RESP_CENTER_ID IS NULL THEN           ")
		.append("                                   NULL                                        ")
		.append("                                  ELSE                                         ")
		.append("                                   ISNULL((SELECT WORK_LOC                     ")
		.append("                                            FROM SFFND_WORK_LOC_DEF LOC        ")
		.append("                                           WHERE LOC.LOCATION_ID =             ")
		.append("                                                 G.RESP_LOCATION_ID),          ")
		.append("                                          '') + '-' +                          ")
		.append("                                   ISNULL((SELECT WORK_DEPT                    ")
		.append("                                            FROM SFFND_WORK_DEPT_DEF DEPT      ")
		.append("                                           WHERE DEPT.LOCATION_ID =            ")
		.append("                                                 G.RESP_LOCATION_ID            ")
		.append("                                             AND DEPT.DEPARTMENT_ID =          ")
		.append("                                                 G.RESP_DEPARTMENT_ID),        ")
		.append("                                          '') + '-' +                          ")
		.append("                                   ISNULL((SELECT WORK_CENTER                  ")
		.append("                                            FROM SFFND_WORK_CENTER_DEF CEN     ")
		.append("                                           WHERE CEN.LOCATION_ID =             ")
		.append("                                                 G.RESP_LOCATION_ID            ")
		.append("                                             AND CEN.DEPARTMENT_ID =           ")
		.append("                                                 G.RESP_DEPARTMENT_ID          ")
		.append("                                             AND CEN.CENTER_ID =               ")
		.append("                                                 G.RESP_CENTER_ID),            ")
		.append("                                          '')                                  ")
		.append("                                END AS RESP_LOC_DEPT_CENTER,                   ")
		.append("                                ISNULL(H.SUPPLIER_CODE, '') + '-' +            ")
		.append("                                ISNULL(H.SUPPLIER_NAME, '') AS OWNER_CODE_NAME, ")
		.append("                                DATEDIFF(DAY,                                  ")
		.append("                                         A.LAST_ACTIVITY_TIME_STAMP,           ")
		.append("                                         GETDATE()) AS INACTIVE_DAYS,          ")
		.append("                                (SELECT SUBSTRING(US, 1, LEN(US) - 1)          ")
		.append("                                   FROM (SELECT (SELECT (USERID + ',')         ")
		.append("                                                   FROM SFQA_CA_TEAM_ASSIGNMENT ")
		.append("                                                  WHERE CA_ID = A.CA_ID        ")
		.append("                                                    AND TEAM_LEAD_FLAG = 'Y'   ")
		.append("                                                  ORDER BY USERID              ")
		.append("                                                    FOR XML PATH('')) AS US) TC) AS FACILITATOR_USER_ID\t")
		.append("                  FROM SFQA_CA_DESC A\t")
		.append("                  LEFT OUTER JOIN SFFND_RISK_LIKELIHOOD_RAT_DEF B\t")
		.append("                    ON A.RISK_LIKELIHOOD_RAT_ID = B.RISK_LIKELIHOOD_RAT_ID\t")
		.append("                  LEFT OUTER JOIN SFFND_RISK_SEVERITY_RAT_DEF C\t")
		.append("                    ON A.RISK_SEVERITY_RAT_ID = C.RISK_SEVERITY_RAT_ID\t")
		.append("                  LEFT OUTER JOIN SFFND_RISK_DETECTABLE_RAT_DEF D\t\t")
		.append("                    ON A.RISK_DETECTABILITY_RAT_ID =                   ")
		.append("                       D.RISK_DETECTABILITY_RAT_ID, SFQA_DISC_ITEM E,  ")
		.append("                 SFFND_DOC_TYPE_DEF F, SFSQA_INSP_ORDER_DESC G,        ")
		.append("                 SFSQA_SUPPLIER H,                                     ")
		.append("                 SFFND_USER UR                                         ")
		.append("                 WHERE CA_STATUS NOT IN                                ")
		.append("                       ('EFFECTIVE', 'NON_EFFECTIVE', 'CANCEL')        ")
		.append("                   AND A.CA_ID = E.CA_ID                               ")
		.append("                   AND E.DOC_TYPE = F.DOC_TYPE                         ")
		.append("                   AND E.DISC_TYPE = F.DOC_SUB_TYPE                    ")
		.append("                   AND E.ROUTE_TYPE = F.WORK_FLOW                      ")
		.append("                   AND F.INSTRUCTIONS_TYPE = 'AUDIT'                   ")
		.append("                   AND E.INSP_ORDER_ID = G.INSP_ORDER_ID               ")
		.append("                   AND G.RESP_LOCATION_ID = H.SUPPLIER_ID              ")
		.append("                   AND UR.USERID = ?                                   ")
		.append("                   AND 1 = (CASE WHEN UR.USER_DEFINITION = ? THEN  ")
		.append("                                 (CASE WHEN EXISTS (SELECT ? FROM SFSQA_USER_SUPPLIERS S ")
		.append("                                                    WHERE S.USERID = UR.USERID AND G.RESP_LOCATION_ID = S.SUPPLIER_CODE) ")
		.append("                                  THEN 1 ELSE 2 END) ")
		.append("                            ELSE 1 END)) X\t")
		.append("         GROUP BY CA_ID,\t\t\t\t\t")
		.append("                  CA_STATUS,\t\t\t\t")
		.append("                  CA_ACTUAL_START_DATE,\t")
		.append("                  CA_REQ_COMPLETE_DATE,\t")
		.append("                  CA_TYPE,\t\t\t\t\t")
		.append("                  SCHED_PRIORITY,\t\t\t")
		.append("                  STATUS_CHG_NOTES,\t\t")
		.append("                  RISK_LIKELIHOOD_RAT_DESC,  ")
		.append("                  RISK_LIKELIHOOD_RAT_SCORE, ")
		.append("                  RISK_SEVERITY_RAT_DESC,\t  ")
		.append("                  RISK_SEVERITY_RAT_SCORE,\t  ")
		.append("                  RISK_DETECTABILITY_RAT_DESC,  ")
		.append("                  RISK_DETECTABILITY_RAT_SCORE, ")
		.append("                  RISK_SCORE,\t\t\t\t\t")
		.append("                  RESP_LOC_DEPT_CENTER,        ")
		.append("                  OWNER_CODE_NAME,             ")
		.append("                  INACTIVE_DAYS,               ")
		.append("                  UPDT_USERID,                 ")
		.append("                  TIME_STAMP,                  ")
		.append("                  SECURITY_GROUP,              ")
		.append("                  FACILITATOR_USER_ID) Y       ");
		// The optional filter is applied to the grouped derived table Y and must come before the
		// ORDER BY that follows.
		if(StringUtils.isNotEmpty(whereClause))
		{
			selectSql.append(" WHERE " + whereClause);
		}

		// COALESCE makes CAs without any rating sort as score 0, after every positive score.
		selectSql.append(" ORDER BY COALESCE(RISK_SCORE, 0) DESC   ");
		
				// Binding order follows the placeholders: user id, the 'Supplier' definition, then
				// the EXISTS select literal.
				ParameterHolder params = new ParameterHolder();
				params.addParameter(userName);
				params.addParameter("Supplier");
				params.addParameter("X");
				
		return queryForList(selectSql.toString(), params);
	}
	
	
	/**
	 * Returns the highest numeric suffix (after the last '_') of the CA text
	 * types matching the given pattern, or 0 if there is none.
	 * @param textType text type pattern used with LIKE
	 * @param caId corrective action id
	 * @return the highest suffix number
	 */
	@Override
	public Number selectMaximumTextType(final String textType, final String caId) {
		// SFDB_INSTR_VARCHAR with -1, 1 gives the position of the last '_'. The substring starts
		// one past that position and has length LEN − position. For 'NOTE_3', the length is 6 and
		// the position is 5, so the substring starts at 6 with length 1 and yields '3', which is
		// cast to 3. A suffix that is not an integer makes the CAST to INT raise an error in SQL
		// Server. SFDB_NVL_NUMBER supplies the 0 when no TEXT_TYPE matches. textType is used as
		// given in LIKE, so any wildcards must already be in it.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT                                       ")
		.append("    " + getSchemaPrefix() +"SFDB_NVL_NUMBER(                                                     ")
		.append("       MAX(                                                                   ")
		.append("         CAST(                                                                ")
		.append("            "+ getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(                                         \t\t\t\t  ")
		.append("                      B.TEXT_TYPE,                                              ")
		.append("                      "+ getSchemaPrefix() +"SFDB_INSTR_VARCHAR(B.TEXT_TYPE, '_', -1, 1) + 1,      \t\t\t\t\t\t  ")
		.append("                      ("+ getSchemaPrefix() +"SFDB_LENGTH_VARCHAR(B.TEXT_TYPE)) -                 \t\t\t\t\t\t  ")
		.append("                          ("+ getSchemaPrefix() +"SFDB_INSTR_VARCHAR(B.TEXT_TYPE, '_', -1, 1) ) \t\t\t\t\t\t\t\t  ")
		.append("            ) AS INT                                                          ")
		.append("         )                                                                    ")
		.append("       ), 0                                                                   ")
		.append("    )                                                                         ")
		.append(" FROM ")
		.append("  ( SELECT TEXT_TYPE ")
		.append("      FROM           ")
		.append("           SFQA_CA_TEXT A ")
		.append("         WHERE A.CA_ID = ? AND ")  
		.append("               A.TEXT_TYPE LIKE ?) B ");

		// caId binds to A.CA_ID and textType to the LIKE placeholder, in that order.
		ParameterHolder parameters=new ParameterHolder();
		parameters.addParameter(caId);
		parameters.addParameter(textType);
        // The requested type is Number, so the caller receives a Number whose concrete class is
        // left to the query helper.
        return (Number) queryForObject(selectSql.toString(), parameters, Number.class);


	}
	
	/**
	 * Lists the data-collection template rows of a CA with their unit format, status label and
	 * file reference. The template file column is either a plain file name or a link expression,
	 * depending on clientType.
	 */
	@Override
	public List selectCaTemplateInfo(String caId, String clientType) {
		// DC_STATUS_DISP turns PENDING into 'Collect Data' and COMPLETE into 'Complete'; any other
		// status becomes ''. FILE_ID prefers the collected DC_VALUE and falls back to the template
		// file when no value has been collected.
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
// StringUtils.equals is null-safe, so a null clientType takes the else branch, as any value other
// than exactly "Standard" does. The "Standard" branch returns the file name after the last
// backslash of the template object's reference, or NULL when there is no template file.
if(StringUtils.equals(clientType, "Standard"))
{
	selectSql
	.append(" CASE                                                       ")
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
}
else{
	// The returned value is a LinkInvoke(SideNotes(...)) markup string built from the template's
	// OBJECT_ID, with the file name as its caption. It is '' rather than NULL when no template
	// file exists. Both branches end with a comma, which the SECURITY_GROUP column appended next
	// relies on.
	selectSql.append("   CASE WHEN TEMP.TEMPLATE_FILE_ID IS NOT NULL THEN  ")
	.append("   (SELECT 'LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID='+    ")
	.append("   TEMP.TEMPLATE_FILE_ID +',@Caption='+ ")
	.append("   SFMFG.SFDB_SUBSTR_VARCHAR(O.OBJECT_REFERENCE, ")
	.append("   SFMFG.SFDB_INSTR_VARCHAR(O.OBJECT_REFERENCE, '\\', -1, 1)+1,  ")
	.append("   SFMFG.SFDB_LENGTH_VARCHAR(O.OBJECT_REFERENCE))+', ")
	.append("   @ButtonStyle=Hypertext,@BGColor=paleyellow,@FontColor=black))'  ")
	.append("   FROM SFCORE_MM_OBJECT O WHERE TEMP.TEMPLATE_FILE_ID = O.OBJECT_ID )  ")
	.append("   ELSE '' END AS TEMPLATE_FILE_ID,  ");
}
		// SECURITY_GROUP is always returned as '' for these rows, so the column exists in the
		// result but carries no group.
		selectSql.append("   '' AS SECURITY_GROUP ")
		.append(" FROM ")
		.append("   SFQA_CA_TEMPLATE_DESC TEMP, SFFND_STD_DATCOL_TYPE_DEF SDAT, SFFND_UOM_DEF U ")  
		.append(" WHERE ")
		.append("   CA_ID = ? AND ")
		.append("   TEMP.STD_DATCOL_ID = SDAT.STD_DATCOL_ID AND ")
		.append("   SDAT.UOM = U.UOM ");

		// CA_ID is the only placeholder in this query.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
		return queryForList(selectSql.toString(), parameters);
	}
	
	/**
	 * Lists open CAs that have an ACTIVE or IN QUEUE task, with risk data, overdue and linked
	 * flags, facilitators and all UCF_CA_* user fields. Visibility is limited by userId's supplier
	 * assignments, and the rows are ordered by risk score.
	 */
	@Override
	public List selectInProcessCorrectiveActions(final String userId, final String whereClause) {
		// A row is produced for each matching task, since ASSIGNED_TO_USERID comes from
		// SFFND_TASK. OVERDUE_FLAG is 'Y' only when now is after EFF_VERIF_DUE_DATE; a NULL due
		// date makes the test unknown, which gives 'N'. LINKED_CA_FLAG is 'Y' when the CA appears
		// on either side of SFQA_LINKED_CA. The visibility CASE passes every CA for a user whose
		// definition is not 'Supplier'. Otherwise the CA needs an affected supplier code other
		// than 'N/A' that is also in the user's SFSQA_USER_SUPPLIERS. A userId absent from
		// SFFND_USER makes the first test NULL, so it also falls to that supplier check.
		StringBuffer select = new StringBuffer()
		.append(" SELECT CA_ID,UPDT_USERID,TIME_STAMP,CA_STATUS,CA_ACTUAL_START_DATE,ASSIGNED_TO_USERID,SCHED_PRIORITY,CA_TITLE,STATUS_CHG_NOTES, ")
		.append(" CA_TYPE,CA_REQ_COMPLETE_DATE,OVERDUE_FLAG,RISK_SCORE,FACILITATOR_USER_ID,LINKED_CA_FLAG, ")
		.append(" RISK_LIKELIHOOD_RAT_SCORE,RISK_LIKELIHOOD_RAT_DESC,RISK_SEVERITY_RAT_SCORE,RISK_SEVERITY_RAT_DESC,RISK_DETECTABILITY_RAT_SCORE,RISK_DETECTABILITY_RAT_DESC,   ")
		.append(" UCF_CA_VCH1,UCF_CA_VCH2,UCF_CA_VCH3,UCF_CA_VCH4,UCF_CA_VCH5,UCF_CA_VCH6,UCF_CA_VCH7,UCF_CA_VCH8,UCF_CA_VCH9,UCF_CA_VCH10,UCF_CA_VCH11,UCF_CA_VCH12, ") 
		.append(" UCF_CA_VCH13,UCF_CA_VCH14,UCF_CA_VCH15,UCF_CA_NUM1,UCF_CA_NUM2,UCF_CA_NUM3,UCF_CA_NUM4,UCF_CA_NUM5,UCF_CA_FLAG1,UCF_CA_FLAG2,UCF_CA_FLAG3,UCF_CA_FLAG4, ") 
		.append(" UCF_CA_FLAG5,UCF_CA_DATE1,UCF_CA_DATE2,UCF_CA_DATE3,UCF_CA_DATE4,UCF_CA_DATE5,UCF_CA_VCH255_1,UCF_CA_VCH255_2,UCF_CA_VCH255_3,UCF_CA_VCH4000_1,UCF_CA_VCH4000_2 ")
		.append(" FROM(SELECT CA_ID,UPDT_USERID,TIME_STAMP,CA_STATUS,CA_ACTUAL_START_DATE,ASSIGNED_TO_USERID,SCHED_PRIORITY, ")
		.append(" CA_TITLE,STATUS_CHG_NOTES,CA_TYPE,CA_REQ_COMPLETE_DATE,OVERDUE_FLAG,LINKED_CA_FLAG,RISK_SCORE, ")
		.append(" RISK_LIKELIHOOD_RAT_SCORE,RISK_LIKELIHOOD_RAT_DESC,RISK_SEVERITY_RAT_SCORE,RISK_SEVERITY_RAT_DESC,RISK_DETECTABILITY_RAT_SCORE,RISK_DETECTABILITY_RAT_DESC, ")
		.append(" (SELECT SUBSTRING (US, 1, LEN(US)-1) FROM (SELECT (SELECT (USERID+',') FROM SFQA_CA_TEAM_ASSIGNMENT WHERE CA_ID=X.CA_ID AND TEAM_LEAD_FLAG='Y' ")
		.append("  ORDER BY USERID FOR XML PATH('')) AS US) TB) AS FACILITATOR_USER_ID, ")
		.append(" UCF_CA_VCH1,UCF_CA_VCH2,UCF_CA_VCH3,UCF_CA_VCH4,UCF_CA_VCH5,UCF_CA_VCH6,UCF_CA_VCH7,UCF_CA_VCH8,UCF_CA_VCH9,UCF_CA_VCH10,UCF_CA_VCH11,UCF_CA_VCH12,UCF_CA_VCH13, ")
		.append(" UCF_CA_VCH14,UCF_CA_VCH15,UCF_CA_NUM1,UCF_CA_NUM2,UCF_CA_NUM3,UCF_CA_NUM4,UCF_CA_NUM5,UCF_CA_FLAG1,UCF_CA_FLAG2,UCF_CA_FLAG3,UCF_CA_FLAG4,UCF_CA_FLAG5, ")
		.append(" UCF_CA_DATE1,UCF_CA_DATE2,UCF_CA_DATE3,UCF_CA_DATE4,UCF_CA_DATE5,UCF_CA_VCH255_1,UCF_CA_VCH255_2,UCF_CA_VCH255_3,UCF_CA_VCH4000_1,UCF_CA_VCH4000_2 ") 
		.append(" FROM(SELECT A.CA_ID,A.UPDT_USERID,A.TIME_STAMP,CA_STATUS,CA_ACTUAL_START_DATE,SCHED_PRIORITY,CA_TITLE,STATUS_CHG_NOTES,CA_TYPE,CA_REQ_COMPLETE_DATE, ")
		.append(" RISK_LIKELIHOOD_RAT_SCORE,RISK_LIKELIHOOD_RAT_DESC,RISK_SEVERITY_RAT_SCORE,RISK_SEVERITY_RAT_DESC,RISK_DETECTABILITY_RAT_SCORE,RISK_DETECTABILITY_RAT_DESC, ")
		.append(" CASE WHEN COALESCE(RISK_LIKELIHOOD_RAT_SCORE,RISK_SEVERITY_RAT_SCORE,RISK_DETECTABILITY_RAT_SCORE) IS NULL THEN NULL ")
		.append(" ELSE COALESCE(RISK_LIKELIHOOD_RAT_SCORE,1)*COALESCE(RISK_SEVERITY_RAT_SCORE,1)*COALESCE(RISK_DETECTABILITY_RAT_SCORE,1) END AS RISK_SCORE, ")
		.append(" CASE WHEN GETDATE()>EFF_VERIF_DUE_DATE THEN 'Y' ELSE 'N' END AS OVERDUE_FLAG,CASE (SELECT COUNT(*) FROM SFQA_LINKED_CA WHERE CA_ID=A.CA_ID OR LINKED_CA_ID=A.CA_ID) WHEN 0 THEN 'N' ELSE 'Y' END AS LINKED_CA_FLAG, ")
		.append(" EFF_VERIF_DUE_DATE,E.ASSIGNED_TO_USERID,UCF_CA_VCH1,UCF_CA_VCH2,UCF_CA_VCH3,UCF_CA_VCH4,UCF_CA_VCH5,UCF_CA_VCH6,UCF_CA_VCH7,UCF_CA_VCH8,UCF_CA_VCH9,UCF_CA_VCH10, ")
		.append(" UCF_CA_VCH11,UCF_CA_VCH12,UCF_CA_VCH13,UCF_CA_VCH14,UCF_CA_VCH15,UCF_CA_NUM1,UCF_CA_NUM2,UCF_CA_NUM3,UCF_CA_NUM4,UCF_CA_NUM5,UCF_CA_FLAG1,UCF_CA_FLAG2,UCF_CA_FLAG3, ")
		.append(" UCF_CA_FLAG4,UCF_CA_FLAG5,UCF_CA_DATE1,UCF_CA_DATE2,UCF_CA_DATE3,UCF_CA_DATE4,UCF_CA_DATE5,UCF_CA_VCH255_1,UCF_CA_VCH255_2,UCF_CA_VCH255_3,UCF_CA_VCH4000_1,UCF_CA_VCH4000_2 ")
		.append(" FROM ")
		.append(" SFFND_TASK E,SFFND_CA_TASK F,SFQA_CA_DESC A LEFT OUTER JOIN SFFND_RISK_LIKELIHOOD_RAT_DEF B ON A.RISK_LIKELIHOOD_RAT_ID = B.RISK_LIKELIHOOD_RAT_ID ")
		.append(" LEFT OUTER JOIN SFFND_RISK_SEVERITY_RAT_DEF C ON A.RISK_SEVERITY_RAT_ID = C.RISK_SEVERITY_RAT_ID LEFT OUTER JOIN SFFND_RISK_DETECTABLE_RAT_DEF D ON A.RISK_DETECTABILITY_RAT_ID=D.RISK_DETECTABILITY_RAT_ID ")
		.append(" WHERE F.CA_ID=A.CA_ID AND F.TASK_ID=E.TASK_ID AND CA_STATUS NOT IN ('EFFECTIVE','NON_EFFECTIVE','CANCEL') AND E.STATUS IN ('ACTIVE','IN QUEUE') AND ")
		.append(" 1 = CASE WHEN ((SELECT Z.USER_DEFINITION FROM SFFND_USER Z WHERE Z.USERID = ? ) <> ? ) THEN 1  ")
		.append("   ELSE( CASE WHEN EXISTS (SELECT DISTINCT Y.SUPPLIER_CODE FROM SFSQA_USER_SUPPLIERS  X, SFQA_CA_AFFECTED_SUPPLIERS Y WHERE Y.SUPPLIER_CODE <> 'N/A' ")
		.append("  AND X.USERID = ? AND Y.CA_ID = A.CA_ID AND Y.SUPPLIER_CODE = X.SUPPLIER_CODE) THEN 1 ELSE 2 END) ")
		.append(" END )  X)Y "); 
		// A null or empty whereClause adds no filter; otherwise it is appended as raw SQL against
		// the columns of derived table Y.
		if(StringUtils.isNotEmpty(whereClause)) 
		{
			select.append(" WHERE " + whereClause);
		}
		// SQL Server sorts NULL lowest, so with DESC the CAs without any rating come last.
		select.append(" ORDER BY RISK_SCORE DESC ");

		// userId is bound twice, once for the USER_DEFINITION lookup and once for X.USERID, with
		// 'Supplier' between them to match the placeholder order.
		ParameterHolder param = new ParameterHolder();
		param.addParameter(userId);
		param.addParameter("Supplier");
		param.addParameter(userId);

		return queryForList(select.toString(), param);
	}
}
