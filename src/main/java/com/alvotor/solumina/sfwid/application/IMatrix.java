/*
 * Declares parsers that take a delimited value string, plus delimiters or an order id and
 * cross-hierarchy flag, and return untyped Lists for data, serial and part collections.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.List;

public interface IMatrix {

    List parseDataCollection(String valueList, String recordDelimiterIn, String columnDelimiterIn);

    /**
     * Same as the three-argument overload, with a recordDelimiter added before orderId.
     */
    List parseDataCollectionSerials(String valueList, String recordDelimiter, String orderId, String crossHierarchy);

    List parseDataCollectionSerials(String valueList, String orderId, String crossHierarchy);

    List parsePartCollection(String valueList, String recordDelimiter, String columnDelimiter);

}
