package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for copying and pasting plan, order, discrepancy and text items between sources and
 * targets.
 */
public interface IPasteDao
{
	/**
	 * Step and limit descriptions are read before the matching insert methods write the copies.
	 */
	public List selectStepDataCollectionDescription(String planID, String planRev, Number stepId, Number dataCollId, Number limsVlyrId);

	public List selectStepDataCollectionLimitDescription(String planId, Number planVersion, Number planRevision, Number stepId, String dataCollId);

	/**
	 * This is a long positional insert, so callers must pass arguments in exactly the declared
	 * order. Several date-typed and number-typed parameters sit next to strings and are easy to
	 * misplace.
	 */
	public void insertStepDataCollection(String workOrder, Number opSequenceNumber, Number operationId, Number planId, String planRev, String dataCollId, String dataCollRev, String dataCollLimLt, String dataCollUseControlled,
			String instructionTxt, Number stepId, String stepRev, String textRev, String revLevel, String recordValidateBy, String validateDt, String limsVlyrId, String limitText, Number limitSeq, String targetInstruction,
			String controlledValue, String financialTxtRev, String lsl, String targetValue, String usl, String robotProgram, String stepLimitId, String seqNumber, String limitFmt, String defDataColl, String defDataCollNo, String limitDesc,
			String ssCode, String stepType, String opType, Number limPFlag, Number limSLF, Number limPLF, Number limUSL, Number limUPF, Date start_date, Date expRatingDt, Date effSource1, Date prodManClkTp, Date nextDtAutoRevDt1,
			String planType, String WIDType, String RWKType, String discType, String partType, String defDataCollRev, String annoRefDivId, String printTypeId, String prodManId, String domainId, String signOff, String partTrace);

	/**
	 * Inserts one limit row for a step data collection; limitSeq is passed as a String here.
	 */
	public void insertStepDataCollectionLimit(String workOrder, Number plan_id, Number operation_id, Number step_id, String stepRev, String dataCollId, String dataCollRev, String limslvlyr_id, String limitSeq, String limitText);

	/**
	 * The paste sequence is returned as a String, not a Number.
	 */
	public String selectNextPasteSequence();

	public List selectStepDataCollectionAndLimitDescription(String planID, String planRev, Number stepId, Number workOrder, Number seqPlanID);

	public List selectSerialOperationDescription(String workOrder, Number seqPlanID, Number operSerial);

	public Map selectOperationDescription(String workOrder, Number operationId, Number seqId);

	/**
	 * Same positional rules as insertStepDataCollection. Here targetValue is a Number and several
	 * limit values are Dates.
	 */
	public void insertOperationDataCollection(String seqPlanID, String operationId, Number planId, String planRev, Number rev, String revLev, String rcrdValidBy, String validDate, String dataCollId, String dataCollRev,
			String dataCollUseControlled, String disposition, String dispRevLevel, String discrepancyId, String rcrdValidBy2, String validatedDate, Number OpSeq, String limsLvlyr, Number limitSeq, String limitText, String targetInstruction,
			String controlledValue, String finTxtRev, String lowerSpecLmt, Number targetValue, String upperSpecLmt, String defaultDataColl, String limitFmt, String defDatacollNo, String limitDesc, String encryptFld, String receipId,
			String budDateRev, String collectionDt, String actualValue, String cmntTxtRev, String commentId, String etchRef, String fdRef, String formulaCalaulatedValuLow, String formulaCalculatedValueTarget, Number limPrintSeq, Number limSFrmtLabFlg,
			Number limPValLabFlg, Number limUprLabFlg, Number limUrpPrntLabFlg, Date limStartVldDt, Date limTrgtVal, Date limUrpVal, Date limcurrRcrdFlg, Date stdrefTextvldDt, String formulaCalculatedValueUpper, String OpDatacollId,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String createdBy, String updatedBy);

	public void insertSerialOperationDataCollection(String seqPlanId, Number operationsId, Number opSrlno, String dispUseControlled, String discrepancyId, String dataCollVal, Number dataCollMin, Number dataCollMax, String dataCollUseControlled,
			String dataCollDefVal, String datacollval);

