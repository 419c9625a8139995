package com.alvotor.common.client;

import com.alvotor.common.concurrent.AsynchronousTransactionService;
import com.alvotor.solumina.domain.dao.DAO;

import java.util.Map;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.aop.TargetSource;
import org.springframework.aop.framework.ProxyFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactoryUtils;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.core.Ordered;
import org.springframework.core.PriorityOrdered;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.interceptor.DefaultTransactionAttribute;
import org.springframework.transaction.interceptor.MatchAlwaysTransactionAttributeSource;
import org.springframework.transaction.interceptor.TransactionInterceptor;
import org.springframework.util.ClassUtils;

/**
 * Static access to the services (beans) of the running Spring application context, for code that
 * is not itself wired by Spring (domain objects, Wicket components, field initializers).
 * <p>
 * Define one bean of this class in the root context. It is a bean factory post-processor that runs
 * before the others, so the context creates it and hands it its bean factory before any ordinary
 * bean is created; beans whose field initializers call {@link #getDAO()} or
 * {@link #locateService(Class)} therefore find the factory in place. The last context that defines
 * the bean is the one the locator serves.
 * </p>
 * <p>
 * A service is looked up by type. When several beans have the type, the bean with the
 * conventional name of the type is taken (<code>IItemDao</code> gives <code>itemDao</code>), or
 * the one marked primary.
 * </p>
 * <p>
 * Until the context has started up, a service of an interface type whose bean is not complete yet
 * is handed out as a proxy that looks the bean up when it is first used, so that lookups from
 * constructors and field initializers never take part in the creation of beans (or of Hibernate's
 * session factory, which instantiates entities). Once the context is up, the beans themselves are
 * returned.
 * </p>
 */
public class SoluminaServiceLocator implements BeanFactoryPostProcessor, PriorityOrdered, ApplicationListener<ContextRefreshedEvent> {

	private static final Log logger = LogFactory.getLog(SoluminaServiceLocator.class);

	/** Bean names tried, in order, for the generic DAO. */
	private static final String[] DAO_BEAN_NAMES = { "hibernateDAO", "dao" };

	/** Bean name tried first for the data source. */
	private static final String DATA_SOURCE_BEAN_NAME = "dataSource";

	/** Bean name tried first for the asynchronous transaction service. */
	private static final String ASYNCHRONOUS_TRANSACTION_SERVICE_BEAN_NAME = "asynchronousTransactionService";

	/** Bean name tried first for the transaction manager of new-transaction proxies. */
	private static final String TRANSACTION_MANAGER_BEAN_NAME = "transactionManager";

	/** The bean factory of the application context that defines the locator. */
	private static volatile ConfigurableListableBeanFactory beanFactory;

	/** Whether that application context has finished starting up. */
	private static volatile boolean refreshed = false;

	/**
	 * Keeps the bean factory of the context being refreshed, so that the static lookups serve
	 * its beans.
	 */
	public void postProcessBeanFactory(ConfigurableListableBeanFactory factory) throws BeansException {
		// Static: the last context to run this wins. refreshed is reset because the new context
		// has not started yet.
		beanFactory = factory;
		refreshed = false;
		logger.debug("Service locator serves bean factory " + factory);
	}

