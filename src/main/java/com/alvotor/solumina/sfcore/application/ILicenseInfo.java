/*
 * Read-only licence queries, all also declared on ILicense. The flag getters return Boolean
 * wrappers that may be null.
 */
package com.alvotor.solumina.sfcore.application;

public interface ILicenseInfo {

    public Boolean isLtaEnabled();

    public Boolean isXmlEnabled();
    
    public String getLicensePrefix();

    public Boolean isArchivingEnabled();

    public boolean isApplicationLtaEnabled();

    public String getLicensingMode();  
    
    public void clearInMemoryLicenseData();      
 
    
}
