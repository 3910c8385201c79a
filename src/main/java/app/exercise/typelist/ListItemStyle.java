/*
 * Chooses whether a list item shows its value as an icon or as a color.
 */
package app.exercise.typelist;

public enum ListItemStyle {
    ICON, COLOR
}
