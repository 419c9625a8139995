package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.planning.plan.PlanApplication;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.ToolDataCollection;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Removes data collections, tools, steps and multimedia objects that a plan no longer has. It also
 * adds embedded UDV tags to operation and step text. Every write first opens an update through
 * startStepUpdate or startPlanUpdate and uses the keys that call returns.
 */
public class PlanApplicationImpl implements PlanApplication {
	private IOperationDao operationDao;
	private IStep fndStepDao;
	private IPlanOfd planOfd;
	private PlanDao planApplicationDao;
	private IStepDao stepDao;
	private IStepHelper stepHelper;
	@Reference private ISlideDao slideDao;

	/**
	 * An argument that is null, or that is neither a Step nor an Operation, does nothing. Nothing
	 * is deleted unless a matching old operation or step with instructions is found.
	 */
	private void deleteRemovedDataCollections(Plan oldPlan,
			Object newOperStep) {
		//finds the old operation/step matching the new one and
		//deletes each of its parametric data collections
		@SuppressWarnings("unchecked")
		Iterator<ParametricDataCollection> oldDcIter = null;
		if( newOperStep != null ){
			if( newOperStep instanceof Step ){
				Step oldStep = oldPlan.findStep( (Step)newOperStep);
				if( oldStep != null && oldStep.getStepInstruction() != null ){
					oldDcIter = oldStep.getStepInstruction().getAllDataCollections();
					while( oldDcIter.hasNext() ){
						ParametricDataCollection oldDC = oldDcIter.next();
						deleteAndCleanupStepDatCol(oldPlan, oldStep, oldDC);
					}
				}
				
			}else if( newOperStep instanceof Operation ){
				Operation oldOper = oldPlan.findOperation( (Operation)newOperStep );
				if( oldOper != null && oldOper.getOperationInstruction() != null ){
					oldDcIter = oldOper.getOperationInstruction().getAllDataCollections();
					while( oldDcIter.hasNext() ){
						ParametricDataCollection oldDC = oldDcIter.next();
						deleteAndCleanupOperDatCol(oldPlan, oldOper, oldDC);
					}					
				}
			}
		}
		
	}
	/**
	 * The null step number becomes "..." in deleteStepDataCollection, so the delete is applied at
	 * operation level. Instruction text is cleaned only when no other row still uses the ref id.
	 */
	protected  void deleteAndCleanupOperDatCol(Plan oldPlan, Operation oldOper,
			ParametricDataCollection oldDC) {
		if( isNotPlanOperQAText(oldDC.getBlockId()) ){//avoid deletion of data collections on QA text
			// The ref id is read before the delete, because the text cleanup after it needs the
			// value. The cast requires the ParametricDataCollectionImpl implementation.
			String refId = ((ParametricDataCollectionImpl)oldDC).getRefId();
			boolean cleanUpText = deleteStepDataCollection(oldPlan.getPlanKey(), 
					oldPlan.getPlanID().getPlanVersion(),
					oldPlan.getPlanID().getPlanRevision(),
					oldPlan.getPlanAlterations(), 
					oldOper.getOperationId().getOperationNumber(), 
					null, 
					oldDC);
			if( cleanUpText ){
				cleanupPlanOperStepText(oldPlan, oldOper, refId);
			}
		}
	}
	
