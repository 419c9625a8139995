package com.alvotor.solumina.sffnd.application;

/**
 * Interface private to SFFND application.
 * Application: SoluminaFFND
 * Interface: IVendor
 */
public interface IVendor {

    void deleteVendor(String vendorId);

    void insertVendor(
            String vendorId,
            String vendorName);

    /**
     * Only an obsoleteRecordFlag of Y marks the vendor obsolete.
     */
    void updateVendor(
            String vendorId,
            String vendorName,
            String obsoleteRecordFlag);
}
