package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alvotor.solumina.cache.repo.IJWTTokenCachRepo;

import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.codec.binary.Base64;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The REST API as its DispatcherServlet serves it (spring/rest-servlet.xml over the root context, behind
 * springSecurityFilterChain, at /api): the sign-on of an API user through the OAuth2 password grant, which
 * the login service refuses when no license is installed; the resources that need a bearer token, which is
 * refused once revoked; the error texts and the login preflight, which need none.
 */
public class RestApiTest extends RestApiTestSupport {

	private static final String CLIENT = "Basic " + Base64.encodeBase64String("SOLUMINA-ADMIN-API:".getBytes());

	@Resource(name = "jwtTokenCacheRepo")
	private IJWTTokenCachRepo revokedTokens;

	@Before
	public void addAnApiUser() {
		addApiUser("APIUSER");
	}

	private MockHttpServletResponse login(String password) throws Exception {
		return call(post("/api/v1.0/login").header("Authorization", CLIENT).param("grant_type", "password")
				.param("username", "APIUSER").param("password", password));
	}

	/**
	 * The body carries the login's display message only (LoginController), so the license refusal is read from
	 * the login attempt that the login service records.
	 */
	@Test
	public void aUserWithTheRightPasswordIsRefusedByTheLicenseCheck() throws Exception {
		MockHttpServletResponse response = login("secret");

		assertEquals(401, response.getStatus());
		assertTrue(response.getContentAsString(), response.getContentAsString().contains("\"errorMessage\":\"MFI_6251E40EC7434D0E9583407D9EC61CE6\""));
		Map<String, Object> attempt = jdbc.queryForMap("SELECT LOGIN_STATUS, FAILURE_REASON FROM SFCORE_USER_LOGIN_ATTEMPTS WHERE USERID = 'APIUSER'");
		assertEquals("Fail", attempt.get("LOGIN_STATUS"));
		assertTrue(String.valueOf(attempt.get("FAILURE_REASON")).contains("No FULL USER license is available. The login is refused."));
	}

	@Test
	public void aWrongPasswordIsUnauthorizedBeforeTheLogin() throws Exception {
		MockHttpServletResponse response = login("wrong");

		assertEquals(401, response.getStatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFCORE_USER_LOGIN_ATTEMPTS WHERE USERID = 'APIUSER'", Integer.class).intValue());
	}

	@Test
	public void theUserResourcesWantABearerToken() throws Exception {
		for (String path : new String[] { "/api/v1.0/user", "/api/s2s/v1.0/users" }) {
			MockHttpServletResponse response = call(get(path));

			assertEquals(path, 401, response.getStatus());
			assertTrue(path, response.getHeader("WWW-Authenticate").startsWith("Bearer "));
		}
	}

	/** A token revoked by a logout or refresh is refused before the resource server reads it. */
	@Test
	public void aRevokedTokenIsRefused() throws Exception {
		revokedTokens.setValue("revoked.access.token", 60);

		MockHttpServletResponse response = call(get("/api/v1.0/user").header("Authorization", "Bearer revoked.access.token"));

		assertEquals(401, response.getStatus());
		assertTrue(response.getContentAsString(), response.getContentAsString().contains("Access Token Invalid : revoked.access.token"));
	}

	@Test
	public void theErrorDetailsAnswerTheTextOfAMessage() throws Exception {
		MockHttpServletResponse response = call(get("/api/v1.0/errordetails").param("errorCode", "MFI_20380").param("languageCode", "en"));

		assertEquals(200, response.getStatus());
		assertTrue(response.getContentAsString(), response.getContentAsString().contains("\"errorText\":\"The entry already exists.\""));
	}

	@Test
	public void theLoginPreflightAnswers() throws Exception {
		assertEquals(200, call(options("/api/v1.0/login")).getStatus());
	}
}