	public List selectStepBuyoffDescription(String seqPlanId, String planRev, Number operationId, Number workOrder, Number buyOffId);

	/**
	 * Positional insert; the Number and Date groups follow all the leading String parameters.
	 */
	public void insertStepBuyoff(String workOrder, Number planId, Number operationId, Number buyoffSequence, String planRevision, String revisionLevel, String stepId, String drawStepRev, String mandatoryOverlookFlag,
			String logicalGroup, String accept, String validatedByUserid, String validatedByPassword, String validatedDate, String actualQtyAccepted, String validatedBy, String state, String uomId, String payPeriodId,
			String rcrdValidBy, String rcrdValidatedBy, String rcrdValidatedByPassword, String rcrdValidatedDt, String crntRcrdFlg, String effToDate, String revisionLevelId, String rcrdCreatedBy, String rcrdUpdatedBy,
			Number buyoffQuantity, Number buyoffSerialNo, Number buyoffUseControlled, Number acceptedSerialCount, Number acceptedQuantity, Date startDt, Date currRecord, Date stdRefTxtVldDt, Date validateDt, Date recordCreateDate, String finTxtRev,
			String planBuyoffSerial, String revLevel, String desigTool, String buyerId, String printCar, String vendCert, String trainerLic, String alertRev, String activeChanged, String bodWarningRev, Number srvcPartOrdctlFlag);

	/**
	 * The accepted quantity is passed twice: as acceptedQuantity (String) and as acceptedQuanity
	 * (Number) at the end.
	 */
	public void insertOperationBuyoff(String workOrder, Number planId, Number opSeqNo, String seqPlanId, String inspectionPoint, String acceptedQuantity, String accepted, String comments, String rejectedQuantity, String buyOffId,
			Number versionNo, String planRev, String revLevel, String operationId, String drawStepRev, String mandoverlookFlag, String logicalGroup, String rcrdValidBy, String valdDate, String cmntTxtRev, String cmntTxtId,
			String actualQuantityAccepted, String validatedBy, String actualQuantityAcceptedSerial, String planBuyoffOpId, String workentrType, String uomId, String payPeriodId, String rcrdCreatedBy, String rcrdUpdatedBy,
			Number mfgVendFlg, Number buyoffSrlNumber, Number buyoffUseControlled, Number deletedRecordFlg, Number acceptedSrnlCnt, Date startDt, Date currRecordFlg, Date stdRefTxtVldDt,
			Date testRsltTrgtVal, Date testRsltUprVal, String rcrdUpdatedDt, String WINoMan, String workOrderComp, String image, String finTxtRev, String brthDate, String gender, String body, String oprtrNm, String finCdSubs,
			String alertRev, Number acceptedQuanity);

	public void insertSerialOperationBuyoff(String workOrder, Number planId, Number OpSeq, String asilReviewedFlag, String warningFlag, String seqPlanId, Number buyoffSrlNo, Number buyoffSequence, String buyoffSerialNo, String mfgVndRev);

	public List selectOperationDataCollectionDescription(String seqPlanId, String trgtVal, Number OpCodDtCollId, Number workOrder);

	public List selectOperationBuyoffDescription(String seqPlanId, String annoRef, Number operationId, Number workOrder);

	public Map selectHtReferenceOperationTextDescription(String annoRef, String textId, Number textRev, Number seqPlanId);

	public Map selectHtReferenceStepTextAndStepRevisionInformation(String annoRef, String textId, Number textRvLvl, Number RvLvl, Number stepRev, Number textRev, Number stepId);

	public Map selectStepDescriptionAndHtReferenceOperationTextInformation(String planId, String drawTxtID, String selectedItem, Number pln_rev_lvl, Number refStepRev, Number drwStpRvLvl, Number stp_rev_lvl);

	/**
	 * The formula copies differ only in their source and target kinds (operation, order or plan);
	 * the description and variable variants take the same arguments.
	 */
	public void copyOperationDataCollectionFormulaDescriptionToPlan(String planID, Number planRev, Number operationID, Number revLine, String revLevel, String stepID, Number stepRevNo, Number refStepRevNo, String RschwardExp);

