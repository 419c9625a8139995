/*
 * Declares the operations an implementing class must supply for corrective action records. These
 * cover tab validators, inserts, updates and deletes of headers, issue descriptions, team members,
 * action items, attachments and comments, task transitions such as completing, returning and
 * reopening, and a few lookups. Every member is abstract, so the type holds no state and imposes
 * no call order of its own. Callers pass all data as positional arguments and get back nothing, a
 * String, a boolean, or a raw List or Map. Most records are addressed by a String division id
 * paired with a CA number, block id or block key.
 */
package com.alvotor.solumina.sfqa.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * No member declares a checked exception, so an implementation can signal failure only through
 * unchecked exceptions. Overloads that share a name always differ in parameter count, so the
 * number of arguments alone selects one, and a null argument never makes a call ambiguous. Because
 * most parameters are String, a swapped pair of arguments still compiles; the comments below note
 * where the order of division and block or CA keys changes between methods.
 */
public interface ICa {

	/**
	 * The division id comes second here, after a process type, and the suffix numbering starts at
	 * 2. Both parameters are String, so the compiler does not catch a swapped pair.
	 */
	void deleteProcessType(String processType2,String divisionId3);
	
	/**
	 * Each validator pair has a two-argument form and a form that adds a raw Map. Because the Map
	 * is untyped, its keys and values are Object and the compiler checks nothing about their
	 * contents. The validators return void, so a caller gets no result value from a check.
	 */
	void validateCaHeaderTab(String caNumber0,String divisionId1);	
	void validateCaHeaderTab(String caNumber0,String divisionId1,Map extParams2);	
	void validateTeamAssignmentTab(String caNumber0,String divisionId1);
	void validateIssueDescriptionTab(String caNumber0,String divisionId1);
	void validateIssueDescriptionTab(String caNumber0,String divisionId1,Map extParams2);	
	void validateRiskAssessmentTab(String caNumber0,String divisionId1);
	void validateInvestigationTab(String caNumber0,String divisionId1);
	void validateAttachmentTab(String caNumber0,String divisionId1);
	void validateTemplateFilesTab(String caNumber0,String divisionId1);
	
	/**
	 * From here the validators are keyed by blockId0 instead of caNumber0. Both are String, so
	 * passing a CA number where a block id is expected compiles without warning.
	 */
	void validateInvestigationActionsTab(String blockId0,String divisionId1);	
	void validateInvestigationInstructionsTab(String blockId0,String divisionId1);
	void validateInvestigationInstructionsTab(String blockId0,String divisionId1,Map extParams2);	
	void validateInvestigationActionImplementationTab(String blockId0,String divisionId1);
	void validateInvestigationActionImplementationTab(String blockId0,String divisionId1,Map extParams2);
	void validateInvestigationActionVerificationTab(String blockId0,String divisionId1);
	void validateInvestigationActionVerificationTab(String blockId0,String divisionId1,Map extParams2);
	void validateRootCauseAnalysisTab(String blockId0,String divisionId1);
	void validateRootCauseAnalysisTab(String blockId0,String divisionId1, Map extParams2);
	
	/**
	 * validateActionPlanTab is keyed by a block id, while the validators after it go back to a CA
	 * number. Among those, only validateEffectivenessVerificationTab has no Map overload.
	 */
	void validateActionPlanTab(String blockId0,String divisionId1);
	void validateInstructionsTab(String caNumber0,String divisionId1);
	void validateInstructionsTab(String caNumber0,String divisionId1,Map extParams2);
	void validateImplementationTab(String caNumber0,String divisionId1);
	void validateImplementationTab(String caNumber0,String divisionId1,Map extParams2);
	void validateVerificationTab(String caNumber0,String divisionId1);
	void validateVerificationTab(String caNumber0,String divisionId1,Map extParams2);
	void validateEffectivenessVerificationTab(String caNumber0,String divisionId1);
	void validateEffectivenessResultTab(String caNumber0,String divisionId1);
	void validateEffectivenessResultTab(String caNumber0,String divisionId1,Map extParams2);
	