	/**
	 * Notes that the application context served has started up: from now on services are
	 * returned as they are.
	 */
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// Compared by identity: a refresh event published by another context, such as a child
		// context that also reaches this listener, must not mark the served context as started.
		if (event.getApplicationContext().getAutowireCapableBeanFactory() == beanFactory) {
			refreshed = true;
		}
	}

	/**
	 * Runs before the other bean factory post-processors, which may create beans.
	 */
	public int getOrder() {
		// Highest precedence among the priority-ordered post-processors, so the factory is in
		// place before any other post-processor creates beans.
		return Ordered.HIGHEST_PRECEDENCE;
	}

	/**
	 * Returns the bean with the given name.
	 * 
	 * @throws NoSuchBeanDefinitionException if there is no such bean
	 */
	public static Object getBean(String beanName) {
		return getBeanFactory().getBean(beanName);
	}

	/**
	 * Returns the service of the given type.
	 * 
	 * @throws NoSuchBeanDefinitionException if no bean, or more than one without a conventional name
	 *             or primary mark, has the type
	 */
	public static <T> T locateService(Class<T> serviceClass) {
		// The conventional name may be null, e.g. for an anonymous class; resolve skips null
		// names.
		return locate(serviceClass, conventionalBeanName(serviceClass));
	}

	/**
	 * Returns the service of the given type. With <code>nestedTransaction</code> set, the service is
	 * wrapped so that every method called on it runs in a transaction nested in the caller's
	 * (propagation NESTED, a savepoint), or in one of its own when the caller has none: the call
	 * sees the caller's work, a failure rolls back that call's work only, and the caller's
	 * transaction goes on.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static Object locateService(Class serviceClass, boolean nestedTransaction) {
		Object service = locateService(serviceClass);
		if (!nestedTransaction) {
			return service;
		}
		// NESTED needs a transaction manager that supports savepoints; with one that does not, a
		// call made inside an existing transaction fails.
		DefaultTransactionAttribute attribute = new DefaultTransactionAttribute(TransactionDefinition.PROPAGATION_NESTED);
		MatchAlwaysTransactionAttributeSource attributeSource = new MatchAlwaysTransactionAttributeSource();
		attributeSource.setTransactionAttribute(attribute);
		TransactionInterceptor interceptor = new TransactionInterceptor(
				locate(PlatformTransactionManager.class, TRANSACTION_MANAGER_BEAN_NAME), attributeSource);

		ProxyFactory proxyFactory = new ProxyFactory();
		proxyFactory.setTarget(service);
		if (serviceClass.isInterface()) {
			proxyFactory.addInterface(serviceClass);
		}
		else {
			// A class needs a subclass proxy; its final methods run without the transaction.
			proxyFactory.setProxyTargetClass(true);
		}
		proxyFactory.addAdvice(interceptor);
		// A new proxy is built on every call; nothing is cached.
		return proxyFactory.getProxy(getBeanFactory().getBeanClassLoader());
	}

	/**
	 * Returns the service with the given name. The name is a bean name, or else the name of a
	 * class or interface whose service is returned as by {@link #locateService(Class)}.
	 * 
	 * @throws NoSuchBeanDefinitionException if neither finds a service
	 */
	public static Object locateService(String serviceName) {
		ConfigurableListableBeanFactory factory = getBeanFactory();
		// A bean name wins over a class of the same name.
		if (factory.containsBean(serviceName)) {
			return factory.getBean(serviceName);
		}
		Class<?> serviceClass;
		try {
			serviceClass = ClassUtils.forName(serviceName, factory.getBeanClassLoader());
		}
		catch (ClassNotFoundException e) {
			throw new NoSuchBeanDefinitionException(serviceName, "no bean of this name and no class of this name");
		}
		catch (LinkageError e) {
			throw new NoSuchBeanDefinitionException(serviceName, "no bean of this name and the class of this name cannot be loaded: " + e);
		}
		return locateService(serviceClass);
	}

	/**
	 * Returns the beans of the given type (including subtypes), keyed by bean name.
	 */
	public static <T> Map<String, T> getServicesForClass(Class<T> serviceClass) {
		// No lazy proxies here: every matching bean is created, even during start-up.
		return BeanFactoryUtils.beansOfTypeIncludingAncestors(getBeanFactory(), serviceClass);
	}

	/**
	 * Returns the generic DAO (bean <code>hibernateDAO</code>, else <code>dao</code>, else the
	 * only DAO bean).
	 */
	public static DAO getDAO() {
		return locate(DAO.class, DAO_BEAN_NAMES);
	}

	/**
	 * Returns the data source (bean <code>dataSource</code>, else the only DataSource bean).
	 */
	public static DataSource getDataSource() {
		return locate(DataSource.class, DATA_SOURCE_BEAN_NAME);
	}

	/**
	 * Returns the service that runs asynchronous transactions.
	 */
	public static AsynchronousTransactionService getAsynchronousTransactionService() {
		return locate(AsynchronousTransactionService.class, ASYNCHRONOUS_TRANSACTION_SERVICE_BEAN_NAME);
	}

	/**
	 * Returns the first bean of the preferred names that exists and has the type, otherwise the
	 * only (or primary) bean of the type.
	 * <p>
	 * While the context starts up, a service of an interface type that is not complete yet is
	 * returned as a proxy that looks it up on first use: field initializers of beans (and of
	 * entities Hibernate instantiates while its session factory is built) ask for services that
	 * may be in creation at that moment, or depend on the bean being created.
	 * </p>
	 */
	private static <T> T locate(Class<T> type, String... preferredNames) {
		ConfigurableListableBeanFactory factory = getBeanFactory();
		// After start-up the completeness check is skipped. Class types are never proxied; getting
		// one may create its bean.
		if (!refreshed && type.isInterface() && !isComplete(factory, type, preferredNames)) {
			return createLazyProxy(factory, type, preferredNames);
		}
		return resolve(factory, type, preferredNames);
	}

	private static <T> T resolve(ConfigurableListableBeanFactory factory, Class<T> type, String... preferredNames) {
		for (String name : preferredNames) {
			// A preferred name whose bean has another type is passed over.
			if (name != null && factory.containsBean(name) && factory.isTypeMatch(name, type)) {
				return factory.getBean(name, type);
			}
		}
		// Fails when there is no bean of the type, or several with none primary.
		return factory.getBean(type);
	}

	/**
	 * True when the bean that {@link #resolve} would return is a complete singleton, found without
	 * creating any bean.
	 */
	private static boolean isComplete(ConfigurableListableBeanFactory factory, Class<?> type, String... preferredNames) {
		String name = null;
		for (String preferredName : preferredNames) {
			if (preferredName != null && factory.containsBean(preferredName)) {
				name = preferredName;
				break;
			}
		}
		if (name == null) {
			// With several candidates this gives false, so the proxy settles the primary bean on
			// first use. allowEagerInit false keeps this lookup from creating beans.
			String[] names = BeanFactoryUtils.beanNamesForTypeIncludingAncestors(factory, type, true, false);
			if (names.length != 1) {
				return false;
			}
			name = names[0];
		}
		// containsSingleton is true only once the instance is registered; the in-creation check
		// excludes a bean still being built.
		return factory.containsSingleton(name) && !factory.isCurrentlyInCreation(name);
	}

	/**
	 * A proxy of the interface that resolves the service when a method is first called, and keeps
	 * it once the service is complete.
	 */
	private static <T> T createLazyProxy(final ConfigurableListableBeanFactory factory, final Class<T> type,
			final String... preferredNames) {
		ProxyFactory proxyFactory = new ProxyFactory();
		proxyFactory.addInterface(type);
		proxyFactory.setTargetSource(new TargetSource() {
			private volatile Object target;

			public Class<?> getTargetClass() {
				return type;
			}

			public boolean isStatic() {
				return false;
			}

			public Object getTarget() {
				Object service = target;
				if (service == null) {
					service = resolve(factory, type, preferredNames);
					// Until the service is complete or the context has started, nothing is kept,
					// so an early instance is never pinned.
					if (refreshed || isComplete(factory, type, preferredNames)) {
						target = service;
					}
				}
				return service;
			}

			public void releaseTarget(Object released) {
				// The service belongs to the bean factory; nothing to release.
			}
		});
		return type.cast(proxyFactory.getProxy(factory.getBeanClassLoader()));
	}

	/**
	 * The bean name a setter of the type would use: the simple name without the interface prefix
	 * "I", with a lower-case first letter (IItemDao gives itemDao, CronService gives
	 * cronService).
	 */
	private static String conventionalBeanName(Class<?> type) {
		String name = type.getSimpleName();
		// "I" is dropped only before an upper-case letter: IItemDao gives itemDao, while an
		// interface Item gives item. Only the first letter is lowered: URLService gives
		// uRLService.
		if (type.isInterface() && name.length() > 1 && name.charAt(0) == 'I' && Character.isUpperCase(name.charAt(1))) {
			name = name.substring(1);
		}
		// Anonymous classes have an empty simple name.
		if (name.isEmpty()) {
			return null;
		}
		return Character.toLowerCase(name.charAt(0)) + name.substring(1);
	}

	private static ConfigurableListableBeanFactory getBeanFactory() {
		ConfigurableListableBeanFactory factory = beanFactory;
		if (factory == null) {
			// Reached before postProcessBeanFactory has run, or when no context defines the
			// locator bean.
			throw new IllegalStateException("The service locator has no application context: define a "
					+ SoluminaServiceLocator.class.getName() + " bean in the root Spring context");
		}
		return factory;
	}
}
