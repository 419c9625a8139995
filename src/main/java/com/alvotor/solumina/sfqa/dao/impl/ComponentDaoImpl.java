package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.IComponentDao;

import java.util.List;

/**
 * Lookups for the component disposition checks of a discrepancy line: the flags of a component
 * disposition type (SFQA_COMP_DISP_TYPE_DEF), the disposition order of the line (SFQA_DISC_ITEM)
 * and the planned quantity of a part on that order (SFWID_OPER_ITEMS).
 */
public class ComponentDaoImpl extends JdbcDaoSupport implements IComponentDao {

	/**
	 * True when the disposition type (compared upper-cased) has its reinstall flag
	 * (REINSTALL_SAME_UNIT_FLAG) equal to the given flag.
	 */
	@Override
	public boolean selectComponentDispositionTypeExists(String componentDispositionType, String reinstallFlag) {
		// The type is upper-cased only on the column side, so only an upper-case argument can
		// match a row.
		return dispositionTypeFlagExists("REINSTALL_SAME_UNIT_FLAG", componentDispositionType, reinstallFlag);
	}

	/**
	 * True when the disposition type (compared upper-cased) has its REMOVE_FLAG equal to the given
	 * flag.
	 */
	@Override
	public boolean selectComponentDispositionTypeExistsWithRemoveFlag(String componentDispositionType, String removeFlag) {
		// Same match as the reinstall check, on REMOVE_FLAG instead.
		return dispositionTypeFlagExists("REMOVE_FLAG", componentDispositionType, removeFlag);
	}

	/**
	 * The disposition order of the discrepancy line; throws EmptyResultDataAccessException when the
	 * line has none.
	 */
	@Override
	public String selectDispositionOrderId(String discrepancyId, Number discrepancyLineNumber) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DISP_ORDER_ID ")
			.append("FROM ")
			.append("    SFQA_DISC_ITEM ")
			.append("WHERE ")
			.append("    DISC_ID = ? AND ")
			.append("    DISC_LINE_NO = ? AND ")
			.append("    DISP_ORDER_ID IS NOT NULL ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(discrepancyId);
		parameters.addParameter(discrepancyLineNumber);
		return queryForString(selectSql.toString(), parameters);
	}

	/**
	 * The planned quantity of the part (number, change and reference designator) with the given
	 * part action (USE or REMOVE) on the disposition order. Throws
	 * IncorrectResultSizeDataAccessException (or its EmptyResultDataAccessException) unless exactly
	 * one planned item matches.
	 */
	@Override
	public Number selectPlannedItemQuantity(String dispositionOrderId, String partNumber, String partChange,
			String referenceDesignator, String partAction) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    PLND_ITEM_QTY ")
			.append("FROM ")
			.append("    SFWID_OPER_ITEMS ")
			.append("WHERE ")
			.append("    ORDER_ID = ? AND ")
			.append("    PART_NO = ? AND ")
			.append("    PART_CHG = ? AND ")
			.append("    COALESCE(REF_DES, ?) = ? AND ")
			.append("    PART_ACTION = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(dispositionOrderId);
		parameters.addParameter(partNumber);
		parameters.addParameter(partChange);
		parameters.addParameter("N/A");
		parameters.addParameter(referenceDesignator);
		parameters.addParameter(partAction);
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * flagColumn is spliced into the SQL text because a column name cannot be a bound parameter.
	 * It only ever receives the two column names above.
	 */
	private boolean dispositionTypeFlagExists(String flagColumn, String componentDispositionType, String flag) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? ")
			.append("FROM ")
			.append("    SFQA_COMP_DISP_TYPE_DEF ")
			.append("WHERE ")
			.append("    UPPER(COMP_DISP_TYPE) = ? AND ")
			.append("    ").append(flagColumn).append(" = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("X");
		parameters.addParameter(componentDispositionType);
		parameters.addParameter(flag);
		List rows = queryForList(selectSql.toString(), parameters);
		return !rows.isEmpty();
	}
}
