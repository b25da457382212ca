// Stand-in for LitePal (not served on Maven Central): the query that LitePal.where(...) returns.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String[] conditions;
    private int limit = -1;
    private int offset = 0;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String sql = "SELECT * FROM " + LitePal.table(modelClass)
                + (conditions.length > 0 ? " WHERE " + conditions[0] : "") + " LIMIT " + limit + " OFFSET " + offset;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        List<T> models = new ArrayList<>();
        List<Field> fields = LitePal.columns(modelClass);
        Field id = LitePal.idField(modelClass);
        if (id != null) {
            fields.add(id);
        }
        try (Cursor cursor = LitePal.database(modelClass).rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index < 0 || cursor.isNull(index)) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    // Only String and int or Integer fields are read as such, and every other type
                    // is read as a long, unlike LitePal, which also maps boolean, float, double
                    // and other types.
                    field.set(model, type == String.class ? cursor.getString(index)
                            : type == int.class || type == Integer.class ? (Object) cursor.getInt(index) : (Object) cursor.getLong(index));
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        }
        return models;
    }
}
