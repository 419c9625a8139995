package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The static documentation of an API group (ExportApiController): the controller reads the group's description
 * from the URL the caller gives, springfox's /api/v2/api-docs, served here over HTTP on a free port of this
 * machine, and answers it as an HTML file.
 */
public class ExportApiControllerTest extends RestApiTestSupport {

	@Test
	public void aGroupIsAnsweredAsHtmlDocumentationAndAnUnknownGroupWithAnError() throws Exception {
		addApiUser("DOCUSER");
		String bearer = bearerBehindTheLicenseCheck("DOCUSER");
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/api/v2/api-docs", exchange -> {
			try {
				MockHttpServletResponse description = call(get(exchange.getRequestURI()));
				byte[] body = description.getContentAsByteArray();
				exchange.sendResponseHeaders(description.getStatus(), body.length > 0 ? body.length : -1);
				exchange.getResponseBody().write(body);
				exchange.close();
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
		server.start();
		try {
			// the request comes to the port that serves the description
			int port = server.getAddress().getPort();
			String docs = "http://localhost:" + port + "/api/v2/api-docs?group=";
			// the controller writes the file on the response itself, and the first conversion starts asciidoctor
			MvcResult known = mvc.perform(export(port, bearer, "Workorder", docs)).andReturn();
			known.getAsyncResult(120000);
			assertEquals("attachment;filename=Workorder.html", known.getResponse().getHeader("Content-Disposition"));
			String html = known.getResponse().getContentAsString();
			assertTrue(html.contains("Get Workorder Operations list for Operator"));
			assertTrue(html.contains("/v1.0/workorders/{orderId}/operations/{operKey}/holds"));

			// springfox answers 404, and the API its general error
			MockHttpServletResponse unknown = call(export(port, bearer, "Nope", docs));
			assertEquals(500, unknown.getStatus());
			assertEquals("{\"errorMessage\":\"MFI_115C0CE129A444B1BEF9E6E0FAA90946\"}", unknown.getContentAsString());

			// a base URL on another port than the one the request came to is not read
			MockHttpServletResponse elsewhere = call(export(80, bearer, "Workorder", docs));
			assertEquals(500, elsewhere.getStatus());
		} finally {
			server.stop(0);
		}
	}

	private static MockHttpServletRequestBuilder export(int localPort, String bearer, String group, String docs) {
		return get("/api/v1.0/export-api").with(request -> {
			request.setLocalPort(localPort);
			return request;
		}).servletPath("/api").header("Authorization", bearer).param("groupName", group)
				.param("groupBaseUrl", docs + group);
	}
}
