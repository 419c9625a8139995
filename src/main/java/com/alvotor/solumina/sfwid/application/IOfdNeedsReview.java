/*
 * Declares two needs-review updates, one per successor node, one per work order.
 */
package com.alvotor.solumina.sfwid.application;

public interface IOfdNeedsReview {

    void updateNeedsReview(String orderId, String succNodeId);

    void updateNeedsReviewAtLast(String workOrder, String wipDetail);

}
