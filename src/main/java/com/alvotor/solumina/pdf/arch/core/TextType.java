package com.alvotor.solumina.pdf.arch.core;

/**
 * Text formatting type
 */
public enum TextType {
    HIGHLIGHT,
    UNDERLINE,
    SQUIGGLY,
    STRIKEOUT
}
