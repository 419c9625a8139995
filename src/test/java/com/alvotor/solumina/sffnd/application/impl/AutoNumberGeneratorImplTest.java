package com.alvotor.solumina.sffnd.application.impl;

import static org.junit.Assert.assertEquals;

import com.alvotor.common.security.context.SignedInUser;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * New plan numbers of the root context: the seeded generator PLAN_NO_GEN is counted up by the
 * database procedure SFFND_GET_NEXT_AUTO_NUM, once a number, and the number is padded and prefixed
 * by its mask.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class AutoNumberGeneratorImplTest {

	@Autowired
	private IAutoNumberGenerator autoNumberGenerator;

	@Autowired
	private DataSource dataSource;

	@Test
	public void plansAreNumberedOneAfterTheOtherInTheMaskOfTheGenerator() {
		// The generator is set to 41 so the next plan number is 42. The class is @Transactional,
		// so Spring's test runner rolls this update back after the test.
		new JdbcTemplate(dataSource).update("UPDATE SFFND_AUTO_NUM_GEN_DEF SET CURRENT_NUMBER = 41 WHERE NUM_GEN_NAME = 'PLAN_NO_GEN'");

		// The mask puts 42 behind the prefix PL- and pads it to six digits: PL-000042. The second
		// call must give 43, so each call takes exactly one number.
		assertEquals("PL-000042", autoNumberGenerator.generatePlanNumber());
		assertEquals("PL-000043", autoNumberGenerator.generatePlanNumber());
	}

	/** A generator is saved without a padding, which its checks allow: the mask counts the prefix and suffix only. */
	@Test
	public void aGeneratorWithoutPaddingIsSaved() {
		SignedInUser.signIn("ADMIN", "CONFIG_UPDATE");
		try {
			autoNumberGenerator.insertNumberGenerator("NO_PAD_GEN", "No padding", "NP-", null, 5, "-X", null, "PLAN_NO");
		} finally {
			SignedInUser.signOut();
		}
		// The start number 5 is stored as 4, one below it, so the first number handed out is 5.
		// The padding stays null and the prefix is kept.
		assertEquals("{NUM_GEN_PREFIX=NP-, NUM_PADDING=null, CURRENT_NUMBER=4}", new JdbcTemplate(dataSource).queryForMap(
				"SELECT NUM_GEN_PREFIX, NUM_PADDING, CURRENT_NUMBER FROM SFFND_AUTO_NUM_GEN_DEF WHERE NUM_GEN_NAME = 'NO_PAD_GEN'").toString());
	}
}
