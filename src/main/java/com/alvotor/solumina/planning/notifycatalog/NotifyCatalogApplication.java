package com.alvotor.solumina.planning.notifycatalog;

import com.alvotor.solumina.exception.SoluminaApplicationException;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.planning.notifycatalog.integration.NotifyCatalog;

import java.util.List;

/**
 * Application API for inbound notify-catalog messages: saves or removes the multimedia
 * (visualization) objects they carry and reports a processing message for each. Implemented by
 * NotifyCatalogApplicationImpl.
 */
public interface NotifyCatalogApplication {

	/**
	 * Removal declares only SoluminaApplicationException, with no validation failure.
	 */
	public List<ProcessingMessage> removeNotifyCatalogs(NotifyCatalog[] notifyCatalogs)
			throws SoluminaApplicationException;

	/**
	 * Unlike removal, saving can also fail validation.
	 */
	public List<ProcessingMessage> saveNotifyCatalogs(NotifyCatalog[] notifyCatalogs)
			throws ValidationException, SoluminaApplicationException;
}
