package com.alvotor.solumina.sfcore.dao.impl;

import com.alvotor.common.BinaryParameter;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.web.servlet.solumina.ByteArrayParameter;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;
import org.springframework.jdbc.support.lob.LobHandler;

/**
 * Shared JDBC implementation; subclasses supply deleteMultiMediaObject because the delete
 * procedure's signature differs per database.
 */
public abstract class MultiMediaObjectDaoImpl extends JdbcDaoSupport implements IMultiMediaObjectDao
{
  /**
   * Must be set through setLobHandler before insertMultiMediaObject is called, or writing the text
   * CLOB fails with a NullPointerException.
   */
  LobHandler lobHandler = null;

  /**
   * Inserts MM Object with arguments being passed in
   * @param userId User Id
   * @param folderId Folder Id
   * @param objectId Object Id
   * @param objectType Object Type
   * @param objectTag Object Tag 
   * @param objectRevision Object revision
   * @param objectDescription Object Description
   * @param blockType Block Type 
   * @param format Format
   * @param ownerGroup Owner Group
   * @param objectReference Object Reference
   * @param objectParameters Object parameters
   * @param textData byte stream of text data
   * @param binaryData byte stream of binary data
   * @param thumbnail byte stream of thumbnail
   * @param classification Classification
   * @param category Category
   * @param status Status 
   * @param imageParm byte stream of image
   * @param externalPlm
   * @param externalErp
   * @param releasePackage
   * @param docType
   * @param standardTextType
   * @param workFlow
   * @param commodityJurisdiction
   * @param commodityClassification
   * @param securityGroup
   */
  public void insertMultiMediaObject(String userId, String folderId, String objectId, String objectType, String objectTag, String objectRevision, String objectDescription, String blockType,
    String format, Number ownerGroup, String objectReference, String objectParameters, BinaryParameter textData, BinaryParameter binaryData, BinaryParameter thumbnail,
    String classification, String category, String status, BinaryParameter imageParm, String externalPlm, String externalErp,
    String releasePackage, String docType, String standardTextType, String workFlow, String commodityJurisdiction, String commodityClassification, String securityGroup)
  {
    StringBuffer callsql = new StringBuffer();
    final String userIdF = userId;
    final String folderIdF = folderId;
    final String objectIdF = objectId;
    final String objectTypeF = objectType;
    final String objectTagF = objectTag;
    final String objectRevisionF = objectRevision;
    final String objectDescriptionF = objectDescription;
    final String blockTypeF = blockType;
    final String formatF = format;
    final Number ownerGroupF = ownerGroup;
    final String objectReferenceF = objectReference;
    final String objectParametersF = objectParameters;
    // Null LOB inputs become empty byte arrays so getString, getInputStream and getSize can be
    // called without null checks.
    final BinaryParameter textDataF = textData == null ? new ByteArrayParameter(new byte[0]) : textData;
    final BinaryParameter binaryDataF = binaryData == null ? new ByteArrayParameter(new byte[0]) : binaryData;
    final BinaryParameter thumbnailF = thumbnail == null ? new ByteArrayParameter(new byte[0]) : thumbnail;
    final String classificationF = classification;
    final String categoryF = category;
    final String statusF = status;
    final BinaryParameter imageF = imageParm == null ? new ByteArrayParameter(new byte[0]) : imageParm;
    final String externalPlmF = externalPlm;
    final String externalErpF = externalErp;
    final String releasePackageF = releasePackage;
    final String docTypeF = docType;
    final String standardTextTypeF = standardTextType;
    final String workFlowF = workFlow;
    final String commodityJurisdictionF = commodityJurisdiction;
    final String commodityClassificationF = commodityClassification;
    final String securityGroupF = securityGroup;
    
    // 29 placeholders; the parameter indexes below must stay in step with the procedure's argument
    // order.
    callsql.append("{call SFCORE_MM_OBJECT_INSERT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)}");
    
    getJdbcTemplate().execute(callsql.toString(), new CallableStatementCallback()
    {
      public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
      {
        try
        {
          cs.setString(1, userIdF);
          cs.setString(2, folderIdF);
          cs.setString(3, objectIdF);
          cs.setString(4, objectTypeF);
          cs.setString(5, objectTagF);
          cs.setString(6, objectRevisionF);
          cs.setString(7, objectDescriptionF);
          cs.setString(8, blockTypeF);
          cs.setString(9, formatF);
          cs.setObject(10, ownerGroupF, Types.NUMERIC);
          cs.setString(11, objectReferenceF);
          cs.setString(12, objectParametersF);
          // Text goes through the LobHandler as a CLOB so the database-specific LOB handling is
          // used rather than a plain setString.
          lobHandler.getLobCreator().setClobAsString(cs, 13, textDataF.getString());
          cs.setBinaryStream(14, binaryDataF.getInputStream(), binaryDataF.getSize());
          cs.setBinaryStream(15, thumbnailF.getInputStream(), thumbnailF.getSize());
          cs.setString(16, classificationF);
          cs.setString(17, categoryF);
          cs.setString(18, statusF);
          cs.setBinaryStream(19, imageF.getInputStream(), imageF.getSize());
          cs.setString(20, externalPlmF);
          cs.setString(21, externalErpF);
          // Position 22 is always passed as null; there is no matching method argument.
          cs.setString(22, null);
          cs.setString(23, releasePackageF);
          cs.setString(24, docTypeF);
          cs.setString(25, standardTextTypeF);
          cs.setString(26, workFlowF);
          cs.setString(27, commodityJurisdictionF);
          cs.setString(28, commodityClassificationF);
          cs.setString(29, securityGroupF);
        }
        catch (IOException e)
        {
          // IOException from reading the binary parameters is not a SQLException, so it is wrapped
          // to leave the callback.
          throw new RuntimeException(e);
        }
        cs.execute();
        return null;
      }
    });
  }

