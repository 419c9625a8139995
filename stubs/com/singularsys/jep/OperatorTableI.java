/*
 * Small stand-in for the com.singularsys.jep library, written for this project's calculated
 * data collection formulas (see CDCJepImpl). Only what those callers use is here.
 */
package com.singularsys.jep;

/**
 * The operators the parser knows. Precedence, from lowest: assignment (=), ||, &&, == !=,
 * &lt; &gt; &lt;= &gt;=, + -, * / %, unary - and !, and ^ (right associative, its right operand
 * may carry a unary sign). [a, b, ...] builds a list.
 */
public interface OperatorTableI {

	Operator getAssign();

	Operator getOr();

	Operator getAnd();

	Operator getNot();

	Operator getEQ();

	Operator getNE();

	Operator getLT();

	Operator getGT();

	Operator getLE();

	Operator getGE();

	Operator getAdd();

	Operator getSubtract();

	Operator getMultiply();

	Operator getDivide();

	Operator getMod();

	Operator getUMinus();

	Operator getPower();

	Operator getList();
}