	public void copyOperationDataCollectionFormulaVariableToPlan(String planID, Number planRev, Number operationID, Number revLine, String revLevel, String stepID, Number stepRevNo, Number refStepRevNo, String formulaId);

	public void copyOrderDataCollectionFormulaDescriptionToOrder(String workOrder, Number woRevsn, Number opNo, String stepId, String operSeardPln, Number woOpRevsn, String woStepRev, Number operationId,
			Number stepRev, String formulaId);

	public void copyOrderDataCollectionFormulaVariableToOrder(String workOrder, Number woRevsn, Number opNo, String stepId, String operSeardPln, Number woOpRevsn, String woStepRev, Number operationId, Number stepRev,
			String formulaId);

	public void copyPlanDataCollectionFormulaDescriptionToOrder(String workOrder, Number woRevsn, Number opNo, String stepId, String operSeardPln, Number woOpRevsn, String woStepRev, Number operationId, Number stepRev,
			Number stepRevLevel, String formulaId);

	public void copyPlanDataCollectionFormulaVariableToOrder(String workOrder, Number woRevsn, Number opNo, String stepId, String operSeardPln, Number woOpRevsn, String woStepRev, Number operationId, Number stepRev,
			Number stepRevLevel, String formulaId);
	
	/**
	 * movePressed tells a move apart from a copy. The same flag appears on the other tool copy
	 * methods.
	 */
	public void copyToolsPlanToPlan(String sectionID, Number planID, Number planRevLevel, Number toolOperRevLevel,  String rsnForChangeID, String rsnForChangeCode, String toolId, 
		String cmntRev, String revLevel, String toolTextID, String toolTxtRev, String toolRevision, Number operationID, Number operRevLevel, Number opStepRev, 
		String fqRtmId, String fqClipBoardRef,boolean movePressed);
	
	public void copyToolsPlanToWid(String workOrder, Number planID, Number woID, String rschID, String operSearchedIn, String WID, Number widRev, 
			String widRevLevel, String mffgVandorID, String textID, String tooltxtID, String toolTxtRev, Number opSeq, Number opRev, Number opWiRev,  
			String fqRtmId, String fqClipBoardRef,boolean movePressed);

	public void insertSerialOperationTool(String workOrder, Number planID, Number OpRev, String rschID, String operSearchedIn,
			String wi_ref_no, String wi_op_rev_no, String tool_id, Number tool_rev_lvl, String valid_cd, Number numberValueEp, Number seq_c_ref, String wiDocRefTxt);

	/**
	 * Overloaded with the four-argument selectToolsInfo below, which takes work order keys
	 * instead.
	 */
	public List selectToolsInfo(String fmNo, String fmRefRssnChnId, Number operationId, Number procStepId, Number fmFewRefRssn);

	public void copyPartsPlanToPlan(String section, Number planId, Number planRevLevel, Number opRev, String rschIdExp, String siqContWid, String partStr, String partTxt, 
			String revLevel, String partId, String partRevId, String partTextRev, Number operationId, Number opRefRsn, Number opStepRev, String fqRtmId, String fqClipBoardRef);

	public void copyPartsPlanToWid(String workOrder, Number planId, Number woRevsn, String searchedOp, String rsptvlyr, String formulaid,   String mtrialUserDesc, Number operSequence, 
			String operationId, String opRev, String opSearchpln, String miFqClpBrdLkp, String consumableBy, Number widRev, Number wiRev, Number partStepRev, String wid_ref_no, String wi_op_rev_no);

	public List selectPartsInfo(String widRefNo, String operSearchedIn, Number fmRefRssnChnId, Number procOpId, Number fqJoinTblOpRfcln);

	public void insertSerialOperationPart(String workOrder, Number planId, Number revsn, String rsptvlyrId, String formulaId, String formulaDesc,	String lkpId, String opSeq, String operationId, String miFqRtmIdExp, 
			String miFqClipBoardContLkp, String fardId, Number widRefNo, Number wiOpRevNo);

