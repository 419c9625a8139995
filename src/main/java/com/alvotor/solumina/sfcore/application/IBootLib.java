package com.alvotor.solumina.sfcore.application;

/**
 * Key/value boot settings stored by boot ID and type.
 */
public interface IBootLib {

    public String selectBootId(String bootId);

    // return value: row count affected
    public int deleteBootId(String bootId);

    public void insertBootId(String bootId, String bootType, String bootValue);

    // return value: row count affected
    public int updateBootId(String bootType, String bootId, String bootValue);

}
