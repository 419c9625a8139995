/*
 * Extends Spring's ApplicationListener in raw form, with no event type argument given.
 */
package com.alvotor.solumina.execution.order.integration;

import org.springframework.context.ApplicationListener;

public interface WorkOrderHoldListener extends ApplicationListener {
}
