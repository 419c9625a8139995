/*
 * Builds the "Engineering Changes" table of an order's PDF. `generate` asks the change request DAO
 * for changes linked to the order id. If any come back, it draws one bold header row of eight
 * equal-width columns and then one data row per change. The new yPosition is returned. Any failure
 * while drawing is rethrown as SoluminaException carrying only its message.
 */
package com.alvotor.solumina.pdf.arch.block;

import static com.alvotor.common.PDFUtils.getPdfDate;
import static com.alvotor.common.PDFUtils.getPdfLabel;
import static com.alvotor.common.PDFUtils.loadFont;
import static org.apache.commons.lang.StringUtils.defaultIfEmpty;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class EngineeringChangesBlock extends PDFDataBlock
{
	private OrderDesc orderDesc;
	/**
	 * Loaded once in the constructor and reused for every header cell.
	 */
	PDFont defaultBoldFont;
	
	@Reference
	private IChangeRequestDao changeRequestDao = null;

	public EngineeringChangesBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc, IChangeRequestDao changeRequestDao) throws IOException
	{
		super(document, page, yPosition);
		defaultBoldFont = loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc = orderDesc;
		this.changeRequestDao = changeRequestDao;
	}

	@Override
	public float generate()
	{
		// The table is drawn without grid lines. Header rows are 15 high and data rows 10.
		boolean drawLines = false;
		float rowLabelHeight = 15f;
		float rowDataHeight = 10f;
		generateEngineeringChangesBlock(drawLines, rowLabelHeight, rowDataHeight);
		return yPosition;
	}
	
	protected void generateEngineeringChangesBlock(boolean drawLines, float rowLabelHeight, float rowDataHeight)
	{
		// The order id is the only filter given. Every other criterion is passed as null.
		List<Map<String, Object>> changesAssociatedList = changeRequestDao.selectChangesAssociated(null,
				null, null, null, null, null, null, null, null, null, null, null, orderDesc.getOrderId(), null);
		
		// A null or empty result draws nothing and leaves yPosition unchanged.
		if(CollectionUtils.isNotEmpty(changesAssociatedList)){
			drawEngineeringChangesBlock(drawLines, rowLabelHeight, rowDataHeight, changesAssociatedList);
		}
	}
	
	protected void drawEngineeringChangesBlock(boolean drawLines, float rowLabelHeight, float rowDataHeight, List<Map<String, Object>> changesAssociatedList){
		try
		{
			// Eight units for eight columns, so each column gets exactly one unit.
			float unitColumnWidth = getUnitColumnWidth(8.0f);
			// The table starts at the current yPosition. The row methods below append to this
			// field, so it must exist before printEngineeringChangesBlock runs.
			table = tableGenerator.createTable("Engineering Changes", document, page, yPosition, drawLines);
			Row row = table.createRow(rowLabelHeight);
			createStyledCellForRow(row, unitColumnWidth, getPdfLabel("Change Type"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, getPdfLabel("Change No"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, getPdfLabel("Affected Type"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, getPdfLabel("Affected Info"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, getPdfLabel("Effectivity From"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, getPdfLabel("Effectivity Thru"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, getPdfLabel("Effectivity From Date"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, getPdfLabel("Effectivity Thru Date"), defaultBoldFont);
			
			// Rows keep the DAO's list order.
			changesAssociatedList.forEach(changesAssociatedInfo->printEngineeringChangesBlock(changesAssociatedInfo, rowDataHeight, unitColumnWidth));
			drawTableAndSetPositionOnPage(table);
		}
		catch(Exception e)
		{
			// A SoluminaException thrown by a row is caught here too and wrapped again with the
			// same message.
			throw new SoluminaException(e.getMessage());
		}	
		
	}
	
	protected void printEngineeringChangesBlock(Map<String, Object> changesAssociatedInfo, float rowDataHeight, float unitColumnWidth){
		try
		{
			Row row = table.createRow(rowDataHeight);
			
			createSimpleCellForRow(row, unitColumnWidth, defaultIfEmpty((String)changesAssociatedInfo.get("CHANGE_TYPE"), ""));
			createSimpleCellForRow(row, unitColumnWidth, defaultIfEmpty((String)changesAssociatedInfo.get("CHANGE_NO"), ""));
			createSimpleCellForRow(row, unitColumnWidth, defaultIfEmpty((String)changesAssociatedInfo.get("AFFECTED_OBJECT_TYPE"), ""));
			createSimpleCellForRow(row, unitColumnWidth, defaultIfEmpty((String)changesAssociatedInfo.get("AFFECTED_OBJECT_INFO"), ""));
			createSimpleCellForRow(row, unitColumnWidth, defaultIfEmpty((String)changesAssociatedInfo.get("EFF_FROM"), ""));
			createSimpleCellForRow(row, unitColumnWidth, defaultIfEmpty((String)changesAssociatedInfo.get("EFF_THRU"), ""));
			// Missing effectivity dates leave the cell empty instead of being passed to
			// getPdfDate.
			createSimpleCellForRow(row, unitColumnWidth, (Date)changesAssociatedInfo.get("EFF_FROM_DATE") == null ? "" :  getPdfDate((Date)changesAssociatedInfo.get("EFF_FROM_DATE")));
			createSimpleCellForRow(row, unitColumnWidth, (Date)changesAssociatedInfo.get("EFF_THRU_DATE") == null ? ""  : getPdfDate((Date)changesAssociatedInfo.get("EFF_THRU_DATE")));
		}
		catch(Exception e)
		{
			// Wrapping here is needed because the forEach lambda cannot throw the checked
			// IOException that cell creation may raise.
			throw new SoluminaException(e.getMessage());
		}	
	}

}
