package org.springframework.jdbc.datasource;

import org.springframework.aop.framework.ProxyFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.interceptor.MatchAlwaysTransactionAttributeSource;
import org.springframework.transaction.interceptor.TransactionInterceptor;

/**
 * Solumina's own helper (not part of Spring) that wraps an object in a proxy running each of its
 * public methods in a Spring-managed transaction.
 */
public final class TransactionUtils {

	private TransactionUtils() {
	}

	/**
	 * Returns a new class-based proxy of the target in which every public method runs in a
	 * transaction of the given manager: it joins the caller's transaction, or starts one when
	 * there is none, and rolls back on runtime exceptions. The proxy extends the target's class,
	 * so it can be cast to it.
	 */
	public static Object createNewTransactionalProxy(Object target, PlatformTransactionManager transactionManager) {
		ProxyFactory proxyFactory = new ProxyFactory(target);
		// A class-based proxy, so callers can cast the result to the target's class. Without it an
		// interface proxy would be made whenever the target implements interfaces.
		proxyFactory.setProxyTargetClass(true);
		// Every method gets the default transaction attribute, so none is left outside a
		// transaction.
		proxyFactory.addAdvice(new TransactionInterceptor(transactionManager, new MatchAlwaysTransactionAttributeSource()));
		// The target's own class loader must be able to see the target's class.
		return proxyFactory.getProxy(target.getClass().getClassLoader());
	}
}
