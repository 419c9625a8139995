package com.alvotor.solumina.admin.bis;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.integration.common.BaseWSMessageEndpoint;
import com.alvotor.solumina.integration.common.SoluminaMessageListener;
import com.alvotor.solumina.integration.common.WebServiceInterface;
import com.alvotor.solumina.sfbis.domain.DestinationDefinition;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;
import com.alvotor.solumina.sfbis.domain.ServiceDestDefinition;
import com.alvotor.solumina.sffnd.domain.GlobalConfigInterface;
import com.alvotor.solumina.sffnd.domain.GlobalConfiguration;
import com.alvotor.solumina.sffnd.domain.GlobalConfigurationId;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.jms.MessageListener;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.springframework.beans.DirectFieldAccessor;
import org.springframework.ws.soap.security.wss4j.Wss4jSecurityInterceptor;

/**
 * The BIS administration service of the admin console. The service, service destination and
 * destination definitions are kept in the SFBIS_* tables, the global configuration in
 * SFFND_GLOBAL_CONFIGURATION and the integration users in SFCORE_USER / SFFND_USER, all through
 * JDBC; creating and removing a service runs the SFBIS stored procedures through
 * {@link BISAdminUtils}. Security settings are applied to the WSS4J interceptor beans of the
 * running context, and test messages are handed straight to the inbound listener or endpoint
 * bean of a service.
 */
public class BISAdminServiceImpl extends JdbcDaoSupport implements BISAdminService {

	private static final Log logger = LogFactory.getLog(BISAdminServiceImpl.class);

	/** Index of the JMS message listener bean name in an entry of {@link #getInboundservicebeans()}. */
	private static final int LISTENER_BEAN_INDEX = 0;

	/** Index of the web service endpoint bean name in an entry of {@link #getInboundservicebeans()}. */
	private static final int ENDPOINT_BEAN_INDEX = 1;

	private static final String YES = "Y";

	private static final String NO = "N";

	/**
	 * The trailing space matters because a WHERE or ORDER BY clause is appended directly to this
	 * text.
	 */
	private static final String SELECT_GLOBAL_CONFIGURATION = "SELECT CONFIG_MODULE_NAME, PARAMETER_NAME, PARAMETER_VALUE, PARAMETER_DESC, "
			+ "UPDT_USERID, TIME_STAMP, LAST_ACTION FROM SFFND_GLOBAL_CONFIGURATION ";

	/**
	 * The beans that take the inbound messages of each integration service, keyed by service name:
	 * position 0 holds the name of the service's JMS message listener bean, position 1 the name of
	 * its web service endpoint bean; either is null when the service has none. Read from the
	 * running application context on each call.
	 */
	public static Map<String, String[]> getInboundservicebeans() {
		// A TreeMap so the services come out sorted by name.
		Map<String, String[]> inboundServiceBeans = new TreeMap<String, String[]>();
		for (Map.Entry<String, SoluminaMessageListener> entry : SoluminaServiceLocator
				.getServicesForClass(SoluminaMessageListener.class).entrySet()) {
			// Beans with a null service name are left out. A listener and an endpoint that report
			// the same service name share one entry.
			String serviceName = entry.getValue().getServiceName();
			if (serviceName != null) {
				// When two listener beans report the same service name, the one met later
				// overwrites the earlier name.
				beanNamesOf(inboundServiceBeans, serviceName)[LISTENER_BEAN_INDEX] = entry.getKey();
			}
		}
		for (Map.Entry<String, BaseWSMessageEndpoint> entry : SoluminaServiceLocator
				.getServicesForClass(BaseWSMessageEndpoint.class).entrySet()) {
			String serviceName = entry.getValue().getServiceName();
			if (serviceName != null) {
				beanNamesOf(inboundServiceBeans, serviceName)[ENDPOINT_BEAN_INDEX] = entry.getKey();
			}
		}
		return inboundServiceBeans;
	}

