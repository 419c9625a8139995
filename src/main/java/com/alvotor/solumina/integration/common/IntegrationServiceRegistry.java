package com.alvotor.solumina.integration.common;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.event.ExtensionRegistry;
import com.alvotor.common.event.SoluminaEventListener;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.solumina.ISoluminaLifecycleListener;
import com.alvotor.common.util.ThreadUtils;
import com.alvotor.solumina.bis.BISAdminService;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.sfbis.dao.ServiceDefinitionDao;
import com.alvotor.solumina.sfbis.domain.ServiceDef;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.Queue;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.jdbc.datasource.TransactionUtils;
import org.springframework.jms.listener.AbstractMessageListenerContainer;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;
import org.springframework.ws.soap.security.wss4j.Wss4jSecurityInterceptor;

/**
 * Perform registration and lifecycle for {@link SoluminaMessageListener}, {@link SoluminaIntegrationEventListener} and
 * {@link BaseWSMessageEndpoint} <br>
 * 
 * <ul>
 * <li>Obtain InboundMessageListeners and OutboundEventListeners from Spring context.
 * <li>When spring starts, this bean will be initialized and registered as ApplicationListener listening for
 * ContextRefreshedEvent. <br>
 * After ContextRefreshedEvent is generated from Spring, the events and listeners will be initialized and registered to
 * activeMQ. <br>
 * 
 */
