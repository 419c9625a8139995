package com.alvotor.solumina.sffnd.dao;

import java.util.Date;

/**
 * Data access for note types (SFFND_NOTE_TYPE_DEF), keyed by the note type code.
 */
public interface INoteTypeDao {

	/**
	 * Returns the obsolete flag of a note type, or null when there is no such note type.
	 */
	String selectObsoleteRecordFlag(String noteType);

	/**
	 * Inserts a note type, not obsolete.
	 */
	void insertNoteType(String noteType, String noteTypeDescription, String userName, String ucfNoteTypeVch1,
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
	 * Updates a note type, its obsolete flag and its user fields.
	 *
	 * @return the number of rows updated; 0 when there is no such note type
	 */
	int updateNoteType(String noteType, String noteTypeDescription, String obsoleteRecordFlag, String userName,
			String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4,
			String ucfNoteTypeVch5, String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1,
			Number ucfNoteTypeNum2, Date ucfNoteTypeDate1, String ucfNoteTypeVch6, String ucfNoteTypeVch7,
			String ucfNoteTypeVch8, String ucfNoteTypeVch9, String ucfNoteTypeVch10, String ucfNoteTypeVch11,
			String ucfNoteTypeVch12, String ucfNoteTypeVch13, String ucfNoteTypeVch14, String ucfNoteTypeVch15,
			Number ucfNoteTypeNum3, Number ucfNoteTypeNum4, Number ucfNoteTypeNum5, Date ucfNoteTypeDate2,
			Date ucfNoteTypeDate3, Date ucfNoteTypeDate4, Date ucfNoteTypeDate5, String ucfNoteTypeFlag3,
			String ucfNoteTypeFlag4, String ucfNoteTypeFlag5, String ucfNoteTypeVch2551,
			String ucfNoteTypeVch2552, String ucfNoteTypeVch2553, String ucfNoteTypeVch40001,
			String ucfNoteTypeVch40002);

	/**
	 * Deletes a note type; one still referenced raises DataIntegrityViolationException.
	 *
	 * @return the number of rows deleted
	 */
	int deleteNoteType(String noteType);

	/**
	 * Marks a note type obsolete.
	 *
	 * @return the number of rows updated
	 */
	int updateNoteTypeAsObsolete(String noteType, String userName);

}
