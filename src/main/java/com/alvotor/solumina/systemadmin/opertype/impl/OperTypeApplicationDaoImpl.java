/*
 * Reads operation-type definitions through the generic DAO by matching operType to the id's value.
 * loadOperTypeInfo calls loadOperTypeDefinitionInfo and wraps the row in an OperTypeImpl, or
 * returns null when no row is found. isExistingOperType runs the same query and only reports
 * whether it matched. Both lookups accept a result only when exactly one row matches.
 */
package com.alvotor.solumina.systemadmin.opertype.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.OperTypeDef;
import com.alvotor.solumina.systemadmin.opertype.OperType;
import com.alvotor.solumina.systemadmin.opertype.OperTypeApplicationDao;
import com.alvotor.solumina.systemadmin.opertype.OperationTypeId;

import java.util.List;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class OperTypeApplicationDaoImpl extends JdbcDaoSupport implements OperTypeApplicationDao {

	protected DAO dao;
	/**
	 * The sequence is only stored and returned here.
	 */
	public DataFieldMaxValueIncrementer soluminaSequence;
	String isObsoleteErrorMessage = " is marked obsolete in database lookup table.";
	String alreadyExistsIinDatabaseErrorMessage = " already exists in database.";

	public OperType loadOperTypeInfo(OperationTypeId operationTypeId) {
		OperTypeImpl operTypeImpl = null;
		// When this returns null, the method returns null rather than an empty OperTypeImpl;
		// callers decide what to do with a missing row.
		OperTypeDef domainOperTypeDef = this.loadOperTypeDefinitionInfo(operationTypeId);
		if (domainOperTypeDef != null) {
			operTypeImpl = new OperTypeImpl(domainOperTypeDef);
		}
		return operTypeImpl;
	}

	public boolean isExistingOperType(OperationTypeId operationTypeId) {
		ObjectQuery oq = new ObjectQuery(OperTypeDef.class);
		// An exact equality match on the id string, unlike the case-insensitive ilike used for
		// models.
		oq.and(oq.eq("operType", operationTypeId.getId()));

		List<OperTypeDef> result = dao.select(oq);
		// Exactly one row counts as existing; zero rows and duplicate rows both give false.
		if (result.size() == 1) { return true; }
		return false;
	}

	public OperTypeDef loadOperTypeDefinitionInfo(OperationTypeId operationTypeId) {
		OperTypeDef domainOperTypeDef = null;
		ObjectQuery oq = new ObjectQuery(OperTypeDef.class);
		oq.and(oq.eq("operType", operationTypeId.getId()));

		List<OperTypeDef> result = dao.select(oq);
		// Duplicate rows are treated like no row: the method returns null instead of picking one.
		if (result.size() == 1) {
			domainOperTypeDef = result.get(0);
		}
		return domainOperTypeDef;
	}

	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	public void setDao(DAO dao) {
		this.dao = dao;
	}
}
