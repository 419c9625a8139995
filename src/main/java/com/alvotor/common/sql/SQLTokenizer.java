package com.alvotor.common.sql;

import java.io.IOException;
import java.io.Reader;

/**
 * Splits SQL text into tokens, in the manner of {@link java.io.StreamTokenizer} but with the
 * lexical rules of SQL.
 * <ul>
 * <li>Words (names and keywords) start with a letter, '_', '$', '#' or '@' and go on with those
 * characters and digits; {@link #wordChars(int, int)} adds characters (e.g. '.', so that
 * "schema.table" is one word). A quoted name ("name" or [name]) is a word too, without its
 * quotes.</li>
 * <li>A string literal ('text', with '' standing for one quote) comes back as the token '\'' with
 * the text, unquoted, in {@link #sval}.</li>
 * <li>A number comes back as {@link #TT_NUMBER} with its text in {@link #sval}.</li>
 * <li>Comments (-- to the end of the line, and /* ... *&#47;) and white space are skipped.</li>
 * <li>Any other character comes back as itself.</li>
 * </ul>
 * {@link #getOffset()} tells where in the text the last token ended.
 */
public class SQLTokenizer {
	/** End of the text. */
	public static final int TT_EOF = -1;

	/** A number; its text is in sval. */
	public static final int TT_NUMBER = -2;

	/** A word; its text is in sval. */
	public static final int TT_WORD = -3;

	/** Nothing read yet. */
	private static final int TT_NOTHING = -4;

	/** Type of the last token read. */
	public int ttype = TT_NOTHING;

	/** Text of the last word, number or string literal; null for other tokens. */
	public String sval;

	private final String text;

	/** Position of the next character to read. */
	private int pos;

	/** Position of the first character of the last token. */
	private int tokenStart;

	/** Extra word characters set by wordChars, by character code below 256. */
	private final boolean[] extraWordChars = new boolean[256];

	/**
	 * Reads the whole text from the reader.
	 */
	public SQLTokenizer(Reader reader) throws IOException {
		// The whole text is read up front so that tokens can be cut out of it by position and
		// getOffset can report a position within it.
		StringBuilder sb = new StringBuilder();
		char[] buffer = new char[1024];
		int n;
		while ((n = reader.read(buffer)) != -1) {
			sb.append(buffer, 0, n);
		}
		this.text = sb.toString();
	}

	/**
	 * Makes the characters from low to high (inclusive) word characters.
	 */
	public void wordChars(int low, int high) {
		// Codes below 0 are clamped to 0 and codes of 256 and above are ignored, since the table
		// only covers character codes below 256.
		for (int c = Math.max(low, 0); c <= high && c < extraWordChars.length; c++) {
			extraWordChars[c] = true;
		}
	}

	/**
	 * Returns the offset in the text just past the last token read.
	 */
	public int getOffset() {
		return pos;
	}

	/**
	 * Returns the offset in the text of the first character of the last token read.
	 */
	int getTokenStart() {
		return tokenStart;
	}

	private boolean isWordStart(char c) {
		// Extra word characters can also start a word, so after wordChars('.', '.') the text ".x"
		// is one word.
		if (c < extraWordChars.length && extraWordChars[c]) {
			return true;
		}
		return Character.isLetter(c) || c == '_' || c == '$' || c == '#' || c == '@';
	}

	private boolean isWordPart(char c) {
		return isWordStart(c) || Character.isDigit(c);
	}

	/**
	 * Reads the next token and returns its type: TT_WORD, TT_NUMBER, '\'' for a string literal,
	 * TT_EOF at the end, or the character itself.
	 */
	public int nextToken() throws IOException {
		// Cleared first so that punctuation and TT_EOF tokens leave sval null.
		sval = null;
		skipBlanksAndComments();
		// Set after skipping, so the token start is the token's first character and not the blanks
		// or comments before it.
		tokenStart = pos;
		if (pos >= text.length()) {
			return ttype = TT_EOF;
		}
		char c = text.charAt(pos);
		// A '.' followed by a digit starts a number only while '.' is not a word character;
		// otherwise ".5" is read as a word.
		if (Character.isDigit(c) || (c == '.' && pos + 1 < text.length() && Character.isDigit(text.charAt(pos + 1))
				&& !extraWordChars['.'])) {
			return ttype = readNumber();
		}
		if (isWordStart(c)) {
			int start = pos;
			while (pos < text.length() && isWordPart(text.charAt(pos))) {
				pos++;
			}
			sval = text.substring(start, pos);
			return ttype = TT_WORD;
		}
		if (c == '\'') {
			sval = readQuoted('\'', '\'');
			return ttype = '\'';
		}
		if (c == '"') {
			sval = readQuoted('"', '"');
			return ttype = TT_WORD;
		}
		if (c == '[') {
			sval = readQuoted('[', ']');
			return ttype = TT_WORD;
		}
		pos++;
		return ttype = c;
	}

	private int readNumber() {
		int start = pos;
		// Any run of digits and dots is taken, so "1.2.3" is one number. A leading '-' is not part
		// of the number; it comes back as its own token.
		while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) {
			pos++;
		}
		// exponent, e.g. 1E-5
		if (pos < text.length() && (text.charAt(pos) == 'E' || text.charAt(pos) == 'e')) {
			int save = pos;
			pos++;
			if (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
				pos++;
			}
			if (pos < text.length() && Character.isDigit(text.charAt(pos))) {
				while (pos < text.length() && Character.isDigit(text.charAt(pos))) {
					pos++;
				}
			} else {
				// An 'e' not followed by digits is left out of the number, so "1e+x" gives the
				// number "1", then the word "e", '+' and "x".
				pos = save;
			}
		}
		sval = text.substring(start, pos);
		return TT_NUMBER;
	}

	/**
	 * Reads a quoted token starting at pos; a doubled closing quote stands for one. An unclosed
	 * quote runs to the end of the text.
	 */
	private String readQuoted(char open, char close) {
		StringBuilder sb = new StringBuilder();
		pos++; // the opening quote
		while (pos < text.length()) {
			// A doubled closing character stands for one, so 'it''s' gives it's and [a]]b] gives
			// a]b. An empty pair gives empty text.
			char c = text.charAt(pos++);
			if (c == close) {
				if (pos < text.length() && text.charAt(pos) == close) {
					sb.append(close);
					pos++;
				} else {
					break;
				}
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	private void skipBlanksAndComments() {
		while (pos < text.length()) {
			char c = text.charAt(pos);
			if (Character.isWhitespace(c)) {
				pos++;
			} else if (c == '-' && pos + 1 < text.length() && text.charAt(pos + 1) == '-') {
				// Stops before the line break, which the whitespace branch then skips on the next
				// pass.
				while (pos < text.length() && text.charAt(pos) != '\n' && text.charAt(pos) != '\r') {
					pos++;
				}
			} else if (c == '/' && pos + 1 < text.length() && text.charAt(pos + 1) == '*') {
				int end = text.indexOf("*/", pos + 2);
				pos = end < 0 ? text.length() : end + 2;
			} else {
				break;
			}
		}
	}
}
