package com.alvotor.solumina.api.controller;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alvotor.solumina.cache.repo.IApiCacheRepo;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.http.MediaType;

/**
 * The user resources of a REST session begun behind the license check: the signed-in user's details, roles,
 * skills and locale (/v1.0/user, /v1.0/userLocale), which the session's parameters take on beside its date and time
 * masks and client type, and the server-to-server user directory (/s2s/v1.0/users).
 */
public class UserApiTest extends RestApiTestSupport {

	/**
	 * The cached API context is looked up with the token that follows "Bearer " in this header
	 * value.
	 */
	@Resource(name = "apiCache")
	private IApiCacheRepo apiCache;

	private String bearer;

	@Before
	public void signInAnOperatorWithTwoRolesAndSkills() {
		addApiUser("OPERATOR1");
		addApiUser("OPERATOR2");
		// Both users are given the same definition, so the directory below pages over OPERATOR1
		// and OPERATOR2 and no one else.
		jdbc.update("UPDATE SFFND_USER SET USER_DEFINITION = 'User' WHERE USERID IN ('OPERATOR1', 'OPERATOR2')");
		jdbc.update("INSERT INTO SFCORE_USER_ROLES (USERID, ROLE) VALUES ('OPERATOR1', 'SUPERVISOR'), ('OPERATOR1', 'OPERATOR')");
		jdbc.update("INSERT INTO SFFND_USER_SKILL (USERID, SKILL_CATEGORY) VALUES ('OPERATOR1', 'WELD'), ('OPERATOR1', 'PAINT')");
		bearer = bearerBehindTheLicenseCheck("OPERATOR1");
	}

	@After
	public void removeTheRolesSkillsAndLocale() {
		jdbc.update("DELETE FROM SFCORE_USER_ROLES WHERE USERID = 'OPERATOR1'");
		jdbc.update("DELETE FROM SFFND_USER_SKILL WHERE USERID = 'OPERATOR1'");
		// The locale saved by the test would otherwise carry its separators into the next run.
		jdbc.update("DELETE FROM SFFND_USER_LOCALE_SETTINGS WHERE USER_ID = 'OPERATOR1'");
	}

	@Test
	public void theSignedInUserReadsDetailsRolesAndSkillsAndSavesALocale() throws Exception {
		JsonNode user = data(bearer, get("/api/v1.0/user").param("offSet", "60"));
		assertEquals("OPERATOR1", user.get("userId").asText());
		assertEquals("en-US", user.at("/userLocaleModel/localeParameter/LanguageCode").asText());
		// Roles come back sorted even though SUPERVISOR was inserted first.
		assertEquals("[\"OPERATOR\",\"SUPERVISOR\"]", data(bearer, get("/api/v1.0/user/roles")).toString());
		// Skills are sorted too: PAINT before WELD, the reverse of their insert order.
		assertEquals("[\"PAINT\",\"WELD\"]", data(bearer, get("/api/v1.0/user/skills").param("userId", "OPERATOR1")).get("userSkills").toString());
		// Without the offSet parameter the same request is refused with 400.
		assertEquals(400, call(get("/api/v1.0/user").header("Authorization", bearer)).getStatus());

		data(bearer, post("/api/v1.0/userLocale").contentType(MediaType.APPLICATION_JSON)
				.content("{\"localeParameter\":{\"DecimalSeparator\":\",\",\"ThousandSeparator\":\".\"},\"offSet\":0}"));

		JsonNode locale = data(bearer, get("/api/v1.0/user").param("offSet", "0")).at("/userLocaleModel/localeParameter");
		assertEquals(",", locale.get("DecimalSeparator").asText());
		assertEquals(".", locale.get("ThousandSeparator").asText());
		// The session kept in the API cache takes on the saved locale, under keys prefixed with
		// "@".
		Map<String, String> session = apiCache.getCachedApiContext(bearer.substring("Bearer ".length())).getUserLocaleParams();
		assertEquals(",", session.get("@DecimalSeparator"));
		// The date and time masks and the client type are joined into one string so that a single
		// assert checks all three.
		assertEquals("MM/dd/yyyy HH:mm:ss HH:mm:ss API_WEB", session.get("@DATE_MASK") + " " + session.get("@TIME_MASK") + " " + session.get("@ClientType"));
	}

	@Test
	public void theUserDirectoryPagesTheUsersAndListsTheRolesOfOne() throws Exception {
		JsonNode firstPage = data(bearer, get("/api/s2s/v1.0/users").param("index", "0").param("limit", "1"));
		JsonNode secondPage = data(bearer, get("/api/s2s/v1.0/users").param("index", "1").param("limit", "1"));
		assertEquals(1, firstPage.size());
		assertEquals(1, secondPage.size());
		// The TreeSet makes the order of the pages irrelevant, but together the two one-user pages
		// must be exactly these two users.
		assertEquals("[OPERATOR1, OPERATOR2]", new TreeSet<String>(Arrays.asList(firstPage.get(0).get("userId").asText(),
				secondPage.get(0).get("userId").asText())).toString());

		JsonNode roles = data(bearer, get("/api/s2s/v1.0/users/OPERATOR1/roles"));
		assertEquals("OPERATOR", roles.get(0).get("role").asText());
		assertEquals("SUPERVISOR", roles.get(1).get("role").asText());
		// An unknown user yields an empty list, not an error.
		assertEquals(0, data(bearer, get("/api/s2s/v1.0/users/NOBODY/roles")).size());
	}
}
