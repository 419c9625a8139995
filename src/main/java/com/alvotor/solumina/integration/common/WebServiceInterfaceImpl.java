package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfbis.domain.Failover;
import com.alvotor.solumina.sfbis.domain.ServiceDef;

import java.io.IOException;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.oxm.xmlbeans.XmlBeansMarshaller;
import org.springframework.ws.client.WebServiceIOException;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;
import org.springframework.ws.transport.http.HttpComponentsMessageSender;

/**
 * The Autotime (time and attendance) web service client (bean autotimeIntegrationService): sends
 * the outbound OAGIS messages of the Autotime services (attendance clocking, work order issue,
 * work order revision delta) as SOAP requests to the URLs of the Autotime destinations
 * ({@link AutotimeURL}), and keeps the attendance messages that cannot be delivered in
 * SFBIS_FAILOVER (external entity AUTOTIME, "MESSAGE PENDING") for the failover recovery run,
 * which hands them back through {@link #processFailoverMessage(Map)}.
 * <p>
 * While attendance messages are pending, new attendance messages join the queue behind them so
 * that a user's clockings reach Autotime in order. The service is disabled until enabled; the
 * senders then use their normal JMS transport. The transport option of a service ("HTTP",
 * "JMS" or "HTTP_JMS") decides whether the message goes to Autotime, to the JMS destination,
 * or to both.
 */
public class WebServiceInterfaceImpl implements WebServiceInterface {

	private static final Log logger = LogFactory.getLog(WebServiceInterfaceImpl.class);

	/** The external entity of the Autotime failover records, as the recovery DAO reads them. */
	public static final String EXTERNAL_ENTITY = "AUTOTIME";

	public static final String ATTENDANCE_SERVICE = "S_PERSONNEL_CLOCKG_SYNC";

	public static final String WO_ISSUE_SERVICE = "S_WO_ISSUE";

	public static final String WO_REVISION_DELTA_SERVICE = "S_WO_REVISION_DELTA";

	public static final String TRANSPORT_HTTP = "HTTP";

	public static final String TRANSPORT_JMS = "JMS";

	public static final String TRANSPORT_HTTP_JMS = "HTTP_JMS";

	/** The key of the transport setting of a service in the transport options. */
	public static final String TRANSPORT_KEY = "TRANSPORT";

	private boolean enabled = false;

	/**
	 * Volatile because sender threads set it in queueForFailover and isFailover, while other
	 * threads read it.
	 */
	private volatile boolean failover = false;

	/**
	 * Timeouts are in milliseconds and go to HttpComponentsMessageSender. The setters drop the
	 * template so the next send builds one with the new values.
	 */
	private int wsRequestTimeout = 60000;

	private int wsReadTimeout = 60000;

	private int wsMaxConnectionsPerHost = 20;

	private WebServiceTemplate webServiceTemplate;

	private Marshaller marshaller;

	private Unmarshaller unmarshaller;

	private ClientInterceptor[] clientInterceptor;

	private AutotimeURL autotimeURL;

	private FailoverLogger failoverLogger;

	private Map<String, String> communicationSettings = new HashMap<String, String>();

	private Map<String, String> transportOptions = new HashMap<String, String>();

	/**
	 * Sends the message of the service to Autotime, unless the service's transport is JMS only,
	 * and returns that transport option, so the sender knows whether to send it on its JMS
	 * destination too. An attendance message that cannot be delivered (Autotime not reachable)
	 * is queued for failover and counts as handled; other errors are thrown.
	 * 
	 * @param message
	 *            the name of the service (S_PERSONNEL_CLOCKG_SYNC, S_WO_ISSUE, ...), as the senders
	 *            pass it
	 * @param messageId
	 *            the text of the outbound message, as the senders pass it
	 */
	@Override
	public String sendRequest(String message, String messageId) {
		String serviceName = message;
		String messageText = messageId;
		String transportOption = getTransportOption(serviceName, TRANSPORT_KEY);
		// JMS only: nothing goes to Autotime, and the returned option tells the sender to use its
		// JMS destination alone.
		if (TRANSPORT_JMS.equals(transportOption)) {
			return transportOption;
		}

		String user = ContextUtil.getUsername();
		// With a failover logger, isFailover asks it for pending records on every attendance
		// message.
		if (ATTENDANCE_SERVICE.equals(serviceName) && isFailover()) {
			// clockings must reach Autotime in order: queue behind the pending ones
			queueForFailover(serviceName, messageText, user, null);
			return transportOption;
		}

		// Declared outside the try so the log line can name the URL; it stays null when the URL
		// lookup itself failed.
		String url = null;
		try {
			url = getServiceUrl(serviceName, user, false);
			send(url, messageText);
		} catch (RuntimeException e) {
			// Only attendance messages are queued; a failed work order message is thrown to the
			// sender even on a connection error. The CONNECTION_ERROR text thrown by getServiceUrl
			// counts as a connection error, so a missing attendance URL also queues the message.
			if (ATTENDANCE_SERVICE.equals(serviceName) && isConnectionError(e)) {
				logger.error("Autotime not reachable at " + url + ", message queued for failover: " + e.getMessage());
				queueForFailover(serviceName, messageText, user, e);
			} else {
				throw e;
			}
		}
		return transportOption;
	}

