package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.UpdateQuery;
import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.domain.StepTool;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.validation.Errors;

/**
 * Writes plan operation headers and inserts step parts and step tools. Each part or tool insert
 * first opens a step update through the step helper.
 */
public class PlanApplicationImpl implements PlanApplication
{
      protected Log logger = LogFactory.getLog(PlanApplicationImpl.class);
      
      private IOperation fndOperationDao;
      private IOperationDao operationDao;
      private IStep fndStepDao;
      private IPlanDao planDao;
      private PlanDao planApplicationDao;
      protected DAO dao;
      private IStepHelper stepHelper; 
      private IOperationHelper operationHelper;
      @Reference
      private ISerialDao serialDao;
      private IMessage message;
      @Reference
      private IBomDao bomDao;
      @Reference
      private IOrderHelper orderHelper;
      
      /**
       * Update default operation.
       *
       * @param plan the plan
       * @param operation the operation
       * @throws ValidationException the validation exception
       * @throws SoluminaApplicationException 
       */
      protected void updateDefaultOperation(Plan plan,Operation operation)
            throws ValidationException, SoluminaApplicationException
      {
            // "010" is the default when OPER_NUM_MASK is "N/A". Otherwise "10" is run through the
            // mask.
            String operationNumber = "010";
            String origOperationNumber = operation.getOperationId().getOperationNumber();
            
            String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");
            if ( !SoluminaUtils.stringEquals(mask, "N/A") )
            {
                  operationNumber = "10";
                  operationNumber = orderHelper.applyMaskToOperationNumber(operationNumber, mask);
                  // The original number is masked as well, so that the comparison below works on
                  // like formats.
                  origOperationNumber = orderHelper.applyMaskToOperationNumber(origOperationNumber, mask);
            }
            
            // The key is read at the default number before any renumbering. Lines 103 to 111 use
            // it to find the operation's number afterwards.
            Map operMap = operationDao.selectOperationInformation((Number) plan.getPlanKey(),
                  (String) plan.getPlanID().getPlanVersion(), 
                  (String) plan.getPlanID().getPlanRevision(),
                  plan.getPlanAlterations(), operationNumber, null);
            
            Number operKey = (Number) operMap.get("OPER_KEY");
            
            
            // Both numbers are in the same format here, masked or unmasked, so a difference means
            // the operation must be renumbered.
            if ( !SoluminaUtils.stringEquals(operationNumber, origOperationNumber) )
            {
                  fndOperationDao.renumberOperation((Number) plan.getPlanKey(),
                        (String) plan.getPlanID().getPlanVersion(), 
                        (String) plan.getPlanID().getPlanRevision(),
                        plan.getPlanAlterations(),operationNumber, origOperationNumber, null);
                  List operationNumberList = planDao.selectOperationNumberAndOperationTitleAndPlanUpdateNumber(
                        (Number) plan.getPlanKey(),(String) plan.getPlanID().getPlanVersion(), 
                        (String) plan.getPlanID().getPlanRevision(),
                        plan.getPlanAlterations(),operKey);
                  // If several rows come back, the last row's OPER_NO wins. If none come back,
                  // operationNumber keeps the default value.
                  Iterator operationItr = operationNumberList.iterator();
                  while (operationItr.hasNext())
                  {
                        Map operationNumberMap = (Map)operationItr.next();
                        operationNumber = (String)operationNumberMap.get("OPER_NO");
                  }
                  operation.getOperationId();
                  // The operation must carry the current number, because setPlanOperKeys looks the
                  // operation up by it.
                  operation.changeOperationId(new OperationID(operationNumber));
            }      
            
            // setPlanOperKeys throws ValidationException if no operation is stored under the
            // current number.
            setPlanOperKeys(plan, operation);
            // updateOperationHeader reloads the keys again after it starts the operation update.
            updateOperationHeader(plan, operation);
      }
      
