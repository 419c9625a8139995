package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Writes inbound operations and steps into a plan, using oldPlan as the record of what already
 * exists.
 */
public class PlanApplicationImpl implements PlanApplication
{
	/** IPlan foundation layer data access object. */
	private IPlan fndPlan;

	/** IOperation foundation layer data access object. */
	private IOperation fndOperationDao;
	
	/** The operation DAO */
	private IOperationDao operationDao;
	
	/** IPlanDao planning layer data access object. */
	private IPlanDao planDao;

	/** The planning layer data access object. */
	private PlanDao planApplicationDao;

	/** ISerialDao solumina layer data access object. */
	@Reference
	private ISerialDao serialDao;
	
	@Reference
	private IStandardOperation standardOperation;
	
	@Reference
	private IStandardOperationDao stdOperDao;
	
	@Reference
	private IOrderHelper orderHelper;


	/**
	 * Replaces or updates an existing operation, depending on its link to a standard operation
	 * and on the standard operation given for the new operation.
	 */
	protected void checkAndInsertStandardOperation(Plan plan, Plan oldPlan, String xmlStandardOperationTag, String latestSoluminaStdOperRevForInboundStdOper, Operation newOper, Operation existingOper, List<ProcessingMessage> messageList) {

		//1. if the existing operation is associated to a stdoper
		if (StringUtils.isNotEmpty(existingOper.getStandardOperationObjectId())) {
			//2. break the link
			//3. delete existing operation
			//4. insert operation
			breakLinkDeleteAndInsertOperForStdOper(plan, oldPlan, xmlStandardOperationTag, latestSoluminaStdOperRevForInboundStdOper, newOper, existingOper, messageList);
		} else {
			//5. if the inbound XML also has a stdoper
			if (StringUtils.isNotEmpty(xmlStandardOperationTag) && StringUtils.isNotEmpty(latestSoluminaStdOperRevForInboundStdOper)) {
				//6. delete the existing operation
				//7. insert the operation
				deleteAndInsertOperForStdOper(plan, oldPlan, newOper, existingOper, messageList);
			} else {
				//8. existing instructions
				insertUpdateOperationInstructions(plan, oldPlan, newOper, existingOper);
			}
		}

	}

	protected void deleteAndInsertOperForStdOper(Plan plan, Plan oldPlan, Operation newOper, Operation existingOper, List<ProcessingMessage> messageList) {
		//6. delete the existing operation
		fndOperationDao.deleteOperation(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(),
				newOper.getOperationId().getOperationNumber(),
				"N","R_PROCESS_ROUTG_SYNC");
		
		//6a. remove oper from oldPlan.
		oldPlan.removeOperation(existingOper);

		//7. insert the operation
		insertOperation(plan, false, newOper, messageList);
	}

	protected void breakLinkDeleteAndInsertOperForStdOper(Plan plan, Plan oldPlan, String xmlStandardOperationTag, String latestSoluminaStdOperRevForInboundStdOper, Operation newOper, Operation existingOper, List<ProcessingMessage> messageList) {
		//2a. get the standard operation
		Map<String,Object> standardOperationInfoMap = (Map)stdOperDao.selectOperationInformation(existingOper.getStandardOperationObjectId()).get(0);
		String existingStandardOperationTag = (String)standardOperationInfoMap.get("STDOPER_TAG");
		Number existingStandardOperationRev = (Number)standardOperationInfoMap.get("STDOPER_REV");

		//3. If xmlStandardOperationTag is blank or differs from the existing
		if (!StringUtils.isNotEmpty(xmlStandardOperationTag) ||
			!StringUtils.isNotEmpty(latestSoluminaStdOperRevForInboundStdOper) ||
				!SoluminaUtils.stringEquals(existingStandardOperationTag, xmlStandardOperationTag) ||
					!SoluminaUtils.stringEquals(existingStandardOperationRev.toString(), latestSoluminaStdOperRevForInboundStdOper)) {

			//4. break the standard operation link
			//6. delete the operation
			//7. insert the operation
			breakStdOperLinkDeteleOperAndInsertNewStdOper(plan, existingOper, newOper, messageList);
			
			//7a. remove oper from oldPlan.
			oldPlan.removeOperation(existingOper);			
		}

	}

