/*
 * Manages a user's certifications in SFFND_USER_CERTS and their per-program variants in
 * SFFND_USER_CERT_PROGRAM, together with the lookups used to check them. The count queries
 * cross-join single-row COUNT subqueries, so one result row reports whether the user,
 * certification and program exist and are not obsolete, and whether the assignment is already
 * present. Stamp-number checks use an EXISTS over the dual table and can be narrowed to one
 * certification. Alternate certifications from SFFND_CERT_ALTERNATE count when reading a stamp
 * number or counting held certifications. Inserts and updates take UPDT_USERID from ContextUtil
 * rather than from their arguments.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IUserCertificationDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class UserCertificationDaoImpl extends JdbcDaoSupport implements
		IUserCertificationDao
{
	/**
	 * Both USERID and CERT are compared through UPPER on each side, so this delete ignores case,
	 * while the other statements in this class use plain equality.
	 */
	public void deleteUserCertification(String viUserId, String viCertification)
	{
		String sql = "DELETE FROM SFFND_USER_CERTS WHERE UPPER ( USERID ) = UPPER ( ? ) AND UPPER ( CERT ) = UPPER ( ? )";

		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		param.addParameter(viCertification);

		delete(sql, param);
	}

	/**
	 * Lists the PROGRAM values under which this user holds the certification; the list is empty
	 * when there are none.
	 */
	public List selectUserCertProgramList(String viUserId, String viCertification)
	{
		String sql = "SELECT PROGRAM FROM SFFND_USER_CERT_PROGRAM WHERE USERID = ? AND CERT = ?";

		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		param.addParameter(viCertification);

		return queryForList(sql, param);
	}

	public void insertUserCertification(String viUserId, String viCertification, Date viEffectiveDate, Date viExpirationDate, String viCertStampNo)
	{
		String sql = "INSERT INTO SFFND_USER_CERTS ( USERID , CERT , UPDT_USERID , TIME_STAMP , LAST_ACTION , EFF_DATE , EXP_DATE, CERT_STAMP_NO ) VALUES ( ? , ? , ? , "
				+ getTimestampFunction() + " , ? , ? , ?, ? )";

		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		param.addParameter(viCertification);
		// UPDT_USERID records the logged-in user from ContextUtil, not viUserId, so the row shows
		// who made the assignment.
		param.addParameter(ContextUtil.getUsername());
		param.addParameter("INSERTED");
		param.addParameter(viEffectiveDate);
		param.addParameter(viExpirationDate);
		param.addParameter(viCertStampNo);

		insert(sql, param);
	}

	public int updateUserCertification(String viUserId, String viCertification, Date viEffectiveDate, Date viExpirationDate, String viCertStampNo)
	{
		// USERID and CERT identify the row and are bound last to match the WHERE clause; the
		// method returns the int from update.
		String sql = "UPDATE SFFND_USER_CERTS SET UPDT_USERID = ? , TIME_STAMP = " + getTimestampFunction() + " , LAST_ACTION = ? , EFF_DATE = ? , EXP_DATE = ?, CERT_STAMP_NO = ? WHERE USERID = ? AND CERT = ?";

		ParameterHolder param = new ParameterHolder();
		param.addParameter(ContextUtil.getUsername());
		param.addParameter("UPDATED");
		param.addParameter(viEffectiveDate);
		param.addParameter(viExpirationDate);
		param.addParameter(viCertStampNo);
		param.addParameter(viUserId);
		param.addParameter(viCertification);

		return update(sql, param);
	}

	/**
	 * Returns one row, because each aggregate subquery without GROUP BY yields exactly one row.
	 * UFLAG counts the user if active (obsolete flag null or N), CFLAG counts the certification on
	 * the same terms, and UCFLAG counts existing user-certification pairs. For example, an active
	 * user and an active certification the user does not yet hold give 1, 1, 0.
	 */
	public List selectUserCertificationCount(String viUserId, String viCertification)
	{

		StringBuffer sql = new StringBuffer()
				.append(" SELECT UFLAG, CFLAG, UCFLAG ")
				.append(" FROM (SELECT COUNT(USERID) AS UFLAG ").append("       FROM SFFND_USER ")
				.append(" \t  WHERE USERID=? ")
				.append("         AND (OBSOLETE_RECORD_FLAG IS NULL OR OBSOLETE_RECORD_FLAG = ?)) T1, ")
				.append("      (SELECT COUNT(CERT) AS CFLAG ")
				.append(" \t  FROM SFFND_CERT_DEF ").append(" \t  WHERE CERT = ? ")
				.append("         AND (OBSOLETE_RECORD_FLAG IS NULL OR OBSOLETE_RECORD_FLAG = ?)) T2, ")
				.append("      (SELECT COUNT(CERT) AS UCFLAG ")
				.append(" \t  FROM SFFND_USER_CERTS ")
				.append("       WHERE USERID=? ")
				.append("        AND CERT = ?) T3");

		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		// Each N binds the obsolete-flag filter of the subquery before it; the parameters follow
		// T1, T2, T3 in order.
		param.addParameter("N");
		param.addParameter(viCertification);
		param.addParameter("N");
		param.addParameter(viUserId);
		param.addParameter(viCertification);

		return queryForList(sql.toString(), param);

	}

	/**
	 * Adds program checks to the same pattern. UPFLAG counts the user's link to the program, PFLAG
	 * counts an active program definition, and UCPFLAG counts an existing
	 * certification-for-program row. For example, if everything exists except the
	 * certification-program link, the result is 1, 1, 1, 1, 0.
	 */
	public List selectUserCertificationProgramCounts(String viUserId, String viCertification, String viProgram)
	{

		StringBuffer sql = new StringBuffer()
				.append(" SELECT UFLAG, CFLAG, UPFLAG,PFLAG, UCPFLAG")
				.append(" FROM (SELECT COUNT(USERID) AS UFLAG FROM SFFND_USER WHERE USERID=? ")
				.append(" AND (OBSOLETE_RECORD_FLAG IS NULL OR OBSOLETE_RECORD_FLAG = ?) ) T1, ")
				.append(" (SELECT COUNT(CERT) AS CFLAG FROM SFFND_CERT_DEF WHERE CERT = ? ")
				.append(" AND (OBSOLETE_RECORD_FLAG IS NULL OR OBSOLETE_RECORD_FLAG = ?) ) T2, ")
				.append(" (SELECT COUNT(PROGRAM) AS UPFLAG FROM SFFND_USER_PROGRAM ")
				.append(" WHERE USERID=? ").append(" AND PROGRAM = ?) T3, ")
				.append(" (SELECT COUNT(*) AS PFLAG FROM SFFND_PROGRAM_DEF ")
				.append(" WHERE PROGRAM = ? ")
				.append(" AND (OBSOLETE_RECORD_FLAG IS NULL OR OBSOLETE_RECORD_FLAG = ?)) T4, ")
				.append(" (SELECT COUNT(*) AS UCPFLAG FROM SFFND_USER_CERT_PROGRAM ")
				.append(" WHERE USERID=? ").append(" AND CERT = ? ")
				.append(" AND PROGRAM = ?) T5 ");

		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		param.addParameter("N");
		param.addParameter(viCertification);
		param.addParameter("N");
		param.addParameter(viUserId);
		// The program is bound twice in a row: first for the user-program check in T3, then for
		// the program definition check in T4, followed by T4's N filter.
		param.addParameter(viProgram);
		param.addParameter(viProgram);
		param.addParameter("N");
		param.addParameter(viUserId);
		param.addParameter(viCertification);
		param.addParameter(viProgram);

		return queryForList(sql.toString(), param);
	}

	public void insertUserCertificationProgram(String viUserId, String viCertification, String viProgram, Date viEffectiveDate, Date viExpirationDate, String viCertStampNo)
	{
		String sql = "INSERT INTO SFFND_USER_CERT_PROGRAM ( USERID , CERT , PROGRAM , UPDT_USERID , TIME_STAMP , LAST_ACTION , EFF_DATE , EXP_DATE, CERT_STAMP_NO ) VALUES ( ? , ? , ? , ? , "
				+ getTimestampFunction() + " , ? , ? , ?, ? )";

		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		param.addParameter(viCertification);
		param.addParameter(viProgram);
		param.addParameter(ContextUtil.getUsername());
		param.addParameter("INSERTED");
		param.addParameter(viEffectiveDate);
		param.addParameter(viExpirationDate);
		param.addParameter(viCertStampNo);

		insert(sql, param);
	}

	/**
	 * This method takes arguments in the order user, program, cert, while
	 * insertUserCertificationProgram takes user, cert, program; the bindings follow the WHERE
	 * order USERID, PROGRAM, CERT.
	 */
	public int updateUserCertificationProgram(String viUserId, String viProgram, String viCertification, Date viEffectiveDate, Date viExpirationDate, String viCertStampNo)
	{
		String sql = "UPDATE SFFND_USER_CERT_PROGRAM SET EFF_DATE = ? , EXP_DATE = ? , UPDT_USERID = ? , TIME_STAMP = " + getTimestampFunction() + " , LAST_ACTION = ?, CERT_STAMP_NO = ? WHERE USERID = ? AND PROGRAM = ? AND CERT = ?";

		ParameterHolder param = new ParameterHolder();
		param.addParameter(viEffectiveDate);
		param.addParameter(viExpirationDate);
		param.addParameter(ContextUtil.getUsername());
		param.addParameter("UPDATED");
		param.addParameter(viCertStampNo);
		param.addParameter(viUserId);
		param.addParameter(viProgram);
		param.addParameter(viCertification);

		return update(sql, param);
	}

	/**
	 * Uses the same program-before-cert argument order as the update above.
	 */
	public void deleteUserCertificationProgram(String viUserId, String viProgram, String viCertification)
	{
		String sql = "DELETE FROM SFFND_USER_CERT_PROGRAM WHERE USERID = ? AND PROGRAM = ? AND CERT = ?";

		ParameterHolder param = new ParameterHolder();
		param.addParameter(viUserId);
		param.addParameter(viProgram);
		param.addParameter(viCertification);

		delete(sql, param);
	}

	/**
	 * Returns true when any user certification row already carries this stamp number. A non-empty
	 * inCertification narrows the check to that certification; null or empty checks across all
	 * certifications.
	 */
	public boolean selectCertificationNumberExists(String inCertificationNumber, String inCertification)
	{
		String sqlBuffer = new StringBuilder().append("SELECT     ? ").append(getDualTable()).append("WHERE EXISTS ( ")
		.append("    SELECT ")
		.append("        ? ").append("    FROM ")
		.append("        SFFND_USER_CERTS ").append("    WHERE ")
		.append("        CERT_STAMP_NO = ? ")
		.toString();

		// The extra clause and its parameter are added under the same isNotEmpty test, which keeps
		// the ? marks and the bindings aligned; changing one test without the other shifts every
		// later binding.
		if(StringUtils.isNotEmpty(inCertification)){
			sqlBuffer = sqlBuffer + "AND CERT = ? ";
		}
		
		// Closes the EXISTS subquery after the optional CERT clause.
		sqlBuffer = sqlBuffer + "  ) ";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter("X");
		param.addParameter("X");
		param.addParameter(inCertificationNumber);
		if(StringUtils.isNotEmpty(inCertification)){
			param.addParameter(inCertification);
		}

		List results = queryForList(sqlBuffer, param);
		return (results.size() > 0);
	}

	/**
	 * Works like selectCertificationNumberExists but searches SFFND_USER_CERT_PROGRAM, covering
	 * stamp numbers given for program-specific certifications.
	 */
	public boolean selectProgramCertificationNumberExists(String inCertificationNumber,String inCertification)
	{
		String sqlBuffer = new StringBuilder().append("SELECT     ? ").append(getDualTable()).append("WHERE EXISTS ( ")
		.append("    SELECT ")
		.append("        ? ").append("    FROM ")
		.append("        SFFND_USER_CERT_PROGRAM ").append("    WHERE ")
		.append("        CERT_STAMP_NO = ? ")
		.toString();
		
		if(StringUtils.isNotEmpty(inCertification)){
			sqlBuffer = sqlBuffer + "AND CERT = ? ";
		}
		
		sqlBuffer = sqlBuffer + "  ) ";
		
		ParameterHolder param = new ParameterHolder();
		param.addParameter("X");
		param.addParameter("X");
		param.addParameter(inCertificationNumber);
		if(StringUtils.isNotEmpty(inCertification)){
			param.addParameter(inCertification);
		}
		
		List results = queryForList(sqlBuffer, param);
		return (results.size() > 0);
	}

	/**
	 * 
	 * This method will obtain the certification stamp number
	 * both alt certs and certs
	 * 
	 * @param userName
	 * @param certID
	 * @return CERT_STAMP_NO
	 */
	public String selectCertNo(String userName, String certID) {

		String returnOperation = null;	
		List selectResults;
		ParameterHolder params = null;
		
		StringBuffer sql = new StringBuffer();
		// SFFND_CERT_ALTERNATE is read in a subquery for the alternate match, so the direct
		// A.CERT = ? branch does not depend on that table having rows.
		sql.append( "SELECT CERT_STAMP_NO ").append(
				"FROM   SFFND_USER_CERTS     A ").append(
				"WHERE  A.USERID = ? ").append(
				"AND    (A.CERT = ? ").append(
				"\t\t   OR A.CERT IN (SELECT B.ALT_CERT FROM SFFND_CERT_ALTERNATE B WHERE B.CERT = ?))"
				);
		
		params = new ParameterHolder();
		
		params.addParameter( userName );
		params.addParameter( certID );
		params.addParameter( certID );
		
		selectResults = queryForList( sql.toString(), params );

		// Returns null when the user holds neither the certification nor any alternate of it.
		// Otherwise the first row's stamp is used; there is no ORDER BY, so when several rows
		// match, the database decides which comes first.
		if (selectResults.size() > 0) {
			// Each row comes back as a Map keyed by column name, and the stamp value is cast to
			// String.
			returnOperation = (String) ( (Map) selectResults.get( 0 ) )
					.get( "CERT_STAMP_NO" );
		}

		return returnOperation;
	}
	
	public List selectUserCertificationOrAltCertCount( String userID, String certID )
	{
		//Just like selectUserCertificationCount, only you also consider the certID as an Alt cert
		StringBuffer selectSql = new StringBuffer()
				.append( "SELECT COUNT(CERT) AS UCFLAG  " )
				.append( "  FROM SFFND_USER_CERTS  " )
				.append( "WHERE USERID = ?  " )
				.append( "   AND (CERT = ?  " )
				.append( "     OR CERT IN(SELECT ALT_CERT  " )
				.append( "                 FROM SFFND_CERT_ALTERNATE  " )
				.append( "                WHERE CERT = ?))  " );
		
		ParameterHolder param = new ParameterHolder();
		// certID is bound twice: once for the direct CERT match and once for the alternate lookup.
		// The result is a one-row list holding UCFLAG.
		param.addParameter( userID );
		param.addParameter( certID );
		param.addParameter( certID );
		
		return queryForList( selectSql.toString(), param );
	}
}