  /**
   * Gets object type and file name for object
   * @param objectId Object Id
   * @return Object type and file name
   */
  public Map selectObjectTypeAndFileName(String objectId)
  {
    StringBuffer select = new StringBuffer();
    select.append("SELECT ");
    select.append("    OBJECT_TYPE AS OBJECT_TYPE, ");
    select.append("    OBJECT_REFERENCE AS OBJECT_REFERENCE ");
    select.append("FROM ");
    select.append("    SFCORE_MM_OBJECT ");
    select.append("WHERE ");
    select.append("    OBJECT_ID = ? ");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(objectId);
    // Returns null when no row matches, unlike the other selects here, which return an empty map.
    List results = queryForList(select.toString(), params);
    Iterator resultsIter = results.listIterator();
    Map row = null;
    if (resultsIter.hasNext())
    {
      row = (Map) resultsIter.next();
    }

    return row;
  }
  
  /**
   * Selects if object is referenced by an object type 
   * @param objectId Object id of the object to check for reference
   * @param objectType Type of object to look for reference 
   * @return True if the object is referenced false otherwise
   */
  public boolean selectHasReference(String objectId, String objectType)
  {
    // Stays false when the function returns anything but "Y"; a query failure is propagated.
    Boolean result = new Boolean(false);   
    ParameterHolder params = new ParameterHolder();
    params.addParameter(objectId);
    params.addParameter(objectType);    
    // Database function called through the dual table so the same SQL works on each supported
    // database.
    String hasReference = queryForString("SELECT "+getSchemaPrefix()+"SFFND_MM_OBJECT_HAS_REF(?,?) "+getDualTable() , params);
    if (StringUtils.equals(hasReference, "Y"))
    {
      result = true;
    }      
    return result;
  }

  /**
   * Get the object id from the task.
   * @param fromTaskId Task Id
   * @return Object Id of the task that is passed in
   */
  public Map selectMultimediaObjectTaskObjectId(String fromTaskId)
  {
    StringBuffer select = new StringBuffer();
    select.append("SELECT ");
    select.append("    OBJECT_ID ");
    select.append("FROM ");
    select.append("    SFFND_MMOBJ_TASK ");
    select.append("WHERE ");
    select.append("    TASK_ID = ?");
    
    ParameterHolder params = new ParameterHolder();
    params.addParameter(fromTaskId);
    List list = queryForList(select.toString(), params);
    ListIterator it = list.listIterator();
    
    // Empty map, not null, when the task has no row; only the first row is used if several match.
    Map map = new HashMap();
    if (it.hasNext())
    {
      map = (Map)it.next();
    }
    
    return map;
  }

