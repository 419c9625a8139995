/*
 * Supplies the snapshot, operation and hold objects as the sfrpt domain entities Snapshot,
 * Operation and Hold, so callers of the Factory interface get instances the warehouse DAO can
 * persist.
 */
package com.alvotor.solumina.reporting.data.impl;

import com.alvotor.solumina.reporting.data.DataSnapshot;
import com.alvotor.solumina.reporting.data.Factory;
import com.alvotor.solumina.reporting.data.HoldSnapshot;
import com.alvotor.solumina.reporting.data.OperationSnapshot;
import com.alvotor.solumina.sfrpt.domain.Hold;
import com.alvotor.solumina.sfrpt.domain.Operation;
import com.alvotor.solumina.sfrpt.domain.Snapshot;

public class DefaultFactory implements Factory {

    @Override
    public HoldSnapshot createHold() {
        return new Hold();
    }

    @Override
    public OperationSnapshot createOperation() {
        return new Operation();
    }

    @Override
    public DataSnapshot createSnapshot() {
        return new Snapshot();
    }

}
