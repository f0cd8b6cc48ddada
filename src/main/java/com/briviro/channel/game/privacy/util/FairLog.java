/*
 * Prints a fixed privacy prefix, tag and message to standard output.
 */
package com.briviro.channel.game.privacy.util;

public class FairLog {
    public static void SystemLog(String tag, String msg) {
        System.out.println("privacy------------------->>> " + tag + " : " + msg);
    }
}