	private static String[] beanNamesOf(Map<String, String[]> inboundServiceBeans, String serviceName) {
		String[] beanNames = inboundServiceBeans.get(serviceName);
		if (beanNames == null) {
			// Two slots, read through LISTENER_BEAN_INDEX and ENDPOINT_BEAN_INDEX; a slot stays
			// null until a bean of that kind fills it.
			beanNames = new String[2];
			inboundServiceBeans.put(serviceName, beanNames);
		}
		return beanNames;
	}

	/**
	 * Inserts the service through the SFBIS_CREATE_SERVICE_ENTRY procedure, which also sets up its
	 * log tables.
	 */
	@Override
	public void createService(Object bisServiceDef) {
		new BISAdminUtils().createService(bisServiceDef);
	}

	@Override
	public void insertServiceDestDef(Object bisServiceDestDef) {
		ServiceDestDefinition serviceDest = (ServiceDestDefinition) bisServiceDestDef;
		// TIME_STAMP is set by the database function from getTimestampFunction, not bound, so 10
		// columns take 9 placeholders. The parameters below must be added in column order.
		String sql = "INSERT INTO SFBIS_SERVICE_DEST_DEF (SERVICE_NAME, DESTINATION_NAME, COMMUNICATION_MODE, TRANSPORT_OPTION, "
				+ "FAILOVER_FLAG, ENABLED_FLAG, LOGGING_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?)";
		ParameterHolder params = new ParameterHolder();
		params.addParameter(serviceDest.getServiceName());
		params.addParameter(serviceDest.getDestinationName());
		params.addParameter(serviceDest.getCommunicationMode());
		params.addParameter(serviceDest.getTransportOption());
		// toFlag writes null as "N", the same as false.
		params.addParameter(toFlag(serviceDest.getFailoverFlag()));
		params.addParameter(toFlag(serviceDest.getEnabled()));
		params.addParameter(toFlag(serviceDest.getLogging()));
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		insert(sql, params);
	}

	@Override
	public void insertDestinationDef(Object serviceDestDef) {
		DestinationDefinition destination = (DestinationDefinition) serviceDestDef;
		String sql = "INSERT INTO SFBIS_DESTINATION_DEF (DESTINATION_NAME, URI, DESCRIPTION, REF1, REF2, REF3, REF4, REF5, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?)";
		ParameterHolder params = new ParameterHolder();
		params.addParameter(destination.getDestinationName());
		params.addParameter(destination.getUri());
		// This adds the seven values DESCRIPTION, REF1 to REF5 and UPDT_USERID, so it must sit
		// between URI and LAST_ACTION.
		addDestinationValues(params, destination);
		params.addParameter("INSERTED");
		insert(sql, params);
	}

	@Override
	public void updateServiceDef(Object bisServiceDef) {
		ServiceDefinition service = (ServiceDefinition) bisServiceDef;
		// SERVICE_NAME is the key and is not changed; it is bound last, as the twelfth parameter.
		// The returned row count is not checked here.
		String sql = "UPDATE SFBIS_SERVICE_DEF SET DIRECTION_INDICATOR = ?, ENABLED_FLAG = ?, REPLY_ENABLED_FLAG = ?, LOGGING_FLAG = ?, "
				+ "QUEUE_NAME = ?, REPLY_QUEUE_NAME = ?, CONCURRENT_CONSUMERS = ?, SOLUMINA_REF_TABLE_NAME = ?, DESCRIPTION = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE SERVICE_NAME = ?";
		ParameterHolder params = new ParameterHolder();
		params.addParameter(service.getDirectionIndicator());
		params.addParameter(toFlag(service.getEnabledFlag()));
		params.addParameter(toFlag(service.getReplyEnabledFlag()));
		params.addParameter(toFlag(service.getLoggingFlag()));
		params.addParameter(service.getQueueName());
		params.addParameter(service.getReplyQueueName());
		params.addParameter(service.getConcurrentConsumers());
		params.addParameter(service.getSoluminaRefTableName());
		params.addParameter(service.getDescription());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(service.getServiceName());
		update(sql, params);
	}

