package com.alvotor.solumina.integration;

import com.alvotor.solumina.integration.common.JmsTemplate;

import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.ConfirmBODDocument;

/**
 * It is responsible for building up confirm object and unmarshalling of confirm object
 * has three types of confirm message: success, failure and warning.
 */

public interface SendConfirm {
	
	/**
	 * Creates a confirmBOD document.
	 * @param applicationArea The application area.
	 * @return The confirm BOD document as an object.
	 */
	public ConfirmBODDocument createConfirmBOD(ApplicationAreaType applicationArea);
	
	/**
	 * Adds an error message to a confirmBOD document.
	 * @param confirmDoc The confirmBOD document.
	 * @param description The error description.
	 */
	public void addErrorMessage(ConfirmBODDocument confirmDoc, String description);

	/**
	 * Adds a warning message to a confirmBOD document.
	 * @param confirmDoc The confirmBOD document.
	 * @param description The warning description.
	 */
	public void addWarningMessage(ConfirmBODDocument confirmDoc, String description);
	/**
	 * Adds a success message, matching the error and warning variants above.
	 */
	public void addSuccessMessage(ConfirmBODDocument confirmDoc, String description);
	
	/**
	 * Sends a failure confirm document.
	 * @param errorName The error name.
	 * @param appArea The application area.
	 * @param confirmJmsTemplate The JMS template.
	 */
	public String sendFailureConfirm(final String errorName, final ApplicationAreaType appArea, JmsTemplate confirmJmsTemplate);
	
	/**
	 * Sends a confirm message.
	 * @param confirmDoc The confirm document.
	 * @param confirmJmsTemplate The JMS template.
	 */
	public String sendConfirmMessage(ConfirmBODDocument confirmDoc, JmsTemplate confirmJmsTemplate);
}
