package com.alvotor.solumina.bis;

import com.alvotor.solumina.sffnd.domain.GlobalConfigInterface;

/**
 * Defines the BIS administration methods.
 */
public interface BISAdminService 
{
    /**
     * Bean name of the WSS4J securement interceptor used for Autotime web service calls, kept
     * apart from WSS_SECUREMENT_BEAN_NAME so the two can be configured separately.
     */
    String AUTOTIME_WSS_SECUREMENT_BEAN_NAME = "autotimeWss4jSecurmentInterceptor";

    /**
     * Bean name defining the WSS4J securing of request/responses
     */
    String WSS_SECUREMENT_BEAN_NAME = "wss4jSecurmentInterceptor";

    /**
     * Bean name defining the WSS4J authorization of request/responses
     */
    String WSS_VALIDATION_BEAN_NAME = "wss4jValidationInterceptor";

    /**
     * This is the name of the security type used to indicate when no WS-Security
     * validation is needed
     */
    String NO_SECURITY = "NoSecurity";

    /**
     * This is the security type used to indicate WS-Security validation using username/password token is
     * needed and includes encryption.
     */
    String USERNAME_TOKEN = "UsernameToken";

    /**
     * The bean name for the authorization gateway filter
     */
    String GATEWAY_FILTER_BEAN_NAME = "basicProcessingFilter";

    /**
     * The bean name for the SPRING login.jsp
     */
    String LOGIN_BEAN_NAME = "login";

    /**
     * The definition objects are typed as Object here, so callers must pass the definition type
     * the implementation expects.
     */
    public void createService(Object bisServiceDef);

    public void insertServiceDestDef(Object bisServiceDestDef);

    public void insertDestinationDef(Object serviceDestDef);

    public void updateServiceDef(Object bisServiceDef);

    public void updateServiceDestDef(Object bisServiceDestDef);

    public void updateDestinationDef(Object bisServiceDestDef);
    
    /**
     * Replaces the destination definition, where oldTransport names the transport being replaced
     * and transportDef gives the new one.
     */
    public void replaceDestinationDef(Object bisServiceDestDef, String oldTransport, String transportDef);

    public void deleteServiceDestDef(Object bisServiceDestDef);

    public void deleteDestinationDef(Object cmlassDef);

    /**
     * Removes the service registered under the given service name.
     */
    public void removeService(final String serviceName);

    public GlobalConfigInterface[] getGlobalConfigs();

    /**
     * Returns only the global configuration entries matching both the class type and the field id.
     */
    public GlobalConfigInterface[] getGlobalConfigs(String classType, String fieldId);

    /**
     * Returns the value of the single global configuration entry identified by the class type and
     * field id.
     */
    public String getGlobalConfigValue(String classType, String fieldId);

    public void updateGlobalConfiguration(Object def);

    /**
     * The second argument is a String flag, not a boolean, telling whether the user must reset the
     * password.
     */
    public void saveSfcoreUser(String sffndUser, String askHimToResetPassword);

    public void deleteSffndUser(String sffndUser);

    /**
     * Gets the password for the given user by reading it from
     * the Spring security tables thru JDBC.
     * 
     * @param username
     * @return
     */
    public String getSfcoreUserPassword(String username);

    /**
     * Whether Autotime is enabled.
     * 
     * @return
     */
    public boolean isAutotimeEnabled();

    /**
     * This method update the wss4jSecurmentInterceptor bean definition.
     *
     * @param webServiceName
     * @param action
     * @param passwordType
     */
    public void updateWss4jSecurityInterceptorBean(final String webServiceName, String action,
                                                   String passwordType);

    /**
     * Is validation enabled?
     *
     * @return <code>true</code> if validation is enabled <code>false</code> otherwise.
     */
    boolean validateInboundWS();

    /**
     * Updates the SOAP security by modifying the LOGIN_BEAN_NAME (&lt;loginBeanName&gt;.xml) file
     * by inserting or removing the <code>GATEWAY_FILTER_BEAN_NAME</code> that is defined as a
     * filter for SOAP requests.
     *
     * @param enableFlag <code>false</code> disables the security and <code>true</code> enables it.
     * @return <code>true</code> if the bean was updated, <code>false</code> otherwise.
     */
    boolean setInboundWSSecurity(boolean enableFlag);

    /**
     * Inject a JMS message into BIS. This is for unit test mainly.
     * @param queueName
     * @param message
     * @throws Throwable
     */
    public void injectInboundJMSMessage(final String queueName, final String message) throws Throwable;
    
    /**
     * Inject a web service message into BIS. This is for unit test mainly.
     * @param wsdlLocation
     * @param soapMsg
     * @throws Throwable
     */
    public void injectInboundWSMessage(String wsdlLocation,String soapMsg) throws Throwable;    
}
