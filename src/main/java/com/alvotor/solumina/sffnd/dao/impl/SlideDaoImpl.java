/*
 * Reads and writes multimedia object records, mainly rows of SFCORE_MM_OBJECT, through the JDBC
 * helpers inherited from JdbcDaoSupport. Most methods build SQL text with positional placeholders
 * and bind values through a ParameterHolder, so the order of addParameter calls must match the
 * order of the question marks. New revisions are made with INSERT ... SELECT statements that copy
 * most columns from an existing row and override a chosen few. Embedded-object links are read from
 * SFCORE_MM_HTREF directly, but deleted and inserted through stored procedures called with Spring
 * callable-statement callbacks. Database-specific fragments from getTimestampFunction and
 * getDualTable are spliced into the SQL text rather than bound.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ISlideDao;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.support.lob.LobHandler;

/**
 * Declared abstract, so only a subclass can be instantiated; every query here relies on update,
 * insert, queryForList, queryForString and getJdbcTemplate from the base class.
 */
public abstract class SlideDaoImpl extends JdbcDaoSupport implements ISlideDao{

	/**
	 * Starts null and is only written by setLobHandler and read by getLobHandler.
	 */
	LobHandler lobHandler = null;

	/**
	 * Overwrites the description, PWP_ID, both commodity columns, the updating user and the
	 * timestamp of the single row keyed by objectId; if no row has that id the UPDATE changes
	 * nothing and raises no error here.
	 */
	public void updateIllustrations(String userId,
			String objectId, 
			String description,
			String resourcePackage, 
			String commodityJurisdiction, 
			String commodityClassification )
	{
		StringBuffer updateSql = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFCORE_MM_OBJECT ")
			.append("SET ")
			.append("    OBJECT_DESC = ?, ")
			.append("    PWP_ID = ?, ")
			.append("	COMMODITY_JURISDICTION = ?,")
			.append(" 	COMMODITY_CLASSIFICATION = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + " ")
			.append(" WHERE ")
			.append("    OBJECT_ID = ?");
		
		ParameterHolder params = new ParameterHolder();
		
		// Binding order follows the SET list and then the WHERE clause: resourcePackage fills
		// PWP_ID, userId fills UPDT_USERID, and objectId comes last for OBJECT_ID.
		params.addParameter(description);
		params.addParameter(resourcePackage);
		params.addParameter(commodityJurisdiction);
		params.addParameter(commodityClassification);
		params.addParameter(userId);
		params.addParameter(objectId);

		update(updateSql.toString(),params);
	}  
	
	/**
	 * Returns every embedded-object link row stored for objectId, one map per row keyed by the
	 * selected column names; the URL prefix, parameters and suffix come back as separate columns.
	 */
	public List<Map<String,Object>> selectHtrefMultiMediaObject(String objectId)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
		    .append("    OBJECT_ID, ")
			.append("    EMBEDDED_OBJECT_ID, ")
		    .append("    REF_ID, ")
		    .append("    EMBEDDED_OBJECT_TYPE, ")
		    .append("    BLOCK_ID, ")
		    .append("    URL_PREFIX, ")
		    .append("    URL_PARAMS, ")
		    .append("    URL_SUFFIX ")
		    .append("FROM  ")
		    .append("    SFCORE_MM_HTREF ")
		    .append("WHERE ")
		    .append("    OBJECT_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(objectId);

		return queryForList (selectSql.toString(), parameters);
	}
	
	
	/**
	 * Removes the embedded-object links of objectId by calling the SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ
	 * procedure instead of issuing a DELETE itself.
	 */
	public void deleteAllEmbededMultiMediaObject(String userId, String objectId) 
	{
		// The anonymous callback can only capture final locals, hence these copies of the
		// arguments.
		final String objectIdF = objectId;
		final String userIdF  = userId;
		
		getJdbcTemplate().execute("{call SFCORE_MM_OBJ_DEL_ALL_EMBD_OBJ(?,?)}", new CallableStatementCallback(){
			public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException 
			{
				// Argument positions must follow the procedure's signature: the user id is first,
				// the object id second.
				cs.setString(1, userIdF);
				
				cs.setString(2, objectIdF);
				
				cs.execute();
				// The callback result is not used by this method, so null is returned.
				return null;
			}
		});
	}
	
	/**
	 * Adds one embedded-object link through the SFCORE_MM_OBJ_INS_EMBD_OBJ procedure; the ten
	 * values are passed in the same order as the method's parameters.
	 */
	public void insertAllEmbededMultiMediaObject (
		String userId,
		String htrefObjectId,
		String htrefEmbeddedObjectId,
		String htrefEmbedObjectType,
		String htrefBlockId,
		String htrefUrlPrefix,
		String htrefUrlParams,
		String htrefUrlSuffix,
		String htrefRefId,
		String htrefSourceObjectId)
	{
		// Final copies let the anonymous callback below read the arguments.
		final String userIdF = userId;
		final String htrefObjectIdF = htrefObjectId;
		final String htrefEmbeddedObjectIdF = htrefEmbeddedObjectId;
		final String htrefEmbedObjectTypeF = htrefEmbedObjectType;
		final String htrefBlockIdF = htrefBlockId;
		final String htrefUrlPrefixF = htrefUrlPrefix;
		final String htrefUrlParamsF = htrefUrlParams;
		final String htrefUrlSuffixF = htrefUrlSuffix;
		final String htrefRefIdF = htrefRefId;
		final String htrefSourceObjectIdF = htrefSourceObjectId;
		
		
		getJdbcTemplate().execute("{call SFCORE_MM_OBJ_INS_EMBD_OBJ(?,?,?,?,?,?,?,?,?,?)}", new CallableStatementCallback(){
			public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException 
			{
				// Each setString index must match the procedure's parameter position; reordering
				// these calls would store values in the wrong columns without any error.
				cs.setString(1, userIdF);
				
				cs.setString(2, htrefObjectIdF);
				
				cs.setString(3, htrefEmbeddedObjectIdF);
				
				cs.setString(4, htrefEmbedObjectTypeF);
				
				cs.setString(5, htrefBlockIdF);
				
				cs.setString(6, htrefUrlPrefixF);
				
				cs.setString(7, htrefUrlParamsF);
				
				cs.setString(8, htrefUrlSuffixF);
				
				cs.setString(9, htrefRefIdF);
				
				cs.setString(10, htrefSourceObjectIdF);
				
				cs.execute();
				
				return null;
			}
		});
		
	}
	
	
	/**
	 * Finds the latest revision of the object's family through the SFCORE_LATEST_MM_OBJ_INFO_V
	 * view and joins its LAST_OBJECT_ID back to SFCORE_MM_OBJECT to get that latest row's STATUS.
	 * For a LAST_REV of 3 the returned map holds NEXT_OBJECT_REV 4 plus the status.
	 */
	public Map<String, Object> getNextRevisionForIllustartion(String oldObjectId) {
		
		StringBuffer select = new StringBuffer()
			.append(" SELECT  ")
			.append("    (LAST_REV+1) AS NEXT_OBJECT_REV, ")
			.append(" 	  B.STATUS ")
			.append(" FROM ")
			.append("    SFCORE_LATEST_MM_OBJ_INFO_V A, SFCORE_MM_OBJECT B ")
			.append(" WHERE ")
			.append("    A.OBJECT_ID = ?  AND ")
			.append("    A.LAST_OBJECT_ID = B.OBJECT_ID ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(oldObjectId);

		List list = this.queryForList(select.toString(), params);

		ListIterator listIt = list.listIterator();
		
		// Only the first row is used; when the view has no row for oldObjectId an empty map is
		// returned, so callers must check for the keys rather than expect null.
		if(listIt.hasNext()){			
			return (Map<String, Object>)listIt.next();
		}else{
			return new HashMap<String, Object>();
		}
	}


	/**
	 * Inserts a new object row whose IMAGE is copied by a scalar subquery from an existing row
	 * matched on tag, revision and type; if the subquery finds no row IMAGE is stored as null, and
	 * if it finds more than one the database rejects the insert.
	 */
	public void insertIllustrationPageImage(String userId,
			String newObjectId, 
			String objectType,
			String objectTag,
			String objectRev, 
			String format, 
			String oldObjectRev,
			String oldObjectId) {

		StringBuffer insertSql = new StringBuffer()
		.append("  INSERT INTO SFCORE_MM_OBJECT(  ")
		.append("  OBJECT_TYPE                   ,")
		.append("  OBJECT_TAG		            ,")
		.append("  OBJECT_REV		            ,")
		.append("  FORMAT			            ,")
		.append("  OBJECT_ID			            ,")
		.append("  UPDT_USERID		            ,")
		.append("  TIME_STAMP		            ,")
		.append("  IMAGE				             ")
		.append(" )  VALUES (                     ")
		.append("    ?,                           ")
		.append("    ?,                           ")
		.append("    ?,                           ")
		.append("    ?,                           ")
		.append("    ?,                           ")
		.append("    ?,                           ")
		.append(getTimestampFunction() + ", ")
		.append("    (SELECT IMAGE FROM SFCORE_MM_OBJECT WHERE OBJECT_TAG = ? AND OBJECT_REV = ? AND OBJECT_TYPE = ? ) )");

	ParameterHolder params = new ParameterHolder();
		
		// The first six values fill the VALUES list in column order; the timestamp between them is
		// inline SQL and takes no placeholder.
		params.addParameter(objectType);
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		params.addParameter(format);
		params.addParameter(newObjectId);
	    params.addParameter(userId);
	    // This value binds the subquery's OBJECT_TAG placeholder, followed by OBJECT_REV and
	    // OBJECT_TYPE, so the caller's oldObjectId argument must carry the tag to match.
	    params.addParameter(oldObjectId);
	    params.addParameter(oldObjectRev);
	    params.addParameter(objectType);
	    
		insert(insertSql.toString(),params);
	}

	
	/**
	 * Creates a revision by copying the row whose OBJECT_ID is oldObjectId and overriding tag,
	 * revision, description, id, user, timestamp, classification, DOC_SUB_TYPE, WORK_FLOW and
	 * PWP_ID. If oldObjectId matches no row the INSERT ... SELECT inserts nothing and does not
	 * fail; STATUS is not in the column list, so the new row gets that column's default.
	 */
	public void createIllustrationRevision(String oldObjectId, 
			String objectTag,
			String objectRev, 
			String classification, 
			String description,
			String releasePackage, 
			String objectId, 
			String userId, 
			String workFlow) {
		

		// The insert column list and the select list must stay the same length and in the same
		// order; adding a column to one without the other either fails or shifts values into the
		// wrong columns.
		StringBuffer insertSql = new StringBuffer()
		.append(" INSERT INTO SFCORE_MM_OBJECT(  ")
		.append(" OBJECT_TYPE                   ,")
		.append(" OBJECT_TAG		               ,")
		.append(" OBJECT_REV		               ,")
		.append(" OBJECT_VER		               ,")
		.append(" OBJECT_DESC		           ,")
		.append(" BLOCKTYPE		               ,")
		.append(" FORMAT			               ,")
		.append(" LOCKED			               ,")
		.append(" OWNER_GROUP			       ,")
		.append(" OBJECT_ID				           ,")
		.append(" OBJECT_REFERENCE	           ,")
		.append(" OBJECT_PARAMETERS             ,")
		.append(" UPDT_USERID		           ,")
		.append(" TIME_STAMP		               ,")
		.append(" CLASSIFICATION	               ,")
		.append(" CATEGORY			           ,")
		.append(" UCF_MMOBJ_VCH1	            ,")
		.append(" UCF_MMOBJ_VCH2	            ,")
		.append(" UCF_MMOBJ_VCH3	            ,")
		.append(" UCF_MMOBJ_VCH4	            ,")
		.append(" UCF_MMOBJ_VCH5	            ,")
		.append(" UCF_MMOBJ_NUM1	            ,")
		.append(" UCF_MMOBJ_DATE1	            ,")
		.append(" UCF_MMOBJ_FLAG1	            ,")
		.append(" TEXT_DATA		                ,")
		.append(" BINARY_DATA		            ,")
		.append(" THUMBNAIL		                ,")
		.append(" IMAGE			                ,")
		.append(" EXTERNAL_PLM_NO	            ,")
		.append(" EXTERNAL_ERP_NO	            ,")
		.append(" BOOKMARK			            ,")
		.append(" SECURITY_GROUP	                ,")
		.append(" ACQUIRE_EXPRESS	            ,")
		.append(" STYPE			                ,")
		.append(" COMMODITY_JURISDICTION		,")
		.append(" COMMODITY_CLASSIFICATION		,")
		.append(" DOC_TYPE						,")
		.append(" DOC_SUB_TYPE					,")
		.append(" WORK_FLOW						,")
		.append(" PWP_ID )			            ")
		.append(" SELECT 		                ")
		.append(" OBJECT_TYPE 					   ,")
		.append(" ?		                       ,")
		.append(" ?		               ,")
		.append(" OBJECT_VER                    ,")
		.append(" ?		                       ,")
		.append(" BLOCKTYPE		                       ,")
		.append(" FORMAT			               ,")
		.append(" LOCKED			               ,")
		.append(" OWNER_GROUP			        ,")
		.append(" ?				                    ,")
		.append(" OBJECT_REFERENCE	            ,")
		.append(" OBJECT_PARAMETERS              ,")
		.append(" ?		                        ,")
		.append(getTimestampFunction() + ",")
		.append(" ?	                            ,")
		.append(" CATEGORY			            ,")
		.append(" UCF_MMOBJ_VCH1	            ,")
		.append(" UCF_MMOBJ_VCH2	            ,")
		.append(" UCF_MMOBJ_VCH3	            ,")
		.append(" UCF_MMOBJ_VCH4	            ,")
		.append(" UCF_MMOBJ_VCH5	            ,")
		.append(" UCF_MMOBJ_NUM1	            ,")
		.append(" UCF_MMOBJ_DATE1	            ,")
		.append(" UCF_MMOBJ_FLAG1	            ,")
		.append(" TEXT_DATA		                ,")
		.append(" BINARY_DATA		            ,")
		.append(" THUMBNAIL		                ,")
		.append(" IMAGE			                ,")
		.append(" EXTERNAL_PLM_NO	            ,")
		.append(" EXTERNAL_ERP_NO	            ,")
		.append(" BOOKMARK			            ,")
		.append(" SECURITY_GROUP	                ,")
		.append(" ACQUIRE_EXPRESS	            ,")
		.append(" STYPE			                ,")
		.append(" COMMODITY_JURISDICTION		,")
		.append(" COMMODITY_CLASSIFICATION		,")
		.append(" DOC_TYPE						,")
		.append(" ?								,")
		.append(" ?								,")
		.append(" ?			                   ")
		.append(" FROM SFCORE_MM_OBJECT         ")
		.append(" WHERE OBJECT_ID = ?           ");
		
		ParameterHolder params = new ParameterHolder();
		
		// Placeholders are bound top to bottom through the select list and then the WHERE clause,
		// so the old object's id is always last.
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		params.addParameter(description);
		params.addParameter(objectId);
		params.addParameter(userId);
		// classification is bound twice, first for CLASSIFICATION and then for DOC_SUB_TYPE.
		params.addParameter(classification);
		params.addParameter(classification);
		params.addParameter(workFlow);
		// releasePackage fills PWP_ID, the last column of the insert.
		params.addParameter(releasePackage);
		params.addParameter(oldObjectId);
		

		insert(insertSql.toString(),params);
	}


	/**
	 * Reports whether any row has the given tag, type and revision. The outer SELECT over the dual
	 * table yields one row when the EXISTS holds and none otherwise, so only the list size
	 * matters.
	 */
	public boolean checkMultiMediaObjectExists(String objectTag,String  objectRevision ,
			String objetcType)
	{   
		boolean multiMediaObjectInformationExists = false;

		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ? ")
		.append( getDualTable())
		.append("WHERE ")
		.append("    EXISTS ( ")
		.append("    SELECT ")
		.append("        ? ")
		.append("    FROM ")
		.append("        SFCORE_MM_OBJECT ")
		.append("    WHERE ")
		.append("        OBJECT_TAG = ? AND ")
			.append("        OBJECT_TYPE = ? AND ")
			.append("        OBJECT_REV = ?  ) ");

		ParameterHolder parameters = new ParameterHolder();
		
		// The two "X" values fill the literal placeholders of the outer and inner SELECT; their
		// content is never read.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(objectTag);
		// The binding order is tag, type, revision to match the WHERE clause, which differs from
		// the method's parameter order of tag, revision, type.
		parameters.addParameter(objetcType);
		parameters.addParameter(objectRevision);

		// A non-empty result means at least one matching row; the single returned row carries no
		// other information.
		List multiMediaObjectInformationList = queryForList(selectSql.toString(),parameters);
		if(multiMediaObjectInformationList.size()>0){
			multiMediaObjectInformationExists = true;
		}
		
		return multiMediaObjectInformationExists;
	}

	
	/**
	 * Same one-row-or-none EXISTS check as the overload above, keyed only on OBJECT_ID.
	 */
	public boolean checkMultiMediaObjectExists(String objectId){

		boolean multiMediaObjectInformationExists = false;
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ? ")
		.append( getDualTable())
		.append("WHERE ")
		.append("    EXISTS ( ")
		.append("    SELECT ")
		.append("        ? ")
		.append("    FROM ")
		.append("        SFCORE_MM_OBJECT ")
		.append("    WHERE ")
		.append("        OBJECT_ID = ?)");
		
		ParameterHolder parameters = new ParameterHolder();
		
		 // Literal placeholders first, then the id for the inner WHERE clause.
		 parameters.addParameter("X");
		 parameters.addParameter("X");
		 parameters.addParameter(objectId);

		List multiMediaObjectInformationList = queryForList(selectSql.toString(),parameters);
		
		if(multiMediaObjectInformationList.size()>0){
			multiMediaObjectInformationExists = true;
		}
		
		return multiMediaObjectInformationExists;
	}
	
	
	/**
	 * Returns the descriptive and status columns of the row keyed by objectId; a missing id gives
	 * a result with no rows.
	 */
	public List selectMultiMediaObjectInfo(String objectId)
	{
		StringBuffer select = new StringBuffer()
		.append(" SELECT   ")
		.append(" 	  OBJECT_TYPE,   ")
		.append(" 	  OBJECT_TAG,   ")
		.append(" 	  OBJECT_REV,   ")
		.append(" 	  OBJECT_DESC,   ")
		.append(" 	  OBSOLETE_RECORD_FLAG,   ")
		.append(" 	  CLASSIFICATION,   ")
		.append(" 	  CATEGORY,   ")
		.append(" 	  STATUS,   ")
		.append(" 	  SECURITY_GROUP,   ")
		.append(" 	  ACQUIRE_EXPRESS,   ")
		.append(" 	  PWP_ID,   ")
		.append(" 	  DOC_TYPE  ")
		.append(" FROM   ")
		.append("     SFCORE_MM_OBJECT   ")
		.append(" WHERE   ")
		.append("     OBJECT_ID = ?   ");
	
		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectId);

		return queryForList(select.toString(), params);
		
	}
	
	/**
	 * Looks up rows by the natural key of tag, type and revision; objectType is bound before
	 * objectRevision to follow the WHERE clause.
	 */
	public List selectObjectDetails(String objectTag,  String objectRevision, String objectType){
		
		StringBuffer selectSql = new StringBuffer()
		.append("    SELECT ")
		.append("     OBJECT_ID,   ")
		.append("     OBJECT_DESC,   ")
		.append("     CLASSIFICATION,   ")
		.append("     CATEGORY,   ")
		.append("     STATUS,   ")
		.append("     SECURITY_GROUP,   ")
		.append("     ACQUIRE_EXPRESS,   ")
		.append("     PWP_ID,   ")
		.append("     DOC_TYPE  ")
		.append("    FROM ")
		.append("        SFCORE_MM_OBJECT ")
		.append("    WHERE ")
		.append("        OBJECT_TAG = ? AND ")
		.append("        OBJECT_TYPE = ? AND ")
		.append("        OBJECT_REV = ?   ");

		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(objectTag);
		parameters.addParameter(objectType);
		parameters.addParameter(objectRevision);

		return queryForList (selectSql.toString(), parameters) ;
		
	}
	
	/**
	 * Self-join that returns every row sharing the given object's tag whose revision is
	 * numerically at most that object's revision, the given object included. Object type is not
	 * compared, so rows of other types with the same tag are returned too.
	 */
	public List selectThisAndAllPreviousRevisionsOfObject(String objectId){
		
		StringBuffer selectSql = new StringBuffer();
		
		selectSql.append("    SELECT ")
		.append("     ALL_REV_OF_AFF.OBJECT_ID,   ")
		.append("     ALL_REV_OF_AFF.OBJECT_TAG,   ")
		.append("     ALL_REV_OF_AFF.OBJECT_REV,   ")
		.append("     ALL_REV_OF_AFF.OBJECT_TYPE,   ")
		.append("     ALL_REV_OF_AFF.OBJECT_DESC,   ")
		.append("     ALL_REV_OF_AFF.CLASSIFICATION,   ")
		.append("     ALL_REV_OF_AFF.CATEGORY,   ")
		.append("     ALL_REV_OF_AFF.STATUS,   ")
		.append("     ALL_REV_OF_AFF.SECURITY_GROUP,   ")
		.append("     ALL_REV_OF_AFF.ACQUIRE_EXPRESS,   ")
		.append("     ALL_REV_OF_AFF.PWP_ID,   ")
		.append("     ALL_REV_OF_AFF.DOC_TYPE  ")
		.append("  FROM SFCORE_MM_OBJECT ALL_REV_OF_AFF , SFCORE_MM_OBJECT MM  ")
		.append("  WHERE ALL_REV_OF_AFF.OBJECT_TAG = MM.OBJECT_TAG  ")
		.append("  AND CAST(ALL_REV_OF_AFF.OBJECT_REV AS NUMERIC) <= CAST(MM.OBJECT_REV AS NUMERIC) ")
		.append("  AND MM.OBJECT_ID = ?  ");
		
		ParameterHolder parameters = new ParameterHolder();
		
		parameters.addParameter(objectId);
		
		return queryForList (selectSql.toString(),parameters );
	}

	
	/**
	 * Returns communication ids whose task is linked to the object in SFFND_MMOBJ_TASK, going from
	 * object to task ids to communications.
	 */
	public List selectIllustrationCommunicationIds(String objectId){
		
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT                             ")
		.append(" 	COMM_ID,                        ")
		.append("    TASK_ID						")
		.append(" FROM                               ")
		.append(" 	SFFND_COMM                     ")
		.append(" WHERE TASK_ID IN                   ")
		.append(" 	(SELECT TASK_ID                ")
		.append(" 		FROM SFFND_MMOBJ_TASK      ")
		.append("              WHERE OBJECT_ID = ? ) ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(objectId);
		
		return queryForList(selectSql.toString(), parameters);
	}

	
	/**
	 * Like createIllustrationRevision it copies the row of oldObjectId, but takes OBJECT_TYPE and
	 * TEXT_DATA from the caller and fixes DOC_TYPE. OBJECT_VER, FORMAT, OBJECT_REFERENCE,
	 * OBJECT_PARAMETERS and BINARY_DATA are absent from the column list, so the new row gets their
	 * defaults rather than the old values.
	 */
	public void createIllustrationFromFile(String oldObjectId, 
			String objectTag, 
			String objectRev,
			String classification, 
			String description, 
			String releasePackage, 
			String objectId, 
			String userId,
			String objectType, 
			String textData,
			String workFlow){
		

		StringBuffer insertSql = new StringBuffer()
		.append(" INSERT INTO SFCORE_MM_OBJECT(  ")
		.append(" OBJECT_TYPE                   ,")
		.append(" OBJECT_TAG		               ,")
		.append(" OBJECT_REV		               ,")
		.append(" OBJECT_DESC		           ,")
		.append(" BLOCKTYPE		               ,")
		.append(" LOCKED			               ,")
		.append(" OWNER_GROUP			       ,")
		.append(" OBJECT_ID				           ,")
		.append(" UPDT_USERID		           ,")
		.append(" TIME_STAMP		               ,")
		.append(" CLASSIFICATION	               ,")
		.append(" CATEGORY			           ,")
		.append(" UCF_MMOBJ_VCH1	            ,")
		.append(" UCF_MMOBJ_VCH2	            ,")
		.append(" UCF_MMOBJ_VCH3	            ,")
		.append(" UCF_MMOBJ_VCH4	            ,")
		.append(" UCF_MMOBJ_VCH5	            ,")
		.append(" UCF_MMOBJ_NUM1	            ,")
		.append(" UCF_MMOBJ_DATE1	            ,")
		.append(" UCF_MMOBJ_FLAG1	            ,")
		.append(" TEXT_DATA		                ,")
		.append(" THUMBNAIL		                ,")
		.append(" IMAGE			                ,")
		.append(" EXTERNAL_PLM_NO	            ,")
		.append(" EXTERNAL_ERP_NO	            ,")
		.append(" BOOKMARK			            ,")
		.append(" SECURITY_GROUP	                ,")
		.append(" ACQUIRE_EXPRESS	            ,")
		.append(" STYPE			                ,")
		.append(" COMMODITY_JURISDICTION		,")
		.append(" COMMODITY_CLASSIFICATION		,")
		.append(" DOC_TYPE		,")
		.append(" DOC_SUB_TYPE		,")
		.append(" WORK_FLOW		,")
		.append(" PWP_ID )			            ")
		.append(" SELECT 		                ")
		.append(" ? 					   ,")
		.append(" ?		                       ,")
		.append(" ?		               ,")
		.append(" ?		                       ,")
		.append(" BLOCKTYPE		                       ,")
		.append(" LOCKED			               ,")
		.append(" OWNER_GROUP			        ,")
		.append(" ?				                    ,")
		.append(" ?		                        ,")
		.append(getTimestampFunction() + ",")
		.append(" ?	                            ,")
		.append(" CATEGORY			            ,")
		.append(" UCF_MMOBJ_VCH1	            ,")
		.append(" UCF_MMOBJ_VCH2	            ,")
		.append(" UCF_MMOBJ_VCH3	            ,")
		.append(" UCF_MMOBJ_VCH4	            ,")
		.append(" UCF_MMOBJ_VCH5	            ,")
		.append(" UCF_MMOBJ_NUM1	            ,")
		.append(" UCF_MMOBJ_DATE1	            ,")
		.append(" UCF_MMOBJ_FLAG1	            ,")
		.append(" ?		                ,")
		.append(" THUMBNAIL		                ,")
		.append(" IMAGE			                ,")
		.append(" EXTERNAL_PLM_NO	            ,")
		.append(" EXTERNAL_ERP_NO	            ,")
		.append(" BOOKMARK			            ,")
		.append(" SECURITY_GROUP	                ,")
		.append(" ACQUIRE_EXPRESS	            ,")
		.append(" STYPE			                ,")
		.append(" COMMODITY_JURISDICTION		,")
		.append(" COMMODITY_CLASSIFICATION		,")
		.append(" ?		                	,")
		.append(" ?		               		,")
		.append(" ?		                	,")
		.append(" ?			                   ")
		.append(" FROM SFCORE_MM_OBJECT         ")
		.append(" WHERE OBJECT_ID = ?           ");
		
		ParameterHolder params = new ParameterHolder();
		// Bind order follows the select list: type, tag, revision, description, new id, user,
		// classification, text data, then DOC_TYPE, DOC_SUB_TYPE, WORK_FLOW, PWP_ID, and the old
		// id for WHERE.
		params.addParameter(objectType);
		params.addParameter(objectTag);
		params.addParameter(objectRev);
		params.addParameter(description);
		params.addParameter(objectId);
		params.addParameter(userId);
		params.addParameter(classification);
		params.addParameter(textData);
		// DOC_TYPE is always the fixed "Illustration", and DOC_SUB_TYPE reuses classification.
		params.addParameter("Illustration");
		params.addParameter(classification);
		params.addParameter(workFlow);
		params.addParameter(releasePackage);
		params.addParameter(oldObjectId);
		

		insert(insertSql.toString(),params);
	}

	
	/**
	 * Computes the next revision for a tag among objects of type SLIDE only; a LAST_REV of 2
	 * yields "3". When the view has no row for the tag the empty string is returned, which callers
	 * must treat as no existing revision.
	 */
	public String getNextRevisionToCreateIllustartionFromFile(String objectTag) {
		StringBuffer select = new StringBuffer()
		.append(" SELECT  ")
		.append("    (LAST_REV+1) AS NEXT_OBJECT_REV ")				
		.append(" FROM ")
		.append("    SFCORE_LATEST_MM_OBJ_INFO_V  ")
		.append(" WHERE ")
		.append("    OBJECT_TAG = ?  AND ")
		.append("    OBJECT_TYPE = ? ");
	
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(objectTag);
		params.addParameter("SLIDE");
		
		List revList = this.queryForList(select.toString(), params);
		
		String lastRev = "";
		if(revList.size() >0){
			Map map = (Map)revList.get(0);
			// The column is read as a Number so it works whatever numeric type the driver uses for
			// the computed LAST_REV+1 value.
			Number nextRev = (Number)map.get("NEXT_OBJECT_REV");
			lastRev = nextRev.toString();
		}
		
		return lastRev;
	}
	
	
	/**
	 * Returns the STATUS of the row keyed by objectId, or the empty string when no row matches; a
	 * row whose STATUS is null gives null.
	 */
	public String selectMultiMediaObjectStatus(String objectId){
		
		StringBuffer select = new StringBuffer()
		.append(" SELECT     ")
		.append(" 	  STATUS ")
		.append(" FROM       ")
		.append("     SFCORE_MM_OBJECT   ")
		.append(" WHERE   ")
		.append("     OBJECT_ID = ?   ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(objectId);
		
		List list = queryForList(select.toString(), params);
		
		String status = "";
		if(list.size() >0){
			Map map = (Map)list.get(0);
			status = (String)map.get("STATUS");
		}
		
		return status;
	}

	/**
	 * Copies the security-group rows of the old id and revision to the new id, revision and tag.
	 * The NOT EXISTS clause skips any group and type already present for the new revision and tag,
	 * so running it twice adds no duplicate rows; for example, with groups G1 and G2 on the old
	 * revision and G1 already on the new one, only G2 is inserted.
	 */
	public void copyMMObjectSecurityGroup(String oldObjectId, String newObjectId, String oldObjectRev, String newObjectRev, String userId, String objectTag) {
		StringBuilder insert = new StringBuilder("INSERT INTO SFCORE_MM_OBJECT_SEC_GRP ")
		.append(" (SECURITY_GROUP, OBJECT_TYPE, OBJECT_TAG, OBSOLETE_RECORD_FLAG, OBJECT_REV, OBJECT_ID , UPDT_USERID) ")
		.append(" SELECT SECURITY_GROUP, OBJECT_TYPE, ?, OBSOLETE_RECORD_FLAG, ?, ?, ? FROM ")
		.append(" SFCORE_MM_OBJECT_SEC_GRP A WHERE OBJECT_ID  = ? AND OBJECT_REV = ? ")
		.append(" AND NOT EXISTS (SELECT 'X' FROM SFCORE_MM_OBJECT_SEC_GRP T WHERE T.SECURITY_GROUP = A.SECURITY_GROUP ")
		.append(" AND T.OBJECT_TYPE = A.OBJECT_TYPE AND T.OBJECT_REV = ? and T.OBJECT_TAG = ? ) ");
		
		ParameterHolder params = new ParameterHolder();
		// The first four values fill the selected placeholders (tag, revision, id, user), the next
		// two pick the source rows, and the last two feed the NOT EXISTS check on new revision and
		// tag.
		params.addParameter(objectTag);
		params.addParameter(newObjectRev);
		params.addParameter(newObjectId);
		params.addParameter(userId);
		params.addParameter(oldObjectId);
		params.addParameter(oldObjectRev);
		params.addParameter(newObjectRev);
		params.addParameter(objectTag);
	
		insert(insert.toString(), params);
	}
	
	/**
	 * Reads the single SECURITY_GROUP column for the object id through the base class's
	 * single-string query.
	 */
	public String getSecurityGroup(String objectId) {
		StringBuilder selectSql = new StringBuilder("SELECT SECURITY_GROUP FROM SFCORE_MM_OBJECT WHERE OBJECT_ID  = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(objectId);
		
		return queryForString(selectSql.toString(), parameters);
	}
	
	
	/**
	 * @return the lobHandler
	 */
	public LobHandler getLobHandler() {
		return lobHandler;
	}


	/**
	 * @param lobHandler the lobHandler to set
	 */
	public void setLobHandler(LobHandler lobHandler) {
		this.lobHandler = lobHandler;
	}
	
}
