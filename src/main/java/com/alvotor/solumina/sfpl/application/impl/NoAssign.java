/*
 * Takes the place of the assignment operator's behaviour so that any formula using '=' fails
 * during evaluation with an EvaluationException.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.Evaluator;
import com.singularsys.jep.functions.Assign;
import com.singularsys.jep.parser.Node;

import java.util.Stack;

/**
 * Use to prevent assigning values to variables in expression.
 * 
 */
class NoAssign extends Assign {

	/**
     * Always rejects the assignment.
     */
    public void run(final Stack inStack) throws EvaluationException {
        throw new EvaluationException("Operator '=' is not allowed in the formula");
    }
    
    /**
     * Both entry points throw: evaluate is the node-based callback from the evaluator, and run is
     * the stack-based path.
     */
    public Object evaluate(final Node node, final Evaluator eval) throws EvaluationException {
        throw new EvaluationException("Operator '=' is not allowed in the formula");
    }

}