	protected void breakStdOperLinkDeteleOperAndInsertNewStdOper(Plan plan, Operation existingOper, Operation newOper, List<ProcessingMessage> messageList) {
		//4. break the standard operation link
		standardOperation.standardOperationBreakLink(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(),
				existingOper.getOperationKey());

		//6. delete the operation
		fndOperationDao.deleteOperation(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(),
				existingOper.getOperationId().getOperationNumber(),
				"N","R_PROCESS_ROUTG_SYNC");

		//7. insert the operation
		insertOperation(plan, false, newOper, messageList);
	}

	/**
	 * Updates an existing operation with the header, text, parts, tools, data collections
	 * and buyoffs of the new operation.
	 */
	protected void insertUpdateOperationInstructions(Plan plan, Plan oldPlan, Operation newOper, Operation existingOper) {
		//8. Copy the ids and keys from the existing operation to the new operation
		newOper.changeOperationId(existingOper.getOperationId());
		((OperationImpl)newOper).setOperKey(existingOper.getOperationKey());
		
		((OperationImpl)newOper).setOperUpdtNo(existingOper.getOperUpdtNo());

		//9. Update Operation & its description
		updateOperationHeader(plan, newOper);

		//10. delete the operation's text references for the new plan revision
		planApplicationDao.deleteOperHtReferencefForNewPlanRev(plan,  newOper);

		//11. Update the operation text
		updateOperationText(newOper, plan);
		

		saveOperStepPartsTools(plan, oldPlan, newOper);

		//11. Save DC's at operation level
		saveOperStepDataCollections(plan, oldPlan, newOper);

		//11. Save buyoffs at operation level
		saveOperStepBuyoffs(plan, oldPlan, newOper);

		// Runs last, after text, parts, tools, data collections and buyoffs are saved. It copies
		// only when oldPlan has a matching operation or step with an instruction.
		copyOperStepHtrefQAText(oldPlan, newOper);
	}

	protected void copyOperStepHtrefQAText(Plan oldPlan, Object newOperStep){
		//11. copy the HREF QA text
		if (newOperStep instanceof Step) {
			Step oldStep = oldPlan.findStep((Step)newOperStep);
			if (oldStep != null  && oldStep.getStepInstruction() !=null) {
				// Other object types are ignored.
				planDao.copyPlanStepHtrefQAText(oldPlan, (Step)newOperStep);
			}
		} else if (newOperStep instanceof Operation) {
			Operation oldOper = oldPlan.findOperation((Operation)newOperStep);
			if (oldOper != null && oldOper.getOperationInstruction() != null) {
				planDao.copyPlanOperHtrefQAText(oldPlan, (Operation)newOperStep);
			}
		}
	}

