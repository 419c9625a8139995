package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.BinaryParameter;
import com.alvotor.solumina.sffnd.application.IMessage;
import com.alvotor.solumina.sffnd.dao.ILanguageDao;
import com.alvotor.solumina.sffnd.dao.IMessageDao;
import com.alvotor.web.servlet.solumina.ByteArrayParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVPrinter;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Translation of the messages and captions (SFCORE_MESSAGES, captions have the type SFLABEL) into
 * the languages of SFFND_LANGUAGE: exports the texts of a source language beside their
 * translations in a target language as a CSV file, imports such a file back, and stores the
 * translations of each language as a compiled gettext catalog (SFFND_LANGUAGE_DATA).
 */
public class MessageImpl implements IMessage {
	/** logger for this class. */
	private Log logger = LogFactory.getLog(MessageImpl.class);

	/** the type of the messages that are captions. */
	private static final String CAPTION_TYPE = "SFLABEL";

	/** the message dao implementation currently used. */
	private IMessageDao messageDao = null;

	/** the language dao implementation currently used. */
	private ILanguageDao languageDao = null;

	/**
	 * The messages and captions of the source language as CSV in UTF-8, one line each after a
	 * header: MSG_ID, STYPE, the source text and the target text.
	 * 
	 * @param targetLanguageCode the language the texts are translated into
	 * @param sourceLanguageCode the language the texts are translated from
	 * @param onlyUnsyncedFlag "Y" for only the texts without a translation, "N" for all
	 */
	public BinaryParameter exportMessagesToCsvFile(String targetLanguageCode, String sourceLanguageCode, String onlyUnsyncedFlag) {
		StringBuilder csv = new StringBuilder();
		try (CSVPrinter printer = new CSVPrinter(csv, CSVFormat.DEFAULT)) {
			printer.printRecord("MSG_ID", "STYPE", sourceLanguageCode, targetLanguageCode);
			for (Map<String, Object> row : selectSourceAndTarget(sourceLanguageCode, targetLanguageCode, onlyUnsyncedFlag)) {
				printer.printRecord(row.get("MSG_ID"), row.get("STYPE"), row.get("MSG_TEXT"), row.get("TARGET_MSG_TEXT"));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		ByteArrayParameter file = new ByteArrayParameter(csv.toString().getBytes(StandardCharsets.UTF_8));
		file.setCharset(StandardCharsets.UTF_8.name());
		file.setName(sourceLanguageCode + "-" + targetLanguageCode + ".csv");
		return file;
	}

	/**
	 * Stores the target texts of a file made by {@link #exportMessagesToCsvFile} as the
	 * translations into the target language. Lines without a target text, and lines whose MSG_ID
	 * the source language does not hold (or held by an earlier line), are skipped; so is the
	 * header.
	 * 
	 * @param targetLanguageCode the language the texts were translated into
	 * @param sourceLanguageCode the language the texts were translated from
	 * @param data the CSV file in UTF-8
	 */
	public void importMessagesFromCsvFile(String targetLanguageCode, String sourceLanguageCode, byte[] data) {
		Map<String, Map<String, Object>> sources = new HashMap<String, Map<String, Object>>();
		for (Map<String, Object> row : selectSourceAndTarget(sourceLanguageCode, targetLanguageCode, "N")) {
			sources.put((String) row.get("MSG_ID"), row);
		}
		try (CSVParser lines = CSVParser.parse(new String(data, StandardCharsets.UTF_8), CSVFormat.DEFAULT)) {
			for (CSVRecord line : lines) {
				Map<String, Object> source = sources.remove(line.get(0));
				String text = line.size() > 3 ? line.get(3) : null;
				if (source == null || StringUtils.isEmpty(text)) {
					logger.debug("Translation into " + targetLanguageCode + " skipped: " + line);
					continue;
				}
				// a caption keeps its English text beside the translation, a message is the translation
				String type = (String) source.get("STYPE");
				String messageText = CAPTION_TYPE.equals(type) ? (String) source.get("ENG_MSG_TEXT") : text;
				String captionText = CAPTION_TYPE.equals(type) ? text : null;
				if (((Number) source.get("TARGET_COUNT_DETAIL")).intValue() > 0) {
					messageDao.updateTranslatedTextOnCommit(line.get(0), targetLanguageCode, messageText, captionText);
				} else {
					messageDao.insertTranslatedMessage(line.get(0), targetLanguageCode, messageText, captionText, type, true);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Stores for each language of SFFND_LANGUAGE a gettext catalog (MO file) of its translations
	 * of the texts of the declared language.
	 */
	public void updateLanguageData() {
		String declaredLanguageCode = languageDao.selectDeclaredLanguageCode();
		for (String languageCode : languageDao.selectSupportedLanguageCodes()) {
			TreeMap<String, String> catalog = new TreeMap<String, String>();
			catalog.put("", "Content-Type: text/plain; charset=UTF-8\n");
			for (Map<String, Object> row : selectSourceAndTarget(declaredLanguageCode, languageCode, "N")) {
				if (StringUtils.isNotEmpty((String) row.get("TARGET_MSG_TEXT"))) {
					catalog.put((String) row.get("MSG_TEXT"), (String) row.get("TARGET_MSG_TEXT"));
				}
			}
			languageDao.storeMOData(languageCode, toMoFile(catalog));
		}
	}

	/**
	 * The messages and then the captions of the source language with their target texts.
	 */
	private List<Map<String, Object>> selectSourceAndTarget(String sourceLanguageCode, String targetLanguageCode, String onlyUnsyncedFlag) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>(
				messageDao.selectSourceAndTargetMessages(sourceLanguageCode, targetLanguageCode, onlyUnsyncedFlag));
		rows.addAll(messageDao.selectSourceAndTargetCaptions(sourceLanguageCode, targetLanguageCode, onlyUnsyncedFlag));
		return rows;
	}

	/**
	 * The catalog in the GNU MO format (little endian, no hash table): the header, the length and
	 * offset of each original and then of each translation, then the strings, each ended by NUL.
	 * The originals are sorted, as the format requires.
	 */
	private static byte[] toMoFile(TreeMap<String, String> catalog) {
		int count = catalog.size();
		ByteBuffer table = ByteBuffer.allocate(28 + 16 * count).order(ByteOrder.LITTLE_ENDIAN);
		table.putInt(0x950412de).putInt(0).putInt(count).putInt(28).putInt(28 + 8 * count).putInt(0).putInt(28 + 16 * count);
		ByteArrayOutputStream strings = new ByteArrayOutputStream();
		for (Collection<String> texts : List.<Collection<String>>of(catalog.keySet(), catalog.values())) {
			for (String text : texts) {
				byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
				table.putInt(bytes.length).putInt(28 + 16 * count + strings.size());
				strings.writeBytes(bytes);
				strings.write(0);
			}
		}
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		file.writeBytes(table.array());
		file.writeBytes(strings.toByteArray());
		return file.toByteArray();
	}

	public String getMessageIdText(String aObjectType, String[] parameters) {
		throw new UnsupportedOperationException("IMessage.getMessageIdText has no caller");
	}

	public void importMessagesFromFile(String a_user_id, String a_character_set, String a_mime_type, byte[] a_data, String a_file_name) {
		throw new UnsupportedOperationException("IMessage.importMessagesFromFile has no caller");
	}

	public void importMessagesFromPOFile(String a_character_set, String a_locale_lang_code, String a_file_name) {
		throw new UnsupportedOperationException("IMessage.importMessagesFromPOFile has no caller");
	}

	public String languageCodeSelect(String locale) {
		throw new UnsupportedOperationException("IMessage.languageCodeSelect has no caller");
	}

	@SuppressWarnings("rawtypes")
	public List exportMessagestoCSV(String aTableName, String aCharacterSet, String aLongDescOverride) {
		throw new UnsupportedOperationException("IMessage.exportMessagestoCSV has no caller");
	}

	public void exportMessages(String aLanguageCode, String a_messageTable, String a_captionTable) {
		throw new UnsupportedOperationException("IMessage.exportMessages has no caller");
	}

	public Map<String, String[]> exportMessagesToMap(String aLanguageCode, String locale) {
		throw new UnsupportedOperationException("IMessage.exportMessagesToMap has no caller");
	}

	public Map<String, String[]> exportMessagesToMap(String aLanguageCode, String a_messageTable, String locale) {
		throw new UnsupportedOperationException("IMessage.exportMessagesToMap has no caller");
	}

	public Map<String, String[]> exportCaptionsToMap(String aLanguageCode, String locale) {
		throw new UnsupportedOperationException("IMessage.exportCaptionsToMap has no caller");
	}

	public Map<String, String[]> exportCaptionsToMap(String aLanguageCode, String a_captionTable, String locale) {
		throw new UnsupportedOperationException("IMessage.exportCaptionsToMap has no caller");
	}

	public void setMessageDao(IMessageDao messageDao) {
		this.messageDao = messageDao;
	}

	public void setLanguageDao(ILanguageDao languageDao) {
		this.languageDao = languageDao;
	}
}
