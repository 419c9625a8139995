/*
 * Persistence operations for WorkLocation records: save with an isDelete flag, single and list
 * lookup, and delete.
 */
package com.alvotor.solumina.sffnd.worklocation;

import java.util.List;

public interface IWorkLocationDao {

	void save(WorkLocation workLocation, boolean isDelete);

	WorkLocation select(String workLocationId);

	List selectInsensitive(String workLocationId);

	void delete(WorkLocation key);

}
