package com.alvotor.common.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The asynchronous transaction service of the root context, as the asynchronous order release and
 * supersede reach it (SoluminaServiceLocator): the work of a signed-in user runs as that user on a
 * worker thread, in a transaction of its own that is committed when the work is done.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class AsynchronousTransactionServiceImplTest {

	@Autowired
	private DataSource dataSource;

	@After
	public void removeThePlanRevisionAndSignOut() {
		// Deletes by the test's plan id, so it also cleans up after a failed run.
		new JdbcTemplate(dataSource).update("DELETE FROM SFPL_PLAN_REV WHERE PLAN_ID = 'ASYNCPLAN'");
		// Clears the user so the next test on this thread does not start signed in.
		SignedInUser.signOut();
	}

	@Test
	public void theWorkOfASignedInUserRunsAsThatUserAndIsCommitted() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFPL_PLAN_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, REV_STATUS) "
				+ "VALUES ('ASYNCPLAN', 1, 1, 0, 'IN WORK')");
		SignedInUser.signIn("PLANNER");

		// The arguments name the inserted row: plan id ASYNCPLAN, version 1, revision 1,
		// alterations 0, followed by the new status.
		AsynchronousTransaction transaction = SoluminaServiceLocator.getAsynchronousTransactionService().execute(
				new AsynchronousTransactionCallback("COMPLETE_PLAN", IPlanDao.class, "updatePlanRevisionStatus",
						new Object[] { "ASYNCPLAN", 1, 1, 0, "PLAN COMPLETE" }, "ASYNCPLAN"));

		// Asserted right after execute returns, so the test expects execute to wait for the work.
		assertTrue(transaction.isFinished());
		assertFalse(transaction.isFailed());
		assertEquals("PLANNER", transaction.getUsername());
		Map<String, Object> row = jdbc.queryForMap("SELECT REV_STATUS, UPDT_USERID FROM SFPL_PLAN_REV WHERE PLAN_ID = 'ASYNCPLAN'");
		assertEquals("PLAN COMPLETE", row.get("REV_STATUS"));
		// UPDT_USERID shows that the update ran as the signed-in user, not the worker's own.
		assertEquals("PLANNER", row.get("UPDT_USERID"));
	}
}
