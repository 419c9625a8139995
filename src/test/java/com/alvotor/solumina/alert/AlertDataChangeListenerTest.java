package com.alvotor.solumina.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.dao.IUserDao;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * A data-change alert of the root context end to end: a user subscribes to the User Lock Alert (seeded type,
 * template and subscription class), the user DAO updates a locked user (SFFND_USER), the alert data listener on
 * the chained data listener hands the update to the alert service, and the subscription queues the formatted XMPP
 * message (SFCORE_ALERT_QUEUE) for the subscriber.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class AlertDataChangeListenerTest {

	@Autowired
	private AlertService alertService;

	@Autowired
	private IUserDao userDao;

	@Autowired
	private IParameters parameters;

	@Autowired
	private DAO hibernateDAO;

	@Autowired
	private DataSource dataSource;

	@Test
	public void anUpdateOfALockedUserThroughTheUserDaoQueuesTheAlertOfTheSubscriber() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The subscriber must exist as a user before insertAlert accepts it.
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG) VALUES ('SECADMIN', 'N')");
		// five failed logins reach the seeded limit (USER_LOGIN_FAILED_LIMIT)
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG, USER_LOGIN_ATTEMPT, FULL_NAME) VALUES ('LOCKEDUSER', 'N', 5, 'Lea Locked')");
		alertService.insertAlert("SECADMIN", "User Lock Alert", "XMPP", "Locked users", null);
		// the subscription is built from its rows, as a later session reads them
		hibernateDAO.flush();
		hibernateDAO.clear();
		// the client session's address, which the alert links to
		parameters.setClientSessionParameter("@DbAlias", "http://localhost:8080/gateway");
		parameters.setClientSessionParameter("@BootId", "solumina");
		try {
			// The flag stays 'N'; the update through the DAO itself is what reaches the alert
			// listener.
			userDao.updateObsoleteFlag("LOCKEDUSER", "N");
		} finally {
			// The client session parameters are cleared even on failure, so the gateway address
			// does not carry into later calls.
			parameters.setClientSessionParameter("@DbAlias", null);
			parameters.setClientSessionParameter("@BootId", null);
		}
		// Pending writes are flushed so the queued alert is visible to JdbcTemplate in the same
		// transaction.
		hibernateDAO.flush();

		Map<String, Object> queued = jdbc.queryForMap(
				"SELECT USERID, ALERT_TYPE, ALERT_DELIVERY_TYPE, CAST(EMAIL_BODY AS VARCHAR2(4000)) AS BODY FROM SFCORE_ALERT_QUEUE");
		assertEquals("SECADMIN", queued.get("USERID"));
		assertEquals("User Lock Alert", queued.get("ALERT_TYPE"));
		assertEquals("XMPP", queued.get("ALERT_DELIVERY_TYPE"));
		String body = (String) queued.get("BODY");
		// Only the opening sentence is fixed; the rest of the body (the link) is not compared.
		assertTrue(body, body.startsWith("User LOCKEDUSER (Lea Locked) is locked after 5 failed logins."));
	}
}
