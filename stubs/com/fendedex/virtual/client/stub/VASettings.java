/*
 * Stand-in for the virtual engine's settings (see VirtualCore): plain flags that nothing reads here.
 */
package com.fendedex.virtual.client.stub;

public class VASettings {
    public static boolean ENABLE_IO_REDIRECT;
    public static boolean ENABLE_INNER_SHORTCUT;
}
