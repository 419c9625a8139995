/*
 * Reads and maintains configuration: SQL library entries, INI and UDV ids, string values and
 * string lists by section and key, and insert, update and delete of config rows by type and key.
 * Most list results are raw Lists, so element types are not checked at compile time.
 */
package com.alvotor.solumina.sfcore.application;

import java.util.List;

public interface IConfiguration {

    public List getSqlLib();

    public List getSqlIDs();

    public List getSqlIDDisplay();

    public List getSqlID(final String sqlId);

    public List getIniIDs();

    public String getIniID(final String iniId);

    public List getUdvIDs();

    public String getUdvID(final String udvId);

    /**
     * The four-argument form adds a defaultKey beside defaultValue, and the interface does not say
     * which fallback wins.
     */
    public String getStringValue(final String sectionId, final String keyId, final String defaultValue, final String defaultKey);

    public String getStringValue(final String sectionId, final String keyId, final String defaultValue);

    public List<String> getStringList(final String sectionId, final String keyId);

    public void insertCfg(final String cfgType, final String cfgKey, final String cfgValue, final String userId);

    public int updateCfg(final String cfgType, final String cfgKey, final String cfgValue, final String userId);

    public int deleteCfg(final String cfgType, final String cfgKey);

}
