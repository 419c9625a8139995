/*
 * Reads, creates and updates the notes attached to one operation of a work order. Each public
 * method first confirms that the operation exists, raising message MFI_53265 otherwise. The DAO
 * then lists notes, noteImpl inserts them and orderImpl updates them. Save and update both re-read
 * the stored note by ID through getOperationNoteDetails and convert it to the response model, so
 * callers receive what the DAO returns rather than their own input.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IOperationNoteDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.OperationNoteResponseModel;
import com.alvotor.solumina.api.service.IOperationNoteService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.application.INote;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.OrderNotes;

import java.util.List;
import java.util.stream.Collectors;

import net.bull.javamelody.MonitoredWithSpring;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class OperationNoteServiceImpl implements IOperationNoteService {

	@Autowired
	private IOrder orderImpl;
	@Autowired
	private IOperationNoteDao operationNoteDao;
	@Autowired
	private INote noteImpl;
	@Autowired
	private IWorkOrderCommonDao workOrderCommonDao;
	@Autowired
	private IMessage message;

	/**
	 * Method to fetch operation based notes.
	 */
	@MonitoredWithSpring
	@Override
	public List<OperationNoteResponseModel> fetchOperationNotes(String orderId, Number operKey) {
		// An unknown order and operation pair raises message MFI_53265 before any notes are read.
		if (!workOrderCommonDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}

		// Each stored note is converted one-to-one, keeping the order the DAO returns.
		List<OrderNotes> result = operationNoteDao.getOrderNotes(orderId, operKey);
		return result.stream().map(note -> OperationNoteResponseModel.fromOrderNotesToModel(note))
				.collect(Collectors.toList());
	}

	/**
	 * Method to save operation based note.
	 */
	@MonitoredWithSpring
	@Override
	public OperationNoteResponseModel saveOperationNote(String orderId, Number operKey,
			OperationNoteResponseModel note) {
		if (!workOrderCommonDao.selectOperationExists(orderId, operKey)) {
			message.raiseError("MFI_53265");
		}
		// A missing note type defaults to SHIFT, and an empty title or text becomes an empty
		// string. The other user-defined fields pass through unchanged. The literal TAB and the
		// nulls fill fixed positional arguments of insertNote, and the ID it returns is used to
		// re-read the note.
		String noteId = noteImpl.insertNote(orderId,
				StringUtils.defaultIfEmpty(note.getNoteType(), "SHIFT"),
				operKey, null, StringUtils.defaultIfEmpty(note.getNoteTitle(), ""),
				StringUtils.defaultIfEmpty(note.getNoteText(), ""), note.getUcfOrderNoteVch1(),
				note.getUcfOrderNoteVch2(), note.getUcfOrderNoteVch3(), note.getUcfOrderNoteVch4(),
				note.getUcfOrderNoteVch5(), note.getUcfOrderNoteFlag1(), note.getUcfOrderNoteFlag2(),
				note.getUcfOrderNoteNum1(), note.getUcfOrderNoteNum2(), note.getUcfOrderNoteDate1(),
				"TAB", null, null, note.getUcfOrderNoteVch6(), note.getUcfOrderNoteVch7(),
				note.getUcfOrderNoteVch8(), note.getUcfOrderNoteVch9(), note.getUcfOrderNoteVch10(),
				note.getUcfOrderNoteVch11(), note.getUcfOrderNoteVch12(), note.getUcfOrderNoteVch13(),
				note.getUcfOrderNoteVch14(), note.getUcfOrderNoteVch15(), note.getUcfOrderNoteFlag3(),
				note.getUcfOrderNoteFlag4(), note.getUcfOrderNoteFlag5(), note.getUcfOrderNoteNum3(),
				note.getUcfOrderNoteNum4(), note.getUcfOrderNoteNum5(), note.getUcfOrderNoteDate2(),
				note.getUcfOrderNoteDate3(), note.getUcfOrderNoteDate4(), note.getUcfOrderNoteDate5(),
				note.getUcfOrderNoteVch2551(), note.getUcfOrderNoteVch2552(), note.getUcfOrderNoteVch2553(),
				note.getUcfOrderNoteVch40001(), note.getUcfOrderNoteVch40002());

		return OperationNoteResponseModel.fromOrderNotesToModel(getOperationNoteDetails(orderId, noteId));
	}

	/**
	 * Method to update operation based note.
	 */
	@MonitoredWithSpring
	@Override
	public OperationNoteResponseModel updateOperationNote(String orderId, Number operKey,
			OperationNoteResponseModel note) {
		// The full operation row is loaded, rather than only checking that it exists, because its
		// operation number is passed to updateNote.
		OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);
		if (operDesc == null) {
			message.raiseError("MFI_53265");
		}

		// Unlike save, the title and text are passed as given without defaulting; only the note
		// type falls back to SHIFT. The note ID in the request selects which note is changed.
		orderImpl.updateNote(orderId, note.getNoteId(),
				StringUtils.defaultIfEmpty(note.getNoteType(), "SHIFT"),
				operKey, null, note.getNoteTitle(), note.getNoteText(), note.getUcfOrderNoteVch1(),
				note.getUcfOrderNoteVch2(), note.getUcfOrderNoteVch3(), note.getUcfOrderNoteVch4(),
				note.getUcfOrderNoteVch5(), note.getUcfOrderNoteFlag1(), note.getUcfOrderNoteFlag2(),
				note.getUcfOrderNoteNum1(), note.getUcfOrderNoteNum2(), note.getUcfOrderNoteDate1(),
				operDesc.getOperNo(), null, null, null, note.getUcfOrderNoteVch6(),
				note.getUcfOrderNoteVch7(), note.getUcfOrderNoteVch8(), note.getUcfOrderNoteVch9(),
				note.getUcfOrderNoteVch10(), note.getUcfOrderNoteVch11(), note.getUcfOrderNoteVch12(),
				note.getUcfOrderNoteVch13(), note.getUcfOrderNoteVch14(), note.getUcfOrderNoteVch15(),
				note.getUcfOrderNoteFlag3(), note.getUcfOrderNoteFlag4(), note.getUcfOrderNoteFlag5(),
				note.getUcfOrderNoteNum3(), note.getUcfOrderNoteNum4(), note.getUcfOrderNoteNum5(),
				note.getUcfOrderNoteDate2(), note.getUcfOrderNoteDate3(), note.getUcfOrderNoteDate4(),
				note.getUcfOrderNoteDate5(), note.getUcfOrderNoteVch2551(), note.getUcfOrderNoteVch2552(),
				note.getUcfOrderNoteVch2553(), note.getUcfOrderNoteVch40001(), note.getUcfOrderNoteVch40002());
		// The note is re-read by the request's note ID, so the reply shows the values after the
		// update.
		return OperationNoteResponseModel.fromOrderNotesToModel(getOperationNoteDetails(orderId, note.getNoteId()));
	}

	/**
	 * Save and update both use this lookup, which delegates straight to the DAO by order ID and
	 * note ID.
	 */
	private OrderNotes getOperationNoteDetails(String orderId, String noteId) {
		return operationNoteDao.getOperationNoteDetails(orderId, noteId);
	}

}
