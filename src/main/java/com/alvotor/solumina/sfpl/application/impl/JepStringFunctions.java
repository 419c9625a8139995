package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.FunctionTable;
import com.singularsys.jep.Jep;

/**
 * A single class to group the string function that might be used inside the
 * parsed formula
 * 
 */
public class JepStringFunctions {
	
	/**
	 * Adds the string functions without reinitializing the parser, so it relies on a later
	 * reinitializeComponents call.
	 */
	public static void initializeStringFuntions(Jep jep) {
        final FunctionTable ft = jep.getFunctionTable();
        ft.addFunction("TONUMBER", new ToNumber());

        ft.addFunction("MATCHES", new Matches());
        ft.addFunction("CAPTURE", new Capture());
        ft.addFunction("REPLACE", new Replace());
    }
}
