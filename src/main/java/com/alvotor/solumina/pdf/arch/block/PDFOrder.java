/*
 * Groups an order's operations under the string form of their operation key, keeping insertion
 * order through a LinkedHashMap, and offers lookups that step down to a step group or a step. Keys
 * compare as strings, so an Integer 5 and a Long 5 find the same operation.
 */
package com.alvotor.solumina.pdf.arch.block;

import java.util.LinkedHashMap;
import java.util.Map;

public class PDFOrder {

    private String orderId;
    private Map<String, PDFOperation> operMap;

    public PDFOrder(String orderId) {
        this.orderId = orderId;
        this.operMap = new LinkedHashMap<>();
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * An operation with an existing key replaces the earlier one but keeps its original position
     * in the iteration order.
     */
    public void addOperation(PDFOperation pdfOper) {
        this.operMap.put(pdfOper.getOperKey().toString(), pdfOper);
    }

    public PDFOperation getPdfOperation(Number operKey) {
        return this.operMap.get(operKey.toString());
    }

    /**
     * Returns null when either the operation or the group is missing.
     */
    public PDFStepGroup getPdfStepGroup(Number operKey, int groupNo) {
        PDFOperation pdfOper = null;
        PDFStepGroup pdfStepGroup = null;

        pdfOper = this.getPdfOperation(operKey);
        if (pdfOper != null) {
            pdfStepGroup = pdfOper.getStepGroup(groupNo);
        }
        return pdfStepGroup;
    }

    public PDFStep getPdfStep(Number operKey, Number stepKey) {
        PDFOperation pdfOper = null;
        PDFStep pdfStep = null;

        pdfOper = this.getPdfOperation(operKey);
        if (pdfOper != null) {
            pdfStep = pdfOper.getStep(stepKey);
        }
        return pdfStep;
    }

    public Map<String, PDFOperation> getOperMap() {
        return operMap;
    }
}