  /**
   * Returns the object type of the object
   * @param objectId Object id
   * @return Object Type
   */
  public Map selectMultimediaObjectObjectType(String objectId)
  { 
    StringBuffer select = new StringBuffer();
    select.append("SELECT ");
    select.append("    OBJECT_TYPE ");
    select.append("    ,OBJECT_TAG ");
    select.append("    ,OBJECT_REV ");
    select.append("    ,BLOCKTYPE ");
    select.append("FROM ");
    select.append("    SFCORE_MM_OBJECT ");
    select.append("WHERE ");
    select.append("    OBJECT_ID = ?");
    
    ParameterHolder params = new ParameterHolder();
    params.addParameter(objectId);
    List list = queryForList(select.toString(), params);
    ListIterator it = list.listIterator();
    
    // Empty map when the object does not exist; callers see missing keys rather than null.
    Map map = new HashMap();
    if (it.hasNext())
    {
      map = (Map)it.next();
    }
    return map;
  }

  /**
   * Cancels multimedia object task
   * @param taskId Task Id to cancel
   * @return Number rows from task table that were updated
   */
  public int cancelTask(String taskId)
  {
    StringBuffer update = new StringBuffer();
    update.append(" UPDATE ");
    update.append("    SFFND_TASK ");
    update.append("SET ");
    update.append("    STATUS = ?, ");
    update.append("    UPDT_USERID = ?, ");
    // The timestamp is taken from the database clock, not the application server.
    update.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
    update.append("    LAST_ACTION = ? ");
    update.append("WHERE ");
    update.append("    TASK_ID = ?");

    ParameterHolder params = new ParameterHolder();
    params.addParameter("CANCEL");
    params.addParameter(ContextUtil.getUsername());
    // Upper-casing a literal that is already upper case leaves "UPDATED" unchanged.
    params.addParameter(StringUtils.upperCase("UPDATED"));
    params.addParameter(taskId);

    return this.update(update.toString(), params);
  }

  /**
   * Insert a row into the task table
   * @param taskId Task id used with cancel request
   * @param taskType Type of Task 
   * @param newQueueType Priority type of task
   * @param oldQueueType Old queue type
   * @param notes Notes
   */
  public void insertTask(String taskId, String taskType, String newQueueType, String oldQueueType, String notes)
  {
    StringBuffer insertSql = new StringBuffer();
    insertSql.append("INSERT INTO SFFND_TASK ( ");
    insertSql.append("    TASK_ID, ");
    insertSql.append("    TASK_TYPE, ");
    insertSql.append("    QUEUE_TYPE, ");
    insertSql.append("    STATUS, ");
    insertSql.append("    UPDT_USERID, ");
    insertSql.append("    TIME_STAMP, ");
    insertSql.append("    LAST_ACTION, ");
    insertSql.append("    NOTES");
    insertSql.append(")VALUES( ");
    insertSql.append("    ?, ");
    insertSql.append("    ?, ");
    // The queue type falls back to oldQueueType only when newQueueType is null; that is why
    // newQueueType is bound twice.
    insertSql.append("    CASE WHEN ? IS NULL THEN ? ELSE ? END, ");
    insertSql.append("    ?, ");
    insertSql.append("    ?, ");
    insertSql.append(getTimestampFunction() + ", ");
    insertSql.append("    ?, ");
    insertSql.append("    ?)");

    // Bind order must follow the placeholders exactly: new, old, new for the CASE, then status,
    // user, action, notes.
    ParameterHolder params = new ParameterHolder();
    params.addParameter(taskId);
    params.addParameter(taskType);
    params.addParameter(newQueueType);
    params.addParameter(oldQueueType);
    params.addParameter(newQueueType);
    params.addParameter("IN QUEUE");
    params.addParameter(ContextUtil.getUsername());
    params.addParameter(StringUtils.upperCase("INSERTED"));
    params.addParameter(notes);

    insert(insertSql.toString(), params);
  }