      /**
       * Update operation header.
       *
       * @param plan the plan
       * @param i_oper2 the operation
       * @throws SoluminaApplicationException 
       */
      protected void updateOperationHeader(Plan plan, Operation i_oper2)
            throws SoluminaApplicationException
      {
            try 
            {
                  // This is a one-element array handed to startOperationUpdate as a holder. Its
                  // content is not read in this method.
                  Number[] operationUpdateNumber = new Number[1];
                  operationHelper.startOperationUpdate( (Number) plan.getPlanKey(),
                        (String) plan.getPlanID().getPlanVersion(), 
                        (String) plan.getPlanID().getPlanRevision(),
                        plan.getPlanAlterations(),
                        i_oper2.getOperationId().getOperationNumber(),
                        "OPER", operationUpdateNumber,
                        "dummy");   
                  
                  // The keys are re-read after the update has been started. updateOperation and
                  // updateOperationDescription then use the key, update number and state current
                  // at that point.
                  setPlanOperKeys(plan, i_oper2);
                  
                  fndOperationDao.updateOperation((Number) plan.getPlanKey(),
                        (String) plan.getPlanID().getPlanVersion(), 
                        (String) plan.getPlanID().getPlanRevision(),
                        plan.getPlanAlterations(),
                        i_oper2.getOperationId().getOperationNumber(),
                        i_oper2.getOperationKey().toString(),
                        i_oper2.getOperState(),
                        i_oper2.getTitle(),
                        i_oper2.getPlndMachineNumber(),
                        "Step".toUpperCase(),
                        i_oper2.getPlndLocation() != null ? i_oper2.getPlndLocation().getWorkDepartment() : null,
                        i_oper2.getPlndLocation() != null ? i_oper2.getPlndLocation().getWorkCenter() : null,
                        i_oper2.getOperType(),
                        booleanToString(i_oper2.getAutoCompleteFlag()),
                        booleanToString(i_oper2.getAutoStartFlag()),
                        i_oper2.getPlndLocation() != null ? i_oper2.getPlndLocation().getWorkLocationString() : null,
                        plan.getPlndWorkLoc() != null ? plan.getPlndWorkLoc().getValue() : null,
                        i_oper2.getOccurRate(),
                        booleanToString(i_oper2.getOptionalFlag()),
                        booleanToString(i_oper2.getOspFlag()),
                        i_oper2.getSupplierCode(),
                        i_oper2.getOspDays(),
                        i_oper2.getOspCostPerUnit(),
                        null,
                        i_oper2.getPlanOperVch1(),
                        i_oper2.getPlanOperVch2(),
                        i_oper2.getPlanOperVch3(),
                        i_oper2.getPlanOperVch4(),
                        i_oper2.getPlanOperVch5(),
                        charToString(i_oper2.getPlanOperFlag1()),
                        charToString(i_oper2.getPlanOperFlag2()),
                        i_oper2.getPlanOperNum1(),
                        i_oper2.getPlanOperNum2(),
                        null,
                        null,
                        i_oper2.getSchedLaborHoursPerUnit(),
                        null,
                        null,
                        i_oper2.getPlanOperVch6(),
                        i_oper2.getPlanOperVch7(),
                        i_oper2.getPlanOperVch8(),
                        i_oper2.getPlanOperVch9(),
                        i_oper2.getPlanOperVch10(),
                        i_oper2.getPlanOperVch11(),
                        i_oper2.getPlanOperVch12(),
                        i_oper2.getPlanOperVch13(),
                        i_oper2.getPlanOperVch14(),
                        i_oper2.getPlanOperVch15(),
                        i_oper2.getPlanOperNum3(),
                        i_oper2.getPlanOperNum4(),
                        i_oper2.getPlanOperNum5(),
                        i_oper2.getPlanOperDate1(),
                        i_oper2.getPlanOperDate2(),
                        i_oper2.getPlanOperDate3(),
                        i_oper2.getPlanOperDate4(),
                        i_oper2.getPlanOperDate5(),
                        ConversionUtils.toString(i_oper2.getPlanOperFlag3()),
                        ConversionUtils.toString(i_oper2.getPlanOperFlag4()),
                        ConversionUtils.toString(i_oper2.getPlanOperFlag5()),
                        i_oper2.getPlanOperVch255_1(),
                        i_oper2.getPlanOperVch255_2(),
                        i_oper2.getPlanOperVch255_3(),
                        i_oper2.getPlanOperVch4000_1(),
                        i_oper2.getPlanOperVch4000_2(),
                        null);
                  
                  // The update number is passed in a one-element array, in the same holder form
                  // used by the DAO.
                  Number[] operUpdtNo = {i_oper2.getOperUpdtNo()};
                  operationDao.updateOperationDescription(i_oper2.getSchedLaborHoursSetup(),
                        i_oper2.getSchedDurHoursSetup(),
                        i_oper2.getSchedLaborHoursInspect(),
                        i_oper2.getSchedDurHoursInspect(),
                        i_oper2.getSchedLaborHoursPerUnit(),
                        i_oper2.getSchedDurHoursPerUnit(),
                        i_oper2.getSchedCrewQtySetup(),
                        i_oper2.getSchedCrewQty(),
                        i_oper2.getSchedMachineHoursPerUnit(),
                        i_oper2.getSchedUnitsPerRun(),
                        i_oper2.getSchedSetupType(),
                        i_oper2.getSchedMachineHoursSetup(),
                        ConversionUtils.toString(i_oper2.getSchedEngStdFlag()),
                        i_oper2.getSchedMoveHours(),
                        (Number) plan.getPlanKey(),
                        i_oper2.getOperationKey(),
                        operUpdtNo);
            }
            catch (RuntimeException e)
            {
                  // Any runtime failure from the three calls surfaces as
                  // SoluminaApplicationException. Only the message is carried over.
                  throw new SoluminaApplicationException(e.getMessage());
            } 
      }
      
