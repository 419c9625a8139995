/*
 * Declares save, lookup by activity name (exact or case-insensitive) and delete for
 * PackageActivity records.
 */
package com.alvotor.solumina.sffnd.packageactivity;

import java.util.List;

public interface IPackageActivityDao
{
	public void save(PackageActivity record);
	
	public PackageActivity select(String activityName);
	
	public List selectInsensitive(String activityName);
	
	public void delete(PackageActivity key);
}
