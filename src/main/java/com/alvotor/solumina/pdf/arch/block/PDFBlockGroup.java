/*
 * Collects PDFBlocks for one operation, step and group number, keyed by block id in insertion
 * order. blocksCount follows the map's size only through addBlock.
 */
package com.alvotor.solumina.pdf.arch.block;

import java.util.LinkedHashMap;
import java.util.Map;

public class PDFBlockGroup {
    private Number operKey;
    private Number stepKey;
    private int blockGroupNo;
    /**
     * LinkedHashMap keeps the blocks in the order they were first added.
     */
    private Map<String, PDFBlock> blockMap;
    private int blocksCount = 0;

    public PDFBlockGroup(Number operKey, Number stepKey, int groupNo) {
        this.operKey = operKey;
        this.stepKey = stepKey;
        this.blockGroupNo = groupNo;
        this.blockMap = new LinkedHashMap<String, PDFBlock>();
    }

    public void addBlock(PDFBlock block) {
        // A block whose id is already present replaces the earlier one but keeps its place, so
        // adding "A", "B" and then "A" again leaves a count of 2.
        blockMap.put(block.getBlockId(), block);
        blocksCount = blockMap.size();
    }

    public PDFBlock getBlock(String blockId) {
        return blockMap.get(blockId);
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
        return blockGroupNo;
    }

    public void setGroupNo(int groupNo) {
        this.blockGroupNo = groupNo;
    }

    public Map<String, PDFBlock> getBlockMap() {
        return blockMap;
    }

    public void setBlockMap(Map<String, PDFBlock> blockMap) {
        // Replacing the map does not update blocksCount, which keeps the value from the last
        // addBlock or setBlocksCount.
        this.blockMap = blockMap;
    }

    public int getBlocksCount() {
        return blocksCount;
    }

    public void setBlocksCount(int blocksCount) {
        this.blocksCount = blocksCount;
    }
}
