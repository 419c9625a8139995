/*
 * Supplies the illustration list for one order to the inherited illustration rendering. It queries
 * the DAO with the order id and the illustration reference id.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

/**
 * Class to render available order illustrations
 *
 */
public class OrderIllustrationBlock extends IllustrationBlock {
	private String orderId;

	public OrderIllustrationBlock(PDDocument document, PDPage page, float yPosition, OrderDesc orderDesc, String illustrationRefId, IOrderArchivingDao orderArchivingDao, AttachmentCounter attachmentCounter) {
		super(document, page, yPosition, orderDesc, illustrationRefId, orderArchivingDao, attachmentCounter);
		// The order id is read once at construction and reused for each lookup.
		orderId = orderDesc.getOrderId();

	}

	@Override
	public List<Map<String, Object>> getIllustrationsList() {
		// Each call runs a fresh DAO query; results are not cached here.
		return orderArchivingDao.selectIllustrationsForOrder(orderId, illustrationRefId);

	}

}