	protected void updateOperationText(Operation newOper, Plan plan) {
		String operText = (String)newOper.getUserField("OPERATION_TEXT");	
		String textObject="";
		if(StringUtils.isNotEmpty(operText)){
			String operTextRTF = makeRTFText(operText);
			String objectId=planDao.selectNewObjectId(); 
			String refId=objectId;
			// insert into text table
			fndPlan.insertTextObject(objectId, "en", operTextRTF, operText, null, null, null, null, null, null, null, null, null);
			//htref table
			HtReferenceObject htReferenceObject=new HtReferenceObject();
			String urlSuffix="n/a";
			String urlPrefix="Embed";
			String objectType="TEXTOBJECTS";
			String objectName="TextObject";
			String urlParams = "TextObject(@SQL_ID=@Inline,OBJECT_ID="+objectId+",REF_ID="+refId+")";
			htReferenceObject.setRefId(refId);
			htReferenceObject.setObjectId(objectId);
			htReferenceObject.setUrlParams(urlParams);
			htReferenceObject.setUrlPrefix(urlPrefix);
			htReferenceObject.setUrlSuffix(urlSuffix);
			htReferenceObject.setObjectType(objectType);
			htReferenceObject.setObjectName(objectName);
			htReferenceObject.setBlockId("PlanOperText");
			htReferenceObject.setTextType("HEADER_PLANNING");
		
			planApplicationDao.insertPlanOperHtrefText(plan,newOper,htReferenceObject);
			
			//insert into operation instruction
			textObject="<UT=\"Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID="+objectId+",REF_ID="+refId+"))\">";
			if(newOper.getUserField("DIRECT_LINK_TEXT")!=null){
			String linkText	=(String)newOper.getUserField("DIRECT_LINK_TEXT");
			textObject=textObject+linkText;
			}
		}
		//prepare the instruction text
		
		String oldOperText=planApplicationDao.selectPlanOperationText(plan, newOper, "HEADER_PLANNING");	
		oldOperText=removeAllTextObjects(oldOperText);
		// The fresh tag goes in front of text stripped of earlier tags, so repeated syncs replace
		// the embedded text object instead of stacking copies. With empty OPERATION_TEXT the old
		// tags are still stripped and none is added.
		String newOperText=textObject+oldOperText;
		//set in operation instruction
		((BlockInstructionsImpl)newOper.getOperationInstruction()).setInstructionText(newOperText);
		
		// No updated row means the operation has no text row yet, so one is inserted.
		int result=planApplicationDao.updatePlanOperationText(plan,newOper); 
		if(0==result){
			planApplicationDao.insertPlanOperText(plan,newOper,newOperText, "HEADER_PLANNING");
		} 
	}
	/**
	 * Get the original text and remove old(plan created) text objects
	 * @param textToReplace
	 * @return
	 */
	private String removeAllTextObjects(String textToReplace){

		textToReplace=StringUtils.defaultIfEmpty(textToReplace, "");
		if(StringUtils.contains(textToReplace,"TextObject")){
			String startString="<UT=\"Embed(TextObject";
			int firstIndexOfStartString=textToReplace.indexOf(startString);
			String remaingTextObject=StringUtils.substring(textToReplace, firstIndexOfStartString, textToReplace.length());
			String preFinalText="";
			int countMatches=StringUtils.countMatches(textToReplace, "TextObject");
			for(int i=0;i<countMatches;i++){
				int firstIndexOfEmbed=remaingTextObject.indexOf(startString);
				if(firstIndexOfEmbed!=0){
					String temp=StringUtils.substring(remaingTextObject, 0, firstIndexOfEmbed);
					preFinalText=preFinalText+temp;
					remaingTextObject=StringUtils.substring(remaingTextObject,firstIndexOfEmbed, remaingTextObject.length());
					firstIndexOfEmbed=remaingTextObject.indexOf(startString);
				}
				// Searching for the closing "))\">" from just inside OBJECT_ID= skips any earlier
				// brackets in the tag, and the +4 below steps past those four characters.
				int lastIndexOfObjectId=remaingTextObject.indexOf("OBJECT_ID=")+9;
				// end of the embedded text object tag
				int indexOfBracket=remaingTextObject.indexOf("))\">",lastIndexOfObjectId);
				String remainingString=StringUtils.substring(remaingTextObject,indexOfBracket+4, remaingTextObject.length());
				String textObject=StringUtils.substring(remaingTextObject, firstIndexOfEmbed, indexOfBracket+4 );
				remaingTextObject=remainingString;
				preFinalText=preFinalText+textObject;
			}
			// preFinalText is never returned; only the tail after the final tag leaves the method.
			textToReplace=remaingTextObject;	
		}
		return textToReplace;
	}


