/*
 * An empty utility class with no members, state or behavior.
 */
package com.elrenor.winback.utils.lang;

public class LangUtils {

}
