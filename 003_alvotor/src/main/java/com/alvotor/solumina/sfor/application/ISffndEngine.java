package com.alvotor.solumina.sfor.application;

public interface ISffndEngine {
    /**
     * The engine type methods name their keys as customer ids.
     */
    void deleteEngineType(String sNewCustomerId);
    void updateEngineType(String sNewCustomerId, String sCustomerId, String sName);
    void insertEngineType(String sCustomerId, String sStartEffectiveDate, String sName);
}
