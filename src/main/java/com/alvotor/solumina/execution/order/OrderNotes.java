/*
 * Describes one order note as a read-and-change view: OrderNotesId keys it, the note type is
 * read-only, and text, title, number, status, update user, time stamp and last action each have a
 * change method. User-defined slots come as text, flag, number and date values, but only some have
 * change methods, so a caller can set VarChar1 to 5, flags 1 and 2, numbers 1 and 2 and date 1,
 * and no other user-defined slot.
 */
package com.alvotor.solumina.execution.order;

import java.math.BigDecimal;
import java.util.Date;

/**
 * An order note is keyed by OrderNotesId and carries its text, title, number, status and
 * user-defined fields.
 */
public interface OrderNotes {

	/**
	 * The id and note type have no change method, so a note's key and type stay fixed for the
	 * caller once the object exists.
	 */
	public OrderNotesId getId();
	public String getNoteType();

	public String getNoteText();

	public void changeNoteText(String noteText);

	public String getUpdateUserid();

	public void changeUpdateUserid(String updateUserid);

	/**
	 * The time stamp, update user and last action are each set by their own change method; nothing
	 * here updates one when another changes.
	 */
	public Date getTimeStamp();

	public void changeTimeStamp(Date timeStamp);

	public String getLastAction();

	public void changeLastAction(String lastAction);

	public String getOrderNoteVarChar1();

	public void changeOrderNoteVarChar1(String orderNoteVarChar1);

	public String getOrderNoteVarChar2();

	public void changeOrderNoteVarChar2(String orderNoteVarChar2);

	public String getOrderNoteVarChar3();

	public void changeOrderNoteVarChar3(String orderNoteVarChar3);

	public String getOrderNoteVarChar4();

	public void changeOrderNoteVarChar4(String orderNoteVarChar4);

	public String getOrderNoteVarChar5();

	public void changeOrderNoteVarChar5(String orderNoteVarChar5);

	/**
	 * Flag 1 is read as OrderNoteFlag1 but written through changeUcfOrderNoteFlag1. Flag 2 has
	 * both getUcfOrderNoteFlag2 and getOrderNoteFlag2.
	 */
	public Character getOrderNoteFlag1();

	public void changeUcfOrderNoteFlag1(Character orderNoteFlag1);

	public Character getUcfOrderNoteFlag2();

	public void changeUcfOrderNoteFlag2(Character orderNoteFlag2);

	/**
	 * Number slots are BigDecimal and the date slot is java.util.Date, both objects that can hold
	 * null.
	 */
	public BigDecimal getOrderNoteNumber1();

	public void changeOrderNoteNumber1(BigDecimal orderNoteNumber1);

	public BigDecimal getOrderNoteNumber2();

	public void changeOrderNoteNumber2(BigDecimal orderNoteNumber2);

	public Date getOrderNoteDate1();

	public void changeOrderNoteDate1(Date orderNoteDate1);

	public String getNoteTitle();

	public void changeNoteTitle(String noteTitle);

	public String getNoteNo();

	public void changeNoteNo(String noteNo);

	public String getNoteStatus();

	public void changeNoteStatus(String noteStatus);
	
	/**
	 * The slots from here on, and flags 2 to 5, have getters only and no change method.
	 */
	public String getOrderNoteVarChar6();
	public String getOrderNoteVarChar7();
	public String getOrderNoteVarChar8();
	public String getOrderNoteVarChar9();
	public String getOrderNoteVarChar10();
	public String getOrderNoteVarChar11();
	public String getOrderNoteVarChar12();
	public String getOrderNoteVarChar13();
	public String getOrderNoteVarChar14();
	public String getOrderNoteVarChar15();
	public String getOrderNoteVarChar2551();
	public String getOrderNoteVarChar2552();
	public String getOrderNoteVarChar2553();
	public String getOrderNoteVarChar40001();
	public String getOrderNoteVarChar40002();
	public Character getOrderNoteFlag2();
	public Character getOrderNoteFlag3();
	public Character getOrderNoteFlag4();
	public Character getOrderNoteFlag5();
}
