/*
 * Identifies one data snapshot by a BigDecimal id, the date it was taken, and the date of the
 * snapshot before it.
 */
package com.alvotor.solumina.reporting.data;

import java.math.BigDecimal;
import java.util.Date;

public interface DataSnapshot {
    BigDecimal getSnapshotId();

    void setSnapshotId(BigDecimal snapshotId);

    Date getSnapshotDate();

    void setSnapshotDate(Date snapshotDate);

    Date getPreviousSnapshotDate();

    void setPreviousSnapshotDate(Date previousSnapshotDate);
}
