/*
 * Builds outbound employee work time documents from user activity events. getMappingActions turns
 * every activity into an ADD action, but only when the LTA license is enabled and the current
 * user's context has the send flag set. createBod builds an empty document skeleton only when the
 * first activity has no SERIAL_ID, and otherwise returns null. processEvent records log references
 * from the first activity and has the injected mapper fill the document.
 */
package com.alvotor.solumina.execution.useractivity.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.execution.useractivity.UserActivity;
import com.alvotor.solumina.execution.useractivity.UserActivityEvent;
import com.alvotor.solumina.execution.useractivity.integration.EmployeeWorkTimeMapper;
import com.alvotor.solumina.execution.useractivity.integration.PersonnelClockingSyncEventProcessor;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProcessEmployeeWorkTimeDocument;
import org.openapplications.oagis.x9.ProcessEmployeeWorkTimeType;

/**
 * Implementation of PersonnelClockingSyncEventProcessor.
 * 
 */
public class PersonnelClockingSyncEventProcessorImpl extends BaseEventProcessor implements PersonnelClockingSyncEventProcessor, com.alvotor.solumina.execution.useractivity.PersonnelClockingSyncEventProcessor {
	/**
	 * This must be injected before processEvent receives non-null actions.
	 */
	private EmployeeWorkTimeMapper employeeWorkTimeMapper;
	
	public XmlObject createBod(SoluminaApplicationEvent event) {
		XmlObject xmlObject = null;
		if (event instanceof UserActivityEvent) {
			UserActivityEvent userActivityEvent = (UserActivityEvent) event;
			// Only the first activity decides, and the activity list is assumed to hold at least
			// one entry.
			UserActivity userActivity = userActivityEvent.getActivityList()[0];
			// A null or empty SERIAL_ID means a document is built. Any non-empty value makes
			// createBod return null.
			boolean isSerialIdNotExists=StringUtils.isEmpty((String) userActivity.getUserField("SERIAL_ID"));
			if(isSerialIdNotExists){
				ProcessEmployeeWorkTimeDocument pewt = ProcessEmployeeWorkTimeDocument.Factory.newInstance();
				ProcessEmployeeWorkTimeType type = pewt.addNewProcessEmployeeWorkTime();
				type.setReleaseID(super.getReleaseId());
				// The sign-on type of the first activity is passed along with the fixed "Labor"
				// value.
				initializeApplicationArea(type.addNewApplicationArea(), "Labor",
						((UserActivityEvent) event).getActivityList()[0].getSignonType(), null);
				// The data area, process and action criteria are created empty and are left for
				// employeeWorkTimeMapper to fill in processEvent.
				type.addNewDataArea();
				type.getDataArea().addNewProcess();
				type.getDataArea().getProcess().addNewActionCriteria();
				xmlObject = pewt;
			}
		}

		return xmlObject;
	}

	/**
	 * Override method from base class.
	 */
	public MappingAction[] getMappingActions(SoluminaApplicationEvent event) {
		MappingAction[] mappingActions = null;
		List actionList = new ArrayList();

		// Because of short-circuit evaluation, the license and user context are checked only for
		// UserActivityEvent instances.
		if ((event instanceof UserActivityEvent) && (super.getLicense().isLtaEnabled()) && (ContextUtil.getUser().getContext().getSendLtaSystemFlag())) {
			UserActivity[] userActivities = ((UserActivityEvent) event).getActivityList();
			if(userActivities!=null){
				for (int i = 0; i < userActivities.length; i++) {
					// Every activity becomes an ADD action, whatever kind of activity it is.
					actionList.add(new MappingAction(ActionCode.ADD, userActivities[i]));
				}
			}
		
		}
		
		// When there are no actions, null is returned instead of an empty array, and processEvent
		// relies on that to skip mapping.
		if ((actionList != null) && (!actionList.isEmpty())) {
			mappingActions = (MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]);
		}
		return mappingActions;
	}

	/**
	 * Override method from base class.
	 */
	public void processEvent(MappingAction[] mappingActions, XmlObject outboundBod, SoluminaApplicationEvent event,MessageLoggerParams messageLoggerParams) {
		
		if(mappingActions ==null){
			outboundBod =null;
		}else{
		
		// The log references come from the first action only.
		String signOnId=((UserActivity)mappingActions[0].getSourceObject()).getSignOnId();
		// The sign-off user id is preferred, falling back to the sign-on user id when it is null
		// or empty. For example, sign-off "" and sign-on "U1" give "U1".
		String signonUserId=StringUtils.defaultIfEmpty(((UserActivity)mappingActions[0].getSourceObject()).getSignoffUserid(), ((UserActivity)mappingActions[0].getSourceObject()).getSignonUserId());
		messageLoggerParams.setRef1(signOnId);
		messageLoggerParams.setRef2(signonUserId);
		employeeWorkTimeMapper.map(mappingActions,(ProcessEmployeeWorkTimeDocument) outboundBod);
		}
	}

	/**
	 * @param employeeWorkTimeMapper The employeeWorkTimeMapper to set.
	 */
	public void setEmployeeWorkTimeMapper(EmployeeWorkTimeMapper employeeWorkTimeMapper) {
		this.employeeWorkTimeMapper = employeeWorkTimeMapper;
	}
}
