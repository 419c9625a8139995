package com.alvotor.solumina.execution.order.integration.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.integration.common.JmsTemplateImpl;
import com.alvotor.solumina.sfwid.application.IOrderDetails;

import java.util.Collections;

import javax.annotation.Resource;
import javax.jms.ConnectionFactory;
import javax.jms.TextMessage;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.openapplications.oagis.x9.ApplicationAreaType;
import org.openapplications.oagis.x9.UpdateProductionOrderDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * The outbound work order status service S_WO_STATUS as spring/area-integration.xml wires it, enabled by the test on
 * its queue: a status the order service publishes goes out as an UpdateProductionOrder BOD.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SendWOStatusListenerImplTest {

	@Resource(name = "sendWOStatusListener")
	private SendWOStatusListenerImpl listener;

	@Resource(name = "orderDetails")
	private IOrderDetails orderDetails;

	@Resource(name = "jmsConnectionFactory")
	private ConnectionFactory connectionFactory;

	@Autowired
	private DataSource dataSource;

	@After
	public void disableAndSignOut() {
		listener.setEnabled(false);
		listener.setJmsTemplate(null);
		new JdbcTemplate(dataSource).update("DELETE FROM SFWID_ORDER_DESC WHERE ORDER_ID = 'WOSTATUS-1'");
		SecurityContextHolder.clearContext();
		SoluminaContextHolder.cleanupCurrentSoluminaContexts();
	}

	/**
	 * Begun behind the license check, with the user in place as a successful login leaves it: the sender name of the
	 * BOD ends in the empty prefix of the license service.
	 */
	@Test
	public void behindTheLicenseCheckTheStatusOfAnActiveOrderIsSentOnTheQueue() throws Exception {
		new JdbcTemplate(dataSource).update("INSERT INTO SFWID_ORDER_DESC (ORDER_ID, ORDER_NO, ORDER_STATUS, EXTERNAL_ERP_NO) "
				+ "VALUES ('WOSTATUS-1', 'WO-STATUS-1', 'ACTIVE', 'ERP-1')");
		SoluminaUser user = new SoluminaUser("SUPERVISOR", "x", true, true, true, true, Collections.<GrantedAuthority> emptyList());
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, "x", user.getAuthorities()));
		SoluminaContextHolder.getUserContext().setConnectionId("WO-STATUS-TEST");
		JmsTemplateImpl queue = new JmsTemplateImpl();
		queue.setConnectionFactory(connectionFactory);
		queue.setDefaultDestinationName("S_WO_STATUS");
		queue.setReceiveTimeout(10000);
		listener.setJmsTemplate(queue);
		listener.setEnabled(true);

		orderDetails.generateWOStatusOutboundOnScrap("WOSTATUS-1", null, false);

		ApplicationAreaType applicationArea = UpdateProductionOrderDocument.Factory.parse(((TextMessage) queue.receive()).getText())
				.getUpdateProductionOrder().getApplicationArea();
		assertEquals("SOLUMINA_", applicationArea.getSender().getLogicalID().getStringValue());
		assertEquals("Order Status Change", applicationArea.getSender().getTaskID().getStringValue());
	}
}
