/*
 * Declares the standard operation services as abstract methods only, so every comment here
 * describes a signature and not behaviour. Plans are keyed either by a plan id with version,
 * revision and alterations Numbers, or by part id and revision Strings with job serial, sub-serial
 * and section values. Results come back as a String, Number, raw Map or raw List, or through
 * OutputParameter holders that the caller supplies. Flags are mostly Strings, with a few booleans.
 */
package com.alvotor.solumina.sffnd.application;

import com.alvotor.common.OutputParameter;
import com.alvotor.solumina.planning.plan.Plan;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Many overloads share a name and are told apart by their trailing parameters; adding an argument
 * can silently bind a call to a different overload.
 */
public interface IStandardOperation {

	/**
	 * The plan is named by four values, planId plus three Numbers, and the operation by a Number
	 * key rather than the String operation number that standardOperationPropagationPull takes.
	 */
	void standardOperationBreakLink(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey);

	/**
	 * The OutputParameter arguments are filled in by the call, so the caller must pass holders,
	 * not values.
	 */
	void copyStandardOperationPlan(String strPlanId, String planRev, String planName, String planTitle,
			String srcPlanId, String p_stdPlanType, String p_opusDocId, OutputParameter newPlanRev,
			OutputParameter enterpriseUnit, OutputParameter securityGroupId, OutputParameter docType,
			OutputParameter title);

	/**
	 * The first twelve parameters match the overload above, so a call that passes five more
	 * Strings after the title holder binds here. requiredQty is a String, not a Number.
	 */
	void copyStandardOperationPlan(String strPlanId, String planRev, String planName, String planTitle,
			String srcPlanId, String p_stdPlanType, String p_opusDocId, OutputParameter newPlanRev,
			OutputParameter enterpriseUnit, OutputParameter securityGroupId, OutputParameter docType,
			OutputParameter title, String planVarResource, String requiredQty, String requiredQualif,
			String hideApproval, String goVersion);

	/**
	 * This overload returns a String, while the other copyStandardOperationPlan overloads return
	 * void.
	 */
	String copyStandardOperationPlan(String p_srcPlan, String p_srcPlanVer, String p_newPlan, String p_newRev,
			String p_location, String p_expand, String p_variantFilter, String p_topLevel, Number jobSerial,
			Number jobSubSerial, Number p_section);

	/**
	 * This is the narrowest of the three part-keyed copyStandardOperation overloads. operSeq,
	 * targetOper and operType are Numbers, while overwrite is a String flag.
	 */
	void copyStandardOperation(String strPartId, String partRev, Number operSeq, Number targetOper, Number operType,
			String overwrite, String location);

	/**
	 * Same as the previous overload, plus a trailing srcPlanCompatVer String.
	 */
	void copyStandardOperation(String strPartId, String partRev, Number operSeq, Number targetOper, Number operType,
			String overwrite, String location, String srcPlanCompatVer);

	/**
	 * Same as the previous overload, plus a trailing distline Number. checkForHolds takes its
	 * distline as a String instead.
	 */
	void copyStandardOperation(String strPartId, String partRev, Number operSeq, Number targetOper, Number operType,
			String overwrite, String location, String srcPlanCompatVer, Number distline);

	/**
	 * The answer is returned as a String, not a boolean. Apart from strPartId, the str-prefixed
	 * parameters and numSection are Numbers.
	 */
	String isOperationStandardOperation(String strPartId, Number strOperSeq, Number strJobSerialNo,
			Number strJobSubSeqNo, Number numSection);

	/**
	 * Three Strings select this overload and four select the next one, so the second argument
	 * means partRef here but planRev there. Adding or dropping one argument changes which meaning
	 * applies.
	 */
	String createStandardOperationPlan(String strPartId, String partRef, String partUnit);

	/**
	 * Takes four Strings and, like the three-String form, returns a String.
	 */
	String createStandardOperationPlan(String strPlanId, String planRev, String planDesc, String planTitle);

	/**
	 * Takes eight Strings, ending in std_doc_state. Every parameter is a String, so a swapped pair
	 * still compiles.
	 */
	String createStandardOperationPlan(String strPlanId, String planRev, String planName, String planTitle,
			String standardPlanType, String opusDocId, String phaseClassification, String std_doc_state);

	/**
	 * jobSerial, jobSubSeq and section are parallel arrays and are expected to have the same
	 * length.
	 */
	String createStandardOperationPlan(String strPlanId, String planRev, String planDesc, Number[] jobSerial,
			Number[] jobSubSeq, Number section[]);

	/**
	 * Same as the array overload above, plus a planVar String after the three arrays.
	 */
	String createStandardOperationPlan(String strPlanId, String planRev, String planDesc, Number[] jobSerial,
			Number[] jobSubSeq, Number section[], String planVar);

