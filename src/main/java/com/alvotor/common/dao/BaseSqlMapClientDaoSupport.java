package com.alvotor.common.dao;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * Base class of the iBATIS DAOs: statements run through {@link #getSqlMapClientTemplate()},
 * made from the SQL map client and data source the DAO is given (setSqlMapClient,
 * setDataSource), or set directly with setSqlMapClientTemplate, e.g. to a template that reports
 * each statement to the data listeners.
 */
public abstract class BaseSqlMapClientDaoSupport extends SqlMapClientDaoSupport {
}
