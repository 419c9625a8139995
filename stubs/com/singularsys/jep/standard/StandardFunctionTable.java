/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep.standard;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.FunctionTable;
import com.singularsys.jep.functions.IllegalParameterException;
import com.singularsys.jep.functions.PostfixMathCommand;
import com.singularsys.jep.functions.UnaryFunction;
import com.singularsys.jep.reals.RealUnaryFunction;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Stack;
import java.util.function.DoubleUnaryOperator;

/**
 * A function table holding the standard real functions: abs, sqrt, exp, ln (natural), log (base
 * 10), sin, cos, tan, asin, acos, atan, floor and ceil on doubles; round(x) and round(x, digits)
 * (half up); min and max of one or more numbers; if(condition, then, else).
 */
public class StandardFunctionTable extends FunctionTable {

	public StandardFunctionTable() {
		addFunction("abs", new Real(Math::abs));
		addFunction("sqrt", new Real(Math::sqrt));
		addFunction("exp", new Real(Math::exp));
		addFunction("ln", new Real(Math::log));
		addFunction("log", new Real(Math::log10));
		addFunction("sin", new Real(Math::sin));
		addFunction("cos", new Real(Math::cos));
		addFunction("tan", new Real(Math::tan));
		addFunction("asin", new Real(Math::asin));
		addFunction("acos", new Real(Math::acos));
		addFunction("atan", new Real(Math::atan));
		addFunction("floor", new Real(Math::floor));
		addFunction("ceil", new Real(Math::ceil));
		addFunction("round", new Round());
		addFunction("min", new Extreme(false));
		addFunction("max", new Extreme(true));
		addFunction("if", new If());
	}

	private static Number toNumber(PostfixMathCommand pfmc, int position, Object value) throws EvaluationException {
		if (value instanceof Number) {
			return (Number) value;
		}
		throw new IllegalParameterException(pfmc, position, value);
	}

	private static BigDecimal toBig(Number n) {
		return n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString());
	}

	/**
	 * A function of one number computed on doubles.
	 */
	private static final class Real extends UnaryFunction implements RealUnaryFunction {

		private final DoubleUnaryOperator function;

		Real(DoubleUnaryOperator function) {
			this.function = function;
		}

		@Override
		public double evaluate(double val) {
			return function.applyAsDouble(val);
		}

		@Override
		public Object eval(Object arg) throws EvaluationException {
			return Double.valueOf(evaluate(toNumber(this, 0, arg).doubleValue()));
		}
	}

	/**
	 * round(x) to a whole number, round(x, digits) to that many decimals, halves away from zero. A
	 * BigDecimal stays a BigDecimal; other numbers give a Double.
	 */
	private static final class Round extends PostfixMathCommand {

		Round() {
			super(-1);
		}

		@Override
		public boolean checkNumberOfParameters(int n) {
			return n == 1 || n == 2;
		}

		@Override
		public void run(Stack<Object> stack) throws EvaluationException {
			checkStack(stack);
			int digits = 0;
			if (curNumberOfParameters == 2) {
				digits = toNumber(this, 1, stack.pop()).intValue();
			} else if (curNumberOfParameters != 1) {
				throw new EvaluationException("round takes one or two arguments");
			}
			Number x = toNumber(this, 0, stack.pop());
			double d = x.doubleValue();
			if (!(x instanceof BigDecimal) && (Double.isNaN(d) || Double.isInfinite(d))) {
				stack.push(Double.valueOf(d));
				return;
			}
			BigDecimal rounded = toBig(x).setScale(digits, RoundingMode.HALF_UP);
			stack.push(x instanceof BigDecimal ? (Object) rounded : (Object) Double.valueOf(rounded.doubleValue()));
		}
	}

	/**
	 * min or max of one or more numbers; the chosen argument is returned as it was given.
	 */
	private static final class Extreme extends PostfixMathCommand {

		private final boolean max;

		Extreme(boolean max) {
			super(-1);
			this.max = max;
		}

		@Override
		public boolean checkNumberOfParameters(int n) {
			return n >= 1;
		}

		@Override
		public void run(Stack<Object> stack) throws EvaluationException {
			checkStack(stack);
			if (curNumberOfParameters < 1) {
				throw new EvaluationException((max ? "max" : "min") + " needs at least one argument");
			}
			Number best = null;
			for (int i = curNumberOfParameters - 1; i >= 0; i--) {
				Number n = toNumber(this, i, stack.pop());
				if (best == null) {
					best = n;
					continue;
				}
				int c = Double.isNaN(n.doubleValue()) || Double.isNaN(best.doubleValue())
						|| Double.isInfinite(n.doubleValue()) || Double.isInfinite(best.doubleValue())
								? Double.compare(n.doubleValue(), best.doubleValue())
								: toBig(n).compareTo(toBig(best));
				// on ties the earlier argument wins
				if (max ? c >= 0 : c <= 0) {
					best = n;
				}
			}
			stack.push(best);
		}
	}

	/**
	 * if(condition, then, else): the condition is a Boolean or a number (non-zero is true). All
	 * three arguments are evaluated.
	 */
	private static final class If extends PostfixMathCommand {

		If() {
			super(3);
		}

		/**
		 * All three arguments are evaluated here, unlike Jep's If, which evaluates the condition
		 * first and then only the branch it picks.
		 */
		@Override
		public void run(Stack<Object> stack) throws EvaluationException {
			checkStack(stack);
			Object otherwise = stack.pop();
			Object then = stack.pop();
			Object condition = stack.pop();
			boolean test;
			if (condition instanceof Boolean) {
				test = ((Boolean) condition).booleanValue();
			} else if (condition instanceof Number) {
				test = ((Number) condition).doubleValue() != 0;
			} else {
				throw new IllegalParameterException(this, 0, condition);
			}
			stack.push(test ? then : otherwise);
		}
	}
}
