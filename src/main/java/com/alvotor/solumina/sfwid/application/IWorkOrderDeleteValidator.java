/*
 * Declares one deletion check taking an order id and a string-keyed map.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Map;

public interface IWorkOrderDeleteValidator {

    void validateDeletion(final String orderId, final Map<String, Object> orderDesc);

}