	public void copyToolsWidToWid(String workOrder1, Number planId1, Number revsn1, String intrAbr, Number seqId, String mmNote, String rootNote, 
			String rev, String prN, String mnuNote, String facDep, String facilityId, String facilityRev, Number proVersn, Number softVersn,  
			String fqRtmId, String fqClipBoardRef,boolean movePressed);

	/**
	 * Work order variant of selectToolsInfo.
	 */
	public List selectToolsInfo(String workOrder, String operationId, Number opSearchRev, Number prodSeq);
	
	public void copyToolsWidToPlan(String workOrder, Number proReasonId, Number woId, Number opseq, String opID, String intrAbr, String mmNote, String rootNote, 
			String rev, String prN, String mnuNote, String facDep, Number widRev, Number wiOpRev, String fqRtmId, String fqClipBoardRef,boolean movePressed);

	/**
	 * titlePressed is a Boolean object here, so it may be null. The wid-to-wid and wid-to-plan
	 * image copies take a primitive boolean instead.
	 */
	public void copyImageListPlanToPlan(String sourcePlanID, Number sourcePlanRev, Number sourceOperationID, Number sourceStepID, String slideId, String rts1, String frl2,
			String slideName, String imageType, Number capMinWrappedExp, Number capMinHeigExp, Number targetStepID, Number targetstepRevLvl, Boolean titlePressed);

	public void copyImageListPlanTextToPlanText(String sourcePlanID, String sourceOperationID, String textID, String slideId, String filename, String imgFmt, Number captionOffsetYExp, Number captionOffsetXExp,
			Number imageOffsetXExp, Number imgOffsetYExp, Number captionHeight, Boolean titlePressed);

	public Map getSourcePlanTextSlideControlInfo(String sourcePlanID, String sourceOperationID, Number stepID, Number stepRev, Number pln_rev_lvl, Number op_psi_rev_lvl, String slideId);

	public Map getPlanOperStepinfo(String text, Number subscript, Number insertZero, Number carbonEpoxid, Number inkUredesEtchIprIdex, Number selectedItem);

	public void copyImageListPlanToWid(String workId, Number planId, Number revLvl, String operId, String slideId, Number tRef, String rts1, String frl2, String slideName, String imageType, Number capMinWrappedExp, Number capMinHeigExp,
			Number capRendrHeigExp, Boolean titlePressed);

	public void copyImageListPlanTextToWidText(String workOrderId, String operationId, String textID, Number textRevLvlExp, String slideId, String filename, String imgFmt, String rts1, Number captionOffsetYExp,
			Number captionOffsetXExp, Number imageOffsetVExp, Number imgOffsetHExp, String imageData, Boolean titlePressed);

	public void copyImageListWidToWid(String workOrderID, Number planID, Number revisionLevel, String workOrderId, String operationId, String textID, Number textRev, String slideId, String filename, String imgFmt, Number captionOffsetYExp, Number captionOffsetXExp, boolean titlePressed);

	public void copyImageListWidTextToWidText(String workOrderID, String operationId, String textID, String workOrderId1, Number revLevel, String operation, String slideId, String filename, Number captionOffsetY, Number captionOffsetX, String Notes, boolean titlePressed);

	public Map getSourceOrderTextSlideControlInfo(String sourcePlanID, String sourceOperationID, Number stepID, Number stepRev, String slideId);

	public Map getSourceDiscrepancyTextSlideControlInfo(String sourceDiscID, String sourceOperationID, Number stepID, String user, Number stepRev, Number seqId, String slideId, String technology);

	public void copyImageListWidToPlan(String workOrderID, Number planID, Number revisionLevel, Number operationId, String slideId, String filename, String imgFmt, String rts1, String frl2, Number captionOffsetYExp,
			Number captionOffsetXExp, boolean titlePressed);

	public void copyImageListWidTextToPlanText(String workOrderID, Number operationId, String textID, String slideId, String filename, String imgFmt, String slideName, Number captionOffsetYExp, Number captionOffsetXExp, String rts1, boolean titlePressed);

