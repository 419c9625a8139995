/*
 * Two-part value key made of a configuration module name and a parameter name. equals and hashCode
 * both use the two names, so equal pairs match in hash-based collections.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class GlobalConfigurationId implements Serializable {

    private String configModuleName;
    private String parameterName;

    public GlobalConfigurationId() {
    }

    public GlobalConfigurationId(String configModuleName, String parameterName) {
        this.configModuleName = configModuleName;
        this.parameterName = parameterName;
    }

    public String getConfigModuleName() {
        return this.configModuleName;
    }

    public void setConfigModuleName(String configModuleName) {
        this.configModuleName = configModuleName;
    }

    public String getParameterName() {
        return this.parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    /**
     * Each name matches when both are null or both are equal strings; a null on one side only
     * fails. Because the check uses instanceof, an instance of a subclass may also compare equal.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof GlobalConfigurationId)) return false;
        GlobalConfigurationId castOther = (GlobalConfigurationId) other;

        return ((this.getConfigModuleName() == castOther.getConfigModuleName()) || (this.getConfigModuleName() != null && castOther.getConfigModuleName() != null && this.getConfigModuleName().equals(castOther.getConfigModuleName())))
                && ((this.getParameterName() == castOther.getParameterName()) || (this.getParameterName() != null && castOther.getParameterName() != null && this.getParameterName().equals(castOther.getParameterName())));
    }

    @Override
    public int hashCode() {
        // With a null module name and a parameter-name hash h, 17 becomes 629 and then 23273+h,
        // wrapping on overflow. The setters change this result, so a key must not be modified
        // while it sits in a HashMap or HashSet.
        int result = 17;

        result = 37 * result + (getConfigModuleName() == null ? 0 : this.getConfigModuleName().hashCode());
        result = 37 * result + (getParameterName() == null ? 0 : this.getParameterName().hashCode());
        return result;
    }


}
