/*
 * Records a connection heartbeat through a single no-argument call.
 */
package com.alvotor.solumina.sfcore.application;

public interface IConnectionHeartbeat {

    public void updateHeartbeat();
}
