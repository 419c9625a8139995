/*
 * Stores and reads external data collection headers and their detail rows, and looks up, reads and
 * updates the per-serial operation data collection rows they point at. Entity and named-query work
 * goes through the injected DAO, and new keys come from the injected sequence; both are set
 * through setters and must be in place before any method that uses them runs. Plain SQL statements
 * run through the inherited JDBC helpers, with ParameterHolder values added in the same order as
 * the ? placeholders. Named-query rows come back as Object arrays, which are copied into maps by
 * column position.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.NamedQuery;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.execution.order.ExternalDataCollectionApplicationDao;
import com.alvotor.solumina.sffnd.domain.LicenseUsers;
import com.alvotor.solumina.sfwid.domain.ExternalDatCol;
import com.alvotor.solumina.sfwid.domain.ExternalDatColDetail;
import com.alvotor.solumina.sfwid.domain.SerialOper;
import com.alvotor.solumina.sfwid.domain.SerialOperDatCol;
import com.alvotor.solumina.sfwid.domain.SerialOperDatColId;
import com.alvotor.solumina.sfwid.domain.SerialOperId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class ExternalDataCollectionApplicationDaoImpl extends JdbcDaoSupport implements ExternalDataCollectionApplicationDao {

  /**
   * Null until setDao runs; every entity, ObjectQuery and named-query call below dereferences it.
   */
  private DAO dao = null;
  /**
   * Null until setSoluminaSequence runs; the two insert methods draw new string keys from it.
   */
  private DataFieldMaxValueIncrementer soluminaSequence = null;

  /**
   * Always replaces any key already on the header with the next sequence value before the insert,
   * so a caller-set ID is never kept.
   */
  public void insertExternalDatCol(ExternalDatCol externalDatCol)
  {
    externalDatCol.setExternalDatColId(soluminaSequence.nextStringValue());
    dao.insert(externalDatCol);
  }
  public void updateExternalDatCol(ExternalDatCol edc)
  {
    dao.update(edc);
  }
  public ExternalDatCol selectExternalDatCol(String externalDataCollectionId)
  {
    return (ExternalDatCol)dao.get(ExternalDatCol.class,externalDataCollectionId);
  }

  /**
   * Unlike the header insert, a key is drawn only when the detail's ID is null or empty, so a
   * caller-supplied ID is kept.
   */
  public void insertExternalDatColDetail(ExternalDatColDetail edcDetail)
  {
    if(StringUtils.isEmpty(edcDetail.getDcDetailId()))
    {
      edcDetail.setDcDetailId(soluminaSequence.nextStringValue());
    }
    dao.insert(edcDetail);        
  }
  
  public void updateExternalDatColDetail(ExternalDatColDetail edcDetail)
  {
    dao.update(edcDetail);    
  }
  
  public ExternalDatColDetail selectExternalDatColDetail(String detailId)
  {
    return (ExternalDatColDetail)dao.get(ExternalDatColDetail.class,detailId);
  }
  
  /**
   * Loads every detail whose externalDatColId equals the header's ID; the header's ID must already
   * be set, for example by insertExternalDatCol.
   */
  public List<ExternalDatColDetail> selectExternalDatColDetailList(ExternalDatCol edc)
  {
    ObjectQuery q = new ObjectQuery(ExternalDatColDetail.class);
    q.add(q.eq("externalDatColId", edc.getExternalDatColId()));     
    return dao.select(q);
  }
  
  /**
   * Turns each row of the named query into a map keyed by field name, reading the 25 columns
   * strictly by position, so the query's column order must match these indexes. When the query
   * returns null or no rows, the result is still a one-element list holding a map whose keys are
   * all null, so callers always get at least one row.
   */
  public List<Map> selectExternalDataCollectionDetails(String externalDatColId) 
  {
    List <Map> returnList = new ArrayList <Map> ();
    NamedQuery query = new NamedQuery("EDC.SelectExternalDatColDetails");
    query.setParameterNames(new String[]{"EXTERNAL_DAT_COL_ID"});
    query.setParameterValues(new Object[]{externalDatColId});
    // The query runs here by name with the ID as its only positional argument.
    List detailsList = dao.findByNamedQuery("EDC.SelectExternalDatColDetails",new Object[]{externalDatColId});
    if(detailsList != null && !detailsList.isEmpty())
    {
      ListIterator iterator = detailsList.listIterator();
      while(iterator.hasNext())
      {
        Map <String,Object> valuesMap = new HashMap <String,Object> ();        
        Object[] row = (Object [])iterator.next();
        valuesMap.put("dcDetailId", row[0]);
        valuesMap.put("externalDatColId", row[1]);
        valuesMap.put("updtUserId", row[2]);
        valuesMap.put("timeStamp ", row[3]);
        valuesMap.put("lastAction", row[4]);
        valuesMap.put("orderNo", row[5]);
        valuesMap.put("operNo", row[6]);
        // The step number is kept in a local because the SECTION label below also depends on it.
        String stepNo = (String)row[7]; 
        valuesMap.put("stepNo", stepNo);
        valuesMap.put("datColTitle", row[8]);
        valuesMap.put("orderId", row[9]);
        valuesMap.put("operKey", row[10]);
        valuesMap.put("stepKey", row[11]);
        valuesMap.put("datColId", row[12]);
        valuesMap.put("serialId", row[13]);
        valuesMap.put("lotId", row[14]);        
        valuesMap.put("datColStatus", row[15]);
        valuesMap.put("processingMsg", row[16]);
        valuesMap.put("processingDate", row[17]);
        valuesMap.put("orderStatus", row[18]);
        valuesMap.put("operStatus", row[19]);
        valuesMap.put("refId", row[20]);
        valuesMap.put("datColType", row[21]);
        valuesMap.put("SECURITY_GROUP", row[22]);
        String textType = (String)row[23];
        // A non-empty text type together with a step number gives "Step <n>"; for example, stepNo
        // "3" gives "Step 3". Without a step number, only PLANNING (footer) and HEADER_PLANNING
        // (header) get a label, and any other text type leaves SECTION out of the map.
        if(StringUtils.isNotEmpty(textType) && StringUtils.isNotEmpty(stepNo)) 
          valuesMap.put("SECTION", "Step " + stepNo);
        else 
        {
          if(StringUtils.equals(textType,"PLANNING"))
            valuesMap.put("SECTION", "Operation Footer");
          if(StringUtils.equals(textType, "HEADER_PLANNING"))
            valuesMap.put("SECTION", "Operation Header");            
        }          
        valuesMap.put("textType", textType);
        valuesMap.put("ORDER_NO_DISP", row[24]);
        returnList.add(valuesMap);
      }
    }
    else{
      // The placeholder row carries the same keys as a real row except SECTION.
      Map <String,Object> valuesMap = new HashMap <String,Object> ();  
      valuesMap.put("dcDetailId", null);
      valuesMap.put("externalDatColId", null);
      valuesMap.put("updtUserId", null);
      valuesMap.put("timeStamp ", null);
      valuesMap.put("lastAction", null);
      valuesMap.put("orderNo", null);
      valuesMap.put("operNo", null);
      valuesMap.put("stepNo", null);
      valuesMap.put("datColTitle", null);
      valuesMap.put("orderId", null);
      valuesMap.put("operKey", null);
      valuesMap.put("stepKey", null);
      valuesMap.put("datColId", null);
      valuesMap.put("serialId", null);
      valuesMap.put("lotId", null);        
      valuesMap.put("datColStatus", null);
      valuesMap.put("processingMsg", null);
      valuesMap.put("processingDate", null);
      valuesMap.put("orderStatus", null);
      valuesMap.put("operStatus", null);
      valuesMap.put("refId", null);
      valuesMap.put("datColType", null);
      valuesMap.put("textType", null);
      valuesMap.put("SECURITY_GROUP", null);
      valuesMap.put("ORDER_NO_DISP", null);
      returnList.add(valuesMap);
    }
    return returnList;
  }
  
  /**
   * Shared by the two named-query lookups below, so both queries must return the same 21 columns
   * in this order. ListOrderedMap keeps keys in insertion order, so callers that walk a map see
   * columns in query order. A null or empty input gives an empty list.
   */
  private List constructResultList(List queryList){
        List <Map> returnList = new ArrayList <Map> ();
        if(CollectionUtils.isNotEmpty(queryList))
        {
          ListIterator iterator = queryList.listIterator();
          while(iterator.hasNext())
          {
            Object [] row = (Object [])iterator.next();
            Map <String, Object> valuesMap = new ListOrderedMap();
            valuesMap.put("ORDER_ID", row[0]);
            valuesMap.put("ORDER_NO", row[1]);
            valuesMap.put("ORDER_STATUS", row[2]);
            valuesMap.put("PART_NO", row[3]);
            valuesMap.put("PART_CHG", row[4]);
            valuesMap.put("ORDER_HOLD_STATUS", row[5]);
            valuesMap.put("SERIAL_ID", row[6]);
            valuesMap.put("LOT_ID", row[7]);
            valuesMap.put("SERIAL_NO", row[8]);
            valuesMap.put("LOT_NO", row[9]);
            valuesMap.put("SERIAL_STATUS", row[10]);
            valuesMap.put("DAT_COL_ID", row[11]);
            valuesMap.put("DAT_COL_TYPE", row[12]);
            valuesMap.put("DAT_COL_TITLE", row[13]);
            valuesMap.put("DAT_COL_UOM", row[14]);
            valuesMap.put("VARIABLE_NAME", row[15]);
            valuesMap.put("OPER_NO", row[16]);
            valuesMap.put("OPER_KEY", row[17]);
            valuesMap.put("STEP_NO", row[18]);
            valuesMap.put("STEP_KEY",row[19]);
            valuesMap.put("OPER_STATUS",row[20]);
            returnList.add(valuesMap);
          }
        }            
        return returnList;
    }
  
  public List <Map> selectAvailableDataCollections(ExternalDatCol edc)
  {
        List queryList = new ArrayList();
        // A missing serial or lot number is sent as "N/A" rather than null or empty; for example,
        // a lot-only record binds SERIAL_NO to "N/A" and LOT_NO to its lot number.
        String serialNo = StringUtils.isEmpty(edc.getSerialNo()) ? "N/A": edc.getSerialNo();
        String lotNo = StringUtils.isEmpty(edc.getLotNo()) ? "N/A": edc.getLotNo();
        
        NamedQuery query = new NamedQuery("EDC.selectAvailableDatCol");
        // Names and values are paired by position, so both arrays must keep the same order.
        query.setParameterNames(new String[]{"PART_NO","PART_CHG","VARIABLE_NAME", "SERIAL_NO","LOT_NO"});
        query.setParameterValues(new Object[]{edc.getPartNo(),edc.getPartChg(),edc.getDataPoint(), serialNo, lotNo});
        queryList = dao.findByNamedQuery(query);
        return constructResultList(queryList);
  }

  public List <Map> selectDataCollectionInfo(String edcDetailId)
  {
        List queryList = new ArrayList();
        
        NamedQuery query = new NamedQuery("EDC.selectDatColForEDCDetail");
        query.setParameterNames(new String[]{"DC_DETAIL_ID"});
        query.setParameterValues(new Object[]{edcDetailId});
        // The query must return the same column layout that constructResultList reads.
        queryList = dao.findByNamedQuery(query);
        return constructResultList(queryList);
  }

  public SerialOperDatCol selectSerialOperationDataCollection(SerialOperDatColId serialOperDatColId) 
  {
    return (SerialOperDatCol)dao.get(SerialOperDatCol.class, serialOperDatColId);
  }
  
  /**
   * Sets the machine columns on the one data collection row picked out by all six key fields of
   * the ID.
   */
  public int updateMachineInfo(SerialOperDatColId serialOperDatColId, String machineId, String machineNo) 
  {
      StringBuffer updateSql = new StringBuffer();
      
      updateSql
          .append("UPDATE SFWID_SERIAL_OPER_DAT_COL ")
          .append("SET ")
          .append("    MACHINE_ID = ?, ")
          .append("    MACHINE_NO = ? ")
          .append("WHERE ")
          .append("    ORDER_ID = ? AND ")
          .append("    OPER_KEY = ? AND ")
          .append("    STEP_KEY = ? AND ")
          .append("    DAT_COL_ID = ? AND ")
          .append("    SERIAL_ID = ? AND ")
          .append("    LOT_ID = ? ");
     
      // The two SET values come first, then the six key fields in the same order as the WHERE
      // clause; reordering either side binds values to the wrong columns.
      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(machineId);
      parameters.addParameter(machineNo);
      parameters.addParameter(serialOperDatColId.getOrderId());
      parameters.addParameter(serialOperDatColId.getOperKey());
      parameters.addParameter(serialOperDatColId.getStepKey());
      parameters.addParameter(serialOperDatColId.getDatColId());
      parameters.addParameter(serialOperDatColId.getSerialId());
      parameters.addParameter(serialOperDatColId.getLotId());

      // Returns the int that the inherited update helper reports for this statement.
      return update(updateSql.toString(), parameters);
  }
  
  /**
   * Changes the FORMAT column of the multimedia object row whose OBJECT_ID matches.
   */
  @Override
  public int updateFileFormat(String objectId, String format) {

    StringBuffer updateSql = new StringBuffer();
    
    updateSql
        .append("UPDATE SFCORE_MM_OBJECT ")
        .append("SET ")
        .append("    FORMAT = ? ")
        .append("WHERE ")
        .append("    OBJECT_ID = ? ");
   
    // The format is bound first, because its placeholder comes before the OBJECT_ID one.
    ParameterHolder params = new ParameterHolder();
    params.addParameter(format);
    params.addParameter(objectId);
    
    return update(updateSql.toString(), params);
  }

  /**
   * Reads the DCVALUE of the data collection row matched by the same six key columns that
   * updateMachineInfo uses.
   */
  public String selectDcvalue(SerialOperDatColId serialOperDatColId)  
  {
      StringBuffer selectSql = new StringBuffer();
      
      selectSql
          .append("SELECT ")
          .append("\tDCVALUE ")
          .append("FROM ")
          .append("\tSFWID_SERIAL_OPER_DAT_COL ")
          .append("WHERE ")
          .append("    ORDER_ID = ? AND ")
          .append("    OPER_KEY = ? AND ")
          .append("    STEP_KEY = ? AND ")
          .append("    DAT_COL_ID = ? AND ")
          .append("    SERIAL_ID = ? AND ")
          .append("    LOT_ID = ? ");
     
      // The key fields are bound in the same order as the WHERE placeholders.
      ParameterHolder parameters = new ParameterHolder();
      parameters.addParameter(serialOperDatColId.getOrderId());
      parameters.addParameter(serialOperDatColId.getOperKey());
      parameters.addParameter(serialOperDatColId.getStepKey());
      parameters.addParameter(serialOperDatColId.getDatColId());
      parameters.addParameter(serialOperDatColId.getSerialId());
      parameters.addParameter(serialOperDatColId.getLotId());
      
      return queryForString(selectSql.toString(), parameters);
  }

  /**
   * Takes no argument: the user filter comes from ContextUtil.getUsername(), so the result depends
   * on the current security context. Each row holds TOOL_NO and TOOL_SERIAL_NO.
   */
  public List<Map<String, String>> selectValidMachineUserInfo() 
  {      
      StringBuffer selectSql = new StringBuffer();
      
      selectSql
          .append(" SELECT A.TOOL_NO, A.TOOL_SERIAL_NO ")
          .append("   FROM SFFND_TOOL_SERIAL_DEF A \t")
          .append("  WHERE A.USERID = ?            \t");
     
      ParameterHolder params = new ParameterHolder();
      params.addParameter(ContextUtil.getUsername());
      
      return queryForList(selectSql.toString(), params);
  }
  
  /**
   * Counts LicenseUsers rows whose user ID equals userName and whose license name is one of
   * validLicenses. It returns true as soon as that count is at least one, so any single match is
   * enough.
   */
  public boolean isUserAssignedWithMachineLicense(String userName, String[] validLicenses)
  {
    ObjectQuery q = new ObjectQuery(LicenseUsers.class);
    q.and(q.eq("id.userid", userName));
    q.and(q.in("id.licenseName", validLicenses));
    
    return dao.selectCount(q) > 0;
  }

  /**
   * Returns one row with the single FILE_OBJECT_ID column for the given header, in the shape the
   * inherited queryForMap helper returns.
   */
  public Map selectExternalDataCollectionFile(String externalDatColId) 
  {
    StringBuilder selectSql = new StringBuilder();
    selectSql.append("SELECT ")
        .append(" FILE_OBJECT_ID ")
        .append("FROM ")
        .append("    SFWID_EXTERNAL_DAT_COL ")
        .append("    WHERE EXTERNAL_DAT_COL_ID = ? ");
    
    ParameterHolder params = new ParameterHolder();
    params.addParameter(externalDatColId);
    
    return queryForMap(selectSql.toString(), params);
  }
  
  /**
   * Loads a serial operation by its composite ID through the injected DAO.
   */
  public SerialOper selectSerialOperation(SerialOperId serialOperId) {
      return (SerialOper)this.dao.get(SerialOper.class, serialOperId);
  }

  public DAO getDao() {
    return dao;
  }
  public void setDao(DAO dao) {
    this.dao = dao;
  }


  public DataFieldMaxValueIncrementer getSoluminaSequence() {
    return soluminaSequence;
  }


  public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
    this.soluminaSequence = soluminaSequence;
  }

}
