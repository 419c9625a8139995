/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.standard;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.Operator;
import com.singularsys.jep.OperatorTableI;
import com.singularsys.jep.functions.Assign;
import com.singularsys.jep.functions.BinaryFunction;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.functions.PostfixMathCommand;
import com.singularsys.jep.functions.UnaryFunction;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.Stack;
import java.util.Vector;

/**
 * The standard operators with their default commands. Numbers are computed as doubles, or as
 * BigDecimal when an operand is a BigDecimal (division then to 34 digits); + also joins two
 * strings. Comparisons compare numbers by value, and strings, dates or booleans of the same type
 * by their natural order; == and != compare anything else with equals. &amp;&amp;, || and ! take
 * booleans or numbers (non-zero is true). Each command can be replaced through its operator.
 */
public class StandardOperatorTable2 implements OperatorTableI {

	private static final int ADD = 0, SUB = 1, MUL = 2, DIV = 3, MOD = 4, POW = 5;
	private static final int LT = 0, GT = 1, LE = 2, GE = 3, NE = 4, EQ = 5;
	private static final BigDecimal MAX_EXACT_EXPONENT = BigDecimal.valueOf(999);

	private final Operator assign = new Operator("=", "=", new Assign());
	private final Operator or = new Operator("||", "||", new Logical(false));
	private final Operator and = new Operator("&&", "&&", new Logical(true));
	private final Operator not = new Operator("!", "!", new Not());
	private final Operator eq = new Operator("==", "==", new Comparison(EQ));
	private final Operator ne = new Operator("!=", "!=", new Comparison(NE));
	private final Operator lt = new Operator("<", "<", new Comparison(LT));
	private final Operator gt = new Operator(">", ">", new Comparison(GT));
	private final Operator le = new Operator("<=", "<=", new Comparison(LE));
	private final Operator ge = new Operator(">=", ">=", new Comparison(GE));
	private final Operator add = new Operator("+", "+", new Arithmetic(ADD));
	private final Operator subtract = new Operator("-", "-", new Arithmetic(SUB));
	private final Operator multiply = new Operator("*", "*", new Arithmetic(MUL));
	private final Operator divide = new Operator("/", "/", new Arithmetic(DIV));
	private final Operator mod = new Operator("%", "%", new Arithmetic(MOD));
	private final Operator power = new Operator("^", "^", new Arithmetic(POW));
	private final Operator uminus = new Operator("UMinus", "-", new UMinus());
	private final Operator list = new Operator("LIST", "[]", new ListCommand());

	public Operator getAssign() {
		return assign;
	}

	public Operator getOr() {
		return or;
	}

	public Operator getAnd() {
		return and;
	}

	public Operator getNot() {
		return not;
	}

	public Operator getEQ() {
		return eq;
	}

	public Operator getNE() {
		return ne;
	}

	public Operator getLT() {
		return lt;
	}

	public Operator getGT() {
		return gt;
	}

	public Operator getLE() {
		return le;
	}

	public Operator getGE() {
		return ge;
	}

	public Operator getAdd() {
		return add;
	}

	public Operator getSubtract() {
		return subtract;
	}

	public Operator getMultiply() {
		return multiply;
	}

	public Operator getDivide() {
		return divide;
	}

	public Operator getMod() {
		return mod;
	}

	public Operator getUMinus() {
		return uminus;
	}

	public Operator getPower() {
		return power;
	}

	public Operator getList() {
		return list;
	}

	/**
	 * The exact value of a number; null for an infinite or NaN double.
	 */
	private static BigDecimal toBig(Number n) {
		if (n instanceof BigDecimal) {
			return (BigDecimal) n;
		}
		if (n instanceof BigInteger) {
			return new BigDecimal((BigInteger) n);
		}
		if (n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte) {
			return BigDecimal.valueOf(n.longValue());
		}
		double d = n.doubleValue();
		return Double.isNaN(d) || Double.isInfinite(d) ? null : BigDecimal.valueOf(d);
	}

	/**
	 * Compares two numbers by value.
	 */
	private static int compareNumbers(Number l, Number r) {
		BigDecimal bl = toBig(l);
		BigDecimal br = toBig(r);
		if (bl == null || br == null) {
			return Double.compare(l.doubleValue(), r.doubleValue());
		}
		return bl.compareTo(br);
	}

	private static boolean toBoolean(PostfixMathCommand pfmc, int position, Object value) throws EvaluationException {
		if (value instanceof Boolean) {
			return ((Boolean) value).booleanValue();
		}
		if (value instanceof Number) {
			return ((Number) value).doubleValue() != 0;
		}
		throw new IllegalParameterException(pfmc, position, value);
	}

	/**
	 * + - * / % and ^ on numbers; + also on two strings.
	 */
	private static final class Arithmetic extends BinaryFunction {

		private final int kind;

		Arithmetic(int kind) {
			this.kind = kind;
		}

