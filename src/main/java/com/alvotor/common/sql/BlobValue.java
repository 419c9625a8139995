package com.alvotor.common.sql;

import org.springframework.jdbc.core.support.SqlLobValue;
import org.springframework.jdbc.support.lob.LobHandler;

/**
 *
 * This class extends the SqlLobValue and keeps its byte content for a hex string representation
 */
public class BlobValue extends SqlLobValue {
    /**
     * Holds the same array passed to the superclass, so later changes to the caller's array show
     * up in toString.
     */
    private byte[] content;

    public BlobValue(byte[] content) {
        super(content);
        this.content = content;
    }

    public BlobValue(byte[] content, LobHandler lobHandler) {
        super(content, lobHandler);
        this.content = content;
    }

    private static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    /**
     * Return a hex String representation of this objects content
     */
    public String toString() {
        // Two hex digits per byte; an empty array gives an empty string, a null content throws
        // here.
        char[] chars = new char[2 * content.length];
        for (int i = 0; i < content.length; i++) {
            // Masking with 0xF0 before the shift stops sign extension, so byte -1 (0xFF) gives
            // "ff", not an out-of-range index.
            chars[2 * i] = HEX_CHARS[(content[i] & 0xF0) >>> 4];
            chars[2 * i + 1] = HEX_CHARS[content[i] & 0x0F];
        }

        return new String(chars);
    }
}
