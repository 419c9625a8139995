/*
 * Declares three boolean precedence checks: one per operation, one per operation when it is not
 * active, and one for a group job whose operations are passed as a list of String-keyed maps.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

public interface IOperationPrecedenceValidator {
	boolean checkOperationPrecedence(String orderId, Number operationKey, String calledFrom);

	boolean checkOperationPrecedenceIfOperStatusNotActive(String orderId, Number operationKey);

	boolean checkGroupJobOperationPrecedenceIfOperStatusNotActive(String groupJobNo, List<Map<String, Object>> operations);
}
