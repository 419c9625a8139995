/*
 * Builds a child XML web application context from the SAML servlet configuration, parented to the
 * root context the runner loads, and sends one metadata request through its samlFilter bean. The
 * child is built and refreshed by hand inside the test, and the finally block closes it even when
 * an assertion fails.
 */
package com.alvotor.solumina.security.saml.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.servlet.Filter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The SAML sign-on context (classpath:/saml-servlet.xml, the context SAMLApplicationInitializer
 * gives the "saml" servlet) started under the root context, answering the metadata request of
 * its filter chain samlFilter with this service provider's generated metadata.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public class SAMLApplicationInitializerTest {

	/**
	 * Root context loaded by the runner from applicationContext.xml; once it is set as parent,
	 * beans the SAML configuration does not define itself are looked up there.
	 */
	@Autowired
	private ApplicationContext root;

	@Test
	public void startsAndPublishesTheServiceProviderMetadata() throws Exception {
		MockServletContext servletContext = new MockServletContext();
		XmlWebApplicationContext saml = new XmlWebApplicationContext();
		saml.setConfigLocation("classpath:/saml-servlet.xml");
		// The same mock servlet context is later handed to the request, so the filter and the
		// context see one servlet environment.
		saml.setServletContext(servletContext);
		saml.setParent(root);
		// refresh loads the bean definitions and creates the singletons; getBean cannot be used
		// before it runs.
		saml.refresh();
		try {
			// The request URI is split as a container would map it under the /saml/web servlet,
			// leaving /metadata as the path info.
			MockHttpServletRequest request = new MockHttpServletRequest(servletContext, "GET", "/saml/web/metadata");
			request.setServletPath("/saml/web");
			request.setPathInfo("/metadata");
			MockHttpServletResponse response = new MockHttpServletResponse();

			// An empty MockFilterChain ends the chain, so the response holds only what the SAML
			// filters wrote.
			saml.getBean("samlFilter", Filter.class).doFilter(request, response, new MockFilterChain());

			assertEquals(200, response.getStatus());
			String metadata = response.getContentAsString();
			// The generated body is passed as the assertion message, so a failure shows the whole
			// metadata document.
			assertTrue(metadata, metadata.contains("entityID=\"urn:solumina:sp\""));
			assertTrue(metadata, metadata.contains("AssertionConsumerService"));
			assertTrue(metadata, metadata.contains("/saml/SSO"));
		} finally {
			// Closing destroys only the child's beans; the parent root context stays open.
			saml.close();
		}
	}
}
