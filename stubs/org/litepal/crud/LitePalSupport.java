// Stands in for LitePal, the Android ORM: the base class of stored entities.
package org.litepal.crud;

import org.litepal.Mapper;

/**
 * Entities declare their own {@code id} field (int or long); an id above 0 means the row is saved.
 */
public class LitePalSupport {

    /** Inserts a new row and sets id, or updates the row already saved. */
    public boolean save() {
        return Mapper.save(this);
    }

    public boolean isSaved() {
        return Mapper.id(this) > 0;
    }

    /** Deletes this entity's row; the entity's id goes back to 0, so it is no longer saved. */
    public int delete() {
        return Mapper.delete(this);
    }
}
