package com.alvotor.common.security;

import java.util.Locale;

import org.springframework.security.authentication.encoding.BasePasswordEncoder;
import org.springframework.security.authentication.encoding.MessageDigestPasswordEncoder;

/**
 * Password encoder that checks passwords stored as MD5 or SHA digests (hexadecimal, with the salt
 * merged in Spring's "password{salt}" form) and encodes new passwords as SHA-256. The algorithm of
 * a stored digest is told by its length: 32 characters MD5, 40 SHA-1, anything else SHA-256.
 */
public class Md5ShaPasswordEncoder extends BasePasswordEncoder {

	private final MessageDigestPasswordEncoder md5 = new MessageDigestPasswordEncoder("MD5");

	private final MessageDigestPasswordEncoder sha1 = new MessageDigestPasswordEncoder("SHA-1");

	private final MessageDigestPasswordEncoder sha256 = new MessageDigestPasswordEncoder("SHA-256");

	/**
	 * New passwords are always SHA-256 digests, so MD5 and SHA-1 digests are only ever checked
	 * here, never written.
	 */
	public String encodePassword(String rawPass, Object salt) {
		return this.sha256.encodePassword(rawPass, salt);
	}

	public boolean isPasswordValid(String encPass, String rawPass, Object salt) {
		// A missing stored digest or raw password never matches.
		if (encPass == null || rawPass == null) {
			return false;
		}
		// The digests are compared in lower case, so stored upper-case hex matches too.
		String stored = encPass.trim().toLowerCase(Locale.ENGLISH);
		// Hex length gives the algorithm: 128-bit MD5 is 32 characters and 160-bit SHA-1 is 40.
		// SHA-256 is 64, and every other length is also checked as SHA-256.
		switch (stored.length()) {
		case 32:
			return this.md5.isPasswordValid(stored, rawPass, salt);
		case 40:
			return this.sha1.isPasswordValid(stored, rawPass, salt);
		default:
			return this.sha256.isPasswordValid(stored, rawPass, salt);
		}
	}
}
