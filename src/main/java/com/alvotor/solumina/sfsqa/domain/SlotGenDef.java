/*
 * Serializable holder for a single BigDecimal slot number, stored and returned as given with no
 * checks. The no-argument constructor leaves it null.
 */
package com.alvotor.solumina.sfsqa.domain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SlotGenDef implements Serializable {


    private BigDecimal slotNo;

    public SlotGenDef() {
    }

    public SlotGenDef(BigDecimal slotNo) {
        this.slotNo = slotNo;
    }

    public BigDecimal getSlotNo() {
        return this.slotNo;
    }

    public void setSlotNo(BigDecimal slotNo) {
        this.slotNo = slotNo;
    }


}