	/**
	 * Inserts an operation into the plan.
	 * 
	 * @param plan Plan to insert the operation into
	 * @param oper Operation to insert
	 */
	protected void insertOperation(Plan plan, Operation oper) throws ValidationException {
		fndOperationDao.insertOperation(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(),
				oper.getOperationId().getOperationNumber(), 
				null, //sequenceNumber 
				oper.getTitle(), //title 
				oper.getPlndMachineNumber(), //machineNumber
				oper.getSchedLaborHoursPerUnit(), //runLaborHours 
				"Step".toUpperCase(),
				oper.getOperType(), //operType
				booleanToString(oper.getOptionalFlag()), //yn 
				new BigDecimal("1"), //quantity 
				booleanToString(oper.getOspFlag()), //yn 
				oper.getSupplierCode(), //supplier code
				oper.getOspDays(), //osp days
				oper.getPlndLocation()!=null ? oper.getPlndLocation().getWorkLocationString() : null, //work location
				oper.getPlndLocation()!=null ? oper.getPlndLocation().getWorkDepartment() : null, //work department 
				oper.getPlndLocation()!=null ? oper.getPlndLocation().getWorkCenter() : null,  //work center
				plan.getPlndWorkLoc()!=null ? plan.getPlndWorkLoc().getValue() : null, //plan work location
				oper.getOspCostPerUnit(), //osp cost per unit
				booleanToString(oper.getAutoCompleteFlag()), //yn 
				booleanToString(oper.getAutoStartFlag()), //yn 
				oper.getOccurRate(), //occurence rate
				null, // usage info
				oper.getPlanOperVch1(), //user vch 1
				oper.getPlanOperVch2(), //user vch 2
				oper.getPlanOperVch3(), //user vch 3
				oper.getPlanOperVch4(), //user vch 4
				oper.getPlanOperVch5(), //user vch 5
				charToString(oper.getPlanOperFlag1()),
				charToString(oper.getPlanOperFlag2()),
				oper.getPlanOperNum1(), //user var 1
				oper.getPlanOperNum2(), //user var 2
				null, //user_var_03 
				null, //user_var_04 
				null, //user_var_05				
				oper.getPlanOperVch6(), //user vch 6
				oper.getPlanOperVch7(), //user vch 7
				oper.getPlanOperVch8(), //user vch 8
				oper.getPlanOperVch9(), //user vch 9
				oper.getPlanOperVch10(), //user vch 10
				oper.getPlanOperVch11(), //user vch 11
				oper.getPlanOperVch12(), //user vch 12
				oper.getPlanOperVch13(), //user vch 13
				oper.getPlanOperVch14(), //user vch 14
				oper.getPlanOperVch15(), //user vch 15
				oper.getPlanOperNum3(), //user var 3
				oper.getPlanOperNum4(), //user var 4
				oper.getPlanOperNum5(), //user var 5
				oper.getPlanOperDate1(), //user date1 
				oper.getPlanOperDate2(), //user date2 
				oper.getPlanOperDate3(), //user date3 
				oper.getPlanOperDate4(), //user date4 
				oper.getPlanOperDate5(), //user date5 
				ConversionUtils.toString(oper.getPlanOperFlag3()), //user flag3 
				ConversionUtils.toString(oper.getPlanOperFlag4()), //user flag4 
				ConversionUtils.toString(oper.getPlanOperFlag5()), //user flag5 
				oper.getPlanOperVch255_1(), //user vch255 1 
				oper.getPlanOperVch255_2(), //user vch255 2 
				oper.getPlanOperVch255_3(), //user vch255 3 
				oper.getPlanOperVch4000_1(), //user vch4000 1 
				oper.getPlanOperVch4000_2(), //user vch4000 2 				
				null // virtual tool
				);


		// The mask is applied only after the insert, so the row is written with the unmasked
		// number while the in-memory operation carries the masked one. "N/A" turns masking off.
		String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");
		if (!SoluminaUtils.stringEquals(mask, "N/A")) {
			String maskedOperNumber = orderHelper.applyMaskToOperationNumber(oper.getOperationId().getOperationNumber(), mask);  
			oper.changeOperationId(new OperationID(maskedOperNumber));
		}	
		// Keys are set after the id may have changed, so they are looked up under the final
		// operation number.
		setPlanOperKeys(plan, oper);
		// The update number is passed as a one-element array holding 1, the value for a freshly
		// inserted operation.
		Number[] operationUpdateNumber = new Number[1];
		operationUpdateNumber[0] = NumberUtils.INTEGER_ONE;
	
		// store the scheduling values of the operation
		operationDao.updateOperationDescription(oper.getSchedLaborHoursSetup(), oper.getSchedDurHoursSetup(), 
				oper.getSchedLaborHoursInspect(), oper.getSchedDurHoursInspect(), oper.getSchedLaborHoursPerUnit(), oper.getSchedDurHoursPerUnit(), 
				oper.getSchedCrewQtySetup(), oper.getSchedCrewQty(), oper.getSchedMachineHoursPerUnit(), 
				oper.getSchedUnitsPerRun(), oper.getSchedSetupType(), oper.getSchedMachineHoursSetup(), booleanToString(oper.getSchedEngStdFlag()), oper.getSchedMoveHours(), plan.getPlanKey(), oper.getOperationKey(), operationUpdateNumber);
	}

