/*
 * Combines a module name and a parameter name into one value, with equals and hashCode over both.
 * GlobalConfiguration uses it as its id and reads both of its name getters from it.
 */
package com.alvotor.solumina.sffnd.domain;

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
     * Matches when each of the two names is null on both sides or equal by String.equals; the
     * module name is compared first, and a mismatch there skips the second check.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof GlobalConfigurationId))
            return false;
        GlobalConfigurationId castOther = (GlobalConfigurationId) other;

        return ((this.getConfigModuleName() == castOther.getConfigModuleName()) || (this.getConfigModuleName() != null && castOther.getConfigModuleName() != null && this
                .getConfigModuleName()
                .equals(castOther.getConfigModuleName())))
                && ((this.getParameterName() == castOther.getParameterName()) || (this.getParameterName() != null && castOther.getParameterName() != null && this
                        .getParameterName()
                        .equals(castOther.getParameterName())));
    }

    @Override
    public int hashCode() {
        // Uses the same field order as equals: with configModuleName "A" (hash 65) and
        // parameterName null, the result is (17*37+65)*37+0 = 694*37 = 25678.
        int result = 17;

        result = 37 * result + (getConfigModuleName() == null ? 0 : this.getConfigModuleName().hashCode());
        result = 37 * result + (getParameterName() == null ? 0 : this.getParameterName().hashCode());
        return result;
    }
}
