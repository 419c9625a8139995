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
            String description);

    /**
     * The accountId comes before the description.
     */
    void updateVendor(
            String vendorId,
            String accountId,
            String description);
}
