package com.alvotor.common.dao;

import java.util.Date;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Implementation of {@link ExtensionDaoSupport} for extensions: the query, insert and update
 * helpers of {@link JdbcDaoSupport}, the database's system date and the default sequence.
 */
public class ExtensionDaoSupportImpl extends JdbcDaoSupport implements ExtensionDaoSupport {
	/**
	 * Null until configuration sets it; getSoluminaSequence() then returns null.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence;

	/**
	 * Reads the current date and time from the database, so that it agrees with the timestamps
	 * the database writes.
	 */
	@Override
	public Date selectDBSystemDate() {
		// Relies on the padding of both parts; on Oracle this builds "SELECT SYSDATE  FROM DUAL ".
		return (Date) queryForObject("SELECT" + getTimestampFunction() + getDualTable(), null, Date.class);
	}

	@Override
	public DataFieldMaxValueIncrementer getSoluminaSequence() {
		return soluminaSequence;
	}

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}
}
