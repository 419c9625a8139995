/*
 * Checks that the encoder gives two different encodings for one password and salt argument, and
 * that it still verifies both of them. It rejects the password when only its letter case differs.
 * It also still accepts an uppercased hex SHA-256 digest made by Spring's
 * MessageDigestPasswordEncoder.
 */
package com.alvotor.common.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.security.authentication.encoding.MessageDigestPasswordEncoder;

/**
 * The password encoder of the REST, Wicket and SAML sign-ins (Md5ShaPasswordEncoder).
 */
public class Md5ShaPasswordEncoderTest {

	@Test
	public void encodesSaltedHashesAndStillReadsDigests() {
		Md5ShaPasswordEncoder encoder = new Md5ShaPasswordEncoder();
		String first = encoder.encodePassword("secret", "QAUSER");
		String second = encoder.encodePassword("secret", "QAUSER");
		// Equal inputs give unequal results, so stored values can only be checked through
		// isPasswordValid and never by string equality.
		assertNotEquals(first, second);
		assertTrue(encoder.isPasswordValid(first, "secret", "QAUSER"));
		assertTrue(encoder.isPasswordValid(second, "secret", "QAUSER"));
		assertFalse(encoder.isPasswordValid(first, "Secret", "QAUSER"));
		String digest = new MessageDigestPasswordEncoder("SHA-256").encodePassword("secret", "QAUSER");
		// The digest is uppercased before the check, so the encoder accepts a plain digest written
		// in uppercase hex as well as its own encodings.
		assertTrue(encoder.isPasswordValid(digest.toUpperCase(), "secret", "QAUSER"));
	}
}
