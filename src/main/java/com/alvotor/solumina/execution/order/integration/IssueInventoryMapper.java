/*
 * Builds and returns an OrderMaterialIssued from a single mapping action; the throws clause also
 * allows any checked exception.
 */
package com.alvotor.solumina.execution.order.integration;

import com.alvotor.solumina.execution.order.OrderMaterialIssued;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;

public interface IssueInventoryMapper {
	public OrderMaterialIssued map(MappingAction mappingAction) throws MappingException, Exception;
}
