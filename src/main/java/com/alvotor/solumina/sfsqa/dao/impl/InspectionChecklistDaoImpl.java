/*
 * Reads and writes checklist inspection items in SFSQA_CHECKLIST_INSP_ITEM and their per-PO-clause
 * rules in SFSQA_CHECKLIST_EXECUTE_RULES, with statements filtered by inspection plan id, plan
 * revision and step id. Each query method builds one SQL string with positional placeholders,
 * fills a ParameterHolder in exactly placeholder order, and passes both to an inherited query,
 * update, insert or delete helper, so any added placeholder needs a value at the matching
 * position. Every boolean check wraps a subquery as SELECT ? over the single-row source from
 * getDualTable WHERE EXISTS, and reports true when a row comes back. Every insert and update sets
 * TIME_STAMP from getTimestampFunction text spliced into the SQL rather than bound, and stamps
 * LAST_ACTION with UPDATED or INSERTED. The only instance state is the sequence incrementer, which
 * must be injected through setSoluminaSequence before getNextSequence is called.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * The query, update, insert and delete helpers, and the SQL fragment builders getDualTable,
 * getTimestampFunction and getSchemaPrefix, are not declared in this class and are inherited from
 * the JdbcDaoSupport base, which also decides how results are shaped and how errors surface.
 */
public class InspectionChecklistDaoImpl extends JdbcDaoSupport implements IInspectionChecklistDao 
{
  /**
   * Sequence source used only by getNextSequence; it stays null until setSoluminaSequence runs, so
   * calling getNextSequence before injection throws a NullPointerException on this field.
   */
  private DataFieldMaxValueIncrementer soluminaSequence = null;

  /**
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @return
   */
  @Override
  public boolean selectCheckListItemReferenceExists(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) 
  {
    // Reports whether any item in the same plan, revision and step names the given item as its
    // true, false or unconditional skip target, which tells a caller the item is still referenced.
    // The text from getDualTable sits between the outer select list and WHERE, so it supplies the
    // FROM part of the outer query. The statement has eight placeholders: two select-list
    // literals, three scope keys and the same item id once per skip column.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("    ? ")
    .append(getDualTable())
    .append("WHERE ")
    .append("  EXISTS( ")
    .append("    SELECT ")
    .append("        ? ")
    .append("	 FROM ")
    .append("        SFSQA_CHECKLIST_INSP_ITEM ")
    .append("	 WHERE ")
    .append("        INSP_PLAN_ID = ? AND ")
    .append("    	 INSP_PLAN_REV = ? AND ")
    .append("        INSP_STEP_ID = ? AND (")
    .append("    	 TRUE_SKIP_TO_INSP_ITEM_ID = ? OR ")
    .append("    	 FALSE_SKIP_TO_INSP_ITEM_ID = ? OR ")
    .append("    	 SKIP_TO_INSP_ITEM_ID = ? )) ");

    ParameterHolder parameters = new ParameterHolder();
    // The two X literals fill the outer and inner select lists; they only give each SELECT
    // something to return and are never read back.
    parameters.addParameter("X");
    parameters.addParameter("X");
    // Plan id, revision and step id follow in the order the inner WHERE clause names them.
    parameters.addParameter(inspectionPlanId);
    parameters.addParameter(inspectionPlanRevision);
    parameters.addParameter(inspectionStepId);
    // The item id is bound three times because the OR group tests TRUE_SKIP_TO_INSP_ITEM_ID,
    // FALSE_SKIP_TO_INSP_ITEM_ID and SKIP_TO_INSP_ITEM_ID each through its own placeholder;
    // dropping one would leave the last placeholder without a value.
    parameters.addParameter(inspectionItemId);
    parameters.addParameter(inspectionItemId);
    parameters.addParameter(inspectionItemId);

    // The outer row exists only when EXISTS is true, so the size of the list is the whole answer:
    // for example, one referencing item or five both give a single row and true, none gives an
    // empty list and false.
    return queryForList(selectSql.toString(), parameters).size() > 0;
  }


  @Override
  public void selectChecklistItemExists(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemName) 
  {
    // Looks up an item by name within a plan, revision and step, selecting the bound literal
    // rather than a column, so a match yields that literal and a miss yields no row at all.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("    ? ")
    .append("FROM  ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    CHECKLIST_ITEM_NAME = ? ");

    // Five parameters for five placeholders: the select-list literal first, then plan id,
    // revision, step id and item name in WHERE order.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter("x"); 
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                  
    parameters.addParameter(inspectionStepId);                
    parameters.addParameter(inspectionItemName);          

    queryForString(selectSql.toString(), parameters );	

  }


  @Override
  public boolean selectChecklistItemExist(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String checklistItemName, String inspectionItemId)
  {
    boolean checklistItemExists = false;

    // Checks whether an item in the same plan, revision and step already uses checklistItemName.
    // When inspectionItemId is given, that item is left out of the comparison, so saving an item
    // under its own current name is not reported as a clash; with a null or empty id every item in
    // the step is compared.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("    ? ")

    .append(getDualTable())

    .append("WHERE ")
    .append("    EXISTS ( ")
    .append("        SELECT ")
    .append("            ? ")
    .append("        FROM  ")
    .append("            SFSQA_CHECKLIST_INSP_ITEM ")
    .append("        WHERE ")
    .append("    		INSP_PLAN_ID = ? AND ")
    .append("    		INSP_PLAN_REV = ? AND ")
    .append("    		INSP_STEP_ID = ? AND ")
    .append("    		CHECKLIST_ITEM_NAME = ? ");

    // When an existing item is given, exclude it from the name check
    if( StringUtils.isNotEmpty(inspectionItemId) )
    {
      // This filter is appended before the EXISTS parenthesis is closed below, so it lands inside
      // the subquery and narrows only the inner search.
      selectSql.append("            AND INSP_ITEM_ID != ? ");
    }

    // Closes the EXISTS subquery; it must come after the optional INSP_ITEM_ID filter, otherwise
    // that filter would land outside the subquery.
    selectSql.append("            ) ");

    // Placeholder count depends on the id: for example a non-empty id gives seven placeholders and
    // seven values, while an empty id gives six of each.
    ParameterHolder parameters = new ParameterHolder();	

    // Two X literals for the outer and inner select lists, then the four values of the name check
    // in WHERE order.
    parameters.addParameter("X"); 
    parameters.addParameter("X");    
    parameters.addParameter(inspectionPlanId);           
    parameters.addParameter(inspectionPlanRevision);          
    parameters.addParameter(inspectionStepId);           
    parameters.addParameter(checklistItemName);

    // Uses the same isNotEmpty test as the SQL branch above, so the extra value is added exactly
    // when the extra placeholder exists; the two tests must stay identical or the binding count
    // drifts.
    if( StringUtils.isNotEmpty(inspectionItemId) )
    {
      parameters.addParameter(inspectionItemId);
    }


    // A row comes back only when EXISTS holds, so any non-empty list means the name is already in
    // use by another item.
    List checklistItemList = queryForList(selectSql.toString(), parameters );
    if( checklistItemList.size() > 0 )
    {
      checklistItemExists = true;
    }

    return checklistItemExists;
  }

  /**
   * <p/>
   *
   * This method selects checklist item details where inspection plan ID, 
   * Inspection Plan Rev, inspection Step Id and Inspection check list item name is same
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemName
   * @return
   */
  @Override
  public Map selectChecklistItemDetail(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemName) 
  {

    Map results;
    // Fetches id, description, execution order and required flag of the item with the given name
    // as a single map, so the name is expected to pick out one row within the plan, revision and
    // step.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("   INSP_ITEM_ID, ")
    .append("   INSP_ITEM_DESC, ")
    .append("   EXE_ORDER, ")
    .append("   CDC_REQUIRED_FLAG ")
    .append("FROM ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    CHECKLIST_ITEM_NAME = ? ");

    // Four values in WHERE order; no literal is bound here because the select list names real
    // columns.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                  
    parameters.addParameter(inspectionStepId);                
    parameters.addParameter(inspectionItemName);

    results = queryForMap(selectSql.toString(), parameters);	

    return results;
  }


  @Override
  public List selectChecklistItemInformation(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) 
  {

    List results;

    // Fetches the display fields of one item by id as a list of rows, exposing SLIDE_ID under the
    // key OBJECT_ID, the same alias selectSubordinateVerificationItems uses.
    StringBuffer selectSql = new StringBuffer()
    .append(" SELECT  ")
    .append("   INSP_ITEM_ID, ")
    .append("   INSP_ITEM_DESC, ")
    .append("   EXE_ORDER, ")
    .append("   CDC_REQUIRED_FLAG, ")
    .append("   SLIDE_ID AS OBJECT_ID ")
    .append(" FROM SFSQA_CHECKLIST_INSP_ITEM ")
    .append(" WHERE INSP_PLAN_ID = ? AND ")
    .append("       INSP_PLAN_REV = ? AND ")             
    .append("       INSP_STEP_ID = ? AND ")                 
    .append("       INSP_ITEM_ID = ? ");	


    // Four values in WHERE order, ending with the item id that picks out the row.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                  
    parameters.addParameter(inspectionStepId); 
    parameters.addParameter(inspectionItemId);

    results = queryForList(selectSql.toString(), parameters);	

    return results;

  }


