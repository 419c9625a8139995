package com.alvotor.solumina.execution.order.integration.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.integration.common.JmsTemplateImpl;
import com.alvotor.solumina.sfwid.application.ISerialOperation;

import javax.annotation.Resource;
import javax.jms.ConnectionFactory;
import javax.jms.TextMessage;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapplications.oagis.x9.ProductionOrderHeaderType;
import org.openapplications.oagis.x9.UpdateProductionOrderDocument;
import org.openapplications.oagis.x9.UpdateProductionOrderType;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The outbound work order status service S_WO_STATUS as spring/area-integration.xml wires it, enabled by the test on
 * its queue: reopening the completed operation of a closed order (bean serialOperation) reopens the order, and its new
 * status goes out as an UpdateProductionOrder BOD.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class SendWOStatusListenerImplTest {

	@Resource(name = "sendWOStatusListener")
	private SendWOStatusListenerImpl listener;

	@Resource(name = "serialOperation")
	private ISerialOperation serialOperation;

	@Resource(name = "jmsConnectionFactory")
	private ConnectionFactory connectionFactory;

	@Autowired
	private DataSource dataSource;

	@After
	public void disableAndSignOut() {
		listener.setEnabled(false);
		listener.setJmsTemplate(null);
		SignedInUser.signOut();
	}

	/**
	 * Begun behind the license check, with the user in place as a successful login leaves it: the sender name of the
	 * BOD ends in the empty prefix of the license service.
	 */
	@Test
	public void behindTheLicenseCheckReopeningAClosedOrderSendsItsStatusOnTheQueue() throws Exception {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, EXTERNAL_ERP_NO, ORDER_QTY, SERIAL_FLAG, LOT_FLAG, "
				+ "OPERATION_OVERLAP_FLAG, ORDER_SCRAP_QTY, ORDER_COMPLETE_QTY) VALUES (?, ?, ?, ?, 1, ?, ?, ?, 0, 1)", "WOSTATUS-1",
				"WO-STATUS-1", "CLOSE", "ERP-1", "Y", "N", "N");
		jdbc.update("INSERT INTO SFWID_OPER_DESC (ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, OPER_STATUS) VALUES (?, 1, -1, ?, ?)", "WOSTATUS-1",
				"10", "CLOSE");
		jdbc.update("INSERT INTO SFWID_LOT_DESC (ORDER_ID, LOT_ID, LOT_NO) VALUES (?, ?, ?)", "WOSTATUS-1", "N/A", "N/A");
		jdbc.update("INSERT INTO SFWID_SERIAL_DESC (ORDER_ID, LOT_ID, SERIAL_ID, SERIAL_NO, SERIAL_STATUS) VALUES (?, ?, ?, ?, ?)",
				"WOSTATUS-1", "N/A", "ID-S1", "S1", "COMPLETE");
		jdbc.update("INSERT INTO SFWID_SERIAL_OPER (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS) "
				+ "VALUES (?, 1, -1, ?, ?, ?)", "WOSTATUS-1", "N/A", "ID-S1", "COMPLETE");
		SignedInUser.signIn("SUPERVISOR", "ORDER_OPER_REOPEN");
		SoluminaContextHolder.getUserContext().setConnectionId("WO-STATUS-TEST");
		JmsTemplateImpl queue = new JmsTemplateImpl();
		queue.setConnectionFactory(connectionFactory);
		queue.setDefaultDestinationName("S_WO_STATUS");
		queue.setReceiveTimeout(10000);
		listener.setJmsTemplate(queue);
		listener.setEnabled(true);

		serialOperation.reopenOperation("WOSTATUS-1", 1, "S1");

		UpdateProductionOrderType bod = UpdateProductionOrderDocument.Factory.parse(((TextMessage) queue.receive()).getText())
				.getUpdateProductionOrder();
		assertEquals("SOLUMINA_", bod.getApplicationArea().getSender().getLogicalID().getStringValue());
		assertEquals("Order Status Change", bod.getApplicationArea().getSender().getTaskID().getStringValue());
		ProductionOrderHeaderType order = bod.getDataArea().getProductionOrderArray(0).getProductionOrderHeader();
		assertEquals("ERP-1", order.getDocumentID().getID().getStringValue());
		assertEquals("ACTIVE", order.getStatusArray(0).getCode().getStringValue());
	}
}