  /**
   * Returns reference count for the embedded object type
   * @param objectId Object id to return reference count
   * @return Total number of embedded object that was passed in
   */
  public int selectEmbeddedObjectReferenceCount(String objectId, String embeddedObjectType)
  {
    StringBuffer select = new StringBuffer();
    // Recursive query walking embedded references down from objectId to any depth; a cycle in
    // SFCORE_MM_HTREF would make it recurse without end.
    select.append(" WITH PARENTOBJ(EMBEDDED_OBJECT_ID,EMBEDDED_OBJECT_TYPE) ");
    select.append(" AS ");
    select.append(" ( ");
    select.append(" SELECT EMBEDDED_OBJECT_ID,EMBEDDED_OBJECT_TYPE ");
    select.append(" FROM SFCORE_MM_HTREF ");
    select.append(" WHERE OBJECT_ID = ? ");
    select.append(" UNION ALL ");
    select.append(" SELECT C.EMBEDDED_OBJECT_ID,C.EMBEDDED_OBJECT_TYPE ");
    select.append(" FROM " +getSchemaPrefix()+"SFCORE_MM_HTREF C ");
    select.append(" INNER JOIN PARENTOBJ P ");
    select.append(" ON P.EMBEDDED_OBJECT_ID=C.OBJECT_ID ");
    select.append(" ) ");
    // SUM gives NULL when no rows exist, so an object with no embedded references may return 0 or
    // fail, depending on queryForInt.
    select.append(" SELECT SUM(CASE EMBEDDED_OBJECT_TYPE WHEN ? THEN 1 ELSE 0 END) ");
    select.append(" FROM PARENTOBJ ");
    
    ParameterHolder params = new ParameterHolder();
    params.addParameter(objectId);
    params.addParameter(embeddedObjectType);
    return queryForInt(select.toString(), params);
  }
  
  /**
   * Insert sfcore_mm_folder record using a wrapper
   * @param userId
   * @param wrapType
   * @param folderId
   * @param folderTag
   * @param folderType
   * @param folderTitle
   * @param parentFolderId
   * @param parentFolderType
   * @param folderObjectType
   * @param groupList
   */
  public void insertWrapper(String userId, String wrapType, String folderId, String folderTag, String folderType, String folderTitle, 
                                String parentFolderId, String parentFolderType, String folderObjectType, String groupList)
  {
    StringBuffer callsql = new StringBuffer();
    final String userIdF = userId;
    final String wrapTypeF = wrapType;
    final String folderIdF = folderId;
    final String folderTagF = folderTag;
    final String folderTypeF = folderType;
    final String folderTitleF = folderTitle;
    final String parentFolderIdF = parentFolderId;
    final String parentFolderTypeF = parentFolderType;
    final String folderObjectTypeF = folderObjectType;
    final String groupListF = groupList;
    
    callsql.append("{call SFCORE_MM_FOLDER_INS_WRAPPER(?,?,?,?,?,?,?,?,?,?)}");
    
    getJdbcTemplate().execute(callsql.toString(), new CallableStatementCallback()
    {
      public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
      {
        cs.setString(1, userIdF);
        cs.setString(2, wrapTypeF);
        cs.setString(3, folderIdF);
        cs.setString(4, folderTagF);
        cs.setString(5, folderTypeF);
        cs.setString(6, folderTitleF);
        cs.setString(7, parentFolderIdF);
        cs.setString(8, parentFolderTypeF);
        cs.setString(9, folderObjectTypeF);
        cs.setString(10, groupListF);        
        cs.execute();
        return null;
      }
    });
  }
  
