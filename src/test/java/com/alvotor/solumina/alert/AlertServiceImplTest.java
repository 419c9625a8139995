/*
 * Subscribes a user to an alert through the alert service bean and reads back the rows it writes
 * with JdbcTemplate, then checks that the service refuses four other subscriptions by the message
 * id in the exception text. The @Before method makes sure the alert type and both delivery types
 * exist and adds a user without an e-mail address. The class-level @Transactional rolls every
 * change back after each test, so each test starts from the same rows.
 */
package com.alvotor.solumina.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.solumina.exception.SoluminaException;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The alert subscriptions of the dashboard's alerts tab through the alert service of the root context (bean
 * alertService) and its Hibernate mappings: an alert with its subscriber and condition, and the subscriptions
 * it refuses.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class AlertServiceImplTest {

	@Autowired
	private AlertService alertService;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void anAlertTypeAndTheDeliveryTypes() {
		jdbc = new JdbcTemplate(dataSource);
		// seeded by db/data-alert.sql; merged so the test does not depend on the seed
		jdbc.update("MERGE INTO SFFND_ALERT_TYPE_DEF (ALERT_TYPE, OBSOLETE_RECORD_FLAG) KEY (ALERT_TYPE) VALUES ('Hold Created Alert', 'N')");
		jdbc.update("MERGE INTO SFFND_ALERT_DELIVERY_TYPE_DEF (ALERT_DELIVERY_TYPE) KEY (ALERT_DELIVERY_TYPE) VALUES ('XMPP')");
		jdbc.update("MERGE INTO SFFND_ALERT_DELIVERY_TYPE_DEF (ALERT_DELIVERY_TYPE) KEY (ALERT_DELIVERY_TYPE) VALUES ('E-MAIL')");
		// The user has no EMAIL_ADDRESS, which the refusal of an E-MAIL subscription depends on.
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG) VALUES ('ALERTUSER', 'N')");
	}

	@Test
	public void subscribesAUserToAnAlertWithACondition() {
		// insertAlert returns the new alert id, which keys the name, subscriber and condition
		// rows.
		String alertId = alertService.insertAlert("ALERTUSER", "Hold Created Alert", "XMPP", "Holds of line 1", "New holds");
		alertService.insertAlertCondition(alertId, "WORK_LOC", "LINE1");

		Map<String, Object> alert = jdbc.queryForMap("SELECT * FROM SFFND_ALERT_NAME_DEF WHERE ALERT_ID = ?", alertId);
		assertEquals("Holds of line 1", alert.get("ALERT_NAME"));
		assertEquals("Hold Created Alert", alert.get("ALERT_TYPE"));
		assertEquals("XMPP", alert.get("ALERT_DELIVERY_TYPE"));
		assertEquals("ALERTUSER", jdbc.queryForObject("SELECT USERID FROM SFFND_ALERT_USER_XREF WHERE ALERT_ID = ?", String.class, alertId));
		assertEquals("LINE1", jdbc.queryForObject("SELECT CONDITION_VALUE FROM SFFND_ALERT_CONDTN_VALUE WHERE ALERT_ID = ? AND ALERT_CONDITION = 'WORK_LOC'",
				String.class, alertId));
	}

	@Test
	public void refusesATakenNameAConditionTwiceAnUnknownTypeAndMailToAUserWithoutAddress() {
		// The one alert that is accepted; each refusal below tries a variation of it.
		final String alertId = alertService.insertAlert("ALERTUSER", "Hold Created Alert", "XMPP", "Holds of line 1", null);
		alertService.insertAlertCondition(alertId, "WORK_LOC", "LINE1");

		// In order: the same alert name again, a second value for the same condition, an unknown
		// alert type, and E-MAIL delivery to a user without an address.
		assertRefused("MFI_83AF31DACB5A4745B2D719CB6A61D3D4", () -> alertService.insertAlert("ALERTUSER", "Hold Created Alert", "XMPP", "Holds of line 1", null));
		assertRefused("MFI_50056", () -> alertService.insertAlertCondition(alertId, "WORK_LOC", "LINE2"));
		assertRefused("MFI_0AFF84724B1A0FFBE0440003BA560E35", () -> alertService.insertAlert("ALERTUSER", "No Such Alert", "XMPP", "Other", null));
		assertRefused("MFI_D193559FA9454A71ADAA722861A9FF83", () -> alertService.insertAlert("ALERTUSER", "Hold Created Alert", "E-MAIL", "By mail", null));
		// A count of 1 proves the refused calls left no alert row behind.
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SFFND_ALERT_NAME_DEF", Integer.class).intValue());
	}

	/**
	 * fail() throws an AssertionError, which the catch below does not take, so a call that
	 * succeeds fails the test; a SoluminaException must name the message id as "(Msg ID: id)".
	 */
	private static void assertRefused(String messageId, Runnable call) {
		try {
			call.run();
			fail(messageId + " was not raised");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("(Msg ID: " + messageId + ")"));
		}
	}
}
