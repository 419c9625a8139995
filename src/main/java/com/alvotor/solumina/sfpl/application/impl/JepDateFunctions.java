/*
 * Registers seven custom functions under uppercase names, such as DATE, AFTER and BETWEEN, in the
 * function table of the given Jep instance.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.FunctionTable;
import com.singularsys.jep.Jep;

public class JepDateFunctions {
	public static void initializeDateFuntions(Jep jep) {
        final FunctionTable ft = jep.getFunctionTable();
        ft.addFunction("DATE", new Date());
        ft.addFunction("ADDDATE", new AddDate());
        ft.addFunction("GETDATE", new GetDate());
        ft.addFunction("SETDATE", new SetDate());

        ft.addFunction("AFTER", new After());
        ft.addFunction("BEFORE", new Before());
        ft.addFunction("BETWEEN", new Between());
        // This runs after every addition so that the parser and evaluator are rebuilt against the
        // updated function table.
        jep.reinitializeComponents();
    }
}
