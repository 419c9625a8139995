package com.alvotor.solumina.sffnd.application;

import java.util.List;
import java.util.Map;

/**
 * Overloads extend earlier parameter lists with trailing arguments.
 */
public interface IStandardText {

	void deleteStandardTextCheck(String strStdTextId);

	/**
	 * Numeric context is passed as Number and reference flags as String.
	 */
	String getStandardTextVariable(String strItem, Number strDistline, Number strJobSno, Number strJobSubno,
			Number strSection, Number p_iultSquenceNo, String p_strRefLoc, String strSecurity, String p_varResource,
			String p_reqQty, String p_reqQualification);

	/**
	 * Same as above, plus p_issuingAgency at the end.
	 */
	String getStandardTextVariable(String strItem, Number strDistline, Number strJobSno, Number strJobSubno,
			Number strSection, Number p_iultSquenceNo, String p_strRefLoc, String strSecurity, String p_varResource,
			String p_reqQty, String p_reqQualification, String p_issuingAgency);

	void standardTextPaste(String strStdText, String localeId, String strPar, String strSecId);

	void removeStandardText(String strCharHandle);

	void updateStandardTextData(String strCharHandle, String locale, String dataText);

	/**
	 * whereCriteria is a String of criteria passed straight in.
	 */
	List selectPlanOperationStandardText(String whereCriteria, Number selectStandard, Number p_jobSno, Number p_jobSubno,
			Number p_section, String sScope, String strPartNo, String strOperSeqno, String strLangId);

	List selectPlanStandardText(String pll_Item, Number pll_Distline, Number p_plll_jobSno, Number p_plll_jobSubno,
			String p_plll_oper_code, String p_strRefLoc, String strTableName, String strCharHandle);

	List selectPlanStepStandardText(String strItem, Number strDistline, Number sub_seq, Number strPlanSeq, Number p_plls_Jobsno,
			Number p_plls_jobSubno, String p_plls_oper_code, String strPlanSeqNo, String strLocnItem, String strCharacteristic);

	void insertStandardText(String p_StandardTextId, String p_StandardTextType, String p_Rs_MandatoryFlag,
			String p_AllowObjectChangeFlag, String p_LastUpdatedBy, String p_CreatedBy, String p_SecurityId,
			String p_LockUser, String p_CharHandle, String p_NextId);

	void createStandardTextFromTool(String strStandardTextId, String strStandardTextType, String strMandatoryFlag,
			String strObjectChangeFlag, String table, String pTabid, String isUpdateStandardText);

	void createStandardTextRevision(String strStandardTextId, String table, String isFirstInsertion,
			String pTabid, String propTab, String propCol);

	void updateStandardText(String strStandardTextId, String strStandardTextType, String strMandatoryFlag,
			String strObjectChangeFlag, String standardText, String updateDoc);

	/**
	 * This revision overload takes eleven Strings; the other takes six.
	 */
	void createStandardTextRevision(String standardTextId, String table, String revision, String persistance,
			String secId, String createStdText, String documentNo, String updateExistingStdText, String stdTextId,
			String newStdText, String stdTextType);

	Map selectStandardTextPopup(String sc_standard_text_id);

	/**
	 * The seven-argument overload adds the old name, a type and a reference id.
	 */
	List updateStandardTextTextObject(String propTableName, String sc_text, String sc_internal_name, String pTabid);

	List updateStandardTextTextObject(String propTableName, String sc_text, String sc_internal_name, String pTabid,
			String sc_oldname, String type, String refid);

	void insertSlidesAssociatedWithRTFForStandardText(String stdSeqNo, String stdText, String stdTextDesc,
			String stdTextType, String stdTextId, boolean isFromOperation);

	Map getStdTextSNInfo(String stdSeqNo);

	String stdTextCheckValidMode(String strTable, String pTabid);

	List selectStdTextMMObjects(String strTable, String pTabid, String propTab);

	void deleteStdTextMMObjectsFromImageList(String strText, String value, String pTabid, String propTab);

	void insertMMObjectsToStdText(String propTab, String pTabid, String sc_stdtextjlinktype, String sc_stdmmobject,
			String sc_stdmmclassification);

	void pushLatestIllustrations(String propTab, String pTabid, String sourceObjectId,
			String strStandardTextId, String populateStdOperation);

	void pushLatestLinks(Map oNbParams);

	Map getStdTextTextData(String document);

	void unCompleteIllustrationInStdText(String sc_mmobject);

	List selectStdTextIllusObjects(String strTable, String pTabid, String propTab);

	List selectStdTextIllusObjectUsingObjId(String strCharHandle, String sScopeCode);

	/**
	 * insertMMObjectsToStdText has three overloads, and the first one's argument order differs
	 * from these two.
	 */
	void insertMMObjectsToStdText(String insertMode, String table, String pTabid, String sc_text_rctextpara, String sc_oper_source_class, Number linkSequenceNo, Number sc_clinksequenceno); 

	/**
	 * Adds slideId at the end.
	 */
	void insertMMObjectsToStdText(String insertMode, String table, String pTabid, String sc_text_rctextpara, String sc_oper_source_class,
			Number linkSequenceNo, Number sc_clinksequenceno, String slideId);

	void updateStandardTextnMMObjectOnInternalDragAndDrop(String table, String pTabid, Number sourseTextRCVersion,
			Number seqNoOfSourse, String objectIdOnDragDrop, String p_sourceTypeOfComponent);

}
