/*
 * Adds five functions under uppercase names to the function table of the given Jep instance.
 * MEDIAN and MODE share the StatFunction class and differ only in the constructor argument.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.singularsys.jep.FunctionTable;
import com.singularsys.jep.Jep;

public class JepMathFunctions {
    public static void initializeMathFuntions(Jep jep) {
        final FunctionTable ft = jep.getFunctionTable();
        // 1 selects the median, 2 selects the mode
        ft.addFunction("MEDIAN", new StatFunction(1));
        ft.addFunction("MODE", new StatFunction(2));
        ft.addFunction("CORREL", new Correlation());
        ft.addFunction("SUM", new Sum());
        ft.addFunction("ABS", new Abs());
    }
}