public class IntegrationServiceRegistry implements ApplicationContextAware, ISoluminaLifecycleListener,
        ApplicationListener<ContextRefreshedEvent> {

    /** Message when inbound integration service was started */
    public static final String INBOUND_INTEGRATION_PROCESS_STARTED = "INBOUND_INTEGRATION_PROCESS_STARTED";
    /** Message when the outbound integration service was started */
    public static final String OUTBOUND_INTEGRATION_PROCESS_STARTED = "OUTBOUND_INTEGRATION_PROCESS_STARTED";

    /**
     * Only the log is named; per-service outcomes (skipped, missing record, empty queue name, JMS
     * failures) are reported here rather than thrown, so a bad service never stops the others from
     * registering.
     */
    private Log logger = LogFactory.getLog(getClass());

    /** List of inbound message listeners */
    private List inboundMessageListeners;

    /** The list of outbound event listeners */
    private List outboundEventListeners;

    /**
     * The list of message listener containers that are used to initialize and destroy the message listeners that are
     * registered with the registry.
     */
    private List<AbstractMessageListenerContainer> listenerContainers;

    /** The list of web services endpoints that are managed by this registry */
    private List webServiceEndpoints;

    /** The JMS connection factory to be used */
    private ConnectionFactory connectionFactory;

    /** The application context being used */
    private ApplicationContext applicationContext;

    /** JMS connection used by this registry */
    private Connection connection;

    /** Database access */
    private ServiceDefinitionDao serviceDefinitionDao;

    /** JMS session used by this registry to create queues */
    private Session session;

    /** The event publisher */
    private SoluminaEventPublisher eventPublisher;

    /** The message listener container factory being used */
    private MessageListenerContainerFactory messageListenerContainerFactory;

    private PlatformTransactionManager transactionManager;

    private BISAdminService bisAdminService;

    private MessageLogger messageLogger;

    /**
     * @param integrationServiceName
     *            the service name of service
     * @return the integration service with the specific service name
     */
    public IntegrationService getIntegrationService(String integrationServiceName) {
        // Returns null for a null or empty name and for a name no inbound listener carries;
        // callers must handle null in both cases.
        IntegrationService integrationService = null;
        if (integrationServiceName == null || "".equals(integrationServiceName)) {
            return integrationService;
        }
        // Only inbound message listeners are searched; outbound event listeners and web service
        // endpoints are never returned here. The list must be set or filled by registerListeners
        // first, or this throws NullPointerException.
        for (int i = 0; i < inboundMessageListeners.size(); i++) {
            // Every entry is cast to IntegrationService, so an element of another type throws
            // ClassCastException before any name comparison.
            integrationService = (IntegrationService) inboundMessageListeners.get(i);
            // A listener whose service name is null throws NullPointerException here; the first
            // match wins if names repeat.
            if (integrationService.getServiceName().equals(integrationServiceName)) {
                return integrationService;
            }
        }
        return null;
    }

    /**
     * Register any message listeners with the registry so they are started and managed.
     * 
     * Only registers enabled services.
     * 
     */
    protected void registerListeners() {
        // Make sure an error free collection of listeners exist.
        if (inboundMessageListeners == null) {
            // Guards against no listeners being injected, so the loop below sees an empty list
            // instead of failing.
            inboundMessageListeners = new ArrayList<>();
        }
        if (listenerContainers == null) {
            // Containers started below are kept here so cleanUp can shut every one of them down.
            listenerContainers = new ArrayList<>();
        }

        // Make sure the connection factory has an exception listener.
        addConnectionExceptionListeners();

        // Add extension listeners presently registered with this extension.
        addExtensionInboundMessageListeners();

        // Extension listeners were appended just above, so they go through the same database
        // lookup and enable check as injected ones.
        Iterator iterator = inboundMessageListeners.iterator();

        while (iterator.hasNext()) {
            // Every entry must be a SoluminaMessageListener; extension beans of another type throw
            // ClassCastException and stop the whole loop.
            SoluminaMessageListener messageListener = (SoluminaMessageListener) iterator.next();
            if (messageListener.getServiceName() == null) {
                logger.info("Integration Service: " + messageListener.getServiceName() + ": No configuration information found");
                continue;
            }
            // The database record, not the bean, decides whether the service is enabled and which
            // direction it runs.
            IntegrationService integrationService;
            try {
                integrationService = serviceDefinitionDao.selectIntegrationService(messageListener.getServiceName());
            } catch (RuntimeException e) {
                // A record that cannot be read skips this service only, like the other failures.
                logger.error("Integration Service: " + messageListener.getServiceName() + ": its record could not be read: " + e.getMessage());
                continue;
            }
            if (integrationService == null) {
                logger.error("No record for Integration Message Listener: " + messageListener.getServiceName() + " is found in the database.");
                continue;
            }
            // The record is attached even when the service turns out to be disabled, so the
            // listener always sees its stored configuration.
            messageListener.setIntegrationService(integrationService);

            // Only register enabled listeners.
            if (SoluminaMessageListener.class.isInstance(messageListener) && integrationService.isEnabled()) {
                try {
                    Queue queue = null;
                    SoluminaMessageListener soluminaMessageListener = messageListener;
                    boolean isReplyListener = false;
                    // Direction 0 is treated as inbound; any other value takes the outbound
                    // branch.
                    if (integrationService.getDirection() == 0) {
                        // inbound service
                        if (soluminaMessageListener.getQueueName() != null && !"".equals(soluminaMessageListener.getQueueName())) {
                            // Inbound services listen on their own queue; a missing queue name
                            // leaves queue null, so no container is started.
                            queue = session.createQueue(soluminaMessageListener.getQueueName());
                        } else {
                            logger.error("Integration Service: " + integrationService.getServiceName() + " is enabled and queueName is empty");
                        }
                        if (soluminaMessageListener.isReplyEnabled()) {
                            // need to initialize the template for making reply
                            if (soluminaMessageListener.getReplyQueueName() != null && !"".equals(soluminaMessageListener.getReplyQueueName())) {
                                // The reply template is attached even if the inbound queue name
                                // was empty and nothing ends up listening.
                                JmsTemplateImpl replyJmsTemplate = new JmsTemplateImpl();
                                replyJmsTemplate.setConnectionFactory(this.connectionFactory);
                                Queue replyQueue = session.createQueue(soluminaMessageListener.getReplyQueueName());
                                replyJmsTemplate.setDefaultDestination(replyQueue);
                                soluminaMessageListener.setReplyJmsTemplate(replyJmsTemplate);
                            } else {
                                logger.error("Integration Service: " + integrationService.getServiceName() + " reply is enabled and replyQueueName is empty");
                            }
                        }
                    } else {
                        // outbound service
                        if (soluminaMessageListener.isReplyEnabled()) {
                            // only need to listen to the reply queue and not the original queue
                            if (soluminaMessageListener.getReplyQueueName() != null && !"".equals(soluminaMessageListener.getReplyQueueName())) {
                                // Outbound services only get a container when replies are enabled;
                                // without replies they are left unregistered here.
                                queue = session.createQueue(soluminaMessageListener.getReplyQueueName());
                                isReplyListener = true;
                            } else {
                                logger.error("Integration Service: " + integrationService.getServiceName() + " reply is enabled and replyQueueName is empty");
                            }
                        }
                    }

                    // A null queue means a configuration error was already logged, so no container
                    // is created for this service.
                    if (queue != null) {
                        AbstractMessageListenerContainer mlc = this.messageListenerContainerFactory
                                        .getMessageListenerContainer(soluminaMessageListener);
                        mlc.setDestination(queue);
                        // The container must be initialized before it is started, and is added to
                        // the list only once it is running.
                        mlc.initialize();
                        mlc.start();
                        listenerContainers.add(mlc);

                        if (isReplyListener) {
                            logger.info("Registered Solumina Integration Service Reply Listener: " + integrationService.getServiceName() + " receiving reply on "
                                            + ((Queue) mlc.getDestination()).getQueueName());
                        } else {
                            logger.info("Registered Solumina Integration Service Message Listener: " + integrationService.getServiceName() + " receiving message on "
                                            + ((Queue) mlc.getDestination()).getQueueName());
                        }
                    }
                } catch (JMSException e) {
                    // A JMS failure only affects this service; the loop carries on with the next
                    // listener.
                    logger.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Registers all event listeners to the event system
     * 
     * Only registers enabled services.
     */
    protected void registerEvents() {

        // Add extension event listeners contained within this extension.
        addExtensionOutboundEventListeners();

        // addExtensionOutboundEventListeners creates the list if it is null, so iterating here
        // cannot hit a null list.
        Iterator iterator = outboundEventListeners.iterator();

        while (iterator.hasNext()) {
            Object eventListener = iterator.next();

            // Any other object type is skipped without a log entry.
            if ((SoluminaIntegrationEventListener.class.isInstance(eventListener)) || (OutboundIntegrationService.class.isInstance(eventListener))
                            || (IntegrationWSEventListener.class.isInstance(eventListener))) {
                String serviceName = null;
                // All three accepted types must be BusinessIntegrationService, or this cast throws
                // outside the per-service try and ends the loop.
                serviceName = ((BusinessIntegrationService) eventListener).getServiceName();
                if (StringUtils.isNotEmpty(serviceName)) {
                    try {
                        if (SoluminaIntegrationEventListener.class.isInstance(eventListener) || (OutboundIntegrationService.class.isInstance(eventListener))) {
                            IntegrationService integrationService = serviceDefinitionDao.selectIntegrationService(serviceName);
                            if (integrationService == null) {
                                logger.info("Integration Service: " + serviceName + ": No configuration information found");
                                // The continue here and below skips this listener while still
                                // inside the try, so no later setup runs for it.
                                continue;
                            }
                            if (SoluminaIntegrationEventListener.class.isInstance(eventListener)) {
                                ((SoluminaIntegrationEventListener) eventListener).setIntegrationService(integrationService);
                            } else if (OutboundIntegrationService.class.isInstance(eventListener)) {
                                ((OutboundIntegrationService) eventListener).setIntegrationService(integrationService);
                            }
                            // A disabled service keeps its record but gets no JMS template, so it
                            // cannot send.
                            if (integrationService.isEnabled()) {
                                if (StringUtils.isBlank(integrationService.getQueueName())) {
                                    logger.error("Integration Service: " + serviceName + " is enabled and QueueName is empty");
                                    continue;
                                }

                                try {
                                    Queue queue = session.createQueue(integrationService.getQueueName());

                                        // Sends are session-transacted, and the proxy below lets
                                        // them take part in the surrounding Spring transaction.
                                        final JmsTemplateImpl jmsTemplateImpl = new JmsTemplateImpl();
                                    jmsTemplateImpl.setConnectionFactory(this.connectionFactory);
                                    jmsTemplateImpl.setDefaultDestination(queue);
                                    jmsTemplateImpl.setSessionTransacted(true);

                                        // Create a java proxy enabling spring aspect transactions
                                        final JmsTemplate jmsTemplate = (JmsTemplate) TransactionUtils
                                                        .createNewTransactionalProxy(jmsTemplateImpl, this.transactionManager);

                                    if (SoluminaIntegrationEventListener.class.isInstance(eventListener)) {
                                        ((SoluminaIntegrationEventListener) eventListener).setJmsTemplate(jmsTemplate);
                                    } else if (OutboundIntegrationService.class.isInstance(eventListener)) {
                                        ((OutboundIntegrationService) eventListener).setJmsTemplate(jmsTemplate);
                                    }

                                    logger.debug("Class " + eventListener.getClass().getName());
                                    logger.info("Registered Solumina Integration Service Event Listener: " + serviceName + " sending message on "
                                                    + integrationService.getQueueName());
                                } catch (javax.jms.JMSException e) {
                                    logger.error("Class " + eventListener.getClass().getName() + ": Error: " + e.getMessage());
                                }
                            }
                        } else if (IntegrationWSEventListener.class.isInstance(eventListener)) {
                            IntegrationWSEventListener wsEventListener = (IntegrationWSEventListener) eventListener;
                            // All three lookups run before the enable check, so a disabled web
                            // service still queries the database.
                            ServiceDef def = serviceDefinitionDao.selectIntegrationServiceDefinition(wsEventListener.getServiceName());
                            String webServiceURL = serviceDefinitionDao.getDestinationUrl(wsEventListener.getDestinationName());
                            String communicationMode = serviceDefinitionDao.getCommunicationMode(wsEventListener.getServiceName(), wsEventListener.getDestinationName());

                            // A missing definition is only logged; the listener may still be
                            // registered if its own settings make it enabled.
                            if (def == null) {
                                logger.info("Integration Service: " + serviceName + ": No configuration information found");
                            } else {
                                wsEventListener.setServiceDefinition((ServiceDefinition) def);
                            }
                            // Enablement comes from the listener itself, unlike JMS services whose
                            // enable flag comes from the database record.
                            if (wsEventListener.isEnabled()) {
                                if (!StringUtils.isBlank(communicationMode)) {
                                    wsEventListener.setCommunicationMode(communicationMode);
                                }
                                // The database URL overrides the configured one only when
                                // non-blank; otherwise the bean's own URL is kept.
                                if (!StringUtils.isBlank(webServiceURL)) {
                                    wsEventListener.setWebServiceURL(webServiceURL);
                                }
                                if (StringUtils.isBlank(wsEventListener.getWebServiceURL())) {
                                    logger.error("Integration Service: " + serviceName + " is enabled and webServiceURL is empty");
                                    continue;
                                }
                                WebServiceTemplate webServiceTemplate = new WebServiceTemplate();

                                webServiceTemplate.setMarshaller(wsEventListener.getMarshaller());
                                webServiceTemplate.setUnmarshaller(wsEventListener.getUnmarshaller());
                                webServiceTemplate.setDefaultUri(wsEventListener.getWebServiceURL());

                                // if clientInterceptor is not null, need to get the SFCORE credential and add it to the interceptor
                                if (wsEventListener.getClientInterceptor() != null) {
                                    ClientInterceptor[] interceptors = wsEventListener.getClientInterceptor();
                                    // The value "N/A" turns off credential injection, and
                                    // interceptors are then set unchanged.
                                    String wssSecurementUsername = bisAdminService.getGlobalConfigValue("FOUNDATION", "WSS_SECUREMENT_USERNAME");
                                    if (!StringUtils.equals(wssSecurementUsername, "N/A")) {
                                        String wssSecurementPassword = bisAdminService.getSfcoreUserPassword(wssSecurementUsername);
                                        if (wssSecurementPassword != null) {
                                            // Only Wss4jSecurityInterceptor instances get the
                                            // credentials; other interceptors are passed through
                                            // as they are.
                                            for (int i = 0; i < interceptors.length; i++) {
                                                if (interceptors[i] instanceof Wss4jSecurityInterceptor) {
                                                    ((Wss4jSecurityInterceptor) interceptors[i]).setSecurementUsername(wssSecurementUsername);
                                                    ((Wss4jSecurityInterceptor) interceptors[i]).setSecurementPassword(wssSecurementPassword);
                                                }
                                            }
                                        }
                                    }
                                    webServiceTemplate.setInterceptors(interceptors);
                                }

                                wsEventListener.setWebServiceTemplate(webServiceTemplate);
                            }
                        }
                    } catch (Exception exception) {
                        // Any exception stops only this service, so one bad definition does not
                        // block the rest.
                        logger.error("Error registering service " + serviceName + " with error " + exception.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Registers all endpoint listeners to the endpoint system
     * 
     * Only registers enabled services.
     * 
     */
    protected void registerEndPoints() {

        // Nothing calls this method from onApplicationEvent, so endpoints are only processed if it
        // is called elsewhere.
        if (webServiceEndpoints == null) {
            webServiceEndpoints = new ArrayList<>();
        }

        // Add extension web service endpoints being managed by this registry.
        addExtensionEndPoints();

        Iterator iterator = webServiceEndpoints.iterator();

        while (iterator.hasNext()) {
            // Every entry is cast to BaseWSMessageEndpoint; an entry of another type throws
            // ClassCastException.
            BaseWSMessageEndpoint messageEndpoint = (BaseWSMessageEndpoint) iterator.next();
            if (messageEndpoint.getServiceName() == null) {
                logger.info("Integration Service: " + messageEndpoint.getServiceName() + ": No configuration information found");
                continue;
            }

            ServiceDef def = serviceDefinitionDao.selectIntegrationServiceDefinition(messageEndpoint.getServiceName());
            if (def == null) {
                logger.error("No record for Integration Message Listener: " + messageEndpoint.getServiceName() + " is found in the database.");
                continue;
            }
            messageEndpoint.setServiceDefinition((ServiceDefinition) def);

            // This is logged for every endpoint that has a definition, whether or not it is
            // enabled.
            logger.info("Registered Solumina Integration Service Endpoint: " + messageEndpoint.getServiceName() + " receiving message on "
                            + messageEndpoint.getWebServiceURL());

            // Only register those which are enabled.
            if (SoluminaMessageListener.class.isInstance(messageEndpoint) && messageEndpoint.isEnabled()) {
                // work to be determined
            }
        }
    }

    /**
     * Endpoint extensions are not collected; the list stays as injected.
     */
    private void addExtensionEndPoints() {

    }

    protected void addExtensionOutboundEventListeners() {

        // Created lazily, because registerEvents iterates this list right after this call.
        if (outboundEventListeners == null) {
            outboundEventListeners = new ArrayList<>();
        }

        ExtensionRegistry er = ExtensionRegistry.getInstance();

        // Names resolved through the service locator are cast to SoluminaEventListener, so a
        // service of another type throws here.
        String[] list = er.getExtensionEventListeners();
        for (String eventName : list) {
            Object event = SoluminaServiceLocator.locateService(eventName);
            SoluminaEventListener eventListener = (SoluminaEventListener) event;
            outboundEventListeners.add(eventListener);
        }

        list = er.getExtensionEventListenerBeans();
        for (String beanName : list) {
            // Beans are added without a cast; registerEvents filters them by type later.
            outboundEventListeners.add(applicationContext.getBean(beanName));
        }
    }

    /**
     * Add any extension inbound message listeners registered. There are two types the Service locator defined services
     * and extension beans defined
     * 
     */
    protected void addExtensionInboundMessageListeners() {

        // The same guard as in registerListeners, so this method also works when called on its
        // own.
        if (inboundMessageListeners == null) {
            inboundMessageListeners = new ArrayList<>();
        }

        ExtensionRegistry er = ExtensionRegistry.getInstance();

        // Extension services being 'registered' during runtime.
        String[] list = er.getExtensionMessageListeners();
        for (String listenerName : list) {
            Object listener = SoluminaServiceLocator.locateService(listenerName);

            // backwards compatibility for the deprecated MessageListener
            if ((com.alvotor.solumina.ic.common.SoluminaMessageListener.class.isInstance(listener))) {
                com.alvotor.solumina.ic.common.SoluminaMessageListener messageListener = (com.alvotor.solumina.ic.common.SoluminaMessageListener) listener;
                // Legacy listeners are started at once and never added to inboundMessageListeners,
                // so getIntegrationService never finds them.
                handleDepricatedMessageListener(messageListener);
            }
            else { // com.alvotor.solumina.integration.common
                // A non-legacy service of any other type throws ClassCastException here.
                SoluminaMessageListener messageListener = (SoluminaMessageListener) listener;
                inboundMessageListeners.add(messageListener);
            }
        }

        // Extension services contained within this extensions spring context
        // definitions.
        list = er.getExtensionMessageListenerBeans();
        for (String beanName : list) {
            // Names from ExtensionRegistry are resolved in this registry's own application
            // context.
            inboundMessageListeners.add(this.applicationContext.getBean(beanName));
        }
    }

    /**
     * Checks to see if the connection factory supports exception listeners and if so registers a JmsExceptionListener
     * to log exceptions, unless one is already assigned.
     * 
     */
    protected void addConnectionExceptionListeners() {

        // Only ActiveMQ factories support this; other factories are left unchanged.
        if (connectionFactory != null && connectionFactory instanceof ActiveMQConnectionFactory) {
            ActiveMQConnectionFactory cf = (ActiveMQConnectionFactory) connectionFactory;
            // An existing exception listener is kept rather than replaced.
            if (cf.getExceptionListener() == null) {

                JmsExceptionListener exceptionListener = new JmsExceptionListener();
                exceptionListener.setMessageLogger(messageLogger);
                cf.setExceptionListener(exceptionListener);
            }
        }
    }

    /**
     * {@link com.alvotor.solumina.ic.common.SoluminaMessageListener} message listeners are to be removed and thus we
     * handle them specifically for backwards compatibility with prior installations.
     * 
     * @param messageListener
     *            the legacy message listener to be handled
     */
    protected void handleDepricatedMessageListener(com.alvotor.solumina.ic.common.SoluminaMessageListener messageListener) {
        // Legacy listeners get no database lookup or enable check; they are always started.
        logger.info("Registering Solumina Legacy Message Listener:" + messageListener.getClass().getName());

        String queueName = messageListener.getQueueName();

        try {
            // A null or empty queue name is passed straight to the session, so any error comes
            // from the JMS provider.
            Queue queue = session.createQueue(queueName);

            AbstractMessageListenerContainer mlc = this.messageListenerContainerFactory.getMessageListenerContainer(messageListener);
            mlc.setDestination(queue);
            mlc.initialize();
            mlc.start();

            // register them with the list of listener containers so they are shutdown appropriately.
            listenerContainers.add(mlc);
        } catch (JMSException e) {
            // Failures here are logged at info level only and do not stop the other listeners.
            logger.info(e);
        }
    }

    /**
     * Ensures that all registered services are stopped cleanly.
     */
    public void cleanUp() throws Exception {
        // Containers are shut down before the session and connection are closed, so none is still
        // reading from a closed session.
        logger.info("Stopping " + this.getClass().getName());
        if (this.listenerContainers != null) {
            this.listenerContainers.forEach(listenerContainer -> listenerContainer.shutdown());
        }

        if (session != null) {
            session.close();
            // Fields are cleared so a second call does not close them again.
            session = null;
        }
        // stop connection
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    /**
     * @param connectionFactory
     *            the connectionFactory to set
     */
    public void setConnectionFactory(ConnectionFactory connectionFactory) {
        this.connectionFactory = connectionFactory;
    }

    /**
     * The properties are ignored.
     */
    public void setEventProperties(Properties eventProperties) {
    }

    /**
     * @return the connectionFactory
     */
    public ConnectionFactory getConnectionFactory() {
        // This is the factory used for listener exception handling and for new JMS templates.
        return connectionFactory;
    }

    /**
     * Used to obtain the application context used by this extension and its children. Which in turn is used to register
     * the application context listener.
     * 
     * @see org.springframework.context.ApplicationContextAware#setApplicationContext(org.springframework.context.ApplicationContext)
     */
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Kept so onApplicationEvent can ignore refreshes from other contexts and so beans can be
        // looked up by name.
        this.applicationContext = applicationContext;
    }

    /**
     * After the application registry has been initialized, we populate the registry with the relevant message and event
     * listeners associated with this JVM and extensions.
     */
    @Override
    public void onApplicationEvent(ContextRefreshedEvent event) {
        // Common operation where multiple nested application contexts may receive notifications.
        if (this.applicationContext == event.getApplicationContext()) {
            // Events are registered before listeners, and a repeated refresh of this context runs
            // both steps again.
            registerEvents();
            registerListeners();
        }
    }

    /**
     * @return the connection
     */
    public Connection getConnection() {
        // The session field is closed by cleanUp, and all queues are created on it.
        return connection;
    }

    /**
     * @param connection
     *            the connection to set
     */
    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    /**
     * @return the session
     */
    public Session getSession() {
        return session;
    }

    /**
     * @param session
     *            the session to set
     */
    public void setSession(Session session) {
        this.session = session;
    }

    /**
     * @return the messageListeners
     */
    public List getMessageListeners() {
        return inboundMessageListeners;
    }

    /**
     * @param messageListeners
     *            the messageListeners to set
     */
    public void setMessageListeners(List messageListeners) {
        this.inboundMessageListeners = messageListeners;
    }

    /**
     * @return the eventListeners
     */
    public List getEventListeners() {
        return outboundEventListeners;
    }

    /**
     * @param eventListeners
     *            the eventListeners to set
     */
    public void setEventListeners(List eventListeners) {
        this.outboundEventListeners = eventListeners;
    }

    /**
     * @return the webServiceEndpoints
     */
    public List getWebServiceEndpoints() {
        return webServiceEndpoints;
    }

    /**
     * @param webServiceEndpoints
     *            the webServiceEndpoints to set
     */
    public void setWebServiceEndpoints(List webServiceEndpoints) {
        this.webServiceEndpoints = webServiceEndpoints;
    }

    /**
     * @return the eventPublisher
     */
    public SoluminaEventPublisher getEventPublisher() {
        return eventPublisher;
    }

    /**
     * @param eventPublisher
     *            the eventPublisher to set
     */
    public void setEventPublisher(SoluminaEventPublisher eventPublisher) {
        this.eventPublisher = eventPublisher;
    }

    /**
     * @return the messageListenerContainerFactory
     */
    public MessageListenerContainerFactory getMessageListenerContainerFactory() {
        return messageListenerContainerFactory;
    }

    /**
     * @param messageListenerContainerFactory
     *            the messageListenerContainerFactory to set
     */
    public void setMessageListenerContainerFactory(MessageListenerContainerFactory messageListenerContainerFactory) {
        this.messageListenerContainerFactory = messageListenerContainerFactory;
    }

    /**
     * @return the serviceDefinitionDao
     */
    public ServiceDefinitionDao getServiceDefinitionDao() {
        return serviceDefinitionDao;
    }

    /**
     * @param serviceDefinitionDao
     *            the serviceDefinitionDao to set
     */
    public void setServiceDefinitionDao(ServiceDefinitionDao serviceDefinitionDao) {
        this.serviceDefinitionDao = serviceDefinitionDao;
    }

    /**
     * @param transactionManager
     *            the transactionManager to set
     */
    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    /**
     * @return the bisAdminService
     */
    public BISAdminService getBisAdminService() {
        return bisAdminService;
    }

    /**
     * @param bisAdminService
     *            the bisAdminService to set
     */
    public void setBisAdminService(BISAdminService bisAdminService) {
        this.bisAdminService = bisAdminService;
    }


    /**
     * @see com.alvotor.common.solumina.ISoluminaLifecycleListener#afterStartup()
     */
    @Override
    public void afterStartup() throws Exception {

    }

    /**
     * cleanup and shut down
     * 
     * @see com.alvotor.common.solumina.ISoluminaLifecycleListener#beforeShutdown()
     */
    @Override
    public void beforeShutdown() throws Exception {
        // Containers and JMS resources are closed first; after that, any threads still left are
        // stopped by name.
        cleanUp();

        // Stop the remaining ActiveMQ threads.
        ThreadUtils.stopThreads("ActiveMQ");

        // Stop the remaining listener container threads.
        ThreadUtils.stopThreads("DefaultMessageListenerContainer");
    }

    /**
     * @param messageLogger
     *            the messageLogger to set
     */
    public void setMessageLogger(MessageLogger messageLogger) {
        this.messageLogger = messageLogger;
    }

}
