/*
 * Declares part deletion by item id and two insertPart overloads; the three-argument overload
 * differs only by an extra String named dummy.
 */
package com.alvotor.solumina.sfsqa.application;

/**
 * IFamily. Family Interface.
 */

public interface IFamily {

    public void deletePart(final String itemId);

    public void insertPart(final String familyCode, final String itemId, final String dummy);

    public void insertPart(final String familyCode, final String itemId);

}
