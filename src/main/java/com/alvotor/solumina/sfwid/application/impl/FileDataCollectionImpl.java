package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMultiMediaObject;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfwid.application.IFileDataCollection;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Files collected as data collection values, attached to notes or used as data collection
 * templates: each file is stored as a multimedia object (SFCORE_MM_OBJECT) and the object id is
 * what the callers keep (as the data collection value, the note's object id or the template
 * file id).
 * <p>
 * The callers pass the file name and its content (not a mime type): the object format is the
 * upper-cased extension of the file name, the object type the one configured for that extension
 * (OMNIDOCS when none is), as the inspection order data collection stores its files.
 * </p>
 */
public class FileDataCollectionImpl implements IFileDataCollection {

	private final Log logger = LogFactory.getLog(FileDataCollectionImpl.class);

	/** The object type used when no object type is configured for the file extension. */
	private static final String DEFAULT_OBJECT_TYPE = "OMNIDOCS";

	@Reference
	private IInspectionOrderDataCollectionDao inspectionOrderDataCollectionDao;

	@Reference
	private IMultiMediaObject multiMediaObject;

	/**
	 * Stores the file (arguments: file name, content) and returns the new object id.
	 */
	public String insertFileDataCollection(String fileName, byte[] fileData) {
		return storeFile(fileName, fileData, null, null);
	}

	/**
	 * Replaces the file of a data collection (arguments: the object id collected so far, the new
	 * file name, its content): the new file is stored, the old object removed, and the new object
	 * id returned.
	 */
	public String updateFileDataCollection(String objectId, String fileName, byte[] fileData) {
		// The new file is stored before the old object is removed, so a failed store leaves the
		// old file in place and the caller's id still valid.
		String newObjectId = storeFile(fileName, fileData, null, null);
		// The old object is removed only when an id was collected and it differs from the new one,
		// so the returned id never points to a deleted object.
		if (StringUtils.isNotEmpty(objectId) && !StringUtils.equals(objectId, newObjectId)) {
			multiMediaObject.deleteMultiMediaObject(objectId);
		}
		return newObjectId;
	}

	/**
	 * Removes the file collected (the argument is its object id). Nothing is done without one.
	 */
	public void deleteFileDataCollection(String objectId) {
		if (StringUtils.isEmpty(objectId)) {
			return;
		}
		multiMediaObject.deleteMultiMediaObject(objectId);
	}

	/**
	 * Stores a file attached to a note (arguments: file name, content, object type, user; the
	 * callers pass null for the last two: the type then follows the file extension and the user
	 * is the current one) and returns the new object id.
	 */
	public String insertAttachedFileInMMObject(String fileName, byte[] fileData, String objectType, String userId) {
		return storeFile(fileName, fileData, objectType, userId);
	}

	/**
	 * The template file id for a template file uploaded (arguments: the template file id used so
	 * far or null, the template file id of the standard data collection, the file name, its
	 * content). The uploaded file is stored and its id returned. When no content came with the
	 * file name, the template used so far (or else the standard one) is kept.
	 */
	public String getTemplateFileId(String oldTemplateFileId, String standardTemplateFileId, String fileName,
			byte[] fileData) {
		// Without a file name nothing was uploaded. The old template id wins, else the standard
		// one, which may itself be null.
		if (StringUtils.isEmpty(fileName)) {
			return StringUtils.isNotEmpty(oldTemplateFileId) ? oldTemplateFileId : standardTemplateFileId;
		}
		// A name without content counts as no upload, so an empty file never replaces the template
		// in use.
		if (fileData == null || fileData.length == 0) {
			logger.debug("Template file " + fileName + " came without content; the template used so far is kept.");
			return StringUtils.isNotEmpty(oldTemplateFileId) ? oldTemplateFileId : standardTemplateFileId;
		}
		return storeFile(fileName, fileData, null, null);
	}

	/**
	 * Stores the file as a multimedia object, see the class comment, and returns its object id.
	 */
	protected String storeFile(String fileName, byte[] fileData, String objectType, String userId) {
		String format = getFormat(fileName);
		if (StringUtils.isEmpty(objectType)) {
			// A format without a configured type surfaces as EmptyResultDataAccessException. It is
			// treated like an empty type, so DEFAULT_OBJECT_TYPE applies.
			try {
				objectType = inspectionOrderDataCollectionDao.selectObjectType(format);
			} catch (EmptyResultDataAccessException exception) {
				objectType = null;
			}
			if (StringUtils.isEmpty(objectType)) {
				objectType = DEFAULT_OBJECT_TYPE;
			}
		}
		// Callers pass null for the user, and the current user then owns the object.
		if (StringUtils.isEmpty(userId)) {
			userId = ContextUtil.getUsername();
		}
		// The object id comes from the sequence before the insert, so it exists even if the insert
		// fails.
		String objectId = inspectionOrderDataCollectionDao.selectNextSoluminaSequence();
		return inspectionOrderDataCollectionDao.insertFileDataCollection(userId, objectId, fileName, fileData, format,
				objectType);
	}

	/**
	 * The upper-cased extension of the file name; empty without one (or when the last period
	 * is in a folder name).
	 */
	protected String getFormat(String fileName) {
		// Examples: "report.pdf" gives "PDF"; "name." gives ""; a null name gives "" because
		// lastIndexOf returns -1.
		int indexOfLastPeriod = StringUtils.lastIndexOf(fileName, ".");
		if (indexOfLastPeriod == -1) {
			return "";
		}
		String format = StringUtils.substring(fileName, indexOfLastPeriod + 1);
		// "dir.v2/readme" gives "": the text after the last period holds a separator, so that
		// period belongs to a folder.
		if (format == null || format.indexOf('\\') != -1 || format.indexOf('/') != -1) {
			return "";
		}
		return StringUtils.upperCase(format);
	}

	/* ---------------------------------------------------------------- methods without a caller */

	public void deleteTemplateFileDataCollection(Number oprNo, Number seqNo, String partNo, String value) {
		throw new UnsupportedOperationException("IFileDataCollection.deleteTemplateFileDataCollection has no caller");
	}
}