	@Override
	public void updateServiceDestDef(Object bisServiceDestDef) {
		ServiceDestDefinition serviceDest = (ServiceDestDefinition) bisServiceDestDef;
		// The service and destination names form the key; they are bound last, in the order of the
		// WHERE clause.
		String sql = "UPDATE SFBIS_SERVICE_DEST_DEF SET COMMUNICATION_MODE = ?, TRANSPORT_OPTION = ?, FAILOVER_FLAG = ?, ENABLED_FLAG = ?, "
				+ "LOGGING_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE SERVICE_NAME = ? AND DESTINATION_NAME = ?";
		ParameterHolder params = new ParameterHolder();
		params.addParameter(serviceDest.getCommunicationMode());
		params.addParameter(serviceDest.getTransportOption());
		params.addParameter(toFlag(serviceDest.getFailoverFlag()));
		params.addParameter(toFlag(serviceDest.getEnabled()));
		params.addParameter(toFlag(serviceDest.getLogging()));
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(serviceDest.getServiceName());
		params.addParameter(serviceDest.getDestinationName());
		update(sql, params);
	}

	@Override
	public void updateDestinationDef(Object bisServiceDestDef) {
		DestinationDefinition destination = (DestinationDefinition) bisServiceDestDef;
		// The current name and URI are passed as the old key, so this cannot rename a destination;
		// a rename goes through replaceDestinationDef.
		replaceDestinationDef(destination, destination.getDestinationName(), destination.getUri());
	}

	/**
	 * Writes the destination over the row stored under the old name and URI, so its key may
	 * change.
	 *
	 * @param oldTransport the destination name the row is stored under
	 * @param transportDef the URI the row is stored under
	 */
	@Override
	public void replaceDestinationDef(Object bisServiceDestDef, String oldTransport, String transportDef) {
		DestinationDefinition destination = (DestinationDefinition) bisServiceDestDef;
		// SET takes the new values from the object and WHERE the old name and URI. The ten SET
		// parameters come first, then the two key values.
		String sql = "UPDATE SFBIS_DESTINATION_DEF SET DESTINATION_NAME = ?, URI = ?, DESCRIPTION = ?, REF1 = ?, REF2 = ?, REF3 = ?, "
				+ "REF4 = ?, REF5 = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE DESTINATION_NAME = ? AND URI = ?";
		ParameterHolder params = new ParameterHolder();
		params.addParameter(destination.getDestinationName());
		params.addParameter(destination.getUri());
		addDestinationValues(params, destination);
		params.addParameter("UPDATED");
		params.addParameter(oldTransport);
		params.addParameter(transportDef);
		update(sql, params);
	}

	/**
	 * The database refuses the delete (DataIntegrityViolationException) while other BIS rows
	 * refer to the service destination.
	 */
	@Override
	public void deleteServiceDestDef(Object bisServiceDestDef) {
		ServiceDestDefinition serviceDest = (ServiceDestDefinition) bisServiceDestDef;
		ParameterHolder params = new ParameterHolder();
		params.addParameter(serviceDest.getServiceName());
		params.addParameter(serviceDest.getDestinationName());
		delete("DELETE FROM SFBIS_SERVICE_DEST_DEF WHERE SERVICE_NAME = ? AND DESTINATION_NAME = ?", params);
	}

	@Override
	public void deleteDestinationDef(Object cmlassDef) {
		DestinationDefinition destination = (DestinationDefinition) cmlassDef;
		ParameterHolder params = new ParameterHolder();
		params.addParameter(destination.getDestinationName());
		params.addParameter(destination.getUri());
		// A destination is keyed by name and URI together, so both must match the stored row.
		delete("DELETE FROM SFBIS_DESTINATION_DEF WHERE DESTINATION_NAME = ? AND URI = ?", params);
	}

	/**
	 * Removes the service through the SFBIS_REMOVE_SERVICE_ENTRY procedure.
	 */
	@Override
	public void removeService(final String serviceName) {
		new BISAdminUtils().removeService(serviceName);
	}

