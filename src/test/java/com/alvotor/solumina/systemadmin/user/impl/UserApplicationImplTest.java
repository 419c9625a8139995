/*
 * Adds two users in one call, finds both in one call, then adds one of them again and expects a
 * ValidationException. The ADMIN user is signed in before each test and signed out after it, and
 * the test transaction rolls the users back. The field is typed as the implementation class, so
 * the bean named userApplication must be assignable to it.
 */
package com.alvotor.solumina.systemadmin.user.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.UserId;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * New users added through the user service of the root context (bean userApplication), whose user
 * rows its persistent object validator measures against their mapping, and found again; a user
 * that exists already is refused.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class UserApplicationImplTest {

	@Resource(name = "userApplication")
	private UserApplicationImpl userApplication;

	@Before
	public void signIn() {
		SignedInUser.signIn("ADMIN");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	/**
	 * The service creates the empty user for the id, and only the last name is changed on it.
	 */
	private User user(String userId, String lastName) {
		User user = userApplication.createEmptyUser(new UserId(userId));
		user.changeLastName(lastName);
		return user;
	}

	@Test
	public void newUsersAreAddedAndFoundAgainButNotTwice() throws Exception {
		userApplication.addNewUsers(new User[] { user("JDOE", "Doe"), user("RROE", "Roe") });

		// The asserts read found[0] and found[1] by position, so they rely on the users coming
		// back in the order of the ids asked for.
		User[] found = userApplication.findUser(new UserId[] { new UserId("JDOE"), new UserId("RROE") });
		assertEquals("Doe", found[0].getLastName());
		assertEquals("Roe", found[1].getLastName());
		try {
			// JDOE was added earlier in this same transaction, and that earlier add is what this
			// second add runs into.
			userApplication.addNewUsers(new User[] { user("JDOE", "Doe") });
			fail("a user was added twice");
		} catch (ValidationException refused) {
			// The message code is matched with contains and not equals, so other text around the
			// code in the error still passes.
			assertTrue(refused.getErrors()[0].getGlobalError().getCode().contains("MFI_4ABBD0F3F2A94BB5A8B787873EE830A6"));
		}
	}
}