	/**
	 * Returns an int rather than a Map or List.
	 */
	public int selectPlanUpdtNo(String workOrderID, Number planID, Number operationId, Number textID);

	public void copyPartsWidToPlan(String workSectionId, Number planID, Number planRevLvlExp, Number operationId, String rschIdExp, String siqContWid, String partStr, String partTxt, String revLevel, String stepTx, String subStepTx,
			String ptwiRevId, Number widRev, Number wiOpRev, String miFqRtmIdExp, String miFqClipBoardContLkp);

	public void copyPartsWidToWid(String workOrderNumber, Number planId, Number revLevel, String operationId, String rschId, String siqContWid, String materialProvided, Number operSequence, String opRev, String opWiPlan,
			String searchId, String miFqClpBrdLkp, String consumableBy, Number widRev, Number wiOpRev, String widRefNo, String wiOpRevNo);

	/**
	 * Package-private by default, like insertPartsToPlan below. It has a very long positional
	 * list, and many parameters share the String type, so a swapped argument will still compile.
	 */
	void insertPartsToWid(String distributionType, String fqReferenceExp, Number pltn, String fqRtmIdExp,
			Number fqRtmRevNo, String intrAbr, String mmNote, String rootNoteDesc, String rev, Number seqConstraint,
			String prN, String mnuNote, String sourceLang, String proId, Number esCarbinSurfZoneIdExp,
			String productVersion, String softwareId, String softwareVersion, String lastUpdatedBy, String fmRefRssnChnExp,
			String wkfrDigConExp, String digituzRev, String procStepId, String fqCarbonSprzonIdEx,
			String nextPlnr, String mcSufsDes, String rshiDbm, String paId, String incrReason, String rootLCaseStr,
			String finalEf, Number miFqOrder, Number miFqStesInd, String kjrEff, String manEff,
			String compandEff, String advgrcEff, String dmTShtEff, String comes, String rfDkLkp,
			String rotSolumCntNts, String surfaceRefPlat, String miCarnDcctoRppl, String miFqSrc, String miFqEoc,
			String miFqFqnar, String rtwy_exception, String pvwp_rev_lev_id, String miEsOvAsmb, String miEsOffeGap,
			Number miFqLUTime, Number miFqReworkCfdRes, Number dewinoxFlag,
			Date miFqRwtyDte, Date cerinarExp, Date miFqTextDate, Date miFqFnl, Date miFqLfle,
			String miNdOffYns, String miEsOvJtAtss, String miEsObPnts, String miFqVVAtddl, String fpcrRasCnsthn,
			String copdaCrl, String partExp, String remn, String engryRev, String fcnl, String son, String bodyWrngi,
			String selbedRev, String rtw, String esVersionNo, String rtqad_esd, String chnlRc, String miEcNo, String effc,
			String assignedUserId, Date rlsdEff, Date cerFFrom, Number partQty, String expRatng, String situQa, String entrSft, String giveCnt,
			Number itemSeq, String tooBwStrg, String pvuCvtTxSl, String roehsNS, String cerCPme, String mnuTopic);

