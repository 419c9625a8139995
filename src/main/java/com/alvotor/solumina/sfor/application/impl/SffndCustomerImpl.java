/*
 * Checks a customer id and then passes the id and description to the ICustomer service. Both the
 * message and customer collaborators must be injected through their setters first.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICustomer;
import com.alvotor.solumina.sfor.application.ISffndCustomer;

import org.apache.commons.lang.StringUtils;

public class SffndCustomerImpl implements ISffndCustomer
{
	private IMessage message = null;
	private ICustomer customer = null;

	public void insertCustomerId(String customerId, String customerDescription)
	{
		// customer ids must not contain a semicolon
		if (StringUtils.indexOf(customerId, ";") >= 0)
		{
			// Reports the failure through the message service using its fixed message id;
			// StringUtils.indexOf returns -1 for a null id, so a null id never reaches this line.
			message.raiseError("MFI_588D9F0E310E482FA03D0AF9DF200A89");
		}

		// The insert itself is done entirely by the customer service.
		customer.insertCustomer(customerId, customerDescription);
	}

	public void setMessage(IMessage message)
	{
		this.message = message;
	}

	public void setCustomer(ICustomer customer)
	{
		this.customer = customer;
	}
}
