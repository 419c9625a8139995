/*
 * Declares operations on standard text records: creating, revising, updating, pasting and deleting
 * them, reading their text and embedded multimedia and illustration objects, and resolving text
 * variables against a plan, operation and step context. Records are addressed by String ids, with
 * Number used for versions, revisions, keys and display line numbers. Several operations come in
 * overloads whose longer forms only append trailing arguments. Read methods return raw List or Map
 * values whose contents are not typed here.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.List;
import java.util.Map;

/**
 * Overloads extend earlier parameter lists with trailing arguments.
 */
public interface IStandardText {

	void deleteStandardTextCheck(String objectid);

	/**
	 * Numeric context is passed as Number, and the level and reference ids as String.
	 */
	String getStandardTextVariable(String Plan_Id, Number Plan_Version, Number Plan_Revision, Number Plan_Alterations,
			Number Operation_Key, Number step_key, String Level, String Reference_ID, String Parent_Object_ID,
			String Source_Reference_ID, String Parent_Reference_ID);

	/**
	 * Same as above, plus completeAltId at the end.
	 */
	String getStandardTextVariable(String Plan_Id, Number Plan_Version, Number Plan_Revision, Number Plan_Alterations,
			Number Operation_Key, Number step_key, String Level, String Reference_ID, String Parent_Object_ID,
			String Source_Reference_ID, String Parent_Reference_ID, String completeAltId);

	void standardTextPaste(String refer, String source_ref, String objectid, String toolType);

	void removeStandardText(String objectId);

	void updateStandardTextData(String referenceId, String objectId, String defaultValue);

	/**
	 * The three plan selects differ by context depth: the plan form takes no keys, the operation
	 * form adds Operation_Key, and the step form adds Step_Operation_Key and Step_Key, each placed
	 * before the four reference id strings.
	 */
	List selectPlanOperationStandardText(String Plan_Id, Number Plan_Version, Number Plan_Revision, Number Operation_Plan_Alterations,
			Number Operation_Key, String Reference_ID, String Parent_Object_ID, String Source_Reference_ID, String Parent_Reference_ID);

	List selectPlanStandardText(String Plan_Id, Number Plan_Version, Number Plan_Revision, Number Plan_Plan_Alterations,
			String Reference_ID, String Parent_Object_ID, String Source_Reference_ID, String Parent_Reference_ID);

	List selectPlanStepStandardText(String Plan_Id, Number Plan_Version, Number Plan_Revision, Number Step_Plan_Alterations, Number Step_Operation_Key,
			Number Step_Key, String Reference_ID, String Parent_Object_ID, String Source_Reference_ID, String Parent_Reference_ID);

	/**
	 * Unlike createStandardTextFromTool and both revision methods, insert takes no objectId, so
	 * the caller supplies no id for the new record here.
	 */
	void insertStandardText(String objectTag, String objectDesc, String objectBlockType,
			String objectRelPkg, String calledFrom, String planType, String workFlow,
			String objCommJuris, String objCommCodes, String ChangeRequired);

	void createStandardTextFromTool(String objectTag, String objectId, String objectDesc,
			String objectBlockType, String objectRelPkg, String isTextModified, String calledFrom);

	void createStandardTextRevision(String objectTag, String objectDesc, String objectBlockType,
			String objectRelPkg, String objectId, String calledFrom);

	/**
	 * Takes the same three trailing fields as insertStandardText, objCommJuris, objCommCodes and
	 * ChangeRequired, but addresses the record by objectId instead of objectTag.
	 */
	void updateStandardText(String objectId, String objectDesc, String objectBlockType,
			String objCommJuris, String objCommCodes, String ChangeRequired);

	/**
	 * This revision overload takes eleven Strings; the other takes six.
	 */
	void createStandardTextRevision(String objectTag, String objectDesc, String objectBlockType, String objectRelPkg,
			String objectId, String calledFrom, String changeRequestId, String changeRequestActionId, String objectType,
			String planType, String ChangeRequired);

	Map selectStandardTextPopup(String objectId);

	/**
	 * The seven-argument overload adds standardTextObjectId, blockId and embeddedObjectListString.
	 */
	List updateStandardTextTextObject(String objectId, String language, String text, String hints);

	List updateStandardTextTextObject(String objectId, String language, String text, String hints,
			String standardTextObjectId, String blockId, String embeddedObjectListString);

	/**
	 * isUpdate is the only boolean parameter in the interface; the three strings before it match
	 * the trailing arguments of the seven-argument updateStandardTextTextObject.
	 */
	void insertSlidesAssociatedWithRTFForStandardText(String newReferenceId, String referenceId, String standardTextObjectId,
			String blockId, String embeddedObjectListString, boolean isUpdate);

	Map getStdTextSNInfo(String objectId);

	String stdTextCheckValidMode(String validToolMode, String objectId);

	List selectStdTextMMObjects(String stdTextObjectId, String refId, String udvSizeFlag);

	void deleteStdTextMMObjectsFromImageList(String stdTextObjectId, String objectDatColId, String objectId, String refId);

	void insertMMObjectsToStdText(String stdTextObjectId, String objectId, String refId, String blockId,
			String latestRev);

	void pushLatestIllustrations(String objectTag, String objectId, String objectRev,
			String objectType, String objectVer);

	/**
	 * Takes a raw Map row instead of the five strings pushLatestIllustrations takes, so the keys
	 * it expects are set by the implementation, not by this signature.
	 */
	void pushLatestLinks(Map row);

	Map getStdTextTextData(String objectId);

	void unCompleteIllustrationInStdText(String taskId);

	List selectStdTextIllusObjects(String stdTextObjectId, String refId, String objectDatColId);

	List selectStdTextIllusObjectUsingObjId(String objectId, String objRevDisp);

	/**
	 * insertMMObjectsToStdText has three overloads; these two extend the first one's arguments
	 * with dragDisplayLineNo and dropDisplayLineNo.
	 */
	void insertMMObjectsToStdText(String stdTextObjectId, String objectId, String refId, String blockId, String latestRev, Number dragDisplayLineNo, Number dropDisplayLineNo); 

	/**
	 * Adds rtfLinkId at the end.
	 */
	void insertMMObjectsToStdText(String stdTextObjectId, String objectId, String refId, String blockId, String latestRev,
			Number dragDisplayLineNo, Number dropDisplayLineNo, String rtfLinkId);

	/**
	 * Drag and drop positions are Number line numbers, the same types as in the longer
	 * insertMMObjectsToStdText overloads.
	 */
	void updateStandardTextnMMObjectOnInternalDragAndDrop(String stdTextObjectId, String dragObjectDatColId, Number dragDisplayLineNo,
			Number dropDisplayLineNo, String dragReferenceId, String dropReferenceIds);

}