	@Override
	public GlobalConfigInterface[] getGlobalConfigs() {
		// Entries come back ordered by module, then by parameter name.
		return toGlobalConfigs(queryForList(SELECT_GLOBAL_CONFIGURATION + "ORDER BY CONFIG_MODULE_NAME, PARAMETER_NAME",
				new ParameterHolder()));
	}

	@Override
	public GlobalConfigInterface[] getGlobalConfigs(String classType, String fieldId) {
		ParameterHolder params = new ParameterHolder();
		params.addParameter(classType);
		params.addParameter(fieldId);
		return toGlobalConfigs(queryForList(SELECT_GLOBAL_CONFIGURATION + "WHERE CONFIG_MODULE_NAME = ? AND PARAMETER_NAME = ?", params));
	}

	/**
	 * @return the value, or null when there is no such entry
	 */
	@Override
	public String getGlobalConfigValue(String classType, String fieldId) {
		GlobalConfigInterface[] configs = getGlobalConfigs(classType, fieldId);
		// When several rows match, only the first is used.
		return configs.length > 0 ? configs[0].getParameterValue() : null;
	}

	/**
	 * Stores the value of the given entry (a {@link GlobalConfigInterface}).
	 */
	@Override
	public void updateGlobalConfiguration(Object def) {
		GlobalConfigInterface config = (GlobalConfigInterface) def;
		// Only the value and the audit columns change; PARAMETER_DESC keeps its stored text.
		String sql = "UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CONFIG_MODULE_NAME = ? AND PARAMETER_NAME = ?";
		ParameterHolder params = new ParameterHolder();
		params.addParameter(config.getParameterValue());
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(config.getConfigModuleName());
		params.addParameter(config.getParameterName());
		update(sql, params);
	}

	/**
	 * Stores the password of the sfcore user, adding the user when it does not exist yet. The
	 * password is kept as given, since {@link #getSfcoreUserPassword(String)} hands it to the WSS4J
	 * interceptors.
	 */
	@Override
	public void saveSfcoreUser(String sffndUser, String askHimToResetPassword) {
		ParameterHolder params = new ParameterHolder();
		// The update binds the password first and the user id second; the insert below binds them
		// in the opposite order.
		params.addParameter(askHimToResetPassword);
		params.addParameter(sffndUser);
		// A row count of 0 means no such user, so the user is inserted with the password.
		if (update("UPDATE SFCORE_USER SET PASSWORD = ? WHERE USERID = ?", params) == 0) {
			ParameterHolder insertParams = new ParameterHolder();
			insertParams.addParameter(sffndUser);
			insertParams.addParameter(askHimToResetPassword);
			insert("INSERT INTO SFCORE_USER (USERID, PASSWORD) VALUES (?, ?)", insertParams);
		}
	}

	@Override
	public void deleteSffndUser(String sffndUser) {
		ParameterHolder params = new ParameterHolder();
		params.addParameter(sffndUser);
		// Only the SFFND_USER row is removed; the SFCORE_USER row written by saveSfcoreUser stays.
		delete("DELETE FROM SFFND_USER WHERE USERID = ?", params);
	}

	/**
	 * @return the stored password, or null when the user does not exist
	 */
	@Override
	public String getSfcoreUserPassword(String username) {
		ParameterHolder params = new ParameterHolder();
		params.addParameter(username);
		List<?> rows = queryForList("SELECT PASSWORD FROM SFCORE_USER WHERE USERID = ?", params);
		// Each row is read as a map keyed by column name, and only the first row is used.
		return rows.isEmpty() ? null : (String) ((Map<?, ?>) rows.get(0)).get("PASSWORD");
	}

	/**
	 * True when the Autotime integration service bean is present and enabled.
	 */
	@Override
	public boolean isAutotimeEnabled() {
		Object autotime = findBean("autotimeIntegrationService");
		// findBean gives null for a missing bean, which fails instanceof, so a missing bean reads
		// as disabled.
		return autotime instanceof WebServiceInterface && ((WebServiceInterface) autotime).isEnabled();
	}

