/*
 * Turns UI requests (open a tool, refresh, close, scroll, show a side note) into text commands for
 * the client and queues them as timestamped session events. Most methods build a string such as
 * Extinvoke(Tool(KEY=value,...,@InvokeToolmode=...,@InvokeTab=New)) or CommandEvent(...), wrap it
 * in an Event with a fixed event id and hand it to the injected IMessage through addUserEvent. The
 * plan and order flow-diagram refreshes instead read a plan or order row through eventDao and add
 * a PlanOfdEvent or OrderOfdEvent straight to the current user's context. Several launchers share
 * user-context keys: COPIED_OPER_NO and COPIED_STEP_NO are read once and then cleared, and
 * SHOW_MESSAGE is set to N. The message, eventDao and wrapUtils collaborators are set through
 * setters and must be in place before the methods that use them run.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.Event;
import com.alvotor.common.sql.ISessionEvent;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IEventDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Keeps no per-call state of its own; each launcher formats one command and hands it off, so calls
 * may come in any order once the collaborators are injected.
 */
public class EventImpl implements IEvent {

	/**
	 * Used only by the launchers that quote values (part/serial info, work center activity, work
	 * order info, change request) and by the captions in linkUdv and linkSidenote; stays null
	 * until setWrapUtils is called.
	 */
	private IWrapUtils wrapUtils;
	
	/**
	 * Read by refreshPlanOfd, refreshOfdOrder and isMRO; while it is null those calls end in a
	 * NullPointerException.
	 */
	private IEventDao eventDao = null;
	
	/**
	 * The sink for every event built through addUserEvent and insertMessage; the side-note refresh
	 * methods call it directly.
	 */
	private IMessage message = null;
	
