package com.alvotor.solumina.sfwid.application;

/**
 * Updates the needs-review state of order nodes.
 */
public interface IOfdNeedsReview {

    void updateNeedsReview(String orderId, String nodeId);

    void updateNeedsReviewAtLast(String orderId, String nodeId);

}
