package com.alvotor.common.sql;

import com.alvotor.common.dao.DataEvent;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What a SQL statement does, as far as caching, alerts and query rewriting need to know: its
 * action, the table it changes, every table it reads or writes, the functions it calls and,
 * for each bind variable, the column the variable is assigned to or compared with.
 * <p>
 * The statement is read token by token ({@link SQLTokenizer}); it is not validated. Names are
 * kept in upper case as written, with any schema qualifier ("SFMFG.SFWID_ORDER_DESC").
 * </p>
 */
public class SQLStatement {
	/**
	 * Decides, parameter by parameter, whether a bind value may be written into the SQL text
	 * by {@link SQLStatement#inlineParameters(String, ParameterHolder, ParameterFilter)}.
	 */
	public interface ParameterFilter {
		/**
		 * The filter is only asked about values that have a literal form. With a filter given,
		 * null has none and so is never offered.
		 */
		boolean canInline(Object param);
	}

	/**
	 * The action, as a {@link DataEvent} type: SELECT (4), INSERT (2), UPDATE (6), DELETE (5),
	 * SAVE (3) for MERGE, CALL (7) for procedure calls and blocks, UNKNOWN (0) otherwise.
	 */
	public int action = DataEvent.UNKNOWN;

	/** The table an INSERT, UPDATE, DELETE or MERGE changes; null for other statements. */
	public String table;

	/** Every table the statement reads or writes (common table expressions excluded). */
	public Set<String> referencedTables = new LinkedHashSet<String>();

	/** The functions and procedures the statement calls. */
	public Set<String> functions = new LinkedHashSet<String>();

	/**
	 * One entry per bind variable, in order: the column the variable is assigned to or compared
	 * with (without table qualifier), or null when there is no such column.
	 */
	public List<String> columns = new ArrayList<String>();

