/*
 * Ascending or descending order for the workout list, which is sorted by name.
 */
package app.inappreview;

public enum SortOrder {
    ASC,
    DESC
}
