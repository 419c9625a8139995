package com.alvotor.common.dao;

/**
 * Base class of the JDBC DAOs of Manufacturing Intelligence (the MI data warehouse settings:
 * schedules, day templates, ratings, source instances, constants and parameters).
 * <p>
 * It works as {@link JdbcDaoSupport} does. It is a class of its own so that the MI DAOs can be
 * given a data source of their own (setDataSource) when the MI tables live apart from the
 * Solumina schema.
 * </p>
 */
public abstract class MIJdbcDaoSupport extends JdbcDaoSupport {
}