	/**
	 * Same-tab launch, which means the full overload also sets SHOW_MESSAGE to N.
	 */
	public void launchPlanOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String mode) {
		launchPlanOperation(planId, planVersion, planRevision, planAlterations, operationNumber, mode, false);
	}

	public void launchPlanOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String mode, boolean launchInNewTab) {
		// A null or empty mode becomes VIEW; only a mode that the stringEquals helper matches to
		// EDIT switches the tool to edit.
		mode = StringUtils.defaultIfEmpty(mode, "VIEW");
		String toolMode = "ViewModes.VIEW";
		if(SoluminaUtils.stringEquals(mode, "EDIT"))
			toolMode=StringUtils.upperCase("EditModes.EDIT_PL");
		
		// An operation number left in the user context by a copy overrides the argument, and the
		// next line clears it, so it applies to one launch only; e.g. COPIED_OPER_NO 20 with
		// argument 10 sends OPER_NO=20, and the next call sends its own argument.
		operationNumber = SoluminaContextHolder.getUserContext().get("COPIED_OPER_NO")!=null?(String)SoluminaContextHolder.getUserContext().get("COPIED_OPER_NO"):operationNumber;
		SoluminaContextHolder.getUserContext().set("COPIED_OPER_NO", null);
		
		String command = "Extinvoke(PrPlgInstructions(plan_id=" + planId + ",PLAN_VERSION=" + planVersion
				+ ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_NO="
				+ operationNumber +",@InvokeToolmode="+toolMode;

		// A new tab gets the tab flag; a same-tab launch sets SHOW_MESSAGE to N in the user
		// context instead.
		if (launchInNewTab) {
			command += ",@InvokeTab=New";
		} else {
			ContextUtil.getUser().getContext().set("SHOW_MESSAGE", "N");
		}
		// Both closing brackets are added after the optional flags so the flags stay inside the
		// tool's argument list.
		command += "))";

		// EVENT13 is the event id used by every plan and plan operation launch in this class.
		Event e = new Event(new Date(), "EVENT13", command);

		addUserEvent(e);
	}

	/**
	 * Step variant with no new-tab choice; SHOW_MESSAGE is set to N after the event is queued.
	 */
	public void launchPlanOperationStep(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String mode ) {
		mode = StringUtils.defaultIfEmpty(mode, "VIEW");
		String toolMode = "ViewModes.VIEW";
		if(SoluminaUtils.stringEquals(mode, "EDIT"))
			toolMode=StringUtils.upperCase("EditModes.EDIT_PL");
		
		// The copied step number applies only when the caller passes none, and HEADER is the
		// fallback; COPIED_STEP_NO is cleared only in this branch, so a call that names a step
		// leaves any pending copied step for a later call.
		if (StringUtils.isEmpty(stepNumber)){
			stepNumber = SoluminaContextHolder.getUserContext().get("COPIED_STEP_NO")!=null?(String)SoluminaContextHolder.getUserContext().get("COPIED_STEP_NO"):"HEADER";
			SoluminaContextHolder.getUserContext().set("COPIED_STEP_NO", null);
		}
		String command = "Extinvoke(PrPlgInstructions(plan_id="+ planId+ ",PLAN_VERSION=" + planVersion
				+ ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations + ",OPER_NO="+ operationNumber+
				",STEP_NO="+stepNumber+",@InvokeToolmode="+toolMode+
				"))";

		Event e = new Event(new Date(), "EVENT13", command);

		addUserEvent(e);
		ContextUtil.getUser().getContext().set("SHOW_MESSAGE", "N");
	}
	
	public void launchPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String mode) {
		launchPlan(planId, planVersion, planRevision, planAlterations, mode, false);
	}

	public void launchPlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String mode,
			boolean launchInNewTab) {
		// For the whole plan, edit mode is EDITMODES.EDIT, not the EDIT_PL mode used by the
		// operation launches.
		mode = StringUtils.defaultIfEmpty(mode, "VIEW");
		String toolMode = "ViewModes.VIEW";
		if(SoluminaUtils.stringEquals(mode, "EDIT"))
			toolMode=StringUtils.upperCase("EditModes.EDIT");
		
		String command = "Extinvoke(PrPlgInstructions(plan_id=" + planId + ",PLAN_VERSION=" + planVersion
				+ ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations +",@InvokeToolmode="+toolMode;

		if (launchInNewTab) {
			command += ",@InvokeTab=New";
		}
		command += "))";

		Event e = new Event(new Date(), "EVENT13", command);
		addUserEvent(e);
	}

	/**
	 * The mode is sent exactly as given, and the default is the bare word VIEW rather than
	 * ViewModes.VIEW.
	 */
	public void launchIllustration(String objectId, String mode, boolean launchInNewTab) {
		mode = StringUtils.defaultIfEmpty(mode,"VIEW");
		String command = "Extinvoke(Slide(" + "OBJECT_ID=" + objectId +",@InvokeToolmode="+mode;

		if (launchInNewTab) {
			command += ",@InvokeTab=New";
		}
		command += "))";

		Event e = new Event(new Date(), "EVENT13", command);
		
		addUserEvent(e);
	}

	public void launchBom(String bomId, String itemId, Map parameterMap, String mode,
			boolean launchInNewTab, String dataPageName) {
		// An empty mode defaults to EditModes.EDIT, which, unlike the plan launchers, is not
		// turned into capitals; any other mode is sent unchanged.
		if(StringUtils.isEmpty(mode)){
			mode = "EditModes.EDIT";
		}
		String command = "ExtInvoke(MBomInstructions(ITEM_ID=" + itemId + ",BOM_ID=" + bomId ; 
		
		// Each map entry is appended as ,KEY=VALUE in the map's iteration order, between BOM_ID
		// and the tool mode; e.g. {REV=A} gives ...,BOM_ID=B1,REV=A,@InvokeToolmode=... Keys and
		// values are cast to String, so other types throw ClassCastException.
		if(parameterMap != null) {
			for(Iterator it = parameterMap.keySet().iterator(); it.hasNext();) {
			  String parameterName = (String)it.next();
			  String parameterValue = (String)parameterMap.get(parameterName);
			  command += "," + parameterName + "=" + parameterValue;
			}			
		}	
		
		command += ",@InvokeToolmode=" + mode;
		
		if (launchInNewTab) {
			command += ",@InvokeTab=New";
		}
		
		// The data page flag is written only when a page name is given; EVENT26 is shared with
		// launchChangeRequest.
		if (!StringUtils.isEmpty(dataPageName)) {
			command += ",@InvokeDatapage=" + dataPageName;
		}
		command += "))";
		Event e = new Event(new Date(), "EVENT26", command);

		addUserEvent(e);
	}
	@Override
	public void showUdv(String udvId, String transaction, String caption, String hideColumns, String parameters) {
		if (StringUtils.isEmpty(transaction)){
			transaction = "Update";  
	     }
		if (StringUtils.isEmpty(caption)){
			caption = "";		
	    }  
		else
		{
			caption = ',' + "@Caption=" + caption;
		}
		if ( StringUtils.isEmpty(hideColumns)){
			hideColumns = ""; 
	    }
		else
		{
			// The hidden-column list is put inside double quotes, e.g. A,B becomes
			// ,@HideColumns="A,B".
			hideColumns = "," + '@' + "HideColumns=" + '"' + hideColumns + '"';
		}
		if ( StringUtils.isEmpty(parameters)){
			parameters = "";
		}
		else
		{
			// The caller's parameters are appended as they are after one comma, so they must
			// already be formatted as KEY=VALUE pairs.
			parameters = "," + parameters;
		}
		String command = "CommandEvent(ExecTransaction(" + "@Udv_Id=" + udvId + ',' + "@SQLTransaction=" + transaction + caption + hideColumns + parameters + "))";

		Event e = new Event(new Date(), "EVENT1", command);
		
		addUserEvent(e);
	}

	@Override
	public void refreshTool() {
		// EVENT2 carries the refresh-style commands of this class: refresh, alias refresh, scroll,
		// cookies, image and section collapse.
		String command = "CommandEvent(RefreshActiveTool)";

		Event e = new Event(new Date(), "EVENT2", command);
		
		addUserEvent(e);
	}

	public void closeTool() {
		// closeTool, closeAllTools and closeSideNote all use EVENT3; only the command text tells
		// them apart.
		String command = "CommandEvent(CloseActiveTool)";

		Event e = new Event(new Date(), "EVENT3", command);
		
		addUserEvent(e);
	}
	
	public void closeAllTools() {
		String command = "CommandEvent(CloseAllTools)";

		Event e = new Event(new Date(), "EVENT3", command);
		
		addUserEvent(e);
	}

	/**
	 * The tag data is queued unchanged as the command text.
	 */
	public void launchCommunication( String tagData ){
		Event e = new Event(new Date(),"EVENT11",tagData );
		
		addUserEvent(e);
	}
	
	public void launchProductionHoldInfo(String partNo, String partChg, String program, String workLoc){
		// Program and work location default to ANY when empty, while part number and change are
		// sent as given; the hold info tool always opens in EDITMODES.EDIT.
		String command = "Extinvoke(DefinableData.HoldInfo(PART_NO=" + partNo + ",PART_CHG=" + partChg + ',' + "PROGRAM=" + StringUtils.defaultIfEmpty(program, "ANY") + ',' + "WORK_LOC=" + StringUtils.defaultIfEmpty(workLoc, "ANY") + ',' + "@InvokeToolmode=EDITMODES.EDIT" +  "))";

		Event e = new Event(new Date(), "EVENT10", command);
		
		addUserEvent(e);
	}

	/**
	 * Picks a tool mode, reads the plan row for its number, serial flag and display sequence,
	 * picks the diagram or swim-lane tool from that sequence, and adds the event straight to the
	 * user's context rather than through message.
	 */
	public void refreshPlanOfd(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId, String ofdMode) {
		String nodeParameter = "";
		
		// The node parameter carries its own leading comma so it can be dropped into the command
		// with no extra separator.
		if(StringUtils.isNotEmpty(nodeId)) {
			nodeParameter = ',' + "NODE_ID=" + nodeId;
		}
			
			String ofdToolMode = "VIEW";
		// The mode becomes EDIT when the capitalised ofdMode contains EDIT, unless it also
		// contains both QA and IE; e.g. QA_EDIT gives EDIT, and VIEW or any mode without EDIT
		// stays VIEW.
		if(StringUtils.isNotEmpty(ofdMode)) {
			if(StringUtils.contains(StringUtils.upperCase(ofdMode), "EDIT") && ((!StringUtils.contains(StringUtils.upperCase(ofdMode), "QA")) || (!StringUtils.contains(StringUtils.upperCase(ofdMode), "IE")))) {
				ofdToolMode = "EDIT";
			}
		}
		
			// The plan row supplies PLAN_NO and SERIAL_FLAG for the command and DISPLAY_SEQUENCE,
			// which chooses the tool; each value is cast to String.
			Map planMap = eventDao.selectPlan(planId, planVersion, planRevision, planAlterations);
			String serialFlag=(String)planMap.get("SERIAL_FLAG");
			String planNumber=(String)planMap.get("PLAN_NO");
			String displaySequence=(String)planMap.get("DISPLAY_SEQUENCE");

		String ofdType="PlanOFD";
			// A display sequence of Execution Order switches to the swim-lane tool, and further
			// down to event id EVENT27.
			if(SoluminaUtils.stringEquals(displaySequence, "Execution Order"))
				ofdType="PlanSwimLanes";
		// With no ofdMode no tool mode flag is sent; e.g. plan P1 version 1 revision 0 alterations
		// 0, no node, serial flag N gives
		// Extinvoke(PlanOFD(plan_id=P1,PLAN_NO=...,PLAN_VERSION=1,PLAN_REVISION=0,PLAN_ALTERATIONS=0,SERIAL_FLAG=N)).
		String command = "Extinvoke("+ofdType+"(plan_id=" + planId+",PLAN_NO=" + planNumber + ',' + "PLAN_VERSION=" + planVersion + ',' + "PLAN_REVISION=" + planRevision + ',' + "PLAN_ALTERATIONS=" + planAlterations +  "" + StringUtils.defaultIfEmpty(nodeParameter, "") +',' + "SERIAL_FLAG=" + serialFlag +"))";

		// When a mode is given the command is rebuilt with @InvokeToolmode placed between the node
		// parameter and SERIAL_FLAG.
		if(StringUtils.isNotEmpty(ofdMode)) {
			command = "Extinvoke("+ofdType+"(plan_id=" + planId+",PLAN_NO=" + planNumber + ',' + "PLAN_VERSION=" + planVersion + ',' + "PLAN_REVISION=" + planRevision + ',' + "PLAN_ALTERATIONS=" + planAlterations +  "" + nodeParameter+',' + "@InvokeToolmode=" + ofdToolMode+',' + "SERIAL_FLAG=" + serialFlag +"))";
		}
		// This default event id goes with the plan diagram tool; Execution Order plans use EVENT27
		// instead.
		String eventId="EVENTl5";
			if(SoluminaUtils.stringEquals(displaySequence, "Execution Order"))
				eventId="EVENT27";

		// The PlanOfdEvent carries the plan keys as well as the command text and goes straight
		// into the user context, bypassing addUserEvent.
		ISessionEvent poe = new PlanOfdEvent(new Date(), eventId, command,planId, planVersion, planRevision, planAlterations);
		
		ContextUtil.getUser().getContext().addEvent(poe);
		
	}
	public void refreshPlanOfd(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeId) {
		this.refreshPlanOfd(planId, planVersion, planRevision, planAlterations, nodeId, null);
	}

	/**
	 * No node id means no NODE_ID parameter.
	 */
	public void refreshPlanOfd(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		this.refreshPlanOfd(planId, planVersion, planRevision, planAlterations, null);
	}

	public void launchStandardOperation(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		launchStandardOperation(planId, planVersion, planRevision, planAlterations, null );
	}

	public void launchStandardOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String mode) {
		launchStandardOperation(planId, planVersion, planRevision, planAlterations, mode, false);
	}

	public void launchStandardOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String mode, boolean openInNewTab) {		
		// Any pending copied step number is cleared first, so a later step launch that gets no
		// step number falls back to HEADER instead of that copied step.
		mode = StringUtils.defaultIfEmpty(mode, "VIEW");
		String toolMode = "ViewModes.VIEW";
		SoluminaContextHolder.getUserContext().set("COPIED_STEP_NO", null);
		if(SoluminaUtils.stringEquals(mode, "EDIT"))
			toolMode=StringUtils.upperCase("EditModes.EDIT_PL");
		
		// EVENT17 is shared with the batch operation launchers.
		String command = "Extinvoke(StdOper(" + "plan_id=" + planId + ",PLAN_VERSION=" + planVersion
				+ ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" + planAlterations  +',' + "@InvokeToolmode=" 
				+ toolMode;
				
		if (openInNewTab) {
			command += ",@InvokeTab=New";
		}
		command += "))";
		
		Event e = new Event(new Date(), "EVENT17", command);
		addUserEvent(e);
	}

	@Deprecated
	public void launchStandardText(String objectId) {
		// Forwards with EditModes.EDIT in the same tab.
		launchStandardText(objectId, "EditModes.EDIT", false);
	}

	public void launchStandardText(String objectId, String mode, boolean openInNewTab) {	 
			String command = "";
		if ( openInNewTab )
		{
            command = "Extinvoke(Instructions.StdText(" + "OBJECT_ID=" + objectId +  ','
						+ "@InvokeTab=New" +  ','
						+ "@InvokeToolMode=" + mode + "))";	
		}
		else 
		{
            command = "Extinvoke(Instructions.StdText(" + "OBJECT_ID=" + objectId +   ','
						+ "@InvokeToolMode=" + mode + "))";	
		}
		Event e = new Event(new Date(), "EVENT18", command);		
		
		addUserEvent(e);
	}
	
	public void launchManufacturing(String orderId, String mode) {
		// Same-tab launch.
		launchManufacturing(orderId,mode,false);
	}
	
	public void launchManufacturing(String orderId,String mode, boolean openInNewTab) {
		String newMode = null;
        // Default mode is View Advanced Mode.
		
        if(SoluminaUtils.stringEquals(mode, "EDIT")) {
			newMode = StringUtils.upperCase("EditModes.EDIT");
		} else if (StringUtils.isEmpty(mode)) {
			newMode = StringUtils.upperCase("ViewModes")  + '.' +  StringUtils.upperCase("View_Advanced");
		} else {
			newMode = mode;
		}
		
		String command = "Extinvoke(MfgInstructions(ORDER_ID=" + orderId + ',' + "@InvokeToolmode=" +
						newMode;
		
		if (openInNewTab) {
			command += ",@InvokeTab=New";
        }
		command += "))";
		
		Event e = new Event(new Date(), "EVENT8", command);
		addUserEvent(e);
	}
	
	/**
	 * Opens the order in view-advanced mode on the Task Groups data page; the mode text here keeps
	 * its mixed case and the event id is EVENT8, as for launchManufacturing.
	 */
	public void launchMROManufacturing(String orderId) {
        StringBuilder sb = new StringBuilder();
		sb.append("Extinvoke(MfgInstructions(ORDER_ID=").append(orderId).append(',').
			append("@InvokeToolmode=").append("ViewModes.View_Advanced").append(',').
			append("@InvokeDatapage=Task Groups").
			append("))");
		Event e = new Event(new Date(), "EVENT8", sb.toString());
		addUserEvent(e);
	}
	
	public void showUdvDisplay(String planId, String groupWorkOrders, String orderIdGroupNumberList) {
		// planId fills @Udv_Id, and the caption is the two strings joined with no separator
		// between them.
		String command = "CommandEvent(ShowDisplayUdvDialog(@Udv_Id=" + planId + ',' + "@Caption="
				+ groupWorkOrders + orderIdGroupNumberList + "))";

		Event e = new Event(new Date(),"EVENT19",command);
		
		addUserEvent(e);
	}
	
	public void insertMessage(String message) {
		// The parameter shadows the field, so this.message is needed to reach the IMessage.
		this.message.insertMessage(message);
	}
	
	/**
	 * Most launchers in this class queue through this one call to the injected IMessage.
	 */
	private void addUserEvent(Event e){
		message.addUserEvent(e);
	}
	
	public void launchFileCompareTool(String leftFile, String rightFile, String textFile){
		// File names are inserted raw, with no quoting.
		String command = "Extinvoke(TextCompare("+"LeftFile="+leftFile+",RightFile="+rightFile+",File="+textFile+"))";

		Event e = new Event(new Date(),"EVENT12",command);
		
		addUserEvent(e);
	}
	
	public void launchPartSerialInfo(String partNo, String serialNo, String lotNo, String serialFlag, String DiscLienTab, String WOLienTab, String InheritedDiscLienTab, String InheritedWOLienTab, String AsBultBomTab, String UidSummaryTab, boolean isCalledFromMenu) {
			
		String command =  getCommandToLaunchPartSerialInfo ( partNo, serialNo, lotNo, serialFlag, DiscLienTab, WOLienTab, InheritedDiscLienTab, InheritedWOLienTab, AsBultBomTab, UidSummaryTab, isCalledFromMenu);
		// The first-call flag is set after the command is built and before the event is queued.
		SoluminaContextHolder.getUserContext().set("UnitInfoCalledFirstTime", "Y");

		Event e = new Event(new Date(), "EVENT7", command);
		
		addUserEvent(e);
	}

	/**
	 * Builds the command without queueing it; every value passes through wrapUtils.wrapValue, and
	 * a menu call adds a tools type and a new tab.
	 */
	protected String getCommandToLaunchPartSerialInfo(String partNo, String serialNo, String lotNo,
			String serialFlag, String DiscLienTab, String WOLienTab, String InheritedDiscLienTab,
			String InheritedWOLienTab, String AsBultBomTab, String UidSummaryTab, boolean isCalledFromMenu) {
		String command = "Extinvoke(DefinableData.PartSerialInfo(PART_NO=" + wrapUtils.wrapValue(partNo) + ',' + "SERIAL_NO=" + wrapUtils.wrapValue(serialNo) + ',' + "LOT_NO=" +  wrapUtils.wrapValue(lotNo) + ',' + "DISC_LIEN_TAB=" + wrapUtils.wrapValue(DiscLienTab)+ ',' + "WO_LIEN_TAB=" + wrapUtils.wrapValue(WOLienTab) + ',' + "INHERITED_DISC_LIEN_TAB=" + wrapUtils.wrapValue(InheritedDiscLienTab) + ',' + "INHERITED_WO_LIEN_TAB=" + wrapUtils.wrapValue(InheritedWOLienTab) + ',' + "AS_BUILT_BOM_TAB=" + wrapUtils.wrapValue(AsBultBomTab) + ',' + "UID_SUMMARY_TAB=" + wrapUtils.wrapValue(UidSummaryTab) + ',' + "SERIAL_FLAG=" + wrapUtils.wrapValue(serialFlag) + "";
		// The menu suffix is written with spaces around its equals sign: , ToolType =
		// Tools,@InvokeTab=New.
		command+=(isCalledFromMenu ? ", ToolType = Tools,@InvokeTab=New" : "");
		command+= "))";
		
		return command;

	}
	
	public void launchWorkCenterProductionActivity(String workCenter, String workDepartment, String workLocation, Date fromDate, Date toDate, String scheduleRating, String qualityRating, String costRating,String locationId, String departmentId, String centerId ) {
		// Dates are written as MM/dd/yyyy; a null date stays null and is passed to wrapValue as
		// null. A new formatter is made on each call, so no formatter is shared between threads.
		SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
		String fromDateStr = null, toDateStr = null;
		
		if(fromDate != null) {
			fromDateStr = df.format(fromDate);
		}		
		if(toDate != null) {
			toDateStr = df.format(toDate);
		}
		
		String command = "Extinvoke(DefinableData.WorkCenProdAct(PLND_WORK_LOC=" + wrapUtils.wrapValue(workLocation) + ',' + 
		"PLND_WORK_DEPT=" + wrapUtils.wrapValue(workDepartment) + ',' + 
		"PLND_WORK_CENTER=" + wrapUtils.wrapValue(workCenter) + ',' + 
		"FROM_DATE=" + wrapUtils.wrapValue(fromDateStr) + ',' + 
		"TO_DATE=" + wrapUtils.wrapValue(toDateStr) + ',' + 
		"SCHEDULE_RATING=" + wrapUtils.wrapValue(scheduleRating) + ',' + 
		"QUALITY_RATING=" + wrapUtils.wrapValue(qualityRating) + ',' + 
		"COST_RATING=" + wrapUtils.wrapValue(costRating) + ',' + 
		"LOCATION_ID=" + wrapUtils.wrapValue(locationId) + ',' + 
		"DEPARTMENT_ID=" + wrapUtils.wrapValue(departmentId) + ',' + 
		"CENTER_ID=" + wrapUtils.wrapValue(centerId) + "))";

		Event e = new Event(new Date(), "EVENT7", command);
		
		addUserEvent(e);
	}
	
	public void launchWOInfoByPartNoSerialNoLotNo(String partNo, String serialNo, String lotNo) {
		// This view always opens in EDITMODES.EDIT under EVENT7.
		String command = "Extinvoke(DefinableData.WOInfoByPartNoSerialNoLotNo(PART_NO=" + wrapUtils.wrapValue(partNo) + ',' + 
											"SERIAL_NO=" + wrapUtils.wrapValue(serialNo) + ',' + "LOT_NO=" +
											wrapUtils.wrapValue(lotNo) + ',' + "@InvokeToolmode=EDITMODES.EDIT" + "))";

		Event e = new Event(new Date(), "EVENT7", command);
		
		addUserEvent(e);
	}
	
	public void launchDispatch(String group, String list, String orderBy, String filter){
		launchDispatch(group,list,orderBy,filter,false);
	}
	
	public void launchDispatch(String group, String list, String orderBy, String filter, boolean openInNewTab){
		 // Empty order-by and filter become empty strings, so @Query and @Filter are always
		 // written; group and list are sent raw, and name=user is fixed.
		 orderBy = StringUtils.defaultIfEmpty(orderBy,"");
		 filter = StringUtils.defaultIfEmpty(filter, "");
		 String command = new StringBuilder().append("ExtInvoke(Dispatch(@Group=").append(group).append(',').
				 		append("@List=").append(list).append(',').append("@Query=").append(orderBy).append(',').
				 		append("@Filter=").append(filter).append(',').append("name=user").toString();
		
		 if(openInNewTab){
				command += ",@InvokeTab=New";
		}
		command += "))";
		
		Event e = new Event(new Date(),"EVENT4", command);
		addUserEvent(e);
	}
	
	public void launchManufacturingOperation(String orderId, String operKey, String mode) {
		launchManufacturingOperation(orderId, operKey, mode, false);
	}

	public void launchManufacturingOperation(String orderId, String operKey, String mode, boolean openInNewTab) {
		String newMode = null;
		
		// Any mode other than EDIT becomes VIEWMODES.VIEW_ADVANCED, unlike launchManufacturing,
		// which passes other modes through.
		mode = StringUtils.defaultIfEmpty(mode,"VIEW");
		if(SoluminaUtils.stringEquals(mode, "EDIT")) {
			newMode = StringUtils.upperCase("EditModes.EDIT");
		} else {
			newMode = StringUtils.upperCase("ViewModes")  + "." +  StringUtils.upperCase("View_Advanced");
		} 
		String command = "Extinvoke(MfgInstructions(ORDER_ID=" + orderId  + "," +  "OPER_KEY=" + operKey + ',' + "@InvokeToolmode=" + newMode;

		if (openInNewTab) {
            command += ",@InvokeTab=New";
        }
		command += "))";	
		
		Event e = new Event(new Date(), "EVENT16", command);
		addUserEvent(e);
	}

	public void launchManufacturingOperationNumber(String orderId, String operationNumber, String mode) {
        launchManufacturingOperationNumber(orderId, operationNumber, mode, false, null);
	}

	public void launchManufacturingOperationNumber(String orderId, String operationNumber, String mode,
			boolean openInNewTab, Number operationKey) {
		String newMode = null;
		// Each call asks the DAO whether the order is MRO before choosing the default mode.
		String isMro = isMRO(orderId);
		ContextUtil.getUser().getContext().getConnectionType();
		// MRO orders open in View mode by default, other orders in View Advanced mode.
		if(SoluminaUtils.stringEquals(isMro,"Y")) {
		  newMode = StringUtils.upperCase("ViewModes.VIEW");
		} else {
		  newMode = StringUtils.upperCase("ViewModes")  + "." +  StringUtils.upperCase("View_Advanced");
		}

		// An EDIT mode overrides the MRO-based default.
		mode=StringUtils.defaultIfEmpty(mode,"VIEW");
		if(SoluminaUtils.stringEquals(mode, "EDIT"))
            newMode=StringUtils.upperCase("EditModes.EDIT");
		
		// A copied operation number wins over the argument and is cleared after one use, as in the
		// plan launcher.
		operationNumber = SoluminaContextHolder.getUserContext().get("COPIED_OPER_NO")!=null?(String)SoluminaContextHolder.getUserContext().get("COPIED_OPER_NO"):operationNumber;
		SoluminaContextHolder.getUserContext().set("COPIED_OPER_NO", null);
		
		String command = "Extinvoke(MfgInstructions(ORDER_ID=" + orderId  + ",OPER_NO=" +  operationNumber;
		// OPER_KEY is written only when a key is given, between OPER_NO and the tool mode.
		if ( operationKey != null ) {
			command +=   ",OPER_KEY=" + operationKey;
		}
		
		command += ",@InvokeToolmode=" + newMode;
				
		if ( openInNewTab ) {
         command += ",@InvokeTab=New";
      }
		
		command += "))";
		
		Event e = new Event(new Date(), "EVENT16", command);
		addUserEvent(e);
	}
	public void launchManufacturingOperationStep(String orderId, String operationNumber, 
			String stepNumber, String mode){	
		String newMode = null;
		String isMro = isMRO(orderId);
		ContextUtil.getUser().getContext().getConnectionType();
		// MRO orders open in View mode by default, other orders in View Advanced mode.
		if(SoluminaUtils.stringEquals(isMro,"Y")) {
		   newMode = StringUtils.upperCase("ViewModes.VIEW");
	    } else {			
	    	newMode = StringUtils.upperCase("ViewModes")  + "." +  StringUtils.upperCase("View_Advanced");
		}
		
		mode=StringUtils.defaultIfEmpty(mode,"VIEW");
		if(SoluminaUtils.stringEquals(mode, "EDIT"))
             newMode=StringUtils.upperCase("EditModes.EDIT");
			
		// With no step number the copied step, or else HEADER, is used, and the copied value is
		// cleared only in this branch.
		if ( StringUtils.isEmpty(stepNumber) ){
		     stepNumber = SoluminaContextHolder.getUserContext().get("COPIED_STEP_NO")!=null?(String)SoluminaContextHolder.getUserContext().get("COPIED_STEP_NO"):"HEADER";
		     SoluminaContextHolder.getUserContext().set("COPIED_STEP_NO", null);
	    }
		
		String command = "Extinvoke(MfgInstructions(ORDER_ID="+orderId+",OPER_NO="+operationNumber+
						",STEP_NO="+stepNumber+",@InvokeToolmode="+newMode+"))";
		
		Event e = new Event(new Date(), "EVENT16", command);
		
		addUserEvent(e);
	     
	}
	
	public String linkUdv(String udvId, String transaction, String caption, String buttonStyle, 
			String bgColor, String fontColor, String params) {
		// Returns the command text rather than queueing it, so the caller can embed it as a link.
		return linkUdv(udvId, transaction, caption, buttonStyle, bgColor, fontColor, params, null);
	}
	
	public String linkUdv(String udvId, String transaction, String caption, String buttonStyle, 
			String bgColor, String fontColor, String params, String glyphName ) {		
		// An empty transaction defaults to Update; only the caption is wrapped, while style,
		// colours and params go in raw. e.g. udv U1, caption Go and nothing else gives
		// CommandEvent(ExecTransaction(@Udv_Id=U1,@SQLTransaction=Update,@Caption= followed by the
		// wrapped caption and )).
		String retVal = "CommandEvent(ExecTransaction(@Udv_Id="+udvId;
		if (StringUtils.isEmpty(transaction)) {
			retVal += ",@SQLTransaction=Update";
		} else {
			retVal += ",@SQLTransaction="+transaction;
		}
		if (StringUtils.isNotEmpty(caption)) {
			retVal += ",@Caption="+wrapUtils.wrapValue(caption);
		}
		if (StringUtils.isNotEmpty(buttonStyle)) {
			retVal += ",@ButtonStyle="+buttonStyle;
		}
		if (StringUtils.isNotEmpty(bgColor)) {
			retVal += ",@BGColor="+bgColor;
		}
		if (StringUtils.isNotEmpty(fontColor)) {
			retVal += ",@FontColor="+fontColor;
		}
		if (StringUtils.isNotEmpty(params)) {
			retVal += ","+params;
		}
		if ( StringUtils.isNotEmpty(glyphName) ) {
			// A glyph adds three flags at once: no border, no transparency and the glyph name.
			retVal += ",@BorderWidth=0,@Transparent=False,@GlyphName="+glyphName;
		}
		retVal += "))";
		return retVal;
	}
	
	public String linkSidenote(String sidenoteSqlid, String caption, String buttonStyle, 
			String bgColor, String fontColor, String params) {
		// Params go in their own brackets right after the side-note id, e.g.
		// SideNotes(S1(A=1),@Caption=...); empty style values add nothing.
		String retVal = "LinkInvoke(SideNotes("+sidenoteSqlid;
		if (StringUtils.isNotEmpty(params)) {
			retVal += "("+params+")";
		}
		if (StringUtils.isNotEmpty(caption)) {
			retVal += ",@Caption="+wrapUtils.wrapValue(caption);
		}
		if (StringUtils.isNotEmpty(buttonStyle)) {
			retVal += ",@ButtonStyle="+buttonStyle;
		}
		if (StringUtils.isNotEmpty(bgColor)) {
			retVal += ",@BGColor="+bgColor;
		}
		if (StringUtils.isNotEmpty(fontColor)) {
			retVal += ",@FontColor="+fontColor;
		}		
		retVal += "))";
		return retVal;		
	}

	public void invalidateTool(){
		  String command = "CommandEvent(InvalidateActiveTool)";
		  
		  // EVENT9 is used only for this invalidate command.
		  Event e = new Event(new Date(),"EVENT9", command);
		  addUserEvent(e);
	}

	public void launchDescrepency(String descrepencyId) {
		// Opens the discrepancy in EditModes.EDIT_PL under EVENT5, the same id launchTool uses.
		String command = new StringBuilder().append("Extinvoke(Discrepancy(DISC_ID=").append(descrepencyId).
		append(',').append("@InvokeToolmode=").append("EditModes.EDIT_PL").append(')').append(')').
		toString();
		Event e = new Event(new Date(),"EVENT5", command);
		addUserEvent(e);
	}
	
	public void launchPartDiscrepancy(String partNumber, String partChange, String program, String assignedWorkLocation, String parameters){
		// Every input defaults to an empty string so none prints as null; e.g. part P1 alone gives
		// Extinvoke(DefinableData.RelatedDisc(PART_NO=P1,PART_CHG=,PROGRAM=,REJECT_WORK_LOC=,@InvokeToolMode=EDIT)).
		partNumber = StringUtils.defaultIfEmpty(partNumber , "");
		partChange = StringUtils.defaultIfEmpty(partChange , "");
		parameters = StringUtils.defaultIfEmpty(parameters , "");
		program  = StringUtils.defaultIfEmpty(program , "");
		assignedWorkLocation  = StringUtils.defaultIfEmpty(assignedWorkLocation , "");
		
		// The comma before the extra parameters is written only when there are parameters, so an
		// empty value leaves no doubled comma.
		String command=new StringBuilder().append("Extinvoke(DefinableData.RelatedDisc(PART_NO=").append(partNumber).append(',').
												append("PART_CHG=").append(partChange).append(',').append("PROGRAM=").append(program).append(',').
												append("REJECT_WORK_LOC=").append(assignedWorkLocation).append(StringUtils.isNotEmpty(parameters)?",":"").append(parameters).append(',').
												append("@InvokeToolMode=").
										        append("EDIT").append(')').append(')').
		toString();
		Event e = new Event(new Date(),"EVENT6", command);
		addUserEvent(e);
	}
	
	public void launchCorrectiveAction(String correctiveActionId, String itemId){
		// Uses EVENT14, as refreshOrderAlterationOperationSideNotes does.
		String command=new StringBuilder().append("Extinvoke(CAItem(CA_ID=").append(correctiveActionId).append(',').
				append("CA_ITEM_ID=").append(itemId).append("))").toString();
		Event e = new Event(new Date(),"EVENT14",command);
		addUserEvent(e);	
	}
	
	
	public void launchTool(String command) {
		
		// Queues a caller-built command under EVENT5; launchTemplateFileSidenote relies on this.
		Event e = new Event(new Date(),"EVENT5", command);
		addUserEvent(e);
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void invokeMfgInstructions(String orderId, String editMode) {
		// The edit mode is sent as given under EVENT8.
		String command=new StringBuilder().append("Extinvoke(OHMfgInstructions(ORDER_ID=").append(orderId).
			   append(',').append("@InvokeToolmode=").append(editMode).append(')').append(')').toString();
		Event e = new Event(new Date(),"EVENT8", command);
		addUserEvent(e);
	}
	@Override
	public void launchReport(String objectId, String reportName, String parameters ) {
		// The comma before the parameters is written whether or not any parameters are given;
		// reports and tabular reports share EVENT22.
		String command = "ExtInvoke(Reporting(" + 
						"Object_ID=" + objectId + ',' +
						"@REPORT=" + reportName + ',' +
						parameters +
						"))";
		Event e = new Event(new Date(), "EVENT22", command);
		addUserEvent(e);
	}

	public void launchReportInNewTab(String objectId, String reportName, String parameters ) {
		// Same as launchReport, with a new-tab flag after the parameters.
		String command = "ExtInvoke(Reporting(" + 
						  "Object_ID=" + objectId + ',' +
						  "@REPORT=" + reportName + ',' +
						  parameters + ',' +
						  "@InvokeTab=New" + 
						  "))";
		Event e = new Event(new Date(), "EVENT22", command);
		addUserEvent(e);
	}

	public void launchCadDrawing(String subjectId){
		// The two launchers differ only in the suffix appended to the id or location.
		this.launchRequestSubject(subjectId, ".@CD");
	}
	
	public void launchOmniDocs(String specLocation){
		this.launchRequestSubject(specLocation, ".@OD");
	}
	
	private void launchRequestSubject(String idOrLocation, String suffix){
		// The command is the id followed by the suffix, e.g. DOC1 becomes DOC1.@OD, and it is
		// queued under EVENT1, the id showUdv uses.
		String command = idOrLocation + suffix;
		Event e = new Event(new Date(),"EVENT1", command);
		addUserEvent(e);		
	}
	 
	public void launchSlide( String objectId ) {
            this.launchSlide(objectId, null);
    }    
    
    /**
     * The tool mode is written only when given, and the command ends with a space after the
     * closing brackets.
     */
    public void launchSlide( String objectId , String toolState ) {
            StringBuffer command = new StringBuffer();
            command.append("Extinvoke(Slide(OBJECT_ID="+objectId);
            if ( StringUtils.isNotEmpty(toolState )) {
                   command.append(",@InvokeToolMode="+toolState);
            }
           command.append(")) ");
            Event e = new Event(new Date(), "EVENT18", command.toString() );
            addUserEvent(e);
    }
    
    public void launchSlideWithNewTab( String objectId , String toolState ) {
    		// Always opens in a new tab; toolState is inserted raw, so a null prints as null.
    		String command = "Extinvoke(Slide(OBJECT_ID="+objectId+",@InvokeToolMode="+toolState+",@InvokeTab=New))";
            Event e = new Event(new Date(), "EVENT18", command );
            addUserEvent(e);
    }
	
	public void refreshPrePlanningInstruction(String planId, Number planVersion, Number planRevision
			,Number planAlterations){
		// Reopens plan instructions with no tool mode under EVENT23, then sets SHOW_MESSAGE to N.
		String command = "Extinvoke(PrPlgInstructions(plan_id=" + planId + ",PLAN_VERSION=" + 
							planVersion + ",PLAN_REVISION=" + planRevision + ",PLAN_ALTERATIONS=" +
							planAlterations+ "))";
		
		Event e = new Event(new Date(), "EVENT23", command);
		
		addUserEvent(e);
		ContextUtil.getUser().getContext().set("SHOW_MESSAGE", "N");
	}

	public void refreshPrePlanningOperationSideNotes(String planId, Number planVersion, Number planRevision, 
			Number planAlterations, Number operationKey, Number operationUpdateNumber, String editMode, 
			String textType) {
		// The plan and operation keys become the side-note params, and linkSidenote wraps them
		// into a hypertext link styled pale yellow with black text; the event goes to message
		// directly, which is the same call addUserEvent makes.
		String params = "PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + 
						planRevision + ",PLAN_ALTERATIONS=" + planAlterations + 
						",OPER_KEY=" + operationKey + ",OPER_UPDT_NO=" + operationUpdateNumber + 
						",EDIT_MODE=" + editMode + ",TEXT_TYPE=" + textType;
		Event e = new Event(new Date(), "EVENT0", linkSidenote("PlanOperAdditionalSN",
				"???????","Hypertext","paleyellow","black",params));
		message.addUserEvent(e);
	}
	
	public void refreshManufacturingInstruction(String orderId ){
		// Uses a lower-case order_id key and no tool mode, under EVENT24.
		String command = "Extinvoke(MfgInstructions(order_id=" + orderId + "))";
		
		Event e = new Event(new Date(), "EVENT24", command);
		
		addUserEvent(e);
	}

	public void refreshDiscrepancySideNotes(String params, String sideNoteSqlId){		
		// Empty style arguments mean linkSidenote adds no caption, style or colours, only the id
		// and params.
		Event e = new Event(new Date(), "EVENT25", linkSidenote(sideNoteSqlId,
                 "","","","",params));
	    message.addUserEvent(e);
	}

	public void textCompareTool(String sqlId, String leftParameters, String rightParameters, String leftSideName, String rightSideName ){
	
	}
	
	public void refreshOfdOrder(String orderId, String nodeId) {
		this.refreshOfdOrder(orderId, nodeId, null);
		
	}
	
	/**
	 * Works like the plan diagram refresh, but reads the order's SERIAL_FLAG and DISPLAY_SEQUENCE
	 * and uses EVENT20, or EVENT28 for Execution Order, with an OrderOfdEvent that carries the
	 * order id.
	 */
	public void refreshOfdOrder( String orderId, String nodeId, String ofdMode) {
		String nodeParameter = "";
		
		if(StringUtils.isNotEmpty(nodeId)) {
			nodeParameter = ',' + "NODE_ID=" + nodeId;
		}
			
		String ofdToolMode = "VIEW";
		if(StringUtils.isNotEmpty(ofdMode)) {
			// The mode becomes EDIT when the capitalised ofdMode contains EDIT, unless it contains
			// both QA and IE.
			if(StringUtils.contains(StringUtils.upperCase(ofdMode), "EDIT") && ((!StringUtils.contains(StringUtils.upperCase(ofdMode), "QA")) || (!StringUtils.contains(StringUtils.upperCase(ofdMode), "IE")))) {
				ofdToolMode = "EDIT";
			}
		}
		
			Map orderMap = eventDao.selectFaiOperationRequiredFlag(orderId);
			String serialFlag=(String)orderMap.get("SERIAL_FLAG");
			String displaySequence=(String)orderMap.get("DISPLAY_SEQUENCE");
			
		String ofdType="OrderOFD";
			if(SoluminaUtils.stringEquals(displaySequence, "Execution Order"))
				ofdType="OrderSwimLanes";
		// With no mode the command is e.g.
		// Extinvoke(OrderOFD(order_id=O1,NODE_ID=N3,SERIAL_FLAG=Y)); with a mode the tool-mode
		// flag is placed before SERIAL_FLAG.
		String command = "Extinvoke("+ofdType+"(order_id=" + orderId + nodeParameter+',' + "SERIAL_FLAG=" + serialFlag+"))";
		if(StringUtils.isNotEmpty(ofdMode)) {
			command = "Extinvoke("+ofdType+"(order_id=" + orderId + nodeParameter+',' + "@InvokeToolmode=" + ofdToolMode+',' + "SERIAL_FLAG=" + serialFlag+"))";
		}
		String eventId="EVENT20";
			if(SoluminaUtils.stringEquals(displaySequence, "Execution Order"))
				eventId="EVENT28";
		ISessionEvent ooe = new OrderOfdEvent(new Date(),eventId , command, orderId);
		ContextUtil.getUser().getContext().addEvent(ooe);
		
		
	}
	
	public void refreshOfdOrder( String orderId ) {
		// No node and no mode, so only the order id and serial flag are sent.
		this.refreshOfdOrder(orderId,null);
	}
	
	public void launchTabularReport( String sqlId, String parameters ) {
		// Parameters go in brackets after the SQL id, e.g. TabReport(Q1(A=1)).
		String command = "LinkInvoke(TabReport("+sqlId + "("+parameters+")))";
		
		Event e = new Event( new Date(), "EVENT22", command );
		
		addUserEvent(e);
	}
	
	public void launchWorkPlanSummary(String objectId, String planId, Number planRevision){
		String command = null;
		// With no revision an empty PLAN_REVISION= is sent; otherwise the number is printed, e.g.
		// PLAN_REVISION=3. Both forms use EVENT0.
		if ( planRevision == null ) {
			command = new StringBuilder().append("ExtInvoke(Reporting(OBJECT_ID=").append(objectId).append(',').
	        							append("@REPORT_ID=Report1,PLAN_ID=").append(planId).append(',').
	        							append("PLAN_REVISION=").append("").append("))").toString();
		} 
		else {
			command = "ExtInvoke(Reporting(OBJECT_ID=" + objectId
					+ ',' + "@REPORT_ID=Report1,PLAN_ID=" + planId + ','
					+ "PLAN_REVISION=" + planRevision + "))";
		}
		Event e = new Event(new Date(), "EVENT0", command );
		
		addUserEvent(e);
	}
	
	public void refreshAuxUdv() {
		  String command = "CommandEvent(RefreshActiveTool(@RefreshAlias=@AuxUdv))";
		  
		  Event e = new Event(new Date(),"EVENT2", command);
		  addUserEvent(e);
	}
	
	public void refresh_alias(String refresh_alias_name) {
		  // The given alias is refreshed together with @MainNavGrid and @Title; e.g. Grid1 gives
		  // @RefreshAlias=@MainNavGrid+@Title+Grid1.
		  String command = "CommandEvent(RefreshActiveTool(@RefreshAlias=@MainNavGrid+@Title+"+refresh_alias_name+"))";
		  Event e = new Event(new Date(),"EVENT2", command);
		  addUserEvent(e);
	}
	
	public void refresh_alias(String refresh_alias_name, String parameters) {
		  // The extra parameters follow the alias list after a comma.
		  String command = "CommandEvent(RefreshActiveTool(@RefreshAlias=@MainNavGrid+@Title+"+refresh_alias_name+","+parameters+"))";
		  Event e = new Event(new Date(),"EVENT2", command);
		  addUserEvent(e);
	}
	
	public void scrollTo(String searchText, String alignment) {
		// The search text is put in single quotes with no escaping, and the alignment is sent raw.
		String command = "CommandEvent(ToolCommand(@Command=ScrollToSearchText,@SearchText='"+searchText+"',@Align="+alignment+"))";
		Event e = new Event(new Date(),"EVENT2", command);
		addUserEvent(e);
	}	
	
	public void clearActiveToolCookies() {
		String command = "CommandEvent(ClearActiveToolCookies)";
		Event e = new Event(new Date(), "EVENT2", command);
		addUserEvent(e);
	}
	
	/**
	 * Returns Y only when the order's instruction type is non-empty and starts with MRO,
	 * case-sensitive; e.g. MRO_REPAIR gives Y, while mro or an empty type gives N.
	 */
	public String isMRO(String orderId) {
		String orderInstructionType = eventDao.selectOrderInstructionType(orderId);
		boolean isMRO = StringUtils.isNotEmpty(orderInstructionType) && StringUtils.defaultIfEmpty(orderInstructionType, "X").startsWith("MRO");
		return isMRO?"Y":"N";
	}
	
	public void launchCorrectiveActionWindow(String caId, String mode) {
		launchCorrectiveActionWindow(caId, mode, false);
	}
	
	public void clearSessionEvent() {
		// Clears the events held in the current user's context.
		ContextUtil.getUser().getContext().clearEvents();		
	}
	
	/**
	 * The caller supplies both the command text and the event id.
	 */
	public void launchSqaTool(String command, String eventId) {
	
		Event e = new Event(new Date(),eventId, command);
		
		addUserEvent(e);
	}
    
    public void launchDashboard(String dbAlias) {
        // Every occurrence of gateway is replaced with dashboard, then the text is cut at the
        // first space; e.g. gateway/x?id=1 extra becomes dashboard/x?id=1.
        dbAlias = StringUtils.replace(dbAlias,"gateway","dashboard");
        // remove anything after first space
        int i = dbAlias.indexOf(" ");
        if ( i != -1 ) {
       	 dbAlias = StringUtils.substring(dbAlias, 0 , i);
        }

        String command = "ExtInvoke(Slide(@location="+dbAlias+"))";
        
        Event e = new Event(new Date(),"EVENT18", command);
	    addUserEvent(e);
    }
    
    public void launchURL(String url) {
        // The URL is sent raw as the slide location under EVENT18.
        String command = "ExtInvoke(Slide(@location="+url+"))";
        Event e = new Event(new Date(),"EVENT18", command);
	    addUserEvent(e);    
    }
    
	public void launchInstructionCompareTool(String parameters){
		// The caller's parameters come first, and the tool always opens in ViewModes.View.
		String command = "Extinvoke(DefinableData.CompareInstructions(" + parameters + ",@InvokeToolmode="
				+ "ViewModes" + '.' + "View" + "))";

		Event e = new Event(new Date(), "EVENT7", command);
		
		addUserEvent(e);
	}

	public void refreshDataPages() {
		// Refreshes only the data pages of the active tool.
		String command = "CommandEvent(RefreshActiveTool(@RefreshAlias=@Datapages))";
		Event e = new Event(new Date(), "EVENT2", command);
		addUserEvent(e);		
	}

	public void launchFile(String path) {		
		// The path is sent raw under EVENT18, the id the slide launchers use.
		String command = "Extinvoke(OmniDocs(@Location="+path+"))";
		Event e = new Event(new Date(),"EVENT18", command);
	    addUserEvent(e);
	}

	public void launchOrderInDispositionMode(String orderId, String mode) {
		launchOrderInDispositionMode(orderId, mode, false);
	}
	
	public void launchOrderInDispositionMode(String orderId, String mode, boolean openInNewTab) {
		// The mode is neither defaulted nor capitalised here; a null prints as null.
		String command = "Extinvoke(MfgInstructions(ORDER_ID=" + orderId + ',' + "@InvokeToolmode=" + mode;
		if ( openInNewTab ) {
            command += ",@InvokeTab=New";
        }
		command+= "))";
		
		Event e = new Event(new Date(), "EVENT16", command);		
		
		addUserEvent(e);
	}

	public void refreshOrderAlterationOperationSideNotes(String orderId, Number operationKey, String editMode) {
		// Builds the order operation params and queues a styled side-note link under EVENT14
		// directly on message.
		String params = "ORDER_ID=" + orderId + ",OPER_KEY=" + operationKey + 
		                ",EDIT_MODE=" + editMode + ",OPER_KEY=" + operationKey;
		
		Event e = new Event(new Date(), "EVENT14", linkSidenote("WidOperAdditionalSN",
					"???????","Hypertext","paleyellow","black",params));
		message.addUserEvent(e);
	}

	public void launchLabelReport(String objectId, String reportName, String parameters) {
		// Opens the report in a temporary tab with a print flag after the caller's parameters.
		String command = new StringBuilder().append("ExtInvoke(Reporting(Object_ID=").append(objectId).append(',').
									 append("@REPORT=").append(reportName).append(',').append(parameters).append(',').
									 append("@InvokeTab=Temporary").append(',').	 
									 append("@INVOKE_FLAG=Print").
									 append("))").toString();
		
		Event e = new Event(new Date(), "EVENT22", command);
		addUserEvent(e);
	}

	@Deprecated
	public void launchStandardTextWithNewTab(String objectId) {
		// Forwards with EditModes.EDIT in a new tab.
		launchStandardText(objectId, "EditModes.EDIT", true);
	}

	public void launchChangeRequest(String changeNumber, String mode, boolean launchInNewTab, String tabName ){
        // An empty mode defaults to EditModes.EDIT; only the change number is wrapped, and a data
        // page is added when a tab name is given.
        if ( StringUtils.isEmpty(mode )) {
   		     mode="EditModes.EDIT";
   	    }
   	    String command ="ExtInvoke(ChangeRequestInstructions(CHANGE_NO="+wrapUtils.wrapValue(changeNumber)+",@InvokeToolmode="+mode;
   	    if ( launchInNewTab ) {
   		     command+=',' + "@InvokeTab=New";
   	    }      
	      
        if ( !StringUtils.isEmpty(tabName )) {
	         command+=',' + "@InvokeDatapage="+tabName;
        }
	      
        command+= "))";
        
        Event e = new Event(new Date(), "EVENT26", command);		
        addUserEvent(e);
	}
	
	public void launchBatchOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String groupJobNo) {
		String toolMode = "ViewModes.VIEW";
		// Batch operations always open in ViewModes.VIEW under EVENT17.
		String command = "Extinvoke(BatchOper(PLAN_ID=" + planId + ',' + "PLAN_VERSION=" + planVersion + ',' + "PLAN_REVISION=" + planRevision + ',' + "PLAN_ALTERATIONS=" + planAlterations + ',' + "GROUP_JOB_NO=" + groupJobNo + ',' + "@InvokeToolmode=" + toolMode;

		command += "))";
		Event e = new Event(new Date(), "EVENT17", command);
		
		addUserEvent(e);
	}

	public void launchBatchOperationStep(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String groupJobNo, String stepNo) {
		String toolMode = "ViewModes.VIEW";
		// Same as launchBatchOperation with STEP_NO between the group job number and the tool
		// mode.
		String command = "Extinvoke(BatchOper(PLAN_ID=" + planId + ',' + "PLAN_VERSION=" + planVersion + ',' + "PLAN_REVISION=" + planRevision + ',' + "PLAN_ALTERATIONS=" + planAlterations + ',' + "GROUP_JOB_NO=" + groupJobNo + ',' + "STEP_NO=" + stepNo + ',' + "@InvokeToolmode=" + toolMode;
		command += "))";

		Event e = new Event(new Date(), "EVENT17", command);
		
		addUserEvent(e);
	}

	public void launchInstructionCompareTool(String parameters, boolean launchInNewTab) {
		// Same as the single-argument version, but a new tab can be requested.
		String command = "Extinvoke(DefinableData.CompareInstructions(" + parameters + ',' + "@InvokeToolmode="+ "ViewModes" + '.' + "View";
		
		if (launchInNewTab) {
			command += ",@InvokeTab=New";
		}
		command += "))";		
	
		Event e = new Event(new Date(), "EVENT7", command);
		addUserEvent(e);
	}

	public void launchTemplateFileSidenote(String objectId) {		
		// Goes through launchTool, so it is queued under EVENT5.
		String command = "LinkInvoke(SideNotes(@SubConfig=Slide,OBJECT_ID=" + objectId + "))";
		launchTool(command);
	}

	public void closeSideNote() {
		String command = "CommandEvent(CloseSideNote)";
		Event e = new Event(new Date(), "EVENT3", command);
		addUserEvent(e);
	}
	
	public void launchCorrectiveActionWindow(String caId, String mode, boolean launchInNewTab) {
        String newMode = null;
        
		// Only the first part is turned into capitals, so view mode becomes VIEWMODES.View while
		// edit becomes EDITMODES.EDIT.
		mode=StringUtils.defaultIfEmpty(mode,"VIEW");
		if(SoluminaUtils.stringEquals(mode, "EDIT"))
             newMode=StringUtils.upperCase("EditModes.EDIT");
		else newMode=StringUtils.upperCase("ViewModes")  +"."+  "View";
		String command="Extinvoke(CaInstructions(CA_ID="+caId+",@InvokeToolmode="+newMode;
		    if(launchInNewTab)
		    	command+=",@InvokeTab=New";
		    command+="))" ;
		    
		Event e = new Event(new Date(), "EVENT8", command);
		    
		addUserEvent(e);
	}
	
	public void refreshImage(String label, String status) {
		
		// The command text starts with a space; the label and status are inserted raw.
		String command = " CommandEvent(RefreshActiveTool(@RefreshAlias=@UpdateObjectImage,@SearchText="+label+",@ImageNameLeft="+status+"))";
		Event e = new Event(new Date(), "EVENT2", command);
		
		addUserEvent(e);
	}
	
	public void expandCollapseLabel(String searchText, String action) {
		// The id is put in single quotes and the action is sent raw under EVENT2.
		String command = "CommandEvent(ToolCommand(@Command=CollapseSection,@Id='"+searchText+"',@Action="+action+"))";
		Event e = new Event(new Date(), "EVENT2", command);
		addUserEvent(e);	
	}

    /**
     * Must be called before any method that queues through addUserEvent or insertMessage.
     */
    public void setMessage(IMessage message) {
    	this.message = message;
    }

	public IEventDao getEventDao() {
		return eventDao;
	}

	/**
	 * Must be set before refreshPlanOfd, refreshOfdOrder, isMRO or the MRO-aware launchers run.
	 */
	public void setEventDao(IEventDao eventDao) {
		this.eventDao = eventDao;
	}
}
