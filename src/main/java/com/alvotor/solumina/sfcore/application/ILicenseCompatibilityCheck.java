/*
 * Provides the SQL text used for a licence compatibility check.
 */
package com.alvotor.solumina.sfcore.application;

public interface ILicenseCompatibilityCheck {

	public String getLicenseCompatibilityCheckSQL();
}
