package com.alvotor.solumina.sffnd.certification;

import static org.junit.Assert.assertEquals;

import com.alvotor.solumina.sffnd.program.UserProgram;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.annotation.Resource;
import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.transaction.annotation.Transactional;

/**
 * The certification checks of a user (a plain domain object), and the user as the certification user DAO (bean
 * sffndUserDao) builds it from the database.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:applicationContext.xml")
@Transactional
public class UserTest {

	@Resource(name = "sffndUserDao")
	private IUserDao sffndUserDao;

	@Autowired
	private DataSource dataSource;

	/**
	 * The user holds, in program P1, certification WELD-B, which lists WELD-A as its alternate, so a check of WELD-A in
	 * P1 passes on it.
	 */
	@Test
	public void findsACertificationHeldInAProgramThatListsTheRequestedOneAsAlternate() {
		UserCertProgram held = new UserCertProgram();
		held.setKey("WELD-B");
		held.setProgram("P1");
		held.setAlternates(Collections.singletonList(new Certification("WELD-A")));
		UserProgram program = new UserProgram();
		program.setProgram("P1");
		program.setUserCertPrograms(Collections.singletonList(held));
		User user = new User();
		user.setUserPrograms(Arrays.asList(program));

		// no dates on the held certification, so it is valid and no time zone shift is needed
		user.checkCertForProgram("P1", new Certification("WELD-A"), new Date(), null);
	}

	/**
	 * The welder holds WELD-B, whose alternate is WELD-A; the certification he is read with carries WELD-A as it is
	 * defined.
	 */
	@Test
	public void readsTheAlternateOfAHeldCertificationFromItsOwnDefinition() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.update("INSERT INTO SFFND_CERT_DEF (CERT, CERT_TYPE, DESCRIPTION) VALUES ('WELD-A', 'SKILL', 'Arc welding')");
		jdbc.update("INSERT INTO SFFND_CERT_DEF (CERT, CERT_TYPE, DESCRIPTION) VALUES ('WELD-B', 'SKILL', 'Gas welding')");
		jdbc.update("INSERT INTO SFFND_CERT_ALTERNATE (CERT, ALT_CERT) VALUES ('WELD-B', 'WELD-A')");
		jdbc.update("INSERT INTO SFFND_USER (USERID) VALUES ('WELDER')");
		jdbc.update("INSERT INTO SFFND_USER_CERTS (USERID, CERT) VALUES ('WELDER', 'WELD-B')");

		User welder = sffndUserDao.select("WELDER");

		UserCertification held = welder.getUserCertification("WELD-B");
		assertEquals("[WELD-A]", held.getAlternateKeys().toString());
		assertEquals("Arc welding", held.getAlternate("WELD-A").getDescription());
	}
}
