package com.alvotor.solumina.sfcore.application.impl;

import org.hibernate.SessionFactory;
import org.springframework.orm.hibernate4.SessionHolder;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * The Hibernate session bound to the transaction of the current thread, which the transaction
 * manager and the save points flush before they mark or commit and clear after they roll back.
 * Nothing happens without a session factory or a bound, open session.
 */
final class ThreadSession {

	private ThreadSession() {
	}

	static void flush(SessionFactory sessionFactory) {
		SessionHolder session = current(sessionFactory);
		// A closed session is left alone. Flushing a closed session would throw.
		if (session != null && session.getSession().isOpen()) {
			session.getSession().flush();
		}
	}

	static void clear(SessionFactory sessionFactory) {
		SessionHolder session = current(sessionFactory);
		if (session != null && session.getSession().isOpen()) {
			session.getSession().clear();
		}
	}

	private static SessionHolder current(SessionFactory sessionFactory) {
		// The session Spring bound to the thread under this factory, or null when none is bound.
		return sessionFactory == null ? null : (SessionHolder) TransactionSynchronizationManager.getResource(sessionFactory);
	}
}
