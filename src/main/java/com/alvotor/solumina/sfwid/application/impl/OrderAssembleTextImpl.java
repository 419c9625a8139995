/*
 * Builds the text and row data that work order screens display. Order, operation and step text is
 * stitched together from the assemble service. Side-note text for orders and holds is laid out
 * label by label. Hold and lien rows are read from DAOs and decorated in place with link or
 * reference text produced by the event service. When a query returns no rows, a placeholder row
 * with null columns is returned in its place. The class keeps no per-call state, only injected
 * collaborators, and each one must be set before a method that uses it is called.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ResultSetMetaDataHashMap;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.pdf.domain.ArchiveDocument;
import com.alvotor.solumina.sfcore.application.ILicenseInfo;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IStepDatColDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Instances hold only collaborator references. Each public method reads fresh data and returns new
 * or DAO-supplied maps, so nothing carries over between calls.
 */
public class OrderAssembleTextImpl implements IOrderAssembleText {
	/**
	 * Source of every text fragment in runAssembleText: the order header, each operation header
	 * and footer, and each step.
	 */
	private IAssemble assemble = null;
	/**
	 * Supplies the operation rows and step rows walked by runAssembleText, the operation and step
	 * keys for selectOrderObjects, and two hold queries.
	 */
	private IOperationDao operationDao = null;
	private IOrderDao orderDao = null;
	private IAssembleDao assembleDao;
	private ISlide slide;
	private IParameters parameters = null;
	/**
	 * Shifts stored dates to the client time zone before they are formatted into side-note text.
	 */
	private IDateUtils dateUtils = null;
	/**
	 * Builds every side-note and linkUdv link string placed into hold, lien and order rows.
	 */
	private IEvent event = null;
	/**
	 * Supplies data collection titles for over inspection holds, plus the hold, discrepancy lien
	 * and work order lien rows.
	 */
	private IStepDatColDao widStepDatColDao = null;
	private ICaDao caDao = null;
	private static final String lf = "\n";
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderLienDao inspectionOrderLienDao = null;
	private IUserDao userDao = null;
	/**
	 * Read by hasSecurityGroup on each call to decide whether row security groups are enforced.
	 */
	@Reference
	private IGlobalConfigurationDao globalConfigurationDao = null;
	@Reference
	private IAlterationDao alterationDao = null;
	
	@Reference
	private ILicenseInfo licenseInfo = null;
	
	/**
	 * Used only by preOrderLoadingValidation to find purged archive documents. This class declares
	 * no setter for it.
	 */
	@Reference
	private IOrderArchivingDao orderArchivingDao = null;
	
	@Reference
	private IMessage message = null;
	
	/**
	 * Used only to check that a discrepancy line exists before a verify rework hold gets a link.
	 * This class declares no setter for it.
	 */
	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	/**
	 * Builds a placeholder order text entry with empty text.
	 * 
	 * @param orderId
	 * @return Map Object of Order Text Information
	 */
	private Map assembleTextDummy(String orderId) {
		// Holds only ORDER_ID and an empty ALL_TEXT. Callers such as runAssembleOperationText add
		// further keys to the returned map.
		HashMap result = new HashMap();
		result.put("ORDER_ID", orderId);
		result.put("ALL_TEXT", "");
		return result;
	}

	/**
	 * Returns placeholder order text.
	 */
	public Map runAssembleOrderText(String currentNavLevelFieldName, String orderId, String editMode) {
		// The navigation level and edit mode are ignored, so every call returns the same
		// placeholder shape for any order.
		return assembleTextDummy(orderId);
	}

	/**
	 * Returns placeholder order text for the given operation.
	 */
	public List runAssembleOperationText(String currentNavLevelFieldName, String orderId, String operationNumber,
			String lowNavigationLevel, String editMode) {
		// Returns a one-element list whose placeholder map also carries the requested OPER_NO.
		List result = new ArrayList();
		Map order = assembleTextDummy(orderId);
		order.put("OPER_NO", operationNumber);
		result.add(order);
		return result;
	}

	public List runAssembleText(String currentNavLevelFieldName, String orderId, String operationNumber, String stepNumber,
			String editMode, String calledFrom, String groupJobNo) {
		// Text is appended in a fixed order: the order header first, then, for each operation, its
		// header, its steps and its footer.
		StringBuffer sb = new StringBuffer(1024);
		String orderText = "";
		
		// The order header is skipped only when a group job number is present and the caller is
		// "Group". Example: calledFrom "Group" with groupJobNo "G1" leaves orderText as "". The
		// same caller with a null groupJobNo still gets the header.
		if (!StringUtils.isEmpty(groupJobNo) && SoluminaUtils.stringEquals(calledFrom, "Group")) {
			// don't assemble Order Header in this case
		} else {
			// The null operation and step arguments make this an order-level assembly keyed only
			// by the order id.
			orderText = assemble.assembleText("ORDER_NO", orderId, null, null, null, null, editMode, null, null, calledFrom, null,
					groupJobNo);
		}
		sb.append(orderText);
		List result;
		// beginning of all oper process
		boolean getAllOper = StringUtils.equalsIgnoreCase(currentNavLevelFieldName, "ORDER_NO");

		// At ORDER_NO level (matched case-insensitively) an empty operation number is passed; at
		// any other level only the requested number is. The result variable is reused for the step
		// rows and for the returned list. The operation iterator keeps its own reference, so
		// reassigning result inside the loop does not disturb it.
		result = operationDao.selectOrderIdOperNoOperKey(orderId, getAllOper ? "" : operationNumber);
		Iterator operIter = result.iterator();
		while (operIter.hasNext()) {
			Map operViewRec = (Map) operIter.next();
			// The operation number comes from the DAO row, not from the argument, so it is correct
			// even when the empty filter was used.
			String currentOperNo = (String) operViewRec.get("OPER_NO");

			// Whole operations are assembled unless the caller is at STEP_NO level with a step
			// number. Example: level "OPER_NO" with step "20" gives true. Level "STEP_NO" with
			// step "20" gives false, so that operation's header and footer are skipped.
			boolean getAllStep = stepNumber == null || !StringUtils.equalsIgnoreCase(currentNavLevelFieldName, "STEP_NO");
			// beginning of operation header
			boolean isHeaderTextRequired = StringUtils.equalsIgnoreCase(currentNavLevelFieldName, "STEP_NO")
					&& StringUtils.equalsIgnoreCase(stepNumber, "HEADER");
			if (getAllStep || isHeaderTextRequired) {
				// The header is assembled as an OPER_NO fragment with step number "HEADER" and
				// step key -1. "HEADER" is passed again as a later argument beside the navigation
				// level.
				String operHeaderText = assemble.assembleText("OPER_NO", orderId, currentOperNo,
						(Number) operViewRec.get("OPER_KEY"), "HEADER", NumberUtils.INTEGER_MINUS_ONE, editMode, "HEADER",
						currentNavLevelFieldName, calledFrom, null, groupJobNo);
				sb.append(operHeaderText);
			}
			// beginning of step
			result = operationDao.selectOrderIdOperNoOperKeyStepNoStepKey(orderId, currentOperNo, getAllStep ? "" : stepNumber);
			Iterator stepIter = result.iterator();
			while (stepIter.hasNext()) {
				Map stepViewRec = (Map) stepIter.next();
				// Operation and step identifiers are read from the step row itself, so each
				// fragment is keyed by what the DAO returned for that step.
				String stepText = assemble.assembleText("STEP_NO", orderId, (String) stepViewRec.get("OPER_NO"),
						(Number) stepViewRec.get("OPER_KEY"), (String) stepViewRec.get("STEP_NO"),
						(Number) stepViewRec.get("STEP_KEY"), editMode, null, currentNavLevelFieldName, calledFrom, null, groupJobNo);
				sb.append(stepText);
			}
			// beginning of operation footer
			boolean isFooterTextRequired = StringUtils.equalsIgnoreCase(currentNavLevelFieldName, "STEP_NO")
					&& StringUtils.equalsIgnoreCase(stepNumber, "FOOTER");
			// The footer follows the same rule as the header, so a step-level request for "FOOTER"
			// appends only the footer text.
			if (getAllStep || isFooterTextRequired) {
				String operFooterText = assemble.assembleText("OPER_NO", orderId, currentOperNo,
						(Number) operViewRec.get("OPER_KEY"), "FOOTER", NumberUtils.INTEGER_MINUS_ONE, editMode, "FOOTER",
						currentNavLevelFieldName, calledFrom, null, groupJobNo);
				sb.append(operFooterText);
			}
		}

		// Order details are read after the text is built only to copy SECURITY_GROUP, so callers
		// can filter the assembled text by group.
		Map orderDescriptionMap = orderDao.selectOrderDetails(orderId);
		String securityGroup =  (String) orderDescriptionMap.get("SECURITY_GROUP");
		
		HashMap order = new HashMap();
		order.put("ORDER_ID", orderId);
		order.put("ALL_TEXT", sb.toString());
		order.put("SECURITY_GROUP",securityGroup);
		// The returned list always has exactly one map, holding ORDER_ID, the concatenated
		// ALL_TEXT and SECURITY_GROUP.
		result = new ArrayList();
		result.add(0, order);
		// end all oper process
		return result;
	}
	
	/**
	 * When SECURITY_GROUP_FLAG is set and the row has security groups, returns whether the user belongs to one of them;
	 * otherwise returns true.
	 * 
	 * @param rowSecurityGroup
	 * @return boolean
	 */
	@Override
	public boolean hasSecurityGroup(String rowSecurityGroup) {
		// The flag is read from global configuration on every call; it is not cached.
		String securityGroupFlag = globalConfigurationDao.selectParameterValue("FOUNDATION".toUpperCase(),  
				"SECURITY_GROUP_FLAG");
		// Checking applies only when the flag equals "Y" (case-insensitive) and the row names at
		// least one group. A null or empty row group always passes.
		if (StringUtils.equalsIgnoreCase(securityGroupFlag, "Y") && rowSecurityGroup != null && rowSecurityGroup.length() > 0) {
			// The user's groups come from the session user context. A missing set is replaced by
			// an empty one, so any restricted row then fails.
			HashSet<String> userSecurityGroups = (HashSet) ContextUtil.getUser().getContext().get("USER_SECURITY_GROUPS");
			if (userSecurityGroups == null) {
				userSecurityGroups = new HashSet<String>();
			}
			// A row holding several groups passes if the user has any one of them. Example: row
			// "QA,ENG" with user groups {"ENG"} returns true. The tokens are not trimmed, so "
			// ENG" would not match "ENG".
			if (rowSecurityGroup.indexOf(',') != -1) {
				// one or more comma separated values
				String[] groups = StringUtils.split(rowSecurityGroup, ',');
				for (String group : groups) {
					if (userSecurityGroups.contains(group)) {
						return true;
					}
				}
				return false;
			} else {
				// returns true if the user has this security group
				return userSecurityGroups.contains(rowSecurityGroup);
			}
		}
		// default value is true
		return true;
	}

