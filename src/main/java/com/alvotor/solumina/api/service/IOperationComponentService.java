/*
 * Fetches an operation's next ready-to-collect components as a map.
 */
package com.alvotor.solumina.api.service;

import java.util.Map;

public interface IOperationComponentService {
    public Map<String, Object> selectNextReadyToCollectComponents(String orderId, Number operKey, String serialNo, String lotNo);
}
