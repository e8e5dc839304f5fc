/*
 * Empty interface in the preference package; it declares no members.
 */
package com.qualezo.applock.stronglock.dataadapter.preference;

public interface PreferenceKeys {
}
