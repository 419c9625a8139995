/*
 * Runs a Spring integration test of the work order split confirm processor under the root context,
 * inside a transaction that is rolled back. The test seeds an active order with a lot, a serial
 * and an open hold. It also adds an integration log row that ties message BOD-SPLIT-1 of service
 * S_WO_SPLIT to the order's id and number. It then signs in and passes in a ConfirmBOD that names
 * that message and carries a failure description. Finally it expects the hold's notes to mention
 * the rejection.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import static org.junit.Assert.assertTrue;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.integration.logging.impl.ReplyLoggerParamsImpl;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapplications.oagis.x9.ConfirmBODDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The confirm BOD processor of the work order split service S_WO_SPLIT as spring/area-integration.xml wires it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class WOSplitConfirmBODProcessorImplTest {

	@Resource(name = "woSplitConfirmBODProcessor")
	private WOSplitConfirmBODProcessorImpl processor;

	@Autowired
	private DataSource dataSource;

	@After
	public void signOut() {
		// Undoes the sign-in made inside the test, so later tests do not run as that user.
		SignedInUser.signOut();
	}

	/** The ERP rejects a split that was logged as the split event processor logs it: the open hold of the order gets the note. */
	@Test
	public void aRejectedSplitAddsTheNoteToTheHoldOfTheOrder() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_QTY) VALUES ('WOSPLIT-1', 'WO-SPLIT-1', 'ACTIVE', 1)");
		jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO) VALUES ('WOSPLIT-1', 'LOT-SPLIT-1', 'N/A')");
		jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO) VALUES ('WOSPLIT-1', 'LOT-SPLIT-1', 'SER-SPLIT-1', 'S1')");
		jdbc.update("INSERT INTO SFWID_HOLDS (HOLD_ID, ORDER_ID, HOLD_TYPE, HOLD_STATUS) VALUES ('H-SPLIT-1', 'WOSPLIT-1', 'OTHER', 'OPEN')");
		// MESSAGE_ID must equal the BODID of the reply below, and REF1 and REF2 carry the order id
		// and order number that link the reply back to this order.
		jdbc.update("INSERT INTO SFBIS_LOG_TABLES (TRANSACTION_ID, SERVICE_NAME, MESSAGE_ID, REF1, REF2) "
				+ "VALUES ('T-SPLIT-1', 'S_WO_SPLIT', 'BOD-SPLIT-1', 'WOSPLIT-1', 'WO-SPLIT-1')");
		SignedInUser.signIn("SOLUMINA-IC");
		ConfirmBODDocument confirm = ConfirmBODDocument.Factory.parse("<ConfirmBOD xmlns=\"http://www.openapplications.org/oagis/9\">"
				+ "<DataArea><Confirm><OriginalApplicationArea><BODID>BOD-SPLIT-1</BODID></OriginalApplicationArea></Confirm>"
				+ "<BOD><BODFailureMessage><ErrorProcessMessage><Description>Rejected</Description></ErrorProcessMessage>"
				+ "</BODFailureMessage></BOD></DataArea></ConfirmBOD>");

		processor.processReply(confirm, new ReplyLoggerParamsImpl("S_WO_SPLIT"));

		String notes = jdbc.queryForObject("SELECT NOTES FROM SFWID_HOLDS WHERE HOLD_ID = 'H-SPLIT-1'", String.class);
		// Null is checked first so that a hold left without notes fails the assertion, showing the
		// notes, instead of throwing.
		assertTrue(notes, notes != null && notes.contains("The split request to the ERP system has been rejected"));
	}
}