	/**
	 * Runs the Assemble Text without group information.
	 */
	public List runAssembleStepText(String currentNavLevelFieldName, String orderId, String operationNumber, String stepNumber,
			String lowNavigationLevel, String editMode) {
		// Passing a null group job number means the order header is always assembled for these
		// callers.
		return runAssembleStepText(currentNavLevelFieldName, orderId, operationNumber, stepNumber, lowNavigationLevel, editMode, null, null);
	}
	
	/**
	 * Runs the Assemble Text
	 */
	public List runAssembleStepText(String currentNavLevelFieldName, 
		  					  String orderId, 
		  					  String operationNumber, 
		  					  String stepNumber, 
				                  String lowNavigationLevel, 
		                          String editMode, String calledFrom, String groupJobNo) {
		// The low navigation level is accepted but not passed on, so it has no effect on the
		// assembled text.
		return runAssembleText(currentNavLevelFieldName, orderId, operationNumber, stepNumber, editMode, calledFrom, groupJobNo);
	}

	/**
	 * Raises an error when the order has been purged by archiving.
	 */
	@Override
	public void preOrderLoadingValidation(String orderId) {
		
		// Get the list of archive documents for a specific order and status
		List<ArchiveDocument> archDocList = orderArchivingDao.getArchiveOrderInfo(orderId, "PURGED");
		StringBuilder orderNo = new StringBuilder();
		
			//  Populate the order No in the error message
			archDocList.stream()
			.findFirst()
			.ifPresent(arch->{
				// Only the first archive document is used; its document number fills the error
				// message.
				orderNo.append(arch.getId().getArchDocumentNo());
			});
		
		//If there is an order from retrieving order information archive document then display the error
		if(StringUtils.isNotEmpty(orderNo.toString())){
			message.raiseError("MFI_B2CE3EC899D2475AAAFCE746B2C54085", orderNo.toString());
		}

	}

	/**
	 * Delegates to runAssembleOperationText.
	 */
	public List runAssembleSforOperationText(String orderLevel, String orderId, String operationNumber,
			String lowNavigationLevel, String editMode) {
		// The order level is used as the current navigation field name, so this returns the same
		// single placeholder row as runAssembleOperationText.
		return runAssembleOperationText(orderLevel, orderId, operationNumber, lowNavigationLevel, editMode);
	}

	/**
	 * Not implemented; always returns null.
	 */
	public List runAssembleSforStepText(String orderLevel, String orderId, String operationNumber, String stepNumber,
			String lowNavigationLevel, String editMode) {
		return null;
	}

	/**
	 * Selects the objects of the order, operation or step depending on the navigation level.
	 */
	public List selectOrderObjects(String navigationLevel, String orderId, String operNo, String stepNo) {
		List objects = null;
		Number operKey = null;
		Number stepKey = null;
		// navigation level
		if ("ORDER_NO".equalsIgnoreCase(navigationLevel) || StringUtils.isEmpty(operNo)) {
			objects = assembleDao.selectOrderObjects(orderId, null, null);
		} else if ("OPER_NO".equalsIgnoreCase(navigationLevel) || "FOOTER".equalsIgnoreCase(stepNo)
				|| "HEADER".equalsIgnoreCase(stepNo) || StringUtils.isEmpty(stepNo)) {
			// The pseudo steps HEADER and FOOTER, and an empty step, select objects for the whole
			// operation by its key.
			operKey = orderDao.selectOperationKey(orderId, operNo);
			objects = assembleDao.selectOrderObjects(orderId, operKey, null);
		} else {
			// If no operation and step row is found, both keys stay null, and the query runs with
			// the same arguments as the order-level case.
			Map result = operationDao.selectOperStepKey(orderId, operNo, stepNo);
			if (result != null) {
				operKey = (Number) result.get("OPER_KEY");
				stepKey = (Number) result.get("STEP_KEY");
			}
			objects = assembleDao.selectOrderObjects(orderId, operKey, stepKey);
		}
		
		
		// Each record is changed in place, so the returned list is the DAO's list with security
		// and hint data applied.
		for (int i = 0; i < objects.size(); i++) {
			Map rec = (Map) objects.get(i); 
			String objectId = (String) rec.get("OBJECT_ID");
			String securityGroup = (String) rec.get("SECURITY_GROUP");
			
			// check security group
			boolean isSecurityGroupOk = SQLSecurityManager.getInstance().canAccess(securityGroup);
			// Objects the user cannot access lose their id and their security group value.
			if (!isSecurityGroupOk) {
		        rec.put("OBJECT_ID", "");
		        // clear the security group when the object can't be accessed
		        rec.put("SECURITY_GROUP", "");
			}
			// now fetch all extra information for the original objectid
			List hintList = slide.displaySlideHint(objectId, null, null, null, null, null, null, null, null, null);
			// Only the first hint row is merged. putAll overwrites any record keys that share a
			// name with the hint columns.
			if (!hintList.isEmpty()) {
				Map hintMap = (Map)hintList.get(0);
				// put the hint within the entry record
				rec.putAll(hintMap);
			}
		}
		// An empty result still yields one row of null columns, so the grid has a row and column
		// layout to bind to. ListOrderedMap keeps the columns in the order listed.
		if (objects.isEmpty()) {
			ListOrderedMap map = new ListOrderedMap();
			map.put("OBJECT_ID", null);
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
			map.put("THUMBNAIL", null);
			map.put("BOOKMARK", null);
			map.put("SECURITY_GROUP", null);
			map.put("Hint1", null);
			objects.add(map);
		}
		return objects;
	}
	
	
	/**
	 * This method helps to display side note information in side note window.
	 * 
	 * @param orderId
	 * @return Map of order additional information for side note.
	 */
	public Map getOrderSideNoteInformation(String orderId) {
		// local variables.
		Map orderAdditionalInfo = assembleDao.selectOrderDetails(orderId);
		//from the view.
		String orderNo = (String) orderAdditionalInfo.get("ORDER_NO");
		// Each field is read from the order details map by its column name. A missing column gives
		// null, which is printed as an empty value below.
		String orderType = (String) orderAdditionalInfo.get("ORDER_TYPE");
		String orderStatus = (String) orderAdditionalInfo.get("ORDER_STATUS");
		String orderHoldStatus = (String) orderAdditionalInfo.get("ORDER_HOLD_STATUS");
		String updateUserId = (String) orderAdditionalInfo.get("UPDT_USERID");
		Date updateTime = (Date) orderAdditionalInfo.get("TIME_STAMP");
		String lastAction = (String) orderAdditionalInfo.get("LAST_ACTION");
		String needsReviewFlag = (String) orderAdditionalInfo.get("NEEDS_REVIEW_FLAG");
		String altStatus = (String) orderAdditionalInfo.get("ALT_STATUS");
		String alterType = (String) orderAdditionalInfo.get("ALTER_TYPE");
		String statusChangeReason = (String) orderAdditionalInfo.get("STATUS_CHG_REASON");
		String statusChangeNote = (String) orderAdditionalInfo.get("STATUS_CHG_NOTES");
		Number altCount = (Number) orderAdditionalInfo.get("ALT_COUNT");
		String plgGroup = (String) orderAdditionalInfo.get("PLG_GROUP");
		Number planAlterations = (Number) orderAdditionalInfo.get("PLAN_ALTERATIONS");
		Number planUpdtNo = (Number) orderAdditionalInfo.get("PLAN_UPDT_NO");
		String parentOrderId = (String) orderAdditionalInfo.get("PARENT_ORDER_ID");
		String originalOrderId = (String) orderAdditionalInfo.get("ORIG_ORDER_ID");
		String supercededOrderId = (String) orderAdditionalInfo.get("SUPERCEDED_ORDER_ID");
		String supercedesOrder = (String) orderAdditionalInfo.get("SUPERCEDES_ORDER");
		String itemType = (String) orderAdditionalInfo.get("ITEM_TYPE");
		String itemSubtype = (String) orderAdditionalInfo.get("ITEM_SUBTYPE");
		String engItemNo = (String) orderAdditionalInfo.get("ENG_PART_NO");
		String engItemRev = (String) orderAdditionalInfo.get("ENG_PART_CHG");
		String engGroup = (String) orderAdditionalInfo.get("ENG_GROUP");
		String mfgIndexNo = (String) orderAdditionalInfo.get("MFG_INDEX_NO");
		String operSeqFlag = (String) orderAdditionalInfo.get("OPER_SEQ_FLAG");
		String unscrapFlag = (String) orderAdditionalInfo.get("UNSCRAP_FLAG");
		String uIDItemFlag = (String) orderAdditionalInfo.get("UID_ITEM_FLAG");
		String uIDEntryName = (String) orderAdditionalInfo.get("UID_ENTRY_NAME");
		String issuingAgencyCode = (String) orderAdditionalInfo.get("ISSUING_AGENCY");
		String enterpriseID = (String) orderAdditionalInfo.get("ENTERPRISE_ID");
		String dataQualifier = (String) orderAdditionalInfo.get("DATA_QUALIFIER");
		String constructType = (String) orderAdditionalInfo.get("CONSTRUCT_TYPE");
		String securityGroup = (String) orderAdditionalInfo.get("SECURITY_GROUP");
		
		String updateTimeStamp = "";
		// The date pattern comes from the client session, so Update Time follows that client's
		// mask.
		String formatType = parameters.getClientSessionParameter("@DATE_MASK");
		SimpleDateFormat formatter = new SimpleDateFormat(formatType);
		// A null TIME_STAMP leaves the Update Time value empty. Otherwise the time is shifted to
		// the client zone before it is formatted.
		if (updateTime != null) {
			updateTimeStamp = formatter.format(dateUtils.tzShiftToClient(updateTime));
		}

		// Title markup with an image and a divider line begins the side note, ahead of the label
		// lines.
		StringBuffer titleText = new StringBuffer()
				.append("<S=@PLANTITLETEXT>")
				.append("<IMG \"@P2SM\\labels_0012_OrderInfo.bmp," + "@GlyphName=LabelOrderInfo," + "@Transparent=True\">")
				.append("</S>\n")
				.append("<SHAPE=divider(color=$997050,height=2,width=1000)>");

		String newline = "\n";
		// The same markup tag separates each label from its value on every line below.
		String c20 = "<C=20>";

		// Each field becomes one line, "Label:" then the tag, the value and a newline. Null
		// strings print as "" through defaultIfEmpty, and null numbers through
		// ObjectUtils.toString. Example: a null order type gives "Order Type:<C=20>" followed by a
		// newline.
		String asmText = titleText.toString() + newline + newline + "Order No:" + c20 + StringUtils.defaultIfEmpty(orderNo, "")
				+ newline + "Order Type:" + c20 + StringUtils.defaultIfEmpty(orderType, "") + newline + "Order Status:" + c20
				+ StringUtils.defaultIfEmpty(orderStatus, "") + newline + "Order Hold Status:" + c20
				+ StringUtils.defaultIfEmpty(orderHoldStatus, "") + newline + "Update User Id:" + c20
				+ StringUtils.defaultIfEmpty(updateUserId, "") + newline + "Update Time:" + c20
				+ StringUtils.defaultIfEmpty(updateTimeStamp, "") + newline + "Last Action:" + c20
				+ StringUtils.defaultIfEmpty(lastAction, "") + newline + "Needs Review Flag:" + c20
				+ StringUtils.defaultIfEmpty(needsReviewFlag, "") + newline + "Alt Status:" + c20
				+ StringUtils.defaultIfEmpty(altStatus, "") + newline + "Alter Type:" + c20
				+ StringUtils.defaultIfEmpty(alterType, "") + newline + "Status Change Reason:" + c20
				+ StringUtils.defaultIfEmpty(statusChangeReason, "") + newline + "Status Change Note:" + c20
				+ StringUtils.defaultIfEmpty(statusChangeNote, "") + newline + "Alt Count:" + c20
				+ ObjectUtils.toString(altCount, "") + newline + "Plg Group:" + c20 + StringUtils.defaultIfEmpty(plgGroup, "")
				+ newline + "Plan Alterations:" + c20 + ObjectUtils.toString(planAlterations, "") + newline + "Plan Updt No:" + c20
				+ ObjectUtils.toString(planUpdtNo, "") + newline + "Parent Order Id:" + c20
				+ StringUtils.defaultIfEmpty(parentOrderId, "") + newline + "Original Order Id:" + c20
				+ StringUtils.defaultIfEmpty(originalOrderId, "") + newline + "Superceded Order Id:" + c20
				+ StringUtils.defaultIfEmpty(supercededOrderId, "") + newline + "Supercedes Order:" + c20
				+ StringUtils.defaultIfEmpty(supercedesOrder, "") + newline + "Item Type:" + c20
				+ StringUtils.defaultIfEmpty(itemType, "") + newline + "Item Subtype:" + c20
				+ StringUtils.defaultIfEmpty(itemSubtype, "") + newline + "Eng Item No:" + c20
				+ StringUtils.defaultIfEmpty(engItemNo, "") + newline + "Eng Item Rev:" + c20
				+ StringUtils.defaultIfEmpty(engItemRev, "") + newline + "Eng Group:" + c20
				+ StringUtils.defaultIfEmpty(engGroup, "") + newline + "Mfg Index No:" + c20
				+ StringUtils.defaultIfEmpty(mfgIndexNo, "") + newline + "Oper Seq Flag:" + c20
				+ StringUtils.defaultIfEmpty(operSeqFlag, "") + newline + "Unscrap Flag:" + c20
				+ StringUtils.defaultIfEmpty(unscrapFlag, "") + newline + "UID Item Flag:" + c20
				+ StringUtils.defaultIfEmpty(uIDItemFlag, "") + newline + "UID Entry Name:" + c20
				+ StringUtils.defaultIfEmpty(uIDEntryName, "") + newline + "Issuing Agency Code:" + c20
				+ StringUtils.defaultIfEmpty(issuingAgencyCode, "") + newline + "Enterprise ID:" + c20
				+ StringUtils.defaultIfEmpty(enterpriseID, "") + newline + "Data Qualifier:" + c20
				+ StringUtils.defaultIfEmpty(dataQualifier, "") + newline + "Construct Type:" + c20
				+ StringUtils.defaultIfEmpty(constructType, "") + newline;

		// The result carries only the side-note text and the order's SECURITY_GROUP.
		Map orderDetails = new HashMap();
		orderDetails.put("SIDE_NOTE", asmText);
		orderDetails.put("SECURITY_GROUP", securityGroup);

		return orderDetails;
	}
	
