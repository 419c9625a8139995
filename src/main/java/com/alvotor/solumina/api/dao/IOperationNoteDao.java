package com.alvotor.solumina.api.dao;

import com.alvotor.solumina.sfwid.domain.OrderNotes;

import java.util.List;

/**
 * Reads of order notes attached to operations.
 */
public interface IOperationNoteDao {
	/**
	 *  This method is to fetch the list of notes of the order id and operation key
	 *
	 * @param orderId : orderId(order no) is used to retrieve document object
	 * @param operKey : operKey(operation key) is used to retrieve document object
	 * @return List<OrderNotes>
	 */
	List <OrderNotes> getOrderNotes(String orderId, Number operKey);

	/**
	 *  This method is to fetch the note detail 
	 *   
	 * @param orderId: orderId(order no) is used to retrieve note description 
	 * @param noteId: noteId(note id) is used to retrieve note description 
	 * @return OrderNotes
	 */
	OrderNotes getOperationNoteDetails(String orderId, String noteId);

}
