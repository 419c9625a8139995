/*
 * A single-method contract that supplies a release version as a String.
 */
package com.alvotor.solumina.sffnd.version;

public interface IIBAReleaseVersion {
	public String getIBAReleaseVersion();
}
