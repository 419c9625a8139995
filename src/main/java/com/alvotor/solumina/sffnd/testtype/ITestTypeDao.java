/*
 * Persistence operations for TestType records, looked up by a test type string.
 */
package com.alvotor.solumina.sffnd.testtype;

import java.util.List;

public interface ITestTypeDao {
	public void save(TestType record);
	public TestType select(String testTypeId);
	public List selectInsensitive(String testTypeId);
	public void delete(TestType key);
}
