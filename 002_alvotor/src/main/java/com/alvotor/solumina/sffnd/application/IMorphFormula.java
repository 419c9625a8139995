package com.alvotor.solumina.sffnd.application;

import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Formula;

import java.util.List;

/**
 * Carries formula changes from an old plan's data collections into a new plan, appending the
 * resulting changes to the given list.
 */
public interface IMorphFormula {
	
	public void morphFormulas(String newPlanId, DataCollection newDataCollection, DataCollection oldDataCollection, List changes);

	/**
	 * Performs formula morphing on the given Formula.
	 * 
	 * @param newPlanId
	 * @param newFormula
	 * @param oldFormula
	 * @param changes
	 */
	public void morphFormulaVariables(String newPlanId, Formula newFormula, Formula oldFormula, List changes);
	
	/**
	 * Performs formula morphing on the given Formula. This method should be
	 * called when the Formula is new.
	 * 
	 * @param newPlanId
	 * @param newFormula
	 * @param changes
	 */
	public void insertFormula(String newPlanId, Formula newFormula, List changes);

	/**
	 * Removes a formula that exists only in the old data collection.
	 */
	public void deleteFormula(String newPlanId, DataCollection oldDc, Formula oldFormula, List changes);

}
