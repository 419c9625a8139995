/*
 * Reads order notes, either every note of one operation, newest first by timeStamp, or a single
 * note by order and note id.
 */
package com.alvotor.solumina.api.dao.impl;

import com.alvotor.solumina.api.dao.IOperationNoteDao;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.sfwid.domain.OrderNotes;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class OperationNoteDaoImpl implements IOperationNoteDao {
	
	@Autowired
	@Qualifier("hibernateDAO")
	private DAO dao;

	@Override
	public List<OrderNotes> getOrderNotes(String orderId, Number operKey) {
		ObjectQuery q = new ObjectQuery(OrderNotes.class);
		q.add(q.eq("id.orderId", orderId));
		// The operation key is matched through the operDesc association's id, not through the
		// note's own key.
		q.add(q.eq("operDesc.id.operKey", operKey));
		q.addDescendingOrder("timeStamp");
		return dao.select(q);
	}

	@Override
	public OrderNotes getOperationNoteDetails(String orderId, String noteId) {
		ObjectQuery q = new ObjectQuery(OrderNotes.class);
		q.add(q.eq("id.orderId", orderId));
		q.add(q.eq("id.noteId", noteId));
			
		// Returns the first matching note, or null when the order has no note with that id.
		return (OrderNotes) dao.select(q).stream()
				.findFirst().orElse(null);
	}

}