	/**
	 * Saves the steps of the new operation, after deleting the steps it no longer has.
	 */
	protected void saveOperSteps(Plan plan, Plan oldPlan, Operation newOper) throws ValidationException {
		// delete the steps that are no longer in the operation
		deleteRemovedSteps(oldPlan, newOper);
		Iterator stepIter = newOper.getAllSteps();
		while (stepIter.hasNext()) {
			Step newStep = (Step)stepIter.next();
			Step existingStep = null;
			// The lookup gives the same result on every pass.
			Operation oldOper = oldPlan.findOperation(newOper);

			//1. Update step details
			insertUpdateStepHeaderData(plan, newOper, newStep, oldOper);

			//2. Update step text, parts, tools, data collections and buyoffs
			insertUpdateStepInstructions(plan, oldPlan, newOper, newStep);		

		}
	}

	/**
	 * Saves the text, parts, tools, data collections and buyoffs of a step.
	 */
	protected void insertUpdateStepInstructions(Plan plan, Plan oldPlan, Operation newOper, Step newStep) {
		planApplicationDao.selectStepUpdtNo(plan, newStep);

		//Delete all previous HtReference in order to insert the new values
		planApplicationDao.deleteStepHtReferencefForNewPlanRev(plan,  newOper, newStep);
		// update step text
		updateStepText(newStep, plan);

		// Save parts and tools into the steps
		saveOperStepPartsTools(plan, oldPlan, newStep);

		// Insert data collections and buyoffs at the step level
		saveOperStepDataCollections(plan, oldPlan, newStep);			
		saveOperStepBuyoffs(plan, oldPlan, newStep);

		planApplicationDao.selectStepUpdtNo(plan, newStep);

		copyOperStepHtrefQAText(oldPlan, newStep);
	}

	/**
	 * Updates the step if the old operation has it, otherwise inserts it.
	 */
	protected void insertUpdateStepHeaderData(Plan plan, Operation newOper,
			Step newStep, Operation oldOper) {
		// A null oldOper means the whole operation is new, so every step is inserted.
		if (oldOper != null) {
			Step existingStep = oldOper.findStep(newStep);
			if (existingStep != null) {
				planApplicationDao.selectStepUpdtNo(plan, newStep);
				updateStep(plan, oldOper, newStep);
			} else {
				insertSteps(plan, newOper, newStep.getStepId().getStepNumber());
			}
		} else {
			insertSteps(plan, newOper, newStep.getStepId().getStepNumber());
		}
	}

