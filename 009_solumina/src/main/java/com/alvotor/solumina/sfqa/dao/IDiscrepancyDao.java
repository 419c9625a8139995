package com.alvotor.solumina.sfqa.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access contract for discrepancy records, their lines, components, serials, texts, tasks and
 * related order data. Most methods take a discrepancy id and a line number, so a line is addressed
 * by that pair. Update and delete methods that return int give the affected row count, so a caller
 * can tell that no row matched when the count is 0.
 */
public interface IDiscrepancyDao {
	
	  /**
	   * Returns a raw List for one discrepancy line. An empty list means no matching rows, so
	   * callers must not assume an element exists.
	   */
	  public abstract List selectCauseType(String discrepancyId, Number discrepancyLineNumber); 
	  
	  public abstract boolean existsQueueWithoutBlock(String block, String queueId);
	  /**
	   * The name holds a "With", but the method answers a yes/no question for one line. It has no
	   * quantity or id output.
	   */
	  public abstract boolean isComponentWithScrapFlagExists(String discrepancyId,Number discrepancyLineNumber);

	  public abstract boolean selectDiscrepancyItemExists(String discrepancyId); 
	  
	  /**
	   * Overloaded with the long form below. This three-argument form is the one taking a line
	   * status, and Java picks between them by argument count alone.
	   */
	  public abstract int updateDiscrepancyDescription(String disposRescType, String discrepancyId, 
			 String discrepancyLineStatus); 
	  
	  /**
	   * Every field is passed positionally, and many neighbouring parameters share the type
	   * String. Swapping two adjacent arguments still compiles, so match each argument to its name
	   * when calling. The discrepancy id comes last.
	   */
	  public abstract int updateDiscrepancyDescription(String alterationId, String buyactVeriFlag, 
			 String cairReqFlag, String confirmationFirstName, String confirmationLastName, String corpScrApprGrpId, 
			 String corpScrApprRole, String corpScrApprUserId, String cpscAdvReqFlag, String cpscAdvRevFlag, 
			 String cpscCmf, String cpscReicFlag, String custNotifFlag, String customerCrrFlag, String custRetPartNo, 
			 String disposPartNo, String disposReasCode, String disposText, String discrepantCauseText, 
			 String disposAcceptFlag, Number disposReceivedQty, Number disposRejQty, Number disposScrapQty, 
			 Number disposQty, Number disposReworkQty, String disposAreaId, String disposCus, String disposDeptId, 
			 String disposPriId, Date disposConfirmationDate, 
			 Date disposDate,Date disposFailureAnalysisDate, 
			 Date disposReleaseDate, Date eqtsdDueDate, String disposTcode, String lineStatus, 
			 String instructionFlag, String discrepantQueueId, String versionNum, String userStamp, 
			 String discrepancyId);
	  
	  public abstract List selectDefectType(String discrepancyId, Number discrepancyLineNumber); 
	  
	  /**
	   * The id is a Number here while the operation number is a String. Callers must not pass the
	   * operation number in the second slot.
	   */
	  public abstract boolean selectDispositionDataCollectionsExists(String operationNumber,Number id);
	  public abstract boolean selectDiscrepancyItemInformationExists(String discrepancyId);
	  public abstract boolean selectDiscrepancyLineExists(String discrepancyId,Number discrepancyLineNumber);
	  
	  public abstract int deleteHtReferenceDiscrepancyText(String discrepancyId); 
	  public abstract int deleteDispositionTask(String discrepancyId); 
	  public abstract int deleteDiscrepancyText(String discrepancyId); 
	  public abstract int deleteDiscrepancyDescription(String discrepancyId);
	  
	  /**
	   * Returns void despite the select prefix, so it yields no answer to the caller. A boolean
	   * overload with a different argument list is declared further down; the argument types
	   * decide which one runs.
	   */
	  public abstract void selectOperationDescriptionExists(String discrepancyId, String orderId,Number operationSequenceId); 
	  
	  /**
	   * The long positional list includes one primitive boolean, so that argument cannot be null.
	   * All Number and Date arguments are wrapper types and may be null.
	   */
	  public abstract void insertDiscrepancyDescription(String discrepancyId, 
			 String alterationId, String buyoffAppType, String buyoffAppCaus, 
			 String buyoffComponentPartNo, String cmrBuAppType, String cmrBuAppReason, String cmrBuCpnentPartnumber, 
			 String cmrSaAppType, String cmrSaAppReason, String cmrSaCpnentPartnumber, 
			 String disposCus, String disposRescText, String discrepancyType, String discrepancyInitiationType, 
			 String disposRescType, String discrepancyBeginQueueId, String discrepancyBeginUserId, 
			 String discrepancySchemeId, String discrepantQueueId, String eteProductId, String pcaLineId, 
			 Number ahmAffectedQty, Number buyoffAppUse, Number cmrBuAppAQty, Number cmrSaAppAQty, 
			 Number disposRescQty, String disposRescStatus, String remDiscUserId, String remDisDispPriId, 
			 String requesterId, Date buyoffAppDue, Date cmrBuAppDueDate, Date cmrSaAppDueDate, 
			 Date discrepancyLastCheckTime, Date disposRescDate, boolean buyoffDoneFlag, String disposQueueId,
			 String eType, String disposAreaId, String disposDeptId, String disposTcode, String disposPriId); 
	  
	  /**
	   * Argument order here is version, id, stamp. That differs from most insert methods, which
	   * take the id first.
	   */
	  public abstract void insertDiscrepancyDesc(String versionNum, String discrepancyId,
			                                             String userStamp);

	  /**
	   * Insert the discrepancy text record.
	   * 
	   * @param discrepancyId interface id.
	   * @param discrepancyTextDescription discrepancy text.
	   * @param userStamp user who performed the action.
	   */
	  public abstract void insertDiscrepancyText(String discrepancyId,
			                                             String discrepancyTextDescription,
			                                             String userStamp);
	  
