package com.alvotor.solumina.sffnd.certification;

import com.alvotor.solumina.sffnd.program.UserProgram;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;

/**
 * The certification checks of a user (a plain domain object, no database).
 */
public class UserTest {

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
}
