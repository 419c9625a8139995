package com.alvotor.solumina.sffnd.packageactivity;

import java.util.List;

public interface IPackageActivityDao
{
	public void save(PackageActivity packageActivity);
	
	/**
	 * Exact-name lookup. Use selectInsensitive when case may differ.
	 */
	public PackageActivity select(String pkgActivityName);
	
	/**
	 * Matches the name ignoring case, so several rows may be returned. The list is untyped, and an
	 * empty list means no match.
	 */
	public List selectInsensitive(String pkgActivityName);
	
	public void delete(PackageActivity packageActivity);
}