	  /**
	   * Selects all alterations of the discrepancy line.
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @return list of maps containing alteration details.
	   */
	  public abstract List<Map<String, Object>> selectDiscrepancyAllAlteration(String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Links an alteration to one discrepancy line. The delete counterpart below takes the
	   * discrepancy id as a Number rather than a String, so callers need a conversion when pairing
	   * the two.
	   */
	  public abstract void insertDiscrepancyAlterationLink(String alterationId, String discrepancyId, Number discrepancyLineNumber,
			                                                       String discrepancyAlterationType);
	  
	  public abstract void deleteDiscrepancyRelatedAlterations(String discrepancyId, Number discrepancyLineNumber);

	  public abstract void deleteDiscrepancyAlterationRelationLink(String discrepancyAlterationType, Number discrepancyId,
	                                                               String alterationIdNo);

	  /**
	   * The discrepancy id is typed Number here while most methods take it as String. A String id
	   * must be converted before this call.
	   */
	  public abstract void insertDiscItem(String alterationId, Number discrepancyId, String buyoffRequiredFlag, 
			 Number buyoffAppQty, String carriedTo, String custAckFlag, String customerCrrFlag, String category, 
			 String disposWorCenId, Number disposWorkQty, String discItemLineStatus, String disposReasCode, 
			 String disposDeptId, String disposAreaId, String disposTcode, String disposPriId) ;

	  /**
	   * Overloads the three-argument insertDiscrepancyText above. This form adds a text type
	   * before the user stamp.
	   */
	  public abstract void insertDiscrepancyText(String discrepancyId, String discrepancyTextDescription, 
			                                             String textType, String userStamp);

	  /**
	   * @return discrepancy sequence.
	   */
	  public abstract String selectNextDiscrepancySequence();
	  
	  /**
	   * @return discrepancy sequence id.
	   */
	  public abstract String selectNextDiscrepancySequenceId();
	  
	  /**
	   * Select disposition type and disposition type description for the given disposition type 
	   * code.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param disposRescCode disposition type code.
	   * 
	   * @return map containing disposition type details.
	   */
	  public abstract Map selectDispositionType(
			  String discrepancyId, String disposRescCode);
	  
	  /**
	   * Returns a Number rather than an int, so a null result is possible when no line matches.
	   * Unboxing it without a check would throw.
	   */
	  public abstract Number selectDiscrepancyLineNumber(String discrepancyId);
	  
	  /**
	   * One of many updateDiscrepancyItem overloads, told apart only by parameter count and types.
	   * Here the line number comes last, after the user stamp.
	   */
	  public abstract int updateDiscrepancyItem(String discrepancyId, String versionNumber, String userStamp,
			  Number discrepancyLineNumber);
	  
	  /**
	   * Declared void despite the select prefix and the word "Exists". It returns no result,
	   * unlike the boolean overload that takes a text id.
	   */
	  public abstract void selectDiscrepancyItemTextExists(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int updateDiscrepancyItemText(String discrepancyId, String userStamp, Number discrepancyLineNumber);
	  
	  public abstract List selectSymptomType(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancyTextExists(String discrepancyId, String textType);
	  
	  public abstract void insertDiscrepancyTextHistory(String discrepancyId, String textType, String text,
			  Date dateStamp, String userId, String versionNumber, String userStamp);
	  
	  public abstract int updateDiscrepancyTextUser(String discrepancyId, String textType, String userId,
			  String userStamp);
	  
	  public abstract List selectDiscrepancyLineStatus(String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select the disposition task and task description for the discrepancy line number.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return list of maps containing task and task descriptions.
	   */
	  public abstract List selectDispositionTaskAndTaskDescription(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectComponentDispositionType(String discrepancyId,Number discrepancyLineNumber);
	  public abstract int updateComponentDisposition(String discrepancyId,Number discrepancyLineNumber);
	  
	  /**
	   * Select discrepancy component description.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return list of maps containing discrepancy component description.
	   */
	  public abstract List selectDiscrepancyComponentDescription(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Returns a primitive int, so "no rows" surfaces as 0 rather than as null.
	   */
	  public abstract int selectDiscrepancyItemSerialCount(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract String selectRejectComponentFlag(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancyComponentExists(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectOrderDescription(String orderId, String partNumber, String siteId);
	  
	  public abstract String selectOrderNumber(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectDiscrepancyFlag(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectOperationDescription(String discrepancyId, String orderId, Number operationSequenceId);
	  
	  public abstract Map selectOperationInformation(String orderId, String operationNumber);
	  
	  public abstract Map selectStepInformation(String orderId, String operationNumber, String stepNumber);
	  
	  /**
	   * Returned as Number and may be null when no rows match. Check for null before unboxing the
	   * sum.
	   */
	  public abstract Number selectAffectedQuantitySum(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectDispositionTypeInformation(String discrepancyId, String disposRescCode);
	  
	  public abstract int selectDiscrepancyItemCount(String discrepancyId);
	  
	  public abstract int updateDiscrepancyItemInformation(
			  String discrepancyId,String serialID,String processID,Number lineNumber);
	  
	  public abstract boolean selectSerialDescriptionExists(String discrepancyId);
	  
	  public abstract boolean selectWorkFlowExists( String dispositionId,
				 String oldProcessId, String newProcessId);
	  
	  public abstract int updateTaskType(String discrepancyId,String versionNumber);
	  
	  /**
	   * This overload carries the line number second to last and one flag last. Many adjacent
	   * parameters share a type, so position errors compile silently.
	   */
	  public abstract int updateDiscrepancyItem(
			  String operName, String disposDeptId, String discrepancySchemeId, 
			  String disposQueueId, Number disposRespQty, Number disposScrapQty, String altPartNumber, 
			  String disposDetId, String requestingTcode, String auatu, String responsibleTcode, String disposCus, 
			  String carriedTo, String disposCus1, String disposAcceptFlag, String custAckFlag, String reworkVeriFlag, 
			  String altSupId, Number disposReceivedQty, String disposPartNo, String disposAreaId, String serialId, 
			  String discItemAffItemId, String disposConfirmationFirstName, String disposConfirmationLastName, 
			  String disposConfirmationPhoneNumber, String disposRescText, String disposReasCode, 
			  String iniType,String pcaLineId, 
			  String lineNumberType, String disposId, String disposType, String relatedBuId, String affItemIdCrrFlag, 
			  String disposSuppCode, String disposModId, String sfqaAnalysisRequired, String mqAnalysisRequired, 
			  Number disposWorkQty, Number disposReworkQty, Number disposAcceptQty, Number disposReturnQty,
			  Number disposRejectQty, Date hnaDueDate, Date ahmDueDate, Date efcStartDate, 
			  Date tentativeDiscrepancyCompDate, Date actualDiscrepancyCompDate,
			  String initDiscCustCode, String discExtId, String respSupportingDeptId, String plannedCompletionFlag,
			  String versionNumber, String userStamp, String discrepancyId, Number estimatedReworkHours,
			  Number discrepancyLineNumber, String disposModComDoneFlag);
	  
	  /**
	   * This overload places the discrepancy id, a hazard length and the line number at the end,
	   * in that order.
	   */
	  public abstract int updateDiscrepancyItem(
			 String azRespSupCoId, String azSourceDeptCoId, String azStdFailureCoId, String cpscReport, 
			 String cpscCarFlag, String cpscPlanFlag, String cryCountryCode, String discDescription, 
			 String discExtFlag, String discStaCoId, String discStaUserId, String pseFlag, String fmUnitId, 
			 String mfrDocId, String mfgPartFlag, String custPartFlag, String mqDiscDescCoId, String mqDiscDescUserId, 
			 String cusActCoId, String sfqaDiscDescCoId, String sfqaDiscDescUserId, String globalMinFlag,
			 String sqaCommentsFlag, String disposAreaId, String disposDeptId, String disposPriId, String disposTcode,
			 String disposCus, Number discResQty, Number disposInvQty, 
			 Number originalResponsibleQty, Number disRemQty, Number disQuaQty, Date inspDate, Date claimDate, 
			 Date doeDate, Date initDate, Date lienRemovalDate, String cpscCmf, String custRetPartNo,
			 String disposPartNo, String disposReasCode, String disposText, String discrepantCauseText,
			 String lineStatus, String rouType, String discrepantQueueId, String instructionFlag, String versionNumber, 
			 String userStamp, String discrepancyId, Number hazardMatLength, Number discrepancyLineNumber); 
	        
	  /**
	   * Takes no discrepancy id or line number. The target row must be fixed by the
	   * implementation, and one argument is a primitive boolean that cannot be null.
	   */
	  public abstract int updateDiscrepancyItemDiscrepantPart(
    String custPartNumber, String disposItemDesc, String discDelPartFlag, String devDocId, Number disposDimLength,
    Number disposMinQty, String disDuraFlag, String serialId, Number elapDaysAtDisp,
	Number disEleTime, String devDisFlag, String altSerialId, String buPartNuCusFlag, Number slaYrs,
	String respSupCntrCode, String disScrapFlag, String filmUnitId, String dscMpartId,String hazMatUnId, String disMinimumFlag,
	String repCusNotFlag, String carCusId, String carDisProCusId, String cusCarNo, 
	String cusCarProId,String cusActFlag,String cusCarTraId, String discisnoteText, String repToClaFlag,
	String salesOrGroup, String otherDisItmId, String discomText, String disBeforAft, String hazMatEvalFlag,
	Number disDevCostAmt, 
	Number rtuCostAmt, Number discScraCostAmt, Number devCostAmt, Number hazMatHeight,
	Date oriComDate, Date sfqaDiscCompDate, Date disReConDate, Date avnQueDate,Date disCosAvgDate,
	String disDevFlag, String minimumReason, String hazMatLength, String 
	disEleTimeUnimId, String instDIPartsAppFlag, String scrItemId, String custBroFlag, String scanVeriFlag,
	String routeVeriFlag, String disDevLocation, String sfqaFinIspReqFlag, String disDevFromCusto, String discCusPromisedTo,
	String qDimenBeFlag, String approvalAgent, String minDiscDescUser, boolean priorApproval, String minMatRetFlag,
	String upKeeContrUnId, String moduResp, String expPlatformLev, String approvalReason, String versionNumber,
	String userStamp);

	   /**
	    * Updates the disposition pone number for the given discrepancy id.
	    * @param disposPoneNumber The disposition pone number to be updated.
	    * @param versionnumber  Version Number.
	    * @param userstamp User Stamp.
	    * @param discrepancyID The discrepancy id.
	    * @return the number of rows updated.
	    */
	   public abstract int updateDiscrepancyItemPONumber(String disposPoneNumber, String versionnumber, 
	                                                     String userstamp, String discrepancyID);
	                             
	  /**
	   * The trailing minimumFlag is a primitive boolean, while noGlobalFlag is a Number even
	   * though it is named as a flag.
	   */
	  public abstract int updateDiscrepancyItemDisposition( 
   String custCommentFlag, Number enginChangRevQty, Number noifBeforeSalQty, String cairAppFlag, 
   String internalAdvisoryFlag, String cpscAdvFlag, String cpscCmf, String noifReqFlag, String fmRevFlag,
   String indAdvRevFlag, String minimumArea, String noifRevFlag, String cairReqFlag, String originalLocationId, 
   Number upstreamRespQty, String originalDeptId, String originalProCenId, String originalQueueId, String serialLotAffFlag, 
   String excFlag, String quaAssFlag, String failureAnaReqFlag,String custNoiRevFlag, String indAdvFlag, String orsFlag, 
   String disposWorkLoc, String disposWorkDept,String disposWorkProCen, String suppCom, String custComment, 
   String sfqaFinIspFlag, String sfqaMqFlag, String dispositionType, String rescText, String deterQuFlag,
   String disposPriId, Number disposRespQty, Number disposScrapQty, Number disposReworkQty, Number disposReturnQty,
   Number disposAcceptQty, Date disposRevCompDate, 
   Date oriPrmIssDate, Date noifChangDate, Date disposCustApproDate, Date reqRevCompDate, String disposAreaId,
   String disposDeptId, String versionNumber, String userStamp, String discrepancyId,
   boolean minimumFlag, Number scarItObdQty, Number noGlobalFlag, Number avcobdQty, String mustStopShpFlag	
			 );
	  
	  /**
	   * Takes the discrepancy id as a Number, unlike most methods in this interface.
	   */
	  public abstract int updateDiscrepancyItemFinalDisposition(
			  String versionNumber, String userStamp, String disposUserId, String disposRescCode, 
			  String disposRescDesc, Number discrepancyId);
	  
	  /**
	   * Select disposition serial id and lot id.
	   * 
	   * @param discrepancyId discrepancy id.
	   * 
	   * @return map containing disposition serial id & lot id.
	   */
	  public abstract Map selectSerialLotInformation(String discrepancyId);
	  
	  public abstract int updateDiscrepancyItemSerial(String serialLotId, String versionNumber, String userStamp,
			  Number discrepancyNumber);
	  
	  /**
	   * Keyed by a group id rather than a discrepancy id.
	   */
	  public abstract String selectObsoleteRecordFlag(String groupId);
	  
	  public abstract void insertDiscrepancyCategory(String discrepancyId, String discrepancyType, String userStamp);
	  
	  public abstract int deleteDiscrepancyCategory(String discrepancyId);
	  
	  /**
	   * Pairs with deleteDiscrepancyCategory above. This one takes a user stamp where the delete
	   * does not.
	   */
	  public abstract int updateDiscrepancyCategoryAsObsolete(String discrepancyId,String userStamp);
	  
	  public abstract int updateDiscrepancyCategory(String discrepancyId, String discrepancyInitType,
			  String versionNumber, String userStamp);
	  
	  /**
	   * Select discrepancy initiation type, assembly components part number wip,
	   * last installed operation id and version for the given discrepancy line.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return map containing fields.
	   */
	  public abstract Map<String, Object> selectDiscrepancyComponentsItem(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select component quantity from assembly component.
	   * 
	   * @param unitId unit id.
	   * @param discItemAffItemId discrepancy affected item id.
	   * @param discrepantOperationSequence discrepant operation sequence.
	   * @param discrepantPartNumber discrepant part number.
	   * @param lastInstalledOperationId last install operation id.
	   * 
	   * @return component quantity.
	   */
	  public abstract Number selectAffectedQuantity(
			  String unitId, Number discrepantOperationSequence, String discrepantPartNumber, 
	          String discItemAffItemId, String lastInstalledOperationId);
	  
	  /**
	   * Select component quantity from assembly component.
	   * 
	   * @param unitId unit id.
	   * @param discItemAffItemId discrepancy affected item id.
	   * @param discrepantOperationSequence discrepant operation sequence.
	   * @param discrepantPartNumber discrepant part number.
	   * 
	   * @return component quantity.
	   */
	  public abstract Number selectTotalAffectedQuantity(
			  String unitId, Number discrepantOperationSequence, String discrepantPartNumber, 
	          String discItemAffItemId);
	  
	  /**
	   * Select as-worked bill of material details.
	   * 
	   * @param unitId unit id.
	   * @param discItemAffItemId discrepancy affected item id.
	   * @param discrepantPartNumber discrepant part number.
	   * @param disposTcodeForAsWorked disp tool code for as worked.
	   * @param discrepantOperationInfInstallFlag discrepant operation information install flag.
	   * @param discItemAffectedItemLotId discrepancy affected item lot id.
	   * @param discrepantOperationSequence discrepant operation sequence.
	   * @param discrepantItemInfUnitaryFlag discrepant item information unitary flag.
	   * 
	   * @return list of maps containing as-worked bill of material details.
	   */
	  public abstract List selectAsWorkedBom(
			  String unitId, String discItemAffItemId, String discrepantPartNumber, 
	          String disposTcodeForAsWorked, String discrepantOperationInfInstallFlag, 
	          String discItemAffectedItemLotId, Number discrepantOperationSequence, 
	          String discrepantItemInfUnitaryFlag);

	  /**
	   * Select the as-worked item details for the part number, revision and version number.
	   * 
	   * @param discrepantPartNumber part number.
	   * @param discrepantPartRevision revision.
	   * @param discrepantVersionNumber version number.
	   * 
	   * Map containing as-worked item details.
	   */
	  public abstract Map selectAsWorkedItem(String discrepantPartNumber,
	                                             String discrepantPartRevision,
	                                             String discrepantVersionNumber);
	  
	  /**
	   * Select as-worked item for the given part number. The version number & revision are not
	   * specified.
	   * 
	   * @param discrepantPartNumber part number.
	   * @param discrepantVersionNumber discrepant version number.
	   * 
	   * Map containing as-worked item details.
	   */
	  public abstract Map selectAsWorkedItem(String discrepantPartNumber,
	                                             String discrepantVersionNumber);
	  
	  /**
	   * Returns true if the serial component exists for the given input else false.
	   * 
	   * @param serialId The SERIAL_ID of the component.
	   * @param assemblyId The ASSEMBLY_ID of the component.
	   * @param assemblyLineNumber The ASSEMBLY_LINE_NUMBER of the component.
	   * @param assemblyComponentNumber The ASSEMBLY_COMPONENT_NUMBER of the component.
	   * @param assemblyComponentRequirement The ASSEMBLY_COMPONENT_REQUIREMENT of the component.
	   * @param componentRevision The COMPONENT_REVISION of the component.
	   * @param nomenclatureVersionNumber The NOMENCLATURE_VERSION_NUMBER of the component.
	   * @param engineeringItemVersionNumber The ENGINEERING_ITEM_VERSION_NUMBER of the component.
	   * @param eValCodeVersionId The EVALUATION_CODE_VERSION_ID of the component.
	   * 
	   * @return true if the component exists else false.
	   */
	  public abstract boolean selectDiscrepancyComponentSerialExists(
			  String serialId, Number assemblyId, String assemblyLineNumber, 
			  String assemblyComponentNumber, String assemblyComponentRequirement, 
			  String componentRevision, String nomenclatureVersionNumber, 
			  String engineeringItemVersionNumber, String eValCodeVersionId);
	  
	  /**
	   * Returns true if the discrepancy item serial exists for given input parameter else false.
	   * 
	   * @param discrepancyId The DISCREPANCY_ID id.
	   * @param discrepancyLineNumber The DISCREPANCY_LINE_NUMBER line number.
	   * @param discrepantSerialNumber The DISCREPANT_SERIAL_NUMBER of the item serial.
	   * @param discrepantPartNumber The DISCREPANT_PART_NUMBER id.
	   * @param discrepantRevision The DISCREPANT_REVISION of the item serial.
	   * 
	   * @return true if the item serial exists else false.
	   */
	  public abstract boolean selectDiscrepancyItemSerialExists(String discrepancyId, 
			                 Number discrepancyLineNumber, String discrepantSerialNumber, 
			                 String discrepantPartNumber,String discrepantRevision);
	  
	  /**
	   * Inserts discrepancy item serial.
	   * 
	   * @param discrapancyId discrepancy id.
	   * @param discrepacyLineNumber discrepancy line number.
	   * @param discrepantSerialNumber discrepant serial number.
	   * @param discrepantPartNumber discrepant part number.
	   * @param discrepantRevision discrepant revision.
	   * @param lineStatus line status.
	   * @param affectedWip affected wip.
	   * @param versionNumber version number.
	   * @param userStamp user who inserted/updated the record.
	   */
	  public abstract void insertDiscrepancyItemSerial(String discrapancyId, Number discrepacyLineNumber, 
			                                           String discrepantSerialNumber, 
	                                                   String discrepantPartNumber, String discrepantRevision,
	                                                   Number lineStatus, String affectedWip,  String versionNumber, 
	                                                   String userStamp);
	  
	  /**
	   * Inserts discrepancy component serial.
	   */
	  public abstract void insertDiscrepancyComponentSerial(String serialId, Number assemblyId, 
			String assemblyLineNumber, String assemblyComponentNumber, 
		    String assemblyComponentRequirement, String componentRevision, 
		    String nomenclatureVersionNumber, String engineeringItemVersionNumber, 
		    String eValCodeVersionId, Number affectedQty, String affectType, String componentLocId, 
		    String componentDeptId, String complReasCode, String complSuppCode, 
		    String componentAreaId, String componentExPriId, String complTcode, 
		    Date componentDispTakeDate, Number nonConLevels,
		    String complPriId, String componentDisposRescType, String componentDispExecIndicator, 
		    String componentDispTakeReasCode, String silaId, 
		    String evaluationIdReqFlag, String componentBWPartNumber, String componentBWSerialNumber, 
		    String componentBWGenObjLotId, String componentBWItemDiscRevision, 
		    Number discrepancyLineNumber, Number newTaskId, Number oldTaskId, Number disposScrapQuantity,
		    Date complReqDate, Date complRapcDate, Date conversionDate, Date dueDate,
		    String componentBWItemVersionNumber, String componentBWRevision, 
		    String componentBWItemNomVersionNumber, String discrepantSerialNumberLotNumber, 
		    String discrepantSerialNumberPartNumber, String discrepantSerialNumberRevision, 
			String discItemAffItemId, String discrepancyId, 
			String discrepContDeviateByModFM, String  installDelPartNear, 
			String versionNumber, 
			String userStamp);
	  
	  /**
	   * Returns a single Map, whereas the selectAsWorkedBom overloads return lists.
	   */
	  public abstract Map selectAsWorkedBomFromLot(
			  String unitId, String discItemAffItemId, String discrepantPartNumber, 
	          String discrepantOperationInfInstallFlag, String discrepantItemInfUnitaryFlag);
	  
	  /**
	   * Select the as-worked details for the part number, serial number, serial type,
	   * revision and discrepancy line number.
	   * 
	   * @param partNumber part number.
	   * @param serialNumber serial number.
	   * @param serialType serial type.
	   * @param revision revision.
	   * @param lineNumber discrepancy line number.
	   * 
	   * Map containing part number, serial number, serial type and revision, serial id,
	   * nonconformance level.
	   */
	  public abstract Map selectAsWorkedBomInformation(
			  String partNumber, String serialNumber, String serialType, String revision, 
	          String lineNumber);
	  
	  /**
	   * Select discrepancy item serial details.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return map containing item serial details.
	   */
	  public abstract Map selectDiscrepancyItemSerial(
			  String discrepancyId, Number discrapancyLineNumber);

	  /**
	   * Selects distinct discrepancy item serial details.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return list of maps each map containing item serial details.
	   */
	  public abstract List selectDiscrepancyItemSerials(
			  String discrepancyId, Number discrapancyLineNumber);

	  /**
	   * Returns typed maps keyed by column name. Revision and version narrow the serial and lot
	   * rows of the line.
	   */
	  public abstract List<Map<String, Object>> selectDiscrepancyItemSerialLotIds(
	                                                String discrepancyId,
	                                                Number discrapancyLineNumber,
	                                                String componentRevision,
	                                                String engineeringItemVersionNumber);

	  /**
	   * Select the total affected quantity.
	   * 
	   * @param unitId unit id.
	   * @param discrepantOperationSequence discrepant operation sequence.
	   * @param discrepantPartNumber discrepant part number.
	   * @param discItemAffItemId discrepancy affected item id.
	   * @param silaId sila id.
	   * @param lotId lot id.
	   * 
	   * @return total quantity.
	   */
	  public abstract Number selectTotalAffectedQuantity(
	                                            String unitId,
	                                            Number discrepantOperationSequence,
	                                            String discrepantPartNumber,
	                                            String discItemAffItemId,
	                                            String silaId,
	                                            String lotId);
	  
	  /**
	   * Returns a single String for the given discrepancy, order, serial and lot on one line.
	   */
	  public abstract String selectDiscrepancyLiensOnDIUnit(String discrepancyId, String orderId, String serialId,
			  String lotId, Number discrepancyLineNumber);
	  
	  public abstract int updateDiscrepancyLienDetail(String discrepancyId, Number discrepancyLineNumber,
			  String userStamp);
	  
	  public abstract int updateHoldDetail(String discrepancyId, Number discrepancyLineNumber, String userStamp);
	  
	  /**
	   * Select the queue type.
	   * 
	   * @param currentQueueId current queue id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return queue type.
	   */
	  public abstract String selectQueueType(String currentQueueId, Number discrapancyLineNumber);
	  
	  /**
	   * Select discrepancy component serial.
	   * 
	   * @param unitId unit id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return list of maps containing component serial details.
	   */
	  public abstract List selectDiscrepancyComponentSerials(
			  String unitId, Number discrapancyLineNumber);
	  
	  /**
	   * Check if the discrepancy component exists for the given input.
	   * 
	   * @param discrepancyID discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param discrepantPartNumber discrepant part number.
	   * @param discrepantRevision discrepant revision.
	   * @param discrepantNomdescriptionID discrepant nomdescription id.
	   * @param discrepantEngineeringItemRevision discrepant engineering item revision.
	   * 
	   * @return true if the discrepancy component exists else false.
	   */
	  public abstract boolean selectDiscrepancyComponentExist(
			  String discrepancyID, Number discrepancyLineNumber, 
			  String discrepantPartNumber, String discrepantRevision, 
	          String discrepantNomdescriptionID, String discrepantEngineeringItemRevision);
	  
	  /**
	   * Select the discrepancy component for the given discrepancy id and discrepancy line
	   * number.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return map containing discrepancy component details.
	   */
	  public abstract Map selectDiscrepancyComponent(
			  String discrepancyId, Number discrapancyLineNumber, 
			  String assemblyId, String assemblyLineNumber, 
	          String assemblyComponentNumber);

	  /**
	   * Check if the discrepancy component serial exists for the given input.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * @param assemblyId assembly id.
	   * @param assemblyLineNumber assembly line number.
	   * @param assemblyComponentNumber assembly component number.
	   * 
	   * @return true if the discrepancy component serial record exists else false.
	   */
	  public abstract boolean selectDiscrepancyComponentSerialExists(
	                               String discrepancyId, Number discrapancyLineNumber,
	                               String assemblyId, String assemblyLineNumber,
	                               String assemblyComponentNumber);
	  
	  /**
	   * Delete the discrepancy component record.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * @param assemblyId assembly id.
	   * @param assemblyLineNumber assembly line number.
	   * @param assemblyComponentNumber assembly component number.
	   */
	  public abstract int deleteDiscrepancyComponent(
			  String discrepancyId, Number discrapancyLineNumber, String assemblyId,
			  String assemblyLineNumber, String assemblyComponentNumber);
	  
	  /**
	   * Select discrepancy component item details for the given discrepancy id and line number.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy component item details.
	   */
	  public abstract Map selectDiscrepancyComponentItemDescription(
			  String discrepancyId, Number discrapancyLineNumber);
	  
	  /**
	   * Select discrepancy component information.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * @param discrepantPartNumber discrepant part number.
	   * @param discrepantComponentPartExtRevision discrepant component part ext revision.
	   * @param discrepantComponentPartNomVersion discrepant component part nom version.
	   * 
	   * @return discrepancy component information.
	   */
	  public abstract Map selectDiscrepancyComponentInformation(
			             String discrepancyId, Number discrapancyLineNumber, 
			             String discrepantPartNumber, 
			             String discrepantComponentPartExtRevision, 
			             String discrepantComponentPartNomVersion);
	  
	  /**
	   * Select discrepancy item information.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy component information.
	   */
	  public abstract Map selectDiscrepancyComponentItemInformation(
			             String discrepancyId, Number discrapancyLineNumber);
	  
	  /**
	   * Update discrepancy item
	   * 
	   * @param discItemAffectedItemLotId disc item affected item lot id. 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   */
	  public abstract int updateDiscrepancyItem( String discItemAffectedItemLotId,
			                  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select the item id and stock unit of measure.
	   * 
	   * @param discItemAffItemId discrepancy affected item id.
	   * @param discrepantPartNumber discrepant part number.
	   * 
	   * @return map containing item id and stock unit of measure.
	   */
	  public abstract Map selectItemIdUnitOfMeasure(
			  String discItemAffItemId, String discrepantPartNumber);
	  
	  /**
	   * Select description of the serial id from item description
	   * 
	   * @param itemLotSerialId item lot serial id.
	   * @param discrepantPartNumber discrepant part number.
	   * 
	   * @return map containing item description. 
	   */
	  public abstract Map selectItemDescription(
			  String itemLotSerialId, String discrepantPartNumber);

	  /**
	   * Check the if the serial is integer type.
	   * 
	   * @param discItemAffItemId discrepant affected item id.
	   * 
	   * @return component flag
	   */
	  public abstract String selectIntegerFlag(String discItemAffItemId);

	  /**
	   * Select the serial id from serial
	   * 
	   * @param itemLotSerialId serial id.
	   * @param partNumber part number.
	   * 
	   * @return serial id
	   */
	  public abstract String selectItemId(String itemLotSerialId,
	                                              String partNumber);
	  
	  /**
	   * Select the operation item for the given order id.
	   * 
	   * @param orderId order id.
	   * @param discrepantOperationSequence discrepant operation sequence.
	   * 
	   * @return operation item details.
	   */
	  public abstract Map selectOperationItem(
			                 String orderId, String discrepantOperationSequence);
	  
	  /**
	   * Insert a record into discrepancy component.
	   */
	  public abstract void insertDiscrepancyComponent(
			  String discrepancyId, Number discrepancyLineNumber, String discrepantPartNumber, 
			  String disposTcode, String lineStatus, String discrepantRevision, 
			  String discrepantNomDescriptionId, String disposPriId, String hwaId, 
			  String affectDelId, Number disposReqQuantity, Number disposScrapQuantity, 
			  String complLocId, String componentTcode, String componentCrdcId, 
			  String componentAreaId, Number stmRejectReason, String dueDate, String iniType, 
			  String complTrsg, String complProc, Number replacementPercent, Date requiredDate,
			  String componentGENPartNumber, String newInstallTask, String newRemovalTask, 
			  String custSerialNo, String cpscFlag, String currentOperNumber, 
			  String currentOperRev, String disclCompType, String targetPartNumber, 
			  String discrepantDesignationId, String defectsId, String compReasEscId, 
			  Number affectedQty, Number buyoffRequired, Number totalRequiredQty, Number totalReceivedQty,
			  Date complGenticDate, Date complRapcDate, Date complReqDate, Date conversionDate,
			  String lowLevelMarkId, String highLevelMarkId, String criticalityCodeId, 
			  String failureEffectsCode, String failureDescription, 
			  String severityId, String locationDescription,
			  String supplierConfirm, String exceptionFlag, String custApprovalRequired, 
			  String custApproved, String sharedNhaHwaId, String complPriId, String compCatType, 
			  String complSuppCode, String serialId, String replaceToBePartNo, String originalDeptId,
			  String originalLocId, String originalProCenId, String originalFacility, String originalTcode,
			  String makeBuyCode, String sampleInspRequired, String versionNumber, 
			  String userStamp);
	  
	  /**
	   * Overloaded by a two-argument form further down that takes only the discrepancy id and
	   * line.
	   */
	  public abstract List selectLotNumber(String partNumber, 
			  Number discrepancyLineNumber, String discItemAffItemId, String discrepantPartNumber);
	  
	  /**
	   * Delete the discrepancy component serial record.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * @param assemblyId assembly id.
	   * @param assemblyLineNumber assembly line number.
	   * @param assemblyComponentNumber assembly component number.
	   * @param assemblyComponentRequirement assembly component requirement.
	   * @param discrepantPartNumber discrepant part number.
	   * @param discrepantSerialNumberPartNumber discrepant serial number part number.
	   */
	  public abstract int deleteDiscrepancyComponentSerial(
			  String discrepancyId, Number discrapancyLineNumber, String assemblyId,
			  String assemblyLineNumber, String assemblyComponentNumber, 
			  String assemblyComponentRequirement, String discrepantPartNumber, 
			  String discrepantSerialNumberPartNumber);
	  
	  /**
	   * Overloaded by a two-argument form further down that takes only the discrepancy id and
	   * line.
	   */
	  public abstract List selectSerialNumber(String partNumber, 
			  Number discrepancyLineNumber, String discItemAffItemId, String discrepantPartNumber);
	  
	  /**
	   * Updates the discrepancy component serial table as per the given input.
	   * 
	   * @return The update count.
	   */
	  public abstract int updateDiscrepancyComponentSerial(Number silaId, 
			  String discItemAffectedItemLotId, String complPartNumber, String complLotNumber, 
			  String discrepantSerialNumberLotNumber, String discrepantSerialNumberPartNumber, 
			  String serialId, String complRevision, Date dueDate, Number affectedQty,
			  String engineeringItemVersionNumber, Number nonConLevels,
			  String nomenclatureVersionNumber, String affectedType, String installDelPartLowerKit, 
			  String discItemNewRemovalLine, String discItemOldRemovalLine, 
			  String discItemNewRemovalLoc, String discItemOldRemovalLoc, 
			  String discItemNewRemovalProc, String discItemOldRemovalProc, 
			  String discItemNewRemovalTask, String discItemOldRemovalTask, 
			  String complBomId, String complUom, String complBomRefDes, String complPriId, String complTcode,
			  Number discrepAffReqQty, Number disposReqQuantity, Number disposScrapQuantity, 
			  Number threePouneNumber, Date complGentic, Date complReqDate, Date conversionDate,
			  Date requiredDate, String complTrsg, 
			  String complLocId, String complCatType, String complProc, String complStocLoc, 
			  String componentCrdcId, String locationDescription, String complSuppCode, 
			  String versionNumber, String userStamp);
	  
	  /**
	   * Select the affected quantity using the given inputs.
	   * 
	   * @param assemblyId assembly id.
	   * @param assemblyLineNumber assembly line number.
	   */
	  public abstract Number selectAffectedQuantity(
			  String assemblyId, Number assemblyLineNumber);
	  
	  /**
	   * Select the discrepancy component description for the given discrepancy id and
	   * discrepancy line number.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy component description.
	   */
	  public abstract Map selectDiscrepancyComponentDescription(
			  String discrepancyId,Number discrapancyLineNumber,String affectedItemInstallId,
			  String affectedItemLineId, String affectedItemProcessId);
	  
	  /**
	   * Updates the discrepancy component table as per the given inputs.
	   * 
	   * @return update count.
	   */
	  public abstract int updateDiscrepancyComponent(
			  String discItemAffectedItemLotId, 
			  String complPartNumber, 
			  String complLotNumber, 
			  String discrepancyId, 
			  Number disposReqQuantity, 
			  Number disposScrapQuantity,
			  String discrepantPartNumber,
			  String discrepantSerialNumberPartNumber,
			  String discrepantPartRevision,
			  String serialId, 
			  String complRevision, 
			  String engineeringItemVersionNumber, 
			  String nomenclatureVersionNumber,
			  String complLocId, 
			  Number complDeptId, 
			  Date disposTaskDate,
			  String complTrsg, 
			  String complAreaId, 
			  Number complReasCode,
			  String complPriId, 
			  String complTcode,
			  String disposCdc,
			  String affectType,
			  String newInstallLine,
			  String oldInstallLine,
			  String newInstallLoc,
			  String oldInstallLoc,
			  String newInstallProc,
			  String oldInstallProc,
			  String newInstallTask,
			  String oldInstallTask,
			  String newRemovalLine,
			  Number affectedQty,
			  Number cpscFlag,
			  Number complPaoFaoId, 
			  Number silaId,
			  Date complGentic,
			  Date complRapc,
			  Date complReqDate,
			  Date dueDate,
			  String oldRemovalLine,
			  String newRemovalLoc,
			  String oldRemovalLoc,
			  String newRemovalProc,
			  String oldRemovalProc,
			  String newRemovalTask,
			  String oldRemovalTask,
			  String newUnitInsRemFlag,
			  String origPartNumber,
			  String makeBuyCode,
			  String afoCpoId,
			  String fapoCpoId,
			  String poAttnTo,
			  String poFaxNo,
			  String origPcaLineId,
			  String origPcaToolCode,
			  String sampleInspRequired,
			  String tentativeAuthorize,
			  String itemDecFlag,
			  String decSrcSystemText,
			  String disclCompType, 
			  String requisitionDueDate,
			  String versionNumber,
			  String userStamp
			  );
	  
	  /**
	   * Updates the discrepancy item line status.
	   * 
	   * @param lineStatus The DISCREPANCY_LINE_STATUS value.
	   * @param discrapancyLineTitle The DISCREPANCY_LINE_TITLE value.
	   * @param disposQueueId The DISPOS_QUEUE_ID value.
	   * @param discrapancyLineNumber The DISCREPANCY_LINE_NUMBER value.
	   */
	  public abstract int updateDiscrepancyItemLineStatus(String lineStatus,
	                                             String discrapancyLineTitle,
	                                             String disposQueueId,
	                                             Number discrapancyLineNumber);
	  
	  /**
	   * Overloaded further down with an order and operation segment keys plus a text flag.
	   */
	  public abstract String selectDiscrepancyItemTextType(String discrepancyId,
                Number discrepancyLineNumber, String discrepancyTextID);
	  
	  /**
	   * Selects the discrepancy text for the given discrepancy id, discrepancy line. 
	   * number and discrepancy text id. 
	   * 
	   * @param discrepancyId The discrepancy id.
	   * @param discrapancyLineNumber The discrepancy line number.
	   * @param discrepancyTextID The discrepancy text id.
	   * @return the text.
	   */
	  public abstract String selectText(String discrepancyId,
	                                            Number discrapancyLineNumber,
	                                            String discrepancyTextID);
	  
	  /**
	   * Looks up record-level text with no line number, unlike selectText, which needs one.
	   */
	  public abstract String selectDiscrepancyRecordText(
			  String discrepancyId, String discrepancyTextID);
	  
	  public abstract List selectTextAndTextType(String discrepancyId,
			  Number discrapancyLineNumber, String discrepancyTextID);
	  
	  public abstract String selectDiscrepancyText(
			  String discrepancyId, String discrepancyTextID);
	  
	  public abstract int updateDiscrepancyItemText(String discDiaAnalysisTextId,
			  Number discrepancyLineNumber, String discDiaPolicyFlag, String discrepancyId);
	  
	  /**
	   * Select the discrepant item.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return map containing discrepant item details.
	   */
	  public Map selectDiscrepancyItem(
			  String discrepancyId, Number discrapancyLineNumber);
	  
	  public abstract Number selectDiscrepancyItemLineNumber(String discrepancyId);
	  
	  /**
	   * Exception is a Boolean wrapper and may be null. Two user stamps are passed, and their
	   * order must be kept.
	   */
	  public void insertDiscrepancyItem(
			  String discrepancyId, Number discrepancyLineNumber, String alterationId, 
			  String discItemAffectedItemLotId, Number lineStatus, Number reWoAuthFlag, 
			  String requestingTcode, String reqDate, String requestingUserId, Number hwFlag, 
			  String discrepancyLineTitle, Number disposRespQty, Boolean exception, 
			  String userStamp, String userStamp2);
	  		                                                                
	  public void insertDiscrepancyItemProcLocDeptWcs(String disposDeptId, Number disposRespQty, 
			  String disposPriId, String discItemAffItemId, Number discrapancyLineNumber);
			  
	  /**
	   * Two-argument overload of updateDiscrepancyDescription. The version number comes first.
	   */
	  public abstract int updateDiscrepancyDescription(String versionNumber, String discrepancyId);
			  
	  /**
	   * Argument order differs from the six-argument insertDiscrepancyDefect below, which takes
	   * the discrepancy id first.
	   */
	  public abstract void insertDiscrepancyDefect(String defectsCodeFike, Number discrapancyLineNumber, 
			  String discrepancyId, String nomdescriptionId, Number respLineNumber);
			  
	  public abstract void insertDiscrepancySymptom(String symptomCodeFike, Number discrepancyLineNumber, String discrepancyId,
			  String nomdescriptionId, Number respLineNumber);
	  
	  public abstract void insertDiscrepancyCause(String causeCodeFike, Number discrepancyLineNumber, String discrepancyId, 
			  String nomdescriptionId, Number respLineNumber);
	  
	  /**
	   * Shares its name with the long insertDiscrepancyComponent. This short form takes the
	   * alteration id first and a primitive boolean last.
	   */
	  public abstract void insertDiscrepancyComponent(String alterationId, Number discrapancyLineNumber, 
			  String discrepancyId, Number lineStatus, boolean reWoAuthFlag);

	  public abstract void insertDiscrepancyItemText (
			  String discrepancyId, Number discrepancyLineNumber, String discrepancyTitle, 
			  String discrepancyTextDescription, String textType);
	  
	  /**
	   * Insert task.
	   * 
	   * @param disposGlobalId
	   * @param disposTaskEnd
	   * @param disposTaskIssue
	   * @param processId
	   * @param procLocationId
	   * @param procDeptCenterId
	   * @param versionNumber
	   * @param userStamp
	   */
	  public abstract void insertTask(
			  String disposGlobalId, String disposTaskEnd, String disposTaskIssue, 
			  String processId, String procLocationId, String procDeptCenterId,
			  String versionNumber, String userStamp);
	  
	  /**
	   * Insert the disposition task.
	   * 
	   * @param discrepancyId id.
	   * @param discrepancyLineNumber line number.
	   * @param taskId id.
	   * @param versionNumber version number.
	   * @param userStamp user who inserted the record.
	   */
	  public abstract void insertDispositionTask(
			  String discrepancyId, Number discrepancyLineNumber, String taskId,
			  String versionNumber, String userStamp);
	  
	  /**
	   * Selects the discrepancy component record based on the line number.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return list of maps containing discrepancy component record.
	   */
	  public abstract List selectDiscrepancyComponentInformation(
			  String discrepancyId, Number discrapancyLineNumber);
	  
	  /**
	   * Select all discrepancy item serial records for the given discrepancy id and line
	   * number .
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return list of discrepancy item serials.
	   */
	  public abstract List<Map<String, Object>> selectDiscrepancyItemSerialInformation(
                                              String discrepancyId,
                                              Number discrapancyLineNumber);
	  
	  /**
	   * Overload returning a raw List. The two-argument form returns typed maps, and a
	   * five-argument form returns a single Map.
	   */
	  public abstract List selectDiscrepancyItemSerialInformation(
			  String discrepancyId, Number discrapancyLineNumber,
			  String componentPartRevision, String engineeringItemVersionNumber);
	  
	  /**
	   * Select the disposition task information.
	   * 
	   * @param disposGlobalId disposition global id.
	   * 
	   * @return disposition task information.
	   */
	  public abstract Map selectDispositionTaskInformation(String disposGlobalId);
	  
	  /**
	   * Select discrepancy item reference information.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy item reference information.
	   */
	  public abstract Map selectDiscrepancyItemInformation2(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select discrepancy component count.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy component count.
	   */
	  public abstract int selectDiscrepancyComponentCount(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select discrepancy total affected quantity.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return total affected quantity.
	   */
	  public abstract Number selectTotalAffectedQuantity(
	                                            String discrepancyId,
	                                            Number discrepancyLineNumber);
	  
	  /**
	   * Select total SQA affected quantity.
	   * 
	   * @param discrepancyID
	   * @param discrapancyLineNumber
	   * @param relatedDispositionOrderId related disposition order id.
	   * 
	   * @return total affected quantity.
	   */
	  public abstract Number selectTotalSQAAffectedQuantity(
	                                String discrepancyID, 
	                                Number discrapancyLineNumber, 
	                                String relatedDispositionOrderId);
	  /**
	   * Select discrepancy item description.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy item description.
	   */
	  public abstract Map selectDiscrepancyItemDescription(
			  String discrepancyId, Number discrapancyLineNumber);
	  
	  /**
	   * Check the operation description exists for the given id.
	   * 
	   * @param operationId operation id.
	   * @param operationSequenceId operation sequence id.
	   * @param operationRevisionId operation revision id.
	   * 
	   * @return true if the operation exists else false.
	   */
	  public abstract boolean selectOperationDescriptionExists(
			  String operationId, Number operationSequenceId, Number operationRevisionId);
	  
	  /**
	   * Selects the discrepancy text.
	   * 
	   * @param operationId operation id.
	   * @param operationSequenceId operation sequence id.
	   * @param operationRevisionId operation revision id.
	   * @param textId discrepancy text id.
	   * 
	   * @return discrepancy text.
	   */
	  public abstract String selectText(String operationId,
	                                    Number operationSequenceId,
	                                    Number operationRevisionId,
	                                    String textId);
	  
	  /**
	   * Select original HTRef DI text.
	   * 
	   * @param operationId operation id.
	   * @param operationSequenceId operation sequence id.
	   * @param operationRevisionId operation revision id.
	   * @param textId discrepancy text id.
	   * @param siteId site id.
	   * 
	   * @return list containing original HTRef DI text data.
	   */
	  public abstract List selectHtReferenceDiscrepancyItemTextInformation(
			  String operationId, Number operationSequenceId, String operationRevisionId, 
	                                                    String textId, String siteId);
	  
	  /**
	   * Creates a new instruction operation text.
	   * 
	   * @param operationId operation id.
	   * @param operationSequenceId operation sequence id.
	   * @param operationRevisionId operation revision id.
	   * @param processParent process parent.
	   * @param textId text id.
	   * @param submitText flag.
	   * @param authorInitials author initials.
	   * @param signOffName
	   * @param dateStamp
	   */
	  public abstract void insertOperationText(String operationId,
	                                             Number operationSequenceId,
	                                             Number operationRevisionId,
	                                             String processParent,
	                                             String textId,
	                                             String submitText,
	                                             String authorInitials,
	                                             String signOffName,
	                                             Number dateStamp);
	  
	  /**
	   * The date stamp is passed as a String here, while insertOperationText takes it as a Number.
	   */
	  public abstract void insertHtReferenceWidOperationText(String operationId,
                String disposGlobalId, Number operationSequenceId, Number operationRevisionId,
                           String processParent, String textId, String submitText,
                           String authorInitials, String signOffName, String dateStampTime,
                           String revisionLevel, String versionNumber,
                           String userStamp,
                           String sclmSerial, Number completed);
	  
	  /**
	   * Updates the serial operation buyoff completed status.
	   * 
	   * @param operationId The OPERATION_ID value.
	   * @param serialId The SERIAL_ID value.
	   * @param completed The COMPLETED value.
	   * 
	   * @return The update count.
	   */
	  public abstract int updateSerialOperationBuyoff(String operationId,
	                                             String serialId,
	                                             Number completed);
	  
	  public abstract List selectSerialOperationInformation(
			  String operationId, Number operationSequenceId,
	                                                    Number operationRevisionId);
	  
	  public abstract List selectSerialOperationPartInformation(
			  String disposGlobalId, String operationId, String operationSequenceId,
	                                                    String operationRevisionId);
	  
	  public abstract String selectRemoveFlag(String componentPartElement);
	  
	  /**
	   * Returns a String rather than a boolean, so callers compare the returned value rather than
	   * test it for truth.
	   */
	  public abstract String isComponentRemovalRequired(
			  String serialId, Number discrepancyLineNumber, String currentProcessId, 
			  String componentPartElement, String currentOperationId, 
	                                                    Number currentOperationSequenceId, 
	                                                    String currentOperationRevisionId);
	  
	  /**
	   * Returns a String answer, as isComponentRemovalRequired does.
	   */
	  public abstract String isComponentReInstallRequired(String serialId, Number discrepancyLineNumber,
                                                        String alterationId, String alterationElement,
                                                        String currentOperationId, Number currentOperationSequenceId,
                                                        String currentOperationRevisionId,
                                                        String alterationOperationId,
                                                        String alterationOperationRevisionId);
	  
	  /**
	   * Select as-worked item for the given part number, serial number and lot id.
	   * 
	   * @param partNumber part number.
	   * @param serialId serial number.
	   * @param lotId lot number.
	   * 
	   * @return as-worked item information.
	   */
	  public abstract Map selectAsWorkedItemInformation(
			  String partNumber, String serialId, String lotId);
	  
	  /**
	   * Select the task id for the given discrepancy id and line number.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param lineNumber line number.
	   * 
	   * @return task id.
	   */
	  public abstract String selectTaskId(String discrepancyId, String lineNumber);
	  
	  /**
	   * Updates the text id.
	   * 
	   * @param textId text id.
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * @param userStamp user who updated.
	   */
	  public abstract int updateText(
			  String textId, String discrepancyId, Number discrapancyLineNumber, 
	          String userStamp);
	  
	  /**
	   * Updates the text id based on the discrepancy id, current discrepancy line number and
	   * original discrepancy line number.
	   * 
	   * @param textId text id
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   * @param origDiscrapancyLineNumber original discrepancy line number.
	   * @param userStamp user who updated the record.
	   */
	  public abstract int updateText(
			  String textId, String discrepancyId, Number discrapancyLineNumber, 
			  Number origDiscrapancyLineNumber, String userStamp);
	  
	  /**
	   * Select discrepancy item details if discrepancy id and line number matches the revision 
	   * and version number
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return map containing discrepancy details.
	   */
	  public abstract Map selectDiscrepancyItemDetail(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  
	  /**
	   * Updates the route type.
	   * 
	   * @param disposRouteVerifiedFlag disposition route verified flag.
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   */
	  public abstract int updateRouteType(
			  String disposRouteVerifiedFlag, String discrepancyId,
	                                     Number discrapancyLineNumber);
	  
	  /**
	   * Select the operation text details.
	   * 
	   * @param operationId operation id.
	   * @param operationSequenceId operation sequence id.
	   * @param textId text id.
	   * 
	   * @return list containing operation text details.
	   */
	  public abstract List selectHtReferenceDiscrepancyItemTextDescription(
			  String operationId, Number operationSequenceId, String textId);

	  /**
	   * Check the serial operation buyoff exists for the given input.
	   * 
	   * @param operationId operation id.
	   * @param operationSequenceId operation sequence in.
	   * @param operationRevisionId operation revision id.
	   * @param disposGlobalId global id.
	   * @param serialId serial id.
	   * 
	   * @return true if the serial exists else false.
	   */
	  public abstract boolean selectSerialOperationBuyoffExists(
			  String operationId, Number operationSequenceId, Number operationRevisionId, 
	          String disposGlobalId, String serialId);
	  
	  /**
	   * Check the serial operation data collection exists for the given input.
	   * 
	   * @param operationId operation id.
	   * @param operationSequenceId operation sequence id.
	   * @param operationRevisionId operation revision id.
	   * @param disposGlobalId global id.
	   * @param serialId serial id.
	   * 
	   * @return true if the serial exists else false.
	   */
	  public abstract boolean selectSerialOperationDataCollectionExists(
			  String operationId, Number operationSequenceId, Number operationRevisionId, 
			  String disposGlobalId, String serialId);
	  
	  /**
	   * Check the discrepancy item for the given input exists.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param textId text id.
	   * 
	   * @return true if the discrepancy item exists else false.
	   */
	  public abstract boolean selectDiscrepancyItemTextExists(
			  String discrepancyId, Number discrepancyLineNumber, String textId);
	  
	  /**
	   * Check the order exists for the given order id.
	   *  
	   * @param orderId order id.
	   * 
	   * @return true if the order id exists else false. 
	   */
	  public abstract boolean selectOrderDescriptionExists(
			  String orderId);
	  
	  public abstract String selectScrapFlag(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Overloaded below by a three-String form that takes no discrepancy id or line.
	   */
	  public abstract int updateAlterationId(
			  String alterationId, String discrepancyId, Number lineNumber);
			  
	  /**
	   * Two-argument delete of all component serials on one line. A wider overload narrows by
	   * assembly keys.
	   */
	  public abstract int deleteDiscrepancyComponentSerial(String discrepancyId, Number dispLineNumber);
	  public abstract int deleteDiscrepancyComponent(String discrepancyId, Number dispLineNumber);
	  
	  public abstract int deleteDiscrepancyItemSerials(String discrepancyId, Number lineNumber, String discp_nomdescription_id);
	  public abstract int deleteDiscrepancyCause(String discrepancyId, Number discrapancyLineNumber);
	  public abstract int deleteDiscrepancySymptom(String discrepancyId, Number discrapancyLineNumber);
	  public abstract int deleteDiscrepancyDefect(String discrepancyId, Number discrapancyLineNumber);
	  public abstract int deleteDiscrepancyProcess(String discrepancyId, Number discrapancyLineNumber);
	  
	  /**
	   * These return the Boolean wrapper, so a null result is possible. Unboxing without a check
	   * would throw.
	   */
	  public abstract Boolean isDefectExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String procId);
      public abstract Boolean isSymptomExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String procId);
      public abstract Boolean isCauseExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String procId);
	  
	  public abstract int deleteDispositionTask(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteTask(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteDiscrepancyItemText(String discrepancyId, Number discrapancyLineNumber);
	  public abstract int deleteDiscrepancyItem(String discrepancyId, Number discrapancyLineNumber);
	  public abstract int deleteDiscrepancyItemChangeLog(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteHtRefereceDiscrepancyItemText(String discrepancyId, Number discrapancyLineNumber);

	  /**
	   * Select discrepancy description.
	   * 
	   * @param discrepancyId discrepancy id.
	   * 
	   * @return map containing discrepancy details.
	   */
	  public abstract Map selectDiscrepancyDescription(String discrepancyId);
	  
	  /**
	   * Select the item id and stock unit of measure.
	   *
	   * @param discrepancyId discrepancy id.
	   * @param discrapancyLineNumber discrepancy line number.
	   *
	   * @return map containing item id and stock unit of measure.
	   */
	  public abstract Map selectDistinctItemIdAndStockUom(
			  String discrepancyId, String discrapancyLineNumber);
	  
	  /**
	   * Several dates here are typed Number, not Date, and must be passed in whatever numeric form
	   * the implementation expects.
	   */
	  public abstract void insertDiscrepancyItem(
			  String discrepancyId, Number discrepancyLineNumber, String discItemAffectedItemLotId, 
			  String boneyardFlag, String defectsCodeFike, String disposReasCode, String disposSuppCode, 
			  String disposCus, String discrepantCauseText, String disposText, String disposResText, 
			  String changePriId, Number disposReworkOrderQty, Number buyoffAppQty, String changeDeptId, 
			  String changeProcenId, String reWoAutFlag, String custInitiatedFlag, String initiatedCpscFlag, 
			  String disposSourceInspId, String iniType, String hwAndItemId, String unitReInspAutoFlag, 
			  Number disposOrigOperSeqId, Number disposOrigOperRevisionId,
			  String avFlag, String originalProcessId, String originalDepartment, String originalProCenId, 
			  String originalPriId, String originalFacility, String originalTcode, String origAreaId,
			  String repairPartVerifyFlag, String poApproved, String poRequired, String poFax, 
			  String poEmail, String supApproved, String componentDefineCheck, 
			  String subCode, String auatu, String sersTrsg, String disposRescText, String laborRate, 
			  String burdenFlag, String custItemFlag, String discrepancyLineTitle, String disposConfirmationFirstName,
	                   			  String disposConfirmationLastName, Number dateIssued, 
			  Number releaseDate, Number closedDate, Number requiredDate, Number discrepancyDueDate, 
			  Date disposRespReqInspDate, Date disposRespAutApInspDate,Date sampleInspSuppReqCmpDate,
			  Date supplyReqCompletionDate, Date disposResActCompDate, String disposConfirmationPhoneNumber, 
			  String cpscVerifyFlag, String disposCart, String originalOper, String disposRouteVerifiedFlag, 
			  String nonConformanceWip, String disposBeginDate, String disposcusappcomp,
			  String disposcusapprpart, String discrepancyNom, String disposPoneNumber, String disposPtwoNumber,
			  String disposPthreeNumber, String shipFromTcode, String deliverToTcode, String reconcileFlag,
	                  			  String gloassFlag,
			  String parentObjectId,String parentObjectType,String parentObjectRev,String pcaToolCode,
			  Number disposRespLineNumber,
			  String siteId, String reconcileStatus, String itemSrCd, String sFQABussRepType, 
			  String qualStrategyId,
			  String disposLotNumber,
			  String versionNumber, String userStamp);
	  
	  public abstract String selectLienDiscStopOrdersFromDiscrepancy(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract String selectLienDiscInhStopOrdersFromDiscrepancy(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map<String, Object> selectParentDIComponentLienDiscStopAndLienInhStopValues(String orderId,
			  String partNumber, String serialId, Number discrepancyLineNumber, String lotId);
	  
	  public abstract String selectOperationNumber(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectDiscrepancyItemSerialInfo(String discrepancyId, Number discrepancyLineNumber,
			  String serialId);
	  
	  /**
	   * The trailing primitive boolean insertFlag cannot be null. Other
	   * insertDiscrepancyItemSerial overloads differ only by argument list.
	   */
	  public abstract void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String serialId, Number affectedQty, Number lineStatus, String lotId, String affectedWip,
			  String versionNumber, String userStamp, boolean insertFlag);
	  
	  public abstract void insertDiscrepancyItemSerialWithSerial(Number discrepancyLineNumber, String discrepancyId,
			  String serialId, Number affectedQty, String lotId, String userStamp);
	  
	  public abstract String selectParentOrderId(String orderId);
	  
	  public abstract int deleteDiscrepancyItemSerialWithSerial(String discrepancyId, Number discrepancyLineNumber,
			  String serialId, String lotId);
	  
	  public abstract int selectDiscrepancyItemSerialCountWithSerial(String discrepancyId, Number discrepancyLineNumber,
			  String serialId);
	  
	  /**
	   * Overloaded with and without the serial id. Without it, every serial row on the line is
	   * targeted.
	   */
	  public abstract int updateDiscrepancyItemSerial(Number affectedQty, String discrepancyId,
			  Number discrepancyLineNumber, String serialId);
	  
	  public abstract int updateDiscrepancyItemSerial(Number affectedQty, String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract void insertDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber,
			  String serialId, Number affectedQty, String lotId, String userStamp);
	  
	  public abstract int updateDiscrepancyLineTitle(String discrepancyId, Number discrepancyLineNumber,
			  String discrepancyLineTitle, Number newDiscrepancyLineNumber);
	  
	  public abstract int updateDiscrepancyComponentSerial(Number affectedQty, String discrepancyId,
			  Number discrepancyLineNumber, String serialId);
	  
	  public abstract int updateDiscrepancyItem(Number affectedQty, String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  /**
	   * Overloads selectAsWorkedItem but returns a List, keyed by discrepancy and line rather than
	   * by part.
	   */
	  public abstract List selectAsWorkedItem(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract boolean isDiscrepancyItemFinal(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectLotNumber(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int deleteHtRefWidOperationText(String operationId, Number operationSequenceId,
			  Number operationRevisionId, String textId);
	  
	  public abstract int deleteOperationText(String operationId, Number operationSequenceId,
			  Number operationRevisionId, String textId);
	  
	  public abstract int deleteSerialOperationItem(String operationId, Number operationSequenceId,
			  Number operationRevisionId, String partNumber, Number itemNumber);
	  
	  public abstract int deleteOperationItem(String operationId, Number operationSequenceId,
			  Number operationRevisionId, String partNumber, String itemType, Number itemNumber);
	  
	  public abstract int deleteOperationItemFromPartDatCol(String operationId, Number operationSequenceId,
			  Number operationRevisionId, String partNumber, String itemType, Number itemNumber);
	  
	  public abstract int updateDiscrepancyItem(Number affectedQty, String discrepancyId, String userStamp,
			  Number discrepancyLineNumber);
	  
	  public abstract int deleteDiscrepancySymptom(String discrepancyId, Number discrepancyLineNumber,
			  String symptomCode);
	  
	  public abstract String selectLotNumberFromDiscrepancyItemSerial(String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract List selectLotNumberListFromDiscrepancyItemSerial(String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract Map selectOrderAndOperationDescription(String orderId, String operationNumber, String siteId);
	  
	  public abstract int updateDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber,
			  Number operationSequenceId, String orderId, String userStamp, Number operationRevisionId);
	  
	  public abstract Map selectDispositionTask(String discrepancyId, Number discrepancyLineNumber, String taskId);
	  
	  public abstract List selectHtReferenceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			  String textId, String siteId);
	  
	  public abstract int deleteHtReferenceWidOperationText(String operationId, Number operationSequenceId,
			  Number operationRevisionId, String textId);
	  
	  public abstract int deleteHtReferenceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			  String textId);
	  
	  public abstract int deleteDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			  String textId);
	  
	  public abstract String selectTaskIdFromDispositionTask(String discrepancyId, Number discrepancyLineNumber,
			  String orderId);
	  
	  public abstract int updateDiscrepancyItemDetail(String discrepancyId, String versionNumber, String userStamp,
			  Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancyItemExists(String discrepancyId, String orderId,
			  Number discrepancyLineNumber, String siteId);
	  
	  public abstract int deleteDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber, String causeCode);
	  
	  public abstract int updateCaDiscrepancyItemInformation(String caId, String discrepancyId, String userStamp,
			  Number discrepancyLineNumber, String versionNumber);
	  
	  public abstract String selectDiscrepancyLineStatusInformation(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancyItemExists2(String discrepancyId);
	  
	  public abstract boolean selectCauseTypeExistsForAnyOrDIProcess(String discrepancyId, Number discrepancyLineNumber,
			  String causeType);
	  
	  public abstract boolean selectDefectTypeExistsForAnyOrDIProcess(String discrepancyId,
			  Number discrepancyLineNumber, String defectType, String processId);
	  
	  public abstract boolean isDefectTypeExistForDi(String discrepancyId, Number discrepancyLineNumber,
			  String defectType);
	  
	  public abstract boolean isSymptomTypeExistForDi(String discrepancyId, Number discrepancyLineNumber,
			  String symptomType);
	  
	  public abstract boolean selectSymptomTypeExistsForAnyOrDIProcess(String discrepancyId,
			  Number discrepancyLineNumber, String symptomType, String processId);
	  
	  public abstract List selectDefectTypeExists(String defectType, String processId);
	  
	  public abstract int updateDescrepancyDefect(Number discrepancyLineNumber, String discrepancyId,
			  String defectCode, Number respLineNumber, String userStamp);
	  
	  public abstract int deleteDescrepancyDefect(String discrepancyId, Number discrepancyLineNumber,
			  String defectCode);
	  
	  public abstract int deleteDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			  String processId);
	  
	  public abstract boolean selectDiscrepancyItemResponseProcessExists(String discrepancyId,
			  Number discrepancyLineNumber, String processId);
	  
	  public abstract void insertDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			  String processId, String versionNumber, String userStamp);
	  
	  public abstract void updateDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			  String processId, String userStamp);
	  
	  public abstract void updateRespSupplierLocDeptCenter(String discrepancyId, Number discrepancyLineNumber,
			  String supplierCode, String locationId, String departmentId, String centerId);
	  
	  public abstract Map selectDiscrepancySerialItem(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancyItemComponentSerialExists(String discrepancyId,
			  Number discrepancyLineNumber, String serialId, String lotId);
	  
	  public abstract boolean selectDiscrepancyItemComponentSerialExists(String discrepancyId,
			  Number discrepancyLineNumber, String serialId);
	  
	  public abstract Map selectDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision);
	  
	  public abstract int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision);
	  
	  /**
	   * Declared void despite the select prefix, so it returns nothing to test. Other
	   * selectDiscrepancyItemExists overloads return boolean.
	   */
	  public abstract void selectDiscrepancyItemExists(String discrepancyId, String orderId, String serialId,
			  String lotId);
	  
	  public abstract List<Map<String, String>> selectRelatedDIExistsOnComponent(String orderId, String partNumber,
			  String serialId, String lotId, String discrepancyId);
	  
	  public abstract Map selectDiscrepancyItemOrderInformation(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectDistinctDiscrepancyItemSerialDescription(String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract boolean selectSerialLotInformationExists(String partNumber, String serialId, String lotId);
	  
	  /**
	   * Declared void, unlike the three-argument boolean overload, so no existence answer reaches
	   * the caller.
	   */
	  public abstract void selectSerialLotInformationExists(String partNumber, String serialId);
	  
	  public abstract String selectDispositionInstructionFlag(String discrepancyId, String disposRescCode);
	  
	  public abstract String selectPartNumber(String itemId);
	  
	  public abstract String selectPartNumberOfItemId(String itemId);
	  
	  public abstract Map selectLotDescription(String lotId);
	  
	  public abstract void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision,
			  Number lineStatus, String affectedWip, String serialId, String lotId, String itemId,
			  String discItemAffectedItemLotId, String disposReasCode, String disposSuppCode, String disposCus,
			  String disposAreaId, String disposDeptId, String disposPriId, String disposTcode,
			  String disposWorkLocId, String disposWorkDeptId, String disposWorkCenterId, String originalLocationId,
			  String originalDeptId, String originalProCenId, String originalQueueId, String disposRescText,
			  String discrepantCauseText, String disposAcceptFlag, String custAckFlag, Number affectedQty,
			  Number disposRespQty, Number disposScrapQty, Number disposReworkQty, Number disposReturnQty,
			  Date disposDate, Date disposDueDate, Date disposReleaseDate, Date disposCompletionDate,
			  Date disposReceivedDate, String unitId, String orderId, String operationNumber, String stepNumber,
			  String siteId, String versionNumber, String userStamp);
	  
	  public abstract boolean selectSerialDescriptionExists(String serialId, String partNumber);
	  
	  public abstract Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber,
			  String serialId);
	  
	  public abstract List selectSerialNumber(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectLotQuantity(String partNumber, String lotId);
	  
	  /**
	   * Shares its argument list with selectDiscrepancyItemSerial under a slightly different name.
	   * Calls must use the exact spelling.
	   */
	  public abstract Map selectDiscrepancpyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision);
	  
	  public abstract boolean selectOrderDescriptionExists(String orderId, String partNumber, String serialId,
			  String lotId);
	  
	  public abstract boolean selectAsWorkedBomExists(String partNumber, String serialId, String lotId);
	  
	  public abstract int updateDiscrepancyItemSerial(Number discrepancyLineNumber, String discrepantSerialNumber,
			  String discrepantPartNumber, String discrepantRevision, String affectedWip, String serialId,
			  String lotId, String itemId, String disposReasCode, String disposSuppCode, String disposCus,
			  String disposAreaId, String disposDeptId, String disposPriId, String disposTcode,
			  String disposWorkLocId, String disposWorkDeptId, String disposWorkCenterId, String disposRescText,
			  String discrepantCauseText, String disposAcceptFlag, String custAckFlag, Number affectedQty,
			  Number disposRespQty, Number disposScrapQty, Number disposReworkQty, Number disposReturnQty,
			  Date disposDate, Date disposDueDate, Date disposReleaseDate, Date disposCompletionDate,
			  Date disposReceivedDate, String unitId, Number lineStatus, String orderId, String operationNumber,
			  String stepNumber, String siteId, String discrepancyLineStatus, String versionNumber, String userStamp,
			  String discrepancyId);
	  
	  public abstract int updateAsWorkedItem(Number affectedQty, Number discrepancyLineNumber, String discrepancyId,
			  String partNumber, String serialId, String lotId, String userStamp);
	  
	  public abstract int updateLotDescription(Number lotQuantity, String lotId, String userStamp);
	  
	  public abstract Number selectMaximumAffectedQuantity(String orderId, String partNumber, String lotId);
	  
	  /**
	   * Returns Number, so a null is possible if no value is produced.
	   */
	  public abstract Number selectNextDiscrepancyItemTextSequence();
	  
	  public abstract void insertDiscrepancyItemTextHistory(Number textSequence, String discrepancyId,
			  Number discrepancyLineNumber, String textType, String text, Date dateStamp, String userId,
			  String versionNumber, String userStamp);
	  
	  public abstract int updateDiscrepancyItemText(String text, String discrepancyId, String textType,
			  Number discrepancyLineNumber, String userStamp);
	  
	  public abstract Number selectMaximumTextType(String discrepancyId, String textType);
	  
	  public abstract Map selectDiscrepancyItemSerialInformation(String discrepancyId, Number discrepancyLineNumber,
			  String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision);
	  
	  public abstract String selectItemId(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectDiscrepancyItemAndItemSerial(String orderId, String serialId, String lotId);
	  
	  public abstract String selectDiscrepancyOrderId(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectOrderId(String partNumber, String serialId, String lotId,
			  Number operationSequenceId);
	  
	  public abstract List selectDiscrepancyItemInformation(String orderId, String serialId, String lotId);
	  
	  public abstract List selectOrderId(String partNumber, String serialId);
	  
	  public abstract List selectAsWorkedBomInformation(String partNumber, String serialId, String lotId);
	  
	  public abstract List selectParentInformation(String partNumber, String serialId, String lotId);
	  
	  public abstract List getComponentParentList(String partNumber, String serialId, String lotId);
	  
	  public abstract int updateDiscrepancyText(String text, String discrepancyId, String textType);
	  
	  public abstract boolean selectDiscrepancyTypeExists(String discrepancyType);
	  
	  public abstract List selectOperationItem(String orderId, Number operationSequenceId, String partNumber,
			  String serialId, String lotId, String itemType);
	  
	  public abstract String selectGlobalParameterValue(String parameterName);
	  
	  public abstract List selectCommunicationId(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectDiscrepancyRelSerialNumberLookup(String orderId, String partNumber, String serialId,
			  String lotId);
	  
	  public abstract List selectAsWorkedBom(String unitId, String discItemAffItemId, String discrepantPartNumber,
			  String discItemAffectedItemLotId);
	  
	  public abstract String selectIniType(String discrepancyId);
	  
	  public abstract List selectOrderCDC(String orderId, Number operationSequenceId);
	  
	  public abstract Map selectSerialLotInformation(String discrepancyId, String serialId);
	  
	  public abstract List selectAsWorkedBomInformationForUnit(String partNumber, String serialId, String lotId,
			  String revision, String unitId);
	  
	  public abstract void insertDiscrepancyDefect(
			  String discrepancyId, Number discrepancyLineNumber, String defectsCodeFike, 
			  Number respLineNumber, String versionNumber, String userStamp);
			  
	  public abstract void insertDiscrepancySymptom(
			  String discrepancyId, Number discrapancyLineNumber, 
			  String symptomCodeFike, String userStamp);
	  
	  public abstract void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			  Number textSequenceId, String userStamp);

	  public abstract void insertDiscrepancyItemText (
			  String discrepancyId, Number discrepancyLineNumber, Number textSequenceId,
			  String versionNumber, String userStamp);
	  
	  public abstract List selectTaskId(String discrepancyId, Number discrepancyLineNumber);
			  
	  /**
	   * The insertFlag is a Boolean wrapper and may be null.
	   */
	  public abstract void insertTask(String disposGlobalId, String disposTaskEnd,
			  String userStamp, Boolean insertFlag,
			  String disposGlobalIdType);
		  
	  public abstract void insertDispositionTaskWithOldTaskId(
			  String disposGlobalId, Number oldTaskId, String versionNumber, String userStamp, 
			  String disposGlobalIdType);
		  
	  public abstract void insertCommunication(String versionNumber, String userStamp, String disposGlobalId);
	  
	  /**
	   * Three overloads of selectTextType exist, told apart only by argument count and types.
	   */
	  public List selectTextType(String operationId, Number operationSequenceId,
	          Number operationRevisionId);
	  
	  public abstract void insertPartHtrefOperText (String operationId, String disposGlobalId, 
			  Number operationSequenceId, Number operationRevisionId, String processParent, 
			  String textId, String versionNumber, String disItemAffItemId, 
			  String submitText, String userStamp);
		  
	  public abstract void insertWidOperText (String change_delete_flag, Number processParent, 
			  Number completed, String discItemAffItemId, String disposGlobalId, 
			  String textElement, String textId, Number textSequenceId);

	  public List selectTextType(String discrepancyId, Number discrapancyLineNumber, 
	          Number textSequenceId, String textId);
	  
	  /**
	   * Updates the discrepancy item.
	   */
	  public abstract int updateDiscrepancyItem (
			  String disposGlobalId, Number dispositionTaskOrderId, 
			  String status, Number dispExecSequence, Number lineNumber, String operationElement);
	  
	  public abstract List selectOperTextType(String discrepancyId, Number discrepancyLineNumber, 
			   Number textSequenceId, String textId);
	  
	  public abstract List selectOperStepKey(
	                                String disposition, String operId, String procElem, Number procParElem);
	  
	  public abstract List selectTaskIdForDiscrepancyCopy(String disposGlobalId, Number disposMaxExecSequence); 
	  
	  public abstract int selectDiscripancyInitiationCount(String disposGlobalId);
	  
	  /**
	   * select web discrepancy item .
	   * 
	   * @param orderId
	   * @param operationSequenceId
	   * @return
	   */
	  public abstract Map selectWebDiscrepancyItem(String orderId,Number operationSequenceId);
	  
	  /**
	   * select web discrepancy item disposition.
	   * 
	   * @param orderId
	   * @param operationSequenceId
	   * @return
	   */
	  public abstract Map selectWebDiscrepancyItemDispositon(String orderId,Number operationSequenceId);
	
	  /**
	   * Selects disposition order information.
	   * 
	   * @param dispositionOrderID
	   * @param lineNumber
	   * @return
	   */
	  public abstract Map selectDispositionOrderInformation(String dispositionOrderID,Number lineNumber);

	  /**
	   * Updates the alteration id.
	   */
	  public abstract int updateAlterationId(String disposCAIRRequest, 
	          String cpscResponseRequired, String cpscCommunicationType);
	  
	  /**
	   * Checks if the disposition block exists.
	   */
	  public abstract boolean selectDispositionBlockExists(String discrepancyId,
	          Number discrepancyLineNumber, 
	          Number revisionNumber, 
	          String userid,
	          Number autoTerminate, String disposAuatu);
	          
	  
	  public abstract String selectDiscrepancyItemTextType(String discrepancyId,
			                                               Number discrepancyItemLineId,
			                                               String orderId,
			                                               Number operationSegSeqId,
			                                               Number operationSegRevisionId,String discrepancyTextFlag);
	  
	  public abstract List selectDispositionBlockInformation(String discrepancyId,
			                                                 Number discrepancyLineNumber);
	  public abstract boolean isAllDispositionBlockTextEmpty(String discrepancyId,
			                                                Number discrepancyLineNumber);
	  
	  public abstract int updateDiscrepancyItemStatus(String lineStatus,
			                                          String i_disposGlobalId,
			                                          String versionNumber,
			                                          Number discrepancyLineNumber,
			                                          String userStamp,
			                                          String dispositionTaskOrderId);
	  public abstract Map selectDiscrepancyItem(String discrepancyId,
			                                    Number discrapancyLineNumber,
			                                    Number operationSequence,
			                                    String orderId);
	  
	  public List selectTextType(String discrepancyId, Number discrepancyLineNumber, 
	          Number operationSequenceId, String orderId, 
	          Number operationRevisionLevel, String siteId);
	  
	  public int deleteHtReferenceOperationText(String currentDiscrepancyId,Number currentDiscrepancyLineNumber,
			                                                    String dispositionGlobalId);
	  public int deleteDispositionOperationText(String currentDiscrepancyId,Number currentDiscrepancyLineNumber,
                														String dispositionGlobalId);
	  public abstract List selectDiscrepancyItemInfo(
			  String discrapancyId, String discItemAffItemId, String discItemAffectedItemLotId, 
			  String discrepancyTextFlag
			                                                          );
	  public abstract Map selectDispositionOrderNo(String discrepancyId);
	  
	  public abstract Map selectItemTypeSubtype(String discrepancyId,String disItemAffItemId);
	 
	  public abstract String selectCorrectiveActionStatus(String disposGlobalId);
	  
	  
	  public abstract int countProtectedDiscrepancyType(String disposGlobalId, String discrepancyScheme);
	  
	  /**
	   * Selects the discrepancy type information.
	   * 
	   * @param dispReason
	   * @return
	   */
	  public abstract Map<String, String> selectDiscrepancyTypeInfo(String dispReason);
	  
	  public abstract boolean selectDispExecutionExists(String discrapancyId, Number discrapancyLineNumber);
	  
	  public abstract Map selectInspectionOrderInfo(String inspecId);
	  public abstract Map selectRejectWorkLocDeptCenter(String disposGlobalId, Number discrepancyLineNumber);
	  
	  /**
	   * The executed quantity is passed as a String, not a Number.
	   */
	  public int updateDiscrepancyItem1(String executedQuantity,String disposGlobalId,Number discrepancyLineNumber);
	  
	  public abstract int updateDiscrepancyItem(String lnPriorityDescription,String disposGlobalId,
				 String itemTypeDescription,String discItemAffItemId,Number discrepancyLineNumber);
  
	 	 
	  public abstract boolean selectSerialDescriptionWithSerialStatusExists(String serialId);
	  public abstract String selectSerialLotInformationExist(String disItemAffectedItemLotId,String discItemAffItemId);

	  
	  public abstract int deleteSQADiscrepancyItem(String disposGlobalId,	Number discrepancyLineNumber);
	  public abstract int deleteSQADiscrepancyItemSerial(String disposGlobalId,	Number discrepancyLineNumber);
	  
	  public abstract int deleteSQADiscrepancyHold(String disposGlobalId, Number discrepancyLineNumber);
	  
	  
	  public abstract String selectDiscrepancyLienAuthorizedToContinue(String disposGlobalId,Number discrapancyLineNumber,
				 String reqDate,String reqDeptCenterId,String requestingUserId,String hoAuthUserFlag,
				 String disposAuatu);
	  
	  public abstract int deleteDiscrepancySecurityGroups(String disposGlobalId,Number discrepancyLineNumber);
	  
	  public abstract boolean selectSerialOperationToolDCExists(String operationId,Number operationSegSeqId,
			  Number operationSegRevisionId,String serialId);
	  
	  public abstract Map<String, Object> selectDiscrepancyToolInformation(String disposGlobalId,
                                                                        Number discrepancyLineNumber,
                                                                        String siteId,
			  															Number dispositionTaskOrderId,
			  															Number discrepancyLineId,
			  															String pcaLineId,
			  															String dataBaseocal);
	  
	  public abstract boolean isOperationPartDCExists(String operId,Number operSegId);

	  public abstract boolean selectSerialOperationPartDCExists(String operationId,
			                                                    Number operationSegSeqId,
			                                                    Number operationSegRevisionId,
			                                                    String serialId);
	  
	  public abstract void insertDiscItemOperTextSubVariable(String operationId,
				Number operationSegSeqId, String operationSegRevisionId,
				String processElem, String processParElem, String substitutionVar,
				String substitutionVarRef, String substitutionVarVal,
				String userStamp);
	  
	  public abstract int selectDiscItemOperTextSubVariableCount(String operationId,
                                                                Number operationSegSeqId, String operationSegRevisionId);
	  
	  public abstract int updateSubVariableValue(String subVariableValue,String processElem,Number operationSegRevisionId,String userStamp, String substitutionVarRef);
	  
	  public abstract boolean selectSubVariableValueExists(String operationId,
                                                          Number operationSequenceId,
                                                          String substitutionVar,
                                                          String orderId);
	 
	  public abstract void insertSubVariableValueIntoOperfromDiscItem(String substitutionVarRef,
                                                                     Number operationSegSeqId, Number operationSegRevisionId,
                                                                     String orderId, String processElem, String substitutionVar,
                                                                     Number versionNumber, String userStamp);
	  
	  public abstract int deleteDiscItemSubVarible(String operationId,
                                                   Number operationSegSeqId, String originalOperationRevLevel);
	  
	  public abstract int updateOrderSubjectDiscrepancy(
	          String subjectForDiscrepancy, Number discrepancyId);
	  
	  public abstract int updateOperationSubjectDiscrepancy(
	          String subjectForDiscrepancy, Number discrepancyId);
	  
	  /**
       * Returns true if the discrepancy component already exists.
       * 
       * @return true if the discrepant component exists else false.
       */
	  public abstract boolean selectDiscrepancyComponentExists(
                                             String discrapancyId, Number discrapancyLineNumber,
                                             String orderId, String statusDate,
                                             String cpnRemovalFlag);
	  
	  /**
       * Delete the discrepancy order notification record.
       */
	  public abstract int deleteOrderNotification(
			  String disposGlobalId, Number disposLineNumber, Number paoFaoId,
			  String cpnRemovalFlag);
		
	  public abstract Map selectDiscrepancyItemReportInfo(String disposGlobalId, Number discrepancyLineNumber);
	  
	  public abstract Map selectDiscrepancyItemAdditionalInfo(String nomenclatureId, Number engineeringItemVersion,
			                                     String nomenclatureVersion, String itemTypeId,
			                                     String itemTypeDescription);

	  public boolean selectDiscrepancyComponentExists(String disposGlobalId,
			  Number discrepancyLineNumber, String discingwip);
	  
	  public Number selectBomAffectedQty(String disposGlobalId, Number discrepancyLineNumber,
                                                           String discItemAffItemId);
	  
	  public Map selectAdditionalDiscrepancyInfo(String originalItemId, Number discMinQty);
	  
	  public Number selectActualSerialQtySum(String originalItemId, Number discRespQty, String siteId);

	  public Number selectMinActualSerialQty(String originalItemId,Number discQty,String siteId);
	 
	  public Map selectDiscrepancyInitiatorInfo(String discItemAffItemId,
                                                                Number discrepancyLineNumber,
                                                                boolean jobAid);
	  
	  public List selectDiscrepancyUpdateUserInfo(String disposGlobalId,
                                                                     Number discrepancyLineNumber);
	  
	  public Map selectCustMaterialReviewUser(String disposGlobalId,
                                                              Number disposLineNumber);
	  
	  public Map selectSupplierPartNumberChange(String disposGlobalId,
                                                                Number disposLineNumber,
                                                                boolean disposSupplierPartNoChangeFlag);
	  
	  public abstract Map selectInspectionOrderInformation(String orderId,
                                                        Number operationSequenceId);
	  
	  public abstract Map selectInspectionInformation(String orderId,
                                                   Number operationSequenceId);
	  
	  public abstract Number selectCompleteQuantity(String inspecId);
	  
	  public String selectCheckListFlag(String orderId, String componentPartNumber);
	  
	  /**
	   * Insert the discrepancy for the component.
	   *
	   * @param disposGlobalId discrepancy id.
	   * @param discrapancyLineNumber line number.
	   * @param buyoffRequired buyoff required.
	   * @param complSuppCode parts SUPP_CODE.
	   * @param affectedQty part affected qty.
	   * @param responsibleQty responsible qty.
	   * @param orderId order id.
	   * @param versionnumber version number.
	   * @param userstamp user who inserted the record.
	   */

	  public abstract void insertDiscrepancyItem(
	         String disposGlobalId, Number discrapancyLineNumber,
	         Number buyoffRequired, String complSuppCode,
	         Number affectedQty, Number responsibleQty, String orderId, String versionnumber,
	         String userstamp);
	  
	  /**
	   * Inserts discrepancy item text.
	   * @param disposGlobalId is discrepancy id.
	   * @param discrapancyLineNumber line number.
	   */
	  public abstract void insertDiscrepancyItemText(String disposGlobalId,
                                            Number discrapancyLineNumber,
                                            String orderId,
                                            Number disposLineNumber,
                                            String ecn,
                                            String userstamp);
	  public abstract void insertCADescription(String toolCode, String chronixPlantCode,
                                          String versionNumber, String userStamp);

	  public abstract List selectCaActionItemId(String disposGlobalId);
	  
	  /**
	   * The argument named id is a String, and seqSequence is a Number.
	   */
	  public abstract boolean checkIfSupplierUser(String id, Number seqSequence);
	  
	  public abstract void insertCaActionItemDescription(String isNewCAID, String toolCode, 
			                          String chronixPlantCode, String ecn, String versionNumber, 
			 	                      String userStamp);
	  
	  public abstract void insertCaCause(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaDefect(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaAffectedCustomers(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaAffectedItems(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaAffectedMachines(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaAffectedSuppliers(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaAffectedTools(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaAffectedWorkLocation(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaAttachments(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaSectionAttachments(String versionNumber, String userStamp, 
              String ecn);
	  
	  public abstract void insertCaTeamAssignment(String versionNumber, String userStamp, 
              String ecn);
	  /**
	   * insertTask has four overloads with different argument lists, so check the argument count
	   * before calling.
	   */
	  public abstract void insertTask(String isNewCAID, String toolCode, String versionNumber, String userStamp, String siteId);
	  
	  public abstract void insertCaTask(String disposSourceInspId, String disposBeginUserId, String reqDate);
	  
	  public abstract void insertTask(String taskId, String disposTodayDate,
                                  String disposGlobalId, String disposSourceInspId, String versionNumber,
                                  String userStamp);
	  
	  public abstract void insertCaActionItemTask(String powerUser, String taskId,
            String disposBeginUserId, String reqDate);
	  public abstract void insertCaCodeXRef(String versionNumber, String userStamp, String dateStamp);
	  
	  public abstract int updateCaId(String disposGlobalId, String isNewCAID, Number endOpSeqSequence);
		  
	  public abstract String selectDiscItemSecurityGroup(String disposGlobalId, String siteId, String userStamp);
	  /**
	   * Inserts discrepancy security group.
	   */
	  public abstract void insertDiscrepancySecurityGroup(String disposGlobalId, String groupId,
                                                       Number lineStatus, String siteId, String insertFlag,
                                                       String userStamp, Number originalLineStatusID,
                                                       String versionNumber, String status);
	 
	  public abstract String selectInspectionOrderId(String disposSourceInspId);

	  public abstract String selectDiscrepancySourceOrderId(
	                                          String discrepancyId,
	                                          Number discrepancyLineNumber);
	  
	  public abstract boolean selectAllUnitsCompleted(
      String inspecId, Number sampleSequence, String disposRespWorkDept );
	  
	  public abstract boolean selectScrapedReworkOrderExists(String inspecSource,
			  					String itemId, String inspecwogroup, String inspectionId);
	  
	  public abstract boolean selectSerialNumberExists(String serialId, String disItemAffItemId);

	  public abstract Map selectInspectionOrderUnit(
			  				String inspecId, String inspecSource);
	  public abstract boolean selectDiscComponentSerialExists(String disposGlobalId,
			  String sampleSequence, String componentPartElement, String discrepantComponentPartNumber );
	  
	  public abstract String selectInspectionOrderUnitId(String inspecId, String inspecSource, String inspecwogroup  );
	  
	  public abstract Map selectDiscComponentSerialDetails(String disposGlobalId, String serialId, 
			  String  componentPartElement, String revision, String nomdescriptionId, Number disprespworkqty);
	  public abstract Map selectSerialLotNo(String disItemAffItemId, String disItemAffectedItemLotId);
	  
	  public abstract void insertItemSupplierData(String disposGlobalId, Number disprespworkqty, 
              String inspSupRecId, String disposDeptId, Number disposDeliverySeqNo, String disReject,
              String versionNumber, String userStamp);
	  
	  public abstract List selectDiscrepancyComponentSerialLot(String disposGlobalId, Number discrapancyComponentLineNumber);
	  
	  public abstract Map selectDiscDescAndSuportData(String disposGlobalId, Number disposLineNumber);
	  
	  public abstract int updateDiscDescAndSuportData(String disposGlobalId, Number disposLineNumber,
			  String discDiaPolicyFlag ,String discMonthFailureFlag, String discDiaCost, String disposAssemblyFlag,
			  String disposClassFlag, String disposCompMoveFlag, Date disposCompMoveDate, Date disposCompDueDate,
			  String disposCostRollFlag, String disposCrcUserId, String disposPriId, String disposDaysOverdue,
			  String disposDiaCost, String disposDiaRescText, String disposDiaText, String disposActionFlag, String workPhase);
	  
	  public abstract Map selectAffectedItemInfo(String disposGlobalId, Number disposLineNumber);
	  
	  public abstract Map selectDispositionActionInfo(String disposGlobalId, Number disposLineNumber);
	  
	  public abstract int updateDispositionAction(String disposGlobalId, Number disposLineNumber,
			                                      String defaultDispositionActionRank, String disposActionRank,
			                                      String disposActionType, String disposActionRankPriId,
		                                          String userStamp);
	  
	  public abstract Map selectActualConditionInfo(String disposGlobalId, Number disposLineNumber);
	  
	  public abstract String selectDiscInstructionType(String disposGlobalId);
	  
	  public abstract Map selectDiscItemSerialDetails(String disposDeliverySerialid,
			  String labTechName, String labTechPhNo, Number disprespworkqty);
	  
	  public abstract int deleteItemSupplierData(String disposGlobalId, Number disprespworkqty, String inspSuppId,
			  String disReject);

	  public abstract int deleteItemSupplierData(String disposGlobalId, Number disprespworkqty);

	  public abstract String selectDiscInstructionTypeFromDiscType(String disposGlobalId);

	  /**
	   * Select discrepancy description exists or not.
	   *
	   * @param disposGlobalId discrepancy Id.
	   *
	   * @return true if discrepancy description exists else false.
	   */
	  public abstract boolean selectDiscrepancyDescriptionExists(String disposGlobalId);
	
	  
	  /**
	   * Select discrepancy serial Lot exists or not.
	   *
	   * @param disposGlobalId discrepancy Id.
	   * @param discrapancyComponentLineNumber is a component line number.
	   *
	   * @return true if discrepancy serial lot exists else false.
	   */
	  public abstract boolean selectDiscrepancySerialLotExist(String disposGlobalId, Number discrapancyComponentLineNumber,
			  String disposSuppCode, Number disposDeliverySeqNo, String disReject);

	  public abstract List selectDiscrepancyItemSerialInfo(String disposGlobalId, Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancySerialLotExist(String disposGlobalId, Number discrapancyComponentLineNumber,
			  String disposSupCode, String disposSerialId, String disReject);
	  public abstract void insertDiscrepancyItemSerial(String disposGlobalId, String versionnumber, Number discrepancyLineNumber,
			  String disItemAffItemId, String userstamp);
	  public abstract String selectInspectionOrderUnitId(String i_inspecId, String i_inspecSource, String i_inspecwogroup, String i_disposRespWorkDept,
              Number i_disposMaxDeliveryNo, String i_disReject );
	  public abstract int deleteDiscrepancyItemSerial(String disposGlobalId, Number discrepancyLineNumber, String disposSerialid,
			  String disReject);
	  public abstract boolean selectInspectionOrderExist(String inspecId, String inspecSource, String disposRespWorkOrg, String disposReceivedItemSerial);
	  public abstract void insertDiscrepancyItemSerialExtension(Number discrepancyLineNumber, String disposGlobalId,
																Number disprespworkqty, String disReject, String disposRespObsFlag, Number siteId);
	  public abstract void insertDiscrepancyItemFromOldItemForLotControl(Number discrepancyLineNumber, 
			  								String disposGlobalId, Number disprespworkqty, 
			  								String disposRespDeliverySerialId, String disReject, Number discrapancyComponentLineNumberComp);
   
	  public abstract int deleteDiscrepancyItemSerial(String disposGlobalId, Number discrepancyLineNumber,
			  String disposSerialid);
	  
	  public abstract Map selectSerialLotId(String disposRespDeliverySerialId,String disposRespWorkDept,
				String serialId);
	  
	  public abstract Map selectSerialLotNumber(String serialDescLotID, Number siteId, String retrieveItemSerialStatus);
	  
	  public abstract String selectSupplierCode(String rotName, Number siteID, String retrieveItemSerialStatus, String status);
	  
	  public abstract Map selectUnitId(String disposGlobalId, Number discrepancyLineNumber, String cpnRemovalFlag);
	  
	  public abstract  int updateInspectionOrderQty(String disposGlobalId, Number suppliedQty);
	  
	  public abstract boolean selectStandardOperationExists(String orderId,String serialId, Number termSequence);
	  
	  /**
	   * Returns the affected row count as an int.
	   */
	  public int assignResponsibleSupplier(String suppCode,String versionnumber, String disposCoreNewSupp, Number discrepancyLineNumber);
	  
	  public abstract void insertItemSupplierData(String tuvItemId, String disposCoreNewSupp, String versionnumber, Number discrepancyLineNumber,
				                  String dispUserId, String userstamp, Number tuvSalesQty, String suppDueDate);
	  
	  public Map selectDiscrepancyItemHeader(String disposGlobalId, Number discrepancyLineNumber);
	  
	  public String selectLRUSubassemblySerialNo(String disposGlobalId, Number discrapancyLineNumber);
	  
	  public Map selectOverMaxUnderMin(String orderId,Number seqSequence);
	  
	  public List selectPartActionCount(String itemId,String locationId,String supplierCode,Number siteId);
	  
	  public boolean selectPONumberExists(String disposRespPoneNumber, String inspecPoneNo);
	  public Number selectNextDICommentSequenceNumber();
	  
	  public abstract void insertDiscrepancyItemText(String disposGlobalId, Number discrapancyLineNumber,
	                            String versionnumber, String userstamp, String textType, String diText);
	  
	  public abstract Map selectDiscItemText(String disposGlobalId, Number disposLineNumber, String disposGlobalIdType);

	  
	  public abstract int deleteDiscItemText(String disposGlobalId, Number disposLineNumber, String disposGlobalIdType);
  	  public abstract boolean selectAssociatedDiscrepancyExists(String disposGlobalId);

	  public abstract String selectReferenceId(String disposGlobalId, Number disposLineNumber, Number discrapancyLineNumber, String disItemAffItemId);
	  
	  /**
	   * Select discrepancy component exists with statusComplete.
	   * 
	   * @param assemblyId assembly id.
	   * @param assemblyLineNumber assembly line number.
	   * @param assemblyComponentNumber assembly component number.
	   * 
	   * @return true if exists or else false.
	   */
	  public abstract boolean selectToStatusExistsWithComplete(
			  String assemblyId, String assemblyLineNumber, String assemblyComponentNumber); 
	  
	  public abstract List selectDiscComponentSerial(
			  String serialId, Number disprespworkqty);

	  public abstract Map selectDiscComponentDetails(String disprespworkorderid, String discrepancycomponentelement, 
			  String discrepancycomponentpartnumber, String discrepancycomponentpartextrevision, String discrepancycomponentpartnomversion, 
			  Number discrepancycomponentline, String discrepancycomponentrevision, String discrepancycomponentnomversion, String engineeringitemversionnumber);
	  public abstract String selectSupplierName(String discrepantPartNo);
	  public abstract boolean selectItemSupplierDataExists(String tuvDispositionId, Number disprespworkqty);
	  public abstract int deleteLot(String dispWorkOrderID);
	  
	  public List isOrderDispositionOrder( String orderId );
	  public List selectNotCompletedAlterationTaskIds(String orderId, Number orderRevision, String operationId);
	  public abstract Map selectTaskIdForDiscrepancy(String tuvItemId, Number discrepancyLineNumberComp);
	  public List selectLastOperationsOfOrder(String parentOrderId);
	  
	  public void insertDiscrepancyItemTextSubvariable(String disposGlobalIdSubstituteText, Number textSequenceIdSubstituteText, String textElementSubstituteText,
			  String textIdSubstituteText, Number disprespworkqty);
	  public void insertDiscrepancyItemTextSubvariable(String disposGlobalIdSubstituteText, Number textSequenceIdSubstituteText, String textElementSubstituteText,
	  		  String textIdSubstituteText, Number disprespworkqty, String textIdSubstituteTextVar);
	  
	  public abstract boolean selectSerialAndLotInformation(String itemId, String partNumber, Number serialLotId, String exceptionFlag);
	  
	  public Map selectReInstallFlag(String reInstallFlag);
	  public List selectActiveDiscrepancy(String itemId, String siteId, Number lotId);
	  public List getDiscInstructType(String orderId, Number orderRevision);
	  public Map selectDispTaskInfo(String disposGlobalId, Number orderTaskId);
	  public Map getDefaultDiscrepancyType(String orderId);
	  public Map getDiscrepancyTypeFromOrderDef(String mixedItemId);

	  public void insertDiscrepancyComponentSerial(String disposGlobalId, Number discrapancyLineNumber, 
			  							String disprespworkorderid, Number discrapancycomponentline, String disItemAffItemId);
	  public int deleteDiscrepancyComponentSerial(String disposGlobalId, Number discrapancyLineNumber, String disprespworkorderid);
	  
	  /**
	   * Each of these four deletes takes the same arguments, and each has a matching
	   * insertRemaining method below for the same kind of record.
	   */
	  public int deleteSerialOperBuyoffInDI(String disposGlobalId, Number discrapancyLineNumber, String disItemAffItemId, Number affectedQty,
			  String orderId, String compRemovalFlag);//deleting operation buyoff in the disposition block buyoff in DI
	  public int deleteSerialOperDatColInDI(String disposGlobalId, Number discrapancyLineNumber, String disItemAffItemId, Number affectedQty,
			  String orderId, String compRemovalFlag);//deleting operation DC in the disposition block DC in DI
	  public int deleteSerialOperPartDatColInDI(String disposGlobalId, Number discrapancyLineNumber, String disItemAffItemId, Number affectedQty,
			  String orderId, String compRemovalFlag);//deleting operation Part DC in the disposition block Part DC in DI
	  public int deleteSerialOperToolDatColInDI(String disposGlobalId, Number discrapancyLineNumber, String disItemAffItemId, Number affectedQty,
			  String orderId, String compRemovalFlag);//deleting operation Tool DC in the disposition block Tool DC in DI
	  
	  /**
	   * The Tool DC variant below takes a process parent where the other three take an operation
	   * element.
	   */
	  public void insertRemainingSerialsInDispBlockBuyoff(String disprespworkorderid, Number discrapancycomponentline, String disItemAffItemId,
			  Number affectedQty, String orderID, String operationElement, String compRemovalFlag);//inserting operation buyoff in the disposition block for remaining quantity
	  public void insertRemainingSerialsInDispBlockDC(String disprespworkorderid, Number discrapancycomponentline, String disItemAffItemId,
			  Number affectedQty, String orderID, String operationElement, String compRemovalFlag);//inserting operation DC in the disposition block for remaining quantity
	  public void insertRemainingSerialsInDispBlockPartDC(String disprespworkorderid, Number discrapancycomponentline, String disItemAffItemId,
			  Number affectedQty, String orderID, String operationElement, String compRemovalFlag);//inserting operation Part DC in the disposition block for remaining quantity
	  public void insertRemainingSerialsInDispBlockToolDC(String disprespworkorderid, Number discrapancycomponentline, String disItemAffItemId,
			  Number affectedQty, String orderID, String processParent, String compRemovalFlag);//inserting operation Tool DC in the disposition block for remaining quantity
	  
	  public List selectIQAcCompAuditDiscItemTask(String disposGlobalId);
	  
	  public void insertDiscrepancyMMObjects(
				String disprespworkorderid, Number discrepancycomponentline, String disposGlobalId, 
				String disprespworkqty, String disprespdeliveryserialid, 
				String disprespdeliverydeptid, String disItemAffectedItemLotId, String disprespworkloccenid,
				String disprespworkproccenid, String disReject, String componentPartElement,
				Number mmQuantity, Number mmObjectLineNumber, Number disprespworksysid, 
				Date mmReplyDate, Date mmCreateDate, String siteId, String mmBranchComments, 
				String mmSDAKey, String mmObjectElement,
				String mmObjectLinkText, Number mmObjectRevision);
	  public int updateDiscrepancyMMObjects(String disposGlobalId, Number discrapancycomponentline, 
          String mmObjectElement, Number discrepancycomponentrevision);
	  public List selectDiscrepancyMMObjects(String discrapancycomponentpartelement, Number discrepancycomponentline, 
			  String mmObjectElement,String reWoAuthFlag);
	  public abstract List selectDiscrepancyRecordMMObjectsImageList(String mmRefId, String mmRefElement, String mmObjectType);
	  public abstract List selectDiscrepancyItemMMObjectsImageList(String discrepancymmid, Number discrapancyline, String orderId, String serialId);
	  public abstract int deleteDiscrepancyMMObjects(String disprespworkorderid, Number disprespdeliveryseqno, String mmObjectElement, 
	          String disItemAffItemId, String orderId);
	  public String selectNextSequenceId();
	  public abstract boolean selectDiscrepancyMMObjectExists(String disprespworkorderid, Number disprespdeliveryseqno, String mmObjectElement);
	  public abstract void insertDiscrepancyItemImageList(String discrepancymmid, Number discrepancymmline, String disprespworkorderid, 
	          String disprespdeliveryserialid, Number disprespworkqty);
	  public abstract void insertDiscrepancyRecordMMObjects(String discrepancyrmmid, String discrepancyrefid, String discrepancymmobjectelement, 
				String discrepancymmobjectpartnumber, String discrepancylot , String discrepancyserial, 
				String discrepancysitedata, String discrepancypobarr, String disItemAffectedItemLotId,
				String itemId, Number mmQuantity, Number mmObjectLineNumber, Number mm_object_rev,
				Date lastReplyDate, Date createDate, String itemRev, String discrepancybyse,
				String mmBranchComments, String mmSDAKey, String mmObjectLinkText, Number mmLotId);
	  public abstract int updateDiscrepancyRecordMMObjects(String disposGlobalId, String mmObjectElement,Number discrapancyLine);
	  public abstract List selectDiscrepancyRecordMMObjects(String disposGlobalId, String mmObjectElement, String part);
	  public abstract int deleteDiscrepancyRecordMMObjects(String discrapancyrefid, String hwFlag, String discrepancyrefelement,
              String discrepancymmobjectelement);
	  public String selectLocationId(String disInitSysId);
	  public abstract boolean selectDiscrepancyRecordMMObjectExists(String disItemAffItemId, String orderId);
	  public abstract List selectHtReferenceDiscItemTextObjects(String discrepantNominedpartId, Number discrapancyLine, String discrepancyrefelement);
	  
	  public abstract List selectHtReferenceDiscTextObjects(String personId, String discrepancyrefelement);
	  
	  public void insertDiscItemFilterContext(String discItemFilterExpressionName, String discItemFilterUserId, String discItemFilterSiteId,
			                                  String discItemFilterContext, Number discItemFilterFilterId);
	  public abstract int updateDiscItemFilterContext(String discItemFilterContextUserStamp, String discItemFilterExpressionName,
	                                                  String discItemFilterUserId, String discItemFilterSiteId, Number discItemFilterFilterId);
	  public abstract boolean discItemFilterContextExists(String discItemFilterExpressionName, String discItemFilterUserId, 
	                                                      String discItemFilterSiteId, Number discItemFilterFilterId);
	  public void insertDiscRecordFilterContext(String discrecFilterExpressionName, String discrecFilterUserId,
	                                              String discrecFilterSiteId, String discrecFilterContext);
	  public abstract int updateDiscRecordFilterContext(String discrecFilterExpressionName, String discrecFilterUserId,
	                                                  String discrecFilterSiteId, String discrecFilterContext);
	  public abstract boolean discRecordFilterContextExists(String discrecFilterExpressionName, String discrecFilterUserId, 
	                                         String discrecFilterSiteId);
	  
	  public int deleteInheritedDiscrepancyLiens(String disposGlobalId, Number discrepancyLineNumber);
	
	  public int deleteDiscrepancyLiens(String disposGlobalId, Number discrepancyLineNumber);
	  public List selectDiscrepancyHolds(String disposGlobalId, Number discrepancyLineNumber);
	  
	  public int ChangeAuthorization(String disprespworkorderid, String siteid,
			String disReject, String authorizeId);
	  public abstract int getCauseTypeCount(String drepSysId, Number discrepancyLineNumber);
	  public abstract int deleteRespResourceForCause(String disprespworkqty, String discrepantPartNumber, 
			  String disprespdeliverydeptid);
	  public List selectAllLienHold(String disposGlobalId, Number discrapancyLineNumber);
	  
	  public abstract int deleteDiscItemFilterContext(String discrecFilterUserId, Number discrecFilterFilterId);
	  public abstract int deleteDiscRecordFilterContext(String discrecFilterUserId);
	  public Map selectOrderMfgDIWebParams(String disposGlobalId);
	  public abstract Map selectOrderQuantityForDiscrepancy(String disImport, String discrepancyImportId, String disCleaning);
	public Map<String, String> selectItemDesc(String orderId);	
	
	/**
	 * Package-level declaration without public, yet every interface method is implicitly public.
	 */
	void insertDiscrepancySecurityGroup(String informationDiscrepancyId, Number discrepancyLineNumber, String userStamp); 
	public void insertDefaultBlockStatus(String disposGlobalId, Number discrepancyLineNumber, Number blockSeq, String blockId,
				String element, String serialId, String userStamp);
	void insertDefaultBlockStatus(String disposGlobalId, Number discrepancyLineNumber, String blockId, 
			String element, String userStamp);	
	public List selectHighPriorityBlock(String disposGlobalId, Number discrepancyLineNumber, String siteID);
	
	void updateDiscItemBlockStatus(String disposGlobalId, Number discrepancyLineNumber, String siteId, String userStamp); 
	void updateDiscItemCompBlockStatus(String disposGlobalId, Number discrepancyLineNumber, String userStamp);
	public String selectTextObject(String changeAuthOut, String disInitSysId);
	
	public int updateDiscrepancyItemDisposition(String informationSerialId, String disposGlobalId, Number adjustQuality);
	
	public List selectDiscrepancyMfgAndQaBuyoff(String pieceMark, String planningIBase, Number reportQuantity);
	
    public int updateDiscrepancyComponentInfo(String inhLifeWarnPercent, Number originalRequiredQty, String pieceMark, 
									    		String siteId, Number reportQuantity, String sourceId, String discrepancyComponentId);
    
	public int updateDiscItemBlockStatus(String changeAuthOut, Number qcChangReqFlag, String disInitSysId);
	public boolean isDiscBlockStatusPendingOrComplete(String disposGlobalId, Number discrepancyLineNumber, String planningIBase, String changeAuthOut);
	public void deleteDiscItemBlockStatus(String changeAuthOut, Number qcChangReqFlag, String siteId);

	public List selectInspectionOrderIdfromWorkOrderLot(String dispWorkOrderID);

	public String selectInspectionOrderSampleNo(String dispWorkOrderID,String dispRespWorkSysId, String inspecSource);

	public boolean isDiscrepancySampleExists(String dispWorkOrderID, Number sampleSequence);

	public int updateDiscrepancyItemSerial(String repairWip, Number disPartRecNo, String dispWorkOrderID, 
			Number discrChangReqFlag, String disDisPartNumWip, String disReject, String workLocCenId, 
			String workProcCenId, String userStampSR);

	public List selectAllOrdersInHierarchy(String oreationgSequenceID);

	public List selectSampleNumberFromParentOrder(String IFinish, String procElem, String partIdDI);

	public List selectSampleNumberFromDispositionOrder(String outQSource, String disQya2, String disQya3);

	public List selectInspectionOrderFromOriginalOrder(String inspNonCon);

	public List selectSampleNoUsedInRelatedReworkOrder(String operatorCode, String orderId);

	public List selectDiscrepancyOrCAQueues(String sFQDispositionQueue);
	
	public List selectDiscrepancySamples(String disposGlobalId, Number discrepancyLineNumber);
	
	public Map selectDiscReportHeaderInfo(String dispWorkOrderID, Number disPartRecNo);
	
	public int updateDispositionTask(String disposGlobalId);
	
	public List selectDiscBlockMode(String disposGlobalId, Number discrepancyLineNumber);
	
	public Map selectDiscrepancyCurrentQueue (String disposGlobalId, Number discrepancyLineNumber);
	
	boolean isExistsPendingBlocks(String disposGlobalId, Number discrepancyLineNumber);
	
	public String selectBlockValidatorClassName(String disposGlobalId, Number discrepancyLineNumber, String blockId);
	public List selectOrderDIsWithControls(String disposGlobalId, Number discrepancyLineNumber, String disPlant, 
			Number infChildOrder, String orderIDHref);
	public int updateDiscrepancyItemOrderId(String changeAuthOut, String qcchangreqFlag, Number qy);
	public String selectDefectClassificationType(String disposGlobalId,
			Number discrepancyLineNumber, String siteId, String userStamp);
	public Map selectDiscrepancyComponentInfo(String disposGlobalId, Number discrepancyLineNumber, String pieceMark);
	public int updateDiscrepancyComponentDisposition(String disRandomNo, Number dataCellId, String changeAuthOut, String disInitSysId,
			  String discRef, String disDisPartNumWip, String disposGlobalId);

	public boolean selectIsDiscItemBlockHiddenInAllQueue(String changeAuthOut, Number qcChangReqFlag, String disInitSysId);
	public List selectRemainingDIUnitsForBuyoff(String disposGlobalId, Number infChildOrder, String parentOrd, String siteId, Number dataBaseMp4db,
					String planningIBase);
	public Map selectBlockStatusFlagForDI(String disposGlobalId, Number discrepancyLineNumber, String siteId);
	public List selectBlockIdNameList(String disposGlobalId, Number discrepancyLineNumber);
	public Number selectConsumedPartQtyForUnit(String disposGlobalId, String disingwip, String disingitem,
		      String disingrev, String disingnomdesc, String disingnomversion);

	public String getHighestDiscItemFileRevision(String fileId);
	public void insertDiscrepancyItemAttachment(String disposGlobalId, Number discrepancyLineNumber, String userStamp,
			String fileId, String fileRevision);
	public List selectDiscrepancyItemAttachments(String disposGlobalId, Number discrepancyLineNumber);
	public int deleteDiscrepancyItemAttachment(String disposGlobalId, Number discrepancyLineNumber, String siteId);
	
	public List selectHtrefOperationText(String disposGLobalID, Number disposMaxExecSequence, Number discrepancyLineNumber);
	public List selectOperationBuyoff(String disposGLobalID, Number disposMaxExecSequence, Number discrepancyLineNumber);
	public List selectActiveDiscrepancy(String dispositionTaskOrderId);
	
	/**
	 * selectDiscrepancyRecordIllusObjects
	 * @param mmRefId
	 * @param mmRefElement
	 * @param mmObjectType
	 * @return
	 */
	public List selectDiscrepancyRecordIllusObjects(String mmRefId, String mmRefElement, String mmObjectType);
	/**
	 * selectDiscrepancyIllustrationObjects
	 * @param disprespworkorderid
	 * @param discrepancycomponentline
	 * @param componentPartElement
	 * @param reWoAuthFlag
	 * @return
	 */
	public List selectDiscrepancyIllustrationObjects(String disprespworkorderid, Number discrepancycomponentline, 
			  String componentPartElement,String reWoAuthFlag);
	
	public boolean selectIsMainDiscrepancyCause(String disposGlobalId, Number discrepancyLineNumber, String mainDisFlgCas);
	public boolean selectIsMainDiscrepancyComponent(String disposGlobalId, Number discrepancyLineNumber, String mainDisFlgCom, String flg);
	public void updateMainComponent(String disposGlobalId, Number discrepancyLineNumber);
	public void updateMainCause(String disposGlobalId, Number discrepancyLineNumber);
	public Map selectMainCauseInfo(String disposGlobalId, Number discrepancyLineNumber);
	public String selectMainComponentPartNo(String disposGlobalId, Number discrepancyLineNumber);
	public List selectOtherDiscrepancyComponentInformation(String disposGlobalId, Number discrepancyLineNumber);
	
	public List selectInspectionOrders(String serialId, Number lotQty);
	public List selectActiveDiscrepancyOnInspOrder(String inspecDiscrep, String disProcId, Number discrepancyLineNumber);
	public Number selectItemUnits(String discItemLineQuantitySampled, Number discrepancyLineNumber);
	public boolean selectDiscrepancySampleExists(String multiReferenceOpt, Number inspectionLevel);
	public boolean selectDiscLotWithZeroQtyExists(String disposGlobalId, Number discrapancyLineNumber);
	public Number selectLotAffectedQuantity(String disposGlobalId, Number discrapancyLineNumber);
	public Number selectAffectedQuantityUsingLotNo(String orderId, Number discrapancyLineNumber,
					  String lotId);
	public int updateDiscrepancyItemLot(Number chronixPlantCodeComp, String chronixCategoryDIC, Number discrepancycomponentline);
	public List selectAsWorkedBomInformationForComponentLot(String componentPartNumber,
            String disposiComponentRevision,
            String disposiComponentPartText,
            String disposiComponentShop,
            String disposiComponentArea,
            String componentPartElement);
	public Map selectDispositionOrderInfo(String tuvIniId, Number sampleSequence);
	public boolean selectDiscrepancyItemSerialExists(String itemNewRemovalText, Number rtuLabRepl);
	public List selectDiscrepancyItemsHavingSameInspItem(String armyId, String dlcAccoCds, String frmMaintRegs, Number tuvIniId);
	public void deleteDiscItemBlockStatusWithExcludeBlocks(String disposGlobalId, Number DiscrepancyLineNumber,  String ccFlag);
	
	public List selectActiveDiscrepanciesForWorkOrder(String discrepUnitWO);


	public List selectActiveDiscrepanciesForSerials(String orderId, String itemRev);
	public int updateDiscrepancyItemStatusIfContainsOnlyScrappedUnits(String discrCauseResId, String discrepantQueueId,
            String disTaskDueDateEoplus, Number doncCauseResIdLength);
	public List selectDiscItemBlocksToExclude(String parentDiscId, String dI_groupId, String activeBlocksList, String dIBlock, String dispositionTaskOrderIdRemoved,String dispositionTaskOrderId,Number versionNumber);
	public void copyDiscrepancyRecordMMObjects(String discRespDeliverySerId, String disSubExFlag, String discRef);
	
	boolean checkIfUserHasSecurityGroup(String disposGlobalId, Number discrepancyLineNumber, String userStamp);
	List<Map<String, Number>> selectDiscrepancyRecordMMObjectsDisplayLineNoList(String discRefId, String discRefElement);
	List<Map<String,Number>> selectDiscrepancyMMObjectsDisplayLineNoList(String disprespworkorderid, Number discrepancycomponentline,
			String componentPartElement);
	
	public List selectSupplierForWoDiscrepancy(String disposGlobalId);
	public List selectSupplierForSqaDiscrepancy(String cAusTupper, String disPartRecNo, boolean flag );
	
	public boolean isBlockMandatoryAndPending(String disposGlobalId, Number discrepancyLineNumber, String siteId);
		
	public int selectDiscrepancyItemDistinctLotNoCount(String disposGlobalId, Number discrepancyLineNumber);
	
	public List selectPartNoIncludingComponentFlagYesOrNo(String disposGlobalId, Number discrepancyLineNumber, String userStamp, String siteId);	
	public List<Map<String, Object>> selectDistinctDiscrepancyItemSerialInformation(String disprespworkorderid, Number discrepancycomponentline);
	
	/**
	 * These copy methods return an int count. copyHoldDetail takes the line number as a String.
	 */
	int copyDiscrepancyLienDetail(Number sfqaDispositionTaskid1, String sfqaCreatedOrderId1,String sfqaCreatedOrderId);
	
	int copyHoldDetail(Number sfqaDispositionTaskid1, String sfqaCreatedOrderId1, String sfqaCreatedOrderId, String discrepancyLineNumber, String userStamp);
		
	int copyHoldDetailForNoneUnits(Number sfqaDispositionTaskid,Number sfqaDispositionDeliverySeqNo, String sfqaCreatedOrderId, 
			String discrepancyLineNumber, String userStamp);
	
	List getOldHoldIds(String sfqaCreatedOrderId1);
	
	public int copySerialHoldDetail(String holdId, String siteId);
	
	int copyHoldResourceType(String holdId, String siteId);
	
	List selectDiscrepancyHoldId(String disposGlobalId, Number discrepancyLineNumber);
	
	/**
	 * Deletes serial rows of one component line whose affected quantity is zero.
	 */
	int deleteDiscrepancyItemSerialsForAffectedQtyZero(String disprespworkorderid, Number discrapancycomponentline);
	public List<Map<String, Object>> selectDiscItemByResponsibleLocDeptCenterDetail(String operationProcessID, String orderId); 
	public List<Map<String, Object>>  selectDiscrepancyItemWhichHaveVerifyReworkHold(String discrepantPartNumber, Number discrepancyLineKey, Number revisionNumber, String source);

	 public  List<Map<String, Object>> selectDIForDispOrderWhichHaveVerifyReworkHold(String orderID);

	// ---- creating and changing discrepancies and their lines (the discrepancy services of sfqa,
	// sfor and sfsqa); column values are given as column name to value

	/** Creates a discrepancy (SFQA_DISC_DESC) with the given column values. */
	void insertNewDiscrepancy(String discrepancyId, Map<String, Object> columnValues);

	/** Creates a line of a discrepancy (SFQA_DISC_ITEM) with the given column values. */
	void insertNewDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Map<String, Object> columnValues);

	/** Sets the given columns of a line; returns the number of lines changed. */
	int updateDiscrepancyItemColumns(String discrepancyId, Number discrepancyLineNumber, Map<String, Object> columnValues);

	/** Sets the affected quantity of a line to that of its units, when it has units. */
	int updateDiscrepancyItemAffectedQuantityFromUnits(String discrepancyId, Number discrepancyLineNumber);

	/** The block edit modes (STATUS, BLOCK_ID, EDIT_MODE) of a document type, subtype and workflow. */
	List selectBlockEditModes(String documentType, String documentSubType, String workFlow);

	/** The id of a work location by name; null when it does not exist. */
	String selectWorkLocationId(String workLocation);

	/** The id of a work department by location and name; null when it does not exist. */
	String selectWorkDepartmentId(String workLocation, String workDepartment);

	/** The id of a work center by location, department and name; null when it does not exist. */
	String selectWorkCenterId(String workLocation, String workDepartment, String workCenter);

	/** The text object references (REF_ID, OBJECT_ID) of a text type of a line. */
	List selectDiscItemTextObjectReferences(String discrepancyId, Number discrepancyLineNumber, String textType);

	/** Deletes a text reference of a line. */
	int deleteDiscItemTextReference(String discrepancyId, Number discrepancyLineNumber, String referenceId);

	/** The text object references (REF_ID, OBJECT_ID) of a text type of a discrepancy. */
	List selectDiscTextObjectReferences(String discrepancyId, String textType);

	/** Deletes a text reference of a discrepancy. */
	int deleteDiscTextReference(String discrepancyId, String referenceId);

	/** Deletes the references of disposition instruction texts of lines to a text object. */
	int deleteDiscItemTextObjectReferencesOfObject(String textObjectId);

	/** Adds a part to an operation or step of an order (SFWID_OPER_ITEMS). */
	void insertDispositionPart(String orderId, Number operationKey, Number stepKey, Map<String, Object> columnValues);

	/** Adds a tool to an operation or step of an order (SFWID_OPER_TOOL). */
	void insertDispositionTool(String orderId, Number operationKey, Number stepKey, Map<String, Object> columnValues);

	/** Adds a buyoff to an operation or step of an order (SFWID_OPER_BUYOFF). */
	void insertDispositionBuyoff(String orderId, Number operationKey, Number stepKey, Map<String, Object> columnValues);

	/** Removes a part (by part data collection id) from an operation or step of an order. */
	int deleteDispositionPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId);

	/** Removes a tool (by tool id, or by tool number and change) from an operation or step of an order. */
	int deleteDispositionTool(String orderId, Number operationKey, Number stepKey, String toolId, String toolNumber,
			String toolChange);

	/** Removes a unit of an affected component from a line. */
	int deleteDiscrepancyComponentSerialUnit(String discrepancyId, Number discrepancyLineNumber, String partDataCollectionId,
			String parentLotNumber, String parentSerialNumber, String lotNumber, String serialNumber);

	/**
	 * A unit of an inspection order (UNIT_ID, SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO, SAMPLE_NO) by its
	 * serial or sample number and lot; null when there is none.
	 */
	Map selectInspectionOrderUnit(String inspectionOrderId, String itemId, String serialOrSampleNumber, String lotNumber);

	/**
	 * The quantity that open lines of an inspection order hold for an item without naming its
	 * units; 0 when there is none.
	 */
	Number selectUnidentifiedDiscrepancyQuantity(String inspectionOrderId, String itemId);
}