      /**
       * Sets the plan operation keys.
       *
       * @param i_plan the plan
       * @param i_oper the operation
       * @throws ValidationException the validation exception
       */
      protected void setPlanOperKeys(Plan i_plan,Operation i_oper)
            throws ValidationException
      {
            // Only the first returned row is used.
            List operList = planApplicationDao.selectPlanOperationInfo(i_plan, i_oper);
            ListOrderedMap map = null;
            
            if ( operList != null && !operList.isEmpty() )
            {
                  map = (ListOrderedMap) operList.get(0);
                  
                  String operNo = (String)map.get("OPER_NO");
                  BigDecimal operationKey = ConversionUtils.toBigDecimal(map.get("OPER_KEY"));
                  BigDecimal operUpdateNumber = ConversionUtils.toBigDecimal(map.get("OPER_UPDT_NO"));
                  String operState = (String)map.get("OPER_STATE");
                  
                  // The cast requires i_oper to be an OperationImpl; any other Operation type
                  // throws ClassCastException. The operation number, key, update number and state
                  // are all replaced by the stored values.
                  i_oper.changeOperationId(new OperationID(operNo));
                  ((OperationImpl) i_oper).setOperKey(operationKey);
                  ((OperationImpl) i_oper).setOperUpdtNo(operUpdateNumber);
                  ((OperationImpl) i_oper).setOperState(operState);
            } 
            else 
            {
                  // A null or empty result is a validation error naming the operation number.
                  // Nothing on the operation is changed in that case.
                  Errors e = getErrorMessageForPlan(i_plan);
                  
                  /**
                   * @MessageParam 1: i_oper.getOperationId().getOperationNumber()
                   */
                  e.reject("", message.buildMessage("","MFI_9D6F3588CDDC422AA27278A2D65F8F9E", i_oper.getOperationId().getOperationNumber()));
                  
                  throw new ValidationException(e);
            }
      }
  
      /**
       * Insert oper step parts.
       *
       * @param i_operstp the i operstp
       * @param i_rtgheader the i rtgheader
       * @throws ValidationException the validation exception
       */
      protected void insertOperStepParts(Object i_operstp, Plan i_rtgheader)
            throws ValidationException
      {
            String operNo = null;
            String stepNo = null;
            Iterator iter = null;
            
            // This starts as an empty list so that an operation or step without added components
            // inserts nothing.
            List<PartDataCollection> partdatColList = new ArrayList<PartDataCollection>();
            
            // Anything that is not an Operation is cast to Step. Operation-level rows use "..." as
            // the step number.
            if ( i_operstp instanceof Operation )
            {
                  operNo = ((Operation) i_operstp).getOperationId().getOperationNumber();
                  stepNo = "...";
                  iter = ((Operation) i_operstp).getOperationInstruction().getAddedComponents();
            } 
            else 
            {
                  operNo = ((Step) i_operstp).getOperation().getOperationId().getOperationNumber();
                  stepNo = ((Step) i_operstp).getStepId().getStepNumber();
                  iter = ((Step) i_operstp).getStepInstruction().getAddedComponents();
            }
            
            // Parts are inserted in part-action order, not in the order they were added. A null
            // part action makes the sort throw NullPointerException.
            if(iter.hasNext())
            {
                  partdatColList = IteratorUtils.toList(iter); 
                  partdatColList.sort(( p1, p2) -> p1.getPartAction().compareTo(p2.getPartAction()));
            }
            
            for (PartDataCollection part : partdatColList) 
            {
                  logger.info("Inserting partNo: " + part.getPartNo() + " partChange: " + part.getPartChg() + " into operNo " + operNo + " stepNo " + stepNo); 
                  insertStepItem(part, i_rtgheader, i_operstp);
            }
      }
      
