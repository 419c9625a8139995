/*
 * Handles multimedia objects (slides and illustrations) placed in plan, operation and step text.
 * It swaps one object id for another in stored track-change markup and reference rows, builds
 * hover hints, inserts, reorders and deletes illustrations and BOM lines, lists them with yield
 * warnings, and builds the launch commands for viewers. The only state is the injected DAOs and
 * services; each method reads them and keeps nothing between calls. Inserts and moves first start
 * a plan or step update, or read the current update numbers when the user context flag
 * IGNORE_PLAN_STATUS is "Y". Query methods pad an empty result with one all-null row so callers
 * still get every column name.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.ILicenseInfo;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfcore.dao.IMessageDao;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGlobalConfiguration;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.ISlideDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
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

public class SlideImpl implements ISlide {
    @Reference private IEvent event = null;
    private ISlideDao slideDao = null;
    private ILicenseInfo licenseInfo = null;
    private IStepDao stepDao = null;
    private IPlanOfd planOfd = null;
    private IMessage message = null;
    private IHtReferenceTextDao htReferenceTextDao = null;
    private IMultiMediaObject multiMediaObject = null;
    @Reference private IStepHelper stepHelper = null;
    @Reference private IItemDao itemDao = null;
    private IBomDao bomDao = null;
    private IPlanDao planDao = null;
    private IStep step = null;
    private IFileDao fileDao = null;
    @Reference private IParameters parameters = null;
    @Reference private IGlobalConfiguration globalConfiguration = null;
    @Reference private IMessageDao messageDao = null;
    private IPaste paste = null;
    private IPasteDao pasteDao = null;
    private ICompareToolDao compareToolDao = null;
    @Reference private IWrapUtils wrapUtils = null;

	protected Log logger = LogFactory.getLog(SlideImpl.class);
		
	/**
	 * Shortest propagation overload: passes a null parentReferenceId, which then reaches the full
	 * overload with null operation and step keys as well.
	 */
	public void propagation(String propagationType, String planId, Number planVersion,
							Number planRevision, Number planAlterations, String textType, String currentObjectId,
							String replacementObjectId) {
		propagation(propagationType, planId, planVersion, planRevision, planAlterations, textType, currentObjectId, replacementObjectId, null);
	}

	@Override
	public void propagation(String propagationType, String planId, Number planVersion,
							Number planRevision, Number planAlterations, String textType, String currentObjectId,
							String replacementObjectId, String parentReferenceId) {
		// Operation and step keys are fixed to null here, so this overload only fully identifies
		// plan-level text. For OPER or Step types, the DAO calls receive null keys, except that
		// the full overload looks up a step key when stepKey is null.
		propagation(propagationType, planId, planVersion, planRevision, planAlterations, textType, currentObjectId, replacementObjectId, null, null, parentReferenceId);
	}

	public void propagation(String propagationType, String planId, Number planVersion,
							Number planRevision, Number planAlterations, String textType, String currentObjectId,
							String replacementObjectId, Number operationKey, Number stepKey) {
		// Adds a null parentReferenceId. Because "REF_ID=" + null becomes "REF_ID=null", the
		// in-text replacement in the full overload then normally leaves the markup unchanged.
		propagation(propagationType, planId, planVersion, planRevision, planAlterations, textType, currentObjectId, replacementObjectId, operationKey, stepKey, null);
	}
	
	@Override
	public void propagation(String propagationType, String planId, Number planVersion,
	                        Number planRevision, Number planAlterations, String textType, String currentObjectId,
	                        String replacementObjectId, Number operationKey, Number stepKey, String parentReferenceId) {
		// Full propagation: reads the latest track-change text for the chosen level, replaces the
		// object id in it, writes it back, then updates the HT reference rows. PLAN and OPER are
		// matched case-sensitively, while Step is compared after upper-casing, so "STEP" and
		// "step" also match. Any other type skips every update.
		Number updateNumber = null;
		String data = null;
		// The current user name is stamped on every text and reference update below.
		String userName = ContextUtil.getUsername();
		// Null or empty ids become "", so the tokens are still well formed. For example, a null
		// replacement gives the token "OBJECT_ID=,".
		String tempCurrentObjectId = StringUtils.defaultIfEmpty(currentObjectId, "");
		String tempReplacementObjectId = StringUtils.defaultIfEmpty(replacementObjectId, "");
		// Builds the search and replacement tokens passed to the HT reference updates. With
		// current "A1" and replacement "B2", "OBJECT_ID=A1," is replaced by "OBJECT_ID=B2,". The
		// reference updates receive the raw replacementObjectId, not the defaulted copy.
		String dataToReplace = StringUtils.upperCase("OBJECT_ID") + "=" + tempCurrentObjectId + ",";
		String dataToReplaceWith = StringUtils.upperCase("OBJECT_ID") + "=" + tempReplacementObjectId + ",";
		// Each branch uses the same four-step order: read the update number, read the markup for
		// that update number, rewrite it, then update the reference table. The update number must
		// come first because both the text read and the writes are keyed on it.
		if (StringUtils.equals(propagationType, "PLAN")) {
			// Get latest plan update number
			updateNumber = slideDao.selectPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);

			// Get the track changes markup
			data = slideDao.selectPlanText(planId, updateNumber, textType);

			// Replace the object id inside the control identified by parentReferenceId, so that the
			//  HT reference update below matches the OBJECT_ID being replaced.
			data = replaceReferencedObjectId(data, parentReferenceId, tempCurrentObjectId, tempReplacementObjectId);
			
			// Update the track change marked up text
			slideDao.updatePlanText(data, userName, planId, updateNumber, textType);

			// Update the HT Reference table
			slideDao.updateHtRefPlanText(replacementObjectId, dataToReplace, dataToReplaceWith, userName, planId, updateNumber, textType, "SLIDE", currentObjectId, parentReferenceId);
		} else if (StringUtils.equals(propagationType, "OPER")) {
			// Get latest operation update number
			updateNumber = slideDao.selectOperationUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey);

			// Get the track changes markup
			data = slideDao.selectOperationText(planId, operationKey, updateNumber, textType);

			// Replace the object id inside the control identified by parentReferenceId, so that the
			//  HT reference update below matches the OBJECT_ID being replaced.
			data = replaceReferencedObjectId(data, parentReferenceId, tempCurrentObjectId, tempReplacementObjectId);
			
			// Update the track change marked up text
			slideDao.updateOperationText(data, userName, planId, operationKey, updateNumber, textType);

			// Update the HT Reference table
			slideDao.updateHtRefOperationText(replacementObjectId, dataToReplace, dataToReplaceWith, userName, planId, operationKey, updateNumber, textType, "SLIDE", currentObjectId,
					parentReferenceId);
		} else if(StringUtils.equals(StringUtils.upperCase(propagationType), StringUtils.upperCase("Step"))) {
			// Get latest step update number
			updateNumber = slideDao.selectStepUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey, stepKey);

			// Get the track changes markup
			data = slideDao.selectStepText(planId, operationKey, stepKey, updateNumber, textType);

			// Replace the object id inside the control identified by parentReferenceId, so that the
			//  HT reference update below matches the OBJECT_ID being replaced.
			data = replaceReferencedObjectId(data, parentReferenceId, tempCurrentObjectId, tempReplacementObjectId);
			
			// Update the track change marked up text
			slideDao.updateStepText(data, userName, planId, operationKey, stepKey, updateNumber, textType);

			// Update the HT Reference table
			slideDao.updateHtRefStepText(replacementObjectId, dataToReplace, dataToReplaceWith, userName, planId, operationKey, stepKey, updateNumber, textType, "SLIDE", currentObjectId,
					parentReferenceId);
		}
		// Only operation and step propagation touch the step data collection tables. The test
		// repeats the branch conditions above, so the same types qualify.
		if(StringUtils.equals(propagationType, "OPER") || 
				StringUtils.equals(StringUtils.upperCase(propagationType), 
						StringUtils.upperCase("Step"))) {
			// stepKey can be null; fall back to the first step key of the operation
			if (stepKey == null) {
				// The step number "..." is passed when no step key is known. The first returned
				// row's STEP_KEY is used. If the list is empty, stepKey stays null and the four
				// updates below run with a null key.
				List<Map<String, Object>> stepKeyList = slideDao.selectStepKeysAndUpdateNumbers(planId, planVersion, planRevision, planAlterations, operationKey, "...");
				ListIterator<Map<String, Object>> stepKeyI = stepKeyList.listIterator();
				Map stepKeyRow;
				Number firstStepKey;
				if (stepKeyI.hasNext()) {
					stepKeyRow = stepKeyI.next();
					firstStepKey = (Number) stepKeyRow.get("STEP_KEY");
					stepKey = firstStepKey;
				} 
			}
			// The same DAO update runs for the data collection, buyoff, items and tool step
			// tables, each keyed by the original currentObjectId rather than the replacement.
			slideDao.updateStepDataCollectionsWithNoReferencesToSlide(planId, planVersion, planRevision, planAlterations,operationKey,stepKey,currentObjectId, "SFPL_STEP_DAT_COL");
			slideDao.updateStepDataCollectionsWithNoReferencesToSlide(planId, planVersion, planRevision, planAlterations,operationKey,stepKey,currentObjectId, "SFPL_STEP_BUYOFF");
			slideDao.updateStepDataCollectionsWithNoReferencesToSlide(planId, planVersion, planRevision, planAlterations,operationKey,stepKey,currentObjectId, "SFPL_STEP_ITEMS");
			slideDao.updateStepDataCollectionsWithNoReferencesToSlide(planId, planVersion, planRevision, planAlterations,operationKey,stepKey,currentObjectId, "SFPL_STEP_TOOL");
		}
	}
	
	/**
	 * Display object info for given slide id
	 * @param objectId
	 * @return
	 */		
	public List<Map<String, Object>> displaySlideHint(String objectId) {
		// With every context argument null, the authored-link revision lookup is skipped, so the
		// hint shows only the object's own revision fields.
		return displaySlideHint(objectId, null, null, null, null, null, null, null, null, null);
	}
	
	/**
	 * Display object info for given slide id
	 * @param objectId Object id
	 * @param standardTextObjectTag Object tag from hyperlink
	 * @param standardTextObjectRev Object rev from hyperlink
	 * @param planId Plan id
	 * @param planVersion Plan version
	 * @param planRevision Plan revision
	 * @param planAlterations Plan alterations
	 * @param refId Ref id
	 * @param operationKey Operation Key
	 * @param stepKey Step Key
	 * @return List of Maps containing the hint
	 */	
	@Override
	public List<Map<String, Object>> displaySlideHint(String objectId, String standardTextObjectTag, String standardTextObjectRev,
				String planId, Number planVersion, Number planRevision, Number planAlterations, String refId, Number operationKey, Number stepKey) {
		// Initialize object rev to null. This is returned whenever object rev does not exist.
		String objectRev = null;

		// Get the revision of the authored link
		if (StringUtils.isNotEmpty(standardTextObjectTag) || StringUtils.isNotEmpty(planId) && planVersion != null && planRevision != null && planAlterations != null) {
			// The && operators bind tighter than ||, so the lookup runs when a tag is given, or
			// when a plan id and all three plan numbers are present. For example, tag "" with plan
			// "P1", version 1, revision 2 and alterations 0 still runs it. Otherwise objectRev
			// stays null.
			objectRev = slideDao.getAuthoredLinkRevision(standardTextObjectTag, planId, operationKey, stepKey, objectId, refId);
		}

		// Hint map
		List<Map<String, Object>> returnSlideHint = new ArrayList<Map<String, Object>>();
		// A ListOrderedMap keeps insertion order, so the hint keys come before SECURITY_GROUP when
		// the caller reads the row.
		Map<String, Object> returnSlideHintMap = new ListOrderedMap();

		// An IncorrectResultSizeDataAccessException from any lookup in this block, including those
		// inside createHintBasedOnClassification, is turned into a single "Object not found" hint
		// instead of failing the call.
		try {
			// Get slide info
			Map<String, Object> objectInfo = slideDao.selectObjectClassification(objectId);

			// Check if security check for the object id is success
			String SecurityGroupList = slideDao.selectSecurityGroup(objectId);
			// The object's security group list decides access. Unauthorized users get a fixed
			// marker and no object details.
			boolean isSecurityGroupOk = SQLSecurityManager.getInstance().canAccess(SecurityGroupList);

			// Get the classification of the object id passed in
			String classifiction = (String) objectInfo.get("CLASSIFICATION");
			// The classification is passed through as stored, and createHintBasedOnClassification
			// compares it case-sensitively.
			createHintBasedOnClassification(objectId, objectRev, returnSlideHintMap, isSecurityGroupOk, classifiction);
		}catch (IncorrectResultSizeDataAccessException e) {
			// Object id not found
			returnSlideHintMap.put("Hint1", "Object not found");
		}

		// Add security group element to the result
		returnSlideHintMap.put("SECURITY_GROUP", null);
		// The caller always receives exactly one row, whether the object was found, hidden or
		// missing.
		returnSlideHint.add(returnSlideHintMap);
		return returnSlideHint;
	}

	/**
	 * createHintBasedOnClassification() 
	 * @param objectId: object Id
	 * @param objectRev: object Rev
	 * @param returnSlideHintMap: HashMap key value to store Hint messages
	 * @param isSecurityGroupOk : is User have access to the object
	 * @param classifiction: Classifiction
	 */
	@Override
	public void createHintBasedOnClassification(String objectId, String objectRev, Map<String, Object> returnSlideHintMap, boolean isSecurityGroupOk, String classifiction) {
		// Hint keys are numbered from the current map size. On an empty map the key is "Hint1"; if
		// "Hint1" already exists the next is "Hint2". Drawings, 3D Models, Process Specs and DNC
		// each use a dedicated DAO query and formatter; any other classification, including null,
		// uses the generic one. Each branch adds OBJECT_REV_DISP to the map the DAO returned, so
		// that map must accept puts.
		if (!isSecurityGroupOk) {
	    	// User does not have access that object
	    	returnSlideHintMap.put("Hint"+(returnSlideHintMap.size()+1), "@NotAuthorized");
		} else if (StringUtils.equals(classifiction, "Drawings")) {
			// Get the slide info again
			Map<String, Object> drawingInfo = slideDao.selectDrawingInfo(objectId);

			// Add the object rev display to the map holding Slide info
			drawingInfo.put("OBJECT_REV_DISP", objectRev);

			// Display Slide
			returnSlideHintMap.put("Hint"+(returnSlideHintMap.size()+1), "" + displayDrawingHint(drawingInfo));
		} else if (StringUtils.equals(classifiction, "3D Models")) {
			// Get the slide info again
			Map<String, Object> drawingInfo = slideDao.select3DModelsInfo(objectId);

			// Add the object rev display to the map holding Slide info
			drawingInfo.put("OBJECT_REV_DISP", objectRev);

			// Display Slide
			returnSlideHintMap.put("Hint"+(returnSlideHintMap.size()+1), "" + display3DModelHint(drawingInfo));
		} else if (StringUtils.equals(classifiction, "Process Specs")) {
			// Get the slide info again
			Map<String, Object> drawingInfo = slideDao.selectProcessSpecInfo(objectId);

			// Add the object rev display to the map holding Slide info
			drawingInfo.put("OBJECT_REV_DISP", objectRev);

			// Display Slide
			returnSlideHintMap.put("Hint"+(returnSlideHintMap.size()+1), "" + displayProcessSpecsHint(drawingInfo));
		} else if (StringUtils.equals(classifiction, "DNC")) {
			// Get the slide info again
			Map<String, Object> drawingInfo = slideDao.selectDirectNumericControlInfo(objectId);

			// Add the object rev display to the map holding Slide info
			drawingInfo.put("OBJECT_REV_DISP", objectRev);

			// Display Slide
			returnSlideHintMap.put("Hint"+(returnSlideHintMap.size()+1), "" + displayDirectNumericControlHint(drawingInfo));
			
		} else {
			// Other objects
			// Get the slide info again
			Map<String, Object> drawingInfo = slideDao.selectObjectClassification(objectId);

			// Add the object rev display to the map holding Slide info
			drawingInfo.put("OBJECT_REV_DISP", objectRev);

			// Display Slide
			returnSlideHintMap.put("Hint"+(returnSlideHintMap.size()+1), "" + displayOtherObjectsHint(drawingInfo));
		}
	}

	/**
	 * Builds a pipe-separated hint for a 3D model. Only the Tag segment starts with "| "; the
	 * others start with " | ". With tag "T1", revision display "B" and description "Bracket", the
	 * result is "| Tag: T1 | Rev: B | Description: Bracket |". If every field is empty, the result
	 * is "".
	 */
	private String display3DModelHint(Map<String, Object> drawingInfo) {
		// Get slide info details
		StringBuffer slideinfo = new StringBuffer();
		String objectTag = (String) drawingInfo.get("OBJECT_TAG");
		Number objectRevision = (Number) drawingInfo.get("OBJECT_REV");
		String objectRevisionDisplay = (String) drawingInfo.get("OBJECT_REV_DISP");
		String partNo = (String) drawingInfo.get("PART_NO");
		String partChange = (String) drawingInfo.get("PART_CHG");
		String itemType = (String) drawingInfo.get("ITEM_TYPE");
		String itemSubtype = (String) drawingInfo.get("ITEM_SUBTYPE");
		String engineeringRev = (String) drawingInfo.get("ENGINEERING_REV");
		String model = (String) drawingInfo.get("MODEL");
		String description = (String) drawingInfo.get("OBJECT_DESC");
		String acquireExpress = (String) drawingInfo.get("ACQUIRE_EXPRESS");
		// Descriptions that start with the license prefix or with "Express" are hidden from the
		// hint below.
		String prefix = licenseInfo.getLicensePrefix();
		
		// For express-acquired objects, or tags starting with "Express", the tag and both revision
		// values are cleared, so neither Tag nor Rev appears. This only happens when a tag is
		// present; with an empty tag, a revision still shows.
		if (StringUtils.isNotEmpty(objectTag) && (StringUtils.equals(acquireExpress,"Y") || objectTag.startsWith("Express"))) {
			objectTag = "";
			objectRevision = null;
			objectRevisionDisplay = "";
		}
		
		if (StringUtils.isNotEmpty(description) && (description.startsWith(prefix) || description.startsWith("Express"))) {
			description = "";
		}
		
		// Build HINT message
		if (StringUtils.isNotEmpty(objectTag)) {
			slideinfo.append("| Tag: "+objectTag);
		}
		// The display revision text wins over the numeric OBJECT_REV. The number is shown only
		// when no display text exists, for example " | Rev: 3".
		if (StringUtils.isNotEmpty(objectRevisionDisplay)) {
			slideinfo.append(" | Rev: "+objectRevisionDisplay);
		} else if (objectRevision != null) {
			slideinfo.append(" | Rev: "+objectRevision);
		}
		if (StringUtils.isNotEmpty(partNo)) {
			slideinfo.append(" | Part No: "+partNo);
		}
		if (StringUtils.isNotEmpty(partChange)) {
			slideinfo.append(" | Part Chg: "+partChange);
		}
		if (StringUtils.isNotEmpty(itemType)) {
			slideinfo.append(" | Item Type: "+itemType);
		}
		if (StringUtils.isNotEmpty(itemSubtype)) {
			slideinfo.append(" | Item Subtype: "+itemSubtype);
		}
		if (StringUtils.isNotEmpty(engineeringRev)) {
			slideinfo.append(" | Eng Rev: "+engineeringRev);
		}
		if (StringUtils.isNotEmpty(model)) {
			slideinfo.append(" | Model: "+model);
		}
		
		if (StringUtils.isNotEmpty(description)) {
			slideinfo.append(" | Description: "+description);
		}
		// The closing bar is added only when at least one segment was written, so an object with
		// nothing to show yields an empty hint.
		if (slideinfo.length() != 0) {
			slideinfo.append(" |");
		}
		return slideinfo.toString();
	}

	/**
	 * Drawing variant of the same hint format. It adds drawing number and change, with the change
	 * labelled "Drawing Rev", between the revision and the description.
	 */
	private String displayDrawingHint(Map<String, Object> drawingInfo) {
		// Get slide info details
		StringBuffer slideinfo = new StringBuffer();
		String objectTag = (String) drawingInfo.get("OBJECT_TAG");
		Number objectRevision = (Number) drawingInfo.get("OBJECT_REV");
		String objectRevisionDisplay = (String) drawingInfo.get("OBJECT_REV_DISP");
		String drawingNo = (String) drawingInfo.get("DRAWING_NO");
		String drawingChange = (String) drawingInfo.get("DRAWING_CHG");
		String description = (String) drawingInfo.get("OBJECT_DESC");
		String acquireExpress = (String) drawingInfo.get("ACQUIRE_EXPRESS");
		String prefix = licenseInfo.getLicensePrefix();
		
		// Same express rule as for 3D models: an express object shows no Tag or Rev segment,
		// though its drawing fields still appear.
		if (StringUtils.isNotEmpty(objectTag) && (StringUtils.equals(acquireExpress,"Y") || objectTag.startsWith("Express"))) {
			objectTag = "";
			objectRevision = null;
			objectRevisionDisplay = "";
		}
		
		if (StringUtils.isNotEmpty(description) && (description.startsWith(prefix) || description.startsWith("Express"))) {
			description = "";
		}
		
		// Build HINT message
		if (StringUtils.isNotEmpty(objectTag)) {
			slideinfo.append("| Tag: "+objectTag);
		}
		if (StringUtils.isNotEmpty(objectRevisionDisplay)) {
			slideinfo.append(" | Rev: "+objectRevisionDisplay);
		} else if (objectRevision != null) {
			slideinfo.append(" | Rev: "+objectRevision);
		}
		if (StringUtils.isNotEmpty(drawingNo)) {
			slideinfo.append(" | Drawing No: "+drawingNo);
		}
		if (StringUtils.isNotEmpty(drawingChange)) {
			// DRAWING_CHG is printed under the label "Drawing Rev", not "Drawing Chg".
			slideinfo.append(" | Drawing Rev: "+drawingChange);
		}
		if (StringUtils.isNotEmpty(description)) {
			slideinfo.append(" | Description: "+description);
		}
		if (slideinfo.length() != 0) {
			slideinfo.append(" |");
		}
		return slideinfo.toString();
	}

	/**
	 * Process-spec variant: spec number and spec change appear after the revision. The change is
	 * labelled "Process Spec Rev".
	 */
	private String displayProcessSpecsHint(Map<String, Object> drawingInfo) {
		// Get slide info details
		StringBuffer slideinfo = new StringBuffer();
		String objectTag = (String) drawingInfo.get("OBJECT_TAG");
		Number objectRevision = (Number) drawingInfo.get("OBJECT_REV");
		String objectRevisionDisplay = (String) drawingInfo.get("OBJECT_REV_DISP");
		String processSpecNo = (String) drawingInfo.get("PROC_SPEC_NO");
		String processSpecChange = (String) drawingInfo.get("PROC_SPEC_CHG");
		String description = (String) drawingInfo.get("OBJECT_DESC");
		String acquireExpress = (String) drawingInfo.get("ACQUIRE_EXPRESS");
		String prefix = licenseInfo.getLicensePrefix();
		
		// An express-acquired spec keeps its spec number and change in the hint while its tag and
		// revision are dropped.
		if (StringUtils.isNotEmpty(objectTag) && (StringUtils.equals(acquireExpress,"Y") || objectTag.startsWith("Express"))) {
			objectTag = "";
			objectRevision = null;
			objectRevisionDisplay = "";
		}
		
		if (StringUtils.isNotEmpty(description) && (description.startsWith(prefix) || description.startsWith("Express"))) {
			description = "";
		}
		
		// Build HINT message
		if (StringUtils.isNotEmpty(objectTag)) {
			slideinfo.append("| Tag: "+objectTag);
		}
		if (StringUtils.isNotEmpty(objectRevisionDisplay)) {
			slideinfo.append(" | Rev: "+objectRevisionDisplay);
		} else if (objectRevision != null) {
			slideinfo.append(" | Rev: "+objectRevision);
		}
		if (StringUtils.isNotEmpty(processSpecNo)) {
			slideinfo.append(" | Proc Spec No: "+processSpecNo);
		}
		if (StringUtils.isNotEmpty(processSpecChange)) {
			slideinfo.append(" | Process Spec Rev: "+processSpecChange);
		}
		if (StringUtils.isNotEmpty(description)) {
			slideinfo.append(" | Description: "+description);
		}
		if (slideinfo.length() != 0) {
			slideinfo.append(" |");
		}
		return slideinfo.toString();
	}

	/**
	 * Generic variant used for any unlisted classification. Only tag, revision and description can
	 * appear, so an express object whose description is also hidden gives "".
	 */
	private String displayOtherObjectsHint(Map<String, Object> drawingInfo) {
		// Get slide info details
		StringBuffer slideinfo = new StringBuffer();
		String objectTag = (String) drawingInfo.get("OBJECT_TAG");
		Number objectRevision = (Number) drawingInfo.get("OBJECT_REV");
		String objectRevisionDisplay = (String) drawingInfo.get("OBJECT_REV_DISP");
		String description = (String) drawingInfo.get("OBJECT_DESC");
		String acquireExpress = (String) drawingInfo.get("ACQUIRE_EXPRESS");
		String prefix = licenseInfo.getLicensePrefix();
		
		// The map here comes from the classification query, so only columns that query returns can
		// show up.
		if (StringUtils.isNotEmpty(objectTag) && (StringUtils.equals(acquireExpress,"Y") || objectTag.startsWith("Express"))) {
			objectTag = "";
			objectRevision = null;
			objectRevisionDisplay = "";
		}
		
		if (StringUtils.isNotEmpty(description) && (description.startsWith(prefix) || description.startsWith("Express"))) {
			description = "";
		}
		
		// Build HINT message
		if (StringUtils.isNotEmpty(objectTag)) {
			slideinfo.append("| Tag: "+objectTag);
		}
		if (StringUtils.isNotEmpty(objectRevisionDisplay)) {
			slideinfo.append(" | Rev: "+objectRevisionDisplay);
		} else if (objectRevision != null) {
			slideinfo.append(" | Rev: "+objectRevision);
		}
		if (StringUtils.isNotEmpty(description)) {
			slideinfo.append(" | Description: "+description);
		}
		if (slideinfo.length() != 0) {
			slideinfo.append(" |");
		}
		return slideinfo.toString();
	}

	/**
	 * DNC variant: machine number and machine revision are shown after the revision and before the
	 * description.
	 */
	private String displayDirectNumericControlHint(Map<String, Object> drawingInfo) {
		// Get slide info details
		StringBuffer slideinfo = new StringBuffer();
		String objectTag = (String) drawingInfo.get("OBJECT_TAG");
		Number objectRevision = (Number) drawingInfo.get("OBJECT_REV");
		String objectRevisionDisplay = (String) drawingInfo.get("OBJECT_REV_DISP");
		String machineNo = (String) drawingInfo.get("MACHINE_NO");
		String machineRev = (String) drawingInfo.get("MACHINE_REV");
		String description = (String) drawingInfo.get("OBJECT_DESC");
		String acquireExpress = (String) drawingInfo.get("ACQUIRE_EXPRESS");
		String prefix = licenseInfo.getLicensePrefix();
		
		// The express rule hides tag and revision but leaves the machine fields, so a DNC hint can
		// begin with " | Machine No: ".
		if (StringUtils.isNotEmpty(objectTag) && (StringUtils.equals(acquireExpress,"Y") || objectTag.startsWith("Express"))) {
			objectTag = "";
			objectRevision = null;
			objectRevisionDisplay = "";
		}
		
		if (StringUtils.isNotEmpty(description) && (description.startsWith(prefix) || description.startsWith("Express"))) {
			description = "";
		}
		
		// Build HINT message
		if (StringUtils.isNotEmpty(objectTag)) {
			slideinfo.append("| Tag: "+objectTag);
		}
		if (StringUtils.isNotEmpty(objectRevisionDisplay)) {
			slideinfo.append(" | Rev: "+objectRevisionDisplay);
		} else if (objectRevision != null) {
			slideinfo.append(" | Rev: "+objectRevision);
		}
		if (StringUtils.isNotEmpty(machineNo)) {
			slideinfo.append(" | Machine No: "+machineNo);
		}
		if (StringUtils.isNotEmpty(machineRev)) {
			slideinfo.append(" | Machine Rev: "+machineRev);
		}
		if (StringUtils.isNotEmpty(description)) {
			slideinfo.append(" | Description: "+description);
		}
		
		if (slideinfo.length() != 0) {
			slideinfo.append(" |");
		}
		return slideinfo.toString();
	}

	/**
	 * Rewrites only the last "OBJECT_ID=<old>" that appears before the first "REF_ID=<parent>".
	 * Example: in "OBJECT_ID=A,REF_ID=1;OBJECT_ID=A,REF_ID=2" with parent "2", old "A" and new
	 * "B", the text splits at index 33. The later "OBJECT_ID=A" at index 21 becomes "OBJECT_ID=B",
	 * and the earlier one stays. Null or empty text, or text without the parent reference, is
	 * returned unchanged.
	 */
	private String replaceReferencedObjectId(String blockText, String parentReferenceId, String oldObjectId, String newObjectId) {
		String returnString = blockText;
		String refIdString = "REF_ID=";
		String objectIdString = "OBJECT_ID=";
		String data1 = returnString;
		String data2 = "";

		if (StringUtils.isNotEmpty(returnString) 
				&& StringUtils.contains(returnString, refIdString + parentReferenceId)) {
			// data1 is everything before the parent reference, and data2 is the reference and
			// everything after it.
			data1 = StringUtils.substring(returnString, 0, StringUtils.indexOf(returnString, refIdString + parentReferenceId));
			data2 = StringUtils.substring(returnString, StringUtils.indexOf(returnString, refIdString + parentReferenceId));

			// Replace only the last occurrence of the old object id before the parent reference
			String data1Final1 = StringUtils.substring(data1, 0, StringUtils.lastIndexOf(data1, objectIdString + oldObjectId));
			// If the old id does not occur in data1, lastIndexOf returns -1. StringUtils.substring
			// counts a negative index from the end, so the two pieces become "all but the last
			// character" and "the last character", and joining them gives data1 back unchanged.
			String data1Final2 = StringUtils.substring(data1, StringUtils.lastIndexOf(data1, objectIdString + oldObjectId));
			// The tail starts at the last occurrence, so the replace can only hit that one token.
			data1 = data1Final1 + StringUtils.replace(data1Final2, objectIdString + oldObjectId, objectIdString + newObjectId);

			returnString = data1 + data2;
		}

		return returnString;
	}

	/**
	 * Insert a new slide reference to operation text (from a drop or paste)
	 * @param planId Plan id
	 * @param planVersion Plan version
	 * @param planRevision Plan revision
	 * @param planAlterations Plan alterations
	 * @param operationNumber Operation number
	 * @param stepNumber Step number
	 * @param operationKey Operation Key
	 * @param stepKey Step Key
	 * @param objectId Object id
	 * @param refId Reference id (usually significant before this pasted slide)
	 * @param blockId Block id (name to identify the slide inserted)
	 * @param partNumber Part number
	 * @param partChange Part change
	 * @param itemType Item type
	 * @param itemSubtype Item subtype
	 * @param program Program
	 */		
	public void insertMMObjectsToPlanOperation(String planId, Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String stepNumber,
			Number operationKey,
			Number stepKey,
			String objectId,
			String refId,
			String blockId,
			String partNumber,
			String partChange,
			String itemType,
			String itemSubtype,
			String program,
			String lowestNavigationLevel) {
		//Called to insert slide to a plan/step. Defaulting the field revisionFlag as 'N', sourceId,sourceType and bomLineNo as null
		insertMMObjectsToPlanOperation(planId, planVersion, planRevision, planAlterations,
				operationNumber, stepNumber, operationKey, stepKey, objectId,
				refId, blockId, partNumber, partChange, itemType, itemSubtype,
				program, lowestNavigationLevel, "N", null, null, null, null);
	}
	
	/**
	 * Adds null display line numbers, so the full overload generates a position after the existing
	 * items.
	 */
	@Override
	public void insertMMObjectsToPlanOperation(String planId, Number planVersion,
											   Number planRevision,
											   Number planAlterations,
											   String operationNumber,
											   String stepNumber,
											   Number operationKey,
											   Number stepKey,
											   String objectId,
											   String refId,
											   String blockId,
											   String partNumber,
											   String partChange,
											   String itemType,
											   String itemSubtype,
											   String program,
											   String lowestNavigationLevel,
											   String latestRevisionFlag,
											   String sourceId,
											   String sourceType,
											   String bomLineNo,
											   Number planUpdtNumber
											   ) {
		insertMMObjectsToPlanOperation(planId,
				planVersion,
				planRevision,
				planAlterations,
				operationNumber,
				stepNumber,
				operationKey,
				stepKey,
				objectId,
				refId,
				blockId,
				partNumber,
				partChange,
				itemType,
				itemSubtype,
				program,
				lowestNavigationLevel,
				latestRevisionFlag,
				sourceId,
				sourceType,
				bomLineNo,
				planUpdtNumber,
				null, null);
		
	}	
	
	/**
	 * Insert a new slide reference to operation text (from a drop or paste)
	 * @param planId Plan id
	 * @param planVersion Plan version
	 * @param planRevision Plan revision
	 * @param planAlterations Plan alterations
	 * @param operationNumber Operation number
	 * @param stepNumber Step number
	 * @param operationKey Operation Key
	 * @param stepKey Step Key
	 * @param objectId Object id
	 * @param refId Reference id (usually significant before this pasted slide)
	 * @param blockId Block id (name to identify the slide inserted)
	 * @param partNumber Part number
	 * @param partChange Part change
	 * @param itemType Item type
	 * @param itemSubtype Item subtype
	 * @param program Program
	 */		
	public void insertMMObjectsToPlanOperation(String planId, Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String stepNumber,
			Number operationKey,
			Number stepKey,
			String objectId,
			String refId,
			String blockId,
			String partNumber,
			String partChange,
			String itemType,
			String itemSubtype,
			String program,
			String lowestNavigationLevel,
			String latestRevisionFlag,
			String sourceId,
			String sourceType,
			String bomLineNo,
			Number planUpdtNumber,
			Number displayLineNo,
			Number dropDisplayLineNo
			) {
		
		// An empty revision flag becomes "N" before it is stored with the inserted object.
		latestRevisionFlag = getLatestRevisionFlag(latestRevisionFlag);
		// When the session context sets IGNORE_PLAN_STATUS to "Y", both insert paths read the
		// current update numbers instead of starting a new plan or step update.
		String ignorePlanStatus = (String) ContextUtil.getUser()
					.getContext().get("IGNORE_PLAN_STATUS");

		// A non-null operation key means step text; otherwise the object goes into plan text. The
		// step path finds the step from operation and step numbers, so stepKey is not passed on.
		if (operationKey != null) {
			// Dealing with operation text
			insertStepMMObjects(planId, planVersion, planRevision, planAlterations,
					operationNumber, stepNumber, operationKey, objectId, refId,
					blockId, lowestNavigationLevel, latestRevisionFlag, sourceId,
					sourceType, bomLineNo, ignorePlanStatus, displayLineNo, dropDisplayLineNo);
		} else {
			insertPlanTextMMObjects(planId, planVersion, planRevision, planAlterations,
					objectId, refId, blockId, partNumber, partChange, itemType, itemSubtype,
					program, lowestNavigationLevel, latestRevisionFlag, sourceId,
					sourceType, bomLineNo, ignorePlanStatus, displayLineNo, dropDisplayLineNo);
		}
		// Runs after either insert path, so a DNC object without a machine number prompts for its
		// attributes once it is placed.
		showUdvForDncClassification(objectId);
	}

	/**
	 * Inserts an object into a step. The one-element arrays are out-parameters: startStepUpdate,
	 * or the revision lookup, fills in the step key and update number that the validation, the
	 * display line lookup and the insert all read. If the revision lookup returns no rows, both
	 * stay null.
	 */
	protected void insertStepMMObjects(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, Number operationKey, String objectId,
			String refId, String blockId, String lowestNavigationLevel,
			String latestRevisionFlag, String sourceId, String sourceType,
			String bomLineNo, String ignorePlanStatus, Number displayLineNo, Number dropDisplayLineNo) {
		
		Number[] stepUpdateNumber = new Number[1];
		Number[] newStepKey = new Number[1];
		// The new data collection id is fetched before the update is started and before validation
		// runs.
		String objectDatCOlId = slideDao.selectNextSequenceId();

		/* Start Update Step */
		if (!StringUtils.equals(ignorePlanStatus, "Y")) {
			stepHelper.startStepUpdate(planId, planVersion, planRevision,
					planAlterations, operationNumber, stepNumber,
					lowestNavigationLevel, newStepKey, stepUpdateNumber,
					"N");
		} else {
			// In ignore-status mode, the first row of the step's revision information supplies
			// STEP_KEY and STEP_UPDT_NO in place of a new update.
			List list = stepDao.selectStepRevisionInformation(planId, planVersion,
					planRevision, planAlterations, operationNumber, stepNumber);
			 
			ListIterator listIterator = list.listIterator();
			if (listIterator.hasNext()) {
				Map<String, Object> map = (Map<String, Object>) listIterator.next();
				newStepKey[0] = (Number) map.get("STEP_KEY");
				stepUpdateNumber[0] = (Number) map.get("STEP_UPDT_NO"); 
			}
		}

		// Validation needs the update numbers filled in above, so it must follow the start of the
		// update.
		validateAuthoredLinesForStep(planId, refId, sourceType, operationKey, stepUpdateNumber, newStepKey);
		
		// An explicit display line number is kept as given; only a null one is computed from the
		// existing rows.
		displayLineNo = getDisplayLineNumberToInsertStepMMObjects(planId, refId, operationKey,
				displayLineNo, dropDisplayLineNo, stepUpdateNumber, newStepKey);
		
		/* Insert the object to the operation/step */		
		slideDao.insertStepMMObjects(planId, operationKey, newStepKey[0],
				stepUpdateNumber[0], objectDatCOlId, objectId, refId, blockId,
				null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, latestRevisionFlag, sourceId,
				sourceType, bomLineNo, displayLineNo, null);
	}

	/**
	 * Looks for authored ILLUSTRATION lines already on this reference in the step, at the new
	 * update number.
	 */
	protected void validateAuthoredLinesForStep(String planId, String refId,
			String sourceType, Number operationKey, Number[] stepUpdateNumber,
			Number[] newStepKey) {
		List<Map<String, Object>> authoredLineList = stepDao.selectExistingLineForGrid(planId,operationKey, newStepKey[0], stepUpdateNumber[0], refId, "ILLUSTRATION");
		raiseErrorIfLinesExistWithoutRequiredSourceType(sourceType, authoredLineList);
	}

	/**
	 * With no caller value, the drag position is passed as null. A null drag counts as an external
	 * drop: the object goes after the last row, halfway before the drop row, or to 1.0 when the
	 * step has none.
	 */
	protected Number getDisplayLineNumberToInsertStepMMObjects(String planId,
			String refId, Number operationKey, Number displayLineNo,
			Number dropDisplayLineNo, Number[] stepUpdateNumber,
			Number[] newStepKey) {
		if (displayLineNo == null) {
			displayLineNo = generateDisplayLineNumberForStep(planId, refId, operationKey, null, dropDisplayLineNo, stepUpdateNumber, newStepKey);
		}
		return displayLineNo;
	}

	/**
	 * Plan-text insert: the plan update number is obtained first, because the line validation, the
	 * display line lookup and the insert are all keyed on it. Unlike the step path, the new data
	 * collection id is fetched after validation.
	 */
	protected void insertPlanTextMMObjects(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String objectId,
			String refId, String blockId, String partNumber,
			String partChange, String itemType, String itemSubtype,
			String program, String lowestNavigationLevel,
			String latestRevisionFlag, String sourceId, String sourceType,
			String bomLineNo, String ignorePlanStatus, Number displayLineNo, Number dropDisplayLineNo) {
		Number newPlanUpdateNumber = getNewPlanUpdateNumber(planId, planVersion,
				planRevision, planAlterations, partNumber, itemType, itemSubtype,
				partChange, program, lowestNavigationLevel, ignorePlanStatus);

		validateAuthoredLinesForPlan(planId, refId, sourceType, newPlanUpdateNumber);
		String objectDatCOlId = slideDao.selectNextSequenceId();

		displayLineNo = getDisplayLineNumberToInsertPlanTextMMObjects(planId, refId,
				displayLineNo, dropDisplayLineNo, newPlanUpdateNumber);
		
		/* Insert the object to the planText/oper */
		slideDao.insertPlanTextMMObjects(planId, newPlanUpdateNumber, objectDatCOlId, objectId, refId, blockId, 
				null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, latestRevisionFlag, sourceId, sourceType, bomLineNo, displayLineNo, null);		
	}

	/**
	 * Same rule as for steps, applied to the authored lines of the plan-text reference.
	 */
	protected void validateAuthoredLinesForPlan(String planId, String refId,
			String sourceType, Number newPlanUpdateNumber) {
		List<Map<String, Object>> authoredLineList = slideDao.selectExistingLineForGrid(planId, newPlanUpdateNumber, refId);
		raiseErrorIfLinesExistWithoutRequiredSourceType(sourceType, authoredLineList);
	}

	/**
	 * An error is raised when authored lines exist and the source type is anything other than
	 * "LINE", null included. Line-driven inserts pass "LINE", so they can add illustrations beside
	 * the line they were authored with.
	 */
	protected void raiseErrorIfLinesExistWithoutRequiredSourceType(
			String sourceType, List<Map<String, Object>> authoredLineList) {
		if(!StringUtils.equals(sourceType, "LINE") && authoredLineList.size() > 0) {
			message.raiseError("MFI_16D03D881EC1467D9C2D946E4BE00053");
		}
	}

	/**
	 * Plan counterpart of the step helper. A null value becomes the position computed from the
	 * plan's existing display line numbers.
	 */
	protected Number getDisplayLineNumberToInsertPlanTextMMObjects(
			String planId, String refId, Number displayLineNo,
			Number dropDisplayLineNo, Number newPlanUpdateNumber) {
		if (displayLineNo == null) {
			displayLineNo = generateDisplayLineNumberForPlan(planId, refId, newPlanUpdateNumber, null, dropDisplayLineNo);
		}
		return displayLineNo;
	}
	
	/**
	 * Shows the DNC attribute UDV when a DNC object has no machine number
	 * @param objectId
	 */
	@Override
	public	void showUdvForDncClassification(String objectId){
		// Classification is compared ignoring case here. The prompt only appears when the DNC
		// detail row has an empty MACHINE_NO.
		Map<String,Object> objectClassification = slideDao.selectObjectClassification(objectId);
		String objectTag = (String) objectClassification.get("OBJECT_TAG");
		Number objectRev = (Number) objectClassification.get("OBJECT_REV");
		String classification = (String) objectClassification.get("CLASSIFICATION");
		
			if (StringUtils.equalsIgnoreCase(classification,"DNC")){
				String machineNo=(String)slideDao.selectDirectNumericControlInfo(objectId).get("MACHINE_NO");
				if (StringUtils.isEmpty(machineNo)){
					
			    	String parameters = null;
					// Builds
					// "OBJECT_ID=<id>,OBJECT_TAG=<tag>,OBJECT_REV=<rev>,CLASSIFICATION=<c>". A
					// null value is appended as the text "null".
					parameters = new StringBuilder ().append("OBJECT_ID")
					.append("=").append(objectId).append(",")
					.append("OBJECT_TAG").append("=").append(objectTag).append(",")
					.append("OBJECT_REV").append("=").append(objectRev).append(",")
					.append("CLASSIFICATION").append("=").append(classification).toString();
	
					// Opens the UDV in "INSERT" mode, with a localized title and the parameter
					// string built above.
					event.showUdv("MFI_F9C28E31C8704A68A2B7A2D3B1E6CA16", StringUtils.upperCase(("Insert")), LanguageUtils.getMessage("dnc.attribute.insert"), "", parameters);
				}
			}
	}
	

	/**
	 * Insert a new slide reference or line to plan or operation text (from a drop or paste)
	 * @param planId Plan id
	 * @param planVersion Plan version
	 * @param planRevision Plan revision
	 * @param planAlterations Plan alterations
	 * @param operationNumber Operation number
	 * @param stepNumber Step number
	 * @param operationKey Operation Key
	 * @param stepKey Step Key
	 * @param objectId Object id
	 * @param refId Reference id (usually significant before this pasted slide)
	 * @param blockId Block id (name to identify the slide inserted)
	 * @param partNumber Part number
	 * @param partChange Part change
	 * @param itemType Item type
	 * @param itemSubtype Item subtype
	 * @param program Program
	 */		
	public void insertMMObjectsOrLineToPlanOperation(String planId, Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String stepNumber,
			Number operationKey,
			Number stepKey,
			String objectId,
			String refId,
			String blockId,
			String partNumber,
			String partChange,
			String itemType,
			String itemSubtype,
			String program,
			String lowestNavigationLevel,
			String latestRevisionFlag,
			String sourceId,
			String sourceType,
			String bomLineNo,
			String bomLineId) {
		
		// Drag and drop positions are passed as null, so any generated display line number follows
		// the existing rows.
		insertMMObjectsOrLineToPlanOperation(planId, planVersion, planRevision, planAlterations,
			 operationNumber, stepNumber, operationKey, stepKey, objectId,
			 refId, blockId, partNumber, partChange, itemType, itemSubtype,
			 program, lowestNavigationLevel, latestRevisionFlag, sourceId,
			 sourceType, bomLineNo, bomLineId, null, null);			 
	}	
	
	
	public void insertMMObjectsOrLineToPlanOperation(String planId, Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String stepNumber,
			Number operationKey,
			Number stepKey,
			String objectId,
			String refId,
			String blockId,
			String partNumber,
			String partChange,
			String itemType,
			String itemSubtype,
			String program,
			String lowestNavigationLevel,
			String latestRevisionFlag,
			String sourceId,
			String sourceType,
			String bomLineNo,
			String bomLineId,
			Number dragDisplayLineNo,
			Number dropDisplayLineNo) {

		// Defaulted once here; the nested object insert also applies the default.
		latestRevisionFlag = getLatestRevisionFlag(latestRevisionFlag);
		// Three routes: an object id inserts that object; otherwise an operation key adds a BOM
		// line to step text; otherwise the line goes into plan text. Each line route also inserts
		// the illustrations linked to that BOM line.
		if(StringUtils.isNotEmpty(objectId)) {
			//Called to insert slide to a plan/step. Pass revisionFlag, sourceId and sourceType if applicable, defaulting planUpdtNumber as null
			insertMMObjectsToPlanOperation(planId, planVersion, planRevision, planAlterations,
					operationNumber, stepNumber, operationKey, stepKey, objectId,
					refId, blockId, partNumber, partChange, itemType, itemSubtype,
					program, lowestNavigationLevel, latestRevisionFlag, sourceId,
					sourceType, bomLineNo, null, dragDisplayLineNo, dropDisplayLineNo);	
			
		} else if(operationKey != null) {
			//Dealing with operation text. Called to insert a line to the step.
			insertMMObjectOrLineToPlanOperationStep(planId, planVersion, planRevision, planAlterations,
					operationNumber, stepNumber, refId, blockId, partNumber, partChange, itemType,
					 itemSubtype, program, lowestNavigationLevel,
					 latestRevisionFlag, bomLineNo, bomLineId, operationKey, dragDisplayLineNo, dropDisplayLineNo);
			
		} else {
			//Called to insert a line to the plan text
			insertMMObjectOrLineToPlan(planId, planVersion, planRevision, planAlterations,
					operationNumber, stepNumber, stepKey, refId, blockId, partNumber, partChange, itemType,
					 itemSubtype, program, lowestNavigationLevel,
					 latestRevisionFlag, bomLineNo, bomLineId, operationKey, dragDisplayLineNo, dropDisplayLineNo);
			
		}
		// The authoring embed view is refreshed after every route, including line inserts that add
		// no objects.
		event.refresh_alias("DcAuthoringEmbed");
	}

	/**
	 * Null and "" both become "N"; any other value, including blanks, is kept.
	 */
	protected String getLatestRevisionFlag(String latestRevisionFlag) {
		if (StringUtils.isEmpty(latestRevisionFlag)) {
			latestRevisionFlag = "N";
		}
		return latestRevisionFlag;
	}
	
	/**
	 * Plan-text line insert: starts a plan update with no ignore-status check, resolves the plan's
	 * BOM_ID and the line's STD_ITEM_ID, and writes the line. It then inserts the illustrations
	 * bound to bomLineId. This route is taken only when operationKey is null, so those
	 * illustrations also go to plan text.
	 */
	protected void insertMMObjectOrLineToPlan(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, Number stepKey,
			String refId, String blockId, String partNumber, String partChange,
			String itemType, String itemSubtype, String program,
			String lowestNavigationLevel, String latestRevisionFlag,
			String bomLineNo, String bomLineId, Number operationKey, Number dragDisplayLineNo, Number dropDisplayLineNo) {
		Number planUpdateNumber = planOfd.startPlanUpdate(planId,
		partNumber, itemType, itemSubtype, partChange, program, planVersion,
		planRevision, planAlterations, lowestNavigationLevel, null, null,
		null, null);

		Map<String,Object> planInfo = stepDao.selectItemInformation(planId,
		planVersion, planRevision, planAlterations);
		String bomId = (String) planInfo.get("BOM_ID");

		// The standard item id comes from the BOM line number within the plan's own BOM.
		Map<String,Object> bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
		String stdItemId = (String) bomLineMap.get("STD_ITEM_ID");

		insertPlanLine(planId, planUpdateNumber, bomLineNo,
		refId, blockId, stdItemId, bomLineId, bomId);


		// The new plan update number is passed so the illustration list is read for the same
		// update the line was written to.
		insertMMObjectsToPlanOperationIfObjectIdIsEmpty(planId, planVersion, planRevision, planAlterations,
		operationNumber, stepNumber, refId, blockId, partNumber, partChange, itemType,
		itemSubtype, program, lowestNavigationLevel, latestRevisionFlag, bomLineNo, bomLineId,
		operationKey, stepKey, dragDisplayLineNo, dropDisplayLineNo, planUpdateNumber);
	}

	/**
	 * Step line insert: startStepUpdate fills the step key and update number arrays, the line is
	 * written as type ILLUSTRATION, and the linked illustrations are inserted under the same new
	 * step key.
	 */
	protected void insertMMObjectOrLineToPlanOperationStep(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String refId,
			String blockId, String partNumber, String partChange,
			String itemType, String itemSubtype, String program,
			String lowestNavigationLevel, String latestRevisionFlag,
			String bomLineNo, String bomLineId, Number operationKey, 
			Number dragDisplayLineNo, Number dropDisplayLineNo) {
		Number[] stepUpdateNumber = new Number[1];
		Number[] newStepKey = new Number[1];
		stepHelper.startStepUpdate(planId, planVersion, planRevision,
		planAlterations, operationNumber, stepNumber, lowestNavigationLevel,
		newStepKey, stepUpdateNumber, "N");

		// Get plan info
		Map<String,Object> planInfo = stepDao.selectItemInformation(planId, planVersion, planRevision, planAlterations);
		String bomId = (String) planInfo.get("BOM_ID");
		// The plan update number from the item row, not a newly started one, is what the
		// illustration lookup below is keyed on.
		Number planUpdtNumber = (Number) planInfo.get("PLAN_UPDT_NO");

		Map<String,Object> bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
		String stdItemId = (String) bomLineMap.get("STD_ITEM_ID");
		// The null argument between stdItemId and bomLineId is sent as is, with the BOM id last.
		step.insertStepLine(planId, operationKey, newStepKey[0], stepUpdateNumber[0], "ILLUSTRATION", bomLineNo, refId, blockId, stdItemId,null, bomLineId, bomId);
		insertMMObjectsToPlanOperationIfObjectIdIsEmpty(planId, planVersion, planRevision, planAlterations,
		operationNumber, stepNumber, refId, blockId, partNumber, partChange, itemType,
		itemSubtype, program, lowestNavigationLevel, latestRevisionFlag, bomLineNo, bomLineId,
		operationKey, newStepKey[0], dragDisplayLineNo, dropDisplayLineNo, planUpdtNumber);
	}	

	/**
	 * Inserts every illustration bound to the BOM line, in the order the bill-of-resources query
	 * returns them. Each is inserted with source type "LINE" and its row's SOURCE_ID, so the
	 * authored-line check does not reject the line just written. Each insert starts its own update
	 * unless ignore-status is set. An empty list adds nothing.
	 */
	protected void insertMMObjectsToPlanOperationIfObjectIdIsEmpty(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String refId,
			String blockId, String partNumber, String partChange,
			String itemType, String itemSubtype, String program,
			String lowestNavigationLevel, String latestRevisionFlag,
			String bomLineNo, String bomLineId, Number operationKey, Number stepKey,
			Number dragDisplayLineNo, Number dropDisplayLineNo, Number planUpdtNumber) {
		List<Map<String,Object>> illustrationsList =  slideDao.selectPlanIllustrationBillOfResources(planId, planVersion, planRevision, planAlterations, planUpdtNumber, null, null, "LINE_VIEW", bomLineId);
		for(Map<String,Object> row: illustrationsList) {
			String objectId = (String) row.get("OBJECT_ID");
			String sourceId = (String) row.get("SOURCE_ID");
			// Calls the full insert overload, so each object also gets the DNC attribute check;
			// the planUpdtNumber argument is passed as null.
			insertMMObjectsToPlanOperation(planId, planVersion, planRevision, planAlterations,
					operationNumber, stepNumber, operationKey, stepKey, objectId,
					refId, blockId, partNumber, partChange, itemType, itemSubtype,
					program, lowestNavigationLevel, latestRevisionFlag, sourceId,
					"LINE", bomLineNo, null, dragDisplayLineNo, dropDisplayLineNo);	
	}
		
	}	
	
	/**
	 * Insert a BOM line into the plan text
	 * @param planId Plan id
	 * @param planUpdateNumber Plan update number
	 * @param bomLineNo BOM line number
	 * @param referenceId Reference id
	 * @param blockId Block id
	 * @param stdItemId Standard item id
	 * @param bomLineId BOM line id
	 * @param bomId BOM id
	 */		
	public void insertPlanLine(String planId, Number planUpdateNumber, String bomLineNo,
			String referenceId, String blockId, String stdItemId, String bomLineId, String bomId) {

		// Before writing, two checks are made: whether this BOM line is already authored in the
		// plan update, and whether the reference already has illustrations in the grid. Each
		// raises its own message error.
		boolean isBomLineNoAthored = slideDao.selectBomLineAuthoredForPlan(planId, planUpdateNumber, bomLineId);
	
		if(isBomLineNoAthored)
		message.raiseError("MFI_DB74C0B18E5644498D3E5A9975C57208");
	
		// Uses referenceId, not bomLineId, so any illustration on this reference blocks adding a
		// line.
		List<Map<String,Object>> authoredIllustrationinGrid = slideDao.selectIllustrationExistForGrid(planId, planUpdateNumber, referenceId);
	if(authoredIllustrationinGrid.size() > 0)
	/* Illustration already authored in grid */
	message.raiseError("MFI_E8E41D6B828F42ACBBC3687751206562");
	
		/* Insert the plan line */
		slideDao.insertPlanLines(planId, planUpdateNumber, referenceId, blockId, bomLineNo, stdItemId, bomLineId, bomId);
	}	


	/**
	 * Selects all slides/OLE items associated to a plan and operation
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @param stepNumber
	 * @param refId
	 * @param operationKey
	 * @param stepKey
	 * @return Returns list of objects
	 */		
	public List<Map<String, Object>> selectPlanMMObjects(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String stepNumber,
			String refId,
			Number planUpdateNo,
			Number operationKey,
			Number stepKey,
			String udvSizeFlag
			) {

		List<Map<String, Object>> objectList = null;

		// Plan-mode rows report a step update number of 1 unless a step header overrides it below.
		Number stepUpdateNumber = NumberUtils.INTEGER_ONE;
		
		// An empty size flag becomes "NORMAL" before it reaches the object queries.
		if (StringUtils.isEmpty(udvSizeFlag)) {
			udvSizeFlag = "NORMAL";
		}
		
		// An operation key of -1 is treated like null, so plan-text objects are listed.
		if (operationKey != null && operationKey.intValue() != -1 ) {
			// The first step header row replaces the caller's plan update number, step update
			// number and step key. With no row, the caller's values and the default of 1 are used.
			List<Map<String, Object>> stepHeaderList = stepDao.selectStepHeaderInformation(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber);
			ListIterator<Map<String, Object>> stepHeaderIterator = stepHeaderList.listIterator();
			if(stepHeaderIterator.hasNext()) {
				Map<String, Object> row = stepHeaderIterator.next();
				planUpdateNo = (Number) row.get("PLAN_UPDT_NO");
				stepUpdateNumber = (Number) row.get("STEP_UPDT_NO");				
				stepKey = (Number) row.get("STEP_KEY");
			}

			// Get list of objects of the step
			objectList = slideDao.selectPlanObjects(planId, operationKey, stepKey, stepUpdateNumber, refId, null, udvSizeFlag);
			List<Map<String, Object>> emptyLines = slideDao.selectAuthoredStepLineForIllustration(planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, refId);
			// Authored lines that have no objects are appended after the objects, so the list from
			// the DAO must accept additions.
			objectList.addAll(emptyLines);
		} else {
			// Editing text in plan mode, get the current plan update number and the plan text objects
			planUpdateNo = planDao.selectPlanUpdateNumberFromPlan(planId, planVersion,planRevision, planAlterations);  
			objectList = slideDao.selectPlanTextObjects(planId, planUpdateNo, refId, null, udvSizeFlag);

			List<Map<String, Object>> emptyLines = slideDao.selectAuthoredPlanLineForIllustration(planId, planUpdateNo, refId);
			objectList.addAll(emptyLines);
		}
		
		// Rows are enriched first and padded afterwards, so the padding row is built directly with
		// the context values and is never passed through enrichment.
		manipulateObjectList(planId, planVersion, planRevision,
					planAlterations, operationNumber, stepNumber, refId,
					planUpdateNo, operationKey, stepKey, objectList,
					stepUpdateNumber);
		//No objects found: add an empty map so the column metadata is still available
		addMapWithNullValuesWhenObjectListIsEmpty(planId, planVersion, planRevision,
				planAlterations, operationNumber, stepNumber, refId, planUpdateNo,
				operationKey, stepKey, objectList, stepUpdateNumber);
		return objectList;		
	}

	public void updateMMObjOnInternalDragAndDrop(String planId, Number planVersion, Number planRevision, Number planAlterations,
					Number planUpdateNumber, String operationNumber, Number operationKey, String stepNumber, Number stepKey, 
					Number stepUpdateNo, String partNumber, String itemType, String itemSubtype, String partChange,
					String program, String dragObjectDatColId, String dropObjectDatColId, 
					Number dragDisplayLineNo, Number dropDisplayLineNo ,String dragReferenceId, String dropReferenceId,
					String lowestNavigationLevel) {
		
		// Rejects a zero or negative drag position before any update is started.
		validateDragDisplayLineNo(dragDisplayLineNo);
				
		String ignorePlanStatus = (String) ContextUtil.getUser().getContext().get("IGNORE_PLAN_STATUS");
		
		// As with inserts, a non-null operation key selects step text and a null key selects plan
		// text.
		if(operationKey != null) {
			updateStepMMObjectOnInternalDragAndDrop(planId,
					planVersion, planRevision, planAlterations, operationNumber,
					operationKey, stepNumber, dragObjectDatColId, dragDisplayLineNo,
					dropDisplayLineNo, dragReferenceId, dropReferenceId, lowestNavigationLevel, ignorePlanStatus);
		} else {
			updatePlanMMObjectOnInternalDragAndDrop(planId,
					planVersion, planRevision, planAlterations, partNumber,
					itemType, itemSubtype, partChange, program,
					dragObjectDatColId, dragDisplayLineNo, dropDisplayLineNo,
					dragReferenceId, dropReferenceId, lowestNavigationLevel, ignorePlanStatus);
		}
		
		event.refresh_alias("DcAuthoringEmbed");
	}

	@Override
	public void validateDragDisplayLineNo(Number dragDisplayLineNo) {
		// A null drag position is allowed. For example, 0 or -1 raise the error, while 0.5 passes.
		if (dragDisplayLineNo != null && dragDisplayLineNo.doubleValue() <= 0) {
			message.raiseError("MFI_CA6EB339FC5D42EB93D5B9568BC1E529");
		}
	}

	/**
	 * Starts or reads the plan update, computes the new position among the rows at the drop
	 * reference, then moves the dragged row to that reference and position.
	 */
	protected void updatePlanMMObjectOnInternalDragAndDrop(
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, String partNumber, String itemType,
			String itemSubtype, String partChange, String program,
			String dragObjectDatColId, Number dragDisplayLineNo,
			Number dropDisplayLineNo, String dragReferenceId,
			String dropReferenceId, String lowestNavigationLevel,
			String ignorePlanStatus) {
		

		Number newPlanUpdtNumber = getNewPlanUpdateNumber(planId, planVersion, planRevision, planAlterations, partNumber, itemType, itemSubtype, partChange, program, lowestNavigationLevel, ignorePlanStatus);
		
		Number displayLineNo = generateDisplayLineNumberForPlan(planId, dropReferenceId, newPlanUpdtNumber, dragDisplayLineNo, dropDisplayLineNo);
		
		slideDao.updatePlanMMObjectOnDragAndDrop(planId, newPlanUpdtNumber, dragObjectDatColId, dragReferenceId, displayLineNo);
	}

	/**
	 * Reads the display line numbers on the drop reference for the plan update, then hands them to
	 * the shared positioning rule.
	 */
	protected Number generateDisplayLineNumberForPlan(
			String planId, String dropReferenceId, Number newPlanUpdtNumber,
			Number dragDisplayLineNo, Number dropDisplayLineNo) {
		List<Map<String, Number>> displayLineNoList = slideDao.selectDisplayLineNoListForPlan(planId, newPlanUpdtNumber, dropReferenceId);
		
		return getDisplayLineNoToUpdate(dragDisplayLineNo,
				dropDisplayLineNo, displayLineNoList);
	}

	/**
	 * get new plan update number
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param partNumber
	 * @param itemType
	 * @param itemSubtype
	 * @param partChange
	 * @param program
	 * @param lowestNavigationLevel
	 * @param ignorePlanStatus
	 * @return
	 */
	protected Number getNewPlanUpdateNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String partNumber,
			String itemType, String itemSubtype, String partChange,
			String program, String lowestNavigationLevel,
			String ignorePlanStatus) {
		// Outside ignore-status mode a new plan update is started. Otherwise the current
		// revision's update number is read, and no update is started.
		Number newPlanUpdtNumber;
		if (!StringUtils.equals(ignorePlanStatus, "Y")) {
			newPlanUpdtNumber = planOfd.startPlanUpdate(planId,
			partNumber, itemType, itemSubtype, partChange, program, planVersion,
			planRevision, planAlterations, lowestNavigationLevel, null, null,
			null, null);
		} else {
			newPlanUpdtNumber = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);
		}
		return newPlanUpdtNumber;
	}

	/**
	 * Step version of the move. Same order: obtain the step key and update number, compute the
	 * position, then update the row.
	 */
	protected void updateStepMMObjectOnInternalDragAndDrop(
			String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, Number operationKey, String stepNumber, 
			String dragObjectDatColId, Number dragDisplayLineNo, Number dropDisplayLineNo, 
			String dragReferenceId, String dropReferenceId, String lowestNavigationLevel, String ignorePlanStatus) {
		
		Number[] stepUpdateNumber = new Number[1];
		Number[] newStepKey = new Number[1];
		
		if(!StringUtils.equals(ignorePlanStatus, "Y")) {
			stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, lowestNavigationLevel, newStepKey, stepUpdateNumber, "N");
		} else {
			// In ignore-status mode only the first revision row is used. If there are no rows, the
			// key and update number stay null.
			List<Map<String, Object>> list = stepDao.selectStepRevisionInformation(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber);
			ListIterator<Map<String, Object>> listIterator = list.listIterator();
			if (listIterator.hasNext()) {
				Map<String, Object> map = listIterator.next();
				newStepKey[0] = (Number) map.get("STEP_KEY");
				stepUpdateNumber[0] = (Number) map.get("STEP_UPDT_NO"); 
			}
		}
		
		Number displayLineNo = generateDisplayLineNumberForStep(planId, dropReferenceId, operationKey, dragDisplayLineNo, dropDisplayLineNo, stepUpdateNumber, newStepKey);
		
		slideDao.updateMMObjectOnDragAndDrop(planId, operationKey, newStepKey[0], stepUpdateNumber[0], dragObjectDatColId, dragReferenceId, displayLineNo);
	}

	/**
	 * The lookup is keyed on the step filled in by the caller, newStepKey[0] and
	 * stepUpdateNumber[0].
	 */
	protected Number generateDisplayLineNumberForStep(
			String planId, String dropReferenceId, Number operationKey,
			Number dragDisplayLineNo, Number dropDisplayLineNo,
			Number[] stepUpdateNumber, Number[] newStepKey) {
		List<Map<String, Number>> displayLineNoList = slideDao.selectDisplayLineNoList(planId, operationKey, newStepKey[0], stepUpdateNumber[0], dropReferenceId);
		
		return getDisplayLineNoToUpdate(dragDisplayLineNo,
				dropDisplayLineNo, displayLineNoList);
	}

	@Override
	public Number getDisplayLineNoToUpdate(Number dragDisplayLineNo,
			Number dropDisplayLineNo, List<Map<String, Number>> displayLineNoList) {
		
		// Returns 1.0 when the target has no rows. It treats the first row as the lowest and the
		// last as the highest, so the list must be in ascending DISPLAY_LINE_NO order. Example
		// with rows 1, 2, 3: an external drop on nothing gives 4, on 1 gives 0.5, on 2 gives 1.5.
		// Dragging 3 onto 2 gives 1.5; dragging 1 onto 2 gives 2.5; dragging 1 onto 3 gives 4.
		Number displayLineNo = NumberUtils.DOUBLE_ONE;
		int totalSlidesCnt = displayLineNoList.size();
		
		String direction = getDirectionOfDragAndDrop(dragDisplayLineNo, dropDisplayLineNo);
		
		if (totalSlidesCnt > 0) {
			Number lastDispLineNo = displayLineNoList.get(totalSlidesCnt - 1).get("DISPLAY_LINE_NO");
			Number firstDispLineNo = displayLineNoList.get(0).get("DISPLAY_LINE_NO");
			
			// External drops come from outside the list, signalled by a null drag position.
			if ("External".equals(direction)) {
				displayLineNo = getDisplayLineNoForExternalDrop(dropDisplayLineNo,
						lastDispLineNo, firstDispLineNo, displayLineNoList);
			} else {
				if(dragDisplayLineNo != null) {
					displayLineNo = getDisplayLineNoForInternalDrop(direction,
							dragDisplayLineNo, dropDisplayLineNo,
							lastDispLineNo, firstDispLineNo, displayLineNoList);				
				}
			}
		}
		
		return displayLineNo;
	}

	protected Number getDisplayLineNoForInternalDrop(String direction,
			Number dragDisplayLineNo, Number dropDisplayLineNo, Number lastDispLineNo,
			Number firstDispLineNo, List<Map<String, Number>> displayLineNoList) {
		Number displayLineNo = null;

		// Moving toward a higher position places the item after the drop row. Moving toward a
		// lower position places it before.
		if("LEFT_TO_RIGHT".equals(direction)) {
			displayLineNo = getDisplayLineNoForLeftToRightDragDrop(
					dropDisplayLineNo, lastDispLineNo, displayLineNoList);
		} else if("RIGHT_TO_LEFT".equals(direction)) {
			displayLineNo = getDisplayLineNoForRightToLeftDragDrop(
					dropDisplayLineNo, firstDispLineNo, displayLineNoList);
		} else {
			displayLineNo = dragDisplayLineNo;
		}
		
		return displayLineNo;
	}

	protected Number getDisplayLineNoForRightToLeftDragDrop(
			Number dropDisplayLineNo, Number firstDispLineNo,
			List<Map<String, Number>> displayLineNoList) {
		Number displayLineNo = null;
		// Dropping on the first row halves its number, so the item goes in front without
		// renumbering: 1 becomes 0.5.
		if(dropDisplayLineNo != null && dropDisplayLineNo.doubleValue() == firstDispLineNo.doubleValue()) {
			displayLineNo = firstDispLineNo.doubleValue() / 2;			
		} else {
			displayLineNo = getDisplayLineNoForInBetweenPosition(dropDisplayLineNo, displayLineNoList, false);
		}
		return displayLineNo;
	}

	protected Number getDisplayLineNoForLeftToRightDragDrop(
			Number dropDisplayLineNo, Number lastDispLineNo,
			List<Map<String, Number>> displayLineNoList) {
		Number displayLineNo;
		// Dropping on the last row, or on no row, puts the item one past the end: with last 3, the
		// result is 4.
		if(dropDisplayLineNo == null || dropDisplayLineNo.doubleValue() == lastDispLineNo.doubleValue()) {
			displayLineNo = lastDispLineNo.doubleValue() + 1;			
		} else {
			displayLineNo = getDisplayLineNoForInBetweenPosition(dropDisplayLineNo, displayLineNoList, true);
		}
		return displayLineNo;
	}

	protected Number getDisplayLineNoForExternalDrop(Number dropDisplayLineNo,
			Number lastDispLineNo, Number firstDispLineNo,
			List<Map<String, Number>> displayLineNoList) {
		Number displayLineNo;
		// Same placement as moving to a lower position: before the drop row, or after the last row
		// when no drop row is given.
		if(dropDisplayLineNo != null && dropDisplayLineNo.doubleValue() == firstDispLineNo.doubleValue()) {
			displayLineNo = firstDispLineNo.doubleValue() / 2;			
		} else if (dropDisplayLineNo != null){
			displayLineNo = getDisplayLineNoForInBetweenPosition(dropDisplayLineNo, displayLineNoList, false);
		} else {
			displayLineNo = lastDispLineNo.doubleValue() + 1;			
		}
		return displayLineNo;
	}

	protected String getDirectionOfDragAndDrop(Number dragDisplayLineNo,
			Number dropDisplayLineNo) {
		String direction = null;
		
		// Right-to-left is tested first. Any non-null drag that is not strictly greater than the
		// drop counts as left-to-right, including equal positions and a null drop.
		boolean isRightToLeft = isSlideDraggedFromRightToLeft(dragDisplayLineNo, dropDisplayLineNo);	
		boolean isLeftToRight = isSlideDraggedFromLeftToRight(dragDisplayLineNo, isRightToLeft);
		boolean isExternalDrop = !isLeftToRight && !isRightToLeft;
		
		if(isRightToLeft) {
			direction = "RIGHT_TO_LEFT";
		} else if(isLeftToRight) {
			direction = "LEFT_TO_RIGHT";
		} else if(isExternalDrop) {
			direction = "External";
		}
		
		return direction;
	}

	protected boolean isSlideDraggedFromLeftToRight(Number dragDisplayLineNo,
			boolean rightToLeft) {
		// True for every non-null drag position that the right-to-left test rejected.
		return dragDisplayLineNo != null &&
				!rightToLeft;
	}

	protected boolean isSlideDraggedFromRightToLeft(Number dragDisplayLineNo,
			Number dropDisplayLineNo) {
		// Both positions are needed. For example, drag 3 onto drop 1 is right-to-left, while drag
		// 2 onto drop 2 is not.
		return dragDisplayLineNo != null &&
				dropDisplayLineNo != null &&
				dragDisplayLineNo.doubleValue() > dropDisplayLineNo.doubleValue();
	}

	/**
	 * Finds the row equal to the drop position and averages with the next row (left to right) or
	 * the previous row (right to left). If the drop position is not in the list, the neighbour
	 * stays 0.0 and the result is half the drop: 5 gives 2.5. When several rows match, the last
	 * match wins. Callers handle drops on the last or first row themselves, which keeps i+1 and
	 * i-1 in range.
	 */
	public Number getDisplayLineNoForInBetweenPosition(Number dropDisplayLineNo,
			List<Map<String, Number>> displayLineNoList, boolean isLeftToRight) {
		Number nextDispLineNo = NumberUtils.DOUBLE_ZERO;
		
		for(int i=0; i<displayLineNoList.size(); i++) {
			Map<String, Number> dispLine = displayLineNoList.get(i);
			Number tempDispLIneNo = dispLine.get("DISPLAY_LINE_NO");
			if(tempDispLIneNo.doubleValue() == dropDisplayLineNo.doubleValue()) {
				Map<String, Number> tempDispLine = new HashMap<String, Number>();
				tempDispLine = isLeftToRight ? displayLineNoList.get(i + 1) : displayLineNoList.get(i - 1);
				nextDispLineNo = tempDispLine.get("DISPLAY_LINE_NO");
			}
		}
		
		// Midway between the drop position and its neighbour
		return (dropDisplayLineNo.doubleValue() + 
								nextDispLineNo.doubleValue()) / 2;
	}

	/**
	 * Adds one row only when the list is empty. The row carries the plan, operation, step and
	 * reference context with every other column null, in a fixed column order.
	 */
	private void addMapWithNullValuesWhenObjectListIsEmpty(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String refId,
			Number planUpdateNo, Number operationKey, Number stepKey,
			List<Map<String, Object>> objectList, Number stepUpdateNumber) {
		if (objectList.isEmpty()) {
			ListOrderedMap map = new ListOrderedMap();
			//Add other parameters as NULL for first row
			map.put("OBJECT_ID", null);
			map.put("OBJECT_ID_PARAM", null);
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("OBJECT_DESC", null);
			map.put("BLOCKTYPE", null);
			map.put("STATUS", null);
			map.put("FORMAT", null);
			map.put("locked", null);
			map.put("OWNER_GROUP", null);
			map.put("OBJECT_REFERENCE", null);
			map.put("OBJECT_PARAMETERS", null);
			map.put("CLASSIFICATION", null);
			map.put("UPDT_USERID", null);
			map.put("TIME_STAMP", null);
			map.put("TEXT_DATA", null);
			map.put("BINARY_DATA", null);
			map.put("IMAGE", null);
			map.put("THUMBNAIL", null);
			map.put("THUMBNAIL_WITH_LINK", null);
			map.put("BOOKMARK", null);
			map.put("SECURITY_GROUP", null);
			map.put("PLAN_ID", planId);
			map.put("PLAN_REVISION", planRevision);
			map.put("PLAN_VERSION", planVersion);
			map.put("PLAN_ALTERATIONS", planAlterations);
			map.put("OPER_NO", operationNumber);
			map.put("STEP_NO", stepNumber);
			map.put("OPER_KEY", operationKey);
			map.put("STEP_KEY", stepKey);
			map.put("STEP_KEY_PARAM", stepKey);
			map.put("REF_ID", refId);
			map.put("PLAN_UPDT_NO", planUpdateNo);
			map.put("STEP_UPDT_NO", stepUpdateNumber);
			map.put("OBJECT_DAT_COL_ID", null);
			map.put("OBJECT_TITLE", null);
			map.put("OBJECT_TAG_DISP", null);
			map.put("OBJECT_REV_DISP", null);
			map.put("STATUS_DISP", null);
			map.put("YIELD_MSG", null);
			map.put("MSG_FOUND", null);
			map.put("BOM_LINE_NO", null);
			map.put("DISPLAY_LINE_NO", null);
			map.put("SOURCE_TYPE", null);
			map.put("STD_PART_NO", null);
			map.put("EXTENSION", null);
			objectList.add(map);
		}
	}

	/**
	 * Enriches each listed row in place. It fills display fields, writes the call context into
	 * every row, runs the yield checks, adjusts the DNC classification and derives the file
	 * extension. BOM_ID comes from the first plan description row, or stays "" when there is none.
	 */
	protected void manipulateObjectList(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String refId,
			Number planUpdateNo, Number operationKey, Number stepKey,
			List<Map<String, Object>> objectList, Number stepUpdateNumber) {
		String bomId = "";
		List<Map<String, Object>> planInfo = slideDao.selectPlanDesc(planId, planUpdateNo);
		ListIterator<Map<String,Object>> planInfoItr = planInfo.listIterator();
		if (planInfoItr.hasNext()) 
		{
			Map<String, Object> row = planInfoItr.next();
			bomId = (String) row.get("BOM_ID");
		}
		
		for (int i = 0; i < objectList.size(); i++) {
			Map<String, Object> objectMap = objectList.get(i);
			String objectId = (String) objectMap.get("OBJECT_ID");
			String securityGroup =  (String) objectMap.get("SECURITY_GROUP");
			String objectDatColId = (String) objectMap.get("OBJECT_DAT_COL_ID");
			String acquireExpress = (String) objectMap.get("ACQUIRE_EXPRESS");
			String status = (String) objectMap.get("STATUS");
			String sourceId = (String) objectMap.get("SOURCE_ID");
			String sourceType = (String) objectMap.get("SOURCE_TYPE");
			String bomLineNo = (String) objectMap.get("BOM_LINE_NO");
			String authoredStdPartNo = (String) objectMap.get("STD_PART_NO");
			String fileName = (String) objectMap.get("OBJECT_REFERENCE");
			String origObjectId =  (String)objectMap.get("ORIG_OBJECT_ID");	
			String objectRevDisplay = (String) objectMap.get("OBJECT_REV_DISP");
			String obsoleteRecordFlag =(String) objectMap.get("OBSOLETE_RECORD_FLAG");
			// For MBOM and LINE sources, the yield checks compare against the plan's BOM id
			// instead of the stored source id.
			if (StringUtils.equals(sourceType, "MBOM")|| StringUtils.equals(sourceType, "LINE")) {
				sourceId=bomId;
			}
			
			String objectTag = (String) objectMap.get("OBJECT_TAG");
			// With tag "T1" and no display revision, the title is "Tag : T1,Rev : N/A".
			String objectTitle = new StringBuilder().append("Tag : ").append(objectTag).append(",").append("Rev : ").append(StringUtils.defaultIfEmpty(objectRevDisplay, "N/A")).toString();
		
						
			// Display fields are blanked for express-acquired objects and for rows whose id equals
			// their tag.
			if (!StringUtils.equals(acquireExpress,"Y") && !StringUtils.equals(objectId,objectTag)) {
				objectMap.put("OBJECT_TAG_DISP", objectTag); 
				objectMap.put("OBJECT_REV_DISP", objectRevDisplay);
				objectMap.put("STATUS_DISP", status);
				objectMap.put("OBJECT_TITLE", objectTitle);
			} else {
				objectMap.put("OBJECT_TAG_DISP", null);
				objectMap.put("OBJECT_REV_DISP", null);
				objectMap.put("STATUS_DISP", null);
				objectMap.put("OBJECT_TITLE", null);
			}
			
			// Context values are written into every row, replacing whatever the query returned for
			// those keys.
			objectMap.put("OBJECT_ID", objectId);
			objectMap.put("OBJECT_ID_PARAM", objectId);
			objectMap.put("REF_ID", refId);
			objectMap.put("PLAN_ID", planId);
			objectMap.put("PLAN_REVISION", planRevision);
			objectMap.put("PLAN_VERSION", planVersion);
			objectMap.put("PLAN_ALTERATIONS", planAlterations);
			objectMap.put("OPER_NO", operationNumber);
			objectMap.put("STEP_NO", stepNumber);
			objectMap.put("OPER_KEY", operationKey);
			objectMap.put("STEP_KEY", stepKey);
			objectMap.put("STEP_KEY_PARAM", stepKey);
			objectMap.put("SECURITY_GROUP", securityGroup);
			objectMap.put("PLAN_UPDT_NO", planUpdateNo);
			objectMap.put("STEP_UPDT_NO", stepUpdateNumber);			
			objectMap.put("OBJECT_DAT_COL_ID", objectDatColId);					
			
			// Called per row after the context is filled in, and before the classification
			// override below.
			checkForYieldSign(planId, planVersion, planRevision,
					planAlterations, planUpdateNo, objectMap, bomId, objectId,
					sourceId, sourceType, bomLineNo, authoredStdPartNo,
					origObjectId,obsoleteRecordFlag);
			
			// DNC objects flagged as internal are shown as "Other"
			if (StringUtils.isNotEmpty(objectId)) {
				// One extra lookup per row with an object id. Rows without an id, such as empty
				// authored lines, skip it.
				Map<String, Object> objectClassificationMap = slideDao.selectObjectType(objectId);
				String internalFlag = (String) objectClassificationMap.get("INTERNAL_FLAG");
				String objectClassification = (String) objectClassificationMap.get("CLASSIFICATION");
				// DNC objects with INTERNAL_FLAG "Y" in any case are shown as "Other", and with
				// "N" as "DNC". Every other case keeps the row's own CLASSIFICATION.
				if((StringUtils.equalsIgnoreCase(internalFlag, "Y") && StringUtils.equals(objectClassification, "DNC")) ){
					objectMap.put("CLASSIFICATION", "Other");
				} else if((StringUtils.equalsIgnoreCase(internalFlag, "N")) && StringUtils.equals(objectClassification, "DNC")){
					objectMap.put("CLASSIFICATION", "DNC");
				}
			}
			// get only file name without location info and get the extension out of it.
			if (StringUtils.isNotEmpty(fileName)) {
					// Takes the text after the last dot: "dir/part.v2.pdf" gives "pdf". With no
					// dot, the index is -1, so the whole name is returned ("README" gives
					// "README").
					int lastIndex = StringUtils.lastIndexOf(fileName, ".");
					String extension = StringUtils.substring(fileName, lastIndex + 1);
					objectMap.put("EXTENSION", extension);
				} else {
					objectMap.put("EXTENSION", null);
				}
		}
	}
	
	/**
	 * Decides whether a row carries a yield warning. An obsolete record wins outright. Otherwise,
	 * a non-blank source is checked for presence in the plan and then for a matching illustration
	 * reference, and LINE sources also get the BOM line check. A blank source warns only for MBOM
	 * and LINE. A row with no warning gets empty YIELD_MSG and MSG_FOUND.
	 */
	protected void checkForYieldSign(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number planUpdateNo,
			Map<String, Object> objectMap, String bomId, String objectId,
			String sourceId, String sourceType, String bomLineNo,
			String authoredStdPartNo, String origObjectId, String obsoleteRecordFlag) {
		boolean showYield = false;
		showYield = checkWetherIllustrationIsObsolete(objectMap, obsoleteRecordFlag);
		if (!showYield) {
			if (StringUtils.isNotBlank(sourceId)) {
				showYield = checkWhetherSourceExistsInPlan(planId,
						planVersion, planRevision, planAlterations,
						planUpdateNo, objectMap, sourceId, sourceType);
				if(!showYield) {
					showYield = checkWhetherIllustrationReferenceExists(
						objectMap, objectId, sourceId, sourceType, bomLineNo, origObjectId);
				}
				// Runs even when an earlier check already warned. A LINE problem then replaces the
				// earlier message text, since setYieldInfo overwrites YIELD_MSG.
				showYield = checkForYieldSignWhenSourceTypeIsLine(
						objectMap, bomId, sourceType, bomLineNo,
						authoredStdPartNo, showYield);
			} else {
				// MBOM and LINE sources take the plan's BOM id, so this branch is reached for them
				// when the plan has no BOM id.
				showYield = checkForYieldSignWhenSourceIdIsBlank(objectMap, sourceType);
			}
		}
		if(!showYield) {
			//Do not show yield if no yield found
			objectMap.put("YIELD_MSG", StringUtils.EMPTY);
			objectMap.put("MSG_FOUND", StringUtils.EMPTY);
		}
	}

	protected boolean checkForYieldSignWhenSourceIdIsBlank(
			Map<String, Object> objectMap, String sourceType) {
		boolean showYieldSign = false;
		// Any other blank-source type shows no warning.
		if (StringUtils.equals(sourceType, "MBOM") || StringUtils.equals(sourceType, "LINE")) {
			setYieldInfo("MFI_D035A7F456D74645A615595A299F3EB0", objectMap);
			showYieldSign = true;
		}
		return showYieldSign;
	}

	protected boolean checkForYieldSignWhenSourceTypeIsLine(
			Map<String, Object> objectMap, String bomId, String sourceType,
			String bomLineNo, String authoredStdPartNo, boolean showYieldSign) {
		if (StringUtils.equals(sourceType, "LINE")) {
			String stdItemId = StringUtils.EMPTY;
			boolean bomLineExists = false;
			// Any exception from the BOM line lookup is taken to mean the line no longer exists,
			// and a warning is set.
			try {
				Map<String,Object> bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
				stdItemId = (String) bomLineMap.get("STD_ITEM_ID");
				bomLineExists = true;
			} catch(Exception e) {
				//bomline not found
			}
			if (bomLineExists) {
				showYieldSign = checkWhetherStandardPartChanged(
						objectMap, authoredStdPartNo, stdItemId, showYieldSign);
			} else {
				setYieldInfo("MFI_DD457656F7ED426D8619243B9E372F2F", objectMap);
				showYieldSign = true;
			}
		}
		return showYieldSign;
	}

	protected boolean checkWhetherStandardPartChanged(
			Map<String, Object> objectMap, String authoredStdPartNo,
			String stdItemId, boolean showYieldSign) {
		String stdPartNo = null;
		// Any exception from the item lookup leaves stdPartNo null. The comparison below then
		// warns unless the authored part number is also null.
		try {
			Map<String,Object> map = itemDao.selectItemDetails(stdItemId);
			stdPartNo = (String) map.get("PART_NO");
		} catch(Exception e) {
			//std part not found
		}
		
		// A warning is set when the authored standard part differs from the one the BOM line now
		// points to.
		if (!StringUtils.equals(authoredStdPartNo, stdPartNo)) {
			setYieldInfo("MFI_DC0C9C6A8FB8404DACCAEC66F15C68CA", objectMap);
			showYieldSign = true;
		}
		return showYieldSign;
	}

	protected boolean checkWhetherIllustrationReferenceExists(
			Map<String, Object> objectMap, String objectId, String sourceId,
			String sourceType, String bomLineNo, String origObjectId) {
		boolean showYieldSign = false;
		// The second lookup, by the original object id, runs only when the current id has no
		// reference. The warning is set only when both lookups fail.
		if(StringUtils.isNotEmpty(objectId) && !slideDao.isIllustrationRefExists(sourceId, objectId, sourceType, bomLineNo) && !slideDao.isIllustrationRefExists(sourceId,origObjectId, sourceType, bomLineNo)) {
			setYieldInfo("MFI_D035A7F456D74645A615595A299F3EB0", objectMap);
			showYieldSign = true;
		}
		return showYieldSign;
	}

	protected boolean checkWhetherSourceExistsInPlan(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			Number planUpdateNo, Map<String, Object> objectMap, String sourceId,
			String sourceType) {
		boolean showYieldSign = false;
		// MBOM and LINE sources are skipped here; they are checked against the BOM instead.
		if (!StringUtils.equals(sourceType, "MBOM") && !StringUtils.equals(sourceType, "LINE") && 
				!slideDao.isSourceExistInPlan(planId, planVersion, planRevision, planAlterations,planUpdateNo, sourceId)) {
			setYieldInfo("MFI_D035A7F456D74645A615595A299F3EB0", objectMap);
			showYieldSign = true;
		}
		return showYieldSign;
	}

	protected boolean checkWetherIllustrationIsObsolete(
			Map<String, Object> objectMap, String obsoleteRecordFlag) {
		boolean showYieldSign = false;
		// Only the exact flag "Y" marks the record obsolete.
		if (StringUtils.equals(obsoleteRecordFlag, "Y")) {
			setYieldInfo("MFI_A321EE831DE04C2D8C222B4932E568AB", objectMap); //image is obsolete
			showYieldSign = true;
		}
		return showYieldSign;
	}

	protected void setYieldInfo(String messageId, Map<String, Object> objectMap) {
		// Stores the message text resolved by messageDao, and flags the row with "Y" so a warning
		// is shown.
		objectMap.put("YIELD_MSG", messageDao.getMessage(messageId));
		objectMap.put("MSG_FOUND", "Y");
	}
	
	/**
	 * Deletes MMObjects from the image list of a plan text or step
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @param stepNumber
	 * @param objectDatColId
	 * @param refId
	 * @param blockId
	 */		
	public void deletePlanMMObjectsFromImageList(String planId, Number planVersion,
			Number planRevision,
			Number planAlterations,
			Number operationKey,
			Number stepKey,
			String operationNumber,
			String stepNumber,
			String objectDatColId,
			String objectId,
			String refId,
			String blockId,
			Number planUpdateNo,
			Number stepUpdateNo,
			String objectTag,
			Number objectRevision, 
			String bomLineNumber,
			String sourceType) {

		if(operationKey != null) {
			// A step number of "..." marks operation-level text, so the update is started at OPER
			// level; anything else uses Step.
			String lowestNavigationLevel = StringUtils.equals(stepNumber, "...") ? "OPER" : "Step";
			Number[] newStepUpdateNumber = new Number[1];
			Number[] newStepKey = new Number[1];
			// Deletion always starts a step update; the IGNORE_PLAN_STATUS flag is not consulted
			// here.
			stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations,
							operationNumber, stepNumber, lowestNavigationLevel,newStepKey,
							newStepUpdateNumber, "N");
			// A LINE source with a BOM line number removes every object on that line before the
			// line rows themselves. Each object is removed by calling this method again with null
			// line number and source type, so that call takes the single-object branch and starts
			// the step update again.
			if (StringUtils.equals(sourceType, "LINE") && StringUtils.isNotEmpty(bomLineNumber)) {
				List<Map<String, Object>> allLineIllustration =  slideDao.selectPlanObjects(planId, operationKey, stepKey, newStepUpdateNumber[0], refId, bomLineNumber, null);
				ListIterator<Map<String, Object>> iterator = allLineIllustration.listIterator();
				while(iterator.hasNext()) {
					Map<String, Object> row = iterator.next();
					String tempObjectId = (String) row.get("OBJECT_ID");
					String tempObjectDatColId =  (String) row.get("OBJECT_DAT_COL_ID");
					String tempObjectTag = (String) row.get("OBJECT_TAG");
					// OBJECT_REV is read as text and parsed. NumberUtils.createNumber returns null
					// for a null value.
					Number tempObjectRevision = NumberUtils.createNumber((String) row.get("OBJECT_REV"));
					deletePlanMMObjectsFromImageList(planId, planVersion, planRevision, planAlterations, operationKey
							, newStepKey[0], operationNumber, stepNumber, tempObjectDatColId, tempObjectId, refId, blockId, planUpdateNo, stepUpdateNo, tempObjectTag, tempObjectRevision, null, null);
				}
				stepDao.deleteStepLines(planId, operationKey, newStepKey[0], newStepUpdateNumber[0], bomLineNumber, refId, "ILLUSTRATION");
			} else {
				// The single delete uses the caller's stepKey with the new step update number, and
				// also clears notifications and step data references for the object.
				slideDao.deletePlanMMObjectsFromImageList(planId, operationKey,	stepKey, objectDatColId, objectId, refId, blockId, newStepUpdateNumber[0]);
				
				removeIllustrationReference(planId, planVersion, planRevision, planAlterations, operationKey, stepKey, newStepUpdateNumber[0], refId, objectId, objectTag, objectRevision);
			}
			// Throw message if there is no image/slides in the step
			boolean stepObjectExists = stepDao.selectStepObjectExists(planId, operationKey,	stepKey, newStepUpdateNumber[0], refId, "Illustration");
			// After deleting, the reference must still hold an illustration object or an authored
			// empty line. If it holds neither, an error is raised.
			if (!stepObjectExists) {
				List<Map<String, Object>> emptyLines = slideDao.selectAuthoredStepLineForIllustration(planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, refId);
				stepObjectExists = !emptyLines.isEmpty();
			}
			if (!stepObjectExists) {
				message.raiseError("MFI_5A905B3CA91B1C74E0440003BA041A64");
			}			
		} else {
			// Plan text always starts the update at "Step" level, using the part and program
			// fields read from the plan's item row.
			String lowestNavigationLevel = "Step";
			Map<String,Object> planInfo = stepDao.selectItemInformation(planId, planVersion, planRevision, planAlterations);
			String partNumber = (String) planInfo.get("PART_NO");
			String partChange = (String) planInfo.get("PART_CHG");
			String itemType = (String) planInfo.get("ITEM_TYPE");
			String itemSubtype = (String) planInfo.get("ITEM_SUBTYPE");
			String program = (String) planInfo.get("PROGRAM");
			
			Number planUpdateNumber = planOfd.startPlanUpdate(planId, partNumber, itemType, itemSubtype, partChange, program, planVersion, planRevision, planAlterations, lowestNavigationLevel, null, null,
					null, null);
			// Plan-text line deletion: each object on the line is deleted directly at the plan
			// update, then the line rows for the reference.
			if (StringUtils.equals(sourceType, "LINE") && StringUtils.isNotEmpty(bomLineNumber)) {
				List<Map<String, Object>> allLineIllustration =  slideDao.selectPlanTextObjects(planId, planUpdateNumber, refId, bomLineNumber, null);
				ListIterator<Map<String, Object>> iterator = allLineIllustration.listIterator();
				while(iterator.hasNext()) {
					Map<String, Object> row = iterator.next();
					String tempObjectId = (String) row.get("OBJECT_ID");
					String tempObjectDatColId =  (String) row.get("OBJECT_DAT_COL_ID");
					slideDao.deletePlanTextMMObjectsFromImageList(planId, planUpdateNumber, tempObjectDatColId, tempObjectId, refId, blockId);
				}
				slideDao.deleteStepLines(planId, planUpdateNumber, bomLineNumber, refId);
			} else {
				slideDao.deletePlanTextMMObjectsFromImageList(planId, planUpdateNumber, objectDatColId, objectId, refId, blockId);				
			}
			// Same emptiness rule as for steps: an error is raised when no object and no authored
			// line remain on the reference.
			boolean planTextObjectExists = slideDao.selectPlanTextObjectExists(planId, planUpdateNumber, refId);
			if (!planTextObjectExists) {
				List<Map<String, Object>> emptyLines = slideDao.selectAuthoredPlanLineForIllustration(planId, planUpdateNumber, refId);
				planTextObjectExists = !emptyLines.isEmpty();
			}
			if (!planTextObjectExists) {
				message.raiseError("MFI_5A905B3CA91B1C74E0440003BA041A64");
			}			
		}
	}
	
	@Override
	public void removeIllustrationReference(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			Number stepKey, Number stepUpdateNumber, String referenceId,
			String objectId, String objectTag, Number objectRevision) {
		
		// Records in Note List Notifications
		boolean planNotificationExist = slideDao.selectNotificationInformation(planId,
				planVersion, planRevision, planAlterations, referenceId, objectId,
				objectTag, objectRevision);
		// Notification rows are deleted only when a lookup for the same plan, reference and object
		// finds them.
		if (planNotificationExist) {
			slideDao.deleteNotificationInformation(planId,
			planVersion, planRevision, planAlterations, referenceId, objectId,
			objectTag, objectRevision);
		}
		
		// Remove the slide references from the step data collection tables
		boolean MMObjectsForIGOExists = slideDao.selectMMObjectsForIGOExists(planId,
				operationKey, stepKey, stepUpdateNumber, objectId);
		
		// Step data collection, buyoff, tool and item references are reassigned to the plan only
		// when the object is used there. Express cleanup runs only inside this branch.
		if (MMObjectsForIGOExists) {
			slideDao.updateSlideReferenceToPlan(planId, operationKey, stepKey, stepUpdateNumber, objectId, "SFPL_STEP_DAT_COL");
			slideDao.updateSlideReferenceToPlan(planId, operationKey, stepKey, stepUpdateNumber, objectId, "SFPL_STEP_BUYOFF");
			slideDao.updateSlideReferenceToPlan(planId, operationKey, stepKey, stepUpdateNumber, objectId, "SFPL_STEP_TOOL");
			slideDao.updateSlideReferenceToPlan(planId, operationKey, stepKey, stepUpdateNumber, objectId, "SFPL_STEP_ITEMS");
			/*
			 * Delete an express slide only when it has no other references
			 */
			try {
				String acquireExpress = htReferenceTextDao.selectObjectDetail(objectId);
		
				// An express object is deleted when it has no remaining SLIDE references. A
				// DataIntegrityViolationException on delete, or an EmptyResultDataAccessException
				// on lookup, means the object is already gone and is ignored.
				if (StringUtils.equals(acquireExpress, "Y")) {
					boolean multiMediaObjectHasReference = multiMediaObject.hasMultiMediaObjectReference(objectId, "SLIDE");
					if (!multiMediaObjectHasReference) {
						try {
							htReferenceTextDao.deleteSlide(objectId);
						} catch (DataIntegrityViolationException t) {
							//if  htRefernceItem is already deleted 
						}
					}
				}
			} catch (EmptyResultDataAccessException i) {
				// htRefernceItem might be already deleted
			}					
		}
	}
	
    /**
     * The where clause is passed to the DAO as given. An empty result gets one all-null row, so
     * the DAO's list must accept additions. The row is a HashMap, so column order is not kept.
     */
    public List<Map<String, Object>> selectPlansUsingSlide(
            String objectId,
            String whereClause
        ) {
        List<Map<String, Object>> resultList = null;

		resultList = slideDao.selectPlansUsingSlide(objectId, whereClause);

        if (resultList.isEmpty()) {
            // Add null records for all columns within the view so we can have the proper NULL column metadata 
            Map<String, Object> rec = new HashMap<String, Object>();
			rec.put("PART_NO", null);
			rec.put("PART_CHG", null);
			rec.put("ITEM_TYPE", null);
			rec.put("ITEM_SUBTYPE", null);
			rec.put("PROGRAM", null);
			rec.put("PLAN_ID", null);
			rec.put("PLAN_VERSION", null);
			rec.put("PLAN_REVISION", null);
			rec.put("PLAN_ALTERATIONS", null);
			rec.put("PLAN_NO", null);
			rec.put("OPER_NO", null);
			rec.put("STEP_NO", null);
	    	rec.put("OPER_TITLE", null);
            rec.put("SECURITY_GROUP", null);
            resultList.add(rec);
        }
        return resultList;
    }

   /**
    * Same padding rule for standard operations; the row has standard operation columns plus status
    * and security group.
    */
   public List<Map<String, Object>> selectStdOpersUsingSlide(
          String objectId,
          String whereClause
      ) {
          List<Map<String, Object>> resultList = null;

          resultList = slideDao.selectStdOpersUsingSlide(objectId, whereClause);

          if (resultList.isEmpty()) {
              // Add null records for all columns within the view so we can have the proper NULL column metadata 
              Map<String, Object> rec = new HashMap<String, Object>();
              rec.put("STDOPER_TAG", null); //STDOPER INFO
              rec.put("STDOPER_DESC", null);
              rec.put("STDOPER_OBJECT_ID", null);
              rec.put("STDOPER_REV", null);
              rec.put("STATUS", null);
              rec.put("OPER_NO", null);
              rec.put("STEP_NO", null);
              rec.put("OPER_TITLE", null);
              rec.put("STDOPER_PLAN_ID", null);
              rec.put("STDOPER_PLAN_VER", null);
              rec.put("STDOPER_PLAN_REV", null);
              rec.put("STDOPER_PLAN_ALT", null);
              rec.put("UPDT_USERID", null);
              rec.put("TIME_STAMP", null);
              rec.put("SECURITY_GROUP", null);
              resultList.add(rec);
          }
          return resultList;
      }

    public List<Map<String, Object>> selectPlansUsingPreviousRevisionSlide(
            String objectTag,
            String objectRev,
            String whereClause
        ) {
        // Delegates with a null object id, so the search is by tag and revision only.
        return selectPlansUsingPreviousRevisionSlide(objectTag, objectRev, whereClause, null);
    }
    
    public List<Map<String, Object>> selectDistinctPlansUsingPreviousObjectRevision(
            String objectTag,
            String objectRev,
            String whereClause,
            String objectId) {
        List<Map<String, Object>> resultList = null;
		// The true flag asks the DAO for the distinct plan list. The padding row has no OPER_NO or
		// STEP_NO columns, unlike the per-step variant below.
		resultList = slideDao.selectPlansUsingPreviousRevisionSlide(objectTag, objectRev, whereClause, objectId, true );

        if (resultList.isEmpty()) {
            // Add null records for all columns within the view so we can have the proper NULL column metadata 
            Map<String, Object> rec = new HashMap<String, Object>();
            rec.put("PART_NO", null);
            rec.put("PART_CHG", null);
            rec.put("ITEM_TYPE", null);
            rec.put("ITEM_SUBTYPE", null);
            rec.put("PROGRAM", null);
            rec.put("OLD_FILE_ID", null);
            rec.put("OLD_FILE_REV", null);
            rec.put("COMPLETE_PLAN_FLAG", null);
            rec.put("WORK_FLOW_FLAG", null);
            rec.put("PLAN_ID", null);
            rec.put("PLAN_VERSION", null);
            rec.put("PLAN_REVISION", null);
            rec.put("PLAN_ALTERATIONS", null);
            rec.put("REV_STATUS", null);
            rec.put("TIME_STAMP", null);
            rec.put("UPDT_USERID", null);
            rec.put("PLAN_NO", null);
            rec.put("SECURITY_GROUP", null);
            resultList.add(rec);
        }
        return resultList;
    }
    
    public List<Map<String, Object>> selectPlansUsingPreviousRevisionSlide(
            String objectTag,
            String objectRev,
            String whereClause,
            String objectId
        ) {
        List<Map<String, Object>> resultList = null;

		// The false flag requests per-operation and per-step rows, so the padding row also has
		// OPER_NO and STEP_NO.
		resultList = slideDao.selectPlansUsingPreviousRevisionSlide(objectTag, objectRev, whereClause, objectId, false );

        if (resultList.isEmpty()) {
            // Add null records for all columns within the view so we can have the proper NULL column metadata 
            Map<String, Object> rec = new HashMap<String, Object>();

            rec.put("PART_NO", null);
            rec.put("PART_CHG", null);
            rec.put("ITEM_TYPE", null);
            rec.put("ITEM_SUBTYPE", null);
            rec.put("PROGRAM", null);
            rec.put("OLD_FILE_ID", null);
            rec.put("OLD_FILE_REV", null);
            rec.put("COMPLETE_PLAN_FLAG", null);
            rec.put("WORK_FLOW_FLAG", null);
            rec.put("PLAN_ID", null);
            rec.put("PLAN_VERSION", null);
            rec.put("PLAN_REVISION", null);
            rec.put("PLAN_ALTERATIONS", null);
            rec.put("REV_STATUS", null);
            rec.put("OPER_NO", null);
            rec.put("STEP_NO", null);
            rec.put("TIME_STAMP", null);
            rec.put("UPDT_USERID", null);
            rec.put("PLAN_NO", null);
            rec.put("SECURITY_GROUP", null);
            resultList.add(rec);
        }
        return resultList;
    }
    

	public List<Map<String, Object>> selectPlanBillOfResources(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			Number planUpdateNumber,
			String whereClause,
			String operationNo,
			String calledFrom) {

		//list of objects to be returned
		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		String bomChange = null;
		// "N" means no warning. Any other value is message text that stops the illustration
		// listing and is returned in the padding row.
		String warningMessage = "N";
		
		//Check If plan has only one associated bom for Slide
		List<Map<String,Object>> planBOMInfoList = planDao.selectPartChgMfgBomChng(planId, planVersion, planRevision, planAlterations);
		Iterator<Map<String, Object>> planBOMInfoListIterator = planBOMInfoList.listIterator();
			// Only the first row's MFG_BOM_CHG is read. When it is empty, the plan's BOMs are
			// counted using the location and program link settings, and more than one BOM produces
			// the warning.
			if (planBOMInfoListIterator.hasNext()) {
				Map<String, Object> row = planBOMInfoListIterator.next();
				bomChange = (String) row.get("MFG_BOM_CHG");
			}
		if (StringUtils.isEmpty(bomChange)) {
			int bomCount = bomDao.selectBomForPlan(planId, planUpdateNumber, globalConfiguration.getLocationMBomLinkParamValue(), globalConfiguration.getProgramMBomLinkParamValue());
			if (bomCount > 1){
				warningMessage = message.buildMessage(StringUtils.EMPTY, "MFI_F7521BB5E5784EE1BCD3B888B40A6120");
			}
		}
		
		// List illustrations only when the plan is not linked to more than one BOM
		if (StringUtils.equals(warningMessage, "N")) {
			// list of all ILLUSTRATION Slides
			List<Map<String, Object>> illustrationsBillOfresourcesList = slideDao.selectPlanIllustrationBillOfResources(planId, planVersion, planRevision, planAlterations, planUpdateNumber, whereClause, operationNo, calledFrom, null); 
			ListIterator<Map<String, Object>> result = illustrationsBillOfresourcesList.listIterator();
			List<Map<String,Object>> resultListForLineView = new ArrayList<Map<String, Object>>();
			
			while (result.hasNext()) {
				Map<String, Object> map = result.next();
				// LVL is set by a case-insensitive test, while the line-view grouping below uses
				// an exact match, so a differently cased "line_view" gets level 2 but no grouping.
				if (StringUtils.equalsIgnoreCase(
						calledFrom, "LINE_VIEW")) {
					map.put("LVL", new Integer(2));
				} else {
					map.put("LVL", new Integer(1));
				}
				resultList.add(map);
			}
			/* Line view: each plan line followed by its illustrations */
			if (StringUtils.equals(calledFrom, "LINE_VIEW")) {
				// Each plan line row is followed by the illustrations whose BOM_LINE_ID matches
				// it. Illustrations matching no line are left out. The nested scan is proportional
				// to lines times illustrations.
				List<Map<String,Object>> planLinoNoList = slideDao.selectLineNoForLineView(planId, planUpdateNumber, whereClause);
				for (int i = 0; i < planLinoNoList.size(); i++) {
					Map planLineMap = planLinoNoList.get(i);
					String partBomLineId = (String) planLineMap.get("BOM_LINE_ID");
					resultListForLineView.add(planLineMap);
					for (int j = 0; j < resultList.size(); j++) {
						Map resultListMap = resultList.get(j);
						if (SoluminaUtils.stringEquals(partBomLineId, (String) resultListMap.get("BOM_LINE_ID"))) {
							resultListForLineView.add(resultListMap);
						}
					}
				}
				//return non empty list
				return (resultListForLineView.isEmpty()) ?  createEmptyListForMBOMSlide(warningMessage) : resultListForLineView;	
			}	
		}
		 /* return null records for all columns within the view so we can have 
		 * the proper NULL column metadata
		 */
		return (resultList.isEmpty()) ? createEmptyListForMBOMSlide(warningMessage) : resultList;
	}
	
	/**
	 * The single padding row lists every bill-of-resources column as null, except WARNING_MESSAGE,
	 * which is "N" or the built warning text.
	 */
	protected List<Map<String, Object>> createEmptyListForMBOMSlide(String warningMessage) {
		Map<String, Object> map = new HashMap<String, Object>();
		List<Map<String, Object>> resultList;
		resultList = new ArrayList<Map<String, Object>>();
		map.put("BOM_LINE_ID", null);
		map.put("BOM_LINE_NO", null);
		map.put("EXPLOR_FIELD", null);
		map.put("LVL", null);
		map.put("STD_PART_NO", null);
		map.put("FILE_NAME", null);
		map.put("OBJECT_ID", null);
		map.put("OBJECT_ID_DISP", null);
		map.put("OBJECT_TAG", null);
		map.put("OBJECT_REV", null);
		map.put("OBJECT_DESC", null);
		map.put("OBJECT_TYPE", null);
		map.put("GENERATING_SYSTEM", null);
		map.put("ORIGINAL_FILE_LOCATION", null);
		map.put("FILE_SIZE", null);
		map.put("FILE_TYPE", null);
		map.put("STORE_IN_DATABASE", null);
		map.put("OBSOLETE_RECORD_FLAG", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("Source", null);
    	map.put("SECURITY_GROUP", null);
    	map.put("CLASSIFICATION", null);
		map.put("WARNING_MESSAGE", warningMessage);
		
		map.put("STATUS", null);
		map.put("SOURCE_ID", null);
		map.put("AUTHOR_ICON", null);
		
		// Add single null row when all attributes configured mandatory.
		resultList.add(map);
		return resultList;
	}

	public List<Map<String, Object>> displayIllustrationThumbnail(String objectId) {
		// Get list of belonging illustration slides
		List<Map<String, Object>> resultList = new ArrayList<Map<String, Object>>();
		Map<String, Object> illustrationMap = slideDao.selectIllustrationThumbnail(objectId);

		// An empty DAO map is filled with null columns in place, so it must be mutable. The caller
		// always gets one row.
		if (illustrationMap.isEmpty()) {
			illustrationMap.put("OBJECT_TAG", null);
			illustrationMap.put("OBJECT_TAG_DISP", null);
			illustrationMap.put("OBJECT_REV", null);
			illustrationMap.put("OBJECT_REV_DISP", null);
			illustrationMap.put("STATUS", null);
			illustrationMap.put("STATUS_DISP", null);
			illustrationMap.put("SECURITY_GROUP", null);
		}
		resultList.add(illustrationMap);
		
		return resultList;
	}

	public void invokeSideNoteInViewer(
			String currentEditBlock, String objectId, 
			String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operKey, Number stepKey,
			Number planUpdateNo, Number stepUpdateNo, String objectDatColId,
			String refId, String classification, String objectTag, String extension) {
	
		// Get PLM Actions details base on the Object ID
		List<Map<String, Object>> defaultActionTypesList = fileDao.selectPLMActions(objectId);
		
		// External objects that are not complete cannot be opened
		Boolean isExternalIncompleteMmObject = fileDao.isExternalIncompleteMmObject(objectId);
		// Incomplete external objects stop here with an error, and no command is built.
		if (isExternalIncompleteMmObject) { 
			message.raiseError("MFI_E9D07F7EF9614DF2B38B69FB8B237E42");
		} else {
		    // Use the plugin viewer and location of the first PLM action.
		    // If there is no PLM action, invoke default sideNotes applet
		    Map<String, Object> defaultActionTypesMap = new HashMap<String, Object>();
		    String pluginViewer = StringUtils.EMPTY;
		    String location = StringUtils.EMPTY;
	
			// Plan text blocks, whose name starts with "PlanText", add operation, step, version,
			// revision and alterations, with null keys written as "". Example: plan P1, oper 10,
			// step null, 1/2/0 gives "'PLAN'+P1+10++1+2+0". Other blocks, including a null block
			// name, also add step and plan update numbers, and null values appear as "null".
			String testParam1 = "'PLAN'+" + planId + "+";
			if(StringUtils.indexOf(currentEditBlock, "PlanText") == 0) {
				testParam1 += ((operKey == null ? "" : operKey) + "+" + (stepKey == null ? "" : stepKey) 
									+ "+" + planVersion + "+" +planRevision + "+" +planAlterations);
			} else {
				//plan update number passed.
				testParam1 += (operKey + "+" + stepKey + "+" + stepUpdateNo + "+" + planUpdateNo +"+" + planVersion + "+" +planRevision + "+" +planAlterations );
			}
			// Parameters are joined with ",,", except the DNC launch method, which is appended
			// with a single comma.
			StringBuffer newParameters = new StringBuffer();
			newParameters.append(",,TESTPARAM1="+ testParam1)
				.append(",,TESTPARAM2=" + objectDatColId +"+"+ refId)
				.append(",,@Classification=" + classification)
				.append(",,@FileSpec="+ objectTag + "." + StringUtils.defaultIfEmpty(extension, ""))
				.append(",,PLAN_ID="+ planId)
				.append(",,PLAN_VERSION="+ planVersion)
				.append(",,PLAN_REVISION="+ planRevision)
				.append(",,PLAN_ALTERATIONS="+ planAlterations)
				.append(",,OPER_KEY="+ operKey)
				.append(",,STEP_KEY="+ stepKey);
			
			if(StringUtils.equals(classification, "DNC")) {
				newParameters.append(",@LaunchMethod=SaveToFile");
			}
			
			String command = StringUtils.EMPTY;
		    // The first PLM action supplies the plugin and the TEXT_DATA location, which is
		    // wrapped by wrapUtils, for an ExtInvoke in a new tab. With no action, SideNotes is
		    // launched in "Slide" mode when no block is being edited and "SlideEdit" otherwise.
		    if (defaultActionTypesList.size() > 0) {
		        defaultActionTypesMap = defaultActionTypesList.get(0);
	
		        pluginViewer = (String) defaultActionTypesMap.get("PLUGIN_VIEWER");
		        location = (String) defaultActionTypesMap.get("TEXT_DATA");
		        command = "ExtInvoke(" + 
		        			"Slide(OBJECT_ID="+ objectId + 
		        					",,@Plugin="+ StringUtils.defaultIfEmpty(pluginViewer, "") +
		        							",,@Location="+ wrapUtils.wrapValue(location) +
		        							",,@InvokeTab=New"+
		        							newParameters.toString()+
		        					"))";
		        event.launchTool(command);
				
		    } else {		    	
		    	String mode = "Slide"; 
		    	if(StringUtils.isEmpty(currentEditBlock)){ 
		    		mode = "Slide";
		    	} else {
		    		mode = "SlideEdit";
		    	}
		    	
		    	command = "LinkInvoke(SideNotes(@SubConfig="+ 	mode +
		    					",@BlockId=" + currentEditBlock +
		    					",OBJECT_ID=" + objectId + newParameters.toString() +
		    						"))";
		    	event.launchTool(command);
		    		
		    }
		}
	}

	/**
	 * Resolves the object behind an RTF link and launches SideNotes. Direct link data gives the
	 * object id at once. Otherwise the paste source parameters identify the document, and the
	 * object comes either from the compare tool or from getTestParamsForSlide. Both paths end with
	 * the same security check before launching.
	 */
	public void invokeSideNoteForRtfLink(String currentEditBlock, String srcAllParams,String mode, String refId,
			String rtfLinkId, String stdTextId, String linkData) {
		// Source Paste Information
		String orderID = null;
		Number operationKey = null;
		Number stepKey = null;
		String discID = null;
		String textType = null;
		
		String testParam1 = null ;
		String testParam2 = null;
		String objectId = null;
		String completeAltId = null;
		String command = null ;
		// Query all source parameters and review the data to determine the 
		// pasting method/source info
		if (StringUtils.isNotEmpty(linkData)){
			// A mode other than "Slide" shows a message first. The command below is still built
			// with SubConfig "Slide".
			if(!StringUtils.equals(mode, "Slide")){
				message.showMessage("MFI_E4B607CCB8674A20A952DFAAB36EFC01");
			}
			// Takes the text between "OBJECT_ID=" and the next comma: "OBJECT_ID=X1,REF=2" gives
			// "X1". If that is empty, everything after the first "=" is used, and with no "=" at
			// all the whole link data is used.
			objectId = StringUtils.substringBetween(linkData, "OBJECT_ID=", ",");
			if(StringUtils.isEmpty(objectId)){
				objectId = StringUtils.substring(linkData,StringUtils.indexOf(linkData, "=")+1 ,linkData.length());
			}
			command = "LinkInvoke(SideNotes(@SubConfig=Slide" +
					",@BlockId=" + currentEditBlock +
					",OBJECT_ID=" + objectId  +
					"))";
		}else {
			if (StringUtils.isNotEmpty(srcAllParams)) {
				// Only the keys read below are kept from the parsed COLUMN_NAME/COLUMN_VAL rows;
				// names are upper-cased before matching.
				List sourceAllParametersList = paste.parseSourceAllParameters(srcAllParams, ",");
				ListIterator sourceAllParametersIterator = sourceAllParametersList.listIterator();
       
       			while (sourceAllParametersIterator.hasNext()) {
       				Map sourceAllParametersMap = (Map) sourceAllParametersIterator.next();
       				String columnName = StringUtils.upperCase((String) sourceAllParametersMap.get("COLUMN_NAME"));
        
       				String columnValue = (String) sourceAllParametersMap.get("COLUMN_VAL");
       				if (SoluminaUtils.stringEquals(columnName, "COMPLETE_ALT_ID")) {
        				completeAltId = columnValue;
       				} else if (SoluminaUtils.stringEquals(columnName, "ORDER_ID")) {
       					orderID = columnValue;
       				} else if (SoluminaUtils.stringEquals(columnName, "OPER_KEY")) {
       					operationKey = createNumberFromColumnValue(columnValue);
       				} else if (SoluminaUtils.stringEquals(columnName, "STEP_KEY")) {
       					stepKey = createNumberFromColumnValue(columnValue);
       				} else if (SoluminaUtils.stringEquals(columnName, "DISC_ID")) {
       					discID = !StringUtils.isEmpty(columnValue) ? columnValue : null;
       				} else if (SoluminaUtils.stringEquals(columnName, "TEXT_TYPE")) {
       					textType = !StringUtils.isEmpty(columnValue) ? columnValue : null;
       				} 
       			}
			} 
			// Compare tool: resolve the object id of a specific alteration
			if (StringUtils.isNotEmpty(completeAltId)) {
				// For an alteration id with no standard text, order text (without a discrepancy,
				// or with a HEADER_DISP_ or DISP_ text type) is resolved through the compare tool.
				// In that case the test parameters stay null and appear as "null" in the command.
				if(StringUtils.isEmpty(stdTextId)){
					if((StringUtils.isNotEmpty(orderID) && StringUtils.isEmpty(discID)) || 
							(StringUtils.isNotEmpty(orderID) && StringUtils.isNotEmpty(discID) && 
							textType != null && (textType.startsWith("HEADER_DISP_") || textType.startsWith("DISP_")))){
						objectId = compareToolDao.getRTFLinkObjectIdForSpecificAlteration(orderID, operationKey, stepKey, refId, rtfLinkId, completeAltId);
					} else {
						Map params = getTestParamsForSlide(currentEditBlock, refId, srcAllParams, rtfLinkId, stdTextId);
						testParam1 = (String)params.get("TESTPARAM1");
						// The RTF link id is appended to the second test parameter as "+<id>".
						testParam2 = (String)params.get("TESTPARAM2") + "+" + rtfLinkId;
						objectId = (String) params.get("OBJECT_ID");
					}
				}else {
					Map params = getTestParamsForSlide(currentEditBlock, refId, srcAllParams, rtfLinkId, stdTextId);
					testParam1 = (String)params.get("TESTPARAM1");
					testParam2 = (String)params.get("TESTPARAM2") + "+" + rtfLinkId;
					objectId = (String) params.get("OBJECT_ID");
				}
			}else {
				Map params = getTestParamsForSlide(currentEditBlock, refId, srcAllParams, rtfLinkId, stdTextId);
				testParam1 = (String)params.get("TESTPARAM1");
				testParam2 = (String)params.get("TESTPARAM2") + "+" + rtfLinkId;
				objectId = (String) params.get("OBJECT_ID");
			}
			
            // Only the two test parameters are added to the SideNotes command here; classification
            // and file spec are not.
            StringBuffer linkParams = new StringBuffer();
            linkParams
            
            			    .append(",,TESTPARAM1=").append(testParam1)
            			    .append(",,TESTPARAM2=").append(testParam2);
   
            command = "LinkInvoke(SideNotes(@SubConfig="+ mode +
	    					",@BlockId=" + currentEditBlock +
	    					",OBJECT_ID=" + objectId  +
	    					linkParams.toString() +
	    					"))";
            
		}
		
		// Check whether the user can access the object
		String mmObjectSecGroup = slideDao.selectSecurityGroup(objectId);
		// Checked for both paths against the object finally resolved. The error is raised with the
		// code "ORA-01031", and the launch follows the check.
		boolean userCanAccess = SQLSecurityManager.getInstance().canAccess(mmObjectSecGroup);
		if (!userCanAccess){
			message.raiseError("ORA-01031");
		}
		event.launchTool(command);		
	}
	
	public void invokeSideNoteInViewerForOrder(String currentEditBlock, String objectId, String orderId, Number operKey, Number stepKey,
			String objectDatColId, String refId, String classification,
			String objectTag, String extension) {

		// Get PLM Actions details base on the Object ID
		List<Map<String, Object>> defaultActionTypesList = fileDao.selectPLMActions(objectId);
		
		// External objects that are not complete cannot be opened
		Boolean isExternalIncompleteMmObject = fileDao.isExternalIncompleteMmObject(objectId);
		if (isExternalIncompleteMmObject) { 
			message.raiseError("MFI_E9D07F7EF9614DF2B38B69FB8B237E42");
		} else {
		    // Use the plugin viewer and location of the first PLM action.
		    // If there is no PLM action, invoke default sideNotes applet
		    Map<String, Object> defaultActionTypesMap = new HashMap<String, Object>();
		    String pluginViewer = StringUtils.EMPTY;
		    String location = StringUtils.EMPTY;

			// The test parameter starts with "'ORDER'+<order id>". Operation and step keys are
			// added unless the block name starts with "OrderPlanText"; a null block name also gets
			// them.
			String testParam1 = "'ORDER'+" + orderId;
			if(StringUtils.indexOf(currentEditBlock, "OrderPlanText") != 0) {
				testParam1 += "+" + operKey + "+" + stepKey; 
			} 
			StringBuffer newParameters = new StringBuffer();
			newParameters.append(",,TESTPARAM1="+ testParam1)
				.append(",,TESTPARAM2=" + objectDatColId +"+"+ refId)
				.append(",,@Classification=" + classification)
				.append(",,@FileSpec="+ objectTag + "." + StringUtils.defaultIfEmpty(extension, ""))
				.append(",,ORDER_ID="+ orderId)
				.append(",,OPER_KEY=" + operKey)
				.append(",,STEP_KEY=" + stepKey);
			
			if(StringUtils.equals(classification, "DNC")) {
				newParameters.append(",@LaunchMethod=SaveToFile");
			}
			
			String command = StringUtils.EMPTY;
		    if (defaultActionTypesList.size() > 0) {
		        defaultActionTypesMap = defaultActionTypesList.get(0);
	
		        pluginViewer = (String) defaultActionTypesMap.get("PLUGIN_VIEWER");
		        location = (String) defaultActionTypesMap.get("TEXT_DATA");
		        // Unlike the plan viewer, this command uses single commas and appends the raw
		        // extension, so a null extension shows as "null" in the file spec.
		        command = "ExtInvoke(" +
		        			"Slide(OBJECT_ID="+ objectId + 
		        				",@Classification=" + classification +
		        				",@FileSpec="+ objectTag + "." + extension +
		        					",@Plugin=" + StringUtils.defaultIfEmpty(pluginViewer, "") +
		        							",@Location=" + wrapUtils.wrapValue(location)  +
		        							",@InvokeTab=New" + 
		        							newParameters.toString() +
		        					"))";
		        event.launchTool(command);
				
		    } else {		
			    	String mode = StringUtils.isEmpty(currentEditBlock) ? "Slide" : "SlideEdit"; 
			    	command = "LinkInvoke(SideNotes(@SubConfig="+ mode +
		    						",@BlockId=" + currentEditBlock +
		    						",OBJECT_ID=" + objectId + newParameters.toString() +
		    						"))";
		    		event.launchTool(command);
		    	}
		    }
		
	}

	public void invokeSideNoteInViewerForDI(String currentEditBlock, String objectId, 
			String discrepancyId, String discrepancyLineNo,String orderId, Number operKey,  
			Number stepKey,	String objectDatColId, String refId, String classification, 
			String objectTag, String extension) {
		
		// Get PLM Actions details base on the Object ID
		List<Map<String, Object>> defaultActionTypesList = fileDao.selectPLMActions(objectId);
		
		// External objects that are not complete cannot be opened
		Boolean isExternalIncompleteMmObject = fileDao.isExternalIncompleteMmObject(objectId);
		if (isExternalIncompleteMmObject) { 
			message.raiseError("MFI_E9D07F7EF9614DF2B38B69FB8B237E42");
		} else {
		    // Use the plugin viewer and location of the first PLM action.
		    // If there is no PLM action, invoke default sideNotes applet
		    Map<String, Object> defaultActionTypesMap = new HashMap<String, Object>();
		    String pluginViewer = StringUtils.EMPTY;
		    String location = StringUtils.EMPTY;
	
	        StringBuffer newParameters = new StringBuffer();
			// Discrepancy viewer parameters start with "DI+<discrepancy>+<line>". Most keys here
			// use a single comma, while classification and file spec use ",,".
			newParameters.append(",TESTPARAM1="+ "DI+" + discrepancyId + "+" + discrepancyLineNo)
		        .append(",TESTPARAM2=" + objectDatColId +"+"+ refId)
		        .append(",,@Classification=" + classification)
		        .append(",,@FileSpec="+ objectTag + "." + StringUtils.defaultIfEmpty(extension, ""))
		        .append(",ORDER_ID="+ orderId)
		        .append(",OPER_KEY=" + operKey)
		        .append(",STEP_KEY=" + stepKey);
			
			if(StringUtils.equals(classification, "DNC")) {
				newParameters.append(",@LaunchMethod=SaveToFile");
			}
			
		    String command = StringUtils.EMPTY;

		    if (defaultActionTypesList.size() > 0) {
		        defaultActionTypesMap = defaultActionTypesList.get(0);
	
		        pluginViewer = (String) defaultActionTypesMap.get("PLUGIN_VIEWER");
		        location = (String) defaultActionTypesMap.get("TEXT_DATA");
		        command = "ExtInvoke(" +
				        		"Slide(OBJECT_ID="+ objectId + 
				        		",@Classification=" + classification +
				        		",@FileSpec="+ objectTag + "." + extension +
				        		",@Plugin=" + StringUtils.defaultIfEmpty(pluginViewer, "") +
								",@Location=" + wrapUtils.wrapValue(location) +
								",@InvokeTab=New" + 
								newParameters.toString()+
		        		"))";	        
		        event.launchTool(command);
				
		    	} else {		
		    		// The SideNotes fallback repeats classification and file spec, ahead of the
		    		// same values in the parameter list.
		    		String mode = StringUtils.isEmpty(currentEditBlock) ? "Slide" : "SlideEdit"; 
		    		command = "LinkInvoke(SideNotes(@SubConfig="+ mode +
		    						",@BlockId=" + currentEditBlock +
		    						",OBJECT_ID=" + objectId  +
									",@Classification=" + classification +
									",@FileSpec="+ objectTag + "." + StringUtils.defaultIfEmpty(extension, "")+ 
		    						newParameters.toString() +
				        			"))";
		    		event.launchTool(command);
			 }
		}
	}

	/**
	 * Selects illustration objects associated to plan and operation
	 * @param planId
	 * @param planVersion
	 * @param planRevision
	 * @param planAlterations
	 * @param operationNumber
	 * @param stepNumber
	 * @param refId
	 * @param operationKey
	 * @param stepKey
	 * @param objectDatColId 
	 * @return Returns list of objects for illustration
	 */		
	public List<Map<String, Object>> selectPlanIllustrationObjects(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String stepNumber,
			String refId,
			Number planUpdateNo,
			Number operationKey,
			Number stepKey, 
			String objectDatColId
			) {

		List<Map<String, Object>> objects = null;
		
		Map<String, Object> rec = new HashMap<String, Object>();
		
		String securityGroup = null;
		Number stepUpdateNumber = NumberUtils.INTEGER_ONE;
		String objectTitle = StringUtils.EMPTY;
		
		// Step text first reads the step header, whose first row overrides the plan update number,
		// step update number and step key. Plan text uses the caller's plan update number.
		if (operationKey != null) {
			List<Map<String, Object>> stepHeaderList = stepDao.selectStepHeaderInformation(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber);
			ListIterator<Map<String, Object>> stepHeaderIterator = stepHeaderList.listIterator();
			if(stepHeaderIterator.hasNext()) {
				Map<String, Object> row = stepHeaderIterator.next();
				planUpdateNo = (Number) row.get("PLAN_UPDT_NO");
				stepUpdateNumber = (Number) row.get("STEP_UPDT_NO");				
				stepKey = (Number) row.get("STEP_KEY");
			}
			// Get list of objects of the step
			objects = slideDao.selectPlanIllustrationObjects(planId, operationKey, stepKey, stepUpdateNumber, refId, objectDatColId);
		} else {
			// Editing text in plan mode, get the plan text objects
			objects = slideDao.selectPlanTextIllustrationObjects(planId, planUpdateNo, refId, objectDatColId);
		}
		
		// Only the first row is decorated, with the same express and tag rule as the full list;
		// the other rows are returned untouched.
		if(CollectionUtils.isNotEmpty(objects)) {
			rec = objects.get(0);
			String objectId = (String) rec.get("OBJECT_ID");
			String objectRev = (String) rec.get("OBJECT_REV");
			securityGroup = (String) rec.get("SECURITY_GROUP");
			String status = (String) rec.get("STATUS");
			String sourceId = (String) rec.get("SOURCE_ID");
			String sourceType = (String) rec.get("SOURCE_TYPE");
			String acquireExpress = (String) rec.get("ACQUIRE_EXPRESS");
			String bomLineNo = (String) rec.get("BOM_LINE_NO");
			String authoredStdPartNo = (String) rec.get("STD_PART_NO");
			String objectRevDisplay = (String) rec.get("OBJECT_REV_DISP");
			String objectTag = (String) rec.get("OBJECT_TAG");
			NumberUtils.createNumber((String) rec.get("OBJECT_REV"));
			objectTitle = new StringBuilder().append("Tag : ").append(objectTag).append(",").append("Rev : ").append(StringUtils.defaultIfEmpty(objectRevDisplay, "N/A")).toString();
			
			if (!StringUtils.equals(acquireExpress, "Y") && !StringUtils.equals(objectId, objectTag)) {
				rec.put("OBJECT_TAG_DISP", objectTag); 
				rec.put("OBJECT_REV_DISP", objectRevDisplay);
				rec.put("STATUS_DISP", status);
				rec.put("OBJECT_TITLE", objectTitle);
			} else {
				rec.put("OBJECT_TAG_DISP", null);
				rec.put("OBJECT_REV_DISP", null);
				rec.put("STATUS_DISP", null);
				rec.put("OBJECT_TITLE", null);
			}
			
			rec.put("BOM_LINE_NO", bomLineNo);
			rec.put("SECURITY_GROUP", securityGroup);
			rec.put("SOURCE_TYPE", sourceType);
			rec.put("STD_PART_NO", authoredStdPartNo);
		} else {
			// When no object is found, one ordered all-null row is added, so the list returned by
			// the DAO must accept additions.
			ListOrderedMap map = new ListOrderedMap();
			//Add other parameters as NULL for first row
			map.put("OBJECT_TAG_DISP", null);
			map.put("OBJECT_REV_DISP", null);
			map.put("BOM_LINE_NO", null);
			map.put("STATUS_DISP", null);
			map.put("OBJECT_TITLE", null);
			map.put("STATUS", null);
			map.put("OBJECT_TAG", null);
			map.put("OBJECT_REV", null);
			map.put("SECURITY_GROUP", null);
			map.put("SOURCE_TYPE", null);
			map.put("STD_PART_NO", null);
			//No objects found: add an empty map so the column metadata is still available
			objects.add(map);
		}

		return objects;

	}

	public Map getTestParamsForSlide(String currentEditBlock, String referenceID, String sourceAllParameters) {
		// Delegates with no RTF link id and no standard text id.
		return getTestParamsForSlide(currentEditBlock, referenceID, sourceAllParameters, null, null);
	}
	
	/**
	 * Parses the paste source parameters, then picks the source in a fixed order: standard text,
	 * order, plan, discrepancy, CA request, CA, communication. The first match fills TESTPARAM1,
	 * TESTPARAM2 as "<data collection id>+<reference>", and OBJECT_ID. An empty reference id
	 * leaves all three null.
	 */
	public Map getTestParamsForSlide(String currentEditBlock, String referenceID, String sourceAllParameters, String rtfLinkId, String stdTextId) {
		// Source Paste Information
		String planID = null;
		Number planVersion = null;
		Number planRevision = null;
		Number planAlterations = null;
		String orderID = null;
		Number operationKey = null;
		Number stepKey = null;
		String discID = null;
		Number discLineNumber = null;
		String textType = null;
		String objectDatColID = null;
		String objectId = null;
		String caID =null;
		String caRequestId = null;
		String communicationID = null;
		
		String testParam1 = null;
		String testParam2 = null;
		
		Map returnParamsMap = new HashMap();
		
		// Query all source parameters and review the data to determine the 
		// pasting method/source info
		
		if (StringUtils.isNotEmpty(sourceAllParameters)) {
			List sourceAllParametersList = paste.parseSourceAllParameters(sourceAllParameters, ",");
			ListIterator sourceAllParametersIterator = sourceAllParametersList.listIterator();
       
       			while (sourceAllParametersIterator.hasNext()) {
       				Map sourceAllParametersMap = (Map) sourceAllParametersIterator.next();
       				String columnName = StringUtils.upperCase((String) sourceAllParametersMap.get("COLUMN_NAME"));
        
       				String columnValue = (String) sourceAllParametersMap.get("COLUMN_VAL");
					if (SoluminaUtils.stringEquals(columnName,
							"STDTEXTID")) {
						// A STDTEXTID source parameter replaces the stdTextId argument; an empty
						// value clears it to null.
						stdTextId = !StringUtils.isEmpty(columnValue) ? columnValue
								: null;
					} else if (SoluminaUtils.stringEquals(columnName,
							"PLAN_ID")) {
       					planID = columnValue;
       				} else if (SoluminaUtils.stringEquals(columnName, "PLAN_VERSION")) {
       					planVersion = createNumberFromColumnValue(columnValue);
       				} else if (SoluminaUtils.stringEquals(columnName, "PLAN_REVISION")) {
       					planRevision = createNumberFromColumnValue(columnValue);
       				} else if (SoluminaUtils.stringEquals(columnName, "PLAN_ALTERATIONS")) {
       					planAlterations = createNumberFromColumnValue(columnValue);
       				} else if (SoluminaUtils.stringEquals(columnName, "ORDER_ID")) {
       					orderID = columnValue;
       				} else if (SoluminaUtils.stringEquals(columnName, "OPER_KEY")) {
       					operationKey = createNumberFromColumnValue(columnValue);
       				} else if (SoluminaUtils.stringEquals(columnName, "STEP_KEY")) {
       					stepKey = createNumberFromColumnValue(columnValue);
       				} else if (SoluminaUtils.stringEquals(columnName, "DISC_ID")) {
       					discID = !StringUtils.isEmpty(columnValue) ? columnValue : null;
       				} else if (SoluminaUtils.stringEquals(columnName, "DISC_LINE_NO")) {
       					discLineNumber = createNumberFromColumnValue(columnValue);
       				} else if (SoluminaUtils.stringEquals(columnName, "TEXT_TYPE")) {
       					textType = !StringUtils.isEmpty(columnValue) ? columnValue : null;
       				} else if (SoluminaUtils.stringEquals(columnName, "CA_REQUEST_ID")) {
       					caRequestId = !StringUtils.isEmpty(columnValue) ? columnValue : null;
       				} else if (SoluminaUtils.stringEquals(columnName, "CA_ID")) {
       					caID = !StringUtils.isEmpty(columnValue) ? columnValue : null;
       				} else if (SoluminaUtils.stringEquals(columnName, "COMM_ID")) {
       					communicationID = !StringUtils.isEmpty(columnValue) ? columnValue : null;
       				} 
       			}
		}
       
		if (StringUtils.isNotEmpty(referenceID)) {     				
			Number stepUpdtNo = null;
			Number planUpdtNo = null;
			if (StringUtils.isNotEmpty(stdTextId)){
				// Standard text takes priority over every other source found in the parameters.
				testParam1 = "STDTEXT+" + stdTextId;
				Map sourceObjectDatColIdMap = pasteDao.getSourceStdTextSlideControlInfo(stdTextId, referenceID, rtfLinkId);
				objectDatColID = (String) sourceObjectDatColIdMap.get("OBJECT_DAT_COL_ID");
				objectId = (String) sourceObjectDatColIdMap.get("OBJECT_ID");
				testParam2 = objectDatColID + "+" + referenceID;
			}else 
       		   
       		if ((StringUtils.isNotEmpty(orderID) && StringUtils.isEmpty(discID)) || 
              			(StringUtils.isNotEmpty(orderID) && StringUtils.isNotEmpty(discID) && 
               			textType != null && (textType.startsWith("HEADER_DISP_") || textType.startsWith("DISP_")))) {
       			Map sourceObjectDatColIDMap = pasteDao.getSourceOrderTextSlideControlInfo(referenceID, orderID, operationKey, stepKey, rtfLinkId);
       			objectDatColID = (String) sourceObjectDatColIDMap.get("OBJECT_DAT_COL_ID");
    			objectId = (String) sourceObjectDatColIDMap.get("OBJECT_ID");
      							
       			// Discrepancy disposition blocks get "DI+<disc>+<line>". Other blocks get
       			// "ORDER+<order>", unquoted, unlike the viewer methods, plus the keys unless the
       			// block is order plan text.
       			if (StringUtils.indexOf(currentEditBlock, "DiscItemDispInstrQAText") == 0) {
       					testParam1 = "DI+" + discID + "+" + discLineNumber;
       			} else {
       					testParam1 = "ORDER+" + orderID;               
                //No need to append operKey and stepKey in case of header
       					if(StringUtils.indexOf(currentEditBlock, "OrderPlanText") != 0) {
       						testParam1 += "+" + operationKey + "+" + stepKey; 
       				}
       			}
       			testParam2 = objectDatColID + "+" + referenceID;
       		} else if (StringUtils.isNotEmpty(planID)) {
       			// Plan sources: a step key yields its step update number, an operation key alone
       			// yields the first step's key and update number, and neither yields the plan
       			// update number from the first returned row.
       			if(stepKey != null) {
					Map stepRevisionInfo = pasteDao.getPlanOperStepinfo(planID, planVersion, planRevision, planAlterations, operationKey, stepKey);
					stepUpdtNo = (Number) stepRevisionInfo.get("STEP_UPDT_NO");
				} else if (operationKey != null) {
       				Map stepRevisionInfo = pasteDao.getPlanOperStepinfo(planID, planVersion, planRevision, planAlterations, operationKey, null);
       				stepKey = (Number) stepRevisionInfo.get("STEP_KEY");
       				stepUpdtNo = (Number) stepRevisionInfo.get("STEP_UPDT_NO");
       			} else {
       				List planUpdtNoList = planDao.selectPlanUpdateNumberAndState(planID, planVersion, planRevision, planAlterations);
       				if(CollectionUtils.isNotEmpty(planUpdtNoList)) {
       					Map planUpdtNoMap = (Map) planUpdtNoList.get(0);					
       					planUpdtNo = (Number) planUpdtNoMap.get("PLAN_UPDT_NO");
       				}
       			}
       		
       			Map sourceObjectDatColIDMap = pasteDao.getSourcePlanTextSlideControlInfo(referenceID, planID, planUpdtNo, operationKey, stepKey, stepUpdtNo, rtfLinkId);
				objectDatColID = (String) sourceObjectDatColIDMap.get("OBJECT_DAT_COL_ID");
				objectId = (String) sourceObjectDatColIDMap.get("OBJECT_ID");
       			// Same layout as the plan viewer parameter but without quotes, for example
       			// "PLAN+P1+10++1+2+0" in plan text blocks.
       			testParam1 = "PLAN+" + planID + "+";
       			if(StringUtils.indexOf(currentEditBlock, "PlanText") == 0) {
					testParam1 += ((operationKey == null ? "" : operationKey) + "+" + (stepKey == null ? "" : stepKey) 
								+ "+" + planVersion + "+" +planRevision + "+" +planAlterations);
				} else {
                	//plan update number passed.
      				testParam1 += (operationKey + "+" + stepKey + "+" + stepUpdtNo + "+" + planUpdtNo +"+" + planVersion + "+" +planRevision + "+" +planAlterations );
       			}
       			testParam2 = objectDatColID + "+" + referenceID;				
       		} else if(StringUtils.isNotEmpty(discID)) {
       			testParam1 = "DI+" + discID;
       			// A discrepancy line number narrows the lookup and is appended, giving
       			// "DI+<disc>+<line>"; without it the value is "DI+<disc>".
       			if(discLineNumber != null) {					
       				Map sourceObjectDatColIDMap = pasteDao.getSourceDiscrepancyTextSlideControlInfo(referenceID, discID, discLineNumber, null, null, null, null, rtfLinkId);
       				objectDatColID = (String) sourceObjectDatColIDMap.get("OBJECT_DAT_COL_ID");
       				objectId = (String) sourceObjectDatColIDMap.get("OBJECT_ID");
       				testParam1 += "+" + discLineNumber;
       			} else {
       				Map sourceObjectDatColIDMap = pasteDao.getSourceDiscrepancyTextSlideControlInfo(referenceID, discID, null, null, null, null, null, rtfLinkId);
       				objectDatColID = (String) sourceObjectDatColIDMap.get("OBJECT_DAT_COL_ID");
       				objectId = (String) sourceObjectDatColIDMap.get("OBJECT_ID");
       			}
       			testParam2 = objectDatColID + "+" + referenceID;				
       		}  else if(StringUtils.isNotEmpty(caRequestId)) {
       			testParam1 = "CA_REQ+" + caRequestId;				
       			Map sourceObjectDatColIDMap = pasteDao.getSourceCaRequestTextSlideControlInfo(referenceID, caRequestId, rtfLinkId);
       			objectDatColID = (String) sourceObjectDatColIDMap.get("OBJECT_DAT_COL_ID");
       			objectId = (String) sourceObjectDatColIDMap.get("OBJECT_ID");
       			testParam2 = objectDatColID + "+" + referenceID;
       		} else if(StringUtils.isNotEmpty(caID)) {
       			testParam1 = "CA+" + caID;				
       			Map sourceObjectDatColIDMap = pasteDao.getSourceCorrectiveActionTextSlideControlInfo(referenceID, caID, rtfLinkId);
       			objectDatColID = (String) sourceObjectDatColIDMap.get("OBJECT_DAT_COL_ID");
       			objectId = (String) sourceObjectDatColIDMap.get("OBJECT_ID");
       			testParam2 = objectDatColID + "+" + referenceID;				
       		}  else if(StringUtils.isNotEmpty(communicationID)) {
       			testParam1 = "COMM+" + communicationID;				
       			Map sourceObjectDatColIDMap = pasteDao.getSourceCommunicationTextSlideControlInfo(referenceID, communicationID, rtfLinkId);
       			objectDatColID = (String) sourceObjectDatColIDMap.get("OBJECT_DAT_COL_ID");
       			objectId = (String) sourceObjectDatColIDMap.get("OBJECT_ID");
       			testParam2 = objectDatColID + "+" + referenceID;
       		}
		} 
		returnParamsMap.put("TESTPARAM1",testParam1);
		returnParamsMap.put("TESTPARAM2",testParam2);
		returnParamsMap.put("OBJECT_ID",objectId);

		// SECURITY_GROUP is always returned as null.
		String securityGroup = null; 
		returnParamsMap.put("SECURITY_GROUP",securityGroup);
		
		return returnParamsMap;
	}

	protected Number createNumberFromColumnValue(String columnValue) {
		// Empty text gives null. Otherwise NumberUtils.createNumber picks the Number type from the
		// text, and text that is not numeric raises NumberFormatException.
		return !StringUtils.isEmpty(columnValue) ? NumberUtils.createNumber(columnValue) : null;
	}

	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}
	
	public void setLicenseInfo(ILicenseInfo licenseInfo) {
		this.licenseInfo = licenseInfo;
	}

	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}	
	
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}	
	
	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	public void setMultiMediaObject(IMultiMediaObject multiMediaObject) {
		this.multiMediaObject = multiMediaObject;
	}
	
	public void setBomDao(IBomDao bomDao) {
		this.bomDao = bomDao;
	}

	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}
	
	public void setStep(IStep step) {
		this.step = step;
	}

	public IFileDao getFileDao() {
		return fileDao;
	}

	public void setFileDao(IFileDao fileDao) {
		this.fileDao = fileDao;
	}

	public void setStepHelper(IStepHelper stepHelper) {
		this.stepHelper = stepHelper;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setMessageDao(IMessageDao messageDao) {
		this.messageDao = messageDao;
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setGlobalConfiguration(IGlobalConfiguration globalConfiguration) {
		this.globalConfiguration = globalConfiguration;
	}

	public void setPaste(IPaste paste) {
		this.paste = paste;
	}

	public void setPasteDao(IPasteDao pasteDao) {
		this.pasteDao = pasteDao;
	}

	public void setCompareToolDao(ICompareToolDao compareToolDao) {
		this.compareToolDao = compareToolDao;
	}
}
