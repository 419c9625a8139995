package com.alvotor.common.event;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.BeanDefinitionStoreException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.util.ClassUtils;

/**
 * Support for extensions: turns the classes an extension declares (see {@link ExtensionRegistry})
 * into beans of the application context.
 */
public final class Extension {

	private static final Log logger = LogFactory.getLog(Extension.class);

	private Extension() {
	}

	/**
	 * Defines a singleton bean for each class, named after the class and wired by name like the
	 * other beans; a name that is already a bean is left as it is. Call it while the bean factory is
	 * post-processed, before the beans are created.
	 * 
	 * @throws BeanDefinitionStoreException if a class cannot be loaded, or the factory does not take
	 *             new bean definitions
	 */
	public static void registerExtensionClasses(ConfigurableListableBeanFactory beanFactory, String[] classNames) {
		if (classNames == null || classNames.length == 0) {
			return;
		}
		// Only a registry can take new definitions, so a factory of another kind fails here rather
		// than quietly leaving the extension classes out.
		if (!(beanFactory instanceof BeanDefinitionRegistry)) {
			throw new BeanDefinitionStoreException("Extension classes cannot be defined in bean factory " + beanFactory);
		}
		BeanDefinitionRegistry registry = (BeanDefinitionRegistry) beanFactory;
		for (String className : classNames) {
			// A class already defined, by an earlier call or earlier in this array, is skipped, so
			// a name listed twice is defined once.
			if (beanFactory.containsBeanDefinition(className)) {
				continue;
			}
			Class<?> extensionClass;
			try {
				// The factory's own class loader is used, so a class is found wherever that loader
				// can see it.
				extensionClass = ClassUtils.forName(className, beanFactory.getBeanClassLoader());
			}
			catch (ClassNotFoundException | LinkageError e) {
				throw new BeanDefinitionStoreException("Extension class " + className + " cannot be loaded", e);
			}
			RootBeanDefinition definition = new RootBeanDefinition(extensionClass);
			// By name: each bean property is set from the bean of the same name, when there is
			// one.
			definition.setAutowireMode(AutowireCapableBeanFactory.AUTOWIRE_BY_NAME);
			registry.registerBeanDefinition(className, definition);
			logger.info("Extension class " + className + " defined as a bean");
		}
	}
}
