/*
 * Persistence operations for labor sign-on types: save, exact-key select, case-insensitive list
 * select, and delete.
 */
package com.alvotor.solumina.sffnd.laborsignontype;

import java.util.List;

public interface ILaborSignOnTypeDao {

	public void save(LaborSignOnType record);

	public LaborSignOnType select(String laborSignOnType);

	public List selectInsensitive(String laborSignOnType);

	public void delete(LaborSignOnType key);
}
