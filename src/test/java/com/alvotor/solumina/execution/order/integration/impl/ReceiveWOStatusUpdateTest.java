/*
 * Hands one UpdateProductionOrder BOD straight to the listener's onMessage, not through a queue,
 * and checks that the order it names by ERP number gets locked. The order is inserted first in the
 * test's rolled-back transaction, the integration user is signed in with a connection id, and the
 * user is signed out after the test.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.apache.activemq.command.ActiveMQTextMessage;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The inbound work order status service R_WO_STATUS as spring/area-integration.xml wires it, begun behind the license
 * check with the integration user in place as a successful login leaves it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class ReceiveWOStatusUpdateTest {

	/**
	 * The BOD carries two ProductionOrder elements, both with status LOCK; the ERP number with no
	 * order comes first, so the known order ERP-LOCK-1 is checked after it.
	 */
	private static final String BOD = "<UpdateProductionOrder xmlns=\"http://www.openapplications.org/oagis/9\" releaseID=\"9.2\">"
			+ "<ApplicationArea><Sender><LogicalID>ERP</LogicalID><ConfirmationCode>Never</ConfirmationCode></Sender>"
			+ "<CreationDateTime>2026-01-05T10:00:00Z</CreationDateTime><BODID>BOD-WO-LOCK-1</BODID></ApplicationArea>"
			+ "<DataArea><Update><ActionCriteria><ActionExpression actionCode=\"Change\">/UpdateProductionOrder/DataArea/ProductionOrder"
			+ "</ActionExpression></ActionCriteria></Update>"
			+ "<ProductionOrder><ProductionOrderHeader><DocumentID><ID>ERP-LOCK-UNKNOWN</ID></DocumentID><Status><Code>LOCK</Code></Status>"
			+ "</ProductionOrderHeader></ProductionOrder>"
			+ "<ProductionOrder><ProductionOrderHeader><DocumentID><ID>ERP-LOCK-1</ID></DocumentID><Status><Code>LOCK</Code></Status>"
			+ "</ProductionOrderHeader></ProductionOrder></DataArea></UpdateProductionOrder>";

	@Resource(name = "receiveWOStatusUpdateListener")
	private ReceiveWOStatusUpdateListenerImpl listener;

	@Autowired
	private DataSource dataSource;

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	/** An order the ERP locks is locked even when the same message names an ERP number that Solumina has no order for. */
	@Test
	public void anOrderIsLockedBesideAnErpNumberWithoutOrder() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		// The order starts ACTIVE and unlocked (ORDER_LOCKED N) under ERP number ERP-LOCK-1, the
		// number of the second ProductionOrder in the BOD.
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, EXTERNAL_ERP_NO, ORDER_QTY, SERIAL_FLAG, LOT_FLAG, "
				+ "OPERATION_OVERLAP_FLAG, ORDER_SCRAP_QTY, ORDER_COMPLETE_QTY, ORDER_LOCKED) VALUES (?, ?, ?, ?, 1, ?, ?, ?, 0, 0, ?)",
				"WOLOCK-1", "WO-LOCK-1", "ACTIVE", "ERP-LOCK-1", "N", "N", "N", "N");
		// The user and connection id are set by hand, as a successful login would leave them,
		// since onMessage is called directly here.
		SignedInUser.signIn("SOLUMINA-IC");
		SoluminaContextHolder.getUserContext().setConnectionId("WO-LOCK-TEST");
		ActiveMQTextMessage message = new ActiveMQTextMessage();
		// The BOD text goes into an ActiveMQ text message, the type the listener receives from its
		// queue.
		message.setText(BOD);

		listener.onMessage(message);

		// Y here means the lock reached the inserted order despite the unknown number before it.
		assertEquals("Y", jdbc.queryForObject("SELECT ORDER_LOCKED FROM SFWID_ORDER_DESC WHERE ORDER_ID = 'WOLOCK-1'", String.class));
	}
}
