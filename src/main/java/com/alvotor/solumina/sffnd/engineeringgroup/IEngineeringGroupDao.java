/*
 * Persistence operations for engineering groups: save, exact-key select, case-insensitive select
 * that returns a list, and delete.
 */
package com.alvotor.solumina.sffnd.engineeringgroup;

import java.util.List;

public interface IEngineeringGroupDao {

	public void save(EngineeringGroup record);

	public EngineeringGroup select(String engineeringGroupId);

	public List selectInsensitive(String engineeringGroupId);

	public void delete(EngineeringGroup key);
}