	/**
	 * Sends one pending failover message again (a row of SFBIS_FAILOVER: TRANSACTION_ID,
	 * SERVICE_NAME, MESSAGE_TEXT, REF1..REF5). A failure is thrown; the caller tells a connection
	 * failure (retried later) from others by the text CONNECTION_ERROR or the cause.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void processFailoverMessage(Map<String, String> messageRef) throws SQLException {
		// Read through the raw type so a MESSAGE_TEXT value that is a Clob rather than a String
		// reaches textOf.
		Map row = messageRef;
		String serviceName = (String) row.get("SERVICE_NAME");
		// REF2 holds the user written by queueForFailover, so the resend picks an attendance URL
		// for the same user.
		String user = (String) row.get("REF2");
		String messageText = textOf(row.get("MESSAGE_TEXT"));
		if (StringUtils.isEmpty(messageText)) {
			throw new IllegalArgumentException("Failover record " + row.get("TRANSACTION_ID") + " has no message text");
		}
		String url = getServiceUrl(serviceName, user, true);
		if (StringUtils.isEmpty(url)) {
			// The CONNECTION_ERROR prefix makes the recovery run treat this as a connection
			// failure and try again later.
			throw new IllegalStateException("CONNECTION_ERROR: no reachable Autotime URL for " + serviceName);
		}
		send(url, messageText);
	}

	/**
	 * Reads the Autotime URLs again and builds a new client with the current timeouts and
	 * connection limit.
	 */
	@Override
	public synchronized void reinitialize() {
		AutotimeURL urls = getAutotimeURL();
		if (urls != null) {
			urls.initialize();
		}
		// Built after the URLs are read again, because createWebServiceTemplate takes the per-host
		// limits from the current URLs.
		webServiceTemplate = createWebServiceTemplate();
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * True while Autotime messages wait in failover; it follows the pending records when the
	 * failover logger is there, so the recovery run stops once they are all sent.
	 */
	@Override
	public boolean isFailover() {
		if (failoverLogger != null) {
			try {
				failover = failoverLogger.pendingMessageExists(EXTERNAL_ENTITY);
			} catch (RuntimeException e) {
				logger.warn("Cannot read the pending Autotime failover messages: " + e.getMessage());
			}
		}
		// When there is no logger or its read fails, the last known value is returned.
		return failover;
	}

	@Override
	public void setFailover(boolean failover) {
		this.failover = failover;
	}

	@Override
	public int getWsRequestTimeout() {
		return wsRequestTimeout;
	}

	@Override
	public synchronized void setWsRequestTimeout(int wsRequestTimeout) {
		this.wsRequestTimeout = wsRequestTimeout;
		// Dropped rather than rebuilt; getWebServiceTemplate builds a new one on the next send.
		webServiceTemplate = null;
	}

	@Override
	public synchronized void setWsReadTimeout(int wsReadTimeout) {
		this.wsReadTimeout = wsReadTimeout;
		webServiceTemplate = null;
	}

	@Override
	public synchronized void setWsMaxConnectionsPerHost(int wsMaxConnectionsPerHost) {
		this.wsMaxConnectionsPerHost = wsMaxConnectionsPerHost;
		webServiceTemplate = null;
	}

	@Override
	public String getCommunicationMode(String setting, String defaultString) {
		String value = communicationSettings.get(setting);
		return StringUtils.isEmpty(value) ? defaultString : value;
	}

	/**
	 * The option set for "identifier.key", else for the identifier alone, else HTTP.
	 */
	@Override
	public String getTransportOption(String identifier, String key) {
		String value = transportOptions.get(identifier + "." + key);
		if (StringUtils.isEmpty(value)) {
			value = transportOptions.get(identifier);
		}
		// Upper case so "jms" or "http_jms" match the constants; an empty value counts as unset.
		// E.g. for S_WO_ISSUE, "S_WO_ISSUE.TRANSPORT" wins over "S_WO_ISSUE".
		return StringUtils.isEmpty(value) ? TRANSPORT_HTTP : value.toUpperCase();
	}

	@Override
	public synchronized WebServiceTemplate getWebServiceTemplate() {
		if (webServiceTemplate == null) {
			webServiceTemplate = createWebServiceTemplate();
		}
		return webServiceTemplate;
	}

	public void setWebServiceTemplate(WebServiceTemplate webServiceTemplate) {
		this.webServiceTemplate = webServiceTemplate;
	}

	@Override
	public synchronized Marshaller getMarshaller() {
		if (marshaller == null) {
			marshaller = new XmlBeansMarshaller();
		}
		return marshaller;
	}

	public void setMarshaller(Marshaller marshaller) {
		this.marshaller = marshaller;
	}

	@Override
	public synchronized Unmarshaller getUnmarshaller() {
		if (unmarshaller == null) {
			Marshaller m = getMarshaller();
			// XmlBeansMarshaller is also an Unmarshaller, so by default one instance does both.
			unmarshaller = (m instanceof Unmarshaller) ? (Unmarshaller) m : new XmlBeansMarshaller();
		}
		return unmarshaller;
	}

	public void setUnmarshaller(Unmarshaller unmarshaller) {
		this.unmarshaller = unmarshaller;
	}

	@Override
	public ClientInterceptor[] getClientInterceptor() {
		return clientInterceptor;
	}

	public void setClientInterceptor(ClientInterceptor[] clientInterceptor) {
		this.clientInterceptor = clientInterceptor;
	}

	/**
	 * The Autotime URLs (bean autotimeURL); taken from the context when first needed rather than
	 * injected, since building them reads the destinations from the database.
	 */
	public synchronized AutotimeURL getAutotimeURL() {
		if (autotimeURL == null) {
			try {
				autotimeURL = SoluminaServiceLocator.locateService(AutotimeURL.class);
			} catch (RuntimeException e) {
				logger.warn("No Autotime URLs: " + e.getMessage());
			}
		}
		return autotimeURL;
	}

	public FailoverLogger getFailoverLogger() {
		return failoverLogger;
	}

	public void setFailoverLogger(FailoverLogger failoverLogger) {
		this.failoverLogger = failoverLogger;
	}

	/**
	 * Communication settings by name, read by getCommunicationMode.
	 */
	public void setCommunicationSettings(Map<String, String> communicationSettings) {
		this.communicationSettings = (communicationSettings == null) ? new HashMap<String, String>() : communicationSettings;
	}

	/**
	 * Transport options ("HTTP", "JMS", "HTTP_JMS") by service name, or by "service.key".
	 */
	public void setTransportOptions(Map<String, String> transportOptions) {
		this.transportOptions = (transportOptions == null) ? new HashMap<String, String>() : transportOptions;
	}

	/**
	 * The Autotime URL of the service. Attendance URLs are spread by the user; on a resend only
	 * a URL that answers is taken.
	 */
	protected String getServiceUrl(String serviceName, String user, boolean checkReachable) {
		AutotimeURL urls = getAutotimeURL();
		if (urls == null) {
			throw new IllegalStateException("CONNECTION_ERROR: the Autotime URLs are not available");
		}
		// A message without a user goes under SOLUMINA-IC, the same default that queueForFailover
		// writes to REF2.
		String xid = StringUtils.defaultString(user, "SOLUMINA-IC");
		String url;
		if (WO_ISSUE_SERVICE.equals(serviceName)) {
			url = urls.getWorkOrderIssueInterfaceURL();
		} else if (WO_REVISION_DELTA_SERVICE.equals(serviceName)) {
			url = urls.getWorkOrderRevisionDeltaInterfaceURL();
		} else if (checkReachable) {
			url = urls.getValidAttendanceInterfaceUrl(xid, null);
		} else {
			url = urls.getAttendanceInterfaceUrl(xid);
		}
		if (StringUtils.isEmpty(url)) {
			throw new IllegalStateException("CONNECTION_ERROR: no Autotime URL for " + serviceName);
		}
		return url;
	}

	/**
	 * Sends the message text as the body of a SOAP request to the URL and waits for the answer.
	 */
	protected Object send(String url, String messageText) {
		XmlObject request;
		try {
			request = XmlObject.Factory.parse(messageText);
		} catch (XmlException e) {
			throw new IllegalArgumentException("The Autotime message is not XML: " + e.getMessage(), e);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Sending to Autotime at " + url);
		}
		// Goes through getWebServiceTemplate so a template dropped by a setter is rebuilt first.
		return getWebServiceTemplate().marshalSendAndReceive(url, request);
	}

	/**
	 * Keeps the message in SFBIS_FAILOVER as pending for the recovery run: REF1 the failure,
	 * REF2 the user (one recovery worker per user).
	 */
	protected void queueForFailover(String serviceName, String messageText, String user, Throwable cause) {
		if (failoverLogger == null) {
			throw new IllegalStateException("CONNECTION_ERROR: Autotime not reachable and no failover logger to keep the message", cause);
		}
		Failover record = new Failover();
		ServiceDef service = new ServiceDef();
		service.setServiceName(serviceName);
		record.setServiceDefinition(service);
		record.setExternalEntity(EXTERNAL_ENTITY);
		record.setTransactionStatus("MESSAGE PENDING");
		// A random UUID in upper case, 36 characters with hyphens.
		record.setMessageId(UUID.randomUUID().toString().toUpperCase());
		record.setMessageDate(new Date());
		record.setMessageTextString(messageText);
		if (cause != null) {
			// String.valueOf turns a null message into "null"; left keeps at most its first 255
			// characters.
			record.setRef1(StringUtils.left(String.valueOf(cause.getMessage()), 255));
		}
		record.setRef2(StringUtils.defaultString(user, "SOLUMINA-IC"));
		failoverLogger.insertFailover(record);
		// Set at once so the next attendance message queues behind this one.
		failover = true;
	}

	/**
	 * Transport failures, which a later resend may get through.
	 */
	protected boolean isConnectionError(Throwable t) {
		for (Throwable c = t; c != null; c = c.getCause()) {
			if (c instanceof WebServiceIOException || c instanceof IOException
					|| (c.getMessage() != null && c.getMessage().contains("CONNECTION_ERROR"))) {
				return true;
			}
			// Stops on a cause that refers to itself, which would otherwise loop forever.
			if (c.getCause() == c) {
				break;
			}
		}
		return false;
	}

	/**
	 * A new template sending through Apache HttpClient with the current timeouts and connection
	 * limit.
	 */
	protected WebServiceTemplate createWebServiceTemplate() {
		WebServiceTemplate template = new WebServiceTemplate();
		template.setMarshaller(getMarshaller());
		template.setUnmarshaller(getUnmarshaller());
		if (clientInterceptor != null) {
			template.setInterceptors(clientInterceptor);
		}
		HttpComponentsMessageSender sender = new HttpComponentsMessageSender();
		sender.setConnectionTimeout(wsRequestTimeout);
		sender.setReadTimeout(wsReadTimeout);
		// The total is twice the per-host limit and at least 2, e.g. 20 per host allows 40
		// connections in all.
		sender.setMaxTotalConnections(Math.max(wsMaxConnectionsPerHost, 1) * 2);
		Map<String, String> perHost = new HashMap<String, String>();
		// Reads the field instead of calling getAutotimeURL, so building a template never triggers
		// the lookup. Only the two work order URLs get an explicit per-host limit.
		AutotimeURL urls = autotimeURL;
		if (urls != null) {
			addHostLimit(perHost, urls.getWorkOrderIssueInterfaceURL());
			addHostLimit(perHost, urls.getWorkOrderRevisionDeltaInterfaceURL());
		}
		if (!perHost.isEmpty()) {
			try {
				sender.setMaxConnectionsPerHost(perHost);
			} catch (Exception e) {
				logger.warn("Cannot limit the Autotime connections per host: " + e.getMessage());
			}
		}
		try {
			// Called here because the sender is created in code, not by the Spring container.
			sender.afterPropertiesSet();
		} catch (Exception e) {
			throw new IllegalStateException("Cannot build the Autotime message sender", e);
		}
		template.setMessageSender(sender);
		return template;
	}

	private void addHostLimit(Map<String, String> perHost, String url) {
		if (StringUtils.isNotEmpty(url)) {
			perHost.put(url, String.valueOf(Math.max(wsMaxConnectionsPerHost, 1)));
		}
	}

	private String textOf(Object value) throws SQLException {
		if (value instanceof Clob) {
			Clob clob = (Clob) value;
			// Clob positions start at 1; the cast caps the text at Integer.MAX_VALUE characters.
			return clob.getSubString(1, (int) clob.length());
		}
		return (value == null) ? null : value.toString();
	}
}
