/*
 * Draws the illustrations attached to one standard text, reusing the inherited IllustrationBlock
 * rendering and changing only where the illustration rows come from. The standard text object id
 * is stored beside the inherited illustration reference, and both are passed to the lookup.
 */
package com.alvotor.solumina.pdf.arch.block;

import com.alvotor.solumina.pdf.arch.core.AttachmentCounter;
import com.alvotor.solumina.pdf.arch.dao.IOrderArchivingDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

public class StdTextIllustrationBlock extends IllustrationBlock {

	private String stdTextObjectId;

	public StdTextIllustrationBlock(PDDocument document, PDPage page, float yPosition, 
			OrderDesc orderDesc, String refId, IOrderArchivingDao orderArchivngDao, String stdTextObjectId, 
			AttachmentCounter attachmentCounter) {
		super(document, page, yPosition, orderDesc, refId, orderArchivngDao, attachmentCounter);

		this.stdTextObjectId = stdTextObjectId;
	}

	/**
	 * Get the data for the standard text illustration
	 * 
	 * @return List of Maps
	 */
	@Override
	public List<Map<String, Object>> getIllustrationsList() {
		// The query is keyed by the standard text object id stored at construction together with
		// the inherited illustrationRefId, so only illustrations of that standard text are
		// returned.
		return orderArchivingDao.selectIllustrationsForStdText(stdTextObjectId, illustrationRefId);
	}

}