      /**
       * Insert oper step tools.
       *
       * @param i_operstp the i operstp
       * @param i_rtgheader the i rtgheader
       * @throws ValidationException the validation exception
       */
      protected void insertOperStepTools(Object i_operstp, Plan i_rtgheader)
            throws ValidationException
      {
            String operNo = null;
            String stepNo = null;
            Iterator iter = null;
            if ( i_operstp instanceof Operation )
            {
                  operNo = ((Operation) i_operstp).getOperationId().getOperationNumber();
                  stepNo = "...";
                  iter = ((Operation) i_operstp).getOperationInstruction().getAddedTools();
            } 
            else 
            {
                  operNo = ((Step) i_operstp).getOperation().getOperationId().getOperationNumber();
                  stepNo = ((Step) i_operstp).getStepId().getStepNumber();
                  iter = ((Step) i_operstp).getStepInstruction().getAddedTools();
            }
            
            // Tools are inserted in iterator order without sorting, unlike parts.
            while (iter.hasNext()) 
            {
                  ToolDataCollection tool = (ToolDataCollection) iter.next();
                  logger.info("Inserting toolNo: " + tool.getToolNumber() + " toolChange: " + tool.getToolChange() 
                        + " into operNo " + operNo + " stepNo " + stepNo);
                  insertStepTool(tool, i_rtgheader, i_operstp);
            }
      }
      
