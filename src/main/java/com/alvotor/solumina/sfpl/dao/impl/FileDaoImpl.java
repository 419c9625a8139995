/*
 * Data access for multimedia file objects and the records that point at them. It reads and updates
 * object rows, the links between containers and embedded files, and the item, change-request,
 * inspection-order, discrepancy and CA attachment links. It also handles per-object security
 * groups and finds the plans and standard operations whose text uses a file or an older revision
 * of it. Most methods build one SQL string with ? markers, fill a ParameterHolder in marker order
 * and pass both to a query or update helper. Three methods call stored procedures through
 * JdbcTemplate callbacks instead, and many writes stamp the ContextUtil user and
 * getTimestampFunction time.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfpl.dao.IFileDao;

import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

/**
 * Declared abstract, so it is only used through a subclass. None of the helpers it calls
 * (queryForList, queryForMap, queryForString, queryForInt, queryForObject, update, insert, delete,
 * getJdbcTemplate, getTimestampFunction, getDualTable) is defined in this class; they come from
 * the JdbcDaoSupport base it extends.
 */
public abstract class FileDaoImpl extends JdbcDaoSupport implements IFileDao
{

	/**
	 * @see IFileDao#adjustFile(String, String, String).
	 */
	public void adjustFile(String originalObjectId, String newObjectId, String fileReference)
	{
		// Final copies are needed because the anonymous CallableStatementCallback below can only
		// capture final locals, and these method parameters are not declared final.
		final String fOriginalObjectId = originalObjectId;
		final String fNewObjectId = newObjectId;
		final String fFileReference = fileReference;


		// Runs the SFCORE_ADJUST_FILE stored procedure through JdbcTemplate.execute. All of the
		// adjustment logic lives in the procedure; this method only binds the three inputs in the
		// order original object id, new object id, file reference. A SQLException thrown inside
		// the callback reaches the caller as a Spring DataAccessException, so a failure aborts the
		// calling operation rather than returning a status.
		getJdbcTemplate().execute("{call SFCORE_ADJUST_FILE(?, ?, ?)}", new CallableStatementCallback()
		{
			public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
			{
				cs.setString(1, fOriginalObjectId);
				cs.setString(2, fNewObjectId);
				cs.setString(3, fFileReference);
				cs.execute();
				// Returns null because the procedure has no out parameter and adjustFile ignores
				// the result of execute.
				return null;
			}
		});
	}

