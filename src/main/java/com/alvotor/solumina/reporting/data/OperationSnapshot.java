/*
 * Declares paired getters and setters for one operation row: identity, parent snapshot, part
 * number, timing measures, work location, department, center, project and program.
 */
package com.alvotor.solumina.reporting.data;

import java.math.BigDecimal;

/**
 * One work order operation captured in a snapshot; the performance, ratio, backlog and
 * productivity values are stored as BigDecimal measures for reporting.
 */
public interface OperationSnapshot {
    /**
     * The operation is held both as this string and as the int from getOperNumber; nothing in this
     * interface keeps the two in agreement.
     */
    String getOperNo();

    void setOperNo(String operNo);

    /**
     * The parent snapshot is set twice, by ID here and by object in setSnapshot; the two setters
     * are independent, so callers must keep them matching.
     */
    BigDecimal getSnapshotId();

    void setSnapshotId(BigDecimal snapshotId);

    DataSnapshot getSnapshot();

    void setSnapshot(DataSnapshot snapshot);

    String getPartNo();

    void setPartNo(String partNo);

    BigDecimal getSchedStartPerformance();

    void setSchedStartPerformance(BigDecimal schedStartPerformance);

    BigDecimal getSchedFinishPerformance();

    void setSchedFinishPerformance(BigDecimal schedFinishPerformance);

    BigDecimal getCycleTimeRatio();

    void setCycleTimeRatio(BigDecimal cycleTimeRatio);

    int getOperNumber();

    void setOperNumber(int operNumber);

    String getWorkLoc();

    void setWorkLoc(String workLoc);

    String getWorkDept();

    void setWorkDept(String workDept);

    String getWorkCenter();

    void setWorkCenter(String workCenter);

    String getProject();

    void setProject(String project);

    String getProgram();

    void setProgram(String program);

    BigDecimal getBacklog();

    void setBacklog(BigDecimal backlog);

    BigDecimal getProductivity();

    void setProductivity(BigDecimal productivity);
}
