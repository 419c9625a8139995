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

    public Object getBean(String beanName);

    public String updateBeanProperty(String beanName, String propertyName, String propertyValue);

    public Object getBeanProperty(String beanName, String propertyName);

    public int getWsRequestTimeout();

    /**
     * Sets the webservice request timeout.
     *
     * @param timeoutInMili
     */
    public void updateWsRequestTimeout(int timeoutInMili);

    /**
     * Sets the webservice socket timeout.
     *
     * @param timeoutInMili
     */
    public void updateWsSoTimeout(int timeoutInMili);

    /**
     * Sets webservice's MaxConnectionsPerHost.
     *
     * @param wsMaxConnectionsPerHost
     */
    public void updateWsMaxConnectionsPerHost(int wsMaxConnectionsPerHost);

    /**
     * Sets the queryResponseThreshold value.
     *
     * @param queryResponseThreshold
     */
    public void updateQueryResponseThreshold(long queryResponseThreshold);
}
