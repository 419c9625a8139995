/*
 * Declares delete, update and insert of engine types; update adds an obsolete flag and insert adds
 * a copyFromEngineType argument.
 */
package com.alvotor.solumina.sfor.application;

public interface ISffndEngine {
    void deleteEngineType(String engineType);
    void updateEngineType(String engineType, String engineTypeDescription, String obsolete);
    void insertEngineType(String engineType, String engineTypeDescription, String copyFromEngineType);
}