	/**
	 * This method returns all information required for hold information
	 * 
	 * @param orderId
	 * @return Map of hold information
	 */
	public Map getOrderOverInspectionHolds(String orderId, Number operKey) {
		String holdId = null;
		Map orderHoldMap = null;
		try {
			// When the query finds no hold it throws EmptyResultDataAccessException, and the catch
			// below returns a row of nulls instead.
			orderHoldMap = assembleDao.selectOrderOverInspectionHoldInfo(orderId, operKey);
			holdId = (String) orderHoldMap.get("HOLD_ID");
			String stopType = (String) orderHoldMap.get("STOP_TYPE");
			String status = (String) orderHoldMap.get("HOLD_STATUS");
			String holdType = (String) orderHoldMap.get("HOLD_TYPE");
			String securityGroup = (String) orderHoldMap.get("SECURITY_GROUP");

			orderHoldMap.put("HOLD_ICON", "StopIcon");
			orderHoldMap.put("STOP_TYPE", stopType);
			// STOP_TYPE_TEXT keeps the plain stop type, because STOP_TYPE is replaced by side-note
			// link text a few lines later.
			orderHoldMap.put("STOP_TYPE_TEXT", stopType);
			orderHoldMap.put("HOLD_TYPE", StringUtils.defaultIfEmpty(holdType, ""));
			orderHoldMap.put("HOLD_STATUS", StringUtils.defaultIfEmpty(status, ""));

			// link for side note.
			// Desc Link
			String sideNoteLink = event.linkSidenote("MFI_Hold_Details_SideNote", stopType, "HYPERTEXT", "PALEYELLOW", "BLACK",
					"ORDER_ID=" + orderId + ",HOLD_ID=" + holdId);
			orderHoldMap.put("STOP_TYPE", StringUtils.defaultIfEmpty(sideNoteLink, ""));

			// Titles are joined with commas. Example: "Torque" then "Gap" gives "Torque,Gap". A
			// null title is appended as the text "null".
			List dataCollectionList = widStepDatColDao.selectOverInspectionDCInformation(orderId, operKey, holdId);
			Iterator dataCollectionIterator = dataCollectionList.listIterator();
			String dcTitle = null;
			StringBuffer startDC = new StringBuffer(); // can't be null string buffer
			int i = 0;
			while (dataCollectionIterator.hasNext()) {
				Map dataCollectionMap = (Map) dataCollectionIterator.next();
				// get DAT COL title
				dcTitle = (String) dataCollectionMap.get("DAT_COL_TITLE");
				if (i == 0) {
					startDC.append(dcTitle);
				} else {
					startDC.append("," + dcTitle);
				}
				i++;
			}
			// The link is built even when there are no titles, but it is stored only when the
			// joined text is non-empty; otherwise REFERENCE is "".
			String dCSideNoteLink = event.linkSidenote("MFI_OrderOperDatColSideText", startDC.toString(), "HYPERTEXT",
					"PALEYELLOW", "BLACK", "ORDER_ID=" + orderId + ",OPER_KEY=" + operKey + ",HOLD_ID=" + holdId);
			if (startDC.toString().isEmpty()) {
				orderHoldMap.put("REFERENCE", "");
			} else {
				orderHoldMap.put("REFERENCE", StringUtils.defaultIfEmpty(dCSideNoteLink, ""));
			}
			orderHoldMap.put("SECURITY_GROUP", securityGroup);
		} catch (EmptyResultDataAccessException e) {
			// Any EmptyResultDataAccessException in the try block, including one from the data
			// collection query, discards the partly filled row and returns these null columns.
			orderHoldMap = new ResultSetMetaDataHashMap();
			orderHoldMap.put("ORDER_ID", null);
			orderHoldMap.put("OPER_KEY", null);
			orderHoldMap.put("HOLD_ID", null);
			orderHoldMap.put("STOP_TYPE", null);
			orderHoldMap.put("HOLD_STATUS", null);
			orderHoldMap.put("HOLD_TYPE", null);
			orderHoldMap.put("REFERENCE", null);
			orderHoldMap.put("SECURITY_GROUP", null);
		}

		return orderHoldMap;

	}
	
	/**
	 * This method helps to display side note information in side note window.
	 * 
	 * @param orderId
	 * @param holdId
	 * @return Map for side note information
	 */

