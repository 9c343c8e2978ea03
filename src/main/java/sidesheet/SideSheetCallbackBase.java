/*
 * Abstract SheetCallback with no members of its own, for subclasses to extend.
 */
package sidesheet;

public abstract class SideSheetCallbackBase implements SheetCallback {
}