  /**
   * Updates the sfcore_mm_object table for file type
   * @param userId 
   * @param objectId
   * @param description
   * @param resourcePackage
   * @param commodityJurisdiction
   * @param commodityClassification
   */
  public void updateMultiMediaObject(String userId, String objectId, String description, String resourcePackage, 
                                     String commodityJurisdiction, String commodityClassification)
  {
    StringBuffer updateSql = new StringBuffer();
    updateSql.append(" UPDATE ");
    updateSql.append("    SFCORE_MM_OBJECT ");
    updateSql.append("SET ");
    updateSql.append("    OBJECT_DESC = ?, ");
    updateSql.append("    PWP_ID = ?, ");
    updateSql.append("    COMMODITY_JURISDICTION = ?, ");
    updateSql.append("    COMMODITY_CLASSIFICATION = ?, ");
    updateSql.append("    UPDT_USERID = ?, ");
    updateSql.append("    TIME_STAMP = " + getTimestampFunction() + " ");
    updateSql.append(" WHERE ");
    updateSql.append("    OBJECT_ID = ?");

    ParameterHolder params = new ParameterHolder();
    params.addParameter(description);
    params.addParameter(resourcePackage);
    params.addParameter(commodityJurisdiction);
    params.addParameter(commodityClassification);
    params.addParameter(userId);
    params.addParameter(objectId);    

    update(updateSql.toString(), params);
  }

  /**
   * Checks for null category/status and updates it if needed
   * @param objectId Object id for the reference
   * @param category Category for this object id
   * @param status Status for this object id
   */
  public void updateMultimediaObjectCategoryStatus(String objectId, String category, String status)
  {
    // A null category or status keeps the current column value, so each value is bound twice, once
    // for the test and once for the new value.
    String sql = " UPDATE SFCORE_MM_OBJECT " +
                 " SET CATEGORY = CASE WHEN ? IS NULL THEN CATEGORY ELSE  ? " +
                 " END , " +
                 " STATUS = CASE WHEN ? IS NULL THEN STATUS ELSE ? " +
                 " END " +
                 " WHERE OBJECT_ID = ? ";
    ParameterHolder params = new ParameterHolder();
    params.addParameter(category);
    params.addParameter(category);
    params.addParameter(status);
    params.addParameter(status);
    params.addParameter(objectId);
    update(sql, params);
  }
  
  /**
   * Return the filename given an objectId of the row
   * @param objectId
   * @return object reference and file name of the row
   */
  public Map selectFileName(String objectId)
  {
    StringBuilder selectSql = new StringBuilder();
    selectSql.append("SELECT  ");
    selectSql.append(" OBJECT_REFERENCE, ");
    selectSql.append("   "+getSchemaPrefix()+"SFDB_SUBSTR_VARCHAR(OBJECT_REFERENCE, ");
    // Takes the text after the last backslash, for example "C:\docs\a.pdf" gives "a.pdf"; with no
    // backslash the position becomes 1 and the whole reference is returned.
    selectSql.append(getSchemaPrefix()+"SFDB_INSTR_VARCHAR(OBJECT_REFERENCE, '\\', -1, 1) + 1, "+getSchemaPrefix()+"SFDB_LENGTH_VARCHAR(OBJECT_REFERENCE)) AS FILE_NAME ");
    selectSql.append("FROM  ");
    selectSql.append("    SFCORE_MM_OBJECT ");
    selectSql.append("WHERE ");
    selectSql.append("    OBJECT_ID = ? ");
    
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(objectId);
    
    // queryForMap expects exactly one row, so a missing object id raises an exception instead of
    // returning null.
    return queryForMap(selectSql.toString(), parameters);
  } 
  
  /**
   * Inserts object id reference
   * @param userId User id 
   * @param objectId Object id
   * @param folderId Folder id to insert reference
   */
  public void insertObjectReference(String userId, String objectId, String folderId)
  {
    StringBuffer callsql = new StringBuffer();
    final String userIdF = userId;
    final String objectIdF = objectId;
    final String folderIdF = folderId;
    
    callsql.append("{call SFCORE_MM_OBJFOLDER_XREF_INS(?,?,?)}");
    
    getJdbcTemplate().execute(callsql.toString(), new CallableStatementCallback()
    {
      public Object doInCallableStatement(CallableStatement cs) throws SQLException, DataAccessException
      {
        cs.setString(1, userIdF);
        cs.setString(2, objectIdF);
        cs.setString(3, folderIdF);
        cs.execute();
        return null;
      }
    });
  }
     
  /**
   * @return the lobHandler
   */
  public LobHandler getLobHandler()
  {
    return lobHandler;
  }

  /**
   * @param lobHandler the lobHandler to set
   */
  public void setLobHandler(LobHandler lobHandler)
  {
    this.lobHandler = lobHandler;
  }
}