	/**
	 * Takes six Strings with the entity id second and the division id fifth, which differs from
	 * the CA-number-then-division order of the validators.
	 */
	void updateProcessType(String processType0,String entityId1,String preCurProcessType2,String preCurCode3,String divisionId4,String queueId5);
    /**
     * The insertCorrectiveAction overloads from here to the nine-argument form have 4, 5, 7, 8 and
     * 9 parameters. The name comes first, the division second and the template id fourth as a
     * Number, so an int argument autoboxes to Integer and is accepted. The two long forms further
     * down put the division first and the template id second instead.
     */
    void insertCorrectiveAction(String correctiveActionName0,String divisionId1,String processTypeID2,Number templateID3);
    void insertCorrectiveAction(String correctiveActionName0,String divisionId1,
			String processTypeID2,Number templateID3,String modifiedBy4);
    void insertCorrectiveAction(String correctiveActionName0,String divisionId1,String processTypeID2,Number templateID3,String modifiedBy4,
    		Date modifyDate5,String extAppName6);
     /**
      * Its first seven parameter types match the seven-argument form (String, String, String,
      * Number, String, Date, String), though the names differ. Adding one more String selects the
      * nine-argument form, which returns a String where this one returns void.
      */
     void insertCorrectiveAction(String caId,String caType,
 			String discrepancyId,Number discrepancyLineNumber,String solutionDescription,
 	    		Date requestedCompletionDate,String calledFrom,String workFlow);
     /**
      * This is the only overload of this name in the first group that returns a String. It adds
      * quId7 and extAppAttr28 to the seven-argument form.
      */
     String insertCorrectiveAction(String correctiveActionName0,String divisionId1,
  			String processTypeID2,Number templateID3,String modifiedBy4,
  	    		Date modifyDate5,String extAppName6,String quId7,String extAppAttr28);
	 /**
	  * This eight-String form and the next one, which appends description8, take a document path
	  * and a related-revision table, attribute and value. The three-argument form takes the file
	  * bytes directly instead.
	  */
	 void insertCAAttachment(String caNumber0,String divisionId1,String queue2,String orignalDocPath3,
			String basePathIndex4,String relatedRevTableName5,
			String relatedRevIdAttributeName6,String relatedRevIdValue7);
	 void insertCAAttachment(String caNumber0,String divisionId1,String queue2,String orignalDocPath3,
				String basePathIndex4,String relatedRevTableName5,
				String relatedRevIdAttributeName6,String relatedRevIdValue7,String description8);
	 void insertCAAttachment(String caNumber0,String divisionId1,byte[] file);
	 /**
	  * Takes only the CA number and division with no attachment key, so its arguments cannot
	  * single out one attachment among several.
	  */
	 void deleteCAAttachment(String caNumber0,String divisionId1);
	 /**
	  * The two updateCAHeader forms place queueId differently: fifth here, third in the
	  * four-argument form. The suffixes 0 and 1 are reused for catTpe0 and catCode1, which are the
	  * third and fourth parameters, so the numbers in names do not mark positions.
	  */
	 void updateCAHeader(String caNumber0,String divisionId1,String catTpe0,String catCode1,String queueId2);
	 void updateCAHeader(String caNumber0,String divisionId1,String queueId2,String modifyBy3);
	 /**
	  * updateCorrectiveActionHeader has forms of 5, 8, 9, 46 and 47 parameters. This one takes a
	  * process type, family and current code. The eight- and nine-argument forms take customer
	  * process type and family, type, customer, plant and an account name, and the nine-argument
	  * form adds naId8; all three use only Strings.
	  */
	 void updateCorrectiveActionHeader(String blockId0,String divisionId1,String processType2,String processFamily3,String currentCode4);
	 void updateCorrectiveActionHeader(String blockId0,String divisionId1,
			 							 String custProcessType2,String custFamily3,
		                                 String type4,String customer5,String plant6,String accName7);	 
	 void updateCorrectiveActionHeader(String blockId0,String divisionId1,
			 							 String custProcessType2,String custFamily3,
		                                 String type4,String customer5,String plant6,String accName7,String naId8);	 
	 /**
	  * Names such as accName and naId appear twice in the list with different suffixes (accName7 and
	  * accName14, naId8 and naId15). Java resolves the arguments by position, so the two slots are
	  * separate values.
	  */
	 void updateCorrectiveActionHeader(String blockId0,String divisionId1,
			 							 String custProcessType2,String custFamily3,
		                                 String type4,String customer5,String plan6,String accName7,String naId8,
		                                 String recName9,String recEmail10,String recTelFax11,String recPhone12,
		                                 String recLanguage13,String accName14,String naId15,String accEmail16,
		                                 String accTelFax17,String recPhone18,String accLangu19,String myEmail20,
		                                 String mphone21,String language22,String processType23,Number proFa24,
		                                 Number curCode25,Number custAmfTS2500Code26,
		                                 Number sent27,
		                                 Number wr28,Date we29,
		                                 Date rem30,
		                                 Date fna31,
		                                 Date vr32,Date vfem33,String vfen34,String vr35,String vrem36,
		                                 String servicesRepairPart37,String comments38,String nApl39,
		                                 String nIdentified40,String nSketch41,String modifiedBy42,
		                                 String status43,
		                                 String partNumber44,String name45);
     /**
      * Matches the 46-parameter form except for the trailing String msbRef, which has no numeric
      * suffix. Positions 25 to 29 are Number and 30 to 34 are Date. vr35 is a String while vr32 is
      * a Date, so the compiler rejects swapping those two. recPhone appears twice, as recPhone12
      * and recPhone18.
      */
     void updateCorrectiveActionHeader(String blockId0,String divisionId1,
			 							 String custProcessType2,String custFamily3,
		                                 String type4,String customer5,String plan6,String accName7,String naId8,
		                                 String recName9,String recEmail10,String recTelFax11,String recPhone12,
		                                 String recLanguage13,String accName14,String naId15,String accEmail16,
		                                 String accTelFax17,String recPhone18,String accLangu19,String myEmail20,
		                                 String mphone21,String language22,String processType23,Number proFa24,
		                                 Number curCode25,Number custAmfTS2500Code26,
		                                 Number sent27,
		                                 Number wr28,Date we29,
		                                 Date rem30,
		                                 Date fna31,
		                                 Date vr32,Date vfem33,String vfen34,String vr35,String vrem36,
		                                 String servicesRepairPart37,String comments38,String nApl39,
		                                 String nIdentified40,String nSketch41,String modifiedBy42,
		                                 String status43,
		                                 String partNumber44,String name45,String msbRef);
	/**
	 * The updateSimpleCAIssueDescription forms have 4, 5, 8 and 9 parameters, and each keeps the
	 * earlier ones in place. Here the block id precedes the division id, the reverse of
	 * updateCAIssueDescription. occurenceDate2 is a Date, and the nine-argument form adds a second
	 * Date, ocDate8.
	 */
	void updateSimpleCAIssueDescription(String blockId0,
			String divisionId1,Date occurenceDate2,
			String link3);
	void updateSimpleCAIssueDescription(String blockId0,
			String divisionId1,Date occurenceDate2,
			String link3,String problemDescription4);
	void updateSimpleCAIssueDescription(String blockId0,
			String divisionId1,Date occurenceDate2,
			String link3,String problemDescription4,String productRef5,
			String assemblyRef6,String lotReference7);
	void updateSimpleCAIssueDescription(String blockId0,
			String divisionId1,Date occurenceDate2,
			String link3,String problemDescription4,String productRef5,
			String assemblyRef6,String lotReference7,Date ocDate8);
    /**
     * The two text fields are in the reverse order from updateSimpleCAIssueDescription:
     * problemDescription3 comes before link4 here, while the update forms put link3 before
     * problemDescription4. Both are String, so arguments given in update order compile and bind
     * each value to the other name.
     */
    void insertSimpleCAIssueDescription(String blockId0,
			String divisionId1,Date occurenceDate2,
			String problemDescription3,String link4,
			Date recurrenceDate5);
     /**
      * The overloads differ only in their trailing Strings: blockId6, none, or an assigned person,
      * group and performer. A seven-argument call therefore selects the blockId form.
      */
     void updateCAEffectiveVerificationInst(Number numQuantityFinishedGoodInspected0,Date dateFinishedGoodInspectionEnd1,
 			String strMailToAddress2,String strSubject3,String strCCAddress4,String strBodyText5,String blockId6);
     /**
      * Differs from the seven-argument form only by dropping the trailing block id. The quantity
      * and date are typed as Number and Date, while the mail fields are Strings.
      */
     void updateCAEffectiveVerificationInst(Number numQuantityFinishedGoodInspected0,
    		 Date dateFinishedGoodInspectionEnd1,
  			String strMailToAddress2,String strSubject3,String strCCAddress4,String strBodyText5);
     /**
      * Replaces the block id with three Strings after the body text. Both this form and the
      * seven-argument one end in Strings, so only the argument count, seven or nine, decides which
      * meaning the trailing values take.
      */
     void updateCAEffectiveVerificationInst(Number numQuantityFinishedGoodInspected0,Date dateFinishedGoodInspectionEnd1,
  			String strMailToAddress2,String strSubject3,String strCCAddress4,String strBodyText5,String assignedPerson6,String assignedGroup7,String strVerificationPerformedBy8);
      /**
       * Takes only a filter and a group name, with none of the quantity, date or mail values of
       * the Inst forms.
       */
      void updateCAEffectiveVerificationResults(String filter0,String groupName1);
 	/**
 	 * Takes only a block id, spelled blockID0, with no division id, unlike both
 	 * assignCorrectiveActionTeamLead forms.
 	 */
 	void assignCorrectiveActionTeamLeadPre(String blockID0);
 	
 	void assignCorrectiveActionTeamLead(String blockId0,String divisionId1);
 	/**
 	 * phone7, fax8 and mobilePhone9 are Number, so callers pass numeric values rather than
 	 * formatted text. nextSessionDate10 and nextPartsDueDate11 are Date, but nextPPAPDate12,
 	 * finalSessionDate13 and finalPPAPDate14 are String and must be turned into text before the
 	 * call.
 	 */
 	void assignCorrectiveActionTeamLead(String blockId0,String divisionId1,String groupId2,String userId3,String teamLeadRole4,String theTeamLead5,String firstName6,Number phone7,Number fax8,Number mobilePhone9, Date nextSessionDate10,Date nextPartsDueDate11,String nextPPAPDate12,String finalSessionDate13,String finalPPAPDate14,String fRLogin15,String commodityAssignmentForFRTrack16);
    
     /**
      * Both overloads start with String key1. The four-argument form takes two keys, a group name
      * and comments, while the two-argument form takes a key and comments only.
      */
     void verifyCorrectiveActionEffectiveNess(String key1,String key2,String groupName,String effectivenessComments);
     
