/*
 * Calls the login bean's setUp(false) against the database with no license installed, with QAUSER
 * signed in by @Before. Its effects are checked through JDBC: the login attempts table, the
 * connection table and the connection ID on the user context. Each test runs in a rolled-back
 * transaction, so inserted users, groups and configuration changes are undone. The security-group
 * test calls setSecurityGroups on the bean behind its proxy by reflection, because setUp does not
 * get past the license check.
 */
package com.alvotor.solumina.sfcore.application.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.ILogin;
import com.alvotor.solumina.sfwid.application.IOrderAssembleText;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.security.authentication.LockedException;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The login service (bean login) of the root context opening the session of a signed-in user: the
 * lock check first, then the license check, which no license installed refuses; behind it, the
 * session gets the user's security groups.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class LoginImplTest {

	@Resource(name = "login")
	private ILogin login;

	@Resource(name = "orderAssembleText")
	private IOrderAssembleText orderAssembleText;

	@Autowired
	private DataSource dataSource;

	private JdbcTemplate jdbc;

	@Before
	public void signIn() {
		// Built on the same DataSource the services use, so the test's queries read the rows that
		// setUp wrote.
		jdbc = new JdbcTemplate(dataSource);
		SignedInUser.signIn("QAUSER");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	private List<Map<String, Object>> attempts() {
		// Rows for QAUSER only. The tests expect at most one, written by a single setUp call.
		return jdbc.queryForList("SELECT LOGIN_STATUS, FAILURE_REASON FROM SFCORE_USER_LOGIN_ATTEMPTS WHERE USERID = 'QAUSER'");
	}

	@Test
	public void refusesTheLoginWhenNoLicenseIsInstalled() {
		try {
			login.setUp(false);
			fail("a session was opened without a license");
		} catch (SoluminaException refused) {
			assertTrue(refused.getMessage(), refused.getMessage().contains("No FULL USER license is available. The login is refused."));
		}
		// Neither a connection ID nor an SFCORE_CONNECTION_DESC row is left by the refusal, yet
		// one failed attempt is recorded.
		assertEquals(null, SoluminaContextHolder.getUserContext().getConnectionId());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM SFCORE_CONNECTION_DESC WHERE USERID = 'QAUSER'", Integer.class).intValue());
		List<Map<String, Object>> attempts = attempts();
		assertEquals(1, attempts.size());
		assertEquals("Fail", attempts.get(0).get("LOGIN_STATUS"));
	}

	@Test
	public void recordsTheRemoteAddressNotTheClientsForwardedHeader() {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr("10.0.0.7");
		request.addHeader("X-Forwarded-For", "1.2.3.4");
		// Binds the mock request to the thread so the login can read it. It is reset in finally so
		// later tests run with no request bound.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			login.setUp(false);
			fail("a session was opened without a license");
		} catch (SoluminaException refused) {
			// Checked inside the catch, after the refused login has written its attempt row.
			assertEquals("10.0.0.7", jdbc.queryForObject("SELECT IPADDRESS FROM SFCORE_USER_LOGIN_ATTEMPTS WHERE USERID = 'QAUSER'", String.class));
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}
	}

	@Test
	public void refusesALockedUserBeforeTheLicenseCheck() {
		// With five failed attempts stored on a current user row, setUp is expected to throw
		// Spring Security's LockedException rather than the license SoluminaException.
		jdbc.update("INSERT INTO SFFND_USER (USERID, OBSOLETE_RECORD_FLAG, USER_LOGIN_ATTEMPT) VALUES ('QAUSER', 'N', 5)");
		try {
			login.setUp(false);
			fail("a locked user was let in");
		} catch (LockedException refused) {
			// No attempt row at all: the lock refusal comes before any attempt is recorded, unlike
			// the license refusal.
			assertTrue(attempts().isEmpty());
		}
	}

	/**
	 * With SECURITY_GROUP_FLAG Y, the session that the login sets up behind the license check (its security groups, as the
	 * login puts them after the check) lets a member of NAVY have the order texts of NAVY, and not a user whose membership
	 * ended yesterday.
	 */
	@Test
	public void aMemberOfTheRowsSecurityGroupGetsItsTextsAndAFormerMemberDoesNot() {
		jdbc.update("INSERT INTO SFFND_SECURITY_GROUP_DEF (SECURITY_GROUP, OBSOLETE_RECORD_FLAG) VALUES ('NAVY', 'N')");
		// QAMEMBER's membership began a day ago and has no end. QAFORMER's ended a day ago, so
		// only QAMEMBER is a current member.
		jdbc.update("INSERT INTO SFFND_USER_SEC_GRP (USERID, SECURITY_GROUP, EFFECTIVE_START_DATE, EFFECTIVE_END_DATE) VALUES "
				+ "('QAMEMBER', 'NAVY', SYSDATE - 1, NULL), ('QAFORMER', 'NAVY', SYSDATE - 10, SYSDATE - 1)");
		// Turns on the security-group check that hasSecurityGroup answers.
		jdbc.update("UPDATE SFFND_GLOBAL_CONFIGURATION SET PARAMETER_VALUE = 'Y' WHERE PARAMETER_NAME = 'SECURITY_GROUP_FLAG'");
		StringBuilder granted = new StringBuilder();
		for (String userId : new String[] { "QAMEMBER", "QAFORMER" }) {
			SignedInUser.signIn(userId);
			// AopTestUtils unwraps the proxy so ReflectionTestUtils can call setSecurityGroups
			// with the current user context and user ID.
			ReflectionTestUtils.invokeMethod(AopTestUtils.getTargetObject(login), "setSecurityGroups", SoluminaContextHolder.getUserContext(),
					userId);
			// Appending both results to one string lets a single assertion show both users if it
			// fails.
			granted.append(userId).append(' ').append(orderAssembleText.hasSecurityGroup("NAVY")).append(' ');
		}
		assertEquals("QAMEMBER true QAFORMER false ", granted.toString());
	}
}
