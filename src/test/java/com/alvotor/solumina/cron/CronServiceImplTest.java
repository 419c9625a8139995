package com.alvotor.solumina.cron;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.ISoluminaLifecycleListener;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.admin.AdminPageTest;
import com.alvotor.solumina.concurrent.user.ConcurrentUserSessionsService;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sfcore.domain.CronJob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quartz.CronTrigger;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.listeners.JobListenerSupport;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * The scheduler of the root context (bean cronService) over the job rows of SFCORE_CRON_JOB, stored
 * through the bean hibernateDAO: started as the lifecycle manager starts it, it gives each job
 * whose target bean exists a Quartz cron trigger and skips the others; and the jobs it runs.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class CronServiceImplTest {

	/**
	 * Quartz cron fields are sec min hour day month weekday, so this fires at 03:00:00 every day
	 * and never during a test run; firings here come only from triggerJob.
	 */
	private static final String NIGHTLY = "0 0 3 * * ?";

	@Autowired
	private CronService cronService;

	@Resource(name = "hibernateDAO")
	private DAO dao;

	@Autowired
	private DataSource dataSource;

	@Resource(name = "concurrentUserSessionsService")
	private ConcurrentUserSessionsService concurrentUserSessionsService;

	@Resource(name = "userActivityCleanupJob")
	private SoluminaCronJob userActivityCleanupJob;

	@Resource(name = "thresholdAutoClockoutCronJob")
	private SoluminaCronJob thresholdAutoClockoutCronJob;

	/**
	 * A scheduler left running would keep its workers and could fire into the next test; tests
	 * that never start one leave nothing to shut down.
	 */
	@After
	public void stopTheScheduler() throws Exception {
		if (cronService.getScheduler() != null) {
			cronService.getScheduler().shutdown();
		}
	}

	private void store(String id, String targetBean) {
		CronJob job = new CronJob();
		job.setCronJobId(id);
		job.setJobDesc("test " + id);
		job.setTargetBean(targetBean);
		job.setTargetMethod("start");
		job.setCronExpression(NIGHTLY);
		job.setDistributedFlag(false);
		job.setConcurrentFlag(false);
		// The insert joins the class transaction and is rolled back after the test.
		dao.insert(job);
	}

	@Test
	public void schedulesTheStoredJobsWhoseTargetBeanExists() throws Exception {
		store("TEST_HEARTBEAT", "mtHeartbeatCronJob");
		store("TEST_UNKNOWN", "noSuchBean");

		((ISoluminaLifecycleListener) cronService).afterStartup();

		Scheduler scheduler = cronService.getScheduler();
		assertTrue(scheduler.isStarted());
		// Jobs are keyed by their cron job id in the DEFAULT group.
		List<? extends Trigger> triggers = scheduler.getTriggersOfJob(JobKey.jobKey("TEST_HEARTBEAT", "DEFAULT"));
		assertEquals(1, triggers.size());
		assertEquals(NIGHTLY, ((CronTrigger) triggers.get(0)).getCronExpression());
		// A job without its bean is skipped, and startup still succeeds.
		assertFalse("a job without its bean is skipped", scheduler.checkExists(JobKey.jobKey("TEST_UNKNOWN", "DEFAULT")));
	}

	@Test
	public void aJobThatCannotBeScheduledRaisesTheMessageWithItsValues() {
		// The message row lives only in this test's transaction; the assertions below show %V1 is
		// the bean, %V2 the method, and %V3 the reason.
		new JdbcTemplate(dataSource).update("INSERT INTO SFCORE_MESSAGES (MSG_ID, LANGUAGE_CODE, MSG_TEXT) VALUES "
				+ "('MFI_4DFA306DF3E446BC8E2C0BBCBA4B5225', 'en', 'The job %V2 of %V1 cannot be scheduled: %V3')");
		try {
			// The third argument is the cron expression (compare NIGHTLY in the same position
			// below), so "every night" is what gets refused.
			cronService.registerJob("mtHeartbeatCronJob", "start", "every night", "bad expression", false, false);
			fail("a job with a bad cron expression was registered");
		} catch (SoluminaException expected) {
			String text = expected.getMessage();
			assertTrue(text, text.startsWith(">>The job start of mtHeartbeatCronJob cannot be scheduled: "));
			assertTrue(text, text.contains("every night"));
			assertTrue(text, text.endsWith("(Msg ID: MFI_4DFA306DF3E446BC8E2C0BBCBA4B5225)<<"));
		}
	}

	/**
	 * The job of the concurrent-user counts (concurrentUserSessionsService.insertConcurrentUserSessions) records the
	 * live sessions of each licence type, unique by IP address (Y) and all of them (N), and the sessions of the
	 * latter; a WEB session and a stale one do not count.
	 */
	@Test
	public void theConcurrentUserJobRecordsTheLiveSessionsOfEachLicenceType() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		AdminPageTest.insertSessions(jdbc);

		concurrentUserSessionsService.insertConcurrentUserSessions();

		// Each licence type gets two rows, one unique by IP address (Y) and one over all sessions
		// (N), each counting 1 here.
		assertEquals("[FULL USER 1 N, FULL USER 1 Y, MACHINE USER 1 N, MACHINE USER 1 Y]", jdbc.queryForList("SELECT LICENSE_TYPE || ' ' "
				+ "|| MAX_LICENSE_TYPE_COUNT || ' ' || UNIQUE_BY_IP_FLAG FROM SFCORE_CONCURRENT_USERS ORDER BY 1", String.class).toString());
		// There is one detail row per licence type, so details hang from only one of its two count
		// rows; otherwise the join would list each connection twice.
		assertEquals("[FULL USER CONN-OPERATOR1, MACHINE USER CONN-CELL1]", jdbc.queryForList("SELECT U.LICENSE_TYPE || ' ' || D.CONNECTION_ID "
				+ "FROM SFCORE_CONCURRENT_USER_DETAILS D JOIN SFCORE_CONCURRENT_USERS U ON U.CONCURRENT_USER_ID = D.CONCURRENT_USER_ID ORDER BY 1",
				String.class).toString());
	}

	/**
	 * The admin console's job editor calls the service in no transaction: a job refused for its expression or its
	 * bean leaves no row, and the job registered beside them stays.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void aJobRefusedForItsExpressionOrBeanLeavesNoRow() throws Exception {
		// Nothing here runs in a transaction, so every committed job row has to be removed by
		// description in the finally block.
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		((ISoluminaLifecycleListener) cronService).afterStartup();
		try {
			// registerJob returns the id of the row it stored.
			String stored = cronService.registerJob("mtHeartbeatCronJob", "start", NIGHTLY, "TEST_EDITOR", false, false);
			for (String[] job : new String[][] { { "mtHeartbeatCronJob", "bad expression" }, { "noSuchBean", NIGHTLY } }) {
				try {
					cronService.registerJob(job[0], "start", job[1], "TEST_EDITOR", false, false);
					fail("the job of " + job[0] + " at " + job[1] + " was registered");
				} catch (SoluminaException expected) {
					assertTrue(expected.getMessage(), expected.getMessage().contains("MFI_4DFA306DF3E446BC8E2C0BBCBA4B5225"));
				}
			}
			// Only the first job is left: a refused registration leaves no row, even though no
			// transaction rolls it back.
			assertEquals(Collections.singletonList(stored),
					jdbc.queryForList("SELECT CRON_JOB_ID FROM SFCORE_CRON_JOB WHERE JOB_DESC = 'TEST_EDITOR'", String.class));
		} finally {
			jdbc.update("DELETE FROM SFCORE_CRON_JOB WHERE JOB_DESC = 'TEST_EDITOR'");
		}
	}

	/**
	 * A job runs as the integration user, whose login the licence check refuses: every firing, twice as many as the
	 * pool has workers so that workers fire again, is refused before the heartbeat is recorded, and leaves its worker without a user
	 * or a session.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void everyFiringOfAJobIsRefusedAtTheLoginAndLeavesItsWorkerWithoutUser() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Snapshot of the node table; it must be unchanged at the end, because no firing gets as
		// far as recording a heartbeat.
		String nodes = jdbc.queryForList("SELECT * FROM SFCORE_MT_NODE").toString();
		((ISoluminaLifecycleListener) cronService).afterStartup();
		Scheduler scheduler = cronService.getScheduler();
		int workers = scheduler.getMetaData().getThreadPoolSize();
		// With twice as many firings as workers, at least one worker runs twice (e.g. a pool of 10
		// gets 20 firings), so leftover thread state from an earlier firing would show.
		final CountDownLatch fired = new CountDownLatch(2 * workers);
		final Map<String, List<String>> firings = new TreeMap<String, List<String>>();
		scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
			public String getName() {
				return "firings";
			}

			@Override
			public void jobWasExecuted(JobExecutionContext context, JobExecutionException failure) {
				// The refusal is the root cause of the job's failure; a firing that succeeds
				// records "done".
				String refusal = failure == null ? "done" : ExceptionUtils.getRootCause(failure).getMessage();
				// The listener runs concurrently on the worker threads, and TreeMap is not
				// thread-safe.
				synchronized (firings) {
					if (!firings.containsKey(Thread.currentThread().getName())) {
						firings.put(Thread.currentThread().getName(), new ArrayList<String>());
					}
					// The user and session are read on the worker thread after the job has run;
					// both must be null, as the " null null" at the end of the expected text
					// shows.
					firings.get(Thread.currentThread().getName()).add(refusal + " " + ContextUtil.getUser() + " " + ThreadContext.getInstance().getSessionId());
				}
				fired.countDown();
			}
		});
		// The job is registered after the listener, and NIGHTLY never fires on its own, so every
		// firing counted here comes from the loop below.
		String id = cronService.registerJob("mtHeartbeatCronJob", "start", NIGHTLY, "TEST_LICENCE", false, false);
		try {
			for (int i = 0; i < 2 * workers; i++) {
				scheduler.triggerJob(JobKey.jobKey(id, "DEFAULT"));
			}
			// await returns false if the firings have not all finished within 60 seconds.
			assertTrue(fired.await(60, TimeUnit.SECONDS));
		} finally {
			jdbc.update("DELETE FROM SFCORE_CRON_JOB WHERE JOB_DESC = 'TEST_LICENCE'");
		}

		String refused = ">>No FULL USER license is available. The login is refused. (Msg ID: MFI_BE0EF72AB15D4928B5ED7AE0965AB074)<< null null";
		int firingCount = 0;
		for (Map.Entry<String, List<String>> worker : firings.entrySet()) {
			// The thread name is the message, so a failure shows which worker kept a user or
			// session, or got another refusal.
			assertEquals(worker.getKey(), Collections.nCopies(worker.getValue().size(), refused), worker.getValue());
			firingCount += worker.getValue().size();
		}
		// The total must match the number of triggers: no firing lost and none run twice.
		assertEquals(2 * workers, firingCount);
		assertEquals(nodes, jdbc.queryForList("SELECT * FROM SFCORE_MT_NODE").toString());
	}

	/**
	 * The jobs of the user activity cleanup, the threshold auto clock-out and the long-running job report, each stored as a
	 * row of SFCORE_CRON_JOB, are scheduled at the start, and every firing of each, twice, is refused at the login.
	 */
	@Test
	@Transactional(propagation = Propagation.NOT_SUPPORTED)
	public void theStoredJobsOfTheUserActivityAndTheLongRunningReportAreScheduledAndRefusedAtTheLogin() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The beans are in alphabetical order, so the refusals built in loop order match the
		// firings once those are sorted.
		List<String> beans = Arrays.asList("longRunningCronReporter", "thresholdAutoClockoutCronJob", "userActivityCleanupJob");
		final List<String> firings = Collections.synchronizedList(new ArrayList<String>());
		final CountDownLatch fired = new CountDownLatch(2 * beans.size());
		List<String> refusals = new ArrayList<String>();
		try {
			for (String bean : beans) {
				// The rows are stored before afterStartup, which schedules them from the table.
				jdbc.update("INSERT INTO SFCORE_CRON_JOB (CRON_JOB_ID, JOB_DESC, CRON_EXPRESSION, TARGET_BEAN, TARGET_METHOD, DISTRIBUTED_FLAG, "
						+ "CONCURRENT_FLAG) VALUES (?, 'TEST_STORED', ?, ?, 'start', 'N', 'N')", "TEST_" + bean, NIGHTLY, bean);
			}
			((ISoluminaLifecycleListener) cronService).afterStartup();
			Scheduler scheduler = cronService.getScheduler();
			scheduler.getListenerManager().addJobListener(new JobListenerSupport() {
				public String getName() {
					return "firings";
				}

				@Override
				public void jobWasExecuted(JobExecutionContext context, JobExecutionException failure) {
					firings.add(context.getJobDetail().getKey().getName() + " " + (failure == null ? "done"
							: ExceptionUtils.getRootCause(failure).getMessage()) + " " + ContextUtil.getUser());
					fired.countDown();
				}
			});
			for (String bean : beans) {
				for (int i = 0; i < 2; i++) {
					scheduler.triggerJob(JobKey.jobKey("TEST_" + bean, "DEFAULT"));
					refusals.add("TEST_" + bean + " >>No FULL USER license is available. The login is refused. "
							+ "(Msg ID: MFI_BE0EF72AB15D4928B5ED7AE0965AB074)<< null");
				}
			}
			assertTrue(fired.await(60, TimeUnit.SECONDS));
		} finally {
			jdbc.update("DELETE FROM SFCORE_CRON_JOB WHERE JOB_DESC = 'TEST_STORED'");
		}
		Collections.sort(firings);
		assertEquals(refusals, firings);
	}

	/**
	 * Behind the licence check, the user activity cleanup signs off, in the user's name and as forced by the system, the
	 * activity open for longer than FOUNDATION/USER_ACTIVITY_THRESHOLD hours, and leaves the newer one open; at the seeded
	 * threshold (0) it signs off nothing.
	 */
	@Test
	public void theCleanupSignsOffOnlyTheUserActivityOpenForLongerThanItsThreshold() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String activity = "INSERT INTO SFFND_USER_ACTIVITY (SIGNON_ID, SIGNON_USERID, SIGNON_TYPE, SIGNON_TIME_STAMP, NEEDS_SIGNOFF_FLAG) "
				+ "VALUES (?, ?, 'WORK ORDER', SYSDATE - CAST(? AS NUMBER) / 24, 'Y')";
		// SYSDATE minus hours / 24 puts the sign-ons 30 and 2 hours in the past.
		jdbc.update(activity, "TEST-OLD", "TESTOPER1", 30);
		jdbc.update(activity, "TEST-NEW", "TESTOPER2", 2);
		String activities = "SELECT SIGNON_ID || ' ' || NEEDS_SIGNOFF_FLAG || ' ' || NVL(SIGNOFF_USERID, '-') || ' ' || "
				+ "NVL(SYSTEM_FORCE_SIGNOFF_FLAG, '-') FROM SFFND_USER_ACTIVITY WHERE SIGNON_ID LIKE 'TEST-%' ORDER BY 1";
		SignedInUser.signIn("ADMIN");
		try {
			userActivityCleanupJob.start();
			// At the seeded threshold of 0, the first run signs off nothing.
			assertEquals("[TEST-NEW Y - -, TEST-OLD Y - -]", jdbc.queryForList(activities, String.class).toString());
			// The threshold change is rolled back with the class transaction; at 24 hours only the
			// 30-hour-old activity is past it.
			jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = '24' WHERE PARAMETER_NAME = 'USER_ACTIVITY_THRESHOLD'");
			userActivityCleanupJob.start();
		} finally {
			// Signing out in finally keeps ADMIN from staying on this thread for later tests.
			SignedInUser.signOut();
		}
		// TEST-OLD is signed off in its own user's name, not ADMIN's, and flagged as forced by the
		// system.
		assertEquals("[TEST-NEW Y - -, TEST-OLD N TESTOPER1 Y]", jdbc.queryForList(activities, String.class).toString());
	}

	/**
	 * Behind the licence check, the threshold auto clock-out ends the open activity of a user of a labor type with auto
	 * clock-out who signed on longer ago than its threshold (8 hours), at the time he reached it (480 minutes after he
	 * signed on), and his activity signed on to before that time at that time too; his activity signed on to after that
	 * time, the newer activity of a user of that type, and the old one of a user of a type without auto clock-out, stay
	 * open.
	 */
	@Test
	public void theClockOutEndsOnlyTheActivityPastTheThresholdOfItsLaborType() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// Both types have an 8-hour threshold; only TEST-AUTO has auto clock-out.
		jdbc.update("INSERT INTO SFFND_LABOR_TYPE_DEF (LABOR_TYPE, LTA_SEND_FLAG, THRESHOLD_AUTO_CLOCK_FLAG, USER_ACTIVITY_THRESHOLD, "
				+ "OBSOLETE_RECORD_FLAG) VALUES ('TEST-AUTO', 'N', 'Y', 8, 'N'), ('TEST-MANUAL', 'N', 'N', 8, 'N')");
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG, LABOR_TYPE) VALUES ('TESTCLK1', 'N', 'TEST-AUTO'), "
				+ "('TESTCLK2', 'N', 'TEST-AUTO'), ('TESTCLK3', 'N', 'TEST-MANUAL')");
		String activity = "INSERT INTO SFFND_USER_ACTIVITY (SIGNON_ID, SIGNON_USERID, SIGNON_TYPE, SIGNON_TIME_STAMP, NEEDS_SIGNOFF_FLAG) "
				+ "VALUES (?, ?, 'WORK ORDER', SYSDATE - CAST(? AS NUMBER) / 24, 'Y')";
		// Signed on 10 hours ago, so 8 hours were reached 2 hours ago; that moment is the
		// clock-out time for TESTCLK1.
		jdbc.update(activity, "TEST-1", "TESTCLK1", 10);
		// Signed on 5 hours ago, before that moment, so it ends there too: 3 hours, or 180
		// minutes.
		jdbc.update(activity, "TEST-1B", "TESTCLK1", 5);
		// Signed on 1 hour ago, after that moment, so it stays open.
		jdbc.update(activity, "TEST-1C", "TESTCLK1", 1);
		// Only 2 hours old, under the threshold.
		jdbc.update(activity, "TEST-2", "TESTCLK2", 2);
		// Its labor type has no auto clock-out.
		jdbc.update(activity, "TEST-3", "TESTCLK3", 10);
		SignedInUser.signIn("ADMIN");
		try {
			thresholdAutoClockoutCronJob.start();
		} finally {
			SignedInUser.signOut();
		}
		assertEquals("[TEST-1 N TESTCLK1 480, TEST-1B N TESTCLK1 180, TEST-1C Y - -, TEST-2 Y - -, TEST-3 Y - -]",
				jdbc.queryForList("SELECT SIGNON_ID || ' ' || NEEDS_SIGNOFF_FLAG "
				+ "|| ' ' || NVL(SIGNOFF_USERID, '-') || ' ' || NVL(TO_CHAR(DATEDIFF('MINUTE', SIGNON_TIME_STAMP, SIGNOFF_TIME_STAMP)), '-') "
				+ "FROM SFFND_USER_ACTIVITY WHERE SIGNON_ID LIKE 'TEST-%' ORDER BY 1", String.class).toString());
	}
}