 	void verifyCorrectiveActionEffectiveNess(String key1,String comments);
 	
 	/**
 	 * The two String forms take nine and ten values. The ten-argument form inserts filter just
 	 * before attachmentType, moving attachmentType from ninth to tenth. completedDate is a String,
 	 * not a Date.
 	 */
 	void insertVerificationAttachment(String suredbid,String divisionId,String verificationType,String assignedGroup,String assignedPerson,
 			String completedBy,String status, String completedDate,String attachmentType);
 	void insertVerificationAttachment(String suredbid,String divisionId,String verificationType,String assignedGroup,String assignedPerson,
 			String completedBy,String status, String completedDate,String filter, String attachmentType);
 	/**
 	 * This form starts with the division id and ends with the raw bytes, while the String forms
 	 * start with suredbid and take the division second.
 	 */
 	void insertVerificationAttachment(String divisionId,String class_id,String type,byte [] file);
 	/**
 	 * The four-argument delete inserts attachmentID second, which shifts verification_id to third
 	 * and verification_type to fourth. All are String, so reusing one form's argument order with
 	 * the other form's count binds values to the wrong names without a compiler error.
 	 */
 	void deleteVerificationAttachment(String divisionId,String verification_id,String verification_type);
 	
 	void deleteVerificationAttachment(String divisionId,String attachmentID,String verification_id,String verification_type);
 	
 /**
  * All four parameters are String, so status and doTask values are not checked by type; the action
  * item key is second.
  */
 void updateActionItemStatus(String divisionId0,String actionItemKey1,String status2,String doTask3);
 
 /**
  * The division id comes first and the block id second, the reverse of
  * updateSimpleCAIssueDescription. This fifteen-String form ends with closedDate, a String. The
  * nineteen-String form keeps these fifteen in place and appends resolution, customerFamily,
  * customerProcess17 and CheckATARequired18.
  */
 void updateCAIssueDescription(String divisionId,String blockId,String capaNumber,String link,String determinedCause,
			String preventativeCorrectiveActionPlan, String caProposedDisposition,String tierIIIMeetingComments,String productionWhereIssue,
			String productionWhenIssue,String containedBy,String containmentActionPlan,String lastShipmentVolume,String qualityRemarks,String closedDate); 
    void updateCAIssueDescription(String divisionId,String blockId,String capaNumber,String link,String determinedCause,
      String preventativeCorrectiveActionPlan, String caProposedDisposition,String tierIIIMeetingComments,String productionWhereIssue,
      String productionWhenIssue,String containedBy,String containmentActionPlan,String lastShipmentVolume,String qualityRemarks,String closedDate,String resolution,String customerFamily,String customerProcess17,String CheckATARequired18);
      
 
 /**
  * Takes twenty parameters, block id first and division second. occurrenceDate3 and
  * nextShipmentDate8 are Strings, while ocDate17 and validationTargetDate19 are Dates, so the two
  * occurrence dates take different types in one call.
  */
 void insertCAIssueDescription(String blockId0,String divisionId1,
							String lastShipmentVolume2, String occurrenceDate3,
							String quantityOfSuspect4, String occurrence5,
							String partLocated6, String partDescription7,
							String nextShipmentDate8, String determinedCause9,
							String containedBy10, String preventativeCorrectiveActionPlan11,
							String tierIIIMeetingComments12, String productionWhenIssue13,
							String lp14,String productionWhereIssue15,
							String caProposedDisposition16,Date ocDate17,
							String certainityLevel18,Date validationTargetDate19);
 /**
  * The nine- and ten-String forms put the block id first and sectionName last, and the
  * ten-argument form inserts description just before sectionName. The byte-array form and the
  * delete below take the division id first and the block id second instead.
  */
 void insertCASectionAttachment(String blockId,String divisionId,String queueId,String orignalDocPath,String basePathIndex,String relatedRevTableName,
 String relatedRevIdAttributeName,String relatedRevIdValue,String sectionName);
void insertCASectionAttachment(String blockId,String divisionId,String queueId,String orignalDocPath,String basePathIndex,String relatedRevTableName,
 String relatedRevIdAttributeName,String relatedRevIdValue,String description,String sectionName);
void insertCASectionAttachment(String divisionId,String blockId,String sectionName,byte [] file);
void deleteCASectionAttachment(String divisionId,String blockId,String sectionName);

/**
 * Both forms return a raw List, so elements come back as Object and must be cast by the caller.
 * The second form adds a checkATARequired1 String.
 */
List getIssueDescriptionDetails(String blockId);
List getIssueDescriptionDetails(String blockId,String checkATARequired1);

 /**
  * Takes block id, two process names and then the division. The four-argument
  * updateCorrectiveActionTeamMember has the same shape but takes a group id fourth, so a division
  * id passed there binds to groupId3.
  */
 void assignCorrectiveActionTeamMember(
			String blockID0, String processTypeFamilyName1, String processTypeName2,String divisionId3);
 /**
  * Takes twenty parameters. recipientDateCreated has no numeric suffix, so from accountId14 onward
  * the suffixes lag one behind the position; accountTel18 is the twentieth argument. The long
  * updateCorrectiveActionTeamMember form has the same types in the same order.
  */
 void assignCorrectiveActionTeamMember(
			String blockID0, String customerProcess1, String sicFamily2,String plan3,
                                              String recipientCompName4,String recipientName5,String recipientNaId6,String recipientActNr7,String recipientEmail8,
															String recipientPhone9,Number recipientTelfax10,Number recipientGroupCode11,Number recipientRole12,Date recipientDateModified13,
															Date recipientDateCreated,
															String accountId14,String accountName15,String accountNaId16,String accountEmail17,
															String accountTel18);
 
					

	void updateCorrectiveActionTeamMember(
			String blockID0, String processTypeFamilyName1, String processTypeName2,String groupId3);
	
	void updateCorrectiveActionTeamMember(
			String blockID0, String customerProcess1, String sicFamily2,String plan3,
											String recipientCompName4,String recipientName5,String recipientNaId6,String recipientActNr7,
											String recipientEmail8,String recipientPhone9,Number recipientTelfax10,Number recipientGroupCode11,
											Number recipientRole12,Date recipientDateModified13,Date recipientDateCreated,String accountId14,String accountName15,
											String accountNaId16,String accountEmail17,String accountTel18);
	
	/**
	 * Takes only a block id and a group id, which matches the fourth parameter of the
	 * four-argument update form rather than the division of the assign form.
	 */
	void deleteCorrectiveActionTeamMember(
			String blockID0, String groupId1);

	/**
	 * The createCAInvestigationOrder overloads all return a String. This one starts with the
	 * investigation, the next two with the division and the last with the CA id.
	 */
	String createCAInvestigationOrder(
			String investigation0, String divisionId1, Number investigationOrderId2, String dateIssued3,
            String workflowId4, String materialSamplePicture5,String processLocationId6,Number creatingTime7,String creatingPerson8,String creatingGroup9,String capacity10,Number createdTime11,String inspectionPerson12);
	
