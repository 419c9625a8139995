package com.alvotor.web.servlet.solumina;

import com.alvotor.common.BinaryParameter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * A binary parameter whose content is held in memory as a byte array.
 */
public class ByteArrayParameter implements BinaryParameter {

	/**
	 * One shared zero-length array; sharing it is harmless because it has no elements to change.
	 */
	private static final byte[] EMPTY = new byte[0];

	private byte[] data;

	private String name;

	private String charset;

	/**
	 * Builds the parameter over the given bytes; null counts as no bytes. The array is used as
	 * given, not copied.
	 */
	public ByteArrayParameter(byte[] data) {
		this.data = data == null ? EMPTY : data;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCharset() {
		return this.charset;
	}

	public void setCharset(String charset) {
		this.charset = charset;
	}

	public InputStream getInputStream() throws IOException {
		return new ByteArrayInputStream(this.data);
	}

	public byte[] getByteArray() throws IOException {
		// Returns the internal array, not a copy, so changes to it change the parameter.
		return this.data;
	}

	/**
	 * Decodes the bytes with the parameter's character set, or the platform default when none is
	 * set.
	 */
	public String getString() throws IOException {
		if (this.charset == null) {
			return new String(this.data, Charset.defaultCharset());
		}
		// The named charset is looked up on each call. An unknown name throws
		// UnsupportedEncodingException, which is an IOException.
		return new String(this.data, this.charset);
	}

	public boolean isInMemory() {
		return true;
	}

	public long getSize() {
		// Counts bytes; it is 0 after delete or when built from null.
		return this.data.length;
	}

	/**
	 * Releases the bytes; the parameter is empty afterwards.
	 */
	public void delete() {
		this.data = EMPTY;
	}
}