      /**
       * Validates the tool, opens a step update, resolves or creates the tool's text reference,
       * inserts the step tool row, then sets its external PLM and ERP numbers.
       */
      private void insertStepTool(ToolDataCollection tool, Plan rtgheader, Object operstp)
            throws ValidationException
      {
            String operNo = null;
            String stepNo = null;
            Number[] newStepKey = null;
            Number[] newStepUpdateNumber = null;
            String refId = null;
            String blockId = null;
                  
            // The tool is checked before any step update is started. An invalid tool number and
            // change stops the insert with a validation error.
            boolean isValidTool = planApplicationDao.selectIsValidOperTool(tool);
                  
            if ( !isValidTool )
            {
                  Errors e = getErrorMessageForPlan(rtgheader);
                  /**
                   * @MessageParam 1: tool.getToolNumber(), tool.getToolChange()
                   */
                  e.reject("", message.buildMessage("","MFI_0FEE16037659454D981257D341092F59", tool.getToolNumber(), tool.getToolChange()));
                  throw new ValidationException(e);
            }
                  
            if ( operstp instanceof Operation )
            {
                  operNo = ((Operation) operstp).getOperationId().getOperationNumber();
                  stepNo = "...";
            } 
            else 
            {
                  operNo = ((Step) operstp).getOperation().getOperationId().getOperationNumber();
                  stepNo = ((Step) operstp).getStepId().getStepNumber();
            }
            
            // These one-element arrays receive the new step key and step update number from
            // startStepUpdate.
            newStepKey = new Number[1];
            newStepUpdateNumber = new Number[1];
            
            Number newOperationKey = stepHelper.startStepUpdate(
                  (Number) rtgheader.getPlanKey(),
                  (String) rtgheader.getPlanID().getPlanVersion(), 
                  (String) rtgheader.getPlanID().getPlanRevision(),
                  rtgheader.getPlanAlterations(),
                  operNo,
                  stepNo,
                  "OPER",
                  newStepKey, 
                  newStepUpdateNumber);
                        
            // The return value is not used. The ref and block ids are read back from the tool
            // afterwards, so this lookup has to run after the step update has produced the step
            // key and update number.
            planApplicationDao.selectStepToolRefId( 
                  rtgheader.getPlanKey(),
                  newOperationKey, 
                  newStepKey[0],
                  newStepUpdateNumber[0], 
                  tool);
            
            refId = ((ToolDataCollectionImpl)tool).getRefId();
            blockId = ((ToolDataCollectionImpl)tool).getBlockId();
            
            // A null ref id starts a new TOOL text reference on the operation or step. An empty
            // string is kept as it is, unlike the part path, which tests for empty.
            if (refId == null)
            {
                  HtReferenceObject htReferenceObject = new HtReferenceObject();
                  updateOperOrStepText(rtgheader, operstp, htReferenceObject, "TOOL");
                  refId = htReferenceObject.getRefId();
                  blockId = htReferenceObject.getBlockId();
            }
                  
            // The tool id is taken before the insert so that the follow-up update can address
            // exactly the row written under it.
            String toolId = planApplicationDao.getNextStringSequence();
            // The orientation flag must not be null. "D" is stored as "Data Collection Centric"
            // and any other value as "Unit Centric".
            fndStepDao.insertStepTool((Number) rtgheader.getPlanKey(),
                  (String) rtgheader.getPlanID().getPlanVersion(), 
                  (String) rtgheader.getPlanID().getPlanRevision(),
                  rtgheader.getPlanAlterations(),
                  operNo,
                  stepNo,
                  tool.getToolNumber(),
                  tool.getToolChange(),
                  booleanToString(tool.getSerialFlag()),
                  booleanToString(tool.getExpFlag()),
                  null,
                  tool.getToolNotes(),
                  tool.getQty(),
                  tool.getPlanToolVch1(),  
                  tool.getPlanToolVch2(),
                  tool.getPlanToolVch3(),
                  ConversionUtils.toString(tool.getPlanToolFlag1()), 
                  tool.getPlanToolNum1(),
                  tool.getPlanToolDate1(),
                  SoluminaUtils.stringEquals(tool.getOrientationFlag().toString(), "D") ? 
                        "Data Collection Centric"
                        :"Unit Centric",
                  ConversionUtils.toString(tool.getCrossOrderFlag()),
                  ConversionUtils.toString(tool.getOptionalFlag()),
                  refId,
                  blockId,
                  tool.getPlanToolVch4(),
                  tool.getPlanToolVch5(),
                  tool.getPlanToolVch6(),
                  tool.getPlanToolVch7(),
                  tool.getPlanToolVch8(),
                  tool.getPlanToolVch9(),
                  tool.getPlanToolVch10(),
                  tool.getPlanToolVch11(),
                  tool.getPlanToolVch12(),
                  tool.getPlanToolVch13(),
                  tool.getPlanToolVch14(),
                  tool.getPlanToolVch15(),
                  tool.getPlanToolNum2(),
                  tool.getPlanToolNum3(),
                  tool.getPlanToolNum4(),
                  tool.getPlanToolNum5(),
                  tool.getPlanToolDate2(),
                  tool.getPlanToolDate3(),
                  tool.getPlanToolDate4(),
                  tool.getPlanToolDate5(),
                  ConversionUtils.toString(tool.getPlanToolFlag2()),
                  ConversionUtils.toString(tool.getPlanToolFlag3()),
                  ConversionUtils.toString(tool.getPlanToolFlag4()),
                  ConversionUtils.toString(tool.getPlanToolFlag5()),
                  tool.getPlanToolVch255_1(),
                  tool.getPlanToolVch255_2(),
                  tool.getPlanToolVch255_3(),
                  tool.getPlanToolVch4000_1(),
                  tool.getPlanToolVch4000_2(),
                  null,
                  null,
                  "N",
                  toolId);
            
            String externalPlmNo = null;
            String externalErpNo = null;
            
            // Each external number is written only when the plan carries the matching PLM or ERP
            // number, as tool number and change joined by "~". Tool "T100" change "B" gives
            // "T100~B". Otherwise null is written.
            if (rtgheader.getExternalPlmNo() != null)
            {
                  externalPlmNo = tool.getToolNumber() + "~" + tool.getToolChange();
            }
            
            if (rtgheader.getExternalErpNo() != null)
            {
                  externalErpNo = tool.getToolNumber() + "~" + tool.getToolChange();
            }

            UpdateQuery updateStepTool = new UpdateQuery(StepTool.class);
            updateStepTool.set("externalPlmNo",externalPlmNo);
            updateStepTool.set("externalErpNo",externalErpNo);
            updateStepTool.where(updateStepTool.eq("id.planId",rtgheader.getPlanKey()));
            // The row just inserted is matched by plan, operation key, step key, step update
            // number and tool id together. The three numeric keys go through doubleValue into
            // BigDecimal to fit the StepTool id fields, so a key of 42 is compared as 42.0.
            updateStepTool.and(updateStepTool.eq("id.operKey", BigDecimal.valueOf(newOperationKey.doubleValue())));
            updateStepTool.and(updateStepTool.eq("id.stepKey",BigDecimal.valueOf(newStepKey[0].doubleValue())));
            updateStepTool.and(updateStepTool.eq("id.stepUpdtNo", BigDecimal.valueOf(newStepUpdateNumber[0].doubleValue())));
            updateStepTool.and(updateStepTool.eq("id.toolId", toolId));
            dao.executeUpdate(updateStepTool);   
      }
      
