/*
 * Jep function that returns one Calendar field of a date: with one argument it reads the current
 * time, and with two it reads the given date. The unit string is lowercased and looked up in UNITS
 * to get the field number.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.EvaluationException;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Stack;

/**
 * Date getDate function
 */

class GetDate extends AddDate {
    @Override
    public void run(Stack inStack) throws EvaluationException
    {
    	checkStack(inStack);

		java.util.Date date = null;
    	String unitstr=null;

    	if( curNumberOfParameters == 1 ){
    		Object param1 = inStack.pop();
    		if( !(param1 instanceof String ) )
    			throw new EvaluationException("Invalid parameter type");
    		date = new java.util.Date();
    		unitstr = (String) param1;
    	} else if( curNumberOfParameters == 2 ){
    		// The date is the last argument, so it is popped first; the unit string is the first
    		// argument, as in a call written with the unit and then the date.
    		Object param1 = inStack.pop(); // Get the date value off the stack.
    		Object param2 = inStack.pop();
    		if( !(param2 instanceof String ) )
    			throw new EvaluationException("Invalid parameter type");
    		date = toDate(param1);
    		unitstr = (String) param2;
		} else {
    		throw new EvaluationException("Invalid number of parameters - "+curNumberOfParameters);
    	} 

		Integer unit = UNITS.get(unitstr.toLowerCase());
		if (unit == null)
			throw new EvaluationException("Unknown unit " + unitstr);
		
    	//set the date
    	Calendar c = GregorianCalendar.getInstance();
    	c.setTime(date);
        int ret = c.get(unit);
        inStack.push(ret); // push the result on the inStack
        return;
    }
}
