package com.alvotor.solumina.integration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.security.context.ContextUtil;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.sql.DataSource;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The replay of the pending Autotime messages (SFBIS_FAILOVER) as spring/area-integration.xml wires it: each user's
 * messages on a worker of a pool of 10, under the login of the integration user, which the licence check refuses.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class FailoverRecoveryImplTest {

	@Autowired
	private FailoverRecoveryImpl failoverRecovery;

	@Autowired
	private DataSource dataSource;

	/**
	 * A pass with the messages of 11 users: the second user of a worker is refused too, as the refused login of its
	 * first user left no user or session on the worker; nothing is replayed.
	 */
	@Test
	public void everyUserOfAPassIsRefusedAtTheLoginAndNothingIsReplayed() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The list is synchronized because the workers of the pool log at the same time.
		final List<String> refusals = Collections.synchronizedList(new ArrayList<String>());
		AppenderSkeleton capture = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				// This runs on the thread that logs, so the user and session read here belong to
				// the worker at the moment of the refusal. Each ERROR is taken to carry a
				// throwable.
				if (event.getLevel().isGreaterOrEqual(Level.ERROR)) {
					refusals.add(event.getThrowableInformation().getThrowable().getMessage() + " " + ContextUtil.getUser() + " "
							+ ThreadContext.getInstance().getSessionId());
				}
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger recoveryLog = Logger.getLogger(FailoverRecoveryImpl.class);
		recoveryLog.addAppender(capture);
		try {
			// Eleven users for a pool of 10 workers, so at least one worker takes a second user
			// after its first one was refused.
			for (int i = 1; i <= 11; i++) {
				// The class has no transaction, so these rows are committed; the finally block
				// removes them.
				jdbc.update("INSERT INTO SFBIS_FAILOVER (TRANSACTION_ID, SERVICE_NAME, EXTERNAL_ENTITY, TRANSACTION_STATUS, MESSAGE_DATE, "
						+ "MESSAGE_TEXT, REF2) VALUES (?, 'S_PERSONNEL_CLOCKG_SYNC', 'AUTOTIME', 'MESSAGE PENDING', SYSDATE, '<Clocking/>', ?)",
						"FO-TEST-" + i, "FO-USER-" + i);
			}
			failoverRecovery.startThreadAndRecoveryExecution();

			// Eleven identical entries mean every user is refused once, and "null null" shows that
			// no worker held a user or session at its refusal.
			assertEquals(Collections.nCopies(11, ">>No FULL USER license is available. The login is refused. "
					+ "(Msg ID: MFI_BE0EF72AB15D4928B5ED7AE0965AB074)<< null null"), refusals);
			// The messages are still pending with no error text, so the refused ones remain for a
			// later pass.
			assertEquals(11, jdbc.queryForObject("SELECT COUNT(*) FROM SFBIS_FAILOVER WHERE TRANSACTION_ID LIKE 'FO-TEST-%' "
					+ "AND TRANSACTION_STATUS = 'MESSAGE PENDING' AND ERROR_TEXT IS NULL", Integer.class).intValue());
		} finally {
			recoveryLog.removeAppender(capture);
			jdbc.update("DELETE FROM SFBIS_FAILOVER WHERE TRANSACTION_ID LIKE 'FO-TEST-%'");
		}
	}

	/**
	 * A pass whose loading of the users with pending messages fails, as on a database error, still shuts its pool
	 * down, so the next pass of the run, and later runs, can start.
	 */
	@Test
	public void aPassWhoseLoadingOfTheUsersFailsLeavesItsPoolTerminated() {
		FailoverRecoveryImpl recovery = new FailoverRecoveryImpl();
		// Every call of the DAO throws, as the loading of the users would on a database that
		// cannot be reached.
		recovery.setFailoverRecoveryDao((IFailoverRecoveryDao) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { IFailoverRecoveryDao.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						throw new IllegalStateException("The database is not reachable");
					}
				}));

		recovery.startThreadAndRecoveryExecution();

		// The pool must be terminated, not only shut down, so no worker of the pass is left
		// running.
		assertTrue(recovery.getThreadPool().isTerminated());
	}
}