	/**
	 * Mirrors deleteRemovedDataCollections for tools. A null argument or one of another type is
	 * ignored.
	 */
	@SuppressWarnings("unchecked")
	protected void deleteRemovedOperStepTools(Plan oldPlan,
			Object newOperOrStep) {
		//if the matching old operation/step exists we have previous instructions
		//iterate through old instructions tools and delete each of them
		Iterator<ToolDataCollection> oldToolsIter;
		if( newOperOrStep != null ){
			if( newOperOrStep instanceof Step ){
				Step oldStep = oldPlan.findStep( (Step)newOperOrStep );
				if( oldStep != null && oldStep.getStepInstruction() != null ){
					oldToolsIter = oldStep.getStepInstruction().getAllTools();
					while( oldToolsIter.hasNext() ){
						ToolDataCollection oldTool = (ToolDataCollection) oldToolsIter.next();
						deleteAndCleanupStepTool(oldPlan, oldStep, oldTool);
					}
				}
			}else if( newOperOrStep instanceof Operation ){
				Operation oldOper = oldPlan.findOperation( (Operation)newOperOrStep );
				if( oldOper != null && oldOper.getOperationInstruction() != null ){
					oldToolsIter = oldOper.getOperationInstruction().getAllTools();
					while( oldToolsIter.hasNext() ){
						ToolDataCollection oldTool = (ToolDataCollection) oldToolsIter.next();
						deleteAndCleanupOperTool(oldPlan, oldOper, oldTool);
					}	
				}
			}
		}
	}
	
	/**
	 * Passes a null step number, which deleteStepTool turns into "...", so the tool is removed
	 * from the operation itself.
	 */
	protected void deleteAndCleanupOperTool(Plan oldPlan, Operation oldOper,ToolDataCollection oldTool) {
		if( isNotPlanOperQAText(((ToolDataCollectionImpl)oldTool).getBlockId()) ){//avoid deletion of tools on QA text
			String refId = ((ToolDataCollectionImpl)oldTool).getRefId();
			boolean cleanUpText = 
				deleteStepTool(oldPlan.getPlanKey(), 
						oldPlan.getPlanID().getPlanVersion(),
						oldPlan.getPlanID().getPlanRevision(),
						oldPlan.getPlanAlterations(),
						oldOper.getOperationId().getOperationNumber(), 
						null, 
						oldTool.getToolId(),
						refId);
			if( cleanUpText ){//delete ref id from instructions
				cleanupPlanOperStepText(oldPlan, oldOper, refId );
			}		
		}
	}
	protected void deleteAndCleanupStepTool(Plan oldPlan, Step oldStep,
			ToolDataCollection oldTool) {
		if( isNotPlanStepQAText(((ToolDataCollectionImpl)oldTool).getBlockId()) ){//avoid deletion of tools on QA text
			String refId = ((ToolDataCollectionImpl)oldTool).getRefId();//store ref id for text cleanup if required
			boolean cleanUpText = deleteStepTool(
					oldPlan.getPlanKey(), 
					oldPlan.getPlanID().getPlanVersion(),
					oldPlan.getPlanID().getPlanRevision(),
					oldPlan.getPlanAlterations(),
					oldStep.getOperation().getOperationId().getOperationNumber(), 
					oldStep.getStepId().getStepNumber(), 
					oldTool.getToolId(),
					refId);
			if( cleanUpText ){//delete ref id from instructions
				cleanupPlanOperStepText(oldPlan, oldStep, refId );
			}
		}
	}
	/**
	 * Step-level multimedia rows are deleted before plan-level ones. Each row map must carry the
	 * column keys read below, and a missing key passes null.
	 */
	protected void deleteRemovedMultiMediaObjects(final Plan plan) {
			
		final List stepMmObjectsList =planApplicationDao.selectStepMultiMediaObjects(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(),
				plan.getPlanID().getPlanRevision(),
				plan.getPlanAlterations(),
				plan.getPlanType()
			);		
		
		Iterator stepMmObjectsToRemoveItr = stepMmObjectsList.iterator();
		while(stepMmObjectsToRemoveItr.hasNext()){
			Map stepMmObjectToRemove = (Map) stepMmObjectsToRemoveItr.next();
			deleteStepMultiMediaObjects(
				plan.getPlanKey(), 
				plan.getPlanID().getPlanVersion(), 
				plan.getPlanID().getPlanRevision(), 
				plan.getPlanAlterations(), 
				(String)stepMmObjectToRemove.get("OPER_NO"), 
				(String)stepMmObjectToRemove.get("STEP_NO"), 
				(String)stepMmObjectToRemove.get("REF_ID"), 
				(String)stepMmObjectToRemove.get("BLOCK_ID"), 
				(String)stepMmObjectToRemove.get("OBJECT_ID"),
				(String)stepMmObjectToRemove.get("OBJECT_DAT_COL_ID")
			);
		}

		// Plan-level rows are selected by the plan's current update number, not by version,
		// revision and alterations.
		final List planMmObjectToRemoveList =planApplicationDao.selectPlanMultiMediaObjects(							
				plan.getPlanKey(), 
				plan.getPlanUpdtNo()
			);

			Iterator planMmObjecToRemoveItr = planMmObjectToRemoveList.iterator();
			while(planMmObjecToRemoveItr.hasNext()){
				Map planMmObjecToRemove = (Map) planMmObjecToRemoveItr.next();
				deletePlanMultiMediaObjects(
					plan.getPlanKey(), 
					plan.getPlanID().getPlanVersion(), 
					plan.getPlanID().getPlanRevision(), 
					plan.getPlanAlterations(), 
					(String)planMmObjecToRemove.get("REF_ID"), 
					(String)planMmObjecToRemove.get("OBJECT_ID"), 
					(String)planMmObjecToRemove.get("OBJECT_DAT_COL_ID")
					);
				
		}
		
	}	
	