	/**
	 * Sets the user name and password the named WSS4J interceptor bean secures its messages with.
	 */
	@Override
	public void updateWss4jSecurityInterceptorBean(final String webServiceName, String action, String passwordType) {
		Object bean = findBean(webServiceName);
		// A missing bean gives null, so a missing bean and a bean of another type both end in this
		// exception.
		if (!(bean instanceof Wss4jSecurityInterceptor)) {
			throw new IllegalArgumentException("No WSS4J security interceptor bean named " + webServiceName);
		}
		Wss4jSecurityInterceptor interceptor = (Wss4jSecurityInterceptor) bean;
		// The value passed as action becomes the securement user name and passwordType the
		// password. Only the live bean changes; nothing is written to the database.
		interceptor.setSecurementUsername(action);
		interceptor.setSecurementPassword(passwordType);
	}

	/**
	 * True when the WSS4J validation interceptor checks inbound messages for a security token.
	 */
	@Override
	public boolean validateInboundWS() {
		Object bean = findBean(WSS_VALIDATION_BEAN_NAME);
		if (!(bean instanceof Wss4jSecurityInterceptor)) {
			return false;
		}
		// The interceptor offers no getter, so the configured actions are read from its field.
		Object actions = new DirectFieldAccessor(bean).getPropertyValue("validationActions");
		// Blank actions, or NO_SECURITY in any case and with surrounding spaces, count as no
		// inbound check.
		return actions != null && StringUtils.isNotBlank(actions.toString())
				&& !StringUtils.equalsIgnoreCase(actions.toString().trim(), NO_SECURITY);
	}

	/**
	 * Switches the inbound WS-Security check of the running context on (username token) or off,
	 * on the WSS4J validation interceptor bean.
	 *
	 * @return false when the context has no validation interceptor
	 */
	@Override
	public boolean setInboundWSSecurity(boolean enableFlag) {
		Object bean = findBean(WSS_VALIDATION_BEAN_NAME);
		if (!(bean instanceof Wss4jSecurityInterceptor)) {
			return false;
		}
		((Wss4jSecurityInterceptor) bean).setValidationActions(enableFlag ? USERNAME_TOKEN : NO_SECURITY);
		return true;
	}

	/**
	 * Hands the message to the JMS listener bean of the service as a text message, as if it had
	 * arrived on the service's queue.
	 *
	 * @param queueName the name of the inbound service
	 */
	@Override
	public void injectInboundJMSMessage(final String queueName, final String message) throws Throwable {
		String[] beanNames = getInboundservicebeans().get(queueName);
		// A service with no entry and a service with no listener bean both end in the exception
		// below.
		Object listener = beanNames == null || beanNames[LISTENER_BEAN_INDEX] == null ? null
				: findBean(beanNames[LISTENER_BEAN_INDEX]);
		if (!(listener instanceof MessageListener)) {
			throw new IllegalArgumentException("No inbound JMS listener for service " + queueName);
		}
		ActiveMQTextMessage textMessage = new ActiveMQTextMessage();
		textMessage.setText(message);
		// The millisecond clock makes the ids of successive test messages differ, but two messages
		// within the same millisecond get the same id.
		textMessage.setJMSMessageID("ID:BIS-ADMIN-TEST-" + System.currentTimeMillis());
		textMessage.setJMSTimestamp(new Date().getTime());
		// onMessage runs on the calling thread, so an unchecked exception from the listener
		// reaches the caller.
		logger.info("Injecting a test message into inbound service " + queueName);
		((MessageListener) listener).onMessage(textMessage);
	}

