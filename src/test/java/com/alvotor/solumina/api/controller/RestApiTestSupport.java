package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.asyncDispatch;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.enums.FrameworkEnums;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.solumina.cache.repo.IApiCacheRepo;
import com.alvotor.solumina.sfcore.application.ILogin;
import com.alvotor.solumina.sfcore.dao.IConnectionDao;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.Filter;
import javax.sql.DataSource;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.OAuth2Request;
import org.springframework.security.oauth2.provider.token.AuthorizationServerTokenServices;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.support.XmlWebApplicationContext;

/**
 * The REST API as its DispatcherServlet serves it: spring/rest-servlet.xml over the root context, behind
 * springSecurityFilterChain, at /api. Adds API users, and opens their sessions behind the license check: the
 * login refuses every sign-on without a license, so a test begins where a successful password login would
 * leave the session (its token, its connection, its API context).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
public abstract class RestApiTestSupport {

	private static XmlWebApplicationContext rest;

	protected static MockMvc mvc;

	@Autowired
	private ApplicationContext root;

	@Autowired
	private DataSource dataSource;

	@Resource(name = "soluminaJdbcDao")
	private UserDetailsService users;

	@Resource(name = "connectionDao")
	private IConnectionDao connectionDao;

	@Resource(name = "soluminaSequence")
	private DataFieldMaxValueIncrementer soluminaSequence;

	@Resource(name = "login")
	private ILogin login;

	@Resource(name = "apiCache")
	private IApiCacheRepo apiCache;

	protected JdbcTemplate jdbc;

	private final List<String> apiUsers = new ArrayList<String>();

	@Before
	public void startTheDispatcher() {
		if (rest == null) {
			rest = new XmlWebApplicationContext();
			rest.setServletContext(new MockServletContext());
			rest.setParent(root);
			rest.setNamespace("rest-servlet");
			rest.setConfigLocation("classpath:spring/rest-servlet.xml");
			rest.refresh();
			mvc = MockMvcBuilders.webAppContextSetup(rest).addFilters(rest.getBean("springSecurityFilterChain", Filter.class)).build();
		}
		jdbc = new JdbcTemplate(dataSource);
	}

	@After
	public void removeTheApiUsers() {
		for (String userId : apiUsers) {
			for (String table : new String[] { "SFCORE_CONNECTION_DESC", "SFCORE_USER_LOGIN_ATTEMPTS", "SFFND_USER", "SFCORE_USER_PRIVS", "SFCORE_USER" }) {
				jdbc.update("DELETE FROM " + table + " WHERE USERID = ?", userId);
			}
		}
		apiUsers.clear();
		SecurityContextHolder.clearContext();
		SoluminaContextHolder.cleanupCurrentSoluminaContexts();
		ThreadContext.getInstance().clear();
	}

	@AfterClass
	public static void closeTheDispatcher() {
		if (rest != null) {
			rest.close();
			rest = null;
		}
	}

	/**
	 * An API user with the password "secret", removed after the test.
	 */
	protected void addApiUser(String userId) {
		jdbc.update("INSERT INTO SFCORE_USER (USERID, PASSWORD, ACCOUNT_STATUS) VALUES (?, ?, 'OPEN')", userId,
				DigestUtils.sha256Hex("secret{" + userId + "}"));
		jdbc.update("INSERT INTO SFCORE_USER_PRIVS (USERID, PRIV) VALUES (?, 'API_USER')", userId);
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG) VALUES (?, 'N')", userId);
		apiUsers.add(userId);
	}

	/**
	 * The session of the user as a successful password login leaves it behind the license check: an access token
	 * from the REST context's token services, the API_WEB connection recorded under it with the client defaults
	 * of the login, and the user's API context cached for it.
	 *
	 * @return the value of the Authorization header of the session's requests
	 */
	protected String bearerBehindTheLicenseCheck(String userId) {
		UserDetails user = users.loadUserByUsername(userId);
		UsernamePasswordAuthenticationToken userAuthentication = new UsernamePasswordAuthenticationToken(user, null, user.getAuthorities());
		SecurityContextHolder.getContext().setAuthentication(userAuthentication);
		OAuth2Request request = new OAuth2Request(Collections.<String, String> emptyMap(), "SOLUMINA-ADMIN-API", user.getAuthorities(), true,
				Collections.singleton("SOLUMINA"), null, null, null, null);
		OAuth2AccessToken token = rest.getBean("tokenServices", AuthorizationServerTokenServices.class)
				.createAccessToken(new OAuth2Authentication(request, userAuthentication));

		String connectionType = FrameworkEnums.ConnectionType.API_WEB.value();
		String connectionId = soluminaSequence.nextStringValue();
		connectionDao.insertConnection(connectionId, token.getValue(), user.getUsername(), connectionType, "127.0.0.1", null, null, null);
		UserContext context = SoluminaContextHolder.getUserContext();
		context.setConnectionId(connectionId);
		context.setConnectionType(connectionType);
		ReflectionTestUtils.invokeMethod(AopTestUtils.getTargetObject(login), "setClientDefaults", context, connectionType);
		apiCache.saveApiContext(token.getValue(), context.buildApiContext());

		SecurityContextHolder.clearContext();
		ThreadContext.getInstance().clear();
		return "Bearer " + token.getValue();
	}

	/**
	 * The data of the answer to a request of the session, which must answer 200.
	 */
	protected JsonNode data(String bearer, MockHttpServletRequestBuilder request) throws Exception {
		MockHttpServletResponse response = call(request.header("Authorization", bearer));
		assertEquals(response.getContentAsString(), 200, response.getStatus());
		return new ObjectMapper().readTree(response.getContentAsString()).get("data");
	}

	protected MockHttpServletResponse call(MockHttpServletRequestBuilder request) throws Exception {
		MvcResult result = mvc.perform(request.servletPath("/api")).andReturn();
		if (result.getRequest().isAsyncStarted()) {
			result.getAsyncResult(20000);
			result = mvc.perform(asyncDispatch(result)).andReturn();
		}
		return result.getResponse();
	}
}
