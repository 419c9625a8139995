/*
 * Persistence contract for Project records, with the same save, select, selectInsensitive and
 * delete methods that ProgramApplication calls on IProgramDao.
 */
package com.alvotor.solumina.sffnd.project;

import java.util.List;

public interface IProjectDao {

	public void save(Project record);

	public Project select(String programId);

    public List selectInsensitive(String programId);

	public void delete(Project key);

}