	public Map getHoldSideNoteInformation(String orderId, Number operKey, String holdId) {

		// local variables.
		Map holdDetailsMap = assembleDao.selectHoldDetails(orderId, holdId);
		String stopType = (String) holdDetailsMap.get("STOP_TYPE");
		String holdStatus = (String) holdDetailsMap.get("HOLD_STATUS");
		String holdType = (String) holdDetailsMap.get("HOLD_TYPE");
		Date scheduledStartDate = (Date) holdDetailsMap.get("SCHED_START_DATE");
		Date scheduledEndDate = (Date) holdDetailsMap.get("SCHED_END_DATE");
		// Notes default to "" here. The other string fields are not defaulted, so a null value
		// prints as "null" in the text.
		String notes = StringUtils.defaultIfEmpty((String) holdDetailsMap.get("NOTES"), "");
		String updateUserID = (String) holdDetailsMap.get("UPDT_USERID");
		Date timeStamp = (Date) holdDetailsMap.get("TIME_STAMP");
		String securityGroup = (String) holdDetailsMap.get("SECURITY_GROUP");
		// Data collection titles are joined with commas, as in getOrderOverInspectionHolds, to
		// fill the Reference line.
		List dataCollectionList = widStepDatColDao.selectOverInspectionDCInformation(orderId, operKey, holdId);
		Iterator dataCollectionIterator = dataCollectionList.listIterator();
		String dcTitle = null;
		StringBuffer startDC = new StringBuffer(); // can't be null string
													// buffer
		int i = 0;
		while (dataCollectionIterator.hasNext()) {
			Map dataCollectionMap = (Map) dataCollectionIterator.next();
			// get DAT COL title
			dcTitle = (String) dataCollectionMap.get("DAT_COL_TITLE");
			if (i == 0) {
				startDC.append(dcTitle);
			} else {
				startDC.append("," + dcTitle);
			}
			i++;
		}
		String reference = startDC.toString();

		String newline = "\n";
		String c20 = "<C=20>";

		StringBuffer text = new StringBuffer().append("<S=@PLANTITLETEXT>")
				.append("<IMG \"@P2SM\\Label_HoldInformation.bmp," + "@GlyphName=HoldInformation," + "@Transparent=True\">")
				.append("</S>\n").append("<SHAPE=divider(color=$997050,height=2,width=1000)>").append("\n\n");

		// Dates are formatted with the client session date mask after being shifted to the client
		// time zone.
		SimpleDateFormat formatter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
		String schStartDateString = "";
		String schEndDateString = "";
		String timeStampString = "";
		// Scheduled dates are optional and leave their lines empty when null.
		if (scheduledStartDate != null) {
			scheduledStartDate = dateUtils.tzShiftToClient(scheduledStartDate);
			schStartDateString = formatter.format(scheduledStartDate);
		}
		if (scheduledEndDate != null) {
			scheduledEndDate = dateUtils.tzShiftToClient(scheduledEndDate);
			schEndDateString = formatter.format(scheduledEndDate);
		}
		// Unlike the scheduled dates, the update time stamp is shifted and formatted with no null
		// check, so the hold row is expected to carry TIME_STAMP.
		timeStamp = dateUtils.tzShiftToClient(timeStamp);
		timeStampString = formatter.format(timeStamp);

		// Lines follow the same label, tag, value layout as the order side note. The text ends
		// with three newlines and a style tag.
		String asmText = text.toString() + newline + newline + "Stop Type:" + c20 + stopType + newline + "Hold Status:" + c20
				+ holdStatus + newline + "Hold Type:" + c20 + holdType + newline + "Reference:" + c20 + reference + newline
				+ "Sched Start Date:" + c20 + StringUtils.defaultIfEmpty(schStartDateString, "") + newline + "Sched End Date:" + c20
				+ StringUtils.defaultIfEmpty(schEndDateString, "") + newline + "Notes:" + c20 + StringUtils.defaultIfEmpty(notes, "")
				+ newline + "Update User ID:" + c20 + updateUserID + newline + "Update Time Stamp:" + c20 + timeStampString + newline
				+ newline + newline + "<S=@SIDENOTESTEXT> ";

		Map holdDetails = new HashMap();
		holdDetails.put(asmText, asmText);
		// The hold's security group is returned with the text so callers can filter by group.
		holdDetails.put("SECURITY_GROUP", securityGroup);

		return holdDetails;

	}
	
	/**
	 * This method calls getOrderHolds with a null groupJobNo
	 */
	public List getOrderHolds(String orderId, String whereClause) {
		// The chain runs from two arguments to three to four, filling groupJobNo and then orderNo
		// with null.
		return getOrderHolds(orderId, whereClause, null);
	}
	
	/**
	 * Selects holds for work order issue parts process
	 */
	public List selectHoldsForWorkOrderIssueParts(String orderId, String whereClause) {
		// A whereClause fragment is handed straight to the DAO together with the order id.
		List returnList = operationDao.selectHoldsForWorkOrderIssueParts(orderId, whereClause);
		// if order issue parts return empty then create empty list return entry
		if (returnList.isEmpty()) {
			// The placeholder is added to the DAO's own list, which therefore has to accept
			// additions. Order id and number are null here.
			createEmptyResultSetForHolds(returnList, null, null);
		}
		return returnList;
	}
	
