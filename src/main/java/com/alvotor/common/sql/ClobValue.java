package com.alvotor.common.sql;

import org.springframework.jdbc.core.support.SqlLobValue;
import org.springframework.jdbc.support.lob.LobHandler;

/**
 *
 * This class extends the SqlLobValue and keeps its string content for toString
 */
public class ClobValue extends SqlLobValue {
    /**
     * Kept only so toString can show the text; null content makes toString return null.
     */
    private String content;

    public ClobValue(String content) {
        super(content);
        this.content = content;
    }

    public ClobValue(String content, LobHandler lobHandler) {
        super(content, lobHandler);
        this.content = content;
    }

    public String toString() {
        return this.content;
    }
}
