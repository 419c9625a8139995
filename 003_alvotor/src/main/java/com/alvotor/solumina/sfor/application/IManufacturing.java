package com.alvotor.solumina.sfor.application;

public interface IManufacturing {
    /**
     * The single-argument overload leaves the document exception flag to the implementation.
     */
    void launchManufacturing(String sWorkId, String sDocExceptYn);
    void launchManufacturing(String sWorkId);
}
