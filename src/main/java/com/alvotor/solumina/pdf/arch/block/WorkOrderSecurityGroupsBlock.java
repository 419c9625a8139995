/*
 * Renders a "Security Groups" table listing each security group attached to the work order.
 * generate queries the groups first and skips the table entirely when there are none. Otherwise
 * generateWorkOrderSecurityGroupsBlock writes a six-column bold header and calls
 * printWorkOrderSecurityGroups once per group, each call adding a row to the inherited table field
 * before the table is drawn. Description, type and issuing agency come from each group's
 * definition, while user and time come from the order's own group record.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.common.PDFUtils;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.pdf.arch.core.Row;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import com.alvotor.solumina.sfwid.domain.OrderDescSecGrp;

import java.io.IOException;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.font.PDFont;

public class WorkOrderSecurityGroupsBlock extends PDFDataBlock
{

	private OrderDesc orderDesc;
	PDFont defaultBoldFont;

	private IOrderArchivingDao orderArchivingDao = null;

	public WorkOrderSecurityGroupsBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc, IOrderArchivingDao orderArchivingDao) throws IOException
	{
		super(document, page, yPosition);
		defaultBoldFont = PDFUtils.loadFont(document, "ttf/helvetica-bold.ttf");
		this.orderDesc = orderDesc;
		this.orderArchivingDao = orderArchivingDao;
	}

	@Override
	public float generate()
	{
		boolean drawLines = false;

		float rowLabelHeight = 15f;
		float rowDataHeight = 10f;

		// Keyed on the order number, not the order id used by the lot, serial and history blocks.
		final List<OrderDescSecGrp> orderDescSecGrps = orderArchivingDao.selectWorkOrderSecurityGroupsDescription(orderDesc.getOrderNo());

		// No title or header is drawn for an order without groups, and yPosition is returned
		// unchanged.
		if (!orderDescSecGrps.isEmpty())
		{
			generateWorkOrderSecurityGroupsBlock(drawLines, rowLabelHeight, rowDataHeight, orderDescSecGrps);
		}

		return yPosition;
	}

	protected void generateWorkOrderSecurityGroupsBlock(boolean drawLines, float rowLabelHeight, float rowDataHeight, final List<OrderDescSecGrp> orderDescSecGrps)
	{
		try
		{

			// Six equals the header cells and data cells written per row.
			final float unitColumnWidth = getUnitColumnWidth(6);

			table = tableGenerator.createTable("Security Groups", document, page, yPosition, drawLines);
			Row row = table.createRow(rowLabelHeight);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Security Group"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Description"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Security Group Type"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Issuing Agency"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update User ID"), defaultBoldFont);
			createStyledCellForRow(row, unitColumnWidth, PDFUtils.getPdfLabel("Update Time"), defaultBoldFont);

			orderDescSecGrps.forEach(orderDescSecGrp -> printWorkOrderSecurityGroups(orderDescSecGrp, rowDataHeight, unitColumnWidth));
			drawTableAndSetPositionOnPage(table);
		}
		catch (Exception e)
		{
			// Any failure, checked or not, is rethrown as SoluminaException carrying only its
			// message.
			throw new SoluminaException(e.getMessage());
		}
	}

	protected void printWorkOrderSecurityGroups(OrderDescSecGrp orderDescSecGrp, float rowDataHeight, final float unitColumnWidth)
	{
		// The try block is needed because this runs inside a forEach lambda, which cannot pass on
		// checked exceptions.
		try
		{
			Row row = table.createRow(rowDataHeight);
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDescSecGrp.getId().getSecurityGroup(), ""));
			// Null or empty description, type and agency values print as empty cells through
			// defaultIfEmpty.
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDescSecGrp.getSecurityGroupDef().getSecurityGroupDesc(), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDescSecGrp.getSecurityGroupDef().getSecurityGroupType(), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDescSecGrp.getSecurityGroupDef().getIssuingAgency(), ""));
			createSimpleCellForRow(row, unitColumnWidth, StringUtils.defaultIfEmpty(orderDescSecGrp.getUpdtUserid(), ""));
			createSimpleCellForRow(row, unitColumnWidth, PDFUtils.getPdfDate(orderDescSecGrp.getTimeStamp()));
		}
		catch (Exception e)
		{
			throw new SoluminaException(e.getMessage());
		}
	}
}
