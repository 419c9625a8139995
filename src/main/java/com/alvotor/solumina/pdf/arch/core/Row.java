package com.alvotor.solumina.pdf.arch.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a PDF table: cells laid left to right, each taking a percentage of the table width.
 * The height given at creation is the least height of the row; a row grows when a cell needs more
 * room for its content.
 */
public class Row {
	private final Table<?> table;
	private final List<Cell> cells = new ArrayList<Cell>();
	/**
	 * Least height only; getHeight() may return more when a cell's content is taller.
	 */
	private float height;

	/**
	 * Package-private, so rows are made through Table.createRow and the table lists every row it
	 * draws.
	 */
	Row(Table<?> table, float height) {
		this.table = table;
		this.height = height;
	}

	/**
	 * Adds a cell whose text is cut at the character where a line is full.
	 *
	 * @param width percentage of the table width
	 * @param content a String (or any object, drawn as its text), an image, a form field or one
	 *            of the controls of this package
	 */
	public Cell createCell(float width, Object content) {
		return createCell(width, content, false);
	}

	/**
	 * Adds a cell; with wordWrap set, long text breaks between words instead of inside them.
	 */
	public Cell createCell(float width, Object content, boolean wordWrap) {
		Cell cell = new Cell(this, width, content, wordWrap);
		// Cells are drawn in the order they are added, each starting where the previous one ended.
		cells.add(cell);
		return cell;
	}

	/**
	 * The height the row takes when drawn: the least height or the tallest cell content, whichever
	 * is larger.
	 */
	public float getHeight() {
		float rowHeight = height;
		for (Cell cell : cells) {
			rowHeight = Math.max(rowHeight, cell.getContentHeight());
		}
		return rowHeight;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	/**
	 * The least height given to the row, which is the height of its first line of content.
	 */
	float getLineHeight() {
		return height;
	}

	List<Cell> getCells() {
		return cells;
	}

	Table<?> getTable() {
		return table;
	}
}
