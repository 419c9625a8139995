/*
 * Implements the standard text service: validating, creating and revising standard text objects,
 * looking up substitution variable values at plan, operation, step, order and operation-wid level,
 * and maintaining the multimedia objects and illustrations embedded in standard text. Each public
 * method reads and writes through the injected DAOs, chiefly standardTextDao, and reports rule
 * violations through message.raiseError with message ids, while event drives UI actions such as
 * launching the editor or showing a dialog. Revision creation runs in a fixed order:
 * validateStandardTextFields, then getNewObjIdAndModifyRelatedObjects, which copies rows from the
 * old id to a new id, then handleChangeRequestForStdTextRevision, and finally the editor opens on
 * the new id. Fields hold only collaborators, assigned by setters or marked @Reference, and no
 * method stores per-call state in them.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfcore.dao.IMultiMediaObjectDao;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.IStandardText;
import com.alvotor.solumina.sffnd.application.IUser;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfwid.application.IAssemble;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class StandardTextImpl implements IStandardText
{
		
	private Log logger = LogFactory.getLog(getClass());
	private IMessage message =  null;
	/**
	 * Answers whether an object id of a given type is still referenced elsewhere; the delete check
	 * and the update check both raise an error when it reports a reference.
	 */
	private IMultiMediaObject mmObjectHasRef =  null;
	private IStandardTextDao standardTextDao =  null;
	private IMultiMediaObjectDao multiMediaObjectDao =  null;
	private IEvent event =  null;
	
	@Reference
	private IValidator validator = null;
	
	/**
	 * The sffnd slide DAO, used for the duplicate tag check on insert and for copying embedded
	 * multimedia objects between revisions.
	 */
	@Reference
	private ISlideDao slideDao =  null;
	private IReleasePackageDao releasePackageDao =  null;
	private IChangeRequestDao changeRequestDao =  null;
	private IWorkPackageDao workPackageDao =  null;
	private IQueue queue =  null;
	private IPlanDao planDao =  null;
	private IDateUtils dateUtils =  null;
	private IUser user = null;
	private IChangeRequestHelper changeRequestHelper =  null;
	
	@Reference
	private IChangeRequest changeRequest = null;	
	
	@Reference
	private IAssemble assemble = null;
	
	@Reference
	private com.alvotor.solumina.sfpl.dao.ISlideDao sfplSlideDao = null;
	private IPlanNotification planNotification = null;
	private IFileDao fileDao = null;
	/**
	 * Supplies the hint text for pushed illustrations and all display line number arithmetic for
	 * embedded objects.
	 */
	private ISlide slide = null;
	private IWrapUtils wrapUtils = null; 

	/**
	 * Name      : deleteStandardTextCheck
	 * Purpose   : To check whether standard text can be deleted, raising an error if it is still referenced
	 * Parameters: String objectid
	 * Returns   : N/A
	 */
	public void deleteStandardTextCheck(String objectid){
		// Tag and revision stay null when the object id has no row, and the counts below still run
		// with those nulls.
		String objectTag = null;
		String objectRevision= null;
		int count = 0;
		try {
			Map tagAndRevision = standardTextDao.selectObjectInformation(objectid);
			objectTag = (String) tagAndRevision.get("OBJECT_TAG");
			objectRevision = (String) tagAndRevision.get("OBJECT_REV");
		}
		catch(EmptyResultDataAccessException erdae){
			logger.debug(erdae.getMessage(),erdae);
		}
		// The first count uses the tag with no revision filter; a result of 1 skips the second
		// query, while a result of 2 or more runs it, and a second result of 1 or more raises
		// MFI_940.
		count = standardTextDao.selectObjectCount(objectTag,null);
		if (count > 1){
			count = standardTextDao.selectObjectCount(objectTag,objectRevision);
			if (count > 0)
				message.raiseError("MFI_940");
		}
		// This reference check does not depend on the count results, so a referenced object raises
		// MFI_941 even when its tag has a single row.
		if (mmObjectHasRef.hasMultiMediaObjectReference(objectid,"STDTEXT"))
			message.raiseError("MFI_941");
	}


	/**
	 * Name    : getStandardTextVariable
	 * Purpose : To get Standard Text Variable value from database table 
	 * Parameters: Plan_Id - Default data Plan virtual Work package ID
	 *             Plan_version - Default data Plan version
	 *             Plan_Revision - Default data Plan revision
	 *             Plan_Alterations - Default data Plan Alternation
	 *             Operation_Key - Operation key
	 *             step_key - Step Key
	 *             Level - PLAN/OPER/STEP/ORDER/OPERWID 
	 *             Reference_ID - unique reference id
	 *             Parent_Object_ID - object id of standard text record
	 *             Source_Reference_ID -  Reference id of Standard text instance used in current document
	 *             Parent_Reference_ID - unique reference Id generated at the time of document formatting
	 */
	public String getStandardTextVariable(String Plan_Id,Number Plan_Version,Number Plan_Revision,
			Number Plan_Alterations,Number Operation_Key,Number step_key ,String Level,String Reference_ID,String Parent_Object_ID ,String Source_Reference_ID ,String Parent_Reference_ID){

		// Delegates with a null completeAltId, so the ORDER and OPERWID levels use the queries
		// without the alteration log.
		return getStandardTextVariable(Plan_Id,Plan_Version,Plan_Revision,
				Plan_Alterations,Operation_Key, step_key, Level,Reference_ID,Parent_Object_ID ,Source_Reference_ID,Parent_Reference_ID,null);
	}
	
	public String getStandardTextVariable(String Plan_Id,Number Plan_Version,Number Plan_Revision,
			Number Plan_Alterations,Number Operation_Key,Number step_key ,String Level,String Reference_ID,String Parent_Object_ID,String Source_Reference_ID,String Parent_Reference_ID,String completeAltId){

		/** variable declaration **/
		String value  = null;
		
		Map valueSet =  new HashMap();
		
		// Level picks the query: PLAN narrows by plan id, version, revision and alterations; OPER
		// adds the operation key; STEP adds the step key as well. ORDER uses only the plan id and
		// reference id, and OPERWID the plan id, operation and step keys. A Level matching none of
		// the five leaves valueSet empty.
		if (SoluminaUtils.stringEquals(Level,"PLAN")){
			valueSet= standardTextDao.selectPlanTextSubVariable(Plan_Id,Plan_Version,Plan_Revision,Plan_Alterations,Reference_ID);
		}
			
		else if (SoluminaUtils.stringEquals(Level,"OPER")){
			valueSet = standardTextDao.selectOperationTextSubVariable(Plan_Id,Plan_Version,Plan_Revision,Plan_Alterations,Operation_Key,Reference_ID);	
		}
		else if (SoluminaUtils.stringEquals(Level,StringUtils.upperCase("Step"))){
			valueSet = standardTextDao.selectStepTextSubVariable(Plan_Id, Plan_Version, Plan_Revision, Plan_Alterations, Operation_Key, step_key, Reference_ID);
		}
		else if (SoluminaUtils.stringEquals(Level,"ORDER")){
			// A non-empty completeAltId switches to the alteration-log variant of the query, which
			// also receives that id.
			if (StringUtils.isEmpty(completeAltId)){
		     valueSet = standardTextDao.selectOrderTextSubVariable(Plan_Id,Reference_ID);
			}else{
			 valueSet = standardTextDao.selectOrderTextSubVariableAltLog(Plan_Id,Reference_ID,completeAltId);	
			}
		}
		
		else if (SoluminaUtils.stringEquals(Level,"OPERWID")){
			if (StringUtils.isEmpty(completeAltId)){
		     valueSet = standardTextDao.selectOperationWidTextSubVariable(Plan_Id,Operation_Key,step_key,Reference_ID);
			}else{
			 valueSet = standardTextDao.selectOperationWidTextSubVariableAltLog(Plan_Id,Operation_Key,step_key,Reference_ID,completeAltId);
			}
		}
		
		// When the level query gives no row, the default defined for the source reference under
		// the parent object is used instead: SVVALUE is the instance value and DEFAULT_VALUE the
		// fallback.
		if(valueSet.isEmpty()){
			valueSet = standardTextDao.selectStandardTextDefaultValue(Source_Reference_ID,Parent_Object_ID); 			
			value = (String) valueSet.get("DEFAULT_VALUE");
		}
		else{
			value = (String) valueSet.get("SVVALUE");
		}
		
		return value;
	}
	
	
	/**
	 * Name        : standardTextPaste
	 * Purpose     : To copy standard text data for the pasted reference when the tool type is standard text
	 * Parameters:   refer (unique reference id) ,  source_ref (Source unique reference id), objectid and toolType
	 * Returns     :  NA
	 */
	public void standardTextPaste(String refer ,String source_ref, String objectid, String toolType){

		// Any other tool type is ignored, so pasting a reference of another kind copies nothing
		// here.
		if (SoluminaUtils.stringEquals(toolType,"STDTEXT")) 
			standardTextDao.insertCopyStandardTextData(refer,objectid,source_ref);

	}
	
	
	/**
	 * Name    : removeStandardText
	 * Purpose : To remove Standard Text data used for authoring and its image list control entries
	 * Parameters: objectId
	 */
	@Override
	public void removeStandardText(String objectId){
		// Both deletes are keyed by the object id alone: data rows go first, then the image list
		// control rows.
		standardTextDao.deleteStandardTextData(objectId);
		standardTextDao.deleteStdTextImageListControl(objectId);
	}
	
	
	/**
	 * Name    : updateStandardTextData
	 * Purpose : To update or insert standard text data 
	 * Parameters: referenceId - unique reference id used to find object id of standard text definition.
	 *             So that its value can be updated or inserted
	 *             objectId- If object Id value is already present, then to update or insert value  
	 *             defaultValue - default value 
	 */
	public void updateStandardTextData(String referenceId, String objectId, String defaultValue){
		
		/** Variable declaration **/
		
		String localObjectId = null;
		String status = null;
		
		// An empty objectId makes the reference id the lookup key; an empty result raises
		// MFI_67146 before the status check.
		localObjectId = objectId;
		
		if (StringUtils.isEmpty(localObjectId)){
			/** Select reference id to object id information **/
			Map objectSet = standardTextDao.selectObjectId(referenceId);
			if (objectSet.isEmpty())
				message.raiseError("MFI_67146");
			localObjectId = (String) objectSet.get("OBJECT_ID");
		}
		
		// A missing row leaves status null, which does not match COMPLETE, so the upsert goes
		// ahead.
		try{
			Map statusSet = standardTextDao.selectObjectInformation(localObjectId);
			status = (String) statusSet.get("STATUS");
		}
		catch(EmptyResultDataAccessException erdae){
			logger.debug(erdae.getMessage(),erdae);
		}
		
		// upperCase makes the target COMPLETE; a standard text in that status cannot have its
		// variable data changed.
		if (SoluminaUtils.stringEquals(status,StringUtils.upperCase("Complete")))
			message.raiseError("MFI_67187",status);	
		
		// Upsert: an existing row for this reference and object is updated with defaultValue,
		// otherwise a new row is inserted.
		if (standardTextDao.selectStandardTextDataExists(referenceId,localObjectId)){
			
			/** Update data **/
			
			standardTextDao.updateStandardTextData(defaultValue,referenceId,localObjectId);
			
		}
		else{
			/** Insert Data **/
			
			standardTextDao.insertStandardTextData(referenceId,localObjectId,defaultValue);
		}
		
		
	}

	

	/**
	 * Wraps the OPER-level variable lookup in a one-row list under the key VALUE; the step key is
	 * passed as null.
	 */
	public List selectPlanOperationStandardText(String Plan_Id ,Number Plan_Version,Number Plan_Revision,
			Number Operation_Plan_Alterations, Number Operation_Key,String Reference_ID ,String Parent_Object_ID  ,String Source_Reference_ID ,String Parent_Reference_ID){
		
		
		List returnList = new ArrayList();
		Map map = new HashMap();

		String standardTextVar = getStandardTextVariable(Plan_Id ,Plan_Version ,Plan_Revision,Operation_Plan_Alterations,Operation_Key,null ,"OPER",Reference_ID,Parent_Object_ID ,Source_Reference_ID ,Parent_Reference_ID);
		// substring keeps at most the first 255 characters, so a 300-character value returns
		// characters 0 to 254, and a null value stays null.
		String value = StringUtils.substring(standardTextVar,0, 255);
		map.put("VALUE", value);
		returnList.add(map);

		return returnList;
	}

	/**
	 * Builds the same one-row VALUE list as the operation variant, at PLAN level with operation
	 * and step keys null.
	 */
	public List selectPlanStandardText(String Plan_Id ,Number Plan_Version,Number Plan_Revision,Number Plan_Plan_Alterations,String Reference_ID,String Parent_Object_ID ,String Source_Reference_ID  ,String Parent_Reference_ID){	
		
		List returnList = new ArrayList();
		Map map = new HashMap();

		String standardTextVar = getStandardTextVariable(Plan_Id ,Plan_Version ,Plan_Revision,Plan_Plan_Alterations,null,null ,"PLAN",Reference_ID,Parent_Object_ID,Source_Reference_ID,Parent_Reference_ID);
		String value = StringUtils.substring(standardTextVar,0, 255);
		map.put("VALUE", value);
		returnList.add(map);

		return returnList; 
	}

	/**
	 * Name    : selectPlanStepStandardText
	 * Purpose : To return standard text variable value
	 * Parameters:Planid, plan version,plan revision,plan alternation,operation key,
	 *   step key,reference id,object id ,source reference id, parent reference id 
	 *   
	 */	
	public List selectPlanStepStandardText(String Plan_Id ,Number Plan_Version,Number Plan_Revision,
			Number Step_Plan_Alterations,Number Step_Operation_Key,Number Step_Key,String Reference_ID,
			String Parent_Object_ID ,String Source_Reference_ID ,String Parent_Reference_ID){
		
		
		List returnList = new ArrayList();
		Map map = new HashMap();
		
		// Uses STEP level; the value is cut to 255 characters the same way as the plan and
		// operation variants.
		String standardTextVar = getStandardTextVariable(Plan_Id ,Plan_Version,Plan_Revision,
				Step_Plan_Alterations,Step_Operation_Key,Step_Key ,"STEP",Reference_ID,Parent_Object_ID ,Source_Reference_ID,Parent_Reference_ID);

		String value = StringUtils.substring(standardTextVar,0, 255);
		map.put("VALUE", value);
		returnList.add(map);

		return returnList;
	}

	/**
	 * Name    : createStandardTextFromTool
	 * Purpose : To create standard Text Object
	 * Parameters: objectTag, objectId, objectDesc, objectBlockType, objectRelPkg, isTextModified, calledFrom
	 */
	public void createStandardTextFromTool(String objectTag, String objectId, String objectDesc, String objectBlockType, 
			String objectRelPkg, String isTextModified, String calledFrom){
		
		//raise udv/mfi
         if (SoluminaUtils.stringEquals(isTextModified,new Integer(1).toString())) {
          	// Reached when isTextModified equals "1", the string form of new Integer(1); the error
          	// names the wrapped tag and stops before any dialog opens.
          	message.raiseError("MFI_058E83476D644EFF816144C81067044F", wrapUtils.wrapValue(objectTag));
          }
         
		// Each calledFrom value opens a different dialog whose parameter string carries wrapped
		// values, while block type and calledFrom are placed unwrapped. CREATE_REV and COPY_REV
		// share a dialog id but differ in title, and any other value opens nothing.
		if (SoluminaUtils.stringEquals(calledFrom, "CREATE_NEW")){
			event.showUdv("MFI_46D1522580B54A7B87FAAFB4B0421DB8", StringUtils.upperCase("Insert"),
						LanguageUtils.getMessage("create.standard.text"), "", "OLD_OBJECT_ID="+wrapUtils.wrapValue(objectId)+",OLD_OBJECT_TAG="+wrapUtils.wrapValue(objectTag)+
						",OLD_OBJECT_DESC="+wrapUtils.wrapValue(objectDesc)+",OLD_BLOCK="+objectBlockType+",OLD_RELEASE_PACKAGE="+wrapUtils.wrapValue(objectRelPkg)+
						",CALLED_FROM="+calledFrom);
		}
		else if (SoluminaUtils.stringEquals(calledFrom, "CREATE_REV")){
			event.showUdv("MFI_0685CC69E47844C0AE55400900A9BB84", StringUtils.upperCase("Insert"), 
					LanguageUtils.getMessage("create.revision"), "", 
					"OBJECT_ID="+wrapUtils.wrapValue(objectId)+",OBJECT_TAG="+wrapUtils.wrapValue(objectTag)+",CALLED_FROM="+calledFrom);
			}
		else if (SoluminaUtils.stringEquals(calledFrom, "COPY_REV")){
			event.showUdv("MFI_0685CC69E47844C0AE55400900A9BB84", StringUtils.upperCase("Insert"), 
					LanguageUtils.getMessage("copy.standard.text"), "", 
					"OBJECT_ID="+wrapUtils.wrapValue(objectId)+",OBJECT_TAG="+wrapUtils.wrapValue(objectTag)+",CALLED_FROM="+calledFrom);
			}		
	}

	/**
	 * Name    : createStandardTextRevision
	 * Purpose : To create a standard Text revision
	 * Parameters: objectTag, objectDesc,objectBlockType, objectRelPkg, objectId, calledFrom
	 */
	public void createStandardTextRevision(String objectTag, String objectDesc, String objectBlockType,
			String objectRelPkg, String objectId, String calledFrom){

		// The five trailing arguments are null, so no change request is updated, no notification
		// is shown and no planned action is pushed; the type and workflow checks receive null.
		createStandardTextRevision(objectTag,objectDesc,objectBlockType,objectRelPkg,objectId,calledFrom,null,null,null,null,null);
	}
	
	
	/**
	 * Creates revision 1 of a new standard text: validation also draws the new object id, the
	 * multimedia object row is inserted under the current user, the editor opens on it, and a
	 * change notification dialog follows when ChangeRequired is "Y".
	 */
	public void insertStandardText(String objectTag,String objectDesc,String objectBlockType,
			String objectRelPkg,String calledFrom,String planType,String workFlow,
			String objCommJuris,String objCommCodes,String ChangeRequired){
		
		// Raises an error before any insert if type or workflow is missing, the user lacks the
		// queue privilege, or the tag already exists at revision 1.
		String objectId = validateStandardTextWhileInsert(objectTag, planType, workFlow);
		String userId = ContextUtil.getUsername();
		
		
		multiMediaObjectDao.insertMultiMediaObject(userId, null, objectId, "STDTEXT", objectTag, "1", objectDesc, objectBlockType, null, 
				null, null, null, null, null, null, null, null, "STDTEXT_AUTHORING", null, null, null, objectRelPkg, "Standard Text", planType, workFlow, objCommJuris,
				objCommCodes, null);
		
		// The third launch argument is false only for CREATE_NEW; every other calledFrom value
		// passes true.
		if (SoluminaUtils.stringEquals("CREATE_NEW", calledFrom)){
			event.launchStandardText(objectId, "EditModes.EDIT", false);
			}
			else
			event.launchStandardText(objectId, "EditModes.EDIT", true);
		
		if (SoluminaUtils.stringEquals(ChangeRequired,"Y")){
			changeRequest.showChangeNotificationUdv(null, null, objectId, null, null, null, null, null, null, null, null, null, null, null);
		}
	}
	
	

	/**
	 * Returns a fresh object id after validation; the duplicate check uses the fixed revision "1"
	 * and type STDTEXT, so only a tag already present at revision 1 is rejected.
	 */
	protected String validateStandardTextWhileInsert(String objectTag,String planType,String workFlow) {
		
		validateStandardTextFields(planType, workFlow);
		
		String objectId = standardTextDao.getNextObjectId();
		String objectRev = "1";
		
		if (slideDao.checkMultiMediaObjectExists(objectTag, objectRev, "STDTEXT"))
			message.raiseError("MFI_6264B87D08DF4537A72914946BF95955");
		
		return objectId;
	}

	/**
	 * Updates description, block type and the two commodity fields under the current user after
	 * validation; the notification dialog gets "Update" as its last argument.
	 */
	public void updateStandardText(String objectId,String objectDesc,String objectBlockType,String objCommJuris,String objCommCodes,String ChangeRequired){	
		
		validateStandardTextAndStatusBeforeUpdate(objectId);
		
		standardTextDao.updateStandardText(ContextUtil.getUsername(), objectId, objectDesc, objectBlockType, objCommJuris, objCommCodes);
		
		if (SoluminaUtils.stringEquals(ChangeRequired, "Y")){
			changeRequest.showChangeNotificationUdv(null, null, objectId, null, null, null, null, null, null, null, null, null, null, "Update");
		}
	}
	
	/**
	 * Blocks an update when the status is COMPLETE (MFI_67187) or the object is referenced as
	 * STDTEXT; a missing row gives a null status, and then only the reference check applies.
	 */
	protected void validateStandardTextAndStatusBeforeUpdate(String objectId) {
		
		String status = null;
		try{
			Map<String, Object> statusSet = standardTextDao.selectObjectInformation(objectId);
			status = (String) statusSet.get("STATUS");
		}
		catch(EmptyResultDataAccessException erdae){
			logger.debug(erdae.getMessage(),erdae);
		}
		
		if (SoluminaUtils.stringEquals(status,StringUtils.upperCase("Complete")))
			message.raiseError("MFI_67187",status);	
			
		
		if (mmObjectHasRef.hasMultiMediaObjectReference(objectId,"STDTEXT"))
			message.raiseError("MFI_42B9A1430C30445886AC75C894567416");
	}

	/**
	 * Fields and privilege are checked before any id is drawn, the copy is made under a new id,
	 * change request handling then uses that new id, and only after that does the editor open on
	 * it.
	 */
	public void createStandardTextRevision(String objectTag, String objectDesc, String objectBlockType, String objectRelPkg, 
			String objectId, String calledFrom,String changeRequestId,String changeRequestActionId,String objectType,String planType,String ChangeRequired){
		
		validateStandardTextFields(objectType, planType);
		
		String newObjectId = getNewObjIdAndModifyRelatedObjects(objectTag, objectDesc, 
				objectBlockType, objectRelPkg, objectId, calledFrom,objectType,planType);
					
		/** In case of pushing latest file, new object id to be updated in planned action **/	
		
		handleChangeRequestForStdTextRevision(objectRelPkg,changeRequestId,changeRequestActionId,ChangeRequired,newObjectId);
		
		event.launchStandardText(newObjectId);
	}

	/**
	 * Both fields must be filled; the task type found from them yields a queue type, and the user
	 * must hold the privilege for that queue type.
	 */
	protected void validateStandardTextFields(String objectType,String  planType) {
		validator.checkMandatoryField("Standard Text Type",objectType);
		validator.checkMandatoryField("Work Flow",planType);
		String taskType = planDao.selectTaskTypeByPlanType("Standard Text", objectType, planType);
		String queueType = queue.selectQueueType(taskType, taskType);
		validator.checkUserPrivilege(queueType);
	}

	protected String getNewObjIdAndModifyRelatedObjects(String objectTag, String objectDesc, String objectBlockType,
			String objectRelPkg, String objectId, String calledFrom, String objectType, String planType) {
		
		// Computed before getNextObjectId is called, so a CREATE_REV whose latest revision is not
		// complete fails before a new id is drawn.
		String nextObjRev = getNextRevisionForStandardText(objectTag, calledFrom);
		String newObjectId = standardTextDao.getNextObjectId();
		String userName = ContextUtil.getUsername();		
		
		try{
			// Inside the try block the revision row, its multimedia object links and its variables
			// are copied from objectId, and the release package is checked; a
			// DataIntegrityViolationException from any of them is logged and raised as an error
			// naming the tag.
			standardTextDao.createStandardTextRevision(objectId, objectTag, nextObjRev,
					objectBlockType, objectDesc, objectRelPkg, newObjectId, userName, 
					"STD_TEXT_AUTH", "Standard Text", 
					objectType, planType);
			standardTextDao.insertStdTextMMObjectsRev(objectId, newObjectId);
			standardTextDao.insertStdTextVariableFromOlderRev(objectId, newObjectId);
			checkAndUpdateReleasePackageStatus(objectRelPkg);
		}
		catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage());
			message.raiseError("MFI_6890CDD0CD6D478CB2BBC14C0F39A929",objectTag);
		}
		
		
		
		// Embedded objects of the new id are cleared before the htref rows are copied in from the
		// old id.
		slideDao.deleteAllEmbededMultiMediaObject(userName,newObjectId);
		selectAndInsertHtrefMMObjectsForStdText(objectId, newObjectId,userName);
		// Variables and image list rows of the new id whose reference no longer appears in its
		// text are removed; those the text still refers to are kept.
		removeStandardText(newObjectId);
		
		return newObjectId;
	}

	/**
	 * Method Name : selectAndInsertHtrefMMObjectsForStdText
	 * Copies the embedded multimedia objects and their illustrations from the old standard text to the new one.
	 */
	protected void selectAndInsertHtrefMMObjectsForStdText(String objectId,String newObjectId,String userName) {
		
		 // Each embedded object row of the old standard text is recreated under the new id with
		 // the same reference, block and URL parts, and the old id is passed along.
		 List allEmbedObjectsList  = slideDao.selectHtrefMultiMediaObject(objectId);
		 Iterator allEmbedObjectsListIterator = allEmbedObjectsList.listIterator();
		   while(allEmbedObjectsListIterator.hasNext()){
			   Map allEmbedObjectsMap = (Map)allEmbedObjectsListIterator.next();
			   String htrefEmbeddedObjectId = (String)allEmbedObjectsMap.get("EMBEDDED_OBJECT_ID");
			   String htrefRefId =(String)allEmbedObjectsMap.get("REF_ID");
			   String htrefEmbedObjectType =(String)allEmbedObjectsMap.get("EMBEDDED_OBJECT_TYPE");
			   String htrefBlockId =(String)allEmbedObjectsMap.get("BLOCK_ID");
			   String htrefUrlPrefix =(String)allEmbedObjectsMap.get("URL_PREFIX");
			   String htrefUrlParams =(String)allEmbedObjectsMap.get("URL_PARAMS");
			   String htrefUrlSuffix =(String)allEmbedObjectsMap.get("URL_SUFFIX");
			   slideDao.insertAllEmbededMultiMediaObject(userName,newObjectId,htrefEmbeddedObjectId,htrefEmbedObjectType,htrefBlockId,htrefUrlPrefix,htrefUrlParams,htrefUrlSuffix,htrefRefId, objectId);
			   // Every text object row for that old id and reference is then added to the new
			   // standard text, keeping its latest revision flag and RTF link id.
			   List objectIdList = standardTextDao.selectStdTextTextObjects(objectId,htrefRefId, null);
			   Iterator allobjectIdList = objectIdList.listIterator();
			   while(allobjectIdList.hasNext()){
				   Map allobjectIdListMap = (Map)allobjectIdList.next();
				   String objId = (String)allobjectIdListMap.get("OBJECT_ID");
				   String latestRev = (String)allobjectIdListMap.get("LATEST_REV_FLAG");
				   Number displayLineNo = (Number)allobjectIdListMap.get("DISPLAY_LINE_NO");
				   String rtfLinkId = (String)allobjectIdListMap.get("RTF_LINK_ID");
				   // The old display line goes in as the drop position with a null drag position,
				   // so the stored line is generated by slide from the lines already present, not
				   // copied as is.
				   insertMMObjectsToStdText(newObjectId, objId, htrefRefId, htrefBlockId,latestRev,null,displayLineNo,rtfLinkId);
							   }
		   }
	}
	
	
	

	/**
	 * Method Name : checkAndUpdateReleasePackageStatus
	 * Raises an error for released or canceled release packages and activates pending or queued ones.
	 */
	protected void checkAndUpdateReleasePackageStatus(String objectRelPkg) {
		// An empty package id skips every check. Statuses other than the four named ones leave the
		// package unchanged; PENDING or IN QUEUE becomes ACTIVE under the current user.
		if (StringUtils.isNotEmpty(objectRelPkg)){
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(objectRelPkg);
			if (SoluminaUtils.stringEquals(releasePackageStatus, "RELEASED") ||
					SoluminaUtils.stringEquals(releasePackageStatus,  "CANCELED"))
				message.raiseError("MFI_52541",releasePackageStatus );
			
			if (SoluminaUtils.stringEquals(releasePackageStatus,  "PENDING") ||
					SoluminaUtils.stringEquals(releasePackageStatus,"IN QUEUE"))
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus,"ACTIVE", objectRelPkg, ContextUtil.getUsername());
		}
	}

	/**
	 * Method Name : handleChangeRequestForStdTextRevision
	 * Updates the planned action and change request, or shows the change notification, for a new revision.
	 */
	protected void handleChangeRequestForStdTextRevision(String objectRelPkg,
			String changeRequestId, String changeRequestActionId,String ChangeRequired,String newObjectId) {
		
		// With a change request id the planned action is completed with the new object id and
		// calledFrom "Complete Action"; without one, ChangeRequired "Y" shows the notification
		// instead, so the two branches never both run.
		if (StringUtils.isNotEmpty(changeRequestId)){
			String calledFrom = "Complete Action";
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, changeRequestActionId, objectRelPkg, null, null, newObjectId, null, null, null, null, null, null, null, null, null,null, null, calledFrom);
			}
		if (StringUtils.isEmpty(changeRequestId) && SoluminaUtils.stringEquals(ChangeRequired,"Y")){
			
			changeRequest.showChangeNotificationUdv(null, null, newObjectId, null, null, null, null, null, null, null, null, null, null, null);
			
		}
		
		// Independently of the branches above, an action id triggers a lookup of the planned
		// action, and only PUSH_LATEST_OBJECT pushes the file or illustration into the standard
		// text.
		if (StringUtils.isNotEmpty(changeRequestActionId)){
			final Map allPlannedActionInfo = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, changeRequestActionId);
			Map plannedActionInfo = (Map) allPlannedActionInfo.get("PLANNED_ACTION_INFO_MAP");
			String plannedAction = (String) plannedActionInfo.get("PLANNED_ACTION");
			
			if (SoluminaUtils.stringEquals(plannedAction,"PUSH_LATEST_OBJECT")){
				changeRequestHelper.pushFileOrIllustrationToStandardTextViaTakeAction(changeRequestId, changeRequestActionId);
			}
		}
	
	}

	/**
	 * Method Name : getNextRevisionForStandardText
	 * Returns the revision for the new standard text: latest revision + 1 when creating a revision, otherwise 1.
	 */
	protected String getNextRevisionForStandardText(String objectTag, String calledFrom) {
		
		// The default covers COPY_REV and every other calledFrom value, so only CREATE_REV reads
		// the latest revision.
		String nextObjRev = "1";
		
		if (SoluminaUtils.stringEquals(calledFrom, "CREATE_REV")){
			Map<String,Object> stdTextInfoMap = fileDao.selectLatestObjectDetail(objectTag, "Standard Text");
			String latestRevStatus  = (String)stdTextInfoMap.get("STATUS");
			String latestObjectRev  = (String) stdTextInfoMap.get("OBJECT_REV");
			// Status is compared ignoring case; a latest revision that is not complete raises an
			// error.
			if(!StringUtils.equalsIgnoreCase(latestRevStatus, "Complete")){
				message.raiseError("MFI_98DA94F215AE439AB7875082EADF01E6");
			}
			// For example, latest OBJECT_REV "3" gives "4"; a non-numeric revision makes parseInt
			// throw NumberFormatException.
			nextObjRev = Integer.valueOf(Integer.parseInt(latestObjectRev)+1).toString();
		}
			
		else if (SoluminaUtils.stringEquals(calledFrom, "COPY_REV")) 
			nextObjRev = "1";
		
		return nextObjRev.toString();
	}
	
	
	
	/**
	 * Method Name : selectStdTextMMObjects
	 * Purporse : Select the Standard Text multimedia objects
	 */
	
	public List selectStdTextMMObjects(String stdTextObjectId,String refId,String udvSizeFlag){
		List objects = null;
        Map<String,Object>  rec = new HashMap<String,Object>();
        String securityGroup = null;
        String  objectDatColId = "";
        String objectTitle = "";
        
        // An empty size flag defaults to NORMAL before the query.
        if ( StringUtils.isEmpty(udvSizeFlag)){
        	udvSizeFlag ="NORMAL"; 
        }
        
        objects = standardTextDao.selectStdTextTextObjects(stdTextObjectId,refId,udvSizeFlag);

        // Rows are changed in place and the same list is returned, so callers get the DAO rows
        // with extra keys added.
        for(int i=0;i < objects.size();i++){
            rec = (Map<String,Object>)objects.get(i);
            String objectId = (String)rec.get("OBJECT_ID");
            securityGroup = (String)rec.get("SECURITY_GROUP");
            objectDatColId = (String)rec.get("OBJECT_DAT_COL_ID");
            String fileName = (String)rec.get("OBJECT_REFERENCE");
            String objectTag = (String)rec.get("OBJECT_TAG");
            NumberUtils.createNumber((String)rec.get("OBJECT_REV"));
            String objectRevisionDisp = (String)rec.get("OBJECT_REV_DISP");
            String acquireExpress = (String)rec.get("ACQUIRE_EXPRESS");
            Number displayLineNo = (Number)rec.get("DISPLAY_LINE_NO");
            // Objects acquired by express, or whose id equals their tag, get an empty title;
            // otherwise tag BRKT with display revision B gives "Tag : BRKT,Rev : B".
            if (SoluminaUtils.stringEquals(acquireExpress,"Y") || SoluminaUtils.stringEquals(objectId, objectTag))
            	objectTitle = "";
            else 
            	objectTitle = "Tag : " + objectTag  + "," +
	              "Rev : " + objectRevisionDisp;

            // REF_ID and STDTEXT_OBJECT_ID come from the arguments and override whatever the row
            // held; the other puts write back values read from the row.
            rec.put("OBJECT_ID",objectId);
            rec.put("REF_ID",refId);
            rec.put("STDTEXT_OBJECT_ID",stdTextObjectId);
            rec.put("SECURITY_GROUP",securityGroup);
            rec.put("OBJECT_DAT_COL_ID",objectDatColId);
            rec.put("OBJECT_TITLE",objectTitle);
            rec.put("DISPLAY_LINE_NO",displayLineNo);
            /* set the classification, launch method and extension of the object */
			setClassificationInMap(rec,objectId);
			// Must follow setClassificationInMap, which may rewrite the CLASSIFICATION that the
			// launch method is derived from.
			setLaunchMethodInMap(rec);
			setExtensionInMap(rec,fileName);
        }
        
        // With no rows, a single placeholder row carrying only REF_ID is added, so the list is
        // never empty.
        if(objects.isEmpty()){
        	ListOrderedMap map = createEmptyMapForStdTextMMObjects(refId);
        	
           	objects.add(map);            
        }
		return objects;
	}

	/**
	 * Method Name : setExtensionInMap
	 * Puts the file extension of the object reference into the map.
	 */
	protected void setExtensionInMap(Map<String, Object> rec, String fileName) {
		String extension;
		// Takes the text after the last dot, so "part.v2.pdf" gives "pdf"; with no dot lastIndexOf
		// is -1, so the whole name, such as "README", is stored.
		if(StringUtils.isNotEmpty(fileName)){
			int lastIndex = StringUtils.lastIndexOf(fileName, ".");  
			extension = StringUtils.substring(fileName, lastIndex+1);
			rec.put("EXTENSION",extension);
		}
		else
			rec.put("EXTENSION",null);
	}

	/**
	 * Method Name : setLaunchMethodInMap
	 * DNC objects are launched by saving to file.
	 */
	protected void setLaunchMethodInMap(Map<String, Object> rec) {
		// Only classification DNC gets SaveToFile; every other value, null included, gets an empty
		// launch method.
		if(SoluminaUtils.stringEquals((String)rec.get("CLASSIFICATION"), "DNC"))
			rec.put("LAUNCH_METHOD", "SaveToFile");
		else
			rec.put("LAUNCH_METHOD", "");
	}

	/**
	 * Method Name : setClassificationInMap
	 * Internal DNC objects are classified as Other, external ones as DNC.
	 */
	protected void setClassificationInMap(Map<String, Object> rec,
			String objectId) {
		// The flag is compared ignoring case and the classification exactly; any other
		// combination, or an empty object id, leaves the row's CLASSIFICATION as read.
		if(StringUtils.isNotEmpty(objectId)){
			Map<String,Object> objectClassificationMap = sfplSlideDao.selectObjectType(objectId);
			String internalFlag = (String) objectClassificationMap.get("INTERNAL_FLAG");
			String objectClassification = (String) objectClassificationMap.get("CLASSIFICATION");
			if(StringUtils.equalsIgnoreCase(internalFlag,"Y")&& SoluminaUtils.stringEquals(objectClassification, "DNC")){
				rec.put("CLASSIFICATION", "Other");
			}
			if(StringUtils.equalsIgnoreCase(internalFlag,"N")&& SoluminaUtils.stringEquals(objectClassification, "DNC")){
				rec.put("CLASSIFICATION", "DNC");
			}
		}
	}

	/**
	 * ListOrderedMap keeps keys in insertion order; every value is null except REF_ID, which
	 * carries the requested reference.
	 */
	protected ListOrderedMap createEmptyMapForStdTextMMObjects(String refId) {
		ListOrderedMap map = new ListOrderedMap();
		map.put("OBJECT_ID",null);
		map.put("OBJECT_TAG",null);
		map.put("OBJECT_REV",null);
		map.put("OBJECT_REV_DISP",null);
		map.put("OBJECT_DESC",null);
		map.put("BLOCKTYPE",null);
		map.put("STATUS",null);
		map.put("FORMAT",null);
		map.put("LOCKED",null);
		map.put("OWNER_GROUP",null);
		map.put("OBJECT_REFERENCE",null);
		map.put("OBJECT_PARAMETERS",null);
		map.put("CLASSIFICATION",null);
		map.put("UPDT_USERID",null);
		map.put("TIME_STAMP",null);
		map.put("TEXT_DATA",null);
		map.put("BINARY_DATA",null);
		map.put("IMAGE",null);
		map.put("THUMBNAIL",null);
		map.put("THUMBNAIL_WITH_LINK",null);
		map.put("BOOKMARK",null);
		map.put("SECURITY_GROUP",null);
		map.put("REF_ID",refId);                
		map.put("OBJECT_DAT_COL_ID",null);
		map.put("OBJECT_TITLE",null);
		map.put("EXTENSION",null);
		map.put("LAUNCH_METHOD",null);
		map.put("DISPLAY_LINE_NO",null);
		return map;
	}

	/**
	 * Method Name : deleteStdTextMMObjectsFromImageList
	 * Purporse : Remove Standard Text MultiMediaObjects from the image list
	 */
	public void deleteStdTextMMObjectsFromImageList(String stdTextObjectId, String objectDatColId, String objectId, String refId){
        
		standardTextDao.deleteStdTextTextMMObjectsFromImageList(stdTextObjectId, objectDatColId, objectId, refId);
		
		// The existence check runs after the delete with a null size flag; if no object remains
		// for this standard text and reference, an error is raised.
		boolean stdTextTextObjectExists =
				standardTextDao.selectStdTextTextMMObjectExists(stdTextObjectId, refId, null);
        
        if(!stdTextTextObjectExists){
        	message.raiseError("MFI_5A905B3CA91B1C74E0440003BA041A64"); 
        }
	}

	/**
	 * Method Name : insertMMObjectsToStdText
	 * Purporse : Inserting Standard Text MultiMediaObjects
	 */
	public void insertMMObjectsToStdText(String stdTextObjectId,  String objectId, String refId, String blockId, String latestRev ){
		// Both display line positions are null, so the line is generated from the existing ones.
		insertMMObjectsToStdText(stdTextObjectId,objectId,refId,blockId,latestRev,null,null);
	}

	/**
	 * Method Name : insertMMObjectsToStdText
	 * Purporse : Inserting Standard Text MultiMediaObjects
	 */
	public void insertMMObjectsToStdText(String stdTextObjectId,  String objectId, String refId, String blockId, String latestRev ,Number dragDisplayLineNo,Number dropDisplayLineNo){
		// This overload passes a null rtfLinkId.
		insertMMObjectsToStdText(stdTextObjectId,objectId,refId,blockId,latestRev ,dragDisplayLineNo,dropDisplayLineNo,null);
	}
	
	/**
	 * Method Name : insertMMObjectsToStdText
	 * Purporse : Inserting Standard Text MultiMediaObjects
	 */
	public void insertMMObjectsToStdText(String stdTextObjectId, String objectId, String refId, 
			String blockId, String latestRev, Number dragDisplayLineNo,
			Number dropDisplayLineNo,String rtfLinkId) {
		
		// The OBJECT_DAT_COL_ID key is drawn from the same getNextObjectId call used for new
		// standard text ids.
		String objectDatCOlId = standardTextDao.getNextObjectId();
		// A supplied drag line is used as given; otherwise a line is generated from the drop line
		// and the lines already stored for this reference.
		Number displayLineNo = getDisplayLineNumberToInsertIllustrationInStandardText(stdTextObjectId,refId,dragDisplayLineNo,dropDisplayLineNo);
		standardTextDao.insertStdTextTextMMObjects(stdTextObjectId,objectDatCOlId,objectId,refId,blockId,null,
				null,null,null,null,null,null,null,null,null,null,null,null,null,null,latestRev,displayLineNo,rtfLinkId);
		
		// The alias is refreshed on every call, so copying several rows in
		// selectAndInsertHtrefMMObjectsForStdText refreshes once per row.
		event.refresh_alias("DcAuthoringEmbed");
		}
	
	
	@Override
	public Map selectStandardTextPopup(String objectId){
		
		Map returnMap = new HashMap();
		try {	
			// On success the DAO map itself is returned; any exception yields a new map with
			// TEXT_DATA and SECURITY_GROUP set to null.
			Map map = standardTextDao.selectObjectInformation(objectId);
			returnMap = map;
		}catch(Exception e) {
			logger.debug(e.getMessage());
			returnMap.put("TEXT_DATA",null);
			returnMap.put("SECURITY_GROUP",null);
		}	
		return returnMap;
	}
	
	
	public List updateStandardTextTextObject(String objectId,String language,String text,String hints){
		// Delegates with null standard text id, block id and embedded list string.
		return updateStandardTextTextObject(objectId,language,text,hints,null,null,null);
		
	}

	public List updateStandardTextTextObject(String objectId,String language,String text,String hints,String standardTextObjectId,String blockId, String embeddedObjectListString){
		String returnObjectId = objectId;
		
		// If selectStdTextObjectExists reports the id, it is left untouched: a new id gets the
		// text in this language and the other languages are copied from the old id. Otherwise the
		// id is edited in place, updated when text exists in this language and inserted when not.
		boolean isTextExist = planDao.selectStdTextObjectExists(objectId);
		if(isTextExist){
			//creating new object id for text object
			returnObjectId = planDao.selectNewObjectId();
			//Insert record in text_dat with a new object id
			planDao.insertTextObject(returnObjectId,language,text,hints);
			//make entry in text_dat for other languages also 
			planDao.insertTextObjectInRemainingLang(objectId, language, returnObjectId);
		}
		else{			
			String objectText = planDao.selectTextObject(returnObjectId,language);			
			if ((!StringUtils.isEmpty(objectText))){
				planDao.updateTextObject(returnObjectId, language, text, hints);		        
			}
			else {
				planDao.insertTextObject(returnObjectId, language, text, hints);
			}		
		}
		// Slide links are rebuilt against the id that now holds the text, with objectId as the
		// previous reference, always in update mode.
		insertSlidesAssociatedWithRTFForStandardText(returnObjectId,objectId,standardTextObjectId,blockId,embeddedObjectListString,true);
		List returnList = new ArrayList();
		Map textObjectMap = new ListOrderedMap();
		// The one-row result reports the id holding the text, which differs from objectId when a
		// copy was made.
		textObjectMap.put("OBJECT_ID",returnObjectId);
		textObjectMap.put("SECURITY_GROUP",null);
		returnList.add(textObjectMap);

		return returnList;
	}
	
	@Override
	public void insertSlidesAssociatedWithRTFForStandardText(String newReferenceId,String referenceId,String standardTextObjectId,String blockId, String embeddedObjectListString,boolean isUpdate) {
		//For Standard Text Illustrations
		//Reading from the string
		List<String> commaSeparatedList = new ArrayList<String>();
		// Entries are separated by semicolons with optional spaces around them; an empty or null
		// string leaves the list empty.
		if(StringUtils.isNotEmpty(embeddedObjectListString)){
			commaSeparatedList = Arrays.asList(embeddedObjectListString.split("\\s*;\\s*"));
		}
		// In update mode the existing control rows are cleared first, passing the quoted link ids
		// of the entries that carry only a link id.
		if(isUpdate){
			//Extracting RTF_LINK_IDs from command removed slide in dragged text.
			String rtfLinkIdsToBeUpdated = extractRTFLinkIDsToBeUpdated(commaSeparatedList);
			standardTextDao.removeExistingSlidesFromStandardTextControlTable(standardTextObjectId, blockId, referenceId,rtfLinkIdsToBeUpdated);
		}
		
		/*This list field will have '('RTF_LINK_ID,OBJECT_ID,LATEST_REV_FLAG')'*/
		for(int i =0; i<commaSeparatedList.size();i++){
			// Each part keeps the text after its first "="; a part with no "=" is taken whole,
			// since indexOf returns -1.
			List<String> objectIdAndLatestRevFlagList = Arrays.asList(commaSeparatedList.get(i).split("\\s*,\\s*"));
			String rtfLinkId = objectIdAndLatestRevFlagList.get(0).substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1);
			// For example, "0=L1,1=S9,2=Y; 0=L2" inserts slide S9 with flag Y at position 1 with
			// link L1, then updates the control row for link L2 to position 2 under
			// newReferenceId. An entry with more than one part must have three.
			if (objectIdAndLatestRevFlagList.size() > 1){
				String slideObjectId = objectIdAndLatestRevFlagList.get(1).substring(objectIdAndLatestRevFlagList.get(1).indexOf("=")+1);
				String latestRevFlag = objectIdAndLatestRevFlagList.get(2).substring(objectIdAndLatestRevFlagList.get(2).indexOf("=")+1);
				standardTextDao.insertSlideInStandardTextControlTable(standardTextObjectId, slideObjectId, newReferenceId, blockId, latestRevFlag, i+1, rtfLinkId);
			}
			else{
				standardTextDao.updateStandardTextControlTableDetails(standardTextObjectId,blockId,referenceId,rtfLinkId,i+1,newReferenceId);
			}
		}
	}
	
	/** Extract the quoted RTF-LINK-IDs of the entries that only carry an RTF link id **/  
	protected String extractRTFLinkIDsToBeUpdated(List<String> slideObjectIdList) {
		
		// For example, entries "0=L1,1=S9,2=Y", "0=L2" and "0=L3" give "'L2','L3'"; entries with
		// more parts are skipped, and an empty or null list gives the empty string.
		String rtfLinkIdsToBeUpdated = "";
		
		if (!CollectionUtils.isEmpty(slideObjectIdList)){
			for(int i =0; i<slideObjectIdList.size();i++){
				List<String> objectIdAndLatestRevFlagList = Arrays.asList(slideObjectIdList.get(i).split("\\s*,\\s*"));
				
				/** To Obtain unsuccessful drops in the format 0=RTFLINKID;**/
				if (objectIdAndLatestRevFlagList.size() == 1){
					if (StringUtils.isEmpty(rtfLinkIdsToBeUpdated))
						rtfLinkIdsToBeUpdated = "'"+objectIdAndLatestRevFlagList.get(0).substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1)+"'";
					else
						rtfLinkIdsToBeUpdated += ",'"+objectIdAndLatestRevFlagList.get(0).substring(objectIdAndLatestRevFlagList.get(0).indexOf("=")+1)+"'";
				}
			}
		}
		
		return rtfLinkIdsToBeUpdated;
	}
	

	
		/**
		 * Name      : getStdTextSNInfo
		 * Purpose   : get standard text information
		 * Arguments : objectId
		 */
		public  Map getStdTextSNInfo(String objectId) {
			
			//Variables 
			Map plan = new HashMap();
			String asmText = "";
			String newline = "\n";


			// The label image is appended before the record check, but SIDE_NOTE is only put for a
			// non-empty record, so an empty record yields an empty map.
			Map standardTextRec = standardTextDao.selectObjectInformation(objectId);
			String c20 =  "<C=20>";
			asmText += "<IMG \"LabelStdTextInfo,@Transparent=False\">";

			if(!standardTextRec.isEmpty()){
				String userId = (String) standardTextRec.get("UPDT_USERID") ;
				
				// The change line joins the timestamp converted by dateUtils with the user id; the
				// user's full name follows in parentheses only when non-empty.
				Date timeStamp = (Date) standardTextRec.get("TIME_STAMP") ;
				asmText += "<S=@CHANGEMSG>";
				// Update Time Stamp and Users from Reference
				asmText +=   "   "+message.buildUnformattedMessage("", "MFI_E6EC8F079A2E49A283D84756C9514DD4",  dateUtils.getAssembleTimezoneDate(timeStamp),userId,false);

				//set the value in first name and last name
				String userName = user.getUserName(userId);
				
				if(StringUtils.isNotEmpty(userName))
					asmText += " (" + userName + ")";

				asmText += " </S>";
				//make a line
				asmText += newline+"<SHAPE=divider(color=$997050,height=2,width=1000)>";
				//add new line
				
				Map<String,Object> rec = standardTextRec;
				String objectType = (String) rec.get("OBJECT_TYPE");
				String workFlow = (String) rec.get("WORK_FLOW");

				String tag = (String) rec.get("OBJECT_TAG");
				String description =  (String) rec.get("OBJECT_DESC");
				String blockType = (String) rec.get("BLOCKTYPE");
				String releasePackage = (String) rec.get("PWP_ID"); 
				String securityGroup = (String) rec.get("SECURITY_GROUP"); 
				// Only the description is defaulted to ""; the other fields are joined as read,
				// each on its own line with the <C=20> column marker between label and value.
				description = StringUtils.defaultIfEmpty(description,"");	
				asmText += newline + newline + "Standard Text Type:" + c20
					+ objectType +  newline + "Workflow:" + c20
					+ workFlow + newline + "Tag:" + c20
					+ tag + newline + "Description:" + c20
					+ description + newline + "Block Type:" + c20
					+ blockType  + newline + "Release Package:" + c20
					+ releasePackage ;
				//set the data into map and return
				plan.put("SIDE_NOTE", asmText);
				plan.put("SECURITY_GROUP", securityGroup);	
			}
			return plan;
		}

		/**
		 * Name        : stdTextCheckValidMode
		 * Purpose     : To find out the valid mode of Standard Text 
		 * Parameters: String validToolMode, String objectId
		 * Returns     :  
		 */

		public  String stdTextCheckValidMode(String validToolMode, String objectId) {
			// Returns VIEW, EDIT or the empty string; mode names are compared upper-cased, so
			// "viewmodes" matches ViewModes.
			String retVal = "";
			final String EDIT = "EDIT";
			final String VIEW = "VIEW";
			try {
				if(SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("ViewModes"))){
					retVal = VIEW;
				}
				else if(SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("EditModes"))){
					// Without STDTEXT_AUTHORING an edit request falls back to VIEW; with it, EDIT
					// is returned only while the status is not COMPLETE, and a complete text
					// yields the empty string.
					if(!ContextUtil.getUser().hasPrivilege("STDTEXT_AUTHORING")){
						retVal = VIEW;
					}
					else{
						String stdTextStatus = (String)standardTextDao.selectObjectInformation(objectId).get("STATUS");
						if(!SoluminaUtils.stringEquals(StringUtils.upperCase(stdTextStatus),StringUtils.upperCase("Complete"))){
							retVal = EDIT;
						}
					}
				}
			}catch(IncorrectResultSizeDataAccessException e){
				// EmptyResultDataAccessException is a subclass of this exception, so a missing
				// object also lands here and the empty retVal is returned.
				logger.debug(e.getMessage());
			}
			return retVal;
		}	
		
		
		/**
		 *Method Name : pushLatestIllustrations
		 */  	
		public void pushLatestIllustrations(String objectTag,String objectId,String objectRev,String objectType,String objectVer){
			// The revision is parsed with NumberUtils.toInt, so a non-numeric revision becomes 0.
			List stdTextsUsingPreviousRevOfIllustration = standardTextDao.selectStdTextsUsingPreviousRevOfIllustration(objectTag,
					NumberUtils.toInt(objectRev),objectVer,objectType);
			String classification = "";
			String newHint = "";
			// The hint is built once from the new object's classification, taken from its first
			// info row, and reused for every affected text.
			if (!stdTextsUsingPreviousRevOfIllustration.isEmpty()){
				 classification= (String)((Map)slideDao.selectMultiMediaObjectInfo(objectId).get(0)).get("CLASSIFICATION");
				Map<String,Object> returnReplacedTextMap = new ListOrderedMap();
				slide.createHintBasedOnClassification(objectId,"Latest",returnReplacedTextMap,true,classification);
				newHint = (String)returnReplacedTextMap.get("Hint1");
			}
			Iterator stdTextsUsingPreviousRevOfIllustrationIterator = stdTextsUsingPreviousRevOfIllustration.listIterator();
				while(stdTextsUsingPreviousRevOfIllustrationIterator.hasNext()){
					Map row = (Map)stdTextsUsingPreviousRevOfIllustrationIterator.next();
					String stdTextId = (String)row.get("STDTEXT_OBJECT_ID");
					String objectDatColId = (String)row.get("OBJECT_DAT_COL_ID");
					String parentReferenceId = (String)row.get("REF_ID");
					String usedSubObject = (String)row.get("OLD_OBJECT_ID");
					String text = (String)standardTextDao.selectObjectInformation(stdTextId).get("TEXT_DATA");
					String stringToBeMatched = "REF_ID="+parentReferenceId; 
					
					// Finds the tag holding this reference: for text containing
					// <UT="LinkInvoke(Slide(...,REF_ID=R1, sub runs from that < up to the match.
					// If the reference is absent, endIndex is -1, lastIndexOf also gives -1, and
					// sub stays empty.
					int endIndex = text.indexOf(stringToBeMatched);
					String sub = "";
					int startIndex = text.lastIndexOf("<",endIndex);
					if (startIndex >= 0) 
					 sub = text.substring(startIndex, endIndex);
					// References inside an embedded text object are skipped unless the row has an
					// RTF link id; those with one still get their image list row updated.
					if (sub.contains("Embed(TextObject(")  && !StringUtils.isNotEmpty((String)row.get("RTF_LINK_ID")))
						continue;
					standardTextDao.updateImageListObjectId(objectId, stdTextId, objectDatColId,parentReferenceId,usedSubObject);
					// Only references outside an embedded text object also have their link markup
					// rewritten.
					if (!sub.contains("Embed(TextObject(")){
						row.put("NEW_OBJECT_ID",objectId);
						row.put("Hint1",newHint);
						row.put("TEXT_DATA",text);
						pushLatestLinks(row);
					}
				}
		}
		// method to update slide links if old link exists in standard text.
		@Override
		public void pushLatestLinks(Map row) {
			String stdTextId = (String)row.get("STDTEXT_OBJECT_ID");
			String text = (String)row.get("TEXT_DATA");
			String parentReferenceId = (String)row.get("REF_ID");
			String usedSubObject = (String)row.get("OLD_OBJECT_ID");
			String newObjectId = (String)row.get("NEW_OBJECT_ID");
			// Matches the start of a slide link tag for the old object and this reference; only
			// the position of the first occurrence is used.
			String toBeMatched = "<UT=\"LinkInvoke(Slide(OBJECT_ID="+usedSubObject+",REF_ID="+parentReferenceId; 
			
			int startingIndex = text.indexOf(toBeMatched);
			if (startingIndex != -1){
				// The tag runs to the next >; within it every occurrence of the old id is
				// replaced, and the hint from after @Desc= (6 characters) through the last | is
				// swapped for the new hint.
				int endingIndex = text.indexOf(">", startingIndex);
				String textToReplace =  text.substring(startingIndex, endingIndex+1);
				String replacedText = textToReplace.replace(usedSubObject, newObjectId);
				int descStartIndex = textToReplace.indexOf("@Desc=");
				int descEndIndex = textToReplace.lastIndexOf("|");
				String oldHint = textToReplace.substring(descStartIndex+6, descEndIndex+1);
				String newHint = (String) row.get("Hint1");
				replacedText = replacedText.replace(oldHint, newHint);
				// String.replace rewrites every identical copy of the tag in the text before the
				// whole text is saved.
				text = text.replace(textToReplace, replacedText);
				standardTextDao.updateStandardTextTextData(text,stdTextId);
			}
			
		}
		/**
		 * Method Name : getStdTextTextData
		 * Purpose     : To return data to Standard Text when drop download command is emitted
		 */  	
		public Map getStdTextTextData(String objectId){
			String textData = "";
			String securityGroup = "";
			Map<String, Object> stdTextInfo;
			Map<String, Object> map = new HashMap<String, Object>();
			// An empty object id skips the lookup and the fallback fills both keys with null;
			// after a lookup both keys are always put, so the fallback does not apply.
			if (StringUtils.isNotEmpty(objectId)){
				stdTextInfo =  standardTextDao.selectObjectInformation(objectId);
				 textData = (String) stdTextInfo.get("TEXT_DATA");
				securityGroup = (String) stdTextInfo.get("SECURITY_GROUP");
				// Text objects inside the text are expanded by assemble before being returned.
				textData = assemble.replaceAllTextObjects(textData, null, false);
				map.put("TEXT_DATA", textData);
				map.put("SECURITY_GROUP", securityGroup);
			}
			if (map.isEmpty()) {
				map.put("TEXT_DATA",null);
				map.put("SECURITY_GROUP",null);
			}
			return map;
		}
		
		public void unCompleteIllustrationInStdText(String taskId){
			List incompleteObjects = standardTextDao.selectIncompleteIllustrationInStdText(taskId);
			// Any incomplete slide or other object tied to the task blocks the operation with one
			// error listing them all.
			if(incompleteObjects.size() > 0){
				String objectsInAuthoring = "\n";
				Iterator incompleteObjectsIter = incompleteObjects.iterator();
				while(incompleteObjectsIter.hasNext()){
					Map incompleteObjMap = (Map)incompleteObjectsIter.next();
					String objectType = (String)incompleteObjMap.get("OBJECT_TYPE") ;
					String objectTag = (String)incompleteObjMap.get("OBJECT_TAG") ;
					String objectRev = (String)incompleteObjMap.get("OBJECT_REV") ;
					if(SoluminaUtils.stringEquals(objectType,"SLIDE"))
						objectType = message.buildMessage("","MFI_89B1CB00D54A4CC1AA3DA5DD123EB341");
					else
						objectType = message.buildMessage("","MFI_AEF07B84742B455FA51711673F50471A");
					// Each line reads label:tag/revision; the list starts with a newline and its
					// trailing newline is removed, so two rows give "\nL1:T1/2\nL2:T2/1".
					objectsInAuthoring = objectsInAuthoring+objectType+":"+objectTag+"/"+objectRev+"\n";
				}
				objectsInAuthoring = StringUtils.removeEnd(objectsInAuthoring, "\n");
				String variable1Value =  message.buildMessage("","MFI_FA26D77CF31A4177828816AA9DBFDFE8");
				message.raiseError("MFI_63196B8DCF7147069C4DE897E43996BC",variable1Value,objectsInAuthoring);
			}
		}
		
		public List selectStdTextIllusObjects(String stdTextObjectId,String refId,String objectDatColId){

			Map rec = new HashMap();
	        String securityGroup = null;
	        String objectTitle = "";
			List objects = standardTextDao.selectStdTextIllusObjects(stdTextObjectId,refId,objectDatColId);
			// Only the first row is reshaped; any further rows are returned as read.
			if(CollectionUtils.isNotEmpty(objects)){
				rec = (Map)objects.get(0);
	            String objectId = (String)rec.get("OBJECT_ID");
	            securityGroup = (String)rec.get("SECURITY_GROUP");
	            String status = (String)rec.get("STATUS");
	            String objectTag = (String)rec.get("OBJECT_TAG");
	            Number objectRevision = NumberUtils.createNumber((String)rec.get("OBJECT_REV"));
	            String objectRevisionDisp = (String)rec.get("OBJECT_REV_DISP");
	            String acquireExpress = (String)rec.get("ACQUIRE_EXPRESS");
	            // Express or untagged objects have tag, revision, display revision, title and
	            // status cleared; others get a title and have OBJECT_REV replaced by its parsed
	            // number, so "3" becomes Integer 3.
	            if (SoluminaUtils.stringEquals(acquireExpress,"Y") || SoluminaUtils.stringEquals(objectId, objectTag)){
	            	objectTitle = "";
	            	rec.put("OBJECT_TAG", null);
	    			rec.put("OBJECT_REV", null);
	    			rec.put("OBJECT_REV_DISP", null);
	    			rec.put("OBJECT_TITLE", null);
	    			rec.put("STATUS", null);
	            }else{
	            	objectTitle = "Tag : " + objectTag  + "," +
		              "Rev : " + objectRevisionDisp;
					
					rec.put("OBJECT_TAG", objectTag);
					rec.put("OBJECT_REV", objectRevision);
					rec.put("OBJECT_TITLE", objectTitle);
					rec.put("STATUS", status);
	            }
	            rec.put("SECURITY_GROUP",securityGroup);
			}else{
				// With no rows, a placeholder with five null keys is added.
				ListOrderedMap map = new ListOrderedMap();
				map.put("OBJECT_TAG", null);
				map.put("OBJECT_REV_DISP", null);
				map.put("OBJECT_REV", null);
				map.put("STATUS", null);
		        map.put("SECURITY_GROUP",null);
		        objects.add(map);
			}
			
			return objects;
		}
		
		/**
		 * Shapes the result like selectStdTextIllusObjects, but the display revision comes from
		 * objRevDisp and the tag comparison uses the objectId argument.
		 */
		public List selectStdTextIllusObjectUsingObjId(String objectId,String objRevDisp){

			Map rec = new HashMap();
	        String securityGroup = null;
	        String objectTitle = "";
			List objects = standardTextDao.selectStdTextIllusObjectUsingObjId(objectId,objRevDisp);
			if(CollectionUtils.isNotEmpty(objects)){
				rec = (Map)objects.get(0);
	            securityGroup = (String)rec.get("SECURITY_GROUP");
	            String status = (String)rec.get("STATUS");
	            String objectTag = (String)rec.get("OBJECT_TAG");
	            Number objectRevision = NumberUtils.createNumber((String)rec.get("OBJECT_REV"));
	            String objectRevisionDisp = objRevDisp;
	            String acquireExpress = (String)rec.get("ACQUIRE_EXPRESS");
	            if (SoluminaUtils.stringEquals(acquireExpress,"Y") || SoluminaUtils.stringEquals(objectId, objectTag)){
	            	objectTitle = "";
	            	rec.put("OBJECT_TAG", null);
	    			rec.put("OBJECT_REV", null);
	    			rec.put("OBJECT_REV_DISP", null);
	    			rec.put("OBJECT_TITLE", null);
	    			rec.put("STATUS", null);
	            }else{
	            	objectTitle = "Tag : " + objectTag  + "," +
		              "Rev : " + objectRevisionDisp;
					
					rec.put("OBJECT_TAG", objectTag);
					rec.put("OBJECT_REV", objectRevision);
					rec.put("OBJECT_TITLE", objectTitle);
					rec.put("STATUS", status);
	            }
	            rec.put("SECURITY_GROUP",securityGroup);
			}else{
				ListOrderedMap map = new ListOrderedMap();
				map.put("OBJECT_TAG", null);
				map.put("OBJECT_REV_DISP", null);
				map.put("OBJECT_REV", null);
				map.put("STATUS", null);
		        map.put("SECURITY_GROUP",null);
		        objects.add(map);
			}			
			return objects;
		}
		
		protected Number getDisplayLineNumberToInsertIllustrationInStandardText(String stdTextObjectId ,String refId 
				,Number dragDisplayLineNo,Number dropDisplayLineNo){
			// A caller-supplied drag line wins; only a null one is generated from the drop line.
			if (dragDisplayLineNo == null){
				dragDisplayLineNo = generateDisplayLineNumberForStandardText(stdTextObjectId,refId,null,dropDisplayLineNo);
			}
			return dragDisplayLineNo;
		}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setMmObjectHasRef(IMultiMediaObject mmObjectHasRef) {
		this.mmObjectHasRef = mmObjectHasRef;
	}

	public void setStandardTextDao(IStandardTextDao standardTextDao) {
		this.standardTextDao = standardTextDao;
	}

	public void setMultiMediaObjectDao(IMultiMediaObjectDao multiMediaObjectDao) {
		this.multiMediaObjectDao = multiMediaObjectDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	
	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
		this.changeRequestDao = changeRequestDao;
	}

	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}

	public void setQueue(IQueue queue) {
		this.queue = queue;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
		this.changeRequestHelper = changeRequestHelper;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	
	public void setChangeRequest(IChangeRequest changeRequest) {
		this.changeRequest = changeRequest;
	}

	public void setPlanNotification(IPlanNotification planNotification) {
		this.planNotification = planNotification;
	}

	public void setFileDao(IFileDao fileDao) {
		this.fileDao = fileDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}
	
	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}

	public void updateStandardTextnMMObjectOnInternalDragAndDrop(String stdTextObjectId, String dragObjectDatColId, Number dragDisplayLineNo, Number dropDisplayLineNo, String dragReferenceId, String dropReferenceIds) {
		// Validates the drag line through slide, computes the line from the existing lines under
		// the drop reference ids, then updates the dragged row.
		slide.validateDragDisplayLineNo(dragDisplayLineNo);
		Number displayLineNo = generateDisplayLineNumberForStandardText(stdTextObjectId,dropReferenceIds,dragDisplayLineNo,dropDisplayLineNo);
		standardTextDao.updateStandardTextMMObjectOnDragAndDrop(stdTextObjectId,dragObjectDatColId,dragReferenceId,displayLineNo);
	}

	protected Number generateDisplayLineNumberForStandardText(
			String stdTextObjectId, String dropReferenceId,
			Number dragDisplayLineNo, Number dropDisplayLineNo) {
		// Reads the display lines already stored for the standard text and reference; slide
		// chooses the line from them and the drag and drop positions.
		List<Map<String,Number>> displayLineNoList= standardTextDao.selectDisplayLineNoListForStandardText(stdTextObjectId, dropReferenceId);
		return slide.getDisplayLineNoToUpdate(dragDisplayLineNo, dropDisplayLineNo, displayLineNoList);
	}	
	public void setSlide(ISlide slide) {
		this.slide = slide;
	}
	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}
	
}
