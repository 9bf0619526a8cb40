// Stands in for LitePal, the Android ORM: maps entity classes to tables and rows to objects and back.
// Only the stand-in itself calls it (LitePalSupport through its public methods).
package org.litepal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Maps entity classes to tables and back by reflection over their non-static, non-transient
 * number, boolean, String and LitePalSupport fields, up to LitePalSupport. Those fields become
 * table columns, ContentValues for save, and objects filled from cursor rows, all through
 * LitePal's shared static database.
 */
public final class Mapper {
    private static final List<Class<?>> INTEGERS = Arrays.asList(int.class, Integer.class, long.class, Long.class,
            short.class, Short.class, byte.class, Byte.class, boolean.class, Boolean.class);
    private static final List<Class<?>> REALS = Arrays.asList(float.class, Float.class, double.class, Double.class);

    private Mapper() {
    }

    public static boolean save(LitePalSupport entity) {
        long id = id(entity);
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            if (field.getName().equals("id")) continue;
            Object value = get(field, entity);
            if (isAssociation(field)) {
                // A link that is null or unsaved is written as NULL on insert and left as it is on
                // update, since entities loaded without eager loading hold null links.
                long linkId = value == null ? 0 : id(value);
                if (linkId > 0) values.put(column(field), linkId);
                else if (id == 0) values.putNull(column(field));
            } else if (value == null) {
                values.putNull(column(field));
            } else if (value instanceof String) {
                values.put(column(field), (String) value);
            } else if (value instanceof Boolean) {
                values.put(column(field), (Boolean) value);
            } else if (REALS.contains(field.getType())) {
                values.put(column(field), ((Number) value).doubleValue());
            } else {
                values.put(column(field), ((Number) value).longValue());
            }
        }
        if (id > 0) return LitePal.update(entity.getClass(), values, id) > 0;
        id = LitePal.db.insert(table(entity.getClass()), null, values);
        if (id == -1) return false;
        setId(entity, id);
        return true;
    }

    public static int delete(LitePalSupport entity) {
        int rows = LitePal.delete(entity.getClass(), id(entity));
        setId(entity, 0);
        return rows;
    }

    public static long id(Object entity) {
        return ((Number) get(idField(entity.getClass()), entity)).longValue();
    }

    static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * This only creates tables that are missing, so a table that already exists keeps its old
     * columns and a field added later gets no column. LitePal instead alters its tables when the
     * version in litepal.xml rises.
     */
    static void createTable(SQLiteDatabase db, Class<?> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            if (field.getName().equals("id")) continue;
            sql.append(", ").append(column(field))
                    .append(REALS.contains(field.getType()) ? " REAL" : field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        db.execSQL(sql.append(')').toString());
    }

    /** Rows of the type's table; conditions as in LitePal.where, limit null for all rows. */
    static <T> ArrayList<T> query(Class<T> type, String[] conditions, String orderBy, String limit, boolean eager) {
        ArrayList<T> list = new ArrayList<>();
        List<Field> fields = columns(type);
        try (Cursor cursor = LitePal.db.query(table(type), null, where(conditions), args(conditions), null, null, orderBy, limit)) {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndexOrThrow(column(field));
                    if (isAssociation(field)) {
                        if (eager && !cursor.isNull(i)) {
                            field.set(entity, first(query(field.getType(), byId(cursor.getLong(i)), null, "1", false)));
                        }
                    } else if (!cursor.isNull(i)) {
                        field.set(entity, read(cursor, i, field.getType()));
                    } else if (!field.getType().isPrimitive()) {
                        field.set(entity, null);
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    static <T> T first(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    static String[] byId(long id) {
        return new String[]{"id = ?", String.valueOf(id)};
    }

    static String where(String[] conditions) {
        return conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The stored fields of the class and its superclasses up to LitePalSupport. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Class<?> t = field.getType();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)) continue;
                if (INTEGERS.contains(t) || REALS.contains(t) || t == String.class || isAssociation(field)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static boolean isAssociation(Field field) {
        return LitePalSupport.class.isAssignableFrom(field.getType());
    }

    private static String column(Field field) {
        return isAssociation(field) ? field.getName() + "_id" : field.getName();
    }

    private static Field idField(Class<?> type) {
        for (Field field : columns(type)) {
            if (field.getName().equals("id")) return field;
        }
        throw new IllegalStateException(type.getName() + " has no id field");
    }

    private static void setId(Object entity, long id) {
        Field field = idField(entity.getClass());
        boolean isInt = field.getType() == int.class || field.getType() == Integer.class;
        try {
            field.set(entity, isInt ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) return cursor.getString(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == short.class || t == Short.class) return cursor.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(i);
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        return cursor.getDouble(i);
    }
}
