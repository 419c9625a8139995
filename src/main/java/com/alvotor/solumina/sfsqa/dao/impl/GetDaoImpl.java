package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfsqa.dao.IGetDao;

/**
 * An implementation of Get DAO interface.
 *
 */
public abstract class GetDaoImpl extends JdbcDaoSupport implements IGetDao {
}
