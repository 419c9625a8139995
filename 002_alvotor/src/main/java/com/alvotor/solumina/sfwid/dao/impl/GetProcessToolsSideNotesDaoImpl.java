package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.sfwid.dao.IGetProcessToolsSideNotesDao;

/**
 * <p>
 * Abstract JDBC base of the data access object layer for the
 * {@link IGetProcessToolsSideNotesDao} interface.
 * </p>
 */
public abstract class GetProcessToolsSideNotesDaoImpl extends JdbcDaoSupport implements IGetProcessToolsSideNotesDao
{

}