	/**
	 * Extends the planVar overload with four more Strings, scHide, scQty, screate and varRes, in
	 * that order.
	 */
	String createStandardOperationPlan(String strPlanId, String planRev, String planDesc, Number[] jobSerial,
			Number[] jobSubSeq, Number section[], String planVar, String scHide, String scQty, String screate,
			String varRes);

	/**
	 * The OutputParameter overloads return void and hand back their results through the holders.
	 */
	void createStandardOperationPlan(String strPlanId, String planRev, String planName, OutputParameter stdPlanType,
			OutputParameter opusDocId, OutputParameter planDesc, OutputParameter isReadOnly);

	/**
	 * Same as the previous holder overload, plus a secGroupId holder, which the caller must also
	 * pass as an OutputParameter.
	 */
	void createStandardOperationPlan(String strPlanId, String planRev, String planName, OutputParameter stdPlanType,
			OutputParameter opusDocId, OutputParameter planDesc, OutputParameter isReadOnly,
			OutputParameter secGroupId);

	/**
	 * Extends the secGroupId overload with a plain hideApproval String, passed in rather than
	 * filled in.
	 */
	void createStandardOperationPlan(String strPlanId, String planRev, String planName, OutputParameter stdPlanType,
			OutputParameter opusDocId, OutputParameter planDesc, OutputParameter isReadOnly,
			OutputParameter secGroupId, String hideApproval);

	/**
	 * Extends the hideApproval overload with five input Strings. enterpriseUnit is an input String
	 * here, while copyStandardOperationPlan fills it in through a holder.
	 */
	void createStandardOperationPlan(String strPlanId, String planRev, String planName, OutputParameter stdPlanType,
			OutputParameter opusDocId, OutputParameter planDesc, OutputParameter isReadOnly,
			OutputParameter secGroupId, String hideApproval, String enterpriseUnit, String createAccess,
			String accessToStdTxt, String accessToAllObj, String accessFlag);

	/**
	 * Takes a Plan object instead of a plan id and revision, and returns void. A caller therefore
	 * gets no created id from this overload.
	 */
	void createStandardOperationPlan(Plan plan, String planNumber, String planTitle, String phaseClassification,String standardPlanType,
			String pwpId,String workFlow, String dispatcherCode, String securityGroupId);

	/**
	 * Overloaded with a second startStandardOperationRevision that returns void, and a third with
	 * four parameters that returns a Number.
	 */
	Number startStandardOperationRevision(String strPartId, String operRev, String partOperSeq, String jobSerialNo,
			String jobSubSeqNo, String section, String consNuSeq, String partOperFeaQty, String partOperReqQty,
			String invMatchedLocn, String refPartId);

	/**
	 * Five Strings select this void overload, while the four-String form further down returns a
	 * Number. Overloads that differ only in argument count need the count checked at each call.
	 */
	void startStandardOperationRevision(String partId, String partRev, String operSeqNo, String itemRef,
			String secRef);

	/**
	 * Takes only the tag as a String and returns a Number.
	 */
	Number getNextStandardOperationTagRevision(String strTag);

	/**
	 * Declared void, so a caller gets no value to test. The operation is named by plan id,
	 * operation key and update number.
	 */
	void raiseErrorIfStdOperHasStdTextWithVariable(String standardOperationPlanId, Number standardOperationOperationKey, Number standardOperationOperationUpdateNumber);

	/**
	 * Keyed by used and new object ids followed by the four-part plan key. operationNumber is a
	 * String here.
	 */
	void standardOperationPropagationPull(String usedObjectId, String newObjectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber);

	/**
	 * Its parameter order differs from the other pull: ItemRef comes first and operSeq is a
	 * Number.
	 */
	void standardOperationPropagationPull(String ItemRef, String strPartId, String partRev, Number operSeq,
			Number distline, Number unixPid, String stdOpTag, String jobSerialName);

	/**
	 * Both parameters are Strings, and vUsername comes before objectId, so swapping them compiles.
	 */
	void latestObjectDisplayed(String vUsername, String objectId);

	/**
	 * Four Strings select this overload, which returns a Number, unlike the five-String void
	 * overload.
	 */
	Number startStandardOperationRevision(String strpartOperProgNo, String secGroupId, String attachMethod,
			String compatibility);

	/**
	 * Here jobSerialNo, jobSubSeqNo and section are Strings, while most other methods in this
	 * interface pass job serial values as Numbers.
	 */
	void createStandardOperation(String strLocnItem, String activityRef, String activityCode, String description,
			String jobSerialNo, String jobSubSeqNo, String section, String userFunction);