	/**
	 * Takes seventeen parameters. occurtime13 and closedTime14 reuse the suffixes of extAppName13
	 * and extAppAttr14 but are the sixteenth and seventeenth arguments. tPhone7 and fax11 are
	 * Number, while tMobile9 and phone10 are String.
	 */
	String createCAInvestigationOrder(
			String divisionId0, String type1, Number firmGroupId2, String userId3,
            String firstName4, String teamLeadRole5,String theTeamLead6,Number tPhone7,String phoneEx8,String tMobile9,String phone10,Number fax11,String email12,String extAppName13,String extAppAttr14,Date occurtime13,
            Date closedTime14);

	/**
	 * This form has 55 parameters.
	 */
	String createCAInvestigationOrder(
			String divisionId0, String type1, Number firmGroupId2, String userId3,
            String firstName4, String teamLeadRole5,String theTeamLead6,Number tPhone7,String phoneEx8,String tMobile9,String phone10,Number fax11,String email12,String extAppName13,String extAppAttr14,String lastName15,Date occurtime16,
            Date closedTime17,String caNumber18,String createdBy19,String createdDate20,String lastModifiedBy21,String lastModDate22,String blockStatus23,String blockId24,String link25,String pindex26,
            String icnId27,String versionNumber28,String locationId29,String contentLocationId30,String routeLocationId31,String folderLocationId32,String name33,String description34,
            Number integerVersion35,Number firstDueInDays36,Number actualCommitDays37,Number finalDueInDays38,Number finalCommitDays39,
            Date firstDueBasis40,Date actualCommitBasis41,Date intialCommitBasis42,Date finalDueBasis43,Date finalCommitBasis44,
            String lastCurrentTask45,String lastOutROSPlannerOrder46,String lastOutHBTAdminPlannerOrder47,String lastOutOverviewPlannerOrder48,String lastOutOverviewCAPlannerOrder49,
            String logonGroup50,String workFlowType51,String forceActionItemType52,String tsStatus53,String tsResult54);
            
	/**
	 * Takes the CA id first and 54 parameters in all; p2, p3, p8 and p9 are not used.
	 */
	String createCAInvestigationOrder(
			String caId, String p2, Number p3, String inspectionType,
            String inspectionOrderType, String itemId,Number quantity,String p8,String p9,String planId,Number planRevision,String notes,String auditedLocation,String auditedDepartment,String auditedCenter,Date scheduledStartDate,
            Date scheduledEndDate,String responsibleUserId,String coordinatorUserId,String ucfInspOrderVch1,String ucfInspOrderVch2,String ucfInspOrderVch3,String ucfInspOrderVch4,String ucfInspOrderVch5,String ucfInspOrderVch6,String ucfInspOrderVch7,
            String ucfInspOrderVch8,String ucfInspOrderVch9,String ucfInspOrderVch10,String ucfInspOrderVch11,String ucfInspOrderVch12,String ucfInspOrderVch13,String ucfInspOrderVch14,String ucfInspOrderVch15,
            Number ucfInspOrderNum1,Number ucfInspOrderNum2,Number ucfInspOrderNum3,Number ucfInspOrderNum4,Number ucfInspOrderNum5,
            Date ucfInspOrderDate1,Date ucfInspOrderDate2,Date ucfInspOrderDate3,Date ucfInspOrderDate4,Date ucfInspOrderDate5,
            String ucfInspOrderFlag1,String ucfInspOrderFlag2,String ucfInspOrderFlag3,String ucfInspOrderFlag4,String ucfInspOrderFlag5,
            String ucfInspOrderVch2551,String ucfInspOrderVch2552,String ucfInspOrderVch2553,String ucfInspOrderVch40001,String ucfInspOrderVch40002);
           
 /**
  * The parameter p8 is typed Date while p4 to p7 are Strings; the implementation uses none of them.
  */
 void insertCaActionItem(String caId,String actionItemNumber,String actionItemTitle,String p4,String p5,String p6,String p7,Date p8,String actionDescription);
 
 /**
  * Has the same parameter types in the same order as the first updateCaActionItemPre and
  * updateCaActionItem forms: eight Strings, a Date, then a String. Its last String is
  * enforcedWaitAfter where those take entityId, so a call can move between these names without a
  * type error. The date-named values before the Date are Strings.
  */
 void insertCaActionItem(String divisionId,String blockId,String status,String estimatedTargetDate,String estimatedCompletionDate,String actualCompletionDate,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,String enforcedWaitAfter);
 
 /**
  * Appends a Number finalDueInDays and a String finalBasisDate, so the basis date is text while
  * tsActionItemExtAppAttr is a Date.
  */
 void insertCaActionItem(String divisionId,String blockId,String status,String estimatedTargetDate,
		 									String estimatedCompletionDate,String actualCompletionDate,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,String enforcedWaitAfter,
		 									Number finalDueInDays,String finalBasisDate);
 
 /**
  * Takes six Strings, then the Number parentActionNumber, then enforcedAfterTask; the division
  * parameter is spelled divisionID.
  */
 void insertCaActionItem(String divisionID,String blockId,String description,String originalActionText,String assignedTo,String assignedGroup,Number parentActionNumber,String enforcedAfterTask);
 
 /**
  * Takes forty-three parameters whose suffixes do not match positions. description3 is the third
  * argument, parentActionNumber2 the seventh, and who23 follows the five Date basis values as the
  * thirty-fourth.
  */
 void insertCaActionItem(String divisionId0,String blockId1,String description3,String originalActionText4, 
   		   String assignedTo5,String assignedGroup6,Number parentActionNumber2,String enforcedAfterTask7, 
   		   String enforcedAfterBlock8,String tsAct9,String tsActionInvolvedDatabase10,
   		   String tsLink111,String creatingGroup12,String engineId13,
  		 String assignedDate14,String targetDate15,String estimatedCompletionDate16,
  		 String actualCompletionDate17,String tsActionType18,String tsRiskAssessmentReference19,
  		 String tsBumpState20,
  		String defectId21,String defectPrincipal22,
  		Number firstDueInDays24,Number actualCommitDays25,Number intialCommitDays26,
  		Number finalDueInDays27,Number finalCommitDays28,
  		 Date firstDueBasis29,Date actualCommitBasis30,Date intialCommitBasis31,
  		 Date finalDueBasis32,Date finalCommitBasis33,
  		 String who23,String logonGroup34,String tsDynamicFieldCardinality35, 
  		String startedFromRAT36,String tsRATReference37,
  		String whoCreatedTheOriginal38,String workFlowType39,String forceActionItemType40,
  		String tsStatus41,String tsResult42);
 
 /**
  * The first three updateCaActionItemPre overloads take the same parameters as the first three
  * updateCaActionItem overloads below, each ending with entityId. Keep the two families aligned
  * when changing either one.
  */
 void updateCaActionItemPre(String divisionId,String blockId,String status,String estimatedTargetDate,String estimatedCompletionDate,String actualCompletionDate,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,String entityId);
 
 /**
  * enforcedWaitAfter is seventh here, before assignedToPrincipalName, but last in the ten-argument
  * insertCaActionItem. The two lists therefore differ from the seventh position on, and arguments
  * cannot be copied across by position.
  */
 void updateCaActionItemPre(String divisionId,String blockId,String status,String estimatedTargetDate,String estimatedCompletionDate,String actualCompletionDate,String enforcedWaitAfter,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,String entityId);
 
 /**
  * Appends a Number finalDueInDays and a String finalBasisDate after entityId, in the same way the
  * twelve-argument insertCaActionItem extends its ten-argument form.
  */
 void updateCaActionItemPre(String divisionId,String blockId,String status,String estimatedTargetDate,
		 						String estimatedCompletionDate,String actualCompletionDate,String enforcedWaitAfter,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,
		 						String entityId,Number finalDueInDays,String finalBasisDate);
 