  /**
   * <p>This method returns next sequence value using a sequence incrementer object..</p>
   * @return <code>String</code> the value of the next sequence object  
   */
  @Override
  public String getNextSequence()
  {
    // Delegates to the injected incrementer and returns its next value as a string; the format of
    // that value is set by whichever incrementer was configured through setSoluminaSequence.
    return soluminaSequence.nextStringValue();
  }


  /**
   * <p/>
   *
   * This method executes selectCheckListQuestionsDetail queries
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @return List results
   */
  @Override
  public List selectChecklistQuestionsDetail(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) 
  {

    List results;

    StringBuffer selectSql = new StringBuffer();

    // Lists every item in the step with id, name and execution order; the statement has no ORDER
    // BY, so row order is left to the database and callers needing execution order must sort
    // themselves.
    selectSql.append(" SELECT ")
    .append("    INSP_ITEM_ID, ")
    .append("    CHECKLIST_ITEM_NAME, ")
    .append("    EXE_ORDER ")
    .append(" FROM ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append(" WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? ");


    // Three values fill the three scope placeholders in WHERE order.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                 
    parameters.addParameter(inspectionStepId);

    results = queryForList(selectSql.toString(), parameters);	

    return results;
  }


  /**
   * <p/>
   *
   * This method checks whether a checklist item exists for the Inspection plan ID, Inspection plan Rev, Inspection Step Id, Execution Order
   *  
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param executionOrder
   * @return boolean check
   */
  @Override
  public boolean selectCheckListItemExecutionOrderExists(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number executionOrder) 
  {
    // Tests whether an execution order slot is already taken within the plan, revision and step,
    // using the same EXISTS wrapper as the reference check: two select-list literals, then plan
    // id, revision, step id and the order number, six placeholders in all.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("    ? ")
    .append(getDualTable())
    .append("WHERE ")
    .append("  EXISTS( ")
    .append("    SELECT ")
    .append("        ? ")
    .append("	 FROM ")
    .append("        SFSQA_CHECKLIST_INSP_ITEM ")
    .append("	 WHERE ")
    .append("        INSP_PLAN_ID = ? AND ")
    .append("    	 INSP_PLAN_REV = ? AND ")
    .append("        INSP_STEP_ID = ? AND ")
    .append("    	 EXE_ORDER = ? ) ");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter("X");
    parameters.addParameter("X");
    parameters.addParameter(inspectionPlanId);
    parameters.addParameter(inspectionPlanRevision);
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(executionOrder);

    // True when the wrapper row is returned, meaning at least one item in the step already has
    // this EXE_ORDER; the count of such items is not reported.
    return queryForList(selectSql.toString(), parameters).size() > 0;
  }

  /**
   *<p/>
   *
   *This method selects Check list question name
   *
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param executionOrder
   * @return
   */
  @Override
  public String selectCheckListQuestionName(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, Number executionOrder) 
  {
    String results;

    // Returns the name of the item at a given execution order through queryForString; how zero or
    // several matching rows are handled is decided by that helper.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("    CHECKLIST_ITEM_NAME ")
    .append("FROM ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    EXE_ORDER = ? ");

    // Values follow WHERE order, with the execution order number last.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                  
    parameters.addParameter(inspectionStepId);                
    parameters.addParameter(executionOrder);

    results = queryForString(selectSql.toString(), parameters);	
    return results;		
  }


  /**
   *<p/>
   *
   *This method selects checklist execution order for matched criteria 
   *
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @return
   */
  @Override
  public Number selectCheckListExecutionOrder(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) 
  {
    // Reads one item's EXE_ORDER by item id; queryForObject is asked for Number.class, so the cast
    // on the return matches the requested type.
    StringBuffer selectSql = new StringBuffer()             
    .append("SELECT  ")
    .append("    EXE_ORDER ") 
    .append("FROM ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    INSP_ITEM_ID = ? ");


    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);

    return (Number)queryForObject(selectSql.toString(), parameters, Number.class);	
  }

  /**
   *<p/>
   *
   *This method selects formats.
   *
   * @param <code>String</code> inspectionPlanId
   * @param <code>Number</code> inspectionPlanRevision
   * @param <code>String</code> inspectionStepId
   * @param <code>String</code> inspectionItemName
   * @return <code>String</code> 
   */
  @Override
  public String selectCheckListFormat(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemName) 
  {
    String results;
    // Returns the unit-of-measure format of the named item. The LEFT OUTER JOIN keeps the item row
    // even when its UOM is null or has no SFFND_UOM_DEF entry, in which case U.FORMAT comes back
    // as null instead of the row disappearing.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT  ")
    .append("    U.FORMAT ")
    .append("FROM ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM A")
    .append("    LEFT OUTER JOIN SFFND_UOM_DEF U ")
    .append("    ON U.UOM = A.UOM ")	    
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    CHECKLIST_ITEM_NAME = ? ");

    // Four values bind the four WHERE placeholders; the join condition uses columns, not
    // placeholders, so it takes no value.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                 
    parameters.addParameter(inspectionStepId);                
    parameters.addParameter(inspectionItemName);

    results = queryForString(selectSql.toString(), parameters );	

    return results;
  }	


