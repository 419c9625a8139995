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
	  
	  public abstract boolean existsQueueWithoutBlock(String discrepancyType, String routeType);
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
	  public abstract int updateDiscrepancyDescription(String status, String userName, 
			 String discrepancyId); 
	  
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
	  public abstract void selectOperationDescriptionExists(String orderId, String operationKey,Number stepKey); 
	  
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
	  public abstract void insertDiscrepancyDesc(String discrepancyId, String newDiscrepancyId,
			                                             String userName);

	  /**
	   * Insert the discrepancy text record.
	   * 
	   * @param newDiscrepancyId id of the new discrepancy the texts are copied to.
	   * @param discrepancyId id of the discrepancy whose texts are copied.
	   * @param userName user who performed the action.
	   */
	  public abstract void insertDiscrepancyText(String newDiscrepancyId,
			                                             String discrepancyId,
			                                             String userName);
	  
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
	  public abstract void insertDiscrepancyAlterationLink(String discAltId, String discrepancyId, Number discrepancyLineNumber,
			                                                       String alterationId);
	  
	  public abstract void deleteDiscrepancyRelatedAlterations(String discrepancyId, Number discrepancyLineNumber);

	  public abstract void deleteDiscrepancyAlterationRelationLink(String discrepancyAlterationType, Number discrepancyId,
	                                                               String alterationIdNo);

	  /**
	   * The discrepancy id is typed Number here while most methods take it as String. A String id
	   * must be converted before this call.
	   */
	  public abstract void insertDiscItem(String newDiscrepancyId, Number newDiscrepancyLineNumber, String discrepancyId, 
			 Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String itemType, 
			 String itemSubType, Number affectedQuantity, String referenceDesignator, String lotFlag, 
			 String serialFlag, String userName, String securityGroup, String uom) ;

	  /**
	   * Overloads the three-argument insertDiscrepancyText above. This form adds a text type
	   * before the user stamp.
	   */
	  public abstract void insertDiscrepancyText(String discrepancyId, String text, 
			                                             String textType, String userName);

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
	   * @param dispositionType disposition type.
	   * @param discrepancyType discrepancy type.
	   * 
	   * @return map containing disposition type details.
	   */
	  public abstract Map selectDispositionType(
			  String dispositionType, String discrepancyType);
	  
	  /**
	   * Returns a Number rather than an int, so a null result is possible when no line matches.
	   * Unboxing it without a check would throw.
	   */
	  public abstract Number selectDiscrepancyLineNumber(String discrepancyId);
	  
	  /**
	   * One of many updateDiscrepancyItem overloads, told apart only by parameter count and types.
	   * Here the line number comes last, after the user stamp.
	   */
	  public abstract int updateDiscrepancyItem(String dispositionType, String dispositionInstructionType, String discrepancyId,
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
	  
	  public abstract Map selectOperationDescription(String orderId, String operationKey, Number stepKey);
	  
	  public abstract Map selectOperationInformation(String orderNumber, String operationNumber);
	  
	  public abstract Map selectStepInformation(String orderNumber, String operationNumber, String stepNumber);
	  
	  /**
	   * Returned as Number and may be null when no rows match. Check for null before unboxing the
	   * sum.
	   */
	  public abstract Number selectAffectedQuantitySum(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectDispositionTypeInformation(String dispositionType, String discrepancyType);
	  
	  public abstract int selectDiscrepancyItemCount(String discrepancyId);
	  
	  public abstract int updateDiscrepancyItemInformation(
			  String discrepancyId,String serialID,String processID,Number lineNumber);
	  
	  public abstract boolean selectSerialDescriptionExists(String discrepancyId);
	  
	  public abstract boolean selectWorkFlowExists( String newTaskType,
				 String queueType, String status);
	  
	  public abstract int updateTaskType(String newTaskType,String taskId);
	  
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
	  
	  public abstract int updateDiscrepancyItemSerial(String newSplitQuantity, String discrepancyId, String discrepancyLineNumber,
			  Number oldLotNumber);
	  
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
	   * Select the discrepancy item row of the given discrepancy line.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return map containing fields.
	   */
	  public abstract Map<String, Object> selectDiscrepancyComponentsItem(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select the affected quantity of the discrepancy component.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param itemId item id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param partDataCollectionId part data collection id.
	   * @param lastInstalledOperationId not used.
	   * 
	   * @return affected quantity.
	   */
	  public abstract Number selectAffectedQuantity(
			  String discrepancyId, Number discrepancyLineNumber, String partDataCollectionId, 
	          String itemId, String lastInstalledOperationId);
	  
	  /**
	   * Select the total affected quantity of the discrepancy component serials.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param itemId item id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param partDataCollectionId part data collection id.
	   * 
	   * @return total affected quantity, 0 when there is none.
	   */
	  public abstract Number selectTotalAffectedQuantity(
			  String discrepancyId, Number discrepancyLineNumber, String partDataCollectionId, 
	          String itemId);
	  
	  /**
	   * Select as-worked bill of material details.
	   * 
	   * @param parentItemId parent item id.
	   * @param unit serial number or lot number of the installed component.
	   * @param orderId not used.
	   * @param flag not used.
	   * @param partDataCollectionId part data collection id.
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param itemId assigned item id.
	   * 
	   * @return list of maps containing as-worked bill of material details.
	   */
	  public abstract List selectAsWorkedBom(
			  String parentItemId, String unit, String orderId, 
	          String flag, String partDataCollectionId, 
	          String discrepancyId, Number discrepancyLineNumber, 
	          String itemId);

	  /**
	   * Select the as-worked item details for the part number, serial number and lot number.
	   * 
	   * @param partNumber part number.
	   * @param serialNumber serial number.
	   * @param lotNumber lot number.
	   * 
	   * Map containing as-worked item details.
	   */
	  public abstract Map selectAsWorkedItem(String partNumber,
	                                             String serialNumber,
	                                             String lotNumber);
	  
	  /**
	   * Select as-worked item for the given part number and unit.
	   * 
	   * @param partNumber part number.
	   * @param unit serial number, or lot number of an item whose serial number is N/A.
	   * 
	   * Map containing as-worked item details.
	   */
	  public abstract Map selectAsWorkedItem(String partNumber,
	                                             String unit);
	  
	  /**
	   * Returns true if the serial component exists for the given input else false.
	   * 
	   * @param discrepancyId The DISC_ID of the component.
	   * @param discrepancyLineNumber The DISC_LINE_NO of the component.
	   * @param parentLotNumber The PARENT_LOT_NO of the component.
	   * @param parentSerialNumber The PARENT_SERIAL_NO of the component.
	   * @param lotNumber The LOT_NO of the component.
	   * @param serialNumber The SERIAL_NO of the component.
	   * @param partDataCollectionId The PART_DAT_COL_ID of the component.
	   * @param itemId The ITEM_ID of the component.
	   * @param isFinalComponentDisposition not used.
	   * 
	   * @return true if the component exists else false.
	   */
	  public abstract boolean selectDiscrepancyComponentSerialExists(
			  String discrepancyId, Number discrepancyLineNumber, String parentLotNumber, 
			  String parentSerialNumber, String lotNumber, 
			  String serialNumber, String partDataCollectionId, 
			  String itemId, String isFinalComponentDisposition);
	  
	  /**
	   * Returns true if the discrepancy item serial exists for given input parameter else false.
	   * 
	   * @param discrepancyId The DISCREPANCY_ID id.
	   * @param discrepancyLineNumber The DISCREPANCY_LINE_NUMBER line number.
	   * @param serialNumber The DISCREPANT_SERIAL_NUMBER of the item serial.
	   * @param lotNumber The LOT_NO of the item serial.
	   * @param unused not used.
	   * 
	   * @return true if the item serial exists else false.
	   */
	  public abstract boolean selectDiscrepancyItemSerialExists(String discrepancyId, 
			                 Number discrepancyLineNumber, String serialNumber, 
			                 String lotNumber,String unused);
	  
	  /**
	   * Inserts discrepancy item serial.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param lotNumber lot number.
	   * @param serialNumber serial number.
	   * @param userName user who inserted the record.
	   * @param affectedQuantity affected quantity.
	   * @param serialId serial id.
	   * @param lotId lot id.
	   * @param unused not used.
	   */
	  public abstract void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, 
			                                           String lotNumber, 
	                                                   String serialNumber, String userName,
	                                                   Number affectedQuantity, String serialId,  String lotId, 
	                                                   String unused);
	  
	  /**
	   * Inserts discrepancy component serial.
	   */
	  public abstract void insertDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber, 
			String tempParentLotNumber, String tempParentSerialNumber, 
		    String itemId, String referenceDesignator, 
		    String tempLotNumber, String tempSerialNumber, 
		    String userName, Number affectedQuantity, String serialId, String lotId, 
		    String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2, String ucfDiscrepancyComponentSrlVch3, 
		    String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1, 
		    Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
		    String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8, 
		    String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10, 
		    String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, 
		    String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15, 
		    Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
		    Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
		    String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3, 
		    String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5, 
		    String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552, 
			String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, 
			String ucfDiscrepancyComponentSrlVch40002, String  partDataCollectionId, 
			String versionNumber, 
			String isFinalComponentDisposition);
	  
	  /**
	   * Returns a single Map, whereas the selectAsWorkedBom overloads return lists.
	   */
	  public abstract Map selectAsWorkedBomFromLot(
			  String parentItemId, String parentSerialNumber, String lotNumber, 
	          String partDataCollectionId, String itemId);
	  
	  /**
	   * Select the as-worked BOM row that installs the component lot at the part data collection
	   * into the parent lot.
	   * 
	   * @param parentItemId parent item id.
	   * @param parentLotNumber parent lot number.
	   * @param lotNumber component lot number.
	   * @param partDataCollectionId part data collection id.
	   * @param itemId assigned item id.
	   * 
	   * Map containing parent serial and lot numbers, lot and serial numbers, parent serial id,
	   * parent lot id and lot id.
	   */
	  public abstract Map selectAsWorkedBomInformation(
			  String parentItemId, String parentLotNumber, String lotNumber, String partDataCollectionId, 
	          String itemId);
	  
	  /**
	   * Select discrepancy item serial details.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return map containing item serial details.
	   */
	  public abstract Map selectDiscrepancyItemSerial(
			  String discrepancyId, Number discrepancyLineNumber);

	  /**
	   * Selects distinct discrepancy item serial details.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return list of maps each map containing item serial details.
	   */
	  public abstract List selectDiscrepancyItemSerials(
			  String discrepancyId, Number discrepancyLineNumber);

	  /**
	   * Returns typed maps keyed by column name. Revision and version narrow the serial and lot
	   * rows of the line.
	   */
	  public abstract List<Map<String, Object>> selectDiscrepancyItemSerialLotIds(
	                                                String discrepancyId,
	                                                Number lineNumber,
	                                                String lotNumber,
	                                                String serialNumber);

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
	  public abstract String selectDiscrepancyLiensOnDIUnit(String itemId, String serialId, String lotId,
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int updateDiscrepancyLienDetail(String discrepancyId, Number lineNumber,
			  String lienId);
	  
	  public abstract int updateHoldDetail(String discrepancyId, Number lineNumber, String lienId);
	  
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
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return list of maps containing component serial details.
	   */
	  public abstract List selectDiscrepancyComponentSerials(
			  String discrepancyId, Number discrepancyLineNumber);
	  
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
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return map containing discrepancy component details.
	   */
	  public abstract Map selectDiscrepancyComponent(
			  String discrepancyId, Number discrepancyLineNumber, 
			  String partDataCollectionId, String itemId, 
	          String unused);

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
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy component item details.
	   */
	  public abstract Map selectDiscrepancyComponentItemDescription(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select discrepancy component information.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param partDataCollectionId part data collection id.
	   * @param itemId item id.
	   * @param unused not used.
	   * 
	   * @return discrepancy component information.
	   */
	  public abstract Map selectDiscrepancyComponentInformation(
			             String discrepancyId, Number discrepancyLineNumber, 
			             String partDataCollectionId, 
			             String itemId, 
			             String unused);
	  
	  /**
	   * Select discrepancy item information.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy component information.
	   */
	  public abstract Map selectDiscrepancyComponentItemInformation(
			             String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Update discrepancy item
	   * 
	   * @param rejectComponentFlag reject component flag to set on the line. 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   */
	  public abstract int updateDiscrepancyItem( String rejectComponentFlag,
			                  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select the item id and stock unit of measure.
	   * 
	   * @param partNumber part number.
	   * @param partChange part change.
	   * 
	   * @return map containing item id and stock unit of measure.
	   */
	  public abstract Map selectItemIdUnitOfMeasure(
			  String partNumber, String partChange);
	  
	  /**
	   * Select the item description of the item id.
	   * 
	   * @param itemId item id.
	   * @param unused not used.
	   * 
	   * @return map containing item description. 
	   */
	  public abstract Map selectItemDescription(
			  String itemId, String unused);

	  /**
	   * Check if the unit of measure counts in whole numbers (format Integer).
	   * 
	   * @param uom unit of measure.
	   * 
	   * @return Y or N, null when the unit of measure does not exist
	   */
	  public abstract String selectIntegerFlag(String uom);

	  /**
	   * Select the item id of the part number and part change.
	   * 
	   * @param partNumber part number.
	   * @param partChange part change.
	   * 
	   * @return item id
	   */
	  public abstract String selectItemId(String partNumber,
	                                              String partChange);
	  
	  /**
	   * Select the operation item for the given planned item and reference designator.
	   * 
	   * @param plannedItemId planned item id.
	   * @param referenceDesignator reference designator.
	   * 
	   * @return operation item details.
	   */
	  public abstract Map selectOperationItem(
			                 String plannedItemId, String referenceDesignator);
	  
	  /**
	   * Insert a record into discrepancy component.
	   */
	  public abstract void insertDiscrepancyComponent(
			  String discrepancyId, Number discrepancyLineNumber, String installItemId, 
			  String tempReferenceDesignator, String userName, String partNumber, 
			  String partChange, String findNumber, String uom, 
			  String referenceSubDesignator, Number affectedQuantity, Number defectCount, 
			  String componentDispositionType, String notes, String tempComponentSerialFlag, 
			  String tempComponentLotFlag, Number cFlags, String ucfDiscrepancyComponentVch1, String ucfDiscrepancyComponentVch2, 
			  String ucfDiscrepancyComponentVch3, String ucfDiscrepancyComponentVch4, Number ucfDiscrepancyComponentNumber1, Date ucfDiscrepancyComponentDate1,
			  String ucfDiscrepancyComponentFlag1, String ucfDiscrepancyComponentVch5, String ucfDiscrepancyComponentVch6, 
			  String ucfDiscrepancyComponentVch7, String ucfDiscrepancyComponentVch8, String ucfDiscrepancyComponentVch9, 
			  String ucfDiscrepancyComponentVch10, String ucfDiscrepancyComponentVch11, String ucfDiscrepancyComponentVch12, 
			  String ucfDiscrepancyComponentVch13, String ucfDiscrepancyComponentVch14, String ucfDiscrepancyComponentVch15, 
			  Number ucfDiscrepancyComponentNumber2, Number ucfDiscrepancyComponentNumber3, Number ucfDiscrepancyComponentNumber4, Number ucfDiscrepancyComponentNumber5,
			  Date ucfDiscrepancyComponentDate2, Date ucfDiscrepancyComponentDate3, Date ucfDiscrepancyComponentDate4, Date ucfDiscrepancyComponentDate5,
			  String ucfDiscrepancyComponentFlag2, String ucfDiscrepancyComponentFlag3, String ucfDiscrepancyComponentFlag4, 
			  String ucfDiscrepancyComponentFlag5, String ucfDiscrepancyComponentVch2551, 
			  String ucfDiscrepancyComponentVch2552, String ucfDiscrepancyComponentVch2553,
			  String ucfDiscrepancyComponentVch40001, String ucfDiscrepancyComponentVch40002, String partDataCollectionId, 
			  String tempComponentSpoolFlag, String tempComponentExpFlag, String tempOptionalDataCollectionFlag1, String tempOptionalDataCollectionFlag2, 
			  String tempOptionalDataCollectionFlag3, String tempOptionalDataCollectionFlag4, String supplierId, String poNumber,
			  String poRelease, String poLineItem, String replacementPartNo, String replacementPartChg,
			  String mainComponentFlag, String lienDiscStopOrders, String lienDiscInheritedStopOrders, 
			  String isFinalComponentDisposition);
	  
	  /**
	   * Overloaded by a two-argument form further down that takes only the discrepancy id and
	   * line.
	   */
	  public abstract List selectLotNumber(String discrepancyId, 
			  Number discrepancyLineNumber, String unused1, String unused2);
	  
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
	  public abstract List selectSerialNumber(String discrepancyId, 
			  Number discrepancyLineNumber, String unused1, String unused2);
	  
	  /**
	   * Updates the discrepancy component serial table as per the given input.
	   * 
	   * @return The update count.
	   */
	  public abstract int updateDiscrepancyComponentSerial(Number affectedQuantity, 
			  String userName, String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2, 
			  String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4, 
			  String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
			  String discrepancyId, Number discrepancyLineNumber,
			  String parentLotNumber, String parentSerialNumber, String itemId, 
			  String referenceDesignator, String lotNumber, 
			  String serialNumber, String ucfDiscrepancyComponentSrlVch6, 
			  String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8, 
			  String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10, 
			  String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
			  Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, 
			  Number ucfDiscrepancyComponentSrlNumber5, Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4,
			  Date ucfDiscrepancyComponentSrlDate5, String ucfDiscrepancyComponentSrlFlag2, 
			  String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551, 
			  String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, 
			  String ucfDiscrepancyComponentSrlVch40002, String partDataCollectionId);
	  
	  /**
	   * Select the affected quantity using the given inputs.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   */
	  public abstract Number selectAffectedQuantity(
			  String discrepancyId, Number discrepancyLineNumber);
	  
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
	   * @param userName The UPDT_USERID value.
	   * @param discrepancyId The DISC_ID value.
	   * @param discrepancyLineNumber The DISCREPANCY_LINE_NUMBER value.
	   */
	  public abstract int updateDiscrepancyItemLineStatus(String lineStatus,
	                                             String userName,
	                                             String discrepancyId,
	                                             Number discrepancyLineNumber);
	  
	  /**
	   * Overloaded further down with an order and operation segment keys plus a text flag.
	   */
	  public abstract String selectDiscrepancyItemTextType(String discrepancyId,
                Number discrepancyLineNumber, String textTypePattern);
	  
	  /**
	   * Selects the discrepancy text for the given discrepancy id, discrepancy line. 
	   * number and text type. 
	   * 
	   * @param discrepancyId The discrepancy id.
	   * @param discrepancyLineNumber The discrepancy line number.
	   * @param textType The text type.
	   * @return the text.
	   */
	  public abstract String selectText(String discrepancyId,
	                                            Number discrepancyLineNumber,
	                                            String textType);
	  
	  /**
	   * Looks up record-level text with no line number, unlike selectText, which needs one.
	   */
	  public abstract String selectDiscrepancyRecordText(
			  String discrepancyId, String textType);
	  
	  public abstract List selectTextAndTextType(String discrepancyId,
			  Number discrepancyLineNumber, String textTypePattern);
	  
	  public abstract String selectDiscrepancyText(
			  String discrepancyId, String textType);
	  
	  public abstract int updateDiscrepancyItemText(String discDiaAnalysisTextId,
			  Number discrepancyLineNumber, String discDiaPolicyFlag, String discrepancyId);
	  
	  /**
	   * Select the discrepant item.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return map containing discrepant item details.
	   */
	  public Map selectDiscrepancyItem(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Number selectDiscrepancyItemLineNumber(String discrepancyId);
	  
	  /**
	   * Exception is a Boolean wrapper and may be null. Two user stamps are passed, and their
	   * order must be kept.
	   */
	  public void insertDiscrepancyItem(
			  String discrepancyId, Number lineNumber, String firstQueue, 
			  String userName, Number affectedQuantity, Number inspectedQuantity, 
			  String requestingTcode, String title, String orderId, Number operationKey, 
			  String dispositionType, Number discrepancyLineNumber, Boolean exception, 
			  String diWorkFlow, String newDispositionInstructionFlag);
	  		                                                                
	  public void insertDiscrepancyItemProcLocDeptWcs(String newDiscrepancyId, Number newDiscrepancyLineNumber, 
			  String userName, String discrepancyId, Number discrepancyLineNumber);
			  
	  /**
	   * Two-argument overload of updateDiscrepancyDescription. The version number comes first.
	   */
	  public abstract int updateDiscrepancyDescription(String unused, String discrepancyId);
			  
	  /**
	   * Argument order differs from the six-argument insertDiscrepancyDefect below, which takes
	   * the discrepancy id first.
	   */
	  public abstract void insertDiscrepancyDefect(String newDiscrepancyId, Number newDiscrepancyLineNumber, 
			  String userName, String discrepancyId, Number discrepancyLineNumber);
			  
	  public abstract void insertDiscrepancySymptom(String newDiscrepancyId, Number newDiscrepancyLineNumber, String userName,
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract void insertDiscrepancyCause(String newDiscrepancyId, Number newDiscrepancyLineNumber, String userName, 
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Shares its name with the long insertDiscrepancyComponent. This short form takes the
	   * alteration id first and a primitive boolean last.
	   */
	  public abstract void insertDiscrepancyComponent(String discrepancyId, Number newDiscrepancyLineNumber, 
			  String userName, Number discrepancyLineNumber, boolean reWoAuthFlag);

	  public abstract void insertDiscrepancyItemText (
			  String discrepancyId, Number discrepancyLineNumber, String textType, 
			  String userName, String text);
	  
	  /**
	   * Insert task.
	   * 
	   * @param taskId
	   * @param taskType
	   * @param queueType
	   * @param unused1
	   * @param status
	   * @param unused2
	   * @param userName
	   * @param unused3
	   */
	  public abstract void insertTask(
			  String taskId, String taskType, String queueType, 
			  String unused1, String status, String unused2,
			  String userName, String unused3);
	  
	  /**
	   * Insert the disposition task.
	   * 
	   * @param discrepancyId id.
	   * @param discrepancyLineNumber line number.
	   * @param taskId id.
	   * @param userName user who inserted the record.
	   * @param unused not used.
	   */
	  public abstract void insertDispositionTask(
			  String discrepancyId, Number discrepancyLineNumber, String taskId,
			  String userName, String unused);
	  
	  /**
	   * Selects the discrepancy component record based on the line number.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return list of maps containing discrepancy component record.
	   */
	  public abstract List selectDiscrepancyComponentInformation(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Select all discrepancy item serial records for the given discrepancy id and line
	   * number .
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return list of discrepancy item serials.
	   */
	  public abstract List<Map<String, Object>> selectDiscrepancyItemSerialInformation(
                                              String discrepancyId,
                                              Number discrepancyLineNumber);
	  
	  /**
	   * Overload returning a raw List. The two-argument form returns typed maps, and a
	   * five-argument form returns a single Map.
	   */
	  public abstract List selectDiscrepancyItemSerialInformation(
			  String discrepancyId, Number discrepancyLineNumber,
			  String unused1, String unused2);
	  
	  /**
	   * Select the disposition task information.
	   * 
	   * @param taskId task id.
	   * 
	   * @return disposition task information.
	   */
	  public abstract Map selectDispositionTaskInformation(String taskId);
	  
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
	   * @param discrepancyId
	   * @param discrepancyLineNumber
	   * @param noSerial serial number of the units not counted (the N/A placeholder).
	   * 
	   * @return total affected quantity.
	   */
	  public abstract Number selectTotalSQAAffectedQuantity(
	                                String discrepancyId, 
	                                Number discrepancyLineNumber, 
	                                String noSerial);
	  /**
	   * Select discrepancy item description.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * 
	   * @return discrepancy item description.
	   */
	  public abstract Map selectDiscrepancyItemDescription(
			  String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * Check the operation description exists for the given order, operation key and step key.
	   * 
	   * @param orderId order id.
	   * @param operationKey operation key.
	   * @param stepKey step key.
	   * 
	   * @return true if the operation exists else false.
	   */
	  public abstract boolean selectOperationDescriptionExists(
			  String orderId, Number operationKey, Number stepKey);
	  
	  /**
	   * Selects the operation text of the given text type.
	   * 
	   * @param orderId order id.
	   * @param operationKey operation key.
	   * @param stepKey step key.
	   * @param textType text type.
	   * 
	   * @return text.
	   */
	  public abstract String selectText(String orderId,
	                                    Number operationKey,
	                                    Number stepKey,
	                                    String textType);
	  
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
	   * @param orderId order id.
	   * @param operationKey operation key.
	   * @param stepKey step key.
	   * @param textType text type.
	   * @param userName user who inserted the record.
	   * @param text text.
	   * @param alterationId alteration id.
	   * @param discrepancyId
	   * @param discrepancyLineNumber
	   */
	  public abstract void insertOperationText(String orderId,
	                                             Number operationKey,
	                                             Number stepKey,
	                                             String textType,
	                                             String userName,
	                                             String text,
	                                             String alterationId,
	                                             String discrepancyId,
	                                             Number discrepancyLineNumber);
	  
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
			  String orderId, Number operationKey,
	                                                    Number stepKey);
	  
	  public abstract List selectSerialOperationPartInformation(
			  String orderId, String itemId, String referenceDesignator,
	                                                    String partDataCollectionId);
	  
	  public abstract String selectRemoveFlag(String componentDispositionType);
	  
	  /**
	   * Returns a String rather than a boolean, so callers compare the returned value rather than
	   * test it for truth.
	   */
	  public abstract String isComponentRemovalRequired(
			  String discrepancyId, Number discrepancyLineNumber, String componentPartNumber, 
			  String componentPartChange, String componentReferenceDesignator, 
	                                                    Number componentAffectedQuantity, 
	                                                    String componentDispositionType);
	  
	  /**
	   * Returns a String answer, as isComponentRemovalRequired does.
	   */
	  public abstract String isComponentReInstallRequired(String discrepancyId, Number discrepancyLineNumber,
                                                        String componentPartNumber, String componentPartChange,
                                                        String componentReferenceDesignator, Number componentAffectedQuantity,
                                                        String componentDispositionType,
                                                        String replacementPartNumber,
                                                        String replacementPartChange);
	  
	  /**
	   * Select as-worked item for the given part number, serial id and lot id.
	   * 
	   * @param partNumber part number.
	   * @param serialId serial id.
	   * @param lotId lot id.
	   * 
	   * @return as-worked item information.
	   */
	  public abstract Map selectAsWorkedItemInformation(
			  String partNumber, String serialId, String lotId);
	  
	  /**
	   * Select the task id for the given discrepancy id and line number.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber line number.
	   * 
	   * @return task id.
	   */
	  public abstract String selectTaskId(String discrepancyId, String discrepancyLineNumber);
	  
	  /**
	   * Updates the text of the given text type of the discrepancy line.
	   * 
	   * @param text text.
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param textType text type.
	   */
	  public abstract int updateText(
			  String text, String discrepancyId, Number discrepancyLineNumber, 
	          String textType);
	  
	  /**
	   * Updates the operation text of the given text type based on the order id, operation key
	   * and step key.
	   * 
	   * @param text text.
	   * @param orderId order id.
	   * @param operationKey operation key.
	   * @param stepKey step key.
	   * @param textType text type.
	   */
	  public abstract int updateText(
			  String text, String orderId, Number operationKey, 
			  Number stepKey, String textType);
	  
	  /**
	   * Select the discrepancy item details of the discrepancy id and line number.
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
	   * Check the discrepancy item text of the given text type exists.
	   * 
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber discrepancy line number.
	   * @param textType text type.
	   * 
	   * @return true if the discrepancy item text exists else false.
	   */
	  public abstract boolean selectDiscrepancyItemTextExists(
			  String discrepancyId, Number discrepancyLineNumber, String textType);
	  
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
			  String alterationId, String discrepancyId, Number discrepancyLineNumber);
			  
	  /**
	   * Two-argument delete of all component serials on one line. A wider overload narrows by
	   * assembly keys.
	   */
	  public abstract int deleteDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteDiscrepancyComponent(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int deleteDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber, String serialNumber);
	  public abstract int deleteDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteDiscrepancySymptom(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteDiscrepancyDefect(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteDiscrepancyProcess(String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * These return the Boolean wrapper, so a null result is possible. Unboxing without a check
	   * would throw.
	   */
	  public abstract Boolean isDefectExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String processType);
      public abstract Boolean isSymptomExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String procId);
      public abstract Boolean isCauseExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String processType);
	  
	  public abstract int deleteDispositionTask(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteTask(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteDiscrepancyItemChangeLog(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteHtRefereceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber);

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
	   * @param partNumber part number.
	   * @param partChange part change.
	   *
	   * @return map containing item id and stock unit of measure.
	   */
	  public abstract Map selectDistinctItemIdAndStockUom(
			  String partNumber, String partChange);
	  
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
	  
	  public abstract Map<String, Object> selectParentDIComponentLienDiscStopAndLienInhStopValues(String partNumber,
			  String partChange, String orderId, Number operationKey, String partDataCollectionId);
	  
	  public abstract String selectOperationNumber(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectDiscrepancyItemSerialInfo(String discrepancyId, Number discrepancyLineNumber,
			  String lotNumber);
	  
	  /**
	   * The trailing primitive boolean insertFlag cannot be null. Other
	   * insertDiscrepancyItemSerial overloads differ only by argument list.
	   */
	  public abstract void insertDiscrepancyItemSerial(String discrepancyId, Number lineNumber,
			  String userName, Number newSplitQuantity, Number discrepancyLineNumber, String oldLotNumber, String newLotNumber,
			  String newLotId, String newSerialId, boolean insertFlag);
	  
	  public abstract void insertDiscrepancyItemSerialWithSerial(Number lineNumber, String userName,
			  String discrepancyId, Number discrepancyLineNumber, String serialNumber, String lotNumber);
	  
	  public abstract String selectParentOrderId(String orderId);
	  
	  public abstract int deleteDiscrepancyItemSerialWithSerial(String discrepancyId, Number discrepancyLineNumber,
			  String serialNumber, String lotNumber);
	  
	  public abstract int selectDiscrepancyItemSerialCountWithSerial(String discrepancyId, Number discrepancyLineNumber,
			  String serialId);
	  
	  /**
	   * Overloaded with and without the serial id. Without it, every serial row on the line is
	   * targeted.
	   */
	  public abstract int updateDiscrepancyItemSerial(Number quantity, String discrepancyId,
			  Number discrepancyLineNumber, String lotNumber);
	  
	  public abstract int updateDiscrepancyItemSerial(Number affectedQuantity, String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract void insertDiscrepancyComponentSerial(String discrepancyId, Number lineNumber,
			  String userName, Number discrepancyLineNumber, String oldLotNumber, String newLotNumber);
	  
	  public abstract int updateDiscrepancyLineTitle(String discrepancyId, Number discrepancyLineNumber,
			  String lineTitle, Number inspectedQuantity);
	  
	  public abstract int updateDiscrepancyComponentSerial(Number lineNumber, String discrepancyId,
			  Number discrepancyLineNumber, String serialNumber);
	  
	  public abstract int updateDiscrepancyItem(Number splitQuantity, String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  /**
	   * Overloads selectAsWorkedItem but returns a List of the as-worked items of the part with the
	   * serial number, or lot number of an item whose serial number is N/A.
	   */
	  public abstract List selectAsWorkedItem(String partNumber, Number unit);
	  
	  public abstract boolean isDiscrepancyItemFinal(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectLotNumber(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int deleteHtRefWidOperationText(String orderId, Number operationKey,
			  Number stepKey, String textType);
	  
	  public abstract int deleteOperationText(String orderId, Number operationKey,
			  Number stepKey, String textType);
	  
	  public abstract int deleteSerialOperationItem(String orderId, Number operationKey,
			  Number stepKey, String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int deleteOperationItem(String orderId, Number operationKey,
			  Number stepKey, String unused, String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int deleteOperationItemFromPartDatCol(String operationId, Number operationSequenceId,
			  Number operationRevisionId, String partNumber, String itemType, Number itemNumber);
	  
	  public abstract int updateDiscrepancyItem(Number dispositionType, String dispositionInstructionType, String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract int deleteDiscrepancySymptom(String discrepancyId, Number discrepancyLineNumber,
			  String symptomType);
	  
	  public abstract String selectLotNumberFromDiscrepancyItemSerial(String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract List selectLotNumberListFromDiscrepancyItemSerial(String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract Map selectOrderAndOperationDescription(String orderId, String operationNumber, String siteId);
	  
	  public abstract int updateDiscrepancyItem(String operationNumber, Number operationKey,
			  Number stepKey, String stepNumber, String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectDispositionTask(String discrepancyId, Number discrepancyLineNumber, String taskId);
	  
	  public abstract List selectHtReferenceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			  String textType, String orderId);
	  
	  public abstract int deleteHtReferenceWidOperationText(String orderId, Number operationKey,
			  Number stepKey, String referenceId);
	  
	  public abstract int deleteHtReferenceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			  String textType);
	  
	  public abstract int deleteDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			  String textType);
	  
	  public abstract String selectTaskIdFromDispositionTask(String discrepancyId, Number discrepancyLineNumber,
			  String calledFrom);
	  
	  public abstract int updateDiscrepancyItemDetail(String lineStatus, String userName, String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancyItemExists(String dispositionOrderId, String discrepancyId,
			  Number discrepancyLineNumber, String instructionType);
	  
	  public abstract int deleteDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber, String causeType);
	  
	  public abstract int updateCaDiscrepancyItemInformation(String caId, String discrepancyId, String userName,
			  Number discrepancyLineNumber, String unused);
	  
	  public abstract String selectDiscrepancyLineStatusInformation(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancyItemExists2(String discrepancyId);
	  
	  public abstract boolean selectCauseTypeExistsForAnyOrDIProcess(String discrepancyId, Number discrepancyLineNumber,
			  String causeType);
	  
	  public abstract boolean selectDefectTypeExistsForAnyOrDIProcess(String discrepancyId,
			  Number discrepancyLineNumber, String defectType, String processType);
	  
	  public abstract boolean isDefectTypeExistForDi(String discrepancyId, Number discrepancyLineNumber,
			  String defectType);
	  
	  public abstract boolean isSymptomTypeExistForDi(String discrepancyId, Number discrepancyLineNumber,
			  String symptomType);
	  
	  public abstract boolean selectSymptomTypeExistsForAnyOrDIProcess(String discrepancyId,
			  Number discrepancyLineNumber, String symptomType, String processType);
	  
	  public abstract List selectDefectTypeExists(String processType, String defectType);
	  
	  public abstract int updateDescrepancyDefect(Number discrepancyLineNumber, String discrepancyId,
			  String defectCode, Number respLineNumber, String userStamp);
	  
	  public abstract int deleteDescrepancyDefect(String discrepancyId, Number discrepancyLineNumber,
			  String defectType);
	  
	  public abstract int deleteDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			  String processType);
	  
	  public abstract boolean selectDiscrepancyItemResponseProcessExists(String discrepancyId,
			  Number discrepancyLineNumber, String processType);
	  
	  public abstract void insertDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			  String processType, String userName, String defectType);
	  
	  public abstract void updateDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			  String processId, String userStamp);
	  
	  public abstract void updateRespSupplierLocDeptCenter(String discrepancyId, Number discrepancyLineNumber,
			  String supplierCode, String locationId, String departmentId, String centerId);
	  
	  public abstract Map selectDiscrepancySerialItem(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancyItemComponentSerialExists(String discrepancyId,
			  Number discrepancyLineNumber, String serialId, String lotId);
	  
	  public abstract boolean selectDiscrepancyItemComponentSerialExists(String discrepancyId,
			  Number discrepancyLineNumber, String unitId);
	  
	  public abstract Map selectDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision);
	  
	  public abstract int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String lotNumber, String unused1, String unused2);
	  
	  /**
	   * Declared void despite the select prefix, so it returns nothing to test. Other
	   * selectDiscrepancyItemExists overloads return boolean.
	   */
	  public abstract void selectDiscrepancyItemExists(String dispositionOrderId, String discrepancyId, String discrepancyLineNumber,
			  String instructionType);
	  
	  public abstract List<Map<String, String>> selectRelatedDIExistsOnComponent(String itemId, String serialNumber,
			  String lotNumber, String discrepancyType, String workFlow);
	  
	  public abstract Map selectDiscrepancyItemOrderInformation(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectDistinctDiscrepancyItemSerialDescription(String discrepancyId,
			  Number discrepancyLineNumber);
	  
	  public abstract boolean selectSerialLotInformationExists(String orderId, String lotNumber, String serialNumber);
	  
	  /**
	   * Declared void, unlike the three-argument boolean overload, so no existence answer reaches
	   * the caller.
	   */
	  public abstract void selectSerialLotInformationExists(String orderId, String lotNumber);
	  
	  public abstract String selectDispositionInstructionFlag(String dispositionType, String discrepancyType);
	  
	  public abstract String selectPartNumber(String itemId);
	  
	  public abstract String selectPartNumberOfItemId(String itemId);
	  
	  public abstract Map selectLotDescription(String orderId);
	  
	  public abstract void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String lotNumberValue, String serialNumber, String userName,
			  Number affectedQuantity, String lotIdValue, String serialIdValue, String operationNumber, String ucfDiscrepancyItemSerialVch1,
			  String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4, String ucfDiscrepancyItemSerialVch5,
			  String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9,
			  String ucfDiscrepancyItemSerialVch10, String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13,
			  String ucfDiscrepancyItemSerialVch14, String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1, String ucfDiscrepancyItemSerialFlag2,
			  String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5, Number ucfDiscrepancyItemSerialNumber1,
			  Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5,
			  Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4,
			  Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551, String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553, String ucfDiscrepancyItemSerialVch40001,
			  String ucfDiscrepancyItemSerialVch40002, String unitId, String sampleNumber);
	  
	  public abstract boolean selectSerialDescriptionExists(String orderId, String serialNumber);
	  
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
	  
	  public abstract int updateAsWorkedItem(Number lotQuantity, Number scrapQuantity, String scrapFlag,
			  String status, String partNumber, String lotId, String serialId);
	  
	  public abstract int updateLotDescription(Number lotQuantity, String lotId, String unused);
	  
	  public abstract Number selectMaximumAffectedQuantity(String orderId, String partNumber, String lotId);
	  
	  /**
	   * Returns Number, so a null is possible if no value is produced.
	   */
	  public abstract Number selectNextDiscrepancyItemTextSequence();
	  
	  public abstract void insertDiscrepancyItemTextHistory(Number textSequence, String discrepancyId,
			  Number discrepancyLineNumber, String textType, String text, Date dateStamp, String userId,
			  String versionNumber, String userStamp);
	  
	  public abstract int updateDiscrepancyItemText(String userName, String text, String discrepancyId,
			  Number discrepancyLineNumber, String textType);
	  
	  public abstract Number selectMaximumTextType(String textTypePattern, String orderId);
	  
	  public abstract Map selectDiscrepancyItemSerialInformation(String discrepancyId, Number discrepancyLineNumber,
			  String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision);
	  
	  public abstract String selectItemId(String partNumber, Number partChange);
	  
	  public abstract List selectDiscrepancyItemAndItemSerial(String orderId, String serialId, String lotId);
	  
	  public abstract String selectDiscrepancyOrderId(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectOrderId(String partNumber, String serialId, String lotId,
			  Number operationSequenceId);
	  
	  public abstract List selectDiscrepancyItemInformation(String orderId, String serialId, String lotId);
	  
	  public abstract List selectOrderId(String partNumber, String serialId);
	  
	  public abstract List selectAsWorkedBomInformation(String serialId, String lotId, String itemId);
	  
	  public abstract List selectParentInformation(String serialId, String lotId, String itemId);
	  
	  public abstract List getComponentParentList(String serialId, String lotId, String itemId);
	  
	  public abstract int updateDiscrepancyText(String text, String discrepancyId, String textType);
	  
	  public abstract boolean selectDiscrepancyTypeExists(String discrepancyType);
	  
	  public abstract List selectOperationItem(String discrepancyId, Number discrepancyLineNumber, String plannedItemId,
			  String referenceDesignator, String unused, String partDataCollectionId);
	  
	  public abstract String selectGlobalParameterValue(String parameterName);
	  
	  public abstract List selectCommunicationId(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract List selectDiscrepancyRelSerialNumberLookup(String orderId, String partNumber, String serialId,
			  String lotId);
	  
	  public abstract List selectAsWorkedBom(String unitId, String discItemAffItemId, String discrepantPartNumber,
			  String discItemAffectedItemLotId);
	  
	  public abstract String selectIniType(String discrepancyId);
	  
	  public abstract List selectOrderCDC(String orderId, Number operationSequenceId);
	  
	  public abstract Map selectSerialLotInformation(String orderId, String serialNumber);
	  
	  public abstract List selectAsWorkedBomInformationForUnit(String itemId, String serialId, String lotId,
			  String orderId, String unused);
	  
	  public abstract void insertDiscrepancyDefect(
			  String discrepancyId, Number discrepancyLineNumber, String defectType, 
			  Number defectCount, String userName, String processType);
			  
	  public abstract void insertDiscrepancySymptom(
			  String discrepancyId, Number discrepancyLineNumber, 
			  String symptomType, String userName);
	  
	  public abstract void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			  Number textSequenceId, String userStamp);

	  public abstract void insertDiscrepancyItemText (
			  String discrepancyId, Number discrepancyLineNumber, Number textType,
			  String userName, String text);
	  
	  public abstract List selectTaskId(String discrepancyId, Number discrepancyLineNumber);
			  
	  /**
	   * The unused is a Boolean wrapper and may be null.
	   */
	  public abstract void insertTask(String taskId, String userName,
			  String oldTaskId, Boolean unused,
			  String firstQueue);
		  
	  public abstract void insertDispositionTaskWithOldTaskId(
			  String discrepancyId, Number discrepancyLineNumber, String taskId, String userName, 
			  String oldTaskId);
		  
	  public abstract void insertCommunication(String taskId, String userName, String oldTaskId);
	  
	  /**
	   * Three overloads of selectTextType exist, told apart only by argument count and types.
	   */
	  public List selectTextType(String orderId, Number operationKey,
	          Number stepKey);
	  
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
			  String operationNumber, Number operationKey, 
			  String stepNumber, Number stepKey, Number discrepancyId, String discrepancyLineNumber);
	  
	  public abstract List selectOperTextType(String orderId, Number operationKey, 
			   Number stepKey, String textTypePattern);
	  
	  public abstract List selectOperStepKey(
	                                String disposition, String operId, String procElem, Number procParElem);
	  
	  public abstract List selectTaskIdForDiscrepancyCopy(String discrepancyId, Number discrepancyLineNumber); 
	  
	  public abstract int selectDiscripancyInitiationCount(String disposGlobalId);
	  
	  /**
	   * select web discrepancy item .
	   * 
	   * @param discrepancyId
	   * @param discrepancyLineNumber
	   * @return
	   */
	  public abstract Map selectWebDiscrepancyItem(String discrepancyId,Number discrepancyLineNumber);
	  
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
	  public abstract int updateAlterationId(String newAlterationId, 
	          String orderId, String alterationId);
	  
	  /**
	   * Checks if the disposition block exists.
	   */
	  public abstract boolean selectDispositionBlockExists(String orderId,
	          Number operationKey, 
	          Number stepKey, 
	          String discrepancyId,
	          Number discrepancyLineNumber, String textTypePattern);
	          
	  
	  public abstract String selectDiscrepancyItemTextType(String discrepancyId,
			                                               Number discrepancyLineNumber,
			                                               String orderId,
			                                               Number operationKey,
			                                               Number stepKey,String textTypePattern);
	  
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
	  public abstract Map selectDiscrepancyItem(String orderId,
			                                    Number operationKey,
			                                    Number stepKey,
			                                    String textType);
	  
	  public List selectTextType(String orderId, Number operationKey, 
	          Number stepKey, String discrepancyId, 
	          Number discrepancyLineNumber, String textTypePattern);
	  
	  public int deleteHtReferenceOperationText(String discrepancyId,Number discrepancyLineNumber,
			                                                    String textType);
	  public int deleteDispositionOperationText(String discrepancyId,Number discrepancyLineNumber,
                														String textType);
	  public abstract List selectDiscrepancyItemInfo(
			  String discrapancyId, String discItemAffItemId, String discItemAffectedItemLotId, 
			  String discrepancyTextFlag
			                                                          );
	  public abstract Map selectDispositionOrderNo(String orderId);
	  
	  public abstract Map selectItemTypeSubtype(String partNumber,String partChange);
	 
	  public abstract String selectCorrectiveActionStatus(String caId);
	  
	  
	  public abstract int countProtectedDiscrepancyType(String disposGlobalId, String discrepancyScheme);
	  
	  /**
	   * Selects the discrepancy type information.
	   * 
	   * @param discrepancyType
	   * @return
	   */
	  public abstract Map<String, String> selectDiscrepancyTypeInfo(String discrepancyType);
	  
	  public abstract boolean selectDispExecutionExists(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract Map selectInspectionOrderInfo(String inspectionOrderId);
	  public abstract Map selectRejectWorkLocDeptCenter(String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
	   * The executed quantity is passed as a String, not a Number.
	   */
	  public int updateDiscrepancyItem1(String dispositionOrderId,String discrepancyId,Number discrepancyLineNumber);
	  
	  public abstract int updateDiscrepancyItem(String dispositionOrderId,String alterationId,
				 String dispositionInstructionType,String discrepancyId,Number discrepancyLineNumber);
  
	 	 
	  public abstract boolean selectSerialDescriptionWithSerialStatusExists(String orderId);
	  public abstract String selectSerialLotInformationExist(String orderId,String serialNumber);

	  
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
	  
	  public abstract void insertDiscItemOperTextSubVariable(String discrepancyId,
				Number discrepancyLineNumber, String textType,
				String tag, String value, String referenceId,
				String objectId, String userName,
				String lastAction);
	  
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
	  
	  public abstract int deleteDiscItemSubVarible(String discrepancyId,
                                                   Number discrepancyLineNumber, String textType);
	  
	  public abstract int updateOrderSubjectDiscrepancy(
	          String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int updateOperationSubjectDiscrepancy(
	          String discrepancyId, Number discrepancyLineNumber);
	  
	  /**
       * Returns true if the discrepancy component already exists.
       * 
       * @return true if the discrepant component exists else false.
       */
	  public abstract boolean selectDiscrepancyComponentExists(
                                             String discrepancyId, Number discrepancyLineNumber,
                                             String partDataCollectionId, String itemId,
                                             String finalComponentDispositionFlag);
	  
	  /**
       * Delete the discrepancy order notification record.
       */
	  public abstract int deleteOrderNotification(
			  String orderId, Number operationKey, Number stepKey,
			  String textType);
		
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

	  public Number selectMinActualSerialQty(String discrepancyId,Number discrepancyLineNumber,String itemId);
	 
	  public Map selectDiscrepancyInitiatorInfo(String discItemAffItemId,
                                                                Number discrepancyLineNumber,
                                                                boolean jobAid);
	  
	  public List selectDiscrepancyUpdateUserInfo(String disposGlobalId,
                                                                     Number discrepancyLineNumber);
	  
	  public Map selectCustMaterialReviewUser(String disposGlobalId,
                                                              Number disposLineNumber);
	  
	  public Map selectSupplierPartNumberChange(String discrepancyId,
                                                                Number discrepancyLineNumber,
                                                                boolean unused);
	  
	  public abstract Map selectInspectionOrderInformation(String discrepancyId,
                                                        Number discrepancyLineNumber);
	  
	  public abstract Map selectInspectionInformation(String discrepancyId,
                                                   Number discrepancyLineNumber);
	  
	  public abstract Number selectCompleteQuantity(String inspecId);
	  
	  public String selectCheckListFlag(String inspectionOrderId, String inspectionStepId);
	  
	  /**
	   * Insert a new line of the discrepancy, copied from the given line.
	   *
	   * @param discrepancyId discrepancy id.
	   * @param discrepancyLineNumber line number to copy.
	   * @param newDiscrepancyLineNumber line number of the new line.
	   * @param userName user who inserted the record.
	   * @param affectedQuantity affected quantity.
	   * @param inspectedQuantity inspected quantity.
	   * @param inspectionOrderId inspection order id.
	   * @param firstQueue line status of the new line.
	   * @param instructionType not used.
	   */

	  public abstract void insertDiscrepancyItem(
	         String discrepancyId, Number discrepancyLineNumber,
	         Number newDiscrepancyLineNumber, String userName,
	         Number affectedQuantity, Number inspectedQuantity, String inspectionOrderId, String firstQueue,
	         String instructionType);
	  
	  /**
	   * Inserts discrepancy item text.
	   * @param discrepancyId is discrepancy id.
	   * @param discrepancyLineNumber line number.
	   */
	  public abstract void insertDiscrepancyItemText(String discrepancyId,
                                            Number discrepancyLineNumber,
                                            String textType,
                                            Number unused,
                                            String comment,
                                            String blockId);
	  public abstract void insertCADescription(String toolCode, String chronixPlantCode,
                                          String versionNumber, String userStamp);

	  public abstract List selectCaActionItemId(String disposGlobalId);
	  
	  /**
	   * discrepancyId is a String, and discrepancyLineNumber is a Number.
	   */
	  public abstract boolean checkIfSupplierUser(String discrepancyId, Number discrepancyLineNumber);
	  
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
	  public abstract void insertTask(String taskId, String userName, String oldTaskId, String unused, String firstQueue);
	  
	  public abstract void insertCaTask(String disposSourceInspId, String disposBeginUserId, String reqDate);
	  
	  public abstract void insertTask(String taskId, String disposTodayDate,
                                  String disposGlobalId, String disposSourceInspId, String versionNumber,
                                  String userStamp);
	  
	  public abstract void insertCaActionItemTask(String powerUser, String taskId,
            String disposBeginUserId, String reqDate);
	  public abstract void insertCaCodeXRef(String versionNumber, String userStamp, String dateStamp);
	  
	  public abstract int updateCaId(String caId, String discrepancyId, Number discrepancyLineNumber);
		  
	  public abstract String selectDiscItemSecurityGroup(String disposGlobalId, String siteId, String userStamp);
	  /**
	   * Inserts discrepancy security group.
	   */
	  public abstract void insertDiscrepancySecurityGroup(String table, String discrepancyId,
                                                       Number discrepancyLineNumber, String keyColumn, String keyColumn2,
                                                       String keyValue, Number keyValue2,
                                                       String userName, String source);
	 
	  public abstract String selectInspectionOrderId(String inspectionOrderNumber);

	  public abstract String selectDiscrepancySourceOrderId(
	                                          String discrepancyId,
	                                          Number discrepancyLineNumber);
	  
	  public abstract boolean selectAllUnitsCompleted(
      String discrepancyId, Number discrepancyLineNumber, String orderId );
	  
	  public abstract boolean selectScrapedReworkOrderExists(String orderId,
			  					String orderType, String orderStatus, String serialStatus);
	  
	  public abstract boolean selectSerialNumberExists(String orderId, String serialNumber);

	  public abstract Map selectInspectionOrderUnit(
			  				String inspecId, String inspecSource);
	  public abstract boolean selectDiscComponentSerialExists(String itemId,
			  String serialNumber, String lotNumber, String supplierId );
	  
	  public abstract String selectInspectionOrderUnitId(String inspecId, String inspecSource, String inspecwogroup  );
	  
	  public abstract Map selectDiscComponentSerialDetails(String itemId, String serialNumber, 
			  String  lotNumber, String supplierId, String discrepancyId, Number discrepancyLineNumber);
	  public abstract Map selectSerialLotNo(String disItemAffItemId, String disItemAffectedItemLotId);
	  
	  public abstract void insertItemSupplierData(String disposGlobalId, Number disprespworkqty, 
              String inspSupRecId, String disposDeptId, Number disposDeliverySeqNo, String disReject,
              String versionNumber, String userStamp);
	  
	  public abstract List selectDiscrepancyComponentSerialLot(String disposGlobalId, Number discrapancyComponentLineNumber);
	  
	  public abstract Map selectDiscDescAndSuportData(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int updateDiscDescAndSuportData(String disposGlobalId, Number disposLineNumber,
			  String discDiaPolicyFlag ,String discMonthFailureFlag, String discDiaCost, String disposAssemblyFlag,
			  String disposClassFlag, String disposCompMoveFlag, Date disposCompMoveDate, Date disposCompDueDate,
			  String disposCostRollFlag, String disposCrcUserId, String disposPriId, String disposDaysOverdue,
			  String disposDiaCost, String disposDiaRescText, String disposDiaText, String disposActionFlag, String workPhase);
	  
	  public abstract Map selectAffectedItemInfo(String disposGlobalId, Number disposLineNumber);
	  
	  public abstract Map selectDispositionActionInfo(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int updateDispositionAction(String disposGlobalId, Number disposLineNumber,
			                                      String defaultDispositionActionRank, String disposActionRank,
			                                      String disposActionType, String disposActionRankPriId,
		                                          String userStamp);
	  
	  public abstract Map selectActualConditionInfo(String disposGlobalId, Number disposLineNumber);
	  
	  public abstract String selectDiscInstructionType(String discrepancyId);
	  
	  public abstract Map selectDiscItemSerialDetails(String unitId,
			  String supplierId, String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract int deleteItemSupplierData(String disposGlobalId, Number disprespworkqty, String inspSuppId,
			  String disReject);

	  public abstract int deleteItemSupplierData(String discrepancyId, Number discrepancyLineNumber);

	  public abstract String selectDiscInstructionTypeFromDiscType(String discrepancyType);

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
	   * @param discrepancyId discrepancy Id.
	   * @param discrepancyLineNumber is a discrepancy line number.
	   *
	   * @return true if discrepancy serial lot exists else false.
	   */
	  public abstract boolean selectDiscrepancySerialLotExist(String discrepancyId, Number discrepancyLineNumber,
			  String inspectionOrderId, Number unused1, String unused2);

	  public abstract List selectDiscrepancyItemSerialInfo(String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract boolean selectDiscrepancySerialLotExist(String discrepancyId, Number discrepancyLineNumber,
			  String inspectionOrderId, String unused1, String unused2);
	  public abstract void insertDiscrepancyItemSerial(String disposGlobalId, String versionnumber, Number discrepancyLineNumber,
			  String disItemAffItemId, String userstamp);
	  public abstract String selectInspectionOrderUnitId(String i_inspecId, String i_inspecSource, String i_inspecwogroup, String i_disposRespWorkDept,
              Number i_disposMaxDeliveryNo, String i_disReject );
	  public abstract int deleteDiscrepancyItemSerial(String disposGlobalId, Number discrepancyLineNumber, String disposSerialid,
			  String disReject);
	  public abstract boolean selectInspectionOrderExist(String inspecId, String inspecSource, String disposRespWorkOrg, String disposReceivedItemSerial);
	  public abstract void insertDiscrepancyItemSerialExtension(Number lineNumber, String discrepancyId,
																Number discrepancyLineNumber, String userName, String unitId, Number quantity);
	  public abstract void insertDiscrepancyItemFromOldItemForLotControl(Number lineNumber, 
			  								String discrepancyId, Number discrepancyLineNumber, 
			  								String userName, String lotNumber, Number quantity);
   
	  public abstract int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			  String unitId);
	  
	  public abstract Map selectSerialLotId(String itemId,String serialNumber,
				String lotNumber);
	  
	  public abstract Map selectSerialLotNumber(String serialDescLotID, Number siteId, String retrieveItemSerialStatus);
	  
	  public abstract String selectSupplierCode(String rotName, Number siteID, String retrieveItemSerialStatus, String status);
	  
	  public abstract Map selectUnitId(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId);
	  
	  public abstract  int updateInspectionOrderQty(String inspectionOrderId, Number quantity);
	  
	  public abstract boolean selectStandardOperationExists(String orderId,String serialId, Number termSequence);
	  
	  /**
	   * Returns the affected row count as an int.
	   */
	  public int assignResponsibleSupplier(String supplierId,String userName, String discrepancyId, Number discrepancyLineNumber);
	  
	  public abstract void insertItemSupplierData(String tuvItemId, String disposCoreNewSupp, String versionnumber, Number discrepancyLineNumber,
				                  String dispUserId, String userstamp, Number tuvSalesQty, String suppDueDate);
	  
	  public Map selectDiscrepancyItemHeader(String disposGlobalId, Number discrepancyLineNumber);
	  
	  public String selectLRUSubassemblySerialNo(String disposGlobalId, Number discrapancyLineNumber);
	  
	  public Map selectOverMaxUnderMin(String orderId,Number seqSequence);
	  
	  public List selectPartActionCount(String itemId,String locationId,String supplierCode,Number siteId);
	  
	  public boolean selectPONumberExists(String disposRespPoneNumber, String inspecPoneNo);
	  public Number selectNextDICommentSequenceNumber();
	  
	  public abstract void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
	                            String textType, String userName, String comment, String blockId);
	  
	  public abstract Map selectDiscItemText(String discrepancyId, Number discrepancyLineNumber, String textType);

	  
	  public abstract int deleteDiscItemText(String discrepancyId, Number discrepancyLineNumber, String textType);
  	  public abstract boolean selectAssociatedDiscrepancyExists(String disposGlobalId);

	  public abstract String selectReferenceId(String disposGlobalId, Number disposLineNumber, Number discrapancyLineNumber, String disItemAffItemId);
	  
	  /**
	   * Select whether the workflow of the task type leads from the queue type to the status.
	   * 
	   * @param taskType task type the workflow is for.
	   * @param queueType queue type the workflow leads from.
	   * @param status status the workflow leads to.
	   * 
	   * @return true if exists or else false.
	   */
	  public abstract boolean selectToStatusExistsWithComplete(
			  String taskType, String queueType, String status); 
	  
	  public abstract List selectDiscComponentSerial(
			  String discrepancyId, Number discrepancyLineNumber);

	  public abstract Map selectDiscComponentDetails(String disprespworkorderid, String discrepancycomponentelement, 
			  String discrepancycomponentpartnumber, String discrepancycomponentpartextrevision, String discrepancycomponentpartnomversion, 
			  Number discrepancycomponentline, String discrepancycomponentrevision, String discrepancycomponentnomversion, String engineeringitemversionnumber);
	  public abstract String selectSupplierName(String discrepantPartNo);
	  public abstract boolean selectItemSupplierDataExists(String discrepancyId, Number discrepancyLineNumber);
	  public abstract int deleteLot(String dispWorkOrderID);
	  
	  public List isOrderDispositionOrder( String orderId );
	  public List selectNotCompletedAlterationTaskIds(String orderId, Number orderRevision, String operationId);
	  public abstract Map selectTaskIdForDiscrepancy(String discrepancyId, Number discrepancyLineNumber);
	  public List selectLastOperationsOfOrder(String parentOrderId);
	  
	  public void insertDiscrepancyItemTextSubvariable(String disposGlobalIdSubstituteText, Number textSequenceIdSubstituteText, String textElementSubstituteText,
			  String textIdSubstituteText, Number disprespworkqty);
	  public void insertDiscrepancyItemTextSubvariable(String discrepancyId, Number lineNumber, String userName,
	  		  String sourceDiscrepancyId, Number sourceDiscrepancyLineNumber, String unused);
	  
	  public abstract boolean selectSerialAndLotInformation(String itemId, String partNumber, Number serialLotId, String exceptionFlag);
	  
	  public Map selectReInstallFlag(String componentDispositionType);
	  public List selectActiveDiscrepancy(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber);
	  public List getDiscInstructType(String orderId, Number orderRevision);
	  public Map selectDispTaskInfo(String discrepancyId, Number discrepancyLineNumber);
	  public Map getDefaultDiscrepancyType(String orderId);
	  public Map getDiscrepancyTypeFromOrderDef(String mixedItemId);

	  public void insertDiscrepancyComponentSerial(String discrepancyId, Number lineNumber, 
			  							String userName, Number discrepancyLineNumber, String unitId);
	  public int deleteDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber, String unitId);
	  
	  /**
	   * Each of these four deletes takes the same arguments, and each has a matching
	   * insertRemaining method below for the same kind of record.
	   */
	  public int deleteSerialOperBuyoffInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId, Number affectedQuantity,
			  String orderId, String componentRemovalFlag);//deleting operation buyoff in the disposition block buyoff in DI
	  public int deleteSerialOperDatColInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId, Number affectedQuantity,
			  String orderId, String componentRemovalFlag);//deleting operation DC in the disposition block DC in DI
	  public int deleteSerialOperPartDatColInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId, Number affectedQuantity,
			  String orderId, String componentRemovalFlag);//deleting operation Part DC in the disposition block Part DC in DI
	  public int deleteSerialOperToolDatColInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId, Number affectedQuantity,
			  String orderId, String componentRemovalFlag);//deleting operation Tool DC in the disposition block Tool DC in DI
	  
	  /**
	   * The Tool DC variant below takes a process parent where the other three take an operation
	   * element.
	   */
	  public void insertRemainingSerialsInDispBlockBuyoff(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			  Number affectedQuantity, String orderId, String operationElement, String componentRemovalFlag);//inserting operation buyoff in the disposition block for remaining quantity
	  public void insertRemainingSerialsInDispBlockDC(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			  Number affectedQuantity, String orderId, String operationElement, String componentRemovalFlag);//inserting operation DC in the disposition block for remaining quantity
	  public void insertRemainingSerialsInDispBlockPartDC(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			  Number affectedQuantity, String orderId, String operationElement, String componentRemovalFlag);//inserting operation Part DC in the disposition block for remaining quantity
	  public void insertRemainingSerialsInDispBlockToolDC(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			  Number affectedQuantity, String orderId, String operationElement, String componentRemovalFlag);//inserting operation Tool DC in the disposition block for remaining quantity
	  
	  public List selectIQAcCompAuditDiscItemTask(String disposGlobalId);
	  
	  public void insertDiscrepancyMMObjects(
				String discrepancyId, Number discrepancyLineNumber, String referenceId, 
				String objectId, String blockId, 
				String objectDataCollectionId, String unused1, String unused2,
				String unused3, String unused4, String unused5,
				Number unused6, Number unused7, Number unused8, 
				Date unused9, Date unused10, String unused11, String unused12, 
				String unused13, String unused14,
				String unused15, Number displayLineNumber);
	  public int updateDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, 
          String objectDataCollectionId, Number displayLineNumber);
	  public List selectDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, 
			  String referenceId,String unused);
	  public abstract List selectDiscrepancyRecordMMObjectsImageList(String discrepancyId, String blockId, String unused);
	  public abstract List selectDiscrepancyItemMMObjectsImageList(String discrepancyId, Number discrepancyLineNumber, String blockId, String unused);
	  public abstract int deleteDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, String referenceId, 
	          String unused1, String unused2);
	  public String selectNextSequenceId();
	  public abstract boolean selectDiscrepancyMMObjectExists(String disprespworkorderid, Number disprespdeliveryseqno, String mmObjectElement);
	  public abstract void insertDiscrepancyItemImageList(String newDiscrepancyId, Number newDiscrepancyLineNumber, String userName, 
	          String discrepancyId, Number discrepancyLineNumber);
	  public abstract void insertDiscrepancyRecordMMObjects(String discrepancyId, String referenceId, String objectId, 
				String blockId, String objectDataCollectionId , String unused1, 
				String unused2, String unused3, String unused4,
				String unused5, Number unused6, Number unused7, Number unused8,
				Date unused9, Date unused10, String unused11, String unused12,
				String unused13, String unused14, String unused15, Number displayLineNumber);
	  public abstract int updateDiscrepancyRecordMMObjects(String discrepancyId, String objectDataCollectionId,Number displayLineNumber);
	  public abstract List selectDiscrepancyRecordMMObjects(String discrepancyId, String referenceId, String unused);
	  public abstract int deleteDiscrepancyRecordMMObjects(String discrepancyId, String referenceId, String unused1,
              String unused2);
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
	  public List selectDiscrepancyHolds(String discrepancyId, Number discrepancyLineNumber);
	  
	  public int ChangeAuthorization(String disprespworkorderid, String siteid,
			String disReject, String authorizeId);
	  public abstract int getCauseTypeCount(String discrepancyId, Number discrepancyLineNumber);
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
	void insertDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderNumber); 
	public void insertDefaultBlockStatus(String discrepancyId, Number newDiscrepancyLineNumber, Number oldDiscrepancyLineNumber, String documentType,
				String discrepancyType, String routeType, String excludedBlocks);
	void insertDefaultBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId, 
			String blockStatus, String unused);	
	public List selectHighPriorityBlock(String discrepancyId, Number discrepancyLineNumber, String queueType);
	
	void updateDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId, String blockStatus); 
	void updateDiscItemCompBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockStatus);
	public String selectTextObject(String objectId, String languageCode);
	
	public int updateDiscrepancyItemDisposition(String informationSerialId, String disposGlobalId, Number adjustQuality);
	
	public List selectDiscrepancyMfgAndQaBuyoff(String pieceMark, String planningIBase, Number reportQuantity);
	
    public int updateDiscrepancyComponentInfo(String discrepancyId, Number discrepancyLineNumber, String partDataCollectionId, 
									    		String itemId, Number affectedQuantity, String serialFlag, String lotFlag);
    
	public int updateDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockStatus);
	public boolean isDiscBlockStatusPendingOrComplete(String discrepancyId, Number discrepancyLineNumber, String blockId, String blockStatus);
	public void deleteDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId);

	public List selectInspectionOrderIdfromWorkOrderLot(String dispWorkOrderID);

	public String selectInspectionOrderSampleNo(String dispWorkOrderID,String dispRespWorkSysId, String inspecSource);

	public boolean isDiscrepancySampleExists(String dispWorkOrderID, Number sampleSequence);

	public int updateDiscrepancyItemSerial(String discrepancyId, Number newLineNumber, String userName, 
			Number discrepancyLineNumber, String oldLotNumber, String newLotNumber, String newLotId, 
			String newSerialId, String sampleNumber);

	public List selectAllOrdersInHierarchy(String oreationgSequenceID);

	public List selectSampleNumberFromParentOrder(String IFinish, String procElem, String partIdDI);

	public List selectSampleNumberFromDispositionOrder(String outQSource, String disQya2, String disQya3);

	public List selectInspectionOrderFromOriginalOrder(String orderId);

	public List selectSampleNoUsedInRelatedReworkOrder(String inspectionOrderId, String sampleNumbers);

	public List selectDiscrepancyOrCAQueues(String taskType);
	
	public List selectDiscrepancySamples(String discrepancyId, Number discrepancyLineNumber);
	
	public Map selectDiscReportHeaderInfo(String dispWorkOrderID, Number disPartRecNo);
	
	public int updateDispositionTask(String taskId);
	
	public List selectDiscBlockMode(String disposGlobalId, Number discrepancyLineNumber);
	
	public Map selectDiscrepancyCurrentQueue (String discrepancyId, Number discrepancyLineNumber);
	
	boolean isExistsPendingBlocks(String discrepancyId, Number discrepancyLineNumber);
	
	public String selectBlockValidatorClassName(String disposGlobalId, Number discrepancyLineNumber, String blockId);
	public List selectOrderDIsWithControls(String disposGlobalId, Number discrepancyLineNumber, String disPlant, 
			Number infChildOrder, String orderIDHref);
	public int updateDiscrepancyItemOrderId(String changeAuthOut, String qcchangreqFlag, Number qy);
	public String selectDefectClassificationType(String discrepancyId,
			Number discrepancyLineNumber, String table, String column);
	public Map selectDiscrepancyComponentInfo(String discrepancyId, Number discrepancyLineNumber, String componentDispositionType);
	public int updateDiscrepancyComponentDisposition(String discrepancyId, Number discrepancyLineNumber, String partDataCollectionId, String itemId,
			  String componentDispositionType, String userName, String finalComponentDispositionFlag);

	public boolean selectIsDiscItemBlockHiddenInAllQueue(String changeAuthOut, Number qcChangReqFlag, String disInitSysId);
	public List selectRemainingDIUnitsForBuyoff(String disposGlobalId, Number infChildOrder, String parentOrd, String siteId, Number dataBaseMp4db,
					String planningIBase);
	public Map selectBlockStatusFlagForDI(String discrepancyId, Number discrepancyLineNumber, String blockId);
	public List selectBlockIdNameList(String disposGlobalId, Number discrepancyLineNumber);
	public Number selectConsumedPartQtyForUnit(String parentItemId, String parentSerialNumber, String parentLotNumber,
		      String partDataCollectionId, String lotNumber, String itemId);

	public String getHighestDiscItemFileRevision(String fileId);
	public void insertDiscrepancyItemAttachment(String disposGlobalId, Number discrepancyLineNumber, String userStamp,
			String fileId, String fileRevision);
	public List selectDiscrepancyItemAttachments(String disposGlobalId, Number discrepancyLineNumber);
	public int deleteDiscrepancyItemAttachment(String disposGlobalId, Number discrepancyLineNumber, String siteId);
	
	public List selectHtrefOperationText(String orderId, Number operationKey, Number stepKey);
	public List selectOperationBuyoff(String disposGLobalID, Number disposMaxExecSequence, Number discrepancyLineNumber);
	public List selectActiveDiscrepancy(String inspectionOrderId);
	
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
	public void updateMainCause(String discrepancyId, Number discrepancyLineNumber);
	public Map selectMainCauseInfo(String disposGlobalId, Number discrepancyLineNumber);
	public String selectMainComponentPartNo(String disposGlobalId, Number discrepancyLineNumber);
	public List selectOtherDiscrepancyComponentInformation(String discrepancyId, Number discrepancyLineNumber);
	
	public List selectInspectionOrders(String serialId, Number lotQty);
	public List selectActiveDiscrepancyOnInspOrder(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber);
	public Number selectItemUnits(String discItemLineQuantitySampled, Number discrepancyLineNumber);
	public boolean selectDiscrepancySampleExists(String multiReferenceOpt, Number inspectionLevel);
	public boolean selectDiscLotWithZeroQtyExists(String discrepancyId, Number discrepancyLineNumber);
	public Number selectLotAffectedQuantity(String discrepancyId, Number discrepancyLineNumber);
	public Number selectAffectedQuantityUsingLotNo(String discrepancyId, Number discrepancyLineNumber,
					  String lotNumber);
	public int updateDiscrepancyItemLot(Number quantity, String discrepancyId, Number discrepancyLineNumber);
	public List selectAsWorkedBomInformationForComponentLot(String unused,
            String serialId,
            String lotId,
            String itemId,
            String parentSerialId,
            String parentLotId);
	public Map selectDispositionOrderInfo(String tuvIniId, Number sampleSequence);
	public boolean selectDiscrepancyItemSerialExists(String itemNewRemovalText, Number rtuLabRepl);
	public List selectDiscrepancyItemsHavingSameInspItem(String inspectionOrderId, String inspectionStepId, String inspectionItemId, Number inspectionItemCount);
	public void deleteDiscItemBlockStatusWithExcludeBlocks(String discrepancyId, Number discrepancyLineNumber,  String excludedBlocks);
	
	public List selectActiveDiscrepanciesForWorkOrder(String orderId);


	public List selectActiveDiscrepanciesForSerials(String serialIdList, String lotId);
	public int updateDiscrepancyItemStatusIfContainsOnlyScrappedUnits(String lineStatus, String userName,
            String discrepancyId, Number discrepancyLineNumber);
	public List selectDiscItemBlocksToExclude(String oldRouteType, String routeType, String documentType, String discrepancyType, String queueType,String discrepancyId,Number discrepancyLineNumber);
	public void copyDiscrepancyRecordMMObjects(String newDiscrepancyId, String userName, String discrepancyId);
	
	boolean checkIfUserHasSecurityGroup(String discrepancyId, Number discrepancyLineNumber, String userName);
	List<Map<String, Number>> selectDiscrepancyRecordMMObjectsDisplayLineNoList(String discrepancyId, String referenceId);
	List<Map<String,Number>> selectDiscrepancyMMObjectsDisplayLineNoList(String discrepancyId, Number discrepancyLineNumber,
			String referenceId);
	
	public List selectSupplierForWoDiscrepancy(String disposGlobalId);
	public List selectSupplierForSqaDiscrepancy(String cAusTupper, String disPartRecNo, boolean flag );
	
	public boolean isBlockMandatoryAndPending(String discrepancyId, Number discrepancyLineNumber, String blockId);
		
	public int selectDiscrepancyItemDistinctLotNoCount(String discrepancyId, Number discrepancyLineNumber);
	
	public List selectPartNoIncludingComponentFlagYesOrNo(String disposGlobalId, Number discrepancyLineNumber, String userStamp, String siteId);	
	public List<Map<String, Object>> selectDistinctDiscrepancyItemSerialInformation(String disprespworkorderid, Number discrepancycomponentline);
	
	/**
	 * These copy methods return an int count. copyHoldDetail takes the line number as a String.
	 */
	int copyDiscrepancyLienDetail(Number lineNumber, String lienId,String newLienId);
	
	int copyHoldDetail(Number lineNumber, String lienId, String newLienId, String newHoldId, String oldHoldId);
		
	int copyHoldDetailForNoneUnits(Number lineNumber,Number discrepancyLineNumber, String discrepancyId, 
			String newHoldId, String oldHoldId);
	
	List getOldHoldIds(String lienId);
	
	public int copySerialHoldDetail(String newHoldId, String oldHoldId);
	
	int copyHoldResourceType(String newHoldId, String oldHoldId);
	
	List selectDiscrepancyHoldId(String discrepancyId, Number discrepancyLineNumber);
	
	/**
	 * Deletes serial rows of one component line whose affected quantity is zero.
	 */
	int deleteDiscrepancyItemSerialsForAffectedQtyZero(String disprespworkorderid, Number discrapancycomponentline);
	public List<Map<String, Object>> selectDiscItemByResponsibleLocDeptCenterDetail(String userId, String whereClause); 
	public List<Map<String, Object>>  selectDiscrepancyItemWhichHaveVerifyReworkHold(String orderId, Number operationKey, Number stepKey, String textType);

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