 /**
  * Takes forty-eight parameters: the thirteen of the previous form followed by the detail fields.
  * The later run of five Numbers starts with parentActionNumber and omits finalDueInDays, which
  * already appears twelfth. No updateCaActionItem form in this interface has this list.
  */
 void updateCaActionItemPre(String divisionId,String blockId,String status,String estimatedTargetDate,
		 						String estimatedCompletionDate,String actualCompletionDate,String enforcedWaitAfter,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,
		 						String entityId,Number finalDueInDays,String finalBasisDate,
		 						String description,String originalActionText,String assignedTo,String assignedGroup,String enforcedAfterTask,
		 						String enforcedAfterBlock,String tsAct,String tsActionInvolvedDatabase,String tsLink1,String creatingGroup,
		 						String engineId,String tsActionType,String riskAssessmentReference,String tsBumpState,String defectId,
		 						Number parentActionNumber,Number firstDueInDays,Number actualCommitDays,Number intialCommitDays,Number finalCommitDays,
		 						Date firstDueBasis,Date actualCommitBasis,Date intialCommitBasis,Date finalDueBasis,Date finalCommitBasis,
		 						String defectPrincipal,String logonGroup,String tsDynamicFieldCardinality,String startedFromRAT,String tsRATReference,
		 						String whoCreatedTheOriginal,String workFlowType,String forceActionItemType,String tsStatus,String tsResult);

 /**
  * Takes forty-five parameters. It is the long updateCaActionItem form with a Date modifiedDate
  * inserted seventh, between assignedGroup6 and enforcedAfterTask7, and every later parameter
  * keeps its relative order.
  */
 void updateCaActionItemPre(String divisionId0,String blockId1,String description3,String originalActionText4,
   		   String assignedTo5,String assignedGroup6,Date modifiedDate,String enforcedAfterTask7,Number parentActionNumber2, 
   		   String enforcedAfterBlock8,String tsAct9,String tsActionInvolvedDatabase10,
   		   String tsLink111,String creatingGroup12,String engineId13,
  		 String assignedDate14,String targetDate15,String estimatedCompletionDate16,
  		 String actualCompletionDate17,String tsActionType18,String riskAssessmentReference19,
  		 String tsBumpState20,
  		String defectId21,String defectPrincipal22,String who23,
  		Number firstDueInDays24,Number actualCommitDays25,Number intialCommitDays26,
  		Number finalDueInDays27,Number finalCommitDays28,
  		Date firstDueBasis29,Date actualCommitBasis30,Date intialCommitBasis31,
  		Date finalDueBasis32,Date finalCommitBasis33,
  		String logonGroup34,String tsDynamicFieldCardinality35,
  		String startedFromRAT36,String tsRATReference37,
  		String whoCreatedTheOriginal38,String workFlowType39,String forceActionItemType40,
  		String tsStatus41,String tsResult42, String entityId43);
 
	/**
	 * entityId is the tenth argument here but the eleventh in the two forms that follow, because
	 * they insert enforcedWaitAfter before assignedToPrincipalName.
	 */
	void updateCaActionItem(String divisionId,String blockId,String status,String estimatedTargetDate,String estimatedCompletionDate,String actualCompletionDate,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,String entityId);
	
	void updateCaActionItem(String divisionId,String blockId,String status,String estimatedTargetDate,String estimatedCompletionDate,String actualCompletionDate,String enforcedWaitAfter,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,String entityId);
	
	void updateCaActionItem(String divisionId,String blockId,String status,String estimatedTargetDate,
								String estimatedCompletionDate,String actualCompletionDate,String enforcedWaitAfter,String assignedToPrincipalName,String tsActionItemExtAppName,Date tsActionItemExtAppAttr,
								String entityId,Number finalDueInDays,String finalBasisDate);
	
	
	/**
	 * Places enforcedAfterTask before parentActionNumber, the reverse of the order in the
	 * eight-argument insertCaActionItem overload.
	 */
	void updateCaActionItem(String divisionID,String blockId,String description,String originalActionText,String assignedTo,String assignedGroup,String enforcedAfterTask,Number parentActionNumber,String entityId);

	/**
	 * Takes forty-four parameters. Compared with the 43-parameter insertCaActionItem,
	 * enforcedAfterTask7 precedes parentActionNumber2 and who23 comes before the Numbers instead
	 * of after the Dates. entityId43 is appended, and tsRiskAssessmentReference19 is named
	 * riskAssessmentReference19 here.
	 */
	void updateCaActionItem(String divisionId0,String blockId1,String description3,String originalActionText4,
	   		   String assignedTo5,String assignedGroup6,String enforcedAfterTask7,Number parentActionNumber2, 
	   		   String enforcedAfterBlock8,String tsAct9,String tsActionInvolvedDatabase10,
	   		   String tsLink111,String creatingGroup12,String engineId13,
	  		 String assignedDate14,String targetDate15,String estimatedCompletionDate16,
	  		 String actualCompletionDate17,String tsActionType18,String riskAssessmentReference19,
	  		 String tsBumpState20,
	  		String defectId21,String defectPrincipal22,String who23,
	  		Number firstDueInDays24,Number actualCommitDays25,Number intialCommitDays26,
	  		Number finalDueInDays27,Number finalCommitDays28,
	  		Date firstDueBasis29,Date actualCommitBasis30,Date intialCommitBasis31,
	  		Date finalDueBasis32,Date finalCommitBasis33,
	  		String logonGroup34,String tsDynamicFieldCardinality35,
	  		String startedFromRAT36,String tsRATReference37,
	  		String whoCreatedTheOriginal38,String workFlowType39,String forceActionItemType40,
	  		String tsStatus41,String tsResult42, String entityId43);
	
	/**
	 * The target is a Date, and the action item key comes last, after the block id, whereas
	 * updateActionItemStatus takes its key second.
	 */
	void updateActionItemCommitTargetDate(String divisionId,String blockId,Date targetComDate,String actionItemKey);

	 /**
	  * Takes only a division and a block id, with no action item key.
	  */
	 void deleteCaActionItem(String divisionId,String blockId);
	 
	 /**
	  * The times and efforts are passed as Strings, not Date or Number. The seven-argument form
	  * keeps the same positions under shorter names and appends custQSRequired5.
	  */
	 void updateCAInvestAndRCAnalysis(String blockId,String investActCompTime0,String investActAssumedEffort1,
			 						String rcActCompTime2,String rcactAssumedEffort3,String analysis4);

	 void updateCAInvestAndRCAnalysis(String blockId,String investAcTime0,String investAcEffort1, String rcAnTime2,
	                                String rcacEffort3,String analysis4,String custQSRequired5);
	 
	 /**
	  * The block id is named bId here, and both confirmation times are Strings.
	  */
	 void updateCAInvestAndRCAnalysisConfirm(String bId, String investConfirmedAt0,String rcaConfirmedAt1,String chiefPreferedName2,String modiByPrefName3);
	 

	 /**
	  * Takes two CA keys of the same type, original first and reoccurring second, so swapping them
	  * compiles.
	  */
	 void linkToExistingCorrectiveAction(String originalCaKey0,String reoccurringCaKey1);
	
	 void completeCaActionItem(String taskId);
	 