	private void deletePlanMultiMediaObjects(final String planId, final Number planVersion, final Number planRevision,
			final Number planAlterations,  final String refId, 
			 final String objectId, final String objectDatColId){
		// "Step" is the navigation level passed to startPlanUpdate.
		String lowestNavigationLevel = "Step";
		
		Map planInfo = stepDao.selectItemInformation(planId, planVersion, planRevision, planAlterations);
		String partNumber = (String) planInfo.get("PART_NO");
		String partChange = (String) planInfo.get("PART_CHG");
		String itemType = (String) planInfo.get("ITEM_TYPE");
		String itemSubtype = (String) planInfo.get("ITEM_SUBTYPE");
		String program = (String) planInfo.get("PROGRAM");
		
		// Starts a plan update and returns the update number. Every later read and write in this
		// method uses that number rather than the caller's.
		Number newplanUpdateNumber= planOfd.startPlanUpdate(planId, partNumber, itemType, itemSubtype, partChange,  
					program, planVersion, planRevision,planAlterations, lowestNavigationLevel, null, null, null, null);
		

		slideDao.deletePlanTextMMObjectsFromImageList(planId, newplanUpdateNumber, objectDatColId, objectId, refId, "PlanText");

		// The ref id is taken out of the plan text only when no plan text object still uses it.
		// This keeps a tag that is shared by another object.
		boolean planMmObjectExists = slideDao.selectPlanTextObjectExists( planId, newplanUpdateNumber, refId );
		if(!planMmObjectExists){
			// removeRefIdFromText needs non-null text, and unlike the step and operation branches
			// this path does no empty check.
			String oldPlanText =planApplicationDao.selectPlanText(planId, newplanUpdateNumber) ;
			String newPlanText = removeRefIdFromText(oldPlanText,  refId);	
			planApplicationDao.updatePlanText(planId, newplanUpdateNumber, newPlanText);
		}
		

	}	

		
	private void deleteStepMultiMediaObjects(
			final String planId, 
			final Number planVersion, 
			final Number planRevision, 
			final Number planAlterations, 
			String operationNumber, 
			String stepNumber, 
			final String refId,
			final String blockId,
			final String objectId,
			final String objectDatColId
			
	){
		// One-element arrays act as out-parameters. startStepUpdate fills the new step key and
		// step update number and returns the operation key.
		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];
		// A null or empty step number means the row belongs to the operation. "..." is the
		// placeholder the step-update call and the branch below both rely on.
		stepNumber = StringUtils.defaultIfEmpty( stepNumber, "..." );
		final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, 
				stepNumber, "OPER", newStepKey, newStepUpdateNumber);
			
		slideDao.deletePlanMMObjectsFromImageList(planId, newOperationKey, newStepKey[0], objectDatColId, objectId, refId, 
				blockId, newStepUpdateNumber[0]);
		
		boolean stepMultiMediaObjectExist = slideDao.selectIsExistingStepMultiMediaObjects( planId, newOperationKey, newStepKey[0], 
		newStepUpdateNumber[0], objectId, refId);
		if(!stepMultiMediaObjectExist){		
	
			// Operation-level rows keep their tag in operation text under the operation's own
			// update number, not the step update number.
			if(SoluminaUtils.stringEquals(stepNumber, "...") ){//delete ref id from instructions	
				Number newOperUpdtNo = operationDao.selectOperationUpdateNumber(planId, planVersion, planRevision, planAlterations,
						newOperationKey.toString());	
				String oldText = planApplicationDao.selectPlanOperationText(planId, newOperationKey, newOperUpdtNo);
				if (StringUtils.isNotEmpty(oldText)) {
					String newText = removeRefIdFromText(oldText, refId);
					planApplicationDao.updatePlanOperationText(planId, newOperationKey, newOperUpdtNo, newText);
				}
				
			}else{
							
				String oldText = planApplicationDao.selectPlanStepText(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0]);
				if (StringUtils.isNotEmpty(oldText)) {
					String newText = removeRefIdFromText(oldText, refId);
					planApplicationDao.updatePlanStepText(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], newText);
				}
			}
		}
		
	}	

	
	/**
	 * Returns true when no step data collection with this ref id remains, which tells the caller
	 * to strip the ref id from the instruction text.
	 */
	protected boolean deleteStepDataCollection(String planId, BigDecimal planVersion, BigDecimal planRevision, BigDecimal planAlterations, 
			String operationNumber, String stepNumber, ParametricDataCollection oldDC) {

		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];
		stepNumber = StringUtils.defaultIfEmpty( stepNumber, "..." );
		final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, 
				stepNumber, "OPER", newStepKey, newStepUpdateNumber);
		
		// Get data collection id to retrieve slide information
		String dataCollectionId = "";
		// Only the first returned row is used. With no rows the id stays "", and the slide lookup
		// and existence check run with that empty id.
		List dcIdList = stepDao.selectDataCollectionIds(planId, newOperationKey, newStepKey[0], 
				newStepUpdateNumber[0], ((ParametricDataCollectionImpl) oldDC).getRefId());
		Iterator dcIdIterator = dcIdList.listIterator();
		if (dcIdIterator.hasNext()) {
			Map dcIdMap = (Map) dcIdIterator.next();
			dataCollectionId = (String) dcIdMap.get("DAT_COL_ID"); 
		}
		
		// Get Slide Information
		try {
			Map slideInfoMap = stepDao.selectSlideInformation(planId, newOperationKey, newStepKey[0], 
					newStepUpdateNumber[0], null, null, null, dataCollectionId, "DC", "SFPL_STEP_DAT_COL");
			String slideId = (String) slideInfoMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
			if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef( slideId, slideEmbeddedRefId);
			}
		} catch (EmptyResultDataAccessException exc) {
			// No slide information
		}

		// delete the data collection
		planApplicationDao.deleteStepDataCollection(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], oldDC);
			
		boolean stepDCExists = stepDao.selectIsExistingStepDataCollection( planId, newOperationKey, newStepKey[0], 
		newStepUpdateNumber[0], dataCollectionId, ((ParametricDataCollectionImpl) oldDC).getRefId());
		if(!stepDCExists){//delete ref id from instructions
			return true;
		}
		return false;
	}	
	
	/**
	 * Steps of the old operation that the new operation no longer contains are deleted. If the
	 * operation is new, there is nothing to compare and nothing is deleted.
	 */
	private void deleteRemovedSteps( final Plan oldPlan, final Operation newOper ){
		Operation oldOper = oldPlan.findOperation( newOper );
		if( oldOper == null ){
			return;
		}
		//loop through database steps to check if they exist on the new plan/operation
		for( final Iterator iter = oldOper.getAllSteps(); iter.hasNext(); ){
			Step s = (Step)iter.next();
			//delete any steps that are not found on new plan
			if( newOper.findStep(s) == null ){
				fndStepDao.deleteSteps( oldPlan.getPlanKey(),
						oldPlan.getPlanID().getPlanVersion(),
						oldPlan.getPlanID().getPlanRevision(),
						oldPlan.getPlanAlterations(),
						newOper.getOperationId().getOperationNumber(),
						s.getStepId().getStepNumber(),
						"N"
						);
			}
		}
	}
	
	/*
	 * Delete the step item; returns true when no other reference to it remains.
	 */
	 
	protected boolean deleteStepItem(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String operationNumber, String stepNumber, String itemId, String referenceDesignation, String refId) {

		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];
		stepNumber = StringUtils.defaultIfEmpty( stepNumber, "..." );
		final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, 
				stepNumber, "OPER", newStepKey, newStepUpdateNumber);
		
		if (StringUtils.isEmpty(referenceDesignation)) {
			// an empty designation is looked up as "N/A"
			referenceDesignation = "N/A";
		}
		
		// Get part data collection id to retrieve slide information
		String partDatColId = "";
		Map partDatColMap = stepDao.selectPartDatColId(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], itemId, 
				referenceDesignation);
		if (partDatColMap != null) {
			partDatColId = (String) partDatColMap.get("PART_DAT_COL_ID"); 
		}
		// Get Slide Information
		try {
			Map slideInfoMap = stepDao.selectSlideInformation(planId, newOperationKey, newStepKey[0], 
					newStepUpdateNumber[0], null, null, null, partDatColId, "PART", "SFPL_STEP_ITEMS");
			String slideId = (String) slideInfoMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
			if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef( slideId, slideEmbeddedRefId);
			}
		} catch (EmptyResultDataAccessException exc) {
			// No slide information
		}

		// delete from database
		stepDao.deleteItem(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], partDatColId);
			
		boolean stepItemExists = stepDao.selectStepItemExists( planId, newOperationKey, newStepKey[0], 
		newStepUpdateNumber[0], itemId, refId, referenceDesignation);
		if(!stepItemExists){//delete ref id from instructions
			return true;
		}
		return false;	
	}	
	
	/*
	 *  Delete the step tool; returns true when no other reference to it remains.
	 */
	protected boolean deleteStepTool(String planId, Number planVersion, Number planRevision, Number planAlterations, 
			String operationNumber, String stepNumber, String toolId, String refId) {

		final Number[] newStepKey = new Number[1];
		final Number[] newStepUpdateNumber = new Number[1];
		stepNumber = StringUtils.defaultIfEmpty( stepNumber, "..." );
		final Number newOperationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, 
				stepNumber, "OPER", newStepKey, newStepUpdateNumber);
		
		// Get Slide Information
		try {
			Map slideInfoMap = stepDao.selectSlideInformation(planId, newOperationKey, newStepKey[0], 
					newStepUpdateNumber[0], null, null, toolId, null, "TOOL", "SFPL_STEP_TOOL");
			String slideId = (String) slideInfoMap.get("SLIDE_ID");
			String slideEmbeddedRefId = (String) slideInfoMap.get("SLIDE_EMBEDDED_REF_ID");
			if (StringUtils.isNotEmpty(slideId) && StringUtils.isNotEmpty(slideEmbeddedRefId)) {
				stepDao.deleteMMHtRef( slideId, slideEmbeddedRefId);
			}
		} catch (EmptyResultDataAccessException exc) {
			// no slide information
		}

		// delete the tool from the database
		stepDao.deleteTool(planId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], toolId);
			
		boolean stepToolExists = stepDao.selectStepToolExists( planId, newOperationKey, newStepKey[0], 
		newStepUpdateNumber[0], toolId, refId);
		
		if(!stepToolExists){//delete ref id from instructions
			return true;
		}
		
		return false;
	}	
	
	private String removeRefIdFromText(String oldOperText, String refId) {
		
		int refIdPosition = oldOperText.indexOf(refId);
		// A ref id found at index 0, or not found (-1), leaves the text unchanged.
		if(refIdPosition > 0){					
			int startOfStringToRemove = oldOperText.lastIndexOf("<IMG", refIdPosition);					
			int endOfStringToRemove = oldOperText.indexOf("@UDV", refIdPosition) + 6;					
			String strToRemove = oldOperText.substring(startOfStringToRemove, endOfStringToRemove);					
			oldOperText = StringUtils.remove(oldOperText, strToRemove);	
			oldOperText = oldOperText.trim();
		}
		return oldOperText;
	}
	
	/**
	 * One new sequence value serves as ref id, object id and control value, so later removal by
	 * ref id finds this tag. An unknown embedUdvType leaves the tag and URL prefix empty.
	 */
	protected void updateOperOrStepText(Plan plan, Object operOrStep, HtReferenceObject htReferenceObject, String embedUdvType) {
				
		String refId = planApplicationDao.getNextStringSequence();
		String objectId = refId;
		String urlParams = "@CONTROL="+refId+",REF_ID="+refId;
		String udvTag = "";
		String urlPrefix = "";
		// Each type's URL prefix is the same string that appears inside its tag.
		if("PART".equals(embedUdvType))
		{
			udvTag = "<IMG \"OB1_100085(" + urlParams + ").@UDV\">";		
			urlPrefix = "OB1_100085";
		}
		else if("TOOL".equals(embedUdvType))
		{
			udvTag = "<IMG \"OB1_100084(" + urlParams + ").@UDV\">";		
			urlPrefix = "OB1_100084";
		}
		else if("PARAMETRIC_DC".equals(embedUdvType))
		{
			udvTag = "<IMG \"MF1_1000540(" + urlParams + ").@UDV\">";	
			urlPrefix = "MF1_1000540";
		}
		else if("BUYOFF".equals(embedUdvType))
		{
			udvTag = "<IMG \"MF1_1000529(" + urlParams + ").@UDV\">";
			urlPrefix = "MF1_1000529";
		}
		String urlSuffix = "Na";
		String objectType = "Udv";
   		String objectName = "Udv";
   		htReferenceObject.setRefId(refId);
   		htReferenceObject.setObjectId(objectId);
   		htReferenceObject.setUrlParams(urlParams);
   		htReferenceObject.setUrlPrefix(urlPrefix);
   		htReferenceObject.setUrlSuffix(urlSuffix);
   		htReferenceObject.setObjectType(objectType);
   		htReferenceObject.setObjectName(objectName);
   		
		if(operOrStep instanceof Operation){
			htReferenceObject.setBlockId("PlanOperText");
			htReferenceObject.setTextType("HEADER_PLANNING");
			// Update first, and insert only when no text row was changed (0 rows), so a plan gets
			// at most one new text row per call.
			int result = planApplicationDao.updatePlanOperText(plan, ((Operation)operOrStep), udvTag, "HEADER_PLANNING");
			if( result == 0){
				planApplicationDao.insertPlanOperText(plan, (Operation)operOrStep, udvTag, "HEADER_PLANNING");
			}
			
			// The htref row is inserted on every call and carries the same ref id as the tag
			// written above.
			planApplicationDao.insertPlanOperHtrefText(plan,((Operation)operOrStep), htReferenceObject);
		}else if(operOrStep instanceof Step){
			// Step text uses block "PlanStepText" and text type "PLANNING", while operation text
			// uses "PlanOperText" and "HEADER_PLANNING".
			htReferenceObject.setBlockId("PlanStepText");
			htReferenceObject.setTextType("PLANNING");
			int result = planApplicationDao.updatePlanStepText(plan, ((Step)operOrStep), udvTag);
			if( result == 0){
				planApplicationDao.insertPlanStepText(plan, (Step)operOrStep, udvTag,"PLANNING");
			}
			planApplicationDao.insertPlanStepHtrefText(plan, ((Step)operOrStep), htReferenceObject);
		}
		
	}
}