	/**
	 * Updates a step's instruction text if necessary
	 * 
	 * @param newStep
	 * @param plan 
	 */
	protected void updateStepText(Step newStep, Plan plan) {

		// Mirrors updateOperationText, but uses block PlanStepText and text type PLANNING.
		String stepText = (String)newStep.getUserField("STEP_TEXT");

		String stepTextNew = "";

		if(StringUtils.isNotEmpty(stepText)){
			String stepTextRTF = makeRTFText(stepText);
			String objectId=planDao.selectNewObjectId(); 
			String refId=objectId;
			fndPlan.insertTextObject(objectId, "en", stepTextRTF, stepText, null, null, null, null, null, null, null, null, null);

			HtReferenceObject htReferenceObject=new HtReferenceObject();
			String urlSuffix="n/a";
			String urlPrefix="Embed";
			String objectType="TEXTOBJECTS";
			String objectName="TextObject";
			String urlParams = "TextObject(@SQL_ID=@Inline,OBJECT_ID="+objectId+",REF_ID="+refId+")";
			htReferenceObject.setRefId(refId);
			htReferenceObject.setObjectId(objectId);
			htReferenceObject.setUrlParams(urlParams);
			htReferenceObject.setUrlPrefix(urlPrefix);
			htReferenceObject.setUrlSuffix(urlSuffix);
			htReferenceObject.setObjectType(objectType);
			htReferenceObject.setObjectName(objectName);
			htReferenceObject.setBlockId("PlanStepText");
			htReferenceObject.setTextType("PLANNING");
			planApplicationDao.insertPlanStepHtrefText(plan,newStep,htReferenceObject);


			stepTextNew="<UT=\"Embed(TextObject(@SQL_ID=@Inline,OBJECT_ID="+objectId+",REF_ID="+refId+"))\">";
			if(newStep.getUserField("DIRECT_LINK_TEXT")!=null){
				String linkText	=(String)newStep.getUserField("DIRECT_LINK_TEXT");
				stepTextNew=stepTextNew+linkText;
			}
		}

		String oldStepText=planApplicationDao.selectPlanStepText(plan, newStep);	
		oldStepText=removeAllTextObjects(oldStepText);
		String newStepText=stepTextNew+oldStepText;
		((BlockInstructionsImpl)newStep.getStepInstruction()).setInstructionText(newStepText);

		// As with operations, zero updated rows leads to an insert of the text row.
		int result=planApplicationDao.updatePlanStepText(plan,newStep);
		if(0==result){
			planApplicationDao.insertPlanStepText(plan,newStep,newStepText,"PLANNING");
		}
	}
	/**
	 * Replaces the RTF tag in the old text with the new RTF text, or appends the old text
	 * to the new RTF text when the old text has no RTF tag.
	 */
	private String replaceRTFText(String newTextRTF, String oldText){
		String newStepText = newTextRTF;
		if (StringUtils.isNotEmpty(oldText)) {
			//look for the RTF text
			int tagStartPosition = StringUtils.indexOf(oldText, "<UT=\"RtfEditControl(@Width=auto,@Height=auto,Text=");
			// The RTF tag ends at ")\">", so +3 includes those characters. If a start is found but
			// no end follows, only the new RTF text is returned and the old text is dropped.
			int tagEndPosition = 0;
			if (tagStartPosition >= 0) {
				tagEndPosition   = StringUtils.indexOf(oldText, ")\">",tagStartPosition);
				if (tagStartPosition >= 0 && tagEndPosition > tagStartPosition) {
					String oldRtfTag = StringUtils.substring(oldText,tagStartPosition,tagEndPosition+3);
					newStepText = StringUtils.replace(oldText, oldRtfTag, newTextRTF);
				}
			} else {
				newStepText = newStepText + oldText;
			}
		}
		return newStepText;
	}
	

	/**
	 * Adds data collection data to an operation or step in the plan.
	 * 
	 * @param plan
	 * @param oldPlan
	 * @param newOperStep
	 */
	protected void saveOperStepDataCollections(Plan plan, Plan oldPlan, Object newOperStep) {

		Iterator dcIter = null;
		if (newOperStep != null) {
			if (newOperStep instanceof Operation && ((Operation)newOperStep).getOperationInstruction() != null) {
				dcIter = ((Operation)newOperStep).getOperationInstruction().getAllDataCollections();
			} else if (newOperStep instanceof Step) {
				dcIter = ((Step)newOperStep).getStepInstruction().getAllDataCollections();
			}
		}

		// Runs even when there is nothing to iterate, so removed data collections are deleted even
		// for an operation without instructions. A step is assumed to have a non-null instruction.
		deleteRemovedDataCollections(oldPlan, newOperStep);
		if (dcIter != null) {
			while (dcIter.hasNext()) {
				ParametricDataCollection newStepDC = (ParametricDataCollection)dcIter.next();
				// Save a DC for a step or operation
				insertStepParametricDC(newStepDC, plan, newOperStep);

			}
		}//if(dcIter != null)
	}

}
