/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.functions.strings;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.FunctionTable;
import com.singularsys.jep.functions.BinaryFunction;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.functions.PostfixMathCommand;
import com.singularsys.jep.functions.UnaryFunction;

import java.util.Locale;
import java.util.Stack;

/**
 * The string functions, added to the function table when the set is given to the engine:
 * left(s, n) and right(s, n), the first or last n characters; substring(s, begin[, end]) with
 * 0-based positions, end excluded; len(s); lower(s), upper(s), trim(s); indexOf(s, part), the
 * 0-based position of part in s or -1. Lengths and positions are Integer.
 */
public class StringFunctionSet {

	/**
	 * Adds the functions to the table, replacing any of the same names.
	 */
	public void addTo(FunctionTable table) {
		table.addFunction("left", new Left());
		table.addFunction("right", new Right());
		table.addFunction("substring", new Substring());
		table.addFunction("len", new Len());
		table.addFunction("lower", new Lower());
		table.addFunction("upper", new Upper());
		table.addFunction("trim", new Trim());
		table.addFunction("indexOf", new IndexOf());
	}

	private static String toText(PostfixMathCommand pfmc, int position, Object value) throws EvaluationException {
		if (value instanceof String) {
			return (String) value;
		}
		throw new IllegalParameterException(pfmc, position, value);
	}

	private static int toInt(PostfixMathCommand pfmc, int position, Object value) throws EvaluationException {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		throw new IllegalParameterException(pfmc, position, value);
	}

	private static final class Left extends BinaryFunction {

		@Override
		public Object eval(Object l, Object r) throws EvaluationException {
			String s = toText(this, 0, l);
			int n = Math.max(0, Math.min(s.length(), toInt(this, 1, r)));
			return s.substring(0, n);
		}
	}

	private static final class Right extends BinaryFunction {

		@Override
		public Object eval(Object l, Object r) throws EvaluationException {
			String s = toText(this, 0, l);
			int n = Math.max(0, Math.min(s.length(), toInt(this, 1, r)));
			return s.substring(s.length() - n);
		}
	}

	private static final class Substring extends PostfixMathCommand {

		Substring() {
			super(-1);
		}

		@Override
		public boolean checkNumberOfParameters(int n) {
			return n == 2 || n == 3;
		}

		@Override
		public void run(Stack<Object> stack) throws EvaluationException {
			checkStack(stack);
			Integer end = null;
			if (curNumberOfParameters == 3) {
				end = Integer.valueOf(toInt(this, 2, stack.pop()));
			} else if (curNumberOfParameters != 2) {
				throw new EvaluationException("substring takes two or three arguments");
			}
			int begin = toInt(this, 1, stack.pop());
			String s = toText(this, 0, stack.pop());
			try {
				stack.push(end == null ? s.substring(begin) : s.substring(begin, end.intValue()));
			} catch (IndexOutOfBoundsException e) {
				throw new EvaluationException("substring: positions " + begin + (end == null ? "" : ", " + end)
						+ " are outside \"" + s + "\"", e);
			}
		}
	}

	private static final class Len extends UnaryFunction {

		@Override
		public Object eval(Object arg) throws EvaluationException {
			return Integer.valueOf(toText(this, 0, arg).length());
		}
	}

	private static final class Lower extends UnaryFunction {

		@Override
		public Object eval(Object arg) throws EvaluationException {
			return toText(this, 0, arg).toLowerCase(Locale.ROOT);
		}
	}

	private static final class Upper extends UnaryFunction {

		@Override
		public Object eval(Object arg) throws EvaluationException {
			return toText(this, 0, arg).toUpperCase(Locale.ROOT);
		}
	}

	private static final class Trim extends UnaryFunction {

		@Override
		public Object eval(Object arg) throws EvaluationException {
			return toText(this, 0, arg).trim();
		}
	}

	private static final class IndexOf extends BinaryFunction {

		@Override
		public Object eval(Object l, Object r) throws EvaluationException {
			return Integer.valueOf(toText(this, 0, l).indexOf(toText(this, 1, r)));
		}
	}
}
