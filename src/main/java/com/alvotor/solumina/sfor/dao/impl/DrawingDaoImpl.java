package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfor.dao.IDrawingDao;

/**
 * Extends the shared JDBC support with no queries of its own.
 */
public class DrawingDaoImpl extends JdbcDaoSupport implements IDrawingDao {

	//this class has no code
}
