package com.alvotor.solumina.data.meta;

/**
 * Column handler for security group columns; uses the default ColumnHandler behaviour.
 */
public class SecurityGroupColumnHandler extends ColumnHandler {

}
