/*
 * Registers, at servlet container startup, a Spring DispatcherServlet named "saml" that builds its
 * own XML application context from saml-servlet.xml on the classpath.
 */
package com.alvotor.solumina.security.saml.servlet;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRegistration;

import org.springframework.web.WebApplicationInitializer;
import org.springframework.web.context.support.XmlWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * WebApplicationInitializer for the SAML MVC
 *
 */
public class SAMLApplicationInitializer implements WebApplicationInitializer {
	@Override
	public void onStartup(ServletContext servletContext) throws ServletException {
		XmlWebApplicationContext appContext = new XmlWebApplicationContext();
		appContext.setConfigLocation("classpath:/saml-servlet.xml");
		
		ServletRegistration.Dynamic registration = servletContext.addServlet("saml", new DispatcherServlet(appContext));
		
		// The trailing wildcard sends every request path under /saml/web/ to this servlet.
		registration.addMapping("/saml/web/*");
	}
}
