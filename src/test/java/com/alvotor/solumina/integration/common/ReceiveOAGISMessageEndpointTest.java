/*
 * Starts the Spring-WS dispatcher over the test's root Spring context and posts SOAP-wrapped OAGIS
 * messages to it through mock servlet objects, so no container or network is involved. The
 * dispatcher is built once, in the first @Before, and kept in a static field until @AfterClass
 * destroys it. Each test clears the security and thread-bound contexts afterwards. post wraps a
 * payload in a SOAP 1.1 envelope and returns the raw HTTP response, which the tests check for
 * status, fault text, logged events and database rows.
 */
package com.alvotor.solumina.integration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.solumina.planning.item.integration.impl.ReceiveItemSyncEndpointImpl;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.sql.DataSource;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.web.context.support.XmlWebApplicationContext;
import org.springframework.ws.transport.http.MessageDispatcherServlet;

/**
 * The inbound web-service endpoints as the Spring-WS dispatcher of web.xml serves them (spring/ws-servlet.xml over
 * the root context, /ws): an OAGIS BOD posted in a SOAP envelope reaches the endpoint of its root element, which logs
 * the integration user in, and the login refuses it with a SOAP fault when no license is installed; a root element
 * no endpoint takes is not found.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class ReceiveOAGISMessageEndpointTest {

	/**
	 * Static because JUnit makes a new instance for each test method, while the dispatcher and its
	 * child web context should be built only once per class.
	 */
	private static MessageDispatcherServlet servlet;

	/**
	 * The root context becomes the parent of the web context, so beans of ws-servlet.xml can reach
	 * the root beans such as the DataSource and the services.
	 */
	@Autowired
	private ApplicationContext root;

	@Autowired
	private DataSource dataSource;

	@Before
	public void startTheDispatcher() throws ServletException {
		// Built lazily here rather than in @BeforeClass, because @BeforeClass must be static and
		// cannot see the injected root context.
		if (servlet == null) {
			XmlWebApplicationContext ws = new XmlWebApplicationContext();
			ws.setParent(root);
			ws.setConfigLocation("classpath:spring/ws-servlet.xml");
			// The servlet is given this context; init refreshes it, loading ws-servlet.xml, and
			// sets up the endpoint mappings.
			servlet = new MessageDispatcherServlet(ws);
			servlet.init(new MockServletConfig(new MockServletContext(), "ws"));
		}
	}

	@After
	public void signOut() {
		// Both holders are cleared because the endpoint's login can leave state on this thread,
		// which would leak into the next test.
		SecurityContextHolder.clearContext();
		SoluminaContextHolder.cleanupCurrentSoluminaContexts();
	}

	@AfterClass
	public static void stopTheDispatcher() {
		// The null check covers a class whose tests never reached @Before; resetting to null
		// leaves no destroyed servlet behind.
		if (servlet != null) {
			servlet.destroy();
			servlet = null;
		}
	}

	private MockHttpServletResponse post(String xml) throws Exception {
		// The URI is split into servlet path and path info the way a servlet mapped at /ws would
		// see it.
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/ws/integration");
		request.setServletPath("/ws");
		request.setPathInfo("/integration");
		request.setContentType("text/xml");
		// The SOAP 1.1 HTTP binding expects a SOAPAction header; an empty quoted value leaves
		// dispatch to the payload's root element.
		request.addHeader("SOAPAction", "\"\"");
		request.setContent(("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>" + xml
				+ "</soapenv:Body></soapenv:Envelope>").getBytes("UTF-8"));
		MockHttpServletResponse response = new MockHttpServletResponse();
		// service runs the whole dispatch on this thread, so the response is complete when it
		// returns.
		servlet.service(request, response);
		return response;
	}

	@Test
	public void aSyncItemMasterReachesItsEndpointAndIsRefusedAtTheLoginWithoutLicense() throws Exception {
		final List<String> endpointErrors = new ArrayList<String>();
		// Every event is captured, whatever its level, so the later count of exactly one also
		// proves nothing else was logged.
		AppenderSkeleton capture = new AppenderSkeleton() {
			@Override
			protected void append(LoggingEvent event) {
				endpointErrors.add(String.valueOf(event.getMessage()));
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		// Only events logged under the endpoint class's logger name reach the appender.
		Logger endpointLog = Logger.getLogger(ReceiveItemSyncEndpointImpl.class);
		endpointLog.addAppender(capture);
		MockHttpServletResponse response;
		try {
			response = post("<SyncItemMaster xmlns=\"http://www.openapplications.org/oagis/9\" releaseID=\"9.2\">"
					+ "<ApplicationArea><Sender><LogicalID>ERP</LogicalID></Sender><BODID>BOD-WS-1</BODID></ApplicationArea>"
					+ "<DataArea><Sync><ActionCriteria><ActionExpression actionCode=\"Add\">/SyncItemMaster/DataArea/ItemMaster</ActionExpression>"
					+ "</ActionCriteria></Sync><ItemMaster><ItemMasterHeader><ItemID><ID>WS-100</ID><RevisionID>A</RevisionID></ItemID>"
					+ "</ItemMasterHeader></ItemMaster></DataArea></SyncItemMaster>");
		} finally {
			// Removed in finally so a failing post cannot leave the appender on a shared logger
			// for later tests.
			endpointLog.removeAppender(capture);
		}
		// SOAP 1.1 returns faults with HTTP 500, and the fault body carries the login refusal
		// text.
		assertEquals(500, response.getStatus());
		assertTrue(response.getContentAsString().contains("Fault"));
		assertTrue(response.getContentAsString().contains("No FULL USER license is available. The login is refused."));
		assertEquals(1, endpointErrors.size());
		assertTrue(endpointErrors.get(0).contains("No FULL USER license is available."));
		// No item row for WS-100 shows that the refusal came before anything was written.
		assertEquals(0, new JdbcTemplate(dataSource)
				.queryForObject("SELECT COUNT(*) FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = 'WS-100'", Integer.class).intValue());
	}

	@Test
	public void aRootElementWithoutEndpointIsNotFound() throws Exception {
		// No endpoint is mapped for SyncShipment, so the dispatcher answers HTTP 404 rather than a
		// SOAP fault.
		MockHttpServletResponse response = post("<SyncShipment xmlns=\"http://www.openapplications.org/oagis/9\"/>");

		assertEquals(404, response.getStatus());
	}
}
