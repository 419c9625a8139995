/*
 * Returns fixed formula strings for perimeter and circle area, plus an external-formula hook that
 * returns the marker "EXTERNAL" and raises a message through the injected IMessage when it is
 * given any variables.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IExternalFormula;

import java.util.List;

public class ExternalFormulaImpl implements IExternalFormula {

    IMessage message=null;

    public static String getPerimeter() {
        return "2*( LENGTH + WIDTH )";
    }

    public static String getAreaOfCircle() {
        return "3.14 * POW( RADIUS, 2 )";
    }

    @Override
    public Object runExternalFormula(List variablesList) {
        //always returns the string EXTERNAL
        if(!variablesList.isEmpty()) {
            // setMessage must have been called before a non-empty list arrives.
            message.raiseError("MFI_406F84AA1A84448EE0440003BA041A64");
        }
        return "EXTERNAL";
    }

    public void setMessage(IMessage message) {
        this.message=message;

    }

}
