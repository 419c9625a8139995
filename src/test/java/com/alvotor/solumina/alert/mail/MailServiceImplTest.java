package com.alvotor.solumina.alert.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotor.solumina.alert.AlertService;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IUserDao;

import java.util.Map;

import javax.mail.internet.MimeMessage;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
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
 * a local one.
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

	@After
	public void removeTheUsersTheAlertAndTheMailSettings() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("DELETE FROM SFFND_ALERT_USER_XREF WHERE USERID = 'MAILADMIN'");
		jdbc.update("DELETE FROM SFFND_ALERT_NAME_DEF WHERE ALERT_NAME = 'Locked users by mail'");
		jdbc.update("DELETE FROM SFCORE_ALERT_QUEUE WHERE USERID = 'MAILADMIN'");
		jdbc.update("DELETE FROM SFFND_USER WHERE USERID IN ('MAILADMIN', 'MAILLOCKED')");
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = 'N/A' WHERE PARAMETER_NAME IN ('MAIL_SERVER', 'MAIL_PORT', 'MAIL_SENDER')");
		alertService.clearSubscriptions();
	}

	@Test
	public void theQueuedAlertOfALockedUserIsMailedToTheSubscriber() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String mailSetting = "UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = ? WHERE CONFIG_MODULE_NAME = 'FOUNDATION' AND PARAMETER_NAME = ?";
		jdbc.update(mailSetting, "localhost", "MAIL_SERVER");
		jdbc.update(mailSetting, String.valueOf(smtp.getSmtp().getPort()), "MAIL_PORT");
		jdbc.update(mailSetting, "alerts@localhost", "MAIL_SENDER");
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

		assertTrue(smtp.waitForIncomingEmail(5000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("admin@localhost", mail.getAllRecipients()[0].toString());
		assertEquals("alerts@localhost", mail.getFrom()[0].toString());
		assertEquals("Locked users by mail: user MAILLOCKED is locked", mail.getSubject());
		assertTrue(String.valueOf(mail.getContent()).startsWith("User MAILLOCKED (Mel Locked) is locked after 5 failed logins."));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFCORE_ALERT_QUEUE WHERE USERID = 'MAILADMIN'", Integer.class).intValue());
	}
}