	 /**
	  * Has the same three-String shape as the three-argument generateCorrectiveActionTask: a from
	  * task, a to task and a queue type.
	  */
	 void generateCaActionItem(String fromTaskId, String toTaskId,String queueType);
	 
	 /**
	  * The seven-argument form only appends procCode6. The division id is fourth and spelled
	  * divisionID3.
	  */
	 void returnToPriorCaActionItemTask(String actionItemKey,String priorCaActionItemKey1,String priorComments2,String divisionID3,String currentTaskName4,String priorTaskName5);
	 
	 void returnToPriorCaActionItemTask(String actionItemKey,String priorCaActionItemKey1,String priorComments2,String divisionID3,String currentTaskName4,String priorTaskName5,String procCode6);
	 
	 void completeCorrectiveAction(String taskId,String toStatus);
	 
	 void generateCorrectiveActionTask(
			 							String fromTaskId, String toTaskId, String queueType);
   
	/**
	 * Shares only the name with the three-argument form: it takes a process code and name, the
	 * division and comments rather than task ids.
	 */
	void generateCorrectiveActionTask(
			String processCode0, String processName1, String divisionId2, String comments3);
	
	void reopenCaActionItemTask(String actionItemKey0,String divisionId1,String taskName2,String priorTaskKey3,String priorComments4,String priorTaskType5);
	 
	/**
	 * The six-argument form only appends wait5. cancelOtherAsyncActionItems3 is a String, not a
	 * boolean.
	 */
	void updateDetailActionItemStatus(String divisionId0,String blockId1,String status2,String cancelOtherAsyncActionItems3,String actionItemKey4);
	void updateDetailActionItemStatus(String divisionId0,String blockId1,String status2,String cancelOtherAsyncActionItems3,String actionItemKey4,String wait5);
	
	/**
	 * Takes both a block id and an action item key after the division.
	 */
	void cancelCorrectiveAction(String divisionId,String blockId, String actionItemKey);
	
	/**
	 * Keyed by a task id, while createCaOverdueHold takes a division and a block key.
	 */
	void closeCorrectiveActionOverdueHold(String taskId);
	
	/**
	 * Both forms pass the division, a task key and the prior task key first and then diverge. This
	 * form takes a prior status and comments; the six-argument form takes a task name, an override
	 * status and comments.
	 */
	void returnToPriorCaTask(String divisionId,String taskID,String priorTaskKey,String priorTaskStatus,String priorTaskComments);
	
	void returnToPriorCaTask(String divisionId0,String taskKey1,String priorTaskKey2,String taskName3,String overrideStatus4,String priorComments5);
	
	/**
	 * Takes no arguments and returns nothing, so what it acts on is not chosen by the caller.
	 */
	void alertCaOverdue();
	
	/**
	 * Its two parameters, a String defect id and a Number level, are also the first two of both
	 * insertCorrectiveActionAndIssueDescription forms.
	 */
	void insertCorrectiveActionPre(String ncDefectId,Number ncLevel);
	
	/**
	 * initialDue19 is the only Date among the twenty-one parameters. The 22-argument form appends
	 * extAppName21 and changes nothing before it.
	 */
	void insertCorrectiveActionAndIssueDescription(String ncDefectId0,Number ncLevel,String divisionID2,String alarmedGroup3,String processCode4,String processName5,String processType6,String processFamily7,String elName8,String whoCreatedLabel9,String workAssignmentLabel10,String groupAssignmentLabel11,String partNumber12,String whoAverage13,String workAssignmentAverage14,String groupAssignmentAverage15,String issuedTo16,String engineFlowType17,String initialGateKeeper18,Date initialDue19,String severity20);
	
	void insertCorrectiveActionAndIssueDescription(String ncDefectId0,Number ncLevel,String divisionID2,String alarmedGroup3,String processCode4,String processName5,String processType6,String processFamily7,String elName8,String whoCreatedLabel9,String workAssignmentLabel10,String groupAssignmentLabel11,String partNumber12,String whoAverage13,String workAssignmentAverage14,String groupAssignmentAverage15,String issuedTo16,String engineFlowType17,String initialGateKeeper18,Date initialDue19,String severity20,String extAppName21);
	
	/**
	 * All three insertCaAndIssueDescription forms share their first twenty parameters, ending with
	 * sicType. This form then takes problemStatement, and the 22-argument form inserts
	 * manualLinkToDI20 before it. The 29-argument form adds escalation and waiver fields instead
	 * and is the only one that returns a String.
	 */
	void insertCaAndIssueDescription(String divisionId,Number templateID,String alarmedGroup,String processCode,String processName,String processType,String processFamily,String elName,String tsLink,String productReference,String assemblyReference,String whoCreatedLabel,String workAssignmentLabel,String groupAssignmentLabel,String partNumber,String whoAverage,String engineFlowType,String initialGateKeeper,Date initialDue,String sicType,String problemStatement);

	/**
	 * waiverRejectTargetDate25 and escalateTargetDate26 are Dates, while acceptOrReject21 and
	 * wantToEscalate24 are Strings rather than booleans.
	 */
	String insertCaAndIssueDescription(String divisionId0,Number templateID1,String alarmedGroup2,String processCode3,String processName4,String processType5,String processFamily6,String elName7,String tsLink8,String productReference9,String assemblyReference10,String whoCreatedLabel11,String workAssignmentLabel12,String groupAssignmentLabel13,String partNumber14,String whoAverage15,String engineFlowType16,String initialGateKeeper17,Date initialDue18,String sicType19,String manualLinkToDI20,String acceptOrReject21,String changeActionPlan22,String comments23,String wantToEscalate24,Date waiverRejectTargetDate25,Date escalateTargetDate26,String escalateComments27,String escalateReason28);
	void insertCaAndIssueDescription(String divisionId0,Number templateID1,String alarmedGroup2,String processCode3,String processName4,String processType5,String processFamily6,String elName7,String tsLink8,String productReference9,String assemblyReference10,String whoCreatedLabel11,String workAssignmentLabel12,String groupAssignmentLabel13,String partNumber14,String whoAverage15,String engineFlowType16,String initialGateKeeper17,Date initialDue18,String sicType19,String manualLinkToDI20,String problemStatement21);

	/**
	 * Unlike every validate method, which returns void, this check returns a String.
	 */
	String caCheckValidMode(String blockKey, String divisionId);

	void updateCorrectiveActionCategory(String blockKey,String divisionId,String link,String commodity, String engineeringFamily, String workAssignmentRDM,String workAssignmentRTE,String groupAssignmentRDM,String groupAssignmentRTE,String assemblyGroupReference1);
	
	/**
	 * updateCorrectiveActionType has forms of 9, 10, 13 and 16 Strings, and the tenth argument
	 * differs in each longer form. It is nipeMeetingResult in the 10-argument form and
	 * causeAnalysisId in the 13-argument form. In the 16-argument form it is depSOTYear, which
	 * pushes causeAnalysisId to eleventh.
	 */
	void updateCorrectiveActionType(String blockKey,String divisionId,String link,String workAssignmentWOL,String groupAssignmentWOL,String workAssignmentWOU,String groupAssignmentWOU,String customerClassification,String customerClassVIRF);
	
	void updateCorrectiveActionType(String blockKey,String divisionId,String link,String workAssignmentWOL,String groupAssignmentWOL,String workAssignmentWOU,String groupAssignmentWOU,String customerClassification,String customerClassVIRF,String nipeMeetingResult);
	
