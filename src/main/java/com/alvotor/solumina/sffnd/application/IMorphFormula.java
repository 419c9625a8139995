package com.alvotor.solumina.sffnd.application;

import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Formula;

import java.util.List;

/**
 * Carries formula changes from an old plan's data collections into a new plan, appending the
 * resulting changes to the given list.
 */
public interface IMorphFormula {
	
	public void morphFormulas(String toID, DataCollection from, DataCollection to, List changeList);

	/**
	 * Performs formula morphing on the given Formula.
	 * 
	 * @param toID
	 * @param from
	 * @param to
	 * @param changeList
	 */
	public void morphFormulaVariables(String toID, Formula from, Formula to, List changeList);
	
	/**
	 * Performs formula morphing on the given Formula. This method should be
	 * called when the Formula is new.
	 * 
	 * @param id
	 * @param formula
	 * @param changeList
	 */
	public void insertFormula(String id, Formula formula, List changeList);

	/**
	 * Removes a formula that exists only in the old data collection.
	 */
	public void deleteFormula(String id, DataCollection from, Formula formula, List changeList);

}
