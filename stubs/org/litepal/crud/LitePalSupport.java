// Stand-in for LitePal (not served on Maven Central): the base class of the persisted models.
package org.litepal.crud;

import android.content.ContentValues;

import java.lang.reflect.Field;

import org.litepal.LitePal;

public class LitePalSupport {

    /** Inserts this model as a new row and sets its id field to the row id. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                Object value = field.get(this);
                values.put(field.getName(), value == null ? null : value.toString());
            }
            // This always inserts, even for a model saved before, whereas LitePal's save() updates
            // that model's row.
            long rowId = LitePal.database(getClass()).insert(LitePal.table(getClass()), null, values);
            Field id = LitePal.idField(getClass());
            if (id != null && rowId != -1) {
                id.set(this, rowId);
            }
            return rowId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
