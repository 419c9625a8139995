/*
 * Declares note type maintenance as two insert overloads, two update overloads and a delete that
 * takes the note type alone; none returns a value. In each pair the long form keeps the short
 * form's parameters in order and appends the remaining ucf fields, so a caller that sets any of
 * those must use the long form.
 */
package com.alvotor.solumina.sffnd.application;

import java.util.Date;

/**
 * Administration of note types: insert, update and delete (or obsolete).
 */
public interface INoteType {

	/**
	 * Twelve values: the note type, its description and ten ucf fields (Vch1 to Vch5, two flags as
	 * strings, two Numbers, one Date).
	 */
	void insertNoteType(String noteType, String noteTypeDescription, String ucfNoteTypeVch1,
			String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4, String ucfNoteTypeVch5,
			String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1, Number ucfNoteTypeNum2,
			Date ucfNoteTypeDate1);

	/**
	 * After the short form's twelve values come Vch6 to Vch15, Num3 to Num5, Date2 to Date5, Flag3
	 * to Flag5 and five more Vch strings, thirty-seven parameters in all.
	 */
	void insertNoteType(String noteType, String noteTypeDescription, String ucfNoteTypeVch1,
			String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4, String ucfNoteTypeVch5,
			String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1, Number ucfNoteTypeNum2,
			Date ucfNoteTypeDate1, String ucfNoteTypeVch6, String ucfNoteTypeVch7, String ucfNoteTypeVch8,
			String ucfNoteTypeVch9, String ucfNoteTypeVch10, String ucfNoteTypeVch11, String ucfNoteTypeVch12,
			String ucfNoteTypeVch13, String ucfNoteTypeVch14, String ucfNoteTypeVch15, Number ucfNoteTypeNum3,
			Number ucfNoteTypeNum4, Number ucfNoteTypeNum5, Date ucfNoteTypeDate2, Date ucfNoteTypeDate3,
			Date ucfNoteTypeDate4, Date ucfNoteTypeDate5, String ucfNoteTypeFlag3, String ucfNoteTypeFlag4,
			String ucfNoteTypeFlag5, String ucfNoteTypeVch2551, String ucfNoteTypeVch2552,
			String ucfNoteTypeVch2553, String ucfNoteTypeVch40001, String ucfNoteTypeVch40002);

	/**
	 * Same order as the short insert, except that obsoleteRecordFlag sits third, right after the
	 * description.
	 */
	void updateNoteType(String noteType, String noteTypeDescription, String obsoleteRecordFlag,
			String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4,
			String ucfNoteTypeVch5, String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1,
			Number ucfNoteTypeNum2, Date ucfNoteTypeDate1);

	/**
	 * The appended fields match the long insert's in type and order, all placed after
	 * obsoleteRecordFlag and the short update's values.
	 */
	void updateNoteType(String noteType, String noteTypeDescription, String obsoleteRecordFlag,
			String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4,
			String ucfNoteTypeVch5, String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1,
			Number ucfNoteTypeNum2, Date ucfNoteTypeDate1, String ucfNoteTypeVch6, String ucfNoteTypeVch7,
			String ucfNoteTypeVch8, String ucfNoteTypeVch9, String ucfNoteTypeVch10, String ucfNoteTypeVch11,
			String ucfNoteTypeVch12, String ucfNoteTypeVch13, String ucfNoteTypeVch14, String ucfNoteTypeVch15,
			Number ucfNoteTypeNum3, Number ucfNoteTypeNum4, Number ucfNoteTypeNum5, Date ucfNoteTypeDate2,
			Date ucfNoteTypeDate3, Date ucfNoteTypeDate4, Date ucfNoteTypeDate5, String ucfNoteTypeFlag3,
			String ucfNoteTypeFlag4, String ucfNoteTypeFlag5, String ucfNoteTypeVch2551, String ucfNoteTypeVch2552,
			String ucfNoteTypeVch2553, String ucfNoteTypeVch40001, String ucfNoteTypeVch40002);

	/**
	 * The note type alone names the record.
	 */
	void deleteNoteType(String noteType);

}