	/**
	 * operSeqNo is a String here, while copyStandardOperation takes operSeq as a Number.
	 */
	void updateStandardOperation(String strPartId, String partRev, String operSeqNo, String referenceLocn,
			String onlyScheduleJobLevel, String jobSerialName, String jobSubSeqName);

	/**
	 * Also named copyStandardOperation, but its parameter list is a separate layout, not an
	 * extension of the others.
	 */
	void copyStandardOperation(String standardOperationTagRevision, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String toOperationNumber, String copyType, String latestStandardOperationRevisionFlag, Number sequenceNumber, String standardOperationTag, String standardOperationRevision);

	/**
	 * Deprecated; the overload below adds standardInstruction and ignoreDuplicate.
	 */
	@Deprecated
	Map insertGroupJobSerial(String p_Deliverable, String p_Part, Number jobSerialNo, Number jobSubSerialNo,
			String p_JobSerial, String p_JobSubSerial, String p_JobName, String p_Status, String p_Rundown,
			String p_ExtendSec, String locnRef, String p_JobCond);


	/**
	 * ignoreDuplicate decides how an existing duplicate is treated.
	 */
	Map insertGroupJobSerial(String p_Deliverable, String p_Part, Number jobSerialNo, Number jobSubSerialNo,
							 String p_JobSerial, String p_JobSubSerial, String p_JobName, String p_Status, String p_Rundown,
							 String p_ExtendSec, String locnRef, String p_JobCond, String standardInstruction, boolean ignoreDuplicate);

	/**
	 * Both parameters are Strings, with secGroupId before assoId.
	 */
	void insertGroupJobSerialPre(String secGroupId, String assoId);

	/**
	 * Three Numbers sit between the association id and p_hold, which is a String flag.
	 */
	void launchGroupJobInstructionPre(String p_assoId, Number sfprocessId, Number instance, Number jobQty,
			String p_hold);

	/**
	 * Returns a raw List, so callers cast its elements themselves.
	 */
	List batchStdOperationAssembleText(String assoId, String orderId, String orderSubSeq);

	/**
	 * The job serial is passed as a String, and the result is a raw List.
	 */
	List getGroupedJobSerialInfo(String strJobSerialNo);

	/**
	 * Takes the association id and serial number as Strings and returns nothing.
	 */
	void insertDiscrepancyForGroupJob(String assoId, String serialNo);

	/**
	 * The parameter list is long and positional; many neighbours share a type, so a misplaced
	 * argument still compiles.
	 */
	void insertDiscrepancyInLoop(String projId, String jobSerialNo, Number jobSubSerialNo, String refSerNo,
			String refSubSeq, String refSection, String discId, String partNo, String operSeqNo, String opCode,
			String mcTypeRef, String activityRef, String auxDeptRef, String resourceType, String review, String started,
			String completed, String discDate, String loopNo, String ganttLine, String descRef, String descPara,
			String errCode, String errSubject, String errCause, String defDesc, String errCategory, String errClass,
			String jobQty, String jobAchQty, String jobScrapQty, String operQty, Number manpower, Number standardMins,
			Number actualMins, Number actualHours, Number hoursWorked, Date scheduleStart, Date scheduleComplete,
			Date actualStart, Date actualComplete, Date availableDate, String operToDo, String operNCQty,
			String operNCCode, String compRefDesc, String createdBy, String lastUpdateBy, String reasonCode,
			String authorisedBy, String humanResource, String resourceDesc, String orderDesc, String linkRef,
			String linkRefDesc, String loopRef, String startLactNo, Number numSection, Number startLoop,
			Number compLoop, Number startLact, Number compLact, String compLactNo, String startLactDesc,
			String compLactDesc, String humResDesc, String unit, Date userDate1, Date userDate2, Date userDate3,
			Date userDate4, Date userDate5, String unitSec, String opDescRef, Number userNumber1, String packUnit,
			String resOverride, String classDescGrp, String classSubGrp, String userString1, String userString2,
			String userString3, String userString4, String userString5, String userString6, Number userNumber2,
			Number userNumber3, String userString7, String userString8, String userString9, String userString10,
			String userString11, String userString12, String userString13, String userString14, String userString15,
			Number userNumber4, String userString16, String userString17, String userString18, String userString19,
			String userString20, String userString21, String userString22, String userString23, String userString24,
			String userString25, String userString26, String userString27, Map fields, String arrivalLactRef,
			String departureLactRef, String arrivalLactDesc);

	/**
	 * Takes the external order id and sequence as Strings and returns a raw List.
	 */
	List selectUnitInfoForDIGrid(String extOrdId, String extOrdSeq);

	/**
	 * withCancelJob is a real boolean, unlike the String flags used elsewhere in this interface.
	 */
	void cancelGroupedJob(String jobSerialNo, boolean withCancelJob);

