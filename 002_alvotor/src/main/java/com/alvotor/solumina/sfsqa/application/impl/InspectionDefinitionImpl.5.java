package com.alvotor.solumina.sfsqa.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionDefinition;
import com.alvotor.solumina.sfsqa.dao.IInspectionDefinitionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionDefinitionImpl implements IInspectionDefinition {
	private IInspectionDefinitionDao inspectionDefinitionDao = null;
	private IMessage message = null;
	private IEvent event = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private ITaskDao taskDao = null;
	private IWorkFlowDao workFlowDao = null;
	private IValidator validator = null;
	private IWorkPackageDao workPackageDao = null;
	private IInspectionItemDao inspectionItemDao = null;
	private IWrapUtils wrapUtils = null;
	private IChangeRequestHelper changeRequestHelper = null;

    // Logger instance
    protected Log logger = LogFactory.getLog(InspectionDefinitionImpl.class);
	
	/**
	 * Builds the markup text for one inspection item as a chain of labelled sections. Each section
	 * carries the same UDV parameter list: ITEM_ID, OWNER_CODE, INSP_DEF_REV, INSP_ITEM_ID,
	 * FORMAT, SELECT_FLAG, each followed by a trailing comma. An empty itemId yields only the
	 * literal "null at beginning".
	 */
	private String inspItemAssembleText(String itemId, String ownerCode, Number inspectionDefinitionRev, String inspectionItemId, String format, String datColType) {		
		String supplierCode = null;
		String selectFlag = "N";
		String udvParamValues = "";
		String inspectionstepUdv = "";
		boolean existsDatColType = false;

		StringBuffer inspectionItemAssembleText = new  StringBuffer();
		// The supplier-location lookup runs even for an empty itemId, before that check.
		String isSupplierLocationFlag = workPackageDao.selectIsSupplierLocationFlag(itemId, ownerCode);
		supplierCode = ownerCode;
		// For supplier locations the work location replaces the owner code in the UDV parameters,
		// but the status and flag queries still use the raw ownerCode.
		if(SoluminaUtils.stringEquals(isSupplierLocationFlag, "Y")) {
			supplierCode = workPackageDao.selectWorkLocation(ownerCode);
		}
		if(StringUtils.isEmpty(itemId)) {
			inspectionItemAssembleText.append("null at beginning");
		} else {
			existsDatColType = inspectionItemDao.selectStandardDataCollectionExists(datColType);
			// SELECT_FLAG stays "N" unless the data collection type is a standard one.
			if(existsDatColType) {
				selectFlag = inspectionDefinitionDao.selectSelectableFlag(datColType);
			}
			udvParamValues = "ITEM_ID="+itemId+","+
							 "OWNER_CODE="+wrapUtils.wrapValue(supplierCode)+","+
						     "INSP_DEF_REV="+inspectionDefinitionRev+","+
							 "INSP_ITEM_ID="+inspectionItemId+","+
							 "FORMAT="+format+","+
							 "SELECT_FLAG="+selectFlag+","; 
			// If any lookup finds no row, the sections already appended are kept and the partial
			// text is returned.
			try {
				String inspDefStatus = inspectionDefinitionDao.selectInspectionDefinitionStatus(itemId, ownerCode, inspectionDefinitionRev);
				String scopeQueryValues = udvParamValues;
				StringBuffer text = new StringBuffer();
				text.append("<S=@PLANTITLETEXT>").append("\n").
					append("<IMG \"Label_InspItemInformation,@Transparent=False\">").
					append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
					append("\n</S>\n");
				inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text).append("\n").append("<IMG \"MFI_6FFC307074857291E04400144FA7B7D2(" + udvParamValues);
				inspectionItemAssembleText.append(").@UDV\">");
				
				StringBuffer text2 = new StringBuffer();
				text2.append("\n").
					append("<IMG \"Label_QASpecification,@Transparent=False\">").
					append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
					append("</S>\n");
				inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text2).append("\n").append("<IMG \"MFI_6FFC307074867291E04400144FA7B7D2(" + udvParamValues);
				inspectionItemAssembleText.append(").@UDV\">");
				
				StringBuffer text3 = new StringBuffer();
				text3.append("\n").
					append("<IMG \"Label_EngSpecification,@Transparent=False\">").
					append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
					append("</S>\n");
				inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text3).append("\n");
				
				
				// Numeric and date-like formats get one value section; every other format,
				// including null, gets the other.
				if(SoluminaUtils.stringEquals(format, "Numeric") || SoluminaUtils.stringEquals(format, "Date") 
					|| SoluminaUtils.stringEquals(format, "Day") || SoluminaUtils.stringEquals(format, "Month") 
						|| SoluminaUtils.stringEquals(format, "Integer") || SoluminaUtils.stringEquals(format, "DateTime")) {
					inspectionItemAssembleText.append("<IMG \"MFI_6FFC307074877291E04400144FA7B7D2(" + udvParamValues);
				} else {
					inspectionItemAssembleText.append("<IMG \"MFI_6FFC307074887291E04400144FA7B7D2(" + udvParamValues);
				}
				
				inspectionItemAssembleText.append(").@UDV\">");
				
				String masterSubFlag = inspectionDefinitionDao.selectMasterSubItemFlag(itemId, ownerCode, inspectionDefinitionRev, inspectionItemId);
				boolean alternateInspItemExists = inspectionDefinitionDao.selectAlternateInspectionItem(itemId, ownerCode, inspectionDefinitionRev, null, inspectionItemId);
				// The steps section appears only for master ("M") items with no alternate item.
				if(StringUtils.isNotEmpty(masterSubFlag) && SoluminaUtils.stringEquals(masterSubFlag, "M") && !alternateInspItemExists ) {
					StringBuffer text4 = new StringBuffer();
					text4.append("\n").
						append("<IMG \"Label_InspectionSteps,@Transparent=False\">").
						append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
						append("</S>\n");
					// Unlike the launch mode check, "Obsolete" is matched ignoring case here.
					if(SoluminaUtils.stringEquals(inspDefStatus , "COMPLETE") || StringUtils.equalsIgnoreCase(inspDefStatus , "Obsolete")) {
						inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text4).append("\n").append("<IMG \"MFI_727E97D8710612F4E04400144FA7B7D2(" + udvParamValues);
					} else {
						inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text4).append("\n").append("<IMG \"MFI_6FF6156799B123D2E04400144FA7B7D2(" + udvParamValues);
					}			
					inspectionItemAssembleText.append(").@UDV\">");
				}
				
				StringBuffer text5 = new StringBuffer();
				text5.append("\n").
					append("<IMG \"LabelToolInfo,@Transparent=False\">").
					append("<IMG \"@GlyphName=TestRight,Transparent=False\">").
					append("</S>\n");
				
				if(SoluminaUtils.stringEquals(inspDefStatus , "COMPLETE") || StringUtils.equalsIgnoreCase(inspDefStatus , "Obsolete")) {
					inspectionstepUdv = "MFI_727E97D8710812F4E04400144FA7B7D2";
				} else {
					inspectionstepUdv = "MFI_704B0692659A1214E04400144FA7B7D2";
				}
				inspectionItemAssembleText.append("<S=@REGULARTEXT>\n" + "<M=ScopeQueryValues(" + scopeQueryValues + ")>").append("\n").append(text5).append("\n").append("<IMG \"" + inspectionstepUdv  + "(" + udvParamValues);			
				inspectionItemAssembleText.append(").@UDV\">\n"); 
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
		return inspectionItemAssembleText.toString(); 
	}
	
	/**
	 * Builds and fires the ExtInvoke command. COMPLETE or OBSOLETE status opens the tool
	 * read-only. The component BOM flag is looked up only for INTERNAL owners.
	 */
	@Override
	public void launchInspectionDefinition(String itemId,String ownerType, String ownerCode,
			Number inspectionDefinitionRevision, String status, String supplierId, boolean launchInNewTab) {
		String toolMode = "EDIT";
		// Compared case-sensitively against upper-case values, so "Complete" or "Obsolete" keep
		// EDIT mode.
		if(SoluminaUtils.stringEquals(status, "COMPLETE") || SoluminaUtils.stringEquals(status, "Obsolete".toUpperCase())) {
			toolMode = "VIEW";
		}
		String compBomFlag = "N";
		if(SoluminaUtils.stringEquals(ownerType, StringUtils.upperCase("Internal"))) {
			boolean isCompPartsForInspExistsOnItem = inspectionDefinitionDao.isCompPartsForInspectionExistsOnItem(itemId);
			if(isCompPartsForInspExistsOnItem) {
				compBomFlag = "Y";
			}
		}
		// A MANDATE owner with no owner code falls back to the supplier id.
		if(StringUtils.isEmpty(ownerCode) && StringUtils.equalsIgnoreCase(ownerType, "Mandate")) {
			ownerCode = supplierId;
		}
		
		String command = "ExtInvoke(DefinableData.InspectionDefinition("+
							"ITEM_ID=" + itemId +
							",OWNER_CODE=" + wrapUtils.wrapValue(ownerCode) +
							",SUPPLIER_ID=" + wrapUtils.wrapValue(supplierId) +
							",INSP_DEF_REV=" + inspectionDefinitionRevision +
							",OWNER_TYPE="+ ownerType +
							",STATUS=" + status +
							",@InvokeToolmode=" + toolMode + 
							",COMP_BOM_FLAG=" + compBomFlag; 
		// The optional tab argument must come before the closing "))" added next.
		if(launchInNewTab) {
			command = command + ",@InvokeTab=New";
		}
		command = command +"))";
		event.launchSqaTool(command, "EVENT13");		
	}
	
	/**
	 * Owner code "X" stands for "PART". A supplier code of "PART" switches the owner type to
	 * INTERNAL, and the tool always opens in a new tab.
	 */
	public void launchInspDefForPartStatus(String itemId, String ownerCode,
			Number inspectionDefinitionRevision, String status) {
		String ownerType = StringUtils.upperCase("Supplier");
		if(SoluminaUtils.stringEquals(ownerCode, "X")) {
			 ownerCode = "PART";
		}
		String supplierCode = inspectionDefinitionDao.selectSupplierCode(itemId, ownerCode);
		
		if(SoluminaUtils.stringEquals(supplierCode, "PART")) {//TO DO: Convert to Constant
			ownerType = StringUtils.upperCase("Internal");
		}
		// The looked-up supplier code goes in as owner code, and the possibly remapped ownerCode
		// goes in as supplier id.
		launchInspectionDefinition(itemId, ownerType, supplierCode, inspectionDefinitionRevision, status, ownerCode, true);
	}
	
	/**
	 * Task-driven status change: reads the current task state, checks the transition exists in the
	 * workflow table, then writes the task and the definition with the current user.
	 */
	public void updateInspectionDefinitionWorkFlow(String itemId,
			String ownerCode, Number inspectionDefinitionRevision,
			String toTaskType, String toQueueType, String toStatus, String notes) {
		
		String taskId = inspectionDefinitionDao.selectTaskId(itemId, ownerCode, inspectionDefinitionRevision);
		Map taskInformationMap = taskDao.selectTaskInformation(taskId);
		String fromTaskType = (String) taskInformationMap.get("TASK_TYPE");
		String fromQueueType = (String) taskInformationMap.get("QUEUE_TYPE");
		String fromStatus = (String) taskInformationMap.get("STATUS");
		if(StringUtils.isEmpty(toTaskType)) {
			message.raiseError("MFI_81790");
		}
		if(StringUtils.isEmpty(toQueueType)) {
			message.raiseError("MFI_81791");
		}
		// Only the empty-result exception matters here; a missing workflow row means the from/to
		// combination is not allowed and is reported against toStatus.
		try {
			workFlowDao.selectEndingTaskFlag(fromTaskType, fromQueueType, fromStatus, toTaskType, toQueueType, toStatus);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("INVALID_TASK_STATUS_CHANGE",toStatus);
		}
			// The task is updated before the definition, both under the same username.
			inspectionPlanDao.updateTask(toStatus, notes, ContextUtil.getUsername(), taskId);
			inspectionDefinitionDao.updateInspectionDefinitionDescription(toStatus, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision);
	}
	
	public void updateInspectionDefinitionWorkFlowPre(String itemId,
			String ownerCode, Number inspectionDefinitionRevision, String ownerType,
			String toTaskType, String toQueueType, String toStatus, String notes) {
		// The task type, queue type and notes arguments are dropped here; only owner type and
		// target status reach the five-argument overload.
		updateInspectionDefinitionWorkFlow(itemId, ownerCode, inspectionDefinitionRevision,ownerType, toStatus) ;
	}
	
    /**
     * Authoring-side status change: a privilege check and three guards run before any write, and
     * the raiseError calls are relied on to stop the method, since nothing after them re-checks
     * the condition. "ACCEPT" is stored as "COMPLETE", and the tool is always relaunched in VIEW
     * mode.
     */
    public void updateInspectionDefinitionWorkFlow(String itemId,
			String ownerCode, Number inspectionDefinitionRevision,
			String ownerType, String toStatus) {
		
		validator.checkUserPrivilege("INSPDEF_AUTHORING");
		boolean inspectionItemExist = inspectionDefinitionDao.selectInspectionDefinitionInspectionItemExists(itemId, ownerCode, inspectionDefinitionRevision);
		if(!inspectionItemExist) {
			message.raiseError("MFI_71DC7578A9B46188E04400144FA7B7D2");
		}
		boolean inspectionStepExist = inspectionDefinitionDao.selectInspectionItemInspectionStepExists(itemId, ownerCode, inspectionDefinitionRevision);
		if(inspectionStepExist) {
			message.raiseError("MFI_71DC757090D2617AE04400144FA7B7D2");
		}
		boolean comminicationExist = inspectionDefinitionDao.selectCommunicationExists(itemId, ownerCode, inspectionDefinitionRevision);
		if(comminicationExist) { 
			message.raiseError("MFI_67172");
		}
		if(SoluminaUtils.stringEquals(toStatus, "ACCEPT")) {
			toStatus = "COMPLETE";
		}
		// Inspection items are marked COMPLETE whatever the target status is; only the definition
		// itself takes toStatus.
		inspectionDefinitionDao.updateInspectionItemStatus(itemId, ownerCode, inspectionDefinitionRevision, "COMPLETE", ContextUtil.getUsername());
		
		inspectionDefinitionDao.updateInspectionDefinitionDescription(toStatus, ContextUtil.getUsername(), itemId, ownerCode, inspectionDefinitionRevision);
		
    	// Update the description of the previous inspection definition revisions
 		Map selectDrawingInfo = inspectionDefinitionDao.selectInspectionDefinitionDrawingInfo(itemId, ownerCode, inspectionDefinitionRevision);
		String drawingNumber = (String) selectDrawingInfo.get("DRAWING_NO");
		String drawingChange = (String) selectDrawingInfo.get("DRAWING_CHG");
    	
		// Uses the drawing number and change read from the current revision, so it must run after
		// the lookup above.
		inspectionDefinitionDao.updatePreviousInspectionDefinitionRevisionDescription(ContextUtil.getUsername(), itemId, ownerCode, drawingNumber, drawingChange, inspectionDefinitionRevision);
		
		String supplierCode = inspectionDefinitionDao.selectSupplierCode(itemId, ownerCode);
		// Compared after the ACCEPT mapping, so an ACCEPT request also resolves the planned action
		// and change request.
		if(SoluminaUtils.stringEquals(toStatus, "COMPLETE")) {
			String calledFrom = "Complete Task And Resolve Change";
			changeRequestHelper.updatePlannedActionAndChangeRequest(null, null, null, null, null, null, null, 
																	null, null, null, null, null, null, null, 
																	itemId, ownerCode, inspectionDefinitionRevision, calledFrom);
		}
		// Passes supplierCode as the owner code and the original ownerCode as the supplier id,
		// matching launchInspDefForPartStatus; swapping them changes what the tool opens.
		launchInspectionDefinition(itemId, ownerType, supplierCode, inspectionDefinitionRevision, "COMPLETE", ownerCode, false);
	}
	
	/**
	 * Delegates with a null fourth argument.
	 */
	public List getInspectionItems(String itemId, String ownerCode, Number inspDefRevision ) {
		return getInspectionItems(itemId, ownerCode, inspDefRevision, null);
	}	
}
