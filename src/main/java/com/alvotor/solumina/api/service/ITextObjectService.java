/*
 * Reads a text block by object id and language code, surfacing SQL, I/O and decoder failures as
 * checked exceptions.
 */
package com.alvotor.solumina.api.service;

import java.io.IOException;
import java.sql.SQLException;

import org.apache.commons.codec.DecoderException;

public interface ITextObjectService {
    public String getTextBlock(String objectId, String languageCode) throws SQLException, IOException, DecoderException;
}
