/*
 * Publishes the storage region of a named Hibernate query cache as a Spring bean. Spring first
 * calls the two setters, then afterPropertiesSet, which looks up the region once. getObject then
 * returns that same instance each time, as isSingleton declares.
 */
package com.alvotor.solumina.integration.common.cache;

import org.hibernate.SessionFactory;
import org.hibernate.cache.spi.GeneralDataRegion;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

public class HibernateCacheFactoryBean implements FactoryBean, InitializingBean
{
	private SessionFactoryImplementor sessionFactoryImplementor;
	private String cacheName;
	private GeneralDataRegion cache;

	public void setSessionFactory(SessionFactory sessionFactory)
	{
		// The cast requires the injected factory to implement SessionFactoryImplementor.
		sessionFactoryImplementor = (SessionFactoryImplementor) sessionFactory;
	}

	public void setCacheName(String cacheName)
	{
		this.cacheName = cacheName;
	}

	public void afterPropertiesSet() throws Exception
	{
		// Needs both setters to have run first, because cacheName selects the query cache whose
		// region is exposed.
		cache = sessionFactoryImplementor.getQueryCache(cacheName).getRegion();
	}

	public Object getObject() throws Exception
	{
		return cache;
	}

	public Class getObjectType()
	{
		// Before initialization, the general region interface is reported instead of a concrete
		// class.
		return cache != null ? cache.getClass() : GeneralDataRegion.class;
	}

	public boolean isSingleton()
	{
		return true;
	}
}