	/**
	 * Hands the message to the web service endpoint bean of the service; the text is the payload
	 * document, or a SOAP envelope whose body holds it.
	 *
	 * @param wsdlLocation the name of the inbound service
	 */
	@Override
	public void injectInboundWSMessage(String wsdlLocation, String soapMsg) throws Throwable {
		String[] beanNames = getInboundservicebeans().get(wsdlLocation);
		Object endpoint = beanNames == null || beanNames[ENDPOINT_BEAN_INDEX] == null ? null
				: findBean(beanNames[ENDPOINT_BEAN_INDEX]);
		if (!(endpoint instanceof BaseWSMessageEndpoint)) {
			throw new IllegalArgumentException("No inbound web service endpoint for service " + wsdlLocation);
		}
		// The text is parsed before the endpoint is called, so text that is not well formed XML
		// throws here and the endpoint is never reached.
		logger.info("Injecting a test web service message into inbound service " + wsdlLocation);
		((BaseWSMessageEndpoint) endpoint).invokeInternal(toPayload(XmlObject.Factory.parse(soapMsg)));
	}

	/**
	 * The body content of a SOAP envelope, or the document itself when it is no envelope.
	 */
	private static XmlObject toPayload(XmlObject document) throws Exception {
		XmlCursor cursor = document.newCursor();
		try {
			// Moves from the document to its root element. Only local names are compared, so
			// Envelope and Body match in any namespace.
			cursor.toFirstChild();
			if (!"Envelope".equals(cursor.getName().getLocalPart())) {
				return document;
			}
			cursor.toFirstChild();
			// Elements ahead of Body, such as a Header, are skipped. An Envelope with no children
			// leaves the cursor on Envelope itself, which has no sibling, so it ends in this
			// exception.
			while (!"Body".equals(cursor.getName().getLocalPart())) {
				if (!cursor.toNextSibling()) {
					throw new IllegalArgumentException("The SOAP envelope has no body");
				}
			}
			// Only the first element inside Body is taken; any later siblings are ignored.
			if (!cursor.toFirstChild()) {
				throw new IllegalArgumentException("The SOAP body is empty");
			}
			// Parsed again from the DOM node so the endpoint gets the body element as a document
			// of its own.
			return XmlObject.Factory.parse(cursor.getDomNode());
		} finally {
			// Runs on every return and throw, so the cursor is always disposed.
			cursor.dispose();
		}
	}

	private static Object findBean(String beanName) {
		try {
			return SoluminaServiceLocator.getBean(beanName);
		} catch (RuntimeException e) {
			logger.debug("No bean " + beanName + ": " + e.getMessage());
			return null;
		}
	}

	private static String toFlag(Boolean flag) {
		// Only Boolean.TRUE gives "Y"; null and false give "N".
		return Boolean.TRUE.equals(flag) ? YES : NO;
	}

	/**
	 * Adds description, REF1 to REF5 and the updating user, in that order.
	 */
	private static void addDestinationValues(ParameterHolder params, DestinationDefinition destination) {
		params.addParameter(destination.getDescription());
		params.addParameter(destination.getRef1());
		params.addParameter(destination.getRef2());
		params.addParameter(destination.getRef3());
		params.addParameter(destination.getRef4());
		params.addParameter(destination.getRef5());
		params.addParameter(ContextUtil.getUsername());
	}

	private static GlobalConfigInterface[] toGlobalConfigs(List<?> rows) {
		// Rows keep the order of the query. An empty list gives an empty array, never null.
		GlobalConfigInterface[] configs = new GlobalConfigInterface[rows.size()];
		for (int i = 0; i < configs.length; i++) {
			Map<?, ?> row = (Map<?, ?>) rows.get(i);
			GlobalConfiguration config = new GlobalConfiguration();
			config.setId(new GlobalConfigurationId((String) row.get("CONFIG_MODULE_NAME"), (String) row.get("PARAMETER_NAME")));
			config.setParameterValue((String) row.get("PARAMETER_VALUE"));
			config.setParameterDesc((String) row.get("PARAMETER_DESC"));
			config.setUpdtUserid((String) row.get("UPDT_USERID"));
			config.setTimeStamp((Date) row.get("TIME_STAMP"));
			config.setLastAction((String) row.get("LAST_ACTION"));
			configs[i] = config;
		}
		return configs;
	}
}
