/*
 * Declares lookups by order id: a type as a String and a header as a raw List.
 */
package com.alvotor.solumina.sfor.application;

import java.util.List;

public interface IOrder {
    String getOrderType(String orderId);
    List getHeader(String orderId);
}