  /**
   *<p/>
   *
   *This method updates check list item information for given parameters
   *
   */
  @Override
  public int updateChecklistItem(String inspectionItemName, String inspectionItemType, Number executionOrder, String status,
      String cdcRequiredFlag, String userName, String inspectionMethod, String unitOfMeasure, String resultId,
      String certificate, String trueSkipToInspectionItemId, String falseSkipToInspectionItemId, String skipToInspectionItemId, 
      String targetValue, String lowerLimit, String upperLimit, Date oboleteDate, Number obsoleteCount, Number insectionItemGrouping, String notes, 
      String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, 
      String ucfCheckListIIVch1, String ucfCheckListIIVch2, String ucfCheckListIIVch3, String ucfCheckListIIVch4,
      String ucfCheckListIIVch5, String ucfCheckListIIVch6, String ucfCheckListIIVch7, String ucfCheckListIIVch8,
      String ucfCheckListIIVch9, String ucfCheckListIIVch10, String ucfCheckListIIVch11, String ucfCheckListIIVch12,
      String ucfCheckListIIVch13, String ucfCheckListIIVch14, String ucfCheckListIIVch15, Date ucfCheckListIIDate1, 
      Date ucfCheckListIIDate2, Date ucfCheckListIIDate3, Date ucfCheckListIIDate4,Date ucfCheckListIIDate5,
      String ucfCheckListIIFlag1, String ucfCheckListIIFlag2, String ucfCheckListIIFlag3, String ucfCheckListIIFlag4,
      String ucfCheckListIIFlag5, Number ucfCheckListIINum1, Number ucfCheckListIINum2, Number ucfCheckListIINum3,
      Number ucfCheckListIINum4, Number ucfCheckListIINum5, String ucfCheckListIIVch255_1, String ucfCheckListIIVch255_2, 
      String ucfCheckListIIVch255_3, String ucfCheckListIIVch4000_1, String ucfCheckListIIVch4000_2, String dataCollectionType, String templateFileId, String skillCategory  )
  {

    // Rewrites every editable column of one item, keyed by plan id, revision, step id and item id.
    // The statement has 63 placeholders, 59 in SET and 4 in WHERE, and the list below adds 63
    // values in the same order; TIME_STAMP is set from getTimestampFunction text and consumes no
    // value.
    StringBuffer updateSql = new StringBuffer()
    .append("UPDATE ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("SET ")
    .append("    CHECKLIST_ITEM_NAME = ?, ")
    .append("    INSP_ITEM_TYPE = ?, ")	    
    .append("    EXE_ORDER = ?, ")
    .append("    STATUS = ?, ")
    .append("    CDC_REQUIRED_FLAG = ?, ")
    .append("    UPDT_USERID = ?, ")
    .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
    .append("    LAST_ACTION = ?, ")
    .append("    INSPECTION_METHOD = ?, ")
    .append("    UOM = ?, ");

    // Only the column named in the tenth SET slot depends on the item type: CHECKLISTITEM writes
    // REJECT_VALUE, and any other type, including null, writes RESULT_ID. The placeholder count is
    // the same either way, so the binding order below needs no matching branch.
    if( StringUtils.equals(inspectionItemType, "CHECKLISTITEM")){
      updateSql.append("    REJECT_VALUE = ?, ");
    }else {
      updateSql.append("    RESULT_ID = ?, ");
    }

    updateSql.append("    CERT = ?, ")
    .append("    TRUE_SKIP_TO_INSP_ITEM_ID = ?, ")
    .append("    FALSE_SKIP_TO_INSP_ITEM_ID = ?, ")
    .append("    SKIP_TO_INSP_ITEM_ID = ?, ")
    .append("    TARGET_VALUE = ?, ")
    .append("    LOWER_LIMIT = ?, ")
    .append("    UPPER_LIMIT = ?, ")
    .append("    OBS_DATE = ?, ")
    .append("    OBSOLETE_COUNT = ?, ")
    .append("    INSP_ITEM_GROUPING = ?, ")
    .append("    INSP_ITEM_DESC = ?, ")
    .append("    UCF_CHECKLIST_II_VCH1 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH2 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH3 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH4 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH5 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH6 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH7 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH8 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH9 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH10 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH11 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH12 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH13 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH14 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH15 =  ?,  ")
    .append("    UCF_CHECKLIST_II_DATE1 =  ?,  ")
    .append("    UCF_CHECKLIST_II_DATE2 =  ?,  ")
    .append("    UCF_CHECKLIST_II_DATE3 =  ?,  ")
    .append("    UCF_CHECKLIST_II_DATE4 =  ?,  ")
    .append("    UCF_CHECKLIST_II_DATE5 =  ?,  ")
    .append("    UCF_CHECKLIST_II_FLAG1 =  ?,  ")
    .append("    UCF_CHECKLIST_II_FLAG2 =  ?,  ")
    .append("    UCF_CHECKLIST_II_FLAG3 =  ?,  ")
    .append("    UCF_CHECKLIST_II_FLAG4 =  ?,  ")
    .append("    UCF_CHECKLIST_II_FLAG5 =  ?,  ")
    .append("    UCF_CHECKLIST_II_NUM1 =  ?,  ")
    .append("    UCF_CHECKLIST_II_NUM2 =  ?,  ")
    .append("    UCF_CHECKLIST_II_NUM3 =  ?,  ")
    .append("    UCF_CHECKLIST_II_NUM4 =  ?,  ")
    .append("    UCF_CHECKLIST_II_NUM5 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH255_1 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH255_2 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH255_3 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH4000_1 =  ?,  ")
    .append("    UCF_CHECKLIST_II_VCH4000_2 = ?, ")
    .append("    DAT_COL_TYPE = ?, ")
    .append("    TEMPLATE_FILE_ID = ?, ")
    .append("    SKILL_CATEGORY = ? ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    INSP_ITEM_ID = ? ");

    // Values mirror the SET list top to bottom and then the four WHERE keys; a column added to the
    // SET list needs its value inserted at the same position here, or every later column receives
    // its neighbour's value.
    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(inspectionItemName);
    parameters.addParameter(inspectionItemType);
    parameters.addParameter(executionOrder);
    parameters.addParameter(status);
    parameters.addParameter(cdcRequiredFlag);
    parameters.addParameter(userName);
    // Fixed text for LAST_ACTION; it follows userName directly because TIME_STAMP between them is
    // SQL text, not a placeholder.
    parameters.addParameter("UPDATED");
    parameters.addParameter(inspectionMethod);
    parameters.addParameter(unitOfMeasure);
    // Tenth value, bound to whichever of REJECT_VALUE or RESULT_ID the type branch put in that
    // slot.
    parameters.addParameter(resultId);
    parameters.addParameter(certificate);
    parameters.addParameter(trueSkipToInspectionItemId);
    parameters.addParameter(falseSkipToInspectionItemId);
    parameters.addParameter(skipToInspectionItemId);
    parameters.addParameter(targetValue);
    parameters.addParameter(lowerLimit);
    parameters.addParameter(upperLimit);
    parameters.addParameter(oboleteDate);
    parameters.addParameter(obsoleteCount);
    parameters.addParameter(insectionItemGrouping);  
    // notes is written to INSP_ITEM_DESC, the twenty-first SET column, which the read methods
    // return as the item description.
    parameters.addParameter(notes);
    // The user-defined VCH, DATE, FLAG, NUM, VCH255 and VCH4000 values follow in the same numbered
    // order as their SET columns.
    parameters.addParameter(ucfCheckListIIVch1);
    parameters.addParameter(ucfCheckListIIVch2);
    parameters.addParameter(ucfCheckListIIVch3);
    parameters.addParameter(ucfCheckListIIVch4);
    parameters.addParameter(ucfCheckListIIVch5);
    parameters.addParameter(ucfCheckListIIVch6);
    parameters.addParameter(ucfCheckListIIVch7);
    parameters.addParameter(ucfCheckListIIVch8);
    parameters.addParameter(ucfCheckListIIVch9);
    parameters.addParameter(ucfCheckListIIVch10);
    parameters.addParameter(ucfCheckListIIVch11);
    parameters.addParameter(ucfCheckListIIVch12);
    parameters.addParameter(ucfCheckListIIVch13);
    parameters.addParameter(ucfCheckListIIVch14);
    parameters.addParameter(ucfCheckListIIVch15);
    parameters.addParameter(ucfCheckListIIDate1);
    parameters.addParameter(ucfCheckListIIDate2);
    parameters.addParameter(ucfCheckListIIDate3);
    parameters.addParameter(ucfCheckListIIDate4);
    parameters.addParameter(ucfCheckListIIDate5);
    parameters.addParameter(ucfCheckListIIFlag1);
    parameters.addParameter(ucfCheckListIIFlag2);
    parameters.addParameter(ucfCheckListIIFlag3);
    parameters.addParameter(ucfCheckListIIFlag4);
    parameters.addParameter(ucfCheckListIIFlag5);
    parameters.addParameter(ucfCheckListIINum1);
    parameters.addParameter(ucfCheckListIINum2);  
    parameters.addParameter(ucfCheckListIINum3);  
    parameters.addParameter(ucfCheckListIINum4);  
    parameters.addParameter(ucfCheckListIINum5);
    parameters.addParameter(ucfCheckListIIVch255_1);
    parameters.addParameter(ucfCheckListIIVch255_2);  
    parameters.addParameter(ucfCheckListIIVch255_3);  
    parameters.addParameter(ucfCheckListIIVch4000_1);   
    parameters.addParameter(ucfCheckListIIVch4000_2);      
    parameters.addParameter(dataCollectionType);
    parameters.addParameter(templateFileId);
    parameters.addParameter(skillCategory);
    // The four key values come last because the WHERE clause follows the whole SET list.
    parameters.addParameter(inspectionPlanId);
    parameters.addParameter(inspectionPlanRevision);
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);

    // The int from update is returned unchanged; callers compare it to zero to see whether the
    // keyed row was found.
    return update(updateSql.toString(), parameters );	
  }


  /**
   * <p/>
   *
   * This method selects checklist item for given Inspection plan Id, Inspection Plan Rev, Inspection step Id
   *  
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @return
   */
  @Override
  public boolean selectAnyCheckListItemExists(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) 
  {
    // Reports whether the step has at least one checklist item of any name; five placeholders: the
    // two select-list literals and the three scope keys.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("    ? ")
    .append(getDualTable())
    .append("WHERE ")
    .append("  EXISTS( ")
    .append("    SELECT ")
    .append("        ? ")
    .append("	 FROM ")
    .append("    	SFSQA_CHECKLIST_INSP_ITEM ")
    .append("	 WHERE ")
    .append("    	INSP_PLAN_ID = ? AND ")
    .append("    	INSP_PLAN_REV = ? AND ")
    .append("    	INSP_STEP_ID = ? )");

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter("X");
    parameters.addParameter("X");
    parameters.addParameter(inspectionPlanId);
    parameters.addParameter(inspectionPlanRevision);
    parameters.addParameter(inspectionStepId);

    // True as soon as any one item exists in the step; the outer wrapper returns at most the
    // single row from the dual source.
    return queryForList(selectSql.toString(), parameters).size() > 0;
  }

