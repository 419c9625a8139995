/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.alvotor.solumina.sfpl.application.impl;

public class ItemImpl {
}
