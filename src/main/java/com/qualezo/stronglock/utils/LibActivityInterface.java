/*
 * Declares an empty interface with no methods, so implementing it only marks a type.
 */
package com.qualezo.stronglock.utils;

public interface LibActivityInterface {

}