  /**
   * <p/>
   *
   * This method selects PO clause Exists for given Inspection Plan ID, Inspection Plan Revision, Inspection Step Id, Inspection Item Id and PO CLause
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @param poClause
   * @return
   */
  @Override
  public boolean selectPoClauseExists(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause) 
  {
    boolean poClauseExists = false;

    // Checks whether a rule row already exists for this item and PO clause. Unlike the other
    // EXISTS checks, the inner select names PO_CLAUSE instead of a placeholder, so only one
    // literal is bound and the total is six placeholders.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("    ? ")

    .append(getDualTable())

    .append("WHERE ")
    .append("    EXISTS ( ")
    .append("    SELECT ")
    .append("        PO_CLAUSE ")
    .append("    FROM ")
    .append("        SFSQA_CHECKLIST_EXECUTE_RULES ")
    .append("    WHERE ")
    .append("        INSP_PLAN_ID = ? AND ")
    .append("        INSP_PLAN_REV = ? AND ")
    .append("        INSP_STEP_ID = ? AND ")
    .append("        INSP_ITEM_ID = ? AND ")
    .append("        PO_CLAUSE = ? ) ");

    // One literal for the outer select list, then plan id, revision, step id, item id and PO
    // clause in WHERE order.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter("X");
    parameters.addParameter(inspectionPlanId);           
    parameters.addParameter(inspectionPlanRevision);
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);
    parameters.addParameter(poClause);

    // Any row means the subquery matched, so a non-empty list turns the flag to true; an empty
    // list leaves it false.
    List poClauseList = queryForList(selectSql.toString(), parameters );
    if( poClauseList.size() > 0 )
    {
      poClauseExists = true;
    }