	/**
	 * The same positional caution applies as for insertPartsToWid.
	 */
	void insertPartsToPlan(String sourceLanguage, Number fqClipBoardExp, Number plan_id, Number plan_revl,
			String stepNoteId, String mmNoteId, Number fqRtmIdExp, String rootNoteId,
			String subStepNoteId, String equipName, String awn_id, String proId, Number fqrtmRevExp, String last_updt_user_id,
			String prodSeriDesc, String miFqReferenceLkp, String wicCmtTxt, String digiUz, String proc_doc_nbr,
			String procStep, String esafCode, String nextClassType, String mainLabel,
			String textOT, String procAppType, String hazAnalysis, String safDevData, String hazAnalysisData,
			Number seqNum, Number esnoteCode, String effectiveQty, String effectiveTo, String seriRes, String safArea, String safAreaData,
			String perCha, String suppl, String partNum, String scaApproveNum, String rev, String esPlan_staData,
			String revRmdnTxt, String rtw, String qtyTpe, String movDefText, String strucDefText, String uofmDefTxt,
			String gpcDefTxt, String quatText, String strucQuantity, Number gaCode, Number dewinoxFlag, Number partQty,
			Date effectiveDate, Date effectiveEndDte, Date scaphrrRver, Date nominalTotalTime, Date miFqLfle,
			String pcn_prod_no, String pcm_op_rev_no, String esAlint, String physRsviRev, String rchTxt,
			String autCTxt, String msqtRichtxt, String envRev, String oprsoOTxt, String facGrid, String stepType,
			String procStepCd, String esImg, String wiDocLkp, String docTxt, String gpcRfce,
			String absQuanty, String matDefet, Date nominalQTyTsfy, Date rln_updt_date, String environmentnum
			, String explNChkRNm
			, String pratRichTxt, String labRn
			, String scpcnRev, String pschRev, Number itemSeq, String assignedUserId, String expRatng, String situQa,
			String entrSft, String giveCnt, String mnuTopic);
	
	/**
	 * Overloaded by parameter shape with isCopiedPartIsBuildPartOfOrder; the plan form also takes
	 * a technology string.
	 */
	public boolean isCopiedPartIsBuildPartOfPlan (String pond_cons_wi_id, Number op_id, Number seq_ref_no, Number MrBom2LInfoExp, String technology);
	
	public Map getSourceCaRequestTextSlideControlInfo(String sourceOrderID, String sourceDiscrepancyID,  String slideID  );
	
	public boolean isCopiedPartIsBuildPartOfOrder(String compType, String fdwOffWidId);

	/**
	 * Work order variant of selectPartsInfo; it has the same shape as the work order variant of
	 * selectToolsInfo.
	 */
	public List selectPartsInfo(String workOrder, String operationId, Number opSearchRev, Number prodSeq);

	/**
	 * There are three selectStepReferenceText overloads, told apart only by parameter count and
	 * types.
	 */
	public Map selectStepReferenceText(String mmNoteID, Number woID, Number woRev, Number stepId, String sourceLanguage);

	public Map selectStepReferenceText(String sourceStepRefNoteID, Number sourcePlanID, Number sourcePlanRev, String sourceLanguage);

	public Map selectOrderReferenceText(String workOrderNoteID, Number sourceWorkOrderNo, Number sourceWoRev, String sourceLanguage);

	public Map selectHtReferencePlanTextInformation(String sourceSubStepRefNoteID, String sourceLanguage, Number sourcePlanID,	Number sourcePlanRev, Number sourceOperationID);

	public Map selectStepReferenceText(String sourceSubStepNoteID, Number sourceOperationID, String sourceLanguage);

	/**
	 * This two-argument overload of selectHtReferenceOperationTextDescription is keyed by text and
	 * language only.
	 */
	public Map selectHtReferenceOperationTextDescription(String environmentSourceText, String sourceLanguage);

	public List selectCopiedItems(String rtw, Number rwk, Number dewinoxFlag, Number mcbomLinfo, String sourceLanguage, String atpFtpDisp);

	public List selectOrderCopiedItems(String rtw, Number rwk, Number dewinoxFlag, String atpFtpDisp,String pifCopyToTime);
	
	public Map selectOtherPlanItemsInformation (String pcd, Number fqClipBoardExp, Number fqRtmIdExp, Number fqRtmRevExp,
		      String lberRef, String slidID, String rweThce, String koseUser, 
		      String rcm, String csBoundExp, String cetcBoundExp,
		      String rrwkGra, String trLnk, String miFqRefLkp, String otherItemsType)  ;

	
	public Map selectOtherOrderItemsInformation(String lebelId, String otherItemsType, String inst_av ,String ld_by,String ront ,String siCregySubis,String miFqFalarLkp,String sase, String rcpThKill,String rdvPest, String rcpnCheck,String faulLD);

	public List selectStepItems(String planId, Number planRevLev, Number msrsInseZ, Number tcelExpField);

