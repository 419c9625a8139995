/*
 * Reads, saves and updates notes on an operation, and save and update each return a note model.
 */
package com.alvotor.solumina.api.service;

import com.alvotor.solumina.api.model.OperationNoteResponseModel;

import java.util.List;

public interface IOperationNoteService {

    public List<OperationNoteResponseModel> fetchOperationNotes(String orderId, Number operKey);
    public OperationNoteResponseModel saveOperationNote(String orderId, Number operKey, OperationNoteResponseModel note);
    public OperationNoteResponseModel updateOperationNote(String orderId, Number operKey, OperationNoteResponseModel note);

}
