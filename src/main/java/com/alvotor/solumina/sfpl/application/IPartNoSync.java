/*
 * Declares one void call taking an action plus old and new part values.
 */
package com.alvotor.solumina.sfpl.application;

public interface IPartNoSync {
    void partNoSync(String action, String oldPartNumber, String newPartNumber, String newPartTitle);

}
