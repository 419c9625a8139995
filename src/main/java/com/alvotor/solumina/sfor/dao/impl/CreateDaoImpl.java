/*
 * Data access for creating plan data: it looks up part records in the item master, hands out the
 * next value of an injected sequence, adds a plan revision row stamped by the database clock,
 * renumbers an operation within a plan and updates a plan revision's status. Each statement is
 * built as SQL text with positional placeholders, and the values are added in placeholder order.
 * The sequence must be injected through its setter before the next-sequence method is called.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.ICreateDao;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class CreateDaoImpl extends JdbcDaoSupport implements ICreateDao {

	/**
	 * Stays null until setSoluminaSequence runs, and selectNextCreateSequence dereferences it
	 * without a check, so calling that method first throws a NullPointerException.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;
	
	/**
	 * Compares the part number with the upper-cased PART_NO and returns nothing, because the
	 * single value it fetches is not kept.
	 */
	public void selectItemDescriptionMasterExists(final String partNumber) {
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ? ")
		.append("FROM ")
		.append("    SFPL_ITEM_DESC_MASTER ")
		.append("WHERE ")
		.append("    UPPER( PART_NO ) = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(partNumber);
		queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Unlike the check above, this compares PART_NO as stored, with no case folding.
	 */
	public String selectItemId(final String partNumber) {
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    ITEM_ID ")
		.append("FROM  ")
		.append("    SFPL_ITEM_DESC_MASTER ")
		.append("WHERE ")
		.append("    PART_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(partNumber);
		
		return queryForString(selectSql.toString(), parameters);
	}
	
	public String selectNextCreateSequence() {
		// The Spring incrementer supplies the next key already converted to a String.
		return soluminaSequence.nextStringValue();
	}
	
	public void insertPlanRevision(String planId, Number planVersion, Number planRevision,
			Number planAlteration, Number planUpdateNumber, String revisionStatus, String userName) {

		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO ")
		.append("    SFPL_PLAN_REV ")
		.append("    ( PLAN_ID, ")
		.append("    PLAN_VERSION, ")
		.append("    PLAN_REVISION, ")
		.append("    PLAN_ALTERATIONS, ")
		.append("    PLAN_UPDT_NO, ")
		.append("    REV_STATUS, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP ) ")
		.append("VALUES  ")
		.append("    ( ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    " + getTimestampFunction() + " ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlteration);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(revisionStatus);
		parameters.addParameter(userName);

		insert(insertSql.toString(), parameters);
	}

	/**
	 * Changes an operation's number in place within one plan and returns the affected row count,
	 * which is zero when no operation of that plan has the old number.
	 */
	public int updateOperationDescription(String newOperationNumber, String planId, String operationNumber) {

		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFPL_OPERATION_DESC ")
		.append("SET  ")
		.append("    OPER_NO = ? ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    OPER_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(newOperationNumber);
		parameters.addParameter(planId);
		parameters.addParameter(operationNumber);

		return update(updateSql.toString(), parameters);
	}
	
	public int updatePlanRevision(String revisionStatus, String userName, String planId,  Number planVersion, Number planRevision, Number planAlteration) {

		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE ")
		.append("    SFPL_PLAN_REV ")
		.append("SET  ")
		.append("    REV_STATUS = ?, ")
		.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
		.append("    UPDT_USERID = ?, ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    PLAN_ID = ? AND ")
		.append("    PLAN_VERSION = ? AND ")
		.append("    PLAN_REVISION = ? AND ")
		.append("    PLAN_ALTERATIONS = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(revisionStatus);
		parameters.addParameter(userName);
		// LAST_ACTION is always set to the fixed value UPDATED, and it is bound third so the
		// values keep placeholder order.
		parameters.addParameter("UPDATED");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlteration);

		return update(updateSql.toString(), parameters);
	}
	
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

}
