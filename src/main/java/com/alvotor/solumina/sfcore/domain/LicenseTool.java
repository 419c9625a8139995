/*
 * Holds per-tool license figures under a key of license key and tool type. The count, max, comp
 * and peak values are Strings, so nothing here parses, compares or bounds them as numbers.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class LicenseTool implements Serializable {
    private LicenseToolId id;
    /**
     * Held as text, so comparing two such values as Strings orders them by characters, and "10"
     * sorts before "9" unless parsed first.
     */
    private String toolCount;
    private String toolMax;
    private String toolComp;
    private String toolPeak;

    public LicenseTool() {

    }

    /**
     * The only constructor that takes values, and it sets every field; the no-arg constructor
     * leaves all of them null.
     */
    public LicenseTool(final LicenseToolId id, final String toolCount,
            final String toolMax, final String toolComp, final String toolPeak) {
        this.id = id;
        this.toolCount = toolCount;
        this.toolMax = toolMax;
        this.toolComp = toolComp;
        this.toolPeak = toolPeak;
    }

    public LicenseToolId getId() {
        return this.id;
    }

    public void setId(final LicenseToolId id) {
        this.id = id;
    }

    public String getToolCount() {
        return this.toolCount;
    }

    public void setToolCount(final String toolCount) {
        this.toolCount = toolCount;
    }

    public String getToolMax() {
        return this.toolMax;
    }

    public void setToolMax(final String toolMax) {
        this.toolMax = toolMax;
    }

    public String getToolComp() {
        return this.toolComp;
    }

    public void setToolComp(final String toolComp) {
        this.toolComp = toolComp;
    }

    public String getToolPeak() {
        return this.toolPeak;
    }

    public void setToolPeak(final String toolPeak) {
        this.toolPeak = toolPeak;
    }

}