      /**
       * Insert step item.
       *
       * @param part the part
       * @param plan the plan
       * @param operstp the operation or step
       * @throws ValidationException the validation exception
       */
      protected void insertStepItem(PartDataCollection part, Plan plan,Object operstp)
            throws ValidationException
      {
            String operNo = null;
            String stepNo = null;
            Number operKey = null;
            String refId = null;
            String blockId = null;
            Number[] newStepKey = new Number[1];
            Number[] newStepUpdateNumber = new Number[1];
            
            // The UOM update and part validation run before startStepUpdate, so a rejected part
            // fails before any step update is opened.
            updateStepItemUom(part);
            
            validateOperationPart(part, plan);
            
            Number newOperationKey;
            if ( operstp instanceof Operation )
            {
                  operNo = ((Operation) operstp).getOperationId().getOperationNumber();
                  stepNo = "...";
                  // operKey is the operation's own key and is what updateStepItem receives.
                  // newOperationKey from startStepUpdate is used only for the ref id lookup.
                  operKey = ((Operation)operstp).getOperationKey();
            } 
            else 
            {
                  operNo = ((Step) operstp).getOperation().getOperationId().getOperationNumber();
                  stepNo = ((Step) operstp).getStepId().getStepNumber();
                  operKey = ((Step) operstp).getOperation().getOperationKey();
            }
            
            newOperationKey = stepHelper.startStepUpdate( (Number) plan.getPlanKey(),
                  (String) plan.getPlanID().getPlanVersion(), 
                  (String) plan.getPlanID().getPlanRevision(),
                  plan.getPlanAlterations(),
                  operNo,
                  stepNo,
                  "OPER",
                  newStepKey, 
                  newStepUpdateNumber);
            
            planApplicationDao.selectStepItemRefId( 
                  plan.getPlanKey(),
                  newOperationKey, 
                  newStepKey[0],
                  newStepUpdateNumber[0], 
                  part);
            
            refId = ((PartDataCollectionImpl)part).getRefId();
            blockId = ((PartDataCollectionImpl)part).getBlockId();
            
            // A null or empty ref id starts a new PART text reference on the operation or step.
            if ( StringUtils.isEmpty(refId) )
            {
                  HtReferenceObject htReferenceObject = new HtReferenceObject();
                  updateOperOrStepText(plan, operstp, htReferenceObject,"PART");
                  refId = htReferenceObject.getRefId();
                  blockId = htReferenceObject.getBlockId();
            }
            
            // The map stays empty when no MBOM component applies, and the five effectivity values
            // are then passed as null.
            Map<String, Object> bomComponentEffectivityInfo = new HashMap<String, Object>();
            String bomComponentId = getMbomComponentIdAndSetEffectivityInfo((PartDataCollectionImpl)part, plan, bomComponentEffectivityInfo);
            // The BOM line number is stored only when an MBOM component id was found.
            String bomLineNo = StringUtils.isEmpty(bomComponentId) ? null : part.getBomLineNo();
            String phantomKitPartNo = validateAndSetPhantomKitPartNo(part, plan);
            
            // This carries the item id from insertStepItems to updateStepItem.
            OutputParameter itemId = new OutputParameter();
            
            insertStepItems(
                             part, plan, operNo, stepNo, refId,
                             blockId, itemId, bomLineNo, bomComponentId,
                             phantomKitPartNo,
                             (String) bomComponentEffectivityInfo.get("UNIT_TYPE"),
                             (String) bomComponentEffectivityInfo.get("EFF_FROM"),
                             (String) bomComponentEffectivityInfo.get("EFF_THRU"),
                             (Date)  bomComponentEffectivityInfo.get("EFF_FROM_DATE"),
                             (Date)  bomComponentEffectivityInfo.get("EFF_THRU_DATE"));
            
            updateStepItem(part, plan, operKey, newStepKey, newStepUpdateNumber, itemId);
            
      }
   
      
      /**
       * This method gets the BOM_COMP_ID , UNIT_TYPE , EFF_FROM , EFF_THRU , EFF_FROM_DATE , EFF_THRU_DATE 
       * of the MBOM component matching the part and its BOM line.
       *
       * @param part the part
       * @param plan the plan
       * @param bomComponentEffectivityInfo map receiving the effectivity info
       * @return String BOM_COMP_ID
       */
      protected String getMbomComponentIdAndSetEffectivityInfo(PartDataCollectionImpl part, Plan plan,
            Map<String, Object> bomComponentEffectivityInfo) 
      {
            String bomLineNo = part.getBomLineNo();
            String bomComponentId = null;
            List<Map> mbomComponentIdList = null;
            StringBuilder whereClause = null;
            // The lookup runs only when the plan has a BOM id and the part has a BOM line number.
            // Otherwise this returns null and leaves the map untouched.
            if (StringUtils.isNotEmpty(plan.getBomId()) && StringUtils.isNotEmpty(bomLineNo))
            {
                  // quotes in the values are doubled so they stay inside the SQL literals
                  whereClause = new StringBuilder();
                  // Part "O'RING" change "A" on line "10" gives MBOM_PART_NO='O''RING' AND
                  // MBOM_PART_CHG='A' AND BOM_LINE_NO='10'.
                  whereClause.append("MBOM_PART_NO").append("='").append(StringUtils.replace(part.getPartNo(), "'", "''")).append("'")
                              .append(" ").append("And".toUpperCase()).append(" ")
                              .append("MBOM_PART_CHG").append("=").append("'").append(StringUtils.replace(part.getPartChg(), "'", "''")).append("'")
                              .append(" ").append("And".toUpperCase()).append(" ")
                              .append("BOM_LINE_NO").append("=").append("'").append(StringUtils.replace(bomLineNo, "'", "''")).append("'");
                  
                  mbomComponentIdList = bomDao.selectFilteredMbomParts(plan.getPlanKey(),
                        plan.getPlanUpdtNo(), plan.getPlanVersion(), plan.getPlanRevision(), 
                        plan.getPlanAlterations(), null, plan.getItemId(), plan.getMfgBomChg(),plan.getBomNo(), 
                        whereClause.toString(), plan.getBomId(),null, null, null, null, null, null, null,null );
                  
           
                  // No matching MBOM row raises a BIS error naming the part number, part change
                  // and BOM line number.
                  if(!CollectionUtils.isEmpty(mbomComponentIdList))
                  {
                        // The part's own reference designator takes precedence. If it is empty,
                        // the designator the component was referenced from is used. If both are
                        // empty, the first matching row is taken.
                        if (StringUtils.isEmpty(part.getRefDes()))
                        {
                              if (StringUtils.isNotEmpty(part.getComponentReferancedFromRefDes()))
                              {
                                    return getComponentBomIdAndSetEffectivityInfoForRefDes(part.getComponentReferancedFromRefDes(), mbomComponentIdList,
                                          bomComponentEffectivityInfo);
                              }
                              else
                              {
                                    // The first row supplies both the effectivity info and the
                                    // returned component id.
                                    setBomComponentEffectivityInfo(bomComponentEffectivityInfo, mbomComponentIdList.get(0));
                                    return (String) mbomComponentIdList.get(0).get("BOM_COMP_ID");
                              }
                        }
                        else
                        {
                              return getComponentBomIdAndSetEffectivityInfoForRefDes(part.getRefDes(), mbomComponentIdList,
                                    bomComponentEffectivityInfo);
                        }
                  }
                  else
                  {           
                        /**
                         *
                         * @MessageParam 1: part.getPartNo(); 
                         * @MessageParam 2: part.getPartChg();
                         * @MessageParam 3: bomLineNo;
                         */                         
                        message.raiseBISError("MFI_CD0B5E5D92EF4706B150B9C7C27C01D7",part.getPartNo(),
                              part.getPartChg(), bomLineNo);
                  }
            }
            
            // bomComponentId is never assigned, so every path that reaches here returns null.
            return bomComponentId;
            
      }

}
