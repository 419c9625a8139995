/*
 * Runs as a Spring BeanFactoryPostProcessor, so it acts after bean definitions are loaded and
 * before singleton beans are created. It registers the extension message listener classes as beans
 * at that stage.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.event.Extension;
import com.alvotor.common.event.ExtensionRegistry;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;

/**
 * Register the extension message listener classes
 * as beans in the spring bean factory.
 */
public class IntegrationServiceExtensionListenerFactory implements BeanFactoryPostProcessor {

	/* (non-Javadoc)
	 * @see org.springframework.beans.factory.config.BeanFactoryPostProcessor#postProcessBeanFactory(org.springframework.beans.factory.config.ConfigurableListableBeanFactory)
	 */
	public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException {
		// Gets the listener class names from the shared ExtensionRegistry instance;
		// Extension.registerExtensionClasses then adds them to this bean factory.
		String[] listenerClasses = ExtensionRegistry.getInstance().getExtensionMessageListeners();
		Extension.registerExtensionClasses(beanFactory, listenerClasses);
	}

}