	public List selectOperationItems(String planId, Number revcondId, Number lkRelseWHTime);

	/**
	 * Plan variant; unlike the order variant, it takes an extra mmMXDecimalPointExp Number.
	 */
	public int updatePlanItemsFlags(String AddFromPackCompType, String DelFromPackCompType, String MatInst, String  EstInst, String fb_label_unmnex_lbl, String cvr, String Comm, String cpa, String mcpa, String pcpa,
			Number timeOffsetMS, Number msecExp, Number mmMXDecimalPointExp, String MatAppThPk, String IducReqMov, String appr, String ic);

	public int updateOrderItemsFlags(String AddFromPackCompType, String DelFromPackCompType, String MatInst, String  EstInst, String fb_label_unmnex_lbl, String cvr, String Comm, 
			String cpa, String mcpa, String pcpa, Number timeOffsetMS, Number msecExp, String MatAppThPk, String IducReqMov, String appr, String ic);
	
	public Map selectHtreferenceDiscItemTextDescription(String disc_id, Number source_seq_no ,String source_lang_id) ;
	
	public void copyImageListDiscItemToDiscItem(String discrp_id, Number seqid,  String coll_exc, String collection_terms, String e_S_sg,
		      Number lct, String pl, String fd)  ;
	
	public void copyImageListDiscItemToDiscItemDispBlock(String discrp_id, Number seq,  String dsc_dl,String cs_cvx_hpa, Number dcl_intr
			,Number dcl_frt_infrc, String ginSlec, String ampBhSr, String awfdWd, String cone) ;

	public void copyImageListDiscItemDispBlockToDiscItem(String discrp_id, String dsc_dL,  String cs_cvx_hpa, Number dcl_intr
                ,String ginSlec, String ampBhSr, String lrmEcia, Number lOlwMy, Number targetSeqNo);
	
	public Map selectHtreferenceDiscTextDescription(String disc_id,String source_lang_id) ;

	public void copyImageListDiscToDisc(String disc_id , String lanC,  String frmSrc , String seqid, String nvu, String sfa);

	public void copyImageListDiscToDiscItem(String disc_id , String source_seq_no,  String lanC , String seqid, Number lct, String unprVl, String sana);
	
	public void copyImageListDiscItemToDisc(String discrp_id, Number seq, String coll_exc, String collection_terms, String e_S_sg,String lan, String up);

	public void copyImageListDiscItemDispBlockToDiscDesc( String disc_id, Number capMWh, Number capArSt, String coll_exc ,String collection_terms, String e_S_sg, String fd, String lowerSpecValuComnd); 
	
	/**
	 * Used to check the source before image copies.
	 */
	public boolean sourceHasIncompleteImage (String technology, String sourceID, Number capMinRndHe, Number capMinRnd, Number capArStr);

	public void copyImageListDiscRecordToDiscLineDispBlock(String disc_rec_id, String disc_id, String source_disc_id, Number target_seq_cross_cnt_val, Number source_disp_blcok_seq, String slide_id, String userId, String target_tech, String source_tech);

	public void copyImageListDiscItemToPlan( String discId, Number source_seq_no, Number source_item_cnt_rev, Number targetstepId, String slideId, String rts1, String frl2, String slideName, String imageType, Number lowerSpecValuComnd);

	public void copyImageListPlanToDiscItem(String disc_id, Number source_item_cnt_seq, Number capMinRndHe, String capRnW, String slideID, String rts1, String frl2, String slideName, Number targetSeqNo);

	public void copyImageListDiscItemToPlanText(String source_disc_id, Number source_item_cnt_seq, String textId, String slideId, String filename, String rts1,	String caption, String mmPrep, Number capArStr);
	
	public Map getSourceCorrectiveActionTextSlideControlInfo(String discId, String containerId, String slideId);
	
	public Map getSourceCommunicationTextSlideControlInfo(String discId, String containerId, String slideId);
	
	/**
     * @param discId
     * @param containerId
     * @param slideId
     */
    public Map getSourceStdTextSlideControlInfo(String discId, String containerId,	String slideId) ;

}
