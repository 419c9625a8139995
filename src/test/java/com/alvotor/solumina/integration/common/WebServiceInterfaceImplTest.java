package com.alvotor.solumina.integration.common;

import static org.junit.Assert.assertEquals;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The Autotime web service client as spring/area-integration.xml wires it (bean autotimeIntegrationService), with the
 * failover logger that keeps the attendance messages it cannot deliver in SFBIS_FAILOVER.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class WebServiceInterfaceImplTest {

	@Autowired
	private FailoverLogger failoverLogger;

	@Autowired
	private DataSource dataSource;

	/**
	 * A clocking sent while the Autotime URLs cannot be loaded is kept for the failover recovery instead of being
	 * lost.
	 */
	@Test
	public void aClockingIsKeptForFailoverWhileTheAutotimeUrlsCannotBeLoaded() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// A null URL holder is what the client has when the Autotime URLs cannot be loaded, so no
		// configuration needs to change.
		WebServiceInterfaceImpl autotime = new WebServiceInterfaceImpl() {
			@Override
			public synchronized AutotimeURL getAutotimeURL() {
				return null;
			}
		};
		autotime.setFailoverLogger(failoverLogger);
		try {
			// "HTTP" is returned although nothing was sent; the clocking went to SFBIS_FAILOVER
			// instead.
			assertEquals("HTTP", autotime.sendRequest(WebServiceInterfaceImpl.ATTENDANCE_SERVICE, "<Clocking/>"));

			assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM SFBIS_FAILOVER WHERE SERVICE_NAME = ? AND EXTERNAL_ENTITY = 'AUTOTIME' "
					+ "AND TRANSACTION_STATUS = 'MESSAGE PENDING' AND REF1 = 'CONNECTION_ERROR: the Autotime URLs are not available'",
					Integer.class, WebServiceInterfaceImpl.ATTENDANCE_SERVICE).intValue());
		} finally {
			// REF1 carries the reason, so only the row of this method is deleted.
			jdbc.update("DELETE FROM SFBIS_FAILOVER WHERE SERVICE_NAME = ? AND REF1 = 'CONNECTION_ERROR: the Autotime URLs are not available'",
					WebServiceInterfaceImpl.ATTENDANCE_SERVICE);
		}
	}
}
