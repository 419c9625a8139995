/*
 * Runs an external formula over an untyped list of variables, returning any Object.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;

public interface IExternalFormula 
{
	public Object runExternalFormula (List variablesList);
}
