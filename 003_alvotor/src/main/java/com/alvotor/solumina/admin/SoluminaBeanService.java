package com.alvotor.solumina.admin;

import org.springframework.beans.factory.BeanFactoryAware;

/**
 * Gives access to beans by name and lets settings such as web service timeouts be changed while
 * the application runs.
 */
public interface SoluminaBeanService extends BeanFactoryAware {
    /**
     * Value returned by updateBeanProperty when the change succeeded.
     */
    public final static String SUCCESS_MSG = "SUCCESS";

    /**
     * Bean names used to look up the Autotime integration and its URL through getBean.
     */
    public final static String AUTOTIME_INTEGRATION_SERVICE_BEAN_NAME = "autotimeIntegrationService";
    public final static String AUTOTIME_URL_BEAN_NAME = "autotimeURL";

    public Object getBean(String name);

    public String updateBeanProperty(String name, String property, String value);

    public Object getBeanProperty(String name, String property);

    public int getWsRequestTimeout();

    /**
     * Sets the webservice request timeout.
     *
     * @param _timeout
     */
    public void updateWsRequestTimeout(int _timeout);

    /**
     * Sets the webservice socket timeout.
     *
     * @param _timeout
     */
    public void updateWsSoTimeout(int _timeout);

    /**
     * Sets webservice's MaxConnectionsPerHost.
     *
     * @param _max
     */
    public void updateWsMaxConnectionsPerHost(int _max);

    /**
     * Sets the queryResponseThreshold value.
     *
     * @param _max
     */
    public void updateQueryResponseThreshold(long _max);
}