	void updateCorrectiveActionType(String blockKey,String divisionId,String link,String workAssignmentWOL,String groupAssignmentWOL,String workAssignmentWOU,String groupAssignmentWOU,String customerClassification,String customerClassVIRF,String causeAnalysisId,String sicPart,String title,String agreedActionPlan);
	
	void updateCorrectiveActionType(String blockKey,String divisionId,String link,String workAssignmentWOL,String groupAssignmentWOL,String workAssignmentWOU,String groupAssignmentWOU,String customerClassification,String customerClassVIRF,String depSOTYear,String causeAnalysisId,String sicPart,String title,String agreedActionPlan,String outsideNipeMeetingTentativeScheduledDate,String outsideNipeFileFolder);
	/**
	 * Takes a resolution and a process instance key after the link. The type confirmation forms
	 * take requester comments and a current task instead, and the five-argument one adds l1NTName.
	 */
	void updateCorrectiveActionCategoryConfirm(String blockKey,String divisionId,String link,String resolution,String processInstanceKey);
	
	void updateCorrectiveActionTypeConfirm(String blockKey,String divisionId,String commentsForRequester,String processCurrentTask);
	
	void updateCorrectiveActionTypeConfirm(String blockKey,String divisionId,String commentsForRequester,String processCurrentTask,String l1NTName);
	
	/**
	 * Takes the division first and the block key second, the reverse of the update methods above,
	 * which put blockKey first.
	 */
	void deleteRelatedCALink(String divisionId,String blockKey);
	
	/**
	 * templateID1 is a Number and recurrencedate5 a Date; the block id comes first and no division
	 * id is passed.
	 */
	void autoCreateCorrectiveAction(String blockId0,Number templateID1,String linkToDI2,String processCode3,String plant4,Date recurrencedate5);
	
	List caLink(String producitKeyForWithdraw);
	
	/**
	 * The block key is third, after the division and a reopened action type, and
	 * originalFinishedDate4 is passed as text.
	 */
	void reopenCorrectiveAction(String divisionId0,String reopenedActionType1,String blockKey2,String status3,String originalFinishedDate4);
	
	void createCaOverdueHold(String divisionId0,String blockKey1);
	// CA Action Item Module
	 void assignCaActionItem(String divisionId0,String xadmPrincipalName1,String processCode2,String defectId3,String processInstanceKey4);
	 
	 void assignCaActionItem(String divisionId0,String principalName1, String os2, String eng3, String osmo4,
				String osmoGroup5, String oswo6, String oswoGroup7);
	
	  
	 
	// CA ACTION PLAN MODULE
	 void displayCASolutionActionPlan(String processKey);
	 
	 /**
	  * Starts with a process key and puts the file bytes third, before the description. The
	  * CA-number byte form near the top takes no description.
	  */
	 void insertCAAttachment(String processKey0,String processTypeName1,byte [] file,String description2);
	 
	 void insertCAAttachment(String processKey0,String processFamilyName1);
	
	 /**
	  * Takes seven parameters, with two division ids side by side, the file bytes fourth and
	  * modifyDate5 as a String.
	  */
	 void insertCASectionAttachment(String divisionId0,String divisionId1,String processEntityId2,byte [] file,String description3,String processTypeName4,String modifyDate5);

	 /**
	  * requestorDueDate is a Date, but verificationInThePast is a String.
	  */
	 void updateActionItemVerificationDueDate(String divisionID0,String processInstanceKey,Date requestorDueDate,String verificationInThePast);
	 
	 /**
	  * Takes fifteen parameters with two Dates, rescateDate fourth and verificationDueDate5
	  * seventh. The suffix 1 is used for both divisionId1 and key1, so suffixes do not give
	  * positions, and every flag is a String.
	  */
	 void updateActionItemToImplORVerif(String processInstanceKey0,String divisionId1,String key1,Date rescateDate,String verificationRequired3,String toImplementationTask4,Date verificationDueDate5,String oos6,String customerData7,String criticalFlag8,String restoreVerificationRequired9,String processCode10,String processName11,String subkey12,String processType13);
	 
	 String getCaActionItemCommentSideNote(String divisionId,String blockId,String linkToDI,String problemStatement);
	 
	 /**
	  * This is the only comments getter with a boolean, readOnly.
	  */
	 String getCaActionItemComments(String caId, String caActionItemId,String section,boolean readOnly,String toolState,String blockId);
	 // Get CA comments according to problem statement.
	 String getCaComments(String divisionId, String blockId,String problemStatement);
	 
	 /**
	  * Unlike the three-argument form, keyed by caId and textTypePattern; toolState is not used.
	  */
	 String getCaComments(String caId, String textTypePattern,String toolState,String blockMode);
	 
	 /**
	  * Takes the block id first and the division second, while deleteCaActionItemComment and
	  * deleteCaComment take the division first. All are String, so keep the order each method
	  * declares.
	  */
	 void insertCaActionItemComment(String blockId,String divisionId,String commentsType,String commentsText,String entityId);
 
	 /**
	  * Takes no division id, while the three-argument getCaComments takes division, block and
	  * problem statement.
	  */
	 void insertCaComment(String blockId,String newComm,String problemStatement);
	 
	 String getCaCommentTextType(String divisionId);
	 
	 void deleteCaActionItemComment(String divisionId,String blockId,String processCode, String entityId);
	 
	 void deleteCaComment(String divisionId,String blockId,String entityId);
	 
	 void linkToDiscItem(String uniqueId0,String ncitemName1,String ncItemField2);
	 
	 /**
	  * Returns nothing, so the caller gets no result value from this check.
	  */
	 void checkCorrectiveActionState(String blockKey);
	 
	 /**
	  * Takes thirty-four parameters, with the division first and the template id second, the
	  * reverse of the short forms. The first twenty-four match the 68-parameter String-returning
	  * form by name and type. At the twenty-fifth they diverge: classification24 is a String here,
	  * where that form has Date dueDate24.
	  */
	 void insertCorrectiveAction(String divisionId0, Number templateID1,
			  String processTypeID2, String correctiveActionName3, String modifiedBy4,
			  String extAppName5, String quId6, String blockStatus7,
			  String processCode8, String processName9,
			  String processType10, String processFamily11, String elName12,
			  String whoCreatedLabel13, String workAssignmentLabel14,
			  String groupAssignmentLabel15, String partNumber16, String link17,
			  Date initialDue18,
			  String customerSite19, String issuedToDivisionId20, String initialGateKeeper21,
			  String sicType22, String summaryAndContainment23,
			  String classification24,
			  Date modifyDate25, Date dueDate26,
			  String manualLinkToDI27, String acceptOrReject28, String changeActionPlan29,
			  String comments30, String wantToEscalate31, String escalateComments32,
			  String escalateReason33);
	 /**
	  * Returns a String from sixty-eight parameters. routeExitDate43, routeClosedDate44 and
	  * shippingDate45 are Strings, while createdDate53 to modifyDate57 are Dates. The quantities
	  * 48 to 52 are Number, so int or double arguments autobox.
	  */
	 String insertCorrectiveAction(String divisionId0, Number templateID1,
				  String processTypeID2, String correctiveActionName3, String modifiedBy4,
				  String extAppName5, String quId6, String blockStatus7,
				  String processCode8, String processName9,
				  String processType10, String processFamily11, String elName12,
				  String whoCreatedLabel13, String workAssignmentLabel14,
				  String groupAssignmentLabel15, String partNumber16, String link17,
				  Date initialDue18,
				  String customerSite19, String issuedToDivisionId20, String initialGateKeeper21,
				  String sicType22, String summaryAndContainment23,
				  Date dueDate24,
				  Date workflowLastModifiedDate25,
				  String classification26,
				  String workflowInstanceName27, String processDescription28,
				  String partServicesOrder29,String whoClosedLabel30, String whoCreatedDivision31,
				  String workAssignmentDivision32, String groupAssignmentDivision33,
				  String workAssignAverageDivision34, String whoClosed35,
				  String contractNumber36,String projectNumber37,String pickWorkAssignment38,
				  String pickWorkAssignmentGroup39, String damageCriteria40,
				  String occurTimeTicks41, String solutionRaaId42,
				  String routeExitDate43, String routeClosedDate44,String shippingDate45,
				  String endOfLineTestResult46, String endOfLineTestGroup47,
				  Number restoredQuantity48, Number scrapQuantity49, Number amfsDamages50,
				  Number contractedHourlyLabor51, Number inventory52,
				  Date createdDate53, Date closedDate54, Date routeEntryDate55,
				  Date ccls56, Date modifyDate57,
				  String plant58,String containmentLocation59,
				  String initialGroupKeeper60,String issuedTo61, String issuedBy62,
				  String supplierCN63,String supplierGN64, String supplierGroupKeeper65,
				  String recipientName66, String production67);
	 	