		@Override
		public Object eval(Object l, Object r) throws EvaluationException {
			if (kind == ADD && l instanceof String && r instanceof String) {
				return (String) l + (String) r;
			}
			// Complex operands are rejected here with an IllegalParameterException, which also
			// shows when i is used, as in 2*i or i+1. In Jep itself, the standard add, subtract,
			// multiply, divide and power commands also compute on Complex values.
			if (!(l instanceof Number) || !(r instanceof Number)) {
				throw new IllegalParameterException(this, l, r);
			}
			Number nl = (Number) l;
			Number nr = (Number) r;
			if (nl instanceof BigDecimal || nr instanceof BigDecimal) {
				BigDecimal bl = toBig(nl);
				BigDecimal br = toBig(nr);
				if (bl != null && br != null) {
					return big(bl, br);
				}
			}
			double dl = nl.doubleValue();
			double dr = nr.doubleValue();
			switch (kind) {
				case ADD:
					return Double.valueOf(dl + dr);
				case SUB:
					return Double.valueOf(dl - dr);
				case MUL:
					return Double.valueOf(dl * dr);
				case DIV:
					return Double.valueOf(dl / dr);
				case MOD:
					return Double.valueOf(dl % dr);
				default:
					return Double.valueOf(Math.pow(dl, dr));
			}
		}

		private Object big(BigDecimal l, BigDecimal r) throws EvaluationException {
			try {
				switch (kind) {
					case ADD:
						return l.add(r);
					case SUB:
						return l.subtract(r);
					case MUL:
						return l.multiply(r);
					case DIV:
						return l.divide(r, MathContext.DECIMAL128);
					case MOD:
						return l.remainder(r, MathContext.DECIMAL128);
					default:
						// small whole exponents stay exact (negative ones to 34 digits); others go
						// through double
						if (r.stripTrailingZeros().scale() <= 0 && r.abs().compareTo(MAX_EXACT_EXPONENT) <= 0) {
							int n = r.intValue();
							return n >= 0 ? l.pow(n) : BigDecimal.ONE.divide(l.pow(-n), MathContext.DECIMAL128);
						}
						return Double.valueOf(Math.pow(l.doubleValue(), r.doubleValue()));
				}
			} catch (ArithmeticException e) {
				throw new EvaluationException(e.getMessage() + ": " + l + " and " + r, e);
			}
		}
	}

	/**
	 * The default unary minus.
	 */
	private static final class UMinus extends UnaryFunction {

		@Override
		public Object eval(Object arg) throws EvaluationException {
			if (arg instanceof BigDecimal) {
				return ((BigDecimal) arg).negate();
			}
			if (arg instanceof Number) {
				return Double.valueOf(-((Number) arg).doubleValue());
			}
			if (arg instanceof Complex) {
				return ((Complex) arg).neg();
			}
			throw new IllegalParameterException(this, 0, arg);
		}
	}

	/**
	 * The six comparisons, giving a Boolean.
	 */
	private static final class Comparison extends BinaryFunction {

		private final int kind;

		Comparison(int kind) {
			this.kind = kind;
		}

		@Override
		@SuppressWarnings({ "unchecked", "rawtypes" })
		public Object eval(Object l, Object r) throws EvaluationException {
			if (l instanceof Number && r instanceof Number) {
				return Boolean.valueOf(test(compareNumbers((Number) l, (Number) r)));
			}
			if (kind == EQ || kind == NE) {
				boolean equal = l == null ? r == null : l.equals(r);
				return Boolean.valueOf(kind == EQ ? equal : !equal);
			}
			if (l instanceof Comparable && r != null && l.getClass() == r.getClass()) {
				return Boolean.valueOf(test(((Comparable) l).compareTo(r)));
			}
			throw new IllegalParameterException(this, l, r);
		}

		private boolean test(int c) {
			switch (kind) {
				case LT:
					return c < 0;
				case GT:
					return c > 0;
				case LE:
					return c <= 0;
				case GE:
					return c >= 0;
				case NE:
					return c != 0;
				default:
					return c == 0;
			}
		}
	}

	/**
	 * &amp;&amp; and ||. Both operands are evaluated before the command runs.
	 */
	private static final class Logical extends BinaryFunction {

		private final boolean and;

		Logical(boolean and) {
			this.and = and;
		}

		@Override
		public Object eval(Object l, Object r) throws EvaluationException {
			boolean bl = toBoolean(this, 0, l);
			boolean br = toBoolean(this, 1, r);
			return Boolean.valueOf(and ? bl && br : bl || br);
		}
	}

	/**
	 * Logical not.
	 */
	private static final class Not extends UnaryFunction {

		@Override
		public Object eval(Object arg) throws EvaluationException {
			return Boolean.valueOf(!toBoolean(this, 0, arg));
		}
	}

	/**
	 * [a, b, ...]: a Vector of the values, in order.
	 */
	private static final class ListCommand extends PostfixMathCommand {

		ListCommand() {
			super(-1);
		}

		@Override
		public void run(Stack<Object> stack) throws EvaluationException {
			checkStack(stack);
			Vector<Object> list = new Vector<Object>(curNumberOfParameters);
			list.setSize(curNumberOfParameters);
			for (int i = curNumberOfParameters - 1; i >= 0; i--) {
				list.set(i, stack.pop());
			}
			stack.push(list);
		}
	}
}
