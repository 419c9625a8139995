package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.OperationNoteResponseModel;

import java.util.List;

/**
 * Contract for listing, saving and updating notes on an operation.
 */
public interface IOperationNoteService {

    public List<OperationNoteResponseModel> fetchOperationNotes(String siteId, Number operationId);
    /**
     * Save and update both return the stored note so callers see values set during persistence.
     */
    public OperationNoteResponseModel saveOperationNote(String siteId, Number operationId, OperationNoteResponseModel operationNoteResponseModel);
    public OperationNoteResponseModel updateOperationNote(String siteId, Number operationId, OperationNoteResponseModel operationNoteResponseModel);

}
