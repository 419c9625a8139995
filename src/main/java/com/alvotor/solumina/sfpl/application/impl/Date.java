/*
 * Jep function that yields a java.util.Date: with no arguments it gives the current time, and with
 * one or two string arguments it parses the first with SoluminaUtils.parseDatabaseStringToDate.
 * The static parseDate and toDate helpers share that parsing and turn failures into an
 * EvaluationException.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.functions.PostfixMathCommand;

import java.text.ParseException;
import java.util.Stack;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Date Function
 */

class Date extends PostfixMathCommand {
	
	/** Standard Logger. */
	protected final static Log logger = LogFactory.getLog(Date.class);
	
    public Date()
    {
    	// -1 marks the function as taking a variable number of arguments, so run must check
    	// curNumberOfParameters itself.
    	super(-1);
    }

    /**
     * Parse a date
     * @param dt	The date string we are attempting to parse
     * @return		The converted date
     * @throws ParseException If the date can't be parsed
     */
	public static java.util.Date parseDate(String dt) throws ParseException
	{
		return SoluminaUtils.parseDatabaseStringToDate(dt);
	}
	
	/**
	 * Accepts a Date as is or parses a String; a parse failure is logged at debug level and then
	 * falls through to the same EvaluationException as any other type, including null.
	 */
	public static java.util.Date toDate(Object obj) throws EvaluationException {
		if (obj instanceof java.util.Date)
			return (java.util.Date) obj;
		try {
			if (obj instanceof String)
				return parseDate((String)obj);
		} catch (ParseException e) {
			logger.debug(e.getMessage(), e);
		}
		
		throw new EvaluationException("Invalid parameter type: " + obj);
	}
	
    public void run(Stack inStack) throws EvaluationException
    {
    	checkStack(inStack);
    	java.util.Date val = null;
    	if( curNumberOfParameters == 0 ) {
    		val = new java.util.Date();
    	} else if( curNumberOfParameters == 1 ){
    		Object param1 = inStack.pop();
    		if( !(param1 instanceof String ) )
    			throw new EvaluationException("Invalid parameter type");
    		try {
    			val = parseDate((String)param1);
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				throw new EvaluationException(
						"Unable to parse date: " + param1, e);
			}
    	} else if( curNumberOfParameters == 2 ){
    		// Arguments come off the stack in reverse order, so param2 is the last argument; both
    		// must be strings, but only the first one is parsed.
    		Object param2 = inStack.pop();
    		Object param1 = inStack.pop();
    		if( !(param1 instanceof String ) || !(param2 instanceof String ) )
    			throw new EvaluationException("Invalid parameter type");
    		try {
    			val = parseDate((String)param1);
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				throw new EvaluationException(
						"Unable to parse date: " + param1, e);
			}
    	} else {
    		throw new EvaluationException("Invalid number of parameters");
    	}
        inStack.push(val); // push the result on the inStack
        return;
    }
}
