/*
 * Gives admin screens runtime access to the beans of a Spring DefaultListableBeanFactory. It can
 * look a bean up by name, read or write a named property through a BeanWrapper, and change timeout
 * and connection settings on the beans registered as "autotimeIntegrationService" and
 * "autotimeURL". The factory lives in one field that setBeanFactory fills; every method except
 * updateQueryResponseThreshold reads that field, so it must be set first. The generic lookups
 * swallow failures and return null, updateBeanProperty returns the failure message, and the
 * web-service methods let lookup and cast exceptions reach the caller.
 */
package com.alvotor.solumina.admin;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.integration.common.AutotimeURL;
import com.alvotor.solumina.integration.common.WebServiceInterface;
import com.alvotor.solumina.sffnd.application.IQueryTimeLogger;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;

public class SoluminaBeanServiceImpl implements SoluminaBeanService {

	
	private DefaultListableBeanFactory applicationContext = null;

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#setBeanFactory(org.springframework.beans.factory.BeanFactory)
	 */
	public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
		// The cast throws ClassCastException, which is not a BeansException, if the supplied
		// factory is any other BeanFactory implementation.
		applicationContext = (DefaultListableBeanFactory ) beanFactory;
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#getBean(java.lang.String)
	 */
	@Override
	public Object getBean(String beanName) {
		Object bean = null;
		// Any failure, including an unknown name or a factory that was never set, is swallowed, so
		// callers get null.
		try {
			bean = applicationContext.getBean(beanName);
		} catch (Exception e) {
			// do nothing.
		}
		return bean;
	}
	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#updateBeanProperty(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public String updateBeanProperty(String beanName, String propertyName, String propertyValue) {
		// "SUCCESS" is the sentinel SoluminaBeanUpdatePanel compares against. Any exception
		// replaces it with the exception's message, which may itself be null.
		String msgToUser = "SUCCESS";
		try {
			Object bean = applicationContext.getBean(beanName);
			BeanWrapper beanWrapper = new BeanWrapperImpl(bean);
			// BeanWrapper converts the String to the property's type, so "5000" can set an int
			// property; a value that cannot be converted throws, and that message is returned.
			beanWrapper.setPropertyValue(propertyName, propertyValue);
		} catch (Exception e) {
			msgToUser = e.getMessage();
		}
		return msgToUser;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#getBeanProperty(java.lang.String, java.lang.String)
	 */
	public Object getBeanProperty(String beanName, String propertyName) {
		Object propertyValue = null;
		try {
			Object bean = applicationContext.getBean(beanName);
			BeanWrapper beanWrapper = new BeanWrapperImpl(bean);
			// The property name is a BeanWrapper property path, so nested paths such as "a.b" are
			// resolved too.
			propertyValue = beanWrapper.getPropertyValue(propertyName);
		} catch (Exception e) {
			//Do nothing.
		}
		return propertyValue;
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#updateWsRequestTimeout(int)
	 */
	public void updateWsRequestTimeout(int timeoutInMili) {
		// The same millisecond value becomes both the service's request timeout and the URL bean's
		// connection timeout. Nothing is caught here, so a missing bean or a wrong type propagates
		// to the caller.
		WebServiceInterface autotimeBean = (WebServiceInterface) applicationContext.getBean("autotimeIntegrationService");
		autotimeBean.setWsRequestTimeout(timeoutInMili);
		AutotimeURL autotimeURLBean = (AutotimeURL) applicationContext.getBean("autotimeURL");
		autotimeURLBean.setConnectionTimeout(timeoutInMili);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#updateWsSoTimeout(int)
	 */
	public void updateWsSoTimeout(int timeoutInMili) {
		WebServiceInterface autotimeBean = (WebServiceInterface) applicationContext.getBean("autotimeIntegrationService");
		autotimeBean.setWsReadTimeout(timeoutInMili);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#updateWsMaxConnectionsPerHost(int)
	 */
	public void updateWsMaxConnectionsPerHost(int wsMaxConnectionsPerHost) {
		WebServiceInterface autotimeBean = (WebServiceInterface) applicationContext.getBean("autotimeIntegrationService");
		autotimeBean.setWsMaxConnectionsPerHost(wsMaxConnectionsPerHost);
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#getWsRequestTimeout()
	 */
	public int getWsRequestTimeout() {
		WebServiceInterface autotimeBean = (WebServiceInterface) applicationContext.getBean("autotimeIntegrationService");
		return autotimeBean.getWsRequestTimeout();
	}

	/* (non-Javadoc)
	 * @see com.alvotor.solumina.admin.SoluminaBeanService#updateQueryResponseThreshold(long)
	 */
	@Override
	public void updateQueryResponseThreshold( long queryResponseThreshold) {
		IQueryTimeLogger queryTimeLogger = (IQueryTimeLogger) SoluminaServiceLocator.getBean("queryTimeLogger");
		// The lower bound comes from the logger's getMinThresholdAllowed, not from the number in
		// the message. A value equal to the minimum is accepted: with a minimum of 100, 99 throws
		// and 100 is stored.
		if(queryResponseThreshold < queryTimeLogger.getMinThresholdAllowed()){
			throw new RuntimeException("SQL_QUERY_TIME_THRESHOLD minimum value should be 100 milliseconds. Please try again.");
		}
		else{
			queryTimeLogger.setQueryResponseThreshold(queryResponseThreshold);
		}
	}
	
	
}
