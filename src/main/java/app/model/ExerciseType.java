/*
 * Room entity of an exercise type: its name plus the icon and colour, stored in columns named icon
 * and color.
 */
package app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ExerciseType {
    /**
     * With autoGenerate, an id of 0 tells Room to assign a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;

    public String name;

    @ColumnInfo(name = "icon")
    public String iconName;

    @ColumnInfo(name = "color")
    public String colorHex;

    public ExerciseType(long id, String name, String iconName, String colorHex) {
        this.id = id;
        this.name = name;
        this.iconName = iconName;
        this.colorHex = colorHex;
    }
}
