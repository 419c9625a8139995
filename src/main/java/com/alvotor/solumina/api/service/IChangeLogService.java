/*
 * Declares one lookup that returns an operation's change-log detail as an untyped map.
 */
package com.alvotor.solumina.api.service;

import java.util.Map;

public interface IChangeLogService {
    public Map<String, Object> getChangeLogDetail(String orderId, Number operKey, String lotNumber, String serialNumber);
}
