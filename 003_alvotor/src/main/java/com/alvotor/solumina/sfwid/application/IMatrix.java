package com.alvotor.solumina.sfwid.application;

import java.util.List;

/**
 * Parses comma-style list strings for data collection, serials and parts into lists.
 */
public interface IMatrix {

    List parseDataCollection(String orderId, String operationKey, String dataCollection);

    /**
     * Same as the three-argument overload, with a lotId added before operationKey.
     */
    List parseDataCollectionSerials(String orderId, String lotId, String operationKey, String serialList);

    List parseDataCollectionSerials(String orderId, String operationKey, String serialList);

    List parsePartCollection(String orderId, String operationKey, String partList);

}
