package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class OperationImpl implements IOperation {
  
  private Log logger = LogFactory.getLog(this.getClass());
  
  private IMessage message = null;
  
  private IOperationDao operationDao = null;
  
  private IOperationHelper operationHelper = null;
  
  private IPlanDao planDao = null;
  
  private IPlanOfd planOfd = null;
  
  private IStepDao stepDao = null;
  
  private IValidator validator = null;
  
  private IDocumentTypeDao documentTypeDao = null;
  
  /**
   * Adds one precedence constraint for a target operation. The steps run in order: the mandatory
   * fields are checked, the plan must allow authoring in the EDIT_PL or EDIT_IE mode, the
   * operation must have a planned work location, and an operation update is started before any
   * duplicate check or insert.
   */
  public void insertOperationPrecedence(String targetPlanId,
      Number targetPlanVersion,
      Number targetPlanRevision,
      Number targetPlanAlterations,
      String targetOperationNumber,
      String lowestNavigationLevel,
      Number targetOperationKey,
      Number targetOperUpdateNumber,
      String action,
      String precedentPlanId,
      Number precedentPlanVersion,
      Number precedentOperationKey,
      String condition) {
    
    Number operationKey=null;
    // One-element array used as an out parameter. startOperationUpdate fills slot 0 with the
    // update number that the later DAO calls use, and targetOperUpdateNumber is never read.
    Number[] operationUpdateNumber=new Number[1];
    String plannedLocationId=null;
   
    // validate target plan id and operation no
    validator.checkMandatoryField("Plan ID", targetPlanId);
    validator.checkMandatoryField("OPERATION NO", targetOperationNumber);
    
    // plan authoring
    planOfd.isPlanAuthoringOk(targetPlanId, 
                   targetPlanVersion, 
                   targetPlanRevision, 
                   targetPlanAlterations, 
                   StringUtils.upperCase("EditModes.EDIT_PL;EditModes.EDIT_IE"));

    // select target planned location
    Map row = stepDao.selectPlannedWorkLocation(targetPlanId, 
                                                     targetPlanVersion, 
                                                     targetPlanRevision, 
                                                     targetPlanAlterations, 
                                                     targetOperationNumber);
    // raiseError is expected to throw. If it returned, row.get below would throw a
    // NullPointerException when row is null.
    if (MapUtils.isEmpty(row)) {
      message.raiseError("MFI_56867", targetOperationNumber);
    }
    plannedLocationId=(String)row.get("PLND_LOCATION_ID");
    // start operation update
    operationKey=operationHelper.startOperationUpdate(targetPlanId, 
                                                      targetPlanVersion, 
                                                      targetPlanRevision, 
                                                      targetPlanAlterations, 
                                                      targetOperationNumber, 
                                                      lowestNavigationLevel, 
                                                      operationUpdateNumber, 
                                                      plannedLocationId);
    
//  Check to see if this combination already exists
    boolean precedentOperConditionExists=operationDao.selectPrecedentOperConditionExists(targetPlanId, 
                                                                                         operationKey, 
                                                                                         operationUpdateNumber[0], 
                                                                                         precedentPlanId, 
                                                                                         precedentPlanVersion, 
                                                                                         precedentOperationKey, 
                                                                                         condition);
    // The same combination of target operation, precedent and condition may be stored only once.
    if(precedentOperConditionExists){
      message.raiseError("MFI_3D2D81B6DFD74391B8EE99A8D7041BB7");
    }
    // Unlike the condition check above, this check and the insert below use the caller's
    // targetOperationKey, not the key returned by startOperationUpdate. The update number comes
    // from startOperationUpdate in both cases.
    boolean targetOperActionExists=operationDao.selectTargetOperActionExists(targetPlanId, 
                                                                         targetOperationKey, 
                                                                         operationUpdateNumber[0], 
                                                                         action, 
                                                                         precedentPlanId, 
                                                                         precedentPlanVersion, 
                                                                         precedentOperationKey);
    // A given target operation and action may point at a given precedent operation only once.
    if(targetOperActionExists){
      message.raiseError("MFI_5BF5C5AB398743D2AE3915D4225D4555");
    }
    
    // Also maps a constraint violation raised by the database to the same "already exists" error
    // used for the condition check. This covers a duplicate row added between the check and the
    // insert.
    try{
     // insert into operation precedence table
      operationDao.insertOperationPrecedence(targetPlanId, 
                                             targetOperationKey, 
                                             operationUpdateNumber[0], 
                                             action, 
                                             precedentPlanId, 
                                             precedentPlanVersion, 
                                             precedentOperationKey, 
                                             condition);
    } catch(DataIntegrityViolationException exception) {
      // The original exception is logged only at debug level, because the user sees only the
      // message error.
      logger.debug(exception.getMessage(),exception);
      message.raiseError("MFI_3D2D81B6DFD74391B8EE99A8D7041BB7");
    }
  }
  /**
   * Replaces a precedence row. The old* arguments identify the row to remove, and the remaining
   * arguments describe the row to add.
   */
  public void updateOperationPrecedence(String targetPlanId,
                                        Number targetPlanVersion,
                                        Number targetPlanRevision,
                                        Number targetPlanAlterations,
                                        String targetOperationNumber,
                                        String lowestNavigationLevel,
                                        Number targetOperationKey,
                                        Number targetOperUpdateNumber,
                                        String action,
                                        String precedentPlanId,
                                        Number precedentPlanVersion,
                                        Number precedentOperationKey,
                                        String condition,
                                        Number oldTargetOperationKey,
                                        Number oldTargetOperUpdateNumber,
                                        String oldAction,
                                        String oldPrecedentPlanId,
                                        Number oldPrecedentPlanVersion,
                                        Number oldPrecedentOperationKey,
                                        String oldCondition){
    
    // Deletes the old row before inserting the new one, so an update whose values match the old
    // row passes the duplicate checks in insertOperationPrecedence instead of being rejected as
    // already existing. If the insert raises an error, whether the delete stays in effect depends
    // on the transaction around this call.
    deleteOperationPrecedence(targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations,
        targetOperationNumber, lowestNavigationLevel, oldTargetOperationKey, oldTargetOperUpdateNumber, oldAction,
        oldPrecedentPlanId, oldPrecedentPlanVersion, oldPrecedentOperationKey, oldCondition);
    
    insertOperationPrecedence(targetPlanId, targetPlanVersion, targetPlanRevision, targetPlanAlterations,
        targetOperationNumber, lowestNavigationLevel, targetOperationKey, targetOperUpdateNumber, action,
        precedentPlanId, precedentPlanVersion, precedentOperationKey, condition);
  }
  /**
   * Removes one precedence constraint after the same validation, authoring check and operation
   * update start as the insert. The delete is keyed by the operation key returned from
   * startOperationUpdate.
   */
  public void deleteOperationPrecedence(String targetPlanId,
                                        Number targetPlanVersion,
                                        Number targetPlanRevision,
                                        Number targetPlanAlterations,
                                        String targetOperationNumber,
                                        String lowestNavigationLevel,
                                        Number targetOperationKey,
                                        Number targetOperUpdateNumber,
                                        String action,
                                        String precedentPlanId,
                                        Number precedentPlanVersion,
                                        Number precedentOperationKey,
                                        String condition) {
    
    Number operationKey=null;
    // One-element array filled by startOperationUpdate. Its slot 0, not targetOperUpdateNumber, is
    // the update number passed to the delete.
    Number[] operationUpdateNumber=new Number[1];
    String plannedLocationId=null;
   
    // validate target plan id and operation no
    validator.checkMandatoryField("Plan ID", targetPlanId);
    validator.checkMandatoryField("OPERATION NO", targetOperationNumber);
    
    // plan authoring
    planOfd.isPlanAuthoringOk(targetPlanId, 
                   targetPlanVersion, 
                   targetPlanRevision, 
                   targetPlanAlterations, 
                   StringUtils.upperCase("EditModes.EDIT_PL;EditModes.EDIT_IE"));

    // select target planned location
    Map row = stepDao.selectPlannedWorkLocation(targetPlanId, 
                                                     targetPlanVersion, 
                                                     targetPlanRevision, 
                                                     targetPlanAlterations, 
                                                     targetOperationNumber);
    // raiseError is expected to throw. If it returned, row.get below would throw a
    // NullPointerException when row is null.
    if (MapUtils.isEmpty(row)) {
      message.raiseError("MFI_56867", targetOperationNumber);
    }
    plannedLocationId=(String)row.get("PLND_LOCATION_ID");
    // start operation update
    operationKey=operationHelper.startOperationUpdate(targetPlanId, 
                                                      targetPlanVersion, 
                                                      targetPlanRevision, 
                                                      targetPlanAlterations, 
                                                      targetOperationNumber, 
                                                      lowestNavigationLevel, 
                                                      operationUpdateNumber, 
                                                      plannedLocationId);
    
    // delete from operation precedence table
    operationDao.deleteOperationPrecedence(targetPlanId, 
                                       operationKey, 
                                       operationUpdateNumber[0], 
                                       action, 
                                       precedentPlanId, 
                                       precedentPlanVersion, 
                                       precedentOperationKey, 
                                       condition);
  }
  
  
  /**
   * Builds one display row for each precedence of each operation in the plan. Plan-level
   * precedences are selected with "PLAN". The rows returned by the DAO are modified in place and
   * returned. When nothing is found, a single row with every column set to null is returned, so
   * the caller still gets the column layout.
   */
  public List selectOperationPrecedenceConstraint(String planId, 
                                                  Number planVersion, 
                                                  Number planRevision, 
                                                  Number planAlterations) {
    
    Map targetPrecedentInformationMap = null;
    Map precedentOperInformationMap = null;
    String targetPlanId = null;
    String targetOperNumber = null;
    Number targetOperKey = null;
    Number targetOperUpdtNumber = null;
    String targetOperTitle = null;
    String precedentOperAction = null;
    String precedentOperCondition = null;
    String precedentPartNumber = null;
    String precedentOperationNumber = null;
    String precedentPlanId = null;
    Number precedentPlanVersion = null;
    Number precedentOperKey = null;
    List returnList = new ArrayList();
    List precedenceInformationList = operationDao.
    selectTargetPlanOperationsInformation(planId, planVersion, planRevision, planAlterations);
    ListIterator<? extends Map>
      precedenceInformationIterator = precedenceInformationList.listIterator();
    while(precedenceInformationIterator.hasNext()) {
      targetPrecedentInformationMap = precedenceInformationIterator.next();
      targetPlanId = (String) targetPrecedentInformationMap.get("TARGET_PLAN_ID");
      targetOperNumber = (String) targetPrecedentInformationMap.get("TARGET_OPER_NO");
      targetOperKey = (Number) targetPrecedentInformationMap.get("TARGET_OPER_KEY");
      targetOperUpdtNumber = (Number) targetPrecedentInformationMap.get("TARGET_OPER_UPDT_NO");
      targetOperTitle = (String) targetPrecedentInformationMap.get("TARGET_OPER_TITLE");
      List precedenceOperationInformationList=operationDao.
      selectPrecedentOperationInformation(targetPlanId, targetOperKey,targetOperUpdtNumber,
                                          "PLAN");
      ListIterator precedenceOperInformationIterator = precedenceOperationInformationList.
                                      listIterator();
      while(precedenceOperInformationIterator.hasNext()) {
        precedentOperInformationMap = (Map) precedenceOperInformationIterator.next();
        precedentPlanId = (String)precedentOperInformationMap.get("PRECEDENT_PLAN_ID");
        precedentPlanVersion = (Number)precedentOperInformationMap.get("PRECEDENT_PLAN_VERSION");
        precedentOperAction = (String) precedentOperInformationMap.get("OPER_ACTION");
        precedentOperCondition = (String) precedentOperInformationMap.get("CONDITION");
        // A blank is used instead of an empty or null part number, so the constraint text keeps
        // its separators.
        precedentPartNumber = StringUtils.defaultIfEmpty((String)precedentOperInformationMap.get("PART_NO"), " ");
        precedentOperationNumber = StringUtils.defaultIfEmpty((String)precedentOperInformationMap.get(
                                             "PRECEDENT_OPER_NO"), " ");
        precedentOperKey=(Number)precedentOperInformationMap.get("PRECEDENT_OPER_KEY");
        String conditionDisplay="";
        // Only "Oper has Started", in any case, shows as started. Any other condition, including
        // null, shows as completed.
        if(StringUtils.equalsIgnoreCase(precedentOperCondition, "Oper has Started")){
          conditionDisplay="Operation is Started";
        }else {
          conditionDisplay="Operation is Completed";
        }
        // Example: action "Do not start", target "10", title "Drill", part "P1" and precedent
        // operation "20" give "Do not start 10 : Drill until P1 : 20 Operation is Completed".
        StringBuffer constraint = new StringBuffer().append(precedentOperAction).
                                  append(" ").append(targetOperNumber).append(" : ").
                                  append(StringUtils.defaultIfEmpty(targetOperTitle, "")).
                                  append(" until ").append(precedentPartNumber).append(" : ").
                                  append(precedentOperationNumber).append(" ").
                                  append(conditionDisplay);
        precedentOperInformationMap.put("CONSTRAINT", constraint.toString());
        // The target plan columns take the method's arguments rather than the DAO's TARGET_PLAN_ID
        // value.
        precedentOperInformationMap.put("TARGET_PLAN_ID", planId);
        precedentOperInformationMap.put("TARGET_PLAN_VERSION", planVersion);
        precedentOperInformationMap.put("TARGET_PLAN_REVISION", planRevision);
        precedentOperInformationMap.put("TARGET_PLAN_ALTERATIONS", planAlterations);
        precedentOperInformationMap.put("TARGET_OPER_NO", targetOperNumber);
        precedentOperInformationMap.put("TARGET_OPER_KEY", targetOperKey);
        precedentOperInformationMap.put("TARGET_OPER_UPDT_NO", targetOperUpdtNumber);
        precedentOperInformationMap.put("OPER_ACTION", precedentOperAction);
        precedentOperInformationMap.put("PART_NO", precedentPartNumber);
        precedentOperInformationMap.put("PRECEDENT_PLAN_ID", precedentPlanId);
        precedentOperInformationMap.put("PRECEDENT_PLAN_VERSION", precedentPlanVersion);
        precedentOperInformationMap.put("PRECEDENT_OPER_NO", precedentOperationNumber);
        precedentOperInformationMap.put("PRECEDENT_OPER_KEY", precedentOperKey);
        precedentOperInformationMap.put("CONDITION", precedentOperCondition);
        //auxilary fields required for delete and update
        precedentOperInformationMap.put("OLD_TARGET_OPER_NO", targetOperNumber);
        precedentOperInformationMap.put("OLD_TARGET_OPER_KEY", targetOperKey);
        precedentOperInformationMap.put("OLD_TARGET_OPER_UPDT_NO", targetOperUpdtNumber);
        precedentOperInformationMap.put("OLD_OPER_ACTION", precedentOperAction);
        precedentOperInformationMap.put("OLD_PART_NO", precedentPartNumber);
        precedentOperInformationMap.put("OLD_PRECEDENT_PLAN_ID", precedentPlanId);
        precedentOperInformationMap.put("OLD_PRECEDENT_PLAN_VERSION", precedentPlanVersion);
        precedentOperInformationMap.put("OLD_PRECEDENT_OPER_NO", precedentOperationNumber);
        precedentOperInformationMap.put("OLD_PRECEDENT_OPER_KEY", precedentOperKey);
        precedentOperInformationMap.put("OLD_CONDITION", precedentOperCondition);
        returnList.add(precedentOperInformationMap);
      }
    }
    if(returnList.isEmpty()){
      // This empty row includes SECURITY_GROUP. The rows built above do not add that column here,
      // so they carry it only if the DAO row already had it.
      Map resultRow = new ResultSetMetaDataHashMap();
      resultRow.put("CONSTRAINT", null);
      resultRow.put("TARGET_PLAN_ID", null);
      resultRow.put("TARGET_PLAN_VERSION", null);
      resultRow.put("TARGET_PLAN_REVISION", null);
      resultRow.put("TARGET_PLAN_ALTERATIONS", null);
      resultRow.put("TARGET_OPER_NO", null);
      resultRow.put("TARGET_OPER_KEY", null);
      resultRow.put("TARGET_OPER_UPDT_NO", null);
      resultRow.put("OPER_ACTION", null);
      resultRow.put("PART_NO", null);
      resultRow.put("PRECEDENT_PLAN_ID", null);
      resultRow.put("PRECEDENT_PLAN_VERSION", null);
      resultRow.put("PRECEDENT_OPER_NO", null);
      resultRow.put("PRECEDENT_OPER_KEY", null);
      resultRow.put("CONDITION", null);
      resultRow.put("OLD_TARGET_OPER_NO", null);
      resultRow.put("OLD_TARGET_OPER_KEY", null);
      resultRow.put("OLD_TARGET_OPER_UPDT_NO", null);
      resultRow.put("OLD_OPER_ACTION", null);
      resultRow.put("OLD_PART_NO", null);
      resultRow.put("OLD_PRECEDENT_PLAN_ID", null);
      resultRow.put("OLD_PRECEDENT_PLAN_VERSION", null);
      resultRow.put("OLD_PRECEDENT_OPER_NO", null);
      resultRow.put("OLD_PRECEDENT_OPER_KEY", null);
      resultRow.put("OLD_CONDITION", null);
      resultRow.put("SECURITY_GROUP", null);
      returnList.add(resultRow);
    }
    return returnList;
  }
  /**
   * Works like selectOperationPrecedenceConstraint, but only for the operation given by operKey,
   * using "OPER" precedences. It builds new ordered maps rather than changing the DAO rows.
   * operUpdtNumber is not read.
   */
  public List selectOperationPrecedenceOperationConstraint(String planId, 
                                                           Number planVersion, 
                                                           Number planRevision, 
                                                           Number planAlterations, 
                                                           Number operKey,
                                                           Number operUpdtNumber) {
    
    Map targetPrecedentInformationMap = null;
    Map precedentOperInformationMap = null;
    String targetPlanId = null;
    String targetOperNumber = null;
    Number targetOperKey = null;
    Number targetOperUpdtNumber = null;
    String targetOperTitle = null;
    String precedentOperAction = null;
    String precedentOperCondition = null;
    String precedentPartNumber = null;
    String precedentOperationNumber = null;
    String precedentPlanId = null;
    Number precedentPlanVersion = null;
    Number precedentOperKey = null;
    Map finalMap=null;
    List returnList = new ArrayList();
    List precedenceInformationList = operationDao.
    selectTargetOperationInformation(planId, planVersion, planRevision, planAlterations,operKey);
    ListIterator<? extends Map>
      precedenceInformationIterator = precedenceInformationList.listIterator();
    while(precedenceInformationIterator.hasNext()) {
      targetPrecedentInformationMap = precedenceInformationIterator.next();
      targetPlanId = (String) targetPrecedentInformationMap.get("TARGET_PLAN_ID");
      targetOperNumber = (String) targetPrecedentInformationMap.get("TARGET_OPER_NO");
      targetOperKey = (Number) targetPrecedentInformationMap.get("TARGET_OPER_KEY");
      targetOperUpdtNumber = (Number) targetPrecedentInformationMap.get("TARGET_OPER_UPDT_NO");
      targetOperTitle = (String) targetPrecedentInformationMap.get("TARGET_OPER_TITLE");
      List precedenceOperationInformationList=operationDao.
      selectPrecedentOperationInformation(targetPlanId, targetOperKey,targetOperUpdtNumber,
                                          "OPER");
      ListIterator precedenceOperInformationIterator = precedenceOperationInformationList.
                                      listIterator();
      while(precedenceOperInformationIterator.hasNext()) {
        precedentOperInformationMap = (Map) precedenceOperInformationIterator.next();
        precedentPlanId = (String)precedentOperInformationMap.get("PRECEDENT_PLAN_ID");
        precedentPlanVersion = (Number)precedentOperInformationMap.get("PRECEDENT_PLAN_VERSION");
        precedentOperAction = (String) precedentOperInformationMap.get("OPER_ACTION");
        precedentOperCondition = (String) precedentOperInformationMap.get("CONDITION");
        precedentPartNumber = StringUtils.defaultIfEmpty((String)precedentOperInformationMap.get("PART_NO"), " ");
        precedentOperationNumber = StringUtils.defaultIfEmpty((String)precedentOperInformationMap.get(
                                             "PRECEDENT_OPER_NO"), " ");
        precedentOperKey=(Number)precedentOperInformationMap.get("PRECEDENT_OPER_KEY");
        String conditionDisplay="";
        if(StringUtils.equalsIgnoreCase(precedentOperCondition, "Oper has Started")){
          conditionDisplay="Operation is Started";
        } else {
          conditionDisplay="Operation is Completed";
        }
        StringBuffer constraint = new StringBuffer().append(precedentOperAction).
                                  append(" ").append(targetOperNumber).append(" : ").
                                  append(StringUtils.defaultIfEmpty(targetOperTitle, "")).
                                  append(" until ").append(precedentPartNumber).append(" : ").
                                  append(precedentOperationNumber).append(" ").
                                  append(conditionDisplay);
        // ListOrderedMap keeps the columns in the order they are added. Numbers are stored as
        // strings, so a null key or version in either the arguments or the DAO row throws a
        // NullPointerException.
        finalMap=new ListOrderedMap();
        finalMap.put("CONSTRAINT", constraint.toString());
        finalMap.put("TARGET_PLAN_ID", planId);
        finalMap.put("TARGET_PLAN_VERSION", planVersion.toString());
        finalMap.put("TARGET_PLAN_REVISION", planRevision.toString());
        finalMap.put("TARGET_PLAN_ALTERATIONS", planAlterations.toString());
        finalMap.put("TARGET_OPER_NO", targetOperNumber);
        finalMap.put("TARGET_OPER_KEY", targetOperKey.toString());
        finalMap.put("TARGET_OPER_UPDT_NO", targetOperUpdtNumber.toString());
        finalMap.put("OPER_ACTION", precedentOperAction);
        finalMap.put("PART_NO", precedentPartNumber);
        finalMap.put("PRECEDENT_PLAN_ID", precedentPlanId);
        finalMap.put("PRECEDENT_PLAN_VERSION", precedentPlanVersion.toString());
        finalMap.put("PRECEDENT_OPER_NO", precedentOperationNumber);
        finalMap.put("PRECEDENT_OPER_KEY", precedentOperKey.toString());
        finalMap.put("CONDITION", precedentOperCondition);
        //auxilary fields required for delete 
        finalMap.put("OLD_TARGET_OPER_NO", targetOperNumber);
        finalMap.put("OLD_TARGET_OPER_KEY", targetOperKey.toString());
        finalMap.put("OLD_TARGET_OPER_UPDT_NO", targetOperUpdtNumber.toString());
        finalMap.put("OLD_OPER_ACTION", precedentOperAction);
        finalMap.put("OLD_PART_NO", precedentPartNumber);
        finalMap.put("OLD_PRECEDENT_PLAN_ID", precedentPlanId);
        finalMap.put("OLD_PRECEDENT_PLAN_VERSION", precedentPlanVersion.toString());
        finalMap.put("OLD_PRECEDENT_OPER_NO", precedentOperationNumber);
        finalMap.put("OLD_PRECEDENT_OPER_KEY", precedentOperKey.toString());
        finalMap.put("OLD_CONDITION", precedentOperCondition);
        // Taken straight from the DAO row, so the value is null if the query did not return that
        // column.
        finalMap.put("SECURITY_GROUP", precedentOperInformationMap.get("SECURITY_GROUP"));
        returnList.add(finalMap);
      }
    }
    if(returnList.isEmpty()){
      // Single all-null placeholder row for when no constraint matches, with the same columns as
      // the rows above.
      finalMap = new ResultSetMetaDataHashMap();
      finalMap.put("CONSTRAINT", null);
      finalMap.put("TARGET_PLAN_ID", null);
      finalMap.put("TARGET_PLAN_VERSION", null);
      finalMap.put("TARGET_PLAN_REVISION", null);
      finalMap.put("TARGET_PLAN_ALTERATIONS", null);
      finalMap.put("TARGET_OPER_NO", null);
      finalMap.put("TARGET_OPER_KEY", null);
      finalMap.put("TARGET_OPER_UPDT_NO", null);
      finalMap.put("OPER_ACTION", null);
      finalMap.put("PART_NO", null);
      finalMap.put("PRECEDENT_PLAN_ID", null);
      finalMap.put("PRECEDENT_PLAN_VERSION", null);
      finalMap.put("PRECEDENT_OPER_NO", null);
      finalMap.put("PRECEDENT_OPER_KEY", null);
      finalMap.put("CONDITION", null);
      finalMap.put("OLD_TARGET_OPER_NO", null);
      finalMap.put("OLD_TARGET_OPER_KEY", null);
      finalMap.put("OLD_TARGET_OPER_UPDT_NO", null);
      finalMap.put("OLD_OPER_ACTION", null);
      finalMap.put("OLD_PART_NO", null);
      finalMap.put("OLD_PRECEDENT_PLAN_ID", null);
      finalMap.put("OLD_PRECEDENT_PLAN_VERSION", null);
      finalMap.put("OLD_PRECEDENT_OPER_NO", null);
      finalMap.put("OLD_PRECEDENT_OPER_KEY", null);
      finalMap.put("OLD_CONDITION", null);
      finalMap.put("SECURITY_GROUP", null);
      returnList.add(finalMap);
    }
    return returnList;
  }
  /**
	* If no operation type is given, this method takes the plan type of the given 
	* plan as the operation type and inserts it if it doesnt exist already. 
	* When a new operation type is created by this method 
	* the user has to be careful in defining a new operation type because it can lead 
	* to inconsistency in the data model
	* @param   operationType operationType
	* @param   planId Plan Id
	* @param   planVersion Plan Version
	* @param   planRevision Plan Revision
	* @param   planAlterations Plan Alterations
	* @return  the given operation type, or the plan type if none was given
	* @see      IOperation#insertOperationTypeIfNotExits
	*/
	public String insertOperationTypeIfNotExits(String operationType,String planId,Number planVersion,
      Number planRevision, Number planAlterations) {
	  // Only an empty or null type falls back to the plan type. A type that is given is returned
	  // as is and is never checked or inserted.
	  if(StringUtils.isEmpty(operationType)){
	    // Takes PLAN_TYPE from the first row, so a plan with no type rows throws an
	    // IndexOutOfBoundsException.
	    operationType = (String)((Map)planDao.selectPlanType(planId, planVersion, 
                                                             planRevision, 
                                                             planAlterations).get(0)).get("PLAN_TYPE");
      insertOperationTypeIfNotExits(operationType);    
	  }
  return operationType;
	  
	}

	/**
	* This method inserts the given operation type if the operation type doesnt 
	* exist already. When a new operation type is created by this method 
	* the user has to be careful in defining a new operation type because it can lead 
	* to inconsistency in the data model
	* @param   operationType Operation type to be inserted
	* @see      IOperation#insertOperationTypeIfNotExits
	*/
	@Override
	public void insertOperationTypeIfNotExits(String operationType) {
	  
	  //Check if type exists
	  boolean  operTypeExists= planDao.selectOperTypeExists(operationType);
	  //If it doesnt create
	  if(!operTypeExists){
	    // The new type is recorded under the current user, with "N" as the flag and null as the
	    // last value.
	    documentTypeDao.insertOperationType(operationType,ContextUtil.getUsername(),"N",null);
	  }
	  
	  
	}

  

} //class
