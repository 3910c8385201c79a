/*
 * Pairs an exercise type DTO with its selection flag for the list, with value equality over both
 * fields.
 */
package app.exercise.typelist;

import com.beldemex.hiit_trainer.repository.dto.ExerciseTypeDTO;

import java.util.Objects;

public final class ExerciseTypeListItem
{
	public final ExerciseTypeDTO dto;
	public boolean isSelected;

	public ExerciseTypeListItem(ExerciseTypeDTO dto, boolean isSelected)
	{
		this.dto = dto;
		this.isSelected = isSelected;
	}

	@Override
	public String toString() {
		return "ExerciseTypeListDomainObject(dto=" + this.dto + ", isSelected=" + this.isSelected + ")";
	}

	@Override
	public int hashCode() {
		ExerciseTypeDTO dto = this.dto;
		// For example, a dto hashing to 2 gives 62, plus 1 when selected for 63; equal items
		// always hash equally because both methods use the same two fields.
		int result = (dto != null ? dto.hashCode() : 0) * 31;
		return result + (this.isSelected ? 1 : 0);
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof ExerciseTypeListItem) {
				ExerciseTypeListItem item = (ExerciseTypeListItem)other;
				if (Objects.equals(this.dto, item.dto) && this.isSelected == item.isSelected) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}
}
