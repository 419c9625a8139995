package com.alvotor.solumina.sfrpt.application.impl;

import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfrpt.application.IUser;

import org.apache.commons.lang.StringUtils;

/**
 * @see com.alvotor.solumina.sfrpt.application.IUser
 */
public class UserImpl implements IUser {

	private IValidator validator		= null;
	private IEvent		event		    = null;
	
	/**
	 * @see com.alvotor.solumina.sfrpt.application.IUser#invokeUserInactivity(java.lang.Number, java.lang.String)
	 */
	public void invokeUserInactivity(Number days, String workLocation) {
		
		//service validator
		validator.checkUserPrivilege("USER_VIEW");
		
		// Handle nulls in those parameters
		workLocation = StringUtils.defaultIfEmpty(workLocation, "");
		// A null day count is sent as an empty value, leaving the report to apply its own default.
		String daysInString = "";
		if(days != null)
		{
			daysInString = days.toString();
		}

		//Build the report parameters
		StringBuffer parameters = new StringBuffer();

		parameters.append("DAYS=");
		parameters.append(daysInString); 
		// Values are not escaped, so a comma in the work location would break the pair format.
		parameters.append(",WORK_LOC=");
		parameters.append(workLocation);
		
		
		event.launchTabularReport("MFI_FND_UserInactivityRptSelect", parameters.toString());
		
	}
	


	
	/**
	 * Set the service interface validator.
	 *
	 * @param validator the validator to set
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	
	/**
	 * Set the service interface event.
	 *
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}
	
	

}