	/**
	 * onlyProjectJob is a String flag, not a boolean.
	 */
	void inheritGroupJobSecurityGroups(String jobSerialNo, String onlyProjectJob);

	/**
	 * Both the distline and the part id are Strings here.
	 */
	void checkForHolds(String strDistline, String strPartId);

	/**
	 * Takes the job serial as a String, and its only parameter is that serial.
	 */
	void deleteGroupJobNoCheck(String strJobSerialNo);

	/**
	 * bookingReq comes before the part, revision, operation and tag, and all five are Strings.
	 */
	void inheritStandardOperationSecurityGroups(String bookingReq, String p_partReference, String p_partRevision,
			String p_oper, String p_stdOpertag);

	/**
	 * Job numbers appear twice: adhocJobNo and adhocJobSubNo near the start, and jobSerialNo with
	 * jobSubSerialNo at the end. jobSerialNo is a String, while jobSubSerialNo is a Number.
	 */
	void displayGroupJob(String projId, Number adhocJobNo, Number adhocJobSubNo, Number linePageNo, String ganttCode,
			String ganttOutLine, String source, String jobSerialNo, Number jobSubSerialNo);

	/**
	 * Same as the overload above, plus jobQueue at the end; the Map is named shopFloorImages here,
	 * and resOveride is spelled as it stands.
	 */
	void insertDiscrepancyInLoop(String projId, String jobSerialNo, Number jobSubSerialNo, String refSerNo,
			String refSubSeq, String refSection, String discId, String partNo, String operSeqNo, String opCode,
			String mcTypeRef, String activityRef, String auxDeptRef, String resourceType, String review, String started,
			String completed, String discDate, String loopNo, String ganttLine, String descRef, String descPara,
			String errCode, String errSubject, String errCause, String defDesc, String errCategory, String errClass,
			String jobQty, String jobAchQty, String jobScrapQty, String operQty, Number manpower, Number standardMins,
			Number actualMins, Number actualHours, Number hoursWorked, Date scheduleStart, Date scheduleComplete,
			Date actualStart, Date actualComplete, Date availableDate, String operToDo, String operNCQty,
			String operNCCode, String compRefDesc, String createdBy, String lastUpdateBy, String reasonCode,
			String authorisedBy, String humanResource, String resourceDesc, String orderDesc, String linkRef,
			String linkRefDesc, String loopRef, String startLactNo, Number numSection, Number startLoop,
			Number compLoop, Number startLact, Number compLact, String compLactNo, String startLactDesc,
			String compLactDesc, String humResDesc, String unit, Date userDate1, Date userDate2, Date userDate3,
			Date userDate4, Date userDate5, String unitSec, String opDescRef, Number userNumber1, String packUnit,
			String resOveride, String classDescGrp, String classSubGrp, String userString1, String userString2,
			String userString3, String userString4, String userString5, String userString6, Number userNumber2,
			Number userNumber3, String userString7, String userString8, String userString9, String userString10,
			String userString11, String userString12, String userString13, String userString14, String userString15,
			Number userNumber4, String userString16, String userString17, String userString18, String userString19,
			String userString20, String userString21, String userString22, String userString23, String userString24,
			String userString25, String userString26, String userString27, Map shopFloorImages, String arrivalLactRef,
			String departureLactRef, String arrivalLactDesc, String jobQueue);


	/**
	 * The plural and singular obsolete forms take the same parameters.
	 */
	void obsoleteStandardOperations(String affectedPartNo, String affectedPartRev, String affectedOperation,
			Number affectedJobSerialNo, Number affectedJobSubSerialNo, Number affectedOperSeq);

	/**
	 * Unlike obsolete, un-obsolete takes no affectedOperation.
	 */
	void unObsoleteStandardOperations(String affectedPartNo, String affectedPartRev, Number affectedJobSerialNo,
			Number affectedJobSubSerialNo, Number affectedOperSeq);

	/**
	 * Its name differs from the plural form only by the final letter, so the name alone decides
	 * which of the two a call reaches.
	 */
	void obsoleteStandardOperation(String affectedPartNo, String affectedPartRev, String affectedOperation,
			Number affectedJobSerialNo, Number affectedJobSubSerialNo, Number affectedOperSeq);

	/**
	 * Unlike the part-keyed unObsoleteStandardOperations, this takes a standard operation object
	 * id and the four-part plan key.
	 */
	void unObsoleteStandardOperation(String standardOperationObjectId, String planId, Number planVersion,
			Number planRevision, Number planAlterations);

	/**
	 * paSection is a Number. detailPart and detailOperTag come after the section, at the end of
	 * the list.
	 */
	void updateStdOperFromIM(String partNo, String partRev, String operTag, Number jobSerialNo, Number jobSubSerialNo,
			Number paSection, String detailPart, String detailOperTag);


}
