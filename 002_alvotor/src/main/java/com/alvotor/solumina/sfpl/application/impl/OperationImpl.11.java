package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class OperationImpl implements IOperation {
	private IEvent event = null;
	private IMessage message = null;
	private IOfdDao ofdDao = null;
	private IOperationDao operationDao = null;
	private IOperationHelper operationHelper = null;
	private IPlanOfd planOfd = null;

	/**
	 * Business method - Method to refresh planned operation text.
	
	 * @param planId  Plan Identifier
	 * @param planVersion  Plan Version
	 * @param planRevision  Plan Revision
	 * @param planAlterations  Plan Alteration
	 * @param operationNumber  Operation number
	 * @param operationKey  Operation Key
	 * @param plannedWorkLocation  Planned Working location.
	 * @param calledFrom  Plan operation is called from which node.
	 * @param operationUpdateNumber  Update Number of Operation
	 * @param oldPlannedWorkLocation  Planned working location by which we can compare whether Planned working location has changed or not.
	 */
	protected void refreshPlanOperationText(String planId, Number planVersion, Number planRevision,Number planAlterations,String operationNumber,String operationKey,String plannedWorkLocation,String calledFrom,Number[] operationUpdateNumber,String oldPlannedWorkLocation){
		
		// A changed work location reopens the operation in edit mode, but not when called from the
		// input matrix; comparison ignores case and two nulls count as equal. In every other case
		// only the tool is refreshed.
		if(!StringUtils.equalsIgnoreCase(oldPlannedWorkLocation,plannedWorkLocation)&&!StringUtils.equalsIgnoreCase(calledFrom,"InputMatrix")){
		   event.launchPlanOperation(planId, planVersion, planRevision, planAlterations,operationNumber, "EDIT");
		}else{
		   event.refreshTool();
		}
		// Side notes are refreshed unless the caller is the OFD or the input matrix. operationKey
		// must parse as an integer, and operationUpdateNumber must hold at least one element.
		if(!StringUtils.equalsIgnoreCase(calledFrom,StringUtils.upperCase("Ofd"))&&!StringUtils.equalsIgnoreCase(calledFrom,"InputMatrix")){
		   event.refreshPrePlanningOperationSideNotes(planId, planVersion, planRevision, planAlterations, new Integer(operationKey),operationUpdateNumber[0], StringUtils.upperCase("EditModes.EDIT_PL"), "HEADER_PLANNING");
		}
		
	}
	/**
	 * Function to set orientation flag for plan Operation.
	 *
	 * @param orientationFlag Orientation flag
	 * @return String Return the orientation flag
	 */
	protected String setOrientationFlagForOperation(String orientationFlag){
		if(StringUtils.equalsIgnoreCase(orientationFlag, "Data Collection Centric")){
			orientationFlag = "D";
		}else if (StringUtils.equalsIgnoreCase(orientationFlag, "Unit Centric")){
			orientationFlag = "U";
		}else{
			orientationFlag = "U";
		}
		return orientationFlag;
	}
	/**
	 * to check whether work Department and Work Center is filled 
	 *
	 * @param  revisionStatus      Revision Status
	 * @param  workDepartment      Work Department 
	 * @param  workCenter          Work Center 
	 * @param  locationId          Work Location ID
	 * @param  departmentId        Work Department ID
	 */	
	protected void raiseErrorIfWorkDepartmentOrWorkCenterIsEmpty(String revisionStatus, String workDepartment, String workCenter, String locationId, String departmentId){
		// Nothing is checked when both department and center are null or empty. When the
		// department is given without a center, the error is raised only if no row links the
		// location and department. When a center is given, the error is always raised.
		if(!StringUtils.isEmpty(workDepartment) || !StringUtils.isEmpty(workCenter)){
		 // This inner test is always true once the outer test passes, because a non-empty value
		 // can never equal "".
		 if(!(StringUtils.equalsIgnoreCase(workDepartment, "") && StringUtils.equalsIgnoreCase(workCenter, ""))){
		
			if(!StringUtils.isEmpty(workDepartment) && StringUtils.isEmpty(workCenter)){
				int  results4 = operationDao.selectCountStarForWorkLocationWorkDepartment(locationId, departmentId);
				if(results4 == 0){
					message.raiseError("MFI_53988",revisionStatus);
				}
			}else{
				message.raiseError("MFI_53988",revisionStatus);
			}
		 }
		}
	}
	/**
	 * Raises an error if the operation has data collection or buyoff.
	 *
	 * @param planId  Plan Identifier
	 * @param planVersion  Plan Version
	 * @param planRevision  Plan Revision
	 * @param planAlterations  Plan Alteration
	 * @param operationNumber  Operation number
	 * @param operationKey  Operation Key
	 */
	protected void checkBuyoffOrDataCollectionForOperation(String planId, Number planVersion,Number planRevision,Number planAlterations, String operationNumber, String operationKey){
		boolean operationHasDataCollection = false;
		boolean operationHasBuyoff = false;
		// operationKey must be numeric for NumberUtils.createNumber. Both checks always run before
		// either result is tested.
		operationHasDataCollection = operationHasDc(planId, planVersion,planRevision, planAlterations,NumberUtils.createNumber(operationKey));
		operationHasBuyoff = operationHasBuyoff(planId, planVersion,planRevision, planAlterations,NumberUtils.createNumber(operationKey));
		// The operation is rejected if it has either data collection or a buyoff.
		if(operationHasDataCollection || operationHasBuyoff){
		 message.raiseError("MFI_55273",operationNumber);
		}
	}
	/**
	 * Starts the operation update and returns the key of the local operation.
	 * Standard operation errors are ignored during the update when the standard operation is editable.
	 *
	 * @return the local operation key
	 */
	protected Number startUpdateOperationAndRetriveLocalOperationKey(String planId,Number planVersion,Number planRevision,Number planAlterations,String operationNumber, String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel, String operationType,String autoCompleteFlag,String autoStartFlag,Number occurRate,String testType,String ucfPlanOperationVch1,String ucfPlanOperationVch2,String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,String ucfPlanOperationVch5,String ucfPlanOperationFlag1,String ucfPlanOperationFlag2,Number ucfPlanOperationNum1,Number ucfPlanOperationNum2,
			Number scheduledLaborHoursPerUnit, String operationChangeLevel,String ucfPlanOperationVch6,String ucfPlanOperationVch7,String ucfPlanOperationVch8,String ucfPlanOperationVch9,String ucfPlanOperationVch10,String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,String ucfPlanOperationVch13, String ucfPlanOperationVch14,String ucfPlanOperationVch15,Number ucfPlanOperationNum3,Number ucfPlanOperationNum4,Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,Date ucfPlanOperationDate2,Date ucfPlanOperationDate3,Date ucfPlanOperationDate4,Date ucfPlanOperationDate5,String ucfPlanOperationFlag3,String ucfPlanOperationFlag4,String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,String ucfPlanOperationVch2553,String ucfPlanOperationVch40001,String ucfPlanOperationVch40002,String stepsSequenceFlag,
			Number sequenceNumber,Number unitsPerCycle,String autoBatchFlag,String printLabel,Number labelsPerCycle, String reportId,String reconcileScrap,Number[] operationUpdateNumber,Number sequenceNumberDB,String  operationStateDB,									 
			double occurRateDB ,String autoCompleteFlagDB ,String autoStartFlagDB,String operationTypeDB,  String operationTitleDB,String plannedMachineNumberDB,
			double scheduledLaborHoursPerUnitDB ,String ucfPlanOperationVch1DB ,String ucfPlanOperationVch2DB ,String ucfPlanOperationVch3DB ,String ucfPlanOperationVch4DB, String ucfPlanOperationVch5DB,                          String ucfPlanOperationFlag1DB,
			String ucfPlanOperationFlag2DB ,double ucfPlanOperationNum1DB ,double ucfPlanOperationNum2DB ,String testTypeDB ,String ucfPlanOperationVch6DB ,String ucfPlanOperationVch7DB,String ucfPlanOperationVch8DB,String ucfPlanOperationVch9DB,
			String ucfPlanOperationVch10DB ,String ucfPlanOperationVch11DB ,String ucfPlanOperationVch12DB ,String ucfPlanOperationVch13DB ,String  ucfPlanOperationVch14DB ,String ucfPlanOperationVch15DB ,double ucfPlanOperationNum3DB ,
			double ucfPlanOperationNum4DB ,double ucfPlanOperationNum5DB ,String ucfPlanOperationFlag3DB ,String ucfPlanOperationFlag4DB,  String ucfPlanOperationFlag5DB,                                           String ucfPlanOperationVch2551DB,
			String  ucfPlanOperationVch2552DB ,String ucfPlanOperationVch2553DB ,String ucfPlanOperationVch40001DB ,String ucfPlanOperationVch40002DB ,String stepsSequenceFlagDB ,Date ucfPlanOperationDate1DB,
			Date ucfPlanOperationDate2DB,Date ucfPlanOperationDate3DB ,Date ucfPlanOperationDate4DB ,Date ucfPlanOperationDate5DB ,String operationChangeLevelDB ,
			double unitsPerCycleDB ,String autoBatchFlagDB ,String printLabelDB ,double labelsPerCycleDB ,String reconcileScrapDB ,String reportIdDB){
		Number localOperationKey;
		// Every new value is compared against its DB counterpart to decide whether the standard
		// operation may be edited.
		boolean editStdOper = isStdOperEditable(operationState, operationTitle, plannedMachineNumber, operationType, autoCompleteFlag, autoStartFlag, occurRate, testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, scheduledLaborHoursPerUnit, operationChangeLevel, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, sequenceNumber, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId, reconcileScrap, sequenceNumberDB, operationStateDB, occurRateDB, autoCompleteFlagDB, autoStartFlagDB, operationTypeDB, operationTitleDB, plannedMachineNumberDB, scheduledLaborHoursPerUnitDB, ucfPlanOperationVch1DB, ucfPlanOperationVch2DB, ucfPlanOperationVch3DB, ucfPlanOperationVch4DB, ucfPlanOperationVch5DB, ucfPlanOperationFlag1DB, ucfPlanOperationFlag2DB, ucfPlanOperationNum1DB, ucfPlanOperationNum2DB, testTypeDB, ucfPlanOperationVch6DB, ucfPlanOperationVch7DB, ucfPlanOperationVch8DB, ucfPlanOperationVch9DB, ucfPlanOperationVch10DB, ucfPlanOperationVch11DB, ucfPlanOperationVch12DB, ucfPlanOperationVch13DB, ucfPlanOperationVch14DB, ucfPlanOperationVch15DB, ucfPlanOperationNum3DB, ucfPlanOperationNum4DB, ucfPlanOperationNum5DB, ucfPlanOperationFlag3DB, ucfPlanOperationFlag4DB, ucfPlanOperationFlag5DB, ucfPlanOperationVch2551DB, ucfPlanOperationVch2552DB, ucfPlanOperationVch2553DB, ucfPlanOperationVch40001DB, ucfPlanOperationVch40002DB, stepsSequenceFlagDB, ucfPlanOperationDate1DB, ucfPlanOperationDate2DB, ucfPlanOperationDate3DB, ucfPlanOperationDate4DB, ucfPlanOperationDate5DB, operationChangeLevelDB, unitsPerCycleDB, autoBatchFlagDB, printLabelDB, labelsPerCycleDB, reconcileScrapDB, reportIdDB);
		
		// The ignore-standard-operation-error flag is set on the user context only when the
		// standard operation is editable, so non-editable updates still raise those errors.
		if(editStdOper){
			ContextUtil.getUser().getContext().setIgnoreStandardOperationError(true);
		}
		
		try {
			localOperationKey = operationHelper.startOperationUpdate(planId,planVersion,planRevision, planAlterations,operationNumber, lowestNavigationLevel, operationUpdateNumber,"dummy");
		} 
		
		finally{
			if(editStdOper)
			ContextUtil.getUser().getContext().setIgnoreStandardOperationError(false);
		}
		return localOperationKey;
	}
	
	/**
	 * Selects the planned work location from the operation header information.
	 *
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationKey
	 * @return the planned work location of the operation
	 */
	protected String selectPlannedWorkLocationFromOperationHeaderInfo(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationKey) {
		Map operationHeaderInfo;
		operationHeaderInfo = operationDao.selectOperationInformation(planId,planVersion,planRevision,planAlterations,NumberUtils.toDouble(operationKey));
		// Returns null when the header has no PLND_WORK_LOC entry.
		String oldPlannedWorkLocation = (String) operationHeaderInfo.get("PLND_WORK_LOC");
		return oldPlannedWorkLocation;
	}
	
	/**
	 * Checks whether the plan is an MRO plan.
	 *
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @return true if the plan is an MRO plan
	 */
	protected boolean validateAndSetMroFlagForPlan(String planId, Number planVersion, Number planRevision,Number planAlterations) {
		// The result is decided entirely by setMroFlagForPlan, so only a "Y" answer from isPlanMro
		// marks the plan as MRO.
		String isPlanMro=planOfd.isPlanMro(planId,planVersion,planRevision, planAlterations);
		boolean mroFlag = false;
		mroFlag = setMroFlagForPlan(isPlanMro);
		return mroFlag;
	}

	/**
	 * This method updates Scheduled labor hours ,plan notification details and OFD needs review field.
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @param operationKey
	 * @param operationTitle
	 * @param autoCompleteFlag
	 * @param autoStartFlag
	 * @param plannedWorkLocation
	 * @param scheduledLaborHoursPerUnit
	 * @param calledFrom
	 * @param sequenceNumber
	 * @param operationUpdateNumber
	 * @param localAutoCompleteFlag
	 * @param localAutoStartFlag
	 * @param localOperationNumber
	 * @param localOperationTitle
	 * @param documentType
	 * @param mroFlag
	 * @param oldPlannedWorkLocation
	 * @param planUpdateNumber
	 * @param sequenceNumberChanged
	 * @param nodeId
	 * 
	 */
	protected void updatePlanAndOperationDetails(String planId,Number planVersion,Number planRevision, Number planAlterations, String operationNumber,String operationKey,
			String operationTitle,String autoCompleteFlag,String autoStartFlag,String plannedWorkLocation, Number scheduledLaborHoursPerUnit,String calledFrom,Number sequenceNumber,Number[] operationUpdateNumber,
			String localAutoCompleteFlag,String localAutoStartFlag,String localOperationNumber,String localOperationTitle,String documentType, boolean mroFlag,String oldPlannedWorkLocation,
			Number planUpdateNumber,boolean sequenceNumberChanged,String nodeId) {

		// The operation is moved in the OFD only when its sequence number changed; the other steps
		// below run regardless.
		if (sequenceNumberChanged) {

		  planOfd.moveOperWithSeqNumberToOfd(planId, planVersion, planRevision,planAlterations,planUpdateNumber,operationNumber,"Update",sequenceNumber,nodeId,null);

		}
	
		// nvl maps a null title to the same placeholder on both sides, so null against null counts
		// as unchanged while null against a real title counts as a change.
		if (!StringUtils.equalsIgnoreCase(localOperationNumber, operationNumber) || !StringUtils.equalsIgnoreCase(nvl(localOperationTitle,"~~~!"), nvl(operationTitle,"~~~!"))) {
			// A changed operation number or title, compared without regard to case, triggers the
			// node maintenance and the plan notification update.
			updatePlanNotificationForOperation(planId, planVersion, planRevision,planAlterations, operationNumber, operationKey,localOperationNumber);
		}
		// A change in either the auto start or the auto complete flag, compared without regard to
		// case, marks the OFD as needing review.
		if (!StringUtils.equalsIgnoreCase(localAutoStartFlag,
				autoStartFlag)
				|| !StringUtils.equalsIgnoreCase(localAutoCompleteFlag,
						autoCompleteFlag)) {
			planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations,"");
		}
		// The update number is fetched again before the labor hours update, and it is written into
		// operationUpdateNumber[0], which the caller's array and the later side-note refresh then
		// see.
		if (mroFlag) {
			operationUpdateNumber[0] = operationDao.selectOperationUpdateNumber(planId,planVersion,planRevision,planAlterations,operationKey);

			operationDao.updateScheduledLaborHoursPerUnitField(scheduledLaborHoursPerUnit,planId, operationUpdateNumber, operationKey);
		}
		// Text refresh runs for every document type except a standard operation, unless the plan
		// is MRO, in which case it runs for standard operations as well.
		if(!StringUtils.equalsIgnoreCase(documentType,"Standard Operation") || mroFlag ){

			refreshPlanOperationText(planId, planVersion, planRevision, planAlterations,operationNumber,operationKey,plannedWorkLocation,calledFrom,operationUpdateNumber,oldPlannedWorkLocation);
		}

	}
	
	/**
	 * Returns the standard operation object ID of the first row.
	 *
	 * @param stdOperInfoList
	 * @return the standard operation object ID, or null if the list is empty
	 */
	protected String getStdOperObjectId(List stdOperInfoList) {
		Map stdOperMap;
		String standardOperObjectId = null;
		// Only the first row is read; a null or empty list gives null.
		if (stdOperInfoList != null && stdOperInfoList.size() > 0) {
			stdOperMap = (Map) stdOperInfoList.get(0);
			standardOperObjectId = (String) stdOperMap.get("STDOPER_OBJECT_ID");
		}
		return standardOperObjectId;
	}
	
	/**
	 * Looks up the plan node of the operation and rearranges the background OFD for the swim lane.
	 *
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationKey
	 * @param planUpdateNumber
	 * @param sequenceNumberDB
	 * @param nodeId
	 * @return the node ID of the operation
	 */
	protected String deleteAllLinkForDeletedNodeForPlan(String planId, Number planVersion, Number planRevision,Number planAlterations,String operationKey,Number planUpdateNumber,Number sequenceNumberDB,String nodeId) {
		   // The node ID passed in is kept unless the lookup returns a row; only the first row is
		   // used, and that row must be a ListOrderedMap.
		   List results = ofdDao.selectPlanNodeId(planId,planUpdateNumber,NumberUtils.createNumber(operationKey));
        ListIterator iterator = results.listIterator();
        if (iterator.hasNext()) {
            ListOrderedMap nodeRow = (ListOrderedMap) iterator.next(); 
            nodeId = (String) nodeRow.get("NODE_ID");
        }
		
		// The rearrange step always runs with whichever node ID was resolved, even when it is
		// still the one passed in.
		planOfd.rearrangeBackgroundOfdForSwimLane(planId,planVersion,planRevision,planAlterations,NumberUtils.createNumber(operationKey),sequenceNumberDB,planUpdateNumber,nodeId,"Update");
		return nodeId;
	}
	
	/**
	 * Maintains the plan node of the operation and updates the plan notification with the new operation number.
	 * 
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @param operationKey
	 * @param localOperationNumber
	 */
	protected void updatePlanNotificationForOperation(String planId, Number planVersion, Number planRevision,Number planAlterations, String operationNumber,String operationKey,String localOperationNumber){
		// The node is maintained before the notification is rewritten from the old operation
		// number to the new one, stored in upper case.
		maintainPlanNode(planId, planVersion, planRevision, planAlterations, NumberUtils.createNumber(operationKey)) ;
		operationDao.updatePlanNotification(StringUtils.upperCase(operationNumber), ContextUtil.getUsername(),planId,planVersion,planRevision, planAlterations, localOperationNumber);
		
	}
	/** Resets unit processing to Normal and shows a message when Low Touch is combined with operation overlap
	 * or Cycle is combined with a serial flag.
	 * @param unitProcessing
	 * @param serialFlag
	 * @param operationOverlapFlag
	 * @return unitProcessing
	 */
	protected String validateAndshowWarningMassageForOperationMaterialHandling(String unitProcessing,String serialFlag,String operationOverlapFlag){
		   // Operation overlap cannot be combined with Low Touch, so processing falls back to
		   // Normal and a message is shown.
		   if(StringUtils.equalsIgnoreCase(operationOverlapFlag,"Y")&&StringUtils.equalsIgnoreCase(unitProcessing,"Low Touch")){
			   unitProcessing = "Normal";
			   message.showMessage("MFI_53F6D71D9EB14485837F4A46C963FECC");
		   }
		   // Serial tracking cannot be combined with Cycle. Only one of the two checks can fire,
		   // since the first one leaves the value as Normal.
		   if(StringUtils.equalsIgnoreCase(serialFlag,"Y") && StringUtils.equalsIgnoreCase(unitProcessing, "Cycle")){
			   unitProcessing = "Normal";
			   message.showMessage("MFI_DACB822A94CB43EC8E54781BC459E451");
		   }
		return unitProcessing;
	}
	/**This method is used to set true or false if MroFlag is Y or N.
	 * @param isPlanMro MroFlag Y or N
	 * @return mroFlag true or false    
	 */
	protected boolean setMroFlagForPlan(String isPlanMro){
		boolean mroFlag;
		// Only "Y", in any case, gives true; null and any other value give false.
		if(StringUtils.equalsIgnoreCase(isPlanMro, "Y")){
			mroFlag=true;
		 }else{
			mroFlag=false;
		 }
		return mroFlag;
	}
}
