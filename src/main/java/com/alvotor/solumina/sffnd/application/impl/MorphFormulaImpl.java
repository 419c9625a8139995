/*
 * Reconciles the formulas of two data collections, and the variables of each matched formula, into
 * PlanChangeSqlImpl entries appended to a caller's change list, each carrying the SQL that brings
 * the stored rows in line. Items present only on the from side are inserted, items present only on
 * the to side are deleted, and items on both sides get an UPDATE that lists just the columns whose
 * from values differ. morphFormulas and morphFormulaVariables drive the comparison, while the
 * private builders assemble SQL text with quote-doubled literals. Insert and update SQL leaves
 * ALT_ID as a single ? placeholder. setDatabaseInformation must be called first, because insert
 * and update SQL embeds its timestamp function.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.DatabaseInformationHolder;
import com.alvotor.solumina.sffnd.application.IMorphFormula;
import com.alvotor.solumina.type.impl.DataCollection;
import com.alvotor.solumina.type.impl.Formula;
import com.alvotor.solumina.type.impl.FormulaVariable;
import com.alvotor.solumina.type.impl.PlanChangeSqlImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MorphFormulaImpl implements IMorphFormula {

	// need this for String TimeStampFuciton
	private DatabaseInformationHolder databaseInformation = null;	

	// Doubles single quotes so a value stays inside its SQL string literal
	private static String escapeSql(final Object value) {
		// A null value passes through as null, which the string concatenation in the SQL builders
		// turns into the text null inside the quotes.
		if (value == null) {
			return null;
		}
		// For example, it's becomes it''s, which the database reads back as a single quote inside
		// the literal.
		return StringUtils.replace(value.toString(), "'", "''");
	}

	/**
	 * Queues one DELETE that removes every variable row of the formula, because the statement
	 * filters only on the formula's six key columns and not on a variable name, and empties the
	 * in-memory variable list to match. The runnable goes onto the caller's change rather than
	 * onto a new one.
	 */
	private void deleteFormulaVariables(final String id,
			final Formula formula,
			final PlanChangeSqlImpl pc) {

		String sSQL = createDeleteSql(id, formula, "SFWID_OPER_DC_FORMULA_VARS");

		// remove all of the variables for this formula
		formula.setFormulaVariables(new ArrayList());
		
		// Add the sql change changes
		pc.addRunnable("DELETE", sSQL);

	}

	private String createDeleteSql(final String id, 
			final Formula formula,
			final String table){
		
		// Matches one formula by order id plus operation key, step key, data collection id, use
		// range and execution order; the intValue calls mean a null key number throws before any
		// SQL is returned.
		return " DELETE FROM " + table + " WHERE " +
			"    ORDER_ID         = '" + escapeSql(id) + "'" +
			" AND OPER_KEY        =  " + formula.getOperKey().intValue() +
			" AND STEP_KEY        =  " + formula.getStepKey().intValue() +
			" AND DAT_COL_ID      = '" + escapeSql(formula.getDatColId()) + "'" +
			" AND USE_RANGE       = '" + escapeSql(formula.getUseRange()) + "'" +
			" AND EXECUTION_ORDER =  " + formula.getExecutionOrder().intValue();
		
	}

	/**
	 * Builds a single change holding two DELETE runnables, the variable rows first and then the
	 * formula row, so the variables are removed ahead of their formula. The formula is also
	 * removed from the collection passed in, which morphFormulas supplies as its to collection.
	 */
	public void deleteFormula(final String id,
			final DataCollection from,
			final Formula formula,
			final List changeList) {

		final PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		deleteFormulaVariables(id, formula, pc);

		
		//  Create the delete formula sql
		final String sSQL = createDeleteSql(id, formula, "SFWID_OPER_DC_FORMULA_DESC");


		// set up the pc
		pc.setClassP("FORMULA");
		pc.setAction("DELETE");
		pc.setAltId(from.getAltId()); //from... Delete since only in to list
		pc.setOperKey(formula.getOperKey());
		pc.setStepKey(formula.getStepKey());
		pc.setKey1(formula.getDatColId());
		pc.setKey2(formula.getUseRange());
		pc.setKey3(formula.getExecutionOrder());

		// Set the sql
		pc.addRunnable("DELETE", sSQL);

		// remove from the to's collection
		from.removeFormula(formula);

		// need to add it to the change list
		changeList.add(pc);

	}

	/**
	 * Reconciles the variables first, so their changes are queued even when the formula's own
	 * fields match and the method returns early. Column values come from from, while the WHERE
	 * keys come from to.
	 */
	private void updateFormula(final String id,
			final Formula from,
			final Formula to,
			final List changeList) {

		morphFormulaVariables(id, from, to, changeList);

		final PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		// needsUpdate both returns the SET fragment and appends the changed column names to pc's
		// display field; an empty fragment means no column differs and no change is queued.
		String fields = needsUpdate(from, to, pc);

		// Nothing to update for this formula
		if (fields.length() == 0){
			return;
		}

		List alterationIdIndexList = new ArrayList();
		// The single-entry list holding 0 travels with SQL whose only placeholder is ALT_ID = ?.
		alterationIdIndexList.add(Integer.valueOf(0));
		pc.addRunnable(StringUtils.upperCase("Update"), createUpdateSql(id, to, fields), alterationIdIndexList, Collections.emptyList());

		pc.setClassP("FORMULA");
		pc.setAction(StringUtils.upperCase("Update"));
		pc.setAltId(from.getAltId());
		pc.setOperKey(to.getOperKey());
		pc.setStepKey(to.getStepKey());
		pc.setKey1(to.getDatColId());
		pc.setKey2(to.getUseRange());
		// Example: formula text going from a+b on the to side to a*b on the from side gives ", a+b
		// Changed-to a*b" followed by the changed field names such as FORMULA.
		pc.setDisplayField(
				", " + to.getFormula() + " Changed-to " + from.getFormula() + "\n  Formula Field changed:  " + pc.getDisplayField());

		changeList.add(pc);

	}

	private String createUpdateSql(final String orderId,
			final Formula formula,
			final String fields) {

		String sSQL = "";

		// fields ends with a comma and space, so it sits directly before the ALT_ID assignment;
		// every update also stamps the current user, the database timestamp function and
		// LAST_ACTION UPDATED.
		sSQL = " UPDATE SFWID_OPER_DC_FORMULA_DESC SET " + fields +
				"     ALT_ID = ?, " +
				"     UPDT_USERID = '" + escapeSql(ContextUtil.getUsername()) + "'," +
				"     TIME_STAMP  =  " + this.databaseInformation.getTimestampFunction() + "," +
				"     LAST_ACTION = '" + "UPDATED" + "'" +
				" WHERE ORDER_ID        = '" + escapeSql(orderId) + "'" +
				"   AND OPER_KEY        =  " + formula.getOperKey() +
				"   AND STEP_KEY        =  " + formula.getStepKey() +
				"   AND DAT_COL_ID      = '" + escapeSql(formula.getDatColId()) + "'" +
				"   AND USE_RANGE       = '" + escapeSql(formula.getUseRange()) + "'" +
				"   AND EXECUTION_ORDER =  " + formula.getExecutionOrder();

		return sSQL;

	}

	/**
	 * Compares the formula text and external flag, returning one column assignment with a trailing
	 * comma per difference, with the value taken from from. Example: from flag Y and to flag N
	 * yields EXTERNAL_FLAG = 'Y', and appends ",EXTERNAL_FLAG" to the display field.
	 */
	private String needsUpdate(final Formula from,
			final Formula to,
			final PlanChangeSqlImpl pc) {

		String fields = "";
		if (!StringUtils.equals(from.getFormula(),to.getFormula())){
			fields += " FORMULA = '" + escapeSql(from.getFormula()) + "', ";
			pc.setDisplayField(pc.getDisplayField() + "FORMULA");
		}
		
		if (!StringUtils.equals(from.getExternalFlag(),to.getExternalFlag())){
			fields += " EXTERNAL_FLAG = '" + escapeSql(from.getExternalFlag()) + "', ";
			pc.setDisplayField(pc.getDisplayField() + ",EXTERNAL_FLAG");
		}

		return fields;

	}

	/**
	 * Queues the formula insert before the inserts of its variables, so in the change list each
	 * variable row follows the formula row it belongs to.
	 */
	public void insertFormula(final String id,
			final Formula formula,
			final List changeList) {

		// Add the insert change for this formula
		final PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		pc.setClassP("FORMULA");
		pc.setAction(StringUtils.upperCase("Insert"));
		pc.setAltId(formula.getAltId());
		pc.setOperKey(formula.getOperKey());
		pc.setStepKey(formula.getStepKey());
		pc.setKey1(formula.getDatColId());
		pc.setKey2(formula.getUseRange());

		List alterationIdIndexList = new ArrayList();
		alterationIdIndexList.add(Integer.valueOf(0));
		pc.addRunnable(StringUtils.upperCase("Insert"), createInsertSql(id, formula), alterationIdIndexList, Collections.emptyList());
		changeList.add(pc);

		Iterator it = formula.getFormulaVariables().iterator();
		while (it.hasNext()){
			final FormulaVariable fv = (FormulaVariable) it.next();
			insertFormulaVariable(id, fv, changeList);
		}


	}

	private String createInsertSql(final String id,
			final Formula formula) {

		// Copies ORDER_ID, OPER_KEY and STEP_KEY from the matching SFWID_OPER_DESC row, so nothing
		// is inserted when that operation row is missing; the execution order is written as a
		// quoted literal and ALT_ID is left as a ? placeholder.
		return " INSERT INTO SFWID_OPER_DC_FORMULA_DESC ("+
			"                 ORDER_ID," +
			"      OPER_KEY," +
			"   STEP_KEY," +
			"                 DAT_COL_ID," +
			"    USE_RANGE, "+
			" EXECUTION_ORDER,"+
			"          FORMULA,"+
			"       EXTERNAL_FLAG,"+
			"                        UPDT_USERID,"+
			"   TIME_STAMP, "+
			"LAST_ACTION,"+
			"              ALT_ID"+
			")" +
			"                                          SELECT "+
			"ORDER_ID," +
			"   OPER_KEY," +
			"   STEP_KEY,            '" +  escapeSql(formula.getDatColId()) + "',"+
			"'" + escapeSql(formula.getUseRange())  + "',"+
			"'"   + formula.getExecutionOrder() + "',"+
			"'"   + escapeSql(formula.getFormula()) + "',"+
			"'"   + escapeSql(formula.getExternalFlag()) + "'," +
			"'" + escapeSql(ContextUtil.getUsername())  + "',"+
			this.databaseInformation.getTimestampFunction() + " ," +
			"'" + "INSERTED" + "'," +
			"     ?                                               "+
			" FROM SFWID_OPER_DESC 								"+
			" WHERE ORDER_ID = '" +  escapeSql(id) + "'"+
			"   AND OPER_KEY = " +  formula.getOperKey().intValue() +
			"   AND STEP_KEY = " +  formula.getStepKey().intValue();

	}

	/**
	 * Sorts formulas by membership using hasFormula. Example: from holds A and B and to holds B
	 * and C, giving insert A, update B and delete C; the update list holds the from side's
	 * instances.
	 */
	private void getMorphFormulaLists(final DataCollection from,
			final DataCollection to, 
			final List insertList,
			final List updateList,
			final List deleteList
	) {

		Formula form;
		for (Iterator f = from.getFormulas().iterator(); f.hasNext();) {
			form = (Formula) f.next();
			if (to.hasFormula(form)) {// Update needed
				updateList.add(form);
			}else{
				insertList.add(form);
			}
		}

		for (Iterator f = to.getFormulas().iterator(); f.hasNext();) {
			form = (Formula) f.next();
			if (!from.hasFormula(form)) {
				deleteList.add(form);
			}
		}

	}



	/**
	 * Queues inserts, then deletes, then updates into changeList in that order. Deletes also
	 * remove formulas from to, which leaves the update pass unaffected because a deleted formula
	 * is never in the update list.
	 */
	public void morphFormulas(final String toID,
			final DataCollection from,
			final DataCollection to,
			final List changeList) {

		final List insertList = new ArrayList();
		final List deleteList = new ArrayList();
		final List updateList = new ArrayList();
		
		getMorphFormulaLists(from, to, insertList, updateList, deleteList);

		// Process the inserts
		Iterator it = insertList.iterator();
		while(it.hasNext()){
			final Formula formula = (Formula) it.next();
			insertFormula(toID, formula, changeList);
		}

		
		// Process deletes
		it = deleteList.iterator();
		while(it.hasNext()){
			final Formula formula = (Formula) it.next();
			deleteFormula(toID, to, formula, changeList);
		}


		//Process the updates
		it = updateList.iterator();
		while(it.hasNext()){
			final Formula fromFormula = (Formula)it.next();
			// Fetches to's matching instance, so the update compares the old and new values of the
			// same formula.
			final Formula toFormula = to.getFormula(fromFormula);
			updateFormula(toID, fromFormula, toFormula, changeList);
		}

	
		
	}


	/**
	 * Narrows the formula's delete statement to one variable by adding its name and visibility.
	 */
	private String createDeleteSql(final String id, 
			final Formula formula,
			final FormulaVariable fv,
			final String table){
		
		return createDeleteSql(id, formula, table) + "" +
			" AND VARIABLE_NAME = '" + escapeSql(fv.getVariableName()) + "'" +
			" AND VISIBILITY    = '" + escapeSql(fv.getVisibility()) + "'";
		
	}

	
	/**
	 * Unlike deleteFormulaVariables, removes a single variable row in its own FORMULA_VAR change
	 * with all seven key parts recorded. It also drops the variable from the given formula, which
	 * is the to formula when called from morphFormulaVariables.
	 */
	private void deleteFormulaVariable(final String id,
			final Formula from,
			final FormulaVariable fv,
			final List changeList){

		PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		//build the SQL statement
		final String sSQL = createDeleteSql(id, from, fv, "SFWID_OPER_DC_FORMULA_VARS");

		// set up the pc
		pc.setClassP("FORMULA_VAR");
		pc.setAction("DELETE");
		pc.setAltId(fv.getAltId()); //from... Delete since only in to list
		pc.setOperKey(fv.getOperKey());
		pc.setStepKey(fv.getStepKey());
		pc.setKey1(fv.getDatColId());
		pc.setKey2(fv.getUseRange());
		pc.setKey3(fv.getExecutionOrder());
		pc.setKey4(fv.getVariableName());
		pc.setKey5(fv.getVisibility());

		// Set the sql
		pc.addRunnable("DELETE", sSQL);

		// remove from the to's collection
		from.removeVariable(fv);

		// need to add it to the change list
		changeList.add(pc);


	}

	private String createUpdateSql(final String orderId,
			final FormulaVariable formula,
			final String fields) {

		String sSQL = "";

		// Same shape as the formula update, but additionally keyed on variable name and
		// visibility.
		sSQL = " UPDATE SFWID_OPER_DC_FORMULA_VARS SET " + fields +
				"     ALT_ID      = ?, " +
				"     UPDT_USERID = '" + escapeSql(ContextUtil.getUsername()) + "'," +
				"     TIME_STAMP  =  " + this.databaseInformation.getTimestampFunction() + "," +
				"     LAST_ACTION = '" + "UPDATED" + "'" +
				" WHERE ORDER_ID        = '" + escapeSql(orderId) + "'" +
				"   AND OPER_KEY        =  " + formula.getOperKey().intValue() +
				"   AND STEP_KEY        =  " + formula.getStepKey().intValue() +
				"   AND DAT_COL_ID      = '" + escapeSql(formula.getDatColId()) + "'" +
				"   AND USE_RANGE       = '" + escapeSql(formula.getUseRange()) + "'" +
				"   AND EXECUTION_ORDER =  " + formula.getExecutionOrder().intValue()  +
				"   AND VARIABLE_NAME   = '" + escapeSql(formula.getVariableName()) + "'" +
				"   AND VISIBILITY      = '" + escapeSql(formula.getVisibility()) + "'";

		return sSQL;

	}

	/**
	 * Compares test value and format and writes the from value; defaultIfEmpty turns null into an
	 * empty string, so a cleared value is stored as an empty literal rather than the text null.
	 * Example: a from test value of null against a to test value of 5 yields TEST_VALUE = ''.
	 */
	private String needsUpdate(final FormulaVariable from,
			final FormulaVariable to,
			final PlanChangeSqlImpl pc) {

		String fields = "";
		if (!StringUtils.equals(from.getTestValue(), (to.getTestValue()))){
			fields += " TEST_VALUE = '" + escapeSql(StringUtils.defaultIfEmpty(from.getTestValue(),"")) + "', ";
			pc.setDisplayField(pc.getDisplayField() + "TEST_VALUE");
		}

		if (!StringUtils.equals(from.getFormat(), (to.getFormat()))){
			fields += " FORMAT = '" + escapeSql(StringUtils.defaultIfEmpty(from.getFormat(),"")) + "', ";
			pc.setDisplayField(pc.getDisplayField() + ",FORMAT");
		}

		return fields;

	}


	/**
	 * Queues nothing when neither test value nor format differs; otherwise queues one UPDATE
	 * change whose display field names the variable followed by the changed columns, such as
	 * TEST_VALUE,FORMAT.
	 */
	private void updateFormulaVariable(final String orderId,
			final FormulaVariable from,
			final FormulaVariable to, 
			final List changeList ){

		final PlanChangeSqlImpl pc = new PlanChangeSqlImpl();

		String fields = needsUpdate(from, to, pc);

		// Nothing to update for this formula
		if (fields.length() == 0){
			return;
		}

		List alterationIdIndexList = new ArrayList();
		alterationIdIndexList.add(Integer.valueOf(0));
		pc.addRunnable(StringUtils.upperCase("Update"), createUpdateSql(orderId, to, fields), alterationIdIndexList, Collections.emptyList());

		pc.setClassP("FORMULA_VAR");
		pc.setAction(StringUtils.upperCase("Update"));
		pc.setAltId(from.getAltId());
		pc.setOperKey(to.getOperKey());
		pc.setStepKey(to.getStepKey());
		pc.setKey1(to.getDatColId());
		pc.setKey2(to.getUseRange());
		pc.setDisplayField(
				", " + to.getVariableName() + " Changed " + "\n  FormulaVariable Field changed:  " + pc.getDisplayField());

		changeList.add(pc);

	}


	/**
	 * Same membership sort as for formulas, using hasVariable on the two formulas.
	 */
	private void getMorphFormulaVariableLists(final Formula from,
			final Formula to,
			final List insertList,
			final List updateList,
			final List deleteList
	){

		FormulaVariable fv;
		for (Iterator f = from.getFormulaVariables().iterator(); f.hasNext();) {
			 fv = (FormulaVariable) f.next();
			if (to.hasVariable(fv)) {// Update needed
				updateList.add(fv);
			}else{
				insertList.add(fv);
			}
		}

		for (Iterator f = to.getFormulaVariables().iterator(); f.hasNext();) {
			fv = (FormulaVariable) f.next();
			if (!from.hasVariable(fv)) {
				deleteList.add(fv);
			}
		}

	}


	private void insertFormulaVariable(final String id, 
			final FormulaVariable formulaVariable,
			final List changeList){

		// Add the insert change for this formula variable
		final PlanChangeSqlImpl pc = new PlanChangeSqlImpl();
		pc.setClassP("FORMULA_VAR");
		pc.setAction(StringUtils.upperCase("Insert"));
		pc.setAltId(formulaVariable.getAltId());
		pc.setOperKey(formulaVariable.getOperKey());
		pc.setStepKey(formulaVariable.getStepKey());
		pc.setKey1(formulaVariable.getDatColId());
		pc.setKey2(formulaVariable.getUseRange());
		// For variable inserts the display field carries the use range.
		pc.setDisplayField(formulaVariable.getUseRange());

		List alterationIdIndexList = new ArrayList();
		alterationIdIndexList.add(Integer.valueOf(0));
		pc.addRunnable(StringUtils.upperCase("Insert"), createInsertSql(id, formulaVariable), alterationIdIndexList, Collections.emptyList());

		changeList.add(pc);


		
	}

	private String createInsertSql(String id, 
			FormulaVariable formulaVariable){

		// Like the formula insert, this inserts only when a matching SFWID_OPER_DESC row exists; a
		// null or empty test value or format is written as an empty literal.
		return " INSERT INTO SFWID_OPER_DC_FORMULA_VARS ("+
			"                 ORDER_ID," +
			"      OPER_KEY," +
			"   STEP_KEY," +
			"                 DAT_COL_ID," +
			"    USE_RANGE, "+
			" EXECUTION_ORDER,"+
			"          VARIABLE_NAME,"+
			" VISIBILITY,"+
			" TEST_VALUE,"+
			"               UPDT_USERID,"+
			"   TIME_STAMP, "+
			"LAST_ACTION,"+
			"              FORMAT,"+
			"        ALT_ID"+
			")" +
			"                           SELECT "+
			"ORDER_ID," +
			"   OPER_KEY," +
			"   STEP_KEY,            '" +  escapeSql(formulaVariable.getDatColId()) + "',"+
			"'" + escapeSql(formulaVariable.getUseRange())  + "',"+
			"'"   + formulaVariable.getExecutionOrder() + "',"+
			"'"   + escapeSql(formulaVariable.getVariableName()) + "',"+
			"'"   + escapeSql(formulaVariable.getVisibility()) + "',"+
			"'"   + escapeSql(StringUtils.defaultIfEmpty(formulaVariable.getTestValue(), "")) + "',"+
			"'" + escapeSql(ContextUtil.getUsername())  + "',"+
			this.databaseInformation.getTimestampFunction() + " ," +
			"'" + "INSERTED" + "'," +
			"'" + escapeSql(StringUtils.defaultIfEmpty(formulaVariable.getFormat(), "")) + "'," +
			"     ?                                               "+
			" FROM SFWID_OPER_DESC 								"+
			" WHERE ORDER_ID = '" +  escapeSql(id) + "'"+
			"   AND OPER_KEY = " +  formulaVariable.getOperKey().intValue() +
			"   AND STEP_KEY = " +  formulaVariable.getStepKey().intValue();

	}


	/**
	 * Uses the same insert, then delete, then update order as morphFormulas, applied to one
	 * formula pair's variables; deletes also remove the variable from to. updateFormula calls this
	 * before deciding on its own update.
	 */
	public void morphFormulaVariables(final String toID, 
			final Formula from,
			final Formula to,
			final List changeList){

		final List insertList = new ArrayList();
		final List deleteList = new ArrayList();
		final List updateList = new ArrayList();
		
		getMorphFormulaVariableLists(from, to, insertList, updateList, deleteList);

		FormulaVariable formulaVariable;
		
		Iterator it = insertList.iterator();
		while(it.hasNext()){
			formulaVariable = (FormulaVariable) it.next();
			insertFormulaVariable(toID, formulaVariable , changeList);
		}
		
		it = deleteList.iterator();
		while(it.hasNext()){
			formulaVariable = (FormulaVariable) it.next();
			deleteFormulaVariable(toID, to, formulaVariable , changeList);
		}
		
		it = updateList.iterator();
		while(it.hasNext()){
			final FormulaVariable fromVar = (FormulaVariable)it.next();
			final FormulaVariable toFormulaVar = to.getVariable(fromVar);
			updateFormulaVariable(toID, fromVar, toFormulaVar, changeList);
		}
		
	}

	/**
	 * Must run before any insert or update SQL is built.
	 */
	public void setDatabaseInformation(final DatabaseInformationHolder databaseInformation) {
		this.databaseInformation = databaseInformation;
	}

}
