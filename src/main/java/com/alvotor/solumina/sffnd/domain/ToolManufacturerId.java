/*
 * Three-part key of tool number, tool change and a manufacturer string, used to compare and hash
 * tool-manufacturer links by value.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

public class ToolManufacturerId implements Serializable {
    /**
     * Fixed serialization version, so serialized keys stay readable across rebuilds while the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 1L;
    private String toolNo;
    private String toolChg;
    private String manufacturer;

    public ToolManufacturerId() {
    }

    public ToolManufacturerId(String toolNo, String toolChg, String manufacturer) {
        this.toolNo = toolNo;
        this.toolChg = toolChg;
        this.manufacturer = manufacturer;    
    }

    public String getToolNo() {
        return toolNo;
    }

    public void setToolNo(String toolNo) {
        this.toolNo = toolNo;
    }

    public String getToolChg() {
        return toolChg;
    }

    public void setToolChg(String toolChg) {
        this.toolChg = toolChg;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Equal only when all three parts match, each by the same reference (both null counts) or by
     * String.equals on two non-null values. For example, ("T1","A",null) equals another
     * ("T1","A",null) but not ("T1","A","M").
     */
    public boolean equals(Object other) {
        if ((this == other))
            return true;
        if ((other == null))
            return false;
        if (!(other instanceof ToolManufacturerId))
            return false;

        ToolManufacturerId castOther = (ToolManufacturerId) other;

        return ((this.getToolNo() == castOther.getToolNo()) || (this.getToolNo() != null && castOther.getToolNo() != null &&
                                                                this.getToolNo().equals(castOther.getToolNo()))) &&
               ((this.getToolChg() == castOther.getToolChg()) || (this.getToolChg() != null && castOther.getToolChg() != null &&
                                                                  this.getToolChg().equals(castOther.getToolChg()))) &&
               ((this.getManufacturer() == castOther.getManufacturer()) || (this.getManufacturer() != null &&
                                                                            castOther.getManufacturer() != null &&
                                                                            this.getManufacturer().equals(castOther.getManufacturer())));
    }

    /**
     * Starts at 17 and adds each part in order, multiplying the running total by 37 before each
     * add, with a null part counting as 0. Three null parts give 17, then 629, then 23273, then
     * 861101. Part position changes the multiplier, so swapping the toolNo and toolChg values
     * usually gives a different hash.
     */
    public int hashCode() {
        int result = 17;

        result = 37 * result + (getToolNo() == null ? 0 : this.getToolNo().hashCode());
        result = 37 * result + (getToolChg() == null ? 0 : this.getToolChg().hashCode());
        result = 37 * result + (getManufacturer() == null ? 0 : this.getManufacturer().hashCode());
        return result;
    }
}
