/*
 * Declares program query, insert and update; the query returns a raw List.
 */
package com.alvotor.solumina.systemadmin.program;

import java.util.List;

public interface ProgramDao {
	public List querySystemAdministrationProgram(Program program);

	public void insertProgram(Program program);
	
	public void updateProgram(Program program);
}
