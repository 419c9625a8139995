package com.alvotor.solumina.sfor.application;

public interface IRevision {
    /**
     * The overload without a user id leaves the user to the implementation.
     */
    Number maximumShiftRevision(String sOrderId, String sWorkId, String sUserId);
    Number maximumShiftRevision(String sOrderId, String sWorkId);
}
