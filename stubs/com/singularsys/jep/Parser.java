/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

import com.singularsys.jep.bigdecimal.BigDecComponents;
import com.singularsys.jep.functions.PostfixMathCommand;
import com.singularsys.jep.parser.Node;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses expression text into {@link Node} trees against the tables of its {@link Jep}.
 * <p>
 * The text may hold several expressions separated by ';': {@link #parse(Reader)} returns the first
 * and each {@link #continueParse()} the next, null when there are no more. Literals are numbers
 * (1, 2.5, 1e3; BigDecimal under {@link BigDecComponents}, Double otherwise) and double-quoted
 * strings with backslash escapes. A name followed by '(' calls a function of the function table;
 * any other name must be a variable or constant of the variable table. The operators and their
 * precedence are those of {@link OperatorTableI}.
 */
public class Parser {

	private static final String[] SYMBOLS = { "==", "!=", "<=", ">=", "&&", "||", "<", ">", "=", "+", "-", "*",
			"/", "%", "^", "!", "(", ")", ",", "[", "]", ";" };

	private enum Kind {
		NUMBER, STRING, NAME, SYMBOL, END
	}

	private final FunctionTable functionTable;
	private final OperatorTableI operatorTable;
	private final VariableTable variableTable;
	private final BigDecComponents numberComponents;

	private String text;
	private int pos;
	private Kind kind;
	private String token;
	private Object literal;
	private int tokenStart;

	Parser(FunctionTable functionTable, OperatorTableI operatorTable, VariableTable variableTable,
			BigDecComponents numberComponents) {
		this.functionTable = functionTable;
		this.operatorTable = operatorTable;
		this.variableTable = variableTable;
		this.numberComponents = numberComponents;
	}

	/**
	 * Reads the whole text and parses its first expression.
	 * 
	 * @return the expression, or null when the text holds none
	 */
	public Node parse(Reader reader) throws ParseException {
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[1024];
		try {
			for (int n; (n = reader.read(buf)) != -1;) {
				sb.append(buf, 0, n);
			}
		} catch (IOException e) {
			throw new ParseException("Could not read the expression: " + e.getMessage());
		}
		text = sb.toString();
		pos = 0;
		next();
		return continueParse();
	}

	/**
	 * Parses the next expression of the text given to {@link #parse(Reader)}.
	 * 
	 * @return the expression, or null when there are no more
	 */
	public Node continueParse() throws ParseException {
		if (text == null) {
			return null;
		}
		while (isSymbol(";")) {
			next();
		}
		if (kind == Kind.END) {
			return null;
		}
		Node node = assignment();
		if (isSymbol(";")) {
			next();
		} else if (kind != Kind.END) {
			throw unexpected();
		}
		return node;
	}

	private Node assignment() throws ParseException {
		Node left = or();
		if (isSymbol("=")) {
			if (left.getVar() == null) {
				throw new ParseException("Only a variable can be assigned, at position " + (tokenStart + 1));
			}
			next();
			return Node.operator(operatorTable.getAssign(), left, assignment());
		}
		return left;
	}

	private Node or() throws ParseException {
		Node node = and();
		while (isSymbol("||")) {
			next();
			node = Node.operator(operatorTable.getOr(), node, and());
		}
		return node;
	}

	private Node and() throws ParseException {
		Node node = equality();
		while (isSymbol("&&")) {
			next();
			node = Node.operator(operatorTable.getAnd(), node, equality());
		}
		return node;
	}

	private Node equality() throws ParseException {
		Node node = relational();
		while (true) {
			Operator op = isSymbol("==") ? operatorTable.getEQ() : isSymbol("!=") ? operatorTable.getNE() : null;
			if (op == null) {
				return node;
			}
			next();
			node = Node.operator(op, node, relational());
		}
	}

	private Node relational() throws ParseException {
		Node node = additive();
		while (true) {
			Operator op = isSymbol("<") ? operatorTable.getLT() : isSymbol(">") ? operatorTable.getGT()
					: isSymbol("<=") ? operatorTable.getLE() : isSymbol(">=") ? operatorTable.getGE() : null;
			if (op == null) {
				return node;
			}
			next();
			node = Node.operator(op, node, additive());
		}
	}

	private Node additive() throws ParseException {
		Node node = multiplicative();
		while (true) {
			Operator op = isSymbol("+") ? operatorTable.getAdd() : isSymbol("-") ? operatorTable.getSubtract() : null;
			if (op == null) {
				return node;
			}
			next();
			node = Node.operator(op, node, multiplicative());
		}
	}

	private Node multiplicative() throws ParseException {
		Node node = unary();
		while (true) {
			Operator op = isSymbol("*") ? operatorTable.getMultiply() : isSymbol("/") ? operatorTable.getDivide()
					: isSymbol("%") ? operatorTable.getMod() : null;
			if (op == null) {
				return node;
			}
			next();
			node = Node.operator(op, node, unary());
		}
	}

	/**
	 * Unary minus, plus and not bind less tightly than ^, so -2^2 is -(2^2).
	 */
	private Node unary() throws ParseException {
		if (isSymbol("-")) {
			next();
			return Node.operator(operatorTable.getUMinus(), unary());
		}
		if (isSymbol("+")) {
			next();
			return unary();
		}
		if (isSymbol("!")) {
			next();
			return Node.operator(operatorTable.getNot(), unary());
		}
		return power();
	}

	/**
	 * a^b^c is a^(b^c); the exponent may be signed, as in 2^-1.
	 */
	private Node power() throws ParseException {
		Node node = primary();
		if (isSymbol("^")) {
			next();
			node = Node.operator(operatorTable.getPower(), node, unary());
		}
		return node;
	}

	private Node primary() throws ParseException {
		if (kind == Kind.NUMBER || kind == Kind.STRING) {
			Node node = Node.constant(literal);
			next();
			return node;
		}
		if (kind == Kind.NAME) {
			String name = token;
			int start = tokenStart;
			next();
			if (isSymbol("(")) {
				next();
				List<Node> args = arguments(")");
				PostfixMathCommand pfmc = functionTable.getFunction(name);
				if (pfmc == null) {
					throw new ParseException("Unrecognised function \"" + name + "\" at position " + (start + 1));
				}
				if (!pfmc.checkNumberOfParameters(args.size())) {
					throw new ParseException("Function \"" + name + "\" does not take " + args.size() + " arguments");
				}
				return Node.function(name, pfmc, args.toArray(new Node[args.size()]));
			}
			Variable var = variableTable.getVariable(name);
			if (var == null) {
				throw new ParseException("Unrecognised symbol \"" + name + "\" at position " + (start + 1));
			}
			return Node.variable(var);
		}
		if (isSymbol("(")) {
			next();
			Node node = assignment();
			expect(")");
			return node;
		}
		if (isSymbol("[")) {
			next();
			List<Node> items = arguments("]");
			return Node.operator(operatorTable.getList(), items.toArray(new Node[items.size()]));
		}
		throw unexpected();
	}

	/**
	 * Parses a comma separated list up to the closing symbol, which it consumes.
	 */
	private List<Node> arguments(String close) throws ParseException {
		List<Node> args = new ArrayList<Node>();
		if (isSymbol(close)) {
			next();
			return args;
		}
		args.add(assignment());
		while (isSymbol(",")) {
			next();
			args.add(assignment());
		}
		expect(close);
		return args;
	}

	private void expect(String symbol) throws ParseException {
		if (!isSymbol(symbol)) {
			throw new ParseException("Expected \"" + symbol + "\" but found " + describeToken() + " at position "
					+ (tokenStart + 1));
		}
		next();
	}

	private boolean isSymbol(String symbol) {
		return kind == Kind.SYMBOL && token.equals(symbol);
	}

	private ParseException unexpected() {
		return new ParseException("Unexpected " + describeToken() + " at position " + (tokenStart + 1));
	}

	private String describeToken() {
		return kind == Kind.END ? "end of expression" : "\"" + token + "\"";
	}

	/**
	 * Reads the next token of the text.
	 */
	private void next() throws ParseException {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
			pos++;
		}
		tokenStart = pos;
		literal = null;
		if (pos >= text.length()) {
			kind = Kind.END;
			token = "";
			return;
		}
		char c = text.charAt(pos);
		if (Character.isDigit(c) || (c == '.' && pos + 1 < text.length() && Character.isDigit(text.charAt(pos + 1)))) {
			readNumber();
		} else if (c == '"') {
			readString();
		} else if (Character.isLetter(c) || c == '_') {
			int end = pos + 1;
			while (end < text.length() && (Character.isLetterOrDigit(text.charAt(end)) || text.charAt(end) == '_')) {
				end++;
			}
			kind = Kind.NAME;
			token = text.substring(pos, end);
			pos = end;
		} else {
			for (String symbol : SYMBOLS) {
				if (text.startsWith(symbol, pos)) {
					kind = Kind.SYMBOL;
					token = symbol;
					pos += symbol.length();
					return;
				}
			}
			throw new ParseException("Unexpected character '" + c + "' at position " + (pos + 1));
		}
	}

	private void readNumber() throws ParseException {
		int end = pos;
		while (end < text.length() && Character.isDigit(text.charAt(end))) {
			end++;
		}
		if (end < text.length() && text.charAt(end) == '.') {
			end++;
			while (end < text.length() && Character.isDigit(text.charAt(end))) {
				end++;
			}
		}
		if (end < text.length() && (text.charAt(end) == 'e' || text.charAt(end) == 'E')) {
			int exp = end + 1;
			if (exp < text.length() && (text.charAt(exp) == '+' || text.charAt(exp) == '-')) {
				exp++;
			}
			if (exp < text.length() && Character.isDigit(text.charAt(exp))) {
				end = exp;
				while (end < text.length() && Character.isDigit(text.charAt(end))) {
					end++;
				}
			}
		}
		kind = Kind.NUMBER;
		token = text.substring(pos, end);
		pos = end;
		try {
			literal = numberComponents != null ? numberComponents.createNumber(token) : Double.valueOf(token);
		} catch (NumberFormatException e) {
			throw new ParseException("Invalid number \"" + token + "\" at position " + (tokenStart + 1));
		}
	}

	private void readString() throws ParseException {
		StringBuilder sb = new StringBuilder();
		int i = pos + 1;
		while (true) {
			if (i >= text.length()) {
				throw new ParseException("Unterminated string starting at position " + (pos + 1));
			}
			char c = text.charAt(i++);
			if (c == '"') {
				break;
			}
			if (c == '\\') {
				if (i >= text.length()) {
					throw new ParseException("Unterminated string starting at position " + (pos + 1));
				}
				char e = text.charAt(i++);
				switch (e) {
					case 'n':
						sb.append('\n');
						break;
					case 't':
						sb.append('\t');
						break;
					case 'r':
						sb.append('\r');
						break;
					case 'u':
						if (i + 4 > text.length()) {
							throw new ParseException("Invalid \\u escape at position " + i);
						}
						try {
							sb.append((char) Integer.parseInt(text.substring(i, i + 4), 16));
						} catch (NumberFormatException ex) {
							throw new ParseException("Invalid \\u escape at position " + i);
						}
						i += 4;
						break;
					default:
						// \", \\ and any other escaped character stand for themselves
						sb.append(e);
				}
			} else {
				sb.append(c);
			}
		}
		kind = Kind.STRING;
		token = text.substring(pos, i);
		literal = sb.toString();
		pos = i;
	}
}
