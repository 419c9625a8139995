/*
 * Holds the keys that place one block: operation key, step key, block id and group number. Every
 * field can be changed through setters after construction.
 */
package com.alvotor.solumina.pdf.arch.block;

public class PDFBlock {
    private Number operKey;
    private Number stepKey;
    private String blockId;
    private int groupNo;

    public PDFBlock(Number operKey, Number stepKey, String blockId, int groupNo) {
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.blockId = blockId;
        this.groupNo = groupNo;
    }

    public Number getOperKey() {
        return operKey;
    }

    public void setOperKey(Number operKey) {
        this.operKey = operKey;
    }

    public Number getStepKey() {
        return stepKey;
    }

    public void setStepKey(Number stepKey) {
        this.stepKey = stepKey;
    }

    public int getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(int groupNo) {
        this.groupNo = groupNo;
    }

    public String getBlockId() {
        return blockId;
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }
}
