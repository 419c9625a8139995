/*
 * Drawing fields travel as separate positional arguments, nearly all String, including the
 * coordinates and the time stamp, so each overload is chosen by argument count and two swapped
 * arguments still compile.
 */
package com.alvotor.solumina.sffnd.application;

/**
 * Administration of drawing multimedia objects: inserting and updating drawings, and copying
 * multimedia objects.
 */
public interface IDrawing {

	/**
	 * Full insert, 17 arguments: the object's own fields up to timeStamp, then drawing number,
	 * change, sheet, zone and x, y, z, ending with originalObjectId.
	 */
	void insertDrawing(String objectId, String classification, String objectTag, Number objectRevision,
			String objectType, String objectDescription, String status, String userName, String timeStamp,
			String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate,
			String yCoordinate, String zCoordinate, String originalObjectId);

	/**
	 * The 17-argument insert with testParam1 and testParam2 appended.
	 */
	void insertDrawing(String objectId, String classification, String objectTag, Number objectRevision,
			String objectType, String objectDescription, String status, String userName, String timeStamp,
			String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate,
			String yCoordinate, String zCoordinate, String originalObjectId, String testParam1,
			String testParam2);

	/**
	 * Short insert, 11 arguments: no classification, tag, revision, type, description, status,
	 * user or time stamp.
	 */
	void insertDrawing(String objectId, String drawingNumber, String drawingChange, String sheetNumber,
			String zone, String xCoordinate, String yCoordinate, String zCoordinate, String originalObjectId,
			String testParam1, String testParam2);

	/**
	 * Matches the full insert without originalObjectId, ending at zCoordinate.
	 */
	void updateDrawing(String objectId, String classification, String objectTag, Number objectRevision,
			String objectType, String objectDescription, String status, String userName, String timeStamp,
			String drawingNumber, String drawingChange, String sheetNumber, String zone, String xCoordinate,
			String yCoordinate, String zCoordinate);

	/**
	 * Short update: the object id and the drawing fields only.
	 */
	void updateDrawing(String objectId, String drawingNumber, String drawingChange, String sheetNumber,
			String zone, String xCoordinate, String yCoordinate, String zCoordinate);

	String duplicatesMMObjects(String objectId);

}
