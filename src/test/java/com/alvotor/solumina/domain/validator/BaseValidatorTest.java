/*
 * Inserts one process type with an empty name and a DNF value of -1 inside a rolled-back
 * transaction, signed in before and out after each test, and checks that the refusal's message
 * holds both error texts.
 */
package com.alvotor.solumina.domain.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sffnd.application.IProcessType;

import javax.annotation.Resource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * A reference-data service of the root context refusing a row its validator rejects: the texts of
 * every error code, read from the bean messageSource, joined into one message.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class BaseValidatorTest {

	@Resource(name = "sffndProcessType")
	private IProcessType processType;

	@Before
	public void signIn() {
		SignedInUser.signIn("QAUSER");
	}

	@After
	public void signOut() {
		SignedInUser.signOut();
	}

	@Test
	public void refusesWithTheTextsOfAllErrorsInOrder() {
		try {
			// Two rules are broken at once, the empty process type and the negative DNF, so the
			// message must carry two texts.
			processType.insertProcessType("", "Heat treatment", Double.valueOf(-1), null, null, null);
			fail("an invalid process type was inserted");
		} catch (SoluminaException refused) {
			// The texts follow in the order the errors are found, with no separator between them,
			// inside >> and <<.
			assertEquals(">>The process type is required.The process DNF value must not be below zero.<<", refused.getMessage());
		}
	}
}
