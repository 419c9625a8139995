/*
 * Declares an abstract, empty JdbcDaoSupport subclass that implements ISearchTextDao.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sffnd.dao.ISearchTextDao;

public abstract class SearchTextDaoImpl extends JdbcDaoSupport implements ISearchTextDao {

}