    return poClauseExists;

  }


  /**
   * <p/>
   *
   * This method inserts checklist execute rules on inspection plan id , inspection plan rev, step id, item id, PoClause, po clause description, 
   * question action, user name
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @param poClause
   * @param poClauseDescription
   * @param questionAction
   * @param userName
   */
  @Override
  public void insertChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause, String poClauseDescription, String questionAction, String userName) 
  {

    // Adds one rule row. Ten columns receive nine placeholders plus the timestamp function text,
    // and LAST_ACTION is fixed to INSERTED. selectPoClauseExists tests the same five key columns,
    // so it can tell whether this insert or updateChecklistExecuteRules fits a given item and PO
    // clause.
    StringBuffer insertSql = new StringBuffer()
    .append("INSERT INTO SFSQA_CHECKLIST_EXECUTE_RULES ( ")
    .append("    INSP_PLAN_ID, ")
    .append("    INSP_PLAN_REV, ")
    .append("    INSP_STEP_ID, ")
    .append("    INSP_ITEM_ID, ")
    .append("    PO_CLAUSE, ")
    .append("    PO_CLAUSE_DESC, ")
    .append("    QUESTION_ACTION, ")
    .append("    UPDT_USERID, ")
    .append("    TIME_STAMP, ")
    .append("    LAST_ACTION ) ")
    .append("VALUES ( ")
    .append("    ?, ")
    .append("    ?, ")
    .append("    ?, ")
    .append("    ?, ")
    .append("    ?, ")
    .append("    ?, ")
    .append("    ?, ")
    .append("    ?, ")
    .append("    " + getTimestampFunction() + ", ")
    .append("    ? ) ");

    // Values follow the column list, skipping TIME_STAMP, which is supplied as SQL text; INSERTED
    // is the ninth and last value.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId); 
    parameters.addParameter(inspectionPlanRevision); 
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId); 
    parameters.addParameter(poClause);
    parameters.addParameter(poClauseDescription); 
    parameters.addParameter(questionAction); 
    parameters.addParameter(userName); 
    parameters.addParameter("INSERTED");

    insert(insertSql.toString(), parameters);
  }

  /**
   * <p/>
   *
   * This method updates the checklist execute rules for given Inspection plan id, Inspection plan rev, Inspection step id, inspection item id
   * and PoClause and sets the PO clause description, question action and user name
   * 
   * @param questionAction
   * @param userName
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @param poClause
   * @param poClauseDescription
   * @return
   */
  @Override
  public int updateChecklistExecuteRules(String questionAction, String userName, String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause, String poClauseDescription) 
  {

    // Changes description, action and user of one rule identified by its PO clause plus the four
    // item keys. The SQL order differs from the method's parameter order, so the values below go
    // in SQL order: description, action, user, UPDATED, then the PO clause ahead of the plan keys.
    StringBuffer updateSql = new StringBuffer()
    .append("UPDATE ")
    .append("    SFSQA_CHECKLIST_EXECUTE_RULES ")
    .append("SET ")
    .append("    PO_CLAUSE_DESC = ?, ")
    .append("    QUESTION_ACTION = ?, ")
    .append("    UPDT_USERID = ?, ")
    .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
    .append("    LAST_ACTION = ? ")
    .append("WHERE ")
    .append("    PO_CLAUSE = ? AND ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    INSP_ITEM_ID = ? ");    

    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(poClauseDescription);
    parameters.addParameter(questionAction);
    parameters.addParameter(userName);        
    parameters.addParameter("UPDATED");
    // PO_CLAUSE is the first WHERE column here, ahead of the plan keys, unlike the exists and
    // delete statements where it comes last.
    parameters.addParameter(poClause); 
    parameters.addParameter(inspectionPlanId);            
    parameters.addParameter(inspectionPlanRevision);
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);


    // The update count is returned so callers can tell whether a rule with this PO clause existed.
    return update(updateSql.toString(), parameters);
  }

  /**
   * <p/>
   *
   * This method deletes checklist execute rules for inspection plan id, inspection plan rev, inspection step id, inspection item id and po clause 
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @param poClause
   * @return
   */
  @Override
  public int deleteChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId, String poClause) 
  {
    // Removes the single rule for one PO clause of an item; the four-argument overload below
    // removes every rule of the item, and deleteChecklistExecuteRule removes every rule of the
    // step.
    StringBuffer deleteSql = new StringBuffer()
    .append("DELETE FROM ")
    .append("    SFSQA_CHECKLIST_EXECUTE_RULES ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    INSP_ITEM_ID = ? AND ")
    .append("    PO_CLAUSE = ? ");

    // Four item keys and then the PO clause, matching the WHERE order.
    ParameterHolder parameters = new ParameterHolder();	

    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);
    parameters.addParameter(poClause);

    return delete(deleteSql.toString(), parameters );	
  }

  /**
   * <p/>
   *
   * This method deletes checklist execute rules
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @return
   */
  @Override
  public int deleteChecklistExecuteRules(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) 
  {
    // Removes every rule of one item whatever its PO clause, matching on the four item keys only.
    StringBuffer deleteSql = new StringBuffer()
    .append("DELETE FROM ")
    .append("    SFSQA_CHECKLIST_EXECUTE_RULES ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    INSP_ITEM_ID = ? ");

    ParameterHolder parameters = new ParameterHolder();	

    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);

    return delete(deleteSql.toString(), parameters );	
  }

  /**
   * <p/>
   *
   * This method deletes checklist execute rule by removing entries from checklist execute rules
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @return
   */
  @Override
  public int deleteChecklistExecuteRule(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) 
  {
    // Widest rule delete: all rules for every item in the plan, revision and step.
    StringBuffer deleteSql = new StringBuffer()
    .append("DELETE FROM ")
    .append("    SFSQA_CHECKLIST_EXECUTE_RULES ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? ");


    ParameterHolder parameters = new ParameterHolder();	

    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);

    return delete(deleteSql.toString(), parameters );	
  }

  /**
   * <p/>
   *
   * Updates the user, required flag, execution order and description of a checklist inspection item
   * 
   * @param userName
   * @param cdcRequiredFlag
   * @param exeOrder
   * @param notes
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @return
   */
  @Override
  public int updateChecklistRelatedItem(String userName, String cdcRequiredFlag, Number exeOrder, String notes, String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) 
  {
    // Rewrites only user, required flag, execution order and description of one item; TIME_STAMP
    // comes from function text, so nine placeholders take nine values.
    StringBuffer updateSql = new StringBuffer()
    .append("UPDATE ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("SET  ")
    .append("    UPDT_USERID = ?, ")
    .append("    CDC_REQUIRED_FLAG = ?, ")
    .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
    .append("    LAST_ACTION = ?, ")
    .append("    EXE_ORDER = ?, ")
    .append("    INSP_ITEM_DESC = ? ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    INSP_ITEM_ID = ? ");

    // Order: user, required flag, UPDATED for LAST_ACTION, execution order, notes into
    // INSP_ITEM_DESC, then the four keys; apart from the fixed UPDATED the method's parameters
    // arrive in this same order.
    ParameterHolder parameters = new ParameterHolder();	
    parameters.addParameter(userName);
    parameters.addParameter(cdcRequiredFlag);
    parameters.addParameter("UPDATED");
    parameters.addParameter(exeOrder);
    parameters.addParameter(notes);
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);

    return update(updateSql.toString(), parameters );	
  }

  /**
   * <p/>
   *
   * Updates the user, required flag, execution order and description of a checklist inspection item
   * 
   * @param userName
   * @param cdcRequiredFlag
   * @param exeOrder
   * @param notes
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @return
   */
  @Override
  public int updateChecklistItem(String userName, String cdcRequiredFlag, Number exeOrder, String notes, String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) 
  {
    // This overload runs the same five-column update as updateChecklistRelatedItem, so unlike the
    // wide overload it leaves name, type, limits, skip targets and user-defined columns as they
    // are.
    StringBuffer updateSql = new StringBuffer()
    .append("UPDATE ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("SET  ")
    .append("    UPDT_USERID = ?, ")
    .append("    CDC_REQUIRED_FLAG = ?, ")
    .append("    TIME_STAMP = " + getTimestampFunction() + ", ")
    .append("    LAST_ACTION = ?, ")
    .append("    EXE_ORDER = ?, ")
    .append("    INSP_ITEM_DESC = ? ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    INSP_ITEM_ID = ? ");

    // Same binding order as the SQL: user, required flag, UPDATED, execution order, description,
    // then the four keys.
    ParameterHolder parameters = new ParameterHolder();	
    parameters.addParameter(userName);
    parameters.addParameter(cdcRequiredFlag);
    parameters.addParameter("UPDATED");
    parameters.addParameter(exeOrder);
    parameters.addParameter(notes);
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);

    return update(updateSql.toString(), parameters );	
  }

  /**
   * <p/>
   *
   * This method deletes the check list item for given inspection plan id, inspection plan rev, inspection step id, inspection item id
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @return
   */
  @Override
  public int deleteChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) 
  {
    // Deletes one item row by its four keys; rule rows in SFSQA_CHECKLIST_EXECUTE_RULES are not
    // touched here and have their own delete methods.
    StringBuffer deleteSql = new StringBuffer()
    .append("DELETE FROM ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    INSP_ITEM_ID = ? ");

    ParameterHolder parameters = new ParameterHolder();	

    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);

    return delete(deleteSql.toString(), parameters );	
  }

  /**
   * <p/>
   *
   * This method deletes check list items for given inspection plan id, inspection plan rev and inspection step id
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @return
   */
  @Override
  public int deleteChecklistItems(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) 
  {
    // Deletes every item of the step using the three scope keys; the rules of those items are
    // removed separately through deleteChecklistExecuteRule.
    StringBuffer deleteSql = new StringBuffer()
    .append("DELETE FROM ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? ");

    ParameterHolder parameters = new ParameterHolder();	

    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);

    return delete(deleteSql.toString(), parameters );	
  }

  /**
   * Selects the inspection item ids for skip pass, fail and all.
   *
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemName
   * @return
   */
  @Override
  public Map selectGoToQuestions(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemName)
  {
    StringBuffer selectSql = new StringBuffer();        	
    // Reads the three skip target ids of the named item as one map; the values are item ids, which
    // selectInspectionChecklistItem turns into target names.
    selectSql.append( "SELECT " )
    .append( "	TRUE_SKIP_TO_INSP_ITEM_ID, " )
    .append( "	FALSE_SKIP_TO_INSP_ITEM_ID, " )
    .append( "	SKIP_TO_INSP_ITEM_ID " )
    .append( "FROM " )
    .append( "	SFSQA_CHECKLIST_INSP_ITEM " )
    .append( "WHERE " )
    .append( "    INSP_PLAN_ID = ? AND " )
    .append( "    INSP_PLAN_REV = ? AND " )
    .append( "    INSP_STEP_ID = ? AND " )
    .append( "	CHECKLIST_ITEM_NAME = ? " );


    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);   
    parameters.addParameter(inspectionItemName);

    return queryForMap(selectSql.toString(), parameters);	

  }

  /**
   * <p/>
   *
   * This method select the inspection chekclist item using inspection plan id, inspection plan rev and inspection step id
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @return
   */
  @Override
  public List selectInspectionChecklistItem(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId)
  {
    // Builds the step's checklist rows for display. OPTIONAL_FLAG inverts CDC_REQUIRED_FLAG: Y
    // gives N, N gives Y, and any other value, including null, gives NULL because the CASE has no
    // ELSE. Each skip column is resolved through correlated subqueries on the item table aliased
    // B, matched on INSP_ITEM_ID alone, to the target's name, execution order, description,
    // optional flag and format; a null skip id matches nothing, so all values derived from it are
    // null.
    StringBuffer selectSql = new StringBuffer();        	
    // Rows named END CHECKLIST or HOLD CHECKLIST are left out of the result, yet as skip targets
    // their name is still returned while order, description, optional flag and format are forced
    // to NULL. For example, an item whose false branch points at END CHECKLIST gets
    // F_INSPECTION_ITEM_NO END CHECKLIST and FALSE_EXE_ORDER NULL. Target formats use an inner
    // join to SFFND_UOM_DEF, so a target without a matching UOM gives NULL, while the outer joins
    // keep the item itself. Rows come back ordered by EXE_ORDER.
    selectSql.append( " SELECT " )
    .append("    A.INSP_ITEM_ID,CHECKLIST_ITEM_NAME,CASE CDC_REQUIRED_FLAG WHEN 'Y' THEN 'N' WHEN 'N' THEN 'Y' END AS OPTIONAL_FLAG, ")
    .append("    CDC_REQUIRED_FLAG,TRUE_SKIP_TO_INSP_ITEM_ID,FALSE_SKIP_TO_INSP_ITEM_ID,SKIP_TO_INSP_ITEM_ID, ")
    .append("    (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.TRUE_SKIP_TO_INSP_ITEM_ID) T_INSPECTION_ITEM_NO, ")
    .append("    (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.FALSE_SKIP_TO_INSP_ITEM_ID) F_INSPECTION_ITEM_NO, ")
    .append("    (SELECT B.CHECKLIST_ITEM_NAME FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.SKIP_TO_INSP_ITEM_ID) SKIP_INSPECTION_ITEM_NO, ")
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE B.EXE_ORDER END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.TRUE_SKIP_TO_INSP_ITEM_ID) TRUE_EXE_ORDER, ")
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE B.EXE_ORDER END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.FALSE_SKIP_TO_INSP_ITEM_ID) FALSE_EXE_ORDER, ")
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE B.EXE_ORDER END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.SKIP_TO_INSP_ITEM_ID) SKIP_EXE_ORDER, ")
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE B.INSP_ITEM_DESC END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.TRUE_SKIP_TO_INSP_ITEM_ID) TRUE_INSP_ITEM_DESC, ")
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE B.INSP_ITEM_DESC END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.FALSE_SKIP_TO_INSP_ITEM_ID) FALSE_INSP_ITEM_DESC, ")
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE B.INSP_ITEM_DESC END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.SKIP_TO_INSP_ITEM_ID) SKIP_INSP_ITEM_DESC, ")        
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE (CASE B.CDC_REQUIRED_FLAG WHEN 'Y' THEN 'N' WHEN 'N' THEN 'Y' END) END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.TRUE_SKIP_TO_INSP_ITEM_ID) TRUE_OPTIONAL_FLAG, ")
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE (CASE B.CDC_REQUIRED_FLAG WHEN 'Y' THEN 'N' WHEN 'N' THEN 'Y' END) END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.FALSE_SKIP_TO_INSP_ITEM_ID) FALSE_OPTIONAL_FLAG, ")
    .append("    (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE (CASE B.CDC_REQUIRED_FLAG WHEN 'Y' THEN 'N' WHEN 'N' THEN 'Y' END) END) FROM SFSQA_CHECKLIST_INSP_ITEM B WHERE B.INSP_ITEM_ID=A.SKIP_TO_INSP_ITEM_ID) SKIP_OPTIONAL_FLAG, ")                     
    .append("     CERT AS CERTIFICATION,VALID_RESULT_TYPE,REJECT_VALUE,A.UPDT_USERID,A.TIME_STAMP,INSP_ITEM_DESC,EXE_ORDER,A.UOM,C.FORMAT, ")
    .append("     (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE U.FORMAT END) FROM SFSQA_CHECKLIST_INSP_ITEM B,SFFND_UOM_DEF U WHERE B.INSP_ITEM_ID=A.TRUE_SKIP_TO_INSP_ITEM_ID AND B.UOM = U.UOM) T_FORMAT, ")       
    .append("     (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE U.FORMAT END) FROM SFSQA_CHECKLIST_INSP_ITEM B,SFFND_UOM_DEF U WHERE B.INSP_ITEM_ID=A.FALSE_SKIP_TO_INSP_ITEM_ID AND B.UOM = U.UOM) F_FORMAT, ")
    .append("     (SELECT (CASE WHEN B.CHECKLIST_ITEM_NAME ='END CHECKLIST' OR B.CHECKLIST_ITEM_NAME ='HOLD CHECKLIST' THEN NULL ELSE U.FORMAT END) FROM SFSQA_CHECKLIST_INSP_ITEM B,SFFND_UOM_DEF U WHERE B.INSP_ITEM_ID=A.SKIP_TO_INSP_ITEM_ID AND B.UOM = U.UOM) S_FORMAT, ")        
    .append("     A.UCF_CHECKLIST_II_VCH1,A.UCF_CHECKLIST_II_VCH2,A.UCF_CHECKLIST_II_VCH3,A.UCF_CHECKLIST_II_VCH4,A.UCF_CHECKLIST_II_VCH5,A.UCF_CHECKLIST_II_VCH6,A.UCF_CHECKLIST_II_VCH7,A.UCF_CHECKLIST_II_VCH8, ")
    .append("     A.UCF_CHECKLIST_II_VCH9,A.UCF_CHECKLIST_II_VCH10,A.UCF_CHECKLIST_II_VCH11,A.UCF_CHECKLIST_II_VCH12,A.UCF_CHECKLIST_II_VCH13,A.UCF_CHECKLIST_II_VCH14,A.UCF_CHECKLIST_II_VCH15,A.UCF_CHECKLIST_II_DATE1, ")
    .append("     A.UCF_CHECKLIST_II_DATE2,A.UCF_CHECKLIST_II_DATE3,A.UCF_CHECKLIST_II_DATE4,A.UCF_CHECKLIST_II_DATE5,A.UCF_CHECKLIST_II_FLAG1,A.UCF_CHECKLIST_II_FLAG2,A.UCF_CHECKLIST_II_FLAG3,A.UCF_CHECKLIST_II_FLAG4, ")
    .append("     A.UCF_CHECKLIST_II_FLAG5,A.UCF_CHECKLIST_II_NUM1,A.UCF_CHECKLIST_II_NUM2,A.UCF_CHECKLIST_II_NUM3,A.UCF_CHECKLIST_II_NUM4,A.UCF_CHECKLIST_II_NUM5,A.UCF_CHECKLIST_II_VCH255_1,A.UCF_CHECKLIST_II_VCH255_2, ")
    .append("     A.UCF_CHECKLIST_II_VCH255_3,A.UCF_CHECKLIST_II_VCH4000_1,A.UCF_CHECKLIST_II_VCH4000_2 ")
    .append(" FROM SFSQA_CHECKLIST_INSP_ITEM A LEFT OUTER JOIN SFSQA_VALID_RESULT_TYPE_DEF B ON A.RESULT_ID = B.RESULT_ID ")
    .append("                                  LEFT OUTER JOIN SFFND_UOM_DEF C ON A.UOM = C.UOM ")
    .append(" WHERE A.INSP_PLAN_ID=? AND A.INSP_PLAN_REV=? AND A.INSP_STEP_ID=? AND CHECKLIST_ITEM_NAME NOT IN ('END CHECKLIST','HOLD CHECKLIST') ")
    .append(" ORDER BY EXE_ORDER ");
    // Three values fill only the outer WHERE clause; the correlated subqueries take their values
    // from row A and need no binding.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                
    parameters.addParameter(inspectionStepId);   
    return queryForList(selectSql.toString(), parameters );
  }


  /**
   * This method selects a list of maps of the Inspection_Per_Item information
   * from the database and returns the resultant list from the query. The parameters passed into
   * the program are required for the query and are constant throughout the database.
   *
   * @param inspectionPlanId The inspection plan identifier
   * @param inspectionPlanRevision The inspection plan revision
   * @param inspectionStepId The inspection step identifier
   * @return List of Maps containing the Inspection_Per_Item data from the database
   */
  @Override
  public List selectVerificationDefInspectionItems(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId) {
    // Returns the step's verification items as a two-level list. Master rows, MASTER_SUB_FLAG M,
    // get LEVEL_NUM 1, an empty PARENT_KEY and their grouping copied to INSP_ITEM_GROUPING_DISP.
    // Subordinate rows, flag S, get LEVEL_NUM 2, PARENT_KEY set to MASTER_INSP_ITEM_ID and no
    // grouping display. Rows with any other flag are not returned, and a subordinate whose master
    // is not in the same plan, revision and step is dropped by the join to M.
    StringBuffer selectSql = new StringBuffer();

    // ORDER_KEY for a master combines its EXE_ORDER, a bang separator, SKILL_CATEGORY, another
    // bang, then name and item id. A subordinate's key starts with its master's same parts plus a
    // bang, followed by its own order, skill, name and id. Because the master's values lead the
    // subordinate's key, sorting keeps subordinates with their master: a master with EXE_ORDER 3
    // and its subordinate with EXE_ORDER 1 both have keys starting from 3. UNION, not UNION ALL,
    // also drops rows identical in every column.
    selectSql
    .append("    SELECT ")
    .append("        INSP_PLAN_ID, ")
    .append("        INSP_PLAN_REV, ")
    .append("        INSP_STEP_ID, ")
    .append("        INSP_ITEM_ID, ")
    .append("        INSP_ITEM_NAME, ")
    .append("        INSP_ITEM_DESC, ")
    .append("        STATUS, ")
    .append("        EXE_ORDER, ")
    .append("        INSPECTION_METHOD, ")
    .append("        DAT_COL_TYPE, ")
    .append("        UOM, ")
    .append("        FORMAT, ")
    .append("        UPDT_USERID, ")
    .append("        TIME_STAMP, ")
    .append("        LAST_ACTION, ")
    .append("        CDC_REQUIRED_FLAG, ")
    .append("        LOWER_LIMIT, ")
    .append("        UPPER_LIMIT, ")
    .append("         OBS_DATE, ")
    .append("        OBSOLETE_COUNT, ")
    .append("        VALID_RESULT_TYPE, ")
    .append("        TEMPLATE_FILE_ID,   ")
    .append("        FILE_DISP,   ")
    .append("        FILE1,   ")
    .append("        SKILL_CATEGORY,   ")
    .append("        TRUE_SKIP_TO_INSP_ITEM_ID, ")
    .append("        FALSE_SKIP_TO_INSP_ITEM_ID, ")
    .append("        CERT, ")
    .append("        TARGET_VALUE, ")
    .append("        SKIP_TO_INSP_ITEM_ID, ")
    .append("        IMAGE, ")
    .append("        SLIDE_ID, ")
    .append("        SLIDE_EMBEDDED_REF_ID, ")
    .append("        INSP_ITEM_GROUPING, ")
    .append("        MASTER_SUB_FLAG, ")
    .append("        INSP_ITEM_GROUPING_DISP, ")
    .append("        ORDER_KEY, ")
    .append("        LEVEL_NUM, ")
    .append("        PARENT_KEY, ")
    .append("        UCF_CHECKLIST_II_VCH1, ")
    .append("        UCF_CHECKLIST_II_VCH2, ")
    .append("        UCF_CHECKLIST_II_VCH3, ")
    .append("        UCF_CHECKLIST_II_VCH4, ")
    .append("        UCF_CHECKLIST_II_VCH5, ")
    .append("        UCF_CHECKLIST_II_VCH6, ")
    .append("        UCF_CHECKLIST_II_VCH7, ")
    .append("        UCF_CHECKLIST_II_VCH8, ")
    .append("        UCF_CHECKLIST_II_VCH9, ")
    .append("        UCF_CHECKLIST_II_VCH10, ")
    .append("        UCF_CHECKLIST_II_VCH11, ")
    .append("        UCF_CHECKLIST_II_VCH12, ")
    .append("        UCF_CHECKLIST_II_VCH13, ")
    .append("        UCF_CHECKLIST_II_VCH14, ")
    .append("        UCF_CHECKLIST_II_VCH15, ")
    .append("        UCF_CHECKLIST_II_DATE1, ")
    .append("        UCF_CHECKLIST_II_DATE2, ")
    .append("        UCF_CHECKLIST_II_DATE3, ")
    .append("        UCF_CHECKLIST_II_DATE4, ")
    .append("        UCF_CHECKLIST_II_DATE5, ")
    .append("        UCF_CHECKLIST_II_FLAG1, ")
    .append("        UCF_CHECKLIST_II_FLAG2, ")
    .append("        UCF_CHECKLIST_II_FLAG3, ")
    .append("        UCF_CHECKLIST_II_FLAG4, ")
    .append("        UCF_CHECKLIST_II_FLAG5, ")
    .append("        UCF_CHECKLIST_II_NUM1, ")
    .append("        UCF_CHECKLIST_II_NUM2, ")
    .append("        UCF_CHECKLIST_II_NUM3, ")
    .append("        UCF_CHECKLIST_II_NUM4, ")
    .append("        UCF_CHECKLIST_II_NUM5, ")
    .append("        UCF_CHECKLIST_II_VCH255_1, ")
    .append("        UCF_CHECKLIST_II_VCH255_2, ")
    .append("        UCF_CHECKLIST_II_VCH255_3, ")
    .append("        UCF_CHECKLIST_II_VCH4000_1, ")
    .append("        UCF_CHECKLIST_II_VCH4000_2, ")
    .append("        SECURITY_GROUP ")
    .append("    FROM (  ")
    .append("        SELECT ")
    .append("            INSP_PLAN_ID, ")
    .append("            INSP_PLAN_REV, ")
    .append("            INSP_STEP_ID, ")
    .append("            INSP_ITEM_ID, ")
    .append("        	CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, ")
    .append("            INSP_ITEM_DESC, ")
    .append("            A.STATUS, ")
    .append("            CASE WHEN A.EXE_ORDER = 0 THEN NULL ELSE A.EXE_ORDER END AS EXE_ORDER, ")
    .append("            INSPECTION_METHOD, ")
    .append("            DAT_COL_TYPE, ")
    .append("            A.UOM, ")
    .append("            U.FORMAT, ")
    .append("            A.UPDT_USERID, ")
    .append("            A.TIME_STAMP, ")
    .append("            A.LAST_ACTION, ")
    .append("            CDC_REQUIRED_FLAG, ")
    .append("            LOWER_LIMIT, ")
    .append("            UPPER_LIMIT, ")
    .append("            OBS_DATE, ")
    .append("            OBSOLETE_COUNT, ")
    .append("            VALID_RESULT_TYPE, ")
    .append("            A.TEMPLATE_FILE_ID, ")
    .append("" + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(C.OBJECT_REFERENCE," + getSchemaPrefix() + "SFDB_INSTR_VARCHAR(C.OBJECT_REFERENCE, '\\', -1, 1)+1, " + getSchemaPrefix() + "SFDB_LENGTH_VARCHAR(C.OBJECT_REFERENCE)) AS FILE_DISP, ")
    .append("            NULL AS FILE1, ")
    .append("            SKILL_CATEGORY, ")
    .append("            TRUE_SKIP_TO_INSP_ITEM_ID, ")
    .append("            FALSE_SKIP_TO_INSP_ITEM_ID, ")
    .append("            CERT, ")
    .append("            TARGET_VALUE, ")
    .append("            SKIP_TO_INSP_ITEM_ID, ")
    .append("            CASE WHEN SLIDE_ID IS NULL THEN 'LabelPlus' ELSE 'Image' END AS IMAGE, ")
    .append("            SLIDE_ID, ")
    .append("            SLIDE_EMBEDDED_REF_ID, ")
    .append("            INSP_ITEM_GROUPING, ")
    .append("            MASTER_SUB_FLAG, ")
    .append("            INSP_ITEM_GROUPING AS INSP_ITEM_GROUPING_DISP, ")
    .append("            1 AS LEVEL_NUM, ")
    .append("            '' AS PARENT_KEY, ")
    .append("            UCF_CHECKLIST_II_VCH1, ")
    .append("            UCF_CHECKLIST_II_VCH2, ")
    .append("            UCF_CHECKLIST_II_VCH3, ")
    .append("            UCF_CHECKLIST_II_VCH4, ")
    .append("            UCF_CHECKLIST_II_VCH5, ")
    .append("            UCF_CHECKLIST_II_VCH6, ")
    .append("            UCF_CHECKLIST_II_VCH7, ")
    .append("            UCF_CHECKLIST_II_VCH8, ")
    .append("            UCF_CHECKLIST_II_VCH9, ")
    .append("            UCF_CHECKLIST_II_VCH10, ")
    .append("            UCF_CHECKLIST_II_VCH11, ")
    .append("            UCF_CHECKLIST_II_VCH12, ")
    .append("            UCF_CHECKLIST_II_VCH13, ")
    .append("            UCF_CHECKLIST_II_VCH14, ")
    .append("            UCF_CHECKLIST_II_VCH15, ")
    .append("            UCF_CHECKLIST_II_DATE1, ")
    .append("            UCF_CHECKLIST_II_DATE2, ")
    .append("            UCF_CHECKLIST_II_DATE3, ")
    .append("            UCF_CHECKLIST_II_DATE4, ")
    .append("            UCF_CHECKLIST_II_DATE5, ")
    .append("            UCF_CHECKLIST_II_FLAG1, ")
    .append("            UCF_CHECKLIST_II_FLAG2, ")
    .append("            UCF_CHECKLIST_II_FLAG3, ")
    .append("            UCF_CHECKLIST_II_FLAG4, ")
    .append("            UCF_CHECKLIST_II_FLAG5, ")
    .append("            UCF_CHECKLIST_II_NUM1, ")
    .append("            UCF_CHECKLIST_II_NUM2, ")
    .append("            UCF_CHECKLIST_II_NUM3, ")
    .append("            UCF_CHECKLIST_II_NUM4, ")
    .append("            UCF_CHECKLIST_II_NUM5, ")
    .append("            UCF_CHECKLIST_II_VCH255_1, ")
    .append("            UCF_CHECKLIST_II_VCH255_2, ")
    .append("            UCF_CHECKLIST_II_VCH255_3, ")
    .append("            UCF_CHECKLIST_II_VCH4000_1, ")
    .append("            UCF_CHECKLIST_II_VCH4000_2, ")
    .append("            C.SECURITY_GROUP, ")
    .append("            (" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(")
    .append("                  " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(")
    .append("                        " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.EXE_ORDER, '!'), ")
    .append("                        " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(SKILL_CATEGORY, '!')), ")
    .append("                  " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(CHECKLIST_ITEM_NAME ,INSP_ITEM_ID)) ")
    .append("            ) AS ORDER_KEY ")
    .append("        FROM ")
    .append("            SFSQA_CHECKLIST_INSP_ITEM A LEFT OUTER JOIN SFSQA_VALID_RESULT_TYPE_DEF B ON A.RESULT_ID = B.RESULT_ID ")
    .append("                                        LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = A.UOM ")
    .append("                                        LEFT OUTER JOIN SFCORE_MM_OBJECT C ON A.TEMPLATE_FILE_ID = C.OBJECT_ID ")
    .append("        WHERE ")
    .append("            INSP_PLAN_ID = ? AND ")
    .append("      INSP_PLAN_REV = ? AND ")
    .append("      INSP_STEP_ID = ? AND ")
    .append("            MASTER_SUB_FLAG = 'M' ")
    .append("        UNION ")
    .append("        SELECT ")
    .append("            A.INSP_PLAN_ID, ")
    .append("            A.INSP_PLAN_REV, ")
    .append("            A.INSP_STEP_ID, ")
    .append("            A.INSP_ITEM_ID, ")
    .append("        	A.CHECKLIST_ITEM_NAME AS INSP_ITEM_NAME, ")
    .append("            A.INSP_ITEM_DESC, ")
    .append("            A.STATUS, ")
    .append("            CASE WHEN A.EXE_ORDER = 0 THEN NULL ELSE A.EXE_ORDER END AS EXE_ORDER, ")
    .append("            A.INSPECTION_METHOD, ")
    .append("            A.DAT_COL_TYPE, ")
    .append("            A.UOM, ")
    .append("            U.FORMAT, ")
    .append("            A.UPDT_USERID, ")
    .append("            A.TIME_STAMP, ")
    .append("            A.LAST_ACTION, ")
    .append("            A.CDC_REQUIRED_FLAG, ")
    .append("            A.LOWER_LIMIT, ")
    .append("            A.UPPER_LIMIT, ")
    .append("            A.OBS_DATE, ")
    .append("            A.OBSOLETE_COUNT, ")
    .append("            VALID_RESULT_TYPE, ")
    .append("            A.TEMPLATE_FILE_ID, ")
    .append("" + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(C.OBJECT_REFERENCE," + getSchemaPrefix() + "SFDB_INSTR_VARCHAR(C.OBJECT_REFERENCE, '\\', -1, 1)+1, " + getSchemaPrefix() + "SFDB_LENGTH_VARCHAR(C.OBJECT_REFERENCE)) AS FILE_DISP, ")
    .append("            NULL AS FILE1, ")
    .append("            A.SKILL_CATEGORY, ")
    .append("            A.TRUE_SKIP_TO_INSP_ITEM_ID, ")
    .append("            A.FALSE_SKIP_TO_INSP_ITEM_ID, ")
    .append("            A.CERT, ")
    .append("            A.TARGET_VALUE, ")
    .append("            A.SKIP_TO_INSP_ITEM_ID, ")
    .append("            CASE WHEN A.SLIDE_ID IS NULL THEN 'LabelPlus' ELSE 'Image' END AS IMAGE, ")
    .append("            A.SLIDE_ID, ")
    .append("            A.SLIDE_EMBEDDED_REF_ID, ")
    .append("            A.INSP_ITEM_GROUPING, ")
    .append("            A.MASTER_SUB_FLAG, ")
    .append("            NULL AS INSP_ITEM_GROUPING_DISP, ")
    .append("            2 AS LEVEL_NUM, ")
    .append("            A.MASTER_INSP_ITEM_ID AS PARENT_KEY, ")
    .append("            A.UCF_CHECKLIST_II_VCH1, ")
    .append("            A.UCF_CHECKLIST_II_VCH2, ")
    .append("            A.UCF_CHECKLIST_II_VCH3, ")
    .append("            A.UCF_CHECKLIST_II_VCH4, ")
    .append("            A.UCF_CHECKLIST_II_VCH5, ")
    .append("            A.UCF_CHECKLIST_II_VCH6, ")
    .append("            A.UCF_CHECKLIST_II_VCH7, ")
    .append("            A.UCF_CHECKLIST_II_VCH8, ")
    .append("            A.UCF_CHECKLIST_II_VCH9, ")
    .append("            A.UCF_CHECKLIST_II_VCH10, ")
    .append("            A.UCF_CHECKLIST_II_VCH11, ")
    .append("            A.UCF_CHECKLIST_II_VCH12, ")
    .append("            A.UCF_CHECKLIST_II_VCH13, ")
    .append("            A.UCF_CHECKLIST_II_VCH14, ")
    .append("            A.UCF_CHECKLIST_II_VCH15, ")
    .append("            A.UCF_CHECKLIST_II_DATE1, ")
    .append("            A.UCF_CHECKLIST_II_DATE2, ")
    .append("            A.UCF_CHECKLIST_II_DATE3, ")
    .append("            A.UCF_CHECKLIST_II_DATE4, ")
    .append("            A.UCF_CHECKLIST_II_DATE5, ")
    .append("            A.UCF_CHECKLIST_II_FLAG1, ")
    .append("            A.UCF_CHECKLIST_II_FLAG2, ")
    .append("            A.UCF_CHECKLIST_II_FLAG3, ")
    .append("            A.UCF_CHECKLIST_II_FLAG4, ")
    .append("            A.UCF_CHECKLIST_II_FLAG5, ")
    .append("            A.UCF_CHECKLIST_II_NUM1, ")
    .append("            A.UCF_CHECKLIST_II_NUM2, ")
    .append("            A.UCF_CHECKLIST_II_NUM3, ")
    .append("            A.UCF_CHECKLIST_II_NUM4, ")
    .append("            A.UCF_CHECKLIST_II_NUM5, ")
    .append("            A.UCF_CHECKLIST_II_VCH255_1, ")
    .append("            A.UCF_CHECKLIST_II_VCH255_2, ")
    .append("            A.UCF_CHECKLIST_II_VCH255_3, ")
    .append("            A.UCF_CHECKLIST_II_VCH4000_1, ")
    .append("            A.UCF_CHECKLIST_II_VCH4000_2, ")
    .append("            C.SECURITY_GROUP, ")
    .append("            (" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
    .append("            	" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
    .append("            		" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
    .append("			            " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
    .append("            				" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR( ")
    .append("			            		" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.EXE_ORDER, '!'), ")
    .append("            					" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.SKILL_CATEGORY, '!')), ")
    .append("				            " + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(M.CHECKLIST_ITEM_NAME ,M.INSP_ITEM_ID), '!')), ")
    .append("            			" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.EXE_ORDER, '!')), ")
    .append("            		" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.SKILL_CATEGORY, '!')), ")
    .append("            	" + getSchemaPrefix() + "SFDB_CONCAT_VARCHAR(A.CHECKLIST_ITEM_NAME ,A.INSP_ITEM_ID)) ")
    .append("            ) AS ORDER_KEY ")
    .append("        FROM ")
    .append("            SFSQA_CHECKLIST_INSP_ITEM A LEFT OUTER JOIN SFSQA_VALID_RESULT_TYPE_DEF B ON A.RESULT_ID = B.RESULT_ID ")
    .append("                                        LEFT OUTER JOIN SFFND_UOM_DEF U ON U.UOM = A.UOM ")
    .append("                                        LEFT OUTER JOIN SFCORE_MM_OBJECT C ON A.TEMPLATE_FILE_ID = C.OBJECT_ID, ")
    .append("            SFSQA_CHECKLIST_INSP_ITEM M ")
    .append("        WHERE ")
    .append("            A.INSP_PLAN_ID = M.INSP_PLAN_ID AND ")
    .append("            A.INSP_PLAN_REV = M.INSP_PLAN_REV AND ")
    .append("            A.INSP_STEP_ID = M.INSP_STEP_ID AND ")
    .append("            A.MASTER_INSP_ITEM_ID = M.INSP_ITEM_ID AND ")
    .append("            A.INSP_PLAN_ID = ? AND ")
    .append("            A.INSP_PLAN_REV = ? AND ")
    .append("            A.INSP_STEP_ID = ? AND ")
    .append("            A.MASTER_SUB_FLAG = 'S'  ) A ")
    .append("    ORDER BY ORDER_KEY ");


    // Six values: the master branch's WHERE comes first in the SQL text, so its three keys are
    // bound before the subordinate branch's copy of the same three.
    ParameterHolder parameters = new ParameterHolder();
    // master items
    parameters.addParameter(inspectionPlanId);
    parameters.addParameter(inspectionPlanRevision);
    parameters.addParameter(inspectionStepId);
    // subordinate items
    parameters.addParameter(inspectionPlanId);
    parameters.addParameter(inspectionPlanRevision);
    parameters.addParameter(inspectionStepId);
    // Derived display columns in each row: EXE_ORDER 0 comes back as NULL, though ORDER_KEY still
    // uses the stored value; IMAGE is LabelPlus when SLIDE_ID is null and Image otherwise;
    // FILE_DISP is cut from C.OBJECT_REFERENCE starting one past the position the backslash search
    // returns, the Java escape putting a single backslash into the SQL; FILE1 is always null.
    return queryForList(selectSql.toString(), parameters );
  }

  /**
   * <p/>
   *
   * This method fetches the inspection item type for given inspection plan id, inspection plan rev, inspection step id, inspection item Id
   * 
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @return
   */
  @Override
  public String selectInspectionItemType(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId)
  {
    // Reads INSP_ITEM_TYPE of one item; the wide updateChecklistItem writes this column and
    // compares the same kind of value with CHECKLISTITEM to choose between REJECT_VALUE and
    // RESULT_ID.
    StringBuffer selectSql = new StringBuffer()             
    .append(" SELECT INSP_ITEM_TYPE ") 
    .append(" FROM SFSQA_CHECKLIST_INSP_ITEM ") 
    .append(" WHERE INSP_PLAN_ID = ? AND ")
    .append("       INSP_PLAN_REV = ? AND ")             
    .append("       INSP_STEP_ID = ? AND ")                 
    .append("       INSP_ITEM_ID = ? ");	


    ParameterHolder parameters = new ParameterHolder();

    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                  
    parameters.addParameter(inspectionStepId);                
    parameters.addParameter(inspectionItemId);

    return queryForString(selectSql.toString(), parameters);
  }

  /**
   * This method selects the inspection item ids and its object ids
   * of a sub ordinate item from a given master item
   *
   * @param inspectionPlanId
   * @param inspectionPlanRevision
   * @param inspectionStepId
   * @param inspectionItemId
   * @return
   */
  @Override
  public List selectSubordinateVerificationItems(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String inspectionItemId) 
  {
    // Lists the subordinates of one master item, matched through MASTER_INSP_ITEM_ID within the
    // same plan, revision and step, returning each id with its SLIDE_ID as OBJECT_ID.
    StringBuffer selectSql = new StringBuffer()
    .append("SELECT ")
    .append("    INSP_ITEM_ID, ")
    .append("    SLIDE_ID AS OBJECT_ID ")
    .append("FROM ")
    .append("    SFSQA_CHECKLIST_INSP_ITEM ")
    .append("WHERE ")
    .append("    INSP_PLAN_ID = ? AND ")
    .append("    INSP_PLAN_REV = ? AND ")
    .append("    INSP_STEP_ID = ? AND ")
    .append("    MASTER_INSP_ITEM_ID = ? ");

    // The master's item id is bound last, against MASTER_INSP_ITEM_ID rather than INSP_ITEM_ID.
    ParameterHolder parameters = new ParameterHolder();
    parameters.addParameter(inspectionPlanId);                
    parameters.addParameter(inspectionPlanRevision);                 
    parameters.addParameter(inspectionStepId);
    parameters.addParameter(inspectionItemId);

    return queryForList(selectSql.toString(), parameters);		
  }

  /**
   * <p>This method is used to inject the sequence incrementer required for reading the next sequence</p>
   * @param <code>DataFieldMaxValueIncrementer</code> soluminaSequence the sequence incrementer injected from the spring framework
   */
  public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) 
  {
    // Injection point for the incrementer; getNextSequence reads this field, so this setter must
    // run before any sequence value is requested.
    this.soluminaSequence = soluminaSequence;
  }
}
