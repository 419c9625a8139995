/*
 * Passes Program lookups, inserts and updates to the injected generic DAO, which setDao must
 * supply before any call. Queries filter ProgramDef rows by ilike on the program column against
 * the program id value. Writes need the passed Program to be a ProgramDef instance.
 */
package com.alvotor.solumina.systemadmin.program.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.program.ProgramDao;

import java.util.List;

/**
 * Default implementation of the program dao interface.
 * 
 */
public class ProgramDaoImpl extends JdbcDaoSupport implements ProgramDao {
	protected DAO dao;

	/**
	 * {@inheritDoc}
	 */
	public List<Program> querySystemAdministrationProgram(Program program) {
		ObjectQuery oq = new ObjectQuery(ProgramDef.class);

		oq.and(oq.ilike("program", program.getProgramId().getValue()));

		return (List<Program>) dao.select(oq);
	}

	/**
	 * {@inheritDoc}
	 */
	public void insertProgram(Program program) {
		// This cast throws ClassCastException for any Program that is not a ProgramDef, and
		// updateProgram has the same requirement.
		ProgramDef programDef = (ProgramDef) program;

		dao.insert(programDef);
	}

	/**
	 * {@inheritDoc}
	 */
	public void updateProgram(Program program) {
		ProgramDef programDef = (ProgramDef) program;

		dao.update(programDef);
	}


	public void setDao(DAO dao) {
		this.dao = dao;
	}

}
