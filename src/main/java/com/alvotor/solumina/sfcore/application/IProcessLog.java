package com.alvotor.solumina.sfcore.application;

import com.alvotor.solumina.sfcore.domain.ProcessLogInterface;

/**
 * Keeps the database record of a unit of work: insert at start, update on status change, delete
 * instead of undoing the insert.
 */
public interface IProcessLog {

    /**
     * Inserts the processLog representing the unit of work to the DB such that the unit of work represented by processLog is now in progress.
     *
     * @param processLog
     */
    public void insert(ProcessLogInterface processLog);

    /**
     * Updates the processLog representing the unit of work to the DB such that the DB now reflects any status change in the unit of work represented by processLog.
     *
     * @param processLog
     */
    public void update(ProcessLogInterface processLog);

    /**
     * Deletes the processLog representing the unit of work to the DB such that it does not have to be 'un-inserted'.
     *
     * @param processLog
     */
    public void delete(ProcessLogInterface processLog);
}
