/*
 * Lists three display modes as enum constants; no behavior is attached to them here.
 */
package unnamed;

public enum DisplayType {
	NONE,
	FIT_TO_SCREEN,
	FIT_IF_BIGGER
}