	/** Words that are never a table, function or column name. */
	private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("SELECT", "FROM", "WHERE",
			"AND", "OR", "NOT", "IN", "EXISTS", "IS", "NULL", "LIKE", "BETWEEN", "AS", "ON", "JOIN", "INNER",
			"LEFT", "RIGHT", "FULL", "OUTER", "CROSS", "NATURAL", "GROUP", "ORDER", "BY", "HAVING", "UNION", "ALL",
			"ANY", "SOME", "DISTINCT", "INSERT", "INTO", "VALUES", "UPDATE", "SET", "DELETE", "MERGE", "USING",
			"WHEN", "THEN", "ELSE", "END", "CASE", "MATCHED", "WITH", "CONNECT", "START", "PRIOR", "MINUS",
			"INTERSECT", "EXCEPT", "FOR", "OVER", "PARTITION", "CALL", "EXEC", "EXECUTE", "BEGIN", "DECLARE",
			"RETURNING", "LATERAL", "ESCAPE", "OFFSET", "FETCH", "ROWS", "ONLY", "ASC", "DESC", "NOWAIT", "OF",
			"DEFAULT"));

	/** Words that end the table list of a FROM clause. */
	private static final Set<String> FROM_END = new HashSet<String>(Arrays.asList("WHERE", "GROUP", "ORDER",
			"HAVING", "UNION", "CONNECT", "START", "MINUS", "INTERSECT", "EXCEPT", "FOR", "SET", "VALUES", "WHEN",
			"RETURNING", "OFFSET", "FETCH", "WINDOW"));

	/** One token of the statement. */
	private static final class Token {
		/**
		 * This is a SQLTokenizer TT_ constant, or the character itself for one-character tokens,
		 * which is what is(char) compares.
		 */
		final int type;
		/** Upper-case text of words, the text of literals and numbers, null otherwise. */
		final String text;
		/**
		 * start and end are offsets in the SQL text, with end just past the token;
		 * inlineParameters splices literals by them.
		 */
		final int start;
		final int end;

		Token(int type, String text, int start, int end) {
			this.type = type;
			this.text = text;
			this.start = start;
			this.end = end;
		}

		boolean isWord() {
			return type == SQLTokenizer.TT_WORD;
		}

		boolean isWord(String word) {
			return type == SQLTokenizer.TT_WORD && word.equals(text);
		}

		boolean isName() {
			// Qualified names such as A.ORDER_ID are one word and never a keyword, so they count
			// as names.
			return type == SQLTokenizer.TT_WORD && !KEYWORDS.contains(text);
		}

		boolean is(char c) {
			return type == c;
		}
	}

	private static List<Token> tokenize(String sql) throws IOException {
		List<Token> tokens = new ArrayList<Token>();
		if (sql == null) {
			return tokens;
		}
		SQLTokenizer tokenizer = new SQLTokenizer(new StringReader(sql));
		// Making '.' a word character keeps "SFMFG.SFWID_ORDER_DESC" and "A.ORDER_ID" as one
		// token.
		tokenizer.wordChars('.', '.');
		int type;
		while ((type = tokenizer.nextToken()) != SQLTokenizer.TT_EOF) {
			String text = tokenizer.sval;
			// Only words are upper-cased; literal text stays as written.
			if (type == SQLTokenizer.TT_WORD && text != null) {
				text = text.toUpperCase();
			}
			tokens.add(new Token(type, text, tokenizer.getTokenStart(), tokenizer.getOffset()));
		}
		return tokens;
	}

	/**
	 * Reads a SQL statement.
	 * 
	 * @param sql the statement text
	 * @return what the statement does
	 * @throws IOException if the text cannot be read
	 */
	public static SQLStatement parseSQL(String sql) throws IOException {
		SQLStatement stat = new SQLStatement();
		List<Token> tokens = tokenize(sql);
		stat.parse(tokens);
		return stat;
	}

	private static Token at(List<Token> tokens, int i) {
		// Returning null outside the list lets the look-behind and look-ahead code skip bounds
		// checks.
		return i >= 0 && i < tokens.size() ? tokens.get(i) : null;
	}

	/** Strips the qualifier of a column name, e.g. A.ORDER_ID gives ORDER_ID. */
	private static String columnName(String name) {
		int dot = name.lastIndexOf('.');
		// Only the last part is kept: A.B.C gives C.
		return dot < 0 ? name : name.substring(dot + 1);
	}

	private void parse(List<Token> tokens) {
		int first = 0;
		// Leading brackets are skipped so that "{call PROC(?)}" and "(SELECT ...) UNION ..." still
		// find their verb.
		while (first < tokens.size() && (tokens.get(first).is('{') || tokens.get(first).is('('))) {
			first++;
		}
		Token head = at(tokens, first);
		if (head == null || !head.isWord()) {
			return;
		}
		String verb = head.text;
		// A statement starting with WITH always counts as SELECT.
		if ("SELECT".equals(verb) || "WITH".equals(verb)) {
			action = DataEvent.SELECT;
		} else if ("INSERT".equals(verb)) {
			action = DataEvent.INSERT;
		} else if ("UPDATE".equals(verb)) {
			action = DataEvent.UPDATE;
		} else if ("DELETE".equals(verb)) {
			action = DataEvent.DELETE;
		} else if ("MERGE".equals(verb)) {
			action = DataEvent.SAVE;
		} else if ("CALL".equals(verb) || "EXEC".equals(verb) || "EXECUTE".equals(verb) || "BEGIN".equals(verb)
				|| "DECLARE".equals(verb)) {
			action = DataEvent.CALL;
		}

		Set<String> cteNames = new HashSet<String>();
		if ("WITH".equals(verb)) {
			// CTE names are collected so that they are counted neither as tables nor as functions.
			collectCteNames(tokens, first + 1, cteNames);
		}

		// columns of the bind variables in the VALUES list of an INSERT, by token index
		Map<Integer, String> valueColumns = new HashMap<Integer, String>();

		// per nesting depth: in the table list of a FROM clause, and whether the bracket is a call
		boolean[] inFrom = new boolean[tokens.size() + 2];
		// Depth grows by at most one per token, so tokens.size() + 2 entries cover every depth.
		boolean[] callBracket = new boolean[tokens.size() + 2];
		int depth = 0;
		// expectTable means the next name is a table that is read; expectTarget means it is the
		// table that is changed.
		boolean expectTable = false;
		boolean expectTarget = false;

		for (int i = first; i < tokens.size(); i++) {
			Token t = tokens.get(i);
			Token next = at(tokens, i + 1);
			Token prev = at(tokens, i - 1);

			if (t.is('(')) {
				depth++;
				// A new bracket starts outside any FROM, so a subquery's table list and the outer
				// one do not mix.
				inFrom[depth] = false;
				// A bracket right after a name is a call, as in EXTRACT(YEAR FROM D), where FROM
				// names no table. Where a table was expected, the bracket opens a subquery
				// instead.
				callBracket[depth] = prev != null && prev.isName() && !expectTable;
				expectTable = false;
				continue;
			}
			if (t.is(')')) {
				// Only this level's FROM ends here. In "FROM (SELECT ...) X, Y" the outer flag
				// stays set, so Y is still read as a table.
				inFrom[depth] = false;
				// An unbalanced ')' keeps depth at 0.
				if (depth > 0) {
					depth--;
				}
				continue;
			}
			if (t.is(',')) {
				// A comma only expects another table inside a FROM list; select-list commas are
				// ignored.
				if (inFrom[depth]) {
					expectTable = true;
				}
				continue;
			}
			if (t.is('?')) {
				// A column mapped from an INSERT column list takes priority over the one found by
				// looking back.
				String column = valueColumns.containsKey(Integer.valueOf(i)) ? valueColumns.get(Integer.valueOf(i))
						: columnOf(tokens, i);
				// An entry is added for every '?', null when unknown, so the nth entry belongs to
				// the nth bind variable.
				columns.add(column);
				continue;
			}
			if (!t.isWord()) {
				continue;
			}

			String word = t.text;
			if (expectTable || expectTarget) {
				// The flag is read before both flags are reset.
				boolean target = expectTarget;
				expectTable = false;
				expectTarget = false;
				if (t.isName()) {
					if (next != null && next.is('(') && !target) {
						// a table function such as TABLE(...)
						functions.add(word);
					} else {
						if (!cteNames.contains(word)) {
							referencedTables.add(word);
						}
						// Only the first target is kept.
						if (target && table == null) {
							table = word;
						}
						if (target && action == DataEvent.INSERT) {
							// The returned index is the table token itself, so the following
							// tokens are still scanned. The VALUES '?' pick up their columns from
							// valueColumns when reached.
							i = mapInsertColumns(tokens, i, valueColumns);
						}
					}
					continue;
				}
				// In "DELETE FROM T", DELETE asks for the target, and FROM passes that request on
				// to T.
				if ("FROM".equals(word) && target) {
					// DELETE FROM table
					expectTarget = true;
					continue;
				}
			}

			if ("FROM".equals(word)) {
				// A FROM inside a call bracket is part of the call, not a table list.
				if (!callBracket[depth]) {
					inFrom[depth] = true;
					expectTable = true;
				}
			} else if ("JOIN".equals(word)) {
				inFrom[depth] = true;
				expectTable = true;
			} else if ("INTO".equals(word) && (action == DataEvent.INSERT || action == DataEvent.SAVE)) {
				expectTarget = true;
			} else if ("USING".equals(word) && action == DataEvent.SAVE && depth == 0) {
				expectTable = true;
			} else if ("UPDATE".equals(word) && (prev == null || !prev.isWord("FOR")) && i == first) {
				expectTarget = true;
			} else if ("DELETE".equals(word) && i == first) {
				expectTarget = true;
			} else if (FROM_END.contains(word)) {
				inFrom[depth] = false;
			} else if (t.isName() && next != null && next.is('(') && !cteNames.contains(word)) {
				functions.add(word);
			} else if (action == DataEvent.CALL && t.isName() && i == first + 1 && table == null) {
				// EXEC procedure without brackets
				functions.add(word);
			}
		}
	}

	/**
	 * Collects the names a WITH clause defines ("name AS (" or "name (columns) AS (").
	 */
	private static void collectCteNames(List<Token> tokens, int start, Set<String> names) {
		// Depth keeps a CTE's column list and body from being read as names. The scan stops at the
		// main statement's verb.
		int depth = 0;
		boolean expectName = true;
		for (int i = start; i < tokens.size(); i++) {
			Token t = tokens.get(i);
			if (t.is('(')) {
				depth++;
			} else if (t.is(')')) {
				depth--;
			} else if (depth == 0) {
				if (t.is(',')) {
					expectName = true;
				} else if (t.isWord("SELECT") || t.isWord("INSERT") || t.isWord("UPDATE") || t.isWord("DELETE")) {
					return;
				} else if (expectName && t.isWord() && !t.isWord("RECURSIVE")) {
					names.add(t.text);
					expectName = false;
				}
			}
		}
	}

	/**
	 * For INSERT INTO table (c1, c2, ...) VALUES (v1, v2, ...): records, for each bind variable in
	 * the values, the column its value goes to. Returns the index of the table token, from which
	 * parsing goes on.
	 */
	private static int mapInsertColumns(List<Token> tokens, int tableIndex, Map<Integer, String> valueColumns) {
		int i = tableIndex + 1;
		// Without a column list, nothing is mapped.
		if (at(tokens, i) == null || !at(tokens, i).is('(')) {
			return tableIndex;
		}
		List<String> insertColumns = new ArrayList<String>();
		i++;
		// The column list runs to its first ')'.
		while (i < tokens.size() && !tokens.get(i).is(')')) {
			Token t = tokens.get(i);
			if (t.isWord()) {
				insertColumns.add(columnName(t.text));
			}
			i++;
		}
		i++;
		if (at(tokens, i) == null || !at(tokens, i).isWord("VALUES") || at(tokens, i + 1) == null
				|| !at(tokens, i + 1).is('(')) {
			return tableIndex;
		}
		int depth = 0;
		int element = 0;
		// Depth counts from the VALUES '(', so nested calls do not advance the element. In "INSERT
		// INTO T (A, B) VALUES (?, NVL(?, 0))" the first '?' maps to A and the second to B.
		for (int j = i + 1; j < tokens.size(); j++) {
			Token t = tokens.get(j);
			if (t.is('(')) {
				depth++;
			} else if (t.is(')')) {
				depth--;
				if (depth == 0) {
					break;
				}
			} else if (t.is(',') && depth == 1) {
				element++;
			} else if (t.is('?') && element < insertColumns.size()) {
				valueColumns.put(Integer.valueOf(j), insertColumns.get(element));
			}
		}
		return tableIndex;
	}

	/**
	 * Finds the column a bind variable is compared with or assigned to: "col = ?", "col <> ?",
	 * "col LIKE ?", "col BETWEEN ? AND ?", "col IN (?, ?)". Returns null for any other place.
	 */
	private static String columnOf(List<Token> tokens, int index) {
		int j = index - 1;
		Token t = at(tokens, j);
		if (t == null) {
			return null;
		}
		// Walking back over all operator characters covers "=", "<>", "<=", ">=" and "!=".
		if (t.is('=') || t.is('<') || t.is('>')) {
			while (at(tokens, j) != null
					&& (at(tokens, j).is('=') || at(tokens, j).is('<') || at(tokens, j).is('>') || at(tokens, j).is('!'))) {
				j--;
			}
			return nameAt(tokens, j);
		}
		if (t.isWord("LIKE") || t.isWord("BETWEEN")) {
			j--;
			if (at(tokens, j) != null && at(tokens, j).isWord("NOT")) {
				j--;
			}
			return nameAt(tokens, j);
		}
		// This handles the upper bound of "col BETWEEN ? AND ?", but only when the lower bound is
		// a single token.
		if (t.isWord("AND") && at(tokens, j - 2) != null && at(tokens, j - 2).isWord("BETWEEN")) {
			j -= 3;
			if (at(tokens, j) != null && at(tokens, j).isWord("NOT")) {
				j--;
			}
			return nameAt(tokens, j);
		}
		// Only ?, quoted literals, numbers and commas may stand before '('. Anything else, such as
		// a nested call, gives null.
		if (t.is('(') || t.is(',')) {
			// walk back over the other values of an IN list
			while (at(tokens, j) != null && !at(tokens, j).is('(')) {
				Token v = at(tokens, j);
				if (!(v.is(',') || v.is('?') || v.is('\'') || v.type == SQLTokenizer.TT_NUMBER)) {
					return null;
				}
				j--;
			}
			j--;
			if (at(tokens, j) != null && at(tokens, j).isWord("IN")) {
				j--;
				if (at(tokens, j) != null && at(tokens, j).isWord("NOT")) {
					j--;
				}
				return nameAt(tokens, j);
			}
		}
		return null;
	}

	private static String nameAt(List<Token> tokens, int j) {
		Token t = at(tokens, j);
		if (t != null && t.isName()) {
			return columnName(t.text);
		}
		return null;
	}

	/**
	 * Writes bind values into the SQL text as literals, in place of their '?', and removes those
	 * values from the holder, so that the text and the holder still match. Strings and numbers
	 * can be written (and null, when no filter is given); dates and large objects stay bound.
	 * 
	 * @param sql the statement text
	 * @param holder the bind values; changed in place
	 * @param filter decides which values are written; null writes every value that can be
	 * @return the statement text with the values written in
	 * @throws IOException if the text cannot be read
	 */
	public static String inlineParameters(String sql, ParameterHolder holder, ParameterFilter filter)
			throws IOException {
		// A null statement, or a null or empty holder, returns the text unchanged.
		if (sql == null || holder == null || holder.size() == 0) {
			return sql;
		}
		List<Token> tokens = tokenize(sql);
		StringBuilder sb = new StringBuilder(sql.length() + 32);
		List<Integer> inlined = new ArrayList<Integer>();
		int copied = 0;
		int parameter = 0;
		for (Token t : tokens) {
			if (!t.is('?')) {
				continue;
			}
			// Any '?' beyond the holder's values stays bound.
			if (parameter >= holder.size()) {
				break;
			}
			Object value = holder.getParameterValue(parameter);
			// Null is written only when no filter is given.
			String literal = toLiteral(value, filter == null);
			if (literal != null && (filter == null || filter.canInline(value))) {
				// The space keeps "A-?" with -1 from becoming "A--1", which would start a line
				// comment.
				sb.append(sql, copied, t.start).append(literal.startsWith("-") ? " " : "").append(literal);
				copied = t.end;
				inlined.add(Integer.valueOf(parameter));
			}
			// The count covers every '?', inlined or not, so it stays equal to the value's
			// position in the holder.
			parameter++;
		}
		if (inlined.isEmpty()) {
			return sql;
		}
		sb.append(sql.substring(copied));
		// Removing from the last index first keeps the earlier indexes valid: with 0 and 2
		// inlined, 2 goes first.
		for (int k = inlined.size() - 1; k >= 0; k--) {
			holder.removeParameter(inlined.get(k).intValue());
		}
		return sb.toString();
	}

	/**
	 * Returns the SQL literal of a value, or null when the value cannot be written as one.
	 */
	private static String toLiteral(Object value, boolean allowNull) {
		if (value == null) {
			return allowNull ? "NULL" : null;
		}
		if (value instanceof String) {
			// Quotes are doubled: it's becomes 'it''s'.
			return "'" + ((String) value).replace("'", "''") + "'";
		}
		if (value instanceof BigDecimal) {
			// toPlainString avoids exponents: 1E+3 is written 1000.
			return ((BigDecimal) value).toPlainString();
		}
		if (value instanceof Double || value instanceof Float) {
			double d = ((Number) value).doubleValue();
			if (Double.isNaN(d) || Double.isInfinite(d)) {
				return null;
			}
			// Going through the decimal text writes a Double 1.0E10 as 10000000000. NaN and
			// infinities stay bound.
			return new BigDecimal(value.toString()).toPlainString();
		}
		// Integer, Long and BigInteger, for example, are written by toString.
		if (value instanceof Number) {
			return value.toString();
		}
		// Dates, booleans and any other objects stay bound.
		return null;
	}

	@Override
	public String toString() {
		return "SQLStatement[action=" + action + ", table=" + table + ", tables=" + referencedTables + ", functions="
				+ functions + ", columns=" + columns + "]";
	}
}