	/**
	 * This method creates an empty Results set
	 * 
	 * @param returnList
	 * @param orderId
	 * @param orderNo
	 */
	protected void createEmptyResultSetForHolds(List returnList, String orderId, String orderNo) {
		// Keys such as "HOLD_REF1 AS TOOL_NO" are literal map keys, so the placeholder carries
		// exactly those column names. Every value is null except ORDER_ID and ORDER_NO.
		Map map = new HashMap();
		map.put("HOLD_ID", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("LAST_ACTION", null);
		map.put("ORDER_ID", orderId);
		map.put("OPER_NO", null);
		map.put("OPER_KEY", null);
		map.put("ORDER_NO", orderNo);
		map.put("HOLD_TYPE", null);
		map.put("STOP_TYPE", null);
		map.put("HOLD_STATUS", null);
		map.put("ITEM_ID", null);
		map.put("QTY_SHORT", null);
		map.put("HOLD_TOOL_KEY", null);
		map.put("REF_DESCRIPTION", null);
		map.put("ACTUAL_START_DATE", null);
		map.put("ACTUAL_END_DATE", null);
		map.put("SCHED_START_DATE", null);
		map.put("SCHED_END_DATE", null);
		map.put("NOTES", null);
		map.put("HOLD_REF1 AS TOOL_NO", null);
		map.put("HOLD_REF2 AS TOOL_CHG", null);
		map.put("HOLD_REF1 AS PART_NO", null);
		map.put("HOLD_REF2 AS PART_CHG", null);
		map.put("HOLD_REF1", null);
		map.put("HOLD_REF2", null);
		map.put("HOLD_REF3", null);
		map.put("UCF_HOLD_VCH1", null);
		map.put("UCF_HOLD_VCH2", null);
		map.put("UCF_HOLD_VCH3", null);
		map.put("UCF_HOLD_VCH4", null);
		map.put("UCF_HOLD_VCH5", null);
		map.put("UCF_HOLD_VCH6", null);
		map.put("UCF_HOLD_VCH7", null);
		map.put("UCF_HOLD_VCH8", null);
		map.put("UCF_HOLD_VCH9", null);
		map.put("UCF_HOLD_VCH10", null);
		map.put("UCF_HOLD_VCH11", null);
		map.put("UCF_HOLD_VCH12", null);
		map.put("UCF_HOLD_VCH13", null);
		map.put("UCF_HOLD_VCH13", null);
		map.put("UCF_HOLD_VCH14", null);
		map.put("UCF_HOLD_VCH15", null);
		map.put("UCF_HOLD_NUM1", null);
		map.put("UCF_HOLD_NUM2", null);
		map.put("UCF_HOLD_NUM3", null);
		map.put("UCF_HOLD_NUM4", null);
		map.put("UCF_HOLD_NUM5", null);
		map.put("UCF_HOLD_FLAG1", null);
		map.put("UCF_HOLD_FLAG2", null);
		map.put("UCF_HOLD_FLAG3", null);
		map.put("UCF_HOLD_FLAG4", null);
		map.put("UCF_HOLD_FLAG5", null);
		map.put("UCF_HOLD_DATE1", null);
		map.put("UCF_HOLD_DATE2", null);
		map.put("UCF_HOLD_DATE3", null);
		map.put("UCF_HOLD_DATE4", null);
		map.put("UCF_HOLD_DATE5", null);
		map.put("UCF_HOLD_VCH255_1", null);
		map.put("UCF_HOLD_VCH255_2", null);
		map.put("UCF_HOLD_VCH255_3", null);
		map.put("UCF_HOLD_VCH4000_1", null);
		map.put("UCF_HOLD_VCH4000_2", null);
		map.put("SECURITY_GROUP", null);
		map.put("ALT_STATUS", null);
		// The placeholder is appended to the caller's list rather than returned.
		returnList.add(map);
	}
	
	/**
	 * This method selects all the holds against the input parameters.
	 * 
	 * @param orderId
	 * @param serialId
	 * @param lotId
	 * @param whereClause
	 * @param orderNo
	 * @return list of holds which are not ignored
	 */
	public List selectOrderHoldsBySerialLot(String orderId, String serialId, String lotId, String whereClause, String orderNo) {

		// Rows are the DAO's own maps, changed in place and collected into a new list.
		List returnList = new ArrayList();

		List orderHoldsInfoList = operationDao.selectOrderHoldsBySerialLot(orderId, serialId, lotId, whereClause);

		Iterator orderHoldsInfoListIterator = orderHoldsInfoList.iterator();
		while (orderHoldsInfoListIterator.hasNext()) {
			Map returnRow = (Map) orderHoldsInfoListIterator.next();
			String operNo = (String) returnRow.get("OPER_NO");
			String stopType = (String) returnRow.get("STOP_TYPE");
			String holdStatus = (String) returnRow.get("HOLD_STATUS");
			String holdType = (String) returnRow.get("HOLD_TYPE");
			String updateUserId = (String) returnRow.get("UPDT_USERID");
			Date updateTimeStamp = (Date) returnRow.get("TIME_STAMP");
			String holdRef1 = (String) returnRow.get("HOLD_REF1");
			String holdRef2 = (String) returnRow.get("HOLD_REF2");
			String holdRef3 = (String) returnRow.get("HOLD_REF3");
			String referenceDesc = (String) returnRow.get("REF_DESCRIPTION");
			Number qtyShort = (Number) returnRow.get("QTY_SHORT");
			Date schedStartDate = (Date) returnRow.get("SCHED_START_DATE");
			Date schedEndDate = (Date) returnRow.get("SCHED_END_DATE");
			String altStatus = (String) returnRow.get("ALT_STATUS");
			// Only OOC hold notes are rewritten into client number format; other notes are
			// returned unchanged.
			String holdNotes = parseHoldNotesInClientLocaleFormat(returnRow, holdType);
			// Every key here except NOTES gets back the value just read from it, so the only
			// column that changes is NOTES.
			returnRow.put("OPER_NO", operNo);
			returnRow.put("STOP_TYPE", stopType);
			returnRow.put("HOLD_STATUS", holdStatus);
			returnRow.put("HOLD_TYPE", holdType);
			returnRow.put("UPDT_USERID", updateUserId);
			returnRow.put("TIME_STAMP", updateTimeStamp);
			returnRow.put("HOLD_REF1", holdRef1);
			returnRow.put("HOLD_REF2", holdRef2);
			returnRow.put("HOLD_REF3", holdRef3);
			returnRow.put("REF_DESCRIPTION", referenceDesc);
			returnRow.put("QTY_SHORT", qtyShort);
			returnRow.put("SCHED_START_DATE", schedStartDate);
			returnRow.put("SCHED_END_DATE", schedEndDate);
			returnRow.put("NOTES", holdNotes);
			returnRow.put("ALT_STATUS", altStatus);
			returnList.add(returnRow);
		}
		// if order holds return empty then create empty list return entry
		if (returnList.isEmpty()) {
			createEmptyResultSetForHolds(returnList, orderId, orderNo);
		}
		return returnList;

	}
	
	/**
	 * This method calls getOrderHolds with a null order no
	 */
	public List getOrderHolds(String orderId, String whereClause, String groupJobNo) {
		// Null order number means the placeholder row from the four-argument form has a null
		// ORDER_NO.
		return getOrderHolds(orderId, whereClause, groupJobNo, null);
	}
	
	/**
	 * This method returns all holds against the input order Id.
	 * 
	 * @param orderId
	 * @param whereClause
	 * @return list of holds which are not ignored
	 */
	public List getOrderHolds(String orderId, String whereClause, String groupJobNo, String orderNo) {

		List returnList = new ArrayList();
		// The user's security groups are read once per call and reused for every hold row's link
		// decision.
		List userSecurityGrp = userDao.getUserSecurityGroup(ContextUtil.getUsername());
		List<Map<String, Object>> orderHoldsList = widStepDatColDao.selectOrderHoldsInfo(orderId, whereClause, groupJobNo);
		// Rows are processed in order and changed in place. A runtime exception in any step ends
		// the whole call.
		orderHoldsList.stream().forEach(returnRow -> {
			String holdId = (String) returnRow.get("HOLD_ID");
			String holdType = (String) returnRow.get("HOLD_TYPE");
			String stopType = (String) returnRow.get("STOP_TYPE");
			String holdStatus = (String) returnRow.get("HOLD_STATUS");
			Number operKey = (Number) returnRow.get("OPER_KEY");
			String holdRef1 = (String) returnRow.get("HOLD_REF1");
			String holdRef2 = (String) returnRow.get("HOLD_REF2");
			String holdRef3 = (String) returnRow.get("HOLD_REF3");
			String holdRef4 = (String) returnRow.get("HOLD_REF4");
			// Starts as HOLD_REF1 and comes back unchanged for hold types that createHyperLink
			// does not handle.
			String reference = (String) returnRow.get("HOLD_REF1");
			String holdNotes = parseHoldNotesInClientLocaleFormat(returnRow, holdType);
			// Discrepancy id and line number stay "" unless setHoldReferences takes them from
			// HOLD_REF2 and HOLD_REF3 for a discrepancy-type hold.
			String holdDiscId = "";
			String holdDiscLineNo = "";
			String referenceNew = createHyperLink(userSecurityGrp, holdId, holdType, stopType, operKey,
					orderId, holdRef1, holdRef2, holdRef3, reference);
			// Decides from the original and new reference whether HOLD_REF2 and HOLD_REF3 stay
			// visible.
			Map getOrderHoldDetails = setHoldReferences(holdDiscId, holdDiscLineNo, holdType, holdRef2, holdRef3, reference, referenceNew);
			holdRef2 = (String) getOrderHoldDetails.get("HOLD_REF2");
			holdRef3 = (String) getOrderHoldDetails.get("HOLD_REF3");
			holdDiscId = (String) getOrderHoldDetails.get("HOLD_DISC_ID");
			holdDiscLineNo = (String) getOrderHoldDetails.get("HOLD_DISC_LINE_NO");
			// HOLD_REF1 now holds the link or reference text in place of the raw value.
			returnRow.put("HOLD_REF1", referenceNew);
			// For a VERIFY REWORK HOLD whose HOLD_REF2 was emptied, HOLD_REF4 is shown instead.
			// Example: ref2 cleared and ref4 "R7" gives HOLD_REF2 "R7".
			returnRow.put("HOLD_REF2", SoluminaUtils.stringEquals(holdType, "VERIFY REWORK HOLD") && StringUtils.isEmpty(holdRef2) ? holdRef4 :holdRef2);
			returnRow.put("HOLD_REF3", holdRef3);
			returnRow.put("HOLD_DISC_ID", holdDiscId);
			returnRow.put("HOLD_DISC_LINE_NO", holdDiscLineNo);
			returnRow.put("NOTES", holdNotes);
			returnList.add(returnRow);
		});
		
		// if order holds return empty then create empty list return entry
		if (returnList.isEmpty()) {
			// Unlike the serial and lot variant, this placeholder also carries the group job
			// number.
			createEmptyResultSetForOrderHolds(returnList, orderId, orderNo, groupJobNo);
		}
		return returnList;
	}
	
	/**
	 * This method sets hold references
	 * 
	 * @param holdDiscId
	 * @param holdDiscLineNo
	 * @param holdType
	 * @param holdRef2
	 * @param holdRef3
	 * @param reference
	 * @param referenceNew
	 * @return Map
	 */
	@SuppressWarnings({ "unchecked", "rawtypes", 
		"squid:S00107"		/* Method has too many parameters<String, String, String, String, String, String, String> */})
	protected Map setHoldReferences(String holdDiscId, String holdDiscLineNo, String holdType, String holdRef2, String holdRef3, String reference, String referenceNew) {
		
		// For the three discrepancy-type holds, HOLD_REF2 and HOLD_REF3 are the discrepancy id and
		// line number, the same values createHyperLink used for the link.
		if (StringUtils.equalsIgnoreCase(holdType, "INHERITED DISCREPANCY LIEN") || StringUtils.equalsIgnoreCase(holdType,"DISCREPANCY LIEN")|| StringUtils.equalsIgnoreCase(holdType,"VERIFY REWORK HOLD")) {
			holdDiscId = holdRef2 ;
			holdDiscLineNo = holdRef3;
		}
		// When createHyperLink left the reference unchanged (case-insensitive, and two nulls count
		// as equal), ref2 and ref3 are kept unless empty or license-prefixed. When it changed the
		// reference, both are cleared. Example: ALTERATION with ref1 "X" becomes "Alteration No:
		// A1", so ref2 and ref3 become "".
		if(StringUtils.equalsIgnoreCase(reference, referenceNew)){
			// The license prefix is read only in this branch, since the other branch clears both
			// values without it.
			String licensePrefix  = licenseInfo.getLicensePrefix();
			holdRef2 = setHoldReferencefEmpty(holdRef2, licensePrefix);
			holdRef3 = setHoldReferencefEmpty(holdRef3, licensePrefix);
			
		}else{
			holdRef2 = "";
			holdRef3 = "";
			
		}
		Map setOrderHold = new HashMap();
		setOrderHold.put("HOLD_REF2", holdRef2);
		setOrderHold.put("HOLD_REF3", holdRef3);
		setOrderHold.put("HOLD_DISC_ID", holdDiscId);
		setOrderHold.put("HOLD_DISC_LINE_NO", holdDiscLineNo);
		return setOrderHold;
	}
	
	/**
	 * Returns an empty hold reference when it is empty or starts with the license prefix.
	 * 
	 * @param holdRef
	 * @param licensePrefix
	 * @return String
	 */
	protected String setHoldReferencefEmpty(String holdRef, String licensePrefix) {
		String localholdRef = holdRef;
		// Example: with prefix "LP", "LP001" becomes "" while "Q1" is returned unchanged. Null and
		// empty values both become "".
		if( StringUtils.isEmpty(localholdRef) || localholdRef.startsWith(licensePrefix)){
			localholdRef = "";
		}
		return localholdRef;
	}
	
	/**
	 * This method creates an empty result set
	 * 
	 * @param returnList
	 * @param orderId
	 * @param orderNo
	 * @param groupJobNo
	 */
	@SuppressWarnings("unchecked")
	protected void createEmptyResultSetForOrderHolds(List returnList, String orderId, String orderNo, String groupJobNo) {
		// Matches the hold placeholder but adds HOLD_ORDER_ID, the build part columns, the
		// discrepancy columns and GROUP_JOB_NO, which keeps the caller's value.
		Map map = new HashMap();
		map.put("HOLD_ID", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("LAST_ACTION", null);
		map.put("ORDER_ID", orderId);
		map.put("OPER_NO", null);
		map.put("OPER_KEY", null);
		map.put("ORDER_NO", orderNo);
		map.put("HOLD_TYPE", null);
		map.put("STOP_TYPE", null);
		map.put("HOLD_STATUS", null);
		map.put("ITEM_ID", null);
		map.put("QTY_SHORT", null);
		map.put("HOLD_TOOL_KEY", null);
		map.put("REF_DESCRIPTION", null);
		map.put("ACTUAL_START_DATE", null);
		map.put("ACTUAL_END_DATE", null);
		map.put("SCHED_START_DATE", null);
		map.put("SCHED_END_DATE", null);
		map.put("NOTES", null);
		map.put("HOLD_REF1 AS TOOL_NO", null);
		map.put("HOLD_REF2 AS TOOL_CHG", null);
		map.put("HOLD_REF1 AS PART_NO", null);
		map.put("HOLD_REF2 AS PART_CHG", null);
		map.put("HOLD_REF1", null);
		map.put("HOLD_REF2", null);
		map.put("HOLD_ORDER_ID", null);
		map.put("HOLD_REF3", null);
		map.put("UCF_HOLD_VCH1", null);
		map.put("UCF_HOLD_VCH2", null);
		map.put("UCF_HOLD_VCH3", null);
		map.put("UCF_HOLD_VCH4", null);
		map.put("UCF_HOLD_VCH5", null);
		map.put("UCF_HOLD_VCH6", null);
		map.put("UCF_HOLD_VCH7", null);
		map.put("UCF_HOLD_VCH8", null);
		map.put("UCF_HOLD_VCH9", null);
		map.put("UCF_HOLD_VCH10", null);
		map.put("UCF_HOLD_VCH11", null);
		map.put("UCF_HOLD_VCH12", null);
		map.put("UCF_HOLD_VCH13", null);
		map.put("UCF_HOLD_VCH13", null);
		map.put("UCF_HOLD_VCH14", null);
		map.put("UCF_HOLD_VCH15", null);
		map.put("UCF_HOLD_NUM1", null);
		map.put("UCF_HOLD_NUM2", null);
		map.put("UCF_HOLD_NUM3", null);
		map.put("UCF_HOLD_NUM4", null);
		map.put("UCF_HOLD_NUM5", null);
		map.put("UCF_HOLD_FLAG1", null);
		map.put("UCF_HOLD_FLAG2", null);
		map.put("UCF_HOLD_FLAG3", null);
		map.put("UCF_HOLD_FLAG4", null);
		map.put("UCF_HOLD_FLAG5", null);
		map.put("UCF_HOLD_DATE1", null);
		map.put("UCF_HOLD_DATE2", null);
		map.put("UCF_HOLD_DATE3", null);
		map.put("UCF_HOLD_DATE4", null);
		map.put("UCF_HOLD_DATE5", null);
		map.put("UCF_HOLD_VCH255_1", null);
		map.put("UCF_HOLD_VCH255_2", null);
		map.put("UCF_HOLD_VCH255_3", null);
		map.put("UCF_HOLD_VCH4000_1", null);
		map.put("UCF_HOLD_VCH4000_2", null);
		map.put("SECURITY_GROUP", null);
		map.put("BUILD_PART_NO", null);
		map.put("BUILD_PART_CHG", null);
		map.put("GROUP_JOB_NO", groupJobNo);
		map.put("HOLD_DISC_ID", null);
		map.put("HOLD_DISC_LINE_NO", null);
		map.put("ALT_STATUS", null);
		returnList.add(map);
	}
	/**
	 * This method creates link for Insp order Inherited Lien.
	 * 
	 * @param reference
	 * @param inspOrderId
	 * @param userSecurityGrp
	 * @return String
	 */
	protected String createHyperLinkForInspOrderInheritedLien(List userSecurityGrp, String inspOrderId, String reference) {
		List inspectionOrdersecurityGroup;
		// Starts false so that a failed lookup leaves the reference text unchanged rather than
		// linked.
		boolean generateLink = false;

		String inspectionOrderNumber = "";
		// An EmptyResultDataAccessException from any of the three lookups ends the block early.
		// Whatever generateLink and inspectionOrderNumber hold at that point is used below.
		try {
			inspectionOrdersecurityGroup = inspectionOrderDao.getInspectionOrderSecurityGroup(inspOrderId);
			generateLink = checkUserSecurityGroup(userSecurityGrp, inspectionOrdersecurityGroup);
			inspectionOrderNumber = caDao.selectCAInvestigationOrderNumber(inspOrderId);

		} catch (EmptyResultDataAccessException e) {
			// hiding ex
		}
		String params = "INSP_ORDER_NO=" + inspectionOrderNumber;
		// The link is built only when the user shares a group with the inspection order, or when
		// that order has no groups. Otherwise the incoming reference is returned.
		if (generateLink) {
			reference = event.linkUdv("MFI_976EDB16C518422FA121D5D8FF9D46D4", StringUtils.upperCase("Insert"), "Insp Order No: "
					+ inspectionOrderNumber, "HYPERTEXT", "PALEYELLOW", "BLACK", params);
		}
		return reference;
	}
	
	/**
	 * This method creates link for Wo Lien.
	 * 
	 * @param holdRef2
	 * @return String
	 */
	protected String createHyperLinkForWOLien(String holdRef2) {
		String orderNumber;
		// HOLD_REF2 is treated as an order id. If the order number is not found, "" is returned,
		// not the original reference.
		String reference = "";
		try {
			orderNumber = orderDao.selectOrderNumberByOrderId(holdRef2);
			String params = "ORDER_ID=" + holdRef2;
			reference = event.linkUdv("MFI_A2AD28AA570543A2A7FE23963F12581A", StringUtils.upperCase("Insert"), "Order No: "
					+ orderNumber, "HYPERTEXT", "PALEYELLOW", "BLACK", params);
		} catch (EmptyResultDataAccessException e) {
			// hiding the exception;
		}
		return reference;
	}
	
	
	/**
	 * This method creates link for disc item lien and rework hold.
	 * 
	 * @param holdType
	 * @return String
	 */
	protected String createHyperLinkForDiscItemLienAndReworkHold(String discrepancyId, String discrepancyLineNo,String holdType) {
		// Desc link
		String params = "DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNo;
		// The params text serves both as the link parameters and, for a rework hold with no such
		// line, as the plain reference. Example: "DISC_ID=D1,DISC_LINE_NO=2".
		String reference;
		// Hold types other than VERIFY REWORK HOLD are linked without checking that the
		// discrepancy line exists.
		if(!SoluminaUtils.stringEquals(holdType, "VERIFY REWORK HOLD")){
			 reference = generateUDVLinkForDiscIdAndDiscLineNo(discrepancyId, discrepancyLineNo, params);
		}else{
			// The line number string is converted with NumberUtils.createNumber, so "2" becomes an
			// Integer, while a non-numeric value throws NumberFormatException.
			boolean discLineExists = discrepancyDao.selectDiscrepancyLineExists(discrepancyId, NumberUtils.createNumber(discrepancyLineNo));
			if(discLineExists){
				 reference = generateUDVLinkForDiscIdAndDiscLineNo(discrepancyId, discrepancyLineNo, params);
			}else{
				reference = params;
			}
			
		}
		return reference;
	}
	
	/**
	 *  This method generate UDV Link for Disc Id And Disc Line No
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNo
	 * @param params
	 * @return String 
	 */
	protected String generateUDVLinkForDiscIdAndDiscLineNo(String discrepancyId, String discrepancyLineNo, String params) {
		return event.linkUdv("MFI_7E243C3F271702CEE04400144FA7B7D2", StringUtils.upperCase("Update"), "Disc ID: " + discrepancyId
				+ " ,Disc Line No: " + discrepancyLineNo, "HYPERTEXT", "PALEYELLOW", "BLACK", params);
	}

	
	
	/**
	 * This method returns the comma separated data collection titles for over inspection holds.
	 * 
	 * @param orderId
	 * @param holdId
	 * @param operKey
	 * @return String
	 */

	public String createHyperLinkForOverInspHold(String orderId, String holdId, Number operKey) {

		// No link is built. The result is the comma-joined data collection titles, or "" when the
		// hold has none.
		List dataCollectionList = widStepDatColDao.selectOverInspectionDCInformation(orderId, operKey, holdId);
		Iterator dataCollectionIterator = dataCollectionList.listIterator();
		String dcTitle = null;
		StringBuffer startDC = new StringBuffer(); // can't be null string
													// buffer
		int i = 0;
		while (dataCollectionIterator.hasNext()) {
			Map dataCollectionMap = (Map) dataCollectionIterator.next();
			// get DAT COL title
			dcTitle = (String) dataCollectionMap.get("DAT_COL_TITLE");
			if (i == 0) {
				startDC.append(dcTitle);
			} else {
				startDC.append("," + dcTitle);
			}
			i++;
		}
		String reference;
		if (startDC.toString().isEmpty()) {
			reference = "";
		} else {
			reference = startDC.toString();
		}
		return reference;

	}
	
	
	/**
	 * This method creates link for in complete inspection order.
	 * 
	 * @param reference
	 * @param inspOrderId
	 * @param userSecurityGrp
	 * @return String
	 */
	protected String createHyperLinkForIncompleteinspOrder(List userSecurityGrp, String inspOrderId, String reference) {
		List inspectionOrdersecurityGroup;
		boolean generateLink;
		// These lookups are not wrapped in a try, so an EmptyResultDataAccessException reaches the
		// caller and ends that hold listing.
		inspectionOrdersecurityGroup = inspectionOrderDao.getInspectionOrderSecurityGroup(inspOrderId);
		generateLink = checkUserSecurityGroup(userSecurityGrp, inspectionOrdersecurityGroup);
		String inspectionOrderNumber = caDao.selectCAInvestigationOrderNumber(inspOrderId);
		String params = "INSP_ORDER_NO=" + inspectionOrderNumber;
		if (generateLink) {
			reference = event.linkUdv("MFI_976EDB16C518422FA121D5D8FF9D46D4", StringUtils.upperCase("Insert"), "Insp Order No: "
					+ inspectionOrderNumber, "HYPERTEXT", "PALEYELLOW", "BLACK", params);
		}
		return reference;
	}

	/**
	 * This method checks user has a security group for the given inputs
	 * 
	 * @param userSecurityGroup
	 * @param targetSecurityGroup
	 * @return boolean
	 */
	protected boolean checkUserSecurityGroup(List userSecurityGroup, List targetSecurityGroup) {
		boolean userHasGroup = false;
		// A target with no groups is open to everyone. A user with no groups is refused anything
		// restricted.
		if (targetSecurityGroup == null || targetSecurityGroup.size() == 0) {
			userHasGroup = true;
		} else if (userSecurityGroup == null || userSecurityGroup.size() == 0) {
			userHasGroup = false;
		} else {
			for (int i = 0; i < targetSecurityGroup.size(); i++) {
				Map target = (Map) targetSecurityGroup.get(i);
				String targetGroupName = (String) target.get("SECURITY_GROUP");
				for (int j = 0; j < userSecurityGroup.size(); j++) {
					Map userGrp = (Map) userSecurityGroup.get(j);
					String userGroupName = (String) userGrp.get("SECURITY_GROUP");
					// Group names are compared case-insensitively. Example: target "qa" and user
					// "QA" match.
					if (StringUtils.equalsIgnoreCase(targetGroupName, userGroupName)) {
						userHasGroup = true;
						break;
					}
				}
				// Stops the outer loop at the first match; the answer cannot change after one.
				if (userHasGroup) {
					break;
				}
			}
		}
		return userHasGroup;
	}

	/**
	 * This method selects all the hold information against the input parameters.
	 * 
	 * @param partNo
	 * @param serialId
	 * @param lotId
	 * @param whereClause
	 * @return list of holds
	 */
	public List selectOrderHoldsInfo(String partNo, String serialId, String lotId, String whereClause) {
		List returnList = new ArrayList();
		// Groups are read once per call, as in getOrderHolds, and shared by all rows.
		List userSecurityGrp = userDao.getUserSecurityGroup(ContextUtil.getUsername());
		List<Map<String, Object>> orderHoldsList = widStepDatColDao.selectOrderHoldsInfo(partNo, serialId, lotId, whereClause); 
		orderHoldsList.stream().forEach(returnRow -> {
			String holdId = (String) returnRow.get("HOLD_ID");
			String holdType = (String) returnRow.get("HOLD_TYPE");
			String stopType = (String) returnRow.get("STOP_TYPE");
			String holdStatus = (String) returnRow.get("HOLD_STATUS");
			Number operKey = (Number) returnRow.get("OPER_KEY");
			// The order id comes from each row here, because this query spans orders selected by
			// part, serial and lot.
			String orderId = (String) returnRow.get("ORDER_ID");
			String holdRef1 = (String) returnRow.get("HOLD_REF1");
			String holdRef2 = (String) returnRow.get("HOLD_REF2");
			String holdRef3 = (String) returnRow.get("HOLD_REF3");
			String holdRef4 = (String) returnRow.get("HOLD_REF4");
			String operNo1 = (String) returnRow.get("OPER_NO");
			String reference = (String) returnRow.get("HOLD_REF1");
			String altStatus = (String) returnRow.get("ALT_STATUS");
			String holdNotes = parseHoldNotesInClientLocaleFormat(returnRow, holdType);
			String holdDiscId = "";
			String holdDiscLineNo = "";
			String referenceNew = createHyperLink(userSecurityGrp, holdId, holdType, stopType, operKey,
					orderId, holdRef1, holdRef2, holdRef3, reference);
			Map getOrderHoldDetails = setHoldReferences(holdDiscId, holdDiscLineNo, holdType, holdRef2, holdRef3, reference, referenceNew);
			// Same fallback as getOrderHolds: an emptied HOLD_REF2 on a VERIFY REWORK HOLD shows
			// HOLD_REF4 instead.
			holdRef2 = SoluminaUtils.stringEquals(holdType, "VERIFY REWORK HOLD") && StringUtils.isEmpty((String) getOrderHoldDetails.get("HOLD_REF2")) ? holdRef4 :(String) getOrderHoldDetails.get("HOLD_REF2");
			holdRef3 = (String) getOrderHoldDetails.get("HOLD_REF3");
			holdDiscId = (String) getOrderHoldDetails.get("HOLD_DISC_ID");
			holdDiscLineNo = (String) getOrderHoldDetails.get("HOLD_DISC_LINE_NO");
			returnRow.put("HOLD_REF1", referenceNew);
			returnRow.put("HOLD_REF2", holdRef2);
			returnRow.put("HOLD_REF3", holdRef3);
			returnRow.put("HOLD_DISC_ID", holdDiscId);
			returnRow.put("HOLD_DISC_LINE_NO", holdDiscLineNo);
			returnRow.put("NOTES", holdNotes);
			returnRow.put("ALT_STATUS", altStatus);
			

			// Order links
			String orderNumber = (String) returnRow.get("ORDER_NO");
			String params = "ORDER_ID=" + orderId;
			String udvLink = event.linkUdv("MFI_A2AD28AA570543A2A7FE23963F12581A", "Insert", orderNumber, "HYPERTEXT", "", "BLUE",
					params);
			returnRow.put("ORDER_NO_DESP", udvLink);

			// Operation links
			String params2 = "ORDER_ID=" + orderId + ",OPER_NO=" + operNo1;
			// The operation link needs an operation number. Rows without one keep the raw null or
			// "" in OPER_NO_DESP.
			if (!StringUtils.isEmpty(operNo1)) {
				String udvLink1 = event.linkUdv("MFI_2B1DCBE64BB149A1AE6D124910258C25", "Insert", operNo1, "HYPERTEXT", "",
						"BLUE", params2);
				returnRow.put("OPER_NO_DESP", udvLink1);
			} else {
				returnRow.put("OPER_NO_DESP", operNo1);
			}
			returnList.add(returnRow);
		});

		// if order holds return empty then create empty list return entry
		if (returnList.isEmpty()) {
			// With no rows, a single placeholder with all columns null is added, including the
			// _DESP columns this method fills.
			createEmptyResultSet(returnList);
		}
		return returnList;
	}
	
	/**
	 * This method create hyperlink based on holdtype
	 * 
	 * @param userSecurityGrp
	 * @param holdId
	 * @param holdType
	 * @param stopType
	 * @param operKey
	 * @param orderId
	 * @param holdRef1
	 * @param holdRef2
	 * @param holdRef3
	 * @param reference
	 * @return reference
	 */
	@SuppressWarnings({ "unchecked", "rawtypes", 
		"squid:S00107" 		/* Method has too many parameters<List, String, String, String, Number, String, String, String, String, String> should have at most 7>*/})
	protected String createHyperLink(List userSecurityGrp, String holdId, String holdType, String stopType, Number operKey,
			String orderId, String holdRef1, String holdRef2, String holdRef3, String reference) {
		// Hold types are matched case-insensitively and the first match wins. An OVER INSPECTION
		// HOLD with any stop type other than OPER STOP matches no branch and keeps the passed
		// reference, as does any unknown type.
		if (StringUtils.equalsIgnoreCase(holdType, "OVER INSPECTION HOLD") && StringUtils.equalsIgnoreCase(stopType, "OPER STOP")) {
			reference = createHyperLinkForOverInspHold(orderId, holdId, operKey);
		} else if (StringUtils.equalsIgnoreCase(holdType, "INCOMPLETE INSPECTION ORDER")) {
			// HOLD_REF1 is the inspection order id for this type, while the inherited lien branch
			// below uses HOLD_REF2.
			reference = createHyperLinkForIncompleteinspOrder(userSecurityGrp, holdRef1, reference);
		} else if (StringUtils.equalsIgnoreCase(holdType, "INHERITED DISCREPANCY LIEN") ||StringUtils.equalsIgnoreCase(holdType, "DISCREPANCY LIEN")|| StringUtils.equalsIgnoreCase(holdType, "VERIFY REWORK HOLD")) {
			reference = createHyperLinkForDiscItemLienAndReworkHold(holdRef2, holdRef3, holdType);
		} else if (StringUtils.equalsIgnoreCase(holdType, "WORK ORDER INHERITED LIEN") || StringUtils.equalsIgnoreCase(holdType, "WORK ORDER LIEN")) {
			reference = createHyperLinkForWOLien(holdRef2);
		} else if (StringUtils.equalsIgnoreCase(holdType, "ALTERATION")) {
			reference = createHyperLinkForAlterationHold(holdRef2);
		} else if(StringUtils.equalsIgnoreCase(holdType, "INSP ORDER INHERITED LIEN")) {
			reference = createHyperLinkForInspOrderInheritedLien(userSecurityGrp, holdRef2,reference);
		} else if(StringUtils.equalsIgnoreCase(holdType, "PRODUCTION")) {
			reference = createHyperLinkForProductionHold(holdRef1);
		} else if (StringUtils.equalsIgnoreCase(holdType, "ORDER HOLD")){
			// HOLD_REF1 is treated as an alteration id and HOLD_REF2 as an order id. The
			// alteration id takes precedence.
			reference = createHyperLinkForOrderHold(holdRef1, holdRef2, reference);
			}
		return reference;
	}
	
	/**
	 * This method creates an empty Results set
	 * 
	 * @param returnList
	 */
	@SuppressWarnings("unchecked")
	protected void createEmptyResultSet(List returnList) {
		// Uses the result-set map type with all columns null, matching the columns
		// selectOrderHoldsInfo produces.
		Map map = new ResultSetMetaDataHashMap();
		map.put("HOLD_ID", null);
		map.put("UPDT_USERID", null);
		map.put("TIME_STAMP", null);
		map.put("LAST_ACTION", null);
		map.put("ORDER_ID", null);
		map.put("OPER_NO", null);
		map.put("OPER_NO_DESP", null);
		map.put("OPER_KEY", null);
		map.put("ORDER_NO", null);
		map.put("ORDER_NO_DESP", null);
		map.put("HOLD_TYPE", null);
		map.put("STOP_TYPE", null);
		map.put("HOLD_STATUS", null);
		map.put("ITEM_ID", null);
		map.put("QTY_SHORT", null);
		map.put("HOLD_TOOL_KEY", null);
		map.put("REF_DESCRIPTION", null);
		map.put("ACTUAL_START_DATE", null);
		map.put("ACTUAL_END_DATE", null);
		map.put("SCHED_START_DATE", null);
		map.put("SCHED_END_DATE", null);
		map.put("NOTES", null);
		map.put("HOLD_REF1 AS TOOL_NO", null);
		map.put("HOLD_REF2 AS TOOL_CHG", null);
		map.put("HOLD_REF1 AS PART_NO", null);
		map.put("HOLD_REF2 AS PART_CHG", null);
		map.put("HOLD_REF1", null);
		map.put("HOLD_REF2", null);
		map.put("HOLD_REF2_DESP", null);
		map.put("HOLD_REF3", null);
		map.put("SECURITY_GROUP", null);
		map.put("RESP_RESOURCE_TYPE", null);
		map.put("RESP_RESOURCE_NO", null);
		map.put("HOLD_DISC_ID", null);
		map.put("HOLD_DISC_LINE_NO", null);
		map.put("ALT_STATUS", null);
		returnList.add(map);
	}
	
	/**
	 * This method creates link for OrderHold
	 * 
	 * @param alterationId
	 * @param orderId
	 * @param reference
	 * @return String
	 */
	protected String createHyperLinkForOrderHold(String alterationId, String orderId, String reference) {
		String orderNoRef;
		// If both ids are empty, the incoming reference is returned unchanged.
		if (StringUtils.isNotEmpty(alterationId)) {
			String alterationNo;
			Map alterationInfo = alterationDao.selectAlterationNo(alterationId);
			alterationNo = (String) alterationInfo.get("ALT_NO");
			
			// When ALT_NO holds the alteration id itself, the order is shown as baseline.
			if (StringUtils.equalsIgnoreCase(alterationNo, alterationId))
				reference = "Alteration No: " + "Baseline".toUpperCase();
			else
				reference = "Alteration No: " + alterationNo;
		} else if (StringUtils.isNotEmpty(orderId)) {
			// A missing order number prints as "Order No: null" through string concatenation.
			orderNoRef = orderDao.selectOrderNumberByOrderId(orderId);
			reference = "Order No: " + orderNoRef;
		}
		return reference;
	}
	
	/**
	 * This method creates the reference for Production Hold
	 * 
	 * @param holdId
	 * @returns String
	 */
	protected String createHyperLinkForProductionHold(String holdId) {
		String partNoRef ;
		String partRevRef;
		String reference = "";
		// The argument is HOLD_REF1 from createHyperLink. An empty map gives "". A non-empty map
		// must carry both PART_NO and PART_CHG, since toString is called on each.
		Map partInformationMap = orderDao.selectItemInfo(holdId);
		if (!partInformationMap.isEmpty()) {
			partNoRef = partInformationMap.get("PART_NO").toString();
			partRevRef = partInformationMap.get("PART_CHG").toString();
			reference = "Part No: " + partNoRef + ", Part Rev: " + partRevRef;
		}
		return reference;
	}
	
	/**
	 * This method creates the reference for Alteration Hold
	 * 
	 * @param alterationNo
	 * @return String
	 */
	protected String createHyperLinkForAlterationHold(String alterationNo) {
		// Empty or null gives "Alteration No: BASELINE"; otherwise the value is appended as is.
		return "Alteration No: " + StringUtils.defaultIfEmpty(alterationNo, "Baseline".toUpperCase());
	}

	/**
	 * This method selects all the disc item lien information against the input parameters.
	 * 
	 * @param partNo
	 * @param serialId
	 * @param lotId
	 * @return list of holds
	 */
	public List selectDiLien(String partNo, String serialId, String lotId, String whereClause) {
		List returnList = new ArrayList();
		List orderHoldsList = widStepDatColDao.selectDiLien(partNo, serialId, lotId, whereClause);
		Iterator orderHoldsIterator = orderHoldsList.iterator();
		while (orderHoldsIterator.hasNext()) {
			Map returnRow = (Map) orderHoldsIterator.next();
			String discId = (String) returnRow.get("DISC_ID");
			Number discLineNo = (Number) returnRow.get("DISC_LINE_NO");
			// A null line number appears as "null" in the parameters because the Number is
			// concatenated.
			String params1 = "DISC_ID=" + discId + ",DISC_LINE_NO=" + discLineNo;
			// The discrepancy id itself is the link's display text, and the link opens in UPDATE
			// mode.
			String discDisp = event.linkUdv("MFI_7E243C3F271702CEE04400144FA7B7D2", StringUtils.upperCase("Update"), discId,
					"HYPERTEXT", "", "BLUE", params1);
			returnRow.put("DISC_DESP", discDisp);
			returnList.add(returnRow);
		}

		// The placeholder row is used only when the DAO returned no lien rows.
		if (returnList.isEmpty()) {
			Map map = new ResultSetMetaDataHashMap();
			map.put("LIEN_ID", null);
			map.put("INHERITED_DISC", null);
			map.put("LIEN_DISC_PERSIST_AUTH_FLAG", null);
			map.put("LIEN_DI_PERSIST_AUTH_FLAG_DISP", null);
			map.put("DISC_ID", null);
			map.put("DISC_LINE_NO", null);
			map.put("AUTHORIZATION_NOTES", null);
			map.put("PERSIST_ITEM_NO", null);
			map.put("PERSIST_ITEM_REV", null);
			map.put("LIEN_STATUS", null);
			map.put("DISP_TYPE", null);
			map.put("DISC_LINE_TITLE", null);
			map.put("AFFECTED_QTY", null);
			map.put("SECURITY_GROUP", null);
			map.put("DISC_DESP", null);
			map.put("PERSIST_ITEM_NO", null);
			map.put("PERSIST_ITEM_REV", null);
			returnList.add(map);
		}
		return returnList;
	}

	/**
	 * This method selects all the WO Lien and Insp Ord Lien information against the input parameters.
	 * 
	 * @param partNo
	 * @param serialId
	 * @param lotId
	 * @return list of holds
	 */
	public List selectWorkOrderLien(String partNo, String serialId, String lotId, String whereClause) {
		List returnList = new ArrayList();
		List orderHoldsList = widStepDatColDao.selectWorkOrderLien(partNo, serialId, lotId, whereClause);
		Iterator orderHoldsIterator = orderHoldsList.iterator();
		while (orderHoldsIterator.hasNext()) {
			Map returnRow = (Map) orderHoldsIterator.next();
			String orderType = (String) returnRow.get("ORDER_TYPE");
			String orderNumber = (String) returnRow.get("ORDER_NO");
			// "Inspection" rows (case-insensitive) link by order number with INSP_ORDER_NO. Other
			// rows link by ORDER_ID. Both show ORDER_NO as the display text.
			if (StringUtils.equalsIgnoreCase(orderType, "Inspection")) {
				String params = "INSP_ORDER_NO=" + orderNumber;
				if (StringUtils.isNotEmpty(orderNumber)) {
					String udvLink = event.linkUdv("MFI_976EDB16C518422FA121D5D8FF9D46D4", "Insert", orderNumber, "HYPERTEXT", "", "BLUE", params);
					returnRow.put("ORDER_NO_DESP", udvLink);
				} else {
					returnRow.put("ORDER_NO_DESP", null);
				}
			} else {
				String orderId = (String) returnRow.get("ORDER_ID");
				String params = "ORDER_ID=" + orderId;
				if (StringUtils.isNotEmpty(orderId)) {
					String udvLink = event.linkUdv("MFI_A2AD28AA570543A2A7FE23963F12581A", "Insert", orderNumber, "HYPERTEXT", "", "BLUE", params);
					returnRow.put("ORDER_NO_DESP", udvLink);
				} else {
					returnRow.put("ORDER_NO_DESP", null);
				}
			}
			returnList.add(returnRow);
		}

		// This DAO takes lot before serial, so the arguments are reordered relative to the query
		// above. Inspection order liens are appended after the work order liens.
		List inspectionOrderLienList = inspectionOrderLienDao.selectInspectionOrderLiens(partNo, lotId, serialId, whereClause);
		Iterator inspeOrderLienItr = inspectionOrderLienList.iterator();
		while (inspeOrderLienItr.hasNext()) {
			Map returnRow = (Map) inspeOrderLienItr.next();
			String orderNumber = (String) returnRow.get("ORDER_NO");
			String params = "INSP_ORDER_NO=" + orderNumber;
			if (StringUtils.isNotEmpty(orderNumber)) {
				String udvLink = event.linkUdv("MFI_976EDB16C518422FA121D5D8FF9D46D4", "Insert", orderNumber, "HYPERTEXT", "", "BLUE", params);
				returnRow.put("ORDER_NO_DESP", udvLink);
			} else {
				returnRow.put("ORDER_NO_DESP", null);
			}
			returnList.add(returnRow);
		}

		// A placeholder is added only when both sources together yielded no rows.
		if (returnList.isEmpty()) {
			Map map = new ResultSetMetaDataHashMap();
			map.put("LIEN_ID", null);
			map.put("INHERITED_ORDER_LIEN", null);
			map.put("LIEN_WO_PERSIST_AUTH_FLAG", null);
			map.put("LIEN_WO_PERSIST_AUTH_FLAG_DISP", null);
			map.put("ORDER_ID", null);
			map.put("AUTHORIZATION_NOTES", null);
			map.put("PERSIST_ITEM_NO", null);
			map.put("PERSIST_ITEM_REV", null);
			map.put("ORDER_NO", null);
			map.put("ORDER_TYPE", null);
			map.put("ORDER_QTY", null);
			map.put("LIEN_STATUS", null);
			map.put("ORDER_NO_DESP", null);
			map.put("SECURITY_GROUP", null);
			returnList.add(map);
		}
		return returnList;
	}
	
	
	/**
	 * This method parse notes values in local number format
	 * 
	 * @param holdInformationMap
	 * @param holdType
	 * @return holdNotes
	 */
	@Override
	public String parseHoldNotesInClientLocaleFormat(Map holdInformationMap, String holdType) {

		String holdNotes = (String) holdInformationMap.get("NOTES");
		
		// The locale separators are read on every call, even when the notes end up unchanged.
		String localeThousandSeparator = SoluminaUtils.getThosandSeparator();
		String localeDecimalSeparator = SoluminaUtils.getDecimalSeparator();
		String localeListSeparator = SoluminaUtils.getListSeparator();
		
		// Only a hold type exactly equal to "OOC" (case-sensitive) with non-empty notes is
		// reformatted. Null notes are returned as null.
		if (StringUtils.equals(holdType, "OOC")) {
			if (StringUtils.isNotEmpty(holdNotes)) {
				holdNotes = SoluminaUtils.parseNumericValueToLocaleInString(holdNotes, localeThousandSeparator, localeDecimalSeparator, localeListSeparator,
						false);
			}
		}
		return holdNotes;
	}

	/**
	 * Each setter stores one collaborator. Fields start null, so a method fails on first use of
	 * any collaborator that was never set.
	 */
	public void setAssemble(IAssemble assemble) {
		this.assemble = assemble;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setAssembleDao(IAssembleDao assembleDao) {
		this.assembleDao = assembleDao;
	}

	public void setSlide(ISlide slide) {
		this.slide = slide;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setWidStepDatColDao(IStepDatColDao widStepDatColDao) {
		this.widStepDatColDao = widStepDatColDao;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setUserDao(IUserDao userDao) {
		this.userDao = userDao;
	}

	public void setInspectionOrderLienDao(IInspectionOrderLienDao inspectionOrderLienDao) {
		this.inspectionOrderLienDao = inspectionOrderLienDao;
	}

	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
		this.globalConfigurationDao = globalConfigurationDao;
	}

	/**
	 * Exposes the injected alteration DAO that createHyperLinkForOrderHold uses to look up
	 * alteration numbers.
	 */
	public IAlterationDao getAlterationDao() {
		return alterationDao;
	}

	public void setAlterationDao(IAlterationDao alterationDao) {
		this.alterationDao = alterationDao;
	}

	/**
	 * Exposes the injected license info whose prefix setHoldReferences uses to blank hold
	 * references.
	 */
	public ILicenseInfo getLicenseInfo() {
		return licenseInfo;
	}

	public void setLicenseInfo(ILicenseInfo licenseInfo) {
		this.licenseInfo = licenseInfo;
	}
}