	/**
	 * @see IFileDao#selectFileSizeOfObject(String).
	 */
	public Number selectFileSizeOfObject(String objectId)
	{
		// Reads FILE_SIZE for one object from the SFFND_FILE_MGMT_V view; queryForObject is asked
		// for Number.class and the result is cast to Number, so callers get an integer or decimal
		// value without a further conversion.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    FILE_SIZE ")
			.append("FROM  ")
			.append("    SFFND_FILE_MGMT_V ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		// Values are added in the same order as the ? markers appear in the SQL text, and every
		// method in this class keeps that pairing; reordering either side binds values to the
		// wrong columns, and no error is raised when the types happen to fit.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(objectId);
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * @see IFileDao#updateFileClassificationInformation
	 */
	public int updateFileClassificationInformation(String objectId)
	{
		// Marks the object's SFFND_OBJECT_CLASSIFICATION row as touched: LAST_ACTION becomes
		// 'UPDATED', UPDT_USERID the current user and TIME_STAMP the database time expression. The
		// returned count is the number of classification rows changed, so 0 means the object has
		// no classification row.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFFND_OBJECT_CLASSIFICATION ")
			.append("SET  ")
			.append("    LAST_ACTION = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		// Values follow the marker order LAST_ACTION, UPDT_USERID, OBJECT_ID; the timestamp
		// expression is inlined in the SQL and takes no parameter.
		parameters.addParameter("UPDATED");
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(objectId);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#selectObjectDetail
	 */
	public Map selectObjectDetail(String objectId)
	{
		// Returns the object's descriptive columns from SFCORE_MM_OBJECT as one map keyed by
		// column name, including status, commodity fields, PWP_ID, ACQUIRE_EXPRESS, SECURITY_GROUP
		// and EXTERNAL_PLM_NO. Callers read values by those names, so renaming a selected column
		// changes the map keys.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    OBJECT_REFERENCE, ")
			.append("    OBJECT_TAG, ")
			.append("    OBJECT_TYPE, ")
			.append("    OBJECT_REV, ")
			.append("    OBJECT_VER, ")
			.append("    STATUS, ")
			.append("    COMMODITY_JURISDICTION, ")
			.append("    COMMODITY_CLASSIFICATION, ")
			.append("    PWP_ID, ")
			.append("    ACQUIRE_EXPRESS, ")
			.append("    SECURITY_GROUP, ")
			.append("    EXTERNAL_PLM_NO ")
			.append("FROM  ")
			.append("    SFCORE_MM_OBJECT ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(objectId);
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#updateFileObsoleteRecordFlag
	 */
	public int updateFileObsoleteRecordFlag(String obsoleteRecordFlag, String objectId)
	{
		// Sets OBSOLETE_RECORD_FLAG on one SFCORE_MM_OBJECT row to whatever value the caller
		// passes and stamps user and time. The flag value is not checked here, and the returned
		// count is 0 when the object id does not exist.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFCORE_MM_OBJECT ")
			.append("SET  ")
			.append("    OBSOLETE_RECORD_FLAG = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(objectId);
		return update(updateSql.toString(), parameters);
	}

	/**
     * @see IFileDao#pushFileToSlide(String, String,
     *      String, String)
     */
    public String pushFileToSlide(final String oldFileId, final String newFileId, final String slideId, final String slideStatus)
    {
        // These copies mirror the final parameters for use inside the callback below.
        final String fOldFileId = oldFileId;
        final String fNewFileId = newFileId;
        final String fSlideId = slideId;
        final String fSlideStatus = slideStatus;


        // Calls SFCORE_MM_PUSH_FILE_CHANGE with old file id, new file id, slide id and slide
        // status as inputs and a fifth VARCHAR output. The procedure can report a different slide
        // id through that output, and the method returns whichever slide id applies after the
        // push.
        return (String) getJdbcTemplate().execute("{call SFCORE_MM_PUSH_FILE_CHANGE(?, ?, ?, ?, ?)}", new CallableStatementCallback()
        {
            public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
            {
                cs.setString(1, fOldFileId);
                cs.setString(2, fNewFileId);
                cs.setString(3, fSlideId);
                cs.setString(4, fSlideStatus);
                // The out parameter must be registered before execute; otherwise getString(5)
                // after the call has nothing to read.
                cs.registerOutParameter(5, Types.VARCHAR);
                cs.execute();

                // defaultIfEmpty falls back to the slide id passed in when the procedure returns
                // null or an empty string. For example, with slideId S1 an output of null returns
                // S1, while an output of S2 returns S2.
                String newSlideId = StringUtils.defaultIfEmpty(cs.getString(5),fSlideId);
                return newSlideId;
            }
        });
    }

	/**
	 * @see IFileDao#updateSlideStatus(String, String)
	 */
	public int updateSlideStatus(String slideId, String status)
	{
		// Changes a slide's STATUS only when it differs, so the returned count tells the caller
		// whether anything changed. The COALESCE fallbacks differ on each side: current 'DRAFT'
		// and new 'DRAFT' gives 0 rows; current null and new 'DRAFT' compares ' ' with 'DRAFT' and
		// updates; current null and new null compares ' ' with 'X', so that row is still updated
		// and 1 is returned.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFCORE_MM_OBJECT ")
			.append("SET ")
			.append("    STATUS = ? ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ")
			.append("    AND COALESCE(STATUS,' ') <> COALESCE(?,'X') ");

		ParameterHolder params = new ParameterHolder();

		// The status is bound twice, once as the new value and once for the inequality test,
		// matching the first and third markers.
		params.addParameter(status);
		params.addParameter(slideId);
		params.addParameter(status);
		return update(updateSql.toString(), params);
	}

	/**
	 * @see IFileDao#updateSlideTextData(String, String)
	 */
	public int updateSlideTextData(String slideId, String textData)
	{
		// Overwrites TEXT_DATA for one slide row. Unlike most updates in this class, it leaves
		// UPDT_USERID and TIME_STAMP untouched.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFCORE_MM_OBJECT ")
			.append("SET ")
			.append("    TEXT_DATA = ? ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(textData);
		params.addParameter(slideId);
		return update(updateSql.toString(), params);
	}

	/**
     * @see IFileDao#updateObjectDescription(String,
     *      String, String, String, String, String)
     */
    public void updateObjectDescription(String userId, String objectId, String objectDescription, String commodityJurisdiction, String commodityClassification,
            String obsoleteRecordFlag)
    {
        // Writes description, commodity fields and obsolete flag in one statement. The user id
        // comes from the caller rather than ContextUtil, and the update count is discarded, so an
        // unknown object id passes silently.
        StringBuffer updateSql = new StringBuffer()
            .append("UPDATE SFCORE_MM_OBJECT ")
            .append("SET ")
            .append("    OBJECT_DESC = ?, ")
            .append("    COMMODITY_JURISDICTION = ?, ")
            .append("    COMMODITY_CLASSIFICATION = ?, ")
            .append("    OBSOLETE_RECORD_FLAG = ?, ")
            .append("    UPDT_USERID = ?, ")
            .append("    TIME_STAMP = " + getTimestampFunction())
            .append("WHERE ")
            .append("    OBJECT_ID = ? ");

        ParameterHolder params = new ParameterHolder();

        // Six values in marker order: description, jurisdiction, classification, obsolete flag,
        // user, then the key.
        params.addParameter(objectDescription);
        params.addParameter(commodityJurisdiction);
        params.addParameter(commodityClassification);
        params.addParameter(obsoleteRecordFlag);
        params.addParameter(userId);
        params.addParameter(objectId);
        update(updateSql.toString(), params);
    }

	/**
	 * @see IFileDao#updateFileTag(String, String, String,
	 *      String)
	 */
	public int updateFileTag(String userId, String objectId, String objectTag, String objectRevision)
	{
		// Retags one revision of an object. The WHERE clause matches both OBJECT_ID and
		// OBJECT_REV, so a revision that does not belong to the id updates nothing and 0 is
		// returned. ACQUIRE_EXPRESS is forced to 'N' at the same time, which lets the object pass
		// the ACQUIRE_EXPRESS = 'N' filters in selectFileDetails and selectFileExists.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFCORE_MM_OBJECT ")
			.append("SET ")
			.append("    OBJECT_TAG = ?, ")
			.append("    ACQUIRE_EXPRESS = 'N', ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("WHERE ")
			.append("    OBJECT_ID = ? AND ")
			.append("    OBJECT_REV = ? ");

		ParameterHolder params = new ParameterHolder();

		// Order here is tag, user, id, revision: the SET values first, then the WHERE keys.
		params.addParameter(objectTag);
		params.addParameter(userId);
		params.addParameter(objectId);
		params.addParameter(objectRevision);
		return update(updateSql.toString(), params);
	}

	/**
	 * @see IFileDao#selectStepSlideForFile(String,String,Number,Number,Number,Number,Number,String,String)
	 */
	public List selectStepSlideForFile(String fileId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String textType, String referenceId)
	{
		// Finds the step-text container objects that embed fileId. B (SFCORE_MM_HTREF) links
		// container to embedded file, A ties the container to a step text entry, and C pins that
		// step to the exact plan id, version, revision, alterations, operation key and step key.
		// STEP_UPDT_NO keeps A and C on the same step update. Each row holds one container
		// OBJECT_ID; an empty list means the file is not embedded in that step's text of that type
		// and reference.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    A.OBJECT_ID ")
			.append("FROM ")
			.append("    SFFND_HTREF_STEP_TEXT A, ")
			.append("    SFCORE_MM_HTREF B, ")
			.append("    SFPL_STEP_REV C ")
			.append("WHERE ")
			.append("    B.EMBEDDED_OBJECT_ID = ? AND ")
			.append("    A.OBJECT_ID = B.OBJECT_ID AND ")
			.append("    A.PLAN_ID = C.PLAN_ID AND  ")
			.append("    A.OPER_KEY = C.OPER_KEY AND ")
			.append("    A.STEP_KEY = C.STEP_KEY AND ")
			.append("    A.STEP_UPDT_NO = C.STEP_UPDT_NO AND ")
			.append("    C.PLAN_ID = ? AND ")
			.append("    C.PLAN_VERSION = ? AND ")
			.append("    C.PLAN_REVISION = ? AND ")
			.append("    C.PLAN_ALTERATIONS = ? AND ")
			.append("    C.OPER_KEY = ? AND ")
			.append("    C.STEP_KEY = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    A.REF_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		// Nine values in the order embedded file, plan id, version, revision, alterations,
		// operation key, step key, text type, reference id.
		params.addParameter(fileId);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		params.addParameter(referenceId);

		return queryForList(select.toString(), params);
	}

	/**
	 * @see IFileDao#selectOperationSlideForFile(String,String,Number,Number,Number,Number,String,String)
	 */
	public List selectOperationSlideForFile(String fileId, String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, String textType, String referenceId)
	{
		// Operation-level counterpart of selectStepSlideForFile. It uses the same embedding join,
		// but A is operation text and C the operation revision, matched on OPER_UPDT_NO, so no
		// step key is involved.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    A.OBJECT_ID ")
			.append("FROM ")
			.append("    SFFND_HTREF_OPER_TEXT A, ")
			.append("    SFCORE_MM_HTREF B, ")
			.append("    SFPL_OPERATION_REV C ")
			.append("WHERE ")
			.append("    B.EMBEDDED_OBJECT_ID = ? AND ")
			.append("    A.OBJECT_ID = B.OBJECT_ID AND ")
			.append("    A.PLAN_ID = C.PLAN_ID AND  ")
			.append("    A.OPER_KEY = C.OPER_KEY AND ")
			.append("    A.OPER_UPDT_NO = C.OPER_UPDT_NO AND ")
			.append("    C.PLAN_ID = ? AND ")
			.append("    C.PLAN_VERSION = ? AND ")
			.append("    C.PLAN_REVISION = ? AND ")
			.append("    C.PLAN_ALTERATIONS = ? AND ")
			.append("    C.OPER_KEY = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    A.REF_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		// Eight values, in the same order as the step variant without the step key.
		params.addParameter(fileId);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(textType);
		params.addParameter(referenceId);

		return queryForList(select.toString(), params);
	}

	/**
	 * @see IFileDao#selectPlanSlideForFile(String,String,Number,Number,Number,String,String)
	 */
	public List selectPlanSlideForFile(String fileId, String planId, Number planVersion, Number planRevision, Number planAlterations, String textType, String referenceId)
	{
		// Plan-level counterpart: A is plan text and C the plan revision, joined on PLAN_UPDT_NO.
		// The match is narrowed only by plan id, version, revision, alterations, text type and
		// reference id.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    A.OBJECT_ID ")
			.append("FROM ")
			.append("    SFFND_HTREF_PLAN_TEXT A, ")
			.append("    SFCORE_MM_HTREF B, ")
			.append("    SFPL_PLAN_REV C ")
			.append("WHERE ")
			.append("    B.EMBEDDED_OBJECT_ID = ? AND ")
			.append("    A.OBJECT_ID = B.OBJECT_ID AND ")
			.append("    A.PLAN_ID = C.PLAN_ID AND  ")
			.append("    A.PLAN_UPDT_NO = C.PLAN_UPDT_NO AND ")
			.append("    C.PLAN_ID = ? AND ")
			.append("    C.PLAN_VERSION = ? AND ")
			.append("    C.PLAN_REVISION = ? AND ")
			.append("    C.PLAN_ALTERATIONS = ? AND ")
			.append("    TEXT_TYPE = ? AND ")
			.append("    A.REF_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(fileId);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(textType);
		params.addParameter(referenceId);

		return queryForList(select.toString(), params);
	}

	/**
	 * @see IFileDao#selectOrderSlideForFile(String,String,String,String)
	 */
	public List selectOrderSlideForFile(String fileId, String orderId, String textType, String referenceId)
	{
		// Order-level lookup with no revision table: the container text is tied to the order id
		// directly, so no version or revision key applies. Returns the container OBJECT_IDs that
		// embed fileId.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    A.OBJECT_ID ")
			.append("FROM ")
			.append("    SFFND_HTREF_ORDER_TEXT A, ")
			.append("    SFCORE_MM_HTREF B ")
			.append("WHERE ")
			.append("    B.EMBEDDED_OBJECT_ID = ? AND ")
			.append("    A.OBJECT_ID = B.OBJECT_ID AND ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    TEXT_TYPE = ?  AND ")
			.append("    A.REF_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(fileId);
		params.addParameter(orderId);
		params.addParameter(textType);
		params.addParameter(referenceId);

		return queryForList(select.toString(), params);
	}

	/**
	 * @see IFileDao#selectOrderSlideForFile(String,String,Number,Number,String,String)
	 */
	public List selectOrderSlideForFile(String fileId, String orderId, Number operationKey, Number stepKey, String textType, String referenceId)
	{
		// Overload for operation or step text within an order. It reads SFFND_HTREF_WID_OPER_TEXT
		// and adds OPER_KEY and STEP_KEY to the order match; Java picks this version whenever
		// operation and step keys are passed as Numbers.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    A.OBJECT_ID ")
			.append("FROM ")
			.append("    SFFND_HTREF_WID_OPER_TEXT A, ")
			.append("    SFCORE_MM_HTREF B ")
			.append("WHERE ")
			.append("    B.EMBEDDED_OBJECT_ID = ? AND ")
			.append("    A.OBJECT_ID = B.OBJECT_ID AND ")
			.append("    A.ORDER_ID = ? AND ")
			.append("    A.OPER_KEY = ? AND ")
			.append("    A.STEP_KEY = ? AND ")
			.append("    TEXT_TYPE = ?  AND ")
			.append("    A.REF_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(fileId);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		params.addParameter(referenceId);

		return queryForList(select.toString(), params);
	}

	/**
	 * @see IFileDao#fileReferenceExist(String)
	 */
	public boolean fileReferenceExist(String objectId)
	{
		// Answers whether any reference to the object exists, using a dual-table SELECT that
		// yields a row only when the EXISTS subquery finds one. The subquery unions three id
		// sources: files embedded in containers whose ACQUIRE_EXPRESS is 'N', files embedded in
		// objects listed by SFIFC_SLIDE_OBJECTS_VIEW, and the view's own object ids. UNION ALL
		// keeps duplicates, which does not affect an existence test.
		boolean fileReferenceExist = false;
		StringBuffer selectSql = new StringBuffer()
            .append(" SELECT ?\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t")
            .append(getDualTable())
            .append("  WHERE EXISTS                                                                 ")
            .append("  (SELECT ?                                                                  ")
            .append("           FROM (SELECT B.EMBEDDED_OBJECT_ID AS OBJECT_ID                      ")
            .append("                   FROM SFCORE_MM_HTREF B, SFCORE_MM_OBJECT C                  ")
            .append("                  WHERE B.OBJECT_ID = C.OBJECT_ID                              ")
            .append("                    AND C.ACQUIRE_EXPRESS = ?                                ")
            .append("                 UNION ALL                                                     ")
            .append("                 SELECT B.EMBEDDED_OBJECT_ID AS OBJECT_ID                      ")
            .append("                   FROM SFCORE_MM_HTREF B, SFIFC_SLIDE_OBJECTS_VIEW C    ")
            .append("                  WHERE B.OBJECT_ID = C.OBJECT_ID                              ")
            .append("                 UNION ALL                                                     ")
            .append("                 SELECT B.OBJECT_ID FROM SFIFC_SLIDE_OBJECTS_VIEW B) X   ")
            .append("          WHERE X.OBJECT_ID = ?)          ");

		ParameterHolder parameters = new ParameterHolder();

		// The two 'X' values fill the constant columns of the outer and inner SELECT. 'N' is the
		// ACQUIRE_EXPRESS filter of the first branch, and the object id feeds the final
		// X.OBJECT_ID test.
		parameters.addParameter("X");
		parameters.addParameter("X");
        parameters.addParameter("N");
        parameters.addParameter(objectId);
        
		List fileReferenceList = queryForList(selectSql.toString(), parameters);

		// Any returned row means a reference exists; an empty list leaves the result false.
		if (fileReferenceList.size() > 0)
		{
			fileReferenceExist = true;
		}
		return fileReferenceExist;
	}

	/**
	 * Get the standard operation identifier.
	 */
	public String selectStandaredObjectTag(String newObjectId)
	{
		// Returns the STDOPER_TAG of the standard operation whose STDOPER_OBJECT_ID is the given
		// object id, read with queryForString from a single-column query.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    STDOPER_TAG ")
			.append("FROM ")
			.append("    SFFND_STDOPER ")
			.append("WHERE ")
			.append("    STDOPER_OBJECT_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(newObjectId);
		return queryForString(select.toString(), params);
	}

	public String selectPreviousObjectsFolderId(String stdOperObjectId)
	{
		// Looks up the folder the object is filed under by joining the object-to-folder cross
		// reference with the folder definition. The result is the definition table's FOLDER_ID as
		// a string.
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("   B.FOLDER_ID ")
			.append(" FROM ")
			.append("   SFCORE_MM_OBJECT_FOLDER_XREF A, ")
			.append("   SFCORE_MM_FOLDER_DEF B ")
			.append(" WHERE  ")
			.append("   OBJECT_ID = ? ")
			.append(" AND  ")
			.append("   A.FOLDER_ID = B.FOLDER_ID ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(stdOperObjectId);

		return queryForString(select.toString(), params);
	}

	/**
	 * @see IFileDao#updateFileLobToEmpty(String,String)
	 */
	public void updateFileLobToEmpty(String objectId, String objectType)
	{
	    // Final copies for the callback, as in adjustFile.
	    final String fObjectId = objectId;
        final String fObjectType = objectType;

        // The user name is read here, before the call, and captured for the callback so it is
        // recorded as the updater.
        final String fUserId =  ContextUtil.getUsername();

        // set BLOB and CLOB value to null which translates to an empty blob
        // value on the table
        final Blob x = null;		//do not delete, used for null setting on different database platform for Blob Data type
        final Clob c = null;		//do not delete, used for null setting on different database platform for Clob Data type

        // Calls SFCORE_MM_OBJECT_UPD_LOB. What the procedure does with each argument is defined in
        // the database; this method returns nothing and does not report whether the object
        // existed.
        getJdbcTemplate().execute("{call SFCORE_MM_OBJECT_UPD_LOB(?, ?, ?, ?, ?, ?, ?, ? )}", new CallableStatementCallback()
        {
            public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
            {
                // Positions follow the marker order of the procedure call: user, object id and
                // object type, then the CLOB at 4, BLOBs at 5, 6 and 8, and a null string at 7.
                cs.setString(1, fUserId);
                cs.setString(2, fObjectId);
                cs.setString(3, fObjectType);
                cs.setClob(4, c);
                cs.setBlob(5, x);
                cs.setBlob(6, x);
                cs.setString(7, null);
                cs.setBlob(8, x);
                cs.execute();
                return null;
            }
        });
	}

	/**
	 * @see IFileDao#isObsoletePartExist(String,String)
	 */
	public boolean isObsoletePartExist(String itemId, String obsoleteRecordFlag)
	{
		// Checks whether SFPL_ITEM_DESC_MASTER holds the item with the given OBSOLETE_RECORD_FLAG;
		// passing 'Y' tests for an obsolete item. The dual-table wrapper returns at most one row,
		// and the method returns true when the list is non-empty.
		boolean obsoletePartExist = false;
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
			.append("    EXISTS ( ")
			.append("    SELECT ")
			.append("    ? ")
			.append("    FROM ")
			.append("        SFPL_ITEM_DESC_MASTER ")
			.append("    WHERE ")
			.append("        ITEM_ID = ? AND ")
			.append("        OBSOLETE_RECORD_FLAG = ? ")
			.append(")");

		ParameterHolder parameters = new ParameterHolder();

		// Two 'X' values fill the constant columns of the outer and inner SELECT; the item id and
		// flag feed the WHERE clause.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(obsoleteRecordFlag);

		List obsoletePartList = queryForList(selectSql.toString(), parameters);

		if (obsoletePartList.size() > 0)
		{
			obsoletePartExist = true;
		}
		return obsoletePartExist;
	}

	/**
	 * @see IFileDao#insertItemFile
	 */
	public void insertItemFile(String itemId, String objectId, String defaultFlag)
	{
		// With defaultFlag 'Y', setDefaultFlag first sets DEFAULT_FLAG to 'N' on every existing
		// row of the item, or 'Y' on a row for this object if one already exists. The inserted 'Y'
		// row then becomes the item's default. Any other value, including null, skips that step,
		// and the new row keeps the flag as given.
		if (StringUtils.equals(defaultFlag, "Y"))
		{
			this.setDefaultFlag(itemId, objectId);
		}

		// The new cross-reference row is stamped with the current user, the database time,
		// LAST_ACTION 'INSERTED' and OBSOLETE_RECORD_FLAG 'N'.
		StringBuffer insertSql = new StringBuffer()
			.append(" INSERT INTO ")
			.append(" SFPL_ITEM_MM_OBJECT_XREF ( ")
			.append("    ITEM_ID, ")
			.append("    OBJECT_ID, ")
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION, ")
			.append("    DEFAULT_FLAG, ")
			.append("    OBSOLETE_RECORD_FLAG ) ")
			.append(" VALUES ( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    " + getTimestampFunction() + ", ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(itemId);
		parameters.addParameter(objectId);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		parameters.addParameter(defaultFlag);
		parameters.addParameter("N");
		insert(insertSql.toString(), parameters);
	}

	/**
     * @see IFileDao#insertChangeReference(String,String)
     */
    public void insertChangeReference(String newObjectId, String changeRequestId)
    {
        // Links a file object to a change request in SFPL_CHANGE_MM_OBJECT_XREF, stamping user,
        // time and LAST_ACTION 'INSERTED'. No existence check is made before the insert.
        StringBuffer insertSql = new StringBuffer()
            .append(" INSERT INTO ")
            .append(" SFPL_CHANGE_MM_OBJECT_XREF ( ")
            .append("    OBJECT_ID, ")
            .append("    CHANGE_REQUEST_ID, ")
            .append("    UPDT_USERID, ")
            .append("    TIME_STAMP, ")
            .append("    LAST_ACTION ) ")
            .append(" VALUES ( ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    ?, ")
            .append("    " + getTimestampFunction() + ", ")
            .append("    ? ) ");

        ParameterHolder parameters = new ParameterHolder();

        parameters.addParameter(newObjectId);
        parameters.addParameter(changeRequestId);
        parameters.addParameter(ContextUtil.getUsername());
        parameters.addParameter("INSERTED");
        insert(insertSql.toString(), parameters);
    }

	/**
	 * @see IFileDao#deleteItemFile
	 */
	public int deleteItemFile(String itemId, String objectId)
	{
		// Removes the item-to-file link and returns how many rows were deleted; 0 means no such
		// link existed. DEFAULT_FLAG is not reassigned, so deleting the default link leaves the
		// item with no 'Y' row.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM ")
			.append("    SFPL_ITEM_MM_OBJECT_XREF ")
			.append("WHERE ")
			.append("    ITEM_ID = ? AND ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(itemId);
		parameters.addParameter(objectId);
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#isItemFileExists(String,String)
	 */
	public boolean isItemFileExists(String itemId, String objectId)
	{
	    // Existence test on the item-to-file cross reference, using the same dual-table EXISTS
	    // form as isObsoletePartExist; both ids must match one row.
	    boolean isItemFileExists = false;
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
			.append("    EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFPL_ITEM_MM_OBJECT_XREF ")
			.append("    WHERE ")
			.append("        ITEM_ID = ? AND ")
			.append("        OBJECT_ID = ?  ")
			.append(") ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(objectId);

		List itemFileList = queryForList(selectSql.toString(), parameters);

		if (itemFileList.size()>0)
		{
		    isItemFileExists = true;
		}
		return isItemFileExists ;
	}

	/**
	 * @see IFileDao#selectObjectTagExists
	 */
	public boolean selectObjectTagExists(String objectTag)
	{
		// Reports whether any file in SFFND_FILE_MGMT_V already carries the tag. One row per match
		// is returned as the constant 'X', so true means one or more matches.
		boolean objectTagExists = false;
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ")
			.append("FROM ")
			.append("    SFFND_FILE_MGMT_V ")
			.append("WHERE ")
			.append("    OBJECT_TAG = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter("X");
		params.addParameter(objectTag);

		List list = queryForList(selectSql.toString(), params);

		if (list.size() > 0)
		{
			objectTagExists = true;
		}
		return objectTagExists;
	}

	/**
	 * @see IFileDao#insertInspectionOrderAttachment
	 */
	public void insertInspectionOrderAttachment(String inspectionOrderId, String objectId, String userName,
		String notes)
	{
		// Adds an attachment row for an inspection order. Unlike most inserts here, the user name
		// comes from the caller rather than ContextUtil; LAST_ACTION is 'INSERTED' and the notes
		// text is stored as passed.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFSQA_INSP_ORDER_ATTACHMENTS ( ")
			.append("    INSP_ORDER_ID , ")
			.append("    OBJECT_ID , ")
			.append("    UPDT_USERID , ")
			.append("    TIME_STAMP , ")
			.append("    LAST_ACTION, ")
			.append("    NOTES ) ")
			.append("VALUES  ( ")
			.append("    ? , ")
			.append("    ? , ")
			.append("    ? , ")
			.append("    " + getTimestampFunction() + " , ")
			.append("    ? , ")
			.append("    ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(objectId);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");
		parameters.addParameter(notes);
		insert(insertSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#selectAttachmentExists
	 */
	public boolean selectAttachmentExists(String inspectionOrderId, String objectId)
	{
		// Returns true when the inspection order already has this object attached. The lowercase
		// 'x' is only the selected constant, so its value has no effect on the result.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ")
			.append("    ?  ")
			.append(" FROM ")
			.append("    SFSQA_INSP_ORDER_ATTACHMENTS ")
			.append(" WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("x");
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(objectId);

		List list = queryForList(selectSql.toString(), parameters);

		return list.size() > 0;
	}

	/**
	 * @see IFileDao#deleteFileSecurityGroups
	 */
	public int deleteFileSecurityGroups(String objectId)
	{
		// Deletes every security group row of the object and returns the count removed, 0 when the
		// object had none.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE ")
			.append("FROM ")
			.append("    SFCORE_MM_OBJECT_SEC_GRP ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(objectId);
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#selectFileWithSameObjectTagAndTypeExists(String,String)
	 */
	public boolean selectFileWithSameObjectTagAndTypeExists(final String objectTag, final String objectType)
	{
		// Reads one 'X' per SFCORE_MM_OBJECT row that has both the given tag and the given type.
		boolean objectTagTypeExists = false;
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ")
			.append("FROM ")
			.append("    SFCORE_MM_OBJECT ")
			.append("WHERE ")
			.append("    OBJECT_TAG = ? AND ")
			.append("    OBJECT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter("X");
		params.addParameter(objectTag);
		params.addParameter(objectType);
		List list = queryForList(selectSql.toString(), params);

		// The test is size() > 1, so one matching row, for example only the object being checked,
		// returns false, and two or more rows return true.
		if (list.size() > 1)
		{
			objectTagTypeExists = true;
		}
		return objectTagTypeExists;
	}

	/**
	 * @see IFileDao#updateSecurityGroupAndClassificationForObjectId(String,String)
	 */
	public int updateSecurityGroupAndClassificationForObjectId(String objectId, String newObjectId)
	{
		// Copies SECURITY_GROUP and CLASSIFICATION from the object identified by objectId onto the
		// row of newObjectId, using two scalar subqueries. If objectId has no row, both subqueries
		// yield NULL and the target's fields are set to NULL. The count returned refers to the
		// target row only.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFCORE_MM_OBJECT ")
			.append("SET  ")
			.append("    SECURITY_GROUP = (SELECT SECURITY_GROUP FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?) ")
			.append("    ,CLASSIFICATION = (SELECT CLASSIFICATION FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?) ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		// objectId is bound twice, once per subquery, and newObjectId selects the row to change.
		parameters.addParameter(objectId);
		parameters.addParameter(objectId);
		parameters.addParameter(newObjectId);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#updateSecurityGroupForObjectClassification(String,String)
	 */
	public int updateSecurityGroupForObjectClassification(String objectId, String newObjectId)
	{
		// Copies the source object's SECURITY_GROUP from SFCORE_MM_OBJECT into the classification
		// row of newObjectId. The same NULL outcome applies when the source id is absent.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFFND_OBJECT_CLASSIFICATION ")
			.append("SET  ")
			.append("    SECURITY_GROUP = (SELECT SECURITY_GROUP FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ?) ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(objectId);
		parameters.addParameter(newObjectId);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#selectSecurityGroupsForObjectTagAndType(String,String)
	 */
	public List selectSecurityGroupsForObjectTagAndType(String objectTag, String objectId)
	{
		// Lists the SECURITY_GROUP rows of one object that also carry the given tag, limited to
		// object types whose definition has INTERNAL_FLAG 'N'. The second argument is matched
		// against OBJECT_ID, not against a type.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    MM.SECURITY_GROUP  ")
			.append("FROM ")
			.append("    SFCORE_MM_OBJECT_SEC_GRP MM, SFCORE_OBJECT_TYPE_DEF OD  ")
			.append("WHERE ")
			.append("    MM.OBJECT_TAG = ? AND ")
			.append(" 	MM.OBJECT_TYPE = OD.OBJECT_TYPE AND ")
			.append(" 	OD.INTERNAL_FLAG = 'N' AND ")
			.append(" 	MM.OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(objectTag);
		parameters.addParameter(objectId);
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#insertMultiMediaSecurityGroup
	 */
	public void insertMultiMediaSecurityGroup(String objectId, String objectRevision, String objectTag,
		String objectType, String securityGroup, String userName)
	{
		// Inserts one security-group row for an object revision; OBSOLETE_RECORD_FLAG starts as
		// 'N', LAST_ACTION as 'INSERTED', and the user name is supplied by the caller. The
		// timestamp expression closes the VALUES list and takes no parameter.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFCORE_MM_OBJECT_SEC_GRP( ")
			.append("    OBJECT_ID, ")
			.append("    OBJECT_REV, ")
			.append("    OBJECT_TAG, ")
			.append("    OBJECT_TYPE, ")
			.append("    SECURITY_GROUP, ")
			.append("    OBSOLETE_RECORD_FLAG, ")
			.append("    UPDT_USERID, ")
			.append("    LAST_ACTION, ")
			.append("    TIME_STAMP ")
			.append(") VALUES( ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append("    ?, ")
			.append(getTimestampFunction() + " ) ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(objectId);
		params.addParameter(objectRevision);
		params.addParameter(objectTag);
		params.addParameter(objectType);
		params.addParameter(securityGroup);
		params.addParameter("N");
		params.addParameter(userName);
		params.addParameter("INSERTED");
		insert(insertSql.toString(), params);
	}

	/**
	 * @see IFileDao#updateObjectClassification
	 */
	public int updateObjectClassification(String classification, String newObjectId)
	{
		// Sets CLASSIFICATION on one SFCORE_MM_OBJECT row without touching the user or time
		// columns; returns 0 when the id is unknown.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFCORE_MM_OBJECT ")
			.append("SET  ")
			.append("    CLASSIFICATION = ? ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(classification);
		parameters.addParameter(newObjectId);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#updateAcquireExpressForObject
	 */
	public int updateAcquireExpressForObject(String objectId, String acquireExpressFlag)
	{
		// Sets ACQUIRE_EXPRESS only when the stored value differs from the requested one, so the
		// count says whether anything changed. Under SQL comparison rules, a row whose stored flag
		// is NULL fails the <> test and stays unchanged, as does every row when the requested flag
		// is null.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFCORE_MM_OBJECT ")
			.append("SET  ")
			.append("    ACQUIRE_EXPRESS = ? ")
			.append("WHERE ")
			.append("    OBJECT_ID = ? ")
			.append("    AND ACQUIRE_EXPRESS <> ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(acquireExpressFlag);
		parameters.addParameter(objectId);
		parameters.addParameter(acquireExpressFlag);
		return update(updateSql.toString(), parameters);
	}

	public List selectPlansUsingPreviousRevision(final String objectTag, final String objectRev, String whereClause)
	{
		// Finds plans that still reference an older revision of a file. V is any SFCORE_MM_OBJECT
		// row with the given tag and OBJECT_REV below objectRev; U links it as embedded in a
		// container W, and W is reached from step, operation or plan text. The first three
		// branches join the text to W directly; the last three go through SFPL_STEP_MM_OBJECT_V or
		// SFPL_PLAN_MM_OBJECTS on REF_ID. UNION removes duplicate rows across branches, and
		// COMPLETE_PLAN_FLAG is always NULL here.
		StringBuffer select = new StringBuffer()
			.append(" SELECT * FROM ( ")
			.append("SELECT ")
			.append("	V.OBJECT_ID AS OLD_FILE_ID, V.OBJECT_REV AS OLD_FILE_REV, F.REV_STATUS,  ")
			.append("   CASE F.REV_STATUS WHEN ? THEN ? WHEN ? THEN ? ELSE ? END WORK_FLOW_FLAG, ")
			.append("   G.PART_NO, G.PART_CHG, G.ITEM_TYPE, G.ITEM_SUBTYPE, G.PROGRAM, NULL AS COMPLETE_PLAN_FLAG, ")
			.append("   B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS ,G.PLAN_NO, G.SECURITY_GROUP ")
			.append(" FROM   ")
			.append("   SFMFG.SFFND_HTREF_STEP_TEXT A, SFMFG.SFPL_STEP_REV B, SFMFG.SFPL_PLAN_DESC G, SFMFG.SFPL_PLAN_REV F, ")
			.append("   SFCORE_MM_OBJECT V, SFCORE_MM_HTREF U, SFCORE_MM_OBJECT W ")
			.append(" WHERE  ")
			.append("   A.OBJECT_ID = W.OBJECT_ID AND ")
			.append("   B.PLAN_REVISION = (SELECT MAX(PLAN_REVISION) FROM SFMFG.SFPL_STEP_REV ")
			.append("                             WHERE PLAN_ID = F.PLAN_ID ")
			.append("                              AND PLAN_VERSION = F.PLAN_VERSION AND PLAN_REVISION = F.PLAN_REVISION ")
			.append("   						   AND PLAN_ALTERATIONS = F.PLAN_ALTERATIONS ")
			.append("   						   GROUP BY PLAN_ID) AND ")
			.append("   U.EMBEDDED_OBJECT_ID = V.OBJECT_ID AND ")
			.append("   U.OBJECT_ID = W.OBJECT_ID AND ")
			.append("   W.OBJECT_TYPE = ? ")
			.append("   AND A.PLAN_ID = B.PLAN_ID ")
			.append("   AND A.OPER_KEY = B.OPER_KEY ")
			.append("   AND A.STEP_KEY = B.STEP_KEY ")
			.append("   AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append("   AND B.STDOPER_PLAN_FLAG = ? ")
			.append("   AND B.PLAN_ID = G.PLAN_ID ")
			.append("   AND B.PLAN_UPDT_NO = G.PLAN_UPDT_NO ")
			.append("   AND G.PLAN_ID = F.PLAN_ID ")
			.append("   AND G.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
			.append("   AND V.OBJECT_TAG = ? ")
			.append("   AND V.OBJECT_REV < ? ")
			.append(" UNION  ")
			.append(" SELECT ")
			.append("   V.OBJECT_ID AS OLD_FILE_ID, V.OBJECT_REV AS OLD_FILE_REV, F.REV_STATUS, ")
			.append("   CASE F.REV_STATUS WHEN ? THEN ? WHEN ? THEN ? ELSE ? END WORK_FLOW_FLAG, ")
			.append("   J.PART_NO, J.PART_CHG, J.ITEM_TYPE, J.ITEM_SUBTYPE, J.PROGRAM, NULL AS COMPLETE_PLAN_FLAG, ")
			.append("   D.PLAN_ID, D.PLAN_VERSION, D.PLAN_REVISION, D.PLAN_ALTERATIONS ,J.PLAN_NO, J.SECURITY_GROUP ")
			.append(" FROM ")
			.append("   SFMFG.SFFND_HTREF_OPER_TEXT C, SFMFG.SFPL_OPERATION_REV D, SFMFG.SFPL_PLAN_DESC J, SFMFG.SFPL_PLAN_REV F, ")
			.append("   SFCORE_MM_OBJECT V, SFCORE_MM_HTREF U, SFCORE_MM_OBJECT W ")
			.append(" WHERE ")
			.append("   C.OBJECT_ID = W.OBJECT_ID AND ")
			.append(" 	D.PLAN_REVISION = (SELECT MAX(PLAN_REVISION) FROM SFMFG.SFPL_OPERATION_REV ")
			.append("                           WHERE PLAN_ID = F.PLAN_ID ")
			.append("                           AND PLAN_VERSION = F.PLAN_VERSION AND PLAN_REVISION = F.PLAN_REVISION ")
			.append("                           AND PLAN_ALTERATIONS = F.PLAN_ALTERATIONS ")
			.append("                           GROUP BY PLAN_ID) AND ")
			.append(" 	U.EMBEDDED_OBJECT_ID = V.OBJECT_ID AND ")
			.append(" 	U.OBJECT_ID = W.OBJECT_ID AND ")
			.append(" 	W.OBJECT_TYPE = ? ")
			.append("   AND C.PLAN_ID = D.PLAN_ID ")
			.append("   AND C.OPER_KEY = D.OPER_KEY ")
			.append("   AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
			.append("   AND D.STDOPER_PLAN_FLAG = ? ")
			.append("   AND D.PLAN_ID = J.PLAN_ID ")
			.append("   AND D.PLAN_UPDT_NO = J.PLAN_UPDT_NO ")
			.append("   AND J.PLAN_ID = F.PLAN_ID ")
			.append("   AND J.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
			.append("   AND V.OBJECT_TAG = ? ")
			.append("   AND V.OBJECT_REV < ? ")
			.append(" UNION ")
			.append(" SELECT ")
			.append(" 	V.OBJECT_ID AS OLD_FILE_ID, V.OBJECT_REV AS OLD_FILE_REV, F.REV_STATUS, ")
			.append("   CASE F.REV_STATUS WHEN ? THEN ? WHEN ? THEN ? ELSE ? END WORK_FLOW_FLAG, ")
			.append("   K.PART_NO, K.PART_CHG, K.ITEM_TYPE, K.ITEM_SUBTYPE, K.PROGRAM, NULL AS COMPLETE_PLAN_FLAG, ")
			.append("   F.PLAN_ID, F.PLAN_VERSION, F.PLAN_REVISION, F.PLAN_ALTERATIONS ,K.PLAN_NO, K.SECURITY_GROUP ")
			.append(" FROM ")
			.append("  	SFMFG.SFFND_HTREF_PLAN_TEXT E, SFMFG.SFPL_PLAN_REV F, SFMFG.SFPL_PLAN_DESC K, ")
			.append(" 	SFCORE_MM_OBJECT V, SFCORE_MM_HTREF U, SFCORE_MM_OBJECT W ")
			.append(" WHERE ")
			.append(" 	E.OBJECT_ID = W.OBJECT_ID AND ")
			.append(" 	F.PLAN_REVISION = (SELECT MAX(PLAN_REVISION) FROM SFMFG.SFPL_PLAN_REV ")
			.append("                           WHERE PLAN_ID = F.PLAN_ID ")
			.append("                           AND PLAN_VERSION = F.PLAN_VERSION AND PLAN_REVISION = F.PLAN_REVISION ")
			.append("                           AND PLAN_ALTERATIONS = F.PLAN_ALTERATIONS ")
			.append("                           GROUP BY PLAN_ID) AND ")
			.append(" 	U.EMBEDDED_OBJECT_ID = V.OBJECT_ID AND ")
			.append("	U.OBJECT_ID = W.OBJECT_ID AND ")
			.append(" 	W.OBJECT_TYPE = ? ")
			.append("   AND E.PLAN_ID = F.PLAN_ID ")
			.append("   AND E.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
			.append("   AND F.PLAN_ID = K.PLAN_ID ")
			.append("   AND F.PLAN_UPDT_NO = K.PLAN_UPDT_NO ")
			.append("   AND V.OBJECT_TAG = ? ")
			.append("   AND V.OBJECT_REV < ? ")
            .append(" UNION ")
            .append(" SELECT ")
            .append(" 	V.OBJECT_ID AS OLD_FILE_ID, V.OBJECT_REV AS OLD_FILE_REV, F.REV_STATUS, ")
            .append("     CASE F.REV_STATUS WHEN ? THEN ? WHEN ? THEN ? ELSE ? END WORK_FLOW_FLAG, ")
            .append("     G.PART_NO, G.PART_CHG, G.ITEM_TYPE, G.ITEM_SUBTYPE, G.PROGRAM, NULL AS COMPLETE_PLAN_FLAG, ")
            .append("     B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS ,G.PLAN_NO, G.SECURITY_GROUP ")
            .append(" FROM ")
            .append(" 	SFMFG.SFFND_HTREF_STEP_TEXT A, SFMFG.SFPL_STEP_REV B, SFMFG.SFPL_PLAN_DESC G, SFMFG.SFPL_PLAN_REV F, ")
            .append(" 	SFCORE_MM_OBJECT V, SFCORE_MM_HTREF U, SFCORE_MM_OBJECT W, SFPL_STEP_MM_OBJECT_V X ")
            .append(" WHERE ")
            .append(" 	B.PLAN_REVISION = (SELECT MAX(PLAN_REVISION) FROM SFMFG.SFPL_STEP_REV ")
            .append("                           WHERE PLAN_ID = F.PLAN_ID ")
            .append("                           AND PLAN_VERSION = F.PLAN_VERSION AND PLAN_REVISION = F.PLAN_REVISION ")
            .append("                           AND PLAN_ALTERATIONS = F.PLAN_ALTERATIONS ")
            .append("                           GROUP BY PLAN_ID) AND ")
            .append(" 	U.EMBEDDED_OBJECT_ID = V.OBJECT_ID AND ")
            .append(" 	U.OBJECT_ID = W.OBJECT_ID AND ")
            .append(" 	W.OBJECT_TYPE = ? AND ")
			.append(" 	A.PLAN_ID = B.PLAN_ID ")
			.append(" 	AND A.OPER_KEY = B.OPER_KEY ")
			.append("   AND A.STEP_KEY = B.STEP_KEY ")
			.append("   AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
            .append("   AND B.STDOPER_PLAN_FLAG = ? ")
            .append("   AND B.PLAN_ID = G.PLAN_ID ")
			.append("   AND B.PLAN_UPDT_NO = G.PLAN_UPDT_NO ")
			.append("   AND G.PLAN_ID = F.PLAN_ID ")
			.append("   AND G.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
			.append("   AND A.PLAN_ID = X.PLAN_ID ")
            .append("   AND A.OPER_KEY = X.OPER_KEY ")
            .append("   AND A.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("   AND A.STEP_KEY = X.STEP_KEY ")
            .append("   AND A.REF_ID = X.REF_ID ")
            .append("   AND B.PLAN_ID = X.PLAN_ID ")
            .append("   AND B.OPER_KEY = X.OPER_KEY ")
            .append("   AND B.STEP_KEY = X.STEP_KEY ")
            .append("   AND W.OBJECT_ID = X.OBJECT_ID ")
            .append("   AND V.OBJECT_TAG = ? ")
			.append("   AND V.OBJECT_REV < ? ")
			.append(" UNION ")
            .append(" SELECT ")
            .append(" 	V.OBJECT_ID AS OLD_FILE_ID, V.OBJECT_REV AS OLD_FILE_REV, F.REV_STATUS, ")
            .append("     CASE F.REV_STATUS WHEN ? THEN ? WHEN ? THEN ? ELSE ? END WORK_FLOW_FLAG, ")
            .append("     J.PART_NO, J.PART_CHG, J.ITEM_TYPE, J.ITEM_SUBTYPE, J.PROGRAM, NULL AS COMPLETE_PLAN_FLAG, ")
            .append("     D.PLAN_ID, D.PLAN_VERSION, D.PLAN_REVISION, D.PLAN_ALTERATIONS ,J.PLAN_NO, J.SECURITY_GROUP ")
			.append(" FROM ")
			.append(" 	SFMFG.SFFND_HTREF_OPER_TEXT C, SFMFG.SFPL_OPERATION_REV D, SFMFG.SFPL_PLAN_DESC J, SFMFG.SFPL_PLAN_REV F, ")
			.append(" 	SFCORE_MM_OBJECT V, SFCORE_MM_HTREF U, SFCORE_MM_OBJECT W, SFPL_STEP_MM_OBJECT_V X ")
			.append(" WHERE ")
			.append(" 	D.PLAN_REVISION = (SELECT MAX(PLAN_REVISION) FROM SFMFG.SFPL_OPERATION_REV ")
			.append("                           WHERE PLAN_ID = F.PLAN_ID ")
			.append("                           AND PLAN_VERSION = F.PLAN_VERSION AND PLAN_REVISION = F.PLAN_REVISION ")
			.append("                           AND PLAN_ALTERATIONS = F.PLAN_ALTERATIONS ")
			.append("                           GROUP BY PLAN_ID) AND ")
			.append(" 	U.EMBEDDED_OBJECT_ID = V.OBJECT_ID AND ")
			.append(" 	U.OBJECT_ID = W.OBJECT_ID AND ")
			.append(" 	W.OBJECT_TYPE = ? ")
            .append(" 	AND C.PLAN_ID = D.PLAN_ID ")
			.append("   AND C.OPER_KEY = D.OPER_KEY ")
			.append("   AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
			.append("   AND D.STDOPER_PLAN_FLAG = ? ")
			.append("   AND D.PLAN_ID = J.PLAN_ID ")
			.append("   AND D.PLAN_UPDT_NO = J.PLAN_UPDT_NO ")
            .append("   AND J.PLAN_ID = F.PLAN_ID ")
            .append("   AND J.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
			.append("   AND C.PLAN_ID = X.PLAN_ID ")
            .append("   AND C.OPER_KEY = X.OPER_KEY ")
            .append("   AND C.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append("   AND C.REF_ID = X.REF_ID ")
			.append("   AND D.PLAN_ID = X.PLAN_ID ")
			.append("   AND D.OPER_KEY = X.OPER_KEY ")
            .append("   AND W.OBJECT_ID = X.OBJECT_ID ")
            .append("   AND V.OBJECT_TAG = ? ")
			.append("   AND V.OBJECT_REV < ? ")
			.append(" UNION ")
            .append(" SELECT ")
            .append(" 	V.OBJECT_ID AS OLD_FILE_ID, V.OBJECT_REV AS OLD_FILE_REV, F.REV_STATUS, ")
            .append("     CASE F.REV_STATUS WHEN ? THEN ? WHEN ? THEN ? ELSE ? END WORK_FLOW_FLAG, ")
            .append("     K.PART_NO, K.PART_CHG, K.ITEM_TYPE, K.ITEM_SUBTYPE, K.PROGRAM, NULL AS COMPLETE_PLAN_FLAG, ")
            .append("     F.PLAN_ID, F.PLAN_VERSION, F.PLAN_REVISION, F.PLAN_ALTERATIONS ,K.PLAN_NO, K.SECURITY_GROUP ")
            .append(" FROM ")
            .append(" 	SFMFG.SFFND_HTREF_PLAN_TEXT E, SFMFG.SFPL_PLAN_REV F, SFMFG.SFPL_PLAN_DESC K, ")
            .append(" 	SFCORE_MM_OBJECT V, SFCORE_MM_HTREF U, SFCORE_MM_OBJECT W, SFPL_PLAN_MM_OBJECTS X ")
            .append(" WHERE ")
            .append(" 	F.PLAN_REVISION = (SELECT MAX(PLAN_REVISION) FROM SFMFG.SFPL_PLAN_REV ")
            .append("                           WHERE PLAN_ID = F.PLAN_ID ")
            .append("                           AND PLAN_VERSION = F.PLAN_VERSION AND PLAN_REVISION = F.PLAN_REVISION ")
            .append("                           AND PLAN_ALTERATIONS = F.PLAN_ALTERATIONS ")
            .append("                           GROUP BY PLAN_ID) AND ")
            .append(" 	U.EMBEDDED_OBJECT_ID = V.OBJECT_ID AND ")
            .append(" 	U.OBJECT_ID = W.OBJECT_ID AND ")
            .append(" 	W.OBJECT_TYPE = ? ")
            .append("   AND E.PLAN_ID = F.PLAN_ID ")
            .append("   AND E.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
            .append("   AND F.PLAN_ID = K.PLAN_ID ")
            .append("   AND F.PLAN_UPDT_NO = K.PLAN_UPDT_NO ")
            .append("   AND E.PLAN_ID = X.PLAN_ID ")
            .append("   AND E.PLAN_UPDT_NO = X.PLAN_UPDT_NO ")
            .append("   AND E.REF_ID = X.REF_ID ")
            .append("   AND F.PLAN_ID = X.PLAN_ID ")
            .append("   AND F.PLAN_UPDT_NO = X.PLAN_UPDT_NO ")
            .append("   AND W.OBJECT_ID = X.OBJECT_ID ")
            .append("   AND V.OBJECT_TAG = ? ")
            .append("   AND V.OBJECT_REV < ? ")
			.append(" ) T ");
		// The caller's whereClause is appended as raw SQL after the derived-table alias T. It must
		// be a complete clause, such as a WHERE or ORDER BY on outer column names like PLAN_ID or
		// WORK_FLOW_FLAG. No bind values are added for it, so it cannot carry ? markers.
		if (StringUtils.isNotEmpty(whereClause))
		{
			select.append(whereClause);
		}
		ParameterHolder params = new ParameterHolder();

		// Each branch takes its values in the order: CASE markers, W.OBJECT_TYPE,
		// STDOPER_PLAN_FLAG (step and operation branches only), tag, revision. The CASE sets
		// WORK_FLOW_FLAG to 'Y' when REV_STATUS is 'PLAN COMPLETE' or 'PLAN RELEASED', and to 'N'
		// for any other status. This group of nine serves the first, step-text branch.
		params.addParameter("PLAN COMPLETE");
		params.addParameter("Y"); 
		params.addParameter("PLAN RELEASED"); 
		params.addParameter("Y");
		params.addParameter("N"); 
		params.addParameter("SLIDE"); 
		params.addParameter("N"); 
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		// Nine values for the second, operation-text branch, identical to the first.
		params.addParameter("PLAN COMPLETE"); 
		params.addParameter("Y"); 
		params.addParameter("PLAN RELEASED"); 
		params.addParameter("Y");
		params.addParameter("N"); 
		params.addParameter("SLIDE"); 
		params.addParameter("N"); 
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		// Only eight values for the third, plan-text branch: it has no STDOPER_PLAN_FLAG test, so
		// 'SLIDE' is followed directly by the tag.
		params.addParameter("PLAN COMPLETE"); 
		params.addParameter("Y"); 
		params.addParameter("PLAN RELEASED"); 
		params.addParameter("Y");
		params.addParameter("N"); 
		params.addParameter("SLIDE");
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		// Nine values for the fourth branch, step text matched through SFPL_STEP_MM_OBJECT_V.
		params.addParameter("PLAN COMPLETE"); 
		params.addParameter("Y"); 
		params.addParameter("PLAN RELEASED"); 
		params.addParameter("Y");
		params.addParameter("N"); 
		params.addParameter("SLIDE"); 
		params.addParameter("N"); 
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		// Nine values for the fifth branch, operation text matched through SFPL_STEP_MM_OBJECT_V.
		params.addParameter("PLAN COMPLETE"); 
		params.addParameter("Y"); 
		params.addParameter("PLAN RELEASED"); 
		params.addParameter("Y");
		params.addParameter("N"); 
		params.addParameter("SLIDE"); 
		params.addParameter("N"); 
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		// Eight values for the sixth, plan-text branch through SFPL_PLAN_MM_OBJECTS, again without
		// a flag test. In all, 52 values are bound.
		params.addParameter("PLAN COMPLETE"); 
		params.addParameter("Y"); 
		params.addParameter("PLAN RELEASED"); 
		params.addParameter("Y");
		params.addParameter("N"); 
		params.addParameter("SLIDE");
		params.addParameter(objectTag);	
		params.addParameter(objectRev);
		// Each list element is one row of the outer SELECT *, keyed by the column names the first
		// branch defines.
		return queryForList(select.toString(), params);
	}

	/**
     * @see IFileDao#selectFileUsedInPlans
     */
    public List selectFileUsedInPlans(final String oldObjectID, String whereClause)
    {
        // Lists plans whose text uses the given file, through nine UNION branches over step,
        // operation and plan text. Branches one to three match text whose container is a 'SLIDE'
        // object embedding the file through SFCORE_MM_HTREF. Branches four to six match the file
        // itself when it is placed directly in text through SFPL_STEP_MM_OBJECT_V or
        // SFPL_PLAN_MM_OBJECTS and its type has INTERNAL_FLAG 'N'. Branches seven to nine reach
        // embedding slide containers through those views. Step and operation branches keep only
        // STDOPER_PLAN_FLAG 'N'.
        StringBuffer select = new StringBuffer()
            .append(" SELECT * FROM ( ")
            .append(" SELECT ")
            .append("     G.PART_NO, G.PART_CHG, G.ITEM_TYPE, G.ITEM_SUBTYPE, G.PROGRAM, ")
            .append("     B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS, G.PLAN_NO, G.SECURITY_GROUP ")
            .append(" FROM ")
            .append("     SFMFG.SFFND_HTREF_STEP_TEXT A, SFMFG.SFPL_STEP_REV B, SFMFG.SFPL_PLAN_DESC G ")
            .append(" WHERE ")
            .append("     A.OBJECT_ID IN (SELECT U.OBJECT_ID FROM SFCORE_MM_HTREF U, SFCORE_MM_OBJECT V ")
            .append("                                       WHERE U.OBJECT_ID = V.OBJECT_ID AND ")
            .append("                                       OBJECT_TYPE = ? AND ")
            .append("                                       EMBEDDED_OBJECT_ID = ? ) ")
            .append("     AND A.PLAN_ID = B.PLAN_ID ")
            .append("     AND A.OPER_KEY = B.OPER_KEY ")
            .append("     AND A.STEP_KEY = B.STEP_KEY ")
            .append("     AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
            .append("     AND B.STDOPER_PLAN_FLAG = ? ")
            .append("     AND B.PLAN_ID = G.PLAN_ID ")
            .append("     AND B.PLAN_UPDT_NO = G.PLAN_UPDT_NO ")
            .append(" UNION ")
            .append(" SELECT ")
            .append("     J.PART_NO, J.PART_CHG, J.ITEM_TYPE, J.ITEM_SUBTYPE, J.PROGRAM, ")
            .append("     D.PLAN_ID, D.PLAN_VERSION, D.PLAN_REVISION, D.PLAN_ALTERATIONS, J.PLAN_NO, J.SECURITY_GROUP ")
            .append(" FROM ")
            .append("       SFMFG.SFFND_HTREF_OPER_TEXT C, SFMFG.SFPL_OPERATION_REV D, SFMFG.SFPL_PLAN_DESC J ")
            .append(" WHERE ")
            .append("       C.OBJECT_ID IN (SELECT U.OBJECT_ID FROM SFCORE_MM_HTREF U, SFCORE_MM_OBJECT V ")
            .append("                                       WHERE U.OBJECT_ID = V.OBJECT_ID AND ")
            .append("                                       OBJECT_TYPE = ? AND ")
            .append("                                       EMBEDDED_OBJECT_ID = ? ) ")
            .append("       AND C.PLAN_ID = D.PLAN_ID ")
            .append("       AND C.OPER_KEY = D.OPER_KEY ")
            .append("       AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
            .append("       AND D.STDOPER_PLAN_FLAG = ? ")
            .append("       AND D.PLAN_ID = J.PLAN_ID ")
            .append("       AND D.PLAN_UPDT_NO = J.PLAN_UPDT_NO ")
            .append(" UNION ")
            .append(" SELECT ")
            .append("     K.PART_NO, K.PART_CHG, K.ITEM_TYPE, K.ITEM_SUBTYPE, K.PROGRAM, ")
            .append("     F.PLAN_ID, F.PLAN_VERSION, F.PLAN_REVISION, F.PLAN_ALTERATIONS, K.PLAN_NO, K.SECURITY_GROUP ")
            .append(" FROM ")
            .append("       SFMFG.SFFND_HTREF_PLAN_TEXT E, SFMFG.SFPL_PLAN_REV F, SFMFG.SFPL_PLAN_DESC K ")
            .append(" WHERE ")
            .append("       E.OBJECT_ID IN (SELECT U.OBJECT_ID FROM SFCORE_MM_HTREF U, SFCORE_MM_OBJECT V ")
            .append("                                       WHERE U.OBJECT_ID = V.OBJECT_ID AND ")
            .append("                                       OBJECT_TYPE = ? AND ")
            .append("                                       EMBEDDED_OBJECT_ID = ? ) ")
            .append("       AND E.PLAN_ID = F.PLAN_ID ")
            .append("       AND E.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
            .append("       AND F.PLAN_ID = K.PLAN_ID ")
            .append("       AND F.PLAN_UPDT_NO = K.PLAN_UPDT_NO ")
            .append(" UNION ")
            .append(" SELECT ")
            .append("     G.PART_NO, G.PART_CHG, G.ITEM_TYPE, G.ITEM_SUBTYPE, G.PROGRAM, ")
            .append("     B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS, G.PLAN_NO, G.SECURITY_GROUP ")
            .append(" FROM ")
            .append(" 	  SFMFG.SFFND_HTREF_STEP_TEXT A, ")
            .append(" 	  SFMFG.SFPL_STEP_REV         B, ")
            .append(" 	  SFMFG.SFPL_PLAN_DESC        G, ")
            .append(" 	  SFCORE_OBJECT_TYPE_DEF      OT, ")
            .append(" 	  SFCORE_MM_OBJECT            V, ")
            .append(" 	  SFPL_STEP_MM_OBJECT_V       X ")
            .append(" WHERE ")
            .append(" 		A.PLAN_ID = B.PLAN_ID ")
            .append("   AND A.OPER_KEY = B.OPER_KEY ")
            .append("   AND A.STEP_KEY = B.STEP_KEY ")
            .append("   AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
            .append("   AND B.STDOPER_PLAN_FLAG = ? ")
            .append("   AND B.PLAN_ID = G.PLAN_ID ")
            .append("   AND B.PLAN_UPDT_NO = G.PLAN_UPDT_NO ")
            .append("   AND A.PLAN_ID = X.PLAN_ID ")
            .append("   AND A.OPER_KEY = X.OPER_KEY ")
            .append("   AND A.STEP_KEY = X.STEP_KEY ")
            .append("   AND A.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("   AND B.PLAN_ID = X.PLAN_ID ")
            .append("   AND B.OPER_KEY = X.OPER_KEY ")
            .append("   AND B.STEP_KEY = X.STEP_KEY ")
            .append("   AND B.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("   AND A.REF_ID = X.REF_ID ")
            .append("   AND V.OBJECT_ID = X.OBJECT_ID ")
            .append("   AND OT.OBJECT_TYPE = V.OBJECT_TYPE ")
            .append("   AND OT.INTERNAL_FLAG = ? ")
            .append("   AND V.OBJECT_ID = ? ")
            .append(" UNION ")
            .append(" SELECT ")
            .append("     J.PART_NO, J.PART_CHG, J.ITEM_TYPE, J.ITEM_SUBTYPE, J.PROGRAM, ")
            .append("     D.PLAN_ID, D.PLAN_VERSION, D.PLAN_REVISION, D.PLAN_ALTERATIONS, J.PLAN_NO, J.SECURITY_GROUP ")
            .append(" FROM ")
            .append(" 	 SFMFG.SFFND_HTREF_OPER_TEXT C, ")
            .append("    SFMFG.SFPL_OPERATION_REV    D, ")
            .append("    SFMFG.SFPL_PLAN_DESC        J, ")
            .append("    SFCORE_OBJECT_TYPE_DEF      OT, ")
            .append("    SFCORE_MM_OBJECT            V, ")
            .append("    SFPL_STEP_MM_OBJECT_V       X ")
            .append(" WHERE  ")
            .append(" 		C.PLAN_ID = D.PLAN_ID ")
            .append(" 	AND C.OPER_KEY = D.OPER_KEY ")
            .append(" 	AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
            .append(" 	AND D.STDOPER_PLAN_FLAG = ? ")
            .append(" 	AND D.PLAN_ID = J.PLAN_ID ")
            .append(" 	AND D.PLAN_UPDT_NO = J.PLAN_UPDT_NO ")
            .append(" 	AND C.PLAN_ID = X.PLAN_ID ")
            .append(" 	AND C.OPER_KEY = X.OPER_KEY ")
            .append(" 	AND C.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append(" 	AND C.REF_ID = X.REF_ID ")
            .append(" 	AND D.PLAN_ID = X.PLAN_ID ")
            .append(" 	AND D.OPER_KEY = X.OPER_KEY ")
            .append(" 	AND D.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append(" 	AND V.OBJECT_ID = X.OBJECT_ID ")
            .append(" 	AND OT.OBJECT_TYPE = V.OBJECT_TYPE ")
            .append(" 	AND OT.INTERNAL_FLAG = ? ")
            .append(" 	AND V.OBJECT_ID = ? ")
            .append(" UNION ")
            .append(" SELECT ")
            .append("     K.PART_NO, K.PART_CHG, K.ITEM_TYPE, K.ITEM_SUBTYPE, K.PROGRAM, ")
            .append("     F.PLAN_ID, F.PLAN_VERSION, F.PLAN_REVISION, F.PLAN_ALTERATIONS, K.PLAN_NO, K.SECURITY_GROUP ")
            .append(" FROM ")
            .append(" 	 SFMFG.SFFND_HTREF_PLAN_TEXT E, ")
            .append("    SFMFG.SFPL_PLAN_REV         F, ")
            .append("    SFMFG.SFPL_PLAN_DESC        K, ")
            .append("    SFCORE_MM_OBJECT            V, ")
            .append("    SFPL_PLAN_MM_OBJECTS        X, ")
            .append("    SFCORE_OBJECT_TYPE_DEF      OT ")
            .append(" WHERE E.PLAN_ID = F.PLAN_ID ")
            .append(" 	AND E.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
            .append(" 	AND F.PLAN_ID = K.PLAN_ID ")
            .append(" 	AND F.PLAN_UPDT_NO = K.PLAN_UPDT_NO ")
            .append(" 	AND E.PLAN_ID = X.PLAN_ID ")
            .append(" 	AND E.PLAN_UPDT_NO = X.PLAN_UPDT_NO ")
            .append(" 	AND E.REF_ID = X.REF_ID ")
            .append(" 	AND F.PLAN_ID = X.PLAN_ID ")
            .append(" 	AND F.PLAN_UPDT_NO = X.PLAN_UPDT_NO ")
            .append(" 	AND K.PLAN_ID = X.PLAN_ID ")
            .append(" 	AND K.PLAN_UPDT_NO = X.PLAN_UPDT_NO ")
            .append(" 	AND V.OBJECT_ID = X.OBJECT_ID ")
            .append(" 	AND OT.OBJECT_TYPE = V.OBJECT_TYPE ")
            .append(" 	AND OT.INTERNAL_FLAG = ? ")
            .append(" 	AND V.OBJECT_ID = ? ")
            .append(" UNION ")
            .append(" SELECT ")
            .append(" 	  K.PART_NO, K.PART_CHG, K.ITEM_TYPE, K.ITEM_SUBTYPE, K.PROGRAM, ")
            .append("     F.PLAN_ID, F.PLAN_VERSION, F.PLAN_REVISION, F.PLAN_ALTERATIONS, K.PLAN_NO, K.SECURITY_GROUP ")
            .append(" FROM ")
            .append(" 	SFMFG.SFFND_HTREF_PLAN_TEXT E, SFMFG.SFPL_PLAN_REV F, SFMFG.SFPL_PLAN_DESC K,SFCORE_MM_OBJECT V, ")
            .append(" 	SFPL_PLAN_MM_OBJECTS X,SFCORE_MM_HTREF U ")
            .append(" WHERE ")
            .append(" 	  E.PLAN_ID = F.PLAN_ID ")
            .append(" 	  AND E.PLAN_UPDT_NO = F.PLAN_UPDT_NO ")
            .append("     AND F.PLAN_ID = K.PLAN_ID ")
            .append("     AND F.PLAN_UPDT_NO = K.PLAN_UPDT_NO ")
            .append("     AND E.PLAN_ID = X.PLAN_ID ")
            .append("     AND E.PLAN_UPDT_NO = X.PLAN_UPDT_NO ")
            .append("     AND E.REF_ID = X.REF_ID ")
            .append("     AND F.PLAN_ID = X.PLAN_ID ")
            .append("     AND F.PLAN_UPDT_NO = X.PLAN_UPDT_NO ")
            .append("     AND K.PLAN_ID = X.PLAN_ID ")
            .append("     AND K.PLAN_UPDT_NO = X.PLAN_UPDT_NO ")
            .append("     AND V.OBJECT_ID = X.OBJECT_ID ")
            .append("     AND V.OBJECT_TYPE = ? ")
            .append(" 	  AND U.OBJECT_ID = V.OBJECT_ID ")
            .append("     AND U.EMBEDDED_OBJECT_ID = ? ")
            .append(" UNION ")
            .append(" SELECT ")
            .append(" 	J.PART_NO, J.PART_CHG, J.ITEM_TYPE, J.ITEM_SUBTYPE, J.PROGRAM, ")
            .append("   D.PLAN_ID, D.PLAN_VERSION, D.PLAN_REVISION, D.PLAN_ALTERATIONS, J.PLAN_NO, J.SECURITY_GROUP ")
            .append(" FROM ")
            .append(" 	SFMFG.SFFND_HTREF_OPER_TEXT C, SFMFG.SFPL_OPERATION_REV D, SFMFG.SFPL_PLAN_DESC J, ")
            .append(" 	SFCORE_MM_HTREF U, SFCORE_MM_OBJECT V, SFPL_STEP_MM_OBJECT_V X ")
            .append(" WHERE ")
            .append(" 	C.PLAN_ID = D.PLAN_ID ")
            .append(" 	AND C.OPER_KEY = D.OPER_KEY ")
            .append(" 	AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
            .append("   AND V.OBJECT_TYPE = ? ")
            .append("   AND D.STDOPER_PLAN_FLAG = ? ")
            .append("   AND D.PLAN_ID = J.PLAN_ID ")
            .append("   AND D.PLAN_UPDT_NO = J.PLAN_UPDT_NO ")
            .append("   AND C.PLAN_ID = X.PLAN_ID ")
            .append("   AND C.OPER_KEY = X.OPER_KEY ")
            .append("   AND C.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append("   AND C.REF_ID = X.REF_ID ")
            .append("   AND D.PLAN_ID = X.PLAN_ID ")
            .append("   AND D.OPER_KEY = X.OPER_KEY ")
            .append("   AND D.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append("   AND U.OBJECT_ID = V.OBJECT_ID ")
            .append("   AND V.OBJECT_ID = X.OBJECT_ID ")
            .append("   AND U.EMBEDDED_OBJECT_ID = ? ")
            .append(" UNION ")
            .append(" SELECT ")
            .append(" 	G.PART_NO, G.PART_CHG, G.ITEM_TYPE, G.ITEM_SUBTYPE, G.PROGRAM, ")
            .append("   B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS, G.PLAN_NO, G.SECURITY_GROUP ")
            .append(" FROM ")
            .append(" 	SFMFG.SFFND_HTREF_STEP_TEXT A, SFMFG.SFPL_STEP_REV B, SFMFG.SFPL_PLAN_DESC G, ")
            .append(" 	SFCORE_MM_HTREF U, SFCORE_MM_OBJECT V, SFPL_STEP_MM_OBJECT_V X ")
            .append(" WHERE ")
            .append(" 	A.PLAN_ID = B.PLAN_ID ")
            .append(" 	AND A.OPER_KEY = B.OPER_KEY ")
            .append(" 	AND A.STEP_KEY = B.STEP_KEY ")
            .append("   AND A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
            .append("   AND V.OBJECT_TYPE = ? ")
            .append("   AND B.STDOPER_PLAN_FLAG = ? ")
            .append("   AND B.PLAN_ID = G.PLAN_ID ")
            .append("   AND B.PLAN_UPDT_NO = G.PLAN_UPDT_NO ")
            .append("   AND A.PLAN_ID = X.PLAN_ID ")
            .append("   AND A.OPER_KEY = X.OPER_KEY ")
            .append("   AND A.STEP_KEY = X.STEP_KEY ")
            .append("   AND A.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("   AND B.PLAN_ID = X.PLAN_ID ")
            .append("   AND B.OPER_KEY = X.OPER_KEY ")
            .append("   AND B.STEP_KEY = X.STEP_KEY ")
            .append("   AND B.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("   AND A.REF_ID = X.REF_ID ")
            .append("   AND U.OBJECT_ID = V.OBJECT_ID ")
            .append("   AND V.OBJECT_ID = X.OBJECT_ID ")
            .append("   AND U.EMBEDDED_OBJECT_ID = ? ")
            .append(" ) T ");
        // As in selectPlansUsingPreviousRevision, the optional whereClause is raw SQL applied to
        // the derived table T and takes no bind values.
        if (StringUtils.isNotEmpty(whereClause))
        {
            select.append(whereClause);
        }
        // Twenty-four values in branch order; each group below is noted where its shape changes.
        ParameterHolder params = new ParameterHolder();
        // Branches one and two take type 'SLIDE', the file id for EMBEDDED_OBJECT_ID and 'N' for
        // STDOPER_PLAN_FLAG. Branch three, plan text, takes only 'SLIDE' and the id.
        params.addParameter("SLIDE");
        params.addParameter(oldObjectID);
        params.addParameter("N");
        params.addParameter("SLIDE");
        params.addParameter(oldObjectID);
        params.addParameter("N");
        params.addParameter("SLIDE");
        params.addParameter(oldObjectID);
        // Branches four and five take 'N' for STDOPER_PLAN_FLAG, 'N' for INTERNAL_FLAG and the
        // file id for V.OBJECT_ID.
        params.addParameter("N");
        params.addParameter("N");
        params.addParameter(oldObjectID);
        params.addParameter("N");
        params.addParameter("N");
        params.addParameter(oldObjectID);
        // Branch six, plan text through SFPL_PLAN_MM_OBJECTS, has no plan flag, so it takes only
        // INTERNAL_FLAG 'N' and the id.
        params.addParameter("N");
        params.addParameter(oldObjectID);
        // Branch seven takes 'SLIDE' and the embedded id. Branches eight and nine take 'SLIDE',
        // 'N' and the id, in the order V.OBJECT_TYPE, STDOPER_PLAN_FLAG, EMBEDDED_OBJECT_ID.
        params.addParameter("SLIDE");
        params.addParameter(oldObjectID);
        params.addParameter("SLIDE");
        params.addParameter("N");
        params.addParameter(oldObjectID);
        params.addParameter("SLIDE");
        params.addParameter("N");
        params.addParameter(oldObjectID);
        return queryForList(select.toString(), params);
    }

    /**
     * @see IFileDao#selectFileUsedInStdOperation(String
     *      ,String)
     */
    public List selectFileUsedInStdOperation(final String oldObjectId, String whereClause)
    {
        // Lists standard operations whose operation or step text uses the given file. Every branch
        // keeps only revisions with STDOPER_FLAG 'Y' that match a SFFND_STDOPER row on plan id,
        // version, revision, alterations and operation key. The first two branches find 'SLIDE'
        // containers embedding the file through SFCORE_MM_HTREF; the last two find the file itself
        // placed in text, with INTERNAL_FLAG 'N'. Operation branches return NULL for STEP_NO and
        // the operation title, while step branches return the step number and step title in those
        // columns.
        StringBuffer select = new StringBuffer();
        select.append(" SELECT * FROM ( ")
            .append(" SELECT ")
            .append("     A.STDOPER_TAG, A.STDOPER_DESC, A.STDOPER_OBJECT_ID, A.STDOPER_REV, ")
            .append("     A.STATUS, C.OPER_NO, NULL AS STEP_NO, D.OPER_TITLE, ")
            .append("     A.STDOPER_PLAN_ID, A.STDOPER_PLAN_VER, A.STDOPER_PLAN_REV, ")
            .append("     A.STDOPER_PLAN_ALT, A.UPDT_USERID,A.TIME_STAMP, E.SECURITY_GROUP ")
            .append(" FROM ")
            .append("     SFMFG.SFFND_HTREF_OPER_TEXT B, SFMFG.SFPL_OPERATION_REV C, ")
            .append("     SFMFG.SFFND_STDOPER A, SFMFG.SFPL_OPERATION_DESC D, SFCORE_MM_OBJECT E, ")
            .append("     SFCORE_MM_HTREF U, SFCORE_MM_OBJECT V, SFPL_STEP_MM_OBJECT_V X ")
            .append(" WHERE ")
            .append("     B.PLAN_ID = C.PLAN_ID ")
            .append("     AND B.OPER_KEY = C.OPER_KEY ")
            .append("     AND B.OPER_UPDT_NO = C.OPER_UPDT_NO ")
            .append("     AND C.STDOPER_FLAG = ? ")
            .append("     AND C.PLAN_ID = A.STDOPER_PLAN_ID ")
            .append("     AND C.PLAN_VERSION = A.STDOPER_PLAN_VER ")
            .append("     AND C.PLAN_REVISION = A.STDOPER_PLAN_REV ")
            .append("     AND C.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ")
            .append("     AND C.OPER_KEY = A.STDOPER_OPER_KEY ")
            .append("     AND C.PLAN_ID = D.PLAN_ID ")
            .append("     AND C.OPER_KEY = D.OPER_KEY ")
            .append("     AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
            .append("     AND E.OBJECT_ID = A.STDOPER_OBJECT_ID ")
            .append("     AND B.PLAN_ID = X.PLAN_ID ")
            .append("     AND B.OPER_KEY = X.OPER_KEY ")
            .append("     AND B.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append("     AND B.REF_ID = X.REF_ID ")
            .append("     AND D.PLAN_ID = X.PLAN_ID ")
            .append("     AND D.OPER_KEY = X.OPER_KEY ")
            .append("     AND D.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append("     AND C.PLAN_ID = X.PLAN_ID ")
            .append("     AND C.PLAN_VERSION = X.PLAN_VERSION ")
            .append("     AND C.PLAN_REVISION = X.PLAN_REVISION ")
            .append("     AND C.PLAN_ALTERATIONS = X.PLAN_ALTERATIONS ")
            .append("     AND V.OBJECT_ID = X.OBJECT_ID ")
            .append("     AND V.OBJECT_TYPE = ? ")
            .append("     AND U.OBJECT_ID = V.OBJECT_ID ")
            .append("     AND U.EMBEDDED_OBJECT_ID = ? ")
            .append(" UNION ")
            .append(" SELECT ")
            .append("     A.STDOPER_TAG, A.STDOPER_DESC, A.STDOPER_OBJECT_ID, A.STDOPER_REV, ")
            .append("     A.STATUS, C.OPER_NO, C.STEP_NO, D.STEP_TITLE, ")
            .append("     A.STDOPER_PLAN_ID, A.STDOPER_PLAN_VER, A.STDOPER_PLAN_REV, ")
            .append("     A.STDOPER_PLAN_ALT, A.UPDT_USERID,A.TIME_STAMP, E.SECURITY_GROUP ")
            .append(" FROM ")
            .append("     SFMFG.SFFND_HTREF_STEP_TEXT B, SFMFG.SFPL_STEP_REV C, ")
            .append("     SFMFG.SFFND_STDOPER A, SFMFG.SFPL_STEP_DESC D, SFCORE_MM_OBJECT E, ")
            .append("     SFCORE_MM_HTREF U, SFCORE_MM_OBJECT V, SFPL_STEP_MM_OBJECT_V X ")
            .append(" WHERE ")
            .append("     B.PLAN_ID = C.PLAN_ID ")
            .append("     AND B.OPER_KEY = C.OPER_KEY ")
            .append("     AND B.STEP_KEY = C.STEP_KEY ")
            .append("     AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ")
            .append("     AND C.STDOPER_FLAG = ? ")
            .append("     AND C.PLAN_ID = A.STDOPER_PLAN_ID ")
            .append("     AND C.PLAN_VERSION = A.STDOPER_PLAN_VER ")
            .append("     AND C.PLAN_REVISION = A.STDOPER_PLAN_REV ")
            .append("     AND C.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ")
            .append("     AND C.OPER_KEY = A.STDOPER_OPER_KEY ")
            .append("     AND C.PLAN_ID = D.PLAN_ID ")
            .append("     AND C.OPER_KEY = D.OPER_KEY ")
            .append("     AND C.STEP_KEY = D.STEP_KEY ")
            .append("     AND C.STEP_UPDT_NO = D.STEP_UPDT_NO ")
            .append("     AND E.OBJECT_ID = A.STDOPER_OBJECT_ID ")
            .append("     AND B.PLAN_ID = X.PLAN_ID ")
            .append("     AND B.OPER_KEY = X.OPER_KEY ")
            .append("     AND B.STEP_KEY = X.STEP_KEY ")
            .append("     AND B.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("     AND B.REF_ID = X.REF_ID ")
            .append("     AND D.PLAN_ID = X.PLAN_ID ")
            .append("     AND D.OPER_KEY = X.OPER_KEY ")
            .append("     AND D.STEP_KEY = X.STEP_KEY ")
            .append("     AND D.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("     AND C.PLAN_ID = X.PLAN_ID ")
            .append("     AND C.OPER_KEY = X.OPER_KEY ")
            .append("     AND C.STEP_KEY = X.STEP_KEY ")
            .append("     AND C.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("     AND V.OBJECT_ID = X.OBJECT_ID ")
            .append("     AND V.OBJECT_TYPE = ? ")
            .append("     AND U.OBJECT_ID = V.OBJECT_ID ")
            .append("     AND U.EMBEDDED_OBJECT_ID = ? ")
            .append("     UNION ")
            .append(" SELECT ")
            .append("     A.STDOPER_TAG, A.STDOPER_DESC, A.STDOPER_OBJECT_ID, A.STDOPER_REV, ")
            .append("     A.STATUS, C.OPER_NO, NULL AS STEP_NO, D.OPER_TITLE, ")
            .append("     A.STDOPER_PLAN_ID, A.STDOPER_PLAN_VER, A.STDOPER_PLAN_REV, ")
            .append("     A.STDOPER_PLAN_ALT, A.UPDT_USERID,A.TIME_STAMP, E.SECURITY_GROUP ")
            .append(" FROM ")
            .append("     SFMFG.SFFND_HTREF_OPER_TEXT B, SFMFG.SFPL_OPERATION_REV C, ")
            .append("     SFMFG.SFFND_STDOPER A, SFMFG.SFPL_OPERATION_DESC D, SFCORE_MM_OBJECT E, ")
            .append("     SFCORE_OBJECT_TYPE_DEF OT, SFCORE_MM_OBJECT V, SFPL_STEP_MM_OBJECT_V X ")
            .append(" WHERE ")
            .append("     B.PLAN_ID = C.PLAN_ID ")
            .append("     AND B.OPER_KEY = C.OPER_KEY ")
            .append("     AND B.OPER_UPDT_NO = C.OPER_UPDT_NO ")
            .append("     AND C.STDOPER_FLAG = ? ")
            .append("     AND C.PLAN_ID = A.STDOPER_PLAN_ID ")
            .append("     AND C.PLAN_VERSION = A.STDOPER_PLAN_VER ")
            .append("     AND C.PLAN_REVISION = A.STDOPER_PLAN_REV ")
            .append("     AND C.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ")
            .append("     AND C.OPER_KEY = A.STDOPER_OPER_KEY ")
            .append("     AND C.PLAN_ID = D.PLAN_ID ")
            .append("     AND C.OPER_KEY = D.OPER_KEY ")
            .append("     AND C.OPER_UPDT_NO = D.OPER_UPDT_NO ")
            .append("     AND E.OBJECT_ID = A.STDOPER_OBJECT_ID ")
            .append("     AND B.PLAN_ID = X.PLAN_ID ")
            .append("     AND B.OPER_KEY = X.OPER_KEY ")
            .append("     AND B.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append("     AND B.REF_ID = X.REF_ID ")
            .append("     AND D.PLAN_ID = X.PLAN_ID ")
            .append("     AND D.OPER_KEY = X.OPER_KEY ")
            .append("     AND D.OPER_UPDT_NO = X.OPER_UPDT_NO ")
            .append("     AND C.PLAN_ID = X.PLAN_ID ")
            .append("     AND C.PLAN_VERSION = X.PLAN_VERSION ")
            .append("     AND C.PLAN_REVISION = X.PLAN_REVISION ")
            .append("     AND C.PLAN_ALTERATIONS = X.PLAN_ALTERATIONS ")
            .append("     AND V.OBJECT_ID = X.OBJECT_ID ")
            .append("     AND OT.OBJECT_TYPE = V.OBJECT_TYPE ")
            .append("     AND OT.INTERNAL_FLAG = ? ")
            .append("     AND V.OBJECT_ID = ? ")
            .append(" UNION ")
            .append(" SELECT ")
            .append("     A.STDOPER_TAG, A.STDOPER_DESC, A.STDOPER_OBJECT_ID, A.STDOPER_REV, ")
            .append("     A.STATUS, C.OPER_NO, C.STEP_NO, D.STEP_TITLE, ")
            .append("     A.STDOPER_PLAN_ID, A.STDOPER_PLAN_VER, A.STDOPER_PLAN_REV, ")
            .append("     A.STDOPER_PLAN_ALT, A.UPDT_USERID,A.TIME_STAMP, E.SECURITY_GROUP ")
            .append(" FROM ")
            .append("     SFMFG.SFFND_HTREF_STEP_TEXT B, SFMFG.SFPL_STEP_REV C, ")
            .append("     SFMFG.SFFND_STDOPER A, SFMFG.SFPL_STEP_DESC D, SFCORE_MM_OBJECT E, ")
            .append("     SFCORE_OBJECT_TYPE_DEF OT, SFCORE_MM_OBJECT V, SFPL_STEP_MM_OBJECT_V X ")
            .append(" WHERE ")
            .append("     B.PLAN_ID = C.PLAN_ID ")
            .append("     AND B.OPER_KEY = C.OPER_KEY ")
            .append("     AND B.STEP_KEY = C.STEP_KEY ")
            .append("     AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ")
            .append("     AND C.STDOPER_FLAG = ? ")
            .append("     AND C.PLAN_ID = A.STDOPER_PLAN_ID ")
            .append("     AND C.PLAN_VERSION = A.STDOPER_PLAN_VER ")
            .append("     AND C.PLAN_REVISION = A.STDOPER_PLAN_REV ")
            .append("     AND C.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ")
            .append("     AND C.OPER_KEY = A.STDOPER_OPER_KEY ")
            .append("     AND C.PLAN_ID = D.PLAN_ID ")
            .append("     AND C.OPER_KEY = D.OPER_KEY ")
            .append("     AND C.STEP_KEY = D.STEP_KEY ")
            .append("     AND C.STEP_UPDT_NO = D.STEP_UPDT_NO ")
            .append("     AND E.OBJECT_ID = A.STDOPER_OBJECT_ID ")
            .append("     AND B.PLAN_ID = X.PLAN_ID ")
            .append("     AND B.OPER_KEY = X.OPER_KEY ")
            .append("     AND B.STEP_KEY = X.STEP_KEY ")
            .append("     AND B.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("     AND B.REF_ID = X.REF_ID ")
            .append("     AND D.PLAN_ID = X.PLAN_ID ")
            .append("     AND D.OPER_KEY = X.OPER_KEY ")
            .append("     AND D.STEP_KEY = X.STEP_KEY ")
            .append("     AND D.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("     AND C.PLAN_ID = X.PLAN_ID ")
            .append("     AND C.OPER_KEY = X.OPER_KEY ")
            .append("     AND C.STEP_KEY = X.STEP_KEY ")
            .append("     AND C.STEP_UPDT_NO = X.STEP_UPDT_NO ")
            .append("     AND V.OBJECT_ID = X.OBJECT_ID ")
            .append("     AND OT.OBJECT_TYPE = V.OBJECT_TYPE ")
            .append("     AND OT.INTERNAL_FLAG = ? ")
            .append("     AND V.OBJECT_ID = ? ")
            .append(" ) T ");
        // Optional raw SQL filter on the derived table T, with no bind values of its own.
        if (StringUtils.isNotEmpty(whereClause))
        {
            select.append(whereClause);
        }

        ParameterHolder params = new ParameterHolder();
        // Twelve values, three per branch: STDOPER_FLAG 'Y', then 'SLIDE' and the embedded id for
        // the two container branches, or INTERNAL_FLAG 'N' and the object id for the two direct
        // branches.
        params.addParameter("Y");
        params.addParameter("SLIDE");
        params.addParameter(oldObjectId);
        params.addParameter("Y");
        params.addParameter("SLIDE");
        params.addParameter(oldObjectId);
        params.addParameter("Y");
        params.addParameter("N");
        params.addParameter(oldObjectId);
        params.addParameter("Y");
        params.addParameter("N");
        params.addParameter(oldObjectId);
        return queryForList(select.toString(), params);
    }

    public List selectStdOpersUsingPreviousRevision(final String objectTag, final String objectRev, String whereClause, final String objectId)
	{
		// Finds standard operations whose text still uses a revision of the file older than
		// objectRev, with V as that older revision. The first two branches reach operation and
		// step text through a 'SLIDE' container W that embeds V. The last two match V directly
		// through SFPL_STEP_MM_OBJECT_V and require V to share the object type of objectId. All
		// branches keep only STDOPER_FLAG 'Y' revisions that match a SFFND_STDOPER row, and
		// COMPLETE_STDOPER_FLAG is always NULL.
		StringBuffer select = new StringBuffer()
			.append(" SELECT * FROM ( ")
			.append(" SELECT ")
			.append("     V.OBJECT_ID AS OLD_FILE_ID, A.STDOPER_TAG, A.STDOPER_DESC, A.STDOPER_OBJECT_ID, A.STDOPER_REV, ")
			.append("     A.STATUS, A.STDOPER_PLAN_ID, A.STDOPER_PLAN_VER, A.STDOPER_PLAN_REV, ")
			.append("     A.STDOPER_PLAN_ALT, A.UPDT_USERID,A.TIME_STAMP, ")
			.append("     NULL AS COMPLETE_STDOPER_FLAG, V.OBJECT_REV AS OLD_FILE_REV, V.SECURITY_GROUP ")
			.append(" FROM ")
			.append("     SFMFG.SFFND_HTREF_OPER_TEXT B, SFMFG.SFPL_OPERATION_REV C, ")
			.append("     SFMFG.SFFND_STDOPER A, SFCORE_MM_OBJECT V, SFCORE_MM_HTREF U, SFCORE_MM_OBJECT W ")
			.append(" WHERE ")
			.append("     B.OBJECT_ID = W.OBJECT_ID AND ")
			.append("     V.OBJECT_TAG = ? AND ")
			.append("     V.OBJECT_REV < ? AND ")
			.append("     U.EMBEDDED_OBJECT_ID = V.OBJECT_ID AND ")
			.append("     U.OBJECT_ID = W.OBJECT_ID AND ")
			.append("     W.OBJECT_TYPE = ? ")
			.append("     AND B.PLAN_ID = C.PLAN_ID ")
			.append("     AND B.OPER_KEY = C.OPER_KEY ")
			.append("     AND B.OPER_UPDT_NO = C.OPER_UPDT_NO ")
			.append("     AND C.STDOPER_FLAG = ? ")
			.append("     AND C.PLAN_ID = A.STDOPER_PLAN_ID ")
			.append("     AND C.PLAN_VERSION = A.STDOPER_PLAN_VER ")
			.append("     AND C.PLAN_REVISION = A.STDOPER_PLAN_REV ")
			.append("     AND C.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ")
			.append("     AND C.OPER_KEY = A.STDOPER_OPER_KEY ")
			.append(" UNION ")
			.append(" SELECT ")
			.append("     V.OBJECT_ID AS OLD_FILE_ID, A.STDOPER_TAG, A.STDOPER_DESC, A.STDOPER_OBJECT_ID, A.STDOPER_REV, ")
			.append("     A.STATUS,A.STDOPER_PLAN_ID, A.STDOPER_PLAN_VER, A.STDOPER_PLAN_REV, ")
			.append("     A.STDOPER_PLAN_ALT, A.UPDT_USERID,A.TIME_STAMP, ")
			.append("     NULL AS COMPLETE_STDOPER_FLAG, V.OBJECT_REV AS OLD_FILE_REV, V.SECURITY_GROUP ")
			.append(" FROM ")
			.append("     SFMFG.SFFND_HTREF_STEP_TEXT B, SFMFG.SFPL_STEP_REV C, ")
			.append("     SFMFG.SFFND_STDOPER A, SFCORE_MM_OBJECT V, SFCORE_MM_HTREF U, SFCORE_MM_OBJECT W ")
			.append(" WHERE ")
			.append("     B.OBJECT_ID = W.OBJECT_ID AND ")
			.append("     V.OBJECT_TAG = ? AND ")
			.append("     V.OBJECT_REV < ? AND ")
			.append("     U.EMBEDDED_OBJECT_ID = V.OBJECT_ID AND ")
			.append("     U.OBJECT_ID = W.OBJECT_ID AND ")
			.append("     W.OBJECT_TYPE = ? ")
			.append("     AND B.PLAN_ID = C.PLAN_ID ")
			.append("     AND B.OPER_KEY = C.OPER_KEY ")
			.append("     AND B.STEP_KEY = C.STEP_KEY ")
			.append("     AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ")
			.append("     AND C.STDOPER_FLAG = ? ")
			.append("     AND C.PLAN_ID = A.STDOPER_PLAN_ID ")
			.append("     AND C.PLAN_VERSION = A.STDOPER_PLAN_VER ")
			.append("     AND C.PLAN_REVISION = A.STDOPER_PLAN_REV ")
			.append("     AND C.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ")
			.append("     AND C.OPER_KEY = A.STDOPER_OPER_KEY ")
			.append(" UNION ")
			.append(" SELECT ")
			.append("     V.OBJECT_ID AS OLD_FILE_ID, A.STDOPER_TAG, A.STDOPER_DESC, A.STDOPER_OBJECT_ID, A.STDOPER_REV, ")
			.append("     A.STATUS, A.STDOPER_PLAN_ID, A.STDOPER_PLAN_VER, A.STDOPER_PLAN_REV, ")
			.append("     A.STDOPER_PLAN_ALT, A.UPDT_USERID,A.TIME_STAMP, ")
			.append("     NULL AS COMPLETE_STDOPER_FLAG, V.OBJECT_REV AS OLD_FILE_REV, V.SECURITY_GROUP ")
			.append(" FROM ")
			.append("     SFMFG.SFFND_HTREF_OPER_TEXT B, SFMFG.SFPL_OPERATION_REV C, ")
			.append("     SFMFG.SFFND_STDOPER A, SFCORE_MM_OBJECT V, SFCORE_MM_OBJECT W, SFPL_STEP_MM_OBJECT_V X ")
			.append(" WHERE ")
			.append("     V.OBJECT_TAG = ? AND ")
			.append("     V.OBJECT_REV < ? ")
			.append(" 	  AND V.OBJECT_ID = X.OBJECT_ID ")
			.append(" 	  AND V.OBJECT_TYPE = W.OBJECT_TYPE ")
			.append(" 	  AND W.OBJECT_ID = ? ")
			.append("     AND B.PLAN_ID = C.PLAN_ID ")
			.append("     AND B.OPER_KEY = C.OPER_KEY ")
			.append("     AND B.OPER_UPDT_NO = C.OPER_UPDT_NO ")
			.append("     AND C.STDOPER_FLAG = ? ")
			.append("     AND C.PLAN_ID = A.STDOPER_PLAN_ID ")
			.append("     AND C.PLAN_VERSION = A.STDOPER_PLAN_VER ")
			.append("     AND C.PLAN_REVISION = A.STDOPER_PLAN_REV ")
			.append("     AND C.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ")
			.append("     AND C.OPER_KEY = A.STDOPER_OPER_KEY ")
			.append("     AND B.PLAN_ID = X.PLAN_ID ")
			.append("     AND B.OPER_KEY = X.OPER_KEY ")
			.append("     AND B.OPER_UPDT_NO = X.OPER_UPDT_NO ")
			.append("     AND B.REF_ID = X.REF_ID ")
			.append("     AND C.PLAN_ID = X.PLAN_ID ")
			.append("     AND C.PLAN_VERSION = X.PLAN_VERSION ")
			.append("     AND C.PLAN_REVISION = X.PLAN_REVISION ")
			.append("     AND C.PLAN_ALTERATIONS = X.PLAN_ALTERATIONS ")
			.append("     AND C.OPER_KEY = X.OPER_KEY ")
			.append(" UNION ")
			.append(" SELECT ")
			.append("     V.OBJECT_ID AS OLD_FILE_ID, A.STDOPER_TAG, A.STDOPER_DESC, A.STDOPER_OBJECT_ID, A.STDOPER_REV, ")
			.append("     A.STATUS,A.STDOPER_PLAN_ID, A.STDOPER_PLAN_VER, A.STDOPER_PLAN_REV, ")
			.append("     A.STDOPER_PLAN_ALT, A.UPDT_USERID,A.TIME_STAMP, ")
			.append("     NULL AS COMPLETE_STDOPER_FLAG, V.OBJECT_REV AS OLD_FILE_REV, V.SECURITY_GROUP ")
			.append(" FROM ")
			.append("     SFMFG.SFFND_HTREF_STEP_TEXT B, SFMFG.SFPL_STEP_REV C, ")
			.append("     SFMFG.SFFND_STDOPER A, SFCORE_MM_OBJECT V, SFCORE_MM_OBJECT W, SFPL_STEP_MM_OBJECT_V X ")
			.append(" WHERE ")
			.append("     V.OBJECT_TAG = ? AND ")
			.append("     V.OBJECT_REV < ? ")
			.append(" 	  AND V.OBJECT_ID = X.OBJECT_ID ")
			.append(" 	  AND V.OBJECT_TYPE = W.OBJECT_TYPE ")
			.append(" 	  AND W.OBJECT_ID = ? ")
			.append(" 	  AND B.PLAN_ID = C.PLAN_ID ")
			.append("     AND B.OPER_KEY = C.OPER_KEY ")
			.append("     AND B.STEP_KEY = C.STEP_KEY ")
			.append("     AND B.STEP_UPDT_NO = C.STEP_UPDT_NO ")
			.append("     AND C.STDOPER_FLAG = ? ")
			.append("     AND C.PLAN_ID = A.STDOPER_PLAN_ID ")
			.append("     AND C.PLAN_VERSION = A.STDOPER_PLAN_VER ")
			.append("     AND C.PLAN_REVISION = A.STDOPER_PLAN_REV ")
			.append("     AND C.PLAN_ALTERATIONS = A.STDOPER_PLAN_ALT ")
			.append("     AND C.OPER_KEY = A.STDOPER_OPER_KEY ")
			.append("     AND B.PLAN_ID = X.PLAN_ID ")
			.append("     AND B.OPER_KEY = X.OPER_KEY ")
			.append("     AND B.STEP_KEY = X.STEP_KEY ")
			.append("     AND B.STEP_UPDT_NO = X.STEP_UPDT_NO ")
			.append("     AND B.REF_ID = X.REF_ID ")
			.append("     AND C.PLAN_ID = X.PLAN_ID ")
			.append("     AND C.PLAN_VERSION = X.PLAN_VERSION ")
			.append("     AND C.PLAN_REVISION = X.PLAN_REVISION ")
			.append("     AND C.PLAN_ALTERATIONS = X.PLAN_ALTERATIONS ")
			.append("     AND C.OPER_KEY = X.OPER_KEY ")
			.append("     AND C.STEP_KEY = X.STEP_KEY ")
			.append("     AND C.STEP_UPDT_NO = X.STEP_UPDT_NO ")
			.append(" ) T ");

		// Optional raw SQL applied to T, as in the other usage queries.
		if (StringUtils.isNotEmpty(whereClause))
		{
			select.append(whereClause);
		}

		ParameterHolder params = new ParameterHolder();

		// Sixteen values, four per branch. The container branches take tag, revision, 'SLIDE' for
		// W.OBJECT_TYPE and 'Y' for STDOPER_FLAG.
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		params.addParameter("SLIDE");
		params.addParameter("Y");
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		params.addParameter("SLIDE");
		params.addParameter("Y");
		// The direct branches replace 'SLIDE' with objectId, which selects the row W whose
		// OBJECT_TYPE V must share.
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		params.addParameter(objectId);
		params.addParameter("Y");
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		params.addParameter(objectId);
		params.addParameter("Y");
		return queryForList(select.toString(), params);
	}

	/**
     * @see IFileDao#selectFileDetails(String)
     */
	public Map selectFileDetails(String objectId)
	{
		// Returns one file's details as a map under the aliases callers read: FILE_NAME from
		// OBJECT_REFERENCE, ORIGINAL_FILE_LOCATION from OBJECT_PARAMETERS, FILE_TYPE from FORMAT,
		// and the same id under both OLD_OBJECT_ID and OBJECT_ID. OBJECT_REV is cast to INTEGER so
		// the map holds a number. A row comes back only when the object has a classification row,
		// a type with INTERNAL_FLAG 'N' and ACQUIRE_EXPRESS 'N'.
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("        OBJECT_REFERENCE AS FILE_NAME, ")
			.append("        C.OBJECT_TAG, ")
			.append("        C.OBJECT_TYPE, ")
			.append("        CAST(C.OBJECT_REV AS INTEGER) AS OBJECT_REV, ")
			.append("        C.OBJECT_DESC, ")
			.append("        OBJECT_PARAMETERS AS ORIGINAL_FILE_LOCATION, ")
			.append("        FORMAT AS FILE_TYPE, ")
			.append("        C.CLASSIFICATION, ")
			.append("        C.SECURITY_GROUP, ")
			.append("        C.OBSOLETE_RECORD_FLAG, ")
			.append("        A.UPDT_USERID, ")
			.append("        A.TIME_STAMP, ")
			.append("        A.OBJECT_ID as OLD_OBJECT_ID, ")
			.append("        A.OBJECT_ID as OBJECT_ID, ")
			.append("        C.DOC_TYPE ")
			.append(" FROM ")
			.append("        SFFND_OBJECT_CLASSIFICATION A, ")
			.append("        SFCORE_MM_OBJECT C, ")
			.append("        SFCORE_OBJECT_TYPE_DEF OD ")
			.append(" WHERE ")
			.append("        C.OBJECT_ID = ? ")
			.append("        AND C.OBJECT_TYPE = OD.OBJECT_TYPE")
			.append("        AND OD.INTERNAL_FLAG = 'N' ")
			.append("        AND ACQUIRE_EXPRESS = 'N' ")
			.append("        AND A.OBJECT_ID = C.OBJECT_ID ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(objectId);
		return queryForMap(select.toString(), params);
	}

	/**
	 * @see IFileDao#updateObjectDescription(String,String,String,String,String,String,String,String,String)
	 */
	public void updateObjectDescription(String commodityJurisdiction, String commodityClassification,
		String obsoleteRecordFlag, String objectId, String documentType, String documentSubtype, String workFlow,
		String releasePackage, String objectVer)
	{
		// Second updateObjectDescription overload. It does not write OBJECT_DESC; it sets
		// commodity fields, version, PWP_ID, obsolete flag and the document type, subtype and work
		// flow, and stamps the user from ContextUtil. The update count is discarded. documentType,
		// documentSubtype and workFlow are the same three keys that selectTaskInfo uses to find a
		// task.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFCORE_MM_OBJECT ")
			.append("SET ")
			.append("    COMMODITY_JURISDICTION = ?, ")
			.append("    COMMODITY_CLASSIFICATION = ?, ")
			.append("    OBJECT_VER = ?, ")
			.append("    PWP_ID = ?, ")
			.append("    OBSOLETE_RECORD_FLAG = ?, ")
			.append("	DOC_TYPE = ?, ")
			.append("	DOC_SUB_TYPE = ?, ")
			.append("	WORK_FLOW = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction())
			.append("WHERE ")
			.append("    OBJECT_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		// Marker order differs from argument order: objectVer goes to OBJECT_VER and
		// releasePackage to PWP_ID, both before the obsolete flag. Moving a column in the SET list
		// requires moving its line here too.
		params.addParameter(commodityJurisdiction);
		params.addParameter(commodityClassification);
		params.addParameter(objectVer);
		params.addParameter(releasePackage);
		params.addParameter(obsoleteRecordFlag);
		params.addParameter(documentType);
		params.addParameter(documentSubtype);
		params.addParameter(workFlow);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter(objectId);
		update(updateSql.toString(), params);
	}

	/**
	 * @see IFileDao#selectFileExists(String)
	 */
	public boolean selectFileExists(String objectId)
	{
		// True when the object passes the same joins and filters as selectFileDetails
		// (classification row present, non-internal type, ACQUIRE_EXPRESS 'N'), so a true result
		// means selectFileDetails finds a row for the same id.
		boolean fileExists = false;
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ")
			.append("FROM ")
			.append("    SFFND_OBJECT_CLASSIFICATION A,SFCORE_MM_OBJECT C, SFCORE_OBJECT_TYPE_DEF OD ")
			.append("WHERE ")
			.append("    C.OBJECT_TYPE = OD.OBJECT_TYPE ")
			.append("    AND OD.INTERNAL_FLAG = 'N' ")
			.append("    AND C.ACQUIRE_EXPRESS = 'N' ")
			.append("    AND A.OBJECT_ID=C.OBJECT_ID ")
			.append("    AND C.OBJECT_ID = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter("X");
		params.addParameter(objectId);
		List list = queryForList(selectSql.toString(), params);

		if (list.size() > 0)
		{
			fileExists = true;
		}
		return fileExists;
	}

	/**
	 * @see IFileDao#selectItemId(String,String)
	 */
	public String selectItemId(String partNumber, String partChange)
	{
		// Resolves an item id from part number and part change through SFPL_ITEM_DESC_MASTER_ALL;
		// both values must match.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ITEM_ID ")
			.append("FROM ")
			.append("    SFPL_ITEM_DESC_MASTER_ALL ")
			.append("WHERE ")
			.append("    PART_NO = ? AND ")
			.append("    PART_CHG = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(partNumber);
		parameters.addParameter(partChange);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#selectRelatedDocuments(String)
	 */
	public List selectRelatedDocuments(String itemId )
	{
		// Returns every link of the item to a file, with updater and obsolete flag, as one map per
		// SFPL_ITEM_MM_OBJECT_XREF row. DEFAULT_FLAG is not selected, so callers cannot tell the
		// default link from this result.
		StringBuffer selectSql = new StringBuffer()
		.append("	SELECT ITEM_ID, 	")
		.append("	       OBJECT_ID, 	")
		.append("	       UPDT_USERID, 	")
		.append("	       OBSOLETE_RECORD_FLAG	")
		.append("	  FROM SFPL_ITEM_MM_OBJECT_XREF ")
		.append("	 WHERE ITEM_ID = ?	");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(itemId);

		return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * @see IFileDao#selectPLMActions(String)
	 */
	public List <Map<String, Object> > selectPLMActions(String objectId)
	{
		StringBuffer selectSql = new StringBuffer();
		
		// Builds the list of actions for an attachment parent, assembling the command text inside
		// SQL with nested SFDB_CONCAT_VARCHAR calls that each join two strings. Without a
		// PLUGIN_VIEWER, the command carries the parent OBJECT_ID; with one, it carries the action
		// type's CLASSIFICATION and the plugin name instead. Both forms end with the new-tab and
		// location arguments, with TEXT_DATA as the location, followed by two closing parentheses.
		selectSql.append("SELECT ACTION_TYPE_DESC AS CAPTION,")
		.append("       CASE WHEN PLUGIN_VIEWER IS NULL THEN") 
		.append("           SFMFG.SFDB_CONCAT_VARCHAR(SFMFG.SFDB_CONCAT_VARCHAR(SFMFG.SFDB_CONCAT_VARCHAR")
		.append("           (SFMFG.SFDB_CONCAT_VARCHAR('ExtInvoke(OmniDocs(OBJECT_ID=',A.PARENT_OBJECT_ID),")
		.append("           ',@InvokeTab=New,@Location='),TEXT_DATA),'))')")
		.append("          ELSE")
		.append("           SFMFG.SFDB_CONCAT_VARCHAR(SFMFG.SFDB_CONCAT_VARCHAR(SFMFG.SFDB_CONCAT_VARCHAR")
		.append("           (SFMFG.SFDB_CONCAT_VARCHAR(SFMFG.SFDB_CONCAT_VARCHAR")
		.append("           (SFMFG.SFDB_CONCAT_VARCHAR('ExtInvoke(OmniDocs(@Classification=',B.CLASSIFICATION),")
		.append("           ',@Plugin='),B.PLUGIN_VIEWER),',@InvokeTab=New,@Location='),TEXT_DATA),'))')")
		.append("        END AS COMMAND, B.PLUGIN_VIEWER, TEXT_DATA")
		.append("  FROM SFCORE_ATTACHMENT_OBJECT      A,")
		.append("       SFCORE_ATTACHMENT_ACTION_TYPE B")
		.append(" WHERE A.PARENT_OBJECT_TYPE = B.PARENT_OBJECT_TYPE")
		.append("  AND A.ACTION_TYPE = B.ACTION_TYPE")
		.append("  AND A.PARENT_OBJECT_ID = ? ")
		.append("  ORDER BY DEFAULT_ACTION_FLAG DESC ");

		// The only bound value is the parent object id. ORDER BY DEFAULT_ACTION_FLAG DESC puts 'Y'
		// before 'N' in character order, so a default action comes first in the list.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(objectId);

		return queryForList(selectSql.toString(),parameters);
	}

	/**
	 * @see IFileDao#setDefaultFlag(String,String)
	 */
	public int setDefaultFlag(String itemId, String objectId )
	{
		// Rewrites DEFAULT_FLAG on every cross-reference row of the item in one statement: the row
		// whose OBJECT_ID equals objectId becomes 'Y' and all others 'N'. For an item with links A
		// ('Y') and B ('N'), setDefaultFlag(item, B) leaves A 'N' and B 'Y' and returns 2; if
		// objectId is not linked, the item ends with no default. Every touched row gets the
		// current user, time and LAST_ACTION 'UPDATED'.
		StringBuffer updatePlan = new StringBuffer()
		.append("	UPDATE	")
		.append("	     SFPL_ITEM_MM_OBJECT_XREF	")
		.append("	SET DEFAULT_FLAG = (CASE WHEN OBJECT_ID = ? THEN 'Y' ELSE 'N' END) ,	")
		.append("	    UPDT_USERID = ? ,	")
		.append("    TIME_STAMP = ")
		.append(getTimestampFunction() + ", ")
		.append("    LAST_ACTION = ? ")
		.append("	WHERE ITEM_ID = ?	");

		ParameterHolder planParams = new ParameterHolder();
		// objectId is bound first because the CASE in SET comes before the other markers; the item
		// id is last for the WHERE test.
		planParams.addParameter(objectId);
		planParams.addParameter(ContextUtil.getUsername());
		planParams.addParameter("UPDATED");
		planParams.addParameter(itemId);

		return update(updatePlan.toString(), planParams);
	}

	/**
	 * @see IFileDao#checkDocumentIsDefault(String,String)
	 */
	public boolean checkDocumentIsDefault(String itemId, String objectId)
	{
		// True when the item's link to this object has DEFAULT_FLAG 'Y'; a non-default or missing
		// link returns false.
		boolean obsoletePartExist = false;
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
            .append(getDualTable())
            .append("WHERE ")
			.append("    EXISTS ( ")
			.append("    SELECT ")
			.append("    ? ")
			.append("    FROM ")
			.append("        SFPL_ITEM_MM_OBJECT_XREF ")
			.append("    WHERE ")
			.append("            ITEM_ID = ?  ")
			.append("      AND   OBJECT_ID  = ? ")
			.append("      AND   DEFAULT_FLAG = ? ")
			.append(") ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(itemId);
		parameters.addParameter(objectId);
		parameters.addParameter("Y");

		List obsoletePartList = queryForList(selectSql.toString(), parameters);

		if (obsoletePartList.size() > 0)
		{
			obsoletePartExist = true;
		}
		return obsoletePartExist;
	}

	public Map selectTaskInfo(String documentType,String documentSubType,String workFlow)
	{
		// Looks up the starting task for a document. The type definition row for type, subtype and
		// work flow supplies TASK_TYPE, and the work flow row leaving that task from queue type
		// and status 'INITIAL' supplies TO_QUEUE_TYPE. Both are returned together as one map.
		StringBuffer selectSql = new StringBuffer()
							.append(" SELECT D.TASK_TYPE, W.TO_QUEUE_TYPE			")
							.append("   FROM SFFND_DOC_TYPE_DEF D, SFFND_WORK_FLOW W ")
							.append("  WHERE D.DOC_TYPE = ?                          ")
							.append("    AND D.DOC_SUB_TYPE = ?                      ")
							.append("    AND D.WORK_FLOW = ?                        ")
							.append("    AND W.FROM_TASK_TYPE = D.TASK_TYPE          ")
							.append("    AND W.FROM_QUEUE_TYPE = ?                   ")
							.append("    AND W.FROM_STATUS = ?                       ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(documentType);
		params.addParameter(documentSubType);
		params.addParameter(workFlow);
		// Both trailing markers take 'INITIAL', for FROM_QUEUE_TYPE and FROM_STATUS.
		params.addParameter("INITIAL");
		params.addParameter("INITIAL");
		return queryForMap(selectSql.toString(), params);
	}

	/**
	 * @see IFileDao#isExternalIncompleteMmObject(String)
	 */
	public boolean isExternalIncompleteMmObject(String objectId)
	{
		// True when the object row has EXTERNAL_INCOMPLETE_FLAG 'Y'; null or any other value gives
		// false.
		boolean isExtIncompleteObject = false;

		StringBuffer select = new StringBuffer()
			.append("SELECT  ? ")
            .append(getDualTable())
            .append("    WHERE EXISTS ( ")
			.append("   SELECT  ?     ")
			.append("  FROM SFCORE_MM_OBJECT A  ")
			.append("     WHERE A.OBJECT_ID = ?     ")
			.append("   	AND A.EXTERNAL_INCOMPLETE_FLAG = ? ) ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(objectId);
		params.addParameter("Y");

		List list = queryForList(select.toString(), params);

		if ( list.size() > 0 )
		{
			isExtIncompleteObject = true;
		}
		return isExtIncompleteObject;
	}

	/**
	 * @see IFileDao#selectObjectIdCreatedOnTheFly(String)
	 */
	public List selectObjectIdCreatedOnTheFly(String objectIdList)
	{
		// Returns the ids from the given list whose ACQUIRE_EXPRESS is 'Y'. The id list goes
		// through dynamicInWhereClause, whose output is appended to the SQL text as the OBJECT_ID
		// condition; only the flag is added to the parameter holder.
		StringBuffer selectSql = new StringBuffer()
									.append(" SELECT OBJECT_ID 			")
									.append(" FROM SFCORE_MM_OBJECT     ")
									.append(" WHERE ACQUIRE_EXPRESS = ? ")
									.append(" AND                       ")
									.append(SoluminaUtils.dynamicInWhereClause(objectIdList, "OBJECT_ID"));

		ParameterHolder params = new ParameterHolder();
		params.addParameter("Y");
		return queryForList(selectSql.toString(),params);
	}

	/**
	 * @see IFileDao#isOjbectReferenceExists(String)
	 */
	public boolean isOjbectReferenceExists(String objectId)
	{
		// True when the object appears in SFIFC_SLIDE_OBJECTS_VIEW and its own SFCORE_MM_OBJECT
		// row has ACQUIRE_EXPRESS 'Y'. An object in the view with 'N' returns false.
		boolean fileReferenceExist = false;
		StringBuffer selectSql = new StringBuffer()
			            .append(" SELECT V.OBJECT_ID									")
			            .append("   FROM SFIFC_SLIDE_OBJECTS_VIEW V, SFCORE_MM_OBJECT S ")
			            .append("  WHERE V.OBJECT_ID = ?                                ")
			    		.append("    AND V.OBJECT_ID = S.OBJECT_ID                      ")
			    		.append("    AND S.ACQUIRE_EXPRESS = ?                        ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(objectId);
		params.addParameter("Y");

		List fileReferenceList = queryForList(selectSql.toString(), params);

		if (fileReferenceList.size() > 0)
		{
			fileReferenceExist = true;
		}
		return fileReferenceExist;
	}

	/**
	 * @see IFileDao#selectEmbeddedObjectIdForObjectId(String,String)
	 */
	public List selectEmbeddedObjectIdForObjectId(String objectId, String acquireExpress)
	{
		// Lists the objects embedded in a container, filtered by the embedded object's
		// ACQUIRE_EXPRESS. The column is aliased OBJECT_ID, so each map holds the embedded id
		// under that key, not the container id.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT A.EMBEDDED_OBJECT_ID AS OBJECT_ID			")
		.append("   FROM SFCORE_MM_HTREF A, SFCORE_MM_OBJECT B  ")
		.append("  WHERE A.OBJECT_ID = ?                        ")
		.append("    AND A.EMBEDDED_OBJECT_ID = B.OBJECT_ID    ")
		.append("    AND B.ACQUIRE_EXPRESS = ?                ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(objectId);
		params.addParameter(acquireExpress);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * @see IFileDao#isEmbeddedObjectIdHasReferenceExists(String)
	 */
	public boolean isEmbeddedObjectIdHasReferenceExists(String objectId)
	{
		// True when any SFCORE_MM_HTREF row names the object as embedded, whatever the container.
		boolean fileReferenceExist = false;
		StringBuffer selectSql = new StringBuffer()
						.append(" SELECT A.OBJECT_ID		")
						.append("   FROM SFCORE_MM_HTREF A  ")
						.append("  WHERE A.EMBEDDED_OBJECT_ID = ?   ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(objectId);

		List fileReferenceList = queryForList(selectSql.toString(), params);

		if (fileReferenceList.size() > 0)
		{
			fileReferenceExist = true;
		}
		return fileReferenceExist;
	}

	/**
	 * @see IFileDao#deleteFileReference(String, String)
	 */
	public int deleteFileReference(String tableName, String objectId)
	{
		// Deletes the object's rows from the table the caller names. The name is placed into the
		// SQL text as given rather than bound, so it must be a complete table name that has an
		// OBJECT_ID column. Returns the number of rows deleted.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM  ")
			.append(tableName)
			.append("  WHERE ")
			.append("  OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(objectId);
		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#latestPreviousRevObjectDetail(String)
	 */
	public Map latestPreviousRevObjectDetail(String objectTag)
	{
		// Returns status and id of the revision just below the highest numeric revision for a tag,
		// among non-internal types. The subquery casts OBJECT_REV to NUMERIC and takes MAX minus
		// one: with revisions 1, 2 and 3 it yields 2, and the row at revision 2 is returned. With
		// only revision 1 the target is 0, and with a gap such as revisions 1 and 3 the target 2
		// matches no row.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    A.STATUS, ")
			.append("    A.OBJECT_ID ")
			.append("FROM  ")
			.append("    SFCORE_MM_OBJECT A, SFCORE_OBJECT_TYPE_DEF B ")
			.append("WHERE ")
			.append(" A.OBJECT_TAG = ? AND ")
			.append(" A.OBJECT_TYPE = B.OBJECT_TYPE AND ")
			.append(" B.INTERNAL_FLAG = ? AND ")
			.append("    A.OBJECT_REV = ( SELECT MAX( CAST( C.OBJECT_REV AS NUMERIC )-1 ) ")
			.append("                     FROM  SFCORE_MM_OBJECT C, SFCORE_OBJECT_TYPE_DEF D ")
			.append("                     WHERE C.OBJECT_TYPE = D.OBJECT_TYPE AND ")
			.append("                     C.OBJECT_TAG = ? AND ")
			.append("                     D.INTERNAL_FLAG = ? ) ");

		ParameterHolder parameters = new ParameterHolder();

		// Tag and INTERNAL_FLAG 'N' are bound twice, once for the outer row and once for the MAX
		// subquery, so both look at the same set of revisions.
		parameters.addParameter(objectTag);
		parameters.addParameter("N");
		parameters.addParameter(objectTag);
		parameters.addParameter("N");
		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#selectLatestObjectDetail(String,String)
	 */
	public Map selectLatestObjectDetail(String objectTag, String objectType)
	{
		// Returns status, id, revision and obsolete flag of a tag's highest numeric revision.
		// objectType 'File' selects non-internal types and leaves the type unrestricted. Any other
		// value selects internal types and fixes OBJECT_TYPE, mapping 'Illustration' to 'SLIDE',
		// 'Standard Operation' to 'STDOPER' and 'Standard Text' to 'STDTEXT', and passing other
		// values through unchanged. The same filters apply to the outer row and the MAX subquery.
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT ")
			.append("    A.STATUS, ")
			.append("    A.OBJECT_ID, ")
			.append("    A.OBJECT_REV, ")
			.append("    A.OBSOLETE_RECORD_FLAG ")
			.append("FROM  ")
			.append("    SFCORE_MM_OBJECT A, SFCORE_OBJECT_TYPE_DEF B ")
			.append("WHERE ")
			.append(" A.OBJECT_TAG = ? AND ")
			.append(" A.OBJECT_TYPE = B.OBJECT_TYPE AND ")
			.append(" B.INTERNAL_FLAG = ? AND ")
			.append(" A.OBJECT_TYPE = (CASE WHEN ? = ? THEN A.OBJECT_TYPE ELSE ? END) AND ")
			.append("    A.OBJECT_REV = ( SELECT MAX( CAST( C.OBJECT_REV AS NUMERIC ) ) ")
			.append("                     FROM  SFCORE_MM_OBJECT C, SFCORE_OBJECT_TYPE_DEF D ")
			.append("                     WHERE C.OBJECT_TYPE = D.OBJECT_TYPE AND ")
			.append("                     C.OBJECT_TAG = ? AND ")
			.append("                     C.OBJECT_TYPE = (CASE WHEN ? = ? THEN C.OBJECT_TYPE ELSE ? END) AND ")
			.append("                     D.INTERNAL_FLAG = ? ) ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(objectTag);
		// INTERNAL_FLAG is 'N' for 'File' and 'Y' for every other type, null included, since
		// StringUtils.equals treats null as unequal to 'File'.
		if ( StringUtils.equals(objectType, "File") )
		{
			parameters.addParameter("N");
		}
		else
		{
			parameters.addParameter("Y");
		}
		// These three fill CASE WHEN ? = ? THEN A.OBJECT_TYPE ELSE ? END. With 'File', the test
		// holds and the predicate becomes A.OBJECT_TYPE = A.OBJECT_TYPE, so only rows with a NULL
		// type are dropped. With 'Illustration', the test fails and the predicate becomes
		// A.OBJECT_TYPE = 'SLIDE'.
		parameters.addParameter(objectType);

		parameters.addParameter("File");

		// For 'File' the ELSE value is never used, so objectType itself is bound only to keep the
		// marker count.
		if ( !StringUtils.equals(objectType, "File") )
		{
			if ( StringUtils.equals(objectType, "Illustration") )
			{
				parameters.addParameter("SLIDE");
			}
			else if ( StringUtils.equals(objectType, "Standard Operation") )
			{
				parameters.addParameter("STDOPER");
			}
			else if ( StringUtils.equals(objectType, "Standard Text") )
			{
				parameters.addParameter("STDTEXT");
			}
			else
			{
				parameters.addParameter(objectType);
			}
		}
		else
		{
			parameters.addParameter(objectType);
		}

		// The second set, in the same order, fills the subquery's C.OBJECT_TAG and its CASE
		// markers.
		parameters.addParameter(objectTag);
		parameters.addParameter(objectType);
		parameters.addParameter("File");

		if ( !StringUtils.equals(objectType, "File") )
		{
			if ( StringUtils.equals(objectType, "Illustration") )
			{
				parameters.addParameter("SLIDE");
			}
			else if ( StringUtils.equals(objectType, "Standard Operation") )
			{
				parameters.addParameter("STDOPER");
			}
			else if ( StringUtils.equals(objectType, "Standard Text") )
			{
				parameters.addParameter("STDTEXT");
			}
			else
			{
				parameters.addParameter(objectType);
			}
		}
		else
		{
			parameters.addParameter(objectType);
		}

		// The last marker is the subquery's D.INTERNAL_FLAG, chosen the same way as the first
		// flag; ten values are bound in all.
		if ( StringUtils.equals(objectType, "File") )
		{
			parameters.addParameter("N");
		}
		else
		{
			parameters.addParameter("Y");
		}

		return queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#updateEmbeddedObjectIdForSlide(String,String,String)
	 */
	public int updateEmbeddedObjectIdForSlide(String objectId, String embeddedObjectId, String embeddedObjectIdToUpdate)
	{
		// Repoints a container's embedding link: rows of SFCORE_MM_HTREF for objectId that
		// currently embed embeddedObjectIdToUpdate are changed to embed embeddedObjectId. Returns
		// 0 when the container has no link to the old id.
		StringBuffer updateSql = new StringBuffer()
								.append("UPDATE ")
								.append("    SFCORE_MM_HTREF ")
								.append("SET  ")
								.append("    EMBEDDED_OBJECT_ID = ? ")
								.append("WHERE ")
								.append("    OBJECT_ID = ? AND ")
								.append("    EMBEDDED_OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// The new embedded id is bound first because SET comes before the WHERE keys.
		parameters.addParameter(embeddedObjectId);
		parameters.addParameter(objectId);
		parameters.addParameter(embeddedObjectIdToUpdate);
		return update(updateSql.toString(), parameters);
	}

	/**
	 * @see IFileDao#selectReferencedObjectCount(String,Number,Number)
	 */
	public int selectReferencedObjectCount(String planId, Number operationKey, Number operationUpdateNumber)
	{
		// Counts the SFPL_OPERATION_REV rows that share the plan, operation key and operation
		// update number, read as an int from REFERENCE_COUNT. A result above 1 means that
		// operation update appears in more than one revision row.
		String selectSql = "SELECT " +
						   "     COUNT(*) AS REFERENCE_COUNT " +
						   "  FROM " +
						   "     SFPL_OPERATION_REV " +
						   "  WHERE " +
						   "     PLAN_ID = ? " +
						   " AND OPER_KEY = ? " +
						   " AND OPER_UPDT_NO = ? ";

 		ParameterHolder parameters = new ParameterHolder();

 		parameters.addParameter(planId);
 		parameters.addParameter(operationKey);
 		parameters.addParameter(operationUpdateNumber);

 		return queryForInt(selectSql, parameters);
	}

	/**
	 * @see IFileDao#insertDiscrepancyItemAttachment(String,Number,String)
	 */
	public void insertDiscrepancyItemAttachment(String discrepancyId, Number discrepancyLineNumber, String objectId)
	{
		// Attaches an object to a discrepancy line, stamping the current user, database time and
		// LAST_ACTION 'INSERTED'; the line number is bound as a Number.
		String insertSql = new StringBuilder()
				.append("INSERT INTO SFQA_DISC_ITEM_ATTACHMENTS (")
 				.append("     DISC_ID,")
 				.append("     DISC_LINE_NO,")
 				.append("     OBJECT_ID,")
 				.append("     UPDT_USERID,")
 				.append("     TIME_STAMP,")
 				.append("     LAST_ACTION) ")
 				.append("VALUES  (")
 				.append("     ? ,")
 				.append("     ? ,")
 				.append("     ? ,")
 				.append("     ? ,")
 				.append("     " + getTimestampFunction() + " , ")
                .append("    ? ) ")
 				.toString();
		ParameterHolder parameters = new ParameterHolder();
		// Five values for the five markers; the timestamp expression sits inlined between the user
		// and the last action.
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		parameters.addParameter(objectId);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		insert(insertSql, parameters);
	}

	/**
	 * @see IFileDao#insertCaAttachment(String,String)
	 */
	public void insertCaAttachment(String caId, String objectId)
	{
		// Attaches an object to a CA record in SFQA_CA_ATTACHMENTS, with the same user, time and
		// LAST_ACTION stamping as the discrepancy insert.
		String insertSql = new StringBuilder()
				.append("INSERT INTO SFQA_CA_ATTACHMENTS (")
				.append("     CA_ID ,")
				.append("     OBJECT_ID ,")
				.append("     UPDT_USERID ,")
				.append("     TIME_STAMP ,")
				.append("     LAST_ACTION ) ")
				.append("VALUES  (")
				.append("     ? ,")
				.append("     ? ,")
				.append("     ? ,")
				.append("     " + getTimestampFunction() + " , ")
				.append("    ? ) ")
				.toString();
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(caId);
		parameters.addParameter(objectId);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");
		insert(insertSql, parameters);
	}

}
