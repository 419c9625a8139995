package com.alvotor.common.security;

import java.util.Locale;

import org.springframework.security.authentication.encoding.BasePasswordEncoder;
import org.springframework.security.authentication.encoding.MessageDigestPasswordEncoder;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;

/**
 * Password encoder that checks passwords stored as BCrypt hashes (starting with "$2") or as MD5 or
 * SHA digests (hexadecimal, with the salt merged in Spring's "password{salt}" form) and encodes new
 * passwords as BCrypt hashes (their own random salt; the salt argument is not used). The algorithm of
 * a stored digest is told by its length: 32 characters MD5, 40 SHA-1, anything else SHA-256.
 */
public class Md5ShaPasswordEncoder extends BasePasswordEncoder {

	private final MessageDigestPasswordEncoder md5 = new MessageDigestPasswordEncoder("MD5");

	private final MessageDigestPasswordEncoder sha1 = new MessageDigestPasswordEncoder("SHA-1");

	private final MessageDigestPasswordEncoder sha256 = new MessageDigestPasswordEncoder("SHA-256");

	private final BCryptPasswordEncoder bcrypt = new BCryptPasswordEncoder();

	public String encodePassword(String rawPass, Object salt) {
		return this.bcrypt.encode(rawPass);
	}

	public boolean isPasswordValid(String encPass, String rawPass, Object salt) {
		if (encPass == null || rawPass == null) {
			return false;
		}
		if (encPass.trim().startsWith("$2")) {
			return this.bcrypt.matches(rawPass, encPass.trim());
		}
		// The digests are compared in lower case, so stored upper-case hex matches too.
		String stored = encPass.trim().toLowerCase(Locale.ENGLISH);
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
