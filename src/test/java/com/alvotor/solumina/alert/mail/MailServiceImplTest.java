package com.alvotor.solumina.alert.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.ISoluminaLifecycleListener;
import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.cron.CronService;
import com.alvotor.solumina.cron.SoluminaCronJob;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IUserDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;
import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobExecutionContext;
import org.quartz.TriggerBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

import com.icegreen.greenmail.junit.GreenMailRule;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * A mail alert of the root context end to end, outside any test transaction as the server runs it: an update of
 * a locked user queues the User Lock Alert of a subscriber by mail (SFCORE_ALERT_QUEUE), and the mail service's
 * queue processing (the job an administrator schedules) sends it to the SMTP server of the mail settings, here
 * a local one. The long-running job report queues its mail in the same way.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class MailServiceImplTest {

	@Rule
	public GreenMailRule smtp = new GreenMailRule(ServerSetupTest.SMTP.dynamicPort());

	@Autowired
	private AlertService alertService;

	@Autowired
	private MailService mailService;

	@Autowired
	private IUserDao userDao;

	@Autowired
	private IParameters parameters;

	@Autowired
	private DataSource dataSource;

	@Autowired
	private CronService cronService;

	@Resource(name = "longRunningCronReporter")
	private SoluminaCronJob longRunningCronReporter;

	@After
	public void removeTheUsersTheAlertAndTheMailSettings() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("DELETE FROM SFFND_ALERT_USER_XREF WHERE USERID = 'MAILADMIN'");
		jdbc.update("DELETE FROM SFFND_ALERT_NAME_DEF WHERE ALERT_NAME = 'Locked users by mail'");
		jdbc.update("DELETE FROM SFCORE_ALERT_QUEUE WHERE USERID = 'MAILADMIN' OR ALERT_TYPE = 'LONG_RUNNING_CRON_ALERT'");
		jdbc.update("DELETE FROM SFFND_USER WHERE USERID IN ('MAILADMIN', 'MAILLOCKED', 'CRONADMIN1', 'CRONADMIN2')");
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = 'N/A' WHERE PARAMETER_NAME IN ('MAIL_SERVER', 'MAIL_PORT', 'MAIL_SENDER', "
				+ "'MAIL_FREQUENCY')");
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = '30' WHERE PARAMETER_NAME = 'CRON_RUNTIME_THRESHOLD_SECONDS'");
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = NULL WHERE PARAMETER_NAME = 'CRON_RUNTIME_NOTIFICATION_RECEIVERS'");
		alertService.clearSubscriptions();
		// Only afterStartup is shown starting the scheduler, so the test that skips it may find
		// none.
		if (cronService.getScheduler() != null) {
			// The scheduler is shut down so its threads and the slow job do not outlive the test.
			cronService.getScheduler().shutdown();
		}
	}

	/**
	 * The mail settings point at the local SMTP server, and the queue is processed at every call (MAIL_FREQUENCY 0
	 * minutes), whichever test of the server's mail service comes first.
	 */
	private void mailToTheLocalServer(JdbcTemplate jdbc) {
		// Only the FOUNDATION module's rows are changed.
		String mailSetting = "UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE CONFIG_MODULE_NAME = 'FOUNDATION' AND PARAMETER_NAME = ?";
		jdbc.update(mailSetting, "localhost", "MAIL_SERVER");
		jdbc.update(mailSetting, String.valueOf(smtp.getSmtp().getPort()), "MAIL_PORT");
		jdbc.update(mailSetting, "alerts@localhost", "MAIL_SENDER");
		jdbc.update(mailSetting, "0", "MAIL_FREQUENCY");
	}

	@Test
	public void theQueuedAlertOfALockedUserIsMailedToTheSubscriber() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		mailToTheLocalServer(jdbc);
		// MAILADMIN has an address, so an E-MAIL subscription for it is accepted.
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG, EMAIL_ADDRESS) VALUES ('MAILADMIN', 'N', 'admin@localhost')");
		// five failed logins reach the seeded limit (USER_LOGIN_FAILED_LIMIT)
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG, USER_LOGIN_ATTEMPT, FULL_NAME) VALUES ('MAILLOCKED', 'N', 5, 'Mel Locked')");
		alertService.insertAlert("MAILADMIN", "User Lock Alert", "E-MAIL", "Locked users by mail", null);

		// the client session's address, which the alert links to
		parameters.setClientSessionParameter("@DbAlias", "http://localhost:8080/gateway");
		parameters.setClientSessionParameter("@BootId", "solumina");
		try {
			userDao.updateObsoleteFlag("MAILLOCKED", "N");
		} finally {
			parameters.setClientSessionParameter("@DbAlias", null);
			parameters.setClientSessionParameter("@BootId", null);
		}

		Map<String, Object> queued = jdbc.queryForMap("SELECT ALERT_TYPE, ALERT_DELIVERY_TYPE FROM SFCORE_ALERT_QUEUE WHERE USERID = 'MAILADMIN'");
		assertEquals("User Lock Alert", queued.get("ALERT_TYPE"));
		assertEquals("E-MAIL", queued.get("ALERT_DELIVERY_TYPE"));

		mailService.processQueue();

		// This waits up to 5000 ms for exactly one delivered message.
		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("admin@localhost", mail.getAllRecipients()[0].toString());
		assertEquals("alerts@localhost", mail.getFrom()[0].toString());
		assertEquals("Locked users by mail: user MAILLOCKED is locked", mail.getSubject());
		assertTrue(String.valueOf(mail.getContent()).startsWith("User MAILLOCKED (Mel Locked) is locked after 5 failed logins."));
		// A sent alert is removed from the queue.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFCORE_ALERT_QUEUE WHERE USERID = 'MAILADMIN'", Integer.class).intValue());
	}

	/** A job of the cron service's scheduler that runs until it is let go. */
	public static class SlowJob implements Job {
		/**
		 * The latches are static because the scheduler builds the job from its class. A
		 * CountDownLatch cannot be reset, so each latch serves one run per JVM.
		 */
		static final CountDownLatch STARTED = new CountDownLatch(1);

		static final CountDownLatch RELEASED = new CountDownLatch(1);

		public void execute(JobExecutionContext context) {
			STARTED.countDown();
			try {
				// The wait is bounded so a failed test cannot hold a scheduler thread for good.
				RELEASED.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// The interrupt flag is restored for the scheduler thread.
				Thread.currentThread().interrupt();
			}
		}
	}

	/**
	 * Behind the licence check, the long-running job report (bean longRunningCronReporter) queues nothing while no receiver
	 * is set (as seeded); with two receivers (CRON_RUNTIME_NOTIFICATION_RECEIVERS, a blank entry between them), a job of the
	 * cron service's scheduler running for longer than CRON_RUNTIME_THRESHOLD_SECONDS (1) is mailed to each of them.
	 */
	@Test
	public void aJobRunningPastTheThresholdIsMailedToTheReceivers() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		mailToTheLocalServer(jdbc);
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG, EMAIL_ADDRESS) VALUES ('CRONADMIN1', 'N', 'cron1@localhost'), "
				+ "('CRONADMIN2', 'N', 'cron2@localhost')");
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = '1' WHERE PARAMETER_NAME = 'CRON_RUNTIME_THRESHOLD_SECONDS'");
		((ISoluminaLifecycleListener) cronService).afterStartup();
		cronService.getScheduler().scheduleJob(JobBuilder.newJob(SlowJob.class).withIdentity("TEST_SLOW").build(),
				TriggerBuilder.newTrigger().startNow().build());
		assertTrue(SlowJob.STARTED.await(30, TimeUnit.SECONDS));
		// 2100 ms passes the 1-second threshold set above, with a margin.
		Thread.sleep(2100);
		// The report runs behind the licence check, which needs a signed-in user.
		SignedInUser.signIn("ADMIN");
		try {
			longRunningCronReporter.start();
			// With no receiver configured, the first run queues nothing.
			assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFCORE_ALERT_QUEUE WHERE ALERT_TYPE = 'LONG_RUNNING_CRON_ALERT'",
					Integer.class).intValue());
			// The blank middle entry must be skipped, leaving one mail for each of the two
			// receivers.
			jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = 'CRONADMIN1, ,CRONADMIN2' WHERE PARAMETER_NAME = "
					+ "'CRON_RUNTIME_NOTIFICATION_RECEIVERS'");
			longRunningCronReporter.start();
		} finally {
			// The job is released and the user signed out even when an assertion fails.
			SlowJob.RELEASED.countDown();
			SignedInUser.signOut();
		}
		mailService.processQueue();

		assertTrue(smtp.waitForIncomingEmail(5000, 2));
		List<String> mails = new ArrayList<String>();
		for (MimeMessage mail : smtp.getReceivedMessages()) {
			String content = String.valueOf(mail.getContent());
			// Each mail is reduced to recipient, subject, and whether the report lists TEST_SLOW
			// in Quartz's DEFAULT group (withIdentity was given no group).
			mails.add(mail.getAllRecipients()[0] + " " + mail.getSubject() + " " + content.contains("<td>DEFAULT</td><td>TEST_SLOW</td>"));
		}
		// Sorted because the order in which the two mails arrive is not fixed.
		Collections.sort(mails);
		assertEquals("[cron1@localhost Long running crons alert! true, cron2@localhost Long running crons alert! true]", mails.toString());
	}
}
