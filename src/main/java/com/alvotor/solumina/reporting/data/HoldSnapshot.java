/*
 * Records one hold in a snapshot: part number, hold type, hold hours, work location, project and
 * program. It carries both the owning DataSnapshot and a separate snapshot id, and the interface
 * does not say how the two are kept in step.
 */
package com.alvotor.solumina.reporting.data;

import java.math.BigDecimal;

public interface HoldSnapshot {
    BigDecimal getSnapshotId();

    void setSnapshotId(BigDecimal snapshotId);

    DataSnapshot getSnapshot();

    void setSnapshot(DataSnapshot snapshot);

    String getPartNo();

    void setPartNo(String partNo);

    String getHoldType();

    void setHoldType(String holdType);

    BigDecimal getHoldHours();

    void setHoldHours(BigDecimal holdHours);

    String getWorkLoc();

    void setWorkLoc(String workLoc);

    String getProject();

    void setProject(String project);

    String getProgram();

    void setProgram(String program);
}
