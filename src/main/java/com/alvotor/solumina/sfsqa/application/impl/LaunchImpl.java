package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.ILaunch;

import org.apache.commons.lang.StringUtils;

/**
 * Launch interface implementation class
 */
public class LaunchImpl implements ILaunch {

	/**
	 * Instance of IEvent class
	 */
	IEvent event = null;
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sfsqa.application.ILaunch#insertRules(java.lang.String)
	 */
	public void insertRules(String samplePlanId) {

		// A null sample plan ID becomes empty, so the context reads SAMPLE_PLAN_ID= rather than
		// SAMPLE_PLAN_ID=null.
		samplePlanId = StringUtils.defaultIfEmpty(samplePlanId, "");
		
		String sUdvName = StringUtils.upperCase("InputMatrix");
		String sUdvTemplateId = "MFI_51566";
		// The UDV receives the sample plan as a single name=value context string.
		String contextVar = "SAMPLE_PLAN_ID=" + samplePlanId;
			
		event.showUdv(sUdvTemplateId, sUdvName, "", "", contextVar);

	}
	
	/**
	 * Setter method for IEvent
	 * @param event
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}
	
}
