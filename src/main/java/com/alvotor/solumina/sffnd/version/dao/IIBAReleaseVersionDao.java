/*
 * Declares the same String-returning method signature as IIBAReleaseVersion, in the data-access
 * package.
 */
package com.alvotor.solumina.sffnd.version.dao;

public interface IIBAReleaseVersionDao {
	public String getIBAReleaseVersion();
}
