/*
 * Holds one drawing reference tied to an operation step: numeric keys for the operation, the step
 * and the step update number, plus text for drawing number, change, item, title, file location,
 * sheet, zone, three coordinates and an alternate id. The constructor sets every field, and plain
 * accessors read or replace them one at a time with no checks, so any field may be null. clone
 * returns a field-by-field copy that shares every referenced object with the original.
 */
package com.alvotor.solumina.type.impl;

public class Drawing implements Cloneable, OperationComponent {
	/**
	 * The three Number fields accept any Number subclass; nothing in this class converts or
	 * compares them.
	 */
	Number operKey = null;
	Number stepKey = null;
	Number stepUpdtNo = null;
	String stepDrawingId = null;
	String drawingNo = null;
	String drawingChg = null;
	String itemId = null;
	String drawingTitle = null;
	String fileLocation = null;
	String sheet = null;
	String zone = null;
	/**
	 * Coordinates are stored as strings, so no parsing or range check happens here.
	 */
	String xCoord = null;
	String yCoord = null;
	String zCoord = null;
	String altId = null;

	public Drawing(
			Number operKey,
			Number stepKey,
			Number stepUpdtNo,
			String stepDrawingId,
			String drawingNo,
			String drawingChg,
			String itemId,
			String drawingTitle,
			String fileLocation,
			String sheet,
			String zone,
			String xCoord,
			String yCoord,
			String zCoord,
			String altId) {
		super();
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.stepDrawingId = stepDrawingId;
		this.drawingNo = drawingNo;
		this.drawingChg = drawingChg;
		this.itemId = itemId;
		this.drawingTitle = drawingTitle;
		this.fileLocation = fileLocation;
		this.sheet = sheet;
		this.zone = zone;
		this.xCoord = xCoord;
		this.yCoord = yCoord;
		this.zCoord = zCoord;
		this.altId = altId;
	}


	@Override
	public Object clone() {
		// make a shallow copy
		try {
			// Object.clone copies each field reference; with no list or map among the fields,
			// nothing further is copied.
			Drawing drawingClone = (Drawing) super.clone();
			return drawingClone;
		} catch (CloneNotSupportedException e) {
			// Reached only if the class stopped implementing Cloneable; wrapping it in
			// InternalError keeps clone free of a checked exception.
			throw new InternalError(e.toString());
		}

	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public String getDrawingChg() {
		return drawingChg;
	}

	public void setDrawingChg(String drawingChg) {
		this.drawingChg = drawingChg;
	}

	public String getDrawingNo() {
		return drawingNo;
	}

	public void setDrawingNo(String drawingNo) {
		this.drawingNo = drawingNo;
	}

	public String getDrawingTitle() {
		return drawingTitle;
	}

	public void setDrawingTitle(String drawingTitle) {
		this.drawingTitle = drawingTitle;
	}

	public String getFileLocation() {
		return fileLocation;
	}

	public void setFileLocation(String fileLocation) {
		this.fileLocation = fileLocation;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	@Override
	public Number getOperKey() {
		return operKey;
	}

	@Override
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public String getSheet() {
		return sheet;
	}

	public void setSheet(String sheet) {
		this.sheet = sheet;
	}

	public String getStepDrawingId() {
		return stepDrawingId;
	}

	public void setStepDrawingId(String stepDrawingId) {
		this.stepDrawingId = stepDrawingId;
	}

	public Number getStepKey() {
		return stepKey;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	public Number getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(Number stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}

	public String getXCoord() {
		return xCoord;
	}

	/**
	 * The coordinate setters name their parameter coord, which does not shadow the field, so they
	 * assign without this.
	 */
	public void setXCoord(String coord) {
		xCoord = coord;
	}

	public String getYCoord() {
		return yCoord;
	}

	public void setYCoord(String coord) {
		yCoord = coord;
	}

	public String getZCoord() {
		return zCoord;
	}

	public void setZCoord(String coord) {
		zCoord = coord;
	}

	public String getZone() {
		return zone;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

}
