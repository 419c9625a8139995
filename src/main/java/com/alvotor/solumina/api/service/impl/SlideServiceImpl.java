/*
 * Turns multimedia records from ISlideDao into illustration responses and serves their bytes.
 * getIllustrationResponseModel combines the object's fields with the list built by getSlideURLs. A
 * slide, or an object with no reference, expands through getActualMediaObjects into related media
 * objects, and each one becomes an ordered map of url, mime type, file name and unique key. Media
 * links take the form /media/<objectId>, unless a web-browser object holds a valid URL, and
 * getMedia resolves such a path back to the stored blob, inflating zlib data where present. One
 * fixed table in getMimeTypeFormat supplies MIME types for both paths.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.ISlideDao;
import com.alvotor.solumina.api.model.IllustrationResponseModel;
import com.alvotor.solumina.api.service.ISlideService;
import com.alvotor.solumina.sfcore.domain.MmHtref;
import com.alvotor.solumina.sfcore.domain.MmObject;
import com.mchange.v1.util.SimpleMapEntry;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.validator.UrlValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(transactionManager = "transactionManager")
public class SlideServiceImpl implements ISlideService {

	private static final Logger logger = LoggerFactory.getLogger(SlideServiceImpl.class);

	@Autowired
	private ISlideDao slideDao;

	/**
	 * Key for each entry's identifier, used in the internal maps from addMediaObject and in every
	 * file map that getSlideURLs returns.
	 */
	private static String uniqueKey = "uniqueKey";
	/**
	 * Key under which addMediaObject stores the MmObject that getSlideURLs later casts back.
	 */
	private static String multimediaObject = "mmObject";

	/**
	 * Returns null when the DAO finds no object for the ID.
	 */
	@Override
	@Transactional(transactionManager = "transactionManager", readOnly = true)
	public IllustrationResponseModel getIllustrationReponseModel(final String objectId) {
		MmObject mediaObject = slideDao.getMediaObjectByObjectId(objectId);

		return null != mediaObject ? getIllustrationResponseModel(mediaObject) : null;
	}

	@Override
	@Transactional(transactionManager = "transactionManager", readOnly = true)
	public IllustrationResponseModel getIllustrationResponseModel(final MmObject mediaObject) {

		// Any exception, including the IOException or SQLException declared by getSlideURLs, is
		// logged and gives a null result instead of propagating.
		try {
			// Builds the media URLs of the illustration together with its descriptive fields
			List<LinkedHashMap<String, String>> urlsWithFormat = getSlideURLs(mediaObject);

			Map<String, Object> illustrationMap = new HashMap<String, Object>();

			illustrationMap.put("OBJECT_TAG", mediaObject.getObjectTag());
			illustrationMap.put("OBJECT_REV", mediaObject.getObjectRev());
			illustrationMap.put("STATUS", mediaObject.getStatus());
			illustrationMap.put("OBJECT_ID", mediaObject.getObjectId());
			illustrationMap.put("BINARY_DATA_URL", urlsWithFormat);
			// For object ID A7 this gives /media/A7_THUMBNAIL, and getMedia strips the suffix back
			// off to serve the thumbnail blob.
			illustrationMap.put("THUMBNAIL_URL", new StringBuilder("/media/").append(mediaObject.getObjectId()).append("_THUMBNAIL").toString());
			return IllustrationResponseModel.fromIllustrationMap(illustrationMap);
		}
		catch (Exception e) {
			logger.error("ILLUSTRATION_EXCEPTION:", e);
		}
		return null;
	}

	/**
	 * @return file maps of the media objects, empty if no media objects are available
	 * @throws SQLException
	 * @throws IOException
	 */
	@Override
	public List<LinkedHashMap<String, String>> getSlideURLs(final MmObject mmObject) throws IOException, SQLException {

		List<LinkedHashMap<String, String>> fileNameMapList = new ArrayList<LinkedHashMap<String, String>>();

		// Slides and objects without their own reference expand into related media objects, each
		// keyed by the value getActualMediaObjects chose. Any other object becomes a single entry
		// keyed by its own object ID.
		if (mmObject.getObjectTypeDef().getObjectType().equalsIgnoreCase("SLIDE") || StringUtils.isEmpty(mmObject.getObjectReference())) {

			List<Map<String, Object>> mediaObjects = getActualMediaObjects(mmObject.getObjectId());
			if (!CollectionUtils.isEmpty(mediaObjects)) {
				for (Map<String, Object> eachMediaObject : mediaObjects) {
					prepareFileMap((MmObject) eachMediaObject.get(multimediaObject), fileNameMapList, (String) eachMediaObject.get(uniqueKey));
				}
			}
		}
		else {
			prepareFileMap(mmObject, fileNameMapList, mmObject.getObjectId());
		}

		return fileNameMapList;
	}

	/**
	 * Appends one map whose keys are inserted in the order url, mimeType, fileName, uniqueKey. The
	 * url is the stored reference only for a web-browser object that passes validUrl; otherwise it
	 * is the local /media/ path.
	 */
	private void prepareFileMap(final MmObject mmObject, final List<LinkedHashMap<String, String>> fileNameMapList, final String uniqueValue) {
		LinkedHashMap<String, String> fileNameMap = new LinkedHashMap<String, String>();

		if (mmObject.getObjectTypeDef().getObjectType().equalsIgnoreCase("WEBBROWSER") && validUrl(mmObject.getObjectReference())) {
			fileNameMap.put("url", mmObject.getObjectReference());
		}
		else {
			fileNameMap.put("url", new StringBuilder("/media/").append(mmObject.getObjectId()).toString());
		}

		fileNameMap.put("mimeType", getDocumentMimeType(mmObject));

		// Each entry costs one extra DAO lookup for its FILE_NAME value.
		fileNameMap.put("fileName", slideDao.selectFileName(mmObject.getObjectId()).get("FILE_NAME"));

		fileNameMap.put(uniqueKey, uniqueValue);

		fileNameMapList.add(fileNameMap);
	}

	private boolean validUrl(final String objectReference) {
		UrlValidator urlValidator = new UrlValidator();

		return urlValidator.isValid(objectReference) || StringUtils.upperCase(objectReference).startsWith("WWW.");
	}

	/**
	 * Chooses the MIME type in a fixed order: a valid web-browser URL, then the object's format,
	 * then its reference's extension, then its object type. A later step runs only while the
	 * earlier ones found no table entry. Example: format TIFF has no entry, so reference scan.png
	 * gives PNG and image/png.
	 */
	private String getDocumentMimeType(final MmObject object) {
		String format = null;

		if (object.getObjectTypeDef().getObjectType().equalsIgnoreCase("WEBBROWSER") && validUrl(object.getObjectReference())) {
			return getMimeTypeFormat("WEBBROWSER");
		}

		if (!StringUtils.isEmpty(object.getFormat())) {
			format = getMimeTypeFormat(object.getFormat());
		}

		if (null == format && !StringUtils.isEmpty(object.getObjectReference())) {
			format = getMimeTypeFormat(this.getDocumentExtension(object.getObjectReference()));
		}

		if (null == format) {
			format = getMimeTypeFormat(object.getObjectTypeDef().getObjectType());
		}

		return format;
	}

	/**
	 * Returns the text after the last dot. It returns an empty string when there is no dot or the
	 * only dot comes first, so report.v2.pdf gives pdf and .hidden gives an empty string.
	 */
	private String getDocumentExtension(final String fileName) {
		String extension = "";
		final int index = fileName.lastIndexOf(".");
		if (index > 0) {
			extension = fileName.substring(index + 1, fileName.length());
		}
		return extension;
	}

	private static String getMimeTypeFormat(final String format) {
		if (StringUtils.isEmpty(format)) {
			return "image/*";
		}

		switch ((format.toUpperCase())) {
			case "JPG":
			case "JPEG":
			case "JFIF":
				return "image/jpeg";
			case "PNG":
				return "image/png";
			case "BMP":
				return "image/bmp";
			case "IMAGE":
			case "PAGEIMAGE":
				return "image/*";
			case "WAV":
			case "WAVE":
				return "audio/wav";
			case "MP3":
				return "audio/mpeg";
			case "OGA":
				return "audio/ogg";
			case "OGV":
			case "OGG":
				return "video/ogg";
			case "MP4":
				return "video/mp4";
			case "WEBM":
				return "video/webm";
			case "SVG":
				return "image/svg+xml";
			case "TXT":
				return "text/plain";
			case "PDF":
				return "application/pdf";
			case "DOCX":
				return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
			case "OMNIDOCS":
				return "all/*";
			case "WEBBROWSER":
				return "webbrowser/*";
			default:
				return null;
		}
	}

	/**
	 * JDBC blob positions start at 1. The blob is freed after reading, so it cannot be read again.
	 */
	private byte[] convertBlobToByteArray(final Blob blob) throws SQLException {

		final int blobLength = (int) blob.length();
		final byte[] blobAsBytes = blob.getBytes(1, blobLength);

		// release the blob and free up memory.
		blob.free();
		return blobAsBytes;
	}

	/**
	 * Inflates the bytes in 4 KB chunks. Input without a valid zlib stream, such as a plain image,
	 * raises DataFormatException and is returned unchanged. Any other failure is logged and
	 * returns the bytes inflated so far.
	 */
	public byte[] decompressByteArray(final byte[] bytes) {
		byte[] output = bytes;
		ByteArrayOutputStream baos = null;
		Inflater iflr = new Inflater();
		iflr.setInput(bytes);
		baos = new ByteArrayOutputStream();
		byte[] tmp = new byte[4 * 1024];
		try {
			// A truncated stream that needs more input returns 0 without finishing; it is taken as
			// data that is not compressed.
			while (!iflr.finished()) {
				final int size = iflr.inflate(tmp);
				if (size == 0 && (iflr.needsInput() || iflr.needsDictionary())) {
					throw new DataFormatException("incomplete compressed data");
				}
				baos.write(tmp, 0, size);
			}
			output = baos.toByteArray();
		}
		catch (DataFormatException e) {
			/*
			 * At times illustration doesn't have compressed illustrations. So assuming that Data format type exception would be thrown if decompression
			 * need not be done.
			 */
			output = bytes;
		}
		catch (Exception ex) {
			logger.error("ILLUSTRATION_DECOMPRESS_EXCEPTION:", ex);
			output = baos.toByteArray();
		}
		finally {

			try {
				if (baos != null) baos.close();
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		return output;
	}

	/**
	 * Null or empty paths give null. The cut is made at the first occurrence of the suffix, so
	 * A7_THUMBNAIL_THUMBNAIL also becomes A7.
	 */
	@Override
	public Map.Entry<String, byte[]> getMedia(String path) {
		if (!StringUtils.isEmpty(path)) {
			boolean isThumbnail = false;
			if (path.endsWith("_THUMBNAIL")) {
				isThumbnail = true;
				path = path.substring(0, path.indexOf("_THUMBNAIL"));
			}
			return getMediaBytes(path, isThumbnail);
		}
		return null;
	}

	/**
	 * Returns Map.Entry<String, byte[]> mime type and byte array for given object id and bolean which indicate whethere requested media item is
	 * thumbnail or normal (Image, video etc)
	 */
	private Map.Entry<String, byte[]> getMediaBytes(final String binaryDataUri, final boolean isThumbnail) {
		SimpleMapEntry entry = null;
		String format = null;
		byte[] data = null;
		MmObject mediaObject = null;

		try {
			mediaObject = slideDao.getMediaObjectByObjectId(binaryDataUri);

			// Thumbnails are returned as stored, with a null MIME type and no decompression.
			if (isThumbnail) {
				data = convertBlobToByteArray(mediaObject.getThumbnail());
			}
			else if (mediaObject.getObjectTypeDef().getObjectType().equalsIgnoreCase("WEBBROWSER")) {
				// The payload is the reference text in the platform default charset, whether or
				// not it is a valid URL, and it is never decompressed.
				format = getMimeTypeFormat("WEBBROWSER");
				data = mediaObject.getObjectReference().getBytes();
			}
			else {
				// With no reference, the image blob is used when it has any bytes, and the binary
				// data blob otherwise.
				if (StringUtils.isEmpty(mediaObject.getObjectReference())) {
					// either self or image
					data = convertBlobToByteArray(mediaObject.getImage() != null && mediaObject.getImage().length() > 0 ? mediaObject.getImage() : mediaObject.getBinaryData());
				}
				else {
					// everything other than above
					data = this.convertBlobToByteArray(mediaObject.getBinaryData());
				}

				format = getDocumentMimeType(mediaObject);

				// Only this branch inflates; bytes that were never compressed come back unchanged.
				if (data != null) {
					data = decompressByteArray(data);
				}
			}
			entry = new SimpleMapEntry(format, data);
		}
		catch (SQLException se) {
			// Only SQLException is caught, and the entry then stays null.
			logger.error("ILLUSTRATION MEDIA FETCH EXCEPTION:", se);
		}
		return entry;
	}

	/**
	 * Never returns null, because an empty or null DAO result becomes a new empty list.
	 */
	private List<MmObject> getMediaObjectsByObjectTag(final String parentObjectId, final String[] format) {

		List<MmObject> objectList = slideDao.selectMmObjectsByOjectTag(parentObjectId, format);
		if (!CollectionUtils.isEmpty(objectList)) {
			return objectList;
		}
		return new ArrayList<MmObject>();
	}

	/**
	 * With no references, this takes the parent's tagged objects in the five listed formats, or
	 * else the parent itself, each keyed by its own ID. Otherwise each reference contributes only
	 * its first matching object, keyed as objectId.refId, for example P1.3, and references with no
	 * match are skipped.
	 */
	private List<Map<String, Object>> getActualMediaObjects(final String parentObjectId) {
		List<MmHtref> mediaReferences = slideDao.getMediaReferenceObject(parentObjectId);
		List<Map<String, Object>> mediaObjects = new ArrayList<Map<String, Object>>();
		List<MmObject> mmObjectList = new ArrayList<MmObject>();

		if (CollectionUtils.isEmpty(mediaReferences)) {
			// when media references are not available, get all the media object for all format and object tag
			mmObjectList = getMediaObjectsByObjectTag(parentObjectId, new String[]{"PAGEIMAGE", "IMAGE", "VIDEO", "OMNIDOCS", "WEBBROWSER"});

			if (CollectionUtils.isEmpty(mmObjectList)) {
				final MmObject object = slideDao.getMediaObjectByObjectId(parentObjectId);
				if (object != null) {
					mmObjectList = new ArrayList<MmObject>();
					mmObjectList.add(object);
				}
			}

			for (MmObject mmObject : mmObjectList) {
				this.addMediaObject(mediaObjects, mmObject, mmObject.getObjectId());
			}
		}
		else {
			/*
			 * iterate through media reference to build media objects using information from media references
			 */

			for (MmHtref mediaReference : mediaReferences) {

				mmObjectList = getMediaObjectsByObjectTag(mediaReference.getEmbeddedObjectId(), new String[]{mediaReference.getObjectTypeDef().getObjectType()});

				if (!CollectionUtils.isEmpty(mmObjectList)) {
					addMediaObject(mediaObjects, mmObjectList.get(0), mediaReference.getId().getObjectId() + "." + mediaReference.getId().getRefId());
				}
			}
		}

		return mediaObjects;
	}

	/**
	 * Builds the two-key map shape that getSlideURLs reads back.
	 */
	private void addMediaObject(final List<Map<String, Object>> mediaObjects, final MmObject mmObject, final String uniqueValue) {
		Map<String, Object> mediaObject = new HashMap<String, Object>();
		mediaObject.put(uniqueKey, uniqueValue);
		mediaObject.put(multimediaObject, mmObject);
		mediaObjects.add(mediaObject);
	}

}