	 	void insertText(String controlName0,String displayText1);
	 	
	 	
	 	/**
	 	 * The current date is a parameter, so the caller decides which Date is used.
	 	 */
	 	void updateActualCompletionDate(String blockKey0,Date todayDate1);
	 	
	 	/**
	 	 * The check methods return void and the is and can methods return boolean. canUserModify
	 	 * pairs with checkUserCanModify, isUserGateKeeper with checkUserAsGateKeeper, and
	 	 * isUserTeamLead with checkUserAsTeamLeadOrGateKeeper. Use the boolean forms to branch,
	 	 * since the void forms give the caller no result.
	 	 */
	 	void checkCaQueuePrivilege(String caId);
	 	boolean canUserModify(String caId);
	 	void checkUserCanModify(String causeAnalysisId0);
	 	/**
	 	 * Takes no arguments, so the user being checked is not passed in by the caller.
	 	 */
	 	boolean isUserGateKeeper();
	 	void checkUserAsGateKeeper();
	 	boolean isUserTeamLead(String caId);
	 	void checkUserAsTeamLeadOrGateKeeper(String causeAnalysisId0);
	 	/**
	 	 * Both audit queries return raw Lists: this one is keyed by a corrective action key, the
	 	 * next by a principal name.
	 	 */
	 	List getInProcessAuditCAActionItem(String correctiveActionKey0);
	 	List getInProcessAuditCA(String xadmPrincipalName0);
	 	/**
	 	 * Select, insert and delete share the division, cause analysis id and ref_object_id.
	 	 * Insert and delete add ref_object, and only select returns a value, a raw List.
	 	 */
	 	List selectCaMMObjects(String divisionId,String causeAnalysisId,String ref_object_id);
		void insertCaMMObjects(String divisionId,String causeAnalysisId,String ref_object_id,String ref_object);
		void deleteCaMMObjects(String divisionId,String causeAnalysisId,String ref_object_id,String ref_object);
		/**
		 * insertCaTextObject returns void, but updateCaTextObject, with the same three parameters,
		 * returns a raw List.
		 */
		void insertCaTextObject(String divisionId, String causeAnalysisId,String ref_object_id);
		List updateCaTextObject(String divisionId, String causeAnalysisId,String ref_object_id);
		void deleteCaTextObjectReferences(String caId);
		void insertCaFilterContext(String activeModelObject0,String activeModelObjectID1, String user2, String blockId3);
		/**
		 * This insert and the delete below take the same two keys, division then cause analysis
		 * id.
		 */
		void insertCAAffectPerformance(String divisionId,String causeAnalysisId0);	
		void deleteCAAffectPerformance(String divisionId,String causeAnalysisId0);
				void chooseCaNextTab(String tagTabId0,String processInstanceKey1);
				void insertCAInvestigationItem(String divisionId0,String causeAnalysisId1);
				/**
				 * Both forms start with the division and the cause analysis id. The third argument
				 * is noPendingCorrectiveAction2 in one form and operatorName2 in the other, chosen
				 * only by whether a fourth String follows.
				 */
				void completeBlockUdv(String divisionId0,String causeAnalysisId1,String noPendingCorrectiveAction2);
				void completeBlockUdv(String divisionId0,String causeAnalysisId1,String operatorName2,String vprClassicStamp3);
				void caRequestInsert(String blockId0,String divisionId1,String reason2,String processCode3,String processName4);
				void completeTab(String processKey,String nextTabId,String nextStage);
				/**
				 * Takes eleven Strings, with acceptanceFlag a String rather than a boolean.
				 */
				void acceptRejectVerification(String workflow,String taskId,String groupKeeperComment,String userId,String acceptanceFlag,String ownerId,String divAndQuId,String userLanguage,String qualityDirector,String dedicatedCaAssessor,String caTeamLead);
				void updateCARiskAssessment(String causeAnalysisId,String riskLevel,String imTerm1,String occTerm2);
				void updateCaBlockStatusToPending(String caId,String caActionItemId,String blockId,String p4);
				/**
				 * Takes the cause analysis id first and the division last, the reverse of most
				 * methods here.
				 */
				void updateCaBlockStatus(String causeAnalysisId,String blockentities,String blockStatus,String divisionId);
				/**
				 * Returns a raw Map rather than a single id.
				 */
				Map getBlockId(String divisionId,String processcode,String processtype);
				/**
				 * pendingGenerate is one of only two boolean parameters in this interface; the
				 * other is readOnly in getCaActionItemComments.
				 */
				void insertCAActionItemDefaultBlockStatus(String divisionId,String blockId,String causeAnalysisId,boolean pendingGenerate,String actionEntityName);
				/**
				 * lineNumber is a Number, while the object id, item id, task type, status and
				 * document type are Strings.
				 */
				void autoCompleteDIOrCATask(String objectId,Number lineNumber,String caActionItemId,String taskType,String status,String documentType);
				String selectBlockStatusImageForCA(String caId,String blockId,String caActionItemId,String caStatus);
				/**
				 * The one-argument form takes only the tab block id, and the other adds a process
				 * instance id.
				 */
				void collapseAllBlockForCA(String tabBlockId);
				void collapseAllBlockForCA(String tabBlockId,String processInstanceId);
				/**
				 * The Date is supplied by the caller, as in updateActualCompletionDate.
				 */
				void updateCaActualCompDateAndEffVerificationResult(String nextTaskKey0,String queueId1,Date todayDate2);
				List selectCaIllusObjects(String refObjectId0,String refObject1,String objectId2);
                List getCATemplateInfo(String processType0);
                List selectInProcessCorrectiveActions(String divisionId,String workflowRefId);
                /**
                 * Keyed by cause analysis id, whereas getIssueDescriptionDetails is keyed by block
                 * id; both return raw Lists.
                 */
                List getIssueDescriptionDetailsFit(String causeAnalysisId);

                /**
                 * Takes no arguments and returns nothing, so the caller does not choose what is
                 * cleared.
                 */
                void clearCorrectiveActionSessions();
}
