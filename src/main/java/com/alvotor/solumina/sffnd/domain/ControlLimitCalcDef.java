/*
 * Plain mutable record that stores, for one dpSubgroupSize, four BigDecimal factors, a description
 * and audit fields. Every value is set by the caller through a constructor or setter and returned
 * as is. Nothing computes a factor from the subgroup size or checks that values are present.
 */
package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ControlLimitCalcDef implements Serializable {
    /**
     * Fixed at 1 so Java serialization uses this id rather than one computed from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * A BigDecimal, so callers comparing sizes should note that equals also compares scale: 5 and
     * 5.0 differ under equals but compareTo returns 0 for them.
     */
    private BigDecimal dpSubgroupSize;
    private BigDecimal avgsCntlLimitFactorA2;
    private BigDecimal rangeCentralLineFactorD2;
    private BigDecimal rangleCntlLimitFactorD3;
    private BigDecimal rangleCntlLimitFactorD4;
    private String updtUserid;
    private Date timeStamp;
    private String lastAction;
    private String dpSubgroupSizeDesc;

    public ControlLimitCalcDef() {
    }

    /**
     * Sets the subgroup size and audit fields; all four factors and dpSubgroupSizeDesc stay null,
     * so callers must check for null before doing arithmetic on them.
     */
    public ControlLimitCalcDef(BigDecimal dpSubgroupSize, String updtUserid, Date timeStamp, String lastAction) {
        this.dpSubgroupSize = dpSubgroupSize;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    public BigDecimal getDpSubgroupSize() {
        return this.dpSubgroupSize;
    }

    public void setDpSubgroupSize(BigDecimal dpSubgroupSize) {
        this.dpSubgroupSize = dpSubgroupSize;
    }

    public BigDecimal getAvgsCntlLimitFactorA2() {
        return this.avgsCntlLimitFactorA2;
    }

    public void setAvgsCntlLimitFactorA2(BigDecimal avgsCntlLimitFactorA2) {
        this.avgsCntlLimitFactorA2 = avgsCntlLimitFactorA2;
    }

    public BigDecimal getRangeCentralLineFactorD2() {
        return this.rangeCentralLineFactorD2;
    }

    public void setRangeCentralLineFactorD2(BigDecimal rangeCentralLineFactorD2) {
        this.rangeCentralLineFactorD2 = rangeCentralLineFactorD2;
    }

    public BigDecimal getRangleCntlLimitFactorD3() {
        return this.rangleCntlLimitFactorD3;
    }

    public void setRangleCntlLimitFactorD3(BigDecimal rangleCntlLimitFactorD3) {
        this.rangleCntlLimitFactorD3 = rangleCntlLimitFactorD3;
    }

    public BigDecimal getRangleCntlLimitFactorD4() {
        return this.rangleCntlLimitFactorD4;
    }

    public void setRangleCntlLimitFactorD4(BigDecimal rangleCntlLimitFactorD4) {
        this.rangleCntlLimitFactorD4 = rangleCntlLimitFactorD4;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    public String getDpSubgroupSizeDesc() {
        return this.dpSubgroupSizeDesc;
    }

    public void setDpSubgroupSizeDesc(String dpSubgroupSizeDesc) {
        this.dpSubgroupSizeDesc = dpSubgroupSizeDesc;
    }

}
